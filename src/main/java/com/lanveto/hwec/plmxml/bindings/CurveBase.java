package com.lanveto.hwec.plmxml.bindings;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * Base class for curves 
 * 
 * <p>Java class for CurveBase complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="CurveBase">
 *   &lt;complexContent>
 *     &lt;extension base="{http://www.plmxml.org/Schemas/PLMXMLSchema}GeometryBase">
 *       &lt;sequence>
 *         &lt;element name="StartPoint" type="{http://www.plmxml.org/Schemas/PLMXMLSchema}ReferencePointType" minOccurs="0"/>
 *         &lt;element name="EndPoint" type="{http://www.plmxml.org/Schemas/PLMXMLSchema}ReferencePointType" minOccurs="0"/>
 *         &lt;element name="SamplePoints" type="{http://www.plmxml.org/Schemas/PLMXMLSchema}SamplePointsType" minOccurs="0"/>
 *       &lt;/sequence>
 *       &lt;attribute name="startT" type="{http://www.w3.org/2001/XMLSchema}double" />
 *       &lt;attribute name="endT" type="{http://www.w3.org/2001/XMLSchema}double" />
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CurveBase", propOrder = {
    "startPoint",
    "endPoint",
    "samplePoints"
})
@XmlSeeAlso({
    // Listing the subclasses lets a JAXB context built from this base class recognise them when
    // one stands in for a CurveBase. A subclass dropped from this list is unknown to such a
    // context.
    LineType.class,
    BSplineCurveType.class,
    PolyLineType.class,
    SPCurveType.class,
    CompositeCurveType.class,
    PlaneCurveBase.class
})
public abstract class CurveBase
    extends GeometryBase
{

    // Field access means JAXB reads and writes these fields directly rather than through the
    // accessors. propOrder fixes the element order as StartPoint, EndPoint, SamplePoints, so
    // renaming a field requires changing its propOrder entry too.
    @XmlElement(name = "StartPoint")
    protected ReferencePointType startPoint;
    @XmlElement(name = "EndPoint")
    protected ReferencePointType endPoint;
    @XmlElement(name = "SamplePoints")
    protected SamplePointsType samplePoints;
    // Both parameter bounds are nullable and absent by default. Nothing here requires startT to be
    // below endT or checks them against the start and end points.
    @XmlAttribute(name = "startT")
    protected Double startT;
    @XmlAttribute(name = "endT")
    protected Double endT;

    /**
     * Gets the value of the startPoint property.
     *
     * @return
     *     possible object is
     *     {@link ReferencePointType }
     *
     */
    public ReferencePointType getStartPoint() {
        // This returns null when the StartPoint element was absent.
        return startPoint;
    }

    /**
     * Sets the value of the startPoint property.
     *
     * @param value
     *     allowed object is
     *     {@link ReferencePointType }
     *
     */
    public void setStartPoint(ReferencePointType value) {
        // Passing null removes the StartPoint element from marshalled output.
        this.startPoint = value;
    }

    /**
     * Gets the value of the endPoint property.
     *
     * @return
     *     possible object is
     *     {@link ReferencePointType }
     *
     */
    public ReferencePointType getEndPoint() {
        return endPoint;
    }

    /**
     * Sets the value of the endPoint property.
     *
     * @param value
     *     allowed object is
     *     {@link ReferencePointType }
     *
     */
    public void setEndPoint(ReferencePointType value) {
        this.endPoint = value;
    }

    /**
     * Gets the value of the samplePoints property.
     *
     * @return
     *     possible object is
     *     {@link SamplePointsType }
     *
     */
    public SamplePointsType getSamplePoints() {
        return samplePoints;
    }

    /**
     * Sets the value of the samplePoints property.
     *
     * @param value
     *     allowed object is
     *     {@link SamplePointsType }
     *
     */
    public void setSamplePoints(SamplePointsType value) {
        this.samplePoints = value;
    }

    /**
     * Gets the value of the startT property.
     *
     * @return
     *     possible object is
     *     {@link Double }
     *
     */
    public Double getStartT() {
        return startT;
    }

    /**
     * Sets the value of the startT property.
     *
     * @param value
     *     allowed object is
     *     {@link Double }
     *
     */
    public void setStartT(Double value) {
        this.startT = value;
    }

    /**
     * Gets the value of the endT property.
     *
     * @return
     *     possible object is
     *     {@link Double }
     *
     */
    public Double getEndT() {
        return endT;
    }

    /**
     * Sets the value of the endT property.
     *
     * @param value
     *     allowed object is
     *     {@link Double }
     *
     */
    public void setEndT(Double value) {
        this.endT = value;
    }

}
