/*
 * Abstract JAXB binding for an instance that can carry an occurrence reference, kept as a plain
 * string attribute so that JAXB does not resolve it to an object.
 */
package com.lanveto.hwec.plmxml.bindings;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CompositionInstanceType")
public abstract class CompositionInstanceType
    extends InstanceBase
{

    @XmlAttribute(name = "occurrenceRef")
    protected String occurrenceRef;

    public String getOccurrenceRef() {
        return occurrenceRef;
    }

    public void setOccurrenceRef(String value) {
        this.occurrenceRef = value;
    }

}
