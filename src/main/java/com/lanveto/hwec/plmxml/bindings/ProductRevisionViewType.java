package com.lanveto.hwec.plmxml.bindings;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlIDREF;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * Field access: JAXB uses the fields, so the MILLIMETRES default from getPreferredUnits() and
 * lists created by the getters only affect Java callers. propOrder names only Representation
 * because everything else is an attribute.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ProductRevisionViewType", propOrder = {
    "representation"
})
public class ProductRevisionViewType
    extends StructureRevisionViewBase
{

    @XmlElement(name = "Representation")
    protected List<RepresentationType> representation;
    // @XmlIDREF with IDREFS: each space-separated token is resolved on unmarshal to the object
    // whose @XmlID matches. When marshalling, each entry must be such an object so that its ID can
    // be written.
    @XmlAttribute(name = "representationRefs")
    @XmlIDREF
    @XmlSchemaType(name = "IDREFS")
    protected List<Object> representationRefs;
    // Single IDREF: it holds the referenced object, not its ID text, and is null when the
    // attribute is absent.
    @XmlAttribute(name = "materialRef")
    @XmlIDREF
    @XmlSchemaType(name = "IDREF")
    protected Object materialRef;
    // When absent, getPreferredUnits() reports MILLIMETRES while the field stays null; only an
    // explicit setPreferredUnits call makes the attribute appear in output.
    @XmlAttribute(name = "preferredUnits")
    protected PreferredPartUnitsType preferredUnits;
    // Unlike representationRefs and partRefs, these are plain strings and are kept as raw tokens
    // without resolution.
    @XmlAttribute(name = "geometryRefs")
    protected List<String> geometryRefs;
    @XmlAttribute(name = "type")
    protected PartTypesType type;
    // Plain string tokens, with no ID resolution, like geometryRefs.
    @XmlAttribute(name = "annotation3DGroupRefs")
    protected List<String> annotation3DGroupRefs;
    // Resolved like representationRefs; on output each entry must be an object that carries an XML
    // ID.
    @XmlAttribute(name = "partRefs")
    @XmlIDREF
    @XmlSchemaType(name = "IDREFS")
    protected List<Object> partRefs;
    // Returned as is by isDesignRequired(), so callers must handle null when the attribute is
    // absent.
    @XmlAttribute(name = "designRequired")
    protected Boolean designRequired;

    /**
     * Gets the value of the representation property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the representation property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getRepresentation().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link RepresentationType }
     * 
     * 
     */
    public List<RepresentationType> getRepresentation() {
        // Creating the list here means callers never see null; on a fresh object, even a read
        // leaves an empty list in the field.
        if (representation == null) {
            representation = new ArrayList<RepresentationType>();
        }
        return this.representation;
    }

    /**
     * Gets the value of the representationRefs property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the representationRefs property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getRepresentationRefs().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Object }
     * 
     * 
     */
    public List<Object> getRepresentationRefs() {
        if (representationRefs == null) {
            representationRefs = new ArrayList<Object>();
        }
        return this.representationRefs;
    }

    /**
     * Gets the value of the materialRef property.
     * 
     * @return
     *     possible object is
     *     {@link Object }
     *     
     */
    public Object getMaterialRef() {
        return materialRef;
    }

    /**
     * Sets the value of the materialRef property.
     * 
     * @param value
     *     allowed object is
     *     {@link Object }
     *     
     */
    public void setMaterialRef(Object value) {
        this.materialRef = value;
    }

    /**
     * Gets the value of the preferredUnits property.
     * 
     * @return
     *     possible object is
     *     {@link PreferredPartUnitsType }
     *     
     */
    public PreferredPartUnitsType getPreferredUnits() {
        // The default applies on read only; it is not stored, so a round trip leaves the attribute
        // absent.
        if (preferredUnits == null) {
            return PreferredPartUnitsType.MILLIMETRES;
        } else {
            return preferredUnits;
        }
    }

    /**
     * Sets the value of the preferredUnits property.
     * 
     * @param value
     *     allowed object is
     *     {@link PreferredPartUnitsType }
     *     
     */
    public void setPreferredUnits(PreferredPartUnitsType value) {
        this.preferredUnits = value;
    }

    /**
     * Gets the value of the geometryRefs property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the geometryRefs property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getGeometryRefs().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link String }
     * 
     * 
     */
    public List<String> getGeometryRefs() {
        if (geometryRefs == null) {
            geometryRefs = new ArrayList<String>();
        }
        return this.geometryRefs;
    }

    /**
     * Gets the value of the type property.
     * 
     * @return
     *     possible object is
     *     {@link PartTypesType }
     *     
     */
    public PartTypesType getType() {
        return type;
    }

    /**
     * Sets the value of the type property.
     * 
     * @param value
     *     allowed object is
     *     {@link PartTypesType }
     *     
     */
    public void setType(PartTypesType value) {
        this.type = value;
    }

    /**
     * Gets the value of the annotation3DGroupRefs property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the annotation3DGroupRefs property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getAnnotation3DGroupRefs().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link String }
     * 
     * 
     */
    public List<String> getAnnotation3DGroupRefs() {
        if (annotation3DGroupRefs == null) {
            annotation3DGroupRefs = new ArrayList<String>();
        }
        return this.annotation3DGroupRefs;
    }

    /**
     * Gets the value of the partRefs property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the partRefs property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getPartRefs().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Object }
     * 
     * 
     */
    public List<Object> getPartRefs() {
        if (partRefs == null) {
            partRefs = new ArrayList<Object>();
        }
        return this.partRefs;
    }

    /**
     * Gets the value of the designRequired property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isDesignRequired() {
        return designRequired;
    }

    /**
     * Sets the value of the designRequired property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setDesignRequired(Boolean value) {
        this.designRequired = value;
    }

}
