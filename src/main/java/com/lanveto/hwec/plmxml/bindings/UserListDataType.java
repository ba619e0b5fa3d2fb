/*
 * JAXB binding for a user value list: ordered Item children and an optional value type that
 * applies to the list, extending the AttributeBase mapping.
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
@XmlType(name = "UserListDataType", propOrder = {
    "item"
})
public class UserListDataType
    extends AttributeBase
{

    @XmlElement(name = "Item")
    protected List<UserListElementType> item;
    @XmlAttribute(name = "type")
    protected UserValueDataType type;

    // Creates an empty list on first access and keeps it, so callers add items directly to the
    // returned list. Items keep their document order.
    public List<UserListElementType> getItem() {
        if (item == null) {
            item = new ArrayList<UserListElementType>();
        }
        return this.item;
    }

    // Reports STRING when the type attribute is absent, without storing it, so the attribute is
    // still omitted on marshal unless it is set.
    public UserValueDataType getType() {
        if (type == null) {
            return UserValueDataType.STRING;
        } else {
            return type;
        }
    }

    public void setType(UserValueDataType value) {
        this.type = value;
    }

}
