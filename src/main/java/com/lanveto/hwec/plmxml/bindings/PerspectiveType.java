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
 * <p>
 * Java class for PerspectiveType complex type.
 *
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 *
 * <pre>
 * &lt;complexType name="PerspectiveType">
 *   &lt;complexContent>
 *     &lt;extension base="{http://www.plmxml.org/Schemas/PLMXMLSchema}XmlObject">
 *       &lt;sequence>
 *         &lt;element name="ViewFrom" type="{http://www.w3.org/2001/XMLSchema}anySimpleType"/>
 *         &lt;element name="ViewTo" type="{http://www.w3.org/2001/XMLSchema}anySimpleType"/>
 *         &lt;element name="ViewVertical" type="{http://www.w3.org/2001/XMLSchema}anySimpleType"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PerspectiveType", propOrder = { "viewFrom", "viewTo", "viewVertical" })
public class PerspectiveType {

    // The propOrder sequence ViewFrom, ViewTo, ViewVertical must match the schema sequence.
    // Changing the order breaks validation of the output. @XmlList writes each list as
    // space-separated text inside a single element, for example <ViewFrom>1.0 2.0 3.0</ViewFrom>.
    @XmlList
    @XmlElement(name = "ViewFrom", type = Double.class)
    @XmlSchemaType(name = "anySimpleType")
    protected List<Double> viewFrom;
    // In this class ViewTo is written second, unlike in OrthographicType.
    @XmlList
    @XmlElement(name = "ViewTo", type = Double.class)
    @XmlSchemaType(name = "anySimpleType")
    protected List<Double> viewTo;
    @XmlList
    @XmlElement(name = "ViewVertical", type = Double.class)
    @XmlSchemaType(name = "anySimpleType")
    protected List<Double> viewVertical;

    /**
     * Gets the value of the viewFrom property.
     *
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the viewFrom property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     *
     * <pre>
     * getViewFrom().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list {@link Object }
     *
     *
     */
    public List<Double> getViewFrom() {
        // This creates the list on first access. The same lazy pattern applies to viewTo and
        // viewVertical below.
        if (viewFrom == null) {
            viewFrom = new ArrayList<Double>();
        }
        return this.viewFrom;
    }

    /**
     * Gets the value of the viewTo property.
     *
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the viewTo property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     *
     * <pre>
     * getViewTo().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list {@link Object }
     *
     *
     */
    public List<Double> getViewTo() {
        if (viewTo == null) {
            viewTo = new ArrayList<Double>();
        }
        return this.viewTo;
    }

    /**
     * Gets the value of the viewVertical property.
     *
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the viewVertical property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     *
     * <pre>
     * getViewVertical().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list {@link Object }
     *
     *
     */
    public List<Double> getViewVertical() {
        if (viewVertical == null) {
            viewVertical = new ArrayList<Double>();
        }
        return this.viewVertical;
    }

}
