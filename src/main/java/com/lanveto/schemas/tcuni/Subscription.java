/*
 * Implements ISubscription for Teamcenter by passing the part-revision check for a GenericRequest
 * to TcPollerService.getLatestIRService. The overload that takes a list of subscriptions does no
 * work and returns null.
 */
package com.lanveto.schemas.tcuni;

import com.lanveto.hwec.common.PDMConnErrorHandler;
import com.lanveto.schemas.interfaces.ISubscription;
import com.lanveto.schemas.pdmc.GenericRequest;
import com.lanveto.schemas.pdmc.GenericResponse;
import com.lanveto.schemas.threads.TcPollerService;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class Subscription implements ISubscription{
    
    static Logger logger = LogManager.getLogger("com.lanveto.schemas");  
    
    
    @Override
    public GenericResponse checkParts(GenericRequest request) throws InterruptedException, ExecutionException{
        
            // The handler is created here and set to PDMCONN_OK, and it is used only to report a
            // null response.
            PDMConnErrorHandler handler = new PDMConnErrorHandler();
            handler.SetError(PDMConnErrorHandler.PDMConnErrorCodes.PDMCONN_OK);
            GenericResponse response = TcPollerService.getLatestIRService(request);
            
            // A null response from the poller is reported through the handler's ThrowError; if
            // that call returns, null is still passed back to the caller.
            if(response == null)
            {
                    handler.ThrowError("Failed to check for latest part revisions due to programing errors.");
                    return response;
            }
            return response;
           

    }
    
    @Override
    public Map<String, String> checkParts(List<com.lanveto.hwec.subscription.Subscription> parts) {
        
        return null;
    }

    
}
