package com.lanveto.hwec.plmxml.bindings;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAnyAttribute;
import javax.xml.bind.annotation.XmlAnyElement;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;
import javax.xml.namespace.QName;

import org.w3c.dom.Element;

/**
 * <p>The Markup element defines the occurrence of markup content.  It can specify an HTML fragment and a one or more redline polylines.
 * 
 * <p>Classe Java pour MarkupType complex type.
 * 
 * <p>Le fragment de schéma suivant indique le contenu attendu figurant dans cette classe.
 * 
 * <pre>
 * &lt;complexType name="MarkupType"&gt;
 *   &lt;complexContent&gt;
 *     &lt;extension base="{http://www.plmxml.org/Schemas/PLMXMLSchema}AttributeBase"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="Html"&gt;
 *           &lt;complexType&gt;
 *             &lt;complexContent&gt;
 *               &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *                 &lt;sequence&gt;
 *                   &lt;any maxOccurs="unbounded" processContents='lax'/&gt;
 *                 &lt;/sequence&gt;
 *                 &lt;anyAttribute/&gt;
 *               &lt;/restriction&gt;
 *             &lt;/complexContent&gt;
 *           &lt;/complexType&gt;
 *         &lt;/element&gt;
 *         &lt;element name="Redline" type="{http://www.plmxml.org/Schemas/PLMXMLSchema}PolyLineType" maxOccurs="unbounded" minOccurs="0"/&gt;
 *         &lt;element ref="{http://www.plmxml.org/Schemas/PLMXMLSchema}EntityRef" maxOccurs="unbounded" minOccurs="0"/&gt;
 *       &lt;/sequence&gt;
 *       &lt;attribute name="author" type="{http://www.w3.org/2001/XMLSchema}string" /&gt;
 *       &lt;attribute name="time" type="{http://www.w3.org/TR/xmlschema-2#}time" /&gt;
 *       &lt;attribute name="date" type="{http://www.w3.org/TR/xmlschema-2#}date" /&gt;
 *     &lt;/extension&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "MarkupType", propOrder = {
    "html",
    "redline",
    "entityRef"
})
public class MarkupType
    extends AttributeBase
{

    // Html is required and comes first in propOrder, but the field is null until it is set or read
    // in.
    @XmlElement(name = "Html", required = true)
    protected Html html;
    // Redline entries are optional and repeatable. They are written after Html and before any
    // EntityRef elements.
    @XmlElement(name = "Redline")
    protected List<PolyLineType> redline;
    // Each entry is a JAXBElement, not a bare reference object. The element name it carries
    // decides which tag is written, so the name and the value type must agree with one of the
    // EntityRef substitution elements listed on getEntityRef.
    @XmlElementRef(name = "EntityRef", namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", type = JAXBElement.class)
    protected List<JAXBElement<? extends EntityRefBase>> entityRef;
    @XmlAttribute(name = "author")
    protected String author;
    // This attribute is bound to xs:time, so it holds time of day with an optional timezone. The
    // calendar date goes in the separate date attribute.
    @XmlAttribute(name = "time")
    @XmlSchemaType(name = "time")
    protected XMLGregorianCalendar time;
    // This attribute is bound to xs:date and holds only year, month and day. It is independent of
    // time, and either one may be absent.
    @XmlAttribute(name = "date")
    @XmlSchemaType(name = "date")
    protected XMLGregorianCalendar date;

    /**
     * Gets the value of the html property.
     * 
     * @return
     *     possible object is
     *     {@link Html }
     *     
     */
    public Html getHtml() {
        return html;
    }

    /**
     * Sets the value of the html property.
     * 
     * @param value
     *     allowed object is
     *     {@link Html }
     *     
     */
    public void setHtml(Html value) {
        this.html = value;
    }

    /**
     * Gets the value of the redline property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the redline property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getRedline().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link PolyLineType }
     * 
     * 
     */
    public List<PolyLineType> getRedline() {
        // The list is created lazily, so this getter never returns null. An empty list writes no
        // Redline elements.
        if (redline == null) {
            redline = new ArrayList<PolyLineType>();
        }
        return this.redline;
    }

    /**
     * Gets the value of the entityRef property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the entityRef property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getEntityRef().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link JAXBElement }{@code <}{@link TreeEntityRefType }{@code >}
     * {@link JAXBElement }{@code <}{@link ProductRefType }{@code >}
     * {@link JAXBElement }{@code <}{@link BOMViewRevisionRefType }{@code >}
     * {@link JAXBElement }{@code <}{@link ExternalPointerRefType }{@code >}
     * {@link JAXBElement }{@code <}{@link DocumentRefType }{@code >}
     * {@link JAXBElement }{@code <}{@link LocatorRefType }{@code >}
     * {@link JAXBElement }{@code <}{@link ModelAttachmentRefType }{@code >}
     * {@link JAXBElement }{@code <}{@link VariantRuleRefType }{@code >}
     * {@link JAXBElement }{@code <}{@link SolutionRefType }{@code >}
     * {@link JAXBElement }{@code <}{@link EntityRefBase }{@code >}
     * {@link JAXBElement }{@code <}{@link DocumentRevisionRefType }{@code >}
     * {@link JAXBElement }{@code <}{@link ExternalFileRefType }{@code >}
     * {@link JAXBElement }{@code <}{@link ProjectRefType }{@code >}
     * {@link JAXBElement }{@code <}{@link ModelRefType }{@code >}
     * {@link JAXBElement }{@code <}{@link AssemblyArrangementRefType }{@code >}
     * {@link JAXBElement }{@code <}{@link EngineeringProcessRefType }{@code >}
     * {@link JAXBElement }{@code <}{@link SignatureRefType }{@code >}
     * {@link JAXBElement }{@code <}{@link DataViewRefType }{@code >}
     * {@link JAXBElement }{@code <}{@link ConfigurationContextRefType }{@code >}
     * {@link JAXBElement }{@code <}{@link SyntheticKeyRefType }{@code >}
     * {@link JAXBElement }{@code <}{@link ProjectReferenceRefType }{@code >}
     * {@link JAXBElement }{@code <}{@link ProductRevisionRefType }{@code >}
     * {@link JAXBElement }{@code <}{@link AttachmentRefType }{@code >}
     * {@link JAXBElement }{@code <}{@link DocumentRevisionSetRefType }{@code >}
     * {@link JAXBElement }{@code <}{@link AuditEntryRefType }{@code >}
     * {@link JAXBElement }{@code <}{@link WorkAreaRefType }{@code >}
     * {@link JAXBElement }{@code <}{@link KeyDataRefType }{@code >}
     * {@link JAXBElement }{@code <}{@link EffectivityRefType }{@code >}
     * {@link JAXBElement }{@code <}{@link ProductFamilyRefType }{@code >}
     * {@link JAXBElement }{@code <}{@link ViewDataRefType }{@code >}
     * {@link JAXBElement }{@code <}{@link KeyValuePairType }{@code >}
     * {@link JAXBElement }{@code <}{@link AttributeRefType }{@code >}
     * {@link JAXBElement }{@code <}{@link ReferenceType }{@code >}
     * 
     * 
     */
    public List<JAXBElement<? extends EntityRefBase>> getEntityRef() {
        // The list is created lazily and never returned as null. Add entries wrapped in a
        // JAXBElement so the element name is preserved on output.
        if (entityRef == null) {
            entityRef = new ArrayList<JAXBElement<? extends EntityRefBase>>();
        }
        return this.entityRef;
    }

    /**
     * Gets the value of the author property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAuthor() {
        return author;
    }

    /**
     * Sets the value of the author property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAuthor(String value) {
        this.author = value;
    }

    /**
     * Gets the value of the time property.
     * 
     * @return
     *     possible object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public XMLGregorianCalendar getTime() {
        return time;
    }

    /**
     * Sets the value of the time property.
     * 
     * @param value
     *     allowed object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public void setTime(XMLGregorianCalendar value) {
        this.time = value;
    }

    /**
     * Gets the value of the date property.
     * 
     * @return
     *     possible object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public XMLGregorianCalendar getDate() {
        return date;
    }

    /**
     * Sets the value of the date property.
     * 
     * @param value
     *     allowed object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public void setDate(XMLGregorianCalendar value) {
        this.date = value;
    }


    /**
     * An HTML fragment suitable for viewing by a web browser
     * 
     * <p>Classe Java pour anonymous complex type.
     * 
     * <p>Le fragment de schéma suivant indique le contenu attendu figurant dans cette classe.
     * 
     * <pre>
     * &lt;complexType&gt;
     *   &lt;complexContent&gt;
     *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
     *       &lt;sequence&gt;
     *         &lt;any maxOccurs="unbounded" processContents='lax'/&gt;
     *       &lt;/sequence&gt;
     *       &lt;anyAttribute/&gt;
     *     &lt;/restriction&gt;
     *   &lt;/complexContent&gt;
     * &lt;/complexType&gt;
     * </pre>
     * 
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "any"
    })
    public static class Html {

        // Child elements are kept as DOM Elements and are not bound to classes. Without @XmlMixed,
        // text lying directly inside Html, outside any child element, is not kept.
        @XmlAnyElement
        protected List<Element> any;
        // This map is created eagerly, so getOtherAttributes never returns null. Keys are QNames,
        // so the same local name in two namespaces gives two separate entries.
        @XmlAnyAttribute
        private Map<QName, String> otherAttributes = new HashMap<QName, String>();

        /**
         * Gets the value of the any property.
         * 
         * <p>
         * This accessor method returns a reference to the live list,
         * not a snapshot. Therefore any modification you make to the
         * returned list will be present inside the JAXB object.
         * This is why there is not a <CODE>set</CODE> method for the any property.
         * 
         * <p>
         * For example, to add a new item, do as follows:
         * <pre>
         *    getAny().add(newItem);
         * </pre>
         * 
         * 
         * <p>
         * Objects of the following type(s) are allowed in the list
         * {@link Element }
         * 
         * 
         */
        public List<Element> getAny() {
            // The list is created lazily and never returned as null, and DOM order is kept on
            // output.
            if (any == null) {
                any = new ArrayList<Element>();
            }
            return this.any;
        }

        /**
         * Gets a map that contains attributes that aren't bound to any typed property on this class.
         * 
         * <p>
         * the map is keyed by the name of the attribute and 
         * the value is the string value of the attribute.
         * 
         * the map returned by this method is live, and you can add new attribute
         * by updating the map directly. Because of this design, there's no setter.
         * 
         * 
         * @return
         *     always non-null
         */
        public Map<QName, String> getOtherAttributes() {
            return otherAttributes;
        }

    }

}
