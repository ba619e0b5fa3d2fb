/*
 * Carries a FaultInfo and a map from string keys to NamedRefInfoCType lists as one result object;
 * both fields start non-null, so a fresh instance has an empty FaultInfo and an empty map.
 */
package com.lanveto.hwec.common;

import com.lanveto.schemas.pdmc.FaultInfo;
import com.lanveto.schemas.pdmc.NamedRefInfoCType;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FilterNamedRefInfoResponse {

	private FaultInfo m_fault = new FaultInfo();	
	private Map<String, List<NamedRefInfoCType>> m_map = new HashMap<String, List<NamedRefInfoCType>>();

    public void setFaultInfo(FaultInfo fault) {
    	m_fault = fault;
    }
    
    public FaultInfo getFaultInfo() {
    	return m_fault;
    }

    public void setNamedRefInfoMap(Map<String, List<NamedRefInfoCType>> map) {
    	// Merges instead of replacing: keys already held stay, a key present in the argument gets
    	// the argument's list, and the getter hands back this same live map.
    	m_map.putAll(map);
    }
    
    public Map<String, List<NamedRefInfoCType>> getNamedRefInfoMap() {
    	return m_map;
    }	
}
