// Stand-in for the Siemens Teamcenter SOA client (not available): only the members the PDM Connector calls.
package com.teamcenter.services.strong.core._2006_03;

import com.teamcenter.soa.client.model.strong.ImanFile;

import java.util.HashMap;
import java.util.Map;

public interface FileManagement {
    class FileTicketsResponse {
        /** ImanFile to read ticket */
        public Map<ImanFile, String> tickets = new HashMap<ImanFile, String>();
    }
}
