/*
 * Binds the spline-curve-form schema enumeration of three forms, each constant keeping the XML
 * string that value() returns and fromValue() accepts.
 */
package com.lanveto.hwec.plmxml.bindings;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "SplineCurveFormType")
@XmlEnum
public enum SplineCurveFormType {

    @XmlEnumValue("planar")
    PLANAR("planar"),
    @XmlEnumValue("general")
    GENERAL("general"),
    @XmlEnumValue("unknown")
    UNKNOWN("unknown");
    private final String value;

    SplineCurveFormType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Returns the constant whose string equals the input; UNKNOWN is an ordinary value rather than
     * a fallback, so input such as "other" throws IllegalArgumentException.
     */
    public static SplineCurveFormType fromValue(String v) {
        for (SplineCurveFormType c : SplineCurveFormType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
