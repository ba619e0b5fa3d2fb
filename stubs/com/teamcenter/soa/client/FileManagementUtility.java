// Stand-in for the Siemens Teamcenter SOA client (not available): only the members the PDM Connector calls.
package com.teamcenter.soa.client;

import com.teamcenter.fms.clientcache.proxy.IFileCacheProxyCB;
import com.teamcenter.services.loose.core._2006_03.FileManagement.DatasetFileInfo;
import com.teamcenter.services.loose.core._2006_03.FileManagement.GetDatasetWriteTicketsInputData;
import com.teamcenter.soa.client.model.ErrorStack;
import com.teamcenter.soa.client.model.ErrorValue;
import com.teamcenter.soa.client.model.ModelObject;
import com.teamcenter.soa.client.model.ServiceData;
import com.teamcenter.soa.client.model.strong.Dataset;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/** The file client: works on the store's volume in-process. */
public class FileManagementUtility {
    private final Connection connection;

    public FileManagementUtility(Connection connection) { this.connection = connection; }

    public void term() {
    }

    /** Each file becomes a named reference of its dataset; a reference its dataset type has not answers an error. */
    public ServiceData putFiles(GetDatasetWriteTicketsInputData[] inputs) throws IOException {
        for (GetDatasetWriteTicketsInputData input : inputs) {
            for (DatasetFileInfo info : input.datasetFileInfos) {
                try {
                    connection.getStore().addFile((Dataset) input.dataset, info.namedReferencedName, new File(info.fileName));
                } catch (IllegalArgumentException e) {
                    return ModelStore.failed(e.getMessage());
                }
            }
        }
        return new ServiceData();
    }

    public GetFileResponse getFiles(ModelObject[] files) {
        throw new UnsupportedOperationException("FileManagementUtility.getFiles: not in this stand-in yet");
    }

    /** The transient file of the ticket, copied to the local path (null when the ticket names none). */
    public File getTransientFile(String ticket, String localFilePath) {
        File source = connection.getStore().transientFile(ticket);
        if (source == null)
            return null;
        try {
            return Files.copy(source.toPath(), new File(localFilePath).toPath(), StandardCopyOption.REPLACE_EXISTING).toFile();
        } catch (IOException e) {
            return null;
        }
    }

    /** Copies the file to the transient file of the write ticket; returns null on success. */
    public ErrorStack putFileViaTicket(String ticket, File file) {
        File target = connection.getStore().transientFile(ticket);
        try {
            if (target == null)
                throw new IOException("No transient file has the ticket " + ticket + ".");
            Files.copy(file.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
            return null;
        } catch (IOException e) {
            return new ErrorStack(new ErrorValue[] { new ErrorValue("Cannot upload " + file + ": " + e.getMessage()) });
        }
    }

    /** As putFileViaTicket(ticket, file), reporting the upload's progress to the callback. */
    public ErrorStack putFileViaTicket(String ticket, File file, IFileCacheProxyCB callback, Object state) {
        ErrorStack error = putFileViaTicket(ticket, file);
        if (error == null)
            callback.ReportProgress(ticket, state, file.length(), file.length());
        return error;
    }
}
