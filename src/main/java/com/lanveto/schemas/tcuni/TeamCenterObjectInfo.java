package com.lanveto.schemas.tcuni;

import java.util.ArrayList;
import java.util.List;

/**
 * Class contains information about Teamcenter object.
 */
public class TeamCenterObjectInfo {
	private List<String> m_externalFileTypes = null;
	/**
	 * This count is set only through its setter and is not kept in step with the type list.
	 */
	private int m_numberOfExtFiles;
	
	/**
	 * Default constructor
	 */
	public TeamCenterObjectInfo() {
		m_externalFileTypes = new ArrayList<String>();
		setNumberOfExtFiles(0);
	}

	public List<String> getExternalFileTypes() {
		return m_externalFileTypes;
	}

	public void setExternalFileType(String extFileType) {
		// Duplicates are checked with exact, case-sensitive equality and a linear scan.
		if (!m_externalFileTypes.contains(extFileType))
			m_externalFileTypes.add(extFileType);
	}

	public void setExternalFileTypes(List<String> externalFileType) {
		// The given list is stored without copying or duplicate checks, so later adds also change
		// the caller's list.
		this.m_externalFileTypes = externalFileType;
	}

	public int getNumberOfExtFiles() {
		return m_numberOfExtFiles;
	}

	public void setNumberOfExtFiles(int numberOfExtFiles) {
		this.m_numberOfExtFiles = numberOfExtFiles;
	}
	
	/**
	 * Update list of external file types with unique values
	 * @param extFileTypes External File Types list
	 */
	public void updateExternalFileTypes(List<String> extFileTypes) {
		for (String extFileType : extFileTypes) {
			if (!m_externalFileTypes.contains(extFileType))
				m_externalFileTypes.add(extFileType);			
		}
	}
	
}
