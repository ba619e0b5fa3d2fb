package com.lanveto.schemas.pdmc;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * holds generic info related to export request.
 * 
 * <p>Java class for exportGenericRequest complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="exportGenericRequest">
 *   &lt;complexContent>
 *     &lt;extension base="genericRequest">
 *       &lt;sequence>
 *         &lt;element name="itemList" type="itemRevsType"/>
 *         &lt;element ref="iPlmxml" minOccurs="0"/>
 *         &lt;element ref="iUdmxml" minOccurs="0"/>
 *         &lt;element ref="pdmConnErr" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "exportGenericRequest", propOrder = {
    "itemList",
    "iPlmxml",
    "iUdmxml",
    "pdmConnErr"
})
@XmlSeeAlso({
    // Listing the subclasses makes a context built from this type know them too, so instances
    // marshal and unmarshal as their own type rather than the base.
    ExportCAD.class,
    ExportAndTransformToUDM.class,
    ExpandBOM.class,
    ExportBOM.class
})
public class ExportGenericRequest
    extends GenericRequest
{

    // Comes first after the inherited genericRequest elements, per propOrder. It is required only
    // in the schema, so JAXB leaves it null when missing.
    @XmlElement(required = true)
    protected ItemRevsCType itemList;
    // Optional, like the two fields below, and omitted from output when null. The getters
    // getIPlmxml and getIUdmxml are named after these field names.
    protected IPlmxml iPlmxml;
    protected IUdmxml iUdmxml;
    protected FaultInfo pdmConnErr;

    /**
     * Gets the value of the itemList property.
     * 
     * @return
     *     possible object is
     *     {@link ItemRevsCType }
     *     
     */
    public ItemRevsCType getItemList() {
        return itemList;
    }

    /**
     * Sets the value of the itemList property.
     * 
     * @param value
     *     allowed object is
     *     {@link ItemRevsCType }
     *     
     */
    public void setItemList(ItemRevsCType value) {
        this.itemList = value;
    }

    /**
     * Gets the value of the iPlmxml property.
     * 
     * @return
     *     possible object is
     *     {@link IPlmxml }
     *     
     */
    public IPlmxml getIPlmxml() {
        return iPlmxml;
    }

    /**
     * Sets the value of the iPlmxml property.
     * 
     * @param value
     *     allowed object is
     *     {@link IPlmxml }
     *     
     */
    public void setIPlmxml(IPlmxml value) {
        this.iPlmxml = value;
    }

    /**
     * Gets the value of the iUdmxml property.
     * 
     * @return
     *     possible object is
     *     {@link IUdmxml }
     *     
     */
    public IUdmxml getIUdmxml() {
        return iUdmxml;
    }

    /**
     * Sets the value of the iUdmxml property.
     * 
     * @param value
     *     allowed object is
     *     {@link IUdmxml }
     *     
     */
    public void setIUdmxml(IUdmxml value) {
        this.iUdmxml = value;
    }

    /**
     * Gets the value of the pdmConnErr property.
     * 
     * @return
     *     possible object is
     *     {@link FaultInfo }
     *     
     */
    public FaultInfo getPdmConnErr() {
        return pdmConnErr;
    }

    /**
     * Sets the value of the pdmConnErr property.
     * 
     * @param value
     *     allowed object is
     *     {@link FaultInfo }
     *     
     */
    public void setPdmConnErr(FaultInfo value) {
        this.pdmConnErr = value;
    }

}
