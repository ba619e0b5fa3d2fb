/*
 * Sets the contract for per-element PLMXML parsers. Each receives the event reader, the current
 * event and the start or end element, along with the shared MapManager, configuration reader,
 * event marshaller and error handler. Each returns a boolean.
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

public interface ComponentParser {


	public boolean parseEndElement(XMLEventReader reader, XMLEvent event, EndElement element, MapManager manager,
			PLMXMLUDMConfigReader udmConfigReader, MarshalXmlEventToFile marshalXmlEventToFile, PDMConnErrorHandler handler)
					throws XMLStreamException;

	/**
	 * Unlike parseEndElement, parse may also throw any checked Exception.
	 */
	public boolean parse(XMLEventReader reader, XMLEvent event, StartElement element, MapManager manager,
			PLMXMLUDMConfigReader udmConfigReader, MarshalXmlEventToFile marshalXmlEventToFile, PDMConnErrorHandler handler)
					throws XMLStreamException, Exception;


}
