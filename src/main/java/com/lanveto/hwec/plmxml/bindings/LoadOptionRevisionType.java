/*
 * Maps the revision-option values specified and latest to constants, each keeping its XML text for
 * value() and fromValue.
 */
package com.lanveto.hwec.plmxml.bindings;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "LoadOptionRevisionType")
@XmlEnum
public enum LoadOptionRevisionType
{

	@XmlEnumValue("specified")
	SPECIFIED("specified"),
	@XmlEnumValue("latest")
	LATEST("latest");
	private final String value;

	LoadOptionRevisionType(String v)
	{
		value = v;
	}

	public String value()
	{
		return value;
	}

	/**
	 * Exact match against both constants' text; any other input throws IllegalArgumentException.
	 */
	public static LoadOptionRevisionType fromValue(String v)
	{
		for (LoadOptionRevisionType c : LoadOptionRevisionType.values())
		{
			if (c.value.equals(v))
			{
				return c;
			}
		}
		throw new IllegalArgumentException(v);
	}
}
