/*
 * Binds a StatementBase subtype with two required string attributes, optionRef and value, both
 * kept as raw text with no IDREF resolution.
 */
package com.lanveto.hwec.plmxml.bindings;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FixType")
public class FixType
        extends StatementBase {

    @XmlAttribute(name = "optionRef", required = true)
    protected String optionRef;
    /**
     * Field and setter parameter share the name value, so the setter must assign through
     * this.value; a bare assignment would only change the parameter.
     */
    @XmlAttribute(name = "value", required = true)
    protected String value;

    public String getOptionRef() {
        return optionRef;
    }

    public void setOptionRef(String value) { this.optionRef = value;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
