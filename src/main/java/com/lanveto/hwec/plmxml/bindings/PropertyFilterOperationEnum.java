/*
 * Maps the XML values equal and notEqual onto Java constants; XmlEnumValue keeps the camel-case
 * XML spelling.
 */
package com.lanveto.hwec.plmxml.bindings;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "PropertyFilterOperationEnum")
@XmlEnum
public enum PropertyFilterOperationEnum {

    @XmlEnumValue("equal")
    EQUAL,
    @XmlEnumValue("notEqual")
    NOT_EQUAL

}
