// Stand-in for the Siemens Teamcenter SOA client (not available): only the members the PDM Connector calls.
package com.teamcenter.soa.client;

import com.teamcenter.schemas.soa._2006_03.exceptions.InternalServerException;
import com.teamcenter.soa.exceptions.CanceledOperationException;

public interface ExceptionHandler {
    void handleException(InternalServerException e);

    void handleException(CanceledOperationException e);
}
