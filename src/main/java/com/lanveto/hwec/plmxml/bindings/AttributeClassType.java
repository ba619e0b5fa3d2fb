package com.lanveto.hwec.plmxml.bindings;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for AttributeClassType.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;simpleType name="AttributeClassType">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="class_01"/>
 *     &lt;enumeration value="class_02"/>
 *     &lt;enumeration value="class_03"/>
 *     &lt;enumeration value="class_04"/>
 *     &lt;enumeration value="class_05"/>
 *     &lt;enumeration value="class_06"/>
 *     &lt;enumeration value="class_07"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "AttributeClassType")
@XmlEnum
public enum AttributeClassType {

    /**
     * The XML values are lower case, "class_01" to "class_07", while the constants are upper case.
     * Convert with value() and fromValue(), not name() and valueOf().
     */
    @XmlEnumValue("class_01")
    CLASS_01("class_01"),
    @XmlEnumValue("class_02")
    CLASS_02("class_02"),
    @XmlEnumValue("class_03")
    CLASS_03("class_03"),
    @XmlEnumValue("class_04")
    CLASS_04("class_04"),
    @XmlEnumValue("class_05")
    CLASS_05("class_05"),
    @XmlEnumValue("class_06")
    CLASS_06("class_06"),
    @XmlEnumValue("class_07")
    CLASS_07("class_07");
    private final String value;

    AttributeClassType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Scans the seven constants with an exact, case-sensitive comparison. Both null and an
     * unlisted string end in IllegalArgumentException, with the input as the message.
     */
    public static AttributeClassType fromValue(String v) {
        for (AttributeClassType c: AttributeClassType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
