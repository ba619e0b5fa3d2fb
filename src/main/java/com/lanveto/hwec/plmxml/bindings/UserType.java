/*
 * JAXB binding for a user record: a required userId, an optional personRef string and any number
 * of DisciplineRelation children, plus what OwnerBase maps. The relations are reached through a
 * lazily created live list, and the two attributes are plain strings.
 */
package com.lanveto.hwec.plmxml.bindings;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "UserType", propOrder = {
    "disciplineRelation"
})
public class UserType
    extends OwnerBase
{

    // Holds the relations in document order. getDisciplineRelation never returns null, and changes
    // made to the returned list are what get marshalled.
    @XmlElement(name = "DisciplineRelation")
    protected List<DisciplineRelationType> disciplineRelation;
    // The schema requires userId, but the getter returns null if it was never read or set.
    // personRef is plain text and is not resolved to an object by JAXB.
    @XmlAttribute(name = "userId", required = true)
    protected String userId;
    @XmlAttribute(name = "personRef")
    protected String personRef;

    public List<DisciplineRelationType> getDisciplineRelation() {
        if (disciplineRelation == null) {
            disciplineRelation = new ArrayList<DisciplineRelationType>();
        }
        return this.disciplineRelation;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String value) {
        this.userId = value;
    }

    public String getPersonRef() {
        return personRef;
    }

    public void setPersonRef(String value) {
        this.personRef = value;
    }

}
