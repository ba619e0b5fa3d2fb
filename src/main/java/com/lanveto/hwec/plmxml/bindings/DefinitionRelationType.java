package com.lanveto.hwec.plmxml.bindings;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * Generic relationship
 * 
 * <p>Java class for DefinitionRelationType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="DefinitionRelationType">
 *   &lt;complexContent>
 *     &lt;extension base="{http://www.plmxml.org/Schemas/PLMXMLSchema}GeneralRelationType">
 *       &lt;attribute name="transform" type="{http://www.w3.org/2001/XMLSchema}boolean" />
 *       &lt;attribute name="geometry" type="{http://www.w3.org/2001/XMLSchema}boolean" />
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DefinitionRelationType")
public class DefinitionRelationType
    extends GeneralRelationType
{

    /**
     * Both flags are nullable, so an absent attribute stays absent on output. JAXB uses the fields
     * directly, so the false defaults in the getters are never written.
     */
    @XmlAttribute(name = "transform")
    protected Boolean transform;
    @XmlAttribute(name = "geometry")
    protected Boolean geometry;

    /**
     * True if this relationship is used for calculating the Transform matrix.
     * 
     * Gets the value of the transform property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public boolean isTransform() {
        // An absent attribute reads as false. The setter takes a Boolean, so passing null restores
        // this default and drops the attribute from output.
        if (transform == null) {
            return false;
        } else {
            return transform;
        }
    }

    /**
     * Sets the value of the transform property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setTransform(Boolean value) {
        this.transform = value;
    }

    /**
     * True if this relationship is used for the calculation of the displayed geometry.
     * 
     * Gets the value of the geometry property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public boolean isGeometry() {
        // This has the same default as isTransform: null reads as false.
        if (geometry == null) {
            return false;
        } else {
            return geometry;
        }
    }

    /**
     * Sets the value of the geometry property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setGeometry(Boolean value) {
        this.geometry = value;
    }

}
