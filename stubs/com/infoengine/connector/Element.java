// Stand-in for the PTC Info*Engine JCA client (com.infoengine.connector, not available): only the members the PDM Connector calls.
package com.infoengine.connector;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * One object of a task output: named attribute values, and the objects related to it (e.g. by a structure
 * expansion), by relation class and direction.
 */
public class Element {

    private final Map<String, String> values = new LinkedHashMap<String, String>();
    private final Map<String, List<Element>> related = new LinkedHashMap<String, List<Element>>();

    /** The value of the attribute, or null if the element has no such attribute. */
    public String getValue(String name) {
        return values.get(name);
    }

    public void setValue(String name, String value) {
        values.put(name, value);
    }

    /** The elements related to this one by the relation class in the direction ("uses", "usedBy"); empty if none. */
    public List<Element> getRelated(String relClass, String direction) {
        List<Element> elements = related.get(relClass + " " + direction);
        return elements == null ? new ArrayList<Element>() : elements;
    }

    public void addRelated(String relClass, String direction, Element element) {
        related.computeIfAbsent(relClass + " " + direction, k -> new ArrayList<Element>()).add(element);
    }
}
