package com.lanveto.hwec.plmxml.bindings;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

/**
 * The MassPropertyReal element represents a non-negative scalar Real.  It is used by the Length, Area, Volume, Density and Mass elements.
 * 
 * <p>Classe Java pour MassPropertyRealType complex type.
 * 
 * <p>Le fragment de schéma suivant indique le contenu attendu figurant dans cette classe.
 * 
 * <pre>
 * &lt;complexType name="MassPropertyRealType"&gt;
 *   &lt;simpleContent&gt;
 *     &lt;extension base="&lt;http://www.w3.org/2001/XMLSchema&gt;double"&gt;
 *       &lt;attribute name="error" type="{http://www.w3.org/2001/XMLSchema}double" /&gt;
 *     &lt;/extension&gt;
 *   &lt;/simpleContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "MassPropertyRealType", propOrder = {
    "value"
})
@XmlSeeAlso({
    // The five scalar quantity types extend this class, and they are the classes that
    // MassPropertiesType actually places in its list.
    MassType.class,
    AreaType.class,
    DeprecatedVolumeType.class,
    DeprecatedDensityType.class,
    LengthType.class
})
public class MassPropertyRealType {

    // value is primitive, so an unset value is 0.0 and is always written. A missing value cannot
    // be told apart from zero.
    @XmlValue
    protected double value;
    // error is boxed, unlike value, so it can be absent. It is null when the attribute is missing.
    @XmlAttribute(name = "error")
    protected Double error;

    /**
     * Gets the value of the value property.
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
     * Gets the value of the error property.
     * 
     * @return
     *     possible object is
     *     {@link Double }
     *     
     */
    public Double getError() {
        return error;
    }

    /**
     * Sets the value of the error property.
     * 
     * @param value
     *     allowed object is
     *     {@link Double }
     *     
     */
    public void setError(Double value) {
        this.error = value;
    }

}
