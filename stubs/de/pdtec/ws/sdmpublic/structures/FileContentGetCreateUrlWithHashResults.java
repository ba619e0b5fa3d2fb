// Stand-in for the PDTec SDM public web-service client (de.pdtec.ws.sdmpublic, not available): only the members the PDM Connector calls.
package de.pdtec.ws.sdmpublic.structures;

public class FileContentGetCreateUrlWithHashResults {

    /** Vault URL that creates the file. */
    public String url;
    /** Id of the upload, used to append to the file and to connect it to an object. */
    public String uploadId;
}
