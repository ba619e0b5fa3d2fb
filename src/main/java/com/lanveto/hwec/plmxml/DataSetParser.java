/*
 * Turns one PLMXML DataSet element read from a StAX stream into a UDM ItemCType representation
 * part, and records it and its relations in the shared MapManager. parse reads the DataSet start
 * tag's attributes and resolves a content definition type. It then reads events up to a configured
 * end tag, gathering Description, ApplicationRef, UserValue/Item and AssociatedDataSet data. Next
 * it builds the dataset's attribute set. If the dataset type matches a configured representation
 * type, it may hand off to createUDMPartStructureForReprType; otherwise it links the dataset to a
 * parent part and member files and stores the part through finalizeReprPart. The instance fields
 * carry one parse call's state to its helpers, so the methods are synchronized.
 */
package com.lanveto.hwec.plmxml;

import com.lanveto.hwec.common.GenericUtils;
import com.lanveto.hwec.common.MarshalXmlEventToFile;
import com.lanveto.hwec.common.PDMConnErrorHandler;
import com.lanveto.hwec.common.PDMConstants;
import com.lanveto.hwec.common.UDMGenHelper;
import com.lanveto.hwec.common.UdmToUdmTranslator;
import com.lanveto.hwec.config.PLMXMLUDMConfigReader;
import com.lanveto.hwec.config.PdmSysConfigReader;
import com.lanveto.hwec.plmxml.ext.CreateProtoForRepType;
import com.lanveto.hwec.plmxml.ext.DatasetInfo;
import com.lanveto.hwec.plmxml.map.MapManager;
import com.lanveto.udm.schema.udm2.AbstractBaseEntity;
import com.lanveto.udm.schema.udm2.AttribSType;
import com.lanveto.udm.schema.udm2.AttributeCType;
import com.lanveto.udm.schema.udm2.ChildCType;
import com.lanveto.udm.schema.udm2.ItemCType;
import com.lanveto.udm.schema.udm2.PartCType;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.StringTokenizer;

import javax.xml.stream.XMLEventReader;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.events.Attribute;
import javax.xml.stream.events.EndElement;
import javax.xml.stream.events.StartElement;
import javax.xml.stream.events.XMLEvent;

import org.apache.commons.lang.math.NumberUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Handles one DataSet per parse call; every field below is reassigned or rebuilt at the start of,
 * or during, that call.
 */
public class DataSetParser extends PDMConstants implements ComponentParser {
	/**
	 * Attributes gathered for the current dataset; attached to the item on the normal path and
	 * copied into dsInfo on the prototype-part path.
	 */
	private AbstractBaseEntity.Attributes dsetAttrs;
	/**
	 * Configured representation-type entry last taken from the loop in parse;
	 * createUDMPartStructureForReprType reads the entry that matched the dataset type.
	 */
	private PLMXMLUDMConfigReader.RepresentationTypes repr2Proto;
	/**
	 * Per-call dataset record, created fresh at the start of parse and read by
	 * createUDMPartStructureForReprType.
	 */
	private DatasetInfo dsInfo;
	private MapManager mapMgr;
	private PLMXMLUDMConfigReader confMgr;
	private CreateProtoForRepType repTInst;
	private UdmToUdmTranslator udmTran;

	
	/**
	 * Shared by all instances and named after the package, not the class.
	 */
	static Logger logger;

	static {
		logger = LogManager.getLogger("com.lanveto.hwec.plmxml");
	}

	public DataSetParser() 
	{

	}

	/**
	 * Returns false when a required configuration value or translator is missing, in strict mode
	 * for an unknown type, or when prototype creation fails. Returns true on success and also when
	 * the dataset is skipped on purpose, so the caller keeps going.
	 */
	@Override
	public synchronized boolean parse(XMLEventReader reader, XMLEvent event, StartElement startElement,
			MapManager mapMngr, PLMXMLUDMConfigReader confMngr, MarshalXmlEventToFile marshaller, PDMConnErrorHandler errorHandler) throws XMLStreamException {
		logger.debug("Entering DataSetParser");
		this.mapMgr = mapMngr;
		this.confMgr = confMngr;
		this.dsInfo = new DatasetInfo();
		String contentDefType = null;
		boolean parseStatus = false;
		boolean unknownDsetType = false;
		// Built as key=value pairs, each value wrapped in the stored-value delimiter and ended
		// with ";". Example with delimiter ' and id="ds1", type="X": "id='ds1';type='X';".
		String plmxmlEssential = "";
		ItemCType itemType = new ItemCType();
		this.dsInfo.setPdmSystemVersion(PLMXMLUDMConfigReader.GetPDMSystemVersion());
		if(this.dsInfo.getPdmSystemVersion() == null) {
			errorHandler.ThrowError("Cannot get PDM System version from configuration file.");
			parseStatus = false;
			return parseStatus;
		}
		logger.debug("PDM System Version: " + this.dsInfo.getPdmSystemVersion());
		this.dsetAttrs = new AbstractBaseEntity.Attributes();
		String udmxmlStoredValueDelimiter = PLMXMLUDMConfigReader.GetUdmxmlStoredValueDelimiter();
		// A single quote is the default value wrapper when the configuration gives none.
		if(udmxmlStoredValueDelimiter == null)
			udmxmlStoredValueDelimiter = "'";
		logger.debug("UDM stored value delimiter: " + udmxmlStoredValueDelimiter);
		String udmxmlAttrDelim = PLMXMLUDMConfigReader.GetUdmxmlAttribDelimiter();
		// This delimiter is required because it joins several Item values into one attribute
		// value.
		if(udmxmlAttrDelim == null) {
			errorHandler.ThrowError("Cannot get UDM Attribute delimiter from configuration file.");
			parseStatus = false;
			return parseStatus;
		}
		boolean gatherDescription = false;
		List<AttributeCType> userDataAttrList = new ArrayList<AttributeCType>();
		String itemValues = "";
		// Replaced at each UserValue start tag and finished at the matching end tag, so it always
		// holds the UserValue being read.
		AttributeCType parentElement = new AttributeCType();
		// UserData and UserValue are inner classes, so each needs an enclosing PLMXMLElements
		// instance.
		PLMXMLElements.UserData userData = (new PLMXMLElements()).new UserData();
		PLMXMLElements.UserValue userValue = (new PLMXMLElements()).new UserValue();
		Iterator<Attribute> userValueAttrList = null;
		this.udmTran = UdmToUdmTranslator.getInstance();
		if(this.udmTran == null) {
			errorHandler.ThrowError("Cannot get UDMv1-UDMv2 translation instance.");
			parseStatus = false;
			return parseStatus;
		}
		List<String> associatedDataSets = new ArrayList<String>();
		String parseNestedDataset = PdmSysConfigReader.getInstance().getParseNestedDataset();
		// With no nested-dataset setting, the representation mode is used, which makes nested
		// datasets later take the one-to-one branch.
		if(parseNestedDataset == null)
			parseNestedDataset = PdmSysConfigReader.getInstance().getUDMRepresentation();
		this.repTInst = new CreateProtoForRepType(new PDMConnErrorHandler());
		
		/* Read the DataSet element attributes */
		Iterator<Attribute> dsetAttrIter = startElement.getAttributes();
		// Pieces of plmxmlEssential follow the order of the attributes in the document.
		while(dsetAttrIter.hasNext()) {
			Attribute attr = dsetAttrIter.next();
			if(attr.getName().getLocalPart().equals("id")) {
				this.dsInfo.setId(attr.getValue());
				plmxmlEssential += "id=" + udmxmlStoredValueDelimiter + this.dsInfo.getId() + udmxmlStoredValueDelimiter + ";";
			}
			if(attr.getName().getLocalPart().equals("name")) {
				this.dsInfo.setDsetName(attr.getValue());
				plmxmlEssential += "name=" + udmxmlStoredValueDelimiter + this.dsInfo.getDsetName() + udmxmlStoredValueDelimiter + ";";
			}
			if(attr.getName().getLocalPart().equals("memberRefs"))
				this.dsInfo.setDsetMemberRefs(attr.getValue());
			if(attr.getName().getLocalPart().equals("version"))
				this.dsInfo.setDsetVersion(attr.getValue());
			if(attr.getName().getLocalPart().equals("type")) {
				this.dsInfo.setDsetType(attr.getValue());
				plmxmlEssential += "type=" + udmxmlStoredValueDelimiter + this.dsInfo.getDsetType() + udmxmlStoredValueDelimiter + ";";
				// The content definition is looked up only when a type attribute is present, using
				// the key "DataSet," plus the type.
				contentDefType = this.confMgr.GetUDMContentDefType("DataSet," + this.dsInfo.getDsetType());
			}
		}
		// A null result after translation marks the dataset type as unknown.
		contentDefType = this.udmTran.getNewCDefName(contentDefType, null);
		if(contentDefType == null) {
			unknownDsetType = true;
			// Unless all representations are output, an unknown type either fails in strict
			// translation mode or is skipped. A skip returns true after dropping any
			// dataset-externalfile child reference under this id.
			if(!PlmxmlToUdm.m_outputallreps) {
				if(this.confMgr.GetUdmxmlTranslationMode().compareTo(this.confMgr.GetStrictMode()) == 0) {
					errorHandler.ThrowError("Cannot get content definition type for DataSet...type: " + this.dsInfo.getDsetType());
					parseStatus = false;
					return parseStatus;
				}
				if(MapManager.childLookupByRefIdAndRemoveEntry(this.dsInfo.getId(), "dataset-externalfile"))
					MapManager.removeChildReference(this.dsInfo.getId());
				logger.warn("Skipping unknown dataset type: " + this.dsInfo.getDsetType());
				parseStatus = true;
				return parseStatus;
			}
			// When all representations are output, an unknown type is carried as the translated
			// UDMRepPartCad definition.
			contentDefType = this.udmTran.getNewCDefName("UDMRepPartCad", null);
			logger.debug("All reps will be outputted, switch to default content definition type: " + contentDefType);
		}
		this.dsInfo.setDsetContentDef(contentDefType);
		
		logger.debug("Parsing Description, AssociatedForm, AssociatedDataSet, UserValue and ApplicationRef elements");
		// Reads events until a configured end tag for this parser is reached, or until the stream
		// runs out.
		while(reader.hasNext()) {
			XMLEvent xevent = reader.nextEvent();
			// The flag is tested before the start-element checks. So the Description start event
			// sets it, and the next non-end event is taken as the description text.
			if(gatherDescription && !xevent.isEndElement()) {	/* Gather Description data */				
				String sTemp = mapMgr.getStaxParserEventData(xevent);
				itemType.setExternalDescription(sTemp); 
				gatherDescription = false;
			}
			if(xevent.isStartElement()) {
				StartElement startValue = xevent.asStartElement();
				if(xevent.asStartElement().getName().getLocalPart().equals("Description"))
					gatherDescription = true;
				if(xevent.asStartElement().getName().getLocalPart().equals("ApplicationRef")) { 
					Iterator<Attribute> attrIter = startValue.getAttributes();
					while(attrIter.hasNext()) {												 						
						Attribute attr = attrIter.next();
						// QName.toString includes the namespace in braces when there is one, so
						// only attributes without a namespace match these names.
						if(attr.getName().toString().equals("application"))
							plmxmlEssential += "application="+ udmxmlStoredValueDelimiter + attr.getValue() + udmxmlStoredValueDelimiter + ";";
						if(attr.getName().toString().equals("label")) {
							plmxmlEssential += "label=" + udmxmlStoredValueDelimiter +attr.getValue() + udmxmlStoredValueDelimiter + ";";
							// The ApplicationRef label becomes PLMXML_UID_MASTER and its version
							// becomes PLMXML_UID, and both are also appended to plmxmlEssential.
							mapMgr.AddAttributeToUDMAttributesElement(this.dsetAttrs, "PLMXML_UID_MASTER", null, attr.getValue(), "string");
						}
						if(attr.getName().toString().equals("version")) {
							plmxmlEssential += "version=" + udmxmlStoredValueDelimiter +attr.getValue() + udmxmlStoredValueDelimiter + ";";
							mapMgr.AddAttributeToUDMAttributesElement(this.dsetAttrs, "PLMXML_UID", null, attr.getValue(), "string");							
						}
					}
				}
				// The attribute type defaults to STRING, and the title is mapped through
				// configuration, keeping the raw title when there is no mapping. A value with
				// non-ASCII characters is also stored as the UTF-8 value.
				if(xevent.asStartElement().getName().getLocalPart().equals("UserValue")) { // UserValue to AttributeCtype
					userValueAttrList = startValue.getAttributes();
					parentElement = new AttributeCType(); 
					parentElement.setType(AttribSType.STRING);
					while(userValueAttrList.hasNext()) {
						Attribute attr = userValueAttrList.next();
						if(attr.getName().toString().equals("title")) {
							String str = PLMXMLUDMConfigReader.getInstance().GetUDMEntityAttrib(attr.getValue(), null);
							if(str == null) str = attr.getValue(); // If attrib not found use actual title
							parentElement.setName(str);
							userValue.setTitle(str);
						}
						if(attr.getName().toString().equals("type")) {
							String str = confMgr.GetUDMDataType(attr.getValue());
							if(str == null) str = attr.getValue(); // If type not found use actual type
							mapMgr.SetUDMAttributeType(parentElement, str);
							userValue.setType(str);
						}
						if(attr.getName().toString().equals("dataRef")) {
							userValue.setDataRef(GenericUtils.RemoveLeadingHash(attr.getValue()));
						}
						if(attr.getName().toString().equals("value")) {
							parentElement.setContent(attr.getValue().trim());
							if(UDMGenHelper.isNonASCIIChar(attr.getValue().trim()))
								parentElement.setValueutf8(attr.getValue().trim());
							userValue.setValue(attr.getValue().trim());
						}						
					}
				}
				// Each Item value is appended with a trailing delimiter. With delimiter "," the
				// items a and b give "a,b,", which the UserValue end tag trims to "a,b".
				if(xevent.asStartElement().getName().getLocalPart().equals("Item")) { // grab multiple Item values
					userValueAttrList = startValue.getAttributes();
					while(userValueAttrList.hasNext()) {
						Attribute attr = userValueAttrList.next();						
						if(attr.getName().toString().equals("value")) {
							itemValues += attr.getValue() + udmxmlAttrDelim;
						}
					}
				}
				if(xevent.asStartElement().getName().getLocalPart().equals("AssociatedDataSet")) { // grab the reference id
					Iterator<Attribute> stringAttrIter = startValue.getAttributes();
					while(stringAttrIter.hasNext()) {
						Attribute attr = stringAttrIter.next();
						if(attr.getName().toString().equals("dataSetRef")) {
							String ref = GenericUtils.RemoveLeadingHash(attr.getValue());
							associatedDataSets.add(ref);
						}
					}
				}
			}
			
			if(xevent.isEndElement()) { // if the end of the data set element is reached, break and exit the method
				EndElement endElement = xevent.asEndElement();				
				if("UserValue".equals(endElement.getName().getLocalPart())) {
					// Collected Item values replace any value attribute of the enclosing
					// UserValue.
					if((itemValues != null) && (itemValues.length() > 0)) {
						if((itemValues.length() > 0) && itemValues.endsWith(udmxmlAttrDelim)) {
							int sLength = udmxmlAttrDelim.length();
							itemValues = itemValues.substring(0, itemValues.length() -sLength ); // Remove the trailing delimiter
						}
						parentElement.setContent(itemValues.trim());
						if(UDMGenHelper.isNonASCIIChar(itemValues.trim()))
							parentElement.setValueutf8(itemValues.trim());
						userValue.setValue(itemValues.trim());
					}
					
					// A type configured for the mapped attribute name takes priority over the type
					// attribute read from the start tag.
					String udmAttrType = PLMXMLUDMConfigReader.getInstance().GetUDMAttribType(parentElement.getName());				
					if(udmAttrType != null) {
						userValue.setType(udmAttrType);
						mapMgr.SetUDMAttributeType(parentElement, udmAttrType);
						logger.debug("Set attribute type: " + parentElement.getType() + " to UDM attribute: " + parentElement.getName());
					}
					boolean bIsAttrNumber = false;
					// The attribute is kept when its type counts as a string type or its content
					// parses as a number. Otherwise it is only logged, and NumberUtils.isNumber
					// returns false for null content.
					if(mapMgr.IsUDMAttributeString(parentElement.getType().toString())) 
						bIsAttrNumber = true;
					else
						bIsAttrNumber = NumberUtils.isNumber(parentElement.getContent());
					if(bIsAttrNumber)
						userDataAttrList.add(parentElement);	// String type or numeric value... allow
					else	
						logger.debug("Attribute: " + parentElement.getName() + " was not written to translated UDM XML file. The attribute value is null.");
					// A fresh UserValue and an empty item buffer are set up next, so values never
					// carry over into the next UserValue.
					userData.setUserValue(userValue);
					userValue = (new PLMXMLElements()).new UserValue();
					itemValues = "";
				} 
				
				// Check to see if the next XML element need to be processed... if process is false, exit
				String componentName = this.getClass().getSimpleName();
				String tag = endElement.getName().getLocalPart();
				if(PdmSysConfigReader.getInstance().isPlmxmlTag4Parser(componentName, tag)) {
					break;
				} // Check END
			} // if(xevent.isEndElement())
		} // while(reader.hasNext())	
		
		/* attach the collected UserData object */
		this.dsInfo.setUserDataObj(userData);			
		
		mapMgr.AddAttributeToUDMAttributesElement(this.dsetAttrs, "PLMXML_OCCURRENCE_DISPLAY_NAME", null, this.dsInfo.getDsetName(), "string");		
		// The DATASET ordinal is stored as a decimal string to flag this entity as a dataset.
		mapMgr.AddAttributeToUDMAttributesElement(this.dsetAttrs, "PLMXML_IS_PART_ITEM", null, Integer.toString(UDM_ATTR_IS_PART.DATASET.ordinal()), "string");
		if((this.dsInfo.getDsetVersion() != null) && GenericUtils.isSm())
			mapMgr.AddAttributeToUDMAttributesElement(this.dsetAttrs, "PLMXML_DATASET_VERSION", null, this.dsInfo.getDsetVersion(), "string");
		
		/* Set Representation attribute HW_REPALIAS for SM processing to work properly */		
		if(!GenericUtils.isSm()) {
			if(contentDefType.equalsIgnoreCase("UDMRepPartCad")) { /* TODO: manage the translation of all Content Definition Types for Representation(s) that use UDMRepPartCad*/
				mapMgr.AddAttributeToUDMAttributesElement(this.dsetAttrs, "HW_REPALIAS", null, HW_REPALIAS.CAD.getValue(), "string");
			} else {
				mapMgr.AddAttributeToUDMAttributesElement(this.dsetAttrs, "HW_REPALIAS", null, HW_REPALIAS.MESH.getValue(), "string");
			}
		}
		
		// Drops the final ";" before trimming. Example: "id='ds1';type='X';" becomes
		// "id='ds1';type='X'", stored as PLMXML_DATASET_STRING and in dsInfo.
		if((plmxmlEssential != null) && (plmxmlEssential.length() > 0) && (plmxmlEssential.endsWith(";"))) {
			String strEssential = plmxmlEssential.substring(0, plmxmlEssential.length() -1 );
			strEssential = strEssential.trim(); // Remove the last ";" and any trailing spaces.
			mapMgr.AddAttributeToUDMAttributesElement(this.dsetAttrs, "PLMXML_DATASET_STRING", null, strEssential, "string");
			this.dsInfo.setPlmxmlDSetEssential(strEssential);
		}
		
		/* add plmxml attributes */
		if(! userDataAttrList.isEmpty()) {
			Iterator<AttributeCType> iterator = userDataAttrList.iterator();
			while(iterator.hasNext()) {
				AttributeCType userDefAttr = iterator.next();				
				mapMgr.AddAttributeToUDMAttributesElement(this.dsetAttrs, userDefAttr.getName(), null, userDefAttr.getContent(), "string");								
			}
		}		
		
		// For each configured entry whose dataset type matches, ignoring case, a result of -1
		// fails parse and 0 ends it successfully. A result of 1 goes on to the remaining entries
		// and then to the normal path below.
		for(Iterator<PLMXMLUDMConfigReader.RepresentationTypes> iterator = PLMXMLUDMConfigReader.getInstance().getUDMReprType2ProtoList().iterator(); iterator.hasNext();) {
			this.repr2Proto = iterator.next();			
			if(repr2Proto.getPlmxmlDSetType().equalsIgnoreCase(this.dsInfo.getDsetType())) {
				int rValue = createUDMPartStructureForReprType();
				if (rValue == -1) {
					return  false;
				} else if (rValue == 0) {
					return true; // Means skipping this DataSet.
				}
			}
		}
		/* Simply relate the Representation to a parent Part. */
		itemType.setId(this.dsInfo.getId());
		itemType.setContentDefinitionType(this.dsInfo.getDsetContentDef());
		itemType.setExternalID(this.dsInfo.getId());
		itemType.setExternalSystem(this.dsInfo.getPdmSystemVersion());		
		this.mapMgr.setUserMap(dsInfo.getId(), userData);
		
		// The display name is the dataset id in debug mode and the dataset name in SM mode;
		// otherwise it stays unset.
		if(GenericUtils.isDebug())
			itemType.setDisplayName(this.dsInfo.getId()); 
		else if(GenericUtils.isSm())
			itemType.setDisplayName(this.dsInfo.getDsetName());
				
		itemType.setAttributes(this.dsetAttrs);
		boolean bOnetoOne = false;
		boolean bOnetoMany = false;
		// Nested handling happens only when a parent dataset is known. The configured mode chooses
		// one-to-one (attach to the parent's prototype part) or one-to-many (merge into the
		// parent's representation part). A mode matching neither chooses nothing.
		String  parentDataSetId = this.mapMgr.getParentDataset(this.dsInfo.getId());	
		if(parentDataSetId != null) {
			if(parseNestedDataset.equalsIgnoreCase(PdmSysConfigReader.getInstance().getUDMRepresentation())) 
				bOnetoOne = true;
			
			if(parseNestedDataset.equalsIgnoreCase(PdmSysConfigReader.getInstance().getUDMDataSourceFile()))
				bOnetoMany = true;				
		}
		
		if(bOnetoOne) {
			// The child reference is added both to the PLMXML part's dataset list and to the
			// prototype part's children, and it is recorded in the part-dataset map.
			PartCType prtCType = this.mapMgr.getPrototypePartByDataSetRefId(parentDataSetId);
			if(prtCType != null) { /* Add the Dataset reference and the Part reference */
				PLMXMLPart plmxmlPrtP = this.mapMgr.getPLMXMLPart(prtCType.getId());
				if(plmxmlPrtP != null)  { // there has to be a PLMXMLPart related.
					plmxmlPrtP.getDataSetRefs().add(this.dsInfo.getId());
					ChildCType chBuilder = new ChildCType();
					chBuilder.setRefId(this.dsInfo.getId());
					chBuilder.setChildFlags(0);
					this.mapMgr.setPartDSetRelMap(this.dsInfo.getId(), chBuilder);
					
					ItemCType.Children childCTypes = prtCType.getChildren();
					if(childCTypes == null)
						childCTypes = new ItemCType.Children();
					childCTypes.getChild().add(chBuilder);
					if((childCTypes != null) && childCTypes.getChild().size() > 0)
						prtCType.setChildren(childCTypes);
				}
			}
		}
		
		/* Add each DataSet to each own map */
		ChildCType childCType = null;
		// Reuses a child reference already recorded for this dataset, such as the one from the
		// one-to-one branch. Only a new reference translates the item's content definition into
		// contentDefType again.
		if(this.mapMgr.getPartDSetRelMap().containsKey(this.dsInfo.getId())) {
			childCType = this.mapMgr.getPartDSetRelMap().get(this.dsInfo.getId());							
		}
		if(childCType == null) {
			childCType = new ChildCType(); 
			childCType.setRefId(this.dsInfo.getId());			
			contentDefType = this.udmTran.getNewCDefName(itemType.getContentDefinitionType(), null); /* TODO: Need to review the structure of enums... */
			childCType.setChildFlags(0);			
		}
		childCType.setContentDefinitionType(contentDefType);
		String relationshipName = null;		
		// For an unknown type in SM mode the group name comes from the UDMPartProtoOcc definition;
		// otherwise it comes from UDMPartProto. A missing name becomes "".
		if(unknownDsetType && GenericUtils.isSm())
			relationshipName = this.udmTran.getFirstGroupName(this.udmTran.getNewCDefName("UDMPartProtoOcc", null), contentDefType);
		else
			relationshipName = this.udmTran.getFirstGroupName(this.udmTran.getNewCDefName("UDMPartProto", null), contentDefType);				
		
		if(relationshipName == null) relationshipName = "";
		childCType.setGroupName(relationshipName); 
		this.mapMgr.setPartDSetRelMap(this.dsInfo.getId(), childCType);
		
		// Associated dataset ids are recorded under this dataset even when the list is empty.
		this.mapMgr.setDsetDatasetsMap(this.dsInfo.getId(), associatedDataSets);
		
		/* add the children */
		ItemCType.Children chTypes = new ItemCType.Children();
		ChildCType chBuilder = null;
		// memberRefs holds whitespace-separated references. Example: "#f1 #f2" gives the ids f1
		// and f2, each a placeholder child with content definition "Dummy", flag 0 and an empty
		// group name.
		if(this.dsInfo.getDsetMemberRefs() != null) {
			List<String> refIdList = new ArrayList<String>();
			StringTokenizer tokenizer = new StringTokenizer(this.dsInfo.getDsetMemberRefs());
			String refId = null;
			while(tokenizer.hasMoreTokens()) {
				refId = GenericUtils.RemoveLeadingHash(tokenizer.nextToken());											
				refIdList.add(refId);
								
				chBuilder = new ChildCType();
				chBuilder.setRefId(refId);
				chBuilder.setContentDefinitionType("Dummy");
				chBuilder.setChildFlags(0);										
				chBuilder.setGroupName("");
				this.mapMgr.setDataSetExtFileRelMap(refId, chBuilder); // Add Dataset to list of Dataset Member file references
				chTypes.getChild().add(chBuilder);  
			}
			// In one-to-many mode the member file ids are filed under the parent dataset,
			// otherwise under this dataset's own id.
			if(bOnetoMany)
				this.mapMgr.setDataSetExternalFilesMap(parentDataSetId, refIdList);
			else this.mapMgr.setDataSetExternalFilesMap(this.dsInfo.getId(), refIdList);
		}
		
		// In one-to-many mode this dataset's own item is not stored. Its member children are
		// joined with the parent representation part's existing children and stored on that part,
		// and if that part is not found nothing is stored.
		if (bOnetoMany) { /* One-to-Many Representations */
			if(parentDataSetId != null) {
				ItemCType prtCTypeExtFile  = this.mapMgr.getReprPartFromDataSet(parentDataSetId);
				if(prtCTypeExtFile != null) {	
					if(prtCTypeExtFile.getChildren() != null)
						chTypes.getChild().addAll(prtCTypeExtFile.getChildren().getChild());
					/* Merge the children into the parent's representation Part */					
					finalizeReprPart(this.mapMgr, prtCTypeExtFile, chTypes);					
				}
			}
		} else {
			finalizeReprPart(this.mapMgr, itemType, chTypes);
		}
		
		logger.debug("Exiting DataSetParser");
		parseStatus = true;
		return parseStatus;
	}

	/**
	 * Children are replaced only by a non-empty collection, so an empty one keeps the part's
	 * current children. The part is then registered under its id.
	 */
	private synchronized void finalizeReprPart(MapManager mapMngr, ItemCType finalRepPartEntity, ItemCType.Children chColl) {
		if((chColl != null) && chColl.getChild().size() > 0)
			finalRepPartEntity.setChildren(chColl);
		mapMngr.setItemCTypeMap(finalRepPartEntity.getId(), finalRepPartEntity);		
	}

	/**
	 * Nothing is done at end elements because parse itself reads up to and including the DataSet's
	 * closing tag.
	 */
	@Override
	public synchronized boolean parseEndElement(XMLEventReader eventReader, XMLEvent xevent, EndElement eEvent,
			MapManager mapMngr, PLMXMLUDMConfigReader confMngr, MarshalXmlEventToFile marshaller, PDMConnErrorHandler errorHandler) throws XMLStreamException {
		return true;
	}
	
	/**
	 * createUDMPartStructureForReprType
	 * @return 0 == Representation converted to a ProtoPart structure (nothing more to do for this DataSet); 1 == not converted, continue normally; -1 == create failed;  
	 */
	private synchronized int createUDMPartStructureForReprType() {
		// Relies on dsInfo, dsetAttrs, repr2Proto, mapMgr, confMgr and udmTran being set by parse.
		// A missing prototype part or a failed map removal returns 1, so parse takes the normal
		// path, while other failures return -1.
		logger.info("Convert Representation " + this.dsInfo.getId() + " to a ProtoPart and relate it to a parent ProtoPart.");
		PartCType prtCType = this.mapMgr.getPrototypePartByDataSetRefId(this.dsInfo.getId());
		if(prtCType == null) { /* At this point the prototype part has not been processed from the PLMXML element, but it should... */
			logger.warn("Cannot obtain an original Proto Part for Dataset Id: " + this.dsInfo.getId());
			return 1;
		}						
		/* Disassociate the reference to the Dataset from the Dataset-prototypePart Map*/
		if(!this.repTInst.removeDSetRefsFromPartDSetMap(this.mapMgr, this.dsInfo.getId())) {
			logger.warn("Failed to disassociate a Dataset references: " + this.dsInfo.getId() + ". Cannot remove reference from Part-Dataset map.");
			return 1;
		}						
				
		// This runs after the part-dataset map entry has been removed, and a failure aborts parse
		// through -1.
		if(!this.repTInst.removeReprFromOrigProtoPart(this.dsInfo, prtCType)) {
			GenericUtils.PrintError("Cannot remove UDM Representation Part " + this.dsInfo.getId() + " from original UDM ProtoPart" );
			return -1;
		}	
		
		/* remove Representation from PLMXML Part structure */
		if(!this.repTInst.removeDSetRefsFromPLMXMLPartMap(this.mapMgr, this.dsInfo.getId())) {
			logger.warn("Failed to disassociate a Dataset references: " + this.dsInfo.getId() + ". Cannot remove reference from PLMXMLPart map.");
			return 1;
		}		
		
		/* Create UDM ProtoPart Structure for Representation */
		String contentDef = this.confMgr.GetUDMContentDefType("ProductRevision");
		if(contentDef == null) {
			GenericUtils.PrintError("Cannot get content definition type for ProductRevision");
			return -1;
		}		
		contentDef = this.udmTran.getNewCDefName(contentDef, null);		
		if(contentDef == null) {
			GenericUtils.PrintError("Failed to get updated content definition type.");
			return -1;
		}
		this.dsInfo.setProtoPContentDef(contentDef);
		
		// The group name joins the prototype part definition, translated once more, with the
		// dataset's own content definition.
		this.dsInfo.setProtoReprGrpName(this.udmTran.getFirstGroupName(this.udmTran.getNewCDefName(this.dsInfo.getProtoPContentDef(), null), this.dsInfo.getDsetContentDef()));
		
		// The Occurrence content definition is resolved and translated the same way for the
		// occurrence that relates the new part.
		contentDef = this.confMgr.GetUDMContentDefType("Occurrence");				
		if(contentDef == null) {
			GenericUtils.PrintError("Cannot get content definition type for ProductRevision");
			return -1;
		}		
		contentDef = this.udmTran.getNewCDefName(contentDef, null);
		if(contentDef == null) {
			GenericUtils.PrintError("Failed to get updated content definition type.");
			return -1;
		}
		this.dsInfo.setOccurrencePContentDef(contentDef);
		// The creator receives the full attribute set gathered in parse, including user attributes
		// and PLMXML_DATASET_STRING.
		this.dsInfo.setDsetAttrs(this.dsetAttrs); /* TODO: review this for UDMv2 */
		// The creator's result is not checked, so reaching this call always returns 0 and parse
		// ends successfully for this dataset.
		this.repTInst.createUDM_PS_ForDSet(this.dsInfo, this.repr2Proto, this.mapMgr, this.confMgr, this.udmTran, prtCType);											
		return 0;
	}
}
