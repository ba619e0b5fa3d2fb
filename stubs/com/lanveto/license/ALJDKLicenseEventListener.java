// Stand-in for the Altair licence manager client (ALJDK, not available): only the members the PDM Connector calls.
package com.lanveto.license;

public interface ALJDKLicenseEventListener {

	public void onServerExit(int exitCode);
}
