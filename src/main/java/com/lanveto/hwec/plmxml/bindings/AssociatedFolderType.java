package com.lanveto.hwec.plmxml.bindings;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for AssociatedFolderType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="AssociatedFolderType">
 *   &lt;complexContent>
 *     &lt;extension base="{http://www.plmxml.org/Schemas/PLMXMLSchema}AttributeBase">
 *       &lt;attribute name="folderRef" use="required" type="{http://www.plmxml.org/Schemas/PLMXMLSchema}NmtokenAtomType" />
 *       &lt;attribute name="role" type="{http://www.plmxml.org/Schemas/PLMXMLSchema}NMTOKEN" />
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AssociatedFolderType")
public class AssociatedFolderType
    extends AttributeBase
{

    /**
     * Required at the schema level only. The setter accepts null, and marshalling then omits the
     * attribute.
     */
    @XmlAttribute(name = "folderRef", required = true)
    protected String folderRef;
    /**
     * Optional here, unlike the required role on AssociatedDataSetType. Null means no attribute is
     * written.
     */
    @XmlAttribute(name = "role")
    protected String role;

    /**
     * Gets the value of the folderRef property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getFolderRef() {
        return folderRef;
    }

    /**
     * Sets the value of the folderRef property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setFolderRef(String value) {
        this.folderRef = value;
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
        // Returns null when no role was given. There is no default value.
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
