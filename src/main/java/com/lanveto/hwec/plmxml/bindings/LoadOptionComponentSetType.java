/*
 * Maps the XML values top, last and all to constants; value() returns each one's text and
 * fromValue finds a constant by exact match.
 */
package com.lanveto.hwec.plmxml.bindings;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "LoadOptionComponentSetType")
@XmlEnum
public enum LoadOptionComponentSetType
{

	@XmlEnumValue("top")
	TOP("top"),
	@XmlEnumValue("last")
	LAST("last"),
	@XmlEnumValue("all")
	ALL("all");
	private final String value;

	LoadOptionComponentSetType(String v)
	{
		value = v;
	}

	public String value()
	{
		return value;
	}

	/**
	 * Any other text throws IllegalArgumentException, e.g. "Top", since equals is case-sensitive.
	 */
	public static LoadOptionComponentSetType fromValue(String v)
	{
		for (LoadOptionComponentSetType c : LoadOptionComponentSetType.values())
		{
			if (c.value.equals(v))
			{
				return c;
			}
		}
		throw new IllegalArgumentException(v);
	}
}
