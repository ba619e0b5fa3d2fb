package com.lanveto.hwec.plmxml.bindings;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for VariantDefaultFixedType.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;complexType name="VariantDefaultFixedType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.plmxml.org/Schemas/PLMXMLSchema}VariantDefaultBase">
 *       &lt;sequence>
 *         &lt;element name="SetDefault" type="{http://www.plmxml.org/Schemas/PLMXMLSchema}SetDefaultType" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "VariantDefaultFixedType", propOrder = {
    "setDefault"
})
public class VariantDefaultFixedType
    extends VariantDefaultBase
{

    // minOccurs is 0, so an empty list is valid here. This is the only difference in content from
    // the derived variant, which also needs an expression and at least one entry.
    @XmlElement(name = "SetDefault")
    protected List<SetDefaultType> setDefault;

    /**
     * Gets the value of the setDefault property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the setDefault property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getSetDefault().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link SetDefaultType }
     * 
     * 
     */
    public List<SetDefaultType> getSetDefault() {
        // The list is created lazily and is never null. An empty list writes no SetDefault
        // elements.
        if (setDefault == null) {
            setDefault = new ArrayList<SetDefaultType>();
        }
        return this.setDefault;
    }

}
