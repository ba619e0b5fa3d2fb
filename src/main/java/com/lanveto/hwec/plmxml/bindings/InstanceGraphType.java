/*
 * Binds an instance-graph element to Java through JAXB field access. Child elements of six kinds
 * (GDEInstanceGroup, StructureRevision, Structure, Instance, StructureRevisionView, Transform) go
 * into one mixed list in document order. Four attributes hold ID references. Because the children
 * arrive as JAXBElement wrappers in a single list, a caller tells them apart by each entry's
 * element name or value type. There are no list setters: lists are created on first get and
 * changed in place.
 */
package com.lanveto.hwec.plmxml.bindings;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlElementRefs;
import javax.xml.bind.annotation.XmlIDREF;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "InstanceGraphType", propOrder = {

	"instanceOrGDEInstanceGroupOrStructureRevisionView"
})
public class InstanceGraphType extends PropertiesBase
{

	// Element refs make each entry keep its element name, which matters when several kinds share a
	// Java type; the list follows document order.
	@XmlElementRefs({ 

			@XmlElementRef(name = "GDEInstanceGroup", namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", type = JAXBElement.class), 
			@XmlElementRef(name = "StructureRevision", namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", type = JAXBElement.class), 

			@XmlElementRef(name = "Structure", namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", type = JAXBElement.class), 
			@XmlElementRef(name = "Instance", namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", type = JAXBElement.class), 
			@XmlElementRef(name = "StructureRevisionView", namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", type = JAXBElement.class),

			@XmlElementRef(name = "Transform", namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", type = JAXBElement.class)
	})
	protected List<JAXBElement<?>> instanceOrGDEInstanceGroupOrStructureRevisionView;

	// JAXB fills this with the object carrying the matching XML ID, not the ID text, which is why
	// it is typed Object; it is null when the attribute is absent.
	@XmlAttribute(name = "rootInstanceRef")
	@XmlIDREF
	@XmlSchemaType(name = "IDREF")
	protected Object rootInstanceRef;

	// IDREFS splits a whitespace-separated value into resolved objects, so "a b" gives two
	// entries.
	@XmlAttribute(name = "rootRefs")
	@XmlIDREF
	@XmlSchemaType(name = "IDREFS")
	protected List<Object> rootRefs;

	@XmlAttribute(name = "viewControlRef")
	@XmlIDREF
	@XmlSchemaType(name = "IDREF")
	protected Object viewControlRef;

	@XmlAttribute(name = "displayControlRef")
	@XmlIDREF
	@XmlSchemaType(name = "IDREF")
	protected Object displayControlRef;
	
	// Returns the live list and creates it empty if it is null, so additions made through the
	// returned list are what get marshalled.
	public List<JAXBElement<?>> getInstanceOrGDEInstanceGroupOrStructureRevisionView()
	{
		if (instanceOrGDEInstanceGroupOrStructureRevisionView == null)
		{
			instanceOrGDEInstanceGroupOrStructureRevisionView = new ArrayList<JAXBElement<?>>();
		}
		return instanceOrGDEInstanceGroupOrStructureRevisionView;
	}

	public Object getRootInstanceRef()
	{
		return rootInstanceRef;
	}

	public void setRootInstanceRef(Object value)
	{
		rootInstanceRef = value;
	}

	public List<Object> getRootRefs()
	{
		if (rootRefs == null)
		{
			rootRefs = new ArrayList<Object>();
		}
		return rootRefs;
	}

	public Object getViewControlRef()
	{
		return viewControlRef;
	}

	public void setViewControlRef(Object value)
	{
		viewControlRef = value;
	}

	public Object getDisplayControlRef()
	{
		return displayControlRef;
	}

	public void setDisplayControlRef(Object value)
	{
		displayControlRef = value;
	}
	
}
