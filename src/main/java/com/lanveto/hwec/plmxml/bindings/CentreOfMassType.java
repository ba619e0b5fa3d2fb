/*
 * Binds a centre-of-mass property as an optional Bound child element and a value attribute that
 * holds a list of doubles.
 */
package com.lanveto.hwec.plmxml.bindings;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CentreOfMassType", propOrder = "bound")
public class CentreOfMassType
  extends PropertyBase
{

  /**
   * Stays null when no Bound element is present; no default object is created.
   */
  @XmlElement(name = "Bound")
  protected BoundType bound;
  @XmlAttribute(name = "value")
  protected List<Double> value;


  public BoundType getBound() {
    return bound;
  }


  public void setBound(BoundType value) {
    bound = value;
  }


  /**
   * Creates the list on first use; adding three doubles marshals them as a single value attribute
   * with the numbers separated by spaces.
   */
  public List<Double> getValue() {
    if (value == null) {
      value = new ArrayList<Double>();
    }
    return value;
  }

}
