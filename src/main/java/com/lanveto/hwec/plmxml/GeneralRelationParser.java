/*
 * Handles a general relation start element from a PLMXML stream and records at most one
 * part-to-part relation per left reference in the shared MapManager. parse resolves a content
 * definition name for ProductRevision and reads the relatedRefs and subType attributes. It drops
 * subtypes outside the list configured for the current transfer context, then either creates a
 * child entry or replaces a stored one, ranking Include above Source above Target. The end element
 * needs no work.
 */
package com.lanveto.hwec.plmxml;

import com.lanveto.hwec.common.GenericUtils;
import com.lanveto.hwec.common.MarshalXmlEventToFile;
import com.lanveto.hwec.common.PDMConnErrorHandler;
import com.lanveto.hwec.common.PDMConstants;
import com.lanveto.hwec.common.UdmToUdmTranslator;
import com.lanveto.hwec.config.PLMXMLUDMConfigReader;
import com.lanveto.hwec.config.PdmSysConfigReader;
import com.lanveto.hwec.plmxml.map.MapManager;
import com.lanveto.udm.schema.udm2.ChildCType;

import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.stream.XMLEventReader;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.events.Attribute;
import javax.xml.stream.events.EndElement;
import javax.xml.stream.events.StartElement;
import javax.xml.stream.events.XMLEvent;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class GeneralRelationParser extends PDMConstants implements ComponentParser
{
	static Logger logger = LogManager.getLogger("com.lanveto.hwec.plmxml");
	
	/**
	 * Returns false only when the translator or a content definition name cannot be obtained,
	 * after reporting through errHandler. Skipped, malformed and repeated relations still return
	 * true, so the caller keeps reading.
	 */
	@Override
	public synchronized boolean parse(XMLEventReader eventReader, XMLEvent plmxmlEvent, StartElement currentStartElement, 
			MapManager theManager, PLMXMLUDMConfigReader theUDMCfgRdr, MarshalXmlEventToFile plmxmlCacheXml, PDMConnErrorHandler errHandler) throws XMLStreamException
	{
		String udmCDefN = null;		
		
		UdmToUdmTranslator udm2udmInstance = UdmToUdmTranslator.getInstance();
		if (udm2udmInstance == null)
		{
			errHandler.ThrowError("Cannot get UDMv1-UDMv2 translation instance.");
			return false;
		}		
		
		// get productrevision content definition type
		String contDeftype = theUDMCfgRdr.GetUDMContentDefType("ProductRevision");
		if(contDeftype==null){
			errHandler.ThrowError("Cannot get content definition type for ProductRevision");
			return false;
		}
		
		// The ProductRevision type from the UDM config is mapped to its new name. That name
		// becomes the content definition type of each child created below and the key for its
		// group lookup.
		udmCDefN = udm2udmInstance.getNewCDefName(contDeftype, null);
		
		if (udmCDefN == null)
		{
			errHandler.ThrowError("Failed to get updated content definition type.");
			return false;
		}
			
		String relatedRefs = null;
		String subtypeRef = null;
		
		Attribute matchingAttribute = null;
		Iterator<?> it = currentStartElement.getAttributes();
		while(it.hasNext()) 
		{
			matchingAttribute = (Attribute)it.next();

			if (matchingAttribute.getName().getLocalPart().equals("relatedRefs")) 
			{
				relatedRefs = matchingAttribute.getValue();
			}
			if (matchingAttribute.getName().getLocalPart().equals("subType")) 
			{
				subtypeRef = matchingAttribute.getValue();
			}			
		}

		// A null list from the system config means no filter, so every subtype goes on. Otherwise
		// a subtype not in the list ends the call with true and stores nothing.
		List<String> tempList = PdmSysConfigReader.getInstance().GetGenRelSubTypesMap(PdmSysConfigReader.getInstance().GetPLMXMLTrCtx());
		if(tempList!=null && !tempList.contains(subtypeRef)){
			logger.debug("Skip relation type: "+subtypeRef+" for relation:"+relatedRefs+" "
					+ "The relation type is not defined in plmxml_udm_config.xml for transfer context: "+PdmSysConfigReader.getInstance().GetPLMXMLTrCtx());
			return true;
		};
				
		// Only a value of exactly two parts split on a single space, such as "#a #b", is used,
		// giving the key leftId-rightId. One part, three or more parts, or a double space leave
		// the map untouched.
		String[] parts = relatedRefs.split(" ");
		if(parts.length==2){
			
			String leftId = GenericUtils.RemoveLeadingHash(parts[0]);
			String rightId = GenericUtils.RemoveLeadingHash(parts[1]);
			String leftRightId = leftId + "-" + rightId;
			
			// Relations are keyed by the left id alone, so a second relation from the same left
			// part competes with the stored one instead of being added beside it.
			MapManager.PLMXMLPartPartRelation tempContainer = theManager.getPartPartRel(leftId);
			ChildCType itemRelChild = null;
			ChildCType itemRelCompChild = null;
			if(tempContainer != null){
				String existingRelationType = tempContainer.getRelationType();
				ChildCType tempChild = tempContainer.getRelation();
				
				//When both "Include" and "Source" exist, use "Include"
				if(this.matchRelationSubType("Include", existingRelationType)){
					logger.debug("Relation subType \""+subtypeRef+"\" is matched with \"Include\", exit.");
					return true;
				}else if(this.matchRelationSubType("Source", existingRelationType) && this.matchRelationSubType("Include", subtypeRef)){
					logger.debug("Relation subType \""+subtypeRef+"\" is matched with \"Source\" - Need to update the relation instance with "+subtypeRef);
					tempChild.setRefId(rightId);
					tempContainer.setPartPartRelation(leftRightId, subtypeRef, tempChild);
					theManager.setPartPartRel(leftId, tempContainer);
				}
				
				//only "Target"
				if(this.matchRelationSubType("Target", existingRelationType)){
					logger.debug("Relation subType \""+subtypeRef+"\" is matched with \"Target\" - Need to update the relation instance with "+subtypeRef);
					tempChild.setRefId(rightId);
					tempContainer.setPartPartRelation(leftRightId, subtypeRef, tempChild);
					theManager.setPartPartRel(leftId, tempContainer);
				}
			}else{
				
				// This is the first relation for this left id. The group name falls back to an
				// empty string when none is found.
				ChildCType tempChild = new ChildCType();
				tempChild.setRefId(rightId);
				tempChild.setContentDefinitionType(udmCDefN);
				
				String groupName = udm2udmInstance.getFirstGroupName(udmCDefN, udmCDefN);
				tempChild.setGroupName(groupName == null ? "" : groupName);		
				
				tempContainer = theManager.new PLMXMLPartPartRelation();
				tempContainer.setPartPartRelation(leftRightId, subtypeRef, tempChild);
				
				theManager.setPartPartRel(leftId, tempContainer);
				
			}
		}
		
		return true;
	}
	
	/**
	 * patternStr is compiled as a regular expression and find() searches anywhere in inputStr, so
	 * "Include" also matches a longer subtype such as "MyInclude".
	 */
	private synchronized boolean matchRelationSubType(String patternStr, String inputStr){
		Pattern pattern = Pattern.compile(patternStr);
		Matcher matcher = pattern.matcher(inputStr);
		logger.debug("GeneralRelation: match the pattern "+ patternStr +" with subType "+ inputStr);
		return matcher.find();
	}

	@Override
	public synchronized boolean parseEndElement(XMLEventReader eventReader, XMLEvent plmxmlEvent, EndElement currentEndElement, MapManager theManager, PLMXMLUDMConfigReader theUDMCfgRdr,
			MarshalXmlEventToFile plmxmlCacheXml, PDMConnErrorHandler errHandler)
			throws XMLStreamException
	{
		return true;
	}
}
