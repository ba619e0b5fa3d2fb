/*
 * Bundles one PLMXML part with the ids that point at its forms, datasets, release statuses,
 * master, parent and preferred dataset part, plus its revision, sub type and application reference
 * values. The constructor sets up an empty release status map and a fresh user data object, and
 * every other field starts null until its setter runs. Every method is synchronized on the
 * instance, but the getters hand back the stored lists, map and part themselves, so a caller's
 * changes to them alter this object outside that lock. setAttributes and getFormAttributes read
 * through the stored part, so setPart has to be called before either.
 */
package com.lanveto.hwec.plmxml;

import com.lanveto.udm.schema.udm2.AbstractBaseEntity;
import com.lanveto.udm.schema.udm2.AttributeCType;
import com.lanveto.udm.schema.udm2.PartCType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * an internal plmxml data structure to hold a part together with its form and dataset references
 *
 */
public class PLMXMLPart
{
	/**
	 * The wrapped part; setAttributes writes merged attributes into it in place, and both
	 * attribute methods throw NullPointerException while it is null.
	 */
	private PartCType m_part = null; 
	private List<String> m_formRefs = null;
	private List<String> m_dataSetRefs = null;

	private boolean m_isOccurrence = false;
	private String	m_masterRef 	= null;
	private String 	m_revision 		= null;
	private Map<String, String> m_releaseStatusRefs = null; // release status type -> element id
	private PLMXMLElements.UserData	m_userData = null;
	private	String				m_parentRef = null;
	private PartCType m_datasetPreferredPart = null;

	private String m_prodRevSubType = null;

	private String m_appRefVersion = null;
	private String m_appRefLabel = null;

	public PLMXMLPart() 
	{ 
		// Created here and never replaced, since no setter takes a whole map, so
		// getReleaseStatusRefs never returns null.
		m_releaseStatusRefs = new HashMap<String, String>();
		PLMXMLElements e = new PLMXMLElements();
		// UserData is an inner class of PLMXMLElements, so it needs an enclosing instance, and a
		// new one is made just for that.
		m_userData =e.new UserData();
	}
	synchronized public String getRevision() {
		return m_revision;
	}
	synchronized public void setRevision(String revision) {
		this.m_revision = revision;
	}
	synchronized public String getMasterRef() {
		return m_masterRef;
	}
	synchronized public void setMasterRef(String masteRef) {
		this.m_masterRef = masteRef;
	}

	synchronized public boolean isOccurrence() {
		return m_isOccurrence;
	}
	synchronized public void setOccurrence(boolean set) {
		this.m_isOccurrence = set;
	}
	synchronized public List<String> getFormRefs() {
		return m_formRefs;
	}
	synchronized public void setFormRefs(List<String> m_formRefs) {
		this.m_formRefs = m_formRefs;
	}
	synchronized public List<String> getDataSetRefs() {
		return m_dataSetRefs;
	}
	synchronized public void setDataSetRefs(List<String> m_dataSetRefs) {
		this.m_dataSetRefs = m_dataSetRefs;
	}
	synchronized public PartCType getPart() {
		return m_part;
	}
	synchronized public void setPart(PartCType m_part) {
		this.m_part = m_part;
	}

	// merges the given attributes into the part, skipping names that already exist
	synchronized public void setAttributes( AbstractBaseEntity.Attributes attrs)
	{
		// Only names present before this call are collected, so input attributes that share a name
		// missing from the part are all added: existing {a} merged with input {a, b, b} gives {a,
		// b, b}.
		List<String> existingAttrs = new ArrayList<String>();
		AbstractBaseEntity.Attributes existingAttributes = m_part.getAttributes();
		if ( existingAttributes == null )
			existingAttributes = new AbstractBaseEntity.Attributes();
		else
			for ( AttributeCType attr : existingAttributes.getAttribute() )
			{
				existingAttrs.add( attr.getName() );
			}
		for ( AttributeCType inputAttr : attrs.getAttribute() )
		{
			if ( !existingAttrs.contains( inputAttr.getName()) )
				existingAttributes.getAttribute().add( inputAttr );
		}
		// Needed when the part had no attributes, because the container made above is not attached
		// to the part until this call.
		m_part.setAttributes( existingAttributes );
	}
	synchronized public AbstractBaseEntity.Attributes getFormAttributes()
	{
		return m_part.getAttributes();
	}
	synchronized public void setReleaseStatusRefs( String sEleId, String sType ) 
	{
		// A null type is dropped, and a repeated type replaces the id stored for it, so the last
		// call for each type wins.
		if ( sType == null ) return;
		m_releaseStatusRefs.put(sType, sEleId);
	}
	synchronized public Map<String, String> getReleaseStatusRefs() 
	{
		return m_releaseStatusRefs;
	}

	synchronized public PLMXMLElements.UserData getUserData() {
		return m_userData;
	}
	synchronized public void setUserData(PLMXMLElements.UserData userData) {
		this.m_userData = userData;
	}

	synchronized public void setParentRef( String sId  ) {
		this.m_parentRef = sId;
	}
	synchronized public String getParentRef( ) {
		return m_parentRef;
	}

	synchronized public void setDatasetPreferredPart( PartCType sId  ) {
		this.m_datasetPreferredPart = sId;
	}
	synchronized public PartCType getDatasetPreferredPart( ) {
		return m_datasetPreferredPart;
	}

	synchronized public void setSubType( String sId  ) {
		this.m_prodRevSubType = sId;
	}
	synchronized public String getSubType( ) {
		return m_prodRevSubType;
	}

	synchronized public String getAppRefVersion()
	{
		return m_appRefVersion;
	}
	synchronized public void setAppRefVersion( String sId  )
	{
		this.m_appRefVersion = sId;
	}

	synchronized public String getAppRefLabel( )
	{
		return m_appRefLabel;
	}
	synchronized public void setAppRefLabel( String value  )
	{
		this.m_appRefLabel = value;
	}
}
