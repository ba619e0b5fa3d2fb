package com.lanveto.hwec.plmxml.bindings;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for PlanarZoneType complex type.
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="PlanarZoneType">
 *   &lt;complexContent>
 *     &lt;extension base="{http://www.plmxml.org/Schemas/PLMXMLSchema}ZoneBase">
 *       &lt;sequence>
 *         &lt;element ref="{http://www.plmxml.org/Schemas/PLMXMLSchema}Plane" maxOccurs="unbounded"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PlanarZoneType", propOrder = { "plane" })
public class PlanarZoneType extends ZoneBase {

	// Each PlaneType in the list is written as a separate <Plane> element, in list order. The
	// schema needs at least one Plane, but an empty list is accepted here and simply writes none.
	@XmlElement(name = "Plane", required = true)
	protected List<PlaneType> plane;

	/**
	 * Gets the value of the plane property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the plane property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getPlane().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link PlaneType }
	 * 
	 * 
	 */
	public List<PlaneType> getPlane() {
		// The list is lazily created and live. This getter is the only way to add planes, since
		// there is no setter.
		if (plane == null) {
			plane = new ArrayList<PlaneType>();
		}
		return this.plane;
	}

}
