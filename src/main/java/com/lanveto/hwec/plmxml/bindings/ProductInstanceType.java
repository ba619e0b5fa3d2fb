/*
 * Extends an instance with one optional attribute, substituteForRef, which is stored as raw text;
 * nothing in this class resolves it to an object.
 */
package com.lanveto.hwec.plmxml.bindings;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ProductInstanceType")
public class ProductInstanceType
    extends InstanceBase
{

    @XmlAttribute(name = "substituteForRef")
    protected String substituteForRef;

    public String getSubstituteForRef() {
        return substituteForRef;
    }

    public void setSubstituteForRef(String value) {
        this.substituteForRef = value;
    }

}
