// Stand-in for the Siemens Teamcenter SOA client (not available): only the members the PDM Connector calls.
package com.teamcenter.services.strong.core;

import com.teamcenter.schemas.soa._2006_03.exceptions.InvalidCredentialsException;
import com.teamcenter.schemas.soa._2006_03.exceptions.ServiceException;
import com.teamcenter.services.strong.core._2006_03.Session.GetGroupMembershipResponse;
import com.teamcenter.services.strong.core._2006_03.Session.GetTCSessionInfoResponse;
import com.teamcenter.services.strong.core._2006_03.Session.LoginResponse;
import com.teamcenter.soa.client.Connection;
import com.teamcenter.soa.client.model.ServiceData;
import com.teamcenter.soa.client.model.strong.GroupMember;
import com.teamcenter.soa.common.ObjectPropertyPolicy;

public class SessionService {
    private final Connection connection;
    private ObjectPropertyPolicy objectPropertyPolicy;

    private SessionService(Connection connection) { this.connection = connection; }

    public static SessionService getService(Connection connection) {
        return new SessionService(connection);
    }

    private static UnsupportedOperationException noServer(String method) {
        return new UnsupportedOperationException("SessionService." + method + ": no Teamcenter server in this stand-in");
    }

    public LoginResponse login(String user, String password, String group, String role, String discriminator)
            throws InvalidCredentialsException {
        throw noServer("login");
    }

    public LoginResponse login(String user, String password, String group, String role, String locale, String discriminator)
            throws InvalidCredentialsException {
        throw noServer("login");
    }

    public GetGroupMembershipResponse getGroupMembership() { throw noServer("getGroupMembership"); }

    public GetTCSessionInfoResponse getTCSessionInfo() { throw noServer("getTCSessionInfo"); }

    public ServiceData logout() throws ServiceException { throw noServer("logout"); }

    public boolean setObjectPropertyPolicy(ObjectPropertyPolicy policy) {
        this.objectPropertyPolicy = policy;
        return true;
    }

    public ServiceData setSessionGroupMember(GroupMember groupMember) throws ServiceException {
        throw noServer("setSessionGroupMember");
    }
}
