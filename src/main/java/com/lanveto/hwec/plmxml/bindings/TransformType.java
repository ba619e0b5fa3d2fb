/*
 * Binds a transform: element text read as doubles, plus an optional XmlID id.
 */
package com.lanveto.hwec.plmxml.bindings;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlID;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TransformType", propOrder = {
    "value"
})
public class TransformType {

    // XmlValue on a List splits the text at whitespace, e.g. "1 0 0" gives three doubles.
    @XmlValue
    protected List<Double> value;
    @XmlAttribute(name = "id")
    @XmlID
    protected String id;

    // Creates the list on first call and returns the live list, so edits change the bound object.
    public List<Double> getValue() {
        if (value == null) {
            value = new ArrayList<Double>();
        }
        return this.value;
    }

    public void setId(String value) {
        this.id = value;
    }

}
