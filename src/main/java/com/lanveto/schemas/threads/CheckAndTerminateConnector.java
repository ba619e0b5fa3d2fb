/*
 * Checks on a timer whether any parent process is still active, and stops the JVM when none is.
 * Before stopping, it checks back in any license the current session has checked out. The
 * constructor starts a Timer thread that runs the task after the delay and then repeatedly, poller
 * milliseconds apart.
 */
package com.lanveto.schemas.threads;

import com.lanveto.hwec.common.GenericUtils;
import com.lanveto.schemas.context.HWECBaseContextListener;
import com.lanveto.schemas.session.HWECSessionManager;
import com.lanveto.schemas.session.PDMConnLicensing;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class CheckAndTerminateConnector {
	
	static Logger logger = LogManager.getLogger("com.lanveto.schemas");
	Timer m_timer = null;
	
	public CheckAndTerminateConnector(long delay, long poller) {
		m_timer = new Timer();
		// Fixed-delay scheduling: the first run comes after delay ms, and each later run comes
		// poller ms after the previous one ends.
		m_timer.schedule(new CheckAndTerminateConnectorTask(), delay, poller);
	}
	
	
	class CheckAndTerminateConnectorTask extends TimerTask
	{
		public void run() {
			
			ArrayList<?> pidList = GenericUtils.updateActivePIdList();
			// A null list skips this round. Only an empty list means no parent is left and leads
			// to shutdown.
			if((pidList != null) && (pidList.size() == 0)) {
				HWECSessionManager sessionMgr = HWECBaseContextListener.GetAppSessionManager();
				if(sessionMgr != null && sessionMgr.getHWECSession() != null) {
					PDMConnLicensing licenseMgr = sessionMgr.getHWECSession().getLicenseMgr();
					// License check-in is tried only when a session exists and its license manager
					// reports a checkout.
					if ((licenseMgr != null) && (licenseMgr.isCheckedOut())) {
						// No active parent process, so check the license back in
						logger.debug("***** Checking in Altair HyperWorks licenses...");
						try {
							licenseMgr.checkInLicense();
							logger.info("***** Altair HyperWorks licenses are successfully checked in back to license pool.");
						}
						catch (Exception e) {
							logger.info("***** No active parent process found, using PDM Connector. Shutting down PDM Connector java service...");
							// If check-in fails, the process still exits here. If it succeeds,
							// control falls through to the exit below.
							System.exit(0);
						}
					}
				}				

				logger.info("***** No active parent process found, using PDM Connector. Shutting down PDM Connector java service...");
				// Reached whether or not a session or license was found, so an empty process list
				// always ends the JVM.
				System.exit(0);
			}
		}
	}

}
