package com.lanveto.hwec.plmxml.bindings;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p> SurfaceAreaType complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>{@code
 * <complexType name="SurfaceAreaType">
 *   <complexContent>
 *     <extension base="{}PropertyBase">
 *       <sequence>
 *         <element ref="{}ValueWithUnit" minOccurs="0"/>
 *         <element ref="{}RangeWithUnit" minOccurs="0"/>
 *       </sequence>
 *     </extension>
 *   </complexContent>
 * </complexType>
 * }</pre>
 *
 * <!-- Fields -->
 * <p><b>Field Details</b>
 * <table>
 * <caption>Overview</caption>
 * <thead style="text-align:left;">
 * <tr>
 * <th style="width: 140px;">Field Name</th>
 * <th>Role</th>
 * <th>Description</th>
 * </tr>
 * </thead>
 * <tbody>
 * <tr style="vertical-align: top;">
 * <td><b><code>valueWithUnit</code></b></td>
 * <td>Optional</td>
 * <td><div>A value with unit that can be <code>fixed</code> or <code>desired</code> or <code>result</code> or <code>upperBound</code> or <code>lowerBound</code>.</div>
 * </td>
 * </tr>
 * <tr style="vertical-align: top;">
 * <td><b><code>rangeWithUnit</code></b></td>
 * <td>Optional</td>
 * <td>A range with <code>lowerBound</code> and <code>upperBound</code> values.</td>
 * </tr>
 * </tbody>
 * </table>
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SurfaceAreaType", propOrder = {
        "valueWithUnit",
        "rangeWithUnit"
})
public class SurfaceAreaType
    extends PropertyBase
{

    // Both children are optional and independent; nothing here prevents setting both or neither.
    // propOrder always writes ValueWithUnit before RangeWithUnit, whichever was set first.
    @XmlElement(name = "ValueWithUnit")
    protected ValueWithUnitType valueWithUnit;
    @XmlElement(name = "RangeWithUnit")
    protected RangeWithUnitType rangeWithUnit;

    /**
     * getter method for valueWithUnit.
     *
     * @return valueWithUnit
     */
    public ValueWithUnitType getValueWithUnit() {
        // Returns null when no ValueWithUnit element was present.
        return valueWithUnit;
    }

    /**
     * setter method for valueWithUnit.
     *
     * @param value valueWithUnit
     */
    public void setValueWithUnit(ValueWithUnitType value) {
        this.valueWithUnit = value;
    }

    /**
     * getter method for rangeWithUnit.
     *
     * @return rangeWithUnit
     */
    public RangeWithUnitType getRangeWithUnit() {
        // Returns null when no RangeWithUnit element was present.
        return rangeWithUnit;
    }

    /**
     * setter method for rangeWithUnit.
     *
     * @param value rangeWithUnit
     */
    public void setRangeWithUnit(RangeWithUnitType value) {
        this.rangeWithUnit = value;
    }

}
