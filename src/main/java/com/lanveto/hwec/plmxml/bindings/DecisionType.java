package com.lanveto.hwec.plmxml.bindings;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * Decision choice
 * 
 * <p>Java class for DecisionType.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;simpleType name="DecisionType">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="noDecision"/>
 *     &lt;enumeration value="approve"/>
 *     &lt;enumeration value="reject"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "DecisionType")
@XmlEnum
public enum DecisionType {


    /**
     * No decision has yet been made 
     * 
     */
    @XmlEnumValue("noDecision")
    NO_DECISION("noDecision"),

    /**
     * Approved by the decider
     * 
     */
    @XmlEnumValue("approve")
    APPROVE("approve"),

    /**
     * Rejected by the decider
     * 
     */
    @XmlEnumValue("reject")
    REJECT("reject");
    private final String value;

    DecisionType(String v) {
        value = v;
    }

    /**
     * This returns the XML spelling, which differs from name(): NO_DECISION gives "noDecision".
     */
    public String value() {
        return value;
    }

    /**
     * Matching is exact and case-sensitive: "approve" gives APPROVE, but "APPROVE" throws. Any
     * unmatched string, including null, raises IllegalArgumentException.
     */
    public static DecisionType fromValue(String v) {
        for (DecisionType c: DecisionType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
