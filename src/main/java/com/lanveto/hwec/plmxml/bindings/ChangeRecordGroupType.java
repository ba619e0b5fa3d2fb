/*
 * Binds a group of change records by reference only, as three attributes: a transfer flag, one
 * modified-root reference and a list of member references.
 */
package com.lanveto.hwec.plmxml.bindings;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ChangeRecordGroupType")
public class ChangeRecordGroupType
  extends AttribOwnerBase
{

  /**
   * Boolean wrapper, so isTransfer returns null when the attribute is absent, and callers that
   * unbox it must handle that case.
   */
  @XmlAttribute(name = "transfer")
  protected Boolean transfer;
  @XmlAttribute(name = "modifiedRootRef")
  protected String modifiedRootRef;
  @XmlAttribute(name = "memberRefs")
  protected List<String> memberRefs;


  public Boolean isTransfer() {
    return transfer;
  }


  public void setTransfer(Boolean value) {
    transfer = value;
  }


  public String getModifiedRootRef() {
    return modifiedRootRef;
  }


  public void setModifiedRootRef(String value) {
    modifiedRootRef = value;
  }


  /**
   * Several ids in the attribute become separate list entries, split on whitespace, and each
   * string is kept as given.
   */
  public List<String> getMemberRefs() {
    if (memberRefs == null) {
      memberRefs = new ArrayList<String>();
    }
    return memberRefs;
  }

}
