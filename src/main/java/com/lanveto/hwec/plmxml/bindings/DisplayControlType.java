package com.lanveto.hwec.plmxml.bindings;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlIDREF;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for DisplayControlType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="DisplayControlType">
 *   &lt;complexContent>
 *     &lt;extension base="{http://www.plmxml.org/Schemas/PLMXMLSchema}AttribOwnerBase">
 *       &lt;attribute name="drawingStyle" type="{http://www.plmxml.org/Schemas/PLMXMLSchema}DrawingStyleType" />
 *       &lt;attribute name="shadingStyle" type="{http://www.plmxml.org/Schemas/PLMXMLSchema}ShadingStyleType" />
 *       &lt;attribute name="backgroundColour" type="{http://www.plmxml.org/Schemas/PLMXMLSchema}RGBA" />
 *       &lt;attribute name="lightSourceRefs" type="{http://www.w3.org/2001/XMLSchema}IDREFS" />
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DisplayControlType")
public class DisplayControlType
    extends AttribOwnerBase
{

    /**
     * JAXB reads these fields directly, so the defaults supplied by the getters below are never
     * written. An attribute left null stays absent on output.
     */
    @XmlAttribute(name = "drawingStyle")
    protected DrawingStyleType drawingStyle;
    @XmlAttribute(name = "shadingStyle")
    protected ShadingStyleType shadingStyle;
    /**
     * This is written as one space-separated attribute of floats. Nothing here checks the count or
     * range of the components.
     */
    @XmlAttribute(name = "backgroundColour")
    protected List<Float> backgroundColour;
    /**
     * Entries must be objects carrying a JAXB ID. They are written as their IDs separated by
     * spaces and resolved back to objects on reading.
     */
    @XmlAttribute(name = "lightSourceRefs")
    @XmlIDREF
    @XmlSchemaType(name = "IDREFS")
    protected List<Object> lightSourceRefs;

    /**
     * Gets the value of the drawingStyle property.
     * 
     * @return
     *     possible object is
     *     {@link DrawingStyleType }
     *     
     */
    public DrawingStyleType getDrawingStyle() {
        // An absent attribute reads as SHADED, and passing null to the setter restores this
        // default.
        if (drawingStyle == null) {
            return DrawingStyleType.SHADED;
        } else {
            return drawingStyle;
        }
    }

    /**
     * Sets the value of the drawingStyle property.
     * 
     * @param value
     *     allowed object is
     *     {@link DrawingStyleType }
     *     
     */
    public void setDrawingStyle(DrawingStyleType value) {
        this.drawingStyle = value;
    }

    /**
     * Gets the value of the shadingStyle property.
     * 
     * @return
     *     possible object is
     *     {@link ShadingStyleType }
     *     
     */
    public ShadingStyleType getShadingStyle() {
        // An absent attribute reads as FLAT, regardless of the drawing style.
        if (shadingStyle == null) {
            return ShadingStyleType.FLAT;
        } else {
            return shadingStyle;
        }
    }

    /**
     * Sets the value of the shadingStyle property.
     * 
     * @param value
     *     allowed object is
     *     {@link ShadingStyleType }
     *     
     */
    public void setShadingStyle(ShadingStyleType value) {
        this.shadingStyle = value;
    }

    /**
     * Gets the value of the backgroundColour property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the backgroundColour property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getBackgroundColour().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Float }
     * 
     * 
     */
    public List<Float> getBackgroundColour() {
        if (backgroundColour == null) {
            backgroundColour = new ArrayList<Float>();
        }
        return this.backgroundColour;
    }

    /**
     * Gets the value of the lightSourceRefs property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the lightSourceRefs property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getLightSourceRefs().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Object }
     * 
     * 
     */
    public List<Object> getLightSourceRefs() {
        // Add the referenced objects themselves here, not their ID strings.
        if (lightSourceRefs == null) {
            lightSourceRefs = new ArrayList<Object>();
        }
        return this.lightSourceRefs;
    }

}
