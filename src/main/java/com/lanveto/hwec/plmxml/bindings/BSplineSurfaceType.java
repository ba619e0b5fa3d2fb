/*
 * Holds a B-spline surface that JAXB reads from and writes to XML, adding knot, multiplicity and
 * vertex data plus degree, size and shape flags to what SurfaceBase carries. The five list fields
 * are child elements, each written as one whitespace-separated text list in the order propOrder
 * fixes, and every other field is an attribute. The list getters create their list on first call
 * and return the live list, so callers fill the object by adding to it. Scalars go through plain
 * setters, and nothing checks counts, degrees and list lengths against each other.
 */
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

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "BSplineSurfaceType", propOrder = {"uKnots", "vKnots", "uKnotMultiplicities", "vKnotMultiplicities", "vertices"})
public class BSplineSurfaceType
  extends SurfaceBase
{

  // Knot values along U, kept in the order they appear in the UKnots text; for example "0 0 1 1"
  // becomes [0.0, 0.0, 1.0, 1.0].
  @XmlElement(name = "UKnots", type = Double.class)
  @XmlList
  @XmlSchemaType(name = "anySimpleType")
  protected List<Double> uKnots;
  @XmlElement(name = "VKnots", type = Double.class)
  @XmlList
  @XmlSchemaType(name = "anySimpleType")
  protected List<Double> vKnots;
  // required = true makes the element mandatory in the schema, but this class does not reject a
  // null or empty list; BigInteger leaves each multiplicity unbounded in size.
  @XmlElement(name = "UKnotMultiplicities", required = true)
  @XmlList
  @XmlSchemaType(name = "anySimpleType")
  protected List<BigInteger> uKnotMultiplicities;
  @XmlElement(name = "VKnotMultiplicities", required = true)
  @XmlList
  @XmlSchemaType(name = "anySimpleType")
  protected List<BigInteger> vKnotMultiplicities;
  // Holds all vertex coordinates as one flat list of doubles; this class does not group them into
  // points by dimension.
  @XmlElement(name = "Vertices", type = Double.class)
  @XmlList
  @XmlSchemaType(name = "anySimpleType")
  protected List<Double> vertices;
  // The wrapper type lets an absent attribute stay null, so getDimension can supply its default.
  @XmlAttribute(name = "dimension")
  protected Integer dimension;
  // The positiveInteger range comes from the schema type; the setters below store any BigInteger
  // as given, null included.
  @XmlAttribute(name = "numberOfUVertices", required = true)
  @XmlSchemaType(name = "positiveInteger")
  protected BigInteger numberOfUVertices;
  @XmlAttribute(name = "numberOfVVertices", required = true)
  @XmlSchemaType(name = "positiveInteger")
  protected BigInteger numberOfVVertices;
  @XmlAttribute(name = "uDegree", required = true)
  @XmlSchemaType(name = "positiveInteger")
  protected BigInteger uDegree;
  @XmlAttribute(name = "vDegree", required = true)
  @XmlSchemaType(name = "positiveInteger")
  protected BigInteger vDegree;
  // These are primitive booleans, so an attribute missing from the input leaves the field false,
  // and marshalling always writes it.
  @XmlAttribute(name = "isRational", required = true)
  protected boolean isRational;
  @XmlAttribute(name = "isUPeriodic", required = true)
  protected boolean isUPeriodic;
  @XmlAttribute(name = "isVPeriodic", required = true)
  protected boolean isVPeriodic;
  @XmlAttribute(name = "isUClosed", required = true)
  protected boolean isUClosed;
  @XmlAttribute(name = "isVClosed", required = true)
  protected boolean isVClosed;


  // Creates the list on first call so this getter never returns null; changing the returned list
  // changes this object, and no setter exists.
  public List<Double> getUKnots() {
    if (uKnots == null) {
      uKnots = new ArrayList<Double>();
    }
    return uKnots;
  }


  public List<Double> getVKnots() {
    if (vKnots == null) {
      vKnots = new ArrayList<Double>();
    }
    return vKnots;
  }


  public List<BigInteger> getUKnotMultiplicities() {
    if (uKnotMultiplicities == null) {
      uKnotMultiplicities = new ArrayList<BigInteger>();
    }
    return uKnotMultiplicities;
  }


  public List<BigInteger> getVKnotMultiplicities() {
    if (vKnotMultiplicities == null) {
      vKnotMultiplicities = new ArrayList<BigInteger>();
    }
    return vKnotMultiplicities;
  }


  // Returns the same list on every call, so points appended through one call are kept for
  // marshalling.
  public List<Double> getVertices() {
    if (vertices == null) {
      vertices = new ArrayList<Double>();
    }
    return vertices;
  }


  // Returns 3 when the attribute was absent or set to null; for example setDimension(null) then
  // getDimension() gives 3, while a stored 2 gives 2.
  public int getDimension() {
    if (dimension == null) {
      return 3;
    } else {
      return dimension;
    }
  }


  // Passing null clears the value, so the default of 3 applies again and the attribute is left out
  // on marshalling.
  public void setDimension(Integer value) {
    dimension = value;
  }


  public BigInteger getNumberOfUVertices() {
    return numberOfUVertices;
  }


  public void setNumberOfUVertices(BigInteger value) {
    numberOfUVertices = value;
  }


  public BigInteger getNumberOfVVertices() {
    return numberOfVVertices;
  }


  public void setNumberOfVVertices(BigInteger value) {
    numberOfVVertices = value;
  }


  public BigInteger getUDegree() {
    return uDegree;
  }


  public void setUDegree(BigInteger value) {
    uDegree = value;
  }


  public BigInteger getVDegree() {
    return vDegree;
  }


  public void setVDegree(BigInteger value) {
    vDegree = value;
  }


  public boolean isIsRational() {
    return isRational;
  }


  public void setIsRational(boolean value) {
    isRational = value;
  }


  public boolean isIsUPeriodic() {
    return isUPeriodic;
  }


  public void setIsUPeriodic(boolean value) {
    isUPeriodic = value;
  }


  public boolean isIsVPeriodic() {
    return isVPeriodic;
  }


  public void setIsVPeriodic(boolean value) {
    isVPeriodic = value;
  }


  public boolean isIsUClosed() {
    return isUClosed;
  }


  public void setIsUClosed(boolean value) {
    isUClosed = value;
  }


  public boolean isIsVClosed() {
    return isVClosed;
  }


  public void setIsVClosed(boolean value) {
    isVClosed = value;
  }

}
