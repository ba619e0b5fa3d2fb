// Stand-in for the PDTec SDM public web-service client (de.pdtec.ws.sdmpublic, not available): only the members the PDM Connector calls.
package de.pdtec.ws.sdmpublic.structures;

/**
 * Searchable fields; the query criteria names (localized via the resource bundle) must equal these names.
 */
public enum FindFieldType {
    Name,
    Description
}
