package com.lanveto.hwec.plmxml.bindings;

import java.math.BigInteger;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ValidationCheckerType.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;complexType name="ValidationCheckerType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;attribute name="name" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="result" type="{http://www.w3.org/2001/XMLSchema}boolean" />
 *       &lt;attribute name="status" type="{http://www.w3.org/2001/XMLSchema}integer" />
 *       &lt;attribute name="comments" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="adHoc" type="{http://www.w3.org/2001/XMLSchema}boolean" />
 *       &lt;attribute name="reportRef" type="{http://www.plmxml.org/Schemas/PLMXMLSchema}IDREF" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ValidationCheckerType")
public class ValidationCheckerType {

    /**
     * With field access, JAXB reads and writes these fields directly and bypasses the accessors,
     * so logic added to a getter or setter never runs during parsing or writing.
     */
    @XmlAttribute(name = "name")
    protected String name;
    /**
     * This is a boxed Boolean so that a missing attribute stays null and is not confused with
     * false. Unboxing the result of isResult() into a boolean throws NullPointerException when the
     * attribute was absent.
     */
    @XmlAttribute(name = "result")
    protected Boolean result;
    /**
     * xsd:integer is unbounded, hence BigInteger. Converting with intValue() silently keeps only
     * the low 32 bits of a larger status.
     */
    @XmlAttribute(name = "status")
    protected BigInteger status;
    @XmlAttribute(name = "comments")
    protected String comments;
    @XmlAttribute(name = "adHoc")
    protected Boolean adHoc;
    /**
     * This holds the raw id text only. Nothing here resolves it to an object or checks that the id
     * exists in the document.
     */
    @XmlAttribute(name = "reportRef")
    protected String reportRef;

    /**
     * name, optional, string
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getName() {
        return name;
    }

    /**
     * Sets the value of the name property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setName(String value) {
        this.name = value;
    }

    /**
     * result, optional, boolean
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isResult() {
        // No default is applied, so this returns null whenever the attribute was absent.
        return result;
    }

    /**
     * Sets the value of the result property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setResult(Boolean value) {
        this.result = value;
    }

    /**
     * status, optional, integer
     * 
     * @return
     *     possible object is
     *     {@link BigInteger }
     *     
     */
    public BigInteger getStatus() {
        return status;
    }

    /**
     * Sets the value of the status property.
     * 
     * @param value
     *     allowed object is
     *     {@link BigInteger }
     *     
     */
    public void setStatus(BigInteger value) {
        this.status = value;
    }

    /**
     * comments, optional, string
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getComments() {
        return comments;
    }

    /**
     * Sets the value of the comments property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setComments(String value) {
        this.comments = value;
    }

    /**
     * adHoc, optional, boolean
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isAdHoc() {
        return adHoc;
    }

    /**
     * Sets the value of the adHoc property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setAdHoc(Boolean value) {
        this.adHoc = value;
    }

    /**
     * reportRef, optional, xsd:IDREF
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReportRef() {
        return reportRef;
    }

    /**
     * Sets the value of the reportRef property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReportRef(String value) {
        this.reportRef = value;
    }

}
