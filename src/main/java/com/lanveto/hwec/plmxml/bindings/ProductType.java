package com.lanveto.hwec.plmxml.bindings;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * Represents the Product which is defined by the Structure base element.
 * 
 * <p>Java class for ProductType complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ProductType")
public class ProductType
    extends StructureBase
{

    @XmlAttribute(name = "productId")
    protected String productId;
    @XmlAttribute(name = "alternateForRef")
    protected String alternateForRef;
    @XmlAttribute(name = "unitRef")
    protected String unitRef;
    /**
     * isDesignRequired() reads a missing attribute as true, unlike ProductRevisionType and
     * ProductRevisionViewType, which return null. The field stays null, so false is written only
     * after setDesignRequired(false).
     */
    @XmlAttribute(name = "designRequired")
    protected Boolean designRequired;
    /**
     * getSource() has no default and returns null when the attribute is absent.
     */
    @XmlAttribute(name = "source")
    protected ProductSourceEnum source;

    /**
     * Gets the value of the productId property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getProductId() {
        return productId;
    }

    /**
     * Sets the value of the productId property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setProductId(String value) {
        this.productId = value;
    }

    /**
     * Gets the value of the alternateForRef property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAlternateForRef() {
        return alternateForRef;
    }

    /**
     * Sets the value of the alternateForRef property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAlternateForRef(String value) {
        this.alternateForRef = value;
    }

    /**
     * Gets the value of the unitRef property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getUnitRef() {
        return unitRef;
    }

    /**
     * Sets the value of the unitRef property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setUnitRef(String value) {
        this.unitRef = value;
    }

    /**
     * Gets the value of the designRequired property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public boolean isDesignRequired() {
        // The true default is computed on each read and never stored, so marshalling an untouched
        // object leaves the attribute out.
        if (designRequired == null) {
            return true;
        } else {
            return designRequired;
        }
    }

    /**
     * Sets the value of the designRequired property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setDesignRequired(Boolean value) {
        this.designRequired = value;
    }

    /**
     * Gets the value of the source property.
     * 
     * @return
     *     possible object is
     *     {@link ProductSourceEnum }
     *     
     */
    public ProductSourceEnum getSource() {
        return source;
    }

    /**
     * Sets the value of the source property.
     * 
     * @param value
     *     allowed object is
     *     {@link ProductSourceEnum }
     *     
     */
    public void setSource(ProductSourceEnum value) {
        this.source = value;
    }

}
