package com.lanveto.hwec.plmxml.bindings;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * Represents the Project in PLM XML.
 * 
 * <p>Java class for ProjectType complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ProjectType")
public class ProjectType
    extends ManagedBase
{

    /**
     * Marked required, but the setter accepts null and nothing in this class enforces the rule.
     */
    @XmlAttribute(name = "projectId", required = true)
    protected String projectId;
    /**
     * Written as one space-separated attribute, so an entry containing a space comes back as two
     * entries after a round trip.
     */
    @XmlAttribute(name = "team")
    protected List<String> team;

    /**
     * Gets the value of the projectId property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getProjectId() {
        return projectId;
    }

    /**
     * Sets the value of the projectId property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setProjectId(String value) {
        this.projectId = value;
    }

    /**
     * Gets the value of the team property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the team property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getTeam().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link String }
     * 
     * 
     */
    public List<String> getTeam() {
        // Lazily created live list; add to it directly, since there is no setter.
        if (team == null) {
            team = new ArrayList<String>();
        }
        return this.team;
    }

}
