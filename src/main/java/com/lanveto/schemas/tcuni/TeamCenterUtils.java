/*
 * Acts as a Teamcenter helper for one connector session. Setters bind data, structure and file
 * management services from a Connection, and later calls use these services. It loads objects by
 * uid, resolves latest revisions and gathers properties of revisions and their related objects. It
 * exports revisions to PLMXML, downloads the files the PLMXML names, writes BOM windows as UDM XML
 * through a UDMGenHelper, and uploads a local file into a new dataset. Instance fields carry one
 * export's file maps and the last upload's uids, while several static maps are shared by every
 * instance. The services must be set before any method that dereferences them, and ExportCAD must
 * prepare the file maps and file server URL before GetExternalFilesFromPLMXMLv60 fills them.
 */
package com.lanveto.schemas.tcuni;

import com.lanveto.hwec.common.GenericUtils;
import com.lanveto.hwec.common.PDMConnErrorHandler;
import com.lanveto.hwec.common.PDMConstants;
import com.lanveto.hwec.common.UDMGenHelper;
import com.lanveto.hwec.config.ConfigReader;
import com.lanveto.hwec.config.PDMConnConfigReader;
import com.lanveto.hwec.ext.interfaces.IPlmxml;
import com.lanveto.hwec.ext.interfaces.IUdm;
import com.lanveto.schemas.context.HWECBaseContextListener;
import com.lanveto.schemas.interfaces.ITransformer;
import com.lanveto.schemas.pdmc.ExportGenericRequest;
import com.lanveto.schemas.pdmc.ExportGenericResponse;
import com.lanveto.schemas.pdmc.FaultInfo;
import com.lanveto.schemas.pdmc.GenericResponse;
import com.lanveto.schemas.pdmc.GetDatasetInfoResponse;
import com.lanveto.schemas.pdmc.ItemRevsCType;
import com.lanveto.schemas.pdmc.PdmFileResultCType;
import com.lanveto.schemas.pdmc.PdmFileResultsCType;
import com.lanveto.schemas.pdmc.Property;
import com.lanveto.schemas.pdmc.UploadFile;
import com.lanveto.schemas.pdmc_tc.DatasetInfoCType;
import com.lanveto.schemas.session.HWECSession;
import com.lanveto.schemas.session.HWECSessionManager;
import com.lanveto.schemas.tcuni.dm.HWItemRevision;
import com.lanveto.schemas.tcuni.soa.v112.VariantConfiguration;
import com.lanveto.schemas.threads.TcPollerService;
import com.teamcenter.services.strong.cad.StructureManagementService;
import com.teamcenter.services.strong.cad._2007_01.StructureManagement;
import com.teamcenter.services.strong.core.DataManagementService;
import com.teamcenter.services.strong.core.FileManagementService;
import com.teamcenter.services.strong.globalmultisite.ImportExportService;
import com.teamcenter.services.strong.globalmultisite._2007_12.ImportExport.NamesAndValues;
import com.teamcenter.services.strong.globalmultisite._2010_04.ImportExport.ExportObjectsToPLMXMLResponse;
import com.teamcenter.services.strong.query.SavedQueryService;
import com.teamcenter.services.strong.query._2007_06.SavedQuery;
import com.teamcenter.soa.client.Connection;
import com.teamcenter.soa.client.FileManagementUtility;
import com.teamcenter.soa.client.model.ModelObject;
import com.teamcenter.soa.client.model.ServiceData;
import com.teamcenter.soa.client.model.strong.BOMLine;
import com.teamcenter.soa.client.model.strong.BOMWindow;
import com.teamcenter.soa.client.model.strong.Dataset;
import com.teamcenter.soa.client.model.strong.ImanFile;
import com.teamcenter.soa.client.model.strong.ImanQuery;
import com.teamcenter.soa.client.model.strong.Item;
import com.teamcenter.soa.client.model.strong.ItemRevision;
import com.teamcenter.soa.client.model.strong.RevisionRule;
import com.teamcenter.soa.client.model.strong.StoredOptionSet;
import com.teamcenter.soa.client.model.strong.TransferMode;
import com.teamcenter.soa.exceptions.NotLoadedException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutionException;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Teamcenter helper of one PDM Connector session: holds the SOA services of the
 * session's connection and the state shared by the Teamcenter operations
 * (registered with HWECSessionManager.setPdmConnUtilsInstance at login).
 */
public class TeamCenterUtils {
	/**
	 * One logger, under the package name, is shared by every instance.
	 */
	static Logger logger = LogManager.getLogger("com.lanveto.schemas");

	// Item revision roles read when no attribute read order is configured
	private static final String[] DEFAULT_FORM_ROLES = { "TC_Attaches", "IMAN_master_form_rev", "IMAN_specification", "IMAN_manifestation", "IMAN_reference" };

	/** Item revision uid -> {latest revision uid, latest revision id} */
	public Map<String, String[]> m_uuidLatestRevMap = new HashMap<String, String[]>();

	// Item revision -> preferred substitution revision (equal when there is none)
	private static Map<ItemRevision, ItemRevision> m_itmRevToItemRevtMap = new ConcurrentHashMap<ItemRevision, ItemRevision>();
	// PLMXML external file reference -> dataset type / external file type
	private static Map<String, String> m_plmxmlExtFileRefToDSetTypeMap = null;
	/**
	 * Both maps are rebuilt by ExportCAD under the class lock for each export and filled by
	 * GetExternalFilesFromPLMXMLv60; being static, every instance sees the content of the last
	 * export.
	 */
	private static Map<String, String> m_plmxmlExtFileRefToExtFileTypeMap = null;

	/**
	 * Stays null until setDMService runs; the loading, property, upload and BOM methods all
	 * dereference it.
	 */
	private DataManagementService m_dmService = null;
	private StructureManagementService m_smService = null;
	private FileManagementService m_fileMgtService = null;
	/**
	 * Created by GenerateFCCTokenInstance; ExportCAD creates it just before downloading the PLMXML
	 * transient file by its ticket.
	 */
	private FileManagementUtility m_fmsToken = null;
	private String m_hwecSessionId = null;
	/**
	 * Builds the UDM document in writeBOMWindow, which resets its tree before each BOM is written.
	 */
	private UDMGenHelper m_udmGenHelper = null;

	/**
	 * When true, getDataList also resolves latest revisions and ExportCAD exports the latest
	 * revision instead of the one given; callExportBOMWrapper and populateUuidLatestRevMap
	 * override it for their run and then restore it.
	 */
	private boolean m_isLatestItemRevision = false;
	private boolean m_displayServerError = false;
	/**
	 * When true, ExportCAD adds a second result entry naming the UDM file a transformer is to
	 * produce.
	 */
	private boolean m_transformToUDM = false;
	/**
	 * True only around callExportBOMWrapper's ExportCAD call; GetExternalFilesFromPLMXMLv60 then
	 * fetches no read tickets, so the ticket map stays empty and no file is downloaded.
	 */
	private boolean m_withoutFiles = false;
	/**
	 * File server cache URL of the PDM system, set by ExportCAD and used as the prefix of every
	 * ticket URL.
	 */
	private String m_fscUrl = null;
	private String m_client = null;

	// Teamcenter object uid -> collected object information
	private ConcurrentHashMap<String, TeamCenterObjectInfo> m_tcObjectInfoMap = new ConcurrentHashMap<String, TeamCenterObjectInfo>();

	// Set by the file upload
	private String m_updatedDatasetUid = null;
	/**
	 * Uid of the last ref_list entry of the dataset after an upload; null when ref_list was not
	 * loaded.
	 */
	private String m_createdNamedReferenceUid = null;

	// PLMXML external file references
	private Map<String, String> m_uuidToTktUrlMap = null;
	/**
	 * Keyed by ImanFile uid like the plain map; each value holds the same URL with the ticket
	 * URL-encoded as UTF-8, and both are handed to the download.
	 */
	private Map<String, String> m_uuidToTktUrlEncodedMap = null;
	/**
	 * Maps the ImanFile uid (the ApplicationRef label) to the ExternalFile locationRef, which
	 * becomes the local file name of the download.
	 */
	private Map<String, String> m_uuidToOrigNameMap = null;
	/**
	 * Reference ids kept or dropped by the external file type filter; ExportCAD creates fresh
	 * lists for each export.
	 */
	private List<String> m_plmxmlExtFileRefsList = null;
	private List<String> m_excludedExtFileRefsList = null;

	// BOM window configured by a variant configuration
	private BOMWindow m_topLevelBOMWindow = null;
	private StoredOptionSet m_storedOptionSet = null;

	/**
	 * Services start out unset; call the set*Service methods with a connection before using the
	 * object.
	 */
	public TeamCenterUtils() {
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
		// Fetches every saved query visible to the session and matches names exactly and
		// case-sensitively; the first match wins.
		SavedQuery.GetSavedQueriesResponse savedQueries = queryService.getSavedQueries();
		for (SavedQuery.SavedQueryObject savedQuery : savedQueries.queries) {
			if (savedQuery.name.equals(queryName))
				return savedQuery.query;
		}
		// Reached when no name matched, an empty query list included.
		handler.SetError("Saved query \"" + queryName + "\" was not found in Teamcenter.");
		logger.error(handler.GetErrorMessage());
		return null;
	}

	/**
	 * Checks whether the object's class is the given class or derives from it.
	 */
	public static boolean checkIfObjClassWithinHierarchy(ModelObject obj, String className) {
		// A null object counts as being outside every hierarchy.
		if (obj == null)
			return false;
		// Walks the Java class chain of the client model object and compares simple names only, so
		// a strong subclass of ItemRevision tested against "ItemRevision" gives true, whatever its
		// package.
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
		// A null object array gives an empty list, never null.
		if (results.objects == null)
			return latestList;

		for (ModelObject obj : results.objects) {
			// Results that are not item revisions pass through unfiltered.
			if (!(obj instanceof ItemRevision)) {
				latestList.add((T) obj);
				continue;
			}
			ModelObject latest = getLatestRevision(dmService, (ItemRevision) obj);
			// Compared by uid: of an item with revisions A, B and C only C is kept, and a revision
			// whose item has an empty revision_list is dropped because latest is null.
			if (latest != null && latest.getUid().equals(obj.getUid()))
				latestList.add((T) obj);
		}
		return latestList;
	}

	/**
	 * The latest revision of the item revision's item: the last of the item's revision_list (null when empty).
	 */
	private static ModelObject getLatestRevision(DataManagementService dmService, ItemRevision itemRev) throws NotLoadedException {
		// Two round trips are needed: items_tag must be loaded before get_items_tag, then
		// revision_list before get_revision_list, else the getters throw NotLoadedException.
		dmService.getProperties(new ModelObject[] { itemRev }, new String[] { "items_tag" });
		Item item = itemRev.get_items_tag();
		dmService.getProperties(new ModelObject[] { item }, new String[] { "revision_list" });
		ModelObject[] revisions = item.get_revision_list();
		// The last list entry is taken as the latest; an empty list gives null.
		return revisions.length > 0 ? revisions[revisions.length - 1] : null;
	}

	/**
	 * Loads the objects of the given uids. Item revisions: with readPrefs each is recorded as its own
	 * preferred substitution; when the latest revision is asked for, m_uuidLatestRevMap gets
	 * uid -> {latest revision uid, latest revision id}.
	 * @return type simple name (e.g. "ItemRevision") -> objects, or null when none was found
	 */
	public Map<String, ArrayList<ModelObject>> getDataList(DataManagementService dmService, String[] uids, boolean readPrefs) throws NotLoadedException {
		// Partial errors, such as uids that did not load, are only logged; the objects that did
		// load are still returned.
		ServiceData serviceData = dmService.loadObjects(uids);
		for (int idx = 0; idx < serviceData.sizeOfPartialErrors(); idx++)
			logger.warn("(TeamCenterUtils::getDataList) " + String.join(" ", serviceData.getPartialError(idx).getMessages()));
		// Returns null, not an empty map, when nothing loaded.
		if (serviceData.sizeOfPlainObjects() == 0)
			return null;

		Map<String, ArrayList<ModelObject>> dataList = new HashMap<String, ArrayList<ModelObject>>();
		for (int idx = 0; idx < serviceData.sizeOfPlainObjects(); idx++) {
			ModelObject obj = serviceData.getPlainObject(idx);
			// Grouped by the Java simple class name of the loaded client object, so an object of a
			// subtype lands under its own key.
			String key = obj.getClass().getSimpleName();
			if (!dataList.containsKey(key))
				dataList.put(key, new ArrayList<ModelObject>());
			dataList.get(key).add(obj);
			if (!(obj instanceof ItemRevision))
				continue;
			ItemRevision itemRev = (ItemRevision) obj;
			// With readPrefs each revision is its own substitution until some other call replaces
			// the entry.
			if (readPrefs)
				setItmRevToItemRevtMap(itemRev, itemRev);
			// current_revision_id must be loaded on the latest revision before it is read; the
			// entry goes under the requested uid, so asking for B of an item with A, B, C stores B
			// -> {uid of C, id of C}.
			if (m_isLatestItemRevision) {
				ItemRevision latest = (ItemRevision) getLatestRevision(dmService, itemRev);
				dmService.getProperties(new ModelObject[] { latest }, new String[] { "current_revision_id" });
				m_uuidLatestRevMap.put(itemRev.getUid(), new String[] { latest.getUid(), latest.get_current_revision_id() });
			}
		}
		return dataList;
	}

	/**
	 * Fills m_uuidLatestRevMap: uid of each item revision -> {latest revision uid, latest revision id}.
	 */
	public void populateUuidLatestRevMap(DataManagementService dmService, ItemRevsCType itemRevs, PDMConnErrorHandler errHandler) {
		// Forces latest resolution for the getDataList call; the finally block restores the
		// caller's flag even after a NotLoadedException.
		boolean isLatest = m_isLatestItemRevision;
		m_isLatestItemRevision = true;
		m_uuidLatestRevMap.clear(); // the request's uids only
		try {
			// readPrefs false leaves the substitution map alone; only the fill of
			// m_uuidLatestRevMap is wanted, and the returned grouping is dropped.
			getDataList(dmService, uids(itemRevs), false);
		} catch (NotLoadedException e) {
			errHandler.SetError("Cannot read the latest item revisions: " + e.getMessage());
			logger.error(errHandler.GetErrorMessage());
		} finally {
			m_isLatestItemRevision = isLatest;
		}
	}

	private static String[] uids(ItemRevsCType itemRevs) {
		// Uids keep the order of the request list, and duplicates stay duplicated.
		String[] uids = new String[itemRevs.getItemRev().size()];
		for (int idx = 0; idx < uids.length; idx++)
			uids[idx] = itemRevs.getItemRev().get(idx).getItemUId();
		return uids;
	}

	/**
	 * Returns the live static map, which every instance of the class shares.
	 */
	public static Map<ItemRevision, ItemRevision> getItmRevToItemRevtMap() {
		return m_itmRevToItemRevtMap;
	}

	public static void setItmRevToItemRevtMap(ItemRevision itemRev, ItemRevision substituteRev) {
		// A later put for the same revision replaces its earlier substitution.
		m_itmRevToItemRevtMap.put(itemRev, substituteRev);
	}

	/**
	 * Adds to formProps one property per name: its display name (from propDescs) and displayable value(s).
	 */
	public List<Property> parsePropertyDescription(ModelObject form, String[] propNames, Hashtable<String, ?> propDescs, List<Property> formProps) throws NotLoadedException {
		for (String propName : propNames) {
			Property prop = new Property();
			Object desc = propDescs.get(propName);
			// The display name is the toString of the property descriptor when present, else the
			// internal name.
			prop.setName(desc != null ? desc.toString() : propName);
			// propName must already be loaded on form, else NotLoadedException leaves the
			// remaining names of this call unprocessed.
			prop.setValue(GenericUtils.convertListToDelimitedString(form.getPropertyDisplayableValues(propName), ","));
			formProps.add(prop);
		}
		// Returns the same list it appended to.
		return formProps;
	}

	/**
	 * The properties of each item revision of the map, then those of the objects related to it by each role
	 * of the attribute read order (none configured: the Form roles), each object's group headed by
	 * ALTAIR_HWCT_CATEGORY = role.
	 */
	public ArrayList<Property> getPropertiesFromRelations(Map<String, ArrayList<ModelObject>> objMap, List<String> attrReadOrder, ArrayList<Property> properties) {
		// A null or empty read order falls back to the five default roles.
		String[] roles = (attrReadOrder == null || attrReadOrder.isEmpty()) ? DEFAULT_FORM_ROLES : attrReadOrder.toArray(new String[0]);
		for (ArrayList<ModelObject> objects : objMap.values()) {
			for (ModelObject obj : objects) {
				// Objects of the map that are not item revisions contribute nothing.
				if (!(obj instanceof ItemRevision))
					continue;
				addTypeProperties(obj, properties);
				// Loads every role at once so that the per-role getPropertyObject reads below find
				// them.
				m_dmService.getProperties(new ModelObject[] { obj }, roles);
				for (String role : roles) {
					Object related;
					try {
						related = obj.getPropertyObject(role).getValue();
					} catch (NotLoadedException e) {
						continue; // no objects in this role
					}
					// A role holds either an array or a single reference, and both are iterated;
					// each related object yields a category marker followed by its own properties,
					// so two specification datasets give two
					// ALTAIR_HWCT_CATEGORY=IMAN_specification entries.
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
		// Every property the object's type describes is read, so the output mirrors the type's
		// descriptor table.
		Hashtable<String, ?> propDescs = obj.getTypeObject().getPropDescs();
		String[] propNames = propDescs.keySet().toArray(new String[0]);
		// Sorted so properties come out alphabetically by internal name, independent of Hashtable
		// iteration order.
		Arrays.sort(propNames);
		m_dmService.getProperties(new ModelObject[] { obj }, propNames);
		// A property that failed to load ends this object's list early without stopping the
		// caller's loops.
		try {
			parsePropertyDescription(obj, propNames, propDescs, properties);
		} catch (NotLoadedException e) {
			logger.warn("(TeamCenterUtils::getPropertiesFromRelations) " + e.getMessage());
		}
	}

	public boolean serviceDataError(ServiceData serviceData, PDMConnErrorHandler errHandler) {
		// Without a handler the errors go to a throwaway handler, so only the log and the return
		// value carry them.
		if (errHandler == null)
			errHandler = new PDMConnErrorHandler();

		if (serviceData.sizeOfPartialErrors() > 0) {
			// Each partial error is logged and passed to SetError in turn, its messages each
			// followed by a newline.
			for (int idx = 0; idx < serviceData.sizeOfPartialErrors(); idx++) {
				String errorMsg = "(TeamCenterUtils::serviceDataError) ";
				for (String message : serviceData.getPartialError(idx).getMessages())
					errorMsg += message + '\n';
				logger.error(errorMsg);
				errHandler.SetError(errorMsg);
			}
			// True means at least one partial error; callers treat it as failure and stop.
			return true;
		}
		return false;
	}

	// ---- export, BOM, upload ----

	/**
	 * The BOM of the request's item revisions as UDM, without CAD files: the PLMXML export translated by the
	 * configured transformer; the response holds the UDM file.
	 */
	public <T extends ExportGenericResponse> T callExportBOMWrapper(ExportGenericRequest request, Class<T> responseClass, UDMGenHelper udmGenHelper) {
		T response;
		try {
			// The response type needs a usable no-argument constructor; a reflective failure is
			// rethrown as IllegalArgumentException.
			response = responseClass.getDeclaredConstructor().newInstance();
		} catch (ReflectiveOperationException e) {
			throw new IllegalArgumentException(e);
		}
		HWECSessionManager hwecSessionManager = HWECBaseContextListener.GetAppSessionManager();
		HWECSession hwecSession = hwecSessionManager.HWECSessionLookup(request.getHwecSessionId());
		PDMConnErrorHandler errHandler = hwecSession.getErrHandler();
		// Resets the session's handler so that errors of earlier requests do not reach this
		// response's fault.
		errHandler.SetError(PDMConnErrorHandler.PDMConnErrorCodes.PDMCONN_OK);
		// Both flags shape ExportCAD: it adds the UDM target entry and requests no file read
		// tickets.
		m_transformToUDM = true;
		m_withoutFiles = true;
		boolean isLatest = m_isLatestItemRevision; // the revision given, whatever an earlier subscribe export left
		m_isLatestItemRevision = false;
		// These are static settings on TeamCenter; the fresh empty type list makes
		// GetExternalFilesFromPLMXMLv60 keep every external file reference.
		TeamCenter.m_outputallreps = "1".equals(GenericUtils.GetValueFromPropertyList(request.getMoreParameters(), "outputAllReps"));
		TeamCenter.m_externalFileTypeList = new CopyOnWriteArrayList<String>();
		PdmFileResultsCType results = ExportCAD(request.getPdmSystem(), hwecSession, hwecSessionManager, request.getItemList(),
				request.getMoreParameters(), errHandler);
		// Restored once ExportCAD has returned, which it does for the failures it catches as well.
		m_withoutFiles = false;
		m_isLatestItemRevision = isLatest;
		// A successful export here gives at least the PLMXML and UDM entries, while failedExport
		// gives exactly one, so a failed export skips translation and leaves only the fault.
		if (results.getPdmFileResults().size() > 1) {
			// Removes the PLMXML entry, so index 0 is now the UDM target path the transformer
			// writes.
			String plmxmlFile = results.getPdmFileResults().remove(0).getUrlPath();
			try {
				// The transformer class is named in the connector configuration and is created by
				// reflection on each call.
				ITransformer transformer = (ITransformer) Class.forName(PDMConnConfigReader.getInstance().GetTransformationClass()).getDeclaredConstructor().newInstance();
				GenericResponse transformed = transformer.fileTransform(plmxmlFile, results.getPdmFileResults().get(0).getUrlPath(), null, null, errHandler,
						request.getIPlmxml() == null ? null : (IPlmxml) request.getIPlmxml().getValidate(),
						request.getIUdmxml() == null ? null : (IUdm) request.getIUdmxml().getPostOp());
				errHandler.PopulateFaultInfo(transformed.getFault());
				String opMode = PDMConnConfigReader.getInstance().GetPDMConnectorOperationMode();
				// Each remaining local path is rewritten for the configured operation mode.
				for (PdmFileResultCType result : results.getPdmFileResults())
					result.setUrlPath(GenericUtils.GenerateValidURL(result.getUrlPath(), opMode));
			} catch (Exception e) {
				errHandler.SetError("PLMXML to UDM translation failed: " + e.getMessage());
				logger.error(errHandler.GetErrorMessage(), e);
			}
			// Runs after a translation failure as well, so the response still lists the files.
			response.setUDM(udmGenHelper.ConvertPdmFileResultTypeToUDMCType(results));
			response.getPdmFileResults().addAll(results.getPdmFileResults());
		}
		// The fault mirrors the handler after all steps, including the reset to OK when nothing
		// failed.
		response.setFault(errHandler.PopulateFaultInfo(new FaultInfo()));
		return response;
	}

	/**
	 * Exports the item revisions (their latest revisions when the latest is asked for) with the PDM system's transfer
	 * mode and revision rule, and downloads the files the PLMXML names from the file server into the session's BOM
	 * output folder: [0] the PLMXML file, [1] the UDM file to produce (when transforming), then the files.
	 */
	public PdmFileResultsCType ExportCAD(String pdmSystem, HWECSession hwecSession, HWECSessionManager hwecSessionManager,
			ItemRevsCType itemRevs, List<Property> moreParams, PDMConnErrorHandler errHandler) {
		PdmFileResultsCType results = new PdmFileResultsCType();
		Object session = hwecSessionManager.GetPDMSessionId(hwecSession);
		Connection connection = (Connection) hwecSessionManager.GetPDMConnectionId(session);
		PDMConnConfigReader config = PDMConnConfigReader.getInstance();
		m_fscUrl = config.GetPDMFileServerCacheURL(pdmSystem);
		// Each PDM session writes into its own subfolder of the configured BOM output directory.
		String outDir = ConfigReader.m_pdmBomOutputDir + File.separator + GenericUtils.RetrieveUniqueSessionId(session);
		try {
			// Any partial error while loading aborts the whole export.
			ServiceData loaded = m_dmService.loadObjects(uids(itemRevs));
			if (serviceDataError(loaded, errHandler))
				return failedExport();
			ModelObject[] revisions = new ModelObject[loaded.sizeOfPlainObjects()];
			for (int idx = 0; idx < revisions.length; idx++) {
				revisions[idx] = loaded.getPlainObject(idx);
				// Revisions are swapped for their latest before export; a uid that is not an item
				// revision fails the cast and ends in the catch below.
				if (m_isLatestItemRevision)
					revisions[idx] = getLatestRevision(m_dmService, (ItemRevision) revisions[idx]);
			}
			// Blocks until the PDM system's site information thread finishes, before the transfer
			// mode is looked up in the session.
			TcPollerService.waitToFinishCollectingSiteInfoThread(pdmSystem);
			TransferMode transferMode = hwecSession.getTransferModesInfo().getTransferModeObject(config.GetTransferMode(pdmSystem));
			if (transferMode == null) {
				errHandler.SetError("Transfer mode \"" + config.GetTransferMode(pdmSystem) + "\" was not found in Teamcenter.");
				logger.error(errHandler.GetErrorMessage());
				return failedExport();
			}
			// A null rule, from no configured name or a failed lookup, is passed to the export as
			// is.
			RevisionRule revRule = getBVRRevisionRule(hwecSession, config.getRevisionRule(pdmSystem), false);
			ExportObjectsToPLMXMLResponse exported = ImportExportService.getService(connection).exportObjectsToPLMXML(revisions, transferMode,
					revRule, new NamesAndValues[0]);
			if (serviceDataError(exported.serviceData, errHandler))
				return failedExport();

			GenericUtils.CreateDirectory(new File(outDir), false);
			// Output files are named after the first revision's item id with unsafe characters
			// replaced, so item id A/B gives A_B.plmxml.
			m_dmService.getProperties(revisions, new String[] { "item_id" });
			String name = RemoveSpecCharsInItemId(revisions[0].getPropertyDisplayableValue("item_id"));
			// The FMS utility has to exist before the transient PLMXML file can be fetched by its
			// ticket.
			GenerateFCCTokenInstance(connection);
			File plmxml = m_fmsToken.getTransientFile(exported.xmlFileTicket.ticket, outDir + File.separator + name + ".plmxml");
			addFileResult(results, plmxml);
			// Only a path: the UDM file itself is written later by the transformer.
			if (m_transformToUDM)
				addFileResult(results, new File(outDir, name + ".xml"));

			// Fresh maps for each export; the LinkedHashMap keeps PLMXML order for the downloads.
			m_uuidToTktUrlMap = new LinkedHashMap<String, String>();
			m_uuidToTktUrlEncodedMap = new HashMap<String, String>();
			m_uuidToOrigNameMap = new HashMap<String, String>();
			m_plmxmlExtFileRefsList = new ArrayList<String>();
			m_excludedExtFileRefsList = new ArrayList<String>();
			// The static reference maps are shared by all instances, so they are rebuilt and
			// filled under the class lock, which keeps concurrent exports from mixing their
			// entries.
			synchronized (TeamCenterUtils.class) {
				m_plmxmlExtFileRefToDSetTypeMap = new HashMap<String, String>();
				m_plmxmlExtFileRefToExtFileTypeMap = new HashMap<String, String>();
				GetExternalFilesFromPLMXMLv60(plmxml.getPath(), !m_withoutFiles);
			}
			// One download per ticket URL; the map holds entries only when file tickets were
			// fetched.
			for (Map.Entry<String, String> file : m_uuidToTktUrlMap.entrySet()) {
				String localPath = outDir + File.separator + m_uuidToOrigNameMap.get(file.getKey());
				String downloaded = GenericUtils.getInstance().BinaryStreamReadWrite(
						new String[] { file.getValue(), m_uuidToTktUrlEncodedMap.get(file.getKey()) }, localPath, errHandler);
				// A single failed download aborts the export; files already downloaded remain on
				// disk but are not reported.
				if (downloaded == null) {
					errHandler.SetError("Cannot download " + m_uuidToOrigNameMap.get(file.getKey()) + " from the Teamcenter file server " + m_fscUrl + ".");
					logger.error(errHandler.GetErrorMessage());
					return failedExport();
				}
				addFileResult(results, new File(downloaded));
			}
		} catch (Exception e) {
			errHandler.SetError("Export from Teamcenter failed: " + e.getMessage());
			logger.error(errHandler.GetErrorMessage(), e);
			return failedExport();
		}
		return results;
	}

	// The answer of a failed export: one result without a file
	private static PdmFileResultsCType failedExport() {
		// A single empty entry, so callers testing for more than one entry treat it as failure.
		PdmFileResultsCType results = new PdmFileResultsCType();
		PdmFileResultCType result = new PdmFileResultCType();
		result.setFileName("");
		result.setUrlPath("");
		results.getPdmFileResults().add(result);
		return results;
	}

	/**
	 * The URL path holds the local file path; callExportBOMWrapper later turns it into a URL.
	 */
	private static void addFileResult(PdmFileResultsCType results, File file) {
		PdmFileResultCType result = new PdmFileResultCType();
		result.setFileName(file.getName());
		result.setUrlPath(file.getPath());
		results.getPdmFileResults().add(result);
	}

	/**
	 * Writes the BOM of each item revision to bomOutDir/&lt;itemId&gt;.xml (expFlag "0" = full structure).
	 * @return one path per item revision ("" when none)
	 */
	public ArrayList<String> ExpandBOM(HWECSession hwecSession, Connection connection, String bomOutDir, ItemRevsCType itemRevs,
			String expFlag, PDMConnErrorHandler errHandler) {
		// One rule, from the session's PDM system configuration, is used for all revisions.
		RevisionRule revRule = getBVRRevisionRule(hwecSession, PDMConnConfigReader.getInstance().getRevisionRule(hwecSession.GetPdmSystem()), false);
		ArrayList<String> paths = new ArrayList<String>();
		for (String uid : uids(itemRevs)) {
			List<String> written = applyRevisionRuleBOMWindow(uid, revRule, bomOutDir, expFlag, errHandler);
			// The first revision that fails aborts the whole list and returns null.
			if (written == null)
				return null;
			// Only the first written path of each revision is kept, in request order.
			paths.add(written.isEmpty() ? "" : written.get(0));
		}
		return paths;
	}

	/**
	 * Replaces the characters that are not allowed in file names.
	 */
	public String RemoveSpecCharsInItemId(String itemId) {
		// Each of \ / : * ? " < > | becomes an underscore, so "AB:01/2" turns into "AB_01_2".
		return itemId.replaceAll("[\\\\/:*?\"<>|]", "_");
	}

	/**
	 * Creates a dataset of the request's type on the item revision and saves the file in it as the named reference;
	 * the dataset is deleted again when the file cannot be saved.
	 */
	public boolean UploadFileToTeamcenter(Connection connection, UploadFile uploadFile, PDMConnErrorHandler errHandler) {
		List<Property> params = uploadFile.getMoreParameters();
		String fileName = GenericUtils.GetValueFromPropertyList(params, TeamCenterConstants.TCConstants.TC_FILE_NAME.GetName());
		String relationType = GenericUtils.GetValueFromPropertyList(params, TeamCenterConstants.TCConstants.TC_REFERENCE_TYPE.GetName());
		// The relation defaults to IMAN_specification when the parameter is absent.
		if (relationType == null)
			relationType = "IMAN_specification";
		// The file must exist locally as a regular file before anything is created in Teamcenter.
		if (fileName == null || !new File(fileName).isFile()) {
			errHandler.SetError("File to upload \"" + fileName + "\" was not found.");
			logger.error(errHandler.GetErrorMessage());
			return false;
		}
		Item[] items = new Item[1];
		ItemRevision[] itemRevisions = new ItemRevision[1];
		// The one-element arrays receive the request's item revision and its item.
		if (!prepareExpandBOMInput(uids(uploadFile.getItemList()), items, itemRevisions, errHandler))
			return false;
		UploadDownloadFile upload = new UploadDownloadFile(this);
		upload.SetCreateNewDataset(true);
		// Short-circuit: the file is uploaded only after the dataset was created.
		if (!upload.CreateDataset(itemRevisions[0], uploadFile, relationType, errHandler)
				|| !upload.UploadFile(new File(fileName), uploadFile, relationType, errHandler))
			return false;
		Dataset dataset = upload.GetDataset();
		// Kept on the instance so that getUpdatedDatasetUid returns it after the call.
		m_updatedDatasetUid = dataset.getUid();
		try {
			ModelObject[] files = dataset.get_ref_list();
			// The last entry of ref_list is taken as the named reference just created.
			m_createdNamedReferenceUid = files[files.length - 1].getUid();
		} catch (NotLoadedException e) {
			m_createdNamedReferenceUid = null;
		}
		return true;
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
		// object_string is loaded as well, for the error message.
		m_dmService.getProperties(new ModelObject[] { dataset }, new String[] { "is_modifiable", "object_string" });
		try {
			// Access is granted only when the displayable value reads true in any letter case; any
			// other value denies.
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
			// Type names match ignoring case; every matching entry is kept, so duplicates in the
			// list appear twice.
			if (typeName.equalsIgnoreCase(dsInfo.getType()))
				response.getDsInfo().add(dsInfo);
		}
		// An empty response, not null, is returned, with only a warning.
		if (response.getDsInfo().isEmpty())
			logger.warn("No information was collected for Dataset type \"" + typeName + "\".");
		return response;
	}

	// ---- collected object information ----

	public TeamCenterObjectInfo getTCObjectInfo(String uid) {
		// Null when nothing was recorded for the uid.
		return m_tcObjectInfoMap.get(uid);
	}

	/**
	 * Records the file extensions collected for the item revision.
	 */
	public void setTCObjectInfoFromHWIR(HWItemRevision hwItemRev) {
		String uid = hwItemRev.getItemRevision().getUid();
		// putIfAbsent followed by get keeps a single info per uid even when two threads add the
		// first entry.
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
		// ps_children must be loaded first; a load failure is logged and leaves the children list
		// empty.
		m_dmService.getProperties(new ModelObject[] { itemRev }, new String[] { "ps_children" });
		CopyOnWriteArrayList<ItemRevision> children = new CopyOnWriteArrayList<ItemRevision>();
		try {
			for (ModelObject child : itemRev.get_ps_children()) {
				// Children that are not item revisions are skipped.
				if (child instanceof ItemRevision)
					children.add((ItemRevision) child);
			}
		} catch (NotLoadedException e) {
			logger.error("(TeamCenterUtils::processImmedChildHWIR) " + e.getMessage());
		}
		// Set even when empty, replacing any earlier list.
		hwItemRev.setAllImmediateChildren(children);
	}

	// ---- file management ----

	public boolean GenerateFCCTokenInstance(Connection connection) {
		try {
			// Replaces any earlier utility; on failure the field becomes null and false is
			// returned.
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
		// An unparsable file yields an empty map and leaves the shared maps untouched.
		Map<String, String> extFiles = new HashMap<String, String>();
		Element root;
		try {
			root = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new File(plmxmlFile)).getDocumentElement();
		} catch (Exception e) {
			logger.error("Cannot read the PLMXML file " + plmxmlFile + ": " + e.getMessage());
			return extFiles;
		}
		// First pass: the memberRefs of each DataSet list ids such as "#id1 #id2", each mapped
		// without its # to the DataSet's type.
		NodeList dataSets = root.getElementsByTagName("DataSet");
		for (int idx = 0; idx < dataSets.getLength(); idx++) {
			Element dataSet = (Element) dataSets.item(idx);
			// An empty memberRefs attribute splits into one empty id, which is still mapped.
			for (String ref : dataSet.getAttribute("memberRefs").split("\\s+"))
				m_plmxmlExtFileRefToDSetTypeMap.put(ref.replace("#", ""), dataSet.getAttribute("type"));
		}
		Map<String, String> uuidToExtRef = new LinkedHashMap<String, String>();
		// The second pass over ExternalFile elements relies on the first pass for each file's
		// dataset type.
		NodeList files = root.getElementsByTagName("ExternalFile");
		for (int idx = 0; idx < files.getLength(); idx++) {
			Element file = (Element) files.item(idx);
			String extRef = file.getAttribute("id");
			String dsType = m_plmxmlExtFileRefToDSetTypeMap.get(extRef);
			// An empty filter keeps every file; otherwise only files of a listed dataset type
			// stay, and a file that no DataSet owns (null type) is excluded.
			if (!TeamCenter.m_externalFileTypeList.isEmpty() && !TeamCenter.m_externalFileTypeList.contains(dsType)) {
				m_excludedExtFileRefsList.add(extRef);
				continue;
			}
			m_plmxmlExtFileRefsList.add(extRef);
			m_plmxmlExtFileRefToExtFileTypeMap.put(extRef, file.getAttribute("format"));
			extFiles.put(extRef, file.getAttribute("locationRef"));
			NodeList appRefs = file.getElementsByTagName("ApplicationRef");
			if (appRefs.getLength() > 0) {
				// The first ApplicationRef label is used as the ImanFile uid to load; a file
				// without one gets no download entry.
				uuidToExtRef.put(((Element) appRefs.item(0)).getAttribute("label"), extRef);
				m_uuidToOrigNameMap.put(((Element) appRefs.item(0)).getAttribute("label"), file.getAttribute("locationRef"));
			}
		}
		// Tickets are fetched only when binaries are wanted and some file had an ApplicationRef.
		if (isBinFiles && !uuidToExtRef.isEmpty()) {
			ServiceData loaded = m_dmService.loadObjects(uuidToExtRef.keySet().toArray(new String[0]));
			ImanFile[] imanFiles = new ImanFile[loaded.sizeOfPlainObjects()];
			for (int idx = 0; idx < imanFiles.length; idx++)
				imanFiles[idx] = (ImanFile) loaded.getPlainObject(idx);
			String serverPrefix = m_fscUrl + "/plmxml?ticket=";
			Map<ImanFile, String> tickets = m_fileMgtService.getFileReadTickets(imanFiles).tickets;
			for (ImanFile imanFile : imanFiles) {
				m_uuidToTktUrlMap.put(imanFile.getUid(), serverPrefix + tickets.get(imanFile));
				try {
					// Java requires UTF-8 support, so the catch is not expected to run.
					m_uuidToTktUrlEncodedMap.put(imanFile.getUid(), serverPrefix + URLEncoder.encode(tickets.get(imanFile), "UTF-8"));
				} catch (UnsupportedEncodingException e) {
					throw new IllegalStateException(e);
				}
			}
		}
		return extFiles;
	}

	// ---- BOM windows: revision rules and variant configurations ----

	/**
	 * The revision rule of the name (read again from Teamcenter when asked), or null when there is none.
	 */
	public RevisionRule getBVRRevisionRule(HWECSession hwecSession, String revRuleName, boolean updateCache) {
		// No configured name means no rule, without waiting on the poller.
		if (revRuleName == null)
			return null;
		try {
			// Waits for the PDM system's site info thread before reading the session's rule cache.
			TcPollerService.waitToFinishCollectingSiteInfoThread(hwecSession.GetPdmSystem());
			if (updateCache)
				hwecSession.getRevisionRuleInfo().getRevisionRuleInfoFromServer();
			return hwecSession.getRevisionRuleInfo().getRevisionRuleObject(revRuleName);
		} catch (NotLoadedException | InterruptedException | ExecutionException e) {
			logger.error("(TeamCenterUtils::getBVRRevisionRule) " + e.getMessage());
			return null;
		}
	}

	/**
	 * Writes the BOM of the item revision in a BOM window configured by the revision rule to pdmPath/&lt;itemId&gt;.xml.
	 * @return the written file, or null (error set) when the item revision was not found
	 */
	public CopyOnWriteArrayList<String> applyRevisionRuleBOMWindow(String itemRevUid, RevisionRule revRule, String pdmPath,
			String expFlag, PDMConnErrorHandler errHandler) {
		Item[] items = new Item[1];
		ItemRevision[] itemRevs = new ItemRevision[1];
		// Loads the revision and its item, both needed to create the window.
		if (!prepareExpandBOMInput(new String[] { itemRevUid }, items, itemRevs, errHandler))
			return null;
		StructureManagement.CreateBOMWindowsInfo info = new StructureManagement.CreateBOMWindowsInfo();
		info.item = items[0];
		info.itemRev = itemRevs[0];
		info.revRuleConfigInfo.revRule = revRule;
		try {
			// One input gives one window; only output[0] is read.
			BOMWindow bomWindow = m_smService.createBOMWindows(new StructureManagement.CreateBOMWindowsInfo[] { info }).output[0].bomWindow;
			CopyOnWriteArrayList<String> written = writeBOMWindow(bomWindow, pdmPath, expFlag, errHandler);
			// Closed after writing, even when writing returned null.
			m_smService.closeBOMWindows(new BOMWindow[] { bomWindow });
			return written;
		} catch (NotLoadedException e) {
			errHandler.SetError("Cannot create a BOM window for " + itemRevUid + ": " + e.getMessage());
			logger.error(errHandler.GetErrorMessage());
			return null;
		}
	}

	/**
	 * Finds the item revisions of the uids and their items: item[i], itemRev[i] for uids[i].
	 */
	public boolean prepareExpandBOMInput(String[] uids, Item[] items, ItemRevision[] itemRevs, PDMConnErrorHandler errHandler) {
		ServiceData loaded = m_dmService.loadObjects(uids);
		// Any partial error fails the whole batch.
		if (serviceDataError(loaded, errHandler))
			return false;
		try {
			for (int idx = 0; idx < uids.length; idx++) {
				// Plain objects are taken in uid order; an object that is not a revision raises
				// ClassCastException, reported like an unloaded item.
				itemRevs[idx] = (ItemRevision) loaded.getPlainObject(idx);
				items[idx] = itemRevs[idx].get_items_tag();
			}
		} catch (ClassCastException | NotLoadedException e) {
			errHandler.SetError("Cannot identify Item Revision or Item Revision Master: " + e.getMessage());
			logger.error(errHandler.GetErrorMessage());
			return false;
		}
		return true;
	}

	/**
	 * Writes the window's BOM (expFlag "0": all levels, else one level) as UDM to pdmPath/&lt;itemId&gt;.xml:
	 * a prototype part per item revision and an occurrence part per BOM line, related as in the BOM.
	 */
	private CopyOnWriteArrayList<String> writeBOMWindow(BOMWindow bomWindow, String pdmPath, String expFlag, PDMConnErrorHandler errHandler)
			throws NotLoadedException {
		// The top line's revision becomes the UDM root, and every BOM line below becomes an
		// occurrence part.
		BOMLine topLine = bomWindow.get_top_line();
		m_udmGenHelper.initUDMCType();
		// Counts uses of each revision uid across the whole window to number repeated occurrences.
		Map<String, Integer> occurrences = new HashMap<String, Integer>();
		String topOccurrence = addBOMLine(topLine, null, occurrences);
		// The root id drops the last character of the top occurrence id, so "X_occurr_1" gives
		// "X_occurr_".
		m_udmGenHelper.AddRootToUDMCType(topOccurrence.substring(0, topOccurrence.length() - 1));
		// An expFlag of "0" recurses through all levels; any other value adds only the direct
		// children.
		addBOMChildren(topLine, topOccurrence, expFlag.equals("0"), occurrences);
		// The file is named after the top line's item id, with unsafe characters replaced.
		File udmFile = new File(pdmPath, RemoveSpecCharsInItemId(topLine.getPropertyDisplayableValue("bl_item_current_id")) + ".xml");
		try {
			GenericUtils.CreateDirectory(new File(pdmPath), false);
			try (FileOutputStream out = new FileOutputStream(udmFile)) {
				m_udmGenHelper.MarshalToXml(m_udmGenHelper.getUDMCType(), out);
			}
		} catch (Exception e) {
			errHandler.SetError("Cannot write the BOM file " + udmFile + ": " + e.getMessage());
			logger.error(errHandler.GetErrorMessage());
			return null;
		}
		// A one-element list holding the absolute path.
		return new CopyOnWriteArrayList<String>(new String[] { udmFile.getAbsolutePath() });
	}

	private void addBOMChildren(BOMLine line, String occurrenceId, boolean allLevels, Map<String, Integer> occurrences) throws NotLoadedException {
		// Relations come from the parent's prototype id, so each child line adds a prototype
		// relation even when the same pair repeats.
		String protoId = line.get_bl_revision().getUid() + "_Proto";
		for (ModelObject child : line.get_bl_child_lines()) {
			BOMLine childLine = (BOMLine) child;
			String childOccurrence = addBOMLine(childLine, protoId, occurrences);
			// A prototype-to-prototype relation, then an occurrence-to-occurrence relation, with
			// the final flag differing between the two.
			m_udmGenHelper.AddRelationToUDMCType(protoId, childLine.get_bl_revision().getUid() + "_Proto", "UDMPartProto", "UDMPartProto", true);
			m_udmGenHelper.AddRelationToUDMCType(occurrenceId, childOccurrence, "UDMPartProtoOcc", "UDMPartProtoOcc", false);
			// Recursion depth follows the BOM depth.
			if (allLevels)
				addBOMChildren(childLine, childOccurrence, true, occurrences);
		}
	}

	/** Adds the prototype part of the line's revision (once) and an occurrence part of the line; returns the occurrence id. */
	private String addBOMLine(BOMLine line, String parentProtoId, Map<String, Integer> occurrences) throws NotLoadedException {
		String uid = line.get_bl_revision().getUid();
		Map<String, String> part = new HashMap<String, String>();
		part.put("description", line.getPropertyDisplayableValue("bl_rev_current_desc"));
		part.put("externalID", uid);
		part.put("PLMXML_OCCURRENCE_DISPLAY_NAME", line.getPropertyDisplayableValue("bl_rev_object_string"));
		part.put("PLMXML_UID", uid);
		part.put("PLMXML_ITEM_DISPLAY_ID", line.getPropertyDisplayableValue("bl_item_current_id"));
		part.put("PLMXML_PRODUCTREVISION_REVISION", line.getPropertyDisplayableValue("bl_rev_current_revision_id"));
		part.put("PLMXML_IS_PART_ITEM", Integer.toString(PDMConstants.UDM_ATTR_IS_PART.PART.ordinal()));
		// The prototype part is added only the first time the revision appears in this window.
		if (!occurrences.containsKey(uid)) {
			part.put("itemId", uid + "_Proto");
			part.put("contentDefinitionType", "UDMPartProto");
			m_udmGenHelper.AddPartToUDMCType(part, "PartCType", "Prototype");
		}
		// Numbering starts at 1: a revision used three times gets _occurr_1, _occurr_2 and
		// _occurr_3.
		occurrences.put(uid, occurrences.containsKey(uid) ? occurrences.get(uid) + 1 : 1);
		part.put("itemId", uid + "_occurr_" + occurrences.get(uid));
		part.put("contentDefinitionType", "UDMPartProtoOcc");
		part.put("prototypeRefId", uid + "_Proto");
		// The top line has no parent and gets no instance reference; parent P and child C give
		// "P_Proto-C_Proto".
		if (parentProtoId != null)
			part.put("protoInstanceRefId", parentProtoId + "-" + uid + "_Proto");
		m_udmGenHelper.AddPartToUDMCType(part, "PartCType", "Occurrence");
		return part.get("itemId");
	}

	public void setTopLevelBOMWindow(BOMWindow bomWindow) {
		m_topLevelBOMWindow = bomWindow;
	}

	public void setStoredOptionSet(StoredOptionSet storedOptionSet) {
		m_storedOptionSet = storedOptionSet;
	}

	/**
	 * Writes the BOM of the window a variant configuration reconfigured (winType as the expand flag: "0" all levels).
	 */
	public CopyOnWriteArrayList<String> reconfigureBOMWindow(BOMWindow bomWindow, String itemRevUid, String winType, String pdmPath,
			VariantConfiguration variantCfg, PDMConnErrorHandler errHandler) {
		try {
			return writeBOMWindow(bomWindow, pdmPath, winType, errHandler);
		} catch (NotLoadedException e) {
			errHandler.SetError("Cannot read the BOM window of " + itemRevUid + ": " + e.getMessage());
			logger.error(errHandler.GetErrorMessage());
			return null;
		}
	}
}
