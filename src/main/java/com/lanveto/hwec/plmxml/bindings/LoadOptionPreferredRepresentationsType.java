/*
 * Binds a preferred-representations load option made of repeated PreferredRepresentation child
 * elements and a scope attribute from LoadOptionPreferredRepresentationsScopeType. The list is
 * created on first get and edited in place. Scope stays null when the attribute is absent, since
 * no default is supplied.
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
@XmlType(name = "LoadOptionPreferredRepresentationsType", propOrder = {

	"preferredRepresentation"
})

public class LoadOptionPreferredRepresentationsType extends IdBase
{

	// One entry per PreferredRepresentation element, kept in document order.
	@XmlElement(name = "PreferredRepresentation")
	protected List<LoadOptionPreferredRepresentationType> preferredRepresentation;

	@XmlAttribute(name = "scope")
	protected LoadOptionPreferredRepresentationsScopeType scope;

	public List<LoadOptionPreferredRepresentationType> getPreferredRepresentation()
	{
		if (preferredRepresentation == null)
		{
			preferredRepresentation = new ArrayList<LoadOptionPreferredRepresentationType>();
		}
		return preferredRepresentation;
	}

	public LoadOptionPreferredRepresentationsScopeType getScope()
	{
		return scope;
	}

	public void setScope(LoadOptionPreferredRepresentationsScopeType value)
	{
		scope = value;
	}
}
