/*
 * Maps the values none, immediate and all to constants for the linked-components option; NONE is a
 * real value here, distinct from a null field.
 */
package com.lanveto.hwec.plmxml.bindings;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "LoadOptionLinkedComponentsType")
@XmlEnum
public enum LoadOptionLinkedComponentsType
{

	@XmlEnumValue("none")
	NONE("none"),
	@XmlEnumValue("immediate")
	IMMEDIATE("immediate"),
	@XmlEnumValue("all")
	ALL("all");
	private final String value;

	LoadOptionLinkedComponentsType(String v)
	{
		value = v;
	}

	public String value()
	{
		return value;
	}

	/**
	 * Case-sensitive lookup across the three constants; unmatched text or null throws
	 * IllegalArgumentException.
	 */
	public static LoadOptionLinkedComponentsType fromValue(String v)
	{
		for (LoadOptionLinkedComponentsType c : LoadOptionLinkedComponentsType.values())
		{
			if (c.value.equals(v))
			{
				return c;
			}
		}
		throw new IllegalArgumentException(v);
	}
}
