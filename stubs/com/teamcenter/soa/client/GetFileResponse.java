// Stand-in for the Siemens Teamcenter SOA client (not available): only the members the PDM Connector calls.
package com.teamcenter.soa.client;

import java.io.File;

public class GetFileResponse {
    private final File[] files;

    public GetFileResponse(File[] files) { this.files = files; }

    public File[] getFiles() { return files; }
}
