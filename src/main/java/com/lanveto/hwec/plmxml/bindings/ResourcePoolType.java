package com.lanveto.hwec.plmxml.bindings;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ResourcePoolType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="ResourcePoolType">
 *   &lt;complexContent>
 *     &lt;extension base="{http://www.plmxml.org/Schemas/PLMXMLSchema}AttribOwnerBase">
 *       &lt;attribute name="organisationRef" type="{http://www.w3.org/2001/XMLSchema}IDREF" />
 *       &lt;attribute name="roleRef" type="{http://www.w3.org/2001/XMLSchema}IDREF" />
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ResourcePoolType")
public class ResourcePoolType extends AttribOwnerBase {

    /**
     * Gets the value of the organisationRef property.
     * 
     * @return Possible null is String
     */
    @XmlAttribute(name = "organisationRef")
    protected String organisationRef;

    /**
     * Gets the value of the roleRef property.
     * 
     * @return Possible null is String
     */
    @XmlAttribute(name = "roleRef")
    protected String roleRef;

    /**
     * Gets the value of the organisationRef property.
     * 
     * @return Possible null is String
     */
    public String getOrganisationRef() {
        // organisationRef is an IDREF in the schema but a plain String here. It is the raw ID, not
        // resolved to an object and not checked to exist.
        return organisationRef;
    }

    /**
     * Sets the value of the organisationRef property.
     * 
     * @param value Allowed object is String
     */
    public void setOrganisationRef(String value) {
        // Null drops the attribute from output.
        this.organisationRef = value;
    }

    /**
     * Gets the value of the roleRef property.
     * 
     * @return Possible null is String
     */
    public String getRoleRef() {
        // roleRef follows the same rule as organisationRef. The two are independent, and either
        // may be null.
        return roleRef;
    }

    /**
     * Sets the value of the roleRef property.
     * 
     * @param value Allowed object is String
     */
    public void setRoleRef(String value) {
        this.roleRef = value;
    }

}
