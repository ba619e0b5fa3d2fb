// Stand-in for the PDTec SDM public web-service client (de.pdtec.ws.sdmpublic, not available): only the members the PDM Connector calls.
package de.pdtec.ws.sdmpublic.structures;

/**
 * An attribute value of a folder, with the attribute's display name.
 */
public class PortalAttrValue {

    public String attrDefDisplayName;
    public String value;

    public String getAttrDefDisplayName() { return attrDefDisplayName; }
    public String getValue() { return value; }
}
