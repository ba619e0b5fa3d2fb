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
 * <p>Java class for ViewPortType.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;complexType name="ViewPortType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="ViewPortLow" minOccurs="0">
 *           &lt;simpleType>
 *             &lt;list itemType="{http://www.w3.org/2001/XMLSchema}double" />
 *           &lt;/simpleType>
 *         &lt;/element>
 *         &lt;element name="ViewPortHigh" minOccurs="0">
 *           &lt;simpleType>
 *             &lt;list itemType="{http://www.w3.org/2001/XMLSchema}double" />
 *           &lt;/simpleType>
 *         &lt;/element>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ViewPortType", propOrder = {
    "viewPortLow",
    "viewPortHigh"
})
public class ViewPortType {

    // Each list is one element of whitespace-separated doubles. For example, "0.0 0.5" becomes two
    // entries.
    @XmlList
    @XmlElement(name = "ViewPortLow", type = Double.class)
    @XmlSchemaType(name = "anySimpleType")
    protected List<Double> viewPortLow;
    // This is independent of viewPortLow. Nothing checks that the two lists have the same length.
    @XmlList
    @XmlElement(name = "ViewPortHigh", type = Double.class)
    @XmlSchemaType(name = "anySimpleType")
    protected List<Double> viewPortHigh;

    /**
     * Gets the value of the viewPortLow property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the viewPortLow property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getViewPortLow().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Double }
     * 
     * 
     */
    public List<Double> getViewPortLow() {
        // This is created lazily and never returns null. It is a live list.
        if (viewPortLow == null) {
            viewPortLow = new ArrayList<Double>();
        }
        return this.viewPortLow;
    }

    /**
     * Gets the value of the viewPortHigh property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the viewPortHigh property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getViewPortHigh().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Double }
     * 
     * 
     */
    public List<Double> getViewPortHigh() {
        // This is created lazily and never returns null. It is a live list.
        if (viewPortHigh == null) {
            viewPortHigh = new ArrayList<Double>();
        }
        return this.viewPortHigh;
    }

}
