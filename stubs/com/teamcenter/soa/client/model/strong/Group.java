// Stand-in for the Siemens Teamcenter SOA client (not available): only the members the PDM Connector calls.
package com.teamcenter.soa.client.model.strong;

import com.teamcenter.soa.client.model.Type;

import java.util.Map;

public class Group extends POM_group {
    public Group(Type type, String uid, Map<String, Object> properties) {
        super(type, uid, properties);
    }
}
