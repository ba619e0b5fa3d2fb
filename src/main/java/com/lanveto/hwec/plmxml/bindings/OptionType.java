package com.lanveto.hwec.plmxml.bindings;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for OptionType complex type.
 *
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="OptionType">
 *   &lt;complexContent>
 *     &lt;extension base="{http://www.plmxml.org/Schemas/PLMXMLSchema}AttribOwnerBase">
 *       &lt;sequence>
 *         &lt;element name="Value" type="{http://www.plmxml.org/Schemas/PLMXMLSchema}OptionValueType" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element name="GreaterThan" type="{http://www.plmxml.org/Schemas/PLMXMLSchema}OptionValueType" minOccurs="0"/>
 *         &lt;element name="GreaterThanOrEqual" type="{http://www.plmxml.org/Schemas/PLMXMLSchema}OptionValueType" minOccurs="0"/>
 *         &lt;element name="LessThan" type="{http://www.plmxml.org/Schemas/PLMXMLSchema}OptionValueType" minOccurs="0"/>
 *         &lt;element name="LessThanOrEqual" type="{http://www.plmxml.org/Schemas/PLMXMLSchema}OptionValueType" minOccurs="0"/>
 *         &lt;element name="Default" type="{http://www.plmxml.org/Schemas/PLMXMLSchema}OptionValueType" minOccurs="0"/>
 *       &lt;/sequence>
 *       &lt;attribute name="scope" type="{http://www.plmxml.org/Schemas/PLMXMLSchema}OptionScopeType" />
 *       &lt;attribute name="type" type="{http://www.plmxml.org/Schemas/PLMXMLSchema}OptionTypesType" />
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "OptionType", propOrder = {
      "value",
      "greaterThan",
      "greaterThanOrEqual",
      "lessThan",
      "lessThanOrEqual",
      "_default"
})
public class OptionType
      extends AttribOwnerBase {

   // Value may repeat and keeps document order. The four comparison elements and Default occur at
   // most once each. propOrder writes them after all Value entries, in the order declared.
   @XmlElement(name = "Value")
   protected List<OptionValueType> value;
   // Each bound is optional and independent. Nothing here checks that lower and upper bounds
   // agree, or that they fit the declared type.
   @XmlElement(name = "GreaterThan")
   protected OptionValueType greaterThan;
   @XmlElement(name = "GreaterThanOrEqual")
   protected OptionValueType greaterThanOrEqual;
   @XmlElement(name = "LessThan")
   protected OptionValueType lessThan;
   @XmlElement(name = "LessThanOrEqual")
   protected OptionValueType lessThanOrEqual;
   // Named _default because default is a Java keyword. It still maps to the Default element,
   // through getDefault and setDefault.
   @XmlElement(name = "Default")
   protected OptionValueType _default;
   // scope has no default: getScope returns null when the attribute is absent.
   @XmlAttribute(name = "scope")
   protected OptionScopeType scope;
   @XmlAttribute(name = "type")
   protected OptionTypesType type;

   /**
    * Gets the value of the value property. This accessor method returns a reference to the live list, not a snapshot.
    * Therefore any modification you make to the returned list will be present inside the JAXB object. This is why there
    * is not a <CODE>set</CODE> method for the value property.
    *
    * <p>
    * For example, to add a new item, do as follows:
    *
    * <pre>
    * getValue().add(newItem);
    * </pre>
    *
    *
    * <p>
    * Objects of the following type(s) are allowed in the list {@link OptionValueType }
    *
    *
    */
   public List<OptionValueType> getValue() {
      // Created on first call, so callers never see null, even when no Value element was read.
      if (value == null) {
         value = new ArrayList<OptionValueType>();
      }
      return this.value;
   }

   /**
    * Gets the value of the greaterThan property.
    *
    * @return possible object is {@link OptionValueType }
    *
    */
   public OptionValueType getGreaterThan() {
      return greaterThan;
   }

   /**
    * Sets the value of the greaterThan property.
    *
    * @param value allowed object is {@link OptionValueType }
    *
    */
   public void setGreaterThan(OptionValueType value) {
      this.greaterThan = value;
   }

   /**
    * Gets the value of the greaterThanOrEqual property.
    *
    * @return possible object is {@link OptionValueType }
    *
    */
   public OptionValueType getGreaterThanOrEqual() {
      return greaterThanOrEqual;
   }

   /**
    * Sets the value of the greaterThanOrEqual property.
    *
    * @param value allowed object is {@link OptionValueType }
    *
    */
   public void setGreaterThanOrEqual(OptionValueType value) {
      this.greaterThanOrEqual = value;
   }

   /**
    * Gets the value of the lessThan property.
    *
    * @return possible object is {@link OptionValueType }
    *
    */
   public OptionValueType getLessThan() {
      return lessThan;
   }

   /**
    * Sets the value of the lessThan property.
    *
    * @param value allowed object is {@link OptionValueType }
    *
    */
   public void setLessThan(OptionValueType value) {
      this.lessThan = value;
   }

   /**
    * Gets the value of the lessThanOrEqual property.
    *
    * @return possible object is {@link OptionValueType }
    *
    */
   public OptionValueType getLessThanOrEqual() {
      return lessThanOrEqual;
   }

   /**
    * Sets the value of the lessThanOrEqual property.
    *
    * @param value allowed object is {@link OptionValueType }
    *
    */
   public void setLessThanOrEqual(OptionValueType value) {
      this.lessThanOrEqual = value;
   }

   /**
    * Gets the value of the default property.
    *
    * @return possible object is {@link OptionValueType }
    *
    */
   public OptionValueType getDefault() {
      return _default;
   }

   /**
    * Sets the value of the default property.
    *
    * @param value allowed object is {@link OptionValueType }
    *
    */
   public void setDefault(OptionValueType value) {
      this._default = value;
   }

   /**
    * Gets the value of the scope property.
    *
    * @return possible object is {@link OptionScopeType }
    *
    */
   public OptionScopeType getScope() {
      return scope;
   }

   /**
    * Sets the value of the scope property.
    *
    * @param value allowed object is {@link OptionScopeType }
    *
    */
   public void setScope(OptionScopeType value) {
      this.scope = value;
   }

   /**
    * Gets the value of the type property.
    *
    * @return possible object is {@link OptionTypesType }
    *
    */
   public OptionTypesType getType() {
      // An absent type reads as ENUM. The field stays null, so no type attribute is written.
      // setType(null) restores ENUM. Through this getter, an explicit "enum" cannot be told apart
      // from an absent attribute.
      if (type == null) {
         return OptionTypesType.ENUM;
      } else {
         return type;
      }
   }

   /**
    * Sets the value of the type property.
    *
    * @param value allowed object is {@link OptionTypesType }
    *
    */
   public void setType(OptionTypesType value) {
      this.type = value;
   }

}
