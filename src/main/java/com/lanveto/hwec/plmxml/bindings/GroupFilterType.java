package com.lanveto.hwec.plmxml.bindings;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for GroupFilterType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GroupFilterType")
public class GroupFilterType
        extends OccurrenceFilterBase {

    /**
     * Both lists are whitespace-separated attributes; each entry is one token, so "a b" reads back
     * as two refs.
     */
    @XmlAttribute(name = "targetRefs")
    protected List<String> targetRefs;
    /**
     * This list is kept apart from targetRefs. The same ref may appear in both, since nothing here
     * checks for overlap or duplicates.
     */
    @XmlAttribute(name = "targetRecursiveRefs")
    protected List<String> targetRecursiveRefs;

    /**
     * Gets the value of the targetRefs property.
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a {@code set} method for the targetRefs property.
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getTargetRefs().add(newItem);
     * </pre>
     * <p>
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link String }
     */
    public List<String> getTargetRefs() {
        // Created on first call and the same instance is returned afterwards, so edits through it
        // persist.
        if (targetRefs == null) {
            targetRefs = new ArrayList<String>();
        }
        return this.targetRefs;
    }

    /**
     * Gets the value of the targetRecursiveRefs property.
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a {@code set} method for the targetRecursiveRefs property.
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getTargetRecursiveRefs().add(newItem);
     * </pre>
     * <p>
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link String }
     */
    public List<String> getTargetRecursiveRefs() {
        if (targetRecursiveRefs == null) {
            targetRecursiveRefs = new ArrayList<String>();
        }
        return this.targetRecursiveRefs;
    }

}
