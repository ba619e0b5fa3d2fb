/*
 * JAXB binding for a user data attribute that holds any number of UserValue entries and an
 * optional free-text type, on top of the AttributeBase mapping.
 */
package com.lanveto.hwec.plmxml.bindings;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "UserDataType", propOrder = {
    "userValue"
})
public class UserDataType
    extends AttributeBase
{

    // Entries keep document order. They are reached only through getUserValue, which creates the
    // list on first call and returns the same live instance afterwards.
    @XmlElement(name = "UserValue")
    protected List<UserDataElementType> userValue;
    // Unlike the entry-level type, this is an unrestricted String with no default, so the getter
    // returns null when it is absent.
    @XmlAttribute(name = "type")
    protected String type;

    public List<UserDataElementType> getUserValue() {
        if (userValue == null) {
            userValue = new ArrayList<UserDataElementType>();
        }
        return this.userValue;
    }

    public String getType() {
        return type;
    }

    public void setType(String value) {
        this.type = value;
    }

}
