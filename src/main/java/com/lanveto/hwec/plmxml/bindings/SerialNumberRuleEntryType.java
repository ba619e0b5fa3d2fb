package com.lanveto.hwec.plmxml.bindings;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * One of the RuleEntryBase subclasses a revision rule may hold. It carries only an optional serial
 * number.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SerialNumberRuleEntryType")
public class SerialNumberRuleEntryType extends RuleEntryBase {

    /**
     * Optional: null leaves the attribute out, and the value is kept as text with no format check.
     */
    @XmlAttribute(name = "serialNumber")
    protected String serialNumber;

    /**
     * Gets the value of the serialNumber property.
     *
     * @return possible object is {@link String }
     */
    public String getSerialNumber() {
        return serialNumber;
    }

    /**
     * Sets the value of the serialNumber property.
     *
     * @param value allowed object is {@link String }
     */
    public void setSerialNumber(String value) {
        this.serialNumber = value;
    }
}
