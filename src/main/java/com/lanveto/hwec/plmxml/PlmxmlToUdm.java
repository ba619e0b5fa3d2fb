/*
 * Converts a PLMXML document into a UDM XML file by reading the input twice through the shared
 * StaxPLMXMLParser singleton. The first pass registers only header, product view and instance
 * graph handlers to fill a MapManager and let the mappings detect the schema. The translation
 * context then decides which part and occurrence handlers run in a second pass over a freshly
 * opened stream, while a MarshalXmlEventToFile cache is started in the output directory. The
 * filled maps are then marshalled to the output file, either directly or through an optional
 * post-operation. Configuration and setup failures become a fault in the returned GenericResponse
 * instead of an exception.
 */
package com.lanveto.hwec.plmxml;

import com.lanveto.hwec.common.MarshalXmlEventToFile;
import com.lanveto.hwec.common.PDMConnErrorHandler;
import com.lanveto.hwec.config.PLMXMLUDMConfigReader;
import com.lanveto.hwec.config.PdmSysConfigReader;
import com.lanveto.hwec.ext.interfaces.IPlmxml;
import com.lanveto.hwec.ext.interfaces.IUdm;
import com.lanveto.hwec.plmxml.map.MapManager;
import com.lanveto.schemas.pdmc.FaultInfo;
import com.lanveto.schemas.pdmc.GenericResponse;
import com.lanveto.schemas.pdmc.Property;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

import javax.xml.stream.XMLEventReader;
import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamException;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class PlmxmlToUdm {
	/**
	 * Logger under the package name, the same one ProductDefParser writes to.
	 */
	static Logger logger = LogManager.getLogger("com.lanveto.hwec.plmxml");
	static public boolean	m_outputallreps = false;

	public PlmxmlToUdm() throws XMLStreamException, IOException  {
	}

	@SuppressWarnings("unused")
	public static void main(String[] args) throws XMLStreamException, IOException {
		InputStream m_inputStream = null;
		InputStream	 plmxmlStream = null;
		String translationModeStr = null;
		// The user directory is read before the argument count is checked because logger
		// initialisation needs it; it is null when fewer than four arguments are given.
		String hm_userdir = args.length >= 4 ? args[3] : null;
		int managedItemsCount = 0;
		boolean ret;
		// Failures here only print a stack trace, since the logger may not be configured yet.
		try {
			ret=PLMXMLUDMConfigReader.initPDMConnLogger(hm_userdir);
		} catch(Exception e) {
			e.printStackTrace();
			return;
		}
		if(!ret) {
			logger.error("Cannot get user home directory location.");	
			return;
		}
		logger.debug("Number of params: "+args.length);
		// Input and output paths are required; for example "in.xml out.xml" runs with a null
		// translation mode and a null user directory.
		if(args.length >= 2) {
			String plmxmlfile = args[0];
			String udmfile = args[1];
			logger.debug("PLMXML input file: "+plmxmlfile);
			logger.debug("UDM output file: "+udmfile);
			if(args.length >=3) {
				translationModeStr = args[2];
				logger.debug("PLMXML translation mode: "+translationModeStr);
			}
			if(args.length >=4) {
				hm_userdir = args[3];
				logger.debug("HM user directory: "+hm_userdir);
			}
			// The returned response is discarded here, so its fault is not examined by the
			// command-line run.
			new PlmxmlToUdm().TransformFile(plmxmlfile, udmfile, translationModeStr, hm_userdir);
		} else {
			logger.error("Incorrect number of arguments. Run the jar as follows:\n"+
					"java -jar jarfile.jar input_plmxml.xml output_udm.xml [translation mode] [HM user directory]");
			System.out.println("Incorrect number of arguments. Run the jar as follows:\n"+
					"java -jar jarfile.jar input_plmxml.xml output_udm.xml [translation mode] [HM user directory]");
		}
	}
	
	
	/**
	 * The overloads below pass null for any handler, validator or post-operation they omit;
	 * TransformFileMain creates its own error handler when given null.
	 */
	public synchronized GenericResponse TransformFile(String input_plmxmlfile, String output_udmfile, String translationMode, String hm_userdir) throws XMLStreamException, IOException {
		return TransformFileMain(input_plmxmlfile, output_udmfile, translationMode, hm_userdir, null, null, null);
	}

	
	public synchronized GenericResponse TransformFile(String input_plmxmlfile, String output_udmfile, String translationMode, String hm_userdir, PDMConnErrorHandler errorHandler) throws XMLStreamException, IOException {
		return TransformFileMain(input_plmxmlfile, output_udmfile, translationMode, hm_userdir, errorHandler, null, null);
	}

	
	/**
	 * This overload and the next differ only in the type of the last parameter, so a caller
	 * passing an untyped null there must cast it.
	 */
	public synchronized GenericResponse TransformFile(String input_plmxmlfile, String output_udmfile, String translationMode, String hm_userdir, PDMConnErrorHandler errorHandler, IPlmxml plmxmlValidator) throws XMLStreamException, IOException {
		return TransformFileMain(input_plmxmlfile, output_udmfile, translationMode, hm_userdir, errorHandler, plmxmlValidator, null);
	}

	
	public synchronized GenericResponse TransformFile(String input_plmxmlfile, String output_udmfile, String translationMode, String hm_userdir, PDMConnErrorHandler errorHandler, IUdm plmxmlPostOper) throws XMLStreamException, IOException {
		return TransformFileMain(input_plmxmlfile, output_udmfile, translationMode, hm_userdir, errorHandler, null, plmxmlPostOper);
	}

	
	public synchronized GenericResponse TransformFile(String input_plmxmlfile, String output_udmfile, String translationMode, String hm_userdir, PDMConnErrorHandler errorHandler, IPlmxml plmxmlValidator, IUdm plmxmlPostOper) throws XMLStreamException, IOException {
		return TransformFileMain(input_plmxmlfile, output_udmfile, translationMode, hm_userdir, errorHandler, plmxmlValidator, plmxmlPostOper);
	}

	
	/**
	 * Runs the whole two-pass translation for a local input path and writes the UDM file at
	 * output_udmfile. Returns on the first setup failure with the handler's fault; a failed parse
	 * pass skips the output but still returns the handler's state at the end.
	 */
	public synchronized GenericResponse TransformFileMain(String input_plmxmlfile, String output_udmfile, String translationMode, String hm_userdir, PDMConnErrorHandler errorHandler, IPlmxml plmxmlValidator, IUdm plmxmlPostOper) throws XMLStreamException, IOException {
		long start = System.currentTimeMillis();
		GenericResponse response = new GenericResponse();
    	// The handler is reset to OK so a reused handler's earlier state does not decide this run.
    	if(errorHandler == null)
    		errorHandler = new PDMConnErrorHandler();
		errorHandler.SetError(PDMConnErrorHandler.PDMConnErrorCodes.PDMCONN_OK);

		logger.info("PLMXML input file: "+input_plmxmlfile);
		logger.info("UDM output file: "+output_udmfile);
		logger.info("Translation mode: "+translationMode);
		logger.info("HM user directory: "+hm_userdir);

		if(plmxmlValidator != null) {
	    	plmxmlValidator.validate(new File(input_plmxmlfile), errorHandler);
	    	// Codes from the generic error code up to, but not including, the generic warning code
	    	// abort; a code at or above the warning code lets translation continue.
	    	if(PDMConnErrorHandler.PDMConnErrorCodes.PDMCONN_ERROR_GENERIC.GetErrCode() <= errorHandler.GetErrorCode() && errorHandler.GetErrorCode() < PDMConnErrorHandler.PDMConnErrorCodes.PDMCONN_WARNING_GENERIC.GetErrCode() ) {
				errorHandler.ThrowError();
				response.setFault(errorHandler.PopulateFaultInfo(new FaultInfo()));
				return response;
	    	}
		}

		XMLInputFactory inputFactory = XMLInputFactory.newInstance();
		// Keeps the StAX reader from resolving external entities referenced by the input.
		inputFactory.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);
		// Opened outside the try, so a missing input file throws FileNotFoundException to the
		// caller rather than becoming a fault.
		FileInputStream firstStream = new FileInputStream(input_plmxmlfile);
		FileInputStream secondStream = null;
		// The finally block closes both input streams on every return, including the early fault
		// returns.
		try {
		XMLEventReader firstReader = inputFactory.createXMLEventReader(firstStream);
		MapManager	dataToUDM = null;
		try {
			dataToUDM = new MapManager();
		} catch(Exception e) {
			errorHandler.ThrowError(e.getMessage());
			response.setFault(errorHandler.PopulateFaultInfo(new FaultInfo()));
			return response;
		}
			
		// The maps are created before any parsing, because both passes write into them.
		dataToUDM.CreateMaps();
		PLMXMLUDMConfigReader mappings = null;
		try { 
			mappings = PLMXMLUDMConfigReader.getInstance();
			// The user-directory configuration must be initialised before the mapping file is
			// parsed; a false result from either becomes a fault.
			if(!PLMXMLUDMConfigReader.initPDMConnConfig(hm_userdir)) {
				errorHandler.ThrowError("Error while parsing configuration environment. Please check the log file for more information.");
				response.setFault(errorHandler.PopulateFaultInfo(new FaultInfo()));
				return response;
			}
			if(!mappings.ParseMappingConfigFile()) {
				errorHandler.ThrowError("Error parsing plmxml_udm_config.xml. Please check the log file for more information.");
				response.setFault(errorHandler.PopulateFaultInfo(new FaultInfo()));
				return response;
			}
		} catch(Exception e) {
			errorHandler.ThrowError(e.getMessage());
			response.setFault(errorHandler.PopulateFaultInfo(new FaultInfo()));
			return response;
		}
		PdmSysConfigReader sysConfig = PdmSysConfigReader.getInstance();
		try {
			sysConfig.ParseConfigFile();
		} catch(Exception ex) {
			errorHandler.ThrowError(ex.getMessage());
			response.setFault(errorHandler.PopulateFaultInfo(new FaultInfo()));
			return response;
		}
		try{
			// Any exception from setting the mode, which may be null when run from the command
			// line, becomes a fault.
			mappings.SetTranslationMode(translationMode);
		}
		catch(Exception e) {
			errorHandler.ThrowError("Cannot set translation mode, passed as command line argument. Exception: "+e.getMessage());
			response.setFault(errorHandler.PopulateFaultInfo(new FaultInfo()));
			return response;
		}
		// Same singleton as sysConfig; the no-argument call sets the translation context used for
		// the first pass, which the schema checks below may replace.
		PdmSysConfigReader pdmConnConfig = PdmSysConfigReader.getInstance();
		pdmConnConfig.SetPLMXMLTrCtx();
		
		// The parser is a singleton, so its registrations outlive this call; the first pass uses
		// only these three handlers.
		StaxPLMXMLParser parser = StaxPLMXMLParser.getInstance();
		parser.registerParser("Header", new HeaderParser());
		logger.debug("HeaderParser was registered successfully.");
		
		parser.registerParser("ProductView", new ProductViewParser());
		logger.debug("ProductViewParser was registered successfully.");
		
		parser.registerParser("InstanceGraph", new InstanceGraphParser());
		logger.debug("InstanceGraphParser was registered successfully.");
		
		// Passed to the first pass before it is started; only the second pass runs with the cache
		// started.
		MarshalXmlEventToFile fileCache = new MarshalXmlEventToFile();
		long time1 = System.currentTimeMillis() - 	 start;
		// A false result skips the second pass and the output file, and the handler's state is
		// returned below.
		if(parser.parse(firstReader, dataToUDM, mappings, fileCache, errorHandler)) {
			// The schema flags come from what the first pass read; if both checks were true, the
			// Smaragd context would win because it is set last.
			if(mappings.IsVisMockupSchema()) { dataToUDM.m_tcDigitalBuck = true; pdmConnConfig.SetPLMXMLTrCtx("PLMXMLTcVisSchema"); }
			if(mappings.isSmaragdSchema()) { dataToUDM.m_tcDigitalBuck = true; PdmSysConfigReader.getInstance().SetPLMXMLTrCtx("Smaragd"); }

			// These lists, looked up for the final context, choose the second-pass handlers; a
			// null list means the matching handlers are registered unconditionally.
			List<String> protoTypeValue = pdmConnConfig.GetProtoPartElementStoredValue(pdmConnConfig.GetPLMXMLTrCtx());
			List<String> occurPartlValue = pdmConnConfig.GetOccurPartElementStoredValue(pdmConnConfig.GetPLMXMLTrCtx());
			List<String> CleanUpMapName = new ArrayList<String>();
			// The first-pass handlers are removed so they do not run again during the second pass.
			parser.unRegisterParser("Header");
			parser.unRegisterParser("ProductView");
			parser.unRegisterParser("InstanceGraph");
			// A new stream is opened because the first reader has consumed the first one.
			secondStream = new FileInputStream(input_plmxmlfile);
			XMLEventReader secondReader = inputFactory.createXMLEventReader(secondStream);
			// For example a list ["ProductRevision"] registers PartParser, while a list without
			// that entry skips it.
			if((protoTypeValue == null) || (protoTypeValue != null && protoTypeValue.contains("ProductRevision"))){
			parser.registerParser("ProductRevision", new PartParser());
			logger.debug("PartParser was registered successfully.");
			}
			if(occurPartlValue == null || (occurPartlValue != null && occurPartlValue.contains("ProductInstance"))) {
				parser.registerParser("ProductInstance", new ProductInstanceParser());
				logger.debug("ProductInstanceParser was registered successfully.");
				// These map names go to CleanUp before the second pass; when both occurrence
				// handlers are registered, "m_rootItemList" appears twice in the list.
				CleanUpMapName.add("m_instanceGraphRootList");
				CleanUpMapName.add("m_rootItemList");
			}
			if(occurPartlValue == null || (occurPartlValue != null && occurPartlValue.contains("Occurrence"))) {
				parser.registerParser("Occurrence", new OccurrenceParser());
				logger.debug("OccurrenceParser was registered successfully.");
				CleanUpMapName.add("m_rootItemList");
			}
			mappings.setOutputBomSnapshot(true);
			// A bare file name such as "out.xml" has no parent and ends in a fault; "out/udm.xml"
			// gives "out".
			String outputDirectory = (new File(output_udmfile)).getParent();
			if(outputDirectory == null) {
				errorHandler.ThrowError("Cannot get the parent directory of the output file: "+output_udmfile);
				response.setFault(errorHandler.PopulateFaultInfo(new FaultInfo()));
				return response;
			}
			// The cache must be started before the second pass because the handlers write events
			// into it.
			fileCache.start(outputDirectory);
			dataToUDM.CleanUp(CleanUpMapName);
			try {
				// Called after the individual registrations so it sees the handlers chosen above;
				// an exception becomes a fault.
				parser.registerParsers();
			} catch(Exception ex) {
				errorHandler.ThrowError(ex.getMessage());
				response.setFault(errorHandler.PopulateFaultInfo(new FaultInfo()));
				return response;
			}
			if(parser.parse(secondReader, dataToUDM, mappings, fileCache, errorHandler)) {
			long end1=System.currentTimeMillis();
			long timeDiff = end1 - start;
			// For example 125000 ms gives 2 minutes and 5 seconds.
			long timeMin = timeDiff/1000/60;
			long timeSec = timeDiff/1000%60;
			logger.info("Reading and parsing PLMXML file time is "+timeMin+ " minutes and "+timeSec+" seconds.");
			if(plmxmlPostOper != null) {
				// With a post-operation the UDM goes to a temporary file, the post-operation
				// produces the real output, and the temporary file is deleted only when the JVM
				// exits.
				File tmpUdmFile = File.createTempFile("udm", ".xml");
				marshall(dataToUDM, tmpUdmFile.getCanonicalPath());
				plmxmlPostOper.postOp(tmpUdmFile, new File(output_udmfile), errorHandler);
				tmpUdmFile.deleteOnExit();
			} else {
				marshall(dataToUDM, output_udmfile);
			}
			// Called with null once the output is written, unlike the named-map call before the
			// second pass.
			dataToUDM.CleanUp(null); 
			}
			// The cache is stopped whether or not the second pass succeeded.
			fileCache.stop();
		}
		long end=System.currentTimeMillis();
		long timeDiff = end - start;
		long timeMin = timeDiff/1000/60;
		long timeSec = timeDiff/1000%60;
		logger.info("PLMXML to UDMXML total translation time is "+timeMin+ " minutes and "+timeSec+" seconds.");
		// Success and failure both leave through here with the handler's state copied into the
		// fault.
		response.setFault(errorHandler.PopulateFaultInfo(new FaultInfo()));
		return response;
		} finally {
			firstStream.close();
			if(secondStream != null)
				secondStream.close();
		}
	}
	
	/**
	 * The URL variants take no output path; the UDM file name is derived from the input location,
	 * with null for any omitted handler, validator or post-operation.
	 */
	public synchronized GenericResponse TransformFromURL(String input_plmxmlfile, String translationMode, String hm_userdir) throws XMLStreamException, IOException {
		return TransformFromURLMain(input_plmxmlfile, translationMode, hm_userdir, null, null, null);
	}

	
	public synchronized GenericResponse TransformFromURL(String input_plmxmlfile, String translationMode, String hm_userdir, PDMConnErrorHandler errorHandler) throws XMLStreamException, IOException {
		return TransformFromURLMain(input_plmxmlfile, translationMode, hm_userdir, errorHandler, null, null);
	}

	
	public synchronized GenericResponse TransformFromURL(String input_plmxmlfile, String translationMode, String hm_userdir, PDMConnErrorHandler errorHandler, IUdm plmxmlPostOper) throws XMLStreamException, IOException {
		return TransformFromURLMain(input_plmxmlfile, translationMode, hm_userdir, errorHandler, null, plmxmlPostOper);
	}

	
	public synchronized GenericResponse TransformFromURL(String input_plmxmlfile, String translationMode, String hm_userdir, PDMConnErrorHandler errorHandler, IPlmxml plmxmlValidator) throws XMLStreamException, IOException {
		return TransformFromURLMain(input_plmxmlfile, translationMode, hm_userdir, errorHandler, plmxmlValidator, null);
	}

	
	public synchronized GenericResponse TransformFromURL(String input_plmxmlfile, String translationMode, String hm_userdir, PDMConnErrorHandler errorHandler, IPlmxml plmxmlValidator, IUdm plmxmlPostOper) throws XMLStreamException, IOException {
		return TransformFromURLMain(input_plmxmlfile, translationMode, hm_userdir, errorHandler, plmxmlValidator, plmxmlPostOper);
	}

	
	/**
	 * Same two-pass translation as TransformFileMain, but the input may be a URL or a plain path,
	 * and on success the response carries the path and name of the UDM file written.
	 */
	public synchronized GenericResponse TransformFromURLMain(String input_plmxmlfile, String translationMode, String hm_userdir, PDMConnErrorHandler errorHandler, IPlmxml plmxmlValidator, IUdm plmxmlPostOper) throws XMLStreamException, IOException {
		long start = System.currentTimeMillis();
		GenericResponse response = new GenericResponse();
    	if(errorHandler == null)
    		errorHandler = new PDMConnErrorHandler();
		errorHandler.SetError(PDMConnErrorHandler.PDMConnErrorCodes.PDMCONN_OK);

		if(plmxmlValidator != null) {
	    	// With a validator the input must parse as a URL, because a MalformedURLException here
	    	// is not caught.
	    	plmxmlValidator.validate(new URL(input_plmxmlfile), errorHandler);
	    	if(PDMConnErrorHandler.PDMConnErrorCodes.PDMCONN_ERROR_GENERIC.GetErrCode() <= errorHandler.GetErrorCode() && errorHandler.GetErrorCode() < PDMConnErrorHandler.PDMConnErrorCodes.PDMCONN_WARNING_GENERIC.GetErrCode() ) {
				errorHandler.ThrowError();
				response.setFault(errorHandler.PopulateFaultInfo(new FaultInfo()));
				return response;
	    	}
		}

		InputStream	 plmxmlStream = null;
		XMLInputFactory inputFactory = XMLInputFactory.newInstance();
		inputFactory.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);
		XMLEventReader readerInputStream = null;
		InputStream fileStream = null;
		InputStream secondStream = null;
		try {
		// A string with no URL protocol, such as "/data/a.xml", throws MalformedURLException and
		// is read as a local file instead; plmxmlStream then stays null, which later picks how the
		// second stream is opened.
		try {
			URL url = new URL(input_plmxmlfile);
			URLConnection urlConnection = url.openConnection();
			plmxmlStream = urlConnection.getInputStream();
			readerInputStream = inputFactory.createXMLEventReader(new BufferedInputStream(plmxmlStream));
		} catch (MalformedURLException e) {
			fileStream = new FileInputStream(input_plmxmlfile);
			readerInputStream = inputFactory.createXMLEventReader(fileStream);
		}
		MapManager	dataToUDM = null;
		try {
			dataToUDM = new MapManager();
		} catch(Exception e) {
			errorHandler.ThrowError(e.getMessage());
			response.setFault(errorHandler.PopulateFaultInfo(new FaultInfo()));
			return response;
		}
			
		dataToUDM.CreateMaps();
		PLMXMLUDMConfigReader mappings = null;
		try { 
			mappings = PLMXMLUDMConfigReader.getInstance();
			if(!PLMXMLUDMConfigReader.initPDMConnConfig(hm_userdir)) {
				errorHandler.ThrowError("Error while parsing configuration environment. Please check the log file for more information.");
				response.setFault(errorHandler.PopulateFaultInfo(new FaultInfo()));
				return response;
			}
			if(!mappings.ParseMappingConfigFile()) {
				errorHandler.ThrowError("Error parsing plmxml_udm_config.xml. Please check the log file for more information.");
				response.setFault(errorHandler.PopulateFaultInfo(new FaultInfo()));
				return response;
			}
		} catch(Exception e) {
			errorHandler.ThrowError(e.getMessage());
			response.setFault(errorHandler.PopulateFaultInfo(new FaultInfo()));
			return response;
		}
		PdmSysConfigReader sysConfig = PdmSysConfigReader.getInstance();
		try {
			sysConfig.ParseConfigFile();
		} catch(Exception ex) {
			errorHandler.ThrowError(ex.getMessage());
			response.setFault(errorHandler.PopulateFaultInfo(new FaultInfo()));
			return response;
		}
		try{
			mappings.SetTranslationMode(translationMode);
		}
		catch(Exception e) {
			errorHandler.ThrowError("Cannot set translation mode, passed as command line argument. Exception: "+e.getMessage());
			response.setFault(errorHandler.PopulateFaultInfo(new FaultInfo()));
			return response;
		}
		PdmSysConfigReader pdmConnConfig = PdmSysConfigReader.getInstance();
		pdmConnConfig.SetPLMXMLTrCtx();
		
		StaxPLMXMLParser parser = StaxPLMXMLParser.getInstance();
		parser.registerParser("Header", new HeaderParser());
		logger.debug("HeaderParser was registered successfully.");
		
		parser.registerParser("ProductView", new ProductViewParser());
		logger.debug("ProductViewParser was registered successfully.");
		
		parser.registerParser("InstanceGraph", new InstanceGraphParser());
		logger.debug("InstanceGraphParser was registered successfully.");
		
		// Unlike the local-file variant, the cache is created after this timestamp, but it is
		// still unstarted during the first pass.
		long time1 = System.currentTimeMillis() - 	 start;
		MarshalXmlEventToFile fileCache = new MarshalXmlEventToFile();
		if(parser.parse(readerInputStream, dataToUDM, mappings, fileCache, errorHandler)) {
			if(mappings.IsVisMockupSchema())  { dataToUDM.m_tcDigitalBuck = true; pdmConnConfig.SetPLMXMLTrCtx("PLMXMLTcVisSchema"); }
			if(mappings.isSmaragdSchema()) { dataToUDM.m_tcDigitalBuck = true; pdmConnConfig.SetPLMXMLTrCtx("Smaragd"); }

			List<String> protoTypeValue = pdmConnConfig.GetProtoPartElementStoredValue(pdmConnConfig.GetPLMXMLTrCtx());
			List<String> occurPartlValue = pdmConnConfig.GetOccurPartElementStoredValue(pdmConnConfig.GetPLMXMLTrCtx());
			List<String> CleanUpMapName = new ArrayList<String>();
			parser.unRegisterParser("Header");
			parser.unRegisterParser("ProductView");
			parser.unRegisterParser("InstanceGraph");
			// The second stream is opened the same way as the first: as a file when the URL
			// attempt failed, otherwise from the URL again.
			secondStream = plmxmlStream == null ? new FileInputStream(input_plmxmlfile) : new BufferedInputStream(new URL(input_plmxmlfile).openStream());
			XMLEventReader secondReader = inputFactory.createXMLEventReader(secondStream);
			if((protoTypeValue == null) || (protoTypeValue != null && protoTypeValue.contains("ProductRevision"))) {
			parser.registerParser("ProductRevision", new PartParser());
			logger.debug("PartParser was registered successfully.");
			}
			if(occurPartlValue == null || (occurPartlValue != null && occurPartlValue.contains("ProductInstance"))) {
				parser.registerParser("ProductInstance", new ProductInstanceParser());
				logger.debug("ProductInstanceParser was registered successfully.");
				CleanUpMapName.add("m_instanceGraphRootList");
				CleanUpMapName.add("m_rootItemList");
			}
			if(occurPartlValue == null || (occurPartlValue != null && occurPartlValue.contains("Occurrence"))) {
				parser.registerParser("Occurrence", new OccurrenceParser());
				logger.debug("OccurrenceParser was registered successfully.");
				CleanUpMapName.add("m_rootItemList");
			}
			// The map names are given to CleanUp before the parsers are finalised and the second
			// pass runs.
			dataToUDM.CleanUp(CleanUpMapName);
			try {
				parser.registerParsers();
			} catch(Exception ex) {
				errorHandler.ThrowError(ex.getMessage());
				response.setFault(errorHandler.PopulateFaultInfo(new FaultInfo()));
				return response;
			}
			// Set here after registration, whereas the local-file variant sets it before the cache
			// starts; both set it before the second pass.
			mappings.setOutputBomSnapshot(true);
			// the cache goes beside the UDM file, i.e. beside the local path that follows the servlet or file URL prefix
			String outputDirectory = (new File(input_plmxmlfile.replaceFirst("^.*HTTPFileDownloadServlet\\?file=|^file:/", ""))).getParent();
			// For example "...HTTPFileDownloadServlet?file=/d/a.xml" strips to "/d/a.xml" with
			// parent "/d"; a bare "a.xml" has no parent and ends in a fault.
			if(outputDirectory == null) {
				errorHandler.ThrowError("Cannot get the parent directory of the input file: "+input_plmxmlfile);
				response.setFault(errorHandler.PopulateFaultInfo(new FaultInfo()));
				return response;
			}
			fileCache.start(outputDirectory);
			if(parser.parse(secondReader, dataToUDM, mappings, fileCache, errorHandler)) {
				// Split off the servlet or file URL prefix so the UDM file is named after the local input path
				String udmInputPath = null;
				String plmxmlInputPath = "HTTPFileDownloadServlet?file=";
				// The last servlet marker is used; for "...HTTPFileDownloadServlet?file=/d/a.xml"
				// udmInputPath keeps everything through "file=" and the input becomes "/d/a.xml".
				int plmxmlIndex = input_plmxmlfile.lastIndexOf(plmxmlInputPath);
				if(plmxmlIndex != -1) {
					udmInputPath = input_plmxmlfile.substring(0, plmxmlIndex+plmxmlInputPath.length());
					input_plmxmlfile = input_plmxmlfile.substring(plmxmlIndex+plmxmlInputPath.length(), input_plmxmlfile.length());
				} else {
					// For "file:/d/a.xml" udmInputPath becomes "file:/" and the remaining path is
					// "d/a.xml"; with neither prefix, udmInputPath stays null.
					if(input_plmxmlfile.startsWith("file:/")) {
						plmxmlInputPath = "file:/";
						plmxmlIndex = input_plmxmlfile.indexOf(plmxmlInputPath);
						udmInputPath = input_plmxmlfile.substring(0, plmxmlIndex+plmxmlInputPath.length());
						input_plmxmlfile = input_plmxmlfile.substring(plmxmlIndex+plmxmlInputPath.length(), input_plmxmlfile.length());
					}
				}
				// The last dot is taken as the extension start, so "/d/a.xml" becomes
				// "/d/a_udm.xml" and a path with no dot keeps its whole name before "_udm.xml".
				int udmIndex = input_plmxmlfile.lastIndexOf(".");
				if(udmIndex == -1) {
					udmIndex = input_plmxmlfile.length();
				}
				input_plmxmlfile = input_plmxmlfile.substring(0, udmIndex);
				String output_udmfile = input_plmxmlfile+"_udm.xml";
				File udmfile = new File(output_udmfile);
				long end1=System.currentTimeMillis();
				long timeDiff = end1 - start;
				long timeMin = timeDiff/1000/60;
				long timeSec = timeDiff/1000%60;
				logger.info("Reading and parsing PLMXML file time is "+timeMin+ " minutes and "+timeSec+" seconds.");
				// The post-operation writes to udmfile, the same "_udm.xml" path used without one.
				if(plmxmlPostOper != null) {
					File tmpUdmFile = File.createTempFile("udm", ".xml");
					marshall(dataToUDM, tmpUdmFile.getCanonicalPath());
					plmxmlPostOper.postOp(tmpUdmFile, udmfile, errorHandler);
					tmpUdmFile.deleteOnExit();
				} else {
					marshall(dataToUDM, output_udmfile);
				}
				dataToUDM.CleanUp(null);
				// Without a prefix the reported path is the plain file path; with one, the prefix
				// is joined to the absolute path, and for "file:/" the result passes through File
				// so its separators are normalised.
				String udmFilePath = udmfile.getPath();
				if(udmInputPath != null) {
					udmFilePath = plmxmlInputPath.equals("file:/") ? new File(udmInputPath+udmfile.getAbsolutePath()).getPath() : udmInputPath+udmfile.getAbsolutePath();
					udmfile = new File(udmInputPath+udmfile.getAbsolutePath());
				}
				// Only a successful second pass adds these two properties, for example name
				// "a_udm.xml".
				Property property= new Property();
				property.setName("udmFilePath");
				property.setValue(udmFilePath);
				response.getMoreParameters().add(property);
				Property property1= new Property();
				property1.setName("udmFileName");
				property1.setValue(udmfile.getName());
				response.getMoreParameters().add(property1);
				fileCache.stop();
				response.setFault(errorHandler.PopulateFaultInfo(new FaultInfo()));
				return response;
			} else {
				// A failed second pass stops the cache and falls through to return the handler's
				// fault without file properties.
				fileCache.stop();
			}
		}
		// Reached when either pass fails; the response then carries no UDM file properties.
		response.setFault(errorHandler.PopulateFaultInfo(new FaultInfo()));
		long end=System.currentTimeMillis();
		long timeDiff = end - start;
		long timeMin = timeDiff/1000/60;
		long timeSec = timeDiff/1000%60;
		logger.info("PLMXML to UDMXML total translation time is "+timeMin+ " minutes and "+timeSec+" seconds.");
		return response;
		} finally {
			// Only the streams actually opened are non-null, so each is closed if present.
			if(plmxmlStream != null)
				plmxmlStream.close();
			if(fileStream != null)
				fileStream.close();
			if(secondStream != null)
				secondStream.close();
		}
	}
	
	/**
	 * Writes the UDM XML for the filled maps into a new stream at the given path, replacing any
	 * existing file.
	 */
	private synchronized void marshall(MapManager dataToUDM, String output_udmfile) throws IOException {
		FileOutputStream	f_outStream = new FileOutputStream(output_udmfile);
		new MarshallToUDM().GenerateUDMXML(dataToUDM, f_outStream);
		if(f_outStream != null) {
			f_outStream.flush();
			f_outStream.close();
		}
	}
}
