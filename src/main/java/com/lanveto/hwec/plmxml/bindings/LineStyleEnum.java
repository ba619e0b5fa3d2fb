/*
 * Maps the seven line-style names used in the XML to constants; each constant keeps its XML text,
 * so value() and fromValue convert in both directions.
 */
package com.lanveto.hwec.plmxml.bindings;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "LineStyleEnum")
@XmlEnum
public enum LineStyleEnum
{

	@XmlEnumValue("solid")
	SOLID("solid"),
	@XmlEnumValue("dashed")
	DASHED("dashed"),
	@XmlEnumValue("longDashed")
	LONG_DASHED("longDashed"),
	@XmlEnumValue("dotDash")
	DOT_DASH("dotDash"),
	@XmlEnumValue("dotted")
	DOTTED("dotted"),
	@XmlEnumValue("phantom")
	PHANTOM("phantom"),
	@XmlEnumValue("centreline")
	CENTRELINE("centreline");
	private final String value;

	LineStyleEnum(String v)
	{
		value = v;
	}

	public String value()
	{
		return value;
	}

	/**
	 * Searches all constants with a case-sensitive match; input such as "Dashed", or null, throws
	 * IllegalArgumentException.
	 */
	public static LineStyleEnum fromValue(String v)
	{
		for (LineStyleEnum c : LineStyleEnum.values())
		{
			if (c.value.equals(v))
			{
				return c;
			}
		}
		throw new IllegalArgumentException(v);
	}
}
