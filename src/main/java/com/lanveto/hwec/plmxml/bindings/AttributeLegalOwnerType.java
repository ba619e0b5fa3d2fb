package com.lanveto.hwec.plmxml.bindings;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for AttributeLegalOwnerType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="AttributeLegalOwnerType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;attribute name="name" use="required" type="{http://www.plmxml.org/Schemas/PLMXMLSchema}AttributeOwnerType" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AttributeLegalOwnerType")
public class AttributeLegalOwnerType {

    /**
     * Required in the schema and limited to the AttributeOwnerType constants. This class adds no
     * check, so the getter can return null for a missing or unmappable attribute. The attribute
     * has the same shape as in AttributeClassBase, but this class is concrete.
     */
    @XmlAttribute(name = "name", required = true)
    protected AttributeOwnerType name;

    /**
     * Gets the value of the name property.
     * 
     * @return
     *     possible object is
     *     {@link AttributeOwnerType }
     *     
     */
    public AttributeOwnerType getName() {
        return name;
    }

    /**
     * Sets the value of the name property.
     * 
     * @param value
     *     allowed object is
     *     {@link AttributeOwnerType }
     *     
     */
    public void setName(AttributeOwnerType value) {
        this.name = value;
    }

}
