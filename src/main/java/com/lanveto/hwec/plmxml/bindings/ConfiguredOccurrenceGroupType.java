/*
 * Binds a group of configured occurrences. Nested associated attachments are child elements, and
 * attributes list child references, a source reference and attachment references.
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
@XmlType(name = "ConfiguredOccurrenceGroupType", propOrder = {
    "associatedAttachment"
})
public class ConfiguredOccurrenceGroupType
    extends ManagedBase
{

    // Holds the nested attachment elements. The associatedAttachmentRefs attribute below is
    // separate, and the code does not keep the two in step.
    @XmlElement(name = "AssociatedAttachment")
    protected List<AssociatedAttachmentType> associatedAttachment;
    // List attributes are carried as whitespace-separated tokens, and each list is created lazily
    // and returned live by its getter.
    @XmlAttribute(name = "childRefs")
    protected List<String> childRefs;
    @XmlAttribute(name = "sourceRef")
    protected String sourceRef;
    @XmlAttribute(name = "associatedAttachmentRefs")
    protected List<String> associatedAttachmentRefs;

    public List<AssociatedAttachmentType> getAssociatedAttachment() {
        if (associatedAttachment == null) {
            associatedAttachment = new ArrayList<AssociatedAttachmentType>();
        }
        return this.associatedAttachment;
    }

    public List<String> getChildRefs() {
        if (childRefs == null) {
            childRefs = new ArrayList<String>();
        }
        return this.childRefs;
    }

    // A single string reference, null when the attribute is absent.
    public String getSourceRef() {
        return sourceRef;
    }

    public void setSourceRef(String value) {
        this.sourceRef = value;
    }

    // Follows the same lazy, live-list pattern as the other getters, so adding to the returned
    // list changes what is marshalled.
    public List<String> getAssociatedAttachmentRefs() {
        if (associatedAttachmentRefs == null) {
            associatedAttachmentRefs = new ArrayList<String>();
        }
        return this.associatedAttachmentRefs;
    }

}
