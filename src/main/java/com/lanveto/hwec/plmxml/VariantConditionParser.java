/*
 * Reads one PLMXML VariantCondition element and stores a VariantCondition record in the MapManager
 * under its id. The start tag supplies the id and name. The method then reads events from the
 * shared reader, handling ApplicationRef, UserValue and OptionIs children, until the configuration
 * reports an end tag as closing this parser's element. Only the id, name, the OptionIs option
 * reference, value and operation, and the parent occurrence part are set on the stored record.
 * StaxPLMXMLParser builds this parser with the no-argument constructor, which leaves the parent
 * part null; the constructor taking a PartCType supplies one.
 */
package com.lanveto.hwec.plmxml;

import com.lanveto.hwec.common.GenericUtils;
import com.lanveto.hwec.common.MarshalXmlEventToFile;
import com.lanveto.hwec.common.PDMConnErrorHandler;
import com.lanveto.hwec.common.PDMConstants;
import com.lanveto.hwec.config.PLMXMLUDMConfigReader;
import com.lanveto.hwec.config.PdmSysConfigReader;
import com.lanveto.hwec.plmxml.map.MapManager;
import com.lanveto.udm.schema.udm2.AttribSType;
import com.lanveto.udm.schema.udm2.AttributeCType;
import com.lanveto.udm.schema.udm2.PartCType;

import java.util.Iterator;

import javax.xml.stream.XMLEventReader;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.events.Attribute;
import javax.xml.stream.events.EndElement;
import javax.xml.stream.events.StartElement;
import javax.xml.stream.events.XMLEvent;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class VariantConditionParser extends PDMConstants implements ComponentParser {

	static Logger logger = LogManager.getLogger("com.lanveto.hwec.plmxml");
	/**
	 * Copied into every record this instance stores; it stays null unless set through the
	 * one-argument constructor, so all conditions parsed by one instance share the same parent.
	 */
	private PartCType m_occurrPart = null;
	
	public VariantConditionParser() {		
	}

	public VariantConditionParser(PartCType occurrPart) {
		m_occurrPart = occurrPart;		
	}

	@Override
	public synchronized boolean parse(@SuppressWarnings("rawtypes") XMLEventReader reader, XMLEvent event, 
								   StartElement element, MapManager mapManager, 
								   PLMXMLUDMConfigReader udmConfigReader,
								   MarshalXmlEventToFile xmlFile, 
								   PDMConnErrorHandler logUtil) throws XMLStreamException {		
		logger.debug("Entering VariantCondition");

		// Replaced with a fresh object at each UserValue start tag, so each UserValue fills its
		// own AttributeCType.
		AttributeCType lAttribType = new AttributeCType();
		
		String variantCondId = null;
		String variantCondName = null;
		String optionRef = null;
		String optionValue = null;
		String optionOperation = null;
		String userValue = new String();
		String userValueTitles = "";
		// Quote placed around application, label and version values; falls back to a single quote
		// when the configuration gives none.
		String valueDelimiter = PLMXMLUDMConfigReader.GetUdmxmlStoredValueDelimiter();
		if (valueDelimiter == null) {
			valueDelimiter = "'";			
		}
		// Unlike the value delimiter there is no fallback. A missing attribute delimiter is
		// reported through logUtil and parse returns false before reading any event, which makes
		// StaxPLMXMLParser.parse stop with false as well.
		String attribDelimiter = PLMXMLUDMConfigReader.GetUdmxmlAttribDelimiter();
		if (attribDelimiter == null) {
			String errorMessage = "Cannot get UDM Attribute delimiter from configuration file.";
			logUtil.ThrowError(errorMessage);
			return false;
		}
		String appRef = "";
		
		PLMXMLElements.VariantCondition varCond = new PLMXMLElements().new VariantCondition();

		@SuppressWarnings("unchecked")
		Iterator<Attribute> staxAttributes = element.getAttributes();

		// Id and name pass through RemoveLeadingHash; either one stays null if its attribute is
		// absent.
		while (staxAttributes.hasNext()) {
			Attribute staxAttribute = staxAttributes.next();	
			if (staxAttribute.getName().getLocalPart().equals("id")) {					
				variantCondId = GenericUtils.RemoveLeadingHash(staxAttribute.getValue());							
				logger.debug("Got VariantCondition Id: " + variantCondId);
			}
			
			if (staxAttribute.getName().getLocalPart().equals("name")) {					
				variantCondName = GenericUtils.RemoveLeadingHash(staxAttribute.getValue());
				logger.debug("Got VariantCondition Name: " + variantCondName);			
			}			
		} // while		

		logger.debug("Parsing ApplicationRefs and UserValue elements");
		// three sub-elements: ApplicationRef, UserValue, OptionIs
		while (reader.hasNext()) { // *** PARSING LOOP ***
		      XMLEvent subEvent = null;
		      subEvent = reader.nextEvent();
		      
		      if (subEvent.isStartElement()) {
			      StartElement subElement = subEvent.asStartElement();
			      // ApplicationRef
			      if (subEvent.asStartElement().getName().getLocalPart().equals("ApplicationRef")) {
					  @SuppressWarnings("unchecked")
					  Iterator<Attribute> subElementAttributes = subElement.getAttributes();
					  while (subElementAttributes.hasNext()) {
						  Attribute subElementAttr = subElementAttributes.next();
						  if (subElementAttr.getName().toString().equals("application")) {
							  // Each attribute appends a name=value pair ending in ';'. With the
							  // default quote, application X and label Y give appRef =
							  // application='X';label='Y'; and a second ApplicationRef appends its
							  // pairs after the first.
							  appRef += "application=" + valueDelimiter + subElementAttr.getValue() + valueDelimiter + ";";
						  }
						  if (subElementAttr.getName().toString().equals("label")) {
							  appRef += "label=" + valueDelimiter + subElementAttr.getValue() + valueDelimiter + ";";
						  }
						  if (subElementAttr.getName().toString().equals("version")) {
							  appRef += "version=" + valueDelimiter + subElementAttr.getValue() + valueDelimiter + ";";
						  }
					  }									
				  }
			      
			      // UserValues        			    	
				  if (subEvent.asStartElement().getName().getLocalPart().equals("UserValue")) {						
					  @SuppressWarnings("unchecked")
					  Iterator<Attribute> subElementAttributes = subElement.getAttributes();
					  lAttribType = new AttributeCType();
					  // String is the default type and is kept when the UserValue has no type
					  // attribute. A type attribute goes through the UDM data-type mapping,
					  // falling back to the raw value, and MapManager.SetUDMAttributeType applies
					  // the result.
					  lAttribType.setType(AttribSType.STRING);

					  while (subElementAttributes.hasNext()) {
						  Attribute subElementAttr = subElementAttributes.next();								
						  if (subElementAttr.getName().toString().equals("title")) {									
			    			    String attrName = PLMXMLUDMConfigReader.getInstance().GetUDMEntityAttrib(subElementAttr.getValue(), null);
			    			    if (attrName == null) {
			    			    	attrName = subElementAttr.getValue();
			    			    }
			    			    lAttribType.setName(attrName);
			    			    // Every mapped title is appended with a trailing ';', so titles A
			    			    // and B give 'A;B;'.
			    			    userValueTitles += attrName + ";";
							}
							
						  if (subElementAttr.getName().toString().equals("type")) {									
			    			    String attrType = udmConfigReader.GetUDMDataType(subElementAttr.getValue());
			    			    if (attrType == null) {
			    			    	attrType = subElementAttr.getValue();
			    			    }
		    			        // set data type
			    			    mapManager.SetUDMAttributeType(lAttribType, attrType);
						  }
						  // Move value to attribute content
						  if (subElementAttr.getName().toString().equals("value")) {
							  lAttribType.setContent(subElementAttr.getValue().trim());
						  }
					  }
				  }// UserValue
				  
			      // OptionIs        			    	
				  if (subEvent.asStartElement().getName().getLocalPart().equals("OptionIs")) {						
					  @SuppressWarnings("unchecked")
					  Iterator<Attribute> subElementAttributes = subElement.getAttributes();
					  while (subElementAttributes.hasNext()) {
						  Attribute subElementAttr = subElementAttributes.next();								
						  // If several OptionIs elements appear, each field keeps the value from
						  // the last one that had that attribute; unlike id and name, these values
						  // keep any leading hash.
						  if (subElementAttr.getName().toString().equals("optionRef")) {
							  optionRef = subElementAttr.getValue();
						  }									
						  if (subElementAttr.getName().toString().equals("value")) {
							  optionValue = subElementAttr.getValue();
						  }
						  if (subElementAttr.getName().toString().equals("operation")) {
							  optionOperation = subElementAttr.getValue();
						  }
					  }
				  }// OptionIs		      
		      }// StartElement

		      if (subEvent.isEndElement()) {					
					EndElement subEndElement = subEvent.asEndElement();
					if ("UserValue".equals(subEndElement.getName().getLocalPart())) {						
						if (userValue != null && userValue.length() > 0) {
							// Strips one trailing attribute delimiter: with delimiter '|' and
							// userValue 'abc|', delimLen is 1 and the substring keeps 'abc', which
							// is then trimmed into the attribute content.
							if (userValue.length() > 0 && userValue.endsWith(attribDelimiter)) {
								// Remove the Attribute delimiter from the end of the user value text
								int delimLen = attribDelimiter.length();
								userValue = userValue.substring(0, userValue.length() - delimLen);
								logger.debug("Attribute value: " + userValue);
							}
							lAttribType.setContent(userValue.trim());									
						}
						// Reset at each closing UserValue so that text never carries over into the
						// next one.
						userValue = new String();						
					}

					String elementName = subEvent.asEndElement().getName().getLocalPart();
					// The configuration decides, from this class's simple name and the closing
					// tag's local name, whether the loop ends here.
					if (PdmSysConfigReader.getInstance().isPlmxmlTag4Parser(this.getClass().getSimpleName(), elementName))
					{
						break;   
					}
				}
        } // PARSING LOOP
				
		// Set all attributes
        varCond.setId(variantCondId);		
		// Set after the loop; any field whose attribute never appeared stays null.
		varCond.setName(variantCondName);
		varCond.setOptionRef(optionRef);
		varCond.setOptionValue(optionValue);
		varCond.setOptionOperation(optionOperation);

		// Parent occurrence part
		varCond.setParentOccurrPart(m_occurrPart);
		
		// Add Variant Condition to map		
		mapManager.setVariantConditionMap(variantCondId, varCond);
		
		logger.debug("Exiting VariantCondition");							
		// Reached whenever the delimiter check passed, whatever the children held.
		return true;
	}
	
	/**
	 * Returns true without reading, so end tags dispatched here never stop StaxPLMXMLParser.parse.
	 */
	@Override
	public synchronized boolean parseEndElement(@SuppressWarnings("rawtypes") XMLEventReader reader, XMLEvent event, 
			EndElement staxElement, MapManager mapManager,
			PLMXMLUDMConfigReader udmConfigReader, 
			MarshalXmlEventToFile xmlFile, 
			PDMConnErrorHandler logUtil) throws XMLStreamException {		
		// do nothing
		return true;		
	}	
}
