package com.lanveto.hwec.plmxml.bindings;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for NotType complex type.
 *
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="NotType">
 *   &lt;complexContent>
 *     &lt;extension base="{http://www.plmxml.org/Schemas/PLMXMLSchema}LogicalExpressionBase">
 *       &lt;sequence>
 *         &lt;element ref="{http://www.plmxml.org/Schemas/PLMXMLSchema}LogicalExpression"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "NotType", propOrder = {
      "logicalExpression"
})
public class NotType
      extends LogicalExpressionBase {

   // The operand is bound by reference to the LogicalExpression element. So it is wrapped in a
   // JAXBElement that keeps the element name beside the value. The wildcard lets any
   // LogicalExpressionBase subtype be negated. The schema asks for exactly one operand.
   @XmlElementRef(name = "LogicalExpression", namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", type = JAXBElement.class)
   protected JAXBElement<? extends LogicalExpressionBase> logicalExpression;

   /**
    * Gets the value of the logicalExpression property.
    *
    * @return possible object is {@link JAXBElement }{@code <}{@link LogicalExpressionBase }{@code >}
    *
    */
   public JAXBElement<? extends LogicalExpressionBase> getLogicalExpression() {
      // Returns the wrapper, not the expression. Call getValue() on it to reach the operand.
      // Returns null if no operand is set.
      return logicalExpression;
   }

   /**
    * Sets the value of the logicalExpression property.
    *
    * @param value allowed object is {@link JAXBElement }{@code <}{@link LogicalExpressionBase }{@code >}
    *
    */
   public void setLogicalExpression(JAXBElement<? extends LogicalExpressionBase> value) {
      this.logicalExpression = value;
   }

}
