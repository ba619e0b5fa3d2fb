// Stand-in for the Siemens Teamcenter SOA client (not available): only the members the PDM Connector calls.
package com.teamcenter.services.strong.cad._2008_06;

import com.teamcenter.soa.client.model.ModelObject;
import com.teamcenter.soa.client.model.ServiceData;
import com.teamcenter.soa.client.model.strong.BOMWindow;

public interface StructureManagement {
    class ReconfigureBOMWindowsInfo {
        public String clientID;
        public BOMWindow bomWindow;
        public ModelObject objectForConfigure;
    }

    class ReconfigureBOMWindowsOutput {
        public BOMWindow bomWindow;
    }

    class ReconfigureBOMWindowsResponse {
        public ReconfigureBOMWindowsOutput[] output = new ReconfigureBOMWindowsOutput[0];
        public ServiceData serviceData;
    }
}
