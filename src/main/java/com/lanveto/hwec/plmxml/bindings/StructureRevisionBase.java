package com.lanveto.hwec.plmxml.bindings;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlElementRefs;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Classe Java pour StructureRevisionBase complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "StructureRevisionBase", propOrder = {
        "variantDefaultOrVariantRuleCheckOrPropertyGroup"
})
@XmlSeeAlso({
        // These subclasses are registered with the JAXB context so that an element typed as this
        // base class can unmarshal into them.
        ProductRevisionType.class, OccurrenceControlRevisionType.class, DrawingRevisionType.class,
        RequirementRevisionType.class, ConnectionRevisionType.class, DesignRevisionType.class
})
public class StructureRevisionBase extends ManagedBase {

	// VariantDefault, VariantRuleCheck and PropertyGroup entries share one list in document order.
	// Each JAXBElement keeps its element name, which is what tells them apart.
	@XmlElementRefs({
	        @XmlElementRef(name = "VariantDefault", namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", type = JAXBElement.class), @XmlElementRef(name = "VariantRuleCheck", namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", type = JAXBElement.class),
	        @XmlElementRef(name = "PropertyGroup", namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", type = JAXBElement.class)
	})
	protected List<JAXBElement<? extends AttribOwnerBase>> variantDefaultOrVariantRuleCheckOrPropertyGroup;
	// required = true only marks the attribute as mandatory in a generated schema. Without schema
	// validation, JAXB does not check it on marshal or unmarshal, and a null value is simply left
	// out. masterRef behaves the same way.
	@XmlAttribute(name = "revision", required = true)
	protected String revision;
	// nonNegativeInteger maps to an unbounded BigInteger. The setter stores any value, so
	// non-negativity is checked only when schema validation is on.
	@XmlAttribute(name = "version")
	@XmlSchemaType(name = "nonNegativeInteger")
	protected BigInteger version;
	// Kept as text, not an IDREF, so the master is never resolved to an object here.
	@XmlAttribute(name = "masterRef", required = true)
	protected String masterRef;
	// Each of these list attributes is written as one whitespace-separated value, so entries must
	// not contain whitespace.
	@XmlAttribute(name = "optionRefs")
	protected List<String> optionRefs;
	@XmlAttribute(name = "instanceRefs")
	protected List<String> instanceRefs;
	@XmlAttribute(name = "gdeInstanceRefs")
	protected List<String> gdeInstanceRefs;
	@XmlAttribute(name = "simplifiedRepRefs")
	protected List<String> simplifiedRepRefs;
	@XmlAttribute(name = "propertyRefs")
	protected List<String> propertyRefs;

	/**
	 * Obtient la liste vivante des éléments VariantDefault, VariantRuleCheck et PropertyGroup.
	 * 
	 * <p>
	 * Chaque entrée est un {@link JAXBElement } ; la liste est créée au premier appel.
	 */
	public List<JAXBElement<? extends AttribOwnerBase>> getVariantDefaultOrVariantRuleCheckOrPropertyGroup() {
		// Created on first call and never null. Callers add entries to this live list.
		if (variantDefaultOrVariantRuleCheckOrPropertyGroup == null) {
			variantDefaultOrVariantRuleCheckOrPropertyGroup = new ArrayList<JAXBElement<? extends AttribOwnerBase>>();
		}
		return this.variantDefaultOrVariantRuleCheckOrPropertyGroup;
	}

	/**
	 * Obtient la valeur de la propriété revision.
	 * 
	 * @return possible object is {@link String }
	 *         
	 */
	public String getRevision() {
		return revision;
	}

	/**
	 * Définit la valeur de la propriété revision.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 *            
	 */
	public void setRevision(final String value) {
		this.revision = value;
	}

	/**
	 * Obtient la valeur de la propriété version.
	 * 
	 * @return possible object is {@link BigInteger }
	 *         
	 */
	public BigInteger getVersion() {
		return version;
	}

	/**
	 * Définit la valeur de la propriété version.
	 * 
	 * @param value
	 *            allowed object is {@link BigInteger }
	 *            
	 */
	public void setVersion(final BigInteger value) {
		this.version = value;
	}

	/**
	 * Obtient la valeur de la propriété masterRef.
	 * 
	 * @return possible object is {@link String }
	 *         
	 */
	public String getMasterRef() {
		return masterRef;
	}

	/**
	 * Définit la valeur de la propriété masterRef.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 *            
	 */
	public void setMasterRef(final String value) {
		this.masterRef = value;
	}

	public List<String> getOptionRefs() {
		if (optionRefs == null) {
			optionRefs = new ArrayList<String>();
		}
		return optionRefs;
	}

	public List<String> getInstanceRefs() {
		if (instanceRefs == null) {
			instanceRefs = new ArrayList<String>();
		}
		return instanceRefs;
	}

	public List<String> getGdeInstanceRefs() {
		if (gdeInstanceRefs == null) {
			gdeInstanceRefs = new ArrayList<String>();
		}
		return gdeInstanceRefs;
	}

	public List<String> getSimplifiedRepRefs() {
		if (simplifiedRepRefs == null) {
			simplifiedRepRefs = new ArrayList<String>();
		}
		return simplifiedRepRefs;
	}

	public List<String> getPropertyRefs() {
		if (propertyRefs == null) {
			propertyRefs = new ArrayList<String>();
		}
		return propertyRefs;
	}

}
