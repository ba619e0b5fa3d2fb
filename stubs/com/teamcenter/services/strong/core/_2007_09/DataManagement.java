// Stand-in for the Siemens Teamcenter SOA client (not available): only the members the PDM Connector calls.
package com.teamcenter.services.strong.core._2007_09;

import com.teamcenter.services.strong.core._2007_06.DataManagement.RelationAndTypesFilter;
import com.teamcenter.soa.client.model.ModelObject;
import com.teamcenter.soa.client.model.ServiceData;
import com.teamcenter.soa.client.model.strong.Dataset;

public interface DataManagement {
    class ExpandGRMRelationsPref2 {
        public RelationAndTypesFilter[] info;
        public boolean expItemRev;
        public boolean returnRelations;
    }

    class ExpandGRMRelationship {
        public ModelObject otherSideObject;
        public ModelObject relation;
    }

    class ExpandGRMRelationsData2 {
        public String relationName;
        public ExpandGRMRelationship[] relationshipObjects = new ExpandGRMRelationship[0];
    }

    class ExpandGRMRelationsOutput2 {
        public ModelObject inputObject;
        public ExpandGRMRelationsData2[] relationshipData = new ExpandGRMRelationsData2[0];
    }

    class ExpandGRMRelationsResponse2 {
        public ExpandGRMRelationsOutput2[] output = new ExpandGRMRelationsOutput2[0];
        public ServiceData serviceData;
    }

    class NamedReferenceInfo {
        public String clientId;
        public String type;
        public boolean deleteTarget;
        public ModelObject targetObject;
    }

    class RemoveNamedReferenceFromDatasetInfo {
        public String clientId;
        public Dataset dataset;
        public NamedReferenceInfo[] nrInfo;
    }
}
