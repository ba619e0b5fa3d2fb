package com.lanveto.schemas.pdmc;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The element is declared required, yet the field stays null until it is set, and nothing here
 * checks it.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "removePdmConfigResponse", propOrder = {
    "pdmSystemId"
})
public class RemovePdmConfigResponse
{

    @XmlElement(required = true)
    protected String pdmSystemId;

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

}
