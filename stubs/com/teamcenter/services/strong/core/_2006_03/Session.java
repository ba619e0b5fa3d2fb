// Stand-in for the Siemens Teamcenter SOA client (not available): only the members the PDM Connector calls.
package com.teamcenter.services.strong.core._2006_03;

import com.teamcenter.soa.client.model.ServiceData;
import com.teamcenter.soa.client.model.strong.GroupMember;
import com.teamcenter.soa.client.model.strong.User;

public interface Session {
    class LoginResponse {
        public ServiceData serviceData;
        public GroupMember groupMember;
        public User user;
    }

    class GetGroupMembershipResponse {
        public GroupMember[] groupMembers = new GroupMember[0];
        public ServiceData serviceData;
    }

    class GetTCSessionInfoResponse {
        public String serverVersion;
        public ServiceData serviceData;
    }
}
