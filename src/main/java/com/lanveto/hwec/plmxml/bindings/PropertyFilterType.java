package com.lanveto.hwec.plmxml.bindings;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for PropertyFilterType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="PropertyFilterType">
 *   &lt;complexContent>
 *     &lt;extension base="{http://www.plmxml.org/Schemas/PLMXMLSchema}OccurrenceFilterBase">
 *       &lt;attribute name="property" use="required" type="{http://www.w3.org/2001/XMLSchema}NCName" />
 *       &lt;attribute name="operation" type="{http://www.plmxml.org/Schemas/PLMXMLSchema}PropertyFilterOperationEnum" />
 *       &lt;attribute name="value" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="type" type="{http://www.plmxml.org/Schemas/PLMXMLSchema}UserValueDataType" />
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PropertyFilterType")
public class PropertyFilterType extends OccurrenceFilterBase {

    /**
     * Gets the value of the property property.
     * 
     * @return Possible null is String
     */
    @XmlAttribute(name = "property", required = true)
    protected String property;

	/**
     * Gets the value of the operation property.
     * 
     * @return Possible null is PropertyFilterOperationEnum
     */
    @XmlAttribute(name = "operation")
    protected PropertyFilterOperationEnum operation;

	/**
     * Gets the value of the value property.
     * 
     * @return Possible null is String
     */
    @XmlAttribute(name = "value")
    protected String value;

	/**
     * Gets the value of the type property.
     * 
     * @return Possible null is UserValueDataType
     */
    @XmlAttribute(name = "type")
    protected UserValueDataType type;

    /**
     * Gets the value of the property property.
     * 
     * @return Possible null is String
     */
    public String getProperty() {
        // The schema marks property as required and as an NCName, yet this returns null when it
        // was never set. Nothing here checks the name's form.
        return property;
    }

    /**
     * Sets the value of the property property.
     * 
     * @param value Allowed object is String
     */
    public void setProperty(String value) {
        // Accepts null or any string, including text with spaces or colons that is not a valid
        // NCName.
        this.property = value;
    }

    /**
     * Gets the value of the operation property.
     * 
     * @return Possible null is PropertyFilterOperationEnum
     */
    public PropertyFilterOperationEnum getOperation() {
        // No default operation is applied, so null means the attribute was absent.
        return operation;
    }

    /**
     * Sets the value of the operation property.
     * 
     * @param value Allowed object is PropertyFilterOperationEnum
     */
    public void setOperation(PropertyFilterOperationEnum value) {
        this.operation = value;
    }

    /**
     * Gets the value of the value property.
     * 
     * @return Possible null is String
     */
    public String getValue() {
        // The value is kept as text. How it is read depends on type, which this class does not
        // interpret.
        return value;
    }

    /**
     * Sets the value of the value property.
     * 
     * @param value Allowed object is String
     */
    public void setValue(String value) {
        this.value = value;
    }

    /**
     * Gets the value of the type property.
     * 
     * @return Possible null is UserValueDataType
     */
    public UserValueDataType getType() {
        // Null when the attribute was absent; no default is supplied.
        return type;
    }

    /**
     * Sets the value of the type property.
     * 
     * @param value Allowed object is UserValueDataType
     */
    public void setType(UserValueDataType value) {
        this.type = value;
    }

}
