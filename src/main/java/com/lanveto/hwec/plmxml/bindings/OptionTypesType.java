package com.lanveto.hwec.plmxml.bindings;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for OptionTypesType. <p> The following schema fragment specifies the expected content contained within
 * this class. <p> <pre> &lt;simpleType name="OptionTypesType"> &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string"> &lt;enumeration value="enum" />
 * &lt;enumeration value="string" /> &lt;enumeration value="int" /> &lt;enumeration value="real" /> &lt;enumeration
 * value="logical" /> &lt;/restriction> &lt;/simpleType> </pre>
 *
 */
@XmlType(name = "OptionTypesType")
@XmlEnum
public enum OptionTypesType {

   @XmlEnumValue("enum")
   ENUM("enum"),
   @XmlEnumValue("string")
   STRING("string"),
   @XmlEnumValue("int")
   INT("int"),
   @XmlEnumValue("real")
   REAL("real"),
   @XmlEnumValue("logical")
   LOGICAL("logical");
   private final String value;

   OptionTypesType(String v) {
      value = v;
   }

   /**
    * Returns the lowercase XML spelling, which differs from name().
    */
   public String value() {
      return value;
   }

   /**
    * Matching is exact and case-sensitive: "enum" gives ENUM, but "Enum" or null throws
    * IllegalArgumentException with that value. ENUM is also what OptionType.getType returns when
    * its attribute is absent.
    */
   public static OptionTypesType fromValue(String v) {
      for (OptionTypesType c: OptionTypesType.values()) {
         if (c.value.equals(v)) {
            return c;
         }
      }
      throw new IllegalArgumentException(v);
   }

}
