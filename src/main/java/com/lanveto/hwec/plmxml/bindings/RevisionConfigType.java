package com.lanveto.hwec.plmxml.bindings;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * Revision configuration.
 * 
 * <p>Java class for RevisionConfigType.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;simpleType name="RevisionConfigType">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="creationDate"/>
 *     &lt;enumeration value="alphaNumericRevID"/>
 *     &lt;enumeration value="numericRevID"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */

@XmlType(name = "RevisionConfigType")
@XmlEnum
public enum RevisionConfigType {


    /**
     * Use creation date to determine revision.
     * 
     */
    @XmlEnumValue("creationDate")
    CREATION_DATE("creationDate"),

    /**
     * Use alpha-numeric revision ID.
     * 
     */
    @XmlEnumValue("alphaNumericRevID")
    ALPHA_NUMERIC_REV_ID("alphaNumericRevID"),

    /**
     * Use numeric revision ID.
     * 
     */
    @XmlEnumValue("numericRevID")
    NUMERIC_REV_ID("numericRevID");
    private final String value;

    RevisionConfigType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * This is an exact, case-sensitive match on value, e.g. "numericRevID" gives NUMERIC_REV_ID
     * while "numericrevid" fails.
     */
    public static RevisionConfigType fromValue(String v) {
        for (RevisionConfigType c: RevisionConfigType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        // Null and unknown text both throw, with the input as the message.
        throw new IllegalArgumentException(v);
    }

}
