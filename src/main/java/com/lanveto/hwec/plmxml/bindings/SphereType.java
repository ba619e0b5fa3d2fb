package com.lanveto.hwec.plmxml.bindings;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SphereType")
public class SphereType extends SurfacePositionBase {

    /**
     * Primitive: a missing attribute reads as 0.0, because required only affects the schema.
     */
    @XmlAttribute(name = "radius", required = true)
    protected double radius;

    /**
     * Gets the value of the radius property.
     */
    public double getRadius() {
        return radius;
    }

    /**
     * Sets the value of the radius property.
     */
    public void setRadius(double value) {
        this.radius = value;
    }
}
