package com.lanveto.hwec.plmxml.bindings;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * <p> StructureViewType complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>{@code
 * <complexType name="StructureViewType">
 *   <complexContent>
 *     <extension base="{}ManagedBase">
 *       <sequence>
 *         <element ref="{}PropertyGroup" minOccurs="0"/>
 *       </sequence>
 *       <attribute name="masterRef" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       <attribute name="viewRef" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       <attribute name="propertyRefs" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     </extension>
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
 * <td><b><code>propertyGroup</code></b></td>
 * <td>Optional</td>
 * <td>An optional <code>PropertyGroup</code> element. This is one way to specify a set of properties when &tt;StructureView> is an immediate child element of an <code>Occurrence</code> object. To specify a set of properties for an <code>Instance</code> object within an immediate <code>Structure</code> child element, use the corresponding <code>EntityPropertyGroup</code> element.</td>
 * </tr>
 * <tr style="vertical-align: top;">
 * <td><b><code>masterRef</code></b></td>
 * <td>Optional</td>
 * <td>An optional URI reference (*Ref) to some entity in this or another file. A URI is a combination of workspace URI, followed by a fragement containing the value of the <code>id</code> attribute of some element in that workspace. This <code>StructureView</code> serves as a representation of the File referenced by this attribute.</td>
 * </tr>
 * <tr style="vertical-align: top;">
 * <td><b><code>viewRef</code></b></td>
 * <td>Optional</td>
 * <td>An optional string that references a <code>View</code> defined in the same PLM XML file. This is a convenience attribute in case it is necessary to associate a <code>StructureView</code> with an existing <code>View</code>.</td>
 * </tr>
 * <tr style="vertical-align: top;">
 * <td><b><code>propertyRefs</code></b></td>
 * <td>Optional</td>
 * <td>This attribute specifies a list of <code>PropertySet</code>s to compose an anonymous <code>PropertyGroup</code>. Each item in the list is a URI to a <code>PropertySet</code> object. This XPath list is to specify set of properties applying to the File referenced by this <code>StructureView</code>.</td>
 * </tr>
 * </tbody>
 * </table>
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "StructureViewType", propOrder = {
        "propertyGroup"
})
@XmlSeeAlso({
        // Registers the subclass with JAXB, so a context created from this class can also
        // unmarshal ProductStructureViewType content.
        ProductStructureViewType.class
})
public class StructureViewType
    extends ManagedBase
{

    // JAXB fills these fields directly. propOrder names only propertyGroup because the other
    // members are attributes, and attribute order is not fixed.
    @XmlElement(name = "PropertyGroup")
    protected PropertyGroupType propertyGroup;
    // Kept as a plain string and never resolved, so it can refer to an entity in another file.
    @XmlAttribute(name = "masterRef")
    protected String masterRef;
    // Also a plain string; no lookup of the View happens here.
    @XmlAttribute(name = "viewRef")
    protected String viewRef;
    // An attribute list, read and written as one whitespace-separated value, so "#p1 #p2" becomes
    // two items.
    @XmlAttribute(name = "propertyRefs")
    protected List<String> propertyRefs;

    /**
     * getPropertyGroup method.
     *
     * @return propertyGroup
     */
    public PropertyGroupType getPropertyGroup() {
        return propertyGroup;
    }

    /**
     * setter method for propertyGroup.
     *
     * @param value propertyGroup
     */
    public void setPropertyGroup(PropertyGroupType value) {
        this.propertyGroup = value;
    }

    /**
     * getMasterRef method.
     *
     * @return masterRef
     */
    public String getMasterRef() {
        return masterRef;
    }

    /**
     * setter method for masterRef.
     *
     * @param value masterRef
     */
    public void setMasterRef(String value) {
        this.masterRef = value;
    }

    /**
     * getViewRef method.
     *
     * @return viewRef
     */
    public String getViewRef() {
        return viewRef;
    }

    /**
     * setter method for viewRef.
     *
     * @param value viewref
     */
    public void setViewRef(String value) {
        this.viewRef = value;
    }

    /**
     * Gets the value of the propertyRefs property.
     *
     * <p>This accessor method returns a reference to the live list,not a snapshot. Therefore any modification you make to the returned list will be present inside the JAXB object.This is why there is not a
     * {@code set} method for the propertyRefs property.</p>
     *
     * <p>For example, to add a new item, do as follows:</p>
     * <pre>
     *    object.getPropertyRefs().add(newItem);
     * </pre>
     *
     *
     * <p>Objects of the following type are allowed in the list: {@link String}</p>
     *
     * @return propertyRefs
     */
    public List<String> getPropertyRefs() {
        // Created on first access and then always the same instance. An untouched instance keeps
        // the field null.
        if(propertyRefs == null) {
            propertyRefs = new ArrayList<>();
        }
        return this.propertyRefs;
    }

}
