package com.lanveto.hwec.plmxml.bindings;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for GeneralUnitComponentType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GeneralUnitComponentType")
public class GeneralUnitComponentType {

    /**
     * required only describes the schema; nothing in this class keeps name from being null.
     */
    @XmlAttribute(name = "name", required = true)
    protected String name;
    @XmlAttribute(name = "exponent")
    protected Double exponent;
    @XmlAttribute(name = "prefix")
    protected UnitPrefixType prefix;

    /**
     * Gets the value of the name property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getName() {
        return name;
    }

    /**
     * Sets the value of the name property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setName(String value) {
        this.name = value;
    }

    /**
     * Gets the value of the exponent property, 1.0 when unset.
     *
     */
    public double getExponent() {
        // An absent exponent reads as 1.0, so this getter cannot tell an omitted attribute from an
        // explicit 1.0; check the field for that. After setExponent(null), the next getExponent()
        // returns 1.0.
        if (exponent == null) {
            return 1.0D;
        } else {
            return exponent;
        }
    }

    /**
     * Sets the value of the exponent property.
     *
     */
    public void setExponent(Double value) {
        this.exponent = value;
    }

    /**
     * Gets the value of the prefix property.
     *
     * @return possible object is
     * {@link UnitPrefixType }
     */
    public UnitPrefixType getPrefix() {
        return prefix;
    }

    /**
     * Sets the value of the prefix property.
     *
     * @param value allowed object is
     *              {@link UnitPrefixType }
     */
    public void setPrefix(UnitPrefixType value) {
        this.prefix = value;
    }

}
