// Stand-in for the PDTec SDM public web-service client (de.pdtec.ws.sdmpublic, not available): only the members the PDM Connector calls.
package de.pdtec.ws.sdmpublic.structures;

/**
 * A search hit: an object and the folder holding it.
 */
public class SearchResultInfo {

    public String id;
    public String folderId;
    public String name;
    public String description;

    public String getId() { return id; }
    public String getFolderId() { return folderId; }
    public String getName() { return name; }
    public String getDescription() { return description; }
}
