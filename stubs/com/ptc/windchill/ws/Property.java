// Stand-in for the PTC Windchill web-service object model (com.ptc.windchill.ws, not available): only the members the PDM Connector calls.
package com.ptc.windchill.ws;

/**
 * A name/value property of a {@link GenericBusinessObject}.
 */
public class Property {

    private String name;
    private String value;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
