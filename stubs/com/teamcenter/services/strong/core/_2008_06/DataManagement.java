// Stand-in for the Siemens Teamcenter SOA client (not available): only the members the PDM Connector calls.
package com.teamcenter.services.strong.core._2008_06;

import com.teamcenter.soa.client.model.ModelObject;

public interface DataManagement {
    class DatasetProperties2 {
        public String clientId;
        public String type;
        public String name;
        public String description;
        public String toolUsed;
        public String relationType;
        public ModelObject container;
    }
}
