/*
 * Maps the mode values full and partial to constants, keeping the XML text for round-tripping.
 */
package com.lanveto.hwec.plmxml.bindings;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "LoadOptionModeType")
@XmlEnum
public enum LoadOptionModeType
{

	@XmlEnumValue("full")
	FULL("full"),
	@XmlEnumValue("partial")
	PARTIAL("partial");
	private final String value;

	LoadOptionModeType(String v)
	{
		value = v;
	}

	public String value()
	{
		return value;
	}

	/**
	 * Scans both constants: "full" returns FULL, and any other text, null included, throws
	 * IllegalArgumentException.
	 */
	public static LoadOptionModeType fromValue(String v)
	{
		for (LoadOptionModeType c : LoadOptionModeType.values())
		{
			if (c.value.equals(v))
			{
				return c;
			}
		}
		throw new IllegalArgumentException(v);
	}
}
