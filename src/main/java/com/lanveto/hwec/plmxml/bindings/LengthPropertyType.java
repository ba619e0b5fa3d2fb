/*
 * Binds a length property whose child elements are a value with unit and a range with unit, either
 * or both, plus a free-text type attribute. propOrder makes ValueWithUnit marshal before
 * RangeWithUnit.
 */
package com.lanveto.hwec.plmxml.bindings;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "LengthPropertyType", propOrder = {

	"valueWithUnit",
	"rangeWithUnit"
})
public class LengthPropertyType

		extends PropertyBase
{

	// Null when the element is absent; nothing here requires either child element to be set.
	@XmlElement(name = "ValueWithUnit")
	protected ValueWithUnitType valueWithUnit;

	@XmlElement(name = "RangeWithUnit")
	protected RangeWithUnitType rangeWithUnit;

	// A plain string attribute; no value check is applied on read or write.
	@XmlAttribute(name = "type")
	protected String type;

	public ValueWithUnitType getValueWithUnit()
	{
		return valueWithUnit;
	}

	public void setValueWithUnit(ValueWithUnitType value)
	{
		valueWithUnit = value;
	}

	public RangeWithUnitType getRangeWithUnit()
	{
		return rangeWithUnit;
	}

	public void setRangeWithUnit(RangeWithUnitType value)
	{
		rangeWithUnit = value;
	}

	public String getType()
	{
		return type;
	}

	public void setType(String value)
	{
		type = value;
	}
}
