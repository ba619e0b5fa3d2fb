package com.lanveto.hwec.plmxml.bindings;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * All four attributes are optional. Any of them can be null after reading, and null ones are left
 * out on write.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SignoffType")
public class SignoffType extends DescriptionBase {

    /**
     * Both references are plain strings, not IDREFs, so JAXB does not check that they point at
     * existing objects.
     */
    @XmlAttribute(name = "organisationMemberRef")
    protected String organisationMemberRef;

    @XmlAttribute(name = "resourcePoolRef")
    protected String resourcePoolRef;

    @XmlAttribute(name = "decision")
    protected DecisionType decision;

    /**
     * Maps xs:dateTime. XMLGregorianCalendar keeps the fields as written, including an absent time
     * zone, rather than normalising to an instant.
     */
    @XmlAttribute(name = "decisionDate")
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar decisionDate;

    /**
     * Gets the value of the organisationMemberRef property.
     *
     * @return possible object is {@link String }
     */
    public String getOrganisationMemberRef() {
        return organisationMemberRef;
    }

    /**
     * Sets the value of the organisationMemberRef property.
     *
     * @param value allowed object is {@link String }
     */
    public void setOrganisationMemberRef(String value) {
        this.organisationMemberRef = value;
    }

    /**
     * Gets the value of the resourcePoolRef property.
     *
     * @return possible object is {@link String }
     */
    public String getResourcePoolRef() {
        return resourcePoolRef;
    }

    /**
     * Sets the value of the resourcePoolRef property.
     *
     * @param value allowed object is {@link String }
     */
    public void setResourcePoolRef(String value) {
        this.resourcePoolRef = value;
    }

    /**
     * Gets the value of the decision property.
     *
     * @return possible object is {@link DecisionType }
     */
    public DecisionType getDecision() {
        return decision;
    }

    /**
     * Sets the value of the decision property.
     *
     * @param value allowed object is {@link DecisionType }
     */
    public void setDecision(DecisionType value) {
        this.decision = value;
    }

    /**
     * Gets the value of the decisionDate property.
     *
     * @return possible object is {@link XMLGregorianCalendar }
     */
    public XMLGregorianCalendar getDecisionDate() {
        return decisionDate;
    }

    /**
     * Sets the value of the decisionDate property.
     *
     * @param value allowed object is {@link XMLGregorianCalendar }
     */
    public void setDecisionDate(XMLGregorianCalendar value) {
        this.decisionDate = value;
    }
}
