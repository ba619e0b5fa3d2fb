/*
 * Maps the scope values top and all to constants used by the scope attribute of
 * LoadOptionPreferredRepresentationsType.
 */
package com.lanveto.hwec.plmxml.bindings;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "LoadOptionPreferredRepresentationsScopeType")
@XmlEnum
public enum LoadOptionPreferredRepresentationsScopeType
{

	@XmlEnumValue("top")
	TOP("top"),
	@XmlEnumValue("all")
	ALL("all");
	private final String value;

	LoadOptionPreferredRepresentationsScopeType(String v)
	{
		value = v;
	}

	public String value()
	{
		return value;
	}

	/**
	 * Case-sensitive match over both constants; unknown text such as "ALL" throws
	 * IllegalArgumentException instead of returning null.
	 */
	public static LoadOptionPreferredRepresentationsScopeType fromValue(String v)
	{
		for (LoadOptionPreferredRepresentationsScopeType c : LoadOptionPreferredRepresentationsScopeType.values())
		{
			if (c.value.equals(v))
			{
				return c;
			}
		}
		throw new IllegalArgumentException(v);
	}
}
