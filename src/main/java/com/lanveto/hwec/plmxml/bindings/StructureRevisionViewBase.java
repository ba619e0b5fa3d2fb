package com.lanveto.hwec.plmxml.bindings;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlIDREF;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Classe Java pour StructureRevisionViewBase complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "StructureRevisionViewBase", propOrder = {
        "occurrence", "propertyGroup", "representationEntity", "entityPropertyGroup", "symbolicOccurrence"
})
@XmlSeeAlso({
        // Registers the concrete view types with the JAXB context so that elements typed as this
        // base unmarshal into them.
        ProductRevisionViewType.class, ConnectionRevisionViewType.class, DesignRevisionViewType.class,
        DrawingRevisionViewType.class
})
public class StructureRevisionViewBase extends ManagedBase {

	// propOrder fixes the marshalled child order as Occurrence, PropertyGroup,
	// RepresentationEntity, EntityPropertyGroup, SymbolicOccurrence. Changing it changes the
	// output order, which the schema may reject.
	@XmlElement(name = "Occurrence")
	protected List<OccurrenceType> occurrence;
	// A single optional element, unlike the repeated children around it. Null leaves it out.
	@XmlElement(name = "PropertyGroup")
	protected PropertyGroupType propertyGroup;
	@XmlElement(name = "RepresentationEntity")
	protected List<RepresentationEntityType> representationEntity;
	@XmlElement(name = "EntityPropertyGroup")
	protected List<EntityPropertyGroupType> entityPropertyGroup;
	@XmlElement(name = "SymbolicOccurrence")
	protected List<SymbolicOccurrenceType> symbolicOccurrence;
	// revisionRef, viewRef and structureViewRef are plain text and are never resolved to objects.
	@XmlAttribute(name = "revisionRef")
	protected String revisionRef;
	@XmlAttribute(name = "viewRef")
	protected String viewRef;
	@XmlAttribute(name = "structureViewRef")
	protected String structureViewRef;
	// The only IDREFS attribute in this class. Its entries are the referenced objects themselves,
	// not their ids. JAXB resolves them by @XmlID on unmarshal and writes their ids on marshal, so
	// each object's class needs an @XmlID property.
	@XmlAttribute(name = "instanceRefs")
	@XmlIDREF
	@XmlSchemaType(name = "IDREFS")
	protected List<Object> instanceRefs;
	// Unlike instanceRefs, this attribute and the ref lists after it hold raw id strings. Each
	// list is written as one whitespace-separated value, so an entry with whitespace splits on
	// reading back.
	@XmlAttribute(name = "gdeInstanceRefs")
	protected List<String> gdeInstanceRefs;
	@XmlAttribute(name = "connectionInstanceRefs")
	protected List<String> connectionInstanceRefs;
	@XmlAttribute(name = "signalInstanceRefs")
	protected List<String> signalInstanceRefs;
	@XmlAttribute(name = "routeInstanceRefs")
	protected List<String> routeInstanceRefs;
	@XmlAttribute(name = "occurrenceRefs")
	protected List<String> occurrenceRefs;
	@XmlAttribute(name = "locationInstanceRefs")
	protected List<String> locationInstanceRefs;
	@XmlAttribute(name = "propertyRefs")
	protected List<String> propertyRefs;
	@XmlAttribute(name = "ruleRefs")
	protected List<String> ruleRefs;
	// Read through the getter, which turns an unset value into IMPLICIT. Marshalling uses this
	// field directly.
	@XmlAttribute(name = "occurrenceControlState")
	protected OccurrenceControlEnum occurrenceControlState;

	/**
	 * Gets the value of the occurrence property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list,
	 * not a snapshot. Therefore any modification you make to the
	 * returned list will be present inside the JAXB object.
	 * This is why there is not a <CODE>set</CODE> method for the occurrence property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getOccurrence().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link OccurrenceType }
	 * 
	 * 
	 */
	public List<OccurrenceType> getOccurrence() {
		// An absent Occurrence element and an empty list give the same result here. An empty list
		// also marshals to no elements, so both round-trip alike.
		if (occurrence == null) {
			occurrence = new ArrayList<OccurrenceType>();
		}
		return this.occurrence;
	}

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
	 * Gets the value of the representationEntity property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list,
	 * not a snapshot. Therefore any modification you make to the
	 * returned list will be present inside the JAXB object.
	 * This is why there is not a <CODE>set</CODE> method for the representationEntity property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getRepresentationEntity().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link RepresentationEntityType }
	 * 
	 * 
	 */
	public List<RepresentationEntityType> getRepresentationEntity() {
		if (representationEntity == null) {
			representationEntity = new ArrayList<RepresentationEntityType>();
		}
		return this.representationEntity;
	}

	/**
	 * Gets the value of the entityPropertyGroup property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list,
	 * not a snapshot. Therefore any modification you make to the
	 * returned list will be present inside the JAXB object.
	 * This is why there is not a <CODE>set</CODE> method for the entityPropertyGroup property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getEntityPropertyGroup().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link EntityPropertyGroupType }
	 * 
	 * 
	 */
	public List<EntityPropertyGroupType> getEntityPropertyGroup() {
		if (entityPropertyGroup == null) {
			entityPropertyGroup = new ArrayList<EntityPropertyGroupType>();
		}
		return this.entityPropertyGroup;
	}

	/**
	 * Gets the value of the symbolicOccurrence property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list,
	 * not a snapshot. Therefore any modification you make to the
	 * returned list will be present inside the JAXB object.
	 * This is why there is not a <CODE>set</CODE> method for the symbolicOccurrence property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getSymbolicOccurrence().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link SymbolicOccurrenceType }
	 * 
	 * 
	 */
	public List<SymbolicOccurrenceType> getSymbolicOccurrence() {
		if (symbolicOccurrence == null) {
			symbolicOccurrence = new ArrayList<SymbolicOccurrenceType>();
		}
		return this.symbolicOccurrence;
	}

	/**
	 * Obtient la valeur de la propriété revisionRef.
	 * 
	 * @return possible object is {@link String }
	 *         
	 */
	public String getRevisionRef() {
		return revisionRef;
	}

	/**
	 * Définit la valeur de la propriété revisionRef.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 *            
	 */
	public void setRevisionRef(final String value) {
		this.revisionRef = value;
	}

	/**
	 * Obtient la valeur de la propriété viewRef.
	 * 
	 * @return possible object is {@link String }
	 *         
	 */
	public String getViewRef() {
		return viewRef;
	}

	/**
	 * Définit la valeur de la propriété viewRef.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 *            
	 */
	public void setViewRef(final String value) {
		this.viewRef = value;
	}

	/**
	 * Obtient la valeur de la propriété structureViewRef.
	 * 
	 * @return possible object is {@link String }
	 *         
	 */
	public String getStructureViewRef() {
		return structureViewRef;
	}

	/**
	 * Définit la valeur de la propriété structureViewRef.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 *            
	 */
	public void setStructureViewRef(final String value) {
		this.structureViewRef = value;
	}

	/**
	 * Gets the value of the instanceRefs property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list,
	 * not a snapshot. Therefore any modification you make to the
	 * returned list will be present inside the JAXB object.
	 * This is why there is not a <CODE>set</CODE> method for the instanceRefs property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getInstanceRefs().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link Object }
	 * 
	 * 
	 */
	public List<Object> getInstanceRefs() {
		// Entries are objects to be resolved by @XmlID, not id strings.
		if (instanceRefs == null) {
			instanceRefs = new ArrayList<Object>();
		}
		return this.instanceRefs;
	}

	/**
	 * Gets the value of the gdeInstanceRefs property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list,
	 * not a snapshot. Therefore any modification you make to the
	 * returned list will be present inside the JAXB object.
	 * This is why there is not a <CODE>set</CODE> method for the gdeInstanceRefs property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getGdeInstanceRefs().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link String }
	 * 
	 * 
	 */
	public List<String> getGdeInstanceRefs() {
		if (gdeInstanceRefs == null) {
			gdeInstanceRefs = new ArrayList<String>();
		}
		return this.gdeInstanceRefs;
	}

	/**
	 * Gets the value of the connectionInstanceRefs property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list,
	 * not a snapshot. Therefore any modification you make to the
	 * returned list will be present inside the JAXB object.
	 * This is why there is not a <CODE>set</CODE> method for the connectionInstanceRefs property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getConnectionInstanceRefs().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link String }
	 * 
	 * 
	 */
	public List<String> getConnectionInstanceRefs() {
		if (connectionInstanceRefs == null) {
			connectionInstanceRefs = new ArrayList<String>();
		}
		return this.connectionInstanceRefs;
	}

	/**
	 * Gets the value of the signalInstanceRefs property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list,
	 * not a snapshot. Therefore any modification you make to the
	 * returned list will be present inside the JAXB object.
	 * This is why there is not a <CODE>set</CODE> method for the signalInstanceRefs property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getSignalInstanceRefs().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link String }
	 * 
	 * 
	 */
	public List<String> getSignalInstanceRefs() {
		if (signalInstanceRefs == null) {
			signalInstanceRefs = new ArrayList<String>();
		}
		return this.signalInstanceRefs;
	}

	/**
	 * Gets the value of the routeInstanceRefs property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list,
	 * not a snapshot. Therefore any modification you make to the
	 * returned list will be present inside the JAXB object.
	 * This is why there is not a <CODE>set</CODE> method for the routeInstanceRefs property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getRouteInstanceRefs().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link String }
	 * 
	 * 
	 */
	public List<String> getRouteInstanceRefs() {
		if (routeInstanceRefs == null) {
			routeInstanceRefs = new ArrayList<String>();
		}
		return this.routeInstanceRefs;
	}

	/**
	 * Gets the value of the occurrenceRefs property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list,
	 * not a snapshot. Therefore any modification you make to the
	 * returned list will be present inside the JAXB object.
	 * This is why there is not a <CODE>set</CODE> method for the occurrenceRefs property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getOccurrenceRefs().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link String }
	 * 
	 * 
	 */
	public List<String> getOccurrenceRefs() {
		if (occurrenceRefs == null) {
			occurrenceRefs = new ArrayList<String>();
		}
		return this.occurrenceRefs;
	}

	/**
	 * Gets the value of the locationInstanceRefs property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list,
	 * not a snapshot. Therefore any modification you make to the
	 * returned list will be present inside the JAXB object.
	 * This is why there is not a <CODE>set</CODE> method for the locationInstanceRefs property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getLocationInstanceRefs().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link String }
	 * 
	 * 
	 */
	public List<String> getLocationInstanceRefs() {
		if (locationInstanceRefs == null) {
			locationInstanceRefs = new ArrayList<String>();
		}
		return this.locationInstanceRefs;
	}

	/**
	 * Gets the value of the propertyRefs property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list,
	 * not a snapshot. Therefore any modification you make to the
	 * returned list will be present inside the JAXB object.
	 * This is why there is not a <CODE>set</CODE> method for the propertyRefs property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getPropertyRefs().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link String }
	 * 
	 * 
	 */
	public List<String> getPropertyRefs() {
		if (propertyRefs == null) {
			propertyRefs = new ArrayList<String>();
		}
		return this.propertyRefs;
	}

	/**
	 * Gets the value of the ruleRefs property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list,
	 * not a snapshot. Therefore any modification you make to the
	 * returned list will be present inside the JAXB object.
	 * This is why there is not a <CODE>set</CODE> method for the ruleRefs property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getRuleRefs().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link String }
	 * 
	 * 
	 */
	public List<String> getRuleRefs() {
		if (ruleRefs == null) {
			ruleRefs = new ArrayList<String>();
		}
		return this.ruleRefs;
	}

	/**
	 * Obtient la valeur de la propriété occurrenceControlState,
	 * {@link OccurrenceControlEnum#IMPLICIT} si elle n'est pas définie.
	 * 
	 * @return possible object is {@link OccurrenceControlEnum }
	 *         
	 */
	public OccurrenceControlEnum getOccurrenceControlState() {
		// Unset reads as IMPLICIT, so the getter cannot tell an unset value from an explicit
		// IMPLICIT. Field access still keeps them apart on output: unset omits the attribute,
		// while an explicit IMPLICIT writes it.
		if (occurrenceControlState == null) {
			return OccurrenceControlEnum.IMPLICIT;
		} else {
			return occurrenceControlState;
		}
	}

	/**
	 * Définit la valeur de la propriété occurrenceControlState.
	 * 
	 * @param value
	 *            allowed object is {@link OccurrenceControlEnum }
	 *            
	 */
	public void setOccurrenceControlState(final OccurrenceControlEnum value) {
		// Passing null returns the property to the omitted state. The getter then reports IMPLICIT
		// again.
		this.occurrenceControlState = value;
	}

}
