package com.lanveto.hwec.plmxml.bindings;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for OptionIsType complex type.
 *
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="OptionIsType">
 *   &lt;complexContent>
 *     &lt;extension base="{http://www.plmxml.org/Schemas/PLMXMLSchema}LogicalExpressionBase">
 *       &lt;attribute name="optionRef" use="required" type="{http://www.w3.org/2001/XMLSchema}IDREF" />
 *       &lt;attribute name="value" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="operation" type="{http://www.plmxml.org/Schemas/PLMXMLSchema}LogicalOperationType" />
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "OptionIsType")
public class OptionIsType
      extends LogicalExpressionBase {

   /**
    * optionRef is a plain id string that JAXB leaves unresolved. The schema requires optionRef and
    * value, but the setters accept null, which leaves the attribute out.
    */
   @XmlAttribute(name = "optionRef", required = true)
   protected String optionRef;
   /**
    * The compared value is held as text, whatever type the referenced option declares.
    */
   @XmlAttribute(name = "value", required = true)
   protected String value;
   @XmlAttribute(name = "operation")
   protected LogicalOperationType operation;

   /**
    * Gets the value of the optionRef property.
    *
    * @return possible object is {@link String }
    *
    */
   public String getOptionRef() {
      return optionRef;
   }

   /**
    * Sets the value of the optionRef property.
    *
    * @param value allowed object is {@link String }
    *
    */
   public void setOptionRef(String value) {
      this.optionRef = value;
   }

   /**
    * Gets the value of the value property.
    *
    * @return possible object is {@link String }
    *
    */
   public String getValue() {
      return value;
   }

   /**
    * Sets the value of the value property.
    *
    * @param value allowed object is {@link String }
    *
    */
   public void setValue(String value) {
      this.value = value;
   }

   /**
    * Gets the value of the operation property.
    *
    * @return possible object is {@link LogicalOperationType }
    *
    */
   public LogicalOperationType getOperation() {
      // An absent operation attribute reads as EQ. The field stays null, so no operation attribute
      // is written. setOperation(null) restores EQ. Through this getter, an explicit EQ cannot be
      // told apart from an absent one.
      if (operation == null) {
         return LogicalOperationType.EQ;
      } else {
         return operation;
      }
   }

   /**
    * Sets the value of the operation property.
    *
    * @param value allowed object is {@link LogicalOperationType }
    *
    */
   public void setOperation(LogicalOperationType value) {
      this.operation = value;
   }

}
