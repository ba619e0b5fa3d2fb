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
 * Combines nested occurrence filters with one set operation. Since it extends OccurrenceFilterBase
 * itself, filters can nest to any depth.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SetFilterType", propOrder = {
        "occurrenceFilter"
})
public class SetFilterType
        extends OccurrenceFilterBase {

    // Children keep their element names in their JAXBElement wrappers, in document order.
    @XmlElementRef(name = "OccurrenceFilter",
                   namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema",
                   type = JAXBElement.class
    )
    protected List<JAXBElement<? extends OccurrenceFilterBase>> occurrenceFilter;
    // Required by the schema only. Reading without validation can leave it null, so do not assume
    // an operation is set.
    @XmlAttribute(name = "operation", required = true)
    protected SetFilterOperationEnum operation;

    /**
     * Gets the value of the occurrenceFilter property.
     * <p>
     * This accessor method returns a reference to the live list, not a snapshot. Therefore, any
     * modification you make to the returned list will be present inside the JAXB object. This is why
     * there is not a {@code set} method for the occurrenceFilter property.
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getOccurrenceFilter().add(newItem);
     * </pre>
     * <p>
     * <p> Objects of the following type(s) are allowed in the list {@link JAXBElement }{@code <}
     * {@link OccurrenceFilterBase }{@code >}
     */
    public List<JAXBElement<? extends OccurrenceFilterBase>> getOccurrenceFilter() {
        // Created lazily so callers never see null. An empty list writes no nested filters.
        if (occurrenceFilter == null) {
            occurrenceFilter = new ArrayList<JAXBElement<? extends OccurrenceFilterBase>>();
        }
        return occurrenceFilter;
    }

    /**
     * Gets the value of the operation property.
     *
     * @return possible object is {@link SetFilterOperationEnum }
     */
    public SetFilterOperationEnum getOperation() {
        return operation;
    }

    /**
     * Sets the value of the operation property.
     *
     * @param value allowed object is {@link SetFilterOperationEnum }
     */
    public void setOperation(SetFilterOperationEnum value) {
        this.operation = value;
    }
}
