/*
 * Turns one Organisation element from a StAX stream into an Organisation record and stores it in
 * the MapManager's user map under its id. It first copies the start element's attributes. It then
 * reads events from the shared reader, picking up the description text, the first ApplicationRef
 * and each UserValue, until an end tag that the system configuration assigns to this parser.
 * UserValues are collected one at a time into a single UserData: a fresh UserValue receives
 * attributes and is appended when its end tag arrives. parseEndElement does nothing, because parse
 * already reads past the element's end.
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

public class OrganisationParser extends PDMConstants implements ComponentParser{

	static Logger logger = LogManager.getLogger("com.lanveto.hwec.plmxml");

	public OrganisationParser() {
	}

	@Override
	synchronized public boolean parse(XMLEventReader reader, XMLEvent e,
			StartElement startElement, MapManager map,
			PLMXMLUDMConfigReader configReader,
			MarshalXmlEventToFile plmxmlmarshalToFile, PDMConnErrorHandler errHandler
	) throws XMLStreamException {

		logger.debug("Entering OrganisationParser");
	
		String id = null;
		String name = null;
		String organisationRefs = null;
		String addressRef = null;
		String cageCode = null;
		String organisationDescription = null;
		// Set on the Description start event so that the next non-end event is read as the
		// description text.
		boolean readDesc = false;
		
		// Becomes 1 after the first ApplicationRef, so only that element's attributes are kept.
		// For example, with application A then B, the stored application is A.
		int attrRefCount = 0;
		
		PLMXMLElements orgPLMXMLObj = new PLMXMLElements();
		PLMXMLElements.Organisation organisation = null;
		PLMXMLElements.UserData plmxmlUserdata = null;
		PLMXMLElements.ApplicationRef plmxmlAppRef = null;
		PLMXMLElements.UserValue plmxmlUserValue = null;


		
		// These objects are created up front so the record always has a non-null ApplicationRef
		// and UserData, even when the element has no such children.
		organisation = orgPLMXMLObj.new Organisation();
		plmxmlAppRef = orgPLMXMLObj.new ApplicationRef();
		plmxmlUserdata = orgPLMXMLObj.new UserData();
		plmxmlUserValue = orgPLMXMLObj.new UserValue();
				
		@SuppressWarnings("unchecked")
		Iterator<Attribute> attritr = startElement.getAttributes(); 
		// Matched by local part, so prefixed attributes also match. Every kept value has a leading
		// hash removed.
		while(attritr.hasNext()){
			Attribute atr = attritr.next();
					
			if(atr.getName().getLocalPart().equals("id")) {
				id = GenericUtils.RemoveLeadingHash(atr.getValue()); // Remove # from the value
			}

			if(atr.getName().getLocalPart().equals("name")) {
				name = GenericUtils.RemoveLeadingHash(atr.getValue()); // Remove # from the value
			}

			if(atr.getName().getLocalPart().equals("organisationRefs")) {
				organisationRefs = GenericUtils.RemoveLeadingHash(atr.getValue()); // Remove # from the value
			}

			if(atr.getName().getLocalPart().equals("addressRef")) {
				addressRef = GenericUtils.RemoveLeadingHash(atr.getValue()); // Remove # from the value
			}

			if(atr.getName().getLocalPart().equals("cageCode")) {
				cageCode = GenericUtils.RemoveLeadingHash(atr.getValue()); // Remove # from the value
			}			
		}
		
		while(reader.hasNext()){ 
			XMLEvent nextEvent = reader.nextEvent();
			
			// we need this flag here to fetch the current tags description
			if( readDesc && ! nextEvent.isEndElement() ) {
				organisationDescription = map.getStaxParserEventData( nextEvent );
				readDesc = false;
			}
			
			if (nextEvent.isStartElement()) {
				
				StartElement pvStartElement = nextEvent.asStartElement();
				if(nextEvent.asStartElement().getName().getLocalPart().equals("Description")){
					readDesc = true;
				}
				
				if(nextEvent.asStartElement().getName().getLocalPart().equals("ApplicationRef")){
					@SuppressWarnings("unchecked")
					Iterator<Attribute> pvAttributes = pvStartElement.getAttributes(); 
					while(pvAttributes.hasNext()){
						Attribute pvAttribute = pvAttributes.next();			
						// Only unqualified attribute names match here, because QName.toString()
						// adds a braced namespace URI when one is present.
						if ( pvAttribute.getName().toString().equals("application") && attrRefCount == 0) {
							plmxmlAppRef.setApplication(pvAttribute.getValue());
						}
						
						if ( pvAttribute.getName().toString().equals("label") && attrRefCount == 0) {
							plmxmlAppRef.setLabel(pvAttribute.getValue());
						}

						if ( pvAttribute.getName().toString().equals("version") && attrRefCount == 0) {
							plmxmlAppRef.setVersion(pvAttribute.getValue());
						}
					} // End of Attributes
					attrRefCount = 1;
				}
				 
				
				if(nextEvent.asStartElement().getName().getLocalPart().equals("UserValue")){
					@SuppressWarnings("unchecked")
					Iterator<Attribute> pvAttributes = pvStartElement.getAttributes(); 
					while(pvAttributes.hasNext()){
						Attribute pvAttribute = pvAttributes.next();			
						if ( pvAttribute.getName().toString().equals("title") ) {
							// A title with no entry in the UDM entity attribute mapping is kept as
							// written. Type falls back the same way through GetUDMDataType.
							String udmAttributeName = PLMXMLUDMConfigReader.getInstance().GetUDMEntityAttrib( pvAttribute.getValue(), null );
							if (udmAttributeName == null ) {
								udmAttributeName = pvAttribute.getValue();
							}
							plmxmlUserValue.setTitle(udmAttributeName);
						}

						if ( pvAttribute.getName().toString().equals("type") ) {
							String udmdatatypevalue = configReader.GetUDMDataType( pvAttribute.getValue() );
							if (udmdatatypevalue == null ) {
								udmdatatypevalue = pvAttribute.getValue();
							}
							plmxmlUserValue.setType(udmdatatypevalue);
						}

						if ( pvAttribute.getName().toString().equals("value") ) {
							plmxmlUserValue.setValue(pvAttribute.getValue().trim());
						}
						
						if ( pvAttribute.getName().toString().equals("format") ) {
							plmxmlUserValue.setFormat(pvAttribute.getValue().trim());
						}

						if ( pvAttribute.getName().toString().equals("dataRef") ) {
							// dataRef gets the same leading-hash removal as the organisation's own
							// reference attributes; value and format are only trimmed.
							plmxmlUserValue.setDataRef(GenericUtils.RemoveLeadingHash(pvAttribute.getValue() ));
						}

						
					} // End of Attributes
				}
			}
			
			if(nextEvent.isEndElement()) {
				EndElement pvEndElement = nextEvent.asEndElement();

				if("UserValue".equals(pvEndElement.getName().getLocalPart())) {
					
					// The finished value is appended to the list and then replaced, so the next
					// UserValue does not overwrite fields of one already stored.
					plmxmlUserdata.setUserValue(plmxmlUserValue);
					plmxmlUserValue = orgPLMXMLObj.new UserValue();

				}
				
				// Keyed by the runtime simple class name, so renaming the class changes which end
				// tag stops the loop. If the stream ends first, the record is still built and
				// stored.
				if(PdmSysConfigReader.getInstance().isPlmxmlTag4Parser(this.getClass().getSimpleName(), pvEndElement.getName().getLocalPart()) )
					break;
			}
		} 

		// Attributes that were absent stay null, and the description is null when no Description
		// element was seen.
		organisation.setId(id);
		organisation.setName(name);
		organisation.setOrganisationRefs(organisationRefs);
		organisation.setAddressRef(addressRef);
		organisation.setCageCode(cageCode);
		organisation.setDescription(organisationDescription);
		organisation.setApplicationRef(plmxmlAppRef);
		organisation.setUserData(plmxmlUserdata);
		
		// set this object in usermap
		map.setUserMap(id, organisation);
		
		logger.debug("Exiting OrganisationParser");
		return true;
	}


	/**
	 * Returns true without reading, since parse has already consumed the organisation's closing
	 * tag.
	 */
	@Override
	synchronized public boolean parseEndElement(XMLEventReader reader,
			XMLEvent e, EndElement endElement, MapManager map,
			PLMXMLUDMConfigReader configReader,
			MarshalXmlEventToFile plmxmlmarshalToFile, PDMConnErrorHandler errHandler
	) throws XMLStreamException {
		return true;
	}
}
