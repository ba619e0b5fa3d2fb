// Stand-in for the Siemens Teamcenter SOA client (not available): only the members the PDM Connector calls.
package com.teamcenter.services.strong.globalmultisite._2007_06;

import com.teamcenter.soa.client.model.ServiceData;
import com.teamcenter.soa.client.model.strong.TransferMode;

public interface ImportExport {
    class GetPLMXMLRuleInputData {
        /** "EXPORT" or "Import" */
        public String scope;
        public String schemaFormat;
    }

    class GetTransferModesResponse {
        public TransferMode[] transferModeObjects = new TransferMode[0];
        public ServiceData serviceData;
    }
}
