/*
 * Concrete JAXB base extended by the link and feature types, adding an optional PropertyGroup
 * child and two string-list attributes, gdeInstanceRefs and propertyRefs, to ManagedBase. The list
 * getters create their lists on demand and return them live; the property group uses an ordinary
 * getter and setter.
 */
package com.lanveto.hwec.plmxml.bindings;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GDEBase", propOrder = {
    "propertyGroup"
})
@XmlSeeAlso({
    LinkBase.class,
    FeatureBase.class
})
public class GDEBase
        extends ManagedBase {

    @XmlElement(name = "PropertyGroup")
    protected PropertyGroupType propertyGroup;
    // Space-separated ids kept as strings, so JAXB does not resolve them to objects.
    @XmlAttribute(name = "gdeInstanceRefs")
    protected List<String> gdeInstanceRefs;
    @XmlAttribute(name = "propertyRefs")
    protected List<String> propertyRefs;

    // Null when no PropertyGroup element was present.
    public PropertyGroupType getPropertyGroup() {
        return propertyGroup;
    }

    public void setPropertyGroup(PropertyGroupType value) {
        this.propertyGroup = value;
    }

    // Never returns null; the list is created on first call and later calls return the same
    // instance.
    public List<String> getGdeInstanceRefs() {
        if (gdeInstanceRefs == null) {
            gdeInstanceRefs = new ArrayList<String>();
        }
        return this.gdeInstanceRefs;
    }

    public List<String> getPropertyRefs() {
        if (propertyRefs == null) {
            propertyRefs = new ArrayList<String>();
        }
        return this.propertyRefs;
    }
}
