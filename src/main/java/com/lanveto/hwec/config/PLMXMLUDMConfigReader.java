/*
 * Loads a PLMXML-to-UDM mapping configuration file into one shared reader and answers lookups from
 * it. ParseMappingConfigFile walks every element of the file in document order and routes each one
 * by name into maps and fields. Some of those live in this class, some in the ConfigReader base,
 * some in the static PlmxmlUniqueKeys holder and some in PLMXMLConfigInfo. The lookup methods read
 * these maps afterwards, so parsing must run first: most maps are null until then. Several maps
 * come in pairs that are inverse to each other, one keyed on the PLMXML side and one on the UDM
 * side.
 */
package com.lanveto.hwec.config;

import com.lanveto.hwec.common.GenericUtils;

import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.math.NumberUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.jdom.Document;
import org.jdom.Element;
import org.jdom.input.SAXBuilder;

/**
 * Holds every parsed mapping as instance state on a single object that getInstance returns. The
 * parse and lookup methods synchronize on that object, so a lookup cannot run in the middle of a
 * parse.
 */
public class PLMXMLUDMConfigReader extends ConfigReader
{
	/**
	 * Uses a fixed logger category rather than the class name, so its output follows whatever the
	 * log4j configuration sets for that category.
	 */
	static Logger logger					= LogManager.getLogger("com.lanveto.schemas");

	/**
	 * Maps "PLMXMLElement", or "PLMXMLElement,PLMXMLElementType" when the type is non-empty, to
	 * the UDM content definition type. Only non-empty content definitions are stored.
	 */
	private Map<String, String>		m_contentDefMap			= null;
	/**
	 * Same values as m_contentDefMap, but the key suffix is the UDMElementType instead of the
	 * PLMXML element type.
	 */
	private Map<String, String>		m_contentDefUDMMap		= null;
	/**
	 * Reverse of the content definition mapping, from content definition to PLMXML element. A
	 * default UDMPartProtoInst entry is added after parsing if the file does not supply one.
	 */
	private Map<String, String>		m_plmxmlElementMap		= null;
	/**
	 * Uses the same keys as m_contentDefMap; the stored value can be null when the entry has no
	 * UDMElementType child.
	 */
	private Map<String, String>		m_udmElementTypeMap		= null;
	private Map<String, String>		m_udmDataTypeMap		= null;
	private Map<String, String>		m_plmxmlDataTypeMap		= null;
	/**
	 * Keys are comma-joined UDM "category,type" strings and values are comma-joined PLMXML
	 * "role,type,format" strings; m_plmxmlFileTypesMap holds the inverse.
	 */
	private Map<String, String>		m_udmFileTypesMap		= null;
	private Map<String, String>		m_plmxmlFileTypesMap	= null;
	/**
	 * One entry per whitespace-separated token of the PLMXML schemaVersion attribute.
	 */
	private List<Double>			m_plmxmlSchemaVersionList = null;
	private String					m_plmxmlTranslatorClass	= null;
	private String					m_plmxmlExportMode		= null;
	private String					m_udmxmlTranslMode		= null;
	private Map<String, String>		m_plmxmlFormAttrTypeMap	= null;
	private Map<String, String>		m_udmAttrTypeMap		= null;
	/**
	 * Created by the constructor and only appended to during parsing, so a second call to
	 * ParseMappingConfigFile adds its entries after those of the first.
	 */
	private List<RepresentationTypes> m_UDMReprType2ProtoList = null;
	private boolean                 m_createProdView;
	private boolean                 m_createAllAttributes;
	/**
	 * Seeded with defaults by defaultVismMapping, then overridden by UDMEntityToPLMXMLElement
	 * entries. It is not recreated on a re-parse.
	 */
	private Map<String, String>     m_udmEntPlmxmlElemMap   = null;
	/**
	 * Stays null until ParseMappingConfigFile creates it, so the getter and setter for legacy
	 * types need a parse first.
	 */
	private Map<String, String>     m_plmxmlElemLegacyTypesMap   = null;
	/**
	 * Text of the UDMRuntimeConfigFilename element; when several such elements appear, the last
	 * one wins.
	 */
	private String                  m_pdmConnUDMRTConfigFilename = null;
	
	/**
	 * The root check compares this name ignoring case, but the scaleFactor check compares it
	 * exactly.
	 */
	private static final String		CONFIG                  = "Config";
	private static final String		PLMXML					= "PLMXML";
	private static final String		SCHEMA_VERSION			= "schemaVersion";
	private static final String		UDMXML_TRANSL_MODE		= "translationMode";
	private static final String		PDM_SYSTEM_VERSION		= "systemVersion";
	
	private static final String		PLMXML_TRANSLATOR_CLASS	= "transferModeClass";
	private static final String		PLMXML_EXPORT_MODE		= "exportMode";
	private static final String		CONTENT_DEFINITION		= "PLMXMLElementToUDMContentDefinition";
	private static final String		PLMXML_ELEMENT			= "PLMXMLElement";
	private static final String		PLMXML_ELEMENT_TYPE		= "PLMXMLElementType";
		
	private static final String		UDM_CONTENT_DEFINITION_TYPE	= "UDMContentDefinitionType";
	private static final String		UDM_ELEMENT_TYPE		= "UDMElementType";
	
	private static final String		PLMXML_FORM_ATTR_TO_UDM_ATTR	= "PLMXMLFormAttributeToUDMAttribute";
	private static final String		PLMXML_ATTRIBUTE		= "PLMXMLAttribute";
	private static final String		PLMXML_ATTRIBUTE_PROTO_SUBTYPE = "PLMXMLProtoSubType";
        private static final String             PLMXML_ATTRIBUTE_TYPE	= "PLMXMLAttributeType";
	private static final String		UDM_ATTRIBUTE			= "UDMAttribute";
        private static final String		UDM_ATTRIBUTE_TYPE              = "UDMAttributeType";
	
	private static final String		UDM_FILE_TYPE_PLMXMLDSET_TYPE	= "UDMFileTypePLMXMLDataSetType";
	private static final String		UDM_FILE_CATEGORY		= "UDMFileCategory";
	private static final String		UDM_FILE_TYPE			= "UDMFileType";
	private static final String		PLMXML_DSET_ROLE		= "PLMXMLDataSetRole";
	private static final String		PLMXML_DSET_TYPE		= "PLMXMLDataSetType";
	private static final String		PLMXML_FILE_FORMAT		= "PLMXMLFileFormat";
	
	private static final String		PLMXML_TO_UDM_DATATYPE	= "PLMXMLDatatypeToUDMDatatype";
	private static final String		PLMXML_DATATYPE			= "PLMXMLDataType";
	private static final String		UDM_DATATYPE			= "UDMDataType";
	
	//plmxml BOMConfiguration element
        private static final String		PLMXML_BOM_CONFIGURATION     = "BOMConfiguration";
        private static final String		PLMXML_BOM_CONFIG_DATASET_TYPE = "refDataSetType";
	
	/**
	 * Attribute names read from the unique key elements: each key carries a name, a source PLMXML
	 * element and a target UDMXML element.
	 */
	private static final String		PLMXML_UDM_UNIQUE_KEYS	= "PLMXMLToUDMUniqueKeys";
	private static final String		PLMXML_UDM_UNIQUE_KEY	= "PLMXMLToUDMUniqueKey";
	private static final String		UNIQUE_KEY_NAME			= "uniqueKeyName";
	private static final String		SOURCE_PLMXML_ELEMENT	= "sourcePLMXMLElement";
	private static final String		TARGET_UDMXML_ELEMENT	= "targetUDMXMLElement";
	private static final String		TARGET_UDMXML_VALUEDELIMITER= "valueDelimiter";

	//VisMockup creation
	private boolean                 m_isVisMockupSchema;
	/**
	 * Starts false and changes only through setOutputBomSnapshot; parsing never touches it.
	 */
	private boolean                 m_outputBomSnapshot;
	private static final String		UDM_REPR_TYPES          = "RepresentationTypes";
	private static final String		UDM_REPR_TYPE           = "RepresentationType";
	private static final String		UDM_REPR_TYPE_APPENDSUFFIX = "displayNameSuffix";
	private static final String		UDM_REPR_TYPE_ORDRER_INDEX = "orderIndex";
	private static final String		PLMXML_DATASET_TYPE     = "plxmxmlDataSetType";
	private static final String		UDM_REPR_TYPE_ATTRIB    = "Attribute";
	
	private static final String		VISM_TRANSLATION_RULES  = "VisMockupTranslationRules";
	private static final String		UDMENTITY_PLMXMLELEMENT = "UDMEntityToPLMXMLElement";
	private static final String		UDMENTITY               = "UDMEntity";
	private static final String		PLMXMLELEMENT           = "PLMXMLElement";
	private static final String		CREATE_PRODUCT_VIEW     = "createProductView";
	private static final String		CREATE_ALL_ATTRIBUTES   = "createAllAttributes";
	private static final String             PLMXML_LEGACY_TYPE      = "legacyType";
	
	private static final String		PDMCONN_UDMRT_CONFIG_FILENAME = "UDMRuntimeConfigFilename";


	//for Smaragd schema
	private boolean                                 m_smaragdSchema         = false;

	/**
	 * IsPLMXMLExportModeValid accepts a configured exportMode only if it spells one of these
	 * constant names exactly, since Enum.valueOf is case-sensitive.
	 */
	public enum PLMXMLExportModeValues {
		exportAll,
		exportDelta
	}

	/**
	 * The constant names are the only accepted translationMode strings; GetLaxMode and
	 * GetStrictMode return them as text.
	 */
	private enum UDMTranslationModeValues {
		lax,
		strict
	}
	
	/**
	 * Holder idiom: the JVM initializes this nested class on the first getInstance call, which
	 * creates the one reader lazily, and class initialization makes that creation thread-safe.
	 */
	private static class PLMXMLUDMConfigReaderWrapper {
		static PLMXMLUDMConfigReader INSTANCE = new PLMXMLUDMConfigReader();
		
		private PLMXMLUDMConfigReaderWrapper() {
			//Empty private constructor to protect instantiation
		}
	}
	
	public static PLMXMLUDMConfigReader getInstance () {
		return PLMXMLUDMConfigReaderWrapper.INSTANCE;
	}
	
	/**
	 * Defaults before any parse: scale factor 1, VisMockup schema on, BOM snapshot off, product
	 * view off, and an empty representation type list.
	 */
	private PLMXMLUDMConfigReader() {
		m_transformScaleFactor = 1;
		m_isVisMockupSchema = true;
		m_outputBomSnapshot = false;
		
		if (m_UDMReprType2ProtoList == null) {
		    m_UDMReprType2ProtoList = new ArrayList<RepresentationTypes>();
		} else {
		    m_UDMReprType2ProtoList.clear();
		}
		setCreateProdView(false);
	}

	public synchronized void SetVisMockup(boolean isVismockupSchema) {
		m_isVisMockupSchema = isVismockupSchema;
	}
	
	public synchronized boolean IsVisMockupSchema() {
		return m_isVisMockupSchema;
	}
	
	/*
	 * @brief Parse a config file that consists of mappings between 
	 * UDMXML data model (entities, attributes etc) to PLMXML data model (entities,
	 * attributes etc).
	 * 
	 * @param <None>
	 * 
	 * @return boolean indicating status. true - sucessful completion
	 * 	false - error
	 */
	public synchronized boolean ParseMappingConfigFile() throws Exception {
		logger.debug("Entering ParseConfigFile");

		Document xmlConfigDoc = null;
		File xmlConfigFile = null;
		SAXBuilder builder = null;

		// The path comes from m_plmxml2udmConfigLoc, a field declared outside this class. The URL
		// form is used both to open the stream and in error messages.
		xmlConfigFile = new File(m_plmxml2udmConfigLoc);
		URL treeURL = xmlConfigFile.toURL();

		// Returns before any map is replaced, so a failed check leaves the results of an earlier
		// parse in place.
		if (false == CheckXMLConfigFile(xmlConfigFile))
		{
			GenericUtils.PrintError("Cannot read " + treeURL.toString() + " file.");
			return false;
		}

		/* Initialize datastructures */
		m_contentDefMap = new HashMap<String, String>();
		// Fresh maps on every parse stop a re-parse from mixing old and new entries. The
		// exceptions are m_udmEntPlmxmlElemMap and m_UDMReprType2ProtoList, which persist.
		m_contentDefUDMMap = new HashMap<String, String>();
		m_plmxmlElementMap = new HashMap<String, String>();
		m_udmElementTypeMap = new HashMap<String, String>();
		m_udmEntityAttrMap = new HashMap<String, String>();
		m_plmxmlFormAttrMap = new HashMap<String, String>();
		m_udmDataTypeMap = new HashMap<String, String>();
		m_plmxmlDataTypeMap = new HashMap<String, String>();
		m_udmFileTypesMap = new HashMap<String, String>();
		m_plmxmlFileTypesMap = new HashMap<String, String>();
		m_plmxmlFormAttrTypeMap = new HashMap<String, String>();
		m_udmAttrTypeMap = new HashMap<>();
		m_plmxmlElemLegacyTypesMap = new HashMap<>();
		// Seeds the default VisMockup entity mapping before the loop, so VisMockupTranslationRules
		// entries read later replace those defaults through put.
		defaultVismMapping();
		if (m_udmEntPlmxmlElemMap == null)
		    m_udmEntPlmxmlElemMap = new HashMap<String, String>();
		m_udmxmlFailingOrder = new ArrayList<String>();
		m_plmxmlSchemaVersionList = new ArrayList<Double>();

		builder = new SAXBuilder();
		// external entities are not resolved while reading the config file
		builder.setFeature("http://xml.org/sax/features/external-general-entities", false);
		builder.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		// JDOM's build throws on malformed XML or an unreadable stream, and that exception leaves
		// this method instead of producing a false return.
		xmlConfigDoc = builder.build(treeURL.openStream());

		if (xmlConfigDoc == null)
		{
			GenericUtils.PrintError("Malformed file " + treeURL.toString());
			return false;
		}

		// The root must be named Config, in any letter case; otherwise parsing stops with false.
		Element configRootElem = xmlConfigDoc.getRootElement();
		if (configRootElem == null || !(configRootElem.getName().equalsIgnoreCase(CONFIG))) {
			GenericUtils.PrintError("Invalid root element in " + treeURL.toString());
			return false;
		}
		
		Object nodeObj = null;
		String nodeName = null;
		String PLMXMLElement = null;
		String PLMXMLElementType = null;
		String UDMContentDefinition = null;
		String UDMContentDefExtra = null;
		String UDMElementType = null;
		String UDMEntity = null;
		String PLMXMLEntity = null;
		String PlmxmlAttrType = null;
		String UdmAttrType = null;
		String PlmxmlElmSubType = null;
		String logStr = "";
		
		// getDescendants yields text, comment and element nodes of the whole tree in document
		// order, hence the Element filter. Each element is tested against every block below, and
		// the blocks are not exclusive: one PLMXML element can set schema version, system version,
		// translator class and export mode in a single pass.
		for (Iterator iter = xmlConfigDoc.getDescendants(); iter.hasNext();)
		{
			nodeObj = iter.next();
			if (!(nodeObj instanceof Element)) {
				continue;
			}

			Element currElem = (Element)nodeObj;
			nodeName = currElem.getName();

			// Because this comparison is exact, a root element spelled "config" passes the root
			// check but its scaleFactor attribute is not read.
			if (nodeName.equals(CONFIG) && (currElem.getAttributeValue("scaleFactor") != null)) {
				// A numeric text such as "0.001" becomes the scale factor 0.001; a text such as
				// "abc" logs a warning and resets the factor to 1.0.
				if (NumberUtils.isNumber(currElem.getAttributeValue("scaleFactor"))) { //check if it is number
					m_transformScaleFactor = Double.parseDouble(currElem.getAttributeValue("scaleFactor"));
					logger.debug("Parsed transformation scaleFactor: " + m_transformScaleFactor);
				} else { // not a number, use default 1.0 and log warning
					logger.warn("Cannot parse transformation scaleFactor \"" + currElem.getAttributeValue("scaleFactor")
					         + "\" as a number. Assigning default value \"1\".");
					m_transformScaleFactor = 1.0;
				}
			}

			if (nodeName.equals(PLMXML) && (currElem.getAttributeValue(SCHEMA_VERSION) != null)) {
				// An empty schemaVersion aborts the whole parse with false, leaving the maps
				// filled only up to this element.
				if (currElem.getAttributeValue(SCHEMA_VERSION).length() <= 0) {
					logger.error("Cannot get supported PLMXML schemaVersion from plmxml_udm_config.xml file.");
					return false;
				}
				
				//split the schemaVersion from plmxml_udm_config.xml on whitespace and parse value into plmxml schema List
				String[] tokens = (currElem.getAttributeValue(SCHEMA_VERSION)).split("\\s");
				for (int i = 0; i < tokens.length; i++) {
					m_plmxmlSchemaVersionList.add(Double.parseDouble(tokens[i]));
					logger.debug("Parsed PLMXML schemaVersion: " + tokens[i]);
				}
			}
		
			if (nodeName.equals(PLMXML)
			 && (currElem.getAttributeValue(PDM_SYSTEM_VERSION) != null)) {
				m_pdmSystemVersion =  currElem.getAttributeValue(PDM_SYSTEM_VERSION);
				logger.debug("Parsed PLMXML systemVersion: " + m_pdmSystemVersion);
			}

			if (nodeName.equals(PLMXML)
					&& (currElem.getAttributeValue(PLMXML_TRANSLATOR_CLASS) != null)) {
				m_plmxmlTranslatorClass = currElem.getAttributeValue(PLMXML_TRANSLATOR_CLASS);

				logger.debug("Parsed PLMXML transferModeClass: " + m_plmxmlTranslatorClass);
			}
	
			if (nodeName.equals(PLMXML)
					&& (currElem.getAttributeValue(PLMXML_EXPORT_MODE) != null)) {
				m_plmxmlExportMode = currElem.getAttributeValue(PLMXML_EXPORT_MODE);
			
				logger.debug("Parsed PLMXML exportMode: " + m_plmxmlExportMode);
			}

	                if (nodeName.equals(PLMXML_BOM_CONFIGURATION)
	                        && (currElem.getAttributeValue(PLMXML_BOM_CONFIG_DATASET_TYPE) != null)) {
	                    // The BOM dataset type is stored through a static setter on
	                    // PLMXMLConfigInfo, not in this reader; the static getConfBomDataSetType
	                    // reads it back from there.
	                    PLMXMLConfigInfo.setConfBomDataSetType(currElem
	                            .getAttributeValue(PLMXML_BOM_CONFIG_DATASET_TYPE));

	                    logger.debug("Parsed BOMConfiguration refDataSetType: "
	                            + PLMXMLConfigInfo.getConfBomDataSetType());
	                }

			if (nodeName.equals(UDMXML)
					&& (currElem.getAttributeValue(SCHEMA_VERSION) != null)) {
				logger.debug("Parsed " + UDMXML + " schemaVersion: " + m_udmxmlSchemaVersion);
			}

			if (nodeName.equals(UDMXML)
					&& (currElem.getAttributeValue(UDM_ATTR_DELIMITER) != null)) {
				m_udmxmlAttribDelimiter = currElem.getAttributeValue(UDM_ATTR_DELIMITER);
			
				logger.debug("Parsed " + UDMXML + " " + UDM_ATTR_DELIMITER + ": " + m_udmxmlAttribDelimiter);
			}
			
			if (nodeName.equals(UDMXML)
					&& (currElem.getAttributeValue(UDM_STORED_VALUE_DELIMITER) != null)) {
				m_udmxmlStoredValDelimiter = currElem.getAttributeValue(UDM_STORED_VALUE_DELIMITER);
			
				logger.debug("Parsed " + UDMXML + " " + UDM_STORED_VALUE_DELIMITER + ": " + m_udmxmlStoredValDelimiter);
			}

			// Stores the mode first and then validates the stored value. An unknown mode stops the
			// parse with false after printing the supplied hint.
			if (nodeName.equals(UDMXML) && (currElem.getAttributeValue(UDMXML_TRANSL_MODE) != null)) { 
				m_udmxmlTranslMode = currElem.getAttributeValue(UDMXML_TRANSL_MODE); 
			       
				if (IsTranslationModeValid(" Please specify a valid value (lax or strict) for translationMode in plmxml_udm_config.xml file.") == false) {
					return false;
				}
			}

			// Collects the values of this element's children, in order, into the failing-order
			// list through a helper inherited from the base class.
			if (nodeName.equals(UDMXML_FAILING_ORDER)) {
				addParsedValueElementsToList(m_udmxmlFailingOrder, (Iterator<Element>) currElem.getChildren().iterator());
			}

			// Each RepresentationType child becomes one RepresentationTypes object; other children
			// are ignored. Because RepresentationTypes is an inner class, each object is bound to
			// this reader.
			if (nodeName.equals(UDM_REPR_TYPES)) {
			    List<Element> elemList = (List<Element>) currElem.getChildren();
			    RepresentationTypes rt;
			    
			    for (Element thisElem : elemList) {
			        if (thisElem.getName().equals(UDM_REPR_TYPE)) {
			            rt = new RepresentationTypes();
				    addParsedValueToReprTypeList(thisElem, rt);
                                    m_UDMReprType2ProtoList.add(rt);
			        }
			    }
		        }

			// The four values are reset so that one content definition entry cannot inherit values
			// from the previous one.
			if (nodeName.equals(CONTENT_DEFINITION)) {
				PLMXMLElement = null;
				PLMXMLElementType = null;
				UDMContentDefinition = null;
				UDMElementType = null;
				/* Iterate over the children */ 
				for (Element child : (List<Element>) currElem.getChildren()) {
					// If a child name repeats within one entry, the later value wins, and both
					// values are still appended to the log text.
					if (child.getName().compareTo(PLMXML_ELEMENT) == 0) {
						PLMXMLElement = child.getValue();
						logStr += (PLMXMLElement != null) ? " " + PLMXMLElement : "";
					}
					if (child.getName().compareTo(PLMXML_ELEMENT_TYPE) == 0) {
						PLMXMLElementType = child.getValue();
						logStr += (PLMXMLElementType != null) ? " " + PLMXMLElementType : "";
					}
					if (child.getName().compareTo(UDM_CONTENT_DEFINITION_TYPE) == 0) {
						UDMContentDefinition = child.getValue();
						logStr += (UDMContentDefinition != null) ? " " + UDMContentDefinition : "";
					}
					if (child.getName().compareTo(UDM_ELEMENT_TYPE) == 0) {
						UDMElementType = child.getValue();
						logStr += (UDMElementType != null) ? " " + UDMElementType : "";
					}
				}

				// Builds the lookup key, for example element "Item" with type "Part" gives
				// "Item,Part", while an empty or absent type gives "Item". The same key is used
				// for m_contentDefMap and m_udmElementTypeMap.
				String key = new String();
				if (PLMXMLElement != null) {
					key = (PLMXMLElementType != null) && (PLMXMLElementType.length() != 0) ?
						PLMXMLElement + "," + PLMXMLElementType : PLMXMLElement;
					if (UDMContentDefinition != null && UDMContentDefinition.length() > 0) {
						m_contentDefMap.put(key, UDMContentDefinition);
					}
					
					// For example, element "Item" with UDMElementType "Assembly" is stored under
					// "Item,Assembly". GetUDMContentDefUDMType expects keys in this form.
					if (UDMContentDefinition != null && UDMContentDefinition.length() > 0) {
						String udmKey = "";
						udmKey = (UDMElementType != null) && (UDMElementType.length() != 0) ?
							  PLMXMLElement + "," + UDMElementType : PLMXMLElement;
						m_contentDefUDMMap.put(udmKey, UDMContentDefinition);
					}
					//we're adding plmxml elem.type -> udm element type as a map.
					m_udmElementTypeMap.put(key, UDMElementType);
				}
				// Reverse entry keyed by the content definition. When several entries name the
				// same content definition, the last one in the file decides which PLMXML element
				// GetPLMXMLElementName returns.
				if (UDMContentDefinition != null) {
					key = UDMContentDefinition;
					key += (UDMContentDefExtra != null) && (UDMContentDefExtra.length() != 0) ?
						"," + UDMContentDefExtra : "";
					if (PLMXMLElement != null && PLMXMLElement.length() > 0) {
						m_plmxmlElementMap.put(key, PLMXMLElement);
					}
				}

				// logStr only collects the values of the current entry for this debug line, and it
				// is cleared so the next entry starts empty.
				logger.debug("Parsed " + CONTENT_DEFINITION + ": " + logStr);
				logStr = "";
			}

			// Maps a PLMXML form attribute to a UDM attribute in both directions, optionally
			// qualified by a prototype sub-type, and records each side's declared attribute type.
			if (nodeName.equals(PLMXML_FORM_ATTR_TO_UDM_ATTR)) {
				PLMXMLEntity = null;
				UDMEntity = null;
				PlmxmlAttrType = null;
				UdmAttrType = null;
				PlmxmlElmSubType = null;
				/* Iterate over the children */ 
				for (Element child : (List<Element>) currElem.getChildren()) {
					if (child.getName().compareTo(PLMXML_ATTRIBUTE) == 0) {
						PLMXMLEntity = child.getValue();
					}
					if (child.getName().compareTo(UDM_ATTRIBUTE) == 0) {
						UDMEntity = child.getValue();
					}
					if (child.getName().compareTo(PLMXML_ATTRIBUTE_TYPE) == 0) {
						PlmxmlAttrType = child.getValue();
					}
					if (child.getName().compareTo(UDM_ATTRIBUTE_TYPE) == 0) {
						UdmAttrType = child.getValue();
					}
					if (child.getName().compareTo(PLMXML_ATTRIBUTE_PROTO_SUBTYPE) == 0) {
						PlmxmlElmSubType = child.getValue();
					}
				}
				
				// Both names must be non-empty, otherwise the whole entry is skipped, including
				// its attribute types and sub-type.
				if ((PLMXMLEntity != null && PLMXMLEntity.length() > 0)
				 && (UDMEntity != null && UDMEntity.length() > 0)) {
					if (PlmxmlElmSubType != null && PlmxmlElmSubType.length() > 0) {
						// The sub-type is lowercased here and GetUDMEntityAttrib lowercases its
						// argument too, so sub-type matching ignores case. For example, attribute
						// "Name" with sub-type "Foo" is stored as "Name,foo".
						m_udmEntityAttrMap.put(PLMXMLEntity + "," + PlmxmlElmSubType.toLowerCase(), UDMEntity);
					} else {
						m_udmEntityAttrMap.put(PLMXMLEntity, UDMEntity);
					}
					logger.debug("PLMXML attribute \"" + PLMXMLEntity + "\" is mapped to \"" + UDMEntity + "\".");
					// The reverse map ignores the sub-type, so when two PLMXML attributes map to
					// one UDM attribute, the later entry wins.
					m_plmxmlFormAttrMap.put(UDMEntity, PLMXMLEntity);
					
					if (PlmxmlAttrType != null && PlmxmlAttrType.length() > 0) {
                                            m_plmxmlFormAttrTypeMap.put(PLMXMLEntity, PlmxmlAttrType);
                                            PlmxmlAttrType = null;
					}
					
					if (UdmAttrType != null && UdmAttrType.length() > 0) {
						m_udmAttrTypeMap.put(UDMEntity, UdmAttrType);
						UdmAttrType = null;
					}
					
					PlmxmlElmSubType = null; //reset.
				}
			}
			
			// Data type mappings are stored both ways; entries with an empty side are skipped.
			if (nodeName.equals(PLMXML_TO_UDM_DATATYPE)) {
				PLMXMLEntity = null;
				UDMEntity = null;
				/* Iterate over the children */ 
				for (Element child : (List<Element>) currElem.getChildren()) {
					if (child.getName().compareTo(PLMXML_DATATYPE) == 0) {
						PLMXMLEntity = child.getValue();
					}
					if (child.getName().compareTo(UDM_DATATYPE) == 0) {
						UDMEntity = child.getValue();
					}
				}

				if ((PLMXMLEntity != null && PLMXMLEntity.length() > 0)
				 && (UDMEntity != null && UDMEntity.length() > 0)) {
					m_udmDataTypeMap.put(PLMXMLEntity, UDMEntity);
					m_plmxmlDataTypeMap.put(UDMEntity, PLMXMLEntity);
					logger.debug("PLMXML attribute data type \"" + PLMXMLEntity + "\" is mapped to UDM data type \"" + UDMEntity + "\".");
				}
			}

			// Builds comma-joined keys from the children in the order they appear. For example,
			// category "CAD" then type "Model" gives "CAD,Model", and role, type and format give
			// "Role,Type,Format".
			if (nodeName.equals(UDM_FILE_TYPE_PLMXMLDSET_TYPE)) {
				UDMEntity = null;
				PLMXMLEntity = null;
				/* Iterate over the children */ 
				for (Element child : (List<Element>) currElem.getChildren()) {
					// A category child replaces rather than extends the accumulated value, so it
					// must come before the file type child or that type is lost.
					if (child.getName().compareTo(UDM_FILE_CATEGORY) == 0) {
						UDMEntity = child.getValue();
					}
					if (child.getName().compareTo(UDM_FILE_TYPE) == 0) {
						if (UDMEntity != null && UDMEntity.length() > 0) {
							UDMEntity += "," + child.getValue();
						} else {
							UDMEntity = child.getValue();
						}
					}
					if (child.getName().compareTo(PLMXML_DSET_ROLE) == 0) {
						PLMXMLEntity = child.getValue();
					}
					if (child.getName().compareTo(PLMXML_DSET_TYPE) == 0) {
						if (PLMXMLEntity != null && PLMXMLEntity.length() > 0) {
							PLMXMLEntity += "," + child.getValue();
						} else {
							PLMXMLEntity = child.getValue();
						}
					}
					if (child.getName().compareTo(PLMXML_FILE_FORMAT) == 0) {
						if (PLMXMLEntity != null && PLMXMLEntity.length() > 0) {
							PLMXMLEntity += "," + child.getValue();
						} else {
							PLMXMLEntity = child.getValue();
						}
					}
				}

				if ((PLMXMLEntity != null && PLMXMLEntity.length() > 0)
				 && (UDMEntity != null && UDMEntity.length() > 0)) {
					m_udmFileTypesMap.put(UDMEntity, PLMXMLEntity);
					m_plmxmlFileTypesMap.put(PLMXMLEntity, UDMEntity);
					logger.debug("Map UDM File Category and Type: \"" + UDMEntity + "\" is mapped to PLMXML category and types \"" + PLMXMLEntity + "\".");
				}
			}
			
			// Unique keys go into the static PlmxmlUniqueKeys holder, which is shared
			// process-wide. A later PLMXMLToUDMUniqueKeys element replaces the rows of an earlier
			// one.
			if (nodeName.equals(PLMXML_UDM_UNIQUE_KEYS)) {
				PlmxmlUniqueKeys uniqueKeys = PlmxmlUniqueKeys.getInstance();
				
				if (currElem.getAttributeValue(TARGET_UDMXML_VALUEDELIMITER) != null) {
				    uniqueKeys.setValueDelimiter(currElem.getAttributeValue(TARGET_UDMXML_VALUEDELIMITER));
				}

				List<Element> children = currElem.getChildren();
				
				// One row is allocated per child, counting children of any name. Row i matches
				// child i, so a child that is not a unique key leaves a row of nulls.
				uniqueKeys.setArraySize(children.size());
				
				for (int i=0; i<children.size(); i++) {
				    Element thisElem = children.get(i);
				    
				    if (thisElem.getName().equals(PLMXML_UDM_UNIQUE_KEY)
				            && (thisElem.getAttributeValue(UNIQUE_KEY_NAME) != null)) {
					uniqueKeys.setUniqueKeyName(i,thisElem.getAttributeValue(UNIQUE_KEY_NAME));
				    } //unique key name
				    
				    if (thisElem.getName().equals(PLMXML_UDM_UNIQUE_KEY)
				            && (thisElem.getAttributeValue(SOURCE_PLMXML_ELEMENT) != null)) {
					uniqueKeys.setSourcePLMXMLElement(i,thisElem.getAttributeValue(SOURCE_PLMXML_ELEMENT));
				    } //unique key source PLMXML element
				    
				    if (thisElem.getName().equals(PLMXML_UDM_UNIQUE_KEY)
				            && (thisElem.getAttributeValue(TARGET_UDMXML_ELEMENT) != null)) {
					uniqueKeys.setTargetUDMXMLElement(i,thisElem.getAttributeValue(TARGET_UDMXML_ELEMENT));
				    } //unique key target UDMXML element
				    
				} //unique key i-loop
			} // unique key parsing
			
			/*
			 ************************************************************************
			 * All below elements and code added for VisMockup specific construction
	                 * of PLMXML datafile(and associated parsing of config xml). 
	                 ************************************************************************
			 */
			if (nodeName.equals(VISM_TRANSLATION_RULES)) {
			    // Boolean.parseBoolean gives true only for "true" in any letter case; every other
			    // value sets the flag false.
			    if (currElem.getAttributeValue(CREATE_PRODUCT_VIEW) != null) {
				setCreateProdView(Boolean.parseBoolean(currElem.getAttributeValue(CREATE_PRODUCT_VIEW)));
			    }
			    
			    if (currElem.getAttributeValue(CREATE_ALL_ATTRIBUTES) != null) {
				setCreateAllAttributes(Boolean.parseBoolean(currElem.getAttributeValue(CREATE_ALL_ATTRIBUTES)));
			    }
			    
				/* Iterate over the children */
			    for (Element child : (List<Element>) currElem.getChildren()) {
			        // Each UDMEntityToPLMXMLElement child is read on its own, with both values
			        // reset so that one pair cannot borrow a value from the previous pair.
			        if (child.getName().equals(UDMENTITY_PLMXMLELEMENT)) {
			        PLMXMLEntity = null;
				UDMEntity = null;
			        for (Element grandchild : (List<Element>) child.getChildren()) {
				    if (grandchild.getName().compareTo(UDMENTITY) == 0) {
					UDMEntity = grandchild.getValue();
				    }
				    if (grandchild.getName().compareTo(PLMXMLELEMENT) == 0) {
					PLMXMLEntity = grandchild.getValue();
					// The legacy type is keyed by the PLMXML element's text; a later legacyType
					// for the same element replaces the earlier one.
					if (grandchild.getAttributeValue(PLMXML_LEGACY_TYPE) != null) {
					    setPlmxmlElemLegacyTypesMap(PLMXMLEntity,grandchild.getAttributeValue(PLMXML_LEGACY_TYPE));
					}
				    }
		                } //for : UDMEntityToPLMXMLElement
			        // Unlike the other mapping blocks, empty strings are accepted here; only a
			        // missing child skips the pair.
			        if ((PLMXMLEntity != null) && (UDMEntity != null)) {
			            setUdmEntPlmxmlElemMap(UDMEntity, PLMXMLEntity);
			        } //UDMEntityToPLMXMLElement
			        }
		            } //for : Children of VisMockupTranslationRules
			} //translationRules element

			// getValue returns the element's full text content, including the text of any
			// descendants.
			if (nodeName.equals(PDMCONN_UDMRT_CONFIG_FILENAME)) {
				m_pdmConnUDMRTConfigFilename = currElem.getValue();
			}

		} // Iterate over the rest of the config file.
		
		//UDMPartProtoInst mapping is kept separated from UDMPartProtoInstance PLMXML entity mapping , 
		//if not found in hwecom_plmxml_udm_config.xml, use this default mapping
		if (!m_plmxmlElementMap.containsKey("UDMPartProtoInst")) {  
			// Added only when the file gave no reverse content definition mapping for
			// UDMPartProtoInst, so a configured value is never overwritten.
			m_plmxmlElementMap.put("UDMPartProtoInst", "ProductInstance");
		}
		logger.debug("Exiting ParseConfigFile");
		return true;
	} //ParseMappingConfigFile()

	/*
	 * @brief
	 * 	Function that returns UDM content definition type from config xml mapping
	 * given PLMXML type as input.
	 *
	 * @param <String> PLMXMLElement names as parsed from the config xml mapping file (from ----> to ----->)
	 *	e.g. Item, DataSet, File etc.
	 *
	 * @return UDM content definition type. e.g. UDMPart, UDMDrawing, UDMFile etc.
	 */
	public synchronized String GetUDMContentDefType(String PLMXMLElement) {
		// The argument must match a key exactly as ParseMappingConfigFile built it, either
		// "Element" or "Element,Type". Returns null for any other string, and the map is null
		// before the first parse.
		String retVal = null;
		
		if (m_contentDefMap.containsKey(PLMXMLElement))
			retVal = m_contentDefMap.get(PLMXMLElement); 

		return retVal;
	}
	/*
	 * @Brief
	 *	Function that return UDM content definitio type from config xml mapping given
	 *	PLMXML element and UDM element type as input.
	 *
	 * @param <String> udmType PLMXML element, optionally followed by "," and the UDM element type
	 * 
	 * @return UDM content definition type.
	 */

	public synchronized String GetUDMContentDefUDMType(String udmType) {
		String retVal = null;
		
		// The argument has the form "Element" or "Element,UDMElementType", matching how the
		// UDM-keyed map was filled.
		if (m_contentDefUDMMap.containsKey(udmType))
		retVal = m_contentDefUDMMap.get(udmType); 
		
		return retVal;
	}
	
	
	/*
	 * @brief
	 * 	Function that returns list of PLMXMLElement from config xml mapping
	 * given UDM content definition type as input.
	 *
	 * @param <String> UDM content definition type. 
	 * 		e.g. UDMPart, UDMDrawing, UDMFile etc.
	 *
	 * @return List<String> PLMXMLElement names as parsed from the config xml mapping file (from ----> to ----->)
	 *	e.g. Item, DataSet, File etc.
	 */
	public synchronized List<String> GetPLMXMLElementFromUDMContDefType(String UDMContentDefType) {
		// Scans every entry and returns the full keys, so a match can come back as "Item,Part"
		// rather than "Item". Order follows HashMap iteration and is unspecified; no match gives
		// an empty list. Stored values are never null, so the equals call is safe.
		List<String> PLMXMLElement = new ArrayList<String>();
		
		for (String key : m_contentDefMap.keySet()) {
		    if (m_contentDefMap.get(key).equals(UDMContentDefType)) {
		            PLMXMLElement.add(key);
		        }
		}

		return PLMXMLElement;
	}
	
	/*
	 * @brief Function that returns PLMXMLElementName from the mapping
	 *	given UDM content definition name.
	 */
	public synchronized String GetPLMXMLElementName(String key) {
		String retVal = null;

		// Keys are UDM content definition names, plus the UDMPartProtoInst default added after
		// parsing.
		if (m_plmxmlElementMap.containsKey(key)) {
			retVal = m_plmxmlElementMap.get(key);
		}

		return retVal;
	}

	/*
	 * @brief Function that returns UDM types associated with the 
	 *  provided key into the map.
	 */
	public synchronized String GetUDMElementType(String key) {
		String retVal = null;

		// A key can be present with a null value, so a null result does not tell an unmapped
		// element from one mapped without a UDMElementType.
		if (m_udmElementTypeMap.containsKey(key)) {
			retVal = m_udmElementTypeMap.get(key);
		}

		return retVal;
	}
	
	/*
	 * @brief Function that returns UDMEntity associated with the 
	 *	PLMXMLEntity and subType in case more than one PLMXML entity maps to one 
	 *	UDM entity but with different prototype sub-type.
	 */
	public synchronized String GetUDMEntityAttrib(String PLMXMLEntity, String subType) {
		String retVal = null;
		// For example, "Name" with sub-type "Foo" first tries "Name,foo", then falls back to
		// "Name". With a null sub-type both checks use the same key.
		String key = subType == null ? PLMXMLEntity : PLMXMLEntity + "," + subType.toLowerCase();

		//first try to find with sub-type and then try without sub-type
		if (m_udmEntityAttrMap.containsKey(key) == true) {
		    retVal = m_udmEntityAttrMap.get(key);
		} else if (m_udmEntityAttrMap.containsKey(PLMXMLEntity) == true) {
		    retVal = m_udmEntityAttrMap.get(PLMXMLEntity);
		}
		
		return retVal;
	}
	
	/*
	* Function that returns UDMAttribute for corresponding PLMXML sub-type
	*/
	public synchronized String getUDMAttrib_subType(String udmAttr, String subType) {
		String retVal = null;
		
		// There is no fallback to the unqualified key, so a null sub-type or an unmapped pair
		// returns null.
		if (subType == null) {
			return null;
		}
		
		String key = udmAttr + "," + subType.toLowerCase();

		if (m_udmEntityAttrMap.containsKey(key) == true) {
			retVal = m_udmEntityAttrMap.get(key);
		}
		
		return retVal;
	}
	
	
	/*
	 * @brief Function that returns the PLMXML attribute type associated with the 
	 *	PLMXMLEntity as specified in the config mapping file.
	 */
	public synchronized String GetPLMXMLFormAttribType(String PLMXMLEntity) {
		String retVal = null;
		
		if (m_plmxmlFormAttrTypeMap.containsKey(PLMXMLEntity))
			retVal = m_plmxmlFormAttrTypeMap.get(PLMXMLEntity); 
		
		return retVal;
	}

	/**
	 * @Function : GetUDMAttribType
	 * 
	 * @param<String> UDMEntity name
	 *
	 * @return UDM attribute type of the given UDM attribute name.
	 */
	public synchronized String GetUDMAttribType(String UDMEntity) {
		String retVal = null;
		
		if (m_udmAttrTypeMap.containsKey(UDMEntity))
			retVal = m_udmAttrTypeMap.get(UDMEntity); 
		
		return retVal;
	}
	
	/*
	 * @brief Function that returns UDM attribute data type associated with the 
	 *	PLMXML attribute data type as specified in the config mapping file.
	 */
	public synchronized String GetUDMDataType(String PLMXMLEntity) {
		String retVal = null;
		
		if (m_udmDataTypeMap.containsKey(PLMXMLEntity))
			retVal = m_udmDataTypeMap.get(PLMXMLEntity); 
		
		return retVal;
	}
	
	/*
	 * @brief Function that returns PLMXML attribute data type associated with the 
	 *	UDM attribute data type as specified in the config mapping file.
	 */
	public synchronized String GetPLMXMLDataType(String udmDataType) {
		// Starts from the input, so an unmapped UDM data type comes back unchanged, whereas
		// GetUDMDataType returns null for an unmapped type.
		String retVal = udmDataType;
		
		if (m_plmxmlDataTypeMap.containsKey(udmDataType))
			retVal = m_plmxmlDataTypeMap.get(udmDataType); 
		
		return retVal;
	}

	/*
	 * @brief Function that returns PLMXML equivalent file type and category types
	 *	for the UDM given UDM equivalent type or category as input.
	 */
	public synchronized String GetPLMXMLFileTypes(String UDMFileTypesCategories) {
		String retVal = null;
		
		// The argument must be the comma-joined UDM "category,type" string built during parsing.
		if (m_udmFileTypesMap.containsKey(UDMFileTypesCategories))
			retVal = m_udmFileTypesMap.get(UDMFileTypesCategories); 
		
		return retVal;
	}
	
	/*
	 * @brief Function that returns supported PLMXML schemaVersion.
	 * 
	 * @return List<Double> of PLMXML schemaVersions.
	 */
	public synchronized List<Double> GetPlmxmlSchemaVersion() {
		// Returns the live list, so changes a caller makes to it are seen by every later caller.
		return m_plmxmlSchemaVersionList;
	}
	
	/*
	 * @brief Function that returns the UDMXML translation mode
	 * 
	 * @return String of translationMode.
	 */
	public synchronized String GetUdmxmlTranslationMode() {
		return m_udmxmlTranslMode;
	}

	/*
	 * @brief Function that returns PLMXML transferModeClass.
	 * 
	 * @return String of PLMXML transferModeClass.
	 */
	public synchronized String GetPlmxmlTranslatorClass() {
		return m_plmxmlTranslatorClass;
	}

	/*
	 * @brief Function that returns PLMXML exportMode.
	 * 
	 * @return String of PLMXML exportMode.
	 */
	public synchronized String GetPlmxmlExportMode() {
		return m_plmxmlExportMode;
	}

	/*
	 * @brief Function that returns the lax translation mode.
	 * 
	 * @return String of lax translation mode.
	 */
	public synchronized String GetLaxMode() {
		return UDMTranslationModeValues.lax.toString();
	}

	/*
	 * @brief Function that returns the strict translation mode.
	 * 
	 * @return String of strict translation mode.
	 */
	public synchronized String GetStrictMode() {
		return UDMTranslationModeValues.strict.toString();
	}
	
	/**
	 * Enum.valueOf throws IllegalArgumentException for an unknown name, which is reported and
	 * gives false. A null mode makes valueOf throw NullPointerException instead, which this catch
	 * does not handle.
	 */
	public synchronized boolean IsTranslationModeValid(String message) {	
		try {
			if (UDMTranslationModeValues.valueOf(m_udmxmlTranslMode) != null) {
				logger.debug("Parsed UDMXML_TRANSL_MODE: " + m_udmxmlTranslMode);
			}
		} catch (IllegalArgumentException exception) {
			GenericUtils.PrintError("Translation mode: "
					+ m_udmxmlTranslMode + " is not valid. " + message);
			return false;
		}
		
		return true;
	}
	
	public synchronized void SetTranslationMode(String translationMode) {
		// Precedence: a valid argument overrides the configured mode, an invalid argument keeps
		// the configured one, and with neither the mode becomes strict. For example, argument
		// "lax" over a configured "strict" gives "lax", while argument "LAX" fails the
		// case-sensitive valueOf and keeps "strict".
		if ((translationMode == null) && (m_udmxmlTranslMode == null)) {
			m_udmxmlTranslMode = GetStrictMode();	
			logger.debug("Both translation modes, passed as the command line argument and from config file, are NULL. Set mode to: " + m_udmxmlTranslMode);
		}
		
		if (translationMode != null) {
			try {	
				UDMTranslationModeValues.valueOf(translationMode);	
				m_udmxmlTranslMode = translationMode; 
				logger.debug("Translation modes, passed as the command line argument, is valid. Set mode to: " + m_udmxmlTranslMode);				
			} catch (Exception exception) {
				if (m_udmxmlTranslMode == null) {
					m_udmxmlTranslMode = GetStrictMode();	
					logger.debug("Both translation modes, passed as the command line argument and from config file, are invalid. Set mode to: " + m_udmxmlTranslMode);
				}
			}
		}
	}
	
	/**
	 * Same check as IsTranslationModeValid but for exportMode, with the caller's hint appended to
	 * the error.
	 */
	public synchronized boolean IsPLMXMLExportModeValid(String message) {	
		try {
			if (PLMXMLExportModeValues.valueOf(m_plmxmlExportMode) != null) {
				logger.debug("Parsed PLMXML_EXPORT_MODE: " + m_plmxmlExportMode);
			}
		} catch (IllegalArgumentException exception) {
			GenericUtils.PrintError("Export mode: "
					+ m_plmxmlExportMode + " is not valid. " + message);
			return false;
		}
		
		return true;
	}
	
	public synchronized String GetUDMFileTypes(String UDMFileTypesCategories) {
		String retVal = null;
		
		// Despite the parameter name, the argument is looked up among the PLMXML
		// "role,type,format" keys, and the result is the UDM "category,type" string.
		if (m_plmxmlFileTypesMap.containsKey(UDMFileTypesCategories))
			retVal = m_plmxmlFileTypesMap.get(UDMFileTypesCategories); 
		
		return retVal;
	}

	/********* Config members for Smaragd schema *********/
	public synchronized void setSmaragdSchema(boolean value) {
		// Set only by callers; nothing in the parse changes it.
		this.m_smaragdSchema = value;
	}
	
	public synchronized boolean isSmaragdSchema() {
		return m_smaragdSchema;
	}

	/**
	 * @return the BOM configuration dataset type
	 */
	public synchronized static String getConfBomDataSetType() {
		return PLMXMLConfigInfo.getConfBomDataSetType();
	}
	
	public synchronized boolean getOutputBomSnapshot() {
	    return m_outputBomSnapshot;
	}
	
	public synchronized void setOutputBomSnapshot(boolean outputFlag) {
	    m_outputBomSnapshot = outputFlag;
	}

        /*
         * @brief Function that returns the UDM attribute name mapped to the given
         *  attribute name, or the given name itself when there is no mapping.
         */
        @Override
        public synchronized String getUdmXmlAttributeName(String attrName) {
            // Passes a null sub-type, so only the unqualified attribute key is tried. For example,
            // "desc" mapped to "Description" returns "Description", while an unmapped "other"
            // returns "other".
            String plmxmlType = GetUDMEntityAttrib(attrName, null);
            
            if ((plmxmlType == null) || (plmxmlType.length() == 0)) {
                plmxmlType = attrName;
            }

            return plmxmlType;
        }
        
        
        /**
	 * Return List object containing RepresentationTypes from UDM-ConfigFile
	 */
	public synchronized List<RepresentationTypes> getUDMReprType2ProtoList()
	{
	    // Returns the live list that parsing appends to.
	    return m_UDMReprType2ProtoList;
	}

   	/**
         * Fills the given RepresentationTypes from a RepresentationType element.
         */
        public static synchronized void addParsedValueToReprTypeList(Element elem, RepresentationTypes rt)
	{
	    //1. <RepresentationType> -- Set DisplayNameSuffix
            if (elem.getAttributeValue(UDM_REPR_TYPE_APPENDSUFFIX) != null) {
                 // Each of the three attributes is copied only when present; otherwise that field
                 // of rt stays null.
                 rt.setSuffix(elem.getAttributeValue(UDM_REPR_TYPE_APPENDSUFFIX));
            }
            
	    //2. <RepresentationType> -- Set OrderIndex
            if (elem.getAttributeValue(UDM_REPR_TYPE_ORDRER_INDEX) != null) {
                 // The order index is kept as the raw attribute text and is not parsed as a
                 // number.
                 rt.setOrderIndex(elem.getAttributeValue(UDM_REPR_TYPE_ORDRER_INDEX));
            }
            
	    //3. <RepresentationType> -- Set PlmxmlDataSetType
            if (elem.getAttributeValue(PLMXML_DATASET_TYPE) != null) {
                 rt.setPlmxmlDSetType(elem.getAttributeValue(PLMXML_DATASET_TYPE));
            }
            
	    // loop for RepresentationTypes->* attribute elements
	    List<Element> elemList = (List<Element>) elem.getChildren();
	    // Every Attribute child that has a name attribute is appended in document order,
	    // duplicates included; other children are ignored.
	    for (Element thisElem : elemList)
	    {
		if (thisElem.getName().equals(UDM_REPR_TYPE_ATTRIB) 
		        && thisElem.getAttributeValue("name") != null)
		{
		    rt.updAttributeList(thisElem.getAttributeValue("name"));
		}
	    } //representation types ->* attribute		
	    
	} //addParsedValueToReprTypeList(Element)
	
	public boolean isCreateProdView() {
	    return m_createProdView;
	}

	public void setCreateProdView(boolean wantsProductView) {
	    m_createProdView = wantsProductView;
	}
	
	public boolean isCreateAllAttributes() {
	    return m_createAllAttributes;
	}

	public void setCreateAllAttributes(boolean wantsAllAttr) {
	    m_createAllAttributes = wantsAllAttr;
	}
	
	/*
	 * Class for Representation Types parsed from UDM configuration
	 */
	public class RepresentationTypes
	{
	    /**
	     * Fields stay null until the parser sets them.
	     */
	    private String             m_suffix;
	    private String             m_orderIndex;
	    private String             m_plxmxmlDataSetType;
	    private List<String>       m_attributeL;
	    
	    
	    public RepresentationTypes()
	    {
		;
	    }
	    
	    
	    public synchronized void setSuffix(String suffix) {
		this.m_suffix = suffix;
	    }

	    public synchronized String getSuffix() {
		return m_suffix;
	    }

	    public synchronized void setOrderIndex(String orderIndex) {
		this.m_orderIndex = orderIndex;
	    }

	    public synchronized String getOrderIndex() {
		return m_orderIndex;
	    }

	    public synchronized void setPlmxmlDSetType(String plmxmlDSetType) {
		this.m_plxmxmlDataSetType = plmxmlDSetType;
	    }

	    public synchronized String getPlmxmlDSetType() {
		return m_plxmxmlDataSetType;
	    }

	    public synchronized void updAttributeList(String attrName) {
	        // The list is created on the first add, so getAttributeList returns null for a
	        // representation type without Attribute children.
	        if (m_attributeL == null) m_attributeL = new ArrayList<String>();	    
	        m_attributeL.add(attrName);
	    }

	    public synchronized List<String> getAttributeList() {
	        return m_attributeL;
	    }
	} //class RepresentationTypes
	
	/*
	 * Class for UNIQUEKEYS defined in hwecom_PLMXML-udm_config.xml file
	 */
	public static class PlmxmlUniqueKeys
	{
    		/**
    		 * Static and shared across the process: each row holds name, source PLMXML element and
    		 * target UDMXML element at indexes 0, 1 and 2. It is null until the parser sizes it.
    		 */
    		private static String[][] m_uniqueKeyArray;
    		private static PlmxmlUniqueKeys m_instance = null;

		private static String m_keyValueDelimiter;

		/**
		 * Creates the holder lazily under the class lock. All of its state is static, so the
		 * instance serves only as an access point.
		 */
		public synchronized static PlmxmlUniqueKeys getInstance() {
			if (m_instance == null) {
			   m_instance = new PlmxmlUniqueKeys();
			}
			
			return m_instance;
		}
		
		private synchronized void setArraySize(int size) {
			// Replaces the array, which discards every row stored before.
			m_uniqueKeyArray = new String[size][3];
		}
		
		public synchronized String[][] getArray() {
			return m_uniqueKeyArray;
		}
		
		private synchronized void setUniqueKeyName(int i, String value) {
			m_uniqueKeyArray[i][0] = value;
		}
		
		private synchronized void setSourcePLMXMLElement(int i, String value) {
			m_uniqueKeyArray[i][1] = value;
		}
		
		private synchronized void setTargetUDMXMLElement(int i, String value) {
			m_uniqueKeyArray[i][2] = value;
		}
		
		/*
		 * Function to get three value Strings for a given unique key type (name)
		 */
		public synchronized String[] getUniqueKeyArray(String name) {
			// Null until a unique keys element has been parsed.
			if (m_uniqueKeyArray == null) 
				return null;
			
			// Linear search for the first row whose name equals the argument, skipping unnamed
			// rows. It returns that row array itself, whose source or target entries may be null.
			for (int i=0; i<m_uniqueKeyArray.length; i++) {
				if (m_uniqueKeyArray[i][0] != null) {
					if (m_uniqueKeyArray[i][0].equals(name)) {
						return m_uniqueKeyArray[i];
					}
				}
			}
			
			return null;
		} //getUnique key name
		
		/**
		 * m_keyValueDelimiter
		 * @param keyDelimiter
		 */
		private synchronized void setValueDelimiter(String keyDelimiter) {
            // Kept in a static field, so the delimiter survives later parses unless a new
            // valueDelimiter attribute replaces it.
            m_keyValueDelimiter = keyDelimiter;
		}
		
		public synchronized String getValueDelimiter() {
			return m_keyValueDelimiter;
		}
	} //PlmxmlUniqueKeys

	
	/***************************************************************************************
	 * Extend VisMockup PLMXML creation for mention of 
	 *            1) UDM<-->PLMXML entity mapping
	 *            
	 ***************************************************************************************/
	private void defaultVismMapping() {
		// Creates the map on first use, then puts three defaults, which also overwrite any values
		// left from an earlier parse because the map is reused.
		if (m_udmEntPlmxmlElemMap == null)
		    m_udmEntPlmxmlElemMap = new HashMap<String, String>();
		
		m_udmEntPlmxmlElemMap.put("UDMPartProto", "ProductRevisionViewType");
		m_udmEntPlmxmlElemMap.put("UDMPartProtoOcc", "OccurrenceType");
		m_udmEntPlmxmlElemMap.put("UDMPartProtoInst", "InstanceBase"); //this could be InstanceBase or ProductInstance depending on specific config file
	}
	
	public Map<String,String> getUdmEntPlmxmlElemMap() {
	    return m_udmEntPlmxmlElemMap;
	}
	
	public String getPlmxmlTypeName(String udmEntity) {
	    // Returns null for an entity with neither a default nor a configured mapping.
	    if (m_udmEntPlmxmlElemMap.containsKey(udmEntity)) {
		return m_udmEntPlmxmlElemMap.get(udmEntity);
	    }
	    
	    //else
	    return(null);
	}
	
	public void setUdmEntPlmxmlElemMap(String udmEntity, String plmxmlEntity) {
		m_udmEntPlmxmlElemMap.put(udmEntity, plmxmlEntity);
	}
	
	public String getPlmxmlElemLegacyType(String plmxmlElem) {
	    // Throws NullPointerException if called before ParseMappingConfigFile has created this
	    // map.
	    if (m_plmxmlElemLegacyTypesMap.containsKey(plmxmlElem)) {
		return m_plmxmlElemLegacyTypesMap.get(plmxmlElem);
	    }
	    
	    //else
	    return(null);
	}
	
	public void setPlmxmlElemLegacyTypesMap(String plmxmlElem, String legacyType) {
	    m_plmxmlElemLegacyTypesMap.put(plmxmlElem, legacyType);
	}
	
	/**
	 * Null when the file has no UDMRuntimeConfigFilename element or no parse has run.
	 */
	public synchronized String getUDMRTConfigFilename() {
	    return m_pdmConnUDMRTConfigFilename;
	}
}
