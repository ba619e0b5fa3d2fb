// Stand-in for the Siemens Teamcenter SOA client (not available): only the members the PDM Connector calls.
package com.teamcenter.soa.client.model;

import com.teamcenter.soa.exceptions.NotLoadedException;

import java.util.List;
import java.util.Map;

/** A server object: uid, type and the properties loaded so far (name to value). */
public class ModelObject {
    private final Type type;
    private final String uid;
    private final Map<String, Object> properties;

    public ModelObject(Type type, String uid, Map<String, Object> properties) {
        this.type = type;
        this.uid = uid;
        this.properties = properties;
    }

    public String getUid() { return uid; }

    public Type getTypeObject() { return type; }

    public Property getPropertyObject(String name) throws NotLoadedException {
        if (!properties.containsKey(name))
            throw new NotLoadedException("Property " + name + " of " + uid + " is not loaded.");
        return new Property(name, properties.get(name));
    }

    public String getPropertyDisplayableValue(String name) throws NotLoadedException {
        return getPropertyObject(name).getDisplayableValue();
    }

    public List<String> getPropertyDisplayableValues(String name) throws NotLoadedException {
        return getPropertyObject(name).getDisplayableValues();
    }

    /** Value of a loaded property, for the typed getters of the strong classes. */
    protected <T> T get(String name) throws NotLoadedException {
        @SuppressWarnings("unchecked")
        T value = (T) getPropertyObject(name).getValue();
        return value;
    }
}
