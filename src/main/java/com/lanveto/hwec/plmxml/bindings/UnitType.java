/*
 * JAXB binding for a unit, built as a mixed list of base unit child elements and GeneralUnit
 * elements, plus whatever AttribOwnerBase maps. Each child is kept as a JAXBElement, so its
 * element name records which unit it was, and the list keeps document order for marshalling back
 * out. The getter creates the list on first use.
 */
package com.lanveto.hwec.plmxml.bindings;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlElementRefs;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "UnitType", propOrder = {
    "metreOrKilogramOrSecond"
})
public class UnitType extends AttribOwnerBase {

    // Each of the eight names is bound through a JAXBElement reference rather than a typed field.
    // Callers identify an entry with getName().getLocalPart() and read its payload with
    // getValue(). Adding an entry means building a JAXBElement with one of these names in this
    // namespace. Any other name cannot be written through this list.
    @XmlElementRefs({
        @XmlElementRef(name = "Ampere", namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", type = JAXBElement.class),
        @XmlElementRef(name = "Candela", namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", type = JAXBElement.class),
        @XmlElementRef(name = "Mole", namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", type = JAXBElement.class),
        @XmlElementRef(name = "GeneralUnit", namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", type = JAXBElement.class),
        @XmlElementRef(name = "Kelvin", namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", type = JAXBElement.class),
        @XmlElementRef(name = "Second", namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", type = JAXBElement.class),
        @XmlElementRef(name = "Kilogram", namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", type = JAXBElement.class),
        @XmlElementRef(name = "Metre", namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", type = JAXBElement.class)
    })
    protected List<JAXBElement<?>> metreOrKilogramOrSecond;

    // Lazily creates an empty list and returns that same live instance on every later call. With
    // no setter, content is changed only through this list.
    public List<JAXBElement<?>> getMetreOrKilogramOrSecond() {
        if (metreOrKilogramOrSecond == null) {
            metreOrKilogramOrSecond = new ArrayList<JAXBElement<?>>();
        }
        return this.metreOrKilogramOrSecond;
    }

}
