/*
 * Abstract JAXB base adding an optional entityRef attribute to AttribOwnerBase, with the
 * composition, construction geometry, reference point and geometry subclasses registered through
 * XmlSeeAlso.
 */
package com.lanveto.hwec.plmxml.bindings;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "EntityBase")
@XmlSeeAlso({
    GeometryCompositionType.class,
    ConstructionGeometryType.class,
    ReferencePointType.class,
    GeometryBase.class
})
public abstract class EntityBase
        extends AttribOwnerBase {

    // Raw text; null means the attribute was absent and will not be written.
    @XmlAttribute(name = "entityRef")
    protected String entityRef;

    public String getEntityRef() {
        return entityRef;
    }

    public void setEntityRef(String value) {
        this.entityRef = value;
    }
}
