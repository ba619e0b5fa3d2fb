/*
 * Binds a connection that links two objects by reference, with an optional type label and an
 * optional Parameters child element. Every member is a plain getter or setter over a field that
 * JAXB reads and writes directly.
 */
package com.lanveto.hwec.plmxml.bindings;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ProductDependencyType", propOrder = {
    "parameters"
})
public class ProductDependencyType
    extends ConnectionBase
{

    // This is the only child element; the other three members are attributes.
    @XmlElement(name = "Parameters")
    protected UserDataType parameters;
    @XmlAttribute(name = "type")
    protected String type;
    // Both references are declared required in the binding, but the setters accept any value,
    // including null.
    @XmlAttribute(name = "slaveRef", required = true)
    protected String slaveRef;
    @XmlAttribute(name = "masterRef", required = true)
    protected String masterRef;

    public UserDataType getParameters() {
        return parameters;
    }

    public void setParameters(UserDataType value) {
        this.parameters = value;
    }

    public String getType() {
        return type;
    }

    public void setType(String value) {
        this.type = value;
    }

    public String getSlaveRef() {
        return slaveRef;
    }

    public void setSlaveRef(String value) {
        this.slaveRef = value;
    }

    public String getMasterRef() {
        return masterRef;
    }

    public void setMasterRef(String value) {
        this.masterRef = value;
    }

}
