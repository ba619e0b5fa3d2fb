/*
 * Fetches transfer modes from the import/export service and finds them by display name. getModes
 * stores the mode objects for one schema format and scope in a cached array. getNames reads each
 * object's current_name property and caches a sorted name list. getTransferModeObject(name) reuses
 * that array, or fetches it with default arguments when it is empty, and matches names ignoring
 * case; the three-argument overload queries afresh and leaves the cache alone. getNames expects
 * getModes to have filled the array, and a later getModes call does not rebuild a name list that
 * already exists.
 */
package com.lanveto.schemas.tcuni.soa.v91;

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

public class TransferModesInfoV91 extends TransferModesInfo implements ITransferModeInfo
{
	
	private Connection m_connectionId = null;
	/**
	 * Built once by getNames and returned on every later call, so callers share this one list
	 * instance.
	 */
	private CopyOnWriteArrayList<String> m_trnsModeNames = null;
	/**
	 * Holds the result of the latest getModes call; both getNames and the one-argument lookup read
	 * it.
	 */
	private TransferMode[] m_trnsModeObjs = null;
	private ImportExportService m_ieService = null;
	
	public TransferModesInfoV91(Connection connectionId) {
		m_connectionId = connectionId;
		// Binds the service to the connection once, and every later query reuses it.
		m_ieService = ImportExportService.getService(m_connectionId);
	}


	@Override
	public void getModes(String schemaFormat, String scope) throws ServiceException
	{
		
		ImportExport.GetPLMXMLRuleInputData getTMObjectsInput = new ImportExport.GetPLMXMLRuleInputData();
		// Null arguments fall back to the PLMXML schema and EXPORT scope, so getModes(null, null)
		// fetches the export modes.
		getTMObjectsInput.schemaFormat = schemaFormat != null ? schemaFormat : "PLMXML";
		getTMObjectsInput.scope = scope != null ? scope : "EXPORT";
		// Replaces the cached objects but not m_trnsModeNames, so names built earlier stay as they
		// were.
		m_trnsModeObjs = m_ieService.getTransferModes(getTMObjectsInput).transferModeObjects;
	}

	
	@Override
	public CopyOnWriteArrayList<String> getNames() throws NotLoadedException
	{
		// Return current names
		if(m_trnsModeNames != null) {
			// Sorts in place again on each call and returns the shared list itself, not a copy.
			Collections.sort(m_trnsModeNames);
			return m_trnsModeNames;
		}

		DataManagementService dmService = DataManagementService.getService(m_connectionId);

		// Get properties
		String[] attrs = new String[]{"current_name"};
		// Loads current_name onto the model objects first, because get_current_name throws
		// NotLoadedException for a property that was never fetched.
		dmService.getProperties(m_trnsModeObjs, attrs);

		m_trnsModeNames = new CopyOnWriteArrayList<String>();
		for(TransferMode trnsIter : m_trnsModeObjs) {
			m_trnsModeNames.add(trnsIter.get_current_name());
		}

		// String ordering is case-sensitive, so ["alpha", "Zeta"] sorts to ["Zeta", "alpha"], with
		// uppercase first.
		Collections.sort(m_trnsModeNames);
		return m_trnsModeNames;
	}


	@Override
	public TransferMode getTransferModeObject(String name) throws NotLoadedException, ServiceException {
		TransferMode trnsModeObj = null;
		
		// Sanity check: make sure we actually have the transfer mode objects
		if(m_trnsModeObjs == null || m_trnsModeObjs.length == 0)
			getModes(null, null); // make sure we have transfer mode objects
		
		// Checked again after the fetch, because the service can return no modes for the default
		// format and scope.
		if(m_trnsModeObjs == null || m_trnsModeObjs.length == 0)
			return null; // we do not have transfer mode objects loaded
		
		DataManagementService dmService = DataManagementService.getService(m_connectionId);
		
		// Get properties
		String[] attrs = new String[]{"current_name"};
		// Reloads the property on every lookup, even when getNames has already loaded it.
		dmService.getProperties(m_trnsModeObjs, attrs);
		
		for(TransferMode trnsIter : m_trnsModeObjs)
		{
			// The first match ignoring case wins: "Export" matches a mode named "EXPORT". A null
			// name never matches, so the result is then null.
			if(trnsIter.get_current_name().equalsIgnoreCase(name))
			{
				trnsModeObj = trnsIter;
				break;
			}
		}
		
		return trnsModeObj;
	}
	
	
	@Override
	public TransferMode getTransferModeObject(String name, String schemaFormat, String scope) throws NotLoadedException, ServiceException {
		TransferMode trnsModeObj = null;
		
		// The transfer mode objects of this format and scope; those of getModes stay for getNames and getTransferModeObject(name)
		ImportExport.GetPLMXMLRuleInputData getTMObjectsInput = new ImportExport.GetPLMXMLRuleInputData();
		getTMObjectsInput.schemaFormat = schemaFormat != null ? schemaFormat : "PLMXML";
		getTMObjectsInput.scope = scope != null ? scope : "EXPORT";
		TransferMode[] trnsModeObjs = m_ieService.getTransferModes(getTMObjectsInput).transferModeObjects;
		
		if(trnsModeObjs == null || trnsModeObjs.length == 0)
			return null; // we do not have transfer mode objects loaded
		
		DataManagementService dmService = DataManagementService.getService(m_connectionId);
		
		// Get properties
		String[] attrs = new String[]{"current_name"};
		dmService.getProperties(trnsModeObjs, attrs);
		
		for(TransferMode trnsIter : trnsModeObjs)
		{
			// Matches the same way as the cached lookup, but only among the objects of the
			// requested format and scope.
			if(trnsIter.get_current_name().equalsIgnoreCase(name))
			{
				trnsModeObj = trnsIter;
				break;
			}
		}
		
		return trnsModeObj;
	}
}
