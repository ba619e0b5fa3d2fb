package com.lanveto.schemas.pdmc;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 *                 
 *                     Queries an item revision with its meta data
 *                 
 *             
 * 
 * <p>Java class for pdmQueryWithMetaData complex type.
 * 
 * <pre>
 * &lt;complexType name="pdmQueryWithMetaData">
 *   &lt;complexContent>
 *     &lt;extension base="{http://schemas.lanveto.com/pdmc}genericRequest">
 *       &lt;sequence>
 *         &lt;element name="itemId" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="itemRevision" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "pdmQueryWithMetaData", propOrder = {
    "itemId",
    "itemRevision"
})
public class PdmQueryWithMetaData
    extends GenericRequest
{

    protected String itemId;
    protected String itemRevision;

    /**
     * Gets the value of the itemId property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getItemId() {
        return itemId;
    }

    /**
     * Gets the value of the itemRevision property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getItemRevision() {
        return itemRevision;
    }

}
