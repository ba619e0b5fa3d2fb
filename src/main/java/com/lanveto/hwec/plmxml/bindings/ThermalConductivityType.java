/*
 * JAXB binding for a thermal conductivity property that holds either a single value with unit or a
 * range with unit, plus whatever PropertyBase maps. Each child is stored in its own field, and a
 * null field is simply left out when writing.
 */
package com.lanveto.hwec.plmxml.bindings;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ThermalConductivityType", propOrder = {
    "valueWithUnit",
    "rangeWithUnit"
})
public class ThermalConductivityType extends PropertyBase {

    // The class does not force only one of the two fields to be set. If both are present,
    // propOrder writes ValueWithUnit before RangeWithUnit.
    @XmlElement(name = "ValueWithUnit")
    protected ValueWithUnitType valueWithUnit;
    @XmlElement(name = "RangeWithUnit")
    protected RangeWithUnitType rangeWithUnit;

    public ValueWithUnitType getValueWithUnit() {
        return valueWithUnit;
    }

    public void setValueWithUnit(ValueWithUnitType value) {
        this.valueWithUnit = value;
    }

    public RangeWithUnitType getRangeWithUnit() {
        return rangeWithUnit;
    }

    public void setRangeWithUnit(RangeWithUnitType value) {
        this.rangeWithUnit = value;
    }

}
