package com.lanveto.hwec.plmxml.bindings;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for PropertiesBase complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="PropertiesBase">
 *   &lt;complexContent>
 *     &lt;extension base="{http://www.plmxml.org/Schemas/PLMXMLSchema}AttribOwnerBase">
 *       &lt;sequence>
 *         &lt;element ref="{http://www.plmxml.org/Schemas/PLMXMLSchema}BoxBound" minOccurs="0"/>
 *         &lt;element ref="{http://www.plmxml.org/Schemas/PLMXMLSchema}SphereBound" minOccurs="0"/>
 *         &lt;element ref="{http://www.plmxml.org/Schemas/PLMXMLSchema}Bound" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PropertiesBase", propOrder = {"boxBound", "sphereBound", "bound"})
@XmlSeeAlso({InstanceGraphType.class, RepresentationType.class, CompoundRepType.class, com.lanveto.hwec.plmxml.bindings.ManagedBase.class})
public abstract class PropertiesBase extends AttribOwnerBase {

    /**
     * Gets the value of the boxBound property.
     * 
     * @return Possible null is BoxBoundType
     */
    @XmlElement(name = "BoxBound")
    protected BoxBoundType boxBound;

	/**
     * Gets the value of the sphereBound property.
     * 
     * @return Possible null is SphereBoundType
     */
    @XmlElement(name = "SphereBound")
    protected SphereBoundType sphereBound;

	/**
     * Gets the value of the bound property.
     * 
     * @return Possible null is List
     */
    @XmlElement(name = "Bound")
    protected List<BoundType> bound;

    /**
     * Gets the value of the boxBound property.
     * 
     * @return Possible null is BoxBoundType
     */
    public BoxBoundType getBoxBound() {
        // Returns the field as is. Null means no BoxBound element was read or set, and with field
        // access JAXB then writes none.
        return boxBound;
    }

    /**
     * Sets the value of the boxBound property.
     * 
     * @param value Allowed object is BoxBoundType
     */
    public void setBoxBound(BoxBoundType value) {
        // Passing null removes the BoxBound element from output. The schema allows at most one, so
        // a single field holds it.
        this.boxBound = value;
    }

    /**
     * Gets the value of the sphereBound property.
     * 
     * @return Possible null is SphereBoundType
     */
    public SphereBoundType getSphereBound() {
        // Null when no SphereBound element was read or set. This field is independent of boxBound,
        // and both may be present.
        return sphereBound;
    }

    /**
     * Sets the value of the sphereBound property.
     * 
     * @param value Allowed object is SphereBoundType
     */
    public void setSphereBound(SphereBoundType value) {
        this.sphereBound = value;
    }

    /**
     * Gets the value of the bound property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the bound property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getBound().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link BoundType }
     * 
     * 
     */
    public List<BoundType> getBound() {
        // The list is created on first call so callers can add without a null check. Until then
        // the field stays null and no Bound elements are written.
        if (bound == null) {
            bound = new ArrayList<BoundType>();
        }
        // This is the live list, so edits change this object directly. List order is the order
        // Bound elements are written, after BoxBound and SphereBound as fixed by propOrder.
        return this.bound;
    }

}
