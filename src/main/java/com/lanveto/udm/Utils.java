package com.lanveto.udm;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.InvalidPropertiesFormatException;
import java.util.Properties;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Unmarshaller;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import javax.xml.validation.Schema;
import javax.xml.validation.SchemaFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * Common utilities used in UDM model encoding/decoding.
 */
public class Utils {

	// CDefs common to both V1 and V12
	public static final String CDEFV1_UDMLogicalRelationCurrentRepresentation = new String("UDMLogicalRelationCurrentRepresentation");
	public static final String CDEFV1_UDMPartProtoOcc= new String("UDMPartProtoOcc");
	public static final String CDEFV1_UDMPartProto= new String("UDMPartProto");
	public static final String CDEFV1_UDMRepresentationPartCad = new String("UDMRepresentationPartCad");
	public static final String CDEFV1_UDMRepresentationPartMesh= new String("UDMRepresentationPartMesh");
	public static final String CDEFV1_UDMConnector = new String("UDMConnector");
	public static final String CDEFV1_UDMCoordinateSystem = new String("UDMCoordinateSystem");
	// The CDef and group name to be used in V12 for above would be same as the names used in V1
	public static final String CDEFV12_UDMPartProtoOcc= Utils.CDEFV1_UDMPartProtoOcc;
	public static final String CDEFV12_UDMPartProto= Utils.CDEFV1_UDMPartProto;
	// The group name that holds the current representations of a UDMLogicalEntity instance
	public static final String GROUPV12_currentrep = new String("currentrep");

	// Standard child flags for use in V12 db.
	public static final int CHILDFLAG_default = 0;
	public static final int CHILDFLAG_weakAssociation = 2;

	// The name of DIM_Attribute for V12 items, representing item current representations
	public static final String ATTRIB_currentType = new String("currentType");

	public static final String UDMV1ToUDMV12Translator 	= new String("UDMV1ToUDMV12");
	public static final String UDMV1ToV12TranslatorPackageName		= new String("com.lanveto.udm.entitytranslators");

	private static String _BaseDevDirectory = new String("");
	static {
       	// Directory locations end in a slash, so the two cuts give the parent of the classes
       	// directory. For a jar they give the parent of the jar's directory. E.g.
       	// "/w/proj/target/classes/" becomes "/w/proj/target", and "/w/proj/lib/x.jar" becomes
       	// "/w/proj".
       	String s = TranslatorCore.class.getProtectionDomain().getCodeSource().getLocation().getPath();
       	// go up two directory levels from the code source location
       	s = s.substring(0, s.lastIndexOf("/"));
       	s = s.substring(0, s.lastIndexOf("/"));
		try {
			// The location path is URL-encoded, so escapes such as %20 must be decoded before it
			// can be used as a file path.
			s = URLDecoder.decode(s, "utf-8");
			_BaseDevDirectory = new File(s).getPath();
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			System.exit(0);
		}
	}

	/** Gets the path of the base directory during development */
	public static File getBaseDevDirectory() {
		// A new File is returned on each call. The path itself is fixed once, when the class
		// loads.
		return new File(_BaseDevDirectory);
	}

	/*** Utility functions ***/

	/** Throws {@link IllegalArgumentException} if the given object is null */
	public static <T> void throwIfNull(T type, String objName) {
		if (type == null) {
			throw new IllegalArgumentException("'" + objName + "' is null");
		}
	}
	/** Throws {@link IllegalArgumentException} if the given object is null */
	public static <T> void throwIfNullMsg(T type, String msg) {
		if (type == null) {
			throw new IllegalArgumentException(msg);
		}
	}
	/** Throws {@link IllegalArgumentException} if the given object is null or empty */
	public static void throwIfNullOrEmpty(String str, String objName) {
		if (str == null) {
			throw new IllegalArgumentException("'" + objName + "' is null");
		}
		if (str.isEmpty()) {
			throw new IllegalArgumentException("'" + objName + "' is empty");
		}
	}
	/** Returns {@code true} if the given string is null or empty */
	public static boolean isEmpty(String str) {
		if (str == null) {
			return true;
		}
		return str.isEmpty();
	}

	/**
	 * Creates a {@link JAXBContext} for the given type to be used for JAXB based data binding.
	 */
	public static <T> JAXBContext createJaxbContext(Class<T> type) {
		try {
			return JAXBContext.newInstance(type);
		} catch (JAXBException e) {
			throw new RuntimeException(e);
		}
	}

	/** Creates a schema object for the given xsd file */
	public static Schema createSchema(File xsdFile) {
		throwIfNull(xsdFile, "xsdFile");
		// Checked here so that a missing file fails with its own name rather than with a parser
		// error.
		if (!xsdFile.exists()) {
			throw new RuntimeException("Schema file '" + xsdFile + "' does not exist");
		}

		// The W3C XML Schema namespace selects the XSD schema language.
		SchemaFactory sf = SchemaFactory.newInstance("http://www.w3.org/2001/XMLSchema");
		try {
			return sf.newSchema(xsdFile);
		}
		catch (SAXException e) {
			throw new RuntimeException(e);
		}
	}

	/** Unmarshals the given XML file using the given JAXB context */
	public static <T> T unmarshal(File xmlFile, Class<T> clazz, JAXBContext context, Schema schema, boolean validate, boolean replaceCdata) {
		throwIfNull(context, "context");
		Unmarshaller um;
		try {
			um = context.createUnmarshaller();
		}
		catch (JAXBException e) {
			throw new RuntimeException(e);
		}
		return unmarshal(xmlFile, clazz, um, schema, validate, replaceCdata);
	}
	/** Unmarshals the given XML file using the given Unmarshaller */
	@SuppressWarnings("unchecked")
	public static <T> T unmarshal(File xmlFile, Class<T> clazz, Unmarshaller um, Schema schema, boolean validate, boolean replaceCdata) {
		throwIfNull(xmlFile, "xmlFile");
		throwIfNull(um, "um");
		// A schema is required only when validating. Otherwise it is ignored and the
		// unmarshaller's own settings are left as given.
		if (validate) {
			throwIfNull(schema, "schema");
		}
		if (!xmlFile.exists()) {
			throw new IllegalArgumentException("XML file '" + xmlFile + "' does not exist");
		}

		if (validate) {
			// The schema and event handler stay set on the passed-in Unmarshaller, so a reused
			// instance keeps validating on later calls.
			um.setSchema(schema);
			try {
				um.setEventHandler(new TranslatorCore.UDMValidationEventHandler());
			} catch (JAXBException e) {
				throw new RuntimeException(e);
			}
		}
		InputStream xmlIn = null;
		try {
			// With replaceCdata, the file is parsed to a DOM, its CDATA sections are expanded, and
			// the result is serialized to memory. JAXB then reads the rewritten XML instead of the
			// file.
			if (replaceCdata) {
				DocumentBuilderFactory dfactory = DocumentBuilderFactory.newInstance();
				dfactory.setNamespaceAware(true);
				// External entities are turned off in this parser and in the one used for CDATA
				// content.
				dfactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
				dfactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
				DocumentBuilder dbuilder = dfactory.newDocumentBuilder();
				xmlIn = new FileInputStream(xmlFile);
				Document doc = dbuilder.parse(xmlIn);
				// The file stream is closed here because xmlIn is reassigned below. The finally
				// block only closes whichever stream xmlIn holds last.
				xmlIn.close();
				NodeList nl = doc.getChildNodes();
				for (int i = 0; i < nl.getLength(); i++) {
					replaceCDATA(doc,nl.item(i));
				}

				TransformerFactory tf = TransformerFactory.newInstance();
				Transformer transformer = tf.newTransformer();

				DOMSource source = new DOMSource(doc);
				ByteArrayOutputStream byteout = new ByteArrayOutputStream();
				StreamResult res = new StreamResult(byteout);
				transformer.transform(source, res);
				xmlIn = new ByteArrayInputStream(byteout.toByteArray());
			} else {
				xmlIn = new FileInputStream(xmlFile);
			}
			// The root must unmarshal to a JAXBElement. Any other result fails the cast and, like
			// every other error here, is rethrown as a RuntimeException.
			JAXBElement<T> rtn = (JAXBElement<T>) um.unmarshal(xmlIn);
			return rtn.getValue();
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
		finally {
			try {
				if (xmlIn != null) {
					xmlIn.close();
				}
			} catch (IOException e) {
				throw new RuntimeException(e);
			}
		}
	}
	/** Replaces CDATA sections (outside of "Attribute" elements) by the XML content they hold */
	private static void replaceCDATA(Document doc, Node n) {
		NodeList childNodes = n.getChildNodes();
		for (int i = 0; i < childNodes.getLength(); i++) {
			// CDATA nodes are named "#cdata-section", so this test only excludes elements whose
			// name ends in "Attribute". Such an element's whole subtree is neither rewritten nor
			// descended into.
			if (!childNodes.item(i).getNodeName().endsWith("Attribute"))
				if (childNodes.item(i).getNodeType() == Node.CDATA_SECTION_NODE) {
					Node child = childNodes.item(i);
			        String cData = child.getNodeValue();
			        InputStream is = null;
			        try {
			        	is = new ByteArrayInputStream(cData.getBytes("UTF-16"));
				        DocumentBuilderFactory cdataFactory = DocumentBuilderFactory.newInstance();
				        cdataFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
				        cdataFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
				        Document newContentDoc = cdataFactory.newDocumentBuilder().parse(is);
				        // Only the first top-level node of the parsed content replaces the CDATA
				        // node. It is imported because nodes cannot move directly between
				        // documents.
				        Node newChild = doc.importNode(newContentDoc.getFirstChild(), true);
				        n.replaceChild(newChild, child);
			        } catch (Exception e) {
			        	throw new RuntimeException(e);
			        } finally {
			        	try {
			        		is.close();
			        	} catch (IOException e) {
			        		throw new RuntimeException(e);
			        	}
			        }
				} else {
					replaceCDATA(doc, childNodes.item(i));
				}
		}
	}
	/** Reads properties from the given property file */
	public static Properties readProperties(File propertyFile) {
		throwIfNull(propertyFile, "propertyFile");
		if (!propertyFile.canRead()) {
			throw new IllegalArgumentException("Cannot read property file '" + propertyFile + "'");
		}

		try {
			// loadFromXML closes the stream it reads, so this stream is not closed here.
			return readProperties(new FileInputStream(propertyFile));
		}
		catch (FileNotFoundException e) {
			throw new RuntimeException(e);
		}
	}
	/** Reads properties from the given input stream */
	public static Properties readProperties(InputStream inStream) {
		throwIfNull(inStream, "inStream");
		try {
			Properties props = new Properties();
			// The input must be in the XML properties format, not the key=value text format.
			props.loadFromXML(inStream);

			return props;
		} catch (InvalidPropertiesFormatException e) {
			throw new RuntimeException(e);
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}
}
