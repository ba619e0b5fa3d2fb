package com.lanveto.hwec.plmxml.bindings;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * Type definition for DrawingRevision
 *         
 * 
 * <p>Java class for DrawingRevisionType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="DrawingRevisionType">
 *   &lt;complexContent>
 *     &lt;extension base="{http://www.plmxml.org/Schemas/PLMXMLSchema}StructureRevisionBase">
 *       &lt;attribute name="externalFileRefs" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="drawnRefs" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DrawingRevisionType")
public class DrawingRevisionType
    extends StructureRevisionBase
{

    /**
     * Both are plain string lists, each written as one space-separated attribute. Entries are not
     * resolved as references, and a value containing a space becomes several entries after a round
     * trip.
     */
    @XmlAttribute(name = "externalFileRefs")
    protected List<String> externalFileRefs;
    @XmlAttribute(name = "drawnRefs")
    protected List<String> drawnRefs;

    /**
     * Gets the value of the externalFileRefs property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the externalFileRefs property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getExternalFileRefs().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link String }
     * 
     * 
     */
    public List<String> getExternalFileRefs() {
        // The list is created on first call, so an absent attribute yields an empty list. The
        // stored list is returned, so edits show in the output.
        if (externalFileRefs == null) {
            externalFileRefs = new ArrayList<String>();
        }
        return this.externalFileRefs;
    }

    /**
     * Gets the value of the drawnRefs property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the drawnRefs property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getDrawnRefs().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link String }
     * 
     * 
     */
    public List<String> getDrawnRefs() {
        // This uses the same lazy creation and stored list as getExternalFileRefs; the two lists
        // are kept independently.
        if (drawnRefs == null) {
            drawnRefs = new ArrayList<String>();
        }
        return this.drawnRefs;
    }

}
