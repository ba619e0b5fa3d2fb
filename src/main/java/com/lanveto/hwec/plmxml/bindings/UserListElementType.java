/*
 * Binds one user list entry: a single required value attribute, read and written through the field
 * directly because access is FIELD.
 */
package com.lanveto.hwec.plmxml.bindings;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "UserListElementType")
public class UserListElementType {

    @XmlAttribute(name = "value", required = true)
    protected String value;

    public void setValue(String value) {
        this.value = value;
    }

}
