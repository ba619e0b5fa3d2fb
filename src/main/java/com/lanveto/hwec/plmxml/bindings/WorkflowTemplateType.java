package com.lanveto.hwec.plmxml.bindings;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * propOrder fixes the child order on output: TaskDescription, then DependencyTaskActions, then
 * DependencyTaskTemplates. Renaming one of these fields means updating this list too.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "WorkflowTemplateType", propOrder = {
    "taskDescription",
    "dependencyTaskActions",
    "dependencyTaskTemplates"
})
public class WorkflowTemplateType
    extends AttribOwnerBase
{

    @XmlElement(name = "TaskDescription", required = true)
    protected UserListDataType taskDescription;
    // Unlike the *Refs attributes, these two elements hold a single string each, with no list
    // splitting.
    @XmlElement(name = "DependencyTaskActions", required = true)
    protected String dependencyTaskActions;
    // Marked required, yet it starts null; a null element is omitted when marshalled.
    @XmlElement(name = "DependencyTaskTemplates", required = true)
    protected String dependencyTaskTemplates;
    // Each list attribute is written as one whitespace-separated value, so an entry containing a
    // space splits into several on the next read.
    @XmlAttribute(name = "actions")
    protected List<String> actions;
    @XmlAttribute(name = "parentTaskTemplateRef")
    protected String parentTaskTemplateRef;
    // Template refs are plain strings, not IDREFs, so JAXB neither resolves them nor checks that
    // they point anywhere.
    @XmlAttribute(name = "dependencyTaskTemplateRefs")
    protected List<String> dependencyTaskTemplateRefs;
    @XmlAttribute(name = "iconKey")
    protected String iconKey;
    // Here signoffQuorum is optional, unlike in WorkflowSignoffProfileType, and stays null when
    // absent.
    @XmlAttribute(name = "signoffQuorum")
    protected BigInteger signoffQuorum;
    // The field keeps null when the attribute is absent. The getter default below is never written
    // back, so an absent stage stays absent on output.
    @XmlAttribute(name = "stage")
    protected WorkflowTemplateStageEnum stage;
    @XmlAttribute(name = "templateClassification")
    protected WorkflowTemplateClassificationEnum templateClassification;
    // location and objectType are required but start null on a new object. Nothing here enforces
    // them.
    @XmlAttribute(name = "location", required = true)
    protected String location;
    @XmlAttribute(name = "objectType", required = true)
    protected String objectType;
    // Being primitive, an absent attribute reads as false and the value is always written on
    // output.
    @XmlAttribute(name = "showInProcessStage", required = true)
    protected boolean showInProcessStage;
    @XmlAttribute(name = "subTemplateRefs")
    protected List<String> subTemplateRefs;

    /**
     * Gets the value of the taskDescription property.
     * 
     * @return
     *     possible object is
     *     {@link UserListDataType }
     *     
     */
    public UserListDataType getTaskDescription() {
        return taskDescription;
    }

    /**
     * Sets the value of the taskDescription property.
     * 
     * @param value
     *     allowed object is
     *     {@link UserListDataType }
     *     
     */
    public void setTaskDescription(UserListDataType value) {
        this.taskDescription = value;
    }

    /**
     * Gets the value of the dependencyTaskActions property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDependencyTaskActions() {
        return dependencyTaskActions;
    }

    /**
     * Sets the value of the dependencyTaskActions property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDependencyTaskActions(String value) {
        this.dependencyTaskActions = value;
    }

    /**
     * Gets the value of the dependencyTaskTemplates property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDependencyTaskTemplates() {
        return dependencyTaskTemplates;
    }

    /**
     * Sets the value of the dependencyTaskTemplates property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDependencyTaskTemplates(String value) {
        this.dependencyTaskTemplates = value;
    }

    /**
     * Gets the value of the actions property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the actions property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getActions().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link String }
     * 
     * 
     */
    public List<String> getActions() {
        // All three list getters create their list on first call and never return null. An empty
        // list writes no attribute.
        if (actions == null) {
            actions = new ArrayList<String>();
        }
        return this.actions;
    }

    /**
     * Gets the value of the parentTaskTemplateRef property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getParentTaskTemplateRef() {
        return parentTaskTemplateRef;
    }

    /**
     * Sets the value of the parentTaskTemplateRef property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setParentTaskTemplateRef(String value) {
        this.parentTaskTemplateRef = value;
    }

    /**
     * Gets the value of the dependencyTaskTemplateRefs property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the dependencyTaskTemplateRefs property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getDependencyTaskTemplateRefs().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link String }
     * 
     * 
     */
    public List<String> getDependencyTaskTemplateRefs() {
        if (dependencyTaskTemplateRefs == null) {
            dependencyTaskTemplateRefs = new ArrayList<String>();
        }
        return this.dependencyTaskTemplateRefs;
    }

    /**
     * Gets the value of the iconKey property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getIconKey() {
        return iconKey;
    }

    /**
     * Sets the value of the iconKey property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setIconKey(String value) {
        this.iconKey = value;
    }

    /**
     * Gets the value of the signoffQuorum property.
     * 
     * @return
     *     possible object is
     *     {@link BigInteger }
     *     
     */
    public BigInteger getSignoffQuorum() {
        return signoffQuorum;
    }

    /**
     * Sets the value of the signoffQuorum property.
     * 
     * @param value
     *     allowed object is
     *     {@link BigInteger }
     *     
     */
    public void setSignoffQuorum(BigInteger value) {
        this.signoffQuorum = value;
    }

    /**
     * Gets the value of the stage property.
     * 
     * @return
     *     possible object is
     *     {@link WorkflowTemplateStageEnum }
     *     
     */
    public WorkflowTemplateStageEnum getStage() {
        // A missing stage reads as AVAILABLE. Calling setStage(null) restores that default, while
        // the attribute itself stays unwritten.
        if (stage == null) {
            return WorkflowTemplateStageEnum.AVAILABLE;
        } else {
            return stage;
        }
    }

    /**
     * Sets the value of the stage property.
     * 
     * @param value
     *     allowed object is
     *     {@link WorkflowTemplateStageEnum }
     *     
     */
    public void setStage(WorkflowTemplateStageEnum value) {
        this.stage = value;
    }

    /**
     * Gets the value of the templateClassification property.
     * 
     * @return
     *     possible object is
     *     {@link WorkflowTemplateClassificationEnum }
     *     
     */
    public WorkflowTemplateClassificationEnum getTemplateClassification() {
        // A missing classification reads as TASK, and setTemplateClassification(null) brings that
        // default back.
        if (templateClassification == null) {
            return WorkflowTemplateClassificationEnum.TASK;
        } else {
            return templateClassification;
        }
    }

    /**
     * Sets the value of the templateClassification property.
     * 
     * @param value
     *     allowed object is
     *     {@link WorkflowTemplateClassificationEnum }
     *     
     */
    public void setTemplateClassification(WorkflowTemplateClassificationEnum value) {
        this.templateClassification = value;
    }

    /**
     * Gets the value of the location property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getLocation() {
        return location;
    }

    /**
     * Sets the value of the location property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setLocation(String value) {
        this.location = value;
    }

    /**
     * Gets the value of the objectType property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getObjectType() {
        return objectType;
    }

    /**
     * Sets the value of the objectType property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setObjectType(String value) {
        this.objectType = value;
    }

    /**
     * Gets the value of the showInProcessStage property.
     * 
     */
    public boolean isShowInProcessStage() {
        return showInProcessStage;
    }

    /**
     * Sets the value of the showInProcessStage property.
     * 
     */
    public void setShowInProcessStage(boolean value) {
        this.showInProcessStage = value;
    }

    /**
     * Gets the value of the subTemplateRefs property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the subTemplateRefs property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getSubTemplateRefs().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link String }
     * 
     * 
     */
    public List<String> getSubTemplateRefs() {
        if (subTemplateRefs == null) {
            subTemplateRefs = new ArrayList<String>();
        }
        return this.subTemplateRefs;
    }

}
