// Stand-in for the Siemens Teamcenter SOA client (not available): only the members the PDM Connector calls.
package com.teamcenter.services.strong.core._2007_06;

import com.teamcenter.soa.client.model.ModelObject;
import com.teamcenter.soa.client.model.ServiceData;
import com.teamcenter.soa.client.model.strong.DatasetType;

public interface DataManagement {
    class ReferenceInfo {
        public String referenceName;
        public String fileExtension;
        /** "text" or "binary" */
        public String fileFormat;
    }

    class DatasetTypeInfo {
        public DatasetType tag;
        public ReferenceInfo[] refInfos = new ReferenceInfo[0];
    }

    class GetDatasetTypeInfoResponse {
        public DatasetTypeInfo[] infos = new DatasetTypeInfo[0];
        public ServiceData serviceData;
    }

    class RelationAndTypesFilter {
        public String relationTypeName;
    }

    class RelationAndTypesFilter2 {
        public String relationName;
        public String[] objectTypeNames;
    }

    class ExpandGRMRelationsPref {
        public RelationAndTypesFilter2[] info;
        public boolean expItemRev;
    }

    class ExpandGRMRelationsData {
        public ModelObject[] otherSideObjects = new ModelObject[0];
        public String relationName;
    }

    class ExpandGRMRelationsOutput {
        public ModelObject inputObject;
        public ExpandGRMRelationsData[] otherSideObjData = new ExpandGRMRelationsData[0];
    }

    class ExpandGRMRelationsResponse {
        public ExpandGRMRelationsOutput[] output = new ExpandGRMRelationsOutput[0];
        public ServiceData serviceData;
    }

    class BaseClassInput {
        public String baseClass;
    }
}
