package com.lanveto.schemas.pdmc;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * holds generic info related to request.
 * 
 * <p>Java class for genericRequest complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="genericRequest">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="pdmSystem" type="{http://www.w3.org/2001/XMLSchema}Name"/>
 *         &lt;element name="hwecSessionId" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="moreParameters" type="Property" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "genericRequest", propOrder = {
    "pdmSystem",
    "hwecSessionId",
    "moreParameters"
})
@XmlSeeAlso({
    // Subtypes known to any context built from this class. A subtype left out here is not bound
    // when the context is created from this class alone.
    PdmQuery.class,
    PdmLogout.class,
    UploadFile.class,
    GetDatasetType.class,
    GetDatasetInfo.class,
    PdmQueryWithMetaData.class,
    ExportGenericRequest.class
})
public class GenericRequest {

    // The schema type xs:Name is bound to String, so no name syntax check happens here. It is
    // required only in the schema.
    @XmlElement(required = true)
    protected String pdmSystem;
    // Required only in the schema; JAXB leaves it null when the element is absent.
    @XmlElement(required = true)
    protected String hwecSessionId;
    protected List<Property> moreParameters;

    /**
     * Gets the value of the pdmSystem property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getPdmSystem() {
        return pdmSystem;
    }

    /**
     * Sets the value of the pdmSystem property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setPdmSystem(String value) {
        this.pdmSystem = value;
    }

    /**
     * Gets the value of the hwecSessionId property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getHwecSessionId() {
        return hwecSessionId;
    }

    /**
     * Sets the value of the hwecSessionId property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setHwecSessionId(String value) {
        this.hwecSessionId = value;
    }

    /**
     * Gets the value of the moreParameters property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the moreParameters property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getMoreParameters().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Property }
     * 
     * 
     */
    public List<Property> getMoreParameters() {
        // Created lazily, so getMoreParameters never returns null. An empty list marshals to no
        // elements, the same as null.
        if (moreParameters == null) {
            moreParameters = new ArrayList<Property>();
        }
        return this.moreParameters;
    }

}
