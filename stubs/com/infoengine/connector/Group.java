// Stand-in for the PTC Info*Engine JCA client (com.infoengine.connector, not available): only the members the PDM Connector calls.
package com.infoengine.connector;

import java.util.ArrayList;
import java.util.List;

/**
 * The output collection of a task: a list of elements.
 */
public class Group {

    private final List<Element> elements = new ArrayList<Element>();

    public int getElementCount() {
        return elements.size();
    }

    public Element getElementAt(int index) {
        return elements.get(index);
    }

    public void addElement(Element element) {
        elements.add(element);
    }
}
