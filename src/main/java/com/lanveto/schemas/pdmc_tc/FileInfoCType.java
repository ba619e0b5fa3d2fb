package com.lanveto.schemas.pdmc_tc;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for FileInfoCType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="FileInfoCType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="referenceName" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="format" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="extension" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="allowReplace" type="{http://www.w3.org/2001/XMLSchema}boolean"/>
 *         &lt;element name="isText" type="{http://www.w3.org/2001/XMLSchema}boolean"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FileInfoCType", propOrder = {
    "referenceName",
    "format",
    "extension",
    "allowReplace",
    "isText"
})
@XmlSeeAlso({
    // Registering the Response subclass lets JAXB map it wherever a FileInfoCType is expected.
    FileInfoCTypeResponse.class
})
public class FileInfoCType {

    // The three strings are required by the schema, but nothing here enforces it. A null value is
    // simply omitted on marshal.
    @XmlElement(required = true)
    protected String referenceName;
    @XmlElement(required = true)
    protected String format;
    @XmlElement(required = true)
    protected String extension;
    // Primitive booleans are always written, since they are never null. An absent element leaves
    // false, so a missing value cannot be told apart from an explicit false.
    protected boolean allowReplace;
    // With FIELD access the element name comes from this field, so renaming it changes the XML.
    // The bean getter for it is isIsText.
    protected boolean isText;

    /**
     * Gets the value of the referenceName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReferenceName() {
        return referenceName;
    }

    /**
     * Sets the value of the referenceName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReferenceName(String value) {
        this.referenceName = value;
    }

    /**
     * Gets the value of the format property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getFormat() {
        return format;
    }

    /**
     * Sets the value of the format property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setFormat(String value) {
        this.format = value;
    }

    /**
     * Gets the value of the extension property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getExtension() {
        return extension;
    }

    /**
     * Sets the value of the extension property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setExtension(String value) {
        this.extension = value;
    }

    /**
     * Gets the value of the allowReplace property.
     * 
     */
    public boolean isAllowReplace() {
        return allowReplace;
    }

    /**
     * Sets the value of the allowReplace property.
     * 
     */
    public void setAllowReplace(boolean value) {
        this.allowReplace = value;
    }

    /**
     * Gets the value of the isText property.
     * 
     */
    public boolean isIsText() {
        return isText;
    }

    /**
     * Sets the value of the isText property.
     * 
     */
    public void setIsText(boolean value) {
        this.isText = value;
    }

}
