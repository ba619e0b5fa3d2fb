/*
 * Holds one lazily created reader for the subscription file named by the inherited
 * m_subscriptionFile. parseSubscriptionFile parses that XML into a map from PDM system element
 * name to the Subscription objects built from its Part children. The lookup methods read the same
 * map. Every method is synchronized on the instance, so a lookup never sees a half-built map. The
 * map stays null until a parse passes the file checks, so parsing must come first.
 */
package com.lanveto.hwec.config;

import com.lanveto.hwec.common.PDMConnErrorHandler;
import com.lanveto.hwec.subscription.Subscription;

import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.jdom.Document;
import org.jdom.Element;
import org.jdom.input.SAXBuilder;

public class SubscriptionCfgReader extends ConfigReader
{
	
	static Logger logger = LogManager.getLogger("com.lanveto.schemas");

	/* Key: PDMSystem name, Value: Subscription List */
	private Map<String, List<Subscription>> m_subscriptionMap = null;
	
	/**
	 * Private; the only instance comes from the holder class below.
	 */
	private SubscriptionCfgReader() 
	{
	}
	
	// Initialization on demand
	public static SubscriptionCfgReader getInstance()
	{
		// The JVM initializes the holder class on the first call, so the instance is created
		// lazily, and class initialization makes that creation happen once across threads.
		return SubscriptionCfgReaderWrapper.INSTANCE;
	}

	/**
	 * @return boolean True if parsing was successful, false otherwise
	 * @throws Exception
	 *             Throws exception
	 */
	@SuppressWarnings("unchecked")
	public synchronized boolean parseSubscriptionFile(PDMConnErrorHandler errHandler) throws Exception {
		// Each failure reports through errHandler.ThrowError and then returns false.
		if(m_subscriptionFile == null)
		{
			String err = "Failed to parse subscription.xml. File does not exist.";
			errHandler.ThrowError(err);
			return false;
		}
		
		List<Element> partElements = null;
		
		final URL plmXmlUdmConfigFileUrl = m_subscriptionFile.toURL();
		if (CheckXMLConfigFile(m_subscriptionFile) == false)
		{
			String err = "Cannot read " + plmXmlUdmConfigFileUrl.toString() + " file.";
			errHandler.ThrowError(err);
			return false;
		}

		// A fresh map replaces any earlier result, so a re-parse discards previous subscriptions;
		// if building the document throws, the map is left empty.
		m_subscriptionMap = new HashMap<String, List<Subscription>>();
		
		// Build the parser
		final SAXBuilder builder = new SAXBuilder();
		// Do not resolve external entities
		builder.setFeature("http://xml.org/sax/features/external-general-entities", false);
		builder.setFeature("http://xml.org/sax/features/external-parameter-entities", false);

		// Build JDOM Document
		final Document document = builder.build(plmXmlUdmConfigFileUrl.openStream());

		if (document == null) 
		{
			String err = "Malformed file " + plmXmlUdmConfigFileUrl.toString();
			errHandler.ThrowError(err);
			return false;
		}

		// Get the root element of Doc
		final Element rootElement = document.getRootElement();
		// The root name is compared case-insensitively with "PDMSystem".
		if (rootElement == null || rootElement.getName().equalsIgnoreCase("PDMSystem") == false)
		{
			String err = "Invalid root element in " + plmXmlUdmConfigFileUrl.toString();
			errHandler.ThrowError(err);
			return false;
		}

		// Iterate through whole document
		List<Subscription> subscriptionList = new ArrayList<Subscription>();
		Element element = null;

		// getDescendants walks every nested node depth-first; each element whose name passes the
		// inherited validatePDMSystemName is treated as a PDM system.
		Iterator<?> iter = document.getDescendants();

		while (iter.hasNext()) 
		{
			Object obj = iter.next();
			if (obj instanceof Element)
			{
				element = (Element)obj;
				
				String pdmSystem = element.getName().trim();
				
				if(validatePDMSystemName(pdmSystem))
				{
					// Only direct children named exactly "Part", case-sensitive, become
					// subscriptions. Attributes absent from a Part are passed to the setters as
					// null.
					partElements = element.getChildren();
					for(Element part: partElements)
					{
						if (part.getName().equals("Part")) 
						{
							Subscription subscribedPart = new Subscription();
							subscribedPart.setPartId(part.getAttributeValue("id"));
							subscribedPart.setPartName(part.getAttributeValue("name"));
							subscribedPart.setPartRevision(part.getAttributeValue("revision"));
							subscribedPart.setPartUid(part.getAttributeValue("uid"));
							subscribedPart.setPartLatestUid(part.getAttributeValue("latestUid"));
							subscribedPart.setPartType(part.getAttributeValue("type"));
							subscribedPart.setPartRepository(part.getAttributeValue("repository"));
							subscribedPart.setCheckInterval(part.getAttributeValue("checkInterval"));
							subscribedPart.setPartModifiedDate(part.getAttributeValue("modifiedDate"));
							subscribedPart.setPartLatestRev(part.getAttributeValue("latestRevision"));
							subscribedPart.setPartOwner(part.getAttributeValue("owner"));
							subscribedPart.setPartRevState(part.getAttributeValue("state"));
							
							 // partProperities is set only when the attribute is present;
							 // otherwise the Subscription keeps its own value.
							 if(part.getAttributeValue("partProperities") != null) 
							 {
								 subscribedPart.setPartProperities(part.getAttributeValue("partProperities"));
							 }
							  
							subscriptionList.add(subscribedPart);
						}
					}
					
					// If two elements carry the same PDM system name, the later list replaces the
					// earlier one. Starting a new list after each put keeps the stored lists
					// separate.
					m_subscriptionMap.put(pdmSystem, subscriptionList);
	
					subscriptionList = new ArrayList<Subscription>();
				}
			}
		}

		return true;
	}
	
	public synchronized Map<String, List<Subscription>> getSubscriptionMap() {
		// Returns the internal map itself, so callers see and can change live state.
		return m_subscriptionMap;
	}	
	
	public synchronized List<Subscription> getSubscriptionListForPDM(String pdmSystem) {
		
		// Returns null when no list was parsed for the system.
		if(m_subscriptionMap.containsKey(pdmSystem))
		{
			return m_subscriptionMap.get(pdmSystem);
		}
		else 
		{
			return null;
		}	
	}
	
	/**
	 * Linear scan of that system's list; the first part whose uid matches case-insensitively wins,
	 * and null means no match.
	 */
	public synchronized Subscription getSubscribedPartByUid(String pdmSystem, String partUid) {
		
		if(m_subscriptionMap.containsKey(pdmSystem))
		{
			List<Subscription> subscriptionList = m_subscriptionMap.get(pdmSystem);
			for(Subscription tmp: subscriptionList)
			{
				if(tmp.getPartUid().equalsIgnoreCase(partUid)) 
				{
					return tmp;
				}
			}
		}
		
		return null;
	}	
	
	/**
	 * Same scan as the uid lookup, but on part name, case-insensitive, first match wins.
	 */
	public synchronized Subscription getSubscribedPartByPartName(String pdmSystem, String partName) {
		
		if(m_subscriptionMap.containsKey(pdmSystem))
		{
			List<Subscription> subscriptionList = m_subscriptionMap.get(pdmSystem);
			for(Subscription tmp: subscriptionList)
			{
				if(tmp.getPartName().equalsIgnoreCase(partName)) 
				{
					return tmp;
				}
			}
		}
		
		return null;
	}	
	
	/**
	 * Holder class; loading it is what creates the instance.
	 */
	private static class SubscriptionCfgReaderWrapper
	{
		static SubscriptionCfgReader INSTANCE = new SubscriptionCfgReader();
	}
}
