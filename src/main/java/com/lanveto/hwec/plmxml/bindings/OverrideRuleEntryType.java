package com.lanveto.hwec.plmxml.bindings;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for OverrideRuleEntryType complex type.
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="OverrideRuleEntryType">
 *   &lt;complexContent>
 *     &lt;extension base="{http://www.plmxml.org/Schemas/PLMXMLSchema}RuleEntryBase">
 *       &lt;attribute name="overrideFolderRef" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "OverrideRuleEntryType")
public class OverrideRuleEntryType extends RuleEntryBase {

	/**
	 * Null leaves the attribute out. The inherited RuleEntryBase content is marshalled before this
	 * class's own attribute.
	 */
	@XmlAttribute(name = "overrideFolderRef")
	protected String overrideFolderRef;

	/**
	 * Gets the value of the overrideFolderRef property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getOverrideFolderRef() {
		return overrideFolderRef;
	}

	/**
	 * Sets the value of the overrideFolderRef property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setOverrideFolderRef(String value) {
		// The value is stored as given, with no check that the referenced folder exists.
		this.overrideFolderRef = value;
	}

}
