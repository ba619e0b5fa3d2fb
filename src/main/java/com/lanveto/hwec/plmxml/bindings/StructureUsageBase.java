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
 * <p>Java class for StructureUsageBase complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>{@code
 * <complexType name="StructureUsageBase">
 *   <complexContent>
 *     <extension base="{}ManagedBase">
 *       <sequence>
 *         <element ref="{}Transform" minOccurs="0"/>
 *         <element ref="{}Representation" maxOccurs="unbounded" minOccurs="0"/>
 *         <element ref="{}VariantCondition" minOccurs="0"/>
 *         <element ref="{}Reference" maxOccurs="unbounded" minOccurs="0"/>
 *         <element ref="{}PropertyGroup" minOccurs="0"/>
 *         <element ref="{}EntityPropertyGroup" maxOccurs="unbounded" minOccurs="0"/>
 *       </sequence>
 *       <attribute name="instancedRef" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       <attribute name="transformRef" type="{http://www.w3.org/2001/XMLSchema}IDREF" />
 *       <attribute name="materialRef" type="{http://www.w3.org/2001/XMLSchema}IDREF" />
 *       <attribute name="partRef" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       <attribute name="representationRefs" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       <attribute name="propertyRefs" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       <attribute name="designRequired" type="{http://www.w3.org/2001/XMLSchema}boolean" />
 *     </extension>
 *   </complexContent>
 * </complexType>
 * }</pre>
 *
 * <!-- Fields -->
 * <p><b>Field Details</b>
 * <table>
 * <caption>Overview</caption>
 * <thead style="text-align:left;">
 * <tr>
 * <th style="width: 140px;">Field Name</th>
 * <th>Role</th>
 * <th>Description</th>
 * </tr>
 * </thead>
 * <tbody>
 * <tr style="vertical-align: top;">
 * <td><b><code>transform</code></b></td>
 * <td>Optional</td>
 * <td><div>optional transformation applied to the      current XML context,       but not to its child elements (as are applied to the <code>Matrix</code>      elements that are children of an <code>Instance</code> element).</div>
 * </td>
 * </tr>
 * <tr style="vertical-align: top;">
 * <td><b><code>representation</code></b></td>
 * <td>Optional</td>
 * <td><div>An optional geometry representation for the current node. This is useful to represent the exact geometry of individual parts, or to represent simplified geometry for an assembly or subassembly, for example.</div>
 * </td>
 * </tr>
 * <tr style="vertical-align: top;">
 * <td><b><code>variantCondition</code></b></td>
 * <td>Optional</td>
 * <td>None.</td>
 * </tr>
 * <tr style="vertical-align: top;">
 * <td><b><code>reference</code></b></td>
 * <td>Optional</td>
 * <td>The <code>Reference</code> element is an optional list of multi-level references to workspace entities. A multi-level reference has two parts: 1. a workspace URI and 2. an entity identifier (<code>id</code> attribute value of some element).</td>
 * </tr>
 * <tr style="vertical-align: top;">
 * <td><b><code>propertyGroup</code></b></td>
 * <td>Optional</td>
 * <td><div>an optional set of property values associated with this <code>PartUsageBase</code> object in the current part configuration.</div>
 * </td>
 * </tr>
 * <tr style="vertical-align: top;">
 * <td><b><code>entityPropertyGroup</code></b></td>
 * <td>Optional</td>
 * <td><div>an optional set of property values associated with the <code>Instance</code>      objects in the <code>Structure</code> being instanced in this      <code>Occurrence</code> object in the current part configuration.</div>
 * </td>
 * </tr>
 * <tr style="vertical-align: top;">
 * <td><b><code>instancedRef</code></b></td>
 * <td>Optional</td>
 * <td><div>Required when an <code>Occurrence</code> element instances a <code>Structure</code>. Identifies the <code>Structure</code> that this Instance occurrence uses.</div>
 * </td>
 * </tr>
 * <tr style="vertical-align: top;">
 * <td><b><code>transformRef</code></b></td>
 * <td>Optional</td>
 * <td><div>Deprecated.</div>
 * </td>
 * </tr>
 * <tr style="vertical-align: top;">
 * <td><b><code>materialRef</code></b></td>
 * <td>Optional</td>
 * <td>An optional <code>id</code> reference to an <code>Material</code> element. This attribute specifies the material to be applied to all representation geometry associated with the current part usage in the current context.</td>
 * </tr>
 * <tr style="vertical-align: top;">
 * <td><b><code>partRef</code></b></td>
 * <td>Optional</td>
 * <td><div>A URI to a <code>PartBase</code> object in the same or an external file. This reference provides the PLM identity of the associated part, and is required only for usages to synchronize between a CAD model and the PLM hierarchy.</div>
 * </td>
 * </tr>
 * <tr style="vertical-align: top;">
 * <td><b><code>representationRefs</code></b></td>
 * <td>Optional</td>
 * <td>Alternative attribute to a <code>Representation</code> child element. Each item in the list is a URI to an <code>AttachmentBase</code> object constituent of the <code>PartBase</code> object referred to by this part usage.</td>
 * </tr>
 * <tr style="vertical-align: top;">
 * <td><b><code>propertyRefs</code></b></td>
 * <td>Optional</td>
 * <td>Alternative attribute to a <code>PropertyGroup</code> child element. This attribute specifies a list of <code>PropertySet</code>s to compose an anonymous <code>PropertyGroup</code>. Each item in the list is a URI to a <code>PropertySet</code> object.</td>
 * </tr>
 * <tr style="vertical-align: top;">
 * <td><b><code>designRequired</code></b></td>
 * <td>Optional</td>
 * <td>If part is for Design, then the top level assembly should be set to true. For the other parts and the assemblies for design, this is set to false. If PlmxmlTool is producing the solved structure from a fully populated structure, this will then indicate whether the given part is required in order to solve for design intent.</td>
 * </tr>
 * </tbody>
 * </table>
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "StructureUsageBase", propOrder = {
        "transform",
        "representation",
        "variantCondition",
        "reference",
        "propertyGroup",
        "entityPropertyGroup"
})
@XmlSeeAlso({
        // Lists the concrete subclasses so that a JAXB context built from this abstract type also
        // knows them. Without an entry here, an element of that subtype could not be unmarshalled
        // into a StructureUsageBase field. The class is abstract, so only these subtypes are ever
        // instantiated.
        OccurrenceType.class,
        InstanceBase.class
})
public abstract class StructureUsageBase
    extends ManagedBase
{

    // With FIELD access, JAXB reads and writes these fields directly and bypasses the getters
    // below. Lazy list creation and any added getter logic therefore do not run during
    // unmarshalling. Child elements are written in the propOrder sequence, which mirrors the
    // schema sequence. Renaming a field also requires renaming it in propOrder.
    @XmlElement(name = "Transform")
    protected TransformType transform;
    // Stays null until getRepresentation is first called or unmarshalling meets a Representation
    // element, so callers should always go through the getter.
    @XmlElement(name = "Representation")
    protected List<RepresentationType> representation;
    @XmlElement(name = "VariantCondition")
    protected VariantConditionType variantCondition;
    @XmlElement(name = "Reference")
    protected List<GDEReferenceType> reference;
    @XmlElement(name = "PropertyGroup")
    protected PropertyGroupType propertyGroup;
    @XmlElement(name = "EntityPropertyGroup")
    protected List<EntityPropertyGroupType> entityPropertyGroup;
    // A plain string, not an IDREF. The text is kept as written and never resolved to an object,
    // so it can point into another file.
    @XmlAttribute(name = "instancedRef")
    protected String instancedRef;
    // IDREF binding. After unmarshalling, this holds the object whose @XmlID matches the attribute
    // text in the same document, not the text itself. On marshalling, that object's ID is written
    // back. The declared type is Object, so any ID-bearing binding can be stored and no type check
    // is made.
    @XmlAttribute(name = "transformRef")
    @XmlIDREF
    @XmlSchemaType(name = "IDREF")
    protected Object transformRef;
    // Same IDREF behaviour as transformRef: it holds the referenced object and is resolved only
    // within the document being unmarshalled.
    @XmlAttribute(name = "materialRef")
    @XmlIDREF
    @XmlSchemaType(name = "IDREF")
    protected Object materialRef;
    @XmlAttribute(name = "partRef")
    protected String partRef;
    // A List bound to an attribute is written as one whitespace-separated value. For example,
    // representationRefs="#a #b" unmarshals to ["#a", "#b"]. An item containing a space would
    // therefore come back as two items on the next read.
    @XmlAttribute(name = "representationRefs")
    protected List<String> representationRefs;
    // Same whitespace-separated list mapping as representationRefs.
    @XmlAttribute(name = "propertyRefs")
    protected List<String> propertyRefs;
    // Boxed so that an absent attribute stays null and is omitted on output, which keeps it
    // distinct from an explicit false.
    @XmlAttribute(name = "designRequired")
    protected Boolean designRequired;

    /**
     * getTransform method.
     *
     * @return transform
     */
    public TransformType getTransform() {
        return transform;
    }

    /**
     * setter method for transform.
     *
     * @param value transformType
     */
    public void setTransform(TransformType value) {
        this.transform = value;
    }

    /**
     * Gets the value of the representation property.
     *
     * <p>This accessor method returns a reference to the live list,not a snapshot. Therefore any modification you make to the returned list will be present inside the JAXB object.This is why there is not a
     * {@code set} method for the representation property.</p>
     *
     * <p>For example, to add a new item, do as follows:</p>
     * <pre>
     *    objct.getRepresentation().add(newItem);
     * </pre>
     *
     *
     * <p>Objects of the following type are allowed in the list: {@link RepresentationType}</p>
     *
     * @return the representation property value
     */
    public List<RepresentationType> getRepresentation() {
        // Creates the list on first access so callers can add to it directly. From then on the
        // same instance is always returned, so a reference held by a caller stays live.
        if(representation == null) {
            representation = new ArrayList<>();
        }
        return this.representation;
    }

    /**
     * getVariantCondition method.
     *
     * @return VariantCondition
     */
    public VariantConditionType getVariantCondition() {
        return variantCondition;
    }

    /**
     * setter method for variantCondition.
     *
     * @param value variantCondition
     */
    public void setVariantCondition(VariantConditionType value) {
        this.variantCondition = value;
    }

    /**
     * Gets the value of the reference property.
     *
     * <p>This accessor method returns a reference to the live list,not a snapshot. Therefore any modification you make to the returned list will be present inside the JAXB object.This is why there is not a
     * {@code set} method for the reference property.</p>
     *
     * <p>For example, to add a new item, do as follows:</p>
     * <pre>
     *    object.getReference().add(newItem);
     * </pre>
     *
     *
     * <p>Objects of the following type are allowed in the list: {@link GDEReferenceType}</p>
     *
     * @return the reference property value
     */
    public List<GDEReferenceType> getReference() {
        // Same lazy creation as getRepresentation. An instance whose getter was never called keeps
        // the field null.
        if(reference == null) {
            reference = new ArrayList<>();
        }
        return this.reference;
    }

    /**
     * getPropertyGroup method.
     *
     * @return propertyGroup
     */
    public PropertyGroupType getPropertyGroup() {
        return propertyGroup;
    }

    /**
     * setter method for propertyGroup.
     *
     * @param value propertyGroupType
     */
    public void setPropertyGroup(PropertyGroupType value) {
        this.propertyGroup = value;
    }

    /**
     * Gets the value of the entityPropertyGroup property.
     *
     * <p>This accessor method returns a reference to the live list,not a snapshot. Therefore any modification you make to the returned list will be present inside the JAXB object.This is why there is not a
     * {@code set} method for the entityPropertyGroup property.</p>
     *
     * <p>For example, to add a new item, do as follows:</p>
     * <pre>
     *    object.getEntityPropertyGroup().add(newItem);
     * </pre>
     *
     *
     * <p>Objects of the following type are allowed in the list: {@link EntityPropertyGroupType}</p>
     *
     * @return the entityPropertyGroup property
     */
    public List<EntityPropertyGroupType> getEntityPropertyGroup() {
        if(entityPropertyGroup == null) {
            entityPropertyGroup = new ArrayList<>();
        }
        return this.entityPropertyGroup;
    }

    /**
     * getInstancedRef method.
     *
     * @return instancedRef
     */
    public String getInstancedRef() {
        return instancedRef;
    }

    /**
     * setter method for instancedRef.
     *
     * @param value string
     */
    public void setInstancedRef(String value) {
        this.instancedRef = value;
    }

    /**
     * getTransformRef method.
     *
     * @return transformRef
     */
    public Object getTransformRef() {
        return transformRef;
    }

    /**
     * setter method for transformRef.
     *
     * @param value Object
     */
    public void setTransformRef(Object value) {
        // The stored object is what gets marshalled as a reference, so it should be an instance
        // carrying an @XmlID value in the same document.
        this.transformRef = value;
    }

    /**
     * getMaterialRef method.
     *
     * @return materialRef
     */
    public Object getMaterialRef() {
        return materialRef;
    }

    /**
     * setter method for materialRef.
     *
     * @param value Obj
     */
    public void setMaterialRef(Object value) {
        this.materialRef = value;
    }

    /**
     * getPartRef method.
     *
     * @return partRef
     */
    public String getPartRef() {
        return partRef;
    }

    /**
     * setter method for partRef.
     *
     * @param value string
     */
    public void setPartRef(String value) {
        this.partRef = value;
    }

    /**
     * Gets the value of the representationRefs property.
     *
     * <p>This accessor method returns a reference to the live list,not a snapshot. Therefore any modification you make to the returned list will be present inside the JAXB object.This is why there is not a
     * {@code set} method for the representationRefs property.</p>
     *
     * <p>For example, to add a new item, do as follows:</p>
     * <pre>
     *    object.getRepresentationRefs().add(newItem);
     * </pre>
     *
     *
     * <p>Objects of the following type are allowed in the list: {@link String}</p>
     *
     * @return the representationRefs property
     */
    public List<String> getRepresentationRefs() {
        if(representationRefs == null) {
            representationRefs = new ArrayList<>();
        }
        return this.representationRefs;
    }

    /**
     * Gets the value of the propertyRefs property.
     *
     * <p>This accessor method returns a reference to the live list,not a snapshot. Therefore any modification you make to the returned list will be present inside the JAXB object.This is why there is not a
     * {@code set} method for the propertyRefs property.</p>
     *
     * <p>For example, to add a new item, do as follows:</p>
     * <pre>
     *    object.getPropertyRefs().add(newItem);
     * </pre>
     *
     *
     * <p>Objects of the following type are allowed in the list: {@link String}</p>
     *
     * @return the propertyRefs property
     */
    public List<String> getPropertyRefs() {
        if(propertyRefs == null) {
            propertyRefs = new ArrayList<>();
        }
        return this.propertyRefs;
    }

    /**
     * getter method for designRequired.
     *
     * @return designRequired
     */
    public Boolean isDesignRequired() {
        // Returns null when the attribute was absent. Unboxing the result into a boolean without a
        // null check throws NullPointerException.
        return designRequired;
    }

    /**
     * setter method for designRequired.
     *
     * @param value boolean
     */
    public void setDesignRequired(Boolean value) {
        this.designRequired = value;
    }

}
