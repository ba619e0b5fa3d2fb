/*
 * Maps the three closure-rule scopes to and from their XML strings.
 */
package com.lanveto.hwec.plmxml.bindings;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "ClosureRuleScopeType")
@XmlEnum
public enum ClosureRuleScopeType {

  TCENG("TCENG"),
  PLMXML("PLMXML"),
  @XmlEnumValue("application")
  APPLICATION("application");
  private final String value;

  private ClosureRuleScopeType(String v) {
    value = v;
  }


  public String value() {
    return value;
  }


  /**
   * Exact match only: "application" gives APPLICATION, but "APPLICATION" throws
   * IllegalArgumentException.
   */
  public static ClosureRuleScopeType fromValue(String v) {
    for (ClosureRuleScopeType c : ClosureRuleScopeType.values()) {
      if (c.value.equals(v)) {
        return c;
      }
    }
    throw new IllegalArgumentException(v);
  }

}
