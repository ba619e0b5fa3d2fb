package com.lanveto.hwec.plmxml.bindings;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * Rule entries specific to date values
 * 
 * <p>Java class for DateRuleEntryType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="DateRuleEntryType">
 *   &lt;complexContent>
 *     &lt;extension base="{http://www.plmxml.org/Schemas/PLMXMLSchema}RuleEntryBase">
 *       &lt;attribute name="refDate" type="{http://www.w3.org/2001/XMLSchema}dateTime" />
 *       &lt;attribute name="isToday" type="{http://www.w3.org/2001/XMLSchema}boolean" />
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DateRuleEntryType")
public class DateRuleEntryType
    extends RuleEntryBase
{

    /**
     * The schema type annotation makes JAXB write this calendar as an xs:dateTime value. The
     * fields set on the calendar decide what appears in that value.
     */
    @XmlAttribute(name = "refDate")
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar refDate;
    @XmlAttribute(name = "isToday")
    protected Boolean isToday;

    /**
     * Gets the value of the refDate property.
     * 
     * @return
     *     possible object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public XMLGregorianCalendar getRefDate() {
        return refDate;
    }

    /**
     * Sets the value of the refDate property.
     * 
     * @param value
     *     allowed object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public void setRefDate(XMLGregorianCalendar value) {
        this.refDate = value;
    }

    /**
     * True if refDate = today.
     * 
     * Gets the value of the isToday property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isIsToday() {
        // This returns the raw Boolean, so it is null when the attribute was absent, and unboxing
        // it directly would throw. Nothing here keeps it consistent with refDate.
        return isToday;
    }

    /**
     * Sets the value of the isToday property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setIsToday(Boolean value) {
        this.isToday = value;
    }

}
