package com.lanveto.hwec.plmxml.bindings;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * Relationship between discipline and discipline levels
 *         
 * 
 * <p>Java class for DisciplineRelationType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="DisciplineRelationType">
 *   &lt;complexContent>
 *     &lt;extension base="{http://www.plmxml.org/Schemas/PLMXMLSchema}IdBase">
 *       &lt;attribute name="disciplineRef" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="level" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DisciplineRelationType")
public class DisciplineRelationType
    extends IdBase
{

    /**
     * Both values are plain strings with no resolution or validation. disciplineRef is not turned
     * into an object as an IDREF would be, and level is free text. A reference to a missing
     * discipline or an unknown level is therefore kept as is, and either value may be null when
     * its attribute was absent.
     */
    @XmlAttribute(name = "disciplineRef")
    protected String disciplineRef;
    @XmlAttribute(name = "level")
    protected String level;

    /**
     * Gets the value of the disciplineRef property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDisciplineRef() {
        return disciplineRef;
    }

    /**
     * Sets the value of the disciplineRef property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDisciplineRef(String value) {
        this.disciplineRef = value;
    }

    /**
     * Gets the value of the level property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getLevel() {
        return level;
    }

    /**
     * Sets the value of the level property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setLevel(String value) {
        this.level = value;
    }

}
