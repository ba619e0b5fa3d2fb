package com.lanveto.hwec.plmxml.bindings;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The MassProperty element is an occurrence of data about the mass properties.  It extends the PropertyBase abstract element.  Either a single value or a range value can be represented.
 * 
 * <p>Classe Java pour MassPropertyType complex type.
 * 
 * <p>Le fragment de schéma suivant indique le contenu attendu figurant dans cette classe.
 * 
 * <pre>
 * &lt;complexType name="MassPropertyType"&gt;
 *   &lt;complexContent&gt;
 *     &lt;extension base="{http://www.plmxml.org/Schemas/PLMXMLSchema}PropertyBase"&gt;
 *       &lt;sequence minOccurs="0"&gt;
 *         &lt;element name="ValueWithUnit" type="{http://www.plmxml.org/Schemas/PLMXMLSchema}ValueWithUnitType" minOccurs="0"/&gt;
 *         &lt;element name="RangeWithUnit" type="{http://www.plmxml.org/Schemas/PLMXMLSchema}RangeWithUnitType" minOccurs="0"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/extension&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "MassPropertyType", propOrder = {
    "valueWithUnit",
    "rangeWithUnit"
})
public class MassPropertyType
    extends PropertyBase
{

    // Both elements are optional. Either, both or neither may be set, and nothing here forces a
    // choice between a single value and a range.
    @XmlElement(name = "ValueWithUnit")
    protected ValueWithUnitType valueWithUnit;
    // When both are set, ValueWithUnit is written before RangeWithUnit, following propOrder. Each
    // getter returns null when its element is absent.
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
