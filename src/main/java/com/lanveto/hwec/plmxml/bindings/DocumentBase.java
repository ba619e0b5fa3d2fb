/*
 * Abstract JAXB base for document-level types that adds schema version, author, date and time
 * attributes on top of AttribOwnerBase; XmlSeeAlso makes PLMXMLType known to any context that
 * binds this class.
 */
package com.lanveto.hwec.plmxml.bindings;

import java.math.BigDecimal;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DocumentBase")
@XmlSeeAlso({
    PLMXMLType.class
})
public abstract class DocumentBase
    extends AttribOwnerBase
{

    // BigDecimal keeps the schema version as written, e.g. 6.0 stays 6.0 instead of becoming a
    // binary double.
    @XmlAttribute(name = "schemaVersion", required = true)
    protected BigDecimal schemaVersion;
    @XmlAttribute(name = "author")
    protected String author;
    // Date and time are separate attributes, and XmlSchemaType makes each calendar print only its
    // date or its time fields.
    @XmlAttribute(name = "date")
    @XmlSchemaType(name = "date")
    protected XMLGregorianCalendar date;
    @XmlAttribute(name = "time")
    @XmlSchemaType(name = "time")
    protected XMLGregorianCalendar time;

    public void setSchemaVersion(BigDecimal value) {
        this.schemaVersion = value;
    }

    public void setAuthor(String value) {
        this.author = value;
    }

    public void setDate(XMLGregorianCalendar value) {
        this.date = value;
    }

    public void setTime(XMLGregorianCalendar value) {
        this.time = value;
    }

}
