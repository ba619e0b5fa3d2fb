// Stand-in for the Altair licence manager client (ALJDK, not available): only the members the PDM Connector calls.
// It never grants a licence: every checkout is refused and no feature exists.
package com.lanveto.license;

public class ALJDK {

	public static final int LM_DUP_NONE = 0;

	private static final String NO_LICENSE = "No license available: the Altair license manager is not present, checkout refused.";

	public ALJDK() {
	}

	/**
	 * Always refuses.
	 * @return non-zero (error)
	 */
	public int checkoutTokens(String feature, String version, String licFile, int tokens, int mode) {
		return -1;
	}

	public String getErrorString() {
		return NO_LICENSE;
	}

	/**
	 * @return 0: the feature does not exist
	 */
	public static int doesFeatureExist(String feature, String version, String licFile) {
		return 0;
	}

	public void cleanUp() {
	}

	public void startCheck() {
	}

	public void stopCheck() {
	}

	public void checkin() {
	}
}
