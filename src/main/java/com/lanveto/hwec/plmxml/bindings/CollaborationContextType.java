/*
 * Binds a collaboration context by reference only, as attributes. Single references name the
 * current context and the configuration rule, and two lists hold structure-context and managed
 * references.
 */
package com.lanveto.hwec.plmxml.bindings;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CollaborationContextType")
public class CollaborationContextType
  extends ManagedBase
{

  /**
   * Single references are nullable strings, null when absent, and are not resolved here.
   */
  @XmlAttribute(name = "currentContextRef")
  protected String currentContextRef;
  @XmlAttribute(name = "configurationRuleRef")
  protected String configurationRuleRef;
  /**
   * A list attribute holds several ids in one whitespace-separated value, so an id must contain no
   * whitespace to survive a round trip.
   */
  @XmlAttribute(name = "structureContextRefs")
  protected List<String> structureContextRefs;
  @XmlAttribute(name = "managedRefs")
  protected List<String> managedRefs;


  public String getCurrentContextRef() {
    return currentContextRef;
  }


  public void setCurrentContextRef(String value) {
    currentContextRef = value;
  }


  public String getConfigurationRuleRef() {
    return configurationRuleRef;
  }


  public void setConfigurationRuleRef(String value) {
    configurationRuleRef = value;
  }


  /**
   * Creates the list on first use and returns it live; getManagedRefs works the same way.
   */
  public List<String> getStructureContextRefs() {
    if (structureContextRefs == null) {
      structureContextRefs = new ArrayList<String>();
    }
    return structureContextRefs;
  }


  public List<String> getManagedRefs() {
    if (managedRefs == null) {
      managedRefs = new ArrayList<String>();
    }
    return managedRefs;
  }

}
