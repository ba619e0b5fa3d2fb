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
 * Java class for OrthographicType complex type.
 *
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 *
 * <pre>
 * &lt;complexType name="OrthographicType">
 *   &lt;complexContent>
 *     &lt;extension base="{http://www.plmxml.org/Schemas/PLMXMLSchema}XmlObject">
 *       &lt;sequence>
 *         &lt;element name="ViewDirection" type="{http://www.w3.org/2001/XMLSchema}anySimpleType"/>
 *         &lt;element name="ViewVertical" type="{http://www.w3.org/2001/XMLSchema}anySimpleType"/>
 *         &lt;element name="ViewTo" type="{http://www.w3.org/2001/XMLSchema}anySimpleType"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "OrthographicType", propOrder = { "viewDirection", "viewVertical", "viewTo" })
public class OrthographicType {

    // The three elements must be written in the propOrder sequence ViewDirection, ViewVertical,
    // ViewTo, because the schema declares a sequence. Reordering propOrder would produce
    // out-of-order XML. @XmlList packs the whole list into one element's text. For example, [0.0,
    // 0.0, 1.0] becomes <ViewDirection>0.0 0.0 1.0</ViewDirection>.
    @XmlList
    @XmlElement(name = "ViewDirection", type = Double.class)
    @XmlSchemaType(name = "anySimpleType")
    protected List<Double> viewDirection;
    // ViewVertical uses the same whitespace-separated list encoding as ViewDirection.
    @XmlList
    @XmlElement(name = "ViewVertical", type = Double.class)
    @XmlSchemaType(name = "anySimpleType")
    protected List<Double> viewVertical;
    // This ViewTo comes last here, while PerspectiveType places its ViewTo second. The two classes
    // are not interchangeable field by field.
    @XmlList
    @XmlElement(name = "ViewTo", type = Double.class)
    @XmlSchemaType(name = "anySimpleType")
    protected List<Double> viewTo;

    /**
     * Gets the value of the viewDirection property.
     *
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the viewDirection property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     *
     * <pre>
     * getViewDirection().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list {@link Object }
     *
     *
     */
    public List<Double> getViewDirection() {
        // The field is null until first access when the element was absent. The getter then
        // supplies an empty list, and that list is what gets marshalled afterwards.
        if (viewDirection == null) {
            viewDirection = new ArrayList<Double>();
        }
        return this.viewDirection;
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

}
