package com.lanveto.hwec.plmxml.bindings;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for OccurrenceGroupType complex type.
 *
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="OccurrenceGroupType">
 *   &lt;complexContent>
 *     &lt;extension base="{http://www.plmxml.org/Schemas/PLMXMLSchema}ManagedBase">
 *       &lt;attribute name="instancePathRootRef" type="{http://www.w3.org/2001/XMLSchema}IDREF" />
 *       &lt;attribute name="childRefs" type="{http://www.w3.org/2001/XMLSchema}IDREFS" />
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "OccurrenceGroupType")
public class OccurrenceGroupType
      extends ManagedBase {

   /**
    * A single id string, unresolved, and null when absent.
    */
   @XmlAttribute(name = "instancePathRootRef")
   protected String instancePathRootRef;
   /**
    * An IDREFS attribute bound as a list of plain strings. Each entry is one id, and all entries
    * are written space-separated in a single attribute value. Order and duplicates are kept as
    * given, and no entry is resolved to an object.
    */
   @XmlAttribute(name = "childRefs")
   protected List<String> childRefs;

   /**
    * Gets the value of the instancePathRootRef property.
    *
    * @return possible object is {@link String }
    *
    */
   public String getInstancePathRootRef() {
      return instancePathRootRef;
   }

   /**
    * Sets the value of the instancePathRootRef property.
    *
    * @param value allowed object is {@link String }
    *
    */
   public void setInstancePathRootRef(String value) {
      this.instancePathRootRef = value;
   }

   /**
    * Gets the value of the childRefs property.
    *
    * <p>
    * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to
    * the returned list will be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method for
    * the childRefs property.
    *
    * <p>
    * For example, to add a new item, do as follows:
    *
    * <pre>
    * getChildRefs().add(newItem);
    * </pre>
    *
    *
    * <p>
    * Objects of the following type(s) are allowed in the list {@link String }
    *
    *
    */
   public List<String> getChildRefs() {
      // Created on first call, so callers never see null. The first call also turns a null field
      // into an empty list.
      if (childRefs == null) {
         childRefs = new ArrayList<String>();
      }
      return this.childRefs;
   }

}
