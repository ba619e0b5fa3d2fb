package com.lanveto.schemas.pdmc;

import com.lanveto.schemas.pdmc_tc.DatasetInfoCType;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 *             holds  a list of specialized data information
 *         
 * 
 * <p>Java class for getDatasetInfoResponse complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="getDatasetInfoResponse">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="dsInfo" type="datasetInfoType" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getDatasetInfoResponse", propOrder = {
    "dsInfo"
})
public class GetDatasetInfoResponse {

    // The item type comes from the pdmc_tc package. getDsInfo creates the list lazily, so callers
    // get an empty list rather than null. Zero items (minOccurs 0) marshal to no dsInfo elements.
    protected List<DatasetInfoCType> dsInfo;

    /**
     * Gets the value of the dsInfo property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the dsInfo property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getDsInfo().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link DatasetInfoCType }
     * 
     * 
     */
    public List<DatasetInfoCType> getDsInfo() {
        if (dsInfo == null) {
            dsInfo = new ArrayList<DatasetInfoCType>();
        }
        return this.dsInfo;
    }

}
