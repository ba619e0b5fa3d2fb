package com.lanveto.udm.util;

import javax.xml.XMLConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

/**
 * Writes elements without a prefix: the root element declares its namespace as the default
 * namespace, which all elements below it share, and no other namespace is declared except the
 * XML Schema instance one (xsi:type, xsi:schemaLocation). An xsi:type value loses its prefix, so
 * the type name resolves in the default namespace.
 */
public class NoNamespaceStreamWriterDelegate extends StreamWriterDelegate {

	private boolean rootWritten = false;

	public NoNamespaceStreamWriterDelegate(XMLStreamWriter writer) {
		super(writer);
	}

	@Override
	public void writeStartElement(String namespaceURI, String localName) throws XMLStreamException {
		writeStartElement(XMLConstants.DEFAULT_NS_PREFIX, localName, namespaceURI);
	}

	@Override
	public void writeStartElement(String prefix, String localName, String namespaceURI) throws XMLStreamException {
		super.writeStartElement(XMLConstants.DEFAULT_NS_PREFIX, localName, namespaceURI);
		if (!rootWritten) {
			rootWritten = true;
			super.writeDefaultNamespace(namespaceURI);
		}
	}

	@Override
	public void writeNamespace(String prefix, String namespaceURI) throws XMLStreamException {
		if (XMLConstants.W3C_XML_SCHEMA_INSTANCE_NS_URI.equals(namespaceURI)) {
			super.writeNamespace(prefix, namespaceURI);
		}
	}

	@Override
	public void writeDefaultNamespace(String namespaceURI) throws XMLStreamException {
		// the root element has declared the one default namespace
	}

	@Override
	public void writeAttribute(String prefix, String namespaceURI, String localName, String value) throws XMLStreamException {
		if (XMLConstants.W3C_XML_SCHEMA_INSTANCE_NS_URI.equals(namespaceURI) && "type".equals(localName)) {
			value = value.substring(value.indexOf(':') + 1);
		}
		super.writeAttribute(prefix, namespaceURI, localName, value);
	}
}
