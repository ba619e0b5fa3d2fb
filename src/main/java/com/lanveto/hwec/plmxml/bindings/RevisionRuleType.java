package com.lanveto.hwec.plmxml.bindings;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlType;

/**
 * Binds the RevisionRuleType schema type. With FIELD access JAXB reads and writes the fields
 * directly, so the getter below is not called while unmarshalling.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RevisionRuleType", propOrder = {"ruleEntry"})
public class RevisionRuleType extends ConfigRuleBase {

    // Each entry keeps its XML element name inside its JAXBElement, and that name decides which
    // element is written. The list follows document order.
    @XmlElementRef(name = "RuleEntry", namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", type = JAXBElement.class)
    protected List<JAXBElement<? extends RuleEntryBase>> ruleEntry;

    /**
     * Gets the value of the ruleEntry property.
     * <p>
     * This accessor method returns a reference to the live list, not a snapshot. Therefore, any
     * modification you make to the returned list will be present inside the JAXB object. This is why
     * there is not a {@code set} method for the ruleEntry property.
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getRuleEntry().add(newItem);
     * </pre>
     * <p>
     * <p> Objects of the following type(s) are allowed in the list {@link JAXBElement }{@code <}{@link
     * DateRuleEntryType }{@code >} {@link JAXBElement }{@code <}{@link ContextRuleEntryType }{@code >}
     * {@link JAXBElement }{@code <}{@link StatusRuleEntryType }{@code >} {@link JAXBElement }{@code
     * <}{@link PreciseRuleEntryType }{@code >} {@link JAXBElement }{@code <}{@link OverrideRuleEntryType
     * }{@code >} {@link JAXBElement }{@code <}{@link LatestRuleEntryType }{@code >} {@link JAXBElement
     * }{@code <}{@link GroupRuleEntryType }{@code >} {@link JAXBElement }{@code <}{@link RuleEntryBase
     * }{@code >} {@link JAXBElement }{@code <}{@link GroupByTypeRuleEntryType }{@code >} {@link
     * JAXBElement }{@code <}{@link WorkingRuleEntryType }{@code >} {@link JAXBElement }{@code <}{@link
     * LatestWorkingRuleEntryType }{@code >} {@link JAXBElement }{@code <}{@link SerialNumberRuleEntryType
     * }{@code >}
     */
    public List<JAXBElement<? extends RuleEntryBase>> getRuleEntry() {
        // Created lazily so callers never get null. An absent element and an empty list both write
        // nothing.
        if (ruleEntry == null) {
            ruleEntry = new ArrayList<>();
        }
        return ruleEntry;
    }
}
