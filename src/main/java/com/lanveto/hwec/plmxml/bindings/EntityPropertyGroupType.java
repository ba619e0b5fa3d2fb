/*
 * Binds an element grouping Property children with the entities named in its entityRefs attribute.
 * Both lists are created lazily by their getters and returned live, which is the only way to fill
 * them since there are no setters.
 */
package com.lanveto.hwec.plmxml.bindings;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "EntityPropertyGroupType", propOrder = {
    "property"
})
public class EntityPropertyGroupType
        extends AttribOwnerBase {

    // Wrappers keep the element name of each concrete PropertyBase subtype.
    @XmlElementRef(name = "Property", namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", type = JAXBElement.class)
    protected List<JAXBElement<? extends PropertyBase>> property;
    // A list-typed attribute binds to one whitespace-separated value, e.g. "a b" gives two
    // entries; the ids stay strings.
    @XmlAttribute(name = "entityRefs")
    protected List<String> entityRefs;

    // Returns the same list on every call; an absent element yields an empty list, not null.
    public List<JAXBElement<? extends PropertyBase>> getProperty() {
        if (property == null) {
            property = new ArrayList<JAXBElement<? extends PropertyBase>>();
        }
        return this.property;
    }

    public List<String> getEntityRefs() {
        if (entityRefs == null) {
            entityRefs = new ArrayList<String>();
        }
        return this.entityRefs;
    }
}
