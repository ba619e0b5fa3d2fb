/*
 * Binds a configuration view holding nested associated-attachment elements and two lists of
 * reference strings. XmlSeeAlso adds the product view subclass to the JAXB context.
 */
package com.lanveto.hwec.plmxml.bindings;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ConfigurationViewType", propOrder = {
    "associatedAttachment"
})
@XmlSeeAlso({
    ProductViewType.class
})
public class ConfigurationViewType
    extends AttribOwnerBase
{

    // Each getter below creates its list on first call and returns the live list. There are no
    // setters, so content is added by changing that list.
    @XmlElement(name = "AssociatedAttachment")
    protected List<AssociatedAttachmentType> associatedAttachment;
    // As List attributes these are written as one whitespace-separated value, so each entry is
    // read back as a single token without whitespace.
    @XmlAttribute(name = "ruleRefs")
    protected List<String> ruleRefs;
    @XmlAttribute(name = "attachmentRefs")
    protected List<String> attachmentRefs;

    public List<AssociatedAttachmentType> getAssociatedAttachment() {
        if (associatedAttachment == null) {
            associatedAttachment = new ArrayList<AssociatedAttachmentType>();
        }
        return this.associatedAttachment;
    }

    public List<String> getRuleRefs() {
        if (ruleRefs == null) {
            ruleRefs = new ArrayList<String>();
        }
        return this.ruleRefs;
    }

    public List<String> getAttachmentRefs() {
        if (attachmentRefs == null) {
            attachmentRefs = new ArrayList<String>();
        }
        return this.attachmentRefs;
    }

}
