/*
 * Binds a line curve given by an origin and a direction, both required attributes read as
 * whitespace-separated doubles.
 */
package com.lanveto.hwec.plmxml.bindings;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "LineType")

public class LineType extends CurveBase
{

	/**
	 * Nothing here checks that the list is present or how many coordinates it holds.
	 */
	@XmlAttribute(name = "origin", required = true)
	protected List<Double> origin;

	@XmlAttribute(name = "direction", required = true)
	protected List<Double> direction;

	/**
	 * Creates the list on first access and returns it live for in-place edits.
	 */
	public List<Double> getOrigin()
	{
		if (origin == null)
		{
			origin = new ArrayList<Double>();
		}
		return origin;
	}

	public List<Double> getDirection()
	{
		if (direction == null)
		{
			direction = new ArrayList<Double>();
		}
		return direction;
	}
}
