package com.lanveto.hwec.plmxml.bindings;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Definition of DocumentHeader 
 *        
 * 
 * <p>Java class for DocumentHeaderType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="DocumentHeaderType">
 *   &lt;complexContent>
 *     &lt;extension base="{http://www.plmxml.org/Schemas/PLMXMLSchema}IdBase">
 *       &lt;sequence>
 *         &lt;element name="Schema" type="{http://www.plmxml.org/Schemas/PLMXMLSchema}SchemaType" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element name="LoadOptions" type="{http://www.plmxml.org/Schemas/PLMXMLSchema}LoadOptionsType" minOccurs="0"/>
 *       &lt;/sequence>
 *       &lt;attribute name="traverseRootRefs" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="transferContext" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DocumentHeaderType", propOrder = {
    "schema",
    "loadOptions"
})
public class DocumentHeaderType
    extends IdBase
{

    // propOrder writes all Schema elements before LoadOptions. Renaming either field needs its
    // propOrder entry changed to match.
    @XmlElement(name = "Schema")
    protected List<SchemaType> schema;
    @XmlElement(name = "LoadOptions")
    protected LoadOptionsType loadOptions;
    // These are plain strings written as one space-separated attribute, not IDREFs. The roots are
    // never resolved to objects, and a string containing a space splits into several entries when
    // read back.
    @XmlAttribute(name = "traverseRootRefs")
    protected List<String> traverseRootRefs;
    @XmlAttribute(name = "transferContext")
    protected String transferContext;

    /**
     * Gets the value of the schema property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the schema property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getSchema().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link SchemaType }
     * 
     * 
     */
    public List<SchemaType> getSchema() {
        // The list is created on first call and the stored list is returned, so additions become
        // Schema elements on output.
        if (schema == null) {
            schema = new ArrayList<SchemaType>();
        }
        return this.schema;
    }

    /**
     * Gets the value of the loadOptions property.
     * 
     * @return
     *     possible object is
     *     {@link LoadOptionsType }
     *     
     */
    public LoadOptionsType getLoadOptions() {
        // This is null when the LoadOptions element was absent.
        return loadOptions;
    }

    /**
     * Sets the value of the loadOptions property.
     * 
     * @param value
     *     allowed object is
     *     {@link LoadOptionsType }
     *     
     */
    public void setLoadOptions(LoadOptionsType value) {
        this.loadOptions = value;
    }

    /**
     * Gets the value of the traverseRootRefs property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the traverseRootRefs property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getTraverseRootRefs().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link String }
     * 
     * 
     */
    public List<String> getTraverseRootRefs() {
        // This uses the same lazy creation, so a header without traverseRootRefs yields an empty
        // list, not null.
        if (traverseRootRefs == null) {
            traverseRootRefs = new ArrayList<String>();
        }
        return this.traverseRootRefs;
    }

    /**
     * Gets the value of the transferContext property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getTransferContext() {
        return transferContext;
    }

    /**
     * Sets the value of the transferContext property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setTransferContext(String value) {
        this.transferContext = value;
    }

}
