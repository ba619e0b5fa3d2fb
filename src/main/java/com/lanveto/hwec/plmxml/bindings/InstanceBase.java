package com.lanveto.hwec.plmxml.bindings;

import java.math.BigInteger;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlIDREF;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for InstanceBase complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "InstanceBase")
@XmlSeeAlso({
        // Registers the instance subtypes with the JAXB context so they unmarshal as their own
        // classes.
        ProductInstanceType.class,
        ConnectionInstanceType.class,
        CompositionInstanceType.class,
        GDEInstanceType.class
})
public class InstanceBase
        extends StructureUsageBase {

    // Null when absent; no default is applied, unlike GeneralUnitComponentType.getExponent.
    @XmlAttribute(name = "quantity")
    protected Double quantity;
    // IDREF: holds the referenced object itself, not its ID string. On marshal the ID of that
    // object is written, so the object needs an @XmlID property. On unmarshal the ID is resolved
    // against IDs in the same document.
    @XmlAttribute(name = "unitRef")
    @XmlIDREF
    @XmlSchemaType(name = "IDREF")
    protected Object unitRef;
    @XmlAttribute(name = "instanceType")
    protected String instanceType;
    // nonNegativeInteger describes the schema only. BigInteger accepts negatives and the setter
    // does not check, so -1 can be set.
    @XmlAttribute(name = "sequenceNumber")
    @XmlSchemaType(name = "nonNegativeInteger")
    protected BigInteger sequenceNumber;
    // Plain string reference, not resolved to an object.
    @XmlAttribute(name = "instanceThreadRef")
    protected String instanceThreadRef;

    /**
     * Gets the value of the quantity property.
     *
     * @return possible object is
     * {@link Double }
     */
    public Double getQuantity() {
        return quantity;
    }

    /**
     * Sets the value of the quantity property.
     *
     * @param value allowed object is
     *              {@link Double }
     */
    public void setQuantity(Double value) {
        this.quantity = value;
    }

    /**
     * Gets the value of the unitRef property.
     *
     * @return possible object is
     * {@link Object }
     */
    public Object getUnitRef() {
        return unitRef;
    }

    /**
     * Sets the value of the unitRef property.
     *
     * @param value allowed object is
     *              {@link Object }
     */
    public void setUnitRef(Object value) {
        this.unitRef = value;
    }

    /**
     * Gets the value of the instanceType property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getInstanceType() {
        return instanceType;
    }

    /**
     * Sets the value of the instanceType property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setInstanceType(String value) {
        this.instanceType = value;
    }

    /**
     * Gets the value of the sequenceNumber property.
     *
     * @return possible object is
     * {@link BigInteger }
     */
    public BigInteger getSequenceNumber() {
        return sequenceNumber;
    }

    /**
     * Sets the value of the sequenceNumber property.
     *
     * @param value allowed object is
     *              {@link BigInteger }
     */
    public void setSequenceNumber(BigInteger value) {
        this.sequenceNumber = value;
    }

    /**
     * Gets the value of the instanceThreadRef property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getInstanceThreadRef() {
        return instanceThreadRef;
    }

    /**
     * Sets the value of the instanceThreadRef property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setInstanceThreadRef(String value) {
        this.instanceThreadRef = value;
    }

}
