/*
 * Binds a change as four repeating child elements followed by four string attributes. Marshalling
 * writes all RelatedItem elements, then ReleaseStatus, then ChangeRecord, then ChangeRecordGroup,
 * as propOrder fixes, whatever order callers add them in. Each list getter creates its list on
 * first call and returns it live, and no list setters exist, so content is added in place. The
 * attribute fields are plain get/set pairs and may be null.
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
@XmlType(name = "ChangeType", propOrder = {"relatedItem", "releaseStatus", "changeRecord", "changeRecordGroup"})
public class ChangeType
  extends AttribOwnerBase
{

  // Null until first access or unmarshalling; the getter replaces null with an empty list.
  @XmlElement(name = "RelatedItem")
  protected List<RelatedItemType> relatedItem;
  @XmlElement(name = "ReleaseStatus")
  protected List<ReleaseStatusType> releaseStatus;
  @XmlElement(name = "ChangeRecord")
  protected List<ChangeRecordType> changeRecord;
  @XmlElement(name = "ChangeRecordGroup")
  protected List<ChangeRecordGroupType> changeRecordGroup;
  // All four attributes are optional and hold raw strings; an absent one stays null and is left
  // out on marshalling.
  @XmlAttribute(name = "type")
  protected String type;
  @XmlAttribute(name = "changeId")
  protected String changeId;
  @XmlAttribute(name = "changeRevisionId")
  protected String changeRevisionId;
  @XmlAttribute(name = "ownerRef")
  protected String ownerRef;


  // Repeated calls return the same list, so an item added through one call is visible to the next.
  public List<RelatedItemType> getRelatedItem() {
    if (relatedItem == null) {
      relatedItem = new ArrayList<RelatedItemType>();
    }
    return relatedItem;
  }


  public List<ReleaseStatusType> getReleaseStatus() {
    if (releaseStatus == null) {
      releaseStatus = new ArrayList<ReleaseStatusType>();
    }
    return releaseStatus;
  }


  public List<ChangeRecordType> getChangeRecord() {
    if (changeRecord == null) {
      changeRecord = new ArrayList<ChangeRecordType>();
    }
    return changeRecord;
  }


  public List<ChangeRecordGroupType> getChangeRecordGroup() {
    if (changeRecordGroup == null) {
      changeRecordGroup = new ArrayList<ChangeRecordGroupType>();
    }
    return changeRecordGroup;
  }


  public String getType() {
    return type;
  }


  public void setType(String value) {
    type = value;
  }


  public String getChangeId() {
    return changeId;
  }


  public void setChangeId(String value) {
    changeId = value;
  }


  public String getChangeRevisionId() {
    return changeRevisionId;
  }


  public void setChangeRevisionId(String value) {
    changeRevisionId = value;
  }


  public String getOwnerRef() {
    return ownerRef;
  }


  public void setOwnerRef(String value) {
    ownerRef = value;
  }

}
