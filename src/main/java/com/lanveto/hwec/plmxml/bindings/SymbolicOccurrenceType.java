package com.lanveto.hwec.plmxml.bindings;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * <p> SymbolicOccurrenceType complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>{@code
 * <complexType name="SymbolicOccurrenceType">
 *   <complexContent>
 *     <extension base="{}DescriptionBase">
 *       <attribute name="contextRef" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       <attribute name="sourceRef" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       <attribute name="parentRef" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       <attribute name="showSource" type="{http://www.w3.org/2001/XMLSchema}boolean" />
 *       <attribute name="symbolicRefs" type="{http://www.w3.org/2001/XMLSchema}string" />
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
 * <td><b><code>contextRef</code></b></td>
 * <td>Optional</td>
 * <td><div>The <code>contextRef</code> optional attribute is a reference to a <code>VariantContext</code> element within the current document.</div>
 * </td>
 * </tr>
 * <tr style="vertical-align: top;">
 * <td><b><code>sourceRef</code></b></td>
 * <td>Required</td>
 * <td><div>The <code>sourceRef</code> required attribute is a reference to a <code>PartUsage</code> element within some structure in the current document or another document, or it may be a reference to a Symbolic definition within the current document.</div>
 * </td>
 * </tr>
 * <tr style="vertical-align: top;">
 * <td><b><code>parentRef</code></b></td>
 * <td>Optional</td>
 * <td><div>The <code>parentRef</code> optional attribute is a reference to a <code>SymbolicOccurrence</code> element within the current document. The <code>PartUsage</code> specified by this <code>parentRef</code> is the parent of the current <code>SymbolicOccurrence</code> element.</div>
 * </td>
 * </tr>
 * <tr style="vertical-align: top;">
 * <td><b><code>showSource</code></b></td>
 * <td>Optional</td>
 * <td><div>The <code>showSource</code> optional attribute is used to determine how the part associated with this symbolic occurrence will be used in a collaborative virtual world.</div>
 * </td>
 * </tr>
 * <tr style="vertical-align: top;">
 * <td><b><code>symbolicRefs</code></b></td>
 * <td>Optional</td>
 * <td><div>The optional <code>symbolicRefs</code> attribute is a list of references to <code>SymbolicOccurrence</code> (s) in this or another file. The order in the list describes the assembly order of the resulting entity. If not specified, the resulting entity is the part usage specified in the <code>contextRef</code> attribute.</div>
 * </td>
 * </tr>
 * </tbody>
 * </table>
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SymbolicOccurrenceType")
public class SymbolicOccurrenceType
    extends DescriptionBase
{

    /**
     * All references in this class are plain strings, kept as written and never resolved, so they
     * can point into another document.
     */
    @XmlAttribute(name = "contextRef")
    protected String contextRef;
    /**
     * required=true marks the attribute as required in a generated schema and lets a validating
     * unmarshaller reject its absence. Without validation, this field can still be null.
     */
    @XmlAttribute(name = "sourceRef", required = true)
    protected String sourceRef;
    @XmlAttribute(name = "parentRef")
    protected String parentRef;
    /**
     * Boxed, so the field can tell an absent attribute from false, even though isShowSource hides
     * that difference.
     */
    @XmlAttribute(name = "showSource")
    protected Boolean showSource;
    /**
     * A whitespace-separated attribute list. Item order is kept on read and write, which matters
     * because the order is the assembly order.
     */
    @XmlAttribute(name = "symbolicRefs")
    protected List<String> symbolicRefs;

    /**
     * getter method for contextRef.
     *
     * @return contextRef
     */
    public String getContextRef() {
        return contextRef;
    }

    /**
     * setter method for contextRef.
     *
     * @param value contextRef
     */
    public void setContextRef(String value) {
        this.contextRef = value;
    }

    /**
     * getter method for sourceRef.
     *
     * @return sourceRef
     */
    public String getSourceRef() {
        return sourceRef;
    }

    /**
     * setter method for sourceRef.
     *
     * @param value sourceRef
     */
    public void setSourceRef(String value) {
        this.sourceRef = value;
    }

    /**
     * getter method for parentRef.
     *
     * @return parentRef
     */
    public String getParentRef() {
        return parentRef;
    }

    /**
     * setter method for parentRef.
     *
     * @param value parentRef
     */
    public void setParentRef(String value) {
        this.parentRef = value;
    }

    /**
     * getter method for showSource.
     *
     * @return showSource
     */
    public boolean isShowSource() {
        // An absent attribute is reported as false. The field itself stays null, so marshalling
        // still omits the attribute rather than writing showSource="false".
        if(showSource == null) {
            return false;
        } else {
            return showSource;
        }
    }

    /**
     * setter method for showSource.
     *
     * @param value showSource
     */
    public void setShowSource(Boolean value) {
        this.showSource = value;
    }

    /**
     * Gets the value of the symbolicRefs property.
     *
     * <p>This accessor method returns a reference to the live list,not a snapshot. Therefore any modification you make to the returned list will be present inside the JAXB object.This is why there is not a
     * {@code set} method for the symbolicRefs property.</p>
     *
     * <p>For example, to add a new item, do as follows:</p>
     * <pre>
     *    object.getSymbolicRefs().add(newItem);
     * </pre>
     *
     *
     * <p>Objects of the following type are allowed in the list: {@link String}</p>
     *
     * @return symbolicRefs
     */
    public List<String> getSymbolicRefs() {
        if(symbolicRefs == null) {
            symbolicRefs = new ArrayList<>();
        }
        return this.symbolicRefs;
    }

}
