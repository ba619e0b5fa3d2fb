package com.lanveto.hwec.udm.transform;

import com.lanveto.hwec.plmxml.bindings.ObjectFactory;
import com.lanveto.hwec.plmxml.bindings.PLMXMLType;
import com.lanveto.hwec.plmxml.bindings.ProductDefType;
import com.lanveto.hwec.udm.vismockup.AbstractVismTranslator;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.util.Calendar;
import java.util.List;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.XMLGregorianCalendar;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class MarshallToVismXml
{
    static Logger logger = LogManager.getLogger("com.lanveto.hwec.udm");
    //Translator class reference
    protected AbstractVismTranslator m_trModeCl = null;
    //Marshal helper class
    private Marshaller m_marshaller = null;
    
    /**
     * Method used to transform translator in memory model to file.
     * 
     * @param fileName Name of the file
     * 
     * @return status
     * 
     * @throws JAXBException when an error occurs while trying to marshal/unmarshal data
     */
    public boolean generatePlmxml(String fileName) throws JAXBException
    {
        // Without a translator there is no model to write, so this returns false before the output
        // file is created or truncated.
        if (m_trModeCl == null)
        {
            logger.error("m_trModeCl is " + m_trModeCl);
            return false;
        }

        FileOutputStream fos = null;
        boolean status = false;
        try {
            // Opening the stream creates or truncates the file first, so a later marshalling
            // failure can leave an empty or partial file behind.
            fos = new FileOutputStream(fileName);
            //Create new context
            JAXBContext context = JAXBContext.newInstance("com.lanveto.hwec.plmxml.bindings"); //$NON-NLS-1$
            //Create a new PLMXML object
            PLMXMLType plmxml = new PLMXMLType();
            //Add header information
            plmxml = addHeaderInfo(plmxml);
            //Add the other sections
            addProductDefInfo(plmxml);
            addProductViewInfo(plmxml);

            //Create new JAXBElement which has root PLMXMLType
            ObjectFactory jaxbObjectFactory = new ObjectFactory();
            // The marshaller is given the wrapped element, which carries the PLMXML root element
            // name.
            JAXBElement<PLMXMLType> jaxbElement = jaxbObjectFactory
                    .createPLMXML(plmxml);

            //Create new Marshaller
            m_marshaller = context.createMarshaller();
            //Setting formatting property
            m_marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE);

            m_marshaller.marshal(jaxbElement, fos);
            // Status is true only when marshal returned without an exception.
            status = true;
        }
        catch(JAXBException jaxbException)
        {
            // Some JAXBExceptions carry no message of their own, so the linked exception's message
            // is logged instead.
            if (jaxbException.getMessage() != null)
                logger.error("JAXBException: " + jaxbException.getMessage());
            else
                logger.error("JAXBException: " + jaxbException.getLinkedException().getMessage());
            status = false;
        }
        catch(FileNotFoundException fnfexception)
        {
            logger.error("FileNotFoundException: " + fnfexception.getMessage());
            status = false;
        }
        finally {
            // fos is null when the FileOutputStream constructor failed. Errors while closing are
            // only logged and do not change the returned status.
            if (fos != null) {
                try {
                    fos.flush();
                    fos.close();
                } catch (IOException ex) {
                    logger.error("IOException: " + ex.getMessage());
                }
            }
        }           
        return status;
    }
    /**
     * Set translation model class
     * @param trMode translator providing the model
     */
    public void setTrModelCl(AbstractVismTranslator trMode)
    {
        m_trModeCl = trMode;
    }

    /**
     * Add header information to plmxml file
     * @param plmxml PLMXML object to fill
     * @return the same PLMXML object
     */
    private PLMXMLType addHeaderInfo(PLMXMLType plmxml)
    {
        //Set schema version
        plmxml.setSchemaVersion(new BigDecimal("6.0")); //$NON-NLS-1$
        //Set author
        plmxml.setAuthor(System.getProperty("user.name")); //$NON-NLS-1$
        //Set date as required
        Calendar calendar = Calendar.getInstance();
        // If no DatatypeFactory can be created, xmlCal stays null and both date and time are set
        // to null.
        XMLGregorianCalendar xmlCal = null;
        try
        {
            xmlCal = DatatypeFactory.newInstance().newXMLGregorianCalendar();
            
            xmlCal.setYear(calendar.get(Calendar.YEAR));
            // Calendar.MONTH is zero-based while XML months run 1 to 12, e.g. January gives 0 + 1
            // = 1.
            xmlCal.setMonth(calendar.get(Calendar.MONTH) + 1);
            xmlCal.setDay(calendar.get(Calendar.DATE));

            // No time zone field is set, so the written value carries no offset.
            xmlCal.setHour(calendar.get(Calendar.HOUR_OF_DAY));
            xmlCal.setMinute(calendar.get(Calendar.MINUTE));
            xmlCal.setSecond(calendar.get(Calendar.SECOND));
        }
        catch (DatatypeConfigurationException e)
        {
            e.printStackTrace();
        }
        // The same calendar, holding both date and time fields, is used for date and for time.
        plmxml.setDate(xmlCal);
        //Set time
        plmxml.setTime(xmlCal);
        return plmxml;
    }

    /**
     * Add product definition information to plmxml file
     * @param plmxml PLMXML object to fill
     */
    private void addProductDefInfo(PLMXMLType plmxml)
    {
        //Get the product definition information from the translator
        ProductDefType pdt = m_trModeCl.getProductDefInfo();
        // A null product definition is skipped, leaving only the header in the file.
        if(pdt != null)
        {
            // The fixed id replaces any id the translator set.
            pdt.setId("productdef"); //$NON-NLS-1$
            //Add this on to the PLMXML object            
            JAXBElement<ProductDefType> pdtJaxbElement = new ObjectFactory().createProductDef(pdt);
            // The getter returns the list held by plmxml, so adding to it adds the element to the
            // output.
            List<JAXBElement<?>> webAndHeaderList = plmxml.getHeaderOrAttribOwnerOrViewControl();
            webAndHeaderList.add(pdtJaxbElement);
        }
        
    }
    /**
     * Add product view info (nothing is added for VisMockup)
     * @param plmxml PLMXML object to fill
     */
    private void addProductViewInfo(PLMXMLType plmxml)
    {
    }
    
    
}
