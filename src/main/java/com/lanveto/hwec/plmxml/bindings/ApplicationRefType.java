/*
 * Maps the ApplicationRefType XML type: an application and a label attribute plus an optional
 * version, each bound straight to its field.
 */
package com.lanveto.hwec.plmxml.bindings;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ApplicationRefType")
public class ApplicationRefType {

    /**
     * application and label are declared required, but a missing one only leaves the field null
     * unless the unmarshaller validates against a schema.
     */
    @XmlAttribute(name = "application", required = true)
    protected String application;
    @XmlAttribute(name = "label", required = true)
    protected String label;
    @XmlAttribute(name = "version")
    protected String version;

    public void setApplication(String value) {
        this.application = value;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String value) {
        this.label = value;
    }

    public void setVersion(String value) {
        this.version = value;
    }

}
