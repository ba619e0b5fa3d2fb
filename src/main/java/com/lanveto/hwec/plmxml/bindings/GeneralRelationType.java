package com.lanveto.hwec.plmxml.bindings;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for GeneralRelationType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GeneralRelationType")
@XmlSeeAlso({
        // Registers these subclasses with any JAXBContext built from this class, so their
        // instances marshal and unmarshal as their own types.
        DefinitionRelationType.class,
        RepresentedByRelationType.class,
        TraceabilityRelationType.class
})
public class GeneralRelationType
        extends ManagedBase {

    // Whitespace-separated list attribute; entries are plain strings and are not resolved to
    // objects.
    @XmlAttribute(name = "relatedRefs")
    protected List<String> relatedRefs;

    /**
     * Gets the value of the relatedRefs property.
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a {@code set} method for the relatedRefs property.
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getRelatedRefs().add(newItem);
     * </pre>
     * <p>
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link String }
     */
    public List<String> getRelatedRefs() {
        // Null until first requested; an untouched list writes no attribute.
        if (relatedRefs == null) {
            relatedRefs = new ArrayList<String>();
        }
        return this.relatedRefs;
    }

}
