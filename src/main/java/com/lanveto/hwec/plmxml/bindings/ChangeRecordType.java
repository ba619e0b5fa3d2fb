/*
 * Binds one change record as five optional attributes. Reference strings link an original item, a
 * modified item and a parent, and there is also a select string and a derived flag.
 */
package com.lanveto.hwec.plmxml.bindings;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ChangeRecordType")
public class ChangeRecordType
  extends AttribOwnerBase
{

  /**
   * References are plain strings; nothing here resolves them or checks what they point to.
   */
  @XmlAttribute(name = "originalRef")
  protected String originalRef;
  @XmlAttribute(name = "modifiedRef")
  protected String modifiedRef;
  /**
   * Stored and returned exactly as given; this class does not interpret the select text.
   */
  @XmlAttribute(name = "select")
  protected String select;
  @XmlAttribute(name = "derived")
  protected Boolean derived;
  @XmlAttribute(name = "parentRef")
  protected String parentRef;


  public String getOriginalRef() {
    return originalRef;
  }


  public void setOriginalRef(String value) {
    originalRef = value;
  }


  public String getModifiedRef() {
    return modifiedRef;
  }


  public void setModifiedRef(String value) {
    modifiedRef = value;
  }


  public String getSelect() {
    return select;
  }


  public void setSelect(String value) {
    select = value;
  }


  /**
   * Returns null, not false, when the derived attribute is absent.
   */
  public Boolean isDerived() {
    return derived;
  }


  public void setDerived(Boolean value) {
    derived = value;
  }


  public String getParentRef() {
    return parentRef;
  }


  public void setParentRef(String value) {
    parentRef = value;
  }

}
