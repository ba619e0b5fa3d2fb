package com.lanveto.hwec.plmxml.bindings;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ZoneFilterType")
public class ZoneFilterType
    extends OccurrenceFilterBase
{

    /**
     * Boolean wrappers let an absent attribute stay null, so marshalling omits it rather than
     * writing the default.
     */
    @XmlAttribute(name = "includeIn")
    protected Boolean includeIn;
    @XmlAttribute(name = "includeOut")
    protected Boolean includeOut;
    @XmlAttribute(name = "includeOn")
    protected Boolean includeOn;
    /**
     * zoneRef is a plain string, unlike ZoneBase.transformRef, so JAXB does not resolve it to a
     * zone.
     */
    @XmlAttribute(name = "zoneRef")
    protected String zoneRef;

    /**
     * Gets the value of the includeIn property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public boolean isIncludeIn() {
        // These getters return primitives and never null. An absent includeIn or includeOn reads
        // true, and an absent includeOut reads false.
        if (includeIn == null) {
            return true;
        } else {
            return includeIn;
        }
    }

    /**
     * Sets the value of the includeIn property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setIncludeIn(Boolean value) {
        this.includeIn = value;
    }

    /**
     * Gets the value of the includeOut property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public boolean isIncludeOut() {
        // Unlike the other two flags, the default here is false. Passing null to setIncludeOut
        // restores it.
        if (includeOut == null) {
            return false;
        } else {
            return includeOut;
        }
    }

    /**
     * Sets the value of the includeOut property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setIncludeOut(Boolean value) {
        this.includeOut = value;
    }

    /**
     * Gets the value of the includeOn property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public boolean isIncludeOn() {
        if (includeOn == null) {
            return true;
        } else {
            return includeOn;
        }
    }

    /**
     * Sets the value of the includeOn property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setIncludeOn(Boolean value) {
        this.includeOn = value;
    }

    /**
     * Gets the value of the zoneRef property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getZoneRef() {
        return zoneRef;
    }

    /**
     * Sets the value of the zoneRef property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setZoneRef(String value) {
        this.zoneRef = value;
    }

}
