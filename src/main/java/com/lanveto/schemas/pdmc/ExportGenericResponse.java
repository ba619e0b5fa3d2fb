package com.lanveto.schemas.pdmc;

import com.lanveto.udm.schema.udm2.UDMCType;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for exportGenericResponse complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="exportGenericResponse">
 *   &lt;complexContent>
 *     &lt;extension base="genericResponse">
 *       &lt;sequence>
 *         &lt;element ref="UDM" minOccurs="0"/>
 *         &lt;element name="pdmFileResults" type="pdmFileResultType" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "exportGenericResponse", propOrder = {
    "udm",
    "pdmFileResults"
})
@XmlSeeAlso({
    // Subclasses are registered here so that a context created from this type binds them too and
    // keeps their extra content when marshalling.
    PdmQueryWithMetaDataResponse.class,
    ExportAndTransformToUDMResponse.class,
    GetUDMXMLWithoutCADResponse.class,
    ExportCADResponse.class,
    TransformToUDMResponse.class,
    ExportBOMResponse.class,
    PdmQueryResponse.class,
    ExpandBOMResponse.class,
    OneTimerGetFromPDMResponse.class
})
public class ExportGenericResponse
    extends GenericResponse
{

    // The element is named UDM in XML, while propOrder refers to the field name udm. Renaming the
    // field means updating propOrder as well.
    @XmlElement(name = "UDM")
    protected UDMCType udm;
    protected List<PdmFileResultCType> pdmFileResults;

    /**
     * Gets the value of the udm property.
     * 
     * @return
     *     possible object is
     *     {@link UDMCType }
     *     
     */
    public UDMCType getUDM() {
        return udm;
    }

    /**
     * Sets the value of the udm property.
     * 
     * @param value
     *     allowed object is
     *     {@link UDMCType }
     *     
     */
    public void setUDM(UDMCType value) {
        this.udm = value;
    }

    /**
     * Gets the value of the pdmFileResults property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the pdmFileResults property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getPdmFileResults().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link PdmFileResultCType }
     * 
     * 
     */
    public List<PdmFileResultCType> getPdmFileResults() {
        // Allocated on first access, so the getter never returns null and even a read call leaves
        // an empty list behind.
        if (pdmFileResults == null) {
            pdmFileResults = new ArrayList<PdmFileResultCType>();
        }
        return this.pdmFileResults;
    }

}
