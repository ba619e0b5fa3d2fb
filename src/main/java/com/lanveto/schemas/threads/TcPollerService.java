/*
 * Runs work against a Teamcenter connection on background thread pools: finding the latest
 * revision of requested parts, collecting file extensions of parts and their children, downloading
 * named-reference files through read tickets, importing a PLMXML package, uploading files, and
 * collecting site, dataset-type and variant data. Many entries first resolve the session manager,
 * session and connection, and answer a missing link with a fault response instead of throwing.
 * Most work goes to a new fixed pool sized to the processor count, shut down right after
 * submission so its threads end with the task. Static fields hold the running task's future,
 * notifier or shared state, so a start or run call must precede the matching handle, status,
 * interrupt or shutdown call.
 */
package com.lanveto.schemas.threads;

import com.lanveto.hwec.common.GenericUtils;
import com.lanveto.hwec.common.PDMConnErrorHandler;
import com.lanveto.hwec.common.PDMConnErrorHandler.PDMConnErrorCodes;
import com.lanveto.hwec.common.UDMGenHelper;
import com.lanveto.hwec.config.PDMConnConfigReader;
import com.lanveto.hwec.config.PLMXMLUDMConfigReader;
import com.lanveto.hwec.config.PdmSysConfigReader;
import com.lanveto.hwec.config.PdmSysConfigReader.PdmSystemInfo;
import com.lanveto.schemas.context.HWECBaseContextListener;
import com.lanveto.schemas.interfaces.IPDMFileDownloadNotifier;
import com.lanveto.schemas.interfaces.ITcPollerService;
import com.lanveto.schemas.pdmc.FaultInfo;
import com.lanveto.schemas.pdmc.GenericRequest;
import com.lanveto.schemas.pdmc.GenericResponse;
import com.lanveto.schemas.pdmc.GetDatasetInfoResponse;
import com.lanveto.schemas.pdmc.ItemRevCType;
import com.lanveto.schemas.pdmc.ItemRevsCType;
import com.lanveto.schemas.pdmc.NamedRefInfoCType;
import com.lanveto.schemas.pdmc.Property;
import com.lanveto.schemas.pdmc.UploadFile;
import com.lanveto.schemas.pdmc_tc.DatasetInfoCType;
import com.lanveto.schemas.pdmc_tc.FileInfoCType;
import com.lanveto.schemas.pdmc_tc.ToolCType;
import com.lanveto.schemas.session.HWECSession;
import com.lanveto.schemas.session.HWECSessionManager;
import com.lanveto.schemas.tcuni.ExportNamedReferences;
import com.lanveto.schemas.tcuni.ImportFileCacheProxyCB;
import com.lanveto.schemas.tcuni.ImportPLMXML;
import com.lanveto.schemas.tcuni.Query;
import com.lanveto.schemas.tcuni.Session;
import com.lanveto.schemas.tcuni.TeamCenterUtils;
import com.lanveto.schemas.tcuni.dm.HWDataset;
import com.lanveto.schemas.tcuni.dm.HWItemRevision;
import com.lanveto.schemas.tcuni.info.BOTypesInfo;
import com.lanveto.schemas.tcuni.info.DatasetTypesInfo;
import com.lanveto.schemas.tcuni.info.RevisionRulesInfo;
import com.lanveto.schemas.tcuni.soa.Constants;
import com.lanveto.schemas.tcuni.soa.TransferModesInfo;
import com.lanveto.schemas.tcuni.soa.v112.TransferModesInfoV112;
import com.lanveto.schemas.tcuni.soa.v112.VariantConfiguration;
import com.lanveto.schemas.tcuni.soa.v91.TransferModesInfoV91;
import com.teamcenter.schemas.soa._2006_03.exceptions.ServiceException;
import com.teamcenter.services.strong.ai.AiService;
import com.teamcenter.services.strong.ai._2006_03.Ai;
import com.teamcenter.services.strong.core.DataManagementService;
import com.teamcenter.services.strong.core._2007_01.FileManagement;
import com.teamcenter.services.strong.core._2007_06.DataManagement;
import com.teamcenter.services.strong.globalmultisite._2010_04.ImportExport;
import com.teamcenter.services.strong.query._2007_06.SavedQuery;
import com.teamcenter.soa.client.Connection;
import com.teamcenter.soa.client.FileManagementUtility;
import com.teamcenter.soa.client.model.ErrorStack;
import com.teamcenter.soa.client.model.ModelObject;
import com.teamcenter.soa.client.model.strong.Dataset;
import com.teamcenter.soa.client.model.strong.DatasetType;
import com.teamcenter.soa.client.model.strong.Form;
import com.teamcenter.soa.client.model.strong.ImanFile;
import com.teamcenter.soa.client.model.strong.ItemRevision;
import com.teamcenter.soa.client.model.strong.Tool;
import com.teamcenter.soa.client.model.strong.TransferMode;
import com.teamcenter.soa.exceptions.NotLoadedException;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.file.InvalidPathException;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Only the constructor and startDownloadFileService belong to an instance; every other entry is
 * static, so the static fields below are shared by all callers and keep just the most recently
 * started task of each kind, or one entry per site name for the two future maps.
 */
public class TcPollerService implements ITcPollerService{

	/**
	 * Also used by the nested task classes, which log from pool threads under the same logger
	 * name.
	 */
	static Logger logger = LogManager.getLogger("com.lanveto.schemas");

	/**
	 * Created once per instance in the constructor; startDownloadFileService queues on it and
	 * returns it, and nothing in this class shuts it down, so the caller that receives it decides
	 * when to stop it.
	 */
	protected ExecutorService m_downloadExecutorService;
	/**
	 * Replaced by a new pool on each getLatestIRService or runGetLatestIRService call;
	 * shutdownGetLatestIRService calls shutdownNow on whichever pool is current at that moment.
	 */
	protected static ExecutorService m_latestIRExecutorService = null;
	/**
	 * Set only by getLatestIRService, which submits a Callable; runGetLatestIRService uses execute
	 * and gets no future, so interruptGetLatestIRService can cancel only the synchronous variant.
	 */
	protected static Future<GenericResponse> m_latestIRFuture = null;
    /**
     * One future per site name, created lazily by collectDatasetTypeInfo; a later collection for
     * the same site overwrites the entry, so waitToFinishCollectDsTypeInfo waits on the newest
     * task only.
     */
    protected static ConcurrentHashMap<String,Future<GetDatasetInfoResponse>> m_datasetInfoFuture = null;
    /**
     * Same per-site bookkeeping as the dataset map, filled by collectSiteInfo and read by
     * waitToFinishCollectingSiteInfoThread and isCollectSiteInfoRunning.
     */
    protected static ConcurrentHashMap<String,Future<?>> m_siteInfoFuture = null;
    /**
     * Suffix joined to a request id or uid with an underscore to name the count entry, so uid "A1"
     * gets a sibling entry named "A1_file_quantity".
     */
    private static String FILE_QUANTITY = "file_quantity";
    /**
     * Import state shared between startImportPLMXMLService, the ImportPLMXMLCallable it submits
     * and later handleImportPLMXMLService calls; every start replaces it with a fresh object.
     */
    protected static ImportPLMXML m_importPlmxml = null;
    /**
     * Download state shared between startDownloadRepresentationsService,
     * DownloadRepresentationsCallable and handleDownloadRepresentationService; every start
     * replaces it with a fresh object.
     */
    protected static ExportNamedReferences m_exportNamedRef = null;

    /**
     * Status holder for the asynchronous latest-revision run: PollLatestItemRevisionRunnable
     * writes through notify, getStatusLatestIRService reads it back.
     */
    private static PdmLatestRevisionNotifier m_pdmGenericResponseNotifier = null;
    /**
     * Replaced on every runUploadFilesService call; shutdownUploadFilesService stops the current
     * one with shutdownNow, which interrupts a running upload task.
     */
    protected static ExecutorService m_uploadFilesExecutorService = null;
    /**
     * Status holder for the upload run, written by UploadFilesRunnable and read by
     * getStatusUploadFilesService.
     */
    private static UploadFilesNotifier m_uploadFilesNotifier = null;

    public TcPollerService() {
    	// One worker per available processor, so at most that many files download at the same time
    	// and further DownloadFilesRunnable tasks wait in the pool's queue.
    	m_downloadExecutorService = Executors.newFixedThreadPool(Runtime.getRuntime().availableProcessors());
	}

    /**
     * Synchronous latest-revision lookup: after the four lookups succeed it runs
     * PollLatestItemRevision on its own pool and blocks until the task returns its response. The
     * future is stored before blocking so another thread can cancel it through
     * interruptGetLatestIRService; if that cancel succeeds, get() here throws
     * CancellationException instead of returning a response.
     */
    public static GenericResponse getLatestIRService(GenericRequest request) throws InterruptedException, ExecutionException
    {
    	GenericResponse resp = new GenericResponse();

    	PDMConnErrorHandler errHandler = new PDMConnErrorHandler();
		// Starts from the OK code, so the fault written at the end reports success unless one of
		// the checks below records an error first.
		errHandler.SetError(PDMConnErrorCodes.PDMCONN_OK);

		String hwecSessionId = request.getHwecSessionId();
		HWECSessionManager sessMgr = HWECBaseContextListener.GetAppSessionManager();
		// Each failed lookup is answered with a response carrying the matching fault rather than
		// an exception, so callers always inspect the fault of the returned object.
		if (sessMgr == null) {
			logger.error(PDMConnErrorCodes.PDMCONN_ERROR_PDM_SESSION_MANAGER_IS_NULL);

			errHandler.ThrowError(PDMConnErrorCodes.PDMCONN_ERROR_PDM_SESSION_MANAGER_IS_NULL);
			resp.setFault(errHandler.PopulateFaultInfo(new FaultInfo()));

			return resp;
		}

    	HWECSession session = sessMgr.HWECSessionLookup(hwecSessionId);
    	if (session == null)
    	{
    		logger.error(PDMConnErrorCodes.PDMCONN_ERROR_PDM_SESSION_IS_NULL);

    		errHandler.ThrowError(PDMConnErrorCodes.PDMCONN_ERROR_PDM_SESSION_IS_NULL);
    		resp.setFault(errHandler.PopulateFaultInfo(new FaultInfo()));

    		return resp;
    	}

    	Object pdmSessId = sessMgr.GetPDMSessionId(session);
		if (pdmSessId == null) {
			logger.error(PDMConnErrorCodes.PDMCONN_ERROR_PDMSYSTEM_ID_NULL);

			errHandler.ThrowError(PDMConnErrorCodes.PDMCONN_ERROR_PDMSYSTEM_ID_NULL);
			resp.setFault(errHandler.PopulateFaultInfo(new FaultInfo()));

			return resp;
		}

		// The session manager keeps the connection as a plain Object keyed by the PDM session id;
		// the cast assumes a Teamcenter SOA Connection was stored there.
		Connection pdmConn = (Connection) sessMgr.GetPDMConnectionId(pdmSessId);
		if (pdmConn == null) {
			logger.error(PDMConnErrorCodes.PDMCONN_ERROR_INVALID_CONNECTION_TOKEN);

			errHandler.ThrowError(PDMConnErrorCodes.PDMCONN_ERROR_INVALID_CONNECTION_TOKEN);
			resp.setFault(errHandler.PopulateFaultInfo(new FaultInfo()));

			return resp;
		}

    	// A fresh pool per call; shutting it down right after submit still lets the queued task
    	// run, and lets the pool's threads end once it finishes instead of staying idle.
    	m_latestIRExecutorService = Executors.newFixedThreadPool(Runtime.getRuntime().availableProcessors());
    	Callable<GenericResponse> latestIRCallable = new PollLatestItemRevision<Object>(request, sessMgr, pdmConn);
		m_latestIRFuture = m_latestIRExecutorService.submit(latestIRCallable);
    	m_latestIRExecutorService.shutdown();

		// Blocks the caller until call() returns; exceptions thrown inside call() arrive here
		// wrapped in ExecutionException.
		GenericResponse outputResp = m_latestIRFuture.get();

    	return outputResp;
    }

    /**
     * Builds the single status entry handed to the notifiers, for example setStatusProp("running")
     * yields a property named status with value running.
     */
    private static Property setStatusProp(String status) {
    	Property statusProp = new Property();
    	statusProp.setName("status");
    	statusProp.setValue(status);

    	return statusProp;
    }

    /**
     * Tells whether fileName, taken relative to baseDir, stays strictly below that directory once
     * both are made absolute and normalized. Normalizing first collapses "..", so base "/out" with
     * "sub/a.txt" gives "/out/sub/a.txt" and true, while "../etc/x" gives "/etc/x" and false; an
     * absolute fileName replaces the base on resolve and fails the prefix test. Path.startsWith
     * compares whole name elements, so "/out2/a" does not count as inside "/out". A name resolving
     * to the base itself, such as ".", and a null or unparsable input both give false.
     */
    private static boolean isInsideDirectory(String baseDir, String fileName) {
    	if (baseDir == null || fileName == null)
    		return false;

    	try {
    		Path base = Paths.get(baseDir).toAbsolutePath().normalize();
    		Path target = base.resolve(fileName).normalize();

    		return target.startsWith(base) && !target.equals(base);
    	} catch (InvalidPathException e) {
    		return false;
    	}
    }

    /**
     * Callable behind getLatestIRService: for each requested uid it loads the revision, falls back
     * to a saved query when the load finds nothing, and writes one result entry per
     * latest-revision pair into the response, optionally followed by the form properties of the
     * revisions in the substitution map.
     */
    public static class PollLatestItemRevision<T> implements Callable<GenericResponse>
    {
    	private GenericRequest m_req;
    	private Connection m_tcConnToken  = null;
    	private HWECSessionManager m_sessMgr = null;

    	public PollLatestItemRevision(GenericRequest req) {
    		m_req = req;
    	}

        /**
         * The connection given here takes precedence in call() over the one tcU holds.
         */
        public PollLatestItemRevision(GenericRequest req, HWECSessionManager sessMgr, Connection tcConn)
        {
            m_req = req;
            m_sessMgr = sessMgr;
            m_tcConnToken = tcConn;
        }

        @Override
        public GenericResponse call()
        {
        	PDMConnErrorHandler errHandler = new PDMConnErrorHandler();
        	GenericResponse resp = new GenericResponse();

            // The interrupt flag is checked once on entry; a task interrupted before it starts
            // returns the empty response with no fault set.
            if (!Thread.currentThread().isInterrupted())
            {
            	try
            	{
            		// tcU is the per-session helper; its latest-revision map and the static
            		// substitution map both carry data between the load calls below and the loops
            		// that read them.
            		TeamCenterUtils tcU = (TeamCenterUtils) m_sessMgr.getPdmConnUtilsInstance(m_req.getHwecSessionId());
                	if (tcU == null) {
                		errHandler.ThrowError(PDMConnErrorCodes.PDMCONN_ERROR_CANNOT_GET_TCUTILS_OBJ_INSTANCE);
                		resp.setFault(errHandler.PopulateFaultInfo(new FaultInfo()));

                		return resp;
                	}

                	// Emptied first so pairs left from an earlier request do not show up in this
                	// response; the map is read after each load and cleared again before the next
                	// uid.
                	if (tcU.m_uuidLatestRevMap != null)
                		tcU.m_uuidLatestRevMap.clear();
                	else
                		tcU.m_uuidLatestRevMap = new HashMap<String, String[]>();

	        		//If the caller API has set connection token then we can use it.
	        		DataManagementService dmService = null;
	        		if (m_tcConnToken != null)
	        			dmService = DataManagementService.getService(m_tcConnToken);
	        		else
	        			dmService = tcU.getDMService();

	        		// Passed to every getDataList call in the loop, so preferences are not read
	        		// during this lookup.
	        		boolean readPrefs = false;
	        		// Cleared once any passed uid was not found directly in the database
	        		boolean allPartsFound = true;
	        		// Cleared when the current uid could not be identified at all
	        		boolean uidIdentified = true;
	        		String[] uidList = null;

		            ArrayList<String> uids = new ArrayList<String>();

		            boolean moreProperties = false;

		            // Collects, across all top-level parameters, every nested property named uid
		            // (case-insensitive); a top-level parameter named moreProperties whose integer
		            // value is 1 switches on the form collection. A non-numeric moreProperties
		            // value makes parseInt throw NumberFormatException, which is not caught here
		            // and reaches the caller wrapped in ExecutionException.
		            for (Property inProp : m_req.getMoreParameters())
		            {
	        			for (Property nestedProp : inProp.getProperties()) {
	        				if (nestedProp.getName().compareToIgnoreCase("uid") == 0) {
	        					uids.add(nestedProp.getValue());
	        				}
	        			}

	        			if (inProp.getName().compareToIgnoreCase("moreProperties") == 0) {
	        				if (Integer.parseInt(inProp.getValue()) == 1) {
	        					moreProperties = true;
	        				}
	        			}

		                // 100 ms per top-level parameter, so three parameters cost at least 300
		                // ms; an interrupt during the sleep jumps to the InterruptedException
		                // handler at the end.
		                Thread.sleep(100);
	    			}

		            uidList = uids.toArray(new String[0]);

	        		for (int ii = 0; ii < uidList.length; ii++) {
	    				// The uid value is taken by position from the nested list of the first
	    				// parameter, so the uid entries are expected to be the leading nested
	    				// properties of that parameter, in order.
	    				String uid = m_req.getMoreParameters().get(0).getProperties().get(ii).getValue();
	    				uidList[ii] = uid;

	            		tcU.setLatestItemRevision(true);
	            		Map<String, ArrayList<ModelObject>> datalist = null;

						try
						{
							// One uid per load so the not-found case can be told apart per part;
							// any exception ends the whole call with ITEMREV_UID_LOAD_FAILED, and
							// entries already added for earlier uids remain in the returned
							// response.
							datalist = tcU.getDataList(dmService, new String[] {uid}, readPrefs);
						}
						catch(Exception e)
						{
							errHandler.ThrowError(PDMConnErrorCodes.PDMCONN_ERROR_ITEMREV_UID_LOAD_FAILED);
							resp.setFault(errHandler.PopulateFaultInfo(new FaultInfo()));

							return resp;
						}

	        			// A null result means the uid was not found directly; the flag stays
	        			// cleared for the rest of the call, which later keeps the last error or
	        			// warning instead of resetting to OK.
	        			if (datalist == null) {
	        				allPartsFound = false;

	            			// The revision could not be loaded directly; query the database for
	            			// the latest revision of the part instead.
	            			if (!handleMissingPartUID(m_req, m_tcConnToken,
	            									  dmService, tcU, uid, resp, errHandler)) {
	            				// The error entry uses the uid as both name and value, with
	            				// errorCode, errorType and errorMessage children copied from the
	            				// handler, and goes to index 0 so failed parts come before the
	            				// found ones.
	            				errHandler.ThrowError(PDMConnErrorCodes.PDMCONN_ERROR_CANNOT_IDENTIFY_PART_OBJECT_IN_DB);

		        				Property errProp = new Property();
		        				errProp.setName(uid);
		        				errProp.setValue(uid);
		        				Property partErrProp = new Property();
		        				partErrProp.setName("errorCode");
		        				partErrProp.setValue(Integer.toString(errHandler.GetErrorCode()));
		        				errProp.getProperties().add(partErrProp);

		        				Property partTypeProp = new Property();
		        				partTypeProp.setName("errorType");
		        				partTypeProp.setValue(errHandler.GetErrorType());
		        				errProp.getProperties().add(partTypeProp);

		        				Property partMessageProp = new Property();
		        				partMessageProp.setName("errorMessage");
		        				partMessageProp.setValue(errHandler.GetErrorMessage());
		        				errProp.getProperties().add(partMessageProp);

		        				resp.getMoreParameters().add(0, errProp);

		        				resp.setFault(errHandler.PopulateFaultInfo(new FaultInfo()));
		        				uidIdentified = false;
	            			}
	            			else {
	            				// The fallback query succeeded and already inserted its own
	            				// warning entries at index 0; the response fault is set to the
	            				// same warning.
	            				errHandler.ThrowError(PDMConnErrorCodes.PDMCONN_WARNING_CURRENT_PARTREV_NOT_FOUND);
	            				resp.setFault(errHandler.PopulateFaultInfo(new FaultInfo()));
	            			}
	        			}

	        			// The flag is restored before skipping, so the next uid starts as
	        			// identified; an unidentified uid contributes no latest-revision entries
	        			// and no forms.
	        			if (uidIdentified == false){
	    		            uidIdentified = true;
	    		            continue;
	        			}

			            // Each pair in the map becomes one entry: key as name, value[0] as value,
			            // value[1] as the latestRevision child, plus OK code, type and message
			            // children. Every pair of the current uid is inserted at index ii, so with
			            // two pairs the second pushes the first one place to the right.
			            for (Map.Entry<String, String[]> item : tcU.m_uuidLatestRevMap.entrySet()) {
	    					Property partTagProp = new Property();
	    					partTagProp.setName(item.getKey());
	    					partTagProp.setValue(item.getValue()[0]);
	    					Property partRevProp = new Property();
	    					partRevProp.setName("latestRevision");
	    					partRevProp.setValue(item.getValue()[1]);
	    					partTagProp.getProperties().add(partRevProp);
	    					Property errProp = new Property();
	    					errProp.setName("errorCode");
	    					errProp.setValue(Integer.toString(PDMConnErrorCodes.PDMCONN_OK.GetErrCode()));
	    					partTagProp.getProperties().add(errProp);

	    					Property errTypeProp = new Property();
	    					errTypeProp.setName("errorType");
	    					errTypeProp.setValue(PDMConnErrorCodes.PDMCONN_OK.GetErrType());
	    					partTagProp.getProperties().add(errTypeProp);

	    					Property errMessageProp = new Property();
	    					errMessageProp.setName("errorMessage");
	    					errMessageProp.setValue(PDMConnErrorCodes.PDMCONN_OK.GetErrMessage());

	    					partTagProp.getProperties().add(errMessageProp);

	    					resp.getMoreParameters().add(ii, partTagProp);
	        			}

	            		// Emptied so the next uid's load starts from an empty map and its pairs
	            		// are not reported twice.
	            		if (tcU.m_uuidLatestRevMap != null)
	            			tcU.m_uuidLatestRevMap.clear();

		            	if (moreProperties == true)
		            	{
		            		// The Form roles come from the system configuration; the fallback list
		            		// below is used only when that lookup yields null.
		            		String[] tcItemRevRoles = PdmSysConfigReader.getInstance().getTcItemRevRoles("Form");
		            		if (tcItemRevRoles == null) {
		            			logger.error("Failed to get \"Form\" Role values from pdmsyscfg.xml file. The file is corrupt or was altered. Remove the file manually and restart HyperWorks. Using default " +
		            					"hardcoded role values: TC_Attaches, IMAN_master_form_rev, IMAN_specification, IMAN_manifestation and IMAN_reference.");

		            			tcItemRevRoles = new String[] {"TC_Attaches", "IMAN_master_form_rev", "IMAN_specification", "IMAN_manifestation", "IMAN_reference"};
		            		}

			            	// All Substitutions are preloaded into one map with following format:
			            	// {ItemRevision_uid, PreferredSubstitutionRevision_uid}
			            	// In case math did not have any substitutions set, the
			            	// ItemRevision_uid = PreferredSubstitutionRevision_uid
		            		Map<ItemRevision, ItemRevision> itmRevToItemRevt = TeamCenterUtils.getItmRevToItemRevtMap();
		            		// A null map ends the call at once; the response returned carries
		            		// whatever entries and fault were set before this point.
		            		if (itmRevToItemRevt == null) {
		            			errHandler.ThrowError(PDMConnErrorCodes.PDMCONN_ERROR_PROGRAMMING_ERRORS_1);
		            			return resp;
		            		}

		            		// Walks every pair the static map holds at this moment, not just the
		            		// pairs of the current uid.
		            		for (Map.Entry<ItemRevision, ItemRevision> irPair : itmRevToItemRevt.entrySet()) {
		            			List<Property> validForms = new ArrayList<Property>();
		            			ModelObject[] irs = null;
		            			ItemRevision ir = irPair.getKey();            //Always equal or derived from item_master_tag
		            			ItemRevision substutionIr = irPair.getValue(); //Always preferred from (what_used_tag)

		            			// Reference comparison: when key and value are the same object
		            			// only one revision is queried, otherwise the revision and its
		            			// substitution are queried together.
		            			if (ir != substutionIr) {
		            				irs = new ModelObject[2];
		            				irs[0] = ir;
		            				irs[1] = substutionIr;
		            			}
		            			else {
		            				irs = new ModelObject[1];
		            				irs[0] = ir;
		            			}

		            			// Loads all role properties for the revisions in one server call,
		            			// so the get_ accessors invoked below read already loaded values.
		            			dmService.getProperties(irs, tcItemRevRoles);

		            			for (ModelObject mo : irs) {
									// Retrieve and populate only Form objects for the
									// collection of roles.
									Property formProp = new Property();
									ItemRevision itemRev = (ItemRevision) mo;
									formProp.setName(itemRev.getUid());

									for (String role : tcItemRevRoles) {
										// Calls the accessor named after the role by reflection,
										// so role IMAN_specification calls
										// get_IMAN_specification(); a null result skips the role.
										ModelObject[] forms = (ModelObject[]) GenericUtils.invokeMethod(itemRev, "get_" + role, (Object[]) null);
										if (forms != null) {
											for (ModelObject formMo : forms) {
												// Only objects whose type's class name is exactly
												// Form are kept; other related objects under the
												// same role are ignored.
												if (formMo.getTypeObject().getClassName().equals("Form")) {
													Hashtable propDescs = ((Form) formMo).getTypeObject().getPropDescs();
													String[] propNames = ((Form) formMo).getTypeObject().getPropDescs().keySet().toArray(new String[((Form) formMo).getTypeObject().getPropDescs().keySet().size()]);
													// A marker entry naming the role precedes the
													// properties of each form, so a reader can tell
													// which role a form came from.
													Property catProp = new Property();
													catProp.setName("ALTAIR_HWCT_CATEGORY");
													catProp.setValue(role);
													validForms.add(catProp);

													try {
														// The parser returns the list it extended, which
														// replaces validForms; on NotLoadedException the
														// stack trace is printed and that form adds only its
														// marker entry.
														validForms = tcU.parsePropertyDescription(formMo, propNames, propDescs, validForms);
													} catch (NotLoadedException e) {
														e.printStackTrace();
													}
												}
											}
										}
									}

									// addAll copies the element references, so clearing validForms
									// further down leaves formProp's children intact.
									formProp.getProperties().addAll(validForms);
									resp.getMoreParameters().add(formProp);

									// Once any uid has gone through the query fallback, the same
									// form entries are also filed under the uid's name, giving a
									// caller a way to link forms to the uid it asked for.
									if (!allPartsFound) {
										Property subProp = new Property();
										subProp.setName(uid);
										subProp.getProperties().addAll(validForms);
										resp.getMoreParameters().add(subProp);
									}
									validForms.clear();
								}
		            		}
		            	}

	            		// 100 ms pause per uid, which also gives an interrupt a place to land
	            		// between parts.
	            		Thread.sleep(100);
	        		}

		            // With every part found the handler is reset to OK; otherwise the last error
		            // or warning recorded in the loop becomes the response fault.
		            if (allPartsFound)
						errHandler.SetError(PDMConnErrorCodes.PDMCONN_OK);

	        		resp.setFault(errHandler.PopulateFaultInfo(new FaultInfo()));
            		return resp;
            	}
            	catch(InterruptedException e)
            	{
                    Thread.currentThread().interrupt();
                    logger.info("Executor service was interrupted by user.");

                    errHandler.SetError(PDMConnErrorCodes.PDMCONN_OK);

            		resp.setFault(errHandler.PopulateFaultInfo(new FaultInfo()));
            		return resp;
            	}
            }

    		return resp;
        }
    }

    /**
     * Fallback for a uid that did not load directly: builds query criteria from the uid's nested
     * type and id, runs the saved query named in the configuration for that type, keeps only the
     * latest revisions and reports each one as a warning entry at index 0 of resp. Each found
     * revision is also stored as its own pair in tcU's substitution map, so the form collection in
     * the caller queries it alone. Returns false on every failure point and true once entries were
     * added.
     */
    private static boolean handleMissingPartUID(GenericRequest req, Connection tcConn,
    											DataManagementService dmService, TeamCenterUtils tcU,
    											String uid, GenericResponse resp,
    											PDMConnErrorHandler errHandler)
    {
		ArrayList queryInfo = new ArrayList();
		// The type condition selects the saved query through the configuration; only the id
		// condition and the rest feed the query parameters below.
		List<Property> conditions = prepareQueryCriteria(req.getMoreParameters(), uid);

		String partQueryCondition = GenericUtils.GetValueFromPropertyList(conditions, "query.Name");
		String savedQueryName = PdmSysConfigReader.getInstance().getTcSavedQueryName(partQueryCondition);

		// Any type the configuration does not map falls back to this saved query name.
		if (savedQueryName == null)
			savedQueryName = "Item Revision...";

		GenericUtils.getItemRevisionQueryParams(conditions, false, queryInfo);

		Query query = new Query();
		SavedQuery.SavedQueryResults[] queryResults = null;

		try {
			// Any Throwable from the query, not only exceptions, counts as "cannot identify the
			// part".
			queryResults = query.query(tcConn, savedQueryName, queryInfo, null, errHandler);
		}
		catch (Throwable e) {
			logger.error(PDMConnErrorCodes.PDMCONN_ERROR_CANNOT_IDENTIFY_PART_OBJECT_IN_DB.GetErrMessage());
			return false;
		}

		if (queryResults == null) {
			logger.error(PDMConnErrorCodes.PDMCONN_ERROR_CANNOT_IDENTIFY_PART_OBJECT_IN_DB.GetErrMessage());
			return false;
		}

		// No result sets, or a first set that claims objects but whose first slot is null, are
		// both treated as nothing found.
		if (queryResults.length == 0 || (queryResults[0].numOfObjects > 0 && queryResults[0].objects[0] == null)) {
			logger.error("Query API has returned a valid list of objects but the object count is 0.");
			return false;
		}

		for (int ii = 0; ii < queryResults.length; ii++) {
			// These attributes are loaded for all returned objects before filtering, so
			// filterOutLatestRevision and get_current_revision_id below read loaded values.
			final String[] m_attributeKeys = new String[]{"current_id", "current_revision_id", "current_desc", "current_name", "revision_number", "items_tag"};
			dmService.getProperties(queryResults[ii].objects, m_attributeKeys);

			List<ItemRevision> latestIRs = null;

			try {
				latestIRs = tcU.filterOutLatestRevision(dmService, queryResults[ii]);
			} catch (NotLoadedException e) {
				logger.error("Exception thrown: " + e.getMessage());
				return false;
			}

			// An empty filtered list for any result set ends the fallback with false, even if an
			// earlier set already added entries to resp.
			if (latestIRs.size() == 0) {
				logger.error("Query API has returned a valid list of objects but the object count is 0.");
				return false;
			}

			for (int jj = 0; jj < latestIRs.size(); jj++) {
				// Key and value are the same object, so in the caller's form loop the reference
				// comparison takes the single-revision path.
				tcU.setItmRevToItemRevtMap(latestIRs.get(jj), latestIRs.get(jj));

				// Entry layout matches the caller's found entries (uid name, revision uid value,
				// latestRevision child, code/type/message children) but with the warning code;
				// each is inserted at index 0, so with two latest revisions the second ends up
				// before the first.
				Property partTagProp = new Property();
				partTagProp.setName(uid);
				partTagProp.setValue(latestIRs.get(jj).getUid());
				Property partRevProp = new Property();
				try {
					partRevProp.setValue(latestIRs.get(jj).get_current_revision_id());
				} catch (NotLoadedException e) {
					logger.error("Exception thrown: " + e.getMessage());
					return false;
				}
				partRevProp.setName("latestRevision");
				partTagProp.getProperties().add(partRevProp);
				Property errProp = new Property();
				errProp.setName("errorCode");
				errProp.setValue(Integer.toString(PDMConnErrorCodes.PDMCONN_WARNING_CURRENT_PARTREV_NOT_FOUND.GetErrCode()));
				partTagProp.getProperties().add(errProp);

				Property errTypeProp = new Property();
				errTypeProp.setName("errorType");
				errTypeProp.setValue(PDMConnErrorCodes.PDMCONN_WARNING_CURRENT_PARTREV_NOT_FOUND.GetErrType());
				partTagProp.getProperties().add(errTypeProp);

				Property errMessageProp = new Property();
				errMessageProp.setName("errorMessage");
				errMessageProp.setValue(PDMConnErrorCodes.PDMCONN_WARNING_CURRENT_PARTREV_NOT_FOUND.GetErrMessage());

				partTagProp.getProperties().add(errMessageProp);
				resp.getMoreParameters().add(0, partTagProp);
			}
		}

    	return true;
    }

    /**
     * Turns the nested children of the matching uid entry into query conditions: a child named
     * type becomes query.Name and a child named id becomes tc.query.Item.Id, all names and the uid
     * compared case-insensitively. For a uid entry with children type=Part and id=100 the result
     * is [query.Name=Part, tc.query.Item.Id=100]. A uid listed twice contributes its conditions
     * twice; a uid with no such children yields an empty list.
     */
    private static List<Property> prepareQueryCriteria(List<Property> inParams, String uid)
    {
    	List<Property> outParams = new ArrayList<Property>();
    	Property condition = new Property();

    	for (Property inProp : inParams) {
    		for (Property nestedProp : inProp.getProperties()) {
    			if (nestedProp.getName().compareToIgnoreCase("uid") == 0 &&
    				nestedProp.getValue().compareToIgnoreCase(uid) == 0) {
    				for (Property condProp : nestedProp.getProperties()) {
    					if (condProp.getName().compareToIgnoreCase("type") == 0) {
    						condition.setName("query.Name");
	    					condition.setValue(condProp.getValue());
	    					outParams.add(condition);
	    					// A fresh Property after each add keeps the two conditions from
	    					// sharing one object.
	    					condition = new Property();
	    				}

	    				if (condProp.getName().compareToIgnoreCase("id") == 0) {
	    					condition.setName("tc.query.Item.Id");
	    					condition.setValue(condProp.getValue());
	    					outParams.add(condition);
	    					condition = new Property();
	    				}
	    			}
    			}
    		}
    	}

    	return outParams;
    }

    /**
     * Returns the extension list for a request id. When the configuration holds a default list the
     * answer comes from it without touching Teamcenter: "prt stp jt" gives the value "prt,stp,jt"
     * and a file_quantity entry of 3. Splitting on a single space means two adjacent spaces add an
     * empty item that is counted too. Otherwise it runs PollTCExtFileRefsCallable on its own pool
     * and blocks for the result.
     */
    public static GenericResponse getExtFileTypeService(GenericRequest req) throws InterruptedException, ExecutionException
    {
    	PDMConnErrorHandler errHandler = new PDMConnErrorHandler();
    	errHandler.SetError(PDMConnErrorCodes.PDMCONN_OK);

    	GenericResponse resp = new GenericResponse();

		PdmSystemInfo pdmSystemInfo = PdmSysConfigReader.getInstance().getPdmSystemInfo("Teamcenter");
		// Read before any check, so the request must carry at least one parameter with at least
		// one nested property, or this line throws IndexOutOfBoundsException.
		String reqID = req.getMoreParameters().get(0).getProperties().get(0).getValue();

    	if (pdmSystemInfo != null && reqID != null && pdmSystemInfo.getDftExtList() != null)
    	{
    		String[] extList = pdmSystemInfo.getDftExtList().split(" ");
    		List<String> extFilesList = new ArrayList<String>(Arrays.asList(extList));
    		String extTypes = GenericUtils.convertListToDelimitedString(extFilesList, ",");

			resp.setFault(errHandler.PopulateFaultInfo(new FaultInfo()));
    		Property tcProp = new Property();
    		tcProp.setName(reqID);
    		tcProp.setValue(extTypes);
    		resp.getMoreParameters().add(tcProp);

    		tcProp = new Property();
    		tcProp.setName(reqID + "_" + FILE_QUANTITY);
    		tcProp.setValue(String.valueOf(extFilesList.size()));
    		resp.getMoreParameters().add(tcProp);
    		resp.setFault(errHandler.PopulateFaultInfo(new FaultInfo()));

        	return resp;
    	}

		// Without a connection the method returns null rather than a fault response, so callers
		// must handle a null result.
		Connection pdmConn = Session.getConnectonToken(req.getHwecSessionId());
		if (pdmConn == null)
			return null;

		HWECSessionManager sessMgr = HWECBaseContextListener.GetAppSessionManager();

		if (sessMgr == null) {
			logger.error(PDMConnErrorCodes.PDMCONN_ERROR_PDM_SESSION_MANAGER_IS_NULL);

			errHandler.ThrowError(PDMConnErrorCodes.PDMCONN_ERROR_PDM_SESSION_MANAGER_IS_NULL);
			resp.setFault(errHandler.PopulateFaultInfo(new FaultInfo()));

			return resp;
		}

    	// Pool shut down after the single submit so its threads end once the callable returns;
    	// get() below blocks until then.
    	ExecutorService getExtFileTypeTPFPool = Executors.newFixedThreadPool(Runtime.getRuntime().availableProcessors());

    	Callable<GenericResponse> extFileCallable = new PollTCExtFileRefsCallable<Object>(req, sessMgr, pdmConn);
    	Future<GenericResponse> extFileFuture = getExtFileTypeTPFPool.submit(extFileCallable);
    	getExtFileTypeTPFPool.shutdown();

    	GenericResponse exFileResp = extFileFuture.get();

    	return exFileResp;
    }

    /**
     * Callable behind getExtFileTypeService: answers uids that were already processed from tcU's
     * cached object info and sends the rest through getExternalReferences, which stores the
     * collected extensions in tcU and the session manager for later calls.
     */
    public static class PollTCExtFileRefsCallable<T> implements Callable<GenericResponse>
    {
    	private Connection m_tcConnToken = null;
    	private GenericRequest m_req = null;
    	private HWECSessionManager m_sessMgr = null;

    	public PollTCExtFileRefsCallable(GenericRequest req, HWECSessionManager sessMgr, Connection tcConn)
    	{
    		this.m_req = req;
    		this.m_sessMgr = sessMgr;
    		this.m_tcConnToken = tcConn;
    	}

    	public GenericResponse call() throws NotLoadedException
    	{
        	PDMConnErrorHandler errHandler = new PDMConnErrorHandler();
        	GenericResponse resp = new GenericResponse();

        	errHandler.SetError(PDMConnErrorCodes.PDMCONN_OK);

    		TeamCenterUtils tcU = (TeamCenterUtils) m_sessMgr.getPdmConnUtilsInstance(m_req.getHwecSessionId());
        	if (tcU == null) {
        		errHandler.ThrowError(PDMConnErrorCodes.PDMCONN_ERROR_CANNOT_GET_TCUTILS_OBJ_INSTANCE);
        		resp.setFault(errHandler.PopulateFaultInfo(new FaultInfo()));

        		return resp;
        	}

        	List<String> uids = new ArrayList<String>();
			// Every nested property of the first parameter is taken as a uid, whatever its name.
			for (Property inProp : m_req.getMoreParameters().get(0).getProperties()) {
				// Check whether uid was already processed by this PDM Connector session
				// and reuse them to get a list of file extensions
				String uid = inProp.getValue();
				// Both the processed flag in the session manager and the object info in tcU are
				// needed; if either is missing the uid is processed again below.
				if (m_sessMgr.isTCPartProcessedForFileExts(uid) && tcU.getTCObjectInfo(uid) != null) {
					Property extType = new Property();
					extType.setName(uid);
					// Writes the cached types joined with commas under the uid and their count
					// under uid_file_quantity, the same layout as the configuration-based answer.
					extType.setValue(GenericUtils.convertListToDelimitedString(tcU.getTCObjectInfo(uid).getExternalFileTypes(), ","));
					resp.getMoreParameters().add(extType);

					extType = new Property();
					extType.setName(uid + "_" + FILE_QUANTITY);
					extType.setValue(String.valueOf(tcU.getTCObjectInfo(uid).getNumberOfExtFiles()));
					resp.getMoreParameters().add(extType);

					continue;
				}
				uids.add(uid);
			}

	        String[] uidsNotInMap = uids.toArray(new String[uids.size()]);
	        // When every uid was answered from the cache, the response goes back with just those
	        // entries and no server call is made.
	        if (uidsNotInMap.length == 0)
	        	return resp;

			DataManagementService dmService = DataManagementService.getService(m_tcConnToken);
			// Unlike the latest-revision lookup, this load reads preferences.
			boolean loadPrefs = true;
			Map<String, ArrayList<ModelObject>> dataList = null;

			try
			{
				dataList = tcU.getDataList(dmService, uidsNotInMap, loadPrefs);
			}
			catch(Exception e)
			{
				errHandler.ThrowError(PDMConnErrorCodes.PDMCONN_ERROR_ITEMREV_UID_LOAD_FAILED);
				resp.setFault(errHandler.PopulateFaultInfo(new FaultInfo()));

				return resp;
			}

			// A null result means none of the uids could be identified; the whole call fails with
			// that message.
			if (dataList == null) {
				errHandler.ThrowError("Failed to identify object in Teamcenter database.");
				resp.setFault(errHandler.PopulateFaultInfo(new FaultInfo()));

				return resp;
			}

			long methodExecTime = 0;
			long startTime = 0;
			long stopTime = 0;
			PdmSystemInfo pdmSysI = PdmSysConfigReader.getInstance().getPdmSystemInfo("Teamcenter");

			// The load result is grouped by type name; only the ItemRevision group is processed
			// and other groups are ignored.
			for (Map.Entry<String, ArrayList<ModelObject>> item : dataList.entrySet()) {
				List<ModelObject> itemRevMo = item.getValue();
				ModelObject[] itemRevs = itemRevMo.toArray(new ModelObject[itemRevMo.size()]);

				if (item.getKey().equals("ItemRevision")) {
	            	for (ModelObject modelObject : itemRevMo) {
	            		startTime = System.currentTimeMillis();

		            	// Response entries are not added here: the extensions collected for these
		            	// uids go into tcU and the session manager, where a later call finds them
		            	// through the cache branch above.
		            	TcPollerService.getExternalReferences((ItemRevision) modelObject, m_tcConnToken, m_sessMgr, tcU, pdmSysI);

		            	stopTime = System.currentTimeMillis();
		                methodExecTime = stopTime - startTime;

		            	try {
							// NotLoadedException from get_object_string ends the call with
							// ITEMREV_UID_LOAD_FAILED even though that revision's extensions were
							// already collected.
							logger.debug("Time to collect file extensions for " + ((ItemRevision) modelObject).get_object_string() + " : " + methodExecTime + " ms");
						} catch (NotLoadedException e) {
			        		errHandler.ThrowError(PDMConnErrorCodes.PDMCONN_ERROR_ITEMREV_UID_LOAD_FAILED);
			        		resp.setFault(errHandler.PopulateFaultInfo(new FaultInfo()));

			        		return resp;
						}
	            	}
				}
			}

    		errHandler.SetError(PDMConnErrorCodes.PDMCONN_OK);
    		resp.setFault(errHandler.PopulateFaultInfo(new FaultInfo()));

        	return resp;
    	}
     }

    /**
     * Fire-and-forget collection of file extensions for a list of parts: one
     * PollTCExtFileRefsRunnable per part on a new pool, returning before any part is processed.
     * Returns early when the list is empty, when the configuration supplies a default extension
     * list (getExtFileTypeService then answers from it), or when tcU cannot be found for
     * connToken.
     */
    public static void startExtFileTypeService(String connToken, HWECSessionManager sessMgr, List<ItemRevision> partList, Connection pdmConn)
    {
		int numberOfPartsToProcess =  partList.size();
		if (numberOfPartsToProcess  <= 0)
			return;

		PdmSystemInfo pdmSystemInfo = PdmSysConfigReader.getInstance().getPdmSystemInfo("Teamcenter");
		if (pdmSystemInfo != null && pdmSystemInfo.getDftExtList() != null) {
			logger.debug("Return a predefined list of file download types: " + pdmSystemInfo.getDftExtList());
			return;
		}

		TeamCenterUtils tcU = (TeamCenterUtils) sessMgr.getPdmConnUtilsInstance(connToken);
		if (tcU == null) {
			logger.error("Cannot start \"startExtFileTypeService\". TCUtils instance is null.");
			return;
		}

        ExecutorService executorService = Executors.newFixedThreadPool(Runtime.getRuntime().availableProcessors());

        for (ItemRevision currTCITemRev : partList)
        {
        	executorService.execute(new PollTCExtFileRefsRunnable(sessMgr, currTCITemRev, pdmConn, tcU, pdmSystemInfo));
        }

        // Queued tasks still run after shutdown; the call only stops the pool from accepting more
        // and lets its threads end afterwards.
        executorService.shutdown();
    }

    /**
     * Pool task for one part: processes the revision through getExternalReferences unless the
     * session manager already marks it processed.
     */
    public static class PollTCExtFileRefsRunnable implements Runnable
    {
    	private HWECSessionManager m_sessionMgr = null;
        private ItemRevision m_itemRev;
    	private Connection m_tcConnToken = null;
    	private TeamCenterUtils m_tcUtils = null;
    	private PdmSystemInfo m_pdmSysI = null;

        public PollTCExtFileRefsRunnable(HWECSessionManager sessionMgr, ItemRevision itemRev, Connection tcConnToken, TeamCenterUtils tcU, PdmSystemInfo pdmSysI)
        {
            m_sessionMgr = sessionMgr;
            m_itemRev = itemRev;
            m_tcConnToken = tcConnToken;
            m_tcUtils = tcU;
            m_pdmSysI = pdmSysI;
        }

        public void run()
        {
        	String partUid = null;

        	try
        	{
               	partUid = m_itemRev.getUid();

               	// getExternalReferences is static synchronized, so tasks for different parts still
               	// run their collection one at a time.
               	if (!m_sessionMgr.isTCPartProcessedForFileExts(partUid))
               		TcPollerService.getExternalReferences(m_itemRev, m_tcConnToken, m_sessionMgr, m_tcUtils, m_pdmSysI);
        	}
        	catch(Exception e)
        	{
        		logger.error("Exception caught. Item Revision UId: " + partUid);

        		PDMConnErrorHandler errHandler = new PDMConnErrorHandler();
        		errHandler.ThrowError("Exception thrown in thread: " + e.getMessage());
        	}
        }
    }

    // Processes the item revision, collects the file extensions of the top part and
    // of its children down to the configured search depth.
    public static synchronized HWItemRevision getExternalReferences(ItemRevision itemRevision, Connection tcConn,
    																HWECSessionManager sessMgr, TeamCenterUtils tcU, PdmSystemInfo pdmSysI)
	    																throws NotLoadedException
	{
        // A wrapper is built for the revision and given tcU's data-management and file services
        // and session id before process() is called.
        HWItemRevision hwItemRev1 = new HWItemRevision(itemRevision);

        hwItemRev1.setDMService(tcU.getDMService());
        hwItemRev1.setFileMgtService(tcU.getFileMgtService());
        hwItemRev1.setHWECSessionId(tcU.getHWECSessionId());

    	hwItemRev1.process();
    	// tcU's object info for this revision is refreshed from the wrapper before children are
    	// walked, so the merge below starts from the parent's own extensions.
    	tcU.setTCObjectInfoFromHWIR(hwItemRev1);

		// With no system configuration the depth stays 0 and getChildExternalReferences returns at
		// once, so only the top revision is processed.
		int deepSearch = 0;
		if (pdmSysI != null)
			deepSearch = pdmSysI.getDftDeepSearch();

		getChildExternalReferences(hwItemRev1, sessMgr, tcU, 0, deepSearch);

		// The wrapper is registered under its uid only after the children are done, so the session
		// manager holds the finished result.
		sessMgr.setProcessedHWItemRevision(itemRevision.getUid(), hwItemRev1);

        return hwItemRev1;
	}

    /**
     * Depth-first walk that merges each child's file extensions into the parent's object info in
     * tcU. The level starts at 0 and a call returns once it reaches deepSearch: with deepSearch 2
     * the children are handled at level 1 and the grandchildren at level 2, while the
     * grandchildren's own call returns without going deeper. The method is static synchronized on
     * the same class lock as getExternalReferences; the lock is reentrant, so the recursion and
     * the call from getExternalReferences do not block themselves.
     */
    private static synchronized void getChildExternalReferences(HWItemRevision hwItemRev1,
    															HWECSessionManager sessMgr,
			    													TeamCenterUtils tcU,
			    													int curentNestingLevel,
			    													int deepSearch)
    {
    	if (curentNestingLevel >= deepSearch )
    		return;

        // Immediate children are loaded once per wrapper; a wrapper reused from the cache skips
        // this.
        if (!hwItemRev1.isPartProcessdForImmediateStruct())
        	tcU.processImmedChildHWIR(hwItemRev1);

        curentNestingLevel++;

        // A revision without a child list ends this branch of the walk.
        CopyOnWriteArrayList<ItemRevision> childItemRevisions = hwItemRev1.getAllImmediateChildren();
        if (childItemRevisions == null) {
        	return;
        }
		for(ItemRevision itemRevision : childItemRevisions)
		{
			// Wrappers are reused through the application-wide session manager, so a child
			// processed for any earlier part is not processed again; new wrappers are stored
			// through the sessMgr passed in.
			HWItemRevision hwItemRev2 = HWECBaseContextListener.GetAppSessionManager().getProcessedHWItemRevision(itemRevision);
			if (hwItemRev2 == null) {
				hwItemRev2 = new HWItemRevision(itemRevision);

				hwItemRev2.setDMService(tcU.getDMService());
				hwItemRev2.setFileMgtService(tcU.getFileMgtService());
				hwItemRev2.setHWECSessionId(tcU.getHWECSessionId());

		    	hwItemRev2.process();

		        sessMgr.setProcessedHWItemRevision(itemRevision.getUid(), hwItemRev2);
			}
        	// The child's own object info is refreshed even when its wrapper came from the cache.
        	tcU.setTCObjectInfoFromHWIR(hwItemRev2);

	        getChildExternalReferences(hwItemRev2, sessMgr, tcU, curentNestingLevel, deepSearch);

	        // The child's subtree is walked first, then the child wrapper's extensions are merged
	        // into the parent's info, and the parent's count is reset to the size of its type
	        // list, which counts types, not files.
	        tcU.getTCObjectInfo(hwItemRev1.getItemRevision().getUid())
	        	.updateExternalFileTypes(hwItemRev2.getFileExtensions());
	        tcU.getTCObjectInfo(hwItemRev1.getItemRevision().getUid())
	        	.setNumberOfExtFiles(tcU.getTCObjectInfo(hwItemRev1.getItemRevision().getUid()).getExternalFileTypes().size());
		}
    }

    /**
     * Queues one DownloadFilesRunnable per file on the instance pool and returns the pool without
     * shutting it down, so the caller can wait on it or stop it. Returns null when no connection
     * exists for the session, in which case nothing is queued.
     */
    @Override
    public ExecutorService startDownloadFileService(GenericRequest request, List<NamedRefInfoCType> fileInfos, Long thrSleepTimeout, IPDMFileDownloadNotifier pdmFileDownloadNotifier)
    																throws InterruptedException
    {
		String hwecSessionId = request.getHwecSessionId();
		Connection tcConnToken = Session.getConnectonToken(hwecSessionId);
		if (tcConnToken == null)
			return null;

		logger.debug("In startDownloadFileService: HWEC session id: " + hwecSessionId);
		logger.debug("In startDownloadFileService: TC Connection id: " + tcConnToken.toString());

    	// One AI service object from this connection is shared by all download tasks of this call.
    	AiService aiService = AiService.getService(tcConnToken);
        for (NamedRefInfoCType fileInfo : fileInfos)
        {
        	Runnable downloadRunnable = new DownloadFilesRunnable(aiService, fileInfo, thrSleepTimeout, pdmFileDownloadNotifier);
        	m_downloadExecutorService.execute(downloadRunnable);
        }

        return m_downloadExecutorService;
    }

    /**
     * Pool task that fetches read tickets for one named reference, downloads each ticket's file
     * into the named reference location and notifies the listener after every ticket and on
     * failure.
     */
    public static class DownloadFilesRunnable implements Runnable
    {
    	private NamedRefInfoCType m_fileInfo = null;
    	private AiService m_aiService = null;
    	private Long m_thrSleepTimeout = null;
        private IPDMFileDownloadNotifier m_pdmFileDownloadNotifier = null;

        public DownloadFilesRunnable(AiService aiService, NamedRefInfoCType fileInfo, Long thrSleepTimeout, IPDMFileDownloadNotifier pdmFileDownloadNotifier)
        {
            m_fileInfo = fileInfo;
            m_aiService = aiService;
            m_thrSleepTimeout = thrSleepTimeout;
            m_pdmFileDownloadNotifier = pdmFileDownloadNotifier;
        }

        public void run()
        {
        	// Pool threads are reused, so the thread keeps this name after the task ends until
        	// another download renames it.
        	Thread.currentThread().setName("PDM_DOWNLOAD_" + m_fileInfo.getFileName());
        	boolean isInterrupted = false;

        	logger.info("Started downloading the file: " + m_fileInfo.getFileName());

            // Normally a single pass: the flag named isInterrupted is set once all tickets are
            // handled or a failure occurs, and an InterruptedException restores the thread flag,
            // which also ends the loop.
            while (!Thread.currentThread().isInterrupted() && !isInterrupted) {
            	// Use AiService to fetch dataset files from Teamcenter server.
        		Ai.ApplicationRef appRef[] = new Ai.ApplicationRef[1];

        		appRef[0] = new Ai.ApplicationRef();
        		// The ticket request names the named reference uid as its label; version is left
        		// empty.
        		appRef[0].label = m_fileInfo.getNamedRefUID();
        		appRef[0].application = "Teamcenter";
        		appRef[0].version = "";

        		Locale aLocale = Locale.getDefault();
        		// The encoding for the default locale comes from the configuration and is used
        		// only to URL-encode the ticket.
        		String encoding = PdmSysConfigReader.getInstance().getEncodingByLocale(aLocale.toString(), true);

        		Ai.GetFileReadTicketsResponse aiResponse = null;
				try {
					aiResponse = m_aiService.getFileReadTickets(appRef);

	        		for (int ix = 0; ix < aiResponse.tickets.length; ix++) {
	        			// If the file was already downloaded then skip the process
	        			if (m_fileInfo.isIsDownloadCompleted()) {
	    					logger.info("The file: " + m_fileInfo.getFileName() + " is already" +
	    								" downloaded and available at this location: " +
	    								m_fileInfo.getNamedRefLocation() + File.separator + m_fileInfo.getFileName());
	    					continue;
	        			}

	        			// The ticket is tried both as it is and URL-encoded.
	        			String fileServerPrefix = m_fileInfo.getServerPrefix();
	        			String fileURL = fileServerPrefix + aiResponse.tickets[ix].ticket;
	        			String encodedFileURL = fileServerPrefix + URLEncoder.encode(aiResponse.tickets[ix].ticket, encoding);

	        			// Marked as started before the download attempt, so a listener can tell an
	        			// attempted file from one never tried.
	        			m_fileInfo.setIsDownloadStarted(true);

	        			String[] fileUrls = {fileURL, encodedFileURL};
	                	File outputDir = new File(m_fileInfo.getNamedRefLocation());
	            		// The target directory is created if needed before the path is built from
	            		// the ticket's original file name.
	            		GenericUtils.CreateDirectory(outputDir, false);

	            		String localFilePath = m_fileInfo.getNamedRefLocation() + File.separator + aiResponse.tickets[ix].originalFileName;

	            		PDMConnErrorHandler errHandler = new PDMConnErrorHandler();
	            		String downloadedFileName = null;
	            		// A name that leaves the target directory is never downloaded; the handler
	            		// gets a message and the file is treated as failed below.
	            		if (isInsideDirectory(m_fileInfo.getNamedRefLocation(), aiResponse.tickets[ix].originalFileName))
	            			downloadedFileName = GenericUtils.getInstance().BinaryStreamReadWrite(fileUrls, localFilePath, errHandler);
	            		else
	            			errHandler.SetError("File name \"" + aiResponse.tickets[ix].originalFileName + "\" does not resolve to a location inside " + m_fileInfo.getNamedRefLocation());
	            		// Both a null and a blank name from the copy count as failure, leaving the
	            		// completed flag false for the listener.
	            		if (downloadedFileName == null || downloadedFileName.trim().isEmpty()) {
	    					m_fileInfo.setIsDownloadCompleted(false);
	            			logger.error("Failed to download the File " + localFilePath + "\n" +
	            						"Error Code: " + errHandler.GetErrorCode() + "\n" +
	            						"Error Message: " + errHandler.GetErrorMessage() + "\n" +
	            						"Error Type: " + errHandler.GetErrorType());
	            		}
	            		else {
	    					m_fileInfo.setIsDownloadCompleted(true);
	                    	logger.info("File " + localFilePath + " was successfully downloaded.");
	            		}

	                    // The configured pause comes after each ticket and before the listener is
	                    // told, whichever way the download went.
	                    Thread.sleep(m_thrSleepTimeout);

	                    if (m_pdmFileDownloadNotifier != null) {
	                    	logger.info("Notifying the client after downloading the File: " + m_fileInfo.getFileName());
	                    	m_pdmFileDownloadNotifier.notify(m_fileInfo);
	                    }
	        		}

					// All tickets were processed
					isInterrupted = true;
				} catch (InterruptedException e) {
					// An interrupt only restores the flag and ends the loop; unlike the other
					// failures it sends no notification.
					Thread.currentThread().interrupt();
				} catch (ServiceException e) {
					e.printStackTrace();
					isInterrupted = true;
					// Service, encoding and other failures all mark the file incomplete and notify
					// the listener once.
					notifyDownloadFailed();
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
					isInterrupted = true;
					notifyDownloadFailed();
				} catch (Exception e) {
					e.printStackTrace();
					isInterrupted = true;
					notifyDownloadFailed();
				}
            }
        }

        /**
         * Shared by the failure paths so the listener always receives the file info with its
         * completed flag cleared.
         */
        private void notifyDownloadFailed()
        {
        	m_fileInfo.setIsDownloadCompleted(false);
        	if (m_pdmFileDownloadNotifier != null)
        		m_pdmFileDownloadNotifier.notify(m_fileInfo);
        }
    }

    /**
     * Starts background collection of site information for one site: resolves the connection, sets
     * the object policy for revision rules, then submits SiteInfoThread and stores its future
     * under the site name. Missing session data is only logged; no future is stored then, so
     * waitToFinishCollectingSiteInfoThread returns at once for that site.
     */
    public static void collectSiteInfo(HWECSessionManager sessMgr, HWECSession session, String siteName,
    								   PDMConnErrorHandler errHandler)
    {
        Object pdmSessId = sessMgr.GetPDMSessionId(session);
		if (pdmSessId == null) {
			logger.error(PDMConnErrorCodes.PDMCONN_ERROR_PDMSYSTEM_ID_NULL);

			return;
		}

		Connection pdmConn = (Connection) sessMgr.GetPDMConnectionId(pdmSessId);
		if (pdmConn == null) {
			logger.error(PDMConnErrorCodes.PDMCONN_ERROR_INVALID_CONNECTION_TOKEN);

			return;
		}

		// Set before the thread is submitted, so the policy is in place when the thread reads
		// revision rules.
		session.setObjectPolicy("RevisionRule",
							new String[] { "object_string", "current_name", "current_desc" });

		ExecutorService executorService = Executors.newFixedThreadPool(Runtime.getRuntime().availableProcessors());

		Runnable saRunnable = new SiteInfoThread(session, pdmConn, siteName, errHandler);
		if (m_siteInfoFuture == null)
			m_siteInfoFuture = new ConcurrentHashMap<String, Future<?>>();

		m_siteInfoFuture.put(siteName, executorService.submit(saRunnable));

		// Shutdown after the single submit lets the thread run to the end; the stored future is
		// the way to wait for it.
		executorService.shutdown();
    }

    public static void waitToFinishCollectingSiteInfoThread(String siteName) throws InterruptedException, ExecutionException
    {
		// Blocks until the site's collection ends; an exception thrown by the thread arrives as
		// ExecutionException, and a site never started returns immediately.
		if (m_siteInfoFuture != null && m_siteInfoFuture.containsKey(siteName)) {
			m_siteInfoFuture.get(siteName).get();
		}
    }

    public static boolean isCollectSiteInfoRunning(String siteName)
    {
		if (m_siteInfoFuture != null && m_siteInfoFuture.containsKey(siteName)) {
			Future<?> f = m_siteInfoFuture.get(siteName);

			// True only while a task for the site has been submitted and is neither finished nor
			// cancelled.
			if (!f.isDone() && !f.isCancelled())
				return true;
		}

    	return false;
    }

    /**
     * Collects transfer modes, revision rules and business object types for one site, stores each
     * on the session and then marks the site as done. Each step catches its own exceptions and
     * only prints them, so the done flag is set even after a step failed.
     */
    public static class SiteInfoThread implements Runnable
    {
		private HWECSession m_session;
		private Connection m_tcConnToken;
		private String m_pdmRepositoryName;
		private PDMConnErrorHandler m_pdmConnErrHandle;

		public SiteInfoThread(HWECSession session, Connection tcConnToken,
									  String pdmRepositoryName,
									  PDMConnErrorHandler pdmConnErrHandle)
		{
			m_session = session;
			m_tcConnToken = tcConnToken;
			m_pdmRepositoryName = pdmRepositoryName;
			m_pdmConnErrHandle = pdmConnErrHandle;
		}

		@Override
		public void run()
		{
			TransferModesInfo transferModeInfo;

			// SOA 9.1 gets its own transfer mode reader; 11.2 and any other version use the 11.2
			// reader.
			if (Constants.isTcSoaVersion91()) {
				transferModeInfo = new TransferModesInfoV91(m_tcConnToken);
			}

			else if (Constants.isTcSoaVersion112())
				transferModeInfo = new TransferModesInfoV112(m_tcConnToken);
			else
				transferModeInfo = new TransferModesInfoV112(m_tcConnToken);

			try {
				transferModeInfo.getModes(null, null);
			} catch (com.teamcenter.schemas.soa._2006_03.exceptions.ServiceException e) {
				e.printStackTrace();
			}
			// Stored on the session even when getModes failed above.
			m_session.setTransferModesInfo(transferModeInfo);

			CopyOnWriteArrayList<String> transferModes = new CopyOnWriteArrayList<String>();
			try {
				transferModes = transferModeInfo.getNames();
			} catch (com.teamcenter.soa.exceptions.NotLoadedException e) {
				e.printStackTrace();
			}
	        // Sorted alphabetically in place after the info object was already handed to the
	        // session.
	        if (transferModes != null)
	        	Collections.sort(transferModes);

			CopyOnWriteArrayList<String> revRuleNames = null;
			RevisionRulesInfo revisionRuleInfo = new RevisionRulesInfo(m_tcConnToken);
			revisionRuleInfo.setPdmRepositoryName(m_pdmRepositoryName);
			try {
				// The stored form is tried first; only a null result there triggers a query to the
				// server.
				revRuleNames = revisionRuleInfo.callUnmarshal(m_pdmConnErrHandle);
				if (revRuleNames == null) {
					revRuleNames = revisionRuleInfo.getRevisionRuleInfoFromServer();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			m_session.setRevisionRuleInfo(revisionRuleInfo);

	        if (revRuleNames != null)
	        	Collections.sort(revRuleNames);

			BOTypesInfo boTypeInfo = new BOTypesInfo(m_tcConnToken);
			// Dataset types are gathered together with the relation type name, Form types with
			// Form, before the info is stored on the session.
			boTypeInfo.getAvailableBOTypes("Dataset", new String[] {"ImanRelation"});
			boTypeInfo.getAvailableBOTypes("Form", new String[]{"Form"});
	        m_session.setAvailableBOTypes(boTypeInfo);

	        // For now we will just sign that we're done. If at some point
	        // we will decide to collect more infor (whenever and if ever needed)
	        // we will have to mark specifically when each type of information
	        // is being collected.
	        m_session.setDoneCollectingSiteInfo(m_pdmRepositoryName, true);
		}
    }

    /**
     * Starts variant collection for each part on a new pool and returns at once; does nothing when
     * the SOA version is 9.1.
     */
    public static void collectBOMVariantsService(HWECSession session, List<ItemRevision> partList, Connection pdmConn)
    {
    	if (Constants.isTcSoaVersion91())
    		return;

		VariantConfigurationRunnable varConfExecService = null;
        ExecutorService executorService = Executors.newFixedThreadPool(Runtime.getRuntime().availableProcessors());

        for (ItemRevision currTCITemRev : partList)
        {
        	varConfExecService = new VariantConfigurationRunnable(session, currTCITemRev, pdmConn);
            executorService.execute(varConfExecService);
        }

        executorService.shutdown();
    }
    /**
     * Pool task that collects variant data for one revision into the session's single
     * VariantConfiguration.
     */
    public static class VariantConfigurationRunnable implements Runnable
    {
    	private HWECSession m_session = null;
        private ItemRevision m_itemRev;
    	private Connection m_tcConnToken = null;

        public VariantConfigurationRunnable(HWECSession session, ItemRevision itemRev, Connection tcConnToken)
        {
            m_session = session;
            m_itemRev = itemRev;
            m_tcConnToken = tcConnToken;
        }

        @Override
        public void run()
        {
        	VariantConfiguration varConfInfo = null;
        	// Creation is done under the session's lock so parallel tasks for one session end up
        	// sharing one VariantConfiguration instead of each storing its own.
        	synchronized (m_session) {
        		varConfInfo = m_session.getVariantCfgInfo();
        		if (varConfInfo == null) {
        			varConfInfo = new VariantConfiguration();
        			m_session.setVariantCfgInfo(varConfInfo);
        		}
        	}
        	// init and the collection run outside the lock, and every task calls init on the
        	// shared object with the same connection.
        	varConfInfo.init(m_tcConnToken);
        	try {
        		varConfInfo.collectSOSForItemRev(m_itemRev);
        	} catch (Throwable e) {
        		PDMConnErrorHandler errHandler = new PDMConnErrorHandler();
        		errHandler.ThrowError("Exception thrown in thread: " + e.getMessage());
        	}
        }
    }

    /**
     * Polling entry for a running PLMXML import, driven by the action value of the first
     * parameter. getresults returns the task's final response once the future is done; getstatus
     * returns the shared current-state object the task keeps updating; interrupt stops the pool
     * with a one-second wait and cancels the task. Any other action, getresults before completion
     * or interrupt after completion returns an empty response.
     */
    public static GenericResponse handleImportPLMXMLService(GenericRequest req) throws InterruptedException, ExecutionException
    {
    	GenericResponse resp = new GenericResponse();

    	PDMConnErrorHandler errHandler = new PDMConnErrorHandler();
		errHandler.SetError(PDMConnErrorCodes.PDMCONN_OK);

		String hwecSessionId = req.getHwecSessionId();
		HWECSessionManager sessMgr = HWECBaseContextListener.GetAppSessionManager();
		if (sessMgr == null) {
			logger.error(PDMConnErrorCodes.PDMCONN_ERROR_PDM_SESSION_MANAGER_IS_NULL);

			errHandler.ThrowError(PDMConnErrorCodes.PDMCONN_ERROR_PDM_SESSION_MANAGER_IS_NULL);
			resp.setFault(errHandler.PopulateFaultInfo(new FaultInfo()));

			return resp;
		}

    	HWECSession session = sessMgr.HWECSessionLookup(hwecSessionId);
		if (session == null)
		{
			logger.error(PDMConnErrorCodes.PDMCONN_ERROR_PDM_SESSION_IS_NULL);

			errHandler.ThrowError(PDMConnErrorCodes.PDMCONN_ERROR_PDM_SESSION_IS_NULL);
			resp.setFault(errHandler.PopulateFaultInfo(new FaultInfo()));

			return resp;
		}

		// Read before the null check, so the request must carry at least one parameter.
		String retrievedOperation = GenericUtils.GetValueFromPropertyList(req.getMoreParameters().get(0).getProperties(), "action");
		if (m_importPlmxml == null)
			return null; // none was started: answered as a failure (code 100), so a poller stops
		ImportFileCacheProxyCB mn = m_importPlmxml.getImportFileCacheProxyCB();

		ExecutorService execSvc = m_importPlmxml.getIPExecutorSvcInstance();
		Future<?> execFuture = m_importPlmxml.getIPFutureObject();

		if (retrievedOperation != null && execSvc != null && execFuture != null)
		{
			if (retrievedOperation.compareToIgnoreCase("getresults") == 0 && execFuture.isDone()) {
				// The stored future comes from the Callable submitted in startImportPLMXMLService,
				// so the cast matches; a task that threw makes get() throw ExecutionException.
				Future<GenericResponse> future = (Future<GenericResponse>) execFuture;

		    	resp = future.get();

		    	return resp;
			}
			else if (retrievedOperation.compareToIgnoreCase("getstatus") == 0 && mn != null) {
				resp = mn.getCurrentState();
			}
			else if (retrievedOperation.compareToIgnoreCase("interrupt") == 0 && !execFuture.isDone()) {
				// Sets no status itself; the task's own interrupt handling writes the interrupted
				// state only if the interrupt lands while it sleeps between file uploads.
				shutdownAndCancelTask(execSvc, 1, execFuture);
			}
		}
    	return resp;
    }

    /**
     * Prepares the shared import state and starts ImportPLMXMLCallable in the background,
     * returning at once. The returned response is the same object stored as the callback's current
     * state, so later getstatus polls see the task's updates on it. A missing tcU returns the
     * response without starting anything.
     */
    public static GenericResponse startImportPLMXMLService(GenericRequest req) throws ExecutionException, InterruptedException
    {
    	GenericResponse resp = new GenericResponse();

    	PDMConnErrorHandler errHandler = new PDMConnErrorHandler();
		errHandler.SetError(PDMConnErrorCodes.PDMCONN_OK);

		String hwecSessionId = req.getHwecSessionId();
		HWECSessionManager sessMgr = HWECBaseContextListener.GetAppSessionManager();
		if (sessMgr == null) {
			logger.error(PDMConnErrorCodes.PDMCONN_ERROR_PDM_SESSION_MANAGER_IS_NULL);

			errHandler.ThrowError(PDMConnErrorCodes.PDMCONN_ERROR_PDM_SESSION_MANAGER_IS_NULL);
			resp.setFault(errHandler.PopulateFaultInfo(new FaultInfo()));

			return resp;
		}

    	HWECSession session = sessMgr.HWECSessionLookup(hwecSessionId);
		if (session == null)
		{
			logger.error(PDMConnErrorCodes.PDMCONN_ERROR_PDM_SESSION_IS_NULL);

			errHandler.ThrowError(PDMConnErrorCodes.PDMCONN_ERROR_PDM_SESSION_IS_NULL);
			resp.setFault(errHandler.PopulateFaultInfo(new FaultInfo()));

			return resp;
		}

		TeamCenterUtils tcU = (TeamCenterUtils) sessMgr.getPdmConnUtilsInstance(hwecSessionId);
        if (tcU == null) {
        	logger.error("Cannot start \"startImportPLMXMLService\". TeamCenterUtils instance is null.");
        	return resp;
        }

		List<Property> inParams = req.getMoreParameters().get(0).getProperties();
		// The PLMXML path comes from the plmxmlFile entry of the first parameter.
		String plmxml = GenericUtils.GetValueFromPropertyList(inParams, "plmxmlFile");
		logger.debug("In startImportPLMXMLService: input PLMXML " + plmxml);

		// Default value if none was set
		int threadTimeout = 100;

		// The caller may override the delay
		if (GenericUtils.GetValueFromPropertyList(inParams, "threadTimeout") != null) {
			// A non-numeric threadTimeout makes parseInt throw NumberFormatException out of this
			// method before anything is started.
			threadTimeout = Integer.parseInt(GenericUtils.GetValueFromPropertyList(inParams, "threadTimeout"));
			logger.debug("In startImportPLMXMLService: Received Thread sleep value " + threadTimeout);
		}
		else {
			logger.debug("In startImportPLMXMLService: Set default Thread sleep value to " + threadTimeout);
		}

		// This one object will be used for all PLMXML Import steps.
		m_importPlmxml = new ImportPLMXML();
		m_importPlmxml.setHWECSession(session);
		m_importPlmxml.setPDMConnErrorHandler(errHandler);
		m_importPlmxml.setPLMXMLFile(plmxml);
		m_importPlmxml.setImportFileCacheProxyCB(new ImportFileCacheProxyCB());
		// Every step writes its status into this one response object, shared between the caller,
		// the callback and the task.
		m_importPlmxml.getImportFileCacheProxyCB().setCurrentState(resp);

    	ExecutorService execSvc = Executors.newFixedThreadPool(Runtime.getRuntime().availableProcessors());
    	Callable<GenericResponse> callable = new ImportPLMXMLCallable<Object>(tcU, threadTimeout);
    	Future<GenericResponse> future = execSvc.submit(callable);

    	// The pool and future are kept on the import object so handleImportPLMXMLService can fetch
    	// results or interrupt later.
    	m_importPlmxml.setIPExecutorSvcInstance(execSvc);
    	m_importPlmxml.setIPFutureObject(future);

    	execSvc.shutdown();
    	return resp;
    }

    /**
     * Background import: prepares the import, checks the PLMXML file, gets a file-cache token,
     * collects the external files and datasets, checks access to each dataset, uploads the PLMXML
     * and its external files through transient tickets, runs the import with the configured
     * transfer mode and fetches the log file. Each failed step sets a failed status with fault
     * code 100 on the shared state and returns it.
     */
    public static class ImportPLMXMLCallable<T> implements Callable<GenericResponse>
    {
    	private GenericResponse m_resp = null;
    	private int m_threadTimeout = 100;
    	private TeamCenterUtils m_tcUtils = null;

    	public ImportPLMXMLCallable(TeamCenterUtils tcU, int threadTimeout)
    	{
    		m_threadTimeout = threadTimeout;
    		m_tcUtils = tcU;
    	}

        @Override
        public GenericResponse call()
        {
    		// The handler and state come from the static import object set up by
    		// startImportPLMXMLService, so this task must run after that setup.
    		PDMConnErrorHandler errHandler = m_importPlmxml.getPDMConnErrorHandler();
    		m_resp = m_importPlmxml.getImportFileCacheProxyCB().getCurrentState();
    		GenericUtils.addPropertyToPropertyList("status", "started", m_resp.getMoreParameters(), true);
    		Thread.currentThread().setName("import_plmxml");

    		ImportExport.FileTicket logFileTicket = null;
    		String logFilePath = null;

            if (!Thread.currentThread().isInterrupted())
            {
            	String plmxml = m_importPlmxml.getPLMXMLFile();

        		DateFormat dateFormat = new SimpleDateFormat("dd/MM/yy HH:mm:ss");
        		Date date = new Date();
        		logger.info("------------------------ " + dateFormat.format(date) + " ------------------------");

        		if (!m_importPlmxml.prepare())
        		{
        			errHandler.SetError("Failed during import initialization.");

            		logger.error(errHandler.GetErrorMessage());
            		setFailedToResponse(errHandler);

            		return m_importPlmxml.getImportFileCacheProxyCB().getCurrentState();
        		}

        		// To create FileTicket, we need a local file.
        		File plmxmlAsFile = new File(plmxml).getAbsoluteFile();
    			// The directory is stored before the existence check because it is also where the
    			// import log file is written at the end.
    			String plmxmlDirectory = plmxmlAsFile.getParentFile().getPath();
    			m_importPlmxml.setPLMXMLPath(plmxmlDirectory);

    			// The file must exist, be a regular file and be readable before any ticket is
    			// requested.
    			if (!(plmxmlAsFile.exists() && plmxmlAsFile.isFile() && plmxmlAsFile.canRead()))
    			{
    				errHandler.SetError("PLMXML file \"" + plmxml + "\" does not exist.");

            		logger.error(errHandler.GetErrorMessage());
            		setFailedToResponse(errHandler);

            		return m_importPlmxml.getImportFileCacheProxyCB().getCurrentState();
    			}

    			// The file-cache token is created from the connection of tcU's session;
    			// getFMSToken further down reads the token this step creates.
    			if (!m_importPlmxml.getTCUtilInstance().GenerateFCCTokenInstance(Session.getConnectonToken(m_tcUtils.getHWECSessionId())))
    			{
    				errHandler.SetError(PDMConnErrorCodes.PDMCONN_ERROR_CANNOT_FCC_TOKEN);

            		logger.error(errHandler.GetErrorMessage());
            		setFailedToResponse(errHandler);

            		return m_importPlmxml.getImportFileCacheProxyCB().getCurrentState();
    			}

    			// NOTE: This method will collect all external dataset files that
    			// are going to be packaged as part of the PLMXML package.
    			if (!m_importPlmxml.collectRequiredDataFromPlmxml(plmxml)) {
    				setFailedToResponse(errHandler);
    				return m_importPlmxml.getImportFileCacheProxyCB().getCurrentState();
    			}

    			// Every dataset listed in the plmxml must be accessible by the current
    			// Teamcenter user, otherwise there is no reason to import it.
    			for (ModelObject o : m_importPlmxml.getTcDatasetList()) {
    				Dataset ds = (Dataset) o;

    				if (!m_tcUtils.checkDatasetUserAccess(ds, errHandler)) {
	    				setFailedToResponse(errHandler);
	    				return m_importPlmxml.getImportFileCacheProxyCB().getCurrentState();
	    			}
    			}

    			FileManagementUtility fmsToken = m_importPlmxml.getTCUtilInstance().getFMSToken();
                if (fmsToken == null) {
        			errHandler.SetError(PDMConnErrorCodes.PDMCONN_ERROR_CANNOT_FCC_TOKEN);

            		logger.error(errHandler.GetErrorMessage());
            		setFailedToResponse(errHandler);

            		return m_importPlmxml.getImportFileCacheProxyCB().getCurrentState();
                }

                String fileName = plmxmlAsFile.getName();

    			// Retrieve transient file upload tickets for TC FMS.
                File[] extFiles = m_importPlmxml.getExtFileList().toArray(new File[m_importPlmxml.getExtFileList().size()]);

                FileManagement.TransientFileInfo[] transientFileInfos = null;
                String[] filePaths = null;

                // Check whether external files are part of the PLMXML package
                if (extFiles != null && extFiles.length > 0) {
                	// Slot 0 always holds the PLMXML file and external files follow, so two
                	// external files give arrays of length 3: [plmxml, ext0, ext1].
                	filePaths = new String[extFiles.length + 1];
                	transientFileInfos = new FileManagement.TransientFileInfo[extFiles.length + 1];
                }
                else { // 1 because we always have plmxml file
                	filePaths = new String[1];
                	transientFileInfos = new FileManagement.TransientFileInfo[1];
                }

                transientFileInfos[0] = new FileManagement.TransientFileInfo();
                transientFileInfos[0].fileName = fileName;
                // Every uploaded file is sent as binary with its delete flag set.
                transientFileInfos[0].isBinary = true;
                transientFileInfos[0].deleteFlag = true;
                filePaths[0] = plmxmlAsFile.getAbsolutePath();

                // Configure the File Info structures
                if (extFiles != null) {
                    for (int ii = 0; ii < extFiles.length; ii++) {
            			transientFileInfos[ii + 1] = new FileManagement.TransientFileInfo();
            	        transientFileInfos[ii + 1].fileName = extFiles[ii].getName();
            	        transientFileInfos[ii + 1].isBinary = true;
            	        transientFileInfos[ii + 1].deleteFlag = true;
            	        filePaths[ii + 1] = extFiles[ii].getAbsolutePath();
                    }
                }

                FileManagement.GetTransientFileTicketsResponse getTransientFileWriteTicketsRes = null;
                // One ticket request covers all files; the indexing below relies on the tickets
                // coming back in request order.
                getTransientFileWriteTicketsRes = m_importPlmxml.getFMSService().getTransientFileTicketsForUpload(transientFileInfos);

                ErrorStack errStack = null;
                // The PLMXML file is uploaded first and on its own; a non-null error stack fails
                // the import, with a generic message when errorStackError returns false.
                errStack = fmsToken.putFileViaTicket(getTransientFileWriteTicketsRes.transientFileTicketInfos[0].ticket, plmxmlAsFile);
                if (errStack != null) {
                	if (!m_importPlmxml.errorStackError(errStack)) {
                		errHandler.SetError("Unknown error(s) thrown while creating file upload tickets.");

                		logger.error(errHandler.GetErrorMessage());
                	}

            		setFailedToResponse(errHandler);
            		return m_importPlmxml.getImportFileCacheProxyCB().getCurrentState();
                }

                // If we have external files - we have to add them to the ImportObjectsFromPLMXML service
                for (int ii = 1; ii < getTransientFileWriteTicketsRes.transientFileTicketInfos.length; ii++) {
    				try {
                        m_importPlmxml.getImportFileCacheProxyCB().setFileName(extFiles[ii - 1]);
						fmsToken.putFileViaTicket(getTransientFileWriteTicketsRes.transientFileTicketInfos[ii].ticket, extFiles[ii - 1], m_importPlmxml.getImportFileCacheProxyCB(), m_resp);
	                    Thread.sleep(m_threadTimeout);
					} catch (InterruptedException e) {
						Thread.currentThread().interrupt();

			            // An interrupt during uploads ends the import with status interrupted and
			            // fault code 0.
			            setInterruptedToResponse("Import PLMXML was interrupted by a user.");
			            return m_importPlmxml.getImportFileCacheProxyCB().getCurrentState();
					}
                }

                // Initialize the FileTickets for the ImportObjectsFromPLMXML service
                String fileTicket = getTransientFileWriteTicketsRes.transientFileTicketInfos[0].ticket;
                // Tickets 1..n are handed to the import as external file tickets, slot 0 being the
                // PLMXML ticket.
                String[] extFileTicketList = new String[getTransientFileWriteTicketsRes.transientFileTicketInfos.length - 1];
                for (int jj = 0; jj < extFileTicketList.length; jj++)
                	extFileTicketList[jj] = getTransientFileWriteTicketsRes.transientFileTicketInfos[jj + 1].ticket;

                try {
		            // If the Transfer mode is not set in pdmsyscfg.xml, a default value is used
		            // and the user is told how to set it.
		            String transferModeName = PdmSysConfigReader.getInstance().GetPLMXMLImportTransferMode();
		            // A null or empty transfer mode name from the configuration falls back to the
		            // default name, and the expected configuration layout is logged.
		            if (transferModeName == null || transferModeName.length() == 0) {
		            	transferModeName = "ConfiguredDataImportDefault";

		            	logger.info("PLMXML Import Transfer mode is not defined in pdmsyscfg.xml.");
						logger.info("PDM Connector has set the value to " + transferModeName);
						logger.info("You can always set the Transfer mode value in \"Teamcenter\" section in the following format.");
						logger.info("\n" +
									"<PLMXMLImport>\n" +
								    "\t<TransferMode>\n" +
									"\t\t<Value>VALID PLMXML IMPORT TRANSFER MODE</Value>\n" +
									"\t</TransferMode>\n" +
									"</PLMXMLImport>");
		            }
		            else {
		            	logger.info("Transfer mode, parsed from pdmsyscfg.xml file, is " + transferModeName);
		            }

		            // Retrieve the TransferMode object used for the import.
					TransferMode transferMode = m_importPlmxml.getTransferModeByName(transferModeName, "Import", m_importPlmxml.getIEService());
					// An unknown transfer mode name fails the import before the import service is
					// called.
					if (transferMode == null)
					{
						errHandler.SetError("Failed to import. The Transfer Mode \"" + transferModeName + "\" was not found.");

	            		logger.error(errHandler.GetErrorMessage());
	            		setFailedToResponse(errHandler);

	            		return m_importPlmxml.getImportFileCacheProxyCB().getCurrentState();
					}

		            // No extra option names and values are passed to the import.
		            com.teamcenter.services.strong.globalmultisite._2007_12.ImportExport.NamesAndValues[] namesAndValue = new com.teamcenter.services.strong.globalmultisite._2007_12.ImportExport.NamesAndValues[0];
		            ImportExport.ImportObjectsFromPLMXMLResponse response = m_importPlmxml.getIEService().importObjectsFromPLMXML(fileTicket, extFileTicketList, transferMode, null, namesAndValue);

        			// This failure path uses the handler's own fault instead of
        			// setFailedToResponse, so the fault code comes from the handler rather than
        			// 100.
        			if (response == null || m_importPlmxml.serviceDataError(response.serviceData)) {
        				errHandler.SetError("Failed to import PLMXML.\n" + m_importPlmxml.getPDMConnErrorHandler().GetErrorMessage());
        				logger.error(errHandler.GetErrorMessage());

        				GenericUtils.addPropertyToPropertyList("status", "failed", m_resp.getMoreParameters(), true);
        				GenericUtils.addPropertyToPropertyList("errormessage", errHandler.GetErrorMessage(), m_resp.getMoreParameters(), true);
        				m_importPlmxml.getImportFileCacheProxyCB().getCurrentState().setFault(errHandler.PopulateFaultInfo(new FaultInfo()));

        				return m_importPlmxml.getImportFileCacheProxyCB().getCurrentState();
        			}

        			logFileTicket = response.logFileTicket;

	    			try {
	    				// The log file is fetched into the PLMXML directory only when its name
	    				// stays inside that directory; otherwise only a message is logged.
	    				if (isInsideDirectory(plmxmlDirectory, logFileTicket.fileName)) {
	    					fmsToken.getTransientFile(response.logFileTicket.ticket, plmxmlDirectory + File.separator + logFileTicket.fileName);
	    					logger.info("PLMXML Import log file is stored in " + plmxmlDirectory + File.separator + logFileTicket.fileName);
	    				}
	    				else {
	    					logger.info("Failed to export \"" + logFileTicket.fileName + "\". The file name does not resolve to a location inside " + plmxmlDirectory);
	    				}
	    			}
	    			catch (RuntimeException e) {
	    				logger.info("Failed to export \"" + logFileTicket.fileName + "\". Check FCC configuration settings." + "\n" +
	    							"RuntimeException thrown: " + e.getMessage());
	    			}

	    			// Finished status with code 0; the logFileName entry names the PLMXML
	    			// directory plus the log file name.
	    			setFinishedToResponse("PLMXML Import completed successfully.", plmxmlDirectory, logFileTicket);
				} catch (ServiceException e) {
					errHandler.SetError("Failed to import PLMXML. ServiceException thrown: " + e.getMessage());
					logger.error(errHandler.GetErrorMessage());

					setFailedToResponse(errHandler);
            		return m_importPlmxml.getImportFileCacheProxyCB().getCurrentState();
				} catch (Exception e) {
					errHandler.SetError("Failed to import PLMXML. Exception thrown: " + e.getMessage());
					logger.error(errHandler.GetErrorMessage());

					setFailedToResponse(errHandler);
            		return m_importPlmxml.getImportFileCacheProxyCB().getCurrentState();
				}
            }
            else {
        		errHandler.ResetError();

        		setFinishedToResponse("PLMXML Import completed successfully.", logFilePath, logFileTicket);
            }

        	return m_importPlmxml.getImportFileCacheProxyCB().getCurrentState();
        }

    	/**
    	 * Failure marker: fault code 100 with the handler's message, plus status failed and an
    	 * errormessage entry on the shared state.
    	 */
    	private void setFailedToResponse(PDMConnErrorHandler errHandler)
    	{
    		FaultInfo interruptedFault = new FaultInfo();
    		interruptedFault.setCode(100);
    		interruptedFault.setType("");
    		interruptedFault.setMessage(errHandler.GetErrorMessage());

    		GenericUtils.addPropertyToPropertyList("status", "failed", m_importPlmxml.getImportFileCacheProxyCB().getCurrentState().getMoreParameters(), true);
    		GenericUtils.addPropertyToPropertyList("errormessage", errHandler.GetErrorMessage(), m_importPlmxml.getImportFileCacheProxyCB().getCurrentState().getMoreParameters(), true);

    		// Set response fault info with the information we collected
    		m_importPlmxml.getImportFileCacheProxyCB().getCurrentState().setFault(interruptedFault);
    	}

    	/**
    	 * Interrupt marker: fault code 0, so a poller tells interruption apart from failure only
    	 * by the status value.
    	 */
    	private void setInterruptedToResponse(String msg)
    	{
    		FaultInfo interruptedFault = new FaultInfo();
    		interruptedFault.setCode(0);
    		interruptedFault.setType("");
    		interruptedFault.setMessage(msg);

    		GenericUtils.addPropertyToPropertyList("status", "interrupted", m_importPlmxml.getImportFileCacheProxyCB().getCurrentState().getMoreParameters(), true);

    		// Set response fault info with the information we collected
    		m_importPlmxml.getImportFileCacheProxyCB().getCurrentState().setFault(interruptedFault);
    	}

    	/**
    	 * Success marker with fault code 0; the logFileName entry is added only when both the
    	 * directory and the ticket are known.
    	 */
    	private void setFinishedToResponse(String msg, String logFilePath, ImportExport.FileTicket logFileTicket)
    	{
    		FaultInfo interruptedFault = new FaultInfo();
    		interruptedFault.setCode(0);
    		interruptedFault.setType("");
    		interruptedFault.setMessage(msg);

    		logger.info(interruptedFault.getMessage());

			// Add to response property info about the log file name location
    		GenericUtils.addPropertyToPropertyList("status", "finished", m_resp.getMoreParameters(), true);

    		if (logFilePath != null && logFileTicket != null)
    			GenericUtils.addPropertyToPropertyList("logFileName", logFilePath + File.separator + logFileTicket.fileName, m_resp.getMoreParameters(), true);

    		// Set response fault info with the information we collected
    		m_importPlmxml.getImportFileCacheProxyCB().getCurrentState().setFault(interruptedFault);
    	}
    }

	/**
	 * Stops a pool in two stages: an orderly shutdown with up to waitingTime seconds of waiting,
	 * then cancelling the future with interruption if the pool has not terminated, and always
	 * shutdownNow. The finally block runs even when the wait throws and the catch returns. With
	 * waitingTime 1, a task still running after one second is cancelled and its worker
	 * interrupted; a task that ignores interrupts can keep running after this method returns.
	 */
	public static void shutdownAndCancelTask(ExecutorService execService, int waitingTime, Future<?> future)
	{
		try
		{
			execService.shutdown();
			logger.debug("Waiting for " + waitingTime + " sec before shutting down service...");

			execService.awaitTermination(waitingTime, TimeUnit.SECONDS);
		}
		catch (Exception exc)
		{
			logger.debug("Caught around execService.awaitTermination(): " + exc.getClass().getName());
			return;
		}
		finally
		{
			if (!execService.isTerminated())
			{
				logger.debug("Terminating remaining running tasks...");

				if (future != null && !future.isDone() && !future.isCancelled())
				{
					logger.debug("Cancelling task...");

					future.cancel(true);
				}
			}

			logger.debug("Calling execService.shutdownNow()...");

			List<Runnable> list = execService.shutdownNow();
			// The list holds tasks that were queued but never started.
			logger.debug(list.size() + " tasks were waiting to be executed. Service stopped.");
		}
	}

	/**
	 * Cancels only the future from getLatestIRService; cancelled is true only when this call
	 * cancelled it, so an already finished, already cancelled or never started task reports false.
	 * The asynchronous runGetLatestIRService task is not affected; shutdownGetLatestIRService
	 * stops that one.
	 */
	public static GenericResponse interruptGetLatestIRService (GenericRequest req) throws InterruptedException, ExecutionException
    {
    	GenericResponse resp = new GenericResponse();

    	PDMConnErrorHandler errHandler = new PDMConnErrorHandler();
		errHandler.SetError(PDMConnErrorCodes.PDMCONN_OK);

		boolean isCancelled = false;

		if (m_latestIRFuture != null && !m_latestIRFuture.isDone() && !m_latestIRFuture.isCancelled()) {
			logger.debug("Cancelling task...");
			isCancelled = m_latestIRFuture.cancel(true);
		}

		if (m_latestIRFuture != null && m_latestIRFuture.isCancelled())
			logger.debug("The executor service was cancelled.");

		Property resultProp = new Property();
		resultProp.setName("cancelled");
		resultProp.setValue(Boolean.toString(isCancelled));
		resp.getMoreParameters().add(resultProp);
	    resp.setFault(errHandler.PopulateFaultInfo(new FaultInfo()));

		return resp;
    }

	/**
	 * Fills the session's dataset type list for one site. When getDatasetTypeInfo returns a
	 * non-empty result, it is stored and marked done right away without a thread; otherwise
	 * CollectDatasetTypeInfoCallable queries the server in the background and its future is kept
	 * under the site name.
	 */
	public static void collectDatasetTypeInfo(HWECSessionManager sessMgr, HWECSession session, String siteName,
											  PDMConnErrorHandler errHandler) throws InterruptedException, ExecutionException
	{
		GetDatasetInfoResponse resp;
		DatasetTypesInfo tcDsInfo = new DatasetTypesInfo();
		tcDsInfo.setPdmRepositoryName(siteName);

		resp = tcDsInfo.getDatasetTypeInfo(errHandler);

		// Little check to see whether we can determine that there was successfully deserialization

		if (resp != null && resp.getDsInfo().size() > 0){
			session.setTcDatasetInfoList(resp.getDsInfo());
			session.setDoneCollectingDatasetInfo(siteName, true);
			return;
		}

		ExecutorService executorService = Executors.newFixedThreadPool(Runtime.getRuntime().availableProcessors());
        Callable<GetDatasetInfoResponse> dsInfoCallable = new CollectDatasetTypeInfoCallable<Object>(sessMgr, session, siteName);
        if (m_datasetInfoFuture == null)
			m_datasetInfoFuture = new ConcurrentHashMap<String, Future<GetDatasetInfoResponse>>();

        m_datasetInfoFuture.put(siteName, executorService.submit(dsInfoCallable));

        executorService.shutdown();
	}

	/**
	 * Blocks until that site's collection ends and returns its result; a site with no stored
	 * future gets an empty response at once.
	 */
	public static GetDatasetInfoResponse waitToFinishCollectDsTypeInfo(String siteName) throws InterruptedException, ExecutionException
	{
		if (m_datasetInfoFuture != null && m_datasetInfoFuture.containsKey(siteName)) {
			return m_datasetInfoFuture.get(siteName).get();
		}
		else
		{
			// There is something wrong. Service was called without
			// executing CollectDatasetTypeInfoCallable.
			return new GetDatasetInfoResponse();
		}
	}

	public static boolean isCollectDatasetTypeInfoRunning(String siteName)
	{
		// True only while the site's task has been submitted and is neither finished nor
		// cancelled.
		if (m_datasetInfoFuture != null && m_datasetInfoFuture.containsKey(siteName)) {
	    	Future<GetDatasetInfoResponse> future = m_datasetInfoFuture.get(siteName);

	    	if (!future.isDone() && !future.isCancelled())
	    		return true;
		}

		return false;
	}

	/**
	 * Background query of all dataset types: for each type it records its name, its tools with
	 * their first input format, and its reference infos, then stores the list on the session,
	 * marshals it and marks the site done.
	 */
	public static class CollectDatasetTypeInfoCallable<T> implements Callable<GetDatasetInfoResponse>
    {
        private String p_pdmRepo;
    	private HWECSessionManager m_sessionMgr = null;
        private HWECSession m_session = null;

        public CollectDatasetTypeInfoCallable(HWECSessionManager sessionMgr, HWECSession session, String userGivenPdmRepositoryName)
        {
        	this.m_sessionMgr = sessionMgr;
    		this.m_session = session;
        	this.p_pdmRepo = userGivenPdmRepositoryName;
        }

        @Override
        public GetDatasetInfoResponse call()
        {
        	PDMConnErrorHandler errHandler = new PDMConnErrorHandler();
        	GetDatasetInfoResponse dsResp = new GetDatasetInfoResponse();

        	DatasetTypesInfo tcDsInfo = new DatasetTypesInfo();
            tcDsInfo.setPdmRepositoryName(this.p_pdmRepo);

            Object pdmSessId = m_sessionMgr.GetPDMSessionId(this.m_session);
        	if (pdmSessId == null) {
        		logger.error(PDMConnErrorCodes.PDMCONN_ERROR_PDMSYSTEM_ID_NULL);

        	    return dsResp;
        	}
        	// Check whether we already have TC Connection
        	Connection pdmConn = (Connection) m_sessionMgr.GetPDMConnectionId(pdmSessId);
        	if (pdmConn == null) {
        		logger.error(PDMConnErrorCodes.PDMCONN_ERROR_INVALID_CONNECTION_TOKEN);
        	    return dsResp;
        	}

        	// tcU is looked up here by the session's toString value.
        	TeamCenterUtils tcU = (TeamCenterUtils) m_sessionMgr.getPdmConnUtilsInstance(this.m_session.toString());
        	if (tcU == null) {
        		errHandler.ThrowError(PDMConnErrorCodes.PDMCONN_ERROR_CANNOT_GET_TCUTILS_OBJ_INSTANCE);
        		return dsResp;
        	}
        	// The UDM helper is configured and attached to tcU before collection starts.
        	UDMGenHelper m_GenHelperInst = new UDMGenHelper();
        	m_GenHelperInst.initUDMCType();

        	if (!Thread.currentThread().isInterrupted())
        	{
            	try
            	{
            		PLMXMLUDMConfigReader configReader = PLMXMLUDMConfigReader.getInstance();
        	    	m_GenHelperInst.setConfigReader(configReader);
        	    	tcU.setUDMGenHelperInst(m_GenHelperInst);

            		DataManagementService dmService = DataManagementService.getService(pdmConn);
            		String datasetType = "";
            		String[] datasetTypes = new String[0];
            		// datasetType is the empty string, so the filter array stays empty; a
            		// non-empty value would request only that type.
            		if (datasetType != null && datasetType.length() > 0) {
            			datasetTypes = new String[]{datasetType};
            		}

            		DataManagement.DatasetTypeInfo[] dsTypeOut = dmService.getDatasetTypeInfo(datasetTypes).infos;

            		// If client passed Dataset type that is not valid for Teamcenter database
            		// we will raise an error
            		if (dsTypeOut.length == 0){
            			logger.error("Dataset type \"" + datasetType + "\" is not a valid Teamcenter dataset type.");

            			return dsResp;
            		}

                	final String[] m_attributeKeys = new String[]{"datasettype_name", "list_of_tools", "current_name"};

    		        DatasetInfoCType dsTypeFileInfo = new DatasetInfoCType();
    		        DatasetInfoCType.DsTypeInfo ds = new DatasetInfoCType.DsTypeInfo();

    		        ToolCType tool = new ToolCType();
    		        logger.debug("Need to collect information about " + dsTypeOut.length + " types.");

    		        int dsTypeCounter = 0;

            		for (DataManagement.DatasetTypeInfo dsInfo : dsTypeOut)
            		{
            			DatasetType theType = dsInfo.tag;
            			// The name and tool list are loaded for each type before the accessors
            			// below read them.
            			dmService.getProperties(new ModelObject[] { theType }, m_attributeKeys);

            			try
                        {
            		        dsTypeFileInfo.setType(theType.get_datasettype_name());
            		        logger.debug("Dataset type: " + theType.get_datasettype_name());

  	                        // Each tool contributes its name and, when it has input formats, the
  	                        // first one as reference type; a tool without formats keeps the
  	                        // reference type unset.
  	                        for (Tool t : theType.get_list_of_tools())
  	                        {
  	                        	String[] m_toolAttr = new String[] {"current_name", "input_formats"};
  	                  			dmService.getProperties(new ModelObject[] {t}, m_toolAttr);
  	                        	logger.debug("----- Tool: " + t.get_current_name());
  	                        	tool.setDatasetTool(t.get_current_name());

  	                        	// Retrieve the input file format and use it as the reference type.
                  				String[] inputFormats = t.get_input_formats();
                  				if (inputFormats != null && inputFormats.length > 0) {
                      	        	tool.setReferenceType(inputFormats[0]);
                  				}

  	                        	ds.getToolInfo().add(tool);
  	                        	tool = new ToolCType(); // avoid using same tool object

  	                            // The 100 ms pauses per tool, per reference and per type are
  	                            // interruption points: a type with 2 tools and 3 references costs
  	                            // at least 600 ms.
  	                            Thread.sleep(100);
  	                        }

                  			for (DataManagement.ReferenceInfo info : dsInfo.refInfos) {
        			            FileInfoCType file = new FileInfoCType();
        			            file.setReferenceName(info.referenceName);
        			            file.setExtension(info.fileExtension);
        			            file.setFormat(info.fileFormat);

        			            // Only the format text, compared case-insensitively, marks a
        			            // reference as text; every reference allows replacement.
        			            if (info.fileFormat.compareToIgnoreCase("text") == 0) {
        			                file.setIsText(true);
        			            }
        			            else {
        			                file.setIsText(false);
        			            }
        			            file.setAllowReplace(true);

        			            logger.debug("-------------- File Refererence name: " + info.referenceName);
        			            logger.debug("-------------- File Format: " + info.fileFormat);
        			            logger.debug("-------------- File Extension: " + info.fileExtension);

        			            ds.getFileInfos().add(file);
        			            Thread.sleep(100);
                  			}

                  			dsTypeFileInfo.getDsTypeInfo().add(ds);
                  			ds = new DatasetInfoCType.DsTypeInfo(); // avoid using same ds object
            		        Thread.sleep(100);
                        }
                        catch (NotLoadedException e1)
                        {
                            e1.printStackTrace();
                        }

            			dsResp.getDsInfo().add(dsTypeFileInfo);
            			dsTypeFileInfo = new DatasetInfoCType(); // avoid using same dsTypeFileInfo object

            			// Just to have some logs let's keep a counter of
            			// numbers of information we collected for the
            			// specific dataset type
            			logger.debug("Dataset type counter is " + dsTypeCounter);
            			dsTypeCounter++;
            		}

            		// The list goes onto the session before it is marshalled, and the done flag is
            		// set only after both steps.
            		m_session.setTcDatasetInfoList(dsResp.getDsInfo());
            		tcDsInfo.marshal(dsResp, errHandler);

		    		m_session.setDoneCollectingDatasetInfo(this.p_pdmRepo, true);
		    		logger.info("\"Collecting of Dataset info\" thread is finished.");

            	}
            	catch(InterruptedException e)
            	{
                    Thread.currentThread().interrupt();

                    // The interrupt message replaces the handler state only when no error was
                    // recorded before.
                    if (errHandler.GetErrorCode() == PDMConnErrorCodes.PDMCONN_OK.GetErrCode()) {
                    	logger.info("Collection of Dataset information was interrupted by user.");
                    	errHandler.SetError(PDMConnErrorCodes.PDMCONN_OK,
                    						"Collection of Dataset information was interrupted by user.");
                    }
            	}
            }

            return dsResp;
        }
    }

	/**
	 * Starts the background download of named reference files for a list of dataset uids into a
	 * local directory and returns at once. It checks the session, tcU, the namedrefuids list, the
	 * outputdir entry and the connection, each failure giving a fault response; then it builds one
	 * processed HWDataset per uid and submits DownloadRepresentationsCallable. The returned
	 * response is the shared current-state object the task updates.
	 */
	public static GenericResponse startDownloadRepresentationsService (GenericRequest req) throws ExecutionException, InterruptedException
    {
    	GenericResponse resp = new GenericResponse();

    	PDMConnErrorHandler errHandler = new PDMConnErrorHandler();
		errHandler.SetError(PDMConnErrorCodes.PDMCONN_OK);

		String hwecSessionId = req.getHwecSessionId();
		HWECSessionManager sessMgr = HWECBaseContextListener.GetAppSessionManager();
		if (sessMgr == null) {
			logger.error(PDMConnErrorCodes.PDMCONN_ERROR_PDM_SESSION_MANAGER_IS_NULL);

			errHandler.ThrowError(PDMConnErrorCodes.PDMCONN_ERROR_PDM_SESSION_MANAGER_IS_NULL);
			resp.setFault(errHandler.PopulateFaultInfo(new FaultInfo()));

			return resp;
		}

    	HWECSession session = sessMgr.HWECSessionLookup(hwecSessionId);
		if (session == null)
		{
			logger.error(PDMConnErrorCodes.PDMCONN_ERROR_PDM_SESSION_IS_NULL);

			errHandler.ThrowError(PDMConnErrorCodes.PDMCONN_ERROR_PDM_SESSION_IS_NULL);
			resp.setFault(errHandler.PopulateFaultInfo(new FaultInfo()));

			return resp;
		}

		PDMConnConfigReader pdmConfReader = PDMConnConfigReader.getInstance();
		// Each ticket is appended to this prefix: the configured file-server cache URL of the
		// request's PDM system followed by /plmxml?ticket=.
		String serverPrefix = pdmConfReader.GetPDMFileServerCacheURL(req.getPdmSystem()) + "/plmxml?ticket=";

		TeamCenterUtils tcU = (TeamCenterUtils) sessMgr.getPdmConnUtilsInstance(hwecSessionId);
        if (tcU == null) {
        	logger.error("Cannot start \"startDownloadRepresentationsService\"." + PDMConnErrorCodes.PDMCONN_ERROR_CANNOT_GET_TCUTILS_OBJ_INSTANCE.GetErrMessage());
			errHandler.ThrowError(PDMConnErrorCodes.PDMCONN_ERROR_CANNOT_GET_TCUTILS_OBJ_INSTANCE);
			resp.setFault(errHandler.PopulateFaultInfo(new FaultInfo()));

        	return resp;
        }

        // The dataset uids are the children of the namedrefuids entry of the first parameter; an
        // empty list stops the start with a fault.
        List<Property> namedRefsUids = GenericUtils.GetChildPropertiesFromPropertyList(req.getMoreParameters().get(0).getProperties(), "namedrefuids");
		if (namedRefsUids.size() == 0) {
			String msg = "Cannot start \"startDownloadRepresentationsService\". No NamedReference UIDs are received from a caller API.";

        	logger.error(msg);
			errHandler.ThrowError(msg);
			resp.setFault(errHandler.PopulateFaultInfo(new FaultInfo()));

        	return resp;
		}

		// NamedRef files are stored on local machine.
		String outputDirPath = GenericUtils.GetValueFromPropertyList(req.getMoreParameters().get(0).getProperties(), "outputdir");
		if (outputDirPath == null) {
        	logger.error("Cannot start \"startDownloadRepresentationsService\"." + PDMConnErrorCodes.PDMCONN_BOM_OUTPUTDIR_MISSING.GetErrMessage());
			errHandler.ThrowError(PDMConnErrorCodes.PDMCONN_BOM_OUTPUTDIR_MISSING);
			resp.setFault(errHandler.PopulateFaultInfo(new FaultInfo()));

        	return resp;
		}

		// Default value if none was set
		int threadTimeout = 100;

		// The caller may override the delay
		if (GenericUtils.GetValueFromPropertyList(req.getMoreParameters().get(0).getProperties(), "threadTimeout") != null) {
			// A non-numeric threadTimeout makes parseInt throw NumberFormatException out of this
			// method.
			threadTimeout = Integer.parseInt(GenericUtils.GetValueFromPropertyList(req.getMoreParameters().get(0).getProperties(), "threadTimeout"));
			logger.debug("In startDownloadRepresentationsService: Received Thread sleep value " + threadTimeout);
		}
		else {
			logger.debug("In startDownloadRepresentationsService: Set default Thread sleep value to " + threadTimeout);
		}

		Connection pdmConn = Session.getConnectonToken(hwecSessionId);
		if (pdmConn == null) {
			logger.error("Cannot start \"startDownloadRepresentationsService\"." + PDMConnErrorCodes.PDMCONN_ERROR_INVALID_CONNECTION_TOKEN.GetErrMessage());

			errHandler.ThrowError(PDMConnErrorCodes.PDMCONN_ERROR_INVALID_CONNECTION_TOKEN);
			resp.setFault(errHandler.PopulateFaultInfo(new FaultInfo()));

			return resp;
		}

		// This one object is shared with the download task.
		m_exportNamedRef = new ExportNamedReferences();
		m_exportNamedRef.setPDMConnErrorHandler(errHandler);
		// The response is stored as the shared current state before the task is submitted, so
		// getstatus polls and the caller see the same object.
		m_exportNamedRef.setCurrentState(resp);

		// Collect all Datasets that are passed to the service and preload them.
		// The important trick is to use HWDataset instance and not just simple
		// Dataset instance for further processing:

		List<HWDataset> hwDsetList = new ArrayList<HWDataset>();
		for (Property uid : namedRefsUids)
		{
			HWDataset hwds = null;

			// Wrappers come from the application-wide session manager when the dataset was
			// processed earlier, so each dataset is processed once per application.
			if (HWECBaseContextListener.GetAppSessionManager().isProcessedHWDataset(uid.getValue())) {
				hwds = HWECBaseContextListener.GetAppSessionManager().getProcessedHWDataset(uid.getValue());
			}
			else {
				ModelObject mo = m_exportNamedRef.loadModelObject(uid.getValue());

				// A uid that does not load or is not a Dataset is skipped without an error; with
				// none left the task finishes at once with status finished.
				if (mo != null && mo instanceof Dataset) {
					hwds = new HWDataset((Dataset) mo);
					hwds.setDMService(tcU.getDMService());
					hwds.setFileMgtService(tcU.getFileMgtService());

					hwds.process();
					HWECBaseContextListener.GetAppSessionManager().setProcessedHWDataset(uid.getValue(), hwds);
				}
			}

			if (hwds != null)
				hwDsetList.add(hwds);
		}

    	ExecutorService execSvc = Executors.newFixedThreadPool(Runtime.getRuntime().availableProcessors());
    	Callable<GenericResponse> callable = new DownloadRepresentationsCallable<Object>(hwDsetList, serverPrefix, outputDirPath, threadTimeout);
    	Future<GenericResponse> future = execSvc.submit(callable);

    	// Pool and future are kept on the shared object so handleDownloadRepresentationService can
    	// fetch results or interrupt.
    	m_exportNamedRef.setIPExecutorSvcInstance(execSvc);
    	m_exportNamedRef.setIPFutureObject(future);
    	execSvc.shutdown();

    	return resp;
    }

	/**
	 * Polling entry for a running named reference download, with the same getresults, getstatus
	 * and interrupt actions as the import handler and an empty response for anything else.
	 */
	public static GenericResponse handleDownloadRepresentationService (GenericRequest req) throws InterruptedException, ExecutionException
    {
    	GenericResponse resp = new GenericResponse();

    	PDMConnErrorHandler errHandler = new PDMConnErrorHandler();
		errHandler.SetError(PDMConnErrorCodes.PDMCONN_OK);

		String hwecSessionId = req.getHwecSessionId();
		HWECSessionManager sessMgr = HWECBaseContextListener.GetAppSessionManager();
		if (sessMgr == null) {
			logger.error(PDMConnErrorCodes.PDMCONN_ERROR_PDM_SESSION_MANAGER_IS_NULL);

			errHandler.ThrowError(PDMConnErrorCodes.PDMCONN_ERROR_PDM_SESSION_MANAGER_IS_NULL);
			resp.setFault(errHandler.PopulateFaultInfo(new FaultInfo()));

			return resp;
		}

		HWECSession session = sessMgr.HWECSessionLookup(hwecSessionId);
		if (session == null)
		{
			logger.error(PDMConnErrorCodes.PDMCONN_ERROR_PDM_SESSION_IS_NULL);

			errHandler.ThrowError(PDMConnErrorCodes.PDMCONN_ERROR_PDM_SESSION_IS_NULL);
			resp.setFault(errHandler.PopulateFaultInfo(new FaultInfo()));

			return resp;
		}

		String retrievedOperation = GenericUtils.GetValueFromPropertyList(req.getMoreParameters().get(0).getProperties(), "action");
		if (m_exportNamedRef == null)
			return null; // none was started: answered as a failure (code 100), so a poller stops
		ExecutorService execSvc = m_exportNamedRef.getIPExecutorSvcInstance();
		Future<?> execFuture = m_exportNamedRef.getIPFutureObject();

		if (retrievedOperation != null && execSvc != null && execFuture != null)
		{
			if (retrievedOperation.compareToIgnoreCase("getresults") == 0 && execFuture.isDone()) {
				Future<GenericResponse> future = (Future<GenericResponse>) execFuture;

		    	resp = future.get();

		    	return resp;
			}
			else if (retrievedOperation.compareToIgnoreCase("getstatus") == 0 && m_exportNamedRef != null) {
				resp = m_exportNamedRef.getCurrentState();
			}
			else if (retrievedOperation.compareToIgnoreCase("interrupt") == 0 && !execFuture.isDone()) {
				shutdownAndCancelTask(execSvc, 1, execFuture);
			}
		}

    	return resp;
    }

    /**
     * Background download of every file of every prepared dataset into the output directory. The
     * first failed file ends the task with status failed and fault code 100; each success updates
     * a running count on the shared state; after the last file the status becomes finished with
     * code 0.
     */
    public static class DownloadRepresentationsCallable<T> implements Callable<GenericResponse>
    {
    	private GenericResponse m_resp = null;
    	private int m_threadTimeout = 100;
    	private String m_serverPrefix = null;
    	private String m_outputDir = null;
    	private List<HWDataset> m_hwDsetList = null;

    	public DownloadRepresentationsCallable(List<HWDataset> hwDsetList, String serverPrefix, String outputDir, int threadTimeout)
    	{
    		m_threadTimeout = threadTimeout;
    		m_hwDsetList = hwDsetList;
    		m_serverPrefix = serverPrefix;
    		m_outputDir = outputDir;
    	}

        @Override
        public GenericResponse call()
        {
    		PDMConnErrorHandler errHandler = m_exportNamedRef.getPDMConnErrorHandler();
    		m_resp = m_exportNamedRef.getCurrentState();
    		GenericUtils.addPropertyToPropertyList("status", "started", m_resp.getMoreParameters(), true);
    		Thread.currentThread().setName("download_reprs");

            // Every path inside the body returns, so the loop runs once; a thread interrupted
            // before entry skips it and is reported finished.
            while (!Thread.currentThread().isInterrupted())
            {
            	// Counts successes across all datasets, not per dataset.
            	int downloadedFileCounter = 0;

            	try
            	{
            		for (HWDataset hwds : m_hwDsetList) {
			    		Locale aLocale = Locale.getDefault();
	                	String encoding = PdmSysConfigReader.getInstance().getEncodingByLocale(aLocale.toString(), true);

	                	// Each file of the dataset is paired with its read ticket; the ticket
	                	// becomes the raw and the URL-encoded download address.
	                	Map<ImanFile, String> tcketMap = hwds.getFileTcketMap();
	                	for (Map.Entry<ImanFile, String> entry : tcketMap.entrySet()) {
	                		ImanFile ifile = entry.getKey();
	                		String ticket = entry.getValue();

		        			String fileURL =  m_serverPrefix + ticket;
		        			String encodedFileURL = m_serverPrefix + URLEncoder.encode(ticket, encoding);
		        			String[] fileUrls = {fileURL, encodedFileURL};

		                	File outputDir = new File(m_outputDir);
		            		GenericUtils.CreateDirectory(outputDir, false);

		            		String localFilePath = m_outputDir + File.separator + ifile.get_original_file_name();
		            		PDMConnErrorHandler pdmErr = new PDMConnErrorHandler();
		            		String downloadedFileName = null;
		            		// A name that would leave the output directory is never downloaded and
		            		// fails the whole task like any other failed file.
		            		if (isInsideDirectory(m_outputDir, ifile.get_original_file_name()))
		            			downloadedFileName = GenericUtils.getInstance().BinaryStreamReadWrite(fileUrls, localFilePath, pdmErr);
		            		else
		            			pdmErr.SetError("File name \"" + ifile.get_original_file_name() + "\" does not resolve to a location inside " + m_outputDir);

		            		if (downloadedFileName == null || downloadedFileName.trim().isEmpty()) {
		            			errHandler.SetError("Failed to download the File " + localFilePath + "\n" +
		            								"Error Code: " + pdmErr.GetErrorCode() + "\n" +
		            								"Error Message: " + pdmErr.GetErrorMessage() + "\n" +
		            								"Error Type: " + pdmErr.GetErrorType());

		                		logger.error(errHandler.GetErrorMessage());
		                		setFailedToResponse(errHandler);

		                		return m_exportNamedRef.getCurrentState();
		            		}
		            		else {
		                    	logger.info("File " + localFilePath + " was successfully downloaded.");

		                    	downloadedFileCounter++;
		                		// Pollers see status downloadedcounter and a downloadedcounter
		                		// entry holding the count, so after the third file it reads 3.
		                		GenericUtils.addPropertyToPropertyList("status", "downloadedcounter", m_exportNamedRef.getCurrentState().getMoreParameters(), true);
		                		GenericUtils.addPropertyToPropertyList("downloadedcounter", String.valueOf(downloadedFileCounter), m_exportNamedRef.getCurrentState().getMoreParameters(), true);
		            		}

		                    // The pause after each file is where an interrupt from
		                    // handleDownloadRepresentationService is usually noticed.
		                    Thread.sleep(m_threadTimeout);
	                	}
            		}

            		setFinishedToResponse("All selected Named References were successfully downloaded from Teamcenter.");
            		return m_exportNamedRef.getCurrentState();
            	}
            	catch(InterruptedException e)
            	{
                    Thread.currentThread().interrupt();

                    // An interrupt ends with status interrupted and fault code 0; files already
                    // downloaded stay on disk.
                    setInterruptedToResponse("Downloading Named References from Teamcenter was interrupted by a user.");
                    return m_exportNamedRef.getCurrentState();
            	} catch (ServiceException e) {
					e.printStackTrace();
					errHandler.SetError("Failed to download Named References. ServiceException thrown: " + e.getMessage());
					logger.error(errHandler.GetErrorMessage());
					setFailedToResponse(errHandler);
					return m_exportNamedRef.getCurrentState();
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
					errHandler.SetError("Failed to download Named References. UnsupportedEncodingException thrown: " + e.getMessage());
					logger.error(errHandler.GetErrorMessage());
					setFailedToResponse(errHandler);
					return m_exportNamedRef.getCurrentState();
				} catch (Exception e) {
					e.printStackTrace();
					errHandler.SetError("Failed to download Named References. Exception thrown: " + e.getMessage());
					logger.error(errHandler.GetErrorMessage());
					setFailedToResponse(errHandler);
					return m_exportNamedRef.getCurrentState();
				}
            }

    		errHandler.ResetError();

    		setFinishedToResponse("All selected Named References were successfully downloaded from Teamcenter.");

        	return m_exportNamedRef.getCurrentState();
        }

    	/**
    	 * Failure marker: fault code 100 with the handler's message, plus status failed and an
    	 * errormessage entry.
    	 */
    	private void setFailedToResponse(PDMConnErrorHandler errHandler)
    	{
    		FaultInfo interruptedFault = new FaultInfo();
    		interruptedFault.setCode(100);
    		interruptedFault.setType("");
    		interruptedFault.setMessage(errHandler.GetErrorMessage());

    		GenericUtils.addPropertyToPropertyList("status", "failed", m_exportNamedRef.getCurrentState().getMoreParameters(), true);
    		GenericUtils.addPropertyToPropertyList("errormessage", errHandler.GetErrorMessage(), m_exportNamedRef.getCurrentState().getMoreParameters(), true);

    		// Set response fault info with the information we collected
    		m_exportNamedRef.getCurrentState().setFault(interruptedFault);
    	}

    	/**
    	 * Interrupt marker with fault code 0; only the status value separates it from success.
    	 */
    	private void setInterruptedToResponse(String msg)
    	{
    		FaultInfo interruptedFault = new FaultInfo();
    		interruptedFault.setCode(0);
    		interruptedFault.setType("");
    		interruptedFault.setMessage(msg);

    		GenericUtils.addPropertyToPropertyList("status", "interrupted", m_exportNamedRef.getCurrentState().getMoreParameters(), true);

    		// Set response fault info with the information we collected
    		m_exportNamedRef.getCurrentState().setFault(interruptedFault);
    	}

    	/**
    	 * Success marker with fault code 0 and status finished, written onto the same shared
    	 * state.
    	 */
    	private void setFinishedToResponse(String msg)
    	{
    		FaultInfo interruptedFault = new FaultInfo();
    		interruptedFault.setCode(0);
    		interruptedFault.setType("");
    		interruptedFault.setMessage(msg);

    		logger.info(interruptedFault.getMessage());

    		GenericUtils.addPropertyToPropertyList("status", "finished", m_resp.getMoreParameters(), true);

    		// Set response fault info with the information we collected
    		m_exportNamedRef.getCurrentState().setFault(interruptedFault);
    	}
    }

	/**
	 * Asynchronous latest-revision lookup: after the session checks it replaces the notifier, runs
	 * PollLatestItemRevisionRunnable on a new pool and returns at once with status started.
	 * Callers then poll getStatusLatestIRService and may stop the run with
	 * shutdownGetLatestIRService.
	 */
	public static GenericResponse runGetLatestIRService(GenericRequest req) throws InterruptedException, ExecutionException
    {
    	GenericResponse resp = new GenericResponse();

    	PDMConnErrorHandler errHandler = new PDMConnErrorHandler();
		errHandler.SetError(PDMConnErrorCodes.PDMCONN_OK);

		String hwecSessionId = req.getHwecSessionId();
		HWECSessionManager sessMgr = HWECBaseContextListener.GetAppSessionManager();
		if (sessMgr == null) {
			logger.error(PDMConnErrorCodes.PDMCONN_ERROR_PDM_SESSION_MANAGER_IS_NULL);

			errHandler.ThrowError(PDMConnErrorCodes.PDMCONN_ERROR_PDM_SESSION_MANAGER_IS_NULL);
			resp.setFault(errHandler.PopulateFaultInfo(new FaultInfo()));

			return resp;
		}

    	HWECSession session = sessMgr.HWECSessionLookup(hwecSessionId);
    	if (session == null)
    	{
    		logger.error(PDMConnErrorCodes.PDMCONN_ERROR_PDM_SESSION_IS_NULL);

    		errHandler.ThrowError(PDMConnErrorCodes.PDMCONN_ERROR_PDM_SESSION_IS_NULL);
    		resp.setFault(errHandler.PopulateFaultInfo(new FaultInfo()));

    		return resp;
    	}

    	Object pdmSessId = sessMgr.GetPDMSessionId(session);
		if (pdmSessId == null) {
			logger.error(PDMConnErrorCodes.PDMCONN_ERROR_PDMSYSTEM_ID_NULL);

			errHandler.ThrowError(PDMConnErrorCodes.PDMCONN_ERROR_PDMSYSTEM_ID_NULL);
			resp.setFault(errHandler.PopulateFaultInfo(new FaultInfo()));

			return resp;
		}

		Connection pdmConn = (Connection) sessMgr.GetPDMConnectionId(pdmSessId);
		if (pdmConn == null) {
			errHandler.ThrowError(PDMConnErrorCodes.PDMCONN_ERROR_INVALID_CONNECTION_TOKEN);

			resp.setFault(errHandler.PopulateFaultInfo(new FaultInfo()));
			return resp;
		}

		// A fresh notifier per run, so a poll never returns the status of an earlier run.
		m_pdmGenericResponseNotifier = new PdmLatestRevisionNotifier();
		m_pdmGenericResponseNotifier.notify(setStatusProp("started"), resp); // what a poll gets until the task reports

    	m_latestIRExecutorService = Executors.newFixedThreadPool(Runtime.getRuntime().availableProcessors());
    	Runnable latestIRRunnable = new PollLatestItemRevisionRunnable(req, sessMgr, pdmConn);
		// execute instead of submit, so no future is kept; stopping relies on shutdownNow in
		// shutdownGetLatestIRService.
		m_latestIRExecutorService.execute(latestIRRunnable);
		m_latestIRExecutorService.shutdown();

		Property statusProp = new Property();
		statusProp.setName("status");
		statusProp.setValue("started");
		resp.getMoreParameters().add(statusProp);

		resp.setFault(errHandler.PopulateFaultInfo(new FaultInfo()));

		return resp;
    }

	/**
	 * Stops the asynchronous lookup with shutdownNow, which interrupts a running task; the task
	 * then reports interrupted if the interrupt lands in one of its sleeps. cancelled is always
	 * reported true, also when no pool was ever created.
	 */
	public static GenericResponse shutdownGetLatestIRService(GenericRequest request) throws InterruptedException, ExecutionException
    {
    	GenericResponse resp = new GenericResponse();

    	PDMConnErrorHandler errHandler = new PDMConnErrorHandler();
		errHandler.SetError(PDMConnErrorCodes.PDMCONN_OK);

		int executorServiceWaitTimeLimit = 0;

		// If the executor service was shutdown before. Acknowledge this
		// if the current call will close the service
		if (m_latestIRExecutorService != null) {
			if (!m_latestIRExecutorService.isShutdown())
				logger.info("Calling shutdown on \"Get Latest Item Revision\" executor service.");
			else
				logger.info("Shutdown was previously called on \"Get Latest Item Revision\" executor service.");

			List<Runnable> list = m_latestIRExecutorService.shutdownNow();
			logger.info(list.size() + " tasks were waiting to be executed. Service stopped.");
		}

		boolean isCancelled = true;

		Property resultProp = new Property();
		resultProp.setName("cancelled");
		resultProp.setValue(Boolean.toString(isCancelled));
		resp.getMoreParameters().add(resultProp);
	    resp.setFault(errHandler.PopulateFaultInfo(new FaultInfo()));

		return resp;
    }

	/**
	 * Returns the notifier's status for the asynchronous lookup after the session checks. If no
	 * run was ever started, a notifier is created holding status starting, so pollers get a
	 * response instead of null.
	 */
	public static GenericResponse getStatusLatestIRService(GenericRequest req) throws InterruptedException, ExecutionException
    {
    	GenericResponse resp = new GenericResponse();

    	PDMConnErrorHandler errHandler = new PDMConnErrorHandler();
		errHandler.SetError(PDMConnErrorCodes.PDMCONN_OK);

		String hwecSessionId = req.getHwecSessionId();
		HWECSessionManager sessMgr = HWECBaseContextListener.GetAppSessionManager();
		if (sessMgr == null) {
			logger.error(PDMConnErrorCodes.PDMCONN_ERROR_PDM_SESSION_MANAGER_IS_NULL);

			errHandler.ThrowError(PDMConnErrorCodes.PDMCONN_ERROR_PDM_SESSION_MANAGER_IS_NULL);
			resp.setFault(errHandler.PopulateFaultInfo(new FaultInfo()));

			return resp;
		}

    	HWECSession session = sessMgr.HWECSessionLookup(hwecSessionId);
    	if (session == null)
    	{
    		logger.error(PDMConnErrorCodes.PDMCONN_ERROR_PDM_SESSION_IS_NULL);

    		errHandler.ThrowError(PDMConnErrorCodes.PDMCONN_ERROR_PDM_SESSION_IS_NULL);
    		resp.setFault(errHandler.PopulateFaultInfo(new FaultInfo()));

    		return resp;
    	}

		resp.setFault(errHandler.PopulateFaultInfo(new FaultInfo()));

		//let's check the status
		if(m_pdmGenericResponseNotifier != null)
		{
			return m_pdmGenericResponseNotifier.getStatus();
		}
		//or
		//any initialization thing to avoid null reference
		else
		{
			m_pdmGenericResponseNotifier = new PdmLatestRevisionNotifier();
			Property statusProp = new Property();
			statusProp.setName("status");
			statusProp.setValue("starting");
			m_pdmGenericResponseNotifier.notify(statusProp, resp);
		}

		return m_pdmGenericResponseNotifier.getStatus();
    }

    /**
     * Asynchronous twin of PollLatestItemRevision: the same uid loop and form collection, but
     * progress goes through the notifier, with running after each uid and finished, failed or
     * interrupted at the end.
     */
    public static class PollLatestItemRevisionRunnable implements Runnable
    {
    	private GenericRequest m_req;
    	private Connection m_tcConnToken  = null;
    	private HWECSessionManager m_sessMgr = null;

        public PollLatestItemRevisionRunnable(GenericRequest req, HWECSessionManager sessMgr, Connection tcConn)
        {
            m_req = req;
            m_sessMgr = sessMgr;
            m_tcConnToken = tcConn;
        }

        @Override
        public void run()
        {
        	PDMConnErrorHandler errHandler = new PDMConnErrorHandler();
        	GenericResponse resp = new GenericResponse();

        	// Reported first, so pollers see running while the task still parses its parameters.
        	m_pdmGenericResponseNotifier.notify(setStatusProp("running"), resp);

            if (!Thread.currentThread().isInterrupted())
            {
            	try
            	{
            		TeamCenterUtils tcU = (TeamCenterUtils) m_sessMgr.getPdmConnUtilsInstance(m_req.getHwecSessionId());
                	if (tcU == null) {
                		errHandler.ThrowError(PDMConnErrorCodes.PDMCONN_ERROR_CANNOT_GET_TCUTILS_OBJ_INSTANCE);
                		resp.setFault(errHandler.PopulateFaultInfo(new FaultInfo()));

                		m_pdmGenericResponseNotifier.notify(setStatusProp("failed"), resp);
                		return;
                	}

                	// Emptied so pairs from an earlier request do not appear in this run.
                	if (tcU.m_uuidLatestRevMap != null)
                		tcU.m_uuidLatestRevMap.clear();
                	else
                		tcU.m_uuidLatestRevMap = new HashMap<String, String[]>();

	        		//If the caller API has set connection token then we can use it.
	        		DataManagementService dmService = null;
	        		if (m_tcConnToken != null)
	        			dmService = DataManagementService.getService(m_tcConnToken);
	        		else
	        			dmService = tcU.getDMService();

	        		boolean readPrefs = false;
	        		// Cleared once any passed uid was not found directly in the database
	        		boolean allPartsFound = true;
	        		// Cleared when the current uid could not be identified at all
	        		boolean uidIdentified = true;
	        		String[] uidList = null;

		            ArrayList<String> uids = new ArrayList<String>();

		            boolean moreProperties = false;

		            // Same gathering as the synchronous variant: nested uid entries from all
		            // parameters, and moreProperties with value 1 turns on the form collection.
		            for (Property inProp : m_req.getMoreParameters())
		            {
	        			for (Property nestedProp : inProp.getProperties()) {
	        				if (nestedProp.getName().compareToIgnoreCase("uid") == 0) {
	        					uids.add(nestedProp.getValue());
	        				}
	        			}

	        			if (inProp.getName().compareToIgnoreCase("moreProperties") == 0) {
	        				if (Integer.parseInt(inProp.getValue()) == 1) {
	        					moreProperties = true;
	        				}
	        			}

		                Thread.sleep(100);
	    			}

		            uidList = uids.toArray(new String[0]);

		            logger.debug("Number of passed uids = " + uidList.length);
		            int checkedCounter = 0;

		            for (int ii = 0; ii < uidList.length; ii++) {
	    				// Same positional read as the synchronous variant, so the uid entries must
	    				// lead the first parameter's nested list.
	    				String uid = m_req.getMoreParameters().get(0).getProperties().get(ii).getValue();
	    				uidList[ii] = uid;

	            		tcU.setLatestItemRevision(true);
	            		Map<String, ArrayList<ModelObject>> datalist = null;

						try
						{
							// Any exception while loading the uid ends the run with status failed;
							// entries added for earlier uids stay in the response the notifier
							// holds.
							datalist = tcU.getDataList(dmService, new String[] {uid}, readPrefs);
						}
						catch(Exception e)
						{
							errHandler.ThrowError(PDMConnErrorCodes.PDMCONN_ERROR_ITEMREV_UID_LOAD_FAILED);
							resp.setFault(errHandler.PopulateFaultInfo(new FaultInfo()));

							m_pdmGenericResponseNotifier.notify(setStatusProp("failed"), resp);
							return;
						}

	        			// A null load switches to the saved-query fallback, which inserts its own
	        			// warning entries at index 0.
	        			if (datalist == null) {
	        				allPartsFound = false;

	            			// The revision could not be loaded directly; query the database for
	            			// the latest revision of the part instead.
	            			if (!handleMissingPartUID(m_req, m_tcConnToken,
	            									  dmService, tcU, uid, resp, errHandler)) {
	            				// The error entry carries the handler's code, type and message
	            				// under the uid and goes to index 0.
	            				errHandler.ThrowError(PDMConnErrorCodes.PDMCONN_ERROR_CANNOT_IDENTIFY_PART_OBJECT_IN_DB);

		        				Property errProp = new Property();
		        				errProp.setName(uid);
		        				errProp.setValue(uid);
		        				Property partErrProp = new Property();
		        				partErrProp.setName("errorCode");
		        				partErrProp.setValue(Integer.toString(errHandler.GetErrorCode()));
		        				errProp.getProperties().add(partErrProp);

		        				Property partTypeProp = new Property();
		        				partTypeProp.setName("errorType");
		        				partTypeProp.setValue(errHandler.GetErrorType());
		        				errProp.getProperties().add(partTypeProp);

		        				Property partMessageProp = new Property();
		        				partMessageProp.setName("errorMessage");
		        				partMessageProp.setValue(errHandler.GetErrorMessage());
		        				errProp.getProperties().add(partMessageProp);

		        				resp.getMoreParameters().add(0, errProp);

		        				resp.setFault(errHandler.PopulateFaultInfo(new FaultInfo()));
		        				uidIdentified = false;
	            			}
	            			else {
	            				errHandler.ThrowError(PDMConnErrorCodes.PDMCONN_WARNING_CURRENT_PARTREV_NOT_FOUND);
	            				resp.setFault(errHandler.PopulateFaultInfo(new FaultInfo()));
	            			}
	        			}

	        			// The flag is restored before skipping, so the next uid starts as
	        			// identified.
	        			if (uidIdentified == false){
	    		            uidIdentified = true;
	    		            continue;
	        			}

			            // Each pair becomes one entry at index ii with OK code, type and message
			            // children, as in the synchronous variant.
			            for (Map.Entry<String, String[]> item : tcU.m_uuidLatestRevMap.entrySet()) {
	    					Property partTagProp = new Property();
	    					partTagProp.setName(item.getKey());
	    					partTagProp.setValue(item.getValue()[0]);
	    					Property partRevProp = new Property();
	    					partRevProp.setName("latestRevision");
	    					partRevProp.setValue(item.getValue()[1]);
	    					partTagProp.getProperties().add(partRevProp);
	    					Property errProp = new Property();
	    					errProp.setName("errorCode");
	    					errProp.setValue(Integer.toString(PDMConnErrorCodes.PDMCONN_OK.GetErrCode()));
	    					partTagProp.getProperties().add(errProp);

	    					Property errTypeProp = new Property();
	    					errTypeProp.setName("errorType");
	    					errTypeProp.setValue(PDMConnErrorCodes.PDMCONN_OK.GetErrType());
	    					partTagProp.getProperties().add(errTypeProp);

	    					Property errMessageProp = new Property();
	    					errMessageProp.setName("errorMessage");
	    					errMessageProp.setValue(PDMConnErrorCodes.PDMCONN_OK.GetErrMessage());

	    					partTagProp.getProperties().add(errMessageProp);

	    					resp.getMoreParameters().add(ii, partTagProp);
	        			}

	            		if (tcU.m_uuidLatestRevMap != null)
	            			tcU.m_uuidLatestRevMap.clear();

		            	if (moreProperties == true)
		            	{
		            		String[] tcItemRevRoles = PdmSysConfigReader.getInstance().getTcItemRevRoles("Form");
		            		if (tcItemRevRoles == null) {
		            			logger.error("Failed to get \"Form\" Role values from pdmsyscfg.xml file. The file is corrupt or was altered. Remove the file manually and restart HyperWorks. Using default " +
		            					"hardcoded role values: TC_Attaches, IMAN_master_form_rev, IMAN_specification, IMAN_manifestation and IMAN_reference.");

		            			tcItemRevRoles = new String[] {"TC_Attaches", "IMAN_master_form_rev", "IMAN_specification", "IMAN_manifestation", "IMAN_reference"};
		            		}

		            		// All Substitutions are preloaded into one map with following format:
			            	// {ItemRevision_uid, PreferredSubstitutionRevision_uid}
			            	// In case math did not have any substitutions set, the
			            	// ItemRevision_uid = PreferredSubstitutionRevision_uid
		            		Map<ItemRevision, ItemRevision> itmRevToItemRevt = TeamCenterUtils.getItmRevToItemRevtMap();
		            		// A null substitution map ends the run with status failed.
		            		if (itmRevToItemRevt == null) {
		            			errHandler.ThrowError(PDMConnErrorCodes.PDMCONN_ERROR_PROGRAMMING_ERRORS_1);
		            			m_pdmGenericResponseNotifier.notify(setStatusProp("failed"), resp);
		            			return;
		            		}

		            		// Walks every pair the static map holds, not just the current uid's
		            		// pairs.
		            		for (Map.Entry<ItemRevision, ItemRevision> irPair : itmRevToItemRevt.entrySet()) {
		            			List<Property> validForms = new ArrayList<Property>();
		            			ModelObject[] irs = null;
		            			ItemRevision ir = irPair.getKey();            //Always equal or derived from item_master_tag
		            			ItemRevision substutionIr = irPair.getValue(); //Always preferred from (what_used_tag)

		            			if (ir != substutionIr) {
		            				irs = new ModelObject[2];
		            				irs[0] = ir;
		            				irs[1] = substutionIr;
		            			}
		            			else {
		            				irs = new ModelObject[1];
		            				irs[0] = ir;
		            			}

		            			dmService.getProperties(irs, tcItemRevRoles);

		            			for (ModelObject mo : irs) {
									// Retrieve and populate only Form objects for the
									// collection of roles.
									Property formProp = new Property();
									ItemRevision itemRev = (ItemRevision) mo;
									formProp.setName(itemRev.getUid());

									for (String role : tcItemRevRoles) {
										// Reflection picks the accessor named after the role, for
										// example get_TC_Attaches for role TC_Attaches.
										ModelObject[] forms = (ModelObject[]) GenericUtils.invokeMethod(itemRev, "get_" + role, (Object[]) null);
										if (forms != null) {
											for (ModelObject formMo : forms) {
												if (formMo.getTypeObject().getClassName().equals("Form")) {
													Hashtable propDescs = ((Form) formMo).getTypeObject().getPropDescs();
													String[] propNames = ((Form) formMo).getTypeObject().getPropDescs().keySet().toArray(new String[((Form) formMo).getTypeObject().getPropDescs().keySet().size()]);
													Property catProp = new Property();
													catProp.setName("ALTAIR_HWCT_CATEGORY");
													catProp.setValue(role);
													validForms.add(catProp);

													try {
														// Unlike the synchronous variant, a
														// NotLoadedException here fails the whole run.
														validForms = tcU.parsePropertyDescription(formMo, propNames, propDescs, validForms);
													} catch (NotLoadedException e) {
														e.printStackTrace();
														m_pdmGenericResponseNotifier.notify(setStatusProp("failed"), resp);
														return;
													}
												}
											}
										}
									}

									formProp.getProperties().addAll(validForms);
									resp.getMoreParameters().add(formProp);

									// After a fallback uid the same form entries are also filed
									// under the uid's name.
									if (!allPartsFound) {
										Property subProp = new Property();
										subProp.setName(uid);
										subProp.getProperties().addAll(validForms);
										resp.getMoreParameters().add(subProp);
									}
									validForms.clear();
								}
		            		}

	                	Thread.sleep(100);
		            	}

		            	// Send notification for each processed uid
		            	m_pdmGenericResponseNotifier.notify(setStatusProp("running"), resp);
		            	// Counter only feeds the progress log line, giving "Checked 2 out of 5"
		            	// after the second of five uids.
		            	checkedCounter++;
		            	logger.debug("Checked " + checkedCounter + " out of " + uidList.length);
		            	Thread.sleep(100);
	        		}

            		// With every uid found the handler is reset to OK; otherwise the last error or
            		// warning becomes the final fault.
            		if (allPartsFound)
    					errHandler.SetError(PDMConnErrorCodes.PDMCONN_OK);

	        		resp.setFault(errHandler.PopulateFaultInfo(new FaultInfo()));
            		m_pdmGenericResponseNotifier.notify(setStatusProp("finished"), resp);
            	}
            	catch(InterruptedException e)
            	{
                    // An interrupt ends the run with an OK fault and status interrupted, keeping
                    // the entries gathered so far.
                    Thread.currentThread().interrupt();
                    logger.info("Executor service was interrupted by user.");

                    errHandler.SetError(PDMConnErrorCodes.PDMCONN_OK);

            		resp.setFault(errHandler.PopulateFaultInfo(new FaultInfo()));
            		m_pdmGenericResponseNotifier.notify(setStatusProp("interrupted"), resp);
            	}
            }
        }
    }

	/**
	 * Asynchronous upload: after the session checks it replaces the upload notifier, runs
	 * UploadFilesRunnable on a new pool and returns at once with status started; callers poll
	 * getStatusUploadFilesService and may stop with shutdownUploadFilesService.
	 */
	public static GenericResponse runUploadFilesService(GenericRequest req) throws InterruptedException, ExecutionException
    {
    	GenericResponse resp = new GenericResponse();

    	PDMConnErrorHandler errHandler = new PDMConnErrorHandler();
		errHandler.SetError(PDMConnErrorCodes.PDMCONN_OK);

		String hwecSessionId = req.getHwecSessionId();
		HWECSessionManager sessMgr = HWECBaseContextListener.GetAppSessionManager();
		if (sessMgr == null) {
			logger.error(PDMConnErrorCodes.PDMCONN_ERROR_PDM_SESSION_MANAGER_IS_NULL);

			errHandler.ThrowError(PDMConnErrorCodes.PDMCONN_ERROR_PDM_SESSION_MANAGER_IS_NULL);
			resp.setFault(errHandler.PopulateFaultInfo(new FaultInfo()));

			return resp;
		}

    	HWECSession session = sessMgr.HWECSessionLookup(hwecSessionId);
    	if (session == null)
    	{
    		logger.error(PDMConnErrorCodes.PDMCONN_ERROR_PDM_SESSION_IS_NULL);

    		errHandler.ThrowError(PDMConnErrorCodes.PDMCONN_ERROR_PDM_SESSION_IS_NULL);
    		resp.setFault(errHandler.PopulateFaultInfo(new FaultInfo()));

    		return resp;
    	}

    	Object pdmSessId = sessMgr.GetPDMSessionId(session);
		if (pdmSessId == null) {
			logger.error(PDMConnErrorCodes.PDMCONN_ERROR_PDMSYSTEM_ID_NULL);

			errHandler.ThrowError(PDMConnErrorCodes.PDMCONN_ERROR_PDMSYSTEM_ID_NULL);
			resp.setFault(errHandler.PopulateFaultInfo(new FaultInfo()));

			return resp;
		}

		Connection pdmConn = (Connection) sessMgr.GetPDMConnectionId(pdmSessId);
		if (pdmConn == null) {
			errHandler.ThrowError(PDMConnErrorCodes.PDMCONN_ERROR_INVALID_CONNECTION_TOKEN);

			resp.setFault(errHandler.PopulateFaultInfo(new FaultInfo()));
			return resp;
		}

		// A fresh notifier per run keeps an earlier run's results out of the new run's status.
		m_uploadFilesNotifier = new UploadFilesNotifier();
		m_uploadFilesNotifier.notify(setStatusProp("started"), resp); // what a poll gets until the task reports

    	m_uploadFilesExecutorService = Executors.newFixedThreadPool(Runtime.getRuntime().availableProcessors());
        Runnable uploadFilesRunnable = new UploadFilesRunnable(req, sessMgr, pdmConn);
		m_uploadFilesExecutorService.execute(uploadFilesRunnable);
        m_uploadFilesExecutorService.shutdown();

		Property statusProp = new Property();
		statusProp.setName("status");
		statusProp.setValue("started");
		resp.getMoreParameters().add(statusProp);

		resp.setFault(errHandler.PopulateFaultInfo(new FaultInfo()));

		return resp;
    }

	/**
	 * Stops the upload task with shutdownNow, interrupting it; cancelled is always reported true,
	 * also when no upload was started.
	 */
	public static GenericResponse shutdownUploadFilesService(GenericRequest req) throws InterruptedException, ExecutionException
    {
    	GenericResponse resp = new GenericResponse();

    	PDMConnErrorHandler errHandler = new PDMConnErrorHandler();
		errHandler.SetError(PDMConnErrorCodes.PDMCONN_OK);

		int executorServiceWaitTimeLimit = 0;

		// If the executor service was shutdown before. Acknowledge this
		// if the current call will close the service
		if (m_uploadFilesExecutorService != null) {
			if (!m_uploadFilesExecutorService.isShutdown())
				logger.info("Calling shutdown on \"Upload Files\" executor service.");
			else
				logger.info("Shutdown was previously called on \"Upload Files\" executor service.");

			List<Runnable> list = m_uploadFilesExecutorService.shutdownNow();
			logger.info(list.size() + " tasks were waiting to be executed. Service stopped.");
		}

		boolean isCancelled = true;
		Property resultProp = new Property();
		resultProp.setName("cancelled");
		resultProp.setValue(Boolean.toString(isCancelled));
		resp.getMoreParameters().add(resultProp);
	    resp.setFault(errHandler.PopulateFaultInfo(new FaultInfo()));

		return resp;
    }

	/**
	 * Returns the upload notifier's status; with no run started it creates one holding status
	 * starting so pollers get a response.
	 */
	public static GenericResponse getStatusUploadFilesService(GenericRequest req) throws InterruptedException, ExecutionException
    {
    	GenericResponse resp = new GenericResponse();

    	PDMConnErrorHandler errHandler = new PDMConnErrorHandler();
		errHandler.SetError(PDMConnErrorCodes.PDMCONN_OK);

		String hwecSessionId = req.getHwecSessionId();
		HWECSessionManager sessMgr = HWECBaseContextListener.GetAppSessionManager();
		if (sessMgr == null) {
			logger.error(PDMConnErrorCodes.PDMCONN_ERROR_PDM_SESSION_MANAGER_IS_NULL);

			errHandler.ThrowError(PDMConnErrorCodes.PDMCONN_ERROR_PDM_SESSION_MANAGER_IS_NULL);
			resp.setFault(errHandler.PopulateFaultInfo(new FaultInfo()));

			return resp;
		}

    	HWECSession session = sessMgr.HWECSessionLookup(hwecSessionId);
    	if (session == null)
    	{
    		logger.error(PDMConnErrorCodes.PDMCONN_ERROR_PDM_SESSION_IS_NULL);

    		errHandler.ThrowError(PDMConnErrorCodes.PDMCONN_ERROR_PDM_SESSION_IS_NULL);
    		resp.setFault(errHandler.PopulateFaultInfo(new FaultInfo()));

    		return resp;
    	}

		resp.setFault(errHandler.PopulateFaultInfo(new FaultInfo()));

		//let's check the status
		if (m_uploadFilesNotifier != null) {
			return m_uploadFilesNotifier.getStatus();
		}
		//or
		else {
			//any initialization thing to avoid null reference
			m_uploadFilesNotifier = new UploadFilesNotifier();
			Property statusProp = new Property();
			statusProp.setName("status");
			statusProp.setValue("starting");
			m_uploadFilesNotifier.notify(statusProp, resp);
		}

		return m_uploadFilesNotifier.getStatus();
    }

    /**
     * Uploads the files described by each top-level uid parameter, one revision at a time, and
     * reports each uploaded dataset and file uid through the notifier.
     */
    public static class UploadFilesRunnable implements Runnable
    {
    	private GenericRequest m_req;
    	private Connection m_tcConnToken  = null;
    	private HWECSessionManager m_sessMgr = null;

        public UploadFilesRunnable(GenericRequest req, HWECSessionManager sessMgr, Connection tcConn)
        {
            m_req = req;
            m_sessMgr = sessMgr;
            m_tcConnToken = tcConn;
        }

        @Override
        public void run()
        {
        	PDMConnErrorHandler errHandler = new PDMConnErrorHandler();
        	GenericResponse resp = new GenericResponse();

        	m_uploadFilesNotifier.notify(setStatusProp("running"), resp);

            if (!Thread.currentThread().isInterrupted())
            {
            	try
            	{
            		TeamCenterUtils tcU = (TeamCenterUtils) m_sessMgr.getPdmConnUtilsInstance(m_req.getHwecSessionId());
                	if (tcU == null) {
                		errHandler.ThrowError(PDMConnErrorCodes.PDMCONN_ERROR_CANNOT_GET_TCUTILS_OBJ_INSTANCE);
                		resp.setFault(errHandler.PopulateFaultInfo(new FaultInfo()));

                		m_uploadFilesNotifier.notify(setStatusProp("failed"), resp);
                		return;
                	}

    	            ItemRevsCType itemList = null;
    				// Only top-level parameters named uid (case-insensitive) are uploads; their
    				// nested properties describe what to upload.
    				for (Property inProp : m_req.getMoreParameters()) {
    					if (inProp.getName().compareToIgnoreCase("uid") != 0)
    						continue;

    					UploadFile uploadFileInfo = new UploadFile();
    					// A new list per uid, so each upload call carries exactly one revision.
    					itemList = new ItemRevsCType();
    					ItemRevCType itemRevision = new ItemRevCType();
    					String partUid = inProp.getValue();
    					itemRevision.setItemUId(partUid);

    					itemList.getItemRev().add(itemRevision);
    					uploadFileInfo.setItemList(itemList);
    					uploadFileInfo.getMoreParameters().addAll(inProp.getProperties());

    					// The first failed upload stops the run with status failed; uploads
    					// already done stay listed in the response.
    					if (tcU.UploadFileToTeamcenter(m_tcConnToken, uploadFileInfo, errHandler)) {
    						Property resultProp = new Property();
    		    			resultProp.setName("uid");
    		    			resultProp.setValue(partUid);

    		    			// tcU holds the dataset and file uids of the upload just performed, so
    		    			// they are read before the next upload replaces them; a missing value
    		    			// becomes an empty string.
    		    			String datasetUid = tcU.getUpdatedDatasetUid();

    		    			Property datasetProp = new Property();
    		    			datasetProp.setName("datasetuid");
    		    			if (datasetUid != null)
    		    				datasetProp.setValue(datasetUid);
    		    			else
    		    				datasetProp.setValue("");

    		    			resultProp.getProperties().add(datasetProp);

    		    			String namedReferenceUid = tcU.getCreatedNamedReferenceUid();

    		    			Property namedReferenceProp = new Property();
    		    			namedReferenceProp.setName("fileuid");
    		    			if (namedReferenceUid != null)
    		    				namedReferenceProp.setValue(namedReferenceUid);
    		    			else
    		    				namedReferenceProp.setValue("");

    		    			resultProp.getProperties().add(namedReferenceProp);
    		    			resp.getMoreParameters().add(resultProp);

    		    			errHandler.SetError(PDMConnErrorCodes.PDMCONN_OK);

    		    			// Add uploaded file information to the notifier
        		            m_uploadFilesNotifier.notify(setStatusProp("running"), resp);
        	            	// The pause after each upload is where shutdownUploadFilesService's
        	            	// interrupt is usually noticed.
        	            	Thread.sleep(100);
    					}
    					else {
    						// Failed to upload file. Create appropriate message
            				resp.setFault(errHandler.PopulateFaultInfo(new FaultInfo()));
    		            	m_uploadFilesNotifier.notify(setStatusProp("failed"), resp);

    		            	return;
    					}
    				}

    				// With no uid parameters the run reports finished with an OK fault and no
    				// entries.
    				resp.setFault(errHandler.PopulateFaultInfo(new FaultInfo()));
	            	m_uploadFilesNotifier.notify(setStatusProp("finished"), resp);
            	}
            	catch(InterruptedException e)
            	{
                    // An interrupt ends the run with an OK fault and status interrupted; uploads
                    // completed before it remain listed.
                    Thread.currentThread().interrupt();
                    logger.info("Executor service was interrupted by user.");

                    errHandler.SetError(PDMConnErrorCodes.PDMCONN_OK);

            		resp.setFault(errHandler.PopulateFaultInfo(new FaultInfo()));
            		m_uploadFilesNotifier.notify(setStatusProp("interrupted"), resp);
            	}
            }
        }
    }
}
