// Stand-in for the PTC Windchill web-service object model (com.ptc.windchill.ws, not available): only the members the PDM Connector calls.
package com.ptc.windchill.ws;

/**
 * A Windchill object: its unique id (ufid), its type and its properties in server order.
 */
public class GenericBusinessObject {

    private String ufid;
    private String typeIdentifier;
    private Property[] properties = new Property[0];

    public String getUfid() {
        return ufid;
    }

    public void setUfid(String ufid) {
        this.ufid = ufid;
    }

    /** The Windchill type, e.g. "wt.part.WTPart". */
    public String getTypeIdentifier() {
        return typeIdentifier;
    }

    public void setTypeIdentifier(String typeIdentifier) {
        this.typeIdentifier = typeIdentifier;
    }

    public Property[] getProperties() {
        return properties;
    }

    public void setProperties(Property[] properties) {
        this.properties = properties;
    }

    /** The value of the first property of that name, or null if there is none. */
    public String getPropertyValue(String name) {
        for (Property property : properties) {
            if (property.getName().equals(name)) {
                return property.getValue();
            }
        }
        return null;
    }
}
