package com.lanveto.hwec.plmxml.bindings;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElements;
import javax.xml.bind.annotation.XmlIDREF;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ProductViewType complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ProductViewType", propOrder = {
    "occurrenceOrConfiguredOccurrenceGroupOrTransform"
})
public class ProductViewType
    extends ConfigurationViewType
{

    // All four element kinds share one list, so their order in the document is kept. On output,
    // each entry's runtime class picks its element name, and only these four classes have one.
    @XmlElements({
        @XmlElement(name = "Occurrence", type = OccurrenceType.class),
        @XmlElement(name = "ConfiguredOccurrenceGroup", type = ConfiguredOccurrenceGroupType.class),
        @XmlElement(name = "Transform", type = TransformType.class),
        @XmlElement(name = "SymbolicOccurrence", type = SymbolicOccurrenceType.class)
    })
    protected List<Object> occurrenceOrConfiguredOccurrenceGroupOrTransform;
    // IDREF fields hold the resolved object, not the ID string; null when the attribute is absent.
    @XmlAttribute(name = "primaryOccurrenceRef")
    @XmlIDREF
    @XmlSchemaType(name = "IDREF")
    protected Object primaryOccurrenceRef;
    // Each token resolves to an object with a matching XML ID; on output, every entry must be such
    // an object so its ID can be written.
    @XmlAttribute(name = "rootRefs")
    @XmlIDREF
    @XmlSchemaType(name = "IDREFS")
    protected List<Object> rootRefs;
    @XmlAttribute(name = "viewControlRef")
    @XmlIDREF
    @XmlSchemaType(name = "IDREF")
    protected Object viewControlRef;
    @XmlAttribute(name = "displayControlRef")
    @XmlIDREF
    @XmlSchemaType(name = "IDREF")
    protected Object displayControlRef;
    // alternativeOfRef and sectionRef are plain strings and are never resolved, unlike the
    // @XmlIDREF fields above.
    @XmlAttribute(name = "alternativeOfRef")
    protected String alternativeOfRef;
    @XmlAttribute(name = "definition")
    protected ProductViewDefinitionType definition;
    @XmlAttribute(name = "usage")
    protected ProductViewUsageType usage;
    @XmlAttribute(name = "sectionRef")
    protected String sectionRef;
    // Named _default because default is a Java keyword; the XML attribute name stays "default".
    @XmlAttribute(name = "default")
    protected Boolean _default;
    // Only ACTIVE exists, so this is either null (absent) or ACTIVE.
    @XmlAttribute(name = "state")
    protected ProductViewStateEnum state;

    /**
     * Gets the value of the occurrenceOrConfiguredOccurrenceGroupOrTransform property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the occurrenceOrConfiguredOccurrenceGroupOrTransform property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getOccurrenceOrConfiguredOccurrenceGroupOrTransform().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link OccurrenceType }
     * {@link ConfiguredOccurrenceGroupType }
     * {@link TransformType }
     * {@link SymbolicOccurrenceType }
     * 
     * 
     */
    public List<Object> getOccurrenceOrConfiguredOccurrenceGroupOrTransform() {
        // Creates the list on first access so callers never get null; entries must be one of the
        // four mapped classes.
        if (occurrenceOrConfiguredOccurrenceGroupOrTransform == null) {
            occurrenceOrConfiguredOccurrenceGroupOrTransform = new ArrayList<Object>();
        }
        return this.occurrenceOrConfiguredOccurrenceGroupOrTransform;
    }

    /**
     * Gets the value of the primaryOccurrenceRef property.
     * 
     * @return
     *     possible object is
     *     {@link Object }
     *     
     */
    public Object getPrimaryOccurrenceRef() {
        return primaryOccurrenceRef;
    }

    /**
     * Sets the value of the primaryOccurrenceRef property.
     * 
     * @param value
     *     allowed object is
     *     {@link Object }
     *     
     */
    public void setPrimaryOccurrenceRef(Object value) {
        this.primaryOccurrenceRef = value;
    }

    /**
     * Gets the value of the rootRefs property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the rootRefs property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getRootRefs().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Object }
     * 
     * 
     */
    public List<Object> getRootRefs() {
        if (rootRefs == null) {
            rootRefs = new ArrayList<Object>();
        }
        return this.rootRefs;
    }

    /**
     * Gets the value of the viewControlRef property.
     * 
     * @return
     *     possible object is
     *     {@link Object }
     *     
     */
    public Object getViewControlRef() {
        return viewControlRef;
    }

    /**
     * Sets the value of the viewControlRef property.
     * 
     * @param value
     *     allowed object is
     *     {@link Object }
     *     
     */
    public void setViewControlRef(Object value) {
        this.viewControlRef = value;
    }

    /**
     * Gets the value of the displayControlRef property.
     * 
     * @return
     *     possible object is
     *     {@link Object }
     *     
     */
    public Object getDisplayControlRef() {
        return displayControlRef;
    }

    /**
     * Sets the value of the displayControlRef property.
     * 
     * @param value
     *     allowed object is
     *     {@link Object }
     *     
     */
    public void setDisplayControlRef(Object value) {
        this.displayControlRef = value;
    }

    /**
     * Gets the value of the alternativeOfRef property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAlternativeOfRef() {
        return alternativeOfRef;
    }

    /**
     * Sets the value of the alternativeOfRef property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAlternativeOfRef(String value) {
        this.alternativeOfRef = value;
    }

    /**
     * Gets the value of the definition property.
     * 
     * @return
     *     possible object is
     *     {@link ProductViewDefinitionType }
     *     
     */
    public ProductViewDefinitionType getDefinition() {
        return definition;
    }

    /**
     * Sets the value of the definition property.
     * 
     * @param value
     *     allowed object is
     *     {@link ProductViewDefinitionType }
     *     
     */
    public void setDefinition(ProductViewDefinitionType value) {
        this.definition = value;
    }

    /**
     * Gets the value of the usage property.
     * 
     * @return
     *     possible object is
     *     {@link ProductViewUsageType }
     *     
     */
    public ProductViewUsageType getUsage() {
        return usage;
    }

    /**
     * Sets the value of the usage property.
     * 
     * @param value
     *     allowed object is
     *     {@link ProductViewUsageType }
     *     
     */
    public void setUsage(ProductViewUsageType value) {
        this.usage = value;
    }

    /**
     * Gets the value of the sectionRef property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSectionRef() {
        return sectionRef;
    }

    /**
     * Sets the value of the sectionRef property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSectionRef(String value) {
        this.sectionRef = value;
    }

    /**
     * Gets the value of the default property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public boolean isDefault() {
        // A missing attribute reads as false, but the field stays null, so it is written only
        // after setDefault is called.
        if (_default == null) {
            return false;
        } else {
            return _default;
        }
    }

    /**
     * Sets the value of the default property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setDefault(Boolean value) {
        this._default = value;
    }

    /**
     * Gets the value of the state property.
     * 
     * @return
     *     possible object is
     *     {@link ProductViewStateEnum }
     *     
     */
    public ProductViewStateEnum getState() {
        return state;
    }

    /**
     * Sets the value of the state property.
     * 
     * @param value
     *     allowed object is
     *     {@link ProductViewStateEnum }
     *     
     */
    public void setState(ProductViewStateEnum value) {
        this.state = value;
    }

}
