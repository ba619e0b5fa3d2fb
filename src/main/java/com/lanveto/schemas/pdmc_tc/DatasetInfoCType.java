package com.lanveto.schemas.pdmc_tc;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for DatasetInfoCType complex type.
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DatasetInfoCType", propOrder = {
    "dsTypeInfo"
})
@XmlSeeAlso({
    // XmlSeeAlso makes JAXB bind DatasetInfoCTypeResponse along with this class, so a list
    // declared as DatasetInfoCType can hold the subclass and read it back as the subclass through
    // xsi:type.
    DatasetInfoCTypeResponse.class
})
public class DatasetInfoCType {

    // Required only in the schema. Without a schema set on the marshaller, an empty list is
    // written as no elements at all, and input with no dsTypeInfo leaves the field null.
    @XmlElement(required = true)
    protected List<DatasetInfoCType.DsTypeInfo> dsTypeInfo;
    // This is an attribute, so it stays out of propOrder. A null type is left out on marshal.
    @XmlAttribute(name = "type", required = true)
    protected String type;

    /**
     * Gets the value of the dsTypeInfo property.
     * 
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the dsTypeInfo property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getDsTypeInfo().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link DatasetInfoCType.DsTypeInfo }
     * 
     * 
     */
    public List<DatasetInfoCType.DsTypeInfo> getDsTypeInfo() {
        // After unmarshalling input with no dsTypeInfo elements the field is still null. It is
        // created here so callers always get a list, never null.
        if (dsTypeInfo == null) {
            dsTypeInfo = new ArrayList<DatasetInfoCType.DsTypeInfo>();
        }
        return this.dsTypeInfo;
    }

    /**
     * Gets the value of the type property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getType() {
        return type;
    }

    /**
     * Sets the value of the type property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setType(String value) {
        this.type = value;
    }


    /**
     * <p>Java class for anonymous complex type.
     * 
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "toolInfo",
        "fileInfos"
    })
    public static class DsTypeInfo {

        // Elements are written in propOrder: every toolInfo element before any fileInfos element.
        // Renaming either field renames its XML element, since FIELD access takes names from
        // fields.
        @XmlElement(required = true)
        protected List<ToolCType> toolInfo;
        @XmlElement(required = true)
        protected List<FileInfoCType> fileInfos;

        /**
         * Gets the value of the toolInfo property.
         * 
         * <p>This accessor method returns a reference to the live list,
         * not a snapshot. Therefore any modification you make to the
         * returned list will be present inside the JAXB object.
         * This is why there is not a <CODE>set</CODE> method for the toolInfo property.
         * 
         * <p>
         * For example, to add a new item, do as follows:
         * <pre>
         *    getToolInfo().add(newItem);
         * </pre>
         * 
         * 
         * <p>
         * Objects of the following type(s) are allowed in the list
         * {@link ToolCType }
         * 
         * 
         */
        public List<ToolCType> getToolInfo() {
            // Never returns null, even on a freshly constructed object or one unmarshalled without
            // toolInfo elements.
            if (toolInfo == null) {
                toolInfo = new ArrayList<ToolCType>();
            }
            return this.toolInfo;
        }

        /**
         * Gets the value of the fileInfos property.
         * 
         * <p>This accessor method returns a reference to the live list,
         * not a snapshot. Therefore any modification you make to the
         * returned list will be present inside the JAXB object.
         * This is why there is not a <CODE>set</CODE> method for the fileInfos property.
         * 
         * <p>
         * For example, to add a new item, do as follows:
         * <pre>
         *    getFileInfos().add(newItem);
         * </pre>
         * 
         * 
         * <p>
         * Objects of the following type(s) are allowed in the list
         * {@link FileInfoCType }
         * 
         * 
         */
        public List<FileInfoCType> getFileInfos() {
            if (fileInfos == null) {
                fileInfos = new ArrayList<FileInfoCType>();
            }
            return this.fileInfos;
        }

    }

}
