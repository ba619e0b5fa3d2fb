/*
 * JAXB binding for a texture: an optional TextureData child plus attributes for mapping mode,
 * sampling, wrapping, border colour and a reference to data held elsewhere. Getters for optional
 * enum attributes report a schema default when the attribute is absent, but they leave the field
 * null. A null field is not written on marshal, so the default is shown to callers without being
 * added to the output.
 */
package com.lanveto.hwec.plmxml.bindings;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlIDREF;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TextureType", propOrder = {
    "textureData"
})
public class TextureType extends AttribOwnerBase {

    @XmlElement(name = "TextureData")
    protected TextureDataType textureData;
    // Filled by JAXB's IDREF resolution with the object whose XmlID equals the attribute text. It
    // is typed Object because the target class is not fixed, so callers must cast. When
    // marshalling, the referenced object's ID is written back out.
    @XmlAttribute(name = "dataRef")
    @XmlIDREF
    @XmlSchemaType(name = "IDREF")
    protected Object dataRef;
    // Required by the schema, yet getMapping has no default and returns null when the attribute
    // was never read or set.
    @XmlAttribute(name = "mapping", required = true)
    protected TextureMapType mapping;
    // These three sampling fields share one rule: null means the attribute was absent, and their
    // getters then report NEAREST.
    @XmlAttribute(name = "subsamplingLow")
    protected TextureSampleType subsamplingLow;
    @XmlAttribute(name = "subsamplingHigh")
    protected TextureSampleType subsamplingHigh;
    @XmlAttribute(name = "oversampling")
    protected TextureSampleType oversampling;
    @XmlAttribute(name = "wrapping")
    protected TextureWrapType wrapping;
    // A List on an attribute maps to a whitespace-separated list of floats in a single attribute
    // value, for example "0 0 0 1" becomes four elements.
    @XmlAttribute(name = "borderColour")
    protected List<Float> borderColour;

    public TextureDataType getTextureData() {
        return textureData;
    }

    public void setTextureData(TextureDataType value) {
        this.textureData = value;
    }

    public Object getDataRef() {
        return dataRef;
    }

    public void setDataRef(Object value) {
        this.dataRef = value;
    }

    public TextureMapType getMapping() {
        return mapping;
    }

    public void setMapping(TextureMapType value) {
        this.mapping = value;
    }

    // Returns NEAREST when the field is null without storing it, so the attribute is still omitted
    // on marshal. Use setSubsamplingLow(null) to return to that state.
    public TextureSampleType getSubsamplingLow() {
        if (subsamplingLow == null) {
            return TextureSampleType.NEAREST;
        } else {
            return subsamplingLow;
        }
    }

    public void setSubsamplingLow(TextureSampleType value) {
        this.subsamplingLow = value;
    }

    public TextureSampleType getSubsamplingHigh() {
        if (subsamplingHigh == null) {
            return TextureSampleType.NEAREST;
        } else {
            return subsamplingHigh;
        }
    }

    public void setSubsamplingHigh(TextureSampleType value) {
        this.subsamplingHigh = value;
    }

    public TextureSampleType getOversampling() {
        if (oversampling == null) {
            return TextureSampleType.NEAREST;
        } else {
            return oversampling;
        }
    }

    public void setOversampling(TextureSampleType value) {
        this.oversampling = value;
    }

    // Reports CLAMP for an absent attribute. A stored WRAP comes back as is.
    public TextureWrapType getWrapping() {
        if (wrapping == null) {
            return TextureWrapType.CLAMP;
        } else {
            return wrapping;
        }
    }

    public void setWrapping(TextureWrapType value) {
        this.wrapping = value;
    }

    // Creates and keeps an empty list on first call, so the result is never null. There is no
    // setter, so callers change the colour by editing the returned live list.
    public List<Float> getBorderColour() {
        if (borderColour == null) {
            borderColour = new ArrayList<Float>();
        }
        return this.borderColour;
    }

}
