// Stand-in for the Siemens Teamcenter SOA client (not available): only the members the PDM Connector calls.
package com.teamcenter.soa.client.model.strong;

import com.teamcenter.soa.client.model.ModelObject;
import com.teamcenter.soa.client.model.Type;
import com.teamcenter.soa.exceptions.NotLoadedException;

import java.util.Map;

public class BOMLine extends ModelObject {
    public BOMLine(Type type, String uid, Map<String, Object> properties) {
        super(type, uid, properties);
    }

    public ModelObject[] get_bl_child_lines() throws NotLoadedException { return get("bl_child_lines"); }

    public ItemRevision get_bl_revision() throws NotLoadedException { return get("bl_revision"); }
}
