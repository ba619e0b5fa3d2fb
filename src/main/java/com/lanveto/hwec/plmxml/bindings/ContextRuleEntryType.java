/*
 * Binds a rule entry that names its context through an optional contextRef string. JAXB does not
 * resolve it, and it is null when the attribute is absent.
 */
package com.lanveto.hwec.plmxml.bindings;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ContextRuleEntryType")
public class ContextRuleEntryType
    extends RuleEntryBase
{

    @XmlAttribute(name = "contextRef")
    protected String contextRef;

    public String getContextRef() {
        return contextRef;
    }

    public void setContextRef(String value) {
        this.contextRef = value;
    }

}
