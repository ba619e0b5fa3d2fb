/*
 * Binds a configuration rule that ties together a closure rule, a variant rule and a revision rule
 * by reference.
 */
package com.lanveto.hwec.plmxml.bindings;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ConfigurationRuleType")
public class ConfigurationRuleType
    extends AttribOwnerBase
{

    /**
     * These three references are plain strings, not IDREFs, so JAXB does not resolve them and
     * callers must look up the targets. Any of them is null when its attribute is absent.
     */
    @XmlAttribute(name = "closureRuleRef")
    protected String closureRuleRef;
    @XmlAttribute(name = "variantRuleRef")
    protected String variantRuleRef;
    @XmlAttribute(name = "revisionRuleRef")
    protected String revisionRuleRef;

    public String getClosureRuleRef() {
        return closureRuleRef;
    }

    public void setClosureRuleRef(String value) {
        this.closureRuleRef = value;
    }

    public String getVariantRuleRef() {
        return variantRuleRef;
    }

    public void setVariantRuleRef(String value) {
        this.variantRuleRef = value;
    }

    public String getRevisionRuleRef() {
        return revisionRuleRef;
    }

    public void setRevisionRuleRef(String value) {
        this.revisionRuleRef = value;
    }

}
