// Stand-in for the Siemens Teamcenter SOA client (not available): only the members the PDM Connector calls.
package com.teamcenter.services.strong.core._2013_05;

import com.teamcenter.soa.client.model.ModelObject;
import com.teamcenter.soa.client.model.ServiceData;

import java.util.HashMap;
import java.util.Map;

public interface DataManagement {
    class GetChildrenInputData {
        public String clientId;
        public ModelObject obj;
        public String[] propertyNames;
    }

    class GetChildrenOutput {
        public String propertyName;
        public ModelObject[] children = new ModelObject[0];
    }

    class GetChildrenResponse {
        /** input object to GetChildrenOutput[] */
        public Map<ModelObject, GetChildrenOutput[]> objectWithChildren = new HashMap<ModelObject, GetChildrenOutput[]>();
        public ServiceData serviceData;
    }
}
