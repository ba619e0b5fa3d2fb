package com.lanveto.hwec.plmxml.bindings;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "SetFilterOperationEnum")
@XmlEnum
public enum SetFilterOperationEnum {


    /**
     * To compute the union of node sets.
     */
    @XmlEnumValue("unite")
    UNITE("unite"),

    /**
     * To compute the intersection of node sets.
     */
    @XmlEnumValue("intersect")
    INTERSECT("intersect"),

    /**
     * To compute the difference of node sets.
     */
    @XmlEnumValue("exclude")
    EXCLUDE("exclude");
    /**
     * The exact XML literal; fromValue compares it case-sensitively.
     */
    private final String value;

    SetFilterOperationEnum(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Scans the three constants. Any other text, including "Unite" or null, throws
     * IllegalArgumentException carrying the input.
     */
    public static SetFilterOperationEnum fromValue(String v) {
        for (SetFilterOperationEnum c : SetFilterOperationEnum.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
