package com.lanveto.hwec.plmxml.bindings;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for AccessIntentEnum.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;simpleType name="AccessIntentEnum">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="reference"/>
 *     &lt;enumeration value="modifiable"/>
 *     &lt;enumeration value="noAccess"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "AccessIntentEnum")
@XmlEnum
public enum AccessIntentEnum {

    /**
     * The XML spelling "noAccess" differs from the constant name. Convert with value() and
     * fromValue(), not name() and valueOf().
     */
    @XmlEnumValue("reference")
    REFERENCE("reference"),
    @XmlEnumValue("modifiable")
    MODIFIABLE("modifiable"),
    @XmlEnumValue("noAccess")
    NO_ACCESS("noAccess");
    private final String value;

    AccessIntentEnum(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Exact, case-sensitive match on the XML spelling. An unknown value throws
     * IllegalArgumentException, and so does null.
     */
    public static AccessIntentEnum fromValue(String v) {
        for (AccessIntentEnum c: AccessIntentEnum.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
