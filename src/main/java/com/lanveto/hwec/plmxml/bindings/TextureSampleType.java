/*
 * Binds the two texture sampling strings, "nearest" and "linear", to enum constants that JAXB uses
 * when reading and writing sampling attributes.
 */
package com.lanveto.hwec.plmxml.bindings;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "TextureSampleType")
@XmlEnum
public enum TextureSampleType {

    @XmlEnumValue("nearest")
    NEAREST("nearest"),
    @XmlEnumValue("linear")
    LINEAR("linear");
    private final String value;

    TextureSampleType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Compares each constant's text exactly. "linear" gives LINEAR, while "LINEAR", an empty
     * string or null falls through and throws IllegalArgumentException with the input as its
     * message.
     */
    public static TextureSampleType fromValue(String v) {
        for (TextureSampleType c: TextureSampleType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
