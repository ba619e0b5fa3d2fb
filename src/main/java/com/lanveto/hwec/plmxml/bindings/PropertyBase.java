package com.lanveto.hwec.plmxml.bindings;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for PropertyBase complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="PropertyBase">
 *   &lt;complexContent>
 *     &lt;extension base="{http://www.plmxml.org/Schemas/PLMXMLSchema}AttribOwnerBase">
 *       &lt;attribute name="ownerRef" type="{http://www.w3.org/2001/XMLSchema}IDREF" />
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PropertyBase")
@XmlSeeAlso({UltimateElongationType.class, PointDisplayType.class, LineDisplayType.class, VolumeType.class, YieldStressType.class,
	MassPropertyType.class, SuppressionType.class, CentreOfMassType.class, ThermalExpansionCoefficientType.class, PoissonsRatioType.class,
	ThermalConductivityType.class, UltimateStressType.class, DensityType.class, ColourType.class, LengthPropertyType.class, LayerType.class,
	ModulusOfElasticityType.class, SurfaceAreaType.class, InertiaType.class, VisibilityType.class, TranslucencyType.class, SpecificHeatCapacityType.class,
	DisplayPreferencesType.class, CoordinateSystemDisplayType.class})
public abstract class PropertyBase extends AttribOwnerBase {

    /**
     * Gets the value of the ownerRef property.
     * 
     * @return Possible null is String
     */
    @XmlAttribute(name = "ownerRef")
    protected String ownerRef;

    /**
     * Gets the value of the ownerRef property.
     * 
     * @return Possible null is String
     */
    public String getOwnerRef() {
        // ownerRef is an IDREF in the schema but is bound as a plain String without @XmlIDREF. It
        // is the raw ID text, not the owning object, and resolving it is up to the caller.
        return ownerRef;
    }

    /**
     * Sets the value of the ownerRef property.
     * 
     * @param value Allowed object is String
     */
    public void setOwnerRef(String value) {
        // No check is made that the ID exists in the document. Null drops the attribute from
        // output.
        this.ownerRef = value;
    }

}
