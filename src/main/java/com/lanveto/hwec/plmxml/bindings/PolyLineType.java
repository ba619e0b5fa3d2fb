package com.lanveto.hwec.plmxml.bindings;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlList;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * Fixed point curves Class used to describe a fixed number of points forming a
 * linear curve
 * <p>
 * <p>
 * Java class for PolyLineType complex type.
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="PolyLineType">
 *   &lt;complexContent>
 *     &lt;extension base="{http://www.plmxml.org/Schemas/PLMXMLSchema}CurveBase">
 *       &lt;sequence>
 *         &lt;element name="Points" type="{http://www.w3.org/2001/XMLSchema}anySimpleType"/>
 *       &lt;/sequence>
 *       &lt;attribute name="closed" type="{http://www.w3.org/2001/XMLSchema}boolean" />
 *       &lt;attribute name="dimension" type="{http://www.w3.org/2001/XMLSchema}int" />
 *       &lt;attribute name="type" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PolyLineType", propOrder = { "points" })
public class PolyLineType extends CurveBase {

	// All coordinates go into one <Points> element as space-separated text. For example, [0.0,
	// 0.0, 0.0, 1.0, 0.0, 0.0] is written as six numbers in a single element. The list length is
	// not checked against dimension.
	@XmlList
	@XmlElement(name = "Points", type = Double.class)
	@XmlSchemaType(name = "anySimpleType")
	protected List<Double> points;
	// A Boolean wrapper keeps "absent" apart from false. Null omits the attribute even though
	// isClosed() reports false.
	@XmlAttribute(name = "closed")
	protected Boolean closed;
	// An Integer wrapper keeps "absent" apart from a value. Null is not written as 3; the default
	// exists only in the getter.
	@XmlAttribute(name = "dimension")
	protected Integer dimension;
	@XmlAttribute(name = "type")
	protected String type;

	/**
	 * Gets the value of the points property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the points property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getPoints().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list {@link Object }
	 * 
	 * 
	 */
	public List<Double> getPoints() {
		if (points == null) {
			points = new ArrayList<Double>();
		}
		return this.points;
	}

	/**
	 * Gets the value of the closed property.
	 * 
	 * @return possible object is {@link Boolean }
	 * 
	 */
	public boolean isClosed() {
		// An absent attribute reads as false. The stored field stays null, so marshalling still
		// leaves the attribute out.
		if (closed == null) {
			return false;
		} else {
			return closed;
		}
	}

	/**
	 * Sets the value of the closed property.
	 * 
	 * @param value
	 *            allowed object is {@link Boolean }
	 * 
	 */
	public void setClosed(Boolean value) {
		this.closed = value;
	}

	/**
	 * Gets the value of the dimension property.
	 * 
	 * @return possible object is {@link Integer }
	 * 
	 */
	public int getDimension() {
		// An absent attribute reads as 3. The field is not set to 3, so the value is not written
		// back unless set explicitly.
		if (dimension == null) {
			return 3;
		} else {
			return dimension;
		}
	}

	/**
	 * Sets the value of the dimension property.
	 * 
	 * @param value
	 *            allowed object is {@link Integer }
	 * 
	 */
	public void setDimension(Integer value) {
		// Setting null restores the getter's default of 3. No range check is made, so zero or
		// negative values are stored as given.
		this.dimension = value;
	}

	/**
	 * Gets the value of the type property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getType() {
		return type;
	}

	/**
	 * Sets the value of the type property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setType(String value) {
		this.type = value;
	}

}
