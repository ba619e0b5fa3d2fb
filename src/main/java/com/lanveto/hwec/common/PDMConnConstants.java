package com.lanveto.hwec.common;

import com.lanveto.schemas.pdmc.Property;

import java.util.Iterator;
import java.util.List;

/**
 * This class defines Connector constants.
 *
 */
public class PDMConnConstants {

	/**
	 * Property names are matched against the GetName strings, not the constant names.
	 */
	public static enum PDMConnectorConstants {
		// Parameters
		PDMCONN_PDMSYS_LABEL ("PDMSystem"),
		PDMCONN_PDMSYS_USERNAME ("username"),
		PDMCONN_PDMSYS_PASSWORD ("password"),
		PDMCONN_PDMSYS_ITEM_ID ("ItemId"),
		PDMCONN_PDMSYS_ITEM_REVISION ("ItemRevision"),
		PDMCONN_PDMSYS_ITEM_UID ("ItemUId"),
		PDMCONN_PDMSYS_ITEM_NAME ("ItemName"),
		PDMCONN_PDMSYS_CONNECTION_TOKEN ("ConnectionToken"),
		PDMCONN_SKIP_ALM ("skipALM"),
		PDMCONN_DUMMY ("dummy");

		private final String m_attr;

		private PDMConnectorConstants(String attr) {
			m_attr = attr;
		}

		/**
		 * Retrieves name of the pdm system attribute.
		 * @return name of the pdm system attribute
		 */
		public final String GetName() {
			return m_attr;
		}
	}

	/**
	 * Validates whether a PDM Connector supports a given property.
	 * @param strProperty - property name
	 * @return <code>true</code> if property is valid; otherwise, <code>false</code>
	 */
	public static boolean ValidateProperty(String strProperty) {

		PDMConnectorConstants[] values = PDMConnectorConstants.values();

		for (PDMConnectorConstants val : values) {
			// Case-insensitive, so "itemid" matches ItemId. A null name throws
			// NullPointerException.
			if (val.GetName().compareToIgnoreCase(strProperty) == 0) 
				return true;
		}
		return false;
	}

	/**
	 * Validates a collection of property names.
	 * @param lstProperties - collection of valid property objects. Any property containing a name not supported by PDM Connector fails the whole validation process
	 * @param errHandler - report error handler
	 * @return <code>true</code> if all properties are valid; otherwise, <code>false</code>
	 */
	public static boolean ValidateProperties(List<Property> lstProperties, PDMConnErrorHandler errHandler) {

		PDMConnectorConstants[] predefinedAttributes = PDMConnectorConstants.values();

		// An empty list passes. Validation stops at the first unknown name.
		for (Iterator<Property> iter = lstProperties.iterator(); iter.hasNext(); ) {

			String strPropName = iter.next().getName();			
			boolean bIsValid = false;

			for (PDMConnectorConstants val : predefinedAttributes) {
				if (val.GetName().compareToIgnoreCase(strPropName) == 0) {
					bIsValid = true; 
					break; 
				}
			}

			if (bIsValid == false) {
				// For a property named "foo" the stored message becomes "Invalid property : foo"
				// with code 101.
				errHandler.SetError (PDMConnErrorHandler.PDMConnErrorCodes.PDMCONN_ERROR_INVALID_PROPERTY, ": " + strPropName);
				return false;
			}
		}
		return true;
	}
}
