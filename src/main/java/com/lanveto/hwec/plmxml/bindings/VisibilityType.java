package com.lanveto.hwec.plmxml.bindings;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for VisibilityType.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;complexType name="VisibilityType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.plmxml.org/Schemas/PLMXMLSchema}PropertyBase">
 *       &lt;attribute name="value" type="{http://www.w3.org/2001/XMLSchema}boolean" default="true" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "VisibilityType")
public class VisibilityType
    extends PropertyBase
{

    /**
     * This is kept boxed so that an absent attribute stays null. The default is applied only in
     * isValue().
     */
    @XmlAttribute(name = "value")
    protected Boolean value;

    /**
     * @return
     *     possible object is
     *     {@link Boolean }
     *
     */
    public boolean isValue() {
        // An absent attribute reads as true, matching the schema default. setValue(null) restores
        // that default. The primitive return cannot show whether the attribute was present.
        if (value == null) {
            return true;
        } else {
            return value;
        }
    }

    /**
     * Sets the value of the value property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setValue(Boolean value) {
        this.value = value;
    }

}
