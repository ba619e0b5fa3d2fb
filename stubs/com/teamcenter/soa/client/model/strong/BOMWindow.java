// Stand-in for the Siemens Teamcenter SOA client (not available): only the members the PDM Connector calls.
package com.teamcenter.soa.client.model.strong;

import com.teamcenter.soa.client.model.ModelObject;
import com.teamcenter.soa.client.model.Type;
import com.teamcenter.soa.exceptions.NotLoadedException;

import java.util.Map;

public class BOMWindow extends ModelObject {
    public BOMWindow(Type type, String uid, Map<String, Object> properties) {
        super(type, uid, properties);
    }

    public BOMLine get_top_line() throws NotLoadedException { return get("top_line"); }
}
