/*
 * Maps the attribute text make or buy to a constant and back.
 */
package com.lanveto.hwec.plmxml.bindings;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "ProductSourceEnum")
@XmlEnum
public enum ProductSourceEnum {

    @XmlEnumValue("make")
    MAKE("make"),
    @XmlEnumValue("buy")
    BUY("buy");
    private final String value;

    ProductSourceEnum(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Looks for an exact, case-sensitive match among the two constants; "BUY" or null ends in
     * IllegalArgumentException with that text as its message.
     */
    public static ProductSourceEnum fromValue(String v) {
        for (ProductSourceEnum c: ProductSourceEnum.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
