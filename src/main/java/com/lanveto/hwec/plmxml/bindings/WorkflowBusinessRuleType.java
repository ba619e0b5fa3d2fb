package com.lanveto.hwec.plmxml.bindings;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for WorkflowBusinessRuleType.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;complexType name="WorkflowBusinessRuleType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.plmxml.org/Schemas/PLMXMLSchema}AttribOwnerBase">
 *       &lt;attribute name="ruleHandlerRefs" type="{http://www.plmxml.org/Schemas/PLMXMLSchema}IDREFS" />
 *       &lt;attribute name="ruleQuorum" use="required" type="{http://www.w3.org/2001/XMLSchema}integer" />
 *       &lt;attribute name="parentRef" type="{http://www.plmxml.org/Schemas/PLMXMLSchema}IDREF" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "WorkflowBusinessRuleType")
public class WorkflowBusinessRuleType
    extends AttribOwnerBase
{

    /**
     * This is written as one space-separated attribute. For example, "r1 r2" gives two entries. It
     * is not resolved here.
     */
    @XmlAttribute(name = "ruleHandlerRefs")
    protected List<String> ruleHandlerRefs;
    /**
     * This is required but null until set. As an unbounded integer, no range is checked, neither
     * against the number of handler refs nor against negative values.
     */
    @XmlAttribute(name = "ruleQuorum", required = true)
    protected BigInteger ruleQuorum;
    /**
     * This is optional here, unlike the required parentRef of a workflow action. It is null when
     * absent.
     */
    @XmlAttribute(name = "parentRef")
    protected String parentRef;

    /**
     * ruleHandlerRefs, optional, IDREFS
     * 
     * Gets the value of the ruleHandlerRefs property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the ruleHandlerRefs property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getRuleHandlerRefs().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list {@link String }
     * 
     * 
     */
    public List<String> getRuleHandlerRefs() {
        // This is created lazily and never returns null. It is a live list with no setter.
        if (ruleHandlerRefs == null) {
            ruleHandlerRefs = new ArrayList<String>();
        }
        return this.ruleHandlerRefs;
    }

    /**
     * ruleQuorum, mandatory, integer
     * 
     * @return
     *     possible object is
     *     {@link BigInteger }
     *     
     */
    public BigInteger getRuleQuorum() {
        return ruleQuorum;
    }

    /**
     * Sets the value of the ruleQuorum property.
     * 
     * @param value
     *     allowed object is
     *     {@link BigInteger }
     *     
     */
    public void setRuleQuorum(BigInteger value) {
        this.ruleQuorum = value;
    }

    /**
     * parentRef, optional, xsd:IDREF
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getParentRef() {
        return parentRef;
    }

    /**
     * Sets the value of the parentRef property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setParentRef(String value) {
        this.parentRef = value;
    }

}
