// Stand-in for the Siemens Teamcenter SOA client (not available): only the members the PDM Connector calls.
package com.teamcenter.services.loose.core._2006_03;

import com.teamcenter.soa.client.model.ModelObject;

public interface FileManagement {
    class DatasetFileInfo {
        public String clientId;
        public String fileName;
        public String namedReferencedName;
        public boolean isText;
        public boolean allowReplace;
    }

    class GetDatasetWriteTicketsInputData {
        public ModelObject dataset;
        public boolean createNewVersion;
        public DatasetFileInfo[] datasetFileInfos;
    }
}
