package com.lanveto.hwec.plmxml.bindings;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * With FIELD access JAXB reads and writes the fields directly, so the getters and setters below
 * are never called while marshalling or unmarshalling.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "WorkflowHandlerType", propOrder = {
    "arguments"
})
@XmlSeeAlso({
    // Listing the subclass here lets a JAXB context built from this class also read and write
    // WorkflowBusinessRuleHandlerType instances.
    WorkflowBusinessRuleHandlerType.class
})
public class WorkflowHandlerType
    extends AttribOwnerBase
{

    // This element is optional, so it stays null when the XML has no Arguments child.
    @XmlElement(name = "Arguments")
    protected UserDataType arguments;
    @XmlAttribute(name = "parentRef")
    protected String parentRef;

    /**
     * An argument list for a workflow handler.
     * 
     * @return
     *     possible object is
     *     {@link UserDataType }
     *     
     */
    public UserDataType getArguments() {
        return arguments;
    }

    /**
     * Sets the value of the arguments property.
     * 
     * @param value
     *     allowed object is
     *     {@link UserDataType }
     *     
     */
    public void setArguments(UserDataType value) {
        this.arguments = value;
    }

    /**
     * Describes the relationship between handlers. 
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getParentRef() {
        return parentRef;
    }

    /**
     * Sets the value of the parentRef property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setParentRef(String value) {
        this.parentRef = value;
    }

}
