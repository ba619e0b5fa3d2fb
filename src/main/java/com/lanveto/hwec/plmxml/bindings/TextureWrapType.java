/*
 * Binds the two texture wrap strings, "clamp" and "wrap", to enum constants for JAXB attribute
 * conversion.
 */
package com.lanveto.hwec.plmxml.bindings;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "TextureWrapType")
@XmlEnum
public enum TextureWrapType {

    @XmlEnumValue("clamp")
    CLAMP("clamp"),
    @XmlEnumValue("wrap")
    WRAP("wrap");
    private final String value;

    TextureWrapType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Exact, case-sensitive lookup over both constants. "wrap" gives WRAP, while "Wrap" or null
     * throws IllegalArgumentException with the given text.
     */
    public static TextureWrapType fromValue(String v) {
        for (TextureWrapType c: TextureWrapType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
