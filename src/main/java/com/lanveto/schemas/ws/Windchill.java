/*
 * Connects the IPDMSystem web-service operations to a Windchill server and returns results as
 * UDMCType objects or status fields. pdmLogin must run first: it checks that the Windchill client
 * classes can be loaded, creates an HWECSession, optionally checks out a license, checks a
 * connection through an AltairDAO built for the SimpleTaskDispatcher endpoint, and registers the
 * session, the DAO and a per-session WindchillUtils in the application's HWECSessionManager. The
 * other operations take the returned session id and walk the same chain: session, connection id,
 * DAO, WindchillUtils. They load the WCMappingInfo configuration into the utils, hand the work to
 * them and convert the result to UDM. Problems found on the way are recorded in a
 * PDMConnErrorHandler (the session's own once the session is known) and copied into the response
 * as fault info or as code, type and message. pdmLogout checks the license back in, closes the
 * DAO, removes its entries and deletes the session's BOM output directory.
 */
package com.lanveto.schemas.ws;

import com.lanveto.hwec.common.GenericUtils;
import com.lanveto.hwec.common.PDMConnErrorHandler;
import com.lanveto.hwec.common.PDMConnErrorHandler.PDMConnErrorCodes;
import com.lanveto.hwec.common.UDMGenHelper;
import com.lanveto.hwec.config.ConfigReader;
import com.lanveto.hwec.config.PDMConnConfigReader;
import com.lanveto.hwec.config.PdmSysConfigReader;
import com.lanveto.hwec.config.WCUDMConfigReader;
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
import com.lanveto.schemas.ws.dao.AltairDAO;
import com.lanveto.schemas.ws.dao.DAOFactory;
import com.lanveto.udm.schema.udm2.UDMCType;
import com.ptc.windchill.ws.GenericBusinessObject;

import java.io.File;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.xml.sax.SAXParseException;

public class  Windchill implements IPDMSystem {

	/**
	 * Replaced by a new UDMGenHelper at the start of most operations, so it only holds the helper
	 * of the latest call made on this instance.
	 */
	private UDMGenHelper m_udmHlprInst = null;
	/**
	 * Reassigned from the session manager on each call; the object it points to was created by
	 * pdmLogin and belongs to one session.
	 */
	private WindchillUtils m_wcUtils = null;
	/**
	 * Static, so it is shared by every instance. exportCAD and exportAndTransformToUDM copy it
	 * from PDMConnConfigReader.m_pdmBomOutputDir the first time they find it null, and they do not
	 * read it again once it holds a value.
	 */
	public static String m_bomOutputDir = null;
	static Logger logger = LogManager.getLogger("com.lanveto.schemas");
	/**
	 * Static and written by every pdmLogin before any validation, so it holds the repository name
	 * of the most recent login on this JVM; queryWithProps writes it back into the config reader.
	 */
	private static String pdmSystem;
	/**
	 * Windchill class name taken from the "query.Name" property of the latest query on this
	 * instance.
	 */
	private String m_className;

	/**
	 * The order matters: library check, input reading, session creation, license checkout, URL
	 * rebuild and connection check. A failed connection check after a checkout releases the
	 * license again at the end of the method.
	 */
	@Override
	public PdmLoginResponse pdmLogin(PdmLogin pdmLogin) throws Exception {
		
		//Perform jar library validation here.
		PdmLoginResponse loginResponse = new PdmLoginResponse();
		PDMConnErrorHandler errHandler = new PDMConnErrorHandler();
		HWECSession hwecSession = null;
		
		boolean skipLicCheck = false;
		
		try{
			//Check for required wc server libs
			Class requiredClass = this.getClass().getClassLoader().loadClass("com.infoengine.connector.IeConnectionSpec");
			logger.debug("Loading class [" + requiredClass + "]");

		}
		catch (ClassNotFoundException ce) {

			try{
				Class.forName("com.infoengine.connector.IeConnectionSpec");
				
			}		
			 catch (ClassNotFoundException e1) {
	
				// Each early exit follows the same pattern: record the error code in the handler,
				// then copy its code, type and message into the response and return it.
				errHandler.ThrowError(PDMConnErrorCodes.WCCON_WC_SERVER_LIBS_FAILED);
				loginResponse.setCode(errHandler.GetErrorCode());
				loginResponse.setType(errHandler.GetErrorType());
				loginResponse.setMessage(errHandler.GetErrorMessage());
				return loginResponse;
			
			}
		}
		

		pdmSystem = pdmLogin.getSystem();
		String user = pdmLogin.getUser();
		String passwd = pdmLogin.getPassword();

		logger.debug("Login input >system< : " + pdmLogin.getSystem());
		logger.debug("Login input >user<: " + pdmLogin.getUser());
	    // The password is never written to the log; only a mask is printed.
	    logger.debug("Login input >password< : ***");

	    // Licensing is skipped only when Boolean.parseBoolean reads the "skipALM" value as true,
	    // i.e. "true" in any letter case; values such as "yes" or "1" still lead to a license
	    // checkout.
	    String SkipALM = GenericUtils.GetValueFromPropertyList(pdmLogin.getMoreParameters(),
				"skipALM");

		if ((SkipALM != null && Boolean.parseBoolean(SkipALM))) {
			skipLicCheck = true;

		}
		
		// A null manager means the application context listener has no session manager, so there
		// is nowhere to register the session.
		HWECSessionManager hwecSessionMgr = HWECBaseContextListener.GetAppSessionManager(); 

		if(hwecSessionMgr == null)
		{
			errHandler.ThrowError(PDMConnErrorCodes.PDMCONN_ERROR_CANNOT_CREATE_PDMCONN_SESSION);
			loginResponse.setCode(errHandler.GetErrorCode());
			loginResponse.setType(errHandler.GetErrorType());
			loginResponse.setMessage(errHandler.GetErrorMessage());
			return loginResponse;
		}
		
		// The host URL comes from configuration, keyed by the requested repository name; an
		// unknown name yields null and ends the login.
		String pdmHost = PDMConnConfigReader.getInstance().GetPDMHostURL(pdmSystem);
		
		if(pdmHost == null)
		{
			errHandler.ThrowError(PDMConnErrorCodes.PDMCONN_ERROR_INVALID_PDM_HOST);
			loginResponse.setCode(errHandler.GetErrorCode());
			loginResponse.setType(errHandler.GetErrorType());
			loginResponse.setMessage(errHandler.GetErrorMessage());
			return loginResponse;    			
		}

		logger.debug("Login input >PDM host<: " + pdmHost);

		// The session is created before licensing and the connection check so that its error
		// handler and license manager can be set on it.
		hwecSession = hwecSessionMgr.CreateSession(pdmSystem, user, passwd);
		hwecSession.setErrHandler(errHandler);

		logger.debug("HWECSession hwecSession : " + hwecSession.toString());


		PDMConnLicensing licInstance = null;
		
		if (!skipLicCheck)
		{
			licInstance = new PDMConnLicensing(errHandler);
			// When no licensing runtime instance is available, the response takes whatever code,
			// type and message the handler passed to the constructor holds at that point.
			if(licInstance.getALJDKInstance() == null)
			{
				loginResponse.setCode(errHandler.GetErrorCode());
				loginResponse.setType(errHandler.GetErrorType());
				loginResponse.setMessage(errHandler.GetErrorMessage());
				return loginResponse;
			}
			
			licInstance.setLicenseInfo(PDMConnLicensing.PDMConnectorLicenseInfo.EDATAMANAGER);
			// Any result other than 0 counts as a failed checkout; the handler's current message
			// is raised again before it is copied to the response.
			int licCheckOutResult = licInstance.checkOutLicense(errHandler);
			logger.debug("Return value from CheckOutLicense: " + licCheckOutResult);
			
			if(licCheckOutResult != 0)
			{
				errHandler.ThrowError(errHandler.GetErrorMessage());
				loginResponse.setCode(errHandler.GetErrorCode());
				loginResponse.setType(errHandler.GetErrorType());
				loginResponse.setMessage(errHandler.GetErrorMessage());
				return loginResponse;
			}

			// Stored on the session so that pdmLogout and the failed-connection branch below can
			// check the license back in.
			hwecSession.setLicenseMgr(licInstance);
			logger.info("Licenses have been checked out successfully.");
		}
			
		URI pdm_url = null;
		try
		{
			pdm_url = new URI(pdmHost);
		}
		catch(URISyntaxException uise)
		{
			errHandler.ThrowError(uise.getLocalizedMessage());
			loginResponse.setCode(errHandler.GetErrorCode());
			loginResponse.setType(errHandler.GetErrorType());
			loginResponse.setMessage(errHandler.GetErrorMessage());
			return loginResponse;
		}
		
		
		// getScheme returns null for a host written without a scheme, such as
		// "vm.example.com/Windchill", and such a host is rejected.
		String connectProtocol = pdm_url.getScheme();
		
		if(connectProtocol == null)
		{
			errHandler.ThrowError(PDMConnErrorCodes.WCCONN_ERROR_INVALID_URL_PREFIX);
			loginResponse.setCode(errHandler.GetErrorCode());
			loginResponse.setType(errHandler.GetErrorType());
			loginResponse.setMessage(errHandler.GetErrorMessage());
			return loginResponse;
			
		}

		connectProtocol = connectProtocol.trim();
		connectProtocol += "://";
		
		String uri = pdm_url.toASCIIString();
		uri = uri.trim();
		uri = uri.substring(connectProtocol.length(), uri.length());
		
		String fixedUri = connectProtocol + user + ":" + passwd + "@" + uri;
		String connectParams = fixedUri + "/servlet/SimpleTaskDispatcher";
		
		// A JVM-wide system property, so every thread sees the endpoint of the most recent login.
		System.setProperty("soapEndpoint", connectParams);
		
		DAOFactory factory = new DAOFactory(connectParams);
		AltairDAO altDao = factory.newDAO();
		
		boolean connectionFailed = false;
		
		try{

			// A test call that raises an exception when the server cannot be reached, rejects the
			// request or returns unexpected content; the catch blocks below turn each kind into a
			// message for the user.
			altDao.HWCheckConnection("", PdmSysConfigReader.getInstance().getWBaseClassName());


		}
		catch (UnknownHostException uhe) {
			connectionFailed = true;
			errHandler.ThrowError("Unknown host URL: " + pdm_url.toASCIIString() + ". Please update repository with correct host URL. \nExample of host URL: https://vm.yourcompany.com/Windchill\n");
			loginResponse.setCode(errHandler.GetErrorCode());
			loginResponse.setType(errHandler.GetErrorType());
			loginResponse.setMessage(errHandler.GetErrorMessage());
		}
		catch(SAXParseException saxe)
		{
			// A parse failure means the reply could not be read as the expected XML. Two known
			// message prefixes are mapped to a URL hint or to the invalid-credentials code; in
			// every case the no-argument ThrowError raises whatever the handler holds.
			connectionFailed = true;
			String excMsg = saxe.getMessage();
			
			if (excMsg.startsWith("White spaces are required between"))
			{
				errHandler.SetError("Check Windchill host URL: " + pdm_url.toASCIIString() + ". Please update repository with correct host URL. \nExample of a valid host URL: https://vm.yourcompany.com/Windchill.\n");
			}
			
			if(excMsg.startsWith("The markup in the document preceding the root"))
			{
				errHandler.SetError(PDMConnErrorCodes.WCCONN_ERROR_INVALID_CREDENTIALS);
			}
			
			errHandler.ThrowError();
			loginResponse.setCode(errHandler.GetErrorCode());
			loginResponse.setType(errHandler.GetErrorType());
			loginResponse.setMessage(errHandler.GetErrorMessage());

		}
		catch (Exception e) {
			// "Connection refused" only adds a checklist to the log. "No task found" sets its own
			// error code, but the raw exception message is then raised, and the response message
			// wraps it in a fixed prefix.
			connectionFailed = true;
			String excMsg = e.getMessage();

			if (excMsg != null && excMsg.startsWith("Connection refused"))
			{
				logger.error("Please check the following:");
				logger.error("   1. Windchill services could be down. Please contact Windchill administrator.");
				logger.error("   2. Check Windchill host URL: " + pdm_url.toASCIIString() + ". Please update repository with correct host URL. \nExample of a valid host URL: https://vm.yourcompany.com/Windchill\n");
				logger.error("   3. You may have provided invalid credentials.");
				
			}
			
			if(excMsg != null && excMsg.startsWith("No task found"))
			{	
				errHandler.SetError(PDMConnErrorCodes.WCCONN_ERROR_NO_TASK_FOUND);
			}
			
			errHandler.ThrowError(excMsg);
			loginResponse.setCode(errHandler.GetErrorCode());
			loginResponse.setType(errHandler.GetErrorType());			
			loginResponse.setMessage("Failed to validate connection to Windchill: [" + errHandler.GetErrorMessage() + "]");

		}
		
		
		// Registration happens only after a successful check. The DAO is registered as its own
		// connection id, and the session is mapped to that DAO.
		if(connectionFailed == false)
		{
		
			hwecSessionMgr.AddConnectionId(altDao, altDao);
	
			logger.debug("Windchill Connection Id: " + altDao.toString());
		
			if(hwecSession != null)
			{				
				//Add the PDMConnSession object and the HWECSession to a hashmap.
				hwecSessionMgr.AddSessionId(hwecSession, altDao);
		
				//Create the hwWCUtils object that would carry out subsequent
				//request from client. Maintain one hwWCUtils object per pdmConnSession.
				hwecSessionMgr.setPdmConnUtilsInstance(hwecSession.toString(), 
					new WindchillUtils());
				
				//Set the PDM system name to the Config class.
				PDMConnConfigReader.getInstance().SetPdmSystem(pdmSystem);
		
				errHandler.SetError(PDMConnErrorCodes.PDMCONN_OK);
				loginResponse.setCode(errHandler.GetErrorCode());
				loginResponse.setType(errHandler.GetErrorType());
				loginResponse.setMessage(errHandler.GetErrorMessage());
				// The session's toString value is what the client must send as hwecSessionId on
				// every later call.
				loginResponse.setReturn(hwecSession.toString());
			
				logger.debug("HWEC Session Id: " + hwecSession.toString());
				hwecSession.setPdmRepositoryName(pdmSystem);
			}
	
			// The shared mapping configuration is initialised again on every successful login.
			WCMappingInfo wcmi = WCMappingInfo.getInstance();
			wcmi.init();
		}
		else
		{
			//Release the licenses checked out above, as the connection could not be validated.
			PDMConnLicensing licMgr = hwecSession.getLicenseMgr();
			// Licenses are checked back in only when a license manager is present on the session,
			// i.e. when the checkout branch ran.
			if(licMgr != null)
				licMgr.checkInLicense();
		}

		return loginResponse;
	}

	/**
	 * Releases the session's resources in this order: license, DAO, manager entries, output
	 * directory. An unknown session id falls through to the final return without setting code or
	 * return value.
	 */
	@Override
	public PdmLogoutResponse pdmLogout(PdmLogout pdmLogout) throws Exception
	{
		PdmLogoutResponse logoutResponse = new PdmLogoutResponse();
		PDMConnLicensing licMgr = null;
		PDMConnErrorHandler errHandler = null;

		String hwecSessionId = pdmLogout.getHwecSessionId();
		
		HWECSessionManager hwecSessionMgr = HWECBaseContextListener.GetAppSessionManager();
		
		// No session can be found without the manager, so a fresh handler carries the error.
		if(hwecSessionMgr == null)
		{
			errHandler = new PDMConnErrorHandler();

			errHandler.ThrowError(PDMConnErrorCodes.PDMCONN_ERROR_CANNOT_CREATE_PDMCONN_SESSION);
			logoutResponse.setCode(errHandler.GetErrorCode());
			logoutResponse.setType(errHandler.GetErrorType());
			logoutResponse.setMessage(errHandler.GetErrorMessage());
			return logoutResponse;
		}

		//Get HWECSession using hwecSessionId.
		HWECSession hwecSession = hwecSessionMgr.HWECSessionLookup(hwecSessionId);
		
		if (hwecSession != null)
		{
			errHandler = hwecSession.getErrHandler();
			
			// The license is checked in before the connection lookups, so it is released even if a
			// later step returns an error.
			licMgr = hwecSession.getLicenseMgr();
			if(licMgr != null)
			{
				licMgr.checkInLicense();
				logger.info("Licenses have been checked in successfully.");				
			}
			
			//Get PDMConn session Id (PDMConnSession type) using hwecSession
			Object wcConnectionId = hwecSessionMgr.GetPDMSessionId(hwecSession);
			
			if(wcConnectionId != null)
			{
				//Get PDMConn Connection Id (AltairDAO type)
				//using PDMConnection object.
				AltairDAO client_wc = (AltairDAO) hwecSessionMgr.GetPDMConnectionId(wcConnectionId);
				
				if(client_wc == null)
				{
					errHandler.ThrowError(PDMConnErrorCodes.WCCONN_ERROR_INVALID_CONNECTION_TOKEN);
					logoutResponse.setCode(errHandler.GetErrorCode());
					logoutResponse.setType(errHandler.GetErrorType());
					logoutResponse.setMessage(errHandler.GetErrorMessage());
					return logoutResponse;
				}
				
				// The DAO is closed before its manager entries are removed; a failure after this
				// point leaves the connection already closed.
				client_wc.close();

				//Remove the session object and connection id object
				//from hashmap.
				hwecSessionMgr.RemovePDMSessionPDMConnectionEntry(wcConnectionId);
				
				//Get the bom output dir.
				String uniqueSessionId = GenericUtils.RetrieveUniqueSessionId(wcConnectionId); 
				
				String userHome = WCUDMConfigReader.GetUserHome();
				if (userHome == null)
				{
			    	// Reaching this error means the license and connection have already been
			    	// released; only the directory cleanup is skipped.
			    	errHandler.ThrowError(PDMConnErrorCodes.WCCONN_ERROR_NO_USER_HOME);
				    logoutResponse.setCode(errHandler.GetErrorCode());
				    logoutResponse.setType(errHandler.GetErrorType());
				    logoutResponse.setMessage(errHandler.GetErrorMessage());    			
					 return logoutResponse;				
				}

				// On a Unix host with user home "/home/u" this gives "/home/u/bomoutput/<session
				// id>".
				String bomOutDir = userHome + File.separator + "bomoutput" + File.separator + uniqueSessionId;
				
				//Remove bom output directory pertaining to this session, if not debugging.
				//If debugging, keep the directory.
				File bomOutDirFile = new File(bomOutDir); 
				
				// In debug mode the directory is kept so that its files can be inspected after
				// logout.
				if(bomOutDirFile.exists() && !GenericUtils.isDebug())
					GenericUtils.DeleteDirectory(bomOutDirFile);
				
				// The return flag is set only when the connection id was found and every step
				// above succeeded.
				logoutResponse.setReturn(true);
			}
		}
		
		return logoutResponse;
	}

	/**
	 * Builds a query from the request, runs HWQuery, drops checked-out and duplicate objects, and
	 * turns each remaining object into a QueryResult before converting the list to UDM. The object
	 * count is added as "objectQty".
	 */
	private PdmQueryResponse queryWithProps(PdmQuery query) throws Throwable
    {
		long startTime = System.currentTimeMillis();
		String hwecSessionId = query.getHwecSessionId();
		List<Property> queryProperties = query.getProperties();
    	// Java passes booleans by value, so the helper below cannot change this flag, and
    	// constructQueryCriteria always receives false.
    	boolean useWildCard = false;

		// Filled by getItemRevisionQueryParams with the properties that become the query criteria.
		List<Property> mappedQueryProps = new ArrayList<Property>();
		
    	GenericUtils.getItemRevisionQueryParams(queryProperties, useWildCard, mappedQueryProps);
    	
		PdmQueryResponse pdmQryResp = new PdmQueryResponse();
	    UDMCType udmInst = new UDMCType();
	    m_udmHlprInst = new UDMGenHelper();
		List<QueryResult> queryResults = new ArrayList<QueryResult>();
		
		HWECSessionManager hwecSessionMgr = HWECBaseContextListener.GetAppSessionManager();
		
		if(hwecSessionMgr == null)
		{ 
			PDMConnErrorHandler errHandler = new PDMConnErrorHandler();
			errHandler.ThrowError(PDMConnErrorCodes.PDMCONN_ERROR_PDM_SESSION_MANAGER_IS_NULL);
			pdmQryResp.setFault(errHandler.PopulateFaultInfo(new FaultInfo()));
			return pdmQryResp; 
		}

		m_udmHlprInst.setHWECSessionManager(hwecSessionMgr);
		m_udmHlprInst.setPdmClient("Windchill");

		//Get HWECSession using hwecSessionId.
		HWECSession hwecSession = hwecSessionMgr.HWECSessionLookup(hwecSessionId);
		if(hwecSession == null)
		{
			PDMConnErrorHandler errHandler = new PDMConnErrorHandler();
			errHandler.ThrowError(PDMConnErrorCodes.PDMCONN_ERROR_PDM_SESSION_IS_NULL);
			pdmQryResp.setFault(errHandler.PopulateFaultInfo(new FaultInfo()));
			return pdmQryResp;
		}
		
		PDMConnErrorHandler errHandler = hwecSession.getErrHandler();
		
		// The class name is stored on the session, so later export, expand and upload calls for
		// this session use the class of the last query.
		m_className = GenericUtils.GetValueFromPropertyList(queryProperties, "query.Name");
		hwecSession.setQueryClassName(m_className);
    	//This check needs to be done for WS and GUI type of scenarios
		if (PdmSysConfigReader.getInstance().isWindchillClassSupported(m_className) == false)
    	{
			//Windchill Class is not supported specified in the config file.
            errHandler.ThrowError("Windchill class name " + m_className + " is not supported by connector.");
            pdmQryResp.setFault(errHandler.PopulateFaultInfo(new FaultInfo()));
            return pdmQryResp;
     	}

		int recCount = 0;

		// With no connection id the whole search is skipped, and the code after the block returns
		// an empty UDM with an OK status and an objectQty of "0".
		Object wcConnectionId = hwecSessionMgr.GetPDMSessionId(hwecSession);
		if(wcConnectionId != null)
		{
			//Get PDMConn Connection Id (AltairDAO type) using PDMConnection object.
			AltairDAO altDao = (AltairDAO) hwecSessionMgr.GetPDMConnectionId(wcConnectionId);
			if(altDao == null)
			{
				errHandler.ThrowError(PDMConnErrorCodes.WCCON_WC_CANNOT_GET_CONN_TOKEN);
				pdmQryResp.setFault(errHandler.PopulateFaultInfo(new FaultInfo()));
				return pdmQryResp;    			
			}

			// Fetched with the same session-id string that pdmLogin used as the key.
			m_wcUtils = (WindchillUtils)hwecSessionMgr.getPdmConnUtilsInstance(hwecSessionId);
			if(m_wcUtils == null)
			{
				errHandler.ThrowError(PDMConnErrorCodes.PDMCONN_ERROR_CANNOT_GET_WCUTILS_OBJ_INSTANCE);
				pdmQryResp.setFault(errHandler.PopulateFaultInfo(new FaultInfo()));
				return pdmQryResp;    			
			}
			
		    WCMappingInfo wcMapInfoInst = WCMappingInfo.getInstance();
		    m_wcUtils.setConfigInfo(wcMapInfoInst.getWcUdmConfigInfo());
	    
			///////////////////////////////////////////////////////////////////////////////////////////////////////////
			// Fetch the objects as per the criteria seeded from the ui.	
			
		    String criteria = m_wcUtils.constructQueryCriteria(mappedQueryProps, useWildCard);
		    
			// A null criteria string is reported as a missing selection, and the query is not
			// sent.
			if(criteria == null)
			{
				//Error while constructing query criteria.
				errHandler.ThrowError("Query criteria is not selected.");
				pdmQryResp.setFault(errHandler.PopulateFaultInfo(new FaultInfo()));
				return pdmQryResp;
			}
		   
			logger.info("Constructed query criteria: " + criteria);

			// CAD-document filtering for parts is enabled only when "withCadDocument" is exactly
			// "1"; when the parameter is absent it counts as "0".
			String getWTPartCadDoc = GenericUtils.GetValueFromPropertyList(query.getMoreParameters(),
		    "withCadDocument");
			
			if (getWTPartCadDoc == null)
			{
				getWTPartCadDoc = "0";
			}
			
			// Normal queries ask for every version and iteration; checkbox queries ask only for
			// the latest.
			String gboResultsVer = "ALL";
			String gboResultsIter = "ALL";

			//If it is checkbox query, then return latest resultset
			if (query.isCbQuery())
			{
				gboResultsIter = "LATEST";				
				gboResultsVer = "LATEST";
			}

			String arr[] = 
			{ "name", "number", "versionInfo.identifier.versionId", "iterationInfo.identifier.iterationId", "checkoutInfo.state", "view"}; 
			// The six attribute names are translated through the webject mapping; if the mapping
			// returns null or an empty array, the untranslated names are used instead.
			String attrsArray[] = PdmSysConfigReader.WebjectsMapping.getAttributeArr(arr);
			
			//Set default properties array if there is any problem in getting config value.
			if(attrsArray == null || attrsArray.length == 0)
			{
				attrsArray = new String[6];
				attrsArray[0] = "name";
				attrsArray[1] = "number"; 
				attrsArray[2] = "versionInfo.identifier.versionId"; 
				attrsArray[3] = "iterationInfo.identifier.iterationId";
				attrsArray[4] = "checkoutInfo.state";
				attrsArray[5] = "view"; 
			}
	        
			GenericBusinessObject[] gboArray = null;
			
			try
			{
				// The third argument is passed as null; the last two arguments select which
				// versions and iterations are returned.
				gboArray = altDao.HWQuery(m_className, criteria, null, attrsArray, gboResultsVer, gboResultsIter);
			}
			catch(UnknownHostException e1) {
				
				errHandler.ThrowError("Error: Unknown Windchill host. Suggestion: Update your Windchill host URL in \"Edit Repository\" dialog.");
				pdmQryResp.setFault(errHandler.PopulateFaultInfo(new FaultInfo()));
				
				return pdmQryResp;
				
			}
			catch(Exception ex)
			{
				// A missing or empty exception message is replaced by a generic text; otherwise
				// the server's text is kept, and both versions advise logging in again.
				String excMessage = "";
				
				if(ex != null)
					excMessage = ex.getMessage();
				
				if (excMessage != null && excMessage.length() != 0)
				{
					excMessage = "Windchill server response: " + excMessage + " If the problem persists re-login to selected Windchill repository.";
				}
				else
				{
					excMessage = "Windchill server has failed to perform the requested operation. If the problem persists re-login to selected Windchill repository.";
				}

				errHandler.ThrowError(excMessage);
				pdmQryResp.setFault(errHandler.PopulateFaultInfo(new FaultInfo()));
				return pdmQryResp;				
			}
			
			//Populate data structures to convert to udm.
			List<String> objUidList = new ArrayList<String>();
						
			if(gboArray != null)
			{
				if(gboArray.length > 0)
				{
					// One QueryResult is filled, added to the list, and then replaced by a fresh
					// one at the end of each accepted iteration.
					QueryResult qryRes = new QueryResult();
					
					String checkoutAttr = PdmSysConfigReader.WebjectsMapping.getWCMappedAttribute("checkoutInfo.state");
										
					for(int i =0 ; i < gboArray.length; i++)
					{	
						// Objects whose mapped checkout attribute is "c/o" are logged and skipped
						// before the duplicate check, so their Ufid is never recorded.
						if(m_wcUtils.validateGBOProperty(gboArray[i], checkoutAttr) && gboArray[i].getPropertyValue(checkoutAttr).equals("c/o"))
						{
							m_wcUtils.coLoggerStatement(gboArray[i]);
							continue;
						}					
						
						if(objUidList.contains(gboArray[i].getUfid()))
							continue;
						else
							objUidList.add(gboArray[i].getUfid());		
						
						//check skip flag in case of WTPart
						boolean skip = false;
						
						//For WTPart's that have skip flag, do not write them to the output.
						if(m_className.equals("wt.part.WTPart") && getWTPartCadDoc.equals("1"))
						{
							GenericBusinessObject[] cadDocMembers = null;

							try
							{
								cadDocMembers = altDao.HWGetWTPartCad(m_className, gboArray[i].getUfid());
								
							}
							catch(Exception e)
							{
								// A lookup failure is only logged; cadDocMembers stays null, so
								// the part is skipped.
								logger.error("Windchill server returns the error: " + e.getMessage());
							}

							skip = true;

							if(cadDocMembers != null)
							{									
								for(int j = 0; j < cadDocMembers.length; j++)
								{
									if(m_wcUtils.validateGBOProperty(cadDocMembers[j], 
											checkoutAttr) && cadDocMembers[j].
											getPropertyValue(checkoutAttr).equals("c/o"))
									{
										m_wcUtils.coLoggerStatement(cadDocMembers[j]);
									}
									else
									{
										skip = false;
									}
								}
							}
						}
						
						if(skip == false)
						{
							///////////////////////////////////////////////////////////////////////
							// Set the values of the returned property array to the QueryResult	   							   
							String objNum = gboArray[i].getPropertyValue(PdmSysConfigReader.WebjectsMapping.
									getWCMappedAttribute("number"));	
							String objName = gboArray[i].getPropertyValue(PdmSysConfigReader.WebjectsMapping.
									getWCMappedAttribute("name"));
							
							// The display revision is the version plus the iteration when one is
							// present: version "A" and iteration "3" give "A.3". The display name
							// then reads "0001, Bracket, A.3", followed by " (Design )" when the
							// part has a view.
							String objRevId = gboArray[i].getPropertyValue(
									PdmSysConfigReader.WebjectsMapping.getWCMappedAttribute("versionInfo.identifier.versionId")); //Major number is populated here.
							String iterId = PdmSysConfigReader.WebjectsMapping.getWCMappedAttribute("iterationInfo.identifier.iterationId");
							
							if(m_wcUtils.validateGBOProperty(gboArray[i], iterId))
							{
								objRevId += ".";
								objRevId += gboArray[i].getPropertyValue(iterId);
							}
							
							String finObjName = objNum + ", " + objName + ", " + objRevId; 
							
						    if(m_wcUtils.validateGBOProperty(gboArray[i], PdmSysConfigReader.WebjectsMapping.
								    getWCMappedAttribute("view")))
						    {
						    	finObjName += " (" + gboArray[i].getPropertyValue(
						    			PdmSysConfigReader.WebjectsMapping.getWCMappedAttribute("view")) + " )";
						    }
							
							qryRes.setItemName(finObjName);
							// The item id is the object number, and the unique id is the Windchill
							// Ufid that later metadata and export calls use.
							qryRes.setItemId(objNum);       						
							qryRes.setItemRevId(objRevId);
							qryRes.setItemDescription("");
							qryRes.setItemUId(gboArray[i].getUfid());
						    
							// "Number" and "objectClass" are added to every result, so the client
							// receives the queried class with each row.
							Property prop1 = new Property();
							prop1.setName("Number");
							prop1.setValue(objNum);
						    qryRes.getProperties().add(prop1);
		    
							Property prop2 = new Property();
							prop2.setName("objectClass");
							prop2.setValue(m_className);
						    qryRes.getProperties().add(prop2);

							queryResults.add(qryRes);
							qryRes = new QueryResult();
							recCount++;
						}				
					}
					
					logger.debug(recCount + " object(s) were found with this query.");
		    	}
		    }
			
			if(queryResults != null)
			{
				
		    	//Construct the UDM object and return the response.
		    	udmInst = m_udmHlprInst.ConvertQueryResultTypeToUDMCType(queryResults, null);
				if(udmInst.getEntityCollection() != null)
				{
					//If udmInst does not have data, then this error will be reset subsequently.
					errHandler.SetError(PDMConnErrorCodes.PDMCONN_OK);
				}
			}
		}
		
		// Writes back the static repository name, i.e. that of the latest login on this JVM, not
		// necessarily that of this session.
		PDMConnConfigReader.getInstance().SetPdmSystem(pdmSystem);
    	
	    pdmQryResp.setUDM(udmInst);
	    // Each error path in the search returns early, so reaching this point means success, and
	    // any status left in the session handler by an earlier call is overwritten with OK.
	    errHandler.SetError(PDMConnErrorCodes.PDMCONN_OK);
	    pdmQryResp.setFault(errHandler.PopulateFaultInfo(new FaultInfo()));

    	//Add #objects returned to moreParameters
    	Property prop = new Property();
    	// For example, five accepted objects give "objectQty" = "5"; filtered and duplicate
    	// objects are not counted.
    	prop.setName("objectQty");
    	prop.setValue(Integer.toString(recCount));

    	pdmQryResp.getMoreParameters().add(prop);

		long endTime = System.currentTimeMillis();

		logger.debug("Query for parts time was: " + (endTime - startTime) +
				" ms");

    	return pdmQryResp;
    }			
	
	@Override
	public PdmQueryResponse query(PdmQuery query) throws Throwable 
	{		
		logger.debug("Entering Query");
		
		try 
		{
			// Any Throwable from queryWithProps reaches the caller unchanged.
			return queryWithProps(query);
		} 
		catch (Throwable any) 
		{
			throw any;
		}
	}    	

	@Override
	public ExportBOMResponse exportBOM(ExportBOM bom) throws Throwable {
		return null;
	}

	/**
	 * Exports CAD data for the requested items through previewCADComponent and returns the file
	 * results as UDM. When "subscribe" is true, it also adds one subscription property per item.
	 */
	@Override
	public ExportCADResponse exportCAD(ExportCAD cad) throws Throwable {
		
    	logger.debug("Entering exportCAD");
		
		String hwecSessionId = cad.getHwecSessionId();
		ExportCADResponse cadResponse = new ExportCADResponse();
	    UDMCType udmRes = new  UDMCType();
	    
	    m_udmHlprInst = new UDMGenHelper();
		m_udmHlprInst.setPdmClient("Windchill");
		
		HWECSessionManager hwecSessionMgr = HWECBaseContextListener.GetAppSessionManager();
		
		if(hwecSessionMgr == null)
		{ 
			PDMConnErrorHandler errHandler = new PDMConnErrorHandler();
			errHandler.ThrowError(PDMConnErrorCodes.PDMCONN_ERROR_PDM_SESSION_MANAGER_IS_NULL);
			cadResponse.setFault(errHandler.PopulateFaultInfo(new FaultInfo()));
			return cadResponse; 
		}

		m_udmHlprInst.setHWECSessionManager(hwecSessionMgr);
						
		// The shared output directory is only checked for presence here. Once it holds a value,
		// later calls on any instance skip this block.
		if(m_bomOutputDir == null)
		{
			//Get the bom output directory path from PDMConnectorConfig object.
			m_bomOutputDir = PDMConnConfigReader.m_pdmBomOutputDir;
			
			if(m_bomOutputDir == null || m_bomOutputDir.length() == 0)
			{
				PDMConnErrorHandler errHandler = new PDMConnErrorHandler();
				errHandler.ThrowError(PDMConnErrorCodes.PDMCONN_BOM_OUTPUTDIR_MISSING);
				cadResponse.setFault(errHandler.PopulateFaultInfo(new FaultInfo()));
				return cadResponse;
			}
			
		}
		
		String operationMode = PDMConnConfigReader.getInstance().GetPDMConnectorOperationMode();
		
		// The operation mode is required, because the utils are configured with it before the
		// export.
		if(operationMode == null || operationMode.length() == 0)
		{
			PDMConnErrorHandler errHandler = new PDMConnErrorHandler();
			errHandler.ThrowError(PDMConnErrorCodes.PDMCONN_ERROR_INVALID_OPERATION_MODE);
			cadResponse.setFault(errHandler.PopulateFaultInfo(new FaultInfo()));
			return cadResponse;
		}

		//Get the subscribe flag
		List<Property> moreParamList = cad.getMoreParameters();
		boolean subscribe = false;
		String paramVal = GenericUtils.GetValueFromPropertyList(moreParamList,
				"subscribe");
		
		if (paramVal != null)
		{
			// Boolean.valueOf is true only for "true" in any letter case; any other value leaves
			// subscribe false.
			subscribe = Boolean.valueOf(
				GenericUtils.GetValueFromPropertyList(
					moreParamList, "subscribe"));
			
		}

		//Get HWECSession using hwecSessionId.
		HWECSession hwecSession = hwecSessionMgr.HWECSessionLookup(hwecSessionId);
		if(hwecSession == null)
		{
			PDMConnErrorHandler errHandler = new PDMConnErrorHandler();
			errHandler.ThrowError(PDMConnErrorCodes.PDMCONN_ERROR_PDM_SESSION_IS_NULL);
			cadResponse.setFault(errHandler.PopulateFaultInfo(new FaultInfo()));
			return cadResponse;
		}

		// The session's handler is shared by all calls on the session, so it is reset to OK first
		// to keep an earlier call's error out of this response.
		PDMConnErrorHandler errHandler = hwecSession.getErrHandler();
		
		errHandler.SetError(PDMConnErrorCodes.PDMCONN_OK);
		cadResponse.setFault(errHandler.PopulateFaultInfo(new FaultInfo()));
		AltairDAO altDao = null;
		
		m_wcUtils = (WindchillUtils)hwecSessionMgr.getPdmConnUtilsInstance(hwecSessionId);
		if(m_wcUtils == null)
		{
			errHandler.ThrowError(PDMConnErrorCodes.PDMCONN_ERROR_CANNOT_GET_WCUTILS_OBJ_INSTANCE);
			cadResponse.setFault(errHandler.PopulateFaultInfo(new FaultInfo()));
			return cadResponse;    			
		}
		
	    WCMappingInfo wcMapInfoInst = WCMappingInfo.getInstance();
	    
	    m_udmHlprInst.setConfigReader(wcMapInfoInst.getWcUdmConfigInfo());
	    m_wcUtils.setConfigInfo(wcMapInfoInst.getWcUdmConfigInfo());
	    // Uses the class name stored by the session's most recent query.
	    m_wcUtils.setQueryClassName(hwecSession.getQueryClassName());
	    //set Operation mode
	    m_wcUtils.setOperationMode(operationMode);
	    
		//Get PDMConn session Id (PDMConnSession type) using hwecSession
		Object wcConnectionId = hwecSessionMgr.GetPDMSessionId(hwecSession);

		if(wcConnectionId != null)
		{
			//Get PDMConn Connection Id (AltairDAO type) using PDMConnection object.
			altDao = (AltairDAO) hwecSessionMgr.GetPDMConnectionId(wcConnectionId);
			
			if(altDao == null)
			{
				errHandler.ThrowError(PDMConnErrorCodes.WCCON_WC_CANNOT_GET_CONN_TOKEN);
				cadResponse.setFault(errHandler.PopulateFaultInfo(new FaultInfo()));
				return cadResponse;    			
			}

			PdmFileResultsCType pdmFileResList = new PdmFileResultsCType();
			// The helper is handed to the utils before the export so that both work with the same
			// UDM helper and configuration.
			m_wcUtils.setUDMGenHelperInst(m_udmHlprInst);
			
			// The export runs with the session's stored user name and password.
			pdmFileResList = m_wcUtils.previewCADComponent(hwecSession, 
					altDao, cad, subscribe, hwecSession.GetUsername(), hwecSession.GetPassword(), errHandler);
			
			if(pdmFileResList != null)
			{
				logger.debug("trnResList.size: " + pdmFileResList.getPdmFileResults().size());
				
				//Construct the UDM object and return the response.
				udmRes = m_udmHlprInst.ConvertPdmFileResultTypeToUDMCType(pdmFileResList);

				// A non-null entity collection clears any error the export recorded in the
				// handler, so partial results come back with an OK status.
				if(udmRes.getEntityCollection() != null)
				{
					//If udmRes is not null, then reset this error to OK.
					errHandler.SetError(PDMConnErrorCodes.PDMCONN_OK);
				}
			}
		}
		
		//Set the result to PdmExportCADResponse object
		cadResponse.setUDM(udmRes);
		
		// The fault info is rebuilt from the handler's current state, because the export may have
		// changed it after the earlier copy.
		cadResponse.setFault(errHandler.PopulateFaultInfo(new FaultInfo()));		

		//Get the list of ItemRev objects to query for subscribe props
		
		ItemRevsCType itemRevs = cad.getItemList();
		
		if(subscribe)
		{
			// A one-element array holds the current item id and is overwritten on each pass.
			String[] itemUid = new String[1];
			
			for(int i=0; i < itemRevs.getItemRev().size(); i++)
			{
				itemUid[0] = itemRevs.getItemRev().get(i).getItemUId();
				ConcurrentHashMap<String, GenericBusinessObject> latestObjsMap = m_wcUtils.getUidLatestIRMap();
				Property prop = null;
				
				GenericBusinessObject itemRevLatestObj = null;
				
				// Items already in the utils' latest-revision map are used directly; the others
				// are fetched from the server one by one.
				if(latestObjsMap != null && latestObjsMap.containsKey(itemUid[0]))
				{
					itemRevLatestObj = latestObjsMap.get(itemUid[0]);
				}
				else
				{
					itemRevLatestObj = m_wcUtils.getLatestRevisionObject(altDao, hwecSession, itemUid[0], errHandler);
				}
				
				if(itemRevLatestObj != null)
				{
					prop = m_wcUtils.getSubscriptionProps(itemRevLatestObj, itemUid[0], errHandler);
				}
				
				if (prop != null)
				{
					cadResponse.getMoreParameters().add(prop);
				}
				
				// Rebuilt after every item, so the response shows the handler's state after the
				// last item.
				cadResponse.setFault(errHandler.PopulateFaultInfo(new FaultInfo()));
				
			}
			
		}

		logger.debug("Exiting exportCAD");

		return cadResponse;
	}

	/*
	 * Exports the CAD files of the given items from Windchill and returns
	 * the file results as UDM.
	 */

	@Override
	public ExportAndTransformToUDMResponse exportAndTransformToUDM(ExportAndTransformToUDM request) throws Throwable {
		
		logger.debug("Entering exportAndTransformToUDM");
				
		long startTime = System.currentTimeMillis();

		String hwecSessionId = request.getHwecSessionId();

		ItemRevsCType itemList = request.getItemList();
		List<Property> moreParamList = request.getMoreParameters();
		
		ExportAndTransformToUDMResponse exnFileRes = new ExportAndTransformToUDMResponse();
	    UDMCType udmRes = new  UDMCType();
		
	    m_udmHlprInst = new UDMGenHelper();
		
		HWECSessionManager hwecSessionMgr = HWECBaseContextListener.GetAppSessionManager();	
		
		if(hwecSessionMgr == null)
		{ 
			PDMConnErrorHandler errHandler = new PDMConnErrorHandler();
			errHandler.ThrowError(PDMConnErrorCodes.PDMCONN_ERROR_PDM_SESSION_MANAGER_IS_NULL);
			exnFileRes.setFault(errHandler.PopulateFaultInfo(new FaultInfo()));
			return exnFileRes; 
		}

		m_udmHlprInst.setHWECSessionManager(hwecSessionMgr);
		m_udmHlprInst.setPdmClient("Windchill");
		
		if(m_bomOutputDir == null)
		{
			//Get the bom output directory path from PDMConnectorConfig object.
			m_bomOutputDir = PDMConnConfigReader.m_pdmBomOutputDir;
			
			if(m_bomOutputDir == null || m_bomOutputDir.length() == 0)
			{
				PDMConnErrorHandler errHandler = new PDMConnErrorHandler();
				errHandler.ThrowError(PDMConnErrorCodes.PDMCONN_BOM_OUTPUTDIR_MISSING);
				exnFileRes.setFault(errHandler.PopulateFaultInfo(new FaultInfo()));
				return exnFileRes;
			}
			
		}
		
		String operationMode = PDMConnConfigReader.getInstance().GetPDMConnectorOperationMode();
		
		if(operationMode == null || operationMode.length() == 0)
		{
			PDMConnErrorHandler errHandler = new PDMConnErrorHandler();
			errHandler.ThrowError(PDMConnErrorCodes.PDMCONN_ERROR_INVALID_OPERATION_MODE);
			exnFileRes.setFault(errHandler.PopulateFaultInfo(new FaultInfo()));
			return exnFileRes;
		}
		
			
		//Get the download type flag; 2D dataset or 3D dataset
		//Get the subscribe flag
		String downloadType = GenericUtils.GetValueFromPropertyList(moreParamList, 
				"datasetType");

		boolean subscribe = false;
		String subFlag = GenericUtils.GetValueFromPropertyList(moreParamList,
				"subscribe");
		
		if (subFlag != null)
		{
			subscribe = Boolean.valueOf(
				GenericUtils.GetValueFromPropertyList(
					moreParamList, "subscribe"));
		}

		//default client type if no value has been set from client.
		String clientType = "hw";
		String clientTypeFlag = GenericUtils.GetValueFromPropertyList(moreParamList,
				"client");
		
		if (clientTypeFlag != null)
		{
			clientType = GenericUtils.GetValueFromPropertyList(
					moreParamList, "client");
		}
		
		//Get HWECSession using hwecSessionId.
		HWECSession hwecSession = hwecSessionMgr.HWECSessionLookup(hwecSessionId);
		if(hwecSession == null)
		{
			PDMConnErrorHandler errHandler = new PDMConnErrorHandler();
			errHandler.ThrowError(PDMConnErrorCodes.PDMCONN_ERROR_PDM_SESSION_IS_NULL);
			exnFileRes.setFault(errHandler.PopulateFaultInfo(new FaultInfo()));
			return exnFileRes;
		}
		PDMConnErrorHandler errHandler = hwecSession.getErrHandler();
		// Cleared before the export so that an earlier call's error does not show in this
		// response.
		errHandler.SetError(PDMConnErrorCodes.PDMCONN_OK);
		exnFileRes.setFault(errHandler.PopulateFaultInfo(new FaultInfo()));
		AltairDAO altDao = null;
		
		m_wcUtils = (WindchillUtils)hwecSessionMgr.getPdmConnUtilsInstance(hwecSessionId);
		if(m_wcUtils == null)
		{
			errHandler.ThrowError(PDMConnErrorCodes.PDMCONN_ERROR_CANNOT_GET_WCUTILS_OBJ_INSTANCE);
			exnFileRes.setFault(errHandler.PopulateFaultInfo(new FaultInfo()));
			return exnFileRes;    			
		}
		
	    WCMappingInfo wcMapInfoInst = WCMappingInfo.getInstance();
	    
	    m_udmHlprInst.setConfigReader(wcMapInfoInst.getWcUdmConfigInfo());
	    m_wcUtils.setConfigInfo(wcMapInfoInst.getWcUdmConfigInfo());
	    m_wcUtils.setQueryClassName(hwecSession.getQueryClassName());
	    m_wcUtils.setClient(clientType);
	    m_wcUtils.setOperationMode(operationMode);
	    
	    CopyOnWriteArrayList<String> externalFileTypeList = new CopyOnWriteArrayList<String>();
	    
	    // The flag keeps true when datasetType is absent. When child types were added it also
	    // stays true; otherwise it becomes true only if configuration returned a child list for at
	    // least one requested type.
	    boolean downloadTopFlag = true;
	    
	    if(downloadType != null)
	    {
	    	if(clientType.compareToIgnoreCase("inspire") == 0)
	    	{
				logger.debug("Inspire client dataset types " + downloadType);
				
				// For Inspire the value is a space-separated list: "TYPEA TYPEB" becomes two
				// entries. Only the outer spaces are trimmed, so a double space between names
				// produces an empty entry.
				String[] strArray = downloadType.trim().split(" ");
				externalFileTypeList.addAll(Arrays.asList(strArray));
	    	}
	    	else
	    	{
	    		// For any other client the whole value is taken as one type.
	    		externalFileTypeList.add(downloadType);
	    	}
	    	
	    	List<String> exportFileTypeResults = new ArrayList<String>();
	    	boolean cadExists = false;
	    	
	    	//For every download type, add the list of required child types to the list,
	    	//unless they are already in it.
	    	for(String strType : externalFileTypeList)
	    	{
	    		// Child types are looked up under the "windchill" system for each requested type;
	    		// a null result means no children are configured for that type.
	    		List<String> childCadTypes = PdmSysConfigReader.getInstance().getChildFileTypesForDownload("windchill", strType);
	    		
	    		if(childCadTypes != null)
	    		{
	    			cadExists = true;
	    			
		    		//Add these child cad file types to the main list.
		    		for(String eachType : childCadTypes)
		    		{
		    			// A child type is added only once, and never when it was already
		    			// requested, so overlapping configurations do not repeat a type.
		    			if(externalFileTypeList.contains(eachType) || exportFileTypeResults.contains(eachType))
		    				continue;
		    		
		    			exportFileTypeResults.add(eachType);
		    		}
	    		}
	    		
	    	}
	    	
	    	//Append the list to main list.
	    	if(exportFileTypeResults.size() > 0)
	    		externalFileTypeList.addAll(exportFileTypeResults);
	    	else
	    		downloadTopFlag = cadExists;
	    }
	    
		// The type list and the flag are stored on the utils before the connection lookup, so they
		// are set even if the call ends early below.
		m_wcUtils.setExternalFileTypeList(externalFileTypeList);
	    
		m_wcUtils.setDownloadTopFlag(downloadTopFlag);
	    
		//Get PDMConn session Id (PDMConnSession type) using hwecSession
		Object wcConnectionId = hwecSessionMgr.GetPDMSessionId(hwecSession);

		if(wcConnectionId != null)
		{
			//Get PDMConn Connection Id (AltairDAO type) using PDMConnection object.
			altDao = (AltairDAO) hwecSessionMgr.GetPDMConnectionId(wcConnectionId);
			
			if(altDao == null)
			{
				errHandler.ThrowError(PDMConnErrorCodes.WCCON_WC_CANNOT_GET_CONN_TOKEN);
				exnFileRes.setFault(errHandler.PopulateFaultInfo(new FaultInfo()));
				return exnFileRes;    			
			}

			PdmFileResultsCType trnResList = new PdmFileResultsCType();
			m_wcUtils.setUDMGenHelperInst(m_udmHlprInst);
			
			// Unlike exportCAD, the full list of extra parameters is also passed on to the export.
			trnResList = m_wcUtils.ExportCAD(hwecSession, 
					altDao, itemList, subscribe, request.getMoreParameters(), hwecSession.GetUsername(), hwecSession.GetPassword(), errHandler);
			
			if(trnResList != null)
			{
				//Construct the UDM object and return the response.
				udmRes = m_udmHlprInst.ConvertPdmFileResultTypeToUDMCType(trnResList);

				// As in exportCAD, any entities in the result reset the handler to OK.
				if(udmRes.getEntityCollection() != null)
				{
					//If udmRes is not null, then reset this error to OK.
					errHandler.SetError(PDMConnErrorCodes.PDMCONN_OK);
				}
			}
		}
		
	    exnFileRes.setUDM(udmRes);
	    exnFileRes.setFault(errHandler.PopulateFaultInfo(new FaultInfo()));

	    //Get the list of ItemRev objects to query for subscribe props
		
		if(subscribe)
		{
			// Same per-item subscription lookup as in exportCAD, reading the item list of this
			// request.
			String[] itemUid = new String[1];
			
			for(int i=0; i < itemList.getItemRev().size(); i++)
			{
				itemUid[0] = itemList.getItemRev().get(i).getItemUId();
				ConcurrentHashMap<String, GenericBusinessObject> latestObjsMap = m_wcUtils.getUidLatestIRMap();
				Property prop = null;
				
				GenericBusinessObject itemRevLatestObj = null;
				
				if(latestObjsMap != null && latestObjsMap.containsKey(itemUid[0]))
				{
					itemRevLatestObj = latestObjsMap.get(itemUid[0]);
				}
				else
				{
					itemRevLatestObj = m_wcUtils.getLatestRevisionObject(altDao, hwecSession, itemUid[0], errHandler);
				}
				
				if(itemRevLatestObj != null)
				{
					prop = m_wcUtils.getSubscriptionProps(itemRevLatestObj, itemUid[0], errHandler);
				}
				
				if (prop != null)
				{
					exnFileRes.getMoreParameters().add(prop);
				}
				
				exnFileRes.setFault(errHandler.PopulateFaultInfo(new FaultInfo()));
				
			}
			
		}

		long endTime = System.currentTimeMillis();
		logger.debug("Export files time was: " + (endTime - startTime) +
				" ms");
		
		logger.debug("Exiting exportAndTransformToUDM");
	
		return exnFileRes;
	}
	
	/*
	 * This function is a entry point for object property query from PDM Client
	 * by passing the Persistable Id (UId).
	 */    
	@Override
	public PdmQueryWithMetaDataResponse queryWithMetaData(PdmQueryWithMetaData req) throws Throwable 
	{
		logger.debug("Windchill.java: Entering " + GenericUtils.GetCurrentMethodName());
		
		PdmQueryWithMetaDataResponse metaDataResponse = new PdmQueryWithMetaDataResponse();
		UDMCType udmRes = new  UDMCType();
		PDMConnErrorHandler errHandler = null;
		HWECSessionManager hwecSessionMgr = HWECBaseContextListener.GetAppSessionManager();
		
		if(hwecSessionMgr == null)
		{ 
			errHandler = new PDMConnErrorHandler();
			errHandler.ThrowError(PDMConnErrorCodes.PDMCONN_ERROR_PDM_SESSION_MANAGER_IS_NULL);
			metaDataResponse.setFault(errHandler.PopulateFaultInfo(new FaultInfo()));
			// Unlike the other operations, even error responses carry an empty UDM object here.
			metaDataResponse.setUDM(udmRes);
			return metaDataResponse; 
		}

		String hwecSessionId = req.getHwecSessionId();
		
		HWECSession hwecSession = hwecSessionMgr.HWECSessionLookup(hwecSessionId);
		if(hwecSession == null)
		{
			errHandler = new PDMConnErrorHandler();
			errHandler.ThrowError(PDMConnErrorCodes.PDMCONN_ERROR_PDM_SESSION_IS_NULL);
			metaDataResponse.setFault(errHandler.PopulateFaultInfo(new FaultInfo()));
			metaDataResponse.setUDM(udmRes);
			return metaDataResponse;
		}
		errHandler = hwecSession.getErrHandler();
		errHandler.SetError(PDMConnErrorCodes.PDMCONN_OK);
		
		metaDataResponse.setFault(errHandler.PopulateFaultInfo(new FaultInfo()));
		AltairDAO altDao = null;
		//Get the WindchillUtils instance of this session.
		m_wcUtils = (WindchillUtils)hwecSessionMgr.getPdmConnUtilsInstance(hwecSessionId);
		if(m_wcUtils == null)
		{
			errHandler.ThrowError(PDMConnErrorCodes.PDMCONN_ERROR_CANNOT_GET_WCUTILS_OBJ_INSTANCE);
			metaDataResponse.setFault(errHandler.PopulateFaultInfo(new FaultInfo()));
			metaDataResponse.setUDM(udmRes);
			return metaDataResponse;    			
		}
		
	    WCMappingInfo wcMapInfoInst = WCMappingInfo.getInstance();
	    m_wcUtils.setConfigInfo(wcMapInfoInst.getWcUdmConfigInfo());
		
		List<Property> props = new ArrayList<Property>();
		Property singleObjProp = new Property();
				
		//Get PDMConn session Id (PDMConnSession type) using hwecSession
		Object wcConnectionId = hwecSessionMgr.GetPDMSessionId(hwecSession);
		
		if(wcConnectionId != null)
		{
			//Get PDMConn Connection Id (AltairDAO type) using PDMConnection object.
			altDao = (AltairDAO) hwecSessionMgr.GetPDMConnectionId(wcConnectionId);
			if(altDao == null)
			{
				errHandler.ThrowError(PDMConnErrorCodes.WCCON_WC_CANNOT_GET_CONN_TOKEN);
				metaDataResponse.setFault(errHandler.PopulateFaultInfo(new FaultInfo()));
				metaDataResponse.setUDM(udmRes);
				return metaDataResponse;    			
			}

			//Get the UId, whose metadata is being queried
			List<Property> properties = req.getMoreParameters();
			String recUId = null;
			// Names are compared case-insensitively, and when several "ItemUID" entries are
			// present the last one wins.
			for(Property prop:properties)
			{	
				if(prop.getName().compareToIgnoreCase("ItemUID") == 0)
				{
					recUId = prop.getValue();
				}
			}
			
			if(recUId == null || recUId.length() == 0)
			{
				errHandler.ThrowError("Cannot get Windchill object Unique Id.");
				metaDataResponse.setFault(errHandler.PopulateFaultInfo(new FaultInfo()));
				metaDataResponse.setUDM(udmRes);
				return metaDataResponse;    			
			}
			
			// The single attribute name "*" asks the fetch for all attributes of the object.
			String attribNames[] = { "*" };
			com.ptc.windchill.ws.GenericBusinessObject[] gbo = m_wcUtils.callFetch(altDao, hwecSession, recUId, attribNames, errHandler);
			
			// The fetch result is written to "log/wc_fetch.xml" under the user home, joined with a
			// forward slash.
			String fileTag = ConfigReader.GetUserHome() + "/log/wc_fetch.xml";

			m_wcUtils.outputGBOArrayToFile(gbo, null, fileTag);

			String owner = "";
			String version = "";
			
			// Properties are built only when the fetch returns exactly one object; with zero or
			// several, props stays empty and owner and version stay "".
			if(gbo != null && gbo.length == 1)
			{
				com.ptc.windchill.ws.Property[] wsProps = gbo[0].getProperties();
				//build udmctype object.
				for(com.ptc.windchill.ws.Property wsProp:wsProps)
				{
					// The filled Property is added, then replaced by a new one, so each list entry
					// is a separate object.
					singleObjProp.setName(wsProp.getName());
					singleObjProp.setValue(wsProp.getValue());
					props.add(singleObjProp);
					singleObjProp = new Property();
					
					// Recomputed on each pass with the same values. Unlike queryWithProps, these
					// attribute names are used without the webject mapping; number "0001", version
					// "A" and iteration "3" give owner "0001" and version "A.3".
					owner = gbo[0].getPropertyValue("number"); //get the newly added itemRev id.
					version = gbo[0].getPropertyValue("versionInfo.identifier.versionId");
					if(m_wcUtils.validateGBOProperty(gbo[0], 
							"iterationInfo.identifier.iterationId"))
					{
						version += ".";
						version += gbo[0].getPropertyValue("iterationInfo.identifier.iterationId");
					}					
				}
			}
			
			if(props != null)
			{
		    	//Construct the UDM object and return the response.
		    	udmRes = new UDMGenHelper().ConvertPropertyArrayToUDMCType(props, owner, version);
		    	if(udmRes.getEntityCollection() != null)
		    	{
		    		errHandler.SetError(PDMConnErrorCodes.PDMCONN_OK);
		    		metaDataResponse.setFault(errHandler.PopulateFaultInfo(new FaultInfo()));
		    	}
			}
		}
	    
		logger.debug("Windchill.java: Leaving " + GenericUtils.GetCurrentMethodName());
		metaDataResponse.setUDM(udmRes);
		
		return metaDataResponse;
	}
	
	/*
	 * Expands the BOM of the given items (one level or all levels, as per the
	 * expand flag) and returns the generated BOM files as UDM.
	 */

	@Override
	public ExpandBOMResponse expandBOM(ExpandBOM request) throws Throwable 
	{
		
		logger.debug("Entering expandBOM");
		
		long startTime = System.currentTimeMillis();

		String hwecSessionId = request.getHwecSessionId();
		ItemRevsCType itemList = request.getItemList();
		String expFlag = request.getExpFlag();
				
		ExpandBOMResponse expBomRes = new ExpandBOMResponse();
	    UDMCType udmRes = new  UDMCType();    

		m_udmHlprInst = new UDMGenHelper();

		HWECSessionManager hwecSessionMgr = HWECBaseContextListener.GetAppSessionManager();
		
		if(hwecSessionMgr == null)
		{ 
			PDMConnErrorHandler errHandler = new PDMConnErrorHandler();
			errHandler.ThrowError(PDMConnErrorCodes.PDMCONN_ERROR_PDM_SESSION_MANAGER_IS_NULL);
			expBomRes.setFault(errHandler.PopulateFaultInfo(new FaultInfo()));
			return expBomRes; 
		}

		m_udmHlprInst.setHWECSessionManager(hwecSessionMgr);
		
	    m_udmHlprInst.setPdmClient("Windchill");
		
		//Verify expand flag.
		if(expFlag == null)
		{
			//Expand Flag is missing from the request. Return error.
			PDMConnErrorHandler errHandler = new PDMConnErrorHandler();
			errHandler.ThrowError(PDMConnErrorCodes.PDMCONN_EXPANDBOM_PARAM_MISSING);
			expBomRes.setFault(errHandler.PopulateFaultInfo(new FaultInfo()));
			return expBomRes;           			
		}
		
		//Get HWECSession using hwecSessionId.
		HWECSession hwecSession = hwecSessionMgr.HWECSessionLookup(hwecSessionId);
		if(hwecSession == null)
		{
			PDMConnErrorHandler errHandler = new PDMConnErrorHandler();
			errHandler.ThrowError(PDMConnErrorCodes.PDMCONN_ERROR_PDM_SESSION_IS_NULL);
			expBomRes.setFault(errHandler.PopulateFaultInfo(new FaultInfo()));
			return expBomRes;
		}
		
		PDMConnErrorHandler errHandler = hwecSession.getErrHandler();
		errHandler.SetError(PDMConnErrorCodes.PDMCONN_OK);
		expBomRes.setFault(errHandler.PopulateFaultInfo(new FaultInfo()));
		AltairDAO altDao = null;
		
		//Get PDMConn session Id (PDMConnSession type) using hwecSession
		Object wcConnectionId = hwecSessionMgr.GetPDMSessionId(hwecSession);
		
		if(wcConnectionId != null)
		{
			PdmFileResultsCType altairIntelloFileResultList = new PdmFileResultsCType();
			
			//Get PDMConn Connection Id (AltairDAO type) using PDMConnection object.
			altDao = (AltairDAO) hwecSessionMgr.GetPDMConnectionId(wcConnectionId);
			
			if(altDao == null)
			{
				errHandler.ThrowError(PDMConnErrorCodes.WCCON_WC_CANNOT_GET_CONN_TOKEN);
				expBomRes.setFault(errHandler.PopulateFaultInfo(new FaultInfo()));
				return expBomRes;    			
			}

			String operationMode = PDMConnConfigReader.getInstance().GetPDMConnectorOperationMode();
			
			if(operationMode == null || operationMode.length() == 0)
			{
				errHandler.ThrowError(PDMConnErrorCodes.PDMCONN_ERROR_INVALID_OPERATION_MODE);
				expBomRes.setFault(errHandler.PopulateFaultInfo(new FaultInfo()));
				return expBomRes;
			}
			
			//Get the unique session directory.
			String uniqueSessionId = GenericUtils.RetrieveUniqueSessionId(wcConnectionId);
			
			// The base directory is read from ConfigReader, and the session folder is appended:
			// "/data/bom" becomes "/data/bom/<session id>".
			String bomOutPath = ConfigReader.m_pdmBomOutputDir;
			
			if(bomOutPath == null || bomOutPath.length() == 0)
			{
				errHandler.ThrowError(PDMConnErrorCodes.PDMCONN_BOM_OUTPUTDIR_MISSING);
				expBomRes.setFault(errHandler.PopulateFaultInfo(new FaultInfo()));
				return expBomRes;  
			}
			
			bomOutPath += File.separator + uniqueSessionId;
			
			ArrayList<String> expandBOMFiles = new ArrayList<String>();
			
			m_wcUtils = (WindchillUtils)hwecSessionMgr.getPdmConnUtilsInstance(hwecSessionId);

			if(m_wcUtils == null)
			{
				errHandler.ThrowError(PDMConnErrorCodes.PDMCONN_ERROR_CANNOT_GET_WCUTILS_OBJ_INSTANCE);
				expBomRes.setFault(errHandler.PopulateFaultInfo(new FaultInfo()));
				return expBomRes;    			
			}

		    WCMappingInfo wcMapInfoInst = WCMappingInfo.getInstance();
		    m_wcUtils.setConfigInfo(wcMapInfoInst.getWcUdmConfigInfo());
		    m_udmHlprInst.setConfigReader(wcMapInfoInst.getWcUdmConfigInfo());
		    m_wcUtils.setUDMGenHelperInst(m_udmHlprInst);
		    m_wcUtils.setQueryClassName(hwecSession.getQueryClassName());

			try
			{
				// If ExpandBOM throws, the exception is only logged, and expandBOMFiles keeps the
				// empty list created above. The null check below then does not fire, and the
				// response carries an empty result.
				expandBOMFiles = m_wcUtils.ExpandBOM(hwecSession, altDao, bomOutPath, itemList, expFlag, errHandler);
			}
			catch(Exception e)
			{
				logger.error("Exception in ExpandBOM: " + e.getMessage());
			}
						
			//Get the list of bom output files and convert them to udm.
			
			if(expandBOMFiles == null)
			{
				errHandler.ThrowError("Unrecoverable error, ExpandBOM API returns null. See log files for details.");
				expBomRes.setFault(errHandler.PopulateFaultInfo(new FaultInfo()));
				return expBomRes;				
			}
						
			int countNum = 0;
			
			// Files are matched to items by position, so the returned list must not be longer than
			// the item list. An empty path is skipped, but countNum still advances: for files
			// ["a", "", "c"] and items X, Y, Z, the results are "X.xml" and "Z.xml".
			for(String bomOutFile : expandBOMFiles)
			{
				if(bomOutFile.length() > 0)
				{
					PdmFileResultCType pdmFileResult = new PdmFileResultCType();
					
					// The local file path is turned into a URL suited to the configured operation
					// mode.
					String validURLPath = GenericUtils.GenerateValidURL(bomOutFile, operationMode);
					pdmFileResult.setUrlPath(validURLPath);
					String itemId = itemList.getItemRev().get(countNum).getItemId();
					// The item id is trimmed before ".xml" is appended, so an id such as "0001 "
					// becomes "0001.xml".
					pdmFileResult.setFileName(itemId.trim() + ".xml");
					
					logger.debug("bomRes.setUrlPath " + pdmFileResult.getUrlPath());
					logger.debug("bomRes.setFileName " + itemId + ".xml");

					altairIntelloFileResultList.getPdmFileResults().add(pdmFileResult);
				}
				
				countNum++;
			}

			udmRes = m_udmHlprInst.ConvertPdmFileResultTypeToUDMCType(
					altairIntelloFileResultList);

			if(udmRes.getEntityCollection() != null)
			{
				errHandler.SetError(PDMConnErrorCodes.PDMCONN_OK);
			}
		}

	    //Set UDMC results to bomResponse
	    expBomRes.setUDM(udmRes);
	    expBomRes.setFault(errHandler.PopulateFaultInfo(new FaultInfo()));
	    
		long endTime = System.currentTimeMillis();
		
		String depth = "one level";
		
		// expFlag cannot be null here, since a null flag returned earlier; only "0" is logged as
		// an all-levels expansion.
		if(expFlag.equalsIgnoreCase("0"))
			depth = "all levels";

		logger.debug("Expanding " + depth + " time was " + (endTime - startTime) +
				" ms");		
		
		return expBomRes;
	}

	@Override
	public GetDatasetInfoResponse getDatasetInfo(GetDatasetInfo bom)
			throws Throwable {
		return null;
	}

	@Override
	public GetDatasetTypeResponse getDatasetTypes(GetDatasetType cad)
			throws Throwable {
		return null;
	}

	@Override
	public OneTimerGetFromPDMResponse oneTimerGetFromPDM(OneTimerGetFromPDM req)
			throws Throwable {
		return null;
	}
	
	@Override
	public UploadFileResponse uploadFile(UploadFile req) throws Throwable {

		logger.debug("Windchill.java: Entering " + GenericUtils.GetCurrentMethodName());
		
		long startTime = System.currentTimeMillis();
		
		UploadFileResponse response = new UploadFileResponse();
		PDMConnErrorHandler errHandler = null;
		// Code 0 stands for success. It is replaced only by an error path below, so a session
		// without a connection id also returns 0.
		response.setCode(0);
		
		String hwecSessionId = req.getHwecSessionId();
	    
		HWECSessionManager hwecSessionMgr = HWECBaseContextListener.GetAppSessionManager();
		
		if(hwecSessionMgr == null)
		{ 
			errHandler = new PDMConnErrorHandler();
			errHandler.ThrowError(PDMConnErrorCodes.PDMCONN_ERROR_PDM_SESSION_MANAGER_IS_NULL);
			response.setCode(errHandler.GetErrorCode());
			response.setMessage(errHandler.GetErrorMessage());
			response.setType(errHandler.GetErrorType());
			return response; 
		}

		//Get HWECSession using hwecSessionId.
		HWECSession hwecSession = hwecSessionMgr.HWECSessionLookup(hwecSessionId);
		if(hwecSession == null)
		{
			errHandler = new PDMConnErrorHandler();
			errHandler.ThrowError(PDMConnErrorCodes.PDMCONN_ERROR_PDM_SESSION_IS_NULL);
			response.setCode(errHandler.GetErrorCode());
			response.setMessage(errHandler.GetErrorMessage());
			response.setType(errHandler.GetErrorType());
			return response;
		}
		
		// The session handler is not reset here, because it is read only when the upload reports
		// failure.
		errHandler = hwecSession.getErrHandler();
		
		//Get PDMConn session Id (PDMConnSession type) using hwecSession
		Object wcConnectionId = hwecSessionMgr.GetPDMSessionId(hwecSession);
		
		if(wcConnectionId != null)
		{
			AltairDAO altDao = (AltairDAO) hwecSessionMgr.GetPDMConnectionId(wcConnectionId);
			
			if(altDao == null)
			{
				errHandler.ThrowError(PDMConnErrorCodes.WCCON_WC_CANNOT_GET_CONN_TOKEN);
				response.setCode(errHandler.GetErrorCode());
				response.setMessage(errHandler.GetErrorMessage());
				response.setType(errHandler.GetErrorType());
				return response;    			
			}

			m_wcUtils = (WindchillUtils)hwecSessionMgr.getPdmConnUtilsInstance(hwecSessionId);

			if(m_wcUtils == null)
			{
				errHandler.ThrowError(PDMConnErrorCodes.PDMCONN_ERROR_CANNOT_GET_WCUTILS_OBJ_INSTANCE);
				response.setCode(errHandler.GetErrorCode());
				response.setMessage(errHandler.GetErrorMessage());
				response.setType(errHandler.GetErrorType());
				return response;    			
			}
			
		    WCMappingInfo wcMapInfoInst = WCMappingInfo.getInstance();
			m_wcUtils.setConfigInfo(wcMapInfoInst.getWcUdmConfigInfo());
			m_wcUtils.setQueryClassName(hwecSession.getQueryClassName());
			
			// A false result means the upload failed, and the handler's code, message and type are
			// copied into the response.
			if(!m_wcUtils.UploadFileToWindchill(altDao, hwecSession, req, errHandler))
			{
				response.setCode(errHandler.GetErrorCode());
				response.setMessage(errHandler.GetErrorMessage());
				response.setType(errHandler.GetErrorType());
			}		
		}

		long endTime = System.currentTimeMillis();

		logger.debug("File upload time was: " + (endTime - startTime) +
				" ms");

		logger.debug("Windchill.java: Leaving " + GenericUtils.GetCurrentMethodName());
		
		return response;
	}

	@Override
	public GetUDMXMLWithoutCADResponse getUDMXMLWithoutCAD(GetUDMXMLWithoutCAD request)  throws Throwable{
		m_udmHlprInst = new UDMGenHelper();
		// The helper's UDM object is initialised before any configuration is set on it.
		m_udmHlprInst.initUDMCType();
		m_udmHlprInst.setPdmClient("Windchill");
		PDMConnErrorHandler err = new PDMConnErrorHandler();
		HWECSessionManager hwecSessionMgr = HWECBaseContextListener.GetAppSessionManager();
		if (hwecSessionMgr == null)
		{
			err.ThrowError(PDMConnErrorCodes.PDMCONN_ERROR_PDM_SESSION_MANAGER_IS_NULL);
			// When there is no session manager, null is returned instead of a response object.
			return null;
		}
		m_udmHlprInst.setHWECSessionManager(hwecSessionMgr);
		m_wcUtils = (WindchillUtils) hwecSessionMgr.getPdmConnUtilsInstance(request.getHwecSessionId());
		if (m_wcUtils == null) 
		{
			err.ThrowError(PDMConnErrorCodes.PDMCONN_ERROR_CANNOT_GET_WCUTILS_OBJ_INSTANCE);
			GetUDMXMLWithoutCADResponse response = new GetUDMXMLWithoutCADResponse();
			response.setFault(err.PopulateFaultInfo(new FaultInfo()));
			return response;
		}
		 WCMappingInfo wcMapInfoInst = WCMappingInfo.getInstance();
		 m_udmHlprInst.setConfigReader(wcMapInfoInst.getWcUdmConfigInfo());
		 m_wcUtils.setUDMGenHelperInst(m_udmHlprInst);      
		 m_wcUtils.setConfigInfo(wcMapInfoInst.getWcUdmConfigInfo());
		 // The session is looked up and used in one step, so the request must carry the id of a
		 // logged-in session.
		 m_wcUtils.setQueryClassName(hwecSessionMgr.HWECSessionLookup(request.getHwecSessionId()).getQueryClassName());    
		 // The utils build the response of the given class, using the helper prepared above.
		 return m_wcUtils.callExportBOMWrapper(request, GetUDMXMLWithoutCADResponse.class, m_udmHlprInst); 
	}
}
