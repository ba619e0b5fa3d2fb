/*
 * Connects the web-service operations of IPDMSystem to a Windchill server over REST. pdmLogin
 * checks credentials, either with an HTTP Basic GET or through a Shibboleth SSO client, optionally
 * checking out a licence first. It then registers an HWECSession plus a per-session WindchillUtils
 * with the application session manager and returns the session's string form as the session id.
 * Every later operation looks that id up, resets and reuses the session's error handler, points
 * the WindchillUtils at the shared WCMappingInfo mapping, delegates the server work to it and
 * converts the results to UDM. The instance fields are overwritten at the start of each operation,
 * while the two static fields are shared by every instance.
 */
package com.lanveto.schemas.ws;

import com.lanveto.hwec.common.GenericUtils;
import com.lanveto.hwec.common.HttpConnection;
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
import com.lanveto.schemas.pdmc.ItemRevCType;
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
import com.lanveto.schemas.ws.sso.ShibHttpClient;
import com.lanveto.udm.schema.udm2.EntityCollectionCType;
import com.lanveto.udm.schema.udm2.UDMCType;
import com.ptc.windchill.ws.GenericBusinessObject;

import java.io.File;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.security.sasl.AuthenticationException;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.util.EntityUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.opensaml.DefaultBootstrap;

/**
 * The operations depend on entries that pdmLogin creates: the session, its encoded credentials,
 * the WindchillUtils stored under the session id, and the initialised WCMappingInfo. Errors are
 * mostly reported inside the response objects rather than thrown, through a PDMConnErrorHandler
 * whose code, type and message are copied into the output.
 */
public class WindchillRest implements IPDMSystem {
	static Logger logger = LogManager.getLogger("com.lanveto.schemas");

	/**
	 * Each query, export and expand call replaces this with a new helper, so no helper state
	 * carries over from one call to the next.
	 */
	private UDMGenHelper m_udmHlprInst = null;
	/**
	 * Holds the WindchillUtils that pdmLogin stored for the session, fetched again by session id
	 * at the start of each operation.
	 */
	private WindchillUtils m_wcUtils = null;
	/**
	 * Static and public; the export operations fill it lazily from PDMConnConfigReader the first
	 * time they find it null, and from then on every instance sees the same value.
	 */
	public static String m_bomOutputDir = null;
	/**
	 * Static, so the most recent pdmLogin on any instance sets it, and query writes that value
	 * back into PDMConnConfigReader when it finishes.
	 */
	private static String pdmSystem;
	/**
	 * The Windchill type identifier taken from the "query.Name" property in query; it is used both
	 * in the REST URL and in the supported-class check.
	 */
	private String m_className = null;

	@Override
	public PdmLoginResponse pdmLogin(PdmLogin input) throws Exception {
		PdmLoginResponse output = null;

		output = new PdmLoginResponse();
		PDMConnErrorHandler pdmErrHandler = new PDMConnErrorHandler();
		// Stored before any validation, so even a login that fails replaces the system name used
		// later by query.
		pdmSystem = input.getSystem();

		String username = input.getUser();
		String password = input.getPassword();

		logger.debug("Login input: PDM repository name = \"" + input.getSystem() + "\"");
		logger.debug("Login input: username\" " + input.getUser() + "\"");

		// parseBoolean gives false for a missing or non-"true" value, so licences are checked out
		// unless the caller passes skipALM=true.
		boolean skipLicCheckout = Boolean
				.parseBoolean(GenericUtils.GetValueFromPropertyList(input.getMoreParameters(), "skipALM"));

		HWECSessionManager manager = HWECBaseContextListener.GetAppSessionManager();
		if (manager == null) {
			pdmErrHandler.ThrowError(PDMConnErrorCodes.PDMCONN_ERROR_CANNOT_CREATE_PDMCONN_SESSION);
			output.setCode(pdmErrHandler.GetErrorCode());
			output.setType(pdmErrHandler.GetErrorType());
			output.setMessage(pdmErrHandler.GetErrorMessage());
			return output;
		}

		// The host comes from connector configuration keyed by the repository name the caller
		// supplied; an unknown name yields null.
		String baseHost = PDMConnConfigReader.getInstance().GetPDMHostURL(input.getSystem());
		if (baseHost == null) {
			pdmErrHandler.ThrowError(PDMConnErrorCodes.PDMCONN_ERROR_INVALID_PDM_HOST);
			output.setCode(pdmErrHandler.GetErrorCode());
			output.setType(pdmErrHandler.GetErrorType());
			output.setMessage(pdmErrHandler.GetErrorMessage());
			return output;
		}
		logger.debug("Login input: PDM host \"" + baseHost + "\"");

		// Resolved in two steps: the configured login-suffix key is mapped to its REST suffix
		// value, and either step can produce null.
		String LoginURLSuffix = PdmSysConfigReader.getInstance()
				.getRestSuffixValue(PdmSysConfigReader.getInstance().getLoginURLSuffix());
		if (LoginURLSuffix == null) {
			pdmErrHandler.ThrowError("\"LoginURLSuffix\" element is not defined in pdmsyscfg.xml.");
			output.setCode(pdmErrHandler.GetErrorCode());
			output.setType(pdmErrHandler.GetErrorType());
			output.setMessage(pdmErrHandler.GetErrorMessage());
			return output;
		}
		
		// The SSO branch sends its GET to the bare host as the service-provider target, while
		// Basic authentication calls the host with the login suffix appended, for example host H
		// and suffix S give the URL HS.
		String spURL = baseHost;
		String wcURL = baseHost + LoginURLSuffix;

		// Created before authentication so that the licence manager can be attached to it and
		// loginErrorHandler can check the licence back in through it.
		HWECSession hwecSession = manager.CreateSession(input.getSystem(), username, password);
		hwecSession.setErrHandler(pdmErrHandler);
		logger.debug("HWECSession hwecSession : " + hwecSession.toString());

		HttpURLConnection conn = null; 
		ShibHttpClient client = null;
		
		if (!skipLicCheckout) {
			PDMConnLicensing pdmConnLicense = new PDMConnLicensing(pdmErrHandler);
			// Without the licensing library instance no checkout can happen; the handler already
			// holds the error that the PDMConnLicensing constructor recorded.
			if (pdmConnLicense.getALJDKInstance() == null) {
				output.setCode(pdmErrHandler.GetErrorCode());
				output.setType(pdmErrHandler.GetErrorType());
				output.setMessage(pdmErrHandler.GetErrorMessage());
				return output;
			}

			pdmConnLicense.setLicenseInfo(PDMConnLicensing.PDMConnectorLicenseInfo.EDATAMANAGER);
			// Any return value other than 0 counts as a failed checkout; the handler's own message
			// is raised again so that the output carries it.
			int retTrans = pdmConnLicense.checkOutLicense(pdmErrHandler);
			logger.debug("Return value from CheckOutLicense: " + retTrans);
			if (retTrans != 0) {
				pdmErrHandler.ThrowError(pdmErrHandler.GetErrorMessage());
				output.setCode(pdmErrHandler.GetErrorCode());
				output.setType(pdmErrHandler.GetErrorType());
				output.setMessage(pdmErrHandler.GetErrorMessage());
				return output;
			}
			// Attaching the licence to the session lets pdmLogout and loginErrorHandler check it
			// back in later.
			hwecSession.setLicenseMgr(pdmConnLicense);
			logger.info("Licenses have been checked out successfully.");
		}

		// Builds the "user:password" pair that HTTP Basic authentication encodes; it is also
		// stored on the session in SSO mode, and query refuses to run without it.
		String unPwds = username + ":" + password;
		String unPwdsb64 = GenericUtils.encodeToString(unPwds, pdmErrHandler);
		if (unPwdsb64 == null) {
			output.setCode(pdmErrHandler.GetErrorCode());
			output.setType(pdmErrHandler.GetErrorType());
			output.setMessage(pdmErrHandler.GetErrorMessage());
			return output;
		}
		
		if (!PdmSysConfigReader.getInstance().isSsoEnabled()) {
			// Code for the Basic authentication goes here.
			logger.info("IE URL to validate user's credentials: " + wcURL);

			try {
				HttpConnection httpUtils = new HttpConnection();
				conn = httpUtils.getHttpConnection(wcURL);
				conn.setRequestProperty("Authorization", "Basic " + unPwdsb64);
				conn.setRequestMethod("GET");
				conn.setRequestProperty("Content-Type", "application/json");
				conn.setUseCaches(false);
				conn.setDoInput(true);
				conn.setDoOutput(true);

				// Only 200 and 201 are accepted as a successful login; every other status is
				// reported as a failure.
				if (!((conn.getResponseCode() == HttpStatus.SC_CREATED)
						|| (conn.getResponseCode() == HttpStatus.SC_OK))) {

					// validateConnectionRestResponse returns a pair in which index 0 is a status
					// ("-1" means failure) and index 1 a message; that message replaces the HTTP
					// reason phrase when it is non-null.
					String restResponseCode[] = new WindchillUtils().validateConnectionRestResponse(conn);
					String errorStr = conn.getResponseMessage();
					if (restResponseCode[1] != null)
						errorStr = restResponseCode[1];
					return loginErrorHandler(output, conn, hwecSession, pdmErrHandler, errorStr);
				}

				logger.info("Windchill server response: " + conn.getResponseMessage());
				// A 2xx status is not enough on its own: the response body is also checked, and a
				// "-1" status still rejects the login.
				String restResponseCode[] = new WindchillUtils().validateConnectionRestResponse(conn);
				if (restResponseCode[0].equalsIgnoreCase("-1"))
					return loginErrorHandler(output, conn, hwecSession, pdmErrHandler, restResponseCode[1]);
			} catch (Exception e1) {
				// The exception message gets a trailing period when it lacks one, so that every
				// failure message ends the same way.
				String errMsgStr = null;
				errMsgStr = e1.getMessage();
				if (!errMsgStr.endsWith("."))
					errMsgStr += '.';
				// A 401 only adds an explanatory log line; the message returned to the caller
				// stays as it was.
				if (e1.getMessage().contains("401")) {
					logger.error("The HTTP 401 Unauthorized client error status response code indicates that the request has not been applied because it lacks valid authentication credentials for the target resource.");
				}
				// A message starting "Unexpected close tag" is replaced by a hint to enable SSO in
				// pdmsyscfg.xml.
				if (e1.getMessage().startsWith("Unexpected close tag")) {
					logger.error("Error from Windchill server: " + e1.getMessage());
					errMsgStr = "Not authorized. Enable SSO mode in pdmsyscfg.xml if required.";
				}
				return loginErrorHandler(output, conn, hwecSession, pdmErrHandler, errMsgStr);
			}
		} else {
			// Code for the SSO authentication goes here.
			DefaultBootstrap.bootstrap();

			String idpURL = PdmSysConfigReader.getInstance().getIdpUrl();
			if (idpURL == null) {
				pdmErrHandler.ThrowError(PDMConnErrorCodes.WCCON_WC_SSO_IDP_URL_IS_NOT_SET);
				output.setCode(pdmErrHandler.GetErrorCode());
				output.setType(pdmErrHandler.GetErrorType());
				output.setMessage(pdmErrHandler.GetErrorMessage());
				return output;
			}
			logger.info("Windchil IdP URL: " + idpURL);
			logger.info("Windchill SP URL: " + spURL);

			// The client authenticates the user against the identity provider and is then used to
			// request the service-provider URL.
			client = new ShibHttpClient(idpURL, username, password, true);
			HttpGet get = new HttpGet(spURL);

			HttpResponse response = null;

			// Execute the GET Request
			try {
				response = client.execute(get);
			} catch (AuthenticationException e) {
				pdmErrHandler.ThrowError(PDMConnErrorCodes.WCCONN_ERROR_INVALID_CREDENTIALS);
				logger.error("AuthenticationException: " + e.getMessage());
				return loginErrorHandler(output, null, hwecSession, pdmErrHandler, null);
			}

			if (response != null) {

				// Check http response and get results
				int statResp = response.getStatusLine().getStatusCode();
				String reasonPhrase = response.getStatusLine().getReasonPhrase();
				// Consuming the entity releases the response content; only the status code and
				// reason phrase are used afterwards.
				EntityUtils.consume(response.getEntity());

				// As in the Basic branch, only 200 or 201 counts as success, and the reason phrase
				// becomes the error message.
				if (!((statResp == HttpStatus.SC_CREATED) || (statResp == HttpStatus.SC_OK)))
					return loginErrorHandler(output, null, hwecSession, pdmErrHandler, reasonPhrase);

				logger.info(reasonPhrase);
			} else
				return loginErrorHandler(output, null, hwecSession, pdmErrHandler,
						"Failed to authenticate a user \"" + username + "\"");
		}

		// query checks these stored credentials to confirm the user is logged in, and pdmLogout
		// clears them.
		hwecSession.seEncodedUserCredentials("Basic " + unPwdsb64);
		hwecSession.setPdmRepositoryName(input.getSystem());

		// The connection key differs by mode: in SSO mode the ShibHttpClient object itself is both
		// key and value, otherwise a random UUID string is. pdmLogout later retrieves this key
		// through GetPDMSessionId and removes it.
		if (PdmSysConfigReader.getInstance().isSsoEnabled()) {
			manager.AddConnectionId(client, client);
			if (hwecSession != null)
				manager.AddSessionId(hwecSession, client);
		} else {
			String guid = UUID.randomUUID().toString();
			manager.AddConnectionId(guid, guid);
			if (hwecSession != null)
				manager.AddSessionId(hwecSession, guid);
		}

		if (hwecSession != null) {
			// A new WindchillUtils is stored per session, keyed by the same string returned to the
			// caller, which is the key the other operations pass to getPdmConnUtilsInstance.
			WindchillUtils wcUtilsInst = new WindchillUtils();
			manager.setPdmConnUtilsInstance(hwecSession.toString(), wcUtilsInst);

			PDMConnConfigReader.getInstance().SetPdmSystem(input.getSystem());

			pdmErrHandler.SetError(PDMConnErrorCodes.PDMCONN_OK);
			output.setCode(pdmErrHandler.GetErrorCode());
			output.setType(pdmErrHandler.GetErrorType());
			output.setMessage(pdmErrHandler.GetErrorMessage());
			output.setReturn(hwecSession.toString());
			logger.debug("HWEC Session Id: " + hwecSession.toString());
		}

		// A connection is opened only in the Basic branch, so in SSO mode there is nothing to
		// disconnect.
		if (conn != null)
			conn.disconnect();
		// Loads the attribute mapping after every successful login; the other operations read it
		// through WCMappingInfo.getInstance().getWcUdmConfigInfo().
		WCMappingInfo.getInstance().init();
		return output;
	}

	/**
	 * Shared exit for login failures: it checks in any licence stored on the session and sets the
	 * handler error only when a message is given (null keeps the error already set). It then
	 * copies code, type and message into the output and closes the connection when there is one.
	 */
	private PdmLoginResponse loginErrorHandler(PdmLoginResponse output, HttpURLConnection conn, HWECSession hwecSession,
			PDMConnErrorHandler pdmErrHandler, String errMsgStr) throws Exception {
		PDMConnLicensing pdmConnLicense = hwecSession.getLicenseMgr();
		if (pdmConnLicense != null) {
			pdmConnLicense.checkInLicense();
		}
		if (errMsgStr != null) {
			pdmErrHandler.SetError(errMsgStr);
			logger.error(errMsgStr);
		}
		output.setCode(pdmErrHandler.GetErrorCode());
		output.setType(pdmErrHandler.GetErrorType());
		output.setMessage(pdmErrHandler.GetErrorMessage());
		if (conn != null)
			conn.disconnect();
		return output;
	}
	
	@Override
	public PdmLogoutResponse pdmLogout(PdmLogout input) throws Exception {
		PdmLogoutResponse output = new PdmLogoutResponse();

		String hwecSessionId = input.getHwecSessionId();

		HWECSessionManager sessionManager = HWECBaseContextListener.GetAppSessionManager();
		if (sessionManager == null) {
			PDMConnErrorHandler pdmErrHandler = new PDMConnErrorHandler();
			pdmErrHandler.ThrowError(PDMConnErrorCodes.PDMCONN_ERROR_CANNOT_CREATE_PDMCONN_SESSION);

			output.setCode(pdmErrHandler.GetErrorCode());
			output.setType(pdmErrHandler.GetErrorType());
			output.setMessage(pdmErrHandler.GetErrorMessage());
			return output;
		}

		HWECSession hwecSession = sessionManager.HWECSessionLookup(hwecSessionId);
		if (hwecSession != null) {
			PDMConnErrorHandler pdmErrHandler = hwecSession.getErrHandler();

			PDMConnLicensing pdmConnLicense = hwecSession.getLicenseMgr();
			if (pdmConnLicense != null) {
				pdmConnLicense.checkInLicense();
				logger.info("Licenses have been checked in successfully.");
			}

			// Cleared before the connection checks, so the session cannot pass query's credential
			// check even if a later step fails.
			hwecSession.seEncodedUserCredentials(null);

			// This is the UUID string or ShibHttpClient that pdmLogin registered for the session.
			Object pdmSessionName = sessionManager.GetPDMSessionId(hwecSession);
			if (pdmSessionName != null) {
				Object pdmConnInst = sessionManager.GetPDMConnectionId(pdmSessionName);
				if (pdmConnInst == null) {
					pdmErrHandler.ThrowError(PDMConnErrorCodes.WCCONN_ERROR_INVALID_CONNECTION_TOKEN);

					output.setCode(pdmErrHandler.GetErrorCode());
					output.setType(pdmErrHandler.GetErrorType());
					output.setMessage(pdmErrHandler.GetErrorMessage());
					return output;
				}
				if (sessionManager.RemovePDMSessionPDMConnectionEntry(pdmSessionName))
					logger.debug("Windchill session Id " + pdmSessionName + " was successfully removed from Session Manager.");

				// The unique id derived from the session key names this session's subfolder under
				// userHome/bomoutput.
				String uniqueStr = GenericUtils.RetrieveUniqueSessionId(pdmSessionName);

				String userHome = WCUDMConfigReader.GetUserHome();
				if (userHome == null) {
					pdmErrHandler.ThrowError(PDMConnErrorCodes.WCCONN_ERROR_NO_USER_HOME);
					output.setCode(pdmErrHandler.GetErrorCode());
					output.setType(pdmErrHandler.GetErrorType());
					output.setMessage(pdmErrHandler.GetErrorMessage());
					return output;
				}

				String bomFileLocation = userHome + File.separator + "bomoutput" + File.separator + uniqueStr;

				File file = new File(bomFileLocation);
				// Kept in debug mode so the exported BOM files can be inspected after logout.
				if (file.exists() && !GenericUtils.isDebug())
					GenericUtils.DeleteDirectory(file);

				// Reached only when a connection key was found, even if the folder did not exist.
				output.setReturn(true);
			}
		}

		return output;
	}

	@Override
	public PdmQueryResponse query(PdmQuery input) throws Throwable {
		logger.debug("Entering Query");
		long st = System.currentTimeMillis();

		String hwecSessionId = input.getHwecSessionId();
		List<Property> queryProps = input.getProperties();

		// Generate the query criteria
		List<Property> itemQueryParams = new ArrayList<Property>();
		// Copies the item and revision search parameters from the request properties into
		// itemQueryParams, which becomes the query criteria below.
		GenericUtils.getItemRevisionQueryParams(input.getProperties(), false, itemQueryParams);

		PdmQueryResponse output = new PdmQueryResponse();
		UDMCType udmType = new UDMCType();

		m_udmHlprInst = new UDMGenHelper();
		List<QueryResult> queryResList = new ArrayList<QueryResult>();

		HWECSessionManager sessionManager = HWECBaseContextListener.GetAppSessionManager();
		if ( sessionManager == null ) {
			PDMConnErrorHandler pdmConnErrHandler = new PDMConnErrorHandler();
			pdmConnErrHandler.ThrowError(PDMConnErrorCodes.PDMCONN_ERROR_PDM_SESSION_MANAGER_IS_NULL);
			output.setFault(pdmConnErrHandler.PopulateFaultInfo(new FaultInfo()));
			return output;
		}

		m_udmHlprInst.setHWECSessionManager(sessionManager);
		m_udmHlprInst.setPdmClient("Windchill");
		HWECSession hwecSession = sessionManager.HWECSessionLookup(hwecSessionId);
		if (hwecSession == null) {
			PDMConnErrorHandler pdmConnErrHandler = new PDMConnErrorHandler();
			pdmConnErrHandler.ThrowError(PDMConnErrorCodes.PDMCONN_ERROR_PDM_SESSION_IS_NULL);
			output.setFault(pdmConnErrHandler.PopulateFaultInfo(new FaultInfo()));
			return output;
		}
		PDMConnErrorHandler pdmErrHandler = hwecSession.getErrHandler();
		// The handler belongs to the session and keeps the previous call's error, so it is reset
		// before this call's checks.
		pdmErrHandler.SetError(PDMConnErrorCodes.PDMCONN_OK);

		m_className = GenericUtils.GetValueFromPropertyList(queryProps, "query.Name");
		// Saved on the session because the export, expand and upload operations later pass it to
		// WindchillUtils.setQueryClassName.
		hwecSession.setQueryClassName(m_className);

		if (!PdmSysConfigReader.getInstance().isWindchillClassSupported(m_className)){
			pdmErrHandler.ThrowError("Windchill class name " + m_className + " is not supported by connector.");
			output.setFault(pdmErrHandler.PopulateFaultInfo(new FaultInfo()));
			return output;
		}
		
		int objectQty = 0;
		// Credentials are null when the session was never completed by pdmLogin or has been logged
		// out.
		if (hwecSession.getEncodedUserCredentials() == null) {
			pdmErrHandler.ThrowError(PDMConnErrorCodes.WCCONN_ERROR_INVALID_CREDENTIALS);
			output.setFault(pdmErrHandler.PopulateFaultInfo(new FaultInfo()));
			return output;
		}

		m_wcUtils = (WindchillUtils) sessionManager.getPdmConnUtilsInstance(hwecSessionId);
		if (m_wcUtils == null) {
			pdmErrHandler.ThrowError(PDMConnErrorCodes.PDMCONN_ERROR_CANNOT_GET_WCUTILS_OBJ_INSTANCE);
			output.setFault(pdmErrHandler.PopulateFaultInfo(new FaultInfo()));
			return output;
		}

		WCMappingInfo wcMappingInfo = WCMappingInfo.getInstance();
		m_wcUtils.setConfigInfo(wcMappingInfo.getWcUdmConfigInfo());

		// Generate the query criteria
		String query = m_wcUtils.constructQueryCriteria(itemQueryParams, true);
		// A null criteria means no usable search parameter was supplied.
		if (query == null) {
			pdmErrHandler.ThrowError("Query criteria is not selected.");
			output.setFault(pdmErrHandler.PopulateFaultInfo(new FaultInfo()));
			return output;
		}
		logger.info("Constructed query criteria: " + query);

		// Only the exact value "1" enables the related-document lookup for WTPart results; a
		// missing value counts as "0".
		String strWCADoc = GenericUtils.GetValueFromPropertyList(input.getMoreParameters(), "withCadDocument");  
		if(strWCADoc == null)
			strWCADoc = "0";

		// Version and Iteration strings.
		String version = "ALL";
		// A normal query asks for every version and iteration; a query flagged isCbQuery asks only
		// for the latest of each.
		String iteration = "ALL";

		if(input.isCbQuery()) {
			version = "LATEST";
			iteration = "LATEST";
		}

		// Properties
		String[] propStringArry = {"name", "number", "versionInfo.identifier.versionId", "iterationInfo.identifier.iterationId", "checkoutInfo.state", "view"};
		// The generic property names are mapped to their configured Windchill names; a null or
		// empty mapping falls back to the generic names.
		String[] propArry = PdmSysConfigReader.WebjectsMapping.getAttributeArr(propStringArry);
		if( propArry == null || propArry.length == 0 )
			propArry = new String[] {"name", "number", "versionInfo.identifier.versionId", "iterationInfo.identifier.iterationId", "checkoutInfo.state", "view"};

		// Joined with commas, for example name,number,versionInfo.identifier.versionId and so on,
		// for the propertyNames parameter.
		String propCList = GenericUtils.convertListToDelimitedString(Arrays.asList(propArry), ",");

		// Preparing REST URL
		String baseUrl = PDMConnConfigReader.getInstance().GetPDMHostURL(input.getPdmSystem());
		// Note that the host is looked up by the request's pdmSystem, not by the repository name
		// stored on the session.
		String subUrl = PdmSysConfigReader.getInstance().getRestSuffixValue(PdmSysConfigReader.getInstance().getQueryURLSuffix());
		if (subUrl == null) {
			pdmErrHandler.ThrowError("\"QueryURLSuffix\" element is not defined in pdmsyscfg.xml.");
			output.setFault(pdmErrHandler.PopulateFaultInfo(new FaultInfo()));
			return output;
		}

		String url = baseUrl + subUrl;
		// With class C and criteria Q on a normal query the string becomes
		// ?typeIdentifier=C&criteria=Q&version=ALL&iteration=ALL&propertyNames=<list>; the values
		// are appended without further encoding.
		url += "?typeIdentifier=" + m_className + "&criteria=" + query + "&version=" + version + "&iteration=" + iteration + "&propertyNames=" + propCList;

		logger.info("IE Query URL: " + url);

		// Call to Windchill server.
		GenericBusinessObject[] gbo_arry = m_wcUtils.callRestReturnGBOArray(hwecSession, url, pdmErrHandler);
		// The condition amounts to a null array or a non-zero error code; either way an empty
		// entity collection is returned along with the fault.
		if (gbo_arry == null || (gbo_arry != null && pdmErrHandler.GetErrorCode() != 0)) {
			udmType.setEntityCollection(new EntityCollectionCType());
			output.setUDM(udmType);
			output.setFault(pdmErrHandler.PopulateFaultInfo(new FaultInfo()));
			return output;
		}

		// Holds the ufids already accepted, so each object appears once even if the server returns
		// it several times.
		ArrayList<String> documentsUid_list = new ArrayList<String>();
		if (gbo_arry != null && gbo_arry.length > 0) {
			QueryResult qryRes = new QueryResult();

			String checkout_attr = PdmSysConfigReader.WebjectsMapping.getWCMappedAttribute("checkoutInfo.state");

			for (int i = 0; i < gbo_arry.length; i++) {
				// Objects whose mapped checkout state is exactly "c/o" are logged and skipped, and
				// they are not added to the duplicate list.
				if ((m_wcUtils.validateGBOProperty(gbo_arry[i], checkout_attr))	&& (gbo_arry[i].getPropertyValue(checkout_attr).equals("c/o"))) {
					m_wcUtils.coLoggerStatement(gbo_arry[i]);
					continue;
				}

				// Only the first occurrence of a ufid is kept; later ones are skipped.
				if (!documentsUid_list.contains(gbo_arry[i].getUfid()))
					documentsUid_list.add(gbo_arry[i].getUfid());
				else
					continue;

				String typeIden = gbo_arry[i].getTypeIdentifier();

				// If WCADocuments (WT Part) when get it's related WC document
				boolean isWCADocuments = false;
				// typeIdentifier is matched by substring, so any identifier containing
				// wt.part.WTPart qualifies.
				if (typeIden.contains("wt.part.WTPart") && strWCADoc.equals("1")) {
					subUrl = PdmSysConfigReader.getInstance().getRestSuffixValue(PdmSysConfigReader.getInstance().getWTPartCadURLSuffix());  
					if (subUrl == null) {
						pdmErrHandler.ThrowError("\"GetWTPartCadURLSuffix\" element is not defined in pdmsyscfg.xml.");
						output.setFault(pdmErrHandler.PopulateFaultInfo(new FaultInfo()));
						return output;
					}

					GenericBusinessObject[] gbo_arry_doc = null;
					try {
						url = baseUrl + subUrl;
						// The shared url variable is overwritten here; the related objects are
						// requested by the part's ufid as obid.
						url += "?typeIdentifier=" + m_className + "&obid=" + gbo_arry[i].getUfid();

						gbo_arry_doc = m_wcUtils.callRestReturnGBOArray(hwecSession,url,pdmErrHandler);
						// Only a null result together with an error aborts the query; a thrown
						// exception is just logged and the loop continues with gbo_arry_doc still
						// null.
						if (gbo_arry_doc == null && pdmErrHandler.GetErrorCode() != 0) {
							output.setFault(pdmErrHandler.PopulateFaultInfo(new FaultInfo()));
							return output;
						}
					} catch (Exception e) {
						logger.error("Windchill server returns the error: " + e.getMessage());
					}

					// The part is skipped unless at least one related object is not checked out.
					// For example, related states [c/o, c/o] keep the flag true and drop the part,
					// [c/o, x] clear it and keep the part, and an empty or null result drops the
					// part.
					isWCADocuments = true;
					if (gbo_arry_doc != null) {
						for (int j = 0; j < gbo_arry_doc.length; j++) {
							if ((m_wcUtils.validateGBOProperty(gbo_arry_doc[j], checkout_attr))	&& (gbo_arry_doc[j].getPropertyValue(checkout_attr).equals("c/o"))) {
								m_wcUtils.coLoggerStatement(gbo_arry_doc[j]);
								continue;
							}
							isWCADocuments = false;
						}
					}
				}

				if (isWCADocuments) {
					continue;
				}

				// Values are read through the mapped attribute names, matching the names requested
				// in propertyNames.
				String partNumber = gbo_arry[i].getPropertyValue(PdmSysConfigReader.WebjectsMapping.getWCMappedAttribute("number"));
				String partName = gbo_arry[i].getPropertyValue(PdmSysConfigReader.WebjectsMapping.getWCMappedAttribute("name"));
				String partRev = gbo_arry[i].getPropertyValue(PdmSysConfigReader.WebjectsMapping.getWCMappedAttribute("versionInfo.identifier.versionId"));

				String iteration_attr = PdmSysConfigReader.WebjectsMapping.getWCMappedAttribute("iterationInfo.identifier.iterationId");
				// When the iteration is present it is appended, so version A with iteration 3
				// gives revision "A.3".
				if(m_wcUtils.validateGBOProperty(gbo_arry[i], iteration_attr))
					partRev += "."+gbo_arry[i].getPropertyValue(iteration_attr);

				// For example, number 1001, name Bracket, revision A.3 and view Design produce
				// "1001, Bracket, A.3 (Design )".
				String itemName = (partNumber + ", " + partName + ", " + partRev);
				if(m_wcUtils.validateGBOProperty(gbo_arry[i], PdmSysConfigReader.WebjectsMapping.getWCMappedAttribute("view"))) {
					String viewName = gbo_arry[i].getPropertyValue(PdmSysConfigReader.WebjectsMapping.getWCMappedAttribute("view"));
					itemName += " (" + viewName + " )";
				}

				// The item id is the part number, the revision id includes the iteration, and the
				// unique id is the Windchill ufid.
				qryRes.setItemName(itemName);
				qryRes.setItemId(partNumber);
				qryRes.setItemRevId(partRev);
				qryRes.setItemDescription("");
				qryRes.setItemUId(gbo_arry[i].getUfid());

				// Two extra properties are attached, Number and objectClass, the latter carrying
				// the class name from the request.
				Property retParams = new Property();
				retParams.setName("Number");
				retParams.setValue(partNumber);
				qryRes.getProperties().add(retParams);

				retParams = new Property();
				retParams.setName("objectClass");
				retParams.setValue(m_className);
				qryRes.getProperties().add(retParams);

				queryResList.add(qryRes);
				// A fresh object is created after each add so that the stored results do not share
				// one instance.
				qryRes = new QueryResult();
				// Counts only the results actually added, so skipped and duplicate objects are
				// excluded.
				objectQty++;
			}

			logger.debug(objectQty + " object(s) were found with this query.");
		}

		// The list is never null here; an empty list yields an empty entity collection instead of
		// a conversion.
		if (queryResList != null && queryResList.size() > 0) {
			udmType = m_udmHlprInst.ConvertQueryResultTypeToUDMCType(queryResList, null);
			if (udmType.getEntityCollection() != null)
				pdmErrHandler.SetError(PDMConnErrorCodes.PDMCONN_OK);
		} else
			udmType.setEntityCollection(new EntityCollectionCType());

		// Sets the system from the static field, which holds the repository of the latest pdmLogin
		// on any instance.
		PDMConnConfigReader.getInstance().SetPdmSystem(pdmSystem);
		output.setUDM(udmType);
		// The error is reset to OK once results are built, so the returned fault reports success
		// even if a related-document lookup logged an error.
		pdmErrHandler.SetError(PDMConnErrorCodes.PDMCONN_OK);
		output.setFault(pdmErrHandler.PopulateFaultInfo(new FaultInfo()));

		Property rtnageQty = new Property();
		rtnageQty.setName("objectQty");
		rtnageQty.setValue(Integer.toString(objectQty));
		output.getMoreParameters().add(rtnageQty);

		// Logging the total time.
		long en = System.currentTimeMillis();
		logger.debug("Query for parts time was: " + (en - st) + " ms");

		return output;
	}

	@Override
	public ExportBOMResponse exportBOM(ExportBOM input) throws Throwable {
		// Not implemented.
		return null;
	}

	@Override
	public ExportCADResponse exportCAD(ExportCAD input) throws Throwable {

		logger.debug("Entering exportCAD");
		long st = System.currentTimeMillis();

		String hwecSessionId = input.getHwecSessionId();

		ExportCADResponse output = new ExportCADResponse();
		UDMCType udmType = new UDMCType();

		m_udmHlprInst = new UDMGenHelper();
		m_udmHlprInst.setPdmClient("Windchill");

		HWECSessionManager sessionManager = HWECBaseContextListener.GetAppSessionManager();
		if (sessionManager == null) {
			PDMConnErrorHandler pdmConnErrHandler = new PDMConnErrorHandler();
			pdmConnErrHandler.ThrowError(PDMConnErrorCodes.PDMCONN_ERROR_PDM_SESSION_MANAGER_IS_NULL);
			output.setFault(pdmConnErrHandler.PopulateFaultInfo(new FaultInfo()));
			return output;
		}

		m_udmHlprInst.setHWECSessionManager(sessionManager);

		// Filled once from configuration; a missing or empty value fails the call with the
		// BOM-output-directory error.
		if (m_bomOutputDir == null) {
			m_bomOutputDir = PDMConnConfigReader.m_pdmBomOutputDir;
			if (m_bomOutputDir == null || m_bomOutputDir.length() == 0) {
				PDMConnErrorHandler pdmConnErrHandler = new PDMConnErrorHandler();
				pdmConnErrHandler.ThrowError(PDMConnErrorCodes.PDMCONN_BOM_OUTPUTDIR_MISSING);
				output.setFault(pdmConnErrHandler.PopulateFaultInfo(new FaultInfo()));
				return output;
			}
		}

		// An empty or missing operation mode aborts the export before the session is looked up.
		String operMode = PDMConnConfigReader.getInstance().GetPDMConnectorOperationMode();
		if (operMode == null || operMode.length() == 0) {
			PDMConnErrorHandler pdmConnErrHandler = new PDMConnErrorHandler();
			pdmConnErrHandler.ThrowError(PDMConnErrorCodes.PDMCONN_ERROR_INVALID_OPERATION_MODE);
			output.setFault(pdmConnErrHandler.PopulateFaultInfo(new FaultInfo()));
			return output;
		}

		List<Property> procParams = input.getMoreParameters();

		boolean subscribe = false;
		// Boolean.valueOf gives true only for "true" in any letter case; any other value leaves
		// subscription off.
		if (GenericUtils.GetValueFromPropertyList(procParams, "subscribe") != null) {
			String subscription = (GenericUtils.GetValueFromPropertyList(procParams, "subscribe"));
			subscribe = Boolean.valueOf(subscription);  	
		}

		HWECSession hwecSession = sessionManager.HWECSessionLookup(hwecSessionId);
		if (hwecSession == null) {
			PDMConnErrorHandler pdmConnErrHandler = new PDMConnErrorHandler();
			pdmConnErrHandler.ThrowError(PDMConnErrorCodes.PDMCONN_ERROR_PDM_SESSION_IS_NULL);
			output.setFault(pdmConnErrHandler.PopulateFaultInfo(new FaultInfo()));
			return output;
		}
		PDMConnErrorHandler pdmErrHandler = hwecSession.getErrHandler();

		// The fault is set to OK here, so a call that exports nothing still returns a success
		// fault.
		pdmErrHandler.SetError(PDMConnErrorCodes.PDMCONN_OK);
		output.setFault(pdmErrHandler.PopulateFaultInfo(new FaultInfo()));

		m_wcUtils = (WindchillUtils) sessionManager.getPdmConnUtilsInstance(hwecSessionId);
		if (m_wcUtils == null) {
			pdmErrHandler.ThrowError(PDMConnErrorCodes.PDMCONN_ERROR_CANNOT_GET_WCUTILS_OBJ_INSTANCE);
			output.setFault(pdmErrHandler.PopulateFaultInfo(new FaultInfo()));
			return output;
		}

		WCMappingInfo wcMappingInfo = WCMappingInfo.getInstance();
		m_udmHlprInst.setConfigReader(wcMappingInfo.getWcUdmConfigInfo());
		m_wcUtils.setConfigInfo(wcMappingInfo.getWcUdmConfigInfo());
		// The class name comes from the most recent query on this session; it stays null if no
		// query has run.
		m_wcUtils.setQueryClassName(hwecSession.getQueryClassName());
		m_wcUtils.setOperationMode(operMode);

		// When no connection key is registered for the session, no export happens and the response
		// carries an empty UDM.
		Object pdmSessionName = sessionManager.GetPDMSessionId(hwecSession);

		if (pdmSessionName != null) {
			PdmFileResultsCType pdmFileResults = new PdmFileResultsCType();

			m_wcUtils.setUDMGenHelperInst(m_udmHlprInst);
			// The session's stored username and password are passed along with the request and
			// subscribe flag.
			pdmFileResults = m_wcUtils.previewCADComponent(hwecSession, null, input, subscribe, hwecSession.GetUsername(), hwecSession.GetPassword(), pdmErrHandler);

			if (pdmFileResults != null) {
				logger.debug("trnResList.size: " + pdmFileResults.getPdmFileResults().size());
				udmType = m_udmHlprInst.ConvertPdmFileResultTypeToUDMCType(pdmFileResults);

				if (udmType.getEntityCollection() != null)
					pdmErrHandler.SetError(PDMConnErrorCodes.PDMCONN_OK);
			}
		}

		output.setUDM(udmType);
		output.setFault(pdmErrHandler.PopulateFaultInfo(new FaultInfo()));

		ItemRevsCType itemList = input.getItemList();

		// Subscription
		if (subscribe) {
			GenericBusinessObject gbo = null;

			// For each requested item, the latest-revision object is taken from the map
			// WindchillUtils keeps when the map holds that ufid, and fetched from the server
			// otherwise. Subscription properties are added only when an object and its properties
			// are both found.
			for (int k = 0; k < itemList.getItemRev().size(); k++) {
				ItemRevCType irc = itemList.getItemRev().get(k);
				String ufid = irc.getItemUId();

				ConcurrentHashMap<String, GenericBusinessObject> irctHashTable = m_wcUtils.getUidLatestIRMap();
				Property retParams = null;
				if (irctHashTable != null && irctHashTable.containsKey(ufid))
					gbo = irctHashTable.get(ufid);
				else
					gbo = m_wcUtils.getLatestRevisionObject(null, hwecSession, ufid, pdmErrHandler);


				if ( gbo != null )
					retParams = m_wcUtils.getSubscriptionProps(gbo, ufid, pdmErrHandler);


				if (retParams != null)
					output.getMoreParameters().add(retParams);

				// The fault is refreshed on every pass, so the response carries the handler's
				// state after the last item.
				output.setFault(pdmErrHandler.PopulateFaultInfo(new FaultInfo()));
			}
		}

		long en = System.currentTimeMillis();
		logger.info("Export time was: " + (en - st) + " ms");
		logger.debug("Exiting exportCAD");

		return output;
	}

	@Override
	@SuppressWarnings("unchecked")
	public ExportAndTransformToUDMResponse exportAndTransformToUDM(ExportAndTransformToUDM input) throws Throwable {
		logger.debug("Entering exportAndTransformToUDM");
		long st = System.currentTimeMillis();

		String hwecSessionId = input.getHwecSessionId();

		ItemRevsCType itemList = input.getItemList();
		List<Property> params = input.getMoreParameters();

		ExportAndTransformToUDMResponse output = new ExportAndTransformToUDMResponse();
		UDMCType udmType = new UDMCType();

		m_udmHlprInst = new UDMGenHelper();

		HWECSessionManager sessionManager = HWECBaseContextListener.GetAppSessionManager();
		if (sessionManager == null) {
			PDMConnErrorHandler pdmConnErrHandler = new PDMConnErrorHandler();
			pdmConnErrHandler.ThrowError(PDMConnErrorCodes.PDMCONN_ERROR_PDM_SESSION_MANAGER_IS_NULL);
			output.setFault(pdmConnErrHandler.PopulateFaultInfo(new FaultInfo()));
			return output;
		}

		m_udmHlprInst.setHWECSessionManager(sessionManager);
		m_udmHlprInst.setPdmClient("Windchill");

		if (m_bomOutputDir == null) {
			m_bomOutputDir = PDMConnConfigReader.m_pdmBomOutputDir;
			if (m_bomOutputDir == null || m_bomOutputDir.length() == 0) {
				PDMConnErrorHandler pdmConnErrHandler = new PDMConnErrorHandler();
				pdmConnErrHandler.ThrowError(PDMConnErrorCodes.PDMCONN_BOM_OUTPUTDIR_MISSING);
				output.setFault(pdmConnErrHandler.PopulateFaultInfo(new FaultInfo()));
				return output;
			}
		}

		String operMode = PDMConnConfigReader.getInstance().GetPDMConnectorOperationMode();
		if (operMode == null || operMode.length() == 0) {
			PDMConnErrorHandler pdmConnErrHandler = new PDMConnErrorHandler();
			pdmConnErrHandler.ThrowError(PDMConnErrorCodes.PDMCONN_ERROR_INVALID_OPERATION_MODE);
			output.setFault(pdmConnErrHandler.PopulateFaultInfo(new FaultInfo()));
			return output;
		}

		String dsPat = GenericUtils.GetValueFromPropertyList(params, "datasetType");
		boolean subscribe = false;
		if (GenericUtils.GetValueFromPropertyList(params, "subscribe") != null) {
			String subscription = (GenericUtils.GetValueFromPropertyList(params, "subscribe"));
			subscribe = Boolean.valueOf(subscription);  	
		}

		// The client name defaults to "hw" unless the request supplies a client parameter.
		String clientName = "hw";
		if (GenericUtils.GetValueFromPropertyList(params, "client") != null) 
			clientName = (GenericUtils.GetValueFromPropertyList(params, "client"));

		HWECSession hwecSession = sessionManager.HWECSessionLookup(hwecSessionId);
		if (hwecSession == null) {
			PDMConnErrorHandler pdmConnErrHandler = new PDMConnErrorHandler();
			pdmConnErrHandler.ThrowError(PDMConnErrorCodes.PDMCONN_ERROR_PDM_SESSION_IS_NULL);
			output.setFault(pdmConnErrHandler.PopulateFaultInfo(new FaultInfo()));
			return output;
		}
		PDMConnErrorHandler pdmErrHandler = hwecSession.getErrHandler();

		pdmErrHandler.SetError(PDMConnErrorCodes.PDMCONN_OK);
		output.setFault(pdmErrHandler.PopulateFaultInfo(new FaultInfo()));

		m_wcUtils = (WindchillUtils) sessionManager.getPdmConnUtilsInstance(hwecSessionId);
		if (m_wcUtils == null) {
			pdmErrHandler.ThrowError(PDMConnErrorCodes.PDMCONN_ERROR_CANNOT_GET_WCUTILS_OBJ_INSTANCE);
			output.setFault(pdmErrHandler.PopulateFaultInfo(new FaultInfo()));
			return output;
		}

		WCMappingInfo wcMappingInfo = WCMappingInfo.getInstance();
		m_udmHlprInst.setConfigReader(wcMappingInfo.getWcUdmConfigInfo());
		m_wcUtils.setConfigInfo(wcMappingInfo.getWcUdmConfigInfo());
		// The class name comes from the most recent query on this session.
		m_wcUtils.setQueryClassName(hwecSession.getQueryClassName());
		m_wcUtils.setClient(clientName);
		m_wcUtils.setOperationMode(operMode);

		CopyOnWriteArrayList<String> dsTypesList = new CopyOnWriteArrayList<>();

		// Top files are downloaded by default. With datasetType set, the flag stays true if any
		// new child type is appended or if some type has a configured (possibly empty or already
		// listed) child list, and becomes false only when none of the given types has one. For
		// example, "A B" where A has child A1 gives [A, B, A1] and true, while "B" alone with no
		// children gives [B] and false.
		boolean bDLTop = true;
		if (dsPat != null) {
			// Split on single spaces, so consecutive spaces produce empty entries, for example "A
			// B" gives A, "", B.
			String[] arry = dsPat.trim().split(" ");
			List <String> list = Arrays.asList(arry);
			dsTypesList.addAll(list);

			boolean bCHFilesExists = false;
			List <String> childChArry = new ArrayList<String>();
			for (String str : dsTypesList) {

				List <String> childFiles = PdmSysConfigReader.getInstance().getChildFileTypesForDownload("windchill",str);
				if (childFiles != null) {
					bCHFilesExists = true;
					for (String item : childFiles) {
						// A child type is added only if it is not already requested and not
						// already collected, so each type appears once.
						if (!dsTypesList.contains(item) && !childChArry.contains(item))
							childChArry.add(item);
					}

				}
			}

			if (childChArry.size() > 0)
				dsTypesList.addAll(childChArry);
			else
				bDLTop = bCHFilesExists ? true : false;

		}

		// Both values must be set before ExportCAD below, which runs on this same WindchillUtils
		// instance.
		m_wcUtils.setExternalFileTypeList(dsTypesList);
		m_wcUtils.setDownloadTopFlag(bDLTop);

		Object pdmSessionName = sessionManager.GetPDMSessionId(hwecSession);

		if (pdmSessionName != null) {
			PdmFileResultsCType pdmFileResults = new PdmFileResultsCType();

			m_wcUtils.setUDMGenHelperInst(m_udmHlprInst);
			// Receives the item list, the subscribe flag, all request parameters and the session's
			// stored username and password.
			pdmFileResults = m_wcUtils.ExportCAD(hwecSession, null, itemList, subscribe, input.getMoreParameters(),
					hwecSession.GetUsername(), hwecSession.GetPassword(), pdmErrHandler);

			if (pdmFileResults != null) {
				udmType = m_udmHlprInst.ConvertPdmFileResultTypeToUDMCType(pdmFileResults);
				if (udmType.getEntityCollection() != null)
					pdmErrHandler.SetError(PDMConnErrorCodes.PDMCONN_OK);
			}
		}

		output.setUDM(udmType);
		output.setFault(pdmErrHandler.PopulateFaultInfo(new FaultInfo()));

		// Subscription
		if (subscribe) {
			GenericBusinessObject gbo = null;

			// Same per-item subscription step as in exportCAD: use the cached latest revision when
			// present, otherwise fetch it, then add its subscription properties.
			for (int k = 0; k < itemList.getItemRev().size(); k++) {
				ItemRevCType irc = itemList.getItemRev().get(k);
				String ufid = irc.getItemUId();

				ConcurrentHashMap<String, GenericBusinessObject> irctHashTable = m_wcUtils.getUidLatestIRMap();
				Property retParams = null;
				if (irctHashTable != null && irctHashTable.containsKey(ufid))
					gbo = irctHashTable.get(ufid);
				else
					gbo = m_wcUtils.getLatestRevisionObject(null, hwecSession, ufid, pdmErrHandler);

				if (gbo != null)
					retParams = m_wcUtils.getSubscriptionProps(gbo, ufid, pdmErrHandler);

				if (retParams != null)
					output.getMoreParameters().add(retParams);

				output.setFault(pdmErrHandler.PopulateFaultInfo(new FaultInfo()));
			}
		}

		long en = System.currentTimeMillis();
		logger.info("Export files time was: " + (en - st) + " ms");
		logger.debug("Exiting exportAndTransformToUDM");

		return output;
	}

	@Override
	public PdmQueryWithMetaDataResponse queryWithMetaData(PdmQueryWithMetaData input) throws Throwable {
		logger.debug("Windchill.java: Entering " + GenericUtils.GetCurrentMethodName());
		PdmQueryWithMetaDataResponse output = new PdmQueryWithMetaDataResponse();
		UDMCType udmType = new UDMCType();

		String hwecSessionId = input.getHwecSessionId();

		HWECSessionManager sessionManager = HWECBaseContextListener.GetAppSessionManager();
		if (sessionManager == null) {
			PDMConnErrorHandler pdmConnErrHandler = new PDMConnErrorHandler();
			pdmConnErrHandler.ThrowError(PDMConnErrorCodes.PDMCONN_ERROR_PDM_SESSION_MANAGER_IS_NULL);
			output.setFault(pdmConnErrHandler.PopulateFaultInfo(new FaultInfo()));
			output.setUDM(udmType);
			return output;
		}

		HWECSession hwecSession = sessionManager.HWECSessionLookup(hwecSessionId);
		if (hwecSession == null) {
			PDMConnErrorHandler pdmConnErrHandler = new PDMConnErrorHandler();
			pdmConnErrHandler.ThrowError(PDMConnErrorCodes.PDMCONN_ERROR_PDM_SESSION_IS_NULL);
			output.setFault(pdmConnErrHandler.PopulateFaultInfo(new FaultInfo()));
			output.setUDM(udmType);
			return output;
		}
		PDMConnErrorHandler pdmErrHandler = hwecSession.getErrHandler();
		pdmErrHandler.SetError(PDMConnErrorCodes.PDMCONN_OK);
		output.setFault(pdmErrHandler.PopulateFaultInfo(new FaultInfo()));

		m_wcUtils = (WindchillUtils) sessionManager.getPdmConnUtilsInstance(hwecSessionId);
		if (m_wcUtils == null) {
			pdmErrHandler.ThrowError(PDMConnErrorCodes.PDMCONN_ERROR_CANNOT_GET_WCUTILS_OBJ_INSTANCE);
			output.setFault(pdmErrHandler.PopulateFaultInfo(new FaultInfo()));
			output.setUDM(udmType);
			return output;
		}

		WCMappingInfo wcMappingInfo = WCMappingInfo.getInstance();
		m_wcUtils.setConfigInfo(wcMappingInfo.getWcUdmConfigInfo());

		List<Property> properties = new ArrayList<Property>();
		Property property = new Property();

		String ufid = null;
		Object pdmSessionName = sessionManager.GetPDMSessionId(hwecSession);
		if (pdmSessionName != null) {
			List<Property> pList = input.getMoreParameters();
			// The name match ignores case, and if ItemUID appears more than once the last value
			// wins.
			for (Property prop : pList) {
				if (prop.getName().compareToIgnoreCase("ItemUID") == 0) {
					ufid = prop.getValue();
				}
			}

			if (ufid == null || ufid.length() == 0) {
				pdmErrHandler.ThrowError("Cannot get Windchill object Unique Id.");
				output.setFault(pdmErrHandler.PopulateFaultInfo(new FaultInfo()));
				output.setUDM(udmType);
				return output;
			}

			// The "*" property list asks callFetch for all properties of the object.
			GenericBusinessObject[] gbo_arry = m_wcUtils.callFetch(null, hwecSession, ufid, new String[] { "*" },pdmErrHandler);
			// Only a null result together with an error stops here; a null result without an error
			// continues with an empty property list.
			if (gbo_arry == null && pdmErrHandler.GetErrorCode() != 0) {
				output.setFault(pdmErrHandler.PopulateFaultInfo(new FaultInfo()));
				output.setUDM(udmType);
				return output;
			}

			m_wcUtils.outputGBOArrayToFile(gbo_arry, null,ConfigReader.GetUserHome()+"/log/wc_fetch.xml");

			String ufid_local = "";
			String partRev = "";
			// The properties of every returned object with a ufid go into one list. The number and
			// revision are overwritten for each property, so they end up holding the last such
			// object's values, for example version A with iteration 2 giving "A.2".
			if( gbo_arry != null ){
				for (GenericBusinessObject gbo : gbo_arry) {

					if( gbo.getUfid() != null){
						for (com.ptc.windchill.ws.Property prop : gbo.getProperties()) {
							property.setName(prop.getName());
							property.setValue(prop.getValue());
							properties.add(property);

							property = new Property();
							// Unlike query, the number and version are read by their generic
							// names, not through the attribute mapping.
							ufid_local = gbo.getPropertyValue("number");
							partRev = gbo.getPropertyValue("versionInfo.identifier.versionId");

							String iteration = "iterationInfo.identifier.iterationId";
							if(m_wcUtils.validateGBOProperty(gbo, iteration))
								partRev += "."+gbo.getPropertyValue(iteration);
						}
					}

				}
			}

			// The list is always non-null, so the conversion runs even when it is empty.
			if ( properties != null ) {
				UDMGenHelper udmGenHelper = new UDMGenHelper();
				udmType = udmGenHelper.ConvertPropertyArrayToUDMCType(properties, ufid_local, partRev);
				if (udmType.getEntityCollection() != null) {
					pdmErrHandler.SetError(PDMConnErrorCodes.PDMCONN_OK);
					output.setFault(pdmErrHandler.PopulateFaultInfo(new FaultInfo()));
				}
			}
		}

		logger.debug("Windchill.java: Leaving " + GenericUtils.GetCurrentMethodName());
		output.setUDM(udmType);
		return output;
	}

	@Override
	@SuppressWarnings("unchecked")
	public ExpandBOMResponse expandBOM(ExpandBOM input) throws Throwable {
		logger.debug("Entering exportAndTransformToUDM");
		long st = System.currentTimeMillis();

		String hwecSessionId = input.getHwecSessionId();
		ItemRevsCType itemList = input.getItemList();

		String expFlag = input.getExpFlag();

		ExpandBOMResponse output = new ExpandBOMResponse();
		UDMCType outUDMType = new UDMCType();

		m_udmHlprInst = new UDMGenHelper();

		HWECSessionManager sessionManager = HWECBaseContextListener.GetAppSessionManager();
		if (sessionManager == null) {
			PDMConnErrorHandler pdmConnErrHandler = new PDMConnErrorHandler();
			pdmConnErrHandler.ThrowError(PDMConnErrorCodes.PDMCONN_ERROR_PDM_SESSION_MANAGER_IS_NULL);
			output.setFault(pdmConnErrHandler.PopulateFaultInfo(new FaultInfo()));
			return output;
		}

		m_udmHlprInst.setHWECSessionManager(sessionManager);
		m_udmHlprInst.setPdmClient("Windchill");

		if (expFlag == null) {
			PDMConnErrorHandler pdmConnErrHandler = new PDMConnErrorHandler();
			pdmConnErrHandler
			.ThrowError(PDMConnErrorCodes.PDMCONN_EXPANDBOM_PARAM_MISSING);
			output.setFault(pdmConnErrHandler
					.PopulateFaultInfo(new FaultInfo()));
			return output;
		}

		HWECSession hwecSession = sessionManager.HWECSessionLookup(hwecSessionId);
		if (hwecSession == null) {
			PDMConnErrorHandler pdmConnErrHandler = new PDMConnErrorHandler();
			pdmConnErrHandler.ThrowError(PDMConnErrorCodes.PDMCONN_ERROR_PDM_SESSION_IS_NULL);
			output.setFault(pdmConnErrHandler.PopulateFaultInfo(new FaultInfo()));
			return output;
		}
		PDMConnErrorHandler pdmErrHandler = hwecSession.getErrHandler();

		pdmErrHandler.SetError(PDMConnErrorCodes.PDMCONN_OK);
		output.setFault(pdmErrHandler.PopulateFaultInfo(new FaultInfo()));

		Object pdmSessionName = sessionManager.GetPDMSessionId(hwecSession);

		if (pdmSessionName != null) {

			PdmFileResultsCType pdmFileResults = new PdmFileResultsCType();
			PdmFileResultCType pdmFileRes = null;

			// Checked only when the session has a connection key; without one the response just
			// carries an empty UDM.
			String operMode = PDMConnConfigReader.getInstance().GetPDMConnectorOperationMode();
			if (operMode == null || operMode.length() == 0) {
				pdmErrHandler.ThrowError(PDMConnErrorCodes.PDMCONN_ERROR_INVALID_OPERATION_MODE);
				output.setFault(pdmErrHandler.PopulateFaultInfo(new FaultInfo()));
				return output;
			}

			String strUniqueId = GenericUtils.RetrieveUniqueSessionId(pdmSessionName);
			String bomOutputDir = null;

			String root = ConfigReader.m_pdmBomOutputDir;
			if (root == null || root.length() == 0) {
				pdmErrHandler.ThrowError(PDMConnErrorCodes.PDMCONN_BOM_OUTPUTDIR_MISSING);
				output.setFault(pdmErrHandler.PopulateFaultInfo(new FaultInfo()));
				return output;
			}
			// The per-session folder is named by the unique id derived from the session's
			// connection key, for example root R and id U give R followed by the separator and U.
			bomOutputDir = root + File.separator + strUniqueId;

			ArrayList<String> bomFileLoc_arry = new ArrayList<String>();

			m_wcUtils = (WindchillUtils) sessionManager.getPdmConnUtilsInstance(hwecSessionId);
			if (m_wcUtils == null) {
				pdmErrHandler.ThrowError(PDMConnErrorCodes.PDMCONN_ERROR_CANNOT_GET_WCUTILS_OBJ_INSTANCE);
				output.setFault(pdmErrHandler.PopulateFaultInfo(new FaultInfo()));
				return output;
			}

			WCMappingInfo wcMappingInfo = WCMappingInfo.getInstance();
			m_wcUtils.setConfigInfo(wcMappingInfo.getWcUdmConfigInfo());
			m_udmHlprInst.setConfigReader(wcMappingInfo.getWcUdmConfigInfo());
			m_wcUtils.setUDMGenHelperInst(m_udmHlprInst);
			m_wcUtils.setQueryClassName(hwecSession.getQueryClassName());

			// The returned list is matched to itemList by position, one path per requested item.
			bomFileLoc_arry = m_wcUtils.ExpandBOM(hwecSession, null, bomOutputDir, itemList, expFlag, pdmErrHandler);
			if (bomFileLoc_arry == null) {	    			
				pdmErrHandler.ThrowError("Unrecoverable error, ExpandBOM API returns null. See log files for details.");
				output.setFault(pdmErrHandler.PopulateFaultInfo(new FaultInfo()));
				return output;
			}

			// idx advances for empty paths as well, so each path stays paired with its own item.
			// For example, paths [p0, "", p2] give results named after items 0 and 2.
			int idx = 0;
			for (String fileLoc : bomFileLoc_arry) {

				if (fileLoc.length() > 0) {
					pdmFileRes = new PdmFileResultCType();
					// The file path is turned into a URL according to the operation mode.
					pdmFileRes.setUrlPath(GenericUtils.GenerateValidURL(fileLoc, operMode));	

					String itemId = itemList.getItemRev().get(idx).getItemId();
					// The result file is named after the trimmed item id, for example item "1001 "
					// gives "1001.xml".
					pdmFileRes.setFileName(itemId.trim() + ".xml");

					logger.debug("bomRes.setUrlPath " + pdmFileRes.getUrlPath());
					logger.debug("bomRes.setFileName " + itemId + ".xml");

					pdmFileResults.getPdmFileResults().add(pdmFileRes);
				}
				idx++;
			}

			outUDMType = m_udmHlprInst.ConvertPdmFileResultTypeToUDMCType(pdmFileResults);
			if (outUDMType.getEntityCollection() != null)
				pdmErrHandler.SetError(PDMConnErrorCodes.PDMCONN_OK);	    	
		}

		output.setUDM(outUDMType);
		output.setFault(pdmErrHandler.PopulateFaultInfo(new FaultInfo()));

		long en = System.currentTimeMillis();
		// Used only for the timing log line.
		String levels = (expFlag.equalsIgnoreCase("0") ? "all levels"
				: "one level");
		logger.info("Expanding " + levels + " time was " + (en - st) + " ms");

		return output;

	}

	@Override
	public GetDatasetInfoResponse getDatasetInfo(GetDatasetInfo info) throws Throwable {
		// Not implemented.
		return null;

	}

	@Override
	public GetDatasetTypeResponse getDatasetTypes(GetDatasetType type) throws Throwable {
		// Not implemented.
		return null;
	}

	@Override
	public OneTimerGetFromPDMResponse oneTimerGetFromPDM(OneTimerGetFromPDM pdm) throws Throwable {
		// Not implemented.
		return null;  
	}

	@Override
	@SuppressWarnings("unchecked")
	public UploadFileResponse uploadFile(UploadFile input) throws Throwable {
		logger.debug("Windchill.java: Entering " + GenericUtils.GetCurrentMethodName());
		long st = System.currentTimeMillis();

		UploadFileResponse output = new UploadFileResponse();
		output.setCode(0);
		String hwecSessionId = input.getHwecSessionId();

		HWECSessionManager sessionManager = HWECBaseContextListener.GetAppSessionManager();
		if (sessionManager == null) {
			PDMConnErrorHandler pdmErrHandler = new PDMConnErrorHandler();
			pdmErrHandler.ThrowError(PDMConnErrorCodes.PDMCONN_ERROR_PDM_SESSION_MANAGER_IS_NULL);
			output.setCode(pdmErrHandler.GetErrorCode());
			output.setMessage(pdmErrHandler.GetErrorMessage());
			output.setType(pdmErrHandler.GetErrorType());
			return output;
		}

		HWECSession hwecSession = sessionManager.HWECSessionLookup(hwecSessionId);
		if (hwecSession == null) {
			PDMConnErrorHandler pdmConnErrHandler = new PDMConnErrorHandler();
			pdmConnErrHandler.ThrowError(PDMConnErrorCodes.PDMCONN_ERROR_PDM_SESSION_IS_NULL);
			output.setCode(pdmConnErrHandler.GetErrorCode());
			output.setMessage(pdmConnErrHandler.GetErrorMessage());
			output.setType(pdmConnErrHandler.GetErrorType());
			return output;
		}
		PDMConnErrorHandler pdmErrHandler = hwecSession.getErrHandler();
		pdmErrHandler.SetError(PDMConnErrorCodes.PDMCONN_OK);

		Object pdmSessionName = sessionManager.GetPDMSessionId(hwecSession);
		if (pdmSessionName != null) {
			m_wcUtils = (WindchillUtils) sessionManager.getPdmConnUtilsInstance(hwecSessionId);
			if (m_wcUtils == null) {
				pdmErrHandler.ThrowError(PDMConnErrorCodes.PDMCONN_ERROR_CANNOT_GET_WCUTILS_OBJ_INSTANCE);
				output.setCode(pdmErrHandler.GetErrorCode());
				output.setMessage(pdmErrHandler.GetErrorMessage());
				output.setType(pdmErrHandler.GetErrorType());
				return output;
			}

			WCMappingInfo wcMappingInfo = WCMappingInfo.getInstance();
			m_wcUtils.setConfigInfo(wcMappingInfo.getWcUdmConfigInfo());
			m_wcUtils.setQueryClassName(hwecSession.getQueryClassName());

			boolean status = m_wcUtils.UploadFileToWindchill(null,hwecSession, input, pdmErrHandler);

			if (status == false) {
				output.setCode(pdmErrHandler.GetErrorCode());
				output.setMessage(pdmErrHandler.GetErrorMessage());
				output.setType(pdmErrHandler.GetErrorType());

			} else {
				// A successful return can still carry a non-zero handler code, which is reported
				// as well.
				if (status == true && pdmErrHandler.GetErrorCode() != 0) {
					output.setCode(pdmErrHandler.GetErrorCode());
					output.setMessage(pdmErrHandler.GetErrorMessage());
					output.setType(pdmErrHandler.GetErrorType());
				}
			}

		}

		long en = System.currentTimeMillis();
		logger.debug("File upload time was: " + (en - st) + " ms");
		logger.debug("Windchill.java: Leaving " + GenericUtils.GetCurrentMethodName());

		return output;
	}

	@Override
	@SuppressWarnings("unchecked")
	public GetUDMXMLWithoutCADResponse getUDMXMLWithoutCAD(GetUDMXMLWithoutCAD input) throws Throwable {
		m_udmHlprInst = new UDMGenHelper();
		m_udmHlprInst.initUDMCType();
		m_udmHlprInst.setPdmClient("Windchill");
		
		PDMConnErrorHandler pdmErrHandler = new PDMConnErrorHandler();
		
		HWECSessionManager sessionManager = HWECBaseContextListener.GetAppSessionManager();
		if (sessionManager == null) {
			pdmErrHandler.ThrowError(PDMConnErrorCodes.PDMCONN_ERROR_PDM_SESSION_MANAGER_IS_NULL);
			return null;
		}

		m_udmHlprInst.setHWECSessionManager(sessionManager);
		
		m_wcUtils = (WindchillUtils) sessionManager.getPdmConnUtilsInstance(input.getHwecSessionId());
		if (m_wcUtils == null) {
			pdmErrHandler.ThrowError(PDMConnErrorCodes.PDMCONN_ERROR_CANNOT_GET_WCUTILS_OBJ_INSTANCE);
			GetUDMXMLWithoutCADResponse output = new GetUDMXMLWithoutCADResponse();
			output.setFault(pdmErrHandler.PopulateFaultInfo(new FaultInfo()));
			return output;
		}
		
		WCMappingInfo wcMappingInfo = WCMappingInfo.getInstance();
		m_udmHlprInst.setConfigReader(wcMappingInfo.getWcUdmConfigInfo());
		m_wcUtils.setUDMGenHelperInst(m_udmHlprInst);
		m_wcUtils.setConfigInfo(wcMappingInfo.getWcUdmConfigInfo());
		// The session id must belong to a registered session, because the lookup result is used
		// directly without a null check.
		m_wcUtils.setQueryClassName(sessionManager.HWECSessionLookup(input.getHwecSessionId()).getQueryClassName());
		
		// The wrapper is told which response class to create, and its result is cast to that
		// class.
		Object object = m_wcUtils.callExportBOMWrapper(input,	GetUDMXMLWithoutCADResponse.class, m_udmHlprInst);
		return (GetUDMXMLWithoutCADResponse) object;

	}

}
