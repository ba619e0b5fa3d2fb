/*
 * Maps the four prefixes milli, centi, kilo and mega, written lower-case in XML, to upper-case
 * constants.
 */
package com.lanveto.hwec.plmxml.bindings;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "UnitPrefixType")
@XmlEnum
public enum UnitPrefixType {

    @XmlEnumValue("milli")
    MILLI,
    @XmlEnumValue("centi")
    CENTI,
    @XmlEnumValue("kilo")
    KILO,
    @XmlEnumValue("mega")
    MEGA

}
