package com.lanveto.schemas.pdmc;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for connectorConfigGetResponse complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="connectorConfigGetResponse">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="connectorConfig" type="configInfoType" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "connectorConfigGetResponse", propOrder = {
    "connectorConfig"
})
public class ConnectorConfigGetResponse {

    // Optional element (minOccurs 0), so a null value is simply omitted when marshalled. Callers
    // must handle null after unmarshalling.
    protected ConfigInfoType connectorConfig;

    /**
     * Gets the value of the connectorConfig property.
     * 
     * @return
     *     possible object is
     *     {@link ConfigInfoType }
     *     
     */
    public ConfigInfoType getConnectorConfig() {
        return connectorConfig;
    }

    /**
     * Sets the value of the connectorConfig property.
     * 
     * @param value
     *     allowed object is
     *     {@link ConfigInfoType }
     *     
     */
    public void setConnectorConfig(ConfigInfoType value) {
        this.connectorConfig = value;
    }

}
