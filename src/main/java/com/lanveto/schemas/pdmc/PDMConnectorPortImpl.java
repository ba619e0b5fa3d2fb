/*
 * Exposes the PDM connector operations as a JAX-WS service and hands most of them to a connector
 * class chosen by the PDM system id in the request. For those operations,
 * GenericUtils.LoadPDMConnectorClass resolves the class, a new instance is made through its
 * no-argument constructor and cast to IPDMSystem, and the connector's response is returned as is;
 * when the class cannot be resolved, the error held in a per-call PDMConnErrorHandler is copied
 * into the response instead. The class has no instance fields, but pdmLogin and oneTimerGetFromPDM
 * write the static PLMXMLUDMConfigReader.m_pdmRepositoryName, and several methods read or change
 * the PDMConnConfigReader singleton. transformToUDM loads a configurable transformer class, and
 * main prepares the environment before it publishes an instance of this class as the endpoint.
 */
package com.lanveto.schemas.pdmc;

import com.lanveto.hwec.common.GenericUtils;
import com.lanveto.hwec.common.PDMConnConstants;
import com.lanveto.hwec.common.PDMConnErrorHandler;
import com.lanveto.hwec.common.UDMGenHelper;
import com.lanveto.hwec.config.PDMConnConfigReader;
import com.lanveto.hwec.config.PLMXMLUDMConfigReader;
import com.lanveto.hwec.ext.impl.ValidatePlmxml;
import com.lanveto.hwec.ext.interfaces.IUdm;
import com.lanveto.schemas.context.HWECBaseContextListener;
import com.lanveto.schemas.interfaces.IPDMSystem;
import com.lanveto.schemas.interfaces.ITransformer;
import com.lanveto.schemas.session.HWECSessionManager;
import com.lanveto.schemas.threads.CheckAndTerminateConnector;
import com.lanveto.udm.schema.udm2.UDMCType;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.Iterator;
import java.util.List;

import javax.jws.WebService;
import javax.xml.ws.Endpoint;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * PDMConnector web service implementation. Most calls are delegated to the
 * connector class of the requested PDM system.
 */
@WebService(endpointInterface = "com.lanveto.schemas.pdmc.PDMConnector",
            targetNamespace = "http://schemas.lanveto.com/pdmc",
            serviceName="PDMConnectorService",
            portName = "PDMConnectorPort")

public class PDMConnectorPortImpl {

	/**
	 * Static logger shared by every instance and request; it is looked up by a fixed logger name,
	 * not by this class.
	 */
	static Logger logger = LogManager.getLogger("com.lanveto.schemas");

    /**
     * Checks the output path first, then lets the connector run the query. If the connector's
     * fault code is 0, the UDM is either written as XML to query.getOutputFilePath() and reported
     * as a file result, or returned inline when XML output is off. The connector's fault is copied
     * into the response in both the success and the failure case.
     */
    public PdmQueryResponse query(PdmQuery query) throws Throwable 
    {
    	logger.debug("PDMConnectorPortImpl: Entering Query API");
    	PdmQueryResponse queryResponse = new PdmQueryResponse();
    	PDMConnErrorHandler hwecPdmHandler = new PDMConnErrorHandler();
    	
    	//validate output file name
		if (!GenericUtils.IsOutputFilePathValid(query, hwecPdmHandler))
		{
			// An invalid output path ends the call before any connector class is loaded, so the
			// connector never sees the query.
			queryResponse.setFault(hwecPdmHandler.PopulateFaultInfo(new FaultInfo()));
			logger.error(hwecPdmHandler.GetErrorMessage());
			return queryResponse;
		}
    	
     	//load the PDMConnector class for PDMSystem
     	Class theClass;
    	IPDMSystem pdmSystemInterface;
    	logger.debug("Load PDM Connector class for PDM system id: " + query.getPdmSystem());
    	// A null result means the class could not be resolved; the else branch then copies the
    	// error recorded in hwecPdmHandler into the fault.
    	theClass = GenericUtils.LoadPDMConnectorClass(getClass(), query.getPdmSystem(), hwecPdmHandler);
    	if (theClass != null)
    	{
        	// The connector class needs an accessible no-argument constructor; reflection
        	// exceptions are not caught here and reach the caller through the throws Throwable
        	// clause.
        	Object obj = theClass.getDeclaredConstructor().newInstance();

    		
    		// A class that does not implement IPDMSystem fails here with a ClassCastException.
    		pdmSystemInterface = (IPDMSystem)obj;
    		//call the query API
        	PdmQueryResponse pdmQueryResp = pdmSystemInterface.query(query);

        	// The connector's fault is passed through even on success, so the caller sees its code
        	// and message unchanged.
        	queryResponse.setFault(pdmQueryResp.getFault());
        	
        	// The connector must return a non-null fault; only code 0 leads to output being placed
        	// in the response.
        	if (pdmQueryResp.getFault().getCode() == 0)
        	{
        		// isOutputToXml is a Boolean, so the null check guards against unboxing; null is
        		// handled like false, and the UDM is returned inline.
        		if (query.isOutputToXml() != null
                    && query.isOutputToXml())
        		{
	         		//build the output xml response and set into the queryResponse o/p
	        	    File file = new File(query.getOutputFilePath());
	    	    	FileOutputStream outStream;
	    	    	
					try 
					{
						// FileOutputStream creates or truncates the file; if it cannot be opened,
						// the call returns a fault with no UDM and no file result.
						outStream = new FileOutputStream(file.getAbsolutePath());
					} catch (FileNotFoundException e) 
					{
						hwecPdmHandler.ThrowError("FileNotFoundException thrown: " + e.getMessage());
		    			queryResponse.setFault(hwecPdmHandler.PopulateFaultInfo(new FaultInfo()));
		    			logger.error(hwecPdmHandler.GetErrorMessage());
		    			return queryResponse;
					}
	    			
	    	    	// The UDM is first turned into the marshaling type and then written to the
	    	    	// open stream as XML.
	    	    	UDMGenHelper udmHandler = new UDMGenHelper();
	    	    	UDMCType plmxmlsType = udmHandler.PrepareUDMForMarshaling(pdmQueryResp.getUDM());
	    	    	udmHandler.MarshalToXml(plmxmlsType, outStream);
	    	    	
                    if (outStream != null)
                    {
	                    // Flushing and closing before the file result is built ensures the file is
	                    // complete when its path is reported.
	                    outStream.flush();
	                    outStream.close();
                    }
                    // In XML mode, the response carries the file's name and absolute path, not the
                    // UDM. For example, "out/result.xml" gives the file name "result.xml" and a
                    // URL path resolved against the process's working directory.
                    PdmFileResultCType returnStructWithXMLFilePath = new PdmFileResultCType();
                    returnStructWithXMLFilePath.setFileName(file.getName());
                    returnStructWithXMLFilePath.setUrlPath(file.getAbsolutePath());
                    queryResponse.getPdmFileResults().add(returnStructWithXMLFilePath);	    	    	
        		}
        		else
        		{
	        		//set the response o/p structure in the queryResponse
	        		queryResponse.setUDM(pdmQueryResp.getUDM());
           		}
        	}
    	}
    	else
    	{
    		// Reached when no connector class was resolved; the handler already holds the load
    		// error.
    		queryResponse.setFault(hwecPdmHandler.PopulateFaultInfo(new FaultInfo()));
    	}
		logger.debug("PDMConnectorPortImpl.java: Leaving " + GenericUtils.GetCurrentMethodName());
    	return queryResponse;
    }
    
    /**
     * Delegates login to the connector. Unlike the fault-based responses, login failures to load
     * the class are reported through the response's code, type and message fields.
     */
    public PdmLoginResponse pdmLogin(PdmLogin login) throws Exception {
    	
		logger.debug("PDMConnectorPortImpl.java: Entering " + GenericUtils.GetCurrentMethodName());
    	PdmLoginResponse response = new PdmLoginResponse();
    	PDMConnErrorHandler hwecPdmHandler = new PDMConnErrorHandler();
    	
    	Class theClass;
    	IPDMSystem pdmSystemInterface;
    	logger.debug("Load PDM Connector class for PDM system id: " + login.getSystem());
    	theClass = GenericUtils.LoadPDMConnectorClass(getClass(), login.getSystem(), hwecPdmHandler);
    	
    	// This static field is shared by all requests and is assigned before the class check, so
    	// it is updated even when the connector class fails to load.
    	PLMXMLUDMConfigReader.m_pdmRepositoryName = login.getSystem();
    	if (theClass != null)
    	{
        	Object obj = theClass.getDeclaredConstructor().newInstance();

    		
    		pdmSystemInterface = (IPDMSystem)obj;
    		response = pdmSystemInterface.pdmLogin(login);
    	}
    	else
    	{
			// The handler's code, type and message are copied one by one because this response
			// type has no FaultInfo.
			response.setCode(hwecPdmHandler.GetErrorCode());
			response.setType(hwecPdmHandler.GetErrorType());
			response.setMessage(hwecPdmHandler.GetErrorMessage());
			
    	}
		logger.debug("PDMConnectorPortImpl.java: Leaving " + GenericUtils.GetCurrentMethodName());
		return response;
	}

    /**
     * Same delegation as login, but it leaves the shared repository name untouched; load errors go
     * into the code, type and message fields.
     */
    public PdmLogoutResponse pdmLogout(PdmLogout logout) throws Exception {
    	
		logger.debug("PDMConnectorPortImpl.java: Entering " + GenericUtils.GetCurrentMethodName());
    	PdmLogoutResponse response = new PdmLogoutResponse();
    	PDMConnErrorHandler hwecPdmHandler = new PDMConnErrorHandler();
    	
    	Class theClass;
    	IPDMSystem pdmSystemInterface;
    	logger.debug("Load PDM Connector class for PDM system id: " + logout.getPdmSystem());
    	theClass = GenericUtils.LoadPDMConnectorClass(getClass(), logout.getPdmSystem(), hwecPdmHandler);
    	
    	if (theClass != null)
    	{
        	Object obj = theClass.getDeclaredConstructor().newInstance();

    		
    		pdmSystemInterface = (IPDMSystem)obj;
    		response = pdmSystemInterface.pdmLogout(logout);
    	}
    	else
    	{
			response.setCode(hwecPdmHandler.GetErrorCode());
			response.setType(hwecPdmHandler.GetErrorType());
			response.setMessage(hwecPdmHandler.GetErrorMessage());
    	}
		logger.debug("PDMConnectorPortImpl.java: Leaving " + GenericUtils.GetCurrentMethodName());
		return response;
    }

    /**
     * Delegates BOM export to the connector; a load failure becomes the response fault.
     */
    public ExportBOMResponse exportBOM(ExportBOM export) throws Exception, Throwable 
    {
		logger.debug("PDMConnectorPortImpl.java: Entering " + GenericUtils.GetCurrentMethodName());
    	ExportBOMResponse response = new ExportBOMResponse();
    	PDMConnErrorHandler hwecPdmHandler = new PDMConnErrorHandler();
    	
    	Class theClass;
    	IPDMSystem pdmSystemInterface;
    	logger.debug("Load PDM Connector class for PDM system id: " + export.getPdmSystem());
    	theClass = GenericUtils.LoadPDMConnectorClass(getClass(), export.getPdmSystem(), hwecPdmHandler);
    	if (theClass != null)
    	{
        	Object obj = theClass.getDeclaredConstructor().newInstance();

    		
    		pdmSystemInterface = (IPDMSystem)obj;
    		response = pdmSystemInterface.exportBOM(export);
    	}
    	else
    	{
			response.setFault(hwecPdmHandler.PopulateFaultInfo(new FaultInfo()));
    	}
		logger.debug("PDMConnectorPortImpl.java: Leaving " + GenericUtils.GetCurrentMethodName());
		return response;
    }

    /**
     * Delegates CAD export to the connector; the connector's response replaces the empty one built
     * here.
     */
    public ExportCADResponse exportCAD(ExportCAD export) throws Exception, Throwable {
    	
		logger.debug("PDMConnectorPortImpl.java: Entering " + GenericUtils.GetCurrentMethodName());
    	ExportCADResponse response = new ExportCADResponse();
    	PDMConnErrorHandler hwecPdmHandler = new PDMConnErrorHandler();
    	
    	Class theClass;
    	IPDMSystem pdmSystemInterface;
    	logger.debug("Load PDM Connector class for PDM system id: " + export.getPdmSystem());
    	theClass = GenericUtils.LoadPDMConnectorClass(getClass(), export.getPdmSystem(), hwecPdmHandler);
    	
    	if (theClass != null)
    	{
        	Object obj = theClass.getDeclaredConstructor().newInstance();

    		
    		pdmSystemInterface = (IPDMSystem)obj;
    		response = pdmSystemInterface.exportCAD(export);
    	}
    	else
    	{
			response.setFault(hwecPdmHandler.PopulateFaultInfo(new FaultInfo()));
    	}
		logger.debug("PDMConnectorPortImpl.java: Leaving " + GenericUtils.GetCurrentMethodName());
		return response;
    }

    
    /**
     * Delegates the combined export and UDM transformation to the connector; only class loading is
     * handled here.
     */
    public ExportAndTransformToUDMResponse exportAndTransformToUDM(ExportAndTransformToUDM export) throws Throwable {
    	
		logger.debug("PDMConnectorPortImpl.java: Entering " + GenericUtils.GetCurrentMethodName());
    	ExportAndTransformToUDMResponse response = new ExportAndTransformToUDMResponse();
    	PDMConnErrorHandler hwecPdmHandler = new PDMConnErrorHandler();
    	
    	Class theClass;
    	IPDMSystem pdmSystemInterface;
    	logger.debug("Load PDM Connector class for PDM system id: " + export.getPdmSystem());
    	theClass = GenericUtils.LoadPDMConnectorClass(getClass(), export.getPdmSystem(), hwecPdmHandler);
    	
    	if (theClass != null)
    	{
        	Object obj = theClass.getDeclaredConstructor().newInstance();

    		
    		pdmSystemInterface = (IPDMSystem)obj;
    		response = pdmSystemInterface.exportAndTransformToUDM(export);
    	}
    	else
    	{
			response.setFault(hwecPdmHandler.PopulateFaultInfo(new FaultInfo()));
    	}
		logger.debug("PDMConnectorPortImpl.java: Leaving " + GenericUtils.GetCurrentMethodName());
		return response;
    }
    
    /**
     * Runs the file-to-UDM transformation locally instead of through a PDM connector. It resolves
     * a transformer class from configuration, picks the validator and the post-processing hook,
     * and calls fileTransform on the input and output paths. It then wraps the output path in a
     * UDM. The fault is built from the handler only at the end, so errors recorded during loading
     * or by the transformer all reach the response.
     */
    public TransformToUDMResponse transformToUDM(TransformToUDM transform) throws Throwable {

		logger.debug("PDMConnectorPortImpl.java: Entering " + GenericUtils.GetCurrentMethodName());
    	
    	TransformToUDMResponse transformToUDMResponse = new TransformToUDMResponse();
    	UDMCType udm = new UDMCType();
    	
    	PDMConnErrorHandler hwecPdmHandler = new PDMConnErrorHandler();
    	
		//1. check for any previous fault captured
		if (transform.getPdmConnErr() != null)
		{
			// A fault passed in by the caller is given to the handler before any processing
			// starts.
			hwecPdmHandler.PopulateFaultInfo(transform.getPdmConnErr());
		}    	
		
		//2. call the fileTransform API of the ITransformer interface implementation class. This is read
		//   from the configuration. Default is com.lanveto.schemas.tcuni.TransformToUDM
				
		//3. call the UDMGenHelper method to convert the file result into UDMCType

		hwecPdmHandler.SetError(PDMConnErrorHandler.PDMConnErrorCodes.PDMCONN_OK);
		
		// Built unconditionally, so a UDM is produced even when the transformer class cannot be
		// loaded; in that case its path and name stay unset.
		PdmFileResultCType returnStructWithXMLFilePath = new PdmFileResultCType();
		String strFullClsName = PDMConnConfigReader.getInstance().GetTransformationClass();
		// A null or empty configured class name falls back to
		// com.lanveto.schemas.tcuni.TransformToUDM.
		if (strFullClsName == null || strFullClsName.length() == 0)
			strFullClsName = "com.lanveto.schemas.tcuni.TransformToUDM";
		com.lanveto.schemas.interfaces.ITransformer iTransformer = null;
		Class theClass = null;
		
    	try 
		{
    		// This class's own loader is tried first, then Class.forName. If both fail, the error
    		// is recorded and theClass stays null, so the transformation step is skipped.
    		theClass = (getClass().getClassLoader()).loadClass(strFullClsName);
		} 
    	catch (ClassNotFoundException e) 
    	{
			try 
			{
				theClass = Class.forName(strFullClsName);
			} catch (ClassNotFoundException e1) 
			{
				logger.error("ClassNotFoundException", e1);
				hwecPdmHandler.SetError(PDMConnErrorHandler.PDMConnErrorCodes.PDMCONN_ERROR_UNABLE_TO_LOAD_TRANSFORMER_CLASS, strFullClsName);
				// This fault is replaced at the end of the method by one built from the handler,
				// which still holds this error.
				transformToUDMResponse.setFault(hwecPdmHandler.PopulateFaultInfo(new FaultInfo()));
			}
		}
    	if (theClass != null)
    	{
    		// Both values are looked up by name in the request's extra properties and passed to
    		// fileTransform unchanged.
    		String strMode = GenericUtils.GetValueFromPropertyList(transform.getMoreParameters(), "mode");
    		String strUserDir = GenericUtils.GetValueFromPropertyList(transform.getMoreParameters(), "userDir");
			
    		com.lanveto.hwec.ext.interfaces.IPlmxml iPlmxml = null;
    		if (transform.getIPlmxml()!=null)
    		{
    			// A validator object supplied by the caller must implement IPlmxml, or this cast
    			// fails.
    			iPlmxml = (com.lanveto.hwec.ext.interfaces.IPlmxml) transform.getIPlmxml().getValidate();
    		}
    		
    		// When isSm() is false and the caller supplied no validator, the ValidatePlmxml
    		// singleton is used. When isSm() is true and none is supplied, iPlmxml stays null.
    		if (!GenericUtils.isSm() && transform.getIPlmxml() == null) {
    			
    			logger.debug("PLMXML-UDM translation was triggered from HW. Need to enforce default PLMXML validation check.");
    			iPlmxml = ValidatePlmxml.getInstance();
    		}

    		// UDM post-process customization point
    		IUdm iTransform = null;
    		if (transform.getIUdmxml()!=null)
    		{
    			// An optional post-processing hook from the request; it must implement IUdm, and
    			// it stays null if none is given.
    			iTransform = (IUdm) transform.getIUdmxml().getPostOp();
    		}
    		
    		Object obj =null;
			// A new transformer instance is created for each call, so transformers keep no state
			// between requests.
			obj = theClass.getDeclaredConstructor().newInstance();

			iTransformer = (ITransformer)obj;
			// The input and output file structures must be non-null. The handler is passed in so
			// that the transformer can record errors that the final fault will pick up.
			GenericResponse genericResp = iTransformer.fileTransform(transform.getInputFile().getUrlPath(), 
																	 transform.getOutputFile().getUrlPath(),
																	 strMode,
																	 strUserDir,
																	 hwecPdmHandler,
				                                                     iPlmxml,
		                                                             iTransform
					); 
			// The output path is recorded whether or not the transformation succeeded.
			returnStructWithXMLFilePath.setUrlPath(transform.getOutputFile().getUrlPath());
			returnStructWithXMLFilePath.setFileName(new File(transform.getOutputFile().getUrlPath()).getName());
			
		    /*
		     * check for any error devoid of PDMCONN_OK code
		     */
			if (genericResp != null && genericResp.getFault() != null)
			{
				// A returned fault is passed on only when its code differs from PDMCONN_OK, so a
				// success fault does not overwrite an earlier error in the handler.
				if (genericResp.getFault().getCode() != PDMConnErrorHandler.PDMConnErrorCodes.PDMCONN_OK.GetErrCode())
				{
					hwecPdmHandler.PopulateFaultInfo(genericResp.getFault());
				}
			}
			
		}
		
		//4. set the fault and the UDM in the transformToUDMResponse
		
        if (returnStructWithXMLFilePath != null)
        {
	    	// The single file result is wrapped in a results list, because the converter takes a
	    	// list and returns the UDM that replaces the empty one created at the start.
	    	UDMGenHelper udmHandler = new UDMGenHelper();
	    	PdmFileResultsCType plmxmlResultsType = new PdmFileResultsCType();
	    	plmxmlResultsType.getPdmFileResults().add(returnStructWithXMLFilePath);
	    	udm = udmHandler.ConvertPdmFileResultTypeToUDMCType(plmxmlResultsType);
        }
        
		logger.debug("PDMConnectorPortImpl.java: Leaving " + GenericUtils.GetCurrentMethodName());
        // Built from the handler last, so the fault reflects the final state after loading,
        // transforming and any caller-supplied fault.
        transformToUDMResponse.setFault(hwecPdmHandler.PopulateFaultInfo(new FaultInfo()));
        transformToUDMResponse.setUDM(udm);
    	return transformToUDMResponse;
				
	}

    /**
     * Returns every PDM system setting known to the configuration reader; the request argument is
     * not read.
     */
    public PdmConfigGetResponse getPDMConfigurations(GetPdmConfig config) {
		logger.debug("PDMConnectorPortImpl.java: Entering " + GenericUtils.GetCurrentMethodName());
		PdmConfigGetResponse pdmConfigGetResponse = new PdmConfigGetResponse();
		
		HWECSessionManager hwecIsntance = HWECBaseContextListener.GetAppSessionManager();
		// Without a session manager, the method returns null instead of a response object, and the
		// message goes to standard output rather than the logger.
		if (hwecIsntance == null)
		{
			System.out.println("Session Manager is null.");
			return null;
		}
		
		List<ConfigInfoType> pdmConfigInfoTypesList = PDMConnConfigReader.getInstance().GetPDMSystemsSettings();
		// A null settings list yields an empty response, not a null one.
		if (pdmConfigInfoTypesList != null)
		{
			for(ConfigInfoType configInfoType : pdmConfigInfoTypesList) 
			{
				pdmConfigGetResponse.getPdmConfigInfo().add(configInfoType);
			}
		}
		
		logger.debug("PDMConnectorPortImpl.java: Leaving " + GenericUtils.GetCurrentMethodName());
		return pdmConfigGetResponse;
    }

    /**
     * Returns the connector's own settings from the configuration reader; it returns null under
     * the same session-manager condition as getPDMConfigurations.
     */
    public ConnectorConfigGetResponse getConnectorConfiguration(GetConnectorConfig config) {

		logger.debug("PDMConnectorPortImpl.java: Entering " + GenericUtils.GetCurrentMethodName());
		
    	ConnectorConfigGetResponse connectorConfigResponse = new ConnectorConfigGetResponse();
    	
		HWECSessionManager hwecIsntance = HWECBaseContextListener.GetAppSessionManager();
		if (hwecIsntance == null)
		{
			System.out.println("Session Manager is null.");
			return null;
		}
    	
		ConfigInfoType configInfoType = PDMConnConfigReader.getInstance().GetPDMConnectorSettings();
		// A null setting leaves connectorConfig unset in an otherwise empty response.
		if (configInfoType != null)
		{
			connectorConfigResponse.setConnectorConfig(configInfoType);
		}
		logger.debug("PDMConnectorPortImpl.java: Leaving " + GenericUtils.GetCurrentMethodName());
    	return connectorConfigResponse;
    }
    
    /**
     * Delegates a metadata query for one item and revision to the connector; the logged values are
     * only for tracing.
     */
    public PdmQueryWithMetaDataResponse queryWithMetaData(PdmQueryWithMetaData queryWithMetaData) throws Throwable 
    {
    	logger.debug("PDMConnectorPortImpl.java: Entering " + GenericUtils.GetCurrentMethodName());
    	PdmQueryWithMetaDataResponse pdmQueryWithMetaDataResponse = new PdmQueryWithMetaDataResponse();
    	PDMConnErrorHandler hwecPdmHandler = new PDMConnErrorHandler();
    	
    	String strpdmSystem = queryWithMetaData.getPdmSystem();
    	
    	Class theClass;
    	IPDMSystem pdmSystemInterface;
    	logger.debug("Load PDM Connector class for PDM system id: " + strpdmSystem);
    	theClass = GenericUtils.LoadPDMConnectorClass(getClass(), strpdmSystem, hwecPdmHandler);
    	
    	if (theClass != null) 
    	{
    		Object obj = theClass.getDeclaredConstructor().newInstance();
    		pdmSystemInterface = (IPDMSystem)obj;

    		// Logs the system, session, item and revision before delegation, so a failing
    		// connector call can be traced to its inputs.
    		logger.debug("pdmSystem > " + strpdmSystem);
    		logger.debug("hwecSessionId > " + queryWithMetaData.getHwecSessionId());
    		logger.debug("itemId > " + queryWithMetaData.getItemId());
    		logger.debug("itemRevision > " + queryWithMetaData.getItemRevision());
    		
			pdmQueryWithMetaDataResponse = pdmSystemInterface.queryWithMetaData(queryWithMetaData);
    	}    	
    	else
    	{
    		pdmQueryWithMetaDataResponse.setFault(hwecPdmHandler.PopulateFaultInfo(new FaultInfo()));
    	}
		logger.debug("PDMConnectorPortImpl.java: Leaving " + GenericUtils.GetCurrentMethodName());
    	return pdmQueryWithMetaDataResponse;
    }

    /**
     * Adds a PDM system to the configuration and returns its id, taken from the submitted config's
     * "name" property.
     */
    public AddPdmConfigResponse addPDMSytemConfig(AddPdmConfig add) {
		
    	logger.debug("PDMConnectorPortImpl.java: Entering " + GenericUtils.GetCurrentMethodName());
		// add.getPdmConfig() and its property list must be non-null, or this debug line throws
		// before anything is added.
		logger.debug("Parameter list size: " + add.getPdmConfig().getProperties().size());
		
		boolean ret = false;
		try {
			// Any exception from AddPDMSystem ends the call with an empty system id, which is how
			// the caller can tell that the add failed.
			ret = PDMConnConfigReader.getInstance().AddPDMSystem(add);
		} catch (Exception e) {
            e.printStackTrace();
            logger.error("Adding PDM configuration.", e);
            AddPdmConfigResponse response = new AddPdmConfigResponse();
            response.setPdmSystemId("");
             return response;
		}
		AddPdmConfigResponse response = new AddPdmConfigResponse();
		try {
			// A failed name lookup is printed and leaves the id unset. The id does not depend on
			// ret; ret only controls the success log below.
			response.setPdmSystemId(PDMConnConfigReader.getInstance().GetValueFromConfigInfoType(add.getPdmConfig(), "name"));
		} catch (Exception e) {
			e.printStackTrace();
		}
		if(ret){
			logger.debug("Adding PDM configuration successful.");
		}
		
		logger.debug("PDMConnectorPortImpl.java: Leaving " + GenericUtils.GetCurrentMethodName());
		return response;
	}
    
    /**
     * Removes a PDM system from the configuration; on success the requested id is echoed, and on
     * any exception the id is empty.
     */
    public RemovePdmConfigResponse removePDMSystemConfig(RemovePdmConfig remove) {
		
    	logger.debug("PDMConnectorPortImpl.java: Entering " + GenericUtils.GetCurrentMethodName());
		logger.debug("Remove id: " + remove.getPdmSystemId());
		try {
			PDMConnConfigReader.getInstance().RemovePDMSystem(remove);
			RemovePdmConfigResponse response = new RemovePdmConfigResponse();
			response.setPdmSystemId(remove.getPdmSystemId());
			logger.debug("PDMConnectorPortImpl.java: Leaving " + GenericUtils.GetCurrentMethodName());
			return response;
		} catch (Exception e) {
			e.printStackTrace();
			logger.error("Removing config failed. Trying again.", e);
			RemovePdmConfigResponse response = new RemovePdmConfigResponse();
			response.setPdmSystemId("");
			logger.debug("PDMConnectorPortImpl.java: Leaving " + GenericUtils.GetCurrentMethodName());
			return response;
		}

	}

    /**
     * Delegates BOM expansion to the connector; a load failure becomes the response fault.
     */
    public ExpandBOMResponse expandBOM(ExpandBOM expand) throws Exception, Throwable {
    	
		logger.debug("PDMConnectorPortImpl.java: Entering " + GenericUtils.GetCurrentMethodName());
    	ExpandBOMResponse response = new ExpandBOMResponse();
    	PDMConnErrorHandler hwecPdmHandler = new PDMConnErrorHandler();
    	
    	Class theClass;
    	IPDMSystem pdmSystemInterface;
    	logger.debug("Load PDM Connector class for PDM system id: " + expand.getPdmSystem());
    	theClass = GenericUtils.LoadPDMConnectorClass(getClass(), expand.getPdmSystem(), hwecPdmHandler);
    	if (theClass != null)
    	{
        	Object obj = theClass.getDeclaredConstructor().newInstance();

    		
    		pdmSystemInterface = (IPDMSystem)obj;
    		response = pdmSystemInterface.expandBOM(expand);
    	}
    	else
    	{
			response.setFault(hwecPdmHandler.PopulateFaultInfo(new FaultInfo()));
    	}
		logger.debug("PDMConnectorPortImpl.java: Leaving " + GenericUtils.GetCurrentMethodName());
		return response;
    	}

	/**
	 * Delegates file upload to the connector; like login, errors are reported through the code,
	 * type and message fields.
	 */
	public UploadFileResponse uploadFile(UploadFile upload) throws Exception, Throwable {
		logger.debug("PDMConnectorPortImpl.java: Entering " + GenericUtils.GetCurrentMethodName());
    	UploadFileResponse response = new UploadFileResponse();
    	PDMConnErrorHandler hwecPdmHandler = new PDMConnErrorHandler();
    	
    	Class theClass;
    	IPDMSystem pdmSystemInterface;
    	logger.debug("Load PDM Connector class for PDM system id: " + upload.getPdmSystem());
    	theClass = GenericUtils.LoadPDMConnectorClass(getClass(), upload.getPdmSystem(), hwecPdmHandler);
    	
    	if (theClass != null)
    	{
        	Object obj = theClass.getDeclaredConstructor().newInstance();

    		
    		pdmSystemInterface = (IPDMSystem)obj;
    		response = pdmSystemInterface.uploadFile(upload);
    	}
    	else
    	{
			response.setCode(hwecPdmHandler.GetErrorCode());
			response.setType(hwecPdmHandler.GetErrorType());
			response.setMessage(hwecPdmHandler.GetErrorMessage());
    	}
		logger.debug("PDMConnectorPortImpl.java: Leaving " + GenericUtils.GetCurrentMethodName());
		return response;
	}

	/**
	 * There is no else branch, so if the connector class cannot be resolved, an empty response
	 * with no fault or error fields is returned.
	 */
	public GetDatasetInfoResponse getDatasetInfo(GetDatasetInfo info) throws Exception, Throwable {
		logger.debug("PDMConnectorPortImpl.java: Entering " + GenericUtils.GetCurrentMethodName());
    	GetDatasetInfoResponse response = new GetDatasetInfoResponse();
    	PDMConnErrorHandler hwecPdmHandler = new PDMConnErrorHandler();
    	
    	Class theClass;
    	IPDMSystem pdmSystemInterface;
    	logger.debug("Load PDM Connector class for PDM system id: " + info.getPdmSystem());
    	theClass = GenericUtils.LoadPDMConnectorClass(getClass(), info.getPdmSystem(), hwecPdmHandler);
    	if (theClass != null)
    	{
        	Object obj = theClass.getDeclaredConstructor().newInstance();

    		pdmSystemInterface = (IPDMSystem)obj;
    		response = pdmSystemInterface.getDatasetInfo(info);
    	}
		logger.debug("PDMConnectorPortImpl.java: Leaving " + GenericUtils.GetCurrentMethodName());
		return response;
	}

	/**
	 * As in getDatasetInfo, a load failure returns an empty response that carries no error.
	 */
	public GetDatasetTypeResponse getDatasetTypes(GetDatasetType datasetType) throws Throwable {
		logger.debug("PDMConnectorPortImpl.java: Entering " + GenericUtils.GetCurrentMethodName());
    	GetDatasetTypeResponse response = new GetDatasetTypeResponse();
    	PDMConnErrorHandler hwecPdmHandler = new PDMConnErrorHandler();
    	
    	Class theClass;
    	IPDMSystem pdmSystemInterface;
    	logger.debug("Load PDM Connector class for PDM system id: " + datasetType.getPdmSystem());
    	theClass = GenericUtils.LoadPDMConnectorClass(getClass(), datasetType.getPdmSystem(), hwecPdmHandler);
    	if (theClass != null)
    	{
        	Object obj = theClass.getDeclaredConstructor().newInstance();

    		
    		pdmSystemInterface = (IPDMSystem)obj;
    		response = pdmSystemInterface.getDatasetTypes(datasetType);
    	}
    	
		logger.debug("PDMConnectorPortImpl.java: Leaving " + GenericUtils.GetCurrentMethodName());
		return response;
	}

	public ValidatePDMConnectorResponse validatePDMConnectorURL(ValidatePDMConnector req) throws Throwable {		
		logger.debug("PDMConnectorPortImpl.java: Entering " + GenericUtils.GetCurrentMethodName());
		ValidatePDMConnectorResponse  resp = new ValidatePDMConnectorResponse();
		// pdmUri is read as a field directly; both null and empty lists return true.
		if(req.pdmUri==null || req.pdmUri.size()==0){
			String errorMsg = "No URL to validate, passed for PDM system: \"" + req.getName() + "\"";
			logger.debug("No URL to validate PDM system: \"" + req.getName() + "\"");
			resp.setValue(true);
			resp.setErrorMessage(errorMsg);
			return resp;
		}
		Iterator<String> iter = req.pdmUri.iterator();
		while(iter.hasNext()){
			String pdmURL = iter.next();
			// Surrounding whitespace is removed before validation, so padded entries are not
			// rejected for it.
			pdmURL = pdmURL.trim();
			try {
				// Any exception counts as invalid, and validation of the remaining URLs is
				// skipped.
				PDMConnConfigReader.getInstance().ValidateHostUrl(req.getName(), pdmURL, false);
			} catch (Exception e) {
				e.printStackTrace();
				String errorMsg = "URL: \"" + pdmURL + "\", passed for PDM systsem: \"" + req.getName() + "\" is not valid.";
				logger.error(errorMsg, e);
				resp.setValue(false);
				resp.setErrorMessage(e.getMessage());
				return resp;
			}
			String infoMsg = "URL: \"" + pdmURL + "\", passed for PDM systsem: \"" + req.getName() + "\" is valid.";
			logger.info(infoMsg);
		}
		// Reached only when every URL passed; no error message is set.
		resp.setValue(true);
		logger.debug("PDMConnectorPortImpl.java: Leaving " + GenericUtils.GetCurrentMethodName());
		return resp;
	}

	/**
	 * Validates the property list, takes the PDM system id from it, stores that id as the shared
	 * repository name, and then delegates to the connector.
	 */
	public OneTimerGetFromPDMResponse oneTimerGetFromPDM(OneTimerGetFromPDM request) throws Throwable {
		logger.debug("PDMConnectorPortImpl.java: Entering " + GenericUtils.GetCurrentMethodName());
    	OneTimerGetFromPDMResponse response = new OneTimerGetFromPDMResponse();
    	PDMConnErrorHandler hwecPdmHandler = new PDMConnErrorHandler();
    	
    	List<Property> argList = request.getProperties();
   		// Invalid properties end the call before the system id is looked up or any shared state is
   		// changed.
   		if (!PDMConnConstants.ValidateProperties( argList, hwecPdmHandler))
		{
			response.setFault(hwecPdmHandler.PopulateFaultInfo(new FaultInfo()));
			logger.error(hwecPdmHandler.GetErrorMessage());
			return response;
		}
		logger.debug("Argument list of the method \"oneTimerGetFromPDM\" is valid.");
		
		//get the system id from:
		String strpdmSystemId = GenericUtils.GetValueFromPropertyList(argList, PDMConnConstants.PDMConnectorConstants.PDMCONN_PDMSYS_LABEL.GetName());
		// A missing system property gives the PDMSYSTEM_ID_NULL fault instead of a class-load
		// error.
		if (strpdmSystemId == null)
		{
			hwecPdmHandler.SetError(PDMConnErrorHandler.PDMConnErrorCodes.PDMCONN_ERROR_PDMSYSTEM_ID_NULL);
			response.setFault(hwecPdmHandler.PopulateFaultInfo(new FaultInfo()));
			logger.error(hwecPdmHandler.GetErrorMessage());
			return response;
		}
		// Set the PDM Repository name in PLMXMLUDMConfigReader.m_pdmRepositoryName
		PLMXMLUDMConfigReader.m_pdmRepositoryName = strpdmSystemId;
		
    	Class theClass;
    	IPDMSystem pdmSystemInterface;
    	logger.debug("Load PDM Connector class for PDM system id: " + strpdmSystemId);
    	theClass = GenericUtils.LoadPDMConnectorClass(getClass(), strpdmSystemId, hwecPdmHandler);
    	if (theClass != null)
    	{
        	Object obj = theClass.getDeclaredConstructor().newInstance();		
    		pdmSystemInterface = (IPDMSystem)obj;
    		response = pdmSystemInterface.oneTimerGetFromPDM(request);
    	}
    	else
    	{
			response.setFault(hwecPdmHandler.PopulateFaultInfo(new FaultInfo()));
    	}
		logger.debug("PDMConnectorPortImpl.java: Leaving " + GenericUtils.GetCurrentMethodName());
		return response;
	}
	
	/**
	 * Calls a static method named by the request. The first extra parameter's name is the fully
	 * qualified class and its value the method name; the whole request and the handler are passed
	 * to that method. For a first parameter with name "a.b.Tools" and value "run", Tools.run is
	 * invoked.
	 */
	public GenericResponse executeConnMethod(GenericRequest request) throws Throwable 
	{
		PDMConnErrorHandler hwecPdmHandler;
		hwecPdmHandler = new PDMConnErrorHandler();
		// The handler starts from a reset error state, so the code-0 check below reflects only
		// what the invoked method recorded.
		hwecPdmHandler.ResetError();
		GenericResponse response = new GenericResponse(); 
		// getMoreParameters() must be non-null; an empty list returns a fault before any class is
		// loaded.
		if (request.getMoreParameters().size() == 0)
		{
			hwecPdmHandler.SetError("Please provide a valid input, based on API documentation.");
			response.setFault(hwecPdmHandler.PopulateFaultInfo(new FaultInfo()));
			logger.error(hwecPdmHandler.GetErrorMessage());
			return response;
		}
		String strFullClassName = request.getMoreParameters().get(0).getName();
		String strMethodName = request.getMoreParameters().get(0).getValue();
		// An unknown class throws ClassNotFoundException out of the method instead of becoming a
		// fault.
		Class<?> clazz = Class.forName(strFullClassName);
		Object ret = GenericUtils.invokeStaticMethod(clazz, strMethodName, request, hwecPdmHandler);
		// A null return from the invoked method is treated as failure, whatever the handler holds.
		if (ret == null)
		{
			hwecPdmHandler.SetError("Failed to execute method "+request.getMoreParameters().get(0).getName()+"."+request.getMoreParameters().get(0).value+". Please check log files for errors.");
			response.setFault(hwecPdmHandler.PopulateFaultInfo(new FaultInfo()));
			logger.error(hwecPdmHandler.GetErrorMessage());
			return response;
		}
		else
		{
			// The response is rebuilt from the returned object. If the handler's code is still 0,
			// it is explicitly marked PDMCONN_OK with its existing message kept, and the fault is
			// then attached.
			response = GenericUtils.prepareOutputForExecuteConnMethod(ret);
			//if successful operation, just mark it for Pass.
			if (hwecPdmHandler.GetErrorCode() == 0)
				hwecPdmHandler.SetError(PDMConnErrorHandler.PDMConnErrorCodes.PDMCONN_OK, hwecPdmHandler.GetErrorMessage());
			response.setFault(hwecPdmHandler.PopulateFaultInfo(new FaultInfo()));
		}
		return response;
	}
	
	
	/**
	 * Delegates fetching the UDM XML without CAD data to the connector; a load failure becomes the
	 * response fault.
	 */
	public GetUDMXMLWithoutCADResponse getUDMXMLWithoutCAD(GetUDMXMLWithoutCAD request) throws Throwable {
		logger.debug("PDMConnectorPortImpl.java: Entering " + GenericUtils.GetCurrentMethodName());
    	GetUDMXMLWithoutCADResponse response = new GetUDMXMLWithoutCADResponse();
    	PDMConnErrorHandler hwecPdmHandler = new PDMConnErrorHandler();

    	Class theClass;
    	IPDMSystem pdmSystemInterface;
    	logger.debug("Load PDM Connector class for PDM system id: " + request.getPdmSystem());
    	theClass = GenericUtils.LoadPDMConnectorClass(getClass(), request.getPdmSystem(), hwecPdmHandler);
    	if (theClass != null)
    	{
        	Object obj = theClass.getDeclaredConstructor().newInstance();
    		pdmSystemInterface = (IPDMSystem)obj;
    		response = pdmSystemInterface.getUDMXMLWithoutCAD(request);
    	}
    	else
    	{
    		response.setFault(hwecPdmHandler.PopulateFaultInfo(new FaultInfo()));
    	}
		logger.debug("PDMConnectorPortImpl.java: Leaving " + GenericUtils.GetCurrentMethodName());
		return response;
	}
	
	
	/**
	 * @param argv
	 * argv[0] : full PDM Connector host URL, e.g. http://<hostname>:<port>
	 * argv[1] (optional) : config directory (configuration files)
	 * argv[2] (optional) : BOM output directory (BOM and CAD output files), created if missing
	 */
	
	static public void main(String[] argv) {
		
		// argv[0] is the endpoint base URL; argv[1] is passed as the first and argv[2] as the
		// second argument of initPDMConnEnv. Missing arguments stay null.
		String endpointURL = null;
		
		if (argv.length > 0) endpointURL = argv[0];
		
		String hwecHomeDir = null;
		if (argv.length > 1) hwecHomeDir = argv[1];
		
		String configDir = null;
		if (argv.length > 2) configDir = argv[2];
		

		GenericUtils genericUtils = GenericUtils.getInstance();
						
		boolean ok;
		
		try {
			// Environment setup runs before the URL is checked; an exception here is printed and
			// main returns without publishing.
			ok = genericUtils.initPDMConnEnv(hwecHomeDir, configDir);
		} catch (Exception e) {
			e.printStackTrace();
			return;
		}
		
		// A false result reports the failure through the error handler and stops startup.
		if (!ok)
		{
			PDMConnErrorHandler hwecPdmConnHandler = new PDMConnErrorHandler();
			hwecPdmConnHandler.ThrowError("Cannot setup working environment for PDM Connector.");
			return;
		}
		else
		{
			HWECSessionManager hwecIsntance = HWECBaseContextListener.GetAppSessionManager();
			// Without a session manager, nothing is configured or published, and main ends without
			// a message.
			if (hwecIsntance != null)
			{
				PDMConnConfigReader config_reader = PDMConnConfigReader.getInstance();
				
				// The host URL is stored in the configuration reader before publishing; without
				// it, startup stops with an example URL in the message.
				if (endpointURL != null)
				{
					logger.info("Using PDM Connector host URL: " + endpointURL);
					config_reader.SetPDMConnectorHost(endpointURL);
				}
				else
				{
					String strMsg = "Please provide a valid PDM Connector host URL as the first argument to publish endpoint." +
					                "\nExample: http://localhost:1972";
					PDMConnErrorHandler hwecPdmConnHandler = new PDMConnErrorHandler();
					hwecPdmConnHandler.ThrowError(strMsg);
					return;
				}
				
				String address = null;
				address = endpointURL + "/PDMConnector/PDMConnectorPort";
				
				if(address != null) {
					// Endpoint.publish serves a single instance of this class; since the methods
					// keep their state in locals and static fields, every request shares that
					// instance.
					logger.info("Publishing connector endpoint on: " + address);
					// create an instance of the web service implementation class and publish it
					Endpoint epUrl = Endpoint.publish(address, new PDMConnectorPortImpl());
					if (epUrl.isPublished())
						logger.info("Endpoint was successfully published.");
					else
						logger.info("Endpoint was not published.");
					
					/**
					 * Running this thread when HW is connected.
					 */
					if (!GenericUtils.isSm())
					{
						// Started only when isSm() is false, with both arguments equal to 10 *
						// 1000 = 10000; the created object is not kept in a variable.
						new CheckAndTerminateConnector((long) (10 * 1000), (long) (10 * 1000));
					}
				}
				
				logger.debug("In Main: " + hwecIsntance);				
			}
		}
	}
}
