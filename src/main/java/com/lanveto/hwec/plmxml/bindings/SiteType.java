package com.lanveto.hwec.plmxml.bindings;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * Adds three optional string attributes to OwnerBase; each may be null.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SiteType")
public class SiteType extends OwnerBase {

    /**
     * An ordinary attribute, not an XmlID, so JAXB does not notice two sites sharing the same
     * siteId.
     */
    @XmlAttribute(name = "siteId")
    protected String siteId;

    /**
     * addressRef and ownerRef are plain strings. Nothing resolves them on read, so a reference to
     * nothing passes unnoticed.
     */
    @XmlAttribute(name = "addressRef")
    protected String addressRef;

    @XmlAttribute(name = "ownerRef")
    protected String ownerRef;

    /**
     * Gets the value of the siteId property.
     *
     * @return possible object is {@link String }
     */
    public String getSiteId() {
        return siteId;
    }

    /**
     * Sets the value of the siteId property.
     *
     * @param value allowed object is {@link String }
     */
    public void setSiteId(String value) {
        this.siteId = value;
    }

    /**
     * Gets the value of the addressRef property.
     *
     * @return possible object is {@link String }
     */
    public String getAddressRef() {
        return addressRef;
    }

    /**
     * Sets the value of the addressRef property.
     *
     * @param value allowed object is {@link String }
     */
    public void setAddressRef(String value) {
        this.addressRef = value;
    }

    /**
     * Gets the value of the ownerRef property.
     *
     * @return possible object is {@link String }
     */
    public String getOwnerRef() {
        return ownerRef;
    }

    /**
     * Sets the value of the ownerRef property.
     *
     * @param value allowed object is {@link String }
     */
    public void setOwnerRef(String value) {
        this.ownerRef = value;
    }
}
