/*
 * JAXB binding for the DrawingStyleType schema enumeration: each constant pairs a Java name with
 * the exact attribute text it marshals to and from, and fromValue maps that text back to a
 * constant.
 */
package com.lanveto.hwec.plmxml.bindings;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "DrawingStyleType")
@XmlEnum
public enum DrawingStyleType {

    @XmlEnumValue("wireframe")
    WIREFRAME("wireframe"),
    @XmlEnumValue("hidden")
    HIDDEN("hidden"),
    @XmlEnumValue("hiddenMarked")
    HIDDEN_MARKED("hiddenMarked"),
    @XmlEnumValue("shaded")
    SHADED("shaded"),
    @XmlEnumValue("shadedWithEdges")
    SHADED_WITH_EDGES("shadedWithEdges");
    private final String value;

    private DrawingStyleType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Scans the five constants with a case-sensitive equals, so "Shaded" or a null argument
     * matches nothing and throws IllegalArgumentException carrying the input.
     */
    public static DrawingStyleType fromValue(String v) {
        for (DrawingStyleType c : DrawingStyleType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
