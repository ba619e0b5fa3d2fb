package com.lanveto.hwec.plmxml.bindings;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for OccurrenceControlType complex type.
 *
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="OccurrenceControlType">
 *   &lt;complexContent>
 *     &lt;extension base="{http://www.plmxml.org/Schemas/PLMXMLSchema}StructureBase">
 *       &lt;attribute name="controlledOccurrenceRef" use="required" type="{http://www.w3.org/2001/XMLSchema}IDREF" />
 *       &lt;attribute name="contextRef" use="required" type="{http://www.w3.org/2001/XMLSchema}IDREF" />
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "OccurrenceControlType")
public class OccurrenceControlType
      extends StructureBase {

   @XmlAttribute(name = "controlledOccurrenceRef", required = true)
   protected String controlledOccurrenceRef;
   @XmlAttribute(name = "contextRef", required = true)
   protected String contextRef;

   /**
    * Gets the value of the controlledOccurrenceRef property.
    *
    * @return possible object is {@link String }
    *
    */
   public String getControlledOccurrenceRef() {
      return controlledOccurrenceRef;
   }

   /**
    * Sets the value of the controlledOccurrenceRef property.
    *
    * @param value allowed object is {@link String }
    *
    */
   public void setControlledOccurrenceRef(String value) {
      this.controlledOccurrenceRef = value;
   }

   /**
    * Gets the value of the contextRef property.
    *
    * @return possible object is {@link String }
    *
    */
   public String getContextRef() {
      // contextRef is required here, unlike the optional contextRef on OccurrenceFilterBase.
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

}
