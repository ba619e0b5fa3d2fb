/*
 * Builds representation records for a PLMXMLProdRevView from Representation elements and nested
 * CompoundRep elements. The six-argument parse reads the start tag's id, name, format and location
 * into either the plain representation or the compound record, then consumes child events from the
 * shared reader. A nested CompoundRep starts a second parser that shares the same representation
 * object and fills its own compound record. UserValue children become UDM attributes stored under
 * the representation id. On a CompoundRep end the compound record is attached to the
 * representation; on the configured parent end tag the representation is added to the view. The
 * ComponentParser methods return false and do no work.
 */
package com.lanveto.hwec.plmxml;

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

import java.util.Iterator;

import javax.xml.stream.XMLEventReader;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.events.Attribute;
import javax.xml.stream.events.EndElement;
import javax.xml.stream.events.StartElement;
import javax.xml.stream.events.XMLEvent;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class RepresentationParser extends PDMConstants implements ComponentParser
{
	static Logger logger = LogManager.getLogger("com.lanveto.hwec.plmxml");
	/**
	 * View that receives the finished representation when the parent end tag is reached.
	 */
	private PLMXMLProdRevView m_prodRev;
	/**
	 * Representation being filled; a compound parser receives the same object so its results
	 * attach to it.
	 */
	private PLMXMLProdRevView.PLMXMLRepresentation m_reprObj;
	/**
	 * Compound record, created only by the two-argument constructor; the one-argument constructor
	 * leaves it null.
	 */
	private PLMXMLProdRevView.PLMXMLCompoundRep m_compReprObj;
	
	/**
	 * Constructor - use this constructor if you don't want to pass in a representation
	 * object.
	 */
	public RepresentationParser(PLMXMLProdRevView prodRev) {
		this.m_prodRev = prodRev;
		// A CompoundRep start tag needs the two-argument constructor, because the compound
		// branches write to m_compReprObj.
		this.m_reprObj = new PLMXMLProdRevView.PLMXMLRepresentation();
	}
	
	/**
	 * Constructor - use this constructor if you want to pass in a representation object.
	 */
	public RepresentationParser(PLMXMLProdRevView prodRev, PLMXMLProdRevView.PLMXMLRepresentation reprObj) {
		// Uses the caller's representation, so the compound's attributes are stored under the
		// parent's id and the compound is added to that parent.
		this.m_prodRev = prodRev;
		this.m_reprObj = reprObj;
		this.m_compReprObj = new PLMXMLProdRevView.PLMXMLCompoundRep();
	}
	
	public synchronized boolean parse(XMLEventReader eventStreamReader, XMLEvent event, MapManager map, PLMXMLUDMConfigReader config, UdmToUdmTranslator udm2udm, PDMConnErrorHandler errHandle) throws XMLStreamException
	{
		//
		// variables
		boolean bIsCompound = false;

		// Collects the UserValue attributes of this element, later stored in MapManager keyed by
		// the representation id.
		AbstractBaseEntity.Attributes entityattrs = new AbstractBaseEntity.Attributes();
		com.lanveto.udm.schema.udm2.AttributeCType attribute = new com.lanveto.udm.schema.udm2.AttributeCType();
		String id = null;
		String tagWSpace = null;
		String value = null;

		// check if CompoundRep tag
		if (event.asStartElement().getName().getLocalPart().equals("CompoundRep"))
			bIsCompound = true;
		
		// get attributes
		Iterator iter = event.asStartElement().getAttributes();
		while (iter.hasNext())
		{
			Attribute attr = (Attribute) iter.next();

			if (attr.getName().getLocalPart().equals("id"))
			{
				if(bIsCompound)
					m_compReprObj.setReprId(attr.getValue());
				else
					m_reprObj.setReprId(attr.getValue());
			}

			if (attr.getName().getLocalPart().equals("name"))
			{
				if(bIsCompound)
					m_compReprObj.setReprName(attr.getValue());
				else
					m_reprObj.setReprName(attr.getValue());
			}

			// format and location are matched on QName.toString(), which includes a namespace URI
			// in braces when one is set, while id and name use the local part only.
			if (attr.getName().toString().equals("format"))
			{
				//set file format
				String reprFmt = attr.getValue();
				
				// Set the file content definition name
				String fileContDef = config.GetUDMContentDefType("ExternalFile," + reprFmt);
				// Lookup tries the format as written, then in lower case: "JT" tries
				// "ExternalFile,JT" then "ExternalFile,jt". If both fail, the method logs and
				// returns false with the children unread and nothing added to the view.
				if(fileContDef == null){
					fileContDef = config.GetUDMContentDefType("ExternalFile," + reprFmt.toLowerCase());
					if(fileContDef == null){
						logger.warn("Cannot get content definition type for ExternalFile...file format: " + reprFmt);
						return false;
					}					
				}
				// The content definition name passes through the UDM-to-UDM translator before it
				// is stored.
				fileContDef = udm2udm.getNewCDefName(fileContDef,null);
				if(bIsCompound)
					m_compReprObj.setReprFileContentDef(fileContDef);
				else
					m_reprObj.setReprFileContentDef(fileContDef);
				
				// Set the file format
				String fileFmt = null;
				
				// Get config_plmxml.udmxml - <type name=ExternalFile,fmt
				String elemType = config.GetUDMElementType("ExternalFile," + reprFmt);
				// Without a configured element type the format is upper-cased, so "jt" becomes
				// "JT".
				if ((elemType == null) || (elemType.length() == 0))
					fileFmt = reprFmt.toUpperCase();
				else 
					fileFmt = elemType;
				if(bIsCompound)
					m_compReprObj.setReprFormat(fileFmt);
				else
					m_reprObj.setReprFormat(fileFmt);
			}

			if (attr.getName().toString().equals("location"))
			{
				if(bIsCompound)
					m_compReprObj.setReprLocation(attr.getValue());
				else
					m_reprObj.setReprLocation(attr.getValue());
				
			}

		}
		
		//
		// read child elements
		boolean breakLoop = false;
		while (eventStreamReader.hasNext())
		{
			// get next xml event
			XMLEvent theEvent = eventStreamReader.nextEvent();
			breakLoop = false;
			
			//check if start or end element
			if (theEvent.isStartElement())
			{
				//
				// CompoundRep element start
				if (theEvent.asStartElement().getName().getLocalPart().equals("CompoundRep"))
				{
					//call compound rep parser
					RepresentationParser contParser = new RepresentationParser(m_prodRev,m_reprObj);
					contParser.parse(eventStreamReader, theEvent, map, config, udm2udm, errHandle);
				}
				
				//
				// UserValue element start
				if (theEvent.asStartElement().getName().getLocalPart().equals("UserValue"))
				{
					Iterator atri = theEvent.asStartElement().getAttributes();
					// Each UserValue starts from a fresh STRING-typed attribute; the type
					// attribute can change it through SetUDMAttributeType.
					attribute = null;
					attribute = new com.lanveto.udm.schema.udm2.AttributeCType();
					attribute.setType(AttribSType.STRING);

					while (atri.hasNext())
					{
						Attribute att = (Attribute) atri.next();

						if (att.getName().toString().equals("title"))
						{
							
							// Titles map through GetUDMEntityAttrib and fall back to the raw
							// title; unmapped types likewise keep the PLMXML type string.
							String tburl = config.getInstance().GetUDMEntityAttrib(att.getValue(), null);
							if(tburl == null)
								tburl = att.getValue();
							attribute.setName(tburl);
						}

						if (att.getName().toString().equals("type"))
						{
							String datatype = config.GetUDMDataType(att.getValue());
							if (datatype == null)
								datatype = att.getValue();
							map.SetUDMAttributeType(attribute, datatype);
						}

						if (att.getName().toString().equals("value"))
						{
							attribute.setContent(att.getValue().trim());  
							if(UDMGenHelper.isNonASCIIChar(att.getValue().trim()))
								attribute.setValueutf8(att.getValue().trim());
						}
					}
				}
			}
			
			//
			//element end
			if (theEvent.isEndElement())
			{
				EndElement endElement = theEvent.asEndElement();
				
				// UserValue element end
				if (endElement.getName().getLocalPart().equals("UserValue"))
				{
					//if string or if integer/float/double
					boolean udmAttrType = map.IsUDMAttributeString(attribute.getType().toString());
					// String attributes are kept even when empty; other types need non-empty
					// content, so an integer UserValue without a value attribute is dropped.
					if(udmAttrType == true || (udmAttrType == false && (attribute.getContent() != null) && (attribute.getContent().length() > 0)))
					{
						entityattrs.getAttribute().add(attribute);	
					}
					value = null;
				}
				
				// CompoundRep element end
				if (endElement.getName().getLocalPart().equals("CompoundRep"))
				{
					//set udm attr
					map.setProdRevAttr(m_reprObj.getReprId(), entityattrs);
					
					// A compound without its own content definition inherits the parent's, and
					// also the parent's format if it has none; a compound whose format was
					// resolved keeps its own values.
					if(m_compReprObj.getReprFileContentDef()==null) {
						m_compReprObj.setReprFileContentDef(m_reprObj.getReprFileContentDef());
						if(m_compReprObj.getReprFormat() == null)
							m_compReprObj.setReprFormat(m_reprObj.getReprFormat());
					}
					
					// add the compound representation
					m_reprObj.addCompoundRep(m_compReprObj);
					// Leaves the loop and returns to the outer parser, which goes on with the
					// event after the CompoundRep end.
					breakLoop = true;
					break;
				}
				
				//
				// look for end of parent tag
				if(PdmSysConfigReader.getInstance().isPlmxmlTag4Parser(this.getClass().getSimpleName(), endElement.getName().getLocalPart()))
				{
					// set attr here too, in case a representation tag has no UserValue tag
					map.setProdRevAttr(m_reprObj.getReprId(), entityattrs);
					// The representation is added to the view only here, so if the stream ends
					// before the parent end tag it is never added.
					m_prodRev.addRepresentation(m_reprObj);
					breakLoop = true;
					break;
				}
			}
		}
		
		return true;
	}

	/**
	 * Returns false without reading events; representation parsing needs the six-argument parse
	 * and the product revision view given to the constructor.
	 */
	@SuppressWarnings("rawtypes")
	public boolean parse(XMLEventReader eventStreamReader, XMLEvent event, StartElement elem, MapManager map, PLMXMLUDMConfigReader config, MarshalXmlEventToFile cache, PDMConnErrorHandler errHandle) throws XMLStreamException, Exception
	{
		return false;
	}

	public boolean parseEndElement(XMLEventReader eventStreamReader, XMLEvent event, EndElement elem, MapManager map, PLMXMLUDMConfigReader config, MarshalXmlEventToFile cache, PDMConnErrorHandler errHandle) throws XMLStreamException
	{
		return false;
	}
}
