package com.lanveto.hwec.plmxml.bindings;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * Definition of a CoordinateSystem
 * 
 * <p>Java class for CoordinateSystemType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="CoordinateSystemType">
 *   &lt;complexContent>
 *     &lt;extension base="{http://www.plmxml.org/Schemas/PLMXMLSchema}GeometryBase">
 *       &lt;attribute name="origin" type="{http://www.plmxml.org/Schemas/PLMXMLSchema}X3D" />
 *       &lt;attribute name="zAxis" type="{http://www.plmxml.org/Schemas/PLMXMLSchema}X3D" />
 *       &lt;attribute name="xAxis" type="{http://www.plmxml.org/Schemas/PLMXMLSchema}X3D" />
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CoordinateSystemType")
public class CoordinateSystemType extends GeometryBase {

    /**
     * Each of the three attributes is a list, so JAXB writes it as one attribute with its numbers
     * separated by spaces and splits it back into numbers on reading. Nothing here checks how many
     * numbers a list holds. Nothing checks whether the axes are unit length or at right angles.
     */
    @XmlAttribute(name = "origin")
    protected List<Double> origin;
    @XmlAttribute(name = "zAxis")
    protected List<Double> zAxis;
    @XmlAttribute(name = "xAxis")
    protected List<Double> xAxis;

    /**
     * Origin of coordinate system 
     * 
     * Gets the value of the origin property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the origin property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getOrigin().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Double }
     * 
     * 
     * @return
     *     The value of the origin property.
     */
    public List<Double> getOrigin() {
        // The field stays null until the first call. An attribute absent from the input therefore
        // comes back as an empty list rather than null, so callers cannot tell absent from empty
        // by the result.
        if (origin == null) {
            origin = new ArrayList<Double>();
        }
        return this.origin;
    }

    /**
     * Z Axis of coordinate system 
     * 
     * Gets the value of the zAxis property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the zAxis property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getZAxis().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Double }
     * 
     * 
     * @return
     *     The value of the zAxis property.
     */
    public List<Double> getZAxis() {
        // This uses the same lazy creation as getOrigin. The returned list is the stored one, so
        // edits to it change what is marshalled.
        if (zAxis == null) {
            zAxis = new ArrayList<Double>();
        }
        return this.zAxis;
    }

    /**
     * X Axis of coordinate system 
     * 
     * Gets the value of the xAxis property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the xAxis property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getXAxis().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Double }
     * 
     * 
     * @return
     *     The value of the xAxis property.
     */
    public List<Double> getXAxis() {
        // This uses the same lazy creation. xAxis and zAxis are kept independently, and nothing
        // checks that they differ.
        if (xAxis == null) {
            xAxis = new ArrayList<Double>();
        }
        return this.xAxis;
    }

}
