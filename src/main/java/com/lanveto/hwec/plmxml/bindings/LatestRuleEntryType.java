/*
 * Binds a latest rule entry, adding one enumerated attribute, configType, to RuleEntryBase.
 */
package com.lanveto.hwec.plmxml.bindings;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "LatestRuleEntryType")

public class LatestRuleEntryType extends RuleEntryBase
{
	/**
	 * Read and written through RevisionConfigType's XML values; it is null when absent, and the
	 * getter supplies no default.
	 */
	@XmlAttribute(name = "configType")
	protected RevisionConfigType configType;

	public RevisionConfigType getConfigType()
	{
		return configType;
	}

	public void setConfigType(RevisionConfigType value)
	{
		configType = value;
	}
}
