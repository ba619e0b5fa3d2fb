/*
 * Queries the Teamcenter data management service for the business object types derived from given
 * base classes, logs each display name and type name, and stores the {display name, type} pairs
 * ordered by display name in a map keyed by the caller's inputClass. Both the service and the map
 * are static, so each constructor call replaces them for all instances. getBOTypeInfoMap hands out
 * the live map itself.
 */
package com.lanveto.schemas.tcuni.info;

import com.teamcenter.services.strong.core.DataManagementService;
import com.teamcenter.services.strong.core._2007_06.DataManagement;
import com.teamcenter.soa.client.Connection;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class BOTypesInfo {
    static Logger logger = LogManager.getLogger("com.lanveto.schemas");	
	private static DataManagementService m_dmService;
	/**
	 * Each value is a list of {displayType, type} string pairs; the concurrent map lets other
	 * threads read while getAvailableBOTypes writes.
	 */
	private static ConcurrentHashMap<String, List<String[]>> m_boTypeInfoMap;
	
    public BOTypesInfo(DataManagementService srv)
    {
    	m_dmService = srv;
    	m_boTypeInfoMap = new ConcurrentHashMap<String, List<String[]>>();
    }
    
	public BOTypesInfo(Connection connection)
	{
        m_dmService = DataManagementService.getService( connection );
    	m_boTypeInfoMap = new ConcurrentHashMap<String, List<String[]>>();
	}

	public ConcurrentHashMap<String, List<String[]>> getBOTypeInfoMap()
    {
    	return m_boTypeInfoMap;
    }
	
    /**
     * Sends one service request per entry of boTypes, each with a single-element input array.
     * Every response entry is stored under the same inputClass key, so the map ends up holding the
     * list from the last entry processed.
     */
    public void getAvailableBOTypes(String inputClass, String[] boTypes) {
        for (int i = 0; i < boTypes.length; i++) {
            DataManagement.BaseClassInput inputArray[] = new DataManagement.BaseClassInput[1];
            DataManagement.BaseClassInput input = new DataManagement.BaseClassInput();
            
            input.baseClass = boTypes[i];
            // Populate the array of input classes
            inputArray[0] = input;
            
            // Get available types and log their names
            for (Map.Entry entry : (Set<Map.Entry>) m_dmService.getAvailableTypesWithDisplayNames(inputArray).inputClassToTypes.entrySet()) {
                logger.debug("---------------------------------------------------------------");
                logger.debug("List of all immediate data type classes, derived from " + (String) entry.getKey());
                logger.debug("Display Name                     Class Name");

                // The raw entry value is cast to the 2010_04 type-info array; any other value type
                // fails here with a ClassCastException.
                com.teamcenter.services.strong.core._2010_04.DataManagement.AvailableBusinessObjectTypeInfo[] availTypes = (com.teamcenter.services.strong.core._2010_04.DataManagement.AvailableBusinessObjectTypeInfo[]) entry.getValue();
                List<String[]> boTypeInfo = new ArrayList<String[]>();
                String[] displayNames = new String[availTypes.length];
                for (int j = 0; j < availTypes.length ; j++) {
                	boTypeInfo.add(new String[] {availTypes[j].displayType, availTypes[j].type});
                	displayNames[j] = availTypes[j].displayType;
                    String formatString = String.format("%-30s", availTypes[j].displayType);
                    logger.debug( formatString + " | " + availTypes[j].type);
                }
                
                // Order the {display name, type} pairs by display name
                Arrays.sort(displayNames);
                // Each sorted display name pulls in every pair whose display name equals it. For
                // example, pairs {"Part","P1"} and {"Document","D1"} come out as Document, then
                // Part. The nested scan makes n×n comparisons.
                List<String[]> sortedBoTypeInfo = new ArrayList<String[]>();
                for (String _displayName : displayNames) {
                	for (String[] _nameValue : boTypeInfo) {
                		if(_nameValue[0].equals(_displayName))
                			sortedBoTypeInfo.add(new String[] {_nameValue[0], _nameValue[1]});
                	}
                }
                m_boTypeInfoMap.put(inputClass, sortedBoTypeInfo);
                logger.debug("---------------------------------------------------------------");
            }

        }

        return;
    }	
	
    
}
