/*
 * Fetches the revision rules defined on the Teamcenter server, keeps the RevisionRule objects in
 * memory, and caches them as RevisionRuleType elements in revisionrules.xml under the user home's
 * config/cache/<repository> directory. getRevisionRuleInfoFromServer fills the list from the
 * server and writes the cache. callUnmarshal reads the cache, reloads the rules by UID through the
 * data management service and adds them to the same list. Both paths end in
 * getStoredRevisionRuleNames, which derives the names from that list. The repository name must be
 * set before either path builds the file location.
 */
package com.lanveto.schemas.tcuni.info;

import com.lanveto.hwec.common.PDMConnErrorHandler;
import com.lanveto.hwec.config.ConfigReader;
import com.lanveto.hwec.plmxml.bindings.ApplicationRefType;
import com.lanveto.hwec.plmxml.bindings.ObjectFactory;
import com.lanveto.hwec.plmxml.bindings.RevisionRuleType;
import com.teamcenter.schemas.soa._2006_03.exceptions.ServiceException;
import com.teamcenter.services.strong.cad.StructureManagementService;
import com.teamcenter.services.strong.cad._2007_01.StructureManagement;
import com.teamcenter.services.strong.core.DataManagementService;
import com.teamcenter.soa.client.Connection;
import com.teamcenter.soa.client.model.ModelObject;
import com.teamcenter.soa.client.model.ServiceData;
import com.teamcenter.soa.client.model.strong.RevisionRule;
import com.teamcenter.soa.exceptions.NotLoadedException;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class RevisionRulesInfo {
    static Logger logger = LogManager.getLogger("com.lanveto.schemas");	

	private StructureManagementService m_structureService; 	
	private DataManagementService m_dmService;
	//Stored standard revision rules on the PDM at the export time
	
	private CopyOnWriteArrayList<RevisionRule> m_revRulesL = null;
	/**
	 * Name list filled lazily by getStoredRevisionRuleNames. Once it is non-empty it is returned
	 * as is, so rules added to m_revRulesL later do not show up in it.
	 */
	private CopyOnWriteArrayList<String> m_revRuleNamesL = null;
	private String m_pdmRepository = null;

	/**
	 * Leaves both services unset; getRevisionRuleInfoFromServer and unmarshal call them, so those
	 * methods need the Connection constructor.
	 */
	public RevisionRulesInfo()
	{
		m_revRulesL = new CopyOnWriteArrayList<RevisionRule>();
	}
	
	public RevisionRulesInfo(Connection connection)
	{
        m_structureService = StructureManagementService.getService( connection );
        m_dmService = DataManagementService.getService(connection);
		m_revRulesL = new CopyOnWriteArrayList<RevisionRule>();
	}
	
	/**
	 * Returns the cached names when present; otherwise it builds them from each stored rule's
	 * object string. A property that is not loaded raises NotLoadedException to the caller.
	 */
	public CopyOnWriteArrayList<String> getStoredRevisionRuleNames() throws NotLoadedException
	{
		if(m_revRulesL == null)
				return null;
		
		if(m_revRuleNamesL != null && m_revRuleNamesL.size() > 0)
			return m_revRuleNamesL;
		
		m_revRuleNamesL = new CopyOnWriteArrayList<String>();
		
		for(RevisionRule _revRule : m_revRulesL )
			m_revRuleNamesL.add(_revRule.get_object_string());
		
		return m_revRuleNamesL;		
	}
	
	
	/**
	 * A ServiceException leaves the response null, so the method returns null. A failure while
	 * writing the cache is only printed, and the names are still returned. Each call appends the
	 * server's rules to the stored list.
	 */
	public CopyOnWriteArrayList<String> getRevisionRuleInfoFromServer() throws NotLoadedException
	{		
		StructureManagement.GetRevisionRulesResponse response = null;
		
        try {
			response = m_structureService.getRevisionRules();		
		} catch (ServiceException e) {
			e.printStackTrace();
		}
        
        if(response != null)
        {
        	for (StructureManagement.RevisionRuleInfo revRuleInfo : response.output) {
        		m_revRulesL.add(revRuleInfo.revRule);
        	}
        	
        	try {
				this.marshal();
			} catch (Exception e) {
				e.printStackTrace();
			}
        		
        	return getStoredRevisionRuleNames();
        }
        
        return null;        
	}
	
	/**
	 * Compares object strings ignoring case and returns the first match, so "latest working" finds
	 * a rule shown as "Latest Working"; returns null when nothing matches.
	 */
	public RevisionRule getRevisionRuleObject(String revRuleName) throws NotLoadedException
	{
		for(RevisionRule _revRule : m_revRulesL )
		{
			if(_revRule.get_object_string().equalsIgnoreCase(revRuleName))
				return _revRule;
		}
		
		return null;
	}	
	
    public void marshal() throws JAXBException, IOException, NotLoadedException
    {
    	
        File file;
      	StringBuilder sharedDirCache = new StringBuilder();
      	sharedDirCache.append(ConfigReader.GetUserHome());
      	sharedDirCache.append(File.separator);
      	sharedDirCache.append("config");
      	sharedDirCache.append(File.separator);
      	sharedDirCache.append("cache");

      	sharedDirCache.append(File.separator);
      	sharedDirCache.append(m_pdmRepository);    	
      	
      	sharedDirCache.append(File.separator);
      	sharedDirCache.append("revisionrules.xml");
      	
      	file = new File(sharedDirCache.toString());
      	// Creates the cache directory and an empty file when they are missing; an IOException from
      	// createNewFile propagates to the caller.
      	if(!file.exists()){
      		file.getParentFile().mkdirs(); 
      		file.createNewFile();
      	}
      	// AnyLists and RevisionRuleType must both be in the context because each list value is a
      	// RevisionRuleType wrapped in a JAXBElement.
      	Marshaller m = JAXBContext.newInstance(AnyLists.class, RevisionRuleType.class).createMarshaller();
      	
      	m.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE);
    	
      	RevisionRuleType revRuleType = null;
      	ApplicationRefType revApp = null;
      	AnyLists	anyList = new AnyLists();

      	for(RevisionRule _revRule : m_revRulesL )
    	{
    		revRuleType = new RevisionRuleType();
    		revRuleType.setName(_revRule.get_current_name());
    		revRuleType.setDescription(_revRule.get_current_desc());

    		revApp = new ApplicationRefType();
    		// The rule's UID is written into both label and version; unmarshal reads only the
    		// label back.
    		revApp.setApplication("Teamcenter");
    		revApp.setLabel(_revRule.getUid());
    		revApp.setVersion(_revRule.getUid());
    		revRuleType.getApplicationRef().add(revApp);
    		anyList.getValues().add( new ObjectFactory().createRevisionRule(revRuleType) );    		
    	}
    	logger.info("Marshal Revision Rule info to a cache file \"" + file.getAbsolutePath() + "\".");
        m.marshal(anyList, file);     	
    }
    
	
    public CopyOnWriteArrayList<String> unmarshal(File file) throws JAXBException, IOException, NotLoadedException
    {
    	logger.info("Unmarshal Revision Rule info from a cache file \"" + file.getAbsolutePath() + "\".");    	
        JAXBContext jaxbContext = JAXBContext.newInstance( AnyLists.class, RevisionRuleType.class );
        Unmarshaller u = jaxbContext.createUnmarshaller();
        AnyLists anyList = (AnyLists) u.unmarshal(file);
        CopyOnWriteArrayList<String> revisionRuleL = new CopyOnWriteArrayList<String>();
        for(Object _item : anyList.getValues())
        {
        	// Each list value is unwrapped from its JAXBElement, and every application reference
        	// adds its label, so a rule with two references would yield two UIDs.
        	for(ApplicationRefType rev : ((RevisionRuleType) ((JAXBElement) _item).getValue()).getApplicationRef() )
        	{
        		revisionRuleL.add(rev.getLabel());
        	}
        }
        
        // The labels hold the revision rule UIDs
        ServiceData serviceData = m_dmService.loadObjects(revisionRuleL.toArray(new String[]{}));
	   
        // Anything the service returns that is not a RevisionRule is skipped, and the loaded rules
        // are appended to whatever the list already holds.
        for (int i = 0; i < serviceData.sizeOfPlainObjects(); i++) {
	       ModelObject obj = serviceData.getPlainObject(i);
		   if(obj instanceof RevisionRule)
		   {
			   m_revRulesL.add((RevisionRule) obj);
		   }
	   }
        return getStoredRevisionRuleNames();
   	
    }	
    
    public void setPdmRepositoryName(String m_repository)
    {
    	m_pdmRepository = m_repository;
    }
	
    /**
     * Returns null with an info message when the cache file fails ConfigReader.CheckXMLConfigFile.
     * Returns null with an error message when reading or reloading throws. Otherwise it returns
     * the stored names.
     */
    public CopyOnWriteArrayList<String> callUnmarshal(PDMConnErrorHandler errHandler)
    {
    	CopyOnWriteArrayList<String> m_revRuleNamesL = null;
    	
      	StringBuilder sharedDirCache = new StringBuilder();
      	sharedDirCache.append(ConfigReader.GetUserHome());
      	sharedDirCache.append(File.separator);
      	sharedDirCache.append("config");
      	sharedDirCache.append(File.separator);
      	sharedDirCache.append("cache");

      	sharedDirCache.append(File.separator);
      	sharedDirCache.append(m_pdmRepository);    	
      	
      	sharedDirCache.append(File.separator);
      	sharedDirCache.append("revisionrules.xml");
      	
      	File sharefile = new File(sharedDirCache.toString());    	
      	if(!ConfigReader.CheckXMLConfigFile(sharefile))
    	{
    		errHandler.SetInfo(sharefile.getAbsolutePath() +  " file does not exist.");
    		return m_revRuleNamesL;
    	}
        	
        	try {                    		
				m_revRuleNamesL = this.unmarshal(sharefile);		
     		} catch (Exception ex) {
	        	errHandler.SetError(ex.getMessage());
	        	return m_revRuleNamesL;
              }        	
		return m_revRuleNamesL;
    }	
	
}
