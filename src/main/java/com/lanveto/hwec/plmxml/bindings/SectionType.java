package com.lanveto.hwec.plmxml.bindings;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SectionType")
public class SectionType extends AttribOwnerBase {

    /**
     * Kept as a plain string, so unlike XmlIDREF fields JAXB neither resolves nor checks it. Null
     * omits the attribute.
     */
    @XmlAttribute(name = "geometryRef")
    protected String geometryRef;

    /**
     * Gets the value of the geometryRef property.
     *
     * @return possible object is {@link String }
     */
    public String getGeometryRef() {
        return geometryRef;
    }

    /**
     * Sets the value of the geometryRef property.
     *
     * @param value allowed object is {@link String }
     */
    public void setGeometryRef(String value) {
        this.geometryRef = value;
    }
}
