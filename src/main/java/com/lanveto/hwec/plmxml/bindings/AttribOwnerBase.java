package com.lanveto.hwec.plmxml.bindings;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlIDREF;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for AttribOwnerBase complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="AttribOwnerBase">
 *   &lt;complexContent>
 *     &lt;extension base="{http://www.plmxml.org/Schemas/PLMXMLSchema}DescriptionBase">
 *       &lt;sequence minOccurs="0">
 *         &lt;element ref="{http://www.plmxml.org/Schemas/PLMXMLSchema}Attribute" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *       &lt;attribute name="attributeRefs" type="{http://www.w3.org/2001/XMLSchema}IDREFS" />
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AttribOwnerBase", propOrder = {
    "attribute"
})
@XmlSeeAlso({
    // Registers every listed subclass with a context built from this base, so their content can be
    // bound when only the base is known. A subclass left off this list is bound only if it is
    // reachable some other way.
    PropertyGroupType.class,
    CheckoutStatusBase.class,
    InstancePathRootType.class,
    VariantRuleCheckType.class,
    ConfigurationRuleType.class,
    TextureType.class,
    EntityPropertyGroupType.class,
    WorkflowSignoffProfileType.class,
    SectionType.class,
    StatusBase.class,
    WorkflowHandlerType.class,
    ConfigurationViewType.class,
    AbsoluteOccurrenceType.class,
    RoleType.class,
    WorkflowActionType.class,
    LightSourceBase.class,
    TextureDataType.class,
    EntityMaterialType.class,
    MaterialType.class,
    ViewType.class,
    ValueWithUnitType.class,
    VaultType.class,
    AddressType.class,
    WorkflowBusinessRuleType.class,
    EntityTextureType.class,
    ReleaseStatusType.class,
    AccessControlBase.class,
    WorkflowProcessType.class,
    ChangeRecordGroupType.class,
    AssociatedAttachmentType.class,
    WorkflowTemplateType.class,
    RangeWithUnitType.class,
    EffectivityType.class,
    ZoneBase.class,
    InternalRepBase.class,
    InstanceThreadType.class,
    ResourcePoolType.class,
    UnitType.class,
    OccurrenceFilterBase.class,
    VariantConditionType.class,
    RepresentationEntityType.class,
    OptionType.class,
    OwnerBase.class,
    VariantDefaultBase.class,
    DisciplineType.class,
    WorkflowProfileRelationType.class,
    ChangeType.class,
    PropertiesBase.class,
    StructureDefBase.class,
    PropertyBase.class,
    ChangeRecordType.class,
    TaskType.class,
    DisplayControlType.class,
    DocumentBase.class,
    GDEReferenceType.class,
    EntityBase.class
})
public abstract class AttribOwnerBase
    extends DescriptionBase
{

    // Entries are held as JAXBElement so each child keeps its element name. Any type in the
    // Attribute substitution group can then round-trip, because the value type alone would not say
    // which element to write.
    @XmlElementRef(name = "Attribute", namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", type = JAXBElement.class)
    protected List<JAXBElement<? extends AttributeBase>> attribute;
    // Uses IDREFS. On unmarshal, each whitespace-separated id is resolved to the object carrying
    // the matching ID. On marshal, each referenced object is written back as its id, so referenced
    // objects need an id.
    @XmlAttribute(name = "attributeRefs")
    @XmlIDREF
    @XmlSchemaType(name = "IDREFS")
    protected List<Object> attributeRefs;

    /**
     * Gets the value of the attribute property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the attribute property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getAttribute().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link JAXBElement }{@code <}{@link AttributeBase }{@code >}
     * {@link JAXBElement }{@code <}{@link UserDataType }{@code >}
     * {@link JAXBElement }{@code <}{@link EntityUserDataType }{@code >}
     * {@link JAXBElement }{@code <}{@link AssociatedFolderType }{@code >}
     * {@link JAXBElement }{@code <}{@link UserListDataType }{@code >}
     * {@link JAXBElement }{@code <}{@link AssociatedFormType }{@code >}
     * {@link JAXBElement }{@code <}{@link MarkupType }{@code >}
     * {@link JAXBElement }{@code <}{@link AssociatedDataSetType }{@code >}
     * {@link JAXBElement }{@code <}{@link ValidationResultsType }{@code >}
     * {@link JAXBElement }{@code <}{@link MassPropertiesType }{@code >}
     * 
     * 
     */
    public List<JAXBElement<? extends AttributeBase>> getAttribute() {
        // Lazy, like the other list getters. The list is live, and its order is the order the
        // children are written in.
        if (attribute == null) {
            attribute = new ArrayList<JAXBElement<? extends AttributeBase>>();
        }
        return this.attribute;
    }

    /**
     * Gets the value of the attributeRefs property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the attributeRefs property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getAttributeRefs().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Object }
     * 
     * 
     */
    public List<Object> getAttributeRefs() {
        // Entries are the referenced objects themselves, not id strings, which is why the element
        // type is Object.
        if (attributeRefs == null) {
            attributeRefs = new ArrayList<Object>();
        }
        return this.attributeRefs;
    }

}
