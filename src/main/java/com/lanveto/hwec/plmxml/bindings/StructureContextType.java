/*
 * A JAXB binding that carries one configuration rule reference and four lists of reference
 * strings, all read from and written to XML attributes through field access. The list fields stay
 * null until their getter first runs, which creates an empty list; callers then change the
 * returned live list directly, since the lists have no setters.
 */
package com.lanveto.hwec.plmxml.bindings;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Classe Java pour StructureContextType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "StructureContextType")
public class StructureContextType extends ManagedBase {

	@XmlAttribute(name = "configurationRuleRef")
	protected String configurationRuleRef;
	/**
	 * A List-typed attribute holds several values in one attribute, separated by whitespace in the
	 * XML text, so each entry must itself contain no whitespace.
	 */
	@XmlAttribute(name = "structureRefs")
	protected List<String> structureRefs;
	@XmlAttribute(name = "structureRevisionRefs")
	protected List<String> structureRevisionRefs;
	@XmlAttribute(name = "managedRefs")
	protected List<String> managedRefs;
	@XmlAttribute(name = "occurrenceRefs")
	protected List<String> occurrenceRefs;

	/**
	 * Obtient la valeur de la propriété configurationRuleRef.
	 * 
	 * @return possible object is {@link String }
	 *         
	 */
	public String getConfigurationRuleRef() {
		return configurationRuleRef;
	}

	/**
	 * Définit la valeur de la propriété configurationRuleRef.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 *            
	 */
	public void setConfigurationRuleRef(final String value) {
		this.configurationRuleRef = value;
	}

	public List<String> getStructureRefs() {
		// If the attribute was absent when the XML was read, the field is still null here;
		// creating the list lets callers add entries without a null check.
		if (structureRefs == null) {
			structureRefs = new ArrayList<String>();
		}
		return structureRefs;
	}

	public List<String> getStructureRevisionRefs() {
		if (structureRevisionRefs == null) {
			structureRevisionRefs = new ArrayList<String>();
		}
		return structureRevisionRefs;
	}

	public List<String> getManagedRefs() {
		if (managedRefs == null) {
			managedRefs = new ArrayList<String>();
		}
		return managedRefs;
	}

	public List<String> getOccurrenceRefs() {
		if (occurrenceRefs == null) {
			occurrenceRefs = new ArrayList<String>();
		}
		return occurrenceRefs;
	}

}
