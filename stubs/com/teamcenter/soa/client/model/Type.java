// Stand-in for the Siemens Teamcenter SOA client (not available): only the members the PDM Connector calls.
package com.teamcenter.soa.client.model;

import java.util.Hashtable;

public class Type {
    private final String name;
    private final String className;
    private final Hashtable<String, String> propDescs;

    /** propDescs: property name to its display name */
    public Type(String name, String className, Hashtable<String, String> propDescs) {
        this.name = name;
        this.className = className;
        this.propDescs = propDescs;
    }

    public String getName() { return name; }

    public String getClassName() { return className; }

    /**
     * Teamcenter maps names to PropertyDescription objects; this stub maps them to plain strings.
     */
    public Hashtable<String, String> getPropDescs() { return propDescs; }
}
