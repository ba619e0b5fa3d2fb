package com.lanveto.hwec.plmxml.bindings;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlElementRefs;
import javax.xml.bind.annotation.XmlIDREF;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for RepresentationType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="RepresentationType">
 *   &lt;complexContent>
 *     &lt;extension base="{http://www.plmxml.org/Schemas/PLMXMLSchema}PropertiesBase">
 *       &lt;sequence>
 *         &lt;element ref="{http://www.plmxml.org/Schemas/PLMXMLSchema}Transform" minOccurs="0"/>
 *         &lt;element ref="{http://www.plmxml.org/Schemas/PLMXMLSchema}InternalRep" minOccurs="0"/>
 *         &lt;element ref="{http://www.plmxml.org/Schemas/PLMXMLSchema}CompoundRep" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;choice maxOccurs="unbounded" minOccurs="0">
 *           &lt;element ref="{http://www.plmxml.org/Schemas/PLMXMLSchema}EntityMaterial"/>
 *           &lt;element ref="{http://www.plmxml.org/Schemas/PLMXMLSchema}EntityRef"/>
 *           &lt;element ref="{http://www.plmxml.org/Schemas/PLMXMLSchema}EntityTexture"/>
 *           &lt;element ref="{http://www.plmxml.org/Schemas/PLMXMLSchema}Material"/>
 *           &lt;element ref="{http://www.plmxml.org/Schemas/PLMXMLSchema}TextureData"/>
 *           &lt;element ref="{http://www.plmxml.org/Schemas/PLMXMLSchema}Texture"/>
 *         &lt;/choice>
 *       &lt;/sequence>
 *       &lt;attribute name="transformRef" type="{http://www.w3.org/2001/XMLSchema}IDREF" />
 *       &lt;attribute name="format" type="{http://www.plmxml.org/Schemas/PLMXMLSchema}RepresentationFormatType" />
 *       &lt;attribute name="revision">
 *         &lt;simpleType>
 *           &lt;restriction base="{http://www.w3.org/2001/XMLSchema}decimal">
 *             &lt;minExclusive value="0.0"/>
 *           &lt;/restriction>
 *         &lt;/simpleType>
 *       &lt;/attribute>
 *       &lt;attribute name="equivalentRef" type="{http://www.w3.org/2001/XMLSchema}IDREF" />
 *       &lt;attribute name="type" type="{http://www.plmxml.org/Schemas/PLMXMLSchema}RepresentationTypeEnum" default="default" />
 *       &lt;attribute name="baseRef" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="location" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="load" type="{http://www.w3.org/2001/XMLSchema}boolean" />
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RepresentationType", propOrder = {"transform", "internalRep", "compoundRep", "materialOrEntityMaterialOrTextureData"})
public class RepresentationType extends PropertiesBase {

    /**
     * Gets the value of the transform property.
     * 
     * @return Possible null is TransformType
     */
    @XmlElement(name = "Transform")
    protected TransformType transform;

	/**
     * Gets the value of the internalRep property.
     * 
     * @return Possible null is InternalRep
     */
    @XmlElementRef(name = "InternalRep", namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", type = JAXBElement.class)
    protected JAXBElement<? extends com.lanveto.hwec.plmxml.bindings.InternalRepBase> internalRep;

	/**
     * Gets the value of the compoundRep property.
     * 
     * @return Possible null is List
     */
    @XmlElement(name = "CompoundRep")
    protected List<CompoundRepType> compoundRep;

	/**
     * Gets the value of the materialOrEntityMaterialOrTextureData property.
     * 
     * @return Possible null is List
     */
    @XmlElementRefs({@XmlElementRef(name = "EntityMaterial", namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", type = JAXBElement.class),
        @XmlElementRef(name = "EntityRef", namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", type = JAXBElement.class),
        @XmlElementRef(name = "EntityTexture", namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", type = JAXBElement.class),
        @XmlElementRef(name = "Material", namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", type = JAXBElement.class),
        @XmlElementRef(name = "TextureData", namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", type = JAXBElement.class),
        @XmlElementRef(name = "Texture", namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", type = JAXBElement.class)})
    protected List<JAXBElement<? extends com.lanveto.hwec.plmxml.bindings.DescriptionBase>> materialOrEntityMaterialOrTextureData;

	/**
     * Gets the value of the transformRef property.
     * 
     * @return Possible null is Object
     */
    @XmlAttribute(name = "transformRef")
    @XmlIDREF
    @XmlSchemaType(name = "IDREF")
    protected Object transformRef;

	/**
     * Gets the value of the format property.
     * 
     * @return Possible null is RepresentationFormatType
     */
    @XmlAttribute(name = "format")
    protected RepresentationFormatType format;

	/**
     * Gets the value of the revision property.
     * 
     * @return Possible null is BigDecimal
     */
    @XmlAttribute(name = "revision")
    protected BigDecimal revision;

	/**
     * Gets the value of the equivalentRef property.
     * 
     * @return Possible null is Object
     */
    @XmlAttribute(name = "equivalentRef")
    @XmlIDREF
    @XmlSchemaType(name = "IDREF")
    protected Object equivalentRef;

	/**
     * Gets the value of the type property.
     * 
     * @return Possible null is RepresentationTypeEnum
     */
    @XmlAttribute(name = "type")
    protected RepresentationTypeEnum type;

	/**
     * Gets the value of the baseRef property.
     * 
     * @return Possible null is String
     */
    @XmlAttribute(name = "baseRef")
    protected String baseRef;

	/**
     * Gets the value of the location property.
     * 
     * @return Possible null is String
     */
    @XmlAttribute(name = "location")
    protected String location;

	/**
     * Gets the value of the load property.
     * 
     * @return Possible null is Boolean
     */
    @XmlAttribute(name = "load")
    protected Boolean load;

    /**
     * Gets the value of the transform property.
     * 
     * @return Possible null is TransformType
     */
    public TransformType getTransform() {
        // Null means no Transform element. This field is separate from transformRef, and nothing
        // here stops both being set.
        return transform;
    }

    /**
     * Sets the value of the transform property.
     * 
     * @param value Allowed object is TransformType
     */
    public void setTransform(TransformType value) {
        this.transform = value;
    }

    /**
     * Gets the value of the internalRep property.
     * 
     * @return Possible null is InternalRep
     */
    public JAXBElement<? extends com.lanveto.hwec.plmxml.bindings.InternalRepBase> getInternalRep() {
        // InternalRep is a substitution-group head, so the JAXBElement carries the element name
        // that is written. The wrapped value is some InternalRepBase subtype.
        return internalRep;
    }

    /**
     * Sets the value of the internalRep property.
     * 
     * @param value Allowed object is InternalRep
     */
    public void setInternalRep(JAXBElement<? extends com.lanveto.hwec.plmxml.bindings.InternalRepBase> value) {
        // Null removes the InternalRep element from output.
        this.internalRep = value;
    }

    /**
     * Gets the value of the compoundRep property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the compoundRep property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getCompoundRep().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link CompoundRepType }
     * 
     * 
     */
    public List<CompoundRepType> getCompoundRep() {
        // The list is created on first call. Until then the field is null and no CompoundRep
        // elements are written.
        if (compoundRep == null) {
            compoundRep = new ArrayList<CompoundRepType>();
        }
        // This is the live list and its order is document order. All CompoundRep elements come
        // before the material and texture elements, as fixed by propOrder.
        return this.compoundRep;
    }

    /**
     * Gets the value of the materialOrEntityMaterialOrTextureData property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the materialOrEntityMaterialOrTextureData property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getMaterialOrEntityMaterialOrTextureData().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link JAXBElement }{@code <}{@link com.lanveto.hwec.plmxml.bindings.DescriptionBase }{@code >}
     * 
     * 
     */
    public List<JAXBElement<? extends com.lanveto.hwec.plmxml.bindings.DescriptionBase>> getMaterialOrEntityMaterialOrTextureData() {
        // One list holds all six choice elements in document order, so an EntityRef may sit
        // between two Material items. Each wrapper's element name, not its value class, decides
        // which tag is written.
        if (materialOrEntityMaterialOrTextureData == null) {
            materialOrEntityMaterialOrTextureData = new ArrayList<JAXBElement<? extends com.lanveto.hwec.plmxml.bindings.DescriptionBase>>();
        }
        // This is the live list. Callers must wrap values in a JAXBElement named after one of the
        // six elements listed in the field annotation.
        return this.materialOrEntityMaterialOrTextureData;
    }

    /**
     * Gets the value of the transformRef property.
     * 
     * @return Possible null is Object
     */
    public Object getTransformRef() {
        // Because of @XmlIDREF, this holds the referenced object itself, not its ID string. On
        // output JAXB writes that object's ID, and on input it resolves the ID to the object
        // carrying the matching @XmlID.
        return transformRef;
    }

    /**
     * Sets the value of the transformRef property.
     * 
     * @param value Allowed object is Object
     */
    public void setTransformRef(Object value) {
        // Pass the target object, not an ID string. JAXB needs an @XmlID on the target's class to
        // write the reference.
        this.transformRef = value;
    }

    /**
     * Gets the value of the format property.
     * 
     * @return Possible null is RepresentationFormatType
     */
    public RepresentationFormatType getFormat() {
        // Null when absent. No default format is assumed, unlike type.
        return format;
    }

    /**
     * Sets the value of the format property.
     * 
     * @param value Allowed object is RepresentationFormatType
     */
    public void setFormat(RepresentationFormatType value) {
        this.format = value;
    }

    /**
     * Gets the value of the revision property.
     * 
     * @return Possible null is BigDecimal
     */
    public BigDecimal getRevision() {
        // The schema requires revision to be above 0.0 (minExclusive). BigDecimal keeps the
        // decimal text exactly, e.g. "1.10" keeps scale 2 rather than becoming 1.1.
        return revision;
    }

    /**
     * Sets the value of the revision property.
     * 
     * @param value Allowed object is BigDecimal
     */
    public void setRevision(BigDecimal value) {
        // Accepts zero, negative values and null without checking. Null drops the attribute.
        this.revision = value;
    }

    /**
     * Gets the value of the equivalentRef property.
     * 
     * @return Possible null is Object
     */
    public Object getEquivalentRef() {
        // The same @XmlIDREF rule as transformRef applies: this holds the referenced object, which
        // is written as its ID.
        return equivalentRef;
    }

    /**
     * Sets the value of the equivalentRef property.
     * 
     * @param value Allowed object is Object
     */
    public void setEquivalentRef(Object value) {
        this.equivalentRef = value;
    }

    /**
     * Gets the value of the type property.
     * 
     * @return RepresentationTypeEnum, DEFAULT when not set
     */
    public RepresentationTypeEnum getType() {
        // A missing attribute reads as DEFAULT, the schema default. The field stays null, though,
        // so output omits type rather than writing "default".
        if (type == null) {
            return RepresentationTypeEnum.DEFAULT;
        } else {
            return type;
        }
    }

    /**
     * Sets the value of the type property.
     * 
     * @param value Allowed object is RepresentationTypeEnum
     */
    public void setType(RepresentationTypeEnum value) {
        // Passing null restores the DEFAULT reading. Passing DEFAULT explicitly makes the
        // attribute appear in output.
        this.type = value;
    }

    /**
     * Gets the value of the baseRef property.
     * 
     * @return Possible null is String
     */
    public String getBaseRef() {
        // baseRef is a plain string, not an IDREF, and is stored and written unchanged.
        return baseRef;
    }

    /**
     * Sets the value of the baseRef property.
     * 
     * @param value Allowed object is String
     */
    public void setBaseRef(String value) {
        this.baseRef = value;
    }

    /**
     * Gets the value of the location property.
     * 
     * @return Possible null is String
     */
    public String getLocation() {
        // location is free text; nothing here checks or resolves it.
        return location;
    }

    /**
     * Sets the value of the location property.
     * 
     * @param value Allowed object is String
     */
    public void setLocation(String value) {
        this.location = value;
    }

    /**
     * Gets the value of the load property.
     * 
     */
    public boolean isLoad() {
        // An absent load attribute reads as false. The schema gives no default, so this false
        // comes from the getter alone.
        if (load == null) {
            return false;
        } else {
            return load;
        }
    }

    /**
     * Sets the value of the load property.
     * 
     * @param value Allowed object is Boolean
     */
    public void setLoad(Boolean value) {
        // This takes a Boolean so that null can drop the attribute, while isLoad still returns
        // false for it. setLoad(false) instead writes load="false".
        this.load = value;
    }

}
