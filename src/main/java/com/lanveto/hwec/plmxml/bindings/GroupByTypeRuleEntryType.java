package com.lanveto.hwec.plmxml.bindings;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for GroupByTypeRuleEntryType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GroupByTypeRuleEntryType", propOrder = {
        "allowedType",
        "ruleEntry"
})
public class GroupByTypeRuleEntryType
        extends RuleEntryBase {

    // A List on @XmlElement yields one AllowedType element per entry, unlike list attributes, so
    // an entry may contain spaces. Every AllowedType is written before any RuleEntry, per
    // propOrder.
    @XmlElement(name = "AllowedType")
    protected List<String> allowedType;
    // Entries may be any RuleEntryBase subtype, including this class itself, so rules can nest to
    // any depth. The element name in each JAXBElement picks the tag written.
    @XmlElementRef(name = "RuleEntry", namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", type = JAXBElement.class)
    protected List<JAXBElement<? extends RuleEntryBase>> ruleEntry;

    /**
     * Gets the value of the allowedType property.
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a {@code set} method for the allowedType property.
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getAllowedType().add(newItem);
     * </pre>
     * <p>
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link String }
     */
    public List<String> getAllowedType() {
        // Null until first requested; both lists here follow the same lazy, live-list pattern.
        if (allowedType == null) {
            allowedType = new ArrayList<String>();
        }
        return this.allowedType;
    }

    /**
     * Gets the value of the ruleEntry property.
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a {@code set} method for the ruleEntry property.
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getRuleEntry().add(newItem);
     * </pre>
     * <p>
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link JAXBElement }{@code <}{@link RuleEntryBase }{@code >} and its subtypes
     */
    public List<JAXBElement<? extends RuleEntryBase>> getRuleEntry() {
        if (ruleEntry == null) {
            ruleEntry = new ArrayList<JAXBElement<? extends RuleEntryBase>>();
        }
        return this.ruleEntry;
    }

}
