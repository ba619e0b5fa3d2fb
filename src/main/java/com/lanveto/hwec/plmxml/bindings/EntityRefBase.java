/*
 * Abstract JAXB base for references, adding a contextRef string and a select mode to
 * DescriptionBase; the GUID, locator and attribute reference subclasses are registered through
 * XmlSeeAlso.
 */
package com.lanveto.hwec.plmxml.bindings;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "EntityRefBase")
@XmlSeeAlso({
    GUIDRefType.class,
    LocatorRefType.class,
    AttributeRefType.class
})
public abstract class EntityRefBase
        extends DescriptionBase {

    @XmlAttribute(name = "contextRef")
    protected String contextRef;
    // Stays null when the attribute is absent; the default comes from the getter, not the field.
    @XmlAttribute(name = "select")
    protected RefSelectType select;

    public String getContextRef() {
        return contextRef;
    }

    public void setContextRef(String value) {
        this.contextRef = value;
    }

    // Returns SINGLE when unset, so callers never see null, while the field stays null and the
    // attribute is still omitted on marshal.
    public RefSelectType getSelect() {
        if (select == null) {
            return RefSelectType.SINGLE;
        } else {
            return select;
        }
    }

    public void setSelect(RefSelectType value) {
        this.select = value;
    }
}
