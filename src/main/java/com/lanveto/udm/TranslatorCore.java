/*
 * Reads an XML file into a JAXB object of input type A, converts it to output type B and writes it
 * back as XML. Cores are created by reflection and cached by translator name in a static map. A
 * caller sets the UDM config file once, then calls translate. translate checks the files,
 * unmarshals against the input schema, passes the object to the subclass's translateSpecific,
 * wraps the result with GetJaxbElement and marshals it through a stream writer delegate.
 * Subclasses supply the unmarshallers, class objects, schemas and element wrapper, and the config
 * reader also answers parent-cdef and group queries.
 */
package com.lanveto.udm;

import com.lanveto.udm.cfg.UDMConfigReader;
import com.lanveto.udm.util.StreamWriterDelegate;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;
import javax.xml.bind.ValidationEvent;
import javax.xml.bind.ValidationEventHandler;
import javax.xml.bind.ValidationEventLocator;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.stream.XMLOutputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;
import javax.xml.transform.TransformerException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public abstract class TranslatorCore<A, B> {
	/**
	 * Shared by all subclasses and keyed by translator name; getInstance fills it lazily, so each
	 * name maps to one instance and entries are never removed here.
	 */
	protected static Map<String, TranslatorCore> coreList;
	
	static {
		coreList = new HashMap<String, TranslatorCore>();
	}
	
	protected File _udmConfigFile = null;
	protected UDMConfigReader _cfgReader = null;
	private static final Logger logger = LoggerFactory
			.getLogger(TranslatorCore.class);

	/**
	 * Returns the cached UDMV1ToUDMV12 translator core.
	 */
	public static TranslatorCore<?, ?> getInstance() throws Exception {
		// Uses the name held in Utils.UDMV1ToUDMV12Translator, so it returns the same cached
		// instance as getInstance called with that name.
		return getInstance(Utils.UDMV1ToUDMV12Translator);
	}

	/**
	 * Returns the cached core for the given translator name, loading the class
	 * com.lanveto.udm.&lt;translatorStr&gt;TranslatorCore on first use.
	 */
	public static TranslatorCore<?, ?> getInstance(String translatorStr ) throws Exception {
		if (coreList.containsKey(translatorStr))
			return coreList.get(translatorStr);
		
		// The class name is built by concatenation: a name X loads com.lanveto.udm.XTranslatorCore
		// through its no-argument constructor. A missing class or constructor throws from
		// reflection, and nothing is cached.
		TranslatorCore core = (TranslatorCore) Class
				.forName("com.lanveto.udm." + translatorStr + "TranslatorCore")
				.getDeclaredConstructor().newInstance();
		// Cached only after construction succeeds, so a failed load is attempted again on the next
		// call.
		coreList.put(translatorStr, core);
		return core;
	}
	
	protected JAXBContext contextV1;
	protected JAXBContext contextV2;
	protected Marshaller marshallerV2;

	/**
	 * List of valid user mapping keys for this engine.
	 */
	protected ArrayList<String> _mapKeyList;

	protected TranslatorCore(){
		_mapKeyList = new ArrayList<String>();
	}
	
	public List<String> GetValidMappingKeys() {
		// The result is a read-only view rather than a copy, so later additions to _mapKeyList
		// show through it.
		return (Collections.unmodifiableList(_mapKeyList));
	}

	public abstract void SetMappingFile(final String mapFile,
			final String mappingKey) throws UnsupportedOperationException;

	public String getNewAttribName(final String oldName) {
		// An empty string indicates that no replacement was found.
		return "";
	}

	/**
	 * Set the UDM config file information to use with this TranslatorCore,
	 * without schema files.
	 * 
	 * @param udmConfigFile
	 *            UDM config file. Non-null.
	 */
	public void setUDMConfigFile(final File udmConfigFile) {
		// Delegates with both schema files null, so the once-only rule of the three-argument
		// overload applies here too.
		setUDMConfigFile(udmConfigFile, null, null);
	}

	/**
	 * Set the UDM config file information to use with this TranslatorCore.
	 * The file can only be set once.
	 * 
	 * @param udmConfigFile
	 *            UDM config file. Non-null.
	 * @param udmConfigSchemaFile
	 *            Schema for UDM config file or null.
	 * @param udmLMDefinitionsFile
	 *            Schema file for any included LM files, or null.
	 */
	public void setUDMConfigFile(final File udmConfigFile,
			final File udmConfigSchemaFile, final File udmLMDefinitionsFile) {
		logger.info("Setting UDM config file: '{}'", udmConfigFile);
		// All checks run before any field changes: a null file, an unreadable file or a second
		// call throws and leaves the earlier file and reader as they were.
		Utils.throwIfNull(udmConfigFile, "udmConfigFile");
		if (!udmConfigFile.canRead()) {
			throw new IllegalArgumentException("Cannot read UDM config file "
					+ udmConfigFile);
		}
		if (_udmConfigFile != null) {
			throw new IllegalStateException(
					"Cannot set UDM config file more than once; "
							+ "currently set file '" + _udmConfigFile
							+ "'; new file which could not be set: '"
							+ udmConfigFile + "'");
		}
		_udmConfigFile = udmConfigFile;
		_cfgReader = UDMConfigReader.create(_udmConfigFile, udmConfigSchemaFile,
				udmLMDefinitionsFile);
	}

	public File getUDMConfigFile() {
		return _udmConfigFile;
	}

	/**
	 * Translate the UDM File to the UDM-Runtime File
	 * 
	 */
	public void translate(String oldUDMEntityFile, String newUDMEntityFile)
			throws RuntimeException, FileNotFoundException,
			TransformerException, ParserConfigurationException, Exception {
		Utils.throwIfNullOrEmpty(oldUDMEntityFile, "inputFile");
		Utils.throwIfNullOrEmpty(newUDMEntityFile, "outputFile");
		// Null or empty paths are rejected before they become File objects; the File overload does
		// the remaining checks.
		translate(new File(oldUDMEntityFile), new File(newUDMEntityFile));
	}

	public void translate(File oldUDMEntityFile, File newUDMEntityFile)
			throws RuntimeException, FileNotFoundException,
			TransformerException, ParserConfigurationException, Exception {
		Utils.throwIfNull(oldUDMEntityFile, "inputFile");
		Utils.throwIfNull(newUDMEntityFile, "outputFile");
		// The input's existence and the config file are checked before the output is opened, so a
		// failure here leaves the output file untouched.
		if (!oldUDMEntityFile.exists()) {
			throw new IllegalArgumentException("Input file '"
					+ oldUDMEntityFile + "' does not exist");
		}
		if (_udmConfigFile == null) {
			throw new IllegalStateException(
					"UDM config file has not been set, stopping translation");
		}
		B coSlotEntityCTypeRuntime = null;

		try {
			// Unmarshals against the input schema with validateOnly false and strict true,
			// converts the result with the subclass, then writes it; JAXB failures are rethrown
			// wrapped in RuntimeException.
			coSlotEntityCTypeRuntime = (translateSpecific(unmarshal(
					oldUDMEntityFile, GetInputClassObject(), false, true)));
			marshalV2(coSlotEntityCTypeRuntime, newUDMEntityFile);
		} catch (JAXBException e) {
			throw new RuntimeException(e);
		}
	}

	protected abstract B translateSpecific(final A inputObject) throws Exception;
	
	/**
	 * Marshals the translated object to the given file with marshallerV2,
	 * writing through the stream writer delegate.
	 * 
	 * @param coSlotEntityCTypeRuntime
	 *            UDM-Runtime object
	 * @param newUDMRuntimeFile
	 *            File object
	 * @throws FileNotFoundException
	 * @throws TransformerException
	 * @throws ParserConfigurationException
	 */
	private void marshalV2(B coSlotEntityCTypeRuntime, File newUDMRuntimeFile)
				throws FileNotFoundException, TransformerException,
			ParserConfigurationException {
		JAXBElement<?> je = null;
		try {
			// The subclass supplies the JAXBElement wrapper, whose name becomes the root element
			// of the output.
			je = GetJaxbElement(coSlotEntityCTypeRuntime);

			XMLStreamWriter xsw = null;
			FileOutputStream fos = null;
			try {
				fos = new FileOutputStream(newUDMRuntimeFile);
				xsw = XMLOutputFactory.newInstance().createXMLStreamWriter(
						fos);
				// The raw writer is wrapped before the default namespace is set, so the namespace
				// call and the marshalling both pass through the delegate that subclasses can
				// override.
				xsw = GetStreamWriterDelegate(xsw);
				xsw.setDefaultNamespace("http://schemas.lanveto.com/AltairUDM");
				marshallerV2.marshal(je, xsw);
			} catch (XMLStreamException e) {
				throw new RuntimeException(e);
			} finally {
				// The writer is closed first and then the stream. The nested finally still closes
				// the stream when closing the writer throws, and each close failure is rethrown as
				// RuntimeException.
				try {
					if (xsw != null) {
						xsw.close();
					}
				} catch (XMLStreamException e) {
					throw new RuntimeException(e);
				} finally {
					if (fos != null) {
						try {
							fos.close();
						} catch (IOException e) {
							throw new RuntimeException(e);
						}
					}
				}
			}
		} catch (JAXBException e) {
			throw new RuntimeException(e);
		}
	}

	protected abstract JAXBElement<B> GetJaxbElement(B coSlotEntityCTypeRuntime);

	/**
	 * Prints each event's severity, position, message and linked exception to standard output.
	 * Returning true for WARNING lets JAXB continue, while ERROR and FATAL_ERROR return false and
	 * stop the operation.
	 */
	public static class UDMValidationEventHandler implements
			ValidationEventHandler {
		@Override
		public boolean handleEvent(final ValidationEvent event) {
			final ValidationEventLocator loc = event.getLocator();
			final StringBuilder builder = new StringBuilder(
					"Error validating XML");

			builder.append("; Severity: ").append(event.getSeverity())
					.append("; Line #: ").append(loc.getLineNumber())
					.append("; Column #: ").append(loc.getColumnNumber())
					.append("\n\tMsg: ").append(event.getMessage())
					.append("\n\tException: ").append(event.getLinkedException());
			System.out.println(builder.toString());

			if (event.getSeverity() == ValidationEvent.WARNING) {
				return true;
			}

			return false;
		}
	}

	protected abstract Unmarshaller CreateUnmarshaller(Class<A> oldUDMClassObject) throws JAXBException;

	protected abstract Unmarshaller CreateOutputUnmarshaller(
			Class<B> newUDMClassObject) throws JAXBException;
	
	/**
	 * Unmarshals the given file with the unmarshaller and schema that match
	 * the class object (input or output type).
	 * 
	 * @param inputFile
	 *            File to unmarshal
	 * @return the unmarshalled object
	 */
	private <T> T unmarshal(final File inputFile , final Class<T> classObject,
			final boolean validateOnly, final boolean strict)
			throws JAXBException {
		// The class object picks the pair: the input class gets CreateUnmarshaller and
		// GetInputSchema, and the output class gets CreateOutputUnmarshaller and GetOutputSchema.
		// Utils.unmarshal then receives both together with the two flags.
		Unmarshaller um = null;
		File schemaFile = null;
		if (classObject.equals(GetInputClassObject())) {
			um = CreateUnmarshaller(GetInputClassObject());
			schemaFile = GetInputSchema();
		} else if (classObject.equals(GetOutputClassObject())) {
			um = CreateOutputUnmarshaller(GetOutputClassObject());
			schemaFile = GetOutputSchema();
		}
		return (Utils.unmarshal(inputFile, classObject, um,
				Utils.createSchema(schemaFile), validateOnly, strict));
	}

	/*
	 * Validates the XML against the output schema if its schemaVersion is
	 * 12.0, otherwise against the input schema.
	 */
	public void validateXml(final File xmlFile) {
		try {
			// External general and parameter entities and external DTD loading are turned off, and
			// entity references are not expanded, so this preliminary parse does not fetch outside
			// content.
			DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
			dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
			dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			dbf.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			dbf.setExpandEntityReferences(false);
			DocumentBuilder db = dbf.newDocumentBuilder();
			// The DOM parse serves only to read the root element's schemaVersion attribute; the
			// validation itself is the unmarshal call below.
			Document dom = db.parse(xmlFile);
			Element elem = dom.getDocumentElement();
			NamedNodeMap map = elem.getAttributes();
			Node node = map.getNamedItem("schemaVersion");
			// The comparison ignores case but does not trim. A value of 12.0 selects the output
			// class and schema, while a missing attribute or a value such as 12 or 1.0 selects the
			// input ones. Both calls use validateOnly true and strict false.
			if (node != null && node.getNodeValue().equalsIgnoreCase("12.0")) {
				unmarshal(xmlFile, GetOutputClassObject(), true, false);
			} else {
				unmarshal(xmlFile, GetInputClassObject(), true, false);
			}
		} catch (Exception e) {
			// Any parse, configuration or validation failure leaves this method as an unchecked
			// RuntimeException.
			throw new RuntimeException(e);
		}
	}
	
	protected abstract Class<A> GetInputClassObject();
	protected abstract Class<B> GetOutputClassObject();
	
	protected abstract File GetInputSchema();
	protected abstract File GetOutputSchema();
	
	public Set<String> GetParentCdefs(final String cdefName){
		// Both config queries need setUDMConfigFile to have run first, because within this class
		// _cfgReader is assigned only there.
		if (_cfgReader == null) {
			throw new RuntimeException(
					"Config file Not set. Use API to set the config file");
		}
		return(_cfgReader.GetParentCdefs(cdefName));
	}
	
	public Set<String> GetGroups(final String cdefName, final String parentCdef){
		if (_cfgReader == null) {
			throw new RuntimeException(
					"Config file Not set. Use API to set the config file");
		}
		return(_cfgReader.GetGroups(cdefName,parentCdef));
	
	}

	/**
	 * Overridable hook; marshalV2 passes every output writer through it.
	 */
	protected StreamWriterDelegate GetStreamWriterDelegate(XMLStreamWriter xsw) {	
		return(new StreamWriterDelegate(xsw));
	}
}
