package com.lanveto.hwec.plmxml.bindings;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "WorkflowProfileRelationType")
public class WorkflowProfileRelationType
    extends AttribOwnerBase
{

    @XmlAttribute(name = "ownerRef", required = true)
    protected String ownerRef;
    /**
     * A List bound to an attribute is written as one whitespace-separated value. A ref containing
     * a space would therefore read back as two entries, e.g. "a b" becomes ["a", "b"].
     */
    @XmlAttribute(name = "profileRefs", required = true)
    protected List<String> profileRefs;

    /**
     * Gets the value of the ownerRef property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getOwnerRef() {
        return ownerRef;
    }

    /**
     * Sets the value of the ownerRef property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setOwnerRef(String value) {
        this.ownerRef = value;
    }

    /**
     * Gets the value of the profileRefs property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the profileRefs property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getProfileRefs().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link String }
     * 
     * 
     */
    public List<String> getProfileRefs() {
        // The list is created lazily, so callers never see null. Being required is only a schema
        // rule, and nothing here refuses an empty list.
        if (profileRefs == null) {
            profileRefs = new ArrayList<String>();
        }
        return this.profileRefs;
    }

}
