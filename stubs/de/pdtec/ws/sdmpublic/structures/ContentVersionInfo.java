// Stand-in for the PDTec SDM public web-service client (de.pdtec.ws.sdmpublic, not available): only the members the PDM Connector calls.
package de.pdtec.ws.sdmpublic.structures;

/**
 * One version of the file content of an object.
 */
public class ContentVersionInfo {

    public int version;
    public String fileName;

    public int getVersion() { return version; }
    public String getFileName() { return fileName; }
}
