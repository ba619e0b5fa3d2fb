/*
 * Enum for the two logical operators EQ and NE, spelled the same in XML.
 */
package com.lanveto.hwec.plmxml.bindings;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "LogicalOperationType")
@XmlEnum
public enum LogicalOperationType {

    @XmlEnumValue("EQ")
    EQ,
    @XmlEnumValue("NE")
    NE

}
