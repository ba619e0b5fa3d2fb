// Stand-in for the Siemens Teamcenter SOA client (not available): only the members the PDM Connector calls.
package com.teamcenter.soa.common;

import java.util.HashMap;
import java.util.Map;

public class PolicyProperty {
    private final String name;
    private final Map<String, Boolean> modifiers = new HashMap<String, Boolean>();

    public PolicyProperty(String name) { this.name = name; }

    public void setModifier(String modifier, boolean value) { modifiers.put(modifier, value); }
}
