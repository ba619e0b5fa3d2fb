package com.lanveto.hwec.plmxml.bindings;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * <p>Java class for ReleaseStatusType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="ReleaseStatusType">
 *   &lt;complexContent>
 *     &lt;extension base="{http://www.plmxml.org/Schemas/PLMXMLSchema}AttribOwnerBase">
 *       &lt;attribute name="dateReleased" type="{http://www.w3.org/2001/XMLSchema}dateTime" />
 *       &lt;attribute name="effectivityRefs" type="{http://www.w3.org/2001/XMLSchema}IDREFS" />
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ReleaseStatusType")
public class ReleaseStatusType extends AttribOwnerBase {

    /**
     * Gets the value of the dateReleased property.
     * 
     * @return Possible null is XMLGregorianCalendar
     */
    @XmlAttribute(name = "dateReleased")
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar dateReleased;

    /**
     * Gets the value of the effectivityRefs property.
     * 
     * @return Possible null is List
     */
    @XmlAttribute(name = "effectivityRefs")
    protected List<String> effectivityRefs;

    /**
     * Gets the value of the dateReleased property.
     * 
     * @return Possible null is XMLGregorianCalendar
     */
    public XMLGregorianCalendar getDateReleased() {
        // Null when dateReleased was absent. The value is written in xs:dateTime form, and a
        // timezone is written only if the calendar has one set.
        return dateReleased;
    }

    /**
     * Sets the value of the dateReleased property.
     * 
     * @param value Allowed object is XMLGregorianCalendar
     */
    public void setDateReleased(XMLGregorianCalendar value) {
        // The calendar object is stored, not copied, so later changes to it show up in this
        // object.
        this.dateReleased = value;
    }

    /**
     * Gets the value of the effectivityRefs property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the effectivityRefs property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getEffectivityRefs().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link String }
     * 
     * 
     */
    public List<String> getEffectivityRefs() {
        // effectivityRefs are raw ID strings from an IDREFS attribute, not resolved objects. JAXB
        // writes them space-separated in one attribute.
        if (effectivityRefs == null) {
            effectivityRefs = new ArrayList<String>();
        }
        // This is the live list. A never-touched field stays null and the attribute is left out of
        // output.
        return this.effectivityRefs;
    }

}
