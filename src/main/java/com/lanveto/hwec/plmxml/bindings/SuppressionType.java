package com.lanveto.hwec.plmxml.bindings;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * <p> SuppressionType complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>{@code
 * <complexType name="SuppressionType">
 *   <complexContent>
 *     <extension base="{}PropertyBase">
 *       <attribute name="value" type="{http://www.w3.org/2001/XMLSchema}boolean" />
 *     </extension>
 *   </complexContent>
 * </complexType>
 * }</pre>
 *
 * <!-- Fields -->
 * <p><b>Field Details</b>
 * <table>
 * <caption>Overview</caption>
 * <thead style="text-align:left;">
 * <tr>
 * <th style="width: 140px;">Field Name</th>
 * <th>Role</th>
 * <th>Description</th>
 * </tr>
 * </thead>
 * <tbody>
 * <tr style="vertical-align: top;">
 * <td><b><code>value</code></b></td>
 * <td>Optional</td>
 * <td>This attribute describes whether a part is supressed or not.</td>
 * </tr>
 * </tbody>
 * </table>
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SuppressionType")
public class SuppressionType
    extends PropertyBase
{

    /**
     * Boxed, so null means the attribute was absent, which differs from false. isValue returns
     * that null unchanged, so unboxing it without a check throws NullPointerException.
     */
    @XmlAttribute(name = "value")
    protected Boolean value;

    /**
     * getter method for value.
     *
     * @return value
     */
    public Boolean isValue() {
        return value;
    }

    /**
     * setter method for value.
     *
     * @param value isValue
     */
    public void setValue(Boolean value) {
        this.value = value;
    }

}
