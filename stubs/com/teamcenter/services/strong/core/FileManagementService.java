// Stand-in for the Siemens Teamcenter SOA client (not available): only the members the PDM Connector calls.
package com.teamcenter.services.strong.core;

import com.teamcenter.services.strong.core._2006_03.FileManagement.FileTicketsResponse;
import com.teamcenter.services.strong.core._2007_01.FileManagement;
import com.teamcenter.soa.client.Connection;
import com.teamcenter.soa.client.model.strong.ImanFile;

public class FileManagementService implements FileManagement {
    private final Connection connection;

    private FileManagementService(Connection connection) { this.connection = connection; }

    public static FileManagementService getService(Connection connection) {
        return new FileManagementService(connection);
    }

    /** A new read ticket for each file. */
    public FileTicketsResponse getFileReadTickets(ImanFile[] files) {
        FileTicketsResponse response = new FileTicketsResponse();
        for (ImanFile file : files)
            response.tickets.put(file, connection.getStore().ticket(file));
        return response;
    }

    @Override
    public GetTransientFileTicketsResponse getTransientFileTicketsForUpload(TransientFileInfo[] infos) {
        throw new UnsupportedOperationException("FileManagementService.getTransientFileTicketsForUpload: not in this stand-in yet");
    }
}
