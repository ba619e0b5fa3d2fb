package com.lanveto.hwec.plmxml.bindings;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlType;

/**
 * Fields are bound directly (FIELD access), so marshalling reads the fields, not these getters.
 * propOrder names only entityRef because it is the one child element; the rest are attributes.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GDEReferenceType", propOrder = {
        "entityRef"
})
public class GDEReferenceType
        extends AttribOwnerBase {

    // Wrapped in JAXBElement so the element name of the referenced entity survives a round trip.
    // Call getValue() to reach the EntityRefBase subtype.
    @XmlElementRef(name = "EntityRef", namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", type = JAXBElement.class)
    protected JAXBElement<? extends EntityRefBase> entityRef;
    // Stored as the enum constant, but its XML text is the constant's value(), e.g. SIGNAL_SOURCE
    // is written as signalSource.
    @XmlAttribute(name = "type")
    protected GDERelationshipType type;
    @XmlAttribute(name = "occurrenceRef")
    protected String occurrenceRef;
    // occurrenceRef and targetRef are plain strings, so nothing resolves them to objects on
    // unmarshal.
    @XmlAttribute(name = "targetRef")
    protected String targetRef;
    // A List on an attribute is read and written as one whitespace-separated value, so no entry
    // may contain whitespace; "a b" reads back as two entries.
    @XmlAttribute(name = "pathRefs")
    protected List<String> pathRefs;

    /**
     * Gets the value of the entityRef property.
     *
     * @return possible object is
     * {@link JAXBElement }{@code <}{@link EntityRefBase }{@code >}
     */
    public JAXBElement<? extends EntityRefBase> getEntityRef() {
        return entityRef;
    }

    /**
     * Sets the value of the entityRef property.
     *
     * @param value allowed object is
     *              {@link JAXBElement }{@code <}{@link EntityRefBase }{@code >}
     */
    public void setEntityRef(JAXBElement<? extends EntityRefBase> value) {
        this.entityRef = value;
    }

    /**
     * Gets the value of the type property.
     *
     * @return possible object is
     * {@link GDERelationshipType }
     */
    public GDERelationshipType getType() {
        return type;
    }

    /**
     * Sets the value of the type property.
     *
     * @param value allowed object is
     *              {@link GDERelationshipType }
     */
    public void setType(GDERelationshipType value) {
        this.type = value;
    }

    /**
     * Gets the value of the occurrenceRef property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getOccurrenceRef() {
        return occurrenceRef;
    }

    /**
     * Sets the value of the occurrenceRef property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setOccurrenceRef(String value) {
        this.occurrenceRef = value;
    }

    /**
     * Gets the value of the targetRef property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getTargetRef() {
        return targetRef;
    }

    /**
     * Sets the value of the targetRef property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setTargetRef(String value) {
        this.targetRef = value;
    }

    /**
     * Gets the value of the pathRefs property.
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a {@code set} method for the pathRefs property.
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getPathRefs().add(newItem);
     * </pre>
     * <p>
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link String }
     */
    public List<String> getPathRefs() {
        // Created on first access, so a list that is never requested stays null and its attribute
        // is left out.
        if (pathRefs == null) {
            pathRefs = new ArrayList<String>();
        }
        return this.pathRefs;
    }

}
