package com.lanveto.hwec.plmxml.bindings;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ValidationResultsType.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;complexType name="ValidationResultsType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.plmxml.org/Schemas/PLMXMLSchema}AttributeBase">
 *       &lt;sequence>
 *         &lt;element name="Checker" type="{http://www.plmxml.org/Schemas/PLMXMLSchema}ValidationCheckerType" maxOccurs="unbounded"/>
 *       &lt;/sequence>
 *       &lt;attribute name="application" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ValidationResultsType", propOrder = {
    "checker"
})
public class ValidationResultsType
    extends AttributeBase
{

    // The schema asks for at least one Checker, but nothing here enforces it. An empty list writes
    // no Checker elements at all.
    @XmlElement(name = "Checker", required = true)
    protected List<ValidationCheckerType> checker;
    // This is null when the attribute is absent.
    @XmlAttribute(name = "application")
    protected String application;

    /**
     * Gets the value of the checker property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the checker property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getChecker().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link ValidationCheckerType }
     * 
     * 
     */
    public List<ValidationCheckerType> getChecker() {
        // The list is created lazily, so callers never see null. There is no setter; to replace
        // the contents, use clear() and addAll() on this live list.
        if (checker == null) {
            checker = new ArrayList<ValidationCheckerType>();
        }
        return this.checker;
    }

    /**
     * application, optional, string
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getApplication() {
        return application;
    }

    /**
     * Sets the value of the application property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setApplication(String value) {
        this.application = value;
    }

}
