package com.lanveto.hwec.plmxml.bindings;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for OrType complex type.
 *
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 *
 * <pre>
 * &lt;complexType name="OrType">
 *   &lt;complexContent>
 *     &lt;extension base="{http://www.plmxml.org/Schemas/PLMXMLSchema}LogicalExpressionBase">
 *       &lt;sequence>
 *         &lt;element ref="{http://www.plmxml.org/Schemas/PLMXMLSchema}LogicalExpression" maxOccurs="unbounded" minOccurs="2"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "OrType", propOrder = { "logicalExpression" })
public class OrType extends LogicalExpressionBase {

    // Each entry must be a JAXBElement, because its element name, not its Java class, decides
    // which tag is written. Entries may themselves be OrType, so expressions nest to any depth.
    // The schema asks for at least two entries, but this list does not check the count. A caller
    // building an expression adds both operands before marshalling.
    @XmlElementRef(name = "LogicalExpression", namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", type = JAXBElement.class)
    protected List<JAXBElement<? extends LogicalExpressionBase>> logicalExpression;

    /**
     * Gets the value of the logicalExpression property.
     *
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the logicalExpression property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     *
     * <pre>
     * getLogicalExpression().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link JAXBElement }{@code <}{@link LogicalExpressionBase }{@code >}
     * {@link JAXBElement }{@code <}{@link OrType }{@code >}
     * {@link JAXBElement }{@code <}{@link PathIsType }{@code >}
     *
     *
     */
    public List<JAXBElement<? extends LogicalExpressionBase>> getLogicalExpression() {
        // The field stays null after unmarshalling when no child was present, because FIELD access
        // bypasses this getter. Calling it once creates the empty list that later additions go
        // into.
        if (logicalExpression == null) {
            logicalExpression = new ArrayList<JAXBElement<? extends LogicalExpressionBase>>();
        }
        // This returns the live list, so adding to it or removing from it changes what is
        // marshalled.
        return this.logicalExpression;
    }

}
