package com.lanveto.schemas.pdtec;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Singleton that maps folder uIDs (key) to the names of the file types
 * found in that folder (value).
 */
public final class SDMFileTypes
{
	/**
	 * Must be declared before m_sdmFTypes. Static initializers run in order, so declaring it after
	 * would reset the map to null once the constructor has run.
	 */
	private static Map<String,List<String>> m_typeMap = null;
	private static final SDMFileTypes m_sdmFTypes= new SDMFileTypes();

	private SDMFileTypes() 
	{ 
		m_typeMap = new HashMap<String,List<String>>();
	}

	public static SDMFileTypes getInstance()
	{
		return m_sdmFTypes;
	}

	/**
	 * Returns a uIDs set of affected UDs. 
	 * 
	 * @return uIDs set of affected objects.
	 */
	public Set<String> getUidList()
	{
		// This is the map's live key set; later setFileTypes calls show through it.
		return(m_typeMap.keySet());
	}

	/**
	 * Returns file type names for the given uID.
	 *
	 * @param uId uID of folder object.
	 * @return List of file type names for specified uID, or null if none were set.
	 */
	public List<String> getFileTypes(String uId)
	{
		return(m_typeMap.containsKey(uId) ? m_typeMap.get(uId) : null);
	}

	/**
	 * Assign a file type list for a given uId.
	 * 
	 * @param uId uID of folder object.
	 * @param fTypes List of file type names for the given uID.
	 */
	public void setFileTypes(String uId, List<String> fTypes)
	{
		// The list is stored by reference and replaces any earlier list for the uId.
		m_typeMap.put(uId, fTypes);
	}
}
