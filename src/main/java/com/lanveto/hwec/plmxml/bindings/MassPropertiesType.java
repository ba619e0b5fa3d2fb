package com.lanveto.hwec.plmxml.bindings;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElements;
import javax.xml.bind.annotation.XmlType;

/**
 * The MassProperties element defines the mass properties of the geometry inside a repRep.  There can optionally be both an averaged mass property and a tree of MassProperties for each of the individual leaf components of an assembly.
 * 
 * <p>Classe Java pour MassPropertiesType complex type.
 * 
 * <p>Le fragment de schéma suivant indique le contenu attendu figurant dans cette classe.
 * 
 * <pre>
 * &lt;complexType name="MassPropertiesType"&gt;
 *   &lt;complexContent&gt;
 *     &lt;extension base="{http://www.plmxml.org/Schemas/PLMXMLSchema}AttributeBase"&gt;
 *       &lt;sequence&gt;
 *         &lt;choice maxOccurs="unbounded" minOccurs="0"&gt;
 *           &lt;element name="Length" type="{http://www.plmxml.org/Schemas/PLMXMLSchema}LengthType"/&gt;
 *           &lt;element name="Area" type="{http://www.plmxml.org/Schemas/PLMXMLSchema}AreaType"/&gt;
 *           &lt;element name="Volume" type="{http://www.plmxml.org/Schemas/PLMXMLSchema}DeprecatedVolumeType"/&gt;
 *           &lt;element name="Density" type="{http://www.plmxml.org/Schemas/PLMXMLSchema}DeprecatedDensityType"/&gt;
 *           &lt;element name="Mass" type="{http://www.plmxml.org/Schemas/PLMXMLSchema}MassType"/&gt;
 *           &lt;element name="CentreOfMass" type="{http://www.plmxml.org/Schemas/PLMXMLSchema}DeprecatedCentreOfMassType"/&gt;
 *           &lt;element name="MomentsOfInertia" type="{http://www.plmxml.org/Schemas/PLMXMLSchema}MomentsOfInertiaType"/&gt;
 *           &lt;element name="ProductsOfInertia" type="{http://www.plmxml.org/Schemas/PLMXMLSchema}ProductsOfInertiaType"/&gt;
 *         &lt;/choice&gt;
 *       &lt;/sequence&gt;
 *       &lt;attribute name="units" type="{http://www.plmxml.org/Schemas/PLMXMLSchema}MassPropertyUnitType" /&gt;
 *     &lt;/extension&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "MassPropertiesType", propOrder = {
    "lengthOrAreaOrVolume"
})
public class MassPropertiesType
    extends AttributeBase
{

    // One list holds all eight kinds in document order, and repeats are kept. The runtime class of
    // each entry picks the element name on output. A plain MassPropertyRealType or
    // MassPropertyArrayType matches none of the listed classes and cannot be written.
    @XmlElements({
        @XmlElement(name = "Length", type = LengthType.class),
        @XmlElement(name = "Area", type = AreaType.class),
        @XmlElement(name = "Volume", type = DeprecatedVolumeType.class),
        @XmlElement(name = "Density", type = DeprecatedDensityType.class),
        @XmlElement(name = "Mass", type = MassType.class),
        @XmlElement(name = "CentreOfMass", type = DeprecatedCentreOfMassType.class),
        @XmlElement(name = "MomentsOfInertia", type = MomentsOfInertiaType.class),
        @XmlElement(name = "ProductsOfInertia", type = ProductsOfInertiaType.class)
    })
    protected List<Object> lengthOrAreaOrVolume;
    @XmlAttribute(name = "units")
    protected MassPropertyUnitType units;

    /**
     * Gets the value of the lengthOrAreaOrVolume property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the lengthOrAreaOrVolume property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getLengthOrAreaOrVolume().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link LengthType }
     * {@link AreaType }
     * {@link DeprecatedVolumeType }
     * {@link DeprecatedDensityType }
     * {@link MassType }
     * {@link DeprecatedCentreOfMassType }
     * {@link MomentsOfInertiaType }
     * {@link ProductsOfInertiaType }
     * 
     * 
     */
    public List<Object> getLengthOrAreaOrVolume() {
        // The list is created lazily and never returned as null. An empty list writes no
        // mass-property child elements.
        if (lengthOrAreaOrVolume == null) {
            lengthOrAreaOrVolume = new ArrayList<Object>();
        }
        return this.lengthOrAreaOrVolume;
    }

    /**
     * Gets the value of the units property.
     * 
     * @return
     *     possible object is
     *     {@link MassPropertyUnitType }
     *     
     */
    public MassPropertyUnitType getUnits() {
        // An absent units attribute reads as KILOGRAMS_METRES, so unlabelled values are taken as
        // kilograms and metres. The field stays null, so the attribute is written only after an
        // explicit set.
        if (units == null) {
            return MassPropertyUnitType.KILOGRAMS_METRES;
        } else {
            return units;
        }
    }

    /**
     * Sets the value of the units property.
     * 
     * @param value
     *     allowed object is
     *     {@link MassPropertyUnitType }
     *     
     */
    public void setUnits(MassPropertyUnitType value) {
        this.units = value;
    }

}
