/*
 * Reads wc_udm_config.xml in two steps. initWCConfigFile finds the file, copying a default when it
 * is missing, and stores its canonical path in the inherited m_plmxml2udmConfigLoc.
 * ParseMappingConfigFile then walks every element of that file once. It fills lowercase-keyed maps
 * from WC content, optionally with a WC file type, to a UDM representation cdef, file cdef and
 * file type, plus a WC-to-UDM attribute map. It also records settings such as scale factor, PDM
 * system version, BOM file type, translation mode, failing order, delimiters and unique key names.
 * The getters only read what the parse stored, so init and then parse must run first.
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

public class WCUDMConfigReader extends ConfigReader
{
	static Logger logger = LogManager.getLogger("com.lanveto.schemas");
	
	/**
	 * Keys are lowercased: either "<content>" or "<content>,<fileType>".
	 */
	private Map<String, String> m_reprCDefMap = null;
	private Map<String, String> m_fileCDefMap = null;
	private Map<String, String> m_udmFileTypeMap = null;

	/**
	 * After a parse this holds "lax" or "strict" exactly, or stays null when no UDMXML element
	 * carries translationMode.
	 */
	private String m_udmxmlTranslMode = null;
	/**
	 * Text values of the failing-order element's children, kept in document order.
	 */
	private List<String> m_udmxmlFailingOrder = null;

	private static String CONFIG = "Config";
	private static String WCXML = "WCXML";
	private static String PDM_SYSTEM_VERSION = "systemVersion";
	private static String UDMXML_TRANSLATION_MODE = "translationMode";

	// WCToUDMContentDefinition
	private static String CONTENT_DEFINITION = "WCContentToUDMContentDefinition";
	private static String WC_CONTENT = "WCContent";
	private static String WC_FILE_TYPE = "WCFileType";
	private static String UDM_REPRESENTATION_CDEF = "UDMRepresentationCDef";
	private static String UDM_FILE_CDEF = "UDMFileCDef";
	private static String UDM_FILE_TYPE = "UDMFileType";

	// WCToUDMAttributeMapping
	private static final String WC_ATTR_TO_UDM_ATTR = "WCAttributeToUDMAttribute";
	private static final String WC_ATTRIBUTE = "WCAttribute";
	private static final String UDM_ATTRIBUTE = "UDMAttribute";
	
	// WCToUDMUniqueKeys
	private static final String WC_UDM_UNIQUE_KEYS = "WCToUDMUniqueKeys";
	private static final String WC_UDM_UNIQUE_KEY = "WCToUDMUniqueKey";
	private static final String UNIQUE_KEY_NAME = "uniqueKeyName";
	
	private static final String BOM_CONFIGURATION = "BOMConfiguration";
	private static final String BOM_CONFIG_FILE_TYPE = "fileType";
	/**
	 * Static, so it is shared by all instances; the last BOMConfiguration element with a fileType
	 * wins.
	 */
	private static String m_configuredBonFileType = null;
	
	/**
	 * Static and created only when a WCToUDMUniqueKeys element is first met; it stays null if none
	 * was ever parsed, and is not recreated by later parses.
	 */
	private static ArrayList<String> m_uniqueUidKeys		= null;
	
	/**
	 * @return boolean True if the config file location was set, false otherwise
	 */
	public synchronized boolean initWCConfigFile() throws Exception
	{
		logger.debug("Entering InitWCConfigFile");

		// Get HWEC configuration file's location
		String userDir = GetUserHome(null);

		// In case of SM, use the HSM PdmConn config location
		if(GenericUtils.isSm()) {
			userDir = GenericUtils.getHSMPdmConnConfigLoc();
		}

		String plmXmlUdmConfigFile = null;

		if (userDir == null) {
			GenericUtils.PrintError("Cannot get user home directory");
			return false;
		}

		// SM mode expects the file directly in that directory; otherwise it is expected in its
		// config subdirectory.
		if(GenericUtils.isSm()) {
			m_plmxmlUdmMappingConfigFile = new File(userDir + File.separator + "wc_udm_config.xml");
		} else {
			m_plmxmlUdmMappingConfigFile = new File(userDir + File.separator + "config" + File.separator + "wc_udm_config.xml");
		}

		if (m_plmxmlUdmMappingConfigFile.exists())
		{
			plmXmlUdmConfigFile = m_plmxmlUdmMappingConfigFile.getCanonicalPath();
			logger.info("File " + plmXmlUdmConfigFile + " file exists.");
		}
		else
		{
			// A missing file is replaced by a copied default; a failed copy returns false and
			// leaves the location unset.
			if (CopyConfigFile(m_plmxmlUdmMappingConfigFile, "wc_udm_config.xml", false) == false) {
				return false;
			}
			plmXmlUdmConfigFile = m_plmxmlUdmMappingConfigFile.getCanonicalPath();
		}// else

		// The location is stored only for a non-blank path, so a blank result keeps any earlier
		// value.
		if (plmXmlUdmConfigFile != null && plmXmlUdmConfigFile.trim().length() > 0) {
			this.m_plmxml2udmConfigLoc = plmXmlUdmConfigFile.trim();
		}// if

		logger.info("Exiting InitWCConfigFile");

		return true;
	}// InitWCConfigFile

	/**
	 * @return boolean True if parsing was successful, false otherwise
	 * @throws Exception
	 *             Throws exception
	 */
	@SuppressWarnings("unchecked")
	public synchronized boolean ParseMappingConfigFile() throws Exception
	{
		logger.info("Entering ParseConfigFile");
		// Depends on initWCConfigFile having set m_plmxml2udmConfigLoc.
		final File plmXmlUdmConfigFile = new File(this.m_plmxml2udmConfigLoc);
		final URL plmXmlUdmConfigFileUrl = plmXmlUdmConfigFile.toURL();
		if (CheckXMLConfigFile(plmXmlUdmConfigFile) == false)
		{
			GenericUtils.PrintError("Cannot read " + plmXmlUdmConfigFileUrl.toString() + " file.");
			return false;
		}

		List<Element> fileDataSetAttrsList = null;
		List<Element> rootElementChildren = null;

		// The instance maps are recreated on every parse, dropping earlier entries; the static BOM
		// file type and unique-key list are not reset.
		m_udmxmlFailingOrder = new ArrayList<String>();

		m_reprCDefMap = new HashMap<String, String>();
		m_fileCDefMap = new HashMap<String, String>();
		m_udmFileTypeMap = new HashMap<String, String>();

		m_udmEntityAttrMap = new HashMap<String, String>();

		// Build the parser
		final SAXBuilder builder = new SAXBuilder();
		// Do not resolve external entities
		builder.setFeature("http://xml.org/sax/features/external-general-entities", false);
		builder.setFeature("http://xml.org/sax/features/external-parameter-entities", false);

		// Build JDOM Document
		final Document document = builder.build(plmXmlUdmConfigFileUrl.openStream());

		if (document == null) {
			GenericUtils.PrintError("Malformed file " + plmXmlUdmConfigFileUrl.toString());
			return false;
		}

		// Get the root element of Doc
		final Element rootElement = document.getRootElement();
		if (rootElement == null || rootElement.getName().equalsIgnoreCase(
				CONFIG) == false) {
			GenericUtils.PrintError("Invalid root element in " + plmXmlUdmConfigFileUrl.toString());
			return false;
		}

		// Iterate through whole document
		Element element = null;

		// WCContentToUDMContentDefinition
		String wcContentDefinition = null;
		String udmRepCDefType = null;
		String udmFileCDefType = null;
		String udmFileType = null;
		String fileType = null;
		String key = null;

		String wcAttrName = null;
		String udmEntityAttrName = null;

		// The checks below do not exclude each other, so one element can feed several settings.
		// For example, a single UDMXML element can supply translation mode and both delimiters.
		Iterator<?> iter = document.getDescendants();

		while (iter.hasNext())
		{
			Object obj = iter.next();
			if (obj instanceof Element)
			{
				element = (Element) obj;

				// A value that NumberUtils.isNumber accepts, such as "2.5", is stored as 2.5. Any
				// other value sets 1000.
				if (element.getName().equals(CONFIG) && element.getAttributeValue("scaleFactor") != null)
				{
					if (NumberUtils.isNumber(element.getAttributeValue("scaleFactor"))) {
						m_transformScaleFactor = Double.parseDouble(element.getAttributeValue("scaleFactor"));
						logger.debug("Parsed transformation scaleFactor: " + m_transformScaleFactor);
					} else {
						logger.warn("Cannot parse transformation scaleFactor \"" + element.getAttributeValue("scaleFactor") + "\" as a number. Assigning default value \"1\".");
						m_transformScaleFactor = 1000;
					}
				}

				if (element.getName().equals(WCXML) && element.getAttributeValue(PDM_SYSTEM_VERSION) != null) 
				{
					m_pdmSystemVersion = element.getAttributeValue(PDM_SYSTEM_VERSION);
				}
				
				if (element.getName().equals(BOM_CONFIGURATION) && element.getAttributeValue(BOM_CONFIG_FILE_TYPE) != null) 
				{
					m_configuredBonFileType = element.getAttributeValue(BOM_CONFIG_FILE_TYPE);
				}

				if (element.getName().equals(UDMXML) && element.getAttributeValue(UDMXML_TRANSLATION_MODE) != null)
				{
					m_udmxmlTranslMode = element.getAttributeValue(UDMXML_TRANSLATION_MODE);
					// isTranslationModeValid reads the field, so the raw value must be assigned
					// before the check. An invalid value is replaced by "lax".
					if (isTranslationModeValid() == false) {
						m_udmxmlTranslMode = UDMTranslationModeValues.lax.toString();
					}
				}
				if (element.getName().equals(UDMXML_FAILING_ORDER))
				{
					rootElementChildren = element.getChildren();
					for (Element child : rootElementChildren)
					{
						m_udmxmlFailingOrder.add(child.getValue());
					}// for
				}
				if (element.getName().equals(UDMXML) && element.getAttributeValue(UDM_ATTR_DELIMITER) != null)
				{
					m_udmxmlAttribDelimiter = element.getAttributeValue(UDM_ATTR_DELIMITER);
				}
				if (element.getName().equals(UDMXML) && element.getAttributeValue(UDM_STORED_VALUE_DELIMITER) != null)
				{
					m_udmxmlStoredValDelimiter = element.getAttributeValue(UDM_STORED_VALUE_DELIMITER);
				}

				// If a mapping has several children with the same name, the last one wins. The
				// pair is stored only when both names are non-empty. A later mapping for the same
				// WC attribute overwrites an earlier one.
				if (element.getName().equals(WC_ATTR_TO_UDM_ATTR))
				{
					wcAttrName = null;
					udmEntityAttrName = null;
					fileDataSetAttrsList = element.getChildren();
					for (Element fileDataSetAttr : fileDataSetAttrsList)
					{
						if (fileDataSetAttr.getName().compareTo(WC_ATTRIBUTE) == 0)
						{
							wcAttrName = fileDataSetAttr.getValue();
						}

						if (fileDataSetAttr.getName().compareTo(UDM_ATTRIBUTE) == 0)
						{
							udmEntityAttrName = fileDataSetAttr.getValue();
						}
					}// for

					// Check if they are valid to store in a Map
					if (wcAttrName != null && wcAttrName.length() > 0 && udmEntityAttrName != null
							&& udmEntityAttrName.length() > 0)
					{
						m_udmEntityAttrMap.put(wcAttrName, udmEntityAttrName);
						logger.debug("WC attribute \"" + wcAttrName + "\" is mapped to \"" + udmEntityAttrName
								+ "\".");
					}
				}// if

				// All five values are reset per element so nothing leaks from the previous
				// definition.
				if (element.getName().equals(CONTENT_DEFINITION))
				{
					wcContentDefinition = null;
					fileType = null;
					udmRepCDefType = null;
					udmFileCDefType = null;
					udmFileType = null;
					rootElementChildren = element.getChildren();
					for (Element child : rootElementChildren) 
					{
						if (child.getName().compareTo(WC_CONTENT) == 0)
						{
							wcContentDefinition = child.getValue();
						}

						if (child.getName().compareTo(WC_FILE_TYPE) == 0)
						{
							fileType = child.getValue();
						}

						if (child.getName().compareTo(UDM_REPRESENTATION_CDEF) == 0)
						{
							udmRepCDefType = child.getValue();
						}

						if (child.getName().compareTo(UDM_FILE_CDEF) == 0)
						{
							udmFileCDefType = child.getValue();
						}

						if (child.getName().compareTo(UDM_FILE_TYPE) == 0)
						{
							udmFileType = child.getValue();
						}

					}// for

					// Check if it is valid to store in a Map
					if (wcContentDefinition != null)
					{
						// Key is the WC content, plus the WC file type when one is given
						if(fileType != null && fileType.length() != 0) 
						{
							key = wcContentDefinition + "," + fileType;
						}
						else
						{
							key = wcContentDefinition;
						}

						if (udmRepCDefType != null && udmRepCDefType.length() > 0)
						{
							m_reprCDefMap.put(key.toLowerCase(), udmRepCDefType);
						}
						if (udmFileCDefType != null && udmFileCDefType.length() > 0)
						{
							m_fileCDefMap.put(key.toLowerCase(), udmFileCDefType);
						}
						
						// Unlike the two cdef maps, the file type is stored even when null or
						// empty, so containsKey can be true with a null value.
						m_udmFileTypeMap.put(key.toLowerCase(), udmFileType);
					}
				}
				
				if (element.getName().equals(WC_UDM_UNIQUE_KEYS)) 
				{
					if(m_uniqueUidKeys == null) {
						m_uniqueUidKeys = new ArrayList<String>();
					}
					
					List<?> rootElementChildren2=element.getChildren();
					for (int index=0;index<rootElementChildren2.size();index++) 
					{
						Element tmpe=(Element) rootElementChildren2.get(index);
						// Only WCToUDMUniqueKey children with a uniqueKeyName attribute
						// contribute; names are appended in document order.
						if(tmpe.getName().equals(WC_UDM_UNIQUE_KEY) && tmpe.getAttributeValue(UNIQUE_KEY_NAME) != null) 
						{
							logger.debug("Parsed unique key name: " + tmpe.getAttributeValue(UNIQUE_KEY_NAME));
							m_uniqueUidKeys.add(tmpe.getAttributeValue(UNIQUE_KEY_NAME));
						}
					}
				}
			}
		}// while

		logger.info("Exiting ParseConfigFile");

		return true;
	}// ParseMappingConfigFile

	/**
	 * Get UDM Representation CDefType
	 * 
	 * @param key
	 *            (WC content or Wc content + WC file type)
	 * 
	 * @return UDM RepresentationCDef Type
	 */
	public synchronized String getUDMReprCDefType(final String key)
	{
		String udmRepCDef = null;

		if(m_reprCDefMap.containsKey(key))
		{
			udmRepCDef = m_reprCDefMap.get(key);
		}
		return udmRepCDef;
	}// getUDMReprCDefType

	
	/**
	 * Get UDM File Type
	 * 
	 * @param key
	 *            (WC content or Wc content + WC file type)
	 * 
	 * @return UDM File Type
	 */
	public synchronized String getUDMFileType(final String key)
	{
		String udmFileCDef = null;

		if(m_udmFileTypeMap.containsKey(key))
		{
			udmFileCDef = m_udmFileTypeMap.get(key);
		}
		return udmFileCDef;
	}// getUDMFileType

	
	/**
	 * Get UDM File CDefType
	 * 
	 * @param key
	 *            (WC content or Wc content + WC file type)
	 * 
	 * @return UDM FileCDef Type
	 */
	public synchronized String getUDMFileCDefType(final String key)
	{
		String udmFileCDef = null;

		if(m_fileCDefMap.containsKey(key))
		{
			udmFileCDef = m_fileCDefMap.get(key);
		}
		return udmFileCDef;
	}// getUDMFileCDefType

	public synchronized String getUdmxmlTranslationMode() {
		return m_udmxmlTranslMode;
	}// getUdmxmlTranslationMode

	/**
	 * Enum valueOf is case-sensitive, so only "lax" or "strict" exactly pass; a name that is not a
	 * constant raises IllegalArgumentException, which leads to the warnings and a false result.
	 */
	public synchronized boolean isTranslationModeValid()
	{
		logger.debug("Parsed translation mode: " + m_udmxmlTranslMode);

		try {
			if (UDMTranslationModeValues.valueOf(m_udmxmlTranslMode) != null) {
				return true;
			}
		} catch (IllegalArgumentException e) {
			// Not a known translation mode
		}

		logger.warn("Please specify a valid value (lax or strict) for translationMode in wc_udm_config.xml file.");
		logger.warn("Setting translation mode to \"lax\" which will override Representation mappings in wc_udm_config.xml file.");

		return false;
	}// isTranslationModeValid

	@Override
	public synchronized String getUdmXmlAttributeName(String name) 
	{
		// Uses the forward attribute map and falls back to the input name when no non-empty
		// mapping exists.
		String attrName = GetUDMEntityAttrib(name, null);
		if (attrName == null || attrName.length() == 0)
		{
			attrName = name;
		}

		return attrName;
	}

	public synchronized String GetUDMEntityAttrib(final String entityType, final String key)
	{
		if(m_udmEntityAttrMap.containsKey(entityType))
		{
			return m_udmEntityAttrMap.get(entityType);			
		}

		return null;
	}

	/**
	 * Reverse lookup: returns the WC attribute whose mapped UDM name matches case-insensitively,
	 * or the input itself when none matches. If several WC attributes share one UDM name, the one
	 * returned depends on HashMap iteration order.
	 */
	public synchronized String GetWindchillObjectAttrib(final String attrib)
	{		
		for (final Map.Entry<String, String> entry : m_udmEntityAttrMap.entrySet()) 
		{
			if( attrib.equalsIgnoreCase(entry.getValue()))
			{
				return entry.getKey();
			}
		}
		return attrib;
	}
	
	/**
	 * Static synchronized locks on the class, not on an instance, so it does not serialize with
	 * the instance getters.
	 */
	public static synchronized String getConfiguredBomFileType() 
	{
		return m_configuredBonFileType;
	}// getConfiguredBomFileType
	
	/**
	 * Returns the shared static list itself, or null if no unique keys were ever parsed.
	 */
	public synchronized ArrayList<String> getUniqueUidKeys() {
		return m_uniqueUidKeys;
	}// getUniqueUidKeys

	
	/**
	 * Constant names are matched exactly by valueOf in isTranslationModeValid.
	 */
	private enum UDMTranslationModeValues
	{
		lax, strict
	}// enum
}// WCUDMConfigReader
