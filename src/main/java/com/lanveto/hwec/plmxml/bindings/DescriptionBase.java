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
 * <p>Java class for DescriptionBase complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="DescriptionBase">
 *   &lt;complexContent>
 *     &lt;extension base="{http://www.plmxml.org/Schemas/PLMXMLSchema}IdBase">
 *       &lt;sequence>
 *         &lt;element name="Description" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="ApplicationRef" type="{http://www.plmxml.org/Schemas/PLMXMLSchema}ApplicationRefType" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *       &lt;attribute name="name" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DescriptionBase", propOrder = {
    "description",
    "applicationRef"
})
@XmlSeeAlso({
    // These are the subclasses that a JAXB context built from DescriptionBase recognises for
    // polymorphic content. A subclass left out of this list is unknown to such a context.
    SymbolicOccurrenceType.class,
    EntityRefBase.class,
    ViewControlType.class,
    AttributeBase.class,
    RuleEntryBase.class,
    SignoffType.class,
    IncrementalChangeType.class,
    AttribOwnerBase.class
})
public abstract class DescriptionBase
    extends IdBase
{

    // propOrder writes Description before any ApplicationRef elements, so renaming either field
    // needs its propOrder entry changed to match. The name attribute is not part of that element
    // order.
    @XmlElement(name = "Description")
    protected String description;
    @XmlElement(name = "ApplicationRef")
    protected List<ApplicationRefType> applicationRef;
    @XmlAttribute(name = "name")
    protected String name;

    /**
     * Gets the value of the description property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDescription() {
        return description;
    }

    /**
     * Sets the value of the description property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDescription(String value) {
        this.description = value;
    }

    /**
     * Gets the value of the applicationRef property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the applicationRef property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getApplicationRef().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link ApplicationRefType }
     * 
     * 
     */
    public List<ApplicationRefType> getApplicationRef() {
        // ApplicationRef may repeat, so it is held as a list. The list is created on first call
        // and the stored list is returned, so adding to it adds elements to the output.
        if (applicationRef == null) {
            applicationRef = new ArrayList<ApplicationRefType>();
        }
        return this.applicationRef;
    }

    /**
     * Gets the value of the name property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getName() {
        return name;
    }

    /**
     * Sets the value of the name property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setName(String value) {
        this.name = value;
    }

}
