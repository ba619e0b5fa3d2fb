/*
 * Maps the shading-style schema enumeration to Java, pairing each constant with its exact XML
 * string so JAXB can convert both ways.
 */
package com.lanveto.hwec.plmxml.bindings;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "ShadingStyleType")
@XmlEnum
public enum ShadingStyleType {

    @XmlEnumValue("flat")
    FLAT("flat"),
    @XmlEnumValue("smooth")
    SMOOTH("smooth");
    private final String value;

    ShadingStyleType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Scans the constants with case-sensitive equals, so "Flat" matches nothing and throws
     * IllegalArgumentException carrying the input; null also reaches the throw.
     */
    public static ShadingStyleType fromValue(String v) {
        for (ShadingStyleType c : ShadingStyleType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
