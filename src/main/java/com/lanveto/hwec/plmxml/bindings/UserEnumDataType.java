/*
 * JAXB binding for an enumerated user value: a required value string and an optional listRef
 * string naming the list it comes from.
 */
package com.lanveto.hwec.plmxml.bindings;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "UserEnumDataType")
public class UserEnumDataType {

    @XmlAttribute(name = "value", required = true)
    protected String value;
    /**
     * Stored as raw text, not an IDREF, so JAXB does no lookup. Resolving the referenced list is
     * up to the caller, and the getter returns null when the attribute is absent.
     */
    @XmlAttribute(name = "listRef")
    protected String listRef;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getListRef() {
        return listRef;
    }

    public void setListRef(String value) {
        this.listRef = value;
    }

}
