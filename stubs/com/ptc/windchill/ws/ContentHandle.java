// Stand-in for the PTC Windchill web-service object model (com.ptc.windchill.ws, not available): only the members the PDM Connector calls.
package com.ptc.windchill.ws;

/**
 * Handle of a content file for download or upload: the content's ufid (none for an upload), its file name and the
 * URL on the Windchill host that the file is read from or written to.
 */
public class ContentHandle {

    private String ufid;
    private String fileName;
    private String url;

    public String getUfid() {
        return ufid;
    }

    public void setUfid(String ufid) {
        this.ufid = ufid;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
