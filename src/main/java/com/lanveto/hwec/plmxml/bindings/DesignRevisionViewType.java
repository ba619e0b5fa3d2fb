package com.lanveto.hwec.plmxml.bindings;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlIDREF;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for DesignRevisionViewType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="DesignRevisionViewType">
 *   &lt;complexContent>
 *     &lt;extension base="{http://www.plmxml.org/Schemas/PLMXMLSchema}StructureRevisionViewBase">
 *       &lt;sequence>
 *         &lt;element name="Representation" type="{http://www.plmxml.org/Schemas/PLMXMLSchema}RepresentationType" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *       &lt;attribute name="representationRefs" type="{http://www.w3.org/2001/XMLSchema}IDREFS" />
 *       &lt;attribute name="geometryRefs" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DesignRevisionViewType", propOrder = {
    "representation"
})
public class DesignRevisionViewType
    extends StructureRevisionViewBase
{

    @XmlElement(name = "Representation")
    protected List<RepresentationType> representation;
    // As an IDREFS list, each entry must be an object that carries a JAXB ID. On writing, the
    // entries' IDs are joined with spaces into one attribute; on reading, the IDs are resolved to
    // objects in the same document. geometryRefs below, by contrast, stays as raw strings.
    @XmlAttribute(name = "representationRefs")
    @XmlIDREF
    @XmlSchemaType(name = "IDREFS")
    protected List<Object> representationRefs;
    // This is written as one space-separated attribute, so a string containing a space comes back
    // as several entries after a round trip.
    @XmlAttribute(name = "geometryRefs")
    protected List<String> geometryRefs;

    /**
     * Gets the value of the representation property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the representation property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getRepresentation().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link RepresentationType }
     * 
     * 
     */
    public List<RepresentationType> getRepresentation() {
        // The list is created on first call. Representation elements are nested content, unlike
        // the references held in representationRefs.
        if (representation == null) {
            representation = new ArrayList<RepresentationType>();
        }
        return this.representation;
    }

    /**
     * Gets the value of the representationRefs property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the representationRefs property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getRepresentationRefs().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Object }
     * 
     * 
     */
    public List<Object> getRepresentationRefs() {
        // Items added here must be the referenced objects, not ID strings, since JAXB marshals the
        // ID of each object.
        if (representationRefs == null) {
            representationRefs = new ArrayList<Object>();
        }
        return this.representationRefs;
    }

    /**
     * Gets the value of the geometryRefs property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the geometryRefs property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getGeometryRefs().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link String }
     * 
     * 
     */
    public List<String> getGeometryRefs() {
        if (geometryRefs == null) {
            geometryRefs = new ArrayList<String>();
        }
        return this.geometryRefs;
    }

}
