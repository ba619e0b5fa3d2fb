package com.lanveto.hwec.plmxml.bindings;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

/**
 * <p>
 * Java class for MassPropertyVectorType complex type.
 *
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="MassPropertyVectorType">
 *   &lt;simpleContent>
 *     &lt;extension base="&lt;http://www.plmxml.org/Schemas/PLMXMLSchema>DoubleArrayType">
 *       &lt;attribute name="error" type="{http://www.w3.org/2001/XMLSchema}double" />
 *     &lt;/extension>
 *   &lt;/simpleContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "MassPropertyVectorType", propOrder = {
      "value"
})
@XmlSeeAlso({
      // @XmlSeeAlso adds DeprecatedCentreOfMassType to the JAXB context, so that subtype can be
      // bound wherever this type appears.
      DeprecatedCentreOfMassType.class
})
public class MassPropertyVectorType {

   // @XmlValue on a list makes the element's text one whitespace-separated list of doubles. The
   // error attribute sits on the same element.
   @XmlValue
   protected List<Double> value;
   // A boxed Double, so null means the attribute is absent. getError returns that null with no
   // default.
   @XmlAttribute(name = "error")
   protected Double error;

   /**
    * Gets the value of the value property. This accessor method returns a reference to the live list, not a snapshot.
    * Therefore any modification you make to the returned list will be present inside the JAXB object. This is why there
    * is not a <CODE>set</CODE> method for the value property.
    *
    * <p>
    * For example, to add a new item, do as follows:
    *
    * <pre>
    * getValue().add(newItem);
    * </pre>
    *
    *
    * <p>
    * Objects of the following type(s) are allowed in the list {@link Double }
    *
    *
    */
   public List<Double> getValue() {
      // Created on first call, so callers always get a list, never null, even when nothing was
      // read.
      if (value == null) {
         value = new ArrayList<Double>();
      }
      return this.value;
   }

   /**
    * Gets the value of the error property.
    *
    * @return possible object is {@link Double }
    *
    */
   public Double getError() {
      return error;
   }

   /**
    * Sets the value of the error property.
    *
    * @param value allowed object is {@link Double }
    *
    */
   public void setError(Double value) {
      this.error = value;
   }

}
