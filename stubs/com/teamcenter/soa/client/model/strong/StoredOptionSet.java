// Stand-in for the Siemens Teamcenter SOA client (not available): only the members the PDM Connector calls.
package com.teamcenter.soa.client.model.strong;

import com.teamcenter.soa.client.model.ModelObject;
import com.teamcenter.soa.client.model.Type;
import com.teamcenter.soa.exceptions.NotLoadedException;

import java.util.Map;

public class StoredOptionSet extends ModelObject {
    public StoredOptionSet(Type type, String uid, Map<String, Object> properties) {
        super(type, uid, properties);
    }

    public String get_object_string() throws NotLoadedException { return get("object_string"); }

    public ModelObject get_item_revision() throws NotLoadedException { return get("item_revision"); }
}
