package com.lanveto.hwec.plmxml.bindings;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for VariantConditionType.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;complexType name="VariantConditionType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.plmxml.org/Schemas/PLMXMLSchema}AttribOwnerBase">
 *       &lt;sequence>
 *         &lt;element ref="{http://www.plmxml.org/Schemas/PLMXMLSchema}LogicalExpression"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "VariantConditionType", propOrder = {
    "logicalExpression"
})
public class VariantConditionType
    extends AttribOwnerBase
{

    // @XmlElementRef keeps the element name alongside the value. The name chosen from the
    // LogicalExpression group decides which element is written, so a setter needs a JAXBElement
    // with the right QName, not a bare LogicalExpressionBase.
    @XmlElementRef(name = "LogicalExpression", namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", type = JAXBElement.class)
    protected JAXBElement<? extends LogicalExpressionBase> logicalExpression;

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
        // This is null when no expression was read. Use getValue() on the wrapper to reach the
        // expression itself; the declared type is only the base.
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
        // Passing null removes the element, even though the schema requires exactly one.
        this.logicalExpression = value;
    }

}
