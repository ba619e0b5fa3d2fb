/*
 * Binds an InstanceBase subtype adding an optional instanceNumber attribute, held as BigInteger so
 * an integer of any size fits without overflow.
 */
package com.lanveto.hwec.plmxml.bindings;

import java.math.BigInteger;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GDEInstanceType")
public class GDEInstanceType
        extends InstanceBase {

    /**
     * Null when absent; unlike the Boolean flags, its getter supplies no default.
     */
    @XmlAttribute(name = "instanceNumber")
    protected BigInteger instanceNumber;

    public BigInteger getInstanceNumber() {
        return instanceNumber;
    }

    public void setInstanceNumber(BigInteger value) {
        this.instanceNumber = value;
    }
}
