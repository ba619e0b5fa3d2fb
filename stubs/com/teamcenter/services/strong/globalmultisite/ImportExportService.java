// Stand-in for the Siemens Teamcenter SOA client (not available): only the members the PDM Connector calls.
package com.teamcenter.services.strong.globalmultisite;

import com.teamcenter.schemas.soa._2006_03.exceptions.ServiceException;
import com.teamcenter.services.strong.globalmultisite._2007_06.ImportExport.GetPLMXMLRuleInputData;
import com.teamcenter.services.strong.globalmultisite._2007_06.ImportExport.GetTransferModesResponse;
import com.teamcenter.services.strong.globalmultisite._2007_12.ImportExport.NamesAndValues;
import com.teamcenter.services.strong.globalmultisite._2010_04.ImportExport.ImportObjectsFromPLMXMLResponse;
import com.teamcenter.soa.client.Connection;
import com.teamcenter.soa.client.model.ModelObject;
import com.teamcenter.soa.client.model.ServiceData;
import com.teamcenter.soa.client.model.strong.TransferMode;
import com.teamcenter.soa.exceptions.NotLoadedException;

import java.util.ArrayList;
import java.util.List;

public class ImportExportService {
    private final Connection connection;

    private ImportExportService(Connection connection) { this.connection = connection; }

    public static ImportExportService getService(Connection connection) {
        return new ImportExportService(connection);
    }

    /** The transfer modes of the input's scope (EXPORT, Import: the store's "scope" property). */
    public GetTransferModesResponse getTransferModes(GetPLMXMLRuleInputData input) throws ServiceException {
        List<TransferMode> modes = new ArrayList<TransferMode>();
        for (TransferMode mode : connection.getStore().all(TransferMode.class)) {
            try {
                if (mode.getPropertyDisplayableValue("scope").equalsIgnoreCase(input.scope))
                    modes.add(mode);
            } catch (NotLoadedException e) {
                // a mode without a scope serves none
            }
        }
        GetTransferModesResponse response = new GetTransferModesResponse();
        response.transferModeObjects = modes.toArray(new TransferMode[0]);
        response.serviceData = new ServiceData();
        return response;
    }

    public ImportObjectsFromPLMXMLResponse importObjectsFromPLMXML(String xmlFileTicket, String[] fileTickets,
            TransferMode transferMode, ModelObject revisionRule, NamesAndValues[] options) throws ServiceException {
        throw new UnsupportedOperationException("ImportExportService.importObjectsFromPLMXML: not in this stand-in yet");
    }
}
