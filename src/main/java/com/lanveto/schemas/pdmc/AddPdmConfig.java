package com.lanveto.schemas.pdmc;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for addPdmConfig complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="addPdmConfig">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="pdmConfig" type="configInfoType"/>
 *       &lt;/sequence>
 *       &lt;attribute name="cfgLocation" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "addPdmConfig", propOrder = {
    "pdmConfig"
})
public class AddPdmConfig {

    // JAXB does not reject a missing pdmConfig on its own; without schema validation the field is
    // simply null. With field access, this field is marshalled, not the getter.
    @XmlElement(required = true)
    protected ConfigInfoType pdmConfig;
    // Marshalled as an optional attribute of the element and left out when null.
    @XmlAttribute
    protected String cfgLocation;

    /**
     * Gets the value of the pdmConfig property.
     * 
     * @return
     *     possible object is
     *     {@link ConfigInfoType }
     *     
     */
    public ConfigInfoType getPdmConfig() {
        return pdmConfig;
    }

    /**
     * Sets the value of the pdmConfig property.
     * 
     * @param value
     *     allowed object is
     *     {@link ConfigInfoType }
     *     
     */
    public void setPdmConfig(ConfigInfoType value) {
        this.pdmConfig = value;
    }

    /**
     * Gets the value of the cfgLocation property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCfgLocation() {
        return cfgLocation;
    }

    /**
     * Sets the value of the cfgLocation property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCfgLocation(String value) {
        this.cfgLocation = value;
    }

}
