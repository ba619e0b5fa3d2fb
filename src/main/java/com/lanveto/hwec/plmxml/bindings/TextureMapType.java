/*
 * Binds the three allowed texture mapping strings to enum constants, so JAXB reads and writes the
 * lowercase text given in each XmlEnumValue.
 */
package com.lanveto.hwec.plmxml.bindings;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "TextureMapType")
@XmlEnum
public enum TextureMapType {

    @XmlEnumValue("decal")
    DECAL("decal"),
    @XmlEnumValue("modulate")
    MODULATE("modulate"),
    @XmlEnumValue("blend")
    BLEND("blend");
    private final String value;

    TextureMapType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Scans values() with an exact, case-sensitive equals. For example, "blend" returns BLEND,
     * while "Blend" or null matches nothing and throws IllegalArgumentException carrying the
     * input.
     */
    public static TextureMapType fromValue(String v) {
        for (TextureMapType c: TextureMapType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
