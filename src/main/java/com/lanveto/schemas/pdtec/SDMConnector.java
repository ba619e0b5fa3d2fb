/*
 * Connects the generic PDM operations of IPDMSystem to an SDM public web service. Login opens an
 * SDMPublicWebServiceClient, logs in and registers it with the application's session manager; the
 * other operations find that client again through the HWEC session id the login returned. Each
 * session-bound call walks the same chain: session manager from HWECBaseContextListener, then HWEC
 * session by id, then PDM session id for that session, then the client stored for that id. Each of
 * these calls stops with an error status when the session manager or session is missing. Query,
 * metadata, BOM and export results become UDMCType documents through a UDMGenHelper, while
 * download, upload, BOM expansion and search are handed to SDMDownload, SDMUpload, SDMExpandBOM
 * and SDMConnectorUtils. Export and BOM expansion work in a per-session folder under the
 * configured BOM output directory, and logout checks licenses back in and deletes a per-session
 * folder under the user home.
 */
package com.lanveto.schemas.pdtec;

import com.lanveto.hwec.common.GenericUtils;
import com.lanveto.hwec.common.PDMConnErrorHandler;
import com.lanveto.hwec.common.UDMGenHelper;
import com.lanveto.hwec.config.ConfigReader;
import com.lanveto.hwec.config.PDMConnConfigReader;
import com.lanveto.hwec.config.PLMXMLUDMConfigReader;
import com.lanveto.hwec.config.PdmSysConfigReader;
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
import com.lanveto.udm.schema.udm2.UDMCType;

import de.pdtec.ws.sdmpublic.SDMPublicWebServiceClient;
import de.pdtec.ws.sdmpublic.structures.FolderGetDetailsResults;
import de.pdtec.ws.sdmpublic.structures.InitializationException;
import de.pdtec.ws.sdmpublic.structures.PortalAttrValue;
import de.pdtec.ws.sdmpublic.structures.PortalFolderInfo;
import de.pdtec.ws.sdmpublic.structures.SDMPublicWebServiceClientProps;
import de.pdtec.ws.sdmpublic.structures.SearchResultInfo;
import de.pdtec.ws.sdmpublic.structures.SearchResults;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Keeps no per-session state of its own: the client for each session lives in the
 * HWECSessionManager, and the only instance field is the UDM helper that each result-building call
 * replaces.
 */
public class SDMConnector implements IPDMSystem{
	static Logger logger = LogManager.getLogger("com.lanveto.schemas");
	/**
	 * Static, so one value serves every instance and session; each login resets it to false, and
	 * logout deletes the session's output folder only while it is false.
	 */
	private static boolean m_isOneTimeGet = false;
	/**
	 * Set at the start of every exportAndTransformToUDM call from GenericUtils.isSm(), then forced
	 * true by outputAllReps=1; public and static, so any reader sees the value written by the most
	 * recent export call in any session.
	 */
	public static boolean m_outputallreps;
	/**
	 * Replaced by a new list on every export call: the requested download file type first, then
	 * its configured child types; left empty when no download type is given.
	 */
	public static ArrayList<String> m_externalFileTypeList;

	/**
	 * Query, export and expandBOM each assign a fresh helper before use, so each of those calls
	 * starts from a new helper rather than one left by an earlier call on this instance.
	 */
	private UDMGenHelper m_udmHlprInst = null;
	
	/**
	 * Returns the new HWEC session id in the response's return field, or the handler's code, type
	 * and message on failure. Steps run in order: session manager, host URL, timeout, HWEC
	 * session, license checkout, web service stub, SDM login; a failed step returns at once, and a
	 * failed SDM login checks the license back in.
	 */
	@Override
	public PdmLoginResponse pdmLogin(PdmLogin args0) throws Exception {
		PdmLoginResponse pdmLoginRsp = new PdmLoginResponse();
		PDMConnErrorHandler error = new PDMConnErrorHandler();
		
		String _pdmSystem = args0.getSystem();
		String _userName = args0.getUser();
		String _userPswd = args0.getPassword();
		
		// Boolean.parseBoolean gives true only for "true" in any letter case, so a missing
		// property (null) or "1" keeps the license checkout.
		boolean _skipALM = Boolean.parseBoolean(GenericUtils.GetValueFromPropertyList(args0.getMoreParameters(), "skipALM"));
		HWECSessionManager hwecSessionMgr = HWECBaseContextListener.GetAppSessionManager();
		if (hwecSessionMgr == null){
			error.ThrowError(PDMConnErrorHandler.PDMConnErrorCodes.PDMCONN_ERROR_PDM_SESSION_MANAGER_IS_NULL);
			pdmLoginRsp.setCode(error.GetErrorCode());
			pdmLoginRsp.setType(error.GetErrorType());
			pdmLoginRsp.setMessage(error.GetErrorMessage());
			return pdmLoginRsp;
		}

		// Looked up per PDM system name; an unknown system yields null and the invalid-host error.
		String pdmWSHostURL = PDMConnConfigReader.getInstance().GetPDMHostURL(_pdmSystem);
		if (pdmWSHostURL == null){
			error.ThrowError(PDMConnErrorHandler.PDMConnErrorCodes.PDMCONN_ERROR_INVALID_PDM_HOST);
			pdmLoginRsp.setCode(error.GetErrorCode());
			pdmLoginRsp.setType(error.GetErrorType());
			pdmLoginRsp.setMessage(error.GetErrorMessage());
			return pdmLoginRsp;
		}
		logger.debug("    PDM host: " + pdmWSHostURL);
		
		// Stays 0 unless the configured connector timeout parses as a long: "30000" gives 30000,
		// while "30s" or an empty value leaves 0, which is passed to setTimeout as is.
		long _pdmTimeout = 0;
		if (GenericUtils.isLong(PDMConnConfigReader.getInstance().getConnectorTimeout()) == true){
			_pdmTimeout = Long.parseLong(PDMConnConfigReader.getInstance().getConnectorTimeout());
		}
		
		// Created before licensing and login because the license manager is attached to it and the
		// login failure path reads it back from there; this error handler is the one every later
		// call bound to the session uses.
		HWECSession hwecSession = hwecSessionMgr.CreateSession(_pdmSystem, _userName, _userPswd);
		hwecSession.setErrHandler(error);
		logger.debug("HWECSession hwecSession: " + hwecSession.toString());
		
		// A null ALJDK instance ends the login with whatever the handler holds; a nonzero
		// checkOutLicense result is raised again with the handler's own message.
		if (_skipALM == false){
			PDMConnLicensing hwecLicMgr = new PDMConnLicensing(error);
			if (hwecLicMgr.getALJDKInstance() == null){
				pdmLoginRsp.setCode(error.GetErrorCode());
				pdmLoginRsp.setType(error.GetErrorType());
				pdmLoginRsp.setMessage(error.GetErrorMessage());
				return pdmLoginRsp;
			}
			hwecLicMgr.setLicenseInfo(PDMConnLicensing.PDMConnectorLicenseInfo.EDATAMANAGER);
			int licError = hwecLicMgr.checkOutLicense(error);
			if (licError != 0){ 
				error.ThrowError(error.GetErrorMessage());
				pdmLoginRsp.setCode(error.GetErrorCode());
				pdmLoginRsp.setType(error.GetErrorType());
				pdmLoginRsp.setMessage(error.GetErrorMessage());
				return pdmLoginRsp;
			}
			logger.debug("HW licenses were checked out successfully.");
			// Storing the license manager on the session lets logout, and the failed-login path
			// below, check the license back in.
			hwecSession.setLicenseMgr(hwecLicMgr);
		}
		
		String _ticket = null;
		// Being static, this reset clears the one-time flag for every session, not only the one
		// logging in.
		m_isOneTimeGet = false;
		// Only the URL is set on the client properties; createStub(null, null) then builds the
		// stub, and an InitializationException ends the login with an error.
		SDMPublicWebServiceClientProps props = new SDMPublicWebServiceClientProps();
		props.url = pdmWSHostURL;
		logger.debug("Setting property " + pdmWSHostURL + " to SDMPublicWebServiceClientProps instance.");
		SDMPublicWebServiceClient sessionWebServiceConnector = new SDMPublicWebServiceClient(props);
		logger.debug("Instantiate SDMPublicWebServiceClient instance.");
		try {
			sessionWebServiceConnector.createStub(null, null);
		} catch (InitializationException e) {
			error.ThrowError("Cannot create SDMPublicWebServiceClient stub.");
			pdmLoginRsp.setCode(error.GetErrorCode());
			pdmLoginRsp.setType(error.GetErrorType());
			pdmLoginRsp.setMessage(error.GetErrorMessage());
			
			return pdmLoginRsp;
		}

		logger.debug("Create wsconnector stub.");
		sessionWebServiceConnector.setTimeout(_pdmTimeout);
		
		// The return value of login is not used; success is judged only by whether getTicket()
		// gives a non-null ticket afterwards.
		sessionWebServiceConnector.login(_userName, _userPswd, -1, -1, null);
		_ticket = sessionWebServiceConnector.getTicket();
		if (_ticket == null){
			PDMConnLicensing hwecLicMgr = hwecSession.getLicenseMgr();
			if (hwecLicMgr != null){
				hwecLicMgr.checkInLicense();
			}
			error.ThrowError(PDMConnErrorHandler.PDMConnErrorCodes.SDM_ERROR_UNABLE_LOGIN_SDM);
			pdmLoginRsp.setCode(error.GetErrorCode());
			pdmLoginRsp.setType(error.GetErrorType());
			pdmLoginRsp.setMessage(error.GetErrorMessage());
		}
		else{
			// SetPdmSystem records the system name on the shared config reader instance. The
			// client object is registered as both PDM session id and connection, and the HWEC
			// session is mapped to it, so HWECSessionLookup, GetPDMSessionId and
			// GetPDMConnectionId later lead back to this same client.
			PDMConnConfigReader.getInstance().SetPdmSystem(_pdmSystem);
			hwecSessionMgr.AddConnectionId(sessionWebServiceConnector, sessionWebServiceConnector);
			hwecSessionMgr.AddSessionId(hwecSession, sessionWebServiceConnector);
			// The session's toString() is what callers receive and pass back as hwecSessionId.
			pdmLoginRsp.setReturn(hwecSession.toString());
			error.SetError(PDMConnErrorHandler.PDMConnErrorCodes.PDMCONN_OK);
			pdmLoginRsp.setCode(error.GetErrorCode());
			pdmLoginRsp.setType(error.GetErrorType());
			pdmLoginRsp.setMessage(error.GetErrorMessage());
			logger.debug("HWEC Session Id: " + hwecSession.toString());
		}	
		logger.debug("SDMConnector.java: Leaving " + GenericUtils.GetCurrentMethodName());
		return pdmLoginRsp;
	}

	/**
	 * Checks in any license the session holds, drops the connection entry registered at login and
	 * deletes the session's bomoutput folder under the user home. The return flag is set true only
	 * when the session exists and has a PDM session id; an unknown session id gives the
	 * unable-to-logout error.
	 */
	@Override
	public PdmLogoutResponse pdmLogout(PdmLogout parameters) throws Exception {
		PdmLogoutResponse pdmLogoutRsp = new PdmLogoutResponse();
		String hwecSessionId = parameters.getHwecSessionId();
		HWECSessionManager hwecSessionMgr = HWECBaseContextListener.GetAppSessionManager();
		if (hwecSessionMgr == null){
			PDMConnErrorHandler error = new PDMConnErrorHandler();
			error.ThrowError(PDMConnErrorHandler.PDMConnErrorCodes.PDMCONN_ERROR_PDM_SESSION_MANAGER_IS_NULL);
			pdmLogoutRsp.setCode(error.GetErrorCode());
			pdmLogoutRsp.setType(error.GetErrorType());
			pdmLogoutRsp.setMessage(error.GetErrorMessage());
			return pdmLogoutRsp;
		}
		HWECSession hwecSession = hwecSessionMgr.HWECSessionLookup(hwecSessionId);
		if (hwecSession != null){
			PDMConnErrorHandler error = hwecSession.getErrHandler();
			PDMConnLicensing hwecLicMgr = hwecSession.getLicenseMgr();
			if (hwecLicMgr != null){
				hwecLicMgr.checkInLicense();
				logger.debug("HW licenses were checked in successfully.");
			}
			Object pdmSesisonId = hwecSessionMgr.GetPDMSessionId(hwecSession);
			if (pdmSesisonId != null){	
				hwecSessionMgr.RemovePDMSessionPDMConnectionEntry(pdmSesisonId);	
				// Derived from the PDM session id by RetrieveUniqueSessionId, the same derivation
				// export and expandBOM use for their folder name; an id mapped to "abc" gives
				// <home>/bomoutput/abc.
				String uniqueSessionId = GenericUtils.RetrieveUniqueSessionId(pdmSesisonId);
				String userHomeDirectory = PLMXMLUDMConfigReader.GetUserHome();
				if (userHomeDirectory == null){
					error.ThrowError("Cannot get user home location.");
					pdmLogoutRsp.setCode(error.GetErrorCode());
					pdmLogoutRsp.setType(error.GetErrorType());
					pdmLogoutRsp.setMessage(error.GetErrorMessage());
					return pdmLogoutRsp;
				}
				File outputDirInst = new File(userHomeDirectory + File.separator + "bomoutput" + File.separator + uniqueSessionId);
				// The folder is kept when the one-time flag is set or GenericUtils.isDebug() is
				// true, so debug runs leave downloaded files on disk.
				if (outputDirInst.exists() && (m_isOneTimeGet == false) && (!GenericUtils.isDebug())){
					logger.debug("Deleting directory: " + outputDirInst);
					GenericUtils.DeleteDirectory(outputDirInst);
				}
				pdmLogoutRsp.setReturn(true);
			}
		}
		else {
			PDMConnErrorHandler error = new PDMConnErrorHandler();
			error.ThrowError(PDMConnErrorHandler.PDMConnErrorCodes.PDMCONN_ERROR_UNABLE_TO_LOGOUT_FROM_TC);
			pdmLogoutRsp.setCode(error.GetErrorCode());
			pdmLogoutRsp.setType(error.GetErrorType());
			pdmLogoutRsp.setMessage(error.GetErrorMessage());
		}
		logger.debug("TeamCenter.java: Leaving " + GenericUtils.GetCurrentMethodName());
		return pdmLogoutRsp;
	}

	/**
	 * Runs an SDM search of the type named by property sdm.query.Type and returns one UDM entry
	 * per hit, labelled with its folder path; hits under a Recycle Bin path are dropped. Every
	 * return path sets a FaultInfo, holding the OK status on success.
	 */
	@Override
	public PdmQueryResponse query(PdmQuery parameters) throws Throwable {
		logger.debug("SDMConnector.java: Entering " + GenericUtils.GetCurrentMethodName());
		String hwec_sessionId = parameters.getHwecSessionId();
		// Criteria come from the same property list that holds sdm.query.Type; they are validated
		// only after the type check.
		List queryCriteria = SDMConnectorUtils.getQueryParameters(parameters.getProperties());

		PdmQueryResponse pdmQueryResponse = new PdmQueryResponse();
		UDMCType udmc = new UDMCType();
		m_udmHlprInst = new UDMGenHelper();
		String type = GenericUtils.GetValueFromPropertyList(parameters.getProperties(), "sdm.query.Type");
		if (type == null){
			PDMConnErrorHandler error = new PDMConnErrorHandler();
			error.ThrowError(PDMConnErrorHandler.PDMConnErrorCodes.SDM_QUERY_TYPE_NOT_DEFINED);
			FaultInfo faultInfo = new FaultInfo();
			faultInfo = error.PopulateFaultInfo(faultInfo);
			pdmQueryResponse.setFault(faultInfo);
			return pdmQueryResponse;
		}
		
		// Scoping is read only from the first moreParameters entry, and only when it is named id
		// with a non-empty value: [id=F1] gives F1, while [x=1, id=F1] leaves folderId null for
		// the query.
		String folderId = null;
		if (parameters.getMoreParameters().size() > 0){
			if ((parameters.getMoreParameters().get(0).getName().equals("id")) && (parameters.getMoreParameters().get(0).getValue().length() > 0)){
				folderId = parameters.getMoreParameters().get(0).getValue();
			}
		}
		if (SDMConnectorUtils.validateQueryCriteria(queryCriteria) == false){
			PDMConnErrorHandler error = new PDMConnErrorHandler();
			error.ThrowError(PDMConnErrorHandler.PDMConnErrorCodes.SDM_ERROR_QUERY_CRITERIA_NOT_VALID);
			FaultInfo faultInfo = new FaultInfo();
			faultInfo = error.PopulateFaultInfo(faultInfo);
			pdmQueryResponse.setFault(faultInfo);
			return pdmQueryResponse;
		}
		ArrayList<QueryResult> queryResultList = new ArrayList<QueryResult>();
		HWECSessionManager hwecSesMgr = HWECBaseContextListener.GetAppSessionManager();
		if (hwecSesMgr == null){
			PDMConnErrorHandler error = new PDMConnErrorHandler();
			error.ThrowError(PDMConnErrorHandler.PDMConnErrorCodes.PDMCONN_ERROR_PDM_SESSION_MANAGER_IS_NULL);
			FaultInfo faultInfo = new FaultInfo();
			faultInfo = error.PopulateFaultInfo(faultInfo);
			pdmQueryResponse.setFault(faultInfo);
			return pdmQueryResponse;
		}
		m_udmHlprInst.setHWECSessionManager(hwecSesMgr);
		HWECSession hwecSession = hwecSesMgr.HWECSessionLookup(hwec_sessionId);
		if (hwecSession == null){
			PDMConnErrorHandler error = new PDMConnErrorHandler();
			error.ThrowError(PDMConnErrorHandler.PDMConnErrorCodes.PDMCONN_ERROR_PDM_SESSION_IS_NULL);
			FaultInfo faultInfo = new FaultInfo();
			faultInfo = error.PopulateFaultInfo(faultInfo);
			pdmQueryResponse.setFault(faultInfo);
			return pdmQueryResponse;
		}
		PDMConnErrorHandler error = hwecSession.getErrHandler();
		Object pdmSessionId = hwecSesMgr.GetPDMSessionId(hwecSession);
		// A missing PDM session id only logs; the method falls through and returns an empty UDM
		// with the OK status.
		if (pdmSessionId == null){
			logger.error("PDM Session object is null. Cannot execute \"Query\"");
		}
		else{
			SDMPublicWebServiceClient sdmConnectionToken = (SDMPublicWebServiceClient) hwecSesMgr.GetPDMConnectionId(pdmSessionId);
			if (sdmConnectionToken == null){
				error.ThrowError(PDMConnErrorHandler.PDMConnErrorCodes.SDM_ERROR_INVALID_CONNECTION_TOKEN);
				FaultInfo faultInfo = new FaultInfo();
				faultInfo = error.PopulateFaultInfo(faultInfo);
				pdmQueryResponse.setFault(faultInfo);
				return pdmQueryResponse;
			}
			// Cleared before the search so that a message found on the handler afterwards belongs
			// to this call and not to an earlier one.
			error.ResetError();
			
			SearchResults srcResults = SDMConnectorUtils.query(sdmConnectionToken, type, folderId, queryCriteria);
			// Null results and an empty searchAchievement array both count as no hits and return a
			// fault, using the handler's message when it has one and the default text otherwise.
			if ((srcResults == null) || (srcResults.searchAchievement.length == 0)){
				String message = "No objects were found.";
				if (error.GetErrorMessage() != null && error.GetErrorMessage().length() != 0){
					message = error.GetErrorMessage();
				}
				error.ThrowError(message);
				FaultInfo faultInfo = new FaultInfo();
				faultInfo = error.PopulateFaultInfo(faultInfo);
				pdmQueryResponse.setFault(faultInfo);
				return pdmQueryResponse;
			}
			else {
				FolderGetDetailsResults folderGrtDtlsRs = null;
				PortalFolderInfo folderInfo = null;
				for (SearchResultInfo theSearchResult : srcResults.searchAchievement){
					QueryResult singleResult = new QueryResult();
					singleResult.setItemId(theSearchResult.getId());
					try {
						// Each hit costs one folderGetDetails call on its folder id to get the
						// path for the label; an exception is stored on the handler and the loop
						// goes on, though the OK status set at the end replaces that message.
						folderGrtDtlsRs = sdmConnectionToken.folderGetDetails(theSearchResult.getFolderId(), true, true);
						folderInfo = folderGrtDtlsRs.getFolderInfo();
						logger.debug(folderGrtDtlsRs.getFolderInfo().description);
					} catch (Exception ex) {
						error.SetError(ex.getMessage());
					}
					if (folderInfo == null){
						singleResult.setItemName(theSearchResult.getName());
					}
					else {
						// Prefix match ignoring case: "recycle bin/Parts" and "Recycle Bin" are
						// skipped, "Parts/Recycle Bin" is kept.
						if (folderInfo.getFolderPath().toLowerCase().startsWith("Recycle Bin".toLowerCase())){
							logger.debug("Do not output " + theSearchResult.getName() + " [" + folderInfo.getFolderPath() + "]");
							continue;
						}
						// Name "Bracket" in folder "Parts/Chassis" becomes "Bracket
						// [Parts/Chassis]".
						singleResult.setItemName(theSearchResult.getName() + " [" + folderInfo.getFolderPath() + "]");
					}
					singleResult.setItemRevId("");
					// The folder id becomes the item UID, the value queryWithMetaData looks up as
					// ItemUID and expandBOM uses as the folder to expand; the revision id stays
					// empty.
					singleResult.setItemUId(theSearchResult.getFolderId());
					singleResult.setItemDescription(theSearchResult.getDescription());
					queryResultList.add(singleResult);
				}
				if (queryResultList != null){
					udmc = m_udmHlprInst.ConvertQueryResultTypeToUDMCType(queryResultList, null);
				}
			}
		}
		pdmQueryResponse.setUDM(udmc);
		error.SetError(PDMConnErrorHandler.PDMConnErrorCodes.PDMCONN_OK);
		FaultInfo faultInfo = new FaultInfo();
		faultInfo = error.PopulateFaultInfo(faultInfo);
		pdmQueryResponse.setFault(faultInfo);
		logger.debug("SDMConnector.java: Leaving " + GenericUtils.GetCurrentMethodName());

		return pdmQueryResponse;
	}

	@Override
	public ExportBOMResponse exportBOM(ExportBOM parameters) throws Throwable {
		return null;
	}

	@Override
	public ExportCADResponse exportCAD(ExportCAD parameters) throws Throwable {
		return null;
	}

	/**
	 * Downloads the files of the listed items into this session's folder under the configured BOM
	 * output directory and returns them as a UDM document. The two static export settings are set
	 * from moreParameters before any session check, and the response fault mirrors the session
	 * handler at the end, so a failed download shows as a fault while the UDM is still built.
	 */
	@Override
	public ExportAndTransformToUDMResponse exportAndTransformToUDM(ExportAndTransformToUDM parameters) throws Throwable {
		logger.debug("SDMConnector.java: Entering " + GenericUtils.GetCurrentMethodName());
		String _hwecSessionId = parameters.getHwecSessionId();
		ItemRevsCType itemRevCType = parameters.getItemList();
		List lstMoreParams = parameters.getMoreParameters();
		
		m_outputallreps = GenericUtils.isSm();
		String _outputallreps = GenericUtils.GetValueFromPropertyList(lstMoreParams, "outputAllReps");
		// Only the exact string "1" forces true; "true" or " 1" leave the isSm() default.
		if ((_outputallreps != null) && (_outputallreps.compareTo("1") == 0)){
			m_outputallreps = true;
		}
		  
		// A requested type with two configured child types under the sdm system gives a
		// three-entry list, requested type first.
		String _exportFileType = GenericUtils.GetValueFromPropertyList(lstMoreParams, SDMConstants.SDMConstantsEnum.SDM_DOWNLOAD_FILE_TYPE.getName());
		m_externalFileTypeList = new ArrayList<String>();
		if (_exportFileType != null){
			m_externalFileTypeList.add(_exportFileType);
			List chFileTypesListForDownload = PdmSysConfigReader.getInstance().getChildFileTypesForDownload("sdm", _exportFileType);
			if ((chFileTypesListForDownload != null) && (chFileTypesListForDownload.size() > 0)){
				m_externalFileTypeList.addAll(chFileTypesListForDownload);
			}
		}
		
		m_udmHlprInst = new UDMGenHelper();
		m_udmHlprInst.initUDMCType();
		UDMCType udmdoc = new UDMCType();
		ExportAndTransformToUDMResponse exportCADResponse = new ExportAndTransformToUDMResponse();
		
		HWECSessionManager hwecSesMgr = HWECBaseContextListener.GetAppSessionManager();
		if (hwecSesMgr == null){
			PDMConnErrorHandler error = new PDMConnErrorHandler();
			error.ThrowError(PDMConnErrorHandler.PDMConnErrorCodes.PDMCONN_ERROR_PDM_SESSION_MANAGER_IS_NULL);
			FaultInfo faultInfo = new FaultInfo();
			faultInfo = error.PopulateFaultInfo(faultInfo);
			exportCADResponse.setFault(faultInfo);
			return exportCADResponse;
		}
		m_udmHlprInst.setHWECSessionManager(hwecSesMgr);
		HWECSession hwecSession = hwecSesMgr.HWECSessionLookup(_hwecSessionId);
		if (hwecSession == null){
			PDMConnErrorHandler error = new PDMConnErrorHandler();
			error.ThrowError(PDMConnErrorHandler.PDMConnErrorCodes.PDMCONN_ERROR_PDM_SESSION_IS_NULL);
			FaultInfo faultInfo = new FaultInfo();
			faultInfo = error.PopulateFaultInfo(faultInfo);
			exportCADResponse.setFault(faultInfo);
			return exportCADResponse;
		}
		PDMConnErrorHandler error = hwecSession.getErrHandler();
		// Set to OK first so the final fault reports OK unless a later step records an error; with
		// no PDM session id the method returns OK and an empty UDM.
		error.SetError(PDMConnErrorHandler.PDMConnErrorCodes.PDMCONN_OK);
		Object pdmSessionId = hwecSesMgr.GetPDMSessionId(hwecSession);
		if (pdmSessionId != null){
			PdmFileResultsCType trnResList;
			trnResList = new PdmFileResultsCType();		
			
			SDMPublicWebServiceClient sdmConnectionToken = (SDMPublicWebServiceClient) hwecSesMgr.GetPDMConnectionId(pdmSessionId);
			if (sdmConnectionToken == null){
				error.ThrowError("SDM Connection token is null.");
				FaultInfo faultInfo = new FaultInfo();
				faultInfo = error.PopulateFaultInfo(faultInfo);
				exportCADResponse.setFault(faultInfo);
				return exportCADResponse;
			}
			// Read straight from the static field of ConfigReader; a null or empty value stops the
			// export.
			String bomOutputDirectory = ConfigReader.m_pdmBomOutputDir;
			if ((bomOutputDirectory == null) || bomOutputDirectory.length() == 0){
				error.ThrowError("In ExportCAD: BOM output directory does not exist or empty. Please check pdmconnconfig.xml file");
				FaultInfo faultInfo = new FaultInfo();
				faultInfo = error.PopulateFaultInfo(faultInfo);
				exportCADResponse.setFault(faultInfo);
				return exportCADResponse;
			}
			
			String uniqueSessionId = GenericUtils.RetrieveUniqueSessionId(pdmSessionId);			
			String dir = bomOutputDirectory + File.separator + uniqueSessionId;
			File outputDirInst = new File(dir);
			// Must succeed so that <bomOutputDir>/<uniqueSessionId> is in place before SDMDownload
			// writes into it.
			if (!GenericUtils.CreateDirectory(outputDirInst, false)){
				error.ThrowError("Cannot create output directory [" + dir + "].");
				FaultInfo faultInfo = new FaultInfo();
				faultInfo = error.PopulateFaultInfo(faultInfo);
				exportCADResponse.setFault(faultInfo);
				return exportCADResponse;
			}
			
			// If the download throws, trnResList keeps the empty PdmFileResultsCType created
			// above, so conversion still runs and yields an empty document while the handler holds
			// the download error code.
			try {
				trnResList = SDMDownload.download(sdmConnectionToken, itemRevCType,
												  parameters.getMoreParameters(), dir, error);
			} catch (Exception e){
				error.ThrowError(PDMConnErrorHandler.PDMConnErrorCodes.SDM_ERROR_FAILED_DWLD_FILES);
			}
			if (trnResList != null){
				logger.debug("trnResList.size: " + trnResList.getPdmFileResults().size());
				if (trnResList != null)
				{
					udmdoc = m_udmHlprInst.ConvertPdmFileResultTypeToUDMCType(trnResList);
				}
			}
		}
		
		// Copies the handler state field by field; this can carry an error that SDMDownload
		// recorded through the handler it was given.
		FaultInfo fi = new FaultInfo();
		fi.setCode(error.GetErrorCode());
		fi.setType(error.GetErrorType());
		fi.setMessage(error.GetErrorMessage());
		exportCADResponse.setFault(fi);
		
		exportCADResponse.setUDM(udmdoc);
		logger.debug("SDMConnector.java: Leaving " + GenericUtils.GetCurrentMethodName());

		return exportCADResponse;
	}

	/**
	 * Reads the attribute values of the one SDM folder named by the ItemUID property and returns
	 * them as name/value properties in a UDM document. Error paths set a fault; the success path
	 * sets only the UDM.
	 */
	@Override
	public PdmQueryWithMetaDataResponse queryWithMetaData(PdmQueryWithMetaData args0) throws Throwable {
		logger.debug("SDMConnector.java: Entering " + GenericUtils.GetCurrentMethodName());

		PdmQueryWithMetaDataResponse pdmQueryWithMetaDataResponse = new PdmQueryWithMetaDataResponse();
		UDMCType udmdoc = new UDMCType();
		HWECSessionManager hwecSesMgr = HWECBaseContextListener.GetAppSessionManager();
		if (hwecSesMgr == null){
			PDMConnErrorHandler error = new PDMConnErrorHandler();
			error.ThrowError(PDMConnErrorHandler.PDMConnErrorCodes.PDMCONN_ERROR_PDM_SESSION_MANAGER_IS_NULL);
			FaultInfo faultInfo = new FaultInfo();
			faultInfo = error.PopulateFaultInfo(faultInfo);
			pdmQueryWithMetaDataResponse.setFault(faultInfo);
			return pdmQueryWithMetaDataResponse;
		}
		HWECSession hwecSession = hwecSesMgr.HWECSessionLookup(args0.getHwecSessionId());
		if (hwecSession == null){
			PDMConnErrorHandler error = new PDMConnErrorHandler();
			error.ThrowError(PDMConnErrorHandler.PDMConnErrorCodes.PDMCONN_ERROR_PDM_SESSION_IS_NULL);
			FaultInfo faultInfo = new FaultInfo();
			faultInfo = error.PopulateFaultInfo(faultInfo);
			pdmQueryWithMetaDataResponse.setFault(faultInfo);
			return pdmQueryWithMetaDataResponse;
		}
		PDMConnErrorHandler error = hwecSession.getErrHandler();
		Object pdmSessionId = hwecSesMgr.GetPDMSessionId(hwecSession);
		if (pdmSessionId == null){
			error.ThrowError("Cannot get PDM Session instance.");
			FaultInfo faultInfo = new FaultInfo();
			faultInfo = error.PopulateFaultInfo(faultInfo);
			pdmQueryWithMetaDataResponse.setFault(faultInfo);
			return pdmQueryWithMetaDataResponse;
		}

		SDMPublicWebServiceClient sdmConnectionToken = (SDMPublicWebServiceClient) hwecSesMgr.GetPDMConnectionId(pdmSessionId);
		if (sdmConnectionToken == null){
			error.ThrowError("SDM Connection token is null.");
			FaultInfo faultInfo = new FaultInfo();
			faultInfo = error.PopulateFaultInfo(faultInfo);
			pdmQueryWithMetaDataResponse.setFault(faultInfo);
			return pdmQueryWithMetaDataResponse;
		}
		
		List lstMoreParams = args0.getMoreParameters();
		String revisionUid = null;
		// Name match ignores case and the last matching entry wins: [ItemUID=A, itemuid=B] reads
		// folder B.
		for (Property prop : (List<Property>) lstMoreParams){
			if (prop.getName().compareToIgnoreCase("ItemUID") == 0){
				revisionUid = prop.getValue();
			}
		}
		if ((revisionUid == null) || (revisionUid.length() == 0)){
			error.ThrowError("Cannot get Item Revision Unique Id.");
			FaultInfo faultInfo = new FaultInfo();
			faultInfo = error.PopulateFaultInfo(faultInfo);
			pdmQueryWithMetaDataResponse.setFault(faultInfo);
			return pdmQueryWithMetaDataResponse;
		}
		
		PortalAttrValue[] responseValues = null;
		// Unlike query, which calls folderGetDetails with (true, true), this call passes (false,
		// true) and keeps only attrValues.
		responseValues = sdmConnectionToken.folderGetDetails(revisionUid, false, true).attrValues;

	    ArrayList<Property> listProperties = new ArrayList<Property>();
	    // A new Property is made after each add, so every list entry is its own object rather than
	    // N references to the last attribute read.
	    Property prop = new Property();
		for (PortalAttrValue portalAttr : responseValues){
			prop.setName(portalAttr.getAttrDefDisplayName());
			prop.setValue(portalAttr.getValue());
			listProperties.add(prop);
			prop = new Property();
		}
		    
		if (listProperties != null){
			udmdoc = new UDMGenHelper().ConvertPropertyArrayToUDMCType(listProperties, revisionUid, "N/A");
		}
		
		logger.debug("SDMConnector.java: Leaving " + GenericUtils.GetCurrentMethodName());
		pdmQueryWithMetaDataResponse.setUDM(udmdoc);
		return pdmQueryWithMetaDataResponse;
	}

	@Override
	public OneTimerGetFromPDMResponse oneTimerGetFromPDM(OneTimerGetFromPDM parameters) throws Throwable {
		return null;
	}

	/**
	 * Expands the BOM below one SDM folder through SDMExpandBOM and returns each output file as a
	 * URL in a UDM document. Checks run in order: session manager, expFlag, session, connection,
	 * operation mode, output directory, item list, and the first failure returns a fault. The
	 * success path sets only the UDM and logs the elapsed time.
	 */
	@Override
	public ExpandBOMResponse expandBOM(ExpandBOM args0) throws Throwable {
		logger.debug("SDMConnector.java: Entering " + GenericUtils.GetCurrentMethodName());
		long startTime = System.currentTimeMillis();
		
		String hwecSessionId = args0.getHwecSessionId();
		ItemRevsCType itemRevList = args0.getItemList();
		String expFlag = args0.getExpFlag();
		
		ExpandBOMResponse expBomResponse = new ExpandBOMResponse();
		m_udmHlprInst = new UDMGenHelper();
		m_udmHlprInst.initUDMCType();
		UDMCType rootNode = new UDMCType();
		
		HWECSessionManager hwecSesMgr = HWECBaseContextListener.GetAppSessionManager();
		if (hwecSesMgr == null){
			PDMConnErrorHandler error = new PDMConnErrorHandler();
			error.ThrowError(PDMConnErrorHandler.PDMConnErrorCodes.PDMCONN_ERROR_PDM_SESSION_MANAGER_IS_NULL);
			FaultInfo faultInfo = new FaultInfo();
			faultInfo = error.PopulateFaultInfo(faultInfo);
			expBomResponse.setFault(faultInfo);
			return expBomResponse;
		}
		m_udmHlprInst.setHWECSessionManager(hwecSesMgr);
		if (expFlag == null){
			PDMConnErrorHandler error = new PDMConnErrorHandler();
			error.ThrowError("ExpandBOM parameter value <expFlag> is missing.");
			FaultInfo faultInfo = new FaultInfo();
			faultInfo = error.PopulateFaultInfo(faultInfo);
			expBomResponse.setFault(faultInfo);
			return expBomResponse;
		}
	
		HWECSession hwecSession = hwecSesMgr.HWECSessionLookup(hwecSessionId);
		if (hwecSession == null){
			PDMConnErrorHandler error = new PDMConnErrorHandler();
			error.ThrowError(PDMConnErrorHandler.PDMConnErrorCodes.PDMCONN_ERROR_PDM_SESSION_IS_NULL);
			FaultInfo faultInfo = new FaultInfo();
			faultInfo = error.PopulateFaultInfo(faultInfo);
			expBomResponse.setFault(faultInfo);
			return expBomResponse;
		}
		PDMConnErrorHandler error = hwecSession.getErrHandler();
		Object pdmSessionId = hwecSesMgr.GetPDMSessionId(hwecSession);
		if (pdmSessionId != null){
			PdmFileResultsCType trnResList;
			trnResList = new PdmFileResultsCType();						
			PdmFileResultCType bomRes;
			
			SDMPublicWebServiceClient sdmConnectionToken = (SDMPublicWebServiceClient) hwecSesMgr.GetPDMConnectionId(pdmSessionId);
			if (sdmConnectionToken == null){
				error.ThrowError("SDM Connection token is null.");
				FaultInfo faultInfo = new FaultInfo();
				faultInfo = error.PopulateFaultInfo(faultInfo);
				expBomResponse.setFault(faultInfo);
				return expBomResponse;
			}
			
			// Required because GenerateValidURL turns each output path into a URL using this mode.
			String opMode = PDMConnConfigReader.getInstance().GetPDMConnectorOperationMode();
			if ((opMode == null) || (opMode.length() == 0)){
				error.ThrowError("Invalid Operation Mode information. Please check pdmconnconfig.xml file.");
				FaultInfo faultInfo = new FaultInfo();
				faultInfo = error.PopulateFaultInfo(faultInfo);
				expBomResponse.setFault(faultInfo);
				return expBomResponse;
			}
			
			String uniqueSessionId = GenericUtils.RetrieveUniqueSessionId(pdmSessionId);
			
			String bomOutputDirectory = ConfigReader.m_pdmBomOutputDir;
			if ((bomOutputDirectory == null) || (bomOutputDirectory.length() == 0)){
				error.ThrowError("BOM output directory does not exist. Please check pdmconnconfig.xml file.");
				FaultInfo faultInfo = new FaultInfo();
				faultInfo = error.PopulateFaultInfo(faultInfo);
				expBomResponse.setFault(faultInfo);
				return expBomResponse;
			}
			
			// Built like the export folder, from the configured directory and the unique session
			// id, and handed to SDMExpandBOM.
			String dir = bomOutputDirectory + File.separator + uniqueSessionId;
			// Only "0" is logged as a full expansion and any other value as one level; expFlag
			// itself is passed on unchanged.
			if (expFlag.compareToIgnoreCase("0") == 0){
				logger.debug("Expand full BOM structure");
			}
			else{
				logger.debug("Expand one-level BOM");
			}
			
			if (itemRevList.getItemRev().size() == 0){
				error.ThrowError("Cannot get parent folder Id.");
				FaultInfo faultInfo = new FaultInfo();
				faultInfo = error.PopulateFaultInfo(faultInfo);
				expBomResponse.setFault(faultInfo);
				return expBomResponse;
			}
			ArrayList<String> results = null;
			// Only the first item's UId is expanded; further items in the list are not read.
			String folderId = itemRevList.getItemRev().get(0).getItemUId();
			results = new SDMExpandBOM(m_udmHlprInst, error).expandBOM(sdmConnectionToken, dir, folderId, expFlag);
			if (results == null){
				error.ThrowError("Cannot expand BOM.");
				FaultInfo faultInfo = new FaultInfo();
				faultInfo = error.PopulateFaultInfo(faultInfo);
				expBomResponse.setFault(faultInfo);
				return expBomResponse;
			}
			
		    // Empty strings are skipped; every other entry becomes a file result with a URL for
		    // the operation mode and file name <folderId>.xml, so folder F1 with two paths gives
		    // two results both named F1.xml.
		    for (String entry : results){
		    	if (entry.length() > 0){
		    		bomRes = new PdmFileResultCType();
		    		bomRes.setUrlPath(GenericUtils.GenerateValidURL(entry, opMode));
		    		bomRes.setFileName(folderId + ".xml");
		    		logger.debug("bomRes.setUrlPath " + bomRes.getUrlPath());
		    		logger.debug("bomRes.setFileName " + bomRes.getFileName());
		    		trnResList.getPdmFileResults().add(bomRes);
		    		bomRes = null;
		    	}
		    }
		    rootNode = m_udmHlprInst.ConvertPdmFileResultTypeToUDMCType(trnResList);
		}
		long endtTime = System.currentTimeMillis();
    	long estimatedTime = endtTime - startTime;
    	logger.debug("Retrieving data for \"Browse PLM\" time was: " + estimatedTime + " ms");

		logger.debug("SDMConnector.java: Leaving " + GenericUtils.GetCurrentMethodName());
		expBomResponse.setUDM(rootNode);
		return expBomResponse;
	}

	@Override
	public GetDatasetTypeResponse getDatasetTypes(GetDatasetType parameters) throws Throwable {
		return null;
	}

	/**
	 * Reports its outcome in the response's code, type and message. Unlike the other operations it
	 * declares no checked exceptions; an Exception from SDMUpload is caught and becomes the error
	 * message.
	 */
	@Override
	public UploadFileResponse uploadFile(UploadFile parameters) {
		long startTime = System.currentTimeMillis();
		UploadFileResponse uploadResponse = new UploadFileResponse();
		List lstMoreParams = parameters.getMoreParameters();
		PDMConnErrorHandler error = new PDMConnErrorHandler();
		// Checked with a fresh handler before any session lookup, so a bad parameter list fails
		// without touching the session's handler.
		if (SDMConstants.validateProperties(lstMoreParams, error) != true){
			uploadResponse.setCode(error.GetErrorCode());
			uploadResponse.setType(error.GetErrorType());
			uploadResponse.setMessage(error.GetErrorMessage());
			logger.error(error.GetErrorMessage());
			return uploadResponse;
		}
		String hwecSessionId = parameters.getHwecSessionId();
		HWECSessionManager hwecSesMgr = HWECBaseContextListener.GetAppSessionManager();
		if (hwecSesMgr == null){
			error.ThrowError(PDMConnErrorHandler.PDMConnErrorCodes.PDMCONN_ERROR_PDM_SESSION_MANAGER_IS_NULL);
			uploadResponse.setCode(error.GetErrorCode());
			uploadResponse.setType(error.GetErrorType());
			uploadResponse.setMessage(error.GetErrorMessage());
			return uploadResponse;
		}
		HWECSession hwecSession = hwecSesMgr.HWECSessionLookup(hwecSessionId);
		if (hwecSession == null){
			error.ThrowError(PDMConnErrorHandler.PDMConnErrorCodes.PDMCONN_ERROR_PDM_SESSION_IS_NULL);
			uploadResponse.setCode(error.GetErrorCode());
			uploadResponse.setType(error.GetErrorType());
			uploadResponse.setMessage(error.GetErrorMessage());
			return uploadResponse;
		}
		PDMConnErrorHandler errHandler = hwecSession.getErrHandler();
		// Reset so the response reflects only this upload; a false return from upload keeps
		// whatever status SDMUpload recorded on this handler, which it receives at construction.
		errHandler.SetError(PDMConnErrorHandler.PDMConnErrorCodes.PDMCONN_OK);
		Object pdmSesionId = hwecSesMgr.GetPDMSessionId(hwecSession);
		// With no PDM session id the response is returned with no code, type or message set.
		if (pdmSesionId != null){
			SDMPublicWebServiceClient sdmConnToken = (SDMPublicWebServiceClient) hwecSesMgr.GetPDMConnectionId(pdmSesionId);
			if (sdmConnToken == null){
				errHandler.ThrowError("SDM Connection token is null.");
				uploadResponse.setCode(errHandler.GetErrorCode());
				uploadResponse.setType(errHandler.GetErrorType());
				uploadResponse.setMessage(errHandler.GetErrorMessage());
				return uploadResponse;
			}
			SDMUpload sdmUpload = new SDMUpload(errHandler);
			try {
				if (sdmUpload.upload(sdmConnToken, parameters)){
					errHandler.SetError(PDMConnErrorHandler.PDMConnErrorCodes.PDMCONN_OK);
				}
			} catch (Exception e) {
				errHandler.ThrowError(e.getLocalizedMessage());
				uploadResponse.setCode(errHandler.GetErrorCode());
				uploadResponse.setType(errHandler.GetErrorType());
				uploadResponse.setMessage(errHandler.GetErrorMessage());
				return uploadResponse;
			}
			uploadResponse.setCode(errHandler.GetErrorCode());
			uploadResponse.setMessage(errHandler.GetErrorMessage());
			uploadResponse.setType(errHandler.GetErrorType());
		}
		long endTime = System.currentTimeMillis();
    	long estimatedTime = endTime - startTime;
    	logger.debug("File upload time was: " + estimatedTime + " ms");
		return uploadResponse;
	}

	@Override
	public GetDatasetInfoResponse getDatasetInfo(GetDatasetInfo parameters) throws Throwable {
		return null;
	}

	@Override
	public GetUDMXMLWithoutCADResponse getUDMXMLWithoutCAD(GetUDMXMLWithoutCAD args0) throws Throwable {
		return null;
	}
}
