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
import com.lanveto.udm.schema.udm2.PartCType;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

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
 * 
 * Parser for ProductRevisionView element in PLMXML
 *
 */

public class ProductRevisionViewParser extends PDMConstants implements ComponentParser {
	
	static Logger logger = LogManager.getLogger("com.lanveto.hwec.plmxml");

	/**
	 * For the explanation of the parameters list, please refer to abstract method
	 * declaration in ComponentParser interface.
	 */
	@Override
	public synchronized boolean parse(XMLEventReader reader, XMLEvent event, StartElement element, MapManager manager, PLMXMLUDMConfigReader configReader, MarshalXmlEventToFile PlmxmlCache, PDMConnErrorHandler errHandler) throws XMLStreamException {
	
		logger.debug("Entering ProductRevisionViewParser");
		
		// Product revision view parsed from PLMXML
		PLMXMLProdRevView prodRevView = new PLMXMLProdRevView();

		// Product revision view parsed in UDMXML
		PartCType product = new PartCType();
		
		// Part attributes
		AbstractBaseEntity.Attributes partAttrs = new AbstractBaseEntity.Attributes();
		AttributeCType attr = new AttributeCType();

		// Root items must already be known from earlier parsing.
		List<String> rootEleList = manager.getUDMRootItems();
		
		// With no root items, an instance-graph file skips this view entirely. Nothing is cached
		// or stored, and the child events are left unread for the caller. Without an instance
		// graph, an empty root list is an error.
		if (rootEleList==null || rootEleList.size()==0) {
			if (manager.getInstanceGraphRootList()!=null) {
				// skip occurrence under this ProductRevisionView element if instance graph is being parsed when it is a VisMockup file
				logger.debug("Skipping an Occurrence element, found in VisMockup file. "
						+ "InstanceGraph elements are being parsed instead.");
				return true;
			}else {
				errHandler.ThrowError("Root element Id is null.");
				return false;
			}
		}
		
		// translator passed on to the Representation parser
		UdmToUdmTranslator translator = UdmToUdmTranslator.getInstance();
		// Checked before anything is written to the cache, so this failure leaves no partial
		// element there.
		if (translator==null)
		{
			errHandler.ThrowError("Cannot get UDMv1-UDMv2 translation instance.");
			return false;
		}
		
		// write ProductRevisionView element, including its attributes, to PLMXML cache file
		PlmxmlCache.outputToPlmxmlCacheXml(event);
		
		// parse ProductRevisionView element
		Iterator<Attribute> iter = element.getAttributes();
		while (iter.hasNext()) {
			Attribute _attr = iter.next();
			// Add any attributes of element.
			if (_attr.getName().getLocalPart().equals("id")) {
				String attrValue = _attr.getValue();
				prodRevView.setId(attrValue);
				logger.debug("ProductRevisionView Id: "+attrValue);				
				
				// Use the Id as both part Id and externalID
				product.setId(attrValue);
				// The raw id attribute, with its hash kept, serves as both part id and external
				// id. It is the value that the product instances' partRef is compared with below.
				product.setExternalID(attrValue);
			}
			// In Sm mode the name is ignored and no display name is set.
			if (!GenericUtils.isSm() && _attr.getName().getLocalPart().equals("name")) {
				String attrValue = _attr.getValue();
				prodRevView.setName(attrValue);
				logger.debug("ProductRevisionView Name: "+attrValue);							

				product.setDisplayName(attrValue);
			}
			if (_attr.getName().getLocalPart().equals("revisionRef")) {
				String attrValue = _attr.getValue();
				// The hash-stripped revisionRef becomes the root proto item below.
				attrValue = GenericUtils.RemoveLeadingHash(attrValue);
				prodRevView.setRevisionRef(attrValue);
				logger.debug("ProductRevisionView Revision Ref: "+attrValue);				
			}
			if (_attr.getName().getLocalPart().equals("instanceRefs")) {
				String attrValue = _attr.getValue();
				prodRevView.setInstanceRefs(attrValue);
				logger.debug("ProductRevisionView Instance Refs: "+attrValue);				
			}
			if (_attr.getName().getLocalPart().equals("type")) {
				String attrValue = _attr.getValue();
				prodRevView.setType(attrValue);
				logger.debug("ProductRevisionView type: "+attrValue);				
			}							
		}
		
		// parse child elements of ProductRevisionView element
		while (reader.hasNext()) {
			// Reads up to the end tag that PdmSysConfigReader lists for this parser.
			XMLEvent evt = reader.nextEvent();
			if (evt.isStartElement()) {
				StartElement e = evt.asStartElement();
				if(evt.asStartElement().getName().getLocalPart().equals("UserValue")) {
					Iterator<Attribute> iterAttr = e.getAttributes();
					attr = new AttributeCType();
					attr.setType(AttribSType.STRING);				          
					while (iterAttr.hasNext()) {
						Attribute _attr = iterAttr.next();
						if (_attr.getName().toString().equals("title")) {
							// if there is no entry of the attribute in UDM-PLMXML configuration file, 
							// then keep the name as in original PLMXML file
							String replacedName = PLMXMLUDMConfigReader.getInstance().GetUDMEntityAttrib(_attr.getValue(),null);
							if (replacedName==null)
								replacedName = _attr.getValue();
							attr.setName(replacedName);
						}	            
						if (_attr.getName().toString().equals("type")) {
							String replacedName = configReader.GetUDMDataType(_attr.getValue());
			            	// if there is no data type field for the "type" attribute in the given element tag in 
			            	// UDM-PLMXML configuration file, then pass on the type as given in the PLMXML file.
			            	if (replacedName==null)
			            		replacedName = _attr.getValue(); 
							manager.SetUDMAttributeType(attr, replacedName);
						}
						if (_attr.getName().toString().equals("value")) {
							attr.setContent(_attr.getValue().trim());
							if (UDMGenHelper.isNonASCIIChar(_attr.getValue().trim()))
								attr.setValueutf8(_attr.getValue().trim());
						}
					}
				}
				
				// start Representation element
				if(evt.asStartElement().getName().getLocalPart().equals("Representation")) {
					// The Representation and Occurrence parsers read from the same reader, so
					// events they consume never reach this loop.
					RepresentationParser parser = new RepresentationParser(prodRevView);
					parser.parse(reader, evt, manager, configReader, translator, errHandler);
				}	         
				
				// start Occurrence element
				if(evt.asStartElement().getName().getLocalPart().equals("Occurrence")) {
					OccurrenceParser parser = new OccurrenceParser(prodRevView);
					parser.parse(reader, evt, evt.asStartElement(), manager, configReader, PlmxmlCache, errHandler);
				}
				
				if(evt.asStartElement().getName().getLocalPart().equals("ApplicationRef")) {
					PlmxmlCache.outputToPlmxmlCacheXml(evt);
				}
			} 
			
			if (evt.isEndElement()) {
				EndElement endElement = evt.asEndElement();
				if(endElement.getName().getLocalPart().equals("UserValue")){
					// Same rule as for product instances: a value is kept when string-typed or
					// when its content is numeric. Null or empty content of other types is
					// dropped.
					boolean isString = manager.IsUDMAttributeString(attr.getType().toString());
					if(!isString){
						isString=NumberUtils.isNumber(attr.getContent());
					}
					if(isString){
						partAttrs.getAttribute().add(attr);
					}	          
				}

				if(endElement.getName().getLocalPart().equals("ApplicationRef")) {	
		        	PlmxmlCache.outputToPlmxmlCacheXml(evt);
				}
		        
				// Find the closing tag of the child element for defining tags for global parser
				if (PdmSysConfigReader.getInstance().isPlmxmlTag4Parser(this.getClass().getSimpleName(), endElement.getName().getLocalPart())) {
					// write closing tag to PLMXML cache file
					PlmxmlCache.outputToPlmxmlCacheXml(evt);
					break;
				}
			}
		}
		
		// -- Set content definition types ----------
		String contDefType = configReader.GetUDMContentDefType("ProductRevision");
		// A failure here comes after the children are consumed and cached, and the view is not
		// stored.
		if (contDefType == null)
		{
			errHandler.ThrowError("Cannot get content definition type for ProductRevision");
			return false;
		}
		prodRevView.setContentDef(contDefType);                
		
		// Done with Part instance attribute mapping
		manager.setProdRevViewMap(prodRevView.getId(), prodRevView);
		logger.debug("ProductRevisionView Id: "+prodRevView.getId());
		logger.debug("ProductRevisionView contDefType: "+contDefType);
		// Stored even when empty, unlike product-instance attributes.
		manager.setProdRevAttr(prodRevView.getId(), partAttrs);
		
		// set the root proto part from the root product instance referencing this view
	    Map<String, ?> prodInstMap = manager.getProductInstanceMap();
	    // Only product instances parsed before this view are seen. Their keys carry the ".p"
	    // suffix, so root items must use that form to match. Each matching root instance sets the
	    // same revisionRef again.
	    for (String pId : prodInstMap.keySet()) {
			PLMXMLProdInst prodInstData = (PLMXMLProdInst) prodInstMap.get(pId);

			// The comparison ignores case, so a partRef "ABC" matches a view id "abc".
			if (prodInstData.getPartRef().compareToIgnoreCase(prodRevView.getId())==0) {
				if (rootEleList.contains(pId) && prodRevView.getRevisionRef()!=null) {
					manager.setUDMRootProtoItem(prodRevView.getRevisionRef());
					logger.debug("Got root proto part from \"ProductRevisionView\" element: "+prodRevView.getRevisionRef()+
							" for root occurrence part: "+pId);	
				}
			}
		}

		logger.debug("Exiting ProductRevisionViewParser");
		
		return true;
	}

	/**
	 * For the explanation of the parameters list, please refer to abstract method
	 * declaration in ComponentParser interface.
	 */
	@Override
	public synchronized boolean parseEndElement(XMLEventReader reader, XMLEvent event, EndElement element, MapManager manager, PLMXMLUDMConfigReader configReader, MarshalXmlEventToFile PlmxmlCache, PDMConnErrorHandler errHandler) throws XMLStreamException {
		return true;
	}

}
