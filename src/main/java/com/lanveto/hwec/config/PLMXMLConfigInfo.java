package com.lanveto.hwec.config;

/**
 * PLMXML settings read from the PLMXML to UDM mapping configuration file.
 *
 */
public class PLMXMLConfigInfo
{
	private static String	m_confBomDataSetType	= null;

	/**
	 * Sets the BOM configuration dataset type (BOMConfiguration refDataSetType).
	 * @param dataSetType - dataset type
	 */
	public synchronized static void setConfBomDataSetType(String dataSetType) {
		m_confBomDataSetType = dataSetType;
	}

	/**
	 * @return the BOM configuration dataset type
	 */
	public synchronized static String getConfBomDataSetType() {
		return m_confBomDataSetType;
	}
}
