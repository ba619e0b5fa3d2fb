/*
 * Binds each permitted XML string of the GDERelationshipType schema enumeration to a Java constant
 * and converts between the two. Each constant stores its exact schema spelling, which value()
 * returns for output and fromValue() searches to turn text back into a constant.
 */
package com.lanveto.hwec.plmxml.bindings;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for GDERelationshipType.
 */
@XmlType(name = "GDERelationshipType")
@XmlEnum
public enum GDERelationshipType {

    @XmlEnumValue("associated")
    ASSOCIATED("associated"),
    @XmlEnumValue("attached")
    ATTACHED("attached"),
    @XmlEnumValue("related")
    RELATED("related"),
    @XmlEnumValue("connection")
    CONNECTION("connection"),
    @XmlEnumValue("implementation")
    IMPLEMENTATION("implementation"),
    @XmlEnumValue("implements")
    IMPLEMENTS("implements"),
    @XmlEnumValue("realisation")
    REALISATION("realisation"),
    @XmlEnumValue("misc")
    MISC("misc"),
    @XmlEnumValue("signalSource")
    SIGNAL_SOURCE("signalSource"),
    @XmlEnumValue("signalTarget")
    SIGNAL_TARGET("signalTarget"),
    @XmlEnumValue("signalTransmitter")
    SIGNAL_TRANSMITTER("signalTransmitter"),
    @XmlEnumValue("processVariable")
    PROCESS_VARIABLE("processVariable"),
    @XmlEnumValue("redundancy")
    REDUNDANCY("redundancy"),
    @XmlEnumValue("signalValue")
    SIGNAL_VALUE("signalValue"),
    @XmlEnumValue("processVariableValue")
    PROCESS_VARIABLE_VALUE("processVariableValue"),
    @XmlEnumValue("route")
    ROUTE("route"),
    @XmlEnumValue("software")
    SOFTWARE("software"),
    @XmlEnumValue("processorGateway")
    PROCESSOR_GATEWAY("processorGateway"),
    @XmlEnumValue("mass")
    MASS("mass");
    /**
     * Holds the exact, case-sensitive XML spelling, such as "signalSource" for SIGNAL_SOURCE.
     */
    private final String value;

    GDERelationshipType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Scans the constants in declaration order and compares with equals, so "SignalSource" matches
     * nothing while "signalSource" returns SIGNAL_SOURCE.
     */
    public static GDERelationshipType fromValue(String v) {
        for (GDERelationshipType c : GDERelationshipType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        // Reached for any unmatched text, including null, because equals(null) is false for every
        // constant; the input becomes the exception message.
        throw new IllegalArgumentException(v);
    }

}
