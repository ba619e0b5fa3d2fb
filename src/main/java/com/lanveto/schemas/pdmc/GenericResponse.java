package com.lanveto.schemas.pdmc;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for genericResponse complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="genericResponse">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="moreParameters" type="Property" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element ref="fault"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "genericResponse", propOrder = {
    "moreParameters",
    "fault"
})
@XmlSeeAlso({
    ExportGenericResponse.class
})
public class GenericResponse {

    // Created lazily by the getter. An empty list and null both marshal to no moreParameters
    // elements.
    protected List<Property> moreParameters;
    // propOrder puts fault after all moreParameters elements. It is required in the schema, yet a
    // response without a fault still marshals when schema validation is not set.
    @XmlElement(required = true)
    protected FaultInfo fault;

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
        if (moreParameters == null) {
            moreParameters = new ArrayList<Property>();
        }
        return this.moreParameters;
    }

    /**
     * Gets the value of the fault property.
     * 
     * @return
     *     possible object is
     *     {@link FaultInfo }
     *     
     */
    public FaultInfo getFault() {
        return fault;
    }

    /**
     * Sets the value of the fault property.
     * 
     * @param value
     *     allowed object is
     *     {@link FaultInfo }
     *     
     */
    public void setFault(FaultInfo value) {
        this.fault = value;
    }

}
