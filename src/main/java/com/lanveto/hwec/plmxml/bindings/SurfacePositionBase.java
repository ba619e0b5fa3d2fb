package com.lanveto.hwec.plmxml.bindings;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * <p> SurfacePositionBase complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>{@code
 * <complexType name="SurfacePositionBase">
 *   <complexContent>
 *     <extension base="{}SurfaceBase">
 *       <attribute name="origin" type="{http://www.w3.org/2001/XMLSchema}double" />
 *       <attribute name="zAxis" type="{http://www.w3.org/2001/XMLSchema}double" />
 *       <attribute name="xAxis" type="{http://www.w3.org/2001/XMLSchema}double" />
 *     </extension>
 *   </complexContent>
 * </complexType>
 * }</pre>
 *
 * <!-- Description -->
 * <p><b>Description</b></p>
 * <div>This abstract parent class is subclassed for explicit surfaces which are used as base geometry in feature based CAD models. In addition to the <code>SurfaceBase</code> data, these subclasses also contain the information used to specify the current position and shape of the surface.</div>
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
 * <td><b><code>origin</code></b></td>
 * <td>Optional</td>
 * <td><div>The coordinates of the origin of the surface. This origin is the point on the surface that coincides with (0.0, 0.0) in its parametric space.</div>
 * </td>
 * </tr>
 * <tr style="vertical-align: top;">
 * <td><b><code>zAxis</code></b></td>
 * <td>Optional</td>
 * <td><div>The coordinates of the Z-axis of the surface. This axis together with the X-axis defines the orientation of the surface.</div>
 * </td>
 * </tr>
 * <tr style="vertical-align: top;">
 * <td><b><code>xAxis</code></b></td>
 * <td>Optional</td>
 * <td><div>The coordinates of the X-axis of the surface.</div>
 * </td>
 * </tr>
 * </tbody>
 * </table>
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SurfacePositionBase")
@XmlSeeAlso({
        // Only these five types can be instantiated for this abstract base. A new surface subtype
        // must be added here for JAXB to recognise it through this class.
        SphereType.class,
        PlaneType.class,
        TorusType.class,
        CylinderType.class,
        ConeType.class
})
public abstract class SurfacePositionBase
    extends SurfaceBase
{

    // Each attribute is a List bound as a whitespace-separated list of doubles. For example,
    // origin="0 0 1" unmarshals to [0.0, 0.0, 1.0]. The length is not checked, so a two- or
    // four-value attribute is accepted as read.
    @XmlAttribute(name = "origin")
    protected List<Double> origin;
    @XmlAttribute(name = "zAxis")
    protected List<Double> zAxis;
    @XmlAttribute(name = "xAxis")
    protected List<Double> xAxis;

    /**
     * Gets the value of the origin property.
     *
     * <p>This accessor method returns a reference to the live list,not a snapshot. Therefore any modification you make to the returned list will be present inside the JAXB object.This is why there is not a
     * {@code set} method for the origin property.</p>
     *
     * <p>For example, to add a new item, do as follows:</p>
     * <pre>
     *    object.getOrigin().add(newItem);
     * </pre>
     *
     *
     * <p>Objects of the following type are allowed in the list: {@link Double}</p>
     *
     * @return origin
     */
    public List<Double> getOrigin() {
        // Created on first access and reused afterwards, so adding to the returned list changes
        // what is marshalled.
        if(origin == null) {
            origin = new ArrayList<>();
        }
        return this.origin;
    }

    /**
     * Gets the value of the zAxis property.
     *
     * <p>This accessor method returns a reference to the live list,not a snapshot. Therefore any modification you make to the returned list will be present inside the JAXB object.This is why there is not a
     * {@code set} method for the zAxis property.</p>
     *
     * <p>For example, to add a new item, do as follows:</p>
     * <pre>
     *    object.getZAxis().add(newItem);
     * </pre>
     *
     *
     * <p>Objects of the following type are allowed in the list: {@link Double}</p>
     *
     * @return zAxis
     */
    public List<Double> getZAxis() {
        // The getter name capitalises Z, but the XML attribute name stays "zAxis" because the
        // binding is on the field.
        if(zAxis == null) {
            zAxis = new ArrayList<>();
        }
        return this.zAxis;
    }

    /**
     * Gets the value of the xAxis property.
     *
     * <p>This accessor method returns a reference to the live list,not a snapshot. Therefore any modification you make to the returned list will be present inside the JAXB object.This is why there is not a
     * {@code set} method for the xAxis property.</p>
     *
     * <p>For example, to add a new item, do as follows:</p>
     * <pre>
     *    object.getXAxis().add(newItem);
     * </pre>
     *
     *
     * <p>Objects of the following type are allowed in the list: {@link Double}</p>
     *
     * @return xAxis
     */
    public List<Double> getXAxis() {
        if(xAxis == null) {
            xAxis = new ArrayList<>();
        }
        return this.xAxis;
    }

}
