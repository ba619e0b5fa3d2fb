/*
 * Binds a cone surface with two required double attributes, a radius and a half angle.
 */
package com.lanveto.hwec.plmxml.bindings;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ConeType")
public class ConeType
    extends SurfacePositionBase
{

    /**
     * Primitive doubles are 0.0 when never set, and JAXB always writes primitives, so an unset
     * cone is emitted with both values as 0.
     */
    @XmlAttribute(name = "radius", required = true)
    protected double radius;
    @XmlAttribute(name = "halfAngle", required = true)
    protected double halfAngle;

    public double getRadius() {
        return radius;
    }

    public void setRadius(double value) {
        this.radius = value;
    }

    public double getHalfAngle() {
        return halfAngle;
    }

    public void setHalfAngle(double value) {
        this.halfAngle = value;
    }

}
