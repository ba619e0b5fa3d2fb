// Stand-in for the Siemens Teamcenter SOA client (not available): only the members the PDM Connector calls.
package com.teamcenter.soa.client.model.strong;

import com.teamcenter.soa.client.model.ModelObject;
import com.teamcenter.soa.client.model.Type;
import com.teamcenter.soa.exceptions.NotLoadedException;

import java.util.Map;

public class Dataset extends WorkspaceObject {
    public Dataset(Type type, String uid, Map<String, Object> properties) {
        super(type, uid, properties);
    }

    public int get_revision_number() throws NotLoadedException { return Integer.parseInt(this.<String>get("revision_number")); }

    public ModelObject[] get_ref_list() throws NotLoadedException { return get("ref_list"); }

    public String[] get_ref_names() throws NotLoadedException { return get("ref_names"); }

    public ModelObject get_item_revision() throws NotLoadedException { return get("item_revision"); }
}
