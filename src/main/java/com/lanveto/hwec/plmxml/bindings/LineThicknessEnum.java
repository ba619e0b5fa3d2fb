/*
 * Maps the three thickness names thin, normal and thick to constants, keeping each one's XML text
 * for value() and fromValue.
 */
package com.lanveto.hwec.plmxml.bindings;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "LineThicknessEnum")
@XmlEnum
public enum LineThicknessEnum
{

	@XmlEnumValue("thin")
	THIN("thin"),
	@XmlEnumValue("normal")
	NORMAL("normal"),
	@XmlEnumValue("thick")
	THICK("thick");
	private final String value;

	LineThicknessEnum(String v)
	{
		value = v;
	}

	public String value()
	{
		return value;
	}

	/**
	 * Exact, case-sensitive match over the three constants; any other text, null included, throws
	 * IllegalArgumentException carrying that text.
	 */
	public static LineThicknessEnum fromValue(String v)
	{
		for (LineThicknessEnum c : LineThicknessEnum.values())
		{
			if (c.value.equals(v))
			{
				return c;
			}
		}
		throw new IllegalArgumentException(v);
	}
}
