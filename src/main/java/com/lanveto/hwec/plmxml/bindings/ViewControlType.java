package com.lanveto.hwec.plmxml.bindings;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlList;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ViewControlType.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;complexType name="ViewControlType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.plmxml.org/Schemas/PLMXMLSchema}DescriptionBase">
 *       &lt;sequence>
 *         &lt;element name="Perspective" type="{http://www.plmxml.org/Schemas/PLMXMLSchema}PerspectiveType" minOccurs="0"/>
 *         &lt;element name="Orthographic" type="{http://www.plmxml.org/Schemas/PLMXMLSchema}OrthographicType" minOccurs="0"/>
 *         &lt;element name="ViewMatrix" minOccurs="0">
 *           &lt;simpleType>
 *             &lt;list itemType="{http://www.w3.org/2001/XMLSchema}double" />
 *           &lt;/simpleType>
 *         &lt;/element>
 *         &lt;element name="ViewPort" type="{http://www.plmxml.org/Schemas/PLMXMLSchema}ViewPortType" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ViewControlType", propOrder = {
    "perspective",
    "orthographic",
    "viewMatrix",
    "viewPort"
})
public class ViewControlType
    extends DescriptionBase
{

    // Perspective and Orthographic are separate optional fields. Nothing here prevents both from
    // being set, and if both are set, both are written.
    @XmlElement(name = "Perspective")
    protected PerspectiveType perspective;
    @XmlElement(name = "Orthographic")
    protected OrthographicType orthographic;
    // @XmlList writes the whole list as one element of whitespace-separated doubles. For example,
    // "1 0 0 1" reads as four entries. No element count is checked here.
    @XmlList
    @XmlElement(name = "ViewMatrix", type = Double.class)
    @XmlSchemaType(name = "anySimpleType")
    protected List<Double> viewMatrix;
    // This is null when absent. It is written last, per propOrder.
    @XmlElement(name = "ViewPort")
    protected ViewPortType viewPort;

    /**
     * Gets the value of the perspective property.
     * 
     * @return
     *     possible object is
     *     {@link PerspectiveType }
     *     
     */
    public PerspectiveType getPerspective() {
        return perspective;
    }

    /**
     * Sets the value of the perspective property.
     * 
     * @param value
     *     allowed object is
     *     {@link PerspectiveType }
     *     
     */
    public void setPerspective(PerspectiveType value) {
        this.perspective = value;
    }

    /**
     * Gets the value of the orthographic property.
     * 
     * @return
     *     possible object is
     *     {@link OrthographicType }
     *     
     */
    public OrthographicType getOrthographic() {
        return orthographic;
    }

    /**
     * Sets the value of the orthographic property.
     * 
     * @param value
     *     allowed object is
     *     {@link OrthographicType }
     *     
     */
    public void setOrthographic(OrthographicType value) {
        this.orthographic = value;
    }

    /**
     * Gets the value of the viewMatrix property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the viewMatrix property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getViewMatrix().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Double }
     * 
     * 
     */
    public List<Double> getViewMatrix() {
        // The list is created lazily and is never null. It is live, so edits change what is
        // written.
        if (viewMatrix == null) {
            viewMatrix = new ArrayList<Double>();
        }
        return this.viewMatrix;
    }

    /**
     * Gets the value of the viewPort property.
     * 
     * @return
     *     possible object is
     *     {@link ViewPortType }
     *     
     */
    public ViewPortType getViewPort() {
        return viewPort;
    }

    /**
     * Sets the value of the viewPort property.
     * 
     * @param value
     *     allowed object is
     *     {@link ViewPortType }
     *     
     */
    public void setViewPort(ViewPortType value) {
        this.viewPort = value;
    }

}
