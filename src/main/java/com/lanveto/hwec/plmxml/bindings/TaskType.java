package com.lanveto.hwec.plmxml.bindings;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p> TaskType complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>{@code
 * <complexType name="TaskType">
 *   <complexContent>
 *     <extension base="{}AttribOwnerBase">
 *       <sequence>
 *         <element ref="{}Signoff" maxOccurs="unbounded" minOccurs="0"/>
 *         <element ref="{}ReleaseStatus" minOccurs="0"/>
 *       </sequence>
 *       <attribute name="state" type="{}TaskStateType" />
 *       <attribute name="subTaskRefs" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       <attribute name="targetRefs" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       <attribute name="referenceRefs" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     </extension>
 *   </complexContent>
 * </complexType>
 * }</pre>
 *
 * <!-- Description -->
 * <p><b>Description</b></p>
 * <div>Used as an entry in a workspace workflow</div>
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TaskType", propOrder = {
        "signoff",
        "releaseStatus"
})
public class TaskType
    extends AttribOwnerBase
{

    // Signoff is the only repeated child. propOrder writes all Signoff elements before
    // ReleaseStatus.
    @XmlElement(name = "Signoff")
    protected List<SignoffType> signoff;
    @XmlElement(name = "ReleaseStatus")
    protected ReleaseStatusType releaseStatus;
    // Null when the attribute is absent; there is no default state. Only the seven TaskStateType
    // texts map to a constant.
    @XmlAttribute(name = "state")
    protected TaskStateType state;
    // The three *Refs lists are attribute lists of plain strings. Each is written as one
    // whitespace-separated value and never resolved to objects.
    @XmlAttribute(name = "subTaskRefs")
    protected List<String> subTaskRefs;
    @XmlAttribute(name = "targetRefs")
    protected List<String> targetRefs;
    @XmlAttribute(name = "referenceRefs")
    protected List<String> referenceRefs;

    /**
     * Gets the value of the signoff property.
     *
     * <p>This accessor method returns a reference to the live list,not a snapshot.Therefore any modification you make to the returned list will be present inside the JAXB object.This is why there is not a
     * {@code set} method for the signoff property.</p>
     *
     * <p>For example, to add a new item, do as follows:</p>
     * <pre>
     *    object.getSignoff().add(newItem);
     * </pre>
     *
     *
     * <p>Objects of the following type are allowed in the list: {@link SignoffType}</p>
     *
     * @return signoff
     */
    public List<SignoffType> getSignoff() {
        // Lazily created on first access and then reused. Returning the field without "this." has
        // the same effect as in the other getters.
        if(signoff == null) {
            signoff = new ArrayList<>();
        }
        return signoff;
    }

    /**
     * getter method for releaseStatus.
     *
     * @return releaseStatus
     */
    public ReleaseStatusType getReleaseStatus() {
        return releaseStatus;
    }

    /**
     * setter method for releaseStatus.
     *
     * @param value releaseStatus
     */
    public void setReleaseStatus(ReleaseStatusType value) {
        this.releaseStatus = value;
    }

    /**
     * getter method for state.
     *
     * @return state
     */
    public TaskStateType getState() {
        // Null when no state attribute was read.
        return state;
    }

    /**
     * setter method for state.
     *
     * @param value taskStateType
     */
    public void setState(TaskStateType value) {
        this.state = value;
    }

    /**
     * Gets the value of the subTaskRefs property.
     *
     * <p>This accessor method returns a reference to the live list,not a snapshot. Therefore any modification you make to the returned list will be present inside the JAXB object.This is why there is not a
     * {@code set} method for the subTaskRefs property.</p>
     *
     * <p>For example, to add a new item, do as follows:</p>
     * <pre>
     *    object.getSubTaskRefs().add(newItem);
     * </pre>
     *
     *
     * <p>Objects of the following type are allowed in the list: {@link String}</p>
     *
     * @return subTaskRefs
     */
    public List<String> getSubTaskRefs() {
        if(subTaskRefs == null) {
            subTaskRefs = new ArrayList<>();
        }
        return this.subTaskRefs;
    }

    /**
     * Gets the value of the targetRefs property.
     *
     * <p>This accessor method returns a reference to the live list,not a snapshot. Therefore any modification you make to the returned list will be present inside the JAXB object.This is why there is not a
     * {@code set} method for the targetRefs property.</p>
     *
     * <p>For example, to add a new item, do as follows:</p>
     * <pre>
     *    object.getTargetRefs().add(newItem);
     * </pre>
     *
     *
     * <p>Objects of the following type are allowed in the list: {@link String}</p>
     *
     * @return targetRefs
     */
    public List<String> getTargetRefs() {
        if(targetRefs == null) {
            targetRefs = new ArrayList<>();
        }
        return this.targetRefs;
    }

    /**
     * Gets the value of the referenceRefs property.
     *
     * <p>This accessor method returns a reference to the live list,not a snapshot. Therefore any modification you make to the returned list will be present inside the JAXB object.This is why there is not a
     * {@code set} method for the referenceRefs property.</p>
     *
     * <p>For example, to add a new item, do as follows:</p>
     * <pre>
     *    object.getReferenceRefs().add(newItem);
     * </pre>
     *
     *
     * <p>Objects of the following type are allowed in the list: {@link String}</p>
     *
     * @return the referenceRefs property
     */
    public List<String> getReferenceRefs() {
        if(referenceRefs == null) {
            referenceRefs = new ArrayList<>();
        }
        return this.referenceRefs;
    }

}
