/*
 * Carries a light source's position, direction and falloff settings as XML attributes, bound by
 * JAXB directly to the fields on top of the inherited light data. The three list attributes are
 * created empty on first read and returned live, so callers fill them through the getters. The two
 * Float settings use a getter and setter pair, and only the intensity exponent has a fallback
 * value.
 */
package com.lanveto.hwec.plmxml.bindings;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PositionalLightType")
public class PositionalLightType
    extends LightSourceBase
{

    /**
     * Each list attribute holds its numbers as one whitespace-separated value, and the field stays
     * null until its getter is first called.
     */
    @XmlAttribute(name = "position")
    protected List<Double> position;
    @XmlAttribute(name = "direction")
    protected List<Double> direction;
    @XmlAttribute(name = "cutoffAngle")
    protected Float cutoffAngle;
    @XmlAttribute(name = "intensityExponent")
    protected Float intensityExponent;
    @XmlAttribute(name = "attenuation")
    protected List<Double> attenuation;

    public List<Double> getPosition() {
        if (position == null) {
            position = new ArrayList<Double>();
        }
        return this.position;
    }

    public List<Double> getDirection() {
        if (direction == null) {
            direction = new ArrayList<Double>();
        }
        return this.direction;
    }

    public Float getCutoffAngle() {
        return cutoffAngle;
    }

    public void setCutoffAngle(Float value) {
        this.cutoffAngle = value;
    }

    /**
     * Returns 0.0 while the attribute is absent or set to null; the field itself stays null,
     * because the fallback is never stored.
     */
    public float getIntensityExponent() {
        if (intensityExponent == null) {
            return  0.0F;
        } else {
            return intensityExponent;
        }
    }

    public void setIntensityExponent(Float value) {
        this.intensityExponent = value;
    }

    public List<Double> getAttenuation() {
        if (attenuation == null) {
            attenuation = new ArrayList<Double>();
        }
        return this.attenuation;
    }

}
