/*
 * Lazily creates one shared HWECSessionManager and reads its PDM config on the first call. The
 * method is synchronized, so concurrent first calls build only one instance.
 */
package com.lanveto.schemas.context;

import com.lanveto.schemas.session.HWECSessionManager;

public class HWECBaseContextListener {

	private static HWECSessionManager m_appSessionManager = null;
	
	public static synchronized HWECSessionManager GetAppSessionManager()
	{
		if (m_appSessionManager == null)
		{
			m_appSessionManager = new HWECSessionManager();
			try {
				m_appSessionManager.ReadPDMConfigFile();
			} catch (Exception e)
			{
				// Clearing the field makes a failed config read return null now and lets the next
				// call retry the read.
				m_appSessionManager = null;
				e.printStackTrace();
				return null;
			}
		}
		return m_appSessionManager;
	}
}
