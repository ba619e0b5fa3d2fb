package com.lanveto.schemas.tcuni;

import com.lanveto.hwec.common.GenericUtils;
import com.lanveto.hwec.common.PDMConnErrorHandler;
import com.lanveto.hwec.config.PdmSysConfigReader;
import com.lanveto.schemas.context.HWECBaseContextListener;
import com.lanveto.schemas.pdmc.FaultInfo;
import com.lanveto.schemas.pdmc.GenericResponse;
import com.lanveto.schemas.session.HWECSession;
import com.lanveto.schemas.session.HWECSessionManager;
import com.teamcenter.schemas.soa._2006_03.exceptions.ServiceException;
import com.teamcenter.services.strong.core.DataManagementService;
import com.teamcenter.services.strong.core.FileManagementService;
import com.teamcenter.services.strong.core._2007_01.FileManagement;
import com.teamcenter.services.strong.globalmultisite.ImportExportService;
import com.teamcenter.services.strong.globalmultisite._2007_12.ImportExport;
import com.teamcenter.soa.client.Connection;
import com.teamcenter.soa.client.FileManagementUtility;
import com.teamcenter.soa.client.model.ErrorStack;
import com.teamcenter.soa.client.model.ModelObject;
import com.teamcenter.soa.client.model.ServiceData;
import com.teamcenter.soa.client.model.strong.TransferMode;
import com.teamcenter.soa.exceptions.NotLoadedException;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.jdom.Document;
import org.jdom.Element;
import org.jdom.JDOMException;
import org.jdom.input.SAXBuilder;
import org.xml.sax.InputSource;

/**
 * <h3>ImportPLMXML</h3>
 * 
 * This class imports PLMXML file into Teamcenter using Import PLMXML SOA Service. 
 */
public class ImportPLMXML 
{
	/**
	 * Logger for ImportPLMXML 
	 */
	static Logger logger = LogManager.getLogger("com.lanveto.schemas");
	
	/**
	 * Teamcenter FileManagementService service
	 */
	private FileManagementService m_fmService = null;
	
	/**
	 * Teamcenter ImportExport service
	 */
	private ImportExportService m_ieService = null;
	
	/** 
	 * FMS file management utility object
	 */
	private FileManagementUtility m_fileUtility = null;
	
	/**
	 * Teamcenter DataManagement service
	 */
	private DataManagementService m_dmService;
	
	/**
	 * Error handler object
	 */
	private PDMConnErrorHandler m_errHan = null;
	
	/**
	 * Instance of TeamCenterUtils class
	 */
	private TeamCenterUtils m_tcUtilsInstance = null;
	
	/**
	 * Created TC session
	 */
	private HWECSession m_hwecSession = null;
	
	/**
	 * Input PLMXML file
	 */
	private String m_plmxmlFile = null;
	
	/**
	 * PLMXML file path
	 */
	private String m_plmxmlPath = null;
	
	/**
	 * File objects and physical file paths references 
	 */
	private List<File> m_extFilesList = null;
	
	/**
	 * ImportFileCacheProxyCB
	 */
	private ImportFileCacheProxyCB m_importFileCacheProxyCB = null;
	
	/**
	 * ExecutorService object instance for a Thread Pool
	 */
	private ExecutorService m_ipExecutorSvc = null;
	
	/**
	 * Future object instance for the Thread Pool
	 */
	private Future<?> m_ipFutureObject = null;
	
	/**
	 * List of Teamcenter Datasets to be modified during import process
	 */
	private List<ModelObject> m_tcDatasetsList;
	
	/**
	 * CTOR for ImportPLMXML
	 */
	public ImportPLMXML()
	{
		// Services start on the connection from Session.getConnection(); setHWECSession later
		// rebinds them to the connection of the given session.
		m_fmService = FileManagementService.getService(Session.getConnection());
		m_ieService = ImportExportService.getService(Session.getConnection());		
		m_dmService = DataManagementService.getService(Session.getConnection());		
		m_extFilesList = new ArrayList<File>();
		m_tcDatasetsList = new ArrayList<ModelObject>();		
	}
	
	/**
	 * Set error handler object for the class
	 * 
	 * @param err
	 * 		the error handler object
	 */	
	public void setPDMConnErrorHandler(PDMConnErrorHandler err)
	{
		m_errHan = err;
	}

	/**
	 * Returns error handler object or null in case error handler is not set
	 * 
	 * @return
	 * 		the error handler object or null
	 */
	public PDMConnErrorHandler getPDMConnErrorHandler()
	{
		return m_errHan;
	}
	
	/**
	 * Set Teamcenter User Session
	 * @param session
	 * 		the created session
	 */
	public void setHWECSession(HWECSession session)
	{
		m_hwecSession = session;
		// The services of this session's connection, not of the connection that the last login created
		Connection connection = Session.getConnectonToken(session.toString());
		// When no connection is registered for this session, the services keep the connection they
		// were last bound to.
		if (connection != null)
		{
			m_fmService = FileManagementService.getService(connection);
			m_ieService = ImportExportService.getService(connection);
			m_dmService = DataManagementService.getService(connection);
		}
	}	
	
	/**
	 * Sets PLMXML file
	 * 
	 * @param plmxmlFile
	 * 		PLMXML file
	 */
	public void setPLMXMLFile(String plmxmlFile)
	{
		m_plmxmlFile = plmxmlFile;
	}
	
	/**
	 * Gets PLMXML file
	 * 
	 * @return
	 * 		PLMXML file
	 */	
	public String getPLMXMLFile()
	{
		return m_plmxmlFile;
	}
	
	/**
	 * Sets PLMXML file path
	 * 
	 * @param plmxmlPath
	 * 		PLMXML file path
	 */
	public void setPLMXMLPath(String plmxmlPath)
	{
		m_plmxmlPath = plmxmlPath;
	}
	
	/**
	 * Checks the session and gets the TeamCenterUtils instance for it
	 * 
	 * @return
	 * 		true if all required information is collected
	 */	
	public boolean prepare()
	{
		HWECSessionManager sessionManager = null;
		
		sessionManager = HWECBaseContextListener.GetAppSessionManager();
		// The checks run in this order: session manager, session, then the utils instance.
		// m_errHan is used without a check, so setPDMConnErrorHandler must be called before
		// prepare or doImport.
		if (sessionManager == null)
		{
			m_errHan.SetError(PDMConnErrorHandler.PDMConnErrorCodes.PDMCONN_ERROR_PDM_SESSION_MANAGER_IS_NULL);
			logger.error(m_errHan.GetErrorMessage());
			return false;
		}
		
		if (m_hwecSession == null)
		{
			m_errHan.SetError(PDMConnErrorHandler.PDMConnErrorCodes.PDMCONN_ERROR_PDM_SESSION_IS_NULL);
			logger.error(m_errHan.GetErrorMessage());
			return false;
		}
		
		// The same session string is the key for both the utils instance and the connection token
		// used in doImport.
		m_tcUtilsInstance = (TeamCenterUtils)sessionManager.getPdmConnUtilsInstance(m_hwecSession.toString());
		if (m_tcUtilsInstance == null)
		{
			m_errHan.SetError(PDMConnErrorHandler.PDMConnErrorCodes.PDMCONN_ERROR_CANNOT_GET_TCUTILS_OBJ_INSTANCE);
			logger.error(m_errHan.GetErrorMessage());
			return false;
		}
		
		return true;		
	}
	
	/**
	 * doImport
	 * 
	 * This method executes the import of PLMXML input file.
	 * 
	 * @param plmxmlFile
	 * 		the plmxml file
	 * 
	 * @return
	 * 		response payload
	 */
	public GenericResponse doImport(String plmxmlFile)
	{
		GenericResponse respObj = new GenericResponse();
		PDMConnErrorHandler errHan = new PDMConnErrorHandler();
		// Each import gets a new upload callback, so file names set during an earlier import do
		// not carry over.
		setImportFileCacheProxyCB(new ImportFileCacheProxyCB());
		
		GenericUtils.addPropertyToPropertyList("status", "started", respObj.getMoreParameters(), true);
		
		// A null argument falls back to the file set by setPLMXMLFile.
		if (plmxmlFile == null)
		{
			if (m_plmxmlFile != null)
			{
				plmxmlFile = m_plmxmlFile;
			}
		}
		
		//Set current date time to write into log
		DateFormat dateFormat = new SimpleDateFormat("dd/MM/yy HH:mm:ss");
		Date date = new Date();
		
		logger.info("------------------------ " + dateFormat.format(date) + " ------------------------");		
		
		if (prepare() == false)
		{
			GenericUtils.addPropertyToPropertyList("status", "failed", respObj.getMoreParameters(), true);
			respObj.setFault(m_errHan.PopulateFaultInfo(new FaultInfo()));
			return respObj;
		}
				
		// The path is made absolute so that getParentFile returns a directory even for a bare
		// name. For example, "in.xml" run from /work gives /work.
		File plmxmlInputfile = new File(plmxmlFile).getAbsoluteFile();
		String plmxmlAbsPath = plmxmlInputfile.getParentFile().getPath();
		
		// This must run before collectRequiredDataFromPlmxml, because relative locationRef values
		// are resolved against this path.
		setPLMXMLPath(plmxmlAbsPath);
		
		//Check if exists, exists as a file and is readable
		if (plmxmlInputfile.exists() == false || plmxmlInputfile.isFile() == false || plmxmlInputfile.canRead() == false)
		{
			errHan.SetError("PLMXML file \"" + plmxmlFile + "\" does not exist.");
			logger.error(errHan.GetErrorMessage());
			GenericUtils.addPropertyToPropertyList("status", "failed", respObj.getMoreParameters(), true);
			respObj.setFault(errHan.PopulateFaultInfo(new FaultInfo()));
			return respObj;
		}
		
		//Generate the FCC token instance
		if (getTCUtilInstance().GenerateFCCTokenInstance(Session.getConnectonToken(m_hwecSession.toString())) == false)
		{
			errHan.SetError(PDMConnErrorHandler.PDMConnErrorCodes.PDMCONN_ERROR_CANNOT_FCC_TOKEN);
			logger.error(errHan.GetErrorMessage());
			GenericUtils.addPropertyToPropertyList("status", "failed", respObj.getMoreParameters(), true);
			respObj.setFault(errHan.PopulateFaultInfo(new FaultInfo()));
			return respObj;
		}
		
		//Collect existing datasets and external files referenced by the PLMXML file
		collectRequiredDataFromPlmxml(plmxmlFile);
		
		m_fileUtility = getTCUtilInstance().getFMSToken();
		if (m_fileUtility == null)
		{
			GenericUtils.addPropertyToPropertyList("status", "failed", respObj.getMoreParameters(), true);
			respObj.setFault(m_errHan.PopulateFaultInfo(new FaultInfo()));

			return respObj;
		}
		
		//Transient file infos for upload and the returned PLMXML file ticket
		FileManagement.TransientFileInfo[] fileInfo = null;
		String fileTicket = null;		
		
		//Get input plmxml filename
		String file_name = plmxmlInputfile.getName();
		
		//External files referenced by the PLMXML file
		File[] m_file_obj = (getExtFileList().toArray(new File[getExtFileList().size()]));
		String[] localPTCfiles = null;
		
		// Slot 0 of both arrays always holds the PLMXML file, and external file i goes in slot
		// i+1. For example, two external files give arrays of length 3.
		if (m_file_obj == null || m_file_obj.length <= 0)
		{
			//Only 1plmxml file
			localPTCfiles = new String[1];
			fileInfo = new FileManagement.TransientFileInfo[1];
		}
		else
		{
			//There is plmxml file + external files
			localPTCfiles = new String[m_file_obj.length + 1];
			fileInfo = new FileManagement.TransientFileInfo[m_file_obj.length + 1];
		}
		
		fileInfo[0] = new FileManagement.TransientFileInfo();
		fileInfo[0].fileName = file_name;
		fileInfo[0].isBinary = true;
		fileInfo[0].deleteFlag = true;
		localPTCfiles[0] = plmxmlInputfile.getAbsolutePath();
		
		if (m_file_obj != null)
		{
			for (int i=0; i < m_file_obj.length; i++)
			{
				fileInfo[i+1] = new FileManagement.TransientFileInfo();
				fileInfo[i+1].fileName = m_file_obj[i].getName();
				fileInfo[i+1].isBinary = true;
				fileInfo[i+1].deleteFlag = true;
				localPTCfiles[i+1] = m_file_obj[i].getAbsolutePath();
			}
		}
		
		//Now make the call
		FileManagement.GetTransientFileTicketsResponse plmxmlTransticketsResp = getFMSService().getTransientFileTicketsForUpload(fileInfo);
		
		//Upload to FMS CACHE path		
		ErrorStack es = m_fileUtility.putFileViaTicket(plmxmlTransticketsResp.transientFileTicketInfos[0].ticket, plmxmlInputfile);
		if (es != null)
		{
			// errorStackError returns false when the stack has no messages, so a generic message
			// is set instead.
			if (errorStackError(es) == false)
			{
				m_errHan.SetError("Unknown error(s) thrown while creating file upload tickets.");
				logger.error(m_errHan.GetErrorMessage());	
			}
			GenericUtils.addPropertyToPropertyList("status", "failed", respObj.getMoreParameters(), true);
			respObj.setFault(m_errHan.PopulateFaultInfo(new FaultInfo()));
			return respObj;
		}

		// External files use the callback overload. setFileName is called before each upload so
		// the callback knows which file it is handling.
		for(int k=1; k<plmxmlTransticketsResp.transientFileTicketInfos.length; k++)
		{
			getImportFileCacheProxyCB().setFileName(m_file_obj[k-1]);			
			
			m_fileUtility.putFileViaTicket(plmxmlTransticketsResp.transientFileTicketInfos[k].ticket, m_file_obj[k-1], getImportFileCacheProxyCB(), respObj);
		}
		
		fileTicket = plmxmlTransticketsResp.transientFileTicketInfos[0].ticket;
		// Every ticket except the PLMXML one is kept. For example, 3 tickets give tickets 1 and 2,
		// and with no external files the array is empty.
		String[] fileTicketsList = new String[plmxmlTransticketsResp.transientFileTicketInfos.length-1]; //-1 for plmxml
		for(int t=0; t<fileTicketsList.length; t++)
		{
			fileTicketsList[t] = plmxmlTransticketsResp.transientFileTicketInfos[t+1].ticket;
		}
				
		//This transfer mode info will be used in ImportExport service
		TransferMode transferMode = null;
				
		try 
		{
			// Check if PLMXML Import Transfermode is defined.
			String strTransferMode = PdmSysConfigReader.getInstance().GetPLMXMLImportTransferMode();
			// A missing or empty configured value falls back to the mode named
			// "ConfiguredDataImportDefault".
			if (strTransferMode == null || strTransferMode.length() == 0)
			{
				strTransferMode = "ConfiguredDataImportDefault";
				logger.info("PLMXML Import Transfer mode is not defined in pdmsyscfg.xml.");
				logger.info("PDM Connector has set the value to " + strTransferMode);
				logger.info("You can always set the Transfer mode value in \"Teamcenter\" section in the following format.");
				logger.info("\n<PLMXMLImport>\n\t<TransferMode>\n\t\t<Value>VALID PLMXML IMPORT TRANSFER MODE</Value>\n\t</TransferMode>\n</PLMXMLImport>");
			}
			// A match is either the exact context string or the object name compared without
			// regard to case.
			transferMode = getTransferModeByName(strTransferMode, "Import", getIEService());
			if (transferMode == null)
			{
				errHan.SetError("Failed to import. The Transfer Mode \"" + strTransferMode + "\" was not found.");
				logger.error(errHan.GetErrorMessage());
				GenericUtils.addPropertyToPropertyList("status", "failed", respObj.getMoreParameters(), true);
				respObj.setFault(errHan.PopulateFaultInfo(new FaultInfo()));
				return respObj;
			}
			
			// An empty array is passed for the names and values, not null.
			ImportExport.NamesAndValues[] namesAndValues = new ImportExport.NamesAndValues[0];
			
			com.teamcenter.services.strong.globalmultisite._2010_04.ImportExport.ImportObjectsFromPLMXMLResponse plmxmlResp = getIEService().importObjectsFromPLMXML(fileTicket, fileTicketsList, transferMode, null, namesAndValues);
			
			// A null response, or any partial error in the service data, counts as a failed
			// import.
			if(plmxmlResp == null || serviceDataError(plmxmlResp.serviceData) == true)
			{
				errHan.SetError("Failed to import PLMXML file.");
				logger.error(errHan.GetErrorMessage());
				GenericUtils.addPropertyToPropertyList("status", "failed", respObj.getMoreParameters(), true);
				respObj.setFault(errHan.PopulateFaultInfo(new FaultInfo()));
				return respObj;		
			}
			else
			{
				logger.info("PLMXML Import is completed successfully.");
				//Export Log File
				com.teamcenter.services.strong.globalmultisite._2010_04.ImportExport.FileTicket fileLogTicket = plmxmlResp.logFileTicket;				
				// If the log file download fails, it is only logged, and the import is still
				// reported as finished.
				try 
				{
					// The log file is written next to the input PLMXML file, under the file name
					// the service returns.
					m_fileUtility.getTransientFile(plmxmlResp.logFileTicket.ticket, plmxmlAbsPath + File.separator + fileLogTicket.fileName);
					logger.info("PLMXML import log file is stored in " + plmxmlAbsPath + File.separator + fileLogTicket.fileName);
				}
				catch (RuntimeException runtimeExc) 
				{
					logger.info("Failed to export \"" + fileLogTicket.fileName + "\". Check FCC configuration settings.\nRuntimeException thrown: " + runtimeExc.getMessage());
				}
			}
			
			logger.info("---Import PLMXML file was finished successfully.---");
			
			errHan.ResetError();
			FaultInfo info = new FaultInfo();
			info.setCode(0);
			info.setType("");
			info.setMessage("Import PLMXML file was finished successfully.");
			
			GenericUtils.addPropertyToPropertyList("status", "finished", respObj.getMoreParameters(), true);
			
			respObj.setFault(errHan.PopulateFaultInfo(new FaultInfo()));
			return respObj;
		}
		catch (ServiceException e) 
		{
			errHan.SetError("Failed to import. ServiceException thrown: " + e.getMessage());
			logger.error(errHan.GetErrorMessage());
			GenericUtils.addPropertyToPropertyList("status", "failed", respObj.getMoreParameters(), true);
			respObj.setFault(errHan.PopulateFaultInfo(new FaultInfo()));
			return respObj;
		}
	}
	
	/**
	 * Checks for the input ErrorStack contains any errors and add those to the error handler object
	 * 
	 * @param errStack
	 * 		the error stack to be checked
	 * 
	 * @return
	 * 		true if any error found
	 */	
	public boolean errorStackError(ErrorStack errStack)
	{
		String[] errMsgs = null;
		
		// This returns true as soon as the stack holds any message, and every message is passed to
		// the error handler and logged.
		if (errStack.getMessages().length > 0)
		{
			errMsgs = errStack.getMessages();
			for (String msg : errMsgs)
			{
				m_errHan.SetError(msg);
				logger.error(m_errHan.GetErrorMessage());
			}
			
			return true;
		}
		
		return false;
	}	
	
	/**
	 * Returns the Transfer Mode object of the given scope whose context string or name matches the given name
	 * 
	 * @param paramName
	 * 		context string (case sensitive) or object name (not case sensitive) of the transfer mode
	 * 
	 * @param tranModes
	 * 		scope of the transfer modes to be searched, such as "Import"
	 * 
	 * @param ieService
	 * 		ImportExport Service 
	 * 	
	 * @return
	 * 		the transfer mode or null if not found
	 */
	public TransferMode getTransferModeByName(String paramName, String tranModes, ImportExportService ieService)
	{
		TransferMode transferMode = null;
		
		com.teamcenter.services.strong.globalmultisite._2007_06.ImportExport.GetPLMXMLRuleInputData transferModeInputData = new com.teamcenter.services.strong.globalmultisite._2007_06.ImportExport.GetPLMXMLRuleInputData();
		transferModeInputData.scope = tranModes;
		transferModeInputData.schemaFormat = "PLMXML";
		
		try 
		{
			// Only transfer modes of the given scope with schema format "PLMXML" are searched.
			TransferMode[] modeConfigs = ieService.getTransferModes(transferModeInputData).transferModeObjects;
			String[] properties = {"context_string", "object_name"};
			// Both properties are loaded up front, so that get_context_string and get_object_name
			// can be read without a server round trip per mode.
			m_dmService.getProperties(modeConfigs, properties);
			
			for (int inx = 0; inx < modeConfigs.length; inx++)
			{	
				try
				{
					// The first mode that matches wins. Within each mode the context string is
					// checked before the name.
					if (modeConfigs[inx].get_context_string().equals(paramName) == true)
					{
						//paramName - CASE SENSITIVE
						transferMode = modeConfigs[inx];
						break;
					}
					else
					{
						//paramName - NOT CASE SENSITIVE
						if (modeConfigs[inx].get_object_name().equalsIgnoreCase(paramName) == true)
						{
							transferMode = modeConfigs[inx];
							break;
						}
					}					
				}
				catch (NotLoadedException notLoadedExc) 
				{
					// A mode whose properties are not loaded is logged and skipped, and the search
					// goes on with the next mode.
					String errorMsg = notLoadedExc.getMessage() + ".\nThe Object Property Policy ($TC_DATA/soa/policies/Default.xml) is not configured with this property";
					m_errHan.SetError(errorMsg);
					logger.error(m_errHan.GetErrorMessage());
				}
			}
		}
		catch (ServiceException se) 
		{
			// On a service failure the method returns null, the same as when no mode matches.
			String errorMsg = "ServiceException thrown: " + se.getMessage();
			m_errHan.SetError(errorMsg);
			logger.error(m_errHan.GetErrorMessage());
		}
		
		return transferMode;
	}	
	
	/**
	 * Checks for the input ServiceData contains any errors and add those to the error handler object
	 * 
	 * @param svcData
	 * 		the service data to be checked
	 * 
	 * @return
	 * 		true if any error found
	 */	
	public boolean serviceDataError(ServiceData svcData)
	{
		String pError = "";
		
		if (svcData.sizeOfPartialErrors() > 0)
		{
			// The messages of each partial error are joined with a newline after each one. For
			// example, "A" and "B" give "A\nB\n".
			for (int index = 0; index < svcData.sizeOfPartialErrors(); index++)
			{
				pError = "";
				String[] errors = (svcData.getPartialError(index)).getMessages();				
				for (String error : errors)
				{
					pError += error + "\n";
				}

				logger.error(pError);				
				
				m_errHan.SetError(pError);
				logger.error(m_errHan.GetErrorMessage());								
			}
			
			return true;
		}
		return false;
	}
	
	/**
	 * Collects required information from PLMXML dump file for further execution
	 * 
	 * @param plmxmlFile
	 * 		the plmxmlFile file
	 * 
	 * @return
	 * 		true when successful
	 */
	public boolean collectRequiredDataFromPlmxml(String plmxmlFile)
	{
		FileInputStream plmxmlFileInputStream = null;
		InputSource inpSource = null;
		
		try 
		{
			plmxmlFileInputStream = new FileInputStream(plmxmlFile);
			inpSource = new InputSource(plmxmlFileInputStream);
			
			// The encoding is looked up for the JVM default locale, not read from the XML
			// declaration.
			inpSource.setEncoding(PdmSysConfigReader.getInstance().getEncodingByLocale(Locale.getDefault().toString(), true));
			
			//External entities are not resolved
			SAXBuilder saxBuilder = new SAXBuilder();
			saxBuilder.setFeature("http://xml.org/sax/features/external-general-entities", false);
			saxBuilder.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			Document plmxmlDocument = saxBuilder.build(inpSource);
			
			Iterator<?> elementDescendants = plmxmlDocument.getDescendants();
			// The document is already fully built in memory, so closing the stream before
			// iterating does not affect the walk.
			plmxmlFileInputStream.close();
			
			// getDescendants visits nested elements at any depth, not only the children of the
			// root.
			while(elementDescendants.hasNext())
			{
				Object iteratorElement = elementDescendants.next();
				
				if (iteratorElement instanceof Element)
				{
					Element element = (Element)iteratorElement;
					
					if (element.getName().equals("ProductRevision"))
					{
						//Detected an item revision in PLMXML file
						boolean hasLabel = false;
						String itemRevObjName = element.getAttributeValue("name");
						
						// Each child's "label" is tried as a UID, and the loop stops at the first
						// one that loads.
						Iterator<?> propertyDescendants = element.getChildren().iterator();
						while ( propertyDescendants.hasNext() ) 
						{							
							// hasLabel reflects only the last child examined. The "does not exist"
							// message is logged when there are no children or the last child
							// checked has no label.
							hasLabel = true;
							String label = ((Element)(propertyDescendants.next())).getAttributeValue("label");
							
							if (label == null) 
							{
								hasLabel = false;
								continue;
							}
							
							ModelObject itemRevByUid = loadModelObject(label);
						
							if (itemRevByUid != null)
							{
								logger.info("The Item Revision \"" + itemRevObjName + "\" exists in Teamcenter Database and will be updated.");
								break;
							}
						}

						if (hasLabel == false)
						{
							logger.info("The Item Revision \"" + itemRevObjName + "\" does not exist or not found in Teamcenter Database. New Item Revision will be created. You will be required to inspect the Item Revision in RAC and manually remove the duplicate if needed.");
						}
					}
					if (element.getName().equals("DataSet"))
					{
						//Detected a dataset in PLMXML file
						boolean hasLabel = false;
						String datasetObjName = element.getAttributeValue("name");
						
						// The lookup works as for ProductRevision. In addition, a dataset that
						// loads is added to m_tcDatasetsList.
						Iterator<?> propertyDescendants2 = element.getChildren().iterator();
						while ( propertyDescendants2.hasNext() ) 
						{							
							hasLabel = true;
							String label = ((Element)(propertyDescendants2.next())).getAttributeValue("label");
							
							if (label == null) 
							{
								hasLabel = false;
								continue;
							}
							
							ModelObject datasetByUid = loadModelObject(label);
						
							if (datasetByUid != null)
							{
								m_tcDatasetsList.add(datasetByUid);
								logger.info("The Dataset \"" + datasetObjName + "\" exists in Teamcenter Database and its NamedReference (File) will be updated.");
								break;
							}
						}

						if (hasLabel == false)
						{
							logger.info("The Dataset \"" + datasetObjName + "\" does not exist or not found in Teamcenter Database. New Dataset and NamedReference (File) will be created. You will be required to inspect the Item Revision in RAC and manually remove the duplicate if needed.");
						}
					}					
					
					if (element.getName().equals("ExternalFile"))
					{
						//Detected an external reference file in PLMXML file
						String objName = element.getAttributeValue("name");
						String locationRef = element.getAttributeValue("locationRef");
						
						if (locationRef == null)
						{
							logger.warn("ExternalFile element \"" + objName + "\" does not have \"locationRef\" attribute. Processing the next element...");
							// The continue moves on to the next descendant in the document walk.
							continue;
						}
						
						// The returned path is not used here. A file that cannot be found is only
						// recorded in the error handler and is not uploaded.
						getFSFilePathReference(locationRef);
					}						
				}
			}			
		}
		catch (FileNotFoundException fnfe) 
		{
			m_errHan.SetError("Cannot parse PLMXML file " + plmxmlFile + ". FileNotFoundException: " + fnfe.getMessage());
			logger.error(m_errHan.GetErrorMessage());
			return false;
		} catch (JDOMException e) 
		{
			m_errHan.SetError("Cannot parse PLMXML file " + plmxmlFile + ". JDOMException: " + e.getMessage());
			logger.error(m_errHan.GetErrorMessage());
			return false;
		} catch (IOException e) 
		{
			m_errHan.SetError("Cannot parse PLMXML file " + plmxmlFile + ". IOException: " + e.getMessage());
			logger.error(m_errHan.GetErrorMessage());
			return false;
		}

		return true;
	}
	
    /**
     * Resolves an external file reference as given or relative to the PLMXML path and adds it to the external files list
     * 
     * @param filePathReference
     * 		the file reference
     * 
     * @return
     * 		the resolved file path or null if the file does not exist
     */
    private String getFSFilePathReference(String filePathReference)
    {
    	String filePathRef = null;
        //File Exists or not Check
        File inpFile = new File(filePathReference);
        // The reference is first tried as given; a relative path then resolves against the working
        // directory. exists() is also true for a directory.
        boolean exists = inpFile.exists();
        
        if(exists == true)
        {
        	logger.info("File " + filePathReference + " is a valid file and can be uploaded.");
        	filePathRef = filePathReference;
        	// A file referenced twice is added twice and so is uploaded twice.
        	m_extFilesList.add(new File(filePathReference));
        }
        else
        {
        	//plmxml path + locationRef
        	String fullFilePath = m_plmxmlPath + File.separator + filePathReference;
            
        	File testFullFilePath = new File(fullFilePath);
            exists = testFullFilePath.exists();
            
            if (exists == true)
            {
            	logger.info("File " + fullFilePath + " is a valid file and can be uploaded.");
            	filePathRef = fullFilePath;
            	m_extFilesList.add(new File(fullFilePath));
            	
            }
            else
            {
    			m_errHan.SetError("Cannot validate if either a " + filePathReference + " or " + fullFilePath + " is a valid file. Physical file does not exist.");
    			logger.error(m_errHan.GetErrorMessage());
    			filePathRef = null;
            }
        }
        
        return filePathRef;
        
    }
	
	 /**
	 * Load the model object
	 * 
	 * @param pObjectUID
	 * 		object UID
	 * 
	 * @return
	 * 		ModelObject
	 */
	private ModelObject loadModelObject(String pObjectUID) 
	{
		ModelObject modelObject = null;
		String[] uids = {pObjectUID};
		ServiceData svcData = m_dmService.loadObjects(uids);
		
		// This returns the first loaded object, or null when the UID does not load.
		if (svcData.sizeOfPlainObjects() > 0)
			modelObject = svcData.getPlainObject(0);
		
		return modelObject;
	}
	
	/**
	 * Returns the TcUtils instance
	 * 
	 * @return
	 * 	TcUtils instance
	 */
	public TeamCenterUtils getTCUtilInstance()
	{
		return m_tcUtilsInstance;
	}
	
	/**
	 * Returns the list of external files
	 * 
	 * @return
	 * 		list of file objects
	 */
	public List<File> getExtFileList()
	{
		return m_extFilesList;
	}
	
	/**
	 * Returns the list of Teamcenter Dataset objects to be modified in import process
	 * 
	 * @return
	 * 		list of TC ModelObject objects for dataset
	 */
	public List<ModelObject> getTcDatasetList()
	{
		return m_tcDatasetsList;
	}	

	/**
	 * Returns the fms file management service
	 * 
	 * @return
	 * 	FileManagement service instance
	 */
	public FileManagement getFMSService() 
	{
		return m_fmService;
	}
	
	/**
	 * Returns the ImportExport service
	 * 
	 * @return
	 * 	ImportExportService service instance
	 */
	public ImportExportService getIEService() 
	{
		return m_ieService; 
	}	
	
	/**
	 * Sets ImportFileCacheProxyCB callback object
	 * 
	 * @param importFileCacheProxyCB
	 * 		callback object
	 */
	public void setImportFileCacheProxyCB(ImportFileCacheProxyCB importFileCacheProxyCB)
	{
		m_importFileCacheProxyCB = importFileCacheProxyCB;
	}

	/**
	 * Returns ImportFileCacheProxyCB callback object
	 * 
	 * @return
	 * 		callback object
	 */
	public ImportFileCacheProxyCB getImportFileCacheProxyCB()
	{
		return m_importFileCacheProxyCB;
	}

	/**
	 * Sets the ExecutorService object instance for a Thread Pool
	 * 
	 * @param ipExecutorSvc
	 * 		Executor service
	 */
	public void setIPExecutorSvcInstance(ExecutorService ipExecutorSvc)
	{
		m_ipExecutorSvc = ipExecutorSvc;
	}	
	
	/**
	 * Returns the ExecutorService object instance for a Thread Pool
	 * 
	 * @return
	 * 		Executor service
	 */
	public ExecutorService getIPExecutorSvcInstance()
	{
		return m_ipExecutorSvc;
	}
	
	/**
	 * Sets the Future object instance for the Thread Pool
	 * 
	 * @param ipFuture
	 * 		Future object
	 */
	public void setIPFutureObject(Future<?> ipFuture)
	{
		m_ipFutureObject = ipFuture;
	}	
	
	/**
	 * Returns the Future object instance for the Thread Pool
	 * 
	 * @return
	 * 		Future object
	 */
	public Future<?> getIPFutureObject()
	{
		return m_ipFutureObject;
	}
}
