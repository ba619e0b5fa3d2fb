/*
 * Maps the part-family option values generate and ignore to constants, each holding its XML text
 * for value() and fromValue.
 */
package com.lanveto.hwec.plmxml.bindings;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "LoadOptionPartFamilyComponentsType")
@XmlEnum
public enum LoadOptionPartFamilyComponentsType
{

	@XmlEnumValue("generate")
	GENERATE("generate"),
	@XmlEnumValue("ignore")
	IGNORE("ignore");
	private final String value;

	LoadOptionPartFamilyComponentsType(String v)
	{
		value = v;
	}

	public String value()
	{
		return value;
	}

	/**
	 * Compares v exactly against each constant's text: "ignore" returns IGNORE, and anything else
	 * throws IllegalArgumentException with v as the message.
	 */
	public static LoadOptionPartFamilyComponentsType fromValue(String v)
	{
		for (LoadOptionPartFamilyComponentsType c : LoadOptionPartFamilyComponentsType.values())
		{
			if (c.value.equals(v))
			{
				return c;
			}
		}
		throw new IllegalArgumentException(v);
	}
}
