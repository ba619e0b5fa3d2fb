/*
 * Binds a checkout as two optional attributes: when it happened, as an xs:dateTime, and who did
 * it, as a string.
 */
package com.lanveto.hwec.plmxml.bindings;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CheckoutType")
public class CheckoutType
  extends CheckoutStatusBase
{

  /**
   * XMLGregorianCalendar keeps the timezone and fractional seconds the input had; null means the
   * attribute was absent.
   */
  @XmlAttribute(name = "date")
  @XmlSchemaType(name = "dateTime")
  protected XMLGregorianCalendar date;
  @XmlAttribute(name = "by")
  protected String by;


  public XMLGregorianCalendar getDate() {
    return date;
  }


  public void setDate(XMLGregorianCalendar value) {
    date = value;
  }


  public String getBy() {
    return by;
  }


  public void setBy(String value) {
    by = value;
  }

}
