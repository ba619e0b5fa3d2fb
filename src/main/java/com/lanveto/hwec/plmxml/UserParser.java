/*
 * Builds a User record from one PLMXML User element and stores it in the MapManager under the
 * element's id. The start tag's attributes give the id, name, login id and person reference. The
 * method then reads further events from the shared reader, collecting the Description text, the
 * first ApplicationRef and each UserValue, until the configuration reports an end tag as closing
 * this parser's element. StaxPLMXMLParser calls parse on the User start tag; parseEndElement does
 * nothing.
 */
package com.lanveto.hwec.plmxml;

import com.lanveto.hwec.common.GenericUtils;
import com.lanveto.hwec.common.MarshalXmlEventToFile;
import com.lanveto.hwec.common.PDMConnErrorHandler;
import com.lanveto.hwec.common.PDMConstants;
import com.lanveto.hwec.config.PLMXMLUDMConfigReader;
import com.lanveto.hwec.config.PdmSysConfigReader;
import com.lanveto.hwec.plmxml.map.MapManager;

import java.util.Iterator;

import javax.xml.stream.XMLEventReader;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.events.Attribute;
import javax.xml.stream.events.EndElement;
import javax.xml.stream.events.StartElement;
import javax.xml.stream.events.XMLEvent;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class UserParser extends PDMConstants implements ComponentParser {

	static Logger logger = LogManager.getLogger("com.lanveto.hwec.plmxml");

	/**
	 * Always returns true. The reader is left just after the end tag that stopped the loop, or at
	 * the end of the stream if none did.
	 */
	@Override
	public synchronized boolean parse(@SuppressWarnings("rawtypes") XMLEventReader reader, XMLEvent event, 
								   StartElement element, MapManager mapManager, 
								   PLMXMLUDMConfigReader udmConfigReader,
								   MarshalXmlEventToFile xmlFile, 
								   PDMConnErrorHandler logUtil) throws XMLStreamException {				
		logger.debug("Entering UserParser");
		String userId = null;
		String userName = null;
		String loginId = null; 
		String personRef = null;
		String userDescription = null;		

		// Set after the first ApplicationRef so that later ApplicationRef elements cannot
		// overwrite its application, label or version.
		boolean applicationRefFlag = false;		

		PLMXMLElements.User PLMXMLUser = new PLMXMLElements().new User();
		PLMXMLElements.ApplicationRef PLMXMLUserApplicationRef = new PLMXMLElements().new ApplicationRef();
		PLMXMLElements.UserData PLMXMLUserData = new PLMXMLElements().new UserData();
		PLMXMLElements.UserValue PLMXMLUserValue = new PLMXMLElements().new UserValue();
		
		String elementName = null;
		@SuppressWarnings("unchecked")
		Iterator<Attribute> staxAttributes = element.getAttributes();

		while (staxAttributes.hasNext()) {
			Attribute staxAttribute = staxAttributes.next();
			// Id, name, userId and personRef are each stored after passing through
			// RemoveLeadingHash. An attribute absent from the start tag leaves its value null, and
			// that null is what reaches the User setters.
			if (staxAttribute.getName().getLocalPart().equals("id")) {					
				userId = GenericUtils.RemoveLeadingHash(staxAttribute.getValue());							
			}	
			if (staxAttribute.getName().getLocalPart().equals("name")) {					
				userName = GenericUtils.RemoveLeadingHash(staxAttribute.getValue());											
			}			
			if (staxAttribute.getName().getLocalPart().equals("userId"))
			      {
			        loginId = GenericUtils.RemoveLeadingHash(staxAttribute.getValue());
			        logger.debug("Got User Id: " + loginId);
			      }
			if (staxAttribute.getName().getLocalPart().equals("personRef"))
		      {
			  personRef = GenericUtils.RemoveLeadingHash(staxAttribute.getValue());
			  logger.debug("Got User personRef Name: " + personRef);
		      }
		} // while
			
		// Marks that a Description start tag was just read, so the next event that is not an end
		// tag is taken as its text.
		boolean descFlag = false;
		
		while (reader.hasNext()) { // *** PARSING LOOP ***
		      XMLEvent subEvent = null;				
		      subEvent = reader.nextEvent();
		      
		      // element value
		      if (descFlag && !subEvent.isEndElement()) {					
					userDescription = mapManager.getStaxParserEventData(subEvent);
					descFlag = false;
			  }
		      
		      if (subEvent.isStartElement()) {
			      StartElement subElement = subEvent.asStartElement();
			      if (subEvent.asStartElement().getName().getLocalPart().equals("Description")) {
			    	  descFlag = true;									  			    	  
			      }
			      // Application Reference
					if (subEvent.asStartElement().getName().getLocalPart().equals("ApplicationRef")) {						
						@SuppressWarnings("unchecked")
						Iterator<Attribute> subElementAttributes = subElement.getAttributes();
						 while(subElementAttributes.hasNext()){							 
							 Attribute subElementAttr = subElementAttributes.next();			    
                             // Compares QName.toString(), which for a name with a namespace URI
                             // includes that URI in braces, so only attributes without a namespace
                             // match here.
                             if(subElementAttr.getName().toString().equals("application")&&!applicationRefFlag){
                      		   PLMXMLUserApplicationRef.setApplication(subElementAttr.getValue());
                      	    }			 
			    
                             if(subElementAttr.getName().toString().equals("label")&&!applicationRefFlag){
                      		   PLMXMLUserApplicationRef.setLabel(subElementAttr.getValue());
                      	   }			 
			    
                             if(subElementAttr.getName().toString().equals("version")&&!applicationRefFlag){
                      		   PLMXMLUserApplicationRef.setVersion(subElementAttr.getValue());
                      	   }			 
			     						 
						 }	
						 // Set even when the ApplicationRef carried none of the three attributes,
						 // so only the first ApplicationRef is ever read.
						 applicationRefFlag=true;
					}					
					
					// User Values  
                    if (subEvent.asStartElement().getName().getLocalPart().equals("UserValue")) {						
						@SuppressWarnings("unchecked")
						Iterator<Attribute> subElementAttributes = subElement.getAttributes();						
						while(subElementAttributes.hasNext()){
							Attribute subElementAttr = subElementAttributes.next();								
							if(subElementAttr.getName().toString().equals("title")){									
			    			    	// The title goes through the UDM attribute mapping and keeps
			    			    	// the raw title when no mapping is found; type is handled the
			    			    	// same way with the data-type mapping below.
			    			    	String attrName = PLMXMLUDMConfigReader.getInstance().GetUDMEntityAttrib(subElementAttr.getValue(), null);
			    			    	if (attrName == null)
			    			    		{
			    			    		attrName = subElementAttr.getValue();
			    			    		}
			    			    	
			    			    	PLMXMLUserValue.setTitle(attrName);			    			    				    										
								}
							
			    			if(subElementAttr.getName().toString().equals("type")){
			    			    String attrType = udmConfigReader.GetUDMDataType( subElementAttr.getValue());										    				    			    	
			    			    if (attrType == null)
			    			    	{
			    			    	attrType = subElementAttr.getValue();
			    			    	}				    			    															
			    			    // set user value data type								    			    
			    			    PLMXMLUserValue.setType(attrType);
			    			}

			    			if(subElementAttr.getName().toString().equals("value")){			    				 					    			    	
				    			        PLMXMLUserValue.setValue(subElementAttr.getValue().trim());				    			    								    				    
			    			}

			    			if(subElementAttr.getName().toString().equals("format")){			    				 					    			    	
			    			        PLMXMLUserValue.setFormat(subElementAttr.getValue().trim());					    			    								    				    
		    				}

			    			if(subElementAttr.getName().toString().equals("dataRef")){
				    			 			    				 					    			    	
			    			        PLMXMLUserValue.setDataRef(GenericUtils.RemoveLeadingHash(subElementAttr.getValue()));				    			    								    				    
		    				}
						}																	
                    }					    	  
		      } // if start		     
		      
				if (subEvent.isEndElement()) {					
					EndElement subEndElement = subEvent.asEndElement();
					// On the closing UserValue the filled object is handed to the UserData and
					// replaced with a new one, so the attributes of the next UserValue are not
					// written into the object just passed on.
					if ("UserValue".equals(subEndElement.getName().getLocalPart())) {
						PLMXMLUserData.setUserValue(PLMXMLUserValue);						
						PLMXMLUserValue = new PLMXMLElements().new UserValue();						
					}

					elementName = subEvent.asEndElement().getName().getLocalPart();
					// Stops when the configuration says this closing tag ends an element handled
					// by this parser, looked up by the class's simple name; other end tags let the
					// loop continue.
					if (PdmSysConfigReader.getInstance().isPlmxmlTag4Parser(this.getClass().getSimpleName(), elementName))
					     break;
				}
        } // PARSING LOOP
		

        // Filled after the loop, so the record holds the values as they stood when the loop
        // stopped, including null for any field never found.
        PLMXMLUser.setId(userId);
		PLMXMLUser.setName(userName);
		PLMXMLUser.setUserId(loginId);
		PLMXMLUser.setPersonRef(personRef);
		PLMXMLUser.setDescription(userDescription);

		PLMXMLUser.setApplicationRef(PLMXMLUserApplicationRef);
		
		PLMXMLUser.setUserData(PLMXMLUserData);				
		
		// add user in map				
		mapManager.setUserMap(userId, PLMXMLUser);				

		logger.debug("Exiting UserParser");							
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
