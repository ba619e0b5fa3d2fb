/*
 * Finds, creates and reads the connector's XML configuration files, and keeps their locations in
 * static fields that the whole process shares. A caller normally runs initPDMConnConfig or
 * initPDMConnLogger first. Both go through GetUserHome(String), which picks up files found
 * directly in a given directory; any file not found there falls back to <home>/config/<name>. When
 * a file is missing, a template is copied from the server installation's config folder. After
 * that, the getters and getAttributeValue/setAttributeValue read or edit the chosen files, and
 * reset clears the paths so the next init resolves them again.
 */
package com.lanveto.hwec.config;

import com.lanveto.hwec.common.GenericUtils;
import com.lanveto.hwec.common.PDMConstants;
import com.lanveto.schemas.pdmc.GenericRequest;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.net.URL;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.apache.logging.log4j.core.LoggerContext;
import org.jdom.Document;
import org.jdom.Element;
import org.jdom.input.SAXBuilder;
import org.jdom.output.Format;
import org.jdom.output.XMLOutputter;
import org.xml.sax.InputSource;

/**
 * All configuration state is static, and the static methods are synchronized on
 * ConfigReader.class, so only one thread at a time can resolve, copy or edit files through them;
 * the few instance methods lock on their own instance instead.
 */
public class ConfigReader extends PDMConstants
{
	static Logger logger = LogManager.getLogger("com.lanveto.schemas");
	
	/**
	 * Expected root element name; getAttributeValue and setAttributeValue compare the document
	 * root against it, ignoring case.
	 */
	protected static final String PDM_SYSTEM = "PDMSystem";
	protected static final String NAME_ATTR = "name";
	protected static final String TYPE_ATTR = "type";
	
	protected static final String PART = "Part";
	protected static final String ID_ATTR = "id";
	protected static final String REVISION_ATTR = "revision";
	protected static final String UID_ATTR = "uid";
	protected static final String REPOSITORY_ATTR = "repository";
	protected static final String CHECK_INTERVAL_ATTR = "checkInterval";
	protected static final String MODIFIED_DATE_ATTR = "modifiedDate";
	protected static final String LATEST_REVISION_ATTR = "latestRevision";
	protected static final String OWNER_ATTR = "owner";
	protected static final String PARTREV_STATE_ATTR = "state";
	protected static final String LATEST_UID_ATTR = "latestUid";
	protected static final String PART_PROPERITIES_ATTR = "partProperities";
	
	/**
	 * Each constant pairs a display name with a fully qualified subscription class name; both
	 * lookups below match on the display name, ignoring case.
	 */
	public enum SupportedPDMSystems
	{
		TEAMCENTER("Teamcenter", "com.lanveto.schemas.tcuni.Subscription"),
		WINDCHILL ("Windchill", "com.lanveto.schemas.ws.Subscription"),
		SDM("SDM", "com.lanveto.schemas.pdtec.SDMConnector");

		private final String m_pdmName;
		private final String m_subscriptionClassName;

		SupportedPDMSystems(String pdm, String subscription)
		{
			m_pdmName = pdm;
			m_subscriptionClassName = subscription;
		}

		public final String getName()
		{
			return(m_pdmName);
		}

		public final String getSubscribedClassName()
		{
			return(m_subscriptionClassName);
		}
	};

	/**
	 * File handles chosen by GetUserHome(String) or defaulted by initPDMConnConfig; they stay null
	 * until one of those runs, so the getters that dereference them need an init call first.
	 */
	public static File m_loggerConfigFile = null;
	public static File m_pdmConnectorConfigFile = null;
	public static File m_plmxmlUdmMappingConfigFile = null;
	public static String m_pdmBomOutputDir = null;
	public static File m_pdmSysConfigFile = null;
	public static File m_subscriptionFile = null;
	public static String m_pdmRepositoryName = null;
	public static String UDMXML = "UDMXML";
	public static String UDM_ATTR_DELIMITER = "attributeDelimiter";
	public static String UDM_STORED_VALUE_DELIMITER = "storedValueDelimiter";

	/**
	 * Each *Loc field records the directory, with a trailing separator, where GetUserHome(String)
	 * found a file; once set, that file is no longer searched for until reset.
	 */
	public static String m_pdmconnConfigLoc = null;
	public static String m_plmxml2udmConfigLoc = null;
	public static String m_loggerConfigLoc = null;
	public static String m_pdmsysConfigLoc = null;
	public static String m_subscriptionFileLoc = null;
	/**
	 * Cached home directory; once it is set, both GetUserHome overloads return it unchanged.
	 */
	public static String m_userHome = null;
	public static String m_resourceLoc = null;

	public static String m_pdmSystemVersion = null;
	/**
	 * Default schema version returned by GetUdmxmlSchemaVersion while nothing else assigns the
	 * field.
	 */
	public static double m_udmxmlSchemaVersion = 12.0;

	protected Map<String, String> m_udmEntityAttrMap = null;
	
	public static String UDMXML_FAILING_ORDER = "FailingOrder";
	/**
	 * Ordered tag names read by GetUDMFailingOrderIndex and GetFailingOrderListSize; those methods
	 * dereference the list, so it must be assigned before they are called. The delimiters and the
	 * form map below likewise stay null until assigned elsewhere.
	 */
	public static List<String> m_udmxmlFailingOrder = null;

	public static String m_udmxmlAttribDelimiter = null;
	public static String m_udmxmlStoredValDelimiter = null;
	public static Map<String, String> m_plmxmlFormAttrMap = null;



	/**
	 * A null name returns false; otherwise matching ignores case, so "windchill" and "WINDCHILL"
	 * both return true, and a name not in the enum returns false.
	 */
	public synchronized static boolean validatePDMSystemName(String system)
	{
		if (system == null)
			return (false);
    SupportedPDMSystems[] systems = SupportedPDMSystems.values();
		for (SupportedPDMSystems supportedSystem : systems)
		{
			if (supportedSystem.getName().compareToIgnoreCase(system) == 0)
				return (true);
		}
		return (false);
	}

	/**
	 * Uses the same case-insensitive match as validatePDMSystemName but without its null check, so
	 * the name must be non-null; for example "sdm" yields the SDM class name, and an unknown name
	 * yields null.
	 */
	public synchronized static String getSubscribedClassName(String pdmSystem)
	{
		SupportedPDMSystems[] systems = SupportedPDMSystems.values();
		for (SupportedPDMSystems supportedSystem : systems)
		{
			if (supportedSystem.getName().compareToIgnoreCase(pdmSystem) == 0)
				return (supportedSystem.getSubscribedClassName());
		}
		return (null);
	}

	public synchronized static boolean initPDMConnConfig(String initUserHome)
			throws Exception
	{
		logger.debug("Entering InitConfigXMLFiles");
		String xmlMappingFilePath = null;

		// This call must come first, because it may set the file fields from files found directly
		// in initUserHome; each check below keeps a field whose file exists and only otherwise
		// falls back to <home>/config/<name>, e.g. home "/u" gives "/u/config/pdmconnconfig.xml".
		String userHome = GetUserHome(initUserHome);
		if (userHome == null)
		{
			GenericUtils.PrintError("Cannot get user home directory");
			return (false);
		}

		if ((m_pdmConnectorConfigFile == null) || (m_pdmConnectorConfigFile.exists() == false))
		{
			m_pdmConnectorConfigFile = new File(userHome + File.separator + "config" + File.separator + "pdmconnconfig.xml");
		}
		// If m_plmxmlUdmMappingConfigFile file exists or created then ConfigReader.m_plmxml2udmConfigLoc will have its
		// location.

		if ((m_plmxmlUdmMappingConfigFile == null) || (m_plmxmlUdmMappingConfigFile.exists() == false))
		{
			// The default mapping file name depends on the connection: Windchill uses
			// wc_udm_config.xml, and any other connection, or no configured PDM system at all,
			// uses plmxml_udm_config.xml.
			if (PDMConnConfigReader.getInstance().GetPdmSystem() != null)
			{
				if (GenericUtils.getCurrentPdmConnName().equalsIgnoreCase("Windchill"))
				{
					m_plmxmlUdmMappingConfigFile = new File(userHome + File.separator + "config" + File.separator + "wc_udm_config.xml");
				}
				else
					m_plmxmlUdmMappingConfigFile = new File(userHome + File.separator + "config" + File.separator + "plmxml_udm_config.xml");
			}
			else
				m_plmxmlUdmMappingConfigFile = new File(userHome + File.separator + "config" + File.separator + "plmxml_udm_config.xml");
		}

		if ((m_loggerConfigFile == null) || (m_loggerConfigFile.exists() == false))
		{
			m_loggerConfigFile = new File(userHome + File.separator + "config" + File.separator + "log4j2.xml");
		}

		if ((m_pdmSysConfigFile == null) || (m_pdmSysConfigFile.exists() == false))
		{
			m_pdmSysConfigFile = new File(userHome + File.separator + "config" + File.separator + "pdmsyscfg.xml");
		}

		if ((m_subscriptionFile == null) || (m_subscriptionFile.exists() == false))
		{
			m_subscriptionFile = new File(userHome + File.separator + "config" + File.separator + "subscription.xml");
		}
		
		String msg;
		if (m_plmxmlUdmMappingConfigFile.exists())
		{
			// When the existing mapping file is the Windchill-named one on a Windchill connection,
			// the path is switched to plmxml_udm_config.xml, taken from the HSM config location
			// when running on HSM and from <home>/config otherwise.
			if ((PDMConnConfigReader.getInstance().GetPdmSystem() != null) && (GenericUtils.getCurrentPdmConnName().equalsIgnoreCase("Windchill")) && 
				(m_plmxmlUdmMappingConfigFile.getName().equals("wc_udm_config.xml")))
			{
				if(GenericUtils.isSm())
				{
					String hsmConfigLoc=GenericUtils.getHSMPdmConnConfigLoc();
					m_plmxmlUdmMappingConfigFile = new File(hsmConfigLoc + File.separator + "plmxml_udm_config.xml");
				}
				else
					m_plmxmlUdmMappingConfigFile = new File(userHome + File.separator 
						+ "config" + File.separator + "plmxml_udm_config.xml");
			}
			// This canonical path is what later becomes m_plmxml2udmConfigLoc, so here that field
			// holds a full file path; because the field is then non-null, a later
			// GetUserHome(String) skips its search for a mapping file.
			xmlMappingFilePath = m_plmxmlUdmMappingConfigFile.getCanonicalPath();
			msg = "File " + xmlMappingFilePath + " file exists.";
			logger.info(msg);
		}
		else
		{
			// A missing mapping file is copied from the server template of the same name; on a
			// non-Windchill connection wc_udm_config.xml is installed beside it too, and if either
			// copy fails the method returns false.
			if (GenericUtils.getCurrentPdmConnName().equalsIgnoreCase("Windchill"))
			{
				msg = "File wc_udm_config.xml does not exist. Create it in: " + userHome;
				logger.info(msg);
				
				if (!CopyConfigFile(m_plmxmlUdmMappingConfigFile, "wc_udm_config.xml", false))
					return (false);
			}
			else
			{
				msg = "File plmxml_udm_config.xml does not exist. Create it in: " + userHome;
				logger.info(msg);
				
				if (!CopyConfigFile(m_plmxmlUdmMappingConfigFile, "plmxml_udm_config.xml", false))
					return (false);

				if (!CopyConfigFile(new File(userHome + File.separator + "config" + File.separator + "wc_udm_config.xml"), "wc_udm_config.xml", false))
					return (false);
			}
			xmlMappingFilePath = m_plmxmlUdmMappingConfigFile.getCanonicalPath();
		}

		// Each remaining file is copied from the server template only when it is missing, and the
		// first failed copy returns false, leaving the files after it unprepared.
		if (!m_pdmConnectorConfigFile.exists())
		{
			msg = "File pdmconnconfig.xml does not exist. Create it in: " + userHome;
			logger.info(msg);
			
			if (!CopyConfigFile(m_pdmConnectorConfigFile, "pdmconnconfig.xml", false))
				return (false);
		}
		else
			logger.info("Using PDM Connector configuration file "
					+ m_pdmConnectorConfigFile.getCanonicalPath());

		if (!m_loggerConfigFile.exists())
		{
			msg = "File log4j2.xml does not exist. Create it in: " + userHome;
			logger.info(msg);

			String loggerCfgFileName = "log4j2.xml";
			// When AQA_TEST_UDMRT_TMP_DIR is set (the same variable GetUserHome() checks first),
			// the bvt_log4j2.xml template is copied but saved under the local name log4j2.xml.
			if (System.getenv("AQA_TEST_UDMRT_TMP_DIR") != null)
				loggerCfgFileName = "bvt_log4j2.xml";

			if (!CopyConfigFile(m_loggerConfigFile, loggerCfgFileName, false))
				return (false);
		}
		else
			logger.info("Using logger configuration file " 
				+ m_loggerConfigFile.getCanonicalPath());

		if (!m_pdmSysConfigFile.exists())
		{
			msg = "File pdmsyscfg.xml does not exist. Create it in: " + userHome;
			logger.info(msg);

			if (!CopyConfigFile(m_pdmSysConfigFile, "pdmsyscfg.xml", false))
				return (false);
		}
		else
			logger.info("Using PDM System configuration file " + m_pdmSysConfigFile.getCanonicalPath());

		if (!m_subscriptionFile.exists())
		{
			msg = "File subscription.xml does not exist. Create it in: " + userHome;
			logger.info(msg);

			if (!CopyConfigFile(m_subscriptionFile, "subscription.xml", false))
				return (false);
		}
		else
			logger.info("Using PDM System configuration file " + m_subscriptionFile.getCanonicalPath());

		// m_plmxml2udmConfigLoc
		if (xmlMappingFilePath != null && xmlMappingFilePath.trim().length() > 0)
			m_plmxml2udmConfigLoc = xmlMappingFilePath.trim();

		// Create BOM output location if it does not exists
		if (m_pdmBomOutputDir  == null)
		{
			// The output directory is derived only while the field is null, so a value kept from
			// an earlier call is reused without checking that it exists; otherwise
			// <home>/bomoutput is created with its parents, and a failed mkdirs returns false.
			m_pdmBomOutputDir = userHome + File.separator + "bomoutput";
			File dir = new File(m_pdmBomOutputDir);
			if (!dir.exists())
			{
				boolean created = dir.mkdirs();
				if (created == false)
				{
					GenericUtils
							.PrintError("Cannot create temporary directory for BOM and CAD files: "
									+ m_pdmBomOutputDir);
					return (false);
				}
				logger.debug("ConfigReader: BOM output location created: " + m_pdmBomOutputDir);
			}
			else
				logger.debug("ConfigReader: BOM output location exists: " + m_pdmBomOutputDir);
		}
		else
			logger.debug("ConfigReader: BOM output location exists: " + m_pdmBomOutputDir);

		logger.debug("Exiting InitConfigXMLFiles");
		return true;
	}

	public synchronized static String GetPDMSystemVersion()
	{
		return m_pdmSystemVersion;
	}

	public synchronized static double GetUdmxmlSchemaVersion()
	{
		return m_udmxmlSchemaVersion;
	}

	/**
	 * Returns -1 when the tag is absent, otherwise its first position; e.g. with the list [A, B,
	 * C], tag "C" gives 2.
	 */
	public synchronized static int GetUDMFailingOrderIndex(String failingEntityTagName)
	{
		int idx = -1;
		if(m_udmxmlFailingOrder.contains(failingEntityTagName)) {
			 idx = m_udmxmlFailingOrder.indexOf(failingEntityTagName);
		}
		return idx;
	}

	public synchronized static int GetFailingOrderListSize()
	{
		return m_udmxmlFailingOrder.size();
	}
	public synchronized static String GetUdmxmlAttribDelimiter()
	{
		return m_udmxmlAttribDelimiter;
	}

	public synchronized static String GetUdmxmlStoredValueDelimiter()
	{
		return m_udmxmlStoredValDelimiter;
	}

	/**
	 * Returns null both when the tag is not a key and when it maps to null; the map must already
	 * be assigned.
	 */
	public synchronized static String GetPLMXMLFormAttrib(String plmxmlFormTag)
	{
		String plmxmlFormAttr = null;
		if(m_plmxmlFormAttrMap.containsKey(plmxmlFormTag)) {
			plmxmlFormAttr = m_plmxmlFormAttrMap.get(plmxmlFormTag);
		}
		return plmxmlFormAttr;
	}

	public synchronized static boolean CheckXMLConfigFile(File file)
	{
		logger.debug("Entering CheckXMLConfigFile");
		// Returns true only for an existing regular file that can be read and whose reader reports
		// ready. An empty file normally gives available() of 0, so it is reported as not ready and
		// returns false; open errors are logged and also give false.
		if (file.isFile() == false)
		{
			return false;
		}

		FileReader reader = null;
		try {
			reader = new FileReader(file);
			if (file.canRead() && reader.ready())
			{
				return true;
			}
		} catch (FileNotFoundException e) {
			logger.error("FileNotFoundException ", e);
			e.printStackTrace();
		} catch (IOException e) {
			logger.error("IOException ", e);
			e.printStackTrace();
		} finally {
			if (reader != null) {
				try {
					reader.close();
				} catch (IOException e) {
					logger.error("IOException ", e);
					e.printStackTrace();
				}
			}
		}
		logger.info("Exiting CheckXMLConfigFile");
		return false;
	}

	public synchronized static boolean CopyFile(String src, String dest)
	{
		// A null source or destination returns false without touching the disk.
		if ((src != null) && (dest != null))
		{
			// Create directory, just in case it does not exists
			boolean created = false;
			try {
				// Missing parent directories and an empty destination file are created before the
				// source is opened. The created flag records whether this call made the file, so a
				// failed source open deletes only a file it created itself. A bare name with no
				// parent makes getParentFile null, and the resulting exception is logged without
				// stopping the copy.
				File destFile = new File(dest);
				File destFileDir = destFile.getParentFile();
				if (!destFileDir.exists()) {
					destFileDir.mkdirs();
				}
				File sFile = new File(dest);
				if (!sFile.exists()) {
					created = sFile.createNewFile();
				}
			} catch (Exception e1) {
				logger.error("Exception in copyFile: ", e1);
				e1.printStackTrace();
			}

			BufferedInputStream input = null;
			BufferedOutputStream output = null;
			try {
				input = new BufferedInputStream(new FileInputStream(src));
			} catch (Exception e) {
				logger.error("Exception in copyFile: ", e);
				if (created)
					new File(dest).delete();
				return (false);
			}
			try {
				// Opening FileOutputStream truncates any existing destination, so its old content
				// is lost even if the copy then fails.
				output = new BufferedOutputStream(new FileOutputStream(dest));
			} catch (Exception e) {
				logger.error("Exception in copyFile: ", e);
				try {
					input.close();
				} catch (Exception e1) {
					logger.error("Exception in copyFile: ", e1);
					return (false);
				}
				return (false);
			}
			int c = 0;
			// Copies in 2048-byte chunks until read returns -1. A read or write error returns
			// false, but the finally block still closes both streams, and a failure on close
			// returns false, which overrides any value returned from the try block.
			byte[] buffer = new byte[2048];

			try {
				while (true) {
					c = input.read(buffer);
					if (c == -1)
						break;
					output.write(buffer, 0, c);
				}
			} catch (IOException e) {
				logger.error("IOException in copyFile: ", e);
				System.out.println("Error copying file: " + e);
				return (false);
			} finally {
				if (input != null) {
					try {
						input.close();
					} catch (Exception e) {
						logger.error("Exception in copyFile: ", e);
						System.out.println("Closing input file: " + src + "; "
								+ e);
						return (false);
					}
				}
				if (output != null) {
					try {
						output.close();
					} catch (Exception e) {
						logger.error("Exception in copyFile: ", e);
						System.out.println("Closing output file: " + dest + "; "
								+ e);
						return (false);
					}
				}
			}
			return (true);
		} else
			return (false);
	}

	public synchronized static boolean CopyConfigFile(File localFile,
													  String configFile, boolean createBackup) throws IOException
	{
		// Without a server directory nothing is copied or backed up, and the method returns false.
		String sourceDir = GetPDMConnServerDir();
		if (sourceDir == null)
			return (false);

		// When a backup is requested, the current local file is copied once, to its canonical path
		// plus a fixed suffix; an existing backup is never overwritten, and a failed backup does
		// not stop the overwrite below.
		if (createBackup == true)
		{
			// Create backup before overwriting configuration files
			String backupFile = localFile.getCanonicalPath() + ".18.000000.0";
			File backup = new File(backupFile);
			if (backup.exists() == false)
			{
				if (CopyFile(localFile.getCanonicalPath(), backupFile))
				{
					String msg = "Backup file " + backupFile + " was created successfully.";
					logger.info("***************************************************************************************************");
					logger.info(msg);
					msg = "Please manually restore your custom settings, located in a backup file, to " + localFile.getName() + ".";
					logger.info(msg);
					logger.info("***************************************************************************************************");
				}
			}
			else
			{
				String msg = "Backup file " + backupFile + " already exists.";
				logger.info(msg);
				msg = "Please manually restore your custom settings, located in a backup file, to " + localFile.getName() + " if it was not done yet.";
				logger.info(msg);
			}
		}
		// Copy file
		String serverConfigFile = sourceDir + File.separator + "config" + File.separator + configFile;
		return (ConfigReader.CopyFile(serverConfigFile, localFile.getCanonicalPath()));
	}

	public synchronized static String GetPDMConnServerDir()
	{
		// When running on HSM, the location of pdmconnector_server is different
		if(GenericUtils.isSm())
		{
			return GenericUtils.getHSMPdmConnBinariesLoc();
		}
		else
		{
			String javaAppsDir = GenericUtils.GetJavaAppsDir();
			if (javaAppsDir != null)
				return (javaAppsDir + File.separator + "pdmconnector_server");
			else
				return (null);
		}
	}

	public synchronized static String GetUserHome()
	{
		// The first successful lookup is cached, so later calls skip the environment entirely
		// until reset clears m_userHome.
		if (m_userHome != null)
		{
			return (m_userHome);
		}
		else
		{
			// The base is the first non-null of AQA_TEST_UDMRT_TMP_DIR, USERPROFILE, HOME and the
			// user.home property, with the suffix appended; e.g. with the first two unset and
			// HOME="/home/u", the result is "/home/u" followed by the suffix.
			String suffix = File.separator + ".Altair" + File.separator + "hwe" + File.separator + "pdmconnector";
			String value = null;
			value = System.getenv("AQA_TEST_UDMRT_TMP_DIR");
			if (value != null)
			{
				logger.debug("Running on Windows: env var %AQA_TEST_UDMRT_TMP_DIR% value: " + value);
				m_userHome = value;
				m_userHome += suffix;
			}
			else
			{
				logger.debug("Value of %AQA_TEST_UDMRT_TMP_DIR% env variable is null, trying env var %HOME%");
				value = System.getenv("USERPROFILE");
				if (value != null)
				{
					logger.debug("Running on Windows: env var %USERPROFILE% value: " + value);
					m_userHome = value;
					m_userHome += suffix;
				}
				else
				{
					logger.debug("Value of %USERPROFILE% env variable is null, trying env var %HOME%");
					value = System.getenv("HOME");
					if (value != null)
					{
						logger.debug("Running on Linux: env var %HOME% value: " + value);
						m_userHome = value;
						m_userHome += suffix;
					}
					else
					{
						logger.debug("Value of %HOME% env variable is null, trying Java System property user.home");
						value = System.getProperty("user.home");
						if (value != null)
						{
							logger.debug("Printing user.home " + value);
							m_userHome = value;
						}
						else
						{
							String errMsg = "Java System property user.home is not set.";
							logger.error(errMsg);
							try
							{
								throw (new Exception(errMsg));
							}
							catch (Exception nullp)
							{
								nullp.printStackTrace();
							}
						}
						m_userHome += suffix;
					}
				}
			}
			return (m_userHome);
		}
	}

	public synchronized static String GetUserHome(String initUserHome)
			throws IOException
	{
		// On HSM a cached home always wins; if none is cached, a non-null initUserHome becomes the
		// cached home, so the final GetUserHome() call returns it.
		if(GenericUtils.isSm())
		{
			if (m_userHome != null)
				return (m_userHome);
			else
			{
				if(initUserHome != null)
				{
					m_userHome = initUserHome;
				}
				
			}
		}

		// A null or non-directory argument falls back to the environment-based home and searches
		// for no files.
		if (initUserHome == null)
		{
			return (GetUserHome());
		}
		else if (new File(initUserHome).isDirectory() == false)
		{
			logger.debug("\"" + initUserHome + "\" is not a directory.");
			return (GetUserHome());
		}
		else if (!initUserHome.endsWith(File.separator))
		{
			// A trailing separator is added so that file names can be joined directly, e.g.
			// "/opt/cfg" gives "/opt/cfg/pdmconnconfig.xml".
			initUserHome = initUserHome + File.separator;
		}

		// Check that resources location is valid
		File resourcesLoc = new File(initUserHome + "resources");
		// When a resources subfolder exists, the stored location is initUserHome itself with its
		// trailing separator, not the resources folder.
		if (resourcesLoc.isDirectory())
		{
			m_resourceLoc = initUserHome;
		}

		// The search runs only while the location is still unset, so the first directory that
		// supplied a mapping file keeps it until reset; on a Windchill connection
		// wc_udm_config.xml is looked for instead of plmxml_udm_config.xml.
		if (m_plmxml2udmConfigLoc == null)
		{
			File xmlMappingFile = new File(initUserHome + "plmxml_udm_config.xml");
			if ((PDMConnConfigReader.getInstance().GetPdmSystem() != null) &&
				(GenericUtils.getCurrentPdmConnName().equalsIgnoreCase("Windchill")))
			{
				xmlMappingFile = new File(initUserHome + "wc_udm_config.xml");
			}
			if (xmlMappingFile.exists())
			{
				m_plmxml2udmConfigLoc = initUserHome;
				logger.debug("Mapping file exists in: " + initUserHome);
				m_plmxmlUdmMappingConfigFile = xmlMappingFile;
			}
			else
			{
				logger.debug("Mapping file " + xmlMappingFile.getAbsolutePath() + " does not exist.");
			}
		}
		else
		{
			logger.debug("The value of m_plmxml2udmConfigLoc: " + m_plmxml2udmConfigLoc);
		}

		// The connector, logger, PDM system and subscription files below follow the same pattern.
		// A file found directly in initUserHome, not in a config subfolder, sets both its location
		// and its File field, and initPDMConnConfig then keeps that file.
		if (m_pdmconnConfigLoc == null)
		{
			File pdmconnConfigFile = new File(initUserHome + "pdmconnconfig.xml");
			if (pdmconnConfigFile.exists())
			{
				m_pdmconnConfigLoc = initUserHome;
				logger.debug("PDM Connector configuration file exists in: " + initUserHome);
				m_pdmConnectorConfigFile = pdmconnConfigFile;
			}
		}
		else
		{
			logger.debug("The value of m_pdmconnConfigLoc: " + m_pdmconnConfigLoc);
		}

		if (m_loggerConfigLoc == null)
		{
			File loggerConfigFile = new File(initUserHome + "log4j2.xml");
			if (loggerConfigFile.exists())
			{
				m_loggerConfigLoc = initUserHome;
				logger.debug("Logger configuration file exists in: " + initUserHome);
				m_loggerConfigFile = loggerConfigFile;
			}
		}
		else
		{
			logger.debug("The value of m_loggerConfigLoc: " + m_loggerConfigLoc);
		}
		if (m_pdmsysConfigLoc == null)
		{
			File pdmsysConfigFile = new File(initUserHome + "pdmsyscfg.xml");
			if (pdmsysConfigFile.exists())
			{
				m_pdmsysConfigLoc = initUserHome;
				logger.debug("PDM System configuration file exists in: " + initUserHome);
				m_pdmSysConfigFile = pdmsysConfigFile;
			}
		}
		else
		{
			logger.debug("The value of m_pdmsysConfigLoc: " + m_pdmsysConfigLoc);
		}

		if (m_subscriptionFileLoc == null)
		{
			File subscriptionFile = new File(initUserHome + "subscription.xml");
			if (subscriptionFile.exists())
			{
				m_subscriptionFileLoc = initUserHome;
				logger.debug("Subscription file exists in: " + initUserHome);
				m_subscriptionFile = subscriptionFile;
			}
		}
		else
		{
			logger.debug("The value of m_subscriptionFileLoc: " + m_subscriptionFileLoc);
		}
		// Outside HSM this returns the cached or environment-based home, not initUserHome; the
		// argument only supplies the files found above.
		return (GetUserHome());
	}

	public synchronized static boolean setPDMConnLogger(String userHome) throws Exception
	{
		if ((m_loggerConfigFile == null) || (m_loggerConfigFile.exists() == false))
		{
			m_loggerConfigFile = new File(userHome + File.separator
					+ "config" + File.separator + "log4j2.xml");
		}

		if (!m_loggerConfigFile.exists())
		{
			logger.info("File log4j2.xml does not exist. Create it in: " + userHome);

			String loggerCfgFileName = "log4j2.xml";
			if (System.getenv("AQA_TEST_UDMRT_TMP_DIR") != null)
				loggerCfgFileName = "bvt_log4j2.xml";

			if (!CopyConfigFile(m_loggerConfigFile, loggerCfgFileName, false))
				return (false);
		}
		else
			logger.info("File " + m_loggerConfigFile.getCanonicalPath() + " file exists.");
		return (true);
	}

	public synchronized static boolean initPDMConnLogger(String initUserHome)
			throws Exception
	{
		String userHome = GetUserHome(initUserHome);
		if (userHome == null)
			return (false);

		if (setPDMConnLogger(userHome) == false)
			return (false);

		// The context is cast to the log4j-core LoggerContext, so that implementation must be the
		// one in use; setting its config location makes log4j reload its settings from the chosen
		// file.
		LoggerContext context = (org.apache.logging.log4j.core.LoggerContext) LogManager
				.getContext(false);
		File file = new File(m_loggerConfigFile.getAbsolutePath());
		// this will force a reconfiguration
		context.setConfigLocation(file.toURI());
		return (true);
	}

	protected synchronized static List<String> addParsedValueElementsToList(
			Element startElement, List<String> listEntries)
	{
		// Only direct children are read; getValue joins the text of each child and its
		// descendants. The given list is changed in place and returned, and duplicates are kept;
		// e.g. <L><v>a</v><v>b</v></L> appends "a" and "b".
		List<Element> values = startElement.getChildren();
		for (Element element : values)
		{
			listEntries.add(element.getValue());
		}
		return (listEntries);
	}

	public synchronized static void addParsedValueElementsToList(
			List<String> traceFileNames, Iterator<Element> iter)
	{
		// Appends the text value of every element the iterator still yields to the given list, in
		// iteration order; the iterator is left exhausted.
		while (iter.hasNext())
		{
			Element element = iter.next();
			traceFileNames.add(element.getValue());
		}
	}

	public synchronized static String getPdmConnectorConfigFile(GenericRequest request)
	{
		// The request is not read; the field must already be set by an init call, or the
		// dereference fails.
		return (m_pdmConnectorConfigFile.getAbsolutePath());
	}

	public synchronized static String getPdmSysConfigFile(GenericRequest request)
	{
		return (m_pdmSysConfigFile.getAbsolutePath());
	}

	public String getUdmXmlAttributeName(String attributeName)
	{
		return (attributeName);
	}

	public synchronized static void reset()
	{
		// Only the file and location fields, the home and the output directory are cleared. The
		// PDM system version, schema version, failing order, delimiters and form map keep their
		// values.
		m_loggerConfigFile = null;
		m_pdmConnectorConfigFile = null;
		m_plmxmlUdmMappingConfigFile = null;
		m_pdmBomOutputDir = null;
		m_pdmSysConfigFile = null;
		m_subscriptionFile = null;
		m_pdmconnConfigLoc = null;
		m_plmxml2udmConfigLoc = null;
		m_loggerConfigLoc = null;
		m_pdmsysConfigLoc = null;
		m_subscriptionFileLoc = null;
		m_userHome = null;
		m_resourceLoc = null;
	}

	protected synchronized static String getAttributeValue(File file, String attributeName) throws Exception
	{
		Document doc = null;
		Element rootElement = null;
		// The URL is used both to open the stream and to name the file in error messages.
		URL url = file.toURL();

		// An unreadable or empty file returns null before parsing; a file that is readable but
		// malformed throws from build instead.
		if (CheckXMLConfigFile(file) == false)
		{
			GenericUtils.PrintError("Cannot read " + url.toString() + " file.");
			logger.info("Cannot read " + url.toString() + " file.");
			return null;
		}

		SAXBuilder builder = new SAXBuilder();
		// External general and parameter entities are turned off, so the parser does not fetch
		// entity content from outside the file.
		builder.setFeature("http://xml.org/sax/features/external-general-entities", false);
		builder.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		doc = builder.build(url.openStream());

		if (doc == null)
		{
			GenericUtils.PrintError("Malformed file " + url.toString());
			logger.info("Malformed file " + url.toString());
			return null;
		}

		rootElement = doc.getRootElement();

		// The root name must match PDMSystem, ignoring case, or null is returned.
		if ((rootElement == null) || (!rootElement.getName().equalsIgnoreCase(PDM_SYSTEM)))
		{
			GenericUtils.PrintError("Invalid root element in " + url.toString());
			logger.info("Invalid root element in " + url.toString());
			return null;
		}
		Element elem = null;
		// getDescendants walks the document in order, so the first element whose name matches
		// exactly, with case, wins; its getValue joins all its descendant text, and null means no
		// element matched.
		Iterator docIterator = doc.getDescendants();

		while (docIterator.hasNext())
		{
			Object obj = docIterator.next();

			if (obj instanceof Element)
			{
				elem = (Element) obj;
				if (elem.getName().equals(attributeName))
				{
					return (elem.getValue());
				}
			}
		}
		return (null);
	}

	protected synchronized static boolean setAttributeValue(File file, String attributeName, String newValue) throws Exception
	{
		Document doc = null;
		Element rootElement = null;
		SAXBuilder builder = new SAXBuilder();
		builder.setFeature("http://xml.org/sax/features/external-general-entities", false);
		builder.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		// The input stream is closed right after parsing, before the same file may be reopened for
		// writing below.
		FileInputStream xmlMappingInStream = new FileInputStream(file);
		InputSource xmlMappingInput = new InputSource(xmlMappingInStream);

		Document temp = builder.build(xmlMappingInput);
		Iterator tempIter = temp.getDescendants();
		xmlMappingInStream.close();

		URL url = file.toURL();

		rootElement = temp.getRootElement();
		// The root is checked only after a full parse, so a malformed file throws rather than
		// returning false.
		if ((rootElement == null) || (!rootElement.getName().equalsIgnoreCase(PDM_SYSTEM)))
		{
			GenericUtils.PrintError("Invalid root element in " + url.toString());
			logger.info("Invalid root element in " + url.toString());
			return false;
		}
		boolean isUpdated = false;
		while (tempIter.hasNext())
		{
			Object obj = tempIter.next();
			if (obj instanceof Element)
			{
				Element elem = (Element) obj;
				// Only the first matching element in document order is changed; setText replaces
				// all of its child content with the new text.
				if (elem.getName().equals(attributeName))
				{
					elem.setText(newValue);
					isUpdated = true;
					break;
				}
			}
		}

		// The file is rewritten only when an element changed, and the pretty format re-indents the
		// whole document.
		if (isUpdated)
		{
			// Write changes to file
			XMLOutputter out = new XMLOutputter();
			out.setFormat(Format.getPrettyFormat());
			FileOutputStream xmlMappingOutStream = new FileOutputStream(file);
			out.output(temp, xmlMappingOutStream);
			xmlMappingOutStream.close();
		}
		// Returns true even when no element matched and the file was left as it was; false is
		// returned only for a wrong root element.
		return true;
	}

	/** Class's properties */
	protected double m_transformScaleFactor = 1000;
	protected static final String SCALE_FACTOR = "scaleFactor";

	/**
	 * Synchronized on the instance, not on the class lock used by the static methods; each
	 * instance's factor starts at 1000.
	 */
	public synchronized double getTransformScaleFactor()
	{
		return (m_transformScaleFactor);
	}
}
