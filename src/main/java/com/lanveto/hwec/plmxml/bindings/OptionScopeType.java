package com.lanveto.hwec.plmxml.bindings;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for OptionScopeType. <p> The following schema fragment specifies the expected content contained within
 * this class. <p> <pre> &lt;simpleType name="OptionScopeType"> &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string"> &lt;enumeration value="public" />
 * &lt;enumeration value="private" /> &lt;enumeration value="legacy" /> &lt;/restriction> &lt;/simpleType> </pre>
 *
 */
@XmlType(name = "OptionScopeType")
@XmlEnum
public enum OptionScopeType {

   @XmlEnumValue("public")
   PUBLIC("public"),
   @XmlEnumValue("private")
   PRIVATE("private"),
   @XmlEnumValue("legacy")
   LEGACY("legacy");
   private final String value;

   OptionScopeType(String v) {
      value = v;
   }

   public String value() {
      return value;
   }

   /**
    * Matching against the XML spelling is exact and case-sensitive: "public" gives PUBLIC, but
    * "Public" throws. Null or any other text throws IllegalArgumentException with that value as
    * message.
    */
   public static OptionScopeType fromValue(String v) {
      for (OptionScopeType c: OptionScopeType.values()) {
         if (c.value.equals(v)) {
            return c;
         }
      }
      throw new IllegalArgumentException(v);
   }

}
