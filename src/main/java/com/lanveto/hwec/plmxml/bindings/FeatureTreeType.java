/*
 * Binds a tree element holding a required Type element, Feature children kept as JAXBElement
 * wrappers over FeatureBase subtypes, a firstFeature IDREF and an editable flag. firstFeature is
 * resolved to the object with the matching ID, and each FeatureBase carries its own nextFeature
 * IDREF.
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
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FeatureTreeType", propOrder = {
    "type",
    "feature"
})
public class FeatureTreeType
        extends InternalRepBase {

    @XmlElement(name = "Type", required = true)
    protected UserEnumDataType type;
    // XmlElementRef admits any element substituting for Feature; each wrapper's getValue() returns
    // the FeatureBase subclass instance, such as EnumFeatureType.
    @XmlElementRef(name = "Feature", namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", type = JAXBElement.class)
    protected List<JAXBElement<? extends FeatureBase>> feature;
    // Holds the referenced object rather than its id; when marshalling, that object must carry an
    // ID for the reference to be written.
    @XmlAttribute(name = "firstFeature")
    @XmlIDREF
    @XmlSchemaType(name = "IDREF")
    protected Object firstFeature;
    @XmlAttribute(name = "editable")
    protected Boolean editable;

    public UserEnumDataType getType() {
        return type;
    }

    public void setType(UserEnumDataType value) {
        this.type = value;
    }

    // Lazy, live list with no setter.
    public List<JAXBElement<? extends FeatureBase>> getFeature() {
        if (feature == null) {
            feature = new ArrayList<JAXBElement<? extends FeatureBase>>();
        }
        return this.feature;
    }

    public Object getFirstFeature() {
        return firstFeature;
    }

    public void setFirstFeature(Object value) {
        this.firstFeature = value;
    }

    // A null field reads as false, so the tree counts as editable only when the attribute says
    // true.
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
