/*
 * Backs up, overwrites and restores Teamcenter preferences through a PreferenceManagementService
 * bound to one connection. backupOrigPreference fetches a preference and keeps its full record in
 * m_tcServerPrefs. setPreference writes new values, and restoreOrigPreferences writes the kept
 * values back, so a caller backs up before setting and restores afterwards. m_preferenceName holds
 * the last name passed to backup or set and is used only as a log label.
 */
package com.lanveto.schemas.tcuni;

import com.lanveto.hwec.common.PDMConnErrorHandler;
import com.teamcenter.services.strong.administration.PreferenceManagementService;
import com.teamcenter.services.strong.administration._2012_09.PreferenceManagement;
import com.teamcenter.soa.client.Connection;
import com.teamcenter.soa.client.model.ServiceData;

import java.util.ArrayList;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class Preference {
	
        static Logger logger = LogManager.getLogger("com.lanveto.schemas");  
        
	private PreferenceManagementService m_pmService = null;
	// Store the preference retrieved from the server
	private ArrayList<PreferenceManagement.CompletePreference> m_tcServerPrefs;
	private String m_preferenceName;
	
	/**
	 * Leaves the service and the backup list null, so every other method needs an instance built
	 * with the Connection constructor.
	 */
	public Preference(){}
	public Preference(Connection connection)
	{
		m_pmService = PreferenceManagementService.getService(connection);
		m_tcServerPrefs = new ArrayList<PreferenceManagement.CompletePreference>();
	}
	
	/**
	 * Returns the value array of the first preference the server sends back and appends that whole
	 * record to the backup list. If the response is empty, it returns null and stores nothing.
	 * Each call appends again, so backing up the same name twice makes restore write it twice.
	 */
	public String[] backupOrigPreference(String preferenceName)
	{
		this.m_preferenceName = preferenceName;
		String[] arrPreferenceNames = new String[1];
		arrPreferenceNames[0] = preferenceName;
		
		PreferenceManagement.GetPreferencesResponse prefsResponse = m_pmService.getPreferences(arrPreferenceNames, true);
		
		// Only the first returned preference is kept
		for (PreferenceManagement.CompletePreference completePreference : prefsResponse.response){
			m_tcServerPrefs.add(completePreference);
			return completePreference.values.values;
		}
		
		return null;
	}
	
	public void restoreOrigPreferences(PDMConnErrorHandler handler, boolean exitIfFault){
		
		if(m_tcServerPrefs.size() == 0) return;
		
		// Each element is sent in its own setPreferences2 call below rather than as one batch. The
		// list is not cleared afterwards, so calling restore again writes the same values again.
		PreferenceManagement.SetPreferences2In[] inputs = new PreferenceManagement.SetPreferences2In[m_tcServerPrefs.size()];
		
		int x = 0;
		for(PreferenceManagement.CompletePreference originalPref : m_tcServerPrefs)
		{
			inputs[x] = new PreferenceManagement.SetPreferences2In();
			inputs[x].preferenceName = originalPref.definition.name;
			inputs[x].values = originalPref.values.values;
			
			ServiceData results = m_pmService.setPreferences2(new PreferenceManagement.SetPreferences2In[] { inputs[x] });
		
			// Only the first message of the first partial error is reported. With exitIfFault true
			// the error is only logged and the loop moves on to the next preference; with false it
			// goes to the handler's ThrowError.
			if(results.sizeOfPartialErrors() > 0){
				String errstr = "Cannot update " + originalPref.definition.name + " option. \n";
				errstr += results.getPartialError(0).getErrorValues()[0].getMessage();
				if(exitIfFault)
					logger.error(errstr);
				else		
					handler.ThrowError(errstr);
			}
			
			x++;
		}
	}
	
	public void setPreference(String preferenceName, String[] nameValue, PDMConnErrorHandler handler, boolean exitIfFault){
		
		// Updates the log label but not the backup list, so printPreferenceDefinition keeps
		// showing the first backed-up record.
		this.m_preferenceName = preferenceName;
		
		PreferenceManagement.SetPreferences2In[] inputs = new PreferenceManagement.SetPreferences2In[1];
		inputs[0] = new PreferenceManagement.SetPreferences2In();
		
		inputs[0].preferenceName = preferenceName;
		inputs[0].values = nameValue;
		
		ServiceData results = m_pmService.setPreferences2(inputs);
	
		if(results.sizeOfPartialErrors() > 0){
			String errstr = "Cannot update " + preferenceName + " option. \n";
			errstr += results.getPartialError(0).getErrorValues()[0].getMessage();
			if(exitIfFault)
				logger.error(errstr);
			else
				handler.ThrowError(errstr);
		}
	}
	public void printPreferenceDefinition(){
		
		if(m_tcServerPrefs.size() > 0)
		{
			// Labels the first backed-up record with the latest name given to backup or set, which
			// can differ from that record's own name.
			if(m_preferenceName != null){
				
				logger.debug(m_preferenceName + " name is " + m_tcServerPrefs.get(0).definition.name);
				logger.debug(m_preferenceName + " category is " + m_tcServerPrefs.get(0).definition.category);
				logger.debug(m_preferenceName + " description is " + m_tcServerPrefs.get(0).definition.description);
				logger.debug(m_preferenceName + " protectionScope is " + m_tcServerPrefs.get(0).definition.protectionScope);
				logger.debug(m_preferenceName + " type is " + m_tcServerPrefs.get(0).definition.type);
				logger.debug(m_preferenceName + " is array " + m_tcServerPrefs.get(0).definition.isArray);
				logger.debug(m_preferenceName + " is disabled " + m_tcServerPrefs.get(0).definition.isDisabled);
				logger.debug(m_preferenceName + " is envEnabled " + m_tcServerPrefs.get(0).definition.isEnvEnabled);
				logger.debug(m_preferenceName + " is OOTBPreference " + m_tcServerPrefs.get(0).definition.isOOTBPreference);
			}
		}
	}
	
}
