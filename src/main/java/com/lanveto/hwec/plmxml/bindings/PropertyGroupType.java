package com.lanveto.hwec.plmxml.bindings;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for PropertyGroupType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="PropertyGroupType">
 *   &lt;complexContent>
 *     &lt;extension base="{http://www.plmxml.org/Schemas/PLMXMLSchema}AttribOwnerBase">
 *       &lt;sequence>
 *         &lt;element ref="{http://www.plmxml.org/Schemas/PLMXMLSchema}Property" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PropertyGroupType", propOrder = {"property"})
public class PropertyGroupType extends AttribOwnerBase {

    /**
     * Gets the value of the property property.
     * 
     * @return Possible null is List
     */
    @XmlElementRef(name = "Property", namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", type = JAXBElement.class)
    protected List<JAXBElement<? extends com.lanveto.hwec.plmxml.bindings.PropertyBase>> property;

    /**
     * Gets the value of the property property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the property property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getProperty().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link JAXBElement }{@code <}{@link UltimateElongationType }{@code >}
     * {@link JAXBElement }{@code <}{@link PointDisplayType }{@code >}
     * {@link JAXBElement }{@code <}{@link LineDisplayType }{@code >}
     * {@link JAXBElement }{@code <}{@link com.lanveto.hwec.plmxml.bindings.PropertyBase }{@code >}
     * {@link JAXBElement }{@code <}{@link VolumeType }{@code >}
     * {@link JAXBElement }{@code <}{@link YieldStressType }{@code >}
     * {@link JAXBElement }{@code <}{@link MassPropertyType }{@code >}
     * {@link JAXBElement }{@code <}{@link SuppressionType }{@code >}
     * {@link JAXBElement }{@code <}{@link CentreOfMassType }{@code >}
     * {@link JAXBElement }{@code <}{@link ThermalExpansionCoefficientType }{@code >}
     * {@link JAXBElement }{@code <}{@link PoissonsRatioType }{@code >}
     * {@link JAXBElement }{@code <}{@link ThermalConductivityType }{@code >}
     * {@link JAXBElement }{@code <}{@link UltimateStressType }{@code >}
     * {@link JAXBElement }{@code <}{@link DensityType }{@code >}
     * {@link JAXBElement }{@code <}{@link ColourType }{@code >}
     * {@link JAXBElement }{@code <}{@link LengthPropertyType }{@code >}
     * {@link JAXBElement }{@code <}{@link LayerType }{@code >}
     * {@link JAXBElement }{@code <}{@link ModulusOfElasticityType }{@code >}
     * {@link JAXBElement }{@code <}{@link SurfaceAreaType }{@code >}
     * {@link JAXBElement }{@code <}{@link InertiaType }{@code >}
     * {@link JAXBElement }{@code <}{@link VisibilityType }{@code >}
     * {@link JAXBElement }{@code <}{@link TranslucencyType }{@code >}
     * {@link JAXBElement }{@code <}{@link SpecificHeatCapacityType }{@code >}
     * {@link JAXBElement }{@code <}{@link DisplayPreferencesType }{@code >}
     * {@link JAXBElement }{@code <}{@link CoordinateSystemDisplayType }{@code >}
     * 
     * 
     */
    public List<JAXBElement<? extends com.lanveto.hwec.plmxml.bindings.PropertyBase>> getProperty() {
        // Property is a substitution-group head, so each item is wrapped in a JAXBElement. The
        // element name inside each wrapper, not the value's class, decides the tag written and
        // read back.
        if (property == null) {
            // The list is created lazily so callers can add without a null check. Until the first
            // call the field stays null and no Property elements are written.
            property = new ArrayList<JAXBElement<? extends com.lanveto.hwec.plmxml.bindings.PropertyBase>>();
        }
        // This is the live list, so additions and removals change this object directly, and list
        // order is document order. Items of different PropertyBase subtypes may be mixed in one
        // list.
        return this.property;
    }

}
