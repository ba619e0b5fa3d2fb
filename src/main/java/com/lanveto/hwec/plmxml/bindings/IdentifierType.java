package com.lanveto.hwec.plmxml.bindings;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for IdentifierType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "IdentifierType")
public class IdentifierType
        extends ManagedBase {

    /**
     * required only describes the schema; nothing in this class stops identifierId from being
     * null.
     */
    @XmlAttribute(name = "identifierId", required = true)
    protected String identifierId;
    /**
     * Plain string, not an IDREF, so it is never resolved to the referenced context object.
     */
    @XmlAttribute(name = "idContext")
    protected String idContext;
    /**
     * Whitespace-separated list attribute; each entry is one token and cannot contain a space.
     */
    @XmlAttribute(name = "supplementalContext")
    protected List<String> supplementalContext;
    /**
     * Same list form as supplementalContext. Order and duplicates are kept as given.
     */
    @XmlAttribute(name = "alternateIdOf")
    protected List<String> alternateIdOf;
    /**
     * Boxed, so null means the attribute was absent. isIsDispDefault returns that null as is;
     * unboxing it to boolean throws NullPointerException. Boolean.TRUE.equals(isIsDispDefault())
     * treats absent as false.
     */
    @XmlAttribute(name = "isDispDefault")
    protected Boolean isDispDefault;

    /**
     * Gets the value of the identifierId property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getIdentifierId() {
        return identifierId;
    }

    /**
     * Sets the value of the identifierId property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setIdentifierId(String value) {
        this.identifierId = value;
    }

    /**
     * Gets the value of the idContext property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getIdContext() {
        return idContext;
    }

    /**
     * Sets the value of the idContext property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setIdContext(String value) {
        this.idContext = value;
    }

    /**
     * Gets the value of the supplementalContext property.
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a {@code set} method for the supplementalContext property.
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getSupplementalContext().add(newItem);
     * </pre>
     * <p>
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link String }
     */
    public List<String> getSupplementalContext() {
        // Lazily created and returned as the live list; both list getters here behave the same
        // way.
        if (supplementalContext == null) {
            supplementalContext = new ArrayList<String>();
        }
        return this.supplementalContext;
    }

    /**
     * Gets the value of the alternateIdOf property.
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a {@code set} method for the alternateIdOf property.
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getAlternateIdOf().add(newItem);
     * </pre>
     * <p>
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link String }
     */
    public List<String> getAlternateIdOf() {
        if (alternateIdOf == null) {
            alternateIdOf = new ArrayList<String>();
        }
        return this.alternateIdOf;
    }

    /**
     * Gets the value of the isDispDefault property.
     *
     * @return possible object is
     * {@link Boolean }
     */
    public Boolean isIsDispDefault() {
        return isDispDefault;
    }

    /**
     * Sets the value of the isDispDefault property.
     *
     * @param value allowed object is
     *              {@link Boolean }
     */
    public void setIsDispDefault(Boolean value) {
        this.isDispDefault = value;
    }

}
