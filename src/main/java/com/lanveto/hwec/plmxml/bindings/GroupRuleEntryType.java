package com.lanveto.hwec.plmxml.bindings;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for GroupRuleEntryType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GroupRuleEntryType", propOrder = {
        "ruleEntry"
})
public class GroupRuleEntryType
        extends RuleEntryBase {

    // Child rule entries in document order. Entries may be other GroupRuleEntryType instances,
    // since this class extends RuleEntryBase, so groups nest.
    @XmlElementRef(name = "RuleEntry", namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", type = JAXBElement.class)
    protected List<JAXBElement<? extends RuleEntryBase>> ruleEntry;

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
        // Null until first requested; an untouched list writes no RuleEntry children.
        if (ruleEntry == null) {
            ruleEntry = new ArrayList<JAXBElement<? extends RuleEntryBase>>();
        }
        return this.ruleEntry;
    }

}
