// Stand-in for the PDTec SDM public web-service client (de.pdtec.ws.sdmpublic, not available): only the members the PDM Connector calls.
package de.pdtec.ws.sdmpublic.structures;

/**
 * An SDM folder (discipline, project, module ...); fields and accessors share the values.
 */
public class PortalFolderInfo {

    public String id;
    public String name;
    public String description;
    public String folderPath;
    public String folderTypeName;
    public String folderTypeDisplayName;

    public String id() { return id; }
    public String getId() { return id; }
    public String name() { return name; }
    public String getName() { return name; }
    public String getDescription() { return description; }
    public String getFolderPath() { return folderPath; }
    public String getFolderTypeName() { return folderTypeName; }
    public String folderTypeDisplayName() { return folderTypeDisplayName; }
    public String getFolderTypeDisplayName() { return folderTypeDisplayName; }
}
