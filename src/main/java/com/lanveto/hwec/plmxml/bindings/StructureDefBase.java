package com.lanveto.hwec.plmxml.bindings;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlElementRefs;
import javax.xml.bind.annotation.XmlIDREF;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Classe Java pour StructureDefBase complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "StructureDefBase", propOrder = {
        "instanceGraphOrStructureRevisionViewOrRepresentation"
})
@XmlSeeAlso(ProductDefType.class)
public abstract class StructureDefBase extends AttribOwnerBase {

	// All eleven element kinds share this one list, in document order. Each entry is a JAXBElement
	// so its element name survives, since the name and not the Java type tells the kinds apart.
	// Entries are written back in list order.
	@XmlElementRefs({
	        @XmlElementRef(name = "Representation", namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", type = JAXBElement.class), @XmlElementRef(name = "ConstructionGeometry", namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", type = JAXBElement.class),
	        @XmlElementRef(name = "GDE", namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", type = JAXBElement.class), @XmlElementRef(name = "InstanceGraph", namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", type = JAXBElement.class),
	        @XmlElementRef(name = "Section", namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", type = JAXBElement.class), @XmlElementRef(name = "DisplayControl", namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", type = JAXBElement.class),
	        @XmlElementRef(name = "StructureRevisionView", namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", type = JAXBElement.class), @XmlElementRef(name = "LightSource", namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", type = JAXBElement.class),
	        @XmlElementRef(name = "ProductView", namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", type = JAXBElement.class), @XmlElementRef(name = "ViewControl", namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", type = JAXBElement.class),
	        @XmlElementRef(name = "Material", namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", type = JAXBElement.class)
	})
	protected List<JAXBElement<? extends DescriptionBase>> instanceGraphOrStructureRevisionViewOrRepresentation;
	// xs:decimal bound to BigDecimal, unlike the String revision of StructureRevisionBase.
	// BigDecimal.equals counts scale, so 1.10 and 1.1 are unequal; use compareTo to compare
	// values.
	@XmlAttribute(name = "revision")
	protected BigDecimal revision;
	// IDREF: on unmarshal JAXB stores the object whose @XmlID matches the attribute value, and on
	// marshal it writes that object's id. The referenced object's class therefore needs an @XmlID
	// property.
	@XmlAttribute(name = "defaultProductViewRef")
	@XmlIDREF
	@XmlSchemaType(name = "IDREF")
	protected Object defaultProductViewRef;
	// The underscore is there because default is a Java keyword. The XML attribute is still named
	// default.
	@XmlAttribute(name = "default")
	protected Boolean _default;
	@XmlAttribute(name = "variantRuleRef")
	protected String variantRuleRef;
	@XmlAttribute(name = "revisionRuleRef")
	protected String revisionRuleRef;
	@XmlAttribute(name = "configured")
	protected Boolean configured;

	/**
	 * Obtient la liste vivante des éléments Representation, ConstructionGeometry, GDE, InstanceGraph, Section,
	 * DisplayControl, StructureRevisionView, LightSource, ProductView, ViewControl et Material.
	 * 
	 * <p>
	 * Chaque entrée est un {@link JAXBElement } ; la liste est créée au premier appel.
	 */
	public List<JAXBElement<? extends DescriptionBase>> getInstanceGraphOrStructureRevisionViewOrRepresentation() {
		// Created on first call, so an empty list and absent elements look the same to callers.
		if (instanceGraphOrStructureRevisionViewOrRepresentation == null) {
			instanceGraphOrStructureRevisionViewOrRepresentation = new ArrayList<JAXBElement<? extends DescriptionBase>>();
		}
		return this.instanceGraphOrStructureRevisionViewOrRepresentation;
	}

	/**
	 * Obtient la valeur de la propriété revision.
	 * 
	 * @return possible object is {@link BigDecimal }
	 *         
	 */
	public BigDecimal getRevision() {
		return revision;
	}

	/**
	 * Définit la valeur de la propriété revision.
	 * 
	 * @param value
	 *            allowed object is {@link BigDecimal }
	 *            
	 */
	public void setRevision(final BigDecimal value) {
		this.revision = value;
	}

	/**
	 * Obtient la valeur de la propriété defaultProductViewRef.
	 * 
	 * @return possible object is {@link Object }
	 *         
	 */
	public Object getDefaultProductViewRef() {
		return defaultProductViewRef;
	}

	/**
	 * Définit la valeur de la propriété defaultProductViewRef.
	 * 
	 * @param value
	 *            allowed object is {@link Object }
	 *            
	 */
	public void setDefaultProductViewRef(final Object value) {
		this.defaultProductViewRef = value;
	}

	/**
	 * Obtient la valeur de la propriété default.
	 * 
	 * @return possible object is {@link Boolean }
	 *         
	 */
	public Boolean isDefault() {
		// Null when the attribute is absent. Unboxing into a primitive boolean then throws
		// NullPointerException. The same holds for isConfigured.
		return _default;
	}

	/**
	 * Définit la valeur de la propriété default.
	 * 
	 * @param value
	 *            allowed object is {@link Boolean }
	 *            
	 */
	public void setDefault(final Boolean value) {
		this._default = value;
	}

	/**
	 * Obtient la valeur de la propriété variantRuleRef.
	 * 
	 * @return possible object is {@link String }
	 *         
	 */
	public String getVariantRuleRef() {
		return variantRuleRef;
	}

	/**
	 * Définit la valeur de la propriété variantRuleRef.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 *            
	 */
	public void setVariantRuleRef(final String value) {
		this.variantRuleRef = value;
	}

	/**
	 * Obtient la valeur de la propriété revisionRuleRef.
	 * 
	 * @return possible object is {@link String }
	 *         
	 */
	public String getRevisionRuleRef() {
		return revisionRuleRef;
	}

	/**
	 * Définit la valeur de la propriété revisionRuleRef.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 *            
	 */
	public void setRevisionRuleRef(final String value) {
		this.revisionRuleRef = value;
	}

	/**
	 * Obtient la valeur de la propriété configured.
	 * 
	 * @return possible object is {@link Boolean }
	 *         
	 */
	public Boolean isConfigured() {
		return configured;
	}

	/**
	 * Définit la valeur de la propriété configured.
	 * 
	 * @param value
	 *            allowed object is {@link Boolean }
	 *            
	 */
	public void setConfigured(final Boolean value) {
		this.configured = value;
	}

}
