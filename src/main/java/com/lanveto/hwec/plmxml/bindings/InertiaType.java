package com.lanveto.hwec.plmxml.bindings;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for InertiaType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "InertiaType")
public class InertiaType
        extends PropertyBase {

    /**
     * Doubles in one whitespace-separated attribute; "1 0 0" reads as [1.0, 0.0, 0.0]. The count
     * is not checked here, and required is not enforced either.
     */
    @XmlAttribute(name = "value", required = true)
    protected List<Double> value;
    /**
     * Kept apart from value; no code here ties its length to that of the value list.
     */
    @XmlAttribute(name = "error")
    protected List<Double> error;
    /**
     * Plain string, not an IDREF, so unlike InstanceBase.unitRef it is never resolved to an
     * object.
     */
    @XmlAttribute(name = "unitRef")
    protected String unitRef;

    /**
     * Gets the value of the value property.
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a {@code set} method for the value property.
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getValue().add(newItem);
     * </pre>
     * <p>
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Double }
     */
    public List<Double> getValue() {
        // Null until first requested; afterwards the same live list is returned.
        if (value == null) {
            value = new ArrayList<Double>();
        }
        return this.value;
    }

    /**
     * Gets the value of the error property.
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a {@code set} method for the error property.
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getError().add(newItem);
     * </pre>
     * <p>
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Double }
     */
    public List<Double> getError() {
        if (error == null) {
            error = new ArrayList<Double>();
        }
        return this.error;
    }

    /**
     * Gets the value of the unitRef property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getUnitRef() {
        return unitRef;
    }

    /**
     * Sets the value of the unitRef property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setUnitRef(String value) {
        this.unitRef = value;
    }

}
