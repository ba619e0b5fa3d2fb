/*
 * Holds parsed PLMXML product data in memory and answers lookups over it. Nearly every store is a
 * static map or list, so all instances share one set of data. CreateMaps allocates only the stores
 * that are still null, and CleanUp empties them without dropping them. Parsing code fills the
 * stores through the setters, and relations are kept as "from-to" strings. Query methods such as
 * HasReference, PreparePLMXMLRelations and GetDataSetAttributeValue read the stores back, so their
 * answers are complete only after the matching setters have run. Export mode and file type details
 * come from getExportMode or PLMXMLUDMConfigReader, and exportAll is the fallback mode.
 */
package com.lanveto.hwec.udm.map;

import com.lanveto.hwec.common.GenericUtils;
import com.lanveto.hwec.common.UDMTOPLMXMLConstants;
import com.lanveto.hwec.config.PLMXMLUDMConfigReader;
import com.lanveto.hwec.plmxml.bindings.DataSetType;
import com.lanveto.hwec.plmxml.bindings.ExternalFileType;
import com.lanveto.hwec.plmxml.bindings.FormType;
import com.lanveto.hwec.plmxml.bindings.InstanceBase;
import com.lanveto.hwec.plmxml.bindings.OccurrenceType;
import com.lanveto.hwec.plmxml.bindings.ProductRevisionType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class MapMgrPlmxml extends MapManager {

	static Logger logger = LogManager.getLogger("com.lanveto.hwec.udm");
	/**
	 * These static stores belong to the class, not to an instance, so data written through one
	 * MapMgrPlmxml object is seen by every other one until CleanUp runs.
	 */
	private static Map<String, ProductRevisionType> m_prodRevMap = null;
	private static Map<String, ProductRevisionType> m_updProdRevMap = null;
	private static Map<String, OccurrenceType> m_occurrenceMap = null;
	private static Map<String, OccurrenceType> m_updOccurrenceMap = null;
	private static Map<String, DataSetType> m_plmxmlDatasetMap = null;
	private static Map<String, ExternalFileType> m_extFileMap = null;
	private static Map<String, FormType> m_plmxmlFormMap = null;
	private static Map<String, String> m_partFormMap = null;
	private static Map<String, String> m_prodMetadata = null;
	private static Map<String, String> m_prodRevMetadata = null;
	private static Map<String, String> m_occurrMetadata = null;
	private static Map<String, String> m_formMetadata = null;
	private static Map<String, String> m_attributeList = null;
	private static Map<String, String> m_attributes = null;
	private static Map<String, String> m_attribTypes = null;
	/**
	 * Each entry is a "from-to" id pair such as "D1-F2". HasReference sorts this list in place, so
	 * its order changes after any HasReference call.
	 */
	private static List<String> m_relationList = null;
	private static List<String> m_updatedParts = null;
	private static Map<String, String> m_fileTypeCategoryMap = null;
	/**
	 * Filled by PreparePLMXMLRelations with "prototype-representation" pairs and searched by
	 * prefix or suffix in GetRefsFromDefaultRelationList.
	 */
	private static List<String> m_defaultRelationList = null;
	private static List<String> m_currTypeRelationList = null;
	private static Map<String, String> m_dsMetadata = null;
	private static Map<String, String> m_extFileMetadata = null;
	private static Map<String, String> m_occurpart_crepr = null;
	private static List<String> m_cadTypeDatasetList = null;
	private static Map<String, String> m_assocDsAppRefMeta = null;
	private static Map<String, String> m_extIdProdInstIdMap = null;
	private static Map<String, InstanceBase> m_partInstancesMap = null;
	private static String m_transferContext = null;
	/**
	 * This is the only store that is not static, so each instance starts with its own empty map.
	 * Each value is a list of three-element records: attribute, block and value.
	 */
	private HashMap<String, List<String[]>> m_missingAttrMap = null;
		
	private static Map<String, OccurrenceType> m_plmxmlOccurrenceMap = null;
	private static Map<String, ProductRevisionType> m_plmxmlProdRevMap = null;
	
	private static Map<String, String> m_appRefMap = null;
	
	/**
	 * Because CreateMaps skips stores that already exist, a second instance reuses the static
	 * stores filled through the first; only m_missingAttrMap is new.
	 */
	public MapMgrPlmxml(){
		super();
		CreateMaps();		  
	}

	/**
	 * Empties every store but keeps the objects, so maps handed out earlier by the getters stay
	 * valid and now read as empty. m_transferContext is left as it is.
	 */
	public synchronized void CleanUp() {	
		
		  if ( m_prodRevMap != null )	  
			  m_prodRevMap.clear();
		  if ( m_occurrMetadata != null )
			  m_occurrMetadata.clear();
		  if ( m_occurrenceMap != null )
			  m_occurrenceMap.clear();
		  if ( m_updProdRevMap != null )
			  m_updProdRevMap.clear();
		  if ( m_updOccurrenceMap != null )
			  m_updOccurrenceMap.clear();
		  if ( m_plmxmlDatasetMap != null )
			  m_plmxmlDatasetMap.clear();
		  if ( m_plmxmlFormMap != null ) 
			  m_plmxmlFormMap.clear();
		  if ( m_extFileMap != null )
			  m_extFileMap.clear();
		  if ( m_partFormMap != null )
			  m_partFormMap.clear();
		  if ( m_prodMetadata != null )
			  m_prodMetadata.clear();
		  if ( m_prodRevMetadata != null )
			  m_prodRevMetadata.clear();
		  if ( m_formMetadata != null )
			  m_formMetadata.clear();
		  if ( m_attributeList != null )
			  m_attributeList.clear();
		  if ( m_attributes != null )
			  m_attributes.clear();
		  if ( m_attribTypes != null )
			  m_attribTypes.clear();
		  if ( m_relationList != null )
			  m_relationList.clear();
		  if ( m_updatedParts != null )
			  m_updatedParts.clear();
		  if ( m_fileTypeCategoryMap != null )
			  m_fileTypeCategoryMap.clear();
		  if ( m_defaultRelationList != null )
			  m_defaultRelationList.clear();
		  if ( m_currTypeRelationList != null )
			  m_currTypeRelationList.clear();
		  if ( m_dsMetadata != null )
			  m_dsMetadata.clear();
		  if ( m_extFileMetadata != null )
			  m_extFileMetadata.clear();
		  if ( m_occurpart_crepr != null ) 
			  m_occurpart_crepr.clear();
		  if ( m_cadTypeDatasetList != null )
			  m_cadTypeDatasetList.clear();
		  if (m_extIdProdInstIdMap != null)
			  m_extIdProdInstIdMap.clear();
		  if ( m_assocDsAppRefMeta != null )
			  m_assocDsAppRefMeta.clear();
		  if ( m_partInstancesMap != null )
			  m_partInstancesMap.clear();
		  if ( m_missingAttrMap != null )
			  m_missingAttrMap.clear();
		  if ( m_plmxmlOccurrenceMap != null)
			  m_plmxmlOccurrenceMap.clear();
		  if ( m_plmxmlProdRevMap != null)
			  m_plmxmlProdRevMap.clear();
		  if ( m_appRefMap != null)
			  m_appRefMap.clear();		  
	  }
	
	/**
	 * Safe to call repeatedly: each store is allocated only while it is still null, so existing
	 * contents are never replaced.
	 */
	public synchronized void CreateMaps() {
		logger.info("Create maps to hold parsed data");
		if ( m_prodRevMap == null )
			m_prodRevMap = new HashMap<String, ProductRevisionType>();
		if ( m_occurrMetadata == null )
			m_occurrMetadata = new HashMap<String, String>();
		if ( m_occurrenceMap == null )
			m_occurrenceMap = new HashMap<String, OccurrenceType>();
		if ( m_updProdRevMap == null )
			m_updProdRevMap = new HashMap<String, ProductRevisionType>();
		if ( m_updOccurrenceMap == null )
			m_updOccurrenceMap = new HashMap<String, OccurrenceType>();
		if ( m_plmxmlDatasetMap == null )
			m_plmxmlDatasetMap = new HashMap<String, DataSetType>();
		if ( m_extFileMap == null )
			m_extFileMap = new HashMap<String, ExternalFileType>();
		if ( m_plmxmlFormMap == null )
			m_plmxmlFormMap = new HashMap<String, FormType>();
		if ( m_partFormMap == null )
			m_partFormMap = new HashMap<String, String>();
		if ( m_prodMetadata == null )
			m_prodMetadata = new HashMap<String, String>();
		if ( m_prodRevMetadata == null )
			m_prodRevMetadata = new HashMap<String, String>();
		if ( m_formMetadata == null )
			m_formMetadata = new HashMap<String, String>();
		if ( m_attributeList == null )
			m_attributeList = new HashMap<String, String>();
		if ( m_attributes == null )
			m_attributes = new HashMap<String, String>();
		if ( m_attribTypes == null )
			m_attribTypes = new HashMap<String, String>();
		if ( m_relationList == null )
			m_relationList = new ArrayList<String>();
		if ( m_updatedParts == null )
			m_updatedParts = new ArrayList<String>();
		if ( m_fileTypeCategoryMap == null )
			m_fileTypeCategoryMap = new HashMap<String, String>();
		if ( m_defaultRelationList == null )
			m_defaultRelationList = new ArrayList<String>();
		if ( m_currTypeRelationList == null )
			m_currTypeRelationList = new ArrayList<String>();
		if ( m_dsMetadata == null )
			m_dsMetadata = new HashMap<String, String>();
		if ( m_extFileMetadata == null )
			m_extFileMetadata = new HashMap<String, String>();
		if ( m_occurpart_crepr == null )
			m_occurpart_crepr = new HashMap<String, String>();
		if ( m_cadTypeDatasetList == null )
			m_cadTypeDatasetList = new ArrayList<String>(); 
		if ( m_extIdProdInstIdMap == null)
			m_extIdProdInstIdMap = new HashMap<String, String>();
		if ( m_assocDsAppRefMeta == null)
			m_assocDsAppRefMeta = new HashMap<String, String>();
		if ( m_partInstancesMap == null )
			m_partInstancesMap = new HashMap<String, InstanceBase>();
		if ( m_missingAttrMap == null )
			m_missingAttrMap = new HashMap<String, List<String[]>>();
		if ( m_plmxmlOccurrenceMap == null )
			m_plmxmlOccurrenceMap = new HashMap<String, OccurrenceType>();
		if ( m_plmxmlProdRevMap == null )
			m_plmxmlProdRevMap = new HashMap<String, ProductRevisionType>();
		if (m_appRefMap == null)
			m_appRefMap = new HashMap<String, String>();
		}	
	
	/**
	 * The getters return the live shared map rather than a copy, so any change a caller makes is
	 * written into the shared state.
	 */
	public synchronized Map<String, ProductRevisionType> getUpdProdRevMap() {
		return m_updProdRevMap;
	}
	
	public synchronized void setUpdProdRevMap(final String revid, final ProductRevisionType prodRev) {
		m_updProdRevMap.put(revid, prodRev);
	}
	
	public synchronized void setProdRevMap(final String revid, final ProductRevisionType prodRev) {
		m_prodRevMap.put(revid, prodRev);
	}
	
	public synchronized Map<String, ProductRevisionType> getProdRevMap() {
		return m_prodRevMap;
	}
	
	public synchronized void setOccurrenceMap(final String key, final OccurrenceType occurr) {
		m_occurrenceMap.put(key, occurr);
	}

	public synchronized Map<String, OccurrenceType> getOccurrenceMap() {
		return m_occurrenceMap;
	}
	
	@Override
	public synchronized void setPartInstanceMap(final String key, final InstanceBase instance) {
		m_partInstancesMap.put(key, instance);
	}

	@Override
	public synchronized Map<String, InstanceBase> getPartInstanceMap() {
		return m_partInstancesMap;
	}
	
	public synchronized void setUpdOccurrenceMap(final String key, final OccurrenceType occurr) {
		m_updOccurrenceMap.put(key, occurr);
	}


	public synchronized Map<String, OccurrenceType> getUpdOccurrenceMap() {
		return m_updOccurrenceMap;
	}

	/**
	 * Static and synchronized, so this method locks on the class rather than on an instance. It
	 * returns null both for a null id and for an id that was never stored.
	 */
	public static synchronized ExternalFileType getExtFileType(final String fileId) {
		 if( m_extFileMap != null && fileId!= null && m_extFileMap.containsKey(fileId))
    		 return m_extFileMap.get(fileId);
    	 return null;
    }

	public synchronized Map<String, ExternalFileType> getExtFileMap() {
		return m_extFileMap;
	}
	
	public synchronized void setExtFileMap(final String extId, final ExternalFileType ExternalFiletype) {
		m_extFileMap.put(extId, ExternalFiletype);
	}
	
	@Override
	public synchronized void setProdMetaData(final String key, final String value) {
		m_prodMetadata.put(key, value);
	}

	/**
	 * Null ids and unknown ids both return null, so a stored null value cannot be told apart from
	 * a missing entry here.
	 */
	public synchronized String getProdMetaData(final String prodId) {
		 if( m_prodMetadata != null && prodId!= null && m_prodMetadata.containsKey(prodId))
    		 return m_prodMetadata.get(prodId);
    	 return null;
	}
	
	public synchronized Map<String, String> getProdMetaDataMap() {
		return m_prodMetadata;
	}

	@Override
	public synchronized void setProdRevMetaData(final String key, final String value) {
		m_prodRevMetadata.put(key, value);
	}

	public synchronized String getProdRevMetaData(final String prodRevId) {
		 if( m_prodRevMetadata != null && prodRevId!= null && m_prodRevMetadata.containsKey(prodRevId))
    		 return m_prodRevMetadata.get(prodRevId);
    	 return null;
	}
	
	@Override
	public synchronized void setOccurrenceMetaData(final String key, final String value) {
		m_occurrMetadata.put(key, value);
	}

	public synchronized String getOccurrenceMetaData(final String id) {
		 if( m_occurrMetadata != null && id!= null && m_occurrMetadata.containsKey(id))
    		 return m_occurrMetadata.get(id);
    	 return null;
	}
	
	
	/**
	 * Returns false for a null id instead of querying the map.
	 */
	public synchronized boolean HasProdRevMetaData(final String prodRevId) {
		if ( m_prodRevMetadata!= null && prodRevId!= null)
			return m_prodRevMetadata.containsKey(prodRevId);
		return false;
	}
	
	public synchronized boolean HasOccurrMetaData(final String prodRevId) {
		if ( m_occurrMetadata!= null && prodRevId!= null)
			return m_occurrMetadata.containsKey(prodRevId);
		return false;
	}
	
	public synchronized String getAssocFormMetadata(final String prodRevId){
		 if( m_partFormMap != null && prodRevId!= null && m_partFormMap.containsKey(prodRevId))
    		 return m_partFormMap.get(prodRevId);
    	 return null;
	}

	@Override
	public synchronized void setAssocFormMetadata(final String key, final String value) {
		m_partFormMap.put(key, value);
	}

	@Override
	public synchronized void setFormMetadata(final String key, final String value) { 
		m_formMetadata.put(key, value);
	}
	
	public synchronized Map<String, String> getFormMetadataMap() {
		return m_formMetadata;
	}

	@Override
	public synchronized void setAttribList(final String key, final String value) {
		m_attributeList.put(key, value);
	}

	public synchronized Map<String, String> getAttribList() {
		return m_attributeList;
	}

	@Override
	public synchronized void setAttributes(final String key, final String value) {
		m_attributes.put(key, value);
	}
	
	public synchronized Map<String, String> getAttributes() {
		return m_attributes;
	}

	public synchronized void setRelationList(final String relation) {
		m_relationList.add(relation);
	}
	
	public synchronized List<String> getUpdatedParts() {
		return m_updatedParts;
	}
	
	public synchronized void setUpdatedParts(final String partId) {
		m_updatedParts.add(partId);
	}

	/**
	 * The first type recorded for an attribute name wins. A later call with a different type for
	 * the same name is ignored.
	 */
	@Override
	public synchronized void setAttribTypeMap(final String attribname, final String attribType) {
		if(!m_attribTypes.containsKey(attribname))
			m_attribTypes.put(attribname, attribType);
	} 
	
	/**
	 * Falls back to "string" for any attribute whose type was never recorded, so callers always
	 * get a type name.
	 */
	public synchronized String getAttribType(final String attrname) {
		 if( m_attribTypes != null && m_attribTypes.containsKey(attrname))
    		 return m_attribTypes.get(attrname);
    	 return "string";
	}

	/**
	 * Builds the "key1-key2" form used in m_relationList; for example, after
	 * setRelationList("D1-F2"), HasReference("D1","F2") is true and HasReference("F2","D1") is
	 * false.
	 */
	public synchronized boolean HasReference(final String key1, final String key2) {
		if ( m_relationList.size() > 0) {
			// binarySearch gives correct results only on a sorted list, so the list is sorted in
			// place on every call; this also changes the order seen by later iterations over
			// m_relationList.
			Collections.sort(m_relationList);
			if ( Collections.binarySearch(m_relationList, key1 + "-" + key2) >= 0)
				return true;
		}
		return false;
	}

	/**
	 * Strips exactly one character from the front and, only if the front matched, one from the
	 * end, so the delimiter is expected to be a single character. For example, "|a|b|" with "|"
	 * gives "a|b". A value without the leading delimiter is returned unchanged, even if it ends
	 * with one.
	 */
	public synchronized String RemoveEnclosingDelimiter(String values, String delimitter){
		if ( values.startsWith(delimitter)) {
			values = values.substring(1); // Remove the starting delimiter
			if ( values.endsWith(delimitter))
				values = values.substring(0, values.length() - 1); // Remove the ending delimiter
		}
		return values;
	}
	
	/**
	 * Parses "key=value" pairs separated by ";". For example, "a=1;b=2" gives {a=1, b=2}.
	 */
	public synchronized Map<String,String> ParsePartMetadata(String value){
		if ( value == null)
			return null;
		Map<String,String> partMetaDataMap = new HashMap<String,String>();
		for(String metaData: value.split(";")) {
			String metaDataToken[] = metaData.split("=");
			// A pair is kept only if "=" splits it into exactly two parts. "c=x=y" gives three
			// parts and "d=" gives one, because split drops trailing empty strings, so both are
			// skipped. If nothing is kept, the method returns null rather than an empty map.
			if(metaDataToken.length==2)	
				partMetaDataMap.put(metaDataToken[0], metaDataToken[1]);
		}
		if(partMetaDataMap.size()>0)
			return partMetaDataMap;
		return null;
	}
	
    /**
     * Collects every m_partFormMap entry whose key starts with partId followed by a comma, and
     * parses each value into its own map. For example, partId "P1" matches "P1,DS3" but not
     * "P10,DS3". The list is built in the HashMap's iteration order.
     */
    public synchronized List<Map<String,String>> ParseAssociatedFormMap(String partId) {
    	List<Map<String,String>> associatedFormData = new ArrayList<Map<String,String>>();
    	Map<String,String> formMetaData = new HashMap<String, String>();
    	Set<String> keys = m_partFormMap.keySet();
    	List<String> sortedPartDatasetList = new ArrayList<String>();
    	String searchId = partId +",";
    	for(String datasetid:keys) {
    		if (datasetid.startsWith(searchId))
    			sortedPartDatasetList.add(datasetid);			
    	}
    	if (sortedPartDatasetList.size() == 0)
    		return null;
    	for(String assocPartDatasetId:sortedPartDatasetList){  
    		String value =  m_partFormMap.get(assocPartDatasetId);   
    		for (String formData: value.split(";")){
    			String formDataToken[] = formData.split("=");
    			// Unlike ParsePartMetadata, this accepts two or more parts and keeps only the
    			// first two, so "k=a=b" stores k -> a.
    			if (formDataToken.length >= 2)
    				formMetaData.put(formDataToken[0], formDataToken[1]);
    		}
    		// Values that yield no pairs are left out, and a fresh map is started for the next key
    		// so entries never mix.
    		if (formMetaData.size() > 0)
        		associatedFormData.add(formMetaData);
    		formMetaData = new HashMap<String, String>();
    	}
    	// Returns null instead of an empty list when no key matches or no matching value parses.
    	if (associatedFormData.size() > 0)
    		return associatedFormData;
		return null;
    }

	public synchronized boolean OutputAssociatedFormRef(final String assocPartDatasetId,final String formId){
		boolean ret = false;
		// Check if the document specified in associated data set has any attributes
		// and if any of them are defined in the interface mapping file.
		if (assocPartDatasetId != null && m_attributeList.containsKey(assocPartDatasetId+","+formId)){
			// The attribute list entry holds ";"-separated attribute names. The method answers
			// true on the first name stored in m_attributes under "assocPartDatasetId,name".
			for ( String attribute : m_attributeList.get(assocPartDatasetId+","+formId).split(";")){
				if ( m_attributes.containsKey(assocPartDatasetId+","+attribute))
					return true;
			}
		}
		return ret;
	}
	

	/**
	 * Matches the name case-insensitively against the full prefix of every reserved attribute
	 * name, first in the current enum and then in the old one. A partial match does not count.
	 */
	@Override
	public synchronized boolean CheckEnum(String attrname) {

		UDMTOPLMXMLConstants.ReservedAttributeNames attrNames[] =  UDMTOPLMXMLConstants.ReservedAttributeNames.values();
		for (UDMTOPLMXMLConstants.ReservedAttributeNames attr: attrNames)
			if( attr.GetAttributePrefix().compareToIgnoreCase(attrname)==0)
				return true;	
		UDMTOPLMXMLConstants.ReservedOldAttributeNames oldattrNames[] =  UDMTOPLMXMLConstants.ReservedOldAttributeNames.values();
		for (UDMTOPLMXMLConstants.ReservedOldAttributeNames attr: oldattrNames)
			if( attr.GetAttributePrefix().compareToIgnoreCase(attrname)==0)
				return true;	
		return false;
	}

	public synchronized void setFileTypeCategoryMap(final String fileId, String fileTypeCategory) {
		m_fileTypeCategoryMap.put(fileId, fileTypeCategory);
	}
	
	public synchronized String getFileTypeCategory(final String fileId) {
		 if( m_fileTypeCategoryMap != null && fileId!= null && m_fileTypeCategoryMap.containsKey(fileId))
    		 return m_fileTypeCategoryMap.get(fileId);
    	 return null;
	}
	
	public synchronized void addToDefaultRelationList(final String relation) {
		m_defaultRelationList.add(relation);
	}
	
	@Override
	public synchronized void addToCurrentTypeRelationList(final String relation) {
		m_currTypeRelationList.add(relation);
	}

	/**
	 * type "start" (any case) selects relations that begin with key; any other type selects those
	 * that end with it. Matching is plain string prefix or suffix without the "-", so key "P1"
	 * also matches "P12-F3" when type is "start".
	 */
	public synchronized List<String> GetRefsFromDefaultRelationList(final String key, final String type) {
		List<String> relations = new ArrayList<String>();
		if ( m_defaultRelationList.size() > 0 ) {
			for (String relation: m_defaultRelationList ) {
				if ( type.compareToIgnoreCase("start") == 0) {
					if (relation.startsWith(key))
						relations.add(relation);
				}
				else {
					if (relation.endsWith(key))
						relations.add(relation);
				} 
			}
		}
	return relations;	
	}
	
	/**
	 * Returns the first relation source ending in "-ExternalFileId" that is also a known dataset
	 * id. The source is the text before the first "-", so "DS1-F9" gives "DS1". The list order may
	 * have been changed by HasReference's sort.
	 */
	public synchronized String findDataSetByExternalFileRef(String ExternalFileId){
		if ( m_relationList.size() > 0) {
			for ( String relation : m_relationList){
				if(relation.endsWith("-"+ExternalFileId)) {
					String dataSetId = relation.split("-")[0];
					if (m_plmxmlDatasetMap.containsKey(dataSetId))
						return dataSetId;
				}
			}
		}	
		return null;
	}
	
	/**
	 * Requires m_occurrenceMap, m_currTypeRelationList and m_relationList to be filled first. For
	 * each occurrence, a current-type relation "occ-repr" whose first part equals the occurrence
	 * id (ignoring case) is carried over to the occurrence's instancedRef. The pair
	 * "prototype-repr" is added to the default list only if that pair already exists in
	 * m_relationList.
	 */
	public synchronized void PreparePLMXMLRelations() {
		for ( String occurrId : m_occurrenceMap.keySet() ) {
			for ( String relation : m_currTypeRelationList ) {
				String[] relations = relation.split("-");
				// Ids that contain "-" split into more than two parts and are skipped here. The
				// same pair can be added more than once if several occurrences share a prototype.
				if( relations.length == 2 && relations[0].compareToIgnoreCase(occurrId) == 0) {
					String prototypeOccurrId = m_occurrenceMap.get(occurrId).getInstancedRef();					
					if(prototypeOccurrId != null && prototypeOccurrId.length() > 0 && HasReference(prototypeOccurrId,relations[1])) {	
						logger.debug("Found relation between prototype id:" + prototypeOccurrId + " and representation id: " + relations[1]);
						logger.debug("Add above relation to default relation list!");
						addToDefaultRelationList(prototypeOccurrId+"-"+relations[1]);
					}					
				}
			}
		} 
	}

	@Override
	public synchronized void setDatasetMetaDataMap(final String key, final String value) {
		m_dsMetadata.put(key, value);	
	}

	public synchronized String getDatasetMetaData(String dsId) {
		 if( m_dsMetadata != null && dsId!= null && m_dsMetadata.containsKey(dsId))
    		 return m_dsMetadata.get(dsId);
    	 return null;
	}
	
	public synchronized Map<String, String> getDatasetMetaDataMap() {
		return m_dsMetadata;
	} 
	
	public synchronized boolean HasDatasetMetaData(String dsId) {
		if ( m_dsMetadata!= null && dsId!= null)
			return m_dsMetadata.containsKey(dsId);
		return false;
	}

	@Override
	public synchronized void setExternalFileMetaDataMap(final String key, final String value) { 
		m_extFileMetadata.put(key, value);	
	}
	
	public synchronized String getAppRef(String appRefId) {
		 if( m_appRefMap != null && appRefId!= null && m_appRefMap.containsKey(appRefId))
    		 return m_appRefMap.get(appRefId);
    	 return null;
	}
	
	@Override
	public synchronized void setAppRef(final String key, final String value) { 
		m_appRefMap.put(key, value);	
	}
	
	public synchronized String getExternalFileMetaData(String extfileId) {
		 if( m_extFileMetadata != null && extfileId!= null && m_extFileMetadata.containsKey(extfileId))
    		 return m_extFileMetadata.get(extfileId);
    	 return null;
	}
	 
	public synchronized Map<String, String> getExternalFileMetaDataMap() {
		return m_extFileMetadata;
	}

	@Override
	public synchronized void setCurrentReprForOccurrencePart(final String occurr_part, final String crepr_id) {
		m_occurpart_crepr.put(occurr_part, crepr_id);	
	}
	
	public synchronized Map<String, String> getCurrentReprForOccurrencePartMap() {
		return m_occurpart_crepr;
	}
	
	public synchronized boolean HasExternalFileMetaData(String extfileId) {
		if ( m_extFileMetadata!= null && extfileId!= null)
			return m_extFileMetadata.containsKey(extfileId);
		return false;
	}
	
	/**
	 * Precedence is the command-line value from getExportMode, then the configuration file, then
	 * exportAll. An invalid command-line value is replaced with exportAll through setExportMode,
	 * so later calls see the corrected value. An invalid or missing configuration value only
	 * changes what this call returns.
	 */
	public synchronized String GetPLMXMLExportMode() {
		String exportMode	= null;
		logger.debug("PLMXML export mode passed as command line argument: " + getExportMode());
		if (getExportMode() == null) {
			exportMode = PLMXMLUDMConfigReader.getInstance().GetPlmxmlExportMode();
			logger.debug("PLMXML export mode read from configuration mapping file: " + exportMode);
			if(exportMode == null) {
				logger.debug("Cannot get the value neither from config file nor from command line. Assign " + PLMXMLUDMConfigReader.PLMXMLExportModeValues.exportAll.toString());
				exportMode = PLMXMLUDMConfigReader.PLMXMLExportModeValues.exportAll.toString();
			}else if(!IsPLMXMLExportModeValid(exportMode)) {
				exportMode = PLMXMLUDMConfigReader.PLMXMLExportModeValues.exportAll.toString();
			}
		}
		else if(!IsPLMXMLExportModeValid(getExportMode())) {
			setExportMode(PLMXMLUDMConfigReader.PLMXMLExportModeValues.exportAll.toString());
			exportMode = getExportMode();
		}else
			exportMode = getExportMode();
		return exportMode;
	}

	
	/**
	 * valueOf throws for any name that is not an exact, case-sensitive constant name of
	 * PLMXMLExportModeValues, and for null. Either failure is reported through
	 * GenericUtils.PrintError and turned into false.
	 */
	private synchronized static boolean IsPLMXMLExportModeValid(String mode) {
		boolean	isValidMode	= false;
		try {
			PLMXMLUDMConfigReader.PLMXMLExportModeValues.valueOf(mode);
			isValidMode = true;
		}catch ( Exception e) {
			GenericUtils.PrintError("PLMXML export mode: " + mode + " is invalid. Exception: " + e);
		}
		return isValidMode;
	}

	/**
	 * The configured file type entry is a three-field comma list, and the third field is returned.
	 * For example, "x,y,z" gives "z". Any other field count, an unknown category or a null
	 * category gives null.
	 */
	public String GetPLMXMLExternalFileFormat(String docCategory) {
		String docInfo = null;
		if (docCategory!=null){
			docInfo = PLMXMLUDMConfigReader.getInstance().GetPLMXMLFileTypes(docCategory);
			if ( docInfo != null ){
				String[] info = docInfo.split(",");
				if (info.length == 3)
					return info[2];
			}
		}
		return null;
	}
	
	@Override
	public synchronized void setProdInstTransformation(String extId, String pInstId) {
		if(!m_extIdProdInstIdMap.containsKey(extId)){
			m_extIdProdInstIdMap.put(extId, pInstId);
		}
	}

	public synchronized static Map<String, String> getProdInstTransformationMap() {
		return m_extIdProdInstIdMap;
	}
	
	@Override
	public synchronized void setAppRefAssocDatasetMap(String key, String val) {
		m_assocDsAppRefMeta.put(key, val);
	}
	   
	public synchronized String getAppRefAssocDatasetMap(String id) {
		 if( m_assocDsAppRefMeta != null && id!= null && m_assocDsAppRefMeta.containsKey(id))
    		 return m_assocDsAppRefMeta.get(id);
    	 return null;
	}
	
	public List<String> getCadTypeDatasetList() {
		return m_cadTypeDatasetList;
	}	

	/**
	 * Returns "" rather than null when no context has been set, so callers can concatenate or
	 * compare without a null check.
	 */
	public synchronized String getTransferContext() {
    	if(m_transferContext == null )
    		return "";
    	return m_transferContext;
    }

	public synchronized void setTransferContext(String transferContext) {
		// Written to the static field, so the context is shared by every instance.
		MapMgrPlmxml.m_transferContext = transferContext;		
	}

	/* Return a list with all entity ids currently linked to the given parent id.
	 * If no children are found, the list will be empty
	 */
	public synchronized List<String> getChildIdList(String parentId) {
		// Takes the text between the first and second "-" of each matching relation. For example,
		// parentId "P1" turns "P1-D7" into "D7" and "P1-D7-X" into "D7". The "-" appended to
		// parentId keeps "P10-D8" out.
		List<String> childValues = new ArrayList<String>();
		if ( m_relationList.size() > 0) {
			for ( String relation : m_relationList) {
				if(relation.startsWith(parentId+"-")) 
					childValues.add(relation.split("-")[1]);
			}
		}		
		return childValues;
	}
	
	/*  Update the Map holding all the missing attributes. The data held is very similar
	 *  to a table with 3 columns - usually class name (objectType), missing attribute name
	 *  or code block from where the attribute was expected and the value of the missing attribute.
	 */
	public void updateMissingAttributesMap(String dataObjectType, String missingAttribute, String block, String Value) {
		// Codes for the four cases the loop can detect. Add, AppendValue and AppendBlock all lead
		// to appending a new record; only AppendValueBlock merges into an existing one.
		final int	Add				= 0;
		final int	AppendValue		= 1;
		final int	AppendBlock		= 2;
		final int	AppendValueBlock= 3;

		
		// -1 means no case was found. If the list for this type holds no three-element record, the
		// switch falls to default and the call adds nothing.
		int			action			= -1;
		int			updateIndex 	= 0;
		
		
		if (m_missingAttrMap.containsKey(dataObjectType)) {
			List<String[]>	missingAttrList = m_missingAttrMap.get(dataObjectType);
			
			String[]		dataRecord	= null;
			// Without an exact match, action reflects only the last three-element record examined.
			// An exact match on both attribute and block (ignoring case) stops the loop, leaving
			// updateIndex on that record.
			for( updateIndex = 0; updateIndex < missingAttrList.size(); updateIndex++) {
				dataRecord = missingAttrList.get(updateIndex);
				if (dataRecord.length == 3) {
					if ( (!dataRecord[0].equalsIgnoreCase(missingAttribute)) && (!dataRecord[1].equalsIgnoreCase(block)) ) {
						// Different attribute and different block. Adding a new entry
						action			= Add;
						continue;
					}
					else {
						// Same attribute but different block
						if ( (dataRecord[0].equalsIgnoreCase(missingAttribute)) && (!dataRecord[1].equalsIgnoreCase(block)) ) {
							action			= AppendValue;
							continue;
						}
						else {
							// Different attribute but same block
							if ( (!dataRecord[0].equalsIgnoreCase(missingAttribute)) && (dataRecord[1].equalsIgnoreCase(block)) ) {
								action			= AppendBlock;
								continue;
							}
							else {
								if ( (dataRecord[0].equalsIgnoreCase(missingAttribute)) && (dataRecord[1].equalsIgnoreCase(block)) ) {
									action = AppendValueBlock;
									break;
								}
							}
						}
					}
				}
			} // End of for loop
						
			String [] appendDataRecord = new String[3];
			
			switch(action) {
				case Add:
				case AppendValue:
				case AppendBlock:
				{
					appendDataRecord[0] = missingAttribute;
					appendDataRecord[1] = block;
					appendDataRecord[2] = Value;
					missingAttrList.add(appendDataRecord);
					break;
				}
				// Same attribute and same block: the stored value and the new one are joined with
				// a space. For example, ("color","hdr","red") followed by ("color","hdr","blue")
				// becomes ("color","hdr","red blue").
				case AppendValueBlock:{
					appendDataRecord[0] = missingAttribute;
					appendDataRecord[1] = block;
					appendDataRecord[2] = dataRecord[2]+" "+Value;
					missingAttrList.set(updateIndex, appendDataRecord);
					break;
				}
				default:
					return;
			}
			// The list was changed in place, so this put stores the same list object again.
			m_missingAttrMap.put(dataObjectType, missingAttrList);
		}
		else { 
			// First instance of this entity type. Adding the entity type as a key and the related data as a value to the map.
			String[] dataRecord = new String[3];
			dataRecord[0] = missingAttribute;
			dataRecord[1] = block;
			dataRecord[2] = Value;
			List<String[]> missingAttr = new ArrayList<String[]>();
			missingAttr.add(dataRecord);
			m_missingAttrMap.put(dataObjectType, missingAttr);
		}		
	}
	
	public String getMissingAttributeValue(String key, String missingAttribute, String block) {
		String MissingAttributeValue = null;
		if (m_missingAttrMap.containsKey(key)) {
		}
		
		return MissingAttributeValue;
	}
	
	public  Map<String, List<String[]>> getMissingAttributesMap() {
		return m_missingAttrMap;
	}
	
	public void setPLMXMLOccurrenceMap(String occurrid, OccurrenceType occurr){
		m_plmxmlOccurrenceMap.put(occurrid, occurr);	
	}
	
	public Map<String, OccurrenceType> getPLMXMLOccurrenceMap() {
		return m_plmxmlOccurrenceMap;
	}
	
	public void setPLMXMLProdRevMap(String revid, ProductRevisionType pRev){
		m_plmxmlProdRevMap.put(revid, pRev);	
	} 
	
	public  Map<String, ProductRevisionType> getPLMXMLProdRevMap() {
		return m_plmxmlProdRevMap;
	}
	
	public void setPLMXMLDataSetMap(final String extId, final DataSetType Datasettype) {
	    m_plmxmlDatasetMap.put(extId, Datasettype);	
	}
	
    public synchronized Map<String, DataSetType> getPLMXMLDataSetMap() {
		return m_plmxmlDatasetMap;
	}
    
    public void setPLMXMLFormMap(final String extId, final FormType formtype) {
    	m_plmxmlFormMap.put(extId, formtype);	
   	}
       	
   	public synchronized Map<String, FormType> getPLMXMLFormMap() {
   		return m_plmxmlFormMap;
   	}
   	
    public synchronized DataSetType getPLMXMLDataSetType(final String dsId) {
   	     if( m_plmxmlDatasetMap != null && dsId!= null && m_plmxmlDatasetMap.containsKey(dsId))
       		 return m_plmxmlDatasetMap.get(dsId);
       	 return null;
    }
   	
	/**
	 * Finds the first external file, in the HashMap's iteration order, that this dataset
	 * references, reads that file's category and returns field itemIndex of the configured
	 * three-field entry. For example, "x,y,z" with itemIndex 1 gives "y". itemIndex must be 0, 1
	 * or 2. Each HasReference call re-sorts m_relationList.
	 */
	public synchronized String GetDataSetAttributeValue(final String dsId, int itemIndex) {
		String val = null;
		final Map<String, ExternalFileType> plmXMLExtfileMap = getExtFileMap();
		if ( plmXMLExtfileMap.size() > 0) {
			for ( String ExternalFileId : plmXMLExtfileMap.keySet() ) {
				if (HasReference(dsId, ExternalFileId)) {
					String docCategory = getFileTypeCategory(ExternalFileId);
					if ( docCategory != null ){	
						String docInfo = PLMXMLUDMConfigReader.getInstance().GetPLMXMLFileTypes(docCategory);
						if ( docInfo != null ){
							String[] info = docInfo.split(",");
							if (info.length == 3) {
								val = info[itemIndex];
								break;
							}
						}
					}	
				}
			}
		}
		return val;
	}
    
   	/**
   	 * Returns null when no category has been recorded for the file, since
   	 * GetPLMXMLExternalFileFormat returns null for a null category.
   	 */
   	public synchronized String GetExtFileFormat(final String ExternalFileId) {
		return GetPLMXMLExternalFileFormat(getFileTypeCategory(ExternalFileId));
	}  

}
