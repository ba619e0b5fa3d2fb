/*
 * Holds the names the SDM connector accepts: property names for upload and download, and the
 * folder types allowed for file download. Two validateProperties overloads check input against
 * these names, ignoring case. The list overload reports an unknown name on the caller's handler,
 * while the folder-type overload only logs the miss.
 */
package com.lanveto.schemas.pdtec;

import com.lanveto.hwec.common.PDMConnErrorHandler;
import com.lanveto.schemas.pdmc.Property;

import java.util.Iterator;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class SDMConstants {
	
	static Logger logger = LogManager.getLogger("com.lanveto.schemas");

	// property names accepted by validateProperties(List, PDMConnErrorHandler)
	public enum SDMConstantsEnum { 
		SDM_UPLOAD_FILE_NAME("filename"),
		SDM_UPLOAD_FILE_DESCRIPTION("filedescription"),
		SDM_UPLOAD_MODULE_REVISE("modulerevise"),
		SDM_UPLOAD_FILE_UPDATE("fileupdate"),
		SDM_DOWNLOAD_FILE_TYPE("typeDispName");
		private final String m_attr;
		private SDMConstantsEnum(String value) {
			m_attr = value;
		}
		public final String getName() {
			return m_attr;
		}
	};

	// folder types whose files may be downloaded
	public enum FolderTypesForFileDownload {
		CAE_ASSEMBLY_VARIANT("PDTec.SDM.CaeAssemblyVariant");
		private final String m_attr;
		private FolderTypesForFileDownload(String value) {
			m_attr = value;
		}
		public final String getName() {
			return m_attr;
		}
	};
	
	// internal fields for SDM API
	public static final String SDM_OCCURRENCE_DISPLAY_NAME = "SDM_OCCURRENCE_DISPLAY_NAME"; 
	public static final String SDM_UID = "SDM_UID";
	public static final String SDM_ITEM_DISPLAY_ID = "SDM_ITEM_DISPLAY_ID";
	public static final String SDM_FOLDER_TYPE = "SDM_FOLDER_TYPE";
	public static final String SDM_FOLDER_PATH = "SDM_FOLDER_PATH";
	public static final String SDM_NAME = "SDM_NAME";
	public static final String SDM_IS_PART_ITEM = "SDM_IS_PART_ITEM";
	
	
	/**
	 * Every property name must equal one of the SDMConstantsEnum names, ignoring case. The first
	 * unknown name sets PDMCONN_ERROR_INVALID_PROPERTY with that name on errHand and returns
	 * false; an empty list returns true.
	 */
	public static boolean validateProperties(List<Property> props, PDMConnErrorHandler errHand)
	  {
		  SDMConstantsEnum[] enums = SDMConstantsEnum.values();
		  boolean isSupported4Upload = true;
		  String name = "";
		  int found = 0;
		  
		  Iterator<Property> iter = props.iterator();
		  while(iter.hasNext())
		  {
			  found = 0;
			  name = iter.next().getName();
			  for(SDMConstantsEnum anEnum : enums)
			  {
				  if(anEnum.getName().compareToIgnoreCase(name) == 0)
				  {
					  found = 1;
				  }
			  }
			  if(found == 0) {
				  errHand.SetError(PDMConnErrorHandler.PDMConnErrorCodes.PDMCONN_ERROR_INVALID_PROPERTY, ": "+name);
				  return false;
			  }
		  }
		return isSupported4Upload;
	 }
	  
	/**
	 * True when folderType matches a FolderTypesForFileDownload name, ignoring case. On a miss the
	 * error is built on a new handler only to log its message, so no caller's handler is changed.
	 */
	public static boolean validateProperties(String folderType) {
		 FolderTypesForFileDownload[] enums = FolderTypesForFileDownload.values();
		 int found = 0;
		 for(FolderTypesForFileDownload anEnum: enums)
		  {	  
			 if(anEnum.getName().compareToIgnoreCase(folderType) == 0)
			 {
				 found = 1;
			 }
		  }
		 if(found == 0) {
			 PDMConnErrorHandler errHand = new PDMConnErrorHandler();
			 errHand.SetError(PDMConnErrorHandler.PDMConnErrorCodes.SDM_DWLD_TYPES_UNSUPPORTED_FOLDERTYPE, " ["+folderType+"]");
			 logger.debug(errHand.GetErrorMessage());
			 return false;
			 
		 }
		return true;
	 }
	  
}
