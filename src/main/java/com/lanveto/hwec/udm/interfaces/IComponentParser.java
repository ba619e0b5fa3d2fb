/*
 * Declares the contract for StAX element parsers: each call gets the event reader positioned at a
 * start element, that element, the shared map manager, the config reader and an error handler, and
 * returns a boolean; parseVism also receives a translator.
 */
package com.lanveto.hwec.udm.interfaces;

import com.lanveto.hwec.common.PDMConnErrorHandler;
import com.lanveto.hwec.config.PLMXMLUDMConfigReader;
import com.lanveto.hwec.udm.map.MapManager;
import com.lanveto.hwec.udm.transform.AbstractTranslator;

import javax.xml.stream.XMLEventReader;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.events.StartElement;
import javax.xml.stream.events.XMLEvent;

public interface IComponentParser
{

	public abstract boolean parse(XMLEventReader eventReader, XMLEvent event, StartElement startElement,
			MapManager mapMgr, PLMXMLUDMConfigReader configReader, PDMConnErrorHandler errorHandler)
			throws XMLStreamException;

	public abstract boolean parseVism(XMLEventReader eventReader, XMLEvent event, StartElement startElement,
			MapManager mapMgr, PLMXMLUDMConfigReader configReader, AbstractTranslator translator,
			PDMConnErrorHandler errorHandler) throws XMLStreamException;

}
