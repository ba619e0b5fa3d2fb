// Stand-in for the PDTec SDM public web-service client (de.pdtec.ws.sdmpublic, not available): only the members the PDM Connector calls.
package de.pdtec.ws.sdmpublic.structures;

/**
 * An SDM object (document) in a folder; fields and accessors share the values.
 */
public class PortalObjectInfo {

    public String id;
    public String name;
    public String typeName;
    public String typeDispName;
    public String folderId;
    public String description;
    public boolean isFile;
    public ContentVersionInfo lastContentVersion;

    public String id() { return id; }
    public String getId() { return id; }
    public String name() { return name; }
    public String getName() { return name; }
    public String getTypeName() { return typeName; }
    public String getTypeDispName() { return typeDispName; }
    public String getFolderId() { return folderId; }
    public String getDescription() { return description; }
    /** The latest file content of the object, or null if it has none. */
    public ContentVersionInfo getLastContentVersion() { return lastContentVersion; }
}
