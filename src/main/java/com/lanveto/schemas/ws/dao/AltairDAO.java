/*
 * Typed wrapper for the actions in the com.ptc.windchill.ws group. Each method packs its arguments
 * into a names array and a values array in matching order, passes them to the inherited execute,
 * and casts the reply to its declared return type. Primitive arguments are boxed because the
 * values array is Object[]. HWGetTransformInfo and HWExpandBOM call _execute instead and return a
 * Group. The class adds no fields of its own.
 */
package com.lanveto.schemas.ws.dao;

import com.infoengine.connector.DataAccessObject;
import com.infoengine.connector.Group;
import com.infoengine.connector.IeRecordFactory;
import com.ptc.windchill.ws.ContentHandle;
import com.ptc.windchill.ws.GenericBusinessObject;
import com.ptc.windchill.ws.Property;
import com.ptc.windchill.ws.SchemaNode;
import com.ptc.windchill.ws.TypeDescription;

import javax.resource.cci.Connection;
import javax.resource.cci.RecordFactory;

/**
 * Data access object for the "com.ptc.windchill.ws" actions, including the HW specific ones.
 */
public class AltairDAO extends DataAccessObject {


    /**
     * Takes the record factory from IeRecordFactory; use the other constructor to supply a
     * different one.
     */
    public AltairDAO(final Connection connection) {
        super(connection, IeRecordFactory.getFactory(), "com.ptc.windchill.ws");
    }

    /**
     * The action group string is the same as in the default constructor, so both constructors
     * target the same actions.
     */
    public AltairDAO(final Connection connection, final RecordFactory recordFactory) {
        super(connection, recordFactory, "com.ptc.windchill.ws");
    }

    public boolean AddContent(java.lang.String contentHolderUfid, ContentHandle[] handles) throws Exception {
        // Parameter names are sent as strings and must match the action's own names, and each
        // value sits at the same index as its name. The (boolean) cast unboxes the reply, so a
        // null reply throws NullPointerException instead of returning false.
        return (boolean) execute("AddContent", new String[]{"contentHolderUfid", "handles"}, new Object[]{contentHolderUfid, handles});
    }

    public GenericBusinessObject[] ApplyService(java.lang.String service, java.lang.String method, boolean isStatic, java.lang.String[] args, GenericBusinessObject[] objects, java.lang.String[] propertyNames) throws Exception {
        // isStatic is boxed into a Boolean to fit the Object[] values array; it stays third so it
        // lines up with its name.
        return (GenericBusinessObject[]) execute("ApplyService",
                new String[]{"service", "method", "isStatic", "args", "objects", "propertyNames"},
                new Object[]{service, method, new Boolean(isStatic), args, objects, propertyNames}
        );
    }

    public GenericBusinessObject[] CancelCheckOut(java.lang.String[] ufids, java.lang.String[] propertyNames) throws Exception {
        // Like the other ufid-based actions, this passes the arrays through unchanged; the caller
        // must keep ufids and propertyNames in the right slots.
        return (GenericBusinessObject[]) execute("CancelCheckOut", new String[]{"ufids", "propertyNames"}, new Object[]{ufids, propertyNames});
    }

    public GenericBusinessObject[] CheckIn(java.lang.String[] ufids, java.lang.String comment, java.lang.String[] propertyNames) throws Exception {
        // Same parameter shape as CheckOut, only the action string differs, so a typo in that
        // string is not caught at compile time.
        return (GenericBusinessObject[]) execute("CheckIn", new String[]{"ufids", "comment", "propertyNames"}, new Object[]{ufids, comment, propertyNames});
    }

    public GenericBusinessObject[] CheckOut(java.lang.String[] ufids, java.lang.String comment, java.lang.String[] propertyNames) throws Exception {
        return (GenericBusinessObject[]) execute("CheckOut", new String[]{"ufids", "comment", "propertyNames"}, new Object[]{ufids, comment, propertyNames});
    }

    public boolean CompleteWorkItems(java.lang.String userUfid, java.lang.String[] workItemUfids) throws Exception {
        // The boolean reply is unboxed here as in AddContent.
        return (boolean) execute("CompleteWorkItems", new String[]{"userUfid", "workItemUfids"}, new Object[]{userUfid, workItemUfids});
    }

    public GenericBusinessObject[] Create(GenericBusinessObject[] objects) throws Exception {
        // The whole array is sent as one value under the single name objects.
        return (GenericBusinessObject[]) execute("Create", new String[]{"objects"}, new Object[]{objects});
    }

    public GenericBusinessObject CreateContentHolder(GenericBusinessObject contentHolder, ContentHandle[] handles) throws Exception {
        // The reply is cast to a single GenericBusinessObject, not an array; a reply of any other
        // type fails here with ClassCastException.
        return (GenericBusinessObject) execute("CreateContentHolder", new String[]{"contentHolder", "handles"}, new Object[]{contentHolder, handles});
    }

    public GenericBusinessObject[] DelegateAction(java.lang.String action, GenericBusinessObject[] objects, Property[] additionalProperties, GenericBusinessObject[] additionalObjects) throws Exception {
        // All four values are references, so none need boxing.
        return (GenericBusinessObject[]) execute("DelegateAction", new String[]{"action", "objects", "additionalProperties", "additionalObjects"}, new Object[]{action, objects, additionalProperties, additionalObjects});
    }

    public boolean DelegateWorkItems(java.lang.String userUfid, java.lang.String[] workItemUfids) throws Exception {
        return (boolean) execute("DelegateWorkItems", new String[]{"userUfid", "workItemUfids"}, new Object[]{userUfid, workItemUfids});
    }

    public GenericBusinessObject[] Delete(java.lang.String[] ufids, java.lang.String[] propertyNames) throws Exception {
        return (GenericBusinessObject[]) execute("Delete", new String[]{"ufids", "propertyNames"}, new Object[]{ufids, propertyNames});
    }

    public boolean DeleteContent(java.lang.String contentHolderUfid, java.lang.String[] ufids) throws Exception {
        return (boolean) execute("DeleteContent", new String[]{"contentHolderUfid", "ufids"}, new Object[]{contentHolderUfid, ufids});
    }

    public TypeDescription[] DescribeTypes(java.lang.String[] typeIdentifiers) throws Exception {
        // The reply is cast to TypeDescription[] rather than to GenericBusinessObject[].
        return (TypeDescription[]) execute("DescribeTypes", new String[]{"typeIdentifiers"}, new Object[]{typeIdentifiers});
    }

    public GenericBusinessObject[] ExecuteTask(java.lang.String uri, Property[] params, GenericBusinessObject[] objects) throws Exception {
        return (GenericBusinessObject[]) execute("ExecuteTask", new String[]{"uri", "params", "objects"}, new Object[]{uri, params, objects});
    }

    public GenericBusinessObject[] Fetch(java.lang.String[] ufids, java.lang.String[] propertyNames) throws Exception {
        // HWFetch further down sends the same two parameters under a different action name.
        return (GenericBusinessObject[]) execute("Fetch", new String[]{"ufids", "propertyNames"}, new Object[]{ufids, propertyNames});
    }

    public ContentHandle[] GetDownloadHandles(java.lang.String[] ufids) throws Exception {
        // HWGetDownloadHandles has the same parameter and reply types.
        return (ContentHandle[]) execute("GetDownloadHandles", new String[]{"ufids"}, new Object[]{ufids});
    }

    public GenericBusinessObject[] GetIterationHistory(java.lang.String[] ufids, java.lang.String[] propertyNames) throws Exception {
        return (GenericBusinessObject[]) execute("GetIterationHistory", new String[]{"ufids", "propertyNames"}, new Object[]{ufids, propertyNames});
    }

    public GenericBusinessObject[] GetLifecycleHistory(java.lang.String[] ufids, java.lang.String[] propertyNames) throws Exception {
        return (GenericBusinessObject[]) execute("GetLifecycleHistory", new String[]{"ufids", "propertyNames"}, new Object[]{ufids, propertyNames});
    }

    public ContentHandle[] GetUploadHandles(java.lang.String[] filenames) throws Exception {
        // The reply is cast to ContentHandle[], the same as GetDownloadHandles.
        return (ContentHandle[]) execute("GetUploadHandles", new String[]{"filenames"}, new Object[]{filenames});
    }

    public GenericBusinessObject[] GetVersionHistory(java.lang.String[] ufids, java.lang.String[] propertyNames) throws Exception {
        return (GenericBusinessObject[]) execute("GetVersionHistory", new String[]{"ufids", "propertyNames"}, new Object[]{ufids, propertyNames});
    }

    public GenericBusinessObject[] GetWorkList(java.lang.String userUfid, java.lang.String[] propertyNames) throws Exception {
        return (GenericBusinessObject[]) execute("GetWorkList", new String[]{"userUfid", "propertyNames"}, new Object[]{userUfid, propertyNames});
    }

    public GenericBusinessObject[] Link(java.lang.String parentUfid, GenericBusinessObject[] associations, java.lang.String[] propertyNames) throws Exception {
        return (GenericBusinessObject[]) execute("Link", new String[]{"parentUfid", "associations", "propertyNames"}, new Object[]{parentUfid, associations, propertyNames});
    }

    public GenericBusinessObject[] ListContent(java.lang.String holderUfid, java.lang.String[] propertyNames) throws Exception {
        return (GenericBusinessObject[]) execute("ListContent", new String[]{"holderUfid", "propertyNames"}, new Object[]{holderUfid, propertyNames});
    }

    public SchemaNode[] ListTypes(java.lang.String rootType, java.lang.String containerUfid) throws Exception {
        // The reply is cast to SchemaNode[].
        return (SchemaNode[]) execute("ListTypes", new String[]{"rootType", "containerUfid"}, new Object[]{rootType, containerUfid});
    }

    public GenericBusinessObject[] Move(java.lang.String[] ufids, java.lang.String folderRef, java.lang.String folderPath, java.lang.String containerRef, java.lang.String[] propertyNames) throws Exception {
        // Five values are passed in order with no checks here; null references go into the values
        // array as they are.
        return (GenericBusinessObject[]) execute("Move", new String[]{"ufids", "folderRef", "folderPath", "containerRef", "propertyNames"}, new Object[]{ufids, folderRef, folderPath, containerRef, propertyNames});
    }

    public GenericBusinessObject[] Navigate(java.lang.String baseUfid, java.lang.String associationTypeIdentifier, java.lang.String targetRoleName, java.lang.String[] targetTypes, boolean otherSide, boolean autoNavigate, java.lang.String configSpecType, Property[] configSpecParams, java.lang.String[] propertyNames) throws Exception {
        // Nine name and value pairs, with otherSide and autoNavigate boxed. If a parameter is
        // added or moved, both arrays must change together or the names and values fall out of
        // step.
        return (GenericBusinessObject[]) execute("Navigate",
                new String[]{"baseUfid", "associationTypeIdentifier", "targetRoleName", "targetTypes", "otherSide", "autoNavigate", "configSpecType", "configSpecParams", "propertyNames"},
                new Object[]{baseUfid, associationTypeIdentifier, targetRoleName, targetTypes, new Boolean(otherSide), new Boolean(autoNavigate), configSpecType, configSpecParams, propertyNames}
        );
    }

    public GenericBusinessObject[] Query(java.lang.String typeIdentifier, java.lang.String criteria, java.lang.String containerUfid, java.lang.String[] propertyNames) throws Exception {
        // HWQuery takes these same four parameters plus version and iteration.
        return (GenericBusinessObject[]) execute("Query", new String[]{"typeIdentifier", "criteria", "containerUfid", "propertyNames"}, new Object[]{typeIdentifier, criteria, containerUfid, propertyNames});
    }

    public GenericBusinessObject[] Revise(java.lang.String[] ufids, boolean oneOff, Property[] updatedProperties, java.lang.String[] propertyNames) throws Exception {
        // oneOff is boxed into a Boolean; otherwise the call follows the same pattern as Update.
        return (GenericBusinessObject[]) execute("Revise", new String[]{"ufids", "oneOff", "updatedProperties", "propertyNames"}, new Object[]{ufids, new Boolean(oneOff), updatedProperties, propertyNames});
    }

    public boolean StartWorkflow(java.lang.String templateUfid, java.lang.String processName, java.lang.String description, java.lang.String teamTemplateName, java.lang.String pboUfid, java.lang.String containerRef, int delayStart, int dueIn, int priority) throws Exception {
        // delayStart, dueIn and priority are boxed into Integers, and the (boolean) cast unboxes
        // the reply.
        return (boolean) execute("StartWorkflow",
                new String[]{"templateUfid", "processName", "description", "teamTemplateName", "pboUfid", "containerRef", "delayStart", "dueIn", "priority"},
                new Object[]{templateUfid, processName, description, teamTemplateName, pboUfid, containerRef, new Integer(delayStart), new Integer(dueIn), new Integer(priority)}
        );
    }

    public boolean SubscribeObjectEvents(java.lang.String eventKey, Property[] eventFilter, java.lang.String expiration, java.lang.String[] objectUfids, java.lang.String[] principalUfids, java.lang.String subject, java.lang.String body) throws Exception {
        // Seven reference values, so no boxing is needed.
        return (boolean) execute("SubscribeObjectEvents",
                new String[]{"eventKey", "eventFilter", "expiration", "objectUfids", "principalUfids", "subject", "body"},
                new Object[]{eventKey, eventFilter, expiration, objectUfids, principalUfids, subject, body}
        );
    }

    public boolean UnsubscribeObjectEvents(java.lang.String eventKey, java.lang.String[] objectUfids, java.lang.String[] principalUfids) throws Exception {
        // The boolean reply is unboxed as in SubscribeObjectEvents.
        return (boolean) execute("UnsubscribeObjectEvents", new String[]{"eventKey", "objectUfids", "principalUfids"}, new Object[]{eventKey, objectUfids, principalUfids});
    }

    public GenericBusinessObject[] Update(GenericBusinessObject[] objects, java.lang.String modification, java.lang.String[] propertyNames) throws Exception {
        return (GenericBusinessObject[]) execute("Update", new String[]{"objects", "modification", "propertyNames"}, new Object[]{objects, modification, propertyNames});
    }

    // HW web service methods
    public GenericBusinessObject[] HWCheckConnection(java.lang.String typeIdentifier, java.lang.String clsname) throws Exception {
        // Sends a type identifier and a class name and returns the objects the action replies
        // with.
        return (GenericBusinessObject[]) execute("HWCheckConnection", new String[]{"typeIdentifier", "clsname"}, new Object[]{typeIdentifier, clsname});
    }

    public GenericBusinessObject[] HWGetBOMOccurrence(java.lang.String typeIdentifier, java.lang.String criteria, int depth) throws Exception {
        // depth is boxed into an Integer to fit the values array.
        return (GenericBusinessObject[]) execute("HWGetBOMOccurrence", new String[]{"typeIdentifier", "criteria", "depth"}, new Object[]{typeIdentifier, criteria, new Integer(depth)});
    }

    public GenericBusinessObject[] HWGetRelatedCadDoc(java.lang.String typeIdentifier, java.lang.String criteria, java.lang.String[] propertyNames) throws Exception {
        return (GenericBusinessObject[]) execute("HWGetRelatedCadDoc", new String[]{"typeIdentifier", "criteria", "propertyNames"}, new Object[]{typeIdentifier, criteria, propertyNames});
    }

    public Group HWGetTransformInfo(java.lang.String obid, java.lang.String[] clsname, java.lang.String[] direction, java.lang.String[] attribute) throws Exception {
        // Calls _execute rather than execute and casts the reply to Group instead of an array
        // type. The three string arrays are sent under clsname, direction and attribute.
        return (Group) _execute("HWGetTransformInfo",
                new String[]{"obid", "clsname", "direction", "attribute"},
                new Object[]{obid, clsname, direction, attribute}
        );
    }

    public GenericBusinessObject[] HWGetWTPartCad(java.lang.String typeIdentifier, java.lang.String obid) throws Exception {
        return (GenericBusinessObject[]) execute("HWGetWTPartCad", new String[]{"typeIdentifier", "obid"}, new Object[]{typeIdentifier, obid});
    }

    public GenericBusinessObject[] HWQuery(java.lang.String typeIdentifier, java.lang.String criteria, java.lang.String containerUfid, java.lang.String[] propertyNames, java.lang.String version, java.lang.String iteration) throws Exception {
        // Same first four parameters as Query, followed by the version and iteration strings.
        return (GenericBusinessObject[]) execute("HWQuery", new String[]{"typeIdentifier", "criteria", "containerUfid", "propertyNames", "version", "iteration"}, new Object[]{typeIdentifier, criteria, containerUfid, propertyNames, version, iteration});
    }

    public Group HWExpandBOM(java.lang.String obid, java.lang.String[] clsname, java.lang.String[] direction, java.lang.String[] attribute, int depth) throws Exception {
        // Like HWGetTransformInfo, this uses _execute and a Group reply, adding depth, boxed, as a
        // fifth parameter.
        return (Group) _execute("HWExpandBOM",
                new String[]{"obid", "clsname", "direction", "attribute", "depth"},
                new Object[]{obid, clsname, direction, attribute, new Integer(depth)}
        );
    }

    public boolean HWAddContent(java.lang.String contentHolderUfid, java.lang.String method, java.lang.String url) throws Exception {
        // Takes a method string and a URL instead of the ContentHandle[] that AddContent uses; the
        // boolean reply is unboxed in the same way.
        return (boolean) execute("HWAddContent", new String[]{"contentHolderUfid", "method", "url"}, new Object[]{contentHolderUfid, method, url});
    }

    public boolean HWDeleteContent(java.lang.String contentHolderUfid, java.lang.String[] ufids) throws Exception {
        // Same parameters as DeleteContent under a different action name.
        return (boolean) execute("HWDeleteContent", new String[]{"contentHolderUfid", "ufids"}, new Object[]{contentHolderUfid, ufids});
    }

    public GenericBusinessObject[] HWFetch(java.lang.String[] ufids, java.lang.String[] propertyNames) throws Exception {
        return (GenericBusinessObject[]) execute("HWFetch", new String[]{"ufids", "propertyNames"}, new Object[]{ufids, propertyNames});
    }

    public ContentHandle[] HWGetDownloadHandles(java.lang.String[] ufids) throws Exception {
        return (ContentHandle[]) execute("HWGetDownloadHandles", new String[]{"ufids"}, new Object[]{ufids});
    }

    public ContentHandle[] HWGetUploadHandles(java.lang.String[] filenames) throws Exception {
        return (ContentHandle[]) execute("HWGetUploadHandles", new String[]{"filenames"}, new Object[]{filenames});
    }

    public GenericBusinessObject[] HWListContent(java.lang.String holderUfid, java.lang.String[] propertyNames, java.lang.String isGeneric) throws Exception {
        // isGeneric is a String, not a boolean, so it is sent without boxing.
        return (GenericBusinessObject[]) execute("HWListContent", new String[]{"holderUfid", "propertyNames", "isGeneric"}, new Object[]{holderUfid, propertyNames, isGeneric});
    }

    public GenericBusinessObject[] HWListEPMFTContent(java.lang.String obid, java.lang.String getProtoOnly) throws Exception {
        // getProtoOnly is a String as well and is sent as given.
        return (GenericBusinessObject[]) execute("HWListEPMFTContent", new String[]{"obid", "getProtoOnly"}, new Object[]{obid, getProtoOnly});
    }

    public GenericBusinessObject[] HWUpdateObject(java.lang.String objectRef, java.lang.String attributes) throws Exception {
        // The name sent is object_ref, not the Java parameter name objectRef; it is this string
        // that must match the action.
        return (GenericBusinessObject[]) execute("HWUpdateObject", new String[]{"object_ref", "attributes"}, new Object[]{objectRef, attributes});
    }

}
