package com.lanveto.schemas.tcuni;

import com.lanveto.hwec.common.GenericUtils;
import com.lanveto.hwec.common.PDMConnConstants;
import com.lanveto.hwec.common.PDMConnErrorHandler;
import com.lanveto.hwec.common.UDMGenHelper;
import com.lanveto.hwec.config.ConfigReader;
import com.lanveto.hwec.config.PDMConnConfigReader;
import com.lanveto.hwec.config.PLMXMLUDMConfigReader;
import com.lanveto.hwec.config.PdmSysConfigReader;
import com.lanveto.hwec.ext.impl.PDMLiveUpdateUdm;
import com.lanveto.hwec.ext.interfaces.IPlmxml;
import com.lanveto.hwec.ext.interfaces.IUdm;
import com.lanveto.schemas.context.HWECBaseContextListener;
import com.lanveto.schemas.interfaces.IPDMSystem;
import com.lanveto.schemas.interfaces.ITransformer;
import com.lanveto.schemas.pdmc.ExpandBOM;
import com.lanveto.schemas.pdmc.ExpandBOMResponse;
import com.lanveto.schemas.pdmc.ExportAndTransformToUDM;
import com.lanveto.schemas.pdmc.ExportAndTransformToUDMResponse;
import com.lanveto.schemas.pdmc.ExportBOM;
import com.lanveto.schemas.pdmc.ExportBOMResponse;
import com.lanveto.schemas.pdmc.ExportCAD;
import com.lanveto.schemas.pdmc.ExportCADResponse;
import com.lanveto.schemas.pdmc.FaultInfo;
import com.lanveto.schemas.pdmc.GenericResponse;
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
import com.lanveto.schemas.tcuni.info.UserInfo;
import com.lanveto.schemas.tcuni.soa.Constants;
import com.lanveto.schemas.tcuni.soa.v112.VariantConfiguration;
import com.lanveto.schemas.threads.TcPollerService;
import com.lanveto.udm.schema.udm2.EntityCollectionCType;
import com.lanveto.udm.schema.udm2.UDMCType;
import com.teamcenter.services.strong.core.DataManagementService;
import com.teamcenter.services.strong.core._2007_06.DataManagement;
import com.teamcenter.services.strong.query.SavedQueryService;
import com.teamcenter.services.strong.query._2007_06.SavedQuery;
import com.teamcenter.soa.client.Connection;
import com.teamcenter.soa.client.model.ModelObject;
import com.teamcenter.soa.client.model.strong.Dataset;
import com.teamcenter.soa.client.model.strong.DatasetType;
import com.teamcenter.soa.client.model.strong.ItemRevision;
import com.teamcenter.soa.client.model.strong.WorkspaceObject;
import com.teamcenter.soa.exceptions.NotLoadedException;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * IPDMSystem implementation for Teamcenter. The toolkit checks isTcSoaVersion91 and
 * isTcSoaVersion112 are not declared here and come from the types this class extends or
 * implements; getTcSoaVersion is called on Constants directly.
 */
public class TeamCenter extends Constants implements IPDMSystem {
	static Logger logger = LogManager.getLogger("com.lanveto.schemas");

	/**
	 * Static flag that stops pdmLogout from deleting the session's BOM output directory.
	 * oneTimerGetFromPDM sets it to true and pdmLogin sets it back to false. Because it is static,
	 * a login on any thread resets it for all threads.
	 */
	private static boolean m_isOneTimeGet = false;
	/**
	 * Connection from the most recent successful pdmLogin, overwritten by each later login
	 * whatever the session. Within pdmLogin it is used to build the UserInfo for the new session.
	 */
	public static Connection m_tcConnToken = null;
	/**
	 * System label of the most recent pdmLogin. It keys the background site and dataset collection
	 * threads, and query writes it back into PDMConnConfigReader before returning, so the value
	 * comes from the last login on any session.
	 */
	private static String pdmSystem;
	/**
	 * Set by exportAndTransformToUDM only when the "outputAllReps" parameter is exactly "1", and
	 * forced to true by oneTimerGetFromPDM. Nothing in this class resets it after a one-time get.
	 */
	public static boolean m_outputallreps = false;

	/**
	 * Dataset types to download for the current export. exportCAD, exportAndTransformToUDM and
	 * oneTimerGetFromPDM each replace it with a new list, so concurrent exports see whichever list
	 * was assigned last. The copy-on-write type lets exportAndTransformToUDM add child types while
	 * it iterates over the same list.
	 */
	public static CopyOnWriteArrayList<String> m_externalFileTypeList = null;

	/**
	 * UDM conversion helper, replaced with a new instance by most operations before use and then
	 * handed to m_tcUtils.
	 */
	private UDMGenHelper m_udmHlprInst = null;
	/**
	 * Points to the per-session TeamCenterUtils fetched from the session manager on each call.
	 * pdmLogin creates it and registers it under the new session token.
	 */
	private TeamCenterUtils m_tcUtils = null;
	private PLMXMLUDMConfigReader m_plmxmlUdmConfigInfo = null;

	/**
	 * Loads the PLMXML/UDM mapping configuration before anything else. A parse failure throws out
	 * of the constructor, so no instance exists without parsed mappings. The toolkit check only
	 * affects logging.
	 */
	public TeamCenter() throws Exception {
		m_plmxmlUdmConfigInfo = PLMXMLUDMConfigReader.getInstance();
		m_plmxmlUdmConfigInfo.ParseMappingConfigFile();

		if (isTcSoaVersion91()) {
			logger.info("TC SOA v9.1 toolkit is used.");
		} else if (isTcSoaVersion112()) {
			logger.info("TC SOA v11.2 toolkit is used.");
		} else {
			logger.info("Undefined TC SOA toolkit.");
		}
	}

	/**
	 * Logs in to the server named by the request's system label and returns the new HWECSession
	 * token in the response's return value. Steps run in a fixed order: check the session manager,
	 * resolve the host URL, build the Teamcenter Session and set the connection timeout, create
	 * the HWECSession, check out a license unless skipALM is set, log in, then register the
	 * connection, session and utils with the manager. After that it starts the background info
	 * collection and stores user and version data. Each failure fills code, type and message from
	 * the error handler and returns without a token.
	 */
	@Override
	public PdmLoginResponse pdmLogin(PdmLogin pdmLogin) throws Exception {
		PdmLoginResponse pdmLoginRes = new PdmLoginResponse();
		// New handler for this login. It is attached to the HWECSession below, so every later call
		// made with this session's token reports through this same object.
		PDMConnErrorHandler m_errHandler = new PDMConnErrorHandler();

		String pdmLoginSystem = pdmLogin.getSystem();
		pdmSystem = pdmLoginSystem;
		String pdmUser = pdmLogin.getUser();
		String pdmPassword = pdmLogin.getPassword();
		String pdmLoginRole = pdmLogin.getRole();
		String pdmLoginGroup = pdmLogin.getGroup();
		List<Property> propertyList = pdmLogin.getMoreParameters();
		// Boolean.parseBoolean yields true only for "true" in any letter case. A missing skipALM
		// entry (null) or any other text such as "1" or "yes" gives false, so the license is
		// checked out.
		boolean skipALM = Boolean.parseBoolean(GenericUtils.GetValueFromPropertyList(propertyList, "skipALM"));

		logger.debug("Login input:");
		logger.debug("  System: " + pdmLogin.getSystem());
		logger.debug("  User: " + pdmLogin.getUser());
		logger.debug("  Password: ***");
		logger.debug("  Role: " + pdmLogin.getRole());
		logger.debug("  Group: " + pdmLogin.getGroup());

		HWECSessionManager hwecSessionManager = HWECBaseContextListener.GetAppSessionManager();
		if (hwecSessionManager == null) {
			m_errHandler.ThrowError(PDMConnErrorHandler.PDMConnErrorCodes.PDMCONN_ERROR_CANNOT_CREATE_PDMCONN_SESSION);
			pdmLoginRes.setCode(m_errHandler.GetErrorCode());
			pdmLoginRes.setType(m_errHandler.GetErrorType());
			pdmLoginRes.setMessage(m_errHandler.GetErrorMessage());
			return pdmLoginRes;
		}

		// Define PDM host name
		String pdmHostname = PDMConnConfigReader.getInstance().GetPDMHostURL(pdmLoginSystem);
		// The host URL comes from connector configuration keyed by the system label. A label that
		// is not configured gives null and ends the login before any Session is built.
		if (pdmHostname == null) {
			m_errHandler.ThrowError(PDMConnErrorHandler.PDMConnErrorCodes.PDMCONN_ERROR_INVALID_PDM_HOST);
			pdmLoginRes.setCode(m_errHandler.GetErrorCode());
			pdmLoginRes.setType(m_errHandler.GetErrorType());
			pdmLoginRes.setMessage(m_errHandler.GetErrorMessage());
			return pdmLoginRes;
		}
		logger.debug("    PDM host: " + pdmHostname);
		// The Session receives the same error handler, so its login failure details reach the
		// response through m_errHandler in the null-connection branch below.
		Session pdmSession = new Session(pdmHostname, pdmLoginGroup, pdmLoginRole, m_errHandler);
		if (pdmSession == null) {
			m_errHandler.ThrowError(PDMConnErrorHandler.PDMConnErrorCodes.PDMCONN_ERROR_INVALID_TEAMCENTER_SESSION);
			pdmLoginRes.setCode(m_errHandler.GetErrorCode());
			pdmLoginRes.setType(m_errHandler.GetErrorType());
			pdmLoginRes.setMessage(m_errHandler.GetErrorMessage());
			return pdmLoginRes;
		}
		logger.debug("Teamcenter Session instance: " + pdmSession.toString());

		// A configured timeout that is not an integer is replaced by "0". For example "30" is
		// passed on as "30", while "30s" or a missing value becomes "0". The option is set on
		// Session's static connection before the login call.
		String strConnTimeout = PDMConnConfigReader.getInstance().getConnectorTimeout();
		String strTimeout = GenericUtils.isInteger(strConnTimeout)? strConnTimeout : "0";
		Session.getConnection().setOption("OPT_CONNECTION_TIMEOUT", strTimeout);

		// The HWECSession is created here, before licensing and server login. Its toString() later
		// becomes the token callers send back.
		HWECSession hwecSession = hwecSessionManager.CreateSession(pdmLoginSystem, pdmUser, pdmPassword);
		hwecSession.setErrHandler(m_errHandler);
		logger.debug("HWECSession hwecSession: " + hwecSession.toString());

		PDMConnLicensing pdmLicenseInfo = null;
		if (!skipALM) {
			pdmLicenseInfo = new PDMConnLicensing(m_errHandler);
			// A null licensing instance means the licensing library could not be initialized. The
			// handler already holds that error, so it is returned without calling ThrowError
			// again.
			if (pdmLicenseInfo.getALJDKInstance() == null) {
				pdmLoginRes.setCode(m_errHandler.GetErrorCode());
				pdmLoginRes.setType(m_errHandler.GetErrorType());
				pdmLoginRes.setMessage(m_errHandler.GetErrorMessage());
				return pdmLoginRes;
			}
			pdmLicenseInfo.setLicenseInfo(PDMConnLicensing.PDMConnectorLicenseInfo.EDATAMANAGER);
			// Any nonzero return from checkOutLicense counts as failure and ends the login before
			// the server is contacted.
			int licRetValue = pdmLicenseInfo.checkOutLicense(m_errHandler);
			if (licRetValue != 0) {
				m_errHandler.ThrowError(m_errHandler.GetErrorMessage());
				pdmLoginRes.setCode(m_errHandler.GetErrorCode());
				pdmLoginRes.setType(m_errHandler.GetErrorType());
				pdmLoginRes.setMessage(m_errHandler.GetErrorMessage());
				return pdmLoginRes;
			}
			logger.debug("HW licenses were checked out successfully.");
			// The license manager is stored on the session so that pdmLogout, or the failed-login
			// branch below, can check the license back in.
			hwecSession.setLicenseMgr(pdmLicenseInfo);
		}
		// Cleared on every login, including the one oneTimerGetFromPDM performs itself, which is
		// why that method sets the flag again after logging in.
		m_isOneTimeGet = false;

		// Log in to TC
		String applicationId = "SoaAppX";
		// Pass empty strings instead of null group and role
		if (pdmLoginGroup == null)
			pdmLoginGroup = new String();
		if (pdmLoginRole == null)
			pdmLoginRole = new String();
		// A null Connection means the server rejected the login. Group and role have already been
		// replaced by empty strings when the caller omitted them.
		Connection m_tcConn = pdmSession.login(pdmUser, pdmPassword, pdmLoginGroup, pdmLoginRole, null, applicationId);

		// On failure the license checked out above is returned at once, and the response carries
		// the error the Session recorded. No token is set, so getReturn() is null, which
		// oneTimerGetFromPDM checks.
		if (m_tcConn == null) {
			PDMConnLicensing hwLic = hwecSession.getLicenseMgr();
			if (hwLic != null)
				hwLic.checkInLicense();
			pdmLoginRes.setCode(m_errHandler.GetErrorCode());
			pdmLoginRes.setType(m_errHandler.GetErrorType());
			pdmLoginRes.setMessage(m_errHandler.GetErrorMessage());
		} else {
			// Instantiate TCUtils object and set up SOA services
			m_tcUtils = new TeamCenterUtils();
			// The utils' data-management, session-management and file-management services are
			// bound to this connection, so every later operation that uses this utils instance
			// talks over it.
			m_tcUtils.setDMService(m_tcConn);
			m_tcUtils.setSMService(m_tcConn);
			m_tcUtils.setFileMgtService(m_tcConn);

			// Save Teamcenter connection id with HWEC session manager
			m_tcUtils.setHWECSessionId(hwecSession.toString());
			// The manager maps Session to Connection here, and HWECSession to Session below
			// (AddSessionId). Later calls resolve the connection by walking token to HWECSession,
			// then Session, then Connection.
			hwecSessionManager.AddConnectionId(pdmSession, m_tcConn);

			// Save TCUtils instance
			hwecSessionManager.setPdmConnUtilsInstance(hwecSession.toString(), m_tcUtils);
			logger.debug("Teamcenter Connection Id: " + m_tcConn.toString());

			if (hwecSession != null) {
				hwecSession.setSessionService(pdmSession.getSessionService());

				hwecSessionManager.AddSessionId(hwecSession, pdmSession);

				// The system label becomes the connector configuration's current PDM system. The
				// same static value is written again by query before it returns.
				PDMConnConfigReader.getInstance().SetPdmSystem(pdmLoginSystem);

				// The token handed to the caller is hwecSession.toString(). Every later request
				// passes it as its session id, and HWECSessionLookup and getPdmConnUtilsInstance
				// are keyed by it.
				pdmLoginRes.setReturn(hwecSession.toString());
				m_errHandler.SetError(PDMConnErrorHandler.PDMConnErrorCodes.PDMCONN_OK);
				pdmLoginRes.setCode(m_errHandler.GetErrorCode());
				pdmLoginRes.setType(m_errHandler.GetErrorType());
				pdmLoginRes.setMessage(m_errHandler.GetErrorMessage());

				logger.debug("HWEC Session Id: " + hwecSession.toString());
				// Overwrites the shared static connection with this login's connection before
				// UserInfo is built from it.
				m_tcConnToken = m_tcConn;

				// This is a custom property. Usage of this property defines whether to update cached revision rules. 
				hwecSession.setUpdateRevisionRuleCache(Boolean.parseBoolean(GenericUtils.GetValueFromPropertyList(propertyList, "updateRevisionRulesCache")));

				// Site and Dataset information is collected in background threads

				// Start "Collect Site Info" thread 
				if (!hwecSession.isDoneCollectingSiteInfo(pdmSystem)) {
					// Site information is collected per repository label in the background. A new
					// collection starts only when this session has not finished one and
					// TcPollerService reports none running for the same label.
					if (TcPollerService.isCollectSiteInfoRunning(pdmSystem)) {
						logger.info("\"Collecting of Site info\" thread is still running for repository \"" + pdmSystem + "\".");
					} else {
						logger.info("\"Collecting of Site info\" thread is started for repository " + pdmSystem +"\".");
						TcPollerService.collectSiteInfo(hwecSessionManager, hwecSession, pdmSystem, m_errHandler);
					}
				}

				// Start "Collect Dataset info" thread
				if (!hwecSession.isDoneCollectingDatasetTypeInfo(pdmSystem)) {
					// Dataset type collection follows the same rule as site collection.
					// getDatasetInfo later waits for this thread, or restarts it, when its results
					// are needed before it has finished.
					if (TcPollerService.isCollectDatasetTypeInfoRunning(pdmSystem)) {
						logger.info("\"Collecting of Dataset info\" thread is still running for repository \"" + pdmSystem + "\".");
					} else {
						logger.info("\"Collecting of Dataset info\" thread is started for repository " + pdmSystem +"\".");
						TcPollerService.collectDatasetTypeInfo(hwecSessionManager, hwecSession, pdmSystem, m_errHandler);
					}
				}

				// Store group members and default group of the user
				UserInfo tcUserInfo = new UserInfo(m_tcConnToken, m_errHandler);

				// The group list and default group member come from the Session right after login
				// and are kept on the HWECSession through UserInfo.
				tcUserInfo.setGroupInfo(pdmSession.getGroupInfo());
				tcUserInfo.setDefaultGroup(pdmSession.getDefaultGroupMember());

				hwecSession.setUserInfo(tcUserInfo);
				// Save the TC SOA version the server is based on
				String currSupportedTcSoaVer = Constants.getTcSoaVersion(pdmSession.getServerMajorVersion());
				// The server's major version is mapped to a supported SOA version string and
				// stored on the session for version-dependent calls elsewhere.
				logger.debug("Server is based on TC SOA version " + currSupportedTcSoaVer);
				hwecSession.setTcSoaVersion(currSupportedTcSoaVer);

				// Create object for variant configuration parameters
				if (isTcSoaVersion112()) {
					// The variant configuration holder is created only when the 11.2 toolkit is in
					// use. The check is on the client toolkit, not on the server version stored
					// just above.
					hwecSession.setVariantCfgInfo(new VariantConfiguration());
				}
			} else {
				pdmLoginRes.setReturn(null);
				m_errHandler.ThrowError(PDMConnErrorHandler.PDMConnErrorCodes.PDMCONN_ERROR_UNABLE_TO_LOGIN_TO_TC);
				pdmLoginRes.setCode(m_errHandler.GetErrorCode());
				pdmLoginRes.setType(m_errHandler.GetErrorType());
				pdmLoginRes.setMessage(m_errHandler.GetErrorMessage());
			}
		}
		logger.debug("TeamCenter.java: Leaving " + GenericUtils.GetCurrentMethodName());
		return (pdmLoginRes);
	}

	/**
	 * Ends a session in a fixed order: check the license back in, log out of the server with the
	 * stored connection, drop the Session-to-Connection entry, then remove the session's BOM
	 * output directory. An unknown token produces an UNABLE_TO_LOGOUT error. When the token
	 * resolves but no PDM Session is stored, the response is returned without an error and without
	 * return set to true.
	 */
	@Override
	public PdmLogoutResponse pdmLogout(PdmLogout pdmLogout) throws Exception {
		PdmLogoutResponse pdmLogOutRes = new PdmLogoutResponse();

		String m_pdmBomOutputDir = null;
		HWECSession hwecSession = null;

		String hwecSessionToken = pdmLogout.getHwecSessionId();

		HWECSessionManager hwecSessionManager = HWECBaseContextListener.GetAppSessionManager();
		if (hwecSessionManager == null) {
			PDMConnErrorHandler m_errHandler = new PDMConnErrorHandler();
			m_errHandler.ThrowError("Cannot retrieve session manager instance.");
			pdmLogOutRes.setCode(m_errHandler.GetErrorCode());
			pdmLogOutRes.setType(m_errHandler.GetErrorType());
			pdmLogOutRes.setMessage(m_errHandler.GetErrorMessage());
			return pdmLogOutRes;
		}

		// The token is the string pdmLogin returned. A lookup miss goes to the final else branch,
		// which reports with a fresh handler because there is no session handler to use.
		hwecSession = hwecSessionManager.HWECSessionLookup(hwecSessionToken);
		if (hwecSession != null) {
			// Get error handler
			PDMConnErrorHandler m_errHandler = hwecSession.getErrHandler();
			// Check in licenses
			PDMConnLicensing hwLic = hwecSession.getLicenseMgr();
			if (hwLic != null) {
				// The license is checked in before the server logout, so the license is released
				// even if the logout call throws.
				hwLic.checkInLicense();
				logger.debug("HW licenses were checked in successfully.");
			}
			// Get PDM session Id
			Session session = (Session) hwecSessionManager.GetPDMSessionId(hwecSession);
			if (session != null) {
				Connection tcConnToken = (Connection) hwecSessionManager.GetPDMConnectionId(session);
				if (tcConnToken != null) {
					// Teamcenter logout runs only when a connection is stored for the Session.
					// Without one the method returns an invalid-token error and leaves the
					// manager's entries in place.
					session.logout(tcConnToken);
				} else {
					m_errHandler.ThrowError(PDMConnErrorHandler.PDMConnErrorCodes.PDMCONN_ERROR_INVALID_CONNECTION_TOKEN);
					pdmLogOutRes.setCode(m_errHandler.GetErrorCode());
					pdmLogOutRes.setType(m_errHandler.GetErrorType());
					pdmLogOutRes.setMessage(m_errHandler.GetErrorMessage());
					return pdmLogOutRes;
				}
				// Clear PDM session and PDM connection token
				hwecSessionManager.RemovePDMSessionPDMConnectionEntry(session);

				// Get session Id
				String uniqueSessionId = GenericUtils.RetrieveUniqueSessionId(session);
				// This check runs after the server logout, so a missing user home still reports an
				// error even though the logout itself has already happened.
				String userHome = PLMXMLUDMConfigReader.GetUserHome();
				if (userHome == null) {
					m_errHandler.ThrowError("Cannot get user home location.");
					pdmLogOutRes.setCode(m_errHandler.GetErrorCode());
					pdmLogOutRes.setType(m_errHandler.GetErrorType());
					pdmLogOutRes.setMessage(m_errHandler.GetErrorMessage());
					return pdmLogOutRes;
				}
				// The directory is the configured BOM output root plus the session's unique id.
				// For example, root "/data/bom" with id "s1" gives "/data/bom/s1". expandBOM
				// writes its files into this same directory.
				m_pdmBomOutputDir = ConfigReader.m_pdmBomOutputDir;
				m_pdmBomOutputDir = m_pdmBomOutputDir + File.separator + uniqueSessionId;
				// Delete output directory if it exists
				File dir = new File(m_pdmBomOutputDir);
				// The directory is kept for a one-time get (its exported files are still needed),
				// when isSm is true, and in debug mode. Otherwise it is deleted along with its
				// contents.
				if (dir.exists() && (!m_isOneTimeGet) && (!GenericUtils.isSm()) && (!GenericUtils.isDebug())) {
					logger.debug("Deleting directory: " + dir);
					GenericUtils.DeleteDirectory(dir);
				}
				pdmLogOutRes.setReturn(true);
			}
		} else {
			PDMConnErrorHandler m_errHandler = new PDMConnErrorHandler();
			m_errHandler.ThrowError(PDMConnErrorHandler.PDMConnErrorCodes.PDMCONN_ERROR_UNABLE_TO_LOGOUT_FROM_TC);
			pdmLogOutRes.setCode(m_errHandler.GetErrorCode());
			pdmLogOutRes.setType(m_errHandler.GetErrorType());
			pdmLogOutRes.setMessage(m_errHandler.GetErrorMessage());
		}
		logger.debug("TeamCenter.java: Leaving " + GenericUtils.GetCurrentMethodName());
		return (pdmLogOutRes);
	}

	/**
	 * Runs a named saved query and returns the matches as a UDM entity collection, plus an
	 * "objectQty" count in moreParameters. Item revisions and datasets are mapped to QueryResult
	 * entries, and any other type is only logged. When the request is a cb query without a precise
	 * revision, only the latest revisions are kept, either through a server-side "Latest Item
	 * Revision..." query or by filtering the results here. Afterwards it starts the background
	 * BOM-variant service for the found revisions, and the external file type service when
	 * revisions were found and isSm is false.
	 */
	@Override
	public PdmQueryResponse query(PdmQuery pdmQueryReq) throws Throwable {
		logger.debug("TeamCenter.java: Entering " + GenericUtils.GetCurrentMethodName());

		// Retrieve session Id
		String hwecSessionToken = pdmQueryReq.getHwecSessionId();
		List<Property> queryParams = new ArrayList<Property>();
		// Builds the query parameters from the request properties in the form item revision
		// queries expect. Query.query receives these converted parameters, not the raw request
		// properties.
		GenericUtils.getItemRevisionQueryParams(pdmQueryReq.getProperties(), true, queryParams);

		PdmQueryResponse pdmQueryResponse = new PdmQueryResponse();
		UDMCType udmc = new UDMCType();
		// Each query gets a new conversion helper bound to the session manager, and the results
		// are converted with it at the end of each result set.
		m_udmHlprInst = new UDMGenHelper();

		List<QueryResult> listArr = new ArrayList<QueryResult>();
		List<ItemRevision> itemRevList = new ArrayList<ItemRevision>();
		HWECSessionManager hwecSessionManager = HWECBaseContextListener.GetAppSessionManager();
		if (hwecSessionManager != null) {
			m_udmHlprInst.setHWECSessionManager(hwecSessionManager);
			m_udmHlprInst.setPdmClient("Teamcenter");
		} else {
			PDMConnErrorHandler m_errHandler = new PDMConnErrorHandler();
			m_errHandler.ThrowError(PDMConnErrorHandler.PDMConnErrorCodes.PDMCONN_ERROR_PDM_SESSION_IS_NULL);
			pdmQueryResponse.setFault(m_errHandler.PopulateFaultInfo(new FaultInfo()));
			return pdmQueryResponse;
		}

		HWECSession hwecSession = hwecSessionManager.HWECSessionLookup(hwecSessionToken);
		if (hwecSession == null) {
			PDMConnErrorHandler sessionErrHandler = new PDMConnErrorHandler();
			sessionErrHandler.ThrowError(PDMConnErrorHandler.PDMConnErrorCodes.PDMCONN_ERROR_PDM_SESSION_IS_NULL);
			pdmQueryResponse.setFault(sessionErrHandler.PopulateFaultInfo(new FaultInfo()));
			return pdmQueryResponse;
		}
		PDMConnErrorHandler m_errHandler = hwecSession.getErrHandler();
		// The session's handler is reset to OK first, so a fault left by an earlier call on the
		// same session does not leak into this response.
		m_errHandler.SetError(PDMConnErrorHandler.PDMConnErrorCodes.PDMCONN_OK);
		pdmQueryResponse.setFault(m_errHandler.PopulateFaultInfo(new FaultInfo()));
		m_tcUtils = (TeamCenterUtils) hwecSessionManager.getPdmConnUtilsInstance(hwecSessionToken);
		if (m_tcUtils == null) {
			m_errHandler.ThrowError(PDMConnErrorHandler.PDMConnErrorCodes.PDMCONN_ERROR_CANNOT_GET_TCUTILS_OBJ_INSTANCE);
			pdmQueryResponse.setFault(m_errHandler.PopulateFaultInfo(new FaultInfo()));
			return pdmQueryResponse;
		}
		long startTime = System.currentTimeMillis();

		int nTotalRecords = 0;
		Object objSession = hwecSessionManager.GetPDMSessionId(hwecSession);
		if (objSession != null) {
			Connection tcConnToken = (Connection) hwecSessionManager.GetPDMConnectionId(objSession);
			if (tcConnToken == null) {
				m_errHandler.ThrowError(PDMConnErrorHandler.PDMConnErrorCodes.PDMCONN_ERROR_INVALID_CONNECTION_TOKEN);
				pdmQueryResponse.setFault(m_errHandler.PopulateFaultInfo(new FaultInfo()));
				return pdmQueryResponse;
			}

			SavedQuery.SavedQueryResults[] oResults = null;

			// Without a "query.Name" property the default item revision saved query is used.
			String queryName = GenericUtils.GetValueFromPropertyList(pdmQueryReq.getProperties(), "query.Name");
			if (queryName == null) {
				queryName = "Item Revision...";
			}

			boolean bLatestIRQuery = false;
			String latestIRQueryName = "Latest Item Revision...";
			// True when the request's Revision property holds a value
			// isImpreciseValueInPropertyList accepts. That turns off both the switch to the
			// latest-revision query and the latest-revision filtering below.
			boolean bRequestRevision = GenericUtils.isImpreciseValueInPropertyList(pdmQueryReq.getProperties(),
					"Revision");
			// The query is switched to "Latest Item Revision..." only when four conditions hold:
			// the request is a cb query, no revision value was requested, the default query name
			// is in use, and the server actually has that saved query. bLatestIRQuery then turns
			// off the local filterOutLatestRevision step, since the server already returns only
			// latest revisions.
			if ((!bRequestRevision) && ((pdmQueryReq.isCbQuery()) && (queryName.equalsIgnoreCase("Item Revision...")) && 
					(TeamCenterUtils.GetImanQueryInstance(SavedQueryService.getService(tcConnToken), latestIRQueryName, m_errHandler) != null))) {
				queryName = latestIRQueryName;
				bLatestIRQuery = true;
			}
			Query query = new Query();
			oResults = query.query(tcConnToken, queryName, queryParams, pdmQueryReq.getMoreParameters(), m_errHandler);

			// A null result means the query itself failed. ThrowError() with no argument raises
			// whatever error Query.query left in the handler.
			if (oResults == null) {
				m_errHandler.ThrowError();
			pdmQueryResponse.setFault(m_errHandler.PopulateFaultInfo(new FaultInfo()));
				return pdmQueryResponse;
			}

			if (oResults.length == 0) {
				m_errHandler.ThrowError("Query API has returned a valid list of objects but the object count is 0.");
				pdmQueryResponse.setFault(m_errHandler.PopulateFaultInfo(new FaultInfo()));
				return pdmQueryResponse;
			}

			// A result that reports objects but whose first slot is null returns with the OK fault
			// set earlier and no UDM payload.
			if ((oResults[0].numOfObjects > 0) && (oResults[0].objects[0] == null)) {
				pdmQueryResponse.setFault(m_errHandler.PopulateFaultInfo(new FaultInfo()));
				return pdmQueryResponse;
			}

			DataManagementService dmService = DataManagementService.getService(tcConnToken);
			// These properties are loaded for the whole result set in one call before the
			// per-object loop reads them. The loop still requests the specific properties again
			// for each object before calling the typed getters.
			String currProperties[] = { "current_id",
										"current_revision_id",
										"current_desc",
										"current_name",
										"revision_number",
										"items_tag",
										"object_type" };

			String strItemUid = null;
			String strItemType = null;
			boolean bResolveIRDatasets = false;
			Map<String,String> uidItemTypesMap = new HashMap<String, String>();
			// nTotalRecords is overwritten for each result set, so "objectQty" reports the last
			// set's count. For two sets with 3 and 5 objects it is 5. listArr and itemRevList keep
			// growing across sets.
			for (int arrIdx = 0; arrIdx < oResults.length; arrIdx++) {
				dmService.refreshObjects(oResults[arrIdx].objects);
				nTotalRecords = oResults[arrIdx].numOfObjects;
				dmService.getProperties(oResults[arrIdx].objects, currProperties);

				List<ModelObject> currObjList = Arrays.asList(oResults[arrIdx].objects);
				// For a cb query without a precise revision, and when the server query did not
				// already select latest revisions, only the latest revisions are kept, and the
				// count becomes the filtered size.
				if ((pdmQueryReq.isCbQuery()) && (!bRequestRevision) && (!bLatestIRQuery)) {
					currObjList = m_tcUtils.filterOutLatestRevision(dmService, oResults[arrIdx]);
					nTotalRecords = currObjList.size();
				}
				logger.debug(nTotalRecords + " object(s) were found with this query.");

				QueryResult[] temparr = new QueryResult[currObjList.size()];

				for (int i = 0; i < currObjList.size(); i++) {
					temparr[i] = new QueryResult();
					Property prop = new Property();

					// Item revisions are matched by class hierarchy, so subtypes of ItemRevision
					// also take this branch and are cast to ItemRevision.
					if (TeamCenterUtils.checkIfObjClassWithinHierarchy(currObjList.get(i), "ItemRevision")) {
						// If any property read or cast fails here, the object is logged and
						// skipped with continue. It then gets no listArr entry, no UID-to-type
						// mapping and does not set bResolveIRDatasets.
						try {
							ItemRevision itemRev = (ItemRevision) currObjList.get(i);
							dmService.getProperties(new ModelObject[] { itemRev }, 
									new String[] { "current_id",
													"current_revision_id", 
													"object_type" });
							dmService.getProperties(new WorkspaceObject[] { itemRev }, 
									new String[] { "current_name",
													"object_string", 
													"current_desc",
													"object_type" });
							temparr[i].setItemId(itemRev.get_current_id()); // gets the ItemID
							// When isSm is true the display name is current_name, otherwise
							// object_string. The same rule applies to datasets below.
							if (GenericUtils.isSm()) {
								// gets the ItemName
								temparr[i].setItemName(itemRev.get_current_name());
							} else {
								temparr[i].setItemName(itemRev.get_object_string());
							}
							temparr[i].setItemRevId(itemRev.get_current_revision_id());
							// The description is set only when it is non-empty, so an empty
							// description stays unset in the result.
							if (itemRev.get_current_desc().length() > 0)
								temparr[i].setItemDescription(itemRev.get_current_desc());
							temparr[i].setItemUId(itemRev.getUid());
							// "IsPartItem" is "0" for item revisions and "1" for datasets. The UDM
							// conversion receives this marker with each result.
							prop.setName("IsPartItem");
							prop.setValue("0");
							temparr[i].getProperties().add(prop);
							listArr.add(temparr[i]);
							itemRevList.add((ItemRevision) currObjList.get(i));
							strItemUid = itemRev.getUid();
							strItemType = itemRev.getTypeObject().getName();
						} catch (Throwable e) {
							logger.error(e.getMessage());
							continue;
						}
						if (!GenericUtils.isSm()) {
							bResolveIRDatasets = true;
						}
					} else if (TeamCenterUtils.checkIfObjClassWithinHierarchy(currObjList.get(i), "Dataset")) {
						dmService.getProperties(new ModelObject[] { currObjList.get(i) }, 
								new String[] { "ref_list",
											"object_type" });
						Dataset dataSet = (Dataset) currObjList.get(i);
						if (GenericUtils.isSm()) {
							// gets the ItemName
							temparr[i].setItemName(dataSet.get_current_name());
						} else {
							temparr[i].setItemName(dataSet.get_object_string());
						}
						if (dataSet.get_current_desc().length() > 0)
							temparr[i].setItemDescription(dataSet.get_current_desc());
						temparr[i].setItemUId(dataSet.getUid());
						prop.setName("IsPartItem");
						prop.setValue("1");
						temparr[i].getProperties().add(prop);

						Property propVer = new Property();
						propVer.setName("Version Number");
						// The dataset's revision number is passed on as text under "Version
						// Number". For example, revision 3 becomes "3".
						propVer.setValue(Integer.toString(((Dataset) currObjList.get(i)).get_revision_number()));
						temparr[i].getProperties().add(propVer);

						Property propRef = new Property();
						List<String> references = ((Dataset) currObjList.get(i))
								.getPropertyDisplayableValues("ref_list");
						propRef.setName("References");
						// The display values of ref_list are joined with commas and trimmed. For
						// example, references ["a.txt", "b.txt"] become "a.txt,b.txt", and no
						// references give an empty string.
						propRef.setValue(GenericUtils.convertListToDelimitedString(references, ",").trim());
						temparr[i].getProperties().add(propRef);

						listArr.add(temparr[i]);
						strItemUid = dataSet.getUid();
						strItemType = dataSet.getTypeObject().getName();
					} else {
						// Objects that are neither item revisions nor datasets add nothing to
						// listArr and are only logged as warnings.
						String errMsg = "Queries for object type " + "\"" + currObjList.get(i).getPropertyDisplayableValues(
								"object_type") + "\" are not supported.";
						logger.warn(errMsg);
					}
					// Maps object UID to type name for the UDM conversion. A UID that appears
					// twice keeps the type from its last occurrence.
					uidItemTypesMap.put(strItemUid, strItemType);
				}

				if (listArr != null) {
					// Extract data from QueryResult[] and convert to UDM structure.
					udmc = m_udmHlprInst.ConvertQueryResultTypeToUDMCType(listArr, uidItemTypesMap);
					if (udmc.getEntityCollection() != null) {
						m_errHandler.SetError(PDMConnErrorHandler.PDMConnErrorCodes.PDMCONN_OK);
					}
				} else {
					udmc.setEntityCollection(new EntityCollectionCType());
				}
				// call BOM variants service
				TcPollerService.collectBOMVariantsService(hwecSession, itemRevList, tcConnToken);
				if (bResolveIRDatasets) {
					TcPollerService.startExtFileTypeService(hwecSessionToken, hwecSessionManager, itemRevList, tcConnToken);
				}
			}
		} else {
			logger.error("PDM Session object is null. Cannot execute \"Query\"");
		}
		long endTime = System.currentTimeMillis();
		logger.debug("Query time was: " + (endTime - startTime) + " ms");
		logger.debug("TeamCenter.java: Leaving " + GenericUtils.GetCurrentMethodName());
		// The static pdmSystem is written back into the configuration reader, so after a query the
		// current system is the label of the most recent login on any session.
		PDMConnConfigReader.getInstance().SetPdmSystem(pdmSystem);
		pdmQueryResponse.setUDM(udmc);
		pdmQueryResponse.setFault(m_errHandler.PopulateFaultInfo(new FaultInfo()));

		// The count travels as a separate "objectQty" property next to the UDM payload, using the
		// value computed in the loop.
		Property retPayload = new Property();
		retPayload.setName("objectQty");
		retPayload.setValue(Integer.toString(nTotalRecords));

		pdmQueryResponse.getMoreParameters().add(retPayload);
		return pdmQueryResponse;
	}

	/**
	 * Delegates BOM export to the session's TeamCenterUtils through callExportBOMWrapper, with a
	 * new initialized UDM helper. Unlike the other operations, it returns null instead of a fault
	 * response when the session manager or the utils instance is missing.
	 */
	@Override
	public ExportBOMResponse exportBOM(ExportBOM exportBOM) throws Throwable {
		m_udmHlprInst = new UDMGenHelper();
		m_udmHlprInst.initUDMCType();

		HWECSessionManager hwecSessionManager = HWECBaseContextListener.GetAppSessionManager();
		if (hwecSessionManager == null)
			return null;

		m_udmHlprInst.setHWECSessionManager(hwecSessionManager);
		m_udmHlprInst.setPdmClient("Teamcenter");

		m_tcUtils = (TeamCenterUtils) hwecSessionManager.getPdmConnUtilsInstance(exportBOM.getHwecSessionId());
		if (m_tcUtils == null)
			return null;
		else {
			m_tcUtils.setUDMGenHelperInst(m_udmHlprInst);

			// Call ExportBOMWrapper
			return m_tcUtils.callExportBOMWrapper(exportBOM, ExportBOMResponse.class, m_udmHlprInst);
		}
	}

	/**
	 * Exports CAD files for the requested item revisions through TeamCenterUtils.ExportCAD without
	 * UDM transformation. It then rewrites each returned file URL for the connector's operation
	 * mode and converts the file list to UDM. With "subscribe" set, the latest-revision lookup for
	 * each requested UID is added to moreParameters. Parameters come from moreParameters: the
	 * dataset type, subscribe, displayServerError and client.
	 */
	@Override
	public ExportCADResponse exportCAD(ExportCAD exportCAD) throws Throwable {
		logger.debug("TeamCenter.java: Entering " + GenericUtils.GetCurrentMethodName());
		long startTime = System.currentTimeMillis();
		String pdmSystem = exportCAD.getPdmSystem();
		String userSessionId = exportCAD.getHwecSessionId();
		ItemRevsCType itemRevs = exportCAD.getItemList();
		List<Property> moreParamList = exportCAD.getMoreParameters();

		// When a dataset type is given, the download list holds that type followed by the child
		// file types configured for it under "teamcenter". The type is not lowercased here, unlike
		// in exportAndTransformToUDM.
		String dsType = GenericUtils.GetValueFromPropertyList(moreParamList, TeamCenterConstants.TCConstants.TC_DATASET_TYPE.GetName());
		TeamCenter.m_externalFileTypeList = new CopyOnWriteArrayList<String>();
		if (dsType != null) {
			m_externalFileTypeList.add(dsType);

			List<String> lstDsProp = PdmSysConfigReader.getInstance().getChildFileTypesForDownload("teamcenter", dsType);
			if ((lstDsProp != null) && (lstDsProp.size() > 0)) {
				m_externalFileTypeList.addAll(lstDsProp);
			}
		}

		// Boolean.valueOf is true only for "true" in any letter case. For example, "TRUE" turns
		// subscribe on, while "1" or "yes" leave it off.
		boolean doSubscribe = false, displayServerError = false;
		if (GenericUtils.GetValueFromPropertyList(moreParamList, "subscribe") != null)
			doSubscribe = Boolean.valueOf(GenericUtils.GetValueFromPropertyList(moreParamList,
					"subscribe"));

		if (GenericUtils.GetValueFromPropertyList(moreParamList, "displayServerError") != null)
			displayServerError = Boolean.valueOf(GenericUtils.GetValueFromPropertyList(moreParamList, 
					"displayServerError"));

		// Determine the caller
		String client = "hw";
		// The caller defaults to "hw" unless a "client" parameter is supplied, and the value is
		// passed to the utils through setClient.
		if (GenericUtils.GetValueFromPropertyList(moreParamList, "client") != null)
			client = GenericUtils.GetValueFromPropertyList(moreParamList, "client");

		ExportCADResponse exportCADRes = new ExportCADResponse();
		UDMCType udm = new UDMCType();

		// Create an object of UDMGenHelper class
		m_udmHlprInst = new UDMGenHelper();
		m_udmHlprInst.initUDMCType();

		// Retrieve session manager instance
		HWECSessionManager hwecSessionManager = HWECBaseContextListener.GetAppSessionManager();
		if (hwecSessionManager != null) {
			m_udmHlprInst.setHWECSessionManager(hwecSessionManager);
			m_udmHlprInst.setPdmClient("Teamcenter");
		} else {
			PDMConnErrorHandler m_errHandler = new PDMConnErrorHandler();
			m_errHandler.ThrowError(PDMConnErrorHandler.PDMConnErrorCodes.PDMCONN_ERROR_PDM_SESSION_IS_NULL);
			exportCADRes.setFault(m_errHandler.PopulateFaultInfo(new FaultInfo()));
			return exportCADRes;
		}

		// Retrieve current HWEC session instance
		HWECSession hwecSession = hwecSessionManager.HWECSessionLookup(userSessionId);
		if (hwecSession == null) {
			PDMConnErrorHandler sessionErrHandler = new PDMConnErrorHandler();
			sessionErrHandler.ThrowError(PDMConnErrorHandler.PDMConnErrorCodes.PDMCONN_ERROR_PDM_SESSION_IS_NULL);
			exportCADRes.setFault(sessionErrHandler.PopulateFaultInfo(new FaultInfo()));
			return exportCADRes;
		}
		PDMConnErrorHandler m_errHandler = hwecSession.getErrHandler();
		m_errHandler.SetError(PDMConnErrorHandler.PDMConnErrorCodes.PDMCONN_OK);
		// Get the operation mode
		String pdmConnOpMode = PDMConnConfigReader.getInstance().GetPDMConnectorOperationMode();

		// The operation mode decides how file paths become URLs, so export is refused when it is
		// missing or empty.
		if ((pdmConnOpMode == null) || (pdmConnOpMode.length() == 0)) {
			m_errHandler.ThrowError("In ExportCAD: Invalid Operation Mode information. Please check pdmconnconfig.xml file");
			exportCADRes.setFault(m_errHandler.PopulateFaultInfo(new FaultInfo()));
			return exportCADRes;
		}

		// Get the PDM session Id
		if (hwecSessionManager.GetPDMSessionId(hwecSession) != null) {
			// Retrieve TCUtils instance
			m_tcUtils = (TeamCenterUtils) hwecSessionManager.getPdmConnUtilsInstance(userSessionId);
			if (m_tcUtils == null) {
				m_errHandler.ThrowError(PDMConnErrorHandler.PDMConnErrorCodes.PDMCONN_ERROR_CANNOT_GET_TCUTILS_OBJ_INSTANCE);
				exportCADRes.setFault(m_errHandler.PopulateFaultInfo(new FaultInfo()));
				return exportCADRes;
			}
			m_tcUtils.setUDMGenHelperInst(m_udmHlprInst);

			m_tcUtils.displayServerError(displayServerError);

			m_tcUtils.setClient(client);

			PdmFileResultsCType pdmFileResults = new PdmFileResultsCType();

			// false selects plain export. exportAndTransformToUDM and oneTimerGetFromPDM use the
			// same ExportCAD call with true.
			m_tcUtils.setTransformToUDM(false);
			// The subscribe flag also tells ExportCAD to resolve the latest item revision instead
			// of the exact one requested.
			m_tcUtils.setLatestItemRevision(doSubscribe);
			pdmFileResults = m_tcUtils.ExportCAD(pdmSystem, hwecSession, hwecSessionManager, itemRevs,
					exportCAD.getMoreParameters(), m_errHandler);
			exportCADRes.setFault(m_errHandler.PopulateFaultInfo(new FaultInfo()));
			// Each result's local path is replaced in place by the URL form GenerateValidURL
			// produces for the operation mode, before conversion to UDM.
			synchronized (pdmFileResults) {
				ListIterator<PdmFileResultCType> it = pdmFileResults.getPdmFileResults().listIterator();
				while (it.hasNext()) {
					PdmFileResultCType currPdmFileResults = it.next();
					String transformedPath = GenericUtils.GenerateValidURL(currPdmFileResults.getUrlPath(), pdmConnOpMode);
					currPdmFileResults.setUrlPath(transformedPath);
				}
			}
			if (pdmFileResults != null) {
				// Extract data from PdmFileResultCType and convert to UDM structure.
				udm = m_udmHlprInst.ConvertPdmFileResultTypeToUDMCType(pdmFileResults);
				if (udm.getEntityCollection() != null) {
					// A single result with an empty file name means no UDM file was produced. The
					// OK status is then not restored, so the handler keeps whatever ExportCAD
					// recorded.
					if ((pdmFileResults.getPdmFileResults().size() == 1)
						&& (pdmFileResults.getPdmFileResults()
								.get(0).getFileName().length() == 0))
					{
						logger.warn("UDM file was not generated.");
					} else {
						m_errHandler.SetError(PDMConnErrorHandler.PDMConnErrorCodes.PDMCONN_OK);
					}
				}
			}
		}
		logger.debug("TeamCenter.java: Leaving " + GenericUtils.GetCurrentMethodName());
		exportCADRes.setUDM(udm);
		exportCADRes.setFault(m_errHandler.PopulateFaultInfo(new FaultInfo()));

		if (doSubscribe) {
			// populateUuidLatestRevMap fills m_uuidLatestRevMap as UID mapped to a two-element
			// array. Each entry becomes a property named by the UID with value element 0 and a
			// nested "latestRevision" property holding element 1.
			m_tcUtils.populateUuidLatestRevMap(m_tcUtils.getDMService(), itemRevs, m_errHandler);
			if (m_tcUtils.m_uuidLatestRevMap != null) {
				for (Map.Entry<String, String[]> row: m_tcUtils.m_uuidLatestRevMap.entrySet()) {
					Property prop = new Property();
					prop.setName(row.getKey());
					prop.setValue(row.getValue()[0]);

					Property innerProp = new Property();
					innerProp.setName("latestRevision");
					innerProp.setValue(row.getValue()[1]);
					prop.getProperties().add(innerProp);
					exportCADRes.getMoreParameters().add(prop);
				}
			}
		}

		long endTime = System.currentTimeMillis();
		logger.debug("ExportCAD time was: " + (endTime - startTime) + " ms");
		return exportCADRes;
	}

	/**
	 * Exports CAD data with UDM transformation enabled. When "assmbrw" is "1" it also converts the
	 * exported PLMXML BOM into the UDM BOM file with the transformer class named in the connector
	 * configuration. Optional IPlmxml and IUdm hooks come from the request, and a "udmpostop"
	 * class name can override the UDM post-operation. The transformer's fault, when it is not OK,
	 * takes precedence over the handler state and is also written back into the request.
	 */
	@Override
	public ExportAndTransformToUDMResponse exportAndTransformToUDM(ExportAndTransformToUDM exportAndTransform) throws Throwable {
		logger.debug("TeamCenter.java: Entering " + GenericUtils.GetCurrentMethodName());

		long startTime = System.currentTimeMillis();

		String pdmSystem = exportAndTransform.getPdmSystem();
		String userSessionId = exportAndTransform.getHwecSessionId();
		ItemRevsCType itemRevs = exportAndTransform.getItemList();
		List<Property> moreParamList = exportAndTransform.getMoreParameters();
		String strGenratingAllRepVal = GenericUtils.GetValueFromPropertyList(moreParamList, "outputAllReps");
		// Only the exact string "1" enables output of all representations, and any other value or
		// absence turns it off for every later reader of the static field.
		m_outputallreps = (strGenratingAllRepVal != null) && (strGenratingAllRepVal.compareTo("1") == 0);
		String dsType = GenericUtils.GetValueFromPropertyList(moreParamList, TeamCenterConstants.TCConstants.TC_DATASET_TYPE.GetName());

		// Determine the caller
		String client = "hw";
		if (GenericUtils.GetValueFromPropertyList(moreParamList, "client") != null)
			client = GenericUtils.GetValueFromPropertyList(moreParamList, "client");

		TeamCenter.m_externalFileTypeList = new CopyOnWriteArrayList<String>();
		if (dsType != null) {
			// Several dataset types can be given separated by single spaces after trimming. For
			// example, " A B " yields [A, B]. Two adjacent spaces would produce an empty entry.
			m_externalFileTypeList.addAll(Arrays.asList(dsType.trim().split(" ")));
			// The copy-on-write iterator walks a snapshot, so child types added inside the loop
			// are not expanded themselves. Each configured type is looked up lowercased.
			for (String strCurrDsType: m_externalFileTypeList) {
				List<String> lstDsProp = PdmSysConfigReader.getInstance().getChildFileTypesForDownload("teamcenter", strCurrDsType.toLowerCase());
				if (lstDsProp != null) {
					m_externalFileTypeList.addAll(lstDsProp);
				}
			}
		}
		boolean doSubscribe = false, displayServerError = false;
		if (GenericUtils.GetValueFromPropertyList(moreParamList, "subscribe") != null)
			doSubscribe = Boolean.valueOf(GenericUtils.GetValueFromPropertyList(moreParamList,
					"subscribe"));

		if (GenericUtils.GetValueFromPropertyList(moreParamList, "displayServerError") != null)
			displayServerError = Boolean.valueOf(GenericUtils.GetValueFromPropertyList(moreParamList, 
					"displayServerError"));

		// Create an object of UDMGenHelper class
		m_udmHlprInst = new UDMGenHelper();
		m_udmHlprInst.initUDMCType();

		// A local handler is used by default. Below it is replaced by the session's handler only
		// when the request carries no pdmConnErr.
		PDMConnErrorHandler m_errHandler = new PDMConnErrorHandler();
		UDMCType udm = new UDMCType();
		ExportAndTransformToUDMResponse exportAndTransformToUDMRes = new ExportAndTransformToUDMResponse();

		// Retrieve session manager instance
		HWECSessionManager hwecSessionManager = HWECBaseContextListener.GetAppSessionManager();
		if (hwecSessionManager != null) {
			m_udmHlprInst.setHWECSessionManager(hwecSessionManager);
			m_udmHlprInst.setPdmClient("Teamcenter");
		} else {
			m_errHandler.ThrowError(PDMConnErrorHandler.PDMConnErrorCodes.PDMCONN_ERROR_PDM_SESSION_IS_NULL);
			exportAndTransformToUDMRes.setFault(m_errHandler.PopulateFaultInfo(new FaultInfo()));
			return exportAndTransformToUDMRes;
		}

		// Retrieve current HWEC session instance
		HWECSession hwecSession = hwecSessionManager.HWECSessionLookup(userSessionId);
		if (hwecSession == null) {
			PDMConnErrorHandler sessionErrHandler = new PDMConnErrorHandler();
			sessionErrHandler.ThrowError(PDMConnErrorHandler.PDMConnErrorCodes.PDMCONN_ERROR_PDM_SESSION_IS_NULL);
			exportAndTransformToUDMRes.setFault(sessionErrHandler.PopulateFaultInfo(new FaultInfo()));
			return exportAndTransformToUDMRes;
		}

		// Initialize PDM connector error handler
		if (exportAndTransform.getPdmConnErr() != null) {
			// When the request carries a FaultInfo, the local handler's current state is written
			// into that object, and this call keeps reporting through the local handler instead of
			// the session's.
			m_errHandler.PopulateFaultInfo(exportAndTransform.getPdmConnErr());
		} else if (m_errHandler != null) {
			m_errHandler = hwecSession.getErrHandler();
		}

		m_errHandler.SetError(PDMConnErrorHandler.PDMConnErrorCodes.PDMCONN_OK);

		// Get the operation mode
		String pdmConnOpMode = PDMConnConfigReader.getInstance().GetPDMConnectorOperationMode();

		if ((pdmConnOpMode == null) || (pdmConnOpMode.length() == 0)) {
			m_errHandler.ThrowError(PDMConnErrorHandler.PDMConnErrorCodes.PDMCONN_ERROR_INVALID_OPERATION_MODE);
			exportAndTransformToUDMRes.setFault(m_errHandler.PopulateFaultInfo(new FaultInfo()));
			return exportAndTransformToUDMRes;
		}
		// Instantiate IPlmxml and IUdmxml classes if parameter is populated
		IPlmxml ilp = null;
		// The request can carry live hooks: the IPlmxml validator and the IUdm post-operation
		// object, both passed to the transformer.
		if (exportAndTransform.getIPlmxml() != null)
			ilp = (IPlmxml) (exportAndTransform.getIPlmxml().getValidate());

		Class<?> clazz = ExportAndTransformToUDM.class;

		IUdm iudm = null;
		if (exportAndTransform.getIUdmxml() != null)
			iudm = (IUdm) (exportAndTransform.getIUdmxml().getPostOp());

		// Fetch udm class name provided by an end user
		String udmLiveUpdateClassName = GenericUtils.GetValueFromPropertyList(exportAndTransform.getMoreParameters(), 
				"udmpostop");

		// A "udmpostop" class name replaces any request-supplied IUdm, provided the class
		// implements IUdm and is a PDMLiveUpdateUdm. It is created through its no-argument
		// constructor. A class that cannot be found ends the call with a generic error naming it.
		// A class of the wrong kind is only logged, and the earlier iudm is kept.
		if (udmLiveUpdateClassName != null) {
			Class<?> udmLiveUpdateClass = null;
			try {
				// Try first with classloader
				udmLiveUpdateClass = clazz.getClassLoader().loadClass(udmLiveUpdateClassName);
			} catch (ClassNotFoundException cnfe) {
				try {
					// As a backup strategy
					udmLiveUpdateClass = Class.forName(udmLiveUpdateClassName, false, TeamCenter.class.getClassLoader());
				} catch (ClassNotFoundException e) {
					logger.error("ClassNotFoundException", e);
					m_errHandler.SetError(
							PDMConnErrorHandler.PDMConnErrorCodes.PDMCONN_ERROR_GENERIC, udmLiveUpdateClassName);
					exportAndTransformToUDMRes.setFault(m_errHandler.PopulateFaultInfo(new FaultInfo()));
					return exportAndTransformToUDMRes;
				}
			}
			if (udmLiveUpdateClass != null) {
				if (IUdm.class.isAssignableFrom(udmLiveUpdateClass)
						&& PDMLiveUpdateUdm.class.isAssignableFrom(udmLiveUpdateClass)) {
					// Create the UDM post-operation instance
					iudm = (IUdm) (PDMLiveUpdateUdm) udmLiveUpdateClass.getDeclaredConstructor().newInstance();
				} else {
					logger.error("Class \"" + udmLiveUpdateClassName + "\" is not a UDM post-operation class.");
				}
			}
		}
		FaultInfo transformFault = null;
		// Get the PDM session Id
		if (hwecSessionManager.GetPDMSessionId(hwecSession) != null) {
			// Retrieve TCUtils instance
			m_tcUtils = (TeamCenterUtils) hwecSessionManager.getPdmConnUtilsInstance(userSessionId);
			if (m_tcUtils == null) {
				m_errHandler.ThrowError(PDMConnErrorHandler.PDMConnErrorCodes.PDMCONN_ERROR_CANNOT_GET_TCUTILS_OBJ_INSTANCE);
				exportAndTransformToUDMRes.setFault(m_errHandler.PopulateFaultInfo(new FaultInfo()));
				return exportAndTransformToUDMRes;
			}

			m_tcUtils.setUDMGenHelperInst(m_udmHlprInst);

			m_tcUtils.displayServerError(displayServerError);

			m_tcUtils.setClient(client);

			PdmFileResultsCType pdmFileResults = new PdmFileResultsCType();

			// Transformation is enabled for this export, and the subscribe flag again selects
			// latest item revisions.
			m_tcUtils.setTransformToUDM(true);
			m_tcUtils.setLatestItemRevision(doSubscribe);
			pdmFileResults = m_tcUtils.ExportCAD(pdmSystem, hwecSession, hwecSessionManager, itemRevs,
					exportAndTransform.getMoreParameters(), m_errHandler);
			exportAndTransformToUDMRes.setFault(m_errHandler.PopulateFaultInfo(new FaultInfo()));

			boolean isFileTransformOk = true;

			logger.debug("trnResList.size: " + pdmFileResults.getPdmFileResults().size());

			// Transform the PLMXML BOM to UDM when requested by the "assmbrw" parameter
			String m_assmbrw = GenericUtils.GetValueFromPropertyList(moreParamList, "assmbrw");
			GenericResponse fileTransformRes = null;

			// The PLMXML-to-UDM step runs only with more than one result, "assmbrw" equal to "1"
			// (any letter case), and non-empty file names on the first two results. Result 0 is
			// the exported PLMXML BOM and result 1 the UDM BOM target.
			if ((pdmFileResults.getPdmFileResults().size() > 1) && (m_assmbrw != null) && m_assmbrw.equalsIgnoreCase("1")) {
				if ((pdmFileResults.getPdmFileResults().get(0) != null)
						&& (pdmFileResults.getPdmFileResults().get(1) != null)
						&& pdmFileResults.getPdmFileResults().get(0).getFileName().length() > 0
						&& pdmFileResults.getPdmFileResults().get(1).getFileName().length() > 0) {
					String plmXMLFilePath = pdmFileResults.getPdmFileResults().get(0).getUrlPath();
					String udmBomFileName = pdmFileResults.getPdmFileResults().get(1).getUrlPath();
					logger.debug("PLMXML BOM: " + plmXMLFilePath);
					logger.debug("UDM BOM: " + udmBomFileName);

					// Perform file transformation
					// Need to load the configured transformer class to perform file transformation
					String transformerClassName = PDMConnConfigReader.getInstance().GetTransformationClass();
					// A transformer class must be configured. Without one the call ends with
					// TRANSFORMER_CLASS_NOT_FOUND before anything is removed from the results.
					if (transformerClassName == null || transformerClassName.length() == 0) {
						m_errHandler.SetError(
								PDMConnErrorHandler.PDMConnErrorCodes.PDMCONN_ERROR_TRANSFORMER_CLASS_NOT_FOUND,
								transformerClassName);
						exportAndTransformToUDMRes.setFault(m_errHandler.PopulateFaultInfo(new FaultInfo()));
						return exportAndTransformToUDMRes;
					}

					Class<?> transformerClass = null;
					ITransformer trans = null;

					// Seek for class
					try {
						// Try first with classloader
						transformerClass = getClass().getClassLoader().loadClass(transformerClassName);
					} catch (ClassNotFoundException cnfe) {
						try {
							// As a backup strategy
							transformerClass = Class.forName(transformerClassName);
						} catch (ClassNotFoundException e) {
							logger.error("ClassNotFoundException", e);
							m_errHandler.SetError(
									PDMConnErrorHandler.PDMConnErrorCodes.PDMCONN_ERROR_UNABLE_TO_LOAD_TRANSFORMER_CLASS,
									transformerClassName);
							exportAndTransformToUDMRes.setFault(m_errHandler.PopulateFaultInfo(new FaultInfo()));
							return exportAndTransformToUDMRes;
						}
					}
					// The PLMXML entry is dropped before the transformation runs, so it never
					// reaches the caller. For example, results [plmxml, udm, cad] become [udm,
					// cad] and the UDM BOM moves to index 0.
					if (transformerClass != null) {
						// Perform file transformation: in-process result
						pdmFileResults.getPdmFileResults().remove(0);

						trans = (ITransformer) transformerClass.getDeclaredConstructor().newInstance();

						// The transformer reads the PLMXML path and writes the UDM BOM path,
						// reporting through the same handler and applying the validation and
						// post-operation hooks.
						fileTransformRes = trans.fileTransform(plmXMLFilePath, udmBomFileName, null, null, m_errHandler, ilp, iudm);

						// Handle output
						if (fileTransformRes != null
								&& fileTransformRes.getFault() != null
								&& fileTransformRes.getFault().getCode() != 
										PDMConnErrorHandler.PDMConnErrorCodes.PDMCONN_OK.GetErrCode()
							)
						{
							// Only a fault whose code differs from OK is kept. It later replaces
							// the handler state in both the response and the request.
							transformFault = fileTransformRes.getFault();
							isFileTransformOk = false;
						}
					}
				}
			}
			synchronized (pdmFileResults) {
				ListIterator<PdmFileResultCType> it = pdmFileResults.getPdmFileResults().listIterator();
				while (it.hasNext()) {
					PdmFileResultCType currPdmFileResults = it.next();
					// All remaining results get operation-mode URLs here, including any entries
					// the transformation step did not touch.
					String transformedPath = GenericUtils.GenerateValidURL(currPdmFileResults.getUrlPath(), pdmConnOpMode);
					currPdmFileResults.setUrlPath(transformedPath);
				}

				// With subscribe, the entry at index 1 is removed after URL rewriting. For
				// example, after the PLMXML removal [udm, cad, extra] becomes [udm, extra].
				if (doSubscribe)
					pdmFileResults.getPdmFileResults().remove(1);
			}
			if (pdmFileResults != null) {
				// Extract data from PdmFileResultCType and convert to UDM structure.
				UDMCType udm2 = m_udmHlprInst.ConvertPdmFileResultTypeToUDMCType(pdmFileResults);
				udm = udm2;
				if (udm.getEntityCollection() != null) {
					// OK is restored only when the transformation succeeded, more than one result
					// remains, and displayServerError is off. Otherwise the handler keeps the
					// state ExportCAD or the transformer recorded.
					if ((isFileTransformOk) && (pdmFileResults.getPdmFileResults().size() > 1))
					{
						if (!m_tcUtils.isDisplayServerError()) {
							m_errHandler.SetError(PDMConnErrorHandler.PDMConnErrorCodes.PDMCONN_OK);
						} 						
					}
				}
			}
		}
		exportAndTransformToUDMRes.setUDM(udm);
		exportAndTransformToUDMRes.setFault(transformFault != null ? transformFault : m_errHandler.PopulateFaultInfo(new FaultInfo()));

		// Return the error information in the request object as well
		exportAndTransform.setPdmConnErr(transformFault != null ? transformFault : m_errHandler.PopulateFaultInfo(new FaultInfo()));

		if (doSubscribe) {
			m_tcUtils.populateUuidLatestRevMap(m_tcUtils.getDMService(), itemRevs, m_errHandler);
			if (m_tcUtils.m_uuidLatestRevMap != null) {
				for (Map.Entry<String, String[]> row: m_tcUtils.m_uuidLatestRevMap.entrySet()) {
					Property prop = new Property();
					prop.setName(row.getKey());
					prop.setValue(row.getValue()[0]);

					Property innerProp = new Property();
					innerProp.setName("latestRevision");
					innerProp.setValue(row.getValue()[1]);
					prop.getProperties().add(innerProp);
					exportAndTransformToUDMRes.getMoreParameters().add(prop);
				}
			}
		}
	
		long endTime = System.currentTimeMillis();
		logger.debug("ExportAndTransform API time was: " + (endTime - startTime) + " ms");
		logger.debug("TeamCenter.java: Leaving " + GenericUtils.GetCurrentMethodName());

		return exportAndTransformToUDMRes;
	}

	/**
	 * Reads metadata for one item revision identified by the "ItemUID" entry in moreParameters and
	 * returns it as UDM. The properties are read from the object's relations in the attribute
	 * order configured for the PDM system. Item id and revision from the request only label the
	 * UDM output; the object is found by UID.
	 */
	@Override
	public PdmQueryWithMetaDataResponse queryWithMetaData(PdmQueryWithMetaData PDMQueryWithMetaData) throws Throwable {
		logger.debug("TeamCenter.java: Entering " + GenericUtils.GetCurrentMethodName());

		long startTime = System.currentTimeMillis();

		PdmQueryWithMetaDataResponse PDMQueryWithMetaDataRes = new PdmQueryWithMetaDataResponse();
		UDMCType udm = new UDMCType();

		HWECSessionManager hwecSessionManager = HWECBaseContextListener.GetAppSessionManager();
		if (hwecSessionManager == null) {
			PDMConnErrorHandler m_errHandler = new PDMConnErrorHandler();
			m_errHandler.ThrowError(PDMConnErrorHandler.PDMConnErrorCodes.PDMCONN_ERROR_PDM_SESSION_MANAGER_IS_NULL);
			PDMQueryWithMetaDataRes.setFault(m_errHandler.PopulateFaultInfo(new FaultInfo()));
			return PDMQueryWithMetaDataRes;
		}

		HWECSession hwecSession = hwecSessionManager.HWECSessionLookup(PDMQueryWithMetaData.getHwecSessionId());
		if (hwecSession == null) {
			PDMConnErrorHandler sessionErrHandler = new PDMConnErrorHandler();
			sessionErrHandler.ThrowError(PDMConnErrorHandler.PDMConnErrorCodes.PDMCONN_ERROR_PDM_SESSION_IS_NULL);
			PDMQueryWithMetaDataRes.setFault(sessionErrHandler.PopulateFaultInfo(new FaultInfo()));
			return PDMQueryWithMetaDataRes;
		}
		PDMConnErrorHandler m_errHandler = hwecSession.getErrHandler();
		m_errHandler.SetError(PDMConnErrorHandler.PDMConnErrorCodes.PDMCONN_OK);

		PDMQueryWithMetaDataRes.setFault(m_errHandler.PopulateFaultInfo(new FaultInfo()));

		// Retrieve PDM session Id
		Object pdmSession = hwecSessionManager.GetPDMSessionId(hwecSession);
		if (pdmSession == null) {
			m_errHandler.ThrowError("Cannot get PDM Session instance.");
			PDMQueryWithMetaDataRes.setFault(m_errHandler.PopulateFaultInfo(new FaultInfo()));
			return PDMQueryWithMetaDataRes;
		}

		Connection tcConnToken = (Connection) hwecSessionManager.GetPDMConnectionId(pdmSession);
		if (tcConnToken == null) {
			m_errHandler.ThrowError(PDMConnErrorHandler.PDMConnErrorCodes.PDMCONN_ERROR_INVALID_CONNECTION_TOKEN);
			PDMQueryWithMetaDataRes.setFault(m_errHandler.PopulateFaultInfo(new FaultInfo()));
			return PDMQueryWithMetaDataRes;
		}

		m_tcUtils = (TeamCenterUtils) hwecSessionManager.getPdmConnUtilsInstance(PDMQueryWithMetaData.getHwecSessionId());
		if (m_tcUtils == null) {
			m_errHandler.ThrowError(PDMConnErrorHandler.PDMConnErrorCodes.PDMCONN_ERROR_CANNOT_GET_TCUTILS_OBJ_INSTANCE);
			PDMQueryWithMetaDataRes.setFault(m_errHandler.PopulateFaultInfo(new FaultInfo()));
			return PDMQueryWithMetaDataRes;
		}

		String itemId = PDMQueryWithMetaData.getItemId();
		String itemRevision = PDMQueryWithMetaData.getItemRevision();
		String itemUId = null;
		List<Property> morePayLoad = PDMQueryWithMetaData.getMoreParameters();

		// The name match ignores letter case, and when several entries match, the last one wins.
		for (Property property: morePayLoad) {
			if (property.getName().compareToIgnoreCase("ItemUID") == 0) {
				itemUId = property.getValue();
			}
		}

		if (itemUId == null || itemUId.length() == 0) {
			m_errHandler.ThrowError("Cannot get Item Revision Unique Id.");
			PDMQueryWithMetaDataRes.setFault(m_errHandler.PopulateFaultInfo(new FaultInfo()));
			return PDMQueryWithMetaDataRes;
		} else {
			Map<String, ArrayList<ModelObject>> objMap = null;
			List<Property> properties = new ArrayList<Property>();
			DataManagementService dmService = DataManagementService.getService(tcConnToken);
			// The shared utils' latest-revision flag is turned off only for this lookup, so the
			// exact UID is resolved, and restored afterwards. Other calls on the same session
			// could observe the change meanwhile.
			boolean isTCLatest = m_tcUtils.isLatestItemRevision();
			m_tcUtils.setLatestItemRevision(false);
			objMap = m_tcUtils.getDataList(dmService, new String[] { itemUId }, false);
			m_tcUtils.setLatestItemRevision(isTCLatest);
			if (objMap == null) {
				m_errHandler.ThrowError("Failed to identify object in Teamcenter database.");
				PDMQueryWithMetaDataRes.setFault(m_errHandler.PopulateFaultInfo(new FaultInfo()));
				return PDMQueryWithMetaDataRes;
			}

			// Retrieve the configured attribute read order
			List<String> attrLists = PdmSysConfigReader.getInstance().getAttrReadFailingOrder();
			// Get properties for each attribute and populate Properties array
			properties = m_tcUtils.getPropertiesFromRelations(objMap, attrLists, (ArrayList<Property>) properties);
			if (properties != null) {
				UDMGenHelper udmHlprInst = new UDMGenHelper();
				// A separate helper is used here instead of m_udmHlprInst, and the result is
				// labeled with the requested item id and revision.
				udm = udmHlprInst.ConvertPropertyArrayToUDMCType(properties, itemId, itemRevision);
				if (udm.getEntityCollection() != null) {
					m_errHandler.SetError(PDMConnErrorHandler.PDMConnErrorCodes.PDMCONN_OK);
				}
			}
			PDMQueryWithMetaDataRes.setUDM(udm);
			PDMQueryWithMetaDataRes.setFault(m_errHandler.PopulateFaultInfo(new FaultInfo()));

			long endTime = System.currentTimeMillis();
			logger.debug("queryWithMetaData time was: " + (endTime - startTime) + " ms");
			logger.debug("TeamCenter.java: Leaving " + GenericUtils.GetCurrentMethodName());
			return PDMQueryWithMetaDataRes;
		}
	}

	/**
	 * Expands the BOM of each requested item revision, one level or full, into XML files in the
	 * session's BOM output directory. It returns those files as UDM entries with operation-mode
	 * URLs. The session's object property policy is set first so BOM lines and windows come back
	 * with the properties the expansion reads.
	 */
	@Override
	public ExpandBOMResponse expandBOM(ExpandBOM expandBOM) throws Throwable {
		logger.debug("TeamCenter.java: Entering " + GenericUtils.GetCurrentMethodName());
		long startTime = System.currentTimeMillis();

		String userSessionId = expandBOM.getHwecSessionId();
		ItemRevsCType itemRevs = expandBOM.getItemList();
		String expandLevFlag = expandBOM.getExpFlag();
		ExpandBOMResponse expandBOMRes = new ExpandBOMResponse();
		UDMCType udm = new UDMCType();

		m_udmHlprInst = new UDMGenHelper();
		m_udmHlprInst.initUDMCType();

		UDMCType udmc = udm;
		HWECSessionManager hwecSessionManager = HWECBaseContextListener.GetAppSessionManager();
		if (hwecSessionManager != null) {
			m_udmHlprInst.setHWECSessionManager(hwecSessionManager);
			m_udmHlprInst.setPdmClient("Teamcenter");
		} else {
			PDMConnErrorHandler m_errHandler = new PDMConnErrorHandler();
			m_errHandler.ThrowError(PDMConnErrorHandler.PDMConnErrorCodes.PDMCONN_ERROR_PDM_SESSION_MANAGER_IS_NULL);
			expandBOMRes.setFault(m_errHandler.PopulateFaultInfo(new FaultInfo()));
			return expandBOMRes;
		}

		HWECSession hwecSession = hwecSessionManager.HWECSessionLookup(userSessionId);
		if (hwecSession == null) {
			PDMConnErrorHandler sessionErrHandler = new PDMConnErrorHandler();
			sessionErrHandler.ThrowError(PDMConnErrorHandler.PDMConnErrorCodes.PDMCONN_ERROR_PDM_SESSION_IS_NULL);
			expandBOMRes.setFault(sessionErrHandler.PopulateFaultInfo(new FaultInfo()));
			return expandBOMRes;
		}
		PDMConnErrorHandler m_errHandler = hwecSession.getErrHandler();

		// The expand flag is required, with "0" meaning a full expansion. Any other value is
		// logged as one level and passed through unchanged to ExpandBOM.
		if (expandLevFlag == null) {
			m_errHandler.ThrowError(PDMConnErrorHandler.PDMConnErrorCodes.PDMCONN_EXPANDBOM_PARAM_MISSING);
			expandBOMRes.setFault(m_errHandler.PopulateFaultInfo(new FaultInfo()));
			return expandBOMRes;
		}
			
		m_errHandler.SetError(PDMConnErrorHandler.PDMConnErrorCodes.PDMCONN_OK);

		Object objSession = hwecSessionManager.GetPDMSessionId(hwecSession);
		if (objSession != null) {
			Session session = (Session) objSession;
			String arrNames[] = { "bl_line_name", "bl_item_current_id", "bl_revision", "bl_rev_current_revision_id",
									"bl_rev_current_id", "bl_rev_current_name", "bl_rev_current_desc",
									"bl_rev_object_string", "bl_item", "object_string", "bl_rev_object_type" };
			// The policy asks the server to return these BOMLine and BOMWindow properties with the
			// objects, so the expansion does not need a separate property load for each line.
			session.setObjectPolicy("BOMLine",  arrNames);
			String bomwArrNames[] = { "top_line" };
			session.setObjectPolicy("BOMWindow", bomwArrNames);
			PdmFileResultsCType expandPdmFileResults = new PdmFileResultsCType();
			Connection tcConnToken = (Connection) hwecSessionManager.GetPDMConnectionId(session);
			if (tcConnToken != null) {
				// Retrieve the operation mode
				String pdmConnOpMode = PDMConnConfigReader.getInstance().GetPDMConnectorOperationMode();
				if ((pdmConnOpMode == null) || (pdmConnOpMode.length() == 0)) {
					m_errHandler.ThrowError(PDMConnErrorHandler.PDMConnErrorCodes.PDMCONN_ERROR_INVALID_OPERATION_MODE);
					expandBOMRes.setFault(m_errHandler.PopulateFaultInfo(new FaultInfo()));
					return expandBOMRes;
				}
				// Retrieve the session Id
				String uniqueSessionId = GenericUtils.RetrieveUniqueSessionId(session);

				// Build the location to save BOM files
				String bomFileName = null;
				String bomFilePath = null;
				String m_pdmBomOutputDir = ConfigReader.m_pdmBomOutputDir;
				logger.debug("expandBOM: BOM download location: " + m_pdmBomOutputDir);
				// Without a configured output root there is nowhere to write BOM files. The files
				// otherwise go into root plus session id, the directory pdmLogout later deletes.
				if ((m_pdmBomOutputDir == null) || (m_pdmBomOutputDir.length() == 0)) {
					// Problem – cannot save BOM files
					m_errHandler.ThrowError(PDMConnErrorHandler.PDMConnErrorCodes.PDMCONN_BOM_OUTPUTDIR_MISSING);
					expandBOMRes.setFault(m_errHandler.PopulateFaultInfo(new FaultInfo()));
					return expandBOMRes;
				} else
					bomFilePath = m_pdmBomOutputDir + File.separator + uniqueSessionId;
				if (expandLevFlag.compareToIgnoreCase("0") == 0) {
					logger.debug("Expand full BOM structure");
				} else {
					logger.debug("Expand one-level BOM");
				}
				m_tcUtils = (TeamCenterUtils) hwecSessionManager.getPdmConnUtilsInstance(userSessionId);
				if (m_tcUtils == null) {
					m_errHandler.ThrowError(PDMConnErrorHandler.PDMConnErrorCodes.PDMCONN_ERROR_CANNOT_GET_TCUTILS_OBJ_INSTANCE);
					expandBOMRes.setFault(m_errHandler.PopulateFaultInfo(new FaultInfo()));
					return expandBOMRes;
				}

				// Set UDMHelper and plmxmlUdmConfiginfo
				m_udmHlprInst.setConfigReader(m_plmxmlUdmConfigInfo);
				// Set UDMHelper
				m_tcUtils.setUDMGenHelperInst(m_udmHlprInst);
				// A null list signals a problem with an item or item revision, and the handler
				// already holds the error.
				ArrayList<String> bomFilePathArr = m_tcUtils.ExpandBOM(hwecSession, tcConnToken, bomFilePath,
						itemRevs, expandLevFlag, m_errHandler);
				if (bomFilePathArr == null) {
					// Problem with item/item revision
					expandBOMRes.setFault(m_errHandler.PopulateFaultInfo(new FaultInfo()));
					return expandBOMRes;
				} else {
					int i = 0;
					// The i-th path is paired with the i-th requested item revision, so ExpandBOM
					// must return paths in request order. Empty paths are skipped but still
					// advance i. For example, paths ["a", "", "c"] produce results for items 0 and
					// 2 only.
					for (String strBomFile : bomFilePathArr) {
						if (strBomFile.length() > 0) {
							PdmFileResultCType bomRes = new PdmFileResultCType();
							bomRes.setUrlPath(GenericUtils.GenerateValidURL(strBomFile, pdmConnOpMode));
							String itemId;

							// BOM files
							ItemRevCType itemRev = itemRevs.getItemRev().get(i);
							itemId = itemRev.getItemId();
							// The reported file name is the item id after RemoveSpecCharsInItemId
							// plus ".xml", not the file name from the path.
							itemId = m_tcUtils.RemoveSpecCharsInItemId(itemId);
							bomFileName = itemId + ".xml";
							bomRes.setFileName(bomFileName);
							logger.debug("bomRes.setUrlPath " + bomRes.getUrlPath());
							logger.debug("bomRes.setFileName " + bomFileName);
							expandPdmFileResults.getPdmFileResults().add(bomRes);
						}
						i++;
					}
				}
				// Convert to UDM object
				udmc = m_udmHlprInst.ConvertPdmFileResultTypeToUDMCType(expandPdmFileResults);
				if (udmc.getEntityCollection() != null) {
					m_errHandler.SetError(PDMConnErrorHandler.PDMConnErrorCodes.PDMCONN_OK);
				}
			} else {
				m_errHandler.ThrowError(PDMConnErrorHandler.PDMConnErrorCodes.PDMCONN_ERROR_INVALID_CONNECTION_TOKEN);
				expandBOMRes.setFault(m_errHandler.PopulateFaultInfo(new FaultInfo()));
				return expandBOMRes;
			}
		}
		long endTime = System.currentTimeMillis();
		logger.debug("ExpandBOM time was: " + (endTime - startTime) + " ms");
		logger.debug("TeamCenter.java: Leaving " + GenericUtils.GetCurrentMethodName());
		expandBOMRes.setUDM(udmc);
		expandBOMRes.setFault(m_errHandler.PopulateFaultInfo(new FaultInfo()));

		return expandBOMRes;
	}

	/**
	 * Uploads a file to Teamcenter through the session's utils and reports the outcome as code,
	 * type and message. The request properties are validated first with a local handler; after the
	 * session lookup, the session's handler is used. When no PDM Session is stored for the token,
	 * the response keeps the code 0 preset earlier and nothing is uploaded.
	 */
	@Override
	public UploadFileResponse uploadFile(UploadFile uploadFile) throws Throwable {
		logger.debug("TeamCenter.java: Entering " + GenericUtils.GetCurrentMethodName());
		long startTime = System.currentTimeMillis();
		UploadFileResponse uploadFileRes = new UploadFileResponse();
		PDMConnErrorHandler m_errHandler = new PDMConnErrorHandler();

		// Properties are checked before any session lookup, so invalid input is rejected even when
		// the token is unknown, and the reason is also logged.
		if (!TeamCenterConstants.ValidateProperties(uploadFile.getMoreParameters(), m_errHandler)) {
			uploadFileRes.setCode(m_errHandler.GetErrorCode());
			uploadFileRes.setType(m_errHandler.GetErrorType());
			uploadFileRes.setMessage(m_errHandler.GetErrorMessage());
			logger.error(m_errHandler.GetErrorMessage());
			return uploadFileRes;
		}
		uploadFileRes.setCode(0);

		String hwecSessionToken = uploadFile.getHwecSessionId();
		HWECSessionManager hwecSessionManager = HWECBaseContextListener.GetAppSessionManager();
		if (hwecSessionManager == null) {
			m_errHandler.ThrowError(PDMConnErrorHandler.PDMConnErrorCodes.PDMCONN_ERROR_PDM_SESSION_MANAGER_IS_NULL);
			uploadFileRes.setCode(m_errHandler.GetErrorCode());
			uploadFileRes.setType(m_errHandler.GetErrorType());
			uploadFileRes.setMessage(m_errHandler.GetErrorMessage());
			return uploadFileRes;
		}

		m_tcUtils = (TeamCenterUtils) hwecSessionManager.getPdmConnUtilsInstance(hwecSessionToken);
		if (m_tcUtils == null) {
			m_errHandler.ThrowError(PDMConnErrorHandler.PDMConnErrorCodes.PDMCONN_ERROR_CANNOT_GET_TCUTILS_OBJ_INSTANCE);
			uploadFileRes.setCode(m_errHandler.GetErrorCode());
			uploadFileRes.setType(m_errHandler.GetErrorType());
			uploadFileRes.setMessage(m_errHandler.GetErrorMessage());
			return uploadFileRes;
		}

		HWECSession hwecSession = hwecSessionManager.HWECSessionLookup(hwecSessionToken);
		PDMConnErrorHandler m_errHandler1 = hwecSession.getErrHandler();
		m_errHandler1.SetError(PDMConnErrorHandler.PDMConnErrorCodes.PDMCONN_OK);

		// Retrieve PDM session Id
		Object objSession = hwecSessionManager.GetPDMSessionId(hwecSession);
		if (objSession != null) {
			Connection tcConnToken = (Connection) hwecSessionManager.GetPDMConnectionId(objSession);
			if (tcConnToken == null) {
				m_errHandler1.ThrowError(PDMConnErrorHandler.PDMConnErrorCodes.PDMCONN_ERROR_INVALID_CONNECTION_TOKEN);
				uploadFileRes.setCode(m_errHandler1.GetErrorCode());
				uploadFileRes.setType(m_errHandler1.GetErrorType());
				uploadFileRes.setMessage(m_errHandler1.GetErrorMessage());
				return uploadFileRes;
			} else {
				// A true result resets the handler to OK. Otherwise the response carries whatever
				// UploadFileToTeamcenter recorded in the session's handler.
				boolean isDone = m_tcUtils.UploadFileToTeamcenter(tcConnToken, uploadFile, m_errHandler1);
				if (isDone) {
					m_errHandler1.SetError(PDMConnErrorHandler.PDMConnErrorCodes.PDMCONN_OK);
				}
				uploadFileRes.setCode(m_errHandler1.GetErrorCode());
				uploadFileRes.setMessage(m_errHandler1.GetErrorMessage());
				uploadFileRes.setType(m_errHandler1.GetErrorType());
			}
		}
		long endTime = System.currentTimeMillis();
		logger.debug("File upload time was: " + (endTime - startTime) + " ms");
		logger.debug("TeamCenter.java: Leaving " + GenericUtils.GetCurrentMethodName());
		return uploadFileRes;
	}

	/**
	 * Returns dataset type information collected by the background thread pdmLogin starts,
	 * optionally narrowed to one type name. When collection has not finished, it waits for it, and
	 * if the result is empty it restarts collection once and waits again. Errors here are recorded
	 * only in a local handler, so the caller receives an empty response without error details.
	 */
	@Override
	public GetDatasetInfoResponse getDatasetInfo(GetDatasetInfo info) throws Throwable {
		GetDatasetInfoResponse getDsRes = new GetDatasetInfoResponse();
		PDMConnErrorHandler m_errHandler2 = new PDMConnErrorHandler();

		HWECSessionManager hwecSessionManager = HWECBaseContextListener.GetAppSessionManager();
		if (hwecSessionManager == null) {
			m_errHandler2.ThrowError(PDMConnErrorHandler.PDMConnErrorCodes.PDMCONN_ERROR_PDM_SESSION_MANAGER_IS_NULL);
			return getDsRes;
		}

		String hwecSessionToken = info.getHwecSessionId();

	    HWECSession hwecSession = hwecSessionManager.HWECSessionLookup(hwecSessionToken);
		TeamCenterUtils tcUtils = (TeamCenterUtils) hwecSessionManager.getPdmConnUtilsInstance(hwecSessionToken);

	    if (tcUtils == null) {
		    m_errHandler2.ThrowError(PDMConnErrorHandler.PDMConnErrorCodes.PDMCONN_ERROR_CANNOT_GET_TCUTILS_OBJ_INSTANCE);
		    return getDsRes;
	    }

		String srchTypeName = info.getDataTypeName();
		// The collection state is checked per PDM system label from the request, the same key the
		// background thread was started with.
		if (!hwecSession.isDoneCollectingDatasetTypeInfo(info.getPdmSystem())) {
				logger.info("Waiting for \"Collecting of Dataset info\" thread to finish.");
			getDsRes = TcPollerService.waitToFinishCollectDsTypeInfo(info.getPdmSystem());
			// An empty result after waiting triggers exactly one more collection run. If that is
			// also empty, the empty response is returned after logging.
			if (getDsRes.getDsInfo().size() == 0) {
				// Try to call service once again: no need of displaying the error for the caller. 
				TcPollerService.collectDatasetTypeInfo(hwecSessionManager, hwecSession, info.getPdmSystem(),
													   m_errHandler2);
				getDsRes = TcPollerService.waitToFinishCollectDsTypeInfo(info.getPdmSystem());
				if (getDsRes.getDsInfo().size() == 0) {
					logger.error("Failed to collect Dataset type information.");
					return getDsRes;
				}
			}
			// With a type name, the collected list is narrowed by getDatasetTypeInfo. Without one,
			// everything collected is returned.
			if ((srchTypeName != null) && (srchTypeName.length() > 0)) {
				getDsRes = tcUtils.getDatasetTypeInfo(srchTypeName, getDsRes.getDsInfo());
			}
		} else {
			logger.info("Dataset type information was successfully collected.");
			List tcDatasetInformationList = hwecSession.getTcDatasetInfoList();
			// A missing cached list is logged and treated as empty, so the response is empty
			// rather than failing.
			if (tcDatasetInformationList == null) {
				logger.error("Server error: unable to collect Dataset Type information required for \"Save to PDM\".");
				tcDatasetInformationList = new ArrayList<>();
			}
			if ((srchTypeName != null) && (srchTypeName.length() > 0)) {
				getDsRes = tcUtils.getDatasetTypeInfo(srchTypeName, tcDatasetInformationList);
			} else {
				getDsRes.getDsInfo().addAll(tcDatasetInformationList);
			}
		}
		return getDsRes;
	}

	 /**
	  * Lists all dataset type names the server reports, reading each type's name property one by
	  * one. Errors go only to the session handler and the caller receives the response as built so
	  * far. A type whose name property did not load is skipped after its stack trace is printed.
	  */
	 @Override
	 public GetDatasetTypeResponse getDatasetTypes(GetDatasetType info) {
		logger.debug("TeamCenter.java: Entering " + GenericUtils.GetCurrentMethodName());
		long startTime = System.currentTimeMillis();
		m_udmHlprInst = new UDMGenHelper();
		GetDatasetTypeResponse getDsRes = new GetDatasetTypeResponse();

		String hwecSessionToken = info.getHwecSessionId();
		HWECSessionManager hwecSessionManager = HWECBaseContextListener.GetAppSessionManager();
		if (hwecSessionManager == null) {
			PDMConnErrorHandler m_errHandler = new PDMConnErrorHandler();
			m_errHandler.ThrowError(PDMConnErrorHandler.PDMConnErrorCodes.PDMCONN_ERROR_PDM_SESSION_MANAGER_IS_NULL);
			return getDsRes;
		}

		m_udmHlprInst.setHWECSessionManager(hwecSessionManager);
		m_udmHlprInst.setPdmClient("Teamcenter");

		HWECSession hwecSession = hwecSessionManager.HWECSessionLookup(hwecSessionToken);
		if (hwecSession == null) {
			PDMConnErrorHandler sessionErrHandler = new PDMConnErrorHandler();
			sessionErrHandler.ThrowError(PDMConnErrorHandler.PDMConnErrorCodes.PDMCONN_ERROR_PDM_SESSION_IS_NULL);
			return getDsRes;
		}
		PDMConnErrorHandler m_errHandler = hwecSession.getErrHandler();
		m_errHandler.SetError(PDMConnErrorHandler.PDMConnErrorCodes.PDMCONN_OK);
		Object objSession = hwecSessionManager.GetPDMSessionId(hwecSession);
		if (objSession != null) {
			Connection tcConnToken = (Connection) hwecSessionManager.GetPDMConnectionId(objSession);
			if (tcConnToken != null) {
				m_tcUtils = (TeamCenterUtils) hwecSessionManager.getPdmConnUtilsInstance(hwecSessionToken);
				if (m_tcUtils == null) {
					m_errHandler.ThrowError(PDMConnErrorHandler.PDMConnErrorCodes.PDMCONN_ERROR_CANNOT_GET_TCUTILS_OBJ_INSTANCE);
					return getDsRes;
				}
				m_udmHlprInst.setConfigReader(m_plmxmlUdmConfigInfo);
				m_tcUtils.setUDMGenHelperInst(m_udmHlprInst);
				DataManagementService dmSvc = DataManagementService.getService(tcConnToken);
				DataManagement.DatasetTypeInfo[] datasetTypeInfoArray = null;
				// The call passes an empty array of type names, and every DatasetTypeInfo returned
				// is processed.
				datasetTypeInfoArray = dmSvc.getDatasetTypeInfo(new String[0]).infos;
				if (datasetTypeInfoArray.length != 0) {
					String[] dsTypeProperties = { "datasettype_name" };

					for (DataManagement.DatasetTypeInfo dsTypeInfo: datasetTypeInfoArray) {
						DatasetType type = dsTypeInfo.tag;
						// The name property is loaded explicitly before get_datasettype_name,
						// which throws NotLoadedException when the property is not present.
						dmSvc.getProperties(new ModelObject[] { type }, dsTypeProperties);
						try {
							String datasetTypeName = type.get_datasettype_name();
							getDsRes.getDsType().add(datasetTypeName);
						} catch (NotLoadedException e2) {
							e2.printStackTrace();
						}
					}
				} else {
					// An empty type list is recorded as an error in the handler, and the empty
					// response is returned.
					m_errHandler.ThrowError("No Dataset types found in Teamcenter.");
					return getDsRes;
				}
			} else {
				m_errHandler.ThrowError(PDMConnErrorHandler.PDMConnErrorCodes.PDMCONN_ERROR_INVALID_CONNECTION_TOKEN);
				return getDsRes;
			}
		}
		long endTime = System.currentTimeMillis();
		logger.debug("\"Get Dataset types from Teamcenter\" time was: " + (endTime - startTime) + " ms");
		logger.debug("TeamCenter.java: Leaving " + GenericUtils.GetCurrentMethodName());
		return getDsRes;
	}

	/**
	 * Fetches one item revision in a single call. It logs in with credentials from the properties
	 * unless a connection token property is supplied, exports with UDM transformation, always
	 * converts the first two exported files from PLMXML to UDM BOM when present, and logs out
	 * again only if it logged in itself. isIsLatest selects the latest revision of the given UID.
	 * The output directory survives the logout because m_isOneTimeGet is set.
	 */
	@Override
	public OneTimerGetFromPDMResponse oneTimerGetFromPDM(OneTimerGetFromPDM oneTimerGetFromPDM) throws Throwable {
		logger.debug("TeamCenter.java: Entering " + GenericUtils.GetCurrentMethodName());
		// Get properties from the caller
		OneTimerGetFromPDMResponse oneTimerGetFromPDMRes = new OneTimerGetFromPDMResponse();
		List<Property> moreParams = oneTimerGetFromPDM.getProperties();
		// One-time gets always output all representations, and the static flag stays true for
		// later readers until exportAndTransformToUDM sets it again.
		m_outputallreps = true;
		String userSessionId = null;
		boolean isLatest = oneTimerGetFromPDM.isIsLatest();
		if (isLatest) {
			logger.debug("Get the latest revision of the part UID: " +
						   GenericUtils.GetValueFromPropertyList(moreParams, 
						   PDMConnConstants.PDMConnectorConstants.PDMCONN_PDMSYS_ITEM_UID.GetName()));
		} else {
			logger.debug("Get an updated content of the part UID: "
						   + GenericUtils.GetValueFromPropertyList(moreParams, 
						   PDMConnConstants.PDMConnectorConstants.PDMCONN_PDMSYS_ITEM_UID.GetName()));
		}
		// Define if login is required
		boolean doLogin = true;
		// A non-empty connection token property is used directly as the HWECSession token. No
		// login and no logout happen then.
		if ((userSessionId = GenericUtils.GetValueFromPropertyList(moreParams, 
			PDMConnConstants.PDMConnectorConstants.PDMCONN_PDMSYS_CONNECTION_TOKEN.GetName())) != null &&
			(userSessionId.length() > 0)) 
		{
			// No login is required
			doLogin = false;
		}

		// Set before any login so pdmLogout keeps the exported files. pdmLogin clears it, which is
		// why it is set again after logging in.
		m_isOneTimeGet = true;
		HWECSessionManager hwecSessionManager = HWECBaseContextListener.GetAppSessionManager();
		if (hwecSessionManager == null) {
			PDMConnErrorHandler m_errHandler = new PDMConnErrorHandler();
			m_errHandler.SetError(PDMConnErrorHandler.PDMConnErrorCodes.PDMCONN_ERROR_PDM_SESSION_MANAGER_IS_NULL);
			oneTimerGetFromPDMRes.setFault(m_errHandler.PopulateFaultInfo(new FaultInfo()));
			logger.error(m_errHandler.GetErrorMessage());
			return oneTimerGetFromPDMRes;
		}
		PDMConnErrorHandler m_errHandler = new PDMConnErrorHandler();

		if (doLogin) {
			// The login request is built from the label, user name and password properties, and
			// all properties are passed as more parameters, so options such as skipALM apply to
			// this login too.
			PdmLogin pdmLoginSys = new PdmLogin();
			pdmLoginSys.setSystem(GenericUtils.GetValueFromPropertyList(moreParams, 
				PDMConnConstants.PDMConnectorConstants.PDMCONN_PDMSYS_LABEL.GetName()));
			pdmLoginSys.setUser(GenericUtils.GetValueFromPropertyList(moreParams, 
				PDMConnConstants.PDMConnectorConstants.PDMCONN_PDMSYS_USERNAME.GetName()));
			pdmLoginSys.setPassword(GenericUtils.GetValueFromPropertyList(moreParams, 
				PDMConnConstants.PDMConnectorConstants.PDMCONN_PDMSYS_PASSWORD.GetName()));
			pdmLoginSys.getMoreParameters().addAll(moreParams);
			// Log in and get the session id
			userSessionId = pdmLogin(pdmLoginSys).getReturn();

			// A null token means pdmLogin failed. Its detailed error is not copied here; only a
			// session-is-null error is returned.
			if (userSessionId == null) {
				m_errHandler.SetError(PDMConnErrorHandler.PDMConnErrorCodes.PDMCONN_ERROR_PDM_SESSION_IS_NULL);
				oneTimerGetFromPDMRes.setFault(m_errHandler.PopulateFaultInfo(new FaultInfo()));
				logger.error(m_errHandler.GetErrorMessage());
				return oneTimerGetFromPDMRes;
			}
			m_isOneTimeGet = true; // pdmLogin reset it: the logout below keeps the exported files
		}
		HWECSession hwecSession = hwecSessionManager.HWECSessionLookup(userSessionId);
		if (hwecSession == null) {
			m_errHandler.SetError(PDMConnErrorHandler.PDMConnErrorCodes.PDMCONN_ERROR_PDM_SESSION_IS_NULL);
			oneTimerGetFromPDMRes.setFault(m_errHandler.PopulateFaultInfo(new FaultInfo()));
			return oneTimerGetFromPDMRes;
		}
		m_errHandler = hwecSession.getErrHandler();

		logger.debug("Get the latest item revision of the item. Current item revision values:");
		logger.debug("Item Id: " + GenericUtils.GetValueFromPropertyList(moreParams, 
									 PDMConnConstants.PDMConnectorConstants.PDMCONN_PDMSYS_ITEM_ID.GetName()));
		logger.debug("Revision: " + GenericUtils.GetValueFromPropertyList(moreParams, 
									  PDMConnConstants.PDMConnectorConstants.PDMCONN_PDMSYS_ITEM_REVISION.GetName()));
		logger.debug("Item Unique Id: " + GenericUtils.GetValueFromPropertyList(moreParams, 
									  PDMConnConstants.PDMConnectorConstants.PDMCONN_PDMSYS_ITEM_UID.GetName()));
		logger.debug("Item Name: " + GenericUtils.GetValueFromPropertyList(moreParams, 
									   PDMConnConstants.PDMConnectorConstants.PDMCONN_PDMSYS_ITEM_NAME.GetName()));
		// Create an object of UDMGenHelper class
		UDMCType udm = new UDMCType();

		m_udmHlprInst = new UDMGenHelper();
		m_udmHlprInst.initUDMCType();
		m_udmHlprInst.setHWECSessionManager(hwecSessionManager);
		m_udmHlprInst.setPdmClient("Teamcenter");
		m_externalFileTypeList = new CopyOnWriteArrayList<String>();
		FaultInfo transformFault = null;

		// Get the PDM session Id
		if (hwecSessionManager.GetPDMSessionId(hwecSession) != null) {
			String userSysLabel = GenericUtils.GetValueFromPropertyList(moreParams, 
				PDMConnConstants.PDMConnectorConstants.PDMCONN_PDMSYS_LABEL.GetName());
			// Retrieve the property values from API argument array to fill in the object properties
			ItemRevsCType itemRevs = new ItemRevsCType();
			// A single item revision is built from the item id, revision and UID properties, which
			// is the only item this call exports.
			ItemRevCType itemRev = new ItemRevCType();
			itemRev.setItemId(GenericUtils.GetValueFromPropertyList(moreParams, 
					PDMConnConstants.PDMConnectorConstants.PDMCONN_PDMSYS_ITEM_ID.GetName()));
			itemRev.setRevision(GenericUtils.GetValueFromPropertyList(moreParams, 
					PDMConnConstants.PDMConnectorConstants.PDMCONN_PDMSYS_ITEM_REVISION.GetName()));
			itemRev.setItemUId(GenericUtils.GetValueFromPropertyList(moreParams, 
					PDMConnConstants.PDMConnectorConstants.PDMCONN_PDMSYS_ITEM_UID.GetName()));
			itemRevs.getItemRev().add(itemRev);
			m_errHandler.SetError(PDMConnErrorHandler.PDMConnErrorCodes.PDMCONN_OK);
			oneTimerGetFromPDMRes.setFault(m_errHandler.PopulateFaultInfo(new FaultInfo()));
			// Retrieve TCUtils instance
			m_tcUtils = (TeamCenterUtils) hwecSessionManager.getPdmConnUtilsInstance(userSessionId);
			if (m_tcUtils == null) {
				m_errHandler.ThrowError(PDMConnErrorHandler.PDMConnErrorCodes.PDMCONN_ERROR_CANNOT_GET_TCUTILS_OBJ_INSTANCE);
				oneTimerGetFromPDMRes.setFault(m_errHandler.PopulateFaultInfo(new FaultInfo()));
				return oneTimerGetFromPDMRes;
			}

			m_tcUtils.setUDMGenHelperInst(m_udmHlprInst);

			m_tcUtils.setTransformToUDM(true);
			// isLatest tells ExportCAD to resolve the latest revision instead of the one given.
			m_tcUtils.setLatestItemRevision(isLatest);

			PdmFileResultsCType pdmFileResults = new PdmFileResultsCType();
			pdmFileResults = m_tcUtils.ExportCAD(userSysLabel, hwecSession, hwecSessionManager, itemRevs, moreParams, m_errHandler);
			oneTimerGetFromPDMRes.setFault(m_errHandler.PopulateFaultInfo(new FaultInfo()));

			if (pdmFileResults.getPdmFileResults().size() == 0) {
				oneTimerGetFromPDMRes.setFault(m_errHandler.PopulateFaultInfo(new FaultInfo()));
				logger.debug("trnResList.size: " + pdmFileResults.getPdmFileResults().size());
			}
			GenericResponse fileTransformRes = null;
			boolean isFileTransformOk = true;

			// Unlike exportAndTransformToUDM, no "assmbrw" parameter is needed. Any two leading
			// results with file names are treated as PLMXML source and UDM BOM target.
			if ((pdmFileResults.getPdmFileResults().size() > 1)
					&& ((pdmFileResults.getPdmFileResults().get(0) != null)
							&& (pdmFileResults.getPdmFileResults().get(1) != null)
							&& pdmFileResults.getPdmFileResults().get(0).getFileName().length() > 0
							&& pdmFileResults.getPdmFileResults().get(1).getFileName().length() > 0)) {
				String plmXMLFilePath = pdmFileResults.getPdmFileResults().get(0).getUrlPath();
				String udmBomFileName = pdmFileResults.getPdmFileResults().get(1).getUrlPath();
				logger.debug("PLMXML BOM: " + plmXMLFilePath);
				logger.debug("UDM BOM: " + udmBomFileName);

				// Perform file transformation
				// Need to load the configured transformer class to perform file transformation
				String transformerClassName = PDMConnConfigReader.getInstance().GetTransformationClass();
				if (transformerClassName == null || transformerClassName.length() == 0) {
					m_errHandler.SetError(PDMConnErrorHandler.PDMConnErrorCodes.PDMCONN_ERROR_TRANSFORMER_CLASS_NOT_FOUND, transformerClassName);
					oneTimerGetFromPDMRes.setFault(m_errHandler.PopulateFaultInfo(new FaultInfo()));
					return oneTimerGetFromPDMRes;
				}

				Class<?> transformerClass = null;
				ITransformer trans = null;

				// Seek for class
				try {
					// Try first with classloader
					transformerClass = getClass().getClassLoader().loadClass(transformerClassName);
				} 
				catch (ClassNotFoundException cnfe) {
					try {
						// As a backup strategy
						transformerClass = Class.forName(transformerClassName);
					}
					catch (ClassNotFoundException e) {
						logger.error("ClassNotFoundException", e);
						m_errHandler.SetError(
								PDMConnErrorHandler.PDMConnErrorCodes.PDMCONN_ERROR_UNABLE_TO_LOAD_TRANSFORMER_CLASS,
								transformerClassName);
						oneTimerGetFromPDMRes.setFault(m_errHandler.PopulateFaultInfo(new FaultInfo()));
						return oneTimerGetFromPDMRes;
					}
				}
				if (transformerClass != null) {
					// Perform file transformation: in-process result
					ItemRevsCType itemList = null;
					String pdmConnOpMode = PDMConnConfigReader.getInstance().GetPDMConnectorOperationMode();

					// The operation mode is read only on this path. A missing mode ends the call
					// after export but before any transformation.
					if ((pdmConnOpMode == null) || (pdmConnOpMode.length() == 0)) {
						m_errHandler.SetError(PDMConnErrorHandler.PDMConnErrorCodes.PDMCONN_ERROR_INVALID_OPERATION_MODE);
						oneTimerGetFromPDMRes.setFault(m_errHandler.PopulateFaultInfo(new FaultInfo()));
						return oneTimerGetFromPDMRes;
					}
					// Only the UDM BOM entry gets an operation-mode URL. The PLMXML entry is then
					// removed, so the UDM BOM moves to index 0, and other results keep their paths
					// unchanged.
					pdmFileResults.getPdmFileResults().get(1).setUrlPath(GenericUtils.GenerateValidURL(udmBomFileName, pdmConnOpMode));

					pdmFileResults.getPdmFileResults().remove(0);

				    trans = (ITransformer) transformerClass.getDeclaredConstructor().newInstance();

					// This four-argument call passes no error handler and no IPlmxml or IUdm
					// hooks. Its outcome is read only from the returned fault.
					fileTransformRes = trans.fileTransform(plmXMLFilePath,
										udmBomFileName, null, null);

					// Handle output
					if (fileTransformRes != null 
							&& fileTransformRes.getFault() != null 
							&& fileTransformRes.getFault().getCode() != 
									PDMConnErrorHandler.PDMConnErrorCodes.PDMCONN_OK.GetErrCode()) 
					{
						transformFault = fileTransformRes.getFault();
						isFileTransformOk = false;
					}
				}
			}
			if (pdmFileResults != null) {
				// Extract data from PdmFileResultCType and convert to UDM structure.
				udm = m_udmHlprInst.ConvertPdmFileResultTypeToUDMCType(pdmFileResults);
				if (udm.getEntityCollection() != null) {
					if (isFileTransformOk)
						m_errHandler.SetError(PDMConnErrorHandler.PDMConnErrorCodes.PDMCONN_OK);
				}
				oneTimerGetFromPDMRes.setUDM(udm);
			}
		}
		// Logout runs only for a session this call created. A token supplied by the caller stays
		// logged in.
		if (doLogin) {
			// Log out
			PdmLogout pdmLogOutSys = new PdmLogout();
			pdmLogOutSys.setPdmSystem(GenericUtils.GetValueFromPropertyList(moreParams, 
				PDMConnConstants.PDMConnectorConstants.PDMCONN_PDMSYS_LABEL.GetName()));
			pdmLogOutSys.setHwecSessionId(userSessionId);
			if (!pdmLogout(pdmLogOutSys).isReturn()) {
				oneTimerGetFromPDMRes.setFault(m_errHandler.PopulateFaultInfo(new FaultInfo()));
			}
		}
		// A transformer fault, when present, replaces the handler state as the final fault.
		oneTimerGetFromPDMRes.setFault(transformFault != null ? transformFault : m_errHandler.PopulateFaultInfo(new FaultInfo()));

		logger.debug("TeamCenter.java: Leaving " + GenericUtils.GetCurrentMethodName());
		return oneTimerGetFromPDMRes;
	}

	/**
	 * Builds UDM XML through the same callExportBOMWrapper path as exportBOM, passing this request
	 * and response type. It returns null when the session manager or utils instance is missing.
	 */
	@Override
	public GetUDMXMLWithoutCADResponse getUDMXMLWithoutCAD(GetUDMXMLWithoutCAD getUDMXMLWithoutCAD) throws Throwable {
		m_udmHlprInst = new UDMGenHelper();
		m_udmHlprInst.initUDMCType();

		HWECSessionManager hwecSessionManager = HWECBaseContextListener.GetAppSessionManager();
		if (hwecSessionManager == null)
			return null;

		m_udmHlprInst.setHWECSessionManager(hwecSessionManager);
		m_udmHlprInst.setPdmClient("Teamcenter");

		m_tcUtils = (TeamCenterUtils) hwecSessionManager.getPdmConnUtilsInstance(getUDMXMLWithoutCAD.getHwecSessionId());
		if (m_tcUtils == null)
			return null;
		else {
			m_tcUtils.setUDMGenHelperInst(m_udmHlprInst);

			// Call ExportBOMWrapper
			return m_tcUtils.callExportBOMWrapper(getUDMXMLWithoutCAD, GetUDMXMLWithoutCADResponse.class, m_udmHlprInst);
		}
	}
}
