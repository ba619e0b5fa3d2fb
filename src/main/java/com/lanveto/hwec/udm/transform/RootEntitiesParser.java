/*
 * Finds the top occurrence id in a RootEntities element from the text read by the end of an ItemId
 * element. The plain path stores it, with a derived product view id, in the shared
 * PlmxmlDataHolder and links the two in the map manager's relation list. The VisMockup path stores
 * it as the top model occurrence id unless one was set earlier. Both paths keep reading until the
 * reader has no events left.
 */
package com.lanveto.hwec.udm.transform;

import com.lanveto.hwec.common.GenericUtils;
import com.lanveto.hwec.common.PDMConnErrorHandler;
import com.lanveto.hwec.common.UDMTOPLMXMLConstants;
import com.lanveto.hwec.config.PLMXMLUDMConfigReader;
import com.lanveto.hwec.udm.interfaces.IComponentParser;
import com.lanveto.hwec.udm.map.MapManager;
import com.lanveto.hwec.udm.map.MapMgrPlmxml;
import com.lanveto.hwec.udm.map.MapMgrVisMockup;
import com.lanveto.hwec.udm.plmxml.PlmxmlDataHolder;

import javax.xml.stream.XMLEventReader;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.events.EndElement;
import javax.xml.stream.events.StartElement;
import javax.xml.stream.events.XMLEvent;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Parser to get the top model occurrence id
 */
public class RootEntitiesParser extends UDMTOPLMXMLConstants
        implements IComponentParser
{
    
    static Logger logger = LogManager.getLogger("com.lanveto.hwec.udm");
    /**
     * Reads to the end of the stream rather than to the RootEntities end tag, so the dispatching
     * loop in StaxUDMParser sees no later elements. Example: a stripped id "X" gives view id
     * "X_prodView" and relation key "X_prodView-X". mapManager must be a MapMgrPlmxml. Always
     * returns true.
     */
    @Override
    public boolean parse(XMLEventReader reader, XMLEvent event, StartElement se, MapManager mapManager,
            PLMXMLUDMConfigReader configReader,
            PDMConnErrorHandler errorHandler) throws XMLStreamException {
        
        boolean retVal = true;
        // Never cleared, so at each ItemId end it holds all text read since the call began,
        // including whitespace between tags.
        String attVal = "";            
        // Get holder instance
        PlmxmlDataHolder pdh = PlmxmlDataHolder.getInstance();
        // Get the root occurrence id
        while (reader.hasNext()) {

            XMLEvent loopEvent = reader.nextEvent();
            StartElement se2 = null;
            if( loopEvent.isStartElement()) {
                se2 = loopEvent.asStartElement();
            }
            if( loopEvent.isCharacters()) {
                attVal += loopEvent.asCharacters().getData();
            }        
            if( loopEvent.isEndElement()) {
                EndElement endElement = loopEvent.asEndElement();
                String endTag = endElement.getName().getLocalPart();                
                if ( endTag.equals("ItemId") && attVal.trim().length() > 0 ){
                    // The trimmed text and ":0" go to GenericUtils.stripLastCharactersFromString,
                    // whose result serves as the id.
                    String idVal = GenericUtils.stripLastCharactersFromString( attVal.trim(),":0");
                    // Check the holder first
                    if ( pdh.getProductViewId() == null && pdh.getProductViewTopOccurrenceId() == null ) {
                        // Store the ids
                        pdh.setProductViewId(idVal + "_prodView");
                        // The holder is a singleton, so only the first ItemId with text is stored,
                        // across all calls made while both ids are null; later ones are ignored.
                        pdh.setProductViewTopOccurrenceId(idVal);                        
                        // Store them together
                        ((MapMgrPlmxml)mapManager).setRelationList( idVal + "_prodView-" + idVal  );
                    }
                }
            }                    
        }
          
        return retVal;
    }

    /**
     * Returns true in every case; mapManager must be a MapMgrVisMockup or the cast throws
     * ClassCastException.
     */
    @Override
    public boolean parseVism(XMLEventReader reader, XMLEvent event, StartElement se, MapManager mapManager, PLMXMLUDMConfigReader configReader, AbstractTranslator trModelCl,
            PDMConnErrorHandler errorHandler) throws XMLStreamException
    {
        // Do minimal parsing and store top occurrence id
        String attVal = "";            
        MapMgrVisMockup visMockupMapMgr = (MapMgrVisMockup) mapManager;
        String rootOccurrId = null;
        // Get the root occurrence id
        while (reader.hasNext()) {

            XMLEvent loopEvent = reader.nextEvent();
            StartElement se2 = null;
            if( loopEvent.isStartElement()) {
                se2 = loopEvent.asStartElement();
            }
            if( loopEvent.isCharacters()) {
                attVal += loopEvent.asCharacters().getData();
            }        
            if( loopEvent.isEndElement()) {
                EndElement endElement = loopEvent.asEndElement();
                String endTag = endElement.getName().getLocalPart();                
                if ( endTag.equals("ItemId") && attVal.trim().length() > 0 ){
                    String idVal = GenericUtils.stripLastCharactersFromString( attVal.trim(),":0");
                    // Check the map manager first 
                    rootOccurrId = visMockupMapMgr.getUDMTopModelOccurrId();
                    // An id that is already set wins and is only logged; otherwise the parsed id
                    // is stored and the root occurrence is marked as used.
                    if(rootOccurrId == null) {
                        // Set the id
                        visMockupMapMgr.setUDMTopModelOccurrId(idVal);
                        visMockupMapMgr.setRootOccurrenceUsed(true);
                        
                        logger.debug("Set top occurrence id to " + idVal + ". The id was parsed from RootEntites element.");
                    }
                    else {
                        logger.debug("top occurrence id " + rootOccurrId + " was already set while parsing UDMBOA element.");
                    }
                }                  
            }                
        }
        
        return true;
    }    
}
