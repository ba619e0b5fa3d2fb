package com.lanveto.schemas.pdmc;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * propOrder fixes the order of child elements in the XML. It must name every bound field, so a new
 * field has to be added here as well.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "transformToUDM", propOrder = {
    "inputFile",
    "outputFile",
    "iPlmxml",
    "iUdmxml",
    "pdmConnErr",
    "moreParameters"
})
public class TransformToUDM
{

    // Only inputFile is required. The other elements are optional and are null when absent from
    // the message.
    @XmlElement(required = true)
    protected PdmFileResultCType inputFile;
    protected PdmFileResultCType outputFile;
    protected IPlmxml iPlmxml;
    protected IUdmxml iUdmxml;
    protected FaultInfo pdmConnErr;
    // Left null until first read. Use getMoreParameters, which never returns null.
    protected List<Property> moreParameters;

    /**
     * Gets the value of the inputFile property.
     * 
     * @return
     *         possible object is
     *         {@link PdmFileResultCType }
     *         
     */
    public PdmFileResultCType getInputFile() {
        return inputFile;
    }

    /**
     * Sets the value of the inputFile property.
     * 
     * @param value
     *            allowed object is
     *            {@link PdmFileResultCType }
     *            
     */
    public void setInputFile(PdmFileResultCType value) {
        this.inputFile = value;
    }

    /**
     * Gets the value of the outputFile property.
     * 
     * @return
     *         possible object is
     *         {@link PdmFileResultCType }
     *         
     */
    public PdmFileResultCType getOutputFile() {
        return outputFile;
    }

    /**
     * Sets the value of the outputFile property.
     * 
     * @param value
     *            allowed object is
     *            {@link PdmFileResultCType }
     *            
     */
    public void setOutputFile(PdmFileResultCType value) {
        this.outputFile = value;
    }

    /**
     * Gets the value of the iPlmxml property.
     * 
     * @return
     *         possible object is
     *         {@link IPlmxml }
     *         
     */
    public IPlmxml getIPlmxml() {
        return iPlmxml;
    }

    /**
     * Sets the value of the iPlmxml property.
     * 
     * @param value
     *            allowed object is
     *            {@link IPlmxml }
     *            
     */
    public void setIPlmxml(IPlmxml value) {
        this.iPlmxml = value;
    }

    /**
     * Gets the value of the iUdmxml property.
     * 
     * @return
     *         possible object is
     *         {@link IUdmxml }
     *         
     */
    public IUdmxml getIUdmxml() {
        return iUdmxml;
    }

    /**
     * Sets the value of the iUdmxml property.
     * 
     * @param value
     *            allowed object is
     *            {@link IUdmxml }
     *            
     */
    public void setIUdmxml(IUdmxml value) {
        this.iUdmxml = value;
    }

    /**
     * Gets the value of the pdmConnErr property.
     * 
     * @return
     *         possible object is
     *         {@link FaultInfo }
     *         
     */
    public FaultInfo getPdmConnErr() {
        return pdmConnErr;
    }

    /**
     * Sets the value of the pdmConnErr property.
     * 
     * @param value
     *            allowed object is
     *            {@link FaultInfo }
     *            
     */
    public void setPdmConnErr(FaultInfo value) {
        this.pdmConnErr = value;
    }

    /**
     * Gets the value of the moreParameters property.
     * 
     * <p/>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the moreParameters property.
     * 
     * <p/>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getMoreParameters().add(newItem);
     * </pre>
     * 
     * 
     * <p/>
     * Objects of the following type(s) are allowed in the list
     * {@link Property }
     * 
     * 
     */
    public List<Property> getMoreParameters() {
        // Created lazily, so a message without moreParameters elements still gives an empty,
        // modifiable list.
        if (moreParameters == null) {
            moreParameters = new ArrayList<Property>();
        }
        return this.moreParameters;
    }

}
