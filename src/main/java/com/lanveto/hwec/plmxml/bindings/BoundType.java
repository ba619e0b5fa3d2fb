/*
 * Binds a bounding zone made only of attributes: a bound kind that defaults to box, and a required
 * list of doubles read from one whitespace-separated attribute.
 */
package com.lanveto.hwec.plmxml.bindings;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "BoundType")
public class BoundType
  extends ZoneBase
{

  @XmlAttribute(name = "type")
  protected BoundingType type;
  @XmlAttribute(name = "values", required = true)
  protected List<Double> values;


  /**
   * Returns BOX when the attribute is absent, so callers never see null; setType(null) brings that
   * default back.
   */
  public BoundingType getType() {
    if (type == null) {
      return BoundingType.BOX;
    } else {
      return type;
    }
  }


  public void setType(BoundingType value) {
    type = value;
  }


  public List<Double> getValues() {
    if (values == null) {
      values = new ArrayList<Double>();
    }
    return values;
  }

}
