package com.lanveto.hwec.plmxml.bindings;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * Directional light source
 * 
 * <p>Java class for DirectionalLightType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="DirectionalLightType">
 *   &lt;complexContent>
 *     &lt;extension base="{http://www.plmxml.org/Schemas/PLMXMLSchema}LightSourceBase">
 *       &lt;attribute name="direction" type="{http://www.plmxml.org/Schemas/PLMXMLSchema}X3D" />
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DirectionalLightType")
public class DirectionalLightType
    extends LightSourceBase
{

    /**
     * This is written as one space-separated attribute of numbers. No length check or
     * normalization happens here, so a zero or wrongly sized direction is stored as given.
     */
    @XmlAttribute(name = "direction")
    protected List<Double> direction;

    /**
     * Direction of light source 
     * 
     * Gets the value of the direction property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the direction property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getDirection().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Double }
     * 
     * 
     */
    public List<Double> getDirection() {
        // The list is created empty on first call, so a light with no direction attribute yields
        // an empty list, not null.
        if (direction == null) {
            direction = new ArrayList<Double>();
        }
        return this.direction;
    }

}
