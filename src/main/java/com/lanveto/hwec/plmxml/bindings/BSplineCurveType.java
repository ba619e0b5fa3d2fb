package com.lanveto.hwec.plmxml.bindings;

import java.math.BigInteger;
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
 * <p>Java class for BSplineCurveType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="BSplineCurveType">
 *   &lt;complexContent>
 *     &lt;extension base="{http://www.plmxml.org/Schemas/PLMXMLSchema}CurveBase">
 *       &lt;sequence>
 *         &lt;element name="Knots" type="{http://www.plmxml.org/Schemas/PLMXMLSchema}AnyListOfDoubleType" minOccurs="0"/>
 *         &lt;element name="KnotMultiplicities" type="{http://www.plmxml.org/Schemas/PLMXMLSchema}AnyListOfPositiveIntegerType"/>
 *         &lt;element name="Vertices" type="{http://www.plmxml.org/Schemas/PLMXMLSchema}AnyListOfDoubleType" minOccurs="0"/>
 *       &lt;/sequence>
 *       &lt;attribute name="degree" use="required" type="{http://www.w3.org/2001/XMLSchema}positiveInteger" />
 *       &lt;attribute name="dimension">
 *         &lt;simpleType>
 *           &lt;restriction base="{http://www.w3.org/2001/XMLSchema}int">
 *           &lt;/restriction>
 *         &lt;/simpleType>
 *       &lt;/attribute>
 *       &lt;attribute name="isRational" use="required" type="{http://www.w3.org/2001/XMLSchema}boolean" />
 *       &lt;attribute name="isPeriodic" use="required" type="{http://www.w3.org/2001/XMLSchema}boolean" />
 *       &lt;attribute name="isClosed" use="required" type="{http://www.w3.org/2001/XMLSchema}boolean" />
 *       &lt;attribute name="form" type="{http://www.plmxml.org/Schemas/PLMXMLSchema}SplineCurveFormType" />
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "BSplineCurveType", propOrder = {
    "knots",
    "knotMultiplicities",
    "vertices"
})
public class BSplineCurveType
    extends CurveBase
{

    // @XmlList packs the whole list into one element's text, separated by whitespace. For example,
    // <Knots>0 0 1 1</Knots> unmarshals to four Doubles. The element is optional.
    @XmlList
    @XmlElement(name = "Knots", type = Double.class)
    @XmlSchemaType(name = "anySimpleType")
    protected List<Double> knots;
    // Required in the schema, but the field is null until unmarshalled or until the getter creates
    // it. Each entry is a positiveInteger in the schema, but nothing here checks that an entry is
    // at least 1.
    @XmlList
    @XmlElement(name = "KnotMultiplicities", required = true)
    @XmlSchemaType(name = "anySimpleType")
    protected List<BigInteger> knotMultiplicities;
    // A flat list of doubles in one element. For example, <Vertices>0 0 0 1 0 0</Vertices> gives
    // six entries; any grouping into points is left to the reader.
    @XmlList
    @XmlElement(name = "Vertices", type = Double.class)
    @XmlSchemaType(name = "anySimpleType")
    protected List<Double> vertices;
    // positiveInteger maps to BigInteger. The schema requires at least 1, but setDegree accepts
    // any value, including zero, a negative number or null.
    @XmlAttribute(name = "degree", required = true)
    @XmlSchemaType(name = "positiveInteger")
    protected BigInteger degree;
    // Boxed, so an absent attribute stays null and is omitted when marshalled. The getter then
    // reports 3.
    @XmlAttribute(name = "dimension")
    protected Integer dimension;
    // Primitive booleans cannot be null. A missing attribute reads as false, and all three flags
    // are always written when marshalling.
    @XmlAttribute(name = "isRational", required = true)
    protected boolean isRational;
    @XmlAttribute(name = "isPeriodic", required = true)
    protected boolean isPeriodic;
    @XmlAttribute(name = "isClosed", required = true)
    protected boolean isClosed;
    @XmlAttribute(name = "form")
    protected SplineCurveFormType form;

    /**
     * Gets the value of the knots property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the knots property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getKnots().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Double }
     * 
     * 
     */
    public List<Double> getKnots() {
        // Lazy creation, as in the other list getters. Calling it on a curve read without Knots
        // yields an empty list that belongs to the curve.
        if (knots == null) {
            knots = new ArrayList<Double>();
        }
        return this.knots;
    }

    /**
     * Gets the value of the knotMultiplicities property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the knotMultiplicities property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getKnotMultiplicities().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link BigInteger }
     * 
     * 
     */
    public List<BigInteger> getKnotMultiplicities() {
        if (knotMultiplicities == null) {
            knotMultiplicities = new ArrayList<BigInteger>();
        }
        return this.knotMultiplicities;
    }

    /**
     * Gets the value of the vertices property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the vertices property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getVertices().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Double }
     * 
     * 
     */
    public List<Double> getVertices() {
        if (vertices == null) {
            vertices = new ArrayList<Double>();
        }
        return this.vertices;
    }

    /**
     * Gets the value of the degree property.
     * 
     * @return
     *     possible object is
     *     {@link BigInteger }
     *     
     */
    public BigInteger getDegree() {
        return degree;
    }

    /**
     * Sets the value of the degree property.
     * 
     * @param value
     *     allowed object is
     *     {@link BigInteger }
     *     
     */
    public void setDegree(BigInteger value) {
        this.degree = value;
    }

    /**
     * Gets the value of the dimension property.
     * 
     */
    public int getDimension() {
        // Null means the attribute is absent and is reported as 3; a stored value is returned
        // unboxed. Because the getter returns int, callers cannot tell an explicit 3 from an
        // absent attribute.
        if (dimension == null) {
            return  3;
        } else {
            return dimension;
        }
    }

    /**
     * Sets the value of the dimension property.
     * 
     */
    public void setDimension(Integer value) {
        this.dimension = value;
    }

    /**
     * Gets the value of the isRational property.
     * 
     */
    public boolean isIsRational() {
        return isRational;
    }

    /**
     * Sets the value of the isRational property.
     * 
     */
    public void setIsRational(boolean value) {
        this.isRational = value;
    }

    /**
     * Gets the value of the isPeriodic property.
     * 
     */
    public boolean isIsPeriodic() {
        return isPeriodic;
    }

    /**
     * Sets the value of the isPeriodic property.
     * 
     */
    public void setIsPeriodic(boolean value) {
        this.isPeriodic = value;
    }

    /**
     * Gets the value of the isClosed property.
     * 
     */
    public boolean isIsClosed() {
        return isClosed;
    }

    /**
     * Sets the value of the isClosed property.
     * 
     */
    public void setIsClosed(boolean value) {
        this.isClosed = value;
    }

    /**
     * Gets the value of the form property.
     * 
     * @return
     *     possible object is
     *     {@link SplineCurveFormType }
     *     
     */
    public SplineCurveFormType getForm() {
        // An absent form is reported as SplineCurveFormType.UNKNOWN, so this getter never returns
        // null. setForm(null) restores that default and drops the attribute on marshal.
        if (form == null) {
            return SplineCurveFormType.UNKNOWN;
        } else {
            return form;
        }
    }

    /**
     * Sets the value of the form property.
     * 
     * @param value
     *     allowed object is
     *     {@link SplineCurveFormType }
     *     
     */
    public void setForm(SplineCurveFormType value) {
        this.form = value;
    }

}
