package com.lanveto.hwec.plmxml.bindings;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for RefSelectType.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;simpleType name="RefSelectType">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="single"/>
 *     &lt;enumeration value="multiple"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */

@XmlType(name = "RefSelectType")
@XmlEnum
public enum RefSelectType {


    /**
     * Allows user to select only one reference for the specified attribute
     * 
     */
    @XmlEnumValue("single")
    SINGLE("single"),

    /**
     * Allows user to select multiple references for the specified attribute
     * 
     */
    @XmlEnumValue("multiple")
    MULTIPLE("multiple");
    private final String value;

    RefSelectType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Maps XML text back to a constant by an exact, case-sensitive match on value. For example,
     * "multiple" gives MULTIPLE while "Multiple" fails.
     */
    public static RefSelectType fromValue(String v) {
        for (RefSelectType c: RefSelectType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        // Unknown text and null both end here, and the message is the rejected input.
        throw new IllegalArgumentException(v);
    }

}
