// Stand-in for the Siemens Teamcenter SOA client (not available): only the members the PDM Connector calls.
package com.teamcenter.soa.client.model;

import com.teamcenter.soa.exceptions.NotLoadedException;

import java.util.ArrayList;
import java.util.List;

/** A loaded property: a single value or an array (Object[]). */
public class Property {
    private final String name;
    private final Object value;

    public Property(String name, Object value) {
        this.name = name;
        this.value = value;
    }

    public Object getValue() { return value; }

    public ModelObject[] getModelObjectArrayValue() { return (ModelObject[]) value; }

    public String getDisplayableValue() {
        List<String> values = getDisplayableValues();
        return values.isEmpty() ? "" : values.get(0);
    }

    public List<String> getDisplayableValues() {
        List<String> values = new ArrayList<String>();
        if (value instanceof Object[]) {
            for (Object v : (Object[]) value)
                values.add(display(v));
        } else if (value != null) {
            values.add(display(value));
        }
        return values;
    }

    /**
     * Display strings are built locally here, unlike Teamcenter, which takes them from the server.
     */
    private static String display(Object v) {
        if (!(v instanceof ModelObject))
            return String.valueOf(v);
        try {
            return ((ModelObject) v).getPropertyDisplayableValue("object_string");
        } catch (NotLoadedException e) {
            return ((ModelObject) v).getUid();
        }
    }
}
