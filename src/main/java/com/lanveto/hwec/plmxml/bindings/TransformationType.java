/*
 * Binds the five transformation kind strings to enum constants, so JAXB converts the attribute
 * text to and from these values.
 */
package com.lanveto.hwec.plmxml.bindings;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "TransformationType")
@XmlEnum
public enum TransformationType {

    @XmlEnumValue("general")
    GENERAL("general"),
    /**
     * The constant name GENERAL_3 differs from its XML text "general3". Code that needs the XML
     * form must use value() or fromValue rather than name() or valueOf.
     */
    @XmlEnumValue("general3")
    GENERAL_3("general3"),
    @XmlEnumValue("rotate")
    ROTATE("rotate"),
    @XmlEnumValue("translate")
    TRANSLATE("translate"),
    @XmlEnumValue("scale")
    SCALE("scale");
    private final String value;

    TransformationType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Matches the exact lowercase text. "general3" returns GENERAL_3, while "GENERAL_3" or null
     * matches nothing and throws IllegalArgumentException.
     */
    public static TransformationType fromValue(String v) {
        for (TransformationType c: TransformationType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
