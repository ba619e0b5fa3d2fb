package com.lanveto.hwec.plmxml.bindings;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 *
 *
 * A parent for the occurrence filters
 *
 *
 * <p>
 * Java class for OccurrenceFilterBase complex type.
 *
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="OccurrenceFilterBase">
 *   &lt;complexContent>
 *     &lt;extension base="{http://www.plmxml.org/Schemas/PLMXMLSchema}AttribOwnerBase">
 *       &lt;attribute name="contextRef" type="{http://www.w3.org/2001/XMLSchema}IDREF" />
 *       &lt;attribute name="outputRef" type="{http://www.w3.org/2001/XMLSchema}IDREF" />
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "OccurrenceFilterBase")
@XmlSeeAlso({
      // @XmlSeeAlso registers the four filter subtypes so unmarshalling can produce them. This
      // abstract class is only ever instantiated through a subtype.
      PropertyFilterType.class,
      ZoneFilterType.class,
      GroupFilterType.class,
      SetFilterType.class
})
public abstract class OccurrenceFilterBase
      extends AttribOwnerBase {

   // Both references are optional id strings that JAXB leaves unresolved. Null means the attribute
   // is absent. Subtypes share these fields through the getters below.
   @XmlAttribute(name = "contextRef")
   protected String contextRef;
   @XmlAttribute(name = "outputRef")
   protected String outputRef;

   /**
    * Gets the value of the contextRef property.
    *
    * @return possible object is {@link String }
    *
    */
   public String getContextRef() {
      return contextRef;
   }

   /**
    * Sets the value of the contextRef property.
    *
    * @param value allowed object is {@link String }
    *
    */
   public void setContextRef(String value) {
      this.contextRef = value;
   }

   /**
    * Gets the value of the outputRef property.
    *
    * @return possible object is {@link String }
    *
    */
   public String getOutputRef() {
      return outputRef;
   }

   /**
    * Sets the value of the outputRef property.
    *
    * @param value allowed object is {@link String }
    *
    */
   public void setOutputRef(String value) {
      this.outputRef = value;
   }

}
