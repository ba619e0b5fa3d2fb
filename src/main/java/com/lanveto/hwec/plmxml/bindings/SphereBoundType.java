package com.lanveto.hwec.plmxml.bindings;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlList;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * No base type. Radius is written before Centre, following propOrder.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SphereBoundType", propOrder = {"radius", "centre"})
public class SphereBoundType {

    // Primitive: a missing Radius element leaves 0.0, which cannot be told apart from an explicit
    // zero.
    @XmlElement(name = "Radius")
    protected double radius;

    // One element holds whitespace-separated numbers, so <Centre>1 2 3</Centre> gives [1.0, 2.0,
    // 3.0]. The length is not checked.
    @XmlList
    @XmlElement(name = "Centre", type = Double.class)
    @XmlSchemaType(name = "anySimpleType")
    protected List<Double> centre;

    /**
     * Gets the value of the radius property.
     */
    public double getRadius() {
        return radius;
    }

    /**
     * Sets the value of the radius property.
     */
    public void setRadius(double value) {
        this.radius = value;
    }

    /**
     * Gets the value of the centre property.
     * <p>
     * This accessor method returns a reference to the live list, not a snapshot. Therefore, any
     * modification you make to the returned list will be present inside the JAXB object. This is why
     * there is not a {@code set} method for the centre property.
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getCentre().add(newItem);
     * </pre>
     * <p>
     * <p> Objects of the following type(s) are allowed in the list {@link Double }
     */
    public List<Double> getCentre() {
        if (centre == null) {
            centre = new ArrayList<>();
        }
        return centre;
    }
}
