/*
 * Abstract JAXB base for features. A required Type element, Parameter children and EntityRef
 * children describe the feature, while the nextFeature, targetFeature and toolFeature IDREF
 * attributes point at other objects, which JAXB resolves on unmarshal. The boolean flags read as
 * false when absent, and propOrder writes Type, then Parameter, then EntityRef.
 */
package com.lanveto.hwec.plmxml.bindings;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlIDREF;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FeatureBase", propOrder = {
    "type",
    "parameter",
    "entityRef"
})
@XmlSeeAlso({
    EnumFeatureType.class
})
public abstract class FeatureBase
        extends GDEBase {

    // Null when the Type element is missing from the input.
    @XmlElement(name = "Type", required = true)
    protected UserEnumDataType type;
    @XmlElement(name = "Parameter")
    protected List<UserDataElementType> parameter;
    // JAXBElement wrappers preserve which EntityRef substitute element each entry came from.
    @XmlElementRef(name = "EntityRef", namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", type = JAXBElement.class)
    protected List<JAXBElement<? extends EntityRefBase>> entityRef;
    // Like targetFeature and toolFeature, holds the resolved object with the matching ID after
    // unmarshalling; typed Object, so callers cast.
    @XmlAttribute(name = "nextFeature")
    @XmlIDREF
    @XmlSchemaType(name = "IDREF")
    protected Object nextFeature;
    @XmlAttribute(name = "targetFeature")
    @XmlIDREF
    @XmlSchemaType(name = "IDREF")
    protected Object targetFeature;
    @XmlAttribute(name = "toolFeature")
    @XmlIDREF
    @XmlSchemaType(name = "IDREF")
    protected Object toolFeature;
    // Boxed so absence (null) differs from an explicit false; only the getter folds null into
    // false.
    @XmlAttribute(name = "suppressed")
    protected Boolean suppressed;
    @XmlAttribute(name = "editable")
    protected Boolean editable;

    public UserEnumDataType getType() {
        return type;
    }

    public void setType(UserEnumDataType value) {
        this.type = value;
    }

    // Lazily created, live list; populate by adding to it.
    public List<UserDataElementType> getParameter() {
        if (parameter == null) {
            parameter = new ArrayList<UserDataElementType>();
        }
        return this.parameter;
    }

    public List<JAXBElement<? extends EntityRefBase>> getEntityRef() {
        if (entityRef == null) {
            entityRef = new ArrayList<JAXBElement<? extends EntityRefBase>>();
        }
        return this.entityRef;
    }

    public Object getNextFeature() {
        return nextFeature;
    }

    public void setNextFeature(Object value) {
        this.nextFeature = value;
    }

    public Object getTargetFeature() {
        return targetFeature;
    }

    public void setTargetFeature(Object value) {
        this.targetFeature = value;
    }

    public Object getToolFeature() {
        return toolFeature;
    }

    public void setToolFeature(Object value) {
        this.toolFeature = value;
    }

    // A missing suppressed attribute reads as false, yet the field stays null, so marshalling
    // still leaves the attribute out.
    public boolean isSuppressed() {
        if (suppressed == null) {
            return false;
        } else {
            return suppressed;
        }
    }

    public void setSuppressed(Boolean value) {
        this.suppressed = value;
    }

    // Same default as isSuppressed: unset reads as false.
    public boolean isEditable() {
        if (editable == null) {
            return false;
        } else {
            return editable;
        }
    }

    public void setEditable(Boolean value) {
        this.editable = value;
    }
}
