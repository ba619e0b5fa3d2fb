// Stand-in for the Siemens Teamcenter SOA client (not available): only the members the PDM Connector calls.
package com.teamcenter.services.strong.core._2010_04;

import com.teamcenter.soa.client.model.ServiceData;

import java.util.HashMap;
import java.util.Map;

public interface DataManagement {
    class AvailableBusinessObjectTypeInfo {
        public String type;
        public String displayType;
    }

    class AvailableTypesWithDisplayNamesResponse {
        /** base class name (String) to AvailableBusinessObjectTypeInfo[]; raw, as the caller reads it */
        @SuppressWarnings("rawtypes")
        public Map inputClassToTypes = new HashMap();
        public ServiceData serviceData;
    }
}
