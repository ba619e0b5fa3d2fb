/*
 * JAXB binding for a texture data element that can hold one Texture2D child and one Texture1D
 * child. When both are set, propOrder writes Texture2D first. Attributes and children inherited
 * from AttribOwnerBase are mapped there.
 */
package com.lanveto.hwec.plmxml.bindings;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TextureDataType", propOrder = {
    "texture2D",
    "texture1D"
})
public class TextureDataType extends AttribOwnerBase {

    // Both fields start null and stay null when the matching child is missing on unmarshal. A null
    // field is left out when marshalling, and nothing here stops both being set at once.
    @XmlElement(name = "Texture2D")
    protected Texture2DType texture2D;
    @XmlElement(name = "Texture1D")
    protected Texture1DType texture1D;

    public Texture2DType getTexture2D() {
        return texture2D;
    }

    public void setTexture2D(Texture2DType value) {
        this.texture2D = value;
    }

    public Texture1DType getTexture1D() {
        return texture1D;
    }

    public void setTexture1D(Texture1DType value) {
        this.texture1D = value;
    }

}
