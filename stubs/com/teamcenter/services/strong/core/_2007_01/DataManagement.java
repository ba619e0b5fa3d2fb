// Stand-in for the Siemens Teamcenter SOA client (not available): only the members the PDM Connector calls.
package com.teamcenter.services.strong.core._2007_01;

import com.teamcenter.soa.client.model.ServiceData;
import com.teamcenter.soa.client.model.strong.WorkspaceObject;

public interface DataManagement {
    class WhereReferencedInfo {
        public int level;
        public WorkspaceObject referencer;
    }

    class WhereReferencedOutput {
        public WhereReferencedInfo[] info = new WhereReferencedInfo[0];
    }

    class WhereReferencedResponse {
        public WhereReferencedOutput[] output = new WhereReferencedOutput[0];
        public ServiceData serviceData;
    }
}
