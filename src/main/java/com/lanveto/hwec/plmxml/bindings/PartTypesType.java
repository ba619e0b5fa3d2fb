package com.lanveto.hwec.plmxml.bindings;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for PartTypesType.
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * <p>
 * 
 * <pre>
 * &lt;simpleType name="PartTypesType">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="assembly"/>
 *     &lt;enumeration value="minimal"/>
 *     &lt;enumeration value="wire"/>
 *     &lt;enumeration value="solid"/>
 *     &lt;enumeration value="sheet"/>
 *     &lt;enumeration value="general"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "PartTypesType")
@XmlEnum
public enum PartTypesType {

	/**
	 * The XML values are lower case while the constants are upper case. Always convert with
	 * value() and fromValue(), not name() and valueOf().
	 */
	@XmlEnumValue("assembly")
	ASSEMBLY("assembly"), @XmlEnumValue("minimal")
	MINIMAL("minimal"), @XmlEnumValue("wire")
	WIRE("wire"), @XmlEnumValue("solid")
	SOLID("solid"), @XmlEnumValue("sheet")
	SHEET("sheet"), @XmlEnumValue("general")
	GENERAL("general");
	private final String value;

	/**
	 * Each constant carries the exact schema literal, so the mapping does not depend on the
	 * constant's Java name.
	 */
	PartTypesType(String v) {
		value = v;
	}

	public String value() {
		return value;
	}

	/**
	 * This is a linear scan in declaration order; the set is small, so the cost is negligible. The
	 * match is exact and case-sensitive, so "Solid" does not match SOLID.
	 */
	public static PartTypesType fromValue(String v) {
		for (PartTypesType c : PartTypesType.values()) {
			// Null never matches, because equals is called on the stored value and not on the
			// argument.
			if (c.value.equals(v)) {
				return c;
			}
		}
		// Unknown or null input fails with IllegalArgumentException carrying that input as the
		// message. A null input therefore gives a null message.
		throw new IllegalArgumentException(v);
	}

}
