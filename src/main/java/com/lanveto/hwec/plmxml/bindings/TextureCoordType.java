package com.lanveto.hwec.plmxml.bindings;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlID;
import javax.xml.bind.annotation.XmlIDREF;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * <p> TextureCoordType complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>{@code
 * <complexType name="TextureCoordType">
 *   <simpleContent>
 *     <extension base="<http://www.w3.org/2001/XMLSchema>double">
 *       <attribute name="textureRef" type="{http://www.w3.org/2001/XMLSchema}IDREF" />
 *       <attribute name="geometryCoord" type="{http://www.w3.org/2001/XMLSchema}double" />
 *       <attribute name="geometryParam" type="{http://www.w3.org/2001/XMLSchema}double" />
 *       <attribute name="id" type="{http://www.w3.org/2001/XMLSchema}ID" />
 *     </extension>
 *   </simpleContent>
 * </complexType>
 * }</pre>
 *
 * <!-- Fields -->
 * <p><b>Field Details</b>
 * <table>
 * <caption>Overview</caption>
 * <thead style="text-align:left;">
 * <tr>
 * <th style="width: 140px;">Field Name</th>
 * <th>Role</th>
 * <th>Description</th>
 * </tr>
 * </thead>
 * <tbody>
 * <tr style="vertical-align: top;">
 * <td><b><code>textureRef</code></b></td>
 * <td>Optional</td>
 * <td><div>The <code>textureRef</code> is a IDREF reference to the texture this coordinate belongs to.</div>
 * </td>
 * </tr>
 * <tr style="vertical-align: top;">
 * <td><b><code>geometryCoord</code></b></td>
 * <td>Optional</td>
 * <td><div>The <code>geometryCoord</code> values or value for this texture coordinate when this coordinate is not for the 2D texture mode. This attribute takes an array or list of values. In 1D mode (the default) this is a single value that represents a point along the X coordinate of the texture. In 2D mode this is a 2 value array or list that represents a specific 2D point on the X-Y plane(s) of the texture. If the texture is a volume texture, this is a 3 value array of list that represents a specific 3D point on the X-Y-Z volume plane(s) of the volume texture.</div>
 * </td>
 * </tr>
 * <tr style="vertical-align: top;">
 * <td><b><code>geometryParam</code></b></td>
 * <td>Optional</td>
 * <td><div>The <code>geometryParam</code> values or value for this texture coordinate when this is not for the 2D texture mode. This attribute takes an array or list of values. In 1D mode (the default) this is a single value that represents a parametric point along the texture geometry. In 2D mode this is a 2 value array or list that represents a specific 2D parametric point on the texture geometry (such as a surface). If the texture is a volume texture, this is a 3 value array or list that represents a specific 3D point on the volume texture geometry (e.g., volume data). This attribute is typically used with texture coordinates for geometry defined by NURBS.</div>
 * </td>
 * </tr>
 * <tr style="vertical-align: top;">
 * <td><b><code>id</code></b></td>
 * <td>Optional</td>
 * <td><div>The <code>id</code> attribute provides an alternate means to reference a particular <code>TextureCoord</code>.</div>
 * </td>
 * </tr>
 * </tbody>
 * </table>
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TextureCoordType", propOrder = {
        "value"
})
public class TextureCoordType {

    // @XmlValue on a List means the element text is whitespace-separated doubles. For example,
    // <TextureCoord>0.5 0.25</TextureCoord> gives [0.5, 0.25]. propOrder names only value because
    // every other member is an attribute.
    @XmlValue
    protected List<Double> value;
    // IDREF binding: resolved to the object whose ID matches within the same document, and written
    // back as that object's ID. The declared type is Object, so any ID-bearing binding is
    // accepted.
    @XmlAttribute(name = "textureRef")
    @XmlIDREF
    @XmlSchemaType(name = "IDREF")
    protected Object textureRef;
    // Bound as a whitespace-separated attribute list. Per the field details, it holds one, two or
    // three values depending on the texture mode, but nothing here checks the length.
    @XmlAttribute(name = "geometryCoord")
    protected List<Double> geometryCoord;
    @XmlAttribute(name = "geometryParam")
    protected List<Double> geometryParam;
    // @XmlID makes this the key that IDREF fields elsewhere resolve against, so it must be unique
    // within a document. CollapsedStringAdapter trims and collapses whitespace on read, so " t1 "
    // is stored as "t1".
    @XmlAttribute(name = "id")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlID
    @XmlSchemaType(name = "ID")
    protected String id;

    /**
     * Gets the value of the value property.
     *
     * <p>This accessor method returns a reference to the live list,not a snapshot. Therefore any modification you make to the returned list will be present inside the JAXB object.This is why there is not a
     * {@code set} method for the value property.</p>
     *
     * <p>For example, to add a new item, do as follows:</p>
     * <pre>
     *    object.getValue().add(newItem);
     * </pre>
     *
     *
     * <p>Objects of the following type are allowed in the list: {@link Double}</p>
     *
     *
     * @return values
     */
    public List<Double> getValue() {
        // Created on first access and reused afterwards, so adding to the returned list changes
        // the element text that is marshalled.
        if(value == null) {
            value = new ArrayList<>();
        }
        return this.value;
    }

    /**
     * getter method for textureRef.
     *
     * @return textureRef
     */
    public Object getTextureRef() {
        return textureRef;
    }

    /**
     * setter method for textureRef.
     *
     * @param value Object
     */
    public void setTextureRef(Object value) {
        this.textureRef = value;
    }

    /**
     * Gets the value of the geometryCoord property.
     *
     * <p>This accessor method returns a reference to the live list,not a snapshot. Therefore any modification you make to the returned list will be present inside the JAXB object.This is why there is not a
     * {@code set} method for the geometryCoord property.</p>
     *
     * <p>For example, to add a new item, do as follows:</p>
     * <pre>
     *    object.getGeometryCoord().add(newItem);
     * </pre>
     *
     *
     * <p>Objects of the following type are allowed in the list: {@link Double}</p>
     *
     * @return geometryCoord
     */
    public List<Double> getGeometryCoord() {
        if(geometryCoord == null) {
            geometryCoord = new ArrayList<>();
        }
        return this.geometryCoord;
    }

    /**
     * Gets the value of the geometryParam property.
     *
     * <p>This accessor method returns a reference to the live list,not a snapshot. Therefore any modification you make to the returned list will be present inside the JAXB object.This is why there is not a
     * {@code set} method for the geometryParam property.</p>
     *
     * <p>For example, to add a new item, do as follows:</p>
     * <pre>
     *    object.getGeometryParam().add(newItem);
     * </pre>
     *
     *
     * <p>Objects of the following type are allowed in the list:
     * {@link Double }</p>
     *
     * @return geometryParam
     */
    public List<Double> getGeometryParam() {
        if(geometryParam == null) {
            geometryParam = new ArrayList<>();
        }
        return this.geometryParam;
    }

    /**
     * getter method for id.
     *
     * @return id
     */
    public String getId() {
        return id;
    }

    /**
     * setter method for id.
     *
     * @param value id
     */
    public void setId(String value) {
        // Objects already referring to this coordinate hold the object itself, not the old text,
        // so after a change they marshal the new id.
        this.id = value;
    }

}
