package com.lanveto.hwec.plmxml.bindings;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

/**
 * Has no base type: the samples are the element text and tolerance is its only attribute.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SamplePointsType", propOrder = {"value"})
public class SamplePointsType {

    // The text is a whitespace-separated list, so "1 2.5 -3" reads as [1.0, 2.5, -3.0].
    @XmlValue
    protected List<Double> value;

    // Boxed so an absent attribute stays null instead of reading as 0.0.
    @XmlAttribute(name = "tolerance")
    protected Double tolerance;

    /**
     * Gets the value of the value property.
     * <p>
     * This accessor method returns a reference to the live list, not a snapshot. Therefore, any
     * modification you make to the returned list will be present inside the JAXB object. This is why
     * there is not a {@code set} method for the value property.
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getValue().add(newItem);
     * </pre>
     * <p>
     * <p> Objects of the following type(s) are allowed in the list {@link Double }
     */
    public List<Double> getValue() {
        // Created lazily, so getValue() never returns null. An empty list writes an element with
        // no text.
        if (value == null) {
            value = new ArrayList<>();
        }
        return value;
    }

    /**
     * Gets the value of the tolerance property.
     *
     * @return possible object is {@link Double }
     */
    public Double getTolerance() {
        return tolerance;
    }

    /**
     * Sets the value of the tolerance property.
     *
     * @param value allowed object is {@link Double }
     */
    public void setTolerance(Double value) {
        this.tolerance = value;
    }
}
