/*
 * Binds an element applying the object named by the required textureRef IDREF to entities listed
 * as EntityRef children, with optional TextureCoord children. propOrder writes every TextureCoord
 * before any EntityRef element.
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
@XmlType(name = "EntityTextureType", propOrder = {
    "textureCoord",
    "entityRef"
})
public class EntityTextureType
        extends AttribOwnerBase {

    // Unwrapped list: each TextureCoord element becomes one entry, in document order.
    @XmlElement(name = "TextureCoord")
    protected List<TextureCoordType> textureCoord;
    @XmlElementRef(name = "EntityRef", namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", type = JAXBElement.class)
    protected List<JAXBElement<? extends EntityRefBase>> entityRef;
    // Resolved by JAXB to the object carrying the matching ID; typed Object, so callers must cast
    // to the type they expect.
    @XmlAttribute(name = "textureRef", required = true)
    @XmlIDREF
    @XmlSchemaType(name = "IDREF")
    protected Object textureRef;

    // Lazily created and returned live; add to it to populate, as there is no setter.
    public List<TextureCoordType> getTextureCoord() {
        if (textureCoord == null) {
            textureCoord = new ArrayList<TextureCoordType>();
        }
        return this.textureCoord;
    }

    // Same lazy, live-list contract as getTextureCoord, with entries wrapping EntityRefBase
    // subtypes.
    public List<JAXBElement<? extends EntityRefBase>> getEntityRef() {
        if (entityRef == null) {
            entityRef = new ArrayList<JAXBElement<? extends EntityRefBase>>();
        }
        return this.entityRef;
    }

    public Object getTextureRef() {
        return textureRef;
    }

    public void setTextureRef(Object value) {
        this.textureRef = value;
    }
}
