// Stand-in for the Siemens Teamcenter SOA client (not available): only the members the PDM Connector calls.
package com.teamcenter.soa.common;

import java.util.ArrayList;
import java.util.List;

public class PolicyType {
    private final String name;
    private final List<PolicyProperty> properties = new ArrayList<PolicyProperty>();

    public PolicyType(String name) { this.name = name; }

    public void addProperty(PolicyProperty property) { properties.add(property); }
}
