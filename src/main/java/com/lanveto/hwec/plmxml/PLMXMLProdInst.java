/*
 * Holds the string fields of one product instance: its own id and name, the id of the part it
 * instantiates, a transform matrix, two content definitions, and an application reference version
 * and label. Every field starts null and changes only through its setter; nothing is parsed or
 * checked, and every accessor is synchronized on the instance.
 */
package com.lanveto.hwec.plmxml;

public class PLMXMLProdInst
{
	private String m_id							= null;
	private String m_name						= null;
	private String m_partRef					= null;
	/**
	 * Kept as text exactly as handed to the setter; this class does not parse it into numbers.
	 */
	private String m_transfMatrix				= null;
	private String m_contentDef					= null;
	private String m_occurrContentDef			= null;
	private String m_appRefVersion = null;
	private String m_appRefLabel = null;

	synchronized public String getId() {
		return m_id;
	}
	synchronized public void setId(String eleId) {
		this.m_id = eleId;
	}
	synchronized public String getName() {
		return m_name;
	}
	synchronized public void setName(String m_name) {
		this.m_name = m_name;
	}
	synchronized public String getPartRef() {
		return m_partRef;
	}
	synchronized public void setPartRef(String partRef) {
		this.m_partRef = partRef;
	}
	synchronized public String getTransfMatrix() {
		return m_transfMatrix;
	}
	synchronized public void setTransfMatrix(String transfMatrix) {
		this.m_transfMatrix = transfMatrix;
	}
	synchronized public String getContentDef() {
		return m_contentDef;
	}
	synchronized public void setContentDef(String m_contentDef) {
		this.m_contentDef = m_contentDef;
	}
	synchronized public String getOccurrContentDef() {
		return m_occurrContentDef;
	}
	synchronized public void setOccurrContentDef(String m_occurrContentDef) {
		this.m_occurrContentDef = m_occurrContentDef;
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
