package com.lanveto.hwec.plmxml.bindings;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for UserValueDataType.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;simpleType name="UserValueDataType">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}token">
 *     &lt;enumeration value="int"/>
 *     &lt;enumeration value="ints"/>
 *     &lt;enumeration value="real"/>
 *     &lt;enumeration value="reals"/>
 *     &lt;enumeration value="boolean"/>
 *     &lt;enumeration value="booleans"/>
 *     &lt;enumeration value="string"/>
 *     &lt;enumeration value="reference"/>
 *     &lt;enumeration value="enum"/>
 *     &lt;enumeration value="list"/>
 *     &lt;enumeration value="dateTime"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "UserValueDataType")
@XmlEnum
public enum UserValueDataType {

    @XmlEnumValue("int")
    INT("int"),
    @XmlEnumValue("ints")
    INTS("ints"),
    @XmlEnumValue("real")
    REAL("real"),
    @XmlEnumValue("reals")
    REALS("reals"),
    @XmlEnumValue("boolean")
    BOOLEAN("boolean"),
    @XmlEnumValue("booleans")
    BOOLEANS("booleans"),
    @XmlEnumValue("string")
    STRING("string"),
    @XmlEnumValue("reference")
    REFERENCE("reference"),
    @XmlEnumValue("enum")
    ENUM("enum"),
    @XmlEnumValue("list")
    LIST("list"),
    /**
     * The token is camel-case "dateTime", while name() gives "DATE_TIME". Use value() whenever the
     * XML spelling is needed.
     */
    @XmlEnumValue("dateTime")
    DATE_TIME("dateTime");
    private final String value;

    UserValueDataType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * The match is exact and case-sensitive. An unknown token, and also null, ends the loop and
     * throws IllegalArgumentException.
     */
    public static UserValueDataType fromValue(String v) {
        for (UserValueDataType c: UserValueDataType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
