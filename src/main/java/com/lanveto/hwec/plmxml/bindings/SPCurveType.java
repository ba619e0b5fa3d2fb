package com.lanveto.hwec.plmxml.bindings;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlIDREF;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SPCurveType")
public class SPCurveType extends CurveBase {

    /**
     * On write JAXB emits the id of the referenced object, and on read it resolves the id to the
     * object with that XmlID. Object admits any identified type.
     */
    @XmlAttribute(name = "parameterCurve", required = true)
    @XmlSchemaType(name = "IDREF")
    @XmlIDREF
    protected Object parameterCurve;

    /**
     * required shapes only the schema. Without validation a missing reference reads as null, and
     * null is omitted on write.
     */
    @XmlAttribute(name = "surface", required = true)
    @XmlSchemaType(name = "IDREF")
    @XmlIDREF
    protected Object surface;

    /**
     * Gets the value of the parameterCurve property.
     */
    public Object getParameterCurve() {
        return parameterCurve;
    }

    /**
     * Sets the value of the parameterCurve property.
     */
    public void setParameterCurve(Object value) {
        this.parameterCurve = value;
    }

    /**
     * Gets the value of the surface property.
     */
    public Object getSurface() {
        return surface;
    }

    /**
     * Sets the value of the surface property.
     */
    public void setSurface(Object value) {
        this.surface = value;
    }
}
