/*
 * Binds an instance-path-root element, adding one plain string attribute, structureViewRef, to
 * what AttribOwnerBase inherits.
 */
package com.lanveto.hwec.plmxml.bindings;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "InstancePathRootType")

public class InstancePathRootType extends AttribOwnerBase
{

	/**
	 * Kept as raw attribute text, so no ID lookup happens on unmarshal; it is null when absent.
	 */
	@XmlAttribute(name = "structureViewRef")
	protected String structureViewRef;
	
	public String getStructureViewRef()
	{
		return structureViewRef;
	}
	
	public void setStructureViewRef(String structureViewRef)
	{
		this.structureViewRef = structureViewRef;
	}
	
}
