/*
 * Handles an instance graph element in a PLMXML stream. Its start and end events are copied into
 * the cache XML. At the start, its root references are registered in the MapManager as UDM root
 * items tagged InstanceGraph.
 */
package com.lanveto.hwec.plmxml;

import com.lanveto.hwec.common.GenericUtils;
import com.lanveto.hwec.common.MarshalXmlEventToFile;
import com.lanveto.hwec.common.PDMConnErrorHandler;
import com.lanveto.hwec.common.PDMConstants;
import com.lanveto.hwec.config.PLMXMLUDMConfigReader;
import com.lanveto.hwec.plmxml.map.MapManager;

import java.util.Iterator;
import java.util.StringTokenizer;

import javax.xml.stream.XMLEventReader;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.events.Attribute;
import javax.xml.stream.events.EndElement;
import javax.xml.stream.events.StartElement;
import javax.xml.stream.events.XMLEvent;

public class InstanceGraphParser extends PDMConstants implements ComponentParser
{
	/**
	 * Always returns true. The start event is written to the cache before the attributes are read,
	 * whatever they contain.
	 */
	@Override
	public synchronized boolean parse(XMLEventReader eventReader, XMLEvent plmxmlEvent, StartElement currentStartElement, MapManager theManager, PLMXMLUDMConfigReader theUDMCfgRdr, MarshalXmlEventToFile plmxmlCacheXml, PDMConnErrorHandler errHandler)
			throws XMLStreamException
	{
		String arrRoot = null;
		String rootInstanceRef = null;
		
		plmxmlCacheXml.outputToPlmxmlCacheXml(plmxmlEvent);
		
		Attribute matchingAttribute = null;
		Iterator<?> it = currentStartElement.getAttributes();
		while(it.hasNext()) 
		{
			matchingAttribute = (Attribute)it.next();
				
			if (matchingAttribute.getName().getLocalPart().equals("id")) 
			{
			}
			if (matchingAttribute.getName().getLocalPart().equals("rootRefs")) 
			{
				arrRoot = matchingAttribute.getValue();
			}
			if (matchingAttribute.getName().getLocalPart().equals("rootInstanceRef")) 
			{
				rootInstanceRef = matchingAttribute.getValue();
			}
		}

		// StringTokenizer splits on any whitespace and skips empty runs, so "#a  #b" registers two
		// roots. An empty rootRefs registers none and still blocks the rootInstanceRef fallback
		// below.
		if (arrRoot != null)
		{
			StringTokenizer st = new StringTokenizer(arrRoot);
		   
			while (st.hasMoreTokens()) 
		    {
		    	String rootref = st.nextToken();
				rootref = GenericUtils.RemoveLeadingHash(rootref);		
	
				theManager.setUDMRootItem(rootref, "InstanceGraph");
		    }
		}
		
		if (rootInstanceRef != null)
		{
			// rootInstanceRef is only used when no rootRefs are given
			if (arrRoot == null)
			{
				rootInstanceRef = GenericUtils.RemoveLeadingHash(rootInstanceRef);
				theManager.setUDMRootItem(rootInstanceRef, "InstanceGraph");
			}
		}

		return true;
	}

	@Override
	public synchronized boolean parseEndElement(XMLEventReader eventReader, XMLEvent plmxmlEvent, EndElement currentEndElement, MapManager theManager, PLMXMLUDMConfigReader theUDMCfgRdr, MarshalXmlEventToFile plmxmlCacheXml, PDMConnErrorHandler errHandler)
			throws XMLStreamException
	{
		// Writes the closing event so the cache holds the element's end as well as its start.
		plmxmlCacheXml.outputToPlmxmlCacheXml(plmxmlEvent);
		
		return true;
	}
}
