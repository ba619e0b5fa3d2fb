package com.lanveto.schemas.tcuni;

import com.lanveto.hwec.common.PDMConnErrorHandler;
import com.lanveto.schemas.context.HWECBaseContextListener;
import com.lanveto.schemas.session.HWECSession;
import com.lanveto.schemas.session.HWECSessionManager;
import com.lanveto.schemas.tcuni.soa.Constants;
import com.teamcenter.schemas.soa._2006_03.exceptions.InvalidCredentialsException;
import com.teamcenter.schemas.soa._2006_03.exceptions.ServiceException;
import com.teamcenter.services.strong.core.SessionService;
import com.teamcenter.soa.client.Connection;
import com.teamcenter.soa.client.model.ServiceData;
import com.teamcenter.soa.client.model.strong.GroupMember;
import com.teamcenter.soa.client.model.strong.User;
import com.teamcenter.soa.common.ObjectPropertyPolicy;
import com.teamcenter.soa.common.Version;
import com.teamcenter.soa.exceptions.CanceledOperationException;

import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Holds one Teamcenter connection, its credential manager and listeners, and the user, group and
 * server data gathered at login.
 */
public class Session
{
    static Logger logger = LogManager.getLogger("com.lanveto.schemas");  
	/**
	 * This is shared across instances and overwritten by each new Session, so getConnection
	 * returns the most recently constructed one.
	 */
	private static Connection connection;
	private static AppXCredentialManager credentialManager;	
	// Connection and credential manager owned by this session
	private Connection m_connection;
	private AppXCredentialManager m_credentialManager;
	/**
	 * Guarded by the Session.class lock.
	 */
	private static boolean requestListenerAdded = false;
	// Store default group info for a user
	private GroupMember m_defaultGroupMember;
	private User m_currentUser;
	private GroupMember[] m_groupMembers;
	// SessionService reference
	private SessionService m_sessionService;
	private String m_serverVersion;
	private int m_serverMajorVersion;

        public Session(String host, String cOrp, String usr, PDMConnErrorHandler handler)
	{
          logger.debug("Entering Teamcenter Session");

		logger.debug("host: " + host);
                m_credentialManager = new AppXCredentialManager();

                logger.debug("Credential Manager instance: " + m_credentialManager.toString());

                
                // Create the connection
                String protocol = (host.startsWith("http")) ? "HTTP" : "IIOP";
                // A host starting with "http" (including "https") uses HTTP, and anything else
                // uses IIOP.
                m_connection = new Connection(host, m_credentialManager, "REST", protocol);
                connection = m_connection;
                logger.debug("Teamcenter connection instance: " + m_connection.toString());
                
                // Now, get the client data from the newly established connection.  It is faster to make
                // one call get them all rather than call individual getter methods for each value.
                Map<String, String> clientInfo = m_connection.getClientSessionState();
                
                // Not all Teamcenter applications supply the client version which uniquely identifies the client
                // model information.  Getting it from an established connection is reliable though not as fast 
                // as using a getter to extract it from the client session state map.
                if (clientInfo.containsKey("clientVersion"))
                {
                    logger.info("Teamcenter Client Model version: " + clientInfo.get("clientVersion"));
                }
                else
                {
                    Version clientVersion = m_connection.getClientVersion();
                    logger.info(
                        "Teamcenter Client Model version: "
                            + clientVersion.major
                            + "."
                            + clientVersion.minor
                            + "."
                            + clientVersion.maintenance);
                }
                
                // If your application happens to supply additional information about the client, the mapping
                // between the fields and their associated data is stored in the client state session map.  
                // Here we will request the "clientID" and the "clientIP" strings for extra output.
                if (clientInfo.containsKey("clientID"))
                {
                    logger.info("Client ID: " + clientInfo.get("clientID"));
                }
                if (clientInfo.containsKey("clientIP"))
                {
                    logger.info("Client IP: " + clientInfo.get("clientIP"));
                }                

                // Add your exception handler to the connection's ExceptionHandlerManager.
                m_connection.setExceptionHandler(new AppXExceptionHandler(handler));

                // Add your partial error listener which will be notified when a
                // PartialError is returned in a ServiceData.
                m_connection.getModelManager().addPartialErrorListener(new AppXPartialErrorListener(handler));

                // This listener will be notified when an ModelObject is updated.
                m_connection.getModelManager().addChangeListener(new AppXUpdateObjectListener());

                // This listener will be notied when an ModelObject is deleted.
                m_connection.getModelManager().addDeleteListener(new AppXDeletedObjectListener());

                // This RequestListener will be notified of service requests.
                synchronized (Session.class)
                {
                    if (!requestListenerAdded)
                    {
                        Connection.addRequestListener(new AppXRequestListener());
                        requestListenerAdded = true;
                    }
                }
                
                
		m_sessionService = SessionService.getService(m_connection);
		logger.debug("Leaving Teamcenter Session");
	}
	
        /**
        * Return TC connection instance
        * @return The TC connection
        */
	public static Connection getConnection()
	{
		// Requires a Session to have been constructed first. Until then, connection is null and
		// this line throws NullPointerException.
		logger.debug("Return TC connection instance: " + connection.toString());
		return connection;
	}
	
	/**
	 * Establish a login session between HWEC and the server
	 * @param usr
	 * @param pass
	 * @param grp
	 * @param role
	 * @param loc
	 * @param discrim
	 * @return The SOA connection
	 */
	public synchronized Connection login(String usr, String pass, String grp, String role, String loc, String discrim)
	{
		logger.debug("Entering Teamcenter login. Input data:");
                logger.debug("    name: " + usr);
		logger.debug("    password: ***");
		logger.debug("    group: " + grp);
		logger.debug("    role: " + role);
		logger.debug("    locale: " + loc);
                logger.debug("    discriminator: " + discrim);
		
		PDMConnErrorHandler handler = new PDMConnErrorHandler();
		
		try 
		{			
			com.teamcenter.services.strong.core._2006_03.Session.LoginResponse resp = null;
			// Only the 9.1 branch omits the locale. Every other version uses the six-argument
			// login.
			if(Constants.isTcSoaVersion91())
				resp = m_sessionService.login(usr, pass, grp, role, discrim);
			else if(Constants.isTcSoaVersion112())
				resp = m_sessionService.login(usr, pass, grp, role, loc, discrim);
			else
				resp = m_sessionService.login(usr, pass, grp, role, loc, discrim);
			
			ServiceData output = resp.serviceData;
			String msg = "";
			
			if (output.sizeOfPartialErrors() > 0) {
				for (int ii = 0; ii < output.sizeOfPartialErrors(); ii++) {
					 msg += output.getPartialError(ii).getMessages()[0] + "\n"; 
				}
			}
			
			m_defaultGroupMember = resp.groupMember;
			m_currentUser = resp.user;
			// These extra server calls depend on the session created by the login above, so they
			// must follow it.
			m_groupMembers = m_sessionService.getGroupMembership().groupMembers;
			m_serverVersion = m_sessionService.getTCSessionInfo().serverVersion;
			m_serverMajorVersion = m_connection.getServerVersion().major;
			
            logger.info("Teamcenter Server Model version: " + m_serverVersion);
            logger.debug("Leaving Teamcenter login");
			
			return m_connection;
        } catch (Exception ex) {
        	// The unknown-group failure is detected by matching message text and gets its own
        	// error code. Any other failure gets the generic one. Either way the method returns
        	// null.
        	if(ex.getLocalizedMessage().toLowerCase().contains("given group is unknown"))
        		handler.SetError(PDMConnErrorHandler.PDMConnErrorCodes.PDMCONN_ERROR_INVALID_USERGROUP, ex.getLocalizedMessage());
        	else
        		handler.SetError(ex.getLocalizedMessage());
        	logger.error("Teamcenter Connection token is null.");
        }
		
		return null;
	}

	/**
	 * This will prompt the user for credentials from within the application.  It requires 
	 * the proper implementation of the promptForCredentials method and catching the exceptions
	 */
	public synchronized Connection loginInteractive()
	{
		String credentials[] = null;
		try
		{
			// The array is read as user, password, group, role, locale and discriminator, so it
			// needs at least six entries.
			credentials = m_credentialManager.promptForCredentials();
                        
			// The loop repeats until a login succeeds or the credential manager cancels. Only
			// InvalidCredentialsException triggers a new prompt.
			while (true)
			{
				try
				{
					String usr = credentials[0];
					String pw = credentials[1];					
					String grp = credentials[2];
					String role = credentials[3];
					String loc = credentials[4];
                    String discrim = credentials[5];
					m_sessionService.login(usr, pw, grp, role, loc, discrim);

					// We have a successful login, so break out of this loop
					break;
				}
				// If the login attempt fails, ask for new credentials.
				catch (InvalidCredentialsException e)
				{
					credentials = m_credentialManager.getCredentials(e);
				}
			}
		}
		// This will cancel the attempt to try to login.
		catch (CanceledOperationException e)
		{
			return null;
		}
		
		return m_connection;
	}

	/**
	 * This logs out the given connection, which need not be this session's own. A ServiceException
	 * from logout is ignored.
	 */
	public synchronized void logout(Connection inputConnection)
	{
        SessionService sessionService = SessionService.getService(inputConnection);

        try
        {       	
            sessionService.logout();
        }
        catch (ServiceException e)
        {
        }
	}
	
	/**
	 * Resolves the application session id to a PDM session id and then to a connection. If any
	 * step is missing, the error goes to a new handler and null is returned.
	 */
	public static synchronized Connection getConnectonToken(String sessionId)
	{
        HWECSessionManager sessionMgr = HWECBaseContextListener.GetAppSessionManager();
        if(sessionMgr == null)
        {
        	PDMConnErrorHandler handler = new PDMConnErrorHandler();
        	handler.ThrowError(PDMConnErrorHandler.PDMConnErrorCodes.PDMCONN_ERROR_PDM_SESSION_IS_NULL);
        	return null;
        }
        
        HWECSession appSession = sessionMgr.HWECSessionLookup(sessionId);
        if(appSession == null)
        {
        	PDMConnErrorHandler handler = new PDMConnErrorHandler();
        	handler.ThrowError(PDMConnErrorHandler.PDMConnErrorCodes.PDMCONN_ERROR_INVALID_CONNECTION_TOKEN);
        	return null;
        }
        
        Object PdmSessionId = sessionMgr.GetPDMSessionId(appSession);
        if(PdmSessionId == null)
        {
        	PDMConnErrorHandler handler = new PDMConnErrorHandler();
        	handler.ThrowError(PDMConnErrorHandler.PDMConnErrorCodes.PDMCONN_ERROR_INVALID_CONNECTION_TOKEN);
        	return null;
        }
        
        Connection conn = (Connection) sessionMgr.GetPDMConnectionId(PdmSessionId);
        if(conn == null)
        {
        	PDMConnErrorHandler handler = new PDMConnErrorHandler();
        	handler.ThrowError(PDMConnErrorHandler.PDMConnErrorCodes.PDMCONN_ERROR_INVALID_CONNECTION_TOKEN);
        	return null;
        }
        
        return conn;	
	}
	
	/**
	 * Returns group info for a user
	 * @return Group Info
	 */
	public synchronized GroupMember[] getGroupInfo(){
		return m_groupMembers;
	}
	
	public GroupMember getDefaultGroupMember(){
		return m_defaultGroupMember;
	}
	
	public User getCurrentUserInfo(){
		return m_currentUser;
	}
	
	public void setDefaultGroupMember(GroupMember member){
		this.m_defaultGroupMember = member;
	}

	public SessionService getSessionService()
	{
		return m_sessionService;
	}
	
	/** 
	 * Set the Teamcenter object property policy.
	 * Note this method does not support setting reference policy. 
	 */
	public void setObjectPolicy(String type, String[] props)
	{		
		// The policy sent holds only the given type and its properties.
		ObjectPropertyPolicy prefs = new ObjectPropertyPolicy();
		prefs.addType(type, props);
		m_sessionService.setObjectPropertyPolicy(prefs);
	}
	
	public String getServerVersion(){
		return m_serverVersion;
	}
	
	public int getServerMajorVersion(){
		return m_serverMajorVersion;
	}
}
