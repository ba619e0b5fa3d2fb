package com.lanveto.hwec.plmxml.bindings;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ManagedBase")
@XmlSeeAlso({
    ConfigurationContextType.class,
    ProjectType.class,
    StructureViewType.class,
    ConfiguredOccurrenceGroupType.class,
    CollaborationContextType.class,
    IdentifierType.class,
    IdContextType.class,
    GDEBase.class,
    GDEInstanceGroupType.class,
    FormType.class,
    DataSetType.class,
    OccurrenceGroupType.class,
    ExternalFileType.class,
    FolderType.class,
    StructureContextType.class,
    ProductFamilyType.class,
    StructureRevisionViewBase.class,
    ConfigRuleBase.class,
    StructureRevisionBase.class,
    StructureBase.class,
    InstancePathType.class,
    StructureUsageBase.class,
    GeneralRelationType.class
})
public abstract class ManagedBase
    extends PropertiesBase
{

    // A List-valued attribute is written as one attribute of space-separated tokens. An entry that
    // contains a space comes back as several entries, for example ["a b"] reads back as ["a",
    // "b"].
    @XmlAttribute(name = "accessRefs")
    protected List<String> accessRefs;
    // statusRef holds a single reference, unlike the list-valued reference attributes around it.
    @XmlAttribute(name = "statusRef")
    protected String statusRef;
    @XmlAttribute(name = "checkoutRefs")
    protected List<String> checkoutRefs;
    @XmlAttribute(name = "subType")
    protected String subType;
    @XmlAttribute(name = "effectivityRefs")
    protected List<String> effectivityRefs;
    @XmlAttribute(name = "releaseStatusRefs")
    protected List<String> releaseStatusRefs;

    /**
     * Gets the value of the accessRefs property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the accessRefs property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getAccessRefs().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link String }
     * 
     * 
     */
    public List<String> getAccessRefs() {
        // The list is created lazily, so this getter never returns null. Modify the returned live
        // list in place, since there is no setter.
        if (accessRefs == null) {
            accessRefs = new ArrayList<String>();
        }
        return this.accessRefs;
    }

    /**
     * Gets the value of the statusRef property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getStatusRef() {
        return statusRef;
    }

    /**
     * Sets the value of the statusRef property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setStatusRef(String value) {
        this.statusRef = value;
    }

    /**
     * Gets the value of the checkoutRefs property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the checkoutRefs property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getCheckoutRefs().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link String }
     * 
     * 
     */
    public List<String> getCheckoutRefs() {
        // checkoutRefs follows the same lazy-list rule. Entries must not contain whitespace,
        // because it separates tokens in the attribute.
        if (checkoutRefs == null) {
            checkoutRefs = new ArrayList<String>();
        }
        return this.checkoutRefs;
    }

    /**
     * Gets the value of the subType property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSubType() {
        return subType;
    }

    /**
     * Sets the value of the subType property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSubType(String value) {
        this.subType = value;
    }

    /**
     * Gets the value of the effectivityRefs property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the effectivityRefs property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getEffectivityRefs().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link String }
     * 
     * 
     */
    public List<String> getEffectivityRefs() {
        // effectivityRefs follows the same lazy, live-list rule as accessRefs.
        if (effectivityRefs == null) {
            effectivityRefs = new ArrayList<String>();
        }
        return this.effectivityRefs;
    }

    /**
     * Gets the value of the releaseStatusRefs property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the releaseStatusRefs property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getReleaseStatusRefs().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link String }
     * 
     * 
     */
    public List<String> getReleaseStatusRefs() {
        // releaseStatusRefs follows the same lazy, live-list rule as accessRefs.
        if (releaseStatusRefs == null) {
            releaseStatusRefs = new ArrayList<String>();
        }
        return this.releaseStatusRefs;
    }

}
