/*
 * Maps the four XML tokens for the compound representation kind to constants, with lookup in both
 * directions.
 */
package com.lanveto.hwec.plmxml.bindings;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "CompoundRepTypeEnum")
@XmlEnum
public enum CompoundRepTypeEnum {

    @XmlEnumValue("default")
    DEFAULT("default"),
    @XmlEnumValue("construction")
    CONSTRUCTION("construction"),
    @XmlEnumValue("weld")
    WELD("weld"),
    @XmlEnumValue("midsurface")
    MIDSURFACE("midsurface");
    private final String value;

    CompoundRepTypeEnum(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Scans all constants for exact, case-sensitive text. An unknown token throws
     * IllegalArgumentException, and so does null, since no stored value equals null.
     */
    public static CompoundRepTypeEnum fromValue(String v) {
        for (CompoundRepTypeEnum c: CompoundRepTypeEnum.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
