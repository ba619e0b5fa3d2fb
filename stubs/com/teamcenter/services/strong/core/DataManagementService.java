// Stand-in for the Siemens Teamcenter SOA client (not available): only the members the PDM Connector calls.
package com.teamcenter.services.strong.core;

import com.teamcenter.services.strong.core._2006_03.DataManagement.CreateDatasetsResponse;
import com.teamcenter.services.strong.core._2006_03.DataManagement.Relationship;
import com.teamcenter.services.strong.core._2007_01.DataManagement.WhereReferencedResponse;
import com.teamcenter.services.strong.core._2007_06.DataManagement.BaseClassInput;
import com.teamcenter.services.strong.core._2007_06.DataManagement.ExpandGRMRelationsPref;
import com.teamcenter.services.strong.core._2007_06.DataManagement.ExpandGRMRelationsResponse;
import com.teamcenter.services.strong.core._2007_06.DataManagement.GetDatasetTypeInfoResponse;
import com.teamcenter.services.strong.core._2007_09.DataManagement.ExpandGRMRelationsPref2;
import com.teamcenter.services.strong.core._2007_09.DataManagement.ExpandGRMRelationsResponse2;
import com.teamcenter.services.strong.core._2007_09.DataManagement.RemoveNamedReferenceFromDatasetInfo;
import com.teamcenter.services.strong.core._2008_06.DataManagement.DatasetProperties2;
import com.teamcenter.services.strong.core._2010_04.DataManagement.AvailableTypesWithDisplayNamesResponse;
import com.teamcenter.services.strong.core._2013_05.DataManagement.GetChildrenInputData;
import com.teamcenter.services.strong.core._2013_05.DataManagement.GetChildrenResponse;
import com.teamcenter.soa.client.Connection;
import com.teamcenter.soa.client.model.ModelObject;
import com.teamcenter.soa.client.model.ServiceData;
import com.teamcenter.soa.client.model.strong.WorkspaceObject;

public class DataManagementService {
    private final Connection connection;

    private DataManagementService(Connection connection) { this.connection = connection; }

    public static DataManagementService getService(Connection connection) {
        return new DataManagementService(connection);
    }

    private static UnsupportedOperationException noServer(String method) {
        return new UnsupportedOperationException("DataManagementService." + method + ": no Teamcenter server in this stand-in");
    }

    public ServiceData getProperties(ModelObject[] objects, String[] propertyNames) { throw noServer("getProperties"); }

    public ServiceData refreshObjects(ModelObject[] objects) { throw noServer("refreshObjects"); }

    public ServiceData loadObjects(String[] uids) { throw noServer("loadObjects"); }

    /** typeNames empty: all dataset types */
    public GetDatasetTypeInfoResponse getDatasetTypeInfo(String[] typeNames) { throw noServer("getDatasetTypeInfo"); }

    public CreateDatasetsResponse createDatasets2(DatasetProperties2[] inputs) { throw noServer("createDatasets2"); }

    public ExpandGRMRelationsResponse expandGRMRelationsForSecondary(ModelObject[] objects, ExpandGRMRelationsPref pref) {
        throw noServer("expandGRMRelationsForSecondary");
    }

    public ExpandGRMRelationsResponse2 expandGRMRelationsForPrimary(ModelObject[] objects, ExpandGRMRelationsPref2 pref) {
        throw noServer("expandGRMRelationsForPrimary");
    }

    public ServiceData deleteRelations(Relationship[] relationships) { throw noServer("deleteRelations"); }

    public ServiceData deleteObjects(ModelObject[] objects) { throw noServer("deleteObjects"); }

    public ServiceData removeNamedReferenceFromDataset(RemoveNamedReferenceFromDatasetInfo[] inputs) {
        throw noServer("removeNamedReferenceFromDataset");
    }

    public GetChildrenResponse getChildren(GetChildrenInputData[] inputs) { throw noServer("getChildren"); }

    /** numLevels -1: all levels */
    public WhereReferencedResponse whereReferenced(WorkspaceObject[] objects, int numLevels) { throw noServer("whereReferenced"); }

    public AvailableTypesWithDisplayNamesResponse getAvailableTypesWithDisplayNames(BaseClassInput[] inputs) {
        throw noServer("getAvailableTypesWithDisplayNames");
    }
}
