/*
 * Maps the two error-action values, abort and continue, to constants, storing each XML text so
 * value() and fromValue convert both ways.
 */
package com.lanveto.hwec.plmxml.bindings;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "LoadOptionErrorActionType")
@XmlEnum
public enum LoadOptionErrorActionType
{

	@XmlEnumValue("abort")
	ABORT("abort"),
	@XmlEnumValue("continue")
	CONTINUE("continue");
	private final String value;

	LoadOptionErrorActionType(String v)
	{
		value = v;
	}

	public String value()
	{
		return value;
	}

	/**
	 * Returns the constant whose text equals v exactly; otherwise it throws
	 * IllegalArgumentException.
	 */
	public static LoadOptionErrorActionType fromValue(String v)
	{
		for (LoadOptionErrorActionType c : LoadOptionErrorActionType.values())
		{
			if (c.value.equals(v))
			{
				return c;
			}
		}
		throw new IllegalArgumentException(v);
	}
}
