/*
 * Keeps one registry for PDM connector work: the most recently created HWECSession, a map from
 * sessions to PDM session ids, a map from those ids to connection ids, and named connector utility
 * objects. It also holds caches keyed by UID for item revisions, datasets, files, the top-level
 * BOM window and per-part transformation matrices. Every public method is synchronized on the
 * manager, so all of these tables share one lock. Each table starts null and is created lazily by
 * its setter, and some are also created by their queries, so getters that hand back a raw
 * collection can return null until something is stored. ReadPDMConfigFile parses the connection
 * configuration and creates the BOM output folder, and getPDMConnConfigReader returns null until
 * it has run.
 */
package com.lanveto.schemas.session;

import com.lanveto.hwec.common.GenericUtils;
import com.lanveto.hwec.config.ConfigReader;
import com.lanveto.hwec.config.PDMConnConfigReader;
import com.lanveto.schemas.tcuni.dm.HWDataset;
import com.lanveto.schemas.tcuni.dm.HWImanFile;
import com.lanveto.schemas.tcuni.dm.HWItemRevision;
import com.teamcenter.soa.client.model.strong.BOMWindow;
import com.teamcenter.soa.client.model.strong.ItemRevision;

import java.io.File;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Teamcenter Session Manager
 *
 */
public class HWECSessionManager
{
	static Logger logger = LogManager.getLogger("com.lanveto.schemas");

	/**
	 * Maps each registered HWECSession to the PDM session id given to AddSessionId; only its keys
	 * can be found by RetrieveHWECSession and HWECSessionLookup.
	 */
	private Hashtable<HWECSession, Object> m_hashUserSessionObj = null;
	/**
	 * Maps a PDM session id to its connection id, so a session resolves to a connection in two
	 * steps: GetPDMSessionId, then GetPDMConnectionId.
	 */
	private Hashtable<Object, Object> m_hashSessionObjConnectionObj = null;
	/**
	 * Replaced by every successful CreateSession and left unchanged when the HWECSession
	 * constructor throws.
	 */
	private HWECSession m_hwecSession = null;

	private PDMConnConfigReader m_connConfReaderInst = null;

	/**
	 * Keyed by the name passed to setPdmConnUtilsInstance; Hashtable rejects null keys and values
	 * with NullPointerException.
	 */
	private Hashtable<String, Object> m_pdmConnUtilsTblObj = null;

	/**
	 * UIDs recorded by setProcessedUIDList, kept distinct and in insertion order.
	 */
	private CopyOnWriteArrayList<String> m_processedUIDs = null;

	/**
	 * Item revision wrappers keyed by UID; the dataset, file and BOM window maps below follow the
	 * same UID-keyed pattern.
	 */
	private ConcurrentHashMap<String, HWItemRevision> m_irMap;

	private ConcurrentHashMap<String, HWDataset> m_dsMap;

	private ConcurrentHashMap<String, HWImanFile> m_ifMap;

	private ConcurrentHashMap<String, BOMWindow> m_tlBOMWinMap;

	/**
	 * obid mapped to an inner map from link UID to transformation matrix values, filled by
	 * setProcessedUID4Trns.
	 */
	private ConcurrentHashMap<String, HashMap<String, String[]>> m_processedUIDs4Trns = null;

	/**
	 * Method returns the last used session.
	 *
	 * @return HWECSession - Returns one HWECSession at the moment. Currently the last stored session.
	 */
	public synchronized HWECSession getHWECSession()
	{
		return m_hwecSession;
	}

	/**
	 * Creates and returns a new HWEC Session - instance of "HWECSession" class.
	 *
	 * @param strEnvironment
	 *            - Server name (environment name as configured in viewer).
	 * @param strUserName
	 *            - User name with which the Teamcenter session is started.
	 * @param strCredentials
	 *            - Credential - password used to log into the system.
	 * @return HWECSession - Returns the newly created session object.
	 * @throws Exception : All errors.
	 */
	public synchronized HWECSession CreateSession(String strEnvironment, String strUserName, String strCredentials) throws Exception
	{
		logger.debug("TeamCenter.java: Entering " + GenericUtils.GetCurrentMethodName());

		// Creates the registry tables on first use; the new session is not entered into them here,
		// which takes a separate AddSessionId call.
		if (m_hashUserSessionObj == null)
			m_hashUserSessionObj = new Hashtable<HWECSession, Object>();

		if (m_hashSessionObjConnectionObj == null)
			m_hashSessionObjConnectionObj = new Hashtable<Object, Object>();

		if (m_pdmConnUtilsTblObj == null)
			m_pdmConnUtilsTblObj = new Hashtable<String, Object>();

		try
		{
			// On failure the exception is logged and rethrown unchanged, and the previously
			// current session stays in place.
			m_hwecSession = new HWECSession(strEnvironment, strUserName, strCredentials);
		}
		catch (Exception e)
		{
			logger.error("Exception thrown in CreateSession", e);
			throw e;
		}

		return m_hwecSession;

	}

	/**
	 * A second call with an equal session key replaces its id; a null session or id makes
	 * Hashtable throw NullPointerException.
	 */
	public synchronized void AddSessionId(HWECSession hwecSession, Object pdmSessionId)
	{
		if (m_hashUserSessionObj == null)
			m_hashUserSessionObj = new Hashtable<HWECSession, Object>();

		m_hashUserSessionObj.put(hwecSession, pdmSessionId);

	}

	public synchronized void AddConnectionId(Object pdmSessionId, Object pdmConnectionId)
	{
		if (m_hashSessionObjConnectionObj == null)
			m_hashSessionObjConnectionObj = new Hashtable<Object, Object>();

		m_hashSessionObjConnectionObj.put(pdmSessionId, pdmConnectionId);

	}

	/**
	 * A missing table, a null session and an unknown session all give null.
	 */
	public synchronized Object GetPDMSessionId(HWECSession hwecSession)
	{
		if (null == m_hashUserSessionObj)
			return null;

		if (null == hwecSession)
			return null;

		return m_hashUserSessionObj.get(hwecSession);
	}

	public synchronized Object GetPDMConnectionId(Object pdmSessionId)
	{
		if (null == m_hashSessionObjConnectionObj)
			return null;

		if (null == pdmSessionId)
			return null;

		return m_hashSessionObjConnectionObj.get(pdmSessionId);
	}

	/**
	 * Returns true only when an entry for the id existed and was removed; a null id or a missing
	 * table gives false.
	 */
	public synchronized boolean RemovePDMSessionPDMConnectionEntry(Object pdmSessionId)
	{
		if (null == m_hashSessionObjConnectionObj)
			return false;

		if (null == pdmSessionId)
			return false;

		boolean bRet = false;
		if (m_hashSessionObjConnectionObj.containsKey(pdmSessionId))
		{
			m_hashSessionObjConnectionObj.remove(pdmSessionId);
			bRet = true;
		}

		return bRet;
	}

	/**
	 * Method returns the session if it was previously created and still active.
	 *
	 * @param strEnvironment
	 *            - Server name.
	 * @param strUserName
	 *            - User name with which the Teamcenter session is started.
	 * @param strCredentials
	 *            - Credential - password used to log into the system.
	 * @return HWECSession - Returns Session object argument if it was previously created and still active.
	 *         Otherwise returns null.
	 */
	public synchronized HWECSession RetrieveHWECSession(String strEnvironment, String strUserName, String strCredentials)
	{
		// Linear scan of the registered sessions: the first whose PDM system and user name match
		// ignoring case and whose password matches exactly is returned. Hashtable key order is
		// unspecified, so when duplicates exist, which one wins is not fixed. A null environment
		// or user name throws NullPointerException when a comparison reaches it.
		if (m_hashUserSessionObj == null)
			return null;

		Object pdmSessionId = null;
		HWECSession hwecSession = null;

		if (m_hashUserSessionObj.size() > 0)
		{
			Enumeration<HWECSession> enuSessionObj = m_hashUserSessionObj.keys();

			while (enuSessionObj.hasMoreElements())
			{
				hwecSession = enuSessionObj.nextElement();

				// Value elements: environment URL, user name and credentials are
				// checked
				if (hwecSession.GetPdmSystem().compareToIgnoreCase(strEnvironment) == 0
						&& hwecSession.GetUsername().compareToIgnoreCase(strUserName) == 0
						&& hwecSession.GetPassword().equals(strCredentials))
				{
					// TO-DO: What if session exists but URL was changed?
					pdmSessionId = hwecSession;
					break;
				}
			}
		}

		// pdmSessionId only flags a match; hwecSession still holds the last key examined, which is
		// the match only because the loop breaks on it.
		if (pdmSessionId == null)
		{
			return null;
		}
		else
		{

			return hwecSession;
		}
	}

	/**
	 * Lookup the HWECSession object in the HWECSession Hashtable.
	 *
	 * @param strSessionName
	 *            - Session name used when creating a new session.
	 * @return HWECSession - Session Object if the session is found else null.
	 */
	public synchronized HWECSession HWECSessionLookup(String strSessionName)
	{
		// Matches on the session's toString value ignoring case; for example, a name of "prod"
		// finds a session whose toString is "PROD".
		if (m_hashUserSessionObj == null)
			return null;

		Object pdmSessionId = null;
		HWECSession hwecSession = null;

		if (m_hashUserSessionObj.size() > 0)
		{
			Enumeration<HWECSession> enuSessionObj = m_hashUserSessionObj.keys();

			while (enuSessionObj.hasMoreElements())
			{
				hwecSession = enuSessionObj.nextElement();

				if (hwecSession.toString().compareToIgnoreCase(strSessionName) == 0)
				{
					pdmSessionId = hwecSession;
					break;
				}
			}
		}

		if (pdmSessionId == null)
		{
			return null;
		}
		else
		{
			return hwecSession;
		}

	}

	/**
	 * Reads and parses in-memory configuration file, processed by class "PDMConnConfigReader"
	 *
	 * @throws Exception
	 *             - Configuration file not provided.
	 */
	public synchronized void ReadPDMConfigFile() throws Exception
	{
		// Parses the shared connection configuration; a false result ends the call with a plain
		// Exception before any folder work.
		m_connConfReaderInst = PDMConnConfigReader.getInstance();

		// Use in-memory configuration parameters
		if (!m_connConfReaderInst.ParseConnConfigFile())
			throw new Exception();

		// create CAD output location
		File cadOutFolder = new File(ConfigReader.m_pdmBomOutputDir);
		// Creates the missing staging folder together with its parents; if that fails, the error
		// is reported and the method returns normally, so callers see no exception.
		if (!cadOutFolder.exists())
		{
			// Create dir for CAD files download from TC
			boolean b_mkdirs = cadOutFolder.mkdirs();
			if (!b_mkdirs)
			{
				GenericUtils.PrintError("Cannot create staging output directory for BOM and CAD files: "
						+ ConfigReader.m_pdmBomOutputDir);
				return;
			}

			logger.info("HWECSessionManager: BOM output location created: " + ConfigReader.m_pdmBomOutputDir);
		}

	}

	/**
	 * Records each UID once and ignores repeats, so the list size counts distinct UIDs.
	 */
	public synchronized void setProcessedUIDList(String uid)
	{
		if (m_processedUIDs == null)
		{
			m_processedUIDs = new CopyOnWriteArrayList<>();
		}
		if (!m_processedUIDs.contains(uid))
		{
			m_processedUIDs.addIfAbsent(uid);
		}
	}

	/**
	 * Returns the live list rather than a copy, or null before the first UID is recorded;
	 * CopyOnWriteArrayList lets callers iterate while others add.
	 */
	public synchronized CopyOnWriteArrayList<String> getProcessedUIDList()
	{
		return m_processedUIDs;
	}

	public synchronized boolean isProcessedUid(String uid)
	{
		if (m_processedUIDs != null)
		{
			if (m_processedUIDs.contains(uid))
			{
				return true;
			}
		}

		return false;
	}

	public synchronized PDMConnConfigReader getPDMConnConfigReader()
	{
		return m_connConfReaderInst;
	}

	public synchronized void setPdmConnUtilsInstance(String name, Object pdmConnUtilsObj)
	{
		if (m_pdmConnUtilsTblObj == null)
		{
			m_pdmConnUtilsTblObj = new Hashtable<String, Object>();
		}

		m_pdmConnUtilsTblObj.put(name, pdmConnUtilsObj);
	}

	/**
	 * A null name or a name that was never stored gives null.
	 */
	public synchronized Object getPdmConnUtilsInstance(String strClassName)
	{
		if (null == m_pdmConnUtilsTblObj || null == strClassName)
			return null;

		Object pdmConnUtilsObj = null;

		if (m_pdmConnUtilsTblObj.containsKey(strClassName))
		{
			pdmConnUtilsObj = m_pdmConnUtilsTblObj.get(strClassName);
		}

		return pdmConnUtilsObj;
	}

	/**
	 * Looks up by rev.getUid(), so a null rev throws NullPointerException once the cache exists,
	 * and a null UID makes ConcurrentHashMap throw as well.
	 */
	public synchronized boolean isProcessedHWItemRevision(ItemRevision rev)
	{
		if (m_irMap != null)
		{
			if (m_irMap.containsKey(rev.getUid()))
			{
				return true;
			}
		}

		return false;
	}

	public synchronized HWItemRevision getProcessedHWItemRevision(ItemRevision rev)
	{
		if (m_irMap != null)
		{
			if (m_irMap.containsKey(rev.getUid()))
			{
				return m_irMap.get(rev.getUid());
			}
		}

		return null;
	}

	public synchronized HWItemRevision getProcessedHWItemRevision(String sUid)
	{
		if (m_irMap != null)
		{
			if (m_irMap.containsKey(sUid))
			{
				return m_irMap.get(sUid);
			}
		}

		return null;
	}

	/**
	 * Stores or replaces the wrapper for a UID; ConcurrentHashMap rejects a null UID or a null
	 * wrapper.
	 */
	public synchronized void setProcessedHWItemRevision(String sUid, HWItemRevision hwItemRev)
	{
		if (m_irMap == null)
		{
			m_irMap = new ConcurrentHashMap<>();
		}

		m_irMap.put(sUid, hwItemRev);
	}

	/**
	 * Answers from the cached wrapper's own flag; an uncached UID counts as not processed.
	 */
	public synchronized boolean isTCPartProcessedForFileExts(String sUid)
	{
		if (m_irMap == null)
		{
			m_irMap = new ConcurrentHashMap<>();
		}

		if (m_irMap.containsKey(sUid))
		{
			return m_irMap.get(sUid).isPartProcessedForFileExts();
		}

		return false;
	}

	public synchronized boolean isProcessedHWDataset(String sUid)
	{
		if (m_dsMap == null)
		{
			m_dsMap = new ConcurrentHashMap<>();
		}

		if (m_dsMap.containsKey(sUid))
		{
			return true;
		}

		return false;
	}

	public synchronized HWDataset getProcessedHWDataset(String sUid)
	{
		if (m_dsMap != null)
		{
			if (m_dsMap.containsKey(sUid))
			{
				return m_dsMap.get(sUid);
			}
		}

		return null;
	}

	/**
	 * A later call with the same UID overwrites the cached dataset.
	 */
	public synchronized void setProcessedHWDataset(String sUid, HWDataset hwDataset)
	{
		if (m_dsMap == null)
		{
			m_dsMap = new ConcurrentHashMap<>();
		}

		m_dsMap.put(sUid, hwDataset);
	}

	public synchronized boolean isProcessedHWImanFile(String sUid)
	{
		if (m_ifMap == null)
		{
			m_ifMap = new ConcurrentHashMap<>();
		}

		if (m_ifMap.containsKey(sUid))
		{
			return true;
		}

		return false;
	}

	/**
	 * Unlike the other getters this calls get directly, which yields null for an unknown UID.
	 */
	public synchronized HWImanFile getProcessedHWImanFile(String sUid)
	{
		if (m_ifMap == null)
			return null;

		return m_ifMap.get(sUid);
	}

	public synchronized void setProcessedHWImanFile(String sUid, HWImanFile hwImanFile)
	{
		if (m_ifMap == null)
		{
			m_ifMap = new ConcurrentHashMap<>();
		}

		m_ifMap.put(sUid, hwImanFile);
	}

	/**
	 * Even a read creates the empty map, so after this call or getSizeTopLevelBOMWindowMap,
	 * getTopLevelBOMWindowMap returns a map rather than null.
	 */
	public synchronized BOMWindow getTopLevelBOMWindow(String sUid)
	{
		if (m_tlBOMWinMap == null)
		{
			m_tlBOMWinMap = new ConcurrentHashMap<>();
		}

		return m_tlBOMWinMap.get(sUid);
	}

	public synchronized int getSizeTopLevelBOMWindowMap()
	{
		if (m_tlBOMWinMap == null)
		{
			m_tlBOMWinMap = new ConcurrentHashMap<>();
		}

		return m_tlBOMWinMap.size();
	}

	public synchronized ConcurrentHashMap<String, BOMWindow> getTopLevelBOMWindowMap()
	{
		return m_tlBOMWinMap;
	}

	public synchronized void setTopLevelBOMWindow(String sUid, BOMWindow bomWindow)
	{
		if (m_tlBOMWinMap == null)
		{
			m_tlBOMWinMap = new ConcurrentHashMap<>();
		}

		// Once one entry exists, every later call is ignored without notice, even one for the same
		// UID, so the stored window cannot be replaced through this method.
		if (m_tlBOMWinMap.size() == 1)
		{
			// There may be only one top level BOM Window stored in the map
			return;
		}

		m_tlBOMWinMap.put(sUid, bomWindow);
	}

	/**
	 * Special case when custom transformation matrices should be applied
	 *
	 * @param obid
	 * @param partName
	 * @param linkUid
	 * @param matrix
	 */
	public synchronized void setProcessedUID4Trns(String obid, String partName, String linkUid, String[] matrix)
	{
		// Keeps one matrix per link UID under each obid and logs "updated" when the link UID was
		// already present, otherwise "added". For example, calls for obid A with link L1 and then
		// L2 leave A holding L1 and L2, and a third call for L1 replaces L1's values.
		boolean bUpdate = false;

		// The outer ConcurrentHashMap requires a non-null obid, while the inner HashMap accepts a
		// null link UID.
		if (m_processedUIDs4Trns == null)
		{
			m_processedUIDs4Trns = new ConcurrentHashMap<String, HashMap<String, String[]>>();
		}

		if (partName != null)
			logger.debug("Working with transformation matrix for part name " + partName);

		if (m_processedUIDs4Trns.containsKey(obid))
		{
			HashMap<String, String[]> transfMatrix = m_processedUIDs4Trns.get(obid);
			if (transfMatrix == null)
			{
				transfMatrix = new HashMap<String, String[]>();
			}
			else
			{
				if (!transfMatrix.containsKey(linkUid))
				{
					bUpdate = false;
				}
				else
				{
					bUpdate = true;
				}
			}

			// Writes into the inner map held by the outer table, so later getProcessedUID4Trns
			// calls see the change.
			transfMatrix.put(linkUid, matrix);

			if (!bUpdate)
			{
				logger.debug("Transformation matrix " + Arrays.toString(matrix) + " values were added for obid-linkUid: "
						+ obid + " - " + linkUid);
			}
			else
			{
				logger.debug("Transformation matrix " + Arrays.toString(matrix) + " values were updated for obid-linkUid: "
						+ obid + " - " + linkUid);
			}
		}
		else
		{
			// transfMatrix should be empty
			HashMap<String, String[]> transfMatrix = new HashMap<String, String[]>();
			transfMatrix.put(linkUid, matrix);

			m_processedUIDs4Trns.put(obid, transfMatrix);

			logger.debug("Transformation matrix " + Arrays.toString(matrix) + " values were added for obid-linkUid: " + obid
					+ " - " + linkUid);
		}

	}

	/**
	 * Returns the live inner map rather than a copy, or null when the obid has no entry; a null
	 * obid throws once the table exists.
	 */
	public synchronized HashMap<String, String[]> getProcessedUID4Trns(String obid)
	{
		if (m_processedUIDs4Trns != null)
		{
			if (m_processedUIDs4Trns.containsKey(obid))
			{
				return m_processedUIDs4Trns.get(obid);
			}
		}

		return null;
	}

	/**
	 * A null link UID returns null before the table is read; an unknown obid or link UID also
	 * gives null.
	 */
	public synchronized String[] getProcessedUID4Trns(String obid, String linkUid)
	{
		if (linkUid == null)
			return null;

		String[] strVal = null;

		if (m_processedUIDs4Trns != null)
		{
			if (m_processedUIDs4Trns.containsKey(obid))
			{
				HashMap<String, String[]> transfMatrix = m_processedUIDs4Trns.get(obid);
				if (transfMatrix == null)
					return null;

				if (transfMatrix.containsKey(linkUid))
				{
					strVal = transfMatrix.get(linkUid);
				}
			}
		}

		return strVal;
	}

}
