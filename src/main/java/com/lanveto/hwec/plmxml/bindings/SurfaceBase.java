package com.lanveto.hwec.plmxml.bindings;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * <p> SurfaceBase complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>{@code
 * <complexType name="SurfaceBase">
 *   <complexContent>
 *     <extension base="{}GeometryBase">
 *       <sequence>
 *         <element ref="{}SamplePoints" minOccurs="0"/>
 *       </sequence>
 *       <attribute name="startU" type="{http://www.w3.org/2001/XMLSchema}double" />
 *       <attribute name="endU" type="{http://www.w3.org/2001/XMLSchema}double" />
 *       <attribute name="startV" type="{http://www.w3.org/2001/XMLSchema}double" />
 *       <attribute name="endV" type="{http://www.w3.org/2001/XMLSchema}double" />
 *     </extension>
 *   </complexContent>
 * </complexType>
 * }</pre>
 *
 * <!-- Description -->
 * <p><b>Description</b></p>
 * <div>This is the abstract parent class for all surfaces derived from a parametrically defined 3D manifold domain &#x2013; <em>M</em>,</p><pre class="programlisting"> N = {C(y,z): y, z &#x2208; <em>M</em>}
 * </pre>
 * <p>where <code>C</code> is any 3D function of the parameters <code>y</code> and <code>z</code> over a 2D domain <em>M</em>. Typically, it is geometry that always produces a 1-1 correspondence between the domain points and the parameters <code>a</code> and <code>b</code>.</div>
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
 * <td><b><code>samplePoints</code></b></td>
 * <td>Optional</td>
 * <td><div>The <code>samplePoints</code> element is used to hold intermedia points on the curve to encoding other information about the curve segment. Each sample point also provides a parametric value along the curve for future expansion.</div>
 * </td>
 * </tr>
 * <tr style="vertical-align: top;">
 * <td><b><code>startU</code></b></td>
 * <td>Optional</td>
 * <td><div>When specified this limits the surface in <code>U</code> to values greater than or equal to <code>startU</code>.</div>
 * </td>
 * </tr>
 * <tr style="vertical-align: top;">
 * <td><b><code>endU</code></b></td>
 * <td>Optional</td>
 * <td><div>When specified this limits the surface in <code>U</code> to values less than or equal to <code>endU</code>.</div>
 * </td>
 * </tr>
 * <tr style="vertical-align: top;">
 * <td><b><code>startV</code></b></td>
 * <td>Optional</td>
 * <td><div>When specified this limits the surface in <code>V</code> to values greater than or equal to <code>startV</code>.</div>
 * </td>
 * </tr>
 * <tr style="vertical-align: top;">
 * <td><b><code>endV</code></b></td>
 * <td>Optional</td>
 * <td><div>When specified this limits the surface in <code>V</code> to values less than or equal to <code>endV</code>.</div>
 * </td>
 * </tr>
 * </tbody>
 * </table>
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SurfaceBase", propOrder = "samplePoints")
@XmlSeeAlso({
        // Registers the surface subtypes. SurfacePositionBase is itself abstract and lists its own
        // subtypes, so the whole hierarchy becomes known to a context built from this class.
        BSplineSurfaceType.class,
        SurfacePositionBase.class
})
public abstract class SurfaceBase
    extends GeometryBase
{

    // A propOrder given as a single string works like a one-element array. Only samplePoints is a
    // child element; the four bounds are attributes.
    @XmlElement(name = "SamplePoints")
    protected SamplePointsType samplePoints;
    // Boxed Doubles, where null means no limit in that direction. Nothing here checks that startU
    // ≤ endU or startV ≤ endV; the values are stored as read.
    @XmlAttribute(name = "startU")
    protected Double startU;
    @XmlAttribute(name = "endU")
    protected Double endU;
    @XmlAttribute(name = "startV")
    protected Double startV;
    @XmlAttribute(name = "endV")
    protected Double endV;

    /**
     * getter method for samplePoints.
     *
     * @return samplePoints
     */
    public SamplePointsType getSamplePoints() {
        return samplePoints;
    }

    /**
     * setter method for samplePoints.
     *
     * @param value SamplePoints
     */
    public void setSamplePoints(SamplePointsType value) {
        this.samplePoints = value;
    }

    /**
     * getter method for startU.
     *
     * @return stateU
     */
    public Double getStartU() {
        // Returns null when U is unbounded below, so check before unboxing.
        return startU;
    }

    /**
     * setter method for startU.
     *
     * @param value stateU
     */
    public void setStartU(Double value) {
        this.startU = value;
    }

    /**
     * getter method for endU.
     *
     * @return endU
     */
    public Double getEndU() {
        return endU;
    }

    /**
     * setter method for endU.
     *
     * @param value endU
     */
    public void setEndU(Double value) {
        this.endU = value;
    }

    /**
     * getter method for startV.
     *
     * @return startV
     */
    public Double getStartV() {
        return startV;
    }

    /**
     * setter method for startV.
     *
     * @param value startV.
     */
    public void setStartV(Double value) {
        this.startV = value;
    }

    /**
     * getter method for endV.
     *
     * @return endV
     */
    public Double getEndV() {
        return endV;
    }

    /**
     * setter method for endV.
     *
     * @param value endV
     */
    public void setEndV(Double value) {
        this.endV = value;
    }

}
