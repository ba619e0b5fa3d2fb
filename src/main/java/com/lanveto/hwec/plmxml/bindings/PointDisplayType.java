package com.lanveto.hwec.plmxml.bindings;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for PointDisplayType complex type.
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="PointDisplayType">
 *   &lt;complexContent>
 *     &lt;extension base="{http://www.plmxml.org/Schemas/PLMXMLSchema}PropertyBase">
 *       &lt;attribute name="style" type="{http://www.plmxml.org/Schemas/PLMXMLSchema}PointStyleEnum" />
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PointDisplayType")
public class PointDisplayType extends PropertyBase {

	/**
	 * Null omits the attribute. Non-null values are written using the schema literal held by
	 * PointStyleEnum, not the constant name.
	 */
	@XmlAttribute(name = "style")
	protected PointStyleEnum style;

	/**
	 * Gets the value of the style property.
	 * 
	 * @return possible object is {@link PointStyleEnum }
	 * 
	 */
	public PointStyleEnum getStyle() {
		return style;
	}

	/**
	 * Sets the value of the style property.
	 * 
	 * @param value
	 *            allowed object is {@link PointStyleEnum }
	 * 
	 */
	public void setStyle(PointStyleEnum value) {
		// The value is stored as given; null is allowed.
		this.style = value;
	}

}
