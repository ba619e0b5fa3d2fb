package com.lanveto.hwec.plmxml.bindings;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Classe Java pour StructureBase complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "StructureBase", propOrder = {
        "propertyGroup"
})
@XmlSeeAlso({
        // XmlSeeAlso adds these subclasses to the JAXB context, so an element typed as
        // StructureBase can unmarshal into the matching subclass. A new subclass must be listed
        // here or be otherwise known to the context.
        ProductType.class, DesignType.class, ConnectionBase.class, ChangeOrderType.class, DrawingType.class,
        RequirementType.class, OccurrenceControlType.class
})
public class StructureBase extends ManagedBase {

	// The only child element, which is why propOrder names nothing else. Attributes have no order
	// in XML.
	@XmlElement(name = "PropertyGroup")
	protected PropertyGroupType propertyGroup;
	@XmlAttribute(name = "catalogueId")
	protected String catalogueId;
	// optionRefs and propertyRefs are list attributes, written as one whitespace-separated value.
	// An entry containing a space comes back as two entries.
	@XmlAttribute(name = "optionRefs")
	protected List<String> optionRefs;
	@XmlAttribute(name = "propertyRefs")
	protected List<String> propertyRefs;

	/**
	 * Obtient la valeur de la propriété propertyGroup.
	 * 
	 * @return possible object is {@link PropertyGroupType }
	 *         
	 */
	public PropertyGroupType getPropertyGroup() {
		return propertyGroup;
	}

	/**
	 * Définit la valeur de la propriété propertyGroup.
	 * 
	 * @param value
	 *            allowed object is {@link PropertyGroupType }
	 *            
	 */
	public void setPropertyGroup(final PropertyGroupType value) {
		this.propertyGroup = value;
	}

	/**
	 * Obtient la valeur de la propriété catalogueId.
	 * 
	 * @return possible object is {@link String }
	 *         
	 */
	public String getCatalogueId() {
		return catalogueId;
	}

	/**
	 * Définit la valeur de la propriété catalogueId.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 *            
	 */
	public void setCatalogueId(final String value) {
		this.catalogueId = value;
	}

	// Created on first call and never null. With no setter, callers edit the returned live list.
	public List<String> getOptionRefs() {
		if (optionRefs == null) {
			optionRefs = new ArrayList<String>();
		}
		return optionRefs;
	}

	public List<String> getPropertyRefs() {
		if (propertyRefs == null) {
			propertyRefs = new ArrayList<String>();
		}
		return propertyRefs;
	}

}
