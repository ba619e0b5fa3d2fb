package com.lanveto.hwec.plmxml.bindings;

import java.math.BigInteger;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "WorkflowSignoffProfileType")
public class WorkflowSignoffProfileType
    extends AttribOwnerBase
{

    /**
     * roleRef and groupRef are plain strings, not IDREFs, so JAXB does not resolve them to
     * objects.
     */
    @XmlAttribute(name = "roleRef")
    protected String roleRef;
    @XmlAttribute(name = "groupRef")
    protected String groupRef;
    /**
     * A primitive boolean cannot tell an absent attribute from false; both read as false. Because
     * it is primitive, it is always written on output.
     */
    @XmlAttribute(name = "allowSubgroups", required = true)
    protected boolean allowSubgroups;
    /**
     * BigInteger accepts any size and sign. No range check is made here, and nothing keeps
     * signoffQuorum within numberOfSignoffs.
     */
    @XmlAttribute(name = "numberOfSignoffs", required = true)
    protected BigInteger numberOfSignoffs;
    /**
     * Both counts are required yet start null on a new object, and a null attribute is simply left
     * out when marshalled.
     */
    @XmlAttribute(name = "signoffQuorum", required = true)
    protected BigInteger signoffQuorum;
    @XmlAttribute(name = "templateRef")
    protected String templateRef;

    /**
     * Gets the value of the roleRef property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getRoleRef() {
        return roleRef;
    }

    /**
     * Sets the value of the roleRef property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setRoleRef(String value) {
        this.roleRef = value;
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
     * Gets the value of the allowSubgroups property.
     * 
     */
    public boolean isAllowSubgroups() {
        return allowSubgroups;
    }

    /**
     * Sets the value of the allowSubgroups property.
     * 
     */
    public void setAllowSubgroups(boolean value) {
        this.allowSubgroups = value;
    }

    /**
     * Gets the value of the numberOfSignoffs property.
     * 
     * @return
     *     possible object is
     *     {@link BigInteger }
     *     
     */
    public BigInteger getNumberOfSignoffs() {
        return numberOfSignoffs;
    }

    /**
     * Sets the value of the numberOfSignoffs property.
     * 
     * @param value
     *     allowed object is
     *     {@link BigInteger }
     *     
     */
    public void setNumberOfSignoffs(BigInteger value) {
        this.numberOfSignoffs = value;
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
     * Gets the value of the templateRef property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getTemplateRef() {
        return templateRef;
    }

    /**
     * Sets the value of the templateRef property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setTemplateRef(String value) {
        this.templateRef = value;
    }

}
