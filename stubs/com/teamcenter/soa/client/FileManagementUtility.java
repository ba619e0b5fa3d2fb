// Stand-in for the Siemens Teamcenter SOA client (not available): only the members the PDM Connector calls.
package com.teamcenter.soa.client;

import com.teamcenter.fms.clientcache.proxy.IFileCacheProxyCB;
import com.teamcenter.services.loose.core._2006_03.FileManagement.GetDatasetWriteTicketsInputData;
import com.teamcenter.soa.client.model.ErrorStack;
import com.teamcenter.soa.client.model.ModelObject;
import com.teamcenter.soa.client.model.ServiceData;

import java.io.File;

public class FileManagementUtility {
    private final Connection connection;

    public FileManagementUtility(Connection connection) { this.connection = connection; }

    public void term() {
    }

    public ServiceData putFiles(GetDatasetWriteTicketsInputData[] inputs) {
        throw new UnsupportedOperationException("FileManagementUtility.putFiles: not in this stand-in yet");
    }

    public GetFileResponse getFiles(ModelObject[] files) {
        throw new UnsupportedOperationException("FileManagementUtility.getFiles: not in this stand-in yet");
    }

    public File getTransientFile(String ticket, String localFilePath) {
        throw new UnsupportedOperationException("FileManagementUtility.getTransientFile: not in this stand-in yet");
    }

    /** Returns null on success. */
    public ErrorStack putFileViaTicket(String ticket, File file) {
        throw new UnsupportedOperationException("FileManagementUtility.putFileViaTicket: not in this stand-in yet");
    }

    public ErrorStack putFileViaTicket(String ticket, File file, IFileCacheProxyCB callback, Object state) {
        throw new UnsupportedOperationException("FileManagementUtility.putFileViaTicket: not in this stand-in yet");
    }
}
