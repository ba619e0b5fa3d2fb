package com.lanveto.schemas.pdmc;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * Holds generic info related to GetDatasetInfo request.
 * 
 * <p>Java class for getDatasetInfo complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="getDatasetInfo">
 *   &lt;complexContent>
 *     &lt;extension base="genericRequest">
 *       &lt;attribute name="dataTypeName" type="DatasetTypeName" />
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getDatasetInfo")
public class GetDatasetInfo
    extends GenericRequest
{

    /**
     * Marshalled as an attribute and omitted when null. The schema type DatasetTypeName is bound
     * to String, so no value check is done here.
     */
    @XmlAttribute
    protected String dataTypeName;

    /**
     * Gets the value of the dataTypeName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDataTypeName() {
        return dataTypeName;
    }

    /**
     * Sets the value of the dataTypeName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDataTypeName(String value) {
        this.dataTypeName = value;
    }

}
