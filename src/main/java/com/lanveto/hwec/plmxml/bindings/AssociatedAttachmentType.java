package com.lanveto.hwec.plmxml.bindings;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for AssociatedAttachmentType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="AssociatedAttachmentType">
 *   &lt;complexContent>
 *     &lt;extension base="{http://www.plmxml.org/Schemas/PLMXMLSchema}AttribOwnerBase">
 *       &lt;attribute name="role" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="contextRef" type="{http://www.plmxml.org/Schemas/PLMXMLSchema}NmtokenAtomType" />
 *       &lt;attribute name="attachmentRef" use="required" type="{http://www.plmxml.org/Schemas/PLMXMLSchema}NmtokenAtomType" />
 *       &lt;attribute name="childRefs" type="{http://www.plmxml.org/Schemas/PLMXMLSchema}NmtokenAtomType" />
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AssociatedAttachmentType")
public class AssociatedAttachmentType
    extends AttribOwnerBase
{

    /**
     * Optional free-form string, null when absent.
     */
    @XmlAttribute(name = "role")
    protected String role;
    /**
     * Holds a single token reference, unlike childRefs, which holds several.
     */
    @XmlAttribute(name = "contextRef")
    protected String contextRef;
    /**
     * Marked required for the schema, but nothing in this class enforces it. Without schema
     * validation a missing attribute leaves the field null, and marshalling a null value writes no
     * attribute.
     */
    @XmlAttribute(name = "attachmentRef", required = true)
    protected String attachmentRef;
    /**
     * Holds multiple references in one attribute, separated by whitespace. For example, "r1 r2"
     * gives two entries.
     */
    @XmlAttribute(name = "childRefs")
    protected List<String> childRefs;

    /**
     * Gets the value of the role property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getRole() {
        return role;
    }

    /**
     * Sets the value of the role property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setRole(String value) {
        this.role = value;
    }

    /**
     * Gets the value of the contextRef property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getContextRef() {
        return contextRef;
    }

    /**
     * Sets the value of the contextRef property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setContextRef(String value) {
        this.contextRef = value;
    }

    /**
     * Gets the value of the attachmentRef property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAttachmentRef() {
        return attachmentRef;
    }

    /**
     * Sets the value of the attachmentRef property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAttachmentRef(String value) {
        this.attachmentRef = value;
    }

    /**
     * Gets the value of the childRefs property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the childRefs property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getChildRefs().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link String }
     * 
     * 
     */
    public List<String> getChildRefs() {
        // Lazily created on first access. Callers add children through the returned live list.
        if (childRefs == null) {
            childRefs = new ArrayList<String>();
        }
        return this.childRefs;
    }

}
