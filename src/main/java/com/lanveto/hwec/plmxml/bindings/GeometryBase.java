package com.lanveto.hwec.plmxml.bindings;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for GeometryBase complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GeometryBase", propOrder = {
        "propertyGroup"
})
@XmlSeeAlso({
        // Registers the geometry subclasses with the JAXB context. This class is abstract, so a
        // concrete subtype must be instantiated.
        CoordinateSystemType.class,
        PointBase.class,
        CurveBase.class,
        SurfaceBase.class
})
public abstract class GeometryBase
        extends EntityBase {

    // At most one PropertyGroup child, written after the elements inherited from EntityBase.
    @XmlElement(name = "PropertyGroup")
    protected PropertyGroupType propertyGroup;
    // Whitespace-separated list attribute; an entry cannot contain whitespace, since "p1 p2"
    // splits into two refs.
    @XmlAttribute(name = "propertyRefs")
    protected List<String> propertyRefs;

    /**
     * Gets the value of the propertyGroup property.
     *
     * @return possible object is
     * {@link PropertyGroupType }
     */
    public PropertyGroupType getPropertyGroup() {
        return propertyGroup;
    }

    /**
     * Sets the value of the propertyGroup property.
     *
     * @param value allowed object is
     *              {@link PropertyGroupType }
     */
    public void setPropertyGroup(PropertyGroupType value) {
        this.propertyGroup = value;
    }

    /**
     * Gets the value of the propertyRefs property.
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a {@code set} method for the propertyRefs property.
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getPropertyRefs().add(newItem);
     * </pre>
     * <p>
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link String }
     */
    public List<String> getPropertyRefs() {
        // Lazily created and then returned as the same live instance, so additions through it are
        // what gets marshalled.
        if (propertyRefs == null) {
            propertyRefs = new ArrayList<String>();
        }
        return this.propertyRefs;
    }

}
