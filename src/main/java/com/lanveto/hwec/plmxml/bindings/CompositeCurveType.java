/*
 * Binds a curve made of other curves. The curves attribute lists IDs that JAXB resolves to the
 * objects bearing those IDs in the same document, and an optional flag marks whether the curve is
 * closed.
 */
package com.lanveto.hwec.plmxml.bindings;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlIDREF;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CompositeCurveType")
public class CompositeCurveType
    extends CurveBase
{

    /**
     * Entries are the referenced objects, not ID strings, and JAXB writes their IDs back as a
     * space-separated list.
     */
    @XmlAttribute(name = "curves", required = true)
    @XmlIDREF
    @XmlSchemaType(name = "IDREFS")
    protected List<Object> curves;
    @XmlAttribute(name = "isClosed")
    protected Boolean isClosed;

    public List<Object> getCurves() {
        if (curves == null) {
            curves = new ArrayList<Object>();
        }

        return this.curves;
    }

    /**
     * An absent flag reads as false.
     */
    public boolean isIsClosed() {
        if (isClosed == null) {
            return false;
        } else {
            return isClosed;
        }
    }

    public void setIsClosed(Boolean value) {
        this.isClosed = value;
    }

}
