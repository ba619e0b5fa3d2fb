package com.lanveto.schemas.tcuni;

import com.lanveto.hwec.common.PDMConnConstants;
import com.lanveto.hwec.common.PDMConnErrorHandler;
import com.lanveto.hwec.common.PDMConnErrorHandler.PDMConnErrorCodes;
import com.lanveto.schemas.pdmc.Property;

import java.util.List;

/**
 * Class is used to hold the Teamcenter strings.
 */
public class TeamCenterConstants extends PDMConnConstants {
	
	//
	// TC Version string
	//
	public static final String tcSOAVersion = "9000.1.0";

	/**
	 * Validate individual property
	 * 
	 * @param propName property name to validate
	 * @return true if validation pass, otherwise - fail 
	 */
	public static boolean ValidateProperty(String propName) {
		
		// Names are matched ignoring case, so "DATASETNAME" passes as datasetName. A null propName
		// throws NullPointerException.
		for (TCConstants curProp : TCConstants.values()) {
			if (curProp.GetName().compareToIgnoreCase(propName) == 0)
				return true;						
		}
		
		return false;
	}

	/**
	 * Validate property list
	 * 
	 * @param propertyList list of properties to validate
	 * @param errObj object to hold on message string
	 * @return true if the list is valid, otherwise - false
	 */
	public static boolean ValidateProperties(List<Property> propertyList, PDMConnErrorHandler errObj) {
		
		// Stops at the first unknown name and records it with ": name" appended to the error. An
		// empty list is valid.
		for (Property prop : propertyList) {
			boolean bPropFound = false;
			
			String propName = prop.getName();
			
			for (TCConstants curProp : TCConstants.values()) {
				if (curProp.GetName().compareToIgnoreCase(propName) == 0)
					bPropFound = true;						
			}
			
			if (!bPropFound) {
				errObj.SetError(PDMConnErrorCodes.PDMCONN_ERROR_INVALID_PROPERTY, ": " + propName);
				return false;
			}
			
		}
		
		return true;	
	}
	
	/**
	* Enum that contained the constant
	* datasetName
	* datasetType
	* datasetTool
	* fileName
	* fileDescription
	* referenceName
	* fileFormat
	* referenceType
	* fileExtension
	* allowReplace
	* isText
	* namedreferenceuid
	*
	*/
	public enum TCConstants {
		/**
		 * These strings are the accepted property names, so renaming one changes what
		 * ValidateProperty and ValidateProperties accept.
		 */
		TC_DATASET_NAME ("datasetName"), 
		TC_DATASET_TYPE ("datasetType"), 
		TC_DATASET_TOOL ("datasetTool"), 
		TC_FILE_NAME ("fileName"), 
		TC_FILE_DESCRIPTION ("fileDescription"), 
		TC_REFERENCE_NAME ("referenceName"),
		TC_FILE_FORMAT ("fileFormat"),
		TC_REFERENCE_TYPE ("referenceType"), 
		TC_FILE_EXTENSION ("fileExtension"), 
		TC_ALLOW_REPLACE ("allowReplace"),
		TC_IS_TEXT ("isText"),
		TC_NAMED_REFERENCE_UID ("namedreferenceuid");		
		
		private final String m_attr;
		
		/**
		* Private Constructor
		*/
		private TCConstants(String desc) {
			this.m_attr = desc;
		}

		/**
		* gets attribute
		* 
		* @return attribute
		*/
		public final String GetName() {
			return this.m_attr;
		}
	}
}
