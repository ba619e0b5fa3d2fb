/*
 * Maps the two bound kinds to and from their lower-case XML strings.
 */
package com.lanveto.hwec.plmxml.bindings;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "BoundingType")
@XmlEnum
public enum BoundingType {

  @XmlEnumValue("box")
  BOX("box"),
  @XmlEnumValue("sphere")
  SPHERE("sphere");
  private final String value;


  private BoundingType(String v) {
    value = v;
  }


  public String value() {
    return value;
  }


  /**
   * Scans the constants for an exact, case-sensitive match: "sphere" gives SPHERE, while "Sphere"
   * or null throws IllegalArgumentException.
   */
  public static BoundingType fromValue(String v) {
    for (BoundingType c : BoundingType.values()) {
      if (c.value.equals(v)) {
        return c;
      }
    }
    throw new IllegalArgumentException(v);
  }

}
