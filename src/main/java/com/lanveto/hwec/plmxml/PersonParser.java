/*
 * Reads one user element and its children from the shared event reader into a PLMXMLElements.User
 * and stores it in the MapManager's user map under the element's id. parse takes id, userId and
 * personRef from the start attributes. It then consumes events until this parser's configured end
 * tag, taking the Description text, the first ApplicationRef and each UserValue, which goes into
 * userData when it ends. parseEndElement does nothing.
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

/**
 * Parses a PLMXML user element into a {@link PLMXMLElements.User} and registers it in the user map.
 */
public class PersonParser extends PDMConstants implements ComponentParser {
    /**
     * Same package logger as the other PLMXML parsers.
     */
    static Logger logger = LogManager.getLogger("com.lanveto.hwec.plmxml");

    /**
     * Browses the attributes and the associated elements of the user element, builds the internal
     * Java data model and adds the corresponding Java element to the user map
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
        logger.debug("Entering PersonParser");

        // local declarations
        String id = null;
        // Each stays null if its attribute or element is absent, and null is passed to the User as
        // is.
        String userId = null;
        String personRef = null;
        String personDesc = null;
        
        // set once the first ApplicationRef has been read
        int appRefOpen = 0;
        
		// ar keeps the first ApplicationRef only; uv is the UserValue now being filled and is
		// replaced after each UserValue end.
		PLMXMLElements.User user = (new PLMXMLElements()).new User();
		PLMXMLElements.ApplicationRef ar = (new PLMXMLElements()).new ApplicationRef();
		PLMXMLElements.UserData userData = (new PLMXMLElements()).new UserData();
		PLMXMLElements.UserValue uv = (new PLMXMLElements()).new UserValue();
		
        // read the attributes of the start element
        Iterator<Attribute> iterator = element.getAttributes();
        
        while (iterator.hasNext()) {
            Attribute attribute = iterator.next();
            // Start attributes are matched by local name, so namespaced forms of id, userId and
            // personRef also match.
            if (attribute.getName().getLocalPart().equals("id")) {
                id = GenericUtils.RemoveLeadingHash(attribute.getValue());
            }
            if (attribute.getName().getLocalPart().equals("userId")) {
            	userId = GenericUtils.RemoveLeadingHash(attribute.getValue());
            	logger.debug("Got User Id: " + userId);
            }
            if (attribute.getName().getLocalPart().equals("personRef")) {
            	personRef = GenericUtils.RemoveLeadingHash(attribute.getValue());
            	logger.debug("Got User personRef Name: " + personRef);
            }
        }
        
        boolean descriptionOpen = false;
        
        while (eventReader.hasNext()) {
            event = eventReader.nextEvent();
            // The first event after a Description start that is not an end element becomes the
            // description.
            if (descriptionOpen && !event.isEndElement()) {
            	personDesc = partManager.getStaxParserEventData(event);
                descriptionOpen = false;
            }
            if (event.isStartElement()) {
                StartElement startElement = event.asStartElement();                
                if (event.asStartElement().getName().getLocalPart().equals("Description")) {
                    descriptionOpen = true;
                }
                // Child attributes are compared by the full QName string, so only un-namespaced
                // ones match; only the first ApplicationRef's values are kept.
                if (event.asStartElement().getName().getLocalPart().equals("ApplicationRef")) {
                	Iterator<Attribute> attributes = startElement.getAttributes();                    
                    while (attributes.hasNext()) {
                        Attribute attribute = attributes.next();
                        if ((attribute.getName().toString().equals("application"))) {
                        	if(appRefOpen == 0){
                        		ar.setApplication(attribute.getValue());
                        	}
                        }
                        if ((attribute.getName().toString().equals("label"))) {
                        	if(appRefOpen == 0){
                        		ar.setLabel(attribute.getValue());
                        	}
                        }
                        if ((attribute.getName().toString().equals("version"))) {
                        	if(appRefOpen == 0){
                        		ar.setVersion(attribute.getValue());
                        	}
                        }
                    }
                    // Set after the attribute loop, so later ApplicationRef elements leave ar
                    // unchanged.
                    appRefOpen = 1;
                }
                if (event.asStartElement().getName().getLocalPart().equals("UserValue")) { 
                	Iterator<Attribute> attributes = startElement.getAttributes();
                    while (attributes.hasNext()) {
                        Attribute attribute = attributes.next();
                        if (attribute.getName().toString().equals("title")) {
                        	String blank = null;
                        	// The title is mapped with a null subtype, unlike parts; with no
                        	// mapping the raw title is kept.
                        	String udmName = PLMXMLUDMConfigReader.getInstance().GetUDMEntityAttrib(attribute.getValue(), blank);
                        	if (udmName == null) {
                        		udmName = attribute.getValue();
                        	}
                        	uv.setTitle(udmName);
                        }
                        if (attribute.getName().toString().equals("type")) {
                        	// The type is mapped to a UDM data type if configured, otherwise kept
                        	// as written.
                        	String udmType = config.GetUDMDataType(attribute.getValue());
                        	if (udmType == null) {
                        		udmType = attribute.getValue();
                        	}
                        	uv.setType(udmType);
                        }
                        // value and format are trimmed; dataRef is passed through
                        // RemoveLeadingHash.
                        if (attribute.getName().toString().equals("value")) {
                        	uv.setValue(attribute.getValue().trim());
                        }
                        if (attribute.getName().toString().equals("format")) {
                        	uv.setFormat(attribute.getValue().trim());
                        }
                        if (attribute.getName().toString().equals("dataRef")) {
                        	uv.setDataRef(GenericUtils.RemoveLeadingHash(attribute.getValue()));
                        }
                    }
                }
            }
            
            if (event.isEndElement()) {
                EndElement endElement = event.asEndElement();
                
                if (endElement.getName().getLocalPart().equals("UserValue")){                	
                	// Each finished UserValue goes to userData and a new one is started, so values
                	// never mix.
                	userData.setUserValue(uv);
					uv = (new PLMXMLElements()).new UserValue();
                }
                
                // Ends at the end tag configured for this parser; that event is consumed here and
                // is not seen by the caller.
                if (PdmSysConfigReader.getInstance().isPlmxmlTag4Parser(this.getClass().getSimpleName(), endElement.getName().getLocalPart())) {
                    break;
                }
            }
        }

        user.setUserId(userId);
        user.setPersonRef(personRef);
        user.setDescription(personDesc);
        user.setApplicationRef(ar);
        user.setUserData(userData);
        // Stored by the element's id, which is null if the id attribute was absent.
        partManager.setUserMap(id, user);
        
        logger.debug("Exiting PersonParser");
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
