/*
 * Maps five usage names of an XML attribute to enum constants; the camel-case text modelView
 * becomes MODEL_VIEW, and each other name becomes its upper-cased word.
 */
package com.lanveto.hwec.plmxml.bindings;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "ProductViewUsageType")
@XmlEnum
public enum ProductViewUsageType {

    @XmlEnumValue("visual")
    VISUAL("visual"),
    @XmlEnumValue("arrangement")
    ARRANGEMENT("arrangement"),
    @XmlEnumValue("variant")
    VARIANT("variant"),
    @XmlEnumValue("modelView")
    MODEL_VIEW("modelView"),
    @XmlEnumValue("pose")
    POSE("pose");
    private final String value;

    ProductViewUsageType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Matches on the stored text, not the constant name, so "modelView" returns MODEL_VIEW while
     * "MODEL_VIEW" throws IllegalArgumentException.
     */
    public static ProductViewUsageType fromValue(String v) {
        for (ProductViewUsageType c: ProductViewUsageType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
