package com.lanveto.hwec.plmxml.bindings;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "LocatorRefType")
public class LocatorRefType
    extends EntityRefBase
{

    /**
     * locationRef is required, but it stays null until it is set or read in.
     */
    @XmlAttribute(name = "locationRef", required = true)
    protected String locationRef;
    @XmlAttribute(name = "type")
    protected LocatorRefFormatType type;

    /**
     * Gets the value of the locationRef property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getLocationRef() {
        return locationRef;
    }

    /**
     * Sets the value of the locationRef property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setLocationRef(String value) {
        this.locationRef = value;
    }

    /**
     * Gets the value of the type property.
     * 
     * @return
     *     possible object is
     *     {@link LocatorRefFormatType }
     *     
     */
    public LocatorRefFormatType getType() {
        // An absent type reads as PLMXML_POINTER. Only an explicit setType writes the attribute,
        // even when the value set equals this default.
        if (type == null) {
            return LocatorRefFormatType.PLMXML_POINTER;
        } else {
            return type;
        }
    }

    /**
     * Sets the value of the type property.
     * 
     * @param value
     *     allowed object is
     *     {@link LocatorRefFormatType }
     *     
     */
    public void setType(LocatorRefFormatType value) {
        this.type = value;
    }

}
