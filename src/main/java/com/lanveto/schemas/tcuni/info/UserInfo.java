/*
 * Holds the current user's group memberships and default group, asking the data management service
 * to load the needed properties before reading them. setGroupInfo and setDefaultGroup fill the
 * state that the getters later return. A NotLoadedException is reported through the handler given
 * at construction.
 */
package com.lanveto.schemas.tcuni.info;

import com.lanveto.hwec.common.PDMConnErrorHandler;
import com.teamcenter.services.strong.core.DataManagementService;
import com.teamcenter.soa.client.Connection;
import com.teamcenter.soa.client.model.strong.Group;
import com.teamcenter.soa.client.model.strong.GroupMember;
import com.teamcenter.soa.client.model.strong.POM_group;
import com.teamcenter.soa.exceptions.NotLoadedException;

import java.util.ArrayList;
import java.util.Arrays;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class UserInfo {
    static Logger logger = LogManager.getLogger("com.lanveto.schemas");	
	
	private DataManagementService m_dmService = null; 
	private PDMConnErrorHandler m_errHan = null;
	private ArrayList<GroupMember> m_groupList;
	private ArrayList<String> m_groupObjectNameL;
	private ArrayList<String> m_groupNameL;
	private POM_group[] m_pomGrpA;
	private Group m_defaultGroup;
	
	public UserInfo(Connection connection, PDMConnErrorHandler errHan)
	{
        m_dmService = DataManagementService.getService( connection );
        m_errHan = errHan;
	}
	
	/**
	 * A null array leaves the earlier state untouched. Members with an empty object_name still add
	 * their name but contribute no group, so three members with one empty name give three object
	 * names and two group names. A NotLoadedException is reported and ends the method, leaving the
	 * lists partly filled.
	 */
	public void setGroupInfo(GroupMember[] userGrouParray)
	{
		if(userGrouParray == null)
			return;
		
		m_groupList = new ArrayList<GroupMember>(Arrays.asList(userGrouParray));
		
        m_groupObjectNameL = new ArrayList<String>();

        ArrayList<POM_group> groups = new ArrayList<POM_group>();
        // Both properties are loaded in one batch so the get_ calls below can read them without a
        // NotLoadedException.
        m_dmService.getProperties( userGrouParray, new String[]{ "object_name", "group" }); 
		for (GroupMember groupMember : userGrouParray) {
			try {
				
				m_groupObjectNameL.add(groupMember.get_object_name());
				if(groupMember.get_object_name().length() > 0)
					groups.add(groupMember.get_group());
			} catch (NotLoadedException e) {
				m_errHan.ThrowError(e.getLocalizedMessage());
				return;
				
			}						
		}
		
		m_groupNameL = new ArrayList<String>();
		m_pomGrpA = new POM_group[ groups.size() ];
		m_pomGrpA = groups.toArray(m_pomGrpA);
        // The names of all collected groups are loaded in one request before the loop reads them.
        m_dmService.getProperties( m_pomGrpA, new String[]{ "name"} ); 
        
        logger.info("List of available groups for the current user:");
        for (POM_group pomGroup : m_pomGrpA) 
		{
			try {
				m_groupNameL.add(pomGroup.get_name());
				logger.info("    " + pomGroup.get_name());
			} catch (NotLoadedException e) 
			{
				m_errHan.ThrowError(e.getLocalizedMessage());
				return;
			}				
			
		}
		
	}	
	
	public ArrayList<GroupMember> getGroupInfo()
	{
		return m_groupList;		
	}
	
	public ArrayList<String> getGroupNames()
	{
		return m_groupNameL;
	}
	
	public PDMConnErrorHandler getErrorHandler()
	{
		return m_errHan;
	}
	
	public void setDefaultGroup(GroupMember userGrp)
	{
        GroupMember[] groupMemberArray = {userGrp};
        
        m_dmService.getProperties( groupMemberArray, new String[]{ "group"} );         	
		// If the group property is still not loaded, the exception is only logged and the previous
		// default group is kept.
		try {
			m_defaultGroup = userGrp.get_group();
		} catch (NotLoadedException ex) {
      		logger.error("NotLoadedException caught in setDefaultGroup: " + ex.getMessage());
		}				
	}
	
	public POM_group getDefaultGroup()
	{
		return m_defaultGroup;
	}
	
	/**
	 * Expects setDefaultGroup to have run first. The group is cast to POM_group so its name can be
	 * loaded, and a NotLoadedException makes the method return null.
	 */
	public String getDefaultGroupName()
	{
		POM_group[] pomGA = {(POM_group)m_defaultGroup};
		String  _defaultGroup = null;
		
        m_dmService.getProperties( pomGA, new String[]{ "name"} ); 		
		try {
			_defaultGroup = m_defaultGroup.get_name();
		} catch (NotLoadedException ex) 
		{			
		}		
		return _defaultGroup;
	}

}
