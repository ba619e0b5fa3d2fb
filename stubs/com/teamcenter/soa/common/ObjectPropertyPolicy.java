// Stand-in for the Siemens Teamcenter SOA client (not available): only the members the PDM Connector calls.
package com.teamcenter.soa.common;

import java.util.ArrayList;
import java.util.List;

public class ObjectPropertyPolicy {
    private final List<PolicyType> types = new ArrayList<PolicyType>();

    public void addType(PolicyType type) { types.add(type); }

    public void addType(String typeName, String[] propertyNames) {
        PolicyType type = new PolicyType(typeName);
        if (propertyNames != null)
            for (String p : propertyNames)
                type.addProperty(new PolicyProperty(p));
        types.add(type);
    }
}
