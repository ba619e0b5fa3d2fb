package com.lanveto.schemas.pdmc;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * 此对象包含用于此程序包中构建对象的工厂方法。
 *
 */
@XmlRegistry
public class ObjectFactory {

    private final static QName _TransformToUDMResponse_QNAME = new QName("http://schemas.lanveto.com/pdmc", "transformToUDMResponse");
    private final static QName _GenericRequest_QNAME = new QName("http://schemas.lanveto.com/pdmc", "genericRequest");
    /**
     * The local name "pdmConfigResponse" is bound to PdmConfigGetResponse, not to a class named
     * after the element. Renaming either side means changing this constant, the annotation and
     * createPdmConfigResponse together.
     */
    private final static QName _PdmConfigResponse_QNAME = new QName("http://schemas.lanveto.com/pdmc", "pdmConfigResponse");
    private final static QName _GetDatasetType_QNAME = new QName("http://schemas.lanveto.com/pdmc", "getDatasetType");
    private final static QName _ExportAndTransformToUDM_QNAME = new QName("http://schemas.lanveto.com/pdmc", "exportAndTransformToUDM");
    private final static QName _GetDatasetInfo_QNAME = new QName("http://schemas.lanveto.com/pdmc", "getDatasetInfo");
    private final static QName _ExportCADResponse_QNAME = new QName("http://schemas.lanveto.com/pdmc", "exportCADResponse");
    private final static QName _GetUDMXMLWithoutCADResponse_QNAME = new QName("http://schemas.lanveto.com/pdmc", "getUDMXMLWithoutCADResponse");
    private final static QName _UploadFile_QNAME = new QName("http://schemas.lanveto.com/pdmc", "uploadFile");
    private final static QName _UploadFileResponse_QNAME = new QName("http://schemas.lanveto.com/pdmc", "uploadFileResponse");
    private final static QName _AddPdmConfig_QNAME = new QName("http://schemas.lanveto.com/pdmc", "addPdmConfig");
    private final static QName _AddPdmConfigResponse_QNAME = new QName("http://schemas.lanveto.com/pdmc", "addPdmConfigResponse");
    private final static QName _TransformToUDM_QNAME = new QName("http://schemas.lanveto.com/pdmc", "transformToUDM");
    private final static QName _ExportAndTransformToUDMResponse_QNAME = new QName("http://schemas.lanveto.com/pdmc", "exportAndTransformToUDMResponse");
    private final static QName _ExportCAD_QNAME = new QName("http://schemas.lanveto.com/pdmc", "exportCAD");
    private final static QName _RemovePdmConfig_QNAME = new QName("http://schemas.lanveto.com/pdmc", "removePdmConfig");
    private final static QName _PdmLogoutResponse_QNAME = new QName("http://schemas.lanveto.com/pdmc", "pdmLogoutResponse");
    /**
     * "queryWithMetaDataResponse" maps to PdmQueryWithMetaDataResponse. The element name drops the
     * Pdm prefix that the class name carries, so a search by class name will not find this
     * constant.
     */
    private final static QName _QueryWithMetaDataResponse_QNAME = new QName("http://schemas.lanveto.com/pdmc", "queryWithMetaDataResponse");
    private final static QName _OneTimerGetFromPDM_QNAME = new QName("http://schemas.lanveto.com/pdmc", "oneTimerGetFromPDM");
    private final static QName _PdmLogout_QNAME = new QName("http://schemas.lanveto.com/pdmc", "pdmLogout");
    /**
     * The bare element name "query" belongs to PdmQuery. Its response element is "queryResponse",
     * bound to PdmQueryResponse.
     */
    private final static QName _Query_QNAME = new QName("http://schemas.lanveto.com/pdmc", "query");
    private final static QName _ExportGenericRequest_QNAME = new QName("http://schemas.lanveto.com/pdmc", "exportGenericRequest");
    private final static QName _GetDatasetInfoResponse_QNAME = new QName("http://schemas.lanveto.com/pdmc", "getDatasetInfoResponse");
    private final static QName _ExportGenericResponse_QNAME = new QName("http://schemas.lanveto.com/pdmc", "exportGenericResponse");
    /**
     * "fileInfo" has no class of that name. Its content type is NamedRefInfoCType, wrapped by
     * createFileInfo.
     */
    private final static QName _FileInfo_QNAME = new QName("http://schemas.lanveto.com/pdmc", "fileInfo");
    /**
     * "queryWithMetaData" is bound to PdmQueryWithMetaData, again without the Pdm prefix in the
     * element name.
     */
    private final static QName _QueryWithMetaData_QNAME = new QName("http://schemas.lanveto.com/pdmc", "queryWithMetaData");
    private final static QName _OneTimerGetFromPDMResponse_QNAME = new QName("http://schemas.lanveto.com/pdmc", "oneTimerGetFromPDMResponse");
    private final static QName _RemovePdmConfigResponse_QNAME = new QName("http://schemas.lanveto.com/pdmc", "removePdmConfigResponse");
    private final static QName _GenericResponse_QNAME = new QName("http://schemas.lanveto.com/pdmc", "genericResponse");
    private final static QName _ExportBOM_QNAME = new QName("http://schemas.lanveto.com/pdmc", "exportBOM");
    /**
     * "queryResponse" is bound to PdmQueryResponse, the counterpart of the "query" element.
     */
    private final static QName _QueryResponse_QNAME = new QName("http://schemas.lanveto.com/pdmc", "queryResponse");
    private final static QName _PdmLogin_QNAME = new QName("http://schemas.lanveto.com/pdmc", "pdmLogin");
    private final static QName _ExpandBOM_QNAME = new QName("http://schemas.lanveto.com/pdmc", "expandBOM");
    private final static QName _GetDatasetTypeResponse_QNAME = new QName("http://schemas.lanveto.com/pdmc", "getDatasetTypeResponse");
    /**
     * The element is named "fault", but its content type is FaultInfo, wrapped by createFault.
     */
    private final static QName _Fault_QNAME = new QName("http://schemas.lanveto.com/pdmc", "fault");
    /**
     * "connectorConfigResponse" is bound to ConnectorConfigGetResponse. The request bean
     * GetConnectorConfig has no element declaration in this factory.
     */
    private final static QName _ConnectorConfigResponse_QNAME = new QName("http://schemas.lanveto.com/pdmc", "connectorConfigResponse");
    private final static QName _ExpandBOMResponse_QNAME = new QName("http://schemas.lanveto.com/pdmc", "expandBOMResponse");
    private final static QName _GetUDMXMLWithoutCAD_QNAME = new QName("http://schemas.lanveto.com/pdmc", "getUDMXMLWithoutCAD");
    private final static QName _PdmLoginResponse_QNAME = new QName("http://schemas.lanveto.com/pdmc", "pdmLoginResponse");
    /**
     * QName is immutable, so each static instance is reused by every wrapper the matching factory
     * method creates.
     */
    private final static QName _ExportBOMResponse_QNAME = new QName("http://schemas.lanveto.com/pdmc", "exportBOMResponse");

    /**
     * 创建一个新的 ObjectFactory，分别对 JAXB 生成的接口中的内容进行建模。
     *
     */
    public ObjectFactory() {
    }

    /**
     * 创建 {@link QueryResultCType} 的新实例
     *
     */
    public QueryResultCType createQueryResultCType() {
        // Plain no-argument factories like this one return a new, empty bean on every call.
        // Nothing is cached or shared between calls.
        return new QueryResultCType();
    }

    /**
     * 创建 {@link NamedRefInfoCType} 的新实例
     *
     */
    public NamedRefInfoCType createNamedRefInfoCType() {
        // NamedRefInfoCType has no element of its own name here. Besides this bean factory, the
        // only way to wrap it is createFileInfo, under the element "fileInfo".
        return new NamedRefInfoCType();
    }

    /**
     * 创建 {@link ExportAndTransformToUDMResponse} 的新实例
     *
     */
    public ExportAndTransformToUDMResponse createExportAndTransformToUDMResponse() {
        return new ExportAndTransformToUDMResponse();
    }

    /**
     * 创建 {@link PdmLoginResult } 的新实例
     *
     */
    public PdmLoginResult createPdmLoginResult() {
        // No @XmlElementDecl in this factory names PdmLoginResult. From here it can only be
        // obtained as a bare bean, not as a wrapped element.
        return new PdmLoginResult();
    }

    /**
     * 创建 {@link PdmLogout } 的新实例
     *
     */
    public PdmLogout createPdmLogout() {
        return new PdmLogout();
    }

    /**
     * 创建 {@link PdmQueryResponse } 的新实例
     *
     */
    public PdmQueryResponse createPdmQueryResponse() {
        // PdmQueryResponse is wrapped by createQueryResponse, not by a method named after the
        // class.
        return new PdmQueryResponse();
    }

    /**
     * 创建 {@link TransformToUDMResponse} 的新实例
     *
     */
    public TransformToUDMResponse createTransformToUDMResponse() {
        // This no-argument method and the one-argument createTransformToUDMResponse below share a
        // name. The overload with a parameter returns a JAXBElement wrapper rather than the bean,
        // so which one a caller gets depends only on the argument list.
        return new TransformToUDMResponse();
    }

    /**
     * 创建 {@link UploadFileResponse} 的新实例
     *
     */
    public UploadFileResponse createUploadFileResponse() {
        return new UploadFileResponse();
    }

    /**
     * 创建 {@link AddPdmConfigResponse} 的新实例
     *
     */
    public AddPdmConfigResponse createAddPdmConfigResponse() {
        return new AddPdmConfigResponse();
    }

    /**
     * 创建 {@link GetDatasetInfoResponse} 的新实例
     *
     */
    public GetDatasetInfoResponse createGetDatasetInfoResponse() {
        return new GetDatasetInfoResponse();
    }

    /**
     * 创建 {@link PropertiesCType } 的新实例
     *
     */
    public PropertiesCType createPropertiesCType() {
        return new PropertiesCType();
    }

    /**
     * 创建 {@link ConfigInfoType } 的新实例
     *
     */
    public ConfigInfoType createConfigInfoType() {
        return new ConfigInfoType();
    }

    /**
     * 创建 {@link ExportBOM } 的新实例
     *
     */
    public ExportBOM createExportBOM() {
        return new ExportBOM();
    }

    /**
     * 创建 {@link GetDatasetTypeResponse } 的新实例
     *
     */
    public GetDatasetTypeResponse createGetDatasetTypeResponse() {
        return new GetDatasetTypeResponse();
    }

    /**
     * 创建 {@link UploadFile } 的新实例
     *
     */
    public UploadFile createUploadFile() {
        return new UploadFile();
    }

    /**
     * 创建 {@link ExportBOMResponse } 的新实例
     *
     */
    public ExportBOMResponse createExportBOMResponse() {
        return new ExportBOMResponse();
    }

    /**
     * 创建 {@link GenericResponse } 的新实例
     *
     */
    public GenericResponse createGenericResponse() {
        return new GenericResponse();
    }

    /**
     * 创建 {@link QueryResult } 的新实例
     *
     */
    public QueryResult createQueryResult() {
        return new QueryResult();
    }

    /**
     * 创建 {@link PdmLoginResponse } 的新实例
     *
     */
    public PdmLoginResponse createPdmLoginResponse() {
        return new PdmLoginResponse();
    }

    /**
     * 创建 {@link GetPdmConfig } 的新实例
     *
     */
    public GetPdmConfig createGetPdmConfig() {
        // GetPdmConfig has a bean factory but no element declaration here. Only its response side,
        // "pdmConfigResponse", can be wrapped by this class.
        return new GetPdmConfig();
    }

    /**
     * 创建 {@link ExportGenericRequest } 的新实例
     *
     */
    public ExportGenericRequest createExportGenericRequest() {
        return new ExportGenericRequest();
    }

    /**
     * 创建 {@link PdmQueryWithMetaData } 的新实例
     *
     */
    public PdmQueryWithMetaData createPdmQueryWithMetaData() {
        // PdmQueryWithMetaData is wrapped by createQueryWithMetaData under "queryWithMetaData".
        return new PdmQueryWithMetaData();
    }

    /**
     * 创建 {@link PdmFileResultsCType } 的新实例
     *
     */
    public PdmFileResultsCType createPdmFileResultsCType() {
        return new PdmFileResultsCType();
    }

    /**
     * 创建 {@link Property } 的新实例
     *
     */
    public Property createProperty() {
        return new Property();
    }

    /**
     * 创建 {@link OneTimerGetFromPDMResponse } 的新实例
     *
     */
    public OneTimerGetFromPDMResponse createOneTimerGetFromPDMResponse() {
        return new OneTimerGetFromPDMResponse();
    }

    /**
     * 创建 {@link ExportAndTransformToUDM } 的新实例
     *
     */
    public ExportAndTransformToUDM createExportAndTransformToUDM() {
        return new ExportAndTransformToUDM();
    }

    /**
     * 创建 {@link GenericRequest } 的新实例
     *
     */
    public GenericRequest createGenericRequest() {
        return new GenericRequest();
    }

    /**
     * 创建 {@link PdmFileResultCType } 的新实例
     *
     */
    public PdmFileResultCType createPdmFileResultCType() {
        return new PdmFileResultCType();
    }

    /**
     * 创建 {@link IPlmxml } 的新实例
     *
     */
    public IPlmxml createIPlmxml() {
        return new IPlmxml();
    }

    /**
     * 创建 {@link GetUDMXMLWithoutCAD } 的新实例
     *
     */
    public GetUDMXMLWithoutCAD createGetUDMXMLWithoutCAD() {
        return new GetUDMXMLWithoutCAD();
    }

    /**
     * 创建 {@link GetUDMXMLWithoutCADResponse } 的新实例
     *
     */
    public GetUDMXMLWithoutCADResponse createGetUDMXMLWithoutCADResponse() {
        return new GetUDMXMLWithoutCADResponse();
    }

    /**
     * 创建 {@link IUdmxml } 的新实例
     *
     */
    public IUdmxml createIUdmxml() {
        return new IUdmxml();
    }

    /**
     * 创建 {@link GetDatasetInfo } 的新实例
     *
     */
    public GetDatasetInfo createGetDatasetInfo() {
        return new GetDatasetInfo();
    }

    /**
     * 创建 {@link OneTimerGetFromPDM } 的新实例
     *
     */
    public OneTimerGetFromPDM createOneTimerGetFromPDM() {
        return new OneTimerGetFromPDM();
    }

    /**
     * 创建 {@link PdmConfigGetResponse } 的新实例
     *
     */
    public PdmConfigGetResponse createPdmConfigGetResponse() {
        // This builds the bare PdmConfigGetResponse. createPdmConfigResponse(PdmConfigGetResponse)
        // further down wraps it under "pdmConfigResponse".
        return new PdmConfigGetResponse();
    }

    /**
     * 创建 {@link ValidatePDMConnectorResponse } 的新实例
     *
     */
    public ValidatePDMConnectorResponse createValidatePDMConnectorResponse() {
        // Neither ValidatePDMConnector nor ValidatePDMConnectorResponse has a QName or element
        // declaration in this factory. Both exist here only as bare beans.
        return new ValidatePDMConnectorResponse();
    }

    /**
     * 创建 {@link ConnectorConfigGetResponse } 的新实例
     *
     */
    public ConnectorConfigGetResponse createConnectorConfigGetResponse() {
        // This builds the bare ConnectorConfigGetResponse. createConnectorConfigResponse wraps it
        // under "connectorConfigResponse".
        return new ConnectorConfigGetResponse();
    }

    /**
     * 创建 {@link AddPdmConfig } 的新实例
     *
     */
    public AddPdmConfig createAddPdmConfig() {
        return new AddPdmConfig();
    }

    /**
     * 创建 {@link ExportGenericResponse } 的新实例
     *
     */
    public ExportGenericResponse createExportGenericResponse() {
        return new ExportGenericResponse();
    }

    /**
     * 创建 {@link ItemRevCType } 的新实例
     *
     */
    public ItemRevCType createItemRevCType() {
        return new ItemRevCType();
    }

    /**
     * 创建 {@link PdmLogin } 的新实例
     *
     */
    public PdmLogin createPdmLogin() {
        return new PdmLogin();
    }

    /**
     * 创建 {@link GetDatasetType } 的新实例
     *
     */
    public GetDatasetType createGetDatasetType() {
        return new GetDatasetType();
    }

    /**
     * 创建 {@link RemovePdmConfigResponse } 的新实例
     *
     */
    public RemovePdmConfigResponse createRemovePdmConfigResponse() {
        return new RemovePdmConfigResponse();
    }

    /**
     * 创建 {@link ItemRevsCType } 的新实例
     *
     */
    public ItemRevsCType createItemRevsCType() {
        return new ItemRevsCType();
    }

    /**
     * 创建 {@link PdmLoginResultSType } 的新实例
     *
     */
    public PdmLoginResultSType createPdmLoginResultSType() {
        return new PdmLoginResultSType();
    }

    /**
     * 创建 {@link PdmQueryWithMetaDataResponse } 的新实例
     *
     */
    public PdmQueryWithMetaDataResponse createPdmQueryWithMetaDataResponse() {
        return new PdmQueryWithMetaDataResponse();
    }

    /**
     * 创建 {@link TransformToUDM } 的新实例
     *
     */
    public TransformToUDM createTransformToUDM() {
        return new TransformToUDM();
    }

    /**
     * 创建 {@link RemovePdmConfig } 的新实例
     *
     */
    public RemovePdmConfig createRemovePdmConfig() {
        return new RemovePdmConfig();
    }

    /**
     * 创建 {@link FaultInfo } 的新实例
     *
     */
    public FaultInfo createFaultInfo() {
        // FaultInfo is the content of the "fault" element. createFault further down does the
        // wrapping.
        return new FaultInfo();
    }

    /**
     * 创建 {@link ExpandBOMResponse } 的新实例
     *
     */
    public ExpandBOMResponse createExpandBOMResponse() {
        return new ExpandBOMResponse();
    }

    /**
     * 创建 {@link GetConnectorConfig } 的新实例
     *
     */
    public GetConnectorConfig createGetConnectorConfig() {
        // GetConnectorConfig, like GetPdmConfig, has no element declaration here. Only its
        // response is wrapped.
        return new GetConnectorConfig();
    }

    /**
     * 创建 {@link ExpandBOM } 的新实例
     *
     */
    public ExpandBOM createExpandBOM() {
        return new ExpandBOM();
    }

    /**
     * 创建 {@link ValidatePDMConnector } 的新实例
     *
     */
    public ValidatePDMConnector createValidatePDMConnector() {
        return new ValidatePDMConnector();
    }

    /**
     * 创建 {@link ExportCAD } 的新实例
     *
     */
    public ExportCAD createExportCAD() {
        return new ExportCAD();
    }

    /**
     * 创建 {@link PdmQuery } 的新实例
     *
     */
    public PdmQuery createPdmQuery() {
        // createPdmQuery only builds the bean. The wrapper for the element "query" comes from
        // createQuery(PdmQuery).
        return new PdmQuery();
    }

    /**
     * 创建 {@link PdmLogoutResponse } 的新实例
     *
     */
    public PdmLogoutResponse createPdmLogoutResponse() {
        return new PdmLogoutResponse();
    }

    /**
     * 创建 {@link ExportCADResponse } 的新实例
     *
     */
    public ExportCADResponse createExportCADResponse() {
        return new ExportCADResponse();
    }

    /**
     * 创建类型为 {@link TransformToUDMResponse }{@code >} 的 {@link JAXBElement }{@code <}{@link TransformToUDMResponse }{@code >} 的实例
     *
     */
    @XmlElementDecl(namespace = "http://schemas.lanveto.com/pdmc", name = "transformToUDMResponse")
    public JAXBElement<TransformToUDMResponse> createTransformToUDMResponse(TransformToUDMResponse value) {
        // A null scope marks this as a global element declaration rather than one local to an
        // enclosing type. The class literal fixes the declared type, whatever runtime subclass is
        // passed. A null value is accepted, and the resulting element reports isNil() as true.
        return new JAXBElement<TransformToUDMResponse>(_TransformToUDMResponse_QNAME, TransformToUDMResponse.class, null, value);
    }

    /**
     * 创建类型为 {@link GenericRequest }{@code >} 的 {@link JAXBElement }{@code <}{@link GenericRequest }{@code >} 的实例
     *
     */
    @XmlElementDecl(namespace = "http://schemas.lanveto.com/pdmc", name = "genericRequest")
    public JAXBElement<GenericRequest> createGenericRequest(GenericRequest value) {
        return new JAXBElement<GenericRequest>(_GenericRequest_QNAME, GenericRequest.class, null, value);
    }

    /**
     * 创建类型为 {@link PdmConfigGetResponse }{@code >} 的 {@link JAXBElement }{@code <}{@link PdmConfigGetResponse }{@code >} 的实例
     *
     */
    @XmlElementDecl(namespace = "http://schemas.lanveto.com/pdmc", name = "pdmConfigResponse")
    public JAXBElement<PdmConfigGetResponse> createPdmConfigResponse(PdmConfigGetResponse value) {
        // The method is named after the element, not the class. createPdmConfigResponse takes a
        // PdmConfigGetResponse, while createPdmConfigGetResponse() above only returns the bare
        // bean.
        return new JAXBElement<PdmConfigGetResponse>(_PdmConfigResponse_QNAME, PdmConfigGetResponse.class, null, value);
    }

    /**
     * 创建类型为 {@link GetDatasetType }{@code >} 的 {@link JAXBElement }{@code <}{@link GetDatasetType }{@code >} 的实例
     *
     */
    @XmlElementDecl(namespace = "http://schemas.lanveto.com/pdmc", name = "getDatasetType")
    public JAXBElement<GetDatasetType> createGetDatasetType(GetDatasetType value) {
        return new JAXBElement<GetDatasetType>(_GetDatasetType_QNAME, GetDatasetType.class, null, value);
    }

    /**
     * 创建类型为 {@link ExportAndTransformToUDM }{@code >} 的 {@link JAXBElement }{@code <}{@link ExportAndTransformToUDM }{@code >} 的实例
     *
     */
    @XmlElementDecl(namespace = "http://schemas.lanveto.com/pdmc", name = "exportAndTransformToUDM")
    public JAXBElement<ExportAndTransformToUDM> createExportAndTransformToUDM(ExportAndTransformToUDM value) {
        return new JAXBElement<ExportAndTransformToUDM>(_ExportAndTransformToUDM_QNAME, ExportAndTransformToUDM.class, null, value);
    }

    /**
     * 创建类型为 {@link GetDatasetInfo }{@code >} 的 {@link JAXBElement }{@code <}{@link GetDatasetInfo }{@code >} 的实例
     *
     */
    @XmlElementDecl(namespace = "http://schemas.lanveto.com/pdmc", name = "getDatasetInfo")
    public JAXBElement<GetDatasetInfo> createGetDatasetInfo(GetDatasetInfo value) {
        return new JAXBElement<GetDatasetInfo>(_GetDatasetInfo_QNAME, GetDatasetInfo.class, null, value);
    }

    /**
     * 创建类型为 {@link ExportCADResponse }{@code >} 的 {@link JAXBElement }{@code <}{@link ExportCADResponse }{@code >} 的实例
     *
     */
    @XmlElementDecl(namespace = "http://schemas.lanveto.com/pdmc", name = "exportCADResponse")
    public JAXBElement<ExportCADResponse> createExportCADResponse(ExportCADResponse value) {
        return new JAXBElement<ExportCADResponse>(_ExportCADResponse_QNAME, ExportCADResponse.class, null, value);
    }

    /**
     * 创建类型为 {@link GetUDMXMLWithoutCADResponse }{@code >} 的 {@link JAXBElement }{@code <}{@link GetUDMXMLWithoutCADResponse }{@code >} 的实例
     *
     */
    @XmlElementDecl(namespace = "http://schemas.lanveto.com/pdmc", name = "getUDMXMLWithoutCADResponse")
    public JAXBElement<GetUDMXMLWithoutCADResponse> createGetUDMXMLWithoutCADResponse(GetUDMXMLWithoutCADResponse value) {
        return new JAXBElement<GetUDMXMLWithoutCADResponse>(_GetUDMXMLWithoutCADResponse_QNAME, GetUDMXMLWithoutCADResponse.class, null, value);
    }

    /**
     * 创建类型为 {@link UploadFile }{@code >} 的 {@link JAXBElement }{@code <}{@link UploadFile }{@code >} 的实例
     *
     */
    @XmlElementDecl(namespace = "http://schemas.lanveto.com/pdmc", name = "uploadFile")
    public JAXBElement<UploadFile> createUploadFile(UploadFile value) {
        return new JAXBElement<UploadFile>(_UploadFile_QNAME, UploadFile.class, null, value);
    }

    /**
     * 创建类型为 {@link UploadFileResponse }{@code >} 的 {@link JAXBElement }{@code <}{@link UploadFileResponse }{@code >} 的实例
     *
     */
    @XmlElementDecl(namespace = "http://schemas.lanveto.com/pdmc", name = "uploadFileResponse")
    public JAXBElement<UploadFileResponse> createUploadFileResponse(UploadFileResponse value) {
        return new JAXBElement<UploadFileResponse>(_UploadFileResponse_QNAME, UploadFileResponse.class, null, value);
    }

    /**
     * 创建类型为 {@link AddPdmConfig }{@code >} 的 {@link JAXBElement }{@code <}{@link AddPdmConfig }{@code >} 的实例
     *
     */
    @XmlElementDecl(namespace = "http://schemas.lanveto.com/pdmc", name = "addPdmConfig")
    public JAXBElement<AddPdmConfig> createAddPdmConfig(AddPdmConfig value) {
        return new JAXBElement<AddPdmConfig>(_AddPdmConfig_QNAME, AddPdmConfig.class, null, value);
    }

    /**
     * 创建类型为 {@link AddPdmConfigResponse }{@code >} 的 {@link JAXBElement }{@code <}{@link AddPdmConfigResponse }{@code >} 的实例
     *
     */
    @XmlElementDecl(namespace = "http://schemas.lanveto.com/pdmc", name = "addPdmConfigResponse")
    public JAXBElement<AddPdmConfigResponse> createAddPdmConfigResponse(AddPdmConfigResponse value) {
        return new JAXBElement<AddPdmConfigResponse>(_AddPdmConfigResponse_QNAME, AddPdmConfigResponse.class, null, value);
    }

    /**
     * 创建类型为 {@link TransformToUDM }{@code >} 的 {@link JAXBElement }{@code <}{@link TransformToUDM }{@code >} 的实例
     *
     */
    @XmlElementDecl(namespace = "http://schemas.lanveto.com/pdmc", name = "transformToUDM")
    public JAXBElement<TransformToUDM> createTransformToUDM(TransformToUDM value) {
        return new JAXBElement<TransformToUDM>(_TransformToUDM_QNAME, TransformToUDM.class, null, value);
    }

    /**
     * 创建类型为 {@link ExportAndTransformToUDMResponse }{@code >} 的 {@link JAXBElement }{@code <}{@link ExportAndTransformToUDMResponse }{@code >} 的实例
     *
     */
    @XmlElementDecl(namespace = "http://schemas.lanveto.com/pdmc", name = "exportAndTransformToUDMResponse")
    public JAXBElement<ExportAndTransformToUDMResponse> createExportAndTransformToUDMResponse(ExportAndTransformToUDMResponse value) {
        return new JAXBElement<ExportAndTransformToUDMResponse>(_ExportAndTransformToUDMResponse_QNAME, ExportAndTransformToUDMResponse.class, null, value);
    }

    /**
     * 创建类型为 {@link ExportCAD }{@code >} 的 {@link JAXBElement }{@code <}{@link ExportCAD }{@code >} 的实例
     *
     */
    @XmlElementDecl(namespace = "http://schemas.lanveto.com/pdmc", name = "exportCAD")
    public JAXBElement<ExportCAD> createExportCAD(ExportCAD value) {
        return new JAXBElement<ExportCAD>(_ExportCAD_QNAME, ExportCAD.class, null, value);
    }

    /**
     * 创建类型为 {@link RemovePdmConfig }{@code >} 的 {@link JAXBElement }{@code <}{@link RemovePdmConfig }{@code >} 的实例
     *
     */
    @XmlElementDecl(namespace = "http://schemas.lanveto.com/pdmc", name = "removePdmConfig")
    public JAXBElement<RemovePdmConfig> createRemovePdmConfig(RemovePdmConfig value) {
        return new JAXBElement<RemovePdmConfig>(_RemovePdmConfig_QNAME, RemovePdmConfig.class, null, value);
    }

    /**
     * 创建类型为 {@link PdmLogoutResponse }{@code >} 的 {@link JAXBElement }{@code <}{@link PdmLogoutResponse }{@code >} 的实例
     *
     */
    @XmlElementDecl(namespace = "http://schemas.lanveto.com/pdmc", name = "pdmLogoutResponse")
    public JAXBElement<PdmLogoutResponse> createPdmLogoutResponse(PdmLogoutResponse value) {
        return new JAXBElement<PdmLogoutResponse>(_PdmLogoutResponse_QNAME, PdmLogoutResponse.class, null, value);
    }

    /**
     * 创建类型为 {@link PdmQueryWithMetaDataResponse }{@code >} 的 {@link JAXBElement }{@code <}{@link PdmQueryWithMetaDataResponse }{@code >} 的实例
     *
     */
    @XmlElementDecl(namespace = "http://schemas.lanveto.com/pdmc", name = "queryWithMetaDataResponse")
    public JAXBElement<PdmQueryWithMetaDataResponse> createQueryWithMetaDataResponse(PdmQueryWithMetaDataResponse value) {
        // The element name and the method name follow "queryWithMetaDataResponse", while the
        // declared type is PdmQueryWithMetaDataResponse. All three must stay in step with the
        // QName constant.
        return new JAXBElement<PdmQueryWithMetaDataResponse>(_QueryWithMetaDataResponse_QNAME, PdmQueryWithMetaDataResponse.class, null, value);
    }

    /**
     * 创建类型为 {@link OneTimerGetFromPDM }{@code >} 的 {@link JAXBElement }{@code <}{@link OneTimerGetFromPDM }{@code >} 的实例
     *
     */
    @XmlElementDecl(namespace = "http://schemas.lanveto.com/pdmc", name = "oneTimerGetFromPDM")
    public JAXBElement<OneTimerGetFromPDM> createOneTimerGetFromPDM(OneTimerGetFromPDM value) {
        return new JAXBElement<OneTimerGetFromPDM>(_OneTimerGetFromPDM_QNAME, OneTimerGetFromPDM.class, null, value);
    }

    /**
     * 创建类型为 {@link PdmLogout }{@code >} 的 {@link JAXBElement }{@code <}{@link PdmLogout }{@code >} 的实例
     *
     */
    @XmlElementDecl(namespace = "http://schemas.lanveto.com/pdmc", name = "pdmLogout")
    public JAXBElement<PdmLogout> createPdmLogout(PdmLogout value) {
        return new JAXBElement<PdmLogout>(_PdmLogout_QNAME, PdmLogout.class, null, value);
    }

    /**
     * 创建类型为 {@link PdmQuery }{@code >} 的 {@link JAXBElement }{@code <}{@link PdmQuery }{@code >} 的实例
     *
     */
    @XmlElementDecl(namespace = "http://schemas.lanveto.com/pdmc", name = "query")
    public JAXBElement<PdmQuery> createQuery(PdmQuery value) {
        // createQuery wraps a PdmQuery under the element "query". The QName constant _Query_QNAME,
        // not the class name, decides the element written.
        return new JAXBElement<PdmQuery>(_Query_QNAME, PdmQuery.class, null, value);
    }

    /**
     * 创建类型为 {@link ExportGenericRequest }{@code >} 的 {@link JAXBElement }{@code <}{@link ExportGenericRequest }{@code >} 的实例
     *
     */
    @XmlElementDecl(namespace = "http://schemas.lanveto.com/pdmc", name = "exportGenericRequest")
    public JAXBElement<ExportGenericRequest> createExportGenericRequest(ExportGenericRequest value) {
        return new JAXBElement<ExportGenericRequest>(_ExportGenericRequest_QNAME, ExportGenericRequest.class, null, value);
    }

    /**
     * 创建类型为 {@link GetDatasetInfoResponse }{@code >} 的 {@link JAXBElement }{@code <}{@link GetDatasetInfoResponse }{@code >} 的实例
     *
     */
    @XmlElementDecl(namespace = "http://schemas.lanveto.com/pdmc", name = "getDatasetInfoResponse")
    public JAXBElement<GetDatasetInfoResponse> createGetDatasetInfoResponse(GetDatasetInfoResponse value) {
        return new JAXBElement<GetDatasetInfoResponse>(_GetDatasetInfoResponse_QNAME, GetDatasetInfoResponse.class, null, value);
    }

    /**
     * 创建类型为 {@link ExportGenericResponse }{@code >} 的 {@link JAXBElement }{@code <}{@link ExportGenericResponse }{@code >} 的实例
     *
     */
    @XmlElementDecl(namespace = "http://schemas.lanveto.com/pdmc", name = "exportGenericResponse")
    public JAXBElement<ExportGenericResponse> createExportGenericResponse(ExportGenericResponse value) {
        return new JAXBElement<ExportGenericResponse>(_ExportGenericResponse_QNAME, ExportGenericResponse.class, null, value);
    }

    /**
     * 创建类型为 {@link NamedRefInfoCType }{@code >} 的 {@link JAXBElement }{@code <}{@link NamedRefInfoCType }{@code >} 的实例
     *
     */
    @XmlElementDecl(namespace = "http://schemas.lanveto.com/pdmc", name = "fileInfo")
    public JAXBElement<NamedRefInfoCType> createFileInfo(NamedRefInfoCType value) {
        // The name "fileInfo" comes from the QName, while the declared type NamedRefInfoCType
        // comes from the class literal. Swapping either one changes how this element is read back.
        return new JAXBElement<NamedRefInfoCType>(_FileInfo_QNAME, NamedRefInfoCType.class, null, value);
    }

    /**
     * 创建类型为 {@link PdmQueryWithMetaData }{@code >} 的 {@link JAXBElement }{@code <}{@link PdmQueryWithMetaData }{@code >} 的实例
     *
     */
    @XmlElementDecl(namespace = "http://schemas.lanveto.com/pdmc", name = "queryWithMetaData")
    public JAXBElement<PdmQueryWithMetaData> createQueryWithMetaData(PdmQueryWithMetaData value) {
        // This wraps PdmQueryWithMetaData under "queryWithMetaData", matching the annotation
        // above.
        return new JAXBElement<PdmQueryWithMetaData>(_QueryWithMetaData_QNAME, PdmQueryWithMetaData.class, null, value);
    }

    /**
     * 创建类型为 {@link OneTimerGetFromPDMResponse }{@code >} 的 {@link JAXBElement }{@code <}{@link OneTimerGetFromPDMResponse }{@code >} 的实例
     *
     */
    @XmlElementDecl(namespace = "http://schemas.lanveto.com/pdmc", name = "oneTimerGetFromPDMResponse")
    public JAXBElement<OneTimerGetFromPDMResponse> createOneTimerGetFromPDMResponse(OneTimerGetFromPDMResponse value) {
        return new JAXBElement<OneTimerGetFromPDMResponse>(_OneTimerGetFromPDMResponse_QNAME, OneTimerGetFromPDMResponse.class, null, value);
    }

    /**
     * 创建类型为 {@link RemovePdmConfigResponse }{@code >} 的 {@link JAXBElement }{@code <}{@link RemovePdmConfigResponse }{@code >} 的实例
     *
     */
    @XmlElementDecl(namespace = "http://schemas.lanveto.com/pdmc", name = "removePdmConfigResponse")
    public JAXBElement<RemovePdmConfigResponse> createRemovePdmConfigResponse(RemovePdmConfigResponse value) {
        return new JAXBElement<RemovePdmConfigResponse>(_RemovePdmConfigResponse_QNAME, RemovePdmConfigResponse.class, null, value);
    }

    /**
     * 创建类型为 {@link GenericResponse }{@code >} 的 {@link JAXBElement }{@code <}{@link GenericResponse }{@code >} 的实例
     *
     */
    @XmlElementDecl(namespace = "http://schemas.lanveto.com/pdmc", name = "genericResponse")
    public JAXBElement<GenericResponse> createGenericResponse(GenericResponse value) {
        return new JAXBElement<GenericResponse>(_GenericResponse_QNAME, GenericResponse.class, null, value);
    }

    /**
     * 创建类型为 {@link ExportBOM }{@code >} 的 {@link JAXBElement }{@code <}{@link ExportBOM }{@code >} 的实例
     *
     */
    @XmlElementDecl(namespace = "http://schemas.lanveto.com/pdmc", name = "exportBOM")
    public JAXBElement<ExportBOM> createExportBOM(ExportBOM value) {
        return new JAXBElement<ExportBOM>(_ExportBOM_QNAME, ExportBOM.class, null, value);
    }

    /**
     * 创建类型为 {@link PdmQueryResponse }{@code >} 的 {@link JAXBElement }{@code <}{@link PdmQueryResponse }{@code >} 的实例
     *
     */
    @XmlElementDecl(namespace = "http://schemas.lanveto.com/pdmc", name = "queryResponse")
    public JAXBElement<PdmQueryResponse> createQueryResponse(PdmQueryResponse value) {
        // This wraps PdmQueryResponse under "queryResponse". The method name follows the element,
        // so there is no createPdmQueryResponse overload taking an argument.
        return new JAXBElement<PdmQueryResponse>(_QueryResponse_QNAME, PdmQueryResponse.class, null, value);
    }

    /**
     * 创建类型为 {@link PdmLogin }{@code >} 的 {@link JAXBElement }{@code <}{@link PdmLogin }{@code >} 的实例
     *
     */
    @XmlElementDecl(namespace = "http://schemas.lanveto.com/pdmc", name = "pdmLogin")
    public JAXBElement<PdmLogin> createPdmLogin(PdmLogin value) {
        return new JAXBElement<PdmLogin>(_PdmLogin_QNAME, PdmLogin.class, null, value);
    }

    /**
     * 创建类型为 {@link ExpandBOM }{@code >} 的 {@link JAXBElement }{@code <}{@link ExpandBOM }{@code >} 的实例
     *
     */
    @XmlElementDecl(namespace = "http://schemas.lanveto.com/pdmc", name = "expandBOM")
    public JAXBElement<ExpandBOM> createExpandBOM(ExpandBOM value) {
        return new JAXBElement<ExpandBOM>(_ExpandBOM_QNAME, ExpandBOM.class, null, value);
    }

    /**
     * 创建类型为 {@link GetDatasetTypeResponse }{@code >} 的 {@link JAXBElement }{@code <}{@link GetDatasetTypeResponse }{@code >} 的实例
     *
     */
    @XmlElementDecl(namespace = "http://schemas.lanveto.com/pdmc", name = "getDatasetTypeResponse")
    public JAXBElement<GetDatasetTypeResponse> createGetDatasetTypeResponse(GetDatasetTypeResponse value) {
        return new JAXBElement<GetDatasetTypeResponse>(_GetDatasetTypeResponse_QNAME, GetDatasetTypeResponse.class, null, value);
    }

    /**
     * 创建类型为 {@link FaultInfo }{@code >} 的 {@link JAXBElement }{@code <}{@link FaultInfo }{@code >} 的实例
     *
     */
    @XmlElementDecl(namespace = "http://schemas.lanveto.com/pdmc", name = "fault")
    public JAXBElement<FaultInfo> createFault(FaultInfo value) {
        // The "fault" element carries FaultInfo content. The element name, the annotation and the
        // constant _Fault_QNAME must agree.
        return new JAXBElement<FaultInfo>(_Fault_QNAME, FaultInfo.class, null, value);
    }

    /**
     * 创建类型为 {@link ConnectorConfigGetResponse }{@code >} 的 {@link JAXBElement }{@code <}{@link ConnectorConfigGetResponse }{@code >} 的实例
     *
     */
    @XmlElementDecl(namespace = "http://schemas.lanveto.com/pdmc", name = "connectorConfigResponse")
    public JAXBElement<ConnectorConfigGetResponse> createConnectorConfigResponse(ConnectorConfigGetResponse value) {
        // This wraps ConnectorConfigGetResponse under "connectorConfigResponse". As with
        // pdmConfigResponse, the class name carries an extra "Get" that the element does not.
        return new JAXBElement<ConnectorConfigGetResponse>(_ConnectorConfigResponse_QNAME, ConnectorConfigGetResponse.class, null, value);
    }

    /**
     * 创建类型为 {@link ExpandBOMResponse }{@code >} 的 {@link JAXBElement }{@code <}{@link ExpandBOMResponse }{@code >} 的实例
     *
     */
    @XmlElementDecl(namespace = "http://schemas.lanveto.com/pdmc", name = "expandBOMResponse")
    public JAXBElement<ExpandBOMResponse> createExpandBOMResponse(ExpandBOMResponse value) {
        return new JAXBElement<ExpandBOMResponse>(_ExpandBOMResponse_QNAME, ExpandBOMResponse.class, null, value);
    }

    /**
     * 创建类型为 {@link GetUDMXMLWithoutCAD }{@code >} 的 {@link JAXBElement }{@code <}{@link GetUDMXMLWithoutCAD }{@code >} 的实例
     *
     */
    @XmlElementDecl(namespace = "http://schemas.lanveto.com/pdmc", name = "getUDMXMLWithoutCAD")
    public JAXBElement<GetUDMXMLWithoutCAD> createGetUDMXMLWithoutCAD(GetUDMXMLWithoutCAD value) {
        return new JAXBElement<GetUDMXMLWithoutCAD>(_GetUDMXMLWithoutCAD_QNAME, GetUDMXMLWithoutCAD.class, null, value);
    }

    /**
     * 创建类型为 {@link PdmLoginResponse }{@code >} 的 {@link JAXBElement }{@code <}{@link PdmLoginResponse }{@code >} 的实例
     *
     */
    @XmlElementDecl(namespace = "http://schemas.lanveto.com/pdmc", name = "pdmLoginResponse")
    public JAXBElement<PdmLoginResponse> createPdmLoginResponse(PdmLoginResponse value) {
        return new JAXBElement<PdmLoginResponse>(_PdmLoginResponse_QNAME, PdmLoginResponse.class, null, value);
    }

    /**
     * 创建类型为 {@link ExportBOMResponse }{@code >} 的 {@link JAXBElement }{@code <}{@link ExportBOMResponse }{@code >} 的实例
     *
     */
    @XmlElementDecl(namespace = "http://schemas.lanveto.com/pdmc", name = "exportBOMResponse")
    public JAXBElement<ExportBOMResponse> createExportBOMResponse(ExportBOMResponse value) {
        // Like every one-argument factory here, this returns a new wrapper on each call around the
        // very value passed in. Changes to that value after wrapping show up in the wrapper.
        return new JAXBElement<ExportBOMResponse>(_ExportBOMResponse_QNAME, ExportBOMResponse.class, null, value);
    }

}
