/*
 * Binds a colour property element for XML through JAXB, with each field mapped directly to an XML
 * attribute. Four float lists hold the colour components and are written as whitespace-separated
 * attribute values. Two optional floats and two strings complete the element. The list getters
 * create their list on first call and return the live list, so callers add values through it. The
 * scalar getters substitute defaults when the attribute is absent.
 */
package com.lanveto.hwec.plmxml.bindings;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * Field access makes JAXB read and write the fields directly, so the getter defaults below never
 * reach the XML output.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ColourType")
public class ColourType
    extends PropertyBase
{

    @XmlAttribute(name = "ambient")
    protected List<Float> ambient;
    @XmlAttribute(name = "diffuse")
    protected List<Float> diffuse;
    @XmlAttribute(name = "specular")
    protected List<Float> specular;
    @XmlAttribute(name = "emissive")
    protected List<Float> emissive;
    @XmlAttribute(name = "shininess")
    protected Float shininess;
    @XmlAttribute(name = "alpha")
    protected Float alpha;
    @XmlAttribute(name = "colourId")
    protected String colourId;
    @XmlAttribute(name = "type")
    protected String type;

    /**
     * Returns the live list, creating it when null. There is no setter, so an absent attribute and
     * an empty list both come back as an empty list.
     */
    public List<Float> getAmbient() {
        if (ambient == null) {
            ambient = new ArrayList<Float>();
        }
        return this.ambient;
    }

    public List<Float> getDiffuse() {
        if (diffuse == null) {
            diffuse = new ArrayList<Float>();
        }
        return this.diffuse;
    }

    public List<Float> getSpecular() {
        if (specular == null) {
            specular = new ArrayList<Float>();
        }
        return this.specular;
    }

    public List<Float> getEmissive() {
        if (emissive == null) {
            emissive = new ArrayList<Float>();
        }
        return this.emissive;
    }

    /**
     * An absent shininess reads as 0.0, and setting null brings back that default.
     */
    public float getShininess() {
        if (shininess == null) {
            return  0.0F;
        } else {
            return shininess;
        }
    }

    public void setShininess(Float value) {
        this.shininess = value;
    }

    /**
     * An absent alpha reads as 1.0, unlike shininess, which defaults to 0.0.
     */
    public float getAlpha() {
        if (alpha == null) {
            return  1.0F;
        } else {
            return alpha;
        }
    }

    public void setAlpha(Float value) {
        this.alpha = value;
    }

    public String getColourId() {
        return colourId;
    }

    public void setColourId(String value) {
        this.colourId = value;
    }

    public String getType() {
        return type;
    }

    public void setType(String value) {
        this.type = value;
    }

}
