/*
 * Turns the attribute text select or overlay into an enum constant and back.
 */
package com.lanveto.hwec.plmxml.bindings;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "ProductViewDefinitionType")
@XmlEnum
public enum ProductViewDefinitionType {

    @XmlEnumValue("select")
    SELECT("select"),
    @XmlEnumValue("overlay")
    OVERLAY("overlay");
    private final String value;

    ProductViewDefinitionType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Compares the given text against each constant's stored value with equals, so only the exact
     * lower-case words match; any other input, null included, throws IllegalArgumentException.
     */
    public static ProductViewDefinitionType fromValue(String v) {
        for (ProductViewDefinitionType c: ProductViewDefinitionType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
