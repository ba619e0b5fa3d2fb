/*
 * Maps the three XML tokens cartesian, spherical and cylindrical to constants, with lookup in both
 * directions.
 */
package com.lanveto.hwec.plmxml.bindings;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "CoordinateSystemStyleEnum")
@XmlEnum
public enum CoordinateSystemStyleEnum {

    @XmlEnumValue("cartesian")
    CARTESIAN("cartesian"),
    @XmlEnumValue("spherical")
    SPHERICAL("spherical"),
    @XmlEnumValue("cylindrical")
    CYLINDRICAL("cylindrical");
    private final String value;

    CoordinateSystemStyleEnum(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Scans all constants for an exact, case-sensitive match. Unknown text or null throws
     * IllegalArgumentException carrying the input.
     */
    public static CoordinateSystemStyleEnum fromValue(String v) {
        for (CoordinateSystemStyleEnum c: CoordinateSystemStyleEnum.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
