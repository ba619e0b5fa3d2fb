/*
 * Reads a ReleaseStatus element into a PLMXMLElements.ReleaseStatus and stores it in the
 * MapManager under its id. The start tag supplies id, name and dateReleased. The method then pulls
 * events from the shared reader itself, reading nested UserValue children until PdmSysConfigReader
 * reports a closing tag for this parser. A UserValue titled "name" (case-insensitive) supplies the
 * name when the start tag had none. Without a configured UDM attribute delimiter the error handler
 * is called and false is returned before any events are consumed.
 */
package com.lanveto.hwec.plmxml;

import com.lanveto.hwec.common.GenericUtils;
import com.lanveto.hwec.common.MarshalXmlEventToFile;
import com.lanveto.hwec.common.PDMConnErrorHandler;
import com.lanveto.hwec.common.PDMConstants;
import com.lanveto.hwec.common.UDMGenHelper;
import com.lanveto.hwec.config.PLMXMLUDMConfigReader;
import com.lanveto.hwec.config.PdmSysConfigReader;
import com.lanveto.hwec.plmxml.map.MapManager;
import com.lanveto.udm.schema.udm2.AttribSType;
import com.lanveto.udm.schema.udm2.AttributeCType;

import java.util.Iterator;

import javax.xml.stream.XMLEventReader;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.events.Attribute;
import javax.xml.stream.events.EndElement;
import javax.xml.stream.events.StartElement;
import javax.xml.stream.events.XMLEvent;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ReleaseStatusParser extends PDMConstants implements ComponentParser
{
	static Logger logger = LogManager.getLogger("com.lanveto.hwec.plmxml");

	public synchronized boolean parse(XMLEventReader eventStreamReader, XMLEvent event, StartElement elem, MapManager map, PLMXMLUDMConfigReader config, MarshalXmlEventToFile cache, PDMConnErrorHandler errHandle) throws XMLStreamException
	{	
		logger.debug("Entering ReleaseStatusParser");
		//variables
		com.lanveto.udm.schema.udm2.AttributeCType attr = new com.lanveto.udm.schema.udm2.AttributeCType();
		String id = null;
		String name = null;
		String dateReleased = null;
		String tagWSpace = null;
		String value = null;
		value = new String();
		String paramName = "";
		
    	//Get UDM attribute delimiter
	    String udmAttrDelim = config.GetUdmxmlAttribDelimiter();
	    if (udmAttrDelim == null)
	    {
	    	 String errMsg = "Cannot get UDM Attribute delimiter from configuration file.";
	         errHandle.ThrowError(errMsg);
	         return false;
	    }
	    
	    logger.debug("UDM Attribute delimiter: "+udmAttrDelim);
			
		Iterator iter = elem.getAttributes();
		
        //Iterating through all Attributes of the ReleaseStatus element
		while (iter.hasNext())
        {
            Attribute a = (Attribute)iter.next();

            // Id, name and release date all pass through RemoveLeadingHash.
            if(a.getName().getLocalPart().equals("id")){
                id = GenericUtils.RemoveLeadingHash(a.getValue());
                logger.debug("Got ReleaseStatus Id: "+id);
            }
            
            if(a.getName().getLocalPart().equals("name")){
                name = GenericUtils.RemoveLeadingHash(a.getValue());
                logger.debug("Got ReleaseStatus Name: "+name);
    		}
            
            if(a.getName().getLocalPart().equals("dateReleased")){
                dateReleased = GenericUtils.RemoveLeadingHash(a.getValue());
                logger.debug("Got ReleaseStatus Date: "+dateReleased);
    		}
        }
		
		logger.debug("Parsing ApplicationRefs and UserValue elements");
		
		/*Loops through the nextEvent until it returns an EndElement with the ReleaseStatus tag */
		while (eventStreamReader.hasNext())
        {
			XMLEvent theEvent = eventStreamReader.nextEvent();
			
			if(theEvent.isStartElement())
			{
				StartElement startElement = theEvent.asStartElement();
								
				// Each UserValue start replaces attr with a fresh STRING-typed AttributeCType, so
				// after the loop attr holds only the most recent UserValue.
				if(theEvent.asStartElement().getName().getLocalPart().equals("UserValue"))
				{
					Iterator atri = startElement.getAttributes();
					attr = null;
					attr = new com.lanveto.udm.schema.udm2.AttributeCType();
					attr.setType(AttribSType.STRING);
					
					while (atri.hasNext())
			        {
			            Attribute att = (Attribute)atri.next();
			            
			            if(att.getName().toString().equals("title"))
			            {
			            	// Titles are mapped through GetUDMEntityAttrib and fall back to the
			            	// raw title; each one is also appended to paramName with a ';', e.g.
			            	// titles "name" then "owner" give "name;owner;".
			            	String tburl = config.getInstance().GetUDMEntityAttrib(att.getValue(), null);
							if(tburl == null)
								tburl = att.getValue();
			            	attr.setName(tburl);  
			            	paramName += tburl+";";
			            }
			            
			            if(att.getName().toString().equals("type"))
			            {
							// An unmapped type name falls back to the PLMXML type string before
							// MapManager sets the attribute type.
							String datatype = config.GetUDMDataType(att.getValue());
							if (datatype == null)
								datatype = att.getValue();
			            	map.SetUDMAttributeType(attr, datatype);
			            }
			            
			            if(att.getName().toString().equals("value"))
			            {
			            	// Content is stored trimmed, and the UTF-8 field is also filled when
			            	// the trimmed text has a non-ASCII character.
			            	attr.setContent(att.getValue().trim());  
			            	if(UDMGenHelper.isNonASCIIChar(att.getValue().trim()))
			            		attr.setValueutf8(att.getValue().trim());
			            }
			        }
				}	
			}

			if(theEvent.isEndElement())
			{
				EndElement endElement = theEvent.asEndElement();
				
				if(endElement.getName().getLocalPart().equals("UserValue"))
				{
					if(value != null){
						if(value.length() > 0){
							if (value.length() > 0){
							// Example: value "Released;" with delimiter ";" loses the trailing
							// delimiter and becomes "Released".
							if(value.endsWith(udmAttrDelim) == true) {
								value = value.substring(0, value.length()-udmAttrDelim.length());
								logger.debug("Attribute value: "+value);
							}
							}
							attr.setContent(value.trim());  
						    if(UDMGenHelper.isNonASCIIChar(value.trim())){
						    	attr.setValueutf8(value.trim());
						    }
						}
					}
					// Checked at each UserValue end so that an earlier "name" UserValue is not
					// lost when a later UserValue replaces attr.
					if(name == null && attr.getName() != null && attr.getName().compareToIgnoreCase("name") == 0)
						name = attr.getContent();
					value = new String();
				}
				
				// The stop tag is looked up by this class's simple name, so which end tag finishes
				// the loop comes from configuration.
				if(PdmSysConfigReader.getInstance().isPlmxmlTag4Parser(this.getClass().getSimpleName(), endElement.getName().getLocalPart()))
				{
	        		break;
				}
            }
		}
		

		// Repeats the name fallback for the last UserValue read, which also covers one whose
		// closing tag was never reached.
		if(name == null) 
			if(attr.getName() != null && attr.getName().compareToIgnoreCase("name") == 0)
				name = attr.getContent();
		
		// ReleaseStatus is an inner class, so a PLMXMLElements instance is created only to own it.
		PLMXMLElements.ReleaseStatus releaseStatus = new PLMXMLElements().new ReleaseStatus();
		
		//add Id
		releaseStatus.setId(id);
		
		//add Name
		releaseStatus.setName(name);
		
		//add release date
		releaseStatus.setReleaseDate(dateReleased);
	
		// The key is the id from the start tag, which is null when that tag had no id attribute.
		map.setReleaseStatusMap(id, releaseStatus);
		
		logger.debug("Exiting ReleaseStatusParser");
		return true;
	}

	/**
	 * Returns true and does nothing else; parse's own loop already reads up to the configured
	 * closing tag.
	 */
	public synchronized boolean parseEndElement(XMLEventReader eventStreamReader, XMLEvent event, EndElement elem, MapManager map, PLMXMLUDMConfigReader config, MarshalXmlEventToFile cache, PDMConnErrorHandler errHandle) throws XMLStreamException
	{
		return true;
	}
}
