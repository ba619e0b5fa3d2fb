package com.lanveto.hwec.plmxml.bindings;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for OrganisationMemberType complex type.
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="OrganisationMemberType">
 *   &lt;complexContent>
 *     &lt;extension base="{http://www.plmxml.org/Schemas/PLMXMLSchema}OwnerBase">
 *       &lt;attribute name="memberRef" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="organisationRef" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="roleRef" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "OrganisationMemberType")
public class OrganisationMemberType extends OwnerBase {

	/**
	 * The schema marks memberRef as required. JAXB does not enforce this by itself, so a null here
	 * is written out as a missing attribute.
	 */
	@XmlAttribute(name = "memberRef", required = true)
	protected String memberRef;
	/**
	 * organisationRef is also schema-required and is not checked here either.
	 */
	@XmlAttribute(name = "organisationRef", required = true)
	protected String organisationRef;
	/**
	 * roleRef is optional. Null simply leaves the attribute out.
	 */
	@XmlAttribute(name = "roleRef")
	protected String roleRef;

	/**
	 * Gets the value of the memberRef property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getMemberRef() {
		return memberRef;
	}

	/**
	 * Sets the value of the memberRef property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setMemberRef(String value) {
		// null is accepted. Only the schema, if one is applied, rejects the resulting document.
		this.memberRef = value;
	}

	/**
	 * Gets the value of the organisationRef property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getOrganisationRef() {
		return organisationRef;
	}

	/**
	 * Sets the value of the organisationRef property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setOrganisationRef(String value) {
		this.organisationRef = value;
	}

	/**
	 * Gets the value of the roleRef property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getRoleRef() {
		return roleRef;
	}

	/**
	 * Sets the value of the roleRef property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setRoleRef(String value) {
		this.roleRef = value;
	}

}
