package com.lanveto.hwec.plmxml.bindings;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * propOrder writes PreferredRepresentations before SearchPaths. Changing the order changes the
 * element sequence in the output.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "LoadOptionsType", propOrder = {
    "preferredRepresentations",
    "searchPaths"
})
public class LoadOptionsType {

    // Both child elements are optional, and their getters return null when they are absent.
    @XmlElement(name = "PreferredRepresentations")
    protected LoadOptionPreferredRepresentationsType preferredRepresentations;
    @XmlElement(name = "SearchPaths")
    protected LoadOptionSearchPathsType searchPaths;
    @XmlAttribute(name = "mode")
    protected LoadOptionModeType mode;
    @XmlAttribute(name = "errorAction")
    protected LoadOptionErrorActionType errorAction;
    @XmlAttribute(name = "componentSet")
    protected LoadOptionComponentSetType componentSet;
    @XmlAttribute(name = "revision")
    protected LoadOptionRevisionType revision;
    @XmlAttribute(name = "componentSubstitution")
    protected Boolean componentSubstitution;
    @XmlAttribute(name = "linkedComponents")
    protected LoadOptionLinkedComponentsType linkedComponents;
    @XmlAttribute(name = "variant")
    protected String variant;
    @XmlAttribute(name = "partFamilyComponents")
    protected LoadOptionPartFamilyComponentsType partFamilyComponents;

    /**
     * Gets the value of the preferredRepresentations property.
     * 
     * @return
     *     possible object is
     *     {@link LoadOptionPreferredRepresentationsType }
     *     
     */
    public LoadOptionPreferredRepresentationsType getPreferredRepresentations() {
        return preferredRepresentations;
    }

    /**
     * Sets the value of the preferredRepresentations property.
     * 
     * @param value
     *     allowed object is
     *     {@link LoadOptionPreferredRepresentationsType }
     *     
     */
    public void setPreferredRepresentations(LoadOptionPreferredRepresentationsType value) {
        this.preferredRepresentations = value;
    }

    /**
     * Gets the value of the searchPaths property.
     * 
     * @return
     *     possible object is
     *     {@link LoadOptionSearchPathsType }
     *     
     */
    public LoadOptionSearchPathsType getSearchPaths() {
        return searchPaths;
    }

    /**
     * Sets the value of the searchPaths property.
     * 
     * @param value
     *     allowed object is
     *     {@link LoadOptionSearchPathsType }
     *     
     */
    public void setSearchPaths(LoadOptionSearchPathsType value) {
        this.searchPaths = value;
    }

    /**
     * Gets the value of the mode property.
     * 
     * @return
     *     possible object is
     *     {@link LoadOptionModeType }
     *     
     */
    public LoadOptionModeType getMode() {
        // An absent mode reads as FULL. Calling setMode(null) brings back that default and drops
        // the attribute from the output. Setting FULL explicitly writes mode="full" even though
        // the value read back is the same.
        if (mode == null) {
            return LoadOptionModeType.FULL;
        } else {
            return mode;
        }
    }

    /**
     * Sets the value of the mode property.
     * 
     * @param value
     *     allowed object is
     *     {@link LoadOptionModeType }
     *     
     */
    public void setMode(LoadOptionModeType value) {
        this.mode = value;
    }

    /**
     * Gets the value of the errorAction property.
     * 
     * @return
     *     possible object is
     *     {@link LoadOptionErrorActionType }
     *     
     */
    public LoadOptionErrorActionType getErrorAction() {
        // An absent errorAction reads as CONTINUE. The field stays null, so the attribute is
        // written only after an explicit set.
        if (errorAction == null) {
            return LoadOptionErrorActionType.CONTINUE;
        } else {
            return errorAction;
        }
    }

    /**
     * Sets the value of the errorAction property.
     * 
     * @param value
     *     allowed object is
     *     {@link LoadOptionErrorActionType }
     *     
     */
    public void setErrorAction(LoadOptionErrorActionType value) {
        this.errorAction = value;
    }

    /**
     * Gets the value of the componentSet property.
     * 
     * @return
     *     possible object is
     *     {@link LoadOptionComponentSetType }
     *     
     */
    public LoadOptionComponentSetType getComponentSet() {
        // An absent componentSet reads as ALL. Setting null restores that default.
        if (componentSet == null) {
            return LoadOptionComponentSetType.ALL;
        } else {
            return componentSet;
        }
    }

    /**
     * Sets the value of the componentSet property.
     * 
     * @param value
     *     allowed object is
     *     {@link LoadOptionComponentSetType }
     *     
     */
    public void setComponentSet(LoadOptionComponentSetType value) {
        this.componentSet = value;
    }

    /**
     * Gets the value of the revision property.
     * 
     * @return
     *     possible object is
     *     {@link LoadOptionRevisionType }
     *     
     */
    public LoadOptionRevisionType getRevision() {
        // revision has no default and returns null when the attribute is absent, so callers must
        // check for null.
        return revision;
    }

    /**
     * Sets the value of the revision property.
     * 
     * @param value
     *     allowed object is
     *     {@link LoadOptionRevisionType }
     *     
     */
    public void setRevision(LoadOptionRevisionType value) {
        this.revision = value;
    }

    /**
     * Gets the value of the componentSubstitution property.
     * 
     */
    public boolean isComponentSubstitution() {
        // An absent componentSubstitution reads as true. This is the reverse of
        // LoadOptionSearchPathType.isRecursive, which defaults to false.
        if (componentSubstitution == null) {
            return true;
        } else {
            return componentSubstitution;
        }
    }

    /**
     * Sets the value of the componentSubstitution property.
     * 
     */
    public void setComponentSubstitution(Boolean value) {
        this.componentSubstitution = value;
    }

    /**
     * Gets the value of the linkedComponents property.
     * 
     * @return
     *     possible object is
     *     {@link LoadOptionLinkedComponentsType }
     *     
     */
    public LoadOptionLinkedComponentsType getLinkedComponents() {
        // An absent linkedComponents reads as NONE. Setting null restores that default.
        if (linkedComponents == null) {
            return LoadOptionLinkedComponentsType.NONE;
        } else {
            return linkedComponents;
        }
    }

    /**
     * Sets the value of the linkedComponents property.
     * 
     * @param value
     *     allowed object is
     *     {@link LoadOptionLinkedComponentsType }
     *     
     */
    public void setLinkedComponents(LoadOptionLinkedComponentsType value) {
        this.linkedComponents = value;
    }

    /**
     * Gets the value of the variant property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getVariant() {
        // variant is free text with no default, and is null when absent.
        return variant;
    }

    /**
     * Sets the value of the variant property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setVariant(String value) {
        this.variant = value;
    }

    /**
     * Gets the value of the partFamilyComponents property.
     * 
     * @return
     *     possible object is
     *     {@link LoadOptionPartFamilyComponentsType }
     *     
     */
    public LoadOptionPartFamilyComponentsType getPartFamilyComponents() {
        // An absent partFamilyComponents reads as GENERATE. Setting null restores that default.
        if (partFamilyComponents == null) {
            return LoadOptionPartFamilyComponentsType.GENERATE;
        } else {
            return partFamilyComponents;
        }
    }

    /**
     * Sets the value of the partFamilyComponents property.
     * 
     * @param value
     *     allowed object is
     *     {@link LoadOptionPartFamilyComponentsType }
     *     
     */
    public void setPartFamilyComponents(LoadOptionPartFamilyComponentsType value) {
        this.partFamilyComponents = value;
    }

}
