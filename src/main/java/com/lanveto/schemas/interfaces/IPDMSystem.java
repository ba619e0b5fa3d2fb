/*
 * Declares the PDM operations a backend implements, each taking one request object and returning
 * the response class of the matching name. pdmLogin and pdmLogout declare Exception, while every
 * other operation declares Throwable. Callers of those must catch Throwable or rethrow it, which
 * also takes in Errors.
 */
package com.lanveto.schemas.interfaces;

import com.lanveto.schemas.pdmc.ExpandBOM;
import com.lanveto.schemas.pdmc.ExpandBOMResponse;
import com.lanveto.schemas.pdmc.ExportAndTransformToUDM;
import com.lanveto.schemas.pdmc.ExportAndTransformToUDMResponse;
import com.lanveto.schemas.pdmc.ExportBOM;
import com.lanveto.schemas.pdmc.ExportBOMResponse;
import com.lanveto.schemas.pdmc.ExportCAD;
import com.lanveto.schemas.pdmc.ExportCADResponse;
import com.lanveto.schemas.pdmc.GetDatasetInfo;
import com.lanveto.schemas.pdmc.GetDatasetInfoResponse;
import com.lanveto.schemas.pdmc.GetDatasetType;
import com.lanveto.schemas.pdmc.GetDatasetTypeResponse;
import com.lanveto.schemas.pdmc.GetUDMXMLWithoutCAD;
import com.lanveto.schemas.pdmc.GetUDMXMLWithoutCADResponse;
import com.lanveto.schemas.pdmc.OneTimerGetFromPDM;
import com.lanveto.schemas.pdmc.OneTimerGetFromPDMResponse;
import com.lanveto.schemas.pdmc.PdmLogin;
import com.lanveto.schemas.pdmc.PdmLoginResponse;
import com.lanveto.schemas.pdmc.PdmLogout;
import com.lanveto.schemas.pdmc.PdmLogoutResponse;
import com.lanveto.schemas.pdmc.PdmQuery;
import com.lanveto.schemas.pdmc.PdmQueryResponse;
import com.lanveto.schemas.pdmc.PdmQueryWithMetaData;
import com.lanveto.schemas.pdmc.PdmQueryWithMetaDataResponse;
import com.lanveto.schemas.pdmc.UploadFile;
import com.lanveto.schemas.pdmc.UploadFileResponse;

public interface IPDMSystem {

	public PdmLoginResponse pdmLogin(PdmLogin pdmLogin) throws Exception;

	public PdmLogoutResponse pdmLogout(PdmLogout pdmLogout) throws Exception;

	public PdmQueryResponse query(PdmQuery pdmQuery) throws Throwable;

	public ExportBOMResponse exportBOM(ExportBOM exportBOM) throws Throwable;

	public ExportCADResponse exportCAD(ExportCAD variable) throws Throwable;

	/**
	 * The parameter is named exportAndTransformFiles but is typed ExportAndTransformToUDM, so go
	 * by the type when building the request.
	 */
	public ExportAndTransformToUDMResponse exportAndTransformToUDM(ExportAndTransformToUDM exportAndTransformFiles)
			throws Throwable;

	public PdmQueryWithMetaDataResponse queryWithMetaData(PdmQueryWithMetaData pdmQueryWithMetaData) throws Throwable;

	public ExpandBOMResponse expandBOM(ExpandBOM expandBOM) throws Throwable;

	public UploadFileResponse uploadFile(UploadFile uploadFile) throws Throwable;

	public GetDatasetInfoResponse getDatasetInfo(GetDatasetInfo datasetInfo) throws Throwable;

	/**
	 * The method name is plural while its request type is GetDatasetType. Its parameter reuses the
	 * name datasetInfo from getDatasetInfo, yet the two methods take different request classes.
	 */
	public GetDatasetTypeResponse getDatasetTypes(GetDatasetType datasetInfo) throws Throwable;

	public OneTimerGetFromPDMResponse oneTimerGetFromPDM(OneTimerGetFromPDM getFromPDM) throws Throwable;

	public GetUDMXMLWithoutCADResponse getUDMXMLWithoutCAD(GetUDMXMLWithoutCAD getUDMXMLWithoutCAD) throws Throwable;
}
