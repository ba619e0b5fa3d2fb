/*
 * Holds export settings (export mode, translator class, three flags and the current representation
 * type) and declares the mapping hooks that parsers call while reading data. Every field is
 * static, so a value set through one instance is seen by every instance and subclass for the whole
 * process. The mapping methods here store nothing and the lookups return false or null;
 * MapMgrVisMockup overrides several of them with map-backed versions.
 */
package com.lanveto.hwec.udm.map;

import com.lanveto.hwec.plmxml.bindings.InstanceBase;

import java.util.Map;

public class MapManager
{

	/**
	 * The setters below assign these static fields through this, so no instance keeps its own
	 * copy.
	 */
	private static String m_exportMode = null;
	private static String m_translatorClass = null;
	/**
	 * Until a setter changes them, the current representation and trmx output are on and CAD
	 * representations are off.
	 */
	private static boolean m_export_current_rep = true;
	private static boolean m_exportCADReps = false;
	private static boolean m_exportTrmx = true;
	private static String m_udmrepcurrenttype = null;

	public MapManager()
	{

	}


	public String getTranslatorClass()
	{
		return m_translatorClass;
	}


	public void setTranslatorClass(String m_translatorClass)
	{
		this.m_translatorClass = m_translatorClass;
	}


	public String getExportMode()
	{
		return m_exportMode;
	}


	public void setExportMode(String m_exportMode)
	{
		this.m_exportMode = m_exportMode;
	}


	public boolean isExportCurrentRep()
	{
		return m_export_current_rep;
	}


	public void setExportCurrentRep(boolean m_export_current_rep)
	{
		this.m_export_current_rep = m_export_current_rep;
	}


	public boolean isExportCADReps()
	{
		return m_exportCADReps;
	}


	public void setExportCADReps(boolean m_exportCADReps)
	{
		this.m_exportCADReps = m_exportCADReps;
	}


	public boolean isExportTrmx()
	{
		return m_exportTrmx;
	}


	public void setExportTrmx(boolean m_exportTrmx)
	{
		this.m_exportTrmx = m_exportTrmx;
	}


	public String getUdmRepCurrentType()
	{
		return m_udmrepcurrenttype;
	}


	public void setUdmRepCurrentType(String m_udmrepcurrenttype)
	{
		this.m_udmrepcurrenttype = m_udmrepcurrenttype;
	}


	public void addToCurrentTypeRelationList(String entityID)
	{

	}


	public void setCurrentReprForOccurrencePart(String reprUsageId, String reprName)
	{

	}


	public void setProdMetaData(String prodRevId, String prodId)
	{

	}


	public void setProdRevMetaData(String prodRevId, String associatedModelObject)
	{

	}


	public void setOccurrenceMetaData(String occurrenceID, String prodRef)
	{

	}


	public void setAssocFormMetadata(String formRefRefId, String fileUri)
	{

	}


	public void setFormMetadata(String id, String designViewRefId)
	{

	}


	public void setAttribList(String nodeId, String formRefId)
	{

	}


	public void setExternalFileMetaDataMap(String key, String value)
	{

	}


	public void setDatasetMetaDataMap(String id, String design)
	{

	}


	public void setAppRefAssocDatasetMap(String dsRefId, String appRefId)
	{

	}


	public void setProdInstTransformation(String relativeItm, String relativeProdInst)
	{

	}


	/**
	 * The base answer is false for every type, so only an overriding subclass can report an enum.
	 */
	public boolean CheckEnum(String type)
	{
		return false;
	}


	public void setAttributes(String attr, String mrmlItmDefn)
	{

	}


	public void setAttribTypeMap(String attrRefId, String id)
	{

	}


	/**
	 * Returns null here, so callers must null-check it or use a subclass such as MapMgrVisMockup,
	 * which returns its shared map.
	 */
	public Map<String, InstanceBase> getPartInstanceMap()
	{
		return null;
	}


	public void setPartInstanceMap(String id, InstanceBase instanceBase)
	{

	}


	public void setCadTypeDatasetList(String type)
	{

	}


	public void setAppRef(String dataSetId, String appRefId)
	{

	}
}
