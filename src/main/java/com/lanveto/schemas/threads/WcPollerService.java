/*
 * Runs Windchill-facing PDM work on background executors: it reports which file extensions a part
 * references, downloads named-reference files, uploads UDMXML attribute and file data, and finds
 * the latest iteration of parts. Each public static entry point resolves the application session
 * manager, then the HWEC session from the request's session id, then the session's WindchillUtils
 * and AltairDAO connection. It hands these to one of the nested Callable or Runnable classes.
 * Results come back either at once through Future.get(), or through static fields that later
 * status, result, interrupt and shutdown calls read. Because those fields are static, only the
 * most recently started upload and latest-revision task can be reached through them.
 */
package com.lanveto.schemas.threads;

import com.lanveto.hwec.common.GenericUtils;
import com.lanveto.hwec.common.PDMConnErrorHandler;
import com.lanveto.hwec.common.PDMConnErrorHandler.PDMConnErrorCodes;
import com.lanveto.hwec.config.PDMConnConfigReader;
import com.lanveto.hwec.config.PdmSysConfigReader;
import com.lanveto.hwec.config.PdmSysConfigReader.PdmSystemInfo;
import com.lanveto.schemas.context.HWECBaseContextListener;
import com.lanveto.schemas.interfaces.IPDMFileDownloadNotifier;
import com.lanveto.schemas.interfaces.ITcPollerService;
import com.lanveto.schemas.pdmc.FaultInfo;
import com.lanveto.schemas.pdmc.GenericRequest;
import com.lanveto.schemas.pdmc.GenericResponse;
import com.lanveto.schemas.pdmc.ItemRevCType;
import com.lanveto.schemas.pdmc.NamedRefInfoCType;
import com.lanveto.schemas.pdmc.Property;
import com.lanveto.schemas.pdmc.UploadFile;
import com.lanveto.schemas.session.HWECSession;
import com.lanveto.schemas.session.HWECSessionManager;
import com.lanveto.schemas.ws.UploadUDMXML;
import com.lanveto.schemas.ws.WCMappingInfo;
import com.lanveto.schemas.ws.WindchillUtils;
import com.lanveto.schemas.ws.dao.AltairDAO;
import com.ptc.windchill.ws.ContentHandle;
import com.ptc.windchill.ws.GenericBusinessObject;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.net.UnknownHostException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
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

public class WcPollerService implements ITcPollerService {
	/**
	 * Static so that the nested static task classes log to the same named logger as the service
	 * methods.
	 */
	static Logger logger = LogManager.getLogger("com.lanveto.schemas");

	/**
	 * Created once per service instance and reused by every startDownloadFileService call, which
	 * hands it back to the caller; this class does not shut it down itself.
	 */
	protected ExecutorService m_downloadExecutorService = null;
	/**
	 * Suffix joined to a part uid with an underscore to name the property that carries the
	 * extension count, for example "P1_file_quantity".
	 */
	private static String FILE_QUANTITY = "file_quantity";
	/**
	 * Holds the most recent upload job published by startUploadService; handleUploadUDMXMLService
	 * reads its executor, future and live response from here. It is null until the first upload is
	 * started.
	 */
	protected static UploadUDMXML m_uploadUDMXML = null;
	/**
	 * Replaced by each startGetLatestIRService and runGetLatestIRService call, so
	 * shutdownGetLatestIRService acts only on the newest pool.
	 */
	protected static ExecutorService m_latestIRExecutorService = null;
	/**
	 * Set only by startGetLatestIRService; interruptGetLatestIRService cancels through it, so
	 * tasks started by runGetLatestIRService, which stores no future, are not reachable here.
	 */
	protected static Future<GenericResponse> m_latestIRFuture = null;
	/**
	 * Shared channel between runGetLatestIRService, the worker thread that reports into it with
	 * notify, and getStatusLatestIRService, which returns whatever its getStatus yields.
	 */
	private static PdmLatestRevisionNotifier m_pdmGenericResponseNotifier = null;

	/**
	 * The pool size equals the processor count: with 8 cores, up to 8 files download at once and
	 * further tasks wait in the pool's queue.
	 */
	public WcPollerService() {
		m_downloadExecutorService = Executors.newFixedThreadPool(Runtime
				.getRuntime().availableProcessors());
	}

	/**
	 * Answers with comma-joined file extensions for a part, taken from configuration when possible
	 * and otherwise computed by walking Windchill structure. Both paths add one property per part,
	 * named by the uid, whose value is the joined list. Callers must handle null, which comes back
	 * when the session manager, the session or the WindchillUtils instance is missing on the
	 * computed path.
	 */
	public static GenericResponse getExtFileTypeService(GenericRequest req)
			throws InterruptedException, ExecutionException {
		PDMConnErrorHandler errorHandler = new PDMConnErrorHandler();
		GenericResponse response = new GenericResponse();
		PdmSystemInfo pdmSysInfo = PdmSysConfigReader.getInstance()
				.getPdmSystemInfo("Windchill");
		// Assumes the request has at least one parameter with at least one nested property; an
		// empty list throws IndexOutOfBoundsException here, before any check.
		String partUid = (req.getMoreParameters().get(0)
				.getProperties().get(0)).getValue();

		// The configured path needs a Windchill system entry and a default extension list; partUid
		// only names the output properties and is not looked up.
		if ((pdmSysInfo != null) && (partUid != null)
				&& (pdmSysInfo.getDftExtList() != null)) {
			// Splits on single spaces, so "stp igs jt" gives three entries, and two spaces in a
			// row give an empty entry that is also counted.
			List<String> extList = new ArrayList<String>(Arrays.asList(pdmSysInfo.getDftExtList().split(" ")));
			String fileExtensions = GenericUtils.convertListToDelimitedString(extList, ",");
			
			// The fault comes from a handler with no error set, marking this configured answer as
			// a normal result.
			response.setFault(errorHandler.PopulateFaultInfo(new FaultInfo()));
			
			Property expandResultProp = new Property();
			expandResultProp.setName(partUid);
			expandResultProp.setValue(fileExtensions);
			response.getMoreParameters().add(expandResultProp);

			Property expandQntyProp = new Property();
			// With uid "P1" and list "stp igs jt", the response holds P1="stp,igs,jt" followed by
			// P1_file_quantity="3".
			expandQntyProp.setName(partUid + "_" + FILE_QUANTITY);
			expandQntyProp.setValue(String.valueOf(extList.size()));
			response.getMoreParameters().add(expandQntyProp);
			return response;
		}

		String sessionId = req.getHwecSessionId();
		HWECSessionManager sessionMgr = HWECBaseContextListener
				.GetAppSessionManager();
		if (sessionMgr == null) {
			return null;
		}
		HWECSession session = sessionMgr.HWECSessionLookup(sessionId);
		if (session == null) {
			return null;
		}
		// The lookup is keyed by session id and cast straight to WindchillUtils; any other type
		// stored there throws ClassCastException.
		WindchillUtils wcUtils = (WindchillUtils) sessionMgr.getPdmConnUtilsInstance(sessionId);
		if (wcUtils == null) {
			logger.error("Cannot start \"startExtFileTypeService\". WindchillUtils instance is null.");
			return null;
		}

		// May be null; the callable passes it on to WindchillUtils unchanged.
		AltairDAO gws = getAltairDAOInstance(sessionMgr, session);

		// The pool is built per call to run a single task, then shut down so that task can finish
		// while nothing new is accepted.
		ExecutorService execService = Executors.newFixedThreadPool(Runtime
				.getRuntime().availableProcessors());
		PollWCExtFileRefsCallable expandLevels = new PollWCExtFileRefsCallable(
				req, sessionMgr, session, gws, wcUtils);

		Future<GenericResponse> future = execService.submit(expandLevels);
		execService.shutdown();
		// Blocks the caller until the callable returns, so this method is synchronous despite the
		// executor; an exception thrown in call() arrives as ExecutionException.
		return future.get();
	}

	/**
	 * Warms the extension cache in the background without returning anything. An empty uid list
	 * does nothing, and a configured default extension list makes it log and return without
	 * computing. Results are recorded through setExternalFileTypes and setProcessedUIDList inside
	 * the runnable.
	 */
	public static void startExtFileTypeService(final HWECSessionManager sessionMgr, final String sessionId, final AltairDAO gws,
			final ArrayList<String> itemUidList)
	{
		if (itemUidList.size() > 0)
		{			
			HWECSession session = sessionMgr.HWECSessionLookup(sessionId);

			PdmSystemInfo pdmSysInfo = PdmSysConfigReader.getInstance().getPdmSystemInfo("Windchill");
			if (pdmSysInfo != null)
			{
				if (pdmSysInfo.getDftExtList() != null)
				{
					String fileExtensions = pdmSysInfo.getDftExtList();
					logger.debug("Return a predefined list of file download types: " + fileExtensions);

					return;
				}
			}

			// Unlike the request-driven methods, this fetches the utilities with a null session id
			// rather than the caller's.
			WindchillUtils wcUtils = (WindchillUtils) sessionMgr.getPdmConnUtilsInstance(null);
			if (wcUtils == null)
			{	
				logger.error("Cannot start \"startExtFileTypeService\". WindchillUtils instance is null.");
				return;
			}

			// Shutting down right after execute lets the single runnable complete and keeps the
			// pool from taking further work.
			ExecutorService execService = Executors.newFixedThreadPool(Runtime.getRuntime().availableProcessors());
			Runnable runnWC = new PollWCExtFileRefsRunnable(sessionMgr, gws, session, wcUtils, itemUidList);
			execService.execute(runnWC);
			execService.shutdown();
		}
	}

	/**
	 * Queues one DownloadFilesRunnable per file on the shared pool and returns the pool, so the
	 * caller can await or stop the downloads. On a missing session manager, session or credential
	 * it logs and returns null before queuing anything; an empty file list returns the pool with
	 * no new tasks.
	 */
	@Override
	public ExecutorService startDownloadFileService(GenericRequest req,
			List<NamedRefInfoCType> filesInfo, Long thrSleepTimeout,
			IPDMFileDownloadNotifier pdmFileDownloadNotifier)
			throws InterruptedException {

		String sessionId = req.getHwecSessionId();
		HWECSessionManager sessionMgr = HWECBaseContextListener
				.GetAppSessionManager();
		if (sessionMgr == null) {
			logger.error("In startDownloadFileService: HWECSessionManager instance is null.");
			return null;
		}
		HWECSession hwecSession = sessionMgr.HWECSessionLookup(sessionId);
		if (hwecSession == null) {
			logger.error("In startDownloadFileService: HWECSession instance is null.");
			return null;
		}
		String userName = hwecSession.GetUsername();
		String password = hwecSession.GetPassword();
		// Both values are required because every download task passes them to
		// streamAndUpdateOutput.
		if ((userName == null) || (password == null)) {
			logger.error("In startDownloadFileService: Cannot authenticate a current user. User or Password is NULL.");
			return null;
		}

		// Null when the session has no PDM connection or the connection is not an AltairDAO; it is
		// passed to the tasks as is.
		AltairDAO gws = getAltairDAOInstance(sessionMgr, hwecSession);

		for (NamedRefInfoCType fileName : filesInfo) {
			DownloadFilesRunnable downloadList = new DownloadFilesRunnable(gws,
					hwecSession, fileName, userName, password, thrSleepTimeout,
					pdmFileDownloadNotifier);
			m_downloadExecutorService.execute(downloadList);
		}

		return m_downloadExecutorService;
	}

	/**
	 * Serves follow-up requests for the upload started by startUploadService, keyed on the
	 * "action" property of the first parameter. "getresults" returns the finished task's response,
	 * "getstatus" returns the live response the task keeps updating, and "interrupt" stops a
	 * running task. Every other case returns a new response that has no properties and no fault.
	 * For example, "getresults" while the upload still runs fails the isDone test, matches neither
	 * other branch, and falls through to that empty response.
	 */
	public static GenericResponse handleUploadUDMXMLService(GenericRequest req)
			throws InterruptedException, ExecutionException {
		String sessionId = req.getHwecSessionId();
		PDMConnErrorHandler errorHandler = new PDMConnErrorHandler();
		GenericResponse respCurrentState = new GenericResponse();
		
		// Only the session checks below change this OK state, and each of them then returns a
		// fault at once.
		errorHandler.SetError(PDMConnErrorHandler.PDMConnErrorCodes.PDMCONN_OK);

		HWECSessionManager sessionMgr = HWECBaseContextListener.GetAppSessionManager();
		if (sessionMgr == null) {
			logger.error(PDMConnErrorCodes.PDMCONN_ERROR_PDM_SESSION_MANAGER_IS_NULL);
			errorHandler.ThrowError(PDMConnErrorCodes.PDMCONN_ERROR_PDM_SESSION_MANAGER_IS_NULL);
			respCurrentState.setFault(errorHandler.PopulateFaultInfo(new FaultInfo()));
			return respCurrentState;
		}
		HWECSession session = sessionMgr.HWECSessionLookup(sessionId);
		if (session == null) {
			logger.error(PDMConnErrorCodes.PDMCONN_ERROR_PDM_SESSION_IS_NULL);
			errorHandler.ThrowError(PDMConnErrorCodes.PDMCONN_ERROR_PDM_SESSION_IS_NULL);
			respCurrentState.setFault(errorHandler.PopulateFaultInfo(new FaultInfo()));
			return respCurrentState;
		}

		Property prop = req.getMoreParameters().get(0);
		String action = GenericUtils.GetValueFromPropertyList(prop.getProperties(), "action");
		
		// Both come from the static job, so they are null before any upload has started.
		ExecutorService wcExecutorService = (m_uploadUDMXML != null) ? m_uploadUDMXML.getIPExecutorSvcInstance() : null;
		Future<GenericResponse> wcFuture = (m_uploadUDMXML != null) ? (Future<GenericResponse>) m_uploadUDMXML.getIPFutureObject() : null;

		// When no upload exists, or its executor or future was never set, every action falls
		// through to the empty response.
		if ((action != null) && (wcExecutorService != null) && (wcFuture != null))
		{
			// The comparison ignores case, so "GetResults" and "GETRESULTS" both match.
			if ((action.compareToIgnoreCase("getresults") == 0) && wcFuture.isDone())
			{
				return wcFuture.get();
			}
			else if (action.compareToIgnoreCase("getstatus") == 0)
			{
				// Hands back the same object the upload thread is appending to, so the caller sees
				// partial progress such as "started" or per-object entries.
				return m_uploadUDMXML.getCurrentState();
			}
			else if ((action.compareToIgnoreCase("interrupt") == 0) && !wcFuture.isDone())
			{
				// Waits up to one second for the task, then cancels it with interruption; the
				// callable turns an InterruptedException from its pauses into an "interrupted"
				// status.
				shutdownAndCancelTask(wcExecutorService, 1, wcFuture);
			}
		}
		// Also reached after an interrupt, which returns this empty response instead of the task's
		// state.
		return respCurrentState;
	}

	/**
	 * Starts a background upload of a UDMXML file and returns at once with the response object
	 * that the task fills as it runs. The order matters: the job is published to m_uploadUDMXML
	 * before submit, so status polls can find it, and its executor and future are attached right
	 * after submit. A handleUploadUDMXMLService call that lands between the two sees a null future
	 * and gets the empty response.
	 */
	public static GenericResponse startUploadService(GenericRequest req)
			throws ExecutionException, InterruptedException {
		GenericResponse respCurrentState = new GenericResponse();
		PDMConnErrorHandler errorHandler = new PDMConnErrorHandler();
		
		errorHandler.SetError(PDMConnErrorHandler.PDMConnErrorCodes.PDMCONN_OK);

		String sessionId = req.getHwecSessionId();
		HWECSessionManager sessionMgr = HWECBaseContextListener.GetAppSessionManager();
		if (sessionMgr == null) {
			logger.error(PDMConnErrorCodes.PDMCONN_ERROR_PDM_SESSION_MANAGER_IS_NULL);
			errorHandler.ThrowError(PDMConnErrorCodes.PDMCONN_ERROR_PDM_SESSION_MANAGER_IS_NULL);
			respCurrentState.setFault(errorHandler.PopulateFaultInfo(new FaultInfo()));
			return respCurrentState;
		}
		HWECSession session = sessionMgr.HWECSessionLookup(sessionId);
		if (session == null) {
			logger.error(PDMConnErrorCodes.PDMCONN_ERROR_PDM_SESSION_IS_NULL);
			errorHandler.ThrowError(PDMConnErrorCodes.PDMCONN_ERROR_PDM_SESSION_IS_NULL);
			respCurrentState.setFault(errorHandler.PopulateFaultInfo(new FaultInfo()));
			return respCurrentState;
		}
		// When the utilities are missing, this logs only and returns the response with no fault
		// set.
		WindchillUtils wcUtils = (WindchillUtils) sessionMgr.getPdmConnUtilsInstance(sessionId);
		if (wcUtils == null) {
			logger.error("Cannot start \"startUploadService\". WindchillUtils instance is null.");
			return respCurrentState;
		}

		// May be null; the callable passes it on to the WindchillUtils calls unchanged.
		AltairDAO gws = getAltairDAOInstance(sessionMgr, session);
		
		// Extract UDMXML file path and name
		Property prop = req.getMoreParameters().get(0);
		List<Property> gwsProps = prop.getProperties();
		String udmXMLFile = GenericUtils.GetValueFromPropertyList(gwsProps, "udmxmlFile");
		logger.debug("In startUploadService: input UDMXML " + udmXMLFile);
		
		// Extract value of thread sleep in milliseconds
		int threadSleep = 100;
		// "threadTimeout" is the pause in milliseconds the callable takes after each object and
		// file, and 100 is used when it is absent.
		if (GenericUtils.GetValueFromPropertyList(gwsProps, "threadTimeout") != null)
		{
			// Parsed with Integer.parseInt, so a non-numeric value throws NumberFormatException
			// out of this method before any job is published.
			threadSleep = Integer.parseInt((GenericUtils.GetValueFromPropertyList(gwsProps, "threadTimeout")));
			logger.debug("In startUploadService: Received Thread sleep value " + threadSleep);
		}
		else
		{
			logger.debug("In startUploadService: Set default Thread sleep value to "+ threadSleep);
		}

		// The job carries the session, the error handler, the file path, the DAO and the shared
		// response, and every later status read goes through it.
		UploadUDMXML uploadUDMXML = new UploadUDMXML();
		uploadUDMXML.setHWECSession(session);
		uploadUDMXML.setPDMConnErrorHandler(errorHandler);
		uploadUDMXML.setUDMXMLFile(udmXMLFile);
		uploadUDMXML.setAltairDAO(gws);
		uploadUDMXML.setCurrentState(respCurrentState);
		// Published before the task is submitted so the status action can reach it at once.
		m_uploadUDMXML = uploadUDMXML;

		ExecutorService wcUploadService = Executors.newFixedThreadPool(Runtime.getRuntime().availableProcessors());
		UploadUDMXMLCallable uploadCallable = new UploadUDMXMLCallable(wcUtils, threadSleep);
		// Set directly on the field because call() dereferences it at its first line; it must be
		// in place before submit.
		uploadCallable.m_uploadUDMXML = uploadUDMXML;
		Future<GenericResponse> wcFuture = wcUploadService.submit(uploadCallable);
		// Attached after submit because only submit yields the future; handleUploadUDMXMLService
		// needs both values before it acts on any action.
		uploadUDMXML.setIPExecutorSvcInstance(wcUploadService);
		uploadUDMXML.setIPFutureObject(wcFuture);

		// shutdown only refuses new tasks; the upload already submitted keeps running.
		wcUploadService.shutdown();
		return respCurrentState;
	}

	/**
	 * Resolves the connection in two steps, session to PDM session id and then PDM session id to
	 * connection object, and returns null if either step fails or the object is not an AltairDAO.
	 * The latest-revision tasks read a null result as the signal to query through a REST URL
	 * instead.
	 */
	private static AltairDAO getAltairDAOInstance(HWECSessionManager sessionMgr, HWECSession session)
	{
		Object pdmSessionId = sessionMgr.GetPDMSessionId(session);
		if (pdmSessionId == null) {
			return null;
		}
		Object pdmConn = sessionMgr.GetPDMConnectionId(pdmSessionId);
		if (pdmConn instanceof AltairDAO) {
			return (AltairDAO) pdmConn;
		}
		return null;
	}
	
	/**
	 * Stops a service gently and then by force: shutdown, a wait of up to secondsToWait seconds, a
	 * cancel with interruption if it has still not terminated, and finally shutdownNow in every
	 * case. An exception from the wait is logged and swallowed, and the finally block still forces
	 * the stop. For example, with 1 second and a task sleeping for 5, the wait times out, the
	 * future is cancelled, and shutdownNow reports how many queued tasks were dropped.
	 */
	public static void shutdownAndCancelTask(ExecutorService execService, int secondsToWait, Future<?> futureTask) {
		try {
			execService.shutdown(); // Disable new tasks from being submitted

			// Wait for seconds for existing tasks to terminate
			logger.debug("Waiting for " + secondsToWait + " sec before shutting down service...");
			// The returned flag is ignored; the isTerminated check in the finally block decides
			// whether to cancel.
			execService.awaitTermination(secondsToWait, TimeUnit.SECONDS);
		}
		catch (Exception exc) {
			logger.debug("Caught around execService.awaitTermination(): " + exc.getClass().getName());
		}
		finally {
			// Skipped when the service ended during the wait, because the future is then already
			// done.
			if (!execService.isTerminated()) {
				logger.debug("Terminating remaining running tasks...");
				if ((futureTask != null) && !futureTask.isDone() && !futureTask.isCancelled()) {
					logger.debug("Cancelling task...");
					futureTask.cancel(true);
				}
			}
			logger.debug("Calling execService.shutdownNow()...");
			// Runs even after a clean termination, where it simply returns an empty list.
			List<Runnable> runnables = execService.shutdownNow();
			logger.debug(runnables.size() + " tasks were waiting to be executed. Service stopped.");
		}
		return;
	}

	/**
	 * Runs the latest-revision lookup and blocks until it finishes. The executor and future are
	 * kept in static fields so that interruptGetLatestIRService, called from another request
	 * thread, can cancel the task while this call waits in get().
	 */
	public static GenericResponse startGetLatestIRService(GenericRequest req)
			throws InterruptedException, ExecutionException {
		GenericResponse respCurrentState = new GenericResponse();
		PDMConnErrorHandler errorHandler = new PDMConnErrorHandler();
		
		errorHandler.SetError(PDMConnErrorHandler.PDMConnErrorCodes.PDMCONN_OK);

		String sessionId = req.getHwecSessionId();
		HWECSessionManager sessionMgr = HWECBaseContextListener.GetAppSessionManager();
		if (sessionMgr == null) {
			interruptGetLatestIRService(req);
			logger.error(PDMConnErrorCodes.PDMCONN_ERROR_PDM_SESSION_MANAGER_IS_NULL);
			errorHandler.ThrowError(PDMConnErrorCodes.PDMCONN_ERROR_PDM_SESSION_MANAGER_IS_NULL);
			respCurrentState.setFault(errorHandler.PopulateFaultInfo(new FaultInfo()));
			return respCurrentState;
		}
		HWECSession session = sessionMgr.HWECSessionLookup(sessionId);
		if (session == null) {
			// At this point the manager exists, so the call cancels a latest-revision task from an
			// earlier start that has not finished.
			interruptGetLatestIRService(req);
			logger.error(PDMConnErrorCodes.PDMCONN_ERROR_PDM_SESSION_IS_NULL);
			errorHandler.ThrowError(PDMConnErrorCodes.PDMCONN_ERROR_PDM_SESSION_IS_NULL);
			respCurrentState.setFault(errorHandler.PopulateFaultInfo(new FaultInfo()));
			return respCurrentState;
		}

		WindchillUtils wcUtils = (WindchillUtils) sessionMgr.getPdmConnUtilsInstance(sessionId);
		if (wcUtils == null) {
			interruptGetLatestIRService(req);
			errorHandler.ThrowError("Cannot start \"getLatestIRService\". WindchillUtils instance is null.");
			respCurrentState.setFault(errorHandler.PopulateFaultInfo(new FaultInfo()));
			return respCurrentState;
		}

		AltairDAO gws = getAltairDAOInstance(sessionMgr, session);

		// Each call builds a new pool and overwrites the static reference, so
		// shutdownGetLatestIRService reaches only this newest one.
		m_latestIRExecutorService = Executors.newFixedThreadPool(Runtime.getRuntime().availableProcessors());
		PollLatestItemRevision<GenericResponse> getLatestIterationsCallable = new PollLatestItemRevision<GenericResponse>(req, gws, session);

		// Submit the task to the service and get Future object
		m_latestIRFuture = m_latestIRExecutorService.submit(getLatestIterationsCallable);
		// Disable new tasks; the submitted task keeps running
		m_latestIRExecutorService.shutdown();
		// If another thread cancels the task meanwhile, get() throws the unchecked
		// CancellationException to this caller.
		return m_latestIRFuture.get();
	}
	
	/**
	 * Cancels the pending task from startGetLatestIRService and reports "cancelled" as true only
	 * when this call's cancel succeeded. The value is false when no task exists, when it already
	 * finished, or when an earlier call cancelled it. Tasks started by runGetLatestIRService are
	 * not touched, because they have no stored future.
	 */
	public static GenericResponse interruptGetLatestIRService(GenericRequest req)
			throws InterruptedException, ExecutionException
	{
		GenericResponse respCurrentState = new GenericResponse();
		PDMConnErrorHandler errorHandler = new PDMConnErrorHandler();

		errorHandler.SetError(PDMConnErrorHandler.PDMConnErrorCodes.PDMCONN_OK);

		HWECSessionManager sessionMgr = HWECBaseContextListener.GetAppSessionManager();
		if (sessionMgr == null) {
			logger.error(PDMConnErrorCodes.PDMCONN_ERROR_PDM_SESSION_MANAGER_IS_NULL);
			errorHandler.ThrowError(PDMConnErrorCodes.PDMCONN_ERROR_PDM_SESSION_MANAGER_IS_NULL);
			respCurrentState.setFault(errorHandler.PopulateFaultInfo(new FaultInfo()));
			return respCurrentState;
		}

		// Try canceling the task, if it is still running
		boolean taskCancelled = false;
		// The checks keep cancel from being tried on a finished or already-cancelled future, whose
		// cancel would return false anyway.
		if ((m_latestIRFuture != null) && !m_latestIRFuture.isDone() && !m_latestIRFuture.isCancelled())
		{
	    	logger.debug("Cancelling task...");
			// If the task has already started, then the mayInterruptIfRunning parameter determines whether the thread executing this task should be interrupted in an attempt to stop the task.
			taskCancelled = m_latestIRFuture.cancel(true);
		}

		// isCancelled is also true for a cancel made by an earlier call, so this message can
		// appear while the response says false.
		if ((m_latestIRFuture != null) && m_latestIRFuture.isCancelled()) {
			logger.debug("The executor service was cancelled.");
		}

		// Use Property as container for data returned by this PDM specific service, which does not specify its own output structure.
		Property expandResultProp = new Property();
		// The property is named "cancelled" and carries "true" or "false" as text.
		expandResultProp.setName("cancelled");
		expandResultProp.setValue(Boolean.toString(taskCancelled));
		respCurrentState.getMoreParameters().add(expandResultProp);

		respCurrentState.setFault(errorHandler.PopulateFaultInfo(new FaultInfo()));
		return respCurrentState;
	}

	/**
	 * Converts Windchill web-service properties into this package's Property objects, one per
	 * element, in the array's order; an empty array gives an empty list. It is static
	 * synchronized, so it shares the class lock with prepareQueryCriteria and the two never run at
	 * the same time across threads.
	 */
	private static synchronized List<Property> populateProps(
			com.ptc.windchill.ws.Property[] wcProps) {
		List<Property> pList = new ArrayList<Property>();
		Property property = new Property();
		for (com.ptc.windchill.ws.Property prop : wcProps) {
			String propName = prop.getName();
			String propValue = prop.getValue();
			property.setName(propName);
			property.setValue(propValue);
			pList.add(property);
			// A new instance after each add keeps every list entry a distinct object; reusing one
			// would leave all entries holding the last name and value.
			property = new Property();
		}
		return pList;
	}
	
	/**
	 * Builds query criteria for one uid from the request's nested properties. It looks at the
	 * children of every parameter for one named "uid" whose value equals the given uid, ignoring
	 * case, and maps that child's "type", "id" and "name" children to "query.Name",
	 * "wc.query.Item.Id" and "wc.query.Item.Name". For example, uid="U1" with children
	 * type="PartType", id="0001" and name="Bracket" gives exactly those three entries in that
	 * order. When nothing matches, the list is empty.
	 */
	private static synchronized List<Property>  prepareQueryCriteria(List<Property> moreParams, String uid)
	{
		List<Property> gwsProps = new ArrayList<Property>();
	    Property property = new Property();
	    for (Iterator<Property> localIterator1 = moreParams.iterator(); localIterator1.hasNext();)
	    {
	      Property prop = localIterator1.next();
	      for (Iterator<Property> localIterator2 = prop.getProperties().iterator(); localIterator2.hasNext();)
	      {
	        Property curProp = localIterator2.next();
	        String propName = curProp.getName();
	        String propValue = curProp.getValue();
	        // A null name or value throws NullPointerException here, and a uid that appears under
	        // several parameters adds its entries once per match.
	        if ((propName.compareToIgnoreCase("uid") == 0) && (propValue.compareToIgnoreCase(uid) == 0))
	        {
		          for (Iterator<Property> localIterator3 = curProp.getProperties().iterator(); localIterator3.hasNext();)
		          {
		            Property partProp = localIterator3.next();
		            propName = partProp.getName();
		            propValue = partProp.getValue();
		            if (propName.compareToIgnoreCase("type") == 0)
		            {
		              property.setName("query.Name");
		              property.setValue(propValue);
		              gwsProps.add(property);
		              property = new Property();
		            }
		            if (propName.compareToIgnoreCase("id") == 0)
		            {
		              property.setName("wc.query.Item.Id");
		              property.setValue(propValue);
		              gwsProps.add(property);
		              property = new Property();
		            }
		            if (propName.compareToIgnoreCase("name") == 0)
		            {
		              property.setName("wc.query.Item.Name");
		              property.setValue(propValue);
		              gwsProps.add(property);
		              property = new Property();
		            }
		        }
	        }
	      }
	    }
	    return gwsProps;
	}

	
	/**
	 * The asynchronous form of the latest-revision lookup. It creates a fresh notifier seeded with
	 * "started", runs PollLatestItemRevisionRunnable on a new pool, and returns at once with
	 * status "started". Callers then poll getStatusLatestIRService for progress and results, and
	 * stop the work with shutdownGetLatestIRService, whose shutdownNow interrupts the worker.
	 */
	public static GenericResponse runGetLatestIRService(GenericRequest req)
			throws InterruptedException, ExecutionException {
		GenericResponse respCurrentState = new GenericResponse();
		PDMConnErrorHandler errorHandler = new PDMConnErrorHandler();
		
		errorHandler.SetError(PDMConnErrorHandler.PDMConnErrorCodes.PDMCONN_OK);

		String sessionId = req.getHwecSessionId();
		HWECSessionManager sessionMgr = HWECBaseContextListener.GetAppSessionManager();
		if (sessionMgr == null) {
			interruptGetLatestIRService(req);
			logger.error(PDMConnErrorCodes.PDMCONN_ERROR_PDM_SESSION_MANAGER_IS_NULL);
			errorHandler.ThrowError(PDMConnErrorCodes.PDMCONN_ERROR_PDM_SESSION_MANAGER_IS_NULL);
			respCurrentState.setFault(errorHandler.PopulateFaultInfo(new FaultInfo()));
			return respCurrentState;
		}
		HWECSession session = sessionMgr.HWECSessionLookup(sessionId);
		if (session == null) {
			interruptGetLatestIRService(req);
			logger.error(PDMConnErrorCodes.PDMCONN_ERROR_PDM_SESSION_IS_NULL);
			errorHandler.ThrowError(PDMConnErrorCodes.PDMCONN_ERROR_PDM_SESSION_IS_NULL);
			respCurrentState.setFault(errorHandler.PopulateFaultInfo(new FaultInfo()));
			return respCurrentState;
		}

		WindchillUtils wcUtils = (WindchillUtils) sessionMgr.getPdmConnUtilsInstance(sessionId);
		if (wcUtils == null) {
			interruptGetLatestIRService(req);
			errorHandler.ThrowError("Cannot start \"getLatestIRService\". WindchillUtils instance is null.");
			respCurrentState.setFault(errorHandler.PopulateFaultInfo(new FaultInfo()));
			return respCurrentState;
		}

		AltairDAO gws = getAltairDAOInstance(sessionMgr, session);

		// Must be created before execute, because the runnable calls notify on this static field
		// as its first statement.
		m_pdmGenericResponseNotifier = new PdmLatestRevisionNotifier();
		m_pdmGenericResponseNotifier.notify(setStatusProp("started"), respCurrentState); // what a poll gets until the task reports
		m_latestIRExecutorService = Executors.newFixedThreadPool(Runtime.getRuntime().availableProcessors());
		Runnable runnable = new PollLatestItemRevisionRunnable(req, gws, session);
		m_latestIRExecutorService.execute(runnable);
		m_latestIRExecutorService.shutdown();

		// This status property is added to the same response object that was passed to the
		// notifier above.
		Property expandResultProp = new Property();
		expandResultProp.setName("status");
		expandResultProp.setValue("started");
		respCurrentState.getMoreParameters().add(expandResultProp);

		respCurrentState.setFault(errorHandler.PopulateFaultInfo(new FaultInfo()));
		return respCurrentState;
	}

	/**
	 * Forces the latest-revision pool down with shutdownNow, which interrupts a running worker and
	 * drops queued tasks. The response reports "cancelled" as true in every case, even when no
	 * pool existed, so it does not confirm that anything was stopped.
	 */
	public static GenericResponse shutdownGetLatestIRService(GenericRequest req)
			throws InterruptedException, ExecutionException {
		GenericResponse respCurrentState = new GenericResponse();
		PDMConnErrorHandler errorHandler = new PDMConnErrorHandler();
		
		errorHandler.SetError(PDMConnErrorHandler.PDMConnErrorCodes.PDMCONN_OK);

		int shuttingTimeout = 0;
		if (m_latestIRExecutorService != null)
		{
			// This branch only picks the log message; shutdownNow below runs whether or not
			// shutdown was called before.
			if (!m_latestIRExecutorService.isShutdown())
			{
				logger.info("Calling shutdown on \"Get Latest Item Revision\" executor service.");
			}
			else {
				logger.info("Shutdown was previously called on \"Get Latest Item Revision\" executor service.");
			}
		}

		// With no pool ever created, an empty list stands in so the count logs as 0.
		List<Runnable> runnables = (m_latestIRExecutorService != null)
				? m_latestIRExecutorService.shutdownNow() : new ArrayList<Runnable>();
		logger.info(runnables.size() + " tasks were waiting to be executed. Service stopped.");

		boolean taskCancelled = true;
		Property expandResultProp = new Property();
		expandResultProp.setName("cancelled");
		expandResultProp.setValue(Boolean.toString(taskCancelled));
		respCurrentState.getMoreParameters().add(expandResultProp);
		respCurrentState.setFault(errorHandler.PopulateFaultInfo(new FaultInfo()));
		return respCurrentState;
	}

	/**
	 * Returns the progress of the task started by runGetLatestIRService. After checking the
	 * session, it returns the existing notifier's status. If no notifier exists yet, it creates
	 * one seeded with "starting"; a later runGetLatestIRService replaces it with its own.
	 */
	public static GenericResponse getStatusLatestIRService(GenericRequest req)
			throws InterruptedException, ExecutionException {
		GenericResponse respCurrentState = new GenericResponse();
		PDMConnErrorHandler errorHandler = new PDMConnErrorHandler();
		
		errorHandler.SetError(PDMConnErrorHandler.PDMConnErrorCodes.PDMCONN_OK);

		String sessionId = req.getHwecSessionId();
		HWECSessionManager sessionMgr = HWECBaseContextListener.GetAppSessionManager();
		if (sessionMgr == null) {
			logger.error(PDMConnErrorCodes.PDMCONN_ERROR_PDM_SESSION_MANAGER_IS_NULL);
			errorHandler.ThrowError(PDMConnErrorCodes.PDMCONN_ERROR_PDM_SESSION_MANAGER_IS_NULL);
			respCurrentState.setFault(errorHandler.PopulateFaultInfo(new FaultInfo()));
			return respCurrentState;
		}
		HWECSession session = sessionMgr.HWECSessionLookup(sessionId);
		if (session == null) {
			logger.error(PDMConnErrorCodes.PDMCONN_ERROR_PDM_SESSION_IS_NULL);
			errorHandler.ThrowError(PDMConnErrorCodes.PDMCONN_ERROR_PDM_SESSION_IS_NULL);
			respCurrentState.setFault(errorHandler.PopulateFaultInfo(new FaultInfo()));
			return respCurrentState;
		}

		// This fault reaches the caller only on the no-notifier path, where this response is
		// handed to the new notifier; otherwise the notifier's own status object is returned.
		respCurrentState.setFault(errorHandler.PopulateFaultInfo(new FaultInfo()));

		if (m_pdmGenericResponseNotifier != null) {
			return m_pdmGenericResponseNotifier.getStatus();
		}

		Property expandResultProp = new Property();
		expandResultProp.setName("status");
		expandResultProp.setValue("starting");
		m_pdmGenericResponseNotifier = new PdmLatestRevisionNotifier();
		m_pdmGenericResponseNotifier.notify(expandResultProp, respCurrentState);
		return m_pdmGenericResponseNotifier.getStatus();
	}
	
	/**
	 * Builds the "status" property the notifier receives, with values such as "started",
	 * "running", "failed", "finished" or "interrupted".
	 */
	private static Property setStatusProp(String messg)
	{
		Property statusProp = new Property();
		statusProp.setName("status");
		statusProp.setValue(messg);
		return statusProp;
	}

	/**
	 * Returns, for each requested object id, its referenced file extensions joined by commas. Ids
	 * already cached in the session's WindchillUtils are answered first, and only the rest are
	 * expanded through Windchill. The type parameter named GenericResponse hides the imported
	 * class inside this class, which is why call() spells out the full package name.
	 */
	public static class PollWCExtFileRefsCallable<GenericResponse> implements
			Callable<com.lanveto.schemas.pdmc.GenericResponse> {
		private GenericRequest m_req;
		private HWECSessionManager m_sessionMgr;
		private AltairDAO m_gws;
		private WindchillUtils m_wcUtils;
		private HWECSession m_hwecSession;

		public PollWCExtFileRefsCallable(GenericRequest req, HWECSessionManager sessionMgr,
				HWECSession hwecSession, AltairDAO gws, WindchillUtils wcUtils) {
			m_req = req;
			m_sessionMgr = sessionMgr;
			m_hwecSession = hwecSession;
			m_gws = gws;
			m_wcUtils = wcUtils;
		}

		@Override
		public com.lanveto.schemas.pdmc.GenericResponse call() throws Exception {
			com.lanveto.schemas.pdmc.GenericResponse respCurrentState = new com.lanveto.schemas.pdmc.GenericResponse();
			PDMConnErrorHandler errorHandler = new PDMConnErrorHandler();

			// A WindchillUtils created here starts with no cache, so no id counts as processed
			// before.
			if (m_wcUtils == null) {
				m_wcUtils = new WindchillUtils();
			}

			// The mapping configuration is applied before any expansion, because the extraction
			// calls below depend on it.
			WCMappingInfo wcMapInfo = WCMappingInfo.getInstance();
			m_wcUtils.setConfigInfo(wcMapInfo.getWcUdmConfigInfo());

			List<String> uidList = new ArrayList<String>();
			Property prop = m_req.getMoreParameters().get(0);
			List<Property> gwsProps = prop.getProperties();
			// Every child of the first parameter is taken as an object id through its value,
			// whatever its name.
			for (Iterator<Property> localIterator = gwsProps.iterator(); localIterator.hasNext();) {
				Property curProp = localIterator.next();
				String objId = curProp.getValue();
				// processed in this session: the file types are kept by the session's WindchillUtils
				if (m_wcUtils.getExternalFileTypes(objId) != null) {
					Property expandResultProp = new Property();
					expandResultProp.setName(objId);
					List<String> fileTypeList = m_wcUtils.getExternalFileTypes(objId);
					logger.debug("Get ext for " + objId + " :::: " + fileTypeList);
					if (fileTypeList != null) {
						String fileExtensions = GenericUtils.convertListToDelimitedString(fileTypeList, ",");
						expandResultProp.setValue(fileExtensions);
						respCurrentState.getMoreParameters().add(expandResultProp);
						logger.debug("ID [" + objId + "] was processed; list of file extensions [" + fileExtensions + "].");
					}
					// Cached ids skip expansion; the remaining ids are collected for the second
					// pass.
					continue;
				}
				uidList.add(objId);
			}

			// When every id was cached, the response holds only those entries and no fault.
			if (uidList.size() == 0) {
				return respCurrentState;
			}

			// Defaults to 0 when there is no Windchill system configuration; otherwise the
			// configured deep-search value becomes the expansion depth.
			int expandAnyLevels = 0;
			PdmSystemInfo pdmSysInfo = PdmSysConfigReader.getInstance()
					.getPdmSystemInfo("Windchill");
			if (pdmSysInfo != null) {
				expandAnyLevels = pdmSysInfo.getDftDeepSearch();
			}

			for (String objId : uidList) {
				if (m_wcUtils.getExternalFileTypes(objId) == null) {
					ArrayList<String> fileTypeList = new ArrayList<String>();

					// An id already fully expanded skips the Windchill calls, and its extensions
					// are read straight from the existing map.
					if (!m_wcUtils.wasExpandedAllLevels(objId)) {
						String partType = m_wcUtils.getClassNameFromOBID(m_gws,
								m_hwecSession, objId, errorHandler);

						if (partType != null) {
							// The holders are prepared for each object before its expansion, which
							// may reuse cached results.
							m_wcUtils.prepareDataHolders();

							boolean useCachedExp = true;
							m_wcUtils.expandAnyLevel(m_hwecSession, m_gws,
									partType, objId, expandAnyLevels, useCachedExp,
									errorHandler);
						}
					}

					// Only a true result caches the list and marks the uid as processed in the
					// session manager; otherwise nothing is recorded for this id.
					if (m_wcUtils.getRefdFilesExtsFromMap(objId, fileTypeList)) {
						m_wcUtils.setExternalFileTypes(objId, fileTypeList);
						m_sessionMgr.setProcessedUIDList(objId);
					}

				}

				// Read back from the cache, so an id whose extraction returned false gets no entry
				// in the response.
				List<String> fileTypeList = m_wcUtils.getExternalFileTypes(objId);
				if (fileTypeList != null) {
					Property expandResultProp = new Property();
					expandResultProp.setName(objId);
					expandResultProp.setValue(GenericUtils.convertListToDelimitedString(fileTypeList, ","));
					respCurrentState.getMoreParameters().add(expandResultProp);
				}
			}
			
			return respCurrentState;
		}
	}

	/**
	 * Fills the extension cache for a list of uids without building a response. Uids the session
	 * manager already marks as processed are skipped. The steps per uid match the second pass of
	 * PollWCExtFileRefsCallable.
	 */
	public static class PollWCExtFileRefsRunnable implements Runnable {
		private HWECSessionManager m_sessionMgr;
		private AltairDAO m_gws;
		private WindchillUtils m_wcUtils;
		private HWECSession m_hwecSession;
		private ArrayList<String> m_itemUidList;

		public PollWCExtFileRefsRunnable(HWECSessionManager sessionMgr,
				AltairDAO gws, HWECSession hwecSession,
				WindchillUtils wcUtils, ArrayList<String> itemUidList) {
			m_sessionMgr = sessionMgr;
			m_itemUidList = itemUidList;
			m_gws = gws;
			m_wcUtils = wcUtils;
			m_hwecSession = hwecSession;
		}

		@Override
		public void run() {
			PDMConnErrorHandler errorHandler = new PDMConnErrorHandler();

			if (m_wcUtils == null) {
				m_wcUtils = new WindchillUtils();
			}

			WCMappingInfo wcMapInfo = WCMappingInfo.getInstance();
			m_wcUtils.setConfigInfo(wcMapInfo.getWcUdmConfigInfo());

			int expandAnyLevels = 0;
			PdmSystemInfo pdmSysInfo = PdmSysConfigReader.getInstance()
					.getPdmSystemInfo("Windchill");
			if (pdmSysInfo != null) {
				expandAnyLevels = pdmSysInfo.getDftDeepSearch();
			}

			try {
				for (String objId : m_itemUidList) {
					// Skips based on the session manager's processed list, whereas the callable
					// checks the WindchillUtils cache.
					if (!m_sessionMgr.isProcessedUid(objId)) {
						ArrayList<String> fileTypeList = new ArrayList<String>();
	
						if (!m_wcUtils.wasExpandedAllLevels(objId)) {
							String partType = m_wcUtils.getClassNameFromOBID(m_gws,
									m_hwecSession, objId, errorHandler);
	
							if (partType != null) {
								m_wcUtils.prepareDataHolders();
	
								boolean useCachedExp = true;
								m_wcUtils.expandAnyLevel(m_hwecSession, m_gws,
										partType, objId, expandAnyLevels, useCachedExp,
										errorHandler);
							}
						}
	
						if (m_wcUtils.getRefdFilesExtsFromMap(objId, fileTypeList)) {
							m_wcUtils.setExternalFileTypes(objId, fileTypeList);
							m_sessionMgr.setProcessedUIDList(objId);
						}
					}
				} // for (String objId : m_itemUidList)
			}
			catch (Exception exc)
			{
				// The first exception ends the loop, so later uids are not processed, and its
				// message stays in this local handler only.
				errorHandler.ThrowError("Exception thrown in thread: " + exc.getMessage());
			}
		}
	}

	/**
	 * Downloads one named-reference file to namedRefLocation plus the separator plus fileName,
	 * then pauses and calls the notifier. The file-info object is updated in place with started
	 * and completed flags.
	 */
	public static class DownloadFilesRunnable implements Runnable {
		private AltairDAO m_gws;
		private NamedRefInfoCType m_fileInfo;
		private String m_user;
		private String m_password;
		private Long m_thrSleepTimeout;
		private IPDMFileDownloadNotifier m_pdmFileDownloadNotifier;
		private HWECSession m_session;

		public DownloadFilesRunnable(AltairDAO gws,
				HWECSession session, NamedRefInfoCType fileInfo, 
				String user, String password, Long thrSleepTimeout,
				IPDMFileDownloadNotifier pdmFileDownloadNotifier) {
			m_fileInfo = fileInfo;
			m_gws = gws;
			m_session = session;
			m_user = user;
			m_password = password;
			m_thrSleepTimeout = thrSleepTimeout;
			m_pdmFileDownloadNotifier = pdmFileDownloadNotifier;
		}

		@Override
		public void run() {
			// Pool threads keep this name for later tasks until another download renames them.
			Thread.currentThread().setName(
					"PDM_DOWNLOAD_" + m_fileInfo.getFileName());

			logger.info("Started downloading the file: "
					+ m_fileInfo.getFileName());
			
			// Every path inside the loop returns, so the body runs at most once; a thread that is
			// already interrupted skips the download entirely.
			while (!Thread.currentThread().isInterrupted())
			{
				try {
					ContentHandle contentHandle;
					WindchillUtils wcUtils = new WindchillUtils();
					PDMConnErrorHandler errorHandler = new PDMConnErrorHandler();
	
					// Asks for handles of the single named-reference uid; null means the request
					// failed and the handler carries the reason.
					ContentHandle[] contentHandles = wcUtils.getDownloadHandles(
							m_gws, m_session, new String[] { m_fileInfo.getNamedRefUID() }, errorHandler);
					if (contentHandles == null)
					{
						logger.error(errorHandler.GetErrorMessage());
						return;
					}
	
					for (ContentHandle handle : contentHandles) {
						contentHandle = handle;
						// A file already marked complete is only logged: it is not downloaded
						// again and the notifier is not called for it.
						if (m_fileInfo.isIsDownloadCompleted()) {
							logger.info("The file: "
									+ m_fileInfo.getFileName()
									+ " is already downloaded and available at this location: "
									+ m_fileInfo.getNamedRefLocation()
									+ File.separator + m_fileInfo.getFileName());
						} else {
							String targetFile = null;
							targetFile = m_fileInfo.getNamedRefLocation()
									+ File.separator + m_fileInfo.getFileName();
							// The started flag is set before streaming; the completed flag is set
							// after it, based on the result.
							m_fileInfo.setIsDownloadStarted(true);
							targetFile = wcUtils.streamAndUpdateOutput(m_session,
									contentHandle, targetFile, m_user,
									m_password, errorHandler);
							// Success is judged by the returned path: null or blank counts as a
							// failed download.
							if ((targetFile == null) || targetFile.trim().isEmpty()) {
								m_fileInfo.setIsDownloadCompleted(false);
								logger.error("Failed to download the File "
										+ m_fileInfo.getFileName() + "\n" +
										"Error Code: " + errorHandler.GetErrorCode() + "\n" + 
										"Error Message: " + errorHandler.GetErrorMessage() + "\n" +
										"Error Type: " + errorHandler.GetErrorType());
							} else {
								m_fileInfo.setIsDownloadCompleted(true);
								logger.info("File " + m_fileInfo.getFileName() + " was successfully downloaded.");
							}
	
							// The pause comes before notifying, so an interrupt during the sleep
							// exits through the InterruptedException handler with no notification.
							Thread.sleep(m_thrSleepTimeout);
	
							if (m_pdmFileDownloadNotifier != null) {
								logger.info("Notifying the client after downloading the file: "
										+ m_fileInfo.getFileName());
								// The notifier is called after both success and failure; the
								// completed flag on the file info tells which.
								m_pdmFileDownloadNotifier.notify(m_fileInfo);
							}
						} // else
					} // for (ContentHandle handle : contentHandles)
					return;  // Break out of while loop
				}
				catch (InterruptedException ie) {
					// Restores the interrupt flag that the sleep cleared, so the pool, for example
					// during shutdownNow, can still see it.
					Thread.currentThread().interrupt();
					return;
				}
				catch (UnsupportedEncodingException e) {
					// Handled the same way as the general catch below: the trace is printed and
					// the task ends.
					e.printStackTrace();
					return;
				}
				catch (Exception e) {
					e.printStackTrace();
					return;
				}
			}
		}
	}

	/**
	 * Performs the upload in fixed steps: mark started, prepare, check the file, collect its data,
	 * open the log, validate object ids, update attributes per object, upload files, and finish.
	 * Every outcome is also written into the job's shared response, which status polls return. A
	 * pause after each object and file is where an interrupt is noticed and reported.
	 */
	public static class UploadUDMXMLCallable<GenericResponse> implements
			Callable<com.lanveto.schemas.pdmc.GenericResponse> {
		/**
		 * Set to the job's current state at the start of call(), so properties added here are
		 * visible to the "getstatus" action.
		 */
		private com.lanveto.schemas.pdmc.GenericResponse m_resp = null;
		private UploadUDMXML m_uploadUDMXML = null;
		/**
		 * Pause in milliseconds after each object and file; Thread.sleep is where an interrupt
		 * from the "interrupt" action surfaces.
		 */
		private int m_threadTimeout;
		private WindchillUtils m_wcUtils;

		public UploadUDMXMLCallable(WindchillUtils wcUtils, int threadSleep) {
			m_threadTimeout = threadSleep;
			m_wcUtils = wcUtils;
		}

		@Override
		public com.lanveto.schemas.pdmc.GenericResponse call() throws Exception {
			// The handler is shared with startUploadService, so messages set while collecting data
			// appear in the failure responses below.
			PDMConnErrorHandler errorHandler = m_uploadUDMXML
					.getPDMConnErrorHandler();
			m_resp = m_uploadUDMXML.getCurrentState();

			GenericUtils.addPropertyToPropertyList("status", "started",
					m_resp.getMoreParameters(), true);

			Thread.currentThread().setName("upload_to_windchill");
			String udmxmlLogDir = null;
			
			// When the thread is already interrupted here, no upload step runs and control goes to
			// the finishing lines after this block.
			if (!(Thread.currentThread().isInterrupted())) {
				String udmXMLFile = m_uploadUDMXML.getUDMXMLFile();
				DateFormat dateFormat = new SimpleDateFormat("dd/MM/yy HH:mm:ss");
				Date date = new Date();
				logger.info("------------------------ " + dateFormat.format(date) + " ------------------------");
				logger.info("Uploading data from " + udmXMLFile);

				// A failed preparation ends the upload with status "failed" before the file is
				// even checked.
				if (!m_uploadUDMXML.prepare())
				{
					errorHandler.SetError("Failed during import initialization.");
					logger.error(errorHandler.GetErrorMessage());
					setFailedToResponse(errorHandler);
					return m_uploadUDMXML.getCurrentState();
				}

				// Making the path absolute gives a parent folder even for a bare file name; that
				// folder receives wcUploadLog.txt.
				File xmlFile = new File(udmXMLFile).getAbsoluteFile();
				udmxmlLogDir = xmlFile.getParentFile().getPath();
				m_uploadUDMXML.setUDMXMLPath(udmxmlLogDir);

				// The file must exist, be a regular file and be readable.
				if (!(xmlFile.exists() && xmlFile.isFile() && xmlFile.canRead()))
				{
					errorHandler.SetError("UDMXML file \"" + udmxmlLogDir + "\" does not exist.");
					logger.error(errorHandler.GetErrorMessage());
					setFailedToResponse(errorHandler);
					return m_uploadUDMXML.getCurrentState();
				}
				else 
				{
					// Fills the attribute, name and upload-file collections that the loops below
					// read.
					if (!m_uploadUDMXML.collectRequiredDataFromUdmxml(udmXMLFile)) {
						setFailedToResponse(errorHandler);
						return m_uploadUDMXML.getCurrentState();
					}

					// Create log file
					PrintWriter out = new PrintWriter(new FileWriter(
							udmxmlLogDir + File.separator + "wcUploadLog.txt", false));
					// The log writer was opened with append set to false, so each upload replaces
					// any earlier wcUploadLog.txt in that folder.
					out.println("------------------------ " + dateFormat.format(date) + " ------------------------");
					out.println("");
					out.println("Uploading data from " + udmXMLFile);	
					out.println("");
					String deliimeter = ",";

					// Both maps are keyed by object id: one holds the attribute strings to write,
					// the other holds display names used in messages.
					ConcurrentHashMap<String, String[]> ufidAttrsMap = m_uploadUDMXML.getUfidToAttributesMap();
					ConcurrentHashMap<String, String> ufidObnameMap = m_uploadUDMXML.getUfidToDispNameMap();					
					
					CopyOnWriteArrayList<String> invalidWindchillObids = null;
					// All object ids are checked before any write, so missing objects are reported
					// and skipped in both the attribute loop and the file loop.
					ConcurrentHashMap<String, PDMConnErrorHandler> failedObidsMap = validateProtoPartObids(m_wcUtils);
					if ((failedObidsMap != null) && failedObidsMap.size() > 0) {
						invalidWindchillObids = new CopyOnWriteArrayList<String>(failedObidsMap.keySet());
					}

					boolean failedToUpload = false;
					Property expandResultProp = new Property();

					// Update Windchill object's attributes
					Enumeration<String> keys = ufidAttrsMap.keys();
					// A ConcurrentHashMap enumeration has no insertion order, so objects are
					// updated in hash order.
					while (keys.hasMoreElements()) {
						String obid = keys.nextElement();
						// A missing object is logged with its own fetch error, reported as a
						// partial failure, and skipped after the pause.
						if ((invalidWindchillObids != null) && invalidWindchillObids.contains(obid))
						{
							String errMessage;

							// Add Windchill object name if available in UDMXML data
							if (ufidObnameMap.get(obid) != null) {
								errMessage = "Windchill Object " + "\"" + ufidObnameMap.get(obid) + "\" is not found in Windchill database.";
							}
							else {
								errMessage = "Windchill Object obid " + "\"" + obid + "\" is not found in Windchill database.";
							}
							logger.info("Error: " + errMessage);
							out.println("\n*** Error: " + errMessage);
							logger.info(failedObidsMap.get(obid).GetErrorMessage());
							out.println(failedObidsMap.get(obid).GetErrorMessage());

							if (ufidObnameMap.get(obid) != null) {
								setPartialFailToResponse(ufidObnameMap.get(obid), failedObidsMap.get(obid));
							}
							else {
								setPartialFailToResponse(obid, failedObidsMap.get(obid));
							}

							failedToUpload = true;

							Thread.sleep(m_threadTimeout);
							continue;
						}

						// The attribute strings are passed with "," as the delimiter.
						String[]attributes = ufidAttrsMap.get(obid);
						if (ufidObnameMap.containsKey(obid)) {
							String updMessage = "Updating Windchill Object " + "\"" + ufidObnameMap.get(obid) + "\"";
							logger.info(updMessage);
							out.println(updMessage);

							expandResultProp = new Property();
							expandResultProp.setName("Updating object attributes; object name");
							expandResultProp.setValue(ufidObnameMap.get(obid));
							m_resp.getMoreParameters().add(expandResultProp);
						}

						try {
							// Reset before each call so the error code below reflects only this
							// object's update.
							errorHandler.SetError(PDMConnErrorCodes.PDMCONN_OK);
							m_wcUtils.callUpdateObjectsWebject(m_uploadUDMXML.getHWECSession(), m_uploadUDMXML.getAltairDAO(), obid, attributes,
									deliimeter, errorHandler);
							// A non-zero code marks the whole object as failed, and one error
							// entry is added per attribute.
							if (errorHandler.GetErrorCode() != 0) {
								failedToUpload = true;

								for (String attribute : attributes) {
									logger.info("***Error while writing attribute " + attribute);
									out.println("\n***Error while writing attribute  " + attribute);
									expandResultProp = new Property();
									expandResultProp.setName("***Error while writing attribute");
									expandResultProp.setValue(ufidObnameMap.get(obid));
									m_resp.getMoreParameters().add(expandResultProp);
								}
								out.println(errorHandler.GetErrorMessage());

								if (ufidObnameMap.get(obid) != null) {
									setPartialFailToResponse(ufidObnameMap.get(obid), errorHandler);
								}
								else {
									setPartialFailToResponse(obid, errorHandler);
								}
							}
							else 
							{
								for (String attribute : attributes) {
									logger.info("    Writing attribute " + attribute);
									out.println("    Writing attribute " + attribute);
									expandResultProp = new Property();
									expandResultProp.setName("    Writing attribute");
									expandResultProp.setValue(ufidObnameMap.get(obid));
									m_resp.getMoreParameters().add(expandResultProp);
								}
								out.println("");
							}

							// The pause follows each object, whether it succeeded or failed.
							Thread.sleep(m_threadTimeout);
						}
						catch (InterruptedException ie) {
							Thread.currentThread().interrupt();
							String resultMsg = "Upload to WindChill was interrupted by user.";
							out.close();
							setInterruptedToResponse(resultMsg);
							return  m_uploadUDMXML.getCurrentState();
						}

					}
					
					if (ufidAttrsMap.size() == 0) {
						out.println("*** No attributes to update.");
					}

					// Upload to Windchill object's associated files
					CopyOnWriteArrayList<UploadFile> uploadFiles = m_uploadUDMXML.getUploadFileInfo();
					for (UploadFile uploadFile : uploadFiles) {
						// The owning object id is the first item revision of the file's item list;
						// an empty list throws here.
						String obid = uploadFile.getItemList().getItemRev().get(0).getItemUId();

						// Uses the same validation result as the attribute loop.
						if ((invalidWindchillObids != null) && invalidWindchillObids.contains(obid))
						{
							String errMessage = "Failed to upload file " + "\"" +
									GenericUtils.GetValueFromPropertyList(uploadFile.getMoreParameters(), "filename") + "\"" + "\n";

							// Add Windchill object name if available in UDMXML data
							if (ufidObnameMap.get(obid) != null) {
								errMessage += "Windchill Object " + "\"" + ufidObnameMap.get(obid) + "\" is not found in Windchill database.";

							}
							else {
								errMessage += "Windchill Object obid " + "\"" + obid + "\" is not found in Windchill database.";
							}
							logger.info(errMessage);
							out.println("\n*** " + errMessage);
							logger.info(failedObidsMap.get(obid).GetErrorMessage());
							out.println(failedObidsMap.get(obid).GetErrorMessage());

							if (ufidObnameMap.get(obid) != null) {
								setPartialFailToResponse(ufidObnameMap.get(obid), failedObidsMap.get(obid));
							}
							else {
								setPartialFailToResponse(obid, failedObidsMap.get(obid));
							}

							failedToUpload = true;

							Thread.sleep(m_threadTimeout);
							continue;
						}

						try {
							String fileName = GenericUtils.GetValueFromPropertyList(
									uploadFile.getMoreParameters(),
									"filename");
							String messg = "Uploading file ";
							messg += "\"" + fileName;
							messg +=  "\" to Windchill Object ";

							// Add Windchill object name if available in UDMXML data
							if (ufidObnameMap.get(obid) != null) {
								messg += "\"" + ufidObnameMap.get(obid) + "\".";
							}
							else {
								messg += "\"" + obid + "\".";
							}

							logger.info(messg);
							out.println(messg);

							expandResultProp = new Property();
							expandResultProp.setName("Uploading file");
							expandResultProp.setValue(fileName);
							m_resp.getMoreParameters().add(expandResultProp);

							// A false result records a partial failure under the file name rather
							// than the object name.
							if (!m_wcUtils.UploadFileToWindchill(m_uploadUDMXML.getAltairDAO(),
									m_uploadUDMXML.getHWECSession(), uploadFile, errorHandler)) {
								logger.error("Uploading file " + "\"" + fileName + "\"" + " has failed. Error: " + errorHandler.GetErrorMessage());
								out.println(errorHandler.GetErrorMessage());
								setPartialFailToResponse(fileName, errorHandler);
								failedToUpload = true;
								// This pause is followed by the common one below, so a failed file
								// waits twice the configured time.
								Thread.sleep(m_threadTimeout);
							}
							else {
								logger.info("File " + "\"" + fileName + "\"" + " was successfully uploaded.");
								out.println("File " +  "\"" + fileName + "\"" + " was successfully uploaded.");
								out.println("");
								expandResultProp = new Property();
								expandResultProp.setName("File " + "\"" + fileName);
								expandResultProp.setValue("\"" + " was successfully uploaded.");
								m_resp.getMoreParameters().add(expandResultProp);
							}

							Thread.sleep(m_threadTimeout);
						} catch (InterruptedException ie) {
							Thread.currentThread().interrupt();
							String resultMsg = "Upload to Windchill was interrupted by user.";
							out.close();
							setInterruptedToResponse(resultMsg);
							return m_uploadUDMXML.getCurrentState();
						}

					}

					if (uploadFiles.size() == 0) {
						out.println("*** No files to update.");
					}

					// Any partial failure changes only this message; setFinishedToResponse sets
					// fault code 0, which replaces an earlier partial-fail fault.
					String resultMsg = "Upload to Windchill was completed successfully.";
					if (failedToUpload) {
						resultMsg = "Upload to Windchill was completed with errors.";
					}
					// Called before out.close(), but the log file already exists because the
					// writer created it, so its name is reported.
					setFinishedToResponse(resultMsg, udmxmlLogDir + File.separator + "wcUploadLog.txt");
					out.close();
					return m_uploadUDMXML.getCurrentState();
				}
			}
			// Reached only when the thread was interrupted at the start, before udmxmlLogDir was
			// set.
			errorHandler.ResetError();
			setFinishedToResponse("Upload to Windchill completed successfully.",
					udmxmlLogDir + File.separator + "wcUploadLog.txt");

			return m_uploadUDMXML.getCurrentState();
		}

		/**
		 * Returns the object ids from the attribute map that Windchill cannot fetch, each with the
		 * handler that holds its error. A fetch counts as failed when it throws or returns no
		 * objects. Owners that appear only in the upload-file list are not checked, so the file
		 * loop can skip only ids that are also in this map.
		 */
		private ConcurrentHashMap<String, PDMConnErrorHandler> validateProtoPartObids(WindchillUtils wcUtils)
				throws Exception
		{
			ConcurrentHashMap<String, PDMConnErrorHandler> failedObIds = new ConcurrentHashMap<String, PDMConnErrorHandler>();
			GenericBusinessObject[] gbos = null;

			// With no attributes to update, the empty map returned means no object is treated as
			// missing.
			if ((m_uploadUDMXML.getUfidToAttributesMap() == null) || (m_uploadUDMXML.getUfidToAttributesMap().size() == 0)) {
				logger.info("No Windchill attributes requires an update.");
				return failedObIds;
			}

			Enumeration<String> keys = m_uploadUDMXML.getUfidToAttributesMap().keys();
			while (keys.hasMoreElements())
			{
				// A new handler for each id keeps every failure's own message for the reports in
				// call().
				PDMConnErrorHandler eHandler = new PDMConnErrorHandler();

				String obid = keys.nextElement();

				try {
					// Only the "obid" property is requested, which is enough to test whether the
					// object exists.
					gbos = wcUtils.callFetch(m_uploadUDMXML.getAltairDAO(),
							m_uploadUDMXML.getHWECSession(),
							obid, new String[] {"obid"}, eHandler);
				} catch (Exception e) {
					// the Info*Engine client throws where the REST call answers no object
					eHandler.SetError(e.getMessage());
					gbos = null;
				}

				// Ids that fetch successfully are not recorded.
				if ((gbos == null) || (gbos.length == 0)) {
					failedObIds.put(obid, eHandler);
				}
			}
			return failedObIds;
		}

		/**
		 * Marks the whole upload failed: fault code 100, status "failed", and the handler's
		 * message as "errormessage".
		 */
		private void setFailedToResponse(PDMConnErrorHandler errorHandler) {
			FaultInfo info = new FaultInfo();
			info.setCode(100);
			info.setType("");
			info.setMessage(errorHandler.GetErrorMessage());
			GenericUtils.addPropertyToPropertyList("status", "failed", m_uploadUDMXML.getCurrentState().getMoreParameters(), true);
			GenericUtils.addPropertyToPropertyList("errormessage", errorHandler.GetErrorMessage(), m_uploadUDMXML.getCurrentState().getMoreParameters(), true);
			m_uploadUDMXML.getCurrentState().setFault(info);
		}
		
		/**
		 * Called once per failed object or file; the fault keeps the last failure's message, and
		 * "partname" names the object or file.
		 */
		private void setPartialFailToResponse(String objectName, PDMConnErrorHandler errorHandler) {
			FaultInfo info = new FaultInfo();
			info.setCode(100);
			info.setType("");
			info.setMessage(errorHandler.GetErrorMessage());
			GenericUtils.addPropertyToPropertyList("status", "partialfail", m_uploadUDMXML.getCurrentState().getMoreParameters(), true);
			GenericUtils.addPropertyToPropertyList("partname", objectName, m_uploadUDMXML.getCurrentState().getMoreParameters(), true);
			m_uploadUDMXML.getCurrentState().setFault(info);
		}
		
		/**
		 * An interrupt is reported with fault code 0 and the "interrupted" status.
		 */
		private void setInterruptedToResponse(String resultMsg) {
			FaultInfo info = new FaultInfo();
			info.setCode(0);
			info.setType("");
			info.setMessage(resultMsg);
			GenericUtils.addPropertyToPropertyList("status", "interrupted", m_uploadUDMXML.getCurrentState().getMoreParameters(), true);
			m_uploadUDMXML.getCurrentState().setFault(info);
		}
				
		/**
		 * Writes the final status through m_resp, the same object as the job's current state.
		 */
		private void setFinishedToResponse(String resultMsg, String logFileName) {
			FaultInfo info = new FaultInfo();
			info.setCode(0);
			info.setType("");
			info.setMessage(resultMsg);
			logger.info(info.getMessage());
			GenericUtils.addPropertyToPropertyList("status", "finished", m_resp.getMoreParameters(), true);
			// The log file name is added only when the file exists, which is not the case on the
			// early-interrupt path.
			if ((logFileName != null) && (new File(logFileName).exists())) {
				GenericUtils.addPropertyToPropertyList("logFileName", logFileName, m_resp.getMoreParameters(), true);
			}
			GenericUtils.addPropertyToPropertyList("errormessage", resultMsg, m_resp.getMoreParameters(), true);
			m_uploadUDMXML.getCurrentState().setFault(info);
		}
	}

	/**
	 * Finds, for each requested uid, the current object and its latest iteration, then returns
	 * subscription properties and, when asked, each object's property list. If Windchill reports
	 * the uid's object as not persistent, the latest iteration is found by a query built from the
	 * request's type, id and name; otherwise getLatestRevisionObject is used. The first hard error
	 * ends the loop and returns its fault.
	 */
	public static class PollLatestItemRevision<GenericResponse> implements
			Callable<com.lanveto.schemas.pdmc.GenericResponse> {
		private GenericRequest m_req;
		private AltairDAO m_gws;
		private HWECSession m_session;

		public PollLatestItemRevision(GenericRequest req, AltairDAO gws,
				HWECSession session) {
			m_req = req;
			m_gws = gws;
			m_session = session;
		}

		@Override
		public com.lanveto.schemas.pdmc.GenericResponse call() {
			PDMConnErrorHandler errorHandler = new PDMConnErrorHandler();
			com.lanveto.schemas.pdmc.GenericResponse respCurrentState = new com.lanveto.schemas.pdmc.GenericResponse();

			// Checked once, before the loop; later interrupts surface through the Thread.sleep
			// between uids.
			if (!Thread.currentThread().isInterrupted()) {
				try {
					ArrayList<String> uidList = new ArrayList<String>();
					boolean includeProps = false;

					List<Property> moreParams = m_req.getMoreParameters();
					for (Iterator<Property> localIterator1 = moreParams.iterator(); localIterator1.hasNext();) {
						Property prop = localIterator1.next();
						for (Iterator<Property> localIterator2 = prop.getProperties().iterator(); localIterator2.hasNext();)
						{
							Property curProp = localIterator2
									.next();
							String propName = curProp.getName();
							// Uids are gathered from children named "uid" under every parameter,
							// in request order.
							if (propName.compareToIgnoreCase("uid") == 0)
							{
								uidList.add(curProp.getValue());
							}
						}

						// The value goes through Integer.parseInt, so a non-numeric
						// "moreProperties" throws NumberFormatException; it is not caught here and
						// arrives at Future.get as ExecutionException.
						if ((prop.getName().compareToIgnoreCase("moreProperties") == 0)
								&& (Integer.parseInt(prop.getValue()) == 1)) {
							includeProps = true;
						}
						if ((prop.getName().compareToIgnoreCase("client") == 0)
								&& (prop.getValue().compareToIgnoreCase(
										"inspire") == 0)) {
						}
					}

					// Checked after the request is parsed but before any Windchill call.
					if (HWECBaseContextListener.GetAppSessionManager() == null) {
						PDMConnErrorHandler errorHandler1 = new PDMConnErrorHandler();
						errorHandler1.ThrowError(PDMConnErrorCodes.PDMCONN_ERROR_PDM_SESSION_MANAGER_IS_NULL);
						respCurrentState.setFault(errorHandler1.PopulateFaultInfo(new FaultInfo()));
						return respCurrentState;
					}
					WindchillUtils wcUtils = new WindchillUtils();

					Map<String, List<Property>> objIdPropsMap = new HashMap<String, List<Property>>();
					// Starts with the input uids; latest-iteration ids are appended, so the output
					// lists inputs first and latest iterations after.
					List<String> hidList = new ArrayList<String>(uidList);
					
					for (String uid : uidList) {
						// Reset for each uid, so the final fault reflects only the last uid
						// processed.
						errorHandler.SetError(PDMConnErrorCodes.PDMCONN_OK);
						boolean gotIRObject = true;
						boolean isPartRevPersistent = true;
						GenericBusinessObject[] gbos = null;

						try {
							gbos = wcUtils.callFetch(m_gws, m_session, uid,
									new String[] { "*" }, errorHandler);

						} catch (UnknownHostException e) {
							errorHandler.ThrowError("Error: Unknown Windchill host. Suggestion: Update your Windchill host URL in \"Edit Repository\" dialog.");
							respCurrentState.setFault(errorHandler.PopulateFaultInfo(new FaultInfo()));
							return respCurrentState;
						} catch (Exception e) {
							// The text "is not persistent" separates a missing current revision,
							// which is handled by the query below, from any other error, which
							// stops the loop.
							if (!e.getMessage().contains("is not persistent")) {
								errorHandler.ThrowError(e.getMessage());
								respCurrentState.setFault(errorHandler.PopulateFaultInfo(new FaultInfo()));
								return respCurrentState;
							}
							// The warning is recorded in the response fault while processing
							// continues with the query path.
							gotIRObject = false;
							isPartRevPersistent = false;
							errorHandler.ThrowError(PDMConnErrorCodes.PDMCONN_WARNING_CURRENT_PARTREV_NOT_FOUND);
							respCurrentState.setFault(errorHandler.PopulateFaultInfo(new FaultInfo()));
						}
						GenericBusinessObject gbo = null;
						if ((gbos != null) && (gbos.length > 0)) {
							gbo = gbos[0];
						}
						else if (isPartRevPersistent) {
							errorHandler.ThrowError("Error: Cannot identify part object in WC database.");
							respCurrentState.setFault(errorHandler.PopulateFaultInfo(new FaultInfo()));
							return respCurrentState;
						}

						GenericBusinessObject latestIterationObj = null;
						// The query path covers a uid whose current revision is not persistent.
						if (!isPartRevPersistent) {
							gotIRObject = true;
							
							List<Property> queryConditions = new ArrayList<Property>();
							List<Property> queryCriteria = prepareQueryCriteria(moreParams, uid);
							String typeId = GenericUtils.GetValueFromPropertyList(queryCriteria, "query.Name");
							GenericUtils.getItemRevisionQueryParams(queryCriteria, false, queryConditions);
							// The second argument is true exactly when there is no AltairDAO, the
							// same condition that selects the REST branch below.
							String criteriaStr = wcUtils.constructQueryCriteria(queryConditions, (m_gws == null));
							String[] propertyNames = {"name","number","versionInfo.identifier.versionId","iterationInfo.identifier.iterationId","checkoutInfo.state","view"};
							GenericBusinessObject[] currentIRObjs = null;

							try {
								// Both branches ask for version "LATEST" and iteration "LATEST"
								// with the same six property names.
								if (m_gws != null) {
									currentIRObjs = m_gws.HWQuery(typeId,
											criteriaStr, null, propertyNames,
											"LATEST", "LATEST");
								}
								else
								{
									// The host comes from the connection configuration for the
									// request's PDM system, and the suffix from the system
									// configuration.
									String wcServerUrl = PDMConnConfigReader.getInstance().GetPDMHostURL(m_req.getPdmSystem());
									String querySuffix = PdmSysConfigReader.getInstance().getRestSuffixValue(PdmSysConfigReader.getInstance().getQueryURLSuffix());
									if (querySuffix == null) {
										errorHandler.ThrowError("\"QueryURLSuffix\" element is not defined in pdmsyscfg.xml.");
										respCurrentState.setFault(errorHandler.PopulateFaultInfo(new FaultInfo()));
										return respCurrentState;
									}
									// The request reads host plus suffix, then typeIdentifier,
									// criteria, version=LATEST, iteration=LATEST and the
									// comma-joined property names.
									String urlString = wcServerUrl + querySuffix;
									String restUrlString = urlString + "?typeIdentifier=" + typeId +
	                                                           "&criteria=" + criteriaStr + 
	                                                           "&version=LATEST&iteration=LATEST" +
	                                                           "&propertyNames=" + GenericUtils.convertListToDelimitedString(Arrays.asList(propertyNames), ",");
									currentIRObjs = wcUtils.callRestReturnGBOArray(m_session, restUrlString, errorHandler);
								}
							} catch (Exception e) {
								errorHandler.ThrowError(PDMConnErrorCodes.WCCON_WC_CANNOT_IDENTIFY_PART_OBJECT_IN_DB);
								respCurrentState.setFault(errorHandler.PopulateFaultInfo(new FaultInfo()));
								gotIRObject = false;
							}
							
							// Only the first returned object is used.
							if ((currentIRObjs != null) && (currentIRObjs.length > 0)) {
								latestIterationObj = currentIRObjs[0];
							} else {
								errorHandler.ThrowError(PDMConnErrorCodes.WCCON_WC_CANNOT_IDENTIFY_PART_OBJECT_IN_DB);
								respCurrentState.setFault(errorHandler.PopulateFaultInfo(new FaultInfo()));
								gotIRObject = false;
							}
						} 
						else {
							// A null result is reported with a fault, and this uid then
							// contributes no latest-iteration entry.
							latestIterationObj = wcUtils.getLatestRevisionObject(m_gws, m_session, uid, errorHandler);
							if (latestIterationObj == null) {
								errorHandler.ThrowError("Error: Cannot identify latest revision of part object in WC database.\n"
										+ "The part is likely checked out by a user.");

								respCurrentState
										.setFault(errorHandler
												.PopulateFaultInfo(new FaultInfo()));
								gotIRObject = false;
							}
						}

						// Called even when no latest object was found; a null result adds nothing.
						Property genericResp = wcUtils.getSubscriptionProps(latestIterationObj,
								uid, errorHandler);
						if (genericResp != null) {
						  respCurrentState.getMoreParameters().add(genericResp);
						}

						// True only when a latest object was found on either path.
						if (gotIRObject) {
							hidList.add(latestIterationObj.getUfid());
							com.ptc.windchill.ws.Property[] wProps = latestIterationObj.getProperties();
							List<Property> gProps = populateProps(wProps);
							objIdPropsMap.put(latestIterationObj.getUfid(),
									gProps);
						}
						// Example: uid U1 is persistent and its latest iteration is L7, so the map
						// holds U1 with U1's properties and L7 with L7's, and hidList is [U1, L7].
						// When both ids are the same, U1's properties overwrite L7's and the id is
						// emitted twice.
						if (isPartRevPersistent) {
							com.ptc.windchill.ws.Property[] pProps = gbo.getProperties();
							List<Property> pgProps = populateProps(pProps);
							objIdPropsMap.put(uid, pgProps);
						} else if (gotIRObject) {
							com.ptc.windchill.ws.Property[] pProps = latestIterationObj.getProperties();
							List<Property> pgProps = populateProps(pProps);
							objIdPropsMap.put(uid, pgProps);
						}

						// The 100 ms pause between uids is the point where cancel(true) interrupts
						// the task.
						Thread.sleep(100);
					}

					// Entries are added only when "moreProperties" was 1, in hidList order, for
					// ids that got properties.
					if (includeProps) {
						for (String hId : hidList) {
							if (objIdPropsMap.containsKey(hId)) {
								List<Property> pgProps = objIdPropsMap.get(hId);
								Property expandResultProp = new Property();
								expandResultProp.setName(hId);
								expandResultProp.getProperties().addAll(pgProps);
								respCurrentState.getMoreParameters().add(expandResultProp);
							}
						}
					}
					// The final fault is the last uid's handler state, which may be a warning.
					respCurrentState.setFault(errorHandler.PopulateFaultInfo(new FaultInfo()));
					return respCurrentState;
				} catch (InterruptedException ie) {
					Thread.currentThread().interrupt();
					logger.info("Executor service was interrupted by user.");
					errorHandler.SetError(PDMConnErrorCodes.PDMCONN_OK);
					respCurrentState.setFault(errorHandler.PopulateFaultInfo(new FaultInfo()));
					return respCurrentState;
				}
			}
			return respCurrentState;
		}

	}

	/**
	 * Runs the same lookup as PollLatestItemRevision but reports through the static notifier
	 * instead of a return value. It sends "running" at the start and after each uid, "failed" on
	 * each early stop, "finished" at the end, and "interrupted" when interrupted. The static field
	 * is read at each call, so a notifier replaced by a later run receives the reports that
	 * follow.
	 */
	public static class PollLatestItemRevisionRunnable implements Runnable {
		private GenericRequest m_req;
		private AltairDAO m_gws;
		private HWECSession m_session;

		public PollLatestItemRevisionRunnable(GenericRequest req, AltairDAO gws, HWECSession session) {
			m_req = req;
			m_gws = gws;
			m_session = session;
		}

		@Override
		public void run() {
			PDMConnErrorHandler errorHandler = new PDMConnErrorHandler();
			GenericResponse respCurrentState = new GenericResponse();
			Property expandResultProp = null;

			// Needs the notifier that runGetLatestIRService created before execute.
			m_pdmGenericResponseNotifier.notify(setStatusProp("running"), respCurrentState);

			if (!Thread.currentThread().isInterrupted())
			{
				try {
					ArrayList<String> uidList = new ArrayList<String>();
					boolean includeProps = false;

					List<Property> moreParams = m_req.getMoreParameters();

					for (Iterator<Property> localIterator1 = moreParams.iterator(); localIterator1.hasNext();) {
						Property prop = localIterator1.next();
						for (Iterator<Property> localIterator2 = prop.getProperties().iterator(); localIterator2.hasNext();) {
							Property curProp = localIterator2.next();
							String propName = curProp.getName();
							if (propName.compareToIgnoreCase("uid") == 0)
							{
								uidList.add(curProp.getValue());
							}
						}

						if ((prop.getName().compareToIgnoreCase("moreProperties") == 0)
								&& (Integer.parseInt(prop.getValue()) == 1)) {
							includeProps = true;
						}
						if ((prop.getName().compareToIgnoreCase("client") == 0)
								&& (prop.getValue().compareToIgnoreCase(
										"inspire") == 0)) {
						}
					}

					// The failure is reported through the notifier, because a Runnable has no
					// result to return.
					if (HWECBaseContextListener.GetAppSessionManager() == null) {
						PDMConnErrorHandler errorHandler1 = new PDMConnErrorHandler();
						errorHandler1.ThrowError(PDMConnErrorCodes.PDMCONN_ERROR_PDM_SESSION_MANAGER_IS_NULL);
						respCurrentState.setFault(errorHandler1.PopulateFaultInfo(new FaultInfo()));
						m_pdmGenericResponseNotifier.notify(setStatusProp("failed"), respCurrentState);
						return;
					}
					WindchillUtils wcUtils = new WindchillUtils();

					Map<String, List<Property>> objIdPropsMap = new HashMap<String, List<Property>>();
					List<String> hidList = new ArrayList<String>(uidList);
					// Counts the uids handled, for the progress log.
					int currIndex = 0;

					logger.debug("Number of passed uids = " + uidList.size());
					
					// The steps per uid match the callable version; only the reporting differs.
					for (String uid : uidList)
					{
						errorHandler.SetError(PDMConnErrorCodes.PDMCONN_OK);
						boolean gotIRObject = true;
						boolean isPartRevPersistent = true;
						GenericBusinessObject[] gbos = null;

						try {
							gbos = wcUtils.callFetch(m_gws, m_session, uid,
									new String[] { "*" }, errorHandler);

						} catch (UnknownHostException e) {
							errorHandler.ThrowError("Error: Unknown Windchill host. Suggestion: Update your Windchill host URL in \"Edit Repository\" dialog.");
							respCurrentState.setFault(errorHandler.PopulateFaultInfo(new FaultInfo()));
							m_pdmGenericResponseNotifier.notify(setStatusProp("failed"), respCurrentState);
							return;
						} catch (Exception e) {
							// A message without "is not persistent" stops the run with status
							// "failed".
							if (!e.getMessage().contains("is not persistent")) {
								errorHandler.ThrowError(e.getMessage());
								respCurrentState.setFault(errorHandler.PopulateFaultInfo(new FaultInfo()));
								m_pdmGenericResponseNotifier.notify(setStatusProp("failed"), respCurrentState);
								return;
							}
							gotIRObject = false;
							isPartRevPersistent = false;
							errorHandler.ThrowError(PDMConnErrorCodes.PDMCONN_WARNING_CURRENT_PARTREV_NOT_FOUND);
							respCurrentState.setFault(errorHandler.PopulateFaultInfo(new FaultInfo()));
						}

						GenericBusinessObject gbo = null;
						if ((gbos != null) && (gbos.length > 0))
						{
							gbo = gbos[0];
						}
						else if (isPartRevPersistent) {
							errorHandler.ThrowError("Error: Cannot identify part object in WC database.");
							respCurrentState.setFault(errorHandler.PopulateFaultInfo(new FaultInfo()));
							m_pdmGenericResponseNotifier.notify(setStatusProp("failed"), respCurrentState);
							return;
						}
						
						GenericBusinessObject latestIterationObj = null;
						// Same query path as in the callable, built from the request's type, id
						// and name.
						if (!isPartRevPersistent) 
						{
							gotIRObject = true;
							
							List<Property> queryConditions = new ArrayList<Property>();
							List<Property> queryCriteria = prepareQueryCriteria(moreParams, uid);
							String typeId = GenericUtils.GetValueFromPropertyList(queryCriteria, "query.Name");
							GenericUtils.getItemRevisionQueryParams(queryCriteria, false, queryConditions);
							String criteriaStr = wcUtils.constructQueryCriteria(queryConditions, (m_gws == null));
							String[] propertyNames = {"name","number","versionInfo.identifier.versionId","iterationInfo.identifier.iterationId","checkoutInfo.state","view"};
							GenericBusinessObject[] currentIRObjs = null;

							try {
								if (m_gws != null)
								{
									currentIRObjs = m_gws.HWQuery(typeId, criteriaStr, null, propertyNames, "LATEST", "LATEST");
								}
								else
								{
									String wcServerUrl = PDMConnConfigReader.getInstance().GetPDMHostURL(m_req.getPdmSystem());
									String querySuffix = PdmSysConfigReader.getInstance().getRestSuffixValue(PdmSysConfigReader.getInstance().getQueryURLSuffix());
									if (querySuffix == null) {
										errorHandler.ThrowError("\"QueryURLSuffix\" element is not defined in pdmsyscfg.xml.");
										respCurrentState.setFault(errorHandler.PopulateFaultInfo(new FaultInfo()));
										m_pdmGenericResponseNotifier.notify(setStatusProp("failed"), respCurrentState);
										return;
									}
									String urlString = wcServerUrl + querySuffix;
									String restUrlString = urlString + "?typeIdentifier=" + typeId +
			                                                           "&criteria=" + criteriaStr + 
			                                                           "&version=LATEST&iteration=LATEST" +
			                                                           "&propertyNames=" + GenericUtils.convertListToDelimitedString(Arrays.asList(propertyNames), ",");
									currentIRObjs = wcUtils.callRestReturnGBOArray(m_session, restUrlString, errorHandler);
								}
							} catch (Exception e) {
								errorHandler.ThrowError(PDMConnErrorCodes.WCCON_WC_CANNOT_IDENTIFY_PART_OBJECT_IN_DB);
								respCurrentState.setFault(errorHandler.PopulateFaultInfo(new FaultInfo()));
								gotIRObject = false;
							}

							// Only the first returned object is used, as in the callable.
							if ((currentIRObjs != null) && (currentIRObjs.length > 0)) {
								latestIterationObj = currentIRObjs[0];
							} else {
								errorHandler.ThrowError(PDMConnErrorCodes.WCCON_WC_CANNOT_IDENTIFY_PART_OBJECT_IN_DB);
								respCurrentState.setFault(errorHandler.PopulateFaultInfo(new FaultInfo()));
								gotIRObject = false;
							}
						} 
						else 
						{
							latestIterationObj = wcUtils.getLatestRevisionObject(m_gws, m_session, uid, errorHandler);
							if (latestIterationObj == null) {
								errorHandler.ThrowError("Error: Cannot identify latest revision of part object in WC database.\n"
										+ "The part is likely checked out by a user.");

								respCurrentState.setFault(errorHandler
										.PopulateFaultInfo(new FaultInfo()));
								gotIRObject = false;
							}
						}

						// Subscription properties accumulate in the one response object that is
						// sent with every notification.
						Property genericResp = wcUtils.getSubscriptionProps(latestIterationObj, uid, errorHandler);
						if (genericResp != null)
						{
						  respCurrentState.getMoreParameters().add(genericResp);
						}

						if (gotIRObject)
						{
							hidList.add(latestIterationObj.getUfid());
							com.ptc.windchill.ws.Property[] wProps = latestIterationObj.getProperties();
							List<Property> gProps = populateProps(wProps);
							objIdPropsMap.put(latestIterationObj.getUfid(), gProps);
						}

						if (isPartRevPersistent) 
						{
							com.ptc.windchill.ws.Property[] pProps = gbo.getProperties();
							List<Property> pgProps = populateProps(pProps);
							objIdPropsMap.put(uid, pgProps);
						} else if (gotIRObject) {
							com.ptc.windchill.ws.Property[] pProps = latestIterationObj.getProperties();
							List<Property> pgProps = populateProps(pProps);
							objIdPropsMap.put(uid, pgProps);
						}

						currIndex += 1;

						logger.debug("Checked " + currIndex + " out of " + uidList.size());
						// Each progress report sends the same accumulated response, so a poll sees
						// results for the uids already handled.
						m_pdmGenericResponseNotifier.notify(setStatusProp("running"), respCurrentState);

						Thread.sleep(100);
					}
					
					// The property lists are appended only after all uids are done, so "running"
					// reports never include them.
					if (includeProps) {
						for (String hId : hidList) {
							if (objIdPropsMap.containsKey(hId)) {
								List<Property> pgProps = objIdPropsMap.get(hId);
								expandResultProp = new Property();
								expandResultProp.setName(hId);
								expandResultProp.getProperties().addAll(pgProps);
								respCurrentState.getMoreParameters().add(expandResultProp);
							}
						}
					}
					respCurrentState.setFault(errorHandler.PopulateFaultInfo(new FaultInfo()));
					// "finished" is sent only after the last uid and the optional property lists.
					m_pdmGenericResponseNotifier.notify(setStatusProp("finished"), respCurrentState);
				} catch (InterruptedException ie) {
					// Raised when shutdownGetLatestIRService calls shutdownNow during the sleep
					// between uids.
					Thread.currentThread().interrupt();
					logger.info("Executor service was interrupted by user.");
					errorHandler.SetError(PDMConnErrorCodes.PDMCONN_OK);
					respCurrentState.setFault(errorHandler.PopulateFaultInfo(new FaultInfo()));
					m_pdmGenericResponseNotifier.notify(setStatusProp("interrupted"), respCurrentState);
				}
			}
		}
	}
	
}
