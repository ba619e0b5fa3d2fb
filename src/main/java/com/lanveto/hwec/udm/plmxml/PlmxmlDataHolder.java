/*
 * Gathers UDM entity data through its update methods and turns it into PLMXML binding objects. Its
 * builder methods select entities by their contentDefinitionType value and produce occurrences,
 * product revisions, products, data sets, external files, product instances and product revision
 * views. All callers share one process-wide instance from getInstance, and each storage map is
 * created on first use. setMapManager, and for occurrences setProductViewTopOccurrenceId, must be
 * called before the builders, which ask the manager for metadata, references, data set maps and
 * updated parts. getProductRevisions reports forms through setUpdatedParts and getPLMXMLDataSetMap
 * fills the manager's data set map, and preparePLMXMLOccurrenceMap reads both from the manager, so
 * the order of these calls shapes the attachment references.
 */
package com.lanveto.hwec.udm.plmxml;

import com.lanveto.hwec.common.GenericUtils;
import com.lanveto.hwec.config.PLMXMLUDMConfigReader;
import com.lanveto.hwec.plmxml.bindings.ApplicationRefType;
import com.lanveto.hwec.plmxml.bindings.AssociatedDataSetType;
import com.lanveto.hwec.plmxml.bindings.DataSetType;
import com.lanveto.hwec.plmxml.bindings.ExternalFileType;
import com.lanveto.hwec.plmxml.bindings.ManagedBase;
import com.lanveto.hwec.plmxml.bindings.ObjectFactory;
import com.lanveto.hwec.plmxml.bindings.OccurrenceType;
import com.lanveto.hwec.plmxml.bindings.ProductInstanceType;
import com.lanveto.hwec.plmxml.bindings.ProductRevisionType;
import com.lanveto.hwec.plmxml.bindings.ProductRevisionViewType;
import com.lanveto.hwec.plmxml.bindings.ProductType;
import com.lanveto.hwec.plmxml.bindings.TransformType;
import com.lanveto.hwec.udm.map.MapMgrPlmxml;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * A singleton design, responsible for temporarily storing UDM data which
 * are used to build unmarshalled entities which then can be marshalled to the
 * resulting PLMXML file.
 *
 */
public class PlmxmlDataHolder {

	/**
	 * Static logger for the UDM category; builders report skipped or defaulted cases at error or
	 * warn level and each added attachment reference at debug level.
	 */
	static Logger logger = LogManager.getLogger("com.lanveto.hwec.udm");

	/**
	 * Entity id to its attribute name/value pairs; every builder scans this map and picks entities
	 * by their contentDefinitionType value.
	 */
	private Map<String, Map<String, String>>   m_udmEntityDataMap      = null;
	/**
	 * Entity id to its attribute descriptors, appended in call order by
	 * updateUdmEntityAttributeMap.
	 */
	private Map<String, List<UDMEntityAttributes>> m_udmEntityAttributeMap = null;
	/**
	 * Parent entity id to its child links; the occurrence builder reads it forwards for
	 * occurrenceRefs and backwards for parentRef.
	 */
	private Map<String, List<UDMEntityChildren>>   m_udmEntityChildrenMap  = null;
	/**
	 * Entity id to its file records; each record becomes an ExternalFile in
	 * getPLMXMLExternalFilesMap.
	 */
	private Map<String, List<UDMEntityFiles>>      m_udmEntityFilesMap     = null;
	/**
	 * Occurrence or part prototype instance id to its transformation values, copied in stored
	 * order into a TransformType.
	 */
	private Map<String, ArrayList<Double>>         m_udmTransformationMap  = null;
	/**
	 * Result of preparePLMXMLOccurrenceMap; null before that call and set back to null when no
	 * occurrence entity is found.
	 */
	private Map<String, OccurrenceType>            m_preparedPLMXMLOccurrenceMap = null;
	/**
	 * Attribute type to the reference ids already issued by getNextAvailableRefId for it; the
	 * counts in these sets drive the numbering of new ids.
	 */
	private Map<String, LinkedHashSet<String>>     m_attachmentRefIdList         = null;
	/**
	 * Generated associatedAttachmentRefs id to the data set id it points at, filled while
	 * occurrences are prepared.
	 */
	private HashMap<String, String> m_assocAttachmentsIdMap = null;
	/**
	 * Attachment id (data set id or form reference) to its role; the first role stored for an id
	 * is kept.
	 */
	private HashMap<String, String> m_attachmentRolesMap    = null;
	/**
	 * Source of metadata, reference checks, data set and external file maps; a null manager makes
	 * every builder fail.
	 */
	private MapMgrPlmxml            m_mapMgr;
	private String                  m_productViewId;
	/**
	 * Compared with equalsIgnoreCase for each occurrence, so it must be set before
	 * preparePLMXMLOccurrenceMap runs.
	 */
	private String                  m_topOccurrenceId;

	/**
	 * Holder idiom: the JVM creates INSTANCE when this nested class is first initialised, which
	 * happens on the first getInstance call, and class initialisation runs only once.
	 */
	private static class PlmxmlDataHolderWrapper {
		static PlmxmlDataHolder INSTANCE = new PlmxmlDataHolder();
	}

	/**
	 * Private so that getInstance is the only way to reach the holder.
	 */
	private PlmxmlDataHolder() {
	}

	/**
	 * Every caller gets the same object and so the same maps; the methods here only add to or
	 * replace map entries and never clear them.
	 */
	public static PlmxmlDataHolder getInstance() {
		return PlmxmlDataHolderWrapper.INSTANCE;
	}

	/**
	 * Presents UDM entity attibutes.
	 *
	 */
	public class UDMEntityAttributes {
		private String m_attributeName;
		private String m_attributeType;
		private String m_modifiedSince;

		/**
		 * This is an inner (non-static) class, so instances are created through an outer instance,
		 * as in holder.new UDMEntityAttributes().
		 */
		public UDMEntityAttributes() {
		}

		/**
		 * Despite the add prefix, each of these setters replaces the single stored value.
		 */
		public synchronized void addAttributeName(String _val) {
			m_attributeName = _val;
		}

		public synchronized void addAttributeType(String _val) {
			m_attributeType = _val;
		}

		public synchronized void addModifiedSince(String _val) {
			m_modifiedSince = _val;
		}

		public synchronized String getAttributeName() {
			return m_attributeName;
		}

		public synchronized String getAttributeType() {
			return m_attributeType;
		}

		public synchronized String getModifiedSince() {
			return m_modifiedSince;
		}
	}

	/**
	 * Presents UDM entity children.
	 *
	 */
	public class UDMEntityChildren {
		private String m_refId;
		private String m_type;
		private String m_groupName;
		/**
		 * Compared against "UDMPartProtoOcc" with equalsIgnoreCase in both child and parent
		 * lookups, so it must be set on every stored child record before occurrences are prepared.
		 */
		private String m_cdef;

		/**
		 * Inner class as well; create it through the holder instance.
		 */
		public UDMEntityChildren() {
		}

		public synchronized void addRefId(String _val) {
			m_refId = _val;
		}

		public synchronized void addType(String _val) {
			m_type = _val;
		}

		public synchronized void addGroupName(String _val) {
			m_groupName = _val;
		}

		public synchronized void addCDef(String _val) {
			m_cdef = _val;
		}

		public synchronized String getRefId() {
			return m_refId;
		}

		public synchronized String getType() {
			return m_type;
		}

		public synchronized String getGroupName() {
			return m_groupName;
		}

		public synchronized String getCDef() {
			return m_cdef;
		}
	}

	/**
	 * Presents UDM entity files.
	 *
	 */
	public class UDMEntityFiles {
		/**
		 * Passed unchanged as the ExternalFile locationRef.
		 */
		private String m_filePath;
		private String m_fileType;

		/**
		 * Inner class as well; create it through the holder instance.
		 */
		public UDMEntityFiles() {
		}

		public synchronized void addFilePath(String _val) {
			m_filePath = _val;
		}

		public synchronized void addFileType(String _val) {
			m_fileType = _val;
		}

		public synchronized String getFilePath() {
			return m_filePath;
		}

		public synchronized String getFileType() {
			return m_fileType;
		}
	}

	/**
	 * Updates UDM entity attributes
	 *
	 * @param _entityId
	 * @param _attrEntity
	 */
	public void updateUdmEntityAttributeMap(String _entityId, UDMEntityAttributes _attrEntity) {
		// Records are appended in call order per entity id; the same record added twice is kept
		// twice.
		if (m_udmEntityAttributeMap == null)
			m_udmEntityAttributeMap = new HashMap<String, List<UDMEntityAttributes>>();
		if (m_udmEntityAttributeMap.containsKey(_entityId)) {
			List<UDMEntityAttributes> l_udmAttributesList = m_udmEntityAttributeMap.get(_entityId);
			l_udmAttributesList.add(_attrEntity);
			m_udmEntityAttributeMap.put(_entityId, l_udmAttributesList);
		} else {
			List<UDMEntityAttributes> l_udmAttrEntityList = new ArrayList<UDMEntityAttributes>();
			l_udmAttrEntityList.add(_attrEntity);
			m_udmEntityAttributeMap.put(_entityId, l_udmAttrEntityList);
		}
	}

	/**
	 * Updates UDM entity children
	 *
	 * @param _entityId
	 * @param _childrenEntity
	 */
	public void updateUdmEntityChildrenMap(String _entityId, UDMEntityChildren _childrenEntity) {
		// Same append-per-id pattern as the attribute map; the order of children here is the order
		// of the occurrenceRefs string.
		if (m_udmEntityChildrenMap == null)
			m_udmEntityChildrenMap = new HashMap<String, List<UDMEntityChildren>>();
		if (m_udmEntityChildrenMap.containsKey(_entityId)) {
			List<UDMEntityChildren> l_childrenList = m_udmEntityChildrenMap.get(_entityId);
			l_childrenList.add(_childrenEntity);
			m_udmEntityChildrenMap.put(_entityId, l_childrenList);
		} else {
			List<UDMEntityChildren> l_childrenList = new ArrayList<UDMEntityChildren>();
			l_childrenList.add(_childrenEntity);
			m_udmEntityChildrenMap.put(_entityId, l_childrenList);
		}
	}

	/**
	 * Updates UDM entity files
	 *
	 * @param _entityId
	 * @param _filesEntity
	 */
	public void updateUdmEntityFilesMap(String _entityId, UDMEntityFiles _filesEntity) {
		// Same append-per-id pattern; every record of an entity becomes one ExternalFile built
		// with that entity id.
		if (m_udmEntityFilesMap == null)
			m_udmEntityFilesMap = new HashMap<String, List<UDMEntityFiles>>();
		if (m_udmEntityFilesMap.containsKey(_entityId)) {
			List<UDMEntityFiles> l_filesList = m_udmEntityFilesMap.get(_entityId);
			l_filesList.add(_filesEntity);
			m_udmEntityFilesMap.put(_entityId, l_filesList);
		} else {
			List<UDMEntityFiles> l_filesList = new ArrayList<UDMEntityFiles>();
			l_filesList.add(_filesEntity);
			m_udmEntityFilesMap.put(_entityId, l_filesList);
		}
	}

	/**
	 * Updates UDM data map for the given UDM entity
	 *
	 * @param _entityIdentifier
	 * @param _attributeName
	 * @param _attributeValue
	 */
	public void updateUdmEntityDataMap(String _entityIdentifier,
			String _attributeName,
			String _attributeValue) {
		// Creates the entity's inner map on first use; a later value for the same attribute name
		// replaces the earlier one. Names are exact-case keys here, so lookups such as displayName
		// must match case, while the builders find contentDefinitionType ignoring case.
		if (m_udmEntityDataMap == null)
			m_udmEntityDataMap = new HashMap<String, Map<String, String>>();
		Map<String, String> l_udmAttrValueMap = null;
		if (m_udmEntityDataMap.containsKey(_entityIdentifier)) {
			l_udmAttrValueMap = m_udmEntityDataMap.get(_entityIdentifier);
		} else
			l_udmAttrValueMap = new HashMap<String, String>();
		l_udmAttrValueMap.put(_attributeName, _attributeValue);
		m_udmEntityDataMap.put(_entityIdentifier, l_udmAttrValueMap);
	}

	/**
	 * Returns Occurrences (UDM Part/Prototype entities) and PLMXML Occurrence
	 * instances as the map pairs
	 *
	 * @return Map<String, Occurrence> ---> Map<OccurrenceId, PLMXML Occurrence
	 *         instance>
	 */
	public Map<String, OccurrenceType> getPLMXMLOccurrenceMap() {
		// Returns the live map, not a copy; null until preparePLMXMLOccurrenceMap has found at
		// least one occurrence.
		return m_preparedPLMXMLOccurrenceMap;
	}

	/**
	 * Prepares the map, containing Occurrence Ids and PLMXML Occurrence
	 * instances. Note, the map is prepared only once.
	 */
	@SuppressWarnings("rawtypes")
	public void preparePLMXMLOccurrenceMap() {
		// Nothing can be built before updateUdmEntityDataMap has stored at least one entity.
		if (m_udmEntityDataMap == null) {
			logger.error(
					"Cannot prepare the map, containing Occurrence Ids and PLMXML Occurrence instances; failed to parse UDM Occurrences entities.");
			return;
		}
		// Delimiter that RemoveEnclosingDelimiter strips from each metadata value copied below.
		String l_entityDelimiter = PLMXMLUDMConfigReader.GetUdmxmlStoredValueDelimiter();

		// A non-empty map from an earlier call is returned as is, so entity data added afterwards
		// is not reflected; an empty map cannot reach here because it is reset to null at the end.
		if (m_preparedPLMXMLOccurrenceMap != null && m_preparedPLMXMLOccurrenceMap.size() > 0) {
			logger.debug("The map, containing Occurrence Ids and PLMXML Occurrence instances was already prepared.");
			return;
		} else
			m_preparedPLMXMLOccurrenceMap = new HashMap<String, OccurrenceType>();
		// This map is never cleared, so attachment ids from earlier calls stay in it.
		if (m_assocAttachmentsIdMap == null)
			m_assocAttachmentsIdMap = new HashMap<String, String>();
		// Both the data set map and the updated parts list from the manager are used without null
		// checks, so the manager must supply non-null values.
		Map<String, DataSetType> l_plmxmlDataSetMap = m_mapMgr.getPLMXMLDataSetMap();
		Set<String> l_plmxmlDataSetRefIds = l_plmxmlDataSetMap.keySet();
		List<String> l_updatedPartsList = m_mapMgr.getUpdatedParts();

		OccurrenceType l_occurrenceInstance = null;
		Iterator l_udmDataIter = m_udmEntityDataMap.entrySet().iterator();
		while (l_udmDataIter.hasNext()) {
			Map.Entry l_udmDataPair = (Map.Entry) l_udmDataIter.next();
			Map<String, String> l_udmAttrMap = (Map<String, String>) l_udmDataPair.getValue();
			Iterator l_iter = l_udmAttrMap.entrySet().iterator();
			while (l_iter.hasNext()) {
				Map.Entry<String, String> l_mapEntry = (Map.Entry<String, String>) l_iter.next();
				String l_attrubuteName = l_mapEntry.getKey();
				String l_attributeValue = l_mapEntry.getValue();
				// An entity becomes an occurrence when it has an attribute named
				// contentDefinitionType (any case) whose value is UDMPartProtoOcc (any case).
				if (l_attrubuteName.equalsIgnoreCase("contentDefinitionType")
						&& l_attributeValue.equalsIgnoreCase("UDMPartProtoOcc")) {
					String l_occurrenceId = (String) l_udmDataPair.getKey();
					l_occurrenceInstance = new OccurrenceType();
					l_occurrenceInstance.setId(l_occurrenceId);

					String l_name = getUdmEntityAttributeValue(l_udmAttrMap, "displayName");
					if (l_name != null)
						l_occurrenceInstance.setName(l_name);

					// The "#" prefix turns these ids into local references; protoInstanceRefId is
					// appended to instanceRefs, while prototypeRefId becomes the single
					// instancedRef.
					String l_protoInstanceRefId = getUdmEntityAttributeValue(l_udmAttrMap, "protoInstanceRefId");
					if (l_protoInstanceRefId != null)
						l_occurrenceInstance.getInstanceRefs().add("#" + l_protoInstanceRefId);

					String l_prototypeRefId = getUdmEntityAttributeValue(l_udmAttrMap, "prototypeRefId");
					if (l_prototypeRefId != null)
						l_occurrenceInstance.setInstancedRef("#" + l_prototypeRefId);

					// Child ids are not set on the occurrence; they go to the manager's missing
					// attributes map. Example: children c1 (UDMPartProtoOcc) and c2 (other type)
					// give "c1"; null or an empty string is not forwarded.
					String l_occRefs = getPLMXMLChildOccurrences(l_occurrenceId);
					if (l_occRefs != null && l_occRefs.length() > 0) {
						m_mapMgr.updateMissingAttributesMap("Occurrence", l_occurrenceId, "occurrenceRefs", l_occRefs);
					}

					// the top occurrence gets no parent reference
					if (!m_topOccurrenceId.equalsIgnoreCase(l_occurrenceId)) {
						// The result may list several parents, as in "#p1 #p2", when more than one
						// entity names this occurrence as a child.
						String l_parentOccurrence = getPLMXMLParentOccurrences(l_occurrenceId, "#");
						if (l_parentOccurrence != null && l_parentOccurrence.length() > 0) {
							l_occurrenceInstance.setParentRef(l_parentOccurrence);
						}
					}
					// Metadata names override the displayName set above; without metadata no
					// ApplicationRef is added to the occurrence.
					Map<String, String> l_metadataHolder = m_mapMgr
							.ParsePartMetadata(m_mapMgr.getOccurrenceMetaData(l_occurrenceId));
					if (l_metadataHolder != null) {
						if (l_metadataHolder.containsKey("name")) {
							l_occurrenceInstance.setName(m_mapMgr.RemoveEnclosingDelimiter(l_metadataHolder.get("name"),
									l_entityDelimiter));
						}
						if (l_metadataHolder.containsKey("subType")) {
							l_occurrenceInstance
									.setSubType(m_mapMgr.RemoveEnclosingDelimiter(l_metadataHolder.get("subType"),
											l_entityDelimiter));
						}
						updateApplicationRef(l_occurrenceInstance, l_metadataHolder);
					}
					// check for HasReference to UDMRep* entities
					if (l_plmxmlDataSetMap.size() > 0) {

						for (String l_dataSetRefId : l_plmxmlDataSetRefIds) {
							// The id checked against each data set is the prototype id, or the
							// occurrence id itself when the manager is set to export the current
							// representation.
							String l_testId = l_prototypeRefId;
							if (m_mapMgr.isExportCurrentRep())
								l_testId = l_occurrenceId;
							if (m_mapMgr.HasReference(l_testId, l_dataSetRefId)) {
								// Numbering is per data set prefix. Example: the first occurrence
								// referencing data set ds1 gets "ds1_ref0", the next one
								// "ds1_ref1".
								String l_attachmentRefValue = getNextAvailableRefId("associatedAttachmentRefs",
										l_dataSetRefId + "_ref");
								l_occurrenceInstance.getAssociatedAttachmentRefs().add("#" + l_attachmentRefValue);
								m_assocAttachmentsIdMap.put(l_attachmentRefValue, l_dataSetRefId);
								logger.debug("Add associatedAttachmentRefs " + l_attachmentRefValue
										+ " to Occurrence Id " + l_occurrenceId);
							}
						}
					}
					// check if parts within the given Occurrence were updated
					for (String l_compositeId : l_updatedPartsList) {
						// Example: entry "pp1,ds7" adds "#ds7_ref<n>" to every occurrence whose
						// prototypeRefId is pp1 and records the id against ds7.
						String l_componentId = null;
						String l_dataSetRefId = null;
						if (l_compositeId.split(",").length == 2) {
							l_componentId = l_compositeId.split(",")[0];
							l_dataSetRefId = l_compositeId.split(",")[1];
							if (l_componentId.equalsIgnoreCase(l_prototypeRefId)) {
								String l_attachmentRefValue = getNextAvailableRefId("associatedAttachmentRefs",
										l_dataSetRefId + "_ref");
								l_occurrenceInstance.getAssociatedAttachmentRefs().add("#" + l_attachmentRefValue);
								m_assocAttachmentsIdMap.put(l_attachmentRefValue, l_dataSetRefId);
								logger.debug("Add associatedAttachmentRefs " + l_attachmentRefValue
										+ " to Occurrence Id " + l_occurrenceId);
							}
						}
					}

					// map Occurrence transformation matrix to PLMXML, if
					// exists.
					if (m_udmTransformationMap != null && m_udmTransformationMap.containsKey(l_occurrenceId)) {
						TransformType l_transformMatrix = new TransformType();
						for (Double l_val : m_udmTransformationMap.get(l_occurrenceId)) {
							l_transformMatrix.getValue().add(l_val);
						}
						l_occurrenceInstance.setTransform(l_transformMatrix);
					}
					// Keyed by occurrence id, so an id is stored once even if several of its
					// attributes were scanned.
					m_preparedPLMXMLOccurrenceMap.put(l_occurrenceId, l_occurrenceInstance);
				}
			}
		}
		// Resetting to null makes getPLMXMLOccurrenceMap return null and lets a later call try
		// again instead of hitting the early return.
		if (m_preparedPLMXMLOccurrenceMap.size() == 0) {
			m_preparedPLMXMLOccurrenceMap = null;
			logger.error(
					"Cannot prepare the map, containing Occurrence Ids and PLMXML Occurrence instances; no UDM Occurrences entities exist.");
			return;
		}
	}

	/**
	 * Get the next available reference Id for the given attribute type and
	 * prefix
	 *
	 * @param String
	 *            _attrType
	 * @param String _prefix
	 * @return String
	 */
	String getNextAvailableRefId(String _attrType, String _prefix) {
		// Issues ids of the form prefix plus count, where count is the number of ids already
		// issued under this attribute type that start with the prefix. Example for
		// "associatedAttachmentRefs": prefix "ds1_ref" gives "ds1_ref0", then "ds2_ref" gives
		// "ds2_ref0", then "ds1_ref" again gives "ds1_ref1".
		if (m_attachmentRefIdList == null) {
			m_attachmentRefIdList = new HashMap<String, LinkedHashSet<String>>();
		}
		boolean l_addListFlag = true;
		String l_attachmentRefId = _prefix + "0";
		Iterator l_iter = m_attachmentRefIdList.entrySet().iterator();
		while (l_iter.hasNext()) {
			Map.Entry l_entry = (Map.Entry) l_iter.next();
			// Type keys match ignoring case, and a new key is only added when none matched, so
			// each type appears at most once regardless of case.
			if (((String) l_entry.getKey()).equalsIgnoreCase(_attrType)) {
				l_addListFlag = false;
				int l_actualSize = 0;
				LinkedHashSet<String> l_refIds = (LinkedHashSet<String>) l_entry.getValue();
				Iterator l_iterInner = l_refIds.iterator();
				while (l_iterInner.hasNext()) {
					String l_tokenVal = (String) l_iterInner.next();
					if (l_tokenVal.startsWith(_prefix)) {
						l_actualSize++;
					}
				}
				// Ids are never removed from the set, so the count of matching ids equals the next
				// free index.
				l_attachmentRefId = _prefix + Integer.valueOf(l_actualSize);
				l_refIds.add(l_attachmentRefId);
			}
		}
		// First id for a new type is always prefix plus "0".
		if (l_addListFlag) {
			LinkedHashSet<String> l_attachmentRefIds = new LinkedHashSet<String>();
			l_attachmentRefIds.add(l_attachmentRefId);
			m_attachmentRefIdList.put(_attrType, l_attachmentRefIds);
		}
		return l_attachmentRefId;
	}

	/**
	 * Gets the PLMXML-conformant attribute "occurrenceRefs" for a specified
	 * Part/Part Prototype UDM entity.
	 *
	 * @param _udmEntityId
	 * @return String; returns null if no child occurrences exist for
	 *         a given UDM entity.
	 */
	private String getPLMXMLChildOccurrences(String _udmEntityId) {
		// Null means no child map or no entry for this id; an empty string means children exist
		// but none is an occurrence.
		if (m_udmEntityChildrenMap == null)
			return null;

		String l_childOccurrencesStrVal = "";
		// it's not an error for a given Part/Part Prototype to not having a
		// corresponding map of children associations.
		if (!m_udmEntityChildrenMap.containsKey(_udmEntityId)) {
			logger.debug("No child occurrences were found for Occurrence Id " + _udmEntityId);
			return null;
		}
		List<UDMEntityChildren> l_udmEntityChildList = m_udmEntityChildrenMap.get(_udmEntityId);
		// Ids are joined with spaces and no "#" prefix; the trailing space is trimmed on return.
		for (UDMEntityChildren l_udmEntityChildren : l_udmEntityChildList) {
			if (l_udmEntityChildren.getCDef().equalsIgnoreCase("UDMPartProtoOcc"))
				l_childOccurrencesStrVal += (l_udmEntityChildren.getRefId() + " ");
		}
		return l_childOccurrencesStrVal.trim();
	}

	/**
	 * Gets the PLMXML-conformant attribute "parentRef" for a specified
	 * Part/Part Prototype UDM entity.
	 *
	 * @param String _udmEntityId - the child Id for search
	 * @param String _prefix      - prefix, for example, "#" to be added to the
	 *                result
	 * @return String - the parent Ids, delimited with space
	 */
	private String getPLMXMLParentOccurrences(String _udmEntityId, String _prefix) {
		// Scans every parent's child list for this id, so each call costs the total number of
		// stored child links.
		if (m_udmEntityChildrenMap == null)
			return null;

		String l_parentOccurrencesStrVal = "";
		Iterator l_udmChildAssociationMapIter = m_udmEntityChildrenMap.entrySet().iterator();
		while (l_udmChildAssociationMapIter.hasNext()) {
			Map.Entry l_mapEntry = (Map.Entry) l_udmChildAssociationMapIter.next();
			List<UDMEntityChildren> l_udmEntityChildList = (List<UDMEntityChildren>) l_mapEntry.getValue();
			// Example: p1 and p2 both list child c as UDMPartProtoOcc, so the result for c with
			// prefix "#" is "#p1 #p2", in HashMap iteration order.
			for (UDMEntityChildren l_udmEntityChildren : l_udmEntityChildList) {
				// exclude component parents from the result list
				if (l_udmEntityChildren.getCDef().equalsIgnoreCase("UDMPartProtoOcc")
						&& l_udmEntityChildren.getRefId().equalsIgnoreCase(_udmEntityId)) {
					if (_prefix != null)
						l_parentOccurrencesStrVal += (_prefix + ((String) l_mapEntry.getKey()) + " ");
					else
						l_parentOccurrencesStrVal += (((String) l_mapEntry.getKey()) + " ");
				}
			}
		}
		return l_parentOccurrencesStrVal.trim();
	}

	/**
	 * Returns Product Revisions (UDM Part Prototype entities) and PLMXML
	 * Product Revision instances as the map pairs
	 *
	 * @return Map<String, ProductRevision> ---> Map<ProductRevisionId, PLMXML
	 *         ProductRevision instance>
	 */
	@SuppressWarnings("rawtypes")
	public Map<String, ProductRevisionType> getProductRevisions() {
		// Builds a new result map on each call, while the attachment roles map keeps its entries
		// across calls.
		if (m_udmEntityDataMap == null) {
			logger.error("Error: UDM entities were not parsed.");
			return null;
		}
		Map<String, ProductRevisionType> l_prodRevMap = new HashMap<String, ProductRevisionType>();
		if (m_attachmentRolesMap == null)
			m_attachmentRolesMap = new HashMap<String, String>();
		ProductRevisionType l_prodRevInstance = null;
		String l_entityDelimiter = PLMXMLUDMConfigReader.GetUdmxmlStoredValueDelimiter();
		Map<String, DataSetType> l_plmxmlDataSetMap = m_mapMgr.getPLMXMLDataSetMap();
		Iterator l_udmDataIter = m_udmEntityDataMap.entrySet().iterator();
		while (l_udmDataIter.hasNext()) {
			Map.Entry l_udmDataPair = (Map.Entry) l_udmDataIter.next();
			Map<String, String> l_udmAttrMap = (Map<String, String>) l_udmDataPair.getValue();
			Iterator l_iter = l_udmAttrMap.entrySet().iterator();
			while (l_iter.hasNext()) {
				Map.Entry<String, String> l_mapEntry = (Map.Entry<String, String>) l_iter.next();
				String l_attrubuteName = l_mapEntry.getKey();
				String l_attributeValue = l_mapEntry.getValue();
				if (l_attrubuteName.equalsIgnoreCase("contentDefinitionType")
						&& l_attributeValue.equalsIgnoreCase("UDMPartProto")) {
					String l_partProtoId = (String) l_udmDataPair.getKey();
					l_prodRevInstance = new ProductRevisionType();
					l_prodRevInstance.setId(l_partProtoId);
					l_prodRevInstance
							.setName((l_udmAttrMap.containsKey("displayName")) ? l_udmAttrMap.get("displayName") : "");
					// each ProductRevision has a Product
					l_prodRevInstance.setMasterRef("#" + l_partProtoId + "p");

					// Without any metadata the defaults ItemRevision and A are used; with metadata
					// only the keys present are set and missing ones get no default.
					Map<String, String> l_metadataHolder = m_mapMgr
							.ParsePartMetadata(m_mapMgr.getProdRevMetaData(l_partProtoId));
					if (l_metadataHolder == null) {
						// use default values
						setDefaultProductRevisionValues(l_prodRevInstance);
					} else {
						if (l_metadataHolder.containsKey("subType")) {
							l_prodRevInstance
									.setSubType(m_mapMgr.RemoveEnclosingDelimiter(l_metadataHolder.get("subType"),
											l_entityDelimiter));
						}
						if (l_metadataHolder.containsKey("revision")) {
							l_prodRevInstance
									.setRevision(m_mapMgr.RemoveEnclosingDelimiter(l_metadataHolder.get("revision"),
											l_entityDelimiter));
						}
						if (l_metadataHolder.containsKey("name")) {
							l_prodRevInstance.setName(
									m_mapMgr.RemoveEnclosingDelimiter(l_metadataHolder.get("name"), l_entityDelimiter));
						}
						updateApplicationRef(l_prodRevInstance, l_metadataHolder);
					}
					// check for HasReference to UDMRep* entities
					if (l_plmxmlDataSetMap.size() > 0) {
						Iterator l_iterDataSet = l_plmxmlDataSetMap.keySet().iterator();
						while (l_iterDataSet.hasNext()) {
							String l_dataSetRefId = (String) l_iterDataSet.next();
							if (m_mapMgr.HasReference(l_partProtoId, l_dataSetRefId)) {
								// Process this data set further, so create an
								// AssociatedDataSet instance for a given
								// ProductRevision
								AssociatedDataSetType l_associatedDataSet = new AssociatedDataSetType();
								DataSetType l_dataSetInstance = l_plmxmlDataSetMap.get(l_dataSetRefId);
								// The reference uses the DataSet instance's own id rather than the
								// map key.
								String l_dataSetRefIdVal = l_dataSetInstance.getId();
								l_associatedDataSet.setDataSetRef("#" + l_dataSetRefIdVal);
								// Numbered per data set under "AssociatedDataSetType". Example:
								// data set ds1 gives "ds1_refdDSet0" for the first revision
								// referencing it and "ds1_refdDSet1" for the next.
								l_associatedDataSet.setId(getNextAvailableRefId("AssociatedDataSetType",
										l_dataSetRefIdVal + "_refdDSet"));
								// figure out role for this AssociatedDataSet
								// entity from the data set attributes.
								String l_roleVal = m_mapMgr.GetDataSetAttributeValue(l_dataSetRefId, 0/*
																									 * role
																									 * index
																									 */);
								// When index 0 yields nothing, the role falls back to
								// IMAN_specification and the fallback is logged.
								if (l_roleVal == null) {
									l_roleVal = "IMAN_specification";
									logger.error("Cannot figure out \"role\" attribute value of AssociatedDataSet: "
											+ l_dataSetInstance.getId());
									logger.error("Setting the value to " + l_roleVal);
								}
								l_associatedDataSet.setRole(l_roleVal);
								// Keyed by the DataSet id, so a role stored for a data set is
								// replaced by the role found for the next revision referencing it.
								m_attachmentRolesMap.put(l_dataSetRefIdVal, l_roleVal);
								// The entry is wrapped as an element through ObjectFactory and
								// added to the revision's generic attribute list.
								ObjectFactory l_objectFactory = new ObjectFactory();
								l_prodRevInstance.getAttribute()
										.add(l_objectFactory.createAssociatedDataSet(l_associatedDataSet));
								logger.debug("Need to create AssociateDataset between id: " + l_partProtoId
										+ "...dataSetRef: " + l_dataSetRefId);
							}
						}
					}

					// find all associated forms and add mapping to
					// the list of
					// PLMXML associated forms, accordingly
					List<Map<String, String>> l_associatedForms = m_mapMgr.ParseAssociatedFormMap(l_partProtoId);
					// Form id and role carry over from one token map to the next, so a role may
					// come before or after its form reference.
					if (l_associatedForms != null) {
						boolean l_outputForm = false;
						String l_formRefId = null;
						String l_attRole = null;
						for (Map<String, String> l_formTokenMap : l_associatedForms) {
							// A null token map ends the whole method with null, dropping every
							// revision built so far.
							if (l_formTokenMap == null)
								return null;
							l_outputForm = false;
							// formRef wins over attachmentRef when both are present; the manager
							// is asked with the id stripped of a leading "#".
							if (l_formTokenMap.containsKey("formRef") || l_formTokenMap.containsKey("attachmentRef")) {
								if (l_formTokenMap.containsKey("formRef"))
									l_formRefId = m_mapMgr.RemoveEnclosingDelimiter(l_formTokenMap.get("formRef"),
											l_entityDelimiter);
								else
									l_formRefId = m_mapMgr.RemoveEnclosingDelimiter(l_formTokenMap.get("attachmentRef"),
											l_entityDelimiter);
								l_outputForm = m_mapMgr.OutputAssociatedFormRef(l_partProtoId,
										GenericUtils.RemoveLeadingHash(l_formRefId));
								logger.debug("Output form " + GenericUtils.RemoveLeadingHash(l_formRefId) + "? --> "
										+ String.valueOf(l_outputForm));
								// Applies a role seen in an earlier token map to this form.
								// Example: [{role:R}, {formRef:f2}] stores f2 to R while reading
								// the second map. Role map keys keep any leading "#".
								if (l_attRole != null && !l_formTokenMap.containsKey("role")
										&& !m_attachmentRolesMap.containsKey(l_formRefId))
									m_attachmentRolesMap.put(l_formRefId, l_attRole);
							}
							if (l_formTokenMap.containsKey("role")) {
								l_attRole = m_mapMgr.RemoveEnclosingDelimiter(l_formTokenMap.get("role"),
										l_entityDelimiter);
								// Applies this role to the last form id seen. Example:
								// [{formRef:f1}, {role:R}] stores f1 to R while reading the second
								// map; the first role stored for an id wins.
								if (l_formRefId != null && !m_attachmentRolesMap.containsKey(l_formRefId))
									m_attachmentRolesMap.put(l_formRefId, l_attRole);
							}
							// l_outputForm is reset for each token map, so only maps carrying a
							// form reference can report a part.
							if (l_outputForm) {
								// Written as "partProtoId,formId", the two-field form that
								// preparePLMXMLOccurrenceMap parses from getUpdatedParts.
								m_mapMgr.setUpdatedParts(
										l_partProtoId + "," + GenericUtils.RemoveLeadingHash(l_formRefId));
							}
						}
					}
					l_prodRevMap.put(l_partProtoId, l_prodRevInstance);
				}
			}
		}
		// An empty result becomes null, as in the other map builders.
		if (l_prodRevMap.size() == 0)
			return null;
		return l_prodRevMap;
	}

	/**
	 * Returns UDM data set entities (UDM* Representation entities) and PLMXML
	 * DataSet instances as the map pairs
	 *
	 * @return Map<String, DataSet> ---> Map<DataSetId, PLMXML DataSet instance>
	 */
	@SuppressWarnings("rawtypes")
	public Map<String, DataSetType> getPLMXMLDataSetMap() {
		// Results are put into the map returned by the manager rather than a new map, so if the
		// manager returns the same map each time, later builders see these data sets through it.
		if (m_udmEntityDataMap == null) {
			logger.error("Error: UDM entities were not parsed.");
			return null;
		}
		Map<String, DataSetType> l_plmxmlDataSetMap = m_mapMgr.getPLMXMLDataSetMap();
		DataSetType l_plmxmlDataSetInstance = null;
		String l_entityDelimiter = PLMXMLUDMConfigReader.GetUdmxmlStoredValueDelimiter();
		// check if External files data is available
		Map<String, ExternalFileType> l_extFileMap = m_mapMgr.getExtFileMap();
		Iterator l_udmDataIter = m_udmEntityDataMap.entrySet().iterator();
		while (l_udmDataIter.hasNext()) {
			Map.Entry l_udmDataPair = (Map.Entry) l_udmDataIter.next();
			Map<String, String> l_udmAttrMap = (Map<String, String>) l_udmDataPair.getValue();
			Iterator l_iter = l_udmAttrMap.entrySet().iterator();
			while (l_iter.hasNext()) {
				Map.Entry<String, String> l_mapEntry = (Map.Entry<String, String>) l_iter.next();
				String l_attrubuteName = l_mapEntry.getKey();
				String l_attributeValue = l_mapEntry.getValue();
				if (l_attrubuteName.equalsIgnoreCase("contentDefinitionType")
						&& l_attributeValue.startsWith("UDMRep")) {
					String l_dataSetId = (String) l_udmDataPair.getKey();
					// the data set type defaults to "HyperMesh" if no
					// component attribute is available
					String l_dataSetComponent = m_mapMgr.GetDataSetAttributeValue(l_dataSetId, 1/*
																								 * component
																								 * index
																								 */);
					// Index 1 of the data set attributes gives the type; metadata with a type key
					// overrides both it and the default.
					if (l_dataSetComponent == null) {
						l_dataSetComponent = "HyperMesh";
					}
					l_plmxmlDataSetInstance = new DataSetType();
					l_plmxmlDataSetInstance.setId(l_dataSetId);
					l_plmxmlDataSetInstance
							.setName((l_udmAttrMap.containsKey("displayName")) ? l_udmAttrMap.get("displayName") : "");
					l_plmxmlDataSetInstance.setType(l_dataSetComponent);
					Map<String, String> l_metadataHolder = m_mapMgr
							.ParsePartMetadata(m_mapMgr.getDatasetMetaData(l_dataSetId));
					if (l_metadataHolder != null) {
						if (l_metadataHolder.containsKey("name")) {
							l_plmxmlDataSetInstance.setName(m_mapMgr.RemoveEnclosingDelimiter(
									l_metadataHolder.get("name"), l_entityDelimiter));
						}
						if (l_metadataHolder.containsKey("type")) {
							l_plmxmlDataSetInstance.setType(m_mapMgr
									.RemoveEnclosingDelimiter(l_metadataHolder.get("type"), l_entityDelimiter));
						}
						updateApplicationRef(l_plmxmlDataSetInstance, l_metadataHolder);
					}
					// add a member reference for every external file
					// referenced by this data set
					if (l_extFileMap.size() > 0) {
						Iterator l_iterExtFiles = l_extFileMap.keySet().iterator();
						while (l_iterExtFiles.hasNext()) {
							String l_extFileRefId = (String) l_iterExtFiles.next();
							if (m_mapMgr.HasReference(l_dataSetId, l_extFileRefId)) {
								l_plmxmlDataSetInstance.getMemberRefs().add("#" + l_extFileRefId);
							}
						}
					}
					// Keyed by data set id, replacing any earlier instance for the same id in the
					// manager's map.
					l_plmxmlDataSetMap.put(l_dataSetId, l_plmxmlDataSetInstance);
				}
			}
		}
		// The size checked is the manager's map, which may also hold entries from earlier calls.
		if (l_plmxmlDataSetMap.size() == 0)
			return null;
		return l_plmxmlDataSetMap;
	}

	/**
	 * Only used when the revision has no metadata at all.
	 */
	private void setDefaultProductRevisionValues(ProductRevisionType _prodRev) {
		_prodRev.setSubType(DefaultPlmxmlAttributeValues.PRODREV_SUBTYPE.getValue());
		_prodRev.setRevision(DefaultPlmxmlAttributeValues.PRODREV_REVISION.getValue());
	}

	/**
	 * Returns Products (UDM Part Prototype) entities and PLMXML Product
	 * instances as the map pairs
	 *
	 * @return Map<String, Product> ---> Map<ProductId, PLMXML Product instance>
	 */
	@SuppressWarnings("rawtypes")
	public Map<String, ProductType> getPLMXMLProductMap() {
		// The result is keyed by part prototype id while each Product id carries the "p" suffix.
		if (m_udmEntityDataMap == null) {
			logger.error("Error: UDM entities were not parsed.");
			return null;
		}
		Map<String, ProductType> l_prodMap = new HashMap<String, ProductType>();
		String l_entityDelimiter = PLMXMLUDMConfigReader.GetUdmxmlStoredValueDelimiter();
		ProductType l_prodInstance = null;
		Iterator l_udmDataIter = m_udmEntityDataMap.entrySet().iterator();
		while (l_udmDataIter.hasNext()) {
			Map.Entry l_udmDataPair = (Map.Entry) l_udmDataIter.next();
			Map<String, String> l_udmAttrMap = (Map<String, String>) l_udmDataPair.getValue();
			Iterator l_iter = l_udmAttrMap.entrySet().iterator();
			while (l_iter.hasNext()) {
				Map.Entry<String, String> l_mapEntry = (Map.Entry<String, String>) l_iter.next();
				String l_attrubuteName = l_mapEntry.getKey();
				String l_attributeValue = l_mapEntry.getValue();
				if (l_attrubuteName.equalsIgnoreCase("contentDefinitionType")
						&& l_attributeValue.equalsIgnoreCase("UDMPartProto")) {
					// the Product id is the part prototype id with a "p"
					// suffix, as referenced by the ProductRevision masterRef
					String l_partProtoId = (String) l_udmDataPair.getKey();
					l_prodInstance = new ProductType();
					l_prodInstance.setId(l_partProtoId + "p");
					l_prodInstance
							.setName((l_udmAttrMap.containsKey("displayName")) ? l_udmAttrMap.get("displayName") : "");
					Map<String, String> l_metadataHolder = m_mapMgr
							.ParsePartMetadata(m_mapMgr.getProdMetaData(l_partProtoId));
					// Without metadata only the default subType Item is set; productId and
					// catalogueId then stay unset.
					if (l_metadataHolder == null) {
						// use default values
						setDefaultProductValues(l_prodInstance);
					} else {
						if (l_metadataHolder.containsKey("name")) {
							l_prodInstance.setName(
									m_mapMgr.RemoveEnclosingDelimiter(l_metadataHolder.get("name"), l_entityDelimiter));
						}
						if (l_metadataHolder.containsKey("subType")) {
							l_prodInstance.setSubType(m_mapMgr.RemoveEnclosingDelimiter(l_metadataHolder.get("subType"),
									l_entityDelimiter));
						}
						if (l_metadataHolder.containsKey("productId")) {
							l_prodInstance.setProductId(m_mapMgr
									.RemoveEnclosingDelimiter(l_metadataHolder.get("productId"), l_entityDelimiter));
						}
						if (l_metadataHolder.containsKey("catalogueId")) {
							l_prodInstance.setCatalogueId(m_mapMgr
									.RemoveEnclosingDelimiter(l_metadataHolder.get("catalogueId"), l_entityDelimiter));
						}
						updateApplicationRef(l_prodInstance, l_metadataHolder);
					}
					l_prodMap.put(l_partProtoId, l_prodInstance);
				}
			}
		}
		if (l_prodMap.size() == 0)
			return null;
		return l_prodMap;
	}

	/**
	 * Only used when the product has no metadata at all.
	 */
	private void setDefaultProductValues(ProductType _prod) {
		_prod.setSubType(DefaultPlmxmlAttributeValues.PRODUCT_SUBTYPE.getValue());
	}

	public enum DefaultPlmxmlAttributeValues {
		/**
		 * Fallback values for revision, revision subType and product subType when an entity has no
		 * metadata.
		 */
		PRODREV_REVISION("A"), PRODREV_SUBTYPE("ItemRevision"), PRODUCT_SUBTYPE("Item");

		private final String m_value;

		private DefaultPlmxmlAttributeValues(String _val) {
			m_value = _val;
		}

		public final String getValue() {
			return m_value;
		}
	}

	/**
	 * Auxiliary method to get an UDM attribute value
	 *
	 * @param _udmAttrMap
	 * @param _udmAttrEntity
	 * @return String, default null (if given UDM attribute was not passed)
	 */
	private String getUdmEntityAttributeValue(Map<String, String> _udmAttrMap, String _udmAttrEntity) {
		// Exact-case lookup; null both when the key is absent and when it maps to null.
		if (_udmAttrMap.containsKey(_udmAttrEntity)) {
			return _udmAttrMap.get(_udmAttrEntity);
		}
		return null;
	}

	/**
	 * Stores UDM ProductView id.
	 *
	 * @param _id
	 */
	public void setProductViewId(String _id) {
		m_productViewId = _id;
	}

	/**
	 * Stores UDM ProductView top occurrence id.
	 *
	 * @param _id
	 */
	public void setProductViewTopOccurrenceId(String _id) {
		// preparePLMXMLOccurrenceMap uses this id to leave the top occurrence without a parentRef.
		m_topOccurrenceId = _id;
	}

	/**
	 * Returns stored UDM ProductView id.
	 */
	public String getProductViewId() {
		return m_productViewId;
	}

	/**
	 * Returns occurrence id of the stored UDM ProductView top occurrence.
	 */
	public String getProductViewTopOccurrenceId() {
		return m_topOccurrenceId;
	}

	/**
	 * Stores map manager instance
	 *
	 * @param _mapMgr
	 */
	public void setMapManager(MapMgrPlmxml _mapMgr) {
		m_mapMgr = _mapMgr;
	}

	/**
	 * Get the stored map manager instance
	 *
	 */
	public MapMgrPlmxml getMapManager() {
		// Returns whatever setMapManager stored, null before that call.
		return m_mapMgr;
	}

	/**
	 * Get transformation matrix associated with the given occurrence id, if
	 * exists.
	 *
	 * @param _occurrenceId
	 * @return ArrayList<Double>, can be null when no transformation data exists
	 *         for the given occurrence id
	 */
	public ArrayList<Double> getTransformationInfo(String _occurrenceId) {
		// Returns the stored list itself, so changes by the caller show up in transforms built
		// later.
		if (m_udmTransformationMap != null && m_udmTransformationMap.containsKey(_occurrenceId))
			return m_udmTransformationMap.get(_occurrenceId);
		return null;
	}

	/**
	 * Update the given transformation matrix data for the given occurrence id.
	 *
	 * @param String
	 *            _occurrenceId
	 * @param ArrayList<Double>
	 *            _transformationMatrixValues
	 */
	public void updateTransformationInfo(String _occurrenceId, ArrayList<Double> _transformationMatrixValues) {

		// Replaces any earlier list for the id and keeps the passed list by reference.
		if (m_udmTransformationMap == null)
			m_udmTransformationMap = new HashMap<String, ArrayList<Double>>();

		m_udmTransformationMap.put(_occurrenceId, _transformationMatrixValues);

	}

	/**
	 * Returns UDM file entities and PLMXML ExternalFile instances as the map
	 * pairs
	 *
	 * @return Map<String, ExternalFile> ---> Map<ExternalFileId, PLMXML
	 * ExternalFile instance>
	 */
	@SuppressWarnings("rawtypes")
	public Map<String, ExternalFileType> getPLMXMLExternalFilesMap() {
		// Returns null when no entity data or no file records exist.
		if (m_udmEntityDataMap == null) {
			logger.error("Error: UDM entities were not parsed.");
			return null;
		}
		if (m_udmEntityFilesMap == null)
			return null;

		Map<String, ExternalFileType> l_plmxmlExtFilesMap = new HashMap<String, ExternalFileType>();
		String l_entityDelimiter = PLMXMLUDMConfigReader.GetUdmxmlStoredValueDelimiter();
		Iterator l_udmAttrMapIter = m_udmEntityFilesMap.entrySet().iterator();
		while (l_udmAttrMapIter.hasNext()) {
			Map.Entry l_udmAttrPair = (Map.Entry) l_udmAttrMapIter.next();
			String l_udmEntityId = (String) l_udmAttrPair.getKey();
			String l_displayName = "";
			if (m_udmEntityDataMap.containsKey(l_udmEntityId))
				l_displayName = (m_udmEntityDataMap.get(l_udmEntityId).containsKey("displayName"))
						? m_udmEntityDataMap.get(l_udmEntityId).get("displayName") : "";
			List<UDMEntityFiles> l_udmEntityFilesList = (List<UDMEntityFiles>) l_udmAttrPair.getValue();
			// Every record of an entity builds an instance with the entity id, so with files [a,
			// b] for entity e the result holds only b's instance.
			for (UDMEntityFiles l_udmEntityFiles : l_udmEntityFilesList) {
				String l_filePath = l_udmEntityFiles.getFilePath();
				String l_fileType = l_udmEntityFiles.getFileType();
				ExternalFileType l_plmxmlExternalFileInstance = new ExternalFileType();
				l_plmxmlExternalFileInstance.setId(l_udmEntityId);
				l_plmxmlExternalFileInstance.setName(l_displayName);
				// The format comes from the manager, or "hm" when it has none.
				String l_formatValue = m_mapMgr.GetExtFileFormat(l_udmEntityId);
				if (l_formatValue == null)
					l_formatValue = "hm";
				l_plmxmlExternalFileInstance.setFormat(l_formatValue);
				// Metadata can only override the name and add an ApplicationRef; the location is
				// always the raw file path.
				Map<String, String> l_metadataHolder = m_mapMgr
						.ParsePartMetadata(m_mapMgr.getExternalFileMetaData(l_udmEntityId));
				if (l_metadataHolder != null) {
					if (l_metadataHolder.containsKey("name")) {
						l_plmxmlExternalFileInstance.setName(m_mapMgr
								.RemoveEnclosingDelimiter(l_metadataHolder.get("name"), l_entityDelimiter));
					}
					updateApplicationRef(l_plmxmlExternalFileInstance, l_metadataHolder);
				}
				l_plmxmlExternalFileInstance.setLocationRef(l_filePath);
				l_plmxmlExtFilesMap.put(l_udmEntityId, l_plmxmlExternalFileInstance);
			}
		}
		if (l_plmxmlExtFilesMap.size() == 0)
			return null;
		return l_plmxmlExtFilesMap;
	}

	/**
	 * Returns a list of PLMXML ProductionInstance instances, to be added to the
	 * structured ProductViewType::Children
	 *
	 * @return List<ProductInstance>
	 */
	@SuppressWarnings("rawtypes")
	public List<ProductInstanceType> getPLMXMLProductInstances() {
		// No null check on the entity data map here, so this must run only after entity data has
		// been stored; the result is an empty list, never null, when nothing matches.
		List<ProductInstanceType> l_prodInstanceList = new ArrayList<ProductInstanceType>();
		Iterator l_udmDataIter = m_udmEntityDataMap.entrySet().iterator();
		while (l_udmDataIter.hasNext()) {
			Map.Entry l_udmDataPair = (Map.Entry) l_udmDataIter.next();
			Map<String, String> l_udmAttrMap = (Map<String, String>) l_udmDataPair.getValue();
			Iterator l_iter = l_udmAttrMap.entrySet().iterator();
			while (l_iter.hasNext()) {
				Map.Entry<String, String> l_mapEntry = (Map.Entry<String, String>) l_iter.next();
				String l_attrubuteName = l_mapEntry.getKey();
				String l_attributeValue = l_mapEntry.getValue();
				if (l_attrubuteName.equalsIgnoreCase("contentDefinitionType")
						&& l_attributeValue.equalsIgnoreCase("UDMPartProtoInst")) {
					// Product Instance references the Product Revision View
					// created for the same instance id
					String l_partProtoInstId = (String) l_udmDataPair.getKey();
					ProductInstanceType l_prodInstance = new ProductInstanceType();
					l_prodInstance.setId(l_partProtoInstId);
					// each ProductInstance (UDM Part Prototype Instance)
					// should reference a single part prototype
					List<String> l_childIdList = m_mapMgr.getChildIdList(l_partProtoInstId);
					if (l_childIdList.size() == 0)
						logger.error("Error: Prototype part instance id " + l_partProtoInstId
								+ " does not reference a prototype part.");
					if (l_childIdList.size() > 1)
						logger.warn("Warning: Prototype part instance id " + l_partProtoInstId
								+ " references multiple prototype parts. It should be a one-to-one relation.");

					// Example: instance id inst1 gets partRef "#inst1_prv", which is the id
					// getPLMXMLStructuredRevisionViews gives the view built for inst1.
					l_prodInstance.setPartRef("#" + l_partProtoInstId + "_prv");

					// map Product Instance transformation matrix to PLMXML, if
					// exists.
					if (m_udmTransformationMap != null && m_udmTransformationMap.containsKey(l_partProtoInstId)) {
						TransformType l_transformMatrix = new TransformType();
						for (Double l_val : m_udmTransformationMap.get(l_partProtoInstId)) {
							l_transformMatrix.getValue().add(l_val);
						}
						l_prodInstance.setTransform(l_transformMatrix);
					}
					l_prodInstanceList.add(l_prodInstance);
				}
			}
		}
		return l_prodInstanceList;

	}

	/**
	 * Returns a list of PLMXML ProductionRevisionView instances, to be added to
	 * the structured ProductViewType
	 *
	 * @return List<ProductRevisionView>
	 */
	@SuppressWarnings("rawtypes")
	public List<ProductRevisionViewType> getPLMXMLStructuredRevisionViews() {
		// Builds one revision view per UDMPartProtoInst entity; like getPLMXMLProductInstances it
		// needs stored entity data and returns an empty list rather than null.
		List<ProductRevisionViewType> l_prodRevViewList = new ArrayList<ProductRevisionViewType>();
		Iterator l_udmDataIter = m_udmEntityDataMap.entrySet().iterator();
		while (l_udmDataIter.hasNext()) {
			Map.Entry l_udmDataPair = (Map.Entry) l_udmDataIter.next();
			Map<String, String> l_udmAttrMap = (Map<String, String>) l_udmDataPair.getValue();
			Iterator l_iter = l_udmAttrMap.entrySet().iterator();
			while (l_iter.hasNext()) {
				Map.Entry<String, String> l_mapEntry = (Map.Entry<String, String>) l_iter.next();
				String l_attrubuteName = l_mapEntry.getKey();
				String l_attributeValue = l_mapEntry.getValue();
				if (l_attrubuteName.equalsIgnoreCase("contentDefinitionType")
						&& l_attributeValue.equalsIgnoreCase("UDMPartProtoInst")) {
					// Each product instance should have a revision, from which
					// the former is created
					String l_partProtoInstId = (String) l_udmDataPair.getKey();
					ProductRevisionViewType l_prodRevViewInstance = new ProductRevisionViewType();
					// With an empty child list the error is logged and the following get(0) throws
					// IndexOutOfBoundsException; with several children only the first is used.
					List<String> l_childIdList = m_mapMgr.getChildIdList(l_partProtoInstId);
					if (l_childIdList.size() == 0) {
						logger.error("Error: Prototype part instance id " + l_partProtoInstId
								+ " does not reference a prototype part.");
					}
					if (l_childIdList.size() > 1) {
						logger.warn("Warning: Prototype part instance id " + l_partProtoInstId
								+ " references multiple prototype parts. It should be a one-to-one relation.");
					}
					// Example: instance inst1 linked to prototype pp1 gives view id "inst1_prv"
					// with revisionRef "#pp1", the id of pp1's ProductRevision.
					l_prodRevViewInstance.setId(l_partProtoInstId + "_prv");
					l_prodRevViewInstance.setRevisionRef("#" + l_childIdList.get(0));
					l_prodRevViewList.add(l_prodRevViewInstance);
				}
			}
		}
		return l_prodRevViewList;
	}

	/**
	 * Getter for the map storage, which holds mapping of associated attachment
	 * reference ids to the UDM Representation entity ids they reference
	 */
	public Map<String, String> getAssocAttachmentsIdMap() {
		// Live map, null until preparePLMXMLOccurrenceMap has run past its early checks.
		return m_assocAttachmentsIdMap;
	}

	/**
	 * Getter for the map storage, which holds mapping of attachment ids
	 * (data sets, forms) to their roles
	 */
	public Map<String, String> getAttachmentRolesMap() {
		// Live map, null until getProductRevisions has run past its entity data check.
		return m_attachmentRolesMap;
	}

	/**
	 * Each call appends one ApplicationRef, even when none of the application, label or version
	 * keys exist, in which case it stays empty.
	 */
	private <T extends ManagedBase> void updateApplicationRef(T _base, Map<String, String> _metadataHolder) {
		String l_entityDelimiter = PLMXMLUDMConfigReader.GetUdmxmlStoredValueDelimiter();
		ApplicationRefType l_appRef = new ApplicationRefType();
		if (_metadataHolder.containsKey("application")) {
			l_appRef.setApplication(
					m_mapMgr.RemoveEnclosingDelimiter(_metadataHolder.get("application"), l_entityDelimiter));
		}
		if (_metadataHolder.containsKey("label")) {
			l_appRef.setLabel(m_mapMgr.RemoveEnclosingDelimiter(_metadataHolder.get("label"), l_entityDelimiter));
		}
		if (_metadataHolder.containsKey("version")) {
			l_appRef.setVersion(m_mapMgr.RemoveEnclosingDelimiter(_metadataHolder.get("version"), l_entityDelimiter));
		}
		// Appends rather than replaces, so calling this twice on the same object gives two
		// ApplicationRef entries.
		_base.getApplicationRef().add(l_appRef);
	}

}
