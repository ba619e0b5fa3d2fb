package com.lanveto.schemas.pdmc;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Field access: JAXB reads the fields directly. propOrder lists only pdmSystemId because
 * cfgLocation is bound as an attribute, not a child element.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "removePdmConfig", propOrder = {
    "pdmSystemId"
})
public class RemovePdmConfig
{

    @XmlElement(required = true)
    protected String pdmSystemId;
    // Optional attribute; it stays null when the XML does not carry it, so callers must handle a
    // missing location.
    @XmlAttribute
    protected String cfgLocation;

    /**
     * Gets the value of the pdmSystemId property.
     * 
     * @return
     *         possible object is
     *         {@link String }
     *         
     */
    public String getPdmSystemId() {
        return pdmSystemId;
    }

    /**
     * Sets the value of the pdmSystemId property.
     * 
     * @param value
     *            allowed object is
     *            {@link String }
     *            
     */
    public void setPdmSystemId(String value) {
        this.pdmSystemId = value;
    }

    /**
     * Gets the value of the cfgLocation property.
     * 
     * @return
     *         possible object is
     *         {@link String }
     *         
     */
    public String getCfgLocation() {
        return cfgLocation;
    }

    /**
     * Sets the value of the cfgLocation property.
     * 
     * @param value
     *            allowed object is
     *            {@link String }
     *            
     */
    public void setCfgLocation(String value) {
        this.cfgLocation = value;
    }

}
