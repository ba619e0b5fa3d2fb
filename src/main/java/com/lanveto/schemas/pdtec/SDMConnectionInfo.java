/*
 * Holds one shared SDMPublicWebServiceClient reference behind synchronized accessors, so threads
 * sharing this object see the latest client set.
 */
package com.lanveto.schemas.pdtec;

import de.pdtec.ws.sdmpublic.SDMPublicWebServiceClient;

public class SDMConnectionInfo {
	/**
	 * Null until setWsconnector is called, so getWsconnector callers must handle null.
	 */
	private SDMPublicWebServiceClient m_wsconnector = null;
	synchronized public SDMPublicWebServiceClient				getWsconnector() { return m_wsconnector; }
	synchronized public void									setWsconnector(SDMPublicWebServiceClient wsconnector) { m_wsconnector=wsconnector; }
}
