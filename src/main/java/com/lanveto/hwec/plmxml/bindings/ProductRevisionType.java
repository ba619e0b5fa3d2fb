/*
 * Adds three optional attributes to a structure revision: a design reference, a make-or-buy source
 * and a design-required flag, each bound straight to its field.
 */
package com.lanveto.hwec.plmxml.bindings;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ProductRevisionType")
public class ProductRevisionType
    extends StructureRevisionBase
{

    @XmlAttribute(name = "primaryDesignRef")
    protected String primaryDesignRef;
    @XmlAttribute(name = "source")
    protected ProductSourceEnum source;
    @XmlAttribute(name = "designRequired")
    protected Boolean designRequired;

    public String getPrimaryDesignRef() {
        return primaryDesignRef;
    }

    public void setPrimaryDesignRef(String value) {
        this.primaryDesignRef = value;
    }

    public ProductSourceEnum getSource() {
        return source;
    }

    public void setSource(ProductSourceEnum value) {
        this.source = value;
    }

    /**
     * Returns the boxed field as it is, so an absent attribute gives null, and unboxing that
     * result to boolean throws NullPointerException.
     */
    public Boolean isDesignRequired() {
        return designRequired;
    }

    public void setDesignRequired(Boolean value) {
        this.designRequired = value;
    }
}
