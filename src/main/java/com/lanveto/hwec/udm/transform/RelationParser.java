/*
 * Handles one Relation element of a UDM stream on the plain PLMXML path. It takes the left and
 * right reference ids from the start tag, reads on to the Relation end tag while collecting
 * timestamp attribute text, and records the pair as a "left-right" key in the map manager. The key
 * also enters the current-type list when that text matches the current representation type.
 */
package com.lanveto.hwec.udm.transform;

import com.lanveto.hwec.common.PDMConnErrorHandler;
import com.lanveto.hwec.common.UDMTOPLMXMLConstants;
import com.lanveto.hwec.config.PLMXMLUDMConfigReader;
import com.lanveto.hwec.udm.interfaces.IComponentParser;
import com.lanveto.hwec.udm.map.MapManager;
import com.lanveto.hwec.udm.map.MapMgrPlmxml;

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
 * Parser to extract model information from the relation elements.
 */
public class RelationParser extends UDMTOPLMXMLConstants
        implements IComponentParser
{
    
    static Logger logger = LogManager.getLogger("com.lanveto.hwec.udm");
    /**
     * Expects the reader just after se, the Relation start tag, and leaves it just after the
     * Relation end tag. mapManager must be a MapMgrPlmxml or the casts throw ClassCastException.
     * Always returns true.
     */
    @Override
    synchronized
    public boolean parse(XMLEventReader reader, XMLEvent event, StartElement se, MapManager mapManager,
            PLMXMLUDMConfigReader configReader,
            PDMConnErrorHandler errorHandler) throws XMLStreamException {

        logger.debug("Entering RelationParser");
        boolean retVal = true;
        
        String leftRefId = null,
               rightRefId = null,
               crTypeVal = null,
               attName = null;
        String attVal = ""; //$NON-NLS-1$
        
        // Get attributes
        Iterator <?> attributes = se.getAttributes();
        while (attributes.hasNext()) {

            Attribute attribute = (Attribute) attributes.next();

            if(  attribute.getName().getLocalPart().equals( "leftRefId" ) ) {

                leftRefId = attribute.getValue();
            }
            if( attribute.getName().getLocalPart().equals( "rightRefId" ) ) {
                
                rightRefId = attribute.getValue();
            }
            // content definition type, only needed when exporting the current representation
            if ( attribute.getName().getLocalPart().equals( "contentDefinitionType" ) && mapManager.isExportCurrentRep() ) {
                
                // crTypeVal stays null unless the map manager exports the current representation,
                // which turns off the current-representation step after the loop.
                crTypeVal = attribute.getValue();
            }
        }
        logger.debug("Parsing ...leftRefId: " + leftRefId + "...rightRefId: " + rightRefId);
        boolean endRelation = false;
        XMLEvent relationEvent ;
        // Stops at the first Relation end tag, since nested Relation elements are not tracked; an
        // exhausted reader also ends the loop.
        while (reader.hasNext() && !endRelation) {

            relationEvent = reader.nextEvent();
            if( relationEvent.isStartElement()) {
                StartElement relationSE = relationEvent.asStartElement();
                String relationStartLN = relationSE.getName().getLocalPart();

                if( relationStartLN.equals("Attribute")) {
                    Iterator <?> it = relationSE.getAttributes();
                    while (it.hasNext()) {
                        Attribute attr1 = (Attribute) it.next();
                        // QName.toString puts a namespace in braces before the local part, so only
                        // an unqualified name attribute matches.
                        if( attr1.getName().toString().equals("name")) {
                            
                            // The config mapping is tried first and an unmapped value is kept as
                            // written, so a name that maps to, or literally is, "timestamp"
                            // enables text capture.
                            attName =  PLMXMLUDMConfigReader.GetPLMXMLFormAttrib( attr1.getValue() );
                            if( attName == null ) {
                                attName = attr1.getValue();
                            }
                        }
                    }
                }
            }
            // attName is not reset when an Attribute closes, so text keeps being appended while
            // the most recent named Attribute was "timestamp" in any letter case, and the texts of
            // several such Attributes are joined.
            if( relationEvent.isCharacters()) {//Get the value of attribute if we are in the "Attribute" element
                if ( attName != null && attName.compareToIgnoreCase("timestamp") == 0 ){
                    attVal += relationEvent.asCharacters().getData();
                }
            }        

            if( relationEvent.isEndElement()) {//Get the type for default representation if we are in the "EndElement"
                EndElement endElement = relationEvent.asEndElement();
                String endTag = endElement.getName().getLocalPart();
                if ( endTag.equals("Attribute") && attVal.trim().length() > 0 ){       
                    logger.debug("For relation: " + leftRefId + "-" + rightRefId + "  ...attribute: " + attName + "  ...value: " + attVal.trim());
                }
                if( endTag.equals("Relation")) {
                    attVal = attVal.trim();
                    endRelation = true ;
                }
            }
        }         
        // Example: left "A", right "B", current type " Design " and collected text "design"
        // compare equal after trimming and ignoring case, so "A-B" goes to the current-type list.
        // The key is then added to the relation list in every case.
        if ( mapManager.getUdmRepCurrentType() != null && attVal.length() > 0 ){
            if ( attVal.compareToIgnoreCase(mapManager.getUdmRepCurrentType().trim()) == 0 ){
                logger.debug("Make relation: " + leftRefId + "-" + rightRefId + " a default relation.");
                ((MapMgrPlmxml)mapManager).addToCurrentTypeRelationList(leftRefId + "-" + rightRefId );
            }
        }        
        // Add relation to Map
        ((MapMgrPlmxml)mapManager).setRelationList(  leftRefId + "-" + rightRefId  );
        // Check the current Repository
        if(   crTypeVal != null && crTypeVal.compareToIgnoreCase("UDMRelCurrentRep") == 0  ) {

            ((MapMgrPlmxml)mapManager).setCurrentReprForOccurrencePart( leftRefId, rightRefId );
        }

        logger.debug("Exiting RelationParser");
        return retVal;
    }

    /**
     * Returning false makes StaxUDMParser.parse stop and return false if this parser is registered
     * for a VisMockup translator; no events are consumed.
     */
    @Override
    public boolean parseVism(XMLEventReader reader, XMLEvent event, StartElement se, MapManager mapManager, PLMXMLUDMConfigReader configReader, AbstractTranslator trModelCl,
            PDMConnErrorHandler errorHandler) throws XMLStreamException
    {
        // Not used for Vismockup exports
        return false;
    }
}
