package com.lanveto.hwec.plmxml.bindings;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlElementRefs;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for GeometryCompositionType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GeometryCompositionType", propOrder = {
        "localCoordinateSystem",
        "pointOrCurveOrSurface"
})
public class GeometryCompositionType
        extends EntityBase {

    // required is not enforced by this class; a null value is possible. propOrder writes it before
    // every geometry child.
    @XmlElement(name = "LocalCoordinateSystem", required = true)
    protected CoordinateSystemType localCoordinateSystem;
    // One mixed list for all four element names keeps their document order, e.g. Point, Curve,
    // Point stays in that sequence. The name inside each JAXBElement decides which tag is written,
    // so wrap each value under the matching element name.
    @XmlElementRefs({
            @XmlElementRef(name = "Curve", namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", type = JAXBElement.class),
            @XmlElementRef(name = "Point", namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", type = JAXBElement.class),
            @XmlElementRef(name = "Surface", namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", type = JAXBElement.class),
            @XmlElementRef(name = "CoordinateSystem", namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", type = JAXBElement.class)
    })
    protected List<JAXBElement<? extends GeometryBase>> pointOrCurveOrSurface;

    /**
     * Gets the value of the localCoordinateSystem property.
     *
     * @return possible object is
     * {@link CoordinateSystemType }
     */
    public CoordinateSystemType getLocalCoordinateSystem() {
        return localCoordinateSystem;
    }

    /**
     * Sets the value of the localCoordinateSystem property.
     *
     * @param value allowed object is
     *              {@link CoordinateSystemType }
     */
    public void setLocalCoordinateSystem(CoordinateSystemType value) {
        this.localCoordinateSystem = value;
    }

    /**
     * Gets the value of the pointOrCurveOrSurface property.
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a {@code set} method for the pointOrCurveOrSurface property.
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getPointOrCurveOrSurface().add(newItem);
     * </pre>
     * <p>
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link JAXBElement }{@code <}{@link GeometryBase }{@code >} and its subtypes
     */
    public List<JAXBElement<? extends GeometryBase>> getPointOrCurveOrSurface() {
        // Null until first requested; reading it only to check emptiness still leaves an empty
        // list in place.
        if (pointOrCurveOrSurface == null) {
            pointOrCurveOrSurface = new ArrayList<JAXBElement<? extends GeometryBase>>();
        }
        return this.pointOrCurveOrSurface;
    }

}
