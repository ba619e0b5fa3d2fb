package com.lanveto.hwec.plmxml.bindings;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for PathIsType complex type.
 *
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 *
 * <pre>
 * &lt;complexType name="PathIsType">
 *   &lt;complexContent>
 *     &lt;extension base="{http://www.plmxml.org/Schemas/PLMXMLSchema}LogicalExpressionBase">
 *       &lt;attribute name="instanceRefs" use="required">
 *         &lt;simpleType>
 *           &lt;list itemType="{http://www.w3.org/2001/XMLSchema}anySimpleType" />
 *         &lt;/simpleType>
 *       &lt;/attribute>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PathIsType")
public class PathIsType extends LogicalExpressionBase {

    /**
     * This attribute is a whitespace-separated list: entries "i1" and "i2" are written as
     * instanceRefs="i1 i2". The schema requires it, but an empty or null list is not rejected
     * here.
     */
    @XmlAttribute(name = "instanceRefs", required = true)
    protected List<String> instanceRefs;

    /**
     * Gets the value of the instanceRefs property.
     *
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the instanceRefs property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     *
     * <pre>
     * getInstanceRefs().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list {@link Object }
     *
     *
     */
    public List<String> getInstanceRefs() {
        // The field stays null after unmarshalling if the attribute was absent. This getter turns
        // that into an empty list on first call.
        if (instanceRefs == null) {
            instanceRefs = new ArrayList<String>();
        }
        return this.instanceRefs;
    }

}
