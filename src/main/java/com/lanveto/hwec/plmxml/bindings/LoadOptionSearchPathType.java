package com.lanveto.hwec.plmxml.bindings;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "LoadOptionSearchPathType")
public class LoadOptionSearchPathType {

    /**
     * The path attribute is required, yet the field holds null until it is set or read in.
     */
    @XmlAttribute(name = "path", required = true)
    protected String path;
    @XmlAttribute(name = "recursive")
    protected Boolean recursive;

    /**
     * Gets the value of the path property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getPath() {
        return path;
    }

    /**
     * Sets the value of the path property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setPath(String value) {
        this.path = value;
    }

    /**
     * Gets the value of the recursive property.
     * 
     */
    public boolean isRecursive() {
        // An absent recursive attribute reads as false. The field itself stays null, so output
        // omits the attribute until setRecursive is called with a value.
        if (recursive == null) {
            return false;
        } else {
            return recursive;
        }
    }

    /**
     * Sets the value of the recursive property.
     * 
     */
    public void setRecursive(Boolean value) {
        this.recursive = value;
    }

}
