/*
 * Wraps one XMLStreamWriter and passes each call on to it with its arguments unchanged, returning
 * that writer's answers; it keeps no state beyond the wrapped writer. A subclass changes the
 * output by overriding single methods and calling super for what it keeps, as
 * NoNamespaceStreamWriterDelegate does for start elements, namespaces and attributes. Overloads
 * forward separately and never call each other, so a subclass must override each overload it wants
 * to change.
 */
package com.lanveto.udm.util;

import javax.xml.namespace.NamespaceContext;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

/**
 * An {@link XMLStreamWriter} that forwards every call to the writer it wraps.
 * Subclasses change what is written by overriding single calls.
 */
public class StreamWriterDelegate implements XMLStreamWriter {

	/**
	 * Set once by the constructor and never checked for null, so a null writer fails on the first
	 * forwarded call. It is protected so that a subclass can also write to it directly, past its
	 * own overrides.
	 */
	protected final XMLStreamWriter writer;

	public StreamWriterDelegate(XMLStreamWriter writer) {
		this.writer = writer;
	}

	@Override
	public void writeStartElement(String localName) throws XMLStreamException {
		writer.writeStartElement(localName);
	}

	/**
	 * Goes straight to the wrapped writer rather than to the three-argument form, so
	 * NoNamespaceStreamWriterDelegate overrides this form too and routes it through its own
	 * three-argument override.
	 */
	@Override
	public void writeStartElement(String namespaceURI, String localName) throws XMLStreamException {
		writer.writeStartElement(namespaceURI, localName);
	}

	@Override
	public void writeStartElement(String prefix, String localName, String namespaceURI) throws XMLStreamException {
		writer.writeStartElement(prefix, localName, namespaceURI);
	}

	/**
	 * Empty elements do not pass through writeStartElement, so overrides of that method leave them
	 * as the caller wrote them.
	 */
	@Override
	public void writeEmptyElement(String namespaceURI, String localName) throws XMLStreamException {
		writer.writeEmptyElement(namespaceURI, localName);
	}

	@Override
	public void writeEmptyElement(String prefix, String localName, String namespaceURI) throws XMLStreamException {
		writer.writeEmptyElement(prefix, localName, namespaceURI);
	}

	@Override
	public void writeEmptyElement(String localName) throws XMLStreamException {
		writer.writeEmptyElement(localName);
	}

	@Override
	public void writeEndElement() throws XMLStreamException {
		writer.writeEndElement();
	}

	@Override
	public void writeEndDocument() throws XMLStreamException {
		writer.writeEndDocument();
	}

	/**
	 * Closes the wrapped writer; under the StAX contract this frees the writer but leaves the
	 * underlying output stream open.
	 */
	@Override
	public void close() throws XMLStreamException {
		writer.close();
	}

	@Override
	public void flush() throws XMLStreamException {
		writer.flush();
	}

	@Override
	public void writeAttribute(String localName, String value) throws XMLStreamException {
		writer.writeAttribute(localName, value);
	}

	/**
	 * NoNamespaceStreamWriterDelegate overrides this four-argument form to handle xsi:type; two-
	 * and three-argument calls bypass that override.
	 */
	@Override
	public void writeAttribute(String prefix, String namespaceURI, String localName, String value) throws XMLStreamException {
		writer.writeAttribute(prefix, namespaceURI, localName, value);
	}

	@Override
	public void writeAttribute(String namespaceURI, String localName, String value) throws XMLStreamException {
		writer.writeAttribute(namespaceURI, localName, value);
	}

	@Override
	public void writeNamespace(String prefix, String namespaceURI) throws XMLStreamException {
		writer.writeNamespace(prefix, namespaceURI);
	}

	@Override
	public void writeDefaultNamespace(String namespaceURI) throws XMLStreamException {
		writer.writeDefaultNamespace(namespaceURI);
	}

	@Override
	public void writeComment(String data) throws XMLStreamException {
		writer.writeComment(data);
	}

	@Override
	public void writeProcessingInstruction(String target) throws XMLStreamException {
		writer.writeProcessingInstruction(target);
	}

	@Override
	public void writeProcessingInstruction(String target, String data) throws XMLStreamException {
		writer.writeProcessingInstruction(target, data);
	}

	@Override
	public void writeCData(String data) throws XMLStreamException {
		writer.writeCData(data);
	}

	@Override
	public void writeDTD(String dtd) throws XMLStreamException {
		writer.writeDTD(dtd);
	}

	@Override
	public void writeEntityRef(String name) throws XMLStreamException {
		writer.writeEntityRef(name);
	}

	@Override
	public void writeStartDocument() throws XMLStreamException {
		writer.writeStartDocument();
	}

	@Override
	public void writeStartDocument(String version) throws XMLStreamException {
		writer.writeStartDocument(version);
	}

	@Override
	public void writeStartDocument(String encoding, String version) throws XMLStreamException {
		writer.writeStartDocument(encoding, version);
	}

	@Override
	public void writeCharacters(String text) throws XMLStreamException {
		writer.writeCharacters(text);
	}

	@Override
	public void writeCharacters(char[] text, int start, int len) throws XMLStreamException {
		writer.writeCharacters(text, start, len);
	}

	/**
	 * Namespace queries report the wrapped writer's bindings, which follow only the calls that
	 * reached it, not the declarations a subclass dropped.
	 */
	@Override
	public String getPrefix(String uri) throws XMLStreamException {
		return writer.getPrefix(uri);
	}

	@Override
	public void setPrefix(String prefix, String uri) throws XMLStreamException {
		writer.setPrefix(prefix, uri);
	}

	@Override
	public void setDefaultNamespace(String uri) throws XMLStreamException {
		writer.setDefaultNamespace(uri);
	}

	@Override
	public void setNamespaceContext(NamespaceContext context) throws XMLStreamException {
		writer.setNamespaceContext(context);
	}

	@Override
	public NamespaceContext getNamespaceContext() {
		return writer.getNamespaceContext();
	}

	/**
	 * For a property the wrapped writer does not support, StAX specifies an
	 * IllegalArgumentException, which passes through unchanged.
	 */
	@Override
	public Object getProperty(String name) throws IllegalArgumentException {
		return writer.getProperty(name);
	}
}
