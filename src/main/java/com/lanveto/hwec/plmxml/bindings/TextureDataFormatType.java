package com.lanveto.hwec.plmxml.bindings;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * <p> TextureDataFormatType.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <pre>{@code
 * <simpleType name="TextureDataFormatType">
 *   <restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     <enumeration value="RGBA"/>
 *     <enumeration value="RGB"/>
 *     <enumeration value="LA"/>
 *     <enumeration value="A"/>
 *     <enumeration value="L"/>
 *   </restriction>
 * </simpleType>
 * }</pre>
 *
 */
@XmlType(name = "TextureDataFormatType")
@XmlEnum
public enum TextureDataFormatType {

    /**
     * RGBA format.
     */
    RGBA,

    /**
     * RGB format.
     */
    RGB,

    /**
     * LA format.
     */
    LA,

    /**
     * A format.
     */
    A,

    /**
     * L format.
     */
    L;

    /**
     * getter Method for value.
     *
     * @return value
     */
    public String value() {
        // There is no @XmlEnumValue here, so the constant names themselves are the XML values.
        // Renaming a constant changes the text that is accepted and written.
        return name();
    }

    /**
     * getter method for textureDataFormatType.
     *
     * @param v string
     * @return textureDataFormatType
     */
    public static TextureDataFormatType fromValue(final String v) {
        // Enum.valueOf needs an exact, case-sensitive match. For example, "rgb" throws
        // IllegalArgumentException, and null throws NullPointerException.
        return valueOf(v);
    }

}
