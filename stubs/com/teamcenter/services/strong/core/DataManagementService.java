// Stand-in for the Siemens Teamcenter SOA client (not available): only the members the PDM Connector calls.
package com.teamcenter.services.strong.core;

import com.teamcenter.services.strong.core._2006_03.DataManagement.CreateDatasetsOutput;
import com.teamcenter.services.strong.core._2006_03.DataManagement.CreateDatasetsResponse;
import com.teamcenter.services.strong.core._2006_03.DataManagement.Relationship;
import com.teamcenter.services.strong.core._2007_01.DataManagement.WhereReferencedInfo;
import com.teamcenter.services.strong.core._2007_01.DataManagement.WhereReferencedOutput;
import com.teamcenter.services.strong.core._2007_01.DataManagement.WhereReferencedResponse;
import com.teamcenter.services.strong.core._2007_06.DataManagement.BaseClassInput;
import com.teamcenter.services.strong.core._2007_06.DataManagement.ExpandGRMRelationsData;
import com.teamcenter.services.strong.core._2007_06.DataManagement.ExpandGRMRelationsOutput;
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
import com.teamcenter.services.strong.core._2007_06.DataManagement.RelationAndTypesFilter2;
import com.teamcenter.services.strong.core._2007_09.DataManagement.ExpandGRMRelationsData2;
import com.teamcenter.services.strong.core._2007_09.DataManagement.ExpandGRMRelationsOutput2;
import com.teamcenter.services.strong.core._2007_09.DataManagement.ExpandGRMRelationship;
import com.teamcenter.services.strong.core._2010_04.DataManagement.AvailableBusinessObjectTypeInfo;
import com.teamcenter.services.strong.core._2013_05.DataManagement.GetChildrenOutput;
import com.teamcenter.soa.client.Connection;
import com.teamcenter.soa.client.ModelStore;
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

    /**
     * Does nothing in this stub, where Teamcenter reloads the objects' properties from the server
     * and lists them as updated.
     */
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

    /** A dataset of each input's type, related to its container; an unknown type answers an error and no dataset. */
    public CreateDatasetsResponse createDatasets2(DatasetProperties2[] inputs) {
        CreateDatasetsResponse response = new CreateDatasetsResponse();
        List<CreateDatasetsOutput> outputs = new ArrayList<CreateDatasetsOutput>();
        response.serviceData = new ServiceData();
        for (DatasetProperties2 input : inputs) {
            CreateDatasetsOutput output = new CreateDatasetsOutput();
            output.dataset = connection.getStore().createDataset(input.container, input.type, input.name, input.description, input.relationType);
            if (output.dataset == null)
                response.serviceData = ModelStore.failed("\"" + input.type + "\" is not a valid Dataset type.");
            else
                outputs.add(output);
        }
        response.output = outputs.toArray(new CreateDatasetsOutput[0]);
        return response;
    }

    /** The primary objects of each object's relations of the filter's names. */
    public ExpandGRMRelationsResponse expandGRMRelationsForSecondary(ModelObject[] objects, ExpandGRMRelationsPref pref) {
        ExpandGRMRelationsResponse response = new ExpandGRMRelationsResponse();
        response.output = new ExpandGRMRelationsOutput[objects.length];
        for (int i = 0; i < objects.length; i++) {
            response.output[i] = new ExpandGRMRelationsOutput();
            response.output[i].inputObject = objects[i];
            List<ExpandGRMRelationsData> data = new ArrayList<ExpandGRMRelationsData>();
            for (RelationAndTypesFilter2 filter : pref.info) {
                ExpandGRMRelationsData d = new ExpandGRMRelationsData();
                d.relationName = filter.relationName;
                d.otherSideObjects = connection.getStore().primaries(objects[i], filter.relationName).toArray(new ModelObject[0]);
                data.add(d);
            }
            response.output[i].otherSideObjData = data.toArray(new ExpandGRMRelationsData[0]);
        }
        response.serviceData = new ServiceData();
        return response;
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

    public ServiceData deleteRelations(Relationship[] relationships) {
        for (Relationship r : relationships)
            connection.getStore().unrelate(r.primaryObject, r.secondaryObject, r.relationType);
        // Always answers empty service data here, even for a relation the store does not hold,
        // where Teamcenter reports such a relation as a partial error.
        return new ServiceData();
    }

    public ServiceData deleteObjects(ModelObject[] objects) {
        List<String> deleted = new ArrayList<String>();
        for (ModelObject obj : objects) {
            try {
                connection.getStore().delete(obj);
                deleted.add(obj.getUid());
            } catch (IllegalStateException e) {
                // The stub stops at the first object it cannot delete and answers only that error;
                // objects deleted before it stay deleted but go unreported. Teamcenter gives a
                // partial error per failed object.
                return ModelStore.failed(e.getMessage());
            }
        }
        return new ServiceData(new ErrorStack[0], new ModelObject[0], deleted.toArray(new String[0]));
    }

    public ServiceData removeNamedReferenceFromDataset(RemoveNamedReferenceFromDatasetInfo[] inputs) {
        // Only throws UnsupportedOperationException in this stub, where Teamcenter removes the
        // named references from the datasets.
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

    /**
     * The BOM parents of each object, depth first: each parent (level 1) followed by its own parents (level 2) and so on
     * up to numLevels (-1: all levels).
     */
    public WhereReferencedResponse whereReferenced(WorkspaceObject[] objects, int numLevels) {
        WhereReferencedResponse response = new WhereReferencedResponse();
        response.output = new WhereReferencedOutput[objects.length];
        for (int i = 0; i < objects.length; i++) {
            List<WhereReferencedInfo> infos = new ArrayList<WhereReferencedInfo>();
            referencers(objects[i], 1, numLevels, infos);
            response.output[i] = new WhereReferencedOutput();
            response.output[i].info = infos.toArray(new WhereReferencedInfo[0]);
        }
        response.serviceData = new ServiceData();
        return response;
    }

    private void referencers(ModelObject obj, int level, int numLevels, List<WhereReferencedInfo> infos) {
        if (numLevels >= 0 && level > numLevels)
            return;
        // Only the store's BOM parents count as referencers here, whereas Teamcenter's
        // where-referenced search also reports other referencing objects such as folders.
        for (ModelObject parent : connection.getStore().parents(obj)) {
            WhereReferencedInfo info = new WhereReferencedInfo();
            info.level = level;
            info.referencer = (WorkspaceObject) parent;
            infos.add(info);
            referencers(parent, level + 1, numLevels, infos);
        }
    }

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
