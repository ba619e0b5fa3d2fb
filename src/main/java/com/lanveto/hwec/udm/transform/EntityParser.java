package com.lanveto.hwec.udm.transform;

import com.lanveto.hwec.common.GenericUtils;
import com.lanveto.hwec.common.PDMConnErrorHandler;
import com.lanveto.hwec.common.UDMTOPLMXMLConstants;
import com.lanveto.hwec.common.UdmToUdmTranslator;
import com.lanveto.hwec.config.PLMXMLUDMConfigReader;
import com.lanveto.hwec.plmxml.bindings.CompoundRepType;
import com.lanveto.hwec.plmxml.bindings.DataSetType;
import com.lanveto.hwec.plmxml.bindings.ExternalFileType;
import com.lanveto.hwec.plmxml.bindings.FormType;
import com.lanveto.hwec.plmxml.bindings.InstanceBase;
import com.lanveto.hwec.plmxml.bindings.ManagedBase;
import com.lanveto.hwec.plmxml.bindings.OccurrenceType;
import com.lanveto.hwec.plmxml.bindings.ProductRevisionType;
import com.lanveto.hwec.udm.interfaces.IComponentParser;
import com.lanveto.hwec.udm.map.MapManager;
import com.lanveto.hwec.udm.map.MapMgrPlmxml;
import com.lanveto.hwec.udm.map.MapMgrVisMockup;
import com.lanveto.hwec.udm.plmxml.PlmxmlDataHolder;
import com.lanveto.hwec.udm.vismockup.UtilsVism;
import com.lanveto.udm.schema.udm2.ChildCType;
import com.lanveto.udm.schema.udm2.FileCType;
import com.lanveto.udm.schema.udm2.ItemCType;

import java.util.ArrayList;
import java.util.Iterator;

import javax.xml.stream.XMLEventReader;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.events.Attribute;
import javax.xml.stream.events.EndElement;
import javax.xml.stream.events.StartElement;
import javax.xml.stream.events.XMLEvent;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Parses one UDM Entity element from a StAX stream into mapper entries. parse feeds the PLMXML
 * mapper and parseVism feeds the vis mockup mapper. Per-entity state is kept in fields, so an
 * instance works on one entity at a time.
 */
public class EntityParser extends UDMTOPLMXMLConstants implements IComponentParser {

	static Logger logger = LogManager.getLogger("com.lanveto.hwec.udm");

	private String m_trMatrixValue;
	private String m_prodInstId;
	private String m_externalSystem;
	private String m_externalId;
	private String m_contentDefType;
	private String m_protoRefId;
	private String m_isPrototype;
	private String m_displayName;
	private String m_entityID;
	private String m_modifiedSinceImp;
	private Iterator<Attribute> m_attributes;
	private String m_plmxmlAttrName;
	private String m_plmxmlAttrType;
	private String m_plmxmlAttrWrite;
	private String m_childRefId;
	private String m_reprCurrentType;
	private String m_reprGroupName;
	private String m_filePath;
	private String m_fileType;
	private String m_protoInstanceRefId;
	private PlmxmlDataHolder m_plmxmlDataHolder = null;
	private String m_topVisMockupModelOccurrId = null;
	private String m_translatorClass = null;

	@Override
	public boolean parse(
			XMLEventReader eventReader,
			XMLEvent			event,
			StartElement		startElement,
			MapManager			Mapper,
			PLMXMLUDMConfigReader configReader,
			PDMConnErrorHandler errorHandler) throws XMLStreamException 
	{	
		String m_attribText = "";
		clearVars();
		
		// parse requires a MapMgrPlmxml mapper and a non-null export mode, which is compared
		// case-insensitively.
		String strExportMode = ((MapMgrPlmxml)Mapper).GetPLMXMLExportMode();

		UdmToUdmTranslator instance = UdmToUdmTranslator.getInstance();
		if (instance == null) {
			GenericUtils.PrintError("Cannot get UDMv1-UDMv2 translation instance.");
			return false;
		}
		
		// Get PlmxmlDataHolder class instance
		getPlmxmlDataHolderInstance((MapMgrPlmxml)Mapper);
		
		// Get translator class
		m_translatorClass = (((MapMgrPlmxml)Mapper).getTranslatorClass());

		// Analyze pushed start tag element and its attributes
		m_attributes = startElement.getAttributes();
		// Must follow getPlmxmlDataHolderInstance, because parseEntityAttribs stores entity data
		// only when the holder is set.
		parseEntityAttribs();
		logger.debug("Parsing " + m_entityID);

		// Now analyze all children components for the pushed parent start     
		while (eventReader.hasNext()) 
		{
			// Reads events up to the first Entity end tag and leaves the reader just after it.
			event = eventReader.nextEvent();
			
			// Every start element passes through all four helpers. Each one checks the local name
			// itself, so at most one acts.
			if (event.isStartElement()) {
				StartElement startElement2 = event.asStartElement();
				// Analyze attribute element 
				parseAttribute (event, startElement2, (MapMgrPlmxml)Mapper);
				// Analyze children element
				parseChildren (((MapMgrPlmxml)Mapper), event, startElement2);
				// Analyze file element
				parseFileEntity(event, startElement2);
				// Analyze transform matrix element
				parseTransformInfo(event, startElement2, ((MapMgrPlmxml)Mapper));
			}
			
			// Collect character data
			if (event.isCharacters()) {
				// Text is gathered from every character event, including whitespace between
				// elements, and is reset only at an Attribute end tag. The trim in
				// finalizeAttribParsing drops that whitespace.
				m_attribText = m_attribText.concat(event.asCharacters().getData());
			}
			
			// End tag processing
			if (event.isEndElement()) {
								
				EndElement endElement = event.asEndElement();
				
				// Attribute end tag?
				if (endElement.getName().getLocalPart().equals("Attribute"))
				{
					m_attribText = finalizeAttribParsing(((MapMgrPlmxml)Mapper), configReader, m_attribText);
				}
				
				// Process Child end tag to store TC plmxml relation 
				if (endElement.getName().getLocalPart().equals("Child"))
				{
					((MapMgrPlmxml)Mapper).setRelationList(m_entityID + "-" + m_childRefId);
					// m_childRefId holds the refId from this Child's start tag.
					storeCurrentRepr (((MapMgrPlmxml)Mapper));
				}
								
				// Capture an end tag for a current File element
				if (endElement.getName().getLocalPart().equals("File"))
				{
					((MapMgrPlmxml)Mapper).setRelationList(m_entityID + "-" + m_entityID + "_file");
				}
				
				// Entity end tag?
				if (endElement.getName().getLocalPart().equals("Entity"))
				{
					// Detect the end for current Entity component
					break;
				}
			}
		}
		
		
		/**********************************************************
		 * Add ProductRevision and Occurrence objects when metadata
		 * exists or for the matching translator
		 **********************************************************/  
		if (((MapMgrPlmxml)Mapper).HasProdRevMetaData(m_entityID) ||
			(SupportedTranslators.getInstance().getValue(m_translatorClass) == 1)) {
				// Created when product revision metadata exists or when the translator value is 1.
				ProductRevisionType ProdRev = new ProductRevisionType();
				ProdRev.setId(m_entityID);
				((MapMgrPlmxml)Mapper).setProdRevMap(m_entityID, ProdRev);
		} 
		
		if (((MapMgrPlmxml)Mapper).HasOccurrMetaData(m_entityID) ||
			(SupportedTranslators.getInstance().getValue(m_translatorClass) == 1)) {  
				OccurrenceType Occur = new OccurrenceType();
				Occur.setId(m_entityID);
				Occur.setName(m_displayName);
				Occur.setInstancedRef(m_protoRefId);
				((MapMgrPlmxml)Mapper).setOccurrenceMap(m_entityID, Occur);				  
		}
		/************************************************************/  
		
		 
		/**********************************************************
		 * Use this flag to prevent translation of an UDM entity 
		 * that exists from one of the past export
		 **********************************************************/  
		String strNew = null;  
		
		// Check if it's Export Delta option (means to translate only new entities and updated entities)
		if (strExportMode.compareToIgnoreCase("exportDelta") == 0)
		{	 
			// In delta mode, an entity that has either external attribute but not
			// modifiedSinceImport="true" leaves strNew null. It is then not translated, and true
			// is still returned.
			logger.debug("Translate deltas only");
			
			// Check if UDM specific attributes "externalSystem" and "externalID" were not provided
			if (m_externalId == null && m_externalSystem == null)
	      	{
				// this is a new entity
				strNew = "true";
				logger.debug(m_entityID + " is a NEW entity");
	      	}
			
			// if these UDM specific attributes were already provided, this means request to translate updated old entities
			else if (m_modifiedSinceImp != null && m_modifiedSinceImp.compareToIgnoreCase("true") == 0)
			{
				strNew = "false";
				logger.debug(m_entityID + " is an UPDATED entity");
			}
		}
		else // all entities to be translated
		{
			logger.debug("Translate all entities");
			strNew = "all";
		}

		logger.debug("Content definition type: " + m_contentDefType);
		
		// Maps the content definition name to its UDMv2 form. A null result aborts the parse.
		m_contentDefType = instance.getNewCDefName(m_contentDefType, null);
		
		if (m_contentDefType == null) {
			GenericUtils.PrintError("Failed to get updated content definition type.");
			return false;
		}
		logger.debug("Use this content definition type: " + m_contentDefType);
		
		// For these two types, isPrototype is derived from the type and overrides the attribute
		// value.
		if (m_contentDefType.equalsIgnoreCase("UDMPartProto"))
		{
			m_isPrototype = "true";
		}		
		else if (m_contentDefType.equalsIgnoreCase("UDMPartProtoOcc"))
		{
			m_isPrototype = "false";			
		}
		
		if (strNew != null)
		{ 
			String plmxmlElementName = null;

			if (m_contentDefType != null && m_contentDefType.length() > 0)
			{
				// strNew is only ever assigned string literals, which is why the reference
				// comparison with == matches. Assigning it a computed string would make these
				// tests fail.
				if (strNew == "false")
				{
					// check if contentDefinitionType provide isPrototype attribute to find a corresponding plmxml element. 
					// If it's an obsolete UDM V1 attribute, its value will be null and therefore skipped.
					if (m_isPrototype != null && m_isPrototype.length() > 0)
					{
						// Composite lookup key such as "UDMPartProto,true", falling back to the
						// bare type when nothing is found.
						plmxmlElementName = configReader.GetPLMXMLElementName(m_contentDefType + "," + m_isPrototype);
					}
					if (plmxmlElementName == null)
					{
						plmxmlElementName = configReader.GetPLMXMLElementName(m_contentDefType);
					}
				}

				if (strNew == "true") {
					plmxmlElementName = configReader.GetPLMXMLElementName(m_contentDefType);
				}
				
				if (strNew == "all")
				{
					// look up the plmxml element by contentDefinitionType and isPrototype first,
					// then by contentDefinitionType alone
					plmxmlElementName = configReader.GetPLMXMLElementName(m_contentDefType + "," + m_isPrototype);
					// isPrototype may be null in this mode, producing a key ending in ",null"
					// before the fallback.
					if (plmxmlElementName == null)
					{
						plmxmlElementName = configReader.GetPLMXMLElementName(m_contentDefType);
					}
					
					// if it is UDMBOA, keep the top-level data
					// (i.e. plmxmlDataHolder.setProductViewId; plmxmlDataHolder.setProductViewTopOccurrenceId)
					if (m_contentDefType.equalsIgnoreCase("udmboa")) {
						// Header replaces the mapped element only when a data holder exists.
						// m_childRefId is the refId of the last Child read in this entity.
						if (m_plmxmlDataHolder != null) {
							m_plmxmlDataHolder.setProductViewId(m_entityID);
							m_plmxmlDataHolder.setProductViewTopOccurrenceId(m_childRefId);
							plmxmlElementName = "Header";
						}						
					} 
				}
			}

			if (plmxmlElementName != null)
			{				
				logger.debug("DEBUG: entitytID > " + m_entityID + 
							       " === plmxmlElement > " + plmxmlElementName + 
							       " ==== strNew > " + strNew);
				// Value 0 aborts. Values 1 and 2 build DataSet and ExternalFile entries, and 2
				// also builds the update entries. Any other value creates nothing and still
				// returns true.
				int translatorInt = SupportedTranslators.getInstance().getValue(m_translatorClass);
				if (translatorInt == 1 ||
					translatorInt == 2) 
				{
					// Add DataSet to the map
					if(plmxmlElementName.compareToIgnoreCase("DataSet") == 0)		
					{					
						DataSetType DataSet = new DataSetType();
						if(m_entityID != null)
						{				
							DataSet.setId(m_entityID);
							logger.info("Create PLMXML DataSetType: " + m_entityID);
							// Add entity id and data set
							((MapMgrPlmxml)Mapper).setPLMXMLDataSetMap(m_entityID, DataSet);
						}
					}

					// Create a map of external file entities
					if(plmxmlElementName.compareToIgnoreCase("ExternalFile") == 0)
					{
						ExternalFileType ExtFile = new ExternalFileType();
						
						if(m_entityID != null)
						{
							ExtFile.setId(m_entityID);
							ExtFile.setLocationRef(m_filePath);
							
							// Returning false here can happen after the ProductRevision and
							// Occurrence maps were already filled for this entity above.
							if (m_fileType == null) {
								logger.error("Critical error: UDM fileType is not provided for: " + m_entityID);
								return false;
							}
							
							if (m_contentDefType != null && m_contentDefType.length() > 0) {
								// look up the format by a composite name of content definition type and file type,
								// falling back to the file type itself
								String strDataFormat = ((MapMgrPlmxml)Mapper).GetPLMXMLExternalFileFormat(m_contentDefType + "," + m_fileType);
								if (strDataFormat != null) {
									ExtFile.setFormat(strDataFormat);
								} else {
									ExtFile.setFormat(m_fileType);
								}
							} else {
								ExtFile.setFormat(m_fileType);
							}
							
							// Remember a map of file entity ids and their corresponding category types (obtained from UDM original file types) 
							((MapMgrPlmxml)Mapper).setFileTypeCategoryMap (m_entityID, m_contentDefType + "," + m_fileType);
							
							((MapMgrPlmxml)Mapper).setExtFileMap(m_entityID, ExtFile);
						}
					}
				}
								
				if (translatorInt == 2)
				{
					if (plmxmlElementName.compareToIgnoreCase("ProductRevision") == 0)
					{
						logger.info("Create PLMXML ProductRevision " + m_entityID);
						ProductRevisionType ProdRev = new ProductRevisionType();
						logger.debug("Attributes of entity " + m_entityID + " were updated. Need to update TC ProductRevision and associated Form elements");
						ProdRev.setId(m_entityID);
						ProdRev.setName(m_displayName);
						// Create a map of updated PLMXML ProdRev instances
						((MapMgrPlmxml)Mapper).setUpdProdRevMap(m_entityID, ProdRev);
					}
					else if (plmxmlElementName.compareToIgnoreCase("Occurrence") == 0) 
					{
						logger.info("Create PLMXML Occurrence " + m_entityID);
						OccurrenceType Occur = new OccurrenceType();						
						Occur.setId(m_entityID);
						Occur.setName(m_displayName);
						Occur.setInstancedRef(m_protoRefId);
						// Create a map of updated occurrence part instances
						((MapMgrPlmxml)Mapper).setUpdOccurrenceMap(m_entityID, Occur);
					}			
				}
				
				if (translatorInt == 0) {						
					errorHandler.SetError("Provided translator class " + m_translatorClass + " is not implemented.");
					return false;
				}
			} 
			else 
			{	
				// Returning true lets the caller go on with the remaining entities.
				logger.error("Skipping entity: " + m_entityID + ". UDM content definition does not exist in configuration file");
				logger.error("PLMXML output file may contain partial data");
				// continue with the remaining entities
				return true;
			}
		}
		/** End checking **************************************************/  
	
		// If everything completed successfully return true
		return true;
	}
	
	/**
	 * Defaults are applied only on the first call per instance, so flags changed on the mapper
	 * later are not overwritten. parseVism never calls this, so its data holder stays null unless
	 * parse ran first on the same instance.
	 */
	public void getPlmxmlDataHolderInstance(MapMgrPlmxml Mapper) {
		if (m_plmxmlDataHolder == null) {
			m_plmxmlDataHolder = PlmxmlDataHolder.getInstance();
			boolean b = false;
			// by default never export current.rep
			Mapper.setExportCurrentRep(b); 
			// by default always export cad.rep
			Mapper.setExportCADReps(!b);   
			// by default always export transform matrix elements
			Mapper.setExportTrmx(!b); 
		}
	}
	
	/**
	 * Only per-entity fields are reset. m_plmxmlDataHolder, m_translatorClass and
	 * m_topVisMockupModelOccurrId carry over between entities parsed by the same instance.
	 */
	private void clearVars() {		
		m_trMatrixValue = null;
		m_prodInstId = null;
		m_externalSystem = null;
		m_externalId = null;
		m_contentDefType = null;
		m_protoRefId = null;
		m_isPrototype = null;
		m_displayName = null;
		m_entityID = null;
		m_modifiedSinceImp = null;
		m_attributes = null;
		m_plmxmlAttrName = null;
		m_plmxmlAttrType = null;
		m_plmxmlAttrWrite = null;
		m_childRefId = null;
		m_reprCurrentType = null;
		m_reprGroupName = null;
		m_filePath = null;
		m_fileType = null;
		m_protoInstanceRefId = null;
	}
	
	/**
	 * Runs at each Child end tag. Group name and type are only captured while current-rep export
	 * is on, which getPlmxmlDataHolderInstance turns off by default. They are not reset between
	 * Child elements, so a Child without them keeps the previous child's values. "currentrep" is
	 * matched case-sensitively, the type case-insensitively. When the mapper has no current type,
	 * any current-rep child qualifies.
	 */
	private void storeCurrentRepr(MapManager Mapper) {
		/****************************************************************************
		* Check if a Child element contains Groupname and Type attribute names.
		* If this extracted representation is the current, attach it with a specific
		* composite relationship, so that it can be identified.
		*****************************************************************************/ 
		if((m_reprGroupName != null) &&
			(m_reprGroupName.compareTo("currentrep") == 0) &&
			(
				// a specific Current type was requested: it must match
				( 
					(Mapper.getUdmRepCurrentType() != null) && 
					(m_reprCurrentType != null) && 
					(m_reprCurrentType.compareToIgnoreCase(Mapper.getUdmRepCurrentType().trim()) == 0)
				) ||
				// export all representations that have any Current type
				(Mapper.getUdmRepCurrentType() == null)
			)
		) 
		{
			// Remember a relationship between UDM Part and current representation
			logger.debug("Make representation id: " + m_childRefId + " a current representation.");
			// Relation key has the form "<entityId>-<childRefId>".
			Mapper.addToCurrentTypeRelationList(m_entityID + "-" + m_childRefId);
			Mapper.setCurrentReprForOccurrencePart(m_entityID, m_childRefId);
		}
	}
	
	
	/**
	 * Whitespace-only text stores nothing. The branches are tested in order and the first match
	 * wins, so reordering changes which store receives a name that matches several prefixes. The
	 * returned empty string resets the caller's text buffer.
	 */
	private String finalizeAttribParsing(MapManager Mapper, PLMXMLUDMConfigReader configReader, String m_attribText) {
		
		// Check if the captured XML attrib data is not empty
		if (m_attribText.trim().length() > 0)
		{	
			// filter the data and remember them
			m_attribText = m_attribText.trim();

			// if it's a reserved Product Attribute name, use it as association qualifier
			if ((m_plmxmlAttrName.compareToIgnoreCase(ReservedAttributeNames.ATTRIBUTE_PRODUCT.GetAttributePrefix()) == 0) ||
				(m_plmxmlAttrName.compareToIgnoreCase(ReservedOldAttributeNames.ATTRIBUTE_PRODUCT.GetAttributePrefix()) == 0))
			{							
				// store product metadata
				Mapper.setProdMetaData(m_entityID, m_attribText);
				logger.debug("Add Product Id=" + m_entityID + " ... " + m_attribText);
			} else 
			// if it's a Reserved Product Revision Attribute name, use it as association qualifier
			if ((m_plmxmlAttrName.compareToIgnoreCase(ReservedAttributeNames.ATTRIBUTE_PRODUCT_REV.GetAttributePrefix()) == 0) ||
				(m_plmxmlAttrName.compareToIgnoreCase(ReservedOldAttributeNames.ATTRIBUTE_PRODUCT_REV.GetAttributePrefix()) == 0))
			{							
				// store product revision metadata
				Mapper.setProdRevMetaData(m_entityID, m_attribText);
				logger.debug("Add ProductRevision=" + m_entityID + " ... " + m_attribText);
			} else  
			// check if pushed data belong to the occurrence object
			if ((m_plmxmlAttrName.compareToIgnoreCase(ReservedAttributeNames.ATTRIBUTE_OCCURRENCE.GetAttributePrefix()) == 0) ||
				(m_plmxmlAttrName.compareToIgnoreCase(ReservedOldAttributeNames.ATTRIBUTE_OCCURRENCE.GetAttributePrefix()) == 0))
			{							
				// store occurrence metadata
				Mapper.setOccurrenceMetaData(m_entityID, m_attribText);
				logger.debug("Add Occurrence=" + m_entityID + " ... " + m_attribText);
			} else  
			// if it's a Reserved associated Form Attribute name and corresponding datatype
			if (m_plmxmlAttrName.startsWith(ReservedAttributeNames.ATTRIBUTE_ASSOC_FORM_PREFIX.GetAttributePrefix())) {
				// With false, getFormId returns the text after the prefix unless the name ends in
				// "_attributes"; for example, "<prefix>12" gives "12".
				String formId = getFormId(m_plmxmlAttrName, ReservedAttributeNames.ATTRIBUTE_ASSOC_FORM_PREFIX.GetAttributePrefix(), false);
				if (formId != null) {
					Mapper.setAssocFormMetadata(m_entityID + "," + formId, m_attribText);
					logger.debug("Add assoc FormId=" + formId + " ... " + m_attribText);
				}			
			} else
			// if it's a Reserved Form Attribute name and corresponding datatype
			if (m_plmxmlAttrName.startsWith(ReservedAttributeNames.ATTRIBUTE_FORM_ATTRIB_PREFIX.GetAttributePrefix())) {
				String formId = getFormId(m_plmxmlAttrName, ReservedAttributeNames.ATTRIBUTE_FORM_ATTRIB_PREFIX.GetAttributePrefix(), false);
				if (formId != null) {
					Mapper.setFormMetadata(m_entityID + "," + formId, m_attribText);
					logger.debug("Add FormId=" + formId + " ... " + m_attribText);
					
					// create a unique xml Form object
					FormType Form = new FormType();
					Form.setId(formId);
					logger.info("Create PLMXML FormType: " + formId);
					((MapMgrPlmxml)Mapper).setPLMXMLFormMap(m_entityID, Form);
				} else 
				// the value is a list of form attribute names
				{
					// Names ending in "_attributes" carry a ";"-separated list of form attribute
					// names; for example, "<prefix>12_attributes" gives form id "12".
					formId = getFormId(m_plmxmlAttrName, ReservedAttributeNames.ATTRIBUTE_FORM_ATTRIB_PREFIX.GetAttributePrefix(), true);
					if (formId != null) {
						Mapper.setAttribList(m_entityID + "," + formId, convertUDMAttrNamesToPLMXML(m_attribText));					
						((MapMgrPlmxml)Mapper).setRelationList(m_entityID + "-" + formId);
					}
				}
			} else
			// if it's a Reserved Dataset Attribute name and corresponding datatype
			if (m_plmxmlAttrName.equals(ReservedAttributeNames.ATTRIBUTE_DATASET.GetAttributePrefix()) ||
				m_plmxmlAttrName.equals(ReservedOldAttributeNames.ATTRIBUTE_DATASET.GetAttributePrefix())) 
			{							
				// remember relationship between entity id and its corresponding attribute, which is the name of reference Datatype
				Mapper.setDatasetMetaDataMap(m_entityID, m_attribText);
				logger.debug("Add Dataset Id=" + m_entityID + " ... " + m_attribText);
			} else
			// if it's a Reserved CAD Dataset Attribute name
			if (m_plmxmlAttrName.equals(ReservedAttributeNames.ATTRIBUTE_DATASET_CAD.GetAttributePrefix())) 
			{	
				// create a list of all CAD type DataSets
				Mapper.setCadTypeDatasetList(m_entityID);
				logger.debug("Add Dataset Id=" + m_entityID + " to a list, containig only CAD DataSets");
			} else
			// if it's a Reserved external file Attribute name
			if (m_plmxmlAttrName.startsWith(ReservedAttributeNames.ATTRIBUTE_EXTERNAL_FILE.GetAttributePrefix()) ||
			    m_plmxmlAttrName.startsWith(ReservedOldAttributeNames.ATTRIBUTE_EXTERNAL_FILE.GetAttributePrefix())) 
			{	
				// Add an external file record to our external files map
				Mapper.setExternalFileMetaDataMap(m_entityID, m_attribText);
				logger.debug("Add ExternalFile Id=" + m_entityID + " ... " + m_attribText);
			} else
			// If it's a Product Instance Id attribute, set a variable m_prodInstId for later use
			if (m_plmxmlAttrName.startsWith(ReservedAttributeNames.ATTRIBUTE_PRODUCTINSTANCE_ID.GetAttributePrefix())) 
			{
				// The product instance id and the TransformationMatrix may arrive in either order.
				// If the matrix came first, this branch stores the raw matrix string. If the id
				// came first, parseTransformInfo stores the scaled translation string.
				m_prodInstId = m_attribText;
				// Update the transformation matrix when it was already retrieved
				if (m_prodInstId != null)
				{
					if (m_trMatrixValue != null)
					{
						Mapper.setProdInstTransformation(m_prodInstId, m_trMatrixValue);
					}
				}				
			} else
			// If it's association dataset
			if (m_plmxmlAttrName.startsWith(ReservedAttributeNames.ATTRIBUTE_ASSOC_DATASET_APPREF_PREFIX.GetAttributePrefix()))
			{
				String datasetId = getDatasetId(m_plmxmlAttrName, ReservedAttributeNames.ATTRIBUTE_ASSOC_DATASET_APPREF_PREFIX.GetAttributePrefix());
				if (datasetId != null) {					
					Mapper.setAppRefAssocDatasetMap(m_entityID + "," + datasetId, m_attribText);
				}
			} else
			// If it's entity UID, use it for the other ApplicationRef depending objects
			if (m_plmxmlAttrName.startsWith(ReservedAttributeNames.ATTRIBUTE_UID.GetAttributePrefix())) 
			{					
				Mapper.setAppRef(m_entityID, m_attribText);
			} else {
				boolean createdUDMEnum = false;
				/**********************************************
				 * Enum attributes are always stored; other attributes only if
				 * modified since import, if all attributes are to be created,
				 * or for the matching translator
				 **********************************************/
				createdUDMEnum = Mapper.CheckEnum(m_plmxmlAttrName);
				
				// Any one of these is enough: an enum attribute, modifiedSinceImport="true", the
				// create-all setting, or translator value 1.
				if (createdUDMEnum == true 
					|| (createdUDMEnum == false && 
						// output an attribute only in case it contains an updated/new value (based on modified sinceImport flag)
						m_plmxmlAttrWrite != null && m_plmxmlAttrWrite.compareToIgnoreCase("true") == 0)
					|| configReader.isCreateAllAttributes()
					|| (SupportedTranslators.getInstance().getValue(m_translatorClass) == 1)
					) {
						
					// Key has the form "<entityId>,<attrName>".
					Mapper.setAttributes(m_entityID + "," + m_plmxmlAttrName, m_attribText);
					logger.debug("Entity Id= " + m_entityID + " ...attr name: " + m_plmxmlAttrName + "...value: " + m_attribText);
				} 
				
				// nullify for re-use
				m_plmxmlAttrWrite = null;
			}
		}
		
		/****************************
		* Reset the collected text for
		* the next Attribute element
		*****************************/
		return new String();
	
	}
	
	private void parseTransformInfo (XMLEvent event, StartElement startElement, MapManager Mapper) {
		// If it's a TransformationMatrix start tag get its data
		if (event.asStartElement().getName().getLocalPart().equals("TransformationMatrix"))
		{
			m_attributes = startElement.getAttributes();
			while (m_attributes.hasNext())
			{
				Attribute attribute = m_attributes.next();										
				
				if (attribute.getName().toString().equals("transformationMatrix"))
				{
					// The translation part is multiplied by the reciprocal of the configured scale
					// factor; for example, a factor of 1000 gives 0.001. A factor of 0 yields an
					// infinite double rather than an exception.
					m_trMatrixValue = attribute.getValue();
					
					// Scale translation components back to original scale
					double scaleDown = 1.0 / PLMXMLUDMConfigReader.getInstance().getTransformScaleFactor();
					ArrayList<Double> translationComponents 
						= GenericUtils.scaleTranslationInTransfMtx(m_trMatrixValue.trim(), scaleDown);
					if (translationComponents != null) {
						String translStr = "";
						// Transform the list of values into a space separated string
						for (Double component : translationComponents) {
							// Each component is followed by a space, so three components give a
							// string such as "1.0 2.0 3.0 " with a trailing space.
							translStr += component.toString() + " ";
						}
						if (translStr != null) {
							// add an updated transformation data for this product instance
							if (m_prodInstId != null) {
								Mapper.setProdInstTransformation(m_prodInstId, translStr);
							}
							// remember the transformation for this entity
							if (m_plmxmlDataHolder != null && m_entityID != null) {
								m_plmxmlDataHolder.updateTransformationInfo(m_entityID, translationComponents);
							}
						}
					} else {
						logger.info("Transformation values are not output to PLMXML file due to the previous errors.");
					}
				}
			}
		}					
	}

	
	private void parseFileEntity (XMLEvent event, StartElement startElement) {
		// If it's a File start tag, associate it with the last known file
		if (event.asStartElement().getName().getLocalPart().equals("File"))
		{
			m_attributes = startElement.getAttributes();
			
			while (m_attributes.hasNext())
			{
				Attribute attribute = m_attributes.next();	
				
				if (attribute.getName().toString().equals("filePath"))
				{
					// Values persist across File elements, so a File lacking one of these
					// attributes keeps the previous value.
					m_filePath = attribute.getValue();
				}
				
				if (attribute.getName().toString().equals("fileType"))
				{
					m_fileType = attribute.getValue();
				}
				
			}
			
			// store the file data for this entity
			if (m_entityID.length() > 0 && m_plmxmlDataHolder != null) {				
				// One record per File element is handed to the holder, keyed by entity id.
				PlmxmlDataHolder.UDMEntityFiles entity = m_plmxmlDataHolder.new UDMEntityFiles();
				entity.addFilePath(m_filePath);
				entity.addFileType(m_fileType);
				m_plmxmlDataHolder.updateUdmEntityFilesMap(m_entityID, entity);
			}
		}

	}
	
	private void parseFilesVism (XMLEvent event, StartElement startElement, ItemCType.Files files) {
		// If it's a File start tag, add it to the files list
		if (event.asStartElement().getName().getLocalPart().equals("File"))
		{
			m_attributes = startElement.getAttributes();
			
			FileCType file = new FileCType();
			
			while (m_attributes.hasNext())
			{
				Attribute attribute = m_attributes.next();	
				
				if (attribute.getName().toString().equals("filePath"))
				{
					file.setFilePath(attribute.getValue());
				}
				
				if (attribute.getName().toString().equals("fileType"))
				{
					file.setFileType(attribute.getValue());
				}
				
			}
			
			files.getFile().add(file);
		}

	}
	
	private void parseChildren(MapManager Mapper, XMLEvent event, StartElement startElement) {
		
		// If it's a Child start tag, associate it with the last known Part
		if (event.asStartElement().getName().getLocalPart().equals("Child"))
		{
			m_attributes = startElement.getAttributes();
			String groupName = null; 
			String contentDefType = null; 
			
			while (m_attributes.hasNext())
			{
				Attribute attribute = m_attributes.next();										
				
				if (attribute.getName().toString().equals("refId"))
				{
					// Stripped with the same ":0" argument as entity ids, so relation and map keys
					// line up.
					m_childRefId = GenericUtils.stripLastCharactersFromString(attribute.getValue(), ":0");
				}
				
				// store representation attribute timestamp 
				if ((attribute.getName().getLocalPart().compareToIgnoreCase("timestamp") == 0) 
					&& Mapper.isExportCurrentRep())
				{
					// The timestamp is recorded as the representation's current type.
					m_reprCurrentType = attribute.getValue().trim();
				}
				
				// store representation group name
				if ((attribute.getName().getLocalPart().compareToIgnoreCase("groupName") == 0)
					&& Mapper.isExportCurrentRep())
				{
					m_reprGroupName = attribute.getValue().trim();
				}		

				// store child group name
				if (attribute.getName().getLocalPart().compareToIgnoreCase("groupName") == 0)
				{
					groupName = attribute.getValue().trim();
				}	

				// store child content definition type
				if (attribute.getName().getLocalPart().compareToIgnoreCase("contentDefinitionType") == 0)
				{
					contentDefType = attribute.getValue().trim ();
				}	

			}
			
			// store the child data for this entity
			if (m_entityID.length() > 0 && m_plmxmlDataHolder != null) {				
				PlmxmlDataHolder.UDMEntityChildren entity = m_plmxmlDataHolder.new UDMEntityChildren();
				entity.addRefId(m_childRefId);
				entity.addType(m_reprCurrentType);
				entity.addGroupName(groupName);
				entity.addCDef(contentDefType);
				m_plmxmlDataHolder.updateUdmEntityChildrenMap(m_entityID, entity);
			}
			
		}
		
	}
	
	private void parseChildrenVism(XMLEvent event, StartElement startElement, ItemCType.Children children) {
		
		// If it's a Child start tag, add it to the children list
		if (event.asStartElement().getName().getLocalPart().equals("Child"))
		{
			m_attributes = startElement.getAttributes();
			
			ChildCType child = new ChildCType();
			
			while (m_attributes.hasNext())
			{
				Attribute attribute = m_attributes.next();										
				
				if (attribute.getName().toString().equals("refId"))
				{
					child.setRefId(GenericUtils.stripLastCharactersFromString(attribute.getValue(), ":0"));
				}
				
				// store child content definition type
				if (attribute.getName().getLocalPart().compareToIgnoreCase("contentDefinitionType") == 0)
				{
					child.setContentDefinitionType(attribute.getValue().trim ());
				}	
				
				// store child group name
				if (attribute.getName().getLocalPart().compareToIgnoreCase("groupName") == 0)
				{
					child.setGroupName(attribute.getValue().trim());
				}	

			}
			
			children.getChild().add(child);
			
		}
		
	}
	
	private void parseAttribute (XMLEvent event, StartElement startElement, MapManager Mapper) 
	{
		// If it's an Attribute element start tag process its attributes
		if (event.asStartElement().getName().getLocalPart().equals("Attribute"))
		{
			m_attributes = startElement.getAttributes();
			
			while (m_attributes.hasNext())
			{
				// getName().toString() includes the namespace URI for qualified names, so only
				// unqualified attributes match here. parseEntityAttribs compares local parts
				// instead.
				Attribute attribute = m_attributes.next();										
				
				// Store the attribute name
				if (attribute.getName().toString().equals ("name"))
				{	
					// Replace attribute name if conversion to plmxml is provided, 
					// otherwise just use original attribute name
					m_plmxmlAttrName = PLMXMLUDMConfigReader.GetPLMXMLFormAttrib(attribute.getValue());
					if (m_plmxmlAttrName == null)
						m_plmxmlAttrName = attribute.getValue();
				}
				
				// Store the attribute type
				if (attribute.getName().toString().equals ("type"))
				{
					// Replace attribute type if conversion to plmxml is provided, 
					// otherwise just use original attribute type
					m_plmxmlAttrType = PLMXMLUDMConfigReader.GetPLMXMLFormAttrib(attribute.getValue());
					if (m_plmxmlAttrType == null)
						m_plmxmlAttrType = attribute.getValue();
					
					// The type is paired with whatever name is current at this point. "name" must
					// come before "type" within the element, or the name left from the previous
					// Attribute element is used.
					if (m_plmxmlAttrName != null && m_plmxmlAttrType != null)
						Mapper.setAttribTypeMap(m_plmxmlAttrName, m_plmxmlAttrType);
				}
				
				// Store "modified since import" 
				if (attribute.getName().toString().equals ("modifiedSinceImport"))
				{	
					// An Attribute's modifiedSinceImport also overwrites the entity-level value.
					// The last value seen before the Entity end tag therefore decides the delta
					// export check in parse.
					m_plmxmlAttrWrite = attribute.getValue();
					// remember "modified since import" attribute from latest translation
					m_modifiedSinceImp = m_plmxmlAttrWrite;
				}
					
				
			}
			
			// store the attribute data for this entity
			if (m_entityID.length() > 0 && m_plmxmlDataHolder != null) {				
				PlmxmlDataHolder.UDMEntityAttributes entity = m_plmxmlDataHolder.new UDMEntityAttributes();
				entity.addAttributeName(m_plmxmlAttrName);
				entity.addAttributeType(m_plmxmlAttrType);
				entity.addModifiedSince(m_modifiedSinceImp);
				m_plmxmlDataHolder.updateUdmEntityAttributeMap(m_entityID, entity);
			}

		}
	}
	
	/**
	 * Attributes are matched by local name. The entity must carry an id for the data to be stored.
	 */
	private void parseEntityAttribs() {
		while (m_attributes.hasNext())
		{
			Attribute attribute = m_attributes.next();										
			
			if (attribute.getName().getLocalPart().equals("externalSystem"))
			{
				m_externalSystem = attribute.getValue();
			}
			if (attribute.getName().getLocalPart().equals("externalID"))
			{
				m_externalId = attribute.getValue();
			}
			if (attribute.getName().getLocalPart().equals("modifiedSinceImport"))
			{
				m_modifiedSinceImp = attribute.getValue();
			}
			if (attribute.getName().getLocalPart().equals("contentDefinitionType"))
			{
				m_contentDefType = attribute.getValue();
			}
			if (attribute.getName().getLocalPart().equals("id"))
			{
				m_entityID = GenericUtils.stripLastCharactersFromString(attribute.getValue(), ":0");						
			}	
			if (attribute.getName().getLocalPart().equals("displayName"))
			{
				m_displayName = attribute.getValue();						
			}
			if (attribute.getName().getLocalPart().equals("isPrototype"))
			{
				m_isPrototype = attribute.getValue();
			}
			if (attribute.getName().getLocalPart().equals("prototypeRefId"))
			{
				m_protoRefId = GenericUtils.stripLastCharactersFromString(attribute.getValue(), ":0");
			}
			if (attribute.getName().getLocalPart().equals("protoInstanceRefId"))
			{
				m_protoInstanceRefId = GenericUtils.stripLastCharactersFromString(attribute.getValue(), ":0");
			}
		}
		
		// store the entity data
		if (m_entityID.length() > 0 && m_plmxmlDataHolder != null) {				
			m_plmxmlDataHolder.updateUdmEntityDataMap(m_entityID, "id", m_entityID);
			m_plmxmlDataHolder.updateUdmEntityDataMap(m_entityID, "externalSystem", m_externalSystem);
			m_plmxmlDataHolder.updateUdmEntityDataMap(m_entityID, "externalID", m_externalId);
			m_plmxmlDataHolder.updateUdmEntityDataMap(m_entityID, "modifiedSinceImport", m_modifiedSinceImp);
			m_plmxmlDataHolder.updateUdmEntityDataMap(m_entityID, "contentDefinitionType", m_contentDefType);
			m_plmxmlDataHolder.updateUdmEntityDataMap(m_entityID, "displayName", m_displayName);
			m_plmxmlDataHolder.updateUdmEntityDataMap(m_entityID, "isPrototype", m_isPrototype);
			m_plmxmlDataHolder.updateUdmEntityDataMap(m_entityID, "prototypeRefId", m_protoRefId);
			m_plmxmlDataHolder.updateUdmEntityDataMap(m_entityID, "protoInstanceRefId", m_protoInstanceRefId);
		}

	}
	
	/********************************* 
	 * Extracts form attributes and 
	 * convert them to PLMXML naming 
	 * ************************************/
	private synchronized String convertUDMAttrNamesToPLMXML (String strAttributes) {

		String modifiedAttrValuesString = "";
		
		String [] m_attributesList = strAttributes.split(";");
		
		for(String strAttrib : m_attributesList)
		{
			/** Convert attribute names from UDM to PLMXML naming **************************/  
			String plmxmlAttr = PLMXMLUDMConfigReader.GetPLMXMLFormAttrib(strAttrib);
			
			// keep the original attribute name if no UDM to PLMXML conversion is provided
			if(plmxmlAttr == null) {
				modifiedAttrValuesString += ";" + strAttrib;
			} else {				
				modifiedAttrValuesString += ";" + plmxmlAttr;
			}
		}

		// Every name was prefixed with ";", so the leading separator is dropped: "a;b" becomes
		// ";a;b" and then "a;b". The caller only passes trimmed, non-empty text.
		modifiedAttrValuesString = modifiedAttrValuesString.substring(1, modifiedAttrValuesString.length());

		return modifiedAttrValuesString;	
	}
	
	private synchronized String getFormId(String attribute, String prefix, boolean excludeFormAttrib) {
		if (excludeFormAttrib) {
			if (attribute.startsWith(prefix) && attribute.endsWith("_attributes")) {
				// indexOf finds the first "_attributes", so a form id that itself contains that
				// text is cut short there.
				return attribute.substring(prefix.length(), attribute.indexOf("_attributes"));
			}			
		} else if (attribute.startsWith(prefix) && !attribute.endsWith("_attributes")) {
			return attribute.substring(prefix.length());
		}
		return null;
	}
	
	private synchronized String getDatasetId(String attribute, String prefix) {
		if (attribute.startsWith(prefix)) {
			return attribute.substring(prefix.length());
		}
		return null;
	}

	/**
	 * parseVism requires a MapMgrVisMockup mapper.
	 */
	@Override
	public boolean parseVism(
			XMLEventReader eventReader,
			XMLEvent			event,
			StartElement		startElement,
			MapManager			Mapper,
			PLMXMLUDMConfigReader configReader,
			AbstractTranslator translator,
			PDMConnErrorHandler errorHandler) throws XMLStreamException 
	{
		ItemCType.Children children = null;
		ItemCType.Files files = null;
		String m_attribText = "";
		clearVars();
		
		// Analyze pushed start tag element and its attributes
		m_attributes = startElement.getAttributes();
		parseEntityAttribs();
		logger.debug("Parsing " + this.m_entityID);
		
		// Now analyze all children components for the pushed parent start     
		while (eventReader.hasNext()) 
		{
			event = eventReader.nextEvent();

			if (event.isStartElement()) {
				StartElement startElement2 = event.asStartElement();
				if (startElement2.getName().getLocalPart().equals("Children")) {
					children = new ItemCType.Children();
				}
				if (startElement2.getName().getLocalPart().equals("Files")) {
					files = new ItemCType.Files();
				}
				
				// Analyze attribute element 
				parseAttribute (event, startElement2, ((MapMgrVisMockup)Mapper));
				// Child and File elements must sit inside Children and Files elements, otherwise
				// the list passed down is still null.
				parseChildrenVism(event, startElement2, children);
				parseFilesVism(event, startElement2, files);
				parseTransformInfo(event, startElement2, ((MapMgrVisMockup)Mapper));
			}
			
			// Collect character data
			if (event.isCharacters()) {
				m_attribText = m_attribText.concat(event.asCharacters().getData());
			}
			
			// End tag processing
			if (event.isEndElement()) {
								
				EndElement endElement = event.asEndElement();
				
				// Attribute end tag?
				if (endElement.getName().getLocalPart().equals("Attribute"))
				{
					m_attribText = finalizeAttribParsing(((MapMgrVisMockup)Mapper), configReader, m_attribText);
				}
				
				if (endElement.getName().getLocalPart().equals("Children"))
				{
					((MapMgrVisMockup)Mapper).setParentChildrenMap(m_entityID, children);
				}
				
				if (endElement.getName().getLocalPart().equals("Files"))
				{
					((MapMgrVisMockup)Mapper).setReprFilesMap(m_entityID, files);
					// Only the first file's type sets the category of the entity.
					if ((files.getFile().size() > 0)) 
					{
						((MapMgrVisMockup)Mapper).setFileTypeCategoryMap(m_entityID, m_contentDefType + "," + files.getFile().get(0).getFileType());
					}
					
				}

				if (endElement.getName().getLocalPart().equals("Entity"))
				{
					// Detect the end for current Entity component
					break;
				}
			}
		}
		
		// m_contentDefType must be set here. Unlike parse, no UDMv1 to UDMv2 name translation is
		// applied before these comparisons.
		if (m_contentDefType.equalsIgnoreCase("UDMBOA")) {
			// The children are read back from the mapper, so this entity's Children end tag must
			// already have been processed.
			for (ChildCType child : ((MapMgrVisMockup)Mapper).getChildren(m_entityID).getChild()) {
				if (child.getContentDefinitionType().equalsIgnoreCase("UDMPartProtoOcc")) {
					// If several UDMPartProtoOcc children exist, the last one becomes the top
					// occurrence.
					m_topVisMockupModelOccurrId = child.getRefId();
					((MapMgrVisMockup)Mapper).setUDMTopModelOccurrId(m_topVisMockupModelOccurrId);
				}
			}
			if (m_topVisMockupModelOccurrId == null) {
				errorHandler.SetError("Cannot find top occurrence refId in UDMBOA element.");
				return false;
			}
		}
		
		if (m_contentDefType.equalsIgnoreCase("UDMRepPartMesh") ||
			m_contentDefType.equalsIgnoreCase("UDMRepPartCad") ||
			m_contentDefType.equalsIgnoreCase("UDMRepConn")) {
			// Representation ids prefer the external id over the entity id.
			CompoundRepType repr = new CompoundRepType();
			// use external ID if exist
			if (m_externalId != null) {
				repr.setId(m_externalId);
			} 
			else {				
				// otherwise use regular one
				repr.setId(m_entityID);
			}
			repr.setName(m_displayName);
			((MapMgrVisMockup)Mapper).setRepresentationPartMap(m_entityID, repr);
		}
		
		
		if (m_contentDefType.equalsIgnoreCase("UDMPartProto")) {
			// Get plmxml data type that is supposed to replace UDM Part prototype 
			String plmxmlDataType = configReader.getPlmxmlTypeName("UDMPartProto");
			if (plmxmlDataType == null) {
				errorHandler.SetError("Cannot get a proper PLMXML datatype. Most likely it was not mapped in plmxml_udm_config.xml file.");
				return false;						
			}
			// create a dynamically typed plmxml xml object
			ManagedBase component = UtilsVism.getInstance().getClassInstance("com.lanveto.hwec.plmxml.bindings." + plmxmlDataType, errorHandler);
			if (component == null) {
				return false;
			}
			component.setId(m_entityID);
			component.setName(m_displayName);					
			((MapMgrVisMockup)Mapper).setPartProtoMap (m_entityID, component);
		}
				
		if (m_contentDefType.equalsIgnoreCase("UDMPartProtoInst")) {
			if (!createVisMockupInstance(Mapper, configReader, errorHandler)) {
				return false;
			}
		}
		
		// The top occurrence id comes from an earlier UDMBOA entity parsed by this same instance,
		// because clearVars does not reset it. If the UDMBOA entity comes later in the stream, no
		// instance is created here.
		if (m_contentDefType.equalsIgnoreCase("UDMPartProtoOcc")) {
			// UDM top-level occurrence without a prototype instance:
			// create an instance for it as well
			if (m_topVisMockupModelOccurrId != null &&
				m_topVisMockupModelOccurrId.equalsIgnoreCase(m_entityID) &&
				m_protoInstanceRefId == null) {
				
				// Create an intermediate object for a top-level occurrence instance
				// => switch current m_entityID 
				String entityId = m_entityID;
				// createVisMockupInstance reads m_entityID, so it is switched to an id such as
				// "P5_inst" for top id "P5" and restored afterwards. A failed call returns with
				// that id still in place.
				m_entityID = m_topVisMockupModelOccurrId + "_inst";
				if (!createVisMockupInstance(Mapper, configReader, errorHandler)) {
					return false;
				}
				// set protoInstanceRefId to the created instance id
				m_protoInstanceRefId = m_entityID;
				// switch entity id back to its original value
				m_entityID = entityId;
			}
			// create actual occurrence 
			// Get plmxml data type that is supposed to replace UDM Part prototype Occurrence 
			String plmxmlDataType = configReader.getPlmxmlTypeName("UDMPartProtoOcc");
			if (plmxmlDataType == null) {
				errorHandler.SetError("Cannot get a proper PLMXML datatype. Most likely it was not mapped in plmxml_udm_config.xml file.");
				return false;						
			}
			// create a dynamically typed plmxml xml object
			ManagedBase component = UtilsVism.getInstance().getClassInstance("com.lanveto.hwec.plmxml.bindings." + plmxmlDataType, errorHandler);
			if (component == null) {
				return false;
			}
			// use external ID if exist
			if (m_externalId != null) {
				component.setId(m_externalId);
			} 
			else {				
				// otherwise use regular one
				component.setId(m_entityID);
			}
			component.setName(m_displayName);
			((MapMgrVisMockup)Mapper).setOccurrenceMap (m_entityID, component);
			
			// map UDM occurrence id to UDM proto id
			if (m_protoRefId != null) {
				((MapMgrVisMockup)Mapper).setOccId2ProtoIdMap(m_entityID, m_protoRefId);
			}
			// map UDM occurrence id to UDM proto instance id
			if (m_protoInstanceRefId != null) {
				((MapMgrVisMockup)Mapper).setOccId2ProtoInstIdMap(m_entityID, m_protoInstanceRefId);				
			}
		}

		return true;
	}

	
	private synchronized boolean createVisMockupInstance(MapManager Mapper, 
			PLMXMLUDMConfigReader configReader, PDMConnErrorHandler errorHandler) {
		// Get plmxml data type that is supposed to replace UDM Part prototype Instance
		String plmxmlDataType = configReader.getPlmxmlTypeName("UDMPartProtoInst");
		if (plmxmlDataType == null) {
			errorHandler.SetError("Cannot get a proper PLMXML datatype. Most likely it was not mapped in plmxml_udm_config.xml file.");
			return false;						
		}
		// create a dynamically typed plmxml xml object
		InstanceBase component = (InstanceBase) UtilsVism.getInstance().getClassInstance("com.lanveto.hwec.plmxml.bindings." + plmxmlDataType, errorHandler);
		if (component == null) {
			return false;
		}
		// use external ID if exist
		if (m_externalId != null) {
			component.setId(m_externalId);
			// map the instance id to the product instance id
			if (m_prodInstId != null) {
				((MapMgrVisMockup)Mapper).setPartInstanceId2PlmxmlIdMap(m_externalId, m_prodInstId);
			}
		} 
		else {				
			// otherwise use regular one
			component.setId(m_entityID);
			// map the instance id to the product instance id
			if (m_prodInstId != null) {
				((MapMgrVisMockup)Mapper).setPartInstanceId2PlmxmlIdMap(m_entityID, m_prodInstId);
			}
		}	
		// The instance is keyed by m_entityID even when its PLMXML id is the external id.
		component.setName(m_displayName);
		((MapMgrVisMockup)Mapper).setPartInstanceMap(m_entityID, component);
		
		return true;
	}


}
