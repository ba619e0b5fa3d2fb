/*
 * Wraps a license library handle to check product license tokens out and back in. Callers pass a
 * PDMConnectorLicenseInfo constant to setLicenseInfo, then call checkOutLicense, and later
 * checkInLicense. These settings, the chosen license file and the checked-out flag are static, so
 * all instances share them. checkOutLicense uses a license file beside the installation folder
 * when one exists and otherwise passes null, reports failures through the error handler, and on
 * success calls startCheck; featureExists asks the library whether a feature is present in a
 * license file.
 */
package com.lanveto.schemas.session;

import com.lanveto.hwec.common.PDMConnErrorHandler;
import com.lanveto.license.ALJDK;
import com.lanveto.license.ALJDKLicenseEventListener;

import java.io.File;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Handles check out and check in of HyperWorks Enterprise product license.
 *
 */
public class PDMConnLicensing implements ALJDKLicenseEventListener
{
	static Logger logger = LogManager.getLogger("com.lanveto.schemas");

	/**
	 * Owned by this instance; stays null if the library constructor throws.
	 */
	private ALJDK m_aljdkMgr = null;
	private static final String LICENSE_VERSION = "19.0";
	/**
	 * Static, so setLicenseInfo on any instance changes what every instance checks out.
	 */
	private static String m_licenseFeature = null;
	private static int m_numberOfTokens = 0;
	private static int n_mode;
	private static String m_licenseFile = null;
	/**
	 * Static, so each new instance's constructor resets it to false even while another instance
	 * holds a license.
	 */
	private static boolean b_isCheckedOut = false;

	/**
	 * Constructor
	 *
	 * @param errorHandler - Handler used to report errors.
	 */
	public PDMConnLicensing(PDMConnErrorHandler errorHandler)
	{
		try
		{
			logger.debug("Instantiate ALJDK object.");
			m_aljdkMgr = new ALJDK();
			b_isCheckedOut = false;
		}
		catch (Exception e)
		{
			logger.error(e.getLocalizedMessage());
			// Failure goes to the caller's handler, and m_aljdkMgr then stays null.
			errorHandler.ThrowError("Cannot start Altair HyperWorks License Manager.");
		}
	}

	/**
	 * Check out a license of the feature (product)
	 *
	 * @return int
	 */
	public int checkOutLicense(PDMConnErrorHandler errorHandler) throws Exception
	{
		// Requires setLicenseInfo first; otherwise the feature is null and the token count is 0.
		// The file found here is stored for the one-argument featureExists.
		m_licenseFile = getLicenseFile();
		int nRet = m_aljdkMgr.checkoutTokens(m_licenseFeature, LICENSE_VERSION, m_licenseFile, m_numberOfTokens, n_mode);

		// A nonzero result is a failure; when the library has no error text, the handler receives
		// a fixed message. cleanUp follows the report, and nRet is returned in both branches.
		if (nRet != 0) // error
		{
			if (m_aljdkMgr.getErrorString() == null)
			{
				errorHandler.ThrowError("Unable to open LMX library.");
			}
			else
			{
				errorHandler.ThrowError(m_aljdkMgr.getErrorString());
			}

			m_aljdkMgr.cleanUp();
		}
		else
		{
			m_aljdkMgr.startCheck();
			b_isCheckedOut = true;
		}

		return nRet;
	}

	public void checkInLicense() throws Exception
	{
		// Stops the check started at checkout, then checks in and cleans up, reversing the
		// checkout order.
		m_aljdkMgr.stopCheck();
		m_aljdkMgr.checkin();
		m_aljdkMgr.cleanUp();

		b_isCheckedOut = false;
	}

	/**
	 * @param licensingInfo
	 */
	public void setLicenseInfo(PDMConnectorLicenseInfo licensingInfo)
	{
		m_licenseFeature = licensingInfo.getLicenseFeature();
		m_numberOfTokens = licensingInfo.getTokenNumber();
		n_mode = licensingInfo.getLicenseMode();
	}

	/**
	 * @param strFeatureToCheck
	 * @return int
	 */
	public int featureExists(String strFeatureToCheck)
	{
		// Uses the file from the last checkOutLicense, which is null before any checkout; a result
		// of 0 means the feature was not found.
		logger.debug("Checking feature: \"" + strFeatureToCheck + "\" in license file \"" + m_licenseFile + "\"");
		int iRet = ALJDK.doesFeatureExist(strFeatureToCheck, LICENSE_VERSION, m_licenseFile);
		if (iRet == 0)
		{
			logger.debug("Feature: \"" + strFeatureToCheck + "\" does not exist in license file \"" + m_licenseFile + "\"");
		}
		else
		{
			logger.debug("Feature: \"" + strFeatureToCheck + "\" exists in license file \"" + m_licenseFile + "\"");
		}

		return iRet;
	}

	/**
	 * @param strLicenseFile
	 * @param strFeatureToCheck
	 * @return int
	 */
	public int featureExists(String strLicenseFile, String strFeatureToCheck)
	{
		logger.debug("Checking feature: \"" + strFeatureToCheck + "\" in license file \"" + strLicenseFile + "\"");
		int iRet = ALJDK.doesFeatureExist(strFeatureToCheck, LICENSE_VERSION, strLicenseFile);
		if (iRet == 0)
		{
			logger.debug("Feature: \"" + strFeatureToCheck + "\" does not exist in license file \"" + strLicenseFile + "\"");
		}
		else
		{
			logger.debug("Feature: \"" + strFeatureToCheck + "\" exists in license file \"" + strLicenseFile + "\"");
		}

		return iRet;
	}

	/**
	 * Looks in a security folder under the parent of the home directory from a system property,
	 * which must be set; for example, a home of /opt/app/v1 gives /opt/app/security plus the fixed
	 * file name.
	 */
	public String getLicenseFile()
	{
		String sTmpFile = null;

		// Looking for the license file in the installation folder
		File fileRoot = new File(System.getProperty("ALTAIR_HOME"));
		File fileVersionFolderRoot = fileRoot.getParentFile();

		String sPath = fileVersionFolderRoot.getPath();
		logger.info("Local license file search location: " + sPath);

		// Encoded spaces are restored only after the path is logged, so the log may still show
		// %20.
		sPath = sPath.replaceAll("%20", " ");

		/*
		 * First search for altair_lic.dat in \<version>\security folder
		 * If not found search is in the computers environment variables
		 *
		 */
		sTmpFile = sPath + File.separator + "security" + File.separator + "altair_lic.dat";

		logger.debug("Check if license file \"" + sTmpFile + "\" exists.");
		File tmpFile = new File(sTmpFile);
		if (tmpFile.exists())
		{
			logger.info("License file \"" + sTmpFile + "\" exists.");
			return sTmpFile;
		}
		else
		{
			logger.info("License file \"" + sTmpFile + "\" does not exist.");
		}

		logger.info("Using license settings, located in ALTAIR_LICENSE_PATH environment variable.");
		// The null result is passed to checkoutTokens as the license file; the log states that
		// settings then come from an environment variable.
		return null;
	}

	public boolean isCheckedOut()
	{
		return b_isCheckedOut;
	}

	/**
	 * Each constant fixes a feature name, token count and mode that setLicenseInfo copies into the
	 * shared static settings.
	 */
	public enum PDMConnectorLicenseInfo
    {
		EDATAMANAGER("EDataManager", 2000, ALJDK.LM_DUP_NONE), PARTNER0236("Partner0236", 29000, ALJDK.LM_DUP_NONE);

		private final String m_feature;
		private final int m_numOfTokens;
		private final int m_mode;

		/**
		 * @param feature
		 * @param tokenNumber
		 * @param licMode
		 */
		private PDMConnectorLicenseInfo(String feature, int tokenNumber, int licMode)
		{
			m_feature = feature;
			m_numOfTokens = tokenNumber;
			m_mode = licMode;

		}

		/**
		 * @return feature name
		 */
		public final String getLicenseFeature()
		{
			return this.m_feature;
		}

		/**
		 * @return token number
		 */
		public final int getTokenNumber()
		{
			return this.m_numOfTokens;
		}

		/**
		 * @return license mode
		 */
		public final int getLicenseMode()
		{
			return this.m_mode;
		}
	}

	@Override
    public void onServerExit(int exitCode)
	{
	}

	public ALJDK getALJDKInstance()
	{
		return m_aljdkMgr;
	}
}
