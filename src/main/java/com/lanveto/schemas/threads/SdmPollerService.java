/*
 * Gathers the file-extension lists for item uids. It uses the shared SDMFileTypes store and the
 * session manager's list of processed uids. getExtFileTypeService follows the chain from session
 * manager to session, PDM session id and connection; at the first missing link it raises an error
 * through the handler and returns null. It then runs PollSdmExtFileRefsCallable on a pool thread
 * and waits for the result. The callable answers processed uids from the store and walks the rest
 * recursively. startExtFileTypeService runs a background pass that marks uids as processed, so the
 * callable later answers them from the store.
 */
package com.lanveto.schemas.threads;

import com.lanveto.hwec.common.GenericUtils;
import com.lanveto.hwec.common.PDMConnErrorHandler;
import com.lanveto.schemas.context.HWECBaseContextListener;
import com.lanveto.schemas.pdmc.GenericRequest;
import com.lanveto.schemas.pdmc.Property;
import com.lanveto.schemas.pdtec.SDMConnectorUtils;
import com.lanveto.schemas.pdtec.SDMFileTypes;
import com.lanveto.schemas.session.HWECSession;
import com.lanveto.schemas.session.HWECSessionManager;

import de.pdtec.ws.sdmpublic.SDMPublicWebServiceClient;
import de.pdtec.ws.sdmpublic.structures.PortalObjectInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class SdmPollerService {
	static Logger logger = LogManager.getLogger("com.lanveto.schemas");
	/**
	 * A singleton shared by every caller of this class, so extension lists outlive any single
	 * request.
	 */
	private static SDMFileTypes m_fTypes = SDMFileTypes.getInstance();
	
	public static com.lanveto.schemas.pdmc.GenericResponse getExtFileTypeService(GenericRequest req) throws InterruptedException, ExecutionException {
		com.lanveto.schemas.pdmc.GenericResponse resp = null;
		String sessionId = req.getHwecSessionId();
		HWECSessionManager sessionMgr = HWECBaseContextListener.GetAppSessionManager();
		if(sessionMgr == null) {
			new PDMConnErrorHandler().ThrowError(PDMConnErrorHandler.PDMConnErrorCodes.PDMCONN_ERROR_PDM_SESSION_MANAGER_IS_NULL);
			return null;
		}
		
		HWECSession hwSession = sessionMgr.HWECSessionLookup(sessionId);
		if(hwSession == null) {
			new PDMConnErrorHandler().ThrowError(PDMConnErrorHandler.PDMConnErrorCodes.PDMCONN_ERROR_PDMSYSTEM_ID_NULL);
			return null;
		}
		
		PDMConnErrorHandler errHandler = hwSession.getErrHandler();
		Object pdmSessionId = sessionMgr.GetPDMSessionId(hwSession);

		if(pdmSessionId == null) {
			errHandler.ThrowError(PDMConnErrorHandler.PDMConnErrorCodes.PDMCONN_ERROR_PDM_SESSION_IS_NULL);
			return null;
		}
		// The connection is looked up by the PDM session id, not by the session itself.
		Object wsconn = sessionMgr.GetPDMConnectionId(pdmSessionId);
		if(wsconn == null){
			errHandler.ThrowError(PDMConnErrorHandler.PDMConnErrorCodes.SDM_ERROR_INVALID_CONNECTION_TOKEN);
			return null;
		}
		
		// Only one task goes to this pool. shutdown lets its threads end after that task, and
		// future.get blocks and wraps any task exception in ExecutionException.
		ExecutorService exec = Executors.newFixedThreadPool(Runtime.getRuntime().availableProcessors());
		// The connection must be an SDMPublicWebServiceClient, or this cast throws
		// ClassCastException.
		Future<com.lanveto.schemas.pdmc.GenericResponse> future = exec.submit(new PollSdmExtFileRefsCallable(req, sessionMgr, (SDMPublicWebServiceClient) wsconn));
		exec.shutdown();
		
		resp = future.get();
		
		return resp;
	}

	/**
	 * Asynchronously run a thread to determine the external file types of a given part
	 */
	public static void startExtFileTypeService(HWECSessionManager sessionMgr, String dce, String uid, String url, ArrayList<String> itemUidList) {
		// Returns at once. The pass runs on a pool thread, and the pool shuts down when the pass
		// ends.
		ExecutorService exec = Executors.newFixedThreadPool(Runtime.getRuntime().availableProcessors());
		exec.execute(new PollSdmExtFileRefsRunnable(sessionMgr, dce, uid, url, itemUidList));
		exec.shutdown();
	}
	
	public static class PollSdmExtFileRefsRunnable implements Runnable {

		private HWECSessionManager m_sessionMgr = null;
		private ArrayList<String> m_itemUidList = null;
		
		public PollSdmExtFileRefsRunnable(HWECSessionManager sessionMgr, String dce, String uid, String url, ArrayList<String> itemUidList) {
			m_sessionMgr = sessionMgr;
			m_itemUidList = itemUidList;
		}
		
		@Override
		public void run() {
			String currId = null;
			PDMConnErrorHandler errHandler = new PDMConnErrorHandler();

			try {
				for(String uid : m_itemUidList) {
					currId = uid;

					// Uids already processed are skipped, so a repeated list does no work twice.
					if(m_sessionMgr.isProcessedUid(uid)) {
						continue;
					}
					
					if(m_fTypes.getFileTypes(uid) == null) {
						// Adds an entry only where the store has none, and leaves any existing
						// list in place.
						m_fTypes.setFileTypes(uid, null);
					}
					logger.debug(">>>>>>>> Finished with: " + uid);
					// Marking the uid processed means the callable answers it from the store
					// instead of walking it.
					m_sessionMgr.setProcessedUIDList(uid);
				} // for()
			}
			catch(Exception e) {
				// The first exception ends the whole pass, so the uids after currId stay
				// unprocessed.
				logger.error("Exception caught. Item UId: " + currId);
				errHandler.ThrowError("Exception thrown in thread: " + e.getMessage());
			}
			
		} // run()

	} // PollSdmExtFileRefsRunnable
	
	public static class PollSdmExtFileRefsCallable<GenericResponse> implements Callable<com.lanveto.schemas.pdmc.GenericResponse> {

		private HWECSessionManager m_sessionMgr = null;
		private SDMPublicWebServiceClient m_wsconn = null;
		private GenericRequest m_req = null;
		
		public PollSdmExtFileRefsCallable(GenericRequest req, HWECSessionManager sessionMgr, SDMPublicWebServiceClient wsconn) {
			m_req = req;
			m_sessionMgr = sessionMgr;
			m_wsconn = wsconn;
		}
		
		@Override
		public com.lanveto.schemas.pdmc.GenericResponse call() throws Exception {
			com.lanveto.schemas.pdmc.GenericResponse resp = new com.lanveto.schemas.pdmc.GenericResponse();
			SDMFileTypes sdmFileTypes = SDMFileTypes.getInstance();
			List<String> upForProcessing = new ArrayList<String>();
			// Uids come as the values of the child properties of the first request parameter.
			Property parentReq = m_req.getMoreParameters().get(0);
			List<Property> childProps = parentReq.getProperties();
			for(Property prop : childProps) {
				
				String uid = prop.getValue();
				
				// Unsupported entity types are marked processed and produce no property in the
				// response.
				if(!SDMConnectorUtils.isEntityTypeSupported(m_wsconn, uid)) {
					m_sessionMgr.setProcessedUIDList(uid);
					continue;
				}
				
				// Processed uids are answered from the store. One with no stored list adds no
				// property.
				if(m_sessionMgr.isProcessedUid(uid)) {
					Property returnProperty = new Property();
					returnProperty.setName(uid);
					List<String> extFiles = sdmFileTypes.getFileTypes(uid);
					if(extFiles != null) {
						String extFilesStr = GenericUtils.convertListToDelimitedString(extFiles, ",");
						returnProperty.setValue(extFilesStr);
						resp.getMoreParameters().add(returnProperty);
						logger.debug("ID [" + uid + "] was processed; list of file extensions [" + extFilesStr + "].");
					}
				}
				else {
					upForProcessing.add(uid);
				}
			}
			
			// When every uid was answered from the store or skipped, the response returns without
			// any recursive walk.
			if(upForProcessing.size() == 0)
				return resp;
			

			for(String uid : upForProcessing) {

				ArrayList<PortalObjectInfo> fileRefList = new ArrayList<PortalObjectInfo>();
				// Each uid gets a fresh fileRefList, and the extension lookup below reads the
				// store only after this walk has run.
				SDMConnectorUtils.collectObjectRecursively(m_wsconn, uid, fileRefList);
				
				Property returnProperty = new Property();
				// The property name carries the uid and the value carries its extensions joined
				// with commas.
				returnProperty.setName(uid);
				List<String> extFiles = sdmFileTypes.getFileTypes(uid);
				if(extFiles != null) {
					String extFilesStr = GenericUtils.convertListToDelimitedString(extFiles, ",");
					returnProperty.setValue(extFilesStr);
					resp.getMoreParameters().add(returnProperty);
				}
				
				// Marked processed whether or not extensions were found, so the next request
				// answers it from the store.
				m_sessionMgr.setProcessedUIDList(uid);
			}
			
			return resp;
		}

	} // PollSdmExtFileRefsCallable
}
