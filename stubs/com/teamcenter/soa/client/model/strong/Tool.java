// Stand-in for the Siemens Teamcenter SOA client (not available): only the members the PDM Connector calls.
package com.teamcenter.soa.client.model.strong;

import com.teamcenter.soa.client.model.ModelObject;
import com.teamcenter.soa.client.model.Type;
import com.teamcenter.soa.exceptions.NotLoadedException;

import java.util.Map;

public class Tool extends ModelObject {
    public Tool(Type type, String uid, Map<String, Object> properties) {
        super(type, uid, properties);
    }

    public String get_current_name() throws NotLoadedException { return get("current_name"); }

    public String[] get_input_formats() throws NotLoadedException { return get("input_formats"); }
}
