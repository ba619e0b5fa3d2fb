/*
 * Applies a Stored Option Set to an item revision's BOM. init binds the variant, data management
 * and structure services to a connection and must run before the other methods.
 * collectSOSForItemRev fetches every stored option set once and files the ones tied to a revision
 * under that revision's UID, which getSOSForItemRevision then returns. applyConfigurationBOMWindow
 * finds a set by UID in that fetched list, opens a BOM window on the item's first BOM view,
 * reconfigures it with the set and hands it to TeamCenterUtils, while addBomExternalFile gathers
 * file results until clearExtFileList empties them.
 */
package com.lanveto.schemas.tcuni.soa.v112;

import com.lanveto.hwec.common.PDMConnErrorHandler;
import com.lanveto.schemas.pdmc.PdmFileResultCType;
import com.lanveto.schemas.pdmc.PdmFileResultsCType;
import com.lanveto.schemas.pdmc.Property;
import com.lanveto.schemas.tcuni.Query;
import com.lanveto.schemas.tcuni.TeamCenterUtils;
import com.teamcenter.schemas.soa._2006_03.exceptions.ServiceException;
import com.teamcenter.services.strong.cad.StructureManagementService;
import com.teamcenter.services.strong.cad._2007_01.StructureManagement;
import com.teamcenter.services.strong.core.DataManagementService;
import com.teamcenter.services.strong.query._2007_06.SavedQuery;
import com.teamcenter.services.strong.structuremanagement.VariantManagementService;
import com.teamcenter.services.strong.structuremanagement._2013_05.VariantManagement;
import com.teamcenter.soa.client.Connection;
import com.teamcenter.soa.client.model.ModelObject;
import com.teamcenter.soa.client.model.strong.BOMWindow;
import com.teamcenter.soa.client.model.strong.Item;
import com.teamcenter.soa.client.model.strong.ItemRevision;
import com.teamcenter.soa.client.model.strong.PSBOMView;
import com.teamcenter.soa.client.model.strong.StoredOptionSet;
import com.teamcenter.soa.exceptions.NotLoadedException;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * class to support variant structure definition loading using configuration for
 * given revision
 */
public class VariantConfiguration {
	static Logger logger = LogManager.getLogger("com.lanveto.schemas");
	private VariantManagementService m_vmService = null;
	private DataManagementService m_dmService = null;
	private StructureManagementService m_structureService = null;
	private Connection m_connId = null;
	private PDMConnErrorHandler m_errHan = null;
	/**
	 * Every StoredOptionSet the general query found, fetched once per instance and shared by all
	 * revisions.
	 */
	private CopyOnWriteArrayList<StoredOptionSet> m_globalSosList = null;
	/**
	 * Maps a revision UID to the sets whose item_revision is that revision; an entry may be an
	 * empty list.
	 */
	private ConcurrentHashMap<String,List<StoredOptionSet>> m_irSosMap = null;
	private PdmFileResultsCType m_bomExternalFiles = null;
	
	public void init(Connection connId) {
		m_connId = connId;
		m_vmService = VariantManagementService.getService(m_connId);
		m_dmService = DataManagementService.getService(m_connId);
		m_structureService = StructureManagementService.getService(m_connId);
		m_errHan = new PDMConnErrorHandler();
		m_bomExternalFiles = new PdmFileResultsCType();
	}

	/**
	 * Keeps the same results object and only empties its list, so a reference taken earlier from
	 * getBomExternalFiles sees the cleared list.
	 */
	public void clearExtFileList(){
		if(m_bomExternalFiles == null){
			m_bomExternalFiles = new PdmFileResultsCType();
		}else{
			m_bomExternalFiles.getPdmFileResults().clear();
		}
	}
	
	public List<StoredOptionSet> getSOSForItemRevision(String itemRev) throws Throwable{
		// Null both when nothing was collected and when this revision was never passed to
		// collectSOSForItemRev; an empty list means the revision was collected and has no sets.
		if(m_irSosMap == null || m_irSosMap.containsKey(itemRev) == false){
			return null;
		}
		return m_irSosMap.get(itemRev);
	}
	
	//Get all stored option sets available in the system (with general query)	
	private void getAvailableSOS() throws Throwable{
		// Only a non-empty list counts as fetched, so an empty result makes the next call query
		// again.
		if(m_globalSosList != null && m_globalSosList.size() > 0){
			return;
		}
		Query querySOS = new Query();		
		SavedQuery.SavedQueryResults[] res = null;
		List<Property> properties = null;
		Property qType = null, qName = null;
		    	
		properties = new ArrayList<Property>();
		qType = new Property();
		qName = new Property();

		qType.setName("Type"); 
		qType.setValue("StoredOptionSet"); 
		
		qName.setName("Name"); 
		// Name "*" matches any name, and the Type property limits the results to StoredOptionSet
		// objects.
		qName.setValue("*"); 
	
		properties.add(qName);				
		properties.add(qType);
		
		res = querySOS.query(m_connId,"General...", properties, null, m_errHan);
			
		
		m_globalSosList = new CopyOnWriteArrayList<StoredOptionSet>();
		
		for (SavedQuery.SavedQueryResults result : res) 
		{
			for (ModelObject obj : result.objects) {
		        // Null entries in a result are logged and skipped, so the list holds only real
		        // objects.
		        if (obj == null){
		        	logger.warn("Potential problem: found StoredOptionSet object is null.");
		        }else{
		 			m_globalSosList.add((StoredOptionSet) obj);
		        }
		    }
		}
		
	}
	
	//Collect the Stored Option Sets of the given Item Revision into the revision map.
	//Does nothing if the revision's sets are already collected.
	//Synchronized: the threads of collectBOMVariantsService share the session's instance (else each may fetch the global list into it).
	public synchronized void collectSOSForItemRev(ItemRevision iRev) throws Throwable{
		
		getAvailableSOS();
		
		// With no sets in the system or no revision, the map is left unchanged.
		if(m_globalSosList == null || iRev == null || m_globalSosList.size() == 0){
			return;
		}
		
		if(m_irSosMap != null && m_irSosMap.containsKey(iRev.getUid())){
			return;
		}
		
		String[] propsRev = new String[]{"item_revision"};
		StoredOptionSet[] sosListTemp = m_globalSosList.toArray(new StoredOptionSet[m_globalSosList.size()]);
		
		// Loads item_revision on every global set in one call so get_item_revision below finds it
		// loaded; this runs once for each new revision.
		m_dmService.getProperties(sosListTemp, propsRev);
		
		List<StoredOptionSet> irSosList = new ArrayList<StoredOptionSet>();	
		
		if(m_irSosMap == null){
			m_irSosMap = new ConcurrentHashMap<String,List<StoredOptionSet>>();
		}
		
		for (StoredOptionSet sos : m_globalSosList) {
			// Sets tied to no revision are skipped. Example: of three global sets, if one points
			// at revision X (UIDs compared ignoring case) and one has no revision, X maps to a
			// one-element list.
			if(sos.get_item_revision() == null){
				continue;
			}
			if(sos.get_item_revision().getUid().equalsIgnoreCase(iRev.getUid())){
				irSosList.add(sos);
			}
		}	
		
		// Stores the list even when it is empty, so the early return above also covers revisions
		// that have no sets.
		m_irSosMap.putIfAbsent(iRev.getUid(), irSosList);

	}	

	public VariantManagement.SetBOMVariantRulesResponse setBOMVariantRules(BOMWindow BOMWindow) throws ServiceException, NotLoadedException {
		VariantManagement.SetBOMVariantRuleData initData = new VariantManagement.SetBOMVariantRuleData();
		initData.window = BOMWindow;
		BOMWindow[] bomWindows = new BOMWindow[]{BOMWindow};
		// Loads these two window properties before the call, which sends the window with one newly
		// created BOMVariantRuleContents.
		String[]	props = {"show_unconfigured_variants", "fnd0bwVariantRuleMode"};
		DataManagementService.getService(m_connId).getProperties(bomWindows, props);
		VariantManagement.BOMVariantRuleContents ruleCont = new VariantManagement.BOMVariantRuleContents();
		initData.rules = new VariantManagement.BOMVariantRuleContents[]{ruleCont};
    	//Add the new Rule Configuration to the BOMWindow
    	return m_vmService.setBOMVariantRules(new VariantManagement.SetBOMVariantRuleData[]{initData});		
	}
	
	//get Stored option set by given uid 
	private StoredOptionSet getSosObject(String sosUid){
		StoredOptionSet sosObject = null;
		
		// Finds nothing until collectSOSForItemRev has filled the global list; UIDs are compared
		// ignoring case and the first match wins.
		if(m_globalSosList != null){
			for(StoredOptionSet sosTemp: m_globalSosList){
				if (sosTemp.getUid().equalsIgnoreCase(sosUid)){
					sosObject = sosTemp;
					break;
				}
			}
		 }
		
		return sosObject;		
	}
	
	/**
	 * Create BOM Windows using CreateBOMWindowService and reconfigure BOMWindow using ReconfigureBOMWindows service
	 * 
	 * @param itemRevUid String, ItemRevision UID.
	 * @param sosUid String, Stored Option Set UID.
	 * @param utils TeamCenterUtils, utility class instance. 
	 * @param winType String, type BOM Window Type value(CONFIGURED/VIEW).
	 * @param pdmPath String, path to pdm directory to store BOM files.
	 * @param errHan PDMConnErrorHandler, error handler.
	 * @return List String, the list contains  PdmFileResultsCType object informations
	 * */	
	public CopyOnWriteArrayList<String> applyConfigurationBOMWindow(String itemRevUid, String sosUid, TeamCenterUtils utils, 
			String winType, String pdmPath, PDMConnErrorHandler errHan) throws Exception{		
		CopyOnWriteArrayList<String> pdmFullPaths = null;
		
		StoredOptionSet sosObject = getSosObject(sosUid);
		
		// Also the result when collectSOSForItemRev has not run on this instance, because the
		// lookup searches only the collected global list.
		if(sosObject == null){
			errHan.SetError("Cannot identify Variant Configuration.");
			return null;
		}	
		
		Item[] item = new Item[1];
		ItemRevision[] rev = new ItemRevision[1];
		
		// item and rev are one-element arrays handed to prepareExpandBOMInput, and their first
		// entries are read after it reports success.
		boolean result = utils.prepareExpandBOMInput(new String[]{itemRevUid},item,rev,errHan);
		
		if(result == false){
			return null;
		}

		if (item[0] == null || rev == null) {
			errHan.SetError("Cannot identify Item Revision or Item Revision Master.");
			return null;
		}

		String[] props     = {"bom_view_tags", "object_string"};
		// Loads bom_view_tags and object_string, so the getters below, including the one in the
		// info message, find them loaded.
		m_dmService.getProperties(item, props);
		ModelObject[] bomViews = item[0].get_bom_view_tags();
		if (bomViews.length==0) {
			errHan.SetInfo("No BOM Views are associated with selected Item Revision: " + item[0].get_object_string());
			return null;
		}

		//create BOM Window on the first BOM View of the Item.
		StructureManagement.CreateBOMWindowsInfo info = new StructureManagement.CreateBOMWindowsInfo();	
		
		info.item = item[0];		
		info.itemRev = rev[0];		
		// Only the first BOM view is used, cast to PSBOMView.
		info.bomView = (PSBOMView) bomViews[0];

		BOMWindow m_topLevelBOMWindow = null;
		
		StructureManagement.CreateBOMWindowsResponse response = m_structureService.createBOMWindows(new StructureManagement.CreateBOMWindowsInfo[]{info});
		
		// Only the first created window is taken; an empty output leaves it null and ends the call
		// with an error.
		if (response.output.length > 0) {			
			m_topLevelBOMWindow = response.output[0].bomWindow; 
		}	
		
		if(m_topLevelBOMWindow == null){
			errHan.SetError("Cannot apply Variant Configuration on BOM: BOMWindow object is null.");
			return null;
		}
		 
		com.teamcenter.services.strong.cad._2008_06.StructureManagement.ReconfigureBOMWindowsResponse responseReconfigBomWin = null;
		com.teamcenter.services.strong.cad._2008_06.StructureManagement.ReconfigureBOMWindowsInfo[] reconfigWindowInfo = 
		new com.teamcenter.services.strong.cad._2008_06.StructureManagement.ReconfigureBOMWindowsInfo[1];
		
		reconfigWindowInfo[0] = new com.teamcenter.services.strong.cad._2008_06.StructureManagement.ReconfigureBOMWindowsInfo();
		// The client ID joins a fixed prefix with the array's hash code to tag this one request.
		String uid = "AltairBOM" + reconfigWindowInfo.hashCode();
		reconfigWindowInfo[0].clientID = uid;
		reconfigWindowInfo[0].bomWindow = m_topLevelBOMWindow;
		// The set found above is the configuration object the window is rebuilt with.
		reconfigWindowInfo[0].objectForConfigure = sosObject;
		
		responseReconfigBomWin = m_structureService.reconfigureBOMWindows(reconfigWindowInfo);
		
		// On success, the returned window replaces the created one, is stored in utils together
		// with the set, and utils builds the path list, receiving this instance as an argument.
		// Otherwise the created window is closed and null is returned.
		if (responseReconfigBomWin.output.length > 0) {
			utils.setTopLevelBOMWindow(responseReconfigBomWin.output[0].bomWindow);
			utils.setStoredOptionSet(sosObject);
			m_topLevelBOMWindow = responseReconfigBomWin.output[0].bomWindow;
			pdmFullPaths = utils.reconfigureBOMWindow(m_topLevelBOMWindow, itemRevUid, winType, pdmPath, this, errHan);
		}
		else{
			m_structureService.closeBOMWindows(new BOMWindow[]{m_topLevelBOMWindow});
		}
		
		return pdmFullPaths;
	}

	//get list of parts which are not included by any Object Set
	public PdmFileResultsCType getBomExternalFiles() {
		return m_bomExternalFiles;
	}
	
	//Add part file to the BOM external file list. 
	public void addBomExternalFile(String parentPdmPath, String partData) throws Exception {
		// Created here when missing, so adding works even if init was never called.
		if(m_bomExternalFiles == null){
			m_bomExternalFiles = new PdmFileResultsCType();
		}
		PdmFileResultCType pdmFileResult = new PdmFileResultCType();
		
		pdmFileResult.setFileName(partData);
		// Joins parent and part with the platform separator, e.g. "pdm/asm" and "a.prt" give
		// "pdm/asm/a.prt" on Unix.
		pdmFileResult.setUrlPath(parentPdmPath + File.separator + partData);
		m_bomExternalFiles.getPdmFileResults().add(pdmFileResult);
	}
	
 
}
