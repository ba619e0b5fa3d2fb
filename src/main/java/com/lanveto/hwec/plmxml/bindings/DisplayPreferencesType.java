package com.lanveto.hwec.plmxml.bindings;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for DisplayPreferencesType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="DisplayPreferencesType">
 *   &lt;complexContent>
 *     &lt;extension base="{http://www.plmxml.org/Schemas/PLMXMLSchema}PropertyBase">
 *       &lt;attribute name="unitRef" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="displayAnnotations" type="{http://www.w3.org/2001/XMLSchema}boolean" />
 *       &lt;attribute name="displayGeometry" type="{http://www.w3.org/2001/XMLSchema}boolean" />
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DisplayPreferencesType")
public class DisplayPreferencesType
    extends PropertyBase
{

    /**
     * unitRef is plain text, never resolved to a unit object, and may be null.
     */
    @XmlAttribute(name = "unitRef")
    protected String unitRef;
    /**
     * Both flags default to true when absent. The default lives only in the getters; JAXB uses the
     * fields, so a null stays absent on output rather than being written as true.
     */
    @XmlAttribute(name = "displayAnnotations")
    protected Boolean displayAnnotations;
    @XmlAttribute(name = "displayGeometry")
    protected Boolean displayGeometry;

    /**
     * Gets the value of the unitRef property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getUnitRef() {
        return unitRef;
    }

    /**
     * Sets the value of the unitRef property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setUnitRef(String value) {
        this.unitRef = value;
    }

    /**
     * Gets the value of the displayAnnotations property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public boolean isDisplayAnnotations() {
        // Null reads as true, and passing null to the setter restores that default.
        if (displayAnnotations == null) {
            return true;
        } else {
            return displayAnnotations;
        }
    }

    /**
     * Sets the value of the displayAnnotations property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setDisplayAnnotations(Boolean value) {
        this.displayAnnotations = value;
    }

    /**
     * Gets the value of the displayGeometry property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public boolean isDisplayGeometry() {
        // This has the same true default as isDisplayAnnotations, kept separately for this flag.
        if (displayGeometry == null) {
            return true;
        } else {
            return displayGeometry;
        }
    }

    /**
     * Sets the value of the displayGeometry property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setDisplayGeometry(Boolean value) {
        this.displayGeometry = value;
    }

}
