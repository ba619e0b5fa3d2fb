package com.lanveto.schemas.tcuni;

import com.lanveto.hwec.common.FilterNamedRefInfoResponse;
import com.lanveto.hwec.common.GenericUtils;
import com.lanveto.hwec.common.PDMConnErrorHandler;
import com.lanveto.hwec.common.PDMConnErrorHandler.PDMConnErrorCodes;
import com.lanveto.hwec.config.PLMXMLUDMConfigReader;
import com.lanveto.schemas.context.HWECBaseContextListener;
import com.lanveto.schemas.pdmc.FaultInfo;
import com.lanveto.schemas.pdmc.GenericRequest;
import com.lanveto.schemas.pdmc.GenericResponse;
import com.lanveto.schemas.pdmc.NamedRefInfoCType;
import com.lanveto.schemas.pdmc.Property;
import com.lanveto.schemas.session.HWECSessionManager;
import com.teamcenter.services.strong.core.DataManagementService;
import com.teamcenter.services.strong.core._2007_01.DataManagement;
import com.teamcenter.soa.client.Connection;
import com.teamcenter.soa.client.model.ModelObject;
import com.teamcenter.soa.client.model.strong.ItemRevision;
import com.teamcenter.soa.client.model.strong.WorkspaceObject;
import com.teamcenter.soa.exceptions.NotLoadedException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Class provides util methods for Data Management service calls. 
 */
public class TCDataMgtServiceUtils {
	
	/**
	 * One logger named for the package is shared by every class that asks for it, so its level is
	 * set by the configuration for that package name.
	 */
	static Logger logger = LogManager.getLogger("com.lanveto.schemas");
	
	/**
	 * Get the ModelObject instances from UID Strings
	 * 
	 * @param type type
	 * @param dmService data management service instance
	 * @param uidList list of UID string
	 * @param tcUtils TeamCenterUtils object instance
	 * @param errObj error object
	 * @return List<TYPE>
	 */	
	public static synchronized <TYPE extends WorkspaceObject> List<TYPE> getWOFromUID(Class<TYPE> type,
																						DataManagementService dmService,
																						String[] uidList,
																						TeamCenterUtils tcUtils,
																						PDMConnErrorHandler errObj) throws Throwable {
    	
    	// Each static method here is synchronized on the class, so at most one of these calls runs
    	// at a time across all requests.
    	Map<String, ArrayList<ModelObject>> objectMap = null;
    	List<TYPE> resultList = null;
    	
    	try {
    		
    		// An exception from the lookup is passed to errObj; null is returned only if
    		// ThrowError returns normally.
    		objectMap = tcUtils.getDataList(dmService, uidList ,false);
    		
       	} catch (Exception e){			
			errObj.ThrowError(e.getMessage());
			return null;
    	}    		
    		
		// A null map gives null rather than an empty list, and callers treat null as failure.
		if (objectMap == null)
			return resultList;    			    		
		
		resultList = new ArrayList<TYPE>();
		
		for (String typeKey : objectMap.keySet()) {
			// Only the key equal to type.getSimpleName(), ignoring case, is read. For
			// ItemRevision, the keys "ItemRevision" and "itemrevision" match, and objects under
			// any other key are left out even when they are instances of type.
			if (typeKey.compareToIgnoreCase(type.getSimpleName()) != 0)
				continue;
			for (ModelObject obj : objectMap.get(typeKey)) {
				// This unchecked cast relies on the key match above, so a key that matches but
				// holds other objects fails later with ClassCastException.
				@SuppressWarnings("unchecked")
				TYPE wsObj = (TYPE) obj;
				resultList.add(wsObj);					
			}
		}

    	return resultList;    	
	}

	/**
	* SOA method to check whether a given Part Item Revision instance has parent Item Revisions
	*
	* @param genericRequest
	*           instance of the class GenericRequest
	* @return genericResponse instance of class GenericResponse
	*/
	public static synchronized GenericResponse hasParentItemRevision(GenericRequest genericRequest) throws Throwable {

		logger.debug("Entering hasParentItemRevision");
		
		GenericResponse genericResponse = new GenericResponse();

		// Get the HWEC session id
		String _tcSessionId = genericRequest.getHwecSessionId();

		// Create error handler object
		PDMConnErrorHandler errHandlerObj = new PDMConnErrorHandler();

		// Get the TC EAI connection from HW EAI connection
		Connection m_connection = Session.getConnectonToken(_tcSessionId);
		if (m_connection == null) {
			errHandlerObj.SetError(PDMConnErrorCodes.PDMCONN_ERROR_INVALID_CONNECTION_TOKEN);
       		genericResponse.setFault(errHandlerObj.PopulateFaultInfo(new FaultInfo()));
			return genericResponse;
		}

    	// Get the appropriate TC service including the context
    	DataManagementService dmService = DataManagementService.getService(m_connection);
    	
    	// On null, the reason is already recorded in errHandlerObj, so only the fault needs to be
    	// copied into the response.
    	ItemRevision[] parentIR = getItemRevisonFromUID(genericRequest, dmService, errHandlerObj);
    	if (parentIR == null) {
       		genericResponse.setFault(errHandlerObj.PopulateFaultInfo(new FaultInfo()));
        	return genericResponse;    		    		
    	}
    	
		// The fault is set to OK before the properties are read, so a failure past this point is
		// thrown rather than reported as a fault.
		errHandlerObj.SetError(PDMConnErrorHandler.PDMConnErrorCodes.PDMCONN_OK);
   		genericResponse.setFault(errHandlerObj.PopulateFaultInfo(new FaultInfo()));
   		
		Property parentProp = new Property();		
		parentProp.setName("hasParent");
		parentProp.setValue("false");
		
		// Only the first loaded revision is examined.
		logger.info("Look for parent Item Revision(s) of " + parentIR[0].get_object_string());

		// ps_parents must be loaded before get_ps_parents is called, or the getter throws
		// NotLoadedException.
		dmService.getProperties(parentIR,  new String[] {"ps_parents"});		

		ModelObject[] parentArray = parentIR[0].get_ps_parents();
		
		if (parentArray.length > 0)
		{
			logger.info("List of parents of IR: " + parentIR[0].get_object_string());
			for (ModelObject obj : parentArray) {
				if (obj instanceof ItemRevision) {
					ItemRevision ir = (ItemRevision)obj;
					logger.info("   " + ir.get_object_string() + "; UID: " + ir.getUid());
					// hasParent becomes "true" only when at least one parent is an ItemRevision,
					// so parents of other types leave it "false".
					parentProp.setValue("true");
				} else {
					logger.info(obj.getUid() + " is a parent UID but not of type ItemRevision.");
				}
			}
		}
		else
		{
			logger.info("Item Revision " + parentIR[0].get_object_string() + " does not have parent(s).");
		}
		
		genericResponse.getMoreParameters().add(parentProp);
		
		logger.debug("Leaving hasParentItemRevision");
		
		return genericResponse;
	}

	/**
	* SOA method to get the top-level parts for a given Part Item Revision instance
	*
	* @param genericRequest
	*           instance of the class GenericRequest
	* @return genericResponse instance of class GenericResponse
	*/
	public static synchronized GenericResponse getTopLevelIRList(GenericRequest genericRequest) throws Throwable {

		// The UID must sit in the first nested property of the first request parameter, labelled
		// "uid" ignoring case. An empty request parameter list fails at get(0).
		GenericResponse genericResponse = new GenericResponse();

		// Create error handler object
		PDMConnErrorHandler errHandlerObj = new PDMConnErrorHandler();

		// Get the HWEC session id
		String _tcSessionId = genericRequest.getHwecSessionId();

		// Access appsession manager to get Pdmconn Utils instance
		HWECSessionManager hwecSessionManager = HWECBaseContextListener.GetAppSessionManager();

		if (hwecSessionManager == null) {
			errHandlerObj.ThrowError(PDMConnErrorCodes.PDMCONN_ERROR_PDM_SESSION_IS_NULL);
			return genericResponse;
		}
		
		// Retrieve instance of PDMConnUtils for processing the request
		TeamCenterUtils tcUtils = (TeamCenterUtils) hwecSessionManager
				.getPdmConnUtilsInstance(_tcSessionId);

		if (tcUtils == null) {
			errHandlerObj.ThrowError(PDMConnErrorCodes.PDMCONN_ERROR_CANNOT_GET_TCUTILS_OBJ_INSTANCE);
			return genericResponse;			
		}

		// Get the TC EAI connection from HW EAI connection
		Connection m_connection = Session.getConnectonToken(_tcSessionId);
		if (m_connection == null) {
			errHandlerObj.SetError(PDMConnErrorCodes.PDMCONN_ERROR_INVALID_CONNECTION_TOKEN);
			genericResponse.setFault(errHandlerObj.PopulateFaultInfo(new FaultInfo()));			
			return genericResponse;
		}

    	// Get the appropriate TC service including the context
    	DataManagementService dmService = DataManagementService.getService(m_connection);
    	
    	List<Property> moreParams = genericRequest.getMoreParameters();
		
		if (moreParams.get(0).getProperties() == null) {
			errHandlerObj.SetError(PDMConnErrorCodes.PDMCONN_ERROR_NO_ITEMREV_UID);
			genericResponse.setFault(errHandlerObj.PopulateFaultInfo(new FaultInfo()));
			return genericResponse;	    		
		}
		
		String irUID = null;
		
		if (moreParams.get(0).getProperties().get(0).getName()
					.equalsIgnoreCase("uid"))
			irUID = moreParams.get(0).getProperties().get(0).getValue();

		// Only a missing label or value is rejected here, and an empty UID string still goes on to
		// the lookup.
		if (irUID == null) {
			errHandlerObj.SetError(PDMConnErrorCodes.PDMCONN_ERROR_WRONG_ITEMREV_UID_LABEL);
			genericResponse.setFault(errHandlerObj.PopulateFaultInfo(new FaultInfo()));
			return genericResponse;
		}	    	
		
   		logger.info("Loading Item Revision by a UID: " + irUID);
    	
    	List<ItemRevision> parentIR = getWOFromUID(ItemRevision.class, dmService, new String[] { irUID }, tcUtils, errHandlerObj);
    	if (parentIR == null) {
        	return genericResponse;
    	}

		errHandlerObj.SetError(PDMConnErrorCodes.PDMCONN_OK);
		genericResponse.setFault(errHandlerObj.PopulateFaultInfo(new FaultInfo()));	    	
   		
    	List<ItemRevision> topLM;
    	List<TopLevelIRHandler> m_topHandlerList = new ArrayList<TopLevelIRHandler>();
    	for (ItemRevision ir : parentIR) {

    		logger.debug("Getting top-level parts for: " + ir.get_object_string());
    		DataManagement.WhereReferencedResponse dmWhRef = dmService.whereReferenced(new WorkspaceObject[] {ir}, -1);
    		
    		if (dmWhRef.output.length > 0) {
    			for (DataManagement.WhereReferencedOutput op : dmWhRef.output) {
    				for (DataManagement.WhereReferencedInfo in : op.info) {
    					// Consecutive entries whose level rises by exactly 1 form one chain, and
    					// any other level starts a new chain. For example, levels 1,2,3,1,2 give
    					// two chains, {1,2,3} and {1,2}. The list lives across all outputs and
    					// revisions, so an entry can extend the chain left by a previous output.
    					TopLevelIRHandler currElmnt = getLastAddedTLInstance(m_topHandlerList);
    					if (currElmnt == null) {
    						currElmnt = new TopLevelIRHandler();
    						currElmnt.setMap(in.level, in.referencer);
    						m_topHandlerList.add(currElmnt);
    					}
    					else
    					{
    						if ((currElmnt.getLevel() + 1) == in.level)
    							currElmnt.setMap(in.level, in.referencer);
    						else
    						{
    							currElmnt = new TopLevelIRHandler();
    							currElmnt.setMap(in.level, in.referencer);
    							m_topHandlerList.add(currElmnt);
    						}
    					}
    				}	
    				// The top items are rebuilt from every chain collected so far.
    				topLM = getTopLevelItems(ItemRevision.class, m_topHandlerList);
    				
    				for (ItemRevision ird : topLM) {
    						
    					Property parentIRUidProp = new Property();
    					parentIRUidProp.setName("uid");
    					parentIRUidProp.setValue(ird.getUid());
    					genericResponse.getMoreParameters().add(parentIRUidProp);
    						
    					logger.debug("\t\tTop-level part: " + ird.get_object_string());
    				}    					
    			}    			
    		}    		
       	}
    	
    	return genericResponse;    	
	}
	
	/**
	 * Each chain gives at most one object: the entry with the highest insertion position that is
	 * an instance of type. For a chain with levels 1,2,3 where level 3 is not of type, the level 2
	 * object is taken. A chain with no match adds nothing.
	 */
	private static synchronized <TYPE extends WorkspaceObject> List<TYPE> getTopLevelItems(Class<TYPE> type, List<TopLevelIRHandler> elements) throws NotLoadedException {
		List<TYPE> topList = new ArrayList<TYPE>();
		
		Object obj;
		Map<Integer, WorkspaceObject> map;
		
		for (TopLevelIRHandler handler : elements) {
			map = handler.getMap();
			ArrayList<Integer> keyList = new ArrayList<Integer>(map.keySet());
			
            // Walk from the deepest level back and take the first object of the requested type
            for (int idx = (keyList.size() - 1); idx >= 0; idx--) {
            	obj = map.get(keyList.get(idx));
            	if (type.isInstance(obj)) {
            		@SuppressWarnings("unchecked")
            		TYPE obj1 = (TYPE)obj;
            		topList.add(obj1);
            		break;
            	}
            }
		}
		
    	return topList;
	}

	/**
	 * Returns null for an empty list, which tells the caller to start the first chain.
	 */
	private static synchronized TopLevelIRHandler getLastAddedTLInstance(List<TopLevelIRHandler> elements) {
		
		if (elements.size() == 0)
			return null;
		
		return elements.get(elements.size() - 1);		
	}
	
	
	/**
	 * Group named references by dataset type, keeping only those with a UDM mapping
	 * or whose dataset type matches the filter
	 * 
	 * @param namedRefList - list of named reference info objects
	 * @param filter - dataset type to accept regardless of UDM mapping
	 * @return FilterNamedRefInfoResponse object
	 */
	public synchronized FilterNamedRefInfoResponse filterNamedRefInfoList(List<NamedRefInfoCType> namedRefList, String filter) {
		
		// This method is instance-synchronized, unlike the static ones, so it locks only its own
		// object.
		FilterNamedRefInfoResponse m_response = new FilterNamedRefInfoResponse();

		List<NamedRefInfoCType> nrList = null;
		Map<String,List<NamedRefInfoCType>> nrMap = new HashMap<String,List<NamedRefInfoCType>>();
		
		// Create error handler object
		PDMConnErrorHandler errHandler = new PDMConnErrorHandler();		
		
		for (NamedRefInfoCType nr : namedRefList) {
				
			String nrFileType = nr.getNamedRefType();
			String nrDataSetType = nr.getDatasetRefType();
							
			// An entry with no dataset type is logged and skipped. The warning code is overwritten
			// by OK below and never reaches the fault.
			if (nrDataSetType == null) {
				errHandler.SetError(PDMConnErrorCodes.PDMCONN_WARNING_PLMXML_FILE_NOT_REFERENCED);
				logger.warn(errHandler.GetErrorMessage() + " [" + nr.getFileName() + "]" );
				continue;
			}
			
			// The mapping key is "DataSet," plus the type, tried first as given and then in lower
			// case. For example, "DataSet,UGMASTER" is tried before "DataSet,ugmaster".
			String udmType = PLMXMLUDMConfigReader.getInstance().GetUDMContentDefType("DataSet," + nrDataSetType);
			if (udmType == null) {
				udmType = PLMXMLUDMConfigReader.getInstance().GetUDMContentDefType("DataSet," + nrDataSetType.toLowerCase());
			}
			String efUDMType = PLMXMLUDMConfigReader.getInstance().GetUDMContentDefType("ExternalFile," + nrFileType);
			if (efUDMType == null) {
				efUDMType = PLMXMLUDMConfigReader.getInstance().GetUDMContentDefType("ExternalFile," + nrFileType.toLowerCase());
			}
			
			// Both the dataset and the file-type mapping must exist, unless the dataset type
			// equals the filter ignoring case. A null or empty filter admits no unmapped entry.
			if (efUDMType == null || udmType == null) {
				if (filter == null || filter.length() <= 0 || !filter.equalsIgnoreCase(nrDataSetType))
					continue;
			}
			
			// Entries are grouped by the exact dataset type string, so types that differ only in
			// case form separate groups even though the filter ignores case.
			if (nrMap.containsKey(nrDataSetType))
				nrList = nrMap.get(nrDataSetType);
			else
				nrList = new ArrayList<NamedRefInfoCType>();
			
			nrList.add(nr);
			nrMap.put(nrDataSetType, nrList);
		}
		
		// The map may be empty, and the fault is OK in every case.
		m_response.setNamedRefInfoMap(nrMap);
		
		// Setup the success error code
		errHandler.SetError(PDMConnErrorCodes.PDMCONN_OK);
		
		m_response.setFaultInfo(errHandler.PopulateFaultInfo(new FaultInfo()));
		
		return m_response;
	}

	/**
	* SOA method to check whether a given Part Item Revision instance has child Item Revisions
	*
	* @param genericRequest
	*           instance of the class GenericRequest
	* @return genericResponse instance of class GenericResponse
	*/
	public static synchronized GenericResponse hasChildItemRevision(GenericRequest genericRequest) throws Throwable {

		logger.debug("Entering hasChildItemRevision");
		
		GenericResponse genericResponse = new GenericResponse();

		// Get the HWEC session id
		String _tcSessionId = genericRequest.getHwecSessionId();
		
		// Create error handler object
		PDMConnErrorHandler errHandlerObj = new PDMConnErrorHandler();

		// Get the TC EAI connection from HW EAI connection
		Connection m_connection = Session.getConnectonToken(_tcSessionId);
		if (m_connection == null) {
			errHandlerObj.SetError(PDMConnErrorCodes.PDMCONN_ERROR_INVALID_CONNECTION_TOKEN);
			genericResponse.setFault(errHandlerObj.PopulateFaultInfo(new FaultInfo()));
			return genericResponse;
		}

    	// Get the appropriate TC service including the context
    	DataManagementService dmService = DataManagementService.getService(m_connection);
    	
    	ItemRevision[] parentIR = getItemRevisonFromUID(genericRequest, dmService, errHandlerObj);
    	if (parentIR == null) {
       		genericResponse.setFault(errHandlerObj.PopulateFaultInfo(new FaultInfo()));
        	return genericResponse;    		    		
    	}

		errHandlerObj.SetError(PDMConnErrorCodes.PDMCONN_OK);
   		genericResponse.setFault(errHandlerObj.PopulateFaultInfo(new FaultInfo()));

		Property parentProp = new Property();		
		parentProp.setName("hasChildren");
		parentProp.setValue("false");

		logger.info("Look for child Item Revisions of " + parentIR[0].get_object_string());
		
		// ps_children must be loaded before get_ps_children is called, or the getter throws
		// NotLoadedException.
		dmService.getProperties(parentIR,  new String[] {"ps_children"});		

		ModelObject[] childArray = parentIR[0].get_ps_children();
		
		if (childArray.length > 0)
		{
			logger.info("List of children of IR: " + parentIR[0].get_object_string());
			for (ModelObject obj : childArray) {
				if (obj instanceof ItemRevision) {
					ItemRevision ir = (ItemRevision)obj;
					logger.info("   " + ir.get_object_string() + "; UID: " + ir.getUid());
					// hasChildren becomes "true" only when at least one child is an ItemRevision.
					parentProp.setValue("true");
				} else {
					logger.info(obj.getUid() + " is a child UID but not of type ItemRevision.");
				}				
			}
		}
		else
		{
			logger.info("Item Revision " + parentIR[0].get_object_string() + " does not have children.");
		}
	
		genericResponse.getMoreParameters().add(parentProp);
		
		logger.debug("Leaving hasChildItemRevision");
		
		return genericResponse;
	}
	
	/**
	 * Retrieve Item Revison object from TC by its UID
	 * 
	 * @param genericRequest - GenericRequest object
	 * @param dmService - TC Data Management service
	 * @param errHandlerObj - PDMConnErrorHandler object
	 * @return array of ItemRevision objects, or null on failure
	 */
	public static synchronized ItemRevision[] getItemRevisonFromUID(GenericRequest genericRequest, DataManagementService dmService, PDMConnErrorHandler errHandlerObj) throws Throwable {

		// Access app session manager to get Pdmconn Utils instance
		HWECSessionManager hwecSessionManager = HWECBaseContextListener.GetAppSessionManager();

		if (hwecSessionManager == null) {
			errHandlerObj.ThrowError(PDMConnErrorCodes.PDMCONN_ERROR_PDM_SESSION_IS_NULL);
			return null;
		}
		
		// Retrieve instance of PDMConnUtils for processing the request
		TeamCenterUtils tcUtils = (TeamCenterUtils) hwecSessionManager
				.getPdmConnUtilsInstance(genericRequest.getHwecSessionId());

		if (tcUtils == null) {
			errHandlerObj.ThrowError(PDMConnErrorCodes.PDMCONN_ERROR_CANNOT_GET_TCUTILS_OBJ_INSTANCE);
			return null;			
		}
		
		List<Property> prop = genericRequest.getMoreParameters();
		
		// Reads the first nested property of the first request parameter, so the parameter list
		// must not be empty.
		if (prop.get(0).getProperties() == null) {
			errHandlerObj.SetError(PDMConnErrorCodes.PDMCONN_ERROR_NO_ITEMREV_UID);
			return null;			
		}
		
		String irUID = null;
		
		if (prop.get(0).getProperties().get(0).getName()
					.equalsIgnoreCase("uid"))
			irUID = prop.get(0).getProperties().get(0).getValue();				

		logger.info("Loading Item Revision by a UID: " + irUID);
		
		// A wrong label and an empty value both end here, because either way irUID is null or
		// empty.
		if ((irUID == null) || (irUID.length() == 0)) {
			errHandlerObj.SetError(PDMConnErrorCodes.PDMCONN_ERROR_WRONG_ITEMREV_UID_LABEL);
			return null; 
		}

    	List<ItemRevision> parentIR = getWOFromUID(ItemRevision.class, dmService, new String[] { irUID }, tcUtils, errHandlerObj);
    	if (parentIR == null) {
    		errHandlerObj.SetError("Cannot identify Item Revision by UID [" + irUID + "].");
    		return null;
    	}
    	
    	ItemRevision[] irResultList = parentIR.toArray(new ItemRevision[parentIR.size()]);
    	// An empty list means the UID resolved, but not under the ItemRevision key.
    	if (irResultList == null || irResultList.length == 0) {
    		errHandlerObj.SetError(PDMConnErrorCodes.PDMCONN_ERROR_ITEMREV_UID_LOAD_FAILED);
    		return null;
    	} 
    	
    	return irResultList;
	}	
	
	/**
	 * Get the Map of the TC Object with all its external file types
	 * 
	 * @param genericRequest - GenericRequest object
	 * @return genericResponse - GenericResponse object
	 */
	public static synchronized GenericResponse getProcessedUid4ExtFiles(GenericRequest genericRequest) {
		GenericResponse genericResponse = new GenericResponse();
		List<String> objInfoList;
		
		// Create error handler object
		PDMConnErrorHandler errHandlerObj = new PDMConnErrorHandler();
		
		// Setup the default error code
		genericResponse.setFault(errHandlerObj.PopulateFaultInfo(new FaultInfo()));
		
		// Access app session manager to get Pdmconn Utils instance
		HWECSessionManager hwecSessionManager = HWECBaseContextListener.GetAppSessionManager();
		if (hwecSessionManager == null) {
			errHandlerObj.ThrowError(PDMConnErrorCodes.PDMCONN_ERROR_PDM_SESSION_IS_NULL);
			return genericResponse;
		}
				
		TeamCenterUtils pdmUtils = (TeamCenterUtils) hwecSessionManager.getPdmConnUtilsInstance(genericRequest.getHwecSessionId());
		if (pdmUtils == null) {
			errHandlerObj.ThrowError(PDMConnErrorCodes.PDMCONN_ERROR_CANNOT_GET_TCUTILS_OBJ_INSTANCE);
			return genericResponse;			
		} 
		
		// The UID list comes from the app session manager as a whole, not from the request's
		// session id.
		objInfoList = hwecSessionManager.getProcessedUIDList();
		if (objInfoList != null) {
			for (String curInfo : objInfoList) {
				Property objInfoProp = new Property();
				objInfoProp.setName(curInfo);
				// UIDs without object info are skipped and get no property in the response.
				if (pdmUtils.getTCObjectInfo(curInfo) == null)
					continue;
				
				// The external file types are joined into one value with a comma delimiter.
				objInfoProp.setValue(GenericUtils.convertListToDelimitedString(pdmUtils.getTCObjectInfo(curInfo).getExternalFileTypes(), ","));
				genericResponse.getMoreParameters().add(objInfoProp);
			}
		}
		
		return genericResponse;
	}
	
	/**
	 * Inner class to handle the map for top-level IR
	 */
	 private static class TopLevelIRHandler {
		 
		 /**
		  * m_lvl holds the level of the most recent insert, which is used to decide whether the
		  * next entry extends this chain.
		  */
		 private int m_lvl;
		 /**
		  * A LinkedHashMap keeps insertion order, and getTopLevelItems relies on that order to
		  * find the deepest entry.
		  */
		 private LinkedHashMap<Integer, WorkspaceObject> m_lvlMap = null;
		 
		 TopLevelIRHandler() {
			 m_lvlMap = new LinkedHashMap<Integer, WorkspaceObject>();
		 }
		 
		 private void setMap(int lvl, WorkspaceObject obj) {
			 // Putting a level that already exists replaces its object but keeps its original
			 // position in the order.
			 m_lvlMap.put(lvl, obj);
			 m_lvl = lvl;
		 }
		 
		 private int getLevel() {
			 return m_lvl;
		 }
		 
		 private Map<Integer,WorkspaceObject> getMap() {
			 return m_lvlMap;
		 }
	 }		 
}
