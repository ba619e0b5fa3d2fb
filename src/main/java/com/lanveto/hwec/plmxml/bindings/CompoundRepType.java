/*
 * Binds a compound representation element. Three child elements are followed by attributes for
 * format, an equivalent object, a kind, references, a location and a load flag. Entity references
 * are kept as JAXBElement wrappers so that the element name, and with it the subtype that was
 * read, survives a round trip. The entityRef list is created lazily and returned live. The type
 * and load getters replace absent attributes with defaults, while the other getters return null
 * when unset.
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

/**
 * propOrder fixes the order of child elements on output: PropertyGroup, then the EntityRef
 * entries, then Transform.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CompoundRepType", propOrder = {
    "propertyGroup",
    "entityRef",
    "transform"
})
public class CompoundRepType
    extends PropertiesBase
{

    @XmlElement(name = "PropertyGroup")
    protected PropertyGroupType propertyGroup;
    // Using an element reference instead of a plain element lets any element in the EntityRef
    // substitution group be read, and each entry records its own tag name.
    @XmlElementRef(name = "EntityRef", namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", type = JAXBElement.class)
    protected List<JAXBElement<? extends EntityRefBase>> entityRef;
    @XmlElement(name = "Transform")
    protected TransformType transform;
    @XmlAttribute(name = "format")
    protected RepresentationFormatType format;
    // Resolved against document IDs on unmarshal, so this field holds the referenced object, not
    // its ID text.
    @XmlAttribute(name = "equivalentRef")
    @XmlIDREF
    @XmlSchemaType(name = "IDREF")
    protected Object equivalentRef;
    @XmlAttribute(name = "type")
    protected CompoundRepTypeEnum type;
    @XmlAttribute(name = "baseRef")
    protected String baseRef;
    @XmlAttribute(name = "transformRef")
    protected String transformRef;
    @XmlAttribute(name = "location")
    protected String location;
    @XmlAttribute(name = "load")
    protected Boolean load;

    public PropertyGroupType getPropertyGroup() {
        return propertyGroup;
    }

    public void setPropertyGroup(PropertyGroupType value) {
        this.propertyGroup = value;
    }

    public List<JAXBElement<? extends EntityRefBase>> getEntityRef() {
        if (entityRef == null) {
            entityRef = new ArrayList<JAXBElement<? extends EntityRefBase>>();
        }

        return this.entityRef;
    }

    public TransformType getTransform() {
        return transform;
    }

    public void setTransform(TransformType value) {
        this.transform = value;
    }

    public RepresentationFormatType getFormat() {
        return format;
    }

    public void setFormat(RepresentationFormatType value) {
        this.format = value;
    }

    public Object getEquivalentRef() {
        return equivalentRef;
    }

    public void setEquivalentRef(Object value) {
        this.equivalentRef = value;
    }

    // An absent type attribute reads as DEFAULT, but the field stays null, so nothing is written
    // back for it.
    public CompoundRepTypeEnum getType() {
        if (type == null) {
            return CompoundRepTypeEnum.DEFAULT;
        } else {
            return type;
        }
    }

    public void setType(CompoundRepTypeEnum value) {
        this.type = value;
    }

    public String getBaseRef() {
        return baseRef;
    }

    public void setBaseRef(String value) {
        this.baseRef = value;
    }

    public String getTransformRef() {
        return transformRef;
    }

    public void setTransformRef(String value) {
        this.transformRef = value;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String value) {
        this.location = value;
    }

    // An absent load attribute reads as false.
    public boolean isLoad() {
        if (load == null) {
            return false;
        } else {
            return load;
        }
    }

    public void setLoad(Boolean value) {
        this.load = value;
    }

}
