package com.lanveto.hwec.plmxml.bindings;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ProximityZoneType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="ProximityZoneType">
 *   &lt;complexContent>
 *     &lt;extension base="{http://www.plmxml.org/Schemas/PLMXMLSchema}ZoneBase">
 *       &lt;attribute name="entityRefs" type="{http://www.w3.org/2001/XMLSchema}IDREFS" />
 *       &lt;attribute name="distance" use="required" type="{http://www.plmxml.org/Schemas/PLMXMLSchema}DistanceType" />
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ProximityZoneType")
public class ProximityZoneType extends ZoneBase {

    /**
     * Gets the value of the entityRefs property.
     * 
     * @return Possible null is List
     */
    @XmlAttribute(name = "entityRefs")
    protected List<String> entityRefs;

	/**
     * Gets the value of the distance property.
     * 
     */
    @XmlAttribute(name = "distance", required = true)
    protected double distance;

    /**
     * Gets the value of the entityRefs property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the entityRefs property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getEntityRefs().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link String }
     * 
     * 
     */
    public List<String> getEntityRefs() {
        // entityRefs is an IDREFS attribute bound as strings, so the items are raw IDs, not
        // resolved objects. JAXB writes them as one space-separated attribute, e.g. ["a1", "b2"]
        // becomes entityRefs="a1 b2".
        if (entityRefs == null) {
            entityRefs = new ArrayList<String>();
        }
        return this.entityRefs;
    }

    /**
     * Gets the value of the distance property.
     * 
     */
    public double getDistance() {
        // distance is required but primitive. When the attribute is missing on input the field
        // keeps 0.0, so a zero here cannot tell absent from explicit zero.
        return distance;
    }

    /**
     * Sets the value of the distance property.
     * 
     */
    public void setDistance(double value) {
        // Any double is accepted, including negative values. The attribute is always written
        // because a primitive is never null.
        this.distance = value;
    }

}
