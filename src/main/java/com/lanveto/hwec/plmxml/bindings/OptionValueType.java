package com.lanveto.hwec.plmxml.bindings;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for OptionValueType complex type.
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="OptionValueType">
 *   &lt;complexContent>
 *     &lt;extension base="{http://www.plmxml.org/Schemas/PLMXMLSchema}XmlObject">
 *       &lt;attribute name="v" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "OptionValueType")
public class OptionValueType {

	/**
	 * JAXB reads and writes this field directly because access is FIELD, so the accessors below
	 * never run during marshalling. A null value means the "v" attribute is left out of the
	 * output.
	 */
	@XmlAttribute(name = "v")
	protected String v;

	/**
	 * Gets the value of the v property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getV() {
		return v;
	}

	/**
	 * Sets the value of the v property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setV(String value) {
		// Passing null removes the attribute on the next marshal. No empty-string placeholder is
		// written.
		this.v = value;
	}

}
