package com.lanveto.hwec.plmxml.bindings;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ProductFamilyType complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ProductFamilyType", propOrder = {
    "parameters"
})
public class ProductFamilyType
    extends ManagedBase
{

    // Parameters is the only child element, which is why it is the only entry in propOrder.
    @XmlElement(name = "Parameters")
    protected UserDataType parameters;
    // memberRef and templateRef are marked required, yet the setters accept null and nothing in
    // this class rejects a missing value.
    @XmlAttribute(name = "memberRef", required = true)
    protected String memberRef;
    // Both refs are plain strings, not @XmlIDREF, so they stay as text and are never resolved to
    // the objects they name.
    @XmlAttribute(name = "templateRef", required = true)
    protected String templateRef;

    /**
     * Gets the value of the parameters property.
     * 
     * @return
     *     possible object is
     *     {@link UserDataType }
     *     
     */
    public UserDataType getParameters() {
        return parameters;
    }

    /**
     * Sets the value of the parameters property.
     * 
     * @param value
     *     allowed object is
     *     {@link UserDataType }
     *     
     */
    public void setParameters(UserDataType value) {
        this.parameters = value;
    }

    /**
     * Gets the value of the memberRef property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getMemberRef() {
        return memberRef;
    }

    /**
     * Sets the value of the memberRef property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setMemberRef(String value) {
        this.memberRef = value;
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
