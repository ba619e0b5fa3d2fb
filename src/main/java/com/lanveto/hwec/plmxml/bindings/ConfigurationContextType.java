/*
 * Binds a configuration context that carries a single required configId string.
 */
package com.lanveto.hwec.plmxml.bindings;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ConfigurationContextType")
public class ConfigurationContextType
    extends ManagedBase
{

    /**
     * Marked required, but nothing here enforces that, and a null value is left out when
     * marshalling.
     */
    @XmlAttribute(name = "configId", required = true)
    protected String configId;

    public String getConfigId() {
        return configId;
    }

    public void setConfigId(String value) {
        this.configId = value;
    }

}
