package com.lanveto.hwec.plmxml.bindings;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for AttributeContextType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="AttributeContextType">
 *   &lt;complexContent>
 *     &lt;extension base="{http://www.plmxml.org/Schemas/PLMXMLSchema}IdBase">
 *       &lt;attribute name="attributeName" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="targetRef" type="{http://www.plmxml.org/Schemas/PLMXMLSchema}NmtokenAtomType" />
 *       &lt;attribute name="contextRef" type="{http://www.plmxml.org/Schemas/PLMXMLSchema}NmtokenAtomType" />
 *       &lt;attribute name="changeRef" type="{http://www.plmxml.org/Schemas/PLMXMLSchema}NmtokenAtomType" />
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AttributeContextType")
public class AttributeContextType
    extends IdBase
{

    /**
     * Free-form string, unlike the three references below, which are token-typed in the schema.
     * All four attributes are optional and are null when absent.
     */
    @XmlAttribute(name = "attributeName")
    protected String attributeName;
    /**
     * Token-typed in the schema but a plain string here. No format is checked on set, so whatever
     * is set is stored and written as given.
     */
    @XmlAttribute(name = "targetRef")
    protected String targetRef;
    /**
     * Each reference is a single token. Unlike attributeRefs on AttribOwnerBase, none of them is
     * resolved to an object, so they stay strings after unmarshalling.
     */
    @XmlAttribute(name = "contextRef")
    protected String contextRef;
    @XmlAttribute(name = "changeRef")
    protected String changeRef;

    /**
     * Gets the value of the attributeName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAttributeName() {
        return attributeName;
    }

    /**
     * Sets the value of the attributeName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAttributeName(String value) {
        this.attributeName = value;
    }

    /**
     * Gets the value of the targetRef property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getTargetRef() {
        return targetRef;
    }

    /**
     * Sets the value of the targetRef property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setTargetRef(String value) {
        this.targetRef = value;
    }

    /**
     * Gets the value of the contextRef property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getContextRef() {
        return contextRef;
    }

    /**
     * Sets the value of the contextRef property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setContextRef(String value) {
        this.contextRef = value;
    }

    /**
     * Gets the value of the changeRef property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getChangeRef() {
        return changeRef;
    }

    /**
     * Sets the value of the changeRef property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setChangeRef(String value) {
        this.changeRef = value;
    }

}
