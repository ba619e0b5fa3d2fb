package com.lanveto.hwec.plmxml.bindings;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlElementRefs;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for PLMXMLType complex type.
 *
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 *
 * <pre>
 * &lt;complexType name="PLMXMLType">
 *   &lt;complexContent>
 *     &lt;extension base="{http://www.plmxml.org/Schemas/PLMXMLSchema}DocumentBase">
 *       &lt;choice maxOccurs="unbounded" minOccurs="0">
 *         &lt;element ref="{http://www.plmxml.org/Schemas/PLMXMLSchema}AttribOwner"/>
 *         &lt;element ref="{http://www.plmxml.org/Schemas/PLMXMLSchema}ViewControl"/>
 *         &lt;element ref="{http://www.plmxml.org/Schemas/PLMXMLSchema}Header"/>
 *       &lt;/choice>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PLMXMLType", propOrder = { "headerOrAttribOwnerOrViewControl" })
public class PLMXMLType extends DocumentBase {

    // One list holds all three element kinds, so their relative document order is kept on a round
    // trip. The element name of each JAXBElement tells which kind an entry is, so code walking
    // this list checks the name rather than relying on position.
    @XmlElementRefs({
        // Every reference points into the PLMXML namespace. An element from another namespace, or
        // a value wrapped under a different QName, is not matched by these refs.
        @XmlElementRef(name = "AttribOwner", namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", type = JAXBElement.class),
        @XmlElementRef(name = "ViewControl", namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", type = JAXBElement.class),
        @XmlElementRef(name = "Header", namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", type = JAXBElement.class)
    })
    protected List<JAXBElement<?>> headerOrAttribOwnerOrViewControl;

    /**
     * Gets the value of the headerOrAttribOwnerOrViewControl property.
     *
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the headerOrAttribOwnerOrViewControl
     * property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     *
     * <pre>
     * getHeaderOrAttribOwnerOrViewControl().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link JAXBElement }{@code <}{@link IdBase }{@code >}
     *
     *
     */
    public List<JAXBElement<?>> getHeaderOrAttribOwnerOrViewControl() {
        // The list is created lazily and returned live. An empty list marshals as a document with
        // no child elements.
        if (headerOrAttribOwnerOrViewControl == null) {
            headerOrAttribOwnerOrViewControl = new ArrayList<JAXBElement<?>>();
        }
        return this.headerOrAttribOwnerOrViewControl;
    }

}
