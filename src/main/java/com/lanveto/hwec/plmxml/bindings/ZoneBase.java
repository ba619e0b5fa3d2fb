package com.lanveto.hwec.plmxml.bindings;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlIDREF;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ZoneBase", propOrder = {
    "transform"
})
@XmlSeeAlso({
    // Listing the subclasses lets a context built from this abstract type read and write
    // BoundType, PlanarZoneType and ProximityZoneType.
    BoundType.class,
    PlanarZoneType.class,
    ProximityZoneType.class
})
public abstract class ZoneBase
    extends AttribOwnerBase
{

    // The inline Transform element and the transformRef attribute are independent. Nothing here
    // keeps them consistent.
    @XmlElement(name = "Transform")
    protected TransformType transform;
    // With XmlIDREF, unmarshalling resolves the attribute to the object in the same document whose
    // XmlID matches. Marshalling writes that object's ID, so the referenced object must carry one.
    @XmlAttribute(name = "transformRef")
    @XmlIDREF
    @XmlSchemaType(name = "IDREF")
    protected Object transformRef;

    /**
     * Gets the value of the transform property.
     * 
     * @return
     *     possible object is
     *     {@link TransformType }
     *     
     */
    public TransformType getTransform() {
        return transform;
    }

    /**
     * Sets the value of the transform property.
     * 
     * @param value
     *     allowed object is
     *     {@link TransformType }
     *     
     */
    public void setTransform(TransformType value) {
        this.transform = value;
    }

    /**
     * Gets the value of the transformRef property.
     * 
     * @return
     *     possible object is
     *     {@link Object }
     *     
     */
    public Object getTransformRef() {
        return transformRef;
    }

    /**
     * Sets the value of the transformRef property.
     * 
     * @param value
     *     allowed object is
     *     {@link Object }
     *     
     */
    public void setTransformRef(Object value) {
        this.transformRef = value;
    }

}
