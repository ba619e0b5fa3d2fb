/*
 * Lazily created singleton that builds and holds one WCUDMConfigReader; the nested holder class
 * creates the instance on the first getInstance call. getWcUdmConfigInfo returns null until init
 * succeeds, and any failure to set up or parse the mapping config resets the reader to null.
 */
package com.lanveto.schemas.ws;

import com.lanveto.hwec.config.WCUDMConfigReader;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

//Singleton that holds a handle to the WCUDMConfigReader class
public class WCMappingInfo 
{
	
	static Logger logger = LogManager.getLogger("com.lanveto.schemas");
	WCUDMConfigReader wcUdmConfMgr = null;
	
	private WCMappingInfo()
	{
		
	}
	
	public static WCMappingInfo getInstance()
	{
		return WCMappingInfoWrapper.INSTANCE;
	}
	
	/**
	 * Each call replaces the reader. Because the getter is also synchronized, it never sees the
	 * reader assigned at the start of a failing init before that reader is reset to null.
	 */
	public synchronized void init()
	{
		try
		{
			wcUdmConfMgr = new WCUDMConfigReader();
			if( wcUdmConfMgr.initWCConfigFile() )
			{
				if( !wcUdmConfMgr.ParseMappingConfigFile() )
				{
					throw new Exception( "Error parsing wc_udm_config.xml. Please check the log file." );
				}
			}
			else
			{
				throw new Exception( "Error while parsing configuration environment. Please check the log file." );
			}
		}
		catch( Exception e )
		{
			logger.error("Exception: ",e);
			e.printStackTrace();
			wcUdmConfMgr = null;
		}
	}
	
	public synchronized WCUDMConfigReader getWcUdmConfigInfo()
	{
		return wcUdmConfMgr;
	}
		
	private static class WCMappingInfoWrapper
	{
		static WCMappingInfo INSTANCE = new WCMappingInfo();
	}
}
