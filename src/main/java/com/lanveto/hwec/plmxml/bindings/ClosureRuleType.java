/*
 * Binds a closure rule as a list of Clause elements and an optional scope attribute whose values
 * are read through ClosureRuleScopeType.
 */
package com.lanveto.hwec.plmxml.bindings;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ClosureRuleType", propOrder = {"clause"})
public class ClosureRuleType
  extends ConfigRuleBase
{

  @XmlElement(name = "Clause")
  protected List<ClosureRuleClauseType> clause;
  // Unlike the type in BoundType, no default applies here: getScope returns null when the
  // attribute is absent.
  @XmlAttribute(name = "scope")
  protected ClosureRuleScopeType scope;


  // Creates the clause list on first use; clauses marshal in list order.
  public List<ClosureRuleClauseType> getClause() {
    if (clause == null) {
      clause = new ArrayList<ClosureRuleClauseType>();
    }
    return clause;
  }


  public ClosureRuleScopeType getScope() {
    return scope;
  }


  public void setScope(ClosureRuleScopeType value) {
    scope = value;
  }

}
