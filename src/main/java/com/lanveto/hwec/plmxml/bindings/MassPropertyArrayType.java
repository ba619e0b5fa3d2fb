package com.lanveto.hwec.plmxml.bindings;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

/**
 * The MassPropertyArray element represents an array of Reals.  It is used by the MomentsOfInertia and ProductsOfInertia elements.
 * 
 * <p>Classe Java pour MassPropertyArrayType complex type.
 * 
 * <p>Le fragment de schéma suivant indique le contenu attendu figurant dans cette classe.
 * 
 * <pre>
 * &lt;complexType name="MassPropertyArrayType"&gt;
 *   &lt;simpleContent&gt;
 *     &lt;extension base="&lt;http://www.w3.org/2001/XMLSchema&gt;listOfDouble"&gt;
 *       &lt;attribute name="error" type="{http://www.w3.org/2001/XMLSchema}double" /&gt;
 *     &lt;/extension&gt;
 *   &lt;/simpleContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "MassPropertyArrayType", propOrder = {
    "value"
})
@XmlSeeAlso({
    // Both inertia types extend this class and are registered here, so they can be bound as their
    // own types.
    MomentsOfInertiaType.class,
    ProductsOfInertiaType.class
})
public class MassPropertyArrayType {

    // The element text is a whitespace-separated list of doubles. For example, "1.0 2.5 3" reads
    // as [1.0, 2.5, 3.0], and the order is kept.
    @XmlValue
    protected List<Double> value;
    // error is boxed so that it can be absent, and it is null when the attribute is missing. There
    // is no default.
    @XmlAttribute(name = "error")
    protected Double error;

    /**
     * Gets the value of the value property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the value property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getValue().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Double }
     * 
     * 
     */
    public List<Double> getValue() {
        // The list is created lazily, so this getter never returns null. An empty list writes
        // empty element text.
        if (value == null) {
            value = new ArrayList<Double>();
        }
        return this.value;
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
