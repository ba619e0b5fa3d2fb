package com.lanveto.hwec.plmxml.bindings;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ValueWithUnitType.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;complexType name="ValueWithUnitType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.plmxml.org/Schemas/PLMXMLSchema}AttribOwnerBase">
 *       &lt;attribute name="value" use="required" type="{http://www.w3.org/2001/XMLSchema}double" />
 *       &lt;attribute name="unitRef" type="{http://www.plmxml.org/Schemas/PLMXMLSchema}IDREF" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ValueWithUnitType")
public class ValueWithUnitType
    extends AttribOwnerBase
{

    /**
     * A primitive double starts at 0.0, so a value that was never set cannot be told from a real
     * zero, even though the attribute is required.
     */
    @XmlAttribute(name = "value", required = true)
    protected double value;
    /**
     * This is the raw IDREF text and is null when no unit is given. It is not resolved here.
     */
    @XmlAttribute(name = "unitRef")
    protected String unitRef;

    /**
     * value, mandatory, double
     * 
     */
    public double getValue() {
        return value;
    }

    /**
     * Sets the value of the value property.
     * 
     */
    public void setValue(double value) {
        this.value = value;
    }

    /**
     * unit reference, optional, xsd:IDREF
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getUnitRef() {
        return unitRef;
    }

    /**
     * Sets the value of the unitRef property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setUnitRef(String value) {
        this.unitRef = value;
    }

}
