package com.lanveto.hwec.plmxml.bindings;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for AttributeOwnerType.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;simpleType name="AttributeOwnerType">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="assembly"/>
 *     &lt;enumeration value="instance"/>
 *     &lt;enumeration value="body"/>
 *     &lt;enumeration value="region"/>
 *     &lt;enumeration value="shell"/>
 *     &lt;enumeration value="face"/>
 *     &lt;enumeration value="loop"/>
 *     &lt;enumeration value="edge"/>
 *     &lt;enumeration value="fin"/>
 *     &lt;enumeration value="vertex"/>
 *     &lt;enumeration value="group"/>
 *     &lt;enumeration value="surface"/>
 *     &lt;enumeration value="curve"/>
 *     &lt;enumeration value="point"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "AttributeOwnerType")
@XmlEnum
public enum AttributeOwnerType {

    /**
     * Each XML value is the constant's name in lower case for every constant listed. value() and
     * fromValue() remain the conversions that match the XmlEnumValue annotations.
     */
    @XmlEnumValue("assembly")
    ASSEMBLY("assembly"),
    @XmlEnumValue("instance")
    INSTANCE("instance"),
    @XmlEnumValue("body")
    BODY("body"),
    @XmlEnumValue("region")
    REGION("region"),
    @XmlEnumValue("shell")
    SHELL("shell"),
    @XmlEnumValue("face")
    FACE("face"),
    @XmlEnumValue("loop")
    LOOP("loop"),
    @XmlEnumValue("edge")
    EDGE("edge"),
    @XmlEnumValue("fin")
    FIN("fin"),
    @XmlEnumValue("vertex")
    VERTEX("vertex"),
    @XmlEnumValue("group")
    GROUP("group"),
    @XmlEnumValue("surface")
    SURFACE("surface"),
    @XmlEnumValue("curve")
    CURVE("curve"),
    @XmlEnumValue("point")
    POINT("point");
    private final String value;

    AttributeOwnerType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Scans all fourteen constants in declaration order, exact match only. "Face" or a padded "
     * face" throws IllegalArgumentException, and so does null.
     */
    public static AttributeOwnerType fromValue(String v) {
        for (AttributeOwnerType c: AttributeOwnerType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
