/*
 * Binds a managed element with two required string attributes, locationRef and format. Neither is
 * an IDREF, so both stay raw text; plain unmarshalling without schema validation does not enforce
 * required, so either may be null.
 */
package com.lanveto.hwec.plmxml.bindings;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ExternalFileType")
public class ExternalFileType
        extends ManagedBase {

    @XmlAttribute(name = "locationRef", required = true)
    protected String locationRef;
    @XmlAttribute(name = "format", required = true)
    protected String format;

    public String getLocationRef() {
        return locationRef;
    }

    public void setLocationRef(String value) {
        this.locationRef = value;
    }

    public String getFormat() {
        return format;
    }

    public void setFormat(String value) {
        this.format = value;
    }
}
