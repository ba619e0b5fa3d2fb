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
import com.teamcenter.services.strong.core._2007_06.DataManagement.DatasetTypeInfo;
import com.teamcenter.services.strong.core._2007_06.DataManagement.ReferenceInfo;
import com.teamcenter.services.strong.core._2007_06.DataManagement.RelationAndTypesFilter;
import com.teamcenter.services.strong.core._2007_09.DataManagement.ExpandGRMRelationsData2;
import com.teamcenter.services.strong.core._2007_09.DataManagement.ExpandGRMRelationsOutput2;
import com.teamcenter.services.strong.core._2007_09.DataManagement.ExpandGRMRelationship;
import com.teamcenter.services.strong.core._2010_04.DataManagement.AvailableBusinessObjectTypeInfo;
import com.teamcenter.services.strong.core._2013_05.DataManagement.GetChildrenOutput;
import com.teamcenter.soa.client.Connection;
import com.teamcenter.soa.client.model.ErrorStack;
import com.teamcenter.soa.client.model.ErrorValue;
import com.teamcenter.soa.client.model.ModelObject;
import com.teamcenter.soa.client.model.ServiceData;
import com.teamcenter.soa.client.model.strong.DatasetType;
import com.teamcenter.soa.client.model.strong.WorkspaceObject;
import com.teamcenter.soa.exceptions.NotLoadedException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DataManagementService {
    private final Connection connection;

    private DataManagementService(Connection connection) { this.connection = connection; }

    public static DataManagementService getService(Connection connection) {
        return new DataManagementService(connection);
    }

    private static UnsupportedOperationException noServer(String method) {
        return new UnsupportedOperationException("DataManagementService." + method + ": not in this stand-in yet");
    }

    /** Every property the store holds counts as loaded: nothing to fetch. */
    public ServiceData getProperties(ModelObject[] objects, String[] propertyNames) { return new ServiceData(); }

    public ServiceData refreshObjects(ModelObject[] objects) { return new ServiceData(); }

    /** The objects of the uids; a partial error for each uid the store does not hold. */
    public ServiceData loadObjects(String[] uids) {
        List<ModelObject> found = new ArrayList<ModelObject>();
        List<ErrorStack> errors = new ArrayList<ErrorStack>();
        for (String uid : uids) {
            ModelObject obj = connection.getStore().find(uid);
            if (obj != null)
                found.add(obj);
            else
                errors.add(new ErrorStack(new ErrorValue[] { new ErrorValue("The object with UID \"" + uid + "\" does not exist.") }));
        }
        return new ServiceData(errors.toArray(new ErrorStack[0]), found.toArray(new ModelObject[0]), new String[0]);
    }

    /** typeNames empty: all dataset types */
    public GetDatasetTypeInfoResponse getDatasetTypeInfo(String[] typeNames) {
        List<DatasetTypeInfo> infos = new ArrayList<DatasetTypeInfo>();
        for (DatasetType type : connection.getStore().all(DatasetType.class)) {
            if (typeNames.length > 0 && !Arrays.asList(typeNames).contains(name(type)))
                continue;
            DatasetTypeInfo info = new DatasetTypeInfo();
            info.tag = type;
            info.refInfos = connection.getStore().getReferenceInfos(type).toArray(new ReferenceInfo[0]);
            infos.add(info);
        }
        GetDatasetTypeInfoResponse response = new GetDatasetTypeInfoResponse();
        response.infos = infos.toArray(new DatasetTypeInfo[0]);
        response.serviceData = new ServiceData();
        return response;
    }

    private static String name(DatasetType type) {
        try {
            return type.get_datasettype_name();
        } catch (NotLoadedException e) {
            return null;
        }
    }

    public CreateDatasetsResponse createDatasets2(DatasetProperties2[] inputs) { throw noServer("createDatasets2"); }

    public ExpandGRMRelationsResponse expandGRMRelationsForSecondary(ModelObject[] objects, ExpandGRMRelationsPref pref) {
        throw noServer("expandGRMRelationsForSecondary");
    }

    /** The secondary objects of each object's relations of the filter's types (no filter: all). */
    public ExpandGRMRelationsResponse2 expandGRMRelationsForPrimary(ModelObject[] objects, ExpandGRMRelationsPref2 pref) {
        List<ExpandGRMRelationsOutput2> outputs = new ArrayList<ExpandGRMRelationsOutput2>();
        for (ModelObject obj : objects) {
            Map<String, List<ExpandGRMRelationship>> byRelation = new LinkedHashMap<String, List<ExpandGRMRelationship>>();
            for (RelationAndTypesFilter filter : pref.info == null || pref.info.length == 0 ? new RelationAndTypesFilter[] { new RelationAndTypesFilter() } : pref.info) {
                for (Object[] related : connection.getStore().secondaries(obj, filter.relationTypeName)) {
                    ExpandGRMRelationship relationship = new ExpandGRMRelationship();
                    relationship.otherSideObject = (ModelObject) related[1];
                    if (!byRelation.containsKey(related[0]))
                        byRelation.put((String) related[0], new ArrayList<ExpandGRMRelationship>());
                    byRelation.get(related[0]).add(relationship);
                }
            }
            ExpandGRMRelationsOutput2 output = new ExpandGRMRelationsOutput2();
            output.inputObject = obj;
            List<ExpandGRMRelationsData2> data = new ArrayList<ExpandGRMRelationsData2>();
            for (Map.Entry<String, List<ExpandGRMRelationship>> relation : byRelation.entrySet()) {
                ExpandGRMRelationsData2 d = new ExpandGRMRelationsData2();
                d.relationName = relation.getKey();
                d.relationshipObjects = relation.getValue().toArray(new ExpandGRMRelationship[0]);
                data.add(d);
            }
            output.relationshipData = data.toArray(new ExpandGRMRelationsData2[0]);
            outputs.add(output);
        }
        ExpandGRMRelationsResponse2 response = new ExpandGRMRelationsResponse2();
        response.output = outputs.toArray(new ExpandGRMRelationsOutput2[0]);
        response.serviceData = new ServiceData();
        return response;
    }

    public ServiceData deleteRelations(Relationship[] relationships) { throw noServer("deleteRelations"); }

    public ServiceData deleteObjects(ModelObject[] objects) { throw noServer("deleteObjects"); }

    public ServiceData removeNamedReferenceFromDataset(RemoveNamedReferenceFromDatasetInfo[] inputs) {
        throw noServer("removeNamedReferenceFromDataset");
    }

    /** The objects each input object's named properties refer to. */
    public GetChildrenResponse getChildren(GetChildrenInputData[] inputs) {
        GetChildrenResponse response = new GetChildrenResponse();
        for (GetChildrenInputData input : inputs) {
            GetChildrenOutput[] outputs = new GetChildrenOutput[input.propertyNames.length];
            for (int i = 0; i < outputs.length; i++) {
                outputs[i] = new GetChildrenOutput();
                outputs[i].propertyName = input.propertyNames[i];
                try {
                    Object value = input.obj.getPropertyObject(input.propertyNames[i]).getValue();
                    if (value instanceof ModelObject[])
                        outputs[i].children = (ModelObject[]) value;
                    else if (value instanceof ModelObject)
                        outputs[i].children = new ModelObject[] { (ModelObject) value };
                } catch (NotLoadedException e) {
                    // the object has no such property: no children
                }
            }
            response.objectWithChildren.put(input.obj, outputs);
        }
        response.serviceData = new ServiceData();
        return response;
    }

    /** numLevels -1: all levels */
    public WhereReferencedResponse whereReferenced(WorkspaceObject[] objects, int numLevels) { throw noServer("whereReferenced"); }

    @SuppressWarnings("unchecked")
    public AvailableTypesWithDisplayNamesResponse getAvailableTypesWithDisplayNames(BaseClassInput[] inputs) {
        AvailableTypesWithDisplayNamesResponse response = new AvailableTypesWithDisplayNamesResponse();
        for (BaseClassInput input : inputs) {
            List<AvailableBusinessObjectTypeInfo> infos = new ArrayList<AvailableBusinessObjectTypeInfo>();
            for (String[] type : connection.getStore().getBOTypes(input.baseClass)) {
                AvailableBusinessObjectTypeInfo info = new AvailableBusinessObjectTypeInfo();
                info.type = type[0];
                info.displayType = type[1];
                infos.add(info);
            }
            response.inputClassToTypes.put(input.baseClass, infos.toArray(new AvailableBusinessObjectTypeInfo[0]));
        }
        response.serviceData = new ServiceData();
        return response;
    }
}
