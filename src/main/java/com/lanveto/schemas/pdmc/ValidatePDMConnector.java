package com.lanveto.schemas.pdmc;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * Anonymous type (name = "") bound as the root element validatePDMConnector, so it can be
 * marshalled on its own.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "pdmUri"
})
@XmlRootElement(name = "validatePDMConnector")
public class ValidatePDMConnector {

    // Each entry becomes one repeated pdmUri element typed anyURI. The strings are not checked to
    // be valid URIs.
    @XmlSchemaType(name = "anyURI")
    protected List<String> pdmUri;
    // Required in the schema, but a null name is not rejected here.
    @XmlAttribute(required = true)
    protected String name;

    /**
     * Gets the value of the pdmUri property.
     * 
     * <p/>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the pdmUri property.
     * 
     * <p/>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getPdmUri().add(newItem);
     * </pre>
     * 
     * 
     * <p/>
     * Objects of the following type(s) are allowed in the list
     * {@link String }
     * 
     * 
     */
    public List<String> getPdmUri() {
        // Created on first access, so callers always get the live list, which is empty when no
        // pdmUri was present.
        if (pdmUri == null) {
            pdmUri = new ArrayList<String>();
        }
        return this.pdmUri;
    }

    /**
     * Gets the value of the name property.
     * 
     * @return
     *         possible object is
     *         {@link String }
     *         
     */
    public String getName() {
        return name;
    }

    /**
     * Sets the value of the name property.
     * 
     * @param value
     *            allowed object is
     *            {@link String }
     *            
     */
    public void setName(String value) {
        this.name = value;
    }

}
