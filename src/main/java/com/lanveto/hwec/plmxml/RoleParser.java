/*
 * Reads a Role element into a PLMXMLElements.Role and stores it in the MapManager's user map under
 * its id. The start tag supplies id and name. The method then consumes events from the shared
 * reader until PdmSysConfigReader reports a closing tag for this parser, collecting the
 * description text, the first ApplicationRef's application, label and version, and UserValue
 * children. A flag set by a Description start tag marks a later event as the description text.
 * parseEndElement does nothing and returns true.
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

public class RoleParser extends PDMConstants implements ComponentParser
{
	static Logger logger = LogManager.getLogger("com.lanveto.hwec.plmxml");

	public synchronized boolean parse(XMLEventReader eventStreamReader, XMLEvent event, StartElement elem, MapManager map, PLMXMLUDMConfigReader config, MarshalXmlEventToFile cache, PDMConnErrorHandler errHandle) throws XMLStreamException
	{
		logger.debug("Entering RoleParser");
		
		//variables
		String id = null;
		String name = null;
		String description = null;
		String tagWSpace = null;
		String value = null;
		boolean hasApplicationRef = false;
		
		// Each inner-class object needs its own PLMXMLElements outer instance.
		PLMXMLElements.Role role = new PLMXMLElements().new Role();
		PLMXMLElements.ApplicationRef appRef = new PLMXMLElements().new ApplicationRef();
		PLMXMLElements.UserData userData = new PLMXMLElements().new UserData();
		PLMXMLElements.UserValue userValue = new PLMXMLElements().new UserValue();
		
		Iterator iter = elem.getAttributes();
		while (iter.hasNext())
		{
			Attribute attr = (Attribute)iter.next();
			if(attr.getName().getLocalPart().equals("id"))
			{
				// Id and name pass through RemoveLeadingHash before they are stored on the role.
				id = GenericUtils.RemoveLeadingHash(attr.getValue());
			}
			
			if(attr.getName().getLocalPart().equals("name"))
			{
				name = GenericUtils.RemoveLeadingHash(attr.getValue());
			}
		}
		
	
		// Set when a Description starts and cleared as soon as a non-end event has been read as
		// its text.
		boolean bDesc = false;
		while (eventStreamReader.hasNext())
		{
			XMLEvent theEvent = eventStreamReader.nextEvent();
			
			// the first non-end event after a Description start holds its text
			if(bDesc && !theEvent.isEndElement())
			{
				description = map.getStaxParserEventData(theEvent);
				bDesc = false;
			}
			
			if(theEvent.isStartElement())
			{
				StartElement startElement = theEvent.asStartElement();

				if(theEvent.asStartElement().getName().getLocalPart().equals("Description"))
				{
					bDesc = true;
				}
				
				if(theEvent.asStartElement().getName().getLocalPart().equals("ApplicationRef"))
				{
					Iterator atri = startElement.getAttributes();
					
					while (atri.hasNext())
			        {
			            Attribute att = (Attribute)atri.next();
			            
			            if(att.getName().toString().equals("application"))
			            {
			            	// Only the first ApplicationRef fills appRef; hasApplicationRef is set
			            	// after it, so later ones are read but ignored.
			            	if(hasApplicationRef == false)
			            		appRef.setApplication(att.getValue());
			            }
			            
			            if(att.getName().toString().equals("label"))
			            {
			            	if(hasApplicationRef == false)
			            		appRef.setLabel(att.getValue());
			            }
			            
			            if(att.getName().toString().equals("version"))
			            {
			            	if(hasApplicationRef == false)
			            		appRef.setVersion(att.getValue());
			            }
			        }
					hasApplicationRef = true;
				}
				
				if(theEvent.asStartElement().getName().getLocalPart().equals("UserValue"))
				{
					Iterator atri = startElement.getAttributes();
					
					while (atri.hasNext())
			        {
			            Attribute att = (Attribute)atri.next();
			            
			            if(att.getName().toString().equals("title"))
			            {
			            	// Titles map through GetUDMEntityAttrib and types through
			            	// GetUDMDataType, each keeping the raw attribute value when no mapping
			            	// exists.
			            	String tburl = config.getInstance().GetUDMEntityAttrib(att.getValue(), null);
							if(tburl == null)
								tburl = att.getValue();
			            	userValue.setTitle(tburl);
			            }
			            
			            if(att.getName().toString().equals("type"))
			            {
			            	String dataref = config.GetUDMDataType(att.getValue());
							if(dataref == null)
								dataref = att.getValue();
			            	userValue.setType(dataref);
			            }
			            
			            if(att.getName().toString().equals("value"))
			            {
			            	// value and format are trimmed; dataRef goes through RemoveLeadingHash
			            	// instead.
			            	userValue.setValue(att.getValue().trim());
			            }
			            
			            if(att.getName().toString().equals("format"))
			            {
			            	userValue.setFormat(att.getValue().trim());
			            }
			            
			            
			            if(att.getName().toString().equals("dataRef"))
			            {
			            	userValue.setDataRef(GenericUtils.RemoveLeadingHash(att.getValue()));
			            }
			        }
				}
			}
			
			if(theEvent.isEndElement())
			{
				EndElement endElement = theEvent.asEndElement();
				if(endElement.getName().getLocalPart().equals("UserValue"))
				{
					// After the current object goes to userData, a new one receives the next
					// UserValue's attributes so values from separate tags do not mix.
					userData.setUserValue(userValue);
					userValue = new PLMXMLElements().new UserValue();
				}
				
				// The closing tag is looked up by this class's simple name in configuration, not
				// fixed to Role.
				if(PdmSysConfigReader.getInstance().isPlmxmlTag4Parser(this.getClass().getSimpleName(), endElement.getName().getLocalPart()))
				{
	        		break;
				}
            }
		}
		
		role.setId(id);
		role.setName(name);
		role.setDescription(description);
		// appRef and userData are set even when no ApplicationRef or UserValue appeared, so the
		// role holds empty objects rather than null.
		role.setApplicationRef(appRef);
		role.setUserData(userData);
		// Keyed by the start tag's id, which is null when that tag had no id attribute.
		map.setUserMap(id, role);
		
		logger.debug("Exiting RoleParser");
		return true;
	}

	
	/**
	 * Returns true and does nothing else; parse already reads up to the configured closing tag.
	 */
	public synchronized boolean parseEndElement(XMLEventReader eventStreamReader, XMLEvent event, EndElement elem, MapManager map, PLMXMLUDMConfigReader config, MarshalXmlEventToFile cache, PDMConnErrorHandler errHandle) throws XMLStreamException
	{
		return true;	
	}

}
