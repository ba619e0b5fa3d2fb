package com.lanveto.hwec.plmxml.bindings;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for AssociatedDataSetType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="AssociatedDataSetType">
 *   &lt;complexContent>
 *     &lt;extension base="{http://www.plmxml.org/Schemas/PLMXMLSchema}AttributeBase">
 *       &lt;attribute name="dataSetRef" use="required" type="{http://www.plmxml.org/Schemas/PLMXMLSchema}NmtokenAtomType" />
 *       &lt;attribute name="role" use="required" type="{http://www.plmxml.org/Schemas/PLMXMLSchema}NMTOKEN" />
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AssociatedDataSetType")
public class AssociatedDataSetType
    extends AttributeBase
{

    /**
     * Both attributes are required in the schema. Either field can still be null after
     * unmarshalling without validation, or after null is passed to its setter.
     */
    @XmlAttribute(name = "dataSetRef", required = true)
    protected String dataSetRef;
    /**
     * Shares its name with the role in AssociatedFolderType and AssociatedFormType, but only here
     * is it required.
     */
    @XmlAttribute(name = "role", required = true)
    protected String role;

    /**
     * Gets the value of the dataSetRef property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDataSetRef() {
        return dataSetRef;
    }

    /**
     * Sets the value of the dataSetRef property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDataSetRef(String value) {
        this.dataSetRef = value;
    }

    /**
     * Gets the value of the role property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getRole() {
        return role;
    }

    /**
     * Sets the value of the role property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setRole(String value) {
        this.role = value;
    }

}
