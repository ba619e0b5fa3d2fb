/*
 * Dispatches a StAX event stream to per-element component parsers held in one shared instance.
 * registerParsers reads from PdmSysConfigReader a map of parser names to lists of PLMXML element
 * names. It creates each parser through getComponentParserInstance and stores it in regParsersMap
 * under every listed element name. parse then pulls events from the reader and, for each start or
 * end element whose local name is a key in that map, hands the reader and event to the matching
 * parser, stopping with false as soon as one reports failure. Registration has to run before
 * parse, because with an empty map parse skips every element and returns true.
 */
package com.lanveto.hwec.plmxml;

import com.lanveto.hwec.common.MarshalXmlEventToFile;
import com.lanveto.hwec.common.PDMConnErrorHandler;
import com.lanveto.hwec.config.PLMXMLUDMConfigReader;
import com.lanveto.hwec.config.PdmSysConfigReader;
import com.lanveto.hwec.plmxml.map.MapManager;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.xml.stream.XMLEventReader;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.events.EndElement;
import javax.xml.stream.events.StartElement;
import javax.xml.stream.events.XMLEvent;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class StaxPLMXMLParser {
	/**
	 * Keyed by element local name only, so namespace prefixes play no part in lookup. Several keys
	 * can point at the same parser object when registerParsers lists more than one element for it.
	 * Every method that reads or writes the map is synchronized on this instance.
	 */
	private Map<String, ComponentParser> regParsersMap = new HashMap<String, ComponentParser>();
	static Logger logger = LogManager.getLogger("com.lanveto.hwec.plmxml");
	
	private StaxPLMXMLParser(){
        // empty constructor to ensure only one instance of singleton is created
	}	    

	// will work for initialization-on-demand holder design pattern
    private static class StaxPLMXMLParserWrapper{    
            /**
             * Created when the holder class is first initialized, which happens on the first
             * getInstance call; the JVM runs class initialization once.
             */
            static StaxPLMXMLParser INSTANCE= new StaxPLMXMLParser();
    } 

    public static StaxPLMXMLParser getInstance(){    
            return StaxPLMXMLParserWrapper.INSTANCE; 
    }
    
    /**
     * Consumes the reader to its end unless a parser fails. A parser gets the live reader, so any
     * events it reads itself never reach this loop, and dispatch resumes with the event after the
     * last one the parser took. Returns true when the stream is exhausted without a failure.
     */
    public synchronized boolean parse(XMLEventReader reader, MapManager mapManager, PLMXMLUDMConfigReader udmConfigReader, MarshalXmlEventToFile xmlFile, PDMConnErrorHandler logUtil) throws XMLStreamException {
    	while (reader.hasNext()) {
		    XMLEvent event = reader.nextEvent();
		    if (event.isStartElement()) {
		    	StartElement staxElement = event.asStartElement();
		        String prevElementName = staxElement.getName().getLocalPart();							        
		        if (regParsersMap.containsKey(prevElementName)) {
		        	// get corresponding parser and parse
		        	ComponentParser parser = regParsersMap.get(prevElementName);
		        	boolean isParsed = false;
					// An exception from the parser is passed to logUtil.ThrowError; if that call
					// returns, isParsed is still false and parse stops with false.
					try {
						isParsed = parser.parse(reader, event, staxElement, mapManager, udmConfigReader, xmlFile, logUtil);
					} catch (Exception e) {
						logUtil.ThrowError(e.getMessage());
					}
		        	if (!isParsed)
		        		return false;
		        }
		    }
		    
		    // Checked separately from the start branch; an event is never both, so at most one
		    // branch runs per event.
		    if (event.isEndElement()) {
		    	EndElement staxElement = event.asEndElement();
		        String prevElementName = staxElement.getName().getLocalPart();		        		        
		        if (regParsersMap.containsKey(prevElementName)) {
		        	// get corresponding parser and parse
		        	ComponentParser parser = regParsersMap.get(prevElementName);
		        	boolean isParsed = parser.parseEndElement(reader, event, staxElement, mapManager, udmConfigReader, xmlFile, logUtil);
		        	if (!isParsed)
		        		return false;
		        }
		    }	        
		}
    	return true;
    }
    
    /**
     * A second call with the same element name replaces the earlier parser, as HashMap.put does.
     */
    public synchronized void registerParser(String elementName, ComponentParser parser) {
    	regParsersMap.put(elementName, parser);
    }

    public synchronized void unRegisterParser(String elementName) {
    	if (regParsersMap.containsKey(elementName)) {
    		regParsersMap.remove(elementName);
    	}    	
    }

    // When adding new parser, add here also
    public static synchronized ComponentParser getComponentParserInstance(String parserName) {
        // Maps a configured parser name to a new instance by exact, case-sensitive match. Each
        // call builds a fresh object, and any name not in the chain, such as RepresentationParser,
        // yields null.
        ComponentParser cParser = null;
        if ("AssociatedAttachmentParser".equals(parserName))
            cParser = new AssociatedAttachmentParser();
        else if ("DataSetParser".equals(parserName))
            cParser = new DataSetParser(); 
        else if ("ExternalFileParser".equals(parserName))
            cParser = new ExternalFileParser();
        else if ("FormParser".equals(parserName))
            cParser = new FormParser();
        else if ("GeneralRelationParser".equals(parserName))
            cParser = new GeneralRelationParser();           
        else if ("HeaderParser".equals(parserName))
            cParser = new HeaderParser();
		else if ("InstanceGraphParser".equals(parserName))
            cParser = new InstanceGraphParser();  
		else if ("OccurrenceParser".equals(parserName))
            cParser = new OccurrenceParser();
		else if ("OrganisationParser".equals(parserName))
            cParser = new OrganisationParser();
		else if ("OptionParser".equals(parserName))
            cParser = new OptionParser();
		else if ("PartParser".equals(parserName))
            cParser = new PartParser();
		else if ("PersonParser".equals(parserName))
            cParser = new PersonParser();
		else if ("ProductDefParser".equals(parserName))
            cParser = new ProductDefParser();
		else if ("ProductInstanceParser".equals(parserName))
            cParser = new ProductInstanceParser();
		else if ("ProductParser".equals(parserName))
            cParser = new ProductParser();   
		else if ("ProductRevisionViewParser".equals(parserName))
            cParser = new ProductRevisionViewParser();           
		else if ("ProductViewParser".equals(parserName))
            cParser = new ProductViewParser();
		else if ("ReleaseStatusParser".equals(parserName))
            cParser = new ReleaseStatusParser();
        else if ("RoleParser".equals(parserName))
            cParser = new RoleParser();
        else if ("RootElementParser".equals(parserName))
            cParser = new RootElementParser();
        else if ("UserParser".equals(parserName))
            cParser = new UserParser();
        else if ("VariantConditionParser".equals(parserName))
            cParser = new VariantConditionParser();
        return cParser;
    }
    
    @SuppressWarnings({ "unchecked", "rawtypes" })
    public synchronized void registerParsers() throws Exception {
		Method meth = null;
		try {
			// Looks up registerParser by reflection once, before the loop, so the same Method
			// object is reused for every element.
			meth = (StaxPLMXMLParser.class).getMethod("registerParser", new Class<?>[] {String.class, ComponentParser.class});
		}
		catch (SecurityException e) {
			logger.error("SecurityException thrown: " + e.getMessage());
			e.printStackTrace();
		}
		catch (NoSuchMethodException e) {
			logger.error("NoSuchMethodException thrown: " + e.getMessage() + ". Skipping unknown method. Please check pdmsyscfg.xml file.");
			e.printStackTrace();
		}
		// Keys of the configured map are parser names; the raw-type casts treat each key as a
		// string and each value as a list of element names.
		for (String compParserName : (Set<String>) (Set) PdmSysConfigReader.getInstance().getRegisteredTcParsers().keySet()) {						
			// One parser object per configured name, shared by all of that name's elements.
			ComponentParser compParser = getComponentParserInstance(compParserName);
			if (compParser != null) {
				// Register each element as defined in configuration file
				for (String plmxmlElement : (List<String>) (List) PdmSysConfigReader.getInstance().getRegisteredTcParsers().get(compParserName)) {
					try {
						meth.invoke(this, new Object[] {plmxmlElement, compParser});
					}
					catch(IllegalArgumentException e) {
						e.printStackTrace();
					}
					catch(IllegalAccessException e) {
						e.printStackTrace();
					}
					catch(InvocationTargetException e) {
						e.printStackTrace();
					}
					logger.debug("Parser \"" + compParserName + "\" for PLMXML element \"" + plmxmlElement + "\" was registered successfully.");
				}
			}				
			else {
				// Do not print warning for RepresentationParser
				if (!"RepresentationParser".equalsIgnoreCase(compParserName)) {
					String warningMessage = "Parser " + "\"" + compParserName + "\", defined in pdmsyscfg.xml, is not registered.";
					logger.warn(warningMessage);
				}
			}					
		}		
    }
    
    public synchronized boolean isParserRegistered(String plmxmlElement) {
    	// Asks by local element name, the same key parse uses for dispatch.
    	return regParsersMap.containsKey(plmxmlElement);
    }
}
