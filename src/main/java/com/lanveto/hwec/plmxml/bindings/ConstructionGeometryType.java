/*
 * Binds a construction geometry container that holds a mixed, ordered sequence of curves, points,
 * surfaces, coordinate systems and geometry compositions in one list.
 */
package com.lanveto.hwec.plmxml.bindings;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlElementRefs;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ConstructionGeometryType", propOrder = {
    "pointOrCurveOrSurface"
})
public class ConstructionGeometryType
    extends EntityBase
{

    // The five element references share one field, which keeps document order across kinds. Each
    // JAXBElement carries the tag name that tells the kinds apart when reading and picks the tag
    // when writing.
    @XmlElementRefs({
        @XmlElementRef(name = "Curve", namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", type = JAXBElement.class),
        @XmlElementRef(name = "Point", namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", type = JAXBElement.class),
        @XmlElementRef(name = "Surface", namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", type = JAXBElement.class),
        @XmlElementRef(name = "CoordinateSystem", namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", type = JAXBElement.class),
        @XmlElementRef(name = "GeometryComposition", namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", type = JAXBElement.class)
    })
    protected List<JAXBElement<? extends EntityBase>> pointOrCurveOrSurface;

    // Returns the live list, creating it when null. Callers add JAXBElement wrappers built with
    // the correct tag name, not bare objects.
    public List<JAXBElement<? extends EntityBase>> getPointOrCurveOrSurface() {
        if (pointOrCurveOrSurface == null) {
            pointOrCurveOrSurface = new ArrayList<JAXBElement<? extends EntityBase>>();
        }
        return this.pointOrCurveOrSurface;
    }

}
