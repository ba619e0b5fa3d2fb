package com.lanveto.hwec.plmxml.bindings;

import java.math.BigInteger;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;
import javax.xml.bind.annotation.adapters.HexBinaryAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * <p> Texture1DDataType complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>{@code
 * <complexType name="Texture1DDataType">
 *   <simpleContent>
 *     <extension base="<http://www.w3.org/2001/XMLSchema>hexBinary">
 *       <attribute name="level" use="required" type="{http://www.w3.org/2001/XMLSchema}nonNegativeInteger" />
 *       <attribute name="width" use="required" type="{http://www.w3.org/2001/XMLSchema}positiveInteger" />
 *       <attribute name="border" type="{http://www.w3.org/2001/XMLSchema}nonNegativeInteger" default="0" />
 *       <attribute name="location" type="{http://www.w3.org/2001/XMLSchema}anyURI" />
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
 * <td><b><code>level</code></b></td>
 * <td>Required</td>
 * <td><div>Level attribute
 * The level attribute refers to the mipmap-level number. Level 0 is the base image level. Level <em>n</em> is the <em>n</em>th mipmap reduction image. If multiple data runs for the single mipmap level are required, multiple <code>Data</code> elements may be specified for the same level. The data values are concatenated for each level.</div>
 * </td>
 * </tr>
 * <tr style="vertical-align: top;">
 * <td><b><code>width</code></b></td>
 * <td>Required</td>
 * <td><div>Width attribute
 * The width attribute specifies the width of the texture image included in this <code>Data</code> element. Failure to specify the same image width that is defined in the texture coordinates will lead to undefined behavior. This value includes the border, if any. Since all mipmap reductions must be specified, each mipmap reduction image width must be specified correctly. All width values must be specified&#x2014;the texture image does not have to be square or a power of 2.</div>
 * </td>
 * </tr>
 * <tr style="vertical-align: top;">
 * <td><b><code>border</code></b></td>
 * <td>Optional</td>
 * <td><div>Border attribute
 * The border attribute specifies the width of the border of the image. If unspecified, the border is assumed to be 0 pixels wide.</div>
 * </td>
 * </tr>
 * <tr style="vertical-align: top;">
 * <td><b><code>location</code></b></td>
 * <td>Optional</td>
 * <td><div>Location attribute
 * The <code>location</code> attribute specifies a URI of a file that contains external texture data. The use of this attribute will override the data contained in the <code>Data</code> element content.</div>
 * </td>
 * </tr>
 * </tbody>
 * </table>
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Texture1DDataType", propOrder = {
        "value"
})
public class Texture1DDataType {

    // The element text is hex-encoded. HexBinaryAdapter turns it into bytes on read, so "0AFF"
    // becomes {0x0A, (byte) 0xFF}, and writes it back as uppercase hex.
    @XmlValue
    @XmlJavaTypeAdapter(HexBinaryAdapter.class)
    @XmlSchemaType(name = "hexBinary")
    protected byte[] value;
    // BigInteger mirrors the unbounded XML integer types. The nonNegativeInteger and
    // positiveInteger ranges are not checked by these setters; values are stored as given.
    @XmlAttribute(name = "level", required = true)
    @XmlSchemaType(name = "nonNegativeInteger")
    protected BigInteger level;
    @XmlAttribute(name = "width", required = true)
    @XmlSchemaType(name = "positiveInteger")
    protected BigInteger width;
    // Stays null when the attribute is absent, so marshalling omits it. The schema default of 0
    // comes only from getBorder.
    @XmlAttribute(name = "border")
    @XmlSchemaType(name = "nonNegativeInteger")
    protected BigInteger border;
    @XmlAttribute(name = "location")
    protected String location;

    /**
     * getter method for value.
     *
     * @return value
     */
    public byte[] getValue() {
        // Returns the stored array itself, not a copy, so changing its bytes changes the bound
        // value.
        return value;
    }

    /**
     * setter method for value.
     *
     * @param value value
     */
    public void setValue(byte[] value) {
        this.value = value;
    }

    /**
     * getter method for level.
     *
     * @return level
     */
    public BigInteger getLevel() {
        return level;
    }

    /**
     * setter method for level.
     *
     * @param value level
     */
    public void setLevel(BigInteger value) {
        this.level = value;
    }

    /**
     * getter method for width.
     *
     * @return width
     */
    public BigInteger getWidth() {
        return width;
    }

    /**
     * setter method for width.
     *
     * @param value width
     */
    public void setWidth(BigInteger value) {
        this.width = value;
    }

    /**
     * getter method for border.
     *
     * @return border
     */
    public BigInteger getBorder() {
        if(border == null) {
            // The default is not stored, so the attribute stays absent on output. Each call
            // returns a new zero; compare it with equals or compareTo, not ==.
            return new BigInteger("0");
        } else {
            return border;
        }
    }

    /**
     * setter method for border.
     *
     * @param value border
     */
    public void setBorder(BigInteger value) {
        this.border = value;
    }

    /**
     * getter method for location.
     *
     * @return location
     */
    public String getLocation() {
        return location;
    }

    /**
     * setter method for location.
     *
     * @param value location
     */
    public void setLocation(String value) {
        this.location = value;
    }

}
