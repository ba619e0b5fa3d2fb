package com.lanveto.schemas.pdmc;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * holds generic info related to expand bom request.
 * 
 * <p>Java class for expandBOM complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="expandBOM">
 *   &lt;complexContent>
 *     &lt;extension base="exportGenericRequest">
 *       &lt;sequence>
 *         &lt;element name="expFlag" type="BOMExpansion"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "expandBOM", propOrder = {
    "expFlag"
})
public class ExpandBOM
    extends ExportGenericRequest
{

    // The schema type BOMExpansion is bound as a plain String, so this class accepts any value. It
    // is marshalled after the inherited request elements.
    @XmlElement(required = true)
    protected String expFlag;

    /**
     * Gets the value of the expFlag property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getExpFlag() {
        return expFlag;
    }

    /**
     * Sets the value of the expFlag property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setExpFlag(String value) {
        this.expFlag = value;
    }

}
