/*
 * Checks the root PLMXML element against configured schema versions. parse fetches the supported
 * PLMXML versions and the UDMXML schema version from configuration, hands the latter to
 * MapManager, copies the start event to the cache, and compares the element's schemaVersion
 * attribute with the list. A missing list or an unsupported version goes to the error handler and
 * parse returns false. parseEndElement copies the closing event to the cache.
 */
package com.lanveto.hwec.plmxml;

import com.lanveto.hwec.common.GenericUtils;
import com.lanveto.hwec.common.MarshalXmlEventToFile;
import com.lanveto.hwec.common.PDMConnErrorHandler;
import com.lanveto.hwec.common.PDMConstants;
import com.lanveto.hwec.config.PLMXMLUDMConfigReader;
import com.lanveto.hwec.plmxml.map.MapManager;

import java.util.Iterator;
import java.util.List;

import javax.xml.stream.XMLEventReader;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.events.Attribute;
import javax.xml.stream.events.EndElement;
import javax.xml.stream.events.StartElement;
import javax.xml.stream.events.XMLEvent;

public class RootElementParser extends PDMConstants implements ComponentParser
{

	public synchronized boolean parse(XMLEventReader eventStreamReader, XMLEvent event, StartElement elem, MapManager map, PLMXMLUDMConfigReader config, MarshalXmlEventToFile cache, PDMConnErrorHandler errHandle) throws XMLStreamException
	{	
		//get the version of this PLMXML that is supported
		List schemaVersionsList = config.GetPlmxmlSchemaVersion();
		// A null or empty list of supported versions stops parsing before anything is written to
		// the cache.
		if((schemaVersionsList == null) || (schemaVersionsList.size() == 0))
		{
			String errMsg = "Cannot get supported PLMXML schema version from configuration file.";
	        errHandle.ThrowError(errMsg);
	        return false;
		}
		
		//get the version of this UDMXML that is supported and set it as a static variable in MapManager
		double udmxmlSchemaVersion = PLMXMLUDMConfigReader.GetUdmxmlSchemaVersion();
		if((Double)udmxmlSchemaVersion == null)
		{
			String errMsg = "Cannot get supported UDMXML schema version from configuration file.";
	        errHandle.ThrowError(errMsg);
	        return false;
		}
		// Called on the class itself, so the version is not tied to the map instance passed in.
		MapManager.setUDMSchemaVersion(udmxmlSchemaVersion);
		
		//output xml to cache
		cache.outputToPlmxmlCacheXml(event);
				
		Iterator iter = elem.getAttributes();
		double plmxmlSchemaVersion;
		
		//For each attribute
		while (iter.hasNext())
		{
			//get the schemaVersion attribute
			Attribute attr = (Attribute)iter.next();
			if(attr.getName().getLocalPart().equals("schemaVersion"))
			{
				//is the version supported
				plmxmlSchemaVersion = Double.parseDouble(attr.getValue());
				// contains compares with equals, so a parsed 6.0 matches only a Double 6.0 in the
				// list, not an Integer 6.
				if(schemaVersionsList.contains(plmxmlSchemaVersion) == false)
				{
					//nope
					String errMsg = "PLMXML schema version "+plmxmlSchemaVersion + " is not supported. The supported versions are ";
					// The supported versions are joined with ", " after the message text.
					errMsg += GenericUtils.convertListToDelimitedString(schemaVersionsList, ", ");
			        errHandle.ThrowError(errMsg);
			        return false;
				}
			}
		}
		// A root tag without schemaVersion passes unchecked.
		return true;
	}
	
	/**
	 * Copies the closing event so that the cache holds the complete root element.
	 */
	public synchronized boolean parseEndElement(XMLEventReader eventStreamReader, XMLEvent event, EndElement elem, MapManager map, PLMXMLUDMConfigReader config, MarshalXmlEventToFile cache, PDMConnErrorHandler errHandle) throws XMLStreamException
	{
		//output xml to cache
		cache.outputToPlmxmlCacheXml(event);
		return true;
	}
}
