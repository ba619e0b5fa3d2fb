// Stand-in for the Siemens Teamcenter SOA client (not available): only the members the PDM Connector calls.
package com.teamcenter.services.strong.globalmultisite;

import com.teamcenter.schemas.soa._2006_03.exceptions.ServiceException;
import com.teamcenter.services.strong.globalmultisite._2007_06.ImportExport.GetPLMXMLRuleInputData;
import com.teamcenter.services.strong.globalmultisite._2007_06.ImportExport.GetTransferModesResponse;
import com.teamcenter.services.strong.globalmultisite._2007_12.ImportExport.NamesAndValues;
import com.teamcenter.services.strong.globalmultisite._2010_04.ImportExport.ImportObjectsFromPLMXMLResponse;
import com.teamcenter.soa.client.Connection;
import com.teamcenter.soa.client.model.ModelObject;
import com.teamcenter.soa.client.model.strong.TransferMode;

public class ImportExportService {
    private final Connection connection;

    private ImportExportService(Connection connection) { this.connection = connection; }

    public static ImportExportService getService(Connection connection) {
        return new ImportExportService(connection);
    }

    public GetTransferModesResponse getTransferModes(GetPLMXMLRuleInputData input) throws ServiceException {
        throw new UnsupportedOperationException("ImportExportService.getTransferModes: no Teamcenter server in this stand-in");
    }

    public ImportObjectsFromPLMXMLResponse importObjectsFromPLMXML(String xmlFileTicket, String[] fileTickets,
            TransferMode transferMode, ModelObject revisionRule, NamesAndValues[] options) throws ServiceException {
        throw new UnsupportedOperationException("ImportExportService.importObjectsFromPLMXML: no Teamcenter server in this stand-in");
    }
}
