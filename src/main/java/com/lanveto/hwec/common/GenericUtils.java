package com.lanveto.hwec.common;

import com.lanveto.hwec.config.ConfigReader;
import com.lanveto.hwec.config.PDMConnConfigReader;
import com.lanveto.hwec.config.PLMXMLUDMConfigReader;
import com.lanveto.hwec.config.PdmSysConfigReader;
import com.lanveto.hwec.config.SubscriptionCfgReader;
import com.lanveto.schemas.context.HWECBaseContextListener;
import com.lanveto.schemas.locale.PDMConnLocale;
import com.lanveto.schemas.pdmc.FaultInfo;
import com.lanveto.schemas.pdmc.GenericRequest;
import com.lanveto.schemas.pdmc.GenericResponse;
import com.lanveto.schemas.pdmc.PDMConnectorPortImpl;
import com.lanveto.schemas.pdmc.PdmQuery;
import com.lanveto.schemas.pdmc.Property;
import com.lanveto.schemas.session.HWECSession;
import com.lanveto.schemas.session.HWECSessionManager;
import com.lanveto.schemas.tcuni.Session;
import com.lanveto.schemas.tcuni.TeamCenterUtils;
import com.lanveto.schemas.tcuni.info.BOTypesInfo;
import com.lanveto.schemas.tcuni.info.RevisionRulesInfo;
import com.lanveto.schemas.tcuni.info.UserInfo;
import com.lanveto.schemas.tcuni.soa.TransferModesInfo;
import com.lanveto.schemas.tcuni.soa.v112.VariantConfiguration;
import com.lanveto.schemas.ws.dao.AltairDAO;
import com.lanveto.udm.schema.udm2.RefIdCType;
import com.ptc.windchill.ws.GenericBusinessObject;
import com.teamcenter.schemas.soa._2006_03.exceptions.ServiceException;
import com.teamcenter.services.strong.core.DataManagementService;
import com.teamcenter.services.strong.core.SessionService;
import com.teamcenter.soa.client.Connection;
import com.teamcenter.soa.client.model.ModelObject;
import com.teamcenter.soa.client.model.ServiceData;
import com.teamcenter.soa.client.model.strong.GroupMember;
import com.teamcenter.soa.client.model.strong.POM_group;
import com.teamcenter.soa.client.model.strong.RevisionRule;
import com.teamcenter.soa.client.model.strong.StoredOptionSet;
import com.teamcenter.soa.exceptions.NotLoadedException;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLClassLoader;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.xml.bind.DatatypeConverter;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Generic utilities
 *
 */
public class GenericUtils
{
	static Logger logger = LogManager.getLogger("com.lanveto.schemas");
	
	public static final String LOAD_CLASS_IS_EMPTY = "-1";
	public static final String UNABLE_TO_LOAD_CLASS = "-2";

	// HSM settings
	private static boolean m_isSM = false;
	private static String m_pdmConnBinariesLoc = null;
	private static String m_pdmConnConfigLoc = null;
	private static String m_udmxmlTranslConfigLoc = null;

	// known process Id of connector service
	public static String m_pid = java.lang.management.ManagementFactory.getRuntimeMXBean().getName().split("@")[0];

	// a list of given process Ids
	public static ArrayList<String> m_pidList = null;
	
	/** 
	 * format: key: business object type, value: validated role (BO type) names
	 */
	public static ConcurrentHashMap<String, String[]> m_boTypesMap = null;
	
    /**
     * Private constructor
     */
    private GenericUtils()
    {
    }

    /**
     * Get instance of the Connector class
     * @return Instance of the Connector class
     */
    static public GenericUtils getInstance()
    {
    	return GenericUtilsWrapper.INSTANCE;
    }
    
    /**
     * Remove leading '#' character from the string
     * @param str String
     * @return String without leading '#' character
     */
    synchronized static public String RemoveLeadingHash(String str)	
    {
    	if (str == null)
    		return str;
    	
    	if (str.length() > 0 && str.startsWith("#"))
    		str = str.substring(1);
    	
    	return str;
    }

    /**
     * Remove leading '#' character from the string list
     * @param str String
     * @return String list without leading '#' character
     */
    synchronized static public List<String> RemoveLeadingHashFromList(String str)	
    {
    	StringTokenizer tokenizer = new StringTokenizer(str);
    	List <String> list = new ArrayList <String> ();
    	String token = null;
    	while(tokenizer.hasMoreTokens()){
    		token = tokenizer.nextToken();
    		if (token.length() > 0){
    			if (token.startsWith("#"))
    				list.add(token.substring(1));
    			else
    				list.add(token);
        	}
    	}
    	if (list.size() == 0)
    		return null;

    	return list;
    }

    /**
     * Print error message to log file
     * @param errorMessage Error message
     */
    synchronized static public void PrintError(String errorMessage)
    {
        Exception ex = new Exception(errorMessage);
        logger.error(errorMessage, ex);
        try { throw ex; } catch (Exception e) { return; } 
    }
    
    /**
     * Reads environment variable and replaces backslashes with forward slashes
     * @param envVar Environment variable name
     * @return Environment variable value
     */
    synchronized static public String ReadHWECEnvVar(String envVar)
    {
    	if(System.getenv().containsKey(envVar))
    		return System.getenv(envVar).replace('\\', '/');
    	return null;
    }
    
    /**
     * Converts matrix of doubles into ArrayList of doubles 
     * @param m Matrix
     * @return ArrayList of doubles
     */
    synchronized static public ArrayList<Double> ConvertArrayToList(double m[][])
    {
    	int rows = m.length;
	    int cols = m[0].length;
	    ArrayList<Double> ret = new ArrayList<Double>();
	    
    	for (int i = 0; i < rows; i++ )
	    {
	      for (int j = 0; j < cols; j++)
	        ret.add(m[i][j]);
	    }
		return ret;
    }

    /**
     * Converts String of doubles into ArrayList of doubles 
     * @param strList List of double values as a String
     * @return ArrayList of doubles
     */
    synchronized static public List<Double> convertStringToDoubleList(String strList)
    {
    	StringTokenizer tokenizer = new StringTokenizer(strList);
    	List <Double> doubleList = new ArrayList <Double>();
    	while(tokenizer.hasMoreTokens())
    		doubleList.add(Double.parseDouble(tokenizer.nextToken()));

    	return doubleList;
    }

    /**
     * Converts String of doubles into a square matrix (array) of doubles 
     * @param strList List of doubles as a String
     * @param dimension Sets both dimensions of a matrix
     * @return Square array of doubles
     */
    synchronized static public double[][] ConvertStringToSquareArray(String strList, int dimension)
    {
    	List<Double> doubleList = convertStringToDoubleList(strList);
    	if(doubleList.size()/dimension != dimension)
    	{
    		logger.debug("Cannot convert list with size=" + doubleList.size() + " to square array with dimension="+dimension);
    		return null;
    	}
    	
    	double retArray[][] = new double[dimension][dimension];
    	int index = 0;
        for(int i = 0; i< dimension;i++)
    	{
    		for(int j = 0; j< dimension;j++)
    		{
    			retArray[i][j] = doubleList.get(index);
    			index ++;
    		}
    	}
    	return retArray;
    }

    synchronized static public String DecodeUrl(String fileName) {
        String newUrl = null;
        
        // escape '%' characters that are not followed by two hex digits
        newUrl = fileName.replaceAll("%(?![0-9a-fA-F]{2})", "%25");
        
        try {
			newUrl = URLDecoder.decode(newUrl, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			logger.debug("Using UTF-8 in java.net.URLDecoder throws UnsupportedEncodingException. Use platform default encoding.");
			newUrl = URLDecoder.decode(newUrl);
		}
        
        return newUrl;
    }

    synchronized static public String GetHWEInstallDir() {
        String altairHome = System.getProperty("ALTAIR_HOME");
        if (altairHome == null) {
            Exception e = new Exception("Error: ALTAIR_HOME is not set");
            logger.error(e.getMessage(), e);
            e.printStackTrace();
            return null;
        }
        altairHome.replace('\\', '/');
        return altairHome + File.separator + "hw" + File.separator + "hwe";
    }

    synchronized static public String GetJavaAppsDir() {
        String altairHome = System.getProperty("ALTAIR_HOME");
        if (altairHome == null) {
            Exception e = new Exception("Error: ALTAIR_HOME is not set");
            logger.error(e.getMessage(), e);
            e.printStackTrace();
            return null;
        }
        String platform = System.getProperty("PLATFORM");
        if(platform == null) {
            Exception e = new Exception("Error: PLATFORM not set");
            logger.error(e.getMessage(), e);
            e.printStackTrace();
            return null;
        }
        altairHome.replace('\\', '/');
        return altairHome  + File.separator
        + "javaapps" + File.separator + platform;
    }
    
    /**
     * This routine streams from given url(s) to a given filePath location
     * */
    synchronized public String BinaryStreamReadWrite(String[] url, String filePath, PDMConnErrorHandler errorHandler)
   		throws Exception{
   	 
    	// get instance of URLConnection; try finding one including http for server connections
		URLConnection conn = getHttpURLConnectionInstance(url, filePath, errorHandler);
		if (conn == null){
			errorHandler.PopulateFaultInfo(new FaultInfo());
			return null;
		}
    	
		long startTime = System.currentTimeMillis();

		InputStream in = new BufferedInputStream(conn.getInputStream());
		File downloadedFile = new File(filePath);
		FileOutputStream out = new FileOutputStream(downloadedFile);
    	
    	byte[] buf = new byte[1024];
    	int n = -1;
    	
    	//start reading the file
    	while((n=in.read(buf)) != -1){
    		out.write(buf, 0, n);
    	}

    	//flushing and closing the streams
    	out.flush();
    	out.close();
    	in.close();

	    long endTime = System.currentTimeMillis();
	    logger.info("Streaming to " + filePath);
	    logger.info("Actual file stream time was: " + (endTime - startTime) + " ms");

	    if (downloadedFile.exists() && downloadedFile.isFile()) {
	        logger.info("Downloaded file name: " + downloadedFile.getCanonicalPath());
	    	logger.info("Downloaded file size: " + (downloadedFile.length() / 1024.0)
	    			+ "  kb");
	    }
       	 	
    	return downloadedFile.getCanonicalPath();
    }

    /**
     * This routine copies text from the given stream line by line to filePath, writing it in the locale encoding
     * */
    synchronized static public void readWriteEncodedTextFile(InputStream inStream, String filePath){
    	PdmSysConfigReader configReader = PdmSysConfigReader.getInstance();
		Locale defaultLocale = Locale.getDefault(); 
		boolean allowLocaleOverride = true;
		String localeEncoding = configReader.getEncodingByLocale(defaultLocale.toString(), allowLocaleOverride);

		String currentLine = null;
		try {
			BufferedReader br = new BufferedReader(new InputStreamReader(inStream));
			OutputStreamWriter outWr =  new OutputStreamWriter(new FileOutputStream(filePath),localeEncoding);
			BufferedWriter bw = new BufferedWriter(outWr);
			logger.debug("Writing to plmxml from stream; using encoding: " + localeEncoding);
			while ((currentLine = br.readLine()) != null) {
				logger.debug(currentLine);
				bw.write(currentLine);
				bw.newLine();
			}
			br.close();
			bw.flush();
			bw.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
    }
    
    /**
     * This routine checks if valid list contains the http status code.
     * */
    synchronized public static boolean validHttpEnumContains(int code) {
		for (HttpStatusCodeNoError err : HttpStatusCodeNoError.values()) {
	        if (err.getStatusCode() == code) {
	        	return true;
	        }
	    }
		return false;
	};
   	 
	/**
     * Get instance of HttpURLConnection from a set of given url(s)
     * If code reaches this point, then trying to pull from fsc. 
     * If we can't get a successful connection to get Http status code between 200 and 299, return null instead.
     * If none of the urls checked can get a valid Http status code between 200 and 299, return null instead.
	 */
    synchronized private static URLConnection getHttpURLConnectionInstance(String[] url, String filePath, PDMConnErrorHandler errorHandler)
    		throws Exception{
    	
    	URLConnection conn = null;
		URL testUrl = null;

		long startTime = System.currentTimeMillis();

    	for (int i = 0; i < url.length; i++) {
        	String sUrl = url[i];
        	if (sUrl == null)
        		return null;
        	// check files in order was provided in the string array
    		testUrl = new URL(sUrl);
    		conn = testUrl.openConnection();
    		
       		logger.debug("Test FSC URL: "+sUrl);
    		
    		// check connection state
    		if (!(conn instanceof HttpURLConnection)){
           		logger.warn("URL: "+testUrl+" is not of HTTP type. Skip to the next.");
    			continue;
    		}

    		int responseCode = ((HttpURLConnection) conn).getResponseCode();
    		String responseMessage = ((HttpURLConnection) conn).getResponseMessage();

    		if (responseCode < 200 || responseCode >= 300) {
    			((HttpURLConnection) conn).disconnect();
   	    		String errStr = "Streaming from Teamcenter FSC to " + filePath + ". FSC response code is "
   	    				+ responseCode + " (" + responseMessage + ").";
   	    		logger.error(errStr);
   	    		errorHandler.SetError(errStr);
    			continue;
    		}
    		else {
    			if (!validHttpEnumContains(responseCode)) {
        	   		String errStr = "Streaming from Teamcenter FSC to " + filePath + ". FSC response code is "
        	   				+ responseCode + " (" + responseMessage + ").";
        	   		logger.error(errStr);
        	   		errorHandler.SetError(errStr);

        		    long endTime = System.currentTimeMillis();
        		    logger.info("Test HTTP Connection time was: " + (endTime - startTime) + " ms");

        		    return null;
    			}
    			// valid http connection found, use the connection
    	    	long endTime = System.currentTimeMillis();
    	    	logger.info("Successful HTTP request - testing HTTP Connection time was: " + (endTime - startTime) + " ms");
    			return conn;
    		}
    	}
    	// loop exhausted the list of urls without finding a valid http connection
	    long endTime = System.currentTimeMillis();
	    logger.info("Test HTTP Connection time was: " + (endTime - startTime) + " ms");

		return null;
    }

    /** 
     * This routine create directory if not already exist.
     */
    synchronized static public boolean CreateDirectory(File dir, boolean overwrite) throws IOException
    {
    	boolean rtn = true;
        if (dir.isDirectory()) {
        	if (!dir.exists()) 
        		rtn = dir.mkdirs();
        	else if (overwrite){
        		DeleteDirectory(dir);
        		rtn = dir.mkdirs();
        	}
        } else
            rtn = dir.mkdirs();
    	
        return rtn;
    }
    /** 
     * This routine deletes the directory and files or subdirectories under it recursively
     */
    synchronized public static boolean DeleteDirectory(File file) {
        if (file.exists()) {
            File[] files = file.listFiles();
            if (files != null) {
                for (int i = 0; i < files.length; i++) {
                    if (files[i].isDirectory()) 
                    	DeleteDirectory(files[i]);
                    else {	
                    	try {
                    		files[i].delete();
                    	} catch (SecurityException e){
                    		logger.error("Cannot delete file: "+files[i]+". " +
                    				"You will be required to delete the file manually.");
                    	}
                    }
                }
            }
        }
        return file.delete();
    }		

    /**
     * This function extracts and returns uniquely identifiable portion of current 
     * Java session associated with the generated 'swig' session
     * @param javaSession Instance of java session object
     * @return Unique portion of session
     */
	synchronized public static String RetrieveUniqueSessionId(Object javaSession) {
		String sessionId = null;
		String currSessionStr = javaSession.toString();
		// Java session object is on the form: "session.Session@8885aa72"
		// Splitting the string such as that two parts exist in the array.
		String [] temp = currSessionStr.split("@");
		if (javaSession != null && temp.length == 2) {
			// returning the second element of array identifying session
			sessionId = temp[1]; 
		} else{
			sessionId = currSessionStr;
		}
		return sessionId;
	}
	
    /**
     * This function generates a valid URL from given input.
     */
	synchronized public static String GenerateValidURL(String fileName, String netLocation) throws Exception
    {
		String newUrl = null;
		// Getting a URL
		// for pdm connector saving file on a server, transfer output through servlet
		if (netLocation.compareToIgnoreCase("Enterprise") == 0) {
			String host = PDMConnConfigReader.getInstance().GetPDMConnectorHost();
			if (host != null && host.length() != 0) {
				newUrl = host + "/PDMConnEnterprise/servlet/HTTPFileDownloadServlet" + "?file="+fileName;
			}
			else
				throw new Exception("PDM Connector Server Host is not set. "+
			"Please check pdmconnconfig.xml file");				
		}
		else{
			newUrl = new File(fileName).toURI().toString();
		}
		// decode the url
		newUrl = DecodeUrl(newUrl);
		logger.debug("In GenerateValidURL API... URL >> " + newUrl);
		return newUrl;
	}
	
	/**
	 * Looks for the given ID in collection of elements derived from generic RefIdCType
	 */
	synchronized static <T extends RefIdCType> boolean IfChildExists(List <T> collection, String id) {
		// check if the element ID exists in the collection
		for(RefIdCType child : collection){
			if(child.getRefId().compareToIgnoreCase(id) == 0){
				return true;
			}
		}
		return false;
	}
	
    /** 
     * This routine streams input stream directly to local directory for processing
     * */
	synchronized public String BinaryStreamReadWrite(InputStream inStream, String filePath)
      		 throws Exception{
   		 
       	InputStream in = new BufferedInputStream(inStream);
		File downloadedFile = new File(filePath);
		FileOutputStream out = new FileOutputStream(downloadedFile);
    	
    	byte[] buf = new byte[1024];
    	int n = -1;
    	
    	//start reading the file
    	while((n=in.read(buf)) != -1){
    		out.write(buf, 0, n);
    	}

    	//flushing and closing the streams
    	out.flush();
    	out.close();
    	in.close();
       	 	
       	return downloadedFile.getCanonicalPath();
   	}

	/**
	 * Loads the PDM connector class configured for the given PDM system;
	 * falls back to the default Teamcenter class if none is configured
	 */
	synchronized public static Class<?> LoadPDMConnectorClass(Class <? extends PDMConnectorPortImpl> pdmConnectorClass, 
			String pdmSystemName, PDMConnErrorHandler errorHandler) throws Exception
	{
		Class <?> clsToLoad = null;
		
		// get PDM class to be loaded
		String clsPath = PDMConnConfigReader.getInstance().GetPDMClassToLoad(pdmSystemName);
		if (clsPath == null || clsPath.length() == 0)
		{
			logger.warn("PDM Connector class is not found for repository \"" + pdmSystemName +
					"\". Load the default TeamCenter class. Be advised of potentially harmful situations.");			

			errorHandler.SetError(PDMConnErrorHandler.PDMConnErrorCodes.PDMCONN_WARNING_LOAD_CLASS_NOT_FOUND, pdmSystemName);			
	    	logger.error(PDMConnErrorHandler.PDMConnErrorCodes.PDMCONN_WARNING_LOAD_CLASS_NOT_FOUND + pdmSystemName);						

			clsPath = "com.lanveto.schemas.tcuni.TeamCenter";
		}

		try {
			clsToLoad = pdmConnectorClass.getClassLoader().loadClass(clsPath);
		} catch (ClassNotFoundException e) {
      		try {
				clsToLoad = Class.forName(clsPath);
			} catch (ClassNotFoundException e1) {
				String message = "ClassNotFoundException: " + e1.getMessage() + "\n";
				message += "Unable to load PDM Connector class. Please check pdmconnconfig.xml file.";
				errorHandler.SetError(message);
				logger.error(message);  
				return null;
			}
      	} 
      	catch (Throwable t) 
      	{
      		errorHandler.SetError("Throwable: " + t.getMessage());
      		logger.error("Throwable: " + t.getMessage());			
      		return null;
      	}
	
		return clsToLoad;
	}
	
	synchronized public static String GetValueFromPropertyList(List<Property> properties, String propertyName)
    {
		// check if property with the given propertyName exists and return its value 
		for(Property property : properties) {
			if(propertyName.compareToIgnoreCase(property.getName()) == 0) {
				return property.getValue();
			}
		}
		return null;
	}
	
	synchronized public static List<Property> GetChildPropertiesFromPropertyList(List<Property> properties, String propertyName)
    {
		// check if property with the given propertyName exists and return its children properties 
		for(Property property : properties) {
			if(propertyName.compareToIgnoreCase(property.getName()) == 0) {
				return property.getProperties(); 
			}
		}
		return null;
	}
	
	
	synchronized public static boolean isImpreciseValueInPropertyList(List<Property> properties, String imprecisePropertyName)
   	{
		// check if any property name contains the given text
		for(Property property : properties) 
			if(property.getName().contains(imprecisePropertyName)) 
				return true; 
		return false;
   	}

	
	synchronized public static <T, E> void deleteElementFromList(List<T> list,E property)
    {
		// remove matching elements; Property elements are matched by name when a String is given
		Iterator<T> iterator = list.iterator();
		while (iterator.hasNext()) {
			T iterProperty = iterator.next();
			if (iterProperty instanceof Property && property instanceof String) {
				if (((Property)iterProperty).getName().equalsIgnoreCase((String)property))
					iterator.remove();
			}
			else if(iterProperty.equals(property))
				iterator.remove();
		}
   	}
	
    public static String GetMethodName(int currentItem)
    {
    	final StackTraceElement[] ste = Thread.currentThread().getStackTrace();
    	if(ste.length > (currentItem + 2))
    		return ste[currentItem + 2].getMethodName();

		logger.debug("Stack trace index is out of limits: " + (2 + currentItem));
    	return "";
    }
    
    synchronized public static String GetCurrentMethodName()
    {
    	return GetMethodName(1);
    } 
    
    /**
     * Checks that the output location of the query exists when output to xml is requested
     */
    synchronized public static boolean IsOutputFilePathValid(PdmQuery query, PDMConnErrorHandler errorHandler)
    {
    	if (query.isOutputToXml() != null && query.isOutputToXml()) {
   			if (query.getOutputFilePath() == null) {
   				errorHandler.ThrowError("Output file path is NULL.");
   				return false;
   			} else {
   	        	File outDir = new File(query.getOutputFilePath());
   	        	try {
   	        		outDir.getCanonicalPath();
   				} catch (IOException e) {
   					e.printStackTrace();
   					errorHandler.SetError("IOException thrown: " + e.getMessage());
   					return false;
   				} catch (SecurityException e) {
   					e.printStackTrace();
   					errorHandler.SetError("SecurityException thrown: " + e.getLocalizedMessage());
   					return false;
   				}
   	        	// if output is a file, use its parent directory
   	        	if (!outDir.isDirectory())
   	        		outDir = outDir.getParentFile();
   	        	if(outDir == null) {
   					errorHandler.ThrowError("Output file path is not specified.");
   					return false;
   	        	}
   	        	if (!outDir.exists()) {
  					errorHandler.SetError("Directory \"" + outDir.getAbsolutePath() + "\" is invalid.");
   					return false;
   	        	}
   			}
   		}
    	return true;
    }
    
    synchronized public static boolean PingServer(String urlString, int timeOut) {
    	// get rid of https
    	urlString = urlString.replaceFirst("https", "http");
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(urlString).openConnection();
			connection.setConnectTimeout(timeOut);
			connection.setReadTimeout(timeOut);
			connection.setRequestMethod("HEAD");
			int responseCode = connection.getResponseCode();
			return (200 <= responseCode && responseCode <= 399);
		} catch (IOException exception) {
			return false;
		}
	}

    private static class GenericUtilsWrapper
    {
        static GenericUtils INSTANCE = new GenericUtils();
    }

	/**
	 * Initialize PDMConnector environment: logger, config readers etc.
	 * @param context Configuration location
	 * @param bomOutputDir BOM output directory
	 * @throws Exception
	 */
	public synchronized boolean initPDMConnEnv(String context, String bomOutputDir) throws Exception
	{
		// store BOM download directory in a global variable
		if(bomOutputDir != null)
		{
			logger.debug("initPDMConnEnv: BOM download location was received as an argument");
			if(!createBOMOutputDir(bomOutputDir))
				return false;
			logger.debug("initPDMConnEnv: Need to create BOM output location: " + bomOutputDir);					
			ConfigReader.m_pdmBomOutputDir = bomOutputDir;
		}

        // initialize logger 
        if (!ConfigReader.initPDMConnLogger(context))
        	return false;

        // log the BOM download location if it is set
		if(ConfigReader.m_pdmBomOutputDir != null)
        	logger.info("Using BOM and CAD files output location " + ConfigReader.m_pdmBomOutputDir);
        
        // initialize PDM Connector config file 
        if (!ConfigReader.initPDMConnConfig(context)) 
        	return false;

        // read system config file
        if (!PdmSysConfigReader.getInstance().ParseConfigFile())
        	return false;
        
        // get subscription events for PDM session
        if(!SubscriptionCfgReader.getInstance().parseSubscriptionFile(new PDMConnErrorHandler()))
        	return false;
        
		PDMConnLocale.loadDefaultLocaleResourceBundle();
        		
		return true;
	}

	public static synchronized boolean createBOMOutputDir(String bomOutputDir) throws Exception {
        // create bom output directory if it does not exist
        if (!GenericUtils.CreateDirectory(new File(bomOutputDir), false)) {
        	GenericUtils.PrintError("Cannot create temporary directory for BOM and CAD files: " + bomOutputDir);
        	return false;
        }
		return true;
	}
	
	/**
	 * Initialize PDM Connector services
	 * @param context Configuration location
	 * @param bomOutputDir BOM output directory
	 */
	public synchronized HWECSessionManager initialize(String context, String bomOutputDir) throws Exception
	{
        if (!initPDMConnEnv(context, bomOutputDir)) {
        	logger.error("Cannot initialize PDM Connector startup environment. Exiting...");
        	return null;
        }

        // initialize application context and return global session manager
        HWECSessionManager sessionManager = HWECBaseContextListener.GetAppSessionManager();
        if(sessionManager == null) {
        	logger.error("Cannot initialize PDM Connector services. Exiting...");
        	return null;
        }
        
		return sessionManager;
	}
	
	/**
	 * Initialize PDM Connector services for running the solver manager server
	 * @param binariesLocation dir location for all binaries; the pdmconnector dir below it is used
	 * @param configLocation dir location for configuration files; the pdmconnector and udmxmltranslator dirs below it are used
	 * @param bomOutputDirectory dir location for BOM and CAD output files
	 */
	public synchronized void initializePdmcForHsm(String binariesLocation, String configLocation, String bomOutputDirectory) throws Exception
	{
		setIsSM(true);
		setHSMPdmConnBinariesLoc(new File(binariesLocation, File.separator + "pdmconnector").getCanonicalPath());
		setHSMPdmConnConfigLoc(new File(configLocation, File.separator + "pdmconnector").getCanonicalPath());
		setHSMUdmXmltranslatorConfigLoc(new File(configLocation, File.separator + "udmxmltranslator").getCanonicalPath());

		// pass in pdmconnector config dir and BOM output dir
		HWECSessionManager sessionManager = initialize(getHSMPdmConnConfigLoc(), bomOutputDirectory);
		if(sessionManager == null)
			return;
	}
	
	public static synchronized void setIsSM(boolean isSM)	{
		m_isSM = isSM;
	}
	
	public static synchronized boolean isSm()	{
		return m_isSM;
	}
	
	public static synchronized void setHSMPdmConnBinariesLoc(String loc) 	{
		m_pdmConnBinariesLoc = loc;
	}
	
	public static synchronized String getHSMPdmConnBinariesLoc()	{
		return m_pdmConnBinariesLoc;
	}
	
	public static synchronized void setHSMPdmConnConfigLoc(String loc) 	{
		
		m_pdmConnConfigLoc = loc;
	}
	
	public static synchronized String getHSMPdmConnConfigLoc()	{
		return m_pdmConnConfigLoc;
	}
	
	public static synchronized void setHSMUdmXmltranslatorConfigLoc(String loc) 	{
		m_udmxmlTranslConfigLoc = loc;
	}
	
	public static synchronized String getHSMUdmXmltranslatorConfigLoc()	{
		return m_udmxmlTranslConfigLoc;
	}
	
	public static synchronized boolean isDebug()
	{
		String val = ReadHWECEnvVar("HWEC_PLMXML_UDM_DEBUG");

		// debug is on when HWEC_PLMXML_UDM_DEBUG is set to anything but 0
		if(val == null || val == null ||(val == null || val.compareToIgnoreCase("0") == 0)) 
			return false;

		return true;
	}

	/**
	 * Invokes a method given by name on the given object
	 * @param srvObject Object to invoke the method on
	 * @param name Method name
	 * @param args Method arguments
	 * @return result of the invocation, or null on error
	 */
	@SuppressWarnings("rawtypes")
	public static Object invokeMethod(Object srvObject, String name, Object[] args)
	{
		//Using the array of objects as arguments in order to get the Class [] objects... 			
		Class[] argClass =null;
		Object returnVal = null;
		Method m;
		
		if (args!=null)
		{
			argClass = new Class[args.length];
	  
			int i=0;
			for (Object var : args)
				argClass[i++] = var.getClass(); 
		}
		
		// Getting the method to be invoked
		try {
			m = srvObject.getClass().getMethod(name, argClass);
		} catch (SecurityException e) {
			new PDMConnErrorHandler().ThrowError("SecurityException thrown: " + e.getMessage());
			return null;
		} catch (NoSuchMethodException e){
			new PDMConnErrorHandler().ThrowError("NoSuchMethodException thrown: " + e.getMessage()+". Skipping unknown method. Please check pdmsyscfg.xml file.");
			return null;
		}

		// Invoking Method and Returning object
		try {
			returnVal = m.invoke(srvObject, args);
		} catch (IllegalArgumentException e) {
			new PDMConnErrorHandler().ThrowError("IllegalArgumentException thrown: " + e.getMessage());
			return null;
		} catch (IllegalAccessException e) {
			new PDMConnErrorHandler().ThrowError("IllegalAccessException thrown: " + e.getMessage());
			return null;
		} catch (InvocationTargetException e) {
			new PDMConnErrorHandler().ThrowError("InvocationTargetException thrown: " + e.getMessage());
			return null;
		}
		
		return returnVal;
	   }

	/*
	 * Invoke a given static method of a given class. 
	 */
	public static <T> Object invokeStaticMethod(Class<?> objectType, String name, GenericRequest requestArgument, PDMConnErrorHandler errorHandler)
	{
		//Using the array of objects as arguments in order to get the Class [] objects...			
		Class<?>[] argClass = null;

		Object returnVal = null;
		Method m;

		String methodName = "undefined";
		String className = "undefined";
		String logString = null;
			
		if (requestArgument!=null) {
			argClass = new Class[1];
			
			// set argument class
			argClass[0] = requestArgument.getClass();
			className = requestArgument.getClass().getName();
		}
		logString = "Class: " + className;
		
		// Getting the method to be invoked
		try {
			m = objectType.getMethod(name, argClass);
			methodName = m.getName();
			logString += "; Method: " + methodName;
		} catch (SecurityException e) {
			errorHandler.ThrowError("SecurityException thrown: " + e.getMessage() + "\n" + logString);
			return null;
		} catch (NoSuchMethodException e){
			errorHandler.ThrowError("NoSuchMethodException thrown: " + e.getMessage() + ". Skipping unknown method.\n" + logString);
			return null;
		}
		
		// Invoking Method and Returning object
		try {
			if(requestArgument !=null)
				returnVal = m.invoke(null, requestArgument);
			else
				returnVal = m.invoke(null);
		} catch (IllegalArgumentException e) {
			errorHandler.ThrowError("IllegalArgumentException thrown: " + e.getMessage() + "\n" + logString);
			return null;
		} catch (IllegalAccessException e) {
			errorHandler.ThrowError("IllegalAccessException thrown: " + e.getMessage() + "\n" + logString);
			return null;
		} catch (InvocationTargetException e) {
			errorHandler.ThrowError("InvocationTargetException thrown: " + e.getMessage() + "\n" + logString);
			return null;
		}
		
		return returnVal;		
	   }
	
	public static synchronized void addURLToClassloader(URL u) throws Exception {
	    URLClassLoader sysloader = (URLClassLoader) ClassLoader.getSystemClassLoader();
	    Class<?> sysclass = URLClassLoader.class;

        Method method = sysclass.getDeclaredMethod("addURL", URL.class);
        method.setAccessible(true);
        method.invoke(sysloader, (Object) u);
	}	
	
	public static synchronized String getCurrentPdmConnName() {
		String pdmSystemClass = null;	
		if(PDMConnConfigReader.getInstance().GetPdmSystem() != null)
			pdmSystemClass = PDMConnConfigReader.getInstance().GetPDMClassToLoad(PDMConnConfigReader.getInstance().GetPdmSystem());
		return getPdmConnName(pdmSystemClass);
	}
	
	public static synchronized String getPdmConnName(String pdmSystemClassName) {
		// Teamcenter is used when no class name is given
		if(pdmSystemClassName == null || pdmSystemClassName.toLowerCase().contains("teamcenter"))
			return "Teamcenter";
		else if(pdmSystemClassName != null && pdmSystemClassName.toLowerCase().contains("windchill"))
			return "Windchill";
		else if (pdmSystemClassName != null && pdmSystemClassName.toLowerCase().contains("sdm"))
			return "SDM";
		else if (pdmSystemClassName != null && pdmSystemClassName.toLowerCase().contains("keytometals"))
			return "KeyToMetals";
		return null;
	}
	
    synchronized public static GenericResponse prepareOutputForExecuteConnMethod(Object obj) throws ClassNotFoundException {
    	GenericResponse gr = null;
    	if (obj.getClass().equals(Class.forName("com.lanveto.schemas.pdmc.GenericResponse"))) {
    		gr = (GenericResponse)obj;
    	} else {
    		gr = new GenericResponse();

    		if (obj.getClass().equals(Class.forName("java.lang.String"))) {
        		Property prop = new Property();
        		prop.setName((String)obj);
        		prop.setValue("String");
        		gr.getMoreParameters().add(prop);
    		}

    		if (obj.getClass().equals(Class.forName("java.util.ArrayList"))) {
    			for (Object objArrVal : (ArrayList<?>)obj) {
    				if (objArrVal.getClass().equals(Class.forName("com.lanveto.schemas.pdmc.Property"))) {
    				    gr.getMoreParameters().add((Property)objArrVal);
    				}
    			}
    		}

    		if (obj.getClass().equals(Class.forName("java.util.HashMap")) || obj.getClass().equals(Class.forName("java.util.LinkedHashMap"))) {
    			for (Object key : ((Map<?,?>)obj).keySet()) {
    				Property prop = new Property();
   	        		prop.setName((String)key);
   	        		if (((Map<?,?>)obj).get(key).getClass().equals(Class.forName("java.util.ArrayList"))) {
   	        			prop.setValue(((Map<?,?>)obj).get(key).toString());
   	        		}
   	        		if (((Map<?,?>)obj).get(key).getClass().equals(Class.forName("java.lang.String"))) {
   	        			prop.setValue((String)((Map<?,?>)obj).get(key));
   	        		}
   	        	    gr.getMoreParameters().add(prop);
    			}
    		}
    	}
    	
		return gr;
    }

    synchronized public static String convertListToDelimitedString(List<?> list, String separator) {
    	if(list.size() == 0)
    		return "";
    	
    	final StringBuilder result = new StringBuilder();
    	
    	final Iterator<?> it = list.iterator();
    	while (it.hasNext()) {

    		Object listMember = it.next();
    		if(listMember == null) {
    			final StackTraceElement[] ste = Thread.currentThread().getStackTrace();
    			if(ste.length > 3) {
    				logger.error("Error while converting string list " + list.toString() + " to delimited string called from " + ste[2].getMethodName() + ".");
    			}
    			else 
    				logger.error("Error while converting string list " + list.toString() + " to delimited string.");
    			logger.error("List member is null. Skip to the next list member.");
    			continue;
    		}
    		
    		final String item = listMember.toString();
    		result.append(item).append(separator);
    	}
    	return GenericUtils.stripLastCharactersFromString(result.toString(), separator);
    }
    
    /*
     * Dummy operation to check if pdm connector is alive
     */
    synchronized public static String testPDMConnStarted(GenericRequest dummyParams) {
    	logger.info("PDM Connector service is running...");
    	return "ok";
    }
    
    /**
     * Checks if a given string can be casted to int successfully
     * @param arg
     * @return boolean
     */
    synchronized public static boolean isInteger(String arg) {
        try {
        	Integer.parseInt(arg);
        } catch(NumberFormatException e) {
        	logger.error("Passed string \"" + arg + "\" is not an integer.");
        	return false;
        }
        return true;
    }

    /**
     * Stores a given process Id in a watch-list and returns all watched process Ids
     */
    synchronized public static ArrayList<Property> setPid(GenericRequest dummyParams)
    {
    	// the connector java process Id received from the client
    	// is put on a watch-list of process Ids (m_pidList)
    	String clientPid = null;
    	ArrayList<Property> props = new ArrayList<Property>();
    	
    	if(m_pidList == null)
    		m_pidList = new ArrayList<String>();

    	if(dummyParams != null && dummyParams.getMoreParameters().size() == 1 &&
    			dummyParams.getMoreParameters().get(0).getProperties().size() == 1) {
    		clientPid = dummyParams.getMoreParameters().get(0).getProperties().get(0).getName();

    		synchronized(m_pidList) {
    			if(!m_pidList.contains(clientPid)) {
    				m_pidList.add(clientPid);
    				logger.debug("***** Storing PID " + clientPid + " in a watch-list.");
    			}
    		}
    	}

    	for(String pid : m_pidList) {
    		Property prop = new Property();
    		prop.setName("pid");
    		prop.setValue(pid);
    		props.add(prop);
    	}
    	return props;
    }
    
    /**
     * Removes a given process Id from the watch-list and returns all watched process Ids
     */
    synchronized public static ArrayList<Property> removePid(GenericRequest dummyParams)
    {
    	// the connector java process Id received from the client
    	// is removed from a watch-list of process Ids (m_pidList)
    	String clientPid = null;
    	ArrayList<Property> props = new ArrayList<Property>();

    	if(m_pidList == null)
    		m_pidList = new ArrayList<String>();

    	if(dummyParams != null && dummyParams.getMoreParameters().size() == 1 &&
    			dummyParams.getMoreParameters().get(0).getProperties().size() == 1) {
    		clientPid = dummyParams.getMoreParameters().get(0).getProperties().get(0).getName();

    		synchronized(m_pidList) {
    			if(m_pidList.contains(clientPid)) {
    				m_pidList.remove(clientPid);
    				logger.debug("***** PID " + clientPid + " was removed from a watch-list.");
    			}
    		}
    	}

    	for(String pid : m_pidList) {
    		Property prop = new Property();
    		prop.setName("pid");
    		prop.setValue(pid);
    		props.add(prop);
    	}    	
    	return props;
    }
    
    /**
     * Returns process Id of PDM Connector java process
     */
    synchronized public static String getPid(GenericRequest dummyParams)
    {
    	logger.debug("Get PDM Connector java process Id: " + m_pid);
    	return m_pid;
    }

    /**
     * Sets the value of a named property in the list, adding a new property when needed
     * @param prop
     * @param val
     * @param propertyList
     */
    synchronized public static void addPropertyToPropertyList(String prop, String val, List<Property> propertyList, boolean uniquePropertyNames)
    {
    	boolean valueSet = false;
    	// first check if property was already added to the list
    	for(Property tcProperty : propertyList){
    		if(tcProperty.getName().equals(prop)){
    			tcProperty.setValue(val); // value
    			valueSet = true;
    		}
    	}
    	// create new property
    	// in some cases we allow more than one property of the same name
    	if(!valueSet || !uniquePropertyNames){
    		Property property = new Property();
    		property.setName(prop);     
    		property.setValue(val);
    		propertyList.add(property);
    	}
    }
    
    /**
     * Helper method to find a property with a given value associated with it 
     * Goes over the list of all properties and searches for the matching pair of name and its value
     * @param name
     * @param value
     * @param propList
     * @return 
     */
    synchronized static public Property findPropertyInPropertyList(String name, String value, List<Property> propList)
    {
		for(Property prop : propList) {
			if(prop.getName().equalsIgnoreCase(name)) {
				if(prop.getValue().equalsIgnoreCase(value))
					return prop;
			}
		}
		return null;
    }
    
    /**
     * Scales-up translation vector of a given transformation matrix 
     * @param strList List of double values as a String
     * @param scaleFactor Translation scale multiplier for a given model
     * @return ArrayList of doubles
     */
    synchronized static public ArrayList<Double> scaleTranslationInTransfMtx(String strList, double scaleFactor)
    {
    	double[][] tMatrix = ConvertStringToSquareArray(strList, 4);
    	if(tMatrix != null) {
	    	tMatrix[3][0] *= scaleFactor;
	    	tMatrix[3][1] *= scaleFactor;
	    	tMatrix[3][2] *= scaleFactor;
	    	return ConvertArrayToList(tMatrix);
    	}
    	
    	logger.debug("Cannot scale translation values in transformation matrix. Matrix is NULL.");
    	return null;
    }
    
    /**
     * Process ids of all running connector services will be matched up against the list of running and currently active processes. 
     * Inactive services will be removed from a watch-list.
     * @return list of active process ids
     */
    synchronized public static ArrayList<String> updateActivePIdList()
    {
    	Process p = null;
    	String cmd = null;
 
    	if(m_pidList == null) {
    		// connector was started as a standalone service
    		logger.debug("Connector was started as a standalone service."); 
    		return null;
    	}

    	ArrayList<String> activePidList = new ArrayList<String>();
    	ArrayList<String> inactivePidList = new ArrayList<String>();
    	
    	// process only Ids that were given by the client
    	for(String pId : m_pidList) {
    		// only numeric process Ids are passed to the system command
    		if(pId == null || !pId.matches("\\d+")) {
    			logger.warn("Invalid PID \"" + pId + "\" will be removed from a watch-list.");
    			inactivePidList.add(pId);
    			continue;
    		}

    		// check if pId is an active Process Id
    		if(System.getProperty("os.name").toLowerCase().indexOf("windows") > -1)
    			cmd = "tasklist.exe /NH /FI \"PID eq " + pId + "\"";
    		else
        		cmd = "ps -p " + pId + " --no-heading";

    		try {
    			logger.debug("***** System command to check if PID is alive: " + cmd);
    			p = Runtime.getRuntime().exec(cmd);
    			if(p == null) {
    				logger.warn("Cannot execute command: " + cmd);  
    				continue;
    			}

    			String line;
    			BufferedReader input = new BufferedReader(new InputStreamReader(p.getInputStream()));
    			boolean pIdIsNotActive = true;
    			while((line = input.readLine()) != null){
    				List<String> lineParts = Arrays.asList(line.trim().split(" "));
    				for(String str : lineParts) {
    					if(str.trim().equals(pId)){
    						pIdIsNotActive = false;
    						activePidList.add(pId);
    						logger.debug("***** PID \"" + pId + "\" is an active Process Id.");
    					}
    				}
    			}

    			if(pIdIsNotActive)
    				inactivePidList.add(pId);
    			
    			input.close();

    		}catch(Exception ex) {
    			logger.error("Failed to execute command: " + cmd + ". Error message: "+ ex.getMessage());  
    		}
    	} 
    	
    	// will remove all non-active process Ids
    	if(inactivePidList.size() > 0) {
    		for(String ipId : inactivePidList) {
    			m_pidList.remove(ipId);
				logger.debug("***** PID " + ipId + " is not active and was removed from a watch-list.");
    		}
    	}
    		
    	return activePidList;
    }
    
    /**
     * Strips last characters from a string
     * @param stringToStrip
     * @param characters
     * @return
     */
    public static synchronized String stripLastCharactersFromString(String stringToStrip, String characters) {
        if (stringToStrip.endsWith(characters)) {
            stringToStrip = stringToStrip.substring(0, stringToStrip.length() - characters.length());
        }
        return stringToStrip;
    }
    
    /**
     * removes unsupported characters from file name
     * @param fileName
     * @return
     */
    public static synchronized String removeSpecialCharsFromString(String fileName) {
        return fileName.replaceAll("[\\[\\]\\/\\&\\~\\?\\*\\|\\<\\>\"\\;:\\+]", "");
    }
    
    /**
     * Retrieve all file types for a given teamcenter dataset type to be downloaded from PDM and displayed in HW UI 
     * @param requestObj
     * @return
     */
    synchronized public static GenericResponse getDownloadFileTypesFromCfg(GenericRequest requestObj)
    {
    	GenericResponse response = new GenericResponse();
    	PDMConnErrorHandler errorHandler = new PDMConnErrorHandler();
    	
    	// sanity check
    	Property prop = requestObj.getMoreParameters().get(0);
    	if(prop.getProperties() == null) {
    		errorHandler.SetError(PDMConnErrorHandler.PDMConnErrorCodes.PDMCONN_WARNING_NO_DOWNLOAD_FILETYPES_DEFINED);
    		response.setFault(errorHandler.PopulateFaultInfo(new FaultInfo()));
    		return response;
    	}
    		
    	Map<String, List<String>> fileTypeMap = PdmSysConfigReader.getInstance().getFileTypesForDownload(prop.getProperties().get(0).getValue());
    	if(fileTypeMap == null) {
    		errorHandler.SetError(PDMConnErrorHandler.PDMConnErrorCodes.PDMCONN_WARNING_NO_DOWNLOAD_FILETYPES_DEFINED);
    		response.setFault(errorHandler.PopulateFaultInfo(new FaultInfo()));
    		return response;
    	}
    	
    	// processing file types for download successful   
    	errorHandler.SetError(PDMConnErrorHandler.PDMConnErrorCodes.PDMCONN_OK);
    	response.setFault(errorHandler.PopulateFaultInfo(new FaultInfo()));
    	
    	// read in all file types for each given dataset type
        Iterator<Map.Entry<String, List<String>>> iterator = fileTypeMap.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, List<String>> entry = iterator.next();
        	Property fileTypeProp = new Property();
        	fileTypeProp.setName(entry.getKey());  // name of the dataset type   
        	fileTypeProp.setValue(convertListToDelimitedString(entry.getValue(), ",")); // convert list of file types to a comma delimited string
    		response.getMoreParameters().add(fileTypeProp);
        }
    	
		return response;
    }
    
    /**
     * Checks if a given string can be parsed as a long
     * @param str
     * @return
     */
    synchronized public static boolean isLong(String str)
    {
        try
        {
        	Long.parseLong(str);
            return true;
        }
        catch (NumberFormatException e)
        {
        	logger.error("Passed string \"" + str + "\" is not a Long.");  
        }
        return false;
    }
    
    synchronized public static String getFileExtension(String fileName) {
        String ext = "";
        int i = fileName.lastIndexOf('.');
        int p = Math.max(fileName.lastIndexOf('/'), fileName.lastIndexOf('\\'));

        if (i > p) {
            ext = fileName.substring(i+1);
        }
        return ext;
    }

    /**
     * Adjusts item revision query parameters to match non-localized teamcenter local query names  
     * @param queryProperties
     * @param addWildcardIfNecessary
     * @param list
     */
    synchronized static public void getItemRevisionQueryParams(List<Property> queryProperties, 
			boolean addWildcardIfNecessary, List<Property> list){
     	Property property = new Property();
    	String propString = null;
    	String propValue = null;
		for (Property queryProperty : queryProperties) {
			propValue = queryProperty.getValue();
			propString = PDMConnLocale.getLocalizedString(queryProperty.getName());
			if (propValue != null && propString != null) {
				if(propValue.trim().isEmpty() && addWildcardIfNecessary)
					propValue = "*";
				property.setName(propString);     
				property.setValue(propValue);
				logger.debug("Property name: " + propString + " ...value: " + propValue);
				list.add(property);
				property = new Property();
			}
	    	else if(queryProperty.getName().equals("query.Name")) {
	    		// query.Name property is skipped without a warning
	    		continue;
	    	}
			else{
				String msg = "Cannot identify a localized property for \"" + queryProperty.getName() + "\" in resource property file " 
						+ PDMConnLocale.getLocalFileName(null) + ".";
				logger.warn(msg);
				logger.warn("Please update a corresponding attribute value in QueryContext element in pdmsyscfg.xml file.");
			}
		}
    }
    
    /**
     * Status check on a user session
     * @param requestObj
     * @return
     */
    synchronized public static GenericResponse validatePDMSessionId(GenericRequest requestObj)
    {
    	GenericResponse response = new GenericResponse();
    	PDMConnErrorHandler errorHandler = new PDMConnErrorHandler();
    	PDMConnErrorHandler.PDMConnErrorCodes errorCode = null;
    	HWECSessionManager sessionManager = HWECBaseContextListener.GetAppSessionManager();
    	if (sessionManager == null) {
    		errorCode = PDMConnErrorHandler.PDMConnErrorCodes.PDMCONN_ERROR_PDM_SESSION_MANAGER_IS_NULL;
    		errorHandler.ThrowError(errorCode);
			response.setFault(errorHandler.PopulateFaultInfo(new FaultInfo()));
			return response;
		}
        
        HWECSession session = sessionManager.HWECSessionLookup(requestObj.getHwecSessionId());
		if (session == null) {
			errorCode = PDMConnErrorHandler.PDMConnErrorCodes.PDMCONN_ERROR_PDMSYSTEM_ID_NULL;
			errorHandler.ThrowError(errorCode);
			response.setFault(errorHandler.PopulateFaultInfo(new FaultInfo()));
			return response;
		}
    	
        Object pdmUserSession = sessionManager.GetPDMSessionId(session);
		if (pdmUserSession == null) {
			errorCode = PDMConnErrorHandler.PDMConnErrorCodes.PDMCONN_ERROR_PDM_SESSION_IS_NULL;
			errorHandler.ThrowError(errorCode);
			response.setFault(errorHandler.PopulateFaultInfo(new FaultInfo()));
			return response;
		}
		
    	String pdmSystemClass = PDMConnConfigReader.getInstance().GetPDMClassToLoad(requestObj.getPdmSystem());
        if (pdmSystemClass == null || pdmSystemClass.length() == 0) {
			errorCode = PDMConnErrorHandler.PDMConnErrorCodes.PDMCONN_ERROR_PDM_SESSION_IS_NULL;
			errorHandler.ThrowError(errorCode);
			response.setFault(errorHandler.PopulateFaultInfo(new FaultInfo()));
			return response;
        }

        String pdmConnName = getPdmConnName(pdmSystemClass);
        if(pdmConnName == null) {
    		errorCode = PDMConnErrorHandler.PDMConnErrorCodes.PDMCONN_ERROR_PDM_SESSION_IS_NULL;
    		errorHandler.ThrowError(errorCode);
			response.setFault(errorHandler.PopulateFaultInfo(new FaultInfo()));
			return response;
        }        

        if(pdmConnName != null && pdmConnName.equalsIgnoreCase("Teamcenter")) {
        	Connection tcUserSession = null;
            tcUserSession = (Connection) sessionManager.GetPDMConnectionId(pdmUserSession);
            if(tcUserSession == null) {
            	errorCode = PDMConnErrorHandler.PDMConnErrorCodes.PDMCONN_ERROR_PDM_SESSION_IS_NULL;
        		errorHandler.ThrowError(errorCode);
    			response.setFault(errorHandler.PopulateFaultInfo(new FaultInfo()));
    			return response;
            }
            DataManagementService dmService = null;            
            try
            {
                dmService = DataManagementService.getService(tcUserSession);
            }

            catch (Exception ex)
            {
            	errorCode = PDMConnErrorHandler.PDMConnErrorCodes.PDMCONN_ERROR_PDM_SESSION_IS_NULL;
        		errorHandler.ThrowError(errorCode);
    			response.setFault(errorHandler.PopulateFaultInfo(new FaultInfo()));
    			return response;
            }                
            
            if (dmService == null) {
            	errorCode = PDMConnErrorHandler.PDMConnErrorCodes.PDMCONN_ERROR_PDM_SESSION_IS_NULL;
            	errorHandler.ThrowError(errorCode);
            	response.setFault(errorHandler.PopulateFaultInfo(new FaultInfo()));
            	return response;
            }    
        }
		
        if(pdmConnName != null && pdmConnName.equalsIgnoreCase("Windchill")) {
            Object testSession = sessionManager.GetPDMConnectionId(pdmUserSession);
            if (testSession instanceof AltairDAO ) { 
                AltairDAO altairDAO = (AltairDAO) testSession; 
            
                GenericBusinessObject[] elArray = null;
            	try {
            		elArray = altairDAO.HWCheckConnection("", PdmSysConfigReader.getInstance().getWBaseClassName());
    			} catch (Exception e) {
            		errorHandler.ThrowError(e.getMessage());

            		response.setFault(errorHandler.PopulateFaultInfo(new FaultInfo()));
            		return response;
    			}
            	
            	if(elArray == null) {
            		// validation failed
            		errorCode = PDMConnErrorHandler.PDMConnErrorCodes.PDMCONN_ERROR_PDM_SESSION_IS_NULL;
            		errorHandler.ThrowError(errorCode);
            		response.setFault(errorHandler.PopulateFaultInfo(new FaultInfo()));
            		return response;
            	}
            }
        }

        if(pdmConnName != null && pdmConnName.equalsIgnoreCase("KeyToMetals")) {
        }

		// validation checks pass
		errorCode = PDMConnErrorHandler.PDMConnErrorCodes.PDMCONN_OK;
		errorHandler.SetError(errorCode);
		response.setFault(errorHandler.PopulateFaultInfo(new FaultInfo()));
		return response;
    }
    
    /**
     * Queries list of Teamcenter transfer modes
     * @param requestObj
     * @return
     */
    synchronized public static GenericResponse tcTransferModeList(GenericRequest requestObj)
    {
    	GenericResponse response = new GenericResponse();
    	PDMConnErrorHandler errorHandler = new PDMConnErrorHandler();
    	PDMConnErrorHandler.PDMConnErrorCodes errorCode = null;
    	HWECSessionManager sessionManager = HWECBaseContextListener.GetAppSessionManager();
    	if (sessionManager == null) {
    		errorCode = PDMConnErrorHandler.PDMConnErrorCodes.PDMCONN_ERROR_PDM_SESSION_MANAGER_IS_NULL;
    		errorHandler.ThrowError(errorCode);
			response.setFault(errorHandler.PopulateFaultInfo(new FaultInfo()));
			return response;
		}
        
        HWECSession session = sessionManager.HWECSessionLookup(requestObj.getHwecSessionId());
		if (session == null) {
			errorCode = PDMConnErrorHandler.PDMConnErrorCodes.PDMCONN_ERROR_PDMSYSTEM_ID_NULL;
			errorHandler.ThrowError(errorCode);
			response.setFault(errorHandler.PopulateFaultInfo(new FaultInfo()));
			return response;
		}
        // get transfer mode info
        TransferModesInfo oTransferModesInfo = session.getTransferModesInfo(); 
        if(oTransferModesInfo == null) {
        	errorCode = PDMConnErrorHandler.PDMConnErrorCodes.PDMCONN_WARNING_NO_TRANSFERMODES_RETRIEVED;
        	errorHandler.SetError(errorCode);
        	response.setFault(errorHandler.PopulateFaultInfo(new FaultInfo()));
        	return response;
		}
        CopyOnWriteArrayList<String> transferModeList = null;
        try {
			transferModeList = oTransferModesInfo.getNames();
		} catch (NotLoadedException e) {
			e.printStackTrace();
		}
        if(transferModeList != null) {
            for(String transferModeName : transferModeList) {
            	Property transferModeProp =  new Property();
            	transferModeProp.setValue(transferModeName);
            	response.getMoreParameters().add(transferModeProp);
            }
        	errorCode = PDMConnErrorHandler.PDMConnErrorCodes.PDMCONN_OK;
        	errorHandler.SetError(errorCode);
        }
        else {
        	errorCode = PDMConnErrorHandler.PDMConnErrorCodes.PDMCONN_WARNING_NO_TRANSFERMODES_FOUND;
        	errorHandler.SetError(errorCode);
        }

    	response.setFault(errorHandler.PopulateFaultInfo(new FaultInfo()));
		return response;
    }

    /**
     * Queries all revision rules defined for a user session
     * @param requestObj
     * @return
     */
    synchronized public static GenericResponse tcRevisionRuleList(GenericRequest requestObj)
    {
    	GenericResponse response = new GenericResponse();
    	PDMConnErrorHandler errorHandler = new PDMConnErrorHandler();
    	PDMConnErrorHandler.PDMConnErrorCodes errorCode = null;
    	HWECSessionManager sessionManager = HWECBaseContextListener.GetAppSessionManager();
    	if (sessionManager == null) {
    		errorCode = PDMConnErrorHandler.PDMConnErrorCodes.PDMCONN_ERROR_PDM_SESSION_MANAGER_IS_NULL;
    		errorHandler.ThrowError(errorCode);
			response.setFault(errorHandler.PopulateFaultInfo(new FaultInfo()));
			return response;
		}
        
        HWECSession session = sessionManager.HWECSessionLookup(requestObj.getHwecSessionId());
		if (session == null) {
			errorCode = PDMConnErrorHandler.PDMConnErrorCodes.PDMCONN_ERROR_PDMSYSTEM_ID_NULL;
			errorHandler.ThrowError(errorCode);
			response.setFault(errorHandler.PopulateFaultInfo(new FaultInfo()));
			return response;
		}
        // get revision rules from PDM layer
        RevisionRulesInfo revRulesInfo = session.getRevisionRuleInfo();
        if(revRulesInfo == null) {
        	errorCode = PDMConnErrorHandler.PDMConnErrorCodes.PDMCONN_WARNING_NO_REVISIONRULES_RETRIEVED;
        	errorHandler.SetError(errorCode);
        	response.setFault(errorHandler.PopulateFaultInfo(new FaultInfo()));
        	return response;
		} 
        CopyOnWriteArrayList<String> revRules = null;
        try {
			revRules = revRulesInfo.getStoredRevisionRuleNames();
		} catch (NotLoadedException e) {
			e.printStackTrace();
		}
        if(revRules != null) {
            for(String revRuleName : revRules) {
            	Property revRuleProp =  new Property();
            	revRuleProp.setValue(revRuleName);
            	response.getMoreParameters().add(revRuleProp);
            }
        	errorCode = PDMConnErrorHandler.PDMConnErrorCodes.PDMCONN_OK;
        	errorHandler.SetError(errorCode);
        }
        else {
        	errorCode = PDMConnErrorHandler.PDMConnErrorCodes.PDMCONN_WARNING_NO_REVISIONRULES_FOUND;
        	errorHandler.SetError(errorCode);
        }
        
    	response.setFault(errorHandler.PopulateFaultInfo(new FaultInfo()));
		return response;
    }
    
    /**
     * Queries Dataset to item revision relations defined for a user class
     * @param requestObj
     * @return
     */
    synchronized public static GenericResponse tcDatasetRelationList(GenericRequest requestObj)
    {
    	GenericResponse response = new GenericResponse();
    	PDMConnErrorHandler errorHandler = new PDMConnErrorHandler();
    	PDMConnErrorHandler.PDMConnErrorCodes errorCode = null;
    	HWECSessionManager sessionManager = HWECBaseContextListener.GetAppSessionManager();
    	if (sessionManager == null) {
    		errorCode = PDMConnErrorHandler.PDMConnErrorCodes.PDMCONN_ERROR_PDM_SESSION_MANAGER_IS_NULL;
    		errorHandler.ThrowError(errorCode);
			response.setFault(errorHandler.PopulateFaultInfo(new FaultInfo()));
			return response;
		}
        
        HWECSession session = sessionManager.HWECSessionLookup(requestObj.getHwecSessionId());
		if (session == null) {
			errorCode = PDMConnErrorHandler.PDMConnErrorCodes.PDMCONN_ERROR_PDMSYSTEM_ID_NULL;
			errorHandler.ThrowError(errorCode);
			response.setFault(errorHandler.PopulateFaultInfo(new FaultInfo()));
			return response;
		}
		
		List<String[]> pairedDatasetTypeList = null;
        
		if(!PdmSysConfigReader.getInstance().isOverrideRolesPresetValues("Dataset")) {
			String [] actualDatasetRoleNames = PdmSysConfigReader.getInstance().getTcItemRevRoles("Dataset");
			if(actualDatasetRoleNames == null){
				logger.error("Failed to get \"Dataset\" Role values from pdmsyscfg.xml file. The file is corrupt " +
	           	"or was altered. Remove the file manually and restart HyperWorks. Using default hardcoded " +
	           	"role values: IMAN_Rendering, IMAN_reference and IMAN_specification.");    
	           	actualDatasetRoleNames = new String[]{"IMAN_Rendering", "IMAN_reference", "IMAN_specification"};
			}
			pairedDatasetTypeList = validateBOTypes2(actualDatasetRoleNames, requestObj.getHwecSessionId(), "Dataset");
		}
		else{
			// get dataset relations from the available business object types
			BOTypesInfo oBOTypesInfo = session.getAvailableBOTypes(); 
			if(oBOTypesInfo == null){
				errorCode = PDMConnErrorHandler.PDMConnErrorCodes.PDMCONN_WARNING_NO_DATASETRELATIONS_RETRIEVED;
				errorHandler.SetError(errorCode);
				response.setFault(errorHandler.PopulateFaultInfo(new FaultInfo()));
				return response;
			}
			if(oBOTypesInfo.getBOTypeInfoMap().containsKey("Dataset"))
				pairedDatasetTypeList = oBOTypesInfo.getBOTypeInfoMap().get("Dataset");
		}
		
		// check if able to read dataset type list
		if(pairedDatasetTypeList == null){
			errorCode = PDMConnErrorHandler.PDMConnErrorCodes.PDMCONN_WARNING_NO_DATASETRELATIONS_RETRIEVED;
			errorHandler.SetError(errorCode);
			response.setFault(errorHandler.PopulateFaultInfo(new FaultInfo()));
			return response;
		}
		
		// translated and non-translated Dataset names are stored in a paired-array
		for(String [] pair : pairedDatasetTypeList){
			if(pair.length ==2){
				Property datasetProp =  new Property();
				datasetProp.setName(pair[0]); // display name
				datasetProp.setValue(pair[1]); // actual Dataset name  
				response.getMoreParameters().add(datasetProp);

			}
			errorCode = PDMConnErrorHandler.PDMConnErrorCodes.PDMCONN_OK;
	        errorHandler.SetError(errorCode);
		}
		
		response.setFault(errorHandler.PopulateFaultInfo(new FaultInfo()));
		return response;
    }
    
    /**
     * Queries all available Teamcenter variant configurations associated with a given item revision
     * @param requestObj
     * @return
     */
    synchronized public static GenericResponse tcGetVariantCfgList(GenericRequest requestObj)
    {
    	GenericResponse response = new GenericResponse();
    	PDMConnErrorHandler errorHandler = new PDMConnErrorHandler();
    	PDMConnErrorHandler.PDMConnErrorCodes errorCode = null;
    	HWECSessionManager sessionManager = HWECBaseContextListener.GetAppSessionManager();
    	if (sessionManager == null) {
    		errorCode = PDMConnErrorHandler.PDMConnErrorCodes.PDMCONN_ERROR_PDM_SESSION_MANAGER_IS_NULL;
    		errorHandler.ThrowError(errorCode);
			response.setFault(errorHandler.PopulateFaultInfo(new FaultInfo()));
			return response;
		}
        
        HWECSession session = sessionManager.HWECSessionLookup(requestObj.getHwecSessionId());
		if (session == null) {
			errorCode = PDMConnErrorHandler.PDMConnErrorCodes.PDMCONN_ERROR_PDMSYSTEM_ID_NULL;
			errorHandler.ThrowError(errorCode);
			response.setFault(errorHandler.PopulateFaultInfo(new FaultInfo()));
			return response;
		}
		
		// item revision uid is the value of the first child property
		String uid = requestObj.getMoreParameters().get(0).getProperties().get(0).getValue();
        // get variant info
        VariantConfiguration oVariantCfgInfo = session.getVariantCfgInfo();
        if(oVariantCfgInfo == null) {
        	errorHandler.SetInfo("No variant configurations retrieved.");
        	response.setFault(errorHandler.PopulateFaultInfo(new FaultInfo()));
        	return response;
		}
        List<StoredOptionSet> optionSets = null;
        try{
			optionSets = oVariantCfgInfo.getSOSForItemRevision(uid);
		} catch (NotLoadedException e) {
        	errorHandler.SetError(e.getMessage());
        	response.setFault(errorHandler.PopulateFaultInfo(new FaultInfo()));
			return response;
		} catch (Throwable t) {
        	errorHandler.SetError(t.getMessage());
        	response.setFault(errorHandler.PopulateFaultInfo(new FaultInfo()));
			return response;
		}
        if(optionSets != null)
        {
        	for(StoredOptionSet sos : optionSets)
        	{
            	Property variantOptionProp =  new Property();
            	try {
            		// setting Option Set name and its unique identifier (uid) for current selected item revision
            		variantOptionProp.setName(sos.get_object_string());
            		variantOptionProp.setValue(sos.getUid()); 
				} catch (NotLoadedException e) {
					errorHandler.SetError(e.getMessage());
					response.setFault(errorHandler.PopulateFaultInfo(new FaultInfo()));
					return response;
				}
            	response.getMoreParameters().add(variantOptionProp);
        	}
        	
        	// sort variant list
        	List<Property> sorted = sortSOSOutput(response.getMoreParameters());    		
    		response.getMoreParameters().clear();
    		response.getMoreParameters().addAll(sorted);
    		
        	errorCode = PDMConnErrorHandler.PDMConnErrorCodes.PDMCONN_OK;
        	errorHandler.SetError(errorCode);
        }
        else {
        	// could be an item revision w/o variant configurations assigned;
        	errorHandler.SetInfo("No variant configurations found for the selected Item Revision.");
        }
        
    	response.setFault(errorHandler.PopulateFaultInfo(new FaultInfo()));
		return response;
    }
    
    private static List<Property> sortSOSOutput(List<Property> soptionSetList)
    {
		class ListCompare implements Comparator<String> {

			@Override
		    public int compare(String o1, String o2) {
		        if (o1.length() < o2.length()) {
		            return -1;
		        } else if (o1.length() > o2.length()) {
		            return 1;
		        } else {
		            return 0;
		        }
		    }
		}
		// sort variant list
		List <Property> ordered = new ArrayList <Property> ();
		
		// collect property names and sort them by length
		List <String> prop = new ArrayList <String> ();
		for(Property p : soptionSetList){ 
			prop.add(p.getName());
		}
		
		Collections.sort(prop, new ListCompare());
		
		for(String str : prop){
			for(Property p : soptionSetList){ 
				if(p.getName().equalsIgnoreCase(str) )
					ordered.add(p);
			}
		}

		return ordered;
    }

	/**
	 * Reloads pdmconnconfig.xml file at run-time
	 * @param requestObj
	 * @return
	 */
	synchronized public static GenericResponse reloadPDMConnConfig(GenericRequest requestObj) {
			
    	GenericResponse response = new GenericResponse();
    	PDMConnErrorHandler errorHandler = new PDMConnErrorHandler();
    	PDMConnErrorHandler.PDMConnErrorCodes errorCode = null;
    	HWECSessionManager sessionManager = HWECBaseContextListener.GetAppSessionManager();
    	if (sessionManager == null) {
    		errorCode = PDMConnErrorHandler.PDMConnErrorCodes.PDMCONN_ERROR_PDM_SESSION_MANAGER_IS_NULL;
    		errorHandler.ThrowError(errorCode);
			response.setFault(errorHandler.PopulateFaultInfo(new FaultInfo()));
			return response;
		}
        
        try {
        	sessionManager.ReadPDMConfigFile();
        	errorCode = PDMConnErrorHandler.PDMConnErrorCodes.PDMCONN_OK;
        	errorHandler.SetError(errorCode);
		} catch (Exception e) {
       		errorHandler.SetError("Cannot read pdmconnconfig.xml file.");
		}
        
    	response.setFault(errorHandler.PopulateFaultInfo(new FaultInfo()));
		return response;
	}

    /**
     * Re-configures Teamcenter BOM view by given variant/revision rule and creates CAD files from loaded item revisions 
     * @param requestObj
     * @return
     */
    synchronized public static GenericResponse tcReconfigureBOMWindow(GenericRequest requestObj){
    	GenericResponse response = new GenericResponse();
    	PDMConnErrorHandler errorHandler = new PDMConnErrorHandler();
    	PDMConnErrorHandler.PDMConnErrorCodes errorCode = null;
    	HWECSessionManager sessionManager = HWECBaseContextListener.GetAppSessionManager();
    	if (sessionManager == null) {
    		errorCode = PDMConnErrorHandler.PDMConnErrorCodes.PDMCONN_ERROR_PDM_SESSION_MANAGER_IS_NULL;
    		errorHandler.ThrowError(errorCode);
			response.setFault(errorHandler.PopulateFaultInfo(new FaultInfo()));
			return response;
		}
        
        HWECSession session = sessionManager.HWECSessionLookup(requestObj.getHwecSessionId());
		if (session == null) {
			errorCode = PDMConnErrorHandler.PDMConnErrorCodes.PDMCONN_ERROR_PDMSYSTEM_ID_NULL;
			errorHandler.ThrowError(errorCode);
			response.setFault(errorHandler.PopulateFaultInfo(new FaultInfo()));
			return response;
		}

		String uid = GetValueFromPropertyList(requestObj.getMoreParameters().get(0).getProperties(), "uid");
		String expFlag = GetValueFromPropertyList(requestObj.getMoreParameters().get(0).getProperties(), "expflag");
		String sosUid = GetValueFromPropertyList(requestObj.getMoreParameters().get(0).getProperties(), "sosuid");
		String bvrRevRule = GetValueFromPropertyList(requestObj.getMoreParameters().get(0).getProperties(), "bvrrevrule");
		String userSpecifiedOutDir = GetValueFromPropertyList(requestObj.getMoreParameters().get(0).getProperties(), "outputdir");
		String hwClientName = GetValueFromPropertyList(requestObj.getMoreParameters().get(0).getProperties(), "client");
		if(hwClientName == null) // "hw" is the client by default
			hwClientName = "hw";
		
		String pdmConnOperationMode = PDMConnConfigReader.getInstance().GetPDMConnectorOperationMode();
		if(pdmConnOperationMode == null || pdmConnOperationMode.length() == 0) {
			errorCode = PDMConnErrorHandler.PDMConnErrorCodes.PDMCONN_ERROR_INVALID_OPERATION_MODE;
			errorHandler.ThrowError(errorCode);
			response.setFault(errorHandler.PopulateFaultInfo(new FaultInfo()));
			return response;
		}
		
		Object pdmUserSession = sessionManager.GetPDMSessionId(session);		
		String outputFilePath = RetrieveUniqueSessionId(pdmUserSession);
		
		if(userSpecifiedOutDir == null) {
			// no output directory was given in the request
			userSpecifiedOutDir = ConfigReader.m_pdmBomOutputDir;
		}
        
		if(userSpecifiedOutDir == null || userSpecifiedOutDir.length() == 0) {
			errorCode = PDMConnErrorHandler.PDMConnErrorCodes.PDMCONN_BOM_OUTPUTDIR_MISSING;
			errorHandler.ThrowError(errorCode);
			response.setFault(errorHandler.PopulateFaultInfo(new FaultInfo()));
			return response;			
		}
		
		// append session id to BOM download location path
		outputFilePath = userSpecifiedOutDir + File.separator + outputFilePath;
		
		// default BOM window properties
        String [] props = new String [] {"bl_line_name", "bl_item_current_id", "bl_revision", "bl_rev_current_revision_id",
        		"bl_rev_current_id", "bl_rev_current_name", "bl_rev_current_desc", "bl_rev_object_string", "bl_item", 
        		"object_string", "bl_rev_object_type"};
        
        ((Session)pdmUserSession).setObjectPolicy("BOMLine", props);
        
        // get TC util class instance (make sure util class is initialized)
        TeamCenterUtils utilClass = (TeamCenterUtils) sessionManager.getPdmConnUtilsInstance(requestObj.getHwecSessionId());
        
		// UDM initialize dispatcher
		UDMGenHelper udmHelper = utilClass.getUDMGenHelperInst();
		if(udmHelper == null){
			udmHelper = new UDMGenHelper();
		}
		udmHelper.initUDMCType();
		udmHelper.setHWECSessionManager(sessionManager);
		
		utilClass.setUDMGenHelperInst(udmHelper);
        		
		// parse mapping configuration file
		PLMXMLUDMConfigReader configReader = PLMXMLUDMConfigReader.getInstance();
		try {
			configReader.ParseMappingConfigFile();
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		udmHelper.setConfigReader(configReader);
		    
        CopyOnWriteArrayList<String> fileList = null;

        // apply selected variant configuration; variant configuration for selected item revision 
        if(sosUid != null && sosUid.length() > 0 && uid.length() > 0) {
            VariantConfiguration oVariantCfgInfo = session.getVariantCfgInfo();
            // clear old and apply new variant configuration
            oVariantCfgInfo.clearExtFileList();
            try {
            	fileList = oVariantCfgInfo.applyConfigurationBOMWindow(uid, sosUid, utilClass, expFlag, outputFilePath, errorHandler);
            	if(errorHandler.GetErrorCode() != 0){
            	  // return a blank list and get error message
            	  errorHandler.ThrowError();
            	  response.setFault(errorHandler.PopulateFaultInfo(new FaultInfo()));
            	  return response;
            	}
			} catch (Exception e) {
            	// return
            	errorHandler.SetError(e.getMessage());
            	response.setFault(errorHandler.PopulateFaultInfo(new FaultInfo()));
				return response;
			}
        }
        
        // apply new bvr config
        if(bvrRevRule != null && uid.length() > 0 && hwClientName.equalsIgnoreCase("inspire")) {
            try{
            	RevisionRule rr = utilClass.getBVRRevisionRule(session, bvrRevRule, false);
            	if(rr == null) {
            		logger.info("Revision rule " + bvrRevRule + " is not valid. Teamcenter will set a default revision rule.");
            	} else {
            		// remember the applied BVR rule
            		session.setAppliedBVRRevisionRuleName(bvrRevRule); 
            	}
            	fileList = utilClass.applyRevisionRuleBOMWindow(uid, rr, outputFilePath, expFlag, errorHandler);
            	if(errorHandler.GetErrorCode() != 0){
                	  // return a blank list and get error message
                	  errorHandler.ThrowError();
                	  response.setFault(errorHandler.PopulateFaultInfo(new FaultInfo()));
                	  return response;
                	}
			} catch (Exception e) {
            	// return
				errorHandler.SetError(e.getMessage());
            	response.setFault(errorHandler.PopulateFaultInfo(new FaultInfo()));
				return response;
			}
        }
        
        if(fileList == null) {
        	// will return a blank list of changed files
        	response.setFault(errorHandler.PopulateFaultInfo(new FaultInfo()));
        	return response;        	
        }
        
        for(String filePath : fileList){
        	if(filePath.length() > 0){
            	Property fileProp =  new Property();
            	fileProp.setName("filename");
            	fileProp.setValue(filePath);
            	response.getMoreParameters().add(fileProp);
            	errorCode = PDMConnErrorHandler.PDMConnErrorCodes.PDMCONN_OK;
            	errorHandler.SetError(errorCode);
        	}            	
        }
        
    	response.setFault(errorHandler.PopulateFaultInfo(new FaultInfo()));
		return response;
    }
    
    /**
     * Get a list of all user groups associated with a given user
     * @param requestObj
     * @return
     */
    synchronized public static GenericResponse tcUserGroupList(GenericRequest requestObj)
    {
    	GenericResponse response = new GenericResponse();
    	PDMConnErrorHandler errorHandler = new PDMConnErrorHandler();
    	PDMConnErrorHandler.PDMConnErrorCodes errorCode = null;
    	HWECSessionManager sessionManager = HWECBaseContextListener.GetAppSessionManager();
    	if (sessionManager == null) {
    		errorCode = PDMConnErrorHandler.PDMConnErrorCodes.PDMCONN_ERROR_PDM_SESSION_MANAGER_IS_NULL;
    		errorHandler.ThrowError(errorCode);
			response.setFault(errorHandler.PopulateFaultInfo(new FaultInfo()));
			return response;
		}
        HWECSession session = sessionManager.HWECSessionLookup(requestObj.getHwecSessionId());
		if (session == null) {
			errorCode = PDMConnErrorHandler.PDMConnErrorCodes.PDMCONN_ERROR_PDMSYSTEM_ID_NULL;
			errorHandler.ThrowError(errorCode);
			response.setFault(errorHandler.PopulateFaultInfo(new FaultInfo()));
			return response;
		}
        // get user info
        UserInfo userInfo = session.getUserInfo();
        if(userInfo == null) {
        	errorCode = PDMConnErrorHandler.PDMConnErrorCodes.PDMCONN_WARNING_NO_USERGROUPS_RETRIEVED;
        	errorHandler.SetError(errorCode);
        	response.setFault(errorHandler.PopulateFaultInfo(new FaultInfo()));
        	return response;
		} 
        ArrayList<String> groupNames = userInfo.getGroupNames();
        if(groupNames != null) {
            for(String groupName : groupNames) {
            	Property groupNameProp =  new Property();
            	groupNameProp.setValue(groupName);
            	response.getMoreParameters().add(groupNameProp);
            }
        	errorCode = PDMConnErrorHandler.PDMConnErrorCodes.PDMCONN_OK;
        	errorHandler.SetError(errorCode);
        }
        else {
        	errorCode = PDMConnErrorHandler.PDMConnErrorCodes.PDMCONN_WARNING_NO_USERGROUPS_FOUND;
        	errorHandler.SetError(errorCode);
        }
        
        // add default group name as well
        String defaultGroupName = userInfo.getDefaultGroupName();
        if(defaultGroupName != null) {
        	Property groupNameProp =  new Property();
        	groupNameProp.setName("DefaultGroupName");
        	groupNameProp.setValue(defaultGroupName);
        	response.getMoreParameters().add(groupNameProp);
        }
        
    	response.setFault(errorHandler.PopulateFaultInfo(new FaultInfo()));
		return response;
    }
    
    /**
     * Sets the given user group for the current Teamcenter session
     * @param requestObj
     * @return
     */
    synchronized public static GenericResponse updateUserSessionState(GenericRequest requestObj)
    {
    	GenericResponse response = new GenericResponse();
    	PDMConnErrorHandler errorHandler = new PDMConnErrorHandler();
    	PDMConnErrorHandler.PDMConnErrorCodes errorCode = null;
    	HWECSessionManager sessionManager = HWECBaseContextListener.GetAppSessionManager();
    	if (sessionManager == null) {
    		errorCode = PDMConnErrorHandler.PDMConnErrorCodes.PDMCONN_ERROR_PDM_SESSION_MANAGER_IS_NULL;
    		errorHandler.ThrowError(errorCode);
			response.setFault(errorHandler.PopulateFaultInfo(new FaultInfo()));
			return response;
		}
        
        HWECSession session = sessionManager.HWECSessionLookup(requestObj.getHwecSessionId());
		if (session == null) {
			errorCode = PDMConnErrorHandler.PDMConnErrorCodes.PDMCONN_ERROR_PDMSYSTEM_ID_NULL;
			errorHandler.ThrowError(errorCode);
			response.setFault(errorHandler.PopulateFaultInfo(new FaultInfo()));
			return response;
		}
		
    	Session pdmUserSession = (Session) sessionManager.GetPDMSessionId(session);        
    	if(pdmUserSession == null) {
			errorCode = PDMConnErrorHandler.PDMConnErrorCodes.PDMCONN_ERROR_INVALID_TEAMCENTER_SESSION;
			errorHandler.ThrowError(errorCode);
			response.setFault(errorHandler.PopulateFaultInfo(new FaultInfo()));
			return response;
		}
    	
    	Connection tcUserSession = null;
        tcUserSession = (Connection) sessionManager.GetPDMConnectionId(pdmUserSession);
        if(tcUserSession == null) {
			errorCode = PDMConnErrorHandler.PDMConnErrorCodes.PDMCONN_ERROR_INVALID_CONNECTION_TOKEN;
			errorHandler.ThrowError(errorCode);
			response.setFault(errorHandler.PopulateFaultInfo(new FaultInfo()));
			return response;
        }

        DataManagementService dmService = null;            
        try {
            dmService = DataManagementService.getService(tcUserSession);
        }
        catch (Exception ex) {
			errorCode = PDMConnErrorHandler.PDMConnErrorCodes.PDMCONN_ERROR_INVALID_CONNECTION_TOKEN;
			errorHandler.ThrowError(errorCode);
			response.setFault(errorHandler.PopulateFaultInfo(new FaultInfo()));
			return response;
        }                            
        if (dmService == null) {
        	errorCode = PDMConnErrorHandler.PDMConnErrorCodes.PDMCONN_ERROR_PDM_SESSION_IS_NULL;
        	errorHandler.ThrowError(errorCode);
        	response.setFault(errorHandler.PopulateFaultInfo(new FaultInfo()));
        	return response;
        }

        GroupMember[] groupMembers = null;
        POM_group pomGroup = null;
        boolean isGroupFound = false;
        Property groupNameProp = null;
        String groupName = GetValueFromPropertyList(requestObj.getMoreParameters().get(0).getProperties(), "group");
    	groupMembers = pdmUserSession.getGroupInfo();
    	dmService.getProperties(groupMembers, new String[] {"group"}); // getting group member's group property
    	Iterator<GroupMember> itr = null;
    	itr = Arrays.asList(groupMembers).iterator();
    	while (itr.hasNext()) {
    		pomGroup = null;
    		GroupMember member = itr.next();
    		try {
    			pomGroup = member.get_group();
    			dmService.getProperties(new POM_group[]{pomGroup}, new String[] {"name"}); // getting group's name property
    			if(pomGroup.get_name().equalsIgnoreCase(groupName)) {  
    				// set group
        	    	SessionService sessionService = null;            
        	    	ServiceData returnedData = null;
        	        sessionService = SessionService.getService(tcUserSession);
        	        returnedData = sessionService.setSessionGroupMember(member);      	                    
        	        
        	        if(returnedData.sizeOfPartialErrors() == 0) {
        	        	isGroupFound = true;	// group was found
        	        }
        	        if(returnedData.sizeOfPlainObjects() > 0) {
            			groupNameProp = new Property();
            			groupNameProp.setName("group");
            			groupNameProp.setValue(groupName);        			
        	        }
           			logger.info("Selected group \"" + groupName + "\" was successfully set for the duration of the current session only.");

        	        pdmUserSession.setDefaultGroupMember(member);
        	        
        	        session.getUserInfo().setDefaultGroup(member); // keep track of currently selected group
				}
			} catch (NotLoadedException e) {
    			errorCode = PDMConnErrorHandler.PDMConnErrorCodes.PDMCONN_ERROR_PDM_SESSION_IS_NULL;
    			errorHandler.ThrowError(e.getMessage());
    			response.setFault(errorHandler.PopulateFaultInfo(new FaultInfo()));
    			return response;
			} catch (ServiceException e) {
    			errorCode = PDMConnErrorHandler.PDMConnErrorCodes.PDMCONN_ERROR_PDM_SESSION_IS_NULL;
    			errorHandler.ThrowError(e.getMessage());
    			response.setFault(errorHandler.PopulateFaultInfo(new FaultInfo()));
    			return response;
			}
    	}        	
        
        // status of operation
        if(!isGroupFound) {
        	errorCode = PDMConnErrorHandler.PDMConnErrorCodes.PDMCONN_ERROR_INVALID_USERGROUP;
        	errorHandler.SetError(errorCode, "The given group is unknown.");
        }
        else {
        	errorCode = PDMConnErrorHandler.PDMConnErrorCodes.PDMCONN_OK;
        	errorHandler.SetError(errorCode);
        	response.getMoreParameters().add(groupNameProp);
        }
    	
        response.setFault(errorHandler.PopulateFaultInfo(new FaultInfo()));
		return response;
    	
    }

    /**
     * Prints attributes values for a given business object (bo)
     * @param tcUserSession Teamcenter Connection ticket
     * @param bo Business object
     * @param attributeNames Array of attribute names whose values are to be printed to the log file
     * @param logLevel Log level
     * @return last printed attribute value
     */
     @SuppressWarnings("unchecked")
	public static <T extends ModelObject> Object printAttributesToLogfile(Connection tcUserSession, T[] bo, String [] attributeNames, String logLevel)
    {
    	String attributeName = null; 
    	String message = null; 
    	Object attributeVal = null;
		DataManagementService dmService = DataManagementService.getService(tcUserSession);
		// getting bo's properties
		dmService.getProperties(bo, attributeNames);
    	
        // printing attributes to the log file
		for(String attributeNamePart : attributeNames) {
			// create getter name
			attributeName = "get_" + attributeNamePart;
		    // invoke method with no arguments
			attributeVal = GenericUtils.invokeMethod(bo[0], attributeName, null);
			if(attributeVal != null) {
				message = "Object: " + bo[0].toString() + " ...attribute name: " + attributeNamePart + " ...value: " + attributeVal.toString();
				if("info".equalsIgnoreCase(logLevel)) {
					logger.info(message);
				}
				else if("warn".equalsIgnoreCase(logLevel)) {
					logger.warn(message);
				}
				else{
					logger.debug(message);
				}
			}
		}
		return attributeVal;
    }

	synchronized public static <T> boolean isListMemberExists(List<T> list, T element) {
		boolean result = false;
		for (Object listMember : list) {
			if (element instanceof String
					&& listMember instanceof String) {
				if (((String) listMember)
						.equalsIgnoreCase((String) element)) {
					logger.debug("Value " + element + " exists in the list.");
					return true;
				}
			} else if (listMember.equals(element)) {
				logger.debug("Value " + element + " exists in the list.");
				return true;
			}

		}
		logger.debug("Value " + element + " does not exist in the list.");
		return result;
	}
    
    public static String[] validateBOTypes(String[] datasetTypeNames, String hwecSessionId, String objectType)
    {
    	// without a session id, return the given roles unchanged
		if(hwecSessionId == null)
			return datasetTypeNames;
    	
		if(m_boTypesMap != null){
			// check if roles for given business object are already known and store in available map
			Enumeration<String> e = m_boTypesMap.keys();
			while(e.hasMoreElements()){
				String strKey = e.nextElement();
				if(strKey.compareTo(objectType) == 0)
					return m_boTypesMap.get(strKey);
			}
		}
		else
			// lazy init singleton
			m_boTypesMap = new ConcurrentHashMap <String, String[]>();
		
    	List <String> translatedDatsetTypes = new ArrayList <String> ();
    	
		HWECSessionManager sessionManager = HWECBaseContextListener.GetAppSessionManager();
        HWECSession session = sessionManager.HWECSessionLookup(hwecSessionId);
		List<String[]> pairedDatasetTypeList = null;
		
    	// get what dataset roles are defined in teamcenter
    	BOTypesInfo boTypes = session.getAvailableBOTypes();
    	// no roles configured, or the site information is still being collected: the caller takes its defaults
    	if (datasetTypeNames == null || boTypes == null)
    		return null;
    	ConcurrentHashMap<String, List<String[]>> boMap = boTypes.getBOTypeInfoMap();
    	
        for (String key : boMap.keySet()) {
        	if(key.compareToIgnoreCase(objectType) == 0){
        		pairedDatasetTypeList = boMap.get(key);        		
        		// first is translated dataset type name; second is internal IMAN role
        		ListIterator<String[]> li = pairedDatasetTypeList.listIterator();
        		while(li.hasNext()){
        			String[] names = li.next();
        			// match against BO type names first
        			if(GenericUtils.contains2(datasetTypeNames, names[1]) ){
        				// TC role names
        				logger.info(names[1] + " was successfully evaluated as BO type... Using BO type " + names[1]);
       					translatedDatsetTypes.add(names[1]);
        			}
        			// some configurations may still have display names vs BO names (e.g. Rendering (IMAN_Rendering) )
        			// so check for display names as well; try translating dataset UI names into IMAN roles
        			else if(GenericUtils.contains2(datasetTypeNames, names[0]) ){
        				logger.info(names[0] + " was successfully evaluated as display name... Using BO type " + names[1]);
        				translatedDatsetTypes.add(names[1]);
            		}
        		}
        	}
        }
        
    	String[] datasetTypes = translatedDatsetTypes.toArray(new String[translatedDatsetTypes.size()]);
    	m_boTypesMap.put(objectType, datasetTypes);
    	
    	return datasetTypes;
    }   

    /**
     * Evaluates properties from dataset role map and returns paired display and BO type names
     * @param datasetRoles
     * @param hwecSessionId
     * @param objectType
     * @return
     */
    public static List <String[]> validateBOTypes2(String[] datasetRoles, String hwecSessionId, String objectType)
    {
		if(hwecSessionId == null) {
			logger.error("Error in validateBOTypes2. HWEC Session Id is not set.");    			
		   return null;
		}

		HWECSessionManager sessionManager = HWECBaseContextListener.GetAppSessionManager();
        HWECSession hwecSession = sessionManager.HWECSessionLookup(hwecSessionId);
        
    	// get what dataset roles are defined in teamcenter
    	BOTypesInfo boTypes = hwecSession.getAvailableBOTypes();
    	
    	if(boTypes == null) {
    		logger.error("Failed to get Dataset Business Object types from data model.");   
    		return null;
    	}
    	
    	ConcurrentHashMap<String, List<String[]>> boMap = boTypes.getBOTypeInfoMap();
    	
        for (String key : boMap.keySet()) {
        	if(key.compareToIgnoreCase(objectType) == 0){
        		List <String[]> translatedDatsetTypes = new ArrayList <String[]> ();
        		List<String[]> pairedDatasetTypeList = boMap.get(key);
        		
        		// get the list
        		List<String[]> pairedDatasetRoles = pairedDatasetTypeList;
        		
        		// first is translated dataset type name; second is internal IMAN role
        		ListIterator<String[]> li = pairedDatasetRoles.listIterator();
        		while(li.hasNext()) {
        			String[] datasetPropNames = li.next();
        			
        			// match against BO type names first
        			if(GenericUtils.contains2(datasetRoles, datasetPropNames[1])){
        				// TC role names
        				logger.info(datasetPropNames[1] + " was successfully evaluated as BO type... Using BO type " + datasetPropNames[1]);
       					translatedDatsetTypes.add(new String[] {datasetPropNames[0], datasetPropNames[1]});
        			}
        			// some configurations may still have display names vs BO names (e.g. Rendering (IMAN_Rendering) )
        			// so check for display names as well; try translating dataset UI names into IMAN roles
        			else if(GenericUtils.contains2(datasetRoles, datasetPropNames[0])){
        				logger.info(datasetPropNames[0] + " was successfully evaluated as display name... Using BO type " + datasetPropNames[1]);
        				translatedDatsetTypes.add(new String[] {datasetPropNames[0], datasetPropNames[1]});
            		}
        		}
        		
        		// return a paired dataset type list; 
        		return translatedDatsetTypes;
        	}
        }

		return null;
    }   
    
	public static <T> boolean contains2(T[] items, T item) {
		if (item == null) { 
			// to use for checking on null
	        for (T element : items) 
	            if (element == null) 
	                return true; 
	    } else { 
	        for (T element : items) 
	            if (element == item || item.equals(element)) 
	                return true; 
	    } 
		return false; 
	}
	
	synchronized public static String[] getDatasetRoles(String hwecSessionId, PDMConnErrorHandler errHandler) {
		if(errHandler == null)
			errHandler = new PDMConnErrorHandler();
		
		String [] datasetRoleNames = null; 
		String [] defaultDatasetRoleNames = new String[]{"IMAN_Rendering", "IMAN_reference", "IMAN_specification"};
		
		HWECSessionManager sessionManager = HWECBaseContextListener.GetAppSessionManager();
		if (sessionManager == null) {
			logger.error("Failed to get \"Dataset\" Role values from pdmsyscfg.xml file. The file is corrupt " +
						"or was altered. Remove the file manually and restart HyperWorks. Using default hardcoded " +
						"role values: IMAN_Rendering, IMAN_reference and IMAN_specification.");    
			errHandler.ThrowError(PDMConnErrorHandler.PDMConnErrorCodes.PDMCONN_ERROR_PDM_SESSION_MANAGER_IS_NULL);
			return defaultDatasetRoleNames;
		}        
	        
		HWECSession session = sessionManager.HWECSessionLookup(hwecSessionId);
		if (session == null) {
			logger.error("Failed to get \"Dataset\" Role values from pdmsyscfg.xml file. The file is corrupt " +
						"or was altered. Remove the file manually and restart HyperWorks. Using default hardcoded " +
						"role values: IMAN_Rendering, IMAN_reference and IMAN_specification.");    
			errHandler.ThrowError(PDMConnErrorHandler.PDMConnErrorCodes.PDMCONN_ERROR_PDMSYSTEM_ID_NULL);
			return defaultDatasetRoleNames;
		}
	    	
	    // unless preset role values are overridden, use values from pdmsyscfg.xml
		if (!PdmSysConfigReader.getInstance().isOverrideRolesPresetValues("Dataset")) {
			datasetRoleNames = PdmSysConfigReader.getInstance().getTcItemRevRoles("Dataset");
	     	
            datasetRoleNames = validateBOTypes(datasetRoleNames, hwecSessionId, "Dataset");
            if(datasetRoleNames == null){
                logger.error("Failed to get \"Dataset\" Role values from pdmsyscfg.xml file. The file is corrupt " +
               	"or was altered. Remove the file manually and restart HyperWorks. Using default hardcoded " +
               	"role values: IMAN_Rendering, IMAN_reference and IMAN_specification.");    
               	datasetRoleNames = defaultDatasetRoleNames;  
            }
		}
		else {
	    	// get relation names from the available business object types
	    	BOTypesInfo oBOTypesInfo = session.getAvailableBOTypes(); 
	        if(oBOTypesInfo == null) {
	        	logger.error("Failed to get \"Dataset\" Role values from BMIDE. You may need to manually add desired relation names to " + 
	        			"pdmsyscfg.xml file. Meanwhile using default hardcoded role values: IMAN_Rendering, IMAN_reference and IMAN_specification.");    
	        	datasetRoleNames = defaultDatasetRoleNames;
	        	return datasetRoleNames; 
			} else{
				if(oBOTypesInfo.getBOTypeInfoMap().containsKey("Dataset")) {
					List <String[]> pairedDatasetTypeList = oBOTypesInfo.getBOTypeInfoMap().get("Dataset");
					// get actual dataset names from BMIDE
					datasetRoleNames = new String[pairedDatasetTypeList.size()];
					for(int i=0; i<pairedDatasetTypeList.size(); i++)
						datasetRoleNames[i] = pairedDatasetTypeList.get(i)[1]; 	 
				}
				
				if(datasetRoleNames == null || datasetRoleNames.length == 0){
	        		logger.error("Failed to get \"Dataset\" Role values from BMIDE. You may need to manually add desired relation names to " + 
	        				"pdmsyscfg.xml file. Meanwhile using default hardcoded role values: IMAN_Rendering, IMAN_reference and IMAN_specification.");    
	        		datasetRoleNames = defaultDatasetRoleNames;
	        		return datasetRoleNames;
				}
			}
		}
		return datasetRoleNames;
	}
	
 	/**
 	 * Base64 encodes a given string
 	 */
	public static String encodeToString(String str, PDMConnErrorHandler errorHandler) { 
        byte[] encoded = null; 
        try { 
        	String encodingStr = PdmSysConfigReader.getInstance().getEncodingByLocale(Locale.getDefault().toString(), true);
            encoded = str.getBytes(encodingStr); 
		} catch (UnsupportedEncodingException e) {
			errorHandler.SetError("UnsupportedEncodingException thrown: " + e.getMessage());
			logger.error(errorHandler.GetErrorMessage());
			return str;
		}
        
        if(encoded != null)
        	return DatatypeConverter.printBase64Binary(encoded);
        
		errorHandler.SetError("Failed to encode user's credentials."); // should never get here
		logger.error(errorHandler.GetErrorMessage());
		return null; 
    } 
	
    /**
     * Appends new element to the array
     */
	public static <T> T[] addElementToArray(T[] arr, T element) {
		T[] n = Arrays.copyOf(arr, arr.length + 1);
	    n[n.length - 1] = element;
	    return n;
	}
	
    /**
     * Queries teamcenter uids for a dataset file(s)
     * @param requestObj
     * @return
     */
    synchronized public static GenericResponse tcGetDatasetFileUids(GenericRequest requestObj)
    {

    	GenericResponse response = new GenericResponse();
    	PDMConnErrorHandler errorHandler = new PDMConnErrorHandler();
    	HWECSessionManager sessionManager = HWECBaseContextListener.GetAppSessionManager();
    	if (sessionManager == null) {
    		errorHandler.ThrowError(PDMConnErrorHandler.PDMConnErrorCodes.PDMCONN_ERROR_PDM_SESSION_MANAGER_IS_NULL);
			response.setFault(errorHandler.PopulateFaultInfo(new FaultInfo()));
			return response;
    	}

       	// uids of dataset and its child file objects are stored in the same instance of TCUtil class 
       	TeamCenterUtils utilClass = (TeamCenterUtils) sessionManager.getPdmConnUtilsInstance(requestObj.getHwecSessionId());
    	
       	String datasetUid = utilClass.getUpdatedDatasetUid(); 	
    	Property prop = new Property();
    	prop.setName("datasetuid");
    	if(datasetUid != null)
    		prop.setValue(datasetUid);
    	else 
    		prop.setValue("");
    	
       	String fileUid = utilClass.getCreatedNamedReferenceUid();
    	Property fileProp = new Property();
    	fileProp.setName("fileuid");
    	if(fileUid != null)
    		fileProp.setValue(fileUid);
    	else 
    		fileProp.setValue("");
    	
    	response.getMoreParameters().add(prop);
    	response.getMoreParameters().add(fileProp);

    	response.setFault(errorHandler.PopulateFaultInfo(new FaultInfo()));
		return response;    	
    }
    
	private enum HttpStatusCodeNoError {
	    OK(200);
	    
	    private final int code;

	    private HttpStatusCodeNoError(int code) {
	        this.code = code;
	    }
	    
	    synchronized private int getStatusCode() {
	        return code;
	    }
	}

}
