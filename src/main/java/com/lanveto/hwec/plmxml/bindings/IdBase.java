/*
 * Abstract root of the id-carrying types listed in XmlSeeAlso, which JAXB registers together with
 * this class.
 */
package com.lanveto.hwec.plmxml.bindings;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlID;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "IdBase")
@XmlSeeAlso({
    AttributeContextType.class,
    DescriptionBase.class,
    DisciplineRelationType.class,
    DocumentHeaderType.class,
    LoadOptionPreferredRepresentationsType.class,
    LoadOptionSearchPathsType.class,
    SchemaType.class
})
public abstract class IdBase {

    // XmlID makes this the value that XmlIDREF references resolve against, so an id should be
    // unique within one document.
    @XmlAttribute(name = "id")
    @XmlID
    protected String id;

    public String getId() {
        return id;
    }

    public void setId(String value) {
        this.id = value;
    }

}
