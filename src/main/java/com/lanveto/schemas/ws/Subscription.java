/*
 * Implements ISubscription by passing the request-based part check to WcPollerService and
 * reporting a null result through PDMConnErrorHandler.
 */
package com.lanveto.schemas.ws;

import com.lanveto.hwec.common.PDMConnErrorHandler;
import com.lanveto.hwec.config.WCUDMConfigReader;
import com.lanveto.schemas.interfaces.ISubscription;
import com.lanveto.schemas.pdmc.GenericRequest;
import com.lanveto.schemas.pdmc.GenericResponse;
import com.lanveto.schemas.threads.WcPollerService;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class Subscription implements ISubscription {

	WCUDMConfigReader m_wcUdmConfigInfo = null;
	
	static Logger logger  = LogManager.getLogger("com.lanveto.schemas");

	// Not implemented; always returns null.
	@Override
	public Map<String, String> checkParts(
			List<com.lanveto.hwec.subscription.Subscription> listOfDocuments) {
		
		return null;
	}

	@Override
	public GenericResponse checkParts(GenericRequest request) throws InterruptedException, ExecutionException {
		PDMConnErrorHandler pdmce = new PDMConnErrorHandler();
		GenericResponse genericResponse=null;
		
		// The handler is set to OK before the poller call; only a null result changes it.
		pdmce.SetError(PDMConnErrorHandler.PDMConnErrorCodes.PDMCONN_OK);
		// Checked exceptions from this call are not caught here, so they reach the caller.
		genericResponse = WcPollerService.startGetLatestIRService(request);
				
		// A null result goes to ThrowError; if that returns, the method still returns null.
		if (genericResponse==null)
		{
			pdmce.ThrowError("Failed to check for latest part revisions due to programing errors.");
		}			
		return genericResponse;
	}

}
