package com.lanveto.hwec.plmxml.bindings;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for PlaneCurveBase complex type.
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="PlaneCurveBase">
 *   &lt;complexContent>
 *     &lt;extension base="{http://www.plmxml.org/Schemas/PLMXMLSchema}CurveBase">
 *       &lt;attribute name="origin">
 *         &lt;simpleType>
 *           &lt;list itemType="{http://www.w3.org/2001/XMLSchema}anySimpleType" />
 *         &lt;/simpleType>
 *       &lt;/attribute>
 *       &lt;attribute name="zAxis">
 *         &lt;simpleType>
 *           &lt;list itemType="{http://www.w3.org/2001/XMLSchema}anySimpleType" />
 *         &lt;/simpleType>
 *       &lt;/attribute>
 *       &lt;attribute name="xAxis">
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
@XmlType(name = "PlaneCurveBase")
@XmlSeeAlso({ CircleType.class, EllipseType.class })
public abstract class PlaneCurveBase extends CurveBase {

	// Attribute lists are written as space-separated doubles, for example [0.0, 0.0, 0.0] becomes
	// origin="0.0 0.0 0.0". Nothing here checks how many values a list holds.
	@XmlAttribute(name = "origin")
	protected List<Double> origin;
	// zAxis and xAxis use the same space-separated encoding as origin, with no length check.
	@XmlAttribute(name = "zAxis")
	protected List<Double> zAxis;
	@XmlAttribute(name = "xAxis")
	protected List<Double> xAxis;

	/**
	 * Gets the value of the origin property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the origin property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getOrigin().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list {@link Object }
	 * 
	 * 
	 */
	public List<Double> getOrigin() {
		// The field is null if the attribute was absent. The first call creates an empty list, and
		// all three getters follow this pattern.
		if (origin == null) {
			origin = new ArrayList<Double>();
		}
		return this.origin;
	}

	/**
	 * Gets the value of the zAxis property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the zAxis property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getZAxis().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list {@link Object }
	 * 
	 * 
	 */
	public List<Double> getZAxis() {
		if (zAxis == null) {
			zAxis = new ArrayList<Double>();
		}
		return this.zAxis;
	}

	/**
	 * Gets the value of the xAxis property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the xAxis property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getXAxis().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list {@link Object }
	 * 
	 * 
	 */
	public List<Double> getXAxis() {
		if (xAxis == null) {
			xAxis = new ArrayList<Double>();
		}
		return this.xAxis;
	}

}
