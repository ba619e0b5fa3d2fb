/*
 * Converts a PLMXML file to a UDM result and copies the external files it references, using a
 * fixed worker pool for the copies. uploadBOMFromLFS reads the file names from the request
 * parameters and resets the shared Teamcenter maps. It then parses the PLMXML and records one
 * NamedRefInfoCType per external reference in the response. Finally it loads the configured
 * ITransformer reflectively and runs it. startDownloadFileService submits one
 * DownloadFilesRunnable per file info, and those tasks change the same objects' started and
 * completed flags and location on pool threads after the method returns.
 */
package com.lanveto.schemas.tcuni;

import com.lanveto.hwec.common.GenericUtils;
import com.lanveto.hwec.common.PDMConnErrorHandler;
import com.lanveto.hwec.common.UDMGenHelper;
import com.lanveto.hwec.config.ConfigReader;
import com.lanveto.hwec.config.PDMConnConfigReader;
import com.lanveto.hwec.ext.interfaces.IPlmxml;
import com.lanveto.hwec.ext.interfaces.IUdm;
import com.lanveto.schemas.interfaces.IPDMFileDownloadNotifier;
import com.lanveto.schemas.interfaces.ITcPollerService;
import com.lanveto.schemas.interfaces.ITransformer;
import com.lanveto.schemas.pdmc.FaultInfo;
import com.lanveto.schemas.pdmc.GenericRequest;
import com.lanveto.schemas.pdmc.GenericResponse;
import com.lanveto.schemas.pdmc.GetUDMXMLWithoutCAD;
import com.lanveto.schemas.pdmc.GetUDMXMLWithoutCADResponse;
import com.lanveto.schemas.pdmc.NamedRefInfoCType;
import com.lanveto.schemas.pdmc.PdmFileResultCType;
import com.lanveto.schemas.pdmc.PdmFileResultsCType;
import com.lanveto.udm.schema.udm2.UDMCType;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class UploadBOMFromLFS implements ITcPollerService {

	static Logger logger = LogManager.getLogger("com.lanveto.schemas");

	/**
	 * Sized to the processor count when the instance is built; every startDownloadFileService call
	 * submits to and returns this same pool.
	 */
	protected ExecutorService m_downloadExecutorService = null;

	public UploadBOMFromLFS() {
		// Create a executor service
		m_downloadExecutorService = Executors.newFixedThreadPool(Runtime.getRuntime().availableProcessors());
	}

	@Override
	public ExecutorService startDownloadFileService(GenericRequest genericRequest, List<NamedRefInfoCType> fileInfoList, Long thrSleepTimeout, IPDMFileDownloadNotifier pdmFileDownloadNotifier) throws InterruptedException {
		String fileCopyLoc = null;
		// Get the targetPath for the file copy, if it is specified in the request
		if(genericRequest.getMoreParameters().size() == 3 && genericRequest.getMoreParameters().get(2).getName().equalsIgnoreCase("targetLocation")) {
			fileCopyLoc = genericRequest.getMoreParameters().get(2).getValue();
		}
		logger.info("File target copy location: " + fileCopyLoc);
		// Submission does not wait, so the tasks may finish in any order after this method
		// returns.
		for(NamedRefInfoCType fileInfo : fileInfoList) {
			DownloadFilesRunnable downloadFiles = new DownloadFilesRunnable(fileCopyLoc, fileInfo,
					thrSleepTimeout, pdmFileDownloadNotifier);
			m_downloadExecutorService.execute(downloadFiles);
		}
		return m_downloadExecutorService;
	}

	/**
	 * Synchronized on this instance because the steps below replace static lists and maps in
	 * TeamCenter and TeamCenterUtils that the parse and the loop then read.
	 */
	public synchronized GetUDMXMLWithoutCADResponse uploadBOMFromLFS(GetUDMXMLWithoutCAD request) throws Throwable {
		GetUDMXMLWithoutCADResponse response = new GetUDMXMLWithoutCADResponse();
		// Create generic error handler
		PDMConnErrorHandler errorHandler = new PDMConnErrorHandler();
		// The handler first takes any incoming fault, then is reset to OK so the response starts
		// with a success fault that later failures overwrite.
		if (request.getPdmConnErr() != null)
			errorHandler.PopulateFaultInfo(request.getPdmConnErr());

		errorHandler.SetError(PDMConnErrorHandler.PDMConnErrorCodes.PDMCONN_OK);
		response.setFault(errorHandler.PopulateFaultInfo(new FaultInfo()));

		String inputFileName = GenericUtils.GetValueFromPropertyList(request.getMoreParameters(),
				"plmxmlFileName");

		// Both plmxmlFileName and udmFileName must be present; a missing one is reported through
		// the error handler.
		if (inputFileName == null) {
			errorHandler.SetError("PLMXML input filename is not provided.");
			errorHandler.ThrowError();
		}

		String outputFileName = GenericUtils.GetValueFromPropertyList(request.getMoreParameters(),
				"udmFileName");

		if (outputFileName == null) {
			errorHandler.SetError("UDMXML input filename is not provided.");
			errorHandler.ThrowError();
		}

		// Extracted files are placed beside the input file, for example "/data/in/bom.xml" gives
		// "/data/in".
		String outputFilePath = new File(inputFileName).getParent();

		String outputMode = GenericUtils.GetValueFromPropertyList(request.getMoreParameters(),
				"mode");

		String userDir = GenericUtils.GetValueFromPropertyList(request.getMoreParameters(),
				"userDir");

		IPlmxml pre_op = null;
		if (request.getIPlmxml() != null) {
			pre_op = (IPlmxml) request.getIPlmxml().getValidate();
		}

		IUdm post_op = null;
		if (request.getIUdmxml() != null) {
			post_op = (IUdm) request.getIUdmxml().getPostOp();
		}

		String serverPrefix = PDMConnConfigReader.getInstance().GetPDMConnectorOperationMode();

		PdmFileResultsCType pdmFileResults = new PdmFileResultsCType();
		UDMCType udmRoot = new UDMCType();

		// New maps and lists are set on each call so references from an earlier PLMXML are not
		// reused; the loop below reads the static maps after parsing.
		TeamCenterUtils objTCUtil = new TeamCenterUtils();
		objTCUtil.setUuidToTktUrlMap(new HashMap<String, String>());
		objTCUtil.setUuidToTktUrlEncodedMap(new HashMap<String, String>());
		objTCUtil.setUuidToOrigNameMap(new HashMap<String, String>());
		objTCUtil.setPlmxmlExtFileRefsList(new ArrayList<String>());
		objTCUtil.setExcludedExtFileRefsList(new ArrayList<String>());
		TeamCenter.m_externalFileTypeList = new CopyOnWriteArrayList<String>();
		TeamCenterUtils.setPlmxmlExtFileRefToDSetTypeMap(new HashMap<String, String>());
		TeamCenterUtils.setPlmxmlExtFileRefToExtFileTypeMap(new HashMap<String, String>());

		boolean isBinFiles = false;
		Map<String,String> extRefFileUrlMap = objTCUtil.GetExternalFilesFromPLMXMLv60(inputFileName, isBinFiles);

		// Each reference starts with both download flags false; the file and dataset types are set
		// only when the parse recorded them.
		for(String extRef : objTCUtil.getPlmxmlExtFileRefsList())
		{
			// Create new ZFile Object
			NamedRefInfoCType zFileInfo = new NamedRefInfoCType();
			zFileInfo.setNamedRefUID(extRef);
			zFileInfo.setServerPrefix(null);
			zFileInfo.setIsDownloadStarted(false);
			zFileInfo.setIsDownloadCompleted(false);
			if (TeamCenterUtils.getPlmxmlExtFileRefToExtFileTypeMap().containsKey(extRef))
				zFileInfo.setNamedRefType(TeamCenterUtils.getPlmxmlExtFileRefToExtFileTypeMap().get(extRef));
			if (TeamCenterUtils.getPlmxmlExtFileRefToDSetTypeMap().containsKey(extRef)) {
				zFileInfo.setDatasetRefType(TeamCenterUtils.getPlmxmlExtFileRefToDSetTypeMap().get(extRef));
			}
			// For example, outputFilePath "/data/in" and the URL "parts/a%20b.jt" decode to
			// "parts/a b.jt", giving location "/data/in/parts" and file name "a b.jt"; a decoded
			// path without a directory uses outputFilePath alone.
			String decodedAbsPath = GenericUtils.DecodeUrl(extRefFileUrlMap.get(extRef));
			String relativePath = new File(decodedAbsPath).getParent();
			if(relativePath == null) {
				zFileInfo.setNamedRefLocation(outputFilePath);
			}
			else {
				zFileInfo.setNamedRefLocation(outputFilePath + File.separator + relativePath);
			}
			zFileInfo.setFileName(new File(decodedAbsPath).getName());
			// Add to the zFile list
			response.getFileInfo().add(zFileInfo);		
		}

		PdmFileResultCType pdmFileResult = new PdmFileResultCType();

		// The one result entry describes the UDM output file, with its URL built from the
		// configured operation mode.
		pdmFileResult.setUrlPath(GenericUtils.GenerateValidURL(outputFileName, serverPrefix));
		pdmFileResult.setFileName(new File(outputFileName).getName());
		pdmFileResults.getPdmFileResults().add(pdmFileResult);

		String transformationClassName = null;

		transformationClassName = PDMConnConfigReader.getInstance().GetTransformationClass();

		// A null or empty transformer setting takes the else branch, which records
		// TRANSFORMER_CLASS_NOT_FOUND in the response fault and throws.
		if (transformationClassName != null && transformationClassName.length() != 0) {
			Class clazz = null;
			try {
				// Tries this class's loader first and falls back to Class.forName; if both fail,
				// the fault is stored in the response and an exception is thrown.
				clazz = GetUDMXMLWithoutCADResponse.class.getClassLoader().loadClass(transformationClassName);
			} catch (ClassNotFoundException e1) {												

				try
				{
					clazz = Class.forName(transformationClassName);
				} catch (ClassNotFoundException e) 
				{
					logger.error("ClassNotFoundException", e);

					errorHandler.SetError(PDMConnErrorHandler.PDMConnErrorCodes.PDMCONN_ERROR_UNABLE_TO_LOAD_TRANSFORMER_CLASS,
							transformationClassName);
					response.setFault(errorHandler.PopulateFaultInfo(new FaultInfo()));

					logger.error(errorHandler.GetErrorMessage());

					throw new Exception(errorHandler.GetErrorMessage());
				}		
			}

			if (clazz != null) {
				// The configured class needs an accessible no-argument constructor and must
				// implement ITransformer.
				ITransformer plmxmltoudm = (ITransformer) clazz.getDeclaredConstructor().newInstance();

				GenericResponse genericResponse = plmxmltoudm.fileTransform(inputFileName, outputFileName, outputMode,
						userDir, errorHandler, pre_op, post_op);

				// The transformer's fault replaces the earlier OK fault and is also written back
				// onto the request.
				response.setFault(genericResponse.getFault());
				request.setPdmConnErr(genericResponse.getFault());
			}

			// The UDM is built from pdmFileResults, which holds only the output file entry.
			UDMGenHelper udmHelper = new UDMGenHelper();
			UDMCType udm = udmHelper.ConvertPdmFileResultTypeToUDMCType(pdmFileResults);
			response.setUDM(udm);
		} else {
			errorHandler.SetError(PDMConnErrorHandler.PDMConnErrorCodes.PDMCONN_ERROR_TRANSFORMER_CLASS_NOT_FOUND,
					transformationClassName);
			response.setFault(errorHandler.PopulateFaultInfo(new FaultInfo()));
			logger.error(errorHandler.GetErrorMessage());
			Exception ex = new Exception(errorHandler.GetErrorMessage());
			throw ex;
		}
		return response;
	}

	/**
	 * One task per file: it waits, copies the file into the target directory when one is given,
	 * marks the file info complete and notifies the client.
	 */
	public static class DownloadFilesRunnable implements Runnable {
		private String m_fileCopyLoc;
		private NamedRefInfoCType m_fileInfo;
		private Long m_thrSleepTimeout;
		private IPDMFileDownloadNotifier m_pdmFileDownloadNotifier;

		public DownloadFilesRunnable(String strFileCopyLocation, NamedRefInfoCType fileInfo, Long thrSleepTimeout, IPDMFileDownloadNotifier pdmFileDownloadNotifier) {
			this.m_fileCopyLoc = strFileCopyLocation;
			this.m_fileInfo = fileInfo;
			this.m_thrSleepTimeout = thrSleepTimeout;
			this.m_pdmFileDownloadNotifier = pdmFileDownloadNotifier;
		}

		@Override
		public void run() {
			// Pool threads are reused, so the name stays until the next task on that thread
			// renames it.
			Thread.currentThread().setName("PDM_DOWNLOAD_" + m_fileInfo.getFileName());
			logger.info("Started downloading the file: " + m_fileInfo.getFileName());
			// If the thread is already interrupted, neither flag is set and no notification is
			// sent.
			if (!Thread.currentThread().isInterrupted()) {
				try {
					m_fileInfo.setIsDownloadStarted(true);
					// m_thrSleepTimeout must be non-null here, since it is unboxed to
					// milliseconds.
					Thread.sleep(m_thrSleepTimeout);

					if(m_fileCopyLoc != null) {
						String sourceName = m_fileInfo.getNamedRefLocation() + File.separator + m_fileInfo.getFileName();

						File sourceFile = new File(sourceName);
						// A missing source only logs a warning; the copy call still runs.
						if(!sourceFile.exists())
							logger.warn("File: " + m_fileInfo.getFileName() + " does not exist. "+"0Kb file will be created");
						// Copy from sourcePath to the target directory
						ConfigReader.CopyFile(sourceName, m_fileCopyLoc + File.separator + m_fileInfo.getFileName());
						logger.info("File " + m_fileInfo.getFileName() + " was sucessfully copied to "
								+ m_fileCopyLoc);
						// The location points to the target directory only after CopyFile returns.
						m_fileInfo.setNamedRefLocation(m_fileCopyLoc);
					} else {
						logger.info("Failed to copy " + m_fileInfo.getFileName()+". Destination directory is NULL.");
					}
					// Completion is marked even when no copy was made, and before notify, so the
					// notifier sees the flag as true.
					m_fileInfo.setIsDownloadCompleted(true);
					if(m_pdmFileDownloadNotifier != null) {
						// Notify the client
						m_pdmFileDownloadNotifier.notify(m_fileInfo);
						logger.info("Notifying the client after downloading "+m_fileInfo.getFileName());
					}
				}catch (InterruptedException e) {
					// Restores the interrupt flag; the completed flag stays false and the client
					// is not notified.
					Thread.currentThread().interrupt();
				}
			}
		}
	}
}
