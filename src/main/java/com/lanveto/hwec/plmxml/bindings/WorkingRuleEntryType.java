package com.lanveto.hwec.plmxml.bindings;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "WorkingRuleEntryType")
public class WorkingRuleEntryType
    extends RuleEntryBase
{

    /**
     * userRef and groupRef are plain strings, not IDREFs, so they are not resolved to objects.
     */
    @XmlAttribute(name = "userRef")
    protected String userRef;
    @XmlAttribute(name = "groupRef")
    protected String groupRef;
    /**
     * The Boolean wrappers keep three states: true, false, and null when the attribute is absent.
     */
    @XmlAttribute(name = "isCurrentUser")
    protected Boolean isCurrentUser;
    @XmlAttribute(name = "isCurrentGroup")
    protected Boolean isCurrentGroup;

    /**
     * Gets the value of the userRef property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getUserRef() {
        return userRef;
    }

    /**
     * Sets the value of the userRef property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setUserRef(String value) {
        this.userRef = value;
    }

    /**
     * Gets the value of the groupRef property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getGroupRef() {
        return groupRef;
    }

    /**
     * Sets the value of the groupRef property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setGroupRef(String value) {
        this.groupRef = value;
    }

    /**
     * Gets the value of the isCurrentUser property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isIsCurrentUser() {
        // This getter has no default and returns null for a missing attribute. Unboxing the result
        // in a condition then throws NullPointerException, so test for null first.
        return isCurrentUser;
    }

    /**
     * Sets the value of the isCurrentUser property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setIsCurrentUser(Boolean value) {
        this.isCurrentUser = value;
    }

    /**
     * Gets the value of the isCurrentGroup property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isIsCurrentGroup() {
        // As with isIsCurrentUser, null means the attribute was absent, and no fallback value is
        // applied.
        return isCurrentGroup;
    }

    /**
     * Sets the value of the isCurrentGroup property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setIsCurrentGroup(Boolean value) {
        this.isCurrentGroup = value;
    }

}
