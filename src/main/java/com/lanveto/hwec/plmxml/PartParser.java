/*
 * Turns one ProductRevision start element, and the events after it, into a UDM PartCType wrapped
 * in a PLMXMLPart, then stores that part in the MapManager's part map under the revision id. parse
 * first reads the required settings: PDM system version, attribute delimiter and translated
 * content definition type. If any is missing it reports through errHandler and returns false. It
 * then reads the element's own attributes and consumes child events from the shared reader until
 * this parser's configured end tag. Along the way it builds key=value annotation strings and
 * UserValue attributes, then adds these, the dataset children and the part fields. The partAttrs
 * field is replaced on every call, and both methods are synchronized, so parses on one instance
 * run one at a time.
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

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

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
 * Parses a PLMXML ProductRevision element into a {@link PLMXMLPart} and registers it in the part map.
 */
public class PartParser extends PDMConstants implements ComponentParser {
    /**
     * One logger, named by package, shared by the PLMXML parsers and by all instances of this
     * class.
     */
    static Logger logger = LogManager.getLogger("com.lanveto.hwec.plmxml");
	/**
	 * Attribute container for the part now being built; it is replaced at the start of each parse
	 * and handed to the PartCType, so between calls it still refers to the last part's attributes.
	 */
	private AbstractBaseEntity.Attributes partAttrs = null;

    /**
     * This method gets called when first ProductRevision element is encountered. Browses the attributes and the associated elements
     * of the ProductRevision element, builds the internal Java data model and adds the corresponding Java element to the translation map
     * @param event {@link XMLEvent}
     * @param element {@link StartElement} 
     * @param partManager {@link MapManager}  
     * @return true
     * @throws XMLStreamException
     */
    @Override
    @SuppressWarnings("unused")
	public synchronized boolean parse (XMLEventReader eventReader, XMLEvent event, StartElement element, MapManager partManager, 
            PLMXMLUDMConfigReader config, MarshalXmlEventToFile marshal, PDMConnErrorHandler errHandler) throws XMLStreamException 
    {
        logger.debug("Entering PartParser");

        // local declarations
        com.lanveto.udm.schema.udm2.PartCType prodRev = new com.lanveto.udm.schema.udm2.PartCType();
        // Form and dataset references, passed through RemoveLeadingHash, in document order; after
        // the loop they drive the form attribute lookup and the child list.
        List<String> assocFormRefs = new ArrayList<String>();
        List<String> assocDataSetRefs = new ArrayList<String>();
        // Read first so a missing PDM version stops the parse before any event is consumed; the
        // value is later stored as the part's external system.
        String contentDefType = config.GetPDMSystemVersion();
        if (contentDefType == null) {
            errHandler.ThrowError("Cannot get PDM System version from configuration file.");
            return false;
        }
        AttributeCType attrib = new AttributeCType();
        partAttrs = new AbstractBaseEntity.Attributes();
        List<AttributeCType> attribList = new ArrayList<AttributeCType>();
        String partDesc = null;
        String partName = null;
        // Separator appended after each Item value of a UserValue, so several Items can be joined
        // into one attribute value.
        String partAttributeDelimiter = config.GetUdmxmlAttribDelimiter();
        if (partAttributeDelimiter == null) {
            errHandler.ThrowError("Cannot get UDM Attribute delimiter from configuration file.");
            return false;
        }
        String storedValDelimiter = config.GetUdmxmlStoredValueDelimiter();
        // Falls back to a single quote, so with id P1 the annotation gets id='P1'; appended.
        if (storedValDelimiter == null) storedValDelimiter = "'";
        logger.debug("UDM stored value delimiter: " + storedValDelimiter);
        // Collects the Item values of the current UserValue; it is reset to empty after each
        // UserValue end.
        String attribValue = new String();
        // Translate plmxml dataType and/or name if required
        UdmToUdmTranslator translator = UdmToUdmTranslator.getInstance();
        if (translator == null) {
			errHandler.ThrowError("Cannot get UDMv1-UDMv2 translation instance.");
			return false;
        }
        // initialize contentDefinition Type
        String pdmType = config.GetUDMContentDefType("ProductRevision");
        if (pdmType == null) {
        	errHandler.ThrowError("Cannot get content definition type for ProductRevision");
        	return false;
        }
        // get the updated contentDefType, if required
        String newContentDefType = translator.getNewCDefName(pdmType, null);
        if (newContentDefType == null) {
        	errHandler.ThrowError("Failed to get updated content definition type.");
    		return false;
        }
        String prodRevName = null;
        String productRevisionRevision = null;
        String productRevisionSubType = null;
        String partMasterRef = null;
        String partReleaseStatusRefsTag = null;
        String partReleaseStatusRefsValue = null;
        
        // Annotation buffers of name=<delim>value<delim>; pairs. The ProductRevision one runs over
        // the whole element; the form, dataset and ApplicationRef ones are emptied after each
        // matching end element.
        String prodRevMapAnnotation = "";
        String assocFormMapAnnotation = "";
        String assocDataSetMapAnnotation = "";
        String appRefMapAnnotation = "";
        // An empty default means a form or dataset without an id attribute gives an attribute name
        // that ends right after its prefix.
        String assocDataSetId = "";
        String assocFormId = "";
        String appRefVersion = null;
        String appRefLabel = null;
        
        // set once the first ApplicationRef has been read
        int appRefOpen = 0;
        // set while inside an AssociatedDataSet element
        int appRefBlockOpen = 0;
        
		// userData gathers every UserValue of the element; uv is the one being filled and is
		// replaced after each UserValue end.
		PLMXMLElements.UserData userData = (new PLMXMLElements()).new UserData();
		PLMXMLElements.UserValue uv = (new PLMXMLElements()).new UserValue();

        // assign attributes to the PartCType object
        Iterator<Attribute> iterator = element.getAttributes();
        
        while (iterator.hasNext()) {
            Attribute attribute = iterator.next();
            // Start attributes are matched by local name; id is used as both the UDM id and the
            // external id.
            if (attribute.getName().getLocalPart().equals("id")) {
            	partDesc = GenericUtils.RemoveLeadingHash(attribute.getValue());
            	prodRev.setId(partDesc);
            	prodRev.setExternalID(partDesc);
            	prodRevMapAnnotation += "id=" + storedValDelimiter + partDesc + storedValDelimiter + ";";
                logger.debug("Got ProdRev Id: " + partDesc);
            }
            if (attribute.getName().getLocalPart().equals("name")) {
            	partName = GenericUtils.RemoveLeadingHash(attribute.getValue());
            	prodRevName = partName;
            	prodRevMapAnnotation += "name=" + storedValDelimiter + partName + storedValDelimiter + ";";
            }
            if (attribute.getName().getLocalPart().equals("subType")) {
            	productRevisionSubType = GenericUtils.RemoveLeadingHash(attribute.getValue());
            	if(productRevisionSubType != null){
            		prodRevMapAnnotation += 
        				"subType=" + storedValDelimiter + productRevisionSubType + storedValDelimiter + ";";
            		// productRevisionSubType is the subtype argument for all later attribute
            		// additions, so an attribute handled before subType in this loop, such as
            		// revision, gets null there.
            		partManager.AddAttributeToUDMAttributesElement(partAttrs, "PLMXML_PRODUCTREVISION_SUBTYPE", productRevisionSubType, productRevisionSubType, "string");
            	}
            }
            if (attribute.getName().getLocalPart().equals("revision")) {
            	productRevisionRevision = GenericUtils.RemoveLeadingHash(attribute.getValue());
            	if(productRevisionRevision != null){
            		prodRevMapAnnotation += 
        				"revision=" + storedValDelimiter + productRevisionRevision + storedValDelimiter + ";";
            		partManager.AddAttributeToUDMAttributesElement(partAttrs, "PLMXML_PRODUCTREVISION_REVISION", productRevisionSubType, productRevisionRevision, "string");
            	}
            }
            if (attribute.getName().getLocalPart().equals("masterRef")) {
            	partMasterRef = GenericUtils.RemoveLeadingHash(attribute.getValue());
            	if(partMasterRef != null){
            		prodRevMapAnnotation += 
        				"masterRef=" + storedValDelimiter + "#" + partMasterRef + storedValDelimiter + ";";
            	}
            }
    		// releaseStatusRefs is kept as read, with no hash handling, and is paired with its own
    		// local name as the tag.
    		if (attribute.getName().getLocalPart().equals("releaseStatusRefs")){
    			partReleaseStatusRefsTag = attribute.getName().getLocalPart();
    			partReleaseStatusRefsValue = attribute.getValue();
                logger.debug("Got release status refs: " + partReleaseStatusRefsValue);
    		}
            // Set once per start attribute; if the element has no attributes, the content
            // definition type is never set.
            prodRev.setContentDefinitionType(newContentDefType);
        }
        
        // parse the sub-elements of ProductRevision: Description, AssociatedForm, AssociatedDataSet, UserValue and ApplicationRef 
        boolean descriptionOpen = false;
        logger.debug("Parsing Description, AssociatedForm, AssociatedDataSet, UserValue and ApplicationRef elements");
        
        // Consumes events from the caller's reader, so the caller continues after this element's
        // configured end tag, or at the end of the stream.
        while (eventReader.hasNext()) {
            event = eventReader.nextEvent();
            // The first event after a Description start that is not an end element is taken as the
            // external description.
            if (descriptionOpen && !event.isEndElement()) {
                prodRev.setExternalDescription(partManager.getStaxParserEventData(event));
                descriptionOpen = false;
            }
            if (event.isStartElement()) {
                StartElement startElement = event.asStartElement();                
                if (event.asStartElement().getName().getLocalPart().equals("Description")) {
                    descriptionOpen = true;
                }
                // Child attributes are compared by the full QName string, which carries a
                // {namespace} prefix when one is present, so only un-namespaced attributes match
                // here, unlike the start attributes above.
                if (event.asStartElement().getName().getLocalPart().equals("AssociatedForm")) {
                	Iterator<Attribute> attributes = startElement.getAttributes();                    
                    while (attributes.hasNext()) {
                        Attribute attribute = attributes.next();
                        if (attribute.getName().toString().equals("formRef")) {
                        	String id = attribute.getValue();
                        	// The reference list holds the value after RemoveLeadingHash, while
                        	// the annotation keeps the raw attribute value.
                        	assocFormRefs.add(GenericUtils.RemoveLeadingHash(id));
                        	assocFormMapAnnotation += 
                    			"formRef=" + storedValDelimiter + attribute.getValue() + storedValDelimiter + ";";
                        }
                        if (attribute.getName().toString().equals("id")) {
                        	assocFormId = attribute.getValue();
                        	assocFormMapAnnotation += 
                    			"id=" + storedValDelimiter + assocFormId + storedValDelimiter + ";";
                        }
                        if (attribute.getName().toString().equals("role")) {
                        	assocFormMapAnnotation += 
                    			"role=" + storedValDelimiter + attribute.getValue() + storedValDelimiter + ";";
                        }                                                
                    }
                }
                if (event.asStartElement().getName().getLocalPart().equals("AssociatedDataSet")) { 
                	// Marks that ApplicationRef elements now also feed the dataset ApplicationRef
                	// annotation, until the matching AssociatedDataSet end.
                	appRefBlockOpen = 1;
                	Iterator<Attribute> attributes = startElement.getAttributes();                    
                    while (attributes.hasNext()) {
                        Attribute attribute = attributes.next();
                        if (attribute.getName().toString().equals("dataSetRef")) {
                        	String id = attribute.getValue();
                        	assocDataSetRefs.add(GenericUtils.RemoveLeadingHash(id));
                        }
                        if (attribute.getName().toString().equals("id")) {
                        	assocDataSetId = attribute.getValue();
                        	assocDataSetMapAnnotation += 
                    			"id=" + storedValDelimiter + assocDataSetId + storedValDelimiter + ";";
                        }
                        if (attribute.getName().toString().equals("role")) {
                        	assocDataSetMapAnnotation += 
                    			"role=" + storedValDelimiter + attribute.getValue() + storedValDelimiter + ";";
                        }
                    }
                }
                // Only the first ApplicationRef met anywhere in the element feeds the part
                // annotation and the PLMXML_UID attributes; any ApplicationRef inside an
                // AssociatedDataSet also feeds that dataset's annotation, so a first one inside a
                // dataset feeds both.
                if (event.asStartElement().getName().getLocalPart().equals("ApplicationRef")) {
                	Iterator<Attribute> attributes = startElement.getAttributes();                    
                    while (attributes.hasNext()) {
                        Attribute attribute = attributes.next();
                        if ((attribute.getName().toString().equals("application"))) {
                        	if(appRefOpen == 0) {
                        		prodRevMapAnnotation += 
                        			"application=" + storedValDelimiter + attribute.getValue() + storedValDelimiter + ";";
                        	}
                        	if (appRefBlockOpen != 0)
                        		appRefMapAnnotation += 
                					"application=" + storedValDelimiter + attribute.getValue() + storedValDelimiter + ";";
                        }
                        if ((attribute.getName().toString().equals("label"))) {
                        	if(appRefOpen == 0){
                        		prodRevMapAnnotation += 
                        			"label=" + storedValDelimiter + attribute.getValue() + storedValDelimiter + ";";
                        		partManager.AddAttributeToUDMAttributesElement(partAttrs, "PLMXML_UID_MASTER", productRevisionSubType, attribute.getValue(), "string");
                                appRefLabel = attribute.getValue();
                        	}
                        	if (appRefBlockOpen != 0)
                        		appRefMapAnnotation += 
                    				"label=" + storedValDelimiter + attribute.getValue() + storedValDelimiter + ";";
                        }
                        if ((attribute.getName().toString().equals("version"))) {
                        	if(appRefOpen == 0){
                        		prodRevMapAnnotation += 
                        			"version=" + storedValDelimiter + attribute.getValue() + storedValDelimiter + ";";
                        		partManager.AddAttributeToUDMAttributesElement(partAttrs, "PLMXML_UID", productRevisionSubType, attribute.getValue(), "string");
                                appRefVersion = attribute.getValue();
                        	}
                        	if (appRefBlockOpen != 0)
                        		appRefMapAnnotation += 
                    				"version=" + storedValDelimiter + attribute.getValue() + storedValDelimiter + ";";
                        }
                        
                    }
                    // Set after the attribute loop, so the first ApplicationRef is still handled
                    // in full and all later ones skip the part-level branch.
                    appRefOpen = 1;
                }
                if (event.asStartElement().getName().getLocalPart().equals("UserValue")) { 
                	Iterator<Attribute> attributes = startElement.getAttributes();
                	// A fresh attribute per UserValue, STRING by default until a type attribute or
                	// the config overrides it.
                	attrib = new AttributeCType();
                	attrib.setType(AttribSType.STRING);
                    while (attributes.hasNext()) {
                        Attribute attribute = attributes.next();
                        if (attribute.getName().toString().equals("title")) {
                        	// The title is mapped to a UDM name for this subtype; with no mapping
                        	// the raw title is used for both the UDM attribute and the UserValue.
                        	String udmName = PLMXMLUDMConfigReader.getInstance().GetUDMEntityAttrib(attribute.getValue(), productRevisionSubType);
                        	if (udmName == null) {
                        		udmName = attribute.getValue();
                        	}
                        	attrib.setName(udmName);
                        	uv.setTitle(udmName);
                        }
                        if (attribute.getName().toString().equals("type")) {
                        	String udmType = config.GetUDMDataType(attribute.getValue());
                        	if (udmType == null) {
                        		udmType = attribute.getValue();
                        	}
                        	partManager.SetUDMAttributeType(attrib, udmType);
                        	uv.setType(udmType);
                        }
                        if (attribute.getName().toString().equals("dataRef")) {
                        	uv.setDataRef(GenericUtils.RemoveLeadingHash(attribute.getValue()));
                        }
                        if (attribute.getName().toString().equals("value")) {
                            attrib.setContent(attribute.getValue().trim());
                            // The trimmed value is also copied to valueutf8 only when it holds
                            // non-ASCII characters.
                            if(UDMGenHelper.isNonASCIIChar(attribute.getValue().trim()))
                            	attrib.setValueutf8(attribute.getValue().trim());
                            uv.setValue(attribute.getValue().trim());
                        }
                    }
                }
				// Each Item value is appended followed by the delimiter: with delimiter "," and
				// Items A and B, attribValue becomes "A,B,".
				if (event.asStartElement().getName().getLocalPart().equals("Item")) {
                	Iterator<Attribute> attributes = startElement.getAttributes();     
                    while (attributes.hasNext()) {
                        Attribute attribute = attributes.next();
                        if (attribute.getName().toString().equals("value")) {
                        	attribValue += attribute.getValue() + partAttributeDelimiter;
                        }
                    }
				}     
            }
            
            if (event.isEndElement()) {
                EndElement endElement = event.asEndElement();
                
                // A finished form becomes one string attribute named PLMXML_ASSOC_FORM_ plus its
                // id; assocFormId itself is not cleared here.
                if (endElement.getName().getLocalPart().equals("AssociatedForm")) {
                	partManager.AddAttributeToUDMAttributesElement(partAttrs, "PLMXML_ASSOC_FORM_" + assocFormId, 
                			productRevisionSubType, assocFormMapAnnotation, "string");
                	logger.debug("Got PLMXML_ASSOC_FORM_" + assocFormId + ": " + assocFormMapAnnotation);
                    assocFormMapAnnotation = "";
                }
                
                if (endElement.getName().getLocalPart().equals("AssociatedDataSet")) {
                	partManager.AddAttributeToUDMAttributesElement(partAttrs, "PLMXML_ASSOC_DATASET_" + assocDataSetId, 
                			productRevisionSubType, assocDataSetMapAnnotation, "string");
                	logger.debug("Got PLMXML_ASSOC_DATASET_" + assocDataSetId + ": " + assocDataSetMapAnnotation);
                	assocDataSetMapAnnotation = "";
                	if(appRefMapAnnotation.length()>0){
                		// Named after the most recent dataSetRef, and written only when an
                		// ApplicationRef was seen inside this dataset.
                		partManager.AddAttributeToUDMAttributesElement(partAttrs, "PLMXML_ASSOC_DATASET_APPREF_" + assocDataSetRefs.get(assocDataSetRefs.size()-1), 
                				productRevisionSubType, appRefMapAnnotation, "string");                    	
                	}
                	// get(size()-1) needs at least one dataSetRef to have been read by now; with
                	// none it throws IndexOutOfBoundsException.
                	logger.debug("Got PLMXML_ASSOC_DATASET_APPREF_" + assocDataSetRefs.get(assocDataSetRefs.size()-1) + ": " + appRefMapAnnotation);
                	appRefMapAnnotation = "";
                	appRefBlockOpen = 0;
                }
                
                if (endElement.getName().getLocalPart().equals("UserValue")) {
                	if (attribValue != null && attribValue.length() > 0) {
                		if (attribValue.length() > 0) {
							// Drops the trailing delimiter, so "A,B," becomes "A,B"; a non-empty
							// Item list then replaces any value attribute content.
							if (attribValue.endsWith(partAttributeDelimiter)) {
								int attrValDelimiterLength = partAttributeDelimiter.length();
								attribValue = attribValue.substring(0, attribValue.length() - attrValDelimiterLength);
    						}
    					}
                		attrib.setContent(attribValue.trim());
                		if(UDMGenHelper.isNonASCIIChar(attribValue.trim()))
                			attrib.setValueutf8(attribValue.trim());
                		uv.setValue(attribValue.trim());
                	}
					// A type configured for the UDM attribute name overrides the type taken from
					// the type attribute.
					String type = PLMXMLUDMConfigReader.getInstance().GetUDMAttribType(attrib.getName());
					if (type != null) {
						uv.setType(type);
						partManager.SetUDMAttributeType(attrib, type);
						logger.debug("Set attribute type: " + attrib.getType() + " to UDM attribute: " + attrib.getName());
					}
					boolean writeOnAttribVal = true;
					boolean skipAttribute = false;
					// NumberUtils.isNumber is false for null or empty content, so a non-string
					// attribute with no value is left out.
					boolean isString = partManager.IsUDMAttributeString(attrib.getType().toString());
					// non-string attributes are written only if their content is numeric
					if (writeOnAttribVal && !isString)
						writeOnAttribVal = NumberUtils.isNumber(attrib.getContent());
					if(writeOnAttribVal) {
						// Names listed in TC_SKIPPED_PRODREV_ATTRIBUTE_LIST, from PDMConstants,
						// are left out of the UDM attributes.
						for(String skippedAttrName: TC_SKIPPED_PRODREV_ATTRIBUTE_LIST)
						if (skippedAttrName.equals(attrib.getName()))
							skipAttribute = true;
						if (!skipAttribute) {
							attribList.add(attrib);
						}
					}
					else
						logger.debug("Attribute: " + attrib.getName() + " was not written to translated UDM XML file. The attribute value is null.");
					
					// Every UserValue is passed to userData, including those left out of the UDM
					// attributes.
					userData.setUserValue(uv);
					uv = (new PLMXMLElements()).new UserValue();
					// attrib is not reset here; the next UserValue start creates a new one.
					attribValue = new String();
                }
                
                // Stops at the end tag configured for this parser; that end event is consumed here
                // and is not seen by the caller.
                if (PdmSysConfigReader.getInstance().isPlmxmlTag4Parser(this.getClass().getSimpleName(), endElement.getName().getLocalPart())) {
                    break;
                }
            }
        }
        // In debug mode the display name is the id; otherwise it is the name attribute, and it
        // stays unset if there is none.
        if(GenericUtils.isDebug())
        	prodRev.setDisplayName(prodRev.getId());
        else
            if (prodRevName != null)
            	prodRev.setDisplayName(prodRevName);
        
        // The full ProductRevision annotation, including the first ApplicationRef's values, is
        // stored as one attribute.
        partManager.AddAttributeToUDMAttributesElement(partAttrs, "PLMXML_PRODUCTREVISION_STRING", productRevisionSubType, prodRevMapAnnotation, "string");
        // The static repository name is written when set; otherwise an empty value keeps the
        // attribute present.
        if(PLMXMLUDMConfigReader.m_pdmRepositoryName != null)
        	partManager.AddAttributeToUDMAttributesElement(partAttrs, "PLMXML_PDMSYSTEM_ID", productRevisionSubType, PLMXMLUDMConfigReader.m_pdmRepositoryName, "string");
        else
        	partManager.AddAttributeToUDMAttributesElement(partAttrs, "PLMXML_PDMSYSTEM_ID", productRevisionSubType, "", "string");
       // UserValue attributes go after all the generated PLMXML_ attributes added above, except
       // PLMXML_EXTERNAL_ID, which comes last when isSm is true.
       if(attribList != null)
        	 for (Iterator<?> it = attribList.iterator(); it.hasNext();)
        		partAttrs.getAttribute().add((AttributeCType)(it.next()));
       if(GenericUtils.isSm())
    	   partManager.AddAttributeToUDMAttributesElement(partAttrs, "PLMXML_EXTERNAL_ID", productRevisionSubType, prodRev.getExternalID(), "string");
        
        prodRev.setAttributes(partAttrs);
        prodRev.setExternalSystem(contentDefType);
        
        PLMXMLPart part = new PLMXMLPart();
		AbstractBaseEntity.Attributes aa = new AbstractBaseEntity.Attributes();
		// Each non-null attribute list found for a form reference is passed to part.setAttributes,
		// in form order.
		for (String assocFormRef: assocFormRefs) {
			aa = partManager.getAttributeListFromFormRef(assocFormRef);
			if (aa != null)
				part.setAttributes(aa);
		}
		com.lanveto.udm.schema.udm2.ItemCType.Children c = new ItemCType.Children();
		ChildCType childTypeObject = null;
		// For each dataset reference, a ChildCType already in the part-dataset map is reused and
		// its prototype part is set as preferred. Otherwise a placeholder child of type Dummy is
		// created and registered, so later parts with the same dataset get the same object.
		for (String dsr: assocDataSetRefs) {                    
			// look up part dataset map
			childTypeObject = null;
			if (partManager.getPartDSetRelMap().containsKey(dsr)) {
				childTypeObject = partManager.getPartDSetRelMap().get(dsr);
				PartCType preferredPart = partManager.getPrototypePartByDataSetRefId(dsr);
				if(preferredPart != null)
					part.setDatasetPreferredPart(preferredPart);                    	
			}
			if (childTypeObject == null) {
				childTypeObject = new ChildCType();
				childTypeObject.setRefId(dsr);
				childTypeObject.setContentDefinitionType("Dummy");
				childTypeObject.setChildFlags(0);
				childTypeObject.setGroupName("");
				partManager.setPartDSetRelMap(dsr, childTypeObject);
			}
			c.getChild().add(childTypeObject);
		}
		// Children are attached only when at least one dataset reference was found.
		if (c!=null && c.getChild().size() > 0)
			prodRev.setChildren(c);                
        part.setPart(prodRev);
        part.setDataSetRefs(assocDataSetRefs);
        part.setFormRefs(assocFormRefs);
        // Marks this entry as a revision definition rather than an occurrence.
        part.setOccurrence(false);
        part.setMasterRef(partMasterRef);
        part.setRevision(productRevisionRevision);
        part.setReleaseStatusRefs(partReleaseStatusRefsTag, partReleaseStatusRefsValue);
        part.setUserData(userData);
        part.setSubType(productRevisionSubType);
        part.setAppRefLabel(appRefLabel);
        part.setAppRefVersion(appRefVersion);
        
        logger.debug("Create PLMXMLPart with PID: " + prodRev.getId());
        // Stored by id; if the element had no id attribute, the key is null.
        partManager.setPartMap(prodRev.getId(), part);
        
        logger.debug("Exiting PartParser");
        return true;
    }
    /**
	 * End elements need no handling here; always returns true.
	 */
	@Override
	public synchronized boolean parseEndElement(XMLEventReader eventReader, XMLEvent event, EndElement endElement, MapManager partManager, 
            PLMXMLUDMConfigReader config, MarshalXmlEventToFile marshal, PDMConnErrorHandler errHandler) throws XMLStreamException {
		// Do nothing.
		return true;
	}

}
