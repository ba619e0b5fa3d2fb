/*
 * Keeps one current status (numeric code, type string and message). The setters fill it from a
 * PDMConnErrorCodes constant, from a constant plus extra text, or from a free message filed under
 * the generic error, warning or info code. The three status fields are static, so every
 * PDMConnErrorHandler instance reads and overwrites the same status, and the last Set, Throw or
 * Reset call from any instance wins. PopulateFaultInfo copies whatever status is current into a
 * FaultInfo. The ThrowError variants log the status at error level and print a stack trace, yet
 * return normally, so the code after them keeps running.
 */
package com.lanveto.hwec.common;

import com.lanveto.schemas.pdmc.FaultInfo;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * PDM Connector support class used to report error details and control the flow.
 *
 */
public class PDMConnErrorHandler {

	/**
	 * Uses the same logger name as HttpConnection, so both write under one log category.
	 */
	static Logger logger = LogManager.getLogger("com.lanveto.schemas");

	/**
	 * Static, so an error set through one handler is what GetErrorCode on another handler returns;
	 * until a setter or ResetError runs, the code is 0 and the two strings are null.
	 */
	private static int m_code;
	private static String m_type;
	private static String m_message;

	/**
	 * Retrieves error code.
	 * @return error code
	 */
	public synchronized int GetErrorCode() {
		return m_code;
	}

	/**
	 * Retrieves error type.
	 * @return error type
	 */
	public synchronized String GetErrorType() {
		return m_type;
	}

	/**
	 * Retrieves error message.
	 * @return error message
	 */
	public synchronized String GetErrorMessage() {
		// Null before any setter or ResetError has run; after ResetError it is an empty string.
		return m_message;
	}

	/**
	 * Sets generic error details.
	 * @param errMessage - error message
	 */
	public synchronized void SetError (String errMessage) {

		// A free message is filed under PDMCONN_ERROR_GENERIC, so the code becomes 100 and the
		// type "ERROR" whatever the text says.
		m_code = PDMConnErrorCodes.PDMCONN_ERROR_GENERIC.GetErrCode();
		m_type = PDMConnErrorCodes.PDMCONN_ERROR_GENERIC.GetErrType();
		m_message = errMessage;
	}

	/**
	 * Sets error details.
	 * @param errCode - custom error object
	 */
	public synchronized void SetError (PDMConnErrorCodes errCode) {

		// Code, type and message all come from the constant; for example,
		// PDMCONN_ERROR_INVALID_PROPERTY gives 101, "ERROR" and "Invalid property".
		m_code = errCode.GetErrCode();
		m_type = errCode.GetErrType();
		m_message = errCode.GetErrMessage();
	}

	/**
	 * Sets extended error details.
	 * Appends error message with strExt
	 * @param errCode - custom error object
	 * @param strExt - extended error details
	 */
	public synchronized void SetError (PDMConnErrorCodes errCode, String strExt) {

		m_code = errCode.GetErrCode();
		m_type = errCode.GetErrType();
		// The constant's message and the extra text are joined by a space;
		// PDMConnConstants.ValidateProperties passes ": " plus the name, so an unknown property
		// "foo" gives "Invalid property : foo".
		m_message = errCode.GetErrMessage() + " " + strExt;
	}

	/**
	 * Initializes data in FaultInfo with error details.
	 * @param fault - FaultInfo object
	 * @return initialized FaultInfo object
	 */
	public synchronized FaultInfo PopulateFaultInfo(FaultInfo fault) {
		// A null argument gets a new FaultInfo; otherwise the passed object is filled in place and
		// returned, so the caller's own reference sees the values. The status is copied as it is
		// now, and a later SetError does not alter a FaultInfo that has already been filled.
		if (fault == null) fault = new FaultInfo(); 

		fault.setCode(GetErrorCode());
		fault.setType(GetErrorType());
		fault.setMessage(GetErrorMessage());

		return fault;
	}

	/**
	 * Throw exception with current error details.
	 */
	public synchronized void ThrowError() {

		// Logs the status that is already set, without changing it, so the last setter called from
		// any instance decides what is reported.
		logger.error(GetErrorMessage());
		// The exception is caught right here and only its stack trace is printed to standard
		// error, so this method returns normally and a catch block in calling code never sees it.
		try{
			throw new Exception(GetErrorMessage());
		}
		catch (Exception e) { e.printStackTrace();}
	}

	/**
	 * Sets custom error details and throws an exception.
	 * @param errCode - custom error object
	 */
	public synchronized void ThrowError (PDMConnErrorCodes errCode) {

		// The constant's status is stored first, so the log line and the printed exception carry
		// its message.
		SetError(errCode);
		logger.error(GetErrorMessage());
		try{
			throw new Exception(GetErrorMessage());
		}
		catch (Exception e) { e.printStackTrace();}
	}

	/**
	 * Sets custom error details, appends an error message with strExt and throws an exception.
	 * @param errCode - custom error object
	 * @param strExt - extended error details
	 */
	public synchronized void ThrowError (PDMConnErrorCodes errCode, String strExt) {

		// SetError has already appended strExt to the stored message, and the exception text is
		// that stored message: the constant's text, a space, then strExt.
		SetError(errCode, strExt);
		logger.error(GetErrorMessage() + strExt);
		try{
			throw new Exception(GetErrorMessage());
		}
		catch (Exception e) { e.printStackTrace();}
	}

	/**
	 * Sets generic error message and throws an exception.
	 * @param errMessage - error message
	 */
	public synchronized void ThrowError (String errMessage) {

		// Stored as a generic error with code 100; HttpConnection.getProxy reports an unparseable
		// URI this way, passing the exception's localized message.
		SetError(errMessage);
		logger.error(GetErrorMessage());
		try{
			throw new Exception(GetErrorMessage());
		}
		catch (Exception e) { e.printStackTrace();}
	}

	/**
	 * Resets error details to default values.
	 */
	public synchronized void ResetError() {

		// Sets the no-error state that matches PDMCONN_OK: code 0 with an empty type and message,
		// unlike the initial null strings.
		m_code = 0;
		m_type = PDMConnErrorCodes.PDMCONN_OK.GetErrType();
		m_message = "" ;
	}

	/**
	 * Sets generic warning error details.
	 * @param errMessage - warning message
	 */
	public synchronized void SetWarning (String errMessage) {

		// Unlike SetError, the warning and info setters also log straight away, here at warn
		// level; the message is stored as given, with code 1000 and type "WARNING".
		m_code = PDMConnErrorCodes.PDMCONN_WARNING_GENERIC.GetErrCode();
		m_type = PDMConnErrorCodes.PDMCONN_WARNING_GENERIC.GetErrType();
		m_message = errMessage;
		logger.warn(errMessage);
	}

	/**
	 * Sets an informational message.
	 * @param errMessage - informational message
	 */
	public synchronized void SetInfo (String errMessage) {

		// Stored with code 2000 and type "INFO" and logged at info level; because the fields are
		// shared, this replaces any error currently held.
		m_code = PDMConnErrorCodes.PDMCONN_INFO_GENERIC.GetErrCode();
		m_type = PDMConnErrorCodes.PDMCONN_INFO_GENERIC.GetErrType();
		m_message = errMessage;
		logger.info(errMessage);
	}

	/**
	 * This class contains enums that define the error codes supported by PDM Connector.
	 *
	 */
	public static enum PDMConnErrorCodes {

		// Informational
		PDMCONN_OK (0, "", ""),

		// PDM Connector Errors
		PDMCONN_ERROR_GENERIC (100, "ERROR", "PDM Connector error."), 
		/**
		 * Codes come in blocks: 100s for connector errors, 200s for Windchill, 300s for SDM, 1000s
		 * for warnings and 2000s for information; PDMConnConstants.ValidateProperties uses this
		 * constant when a property name matches no connector constant.
		 */
		PDMCONN_ERROR_INVALID_PROPERTY (101, "ERROR", "Invalid property"), 
		PDMCONN_ERROR_PDMSYSTEM_ID_NULL (102, "ERROR", "PDM System Id is not valid."),
		PDMCONN_ERROR_PDM_SESSION_IS_NULL (103, "ERROR", "Session Id is null."),
		PDMCONN_ERROR_PDM_SESSION_MANAGER_IS_NULL (104, "ERROR", "Session Manager instance is null."),
		PDMCONN_ERROR_TRANSFORMER_CLASS_NOT_FOUND (105, "ERROR", "Transformer class is not specified. Please check pdmconnconfig.xml file."),
		PDMCONN_ERROR_UNABLE_TO_LOAD_TRANSFORMER_CLASS (106, "ERROR", "Unable to load transformer class. Please check pdmconnconfig.xml file."),
		PDMCONN_ERROR_INVALID_OPERATION_MODE (107, "ERROR", "Invalid Operation Mode information. Please check pdmconnconfig.xml file."),
		PDMCONN_ERROR_INVALID_CREDENTIALS (108, "ERROR", "Invalid credentials. Please make sure that login and password information is valid and Teamcenter license server is running."),
		PDMCONN_ERROR_INVALID_PDM_HOST (109, "ERROR", "PDM Host is undefined. Please check if you are trying to connect to a valid repository."),
		PDMCONN_ERROR_INVALID_TEAMCENTER_SESSION (110, "ERROR", "Teamcenter session instance is invalid."),
		PDMCONN_ERROR_HWLICENSE_CHECKOUT_ERROR (111, "ERROR", "Failed to checkout HyperWorks licenses."),
		PDMCONN_ERROR_HWLICENSE_CHECKIN_ERROR (112, "ERROR", "Failed to check-in back HyperWorks licenses."),
		PDMCONN_ERROR_UNABLE_TO_LOGIN_TO_TC (113, "ERROR", "Cannot login to Teamcenter. Please check log files for errors."),
		PDMCONN_ERROR_CANNOT_GET_PRODUCT_INSTANCE (114, "ERROR", "Cannot get Product Instance of the Part Revision."),
		PDMCONN_ERROR_UNABLE_TO_LOGOUT_FROM_TC (115, "ERROR", "Cannot logout from Teamcenter. Please check log files for errors."),
		PDMCONN_ERROR_CANNOT_CREATE_PDMCONN_SESSION (116, "ERROR", "Internal error: Cannot create connector session."),
		PDMCONN_ERROR_CANNOT_FCC_TOKEN (117, "ERROR", "Cannot get FCC token. FCC is either not installed or configured properly."),
		PDMCONN_ERROR_NO_DSWRITETICKET_INPUTDATA (118, "ERROR", "Cannot get Dataset write tickets input data."),
		PDMCONN_ERROR_UPLOAD_FILE (119, "ERROR", "Error uploading a file."),
		PDMCONN_ERROR_NO_NAMEDREFS_CREATED (120, "ERROR", "No named references were created for a dataset."),
		PDMCONN_ERROR_INVALID_CONNECTION_TOKEN (121, "ERROR", "Teamcenter Connection token is invalid. Try reconnect to Teamcenter." +
		" If the problem persists, please see your Teamcenter administrator."),
		PDMCONN_ERROR_UNSUPPORTED_PDM_SYSTEM (122, "ERROR", "PDM System is not supported."),
		PDMCONN_ERROR_NO_ITEMREV_UID (123, "ERROR", "No valid Item Revision UID was received from a caller API."),
		PDMCONN_ERROR_WRONG_ITEMREV_UID_LABEL (124, "ERROR", "Wrong UID label was received from a caller API."),
		PDMCONN_ERROR_ITEMREV_UID_LOAD_FAILED (125, "ERROR", "Failed to load Item Revision by a given UID."),
		/**
		 * Its type is "WARN", not "WARNING", although it sits among the 100s; the type string is
		 * given for each constant and is not derived from the code, so type comparisons meet both
		 * spellings.
		 */
		PDMCONN_WARNING_PLMXML_FILE_NOT_REFERENCED (126, "WARN", "PLMXML ExternalFile is not referenced by Dataset."),
		PDMCONN_ERROR_CANNOT_GET_TCUTILS_OBJ_INSTANCE(127, "ERROR", "Cannot get a valid TeamCenterUtils object instance."),
		PDMCONN_EXPANDBOM_PARAM_MISSING(128, "ERROR", "ExpandBOM parameter value <expFlag> is missing."),
		PDMCONN_BOM_OUTPUTDIR_MISSING(129, "ERROR", "BOM output directory does not exist. Please check pdmconnconfig.xml file."),
		PDMCONN_ERROR_CANNOT_GET_USERGROUP_INFO(130, "ERROR", "Cannot get group membership information for the current user session."),
		PDMCONN_ERROR_CANNOT_IDENTIFY_PART_OBJECT_IN_DB(131, "ERROR", "Cannot find the subscribed part in the database. The part will be removed from subscription file."),
		PDMCONN_ERROR_PROGRAMMING_ERRORS_1(132, "ERROR", "Failed to check for latest part revisions due to programing errors."),
		/**
		 * The message is empty, so SetError(errCode) stores an empty message and readable text
		 * comes only through the overload that takes strExt.
		 */
		PDMCONN_ERROR_INVALID_USERGROUP(133, "ERROR", ""),		
		
		// Windchill PDM errors
		WCCONN_ERROR_INVALID_CREDENTIALS (200, "ERROR", "Invalid credentials. Please make sure that login and password information is valid."),
		WCCONN_ERROR_SERVER_DOWN (201, "ERROR", "Windchill services are down. Please contact Windchill administrator."),
		WCCONN_ERROR_NO_TASK_FOUND (202, "ERROR", "Altair webjects are not registered with Windchill server. Please contact Altair representative."),
		WCCONN_ERROR_INVALID_URL_PREFIX (203, "ERROR", "Windchill host URL should start either with http:// or https://. Please register a repository with correct host URL."),
		WCCONN_ERROR_INVALID_CONNECTION_TOKEN (204, "ERROR", "Windchill Connection token is invalid. Try reconnect to Windchill." +
		" If the problem persists, please see your Windchill administrator."),
		WCCONN_ERROR_PART_OBJ_INSTANCE_NULL(205, "ERROR", "Part Object instance is null."),
		WCCONN_ERROR_NO_PART_OBJECT_CLASSNAME(206, "ERROR", "Cannot get class name for a Part Object instance."),
		WCCONN_ERROR_NO_PART_OBJECTS_SELECTED(207, "ERROR", "No WC Parts were selected."),
		WCCONN_ERROR_NO_USER_HOME(208, "ERROR", "Failed get user home location."),
		WCCON_WC_SERVER_LIBS_FAILED (209, "ERROR", "Cannot login to Windchill server. Windchill server libraries are not installed."),
		WCCON_WC_CANNOT_GET_CONN_TOKEN (210, "ERROR", "Cannot obtain Windchill connection token."),
		/**
		 * The type is "WARNING" although the code falls in the Windchill error block.
		 */
		WCCONN_ERROR_NO_REPR_CONTENT_DEFINITION_FOUND (211, "WARNING", "Cannot identify representation content definition type in wc_udm_config.xml."),
		WCCONN_ERROR_CANNOT_FIND_MAPPING_TYPE (212, "WARNING", "Cannot identify mapping type, based on combined values of role and file extension."),
		WCCONN_ERROR_NO_FILE_CONTENT_DEFINITION_FOUND (213, "WARNING", "Cannot identify file content definition type in wc_udm_config.xml."),
		PDMCONN_WARNING_WC_FILE_NOT_REFERENCED (214, "WARN", "PLMXML ExternalFile is not referenced by Dataset."),
		PDMCONN_ERROR_CANNOT_GET_WCUTILS_OBJ_INSTANCE(215, "ERROR", "Cannot get a valid WindchillUtils object instance."),
		WCCON_WC_CANNOT_IDENTIFY_PART_OBJECT_IN_DB(216, "ERROR", "Cannot find the subscribed part in the database. The part will be removed from subscription file."),
		WCCON_WC_SSO_IDP_URL_IS_NOT_SET(217, "ERROR", "SSO IdP URL is not set in pdmsyscfg.xml."),
		
		// SDM errors
		SDM_ERROR_UNABLE_LOGIN_SDM(300, "ERROR", "Cannot login to PDTec SDM. Please check log files for errors."),
		SDM_ERROR_INCORRECT_DISCIPLINE_NAME(301, "ERROR", "Incorrect discipline name."),
		SDM_QUERY_TYPE_NOT_DEFINED(302, "ERROR", "Query type is unknown. Please update QueryContext for SDM in pdmsyscfg.xml file."),
		SDM_ERROR_INVALID_CONNECTION_TOKEN(303, "ERROR", "SDM Connection token is invalid. Try reconnect to SDM." +
			" If the problem persists, please see your SDM administrator."),
		SDM_ERROR_QUERY_CRITERIA_NOT_VALID(304, "ERROR", "Query Criteria is not valid. Please define valid values in resource property files."),
		SDM_ERROR_UNIQUE_FOLDERID_NULL(305, "ERROR", "Unique Folder Id is NULL."),
		SDM_ERROR_FAILED_DWLD_FILES(306, "ERROR", "Failed to download files."),
		/**
		 * The type is "INFO" although the code falls in the SDM error block.
		 */
		SDM_DWLD_TYPES_UNSUPPORTED_FOLDERTYPE(307, "INFO", "HW-SDM Connector received an unsupported Folder Type, passed to collect file types to download."),
		
		
		// Warnings
		PDMCONN_WARNING_GENERIC (1000, "WARNING", ""), 
		PDMCONN_WARNING_LOAD_CLASS_NOT_FOUND (1001, "WARNING", "PDM Connector class is not found for the repository." +
		" Load the default TeamCenter class. Be advised of potentially harmful situations"),
		PDMCONN_WARNING_NO_DOWNLOAD_FILETYPES_DEFINED (1002, "WARNING", "Download file types are not defined in pdmsyscfg.xml file."),
		PDMCONN_WARNING_SUBSCRIBE_NOT_LATEST_PARTREV (1003, "WARNING", "The part revision is not the latest."),		
		PDMCONN_WARNING_NO_TRANSFERMODES_RETRIEVED (1004, "WARNING", "Please login to TeamCenter to retrieve available Transfer Modes."),
		PDMCONN_WARNING_NO_TRANSFERMODES_FOUND (1005, "WARNING", "No Transfer Modes found in TeamCenter."),
		PDMCONN_WARNING_NO_REVISIONRULES_RETRIEVED (1006, "WARNING", "Please login to TeamCenter to retrieve available Revision Rules."),
		PDMCONN_WARNING_NO_REVISIONRULES_FOUND (1007, "WARNING", "No Revision Rules found in TeamCenter."),
		PDMCONN_WARNING_NO_USERGROUPS_RETRIEVED (1008, "WARNING", "Please login to TeamCenter to retrieve available User Groups."),
		PDMCONN_WARNING_NO_USERGROUPS_FOUND (1009, "WARNING", "No User Groups found in TeamCenter."),
		PDMCONN_WARNING_CURRENT_PARTREV_NOT_FOUND (1010, "WARNING", "One or more subscribed part revisions do not exist or were deleted from DB." + 
		" They will be replaced with the latest part revisions."),					
		PDMCONN_WARNING_NO_DATASETRELATIONS_RETRIEVED (1011, "WARNING", "Please login to TeamCenter to retrieve available Dataset relations."),					
		
		// Informational
		PDMCONN_INFO_GENERIC (2000, "INFO", ""),
		PDMCONN_INFO_CURR_REV_IS_LATEST(2001, "INFO", "Current item revision is the latest."),		
		/**
		 * The message ends with a colon; with SetError(errCode, strExt) the appended text follows
		 * after one space.
		 */
		PDMCONN_INFO_SUBSCRIBE1(2002, "INFO", "You are already subscribed to the latest part revision(s):"),
		PDMCONN_INFO_SUBSCRIBE2(2003, "INFO", "You are already subscribed to the part(s) with the same name:");
	
		/**
		 * Set once by the constructor, so each constant keeps its code, type and message for the
		 * life of the program.
		 */
		private final int m_code;
		private final String m_type;
		private final String m_message;

		private PDMConnErrorCodes(int code, String type, String msg) {
			m_code = code;
			m_type = type;
			m_message = msg;
		}

		/**
		 * Retrieves error code.
		 * @return error code
		 */
		public synchronized final int GetErrCode() {
			// The fields are final, so the lock taken here guards no changing state; every call
			// returns the constructor's value.
			return m_code;
		}

		/**
		 * Retrieves error type.
		 * @return error type
		 */		
		public synchronized final String GetErrType() {
			return m_type;
		}

		/**
		 * Retrieves error message.
		 * @return error message
		 */		
		public synchronized final String GetErrMessage() {
			return m_message;
		}
	}
}
