/*
 * Connects the PDM connector interface to a remote materials database that answers HTTP requests
 * with XML, and turns its answers into UDM structures. pdmLogin must run first: it stores the
 * remote host and the remote session id in static fields and loads the mechanical and physical
 * property type tables that later calls read. query lists standards or languages, searches
 * materials, or marks properties for export into four static maps keyed by material id.
 * queryWithMetaData and expandBOM read property details for ids built from a material id, a group
 * letter and further segments joined by underscores, and expandBOM writes one tree level as an XML
 * file. exportAndTransformToUDM sends the marked properties to the server's export list, then
 * generates, downloads and, when zipped, unpacks the export file. All static state is shared by
 * every instance, and each public operation that builds UDM creates its own helper before the
 * private builders write into it.
 */
package com.lanveto.schemas.ktm;

import com.lanveto.hwec.common.GenericUtils;
import com.lanveto.hwec.common.HttpConnection;
import com.lanveto.hwec.common.PDMConnErrorHandler;
import com.lanveto.hwec.common.PDMConstants;
import com.lanveto.hwec.common.UDMGenHelper;
import com.lanveto.hwec.config.PDMConnConfigReader;
import com.lanveto.hwec.config.PLMXMLUDMConfigReader;
import com.lanveto.schemas.context.HWECBaseContextListener;
import com.lanveto.schemas.interfaces.IPDMSystem;
import com.lanveto.schemas.pdmc.ExpandBOM;
import com.lanveto.schemas.pdmc.ExpandBOMResponse;
import com.lanveto.schemas.pdmc.ExportAndTransformToUDM;
import com.lanveto.schemas.pdmc.ExportAndTransformToUDMResponse;
import com.lanveto.schemas.pdmc.ExportBOM;
import com.lanveto.schemas.pdmc.ExportBOMResponse;
import com.lanveto.schemas.pdmc.ExportCAD;
import com.lanveto.schemas.pdmc.ExportCADResponse;
import com.lanveto.schemas.pdmc.FaultInfo;
import com.lanveto.schemas.pdmc.GetDatasetInfo;
import com.lanveto.schemas.pdmc.GetDatasetInfoResponse;
import com.lanveto.schemas.pdmc.GetDatasetType;
import com.lanveto.schemas.pdmc.GetDatasetTypeResponse;
import com.lanveto.schemas.pdmc.GetUDMXMLWithoutCAD;
import com.lanveto.schemas.pdmc.GetUDMXMLWithoutCADResponse;
import com.lanveto.schemas.pdmc.ItemRevsCType;
import com.lanveto.schemas.pdmc.OneTimerGetFromPDM;
import com.lanveto.schemas.pdmc.OneTimerGetFromPDMResponse;
import com.lanveto.schemas.pdmc.PdmFileResultCType;
import com.lanveto.schemas.pdmc.PdmFileResultsCType;
import com.lanveto.schemas.pdmc.PdmLogin;
import com.lanveto.schemas.pdmc.PdmLoginResponse;
import com.lanveto.schemas.pdmc.PdmLogout;
import com.lanveto.schemas.pdmc.PdmLogoutResponse;
import com.lanveto.schemas.pdmc.PdmQuery;
import com.lanveto.schemas.pdmc.PdmQueryResponse;
import com.lanveto.schemas.pdmc.PdmQueryWithMetaData;
import com.lanveto.schemas.pdmc.PdmQueryWithMetaDataResponse;
import com.lanveto.schemas.pdmc.Property;
import com.lanveto.schemas.pdmc.QueryResult;
import com.lanveto.schemas.pdmc.UploadFile;
import com.lanveto.schemas.pdmc.UploadFileResponse;
import com.lanveto.schemas.session.HWECSession;
import com.lanveto.schemas.session.HWECSessionManager;
import com.lanveto.schemas.session.PDMConnLicensing;
import com.lanveto.udm.schema.udm2.UDMCType;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import javax.xml.namespace.QName;
import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamReader;

import org.apache.commons.lang.StringEscapeUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class KeyToMetals implements IPDMSystem {

	/**
	 * Host URL and remote session id from the last successful pdmLogin. Every request built by the
	 * other methods starts from these two values, so they stay null until a login succeeds.
	 */
	private static String m_urlPath = null;
	private static String m_urlSessionId = null;
	/**
	 * Credentials of the most recent pdmLogin call, kept statically and overwritten by each call,
	 * including one that is later refused.
	 */
	private static String authUser;
	private static String authPass;

	/**
	 * Bookkeeping for one UDM tree build: prototype ids already added, prototype relation keys
	 * checked before a relation is added, and per-id occurrence counters for parts and for
	 * relations. Each Expand method replaces all four before it adds nodes, so counts never carry
	 * over from one tree to the next.
	 */
	private static List<String> udmProtoPartList;
	private static List<String> udmProtoRelList;
	private static Map<String, Integer> udmOccurrPartMap;
	private static Map<String, Integer> udmOccurrRelMap;

	/**
	 * Properties marked for export, keyed by material id, which is the segment before the first
	 * underscore. AddPropertiesForExport fills them, and CheckPropertiesForExport,
	 * queryWithMetaData and exportAndTransformToUDM read them. Each material search in query
	 * replaces them with empty maps. Fatigue selections whose id holds _f_1_ go to the strain map
	 * and all other fatigue types go to the stress map.
	 */
	private static Map<String, MatProperty> exportMechPropertyList;
	private static Map<String, MatProperty> exportPhysicPropertyList;
	private static Map<String, MatProperty> exportFatigueStrainPropertyList;
	private static Map<String, MatProperty> exportFatigueStressPropertyList;

	/**
	 * Parallel lists: the language name at an index belongs to the id at the same index. They are
	 * created once and appended to by every language listing, so indexOf returns the first
	 * matching entry.
	 */
	private static ArrayList<String> languageIdList;
	private static ArrayList<String> languageNameList;

	/**
	 * Parallel standard id and name lists filled by a standard listing. A material search needs
	 * them to turn a material's Standard attribute into the id/name form, so a standard listing
	 * has to run before the search.
	 */
	private static ArrayList<String> standardIdList;
	private static ArrayList<String> standardNameList;
	/**
	 * Maps each material id of the latest search to its standard in id/name form.
	 * CheckPropertiesForExport reports this value next to the export status.
	 */
	private static Map<String, String> standardList;

	/**
	 * Property type tables keyed by type id. Each value is a three-element array holding the Id,
	 * Name and ForExport attributes in that order. A ForExport value of 0 hides the type both from
	 * export selection and from metadata display, and index 1 supplies the display name.
	 */
	private static Map<String, String[]> mechPropTypeList;
	private static Map<String, String[]> physicPropTypeList;
	/**
	 * UDM builder for the current call. Each public operation that builds UDM creates a new one,
	 * and the private Expand and Add methods write into whichever instance is current at that
	 * moment.
	 */
	private UDMGenHelper m_udmHlprInst = null;

	/**
	 * Explicitly starts every shared collection as null. The lazy null checks in query and the
	 * clear-then-replace steps in the Expand methods rely on that starting state.
	 */
	static
	{
		udmProtoPartList = null; 
		udmProtoRelList = null;
		udmOccurrPartMap = null;
		udmOccurrRelMap = null;

		exportMechPropertyList = null;
		exportPhysicPropertyList = null;
		exportFatigueStrainPropertyList = null;
		exportFatigueStressPropertyList = null;

		languageIdList = null;
		languageNameList = null;

		standardIdList = null;
		standardNameList = null;
		standardList = null;

		mechPropTypeList = null;
		physicPropTypeList = null;
	}

	static Logger logger = LogManager.getLogger("com.lanveto.schemas");

	public KeyToMetals()
	{
		m_udmHlprInst = null;
	}

	/**
	 * Opens a remote session and returns the string form of the local HWEC session as the token
	 * for later calls. The steps run in this order: create the local session, optionally check out
	 * a license, post the credentials, and parse the XML reply. On success it registers the
	 * connection and caches the host, the remote session id and the property type tables. Failures
	 * come back as code, type and message on the response rather than as exceptions. When the
	 * session manager or the configured host is missing, it returns an empty response with no
	 * message.
	 */
	@Override
	public PdmLoginResponse pdmLogin(PdmLogin login) throws Exception {


		PdmLoginResponse pdmLoginResponse = new PdmLoginResponse();
		PDMConnErrorHandler pdmErrHlr = new PDMConnErrorHandler();

		String system = login.getSystem();
		authUser = login.getUser();
		authPass = login.getPassword();

		List<Property> searchMoreParam = login.getMoreParameters();
		// skipALM is true only for a case-insensitive true value. Any other value, including null,
		// keeps licensing on.
		boolean skipALM = Boolean.parseBoolean(GenericUtils.GetValueFromPropertyList(searchMoreParam, "skipALM"));
		// The proxy credentials are passed to HttpConnection for the login request only; later
		// requests open plain URL connections.
		String proxyUserName = GenericUtils.GetValueFromPropertyList(searchMoreParam, "proxyUserName");
		String proxyUserPassword = GenericUtils.GetValueFromPropertyList(searchMoreParam, "proxyUserPassword");

		logger.debug("Login input >system< : " + system);
		logger.debug("Login input >user<: " + authUser);
		logger.debug("Login input >password< : " + "***");

		HWECSessionManager sess_mgr = HWECBaseContextListener.GetAppSessionManager();
		if(sess_mgr == null)
		{
			NullPointerException npe = new NullPointerException();
			logger.error("Cannot create a session: ", npe);
			npe.printStackTrace();
			return pdmLoginResponse;
		}
		String PDMHost = PDMConnConfigReader.getInstance().GetPDMHostURL(system);
		if(PDMHost == null)
		{
			NullPointerException npe = new NullPointerException();
			logger.error("PDM Host is null: ", npe);
			npe.printStackTrace();
			return pdmLoginResponse;
		}

		logger.debug("Login input >PDM host<: " + PDMHost);

		// The local session is created before the remote login, so a license can be attached to it
		// and checked back in if the login is refused.
		HWECSession hwecSession = sess_mgr.CreateSession(system, authUser, authPass);
		logger.debug("HWECSession hwecSession : " + hwecSession.toString());

		PDMConnLicensing licensingInstance = null;			

		if(!skipALM)
		{
			// Without an AL manager instance, the error already recorded by the handler is copied
			// to the response, and the login stops before any network call.
			licensingInstance = new PDMConnLicensing(pdmErrHlr);
			Object objALManager = licensingInstance.getALJDKInstance();
			if(objALManager == null)
			{
				pdmLoginResponse.setCode(pdmErrHlr.GetErrorCode());
				pdmLoginResponse.setType(pdmErrHlr.GetErrorType());
				pdmLoginResponse.setMessage(pdmErrHlr.GetErrorMessage());
				return pdmLoginResponse;
			}

			licensingInstance.setLicenseInfo(PDMConnLicensing.PDMConnectorLicenseInfo.PARTNER0236);
			// A non-zero result means no license was checked out. The handler's message is raised
			// and returned, and no request is sent.
			int errLic = licensingInstance.checkOutLicense(pdmErrHlr);
			if(errLic != 0)
			{
				pdmErrHlr.ThrowError(pdmErrHlr.GetErrorMessage());
				pdmLoginResponse.setCode(pdmErrHlr.GetErrorCode());
				pdmLoginResponse.setType(pdmErrHlr.GetErrorType());
				pdmLoginResponse.setMessage(pdmErrHlr.GetErrorMessage());

				return pdmLoginResponse;
			}
			else
			{
				logger.info("HW licenses were checked out successfully.");
				// The license is stored on the session so that pdmLogout, or a refused login
				// below, can check it back in.
				hwecSession.setLicenseMgr(licensingInstance);

			}
		}

		HttpURLConnection conn = null;

		try {

			// Both values are URL-encoded as UTF-8 form fields. String.valueOf turns a null user
			// or password into the text null instead of throwing.
			String urlParameters = "username=" + URLEncoder.encode(String.valueOf(authUser), "UTF-8") + "&password=" + URLEncoder.encode(String.valueOf(authPass), "UTF-8");
			String request = PDMHost + "/login/auth";

			HttpConnection httpConnection = new HttpConnection();
			httpConnection.setAuthenticationInfo(proxyUserName, proxyUserPassword);

			conn = httpConnection.getHttpConnection(request);
			// This is a form POST with output enabled. The body is written and closed before
			// getResponseCode reads the reply.
			conn.setRequestMethod("POST");
			conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
			conn.setUseCaches(false);
			conn.setDoInput(true);
			conn.setDoOutput(true);

			//Send request
			DataOutputStream wr = new DataOutputStream(conn.getOutputStream());
			wr.writeBytes(urlParameters);
			wr.flush();
			wr.close();

			// Only an HTTP 200 reply is parsed. Its body is read as UTF-8 XML.
			if(conn.getResponseCode() == HttpURLConnection.HTTP_OK) 
			{
				logger.info("You are successfully logged in to " +system);
				String status = "";
				String sessionId = "";

				String currentElement = "";
				String errMessage = "";


				// Every parser in this class switches off DTD support and external entities before
				// it reads a server reply.
				XMLInputFactory factory = XMLInputFactory.newInstance();
				factory.setProperty(XMLInputFactory.SUPPORT_DTD, false);
				factory.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);
				XMLStreamReader parser = factory.createXMLStreamReader(new InputStreamReader(conn.getInputStream(),"UTF-8"));

				// The reply may carry Status and SessionId as attributes of any element, or Status
				// as element text. Text under any other element is kept as the error message, and
				// the last such text wins.
				while(parser.hasNext()) 
				{
					Integer eventCode = parser.next();   
					if(eventCode.equals(XMLStreamConstants.START_ELEMENT)) 
					{
						currentElement = parser.getName().getLocalPart();

						// Get the number of attributes
						int attrCount = parser.getAttributeCount();

						for(int i=0; i<attrCount;i++) 
						{
							String key = parser.getAttributeName(i).getLocalPart();
							String value = parser.getAttributeValue(i);

							if(key.equals("Status")) 
							{
								status = value;
							}
							else if(key.equals("SessionId")) 
							{
								sessionId = value;
							}

						}

					}
					else if(eventCode.equals(XMLStreamConstants.CHARACTERS)) 
					{
						if(currentElement.equalsIgnoreCase("Status")) 
						{
							status = parser.getText();
						}
						else 
						{
							errMessage = parser.getText();

						}
					}

				}
				// Only a status of 1 counts as success. On any other value the license is returned
				// and the collected text becomes the error message.
				if(!status.equals("1")) 
				{
					PDMConnLicensing licensingMgr = hwecSession.getLicenseMgr();
					if(licensingMgr != null)
						licensingMgr.checkInLicense();

					pdmErrHlr.ThrowError(errMessage);
					pdmLoginResponse.setCode(pdmErrHlr.GetErrorCode());
					pdmLoginResponse.setType(pdmErrHlr.GetErrorType());
					pdmLoginResponse.setMessage(pdmErrHlr.GetErrorMessage());
				}
				else 
				{
					// The connection object serves as both the PDM session id and the connection
					// id. This is how pdmLogout gets back from the session to the same connection.
					sess_mgr.AddConnectionId(conn, conn);
					if(hwecSession != null)
					{
						sess_mgr.AddSessionId(hwecSession, conn);
						// Cached statically, so every later request from any instance uses this
						// host and remote session id.
						KeyToMetals.m_urlPath = PDMHost;
						KeyToMetals.m_urlSessionId = sessionId;

						// Loads both type tables now. queryWithMetaData and AddPropertiesForExport
						// index these tables and do not load them themselves.
						GetPropertyType(PDMHost, sessionId, "Mechanic");
						GetPropertyType(PDMHost, sessionId, "Physic");

						PDMConnConfigReader.getInstance().SetPdmSystem(system);
						// Callers pass this string back as hwecSessionId in every later request.
						pdmLoginResponse.setReturn(hwecSession.toString());
						logger.debug("HWEC Session Id: " + hwecSession.toString());
					}
				}

			}
			else {

				// A non-200 reply uses the HTTP reason phrase as the error message.
				pdmErrHlr.ThrowError(conn.getResponseMessage());
				pdmLoginResponse.setCode(pdmErrHlr.GetErrorCode());
				pdmLoginResponse.setType(pdmErrHlr.GetErrorType());
				pdmLoginResponse.setMessage(pdmErrHlr.GetErrorMessage());

			}
		} catch (Exception e) {
			e.printStackTrace();
			// Any exception during the exchange is reported with the connection's response
			// message.
			pdmErrHlr.ThrowError(conn.getResponseMessage());
			pdmLoginResponse.setCode(pdmErrHlr.GetErrorCode());
			pdmLoginResponse.setType(pdmErrHlr.GetErrorType());
			pdmLoginResponse.setMessage(pdmErrHlr.GetErrorMessage());
		}


		return pdmLoginResponse;
	}

	/**
	 * Ends a session in these steps: returns the license, calls the remote logout, disconnects the
	 * stored login connection, drops the session-to-connection entry, and removes the session's
	 * output folder. The return flag is set only when the session has a PDM session id and the
	 * user home is known. An unknown session id leaves the flag unset and records no error.
	 */
	@Override
	public PdmLogoutResponse pdmLogout(PdmLogout logout) throws Exception {
	

		PdmLogoutResponse pdmLogoutResponse = new PdmLogoutResponse();
		PDMConnErrorHandler pdmErrHlr = new PDMConnErrorHandler();

		String hwecSessionId = logout.getHwecSessionId();

		HWECSessionManager sess_mgr = HWECBaseContextListener.GetAppSessionManager();
		if(sess_mgr == null)
		{
			pdmErrHlr.ThrowError("Cannot retrieve session manager instance.");
			pdmLogoutResponse.setCode(pdmErrHlr.GetErrorCode());
			pdmLogoutResponse.setType(pdmErrHlr.GetErrorType());
			pdmLogoutResponse.setMessage(pdmErrHlr.GetErrorMessage());
			return pdmLogoutResponse;
		}

		HWECSession hwecSession = sess_mgr.HWECSessionLookup(hwecSessionId);

		if(hwecSession != null)
		{
			PDMConnLicensing licensingMgr = hwecSession.getLicenseMgr();
			if(licensingMgr != null)
			{
				licensingMgr.checkInLicense();
				logger.debug("HW licenses were checked in successfully.");
			}

			// The PDM session id is the login connection stored by pdmLogin, used here as the key
			// that leads back to that same connection.
			Object pdmSessionId = sess_mgr.GetPDMSessionId(hwecSession);
			if(pdmSessionId != null)
			{
				HttpURLConnection conn = (HttpURLConnection)sess_mgr.GetPDMConnectionId(pdmSessionId);

				if(conn == null)
				{
					pdmErrHlr.ThrowError("Cannot get connection token.");
					pdmLogoutResponse.setCode(pdmErrHlr.GetErrorCode());
					pdmLogoutResponse.setType(pdmErrHlr.GetErrorType());
					pdmLogoutResponse.setMessage(pdmErrHlr.GetErrorMessage());
					return pdmLogoutResponse;
				}

				// Uses the statically cached remote session id, not a value tied to this HWEC
				// session.
				String url = m_urlPath + "/login/logout" + "?" + "sessionid=" + m_urlSessionId;

				// A failed remote logout is only logged; the local cleanup below still runs.
				try {

					HttpURLConnection conn_1 = (HttpURLConnection) new URL(url).openConnection();
					if(conn_1.getResponseCode() != HttpURLConnection.HTTP_OK) {
						throw new Exception(conn_1.getResponseMessage());
					} else {

						logger.info("Logout from KEY to METALS Database successfully.");
					}
				}
				catch (Exception e) {
					e.printStackTrace();				
				}

				conn.disconnect();

			
				sess_mgr.RemovePDMSessionPDMConnectionEntry(pdmSessionId);

				// Output for this session lives under matoutput in the user home, in a folder
				// named from the session's unique id. The folder is kept when debug mode is on.
				String output_dir = GenericUtils.RetrieveUniqueSessionId(pdmSessionId);
				String config_home = PLMXMLUDMConfigReader.GetUserHome();
				if(config_home == null)
				{
					pdmErrHlr.ThrowError("Cannot get user home location.");
					pdmLogoutResponse.setCode(pdmErrHlr.GetErrorCode());
					pdmLogoutResponse.setType(pdmErrHlr.GetErrorType());
					pdmLogoutResponse.setMessage(pdmErrHlr.GetErrorMessage());
					return pdmLogoutResponse;
				}
				String outFolder = config_home + File.separator + "matoutput" + File.separator + output_dir;			
				File oF = new File(outFolder);
				if(oF.exists()) 
				{
					if(!GenericUtils.isDebug())
						GenericUtils.DeleteDirectory(oF);
				}


				pdmLogoutResponse.setReturn(true);

			}

		}

		return pdmLogoutResponse;
	}

	/**
	 * Serves several request kinds, chosen by the itemName property, the itemId property and the
	 * extra parameters. itemName matProperty reports whether material itemId has properties marked
	 * for export. An expProp parameter marks properties of itemId for export. itemId standard or
	 * language lists those values. Anything else searches materials by name, with optional page,
	 * standard and language. Results become QueryResult entries that are converted to UDM.
	 */
	@Override
	public PdmQueryResponse query(PdmQuery query) throws Throwable {


		logger.debug("Entering Query");

		String hwecSessionId = query.getHwecSessionId();

		String itemName = null;
		String itemId = null;

		// Property names are matched without regard to case. An absent property leaves its value
		// null.
		for(Property p : query.getProperties()) {

			if(p.getName().compareToIgnoreCase("itemName") == 0) {
				itemName = p.getValue();
			}
			else if(p.getName().compareToIgnoreCase("itemId") == 0) {
				itemId = p.getValue();
			}
		}

		String ktmPage = "";
		String standard = "";
		String language = "";
		int expPropFlag = 0;
		// Parameter names here are case-sensitive. expProp only needs to be present; its value is
		// ignored.
		for(Property p : query.getMoreParameters()) {

			String pName = p.getName();
			String pValue = p.getValue();

			if(pName.equals("ktmPage")) {
				ktmPage = pValue;
			}

			if(pName.equals("standard")) {
				standard = pValue;
			}

			if(pName.equals("language")) {
				language = pValue;
			}

			if(pName.equals("expProp")) {
				expPropFlag = 1;
			}
		}

		PdmQueryResponse pdmQueryResponse = new PdmQueryResponse();

		UDMCType udm = new UDMCType();
		m_udmHlprInst = new UDMGenHelper();

		m_udmHlprInst.initUDMCType();

		ArrayList<QueryResult> qrList = new ArrayList<QueryResult>();

		HWECSessionManager sess_mgr = HWECBaseContextListener.GetAppSessionManager();
		if(sess_mgr == null)
		{
			logger.error("Session Manager is null.");
			return null;
		}
		m_udmHlprInst.setHWECSessionManager(sess_mgr);

		HWECSession hwecSession = sess_mgr.HWECSessionLookup(hwecSessionId);
		Object pdmSessionId = sess_mgr.GetPDMSessionId(hwecSession);

		if(pdmSessionId != null) 
		{
			String urlPath = m_urlPath;
			String urlSessionId = m_urlSessionId;

			// itemName matProperty asks for the export status of material itemId rather than
			// running a search.
			if(itemName.equals("matProperty")) {
				qrList = CheckPropertiesForExport(itemId, urlPath, urlSessionId);
			}
			else if(expPropFlag != 0) {

				// Re-reads the ISO-8859-15 bytes of the name as UTF-8. A property name whose UTF-8
				// bytes were decoded as ISO-8859-15 thus regains its characters before it is
				// compared with the names in the type tables.
				String propname = new String(itemName.getBytes("ISO-8859-15"),"UTF-8");
				qrList = AddPropertiesForExport(urlPath, urlSessionId, itemId, propname);
			}
			else {

				String request = "";

				if(itemId.equals("standard")) {

					request = urlPath + "/Global/ListOfStandards" + "?" + "sessionid=" + urlSessionId;
				}
				else if(itemId.equals("language")) {

					request = urlPath + "/Global/ListOfLanguages" + "?" + "sessionid=" + urlSessionId;
				}
				else {
					// A language given by name is replaced by its id from the last language
					// listing. A name that is not found is sent unchanged.
					int lngIndex = languageNameList.indexOf(language);
					if(lngIndex != -1) {

						language = languageIdList.get(lngIndex);
					}

					// Asterisks are removed, so a pattern such as *steel* is sent as steel.
					String materialName = itemName.replace("*", "");
					// Four URL forms cover the combinations of standard and language being empty
					// or set. Material and Page are always sent, even when Page is empty.
					if(standard.equals("")) {
						if(language.equals(""))	
							request = urlPath + "/Search/ListOfMaterials" + "?" + "sessionid=" + urlSessionId + "&" + "Material=" + materialName + "&" + "Page=" + ktmPage;
						else
							request = urlPath + "/Search/ListOfMaterials" + "?" + "sessionid=" + urlSessionId + "&" + "Material=" + materialName + "&" + "Page=" + ktmPage + "&Languageid=" + language;
					}
					else
					{
						// The standard arrives in the id/name form produced by the standard
						// listing, and only the part after the first slash is sent. Example:
						// 12/Name becomes Name. Without a slash, indexOf gives -1 and the whole
						// value is kept.
						String standardName = standard.substring(standard.indexOf("/")+1, standard.length());

						// Same byte re-decoding as for property names, applied to the standard
						// name before it is put into the URL.
						String standard_1 = new String(standardName.getBytes("ISO-8859-15"),"UTF-8");
						if(language.equals(""))
							request = urlPath + "/Search/ListOfMaterials" + "?" + "sessionid=" + urlSessionId + "&" + "Material="  + materialName + "&" + "Page=" + ktmPage + "&" + "Standard="+ standard_1;
						else 
							request = urlPath + "/Search/ListOfMaterials" + "?" + "sessionid=" + urlSessionId + "&" + "Material="  + materialName + "&" + "Page=" + ktmPage + "&" + "Standard="+ standard_1 + "&Languageid=" + language;
					}

				}


				QueryResult queryResult = new QueryResult();

				try {
					HttpURLConnection conn_1 = (HttpURLConnection) new URL(request).openConnection();
					if(conn_1.getResponseCode() != HttpURLConnection.HTTP_OK) {
						throw new Exception(conn_1.getResponseMessage());
					} else {

						XMLInputFactory factory = XMLInputFactory.newInstance();
						factory.setProperty(XMLInputFactory.SUPPORT_DTD, false);
						factory.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);
						XMLStreamReader streamReader = factory.createXMLStreamReader(new InputStreamReader(conn_1.getInputStream(),"UTF-8"));

						// Both listings share one loop and are told apart only by itemId. The id
						// and name lists are created on first use.
						if(itemId.equals("standard") || itemId.equals("language")) 
						{
							if(languageIdList == null) 
							{
								languageIdList = new ArrayList<String>();
								languageNameList = new ArrayList<String>();
							}

							if(standardIdList == null) {
								standardIdList = new ArrayList<String>();
								standardNameList = new ArrayList<String>();
							}

							while (streamReader.hasNext()) 
							{

								Integer eventCode = streamReader.next();
								if(eventCode.equals(XMLStreamConstants.START_ELEMENT)) 
								{

									int attrCount = streamReader.getAttributeCount();
									String currentID = "";

									// An Id attribute must come before Name in the element,
									// because the Name branch uses the id seen earlier in the same
									// element. Each element starts with an empty id.
									for(int i=0; i<attrCount;i++) 
									{

										QName qname = streamReader.getAttributeName(i);									
										String key = qname.getLocalPart();
										String value = streamReader.getAttributeValue(i);

										if(itemId.equals("standard") && key.equals("Id")) 
										{

											currentID = value;
										}

										if(itemId.equals("standard") && key.equals("Name")) 	
										{

											// An empty name still adds a result, with empty name
											// and id, but it is not recorded in the standard
											// lists.
											if(value.equals("")) 
											{

												queryResult.setItemName("");
												queryResult.setItemId("");
											}
											else 
											{
												standardIdList.add(currentID);
												standardNameList.add(value);

												// Standards are returned as id/name, the form that a
												// material search later splits at the slash.
												queryResult.setItemName(currentID + "/" + value);
												queryResult.setItemId(currentID + "/" + value);
											}

											qrList.add(queryResult);
											queryResult = new QueryResult();
										}

										// Language ids and names are appended in attribute order.
										// The two lists stay index-aligned as long as every
										// element has both attributes.
										if(itemId.equals("language") && key.equals("Id")) 
										{
											languageIdList.add(value);												
										}

										if(itemId.equals("language") && key.equals("Name")) 
										{
											languageNameList.add(value);

											queryResult.setItemName(value);
											queryResult.setItemId(value);

											qrList.add(queryResult);
											queryResult = new QueryResult();

										}

									}
								}
							}
						}
						else 
						{
							int totNumber = 0 ;

							String tag = "";
							String statusText = "";
							String errorText = "";

							// Rebuilt for every search, so only materials from the latest search
							// have a standard entry.
							standardList = new HashMap<String,String>();

							while (streamReader.hasNext()) 
							{

								Integer eventCode = streamReader.next();

								if(eventCode.equals(XMLStreamConstants.START_ELEMENT))
								{	
									// tag keeps the name of the latest start element. Later text
									// events are routed to the status text or the error text
									// according to it.
									tag = streamReader.getName().getLocalPart();
									if(tag.equals("Material")) 
									{
										String currentID = "";
										int attrCount = streamReader.getAttributeCount();

										for(int i=0; i<attrCount;i++) 
										{

											QName qname = streamReader.getAttributeName(i);									
											String key = qname.getLocalPart();
											String value = streamReader.getAttributeValue(i);

											if(key.equals("Name")) 
											{
												queryResult.setItemName(value);
											}

											if(key.equals("Id")) 	
											{
												currentID = value;
												queryResult.setItemId(value);											
											}

											// The standard name must already be in the standard
											// lists from an earlier standard listing. Its id is
											// found by the position of the name.
											if(key.equals("Standard")) 
											{
												int stdIndex = standardNameList.indexOf(value);
												String stdId = standardIdList.get(stdIndex);
												queryResult.setItemDescription(stdId + "/" + value);

												standardList.put(currentID, stdId + "/" + value);
											}

										}
										
										qrList.add(queryResult);
										queryResult = new QueryResult();
									}
									else if(tag.equals("Result"))
									{
										int attrCount = streamReader.getAttributeCount();
										for(int i=0; i<attrCount;i++) 
										{

											QName qname = streamReader.getAttributeName(i);									
											String key = qname.getLocalPart();
											String value = streamReader.getAttributeValue(i);

											if(key.equals("TotalNumberOfRecords")) 
											{
														
												// TotalNumberOfRecords is the server's total for the
												// search, used for the trailer result below.
												totNumber = Integer.parseInt(value);
											}
										}
									}
								}
								else if(eventCode.equals(XMLStreamConstants.CHARACTERS)) 
								{

									if(tag.equalsIgnoreCase("Status")) 
									{

										statusText = streamReader.getText();
									}								
									else 
									{
										errorText = streamReader.getText();
									}
								}
							}

							// After the materials, one trailer result is added. It is expired when
							// the status text is 2 and other text was seen, No_objects when the
							// total is 0, and otherwise the total under id totNumber. Example: a
							// page of 20 materials out of 143 yields 21 results, the last one
							// named 143.
							if(statusText.equals("2") && !errorText.equals("")) 
							{

								queryResult.setItemName("Your session has expired. Please log in again.");
								queryResult.setItemId("expired");

								qrList.add(queryResult);
								queryResult = new QueryResult();

							}
							else if(totNumber == 0) {

								queryResult.setItemName("No objects found.");
								queryResult.setItemId("No_objects");

								qrList.add(queryResult);
								queryResult = new QueryResult();
							}
							else {

								queryResult.setItemName(Integer.toString(totNumber));
								queryResult.setItemId("totNumber");

								qrList.add(queryResult);
								queryResult = new QueryResult();
							}


							// Each search discards all export selections, so properties marked
							// before a new search are no longer exported.
							exportMechPropertyList = new HashMap<String,MatProperty>();
							exportPhysicPropertyList = new HashMap<String,MatProperty>();

							exportFatigueStrainPropertyList = new HashMap<String,MatProperty>();
							exportFatigueStressPropertyList = new HashMap<String,MatProperty>();

						}

					}

				}
				catch (Exception e) 
				{
					// Any failure, including a non-200 reply, adds a single No_objects result
					// after whatever results were already collected.
					e.printStackTrace();
					queryResult.setItemName("No objects found.");
					queryResult.setItemId("No_objects");

					qrList.add(queryResult);
					queryResult = new QueryResult();
				}

			}

			if(qrList != null)		
				udm = m_udmHlprInst.ConvertQueryResultTypeToUDMCType(qrList, null);

		}
		pdmQueryResponse.setUDM(udm);

		PDMConnErrorHandler pdmErrHlr = new PDMConnErrorHandler();
		pdmErrHlr.SetError(PDMConnErrorHandler.PDMConnErrorCodes.PDMCONN_OK);
		pdmQueryResponse.setFault(new PDMConnErrorHandler().PopulateFaultInfo(new FaultInfo()));

		return pdmQueryResponse;
	}

	@Override
	public ExportBOMResponse exportBOM(ExportBOM bom) throws Throwable {

		return null;
	}

	@Override
	public ExportCADResponse exportCAD(ExportCAD cad) throws Throwable {

		return null;
	}

	/**
	 * Exports the properties marked for each requested material and returns the produced file or
	 * files as UDM. The server's export list is cleared first, and then each material's fatigue,
	 * mechanical and physical selections are added with overwrite. The export is then generated
	 * and downloaded into the output directory, in a folder named after the remote session id. A
	 * zip file is unpacked and its entries are listed; any other file is listed as it is. The path
	 * of the first result is turned into a URL for the configured operation mode.
	 */
	@Override
	public ExportAndTransformToUDMResponse exportAndTransformToUDM(ExportAndTransformToUDM atu) throws Throwable {

		String hwecSessionId = atu.getHwecSessionId();
		ItemRevsCType itemRevs = atu.getItemList();

		String expGroupType = "";

		// expGroupType is passed unchanged to the Generate call. When the parameter is missing, an
		// empty value is sent.
		for(Property p : atu.getMoreParameters()) 
		{
			String pName = p.getName();
			String pValue = p.getValue();

			if(pName.equals("expGroupType")) {
				expGroupType = pValue;
			}		
		}

		ExportAndTransformToUDMResponse atur = new ExportAndTransformToUDMResponse();

		UDMCType ud = new UDMCType();		
		m_udmHlprInst = new UDMGenHelper();

		m_udmHlprInst.initUDMCType();
		
		HWECSessionManager sess_mgr = HWECBaseContextListener.GetAppSessionManager();
		if(sess_mgr == null)
		{
			logger.error("Session Manager is null.");
			return null;
		}
		m_udmHlprInst.setHWECSessionManager(sess_mgr);

		HWECSession hwecSession = sess_mgr.HWECSessionLookup(hwecSessionId);		 
		Object pdmSessionId = sess_mgr.GetPDMSessionId(hwecSession);

		if(pdmSessionId != null) 
		{
			// The configured output directory is required. Without it the call throws before any
			// request reaches the server.
			String pdmTmpDir = PDMConnConfigReader.m_pdmBomOutputDir;
			if(pdmTmpDir == null || pdmTmpDir.length() == 0)
			{
				throw new Exception("Material Properties output directory does not exist. Please check pdmconnconfig.xml file");
			}

			String urlPath = m_urlPath;
			String urlSessionId = m_urlSessionId;

			String pdmOutputDir = pdmTmpDir + File.separator + urlSessionId;
			
			PdmFileResultsCType pdmFileResultsCType = new PdmFileResultsCType();

			
			// Clearing first means only the materials of this call end up in the export. A non-200
			// reply aborts the call with an exception.
			URL urlClear = new URL(urlPath + "/Export/Clear" + "?" + "SessionId=" + urlSessionId);
			HttpURLConnection conn = (HttpURLConnection) urlClear.openConnection();

			if(conn.getResponseCode() != HttpURLConnection.HTTP_OK) 
			{
				throw new Exception(conn.getResponseMessage());
			}

			// Each item is handled in its own try block, so an error on one material is logged and
			// the remaining materials are still added.
			for(int i = 0; i < itemRevs.getItemRev().size(); i++) {

				String itemID = itemRevs.getItemRev().get(i).getItemId();				

				try {

					MatProperty matProp = exportFatigueStrainPropertyList.get(itemID);

					if(matProp != null) 
					{
						// The stored condition is the full fatigue id. Example: mat_f_1_7 gives
						// f_1_7, then conditionIndex 1 from the one-letter f segment, then 1_7.
						// The type is 1_7 cut to that one character, which is 1, and conditionId
						// is the rest after offset 2, which is 7.
						String getItem = matProp.getCondition();

						String materialCondition = getItem.substring(getItem.indexOf("_")+1);
						int conditionIndex = materialCondition.indexOf("_");
						String materialConditionIndex_1 = materialCondition.substring(conditionIndex +1);
						String materialType = materialConditionIndex_1.substring(0, conditionIndex);

						String request = urlPath + "/Export/FatigueAddToExport" + "?" + "SessionId=" + urlSessionId + "&" + "MaterialId=" + itemID + "&" + "conditionId=" + materialConditionIndex_1.substring(conditionIndex +1) + "&" + "type=" + materialType  + "&" + "overwrite=1";
						URL url = new URL(request);
						HttpURLConnection conn_1 = (HttpURLConnection) url.openConnection();

						if(conn_1.getResponseCode() != HttpURLConnection.HTTP_OK) 
						{
							throw new Exception(conn_1.getResponseMessage());
						}
					}

					matProp = exportFatigueStressPropertyList.get(itemID);

					if(matProp != null) 
					{
						String getItem = matProp.getCondition();

						String materialCondition = getItem.substring(getItem.indexOf("_")+1);
						int conditionIndex = materialCondition.indexOf("_");
						String materialConditionIndex_1 = materialCondition.substring(conditionIndex +1);
						String materialType = materialConditionIndex_1.substring(0, conditionIndex);

						String request = urlPath + "/Export/FatigueAddToExport" + "?" + "SessionId=" + urlSessionId + "&" + "MaterialId=" + itemID + "&" + "conditionId=" + materialConditionIndex_1.substring(conditionIndex +1) + "&" + "type=" + materialType  + "&" + "overwrite=1";
						URL url = new URL(request);
						HttpURLConnection conn_1 = (HttpURLConnection) url.openConnection();

						if(conn_1.getResponseCode() != HttpURLConnection.HTTP_OK) 
						{
							throw new Exception(conn_1.getResponseMessage());
						}

					}

					// Mechanical and physical selections send one request per stored type, pairing
					// each type with the value at the same index.
					matProp = exportMechPropertyList.get(itemID);

					if(matProp != null) 
					{
						ArrayList<String> getPropValue = matProp.getPropValueList();
						ArrayList<String> getPropType = matProp.getPropTypeList();

						
						for(int i_1 = 0; i_1 < getPropType.size(); i_1++) 
						{

							String request = urlPath + "/Export/MechanicalAddToExport" + "?" + "SessionId=" + urlSessionId + "&" + "MaterialId=" + itemID + "&" + "value=" + getPropValue.get(i_1) + "&" + "type=" + getPropType.get(i_1)  + "&" + "overwrite=1";
							URL url = new URL(request);
							HttpURLConnection conn_1 = (HttpURLConnection) url.openConnection();

							if(conn_1.getResponseCode() != HttpURLConnection.HTTP_OK) 
							{
								throw new Exception(conn_1.getResponseMessage());
							}
						}

					}

					matProp = exportPhysicPropertyList.get(itemID);

					if(matProp != null) 
					{
						ArrayList<String> getPropValue = matProp.getPropValueList();
						ArrayList<String> getPropType = matProp.getPropTypeList();


						for(int i_1 = 0; i_1 < getPropType.size(); i_1++) 
						{

							String request = urlPath + "/Export/PhysicalAddToExport" + "?" + "SessionId=" + urlSessionId + "&" + "MaterialId=" + itemID + "&" + "value=" + getPropValue.get(i_1) + "&" + "type=" + getPropType.get(i_1)  + "&" + "overwrite=1";
							URL url = new URL(request);
							HttpURLConnection conn_1 = (HttpURLConnection) url.openConnection();

							if(conn_1.getResponseCode() != HttpURLConnection.HTTP_OK) 
							{
								throw new Exception(conn_1.getResponseMessage());
							}
						}

					}

				}
				catch (Exception e) {

					e.printStackTrace();
				}
			}

			try {

				// exportType is fixed at 2, and the reply body is the export file itself.
				String request = urlPath + "/Export/Generate" + "?" + "sessionid=" + urlSessionId + "&" + "exportType=2" + "&" + "exportGroupType=" + expGroupType;
				URL url = new URL(request);
				HttpURLConnection conn_1 = (HttpURLConnection) url.openConnection();
				if(conn_1.getResponseCode() != HttpURLConnection.HTTP_OK) {
					throw new Exception(conn_1.getResponseMessage());
				} else {

					// The file name comes from Content-Disposition: the text after filename= up to
					// any semicolon, without surrounding double quotes. Example: attachment;
					// filename="mat.zip"; x=1 gives mat.zip. If filename= is absent, the whole
					// header value is used as the name.
					String filename = conn_1.getHeaderField("Content-Disposition");

					if(filename.toLowerCase().indexOf("filename=") != -1)
					{
						filename = filename.substring(filename.toLowerCase().indexOf("filename=") +9 ,filename.length()).trim();
						if(filename.indexOf(";") != -1) // cut off any further header parameters
						{
							filename = filename.substring(0,filename.indexOf(";"));
						}
						if(filename.startsWith("\"") && filename.endsWith("\"")) // trim the double quotes as well
						{
							filename = filename.substring(1, filename.length() - 1);
						}
					}

					byte[] buffer = new byte[1024];
					BufferedInputStream bis = null;
					BufferedOutputStream bos = null;

					String tmpFileName = pdmOutputDir + File.separator + filename;
					
					// mkdir creates only the last directory level, which is the remote session id
					// folder under the configured directory.
					File targetDir = new File(pdmOutputDir);
					if(!targetDir.exists())
						targetDir.mkdir();
						
					File fileToBeWriten = new File(tmpFileName);
					bis = new BufferedInputStream(conn_1.getInputStream());
					bos = new BufferedOutputStream(new FileOutputStream(fileToBeWriten));

					int count;
					while ((count = bis.read(buffer)) != -1) 
					{
						bos.write(buffer, 0, count);
					}

					bis.close();
					bos.close();

					// A name ending in zip, in any letter case, is unpacked, and its entries
					// replace the result list.
					if(filename.substring(filename.length() - 3).equalsIgnoreCase("zip"))
					{
						pdmFileResultsCType = unzipFile(tmpFileName);
					}
					else
					{
						PdmFileResultCType pdmRessultCtype = new PdmFileResultCType();
						pdmRessultCtype.setFileName(filename);
						pdmRessultCtype.setUrlPath(tmpFileName);
						pdmFileResultsCType.getPdmFileResults().add(pdmRessultCtype);
					}

				}

			} catch (Exception e) {

				e.printStackTrace();
			}

			// Only the first result's path is converted to a URL; any further zip entries keep
			// their local paths.
			if(pdmFileResultsCType.getPdmFileResults().size() > 0)
			{
				String origPath = pdmFileResultsCType.getPdmFileResults().get(0).getUrlPath();

				
				// GenerateValidURL needs the operation mode from configuration, and a missing or
				// empty mode throws.
				String pdmConnectorOperationMode = PDMConnConfigReader.getInstance().GetPDMConnectorOperationMode();
				if(pdmConnectorOperationMode == null || pdmConnectorOperationMode.length() == 0)
					throw new Exception("Invalid Operation Mode information. Please check pdmconnconfig.xml file");

				String url = GenericUtils.GenerateValidURL(origPath,pdmConnectorOperationMode);
				pdmFileResultsCType.getPdmFileResults().get(0).setUrlPath(url);			
			}


			ud = m_udmHlprInst.ConvertPdmFileResultTypeToUDMCType(pdmFileResultsCType);
		}

		atur.setUDM(ud);

		return atur;
	}

	/**
	 * Returns the properties behind one tree node as name and value pairs in UDM. Ids with an
	 * underscore are detail nodes, told apart by their marker: _p_ reads one physical temperature
	 * block, _m_ one mechanical condition block, _f_ one fatigue condition, and _s_ one
	 * stress-strain curve. A plain material id instead shows what is marked for export for that
	 * material. A session the server reports as expired yields the single pair check_session.
	 */
	@Override
	public PdmQueryWithMetaDataResponse queryWithMetaData(PdmQueryWithMetaData query) throws Throwable {


		logger.debug("Entering queryWithMetaData");

		PdmQueryWithMetaDataResponse pm = new PdmQueryWithMetaDataResponse();

		UDMCType udm = new UDMCType();
		m_udmHlprInst = new UDMGenHelper();

		m_udmHlprInst.initUDMCType();

		// Surrounding spaces are trimmed. The markers are checked in the order _p_, _m_, _f_, _s_,
		// and an underscored id with none of them returns no pairs.
		String itemId = query.getItemId().trim();
		ArrayList<Property> metaData = new ArrayList<Property>();
		Property matPrt = new Property();

		String urlPath = m_urlPath;
		String urlSessionId = m_urlSessionId;

		if(itemId.contains("_")) {
			if(itemId.contains("_p_")) {

				MatProperty temPointsProp = GetPhysicProperties(urlPath, urlSessionId, itemId);
				String type = temPointsProp.getCondition();

				if(type.equals("session_expired")) 
				{
					matPrt.setName("check_session");
					matPrt.setValue("Your session has expired. Please log in again.");

					metaData.add(matPrt);
					matPrt = new Property();
				}
				else 
				{
					ArrayList<String> physPropType = temPointsProp.getPropTypeList();
					ArrayList<String> physPropValue = temPointsProp.getPropValueList();
					ArrayList<String> physPropUnit = temPointsProp.getPropUnitList();

					// Only types whose ForExport flag is not 0 are shown, named from the type
					// table. A value of - becomes Not Available; any other value becomes value (
					// unit ). Example: 210 and GPa give 210 ( GPa ).
					for(int i = 0; i < physPropType.size(); i++) 
					{
						String ptype = physPropType.get(i);
						String pvalue = physPropValue.get(i);
						
						String[] physStr = physicPropTypeList.get(ptype);

						if(!physStr[2].equals("0")) 
						{
							String key = physStr[1];

							String punit = physPropUnit.get(i);
							String value = "";
							if(pvalue.equals("-"))
								value = "Not Available";
							else
								value = pvalue + " ( " + punit + " )";
							
							matPrt.setName(key);
							matPrt.setValue(value);

							metaData.add(matPrt);
							matPrt = new Property();
						}					  
					}
				}

			}
			else if(itemId.contains("_m_")) {

				MatProperty phyTempProp = GetMechProperties(urlPath, urlSessionId, itemId);
				String name = phyTempProp.getCondition();

				if(name.equals("session_expired")) 
				{
					matPrt.setName("check_session");
					matPrt.setValue("Your session has expired. Please log in again.");

					metaData.add(matPrt);
					matPrt = new Property();
				}
				else 
				{
					ArrayList<String> type = phyTempProp.getPropTypeList();
					ArrayList<String> value = phyTempProp.getPropValueList();

					for(int i = 0; i < type.size(); i++) 
					{

						String ptype = type.get(i);					
						
						String[] mechStr = mechPropTypeList.get(ptype);						

						if(!mechStr[2].equals("0")) 
						{
							String key = mechStr[1];
							// Mechanical values are always labelled MPa; no unit is read from the
							// reply.
							String unit = "MPa";
							String val = value.get(i) + " ( " + unit + " )";

							matPrt.setName(key);
							matPrt.setValue(val);

							metaData.add(matPrt);
							matPrt = new Property();
						}
					}
				}
			}
			else if(itemId.contains("_f_")) {

				MatProperty fatigueProp = GetFatigueData(urlPath, urlSessionId, itemId);
				String condType = fatigueProp.getCondition();

				if(condType.equals("session_expired")) 
				{
					matPrt.setName("check_session");
					matPrt.setValue("Your session has expired. Please log in again.");

					metaData.add(matPrt);
					matPrt = new Property();
				}
				else 
				{
					ArrayList<String> name = fatigueProp.getPropNameList();
					ArrayList<String> value = fatigueProp.getPropValueList();

					for(int i = 0; i < name.size(); i++) 
					{

						String key = name.get(i);
						String val = value.get(i);

						matPrt.setName(key);
						matPrt.setValue(val);

						metaData.add(matPrt);
						matPrt = new Property();
					}
				}


			}
			else if(itemId.contains("_s_")) {

				MatProperty stressStrainProp = GetStressStrainPoints(urlPath, urlSessionId, itemId);
				String condType = stressStrainProp.getCondition();

				if(condType.equals("session_expired")) 
				{
					matPrt.setName("check_session");
					matPrt.setValue("Your session has expired. Please log in again.");

					metaData.add(matPrt);
					matPrt = new Property();
				}
				else 
				{
					ArrayList<String> name = stressStrainProp.getPropNameList();
					ArrayList<String> value = stressStrainProp.getPropValueList();

					for(int i = 0; i < name.size(); i++) 
					{

						String key = name.get(i);
						String val = value.get(i);

						matPrt.setName(key);
						matPrt.setValue(val);

						metaData.add(matPrt);
						matPrt = new Property();
					}

				}


			}

		}
		else 
		{
			// Without an underscore, the itemId is a material id and the pairs come from the
			// export maps. These are the names and values stored by AddPropertiesForExport, with
			// MPa for mechanical entries and the stored unit for physical entries.
			MatProperty matProp = exportMechPropertyList.get(itemId);

			if(matProp != null) {

				ArrayList<String> getPropName = matProp.getPropNameList();
				ArrayList<String> getPropValue = matProp.getPropValueList();

				for(int i = 0; i < getPropName.size(); i++) {

					String key = getPropName.get(i);
					String unit = "MPa";
					String value = getPropValue.get(i) + " ( " + unit + " )";

					matPrt.setName(key);
					matPrt.setValue(value);

					metaData.add(matPrt);
					matPrt = new Property();
				}

			}

			matProp = exportPhysicPropertyList.get(itemId);

			if(matProp != null) {

				ArrayList<String> getPropName = matProp.getPropNameList();
				ArrayList<String> getPropValue = matProp.getPropValueList();
				ArrayList<String> getPropUnit = matProp.getPropUnitList();

				for(int i = 0; i < getPropName.size(); i++) {

					String key = getPropName.get(i);
					String unit = getPropUnit.get(i);
					String value = getPropValue.get(i) + " ( " + unit + " )";

					matPrt.setName(key);
					matPrt.setValue(value);

					metaData.add(matPrt);
					matPrt = new Property();
				}


			}

			matProp = exportFatigueStrainPropertyList.get(itemId);
			if(matProp != null) {

				ArrayList<String> getPropName = matProp.getPropNameList();
				ArrayList<String> getPropValue = matProp.getPropValueList();

				for(int i = 0; i < getPropName.size(); i++) 
				{
					String key = getPropName.get(i);
					String value = getPropValue.get(i);

					matPrt.setName(key);
					matPrt.setValue(value);

					metaData.add(matPrt);
					matPrt = new Property();
				}
			}

			matProp = exportFatigueStressPropertyList.get(itemId);
			if(matProp != null) {

				ArrayList<String> getPropName = matProp.getPropNameList();
				ArrayList<String> getPropValue = matProp.getPropValueList();

				for(int i = 0; i < getPropName.size(); i++) 
				{
					String key = getPropName.get(i);
					String value = getPropValue.get(i);

					matPrt.setName(key);
					matPrt.setValue(value);

					metaData.add(matPrt);
					matPrt = new Property();
				}
			}
		}

		if(metaData != null) 
		{
			udm = m_udmHlprInst.ConvertPropertyArrayToUDMCType(metaData, itemId, "");
		}

		pm.setUDM(udm);

		return pm;
	}

	/**
	 * Builds one level of the material tree for the first requested item and writes it as a UDM
	 * XML file. The id is split at underscores. A bare material id gets its four fixed groups.
	 * id_p, id_m, id_f and id_s list the physical temperatures, mechanical subgroups, fatigue
	 * types and stress-strain conditions. A third segment after m, f or s lists that subgroup's
	 * conditions, that fatigue type's conditions, or that condition's temperatures. The file is
	 * returned as a URL result.
	 */
	@Override
	public ExpandBOMResponse expandBOM(ExpandBOM bom) throws Throwable {

		
		String hwecSessionId = bom.getHwecSessionId();
		ItemRevsCType itemRevs = bom.getItemList();
		
		ExpandBOMResponse expandBOMResponse = new ExpandBOMResponse();

		UDMCType udm = new UDMCType();		
		m_udmHlprInst = new UDMGenHelper();

		m_udmHlprInst.initUDMCType();

		HWECSessionManager sess_mgr = HWECBaseContextListener.GetAppSessionManager();
		if(sess_mgr == null)
		{
			logger.error("Session Manager is null.");
			return null;
		}
		m_udmHlprInst.setHWECSessionManager(sess_mgr);

		HWECSession hwecSession = sess_mgr.HWECSessionLookup(hwecSessionId);
		
		String pdmConnectorOperationMode = PDMConnConfigReader.getInstance().GetPDMConnectorOperationMode();
		if(pdmConnectorOperationMode == null || pdmConnectorOperationMode.length() == 0)
			throw new Exception("Invalid Operation Mode information. Please check pdmconnconfig.xml file");

		Object pdmSessionId = sess_mgr.GetPDMSessionId(hwecSession);
		if(pdmSessionId != null) 
		{
			String pdmTmpDir = PDMConnConfigReader.m_pdmBomOutputDir;
			if(pdmTmpDir == null || pdmTmpDir.length() == 0)
			{
				throw new Exception("Material Properties output directory does not exist. Please check pdmconnconfig.xml file");
			}

			String urlPath = m_urlPath;
			String urlSessionId = m_urlSessionId;
			String bomOutDir = pdmTmpDir + File.separator + urlSessionId;
			
			ArrayList<String> outputFiles = new ArrayList<String>();
			
			boolean status = true;
			// Only the first item of the list is expanded.
			String objectName = itemRevs.getItemRev().get(0).getItemId();

			
			int param = objectName.indexOf("_");

			if((param == -1)) 
			{
				ExpandMaterial(objectName);
			}
			else 
			{
				String fullObjName = objectName;

				// Example: 4711_f_2 gives material 4711, second segment f and third segment 2, so
				// the fatigue conditions of type 2 are fetched. A single second segment such as p
				// selects the whole group.
				objectName = fullObjName.substring(0, param);
				String secondObjName = fullObjName.substring(param+1);

				int secondParam = secondObjName.indexOf("_");
				if(secondParam == -1) 
				{
					if(secondObjName.equals("p")) 
					{
						// The physical expansion receives both the material id and the full id,
						// and names its children from the full id.
						status = ExpandPhysicPropieries(urlPath + "/Properties/Physical" + "?" + "sessionid=" + urlSessionId + "&" +"MaterialId=" + objectName, objectName, fullObjName);
					}
					else if(secondObjName.equals("m")) 
					{
						status = ExpandMechPropieries(urlPath + "/Search/SubgroupList" + "?" + "sessionid=" + urlSessionId + "&" +"MaterialId=" + objectName, fullObjName);
					}
					else if(secondObjName.equals("f")) 
					{
						status = ExpandFatigueData(urlPath + "/Properties/Fatigue" + "?" + "sessionid=" + urlSessionId + "&" +"MaterialId=" + objectName, fullObjName);
					}
					else if(secondObjName.equals("s")) 
					{
						status = ExpandStressStrain(urlPath + "/Properties/StressStrainConditions" + "?" + "sessionid=" + urlSessionId + "&" + "MaterialId=" + objectName, fullObjName);
					}
				}
				else 
				{
					String thirdObjName = secondObjName.substring(secondParam+1);
					secondObjName = secondObjName.substring(0,secondParam);

					if(secondObjName.equals("m")) 
					{
						status = ExpandSubgroup(urlPath + "/Properties/Mechanical" + "?" + "sessionid=" + urlSessionId + "&" +"MaterialId=" + objectName + "&" +"SubgroupId=" + thirdObjName, fullObjName);
					}
					else if(secondObjName.equals("f")) 
					{
						status = ExpandFatigueDataLife(urlPath + "/Properties/FatigueConditions" + "?" + "sessionid=" + urlSessionId + "&" +"MaterialId=" + objectName + "&" + "type=" + thirdObjName, fullObjName);
					}
					else if(secondObjName.equals("s")) 
					{		
						status = ExpandStressStrainTemp(urlPath + "/Properties/StressStrainTemperaturesForCondition" + "?" + "sessionid=" + urlSessionId + "&" +"MaterialId=" + objectName + "&" +"conditionId=" + thirdObjName, fullObjName);
					}
				}
				
			}

			// status is false only when an Expand method saw the expired-session status. Other
			// failures inside the Expand methods still lead to writing the tree built so far.
			if(status) 
			{						
				// Every level of the same material writes the same material-named file in the
				// session folder, so a later expansion overwrites an earlier one.
				String modelFileName = bomOutDir + File.separator + objectName.trim() + ".xml";
				File fF = new File(modelFileName);
				String absFileName = fF.getCanonicalPath();

				File oF = new File(bomOutDir);
				// A file is written only if CreateDirectory reports success; otherwise the result
				// list stays empty.
				if (GenericUtils.CreateDirectory(oF, false))
				{
					long lltimeStart=System.currentTimeMillis();
					FileOutputStream outputStream;
					outputStream = new FileOutputStream(absFileName);
					m_udmHlprInst.MarshalToXml(m_udmHlprInst.getUDMCType(), outputStream);
					if (outputStream != null) {
						outputStream.flush();
						outputStream.close(); // close output stream
					}
					outputFiles.add(absFileName);
					long lltimeStop=System.currentTimeMillis();
					logger.debug("Marshalling to xml time was: "+ (lltimeStop-lltimeStart) + " ms");
				}				

				PdmFileResultsCType pdmFileResults = new PdmFileResultsCType();
				for (Iterator<String> ite = outputFiles.iterator(); ite.hasNext();)
				{
					String bomOutputFile = ite.next();
					if (bomOutputFile != null && 
							bomOutputFile.length() > 0) {						
						PdmFileResultCType pdmFileResult = new PdmFileResultCType();
						pdmFileResult.setUrlPath(GenericUtils.GenerateValidURL(bomOutputFile, pdmConnectorOperationMode));
						
						pdmFileResult.setFileName((objectName.trim()) + ".xml");
						logger.debug("matRes.setUrlPath " + pdmFileResult.getUrlPath());
						logger.debug("matRes.setFileName " + (objectName) + ".xml");						

						pdmFileResults.getPdmFileResults().add(pdmFileResult);						
					}
				}

				udm = m_udmHlprInst.ConvertPdmFileResultTypeToUDMCType(pdmFileResults);
			}

		}

		expandBOMResponse.setUDM(udm);

		return expandBOMResponse;
	}

	@Override
	public UploadFileResponse uploadFile(UploadFile file) throws Throwable {

		return null;
	}

	@Override
	public GetDatasetInfoResponse getDatasetInfo(GetDatasetInfo info) throws Throwable {

		return null;
	}

	@Override
	public GetDatasetTypeResponse getDatasetTypes(GetDatasetType type) throws Throwable {

		return null;
	}

	@Override
	public OneTimerGetFromPDMResponse oneTimerGetFromPDM(OneTimerGetFromPDM pdm) throws Throwable {

		return null;
	}

	/**
	 * Fetches the mechanical or physical type list and rebuilds the matching table from scratch.
	 * type Mechanic selects the mechanical list, and any other value selects the physical one. The
	 * Id, Name and ForExport attributes of each Type element fill a new three-element array, which
	 * is stored under its Id. Errors are only logged, leaving the table empty or partly filled.
	 */
	private static synchronized void GetPropertyType(String url, String sessionId, String type) 
	{
		String request = "";
		HttpURLConnection conn = null;

		try
		{
			if(type.equals("Mechanic")) 
			{
				request = url + "/Properties/MechanicalPropertyTypes" + "?" + "sessionid=" + sessionId;
				mechPropTypeList = new HashMap<String,String[]>();
			}
			else 
			{
				request = url + "/Properties/PhysicalPropertyTypes" + "?" + "sessionid=" + sessionId;
				physicPropTypeList = new HashMap<String,String[]>();
			}

			conn = (HttpURLConnection) new URL(request).openConnection();
			if(conn.getResponseCode() == HttpURLConnection.HTTP_OK) 
			{
				XMLInputFactory factory = XMLInputFactory.newInstance();
				factory.setProperty(XMLInputFactory.SUPPORT_DTD, false);
				factory.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);
				XMLStreamReader streamReader = factory.createXMLStreamReader(new InputStreamReader(conn.getInputStream(),"UTF-8"));

				String typeCode = "";
				String[] typeArray = new String[3];

				while (streamReader.hasNext()) {

					Integer eventCode = streamReader.next();

					if(eventCode.equals(XMLStreamConstants.START_ELEMENT)) 
					{
						if(streamReader.getName().getLocalPart().equals("Type")) 
						{
							// A fresh array for each Type element keeps stored entries from being
							// overwritten by the next type.
							typeArray = new String[3];						  
						}

						int attrCount = streamReader.getAttributeCount();

						for(int i=0; i<attrCount;i++) {

							QName qname = streamReader.getAttributeName(i);									
							String key = qname.getLocalPart();
							String value = streamReader.getAttributeValue(i);

							if(key.equals("Id")) 
							{
								typeCode = value;
								typeArray[0] = value;
							}

							if(key.equals("Name")) 
							{
								typeArray[1] = value;
							}

							if(key.equals("ForExport")) 
							{
								typeArray[2] = value;
							}
						}
					}

					// The entry is stored at the end tag, after all attributes of the element have
					// been read.
					if(eventCode.equals(XMLStreamConstants.END_ELEMENT)) 
					{

						if(streamReader.getName().getLocalPart().equals("Type"))
						{

							if(type.equals("Mechanic")) 
							{
								mechPropTypeList.put(typeCode, typeArray);
							}
							else 
							{
								physicPropTypeList.put(typeCode, typeArray);
							}
						}						  
					}
				}
			}
		}
		catch(Exception e) 
		{
			e.printStackTrace();
		}
	}

	/**
	 * Lists the conditions of one fatigue type as leaf nodes under prntStr. It reads the
	 * Description and ConditionId of each FatigueCondition element and returns false only for an
	 * expired session. It then resets the tree bookkeeping and adds prntStr as root with its
	 * prototype and occurrence. Each condition gets a root, a prototype, an occurrence and a
	 * render dataset. Child ids have the form prntStr_conditionId, which GetFatigueData later
	 * splits; any exception is logged and true is returned.
	 */
	private synchronized boolean ExpandFatigueDataLife(String request, String prntStr) 
	{
		HttpURLConnection conn = null;

		try {

			conn = (HttpURLConnection) new URL(request).openConnection();

			if(conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
				throw new Exception(conn.getResponseMessage());
			}

			XMLInputFactory factory = XMLInputFactory.newInstance();
			factory.setProperty(XMLInputFactory.SUPPORT_DTD, false);
			factory.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);
			XMLStreamReader streamReader = factory.createXMLStreamReader(new InputStreamReader(conn.getInputStream(),"UTF-8"));

			ArrayList<String> fatigueDesc = new ArrayList<String>();
			ArrayList<String> conditionId = new ArrayList<String>();

			String tag = "";
			String statusText = "";
			String errorText = "";

			while (streamReader.hasNext()) 
			{
				Integer eventCode = streamReader.next();

				if(eventCode.equals(XMLStreamConstants.START_ELEMENT))
				{	
					tag = streamReader.getName().getLocalPart();
					if(tag.equals("FatigueCondition")) 
					{

						int attrCount = streamReader.getAttributeCount();
						for(int i=0; i<attrCount;i++) {

							QName qname = streamReader.getAttributeName(i);									
							String key = qname.getLocalPart();
							String value = streamReader.getAttributeValue(i);

							if(key.equals("Description")) 
							{
								fatigueDesc.add(value);
							}

							if(key.equals("ConditionId")) 	
							{
								conditionId.add(value);
							}
						}
					}
				}
				else if(eventCode.equals(XMLStreamConstants.CHARACTERS)) 
				{

					if(tag.equalsIgnoreCase("Status")) 
					{

						statusText = streamReader.getText();
					}								
					else 
					{
						errorText = streamReader.getText();
					}
				}
			}
			
			// Status 2 plus any other text marks an expired session. Returning false stops
			// expandBOM from writing a file.
			if(statusText.equals("2") && !errorText.equals("")) 
			{
				return false;
			}
			
			// Clearing and replacing all four bookkeeping collections makes the ids and occurrence
			// counts of this tree start fresh.
			if(udmProtoPartList != null)		
				udmProtoPartList.clear();		

			udmProtoPartList = new ArrayList<String>();

			if(udmProtoRelList != null)		
				udmProtoRelList.clear();		

			udmProtoRelList = new ArrayList<String>();

			if(udmOccurrPartMap != null)		
				udmOccurrPartMap.clear();		

			udmOccurrPartMap = new HashMap<String,Integer>();

			if(udmOccurrRelMap != null)		
				udmOccurrRelMap.clear();		

			udmOccurrRelMap = new HashMap<String,Integer>();

			m_udmHlprInst.AddRootToUDMCType(prntStr);

			String prntOccPartId = prntStr;
			String prntOccPartName = "Name_" + prntStr;

			AddProtoOccurrPrtToArr_BOMLine(null, prntOccPartId, prntOccPartName);

			for(int i = 0; i < fatigueDesc.size(); i++){

				String getDesc = fatigueDesc.get(i);

				// Square brackets become parentheses, and escapeJava escapes quotes, backslashes
				// and non-ASCII characters to form the display name. Example: Kt [2.0] becomes Kt
				// (2.0).
				getDesc = getDesc.replace("[", "(");
				getDesc = getDesc.replace("]", ")");

				String fatigueDes = StringEscapeUtils.escapeJava(getDesc);

				// Descriptions and condition ids are paired by position, so each FatigueCondition
				// is expected to carry both attributes.
				String childOccPartId = prntStr + "_" + conditionId.get(i);
				String childOccPartName = fatigueDes;

				m_udmHlprInst.AddRootToUDMCType(childOccPartId);

				AddProtoOccurrPrtToArr_BOMLine(prntStr, childOccPartId, childOccPartName);
				String childOccExtId = childOccPartId;
				String exCadId = childOccPartId;

				String renderType = "_Render";
				PrepareInputForAddPLMXMLDataSetToUDM(childOccExtId, exCadId, childOccPartName, prntStr, renderType);
			}

		} catch (Exception e) {

			e.printStackTrace();
		}


		return true;
	}

	/**
	 * Builds the fixed first level below a material without a server call. It adds four children,
	 * prntStr_m, _p, _f and _s, labelled for mechanical, physical, fatigue and stress-strain data.
	 * Each child gets prototype and occurrence parts, a prototype relation and an occurrence
	 * relation. Example: for 4711 the first child yields occurrence ids 47111 and 4711_m1, because
	 * both counters start at 1, and the relation links exactly those two ids.
	 */
	private synchronized void ExpandMaterial(String prntStr) 
	{
		if(udmProtoPartList != null)		
			udmProtoPartList.clear();		

		udmProtoPartList = new ArrayList<String>();

		if(udmProtoRelList != null)		
			udmProtoRelList.clear();		

		udmProtoRelList = new ArrayList<String>();

		if(udmOccurrPartMap != null)		
			udmOccurrPartMap.clear();		

		udmOccurrPartMap = new HashMap<String,Integer>();

		if(udmOccurrRelMap != null)		
			udmOccurrRelMap.clear();		

		udmOccurrRelMap = new HashMap<String,Integer>();

		m_udmHlprInst.AddRootToUDMCType(prntStr);

		String prntOccPartId = prntStr;
		String prntOccPartName = "Name_" + prntStr;

		AddProtoOccurrPrtToArr_BOMLine(null, prntOccPartId, prntOccPartName);

		String childOccPartId = prntStr + "_m";
		String childOccPartName = "Mechanical Properties:";
		AddProtoOccurrPrtToArr_BOMLine(prntStr, childOccPartId, childOccPartName);

		// The prototype relation is skipped when its parent-child key is already in
		// udmProtoRelList.
		if(!udmProtoRelList.contains( prntStr + "_Proto" + "-" + childOccPartId + "_Proto") )
			m_udmHlprInst.AddRelationToUDMCType( prntStr + "_Proto", childOccPartId + "_Proto", "UDMPartProto", "UDMPartProto", true);
		else
			logger.debug("Relation between id_" + prntStr + "_Proto" + " and id_" + childOccPartId + "_Proto" + " already exists. Need to create UDMPartOccurr-UDMPartOccurr relation only.");

		// The child's relation counter is raised before the indices are read. The first relation
		// to a child therefore uses index 1, which matches the occurrence id built in
		// AddProtoOccurrPrtToArr_BOMLine.
		addNextUDMOccurrRelIdx(childOccPartId);

		int sourceIdx = GetUDMOccurrRelIndex(prntStr);
		int targetIdx = GetUDMOccurrRelIndex(childOccPartId);

		m_udmHlprInst.AddRelationToUDMCType(prntStr + sourceIdx, childOccPartId + targetIdx, "UDMPartProtoOcc", "UDMPartProtoOcc", false);

		childOccPartId = prntStr + "_p";
		childOccPartName = "Physical Properties:";
		AddProtoOccurrPrtToArr_BOMLine(prntStr, childOccPartId, childOccPartName);

		if(!udmProtoRelList.contains( prntStr + "_Proto" + "-" + childOccPartId + "_Proto") )
			m_udmHlprInst.AddRelationToUDMCType( prntStr + "_Proto", childOccPartId + "_Proto", "UDMPartProto", "UDMPartProto", true);
		else
			logger.debug("Relation between id_" + prntStr + "_Proto" + " and id_" + childOccPartId + "_Proto" + " already exists. Need to create UDMPartOccurr-UDMPartOccurr relation only.");

		addNextUDMOccurrRelIdx(childOccPartId);

		sourceIdx = GetUDMOccurrRelIndex(prntStr);
		targetIdx = GetUDMOccurrRelIndex(childOccPartId);

		m_udmHlprInst.AddRelationToUDMCType(prntStr + sourceIdx, childOccPartId + targetIdx, "UDMPartProtoOcc", "UDMPartProtoOcc", false);

		childOccPartId = prntStr + "_f";
		childOccPartName = "Fatigue Data:";
		AddProtoOccurrPrtToArr_BOMLine(prntStr, childOccPartId, childOccPartName);

		if(!udmProtoRelList.contains( prntStr + "_Proto" + "-" + childOccPartId + "_Proto") )
			m_udmHlprInst.AddRelationToUDMCType( prntStr + "_Proto", childOccPartId + "_Proto", "UDMPartProto", "UDMPartProto", true);
		else
			logger.debug("Relation between id_" + prntStr + "_Proto" + " and id_" + childOccPartId + "_Proto" + " already exists. Need to create UDMPartOccurr-UDMPartOccurr relation only.");

		addNextUDMOccurrRelIdx(childOccPartId);

		sourceIdx = GetUDMOccurrRelIndex(prntStr);
		targetIdx = GetUDMOccurrRelIndex(childOccPartId);

		m_udmHlprInst.AddRelationToUDMCType(prntStr + sourceIdx, childOccPartId + targetIdx, "UDMPartProtoOcc", "UDMPartProtoOcc", false);

		childOccPartId = prntStr + "_s";
		childOccPartName = "Stress Strain:";
		AddProtoOccurrPrtToArr_BOMLine(prntStr, childOccPartId, childOccPartName);

		if(!udmProtoRelList.contains( prntStr + "_Proto" + "-" + childOccPartId + "_Proto") )
			m_udmHlprInst.AddRelationToUDMCType( prntStr + "_Proto", childOccPartId + "_Proto", "UDMPartProto", "UDMPartProto", true);
		else
			logger.debug("Relation between id_" + prntStr + "_Proto" + " and id_" + childOccPartId + "_Proto" + " already exists. Need to create UDMPartOccurr-UDMPartOccurr relation only.");

		addNextUDMOccurrRelIdx(childOccPartId);

		sourceIdx = GetUDMOccurrRelIndex(prntStr);
		targetIdx = GetUDMOccurrRelIndex(childOccPartId);

		m_udmHlprInst.AddRelationToUDMCType(prntStr + sourceIdx, childOccPartId + targetIdx, "UDMPartProtoOcc", "UDMPartProtoOcc", false);

	}

	/**
	 * Lists the fatigue types of a material as branch nodes under prntStr. Each child id is
	 * prntStr_typeId, labelled with the type's description. Unlike the leaf builders, these
	 * children get prototype and occurrence relations to the parent instead of a render dataset,
	 * so expandBOM can expand them further. Returns false only for an expired session.
	 */
	private synchronized boolean ExpandFatigueData(String request, String prntStr) 
	{
		HttpURLConnection conn = null;

		try {

			conn = (HttpURLConnection) new URL(request).openConnection();

			if(conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
				throw new Exception(conn.getResponseMessage());
			}

			XMLInputFactory factory = XMLInputFactory.newInstance();
			factory.setProperty(XMLInputFactory.SUPPORT_DTD, false);
			factory.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);
			XMLStreamReader streamReader = factory.createXMLStreamReader(new InputStreamReader(conn.getInputStream(),"UTF-8"));

			ArrayList<String> fatigueDesc = new ArrayList<String>();
			ArrayList<String> fatigueType = new ArrayList<String>();

			String tag = "";
			String statusText = "";
			String errorText = "";

			while (streamReader.hasNext()) 
			{
				Integer eventCode = streamReader.next();

				if(eventCode.equals(XMLStreamConstants.START_ELEMENT))
				{
					tag = streamReader.getName().getLocalPart();
					if(tag.equals("FatigueType")) 
					{

						int attrCount = streamReader.getAttributeCount();
						for(int i=0; i<attrCount;i++) 
						{

							QName qname = streamReader.getAttributeName(i);									
							String key = qname.getLocalPart();
							String value = streamReader.getAttributeValue(i);

							// Attribute names are matched here without regard to case.
							if(key.equalsIgnoreCase("Description")) 
							{
								fatigueDesc.add(value);
							}


							if(key.equalsIgnoreCase("Id")) 	
							{
								fatigueType.add(value);
							}


						}
					}
				}
				else if(eventCode.equals(XMLStreamConstants.CHARACTERS)) 
				{

					if(tag.equalsIgnoreCase("Status")) 
					{

						statusText = streamReader.getText();
					}								
					else 
					{
						errorText = streamReader.getText();
					}
				}
			}


			if(statusText.equals("2") && !errorText.equals("")) 
			{
				return false;
			}

			if(udmProtoPartList != null)		
				udmProtoPartList.clear();		

			udmProtoPartList = new ArrayList<String>();

			if(udmProtoRelList != null)		
				udmProtoRelList.clear();		

			udmProtoRelList = new ArrayList<String>();

			if(udmOccurrPartMap != null)		
				udmOccurrPartMap.clear();		

			udmOccurrPartMap = new HashMap<String,Integer>();

			if(udmOccurrRelMap != null)		
				udmOccurrRelMap.clear();		

			udmOccurrRelMap = new HashMap<String,Integer>();

			m_udmHlprInst.AddRootToUDMCType(prntStr);

			String prntOccPartId = prntStr;
			String prntOccPartName = "Name_" + prntStr;

			AddProtoOccurrPrtToArr_BOMLine(null, prntOccPartId, prntOccPartName);
			String childOccPartId = "";
			String fatigueDes = "";
			for(int i = 0; i < fatigueDesc.size(); i++){

				fatigueDes = fatigueDesc.get(i);
				// Example: prntStr 4711_f with type 1 gives 4711_f_1, which expandBOM later splits
				// into material 4711, group f and type 1.
				childOccPartId = prntStr + "_" + fatigueType.get(i);

				AddProtoOccurrPrtToArr_BOMLine(prntStr, childOccPartId, fatigueDes);

				if(!udmProtoRelList.contains( prntStr + "_Proto" + "-" + childOccPartId + "_Proto") )
					m_udmHlprInst.AddRelationToUDMCType( prntStr + "_Proto", childOccPartId + "_Proto", "UDMPartProto", "UDMPartProto", true);
				else
					logger.debug("Relation between id_" + prntStr + "_Proto" + " and id_" + childOccPartId + "_Proto" + " already exists. Need to create UDMPartOccurr-UDMPartOccurr relation only.");

				//Add another occurrence of part if it already exists
				addNextUDMOccurrRelIdx(childOccPartId); //First occurrence index is 1, must start indexing with 1
				int sourceIdx = GetUDMOccurrRelIndex(prntStr);
				int targetIdx = GetUDMOccurrRelIndex(childOccPartId);

				m_udmHlprInst.AddRelationToUDMCType(prntStr + sourceIdx, childOccPartId + targetIdx, "UDMPartProtoOcc", "UDMPartProtoOcc", false);				
			}

		} catch (Exception e) {

			e.printStackTrace();
		}

		return true;
	}

	/**
	 * Lists the mechanical subgroups of a material from MaterialSubgroup elements, using Name as
	 * the label and Id in the child id prntStr_Id. The children are branch nodes linked by
	 * prototype and occurrence relations, like the fatigue types, so each subgroup can be expanded
	 * into its conditions. Returns false only for an expired session.
	 */
	private synchronized boolean ExpandMechPropieries(String request, String prntStr) 
	{
		HttpURLConnection conn = null;

		try {

			conn = (HttpURLConnection) new URL(request).openConnection();

			if(conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
				throw new Exception(conn.getResponseMessage());
			}

			XMLInputFactory factory = XMLInputFactory.newInstance();
			factory.setProperty(XMLInputFactory.SUPPORT_DTD, false);
			factory.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);
			XMLStreamReader streamReader = factory.createXMLStreamReader(new InputStreamReader(conn.getInputStream(),"UTF-8"));

			ArrayList<String> fatigueDesc = new ArrayList<String>();
			ArrayList<String> fatigueType = new ArrayList<String>();

			String tag = "";
			String statusText = "";
			String errorText = "";

			while (streamReader.hasNext()) 
			{
				Integer eventCode = streamReader.next();

				if(eventCode.equals(XMLStreamConstants.START_ELEMENT))
				{
					tag = streamReader.getName().getLocalPart();
					if(tag.equals("MaterialSubgroup")) 
					{

						int attrCount = streamReader.getAttributeCount();
						for(int i=0; i<attrCount;i++) {

							QName qname = streamReader.getAttributeName(i);									
							String key = qname.getLocalPart();
							String value = streamReader.getAttributeValue(i);

							if(key.equalsIgnoreCase("Name")) 
							{
								fatigueDesc.add(value);
							}


							if(key.equalsIgnoreCase("Id")) 	
							{
								fatigueType.add(value);
							}


						}
					}
				}
				else if(eventCode.equals(XMLStreamConstants.CHARACTERS)) 
				{

					if(tag.equalsIgnoreCase("Status")) 
					{

						statusText = streamReader.getText();
					}								
					else 
					{
						errorText = streamReader.getText();
					}
				}
			}


			if(statusText.equals("2") && !errorText.equals("")) 
			{
				return false;
			}

			if(udmProtoPartList != null)		
				udmProtoPartList.clear();		

			udmProtoPartList = new ArrayList<String>();

			if(udmProtoRelList != null)		
				udmProtoRelList.clear();		

			udmProtoRelList = new ArrayList<String>();

			if(udmOccurrPartMap != null)		
				udmOccurrPartMap.clear();		

			udmOccurrPartMap = new HashMap<String,Integer>();

			if(udmOccurrRelMap != null)		
				udmOccurrRelMap.clear();		

			udmOccurrRelMap = new HashMap<String,Integer>();

			m_udmHlprInst.AddRootToUDMCType(prntStr);

			String prntOccPartId = prntStr;
			String prntOccPartName = "Name_" + prntStr;

			AddProtoOccurrPrtToArr_BOMLine(null, prntOccPartId, prntOccPartName);

			String childOccPartId = "";
			String fatigueDes = "";
			for(int i = 0; i < fatigueDesc.size(); i++){

				fatigueDes = fatigueDesc.get(i);
				childOccPartId = prntStr + "_" + fatigueType.get(i);

				AddProtoOccurrPrtToArr_BOMLine(prntStr, childOccPartId, fatigueDes);

				if(!udmProtoRelList.contains( prntStr + "_Proto" + "-" + childOccPartId + "_Proto") )
					m_udmHlprInst.AddRelationToUDMCType( prntStr + "_Proto", childOccPartId + "_Proto", "UDMPartProto", "UDMPartProto", true);
				else
					logger.debug("Relation between id_" + prntStr + "_Proto" + " and id_" + childOccPartId + "_Proto" + " already exists. Need to create UDMPartOccurr-UDMPartOccurr relation only.");

				addNextUDMOccurrRelIdx(childOccPartId); 
				int sourceIdx = GetUDMOccurrRelIndex(prntStr );
				int targetIdx = GetUDMOccurrRelIndex(childOccPartId);

				m_udmHlprInst.AddRelationToUDMCType( prntStr + sourceIdx, childOccPartId + targetIdx, "UDMPartProtoOcc", "UDMPartProtoOcc", false);				
			}

			if(fatigueDesc.size() > 0) {

				
			}

		} catch (Exception e) {

			e.printStackTrace();
		}

		return true;
	}

	/**
	 * Lists the temperature blocks of a material's physical properties as leaf nodes with render
	 * datasets. Children are named from prntRevItemId, the full id such as 4711_p, and are
	 * numbered from 1 in reply order: 4711_p_1, 4711_p_2 and so on. That number is the 1-based
	 * block position that GetPhysicProperties later counts to. Returns false only for an expired
	 * session.
	 */
	private synchronized boolean ExpandPhysicPropieries(String request, String prntStr, String prntRevItemId) 
	{
		HttpURLConnection conn = null;

		try {

			conn = (HttpURLConnection) new URL(request).openConnection();

			if(conn.getResponseCode() == HttpURLConnection.HTTP_OK) 
			{
				ArrayList<String> propName = new ArrayList<String>();
				XMLInputFactory factory = XMLInputFactory.newInstance();
				factory.setProperty(XMLInputFactory.SUPPORT_DTD, false);
				factory.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);
				XMLStreamReader streamReader = factory.createXMLStreamReader(new InputStreamReader(conn.getInputStream(),"UTF-8"));

				String name = "";
				String tag = "";
				String statusText = "";
				String errorText = "";

				while (streamReader.hasNext()) 
				{
					Integer eventCode = streamReader.next();

					if(eventCode.equals(XMLStreamConstants.START_ELEMENT))
					{					 

						tag = streamReader.getName().getLocalPart();

						// Reading stops at the first Typical element, so only temperature blocks
						// before it are listed.
						if(streamReader.getName().getLocalPart().equals("Typical")) {

							break;
						}

						// Each Temperature start begins a label, and its attributes are appended
						// as name=value. The next ModulOfElasticity start closes the label into
						// propName. Example: attributes Value=20 and Unit=C give Temperature
						// Value=20  Unit=C, with the spacing added by the concatenation below.
						if(streamReader.getName().getLocalPart().equals("Temperature")) 
						{
							name = "Temperature ";
						}

						if(streamReader.getName().getLocalPart().equals("ModulOfElasticity")) 
						{

							propName.add(name);								
							name = "";
						}

						int attrCount = streamReader.getAttributeCount();

						// while inside a Temperature element, collect its attributes into the label
						for(int i=0; i<attrCount;i++) 
						{
							QName qname = streamReader.getAttributeName(i);									
							String value = streamReader.getAttributeValue(i);

							if(!name.equals("")) 
							{
								name = name + " " + qname + "=" + value + " ";
							}

						}
					}
					else if(eventCode.equals(XMLStreamConstants.CHARACTERS)) 
					{

						if(tag.equalsIgnoreCase("Status")) 
						{

							statusText = streamReader.getText();
						}								
						else 
						{
							errorText = streamReader.getText();
						}
					}
				}


				if(statusText.equals("2") && !errorText.equals("")) 
				{
					return false;
				}

				if(udmProtoPartList != null)		
					udmProtoPartList.clear();		

				udmProtoPartList = new ArrayList<String>();

				if(udmProtoRelList != null)		
					udmProtoRelList.clear();		

				udmProtoRelList = new ArrayList<String>();

				if(udmOccurrPartMap != null)		
					udmOccurrPartMap.clear();		

				udmOccurrPartMap = new HashMap<String,Integer>();

				if(udmOccurrRelMap != null)		
					udmOccurrRelMap.clear();		

				udmOccurrRelMap = new HashMap<String,Integer>();


				m_udmHlprInst.AddRootToUDMCType(prntRevItemId);

				
				String prntOccPartId = prntRevItemId;
				String prntOccPartName = "Name_" + prntRevItemId;

				AddProtoOccurrPrtToArr_BOMLine(null, prntOccPartId, prntOccPartName);

				
				// i runs from 1 so that the child number matches the 1-based block count used when
				// details are read.
				for(int i = 1; i < propName.size() +1; i++){

					String childExtId = propName.get(i-1);

					String childOccExtId = prntRevItemId + "_" + Integer.toString(i);

					m_udmHlprInst.AddRootToUDMCType(childOccExtId);
					AddProtoOccurrPrtToArr_BOMLine(prntRevItemId, childOccExtId, childExtId);

					String exCadId = childOccExtId;

					String renderType = "_Render";
					PrepareInputForAddPLMXMLDataSetToUDM(childOccExtId, exCadId, childExtId, prntRevItemId, renderType);
				}
			}
			else
			{
				throw new Exception(conn.getResponseMessage());
			}
		} catch (Exception e) {

			e.printStackTrace();
		}

		return true;
	}

	/**
	 * Lists the conditions of one mechanical subgroup as leaf nodes, one for each
	 * MechanicalPropertiesForCondition element, labelled with its Condition attribute. Children
	 * are numbered from 1, prntStr_1 onwards, and GetMechProperties later counts condition blocks
	 * to the same number. Returns false only for an expired session.
	 */
	private synchronized boolean ExpandSubgroup(String request, String prntStr) 
	{
		HttpURLConnection conn = null;

		try {

			conn = (HttpURLConnection) new URL(request).openConnection();

			if(conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
				throw new Exception(conn.getResponseMessage());
			}

			XMLInputFactory factory = XMLInputFactory.newInstance();
			factory.setProperty(XMLInputFactory.SUPPORT_DTD, false);
			factory.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);
			XMLStreamReader streamReader = factory.createXMLStreamReader(new InputStreamReader(conn.getInputStream(),"UTF-8"));

			ArrayList<String> propName = new ArrayList<String>();
			String name = "";
			String tag = "";

			String statusText = "";
			String errorText = "";

			while (streamReader.hasNext()) 
			{
				Integer eventCode = streamReader.next();

				if(eventCode.equals(XMLStreamConstants.START_ELEMENT))
				{					 
					tag = streamReader.getName().getLocalPart();
					if(streamReader.getName().getLocalPart().equals("MechanicalPropertiesForCondition")) 
					{

						int attrCount = streamReader.getAttributeCount();
						for(int i=0; i<attrCount;i++) 
						{

							QName qname = streamReader.getAttributeName(i);									
							String key = qname.getLocalPart();
							String value = streamReader.getAttributeValue(i);

							if(key.equals("Condition")) 
							{
								propName.add(value);
							}												  
						}
					}
				}
				else if(eventCode.equals(XMLStreamConstants.CHARACTERS)) 
				{

					if(tag.equalsIgnoreCase("Status")) 
					{

						statusText = streamReader.getText();
					}								
					else 
					{
						errorText = streamReader.getText();
					}
				}	  
			}

			
			if(statusText.equals("2") && !errorText.equals("")) 
			{
				return false;
			}

			if(udmProtoPartList != null)		
				udmProtoPartList.clear();		

			udmProtoPartList = new ArrayList<String>();

			if(udmProtoRelList != null)		
				udmProtoRelList.clear();		

			udmProtoRelList = new ArrayList<String>();

			if(udmOccurrPartMap != null)		
				udmOccurrPartMap.clear();		

			udmOccurrPartMap = new HashMap<String,Integer>();

			if(udmOccurrRelMap != null)		
				udmOccurrRelMap.clear();		

			udmOccurrRelMap = new HashMap<String,Integer>();

			m_udmHlprInst.AddRootToUDMCType(prntStr);

			String prntOccPartId = prntStr;
			String prntOccPartName = "Name_" + prntStr;

			AddProtoOccurrPrtToArr_BOMLine(null, prntOccPartId, prntOccPartName);

			for(int i = 1; i < propName.size() +1; i++) {

				String childExtId = propName.get(i-1);

				String childOccExtId = prntStr + "_" + Integer.toString(i);

				m_udmHlprInst.AddRootToUDMCType(childOccExtId);
				AddProtoOccurrPrtToArr_BOMLine(prntStr, childOccExtId, childExtId);

				String exCadId = childOccExtId;

				String renderType = "_Render";
				PrepareInputForAddPLMXMLDataSetToUDM(childOccExtId, exCadId, childExtId, prntStr, renderType);
			}

		} catch (Exception e) {

			e.printStackTrace();
		}

		return true;
	}

	/**
	 * Lists the stress-strain conditions of a material as branch nodes prntStr_Id. Each is
	 * labelled with its Description, with brackets turned into parentheses and Java escapes
	 * applied. The nodes are linked by prototype and occurrence relations, so each condition can
	 * be expanded into its temperatures.
	 */
	private synchronized boolean ExpandStressStrain(String request, String prntStr) 
	{
		HttpURLConnection conn = null;

		try {

			conn = (HttpURLConnection) new URL(request).openConnection();

			if(conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
				throw new Exception(conn.getResponseMessage());
			}

			XMLInputFactory factory = XMLInputFactory.newInstance();
			factory.setProperty(XMLInputFactory.SUPPORT_DTD, false);
			factory.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);
			XMLStreamReader streamReader = factory.createXMLStreamReader(new InputStreamReader(conn.getInputStream(),"UTF-8"));

			ArrayList<String> fatigueDesc = new ArrayList<String>();
			ArrayList<String> fatigueType = new ArrayList<String>();

			String tag = "";
			String statusText = "";
			String errorText = "";

			while (streamReader.hasNext()) 
			{
				Integer eventCode = streamReader.next();

				if(eventCode.equals(XMLStreamConstants.START_ELEMENT))
				{					 
					tag = streamReader.getName().getLocalPart();
					if(tag.equals("StressStrainCondition")) 
					{

						int attrCount = streamReader.getAttributeCount();
						for(int i=0; i<attrCount;i++) {

							QName qname = streamReader.getAttributeName(i);									
							String key = qname.getLocalPart();
							String value = streamReader.getAttributeValue(i);

							if(key.equalsIgnoreCase("Description")) 
							{
								fatigueDesc.add(value);
							}

							if(key.equalsIgnoreCase("Id")) 
							{
								fatigueType.add(value);
							}
						}
					}
				}
				else if(eventCode.equals(XMLStreamConstants.CHARACTERS)) 
				{

					if(tag.equalsIgnoreCase("Status")) 
					{

						statusText = streamReader.getText();
					}								
					else 
					{
						errorText = streamReader.getText();
					}
				}
			}

			if(statusText.equals("2") && !errorText.equals("")) 
			{
				return false;
			}
			if(udmProtoPartList != null)		
				udmProtoPartList.clear();		

			udmProtoPartList = new ArrayList<String>();

			if(udmProtoRelList != null)		
				udmProtoRelList.clear();		

			udmProtoRelList = new ArrayList<String>();

			if(udmOccurrPartMap != null)		
				udmOccurrPartMap.clear();		

			udmOccurrPartMap = new HashMap<String,Integer>();

			if(udmOccurrRelMap != null)		
				udmOccurrRelMap.clear();		

			udmOccurrRelMap = new HashMap<String,Integer>();
	
			m_udmHlprInst.AddRootToUDMCType(prntStr);

			String prntOccPartId = prntStr;
			String prntOccPartName = "Name_" + prntStr;

			AddProtoOccurrPrtToArr_BOMLine(null, prntOccPartId, prntOccPartName);
			String fatigueDes = "";
			String childOccPartId = "";
			for(int i = 0; i < fatigueDesc.size(); i++){

				fatigueDes = fatigueDesc.get(i);

				fatigueDes = fatigueDes.replace("[", "(");
				fatigueDes = fatigueDes.replace("]", ")");

				fatigueDes = StringEscapeUtils.escapeJava(fatigueDes);

				childOccPartId = prntStr + "_" + fatigueType.get(i);

				AddProtoOccurrPrtToArr_BOMLine(prntStr, childOccPartId, fatigueDes);

				if(!udmProtoRelList.contains( prntStr + "_Proto" + "-" + childOccPartId + "_Proto") )
					m_udmHlprInst.AddRelationToUDMCType( prntStr + "_Proto", childOccPartId + "_Proto", "UDMPartProto", "UDMPartProto", true);
				else
					logger.debug("Relation between id_" + prntStr + "_Proto" + " and id_" + childOccPartId + "_Proto" + " already exists. Need to create UDMPartOccurr-UDMPartOccurr relation only.");

				addNextUDMOccurrRelIdx(childOccPartId); //to start with 1 and increment from that
				int sourceIdx = GetUDMOccurrRelIndex(prntStr);
				int targetIdx = GetUDMOccurrRelIndex(childOccPartId);

				m_udmHlprInst.AddRelationToUDMCType(prntStr + sourceIdx, childOccPartId + targetIdx, "UDMPartProtoOcc", "UDMPartProtoOcc", false);
			}

		} catch (Exception e) {

			e.printStackTrace();
		}

		return true;
	}

	/**
	 * Lists the temperatures of one stress-strain condition as leaf nodes with render datasets.
	 * Each StressStrainTemperature Value becomes both the label Temperature=value and the last
	 * segment of the id. Example: prntStr 4711_s_3 with Value 20 gives 4711_s_3_20, which
	 * GetStressStrainPoints splits into condition 3 and temperature 20.
	 */
	private synchronized boolean ExpandStressStrainTemp(String request, String prntStr) 
	{
		HttpURLConnection conn = null;

		try {

			conn = (HttpURLConnection) new URL(request).openConnection();

			if(conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
				throw new Exception(conn.getResponseMessage());
			}

			XMLInputFactory factory = XMLInputFactory.newInstance();
			factory.setProperty(XMLInputFactory.SUPPORT_DTD, false);
			factory.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);
			XMLStreamReader streamReader = factory.createXMLStreamReader(new InputStreamReader(conn.getInputStream(),"UTF-8"));

			ArrayList<String> fatigueDesc = new ArrayList<String>();
			ArrayList<String> fatigueType = new ArrayList<String>();

			String tag = "";
			String statusText = "";
			String errorText = "";

			while (streamReader.hasNext()) 
			{
				Integer eventCode = streamReader.next();

				if(eventCode.equals(XMLStreamConstants.START_ELEMENT))
				{		 
					tag = streamReader.getName().getLocalPart();
					if(tag.equals("StressStrainTemperature")) 
					{

						int attrCount = streamReader.getAttributeCount();
						for(int i=0; i<attrCount;i++) 
						{

							QName qname = streamReader.getAttributeName(i);									
							String key = qname.getLocalPart();
							String value = streamReader.getAttributeValue(i);

							if(key.equals("Value")) 
							{
								fatigueDesc.add("Temperature=" + value);
								fatigueType.add(value);
							}
						}						
					}
				}
				else if(eventCode.equals(XMLStreamConstants.CHARACTERS)) 
				{

					if(tag.equalsIgnoreCase("Status")) 
					{

						statusText = streamReader.getText();
					}								
					else 
					{
						errorText = streamReader.getText();
					}
				}
			}

			if(statusText.equals("2") && !errorText.equals("")) 
			{
				return false;
			}

			if(udmProtoPartList != null)		
				udmProtoPartList.clear();		

			udmProtoPartList = new ArrayList<String>();

			if(udmProtoRelList != null)		
				udmProtoRelList.clear();		

			udmProtoRelList = new ArrayList<String>();

			if(udmOccurrPartMap != null)		
				udmOccurrPartMap.clear();		

			udmOccurrPartMap = new HashMap<String,Integer>();

			if(udmOccurrRelMap != null)		
				udmOccurrRelMap.clear();		

			udmOccurrRelMap = new HashMap<String,Integer>();

			m_udmHlprInst.AddRootToUDMCType(prntStr);

			String prntOccPartId = prntStr;
			String prntOccPartName = "Name_" + prntStr;

			AddProtoOccurrPrtToArr_BOMLine(null, prntOccPartId, prntOccPartName);

			String fatigueDes = "";
			String childOccPartId = "";
			for(int i = 0; i < fatigueDesc.size(); i++){

				fatigueDes = fatigueDesc.get(i);

				childOccPartId = prntStr + "_" + fatigueType.get(i);

				m_udmHlprInst.AddRootToUDMCType(childOccPartId);
				AddProtoOccurrPrtToArr_BOMLine(prntStr, childOccPartId, fatigueDes);

				String exCadId = childOccPartId;

				String renderType = "_Render";
				PrepareInputForAddPLMXMLDataSetToUDM(childOccPartId, exCadId, fatigueDes, prntStr, renderType);
			}

		} catch (Exception e) {

			e.printStackTrace();
		}

		return true;
	}

	/**
	 * Fetches the properties of one fatigue condition for an id of the form
	 * material_f_type_condition. Example: 4711_f_1_7 gives material 4711, type 1 and condition 7.
	 * The Name and Value attributes of each FatigueProperty fill parallel lists. The result's
	 * condition is the condition id, or session_expired when the server reports an expired
	 * session, and it is left unset when the request fails.
	 */
	private static synchronized MatProperty GetFatigueData(String url, String sessionId, String id) 
	{
		HttpURLConnection conn = null;

		MatProperty matProperty = new MatProperty();

		// The splits assume at least three underscores. The segment after the group letter is
		// split once more into type and condition.
		int idx = id.indexOf("_");
		String objName = id.substring(0, idx);
		String suffix = id.substring(idx+1);

		String materialTypeId = suffix.substring(suffix.indexOf("_")+1);

		int indexType = materialTypeId.indexOf("_");
		String materialType = materialTypeId.substring(0, indexType);
		String conditionId = materialTypeId.substring(indexType +1);

		String request = url + "/Properties/FatigueConditionDetails" + "?" + "SessionId=" + sessionId  + "&" + "MaterialId=" + objName + "&type=" + materialType + "&conditionId=" + conditionId;

		try {

			conn = (HttpURLConnection) new URL(request).openConnection();
			if(conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
				throw new Exception(conn.getResponseMessage());
			}

			XMLInputFactory factory = XMLInputFactory.newInstance();
			factory.setProperty(XMLInputFactory.SUPPORT_DTD, false);
			factory.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);
			XMLStreamReader streamReader = factory.createXMLStreamReader(new InputStreamReader(conn.getInputStream(),"UTF-8"));

			ArrayList<String> name = new ArrayList<String>();
			ArrayList<String> value = new ArrayList<String>();

			String tag = "";
			String statusText = "";
			String errorText = "";

			while (streamReader.hasNext()) 
			{
				Integer eventCode = streamReader.next();

				if(eventCode.equals(XMLStreamConstants.START_ELEMENT))
				{
					tag = streamReader.getName().getLocalPart();
					if(tag.equals("FatigueProperty")) 
					{

						int attrCount = streamReader.getAttributeCount();

						for(int i=0; i<attrCount;i++) 
						{

							QName qname = streamReader.getAttributeName(i);									
							String key = qname.getLocalPart();
							String val = streamReader.getAttributeValue(i);

							if(key.equals("Name")) 
							{
								name.add(val);
							}

							if(key.equals("Value")) 
							{
								value.add(val);
							}
						}
					}
				}
				else if(eventCode.equals(XMLStreamConstants.CHARACTERS)) 
				{

					if(tag.equalsIgnoreCase("Status")) 
					{

						statusText = streamReader.getText();
					}								
					else 
					{
						errorText = streamReader.getText();
					}
				}
			}
			
			if(statusText.equals("2") && !errorText.equals("")) 
			{

				matProperty.setCondition("session_expired");
			}
			else {

				matProperty.setCondition(conditionId);
				matProperty.setPropNameList(name);
				matProperty.setPropValueList(value);
			}

		} catch (Exception e) {

			e.printStackTrace();
		}	  

		return matProperty;
	}

	/**
	 * Fetches the points of one stress-strain curve for an id of the form
	 * material_s_condition_temperature. The Strain and Stress attributes of each StressStrainPoint
	 * are paired by position. Each pair becomes an entry named StressStrainPoint1,
	 * StressStrainPoint2 and so on, with the value Strain=x and Stress=y separated by four spaces.
	 */
	private static synchronized MatProperty GetStressStrainPoints(String url, String sessionId, String id) 
	{
		HttpURLConnection conn = null;

		MatProperty matProperty = new MatProperty();

		int idx = id.indexOf("_");
		String objName = id.substring(0, idx);
		String suffix = id.substring(idx+1);

		String materialTypeId = suffix.substring(suffix.indexOf("_")+1);

		int indexType = materialTypeId.indexOf("_");
		// Here the order is reversed compared with fatigue ids: the segment before the last split
		// is the condition, and the rest is the temperature. Example: 4711_s_3_20 gives condition
		// 3 and temperature 20.
		String temperature = materialTypeId.substring(indexType +1);
		String conditionId = materialTypeId.substring(0, indexType);


		String request = url + "/Properties/StressStrainConditionDetails" + "?" + "SessionId=" + sessionId  + "&" + "MaterialId=" + objName + "&conditionId=" + conditionId + "&temperature=" + temperature;

		try {

			conn = (HttpURLConnection) new URL(request).openConnection();
			if(conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
				throw new Exception(conn.getResponseMessage());
			}

			XMLInputFactory factory = XMLInputFactory.newInstance();
			factory.setProperty(XMLInputFactory.SUPPORT_DTD, false);
			factory.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);
			XMLStreamReader streamReader = factory.createXMLStreamReader(new InputStreamReader(conn.getInputStream(),"UTF-8"));

			ArrayList<String> strain = new ArrayList<String>();
			ArrayList<String> stress = new ArrayList<String>();

			String tag = "";
			String statusText = "";
			String errorText = "";

			while (streamReader.hasNext()) 
			{
				Integer eventCode = streamReader.next();

				if(eventCode.equals(XMLStreamConstants.START_ELEMENT))
				{
					tag = streamReader.getName().getLocalPart();
					if(tag.equals("StressStrainPoint")) 
					{

						int attrCount = streamReader.getAttributeCount();
						for(int i=0; i<attrCount;i++) 
						{

							QName qname = streamReader.getAttributeName(i);									
							String key = qname.getLocalPart();
							String val = streamReader.getAttributeValue(i);

							if(key.equals("Strain")) 
							{
								strain.add(val);
							}

							if(key.equals("Stress")) 
							{
								stress.add(val);
							}
						}
					}
				}
				else if(eventCode.equals(XMLStreamConstants.CHARACTERS)) 
				{

					if(tag.equalsIgnoreCase("Status")) 
					{

						statusText = streamReader.getText();
					}								
					else 
					{
						errorText = streamReader.getText();
					}
				}
			}
			
			if(statusText.equals("2") && !errorText.equals("")) 
			{

				matProperty.setCondition("session_expired");
			}
			else {

				ArrayList<String> name = new ArrayList<String>();
				ArrayList<String> value = new ArrayList<String>();

				for(int i = 0; i < strain.size(); i++) {

					String nm = "StressStrainPoint" + Integer.toString(i+1);
					String val = "Strain=" + strain.get(i) + "    " + "Stress=" + stress.get(i);

					name.add(nm);
					value.add(val);
				}

				matProperty.setCondition(conditionId);
				matProperty.setPropNameList(name);
				matProperty.setPropValueList(value);
			}

		} catch (Exception e) {

			e.printStackTrace();
		}
		return matProperty;
	}

	/**
	 * Fetches one condition block of a mechanical subgroup for an id of the form
	 * material_m_subgroup_n. Example: 4711_m_5_2 requests subgroup 5 and returns the second
	 * MechanicalPropertiesForCondition block. Each MechanicalProperty contributes its Type and one
	 * value. The block's Condition becomes the result's condition, or session_expired for an
	 * expired session.
	 */
	private static synchronized MatProperty GetMechProperties(String url, String sessionId, String id) 
	{
		HttpURLConnection conn = null;

		MatProperty matProperty = new MatProperty();

		int idx = id.indexOf("_");
		String objName = id.substring(0, idx);
		String suffix = id.substring(idx+1);

		String materialTypeId = suffix.substring(suffix.indexOf("_")+1);

		int indexType = materialTypeId.indexOf("_");
		String subgroupId = materialTypeId.substring(0, indexType);
		String conditionId = materialTypeId.substring(indexType +1);


		// Only the subgroup is sent. The whole subgroup is read, and the block is picked by
		// counting up to n.
		String request = url + "/Properties/Mechanical" + "?" + "sessionid=" + sessionId  + "&" + "MaterialId=" + objName + "&" + "SubgroupId=" + subgroupId;

		try {

			conn = (HttpURLConnection)new URL(request).openConnection();
			
			if (conn.getResponseCode() == HttpURLConnection.HTTP_OK)
			{

				XMLInputFactory factory = XMLInputFactory.newInstance();
				factory.setProperty(XMLInputFactory.SUPPORT_DTD, false);
				factory.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);
				XMLStreamReader streamReader = factory.createXMLStreamReader(new InputStreamReader(conn.getInputStream(),"UTF-8"));

				ArrayList<String> propValue = new ArrayList<String>();
				ArrayList<String> propType = new ArrayList<String>();


				String condition = "";
				String type = "";
				String value = "";

				String tag = "";

				String statusText = "";
				String errorText = "";

				// 1-based position of the condition block to return
				int count = 1;

				while (streamReader.hasNext()) 
				{
					Integer eventCode = streamReader.next();

					if(eventCode.equals(XMLStreamConstants.START_ELEMENT))
					{
						tag = streamReader.getName().getLocalPart();

						if(streamReader.getName().getLocalPart().equals("MechanicalPropertiesForCondition")) 
						{

							condition = "";
							propValue = new ArrayList<String>();
							propType = new ArrayList<String>();
						}

						if(streamReader.getName().getLocalPart().equals("MechanicalProperty")) 
						{

							type = "";
							value = "";
						}

						int attrCount = streamReader.getAttributeCount();

						for(int i=0; i<attrCount;i++) 
						{

							QName qname = streamReader.getAttributeName(i);									
							String key = qname.getLocalPart();
							String val = streamReader.getAttributeValue(i);

							if(key.equals("Condition")) 
							{
								condition = val; 
							}

							if(key.equals("Type")) 
							{
								type = val;
							}

							// Max and Min are read in attribute order, and a non-empty later one
							// replaces an earlier one. When both are set, the value comes from
							// whichever appears last; when both are empty, the value is empty.
							if(key.equals("Max")) 
							{
								if(!val.equals("")) {
									value = val;
								}
							}

							if(key.equals("Min")) 
							{
								if(!val.equals("")) {
									value = val;
								}
							}
						}
					}
					else if(eventCode.equals(XMLStreamConstants.END_ELEMENT)) 
					{

						if(streamReader.getName().getLocalPart().equals("MechanicalProperty")) 
						{

							propType.add(type);
							propValue.add(value);
						}

						if(streamReader.getName().getLocalPart().equals("MechanicalPropertiesForCondition")) 
						{

							// Blocks are counted from 1 at their end tags. A match stops reading,
							// so later blocks and any status text after them are not read.
							if(count == Integer.parseInt(conditionId)) {

								matProperty.setCondition(condition);
								matProperty.setPropValueList(propValue);
								matProperty.setPropTypeList(propType);

								break;
							}
							count++;
						}
					}
					else if(eventCode.equals(XMLStreamConstants.CHARACTERS)) 
					{

						if(tag.equalsIgnoreCase("Status")) 
						{

							statusText = streamReader.getText();
						}								
						else 
						{
							errorText = streamReader.getText();
						}
					}	   
				}
				
				if(statusText.equals("2") && !errorText.equals("")) 
				{

					matProperty.setCondition("session_expired");
				}
			}
			else
			{
				throw new Exception(conn.getResponseMessage());
			}

		} catch (Exception e) {

			e.printStackTrace();
		}	  

		return matProperty;
	}

	/**
	 * Fetches one temperature block of a material's physical properties for an id such as
	 * 4711_p_3, where 3 is the 1-based block position. Each Temperature start resets the result
	 * and the lists. From its ModulOfElasticity element on, Type, Value and Unit attributes are
	 * collected into parallel lists. The whole material is requested, and the block is chosen by
	 * counting Temperature end tags, stopping at the first Typical element.
	 */
	private static synchronized MatProperty GetPhysicProperties(String url, String sessionId, String id) 
	{
		HttpURLConnection conn = null;

		MatProperty matProperty = new MatProperty();

		int idx = id.indexOf("_");
		String objName = id.substring(0, idx);
		String suffix = id.substring(idx+1);

		String conditionId = suffix.substring(suffix.indexOf("_")+1);

		String request = url + "/Properties/Physical" + "?" + "sessionid=" + sessionId  + "&" + "MaterialId=" + objName;

		try {

			conn = (HttpURLConnection)new URL(request).openConnection();

			if (conn.getResponseCode() == HttpURLConnection.HTTP_OK)
			{

				XMLInputFactory factory = XMLInputFactory.newInstance();
				factory.setProperty(XMLInputFactory.SUPPORT_DTD, false);
				factory.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);
				XMLStreamReader streamReader = factory.createXMLStreamReader(new InputStreamReader(conn.getInputStream(),"UTF-8"));

				ArrayList<String> propValue = new ArrayList<String>();
				ArrayList<String> propType = new ArrayList<String>();
				ArrayList<String> propUnit = new ArrayList<String>();

				String condition = "";
				String type = "";
				String value = "";
				String unit = "";

				String tag = "";

				String statusText = "";
				String errorText = "";

				// 1-based position of the temperature block to return
				int count = 1;

				while (streamReader.hasNext()) 
				{
					Integer eventCode = streamReader.next();

					if(eventCode.equals(XMLStreamConstants.START_ELEMENT))
					{
						tag = streamReader.getName().getLocalPart();

						if(streamReader.getName().getLocalPart().equals("Typical")) 
						{
							break;
						}

						if(streamReader.getName().getLocalPart().equals("Temperature")) 
						{

							matProperty = new MatProperty();
							condition = "Temperature ";
							propValue = new ArrayList<String>();
							propType = new ArrayList<String>();
							propUnit = new ArrayList<String>();
						}

						if(streamReader.getName().getLocalPart().equals("ModulOfElasticity")) 
						{
							matProperty.setCondition(condition);

							type = "";
							value = "";
							unit = "";
							condition = "";
						}

						int attrCount = streamReader.getAttributeCount();

						for(int i=0; i<attrCount;i++) 
						{

							QName qname = streamReader.getAttributeName(i);									
							String key = qname.getLocalPart();
							String val = streamReader.getAttributeValue(i);

							// While condition holds the Temperature label, attributes extend that
							// label. Once ModulOfElasticity has cleared it, attributes are
							// collected as property data, including those of ModulOfElasticity
							// itself.
							if(condition.equals("")) 
							{
								if(key.equals("Type")) 
								{
									type = val;
									propType.add(type);
								}

								if(key.equals("Value")) 
								{
									value = val;
									propValue.add(value);
								}

								if(key.equals("Unit")) 
								{
									unit = val;
									propUnit.add(unit);
								}
							}
							else
							{
								condition = condition + " " + qname + "=" + val + " "; 
							}						  
						}
					}
					else if(eventCode.equals(XMLStreamConstants.END_ELEMENT)) 
					{

						if(streamReader.getName().getLocalPart().equals("Temperature")) 
						{

							// The matched block's lists are attached as they stand. The unit list
							// lines up with the type list only when every property element carries
							// Type, Value and Unit.
							if(count == Integer.parseInt(conditionId)) 
							{

								matProperty.setCondition(condition);
								matProperty.setPropValueList(propValue);
								matProperty.setPropTypeList(propType);
								matProperty.setPropUnitList(propUnit);
								break;
							}
							count++;
						}
					}
					else if(eventCode.equals(XMLStreamConstants.CHARACTERS)) 
					{

						if(tag.equalsIgnoreCase("Status")) 
						{

							statusText = streamReader.getText();
						}								
						else 
						{
							errorText = streamReader.getText();
						}
					}	   
				}
				
				if(statusText.equals("2") && !errorText.equals("")) 
				{

					matProperty.setCondition("session_expired");
				}
			}
			else
			{
				throw new Exception(conn.getResponseMessage());
			}

		} catch (Exception e) {

			e.printStackTrace();
		}	  

		return matProperty;
	}

	/**
	 * Reports whether material id has any export selection, as a single result named
	 * status_standard, where status is ok or 0. Example: a material marked only for physical
	 * export, with standard 12/Name, gives ok_12/Name. Only the status of the language listing
	 * reply is read, and an expired status returns the expired result instead.
	 */
	private static synchronized ArrayList<QueryResult> CheckPropertiesForExport(String id, String url, String sessionId) 
	{
		String request = url + "/Global/ListOfLanguages" + "?" + "sessionid=" + sessionId;

		HttpURLConnection conn = null;
		ArrayList<QueryResult> qrList = new ArrayList<QueryResult>();
		QueryResult queryResult = new QueryResult();

		try {

			conn = (HttpURLConnection) new URL(request).openConnection();

			if(conn.getResponseCode() == HttpURLConnection.HTTP_OK) {

				XMLInputFactory factory = XMLInputFactory.newInstance();
				factory.setProperty(XMLInputFactory.SUPPORT_DTD, false);
				factory.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);
				XMLStreamReader streamReader = factory.createXMLStreamReader(new InputStreamReader(conn.getInputStream(),"UTF-8"));

				String tag = "";				
				String statusText = "";
				String errorText = "";

				while (streamReader.hasNext()) 
				{

					Integer eventCode = streamReader.next();

					if(eventCode.equals(XMLStreamConstants.START_ELEMENT))
					{
						tag = streamReader.getName().getLocalPart();					

					}
					else if(eventCode.equals(XMLStreamConstants.CHARACTERS)) 
					{

						if(tag.equalsIgnoreCase("Status")) 
						{

							statusText = streamReader.getText();
						}								
						else 
						{
							errorText = streamReader.getText();
						}
					}	   
				}

				if(statusText.equals("2") && !errorText.equals("")) 
				{
					queryResult.setItemName("Your session has expired. Please log in again.");
					queryResult.setItemId("expired");

					qrList.add(queryResult);
					queryResult = new QueryResult();
				}
				else 
				{

					MatProperty mechProperty = exportMechPropertyList.get(id);
					MatProperty physicProperty = exportPhysicPropertyList.get(id);
					MatProperty fatigueStrainProperty = exportFatigueStrainPropertyList.get(id);
					MatProperty fatigueStressProperty = exportFatigueStressPropertyList.get(id);

					String status = "";

					if(mechProperty == null && physicProperty == null && fatigueStrainProperty == null && fatigueStressProperty == null)
						status = "0";
					else 
						status = "ok";

					queryResult.setItemName(status + "_" + standardList.get(id));
					queryResult.setItemId(id);

					qrList.add(queryResult);
					queryResult = new QueryResult();
				}

			}
		}
		catch (Exception e) {

			e.printStackTrace();
		}

		return qrList;
	}

	/**
	 * Marks the properties of one detail node for export and stores them under the material id,
	 * the part of id before the first underscore. For physical and mechanical nodes, it keeps the
	 * types whose ForExport flag is not 0 and whose value is not -, naming them from the type
	 * table. For fatigue nodes, it keeps the name and value pairs as they were read. With an empty
	 * propName the selection replaces the material's entry; with a name, only that property is
	 * added or replaced. The result is one entry holding the material id.
	 */
	private static synchronized ArrayList<QueryResult> AddPropertiesForExport(String url, String sessionId, String id, String propName) 
	{
		ArrayList<QueryResult> qrList = new ArrayList<QueryResult>();
		QueryResult queryResult = new QueryResult();

		MatProperty matProperty = new MatProperty();
		String prntId = id.substring(0, id.indexOf("_"));

		if(id.contains("_p_")) {

			matProperty = GetPhysicProperties(url, sessionId, id);
		}
		else if(id.contains("_m_")) {

			matProperty = GetMechProperties(url, sessionId, id);
		}
		else if(id.contains("_f_")) {

			matProperty = GetFatigueData(url, sessionId, id);
		}

		if(id.contains("_p_") || id.contains("_m_")){

			ArrayList<String> propType = matProperty.getPropTypeList();
			ArrayList<String> propValue = matProperty.getPropValueList();
			ArrayList<String> propUnit = matProperty.getPropUnitList();

			MatProperty newMatProperty = new MatProperty();

			ArrayList<String> newPropType = new ArrayList<String>();
			ArrayList<String> newPropValue = new ArrayList<String>();
			ArrayList<String> newPropName = new ArrayList<String>();

			ArrayList<String> newPropUnit = new ArrayList<String>();

			// Example with an empty propName: types A, B and C with ForExport 1, 0 and 1 and
			// values 5, 6 and - keep only A, so the material's entry becomes exactly A.
			for(int i = 0; i < propType.size(); i++) {

				String type = propType.get(i);
				String value = propValue.get(i);

				String name = "";
				String[] matTypeList = {};

				if(id.contains("_p_")){

					matTypeList = physicPropTypeList.get(type);
				}
				else {

					matTypeList = mechPropTypeList.get(type);
				}

				if(!matTypeList[2].equals("0")) 
				{

					if(!value.equals("-")) 
					{
						name = matTypeList[1];

						// With a propName, types whose display name differs are skipped. The
						// matching property is removed from the material's existing lists, and
						// those lists are reused, so the new value is appended to them.
						if(!propName.equals("")) 
						{
							if(propName.equals(name)){

								if(id.contains("_p_")) {

									MatProperty matProp = exportPhysicPropertyList.get(prntId);

									if(matProp != null) 
									{
										  newPropType = matProp.getPropTypeList();
										  newPropValue = matProp.getPropValueList();
										  newPropName = matProp.getPropNameList();

										  newPropUnit = matProp.getPropUnitList();

										  if(newPropName.contains(name)) 
										  {
											  int index = newPropName.indexOf(name);

											  newPropType.remove(index);
											  newPropValue.remove(index);
											  newPropName.remove(index);

											  newPropUnit.remove(index);

										  }
									}
								}
								else {

									MatProperty matProp = exportMechPropertyList.get(prntId);

									if(matProp != null) 
									{
										  newPropType = matProp.getPropTypeList();
										  newPropValue = matProp.getPropValueList();
										  newPropName = matProp.getPropNameList();

										  if(newPropName.contains(name)) 
										  {
											  int index = newPropName.indexOf(name);

											  newPropType.remove(index);
											  newPropValue.remove(index);
											  newPropName.remove(index);
										  }
									}
								}
							}
							else{continue;}
						}

						newPropType.add(type);
						newPropValue.add(value);
						newPropName.add(name);

						// Units are tracked for physical properties only.
						if(id.contains("_p_")) {

							newPropUnit.add(propUnit.get(i));
						}
					}
				}
			}

			newMatProperty.setMaterialId(prntId);
			newMatProperty.setPropTypeList(newPropType);
			newMatProperty.setPropValueList(newPropValue);
			newMatProperty.setPropNameList(newPropName);

			if(id.contains("_p_")) {

				newMatProperty.setPropUnitList(newPropUnit);

				exportPhysicPropertyList.put(prntId, newMatProperty);
			}
			else 
			{
				exportMechPropertyList.put(prntId, newMatProperty);
			}
		}
		else if(id.contains("_f_")) {

			ArrayList<String> condName = matProperty.getPropNameList();
			ArrayList<String> condValue = matProperty.getPropValueList();

			if(!propName.equals("")) 
			{

				// Walks backwards so that removing an index does not shift the entries still to be
				// checked. Only pairs whose name equals propName remain.
				for(int i = condName.size()-1 ; i >= 0; i--) {

					if(!propName.equals(condName.get(i))) 
					{
						condValue.remove(i);
						condName.remove(i);
					}
				}
			}

			MatProperty newMatProperty = new MatProperty();

			newMatProperty.setMaterialId(prntId);
			newMatProperty.setCondition(id);
			newMatProperty.setPropNameList(condName);
			newMatProperty.setPropValueList(condValue);

			// Fatigue type 1 selections go to the strain map and all other types go to the stress
			// map.
			if(id.contains("_f_1_")) {

				exportFatigueStrainPropertyList.put(prntId, newMatProperty);
			}
			else {

				exportFatigueStressPropertyList.put(prntId, newMatProperty);
			}
		}

		queryResult.setItemName(prntId);
		queryResult.setItemId(prntId);

		qrList.add(queryResult);
		queryResult = new QueryResult();

		return qrList;
	}

	/**
	 * Unpacks a zip file next to itself, into a folder named like the file minus its last four
	 * characters, so out.zip unpacks into out. Every entry written is listed with its entry name
	 * and extracted path, and so is every directory entry that already exists. Exceptions end
	 * extraction quietly and return the entries listed so far.
	 */
	private static synchronized PdmFileResultsCType unzipFile(String tmpFileName) 
	{
		PdmFileResultsCType ftLst = new PdmFileResultsCType();

		String unzipLoc = "";

		File filL = new File(tmpFileName);
		try {


			unzipLoc = tmpFileName.substring(0, tmpFileName.length() - 4);

			File directory = new File(unzipLoc);
			ZipFile zipfl = new ZipFile(filL);

			Enumeration<?> enu = zipfl.entries();

			while (enu.hasMoreElements())
			{
				ZipEntry zip = (ZipEntry) enu.nextElement();

				File file = new File(directory, zip.getName());

				if (zip.isDirectory() && !file.exists())
				{
					file.mkdirs();
					continue;
				}
				if (!file.getParentFile().exists())
				{
					file.getParentFile().mkdirs();
				}

				String path = zip.getName();

				String realPath = directory + File.separator + path;

				PdmFileResultCType pdmRessultCtype = new PdmFileResultCType();
				pdmRessultCtype.setFileName(path);
				pdmRessultCtype.setUrlPath(realPath);
				ftLst.getPdmFileResults().add(pdmRessultCtype);

				// Entry names ending in a slash are directories; they are listed, but no content
				// is written.
				if(path.substring(path.length()-1).equals("/")) {
				}
				else 
				{
					InputStream is = zipfl.getInputStream(zip);
					BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file));

					int count = 0;
					byte[] buffer = new byte[8192];

					while((count=is.read(buffer))!=-1){
						bos.write(buffer, 0, count);

					}
					is.close();
					bos.close();
				}
			}
			zipfl.close();    	    			

		} catch (Exception e) { 

		}

		return ftLst;
	}

	/**
	 * Returns the current occurrence count for an id, or 1 if none was recorded. The index read
	 * right after the first add and the index read before any add are therefore both 1.
	 */
	private static synchronized int GetUDMOccurrPartIndex( String searchedStr) {
		if(udmOccurrPartMap.containsKey(searchedStr)) {
			Integer iOcc = udmOccurrPartMap.get(searchedStr);
			return iOcc;
		} else {
			return 1;
		}
	}

	/**
	 * Same lookup on the relation counters. A parent that was never passed to
	 * addNextUDMOccurrRelIdx, such as the root, always reads 1, matching its first occurrence id.
	 */
	private static synchronized int GetUDMOccurrRelIndex( String searchedStr) {
		if(udmOccurrRelMap.containsKey(searchedStr)) {
			Integer iOcc = udmOccurrRelMap.get(searchedStr);
			return iOcc;
		} else {
			return 1;
		}
	}

	/**
	 * Counts another occurrence of an id, starting at 1, so the n-th call for the same id within
	 * one tree gives n.
	 */
	private static synchronized void addNextUDMOccurrPartIdx( String searchedStr)
	{
		if (udmOccurrPartMap.containsKey(searchedStr))
		{
			int iOcc = udmOccurrPartMap.get(searchedStr);
			iOcc++;
			udmOccurrPartMap.put(searchedStr, iOcc);
		} 
		else
		{
			udmOccurrPartMap.put(searchedStr, 1);
		}
	}

	/**
	 * Relation-side counterpart of the part counter. The two counts are kept separately, so a
	 * part's occurrence index and its relation index agree only while each is raised once per
	 * added child.
	 */
	private static synchronized void addNextUDMOccurrRelIdx( String searchedStr)
	{
		if (udmOccurrRelMap.containsKey(searchedStr))
		{
			int iOcc = udmOccurrRelMap.get(searchedStr);
			iOcc++;
			udmOccurrRelMap.put(searchedStr, iOcc);
		} 
		else
		{
			udmOccurrRelMap.put(searchedStr, 1);
		}
	}

	/**
	 * Adds a tree node as a prototype part, once per id, and a new occurrence part on every call.
	 * The prototype gets item id childRevItemId_Proto. The occurrence gets childRevItemId followed
	 * by its occurrence number and points back to the prototype. A non-null parent adds
	 * protoInstanceRefId in the form parent_Proto-child_Proto, the same key format that
	 * udmProtoRelList is checked with. Example: the first call for 4711_m gives 4711_m_Proto and
	 * 4711_m1.
	 */
	private synchronized void AddProtoOccurrPrtToArr_BOMLine(String prntRevItemId, String childRevItemId, String childItemName) 
	{
		Map<String, String> stringAttrMap = new HashMap<String, String>(); 
		String uidId = "";
		String id = "";
		if(!udmProtoPartList.contains(childRevItemId + "_Proto"))
		{
			uidId = childRevItemId;
			id = uidId;
			stringAttrMap.put ("itemId", id + "_Proto");
			stringAttrMap.put ("contentDefinitionType", "UDMPartProto");
			stringAttrMap.put ("isPrototype", "true");
			stringAttrMap.put("PLMXML_OCCURRENCE_REVISION", "");
			stringAttrMap.put("description", "");
			stringAttrMap.put("PLMXML_OCCURRENCE_DISPLAY_NAME", childItemName);
			stringAttrMap.put("externalID", id);
			stringAttrMap.put("PLMXML_UID", uidId);
			stringAttrMap.put("PLMXML_ITEM_DISPLAY_ID", uidId);
			stringAttrMap.put("PLMXML_EXTERNAL_ID", uidId);		
			stringAttrMap.put("PLMXML_IS_PART_ITEM", Integer.toString(PDMConstants.UDM_ATTR_IS_PART.PART.ordinal()) );
			m_udmHlprInst.AddPartToUDMCType(stringAttrMap, "PartCType", "Prototype");
			// The map is cleared so that no prototype-only values carry into the occurrence part
			// built next.
			stringAttrMap.clear();
			udmProtoPartList.add(childRevItemId + "_Proto");
		}
	   else
		{
			logger.debug("Prototype Part Id: "+childRevItemId + "_Proto" + " was already created. Need to create Occurrence part only.");
		}

		addNextUDMOccurrPartIdx(childRevItemId); //First occurrence index is 1
		id = childRevItemId + GetUDMOccurrPartIndex(childRevItemId);
		uidId = childRevItemId;
		stringAttrMap.put("itemId", id);
		stringAttrMap.put ("contentDefinitionType", "UDMPartProtoOcc");
		stringAttrMap.put ("isPrototype", "false");
		stringAttrMap.put("prototypeRefId", childRevItemId + "_Proto");
		stringAttrMap.put("PLMXML_OCCURRENCE_REVISION", "");
		stringAttrMap.put("description", "");
		stringAttrMap.put("PLMXML_OCCURRENCE_DISPLAY_NAME", childItemName);
		stringAttrMap.put("externalID", uidId);
		stringAttrMap.put("PLMXML_UID", uidId);
		stringAttrMap.put("PLMXML_ITEM_DISPLAY_ID", uidId);
		stringAttrMap.put("PLMXML_EXTERNAL_ID", uidId);		
		stringAttrMap.put("PLMXML_IS_PART_ITEM", Integer.toString(PDMConstants.UDM_ATTR_IS_PART.PART.ordinal()) );
		if(prntRevItemId != null)
		{
			stringAttrMap.put("protoInstanceRefId", prntRevItemId + "_Proto" + "-" + childRevItemId + "_Proto");
		}
		m_udmHlprInst.AddPartToUDMCType(stringAttrMap, "PartCType", "Occurrence");
	}

	/**
	 * Attaches a render dataset to a leaf node. It adds a representation part id plus suffix,
	 * related to the parent prototype topId_Proto. Under it goes an external file part id_EXTFILE
	 * plus suffix, whose representation relation carries the display name. Example: id 4711_p_1
	 * with suffix _Render gives 4711_p_1_Render and 4711_p_1_EXTFILE_Render. The representation id
	 * is recorded in udmProtoPartList, so a repeated call for the same id adds nothing.
	 */
	private void PrepareInputForAddPLMXMLDataSetToUDM(String aPLMXMLDataSetId, String aExtFileObjectId, 
												String aExtFileDataFileId, String aPLMXMLTopLevelObjectId, 
											    String aSuffixString){

		String extFileDataFileId = aExtFileDataFileId;
		String PLMXMLTopLevelObjectId = aPLMXMLTopLevelObjectId;
		String axExtFileObjectId;
		String revisionNumber = "1";

		if(!udmProtoPartList.contains(aPLMXMLDataSetId + aSuffixString)) 			
		{
			Map<String, String> stringAttrMap = new HashMap<String, String>();
			stringAttrMap.put("itemId", aPLMXMLDataSetId + aSuffixString);
			stringAttrMap.put("contentDefinitionType", "UDMRepresentationPartCad");
			stringAttrMap.put("PLMXML_OCCURRENCE_REVISION", revisionNumber);		
			stringAttrMap.put("description", "");
			stringAttrMap.put("PLMXML_OCCURRENCE_DISPLAY_NAME", aExtFileDataFileId);
			stringAttrMap.put("externalID", aPLMXMLDataSetId);
			stringAttrMap.put("PLMXML_UID", aPLMXMLDataSetId);
			stringAttrMap.put("PLMXML_ITEM_DISPLAY_ID", aExtFileObjectId);
			stringAttrMap.put("PLMXML_EXTERNAL_ID", aExtFileObjectId);	
			stringAttrMap.put("PLMXML_IS_PART_ITEM", Integer.toString(PDMConstants.UDM_ATTR_IS_PART.DATASET.ordinal()) );
			m_udmHlprInst.AddPartToUDMCType(stringAttrMap, "RepresentationPartCType", "RepresentationPart"); 
			m_udmHlprInst.AddRelationToUDMCType(PLMXMLTopLevelObjectId + "_Proto", aPLMXMLDataSetId + aSuffixString, "UDMPartProto", "UDMRepresentationPartCad", true);

			axExtFileObjectId = aPLMXMLDataSetId + "_EXTFILE" + aSuffixString;
			// The same map is reused for the file part. Keys that are not set again, such as
			// description and the revision, keep the values set for the representation part.
			stringAttrMap.put("itemId", axExtFileObjectId); 
			stringAttrMap.put("contentDefinitionType", "UDMDSFileCAD");
			stringAttrMap.put("PLMXML_OCCURRENCE_DISPLAY_NAME", aExtFileDataFileId);
			stringAttrMap.put("externalID", aPLMXMLDataSetId);
			stringAttrMap.put("PLMXML_UID", aPLMXMLDataSetId);
			stringAttrMap.put("PLMXML_ITEM_DISPLAY_ID", aExtFileObjectId);
			stringAttrMap.put("PLMXML_EXTERNAL_ID", aExtFileObjectId);	
			stringAttrMap.put("PLMXML_IS_PART_ITEM", Integer.toString(PDMConstants.UDM_ATTR_IS_PART.EXTERNALFILE.ordinal()) );
			m_udmHlprInst.AddPartToUDMCType(stringAttrMap, "DataSourceFileCType", "DataSourceFile");  
			m_udmHlprInst.AddRelationToUDMCType(aPLMXMLDataSetId + aSuffixString, axExtFileObjectId, "UDMRepresentationPartCad", "UDMDataSourceFileCAD", true);
			m_udmHlprInst.AddReprRelationToUDMCType(axExtFileObjectId, extFileDataFileId);
			
			logger.debug("Value of \"Dataset UID\": " + aPLMXMLDataSetId);
			logger.debug("Value of \"Dataset object_string\": " + aPLMXMLDataSetId);
			logger.debug("Value of \"Dataset ref_list\": " + extFileDataFileId);
			logger.debug("Value of \"Dataset revision_number\": " + revisionNumber);

			udmProtoPartList.add(aPLMXMLDataSetId + aSuffixString);

		} 		
		else
		{
			logger.debug("Cannot add representation: "+aPLMXMLDataSetId + aSuffixString +". It already exists in the list.");
		}

	}

	@Override
	public GetUDMXMLWithoutCADResponse getUDMXMLWithoutCAD(GetUDMXMLWithoutCAD uXML) {
	 
		return null;
	}

}
