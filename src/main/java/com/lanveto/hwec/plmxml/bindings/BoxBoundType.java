/*
 * Binds a box as two child elements, LowCorner then HighCorner in that order, each a
 * whitespace-separated list of doubles. Unlike most types here, it has no base class.
 */
package com.lanveto.hwec.plmxml.bindings;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlList;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "BoxBoundType", propOrder = {"lowCorner", "highCorner"})
public class BoxBoundType
{

  @XmlElement(name = "LowCorner", type = Double.class)
  @XmlList
  @XmlSchemaType(name = "anySimpleType")
  protected List<Double> lowCorner;
  @XmlElement(name = "HighCorner", type = Double.class)
  @XmlList
  @XmlSchemaType(name = "anySimpleType")
  protected List<Double> highCorner;


  // Creates the corner list on first use. The low and high lists are filled separately, and their
  // lengths are never compared here.
  public List<Double> getLowCorner() {
    if (lowCorner == null) {
      lowCorner = new ArrayList<Double>();
    }
    return lowCorner;
  }


  public List<Double> getHighCorner() {
    if (highCorner == null) {
      highCorner = new ArrayList<Double>();
    }
    return highCorner;
  }

}
