/*
 * Abstract JAXB base for the rule-entry schema types, adding nothing to DescriptionBase; each
 * concrete rule entry extends it.
 */
package com.lanveto.hwec.plmxml.bindings;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * XmlSeeAlso loads all eleven listed subclasses into the JAXB context with this base, so
 * RevisionRuleType's rule-entry list can unmarshal any of them.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RuleEntryBase")
@XmlSeeAlso({GroupByTypeRuleEntryType.class, LatestWorkingRuleEntryType.class, ContextRuleEntryType.class,
             LatestRuleEntryType.class, StatusRuleEntryType.class, PreciseRuleEntryType.class, SerialNumberRuleEntryType.class,
             OverrideRuleEntryType.class, DateRuleEntryType.class, GroupRuleEntryType.class, WorkingRuleEntryType.class
})
public abstract class RuleEntryBase extends DescriptionBase {
}
