package com.lanveto.hwec.plmxml.bindings;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for WorkflowActionType.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;complexType name="WorkflowActionType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.plmxml.org/Schemas/PLMXMLSchema}AttribOwnerBase">
 *       &lt;attribute name="actionHandlerRefs" type="{http://www.plmxml.org/Schemas/PLMXMLSchema}IDREFS" />
 *       &lt;attribute name="ruleRefs" type="{http://www.plmxml.org/Schemas/PLMXMLSchema}IDREFS" />
 *       &lt;attribute name="actionType" use="required" type="{http://www.plmxml.org/Schemas/PLMXMLSchema}WorkflowActionTypes" />
 *       &lt;attribute name="parentRef" use="required" type="{http://www.plmxml.org/Schemas/PLMXMLSchema}IDREF" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "WorkflowActionType")
public class WorkflowActionType
    extends AttribOwnerBase
{

    /**
     * An IDREFS List<String> is written as one space-separated attribute. For example, "h1 h2"
     * reads back as two entries, so an id containing a space would split in two.
     */
    @XmlAttribute(name = "actionHandlerRefs")
    protected List<String> actionHandlerRefs;
    /**
     * This uses the same space-separated list form as actionHandlerRefs. It is not resolved to
     * objects here.
     */
    @XmlAttribute(name = "ruleRefs")
    protected List<String> ruleRefs;
    /**
     * This is a plain String, so no WorkflowActionTypes token is checked here. It is required, yet
     * null until set.
     */
    @XmlAttribute(name = "actionType", required = true)
    protected String actionType;
    /**
     * This is required by the schema, but it starts as null and is not checked when written.
     */
    @XmlAttribute(name = "parentRef", required = true)
    protected String parentRef;

    /**
     * actionHandlerRefs, optional, IDREFS
     * 
     * Gets the value of the actionHandlerRefs property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the actionHandlerRefs property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getActionHandlerRefs().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list {@link String }
     * 
     * 
     */
    public List<String> getActionHandlerRefs() {
        // This is created lazily and never returns null. It is a live list with no setter.
        if (actionHandlerRefs == null) {
            actionHandlerRefs = new ArrayList<String>();
        }
        return this.actionHandlerRefs;
    }

    /**
     * ruleRefs, optional, IDREFS
     * 
     * Gets the value of the ruleRefs property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the ruleRefs property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getRuleRefs().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list {@link String }
     * 
     * 
     */
    public List<String> getRuleRefs() {
        // This is created lazily and never returns null. It is a live list with no setter.
        if (ruleRefs == null) {
            ruleRefs = new ArrayList<String>();
        }
        return this.ruleRefs;
    }

    /**
     * actionType, mandatory, WorkflowActionTypes
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getActionType() {
        return actionType;
    }

    /**
     * Sets the value of the actionType property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setActionType(String value) {
        this.actionType = value;
    }

    /**
     * parentRef, mandatory, xsd:IDREF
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
