/*
 * Answers structural questions about Windchill item revisions for web service requests: whether an
 * item has children or parents, which top-level items lie above it, and how a list of files groups
 * by dataset reference type. The public request handlers check the nested request properties, read
 * the object class, fetch relation classes and directions from PdmSysConfigReader, then hand off
 * to private helpers that resolve the HWEC session and its connection and call
 * WindchillUtils.callExpandWebject. Errors are recorded on a PDMConnErrorHandler whose state is
 * copied into the response's FaultInfo. Every method is synchronized; the static ones lock on the
 * class, while filterNamedRefInfoList is an instance method and locks only its instance.
 */
package com.lanveto.schemas.ws;

import com.lanveto.hwec.common.FilterNamedRefInfoResponse;
import com.lanveto.hwec.common.GenericUtils;
import com.lanveto.hwec.common.PDMConnErrorHandler;
import com.lanveto.hwec.common.UdmToUdmTranslator;
import com.lanveto.hwec.config.PdmSysConfigReader;
import com.lanveto.hwec.config.WCUDMConfigReader;
import com.lanveto.schemas.context.HWECBaseContextListener;
import com.lanveto.schemas.pdmc.FaultInfo;
import com.lanveto.schemas.pdmc.GenericRequest;
import com.lanveto.schemas.pdmc.GenericResponse;
import com.lanveto.schemas.pdmc.NamedRefInfoCType;
import com.lanveto.schemas.pdmc.Property;
import com.lanveto.schemas.session.HWECSession;
import com.lanveto.schemas.session.HWECSessionManager;
import com.lanveto.schemas.ws.dao.AltairDAO;
import com.infoengine.connector.Element;
import com.infoengine.connector.Group;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * WCDataMgtServiceUtils - helper methods used to get some of the Windchill BOM
 * related information.
 *
 */
public class WCDataMgtServiceUtils
{
    /**
     * Shared logger, written to only by filterNamedRefInfoList when it skips a file.
     */
    static Logger  logger = LogManager.getLogger("com.lanveto.schemas");


    /**
     * Builds the service result based on the hwecSessionId and IRs.
     *
     * @param request
     *            {@link GenericRequest}
     * @return
     * @throws Throwable 
     */
    synchronized public static GenericResponse hasChildItemRevision(
            GenericRequest request) throws Throwable
    {
        
        // The response starts with a PDMCONN_OK fault, so the success path returns with that
        // fault; each error path overwrites it by repopulating a fresh FaultInfo from err.
        GenericResponse response = new GenericResponse();
        PDMConnErrorHandler err = new PDMConnErrorHandler();
        err.SetError(PDMConnErrorHandler.PDMConnErrorCodes.PDMCONN_OK);
        response.setFault(err.PopulateFaultInfo(new FaultInfo()));
        // Short-circuit evaluation walks moreParameters[0].properties[0].properties one level at a
        // time, so each get(0) below runs only on a non-null, non-empty list; any missing level
        // ends the call with the generic invalid-input message.
        if (request.getMoreParameters() == null || request.getMoreParameters().size() == 0
                || request.getMoreParameters().get(0).getProperties() == null || request.getMoreParameters().get(0).getProperties().size() == 0
                || request.getMoreParameters().get(0).getProperties().get(0).getProperties() == null
                || request.getMoreParameters().get(0).getProperties().get(0).getProperties().size() == 0)
        {
            err.SetError("Input parameters are invalid.");
            response.setFault(err.PopulateFaultInfo(new FaultInfo()));
            return response;
        }

        // At this point we know that the first property of the list contains
        // the list of IRs
        String objectClassName = null;
        Property p = null;
        // The guard above makes this size test always true; the first nested property is taken as
        // the class only when its name is objectClass, compared case-insensitively, otherwise
        // objectClassName stays null for the support check.
        if (request.getMoreParameters().get(0).getProperties().get(0).getProperties().size() > 0)
        {
            p = request.getMoreParameters().get(0).getProperties().get(0).getProperties().get(0);
            if (p.getName().equalsIgnoreCase("objectClass"))
            {
                objectClassName = p.getValue();
            }
        }

        // Test if this object is supported in our configuration files/
        if (!PdmSysConfigReader.getInstance().isWindchillClassSupported(objectClassName))
        {
            err.SetError(PDMConnErrorHandler.PDMConnErrorCodes.WCCONN_ERROR_NO_PART_OBJECT_CLASSNAME);
            response.setFault(err.PopulateFaultInfo(new FaultInfo()));
            return response;
        }

        // Passing true selects the child-side relations; hasParentItemRevision passes false for
        // the same class. The list's first array holds relation class names and its second the
        // matching directions, handed on in that order. A null list means err already holds the
        // reason, so only the fault is copied.
        LinkedList<String[]> l = PdmSysConfigReader.getInstance().getWCRelClassesAndDirections(objectClassName, true, err);
        if (l == null)
        {
            response.setFault(err.PopulateFaultInfo(new FaultInfo()));
            return response;
        }

        // The boolean is returned as the text "true" or "false" in a property named hasChildren;
        // the fault set at the top is not touched again on this path.
        boolean hasChildren = hasParentOrChildPart(request, "hasChildren", l.get(0), l.get(1), null, err);
        Property prop_has_children = new Property();
        prop_has_children.setName("hasChildren");
        prop_has_children.setValue(Boolean.toString(hasChildren));
        response.getMoreParameters().add(prop_has_children);
        return response;
    }


    /**
     * Returns the PDM connection of the given HWEC session, or null if the
     * session has no PDM session.
     *
     * @param mgr
     * @param hwecSession
     * @param sessionKey
     * @return
     */
    synchronized public static Object getConnectionToken(HWECSessionManager mgr, HWECSession hwecSession, String sessionKey)
    {
        // The PDM session id is looked up first and the connection id is derived from it, so a
        // session without a PDM session yields null instead of a lookup on null; sessionKey plays
        // no part in the result.
        Object pdmSessionId = mgr.GetPDMSessionId(hwecSession);
        return  pdmSessionId != null ? mgr.GetPDMConnectionId(pdmSessionId) : null;
    }


    /**
     * Builds the service result based on the hwecSessionId and IRs.
     *
     * @param request
     *            {@link GenericRequest}
     * @return
     * @throws Throwable 
     */
    synchronized public static GenericResponse hasParentItemRevision(GenericRequest request) throws Throwable
    {
        GenericResponse response = new GenericResponse();
        PDMConnErrorHandler err = new PDMConnErrorHandler();
        // Same flow as hasChildItemRevision, but with parent-side relations and a result property
        // named hasParent.
        err.SetError(PDMConnErrorHandler.PDMConnErrorCodes.PDMCONN_OK);
        response.setFault(err.PopulateFaultInfo(new FaultInfo()));
        if (request.getMoreParameters() == null || request.getMoreParameters().size() == 0
                || request.getMoreParameters().get(0).getProperties() == null || request.getMoreParameters().get(0).getProperties().size() == 0
                || request.getMoreParameters().get(0).getProperties().get(0).getProperties() == null
                || request.getMoreParameters().get(0).getProperties().get(0).getProperties().size() == 0)
        {
            err.SetError("Input parameters are invalid.");
            response.setFault(err.PopulateFaultInfo(new FaultInfo()));
            return response;
        }

        // At this point we know that the first property of the list contains
        // the list of IRs
        String objectClassName = null;
        Property p = null;
        if (request.getMoreParameters().get(0).getProperties().get(0).getProperties().size() > 0)
        {
            p = request.getMoreParameters().get(0).getProperties().get(0).getProperties().get(0);
            if (p.getName().equalsIgnoreCase("objectClass"))
            {
                objectClassName = p.getValue();
            }
        }

        // Test if this object is supported in our configuration files/
        if (!PdmSysConfigReader.getInstance().isWindchillClassSupported(objectClassName))
        {
            err.SetError(PDMConnErrorHandler.PDMConnErrorCodes.WCCONN_ERROR_NO_PART_OBJECT_CLASSNAME);
            response.setFault(err.PopulateFaultInfo(new FaultInfo()));
            return response;
        }

        // False selects the parent-side relation classes and directions for this object class.
        LinkedList<String[]> l = PdmSysConfigReader.getInstance().getWCRelClassesAndDirections(objectClassName, false, err);
        if (l == null)
        {
            response.setFault(err.PopulateFaultInfo(new FaultInfo()));
            return response;
        }

        // The result lands in a property named hasParent as "true" or "false".
        boolean hasParent = hasParentOrChildPart(request, "hasParent", l.get(0), l.get(1), null, err);
        Property prop_has_children = new Property();
        prop_has_children.setName("hasParent");
        prop_has_children.setValue(Boolean.toString(hasParent));
        response.getMoreParameters().add(prop_has_children);
        return response;
    }


    /**
     * Tells whether the first IR of the request has related elements along
     * the given relation classes and directions.
     *
     * @param request
     *            {@link GenericRequest}
     * @return
     * @throws Throwable 
     */
    synchronized private static boolean hasParentOrChildPart(GenericRequest request, String opName,
            String[] rel_list, String[] direction, ArrayList<Element> elements, PDMConnErrorHandler err) throws Throwable
    {
        // Requested attributes are the webject names mapped from name and number; when the mapping
        // yields null, the literal names are used instead.
        String[] webject_properties = PdmSysConfigReader.WebjectsMapping.getAttributeArr(new String[] { "name", "number" });
        if(webject_properties == null){
            webject_properties = new String[] {"name", "number"};
        }
        String sessionKey = request.getHwecSessionId();
        // Each early exit sets a specific error code on the caller's err and returns false, which
        // callers cannot tell apart from "no related items" except through err.
        HWECSessionManager mgr = HWECBaseContextListener.GetAppSessionManager();
        if (mgr == null)
        {
            err.SetError(PDMConnErrorHandler.PDMConnErrorCodes.PDMCONN_ERROR_PDM_SESSION_MANAGER_IS_NULL);
            return false;
        }

        HWECSession hwecSession = mgr.HWECSessionLookup(sessionKey);
        if (hwecSession == null)
        {
            err.SetError(PDMConnErrorHandler.PDMConnErrorCodes.PDMCONN_ERROR_PDMSYSTEM_ID_NULL);
            return false;
        }



        AltairDAO conToken = null;

        // The instanceof test already rejects null; a token of any other type leaves conToken
        // null, which switches the expansion below to the session-based overload.
        Object connection_token = getConnectionToken(mgr, hwecSession, sessionKey);
        if (connection_token != null && connection_token instanceof AltairDAO)
        {
            conToken = (AltairDAO) connection_token;

        }


        // The public callers have already proved this list non-empty, so this check matters only
        // for other call paths.
        if (request.getMoreParameters().size() == 0)
        {
            err.SetError(PDMConnErrorHandler.PDMConnErrorCodes.WCCONN_ERROR_NO_PART_OBJECTS_SELECTED);
            return false;
        }

        // The item uid is the value of the first property of the first parameter, for example the
        // uid entry in the request layout shown on getTopLevelIRList, and the class is read from
        // that property's first child named objectClass.
        String itemUID = null;
        String objectClassName = null;
        if (request.getMoreParameters().get(0).getProperties().size() > 0)
        {
            itemUID = request.getMoreParameters().get(0).getProperties().get(0).getValue();
        }
        if (itemUID == null)
        {
            err.SetError(PDMConnErrorHandler.PDMConnErrorCodes.WCCONN_ERROR_NO_PART_OBJECTS_SELECTED);
            return false;
        }

        if (request.getMoreParameters().get(0).getProperties().get(0).getProperties().size() > 0)
        {
            if(request.getMoreParameters().get(0).getProperties().get(0).getProperties().get(0).getName().equalsIgnoreCase("objectClass")){
                objectClassName = request.getMoreParameters().get(0).getProperties().get(0).getProperties().get(0).getValue();
            }
        }

        // A class name is required here, unlike the public callers, which only pass it to the
        // support check.
        if (objectClassName == null)
        {
            err.SetError(PDMConnErrorHandler.PDMConnErrorCodes.WCCONN_ERROR_NO_PART_OBJECT_CLASSNAME);
            return false;
        }
        
        Group g = null;
        // Expansion errors are collected on this separate handler rather than on the caller's err.
        PDMConnErrorHandler err1 = new PDMConnErrorHandler();
        if(conToken != null){
            // Depth 1 is enough because only the existence of an immediate neighbour is asked;
            // getParentIR expands all levels instead.
            g = new WindchillUtils().callExpandWebject(conToken, itemUID, objectClassName, rel_list,
                    direction, webject_properties, 1, err1);
        } else {
           g = new WindchillUtils().callExpandWebject(hwecSession, itemUID, objectClassName, rel_list,
             direction, webject_properties, 1, err1);
        }
        // No group or an empty group means the source item itself was not found, reported as
        // false.
        if(g == null || g.getElementCount() == 0){
            err1.SetError("Cannot identify a source object.");
            return false;
        }
        
        // Related elements are taken from the first element of the group, the expanded source
        // item; one such element is enough for true.
        ArrayList<Element> children = new WindchillUtils().collectImmediateElements(g.getElementAt(0), rel_list, direction);
        if (children.size() > 0){
            return true;
        }
        return false;
    }

    /**
     * Groups the files by dataset reference type, skipping those without
     * representation or file content definitions.
     *
     * @param fileList
     * @param contentTypefilter
     * @return
     */
    synchronized public FilterNamedRefInfoResponse filterNamedRefInfoList(List<NamedRefInfoCType> fileList, String contentTypefilter)
    {
        FilterNamedRefInfoResponse response = new FilterNamedRefInfoResponse();

        // Files are grouped under their dataset reference type; each list keeps input order, while
        // the map's key order is unspecified.
        Map<String, List<NamedRefInfoCType>> namedRefInfoMap = new HashMap<String, List<NamedRefInfoCType>>();
        // get the support to convert to UDMv2 before attempting
        // to extract any reference type information.
        UdmToUdmTranslator translator = UdmToUdmTranslator.getInstance();
        // Without a translator the response is returned with no map and no fault info set.
        if (translator == null)// can't really continue
        {
            GenericUtils.PrintError("Cannot get UDMv1-UDMv2 translation instance.");
            return response;
        }

        WindchillUtils wc = new WindchillUtils();
        // The UDM configuration must be attached to wc before getContentDefinition is called in
        // the loop.
        WCUDMConfigReader conf = WCMappingInfo.getInstance().getWcUdmConfigInfo();
        wc.setConfigInfo(conf);
        PDMConnErrorHandler err = new PDMConnErrorHandler();
        
        for (NamedRefInfoCType fileInfo : fileList)
        {
            String namedReferenceType = fileInfo.getNamedRefType();
            String datasetReferenceType = fileInfo.getDatasetRefType();
            // Files lacking a dataset reference type cannot be grouped, so they are logged with
            // their file name and skipped.
            if (datasetReferenceType == null)
            {
                logger.warn(PDMConnErrorHandler.PDMConnErrorCodes.PDMCONN_WARNING_WC_FILE_NOT_REFERENCED.GetErrMessage() + " - File [" + fileInfo.getFileName() + "]");
                continue;
            }

            // For dataset type CADDrawing and named type PDF the key is "CADDrawing,PDF",
            // lowercased to "caddrawing,pdf" for the configuration lookups; a null named type
            // becomes the text "null" in the key.
            String key = datasetReferenceType + "," + namedReferenceType;

            String repr = null;
            // A null result or the marker altWcSkip, matched case-insensitively, drops the file
            // with a warning.
            repr = wc.getContentDefinition(translator, conf.getUDMReprCDefType(key.toLowerCase()), "UDMRepPartCad", false);

            if (repr == null || (repr.equalsIgnoreCase("altWcSkip")))
            {
                logger.warn(PDMConnErrorHandler.PDMConnErrorCodes.WCCONN_ERROR_NO_REPR_CONTENT_DEFINITION_FOUND.GetErrMessage() + " - File [" + fileInfo.getFileName() + "]");
                continue;
            }

            // The file content definition is resolved from the same key and follows the same skip
            // rule, so a file is kept only when both definitions resolve.
            String cdef = wc.getContentDefinition(translator, conf.getUDMFileCDefType(key.toLowerCase()), "UDMDSFileGeneral", false);

            if (cdef == null || (cdef.equalsIgnoreCase("altWcSkip")))
            {
                logger.warn(PDMConnErrorHandler.PDMConnErrorCodes.WCCONN_ERROR_NO_FILE_CONTENT_DEFINITION_FOUND.GetErrMessage() + " - File [" + fileInfo.getFileName() +"]");
                continue;
            }

            // if there is a filter specified, then
            // we will only return for client displays all those that match it
            // and not just all CAD files.
            if (cdef == null || repr == null)
            {
                if (contentTypefilter == null || contentTypefilter.length() <= 0 || (!contentTypefilter.equalsIgnoreCase(datasetReferenceType)))
                {
                    continue;
                }
            }

            // The first file of a dataset type creates its list; later files of that type are
            // appended to it.
            if (namedRefInfoMap.containsKey(datasetReferenceType))
            {
                List<NamedRefInfoCType> l = namedRefInfoMap.get(datasetReferenceType);
                l.add(fileInfo);
            }
            else
            {
                List<NamedRefInfoCType> newL = new ArrayList<NamedRefInfoCType>();
                newL.add(fileInfo);
                namedRefInfoMap.put(datasetReferenceType, newL);
            }
        }
        // Set the list on the output
        response.setNamedRefInfoMap(namedRefInfoMap);
        // The OK fault is set only after the whole list has been processed, since skipped files
        // are reported as warnings and not as errors.
        err.SetError(PDMConnErrorHandler.PDMConnErrorCodes.PDMCONN_OK);
        response.setFaultInfo(err.PopulateFaultInfo(new FaultInfo()));
        return response;
    }
    
    /**
     * Builds the service result based on the hwecSessionId and IRs.
     *
     * Request type is:
     *   <other_name>
  *        <name>uid</name>
  *        <value>....uid...</value>
  *          <property>
  *            <name>objectClass</name>
  *          <value>....value...</value>
  *        </property>
  *       </other_name>
     * Response type is:
     *  <other_name>
     *      <name>uid</name>
    *        <value>....uid...</value>
     *  </other_name>
     *  ...
     *
     * @param request
     *            {@link GenericRequest}
     * @return
     * @throws Throwable 
     */
    synchronized public static GenericResponse getTopLevelIRList(GenericRequest request) throws Throwable
    {
        GenericResponse response = new GenericResponse();
        PDMConnErrorHandler err = new PDMConnErrorHandler();
        err.SetError(PDMConnErrorHandler.PDMConnErrorCodes.PDMCONN_OK);
        response.setFault(err.PopulateFaultInfo(new FaultInfo()));

        // Session handling mirrors hasParentOrChildPart, but each failure is copied into the
        // response fault and the response is returned at once.
        String sessionKey = request.getHwecSessionId();
        HWECSessionManager mgr = HWECBaseContextListener.GetAppSessionManager();
        if (mgr == null)
        {
            err.SetError(PDMConnErrorHandler.PDMConnErrorCodes.PDMCONN_ERROR_PDM_SESSION_MANAGER_IS_NULL);
            response.setFault(err.PopulateFaultInfo(new FaultInfo()));
            return response;
        }

        HWECSession hwecSession = mgr.HWECSessionLookup(sessionKey);
        if (hwecSession == null)
        {
            err.SetError(PDMConnErrorHandler.PDMConnErrorCodes.PDMCONN_ERROR_PDMSYSTEM_ID_NULL);
            response.setFault(err.PopulateFaultInfo(new FaultInfo()));
            return response;
        }

        AltairDAO conToken = null;

        // A connection token of type AltairDAO is preferred; otherwise getParentIR works through
        // the HWEC session.
        Object connection_token = getConnectionToken(mgr, hwecSession, sessionKey);
        if (connection_token != null && connection_token instanceof AltairDAO)
        {
            conToken = (AltairDAO) connection_token;

        }


        if (request.getMoreParameters().size() == 0)
        {
            err.SetError(PDMConnErrorHandler.PDMConnErrorCodes.WCCONN_ERROR_NO_PART_OBJECTS_SELECTED);
            response.setFault(err.PopulateFaultInfo(new FaultInfo()));
            return response;
        }

        String itemUID = null;
        String objectClassName = null;
        // Unlike the two has-item handlers, the nested properties are not checked in advance, so
        // the uid and class are read with only size tests.
        if (request.getMoreParameters().get(0).getProperties().size() > 0)
        {
            itemUID = request.getMoreParameters().get(0).getProperties().get(0).getValue();
        }
        if (itemUID == null)
        {
            err.SetError(PDMConnErrorHandler.PDMConnErrorCodes.WCCONN_ERROR_NO_PART_OBJECTS_SELECTED);
            response.setFault(err.PopulateFaultInfo(new FaultInfo()));
            return response;
        }

        if (request.getMoreParameters().get(0).getProperties().get(0).getProperties().size() > 0)
        {
            if(request.getMoreParameters().get(0).getProperties().get(0).getProperties().get(0).getName().equalsIgnoreCase("objectClass")){
                objectClassName = request.getMoreParameters().get(0).getProperties().get(0).getProperties().get(0).getValue();
            }
        }
        
        // Test if this object is supported in our configuration files/
        if (!PdmSysConfigReader.getInstance().isWindchillClassSupported(objectClassName))
        {
            err.SetError(PDMConnErrorHandler.PDMConnErrorCodes.WCCONN_ERROR_NO_PART_OBJECT_CLASSNAME);
            response.setFault(err.PopulateFaultInfo(new FaultInfo()));
            return response;
        }

        // Parent-side relations are used, since the walk climbs from the item toward its top-level
        // ancestors.
        LinkedList<String[]> l = PdmSysConfigReader.getInstance().getWCRelClassesAndDirections(objectClassName, false, err);
        if (l == null)
        {
            response.setFault(err.PopulateFaultInfo(new FaultInfo()));
            return response;
        }

        // getParentIR appends uid properties straight into response and records expansion errors
        // on err; the fault copied earlier is not refreshed afterwards.
        getParentIR(conToken, hwecSession, l.get(0), l.get(1), objectClassName, err, itemUID, response);
        return response;
    }

    /**
     * This is a recursive algorithm to get the uids of the top level items
     * above the given item.
     *
     * @param conToken
     * @param hwecSession
     * @param relClasses
     * @param directions
     * @param objectClassName
     * @param err
     * @param itemUID
     * @param r
     */
    synchronized private static void getParentIR(AltairDAO conToken, HWECSession hwecSession, String[] relClasses,
            String[] directions, String objectClassName, PDMConnErrorHandler err, String itemUID, GenericResponse r)
    {
        // Attribute names are resolved exactly as in hasParentOrChildPart, once for each recursive
        // call.
        String[] webject_properties = PdmSysConfigReader.WebjectsMapping.getAttributeArr(new String[] { "name", "number" });
        if(webject_properties == null){
            webject_properties = new String[] {"name", "number"};
        }
        WindchillUtils wc_utils = new WindchillUtils();
        Group g = null;
        if(conToken != null){
            // The expansion asks for all levels, but only the immediate parents of the root
            // element are used below; higher levels are reached by recursion.
            g = wc_utils.callExpandWebject(conToken, itemUID, objectClassName, relClasses, directions, webject_properties, WindchillUtils.ALL_LEVELS, err);
        } else{
            g = wc_utils.callExpandWebject(hwecSession, itemUID, objectClassName, relClasses, directions, webject_properties, WindchillUtils.ALL_LEVELS, err);
        }
        // When the item cannot be expanded, it is treated as a top-level item and its own uid is
        // added, so a failed lookup still yields one result.
        if(g == null || g.getElementCount()==0){
            Property p = new Property();
            p.setName("uid");
            p.setValue(itemUID);
            r.getMoreParameters().add(p);
            return;
        }
        //if this element has no parents, it is a top level element and
        //its uid is returned.
        ArrayList<Element> parents =  wc_utils.collectImmediateElements(g.getElementAt(0), relClasses, directions);
        if(parents.size() > 0){
            //there is parents.
            for (Element nextElement : parents)
            {
                // Each parent's obid attribute is the uid used for the next step; a parent without
                // an obid is skipped and adds nothing to the response.
                String UID =  wc_utils.getWindchillInstanceAttributeValue(nextElement, "obid");
                if(UID != null){
                    // Top-level uids are not de-duplicated, so an ancestor reached through two
                    // paths is added once for each path.
                    getParentIR(conToken, hwecSession, relClasses, directions, objectClassName, err, UID, r);     
                }
            }
        }else{
            
            // An item with no parents is itself top level, so its uid is added as a property named
            // uid.
            Property p = new Property();
            p.setName("uid");
            p.setValue(itemUID);
            r.getMoreParameters().add(p);
        }
    }
}
