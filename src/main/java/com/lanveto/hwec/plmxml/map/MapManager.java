package com.lanveto.hwec.plmxml.map;

import com.lanveto.hwec.common.GenericUtils;
import com.lanveto.hwec.common.PDMConstants;
import com.lanveto.hwec.common.UDMGenHelper;
import com.lanveto.hwec.common.UdmToUdmTranslator;
import com.lanveto.hwec.config.ConfigReader;
import com.lanveto.hwec.config.PLMXMLUDMConfigReader;
import com.lanveto.hwec.config.PdmSysConfigReader;
import com.lanveto.hwec.plmxml.PLMXMLElements;
import com.lanveto.hwec.plmxml.PLMXMLElements.Option;
import com.lanveto.hwec.plmxml.PLMXMLElements.ReleaseStatus;
import com.lanveto.hwec.plmxml.PLMXMLElements.UserData;
import com.lanveto.hwec.plmxml.PLMXMLElements.UserValue;
import com.lanveto.hwec.plmxml.PLMXMLElements.VariantCondition;
import com.lanveto.hwec.plmxml.PLMXMLPart;
import com.lanveto.hwec.plmxml.PLMXMLProdInst;
import com.lanveto.hwec.plmxml.PLMXMLProdRevView;
import com.lanveto.hwec.plmxml.PlmxmlToUdm;
import com.lanveto.hwec.plmxml.ext.FormAttrMgtUtils;
import com.lanveto.udm.schema.udm2.AbstractBaseEntity.Attributes;
import com.lanveto.udm.schema.udm2.AttribSType;
import com.lanveto.udm.schema.udm2.AttributeCType;
import com.lanveto.udm.schema.udm2.ChildCType;
import com.lanveto.udm.schema.udm2.DataSourceFileCType;
import com.lanveto.udm.schema.udm2.FileCType;
import com.lanveto.udm.schema.udm2.ItemCType;
import com.lanveto.udm.schema.udm2.ItemCType.Children;
import com.lanveto.udm.schema.udm2.ItemCType.Files;
import com.lanveto.udm.schema.udm2.PartCType;
import com.lanveto.udm.schema.udm2.RelationCType;
import com.lanveto.udm.schema.udm2.RepresentationPartCType;
import com.lanveto.udm.schema.udm2.TransformationMatrixCType;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;

import javax.xml.stream.events.XMLEvent;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Most state is static and shared by every MapManager instance and every thread. The occurrence
 * path map, the ProductInstance-to-part map and the logger keys are per instance. CreateMaps must
 * run before any setter, because the setters call put without null checks.
 */
public class MapManager {
   public boolean m_tcDigitalBuck = false;
   private boolean b_supportLegacyData = false;

   /**
    * This is a non-static inner class, so creating one needs an enclosing MapManager instance.
    */
   public class PLMXMLPartPartRelation {
      private String m_relId;
      private String m_relType;
      private ChildCType m_rel;

      public PLMXMLPartPartRelation() {}

      public String getRelationId() { return m_relId; }

      public String getRelationType() { return m_relType; }

      public ChildCType getRelation() { return m_rel; }

      public void setPartPartRelation(String id, String type, ChildCType rel) {
         m_relId = id;
         m_relType = type;
         m_rel = rel;
      }
   }

   static Logger logger = LogManager.getLogger("com.lanveto.hwec.plmxml");

   private static MapManager m_mapManager = null; // singleton.

   /**
    * Stays 0.0 until setUDMSchemaVersion is called.
    */
   private static double m_udmSchemaVersion;  // set UDM schema version

   private static Map<String, PLMXMLPart> m_partMap = null;  //key => PLMXML id (@id attrib), which is typically also used @productRef in
                                    //ProductInstance. value => PLMXMLPart obj, which boxes both Part obj
                                    //and PLMXML specific part attributes, all in a single container.

   private static Map<String, Attributes> m_formRefAttr = null; //key => PLMXML form ref id (@id attrib), value => list of attributes
                                                         //obtained from the PLMXML form reference
   private static Map<String, ChildCType> m_partDSetRelMap = null;  //part-dataset relations, key: dataset (representation) id, value: related child obj.

   private static Map<String, ChildCType> m_occurrRelMap = null;  //key => untouched relation id, value => obj of ChildCType class containing relation data

   private static Map<String, PLMXMLPartPartRelation> m_partpartRelMap = null;  //key => untouched relation id, value => obj of PLMXMLPartPartRelation class containing relation data for the left (source) and right (target) parts. It also contains type of the relation and the ID
   private static List<String> m_rootItemList = null;  //list of root item IDs of the UDM output. When it is empty, the InstanceGraph root list is used instead.
   private static Map<String, ItemCType> m_itemCTypeMap = null;  //key => UDM id (@refId), value => ItemCType obj
   private static Map<String, PLMXMLProdRevView> m_prodRevViewMap = null;  //key => ProductRevisionView id, value => PLMXMLProdRevView obj

   private static Map<String, List<String>> m_dsetExternalFilesMap = null;  //key => untouched dataset id (@id attrib), value => list of file (UDM external file) IDs

   private static Map<String, List<String>> m_dsetDatasetsMap = null;  //key => untouched parent dataset id (@id attrib), value => list of related dataset IDs
   private static Map<String, ChildCType> m_dsetExtFileRelMap = null;  //dataset-external file relations, key: external file id, value: related child obj.
   private static Map<String, PLMXMLProdInst> m_prodInstMap = null;  //key => PLMXML Product Instance id (@id attrib), value => PLMXMLProdInst obj, which boxes prodinst data and transf matrix obj.
   private static Map<String, ChildCType> m_prInstprInstRelMap = null;  //Product Instance::Product Instance relations, value: related child obj.

   private static Map<String, String> m_assocAttchRefMap = null;  //key => PLMXML id (@id attr) of ApplicationAssociation element (representing child Part, ProductInstance), value => PLMXML @attachmentRef attr
   private static Map<String, String> m_assocAttchRoleMap = null;  //key => PLMXML id (@id attr) of ApplicationAssociation element (representing child Part, ProductInstance), value => PLMXML @role attr
   private static List<String> m_instanceGraphRootList = null;  //if InstanceGraph element exists, then keep this list for the root item IDs while InstanceGraph element gets parsed

   private static Map<String, Attributes> m_prodInstAttr = null;  //key => item ID (any of: occurrence part, representation, external file), value => corresponding Attributes with item ID part object
   private static Map<String, Attributes> m_prodRevAttr = null;   //key => item ID (any of: part, representation, external file), value => corresponding Attributes with item ID part object
   private static Map<String, String> m_productMap = null;        //key => @id attribute value (could be either by a PLMXML Part or ConfigurationView element), value => @productRef attribute value, it is needed to know which Part object document under the <Product> element corresponds to
   private static List<String> m_rootProtoItemList = null;
   private static Map<String, ReleaseStatus> m_releaseStatusMap = null;  //key => PLMXML id (@id attrib), value => ReleaseStatus obj
   private static Map<Object, Object> m_userMap = null;
   private static UdmToUdmTranslator m_udmTran = null;  //obtained UDMv1-UDMv2 translator instance
   /**
    * The ThreadLocal has no initial value; get returns null on a thread that has not set it.
    */
   private static ThreadLocal<List<RelationCType>> m_caeCadRelCollList = new ThreadLocal<List<RelationCType>>();  //list contains CAE-CAD part-part relations

   private static Map<String, VariantCondition> m_variantConditionMap = null;  //key => untouched ID of VariantCondition element, value => VariantCondition obj
   private static Map<String, Option> m_optionsMap = null;  //key => untouched ID of Option element, value => Option obj

   /**
    * Both counter maps are created by prepareMapsLegacyData, not by CreateMaps.
    */
   private static Map<String, Integer> m_reprCounterMap = null; //key => representation base name, value => last used index
   private static Map<String, Integer> m_instCounterMap = null; //key => untouched ID of ProductInstance object, value => last used index

   private Map<String, String> m_occurrPathRunningMap = null;  //key => ProductViewDefinition or Occurrence IDs, value => occurrence path. For instance: "p-appref-root-appview1-1 #i-appref-root-appview2 #i-appref-root-appview2.1".
   private Map<String, String> m_prodInstPartRefMap = null;   //key => ProductInstance IDs, value => Product part IDs (typically, it is a Product Revision ID).

   private List<String> m_loggerInfoOutputKeys = null;

   /**
    * Constructor
    */
   public MapManager() {
   }

   /**
    * Clean up all Maps, except those whose names are listed in mapKeyList.
    *
    * @param mapKeyList Map object keys
    *
    */
   public void CleanUp(List<String> mapKeyList) {
      // A null list is treated as empty. Only "m_mapManager", "m_rootItemList" and
      // "m_instanceGraphRootList" are honoured as exceptions. Maps are cleared rather than nulled,
      // so references already handed out stay valid. The counter maps and logger keys are not
      // touched.
      if (mapKeyList == null) mapKeyList = new ArrayList<String>();

      if (!mapKeyList.contains("m_mapManager")
          && m_mapManager != null) m_mapManager = null;
      if ( m_partMap != null )                     m_partMap.clear();
      if ( m_formRefAttr != null )                 m_formRefAttr.clear();
      if ( m_partDSetRelMap != null )              m_partDSetRelMap.clear();
      if ( m_occurrRelMap != null )                m_occurrRelMap.clear();
      if ( m_partpartRelMap != null )              m_partpartRelMap.clear();
      if ( !mapKeyList.contains("m_rootItemList") 
           && m_rootItemList != null )              m_rootItemList.clear();
      if ( m_itemCTypeMap != null )                m_itemCTypeMap.clear();
      if ( m_prodRevViewMap != null )              m_prodRevViewMap.clear();
      if ( m_dsetDatasetsMap != null )             m_dsetDatasetsMap.clear();
      if ( m_dsetExternalFilesMap != null )        m_dsetExternalFilesMap.clear();
      if ( m_dsetExtFileRelMap != null )           m_dsetExtFileRelMap.clear();
      if ( m_prodInstMap != null )                 m_prodInstMap.clear();
      if ( m_prInstprInstRelMap != null )          m_prInstprInstRelMap.clear();
      if ( m_assocAttchRefMap != null )
         m_assocAttchRefMap.clear();
      if ( m_assocAttchRoleMap != null )
         m_assocAttchRoleMap.clear();
      if ( !mapKeyList.contains("m_instanceGraphRootList")
           && m_instanceGraphRootList != null )
      {
         m_instanceGraphRootList.clear();
      }
      if ( m_prodInstAttr != null )                m_prodInstAttr.clear();
      if ( m_prodRevAttr != null )                 m_prodRevAttr.clear();
      if ( m_productMap != null )                  m_productMap.clear();
      if ( m_rootProtoItemList != null )           m_rootProtoItemList.clear();
      if ( m_releaseStatusMap != null )            m_releaseStatusMap.clear();
      if ( m_userMap != null )                     m_userMap.clear();
      if ( m_variantConditionMap != null )         m_variantConditionMap.clear();
      if ( m_optionsMap != null )                  m_optionsMap.clear();
      if ( m_occurrPathRunningMap != null )        m_occurrPathRunningMap.clear();
      if ( m_prodInstPartRefMap != null )          m_prodInstPartRefMap.clear();
   }

   /**
    * Create Map objects.
    *
    */
   public synchronized void CreateMaps() {
      logger.info("Creating maps to hold PLMXML data and cross-references");
      // Only missing maps are created, so a second call keeps existing contents.
      if (m_partMap == null) m_partMap = new HashMap<String, PLMXMLPart>();
      if (m_formRefAttr == null) m_formRefAttr = new HashMap<String, Attributes>();
      if (m_partDSetRelMap == null) m_partDSetRelMap = new HashMap<String, ChildCType>();
      if (m_occurrRelMap == null) m_occurrRelMap = new HashMap<String, ChildCType>();
      if (m_partpartRelMap == null) m_partpartRelMap = new HashMap<String, PLMXMLPartPartRelation>();
      if (m_rootItemList == null) m_rootItemList = new ArrayList<String>();
      if (m_prodRevViewMap == null) m_prodRevViewMap = new HashMap<String, PLMXMLProdRevView>();
      if (m_itemCTypeMap == null) m_itemCTypeMap = new HashMap<String, ItemCType>();
      if (m_dsetExternalFilesMap == null) m_dsetExternalFilesMap = new HashMap<String, List<String>>();
      if (m_dsetDatasetsMap == null) m_dsetDatasetsMap = new HashMap<String, List<String>>();
      if (m_dsetExtFileRelMap == null) m_dsetExtFileRelMap = new HashMap<String, ChildCType>();
      if (m_prodInstMap == null) m_prodInstMap = new HashMap<String, PLMXMLProdInst>();
      if (m_prInstprInstRelMap == null) m_prInstprInstRelMap = new HashMap<String, ChildCType>();
      if (m_assocAttchRefMap == null) m_assocAttchRefMap = new HashMap<String, String>();
      if (m_assocAttchRoleMap == null) m_assocAttchRoleMap = new HashMap<String, String>();
      if (m_instanceGraphRootList == null) m_instanceGraphRootList = new ArrayList<String>();
      if (m_prodInstAttr == null) m_prodInstAttr = new HashMap<String, Attributes>();
      if (m_prodRevAttr == null) m_prodRevAttr = new HashMap<String, Attributes>();
      if (m_productMap == null) m_productMap = new HashMap<String, String>();
      if (m_rootProtoItemList == null) m_rootProtoItemList = new ArrayList<String>();
      if (m_releaseStatusMap == null) m_releaseStatusMap = new HashMap<String, ReleaseStatus>();
      if (m_userMap == null) m_userMap = new HashMap<Object, Object>();
      if (m_variantConditionMap == null) m_variantConditionMap = new HashMap<String, VariantCondition>();
      if (m_optionsMap == null) m_optionsMap = new HashMap<String, Option>();
      if (m_occurrPathRunningMap == null) m_occurrPathRunningMap = new HashMap<String, String>();
      if (m_prodInstPartRefMap == null) m_prodInstPartRefMap = new HashMap<String, String>();
      if (m_loggerInfoOutputKeys == null) {
         m_loggerInfoOutputKeys = new ArrayList<String>();
      }
      logger.debug("Maps were created successfully");
   }

   /**
    * Access the static singleton
    *
    * @return MapManager singleton
    */
   public static MapManager getMapManager() {
      return m_mapManager;
   }

   /**
    * Adds a part to the m_partMap Map object
    * 
    * @param s PLMXML part Id
    * @param p PLMXML part
    * 
    */
   public synchronized void setPartMap(String s, PLMXMLPart p) {
      m_partMap.put(s, p);
   }

   public synchronized Map<String, PLMXMLPart> getPartMap() {
      return m_partMap;
   }
   
   /**
    * Returns a plmxml part from the Map container
    * 
    * @param key PLMXML Part Id
    * @return PLMXML part
    * 
    */
   public synchronized PLMXMLPart getPLMXMLPart(String key) {
      if (key != null) {
         // A null key yields null without touching the map.
         if (m_partMap.containsKey(key)) {
            return m_partMap.get(key);
         } else {
            return null;
         }
      } else {
         return null;
      }
   }

   /**
    * Set attributes to the formRefAttr Map
    * 
    * @param s PLMXML Form Reference Id
    * @param a Set of attributes
    * 
    */
   public void setFormRefAttr(String s, Attributes a) {
      m_formRefAttr.put(s, a);
   }
   
   /**
    * Add a mapping from a dataset Id to a list of file IDs associated to it
    * 
    * @param datasetId PLMXML Dataset Id
    * @param fileIds The list of file IDs
    * 
    */
   public void setDataSetExternalFilesMap(String datasetId, List<String> fileIds) {
      // Earlier file ids are appended to the caller's list, which then becomes the stored value.
      // Example: stored [f1] and new [f2] give [f2, f1]. Duplicates are kept.
      if (m_dsetExternalFilesMap.containsKey(datasetId) == true) {
         Iterator<String> iter =  m_dsetExternalFilesMap.get(datasetId).iterator();
         while ( iter.hasNext() ) {
            fileIds.add(iter.next());
         }
      }

      m_dsetExternalFilesMap.put(datasetId, fileIds);
   }

   /**
    * Get the UDM schema version to be used for creating UDM file output
    * 
    * @return UDM schema version
    * 
    */
   public static double getUDMSchemaVersion() {
      return m_udmSchemaVersion;
   }

   /**
    * Sets the UDM schema version to be used for creating UDM file output
    * 
    * @param value The UDM schema version
    * 
    */
   public static void setUDMSchemaVersion(double value) {
      m_udmSchemaVersion = value;
   }

   /**
    * Set the prodInstAttr map
    * 
    * @param key Item ID
    * @param value Set of attributes
    * 
    */
   public void setProdInstAttr(String key, Attributes value) {
      m_prodInstAttr.put(key, value);
   }

   /**
    * Gets prodInstAttr Map
    * 
    * @return Map of the Item attributes
    * 
    */
   public Map<String, Attributes> getProdInstAttr() {
      return m_prodInstAttr;
   }

   /**
    * Set the prodRevAttr map
    * 
    * @param key Item ID
    * @param value Set of attributes
    * 
    */
   public void setProdRevAttr(String key, Attributes value) {
      m_prodRevAttr.put(key, value);
   }

   /**
    * Gets prodRevAttr Map
    * 
    * @return Map of the Item attributes
    * 
    */
   public Map<String, Attributes> getProdRevAttr() {
      return m_prodRevAttr;
   }

   /**
    * Get the dataset id by passing the related external file id (String)
    * 
    * @param fileId PLMXML external file Id
    * @return PLMXML dataset Id
    * 
    */
   public String LookupDataSetByExternalFileId(String fileId) {
      if (m_dsetExternalFilesMap != null) {
         Set<String> dsetKeyIter = m_dsetExternalFilesMap.keySet();
         String dataSetKey = null;
         Iterator<String> dsetKeyIter2 = dsetKeyIter.iterator();

         // The match ignores case and the first dataset in iteration order wins. fileId must not
         // be null once any list has entries.
         while (dsetKeyIter2.hasNext() == true) {
            dataSetKey = dsetKeyIter2.next();
            Iterator<String> dsetIter = m_dsetExternalFilesMap.get(dataSetKey).iterator();
            while (dsetIter.hasNext() == true) {
               String dsetId = dsetIter.next();
               if (dsetId.compareToIgnoreCase(fileId) == 0) {
                  return dataSetKey;
               }
            }
         }
      }

      return null;
   }
   
   /**
    * Get the m_partDSetRelMap map object
    * 
    * @return Map of parts to datasets
    * 
    */
   public Map<String, ChildCType> getPartDSetRelMap() {
      return m_partDSetRelMap;
   }

   /**
    * Set a value in the m_partDSetRelMap map
    *
    * @param key Item ID
    * @param value ChildCType of Relation
    * 
    */
   public void setPartDSetRelMap(String key, ChildCType value) {
      m_partDSetRelMap.put(key, value);
   }

   /**
    * Get the m_dsetDatasetsMap map object
    * 
    * @return Map
    * 
    */
   public synchronized Map<String, List<String>> getDsetDatasetsMap() {
      return m_dsetDatasetsMap;
   }

   /**
    * Set a value in the m_dsetDatasetsMap map
    * 
    * @param key Dataset ID
    * @param value List of child datasets
    * 
    */
   public synchronized void setDsetDatasetsMap(String key, List<String> value) {
      m_dsetDatasetsMap.put(key, value);
   }
   
   /**
    * Get the Root Parent dataset to the child dataset
    * 
    * @param datasetId PLMXML child dataset Id
    * 
    */   
   public synchronized String getParentDataset(String datasetId) {
      if (m_dsetDatasetsMap == null || m_dsetDatasetsMap.size() == 0) return null;
      
      // search map entries to match the datasetId
      Iterator<Map.Entry<String, List<String>>> entries = m_dsetDatasetsMap.entrySet().iterator();
      while (entries.hasNext()) {
          Map.Entry<String, List<String>> entry = entries.next();
          List<String> childDataSets = entry.getValue();
          if (childDataSets == null ) continue;
          // contains uses equals, so this match is case-sensitive; the first parent in iteration
          // order wins.
          if (childDataSets.contains(datasetId) == true) {
              return entry.getKey();
          }
      }  
      
      return null;
   }

   /**
    * Get the m_dsetExtFileRelMap map object
    * 
    * @return m_dsetExtFileRelMap map
    * 
    */
   public Map<String, ChildCType> getDataSetExtFileRelMap() {
      return m_dsetExtFileRelMap;
   }

   /**
    * Set the m_dsetExtFileRelMap map object
    * 
    * @param key Item ID 
    * @param value ChildCType of Relation
    * 
    */
   public void setDataSetExtFileRelMap(String key, ChildCType value) {
      m_dsetExtFileRelMap.put(key, value);
   }

   /**
    * Set the m_occurrRelMap map object
    * 
    * @param key Item ID 
    * @param value ChildCType of Relation
    * 
    */
    public void setOccurrRelMap(String key, ChildCType value) {
      m_occurrRelMap.put(key, value);
    }

   /**
    * Get the m_prInstprInstRelMap map object
    * 
    * @return m_prInstprInstRelMap map
    * 
    */
   public static Map<String, ChildCType> getPrInstPrInstRelMap() {
      return m_prInstprInstRelMap;
   }

   /**
    * Set the m_prInstprInstRelMap map object
    * 
    * @param key Item ID 
    * @param value ChildCType of Relation
    * 
    */
   public static void setPrInstPrInstRelMap(String key, ChildCType value) {
      m_prInstprInstRelMap.put(key, value);
   }

   /**
    * Get the m_partpartRelMap map object
    * 
    * @return m_partpartRelMap map
    * 
    */
   public Map<String, PLMXMLPartPartRelation> getPartPartRelMap() {
      return m_partpartRelMap;
   }

   /**
    * Get a relation from the m_partpartRelMap map object
    * 
    * @param key Relation ID
    * @return PartPart Relation
    * 
    */
   public PLMXMLPartPartRelation getPartPartRel(String key) {
      if (m_partpartRelMap.containsKey(key)) {
         return m_partpartRelMap.get(key);
      } else {
         return null;
      }
   }

   /**
    * Set the m_partpartRelMap map object
    * 
    * @param key Item ID 
    * @param rel PartPart Relation to insert into the Map
    * 
    */
   public void setPartPartRel(String key, PLMXMLPartPartRelation rel) {
      m_partpartRelMap.put(key, rel);
   }

   /**
    * Remove an entry from the m_partpartRelMap Map obj
    * 
    * @param key Item ID of the relation to remove
    * 
    */
   public void removePartPartRel(String key) {
      m_partpartRelMap.remove(key);
   }

   /**
    * Get the repr part
    * 
    * @param key Item ID of the representation
    * @return Representation Part
    * 
    */
   public ItemCType getReprPartFromDataSet(String key) {
      if (m_itemCTypeMap.containsKey(key)) {
         return m_itemCTypeMap.get(key);
      }
      return null;
   }

   /**
    * Set the ItemCType Map m_itemCTypeMap 
    * 
    * @param key Item ID of the representation
    * @param value ItemCType
    */
   public void setItemCTypeMap(String key, ItemCType value) {
      m_itemCTypeMap.put(key, value);
   }

   /**
    * Get the ItemCType Map m_itemCTypeMap 
    * 
    * @return m_itemCTypeMap
    */
   public Map<String, ItemCType> getItemCTypeMap() {
      return m_itemCTypeMap;
   }

   /**
    * Set the Map m_prodInstMap 
    * 
    * @param key ProductInstance ID
    * @param value PLMXMLProdInst
    */
   public void setProductInstanceMap(String key, PLMXMLProdInst value) {
      m_prodInstMap.put(key, value);
   }

   /**
    * Get the Map containing ProductInstance elements
    * 
    * @return Map of ProductInstance elements
    * 
    */
   public synchronized Map<String, PLMXMLProdInst> getProductInstanceMap() {
      return m_prodInstMap;
   }

   /**
    * Set the ProdRevViewMap
    * 
    * @param value PLMXMLProdRevView value
    * 
    */
   public void setProdRevViewMap(String key, PLMXMLProdRevView value) {
      m_prodRevViewMap.put(key, value);
   }

   /**
    * Get the ProdRevViewMap
    * 
    * @return Map of ProductRevisionView elements
    * 
    */
   public Map<String, PLMXMLProdRevView> getProdRevViewMap() {
      return m_prodRevViewMap;
   }

   /**
    * Get the list of root elements of UDM output file(s).
    * 
    * @return List of Root Items
    * 
    */
   public List<String> getUDMRootItems() {
      // Prefer the collected root item list; fall back to the InstanceGraph root list.
      if (m_rootItemList != null && m_rootItemList.size() != 0) {
         // The live list is returned, so callers' changes affect later lookups.
         return m_rootItemList;
     }
      return m_instanceGraphRootList;
   }

   /**
    * Add a root item to the list of UDM root items to output
    * 
    * @param value String path of the root entity
    * @param rootRef PLMXML rootRef to determine if there is a match for this rootID
    * 
    */
   public void setUDMRootItem(String value, String rootRef) {
      // if no UDM root IDs are passed as PLMXML translator argument, then all root items found in provided PLMXML file
      // are being processed. Otherwise processed are only those root items whose ID match PLMXML translator argument.
      List<String> udmRootIds = PdmSysConfigReader.getInstance().GetRootIdSearchList(PdmSysConfigReader.getInstance().GetPLMXMLTrCtx());
      if (udmRootIds == null || udmRootIds.size() == 0) {  // no specific root IDs are requested
         if (m_rootItemList.contains(value) == false) m_rootItemList.add(value);
         return;
      }
      // rootCount is the position of the matched id in the requested list, so roots are inserted
      // in request order.
      int rootCount = -1;

      Iterator<String> udmIdIter = udmRootIds.iterator();
      while ( udmIdIter.hasNext() ) {
         String rootId = udmIdIter.next();
         ++rootCount;

         if ( rootRef == null ||
               rootRef.compareToIgnoreCase(rootId) != 0 ) continue;
         // if the Root Id hasn't been added yet then do so
         if (m_rootItemList.contains(value) == false) {
            try {
               // Example: with requested [A, B, C] and an empty list, a match on C (index 2) is
               // out of bounds and is appended. With list [X], a match on A inserts at index 0,
               // giving [value, X].
               m_rootItemList.add(rootCount, value);
            } catch (IndexOutOfBoundsException iobe) {
               // index is beyond the list size, so append instead
               m_rootItemList.add(value);
            }
         }
      }
   }

   /**
    * Get the list of root prototype items
    * 
    */
   public List<String> getUDMRootProtoItems() {
      return m_rootProtoItemList;
   }

   /**
    * Add a root prototype item to the list
    *
    * @param value String path of the root entity
    *
    */
   public void setUDMRootProtoItem(String value) {
      m_rootProtoItemList.add(value);
   }

   /**
    * Add a Map of Application Association #refs
    *
    *
    */
   public void setAssociatedAttachmentReference(String key, String value) {
      m_assocAttchRefMap.put(key, value);
   }

   /**
    * Get a Map of Application Association #refs
    *
    *
    */
   public String getAssociatedAttachmentReference(String key) {
      if (m_assocAttchRefMap.containsKey(key)) {
         return m_assocAttchRefMap.get(key);
      } else {
         return null;
      }
   }

   /**
    * Add a Map of Application Association #roles
    *
    *
    */
   public void setAssociatedAttachmentRole(String key, String value) {
      m_assocAttchRoleMap.put(key, value);
   }

   /**
    * Get a Map of Application Association #roles
    *
    *
    */
   public String getAssociatedAttachmentRole(String key) {
      if (m_assocAttchRoleMap.containsKey(key)) {
         return m_assocAttchRoleMap.get(key);
      } else {
         return null;
      }
   }


   /**
    * get an Association Attachment ID from an Association Name ID  
    *
    * @param key Attachment #Ref to search the map from
    *
    */
   public String getAssociatedAttachmentIdFromRefId(String key) {

      // search map entries to match the key,value attributes 
      Iterator<Map.Entry<String,String>> entries = m_assocAttchRefMap.entrySet().iterator();
      while (entries.hasNext()) {
          Map.Entry<String,String> entry = entries.next();
          if ( entry == null ) continue;
          String nextValue = entry.getValue();
          // The stored value loses its leading "#" before comparison. Example: "#id12" matches key
          // "id12".
          if ( GenericUtils.RemoveLeadingHash(nextValue).equals(key) == true ) {
              return entry.getKey();
          }   
      }  
      
      return null;
   }
   
   /**
    * Set the InstanceGraph root Ids
    *
    * @param rootId InstanceGraph root Id
    *
    */
   public void setInstanceGraphRootList(String rootId) {
      m_instanceGraphRootList.add(rootId);
   }

   /**
    * Get the InstanceGraph root PartIds from the InstanceGraph Map
    *
    *
    */
   public List<String> getInstanceGraphRootList() {
      return m_instanceGraphRootList;
   }

   /**
    * Set the ProductMetaData Map obj
    *
    * @param key ProductMetaData ID 
    * @param value productRef attribute value
    * 
    */
   public void setProductMetaData(String key, String value) {
      m_productMap.put(key, value);
   }

   /**
    * Get the product ref in the ProductMetaData Map
    *
    *
    */
   public String getProductMetaData(String key) {
      if (m_productMap.containsKey(key)) {
         return m_productMap.get(key);
      } else {
         return null;
      }
   }

   /**
    * Get the Map of release statuses
    * 
    * @return m_releaseStatusMap Map of ReleaseStatus elements
    * 
    */
   public static Map<String, ReleaseStatus> getReleaseStatusMap() {
      return m_releaseStatusMap;
   }

   /**
    * Assign a ReleaseStatus to a Map
    * 
    * @param key ReleaseStatus obj Id
    * @param rel ReleaseStatus obj
    * 
    */
   public void setReleaseStatusMap(String key, ReleaseStatus rel) {
      m_releaseStatusMap.put(key, rel);
   }

   /**
    * Get the User Map
    * 
    * @return Map of User elements
    * 
    */
   public static Map<Object, Object> getUserMap() {
      return m_userMap;
   }

   /**
    * Assign a User to a User Map
    * 
    * @param key User obj Id
    * @param u User obj
    * 
    */
   public void setUserMap(Object key, Object u) {
      m_userMap.put(key, u);
   }

   /**
    * Look up child entity by refId in a child map object
    * 
    * @param refId PLMXML child Id
    * @param childrenList List of children
    * 
    */
   public ChildCType childLookupByRefId(String refId, Map<String, ChildCType> childrenList) {
      if (childrenList != null && childrenList.size() > 0) {

         Set<String> keySet = childrenList.keySet();
         Iterator<String> keyInt = keySet.iterator();
         String key = null;

         while (keyInt.hasNext() == true) {
            key = keyInt.next();

            // The first child whose refId matches ignoring case wins; every child must have a
            // refId.
            if (childrenList.get(key).getRefId().compareToIgnoreCase(refId) == 0) {
                     return childrenList.get(key);
            }
         }
      }

      return null;
   }
   
   /**
    * Remove the first entry with an undefined (Dummy) content definition type from a child map object
    * 
    * @param childId PLMXML id of a child object
    * @param childRelType PLMXML child relation type
    * 
    */
   public static boolean childLookupByRefIdAndRemoveEntry(String childId, String childRelType ) {
      Map<String, ChildCType> childrenList = null;

      // get the correct map
      if ( childRelType.compareToIgnoreCase("part-dataset") == 0 ) childrenList = m_partDSetRelMap;
      // Only "part-dataset" and "dataset-externalfile" are recognized. At most one Dummy entry is
      // removed, and every entry must have a content definition type.
      if ( childRelType.compareToIgnoreCase("dataset-externalfile") == 0 ) childrenList = m_dsetExtFileRelMap;
      if ( childrenList == null ) return false;
         
      // remove the first entry with an undefined content definition type
      Iterator<Map.Entry<String, ChildCType>> iter = childrenList.entrySet().iterator();
      while (iter.hasNext()) {
         Map.Entry<String, ChildCType> entry = iter.next();
         ChildCType ch = entry.getValue();
         String defType = ch.getContentDefinitionType();   
         if ( defType.compareToIgnoreCase("Dummy") != 0 ) continue;
         logger.debug("Removing ChildCType entry with undefined content definition type from: " + entry.getValue().getRefId() );  
         iter.remove();  
         return true;
      }   
      return false;
    }

   /**
    * Remove child references with the given id from the children of all items in m_itemCTypeMap,
    * so that they are no longer written out.
    * 
    * @param childId PLMXML child Id
    * 
    */
   public static void removeChildReference(String childId) {
      // Every child reference whose refId matches ignoring case is removed, across all items.
      Iterator<Map.Entry<String, ItemCType>> iterCpy = m_itemCTypeMap.entrySet().iterator();
      while (iterCpy.hasNext()) {
         Map.Entry<String, ItemCType> entry = iterCpy.next();
         ItemCType c = entry.getValue();
         Children cpyConn = c.getChildren();
         if ( cpyConn != null ) {
             Iterator<ChildCType> iter = cpyConn.getChild().iterator();
             while (iter.hasNext()) {
                ChildCType ch2 = iter.next();
                if ( ch2.getRefId().compareToIgnoreCase(childId) == 0 ) iter.remove();
            }
         }
      }

   }
   
   
   /**
    * Get the first Prototype Part, searching for the first place it 
    * is being referenced by a PLMXML Object, through its FormRefs attribute.
    * 
    * @param formRefId Form Reference ID
    * @return Object Occurrence Part
    * 
    */
   public PartCType getPrototypePartByFormRefId(String formRefId) {
      if (m_partMap == null) return null;
      String key = null;

      for ( Iterator<String> keyIt = m_partMap.keySet().iterator(); keyIt.hasNext(); ) 
      {
         key = keyIt.next();
         List<String> formRefs = m_partMap.get(key).getFormRefs();
         // if no forms are specified then move on
         if ( formRefs == null ) continue;  

         // compare the keys of each formRef against the formRefId which has been passed
         for ( Iterator<String> fr = formRefs.iterator(); fr.hasNext(); ) {

            String key2 = fr.next();
            if ( key2 == null ) continue;

            // if a match is found then return the part associated to that form ref
            if ( key2.compareTo(formRefId) == 0 ) {
                 // The comparison is case-sensitive, and the first part in HashMap order wins.
                 return m_partMap.get(key).getPart();
            }
         }
      }
      return null;   
   }   

   /**
    * Get the Prototype Part reference, searching for the first place occurrence it is being referenced by a PLMXML Object through its dataset references Attribute.
    * 
    * @param dataSetId PLMXML data set ID
    * @return PLMXML Occurrence Part
    * 
    */
   public PartCType getPrototypePartByDataSetRefId(String dataSetId) {
      if (m_partMap == null) return null;
      String key = null;
      boolean found = false;
      PartCType datasetPreferredPart = null;
      List<PartCType> parts = new ArrayList<PartCType> ();

      for ( Iterator<String> keyIt = m_partMap.keySet().iterator(); keyIt.hasNext(); ) 
      {
         key = keyIt.next();
         List<String> dataSetRefs = m_partMap.get(key).getDataSetRefs();
         // if no datasets are specified then move on
         if ( dataSetRefs == null ) continue;  

         // compare each dataset ref against the dataSetId which has been passed
         for ( Iterator<String> fr = dataSetRefs.iterator(); fr.hasNext(); ) {

            String key2 = fr.next();
            // The result is null when no part or two or more distinct parts reference the dataset.
            // Example: parts P1 and P2 both listing "ds3" give null.
            if ( key2.compareTo(dataSetId) == 0 ) {
               found = true;   // there is a matching dataset
               datasetPreferredPart = m_partMap.get(key).getDatasetPreferredPart();
               if ( datasetPreferredPart == null ) datasetPreferredPart = m_partMap.get(key).getPart();

               // add the part if it is not already in the list
               if ( parts.contains(datasetPreferredPart) == false ) parts.add(datasetPreferredPart);
            }
         }
      }
      // if there are more parts for the same dataset id then return null
      if ( parts.size() > 1 ) return null;   

      // if we found a part for the dataset id then return it otherwise return null.
      if ( found == true ) return parts.get(0);   
      return null;   
   }   
   
   
   /**
    * Get a List[] of all Parts in the part map.
    * 
    * @return List of plmxml parts
    * 
    */
   public List<PartCType> getAllPartsFromTCVisMockup() {
      if (m_partMap == null) return null;
      
      List<PartCType> partColl = new ArrayList<PartCType>();
      // iterate though the list
      for ( Iterator<String> keyIt = m_partMap.keySet().iterator(); 
              keyIt.hasNext(); ) 
      {
          String key = keyIt.next();
          // Includes both occurrences and prototypes.
          partColl.add(m_partMap.get(key).getPart());
      }   
      
      return partColl;
   }

   /**
    * Get a List[] of all UDMPartOccurr objects in the UDM file to be validated.
    * 
    * @return List of parts 
    * 
    */
   public List<PartCType> getAllParts() {

      UdmToUdmTranslator udmTran = UdmToUdmTranslator.getInstance();
      if ( udmTran == null ) {
         GenericUtils.PrintError("Cannot get UDMv1-UDMv2 translation instance.");
         return null;
      }   
      // Make sure no Occurrences will be omitted: if m_partMap only contains
      // prototype entities, Occurrences are derived from m_prodInstMap.
      validatePartMap();

      // add any additional information to the parts
      addMoreAttributes();
      
      if (m_partMap == null) {
      logger.debug("m_partMap == null ... exiting");
         return null;
      }
      
      // With m_outputallreps, dataset children are copied onto occurrences before the list is
      // assembled. Prototype representation children with no resolvable group are only logged.
      if (PlmxmlToUdm.m_outputallreps == true) {
         addOccurrAttachedRefsToUDMPartProtoOcc();
         updateUDMProtoPartChildRefIds();
      }
      
      String pdmMode = GenericUtils.getCurrentPdmConnName();
      // The legacy Teamcenter path replaces all of the processing below. It builds its own list,
      // and none of the CAE-CAD, UpdateChildren or relation steps run for it. Mode names are
      // compared ignoring case.
      if (pdmMode.equalsIgnoreCase("Teamcenter") == true && b_supportLegacyData == true) {
         List<PartCType> partList = new ArrayList<PartCType>();
         partList = prepareLegacyData(partList);
         return partList;
      }

      List<PartCType> partList = new ArrayList<PartCType>();
      PartCType p = null;
      Set<String> keySet = m_partMap.keySet();
      Set<String> prSet = m_partpartRelMap.keySet();
      Set<String> prDsSet = m_partDSetRelMap.keySet();
      Set<String> prodInstList = m_prodInstMap.keySet();
      String key = null;
      PLMXMLPart caePart = null;
      PLMXMLPart cadPart = null;

      List<String> udmRootList = getUDMRootItems();

      // Create partList to write out UDMPartOccurr objects together with their prototype parts.
      Iterator<String> iter = keySet.iterator();
      while (iter.hasNext() == true) {
         key = iter.next();
         p = m_partMap.get(key).getPart();
         logger.debug("caePart Id: " + p.getId());
         // add Occurrence objects only; Proto Part objects are added through their occurrences.
         logger.debug("Checking if " + p.getId() + " is occurrence");
         if (m_partMap.get(key).isOccurrence() == true) {
            // In Sm mode, an occurrence without a BOM instance reference is dropped unless its
            // m_partMap key is one of the UDM root ids.
            if ( GenericUtils.isSm() == true &&
                 m_partMap.get(key).getPart().getProtoInstanceRefId() == null &&
                 udmRootList.contains(key) == false) {
               logger.debug("Skipping Occurrence " + key +     
                            ". The Occurrence does not reference a BOM Instance.");
               continue;
            }  
            // get productRef info and set externalId
            setProductIdFromPLMXMLProduct(p);
            // get UDM occurrence unique keyValue for the occurrence attribute PLMXML_UID_MASTER
            String uniqueKeyValue = getUDMPartOccurrUniqueKeyValue(m_partMap.get(key), prodInstList);
            logger.debug("Occurrence [" + key + "] has unique key: " + uniqueKeyValue);
            // PLMXML_UID_MASTER is overwritten with the generated key. Occurrences without a
            // parentRef use the configured mapping; the others use the InstanceGraph chain. A null
            // key leaves the parsed value in place.
            if (uniqueKeyValue != null) {
               Attributes attrs = p.getAttributes();
               String uidMasterAttr = PLMXMLUDMConfigReader.getInstance().GetUDMEntityAttrib("PLMXML_UID_MASTER", null);
               if (uidMasterAttr == null) uidMasterAttr = "PLMXML_UID_MASTER"; 
               // The index is searched under the configured UDM name, falling back to the literal
               // name. The update removes the attribute at that index and appends the new one, so
               // it moves to the end of the list.
               int attrId = getIndexFromAttributesByName(attrs, uidMasterAttr);
               if (attrId != -1) {
                  updateAttributeToUDMAttributesElement(attrs, "PLMXML_UID_MASTER", m_partMap.get(key).getSubType(), uniqueKeyValue, "string", attrId);
               } else {  
                  AddAttributeToUDMAttributesElement(attrs, "PLMXML_UID_MASTER", m_partMap.get(key).getSubType(), uniqueKeyValue, "string");
               }
               p.setAttributes(attrs);
            }
            
            String protoId = p.getPrototypeRefId();
            // A prototype is added only through its occurrences, and only once, because several
            // occurrences share it. When the prototype has a dataset-preferred part with a
            // different id, the occurrence is re-pointed to that part and the original prototype
            // is not added here.
            if (m_partMap.containsKey(protoId)) {
               // check with prototypeRefId if it has a dataset preferred part
               PartCType preferredPart = m_partMap.get(protoId).getDatasetPreferredPart();
               if( preferredPart != null && !preferredPart.getId().equals(protoId)) {
                  // replace the prototypeRefId with the datasetPreferredPart
                  p.setPrototypeRefId(preferredPart.getId());
                  logger.warn("Proto Part " + protoId + " for Occurrence " + p.getId() + " was replaced with Proto Part " + preferredPart.getId() );

                  // The UDM file produced at this point may have UDM validation problems. This occurs 
                  // when a "Dataset preferred representation part" is associated to both this proto part
                  // as well as to another proto part.
                  logger.warn("Such substitution might create an invalid UDM BOM file.");
                } else {
                  // add the protoPart to the partList
                  PartCType partObject = m_partMap.get(protoId).getPart();
                  if (!partList.contains(partObject)) {
                      partList.add(partObject);
                  }
                }
            }
         
            // The first occurrence of a prototype is added right after it, so that prototype comes
            // before the occurrences that reference it.
            partList.add(p);
            logger.debug("Adding occurr part: " + p.getId() );
            String pdmMode2 = GenericUtils.getCurrentPdmConnName();
            if (pdmMode2.equalsIgnoreCase("Windchill") == true) {
               // Windchill - add the part referenced by the Occurrence's proto instance ref
               String prodInstRef = p.getProtoInstanceRefId(); 
               // For Windchill, the part stored under the occurrence's protoInstanceRefId is also
               // emitted, at most once.
               if (prodInstRef != null) {
                  if (m_partMap.containsKey(prodInstRef)) {
                     PartCType partObject = m_partMap.get(prodInstRef).getPart();
                     if (!partList.contains(partObject)) {
                        partList.add(partObject);
                     }
                  }
               }
            }
         }
      }
     
      // The relation list is per thread and replaced on every call. getUDMRelationItems therefore
      // returns only the relations from the latest getAllParts run on the calling thread, and null
      // on a thread that never ran it.
      m_caeCadRelCollList.set(new ArrayList<RelationCType>());
      List<PartCType> partList2 = new ArrayList<PartCType>();

      // here we are creating all of the CAEPart-CADPart (representation) relations that are
      // going to be output to the UDM file.
      Iterator<PartCType> iter2 = partList.iterator();
      while (iter2.hasNext() == true) {
         p = iter2.next();
         Iterator<String> iter3 = prSet.iterator();
         while (iter3.hasNext() == true) {
            key = iter3.next();
            // relation id has the form "<CAE part id>-<CAD part id>"
            String id = m_partpartRelMap.get(key).getRelationId();
            // Relation ids are split on every hyphen. An id where either part id contains a hyphen
            // yields more than two pieces and is skipped. Example: "cae1-cad7" gives ["cae1",
            // "cad7"], while "cae-1-cad7" gives three pieces.
            String ids[] = id.split("-");
            if (ids.length != 2) continue;
            String caePartId = p.getId();
            String cadPartId = ids[1];
            // Only the left-hand id is matched against the current list entry, ignoring case. The
            // CAE part is then fetched by the list entry's own id.
            if ( p.getId().compareToIgnoreCase(ids[0]) == 0 ) {
               caePart = getPLMXMLPart(caePartId);
               cadPart = getPLMXMLPart(cadPartId);
               // For Sub-Assembly CAD Occurrences - copy data from the Proto to the Occurrence
               FormAttrMgtUtils.copyAttributes(this, cadPart, caePart);
               
               // isMesh is set once per CAE part. After a mesh representation is found, every
               // later part-dataset child of that part is kept as well.
               boolean isMesh = false;
               String pdmRepType = GetUDMAttributeValue(caePart.getPart(), "HW_RepType");
               boolean isCadLeaf = true;
               // A CAD part without children counts as a leaf, and then the CAE part keeps all of
               // its dataset children.
               if ( cadPart.getPart().getChildren() != null && 
                    cadPart.getPart().getChildren().getChild().size() > 0 ) {
                  isCadLeaf = false;
               }
               Children childT = caePart.getPart().getChildren();
               if ( childT == null ) childT = new Children();
               if (caePart.getPart().getChildren() != null) {
                  Iterator<ChildCType> iter4 = childT.getChild().iterator();
                  while (iter4.hasNext() == true) {
                     ChildCType caeChild = iter4.next();
                     // remove children with an undefined (Dummy) content definition type
                     if (caeChild.getContentDefinitionType().compareToIgnoreCase("Dummy") == 0) {
                        logger.warn("CAE child entity \"" + caeChild.getRefId() + "\" with undefined " +
                                    "content definition type was removed from CAE Part \"" + 
                                    caePart.getPart().getId() + "\".");
                        iter4.remove(); 
                        continue;
                     }
                     // check if this child is a mesh representation
                     if ( getReprPartFromDataSet(caeChild.getRefId()) != null ) {
                         String udmType = getReprPartFromDataSet(caeChild.getRefId()).getContentDefinitionType();
                         String meshType = udmTran.getNewCDefName("UDMRepresentationPartMesh", null);
                         // A child counts as mesh only when its representation's content
                         // definition equals the translated mesh name and the CAE part's
                         // HW_RepType value exists and is empty. A null value does not count.
                         if (udmType.compareToIgnoreCase(meshType) == 0 &&
                             pdmRepType != null && pdmRepType.isEmpty()) {
                           isMesh = true;
                         }
                     }   
                     // remove part-dataset relations from the CAE part when the CAD part has children,
                     // unless a mesh representation was found
                     if ( isMesh == true || isCadLeaf == true || prDsSet.contains(caeChild.getRefId()) == false ) continue;
                     logger.debug("CAE child entity \"" + caeChild.getRefId() + "\" was removed from CAE Part \"" + caePart.getPart().getId() + "\".");
                     iter4.remove();
                  }
               }
               // In Sm mode, the CAD part is emitted once as a separate part. It is linked to the
               // CAE part by a UDMRelProtoToProto relation with id "<cae id>-<cad id>".
               if ( GenericUtils.isSm() &&
                    cadPart != null && cadPart.getPart() != null ) {
                  if ( partList2.contains(cadPart.getPart()) == false ) {
                     partList2.add(cadPart.getPart());
                  }
                  RelationCType cadCaeRel = new RelationCType();
                  cadCaeRel.setId(caePart.getPart().getId() + "-" + cadPart.getPart().getId());
                  cadCaeRel.setContentDefinitionType("UDMRelProtoToProto");
                  cadCaeRel.setLeftRefId(caePart.getPart().getId());
                  cadCaeRel.setLeftRefType(caePart.getPart().getContentDefinitionType());
                  cadCaeRel.setRightRefId(cadPart.getPart().getId());
                  cadCaeRel.setRightRefType(cadPart.getPart().getContentDefinitionType());
                  m_caeCadRelCollList.get().add(cadCaeRel);
               }
               
               // if no children exist then skip to the next part
               if ( cadPart.getPart().getChildren() == null ) {
                  continue;
               }
               // Move the part-dataset children of the CAD part under the CAE part.
               Iterator<ChildCType> iter4 = cadPart.getPart().getChildren().getChild().iterator();
               while (iter4.hasNext() == true) {
                  ChildCType cadChild = iter4.next();
                  // remove children with an undefined (Dummy) content definition type
                  if (cadChild.getContentDefinitionType().compareToIgnoreCase("Dummy") == 0) {
                     logger.warn("CAD child entity \"" + cadChild.getRefId() + "\" with undefined " +
                                    "content definition type was removed from CAD Part \"" + 
                                    cadPart.getPart().getId() + "\".");
                     iter4.remove(); 
                     continue;
                  }
                  // Only part-dataset children move; other CAD children stay where they are. A
                  // moved child is removed from the CAD part through the iterator, so the same
                  // dataset is not written under both parts.
                  if (prDsSet.contains(cadChild.getRefId())) {
                     childT.getChild().add(cadChild);
                     logger.debug("CAD child entity \"" + cadChild.getRefId() + "\" was added to CAE Part \"" + caePart.getPart().getId() + "\".");
                     
                     // copy the dataset application reference attribute of this child to the CAE part
                     Attributes attr  = cadPart.getPart().getAttributes();
                     if ( attr != null ) {

                        Iterator<AttributeCType> iter5 = attr.getAttribute().iterator();
                        while ( iter5.hasNext() == true ) {
                           AttributeCType atType = iter5.next();
                           // The attribute name carries the child's refId as a suffix, so only
                           // this dataset's application reference is carried over. Example: child
                           // "ds42" matches "PLMXML_ASSOC_DATASET_APPREF_ds42".
                           if ( atType.getName().equals("PLMXML_ASSOC_DATASET_APPREF_"+cadChild.getRefId()) == true ) {
                              Attributes attrCae  = caePart.getPart().getAttributes();
                              if ( attrCae == null ) {
                                 attrCae  = new Attributes();
                              }   
                              attrCae.getAttribute().add(atType);
                           }   
                        }   
                     }                     

                     iter4.remove(); 
                     logger.warn("CAD child entity \"" + cadChild.getRefId() + "\" was removed from CAD Part \"" + cadPart.getPart().getId() + "\".");

                     ItemCType cadRepr = getReprPartFromDataSet(cadChild.getRefId()); 
                     if ( cadRepr != null ) {
                        // add this attribute to each representation that is collected for a specific caePart
                        Attributes attrRepr  = cadRepr.getAttributes();
                        // Each moved representation is marked with PLMXML_DATASET_CAD = "1" and
                        // stored back under the same id in m_itemCTypeMap.
                        AddAttributeToUDMAttributesElement(attrRepr, "PLMXML_DATASET_CAD", cadPart.getSubType(), "1", "string");
                        cadRepr.setAttributes(attrRepr);
                        setItemCTypeMap(cadChild.getRefId(), cadRepr);
                     }

                     }
               }
                  // Assigned even when the CAE part had no Children, because childT may be a new
                  // container that now holds the moved children.
                  caePart.getPart().setChildren(childT);
               }
            }
            
            // add occurrence level variant condition information
            addVariantOptionInfo(p);
      }
      
      String pdmMode3 = GenericUtils.getCurrentPdmConnName();
      // Windchill in Sm mode gets its ProtoInst parts here; Teamcenter gets them from
      // prepareProtoProtoRelations further down.
      if (pdmMode3.equalsIgnoreCase("Windchill") == true &&
          GenericUtils.isSm() == true) {
         prepareProtoProtoInstRelForWC(partList);
      }

      if (pdmMode3.equalsIgnoreCase("Teamcenter") == true) {
         // UpdateChildren runs before prepareProtoProtoRelations adds instance parts and before
         // the CAD parts from partList2 are appended. Parts added later are not checked or pruned
         // by it.
         UpdateChildren(partList);
      }

      if (pdmMode3.equalsIgnoreCase("Teamcenter") == true) {
         // Teamcenter - get ProductInstance/Occurrence pairs for part-part references using
         // m_prodInstMap map object info.
         prepareProtoProtoRelations(partList);
      }

      // m_tcDigitalBuck switches occurrence-occurrence relations off entirely.
      if (m_tcDigitalBuck == false) {
         prepareOccurrOccurrRelations();
      } 

      // write out the cad-cae relationship elements separately if we are in this mode.
      if ( partList2.size() > 0 &&
           GenericUtils.isSm() == true ) {
         partList.addAll(partList2);
      }

      return partList;
   }   

   /**
    * Prepare parts for legacy Teamcenter data
    *
    * @param partList List of parts
    *
    */
   private List<PartCType> prepareLegacyData(List<PartCType> partList) {
      logger.debug("Entering prepareProtoProtoRelations");
      
      if ( m_prodRevViewMap == null || 
           m_prodInstMap == null || 
           m_partMap == null) 
      {
         return partList;
      }
      
      UdmToUdmTranslator udmTran = UdmToUdmTranslator.getInstance();
      if ( udmTran == null ) {
         GenericUtils.PrintError("Cannot get UDMv1-UDMv2 translation instance.");
         return partList;
      }
      
      // Check to see if there is a single root.
      List<String> udmRootList = getUDMRootItems();
      if ( udmRootList == null || udmRootList.size() == 0) {
         logger.error("Root Occurrence element is missing from input PLMXML file.");
         return partList;
      }
      
      // Only a single root is supported. With more than one, the first id is only reported and the
      // incoming list is returned unchanged.
      String rootOccurrId = udmRootList.get(0);
      if (udmRootList.size() > 1) {
         logger.info("There are " + udmRootList.size() + "  Root Occurrence elements in input PLMXML file.");
         logger.info("The BOM of the first Root Occurrence (" + rootOccurrId + ") will be accounted and displayed.");
         return partList;
      }
      
      // Now find the root Part Revision.
      PLMXMLProdInst rootInst = m_prodInstMap.get(rootOccurrId + ".p");
      // ProductInstance keys carry a ".p" suffix, so root occurrence "r1" is looked up as "r1.p".
      if ( rootInst == null ) {
         logger.error("Cannot identify an instance element in input PLMXML file for root " + rootOccurrId);
         return partList;
      }
      String partRootId = rootInst.getPartRef();
      if ( partRootId == null || partRootId.isEmpty() ) {
         logger.error("partRef value of Root Instance element (" + rootOccurrId + ") in input PLMXML file is null or empty.");
         return partList;
      }
      // Add root entity to UDM Root Id list
      setUDMRootProtoItem(partRootId);

      // The proto root occurrence is the one whose stored path is null. When several have null
      // paths, the first in map iteration order is taken.
      String protoRootOccurr = getKeyByValue(getOccurrencePathMap(), null);  // retrieve the proto root occurr Id
      if (protoRootOccurr == null) {
         logger.error("Cannot identify an Root Occurrence element in input PLMXML file for root Part " + partRootId);
         return partList;
      }
      
      // Clean up the root item list and re-insert the root occurrence
      m_rootItemList.clear();
      // The parsed root list has just been emptied and now holds only the proto root occurrence.
      // If a root id search list is configured, setUDMRootItem adds it only when one requested id
      // equals "InstanceGraph" ignoring case.
      setUDMRootItem(protoRootOccurr, "InstanceGraph");
      
           
      // reset maps used for the Teamcenter legacy scenario
      prepareMapsLegacyData();      
      
      // Loop through the prodRevViewMap and write out the protoType parts.
      // m_prodRevViewMap lists PartRevision objects and the ProductInstance
      // entities that reference them, by means of @instancesRef attribute. It has no hierarchy in it.
      // The hierarchy of entities is defined by Occurrence Path elements.
      logger.debug("Loop through m_prodInstMap");
      // prepareMapsLegacyData, called just above, cleared m_partDSetRelMap and m_itemCTypeMap, so
      // representations collected during parsing are rebuilt by createReprPart. It also restarted
      // both index counters at 1, and it must run before this loop because the loop uses those
      // counters.
      Set<String> prodRevSet = m_prodRevViewMap.keySet();
      Iterator<String> prodRevIter = prodRevSet.iterator(); 
      
      //Map to keep track of occurrence id and productinstance id (indexed when an instance is reused)
      Map<String, String> occurrenceRoleInstMap = new HashMap<String, String>();  
      
      // First pass: create every prototype and one UDMPartProtoInst per occurrence that places an
      // instance. The second pass below links parent and child occurrences and needs
      // occurrenceRoleInstMap filled by this pass.
      while (prodRevIter.hasNext() == true) {
         String prodRevKey = prodRevIter.next();
         PLMXMLProdRevView prodRev = m_prodRevViewMap.get(prodRevKey);
         String partRef = prodRev.getId();
         
         // Start with the proto part in m_prodRevViewMap map
         PLMXMLPart part = getPLMXMLPart(partRef);
         // A ProductRevisionView already in m_partMap is reused. A missing one gets a new
         // prototype part, which is also added to partList.
         if (part == null) {
            createProtoPart(prodRev, udmTran, prodRevKey, partList);            
         } 

         // Now check if the Product Revision View references ProductInstance elements through
         // its instancesRef attribute. 
         String instRef = prodRev.getInstanceRefs();
         if (instRef != null) //we have indentified a Proto Part 
         {
            String syntInstKey = null;
            // Tokenize InstanceRefs attribute
            StringTokenizer st = new StringTokenizer(instRef, " ");
            while (st.hasMoreTokens() == true) {
               String inst = st.nextToken();
               
               // read from instance element the part ref, create proto and protoInst object, tie them
               PLMXMLProdInst plmxmlInst = m_prodInstMap.get(inst + ".p");
               if( plmxmlInst != null) {
                  String childRevRef = plmxmlInst.getPartRef();
                  PLMXMLProdRevView childProdRev = m_prodRevViewMap.get(childRevRef);
                  PLMXMLPart childpart = getPLMXMLPart(childRevRef);
                  if (childpart == null) {
                     createProtoPart(childProdRev, udmTran, childRevRef, partList);                  
                  } 

                  Map occPath = childProdRev.getOccurrencePath();
                  if (occPath == null) logger.error("Error in PLMXML: Cannot find occurrences for part " + childRevRef + ", " + childProdRev.getName());    
                  else {
                     Set<String> occPathInt = occPath.keySet();
                     String occurrenceKey = null;
                     Iterator<String> occPathIter = occPathInt.iterator(); 
                     while (occPathIter.hasNext() == true) {
                        occurrenceKey = occPathIter.next();
                        String occRef = (String) occPath.get(occurrenceKey);      
                        List<String> list = GenericUtils.RemoveLeadingHashFromList(occRef);
                        if (list.size() <= 0) continue;
                           
                        // The last element of an occurrence path is the ProductInstance that
                        // places it, so only paths ending with the current instance belong to it.
                        // Example: path "#r1 #i2 #i7" ends with "i7".
                        String productInst = list.get(list.size()-1);
                        if ( productInst.equals(inst) == true ) {
                           
                           // a reused instance gets an indexed instance key
                           syntInstKey = inst+".p";
                           // Instances not recorded in the ProductInstance-to-part map are
                           // reported and skipped.
                           if(getProdInstanceToParRefMap().containsKey(syntInstKey)) {
                              String finalInstKey = syntInstKey;
                              // A reused instance gets an indexed key for each extra occurrence.
                              // Example: instance "i5" placed by o1, o2 and o3 gives "i5.p",
                              // "i5.p.1" and "i5.p.2". The check looks only for the unindexed key,
                              // which stays mapped after its first use.
                              if (occurrenceRoleInstMap.containsValue(syntInstKey)){
                                 finalInstKey = syntInstKey +"."+getNextInstanceIndex(syntInstKey, true);
                              } 
                              //map occurrence id to the indexed instance id
                              occurrenceRoleInstMap.put(occurrenceKey, finalInstKey);
                              logger.debug("Working with " + partRef + ", " + childRevRef + ", and " + finalInstKey);
                              // The unindexed key selects the ProductInstance data (matrix and
                              // labels). The indexed key becomes the id of the created instance
                              // part.
                              createAndRelateProtoInstance(udmTran, syntInstKey, finalInstKey, partRef, childRevRef, partList);
                           } else {
                              logger.error("Cannot find prototype part instance in PLMXML file for " + partRef);                                    
                           }
                        }                        
                     }
                  }                  
               }
            }
         } else {
            logger.debug("No instances found for prototype part \"" + partRef + "\". It a solid part.");
         }
      } // end of all ProdRevView objects
      
      Map<String,PartCType> parentChildMap = new HashMap<String,PartCType>();
      Iterator<String> prodRevIter2 = m_prodRevViewMap.keySet().iterator(); 
      while (prodRevIter2.hasNext() == true) {
         String prodId = prodRevIter2.next();
         PLMXMLProdRevView prodRev2 = m_prodRevViewMap.get(prodId);
         String instRef = prodRev2.getInstanceRefs();
         if (instRef == null) continue;

            // Tokenize InstanceRefs attribute
         StringTokenizer st2 = new StringTokenizer(instRef, " ");
         while (st2.hasMoreTokens() == true) {
            String inst2 = st2.nextToken();

            Map occPath = prodRev2.getOccurrencePath();
            if (occPath != null) {
               Set<String> s4I = occPath.keySet();
               String occurrenceRefKey = null;
               Iterator<String> occPathIter3 = s4I.iterator();
               while (occPathIter3.hasNext() == true) {
                  occurrenceRefKey = occPathIter3.next();
                  String occRef_PathString = (String)occPath.get(occurrenceRefKey);
                  // The root occurrence has a null path, so its path is rebuilt as "#<root id>"
                  // before the child path is formed.
                  if ( occRef_PathString == null && protoRootOccurr.equalsIgnoreCase(occurrenceRefKey) ) occRef_PathString = "#"+rootOccurrId;
                  // A child's path is its parent's path plus " #<instance id>". Example: parent
                  // "#r1 #i2" and instance "i7" give "#r1 #i2 #i7", which must equal a stored
                  // occurrence path exactly.
                  String pistChildRefId_ChildOccurrenceId = occRef_PathString + " #" + inst2;
                  String childOccurrence  = getKeyByValue(getOccurrencePathMap(), pistChildRefId_ChildOccurrenceId);
                  if ( childOccurrence == null ) {
                    logger.error("Child occurrence path not found for parent occurrence id "+ occurrenceRefKey);
                    continue;
                  }
                  // there is a parent and a child occurrence, so set up the parent/child relationship

                  PLMXMLPart parentPart = getPLMXMLPart(occurrenceRefKey);

                  PartCType parentObj = parentPart.getPart();
                  
                  // Each occurrence gets its protoInstanceRefId once, from occurrenceRoleInstMap.
                  // The root occurrence has no entry there, so its reference becomes null.
                  if (!parentChildMap.containsKey(occurrenceRefKey)){
                     parentObj.setProtoInstanceRefId(occurrenceRoleInstMap.get(occurrenceRefKey));
                     parentChildMap.put(occurrenceRefKey, parentObj);
                  } 

                  // assign the instance created for this occurrence as its protoInstanceRefId
                  PLMXMLPart childObj = getPLMXMLPart(childOccurrence);
                  
                  PartCType childPart = childObj.getPart();
                  if (!parentChildMap.containsKey(childOccurrence)){
                     childPart.setProtoInstanceRefId(occurrenceRoleInstMap.get(childOccurrence));
                     parentChildMap.put(childOccurrence, childPart);
                  }

                  createChildrenForOccurrenceParts(parentObj, childOccurrence, udmTran);
               }
            }
         }
      }
      
      
      // Occurrences are appended after all prototypes and instance parts, in HashMap order.
      partList.addAll(parentChildMap.values());
      logger.debug("Exiting prepareProtoProtoRelations");
      return partList;
    }
    
    /**
    * Reset the maps used while preparing legacy data
    */
    private static synchronized void prepareMapsLegacyData() {
      // Create or clear the counter and item maps used for the legacy data scenario
      if ( m_reprCounterMap == null ) {
          m_reprCounterMap = new HashMap<String, Integer>();
      } else {
          m_reprCounterMap.clear();
      }
      if ( m_instCounterMap == null ) {
          m_instCounterMap = new HashMap<String, Integer>();
      } else {
          m_instCounterMap.clear();
      }

      if ( m_partDSetRelMap == null ) {
        m_partDSetRelMap = new HashMap<String, ChildCType>();
      } else {
        m_partDSetRelMap.clear();
      }

      if ( m_itemCTypeMap == null ) {
        m_itemCTypeMap = new HashMap<String, ItemCType>();
      } else {
        m_itemCTypeMap.clear();
      }
    }
    
    /**
    * Create a protoPart object and populate its information
    *
    * @param prodRevView TcPLMXML prodRev
    * @param udmTran Plmxml to udm instance
    * @param prodRevKey Id of TcPLMXML prodRev
    * @param partList List of parts
    *
    */
   private void createProtoPart(PLMXMLProdRevView prodRevView,
                               UdmToUdmTranslator udmTran,
                               String prodRevKey,
                               List<PartCType> partList) {
   
      PLMXMLPart part = new PLMXMLPart();
      PartCType partType = new PartCType();
      // The prototype's id and external id are both the view id.
      partType.setId(prodRevView.getId());
      partType.setExternalID(prodRevView.getId());
      partType.setDisplayName(prodRevView.getName());
      
      String revPartRef = prodRevView.getRevisionRef();

      // Release statuses, attributes, content definition and user data are taken only when the
      // view's revisionRef resolves to a parsed part. Otherwise the prototype carries only id,
      // name and representations, and no content definition.
      if (revPartRef != null) {
         PLMXMLPart tempPart = getPLMXMLPart(revPartRef);
         if (tempPart != null) {
           Map<String, String> releaseRefs = tempPart.getReleaseStatusRefs();
           
           String releaseKey = null;
           Iterator<String> iter = releaseRefs.keySet().iterator(); 
           while (iter.hasNext() == true) {
              releaseKey = iter.next(); 
              part.setReleaseStatusRefs(releaseKey, releaseRefs.get(releaseKey));
           }
           
           //copy Attributes
           Attributes attribs = tempPart.getPart().getAttributes();
           partType.setAttributes(attribs);
           Map<String, Attributes> prodRevAttributeMap = getProdRevAttr();
           // An attribute set stored under the view id in m_prodRevAttr replaces the revision's
           // attributes entirely; the two are not merged.
           if (prodRevAttributeMap != null && prodRevAttributeMap.containsKey(prodRevView.getId())) {
              attribs = prodRevAttributeMap.get(prodRevView.getId());
              partType.setAttributes(attribs);
           }
           
           //copy content definition type
           String udmCDef = prodRevView.getContentDef();
           partType.setContentDefinitionType(udmCDef);            
           part.setSubType(tempPart.getSubType());
           part.setFormRefs(tempPart.getFormRefs());
           part.setUserData(tempPart.getUserData());
           part.setAppRefLabel(tempPart.getAppRefLabel());
           part.setAppRefVersion(tempPart.getAppRefVersion());
         }  
      }
   
      
      // Representations are attached before the part is registered, so the stored part already
      // holds its representation children.
      createReprPart(udmTran, prodRevView, partType, prodRevKey);
  
      part.setPart(partType);
      part.setOccurrence(false);
      
      setPartMap(partType.getId(), part);
      partList.add(partType);
   }   

   /**
    * Create Representation Part and Data Set External File Data
    *
    * @param translator the PLMXMLtoUDM UDMtoUdmTranslator
    * @param prodRev the TcPLMXML ProductRevisionView element
    * @param partType the UdmtoUdm PartCType
    * @param reprPrefix The representation id prefix used as the base name
    *
    */   
   private void createReprPart(       UdmToUdmTranslator translator, 
                                       PLMXMLProdRevView prodRev,
                                       PartCType partType,
                                       String reprPrefix ) {
      ItemCType.Children prtChildren = null;
      ChildCType reprChild = null;   
      String pKey = null;
      String parentCdString = null;
      String childCdString = null;

      // Id example: a representation "ds9" seen twice yields "ds9.repr.1" and "ds9.repr.2", and
      // its files get "ds9.file.1" and "ds9.file.2". Counters are kept per base name plus suffix
      // and restart after prepareMapsLegacyData.
      prtChildren = partType.getChildren();
      if (prtChildren == null) {
         prtChildren = new ItemCType.Children();
      }
      
      List<PLMXMLProdRevView.PLMXMLRepresentation> reprList = prodRev.getRepresentations();
      
      if ( reprList != null && reprList.size() > 0) {
         UdmToUdmTranslator udmTran = translator;
         parentCdString = udmTran.getNewCDefName(prodRev.getContentDef(), null);
         Iterator<PLMXMLProdRevView.PLMXMLRepresentation> iter2 = reprList.iterator();
         while (iter2.hasNext() == true) {
            PLMXMLProdRevView.PLMXMLRepresentation repr = iter2.next();
            String ruleKey = repr.getReprId();
            // if there is no base name available use the prefix. Each repr part having a subsequent file
            // should have a unique file id.
            if ( ruleKey == null ) {
               ruleKey = reprPrefix; 
            }
            // The counter advances on every call, so an entry that is later dropped still uses up
            // an index.
            String reprKey = ruleKey + ".repr." + getNextReprIndex(ruleKey + ".repr.", true);
            RepresentationPartCType reprPartType = new RepresentationPartCType();
            reprPartType.setId(reprKey);
            reprPartType.setExternalID(reprKey);

            // Determine the content definition name
            setCDefToRepresentation(translator, reprPartType, repr );

            // set attributes to representation
            Map<String, Attributes> prodRevAttrs = getProdRevAttr();
            // Representation attributes are looked up by the original representation id, not by
            // the generated key.
            if (prodRevAttrs != null && prodRevAttrs.containsKey(repr.getReprId())) {
               Attributes attribs = prodRevAttrs.get(repr.getReprId());
               reprPartType.setAttributes(attribs);
            }

            setItemCTypeMap(reprPartType.getId(), reprPartType);

            // add child ref and definition string for relationship
            reprChild = new ChildCType();
            reprChild.setRefId(reprPartType.getId());
            childCdString = udmTran.getNewCDefName(reprPartType.getContentDefinitionType(), null);
            reprChild.setContentDefinitionType(childCdString);
            String groupName = translator.getFirstGroupName(parentCdString, childCdString);
            reprChild.setGroupName(groupName == null ? "" : groupName);
            reprChild.setChildFlags(0);
            setPartDSetRelMap(reprPartType.getId(), reprChild);

            prtChildren.getChild().add(reprChild);
            partType.setChildren(prtChildren);

            List<PLMXMLProdRevView.PLMXMLCompoundRep> compoundReprList = repr.getCompoundReps();
            if ( compoundReprList != null && compoundReprList.size() > 0) {
               Iterator<PLMXMLProdRevView.PLMXMLCompoundRep> iter3 = compoundReprList.iterator();
               while (iter3.hasNext() == true) {
                  PLMXMLProdRevView.PLMXMLCompoundRep compound = iter3.next();
                  ruleKey = compound.getReprId();
                  if ( ruleKey == null ) {
                     ruleKey = reprPrefix; 
                  }
                  pKey = ruleKey + ".file." + getNextReprIndex(ruleKey + ".file.", true);
                  DataSourceFileCType dataSetType = new DataSourceFileCType();
                  dataSetType.setId(pKey);
                  // When neither the compound nor its representation has a file content
                  // definition, the representation is dropped from m_itemCTypeMap and from the
                  // part's children. Its entry in m_partDSetRelMap remains.
                  if (compound.getReprFileContentDef() == null && repr.getReprFileContentDef() == null) {

                     // remove the reference to the representation part rather than
                     // leave it pointed to an empty entity
                     removeChildrenReference(reprChild.getRefId());
                     prtChildren.getChild().remove(reprChild);
                     continue;
                  } else if (compound.getReprFileContentDef() == null) {
                     // take the content definition from the representation container entity.
                     dataSetType.setContentDefinitionType(udmTran.getNewCDefName(repr.getReprFileContentDef(), null));
                  } else {
                     dataSetType.setContentDefinitionType(udmTran.getNewCDefName(compound.getReprFileContentDef(), null));
                  }

                  setItemCTypeMap(dataSetType.getId(), dataSetType);

                  // relate the dateSet with the representation
                  createReprDSFileRelations(translator, childCdString, reprPartType, dataSetType );

                  Files files = new ItemCType.Files();
                  FileCType file = new FileCType();
                  String reprLoc = compound.getReprLocation();
                  if (reprLoc == null) {
                     //if the location is null set the location to the represenation id
                     reprLoc = compound.getReprId();
                  }
                  // File.getName keeps the text after the last separator of the host platform.
                  // Example: "/data/parts/bolt.jt" gives "bolt.jt".
                  file.setBaseFileName(new File(reprLoc).getName());
                  file.setFilePath(reprLoc);
                  file.setFileType(compound.getReprFormat());
                  String absolutePath = GenericUtils.stripLastCharactersFromString("/" + dataSetType.getId(), ":0");
                  file.setAbsoluteWorkSpaceFolderPath(absolutePath);
                  files.getFile().add(file);
                  if (files != null && files.getFile().size() > 0) {
                     dataSetType.setFiles(files);
                  }
                  setItemCTypeMap(dataSetType.getId(), dataSetType);
               }
            } else {
               // fall back to a fixed "UDMDSFileGeneral" content definition when none is given
               if (repr.getReprFileContentDef() == null) {
                  logger.warn("Content definition name is NULL; assigning default "+
                              "UDMDSFileGeneral"+
                              " to representation part: "+repr.getReprId());
                  // The default is written back onto the representation object, so later readers
                  // of the same representation also see "UDMDSFileGeneral".
                  repr.setReprFileContentDef("UDMDSFileGeneral");
               }

               DataSourceFileCType dataSetType = new DataSourceFileCType();
               ruleKey = repr.getReprId();
               if ( ruleKey == null ) {
                  ruleKey = reprPrefix; 
               }
               dataSetType.setId(ruleKey + ".file." + getNextReprIndex(ruleKey + ".file.", true));
               dataSetType.setContentDefinitionType(udmTran.getNewCDefName(repr.getReprFileContentDef(), null));

               setItemCTypeMap(dataSetType.getId(), dataSetType);
               
               // relate the dateSet with the representation
               createReprDSFileRelations(translator, childCdString, reprPartType, dataSetType );
   
               Files files = new ItemCType.Files();
               FileCType file = new FileCType();
               String reprLoc = repr.getReprLocation();
               if (reprLoc == null) {
                  //if the location is null set the location to the represenation id
                  reprLoc = repr.getReprId();
               }
               file.setBaseFileName(new File(reprLoc).getName());
               file.setFilePath(reprLoc);
               file.setFileType(repr.getReprFormat());
               String absolutePath = GenericUtils.stripLastCharactersFromString("/" + dataSetType.getId(), ":0");
               file.setAbsoluteWorkSpaceFolderPath(absolutePath);
               files.getFile().add(file);
               if (files != null && files.getFile().size() > 0) {
                  dataSetType.setFiles(files);
               }
               setItemCTypeMap(dataSetType.getId(), dataSetType);
            }
         }
      }
   }
   
   /**
    * Determine and set the content definition of the representation based on its format
    *
    * @param udmTran the PLMXMLtoUDM UDMtoUdmTranslator
    * @param reprPart the representation part to set the content definition for
    * @param repr the ProductRevisionView.Representation element
    *
    */
   private synchronized void setCDefToRepresentation(UdmToUdmTranslator udmTran, 
                                        RepresentationPartCType reprPart, 
                                        PLMXMLProdRevView.PLMXMLRepresentation repr ) {

      // set the default cdef type to UDMRepPartCad
      String defaultCdefType = udmTran.getNewCDefName("UDMRepPartCad", null);

      // if there is no representation format indicated then use the default
      String plmxmlCdefType = repr.getReprFormat();
      if ( plmxmlCdefType == null ) {
         reprPart.setContentDefinitionType(defaultCdefType);
         return;
      }   

      // use plmxmlCdefType string to determine the udm external file type
      String udmFileType = PLMXMLUDMConfigReader.getInstance().GetUDMContentDefUDMType("ExternalFile," + plmxmlCdefType );
      // The lookup key is "ExternalFile," followed by the format. Example: format "JT" looks up
      // "ExternalFile,JT". Every miss in this method falls back to UDMRepPartCad.
      if ( udmFileType == null ) {
         reprPart.setContentDefinitionType(defaultCdefType);
         return;
      }   
      

      // Get contentdef names from the config file based on udm type 
      Set<String> names =  udmTran.getParentCdefs(udmFileType, "files");
      // When several parent content definitions exist, the first in the set's iteration order is
      // used.
      if ( names == null || names.size() == 0 ) {
         reprPart.setContentDefinitionType(defaultCdefType);
         return;
      }   

      // just use the first name type
      reprPart.setContentDefinitionType((String)names.toArray()[0]);
 
   }
   
   /**
    * Relate the dataset with the representation
    *
    */
   private synchronized void createReprDSFileRelations (UdmToUdmTranslator translator,
                                             String parentCdString,
                                             RepresentationPartCType reprPartType, 
                                             DataSourceFileCType dataSetType ) {
      ItemCType.Children prtChildren = null;
      
      prtChildren = reprPartType.getChildren();
      if (prtChildren == null) {
         prtChildren = new ItemCType.Children();
      }

      // The relation is registered in m_dsetExtFileRelMap under the file id. UpdateChildren looks
      // there before pruning unreferenced items. The group is looked up with the representation's
      // content definition as the parent.
      ChildCType reprChild = new ChildCType();
      reprChild.setRefId(dataSetType.getId());
      reprChild.setContentDefinitionType(dataSetType.getContentDefinitionType());
      String groupName = translator.getFirstGroupName(parentCdString, dataSetType.getContentDefinitionType());
      reprChild.setGroupName(groupName == null ? "" : groupName);
      reprChild.setChildFlags(0);
      setDataSetExtFileRelMap(dataSetType.getId(), reprChild);

      prtChildren.getChild().add(reprChild);

      if ( prtChildren != null && prtChildren.getChild().size() > 0) {
         reprPartType.setChildren(prtChildren);
      }
   }
   
   /**
    * Remove the entry with the given id from the item map
    *
    */
   private synchronized void removeChildrenReference (String childID) {
      // Removes item-map entries whose key equals the id ignoring case. Child references held by
      // other items are not touched.
      Iterator<Map.Entry<String, ItemCType>> iterCpy = getItemCTypeMap().entrySet().iterator();
      while (iterCpy.hasNext()) {
         Map.Entry<String, ItemCType> entry = iterCpy.next();
         
         if ( entry.getKey().compareToIgnoreCase(childID) == 0 ) iterCpy.remove();
      }
   }
   
   /**
    * Create UDMPartOccurr to UDMPartOccurr Relations
    *
    * @param parentOccPart Parent Occurrence part 
    * @param childOccId Child Occurrence Id
    * @param udmTran the PLMXMLtoUDM UDMtoUdmTranslator
    *
    */
   private void createChildrenForOccurrenceParts(PartCType parentOccPart, String childOccId, UdmToUdmTranslator udmTran) {
      ItemCType.Children prtChildren = null;

      prtChildren = parentOccPart.getChildren();
      if (prtChildren == null) {
         prtChildren = new ItemCType.Children();
      }
      List<ChildCType> childColl = prtChildren.getChild();
      Iterator<ChildCType> iter = childColl.iterator();
      //check that the relationship doesnt already exist
      while (iter.hasNext() == true) {
         ChildCType childReltn = iter.next();
         // The match is exact and case-sensitive. An existing relation to the same child ends the
         // method, so running it again does not duplicate children.
         if (childReltn.getRefId().equals(childOccId)) return;
      }

      ChildCType childCType = new ChildCType();
      String parentCDefName = parentOccPart.getContentDefinitionType();
      childCType.setRefId(childOccId);
      // The child gets the parent's content definition, and its group is looked up for that same
      // type on both sides.
      childCType.setContentDefinitionType(parentCDefName);
      childCType.setChildFlags(0);      
      // an empty group name is used when no group is found in the config file
      String groupName = udmTran.getFirstGroupName(parentCDefName, parentCDefName);
      childCType.setGroupName(groupName == null ? "" : groupName);
      // m_occurrRelMap is keyed by child id, so a child related to two parents keeps only the last
      // relation there.
      setOccurrRelMap(childCType.getRefId(), childCType);

      childColl.add(childCType);
      logger.debug("Create relation between parent occurr "+parentOccPart.getId()+" and child occurr "+childOccId);
      if ( prtChildren != null && prtChildren.getChild().size() > 0 ) {
         parentOccPart.setChildren(prtChildren);
      }       
   }

   /**
    * getKeyByValue of a Map
    *
    * @param map Collection of Key=Pair
    * @param value The value to get the key for
    *
    */
   private static <T, E> T getKeyByValue(Map<T, E> map, E value) {
      // A null value searches for the first entry whose value is null, since equals cannot be
      // called on null. With a HashMap, "first" means iteration order.
      if (value == null) {
         for (Map.Entry<T, E> entry : map.entrySet()) {
            if (entry.getValue() == null) return entry.getKey();
         }
      } else {
         for (Map.Entry<T, E> entry : map.entrySet()) {
            if (value.equals(entry.getValue())) {
              return entry.getKey();
            }
         }
      }
      return null;
   }

   /**
    * Increment the index of a representation
    *
    * @param rule the representation base name
    * @param update save this index in the map
    *
    */
   private synchronized int getNextReprIndex(String rule, boolean update ) {
      // Returns 1 for an unseen name and the last index plus one afterwards; with update false the
      // index is only read. m_reprCounterMap is created by prepareMapsLegacyData, which must have
      // run first.
      int index = 0;

      if ( m_reprCounterMap.containsKey(rule) ) {
         index = m_reprCounterMap.get(rule);
         index++;    // increment
      } else {
         index = 1;
      }

      // update the reprCounter
      if (update == true) m_reprCounterMap.put(rule, index);

      return index;
   }

   /**
    * Increment the index of a proto part instance
    *
    * @param rule the current id of the instance
    * @param update save this index in the map
    *
    */
   private synchronized int getNextInstanceIndex(String rule, boolean update ) {
      // Same counting as getNextReprIndex, on m_instCounterMap, which prepareMapsLegacyData also
      // creates.
      int index = 0;

      if ( m_instCounterMap.containsKey(rule) ) {
         index = m_instCounterMap.get(rule);
         index++;    // increment
      } else {
         index = 1;
      }

      // update the instCounter
      if (update == true) m_instCounterMap.put(rule, index);

      return index;
   }

   /**
    * creates and relate new UDMPartProtoInst to UDM Proto part
    * @param udmTran translator instance
    * @param tcInstId ProductInstance key to search for
    * @param prodInstKey id of the instance part to create
    * @param protoOccurrId id of the parent proto part
    * @param protoId id of the child proto part
    * @param partList List of parts
    *
    */
   private void createAndRelateProtoInstance(UdmToUdmTranslator udmTran,
                                             String tcInstId, 
                                             String prodInstKey, 
                                             String protoOccurrId,
                                             String protoId,
                                             List<PartCType> partList) {

      // tcInstId must be a key of m_prodInstMap. The matrix string is split on whitespace and each
      // token parsed with Double.parseDouble, so a non-numeric token throws NumberFormatException.
      PLMXMLProdInst plmInst = m_prodInstMap.get(tcInstId);
         // create a transformation matrix at the occurrence level
      String tmString = plmInst.getTransfMatrix();
      TransformationMatrixCType tmObj = new TransformationMatrixCType();
      tmObj.setTransformationMatrixIsRelative(true);
      tmString = m_prodInstMap.get(tcInstId).getTransfMatrix();
      if (tmString != null) {

         // process the transf matrix
         StringTokenizer st2 = new StringTokenizer(tmString);
         while (st2.hasMoreTokens() == true) {
            String val = st2.nextToken();
            tmObj.getTransformationMatrix().add(Double.parseDouble(val));                  
         }
      }

      // Get the part which the instance will be tied to
      PLMXMLPart occurPlmxmlPart = getPLMXMLPart(protoOccurrId);
      PLMXMLPart protoPlmxmlPart = getPLMXMLPart(protoId);

      if ( occurPlmxmlPart != null ) {

         PartCType occurrInstPart = occurPlmxmlPart.getPart();
         PartCType fmtInstProto = null;

         // Create a instance reference on the part and create an instance part to handle it
         if (prodInstKey != null) {
            // add the partInst Key as the child Reference
            ItemCType.Children childrenOcc = occurrInstPart.getChildren();
            if ( childrenOcc == null ) {
               childrenOcc = new ItemCType.Children();
            }   

            boolean doesRelExists = childLookupByRefIdInChildren(childrenOcc, prodInstKey);

            // If the parent already has this instance as a child, the method returns before
            // creating anything, so partList gets each instance part only once.
            if ( doesRelExists == true ) return;

            ChildCType childOcc = new ChildCType();
            childOcc.setRefId(prodInstKey);
            childOcc.setContentDefinitionType("UDMPartProtoInst");
            childOcc.setChildFlags(0);
            String groupNameOcc = udmTran.getFirstGroupName("UDMPartProto", "UDMPartProtoInst");
            childOcc.setGroupName(groupNameOcc == null ? "" : groupNameOcc);
            childrenOcc.getChild().add(childOcc);
            occurrInstPart.setChildren(childrenOcc);

            // create a part proto inst to be populated
            fmtInstProto = new PartCType();
            fmtInstProto.setContentDefinitionType("UDMPartProtoInst");
            fmtInstProto.setId(prodInstKey);
            if (GenericUtils.isSm() == true) {
               fmtInstProto.setDisplayName(prodInstKey);
            }
            if (tmString != null) {
               fmtInstProto.setTransformationMatrix(tmObj);
            }
            fmtInstProto.setChildren(new ItemCType.Children());
         }

         // The child reference on the parent is already added at this point. It stays even when
         // the child prototype is missing and no instance part is emitted.
         if ( protoPlmxmlPart != null ) {

            PartCType protoPart = protoPlmxmlPart.getPart();
            if (protoPart == null )  return;
            
            // add the Proto Part as a Child Reference of the protoInst part
            if ( prodInstKey != null ) {
               ItemCType.Children childrenProto = protoPart.getChildren();
               if ( childrenProto == null ) {
                  childrenProto = new ItemCType.Children();
               }        

               // connect partInst with proto
               ChildCType partProto = new ChildCType();
               // The instance points at the dataset-preferred part when one exists, matching the
               // substitution made for occurrences in getAllParts.
               if ( protoPlmxmlPart.getDatasetPreferredPart() != null) {
                  partProto.setRefId(protoPlmxmlPart.getDatasetPreferredPart().getId());
               } else {
                  partProto.setRefId(protoId);
               }
               partProto.setContentDefinitionType("UDMPartProto");
               partProto.setChildFlags(0);
               // set-up groupname
               String groupNameProto = udmTran.getFirstGroupName("UDMPartProtoInst", "UDMPartProto");
               partProto.setGroupName(groupNameProto == null ? "" : groupNameProto);
               fmtInstProto.getChildren().getChild().add(partProto);

               Attributes protoAttr = fmtInstProto.getAttributes();
               if ( protoAttr == null) protoAttr = new Attributes(); 
               // PLMXML_UID takes the instance's application ref version; PLMXML_UID_MASTER takes
               // its label.
               AddAttributeToUDMAttributesElement(protoAttr, "PLMXML_PRODUCTINSTANCE_ID", protoPlmxmlPart.getSubType(), plmInst.getId(), "string");
               AddAttributeToUDMAttributesElement(protoAttr, "PLMXML_UID", protoPlmxmlPart.getSubType(), plmInst.getAppRefVersion(), "string");
               AddAttributeToUDMAttributesElement(protoAttr, "PLMXML_UID_MASTER", protoPlmxmlPart.getSubType(), plmInst.getAppRefLabel(), "string");
               fmtInstProto.setAttributes(protoAttr);

               // copy the proto part attributes when a dataset preferred part exists
               if ( protoPlmxmlPart.getDatasetPreferredPart() != null && 
                    GenericUtils.isSm() != true ) 
               {
                  // Outside Sm mode, the prototype's attributes are appended to the instance when
                  // a dataset-preferred part exists. The prototype must have an Attributes object.
                  protoAttr.getAttribute().addAll(protoPlmxmlPart.getPart().getAttributes().getAttribute());
               }
                  partList.add(fmtInstProto);
            }

         }
      }
   }
  
   /**
    * Traverse the UDM Part collection and ensure that there 
    * are no references to Part IDs that do not 
    * actually have PartObj defined.
    * @param partList List of parts that will be written to the udm file
    *
    */
   public void UpdateChildren(List<PartCType> partList) {
      String cDefName = null;

      UdmToUdmTranslator udmTran = getUDMTranslatorInstance();

      // cycle through each owning part and make sure that each
      // child being pointed at actually exists.
      Iterator<PartCType> iter = partList.iterator();
      while ( iter.hasNext() == true ) {
         PartCType partObj = iter.next();
         Children children = partObj.getChildren();

         if ( children == null ) continue;
         Iterator<ChildCType> iter2 = children.getChild().iterator();
         while ( iter2.hasNext() == true ) {
            ChildCType child = iter2.next();
            // A child id is resolved first against partList ignoring case, then against
            // m_itemCTypeMap by exact key. A child that resolves to neither is dropped.
            cDefName = GetCDefFromRelatedChild(partList, child.getRefId());
            // remove any children that point to objects that don't exist
            if ( cDefName == null ) {
               logger.debug("Remove child with refId: " + child.getRefId());
               iter2.remove();
               continue;
            }
            // A "Dummy" placeholder gets the translated content definition of the entity it points
            // to.
            if (child.getContentDefinitionType().compareToIgnoreCase("Dummy") == 0) {
               child.setContentDefinitionType(udmTran.getNewCDefName(cDefName, null));
            }
            // if there is no information about the group then find out what the group is 
            // from the udm config file information
            if ( child.getGroupName().length() == 0 ) {
               // An empty group name is filled from the config and stays empty when none is found;
               // getGroupName must not return null here.
               String groupName = udmTran.getFirstGroupName(child.getContentDefinitionType(), udmTran.getNewCDefName(cDefName, null));
               child.setGroupName(groupName == null ? "" : groupName);
            }
         }  
      }

      // now loop through the item map and make sure that we are only writing out
      // entries that have a Relation defined.
      Set<String> keys = m_itemCTypeMap.keySet();
      Iterator<String> keyIter = keys.iterator();
      while (keyIter.hasNext() == true) {
         String key = keyIter.next();

         // check for representations with no relation references to them and free their memory
         if (PlmxmlToUdm.m_outputallreps == true &&
             childLookupByRefId(key, getPartDSetRelMap()) == null &&
             childLookupByRefId(key, getDataSetExtFileRelMap()) == null) {
            // With m_outputallreps, an item not referenced by any part-dataset or dataset-file
            // relation is removed here so it is not written as an orphan. Removing through the key
            // set iterator also removes the map entry.
            logger.debug("Remove future orphan entity, represented with key " + key + " in \"m_itemCTypeMap\" map.");
            keyIter.remove();
            continue;
         }

         ItemCType itemType = m_itemCTypeMap.get(key);
         Children children = itemType.getChildren();

         if ( children == null ) continue;
         Iterator<ChildCType> childIter = children.getChild().iterator();
         while (childIter.hasNext() == true) {
            ChildCType child = childIter.next();

            // get the parent and child cdefs
            String parentCdefName = itemType.getContentDefinitionType();
            String childCdefName = child.getContentDefinitionType();

            // If the refid points to a ItemCType item then use the known cdef type instead
            if ( childCdefName.compareToIgnoreCase("Dummy") == 0 && 
                 m_itemCTypeMap.containsKey(child.getRefId()) == true ) {
               // Here the Dummy replacement uses only the item map, so children that point at
               // parts missing from the item map keep "Dummy".
               childCdefName = m_itemCTypeMap.get(child.getRefId()).getContentDefinitionType(); 
               child.setContentDefinitionType(childCdefName);
            }

            // if there is no information about the group then find out what the group is 
            // from the udm config file information; remove the child if none is found
            if ( child.getGroupName().length() == 0 ) {
               String groupName = udmTran.getFirstGroupName(parentCdefName, childCdefName);
               // Unlike the part pass above, an item child with no configured group is removed.
               if ( groupName == null) {
                  childIter.remove();
               } else {
                  child.setGroupName(groupName);
               }
            }
         }
      }   
      
   }

   /**
    * get the cdef from a relate child object
    * @param partList 
    * @param childRef
    *
    */
   private String GetCDefFromRelatedChild(List<PartCType> partList, String childRef) {
      // check the partList
      Iterator<PartCType> partIterator = partList.iterator();
      while ( partIterator.hasNext() == true ) {
         PartCType part = partIterator.next();
         if ( part.getId().compareToIgnoreCase(childRef) == 0) {
            return part.getContentDefinitionType();
         }      
      }   

      // check the itemCTypeMap 
      if ( m_itemCTypeMap.containsKey(childRef) == true ) {
         ItemCType item = m_itemCTypeMap.get(childRef);
         return item.getContentDefinitionType();
      }

      return null;
   }

   /**
    * get the attributes from a formRef ID
    *
    * @param id
    * @return The List of attributes
    *
    */
   public Attributes getAttributeListFromFormRef(String id) {
      if ( m_formRefAttr.containsKey(id) == true) {
         return m_formRefAttr.get(id);
      } else {
         return null;
      }
   }

   /**
    * Locate and create the Relationship types between proto parts and proto parts/instances.
    * @param partList List of parts
    */
   public List<PartCType> prepareProtoProtoRelations(List<PartCType> partList) {
      logger.debug("Entering prepareProtoProtoRelations");
      List<String> prodRevData = new ArrayList<String>();

      if ( m_prodRevViewMap == null || 
           m_prodInstMap == null || 
           m_partMap == null) 
      {
         return partList;
      }

      UdmToUdmTranslator udmTran = UdmToUdmTranslator.getInstance();
      if ( udmTran == null ) {
         GenericUtils.PrintError("Cannot get UDMv1-UDMv2 translation instance.");
         return partList;
      }

      ChildCType childCType = new ChildCType();
      TransformationMatrixCType tmObj = null;

      logger.debug("Loop through m_prodInstMap");
      Set<String> keySet = m_prodInstMap.keySet();
      Iterator<String> iter = keySet.iterator();
      while (iter.hasNext() == true) {

         String key = iter.next();
         PLMXMLProdInst plmInst = m_prodInstMap.get(key);
         tmObj = null;
         String tmString = plmInst.getTransfMatrix();
         logger.debug("Got product instance obj for key: " + key);
         logger.debug("Get ProductRevision View info to be used for the left (parent) side of relationship");
         // The list holds [view id, revision ref, content definition]. When no view lists the
         // instance, the data comes from the occurrence that uses it, and index 1 is then the
         // parent occurrence's prototype.
         prodRevData = getProtoPrtInfoFromProdRevView(key);
         if ( prodRevData == null || 
              (prodRevData == null && prodRevData.size() != 3) ) {
            //case where ProductRevisionViews do not exist
            prodRevData = getProtoPrtInfoFromOccPrts(key); 
         }

         if ( prodRevData == null  || prodRevData.size() != 3) {
            logger.error("No ProductRevisionView info - cannot create partProto-partProto relation.");
            continue;
         }
            
         // prodRevData contains: id, revision ref and content definition
         if (m_prodRevViewMap.containsKey(plmInst.getPartRef()) == true) {
            // Relations are built only for instances whose partRef names a ProductRevisionView.
            // The left side is the revision of the view listing the instance; the right side is
            // the revision of the view it places.
            PLMXMLProdRevView prodRevV= m_prodRevViewMap.get(plmInst.getPartRef());
            if ( prodRevData.get(1) == null || prodRevV.getRevisionRef() == null ) {
               logger.error("Cannot create Proto-Proto relation. Revision value(s) of related prototype parts: " + prodRevData.get(1) + ", " + prodRevV.getRevisionRef());
               continue;
            }
            // Equal revisions on both sides would relate a prototype to itself, so the instance is
            // skipped.
            if ( prodRevData.get(1).compareToIgnoreCase(prodRevV.getRevisionRef()) == 0 ) {
               logger.error("Cannot create Proto-Proto relation. Both relation side ids are equal: " + prodRevData.get(1));
               continue;
            }   
            
            logger.debug("Create prodInst-prodInst relation: " + prodRevData.get(1) + "-" + prodRevV.getRevisionRef());

            // create a transformation matrix at the occurrence level
            tmObj = new TransformationMatrixCType();
            tmObj.setTransformationMatrixIsRelative(true);

            tmString = m_prodInstMap.get(key).getTransfMatrix();
            if (tmString != null) {

               // process the transf matrix
               StringTokenizer st = new StringTokenizer(tmString);
               while (st.hasMoreTokens() == true) {
                  String val = st.nextToken();
                  tmObj.getTransformationMatrix().add(Double.parseDouble(val));                  
               }
            }

            PLMXMLPart plmxmlLeftPart = getPLMXMLPart(prodRevData.get(1));
            PLMXMLPart plmxmlRightPart = getPLMXMLPart(prodRevV.getRevisionRef());

            if ( plmxmlLeftPart != null ) {

               PartCType comp1 = plmxmlLeftPart.getPart();
               PartCType partObjFmtOcc = comp1;
               PartCType partInstObj = null;

               // Create a instance reference on the part and create an instance part to handle it
               if (key != null) {
                  // add the partInst Key as the child Reference
                  ItemCType.Children partChildren = comp1.getChildren();
                  if ( partChildren == null ) {
                     partChildren = new ItemCType.Children();
                  }   

                  boolean doesRelExists = childLookupByRefIdInChildren(partChildren, key);

                  // An instance already attached to the left prototype is skipped entirely, which
                  // keeps a second copy out of partList.
                  if ( doesRelExists == true ) continue;

                  ChildCType partInst = new ChildCType();
                  partInst.setRefId(key);
                  partInst.setContentDefinitionType("UDMPartProtoInst");
                  partInst.setChildFlags(0);
                  String groupNameOcc = udmTran.getFirstGroupName("UDMPartProto", "UDMPartProtoInst");
                  partInst.setGroupName(groupNameOcc == null ? "" : groupNameOcc);
                  partChildren.getChild().add(partInst);
                  partObjFmtOcc.setChildren(partChildren);

                  // create a part inst object to be populated
                  partInstObj = new PartCType();
                  partInstObj.setContentDefinitionType("UDMPartProtoInst");
                  partInstObj.setId(key);
                  if (GenericUtils.isSm() == true) {
                     partInstObj.setDisplayName(key);
                  }
                  if (tmString != null) {
                     partInstObj.setTransformationMatrix(tmObj);
                  }
                  partInstObj.setChildren(new ItemCType.Children());
               }

               // The instance part is added to partList only when the right-hand prototype
               // resolves. The child reference on the left prototype is kept either way.
               if ( plmxmlRightPart != null ) {
                  PartCType comp2 = plmxmlRightPart.getPart(); 
                  if ( comp2 == null) continue;   
                  if ( key != null ) 
                  {
                     ItemCType.Children childrenPart = comp2.getChildren();
                     if ( childrenPart == null ) {
                        childrenPart = new ItemCType.Children();
                     }        

                     // connect partInst with proto  
                     ChildCType partProto = new ChildCType();
                     if ( plmxmlRightPart.getDatasetPreferredPart() != null) {
                        partProto.setRefId(plmxmlRightPart.getDatasetPreferredPart().getId());
                     } else {
                        partProto.setRefId(prodRevV.getRevisionRef());
                     }
                     partProto.setContentDefinitionType("UDMPartProto");
                     partProto.setChildFlags(0);
                     // set-up groupname
                     String groupNameProto = udmTran.getFirstGroupName("UDMPartProtoInst", "UDMPartProto");
                     partProto.setGroupName(groupNameProto == null ? "" : groupNameProto);
                     partInstObj.getChildren().getChild().add(partProto);

                     // add product instance ids as attributes to the instance part
                     Attributes protoAttr = partInstObj.getAttributes();
                     if ( protoAttr == null) protoAttr = new Attributes(); 
                     AddAttributeToUDMAttributesElement(protoAttr, "PLMXML_PRODUCTINSTANCE_ID", plmxmlRightPart.getSubType(), plmInst.getId(), "string");
                     AddAttributeToUDMAttributesElement(protoAttr, "PLMXML_UID", plmxmlRightPart.getSubType(), plmInst.getAppRefVersion(), "string");
                     AddAttributeToUDMAttributesElement(protoAttr, "PLMXML_UID_MASTER", plmxmlRightPart.getSubType(), plmInst.getAppRefLabel(), "string");
                     partInstObj.setAttributes(protoAttr);

                     // copy the proto part attributes when a dataset preferred part exists
                     if ( plmxmlRightPart.getDatasetPreferredPart() != null && GenericUtils.isSm() != true) 
                     {
                        protoAttr.getAttribute().addAll(plmxmlRightPart.getPart().getAttributes().getAttribute());
                     }
                     partList.add(partInstObj);
                  }
               }
            }
         }
      }

      logger.debug("Exiting prepareProtoProtoRelations");
      return partList;
   }

   /**
    * Create Occurrence-Occurrence Relationship objects.
    */   
   private void prepareOccurrOccurrRelations() {
      if ( m_occurrRelMap == null) return;

      UdmToUdmTranslator udmTran = UdmToUdmTranslator.getInstance();
      if ( udmTran == null ) {
         GenericUtils.PrintError("Cannot get UDMv1-UDMv2 translation instance.");
         return;
      }

      if ( m_occurrRelMap.size() > 0 ) logger.debug("\"Occurrence-Occurrence\" references were already created.");

      Set<String> keySet = m_partMap.keySet();
      Iterator<String> partIter = keySet.iterator();
      PartCType partoccu;
      String partOccuId;
      while (partIter.hasNext() == true) {
         String key = partIter.next();
         partoccu = m_partMap.get(key).getPart();
         partOccuId = m_partMap.get(key).getPart().getId();

        if ( m_partMap.get(key).isOccurrence() == false)  continue;
        PLMXMLProdInst prodInst = null;

        // The occurrence id is tried as a ProductInstance key both as given and with the ".p"
        // suffix.
        if ( m_prodInstMap.containsKey(partOccuId)) prodInst = m_prodInstMap.get(partOccuId);
        else if ( m_prodInstMap.containsKey(partOccuId + ".p")) 
                     prodInst = m_prodInstMap.get(partOccuId + ".p");
        if ( prodInst == null) continue;
        
        String prodRevRef = null;

        // Get the instance references of the ProductRevisionView
        if (m_prodRevViewMap.containsKey(prodInst.getPartRef())) {
           PLMXMLProdRevView prodRevV = m_prodRevViewMap.get(prodInst.getPartRef());
           prodRevRef = prodRevV.getInstanceRefs();
        }
        
        if (prodRevRef == null) continue;
        
        // create the occurrence part relations
        ItemCType.Children children = partoccu.getChildren();
        if ( children == null ) children = new ItemCType.Children();
        // Tokenize prodRevRef attribute
        StringTokenizer st = new StringTokenizer(prodRevRef);
        while (st.hasMoreTokens() == true) {
           String token = st.nextToken();
           // Instance refs carry a leading "#", which is removed before lookup.
           token = GenericUtils.RemoveLeadingHash(token);
           if ( token == null ) continue;

           // only occurrence parts are related
           if ( getPLMXMLPart(token) == null ) continue;
           // Only tokens that name occurrence parts become children; prototypes and unknown ids
           // are ignored.
           if ( getPLMXMLPart(token).isOccurrence() == false ) continue;
           if ( childLookupByRefIdInChildren(children, token) == true ) continue;

           // get the cdef of the child from the translation table
           String cdefName = udmTran.getNewCDefName(getPLMXMLPart(token).getPart().getContentDefinitionType(), null);

           ChildCType child = new ChildCType();
           child.setRefId(token);

           String groupName = udmTran.getFirstGroupName(cdefName, cdefName);
           child.setGroupName(groupName == null ? "" : groupName);
           child.setChildFlags(0);
           child.setContentDefinitionType(cdefName);
           setOccurrRelMap(child.getRefId(), child);
           
           children.getChild().add(child);
          logger.debug("Create relation between parent occurr (productinstance) "+partOccuId+
                   " and child occurr (productinstance) "+token);
      
        }   
        // Children are set back even when nothing was added, leaving an empty container on
        // occurrences that had none.
        partoccu.setChildren(children);
      }   
    }


   /**
    * Get id, revision ref and content definition of the ProductRevisionView
    * whose instance refs contain the given ProductInstance id
    * @param prodRevId ProductInstance id
    */   
   public List<String> getProtoPrtInfoFromProdRevView(String prodRevId) {
      String key = null;
      PLMXMLProdRevView prodRevV = null;  
      List<String> prodRevData = new ArrayList<String>();

      Set<String> keySet = m_prodRevViewMap.keySet();
      Iterator<String> iter = keySet.iterator();
      while (iter.hasNext() == true) {
         key = iter.next();
         prodRevV = m_prodRevViewMap.get(key);
         String instRef = prodRevV.getInstanceRefs();
         if ( instRef == null ) continue;

         StringTokenizer st = new StringTokenizer(instRef, " ");
         String inst = null;

         // identify the proto part referenced by this instance.
         while (st.hasMoreTokens() == true) {
            inst = st.nextToken();
            // A token matches ignoring case, either as given or with ".p" appended. The first
            // matching view in iteration order wins, and entries of the returned list may be null.
            if ( inst.compareToIgnoreCase(prodRevId) == 0 ) {
               prodRevData.add(prodRevV.getId());
               prodRevData.add(prodRevV.getRevisionRef());
               prodRevData.add(prodRevV.getContentDef());
               return prodRevData;   
            } else if ( (inst + ".p").compareToIgnoreCase(prodRevId) == 0) {
               prodRevData.add(prodRevV.getId());
               prodRevData.add(prodRevV.getRevisionRef());
               prodRevData.add(prodRevV.getContentDef());
               return prodRevData;   
            }
         }
      }
      
     return null;
   }

    /**
    * Gets items of the given class from the UDM item collection
    * 
    * @param objType simple class name of the items
    */   
   public <T extends ItemCType> List<T> getUDMRepresentations(String objType) {
      if ( m_itemCTypeMap == null ) return null;

      List<ItemCType> retList = new ArrayList<ItemCType>();
      Set<String> keySet = m_itemCTypeMap.keySet();
      Iterator<String> iter = keySet.iterator();
      while (iter.hasNext() == true) {
         String key = iter.next();
         ItemCType obj = m_itemCTypeMap.get(key);
         // Items are matched by simple class name ignoring case, for example
         // "RepresentationPartCType". The cast is unchecked, so T must be the class named by
         // objType.
         String currentObj = obj.getClass().getSimpleName();
         
         if ( currentObj.compareToIgnoreCase(objType) == 0 ) {
            retList.add(m_itemCTypeMap.get(key));
         }
      }
      // return the list
      return (List<T>) retList;
    }
   
    /**
    * Set the external id of an occurrence part from the master of its prototype
    * @param p PartCType
    */   
   private void setProductIdFromPLMXMLProduct(PartCType p) {

      String id = p.getPrototypeRefId();
      // make sure there is a prototype id to search for
      if ( id == null ) return;

      if ( id.length() > 0 ) {

         // get the associated plmxml part if it was referenced
         PLMXMLPart o =  getPLMXMLPart(id);
         if ( o == null ) return;

         // use the master of the prototype for the external id
         String prodMetaId = o.getMasterRef(); 
         // The external id comes from the prototype's master part, not from the prototype itself.
         if ( prodMetaId == null ) return;
         if ( m_partMap.containsKey(prodMetaId) == false ) return;
         String extId = m_partMap.get(prodMetaId).getPart().getExternalID();
         logger.debug("Set externalId: " + extId + " to occurrence part: " + p.getId());
         p.setExternalID(extId);
         Attributes attrs = p.getAttributes();
         if (attrs == null) attrs = new Attributes();
         AddAttributeToUDMAttributesElement(attrs, "PLMXML_EXTERNAL_ID", o.getSubType(), extId, "string"); 

      }
   }

   /**
    * get the value for a given attribute name of the protoPart if it exists,
    * otherwise of the given part
    *
    * @param tocc Occurrence of Part
    * @param attrName Name of the attribute
    * 
    * @return String containing the attribute requested
    */
   public String getProtoPartAttributeValue(PartCType tocc, String attrName) {
       PartCType refPart = tocc; 
       List<AttributeCType> attrNames; 
 
       if ( tocc == null ) return null;

       // Search through the proto reference if it exists
       String protoId = tocc.getPrototypeRefId();
       // Falls back to the occurrence's own attributes when the prototype is not found. The chosen
       // part must have an Attributes object.
       if ( protoId != null && protoId.length() > 0 ) {
         PLMXMLPart partObj = getPLMXMLPart(protoId);
          if ( partObj != null ) {
            refPart = partObj.getPart();
          }
       }   

       // now search for the attribute in the detected part
       Attributes attrs = refPart.getAttributes();
       attrNames = attrs.getAttribute();
       Iterator<AttributeCType> attReg =  attrNames.iterator();

       while ( attReg.hasNext() == true ) {
          AttributeCType attr = attReg.next();
          if ( attr.getName().compareToIgnoreCase(attrName) == 0 ) {
             return attr.getContent();
          }
       }
       return null;
   }      

   /**
    * get the value for a given attribute name of the given part
    *
    * @param refPart Part to get value from
    * @param name Name of the attribute
    * @param subtype Subtype of the plmxml object
    * 
    * @return String containing the attribute requested
    */
   public synchronized String getPartCTypeAttributeValue(PartCType refPart, String name, String subtype) {
      List<AttributeCType> attrNames; 
 
      if ( refPart == null ) return null;

      String attrName = PLMXMLUDMConfigReader.getInstance().GetUDMEntityAttrib(name, subtype);
      if (attrName == null) attrName = name;   

      // now search for the attribute in the detected part
      Attributes attrs = refPart.getAttributes();
      attrNames = attrs.getAttribute();
      Iterator<AttributeCType> attReg =  attrNames.iterator();

      while ( attReg.hasNext() == true ) {
         AttributeCType attr = attReg.next();
         if ( attr.getName().compareToIgnoreCase(attrName) == 0 ) {
            return attr.getContent();
         }
      }

      return null;
   }      

   /**
    * Add an attribute to the list of attributes
    * 
    * @param attrs Set of Member Attributes
    * @param name Attribute Name
    * @param value Attribute Value
    * @param type Attribute String Type
    * 
    */
   public void AddAttributeToUDMAttributesElement(Attributes attrs, String name, String value, String type){
      AttributeCType attr = new AttributeCType();
      attr.setName(name);
      if ( type == null ) {
         attr.setType(AttribSType.STRING);
      } else {
         attr.setType(AttribSType.fromValue(type));
      }
      if (value != null) {
         // One trailing ";" is removed, then whitespace is trimmed. Example: "Released;" gives
         // "Released" and "A;;" gives "A;". A null value adds nothing.
         if (value.length() > 0 && value.endsWith(";")) {
             value = value.substring(0, value.length()-1);
         }
         attr.setContent(value.trim());
         // Values containing non-ASCII characters are also stored in valueutf8.
         if(UDMGenHelper.isNonASCIIChar(value.trim()) == true){
            attr.setValueutf8(value.trim());
         }
         attrs.getAttribute().add(attr);
      }
   }
   
   /**
    * Add an conditional attribute to the list of attributes
    * 
    * @param attrs Set of Member Attributes
    * @param name Attribute Name
    * @param subType Subtype of the plmxml object
    * @param value Attribute Value
    * @param type Attribute String Type
    * 
    */
   public synchronized void AddAttributeToUDMAttributesElement(Attributes attrs, String name, String subType, String value, String type){

     // look up the subtype specific attribute name first, then the base name
     String retName = PLMXMLUDMConfigReader.getInstance().GetUDMEntityAttrib(name, subType);
     // Lookup order: the subtype-specific name, then the base name, then the raw name.
     if ( retName == null ) {
        retName = PLMXMLUDMConfigReader.getInstance().GetUDMEntityAttrib(name, null);
        if ( retName == null ) {
           AddAttributeToUDMAttributesElement(attrs, name, value, type);
           return;
        }
     }
      
     AddAttributeToUDMAttributesElement(attrs, retName, value, type);

     // a subtype specific entry exists, so also add the attribute under its base name
     if (PLMXMLUDMConfigReader.getInstance().getUDMAttrib_subType(name, subType) != null ) {
        // When a subtype-specific entry exists, the value is written a second time under the base
        // name.
        String baseName = PLMXMLUDMConfigReader.getInstance().GetUDMEntityAttrib(name, null);
        if ( baseName != null ) {
           AddAttributeToUDMAttributesElement(attrs, baseName, value, type);
        }
     }
   }
   
   /**
    * Add all InstanceGraph root Ids to the collection of root Ids to parse
    *
    */
   public boolean addInstGraphRootIdsToRootIdList() {
      if (m_instanceGraphRootList != null) {
            Iterator<String> iter = m_instanceGraphRootList.iterator();
            while (iter.hasNext()) {
               String rootRef = iter.next();
               // The leading "#" is stripped. Because rootRef is null, none of these ids are added
               // when a root id search list is configured. The method returns true even for an
               // empty list.
               setUDMRootItem( GenericUtils.RemoveLeadingHash(rootRef), null );
            }
            return true;
      } else {
         GenericUtils.PrintError("No root item was found while parsing InstanceGraph element.");
         return false;
      }
   }

   /**
    * Populate m_partMap with Occurrence objects derived from m_prodInstMap
    * when it contains no Occurrences.
    */
   private void validatePartMap() {
      Set<String> indexOccurrence = m_partMap.keySet();
      Iterator<String> indOccIter = indexOccurrence.iterator();
      PLMXMLPart currentPlmxmlPart = null;
      
      // A single occurrence in m_partMap is enough to skip the synthesis below.
      while (indOccIter.hasNext() == true) {
         String key = indOccIter.next();
         currentPlmxmlPart = m_partMap.get(key);
         if ( currentPlmxmlPart.isOccurrence() == true) {
            logger.debug("Occurrences exist in \"m_partMap\".");
           return; 
         }
      }

      UdmToUdmTranslator udmTran = UdmToUdmTranslator.getInstance();
      if ( udmTran == null ) {
         GenericUtils.PrintError("Cannot get UDMv1-UDMv2 translation instance.");
         return;
      }
         
      logger.debug("Occurrences do not exist in \"m_partMap\". Need to create them off \"m_prodInstMap\".");
      PLMXMLPart plmxmlPart = new PLMXMLPart();
      PartCType partType = new PartCType();
      Attributes attrs = new Attributes();
      Set<String> refIdSet = m_prodInstMap.keySet();
      Iterator<String> refIdIter = refIdSet.iterator();
      
      while (refIdIter.hasNext() == true) {
         String refid = refIdIter.next();
         PLMXMLProdInst plmInst = m_prodInstMap.get(refid);
         // One occurrence per ProductInstance: its id is the instance id and its
         // protoInstanceRefId is that id plus ".p". Example: "i4" gives "i4.p".
         partType.setId(plmInst.getId());
         partType.setProtoInstanceRefId(plmInst.getId() + ".p");
         String cdefName = udmTran.getNewCDefName(plmInst.getOccurrContentDef(), null);
         partType.setContentDefinitionType(cdefName);
         partType.setExternalID(plmInst.getId());
         AddAttributeToUDMAttributesElement(attrs, "PLMXML_EXTERNAL_ID", plmxmlPart.getSubType(), plmInst.getId(), "string"); 
         partType.setExternalSystem(ConfigReader.GetPDMSystemVersion());
         String partRef = null;
         // use the revision ref of the ProductRevisionView referenced by this instance as prototype
         if (m_prodRevViewMap.containsKey(plmInst.getPartRef())) {
            // The prototype is the revisionRef of the view named by partRef. It is null when that
            // view is unknown.
            PLMXMLProdRevView prodRevV = m_prodRevViewMap.get(plmInst.getPartRef()); 
            partRef = prodRevV.getRevisionRef(); 
         }
         partType.setPrototypeRefId(partRef);
         String name = getProtoPartDisplayName(partRef);

         // in the case where the reference has been detected then set as the
         // the display name otherwise just use the partRef value
         if ( name == null ) {            
            AddAttributeToUDMAttributesElement(attrs, "PLMXML_OCCURRENCE_DISPLAY_NAME", plmxmlPart.getSubType(), partRef, "string"); 
            if (GenericUtils.isSm() == true) {
               partType.setDisplayName(partRef);
            }
         } else {
            AddAttributeToUDMAttributesElement(attrs, "PLMXML_OCCURRENCE_DISPLAY_NAME", plmxmlPart.getSubType(), name, "string"); 
            if (GenericUtils.isSm() == true) {
               partType.setDisplayName(name);
            }
         }   

         // A missing revision still writes the attribute with an empty value, since only null
         // values are skipped.
         String rev = getProtoPartRevision(partRef);
         if ( rev == null ) {
            AddAttributeToUDMAttributesElement(attrs, "PLMXML_OCCURRENCE_REVISION", plmxmlPart.getSubType(), "", "string"); 
         } else {
            AddAttributeToUDMAttributesElement(attrs, "PLMXML_OCCURRENCE_REVISION", plmxmlPart.getSubType(), rev, "string"); 
         }
         AddAttributeToUDMAttributesElement(attrs, "PLMXML_IS_PART_ITEM", plmxmlPart.getSubType(), Integer.toString(PDMConstants.UDM_ATTR_IS_PART.PART.ordinal()), "string"); 
         partType.setAttributes(attrs);
         plmxmlPart.setPart(partType);
         plmxmlPart.setOccurrence(true);
         plmxmlPart.setDataSetRefs(new ArrayList());
         plmxmlPart.setFormRefs(new ArrayList());

         setPartMap(partType.getId(), plmxmlPart);
         // New objects are needed for each iteration because the previous ones are now stored in
         // m_partMap.
         plmxmlPart = new PLMXMLPart();
         partType = new PartCType();
         attrs = new Attributes();
      }
   }

   /**
    * getProtDisplayName by searching for the part using the prototypeRef id
    * @param prototypeRefId String referenced to the prototype of the occurrence the request is being made for
    * 
    * @return String containing the attribute requested
    *
    */
   public synchronized String getProtoPartDisplayName(String prototypeRefId) {

      if ( prototypeRefId == null ) return null;

      String retVal = null;

      if ( prototypeRefId.length() > 0 ) {
         // get the associated plmxml part if it was referenced
         PLMXMLPart o =  getPLMXMLPart(prototypeRefId);
         // Only a prototype qualifies; an occurrence with this id yields null.
         if ( o == null || o.isOccurrence() == true) {
            logger.debug("Prototype Part with Id: " + prototypeRefId + " was not found.");
            retVal = null;
         } else {
            logger.debug("Prototype Part with Id: " + prototypeRefId + " was found.");
            retVal = o.getPart().getDisplayName();
         }   
      }

      return retVal;
   }

   /**
    * getProtRevision by searching for the part using the prototypeRef id
    *
    * @param prototypeRefId String referenced to the prototype of the occurrence the request is being made for
    * 
    * @return String containing the attribute requested
    *
    */
   public synchronized String getProtoPartRevision(String prototypeRefId) {

      if ( prototypeRefId == null ) return null;

      String retVal = null;

      if ( prototypeRefId.length() > 0 ) {
         // get the associated plmxml part if it was referenced
         PLMXMLPart o =  getPLMXMLPart(prototypeRefId);
         if ( o == null ) {
            logger.debug("Prototype Part with Id: " + prototypeRefId + " was not found.");
            retVal = null;
         } else {
            logger.debug("Prototype Part with Id: " + prototypeRefId + " was found.");
            retVal = o.getRevision();
         }   
      }

      return retVal;
   }
      
   /**
    * Replace the first child reference with the same refId in the part collection.
    *
    * @param objValue child value which replaces the existing one
    *
    */
   public void updateChildReference(ChildCType objValue) {

         Set keySet = m_partMap.keySet();
         Iterator iter = keySet.iterator();
         while (iter.hasNext() == true) {
            String key = (String) iter.next();
            PLMXMLPart comp = m_partMap.get(key);
            if (comp.getPart().getChildren() == null) {
               continue;
            }
            
            List<ChildCType> child = comp.getPart().getChildren().getChild();
            ChildCType childCType = null;
            
            Iterator iter5 = child.iterator();
            while (iter5.hasNext() == true) {
               childCType = (ChildCType) iter5.next();
               // Only the first match across the whole part map is replaced, and the replacement
               // is appended at the end of the list. Returning right after List.remove means the
               // iterator is never advanced over the modified list, which would throw
               // ConcurrentModificationException.
               if (childCType.getRefId().compareToIgnoreCase(objValue.getRefId()) == 0) {
                  child.remove(childCType);
                  child.add(objValue);
                  return;
               }
            }
         }

    }
   /**
    * Replace the first child reference with the same refId in the item collection.
    * 
    * @param objValue File
    */
   public void updateFileReference(ChildCType objValue) {
      
      Set<String> keySet = m_itemCTypeMap.keySet();
      Iterator<String> iter = keySet.iterator();
      while (iter.hasNext() == true) {
         String key = iter.next();
         ItemCType obj = m_itemCTypeMap.get(key);
         if (obj.getChildren() == null) continue;
            List<ChildCType> child = obj.getChildren().getChild();
            ChildCType childCType = null;
            
            Iterator iter5 = child.iterator();
            while (iter5.hasNext() == true) {
               childCType = (ChildCType) iter5.next();
               // Same replacement rule as updateChildReference, applied to the item map.
               if (childCType.getRefId().compareToIgnoreCase(objValue.getRefId()) == 0) {
                  child.remove(childCType);
                  child.add(objValue);
                  return;
               }
            }
        }
   }

   /**
    * Add release status names collected during plmxml parse time as part attributes.
    */
   private void AddReleaseStatustMetaData() {
   
      Set keySet;
      Set releaseStatus;
      StringTokenizer st;
      Attributes attrs;
      PartCType partObj;
      String currentStatement = null;
      String releaseName = new String();
      Iterator iter;
      AttributeCType attr;

      if ((m_partMap == null) || (m_releaseStatusMap == null)) return;

      // Status names are joined with the configured delimiter and the trailing delimiter is
      // removed. Example with delimiter ",": "Released" and "Approved" give "Released,Approved". A
      // status key may hold several space-separated "#id" tokens, and only ids present in
      // m_releaseStatusMap count.
      String id = ConfigReader.GetUdmxmlAttribDelimiter();
      if (id == null) {
         GenericUtils.PrintError("Cannot get UDM Attribute delimiter from configuration file.");
         return;
      }
      
      keySet = m_partMap.keySet();
      iter = keySet.iterator();
      
      while (iter.hasNext() == true) {
         attr = new AttributeCType();
         String key = (String) iter.next();
         partObj = m_partMap.get(key).getPart();
         releaseName = new String();
         releaseStatus = m_partMap.get(key).getReleaseStatusRefs().keySet();
        
         // make sure there are release statuses listed before proceeding 
         if (releaseStatus == null || releaseStatus.isEmpty() == true ) continue;
         Iterator iterRelease = releaseStatus.iterator();
         
         while (iterRelease.hasNext() == true) {
            boolean exists = false;
            String relKey = (String) iterRelease.next();
            
            st = new StringTokenizer(relKey);
            while (st.hasMoreTokens() == true) {
               currentStatement = st.nextToken(); 
         
               // find the release obj
               currentStatement = GenericUtils.RemoveLeadingHash(currentStatement);  
         
               if (m_releaseStatusMap.containsKey(currentStatement)) {
                  exists = true;
                  releaseName = releaseName+m_releaseStatusMap.get(currentStatement).getName()+id;
               }  
            }  
            
            // only set the release if an actual reference has been processed
            if (exists == true) {
               attrs = partObj.getAttributes();
               attr.setName(m_partMap.get(key).getReleaseStatusRefs().get(relKey));
               attr.setType(AttribSType.STRING);
               if (releaseName != null && releaseName.length() > 0 ) {
                  if (releaseName.length() > 0 && releaseName.endsWith(id)) {
                     int delimLen = id.length();
                     releaseName = releaseName.substring(0, releaseName.length()-delimLen);
                  }
                  attr.setContent(releaseName.trim());
                  if(UDMGenHelper.isNonASCIIChar(releaseName.trim()) == true){
                     attr.setValueutf8(releaseName.trim());
                  }
               }   
               // An existing attribute with the same name, ignoring case, is replaced in place;
               // otherwise the new one is appended.
               int attrId = getIndexFromAttributesByName(attrs, m_partMap.get(key).getReleaseStatusRefs().get(relKey));
               if (attrId != -1) {
                  attrs.getAttribute().set(attrId, attr);
               } else {
                  attrs.getAttribute().add(attr);
               }
               // set the attributes on the part level
               partObj.setAttributes(attrs);
            }
            attr = new AttributeCType();   // shift to a new attribute even if it does not exist
         }   
      }
   }
  
   /**
    * Query the existence of an attribute in the list of attributes. Return the index
    * of that list, -1 if the named attribute was not found.
    * 
    * @param attrs Set of UDM attributes
    */
   public int getIndexFromAttributesByName(Attributes attrs, String attrName){
       // check if the name of the attribute is the same as one in the array
       ListIterator<AttributeCType> listIter = attrs.getAttribute().listIterator();
       while(listIter.hasNext()){
           AttributeCType attr = listIter.next();
           if (attr.getName().compareToIgnoreCase(attrName) != 0) continue;
           // nextIndex() - 1 is the index of the element just returned. The first match ignoring
           // case wins.
           return listIter.nextIndex()-1;
       }
       return -1;
   }

   /**
    * Add master attributes, release statuses and owning user information to each part.
    */
   private void addMoreAttributes() {

      Attributes attrs;
      boolean releaseMetaData = true;
      boolean userMetaData = true;

      if (m_partMap == null) return;
      // check if there are any release status marks associated
      if (m_releaseStatusMap == null) releaseMetaData = false;

      // check if the maps have been setup
      if (m_userMap == null) userMetaData = false;
      
      String id = ConfigReader.GetUdmxmlAttribDelimiter();
      if (id == null) {
         GenericUtils.PrintError("Cannot get UDM Attribute delimiter from configuration file.");
         return;
      }
      
      Set<String> partSet = m_partMap.keySet();
      Iterator<String> partIter = partSet.iterator();
      Iterator<AttributeCType> attrIter;
      Iterator<String> relIter;
      Iterator<AttributeCType> child;
      List<AttributeCType> master;

      while (partIter.hasNext() == true) {         
         String key = partIter.next();
         String masterRef = m_partMap.get(key).getMasterRef();

         if ( masterRef != null ) {
            if ( m_partMap.containsKey(masterRef) == true) {
            
               // copy attributes from the master to the part when the master has no content definition
               PartCType masterObj = m_partMap.get(masterRef).getPart();
               if (masterObj.getContentDefinitionType() == null) {
                  // Master attributes are copied only when the master has no content definition.
                  // The same attribute objects are added to the part.
                  attrs = masterObj.getAttributes();
                  master = attrs.getAttribute();
                  child = master.iterator();
                  while (child.hasNext() == true) {
                     AttributeCType attr = child.next();
                     PartCType childObj = m_partMap.get(key).getPart();
                     attrs = childObj.getAttributes();
                     attrs.getAttribute().add(attr);
                     childObj.setAttributes(attrs);
                  }
               }
            }  
         }   

         AttributeCType attr;

         if (releaseMetaData == true) {
            PartCType partObj = m_partMap.get(key).getPart();
            attr = new AttributeCType();
            String releaseName = new String();
            Set<String> releaseStatus = m_partMap.get(key).getReleaseStatusRefs().keySet();
            
            // make sure there are release statuses listed before proceeding 
            if ((releaseStatus != null) && !(releaseStatus.isEmpty())) {
               relIter = releaseStatus.iterator();
         
               while (relIter.hasNext() == true) {         
                  boolean exists = false;
                  String key2 = relIter.next();
            
                  StringTokenizer st = new StringTokenizer(key2);
                  while (st.hasMoreTokens() == true) {
                     String relEntry = st.nextToken(); 
            
                     // find the release obj
                     relEntry = GenericUtils.RemoveLeadingHash(relEntry);  
            
                     if (m_releaseStatusMap.containsKey(relEntry)) {

                        exists = true;
                        // Names are joined as in AddReleaseStatustMetaData, with the trailing
                        // delimiter removed below.
                        releaseName = releaseName+
                        m_releaseStatusMap.get(relEntry).getName()+id;
                     }  
                  }  
                  
                  // only set the release if an actual reference has been processed
                  if (exists == true) {
                     // set the release status created
                     attrs = partObj.getAttributes();

                     attr.setName(m_partMap.get(key).getReleaseStatusRefs().get(key2));
                     attr.setType(AttribSType.STRING);

                     if (releaseName != null && releaseName.length() > 0 ) {
                         if (releaseName.length() > 0 && releaseName.endsWith(id)) {
                            int delimLen = id.length();
                            releaseName = releaseName.substring(0, releaseName.length()-delimLen);
                         }
                         attr.setContent(releaseName.trim());
                         if(UDMGenHelper.isNonASCIIChar(releaseName.trim()) == true){
                             attr.setValueutf8(releaseName.trim());
                         }
                     }   
                     
                     // check if the name of the attribute is the same as one in the array
                     attrIter = attrs.getAttribute().listIterator();
                     int attrIndex = -1;
                     ListIterator<AttributeCType> attrListIter = (ListIterator<AttributeCType>) attrIter;
                     while(attrListIter.hasNext()){
                         AttributeCType atTemp = attrListIter.next();
                         if(atTemp.getName().compareToIgnoreCase(attr.getName()) == 0){
                             attrIndex = attrListIter.nextIndex()-1;
                             break;
                         }
                     }
                     // Replaced in place so the attribute keeps its position.
                     if(attrIndex != -1){
                         attrs.getAttribute().set(attrIndex, attr);
                     }
                     else{
                         attrs.getAttribute().add(attr);
                     }
                  }
                  attr = new AttributeCType();   // shift to a new attribute even if it does not exist
               }   
            }
         }

         // iterate through the partMap and write 'owning_user' info to the UDM      
         if (userMetaData == true) {
            PartCType partObj = m_partMap.get(key).getPart();

             Iterator<UserValue> it =
             m_partMap.get(key).getUserData().getUserValue().iterator();

             while (it.hasNext() == true) {
                UserValue userRef = it.next();
                // Only "owning_user" entries are expanded; other user values are ignored here.
                if (userRef.getTitle().compareToIgnoreCase("owning_user") == 0) {
                   addOwningUserInfo(partObj.getAttributes(), userRef); 
                }
             }
         }
      }

      // Also add owning user information to the items that have user data
      if ( m_itemCTypeMap != null && userMetaData == true ) {

         Set<String> itemSet = m_itemCTypeMap.keySet();
         Iterator<String> itemIter = itemSet.iterator();
         while (itemIter.hasNext() == true) {
            String key = itemIter.next();
            // An item gets owning user data only when m_userMap holds user data under the item's
            // own id.
            if (m_userMap.containsKey(key) == false) continue;

            ItemCType cadObj = m_itemCTypeMap.get(key);

             Iterator<UserValue> it =
             ((PLMXMLElements.UserData)m_userMap.get(key)).getUserValue().iterator();

             while (it.hasNext() == true) {
                UserValue userRef = it.next();
                if (userRef.getTitle().compareToIgnoreCase("owning_user") == 0) {
                   addOwningUserInfo(cadObj.getAttributes(), userRef);
                }
            }
         }
      }
   }

   /**
    * Add owning user information
    *
    * @param attrList List of attributes
    *
    */
   private void addOwningUserInfo(Attributes attrList, UserValue userRef) {

      if ( m_userMap == null ) return;

      // Follows the chain user, then organisation, then role, through dataRef. Values without a
      // dataRef are added as literal attributes. The m_userMap entries must be of the cast type at
      // each step.
      if ( m_userMap.containsKey(userRef.getDataRef()) == true ) 
      {
         AttributeCType attrObj = new AttributeCType();
         SetUDMAttribute(attrObj, userRef.getTitle(), userRef.getType(), 
                         ((PLMXMLElements.User)m_userMap.get(userRef.getDataRef())).getUserId());
         attrList.getAttribute().add(attrObj);
         
         UserData userData = ((PLMXMLElements.User)m_userMap.get(userRef.getDataRef())).getUserData();
         Iterator<UserValue> it = userData.getUserValue().iterator();
         while (it.hasNext() == true) {
            UserValue userValRef = it.next();
            if (userValRef.getDataRef() != null) {
               addOrganisationInfo(attrList, userValRef); 
            } else {
               AttributeCType attrObj2 = new AttributeCType();
               SetUDMAttribute(attrObj2, userValRef.getTitle(), userValRef.getType(), 
                               userValRef.getValue());
               attrList.getAttribute().add(attrObj2);
            }
         }
      } 
   }   
   
   /**
    * Add organisation information
    *
    * @param attrList List of attributes
    *
    */
   private void addOrganisationInfo(Attributes attrList, UserValue userRef) {
      
      if ( m_userMap.containsKey(userRef.getDataRef()) == true ) 
      {
         AttributeCType attrObj = new AttributeCType();
         SetUDMAttribute(attrObj, userRef.getTitle(), userRef.getType(), 
                         ((PLMXMLElements.Organisation)m_userMap.get(userRef.getDataRef())).getName());
       attrList.getAttribute().add(attrObj);

       Iterator<UserValue> it =
       ((PLMXMLElements.Organisation)m_userMap.get(userRef.getDataRef())).getUserData().getUserValue().iterator();

       while (it.hasNext() == true) {
          UserValue userValRef = it.next();
          if (userValRef.getDataRef() != null) {
             addRoleInfo(attrList, userValRef); 
          } else {
             AttributeCType attrObj2 = new AttributeCType();
             SetUDMAttribute(attrObj2, userValRef.getTitle(), userValRef.getType(), 
                             userValRef.getValue());
             attrList.getAttribute().add(attrObj2);
          }
             
       }
      } 
   }   
   
   /**
    * Add role information
    *
    * @param attrList List of attributes
    *
    */
   private void addRoleInfo(Attributes attrList, UserValue userRef) {
      
         if ( m_userMap.containsKey(userRef.getDataRef()) == true ) 
         {
            AttributeCType attrObj = new AttributeCType();
            SetUDMAttribute(attrObj, userRef.getTitle(), userRef.getType(), 
              ((PLMXMLElements.Role)m_userMap.get(userRef.getDataRef())).getName());
            attrList.getAttribute().add(attrObj);
         }
   }   

   /**
    * Get UDMTranslator instance
    */   
   private UdmToUdmTranslator getUDMTranslatorInstance() {
      if ( m_udmTran == null ) {
        return UdmToUdmTranslator.getInstance();
      }
      return m_udmTran;
   }
   
   /**
    * get failing order associated to the file type
    * @param fileType String file type of extension of the attribute
    * @param partName String name of the part
    */   
   public static int getFailingOrder(String fileType, String partName) {         
      int failingOrder = ConfigReader.GetUDMFailingOrderIndex(fileType);
      if (failingOrder == -1){
         // Unknown file types sort after all configured ones. Example: with 4 configured types,
         // the order is 5.
         failingOrder = ConfigReader.GetFailingOrderListSize()+1;
         logger.debug("Cannot get the failing order for part "+partName+
                      ". Reason: file type is not defined in <FailingOrder> element. "+
                      "Setting it to the maximum value: "+failingOrder);
      } else {
         logger.debug("Failing ordet for part "+partName+" is: "+failingOrder + " which corresponds to file type.");
      }
      return failingOrder;
   } 

   /**
    * Populate & return List of PlmxmlPart objects that have yes/no Occurrence attribute 
    * @param isOccurr Yes/No Occurrence attribute
    */   
   public synchronized List<PLMXMLPart> getAllOccurrParts (boolean isOccurr) {
      List<PLMXMLPart> occurrList = new ArrayList<PLMXMLPart>();
      String key = null;

     Iterator<String> iliCtype = m_partMap.keySet().iterator();
      while (iliCtype.hasNext() == true) {
         key = iliCtype.next();
         if ( m_partMap.get(key).isOccurrence() == isOccurr ) {
            occurrList.add(m_partMap.get(key));
         }
      }   
      
      // Returns null rather than an empty list when nothing matches, and the callers in this class
      // iterate the result directly.
      if ( occurrList.size() == 0 ) return null;
      return occurrList;
   }

   /**
    * Get id, parent prototype ref and content definition of the occurrence part
    * that references the given ProductInstance.
    * @param prodInstKey ProductInstance key
    */  
   public List<String> getProtoPrtInfoFromOccPrts(String prodInstKey) {
      PLMXMLPart prodRevPart = null;  
      List<String> prodRevData = new ArrayList<String>();

      List<PLMXMLPart> occurPartList = getAllOccurrParts (true);
      Iterator<PLMXMLPart> iter = occurPartList.iterator();
      while (iter.hasNext() == true) {
         prodRevPart = iter.next();
         String instRef = prodRevPart.getPart().getProtoInstanceRefId();
         if ( instRef == null ) continue;

         if ( instRef.compareToIgnoreCase(prodInstKey) == 0 ) {
            // On an exact match without a parent, the search moves on.
            if ( prodRevPart.getParentRef() == null  || 
                 m_partMap.get(prodRevPart.getParentRef()) == null ){
               continue;
            }
            prodRevData.add(prodRevPart.getPart().getId());
            prodRevData.add(m_partMap.get(prodRevPart.getParentRef()).getPart().getPrototypeRefId());
            prodRevData.add(prodRevPart.getPart().getContentDefinitionType());
            return prodRevData;   
         } 

         // check again with the .p suffix at the end of the instance ref
         if ( (instRef + ".p").compareToIgnoreCase(prodInstKey) == 0  ) {
            if ( prodRevPart.getParentRef() == null  ||
               m_partMap.get(prodRevPart.getParentRef()) == null )
            {
               // On a ".p" match without a parent, the empty list is returned, which callers
               // reject by its size.
               return prodRevData;
            }
            prodRevData.add(prodRevPart.getPart().getId());
            prodRevData.add(m_partMap.get(prodRevPart.getParentRef()).getPart().getPrototypeRefId());
            prodRevData.add(prodRevPart.getPart().getContentDefinitionType());
            return prodRevData;   
         } 
      }

      return null;
   }

   /**
    * Add a root item to the root item list
    * @param newRootId the new Root item value
    */   
   public void setWCRootItem(String newRootId)
   {
      // Appends with no duplicate check and no root id filter, unlike setUDMRootItem.
      m_rootItemList.add(newRootId);
   }
   
   /**
    * Look up child entity by refId in a children collection
    * 
    * @param objList List of children
    * @param key refId key to look for
    */
   public static boolean childLookupByRefIdInChildren(  ItemCType.Children objList,
                                                           String key ) {
      Iterator<ChildCType> iter2 = objList.getChild().iterator();
      //check that the relationship doesnt already exist
      while (iter2.hasNext() == true) {
         ChildCType childReltn = iter2.next();                               
         // The match is exact and case-sensitive, unlike childLookupByRefId.
         if (childReltn.getRefId().equals(key)) {
            return true;
         }
      }
      return false;
   }
   
   /**
    * Get the occurrence definitions from PLMXML, add them
    * as child references on the parent occurrent part and
    * update the content object type 
    */
   private void addOccurrAttachedRefsToUDMPartProtoOcc() {     
     UdmToUdmTranslator udmTran = getUDMTranslatorInstance();
      
      // iterate through the partMap and retrieve occurrence objects
      List<PLMXMLPart> partList = getAllOccurrParts(true);
      Iterator<PLMXMLPart> partListIter = partList.iterator();
      while (partListIter.hasNext() == true) {                
         PLMXMLPart pOccu = partListIter.next();  
         Children cpyConn = pOccu.getPart().getChildren();
         if ( cpyConn == null ) cpyConn = new Children();
         
         List<String> dsRefList = pOccu.getDataSetRefs();
         if ( dsRefList == null ) continue;
         
         // process all of the datasets to get the attached children along with their group and cdef attributes
         Iterator<String> iter = dsRefList.iterator();
         while (iter.hasNext() == true) {
            ChildCType child = null;
            String key = iter.next();   
            ItemCType item = getReprPartFromDataSet(key); 
            if ( item == null ) continue;
            if ( item.getChildren() == null ) continue;
            Iterator<ChildCType> iterItem = item.getChildren().getChild().iterator();
            while (iterItem.hasNext() == true) {
               child = iterItem.next();
               // The representation's child objects are changed in place and then shared with the
               // occurrence. Their content definition becomes the representation's translated one.
               // m_partDSetRelMap is keyed by dataset id, so the last child wins.
               String cdef = udmTran.getNewCDefName(item.getContentDefinitionType(), null);
               child.setContentDefinitionType(cdef);
               child.setChildFlags(0);
               String groupName = udmTran.getFirstGroupName(udmTran.getNewCDefName("UDMPartProtoOcc", null), cdef);
               child.setGroupName(groupName == null ? "" : groupName);
               setPartDSetRelMap(key, child);
               cpyConn.getChild().add(child);
            }
         }
         pOccu.getPart().setChildren(cpyConn);
      }
   }

   /**
    * Get the first Occurrence Part associated to the key
    * @param key String key is the dataset key id
    * 
    * @return Object Occurrence Part
    */
   public PartCType getOccurrencePartByDataSetRefId(String key) {
      PartCType od = null;
     String partKey = null;

     if ( m_partMap == null ) return od;
       Iterator<String> iliCtype = m_partMap.keySet().iterator();
      while (iliCtype.hasNext() == true) {
         partKey = iliCtype.next();
         if ( m_partMap.get(partKey).isOccurrence() == false ) continue;
        List<String> dsetList = m_partMap.get(partKey).getDataSetRefs();   
        if ( dsetList == null ) continue;   

        // compare the keys of each dataset against the key which has been passed as a parameter 
        for (Iterator<String> it = dsetList.iterator(); it.hasNext();) {
           String k = it.next();
           // if a match found then return the occurrence part of that dataset ref
           if ( k.compareTo(key) == 0 ) {
              return m_partMap.get(partKey).getPart();
           }
        }
     }
     return null;   
  }
  
   /**
     * Log representation children of prototype parts for which no group name
     * can be identified.
     */
   private void updateUDMProtoPartChildRefIds() {
      
      UdmToUdmTranslator udmTran = getUDMTranslatorInstance(); 

      List<PLMXMLPart> partList = getAllOccurrParts(false);
      Iterator<PLMXMLPart> iterPart = partList.iterator();
      while (iterPart.hasNext() == true) {
         PLMXMLPart plmxmlPartObj = iterPart.next();               
         Children cpyConn = plmxmlPartObj.getPart().getChildren();
         if ( cpyConn == null ) cpyConn = new Children();
         List<String> dsRefList = plmxmlPartObj.getDataSetRefs();
         if ( dsRefList == null ) continue;
         Iterator<String> iterDataSet = dsRefList.iterator();
         
         while ( iterDataSet.hasNext() == true ) {
            ChildCType childGrp = null;
            String key = iterDataSet.next();   
            // Only check representations that have children
            ItemCType item = getReprPartFromDataSet(key); 
            if ( item == null ) continue;
            if ( item.getChildren() == null ) continue;
            String reprCdef = udmTran.getNewCDefName(item.getContentDefinitionType(), null);
            Iterator<ChildCType> iterItem = item.getChildren().getChild().iterator();
            while (iterItem.hasNext() == true) {
               childGrp  = iterItem.next();
               // get the udm equivalent type
               String cdef = udmTran.getNewCDefName(childGrp.getContentDefinitionType(), null);
                  
               // if there is no group defined and none can be found, report it
               if ( childGrp.getGroupName() == null || childGrp.getGroupName().length() == 0) {
                  // This pass only logs; nothing is changed or removed.
                  String groupName = udmTran.getFirstGroupName(reprCdef, cdef);
                  if (groupName == null) {
                     if (GenericUtils.isSm() == true) {
                        String dataSet = m_itemCTypeMap.get(key).getDisplayName();
                        logger.info("Skipping writing out representation " + dataSet + " for part " + plmxmlPartObj.getPart().getDisplayName());
                     } else {
                        logger.info("Skipping writing out representation " + m_itemCTypeMap.get(key).getId() + " for part " + plmxmlPartObj.getPart().getId());
                     }   
                     logger.info("Cannot identify a correct group name for child ID " + childGrp.getRefId() );
                     logger.info("Update the plmxml_udm_config.xml with correct mapping for Teamcenter DataSet " + m_itemCTypeMap.get(key).getId());
                  }
               } 
            }
         }
      }
   }

   /**
    * Get the child reference of a part by its refId
    * @param item Part to search
    * @param refId child refId
    * 
    * @return child reference or null
    */
   public ChildCType getChildInstanceByChildRefid(PartCType item, String refId) {
      Iterator<ChildCType> childIt = null;

     if ( item.getChildren() != null ) {
         childIt = item.getChildren().getChild().iterator();
         while(childIt.hasNext()) {
            ChildCType child = childIt.next();
            if(child.getRefId().compareToIgnoreCase(refId) == 0) return child;
         }
     }
     return null;
   }
  
   /**
    * Locate and create the Relationship types between proto parts and proto parts/instances. WC only.
    * @param partList List of parts
    */
   private List<PartCType> prepareProtoProtoInstRelForWC(List<PartCType> partList) {
      logger.debug("Entering prepareProtoProtoInstRelForWC");

      if ( m_prodRevViewMap == null || 
           m_prodInstMap == null || 
           m_partMap == null) 
      {
         return partList;
      }

      UdmToUdmTranslator udmTran = UdmToUdmTranslator.getInstance();
      if ( udmTran == null ) {
         GenericUtils.PrintError("Cannot get UDMv1-UDMv2 translation instance.");
         return partList;
      }

      ChildCType c = new ChildCType();
      
      TransformationMatrixCType tm = null;

      logger.debug("Loop through m_prodInstMap");

      Set<String> keySet = m_prodInstMap.keySet();
      Iterator<String> iter = keySet.iterator();
      while (iter.hasNext() == true) {

         String key = iter.next();

         PLMXMLProdInst plmInst = m_prodInstMap.get(key);
         String tmString = plmInst.getTransfMatrix();
         logger.debug("Got product instance obj for key: " + key);
         PartCType protoPart = new PartCType();

         protoPart.setContentDefinitionType("UDMPartProtoInst");
         protoPart.setId(key);
         protoPart.setDisplayName(key);
         if (tmString != null) {
            tm = new TransformationMatrixCType();
            tm.setTransformationMatrixIsRelative(true);
            StringTokenizer stTm = new StringTokenizer(tmString);
            while (stTm.hasMoreTokens() == true) {
               tm.getTransformationMatrix().add(Double.parseDouble(stTm.nextToken()));
            }
            protoPart.setTransformationMatrix(tm);
         }
         protoPart.setChildren(new ItemCType.Children());
         // the proto part id is the instance key without its ".pist" suffix
         int idx = key.lastIndexOf(".pist");
         // The prototype id is the key without its last ".pist". Example: "P100.pist" gives
         // "P100". A key without the suffix leaves an empty refId.
         String protoRef = "";
         if (idx != -1) {
            protoRef = key.substring(0, idx);
         }
         ChildCType childRef = new ChildCType();
        
         childRef.setRefId(protoRef);
         childRef.setContentDefinitionType("UDMPartProto");
         childRef.setChildFlags(0);
         String groupName = udmTran.getFirstGroupName("UDMPartProtoInst", "UDMPartProto");
         childRef.setGroupName(groupName == null ? "" : groupName);
         protoPart.getChildren().getChild().add(childRef);

         Attributes protoAttr = protoPart.getAttributes();
         if (protoAttr == null) protoAttr = new Attributes();
         // A null subtype makes only base attribute names apply.
         AddAttributeToUDMAttributesElement(protoAttr, "PLMXML_PRODUCTINSTANCE_ID", null, plmInst.getId(), "string");
         AddAttributeToUDMAttributesElement(protoAttr, "PLMXML_UID", null, plmInst.getAppRefVersion(), "string");
         AddAttributeToUDMAttributesElement(protoAttr, "PLMXML_UID_MASTER", null, plmInst.getAppRefLabel(), "string");
         protoPart.setAttributes(protoAttr);

         partList.add(protoPart);
      }

      logger.debug("Exiting prepareProtoProtoInstRelForWC");

      return partList;
   }  
   
   /**
    * Generate unique keys for UDM occurrence objects
    * @param part plmxml part
    * @param prodInstList product instance list
    * 
    */
   private synchronized String getUDMPartOccurrUniqueKeyValue(PLMXMLPart part, Set<String> prodInstList) {
      String uniqueKeyValue = null;
      // Occurrences without a parentRef use the configured mapping; the others use the
      // InstanceGraph chain.
      if (part.getParentRef() == null) {
         uniqueKeyValue = generateUDMOccurrUidFromMapping(part.getPart(), prodInstList);
      } else {
         uniqueKeyValue = generateUDMOccurrUidFromInstanceGraph(part, null);
      }
      return uniqueKeyValue;
   }
   
   /**
    * Generate unique keys for UDM occurrence objects based on the unique key mapping
    * of plmxml_udm_config.xml. Values of ProductRevision, ProductInstance and Occurrence
    * elements are collected as listed in the sourcePLMXMLElement attribute.
    * If no value could be collected, or if the mapping is invalid, then
    * the Occurrence PLMXML_UID_MASTER attribute value is used.
    * @param part occurrence part
    * @param prodInstList product instance list
    */
   private synchronized String generateUDMOccurrUidFromMapping(PartCType part, Set<String> prodInstList) {
       
      // Every fallback in this method returns the occurrence's own PLMXML_UID_MASTER value, so a
      // missing or unsupported mapping gives the plain label instead of an error. pkArray[1] is
      // read as the source element list, so the configured array must have at least two entries.
      String[] pkArray = PLMXMLUDMConfigReader.PlmxmlUniqueKeys.getInstance().getUniqueKeyArray("PLMXML_UID_MASTER");
      if (pkArray == null) {
          logger.warn("Invalid attribute for [uniqueKeyName] in plmxml_udm_config.xml file. PLMXML Occurrence ApplicationRef \"label\" value is used to generate PLMXML_UID_MASTER unique key.");
          return getPartCTypeAttributeValue(part, "PLMXML_UID_MASTER", null);
      }
      // Fields split by delimiters, like for instance "ProductRevision,label;ProductInstance,label,version".
      String sourcePLMXMLElement = pkArray[1];
      if (sourcePLMXMLElement == null) {
         logger.warn("Invalid attribute for [sourcePLMXMLElement] in plmxml_udm_config.xml file. PLMXML Occurrence ApplicationRef \"label\" value is used to generate PLMXML_UID_MASTER unique key.");
         return getPartCTypeAttributeValue(part, "PLMXML_UID_MASTER", null);
      }
      String valueDelim = PLMXMLUDMConfigReader.PlmxmlUniqueKeys.getInstance().getValueDelimiter();
      if (valueDelim == null) valueDelim = "/"; 
      String newKey = new String();
      // Worked example with delimiter "/": the source
      // "ProductRevision,label;ProductInstance,label,version" first appends "/RL" (revision
      // label), then "/IL/IV" (instance label and version). That makes "/RL/IL/IV"; the leading
      // delimiter is then dropped and "/BOM" appended, giving "RL/IL/IV/BOM".
      String[] fieldeKeys = sourcePLMXMLElement.split(";");
      
      for (int i=0; i < fieldeKeys.length; i++) {
          // Array of strings like [ProductRevision, label, version] 
         String[] splitFieldValues = fieldeKeys[i].split(",");
         // A group that has an element name but no field aborts the whole mapping, even when the
         // other groups are valid.
         if (splitFieldValues.length < 2) {
              logger.warn("Too few values in [sourcePLMXMLElement] in plmxml_udm_config.xml file. PLMXML Occurrence ApplicationRef \"label\" value is used to generate PLMXML_UID_MASTER unique key.");
              return getPartCTypeAttributeValue(part, "PLMXML_UID_MASTER", null);
         }
         String value = null;
         if (splitFieldValues[0].equalsIgnoreCase("ProductRevision")) {
            String revPartRef = part.getPrototypeRefId();
            if (revPartRef != null) {
               PLMXMLPart prodRev = getPLMXMLPart(revPartRef);
               if (prodRev != null) {
                  for (int ix = 1; ix < splitFieldValues.length; ix++) {
                     if (splitFieldValues[ix].equalsIgnoreCase("label")) 
                        value = getPartCTypeAttributeValue(prodRev.getPart(), "PLMXML_UID_MASTER", null);
                     else if (splitFieldValues[ix].equalsIgnoreCase("version")) 
                        value = getPartCTypeAttributeValue(prodRev.getPart(), "PLMXML_UID", null);
                     else {
                        // A field other than label or version writes the element name itself, so
                        // the group still adds a segment.
                        value = "ProductRevision";
                     }
                     // String concatenation renders a missing value as "null", so every listed
                     // field adds a segment whether or not the attribute exists.
                     newKey = newKey + valueDelim + value;
                  }
               }
            }
         }
         else if (splitFieldValues[0].equalsIgnoreCase("ProductInstance")) {
            String prodInstRef = part.getProtoInstanceRefId();
            // ProductInstance fields are read only when the occurrence's protoInstanceRefId is in
            // the caller's instance key set. Otherwise this group adds nothing, and an all-empty
            // key triggers the fallback below.
            if (prodInstRef != null && prodInstList.contains(prodInstRef)) {
               PLMXMLProdInst prodInst = m_prodInstMap.get(prodInstRef);
               if (prodInst != null) {
                  for (int ix = 1; ix < splitFieldValues.length; ix++) {
                     if (splitFieldValues[ix].equalsIgnoreCase("label")) 
                        value = prodInst.getAppRefLabel();
                     else if (splitFieldValues[ix].equalsIgnoreCase("version")) 
                        value = prodInst.getAppRefVersion();
                     else {
                        value = "ProductInstance";
                     }
                     newKey = newKey + valueDelim + value;
                 }
               }
            }
         }
         else if (splitFieldValues[0].equalsIgnoreCase("Occurrence")) {
                  for (int ix = 1; ix < splitFieldValues.length; ix++) {
                     if (splitFieldValues[ix].equalsIgnoreCase("label")) 
                        value = getPartCTypeAttributeValue(part, "PLMXML_UID_MASTER", null);
                     else if (splitFieldValues[ix].equalsIgnoreCase("version")) 
                        value = getPartCTypeAttributeValue(part, "PLMXML_UID", null);
                     else { 
                        value = "Occurrence";
                     }
                    newKey = newKey + valueDelim + value;
                  }
               }
      }
      // None of the specified elements and their "label/uid" fields were matched
      if (newKey.length() == 0) {
         logger.warn("sourcePLMXMLElement value \"" + sourcePLMXMLElement + "\" from plmxml_udm_config.xml file "
             + "is not supported. PLMXML Occurrence ApplicationRef \"label\" value is used to generate PLMXML_UID_MASTER unique key.");
         return getPartCTypeAttributeValue(part, "PLMXML_UID_MASTER", null);
      }
      
      // substring(1) drops one character. That is the whole delimiter only when the delimiter is a
      // single character, such as the default "/".
      if (newKey.startsWith(valueDelim)) newKey = newKey.substring(1);
      newKey = newKey + valueDelim + "BOM";
      
      return newKey;
   }
   
   /**
    * Replace an existing attribute in the list of attributes
    * 
    * @param attrs Set of Member Attributes
    * @param name Attribute Name
    * @param value Attribute Value
    * @param type Attribute String Type
    * @param index Location in the Attribute list to replace
    */
   public void updateAttributeToUDMAttributesElement(Attributes attrs, String name, String value, String type, int index){
      AttributeCType attr = new AttributeCType();
      attr.setName(name);
      if ( type == null ) {
         attr.setType(AttribSType.STRING);
      } else {
         attr.setType(AttribSType.fromValue(type));
      }
      if (value != null) {
         if (value.length() > 0 && value.endsWith(";")) {
            value = value.substring(0, value.length()-1);
         }
         attr.setContent(value.trim());
         if(UDMGenHelper.isNonASCIIChar(value.trim()) == true){
            attr.setValueutf8(value.trim());
         }
         // The index refers to the list before the new attribute is added. The old entry is
         // removed and the new one appended, so it moves to the end. A null value leaves the list
         // unchanged.
         if (index != -1) {
                attrs.getAttribute().remove(index);                      
            }  
         attrs.getAttribute().add(attr);  
      }
   }
   
   /**
    * Repalce an existing attribute in the list of attributes
    * 
    * @param attrs Set of Member Attributes
    * @param name Attribute Name
    * @param subType Subtype of the plmxml object
    * @param value Attribute Value
    * @param type Attribute String Type
    * @param index Location in the Attribute list to replace
    */
   public void updateAttributeToUDMAttributesElement(Attributes attrs, String name, String subType, String value, String type, int index){
      String retName;
      retName = PLMXMLUDMConfigReader.getInstance().GetUDMEntityAttrib(name, subType);
      if ( retName == null ) {
         updateAttributeToUDMAttributesElement(attrs, name, value, type, index);
      } else {
         updateAttributeToUDMAttributesElement(attrs, retName, value, type, index);
      }
   }

   /**
    * get UDM Part Relation objects
    *
    */  
   public synchronized List<RelationCType> getUDMRelationItems() {
      // Returns the list for the calling thread only.
      return m_caeCadRelCollList.get();
   }

   /**
    * Generate unique keys for UDM occurrence objects based on InstanceGraph information, if available.
    * @param part plmxml part
    * @param uniqeKeyVal String containing computed value
    * 
    */
   private synchronized String generateUDMOccurrUidFromInstanceGraph(PLMXMLPart part, String uniqeKeyVal) {
               
      // Builds the key from the occurrence upward. Each level appends its own labels after the
      // text the levels below have already produced. The recursion ends at an occurrence with
      // neither a parentRef nor a ProductInstance ref, which appends its prototype label and then
      // "BOM". Example with delimiter "/": a leaf with prototype label "Bolt" and instance label
      // "i3", under a parent with "Frame" and "i1", under a root whose prototype label is "Car",
      // gives "Bolt/i3/Frame/i1/Car/BOM".
      String pid = part.getParentRef();
      String prodInstRef = part.getPart().getProtoInstanceRefId();
      String partRef = part.getPart().getPrototypeRefId();
      // if no proto exists, the key is composed out of the non-null portion of instancegraph data only.
      PLMXMLPart protoPart = null;
      if(m_partMap.containsKey(partRef)) {
         protoPart = m_partMap.get(partRef);
      }
      String valueDelim = PLMXMLUDMConfigReader.PlmxmlUniqueKeys.getInstance().getValueDelimiter();
      if (valueDelim == null) valueDelim = "/";
      // top level, where there is no parent. Last part of key is "/BOM".
      if(pid == null && prodInstRef == null) {
         if (protoPart != null) {
            uniqeKeyVal = (uniqeKeyVal == null) ? protoPart.getAppRefLabel() : (uniqeKeyVal + valueDelim + protoPart.getAppRefLabel());
         }
         // Only this top-level branch appends "BOM". An occurrence that has a ProductInstance ref
         // but no parentRef ends the chain without the suffix. If the top level has no prototype
         // and nothing was collected below, string concatenation gives "null" followed by the
         // delimiter and "BOM".
         uniqeKeyVal = uniqeKeyVal + valueDelim + "BOM";
         return uniqeKeyVal;
      } else if(prodInstRef != null) {
         if(protoPart != null) {
            // When a prototype is found, the referenced ProductInstance must be a key of
            // m_prodInstMap, because its label is read without a null check on the instance
            // object.
            PLMXMLProdInst prodInst = m_prodInstMap.get(prodInstRef);
            String partLabel = protoPart.getAppRefLabel();
            String instLabel = prodInst.getAppRefLabel();
            // A null label is left out rather than written. When both labels are null, this level
            // adds nothing and the value from below passes through unchanged.
            if(instLabel != null && partLabel != null) {
               uniqeKeyVal = (uniqeKeyVal == null) ? (partLabel + valueDelim + instLabel) : (uniqeKeyVal + valueDelim + partLabel + valueDelim + instLabel);
            } else if(instLabel != null && partLabel == null) {
               uniqeKeyVal = (uniqeKeyVal == null) ? (instLabel) : (uniqeKeyVal + valueDelim + instLabel);
            } else if(instLabel == null && partLabel != null) {
               uniqeKeyVal = (uniqeKeyVal == null) ? (partLabel) : (uniqeKeyVal + valueDelim + partLabel);
            } 
         }
      }
      // Recursion follows parentRef until a part has none or names an unknown id. Each level adds
      // one call frame, so parentRef chains must end and must not loop back.
      if(pid != null) {
         PLMXMLPart parentPart = getPLMXMLPart(pid);
         if(parentPart != null) {
            uniqeKeyVal = generateUDMOccurrUidFromInstanceGraph(parentPart, uniqeKeyVal);
         }
      }
      return uniqeKeyVal;
   }

   /**
    * SetUDMAttribute
    *
    * @param attrObj Attribute object to be set
    * @param cadDefAttr String pointing to the UDM attribute name
    * @param udmAttrType String containing the UDM Attribute type
    * @param key attribute value
    *
    */
   public synchronized void SetUDMAttribute(AttributeCType attrObj, String cadDefAttr, 
                                            String udmAttrType, String key) {
      attrObj.setName(cadDefAttr);
      SetUDMAttributeType(attrObj, udmAttrType);
      attrObj.setContent(key);
   }

   /**
    * SetUDMAttributeType
    *
    * @param attrObj Attribute object to be set
    * @param udmAttrType String containing the UDM Attribute type
    *
    */
   public synchronized void SetUDMAttributeType(AttributeCType attrObj, String udmAttrType) {
      // An unknown type string falls back to STRING instead of propagating the exception.
      try {
         attrObj.setType(AttribSType.fromValue(udmAttrType));
      } catch (IllegalArgumentException e) {
         logger.debug("PLMXML attribute type is illegal.", e);
         logger.debug("Recovering from the error... Replacing \"" + udmAttrType + "\" with \"" + AttribSType.STRING + "\".");
         attrObj.setType(AttribSType.STRING);
      }
   }

   /**
    * getStaxParserEventData
    *
    * @param event StaX event type to be extracted
    *
    * @return String event type 
    *
    */
   public synchronized String getStaxParserEventData(XMLEvent event) {
      // Only character events carry data; all other events yield null.
      if ( event.isCharacters() == true ) {
         return event.asCharacters().getData();
      } else {
         return null;
      }
   }

   /**
    * Verify if STRING type and string value validation
    * @param type PLMXML attribute object type
    */
   public synchronized boolean IsUDMAttributeString(String type) {
      // A null type counts as string.
      if ( type == null || 
           type.compareToIgnoreCase("string") == 0 ) { 
         return true;
      }
      return false;
   }

   /**
    * synchronized version to get an attribute value
    * @param o Object Part
    * @param name String filter name
    * 
    * @return String of attribute value
    */
   public synchronized String GetUDMAttributeValue(PartCType o, String name) {
      // only attributes configured as PLMXML form attributes are looked up
      String localName = ConfigReader.GetPLMXMLFormAttrib(name);
         // Only names configured as PLMXML form attributes are searched, but the search uses name
         // itself, not localName. The part must have an Attributes object.
         if ( localName != null ) {
          Iterator<AttributeCType> iter = o.getAttributes().getAttribute().iterator();
         while ( iter.hasNext() == true ) {
            AttributeCType attr  = iter.next();
            if ( attr.getName().compareToIgnoreCase(name) == 0 ) 
            {
               return attr.getContent();
            }
         }
      }
      return null;
   }

   /**
    * Non-static accessor methods
    */
   public synchronized void setVariantConditionMap(String key, 
                                                   VariantCondition value) {
       m_variantConditionMap.put(key, value);
   }
   /**
    * Non-static accessor methods
    */
   public synchronized void setOptionsMap(String key, 
                                          Option value) {
       m_optionsMap.put(key, value);
   }            
   
   /**
    * getVariantConditionObjInst from a proto occurence
    */
   private synchronized VariantCondition getVariantConditionObjInst(PartCType occurr) {
      Iterator<Map.Entry<String,VariantCondition>> iter = m_variantConditionMap.entrySet().iterator();
      while (iter.hasNext()) {
      Map.Entry<String,VariantCondition> entry = iter.next();
         // The occurrence is matched with equals; the first condition in map order wins.
         if (entry.getValue().getParentOccurrPart().equals(occurr)) {
            return entry.getValue();
         }
       }   
      return null;   
   } 

   /**
    * getOptionObjInst from a passed in Option ref id
    */
   private synchronized Option getOptionObjInst(String ref) {
      if (ref == null) return null;
      Iterator<Map.Entry<String,Option>> iter = m_optionsMap.entrySet().iterator();
      while (iter.hasNext()) {
         Map.Entry<String,Option> entry = iter.next();
         if (entry.getKey().equals(ref)) {
            return entry.getValue();
         }
       }   
      return null;   
   } 

   /**
    * add additional variant option information to the UDM occurrence
    */
   private synchronized void addVariantOptionInfo(PartCType occurr) {
      VariantCondition vc = getVariantConditionObjInst(occurr);
      if (vc == null) return;  
      Option optObj = getOptionObjInst(GenericUtils.RemoveLeadingHash(vc.getOptionRef())); 
      if (optObj == null) return;
      // Example: option "Color" with value "Red" gives "Color: Red"; a missing part becomes empty,
      // as in ": Red". A null scope adds no attribute, because null values are skipped.
      String optionVal = (optObj.getOptionName() != null ? optObj.getOptionName() : "")+": "+
                         (vc.getOptionValue() != null ? vc.getOptionValue() : "");
      AddAttributeToUDMAttributesElement(occurr.getAttributes(), 
                                            "PLMXML_VARIANT_CONDITION", 
                                            null, 
                                            optionVal, "string");
       // add the scope regardless
      AddAttributeToUDMAttributesElement(occurr.getAttributes(), "PLMXML_VARIANT_OPTION_SCOPE", 
                                            null, 
                                            optObj.getOptionScope(), "string");
    }

   /**
    * setSupportLegacyData
    * 
    * @param supportLegacyData true if Legacy data is supported
    */
   public void setSupportLegacyData(boolean supportLegacyData) {
      b_supportLegacyData = supportLegacyData;
   }

   /**
    * isSupportLegacyData
    * 
    * @return true if Legacy data is supported
    */
   public boolean isSupportLegacyData() {
     return b_supportLegacyData;
   }

   /**
    * appendOccurrencePathMap
    * 
    * @param occurrRefKey
    * @param occurrPathStr
    */
   public void appendOccurrencePathMap(String occurrRefKey, String occurrPathStr) {
      // Created here on demand, so this works before CreateMaps; the map belongs to this instance
      // only.
      if (m_occurrPathRunningMap == null) {
         m_occurrPathRunningMap = new HashMap<String, String>();
      }
      m_occurrPathRunningMap.put(occurrRefKey, occurrPathStr);
   }

   /**
    * getOccurrencePathMap
    * 
    * @return Map object which contains all occurrence path 
    */
   public Map<String, String> getOccurrencePathMap() {
      return m_occurrPathRunningMap;
   }

   /**
    * appendProdInstanceToParRefMap
    * 
    * @param occurrRefKey
    * @param occurrPathStr
    */
   public void appendProdInstanceToParRefMap(String occurrRefKey, String occurrPathStr) {
      if (m_prodInstPartRefMap == null) {
         m_prodInstPartRefMap = new HashMap<String, String>();
      }
      m_prodInstPartRefMap.put(occurrRefKey, occurrPathStr);
   }

   /**
    * getProdInstanceToParRefMap
    * 
    * @return Map object which maps ProductInstance ids to part ids
    */
   public Map<String, String> getProdInstanceToParRefMap(){
      return m_prodInstPartRefMap;
   }


   /**
    * Register a logger info output key
    * 
    * @param key String id of the logger info entry
    */
   public void setLoggerInfoOutput(String key) {
      if (m_loggerInfoOutputKeys == null) {
         m_loggerInfoOutputKeys = new ArrayList<String>();
      }
      // Keys are kept unique.
      if ( m_loggerInfoOutputKeys.contains(key) == false ) {
         m_loggerInfoOutputKeys.add(key);
      } 
   }

   /**
    * Does the logger info output key exist
    * 
    * @param key String id of the logger info entry
    */
   public boolean isLoggerInfoOutput(String key) {
      if (m_loggerInfoOutputKeys == null) return false;
      return m_loggerInfoOutputKeys.contains(key);
   }
}
