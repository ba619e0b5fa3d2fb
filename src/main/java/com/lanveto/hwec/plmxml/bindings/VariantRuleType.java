package com.lanveto.hwec.plmxml.bindings;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for VariantRuleType.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;complexType name="VariantRuleType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.plmxml.org/Schemas/PLMXMLSchema}ConfigRuleBase">
 *       &lt;sequence>
 *         &lt;element name="Set" type="{http://www.plmxml.org/Schemas/PLMXMLSchema}SetType" maxOccurs="unbounded"/>
 *         &lt;element name="Fix" type="{http://www.plmxml.org/Schemas/PLMXMLSchema}FixType" maxOccurs="unbounded"/>
 *         &lt;element name="Derived" type="{http://www.plmxml.org/Schemas/PLMXMLSchema}DerivedType" maxOccurs="unbounded"/>
 *       &lt;/sequence>
 *       &lt;attribute name="configuredRef" type="{http://www.plmxml.org/Schemas/PLMXMLSchema}IDREF" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "VariantRuleType", propOrder = {
    "set",
    "fix",
    "derived"
})
public class VariantRuleType
    extends ConfigRuleBase
{

    // propOrder writes every Set, then every Fix, then every Derived. Order is kept within each
    // list but never interleaved across lists. Each list is required by the schema, yet nothing
    // here checks that it is non-empty.
    @XmlElement(name = "Set", required = true)
    protected List<SetType> set;
    @XmlElement(name = "Fix", required = true)
    protected List<FixType> fix;
    @XmlElement(name = "Derived", required = true)
    protected List<DerivedType> derived;
    // This is the raw IDREF text and is null when absent. It is not resolved here.
    @XmlAttribute(name = "configuredRef")
    protected String configuredRef;

    /**
     * Gets the value of the set property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the set property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getSet().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link SetType }
     * 
     * 
     */
    public List<SetType> getSet() {
        // This is created lazily and never returns null. It is a live list with no setter.
        if (set == null) {
            set = new ArrayList<SetType>();
        }
        return this.set;
    }

    /**
     * Gets the value of the fix property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the fix property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getFix().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link FixType }
     * 
     * 
     */
    public List<FixType> getFix() {
        // This is created lazily and never returns null. It is a live list with no setter.
        if (fix == null) {
            fix = new ArrayList<FixType>();
        }
        return this.fix;
    }

    /**
     * Gets the value of the derived property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the derived property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getDerived().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link DerivedType }
     * 
     * 
     */
    public List<DerivedType> getDerived() {
        // This is created lazily and never returns null. It is a live list with no setter.
        if (derived == null) {
            derived = new ArrayList<DerivedType>();
        }
        return this.derived;
    }

    /**
     * configuredRef, optional, xsd:IDREF
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getConfiguredRef() {
        return configuredRef;
    }

    /**
     * Sets the value of the configuredRef property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setConfiguredRef(String value) {
        this.configuredRef = value;
    }

}
