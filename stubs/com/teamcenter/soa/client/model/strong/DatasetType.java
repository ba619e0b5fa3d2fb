// Stand-in for the Siemens Teamcenter SOA client (not available): only the members the PDM Connector calls.
package com.teamcenter.soa.client.model.strong;

import com.teamcenter.soa.client.model.ModelObject;
import com.teamcenter.soa.client.model.Type;
import com.teamcenter.soa.exceptions.NotLoadedException;

import java.util.Map;

public class DatasetType extends ModelObject {
    public DatasetType(Type type, String uid, Map<String, Object> properties) {
        super(type, uid, properties);
    }

    public String get_datasettype_name() throws NotLoadedException { return get("datasettype_name"); }

    public Tool[] get_list_of_tools() throws NotLoadedException { return get("list_of_tools"); }
}
