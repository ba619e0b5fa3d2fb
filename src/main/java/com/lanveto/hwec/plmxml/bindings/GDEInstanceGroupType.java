/*
 * Binds a group of GDEInstance children with an optional PropertyGroup and a propertyRefs string
 * list. propOrder writes every GDEInstance before the PropertyGroup element.
 */
package com.lanveto.hwec.plmxml.bindings;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GDEInstanceGroupType", propOrder = {
    "gdeInstance",
    "propertyGroup"
})
public class GDEInstanceGroupType
        extends ManagedBase {

    // One entry per GDEInstance element, in document order.
    @XmlElement(name = "GDEInstance")
    protected List<GDEInstanceType> gdeInstance;
    @XmlElement(name = "PropertyGroup")
    protected PropertyGroupType propertyGroup;
    @XmlAttribute(name = "propertyRefs")
    protected List<String> propertyRefs;

    // With FIELD access JAXB binds the gdeInstance field directly, so this getter's name has no
    // effect on the XML; the list is lazy and live.
    public List<GDEInstanceType> getGDEInstance() {
        if (gdeInstance == null) {
            gdeInstance = new ArrayList<GDEInstanceType>();
        }
        return this.gdeInstance;
    }

    public PropertyGroupType getPropertyGroup() {
        return propertyGroup;
    }

    public void setPropertyGroup(PropertyGroupType value) {
        this.propertyGroup = value;
    }

    // Same lazy, live-list pattern; the ids stay unresolved strings.
    public List<String> getPropertyRefs() {
        if (propertyRefs == null) {
            propertyRefs = new ArrayList<String>();
        }
        return this.propertyRefs;
    }
}
