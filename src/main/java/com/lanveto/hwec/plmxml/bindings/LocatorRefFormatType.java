/*
 * Maps the two text forms of a locator reference format to enum constants. The XML text differs
 * from the constant names, so value() and fromValue() convert between them.
 */
package com.lanveto.hwec.plmxml.bindings;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "LocatorRefFormatType")
@XmlEnum
public enum LocatorRefFormatType {

    @XmlEnumValue("PLMXMLPointer")
    PLMXML_POINTER("PLMXMLPointer"),
    @XmlEnumValue("Unregistered")
    UNREGISTERED("Unregistered");
    private final String value;

    LocatorRefFormatType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Any text that matches no constant, null included, throws IllegalArgumentException.
     */
    public static LocatorRefFormatType fromValue(String v) {
        for (LocatorRefFormatType c: LocatorRefFormatType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
