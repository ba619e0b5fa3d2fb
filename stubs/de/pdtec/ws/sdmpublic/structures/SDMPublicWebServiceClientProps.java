// Stand-in for the PDTec SDM public web-service client (de.pdtec.ws.sdmpublic, not available): only the members the PDM Connector calls.
package de.pdtec.ws.sdmpublic.structures;

/**
 * Settings of an SDMPublicWebServiceClient.
 */
public class SDMPublicWebServiceClientProps {

    /** URL of the SDM public web service. */
    public String url;
}
