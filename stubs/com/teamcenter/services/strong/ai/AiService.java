// Stand-in for the Siemens Teamcenter SOA client (not available): only the members the PDM Connector calls.
package com.teamcenter.services.strong.ai;

import com.teamcenter.schemas.soa._2006_03.exceptions.ServiceException;
import com.teamcenter.services.strong.ai._2006_03.Ai.ApplicationRef;
import com.teamcenter.services.strong.ai._2006_03.Ai.GetFileReadTicketsResponse;
import com.teamcenter.soa.client.Connection;

public class AiService {
    private final Connection connection;

    private AiService(Connection connection) { this.connection = connection; }

    public static AiService getService(Connection connection) {
        return new AiService(connection);
    }

    /**
     * Only throws UnsupportedOperationException in this stub, where Teamcenter returns FMS read
     * tickets for the referenced files.
     */
    public GetFileReadTicketsResponse getFileReadTickets(ApplicationRef[] refs) throws ServiceException {
        throw new UnsupportedOperationException("AiService.getFileReadTickets: not in this stand-in yet");
    }
}
