package com.lanveto.hwec.plmxml.bindings;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "LoadOptionSearchPathsType", propOrder = {
    "searchPath"
})
public class LoadOptionSearchPathsType
    extends IdBase
{

    // SearchPath elements may repeat and keep their document order in this list.
    @XmlElement(name = "SearchPath")
    protected List<LoadOptionSearchPathType> searchPath;
    // location has no default, so getLocation returns null when the attribute is absent.
    @XmlAttribute(name = "location")
    protected LoadOptionSearchPathsLocationType location;

    /**
     * Gets the value of the searchPath property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the searchPath property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getSearchPath().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link LoadOptionSearchPathType }
     * 
     * 
     */
    public List<LoadOptionSearchPathType> getSearchPath() {
        // The list is created on first read, so this getter never returns null. Callers add to or
        // clear the live list directly, since there is no setter. An empty list writes no
        // SearchPath elements.
        if (searchPath == null) {
            searchPath = new ArrayList<LoadOptionSearchPathType>();
        }
        return this.searchPath;
    }

    /**
     * Gets the value of the location property.
     * 
     * @return
     *     possible object is
     *     {@link LoadOptionSearchPathsLocationType }
     *     
     */
    public LoadOptionSearchPathsLocationType getLocation() {
        return location;
    }

    /**
     * Sets the value of the location property.
     * 
     * @param value
     *     allowed object is
     *     {@link LoadOptionSearchPathsLocationType }
     *     
     */
    public void setLocation(LoadOptionSearchPathsLocationType value) {
        this.location = value;
    }

}
