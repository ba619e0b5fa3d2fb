package com.lanveto.hwec.plmxml.bindings;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAnyElement;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SchemaType", propOrder = {"any"})
public class SchemaType extends IdBase {

    // Because lax is set, children known to the JAXB context come back as bound objects and others
    // are kept as DOM Elements, in document order.
    @XmlAnyElement(lax = true)
    protected List<Object> any;

    // A plain string rather than an IDREF, so nothing is resolved or checked on read.
    @XmlAttribute(name = "schemaRef")
    protected String schemaRef;

    /**
     * Gets the value of the any property.
     * <p>
     * This accessor method returns a reference to the live list, not a snapshot. Therefore, any
     * modification you make to the returned list will be present inside the JAXB object. This is why
     * there is not a {@code set} method for the any property.
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getAny().add(newItem);
     * </pre>
     * <p>
     * <p> Objects of the following type(s) are allowed in the list {@link Object }
     */
    public List<Object> getAny() {
        // Created lazily so callers can append without a null check. An empty list writes no
        // children.
        if (any == null) {
            any = new ArrayList<>();
        }
        return any;
    }

    /**
     * Gets the value of the schemaRef property.
     *
     * @return possible object is {@link String }
     */
    public String getSchemaRef() {
        return schemaRef;
    }

    /**
     * Sets the value of the schemaRef property.
     *
     * @param value allowed object is {@link String }
     */
    public void setSchemaRef(String value) {
        this.schemaRef = value;
    }
}
