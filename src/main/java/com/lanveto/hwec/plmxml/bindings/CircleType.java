/*
 * Binds a circle by a single required radius attribute on top of PlaneCurveBase.
 */
package com.lanveto.hwec.plmxml.bindings;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CircleType")
public class CircleType
  extends PlaneCurveBase
{

  /**
   * Primitive double, so a missing attribute reads as 0.0; the setter accepts any value, negative
   * ones included.
   */
  @XmlAttribute(name = "radius", required = true)
  protected double radius;


  public double getRadius() {
    return radius;
  }


  public void setRadius(double value) {
    radius = value;
  }

}
