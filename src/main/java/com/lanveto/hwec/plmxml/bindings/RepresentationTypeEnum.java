package com.lanveto.hwec.plmxml.bindings;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * The representation type enum.
 * 
 * <p>Java class for RepresentationTypeEnum.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;simpleType name="RepresentationTypeEnum">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="default"/>
 *     &lt;enumeration value="simplified"/>
 *     &lt;enumeration value="flat"/>
 *     &lt;enumeration value="user"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */

@XmlType(name = "RepresentationTypeEnum")
@XmlEnum
public enum RepresentationTypeEnum {

	/**
	 * Default representation.
	 */
	@XmlEnumValue("default")
    DEFAULT("default"),

    /**
     * Simplified representation.
     * 
     */
    @XmlEnumValue("simplified")
    SIMPLIFIED("simplified"),
    
    /**
     * Flat representation.
     */
    @XmlEnumValue("flat")
    FLAT("flat"),
    
    /**
     * User defined representation.
     */
    @XmlEnumValue("user")
    USER("user");

	private final String value;

    RepresentationTypeEnum(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * This is an exact, case-sensitive match on the lower-case value, e.g. "flat" gives FLAT and
     * "FLAT" fails. RepresentationType relies on DEFAULT as the reading for an absent type.
     */
    public static RepresentationTypeEnum fromValue(String v) {
        for (RepresentationTypeEnum c: RepresentationTypeEnum.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        // Null and unknown text both throw, with the input as the message.
        throw new IllegalArgumentException(v);
    }

}
