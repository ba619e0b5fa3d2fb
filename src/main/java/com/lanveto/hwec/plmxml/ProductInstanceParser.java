package com.lanveto.hwec.plmxml;

import com.lanveto.hwec.common.GenericUtils;
import com.lanveto.hwec.common.MarshalXmlEventToFile;
import com.lanveto.hwec.common.PDMConnErrorHandler;
import com.lanveto.hwec.common.PDMConstants;
import com.lanveto.hwec.common.UDMGenHelper;
import com.lanveto.hwec.config.PLMXMLUDMConfigReader;
import com.lanveto.hwec.config.PdmSysConfigReader;
import com.lanveto.hwec.plmxml.map.MapManager;
import com.lanveto.udm.schema.udm2.AbstractBaseEntity;
import com.lanveto.udm.schema.udm2.AttribSType;
import com.lanveto.udm.schema.udm2.AttributeCType;

import java.util.ArrayList;
import java.util.Iterator;

import javax.xml.stream.XMLEventReader;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.events.Attribute;
import javax.xml.stream.events.Characters;
import javax.xml.stream.events.EndElement;
import javax.xml.stream.events.StartElement;
import javax.xml.stream.events.XMLEvent;

import org.apache.commons.lang.math.NumberUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * 
 * Parser for ProductInstance element in PLMXML
 *
 */

public class ProductInstanceParser extends PDMConstants implements ComponentParser {
	
	static Logger logger = LogManager.getLogger("com.lanveto.hwec.plmxml");

	/**
	 * For the explanation of the parameters list, please refer to abstract method
	 * declaration in ComponentParser interface.
	 */
	@Override
	public synchronized boolean parse(XMLEventReader reader, XMLEvent event, StartElement element, MapManager manager, PLMXMLUDMConfigReader configReader, MarshalXmlEventToFile PlmxmlCache, PDMConnErrorHandler errHandler) throws XMLStreamException {

		// id in UDM part
		String partId = null;
		
		// ProductInstance instance parsed from PLMXML
		PLMXMLProdInst pi = new PLMXMLProdInst();
		
		// Part attributes
		AbstractBaseEntity.Attributes partAttrs = new AbstractBaseEntity.Attributes();
		// Replaced by a fresh object at each UserValue start tag; the UserValue end-tag branch
		// below adds whichever object was created last.
		AttributeCType attr = new AttributeCType();
		
		// Only the first ApplicationRef child supplies version and label. Later ones are still
		// copied to the cache, but their attributes are ignored.
		boolean isApplicationRefProcessed = false;
		
		// write ProductInstance element, including its attributes, to PLMXML cache file
		PlmxmlCache.outputToPlmxmlCacheXml(event);
		
		// Add any attributes of element.
		Iterator<Attribute> iter = element.getAttributes();
		// Only id, name and partRef are kept; other attributes are just logged. partRef goes
		// through RemoveLeadingHash before it is stored, and that result is what
		// ProductRevisionViewParser compares with its own view id.
		while (iter.hasNext()) {
			Attribute _attr = iter.next();
			if (_attr.getName().getLocalPart().equals("id"))
				pi.setId(_attr.getValue());
			if (_attr.getName().getLocalPart().equals("name"))
				pi.setName(_attr.getValue());
			if (_attr.getName().getLocalPart().equals("partRef")) {
				partId = _attr.getValue();
				partId = GenericUtils.RemoveLeadingHash(partId);
				pi.setPartRef(partId);
			}
			
			logger.debug("    " + _attr.getName().getLocalPart() + ": " + _attr.getValue());
		}
	
		// Set by a Transform start tag and consumed by the very next event, which is expected to
		// be the matrix text.
		boolean isTransform = false;
	    // Reads up to the end tag that PdmSysConfigReader lists for this parser. If the stream
	    // ends first, the loop just stops and the instance is still stored.
	    while (reader.hasNext()) {
	      XMLEvent evt = reader.nextEvent();
	      if (evt.isStartElement()) {
	        StartElement e = evt.asStartElement();
	        if(evt.asStartElement().getName().getLocalPart().equals("UserValue")) {
	          Iterator<Attribute> iterAttr = e.getAttributes();
	          attr = new AttributeCType();
	          attr.setType(AttribSType.STRING);				          
	          while (iterAttr.hasNext()) {
	            Attribute _attr = iterAttr.next();
	            // Compares the whole QName text. For a namespaced attribute that text has the form
	            // "{uri}name" and would not match.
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
	        
	        if(evt.asStartElement().getName().getLocalPart().equals("Transform")) {
	        	// write Transform tag to PLMXML cache file
	        	PlmxmlCache.outputToPlmxmlCacheXml(evt);
					          
	        	// set flag indicating that the next event holds the relative transform 
	        	// matrix of the ProductInstance element, whose translation part may 
	        	// need to be scaled.
	        	isTransform=true;
	        	// Skips the rest of this pass, so the start tag itself is neither treated as the
	        	// matrix nor checked again as an ApplicationRef.
	        	continue;
	        }

			if(evt.asStartElement().getName().getLocalPart().equals("ApplicationRef")) {
				PlmxmlCache.outputToPlmxmlCacheXml(evt);
				// Add any attributes of ApplicationRef element.
				Iterator<Attribute> iterAttr = e.getAttributes();						
				while (iterAttr.hasNext()) {
					Attribute _attr = iterAttr.next();
					if (_attr.getName().toString().equals("version") && isApplicationRefProcessed == false) {
						pi.setAppRefVersion(_attr.getValue());
					}
					if (_attr.getName().toString().equals("label") && isApplicationRefProcessed == false) {
						pi.setAppRefLabel(_attr.getValue());
					}
				}
				isApplicationRefProcessed = true;
			}
		}
					
	    if(isTransform) {
		     // Only a text event is scaled. Whatever event follows the Transform tag is still
		     // written to the cache and clears the flag.
		     if(evt.isCharacters()) {
		    	 Characters data = evt.asCharacters();
					
		    	 // skip data that is only a carriage return
		    	 if (data.getData().compareTo("\n")!=0) {

		        	 // call method of GenericUtils to scale translation part of matrix in case
		        	 // current scale factor is inconsistent with the one stated in the PLMXML file (header).
		    		 ArrayList<Double> transfMtx = GenericUtils.scaleTranslationInTransfMtx(data.getData(), 
		    					    PLMXMLUDMConfigReader.getInstance().getTransformScaleFactor());
		        	 
		        	 if (transfMtx!=null) {
		        		 // Joins the scaled values with single spaces and trims the last one, e.g.
		        		 // [1.0, 0.0, 2.5] becomes "1.0 0.0 2.5".
		        		 String trimmedData = "";
		        		 for (Double i:transfMtx) {
		        			 trimmedData = trimmedData + i.toString() + " ";
		        		 }
		        		 pi.setTransfMatrix(trimmedData.trim());
		        		 logger.debug("Set relative transform matrix ["+trimmedData.trim()+"] for part Id ["+pi.getId()+"].");
		        	 }else {
		        		 // no usable matrix, so it is not written to UDMXML file
						String infoLine = "Relative transformation matrix for part Id \""+ pi.getId() + "\" is not written to UDMXML file.";
						logger.info(infoLine);
		        	 }
		        	 
		    	 }
		     }

		     // write the matrix event to PLMXML cache file
		     PlmxmlCache.outputToPlmxmlCacheXml(evt);

		     // set "isTransform" back to false		     
		     isTransform = false;

		  }
	
	      if (evt.isEndElement()) {
	        EndElement endElement = evt.asEndElement();
	        if(endElement.getName().getLocalPart().equals("UserValue")){
	          	// A UserValue is kept when its type counts as a string in the manager, or else
	          	// when its content parses as a number. NumberUtils.isNumber returns false for null
	          	// or empty content, so such non-string values are dropped.
	          	boolean isString = manager.IsUDMAttributeString(attr.getType().toString());
	          	if(!isString){
	          		isString=NumberUtils.isNumber(attr.getContent());
	          	}
	          	if(isString){
	          		partAttrs.getAttribute().add(attr);
	          	}	          
	        }

			if(endElement.getName().getLocalPart().equals("ApplicationRef")
					|| endElement.getName().getLocalPart().equals("Transform"))
				PlmxmlCache.outputToPlmxmlCacheXml(evt);
	        		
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
		// Failing here returns before the instance is stored, although its child events are
		// already consumed and copied to the cache.
		if (contDefType == null)
		{
			errHandler.ThrowError("Cannot get content definition type for ProductRevision");
			return false;
		}
		pi.setContentDef(contDefType);                

		// May be null and is stored as is; only the ProductRevision type is checked.
		contDefType = configReader.GetUDMContentDefType("Occurrence");
		pi.setOccurrContentDef(contDefType);
        
		// Done with ProductInstance instance attribute mapping
		// Save the pi to the HashMap
		manager.setProductInstanceMap(pi.getId()+".p", pi);

		// Every map entry for one instance uses the key id + ".p". ProductRevisionViewParser
		// matches these keys against the root item list, so root items must carry the same suffix.
		// partId is null when the element had no partRef.
		manager.appendProdInstanceToParRefMap(pi.getId()+".p", partId);		
        
		// Attributes are registered only when at least one UserValue was kept.
		if (partAttrs.getAttribute().size()>0)
			manager.setProdInstAttr(pi.getId()+".p", partAttrs);
		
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
