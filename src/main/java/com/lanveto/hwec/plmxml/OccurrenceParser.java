/*
 * Turns one PLMXML Occurrence element, read from a StAX stream, into a UDM PART and registers it
 * in the MapManager part map. parse first copies the opening tag's attributes into the part and
 * into a delimited occurrence string. It then pulls events until a configured end tag, collecting
 * the first ApplicationRef, UserValue attributes and their Item values, and the Transform text,
 * and handing VariantCondition to its own parser. Afterwards it builds the fixed attributes, the
 * transform, child relations from occurrenceRefs, and attachment links on the prototype part. Some
 * events are echoed to the PLMXML cache writer along the way, and occurrAttrs is rebuilt on every
 * call.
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
import com.lanveto.hwec.plmxml.map.MapManager;
import com.lanveto.udm.schema.udm2.AbstractBaseEntity;
import com.lanveto.udm.schema.udm2.AttribSType;
import com.lanveto.udm.schema.udm2.AttributeCType;
import com.lanveto.udm.schema.udm2.ChildCType;
import com.lanveto.udm.schema.udm2.ItemCType;
import com.lanveto.udm.schema.udm2.PartCType;
import com.lanveto.udm.schema.udm2.TransformationMatrixCType;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.StringTokenizer;

import javax.xml.stream.XMLEventReader;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.events.Attribute;
import javax.xml.stream.events.Characters;
import javax.xml.stream.events.EndElement;
import javax.xml.stream.events.StartElement;
import javax.xml.stream.events.XMLEvent;

import org.apache.commons.lang.math.NumberUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Parses the occurrences in the PLMXML file
 * 
 */
public class OccurrenceParser extends PDMConstants implements ComponentParser {
	/**
	 * Shared by every instance and logs under the named package category rather than the class
	 * name.
	 */
	static Logger logger = LogManager.getLogger("com.lanveto.hwec.plmxml");
	
	/**
	 * Attribute list of the occurrence being parsed; it is replaced at the start of each parse
	 * call and handed to the part once all fixed and user attributes are in.
	 */
	private AbstractBaseEntity.Attributes occurrAttrs = null;
	/**
	 * Product revision view; read only when legacy data is supported, where it supplies the
	 * display name, a fallback revision and the occurrence map.
	 */
	private PLMXMLProdRevView m_prodRev = null;
	
	/**
	 * Parse the occurrence in the PLMXML file and create respective UDM PART
	 * 
	 */
	public OccurrenceParser(PLMXMLProdRevView prodRev)
	{
		// Stays null with the no-argument constructor.
		m_prodRev = prodRev;
	}
	
	/**
	 * Parse the occurrence in the PLMXML file and create respective UDM PART
	 * 
	 */
	public OccurrenceParser()
	{
	}
	
	/**
	 * This method parses an Occurrence in the PLMXML file
	 * @param r - The StAX event reader
	 * @param event - The current XML event
	 * @param element - The current start element
	 * @param mapManager - Holds the maps for parsing the PLMXML file
	 * @param config - The current configuration reader
	 * @param fout - The XML writer
	 * @param errHandler - The error handler
	 * @return true if successful; false otherwise
	 */
	@Override
	public synchronized boolean parse (XMLEventReader r,
			XMLEvent event,
			StartElement element,
			MapManager mapManager,
			PLMXMLUDMConfigReader config,
			MarshalXmlEventToFile fout,
			PDMConnErrorHandler errHandler)
	throws XMLStreamException
	{
		logger.debug("Entering OccurrenceParser");
		String str = null;
		// The translator singleton maps content definition names to their newer form; without it
		// no type name can be produced, so parsing stops.
		UdmToUdmTranslator tUdmToUdmTranslator = UdmToUdmTranslator.getInstance();
		if (tUdmToUdmTranslator==null){
			errHandler.ThrowError("Cannot get UDMv1-UDMv2 translation instance.");
			return false;
		}
		PartCType part = new PartCType();
		// The configured type for "Occurrence" is translated into nameVersion, which is set on the
		// part and on every child relation built from occurrenceRefs.
		String contentDefType = config.GetUDMContentDefType("Occurrence");
		if(contentDefType==null) {
			errHandler.ThrowError("Cannot get content definition type for Occurrence");
			return false;
		}
		String nameVersion = tUdmToUdmTranslator.getNewCDefName(contentDefType, null);
		if (nameVersion == null){
			errHandler.ThrowError("Failed to get updated content definition type.");
			return false;
		}
		// Static configuration value written as the part's external system.
		String pdmSystemVersion = PLMXMLUDMConfigReader.GetPDMSystemVersion();
        if (pdmSystemVersion==null){
			errHandler.ThrowError("Cannot get PDM System version from configuration file.");
			return false;
		}
		// With no UDM root items, the method returns true when instance graph roots exist and
		// reads no further events from the stream; otherwise this is an error.
		List<String> udmRootPartIdList = mapManager.getUDMRootItems();
		if (udmRootPartIdList==null||udmRootPartIdList.size()==0) {
			/* nothing to parse here when the roots come from the instance graph */
			if (mapManager.getInstanceGraphRootList()!=null) {
				return true;
			}
			errHandler.ThrowError("Root element Id is null.");
			return false;
		}
		
		// Starts as an empty string rather than null, so the attachment block near the end runs
		// even when the tag has no associatedAttachmentRefs attribute.
		String associatedAttachmentRefs = "";
		String protoPartRef = null;
		String parentRef = null;
		String occurrenceRefs = null;
		String instanceRefs = null;
		// Collects name=value pairs in the order they appear, e.g. with the default delimiter:
		// id='#o1';instancedRef='#p1';. It is stored as PLMXML_OCCURRENCE_STRING.
		String occurrenceString = "";
		String occurrId = null;
		// Set to 1 after the first ApplicationRef, so any later ApplicationRef is echoed but
		// contributes nothing.
		int foundApplicationRef = 0;
		String transfMatrix = null;
		AttributeCType occurrAttr = new AttributeCType();
		// Accumulates Item values of the current UserValue, each followed by the multi-value
		// delimiter.
		String attrValueString = new String();
		List<AttributeCType> attributes = null;
		// userElem gathers the finished UserValues; userValue is the one being filled between its
		// start and end tags.
		PLMXMLElements pelem = new PLMXMLElements();
		PLMXMLElements.UserData userElem = pelem.new UserData();
		PLMXMLElements.UserValue userValue = pelem.new UserValue();
		String appRefLabel = null;
		String appRefVersion = null;

		occurrAttrs = new AbstractBaseEntity.Attributes();
		attributes = new ArrayList<AttributeCType>();
		
		// Required, because it joins Item values and is stripped from their end.
		String multiValueAttrDelimiter = PLMXMLUDMConfigReader.GetUdmxmlAttribDelimiter();
		if(multiValueAttrDelimiter==null) {
			errHandler.ThrowError("Cannot get UDM Attribute delimiter from configuration file.");
			return false;
		}
		
		// Without a configured delimiter, values in the occurrence string are wrapped in
		// apostrophes.
		String storedValueDelimiter = PLMXMLUDMConfigReader.GetUdmxmlStoredValueDelimiter();
		if (storedValueDelimiter==null) {
			storedValueDelimiter = "'";
		}
		logger.debug("UDM stored value delimiter: " + storedValueDelimiter);
		
		/* parse the Occurrence Part attribute first to determine whether its reference (instanceRefs attribute) exists */
		
		/* print out the tag and its attributes */
		fout.outputToPlmxmlCacheXml(event);
		
		// Used only to check whether a VariantCondition parser is registered.
		StaxPLMXMLParser pparsers = StaxPLMXMLParser.getInstance();
		String partSubType = null;
		
		/* iterate through the attributes */
		Iterator<?> attrBag = element.getAttributes();
		
		// Each recognised attribute is appended to the occurrence string; ids and references that
		// are used directly have their leading hash removed.
		while (attrBag.hasNext()) {
			Attribute attr = (Attribute) attrBag.next();
			if (attr.getName().getLocalPart().equals("id")) {
				occurrenceString += "id" + "=" + storedValueDelimiter + attr.getValue() + storedValueDelimiter +";";
				occurrId = GenericUtils.RemoveLeadingHash(attr.getValue());
				part.setId(occurrId);
				part.setExternalID(occurrId);
				logger.debug("Got occurr Id: " + part.getId());
			}
			if (attr.getName().getLocalPart().equals("instancedRef")) {
				occurrenceString += "instancedRef" + "=" + storedValueDelimiter + attr.getValue() + storedValueDelimiter +";";
				protoPartRef = GenericUtils.RemoveLeadingHash(attr.getValue());
				part.setPrototypeRefId(protoPartRef);
				logger.debug("Got instancedRef: " + part.getPrototypeRefId());
				// The prototype's subtype is known only if that part is already in the map;
				// otherwise partSubType stays null for every attribute added below.
				PLMXMLPart proto_part = mapManager.getPLMXMLPart(protoPartRef);
		
				if (proto_part!=null) {
					partSubType = proto_part.getSubType();
				}
			}
			if (attr.getName().getLocalPart().equals("parentRef")) {
				occurrenceString += "parentRef" + "=" + storedValueDelimiter + attr.getValue() + storedValueDelimiter +";";
				parentRef = GenericUtils.RemoveLeadingHash(attr.getValue());
				logger.debug("Got parentRef: " + parentRef);
			}
			if (attr.getName().getLocalPart().equals("occurrenceRefs")) {
				occurrenceString += "occurrenceRefs" + "=" + storedValueDelimiter + attr.getValue() + storedValueDelimiter +";";
				occurrenceRefs = GenericUtils.RemoveLeadingHash(attr.getValue());
				logger.debug("Got childRefs: " + occurrenceRefs);
			}
			if (attr.getName().getLocalPart().equals("associatedAttachmentRefs")) {
				occurrenceString += "associatedAttachmentRefs" + "=" + storedValueDelimiter + attr.getValue() + storedValueDelimiter +";";
				// Kept with hashes, because it is split and stripped as a list later on.
				associatedAttachmentRefs = attr.getValue();
				logger.debug("Got assocAttachRefs: " + associatedAttachmentRefs);
			}
			if (attr.getName().getLocalPart().equals("instanceRefs")) {
				occurrenceString += "instanceRefs" + "=" + storedValueDelimiter + attr.getValue() + storedValueDelimiter +";";
				// Kept raw; its presence alone decides whether an occurrence without a prototype
				// is dropped after the loop.
				instanceRefs = attr.getValue();
				logger.debug("Got instanceRefs: " + instanceRefs);
			}
		}
		/* remember the prototype part of a root occurrence */
		if (udmRootPartIdList.contains(part.getId())) {
			// For a root occurrence the map records its prototype part, which is null if the tag
			// had no instancedRef.
			mapManager.setUDMRootProtoItem(protoPartRef);
			logger.debug("Got root proto part: "+protoPartRef+" for root occurrence part: "+part.getId());
		}
		part.setContentDefinitionType(nameVersion);
		part.setExternalSystem(pdmSystemVersion);

		// Set on a Transform start tag so that the next event, normally the matrix text, is
		// captured; it is cleared after that one event is handled.
		boolean istransfMatrixFound = false;
		
		// Ends at the end tag configured for this parser or when the stream runs out, whichever
		// comes first.
		while (r.hasNext()) {
			XMLEvent e2 = r.nextEvent();
			if (e2.isStartElement()) {
				StartElement tag2 = e2.asStartElement();
				/* if it is a property */
				if (e2.asStartElement().getName().getLocalPart().equals("ApplicationRef")) {
					/* output to PLMXML cache xml */
					fout.outputToPlmxmlCacheXml(e2);
					/* add PLMXML_ tag to attribute */
					Iterator<?> attrBag2 = tag2.getAttributes();
					/* iterate through the attributes */
					while (attrBag2.hasNext()) {
						Attribute attr = (Attribute) attrBag2.next();
						// Matching uses the attribute QName's string form, which equals the local
						// name only when the attribute has no namespace.
						if(attr.getName().toString().equals("application")) {
							if(foundApplicationRef==0) {
							occurrenceString += "application" + "=" + storedValueDelimiter + attr.getValue() + storedValueDelimiter + ";";
						}
						}
						if(attr.getName().toString().equals("label")) {
							if(foundApplicationRef==0) {
									occurrenceString += "label" + "=" + storedValueDelimiter + attr.getValue() + storedValueDelimiter + ";";
									str = attr.getValue();
									// The first label becomes both PLMXML_UID and
									// PLMXML_UID_MASTER; str keeps it so the master UID can be
									// updated after the loop.
									mapManager.AddAttributeToUDMAttributesElement(occurrAttrs,"PLMXML_UID",partSubType,str,"string");
									mapManager.AddAttributeToUDMAttributesElement(occurrAttrs,"PLMXML_UID_MASTER",partSubType,str,"string");
									appRefLabel = attr.getValue();
								}
							}
						if(attr.getName().toString().equals("version")) {
							if(foundApplicationRef==0) {
								occurrenceString += "version" + "=" + storedValueDelimiter + attr.getValue() + storedValueDelimiter + ";";
								appRefVersion = attr.getValue();
							}
						}	
					}
					foundApplicationRef = 1;
					logger.debug("Add ApplicationRef: " + occurrenceString);
				}
				if (e2.asStartElement().getName().getLocalPart().equals("UserValue")) {
					Iterator<?> attrBag2 = tag2.getAttributes();
					// A fresh object per UserValue keeps attributes already added to the list from
					// being overwritten.
					occurrAttr = new AttributeCType();
					occurrAttr.setType(AttribSType.STRING);

					while (attrBag2.hasNext()) {
						Attribute attr = (Attribute) attrBag2.next();
						if (attr.getName().toString().equals("title")) {
							// The title is mapped to a UDM attribute name for the subtype, falling
							// back to the raw title; type is mapped the same way further down.
							String udmName = PLMXMLUDMConfigReader.getInstance().GetUDMEntityAttrib(attr.getValue(),partSubType);
							if(udmName==null) {
								udmName = attr.getValue();
							}
							occurrAttr.setName(udmName);
							userValue.setTitle(udmName);
						}
						if (attr.getName().toString().equals("type")) {
							String udmType = config.GetUDMDataType(attr.getValue());
							if(udmType==null) {
								udmType = attr.getValue();
							}
							mapManager.SetUDMAttributeType(occurrAttr,udmType);
							userValue.setType(udmType);
						}
						if (attr.getName().toString().equals("format")) {
							userValue.setFormat(attr.getValue().trim());
						}
						if (attr.getName().toString().equals("dataRef")) {
							userValue.setDataRef(GenericUtils.RemoveLeadingHash(attr.getValue()));
						}
						if (attr.getName().toString().equals("value")) {
							occurrAttr.setContent(attr.getValue().trim());
							if(UDMGenHelper.isNonASCIIChar(attr.getValue().trim()))
								occurrAttr.setValueutf8(attr.getValue().trim());
							userValue.setValue(attr.getValue().trim());
						}
					}
				}
				// Item values are joined, e.g. a and b with delimiter ";" give "a;b;", which is
				// trimmed to "a;b" when the UserValue closes.
				if (e2.asStartElement().getName().getLocalPart().equals("Item")) {
					Iterator<?> attrBag2 = tag2.getAttributes();
					while (attrBag2.hasNext()) {
						Attribute attr = (Attribute) attrBag2.next();
						if (attr.getName().toString().equals("value")) {
							attrValueString += attr.getValue()+multiValueAttrDelimiter;
						}
					}
				}
				if (e2.asStartElement().getName().getLocalPart().equals("Transform")) {
					/* output to PLMXML cache XML  */
					fout.outputToPlmxmlCacheXml(e2);
					istransfMatrixFound = true;
					// Skips the remaining checks for the Transform start event, so the flag is
					// first tested on the following event.
					continue;
				}
				if (e2.asStartElement().getName().getLocalPart().equals("VariantCondition")
						&& pparsers!=null && pparsers.isParserRegistered("VariantCondition")) {
					// The nested parser reads from the same reader and writes its results into
					// this part.
					new VariantConditionParser(part).parse(r, e2, tag2, mapManager, config, fout, errHandler);
				}		
			}
			// Only the first event after Transform is considered, and only for occurrences with a
			// parent or in legacy mode; text that is exactly a newline is ignored and earlier text
			// is kept.
			if ((parentRef!=null || mapManager.isSupportLegacyData()) && istransfMatrixFound) {
				/* gets the tranformation matrix */
				if(e2.isCharacters()) {
					Characters ltrans = e2.asCharacters();
					if(ltrans.getData().compareTo("\n") != 0) {
						transfMatrix = ltrans.getData();
						logger.debug("Got transfMatrix: " + transfMatrix);
					}
				}
				/* output logic */
				fout.outputToPlmxmlCacheXml(e2);
				istransfMatrixFound = false;
			}
			if (e2.isEndElement()) {
				EndElement t1 = e2.asEndElement();
				/* output logic */
				if (t1.getName().getLocalPart().equals("ApplicationRef") ||
					t1.getName().getLocalPart().equals("Transform")) {
					fout.outputToPlmxmlCacheXml(e2);
				}
				// Closing a UserValue finalises its attribute: collected Item values replace any
				// value attribute after the trailing delimiter is removed.
				if (t1.getName().getLocalPart().equals("UserValue")) {
					if (attrValueString != null && attrValueString.length()>0) {
						if (attrValueString.length()>0 && attrValueString.endsWith(multiValueAttrDelimiter)) {
							int multiValAttrDelimLength = multiValueAttrDelimiter.length();
							attrValueString = attrValueString.substring(0, attrValueString.length() - multiValAttrDelimLength);
						}
						occurrAttr.setContent(attrValueString.trim());
						if(UDMGenHelper.isNonASCIIChar(attrValueString.trim()))
							occurrAttr.setValueutf8(attrValueString.trim());
						userValue.setValue(attrValueString.trim());
					}
					// A type configured for the UDM attribute name overrides the type taken from
					// the tag.
					String udmType = PLMXMLUDMConfigReader.getInstance().GetUDMAttribType(occurrAttr.getName());
					if(udmType!=null) {
						userValue.setType(udmType);
						mapManager.SetUDMAttributeType(occurrAttr,udmType);
						logger.debug("Set attribute type: "+occurrAttr.getType()+" to UDM attribute: "+occurrAttr.getName());
					}
					// String attributes are always kept; other types are kept only if their
					// content parses as a number, so non-numeric values of numeric types are
					// dropped.
					boolean isNumber = true;
					boolean isAttrPart = false;
					/* if UDM attribute value is a string, don't remove leading 0's. */
					boolean isString = mapManager.IsUDMAttributeString(occurrAttr.getType().toString());
					if (isString==false) {
						isNumber = NumberUtils.isNumber(occurrAttr.getContent());
					}
					if (isNumber) {
						// Names on the skipped occurrence attribute list are never added, even
						// when valid.
						String occurrSkipAttribs[] = PDMConstants.TC_SKIPPED_OCCURRENCE_ATTRIBUTE_LIST;
						for (String occurrSkipAttrib: occurrSkipAttribs) {
							if(occurrSkipAttrib.equals(occurrAttr.getName())) {
								isAttrPart = true;
							}
						}
						if (!isAttrPart) {
							attributes.add(occurrAttr);
						}
					} else {
						logger.debug("Attribute: "+occurrAttr.getName() + " was not written to translated UDM XML file. The attribute value is null.");
					}
					userElem.setUserValue(userValue);
                    // Fresh holders for the next UserValue, so values from one element do not
                    // carry into the next.
                    userValue = (new PLMXMLElements()).new UserValue();
					attrValueString = new String();

				}
				// Configuration, keyed by this class's simple name, decides which end tag finishes
				// the occurrence; it is echoed before the loop exits.
				if (PdmSysConfigReader.getInstance().isPlmxmlTag4Parser(this.getClass().getSimpleName(),t1.getName().getLocalPart())) {
					fout.outputToPlmxmlCacheXml(e2);
					break;
				}		
			}
		}
		
		// An occurrence with instanceRefs but no instancedRef is not registered, and success is
		// still reported.
		if(part.getPrototypeRefId()==null && instanceRefs!=null) {
			logger.debug("Do not create UDM Occurrence element " + part.getId() + 
					" since it does not reference a prototype part.");
			return true;			
		}

		if (instanceRefs!=null) {
			/* get occurrence path */
			if (parentRef!=null) {
				// Only the first product instance is used, with ".p" appended; e.g. "#i1 #i2"
				// gives "i1.p" and a warning.
				List<?> ref_strings = GenericUtils.RemoveLeadingHashFromList (instanceRefs);
				part.setProtoInstanceRefId((String)ref_strings.get(0)+".p");
				logger.debug("Got reference to Product Instance: " + (String)ref_strings.get(0));
				if(ref_strings.size()>1){
					logger.warn("Assumption: Use the reference to the first Product Instance element in the list:"+ref_strings);
				}
			}
		}
		
		/* occurrence without a parent: store its label as master UID */
		if (protoPartRef!=null && parentRef==null && str!=null) {
			int index = mapManager.getIndexFromAttributesByName(occurrAttrs, "PLMXML_UID_MASTER");
			if(index!=-1) {
				mapManager.updateAttributeToUDMAttributesElement(occurrAttrs, "PLMXML_UID_MASTER", partSubType, str, "string", index);
			} else {
				mapManager.AddAttributeToUDMAttributesElement(occurrAttrs, "PLMXML_UID_MASTER", partSubType, str, "string");
			}
		}

		/* keep the occurrence string as an attribute */
		mapManager.AddAttributeToUDMAttributesElement(occurrAttrs,"PLMXML_OCCURRENCE_STRING",partSubType,occurrenceString,"string");
		
		/* add the PDM repository name */
		if (PLMXMLUDMConfigReader.m_pdmRepositoryName != null) {
			mapManager.AddAttributeToUDMAttributesElement(occurrAttrs,"PLMXML_PDMSYSTEM_ID",partSubType,PLMXMLUDMConfigReader.m_pdmRepositoryName,"string");
		} else {
			mapManager.AddAttributeToUDMAttributesElement(occurrAttrs,"PLMXML_PDMSYSTEM_ID",partSubType,"","string");
		}
		
		// Collected user attributes always follow the fixed attributes already in the list.
		if (attributes != null) {
			/* add to Occurrence Attributes as an attribute */
			Iterator<AttributeCType> itr = attributes.iterator();
			while(itr.hasNext()) {
				occurrAttrs.getAttribute().add(itr.next());
			}
		}
		
		/* if the display name is NULL, use occurrence Id as display name */
		String displayName = mapManager.getProtoPartDisplayName(part.getPrototypeRefId());
		if (mapManager.isSupportLegacyData() && m_prodRev.getName()!=null)
			displayName = m_prodRev.getName();
		if(displayName==null) {
			mapManager.AddAttributeToUDMAttributesElement(occurrAttrs,"PLMXML_OCCURRENCE_DISPLAY_NAME",partSubType,part.getId(),"string");
			if (GenericUtils.isSm()) {
				part.setDisplayName(part.getId());
			}
		} else {
			mapManager.AddAttributeToUDMAttributesElement(occurrAttrs,"PLMXML_OCCURRENCE_DISPLAY_NAME",partSubType,displayName,"string");
			if (GenericUtils.isSm()) {
				part.setDisplayName(displayName);
			}
		}
		if (GenericUtils.isDebug()) {
			part.setDisplayName(part.getId());
		}
		// Revision comes from the prototype part; in legacy mode it falls back to the part
		// referenced by the product revision, and an empty string is stored when none is found.
		String revId = mapManager.getProtoPartRevision(part.getPrototypeRefId());
		if (mapManager.isSupportLegacyData() && revId==null) {
			String revisionRef = GenericUtils.RemoveLeadingHash(m_prodRev.getRevisionRef());
			if (revisionRef!=null) {
				PLMXMLPart plmxmlPart = mapManager.getPLMXMLPart(revisionRef);
				if (plmxmlPart!=null) {
					revId = plmxmlPart.getRevision();
				}
			}
		}
		if (revId==null) {
			mapManager.AddAttributeToUDMAttributesElement(occurrAttrs,"PLMXML_OCCURRENCE_REVISION",partSubType,"","string");
        } else {
			mapManager.AddAttributeToUDMAttributesElement(occurrAttrs,"PLMXML_OCCURRENCE_REVISION",partSubType,revId,"string");
		}
		/* add attribute to indicate that this is an occurrence */
		mapManager.AddAttributeToUDMAttributesElement(occurrAttrs,"PLMXML_IS_PART_ITEM",partSubType,Integer.toString(UDM_ATTR_IS_PART.PART.ordinal()),"string");
		
		part.setAttributes(occurrAttrs);
		
		if(transfMatrix!=null) {
			TransformationMatrixCType transMatrix = new TransformationMatrixCType();
			/* scale the translation units in the absolute transformation matrix */
			ArrayList<Double> newTransFMatrix = GenericUtils.scaleTranslationInTransfMtx(transfMatrix, PLMXMLUDMConfigReader.getInstance().getTransformScaleFactor());
			if(newTransFMatrix!=null) {
				Iterator<Double> itrFMatrix = newTransFMatrix.iterator();
				while(itrFMatrix.hasNext()) transMatrix.getTransformationMatrix().add(itrFMatrix.next());
				/* this is absolute transformation */
				transMatrix.setTransformationMatrixIsRelative(false);
				part.setTransformationMatrix(transMatrix);
				logger.debug("Set absolute transform matrix [" + transMatrix + "] for part Id [" + part.getId() + "].");
			} else {
				String message1 = "Absolute transformation matrix for part Id \"" + part.getId() + "\" is not written to UDMXML file.";
				logger.info(message1);
			}
		}
		
		/* set an occurrence as child to a part */
		if (m_prodRev!=null && mapManager.isSupportLegacyData()) {
			// In legacy mode the occurrence id is linked to its raw instanceRefs both in the view
			// and in the map manager's occurrence path map.
			m_prodRev.appendOccurrenceMap(part.getId(),instanceRefs);
			/* Append to occurrencePathMap */
			mapManager.appendOccurrencePathMap(part.getId(),instanceRefs);
		}
		/* get the children occurrences and set relations between the parent and its children */
		ItemCType.Children pchildren = new ItemCType.Children();
		ChildCType tchild = null;
		if(occurrenceRefs!=null) {
			String refId = null;
			// occurrenceRefs is split on whitespace, e.g. "#o2 #o3" yields children o2 and o3,
			// each also registered in the relation map under its id.
			StringTokenizer occurrenceRefsTok = new StringTokenizer(occurrenceRefs);
			while (occurrenceRefsTok.hasMoreTokens()) {
				refId = occurrenceRefsTok.nextToken();
				refId = GenericUtils.RemoveLeadingHash(refId);
				tchild = new ChildCType();
				tchild.setRefId(refId);
				tchild.setContentDefinitionType(nameVersion);
				tchild.setChildFlags(0);
				String grpName = tUdmToUdmTranslator.getFirstGroupName(nameVersion, nameVersion);
				if (grpName==null){
					// An empty group name is used when the translator returns none.
					grpName=""; /* overriding default name */
				}
				tchild.setGroupName(grpName);
				mapManager.setOccurrRelMap(refId, tchild);
				pchildren.getChild().add(tchild);
				logger.debug("Create relation between parent occurr " + part.getId() + " and child occurr " + refId);
			}
		}
		// Children are set only when at least one reference was found; pchildren is never null at
		// this point.
		if (pchildren!=null && pchildren.getChild().size()>0) {
			part.setChildren(pchildren);
		}
		// Wrapped as an occurrence with empty dataset and form lists and stored in the part map
		// under the occurrence id.
		PLMXMLPart pp1 = new PLMXMLPart();
		part.setPrototypeRefId(protoPartRef);
		pp1.setPart(part);
		/* put an empty list for datasetRefs and formRefs */
		pp1.setDataSetRefs(new ArrayList<String>());
		pp1.setFormRefs(new ArrayList<String>());
		pp1.setOccurrence(true);

		pp1.setUserData(userElem);
		pp1.setAppRefLabel(appRefLabel);
		pp1.setAppRefVersion(appRefVersion);

		if (parentRef!=null) {
			pp1.setParentRef(parentRef);
		}
		logger.debug("Create occurrence PLMXML part " + part.getId());
		mapManager.setPartMap(part.getId(), pp1);

		// Attachments of an occurrence are attached to its prototype part; nothing happens if that
		// prototype is not in the map.
		if (associatedAttachmentRefs!=null) {
			/* if Occurrence attached to it, add to prototype part itself, not to occurrence */
			List<String> assocAttachList = GenericUtils.RemoveLeadingHashFromList (associatedAttachmentRefs);
			if (assocAttachList!=null) {
				logger.debug("Parsing associated attachments: " + assocAttachList);
				List<String> temp = null;
				PLMXMLPart dpp = mapManager.getPLMXMLPart(part.getPrototypeRefId());
				if (dpp!=null){
					pchildren = dpp.getPart().getChildren();
					if(pchildren==null)
					{
						pchildren = new ItemCType.Children();
					}
					Iterator<String> itr = assocAttachList.iterator();
					String dataSetRefId = null;
					temp = new ArrayList<String>();
					while (itr.hasNext()) {
						dataSetRefId = itr.next();
						// Each reference is resolved through the map manager before its hash is
						// removed, and null results are skipped.
						dataSetRefId = mapManager.getAssociatedAttachmentReference(dataSetRefId);
						dataSetRefId = GenericUtils.RemoveLeadingHash(dataSetRefId);
						if (dataSetRefId!=null) {
							// temp drops duplicates within this occurrence and becomes both the
							// dataset and the form reference list of the prototype.
							if(temp.contains(dataSetRefId)==false){
								temp.add(dataSetRefId);
								addChildToProtoPart(mapManager,dpp,pchildren,dataSetRefId);
							}
						}
					}
					// The prototype's lists are replaced only when at least one reference
					// resolved.
					if(temp.size()>0){
						dpp.setDataSetRefs(temp);
						dpp.setFormRefs(temp);
					}
					if(pchildren!=null && pchildren.getChild().size()>0){
						dpp.getPart().setChildren(pchildren);
					}
				}				
			}
		}
		logger.debug("Exiting OccurrenceParser");
		return true;
	}
	
	/**
	 * Nothing to do at the end element of an Occurrence
	 * @param r - The StAX event reader
	 * @param event - The current XML event
	 * @param element - The current end element
	 * @param mapManager - Holds the maps for parsing the PLMXML file
	 * @param config - The current configuration reader
	 * @param fout - The XML writer
	 * @param errHandler - The error handler
	 * @return always true
	 */
	@Override
	public synchronized boolean parseEndElement (XMLEventReader r,
			XMLEvent event,
			EndElement element,
			MapManager mapManager,
			PLMXMLUDMConfigReader config,
			MarshalXmlEventToFile fout,
			PDMConnErrorHandler errHandler) throws XMLStreamException 
	{
		// Returns true without consuming events; all work happens in parse.
		return true;			
	}
	
	/**
	 * Adds a dataset relation to the prototype's children. A cached relation is reused. If the
	 * dataset already belongs to a prototype part, nothing is added. Otherwise a "Dummy" relation
	 * is created once, cached by dataset id, and then added.
	 */
	private static synchronized void addChildToProtoPart(MapManager mapManager,
			PLMXMLPart dpp,
			ItemCType.Children pchildren,
			String dataSetRefId)
	{
		ChildCType tchild = null;
		boolean addToDummyNeeded = true;
		if(mapManager.getPartDSetRelMap().containsKey(dataSetRefId)) {
			tchild = mapManager.getPartDSetRelMap().get(dataSetRefId);
			if(mapManager.getPrototypePartByDataSetRefId(dataSetRefId)!=null)
			{
				addToDummyNeeded = false;
			}
		}
		if(tchild == null && addToDummyNeeded) {
			tchild = new ChildCType();
			tchild.setRefId(dataSetRefId);
			tchild.setContentDefinitionType("Dummy");
			tchild.setChildFlags(0);
			tchild.setGroupName("");
			mapManager.setPartDSetRelMap(dataSetRefId, tchild);
		}
		if(addToDummyNeeded) {
			pchildren.getChild().add(tchild);
		}
	}
}
