/*
 * Resolves a Teamcenter server's TC SOA version for a request. The static method opens a Session,
 * reads the server's major version, maps it through Constants.getTcSoaVersion and logs out again.
 * A failed login is reported to a PDMConnErrorHandler, whose fault info is set on the response in
 * both cases. A lazily created singleton is also offered through getInstance.
 */
package com.lanveto.schemas.tcuni.soa;

import com.lanveto.hwec.common.PDMConnErrorHandler;
import com.lanveto.schemas.pdmc.FaultInfo;
import com.lanveto.schemas.pdmc.GenericRequest;
import com.lanveto.schemas.pdmc.GenericResponse;
import com.lanveto.schemas.pdmc.Property;
import com.lanveto.schemas.tcuni.Session;
import com.teamcenter.soa.client.Connection;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class VersionInfo  {	    	
    static Logger logger =LogManager.getLogger("com.lanveto.schemas");
	
	private VersionInfo(){}

    /**
     * The JVM builds INSTANCE only when getInstance first touches this holder, and class
     * initialization makes that single creation thread-safe.
     */
    private static class VersionInfoWrapper {
        static VersionInfo INSTANCE = new VersionInfo();
    }

    public static VersionInfo getInstance() {
        return VersionInfoWrapper.INSTANCE;
    }
	
	/** Logs in to Teamcenter with the URL, user name and password from the request
	 * and returns the matching TC SOA version as the "serverversion" property.
	 * 
	 * @param request
	 * @return GenericResponse
	 */
	public synchronized static GenericResponse getTeamcenterServerVersion(GenericRequest request) {
		GenericResponse response = new GenericResponse();
		PDMConnErrorHandler errHan = new PDMConnErrorHandler();
		Session session = null;
		Connection connId = null;
		
		// The first entry of getMoreParameters must hold at least three properties, in the order
		// URL, user name, password. A missing entry or fewer properties makes the list access
		// throw.
		String teamcenterUrl = request.getMoreParameters().get(0).getProperties().get(0).getValue();
		String username = request.getMoreParameters().get(0).getProperties().get(1).getValue();
		String password = request.getMoreParameters().get(0).getProperties().get(2).getValue();
		
		session = new Session(teamcenterUrl,"","",errHan);
		connId = session.login(username, password, "", "", null, "SoaAppX");
		if(connId != null) {
            logger.debug("TeamCenter SOA toolkit version: " +session.getServerVersion());
            logger.debug("TeamCenter SOA toolkit version (major): " +session.getServerMajorVersion());
            
            String tcsoa = Constants.getTcSoaVersion(session.getServerMajorVersion());
            
            Property res = new Property();
            res.setName("serverversion");
            res.setValue(tcsoa);
            response.getMoreParameters().add(res);
			
			session.logout(connId);
		} else {
			errHan.ThrowError("Unable to connect to TeamCenter. Cannot identify TeamCenter version.");
		}
		
		// This runs after both branches, so a successful call also carries whatever the handler
		// recorded as its fault.
		FaultInfo faultInfo = new FaultInfo();
		response.setFault(errHan.PopulateFaultInfo(faultInfo));
		
		return response;
	}
	
}
