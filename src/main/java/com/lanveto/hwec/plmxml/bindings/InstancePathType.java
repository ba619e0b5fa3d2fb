/*
 * Binds an instance-path element with four reference attributes on top of what ManagedBase
 * carries. All four are held as raw strings. None is marked IDREF, so JAXB does no lookup, and
 * callers match the strings to IDs themselves.
 */
package com.lanveto.hwec.plmxml.bindings;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "InstancePathType")

public class InstancePathType extends ManagedBase
{

	@XmlAttribute(name = "instancePathRootRef")
	protected String instancePathRootRef;

	@XmlAttribute(name = "instanceThreadRef")
	protected String instanceThreadRef;

	/**
	 * A list-typed attribute: the attribute text is split on whitespace, so "id1 id2" becomes two
	 * strings.
	 */
	@XmlAttribute(name = "childRefs")
	protected List<String> childRefs;

	@XmlAttribute(name = "absoluteOccurrenceRef")
	protected String absoluteOccurrenceRef;

	public String getInstancePathRootRef()
	{
		return instancePathRootRef;
	}

	public void setInstancePathRootRef(String value)
	{
		instancePathRootRef = value;
	}

	public String getInstanceThreadRef()
	{
		return instanceThreadRef;
	}

	public void setInstanceThreadRef(String value)
	{
		instanceThreadRef = value;
	}

	/**
	 * Creates the list on first call and returns it live; there is no setter, so all changes go
	 * through this list.
	 */
	public List<String> getChildRefs()
	{
		if (childRefs == null)
		{
			childRefs = new ArrayList<String>();
		}
		return childRefs;
	}

	public String getAbsoluteOccurrenceRef()
	{
		return absoluteOccurrenceRef;
	}

	public void setAbsoluteOccurrenceRef(String value)
	{
		absoluteOccurrenceRef = value;
	}
}
