package com.lanveto.schemas.tcuni;

import com.lanveto.hwec.common.GenericUtils;
import com.lanveto.schemas.pdmc.GenericResponse;
import com.lanveto.schemas.pdmc.Property;
import com.teamcenter.fms.clientcache.proxy.IFileCacheProxyCB;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
* Progress callback used by the FMS client. Records the transfer progress
* in the GenericResponse state object passed with each report.
*
*/
public class ImportFileCacheProxyCB implements IFileCacheProxyCB
{
	static Logger logger = LogManager.getLogger("com.lanveto.schemas");
	private File m_file = null;
	private GenericResponse m_currentStateObject = null;
	
	/**
	 * Sets the current GenericResponse object
	 * @param currentState
	 */
	public void setCurrentState(GenericResponse currentState)
	{
		m_currentStateObject = currentState;
	}
	
	/**
	 * Is a callback technique used by the FMS client.
	 * @param ticket
	 * @param stateObject
	 * @param uploadedSize
	 * @param totalSize
	 */
	public boolean ReportProgress(String ticket, Object stateObject, long uploadedSize, long totalSize)
	{
		// stateObject must not be null, because toString() is called before the type check. The
		// message is built even when debug is off.
		logger.debug("Ticket: " + ticket + ", Object: " + stateObject.toString() + ", Uploaded size: " + uploadedSize + " bytes, Total size: " + totalSize + " bytes.");
		
		//Store these values in the state object...
		if ( stateObject instanceof GenericResponse ) 
		{
			// A state object that is not a GenericResponse leaves the stored state unchanged.
			m_currentStateObject = (GenericResponse)stateObject;
			// Without setFileName() first, only the state reference is updated and no sizes are
			// recorded.
			if ( m_file != null )
			{
				Property prop = new Property();
				prop.setName("fileName");
				prop.setValue(m_file.getName());
				// Looking up by name and file name adds the "fileName" entry only once per file,
				// even over repeated callbacks.
				if (GenericUtils.findPropertyInPropertyList("fileName", m_file.getName(), (((GenericResponse) stateObject).getMoreParameters())) == null)
					((GenericResponse) stateObject).getMoreParameters().add(prop);
				
				Property prop1 = GenericUtils.findPropertyInPropertyList("fileName", m_file.getName(), (((GenericResponse) stateObject).getMoreParameters()));
				if (prop1 == null)
				{
					prop1 = new Property();
					prop1.setName("fileName");
					m_file.getName();
					((GenericResponse) stateObject).getMoreParameters().add(prop1);					
				}

				List<Property> propertyList;
				propertyList = prop1.getProperties();
				if (propertyList == null)
					propertyList = new ArrayList<Property>();
				
				// Sizes are stored as decimal strings, e.g. 1048576 uploaded of 4194304 bytes
				// gives "1048576" and "4194304".
				GenericUtils.addPropertyToPropertyList("uploadedFileSize", Long.toString(uploadedSize), propertyList, true);
				GenericUtils.addPropertyToPropertyList("totalFileSize", Long.toString(totalSize), propertyList, true);					
				
			}
		}
	    return true;
	}		
	
	public void setFileName(File file)
	{
		this.m_file = file;
	}
	
	/**
	 * Returns the GenericResponse object from this callback class
	 */
	public GenericResponse getCurrentState()
	{
		return m_currentStateObject;
	}
		
}
