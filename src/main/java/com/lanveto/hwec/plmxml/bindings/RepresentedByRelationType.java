package com.lanveto.hwec.plmxml.bindings;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * A representation for this part exists in the related structure. A part may have in excess of one RepresentedByRelation, but only one may be the primary design.
 * 
 * <p>Java class for RepresentedByRelationType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="RepresentedByRelationType">
 *   &lt;complexContent>
 *     &lt;extension base="{http://www.plmxml.org/Schemas/PLMXMLSchema}GeneralRelationType">
 *       &lt;attribute name="primaryDesign">
 *         &lt;simpleType>
 *           &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *             &lt;enumeration value="true"/>
 *             &lt;enumeration value="false"/>
 *           &lt;/restriction>
 *         &lt;/simpleType>
 *       &lt;/attribute>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RepresentedByRelationType")
public class RepresentedByRelationType extends GeneralRelationType {

    /**
     * Gets the value of the primaryDesign property.
     * 
     */
    @XmlAttribute(name = "primaryDesign")
    protected Boolean primaryDesign;

    /**
     * Gets the value of the primaryDesign property.
     * 
     */
    public boolean isPrimaryDesign() {
        // The schema restricts primaryDesign to the strings "true" and "false", and binding it as
        // Boolean maps them to true and false. An absent attribute reads as false.
        if (primaryDesign == null) {
            return false;
        } else {
            return primaryDesign;
        }
    }

    /**
     * Sets the value of the primaryDesign property.
     * 
     * @param value Allowed object is Boolean
     */
    public void setPrimaryDesign(Boolean value) {
        // Null drops the attribute, and isPrimaryDesign then returns false. Setting false writes
        // primaryDesign="false".
        this.primaryDesign = value;
    }

}
