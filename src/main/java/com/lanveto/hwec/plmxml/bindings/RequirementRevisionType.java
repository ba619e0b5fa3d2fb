package com.lanveto.hwec.plmxml.bindings;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for RequirementRevisionType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="RequirementRevisionType">
 *   &lt;complexContent>
 *     &lt;extension base="{http://www.plmxml.org/Schemas/PLMXMLSchema}StructureRevisionBase">
 *       &lt;sequence>
 *         &lt;element name="PlainText" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RequirementRevisionType", propOrder = {"plainText"})
public class RequirementRevisionType extends StructureRevisionBase {

    /**
     * Gets the value of the plainText property.
     * 
     * @return Possible null is String
     */
    @XmlElement(name = "PlainText", required = true)
    protected String plainText;

    /**
     * Gets the value of the plainText property.
     * 
     * @return Possible null is String
     */
    public String getPlainText() {
        // PlainText is required by the schema, but this returns null when the element was missing
        // or never set.
        return plainText;
    }

    /**
     * Sets the value of the plainText property.
     * 
     * @param value Allowed object is String
     */
    public void setPlainText(String value) {
        // Accepts null, since required=true describes the schema only and this setter does not
        // check it. Text is stored unchanged, including whitespace.
        this.plainText = value;
    }

}
