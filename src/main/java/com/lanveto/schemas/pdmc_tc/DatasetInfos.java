package com.lanveto.schemas.pdmc_tc;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for DatasetInfos complex type.
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DatasetInfos", propOrder = {
    "allInfo"
})
public class DatasetInfos {

    // Entries are declared as DatasetInfoCType. A DatasetInfoCTypeResponse entry is written with
    // an xsi:type marker and read back as the subclass.
    @XmlElement(required = true)
    protected List<DatasetInfoCType> allInfo;

    /**
     * Gets the value of the allInfo property.
     * 
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the allInfo property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getAllInfo().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link DatasetInfoCType }
     * 
     * 
     */
    public List<DatasetInfoCType> getAllInfo() {
        // Null until first access when nothing was unmarshalled into it. It is created here so
        // callers never see null.
        if (allInfo == null) {
            allInfo = new ArrayList<DatasetInfoCType>();
        }
        return this.allInfo;
    }

}
