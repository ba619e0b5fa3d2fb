/*
 * JAXB binding for one unit component, holding an optional numeric exponent and an optional prefix
 * as attributes.
 */
package com.lanveto.hwec.plmxml.bindings;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "UnitComponentType")
public class UnitComponentType {

    @XmlAttribute(name = "exponent")
    protected Double exponent;
    @XmlAttribute(name = "prefix")
    protected UnitPrefixType prefix;

    /**
     * Unboxes the stored Double, or returns 1.0 when the attribute is absent, so a missing
     * exponent reads the same as exponent="1". Calling setExponent(null) brings back the default
     * and leaves the attribute out on marshal.
     */
    public double getExponent() {
        if (exponent == null) {
            return 1.0D;
        } else {
            return exponent;
        }
    }

    public void setExponent(Double value) {
        this.exponent = value;
    }

    /**
     * Has no default and returns null when no prefix attribute was given.
     */
    public UnitPrefixType getPrefix() {
        return prefix;
    }

    public void setPrefix(UnitPrefixType value) {
        this.prefix = value;
    }

}
