/*
 * Wraps a Teamcenter item revision and, when process() runs, reads its id and revision, looks up a
 * related CAD revision through configured relation properties, and expands the configured dataset
 * relations into concurrent maps of datasets, file tickets, file extensions and displayable file
 * names. The data management service, file management service and session id setters must be
 * called before process(), which uses them directly. Datasets already held by the application
 * session manager are reused rather than processed again. The file and ticket getters return empty
 * results, or null for tickets, until a complete process() run sets the file flag; callers set the
 * structure flags themselves.
 */
package com.lanveto.schemas.tcuni.dm;

import com.lanveto.hwec.common.GenericUtils;
import com.lanveto.hwec.common.PDMConnErrorHandler;
import com.lanveto.hwec.config.PdmSysConfigReader;
import com.lanveto.schemas.context.HWECBaseContextListener;
import com.teamcenter.services.strong.core.DataManagementService;
import com.teamcenter.services.strong.core.FileManagementService;
import com.teamcenter.services.strong.core._2007_09.DataManagement;
import com.teamcenter.services.strong.core._2013_05.DataManagement.GetChildrenInputData;
import com.teamcenter.services.strong.core._2013_05.DataManagement.GetChildrenOutput;
import com.teamcenter.services.strong.core._2013_05.DataManagement.GetChildrenResponse;
import com.teamcenter.soa.client.model.ModelObject;
import com.teamcenter.soa.client.model.ServiceData;
import com.teamcenter.soa.client.model.strong.Dataset;
import com.teamcenter.soa.client.model.strong.ImanFile;
import com.teamcenter.soa.client.model.strong.Item;
import com.teamcenter.soa.client.model.strong.ItemRevision;
import com.teamcenter.soa.exceptions.NotLoadedException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class HWItemRevision implements ModelObjectService {
	
	/**
	 * One logger under the "com.lanveto.schemas" name, shared by every instance.
	 */
	static Logger logger = LogManager.getLogger("com.lanveto.schemas");
	
	private ItemRevision m_itemRevision = null;
	private DataManagementService m_dmService = null;
	private FileManagementService m_fileMgtService = null;
	/**
	 * Set only at the end of a process() run in which every dataset found had been processed for
	 * files.
	 */
	private AtomicBoolean m_fileTicketsDone = new AtomicBoolean(false);
	private AtomicBoolean m_collectImmediateStructDone = new AtomicBoolean(false);
	private AtomicBoolean m_collectFullStructDone = new AtomicBoolean(false);
	/**
	 * Created on the first setAllImmediateChildren call and null until then.
	 */
	private CopyOnWriteArrayList<ItemRevision> m_childIRList = null;
	private CopyOnWriteArrayList<String> m_fileExtensionList = null;
	/**
	 * Maps each dataset to the displayable names of its ref_list. Its keys are what getDatasets
	 * and getHWDatasets return.
	 */
	private ConcurrentHashMap<HWDataset, CopyOnWriteArrayList<String>> m_dataset2FilesMap = null;
	/**
	 * Maps each referenced file to its read ticket, merged from all datasets. A file reached
	 * through two datasets keeps a single key.
	 */
	private ConcurrentHashMap<ImanFile, String> m_fileticketsMap = null;
	/**
	 * Records, for each dataset, the name of the relation through which expandGRM found it.
	 */
	private ConcurrentHashMap<HWDataset, String> m_dataset2RelationMap = null;
	private Item m_partMaster = null;
	private String m_irRevId = null;
	private String m_irRevRev = null;
	private String m_hwecSessionId = null;
	/**
	 * Stays null when general relations are disabled, when none hold an ItemRevision, or when the
	 * lookup failed.
	 */
	private ItemRevision m_cadItemRevision = null;
	private PDMConnErrorHandler m_errHan;

	public HWItemRevision(ItemRevision irobj) {
	
		m_itemRevision = irobj;
	}
	
	public synchronized boolean isPartProcessedForFileExts() {
		return m_fileTicketsDone.get();
	}
	
	public synchronized boolean isPartProcessdForImmediateStruct() {
		return m_collectImmediateStructDone.get();
	}
	
	public synchronized boolean isPartProcessedForFullStruct() {
		return m_collectFullStructDone.get();
	}
	
	public synchronized void setPartProcessedForFullStruct(boolean done) {
		m_collectFullStructDone.set(done);
	}
	
	/**
	 * Unwraps each HWDataset key. Returns an empty array before process() or when no dataset had
	 * its ref_list names read.
	 */
	public synchronized Dataset[] getDatasets() {
		
		// Obtain all Datasets that belong to the same Item Revision.
		// The same Dataset may hold more than one file, but appears only once as a map key.
		
		if ((m_dataset2FilesMap != null) && (m_dataset2FilesMap.size() > 0)) {
			ArrayList<Dataset> datasets = new ArrayList<Dataset>();
			for (HWDataset hwds : m_dataset2FilesMap.keySet())
				datasets.add(hwds.getDataset());
			return datasets.toArray(new Dataset[0]);
		}
		
		return new Dataset[0];
	}
	
	public synchronized HWDataset[] getHWDatasets() {
		
		// Obtain all Datasets that belong to the same Item Revision.
		// The same Dataset may hold more than one file, but appears only once as a map key.
		
		if ((m_dataset2FilesMap != null) && (m_dataset2FilesMap.size() > 0)) {
			// Key order follows the map's iteration order, not the order in which the relations
			// returned the datasets.
			ArrayList datasetList = Collections.<HWDataset>list(m_dataset2FilesMap.keys());
			return (HWDataset[])datasetList.toArray(new HWDataset[0]);
		}
		
		return new HWDataset[0];
	}
	
	/**
	 * Unlike the other dataset getters this is not synchronized. It reads only the ticket map and
	 * the done flag.
	 */
	public ImanFile[] getImanFilesForIR() {
		if ((m_fileticketsMap != null) && (m_fileticketsMap.size() > 0) && m_fileTicketsDone.get()) {
			return Collections.<ImanFile>list(m_fileticketsMap.keys()).toArray(new ImanFile[Collections.<ImanFile>list(m_fileticketsMap.keys()).size()]);
		}
		return new ImanFile[0];
	}
	
	public CopyOnWriteArrayList<String> getNXFileNamesForIR() {
		
		CopyOnWriteArrayList<String> fileNamesList = new CopyOnWriteArrayList<String>();
		
		if ((m_fileticketsMap != null) && (m_fileticketsMap.size() > 0) && m_fileTicketsDone.get()) {
			
			ArrayList imanFilesList = Collections.<ImanFile>list(m_fileticketsMap.keys());
			ImanFile imanFiles[] = (ImanFile[])imanFilesList.toArray(new ImanFile[imanFilesList.size()]);
			
			// Loads original_file_name for every file in one batch, so the getters below do not
			// throw NotLoadedException for files the server returned.
			m_dmService.getProperties(imanFiles, new String[]{"original_file_name"});
			
			for(ImanFile imanFile : imanFiles) {
				try {
					fileNamesList.add(imanFile.get_original_file_name());
				} catch (NotLoadedException e) {
					// Stops at the first file whose name was not loaded, so the list holds only
					// the names that came before it.
					break;
				}
			}
		} else {
			if (!m_fileTicketsDone.get()) {
				logger.debug("Files were not processed for " + m_irRevId);
			}
			if ((m_fileticketsMap == null) || (m_fileticketsMap.size() == 0)) {
				logger.debug("No referenced files are attached to " + m_irRevId);
			}
		}
		
		return fileNamesList;
	}
	
	/**
	 * Builds the candidate NX file names: the sanitized and raw "id_revision.prt" forms, then each
	 * dataset's NX original file name.
	 */
	public CopyOnWriteArrayList<String> getNXUnsubstitutedFileNames() {
		
		CopyOnWriteArrayList<String> fileNamesList = new CopyOnWriteArrayList<String>();
		
		// Default NX part file name built from the IR id and revision, sanitized and raw.
		String nxPrtFileName = m_irRevId + "_" + m_irRevRev;
		// Every character outside letters, digits, '.' and '-' becomes '_'. For example, id "AB
		// 12/x" with revision "A" gives "AB_12_x_A.prt".
		fileNamesList.add(nxPrtFileName.replaceAll("[^a-zA-Z0-9.-]", "_") + ".prt");
		// addIfAbsent adds the raw form only when it differs from the sanitized one. "P100" with
		// revision "B" yields "P100_B.prt" just once, while "AB 12/x" also adds "AB 12/x_A.prt".
		fileNamesList.addIfAbsent(m_irRevId + "_" + m_irRevRev + ".prt");
		
		// Add into the list file names from all datasets that may be attached to the IR.
		if ((m_dataset2FilesMap != null) && (m_dataset2FilesMap.size() > 0)) {
			for (HWDataset dataSet : Collections.<HWDataset>list(m_dataset2FilesMap.keys())) {
				// A plain add, so a dataset name equal to one of the default names appears twice.
				fileNamesList.add(dataSet.getNXOriginalFilename());
			}
		}
		
		return fileNamesList;
	}
	
	/**
	 * Returns null rather than an empty list when processing is unfinished or no tickets exist, so
	 * callers must check for null.
	 */
	public CopyOnWriteArrayList<String> getReadFileTicketsForIR() {
		if ((m_fileticketsMap != null) && (m_fileticketsMap.size() > 0) && (m_fileTicketsDone.get() == true)) {
			return new CopyOnWriteArrayList<String>(m_fileticketsMap.values());
		}
		
		return null;
	}
	
	@Override
	public synchronized void process() {
		// A NotLoadedException here means the properties were not fetched yet. The fallback loads
		// both and reads them again.
		try {
			m_irRevId = m_itemRevision.get_current_id();
			m_irRevRev = m_itemRevision.get_current_revision_id();
		} catch (NotLoadedException e1) {
			m_dmService.getProperties(new ModelObject[]{m_itemRevision}, new String[]{"current_id", "current_revision_id"});
			try {
				m_irRevId = m_itemRevision.get_current_id();
				m_irRevRev = m_itemRevision.get_current_revision_id();
			} catch (NotLoadedException e) {
				// If they are still unavailable, the id and revision stay null and processing goes
				// on. Later log lines and default file names then contain "null".
				e.printStackTrace();
			}
		}
		
		try {
			m_cadItemRevision = getCADItemRevisionViaGeneralRelation(m_itemRevision);
		} catch (NotLoadedException e1) {
			logger.error("(HWItemRevision:process) NotLoadedException thrown: " + e1.getMessage());
		}
		
		// The same relation names serve both as properties to preload on the revision and as the
		// filters for the GRM expansion.
		String nxfiles[] = GenericUtils.getDatasetRoles(m_hwecSessionId, null);
		ModelObject[] modelObj = new ModelObject[1];
		modelObj[0] = m_itemRevision;
		
		m_dmService.getProperties(modelObj, nxfiles);
		
		// Fresh maps on every call, so running process() again discards the results of any earlier
		// run.
		m_fileticketsMap = new ConcurrentHashMap<ImanFile, String>();
		m_dataset2FilesMap = new ConcurrentHashMap<HWDataset, CopyOnWriteArrayList<String>>();
		m_fileExtensionList = new CopyOnWriteArrayList<String>();
		m_dataset2RelationMap = new ConcurrentHashMap<HWDataset, String>();
		
		// Each entry pairs the array of objects from one relation with that relation's name.
		ConcurrentHashMap<ModelObject[], String> rawDataSetList = expandGRM(modelObj, nxfiles);
		
		if (rawDataSetList != null) {
			for (Map.Entry<ModelObject[], String> entry : rawDataSetList.entrySet()) {
				ModelObject mo[] = entry.getKey();
				String irRelationName = entry.getValue();
				// Loads ref_list and the other properties for the whole batch before any HWDataset
				// reads them.
				m_dmService.getProperties(mo, new String[]{"ref_list", "revision_number", "object_string", "current_desc", "item_revision"});
				for (int idx = 0; idx < mo.length; idx++) {
					// Objects that are not datasets are skipped without any record.
					if (mo[idx] instanceof Dataset) {
						HWDataset hwDataset = null;
						// Do not create another HWDataset and reprocess it if it has already been processed in the context of entire transaction.
						// Instead obtain the existing one from the AppContext map.
						if (!(HWECBaseContextListener.GetAppSessionManager().isProcessedHWDataset(mo[idx].getUid()))) {
							hwDataset = new HWDataset((Dataset)mo[idx]);
							hwDataset.setDMService(m_dmService);
							hwDataset.setFileMgtService(m_fileMgtService);
							hwDataset.process();
							HWECBaseContextListener.GetAppSessionManager().setProcessedHWDataset(mo[idx].getUid(), hwDataset);
						}
						else {
							hwDataset = HWECBaseContextListener.GetAppSessionManager().getProcessedHWDataset(mo[idx].getUid());
						}
						// One dataset not processed for files ends the whole run, leaving the done
						// flag false. Whatever was already merged stays in the maps, but the
						// flag-gated getters report nothing.
						if (hwDataset.isProcessedForFiles().get()) {
							m_dataset2RelationMap.put(hwDataset, irRelationName);
							m_fileticketsMap.putAll(hwDataset.getFileTcketMap());
							// addAllAbsent keeps each extension once across all datasets.
							m_fileExtensionList.addAllAbsent(hwDataset.getFileExtList());
							
							CopyOnWriteArrayList<String> fileNamesForDataset = new CopyOnWriteArrayList<String>();
							try {
								// Translate object names to user-displayable form
								fileNamesForDataset.addAll(((Dataset)mo[idx]).getPropertyDisplayableValues("ref_list"));
								m_dataset2FilesMap.put(hwDataset, fileNamesForDataset);
							} catch (NotLoadedException e) {
								// When the names cannot be read, the dataset's tickets and
								// relation are already recorded, but the dataset is left out of
								// the names map and so out of getDatasets.
								e.printStackTrace();
							}
						} else {
							logger.debug("ItemRevision UID " + m_itemRevision.getUid() + " was not processed for files.");
							return;
						}
					}
				}
			}
		}
		
		m_fileTicketsDone.set(true);
	}
	
	/**
	 * Expands, for the given primary objects, the relations named in filters and groups the
	 * related secondary objects by relation.
	 */
	private ConcurrentHashMap<ModelObject[], String> expandGRM(ModelObject[] objs, String[] filters) {
		DataManagement.ExpandGRMRelationsPref2 searchPref = new DataManagement.ExpandGRMRelationsPref2();
		//Set user input values on the search pref criteria and call the service operation
		searchPref.expItemRev = false;
		searchPref.returnRelations = true;
		com.teamcenter.services.strong.core._2007_06.DataManagement.RelationAndTypesFilter[] info = new com.teamcenter.services.strong.core._2007_06.DataManagement.RelationAndTypesFilter[filters.length];
		
		// Builds one filter per relation name. No object type is set, so the related objects'
		// types are not restricted.
		for (int i = 0; i < filters.length; i++) {
			com.teamcenter.services.strong.core._2007_06.DataManagement.RelationAndTypesFilter info_obj = new com.teamcenter.services.strong.core._2007_06.DataManagement.RelationAndTypesFilter();
			info_obj.relationTypeName = filters[i];
			info[i] = info_obj;
		}
		searchPref.info = info;
		DataManagement.ExpandGRMRelationsResponse2 searchResponse1 = m_dmService.expandGRMRelationsForPrimary(objs, searchPref);
		
		// Returns null when serviceData is missing, and process() then records no datasets but
		// still sets the done flag.
		if (searchResponse1.serviceData != null) {
			List<ModelObject> exploredObjects = null;
			// Each key is a newly built array, so two outputs with the same relation name never
			// overwrite each other.
			ConcurrentHashMap<ModelObject[], String> datasetSet = new ConcurrentHashMap<ModelObject[], String>();
			for(DataManagement.ExpandGRMRelationsOutput2 output : searchResponse1.output) {
				for (int idx = 0; idx < output.relationshipData.length; idx++) {
					DataManagement.ExpandGRMRelationship[] rel_objs = output.relationshipData[idx].relationshipObjects;
					// Relations with no related objects add no entry.
					if (rel_objs.length != 0) {
						exploredObjects = new ArrayList<ModelObject>();
						for (int j = 0; j < rel_objs.length; j++) {
							exploredObjects.add(rel_objs[j].otherSideObject);
						}
						if (exploredObjects.size() > 0) {
							datasetSet.put(exploredObjects.toArray(new ModelObject[exploredObjects.size()]), output.relationshipData[idx].relationName);
						}
					}
				}
			}
			
			return datasetSet;
		}
		
		return null;
	}

	/**
	 * @return the m_itemRevision
	 */
	public ItemRevision getItemRevision() {
		return m_itemRevision;
	}

	/**
	 * @param m_itemRevision the m_itemRevision to set
	 */
	public void setItemRevision(ItemRevision m_itemRevision) {
		this.m_itemRevision = m_itemRevision;
	}
	
	public void setDMService(DataManagementService dmService) {
		m_dmService = dmService;
	}
	
	public void setFileMgtService(FileManagementService fileMgtService) {
		m_fileMgtService = fileMgtService;
	}
	
	/**
	 * Creates the list lazily without synchronization, so the list returned can be empty before
	 * process() runs.
	 */
	public CopyOnWriteArrayList<String> getFileExtensions() {
		if (m_fileExtensionList == null) {
			m_fileExtensionList = new CopyOnWriteArrayList<String>();
		}
		return m_fileExtensionList;
	}
	
	/**
	 * Appends to any children already set rather than replacing them, then marks
	 * immediate-structure collection as done.
	 */
	public synchronized void setAllImmediateChildren(CopyOnWriteArrayList<ItemRevision> childIR) {
		
		if (m_childIRList == null) {
			m_childIRList = new CopyOnWriteArrayList<ItemRevision>();
		}
		m_childIRList.addAll(childIR);
		m_collectImmediateStructDone.set(true);
		
	}
	
	public synchronized CopyOnWriteArrayList<ItemRevision> getAllImmediateChildren() {
		return m_childIRList;
	}
	
	/**
	 * Answers only after a completed file run, and returns null for a dataset that was not found
	 * through a relation.
	 */
	public synchronized String getHWIR2DatasetRelation(HWDataset hwDataset) {
		
		if ((m_dataset2RelationMap != null) && (m_dataset2RelationMap.size() > 0) && (m_fileTicketsDone.get() == true)) {
			if (m_dataset2RelationMap.containsKey(hwDataset)) {
				return m_dataset2RelationMap.get(hwDataset);
			}
		}
		
		return null;
	}
	
	public synchronized void setPartMaster(Item partMaster) {
		m_partMaster = partMaster;
	}
	
	public synchronized Item getPartMaster() {
		return m_partMaster;
	}
	
	public String getIrRevId()	{
		return m_irRevId;		
	}
	
	public String getIrRevRev()	{
		return m_irRevRev;		
	}
	
	public ConcurrentHashMap<ImanFile, String> getFileTcketMap()
	{
		return m_fileticketsMap;
	}
	
	public void setHWECSessionId(String hwecSessionId)
	{
		m_hwecSessionId = hwecSessionId;
	}
	
	public ItemRevision getCADItemRevision() {
		return m_cadItemRevision;
	}
	
	/**
	 * Returns the item revision related to iRevIn through the first configured general relation
	 * property that has one.
	 */
	private ItemRevision getCADItemRevisionViaGeneralRelation(ItemRevision iRevIn) throws NotLoadedException {
		
		// A system configuration switch. When it is off, no server call is made and null is
		// returned.
		if(!PdmSysConfigReader.getInstance().isCAECADGeneralRelations()) {
			// Turned off for system. 
			if (logger.isDebugEnabled())
			logger.debug("(HWItemRevision::getCADItemRevisionViaGeneralRelation) Reading GeneralRelation values is disabled in pdmsyscfg.xml.");
			return null;
		}
		 
		if (m_errHan == null) {
			m_errHan = new PDMConnErrorHandler();  
		}
		String[] GRELNames = PdmSysConfigReader.getInstance().getCAECADGeneralRelations();

		GetChildrenInputData idata1 = new GetChildrenInputData();
		idata1.clientId = "chldInputData";
		idata1.obj = iRevIn;
		idata1.propertyNames = GRELNames;
		GetChildrenInputData[] propsObj = new GetChildrenInputData[1];
		propsObj[0] = idata1;
		
		// Sends a single request for iRevIn's children under every configured relation property
		// name.
		GetChildrenResponse oChldResp = m_dmService.getChildren(propsObj);
		if (oChldResp == null) {
			if (logger.isDebugEnabled())
			logger.debug("(HWItemRevision::getCADItemRevisionViaGeneralRelation) Failed to retrieve children for provided properties.");
			return null;
		}
		
		// After the null check above, this branch returns null whenever the service reports any
		// partial error, and the errors are logged.
		if (oChldResp != null && serviceDataError(oChldResp.serviceData, m_errHan)) {
			return null;
		}
		else 
		{
			if (oChldResp.serviceData != null) {
				Set<Map.Entry> returnObjects = (Set) oChldResp.objectWithChildren.entrySet();
				for(Map.Entry output1 : returnObjects) {
					Object output = output1.getValue();
					// Skips map values whose class simple name lacks "GetChildrenOutput" before
					// the cast to the output array.
					if (!output.getClass().getSimpleName().contains("GetChildrenOutput")) {
						if (logger.isDebugEnabled())
						logger.debug("(HWItemRevision::getCADItemRevisionViaGeneralRelation) Skipping class " + output.getClass().getSimpleName());
						continue;
					}
					GetChildrenOutput[] gChldOut = (GetChildrenOutput[]) output;	
					ItemRevision relationObj = null;
					
					// Relation names are tried in configured order and the first name that yields
					// a revision wins. Within one name, the last ItemRevision child wins. For
					// names [A, B], where A has none and B has IR1 and IR2, IR2 is returned.
					for(String gRel:GRELNames) {
						for(GetChildrenOutput gChldRelObj:gChldOut) {
							String propertyName = gChldRelObj.propertyName;
							ModelObject relObjs[] = gChldRelObj.children;
							if(propertyName.equalsIgnoreCase(gRel)) {
								for(int i = 0; i < relObjs.length; i++) {
									if (relObjs[i] instanceof ItemRevision) {
										relationObj = (ItemRevision)relObjs[i];
									}
								}
							}	
						}
						if(relationObj != null) {
							return relationObj;
						}
					}
				}
			}				
		}
		return null;
	}
	
	/**
	 * Logs each partial error with its messages joined by newlines and passes each one to the
	 * handler. Returns true when there is at least one.
	 */
	public boolean serviceDataError(ServiceData serviceData, PDMConnErrorHandler errHan) {
		if(errHan == null) { 
			// A handler created here is local only, and the errors given to it are not kept in
			// m_errHan.
			errHan = new PDMConnErrorHandler();  
		}
		
		if(serviceData.sizeOfPartialErrors() > 0) {
			for(int idx = 0; idx < serviceData.sizeOfPartialErrors(); idx++) {
				String errorMsg = "(HWItemRevision::serviceDataError) ";
				String[] messages = serviceData.getPartialError(idx).getMessages();
				for(String message:messages) {
					errorMsg += message + '\n';
				}
				logger.error(errorMsg);
				errHan.SetError(errorMsg);
				logger.error(errHan.GetErrorMessage());
				
			}
			return true;
		}
		return false;
	}
}
