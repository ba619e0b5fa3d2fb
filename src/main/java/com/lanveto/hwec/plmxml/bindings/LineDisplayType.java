/*
 * Binds a line display property with two enumerated attributes, style and thickness, each null
 * when absent. Both convert through the enums' XML names, e.g. "longDashed" maps to LONG_DASHED.
 */
package com.lanveto.hwec.plmxml.bindings;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "LineDisplayType")

public class LineDisplayType extends PropertyBase
{

	@XmlAttribute(name = "style")
	protected LineStyleEnum style;

	@XmlAttribute(name = "thickness")
	protected LineThicknessEnum thickness;

	public LineStyleEnum getStyle()
	{
		return style;
	}

	public void setStyle(LineStyleEnum value)
	{
		style = value;
	}

	public LineThicknessEnum getThickness()
	{
		return thickness;
	}

	public void setThickness(LineThicknessEnum value)
	{
		thickness = value;
	}
}
