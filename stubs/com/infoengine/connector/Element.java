// Stand-in for the PTC Info*Engine JCA client (com.infoengine.connector, not available): only the members the PDM Connector calls.
package com.infoengine.connector;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One object of a task output: named attribute values.
 */
public class Element {

    private final Map<String, String> values = new LinkedHashMap<String, String>();

    /** The value of the attribute, or null if the element has no such attribute. */
    public String getValue(String name) {
        return values.get(name);
    }

    public void setValue(String name, String value) {
        values.put(name, value);
    }
}
