/*
 * Handles its elements by copying each start and end event unchanged into the PLMXML cache file
 * and returning true, so parsing continues after every event.
 */
package com.lanveto.hwec.plmxml;

import com.lanveto.hwec.common.MarshalXmlEventToFile;
import com.lanveto.hwec.common.PDMConnErrorHandler;
import com.lanveto.hwec.config.PLMXMLUDMConfigReader;
import com.lanveto.hwec.plmxml.map.MapManager;

import javax.xml.stream.XMLEventReader;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.events.EndElement;
import javax.xml.stream.events.StartElement;
import javax.xml.stream.events.XMLEvent;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ProductDefParser implements ComponentParser {
	static Logger logger = LogManager
			.getLogger("com.lanveto.hwec.plmxml");

	@Override
	public synchronized boolean parse(XMLEventReader eventReader,
			XMLEvent xmlEvent, StartElement startElement, MapManager dataToUDM, 
			PLMXMLUDMConfigReader mappings, MarshalXmlEventToFile fileCache, PDMConnErrorHandler errorHandler)
			throws XMLStreamException {
		// Requires the cache to be started, as it is for the second pass, since the event is
		// written straight to it.
		fileCache.outputToPlmxmlCacheXml(xmlEvent);
		return true;
	}

	@Override
	public synchronized boolean parseEndElement(XMLEventReader eventReader,
			XMLEvent xmlEvent, EndElement endElement,  MapManager dataToUDM, 
			PLMXMLUDMConfigReader mappings, MarshalXmlEventToFile fileCache, PDMConnErrorHandler errorHandler) throws XMLStreamException {
		fileCache.outputToPlmxmlCacheXml(xmlEvent);
		return true;
	}
}
