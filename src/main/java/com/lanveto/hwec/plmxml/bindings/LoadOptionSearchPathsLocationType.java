/*
 * Binds the two allowed strings of the location attribute to enum constants, so JAXB reads and
 * writes them by their exact lowercase text.
 */
package com.lanveto.hwec.plmxml.bindings;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "LoadOptionSearchPathsLocationType")
@XmlEnum
public enum LoadOptionSearchPathsLocationType {

    @XmlEnumValue("local")
    LOCAL("local"),
    @XmlEnumValue("specified")
    SPECIFIED("specified");
    private final String value;

    LoadOptionSearchPathsLocationType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Matching is exact and case-sensitive, so "Local" or null matches no constant and ends in an
     * IllegalArgumentException carrying the input.
     */
    public static LoadOptionSearchPathsLocationType fromValue(String v) {
        for (LoadOptionSearchPathsLocationType c: LoadOptionSearchPathsLocationType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
