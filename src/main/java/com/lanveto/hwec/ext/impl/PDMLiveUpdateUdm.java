/*
 * Reads a UDM XML file, adds a fixed string attribute named PLMXML_PDMSYSTEM to every entity whose
 * content definition type is UDMPartProto, and writes the result as formatted XML to a second
 * file. The file-based postOp drives this. It unmarshals into the shared m_udmxml field, then
 * edits that tree in place, then marshals it. Failures are reported through the caller's error
 * handler rather than thrown.
 */
package com.lanveto.hwec.ext.impl;

import com.lanveto.hwec.common.PDMConnErrorHandler;
import com.lanveto.hwec.ext.interfaces.IUdm;
import com.lanveto.udm.schema.udm2.AbstractBaseEntity;
import com.lanveto.udm.schema.udm2.AttribSType;
import com.lanveto.udm.schema.udm2.AttributeCType;
import com.lanveto.udm.schema.udm2.ItemCType;
import com.lanveto.udm.schema.udm2.ObjectFactory;
import com.lanveto.udm.schema.udm2.UDMCType;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ListIterator;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;

public class PDMLiveUpdateUdm implements IUdm {

    /**
     * JAXB contexts are thread-safe, so one context built for the schema package serves every
     * unmarshaller and marshaller.
     */
    private final JAXBContext m_jaxbContext;
    private UDMCType m_udmxml;
    /**
     * JAXB unmarshallers are not thread-safe, so each thread gets its own, created lazily on its
     * first get().
     */
    private final ThreadLocal<Unmarshaller> unmarshallerThreadLocal = new ThreadLocal<Unmarshaller>()
    {
        @Override
        protected synchronized Unmarshaller initialValue()
        {
            try {
                return m_jaxbContext.createUnmarshaller();
            } catch (JAXBException e) {
                throw new IllegalStateException("Unable to create unmarshaller");
            }
        }
    };

    public PDMLiveUpdateUdm(){
        try {
            m_jaxbContext = JAXBContext.newInstance("com.lanveto.udm.schema.udm2");
        } catch (JAXBException e) {
            throw new IllegalStateException("Unable to initialize");
        }
    }

    private UDMCType unmarshall(final File source){
        UDMCType udm = null;
        final Unmarshaller unmarshaller = unmarshallerThreadLocal.get();
        try {
            // The document root comes back wrapped in a JAXBElement, so the UDM object is its
            // value. A parse failure leaves udm null, which is the caller's failure signal.
            udm = (UDMCType)((JAXBElement)unmarshaller.unmarshal(source)).getValue();
        } catch (JAXBException e) {
            e.printStackTrace();
        }
        return udm;
    }

    public PDMConnErrorHandler postOp(final File extract, final File targetUdmBackUp){
        return null;
    }

    public void postOp(final File extract, final File targetUdmBackUp, final PDMConnErrorHandler errHandler){
        // Starting from OK means the handler ends in an error state only if a later step sets one.
        errHandler.SetError(PDMConnErrorHandler.PDMConnErrorCodes.PDMCONN_OK);
        // The tree is stored in the field because addAttributeToUDMPartProto reads it, so this
        // assignment must come first.
        m_udmxml = unmarshall(extract);
        if (m_udmxml == null) {
            errHandler.SetError("Cannot read the UDM file " + extract.getPath() + ".");
            return;
        }
        addAttributeToUDMPartProto("PLMXML_PDMSYSTEM", "Teamcenter", errHandler);

        final ObjectFactory objectFactory = new ObjectFactory();
        // Wrapping the tree in the factory's UDM element supplies the root element name that
        // marshalling needs.
        final JAXBElement<UDMCType> udmxmlE = objectFactory.createUDM(m_udmxml);
        try{
            final javax.xml.bind.Marshaller marshaller = m_jaxbContext.createMarshaller();
            marshaller.setProperty(javax.xml.bind.Marshaller.JAXB_FORMATTED_OUTPUT, true);
            // try-with-resources closes the output stream even when marshal throws.
            try (FileOutputStream out = new FileOutputStream(targetUdmBackUp)) {
                marshaller.marshal(udmxmlE, out);
            }
        } catch (JAXBException e) {
            e.printStackTrace();
            errHandler.SetError(e.getMessage());
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            errHandler.SetError(e.getMessage());
        } catch (IOException e) {
            e.printStackTrace();
            errHandler.SetError(e.getMessage());
        }
    }

    public PDMConnErrorHandler postOp(final UDMCType digitalModel, final UDMCType oldDigitalModel){
        return null;
    }

    public void postOp(final UDMCType digitalModel, final UDMCType oldDigitalModel, final PDMConnErrorHandler errHandler){
    }

    private synchronized void addAttributeToUDMPartProto(final String attName, final String attVal, final PDMConnErrorHandler errHandler){
        final ListIterator<ItemCType> itemIter = m_udmxml.getEntityCollection().getEntity().listIterator();
        while(itemIter.hasNext()){
            final ItemCType udmitem = itemIter.next();
            // The type match ignores case, so "udmpartproto" also qualifies.
            if(udmitem.getContentDefinitionType().equalsIgnoreCase("UDMPartProto")) {
                createUDMAttribute(attName, attVal, udmitem.getAttributes());
            }
        }
    }

    /**
     * Appends to the given attribute list in place and returns that same list. The caller's entity
     * changes directly.
     */
    public synchronized AbstractBaseEntity.Attributes createUDMAttribute(final String attName, final String  attVal, AbstractBaseEntity.Attributes udmAtts){
        final AttributeCType newUdmAtt = new AttributeCType();
        newUdmAtt.setName(attName);
        newUdmAtt.setType(AttribSType.STRING);
        newUdmAtt.setContent(attVal);

        // The check runs on the attribute name, not on its value.
        if (isNonASCIIChar(attName)){
            newUdmAtt.setValueutf8(attName);
        }
        udmAtts.getAttribute().add(newUdmAtt);
        return udmAtts;
    }

    /**
     * Returns true at the first char below 32 or at or above 127, so control characters count as
     * well as non-ASCII ones. For example, "A\tB" is true because tab is 9, "Größe" is true
     * because 'ö' is 246, and an empty string is false.
     */
    public static synchronized boolean isNonASCIIChar(String input){
        boolean foundNonASCIIChar = false;
        for(int i = 0; i < input.length(); i++) {
            char x = input.charAt(i);
            if (x<32 || x>=127) {
                foundNonASCIIChar =true;
                break;
            }
        }
        return foundNonASCIIChar;
    }
}
