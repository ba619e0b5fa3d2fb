/*
 * JAXB binding for a single user data entry: a required title and value, an optional nested
 * UserList, and optional constraints on the value such as type, format, numeric bounds, step and
 * length limits. Every attribute is a nullable field set from the XML. Only getType and isEditable
 * substitute a default when their attribute is absent, and neither stores that default. Nothing in
 * this class checks the value against the constraints or the constraints against each other.
 */
package com.lanveto.hwec.plmxml.bindings;

import java.math.BigInteger;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "UserDataElementType", propOrder = {
    "userList"
})
public class UserDataElementType {

    @XmlElement(name = "UserList")
    protected UserListDataType userList;
    // Required by the schema, yet the getter returns null when the attribute was never read or
    // set. That also holds for value below.
    @XmlAttribute(name = "title", required = true)
    protected String title;
    @XmlAttribute(name = "value", required = true)
    protected String value;
    // A null field means absent, and getType then reports STRING.
    @XmlAttribute(name = "type")
    protected UserValueDataType type;
    @XmlAttribute(name = "format")
    protected String format;
    // A plain String, not IDREF-bound, so JAXB keeps the raw text and does not resolve it to an
    // object.
    @XmlAttribute(name = "dataRef")
    protected String dataRef;
    // Absent means not editable. isEditable turns null into false.
    @XmlAttribute(name = "editable")
    protected Boolean editable;
    // The four bound fields are independent and nullable, with null meaning that bound is absent.
    // For example, minInclusive=0 and maxExclusive=10 describe the range 0 to just below 10. No
    // code here compares them or checks that min is below max.
    @XmlAttribute(name = "minInclusive")
    protected Double minInclusive;
    @XmlAttribute(name = "minExclusive")
    protected Double minExclusive;
    @XmlAttribute(name = "maxInclusive")
    protected Double maxInclusive;
    @XmlAttribute(name = "maxExclusive")
    protected Double maxExclusive;
    // A nullable step size with no default. Nothing here checks that it is positive or that it
    // fits the bounds.
    @XmlAttribute(name = "stepValue")
    protected Double stepValue;
    // The schema type is nonNegativeInteger, but the setters accept any BigInteger, including
    // negative values and null.
    @XmlAttribute(name = "minLength")
    @XmlSchemaType(name = "nonNegativeInteger")
    protected BigInteger minLength;
    @XmlAttribute(name = "maxLength")
    @XmlSchemaType(name = "nonNegativeInteger")
    protected BigInteger maxLength;

    public UserListDataType getUserList() {
        return userList;
    }

    public void setUserList(UserListDataType value) {
        this.userList = value;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String value) {
        this.title = value;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    // Returns STRING when the type attribute is absent. The stored field stays null, so
    // marshalling still omits the attribute.
    public UserValueDataType getType() {
        if (type == null) {
            return UserValueDataType.STRING;
        } else {
            return type;
        }
    }

    public void setType(UserValueDataType value) {
        this.type = value;
    }

    public String getFormat() {
        return format;
    }

    public void setFormat(String value) {
        this.format = value;
    }

    public String getDataRef() {
        return dataRef;
    }

    public void setDataRef(String value) {
        this.dataRef = value;
    }

    // Unboxes the stored Boolean, and treats null as false so callers never get a
    // NullPointerException from the primitive return.
    public boolean isEditable() {
        if (editable == null) {
            return false;
        } else {
            return editable;
        }
    }

    public void setEditable(Boolean value) {
        this.editable = value;
    }

    public Double getMinInclusive() {
        return minInclusive;
    }

    public void setMinInclusive(Double value) {
        this.minInclusive = value;
    }

    public Double getMinExclusive() {
        return minExclusive;
    }

    public void setMinExclusive(Double value) {
        this.minExclusive = value;
    }

    public Double getMaxInclusive() {
        return maxInclusive;
    }

    public void setMaxInclusive(Double value) {
        this.maxInclusive = value;
    }

    public Double getMaxExclusive() {
        return maxExclusive;
    }

    public void setMaxExclusive(Double value) {
        this.maxExclusive = value;
    }

    public Double getStepValue() {
        return stepValue;
    }

    public void setStepValue(Double value) {
        this.stepValue = value;
    }

    public BigInteger getMinLength() {
        return minLength;
    }

    public void setMinLength(BigInteger value) {
        this.minLength = value;
    }

    public BigInteger getMaxLength() {
        return maxLength;
    }

    public void setMaxLength(BigInteger value) {
        this.maxLength = value;
    }

}
