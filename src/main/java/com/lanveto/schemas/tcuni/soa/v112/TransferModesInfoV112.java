/*
 * Looks up transfer modes over one Teamcenter connection through the import/export service.
 * getModes caches the returned TransferMode objects, and getNames loads each one's current_name
 * and caches a sorted list of them. The one-name lookup searches the cached objects, first
 * fetching the default PLMXML export modes if none are cached. The three-argument lookup queries
 * afresh on each call and leaves both caches untouched.
 */
package com.lanveto.schemas.tcuni.soa.v112;

import com.lanveto.schemas.tcuni.soa.ITransferModeInfo;
import com.lanveto.schemas.tcuni.soa.TransferModesInfo;
import com.teamcenter.schemas.soa._2006_03.exceptions.ServiceException;
import com.teamcenter.services.strong.core.DataManagementService;
import com.teamcenter.services.strong.globalmultisite.ImportExportService;
import com.teamcenter.services.strong.globalmultisite._2007_06.ImportExport;
import com.teamcenter.soa.client.Connection;
import com.teamcenter.soa.client.model.strong.TransferMode;
import com.teamcenter.soa.exceptions.NotLoadedException;

import java.util.Collections;
import java.util.concurrent.CopyOnWriteArrayList;

public class TransferModesInfoV112 extends TransferModesInfo implements ITransferModeInfo{
	private Connection m_connectionId = null;
	private CopyOnWriteArrayList<String> m_trnsModeNames	   = null;
	private TransferMode[] m_trnsModeObjs					   = null;
	private ImportExportService m_ieService 				   = null;
	
	public TransferModesInfoV112(Connection connectionId){
		m_connectionId = connectionId;
		m_ieService = ImportExportService.getService(m_connectionId);
	}
	
	public void getModes(String schemaFormat, String schemaType) throws ServiceException{
		ImportExport.GetPLMXMLRuleInputData transferModesInputObj = new ImportExport.GetPLMXMLRuleInputData();
		
		// Null arguments default to format "PLMXML" and scope "EXPORT"; the three-argument lookup
		// applies the same defaults.
		transferModesInputObj.schemaFormat=(schemaFormat == null)? "PLMXML" : schemaFormat;
		transferModesInputObj.scope = (schemaType == null)? "EXPORT" : schemaType;
		
		m_trnsModeObjs = m_ieService.getTransferModes(transferModesInputObj).transferModeObjects;
	}
	
	public CopyOnWriteArrayList<String> getNames() throws NotLoadedException{
		// Once built, the names list is returned, re-sorted, on every later call, even after
		// getModes has fetched other modes.
		if(m_trnsModeNames != null){
			Collections.sort(m_trnsModeNames);
			return m_trnsModeNames;
		}
		// Needs getModes to have run first, since the names come from m_trnsModeObjs.
		DataManagementService dmService = DataManagementService.getService(m_connectionId);
		String[]	propNamesTM		= {"current_name"};	
		
		// Loads current_name for all modes in one service call, so the get_current_name calls
		// below find it loaded.
		dmService.getProperties(m_trnsModeObjs, propNamesTM);
		
		m_trnsModeNames = new CopyOnWriteArrayList<String>();
		
		for(TransferMode temp: m_trnsModeObjs)
		{
			m_trnsModeNames.add(temp.get_current_name());
		}

		Collections.sort(m_trnsModeNames);
		return m_trnsModeNames;
	}

	public TransferMode getTransferModeObject(String name) throws NotLoadedException, ServiceException{
		if(m_trnsModeObjs == null || m_trnsModeObjs.length == 0){
			getModes(null,null);
		}
		// If nothing is cached even after the default fetch, no mode exists to match.
		if(m_trnsModeObjs == null ||  m_trnsModeObjs.length == 0){
			return null;
		}
		DataManagementService dmService = DataManagementService.getService(m_connectionId);
		String[]	propNamesTM		= {"current_name"};	
		
		dmService.getProperties(m_trnsModeObjs, propNamesTM);
				
		for(TransferMode temp: m_trnsModeObjs)
		{
			// Matching ignores case and returns the first mode whose name fits; with no match the
			// method returns null.
			if(temp.get_current_name().equalsIgnoreCase(name)){
				return temp;
			}
		}
		
		return null;
	}
	
	public TransferMode getTransferModeObject(String name, String schemaFormat, String schemaType) throws NotLoadedException, ServiceException{
		ImportExport.GetPLMXMLRuleInputData transferModesInputObj = new ImportExport.GetPLMXMLRuleInputData();
		transferModesInputObj.schemaFormat=(schemaFormat == null)? "PLMXML" : schemaFormat;
		transferModesInputObj.scope = (schemaType == null)? "EXPORT" : schemaType;
		TransferMode[] trnsModeObjs = m_ieService.getTransferModes(transferModesInputObj).transferModeObjects;
		if(trnsModeObjs == null ||  trnsModeObjs.length == 0){
			return null;
		}
		DataManagementService dmService = DataManagementService.getService(m_connectionId);
		String[]	propNamesTM		= {"current_name"};	
		
		dmService.getProperties(trnsModeObjs, propNamesTM);
				
		for(TransferMode temp: trnsModeObjs)
		{
			if(temp.get_current_name().equalsIgnoreCase(name)){
				return temp;
			}
		}
		
		return null;
	}	

}
