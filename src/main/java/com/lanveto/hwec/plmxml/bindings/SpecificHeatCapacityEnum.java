/*
 * Binds the specific-heat-capacity schema enumeration, each constant carrying its XML form;
 * SpecificHeatCapacityType.getType returns CONSTANT_PRESSURE when no type attribute was set.
 */
package com.lanveto.hwec.plmxml.bindings;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "SpecificHeatCapacityEnum")
@XmlEnum
public enum SpecificHeatCapacityEnum {

    @XmlEnumValue("constantPressure")
    CONSTANT_PRESSURE("constantPressure"),
    @XmlEnumValue("constantVolume")
    CONSTANT_VOLUME("constantVolume");
    private final String value;

    SpecificHeatCapacityEnum(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Matches the stored camel-case string exactly, so "constantVolume" yields CONSTANT_VOLUME
     * while the constant name "CONSTANT_VOLUME" throws IllegalArgumentException.
     */
    public static SpecificHeatCapacityEnum fromValue(String v) {
        for (SpecificHeatCapacityEnum c : SpecificHeatCapacityEnum.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
