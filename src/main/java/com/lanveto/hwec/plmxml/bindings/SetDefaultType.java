package com.lanveto.hwec.plmxml.bindings;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * Has the same attributes as SetType but is a distinct schema type, so a statement list tells the
 * two apart by class and element name.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SetDefaultType")
public class SetDefaultType
        extends StatementBase {

    /**
     * required affects the schema only. Without validation a missing attribute reads as null and
     * is omitted on write.
     */
    @XmlAttribute(name = "optionRef", required = true)
    protected String optionRef;

    @XmlAttribute(name = "value", required = true)
    protected String value;

    /**
     * Gets the value of the optionRef property.
     *
     * @return possible object is {@link String }
     */
    public String getOptionRef() {
        return optionRef;
    }

    /**
     * Sets the value of the optionRef property.
     *
     * @param value allowed object is {@link String }
     */
    public void setOptionRef(String value) {
        this.optionRef = value;
    }

    /**
     * Gets the value of the value property.
     *
     * @return possible object is {@link String }
     */
    public String getValue() {
        return value;
    }

    /**
     * Sets the value of the value property.
     *
     * @param value allowed object is {@link String }
     */
    public void setValue(String value) {
        this.value = value;
    }
}
