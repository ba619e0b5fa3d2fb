package com.lanveto.hwec.plmxml.bindings;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "XTRepType", propOrder = {
    "xtData"
})
public class XTRepType
    extends InternalRepBase
{

    // The XTData text is stored as a String with no decoding or checking. It is required but null
    // on a new object.
    @XmlElement(name = "XTData", required = true)
    protected String xtData;

    /**
     * Gets the value of the xtData property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getXTData() {
        // With FIELD access the getter name plays no part in the XML name; only the field and its
        // annotation do.
        return xtData;
    }

    /**
     * Sets the value of the xtData property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setXTData(String value) {
        this.xtData = value;
    }

}
