/*
 * Builds an Option record from one Option element in a StAX stream. It reads the element's own id,
 * name, type and scope attributes, then pulls events from the shared reader. While doing so it
 * collects each Value child's v attribute and passes UserValue details through the configuration
 * mappings. It stops at an end tag that the system configuration assigns to this parser. The
 * record, keyed by id, goes into the MapManager through setOptionsMap. parseEndElement does
 * nothing, because parse has already read past the element's end.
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

import java.util.ArrayList;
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
 * Extends PDMConstants and implements ComponentParser; holds no per-call state in fields, so all
 * working data lives in local variables of parse.
 */
public class OptionParser extends PDMConstants implements ComponentParser{

	static Logger logger = LogManager.getLogger("com.lanveto.hwec.plmxml");

	public OptionParser() {
	}

	/**
	 * Must be called right after the caller has read the Option start event, because it keeps
	 * reading from that same reader. It returns false only when the attribute delimiter is missing
	 * from configuration, and true otherwise, including when the stream ends early.
	 */
	@Override
	synchronized public boolean parse(XMLEventReader reader, XMLEvent e,
			StartElement startElement, MapManager map,
			PLMXMLUDMConfigReader configReader,
			MarshalXmlEventToFile plmxmlmarshalToFile, PDMConnErrorHandler errHandler 
	) throws XMLStreamException {

		logger.debug("Entering OptionParser");

		AttributeCType attrib = new AttributeCType();
	
		String id = null;
		String name = null;
		String type = null;
		String scope = null;

				
		// Stays null until the first Value element, so an option with no Value children is stored
		// with a null list rather than an empty one.
		ArrayList<String> valueList = null;
		String data = new String();

		String appRefStr = "";
		String titles = "";
		
		// Get the delimiters to be used to parse the attributes and values
		String udmxmlStoredValueDel =  configReader.GetUdmxmlStoredValueDelimiter();
		// A missing stored-value delimiter falls back to a single quote, but the attribute
		// delimiter below has no fallback.
		if (udmxmlStoredValueDel == null) {
			udmxmlStoredValueDel = "'";
		}

		String udmxmlAttribDel = configReader.GetUdmxmlAttribDelimiter();
		if (udmxmlAttribDel == null) {			
			// This is reported before any event is read, so the reader stays where the caller left
			// it and nothing is added to the map. If ThrowError returns, parse returns false.
			errHandler.ThrowError("Cannot get UDM Attribute delimiter from configuration file.");
			return false;
		}
				
		//Extract the attributes from startElement
		@SuppressWarnings("unchecked")
		Iterator<Attribute> attritr = startElement.getAttributes(); 
		// Names are matched on local part only, so a prefixed id attribute matches too. Attributes
		// other than these four are ignored.
		while(attritr.hasNext()){
			Attribute atr = attritr.next();

			if(atr.getName().getLocalPart().equals("id")) {
				id = GenericUtils.RemoveLeadingHash(atr.getValue()); // Remove # from the value
				logger.debug("Got Option Id: " + id);
			}

			if(atr.getName().getLocalPart().equals("name")) {
				name = GenericUtils.RemoveLeadingHash(atr.getValue()); // Remove # from the value
				logger.debug("Got Option Name: " + name);
			}

			if(atr.getName().getLocalPart().equals("type")) {
				type = GenericUtils.RemoveLeadingHash(atr.getValue()); // Remove # from the value
				logger.debug("Got Option Type: " + type);
			}

			if(atr.getName().getLocalPart().equals("scope")) {
				scope = GenericUtils.RemoveLeadingHash(atr.getValue()); // Remove # from the value
				logger.debug("Got Option Scope: " + scope);
			}
		}

		logger.debug("Parsing ApplicationRefs and UserData elements");
		// There is no depth tracking, so start elements at any nesting level under the option are
		// handled alike. If the stream ends without a terminating tag, the loop exits and the
		// option is still stored.
		while(reader.hasNext()){ 
			XMLEvent nextEvent = reader.nextEvent();
			
			if (nextEvent.isStartElement()) {
				StartElement pvStartElement = nextEvent.asStartElement();
				if(nextEvent.asStartElement().getName().getLocalPart().equals("ApplicationRef")){
					@SuppressWarnings("unchecked")
					Iterator<Attribute> pvAttributes = pvStartElement.getAttributes(); 
					
					while(pvAttributes.hasNext()){
						Attribute pvAttribute = pvAttributes.next();
						if ( pvAttribute.getName().toString().equals("application") ) {
							appRefStr = appRefStr + "application=" + udmxmlStoredValueDel + pvAttribute.getValue() + udmxmlStoredValueDel + ";";
						}
						if ( pvAttribute.getName().toString().equals("label") ) {
							appRefStr = appRefStr + "label=" + udmxmlStoredValueDel + pvAttribute.getValue() + udmxmlStoredValueDel + ";";
						}
						if ( pvAttribute.getName().toString().equals("version") ) {
							appRefStr = appRefStr + "version=" + udmxmlStoredValueDel + pvAttribute.getValue() + udmxmlStoredValueDel + ";";
						}
					}
				}

				if(nextEvent.asStartElement().getName().getLocalPart().equals("UserValue")){
					@SuppressWarnings("unchecked")
					Iterator<Attribute> pvAttributes = pvStartElement.getAttributes(); 
					attrib = new AttributeCType();
					attrib.setType(AttribSType.STRING);
					while(pvAttributes.hasNext()){
						Attribute pvAttribute = pvAttributes.next();			
						if ( pvAttribute.getName().toString().equals("title") ) {
							// Each title is translated through the UDM entity attribute mapping,
							// and the raw title is kept when no mapping exists. Type values below
							// follow the same fallback through GetUDMDataType.
							String udmAttributeName = PLMXMLUDMConfigReader.getInstance().GetUDMEntityAttrib( pvAttribute.getValue(), null );
							if (udmAttributeName == null ) {
								udmAttributeName = pvAttribute.getValue();
							}
								
							attrib.setName(udmAttributeName);
							titles = titles + udmAttributeName+";";
						}

						if ( pvAttribute.getName().toString().equals("type") ) {
							String udmdatatypevalue = configReader.GetUDMDataType( pvAttribute.getValue() );
							if (udmdatatypevalue == null ) {
								udmdatatypevalue = pvAttribute.getValue();
							}

							map.SetUDMAttributeType(attrib, udmdatatypevalue );
						}
						
						if ( pvAttribute.getName().toString().equals("value") ) {
							attrib.setContent(pvAttribute.getValue().trim());
						}
					} // End of Attributes
				}
				
				// Each v value is appended in document order and duplicates are kept. Attribute
				// names here are compared through QName.toString(), which prefixes a namespace URI
				// in braces, so only an unqualified v matches.
				if(nextEvent.asStartElement().getName().getLocalPart().equals("Value")){
					if(valueList == null )
						valueList = new ArrayList<>();
					
					@SuppressWarnings("unchecked")
					Iterator<Attribute> pvAttributes = pvStartElement.getAttributes(); 
					
					while(pvAttributes.hasNext()){
						Attribute pvAttribute = pvAttributes.next();						
						if ( pvAttribute.getName().toString().equals("v") )
							valueList.add(pvAttribute.getValue());
					}// End of Attributes
				}
			}
			
			if(nextEvent.isEndElement()) {
				EndElement pvEndElement = nextEvent.asEndElement();
				
				if("UserValue".equals(pvEndElement.getName().getLocalPart())) {
					if(data != null && data.length() > 0 ) {
						if ( data.length() > 0  && data.endsWith(udmxmlAttribDel) ) {
							int udmxmlAttribDelLen = udmxmlAttribDel.length();
							data = data.substring(0, data.length()- udmxmlAttribDelLen);
							logger.debug("Attribute value: " + data);
						}
						attrib.setContent(data.trim());
					}
					data = new String();
				}
								
				// The lookup key is the runtime simple class name plus the end tag's local name,
				// so renaming this class changes which tags end the loop. End tags not listed for
				// this parser, such as those of children, let reading continue.
				if(PdmSysConfigReader.getInstance().isPlmxmlTag4Parser(this.getClass().getSimpleName(), pvEndElement.getName().getLocalPart()) )
					break;
			}
		} 

		// Option is an inner class, so it needs an enclosing PLMXMLElements instance. Its
		// inherited id stays null here, because only the Option-specific fields are set, and id
		// itself is null if the element had no id attribute.
		PLMXMLElements optPLMXMLObj = new PLMXMLElements();
		PLMXMLElements.Option plmxmlOption = optPLMXMLObj.new Option();
		plmxmlOption.setOptionId(id);
		plmxmlOption.setOptionName(name);
		plmxmlOption.setOptionScope(scope);
		plmxmlOption.setOptionValueList(valueList);
		map.setOptionsMap(id, plmxmlOption);

		logger.debug("Exiting OptionParser");
		return true;
	}
	

	
	/**
	 * Returns true without reading, since parse has already consumed events through the option's
	 * closing tag.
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
