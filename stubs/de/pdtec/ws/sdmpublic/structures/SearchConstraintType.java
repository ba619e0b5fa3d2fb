// Stand-in for the PDTec SDM public web-service client (de.pdtec.ws.sdmpublic, not available): only the members the PDM Connector calls.
package de.pdtec.ws.sdmpublic.structures;

public enum SearchConstraintType {
    /** Match with wildcards (* and ?). */
    Like
}
