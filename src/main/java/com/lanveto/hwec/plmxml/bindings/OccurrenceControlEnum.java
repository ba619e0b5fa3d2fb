package com.lanveto.hwec.plmxml.bindings;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for OccurrenceControlEnum. <p> The following schema fragment specifies the expected content contained
 * within this class. <p> <pre> &lt;simpleType name="OccurrenceControlEnum"> &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string"> &lt;enumeration value="explicit"
 * /> &lt;enumeration value="implicit" /> &lt;enumeration value="mixed" /> &lt;/restriction> &lt;/simpleType> </pre>
 *
 */
@XmlType(name = "OccurrenceControlEnum")
@XmlEnum
public enum OccurrenceControlEnum {

   @XmlEnumValue("explicit")
   EXPLICIT("explicit"),
   @XmlEnumValue("implicit")
   IMPLICIT("implicit"),
   @XmlEnumValue("mixed")
   MIXED("mixed");
   private final String value;

   OccurrenceControlEnum(String v) {
      value = v;
   }

   /**
    * Returns the XML spelling, which differs from name() in case.
    */
   public String value() {
      return value;
   }

   /**
    * Matching against the XML spelling is exact and case-sensitive, so "Explicit" is rejected. Any
    * unmatched value, null included, throws IllegalArgumentException carrying that value.
    */
   public static OccurrenceControlEnum fromValue(String v) {
      for (OccurrenceControlEnum c: OccurrenceControlEnum.values()) {
         if (c.value.equals(v)) {
            return c;
         }
      }
      throw new IllegalArgumentException(v);
   }

}
