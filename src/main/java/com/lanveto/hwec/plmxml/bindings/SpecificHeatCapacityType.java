package com.lanveto.hwec.plmxml.bindings;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The two children are independent, and nothing stops both or neither being set. On write,
 * ValueWithUnit comes before RangeWithUnit.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SpecificHeatCapacityType", propOrder = {"valueWithUnit", "rangeWithUnit"})
public class SpecificHeatCapacityType extends PropertyBase {

    @XmlElement(name = "ValueWithUnit")
    protected ValueWithUnitType valueWithUnit;

    @XmlElement(name = "RangeWithUnit")
    protected RangeWithUnitType rangeWithUnit;

    // Stays null when the attribute is absent, so writing back omits it rather than emitting the
    // default.
    @XmlAttribute(name = "type")
    protected SpecificHeatCapacityEnum type;

    /**
     * Gets the value of the valueWithUnit property.
     *
     * @return possible object is {@link ValueWithUnitType }
     */
    public ValueWithUnitType getValueWithUnit() {
        return valueWithUnit;
    }

    /**
     * Sets the value of the valueWithUnit property.
     *
     * @param value allowed object is {@link ValueWithUnitType }
     */
    public void setValueWithUnit(ValueWithUnitType value) {
        this.valueWithUnit = value;
    }

    /**
     * Gets the value of the rangeWithUnit property.
     *
     * @return possible object is {@link RangeWithUnitType }
     */
    public RangeWithUnitType getRangeWithUnit() {
        return rangeWithUnit;
    }

    /**
     * Sets the value of the rangeWithUnit property.
     *
     * @param value allowed object is {@link RangeWithUnitType }
     */
    public void setRangeWithUnit(RangeWithUnitType value) {
        this.rangeWithUnit = value;
    }

    /**
     * Gets the value of the type property.
     *
     * @return possible object is {@link SpecificHeatCapacityEnum }
     */
    public SpecificHeatCapacityEnum getType() {
        // Reports constantPressure when unset, so getType() never returns null and setType(null)
        // brings the default back.
        if (type == null) {
            return SpecificHeatCapacityEnum.CONSTANT_PRESSURE;
        } else {
            return type;
        }
    }

    /**
     * Sets the value of the type property.
     *
     * @param value allowed object is {@link SpecificHeatCapacityEnum }
     */
    public void setType(SpecificHeatCapacityEnum value) {
        this.type = value;
    }
}
