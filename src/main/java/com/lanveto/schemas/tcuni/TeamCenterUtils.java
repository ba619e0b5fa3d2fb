package com.lanveto.schemas.tcuni;

import com.lanveto.hwec.common.GenericUtils;
import com.lanveto.hwec.common.PDMConnErrorHandler;
import com.lanveto.hwec.common.UDMGenHelper;
import com.lanveto.schemas.pdmc.ExportGenericRequest;
import com.lanveto.schemas.pdmc.ExportGenericResponse;
import com.lanveto.schemas.pdmc.GetDatasetInfoResponse;
import com.lanveto.schemas.pdmc.ItemRevsCType;
import com.lanveto.schemas.pdmc.PdmFileResultsCType;
import com.lanveto.schemas.pdmc.Property;
import com.lanveto.schemas.pdmc.UploadFile;
import com.lanveto.schemas.pdmc_tc.DatasetInfoCType;
import com.lanveto.schemas.session.HWECSession;
import com.lanveto.schemas.session.HWECSessionManager;
import com.lanveto.schemas.tcuni.dm.HWItemRevision;
import com.lanveto.schemas.tcuni.soa.v112.VariantConfiguration;
import com.teamcenter.services.strong.cad.StructureManagementService;
import com.teamcenter.services.strong.core.DataManagementService;
import com.teamcenter.services.strong.core.FileManagementService;
import com.teamcenter.services.strong.query.SavedQueryService;
import com.teamcenter.services.strong.query._2007_06.SavedQuery;
import com.teamcenter.soa.client.Connection;
import com.teamcenter.soa.client.FileManagementUtility;
import com.teamcenter.soa.client.model.ModelObject;
import com.teamcenter.soa.client.model.ServiceData;
import com.teamcenter.soa.client.model.strong.BOMWindow;
import com.teamcenter.soa.client.model.strong.Dataset;
import com.teamcenter.soa.client.model.strong.ImanQuery;
import com.teamcenter.soa.client.model.strong.Item;
import com.teamcenter.soa.client.model.strong.ItemRevision;
import com.teamcenter.soa.client.model.strong.RevisionRule;
import com.teamcenter.soa.client.model.strong.StoredOptionSet;
import com.teamcenter.soa.exceptions.NotLoadedException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Teamcenter helper of one PDM Connector session: holds the SOA services of the
 * session's connection and the state shared by the Teamcenter operations
 * (registered with HWECSessionManager.setPdmConnUtilsInstance at login).
 */
public class TeamCenterUtils {
	static Logger logger = LogManager.getLogger("com.lanveto.schemas");

	// Item revision roles read when no attribute read order is configured
	private static final String[] DEFAULT_FORM_ROLES = { "TC_Attaches", "IMAN_master_form_rev", "IMAN_specification", "IMAN_manifestation", "IMAN_reference" };

	/** Item revision uid -> {latest revision uid, latest revision id} */
	public Map<String, String[]> m_uuidLatestRevMap = new HashMap<String, String[]>();

	// Item revision -> preferred substitution revision (equal when there is none)
	private static Map<ItemRevision, ItemRevision> m_itmRevToItemRevtMap = new ConcurrentHashMap<ItemRevision, ItemRevision>();
	// PLMXML external file reference -> dataset type / external file type
	private static Map<String, String> m_plmxmlExtFileRefToDSetTypeMap = null;
	private static Map<String, String> m_plmxmlExtFileRefToExtFileTypeMap = null;

	private DataManagementService m_dmService = null;
	private StructureManagementService m_smService = null;
	private FileManagementService m_fileMgtService = null;
	private FileManagementUtility m_fmsToken = null;
	private String m_hwecSessionId = null;
	private UDMGenHelper m_udmGenHelper = null;

	private boolean m_isLatestItemRevision = false;
	private boolean m_displayServerError = false;
	private boolean m_transformToUDM = false;
	private String m_client = null;

	// Teamcenter object uid -> collected object information
	private ConcurrentHashMap<String, TeamCenterObjectInfo> m_tcObjectInfoMap = new ConcurrentHashMap<String, TeamCenterObjectInfo>();

	// Set by the file upload
	private String m_updatedDatasetUid = null;
	private String m_createdNamedReferenceUid = null;

	// PLMXML external file references
	private Map<String, String> m_uuidToTktUrlMap = null;
	private Map<String, String> m_uuidToTktUrlEncodedMap = null;
	private Map<String, String> m_uuidToOrigNameMap = null;
	private List<String> m_plmxmlExtFileRefsList = null;
	private List<String> m_excludedExtFileRefsList = null;

	// BOM window configured by a variant configuration
	private BOMWindow m_topLevelBOMWindow = null;
	private StoredOptionSet m_storedOptionSet = null;

	public TeamCenterUtils() {
	}

	private static UnsupportedOperationException notAvailable(String operation) {
		return new UnsupportedOperationException("TeamCenterUtils." + operation + ": not available yet");
	}

	// ---- services and session ----

	public void setDMService(Connection connection) {
		m_dmService = DataManagementService.getService(connection);
	}

	public DataManagementService getDMService() {
		return m_dmService;
	}

	public void setSMService(Connection connection) {
		m_smService = StructureManagementService.getService(connection);
	}

	public void setFileMgtService(Connection connection) {
		m_fileMgtService = FileManagementService.getService(connection);
	}

	public FileManagementService getFileMgtService() {
		return m_fileMgtService;
	}

	public void setHWECSessionId(String hwecSessionId) {
		m_hwecSessionId = hwecSessionId;
	}

	public String getHWECSessionId() {
		return m_hwecSessionId;
	}

	public void setUDMGenHelperInst(UDMGenHelper udmGenHelper) {
		m_udmGenHelper = udmGenHelper;
	}

	public UDMGenHelper getUDMGenHelperInst() {
		return m_udmGenHelper;
	}

	public void setLatestItemRevision(boolean isLatest) {
		m_isLatestItemRevision = isLatest;
	}

	public boolean isLatestItemRevision() {
		return m_isLatestItemRevision;
	}

	public void displayServerError(boolean display) {
		m_displayServerError = display;
	}

	public boolean isDisplayServerError() {
		return m_displayServerError;
	}

	public void setClient(String client) {
		m_client = client;
	}

	public void setTransformToUDM(boolean transform) {
		m_transformToUDM = transform;
	}

	// ---- queries and objects ----

	/**
	 * Finds the saved query of the given name.
	 * @return the query, or null (error set on the handler) when there is none
	 */
	public static ImanQuery GetImanQueryInstance(SavedQueryService queryService, String queryName, PDMConnErrorHandler handler) {
		SavedQuery.GetSavedQueriesResponse savedQueries = queryService.getSavedQueries();
		for (SavedQuery.SavedQueryObject savedQuery : savedQueries.queries) {
			if (savedQuery.name.equals(queryName))
				return savedQuery.query;
		}
		handler.SetError("Saved query \"" + queryName + "\" was not found in Teamcenter.");
		logger.error(handler.GetErrorMessage());
		return null;
	}

	/**
	 * Checks whether the object's class is the given class or derives from it.
	 */
	public static boolean checkIfObjClassWithinHierarchy(ModelObject obj, String className) {
		if (obj == null)
			return false;
		for (Class<?> cls = obj.getClass(); cls != null; cls = cls.getSuperclass()) {
			if (cls.getSimpleName().equals(className))
				return true;
		}
		return false;
	}

	/**
	 * Keeps of the query results the item revisions that are the latest revision
	 * of their item (the last of the item's revision_list); other objects are kept.
	 */
	@SuppressWarnings("unchecked")
	public <T extends ModelObject> List<T> filterOutLatestRevision(DataManagementService dmService, SavedQuery.SavedQueryResults results) throws NotLoadedException {
		List<T> latestList = new ArrayList<T>();
		if (results.objects == null)
			return latestList;

		for (ModelObject obj : results.objects) {
			if (!(obj instanceof ItemRevision)) {
				latestList.add((T) obj);
				continue;
			}
			ModelObject latest = getLatestRevision(dmService, (ItemRevision) obj);
			if (latest != null && latest.getUid().equals(obj.getUid()))
				latestList.add((T) obj);
		}
		return latestList;
	}

	/**
	 * The latest revision of the item revision's item: the last of the item's revision_list (null when empty).
	 */
	private static ModelObject getLatestRevision(DataManagementService dmService, ItemRevision itemRev) throws NotLoadedException {
		dmService.getProperties(new ModelObject[] { itemRev }, new String[] { "items_tag" });
		Item item = itemRev.get_items_tag();
		dmService.getProperties(new ModelObject[] { item }, new String[] { "revision_list" });
		ModelObject[] revisions = item.get_revision_list();
		return revisions.length > 0 ? revisions[revisions.length - 1] : null;
	}

	/**
	 * Loads the objects of the given uids. Item revisions: with readPrefs each is recorded as its own
	 * preferred substitution; when the latest revision is asked for, m_uuidLatestRevMap gets
	 * uid -> {latest revision uid, latest revision id}.
	 * @return type simple name (e.g. "ItemRevision") -> objects, or null when none was found
	 */
	public Map<String, ArrayList<ModelObject>> getDataList(DataManagementService dmService, String[] uids, boolean readPrefs) throws NotLoadedException {
		ServiceData serviceData = dmService.loadObjects(uids);
		for (int idx = 0; idx < serviceData.sizeOfPartialErrors(); idx++)
			logger.warn("(TeamCenterUtils::getDataList) " + String.join(" ", serviceData.getPartialError(idx).getMessages()));
		if (serviceData.sizeOfPlainObjects() == 0)
			return null;

		Map<String, ArrayList<ModelObject>> dataList = new HashMap<String, ArrayList<ModelObject>>();
		for (int idx = 0; idx < serviceData.sizeOfPlainObjects(); idx++) {
			ModelObject obj = serviceData.getPlainObject(idx);
			String key = obj.getClass().getSimpleName();
			if (!dataList.containsKey(key))
				dataList.put(key, new ArrayList<ModelObject>());
			dataList.get(key).add(obj);
			if (!(obj instanceof ItemRevision))
				continue;
			ItemRevision itemRev = (ItemRevision) obj;
			if (readPrefs)
				setItmRevToItemRevtMap(itemRev, itemRev);
			if (m_isLatestItemRevision) {
				ItemRevision latest = (ItemRevision) getLatestRevision(dmService, itemRev);
				dmService.getProperties(new ModelObject[] { latest }, new String[] { "current_revision_id" });
				m_uuidLatestRevMap.put(itemRev.getUid(), new String[] { latest.getUid(), latest.get_current_revision_id() });
			}
		}
		return dataList;
	}

	public void populateUuidLatestRevMap(DataManagementService dmService, ItemRevsCType itemRevs, PDMConnErrorHandler errHandler) {
		throw notAvailable("populateUuidLatestRevMap");
	}

	public static Map<ItemRevision, ItemRevision> getItmRevToItemRevtMap() {
		return m_itmRevToItemRevtMap;
	}

	public static void setItmRevToItemRevtMap(ItemRevision itemRev, ItemRevision substituteRev) {
		m_itmRevToItemRevtMap.put(itemRev, substituteRev);
	}

	/**
	 * Adds to formProps one property per name: its display name (from propDescs) and displayable value(s).
	 */
	public List<Property> parsePropertyDescription(ModelObject form, String[] propNames, Hashtable<String, ?> propDescs, List<Property> formProps) throws NotLoadedException {
		for (String propName : propNames) {
			Property prop = new Property();
			Object desc = propDescs.get(propName);
			prop.setName(desc != null ? desc.toString() : propName);
			prop.setValue(GenericUtils.convertListToDelimitedString(form.getPropertyDisplayableValues(propName), ","));
			formProps.add(prop);
		}
		return formProps;
	}

	/**
	 * The properties of each item revision of the map, then those of the objects related to it by each role
	 * of the attribute read order (none configured: the Form roles), each object's group headed by
	 * ALTAIR_HWCT_CATEGORY = role.
	 */
	public ArrayList<Property> getPropertiesFromRelations(Map<String, ArrayList<ModelObject>> objMap, List<String> attrReadOrder, ArrayList<Property> properties) {
		String[] roles = (attrReadOrder == null || attrReadOrder.isEmpty()) ? DEFAULT_FORM_ROLES : attrReadOrder.toArray(new String[0]);
		for (ArrayList<ModelObject> objects : objMap.values()) {
			for (ModelObject obj : objects) {
				if (!(obj instanceof ItemRevision))
					continue;
				addTypeProperties(obj, properties);
				m_dmService.getProperties(new ModelObject[] { obj }, roles);
				for (String role : roles) {
					Object related;
					try {
						related = obj.getPropertyObject(role).getValue();
					} catch (NotLoadedException e) {
						continue; // no objects in this role
					}
					for (ModelObject relObj : related instanceof ModelObject[] ? (ModelObject[]) related : new ModelObject[] { (ModelObject) related }) {
						Property category = new Property();
						category.setName("ALTAIR_HWCT_CATEGORY");
						category.setValue(role);
						properties.add(category);
						addTypeProperties(relObj, properties);
					}
				}
			}
		}
		return properties;
	}

	// Adds the properties its type describes of the object, by property name
	private void addTypeProperties(ModelObject obj, List<Property> properties) {
		Hashtable<String, ?> propDescs = obj.getTypeObject().getPropDescs();
		String[] propNames = propDescs.keySet().toArray(new String[0]);
		Arrays.sort(propNames);
		m_dmService.getProperties(new ModelObject[] { obj }, propNames);
		try {
			parsePropertyDescription(obj, propNames, propDescs, properties);
		} catch (NotLoadedException e) {
			logger.warn("(TeamCenterUtils::getPropertiesFromRelations) " + e.getMessage());
		}
	}

	public boolean serviceDataError(ServiceData serviceData, PDMConnErrorHandler errHandler) {
		if (errHandler == null)
			errHandler = new PDMConnErrorHandler();

		if (serviceData.sizeOfPartialErrors() > 0) {
			for (int idx = 0; idx < serviceData.sizeOfPartialErrors(); idx++) {
				String errorMsg = "(TeamCenterUtils::serviceDataError) ";
				for (String message : serviceData.getPartialError(idx).getMessages())
					errorMsg += message + '\n';
				logger.error(errorMsg);
				errHandler.SetError(errorMsg);
			}
			return true;
		}
		return false;
	}

	// ---- export, BOM, upload ----

	public <T extends ExportGenericResponse> T callExportBOMWrapper(ExportGenericRequest request, Class<T> responseClass, UDMGenHelper udmGenHelper) {
		throw notAvailable("callExportBOMWrapper");
	}

	/**
	 * Exports the item revisions: [0] the PLMXML file, [1] the UDM file to produce, then the CAD/representation files.
	 */
	public PdmFileResultsCType ExportCAD(String pdmSystem, HWECSession hwecSession, HWECSessionManager hwecSessionManager,
			ItemRevsCType itemRevs, List<Property> moreParams, PDMConnErrorHandler errHandler) {
		throw notAvailable("ExportCAD");
	}

	/**
	 * Writes the BOM of each item revision to bomOutDir/&lt;itemId&gt;.xml (expFlag "0" = full structure).
	 * @return one path per item revision ("" when none)
	 */
	public ArrayList<String> ExpandBOM(HWECSession hwecSession, Connection connection, String bomOutDir, ItemRevsCType itemRevs,
			String expFlag, PDMConnErrorHandler errHandler) {
		throw notAvailable("ExpandBOM");
	}

	/**
	 * Replaces the characters that are not allowed in file names.
	 */
	public String RemoveSpecCharsInItemId(String itemId) {
		return itemId.replaceAll("[\\\\/:*?\"<>|]", "_");
	}

	public boolean UploadFileToTeamcenter(Connection connection, UploadFile uploadFile, PDMConnErrorHandler errHandler) {
		throw notAvailable("UploadFileToTeamcenter");
	}

	public String getUpdatedDatasetUid() {
		return m_updatedDatasetUid;
	}

	public String getCreatedNamedReferenceUid() {
		return m_createdNamedReferenceUid;
	}

	/**
	 * Whether the current user may change the dataset (its is_modifiable property); if not, the handler says why.
	 */
	public boolean checkDatasetUserAccess(Dataset dataset, PDMConnErrorHandler errHandler) {
		m_dmService.getProperties(new ModelObject[] { dataset }, new String[] { "is_modifiable", "object_string" });
		try {
			if (Boolean.parseBoolean(dataset.getPropertyDisplayableValue("is_modifiable")))
				return true;
			errHandler.SetError("Dataset \"" + dataset.get_object_string() + "\" cannot be modified by the current Teamcenter user.");
		} catch (NotLoadedException e) {
			errHandler.SetError("Cannot read the access rights of Dataset " + dataset.getUid() + ": " + e.getMessage());
		}
		logger.error(errHandler.GetErrorMessage());
		return false;
	}

	/**
	 * Selects the information of the given dataset type from the collected list.
	 */
	public GetDatasetInfoResponse getDatasetTypeInfo(String typeName, List<DatasetInfoCType> dsInfoList) {
		GetDatasetInfoResponse response = new GetDatasetInfoResponse();
		for (DatasetInfoCType dsInfo : dsInfoList) {
			if (typeName.equalsIgnoreCase(dsInfo.getType()))
				response.getDsInfo().add(dsInfo);
		}
		if (response.getDsInfo().isEmpty())
			logger.warn("No information was collected for Dataset type \"" + typeName + "\".");
		return response;
	}

	// ---- collected object information ----

	public TeamCenterObjectInfo getTCObjectInfo(String uid) {
		return m_tcObjectInfoMap.get(uid);
	}

	/**
	 * Records the file extensions collected for the item revision.
	 */
	public void setTCObjectInfoFromHWIR(HWItemRevision hwItemRev) {
		String uid = hwItemRev.getItemRevision().getUid();
		m_tcObjectInfoMap.putIfAbsent(uid, new TeamCenterObjectInfo());
		TeamCenterObjectInfo info = m_tcObjectInfoMap.get(uid);
		info.updateExternalFileTypes(hwItemRev.getFileExtensions());
		info.setNumberOfExtFiles(info.getExternalFileTypes().size());
	}

	/**
	 * Records the item revision's immediate BOM children (ps_children) in it.
	 */
	public void processImmedChildHWIR(HWItemRevision hwItemRev) {
		ItemRevision itemRev = hwItemRev.getItemRevision();
		m_dmService.getProperties(new ModelObject[] { itemRev }, new String[] { "ps_children" });
		CopyOnWriteArrayList<ItemRevision> children = new CopyOnWriteArrayList<ItemRevision>();
		try {
			for (ModelObject child : itemRev.get_ps_children()) {
				if (child instanceof ItemRevision)
					children.add((ItemRevision) child);
			}
		} catch (NotLoadedException e) {
			logger.error("(TeamCenterUtils::processImmedChildHWIR) " + e.getMessage());
		}
		hwItemRev.setAllImmediateChildren(children);
	}

	// ---- file management ----

	public boolean GenerateFCCTokenInstance(Connection connection) {
		try {
			m_fmsToken = new FileManagementUtility(connection);
		} catch (Exception e) {
			logger.error("Cannot create the FMS file management utility.", e);
			m_fmsToken = null;
			return false;
		}
		return true;
	}

	public FileManagementUtility getFMSToken() {
		return m_fmsToken;
	}

	// ---- PLMXML external file references ----

	public void setUuidToTktUrlMap(Map<String, String> uuidToTktUrlMap) {
		m_uuidToTktUrlMap = uuidToTktUrlMap;
	}

	public void setUuidToTktUrlEncodedMap(Map<String, String> uuidToTktUrlEncodedMap) {
		m_uuidToTktUrlEncodedMap = uuidToTktUrlEncodedMap;
	}

	public void setUuidToOrigNameMap(Map<String, String> uuidToOrigNameMap) {
		m_uuidToOrigNameMap = uuidToOrigNameMap;
	}

	public void setPlmxmlExtFileRefsList(List<String> plmxmlExtFileRefsList) {
		m_plmxmlExtFileRefsList = plmxmlExtFileRefsList;
	}

	public List<String> getPlmxmlExtFileRefsList() {
		return m_plmxmlExtFileRefsList;
	}

	public void setExcludedExtFileRefsList(List<String> excludedExtFileRefsList) {
		m_excludedExtFileRefsList = excludedExtFileRefsList;
	}

	public static void setPlmxmlExtFileRefToDSetTypeMap(Map<String, String> extFileRefToDSetTypeMap) {
		m_plmxmlExtFileRefToDSetTypeMap = extFileRefToDSetTypeMap;
	}

	public static Map<String, String> getPlmxmlExtFileRefToDSetTypeMap() {
		return m_plmxmlExtFileRefToDSetTypeMap;
	}

	public static void setPlmxmlExtFileRefToExtFileTypeMap(Map<String, String> extFileRefToExtFileTypeMap) {
		m_plmxmlExtFileRefToExtFileTypeMap = extFileRefToExtFileTypeMap;
	}

	public static Map<String, String> getPlmxmlExtFileRefToExtFileTypeMap() {
		return m_plmxmlExtFileRefToExtFileTypeMap;
	}

	/**
	 * Reads the external file references of a PLMXML 6 file.
	 * @return external file reference id -> URL or path
	 */
	public Map<String, String> GetExternalFilesFromPLMXMLv60(String plmxmlFile, boolean isBinFiles) {
		throw notAvailable("GetExternalFilesFromPLMXMLv60");
	}

	// ---- BOM windows: revision rules and variant configurations ----

	public RevisionRule getBVRRevisionRule(HWECSession hwecSession, String revRuleName, boolean updateCache) {
		throw notAvailable("getBVRRevisionRule");
	}

	public CopyOnWriteArrayList<String> applyRevisionRuleBOMWindow(String itemRevUid, RevisionRule revRule, String pdmPath,
			String expFlag, PDMConnErrorHandler errHandler) {
		throw notAvailable("applyRevisionRuleBOMWindow");
	}

	/**
	 * Finds the item revisions of the uids and their items: item[i], itemRev[i] for uids[i].
	 */
	public boolean prepareExpandBOMInput(String[] uids, Item[] items, ItemRevision[] itemRevs, PDMConnErrorHandler errHandler) {
		throw notAvailable("prepareExpandBOMInput");
	}

	public void setTopLevelBOMWindow(BOMWindow bomWindow) {
		m_topLevelBOMWindow = bomWindow;
	}

	public void setStoredOptionSet(StoredOptionSet storedOptionSet) {
		m_storedOptionSet = storedOptionSet;
	}

	public CopyOnWriteArrayList<String> reconfigureBOMWindow(BOMWindow bomWindow, String itemRevUid, String winType, String pdmPath,
			VariantConfiguration variantCfg, PDMConnErrorHandler errHandler) {
		throw notAvailable("reconfigureBOMWindow");
	}
}
