package com.lanveto.hwec.plmxml.bindings;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for OrganisationType complex type.
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 *
 * <pre>
 * &lt;complexType name="OrganisationType">
 *   &lt;complexContent>
 *     &lt;extension base="{http://www.plmxml.org/Schemas/PLMXMLSchema}OwnerBase">
 *       &lt;attribute name="organisationRefs" type="{http://www.w3.org/2001/XMLSchema}IDREFS" />
 *       &lt;attribute name="addressRef" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="cageCode" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="disciplineRefs" type="{http://www.w3.org/2001/XMLSchema}IDREFS" />
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "OrganisationType")
public class OrganisationType extends OwnerBase {

    /**
     * IDREFS maps to a list that JAXB writes as one space-separated attribute value. For example,
     * entries "o1" and "o2" become organisationRefs="o1 o2". An id containing whitespace would
     * therefore split into several ids on the next read.
     */
    @XmlAttribute(name = "organisationRefs")
    protected List<String> organisationRefs;
    @XmlAttribute(name = "addressRef")
    protected String addressRef;
    @XmlAttribute(name = "cageCode")
    protected String cageCode;
    /**
     * disciplineRefs uses the same space-separated encoding as organisationRefs.
     */
    @XmlAttribute(name = "disciplineRefs")
    protected List<String> disciplineRefs;

    /**
     * Gets the value of the organisationRefs property.
     *
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the organisationRefs property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     *
     * <pre>
     * getOrganisationRefs().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list {@link String }
     *
     *
     */
    public List<String> getOrganisationRefs() {
        // The list is created on first access. Until then the field is null, which is what an
        // absent attribute unmarshals to under FIELD access.
        if (organisationRefs == null) {
            organisationRefs = new ArrayList<String>();
        }
        return this.organisationRefs;
    }

    /**
     * Gets the value of the addressRef property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getAddressRef() {
        return addressRef;
    }

    /**
     * Sets the value of the addressRef property.
     *
     * @param value
     *            allowed object is {@link String }
     *
     */
    public void setAddressRef(String value) {
        // Null clears the attribute. The value is stored as given, with no check that it names an
        // existing id.
        this.addressRef = value;
    }

    /**
     * Gets the value of the cageCode property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getCageCode() {
        return cageCode;
    }

    /**
     * Sets the value of the cageCode property.
     *
     * @param value
     *            allowed object is {@link String }
     *
     */
    public void setCageCode(String value) {
        // cageCode is kept as free text, with no format check.
        this.cageCode = value;
    }

    /**
     * Gets the value of the disciplineRefs property.
     *
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the disciplineRefs property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     *
     * <pre>
     * getDisciplineRefs().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list {@link String }
     *
     *
     */
    public List<String> getDisciplineRefs() {
        if (disciplineRefs == null) {
            disciplineRefs = new ArrayList<String>();
        }
        return this.disciplineRefs;
    }

}
