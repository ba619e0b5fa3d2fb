package com.lanveto.hwec.plmxml.bindings;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for VariantDefaultDerivedType.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;complexType name="VariantDefaultDerivedType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.plmxml.org/Schemas/PLMXMLSchema}VariantDefaultBase">
 *       &lt;sequence>
 *         &lt;element ref="{http://www.plmxml.org/Schemas/PLMXMLSchema}LogicalExpression"/>
 *         &lt;element name="SetDefault" type="{http://www.plmxml.org/Schemas/PLMXMLSchema}SetDefaultType" maxOccurs="unbounded"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "VariantDefaultDerivedType", propOrder = {
    "logicalExpression",
    "setDefault"
})
public class VariantDefaultDerivedType
    extends VariantDefaultBase
{

    // propOrder always writes LogicalExpression before the SetDefault elements. The wrapper must
    // carry a QName from the LogicalExpression group, because that name selects the written
    // element.
    @XmlElementRef(name = "LogicalExpression", namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", type = JAXBElement.class)
    protected JAXBElement<? extends LogicalExpressionBase> logicalExpression;
    // The schema requires at least one SetDefault, unlike the fixed variant, but nothing here
    // enforces it. An empty list writes none.
    @XmlElement(name = "SetDefault", required = true)
    protected List<SetDefaultType> setDefault;

    /**
     * expression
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
        // This is null when absent. The wrapper's getValue() gives the expression, typed only as
        // the base class.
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
     * Gets the value of the setDefault property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the setDefault property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getSetDefault().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link SetDefaultType }
     * 
     * 
     */
    public List<SetDefaultType> getSetDefault() {
        // The list is created lazily, so it is never null. It is the live list and there is no
        // setter, so edits made through it are what gets written.
        if (setDefault == null) {
            setDefault = new ArrayList<SetDefaultType>();
        }
        return this.setDefault;
    }

}
