package com.lanveto.hwec.plmxml.bindings;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p> Texture2DType complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>{@code
 * <complexType name="Texture2DType">
 *   <complexContent>
 *     <restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       <sequence>
 *         <element ref="{}Data" maxOccurs="unbounded" minOccurs="0"/>
 *       </sequence>
 *       <attribute name="format" use="required" type="{}TextureDataFormatType" />
 *       <attribute name="levels" type="{http://www.w3.org/2001/XMLSchema}positiveInteger" default="1" />
 *     </restriction>
 *   </complexContent>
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
 * <td><b><code>data</code></b></td>
 * <td>Optional</td>
 * <td><div>The <code>Data</code> element contains image (texture) data for the set of texture images. Each image set is associated with a single mipmap level number.</div>
 * </td>
 * </tr>
 * <tr style="vertical-align: top;">
 * <td><b><code>format</code></b></td>
 * <td>Required</td>
 * <td><div>Format attribute
 * The format attribute specifies the data format for the image.</div>
 * </td>
 * </tr>
 * <tr style="vertical-align: top;">
 * <td><b><code>levels</code></b></td>
 * <td>Optional</td>
 * <td><div>Levels attribute
 * The levels attribute specifies the number of mipmap levels supported. If number of levels specified is not correct, or the data are missing for those levels, undefined behavior will result. If a level is not specified, a <code>GL_TEXTURE_MIN_FILTER</code> of <code>GL_NEAREST</code> or <code>GL_LINEAR</code> should be used.</div>
 * </td>
 * </tr>
 * </tbody>
 * </table>
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Texture2DType", propOrder = {
        "data"
})
public class Texture2DType {

    // Data elements keep document order, and each entry carries its own mipmap level, so list
    // position is not the level.
    @XmlElement(name = "Data")
    protected List<Texture2DDataType> data;
    // Required in schema terms only. Without validation, format can be null after unmarshalling.
    @XmlAttribute(name = "format", required = true)
    protected TextureDataFormatType format;
    // Null means the attribute is absent, in which case getLevels reports the schema default of 1.
    @XmlAttribute(name = "levels")
    @XmlSchemaType(name = "positiveInteger")
    protected BigInteger levels;

    /**
     * Gets the value of the data property.
     *
     * <p>This accessor method returns a reference to the live list,not a snapshot. Therefore any modification you make to the returned list will be present inside the JAXB object.This is why there is not a
     * {@code set} method for the data property.</p>
     *
     * <p>For example, to add a new item, do as follows:</p>
     * <pre>
     *    object.getData().add(newItem);
     * </pre>
     *
     *
     * <p>Objects of the following type are allowed in the list: {@link Texture2DDataType}</p>
     *
     * @return data values
     */
    public List<Texture2DDataType> getData() {
        // Created on first access and then always the same instance, so callers add Data entries
        // through it.
        if(data == null) {
            data = new ArrayList<>();
        }
        return this.data;
    }

    /**
     * getter method for format.
     *
     * @return format
     */
    public TextureDataFormatType getFormat() {
        return format;
    }

    /**
     * setter method for format.
     *
     * @param value textureDataFormatType
     */
    public void setFormat(TextureDataFormatType value) {
        this.format = value;
    }

    /**
     * getter method for levels.
     *
     * @return levels.
     */
    public BigInteger getLevels() {
        if(levels == null) {
            // The default is not stored, so setLevels(null) restores the absent state and the
            // attribute is omitted on output. Each call returns a new BigInteger equal to one, so
            // compare with equals.
            return new BigInteger("1");
        } else {
            return levels;
        }
    }

    /**
     * setter method for levels.
     *
     * @param value levels.
     */
    public void setLevels(BigInteger value) {
        this.levels = value;
    }

}
