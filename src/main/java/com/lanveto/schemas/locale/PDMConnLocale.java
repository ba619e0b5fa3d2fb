/*
 * Sets the JVM default locale from configuration, finds or creates a localized resource property
 * file for it, and serves translated strings from that file, plus locale-formatted dates and
 * numbers. The load methods reset m_bool_rbExists, resolve a file path into m_pdmconn_rb_file,
 * create or copy the file when it is missing, and then call loadResourcePropertyFile, which fills
 * m_resource_bundle and sets the flag. The single-bundle getLocalizedString overloads read only
 * that shared state, so they return the original string or null until a load succeeds. The
 * locale-argument overload instead looks up a classpath bundle on each call. Every public method
 * is static synchronized, so all calls serialize on the class lock.
 */
package com.lanveto.schemas.locale;

import com.lanveto.hwec.common.GenericUtils;
import com.lanveto.hwec.config.ConfigReader;
import com.lanveto.hwec.config.PDMConnConfigReader;
import com.lanveto.hwec.config.PLMXMLUDMConfigReader;
import com.lanveto.hwec.config.PdmSysConfigReader;
import com.lanveto.schemas.pdmc.GenericRequest;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.text.DateFormat;
import java.text.NumberFormat;
import java.util.Date;
import java.util.Enumeration;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.Properties;
import java.util.PropertyResourceBundle;
import java.util.ResourceBundle;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class PDMConnLocale {

	static Logger logger = LogManager.getLogger("com.lanveto.schemas");
	/**
	 * Holds the bundle built from the loaded property file; only loadResourcePropertyFile assigns
	 * it, and it keeps its old value when a later load resets the flag and returns early.
	 */
	private static ResourceBundle m_resource_bundle = null;
	/**
	 * Cleared at the start of each file-based load and set true only after a bundle is built, so
	 * lookups ignore a stale m_resource_bundle while a reload is in progress or has failed.
	 */
	private static boolean m_bool_rbExists = false;
	
	/**
	 * Remembered across loads and reused while its file still exists, so a later load with a
	 * different locale keeps the old path; createPropertiesFile() writes to whatever path it
	 * holds.
	 */
	public static File m_pdmconn_rb_file = null;
	
	/**
	 * Serves both as the classpath bundle base name and as the file name stem, e.g.
	 * "resourceBundle_fr_FR.properties" for fr_FR.
	 */
	public static final String PDMCONNECTOR_RESOURCEBUNDLE_NAME = "resourceBundle";
	public static final String PDMCONNECTOR_RESOURCEBUNDLE_NAME_EXT = ".properties";

	/**
	 * pParams is not used; a load must have left m_pdmconn_rb_file set first, or the dereference
	 * throws NullPointerException.
	 */
	public static synchronized String getLocalFileName(GenericRequest pParams) {
		
		return m_pdmconn_rb_file.getAbsolutePath();
	}

	/**
	 * Return formatted local date string
	 * @return
	 */ 
	public static synchronized String getLocalDate(Locale locale)
	{  
		// One Date is formatted for both the log and the return value, so the two always show the
		// same day.
		Date date = new Date();  
		DateFormat dateFormatter = DateFormat.getDateInstance(DateFormat.LONG, locale);  
		logger.debug("Date in the "+Locale.getDefault().getCountry()+" locale : "+dateFormatter.format(date));
        return dateFormatter.format(date);
	} 

	/**
	 * Return default date string
	 * @return
	 */
	public static synchronized String getLocalDate()  
	{  
		Date date = new Date();  
		logger.debug("Date in the default locale: "+DateFormat.getDateInstance(DateFormat.LONG).format(date));
		// Uses the JVM default locale, which loadDefaultLocaleResourceBundle may have changed
		// through Locale.setDefault.
		return DateFormat.getDateInstance(DateFormat.LONG).format(date);
	} 	

	/**
	 * Return localized string
	 * @param key
	 * @param org_string
	 * @return
	 */
	public static synchronized String getLocalizedString(String key, String org_string)  
	{  
		logger.debug("Original string: "+org_string);

		// The fallback returns org_string both when no bundle is loaded and when the key is
		// absent, so callers always get a non-null value if org_string is non-null.
		if (m_bool_rbExists==true && m_resource_bundle!=null)
			if(containsKey(key)){
				logger.debug("Translated string into: "+Locale.getDefault()+" is: "+m_resource_bundle.getString(key));
				return m_resource_bundle.getString(key);
			} else
			{
				logger.error("Cannot find key \""+org_string+"\" in resource property file. Returning the original string:"+org_string);
				return org_string;
			}
		else
		{
			logger.debug("Resource bundle was not loaded. Return the original string: "+org_string);
			return org_string;
		}
	}

	/**
	 * Return localized string
	 * @param key
	 */
	public static synchronized String getLocalizedString(String key) 
	{  
		// Returns null both when nothing is loaded and when the key is absent, so callers cannot
		// tell those cases apart.
		if (m_bool_rbExists==true && m_resource_bundle!=null)
			if(!containsKey(key))
				return null;
			else{
				logger.debug("Translated string into: "+Locale.getDefault()+" is: "+m_resource_bundle.getString(key));
				return m_resource_bundle.getString(key);
			}
		else
			return null;
	}	
	
	/**
	 * Return localized string for the given locale
	 * @param key
	 * @param org_string
	 * @param locale
	 * @return
	 */
	public static synchronized String getLocalizedString(String key, String org_string, Locale locale)  
	{  
		logger.debug("Original string: "+org_string);
	
		ResourceBundle rb = null;
		
		//Retrieve resource bundle for the given locale
		try{
			// Looks up a classpath bundle for the given locale rather than the loaded file; rb
			// stays null when no bundle is found, and containsKey(rb, key) then returns false, so
			// org_string is returned.
			rb = getResourceBundle(PDMCONNECTOR_RESOURCEBUNDLE_NAME, locale);
		} catch (NullPointerException nex) {
			logger.error("ResourceBundle name is null.", nex);
			nex.printStackTrace();
		} catch (MissingResourceException mex){
			logger.error("No resource bundle "+PDMCONNECTOR_RESOURCEBUNDLE_NAME+"_"+locale+" can be found.", mex);
			mex.printStackTrace();
		}

		//Search for string key defined by ID.
		if(containsKey(rb, key))
		{
			logger.debug("Translated string into: "+Locale.getDefault()+" is: "+rb.getString(key));
			return rb.getString(key);
		}
		else
		{
			logger.error("Cannot find key \""+org_string+"\" in resource property file. Returning the original string:"+org_string);
			return org_string;
		}

	}	
	 
	/**
	 * Return localized number string with default locale
	 * @param localNumber
	 * @return
	 */
	 public static synchronized String getLocalNumber(double localNumber)  
	 {  
		 // Formats with the default locale, e.g. 1234.5 gives "1,234.5" under en_US and "1.234,5"
		 // under de_DE.
		 NumberFormat numFormatter = NumberFormat.getInstance();  
		 logger.debug("The number formatted for the default locale; "+numFormatter.format(localNumber));
		 return numFormatter.format(localNumber);
	 } 

	 /**
	  * Return localized number string with user-defined locale
	  * @param localNumber
	  * @param locale
	  * @return
	  */
	 public static synchronized String getLocalNumber(double localNumber, Locale locale)  
	 {  
		 NumberFormat numFormatter = NumberFormat.getInstance(locale);  
		 logger.debug("The number formatted for the "+Locale.getDefault().getCountry()+" locale; "+numFormatter.format(localNumber));
		 return numFormatter.format(localNumber);
	 }

	 /**
	  * Check if key exists in property file for default locale
	  * @param key
	  * @return
	  */
	 public static synchronized boolean containsKey(String key)
	 {
		 // Reports an error on every call made before a bundle is loaded, not only the first.
		 if(m_resource_bundle==null)
		 {
			 GenericUtils.PrintError("Resource bundle for default locale was not found. It is either misplaced or does not exist.");
			 return false;
		 } else
			 return m_resource_bundle.containsKey(key);
	 }

	 /**
	  * Check if key exists in property file for some specific locale
	  * @param bundle
	  * @param key
	  * @return
	  */
	 public static synchronized boolean containsKey(ResourceBundle bundle, String key)
	 {
		 if(bundle==null)
		 {
			 GenericUtils.PrintError("Resource bundle is null.");
			 return false;
		 } else
			 return bundle.containsKey(key);

	 }

	 
	 /**
	  * Get resource bundle
	  * @param resourceBundleName
	  * @return
	  */
	 public static synchronized ResourceBundle getResourceBundle(String resourceBundleName){
		 ResourceBundle currentResourceBundle = null;
		 try{
			 // Uses the default locale and falls back through ResourceBundle's candidate locales
			 // to the base bundle; returns null instead of throwing when nothing matches.
			 currentResourceBundle = ResourceBundle.getBundle(resourceBundleName);
		 } catch (NullPointerException nex) {
			 logger.error("ResourceBundle name is null.", nex);
			 nex.printStackTrace();
		 } catch (MissingResourceException mex){
			 logger.error("No resource bundle for "+resourceBundleName+" can be found.", mex);
			 mex.printStackTrace();
		 }
		 return currentResourceBundle;
	 }

	 
	 /**
	  * Get resource bundle
	  * @param resourceBundleName
	  * @param locale
	  * @return
	  */
	 public static synchronized ResourceBundle getResourceBundle(String resourceBundleName, Locale locale){
		 ResourceBundle currentResourceBundle = null;
		 try{
			 // Same as the one-argument overload but for an explicit locale; on a missing bundle
			 // it logs without a stack trace and returns null.
			 currentResourceBundle = ResourceBundle.getBundle(resourceBundleName, locale);
		 } catch (NullPointerException nex) {
			 logger.error("ResourceBundle name is null.", nex);
			 nex.printStackTrace();
		 } catch (MissingResourceException mex){
			 logger.error("No resource bundle for "+resourceBundleName+"_"+locale+" can be found.", mex);
		 }
		 return currentResourceBundle;
	 }

	 /**
	  * Load default locale resource property file
	  * @throws IOException
	  * @throws SecurityException
	  */
	 public static synchronized void loadDefaultLocaleResourceBundle() throws IOException, SecurityException{
		 // The configured value is expected as language_COUNTRY; null leaves the JVM default
		 // untouched.
		 String str_default_locale = PDMConnConfigReader.getInstance().GetLocale();
		
		 if (str_default_locale==null)
		 {
			 logger.info("Current system locale: " +Locale.getDefault());
		 } else  {
			 // "de_DE" splits into ["de","DE"] and becomes Locale("de","DE"); "de" or "zh_CN_x"
			 // gives 1 or 3 parts, so the current default is kept.
			 String [] str_language = str_default_locale.split("_");
			 logger.info("Default system locale: " +Locale.getDefault());
			 if(str_language.length==2){
				 Locale.setDefault(new Locale(str_language[0], str_language[1]));
				 logger.info("New system locale, provided in pdmconnconfig.xml file: " +Locale.getDefault());
			 } else {
				 logger.error("Hardcoded locale value: \""+str_default_locale+"\" in pdmconnconfig.xml is invalid. Default locale will be used.");
			 }
		 }
		  
		 try {
        	 
			 // Both calls are probes whose results are discarded: they throw
			 // MissingResourceException when the locale has no three-letter code, which triggers
			 // the en_US fallback below.
			 Locale.getDefault().getISO3Country();
			 Locale.getDefault().getISO3Language();
		} catch (MissingResourceException mex){
		
			logger.info("The locale \""+Locale.getDefault()+"\" may not be supported yet. Switching to en_US locale.");
			logger.info("List of supported locales: ");
			for (Locale loc: Locale.getAvailableLocales()){
				// Lists only language_COUNTRY locales, skipping language-only and variant entries.
				if(loc.toString().split("_").length==2)
					logger.info("    "+loc.toString());
			}
			
			Locale.setDefault(new Locale("en", "US"));
			logger.info("New system locale: " +Locale.getDefault());
		  
		 } finally {
			 // Runs after any fallback, so in the failing case these ISO3 calls operate on en_US
			 // and do not throw again.
			 logger.info("Country: " +Locale.getDefault().getDisplayCountry()+ " ("+Locale.getDefault().getISO3Country()+")");
			 logger.info("Language: " +Locale.getDefault().getDisplayLanguage() + " ("+Locale.getDefault().getISO3Language()+")");
		 }
		 
		 //Construct resource property filename
		 String pdmconn_locale_rb_filename = "";
		 // English locales, including en_GB, use the unsuffixed "resourceBundle.properties"; other
		 // languages add the locale, e.g. "resourceBundle_ja_JP.properties".
		 String pdmconn_en_locale_rb_filename = PDMCONNECTOR_RESOURCEBUNDLE_NAME+PDMCONNECTOR_RESOURCEBUNDLE_NAME_EXT;
		 pdmconn_locale_rb_filename = pdmconn_en_locale_rb_filename;
		 
		 //If default language is not English, the filename reflects current language
		 if (Locale.ENGLISH.getLanguage().compareTo(Locale.getDefault().getLanguage())!=0){
			 pdmconn_locale_rb_filename = PDMCONNECTOR_RESOURCEBUNDLE_NAME+"_"+Locale.getDefault()+PDMCONNECTOR_RESOURCEBUNDLE_NAME_EXT;
		 }
		 // Resetting the flag before any early return makes lookups behave as unloaded until
		 // loadResourcePropertyFile succeeds.
		 m_bool_rbExists = false;
		 
		 String resourceFullFileName = getResourceFullFileName(pdmconn_locale_rb_filename);
		 if(resourceFullFileName==null){
			 logger.error("Cannot generate resource property full filename for default locale.");
			 return;			
		 }
			 
				 
		 // An existing remembered file wins over the newly computed path; otherwise the path for
		 // the current locale is used.
		 if(m_pdmconn_rb_file==null || !m_pdmconn_rb_file.exists())
				 m_pdmconn_rb_file = new File(resourceFullFileName);
		 
		 if (m_pdmconn_rb_file.exists()){
			 logger.info("Resource property file \""+m_pdmconn_rb_file.getCanonicalPath()+"\" exists.");
		 } else
		 {
			 logger.info("Resource property file \""+m_pdmconn_rb_file.getCanonicalPath()+"\" does not exist.");
			 m_pdmconn_rb_file = null;
			 
			 // When the locale file is missing, the English file is copied under the locale name;
			 // the copy then holds English text until someone translates it.
			 String enResourceFullFileName = getResourceFullFileName(pdmconn_en_locale_rb_filename);
			 if(enResourceFullFileName==null){
				 logger.error("Cannot generate resource property full filename for English-based locale.");
				 return;			
			 }
			 
			 File rb_file_en=new File(enResourceFullFileName);

			 if (rb_file_en.exists()){
				 logger.debug("Generate default resource property file off English-based resource property file.");
				 // If the copy fails, the default locale is forced to en_US and the English file
				 // itself is loaded instead.
				 if(!ConfigReader.CopyFile(enResourceFullFileName, resourceFullFileName)){
					 logger.error("Cannot copy file \""+enResourceFullFileName+"\" to \""+resourceFullFileName+"\". Please check the write access.");
					 logger.info("Switching to en_US locale.");
					 Locale.setDefault(new Locale("en", "US"));
					 m_pdmconn_rb_file = new File(enResourceFullFileName);
				 } else {
					 logger.info("You are advised to localize the file \""+resourceFullFileName+"\" before you proceed with PDM Connector."); 
					 m_pdmconn_rb_file = new File(resourceFullFileName);
				 }	 
			 } else {
				 logger.error("Resource property file, provided with HW installation: \""+enResourceFullFileName+"\" does not exist.");
				 //create resource directory
				 rb_file_en.getParentFile().mkdirs();
				 // Writes built-in defaults under the locale name and returns without loading, so
				 // the flag stays false and m_pdmconn_rb_file stays null until the next load call.
				 File file = savePropertiesToFile(resourceFullFileName);
				 if(!file.exists()){
					 logger.error("Cannot create \""+resourceFullFileName+"\" in HW installation directory. You may need to reinstall Hyperworks.");
					 return;		
				 } else {
					 logger.info("You are advised to localize the file \""+resourceFullFileName+"\" before you proceed with PDM Connector."); 
				 }
				 return;
			 }
			 
		 }

		 // Load resource property file
		 logger.info("Load resource property file \""+m_pdmconn_rb_file.getCanonicalPath()+"\".");
		 try {
			 // Only FileNotFoundException is caught here; other IOExceptions from reading
			 // propagate to the caller.
			 loadResourcePropertyFile(m_pdmconn_rb_file.getCanonicalPath());
		 } catch (FileNotFoundException e) {
			 logger.error("File does not exist or cannot be opened for reading.");
			 e.printStackTrace();
		 }

	 }
	 
	 /**
	  * Load default locale resource property file
	  * @param pdm_id
	  * @throws IOException
	  * @throws SecurityException
	  */
	 public static synchronized void loadDefaultLocaleResourceBundle(String pdm_id) throws IOException, SecurityException{
		 if (pdm_id==null){
			loadDefaultLocaleResourceBundle();
			return;
		 }
		 
		 // The per-PDM path is <userHome>/config/resources/resourceBundle_<locale>.properties and,
		 // unlike the no-argument load, always carries the locale suffix, even for English.
		 String userHome = PLMXMLUDMConfigReader.GetUserHome(pdm_id);
		 if(userHome==null){
			 GenericUtils.PrintError("Cannot get user home directory");	 
			 return;
		 }

		 logger.info("Current system locale: " +Locale.getDefault());
		 logger.info("Country: " +Locale.getDefault().getDisplayCountry());
		 logger.info("Language: " +Locale.getDefault().getDisplayLanguage());

		 File rb_file = null;
		 if(m_pdmconn_rb_file==null || !m_pdmconn_rb_file.exists())
			 m_pdmconn_rb_file = new File(userHome+File.separator+"config"+File.separator+"resources"+File.separator+PDMCONNECTOR_RESOURCEBUNDLE_NAME+"_"+Locale.getDefault()+PDMCONNECTOR_RESOURCEBUNDLE_NAME_EXT);

		 String m_pdmconn_locale_rb_filename =m_pdmconn_rb_file.getCanonicalPath();

		 if (m_pdmconn_rb_file.exists()){
			 logger.info("Resource property file "+ m_pdmconn_locale_rb_filename + " exists.");
		 } else {
			 logger.info("Resource property file "+ m_pdmconn_locale_rb_filename +" does not exist. Create it in: "+userHome+File.separator+"config"+File.separator+"resources");
			 m_pdmconn_rb_file.getParentFile().mkdirs();
			 // createPropertiesFile() writes into m_pdmconn_rb_file, which is why the path is set
			 // and its directory created first.
			 if(!createPropertiesFile()){
				 logger.error("Cannot create resource property file: "+m_pdmconn_locale_rb_filename);
				 // Thrown when no classpath bundle exists to copy from.
				 throw new IOException();
			 } else{	 
				 if (Locale.ENGLISH.getLanguage().compareTo(Locale.getDefault().getLanguage())!=0){
					 logger.info("Resource property file: "+ m_pdmconn_locale_rb_filename +" was created successfully. You are required to localize it in order PDM Connector functionality to work properly.");
				 } else {	 
					 logger.info("Resource property file: "+ m_pdmconn_locale_rb_filename +" was created successfully.");
				 }
			 }
		 }

		 // Reset right before loading; here FileNotFoundException is not caught and reaches the
		 // caller.
		 m_bool_rbExists = false;
		 // NOTE: Shouldn't PDM Connector system configuration be used for this purpose
		 // rather than binary value? 

		 // Load resource property file
		 loadResourcePropertyFile(m_pdmconn_locale_rb_filename);
	 
	 }

	 /**
	  * Load resource property file
	  * @param resource_property_filepath
	  * @throws UnsupportedEncodingException 
	  * @throws IOException 
	  */
	 public static synchronized void loadResourcePropertyFile(String resource_property_filepath) throws UnsupportedEncodingException, IOException
	 {
		 // The reader's charset comes from system configuration keyed by the locale string, e.g.
		 // "de_DE", so non-ASCII text in the file decodes with that encoding.
		 String encoding = PdmSysConfigReader.getInstance().getEncodingByLocale(Locale.getDefault().toString(), false);
		 InputStream inputStream = new FileInputStream(resource_property_filepath);
		 Reader reader = new InputStreamReader(inputStream, encoding);
		 m_resource_bundle = new PropertyResourceBundle (reader); 
		 
		 if (m_resource_bundle!=null)
		 {
			 // Marks the shared bundle usable, enabling lookups through getLocalizedString(String)
			 // and getLocalizedString(String, String).
			 m_bool_rbExists = true;
			 logger.info("Resource property file \""+ resource_property_filepath +"\" was loaded successfully.");
		 }  else
		 {
			 logger.error("Failed to load resource property file \""+resource_property_filepath);
		 }
	 }
	 
	 /**
	  * Create local resource property file based on HW copy
	  * @return
	  */
	 public static synchronized boolean createPropertiesFile() throws IOException 
	 {
		 // Copies every key, including those inherited from the base bundle through getKeys, from
		 // the classpath bundle for the default locale into the local file.
		 ResourceBundle resourceB = getResourceBundle(PDMCONNECTOR_RESOURCEBUNDLE_NAME);
		 if(resourceB==null)
			 return false;
		 // Retrieve all keys from the resource bundle and place them in a hashtable
		 Enumeration enumKeys = resourceB.getKeys();
		 
		 // A no-op when the file exists; the store below overwrites its content either way.
		 m_pdmconn_rb_file.createNewFile();
		 //Save in properties file
		 Properties props = new Properties();

		 while(enumKeys.hasMoreElements())
		 {
			 String key = (String)enumKeys.nextElement();
			 props.put(key, resourceB.getString(key));
		 }
		
		 props.store(new FileOutputStream(m_pdmconn_rb_file.getCanonicalPath()),"Teamcenter Query keys");
		 return true;
	 }
	 
	 /**
	  * get full resource file name
	  * @param fname
	  * @return
	  */
	 public static synchronized String getResourceFullFileName(String fname){

		 // Resolution order: m_resourceLoc/resources/fname, then serverDir/config/resources/fname,
		 // then fname unchanged, which a relative name resolves against the working directory.
		 if (ConfigReader.m_resourceLoc!=null)	 
			 return ConfigReader.m_resourceLoc + File.separator + "resources" + File.separator + fname;
		 
		 String serverDir = PLMXMLUDMConfigReader.GetPDMConnServerDir();
		 if (serverDir!=null)
			 fname = serverDir + File.separator + "config" + File.separator + "resources" + File.separator +fname;
		 
		 return fname;
	 }
	 
	 /**
	  * Create local resource property file based on HW copy
	  * @return
	 * @throws IOException 
	  */
	 public static synchronized boolean createPropertiesFile(String dest_files) throws IOException 
	 {
		 // The source is the resolved full path and the destination is dest_files as given; when
		 // neither base directory is configured, both name the same path.
		 String resourceFullFileName = getResourceFullFileName(dest_files);
		 if (resourceFullFileName==null)
			 return false;
		 
		 return ConfigReader.CopyFile(resourceFullFileName, dest_files);
	 }

	 /**
	  * Save Teamcenter query keys to properties file
	  * @param sfPath
	  * @return
	 * @throws IOException 
	 * @throws FileNotFoundException 
	 * @throws SecurityException 
	  */
	 public static synchronized File savePropertiesToFile(String sfPath) throws SecurityException, IOException, FileNotFoundException{
		 //Save in properties file
		 Properties props = new Properties();
		 // Set properties
		 props.put("tc.query.Item.Id", "Item ID");
		 // Built-in English labels for fifteen keys: ten under tc.query for Item and Dataset
		 // fields and five under wc.query for Item fields.
		 props.put("tc.query.Item.Name", "Name");
		 props.put("tc.query.Item.Revision", "Revision");
		 props.put("tc.query.Item.Type", "Type");
		 props.put("tc.query.Item.Description", "Description");
		 props.put("tc.query.Dataset.Id", "Dataset ID");
		 props.put("tc.query.Dataset.Name", "Name");
		 props.put("tc.query.Dataset.Revision", "Revision");
		 props.put("tc.query.Dataset.Type", "Dataset Type");
		 props.put("tc.query.Dataset.Description", "Description");
		
		 props.put("wc.query.Item.Id", "Item ID");
		 props.put("wc.query.Item.Name", "Name");
		 props.put("wc.query.Item.Revision", "Revision");
		 props.put("wc.query.Item.Type", "Type");
		 props.put("wc.query.Item.Description", "Description");

		 // Properties is a hashtable, so keys are written in hash order, not in the order they
		 // were put; the returned File is built from sfPath, and the caller checks that the file
		 // exists.
		 props.store(new FileOutputStream(sfPath), "Teamcenter Query Keys");      
		 return new File(sfPath);
	 }
     
}
