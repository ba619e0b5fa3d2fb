// Stand-in for the Siemens Teamcenter SOA client (not available): only the members the PDM Connector calls.
package com.teamcenter.soa.client.model.strong;

import com.teamcenter.soa.client.model.ModelObject;
import com.teamcenter.soa.client.model.Type;
import com.teamcenter.soa.exceptions.NotLoadedException;

import java.util.Map;

public class Item extends WorkspaceObject {
    public Item(Type type, String uid, Map<String, Object> properties) {
        super(type, uid, properties);
    }

    public ModelObject[] get_bom_view_tags() throws NotLoadedException { return get("bom_view_tags"); }

    public ModelObject[] get_revision_list() throws NotLoadedException { return get("revision_list"); }
}
