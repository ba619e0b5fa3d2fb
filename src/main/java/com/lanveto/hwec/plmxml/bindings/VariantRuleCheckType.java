package com.lanveto.hwec.plmxml.bindings;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for VariantRuleCheckType.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;complexType name="VariantRuleCheckType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.plmxml.org/Schemas/PLMXMLSchema}AttribOwnerBase">
 *       &lt;sequence>
 *         &lt;element ref="{http://www.plmxml.org/Schemas/PLMXMLSchema}LogicalExpression"/>
 *         &lt;element name="CheckMessage" type="{http://www.plmxml.org/Schemas/PLMXMLSchema}CheckMessageType"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "VariantRuleCheckType", propOrder = {
    "logicalExpression",
    "checkMessage"
})
public class VariantRuleCheckType
    extends AttribOwnerBase
{

    // propOrder writes the expression first and then CheckMessage. The JAXBElement's QName, not
    // the value's class, chooses which LogicalExpression element name is written.
    @XmlElementRef(name = "LogicalExpression", namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", type = JAXBElement.class)
    protected JAXBElement<? extends LogicalExpressionBase> logicalExpression;
    // This is required by the schema but starts as null. Nothing here stops a document from being
    // written without it.
    @XmlElement(name = "CheckMessage", required = true)
    protected CheckMessageType checkMessage;

    /**
     * Gets the value of the logicalExpression property.
     * 
     * @return
     *     possible object is
     *     {@link JAXBElement }{@code <}{@link RelationalExpressionType }{@code >}
     *     {@link JAXBElement }{@code <}{@link LogicalUnaryExpressionType }{@code >}
     *     {@link JAXBElement }{@code <}{@link LogicalAndExpressionType }{@code >}
     *     {@link JAXBElement }{@code <}{@link LogicalOrExpressionType }{@code >}
     *     {@link JAXBElement }{@code <}{@link VariantExpressionType }{@code >}
     *     
     */
    public JAXBElement<? extends LogicalExpressionBase> getLogicalExpression() {
        // This is null when absent. Call getValue() on the wrapper for the expression.
        return logicalExpression;
    }

    /**
     * Sets the value of the logicalExpression property.
     * 
     * @param value
     *     allowed object is
     *     {@link JAXBElement }{@code <}{@link RelationalExpressionType }{@code >}
     *     {@link JAXBElement }{@code <}{@link LogicalUnaryExpressionType }{@code >}
     *     {@link JAXBElement }{@code <}{@link LogicalAndExpressionType }{@code >}
     *     {@link JAXBElement }{@code <}{@link LogicalOrExpressionType }{@code >}
     *     {@link JAXBElement }{@code <}{@link VariantExpressionType }{@code >}
     *     
     */
    public void setLogicalExpression(JAXBElement<? extends LogicalExpressionBase> value) {
        this.logicalExpression = value;
    }

    /**
     * Gets the value of the checkMessage property.
     * 
     * @return
     *     possible object is
     *     {@link CheckMessageType }
     *     
     */
    public CheckMessageType getCheckMessage() {
        // This is null until it is set or read from a document that contains it.
        return checkMessage;
    }

    /**
     * Sets the value of the checkMessage property.
     * 
     * @param value
     *     allowed object is
     *     {@link CheckMessageType }
     *     
     */
    public void setCheckMessage(CheckMessageType value) {
        this.checkMessage = value;
    }

}
