package com.lanveto.hwec.plmxml.bindings;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for AccessIntentType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="AccessIntentType">
 *   &lt;complexContent>
 *     &lt;extension base="{http://www.plmxml.org/Schemas/PLMXMLSchema}AccessControlBase">
 *       &lt;attribute name="ownerRefs" type="{http://www.plmxml.org/Schemas/PLMXMLSchema}NmtokenAtomType" />
 *       &lt;attribute name="intent" type="{http://www.plmxml.org/Schemas/PLMXMLSchema}AccessIntentEnum" default="modifiable" />
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AccessIntentType")
public class AccessIntentType
    extends AccessControlBase
{

    /**
     * Several owner references are held in one attribute, separated by whitespace.
     */
    @XmlAttribute(name = "ownerRefs")
    protected List<String> ownerRefs;
    /**
     * Stays null when the attribute is absent, and marshalling then omits it. The getter reports
     * the schema default instead.
     */
    @XmlAttribute(name = "intent")
    protected AccessIntentEnum intent;

    /**
     * Gets the value of the ownerRefs property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the ownerRefs property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getOwnerRefs().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link String }
     * 
     * 
     */
    public List<String> getOwnerRefs() {
        // Lazily created. The returned list is live, so adding to it changes what gets marshalled.
        if (ownerRefs == null) {
            ownerRefs = new ArrayList<String>();
        }
        return this.ownerRefs;
    }

    /**
     * Gets the value of the intent property.
     * 
     * @return
     *     possible object is
     *     {@link AccessIntentEnum }
     *     
     */
    public AccessIntentEnum getIntent() {
        // Null maps to MODIFIABLE, matching the schema default. This getter never returns null,
        // and setIntent(null) restores the default.
        if (intent == null) {
            return AccessIntentEnum.MODIFIABLE;
        } else {
            return intent;
        }
    }

    /**
     * Sets the value of the intent property.
     * 
     * @param value
     *     allowed object is
     *     {@link AccessIntentEnum }
     *     
     */
    public void setIntent(AccessIntentEnum value) {
        this.intent = value;
    }

}
