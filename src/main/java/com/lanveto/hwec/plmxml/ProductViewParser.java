/*
 * Handles a ProductView start tag by copying the event to the PLMXML cache and registering its
 * root items in the MapManager, and copies the matching end tag to the cache as well. Both methods
 * return true whenever they return normally, so the caller keeps parsing. Which roots are
 * registered depends on two attributes: if rootRefs holds exactly one token and
 * primaryOccurrenceRef is present, the primary occurrence is the root; otherwise every token of
 * rootRefs becomes a root.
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

public class ProductViewParser extends PDMConstants implements ComponentParser
{
	public synchronized boolean parse(XMLEventReader eventStreamReader, XMLEvent event, StartElement elem, MapManager map, PLMXMLUDMConfigReader config, MarshalXmlEventToFile cache, PDMConnErrorHandler errHandle) throws XMLStreamException
	{	
		//variables
		String pOccRef = null;
		String rootRefs = null;
		String id = null;
		boolean rootItemIsSet = false;
		
		//output xml to cache
		cache.outputToPlmxmlCacheXml(event);
		
		// Attribute names are compared on their local part only, so namespace prefixes are
		// ignored; a repeated attribute keeps its last value.
		Iterator iter = elem.getAttributes();
		
		while (iter.hasNext())
		{
			Attribute attr = (Attribute)iter.next();
			if(attr.getName().getLocalPart().equals("id")) {
				id = attr.getValue();
			}
				
			if(attr.getName().getLocalPart().equals("rootRefs")) {
				rootRefs = attr.getValue();
			}
				
			if(attr.getName().getLocalPart().equals("primaryOccurrenceRef")) {
				pOccRef = attr.getValue();
			}
		}
		
		//If no ProductView ID, exit
		if(id == null) return true;
		
		//set one root if it exists
		if((pOccRef != null) && (rootRefs != null)){
			// Example: rootRefs "#a1" is one whitespace-separated token, so the root registered is
			// pOccRef, not the rootRefs entry; with "#a1 #a2" there are two tokens and this branch
			// is skipped.
			if(new StringTokenizer(rootRefs).countTokens() == 1) {
				map.setUDMRootItem(com.lanveto.hwec.common.GenericUtils.RemoveLeadingHash(pOccRef), "ProductView");
				rootItemIsSet = true;
			}
		}
		
		//set multiple root items if necessary
		if((rootRefs != null) && (rootItemIsSet == false)){
			// Reached when rootRefs has several tokens or primaryOccurrenceRef is absent; for "#a1
			// #a2" each token goes through RemoveLeadingHash and is registered as a separate
			// ProductView root.
			StringTokenizer st = new StringTokenizer(rootRefs);
			while (st.hasMoreTokens()){
				map.setUDMRootItem(com.lanveto.hwec.common.GenericUtils.RemoveLeadingHash(st.nextToken()), "ProductView");
			}
		}
		
		return true;
	}
	
	/**
	 * Copies the closing event so that the cache receives the complete element.
	 */
	public synchronized boolean parseEndElement(XMLEventReader eventStreamReader, XMLEvent event, EndElement elem, MapManager map, PLMXMLUDMConfigReader config, MarshalXmlEventToFile cache, PDMConnErrorHandler errHandle) throws XMLStreamException
	{
		//output xml to cache
		cache.outputToPlmxmlCacheXml(event);
		return true;
	}

}
