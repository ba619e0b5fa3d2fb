// Stand-in for the Siemens Teamcenter SOA client (not available): only the members the PDM Connector calls.
package com.teamcenter.soa.client.model.strong;

import com.teamcenter.soa.client.model.ModelObject;
import com.teamcenter.soa.client.model.Type;
import com.teamcenter.soa.exceptions.NotLoadedException;

import java.util.Map;

public class GroupMember extends ModelObject {
    public GroupMember(Type type, String uid, Map<String, Object> properties) {
        super(type, uid, properties);
    }

    public String get_object_name() throws NotLoadedException { return get("object_name"); }

    public Group get_group() throws NotLoadedException { return get("group"); }
}
