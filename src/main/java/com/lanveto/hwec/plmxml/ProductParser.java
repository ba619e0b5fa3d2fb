/*
 * Reads a PLMXML Product element and registers it as a UDM part with the MapManager. parse first
 * requires a PDM system version and a ProductRevision content definition type, and, when
 * GenericUtils.isSm() is true, a first UDM root item; if any is missing it reports through
 * errHandler and returns false. It then folds the element's attributes and its ApplicationRef
 * children's attributes into one delimited key=value string and consumes events up to this
 * parser's configured closing tag. It stores that string and the productId as attributes, picks an
 * externalID and saves the part. partAttrs is a field rebuilt on every call, and both methods are
 * synchronized on the instance.
 */
package com.lanveto.hwec.plmxml;

import com.lanveto.hwec.common.GenericUtils;
import com.lanveto.hwec.common.MarshalXmlEventToFile;
import com.lanveto.hwec.common.PDMConnErrorHandler;
import com.lanveto.hwec.common.PDMConstants;
import com.lanveto.hwec.config.PLMXMLUDMConfigReader;
import com.lanveto.hwec.config.PdmSysConfigReader;
import com.lanveto.hwec.plmxml.map.MapManager;
import com.lanveto.udm.schema.udm2.AbstractBaseEntity;
import com.lanveto.udm.schema.udm2.AttributeCType;
import com.lanveto.udm.schema.udm2.PartCType;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.xml.stream.XMLEventReader;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.events.Attribute;
import javax.xml.stream.events.EndElement;
import javax.xml.stream.events.StartElement;
import javax.xml.stream.events.XMLEvent;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * 
 * Parser for Product element in PLMXML
 *
 */

public class ProductParser extends PDMConstants implements ComponentParser {
	
	static Logger logger = LogManager.getLogger("com.lanveto.hwec.plmxml");

	// part attributes
	private AbstractBaseEntity.Attributes partAttrs = null;

	/**
	 * For the explanation of the parameters list, please refer to abstract method
	 * declaration in ComponentParser interface.
	 */
	@Override
	public synchronized boolean parse(XMLEventReader reader, XMLEvent event, StartElement element, MapManager manager, PLMXMLUDMConfigReader configReader, MarshalXmlEventToFile PlmxmlCache, PDMConnErrorHandler errHandler) throws XMLStreamException, Exception {

		logger.debug("Entering ProductParser");
		
		// Product instance parsed from PLMXML
		PartCType product = new PartCType();

		String pdmSystemVersion = PLMXMLUDMConfigReader.GetPDMSystemVersion();
		// This check runs before any event is read, so on failure the reader still sits just after
		// the Product start element.
		if (pdmSystemVersion == null) {
			String errLine = "Cannot get PDM System version from configuration file.";
			errHandler.ThrowError(errLine);
			return false;
		}
				
		// Part attributes
		partAttrs = new AbstractBaseEntity.Attributes();
		List<AttributeCType>  favoritesList = new ArrayList<AttributeCType>();
		
		// Parameters for content definition types.
		String contDefType = configReader.GetUDMContentDefType("ProductRevision");
		if (contDefType == null) {
			String errLine = "Cannot get content definition type for ProductRevision";
			errHandler.ThrowError(errLine);
			return false;
		}
		
		String rootElementId = null;

		if (GenericUtils.isSm()) {
			List<String> rootEleList = manager.getUDMRootItems();
			
			// An empty root list leaves rootElementId null, which the next check turns into an
			// error.
			if (rootEleList.size()>0) {
				rootElementId = rootEleList.get(0);
			}
			if (rootElementId==null) {
				errHandler.ThrowError("Root element Id is null.");
				return false;
			}
			logger.debug("Got root Element Id: "+rootElementId);
		}

		// id of Product element in PLMXML file
		String partRevId = null;
		String productId = null;
		String subType = null;
		String accessRefs = null;
		String catalogueId = null;
		String productIdRef = null;
		String productInfo = "";
		
		// Every value in productInfo is wrapped in this delimiter; when the configuration gives
		// none, a single quote is used.
		String delimiter = PLMXMLUDMConfigReader.GetUdmxmlStoredValueDelimiter();
		if (delimiter == null)
			delimiter = "'";
		
		logger.debug("UDM stored value delimiter: "+delimiter);
		
		// Add any attributes of element.
		Iterator<Attribute> iter = element.getAttributes();
		while (iter.hasNext()) {
			Attribute _attr = iter.next();
			if (_attr.getName().getLocalPart().equals("id")) {
				partRevId = _attr.getValue();
				partRevId = GenericUtils.RemoveLeadingHash(partRevId);
				product.setId(partRevId);
				// Example with the default delimiter: an id that RemoveLeadingHash returns as X
				// appends id='X'; and a following name Y appends name='Y'; giving
				// id='X';name='Y';.
				productInfo += ("id=" + delimiter + partRevId + delimiter +";");
				logger.debug("Got Product Id: "+partRevId);
			}
			if (_attr.getName().getLocalPart().equals("name")) {
				String temp = _attr.getValue();
				temp = GenericUtils.RemoveLeadingHash(temp);
				productInfo += ("name=" + delimiter + temp + delimiter +";");
			}
			if (_attr.getName().getLocalPart().equals("subType")) {
				subType = _attr.getValue();
				subType = GenericUtils.RemoveLeadingHash(subType);
				if (subType!=null) {
					productInfo += ("subType=" + delimiter + subType + delimiter +";");
				}
			}
			if (_attr.getName().getLocalPart().equals("accessRefs")) {
				accessRefs = _attr.getValue();
				accessRefs = GenericUtils.RemoveLeadingHash(accessRefs);
				if (accessRefs!=null) {
					// Unlike the other references, accessRefs is passed through RemoveLeadingHash
					// and then prefixed with # before it goes into productInfo.
					accessRefs = "#" + accessRefs;
					productInfo += ("accessRefs=" + delimiter + accessRefs + delimiter +";");
				}
			}
			if (_attr.getName().getLocalPart().equals("catalogueId")) {
				catalogueId = _attr.getValue();
				catalogueId = GenericUtils.RemoveLeadingHash(catalogueId);
				if (catalogueId!=null)
					productInfo += ("catalogueId=" + delimiter + catalogueId + delimiter +";");
			}
			if (_attr.getName().getLocalPart().equals("productId")) {
				productId = _attr.getValue();
				productId = GenericUtils.RemoveLeadingHash(productId);
				// Kept separately because it later feeds PLMXML_PRODUCTREVISION_NAME and serves as
				// the second externalID choice.
				productIdRef = productId;
				if (productId!=null) {
					productInfo += ("productId=" + delimiter + productId + delimiter +";");
				}
			}
		}
		
		logger.debug("Parsing ApplicationRef elements");

		// parse ApplicationRef elements
		while (reader.hasNext()) {
			// Consumes every child event of the Product; only ApplicationRef start tags add to
			// productInfo, in the order their attributes are returned.
			XMLEvent evt = reader.nextEvent();
			if (evt.isStartElement()) {
				StartElement e = evt.asStartElement();
				if(evt.asStartElement().getName().getLocalPart().equals("ApplicationRef")){
					Iterator<Attribute> iterAttr = e.getAttributes();							
					while (iterAttr.hasNext()) {
						Attribute _attr = iterAttr.next();
						// QName.toString() includes the namespace in braces, so only attributes
						// without a namespace match these plain names.
						if (_attr.getName().toString().equals("application")) {
							String attrValue = _attr.getValue();
							productInfo += ("application=" + delimiter + attrValue + delimiter +";");
						}
						if (_attr.getName().toString().equals("label")) {
							String attrValue = _attr.getValue();
							productInfo += ("label=" + delimiter + attrValue + delimiter +";");
						}
						if (_attr.getName().toString().equals("version")) {
							String attrValue = _attr.getValue();
							productInfo += ("version=" + delimiter + attrValue + delimiter +";");
						}
					}
				}
			}
			if (evt.isEndElement()) {
				EndElement endElement = evt.asEndElement();
				// Stops at the first end tag that PdmSysConfigReader assigns to this class's
				// simple name; if none arrives, the loop reads to the end of the stream.
				if (PdmSysConfigReader.getInstance().isPlmxmlTag4Parser(this.getClass().getSimpleName(), endElement.getName().getLocalPart())) {
	                break;                                
	            }
	        }        
		}
		
		if (productInfo!=null) {
			// The whole concatenated string becomes one string attribute; subType is passed along
			// and is null when the Product has no subType.
			manager.AddAttributeToUDMAttributesElement(partAttrs, "PLMXML_PRODUCT_STRING", subType, productInfo, "string");
		}
		
		// productIdRef is null here when the Product has no productId attribute.
		manager.AddAttributeToUDMAttributesElement(partAttrs, "PLMXML_PRODUCTREVISION_NAME", subType, productIdRef, "string");
		logger.debug("Parsed Product info: "+productInfo);

            
		// Done with Product instance attribute mapping
           if(favoritesList != null) {
             Iterator<AttributeCType> ite = favoritesList.iterator();
             while(ite.hasNext()) {
            	 partAttrs.getAttribute().add(ite.next());
             }
           }

           product.setAttributes(partAttrs);
           // externalID precedence is catalogueId, then productId, then the id attribute; for
           // example an empty catalogueId with productId A7 gives A7.
           if (catalogueId!=null && catalogueId.length()>0) {
        	   product.setExternalID(catalogueId);
                logger.debug("Setting catalogueId as externalId: "+catalogueId);
           }else if (productIdRef!=null && productIdRef.length()>0){
        	   product.setExternalID(productIdRef);
                logger.debug("Setting productId as externalId: "+productIdRef);
           }else {
        	   // partRevId is null if the Product carried no id attribute.
        	   product.setExternalID(partRevId);
                logger.debug("Setting partId as externalId: "+partRevId);
           }
           
           PLMXMLPart prt = new PLMXMLPart();
           prt.setPart(product);
           
           // The part is keyed by the id taken from the element's id attribute.
           manager.setPartMap(product.getId(),prt);
           
           logger.debug("Exiting ProductParser");
           
		return true;
	}

	/**
	 * For the explanation of the parameters list, please refer to abstract method
	 * declaration in ComponentParser interface.
	 */
	@Override
	public synchronized boolean parseEndElement(XMLEventReader reader, XMLEvent event, EndElement element, MapManager manager, PLMXMLUDMConfigReader configReader, MarshalXmlEventToFile PlmxmlCache, PDMConnErrorHandler errHandler) throws XMLStreamException {
		// Nothing is left to do at the closing tag, because parse already consumed the Product's
		// children up to its end tag.
		return true;
	}

}
