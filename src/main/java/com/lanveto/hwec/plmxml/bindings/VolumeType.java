package com.lanveto.hwec.plmxml.bindings;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for VolumeType.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;complexType name="VolumeType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.plmxml.org/Schemas/PLMXMLSchema}PropertyBase">
 *       &lt;sequence>
 *         &lt;element name="ValueWithUnit" type="{http://www.plmxml.org/Schemas/PLMXMLSchema}ValueWithUnitType" minOccurs="0"/>
 *         &lt;element name="RangeWithUnit" type="{http://www.plmxml.org/Schemas/PLMXMLSchema}RangeWithUnitType" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "VolumeType", propOrder = {
    "valueWithUnit",
    "rangeWithUnit"
})
public class VolumeType
    extends PropertyBase
{

    // Both children are optional and independent. Either, both or neither may be set.
    @XmlElement(name = "ValueWithUnit")
    protected ValueWithUnitType valueWithUnit;
    // This is null when absent. It is written after ValueWithUnit, per propOrder.
    @XmlElement(name = "RangeWithUnit")
    protected RangeWithUnitType rangeWithUnit;

    /**
     * Gets the value of the valueWithUnit property.
     * 
     * @return
     *     possible object is
     *     {@link ValueWithUnitType }
     *     
     */
    public ValueWithUnitType getValueWithUnit() {
        // This is null when no ValueWithUnit element is present.
        return valueWithUnit;
    }

    /**
     * Sets the value of the valueWithUnit property.
     * 
     * @param value
     *     allowed object is
     *     {@link ValueWithUnitType }
     *     
     */
    public void setValueWithUnit(ValueWithUnitType value) {
        this.valueWithUnit = value;
    }

    /**
     * Gets the value of the rangeWithUnit property.
     * 
     * @return
     *     possible object is
     *     {@link RangeWithUnitType }
     *     
     */
    public RangeWithUnitType getRangeWithUnit() {
        return rangeWithUnit;
    }

    /**
     * Sets the value of the rangeWithUnit property.
     * 
     * @param value
     *     allowed object is
     *     {@link RangeWithUnitType }
     *     
     */
    public void setRangeWithUnit(RangeWithUnitType value) {
        this.rangeWithUnit = value;
    }

}
