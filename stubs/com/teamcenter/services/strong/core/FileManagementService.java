// Stand-in for the Siemens Teamcenter SOA client (not available): only the members the PDM Connector calls.
package com.teamcenter.services.strong.core;

import com.teamcenter.services.strong.core._2006_03.FileManagement.FileTicketsResponse;
import com.teamcenter.services.strong.core._2007_01.FileManagement;
import com.teamcenter.soa.client.Connection;
import com.teamcenter.soa.client.model.strong.ImanFile;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;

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

    /** A write ticket for each file: a new transient file of its name, filled by FileManagementUtility.putFileViaTicket. */
    @Override
    public GetTransientFileTicketsResponse getTransientFileTicketsForUpload(TransientFileInfo[] infos) {
        GetTransientFileTicketsResponse response = new GetTransientFileTicketsResponse();
        response.transientFileTicketInfos = new TransientFileTicketInfo[infos.length];
        for (int i = 0; i < infos.length; i++) {
            response.transientFileTicketInfos[i] = new TransientFileTicketInfo();
            response.transientFileTicketInfos[i].transientFileInfo = infos[i];
            try {
                // The upload target is a local temporary file, whereas the real service hands out
                // tickets for server-side transient storage.
                File file = new File(Files.createTempDirectory("tcupload").toFile(), new File(infos[i].fileName).getName());
                file.getParentFile().deleteOnExit();
                response.transientFileTicketInfos[i].ticket = connection.getStore().transientTicket(file);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return response;
    }
}
