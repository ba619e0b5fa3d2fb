package com.lanveto.schemas.pdmc;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for addPdmConfigResponse complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="addPdmConfigResponse">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="pdmSystemId" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "addPdmConfigResponse", propOrder = {
    "pdmSystemId"
})
public class AddPdmConfigResponse {

    // Required only in the schema. Unless schema validation is enabled, JAXB leaves the field null
    // when the pdmSystemId element is absent.
    @XmlElement(required = true)
    protected String pdmSystemId;

    /**
     * Gets the value of the pdmSystemId property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getPdmSystemId() {
        return pdmSystemId;
    }

    /**
     * Sets the value of the pdmSystemId property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setPdmSystemId(String value) {
        this.pdmSystemId = value;
    }

}
