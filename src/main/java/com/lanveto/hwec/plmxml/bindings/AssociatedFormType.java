package com.lanveto.hwec.plmxml.bindings;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for AssociatedFormType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="AssociatedFormType">
 *   &lt;complexContent>
 *     &lt;extension base="{http://www.plmxml.org/Schemas/PLMXMLSchema}AttributeBase">
 *       &lt;attribute name="formRef" use="required" type="{http://www.plmxml.org/Schemas/PLMXMLSchema}NmtokenAtomType" />
 *       &lt;attribute name="role" type="{http://www.plmxml.org/Schemas/PLMXMLSchema}NMTOKEN" />
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AssociatedFormType")
public class AssociatedFormType
    extends AttributeBase
{

    /**
     * Required at the schema level only. Nothing in this class rejects a null value, and a null
     * value is not written.
     */
    @XmlAttribute(name = "formRef", required = true)
    protected String formRef;
    /**
     * Optional. Unlike intent on AccessIntentType, it has no default, so the getter returns null
     * when the attribute is absent.
     */
    @XmlAttribute(name = "role")
    protected String role;

    /**
     * Gets the value of the formRef property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getFormRef() {
        return formRef;
    }

    /**
     * Sets the value of the formRef property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setFormRef(String value) {
        this.formRef = value;
    }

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

}
