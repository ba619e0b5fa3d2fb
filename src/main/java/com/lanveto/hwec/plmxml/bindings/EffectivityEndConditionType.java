/*
 * JAXB binding for an enumeration with two allowed strings, stockOut and openEnded; value() gives
 * the XML text and fromValue reverses it.
 */
package com.lanveto.hwec.plmxml.bindings;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "EffectivityEndConditionType")
@XmlEnum
public enum EffectivityEndConditionType {

    @XmlEnumValue("stockOut")
    STOCK_OUT("stockOut"),
    @XmlEnumValue("openEnded")
    OPEN_ENDED("openEnded");
    private final String value;

    private EffectivityEndConditionType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Exact comparison against each constant's text, so "openended" or null raises
     * IllegalArgumentException with the input as message.
     */
    public static EffectivityEndConditionType fromValue(String v) {
        for (EffectivityEndConditionType c : EffectivityEndConditionType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
