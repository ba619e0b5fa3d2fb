/*
 * Binds an element that ties the object named by the required materialRef IDREF to entities listed
 * as EntityRef children. The children are kept as JAXBElement wrappers so the concrete
 * EntityRefBase subtype and element name survive a round trip.
 */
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
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "EntityMaterialType", propOrder = {
    "entityRef"
})
public class EntityMaterialType
        extends AttribOwnerBase {

    // XmlElementRef admits any element substituting for EntityRef; each entry's getValue() yields
    // the EntityRefBase instance.
    @XmlElementRef(name = "EntityRef", namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", type = JAXBElement.class)
    protected List<JAXBElement<? extends EntityRefBase>> entityRef;
    // On unmarshal JAXB replaces the id with the object whose ID matches, so this holds that
    // object; on marshal that object's ID is written back.
    @XmlAttribute(name = "materialRef", required = true)
    @XmlIDREF
    @XmlSchemaType(name = "IDREF")
    protected Object materialRef;

    // Creates the list on first call and returns the live instance; with no setter, callers
    // populate it by adding to it.
    public List<JAXBElement<? extends EntityRefBase>> getEntityRef() {
        if (entityRef == null) {
            entityRef = new ArrayList<JAXBElement<? extends EntityRefBase>>();
        }
        return this.entityRef;
    }

    public Object getMaterialRef() {
        return materialRef;
    }

    public void setMaterialRef(Object value) {
        this.materialRef = value;
    }
}
