package com.lanveto.hwec.plmxml.bindings;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for MaterialType complex type.
 *
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="MaterialType">
 *   &lt;complexContent>
 *     &lt;extension base="{http://www.plmxml.org/Schemas/PLMXMLSchema}AttribOwnerBase">
 *       &lt;attribute name="ambient" use="required" type="{http://www.plmxml.org/Schemas/PLMXMLSchema}FloatVector" />
 *       &lt;attribute name="diffuse" use="required" type="{http://www.plmxml.org/Schemas/PLMXMLSchema}FloatVector" />
 *       &lt;attribute name="specular" type="{http://www.plmxml.org/Schemas/PLMXMLSchema}FloatVector" />
 *       &lt;attribute name="emissive" type="{http://www.plmxml.org/Schemas/PLMXMLSchema}FloatVector" />
 *       &lt;attribute name="shininess" type="{http://www.plmxml.org/Schemas/PLMXMLSchema}float" />
 *       &lt;attribute name="alpha" type="{http://www.plmxml.org/Schemas/PLMXMLSchema}float" />
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "MaterialType")
public class MaterialType extends AttribOwnerBase {

   /**
    * ambient and diffuse are required only as schema metadata. Each FloatVector is a List<Float>
    * written as one space-separated attribute value. No component count is checked here, so the
    * vector holds whatever the caller adds.
    */
   @XmlAttribute(name = "ambient", required = true)
   protected List<Float> ambient;
   @XmlAttribute(name = "diffuse", required = true)
   protected List<Float> diffuse;
   /**
    * specular and emissive are optional. They stay null until their getter is first called.
    */
   @XmlAttribute(name = "specular")
   protected List<Float> specular;
   @XmlAttribute(name = "emissive")
   protected List<Float> emissive;
   /**
    * Boxed so that an absent attribute stays null. The getters below replace that null with a
    * default.
    */
   @XmlAttribute(name = "shininess")
   protected Float shininess;
   @XmlAttribute(name = "alpha")
   protected Float alpha;

   /**
    * Gets the value of the ambient property. This accessor method returns a reference to the live list, not a snapshot.
    * Therefore any modification you make to the returned list will be present inside the JAXB object. This is why there
    * is not a <CODE>set</CODE> method for the ambient property.
    *
    * <p>
    * For example, to add a new item, do as follows:
    *
    * <pre>
    * getAmbient().add(newItem);
    * </pre>
    *
    *
    * <p>
    * Objects of the following type(s) are allowed in the list {@link Float }
    *
    *
    */
   public List<Float> getAmbient() {
      // The first call stores a new empty list in the field. Even a read-only call leaves the
      // object holding a non-null list.
      if (ambient == null) {
         ambient = new ArrayList<Float>();
      }
      return this.ambient;
   }

   /**
    * Gets the value of the diffuse property. This accessor method returns a reference to the live list, not a snapshot.
    * Therefore any modification you make to the returned list will be present inside the JAXB object. This is why there
    * is not a <CODE>set</CODE> method for the diffuse property.
    *
    * <p>
    * For example, to add a new item, do as follows:
    *
    * <pre>
    * getDiffuse().add(newItem);
    * </pre>
    *
    *
    * <p>
    * Objects of the following type(s) are allowed in the list {@link Float }
    *
    *
    */
   public List<Float> getDiffuse() {
      if (diffuse == null) {
         diffuse = new ArrayList<Float>();
      }
      return this.diffuse;
   }

   /**
    * Gets the value of the specular property. This accessor method returns a reference to the live list, not a
    * snapshot. Therefore any modification you make to the returned list will be present inside the JAXB object. This is
    * why there is not a <CODE>set</CODE> method for the specular property.
    *
    * <p>
    * For example, to add a new item, do as follows:
    *
    * <pre>
    * getSpecular().add(newItem);
    * </pre>
    *
    *
    * <p>
    * Objects of the following type(s) are allowed in the list {@link Float }
    *
    *
    */
   public List<Float> getSpecular() {
      if (specular == null) {
         specular = new ArrayList<Float>();
      }
      return this.specular;
   }

   /**
    * Gets the value of the emissive property. This accessor method returns a reference to the live list, not a
    * snapshot. Therefore any modification you make to the returned list will be present inside the JAXB object. This is
    * why there is not a <CODE>set</CODE> method for the emissive property.
    *
    * <p>
    * For example, to add a new item, do as follows:
    *
    * <pre>
    * getEmissive().add(newItem);
    * </pre>
    *
    *
    * <p>
    * Objects of the following type(s) are allowed in the list {@link Float }
    *
    *
    */
   public List<Float> getEmissive() {
      if (emissive == null) {
         emissive = new ArrayList<Float>();
      }
      return this.emissive;
   }

   /**
    * Gets the value of the shininess property.
    *
    * @return possible object is {@link Float }
    *
    */
   public float getShininess() {
      // Absent shininess reads as 0.0. Through this getter an absent attribute cannot be told
      // apart from an explicit 0. Only the field shows the difference.
      if (shininess == null) {
         return 0.0F;
      } else {
         return shininess;
      }
   }

   /**
    * Sets the value of the shininess property.
    *
    * @param value allowed object is {@link Float }
    *
    */
   public void setShininess(Float value) {
      // setShininess(null) clears the attribute, and getShininess then returns 0.0.
      this.shininess = value;
   }

   /**
    * Gets the value of the alpha property.
    *
    * @return possible object is {@link Float }
    *
    */
   public float getAlpha() {
      // Absent alpha reads as 1.0, not 0. The field stays null, so no alpha attribute is written.
      // setAlpha(null) restores that default.
      if (alpha == null) {
         return 1.0F;
      } else {
         return alpha;
      }
   }

   /**
    * Sets the value of the alpha property.
    *
    * @param value allowed object is {@link Float }
    *
    */
   public void setAlpha(Float value) {
      this.alpha = value;
   }

}
