/*
 * Holds one product revision view: its id, name, type, revision reference, instance references and
 * content definition as strings, plus its representations and a map from occurrence ids to
 * instance references. Both collections are created on the first add call, so their getters return
 * null until something has been added, and they return the live collection rather than a copy. The
 * nested classes describe representations: a base with id, name, format, location and file content
 * definition, a representation that adds a list of compound representations, and the compound
 * representation, which adds nothing. Each class locks on its own instance, so a nested object
 * does not share the view's lock.
 */
package com.lanveto.hwec.plmxml;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PLMXMLProdRevView 
{
	private String m_id					= null;
	private String m_name				= null;
	private String m_revisionRef		= null;
	/**
	 * A single string, not a list; this class never splits it into separate references.
	 */
	private String m_instRefs			= null;
	private String m_contentDef			= null;

	private List<PLMXMLRepresentation> m_reps = null;
	private String m_type = null;

	private Map<String, String> m_legacyOccurrenceMap = null;
	
	synchronized public String getId() {
		return m_id;
	}
	synchronized public void setId(String m_id) {
		this.m_id = m_id;
	}
	synchronized public void setName(String name) {
		this.m_name = name;
	}
	synchronized public String getName() {
		return m_name;
	}
	synchronized public String getRevisionRef( ) {
		return m_revisionRef;
	}
	synchronized public void setRevisionRef( String m_revisionRef ) {
		this.m_revisionRef = m_revisionRef;
	}
	synchronized public String getInstanceRefs( ) {
		return m_instRefs;
	}
	synchronized public void setInstanceRefs( String m_instRefs ) {
		this.m_instRefs = m_instRefs;
	}
	synchronized public String getContentDef( ) {
		return m_contentDef;
	}
	synchronized public void setContentDef( String m_contentDef ) {
		this.m_contentDef = m_contentDef;
	}
	synchronized public List<PLMXMLRepresentation> getRepresentations() { return m_reps; }

	synchronized public void addRepresentation( PLMXMLRepresentation rep )
	{
		if ( m_reps== null )
			m_reps= new ArrayList<PLMXMLRepresentation>();
		m_reps.add( rep );
	}
	synchronized public String getType( ) {
		return m_type;
	}
	synchronized public void setType( String m_type ) {
		this.m_type = m_type;
	}

	// maps an occurrence id to its instance reference
	synchronized public void appendOccurrenceMap(String sOccurrenceId, String sInstRef ) 
	{
		if ( m_legacyOccurrenceMap== null )
		{
			m_legacyOccurrenceMap= new HashMap<String, String>();
		}
		// A repeated occurrence id replaces the instance reference stored before it.
		m_legacyOccurrenceMap.put(sOccurrenceId, sInstRef);
	}
	/**
	 * Returns the map filled by appendOccurrenceMap, or null if that has never been called.
	 */
	synchronized public Map<String, String> getOccurrencePath()
	{
		return m_legacyOccurrenceMap;
	}
	
	static public class RepresentationA
	{
		private String m_reprId = null;
		private String m_reprName = null;
		private String m_reprFormat = null;
		private String m_reprLocation = null;
		private String m_reprFileContentDef = null;

		synchronized public String getReprId() {
			return m_reprId;
		}
		synchronized public void setReprId(String m_reprId) {
			this.m_reprId = m_reprId;
		}
		synchronized public String getReprFormat() {
			return m_reprFormat;
		}
		synchronized public void setReprFormat(String m_reprFormat) {
			this.m_reprFormat = m_reprFormat;
		}
		synchronized public String getReprLocation() {
			return m_reprLocation;
		}
		synchronized public void setReprLocation(String m_reprLocation) {
			this.m_reprLocation = m_reprLocation;
		}
		synchronized public void setReprFileContentDef(String content) { this.m_reprFileContentDef= content;}
		synchronized public String getReprFileContentDef() {return this.m_reprFileContentDef;}

		synchronized public String getReprName() {
			return m_reprName;
		}
		synchronized public void setReprName(String m_reprName) {
			this.m_reprName = m_reprName;
		}		
	}
	
	/**
	 * Its compound representation list stays null until addCompoundRep first runs, so
	 * getCompoundReps can return null.
	 */
	static public class PLMXMLRepresentation extends RepresentationA
	{
		private List<PLMXMLCompoundRep> m_compoundReps = null;

		synchronized public List<PLMXMLCompoundRep> getCompoundReps()		{		return m_compoundReps;		}
		synchronized public void addCompoundRep( PLMXMLProdRevView.PLMXMLCompoundRep compoundRep ) 
		{
			if ( m_compoundReps== null )
				m_compoundReps= new ArrayList<PLMXMLProdRevView.PLMXMLCompoundRep>();
			m_compoundReps.add( compoundRep);
		}
	}
	
	/**
	 * Declares no members, so it holds only the inherited representation fields and differs from
	 * its base only by type.
	 */
	static public class PLMXMLCompoundRep extends RepresentationA
	{
	}
}
