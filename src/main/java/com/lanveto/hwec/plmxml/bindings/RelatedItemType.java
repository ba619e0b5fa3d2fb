package com.lanveto.hwec.plmxml.bindings;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for RelatedItemType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="RelatedItemType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;attribute name="itemRef" type="{http://www.w3.org/2001/XMLSchema}IDREF" />
 *       &lt;attribute name="type" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RelatedItemType")
public class RelatedItemType {

    /**
     * Gets the value of the itemRef property.
     * 
     * @return Possible null is String
     */
    @XmlAttribute(name = "itemRef")
    protected String itemRef;

    /**
     * Gets the value of the type property.
     * 
     * @return Possible null is String
     */
    @XmlAttribute(name = "type")
    protected String type;

    /**
     * Gets the value of the itemRef property.
     * 
     * @return Possible null is String
     */
    public String getItemRef() {
        // itemRef is an IDREF in the schema but a plain String here. It holds the ID text and is
        // never resolved to an object or checked to exist.
        return itemRef;
    }

    /**
     * Sets the value of the itemRef property.
     * 
     * @param value Allowed object is String
     */
    public void setItemRef(String value) {
        this.itemRef = value;
    }

    /**
     * Gets the value of the type property.
     * 
     * @return Possible null is String
     */
    public String getType() {
        // type is free text, and no fixed set of values is applied. This class extends no base, so
        // it carries only these two attributes.
        return type;
    }

    /**
     * Sets the value of the type property.
     * 
     * @param value Allowed object is String
     */
    public void setType(String value) {
        this.type = value;
    }

}
