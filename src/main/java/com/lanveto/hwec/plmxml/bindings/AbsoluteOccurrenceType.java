package com.lanveto.hwec.plmxml.bindings;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for AbsoluteOccurrenceType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="AbsoluteOccurrenceType">
 *   &lt;complexContent>
 *     &lt;extension base="{http://www.plmxml.org/Schemas/PLMXMLSchema}AttribOwnerBase">
 *       &lt;attribute name="occurrenceId" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="instancePathRefs" type="{http://www.plmxml.org/Schemas/PLMXMLSchema}NmtokenAtomType" />
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AbsoluteOccurrenceType")
public class AbsoluteOccurrenceType
    extends AttribOwnerBase
{

    /**
     * Optional string attribute. It is null when the attribute is absent, and a null value is left
     * out when the object is marshalled.
     */
    @XmlAttribute(name = "occurrenceId")
    protected String occurrenceId;
    /**
     * Mapped to a single attribute whose value is a whitespace-separated token list. For example,
     * "a b c" unmarshals to three entries.
     */
    @XmlAttribute(name = "instancePathRefs")
    protected List<String> instancePathRefs;

    /**
     * Gets the value of the occurrenceId property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getOccurrenceId() {
        return occurrenceId;
    }

    /**
     * Sets the value of the occurrenceId property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setOccurrenceId(String value) {
        this.occurrenceId = value;
    }

    /**
     * Gets the value of the instancePathRefs property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the instancePathRefs property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getInstancePathRefs().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link String }
     * 
     * 
     */
    public List<String> getInstancePathRefs() {
        // Created on first access, so callers never see null. The same list instance is then kept,
        // and changes to it go straight into this object.
        if (instancePathRefs == null) {
            instancePathRefs = new ArrayList<String>();
        }
        return this.instancePathRefs;
    }

}
