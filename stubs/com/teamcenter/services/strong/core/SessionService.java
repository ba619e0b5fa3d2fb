// Stand-in for the Siemens Teamcenter SOA client (not available): only the members the PDM Connector calls.
package com.teamcenter.services.strong.core;

import com.teamcenter.schemas.soa._2006_03.exceptions.InvalidCredentialsException;
import com.teamcenter.schemas.soa._2006_03.exceptions.ServiceException;
import com.teamcenter.services.strong.core._2006_03.Session.GetGroupMembershipResponse;
import com.teamcenter.services.strong.core._2006_03.Session.GetTCSessionInfoResponse;
import com.teamcenter.services.strong.core._2006_03.Session.LoginResponse;
import com.teamcenter.soa.client.Connection;
import com.teamcenter.soa.client.ModelStore;
import com.teamcenter.soa.client.model.ErrorStack;
import com.teamcenter.soa.client.model.ModelObject;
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

    public LoginResponse login(String user, String password, String group, String role, String discriminator)
            throws InvalidCredentialsException {
        return login(user, password, group, role, null, discriminator);
    }

    /** Checks user, password and group/role membership against the store; the connection is then logged in. */
    public LoginResponse login(String user, String password, String group, String role, String locale, String discriminator)
            throws InvalidCredentialsException {
        // Locale and discriminator are ignored here, while the real login passes them to the
        // server.
        Object[] login = connection.getStore().login(user, password, group, role);
        ModelStore.Account account = (ModelStore.Account) login[0];
        LoginResponse response = new LoginResponse();
        response.serviceData = new ServiceData();
        response.user = account.user;
        response.groupMember = (GroupMember) login[1];
        connection.setLogin(account);
        return response;
    }

    public GetGroupMembershipResponse getGroupMembership() {
        GetGroupMembershipResponse response = new GetGroupMembershipResponse();
        response.groupMembers = loggedIn("getGroupMembership").members.toArray(new GroupMember[0]);
        response.serviceData = new ServiceData();
        return response;
    }

    public GetTCSessionInfoResponse getTCSessionInfo() {
        loggedIn("getTCSessionInfo");
        // Only serverVersion is filled in this stub; the real session info also carries user,
        // group and role.
        GetTCSessionInfoResponse response = new GetTCSessionInfoResponse();
        response.serverVersion = connection.getStore().getServerVersion();
        response.serviceData = new ServiceData();
        return response;
    }

    public ServiceData logout() throws ServiceException {
        if (connection.getAccount() == null)
            throw new ServiceException("The session is not logged in.");
        connection.setLogin(null);
        return new ServiceData();
    }

    private ModelStore.Account loggedIn(String operation) {
        if (connection.getAccount() == null)
            throw new IllegalStateException("SessionService." + operation + ": the session is not logged in.");
        return connection.getAccount();
    }

    public boolean setObjectPropertyPolicy(ObjectPropertyPolicy policy) {
        // The policy is only kept, and true is always returned; the real service sends it to the
        // server.
        this.objectPropertyPolicy = policy;
        return true;
    }

    /** The session works in the member's group from now on; refused when the member is not one of the logged-in user's. */
    public ServiceData setSessionGroupMember(GroupMember groupMember) throws ServiceException {
        if (!loggedIn("setSessionGroupMember").members.contains(groupMember))
            return ModelStore.failed("The group member " + groupMember.getUid() + " is not a membership of the logged-in user.");
        // Only membership is checked here, and the session itself does not change.
        return new ServiceData(new ErrorStack[0], new ModelObject[] { groupMember }, new String[0]);
    }
}
