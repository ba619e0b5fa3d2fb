/*
 * Maps the three accepted unit names of an XML attribute to enum constants and back, matching the
 * exact lower-case text.
 */
package com.lanveto.hwec.plmxml.bindings;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "PreferredPartUnitsType")
@XmlEnum
public enum PreferredPartUnitsType {

    @XmlEnumValue("millimetres")
    MILLIMETRES("millimetres"),
    @XmlEnumValue("metres")
    METRES("metres"),
    @XmlEnumValue("inches")
    INCHES("inches");
    private final String value;

    PreferredPartUnitsType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Scans the constants for a case-sensitive match, so "Metres" or null throws
     * IllegalArgumentException carrying the given text.
     */
    public static PreferredPartUnitsType fromValue(String v) {
        for (PreferredPartUnitsType c: PreferredPartUnitsType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
