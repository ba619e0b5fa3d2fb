package com.lanveto.schemas.pdmc_tc;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ToolCType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="ToolCType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="datasetTool" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="referenceType" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ToolCType", propOrder = {
    "datasetTool",
    "referenceType"
})
@XmlSeeAlso({
    // This link lets a ToolCTypeResponse sit in a toolInfo list and be read back as the subclass
    // via xsi:type.
    ToolCTypeResponse.class
})
public class ToolCType {

    // Written in propOrder, datasetTool before referenceType. A null value is left out on marshal,
    // so the output then lacks an element the schema marks required.
    @XmlElement(required = true)
    protected String datasetTool;
    @XmlElement(required = true)
    protected String referenceType;

    /**
     * Gets the value of the datasetTool property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDatasetTool() {
        return datasetTool;
    }

    /**
     * Sets the value of the datasetTool property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDatasetTool(String value) {
        this.datasetTool = value;
    }

    /**
     * Gets the value of the referenceType property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReferenceType() {
        return referenceType;
    }

    /**
     * Sets the value of the referenceType property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReferenceType(String value) {
        this.referenceType = value;
    }

}
