package com.lanveto.hwec.plmxml.bindings;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for IncrementalChangeType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "IncrementalChangeType")
public class IncrementalChangeType
        extends DescriptionBase {

    /**
     * Each of the six ref lists below is a single attribute whose value splits on whitespace. "r1
     * r2" gives two entries, so a single ref cannot contain a space.
     */
    @XmlAttribute(name = "associationRefs")
    protected List<String> associationRefs;
    /**
     * Order within each list is kept as written in the document, and duplicates are not removed.
     */
    @XmlAttribute(name = "datasetRefs")
    protected List<String> datasetRefs;
    @XmlAttribute(name = "formRefs")
    protected List<String> formRefs;
    @XmlAttribute(name = "folderRefs")
    protected List<String> folderRefs;
    /**
     * These strings are not resolved to objects; whether a ref points at an existing element is
     * not checked here.
     */
    @XmlAttribute(name = "instanceRefs")
    protected List<String> instanceRefs;
    @XmlAttribute(name = "activityRefs")
    protected List<String> activityRefs;

    /**
     * Gets the value of the associationRefs property.
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a {@code set} method for the associationRefs property.
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getAssociationRefs().add(newItem);
     * </pre>
     * <p>
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link String }
     */
    public List<String> getAssociationRefs() {
        // The getter creates the list on its first call and returns the same instance afterwards,
        // so changes made through it are what gets marshalled. A list that is never requested
        // stays null and its attribute is omitted.
        if (associationRefs == null) {
            associationRefs = new ArrayList<String>();
        }
        return this.associationRefs;
    }

    /**
     * Gets the value of the datasetRefs property.
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a {@code set} method for the datasetRefs property.
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getDatasetRefs().add(newItem);
     * </pre>
     * <p>
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link String }
     */
    public List<String> getDatasetRefs() {
        if (datasetRefs == null) {
            datasetRefs = new ArrayList<String>();
        }
        return this.datasetRefs;
    }

    /**
     * Gets the value of the formRefs property.
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a {@code set} method for the formRefs property.
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getFormRefs().add(newItem);
     * </pre>
     * <p>
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link String }
     */
    public List<String> getFormRefs() {
        if (formRefs == null) {
            formRefs = new ArrayList<String>();
        }
        return this.formRefs;
    }

    /**
     * Gets the value of the folderRefs property.
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a {@code set} method for the folderRefs property.
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getFolderRefs().add(newItem);
     * </pre>
     * <p>
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link String }
     */
    public List<String> getFolderRefs() {
        if (folderRefs == null) {
            folderRefs = new ArrayList<String>();
        }
        return this.folderRefs;
    }

    /**
     * Gets the value of the instanceRefs property.
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a {@code set} method for the instanceRefs property.
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getInstanceRefs().add(newItem);
     * </pre>
     * <p>
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link String }
     */
    public List<String> getInstanceRefs() {
        if (instanceRefs == null) {
            instanceRefs = new ArrayList<String>();
        }
        return this.instanceRefs;
    }

    /**
     * Gets the value of the activityRefs property.
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a {@code set} method for the activityRefs property.
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getActivityRefs().add(newItem);
     * </pre>
     * <p>
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link String }
     */
    public List<String> getActivityRefs() {
        // Same lazy pattern as the other five: calling a getter only to read it leaves an empty
        // list in place of null.
        if (activityRefs == null) {
            activityRefs = new ArrayList<String>();
        }
        return this.activityRefs;
    }

}
