package com.lanveto.hwec.plmxml.bindings;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "StatusConfigType")
@XmlEnum
public enum StatusConfigType {


    /**
     * To indicate that individual components being populated will be configured by the effectivity
     * date.
     */
    @XmlEnumValue("effectiveDate")
    EFFECTIVE_DATE("effectiveDate"),

    /**
     * To indicate that individual components being populated will be configured by the released
     * state of the object.
     */
    @XmlEnumValue("releasedDate")
    RELEASED_DATE("releasedDate"),

    /**
     * To indicate that individual components being populated will be configured based upon the
     * serial number.
     */
    @XmlEnumValue("serialNumber")
    SERIAL_NUMBER("serialNumber");
    /**
     * Holds the camel-case literal that value() returns and fromValue() matches.
     */
    private final String value;

    StatusConfigType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Case-sensitive exact match. "serialnumber", an unlisted value or null throws
     * IllegalArgumentException carrying the input.
     */
    public static StatusConfigType fromValue(String v) {
        for (StatusConfigType c : StatusConfigType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
