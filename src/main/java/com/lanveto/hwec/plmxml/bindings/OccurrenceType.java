package com.lanveto.hwec.plmxml.bindings;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElements;
import javax.xml.bind.annotation.XmlIDREF;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for OccurrenceType complex type.
 *
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="OccurrenceType">
 *   &lt;complexContent>
 *     &lt;extension base="{http://www.plmxml.org/Schemas/PLMXMLSchema}StructureUsageBase">
 *       &lt;sequence>
 *         &lt;group ref="{http://www.plmxml.org/Schemas/PLMXMLSchema}IDGroup" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *       &lt;attribute name="occurrenceRefs" type="{http://www.w3.org/2001/XMLSchema}IDREFS" />
 *       &lt;attribute name="instanceRefs" type="{http://www.w3.org/2001/XMLSchema}IDREFS" />
 *       &lt;attribute name="pathRefs" type="{http://www.w3.org/2001/XMLSchema}IDREFS" />
 *       &lt;attribute name="geometryRefs" type="{http://www.w3.org/2001/XMLSchema}IDREFS" />
 *       &lt;attribute name="alternativeOfRef" type="{http://www.w3.org/2001/XMLSchema}IDREF" />
 *       &lt;attribute name="productViewRef" type="{http://www.w3.org/2001/XMLSchema}IDREF" />
 *       &lt;attribute name="visible" type="{http://www.w3.org/2001/XMLSchema}boolean" />
 *       &lt;attribute name="lastInstanceParentRef" type="{http://www.w3.org/2001/XMLSchema}IDREF" />
 *       &lt;attribute name="sourceRef" type="{http://www.w3.org/2001/XMLSchema}IDREF" />
 *       &lt;attribute name="linkedOccurrenceRef" type="{http://www.w3.org/2001/XMLSchema}IDREF" />
 *       &lt;attribute name="linkedGroupRef" type="{http://www.w3.org/2001/XMLSchema}IDREF" />
 *       &lt;attribute name="associatedAttachmentRefs" type="{http://www.w3.org/2001/XMLSchema}IDREFS" />
 *       &lt;attribute name="parentRef" type="{http://www.w3.org/2001/XMLSchema}IDREF" />
 *       &lt;attribute name="instanceNumber" type="{http://www.w3.org/2001/XMLSchema}nonNegativeInteger" />
 *       &lt;attribute name="occurrenceId" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="controlRefs" type="{http://www.w3.org/2001/XMLSchema}IDREFS" />
 *       &lt;attribute name="symbolicRefs" type="{http://www.w3.org/2001/XMLSchema}IDREFS" />
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "OccurrenceType", propOrder = {
      "materialOrEntityMaterialOrAssociatedAttachment"
})
public class OccurrenceType
      extends StructureUsageBase {

   // @XmlElements maps four element names onto one list. The runtime class of each entry picks the
   // element name on output, so only MaterialType, EntityMaterialType, AssociatedAttachmentType
   // and AttributeContextType instances belong here, even though the list type is IdBase. Other
   // IdBase subclasses have no element name in this list. Mixed entries keep their list order when
   // written. The field name mentions three of the four types, but the list holds all four.
   @XmlElements({
         @XmlElement(name = "Material", type = MaterialType.class),
         @XmlElement(name = "EntityMaterial", type = EntityMaterialType.class),
         @XmlElement(name = "AssociatedAttachment", type = AssociatedAttachmentType.class),
         @XmlElement(name = "AttributeContext", type = AttributeContextType.class)
   })
   protected List<IdBase> materialOrEntityMaterialOrAssociatedAttachment;
   // occurrenceRefs is the only reference list marked @XmlIDREF. On reading, JAXB resolves each id
   // to the bound object whose @XmlID property carries it, so entries are objects, not strings. On
   // writing, each entry's id property is emitted. An added entry therefore needs an @XmlID
   // property.
   @XmlAttribute(name = "occurrenceRefs")
   @XmlIDREF
   @XmlSchemaType(name = "IDREFS")
   protected List<Object> occurrenceRefs;
   // instanceRefs, pathRefs, geometryRefs, associatedAttachmentRefs, controlRefs and symbolicRefs
   // all hold raw id strings. JAXB does not resolve them. Each list is written space-separated in
   // one attribute, keeping order and duplicates.
   @XmlAttribute(name = "instanceRefs")
   protected List<String> instanceRefs;
   @XmlAttribute(name = "pathRefs")
   protected List<String> pathRefs;
   @XmlAttribute(name = "geometryRefs")
   protected List<String> geometryRefs;
   // The single-id attributes below are plain strings that stay unresolved, and null means absent.
   @XmlAttribute(name = "alternativeOfRef")
   protected String alternativeOfRef;
   @XmlAttribute(name = "productViewRef")
   protected String productViewRef;
   // A boxed Boolean with no default in isVisible. An absent attribute reads as null, and unboxing
   // it to boolean then throws NullPointerException.
   @XmlAttribute(name = "visible")
   protected Boolean visible;
   @XmlAttribute(name = "lastInstanceParentRef")
   protected String lastInstanceParentRef;
   @XmlAttribute(name = "sourceRef")
   protected String sourceRef;
   @XmlAttribute(name = "linkedOccurrenceRef")
   protected String linkedOccurrenceRef;
   @XmlAttribute(name = "linkedGroupRef")
   protected String linkedGroupRef;
   @XmlAttribute(name = "associatedAttachmentRefs")
   protected List<String> associatedAttachmentRefs;
   @XmlAttribute(name = "parentRef")
   protected String parentRef;
   // The schema type is nonNegativeInteger, held as BigInteger so large values cannot overflow.
   // setInstanceNumber does not check the sign.
   @XmlAttribute(name = "instanceNumber")
   protected BigInteger instanceNumber;
   // A plain string attribute, not an @XmlID, so IDREF lookups never resolve to it.
   @XmlAttribute(name = "occurrenceId")
   protected String occurrenceId;
   @XmlAttribute(name = "controlRefs")
   protected List<String> controlRefs;
   @XmlAttribute(name = "symbolicRefs")
   protected List<String> symbolicRefs;

   /**
    * Gets the value of the materialOrEntityMaterialOrAssociatedAttachment property. This accessor method returns a
    * reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be
    * present inside the JAXB object. This is why there is not a <CODE>set</CODE> method for the
    * materialOrEntityMaterialOrAssociatedAttachment property.
    *
    * <p>
    * For example, to add a new item, do as follows:
    *
    * <pre>
    * getMaterialOrEntityMaterialOrAssociatedAttachment().add(newItem);
    * </pre>
    *
    *
    * <p>
    * Objects of the following type(s) are allowed in the list {@link MaterialType } {@link EntityMaterialType }
    * {@link AttributeContextType } {@link AssociatedAttachmentType }
    *
    *
    */
   public List<IdBase> getMaterialOrEntityMaterialOrAssociatedAttachment() {
      // Created on first call, so callers never see null. Entries added here are written in list
      // order as Material, EntityMaterial, AssociatedAttachment or AttributeContext elements.
      if (materialOrEntityMaterialOrAssociatedAttachment == null) {
         materialOrEntityMaterialOrAssociatedAttachment = new ArrayList<IdBase>();
      }
      return this.materialOrEntityMaterialOrAssociatedAttachment;
   }

   /**
    * Gets the value of the occurrenceRefs property.
    *
    * <p>
    * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to
    * the returned list will be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method for
    * the occurrenceRefs property.
    *
    * <p>
    * For example, to add a new item, do as follows:
    *
    * <pre>
    * getOccurrenceRefs().add(newItem);
    * </pre>
    *
    *
    * <p>
    * Objects of the following type(s) are allowed in the list {@link Object }
    *
    *
    */
   public List<Object> getOccurrenceRefs() {
      // Holds the resolved target objects. Callers add the referenced objects themselves, not
      // their id strings.
      if (occurrenceRefs == null) {
         occurrenceRefs = new ArrayList<Object>();
      }
      return this.occurrenceRefs;
   }

   /**
    * Gets the value of the instanceRefs property.
    *
    * <p>
    * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to
    * the returned list will be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method for
    * the instanceRefs property.
    *
    * <p>
    * For example, to add a new item, do as follows:
    *
    * <pre>
    * getInstanceRefs().add(newItem);
    * </pre>
    *
    *
    * <p>
    * Objects of the following type(s) are allowed in the list {@link String }
    *
    *
    */
   public List<String> getInstanceRefs() {
      if (instanceRefs == null) {
         instanceRefs = new ArrayList<String>();
      }
      return this.instanceRefs;
   }

   /**
    * Gets the value of the pathRefs property.
    *
    * <p>
    * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to
    * the returned list will be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method for
    * the pathRefs property.
    *
    * <p>
    * For example, to add a new item, do as follows:
    *
    * <pre>
    * getPathRefs().add(newItem);
    * </pre>
    *
    *
    * <p>
    * Objects of the following type(s) are allowed in the list {@link String }
    *
    *
    */
   public List<String> getPathRefs() {
      if (pathRefs == null) {
         pathRefs = new ArrayList<String>();
      }
      return this.pathRefs;
   }

   /**
    * Gets the value of the geometryRefs property.
    *
    * <p>
    * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to
    * the returned list will be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method for
    * the geometryRefs property.
    *
    * <p>
    * For example, to add a new item, do as follows:
    *
    * <pre>
    * getGeometryRefs().add(newItem);
    * </pre>
    *
    *
    * <p>
    * Objects of the following type(s) are allowed in the list {@link String }
    *
    *
    */
   public List<String> getGeometryRefs() {
      if (geometryRefs == null) {
         geometryRefs = new ArrayList<String>();
      }
      return this.geometryRefs;
   }

   /**
    * Gets the value of the alternativeOfRef property.
    *
    * @return possible object is {@link String }
    *
    */
   public String getAlternativeOfRef() {
      return alternativeOfRef;
   }

   /**
    * Sets the value of the alternativeOfRef property.
    *
    * @param value allowed object is {@link String }
    *
    */
   public void setAlternativeOfRef(String value) {
      this.alternativeOfRef = value;
   }

   /**
    * Gets the value of the productViewRef property.
    *
    * @return possible object is {@link String }
    *
    */
   public String getProductViewRef() {
      return productViewRef;
   }

   /**
    * Sets the value of the productViewRef property.
    *
    * @param value allowed object is {@link String }
    *
    */
   public void setProductViewRef(String value) {
      this.productViewRef = value;
   }

   /**
    * Gets the value of the visible property.
    *
    * @return possible object is {@link Boolean }
    *
    */
   public Boolean isVisible() {
      // Named isVisible but returns Boolean, so it can return null. There is no default.
      return visible;
   }

   /**
    * Sets the value of the visible property.
    *
    * @param value allowed object is {@link Boolean }
    *
    */
   public void setVisible(Boolean value) {
      this.visible = value;
   }

   /**
    * Gets the value of the lastInstanceParentRef property.
    *
    * @return possible object is {@link String }
    *
    */
   public String getLastInstanceParentRef() {
      return lastInstanceParentRef;
   }

   /**
    * Sets the value of the lastInstanceParentRef property.
    *
    * @param value allowed object is {@link String }
    *
    */
   public void setLastInstanceParentRef(String value) {
      this.lastInstanceParentRef = value;
   }

   /**
    * Gets the value of the sourceRef property.
    *
    * @return possible object is {@link String }
    *
    */
   public String getSourceRef() {
      return sourceRef;
   }

   /**
    * Sets the value of the sourceRef property.
    *
    * @param value allowed object is {@link String }
    *
    */
   public void setSourceRef(String value) {
      this.sourceRef = value;
   }

   /**
    * Gets the value of the linkedOccurrenceRef property.
    *
    * @return possible object is {@link String }
    *
    */
   public String getLinkedOccurrenceRef() {
      return linkedOccurrenceRef;
   }

   /**
    * Sets the value of the linkedOccurrenceRef property.
    *
    * @param value allowed object is {@link String }
    *
    */
   public void setLinkedOccurrenceRef(String value) {
      this.linkedOccurrenceRef = value;
   }

   /**
    * Gets the value of the linkedGroupRef property.
    *
    * @return possible object is {@link String }
    *
    */
   public String getLinkedGroupRef() {
      return linkedGroupRef;
   }

   /**
    * Sets the value of the linkedGroupRef property.
    *
    * @param value allowed object is {@link String }
    *
    */
   public void setLinkedGroupRef(String value) {
      this.linkedGroupRef = value;
   }

   /**
    * Gets the value of the associatedAttachmentRefs property.
    *
    * <p>
    * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to
    * the returned list will be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method for
    * the associatedAttachmentRefs property.
    *
    * <p>
    * For example, to add a new item, do as follows:
    *
    * <pre>
    * getAssociatedAttachmentRefs().add(newItem);
    * </pre>
    *
    *
    * <p>
    * Objects of the following type(s) are allowed in the list {@link String }
    *
    *
    */
   public List<String> getAssociatedAttachmentRefs() {
      if (associatedAttachmentRefs == null) {
         associatedAttachmentRefs = new ArrayList<String>();
      }
      return this.associatedAttachmentRefs;
   }

   /**
    * Gets the value of the parentRef property.
    *
    * @return possible object is {@link String }
    *
    */
   public String getParentRef() {
      return parentRef;
   }

   /**
    * Sets the value of the parentRef property.
    *
    * @param value allowed object is {@link String }
    *
    */
   public void setParentRef(String value) {
      this.parentRef = value;
   }

   /**
    * Gets the value of the instanceNumber property.
    *
    * @return possible object is {@link BigInteger }
    *
    */
   public BigInteger getInstanceNumber() {
      // Returns null when the attribute is absent, with no default.
      return instanceNumber;
   }

   /**
    * Sets the value of the instanceNumber property.
    *
    * @param value allowed object is {@link BigInteger }
    *
    */
   public void setInstanceNumber(BigInteger value) {
      this.instanceNumber = value;
   }

   /**
    * Gets the value of the occurrenceId property.
    *
    * @return possible object is {@link String }
    *
    */
   public String getOccurrenceId() {
      return occurrenceId;
   }

   /**
    * Sets the value of the occurrenceId property.
    *
    * @param value allowed object is {@link String }
    *
    */
   public void setOccurrenceId(String value) {
      this.occurrenceId = value;
   }

   /**
    * Gets the value of the controlRefs property.
    *
    * <p>
    * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to
    * the returned list will be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method for
    * the controlRefs property.
    *
    * <p>
    * For example, to add a new item, do as follows:
    *
    * <pre>
    * getControlRefs().add(newItem);
    * </pre>
    *
    *
    * <p>
    * Objects of the following type(s) are allowed in the list {@link String }
    *
    *
    */
   public List<String> getControlRefs() {
      if (controlRefs == null) {
         controlRefs = new ArrayList<String>();
      }
      return this.controlRefs;
   }

   /**
    * Gets the value of the symbolicRefs property.
    *
    * <p>
    * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to
    * the returned list will be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method for
    * the symbolicRefs property.
    *
    * <p>
    * For example, to add a new item, do as follows:
    *
    * <pre>
    * getSymbolicRefs().add(newItem);
    * </pre>
    *
    *
    * <p>
    * Objects of the following type(s) are allowed in the list {@link String }
    *
    *
    */
   public List<String> getSymbolicRefs() {
      if (symbolicRefs == null) {
         symbolicRefs = new ArrayList<String>();
      }
      return this.symbolicRefs;
   }

}
