/*
 * Binds a display property for a coordinate system, which selects one of three enum styles.
 */
package com.lanveto.hwec.plmxml.bindings;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CoordinateSystemDisplayType")
public class CoordinateSystemDisplayType
    extends PropertyBase
{

    @XmlAttribute(name = "style")
    protected CoordinateSystemStyleEnum style;

    /**
     * No default is applied, so an absent style attribute returns null and callers must handle
     * that case.
     */
    public CoordinateSystemStyleEnum getStyle() {
        return style;
    }

    public void setStyle(CoordinateSystemStyleEnum value) {
        this.style = value;
    }

}
