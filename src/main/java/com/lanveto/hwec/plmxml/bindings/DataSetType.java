package com.lanveto.hwec.plmxml.bindings;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlList;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DataSetType")
public class DataSetType
    extends ManagedBase
{

    @XmlAttribute(name = "type", required = true)
    protected String type;
    @XmlAttribute(name = "memberRefs")
    @XmlList
    protected List<String> memberRefs;

    public void setType(String value) {
        this.type = value;
    }

    /**
     * Gets the value of the memberRefs property: the live list of the
     * "#id" references to the data set's members, kept as Strings.
     */
    @SuppressWarnings("unchecked")
    public List<Object> getMemberRefs() {
        if (memberRefs == null) {
            memberRefs = new ArrayList<String>();
        }
        return (List<Object>) (List<?>) this.memberRefs;
    }

}
