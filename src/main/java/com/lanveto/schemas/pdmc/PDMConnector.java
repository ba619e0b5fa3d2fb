/*
 * Declares the SOAP contract of a JAX-WS web service in which each operation takes one request
 * object and returns one response object, both bound by JAXB to elements in the same namespace.
 * Every operation uses the BARE parameter style, so the request object is itself the whole SOAP
 * body element named by its WebParam, and the returned object is the body element named by its
 * WebResult. A client or server runtime builds its WSDL, or checks incoming messages, from these
 * annotations. Renaming any element, part or operation name here changes the wire contract, and
 * existing peers will stop matching it.
 */
package com.lanveto.schemas.pdmc;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;
import javax.xml.bind.annotation.XmlSeeAlso;

/**
 * The name and targetNamespace set the port type's identity in the WSDL. XmlSeeAlso puts the types
 * known to the three listed ObjectFactory classes into the JAXB context, so that subclasses and
 * elements from those packages can be bound even though no method signature names them.
 */
@WebService(targetNamespace = "http://schemas.lanveto.com/pdmc", name = "PDMConnector")
@XmlSeeAlso({ObjectFactory.class, com.lanveto.schemas.pdmc_tc.ObjectFactory.class, com.lanveto.udm.schema.udm2.ObjectFactory.class})
public interface PDMConnector {

    // The part name here is "parameters", while most other operations use "parameter". The part
    // name is part of the WSDL message definition, so it must stay exactly as written. The
    // PdmQuery fields hold the item id, name and revision patterns, in which '*' is the wildcard,
    // and the response type adds no fields to ExportGenericResponse.
    @WebResult(name = "queryResponse", targetNamespace = "http://schemas.lanveto.com/pdmc", partName = "parameters")
    @WebMethod
    @SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
	public PdmQueryResponse query(@WebParam(partName = "parameters", name = "query", targetNamespace = "http://schemas.lanveto.com/pdmc") PdmQuery parameters);

    // The response extends FaultInfo and carries a single string in its "return" element, which
    // PdmLoginResponse documents as the generated session ID.
    @WebResult(name = "pdmLoginResponse", targetNamespace = "http://schemas.lanveto.com/pdmc", partName = "parameter")
    @WebMethod
    @SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
    public PdmLoginResponse pdmLogin(
        @WebParam(partName = "parameter", name = "pdmLogin", targetNamespace = "http://schemas.lanveto.com/pdmc")
        PdmLogin parameter
    );

    // PdmLogout declares no fields of its own, so the request carries only what GenericRequest
    // defines. The response's "return" is a primitive boolean, so it reads false both on a
    // reported failure and when the element is absent during unmarshalling.
    @WebResult(name = "pdmLogoutResponse", targetNamespace = "http://schemas.lanveto.com/pdmc", partName = "parameters")
    @WebMethod
    @SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
	public PdmLogoutResponse pdmLogout(@WebParam(partName = "parameters", name = "pdmLogout", targetNamespace = "http://schemas.lanveto.com/pdmc") PdmLogout parameters);

    // Takes an ExportBOM element and answers with an exportBOMResponse element.
    @WebResult(name = "exportBOMResponse", targetNamespace = "http://schemas.lanveto.com/pdmc", partName = "parameter")
    @WebMethod
    @SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
    public ExportBOMResponse exportBOM(
        @WebParam(partName = "parameter", name = "exportBOM", targetNamespace = "http://schemas.lanveto.com/pdmc")
        ExportBOM parameter
    );

    // Takes an exportCAD element and answers with an exportCADResponse element.
    @WebResult(name = "exportCADResponse", targetNamespace = "http://schemas.lanveto.com/pdmc", partName = "parameter")
    @WebMethod
    @SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
    public ExportCADResponse exportCAD(
        @WebParam(partName = "parameter", name = "exportCAD", targetNamespace = "http://schemas.lanveto.com/pdmc")
        ExportCAD parameter
    );

    // Takes an exportAndTransformToUDM element and answers with an exportAndTransformToUDMResponse
    // element.
    @WebResult(name = "exportAndTransformToUDMResponse", targetNamespace = "http://schemas.lanveto.com/pdmc", partName = "parameter")
    @WebMethod
    @SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
    public ExportAndTransformToUDMResponse exportAndTransformToUDM(
        @WebParam(partName = "parameter", name = "exportAndTransformToUDM", targetNamespace = "http://schemas.lanveto.com/pdmc")
        ExportAndTransformToUDM parameter
    );

    // Takes a transformToUDM element and answers with a transformToUDMResponse element.
    @WebResult(name = "transformToUDMResponse", targetNamespace = "http://schemas.lanveto.com/pdmc", partName = "parameter")
    @WebMethod
    @SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
    public TransformToUDMResponse transformToUDM(
        @WebParam(partName = "parameter", name = "transformToUDM", targetNamespace = "http://schemas.lanveto.com/pdmc")
        TransformToUDM parameter
    );

    // The element names getPdmConfig and pdmConfigResponse differ from the Java method name, and
    // only the element names appear on the wire. The response's getPdmConfigInfo creates an empty
    // list on first access, so a caller never sees null, even when no pdmConfigInfo element was
    // received.
    @WebResult(name = "pdmConfigResponse", targetNamespace = "http://schemas.lanveto.com/pdmc", partName = "parameters")
    @WebMethod
    @SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
    public PdmConfigGetResponse getPDMConfigurations(
        @WebParam(partName = "parameters", name = "getPdmConfig", targetNamespace = "http://schemas.lanveto.com/pdmc")
        GetPdmConfig parameters
    );

    // Binds to the getConnectorConfig request element and the connectorConfigResponse result
    // element.
    @WebResult(name = "connectorConfigResponse", targetNamespace = "http://schemas.lanveto.com/pdmc", partName = "parameters")
    @WebMethod
    @SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
    public ConnectorConfigGetResponse getConnectorConfiguration(
        @WebParam(partName = "parameters", name = "getConnectorConfig", targetNamespace = "http://schemas.lanveto.com/pdmc")
        GetConnectorConfig parameters
    );

    // Binds to the queryWithMetaData request element and the queryWithMetaDataResponse result
    // element.
    @WebResult(name = "queryWithMetaDataResponse", targetNamespace = "http://schemas.lanveto.com/pdmc", partName = "parameter")
    @WebMethod
    @SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
    public PdmQueryWithMetaDataResponse queryWithMetaData(
        @WebParam(partName = "parameter", name = "queryWithMetaData", targetNamespace = "http://schemas.lanveto.com/pdmc")
        PdmQueryWithMetaData parameter
    );

    /**
     *                 PDMConnector Setup methods
     *             
     */
    @WebResult(name = "addPdmConfigResponse", targetNamespace = "http://schemas.lanveto.com/pdmc", partName = "parameter")
    @WebMethod(operationName = "AddPDMSytemConfig")
    @SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
    public AddPdmConfigResponse addPDMSytemConfig(
        @WebParam(partName = "parameter", name = "addPdmConfig", targetNamespace = "http://schemas.lanveto.com/pdmc")
        AddPdmConfig parameter
    );

    // The operationName sets the WSDL operation to "RemovePDMSystemConfig", with a capital first
    // letter, independent of the Java method name. Callers must use that exact string, just as the
    // add operation above must be called "AddPDMSytemConfig" as spelled.
    @WebResult(name = "removePdmConfigResponse", targetNamespace = "http://schemas.lanveto.com/pdmc", partName = "parameter")
    @WebMethod(operationName = "RemovePDMSystemConfig")
    @SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
    public RemovePdmConfigResponse removePDMSystemConfig(
        @WebParam(partName = "parameter", name = "removePdmConfig", targetNamespace = "http://schemas.lanveto.com/pdmc")
        RemovePdmConfig parameter
    );

    // Binds to the expandBOM request element and the expandBOMResponse result element.
    @WebResult(name = "expandBOMResponse", targetNamespace = "http://schemas.lanveto.com/pdmc", partName = "parameter")
    @WebMethod
    @SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
    public ExpandBOMResponse expandBOM(
        @WebParam(partName = "parameter", name = "expandBOM", targetNamespace = "http://schemas.lanveto.com/pdmc")
        ExpandBOM parameter
    );

    // Binds to the uploadFile request element and the uploadFileResponse result element.
    @WebResult(name = "uploadFileResponse", targetNamespace = "http://schemas.lanveto.com/pdmc", partName = "parameter")
    @WebMethod
    @SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
    public UploadFileResponse uploadFile(
        @WebParam(partName = "parameter", name = "uploadFile", targetNamespace = "http://schemas.lanveto.com/pdmc")
        UploadFile parameter
    );

    // Binds to the getDatasetInfo request element and the getDatasetInfoResponse result element.
    @WebResult(name = "getDatasetInfoResponse", targetNamespace = "http://schemas.lanveto.com/pdmc", partName = "parameter")
    @WebMethod
    @SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
    public GetDatasetInfoResponse getDatasetInfo(
        @WebParam(partName = "parameter", name = "getDatasetInfo", targetNamespace = "http://schemas.lanveto.com/pdmc")
        GetDatasetInfo parameter
    );

    // The result element "GetDatasetTypeResponse" starts with a capital letter, while the request
    // element "getDatasetType" does not. XML names are case-sensitive, so both must be kept
    // exactly as written.
    @WebResult(name = "GetDatasetTypeResponse", targetNamespace = "http://schemas.lanveto.com/pdmc", partName = "parameter")
    @WebMethod
    @SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
    public GetDatasetTypeResponse getDatasetTypes(
        @WebParam(partName = "parameter", name = "getDatasetType", targetNamespace = "http://schemas.lanveto.com/pdmc")
        GetDatasetType parameter
    );

    // The Java method name ends in URL, but the wire uses the validatePDMConnector request element
    // and the validatePDMConnectorResponse result element.
    @WebResult(name = "validatePDMConnectorResponse", targetNamespace = "http://schemas.lanveto.com/pdmc", partName = "parameter")
    @WebMethod
    @SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
    public ValidatePDMConnectorResponse validatePDMConnectorURL(
        @WebParam(partName = "parameter", name = "validatePDMConnector", targetNamespace = "http://schemas.lanveto.com/pdmc")
        ValidatePDMConnector parameter
    );

    /**
     *                 OneTimer Operation
     *             
     */
    @WebResult(name = "oneTimerGetFromPDMResponse", targetNamespace = "http://schemas.lanveto.com/pdmc", partName = "parameter")
    @WebMethod
    @SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
    public OneTimerGetFromPDMResponse oneTimerGetFromPDM(
        @WebParam(partName = "parameter", name = "oneTimerGetFromPDM", targetNamespace = "http://schemas.lanveto.com/pdmc")
        OneTimerGetFromPDM parameter
    );

    /**
     *                 Generic Connector Method Execution.
     *             
     */
    @WebResult(name = "genericResponse", targetNamespace = "http://schemas.lanveto.com/pdmc", partName = "parameter")
    @WebMethod
    @SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
    public GenericResponse executeConnMethod(
        @WebParam(partName = "parameter", name = "genericRequest", targetNamespace = "http://schemas.lanveto.com/pdmc")
        GenericRequest parameter
    );

    /**
     *                 EMPro UDM XML Model Tree Generation without CAD dataset Download
     *             
     */
    @WebResult(name = "getUDMXMLWithoutCADResponse", targetNamespace = "http://schemas.lanveto.com/pdmc", partName = "parameter")
    @WebMethod
    @SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
    public GetUDMXMLWithoutCADResponse getUDMXMLWithoutCAD(
        @WebParam(partName = "parameter", name = "GetUDMXMLWithoutCAD", targetNamespace = "http://schemas.lanveto.com/pdmc")
        GetUDMXMLWithoutCAD parameter
    );
}
