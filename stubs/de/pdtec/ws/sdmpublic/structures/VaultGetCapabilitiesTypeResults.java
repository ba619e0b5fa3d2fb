// Stand-in for the PDTec SDM public web-service client (de.pdtec.ws.sdmpublic, not available): only the members the PDM Connector calls.
package de.pdtec.ws.sdmpublic.structures;

public class VaultGetCapabilitiesTypeResults {

    public boolean isIceVaultSupported;
    /** The iCE vault to create the file in (passed on to fileContentGetCreateUrlWithHash). */
    public String iceVault;
}
