/*
 * Holds the single allowed state value, active, for XML binding.
 */
package com.lanveto.hwec.plmxml.bindings;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "ProductViewStateEnum")
@XmlEnum
public enum ProductViewStateEnum {

    @XmlEnumValue("active")
    ACTIVE("active");
    private final String value;

    ProductViewStateEnum(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * With one constant, only the exact string "active" converts; any other input, including null
     * or "Active", throws IllegalArgumentException naming it.
     */
    public static ProductViewStateEnum fromValue(String v) {
        for (ProductViewStateEnum c: ProductViewStateEnum.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
