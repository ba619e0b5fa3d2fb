package com.lanveto.hwec.udm.transform;

import com.lanveto.hwec.common.PDMConnErrorHandler;
import com.lanveto.hwec.config.PLMXMLUDMConfigReader;
import com.lanveto.hwec.udm.interfaces.IComponentParser;
import com.lanveto.hwec.udm.map.MapManager;

import java.util.HashMap;
import java.util.Map;

import javax.xml.stream.XMLEventReader;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.events.StartElement;
import javax.xml.stream.events.XMLEvent;

/**
 * Parser for STAX based UDM representation
 *
 */
public class StaxUDMParser
{
    // Map to store the component parsers
    private Map <String, IComponentParser> regParsersMap = new HashMap<String, IComponentParser>();
    /**
     * Must be set before parse, which calls isVisMockup on it for every element that has a
     * registered parser.
     */
    private AbstractTranslator m_translatorClassInstance ;
    
    /**
     * @param reader event reader over the UDM document
     * @param mapManager map manager receiving the parsed data
     * @param configReader configuration reader
     * @param errorHandler error handler
     * @return status
     * @throws XMLStreamException
     */
    synchronized public boolean parse (XMLEventReader reader, MapManager mapManager,
            PLMXMLUDMConfigReader configReader,
            PDMConnErrorHandler errorHandler ) throws XMLStreamException
    {
        XMLEvent xmlEvent = null;
        StartElement se = null;
        // Read the events
        while( reader.hasNext() ) {
            xmlEvent = reader.nextEvent();
            if( xmlEvent.isStartElement()) {
                se = xmlEvent.asStartElement();
                String sLocalName = se.getName().getLocalPart();
                // Elements without a registered parser are skipped. A sub-parser reads further
                // events from the same reader, so this loop continues after whatever it consumed.
                if( regParsersMap.containsKey( sLocalName )) {
                    IComponentParser parser = regParsersMap.get( sLocalName );
                    if(m_translatorClassInstance.isVisMockup()) 
                    {
                        // Use vismockup specific parser
                        boolean retVal = parser.parseVism(reader, xmlEvent, se, mapManager, configReader, m_translatorClassInstance, errorHandler);
                        // A false result from any sub-parser aborts the whole parse and leaves the
                        // remaining events unread.
                        if( retVal == false ) { 
                            return false; 
                        }
                    }
                    else 
                    {
                        // Use plmxml specific parser                    
                        boolean retVal = parser.parse( reader, xmlEvent, se, mapManager, configReader, errorHandler );
                        if( retVal == false ) {
                            return false;
                        }
                    }
                }
            }
        }
        return true;
    }

    /**
     * @param keyName element local name handled by the parser
     * @param parser parser to register
     */
    synchronized public void registerParser (String keyName, IComponentParser parser ) {
        
        // Keys are local names only, so namespaces are ignored; registering the same name again
        // replaces the earlier parser.
        regParsersMap.put( keyName, parser);
    }
    
    /**
     * @param m_translatorClassInstance translator in use
     */
    public void setTranslatorClassInstance(AbstractTranslator m_translatorClassInstance)
    {
        this.m_translatorClassInstance = m_translatorClassInstance;
    }
}
