/*
 * Handles one associated-attachment start element in a streamed PLMXML document. It records the
 * element's attachment reference and role in the shared MapManager under the element's id. It then
 * reads and discards events until an end tag that the system configuration assigns to this parser,
 * so the caller's reader resumes after that element. Because parse consumes that end tag itself,
 * parseEndElement has nothing to do.
 */
package com.lanveto.hwec.plmxml;

import com.lanveto.hwec.common.GenericUtils;
import com.lanveto.hwec.common.MarshalXmlEventToFile;
import com.lanveto.hwec.common.PDMConnErrorHandler;
import com.lanveto.hwec.common.PDMConstants;
import com.lanveto.hwec.config.PLMXMLUDMConfigReader;
import com.lanveto.hwec.config.PdmSysConfigReader;
import com.lanveto.hwec.plmxml.map.MapManager;

import java.util.Iterator;

import javax.xml.stream.XMLEventReader;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.events.Attribute;
import javax.xml.stream.events.EndElement;
import javax.xml.stream.events.StartElement;
import javax.xml.stream.events.XMLEvent;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class AssociatedAttachmentParser extends PDMConstants implements ComponentParser {

	static Logger logger = LogManager.getLogger("com.lanveto.hwec.plmxml");

	@SuppressWarnings("unchecked")
	public synchronized boolean parse(XMLEventReader reader, XMLEvent event, StartElement element, MapManager manager,
			PLMXMLUDMConfigReader udmConfigReader, MarshalXmlEventToFile marshalXmlEventToFile, PDMConnErrorHandler handler)
					throws XMLStreamException {

		String id = null;

		// Reference and role are stored under whatever id was read before them, so if
		// attachmentRef or role comes before id in this iteration, the key is null.
		Iterator<Attribute> iterator = element.getAttributes();
		while (iterator.hasNext()) {
			Attribute attribute = iterator.next();
            if (attribute.getName().getLocalPart().equals("id")) {
            	id = attribute.getValue();
            }
            if (attribute.getName().getLocalPart().equals("attachmentRef")) {
                manager.setAssociatedAttachmentReference(id, attribute.getValue());
            }
            if (attribute.getName().getLocalPart().equals("role")) {
                // The role is passed through GenericUtils.RemoveLeadingHash before it is stored.
                manager.setAssociatedAttachmentRole(id, GenericUtils.RemoveLeadingHash(attribute.getValue()));
            }
		}

		// Consume events up to the closing tag handled by this parser
		while (reader.hasNext()) {
			XMLEvent xmlEvent = reader.nextEvent();
			if (xmlEvent.isEndElement()) {
				EndElement endElement = xmlEvent.asEndElement();
				// Nested end tags not configured for this class are skipped; the loop stops at the
				// first configured one, or when the stream runs out.
				if (PdmSysConfigReader.getInstance().isPlmxmlTag4Parser(getClass().getSimpleName(), endElement.getName().getLocalPart())) {
					if (id != null) {
						logger.debug("<AssociatedAttachment> element was parsed ...id: " + id + "... reference: "
								+ manager.getAssociatedAttachmentReference(id) + "... role: "
								+ manager.getAssociatedAttachmentRole(id));
					}
					break;
				}
			}
		}

		// Returns true whether or not an id or a matching end tag was found.
		return true;
	}

	public synchronized boolean parseEndElement(XMLEventReader reader, XMLEvent event, EndElement element,
			MapManager manager, PLMXMLUDMConfigReader udmConfigReader, MarshalXmlEventToFile marshalXmlEventToFile, PDMConnErrorHandler handler)
					throws XMLStreamException {

		// No work here; true is returned unconditionally.
		return true;
	}
}
