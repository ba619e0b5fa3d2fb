/*
 * Builds and edits UDM documents (UDMCType) made of parts, relation children and file entries, and
 * writes them as XML through JAXB. One group of methods edits a shared document, m_udm_instance,
 * which is created on first use. Callers add parts first, then relations between existing parent
 * ids and child ids, which may create proto-instance parts, then a root id and header. A second
 * group turns query, file and property results into new documents that are separate from the
 * shared one. PrepareUDMForMarshaling adopts a given document as the shared one and wraps its
 * entities under a top-level node. MarshalToXml writes a document and clears the record of
 * proto-instance ids, and most methods synchronize on the helper so that calls on one helper do
 * not overlap.
 */
package com.lanveto.hwec.common;

import com.lanveto.hwec.config.ConfigReader;
import com.lanveto.schemas.pdmc.PdmFileResultCType;
import com.lanveto.schemas.pdmc.PdmFileResultsCType;
import com.lanveto.schemas.pdmc.Property;
import com.lanveto.schemas.pdmc.QueryResult;
import com.lanveto.schemas.session.HWECSessionManager;
import com.lanveto.udm.schema.udm2.AbstractBaseEntity;
import com.lanveto.udm.schema.udm2.AttribSType;
import com.lanveto.udm.schema.udm2.AttributeCType;
import com.lanveto.udm.schema.udm2.AttributeLiteCType;
import com.lanveto.udm.schema.udm2.ChildCType;
import com.lanveto.udm.schema.udm2.DataSourceFileCType;
import com.lanveto.udm.schema.udm2.EntityCollectionCType;
import com.lanveto.udm.schema.udm2.FileCType;
import com.lanveto.udm.schema.udm2.ItemCType;
import com.lanveto.udm.schema.udm2.ItemCType.Children;
import com.lanveto.udm.schema.udm2.ItemCType.Files;
import com.lanveto.udm.schema.udm2.ObjectFactory;
import com.lanveto.udm.schema.udm2.PartCType;
import com.lanveto.udm.schema.udm2.RelationCollectionCType;
import com.lanveto.udm.schema.udm2.RepresentationPartCType;
import com.lanveto.udm.schema.udm2.RootEntityCollectionCType;
import com.lanveto.udm.schema.udm2.TransformationMatrixCType;
import com.lanveto.udm.schema.udm2.UDMCType;

import java.io.FileOutputStream;
import java.lang.Character.UnicodeBlock;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;

public class UDMGenHelper {

	/**
	 * Shared document that the Add* methods change in place. It is null until initUDMCType,
	 * PrepareUDMForMarshaling or the first Add* call creates or sets it.
	 */
	private UDMCType m_udm_instance = null;
	/**
	 * Ids of proto-instance parts recorded by setUdmProtoPartList; the code here only appends to
	 * it.
	 */
	private List<String> udmProtoPartList = new ArrayList<String>();
	// List used for keeping track of added ProtoInstances based on: PartProtoId-SubPartProtoId
	public List<String> m_protoInstRelIdList = new ArrayList<String>();
	/**
	 * When set, PLMXML key names are mapped to UDM attribute names through it in updUDMAttributes
	 * and cloneUDMAttribute; when null the key names are used unchanged.
	 */
	private ConfigReader m_configReader;
	private HWECSessionManager m_sessionManager = null;
	// If acting as a client to Windchill - then configured with this
	private String               m_pdmClient        = null;
	/**
	 * Multiplies entries 12 to 14 of transformation matrices in the IdSuffix overload of
	 * CreateAndRelateUDMProtoInst; with the default, "0.25" becomes 250.0.
	 */
	private double				 m_transformScaleFactor = 1000.0;
	
	public HWECSessionManager getHWECSessionManager() {
		return m_sessionManager;
	}
	
	public void setHWECSessionManager(final HWECSessionManager sessionManager) {
		m_sessionManager = sessionManager;
	}
	
	public void setTransformScaleFactor(double transformScaleFactorInit) {
		m_transformScaleFactor = transformScaleFactorInit;
	}
	
	/**
	 * Replaces any existing document with one that has empty root, entity and relation
	 * collections, so parts added earlier are dropped; the header is not set here.
	 */
	public synchronized void initUDMCType() {
		m_udm_instance = new UDMCType();
		m_udm_instance.setRootEntities(new RootEntityCollectionCType());
		m_udm_instance.setEntityCollection(new EntityCollectionCType());
		m_udm_instance.setRelationCollection(new RelationCollectionCType());
		m_udm_instance.setSchemaVersion(ConfigReader.GetUdmxmlSchemaVersion());
	}
	
	public synchronized UDMCType getUDMCType() {
		return m_udm_instance;
	}
	
	public void setPdmClient(String pdmClient) {
		m_pdmClient = pdmClient;
	}
	
	private boolean isWindchill() {
		return m_pdmClient != null && m_pdmClient.equalsIgnoreCase("Windchill");
	}
	
	private boolean isTeamcenter() {
		return m_pdmClient != null && m_pdmClient.equalsIgnoreCase("Teamcenter");
	}
	
	/**
	 * Passes no extra attribute map, so only the fixed PLMXML keys of partPropMap become
	 * attributes.
	 */
	public synchronized boolean AddPartToUDMCType(
			Map<String, String> partPropMap, 
			String partMapType, 
			String logMessageDesc) {
		return AddPartToUDMCTypeBody(partPropMap, null, partMapType, logMessageDesc);
	}
	
	/**
	 * Same body as AddPartToUDMCType, but every entry of attribMap also becomes a plain string
	 * attribute.
	 */
	public synchronized boolean WindchillAddPartToUDMCType(
			Map<String, String> partMap, 
			Map<String, String> attribMap,
			String partMapType,
			String logMessageDesc) {

		return AddPartToUDMCTypeBody(partMap, attribMap, partMapType, logMessageDesc);
	}
	
	/**
	 * Builds one entity of the named type from partPropMap and appends it to the shared entity
	 * list. If an entity with the same id already exists, that entity only receives the new
	 * protoInstanceRefId and the built item is dropped. Returns false with no change when the
	 * translator is missing, the type name is unknown, or itemId or contentDefinitionType is
	 * absent. The type is checked before the keys.
	 */
	public synchronized boolean AddPartToUDMCTypeBody(
			Map<String, String> partPropMap, 
			Map<String, String> attribMap,
			String partMapType, 
			String logMessageDesc) {

		if (m_udm_instance == null) {
			initUDMCType();
		}
		
		boolean ifChildAdded = false;
		// The translator maps content-definition names to their new names; without it no entity
		// can be built.
		UdmToUdmTranslator udmTrans = UdmToUdmTranslator.getInstance();
		AttributeCType attrItem = null;
		
		if (udmTrans == null) {
			GenericUtils.logger.error("Cannot get UDMv1-UDMv2 translation instance.");
			return false;
		}

		EntityCollectionCType entityCollection = m_udm_instance.getEntityCollection();
		List<ItemCType> itemCTypeList = entityCollection.getEntity();
		ItemCType item = null;
		
		// compareTo is case-sensitive, so only these three exact names are accepted; "partctype",
		// for example, makes the method return false.
		if (partMapType.compareTo("PartCType") == 0) {

			item = new PartCType();
		} else if (partMapType.compareTo("RepresentationPartCType") == 0) {

			item = new RepresentationPartCType();
		} else if (partMapType.compareTo("DataSourceFileCType") == 0) {
			
			item = new DataSourceFileCType();
		} else {
			
			return false;
		}
		
		AbstractBaseEntity.Attributes itemAttrs = new AbstractBaseEntity.Attributes();	
		// itemId is mandatory
		if (partPropMap.containsKey(("itemId")) == false) {
			return false;
		}
		item.setId(partPropMap.get("itemId"));
		if (partPropMap.containsKey(("contentDefinitionType")) == false) {
			return false;
		}
		// The stored content-definition type is the translated name, not the raw map value.
		item.setContentDefinitionType(udmTrans.getNewCDefName(partPropMap.get("contentDefinitionType"), null));
		if (partPropMap.containsKey("prototypeRefId")) {
			item.setPrototypeRefId(partPropMap.get("prototypeRefId"));
		}
		if (partPropMap.containsKey("description")) {
			item.setExternalDescription(partPropMap.get("description"));
		}
		if (partPropMap.containsKey("externalID")) {
			item.setExternalID(partPropMap.get("externalID"));
		}
		if (partPropMap.containsKey("protoInstanceRefId")) {
			item.setProtoInstanceRefId(partPropMap.get("protoInstanceRefId"));
		}
		// If both keys are present, wcInstanceDisplayName wins over
		// PLMXML_OCCURRENCE_DISPLAY_NAME.
		if(partPropMap.containsKey("wcInstanceDisplayName")){
			item.setDisplayName(partPropMap.get("wcInstanceDisplayName"));
		}else if(partPropMap.containsKey("PLMXML_OCCURRENCE_DISPLAY_NAME")){
			item.setDisplayName(partPropMap.get("PLMXML_OCCURRENCE_DISPLAY_NAME"));
		}
		
		// Each call appends one attribute only when its key is present. Attributes therefore
		// appear in the order of these calls, not in the order of the map.
		itemAttrs = updUDMAttributes(partPropMap, "PLMXML_OCCURRENCE_REVISION", itemAttrs);
		itemAttrs = updUDMAttributes(partPropMap, "PLMXML_PRODUCTREVISION_REVISION", itemAttrs);
		itemAttrs = updUDMAttributes(partPropMap, "PLMXML_OCCURRENCE_DISPLAY_NAME", itemAttrs);
		updUDMAttributes(partPropMap, "PLMXML_ITEM_DISPLAY_ID", itemAttrs);
		itemAttrs = updUDMAttributes(partPropMap, "PLMXML_EXTERNAL_ID", itemAttrs);
		itemAttrs = updUDMAttributes(partPropMap, "PLMXML_IS_PART_ITEM", itemAttrs);
        itemAttrs = updUDMAttributes(partPropMap, "PLMXML_UID", itemAttrs);
		itemAttrs = updUDMAttributes(partPropMap, "PLMXML_DATASET_REFLIST", itemAttrs);
		itemAttrs = updUDMAttributes(partPropMap, "PLMXML_DATASET_VERSION_NUMBER", itemAttrs);
		itemAttrs = updUDMAttributes(partPropMap, "PLMXML_UID_MASTER", itemAttrs);
        if ( partPropMap.containsKey("PLMXML_PART_TYPE")) { 
        	itemAttrs = updUDMAttributes(partPropMap, "PLMXML_PART_TYPE", itemAttrs);
        }
		
		itemAttrs = updUDMAttributes(partPropMap, "PLMXML_DATASET_REFERENCE_NAMES", itemAttrs);
		itemAttrs = updUDMAttributes(partPropMap, "PLMXML_DATASET_TOOLS", itemAttrs);
		itemAttrs = updUDMAttributes(partPropMap, "PLMXML_ITEMREVISION_DATASET_RELATIONNAME", itemAttrs);
		itemAttrs = updUDMAttributes(partPropMap, "PLMXML_DATASET_TYPE", itemAttrs);
		
		// Add the extra attributes as plain string attributes
		
		if (attribMap != null && attribMap.size() > 0) {
			
			// A new AttributeCType is made after each add so that every list entry is its own
			// object; reusing one object would leave every entry with the last key and value.
			attrItem = new AttributeCType();
			
			for (Map.Entry<String, String> entry : attribMap.entrySet()) {
				
				attrItem.setName(entry.getKey());
				attrItem.setType(AttribSType.STRING);
				attrItem.setContent(entry.getValue());

				// Values with control or non-ASCII characters are also stored in valueutf8:
				// "Größe" sets both fields, while "Bolt" sets only the content.
				if (isNonASCIIChar(entry.getValue())) {

					attrItem.setValueutf8(entry.getValue());
				}
				
				itemAttrs.getAttribute().add(attrItem);
				
				attrItem = new AttributeCType();
			}
		}
		
		item.setAttributes(itemAttrs);

		// Ids are compared case-sensitively here. Every matching entity gets the new
		// protoInstanceRefId, which is null when the map lacks that key.
		for (ItemCType itemChild : itemCTypeList) {
			
			if (itemChild.getId().equals(item.getId())) {
				
				itemChild.setProtoInstanceRefId(item.getProtoInstanceRefId());

				ifChildAdded = true;
			}
		}
		
		if (ifChildAdded) {
			
			GenericUtils.logger.debug("Update " + logMessageDesc + " part: " + (item.getId()));
		} else {
			
			GenericUtils.logger.debug("Add " + logMessageDesc + " part: " + (item.getId()));
			
			itemCTypeList.add(item);
			
		}

		// Sets back the same collection object; its list was already changed in place.
		m_udm_instance.setEntityCollection(entityCollection);

		GenericUtils.logger.debug(logMessageDesc + " part was added to UDM collection.");
		
		return true;
	}
	
	/**
	 * Adds a child reference to ChildRefId under each entity whose id equals ParentId, ignoring
	 * case. If IfChildExist is true and the child already exists, the method returns false at
	 * once. When both translated types are UDMPartProto, a proto-instance part is placed between
	 * parent and child instead of a direct child. If IfChildExist is false, the child is appended
	 * without any duplicate check.
	 */
	public synchronized boolean AddRelationToUDMCType(String ParentId, String ChildRefId, String ParentCDefType, String ChildCDefType, boolean IfChildExist) {

		if (m_udm_instance == null) {
			
			initUDMCType();
		}

		UdmToUdmTranslator udmTrans = UdmToUdmTranslator.getInstance();

		if (udmTrans == null) {
			
			GenericUtils.logger.error("Cannot get UDMv1-UDMv2 translation instance.");
			return false;
		}

		List<PartCType> protoInstPartToBeAddedList = new ArrayList<PartCType>();

		EntityCollectionCType entityCollection = m_udm_instance.getEntityCollection();
		List<ItemCType> itemCTypeList = entityCollection.getEntity();
		
		for (ItemCType item : itemCTypeList) {
			
			ChildCType childObj = null;
			PartCType protoInstPartObj = null;
			
			// Every entity visited gets an empty Children container if it had none, not only the
			// parent.
			if (item.getChildren() == null) {
				
				item.setChildren(new Children());
			}
			// The translation runs again on each pass of the loop, on the value the previous pass
			// already translated. The comparisons below use that result.
			ParentCDefType = udmTrans.getNewCDefName(ParentCDefType, null);
			ChildCDefType = udmTrans.getNewCDefName(ChildCDefType, null);
			if (IfChildExist) {

				if (item.getId().compareToIgnoreCase(ParentId) == 0) {

					if (GenericUtils.IfChildExists(item.getChildren().getChild(), ChildRefId) == false) {
						// The parent type is compared case-sensitively and the child type ignoring
						// case.
						if ("UDMPartProto".compareTo(ParentCDefType) == 0 &&
							"UDMPartProto".compareToIgnoreCase(ChildCDefType) == 0) {
							protoInstPartObj = CreateAndRelateUDMProtoInst(item, ParentId, ChildRefId);
							if (protoInstPartObj != null) {
								protoInstPartToBeAddedList.add(protoInstPartObj);
							}

							
						} else {
							
							childObj = new ChildCType();

							childObj.setRefId(ChildRefId);

							childObj.setContentDefinitionType(ChildCDefType);

							childObj.setChildFlags(0);
							
							// The translator picks the group name for the parent/child type pair;
							// a null result is stored as "".
							String cdefGroupName = udmTrans.getFirstGroupName(ParentCDefType, ChildCDefType);

							childObj.setGroupName(cdefGroupName == null ? "" : cdefGroupName);

							item.getChildren().getChild().add(childObj);
						}
					} else {

						GenericUtils.logger.debug("Relation between Id " + ParentId + " and " + ChildRefId + " already exists.");
						
						// Returning here also skips appending any proto-instance parts collected
						// earlier in this call.
						return false;
					} 
				}
			} else {

				if (item.getId().compareToIgnoreCase(ParentId) == 0) {
					
					childObj = new ChildCType();
					
					childObj.setRefId(ChildRefId);
					
					childObj.setContentDefinitionType(ChildCDefType);
					
					childObj.setChildFlags(0);
					
					String cdefGroupName = udmTrans.getFirstGroupName(ParentCDefType, ChildCDefType);
					
					childObj.setGroupName(cdefGroupName == null ? "" : cdefGroupName);

					item.getChildren().getChild().add(childObj);
				}
			}
		}

		// Proto-instance parts are appended after the loop, because adding to itemCTypeList while
		// iterating over it would throw ConcurrentModificationException.
		if (protoInstPartToBeAddedList.size() > 0) {
			EntityCollectionCType entities = m_udm_instance.getEntityCollection();
			// Add ProtoInst parts at the end of the entity collection
			for (PartCType protoInstObj : protoInstPartToBeAddedList) {
				entities.getEntity().add(protoInstObj);
			}
			m_udm_instance.setEntityCollection(entities);
		}
		return true;
	}
	
	/**
	 * Adds a file entry named relDataElementFullName to each entity whose id equals ParentId,
	 * ignoring case. If no entity matches, the document is unchanged.
	 */
	public synchronized void AddReprRelationToUDMCType(String ParentId, String relDataElementFullName) {
		
		if (m_udm_instance == null) {
			
			initUDMCType();
		}
		
		List<ItemCType> itemCTypeList = m_udm_instance.getEntityCollection().getEntity();               

		for (ItemCType item : itemCTypeList) {
			
			FileCType fileChild = null;
			
			if (item.getId().compareToIgnoreCase(ParentId) == 0) {
				
				if (item.getFiles() == null) {
					item.setFiles(new Files());
				}

				fileChild = new FileCType();

				fileChild.setBaseFileName(relDataElementFullName);

				// Remove the ":0" suffix from the id to avoid duplicate workspace folders
				fileChild.setAbsoluteWorkSpaceFolderPath(GenericUtils.stripLastCharactersFromString("/" + ParentId, ":0"));
				// When GenericUtils.isSm() is true the path is the literal "undefined"; otherwise
				// the element name is also used as the path.
				if (GenericUtils.isSm()) {
					fileChild.setFilePath("undefined");
				} else {
					fileChild.setFilePath(relDataElementFullName);
				}

				item.getFiles().getFile().add(fileChild);
			}
		}
	}

	/**
	 * Adds productName with "1" appended to the root ids only once: "Engine" adds "Engine1", and a
	 * second call with "Engine" adds nothing. The header is rebuilt on every call.
	 */
	public synchronized boolean AddRootToUDMCType(String productName) {

		if (m_udm_instance == null) {
			
			initUDMCType();
		}

		RootEntityCollectionCType rootEntities = m_udm_instance.getRootEntities();

		// Covers a document whose root collection has been set to null.
		if (rootEntities == null) {

			rootEntities = new RootEntityCollectionCType();
		}

		List<String> items = rootEntities.getItemId();
		
		if (items.contains(productName + "1") == false) {

			items.add(productName + "1");
			
			GenericUtils.logger.debug("Add root part: " + productName + "1");
		}
		
		m_udm_instance.setRootEntities(rootEntities);
		
		// The no-argument CreateHeader uses the isPart=false value for source_plmxml.
		UDMCType.Header udmHeader = UDMGenHelper.this.CreateHeader();		
		m_udm_instance.setHeader(udmHeader);

		return true;
	}	
	
	/**
	 * Converts a list of query results (parts) into a UDMCType instance.
	 * 
	 * @param srchResults the query results to convert
	 * @param partDispVal a Map from item UId to the type value added as an attribute of that part
	 * @return UDMCType instance
	 */
	public synchronized UDMCType ConvertQueryResultTypeToUDMCType(List<QueryResult> srchResults, Map<String, String> partDispVal) {
		
		// A new document, separate from m_udm_instance. If the translator fails, it is returned
		// with no entity collection set.
		UDMCType udmInstance = new UDMCType();
		List<ItemCType> itemCTypeList = null;
		UdmToUdmTranslator udmTrans = null;

		try {

			udmTrans = UdmToUdmTranslator.getInstance();
		} catch (Exception e) {
			
			GenericUtils.logger.error("Exception thrown.", e);
			
			return udmInstance;
		}
		
		if (udmTrans == null) {
			
			GenericUtils.logger.error("Cannot get UDMv1-UDMv2 translation instance.");
			
			return udmInstance;
		}
		
		EntityCollectionCType entityCol = new EntityCollectionCType();
		itemCTypeList = entityCol.getEntity();
		Iterator<QueryResult> it = srchResults.iterator();
		QueryResult tmpDataObj = null;

		// p, rev and itemAttrs are created before the loop and replaced at its end, so each result
		// gets its own part and attribute objects.
		AbstractBaseEntity.Attributes itemAttrs = new AbstractBaseEntity.Attributes();
		
		PartCType p = new PartCType();
		AttributeCType rev = new AttributeCType();
		
		while (it.hasNext()) {

			tmpDataObj = it.next();

			p.setId(tmpDataObj.getItemId());
			p.setDisplayName(tmpDataObj.getItemName());
			p.setExternalDescription(tmpDataObj.getItemDescription());
			p.setContentDefinitionType(udmTrans.getNewCDefName("UDMPartProto", null));

			rev.setName("Revision");
			rev.setType(AttribSType.STRING);
			rev.setContent(tmpDataObj.getItemRevId());

			// Per part, the attribute order is Revision, ItemUId, each property in order, then at
			// most one type attribute.
			itemAttrs.getAttribute().add(rev);
			p.setAttributes(itemAttrs);

	        AttributeCType itemUId = new AttributeCType();
	        itemUId.setName("ItemUId");
	        itemUId.setType(AttribSType.STRING);
	        itemUId.setContent(tmpDataObj.getItemUId());
	        itemAttrs.getAttribute().add(itemUId);

			AttributeCType dataset = new AttributeCType();
			// Iterate though all properties 
			boolean isPartType = false;
			for (Property prop : tmpDataObj.getProperties()) {
				
				dataset.setName(prop.getName());
				dataset.setType(AttribSType.STRING);
				dataset.setContent(prop.getValue());

				if (isNonASCIIChar(prop.getValue())) {
					dataset.setValueutf8(prop.getValue());
				}

				itemAttrs.getAttribute().add(dataset);

				// isPartType becomes true when a property IsPartItem has the value "0", ignoring
				// case. It only chooses the label of the non-isSm type attribute.
				if (prop.getName().equalsIgnoreCase("IsPartItem") &&
						prop.getValue().equalsIgnoreCase("0")) {
					isPartType = true;
				}

				dataset = new AttributeCType();
			}
			final String PLMXML_PART_TYPE = "PLMXML_PART_TYPE";

			// The type value from partDispVal is keyed by item UId. This branch and the next test
			// isSm() in opposite ways, so at most one of them adds a type attribute.
			if (GenericUtils.isSm() && partDispVal != null && partDispVal.containsKey(tmpDataObj.getItemUId())) {

				AttributeCType typeItem = new AttributeCType();

				typeItem.setName(PLMXML_PART_TYPE);

				typeItem.setType(AttribSType.STRING);

				typeItem.setContent(partDispVal.get(tmpDataObj.getItemUId()));

				itemAttrs.getAttribute().add(typeItem);
			}
			
			final String CommonTypeLabel = "Dataset Type";

			if (!GenericUtils.isSm() && partDispVal != null && partDispVal.containsKey(tmpDataObj.getItemUId())) {

				AttributeCType typeItem = new AttributeCType();

				// If IsPartItem is "0" the label is "Type"; otherwise it is "Dataset Type".
				typeItem.setName(isPartType ? "Type" : CommonTypeLabel);

				typeItem.setType(AttribSType.STRING);

				typeItem.setContent(partDispVal.get(tmpDataObj.getItemUId()));

				itemAttrs.getAttribute().add(typeItem);
			}

			p.setAttributes(itemAttrs);
			// Add each component to collection
			itemCTypeList.add(p);

			p = new PartCType();
			rev = new AttributeCType();
			itemAttrs = new AbstractBaseEntity.Attributes();
		}

		udmInstance.setEntityCollection(entityCol);

		return udmInstance;
	}

	/**
	 * Convert a list of the PdmFileResultCType parameter to a UDMCType instance.
	 * Each file result becomes a DataSourceFile entity holding one file.
	 * 
	 * @param fResults the file results to convert
	 * @return
	 * UDMCType instance
	 */
	public synchronized UDMCType ConvertPdmFileResultTypeToUDMCType(PdmFileResultsCType fResults) {

		// Each file result becomes a DataSourceFile entity with id and display name "id1", "id2"
		// and so on, in iteration order.
		UDMCType udmInstance = new UDMCType();

		UdmToUdmTranslator udmTrans = UdmToUdmTranslator.getInstance();
		
		if (udmTrans == null) {
			
			GenericUtils.logger.error("Cannot get UDMv1-UDMv2 translation instance.");
			
			return udmInstance;
		}
		
		EntityCollectionCType entityCol = new EntityCollectionCType();
		List<ItemCType> itemCTypeList = entityCol.getEntity();
		Iterator<PdmFileResultCType> it = fResults.getPdmFileResults().iterator();
		PdmFileResultCType tmpDataObj = null;
		// The counter starts at 1 and rises once per result, null results included, so ids stay
		// consecutive.
		int dsId = 1;
		DataSourceFileCType d_sc = new DataSourceFileCType();
		Files udmFile = new Files();
		FileCType udmFileChild = new FileCType();
		
		while (it.hasNext()) {

			tmpDataObj = it.next();
			d_sc.setId("id" + Integer.toString(dsId));
			d_sc.setDisplayName("id" + Integer.toString(dsId));

			// A null result still produces an entity, with an empty path and an empty file name.
			if (tmpDataObj == null) {

				udmFileChild.setFilePath("");
				udmFileChild.setBaseFileName("");
			} else {

				udmFileChild.setFilePath(tmpDataObj.getUrlPath());
				udmFileChild.setBaseFileName(tmpDataObj.getFileName());
			}

			// Remove the ":0" suffix from the id to avoid duplicate workspace folders
			udmFileChild.setAbsoluteWorkSpaceFolderPath(GenericUtils.stripLastCharactersFromString("/" + "id" + Integer.toString(dsId), ":0"));

			udmFile.getFile().add(udmFileChild);

			d_sc.setFiles(udmFile);
			d_sc.setContentDefinitionType(udmTrans.getNewCDefName("UDMDataSourceFileGeneral", null));

			itemCTypeList.add(d_sc);

			d_sc = new DataSourceFileCType();
			++dsId;
			udmFile = new Files();
			udmFileChild = new FileCType();
		}

		udmInstance.setEntityCollection(entityCol);

		return udmInstance;
	}
	
	/**
	 * Convert a list of the Property parameter to a UDMCType instance
	 * @param propArray the properties added as attributes of the part
	 * @param itemId the id and display name of the part
	 * @param itemRevId the revision of the part
	 * @return
	 * UDMCType instance
	 */
	public synchronized UDMCType ConvertPropertyArrayToUDMCType(List<Property> propArray,
			String itemId,
			String itemRevId) {
		
		// Builds a document with a single part whose id and display name are both itemId. It holds
		// Revision first, then one string attribute per property in list order; an empty list
		// leaves only Revision.
		UDMCType udmInstance = new UDMCType();

		UdmToUdmTranslator udmTrans = UdmToUdmTranslator.getInstance();
		
		if (udmTrans == null) {
			
			GenericUtils.logger.error("Cannot get UDMv1-UDMv2 translation instance.");
			
			return udmInstance;
		}
		
		EntityCollectionCType entityCol = new EntityCollectionCType();
		List<ItemCType> itemCTypeList = entityCol.getEntity();
		Iterator<Property> it = propArray.iterator();
		Property prop =null;
		PartCType p = new PartCType();
        AbstractBaseEntity.Attributes itemAttrs = new AbstractBaseEntity.Attributes();
        AttributeCType rev = new AttributeCType();
        
        p.setId(itemId);
		p.setDisplayName(itemId);
		p.setContentDefinitionType(udmTrans.getNewCDefName("UDMPartProto", null));
		rev.setName("Revision");
		rev.setType(AttribSType.STRING);
		rev.setContent(itemRevId);
		itemAttrs.getAttribute().add(rev);
		
		while (it.hasNext()) {
			
			prop = it.next();
			
			// A new attribute object per property keeps list entries distinct.
			AttributeCType attr = new AttributeCType();
			attr.setName(prop.getName());
			attr.setType(AttribSType.STRING);
			attr.setContent(prop.getValue());
			
			if (isNonASCIIChar(prop.getValue())) {
				attr.setValueutf8(prop.getValue());
			}
			
			itemAttrs.getAttribute().add(attr);	
		}
		
		p.setAttributes(itemAttrs);
		itemCTypeList.add(p);

		udmInstance.setEntityCollection(entityCol);

		return udmInstance;
	}
	
	/**
	 * Creates a proto-instance part with id parentPartId-subPartId, so "A" and "B" give "A-B",
	 * linking parent to instance and instance to sub part. The parent gets its child reference at
	 * once, but the returned part is not added to any entity list; the caller must append it.
	 * Returns null if the translator is missing or the id was already recorded.
	 */
	synchronized   PartCType CreateAndRelateUDMProtoInst(ItemCType udmParentObj, String parentPartId, String subPartId) {
		PartCType protoInstPart = null;
		UdmToUdmTranslator udmTrans = UdmToUdmTranslator.getInstance();
		if (udmTrans == null) {
			
			GenericUtils.logger.error("Cannot get UDMv1-UDMv2 translation instance.");
			return protoInstPart;
		}

		// Works as a duplicate check across relation calls and PrepareUDMForMarshaling until
		// MarshalToXml clears the list.
		if (m_protoInstRelIdList.contains((parentPartId + "-" + subPartId)) == false) {
			ChildCType protoRelPartChild = new ChildCType();
			protoRelPartChild.setRefId((parentPartId + "-" + subPartId));
			protoRelPartChild.setContentDefinitionType("UDMPartProtoInst");
			protoRelPartChild.setChildFlags(0);    
			String cdefGroupName = udmTrans.getFirstGroupName("UDMPartProto", "UDMPartProtoInst");
			protoRelPartChild.setGroupName(cdefGroupName == null ? "" : cdefGroupName);
			if (udmParentObj.getChildren() == null) {
				udmParentObj.setChildren(new Children());
			}
			udmParentObj.getChildren().getChild().add(protoRelPartChild);
			// Output ProtoInst block
			protoInstPart = new PartCType();
			protoInstPart.setContentDefinitionType("UDMPartProtoInst");
			protoInstPart.setId((parentPartId + "-" + subPartId));
			protoInstPart.setDisplayName((parentPartId + "-" + subPartId));
			// The sub part is looked up in the shared document by id, ignoring case.
			// m_udm_instance must be non-null here, which the Add* methods and
			// PrepareUDMForMarshaling ensure.
			ItemCType udmSubPart = getUDMItemById(subPartId);
			// Find additional ProtoInst related attributes from the corresponding subPart attributes
			if (udmSubPart != null) {
				// Each cloned value is built as sub value/parent value/default. With sub "S1" and
				// parent "P1", it becomes "S1/P1/instMasterUId"; nothing is added if the sub part
				// lacks the attribute.
				cloneUDMAttribute(udmParentObj, udmSubPart, protoInstPart, "PLMXML_UID_MASTER", "instMasterUId"); 
				cloneUDMAttribute(udmParentObj, udmSubPart, protoInstPart, "PLMXML_UID", "instUId");
			}
			protoInstPart.setChildren(new Children());
			// Record the ProtoInst id
			setUdmProtoPartList((parentPartId + "-" + subPartId));
			// Create another rel to refer to the child inside the ProtoInst relation
			ChildCType protoInstRelPartChild = new ChildCType();
			protoInstRelPartChild.setRefId(subPartId);
			protoInstRelPartChild.setContentDefinitionType("UDMPartProto");
			protoInstRelPartChild.setChildFlags(0);
			cdefGroupName = udmTrans.getFirstGroupName("UDMPartProtoInst", "UDMPartProto");
			protoInstRelPartChild.setGroupName(cdefGroupName == null ? "" : cdefGroupName);
			protoInstPart.getChildren().getChild().add(protoInstRelPartChild);
			// The id is recorded only after the instance is fully built.
			m_protoInstRelIdList.add((parentPartId + "-" + subPartId));
		}

		return protoInstPart;
	}
	
	private  void setUdmProtoPartList(String partList) {
		if (udmProtoPartList == null) {
			udmProtoPartList = new ArrayList<String>();
		}
		udmProtoPartList.add(partList);
	}
	
	
	/**
	 * Builds a new JAXB context from the generated package on each call, wraps the document in the
	 * UDM root element, and writes indented XML. The stream is not closed here. A JAXBException
	 * skips the clear below.
	 */
	public synchronized void MarshalToXml(UDMCType UdmInstance, FileOutputStream outputUdmFile) throws JAXBException {
        
          JAXBContext jaxbContext = JAXBContext.newInstance("com.lanveto.udm.schema.udm2");
          ObjectFactory objFactory = new com.lanveto.udm.schema.udm2.ObjectFactory();
  	      JAXBElement<UDMCType> udm_ele_obj = objFactory.createUDM(UdmInstance);
          
          Marshaller jaxbMarshaller = jaxbContext.createMarshaller();
          jaxbMarshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE);
          jaxbMarshaller.marshal(udm_ele_obj, outputUdmFile);
          
          // Reset the list for the next UDM object
          m_protoInstRelIdList.clear();
	}

	public synchronized double[][] MultiplyMatrices(double[][] matrixA, double[][] matrixB) {
		return MultiplyMatrices(matrixA, matrixB, true);
	}
	
	/**
	 * Row-by-column product, out[i][j] = sum over k of A[i][k]*B[k][j], giving an aRows by
	 * bColumns result. Both matrices must have at least one row, because row 0 gives the column
	 * counts. A size mismatch is only reported through GenericUtils.PrintError.
	 */
	public synchronized double[][] MultiplyMatrices(double[][] matrixA, double[][] matrixB, boolean flattenToZeros) {
		
		double outMatrix[][];
		// If aColumn not equal to bRows then error due to arithmatic rules
		int aRows = matrixA.length;
		int aColumns = matrixA[0].length;
		int bRows = matrixB.length;
		int bColumns = matrixB[0].length;
		
		if (aColumns != bRows) { 
			
			GenericUtils.PrintError("matrixA:Rows: " + aColumns + " did not match matrixB:Columns " + bRows + ".");
		}
		
		// Define/Create output matrix with same number of rows of matrixA and columns of matrixB
		outMatrix = new double[aRows][bColumns];
		final double epsilonVal = 1;
		
		for (int i = 0; i < aRows; i++) { 	// aRow

			for (int j = 0; j < bColumns; j++) {  // bColumn

				for (int k = 0; k < aColumns; k++) {  // aColumn

					if (flattenToZeros == false) {
												
						// With flattenToZeros false, when A[i][k] is exactly 1 and B[k][j] is
						// nonzero, the term adds 1 instead of B[k][j]. So A=1, B=0.5 adds 1; A=2,
						// B=0.5 adds 1.0; A=1, B=0 adds 0.
						double factor = (matrixB[k][j] != 0 && matrixA[i][k] == epsilonVal) ?  epsilonVal : matrixB[k][j];
						outMatrix[i][j] += matrixA[i][k] * factor;
					} else {
					
						outMatrix[i][j] += matrixA[i][k] * matrixB[k][j];
					}
				}
			}
		}
		return outMatrix;
	}
	
	/**
	 * Adopts udmInstance as the shared document and restructures it. Entity ids become their
	 * ItemUId values, and each entity gets an occurrence part and a proto-instance under a new
	 * top-level proto. The top-level occurrence becomes the only root, and relations are replaced
	 * by an empty collection. The entity collection must be non-null.
	 */
	public synchronized UDMCType PrepareUDMForMarshaling(UDMCType udmInstance) {
		m_udm_instance = udmInstance; // the sub parts of the proto instances are looked up in it
		udmInstance.setSchemaVersion(ConfigReader.GetUdmxmlSchemaVersion());
		udmInstance.setHeader(UDMGenHelper.this.CreateHeader());

		// Create top-level id optionally place this into a global variable for re-use
		final String TopLevelTopId = "topProtoPart";
		// Becomes "topProtoPart_occ".
		final String TopLevelOccId = TopLevelTopId + "_occ";
		final String TopLevelName = "Top Level";
		final String TopLevelPartProto = "UDMPartProto";
		final String TopLevelPartProtoOcc = "UDMPartProtoOcc";
		PartCType topLevelNode = new PartCType();
		topLevelNode.setDisplayName(TopLevelName);
		topLevelNode.setId(TopLevelTopId);
		topLevelNode.setContentDefinitionType(TopLevelPartProto);

		// Create TopLevelOcc object off of TopLevelNode
		PartCType topLevelNodeOcc = new PartCType();
		topLevelNodeOcc.setDisplayName(TopLevelName);
		topLevelNodeOcc.setId(TopLevelOccId);
		topLevelNodeOcc.setContentDefinitionType(TopLevelPartProtoOcc);
		topLevelNodeOcc.setPrototypeRefId(topLevelNode.getId());

		Children topChildren = new Children();
		// Additional ChildCType nodes to be added at EntityCollection level
		List<ItemCType> additionalNodes = new ArrayList<ItemCType>();
		final String PartProtoOccCDef = "UDMPartProtoOcc";
		List<ItemCType> entityList = udmInstance.getEntityCollection().getEntity();

		// Only entities present on entry are visited. New nodes wait in additionalNodes, because
		// adding during iteration would throw ConcurrentModificationException.
		for (ItemCType udm3DObj : entityList) {

			AbstractBaseEntity.Attributes udm3DAttrs = udm3DObj.getAttributes();
			if (udm3DAttrs != null) {
				for (AttributeCType attrib : udm3DAttrs.getAttribute()) {

					// Find Attributes ItemUId and use them for Id modification
					if (("ItemUId".compareToIgnoreCase(attrib.getName()) == 0)) {

						// If several ItemUId attributes exist, the last one wins. The id changes
						// before occurrence and instance ids are derived, so those use the UId,
						// and getUDMItemById later finds the entity by it.
						udm3DObj.setId(attrib.getContent());
					}
				}
			}

			// Create an occurrence part for each entity and reference it from the top-level occurrence
			PartCType ch_occ = new PartCType();
			final String suffix = "_occ";

			// An entity with ItemUId "U7" yields "U7_occ", with prototype "U7" and proto instance
			// "topProtoPart-U7".
			ch_occ.setId(udm3DObj.getId() + suffix);
			ch_occ.setDisplayName(udm3DObj.getId() + suffix);
			ch_occ.setPrototypeRefId(udm3DObj.getId());
			ch_occ.setProtoInstanceRefId(topLevelNode.getId() + "-" + udm3DObj.getId());

			ch_occ.setContentDefinitionType(PartProtoOccCDef);
			// Child for TopLevelOcc parent of this Occ child
			// Add "_occ" with Id to match newly added occ parts into Child nodes
			ChildCType childAtTopObj = new ChildCType();
			childAtTopObj.setRefId(udm3DObj.getId() + suffix);
			childAtTopObj.setChildFlags(0);
			childAtTopObj.setContentDefinitionType(PartProtoOccCDef);
			// Group name for the part-protoocc relation
			childAtTopObj.setGroupName("partprotooccs");
			topChildren.getChild().add(childAtTopObj);

			// Add ch_occ to additionalNodes buffer; the entity list is updated after the loop
			additionalNodes.add(ch_occ);
			// Crate ProtoInst Nodes at the Top of each individual LevelId
			PartCType protoInstNode = CreateAndRelateUDMProtoInst(topLevelNode, topLevelNode.getId(), udm3DObj.getId());

			if (protoInstNode != null) {
				// Add protoinst to the list
				additionalNodes.add(protoInstNode);
			}
		}
		// Add additional nodes to complete updating UDM Items
		entityList.addAll(additionalNodes);

		// Add Children to TopOcc
		topLevelNodeOcc.setChildren(topChildren);
		// Update this CDef after Topparts finish populating above
		entityList.add(topLevelNode);
		entityList.add(topLevelNodeOcc);
		udmInstance.setRelationCollection(new RelationCollectionCType()); // Additional relations can be created here

		// Set the top-level occurrence as the only root entity
		RootEntityCollectionCType ret = new RootEntityCollectionCType();
		ret.getItemId().add(topLevelNodeOcc.getId());
		udmInstance.setRootEntities(ret);
		
		return udmInstance;
	}

	/**
	 * Builds a header with two string attributes. source_pdmsystem holds the current PDM
	 * connection name, or "Unknown" when that is null. source_plmxml holds one of two fixed names
	 * chosen by isPart.
	 */
	public synchronized UDMCType.Header CreateHeader(boolean isPart) {

		UDMCType.Header header = new UDMCType.Header();
		UDMCType.Header.Attributes headerAtt = new UDMCType.Header.Attributes();

		AttributeLiteCType pdmConnName = new AttributeLiteCType();
		pdmConnName.setName("source_pdmsystem");
		pdmConnName.setType(com.lanveto.udm.schema.udm2.AttribSType.STRING);
		final String currPdmName = GenericUtils.getCurrentPdmConnName();

		if (currPdmName == null) {

			pdmConnName.setContent("Unknown");
		} else {

			pdmConnName.setContent(currPdmName);
		}

		headerAtt.getAttribute().add(pdmConnName);

		AttributeLiteCType pmlxml = new AttributeLiteCType();
		pmlxml.setName("source_plmxml");
		pmlxml.setType(com.lanveto.udm.schema.udm2.AttribSType.STRING);

		if (isPart)
			pmlxml.setContent("VisMockup");
		else
			pmlxml.setContent("Teamcenter");

		headerAtt.getAttribute().add(pmlxml);
		header.setAttributes(headerAtt);
		
		return header;		
	}
	
	public synchronized UDMCType.Header CreateHeader()
	{
		return CreateHeader(false);
	}
	
	/**
	 * The function is used for updating the attribute list of a UDM part
	 * @param partMap a Map object contains attributes
	 * @param attributeName the attribute which wil be added to part attribute field
	 * @param udmAttrs the attribute list of the UDM part
	 * @return Attributes
	 */
	public synchronized AbstractBaseEntity.Attributes updUDMAttributes(Map<String, String> partMap, 
			String attributeName, 
			AbstractBaseEntity.Attributes udmAttrs) 
	{
		// If the key is absent, udmAttrs is returned unchanged. The same object is always
		// returned, so callers may ignore the result.
		if (partMap.containsKey(attributeName))
		{	
			AttributeCType atr = new AttributeCType();
			
			// Uses the configured UDM attribute name for the key when a config reader is set.
			if (m_configReader != null) {
				atr.setName(m_configReader.getUdmXmlAttributeName(attributeName));
			} else {
				atr.setName(attributeName);
			}

			atr.setType(com.lanveto.udm.schema.udm2.AttribSType.STRING);
			atr.setContent(partMap.get(attributeName));
			if (isNonASCIIChar(partMap.get(attributeName)))
				atr.setValueutf8(partMap.get(attributeName));
			udmAttrs.getAttribute().add(atr);
		}
		
		return udmAttrs;
	}
	
	/**
	 * Steps through the text by code point, so a surrogate pair is checked as one character.
	 * Returns true at the first character in any of three CJK ideograph blocks; an empty string
	 * gives false.
	 */
	public synchronized boolean containsHanScript(String text){
		 for(int offset=0;offset<text.length();){
			 int codePoint = text.codePointAt(offset);
			 offset += Character.charCount(codePoint);
			
			 if (UnicodeBlock.of(codePoint) == UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A) return true;
			 if (UnicodeBlock.of(codePoint) == UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS) return true;
			 if (UnicodeBlock.of(codePoint) == UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS) return true;
		 }
		 return false;
	}
	
	/**
	 * True when any char is below 32 (control characters such as tab or newline) or 127 and above
	 * (DEL and all non-ASCII): "a\tb" is true, "abc" false, "" false. Being static synchronized,
	 * it locks the class, not the helper.
	 */
	public	synchronized static boolean isNonASCIIChar(String value) {

		boolean isNonASCII = false; 
		
		for (int i = 0; i < value.length(); i++) {
	        char ch = value.charAt(i);
	        if (ch < 32 || ch >= 127) {
	        	isNonASCII = true;
	        	break;
	        }
	    }
		
		return isNonASCII;
	}

	public void setConfigReader(ConfigReader configReader) {
		m_configReader = configReader;
	}
	
	/**
	 * Adds to protoInstObj one attribute per sub-part attribute named udmAttri, matched ignoring
	 * case after config mapping, with content "<trimmed sub value>/<parent values>/<default>".
	 * Several parent matches are each put in front, so "P1" then "P2" give "P2/P1/def". Sub values
	 * that are null are skipped. Missing parent or sub lists count as empty and are not written
	 * back.
	 */
	private synchronized void cloneUDMAttribute(ItemCType udmParentObj, 
			ItemCType udmSubPart,
			PartCType protoInstObj,
			String udmAttri,
			String defaultValue) {
		AbstractBaseEntity.Attributes parentAttributes = udmParentObj.getAttributes();
		AbstractBaseEntity.Attributes subPartAttributes = udmSubPart.getAttributes();
		AbstractBaseEntity.Attributes protoInstAttributes = null;

		if (parentAttributes == null) {
			parentAttributes = new AbstractBaseEntity.Attributes();
		}
		if (subPartAttributes == null) {
			subPartAttributes = new AbstractBaseEntity.Attributes();
		}
		protoInstAttributes = protoInstObj.getAttributes();
		if (protoInstAttributes == null) {
			protoInstAttributes = new AbstractBaseEntity.Attributes();
		}
		if (m_configReader != null) {
			udmAttri = m_configReader.getUdmXmlAttributeName(udmAttri);
		}
		
		String attr_val = (defaultValue != null ? defaultValue : "");
		for (AttributeCType attrVal : parentAttributes.getAttribute()) {
			if (attrVal.getName().equalsIgnoreCase(udmAttri)) {
				if (attrVal.getContent() != null) { 
					attr_val = attrVal.getContent() + "/" + attr_val;
				}
			}
		}
		
		for (AttributeCType attrVal : subPartAttributes.getAttribute()) {
			if (attrVal.getName().equalsIgnoreCase(udmAttri)) {
				AttributeCType outAttr = new AttributeCType();

				outAttr.setName(udmAttri);				
				outAttr.setType(attrVal.getType());

				if (attrVal.getContent() != null) {					
					outAttr.setContent(attrVal.getContent().trim() + "/" + attr_val);
					protoInstAttributes.getAttribute().add(outAttr);
				}
			}
		}
		protoInstObj.setAttributes(protoInstAttributes);
	}
	
	/**
	 * Returns the first entity whose id equals Id ignoring case, or null.
	 */
	private synchronized ItemCType getUDMItemById(String Id) {
		for (ItemCType tmpItem : m_udm_instance.getEntityCollection().getEntity()) {
			if (tmpItem.getId().equalsIgnoreCase(Id)) {
				return tmpItem;
			}
		}
		return null;
	}
	
	/**
	 * Works like the five-argument overload, except the child reference id is ChildRefId +
	 * IdSuffix, so "B" and "_2" give "B_2". The duplicate check also uses that suffixed id, and
	 * proto-instance creation receives IdSuffix and transMatrix.
	 */
	public synchronized boolean AddRelationToUDMCType(String ParentId, String ChildRefId, String IdSuffix, String ParentCDefType, String ChildCDefType, String[] transMatrix, boolean IfChildExist) {

		if (m_udm_instance == null) {
			
			initUDMCType();
		}
		
		UdmToUdmTranslator udmTrans = UdmToUdmTranslator.getInstance();
		
		if (udmTrans == null) {
			
			GenericUtils.logger.error("Cannot get UDMv1-UDMv2 translation instance.");
			
			return false;
		}
		
		List<PartCType> protoInstPartToBeAddedList = new ArrayList<PartCType>();
		
		EntityCollectionCType entityCollection = this.m_udm_instance.getEntityCollection();
		List<ItemCType> itemCTypeList = entityCollection.getEntity();
		
		for (ItemCType item : itemCTypeList) {
			
			ChildCType childObj = null;
			
			if (item.getChildren() == null) {
				
				item.setChildren(new Children());
			}
			ParentCDefType = udmTrans.getNewCDefName(ParentCDefType, null);
			ChildCDefType = udmTrans.getNewCDefName(ChildCDefType, null);
			
			if (IfChildExist) {
				
				if (item.getId().compareToIgnoreCase(ParentId) == 0) {
					
					if (GenericUtils.IfChildExists(item.getChildren().getChild(), (ChildRefId + IdSuffix)) == false) {

						if ("UDMPartProto".compareTo(ParentCDefType) == 0 &&
							"UDMPartProto".compareToIgnoreCase(ChildCDefType) == 0) {
							PartCType protoInstPartObj = CreateAndRelateUDMProtoInst(item, ParentId, ChildRefId, IdSuffix, transMatrix);

							if (protoInstPartObj != null) {
								protoInstPartToBeAddedList.add(protoInstPartObj);
							}
							
						} else {
							
							childObj = new ChildCType();
							
							childObj.setRefId((ChildRefId + IdSuffix));
							childObj.setContentDefinitionType(ChildCDefType);
							childObj.setChildFlags(0);
							
							String cdefGroupName = udmTrans.getFirstGroupName(ParentCDefType, ChildCDefType);
							
							childObj.setGroupName(cdefGroupName == null ? "" : cdefGroupName);
							item.getChildren().getChild().add(childObj);
							
						}
					} else {
						
						GenericUtils.logger.debug("Relation between Id " + ParentId + " and " + (ChildRefId + IdSuffix) + " already exists.");
						
						return false;
					}
				}
			} else {
				
				if (item.getId().compareToIgnoreCase(ParentId) == 0) {
					
					childObj = new ChildCType();
					
					childObj.setRefId((ChildRefId + IdSuffix));
					childObj.setContentDefinitionType(ChildCDefType);
					childObj.setChildFlags(0);
					
					String cdefGroupName = udmTrans.getFirstGroupName(ParentCDefType, ChildCDefType);
					
					childObj.setGroupName(cdefGroupName == null ? "" : cdefGroupName);
					item.getChildren().getChild().add(childObj);				
				}
			}					
		}
		
		if (protoInstPartToBeAddedList.size() > 0) {
			EntityCollectionCType entities = m_udm_instance.getEntityCollection();
			// Add ProtoInst parts at the end of the entity collection
			for (PartCType protoInstObj : protoInstPartToBeAddedList) {
				entities.getEntity().add(protoInstObj);
			}
			m_udm_instance.setEntityCollection(entities);
		}
		return true;
	}
	
	/**
	 * Works like the three-argument version, but the instance id is parentPartId-subPartId plus
	 * IdSuffix, so "A", "B", "_2" give "A-B_2". This lets one sub part have several instances
	 * under one parent. The inner child still refers to plain subPartId, and cloned defaults carry
	 * the suffix.
	 */
	synchronized    PartCType CreateAndRelateUDMProtoInst(ItemCType udmParentObj, String parentPartId, String subPartId, String IdSuffix, String[] transMatrix) {
		PartCType protoInstPart = null;
		UdmToUdmTranslator udmTrans = UdmToUdmTranslator.getInstance();
		if (udmTrans == null) {
			
			GenericUtils.logger.error("Cannot get UDMv1-UDMv2 translation instance.");
			return protoInstPart;
		}

		if (m_protoInstRelIdList.contains((parentPartId + "-" + subPartId + IdSuffix))  == false) {
			// Create ProtoInst relation
			ChildCType protoRelPartChild = new ChildCType();
			protoRelPartChild.setRefId((parentPartId + "-" + subPartId + IdSuffix));
			protoRelPartChild.setContentDefinitionType("UDMPartProtoInst");
			protoRelPartChild.setChildFlags(0);      
			String cdefGroupName = udmTrans.getFirstGroupName("UDMPartProto", "UDMPartProtoInst");
			protoRelPartChild.setGroupName(cdefGroupName == null ? "" : cdefGroupName);
			if (udmParentObj.getChildren() == null) {
				udmParentObj.setChildren(new Children());
			}
			udmParentObj.getChildren().getChild().add(protoRelPartChild);
			protoInstPart = new PartCType();
			protoInstPart.setContentDefinitionType("UDMPartProtoInst");
			protoInstPart.setId((parentPartId + "-" + subPartId + IdSuffix));
			protoInstPart.setDisplayName((parentPartId + "-" + subPartId + IdSuffix));
			ItemCType udmSubPart = getUDMItemById(subPartId);
			
			// Find additional ProtoInst related attributes from the corresponding subPart attributes
			if (udmSubPart != null) {
				cloneUDMAttribute(udmParentObj, udmSubPart, protoInstPart, "PLMXML_UID_MASTER", "instMasterUId" + IdSuffix); 
				cloneUDMAttribute(udmParentObj, udmSubPart, protoInstPart, "PLMXML_UID", "instUId" + IdSuffix);
			}
			
			protoInstPart.setChildren(new Children());
			// Record the ProtoInst id
			setUdmProtoPartList((parentPartId + "-" + subPartId + IdSuffix));
			// Define another child for the subPart
			ChildCType atChild = new ChildCType();
			atChild.setRefId(subPartId);
			atChild.setContentDefinitionType("UDMPartProto");
			atChild.setChildFlags(0);
			cdefGroupName = udmTrans.getFirstGroupName("UDMPartProtoInst", "UDMPartProto");
			atChild.setGroupName(cdefGroupName == null ? "" : cdefGroupName);
			protoInstPart.getChildren().getChild().add(atChild);
			//
			// Add transformation matrices as last step under ProtoInst part//
			//
			if (isWindchill() && transMatrix != null && transMatrix.length > 0) {
				TransformationMatrixCType transType = new TransformationMatrixCType();
				// The x, y and z values are multiplied by m_transformScaleFactor
				List<Integer> xyzParams = new ArrayList<Integer>();
				// Specify the index values for x, y and z paramter
				xyzParams.add(12);
				xyzParams.add(13);
				xyzParams.add(14);
				int index = 0;
				for (String tVal : transMatrix) {
					// Check if parameter index is x,y or z - based on list index
					double scaledVal = (xyzParams.contains(index) ? (Double.parseDouble(tVal) * m_transformScaleFactor) : Double.parseDouble(tVal)); 
					transType.getTransformationMatrix().add(scaledVal);
					++index;
				}

				// The stored matrix is marked as relative.
				transType.setTransformationMatrixIsRelative(true);
				protoInstPart.setTransformationMatrix(transType);
			}
			// The suffixed id is recorded, so the same pair with a different suffix can still
			// create a new instance.
			m_protoInstRelIdList.add((parentPartId + "-" + subPartId + IdSuffix));
		}

		return protoInstPart;
	}

}
