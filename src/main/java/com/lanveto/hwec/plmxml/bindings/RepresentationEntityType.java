package com.lanveto.hwec.plmxml.bindings;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * The list of entities, the global transform data of which is to be read.
 * 
 * <p>Java class for RepresentationEntityType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="RepresentationEntityType">
 *   &lt;complexContent>
 *     &lt;extension base="{http://www.plmxml.org/Schemas/PLMXMLSchema}AttribOwnerBase">
 *       &lt;attribute name="entityRefs" type="{http://www.w3.org/2001/XMLSchema}IDREFS" />
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RepresentationEntityType")
public class RepresentationEntityType extends AttribOwnerBase {

    /**
     * Gets the value of the entityRefs property.
     * 
     * @return Possible null is List
     */
    @XmlAttribute(name = "entityRefs")
    protected List<String> entityRefs;

    /**
     * Gets the value of the entityRefs property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the entityRefs property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getEntityRefs().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link String }
     * 
     * 
     */
    public List<String> getEntityRefs() {
        // entityRefs holds raw IDs from an IDREFS attribute, which are neither resolved nor
        // checked to exist. On output the items are joined with spaces, e.g. ["e1", "e2"] becomes
        // "e1 e2".
        if (entityRefs == null) {
            entityRefs = new ArrayList<String>();
        }
        // This is the live list. A null field means the attribute was absent, and the first call
        // replaces null with an empty list.
        return this.entityRefs;
    }

}
