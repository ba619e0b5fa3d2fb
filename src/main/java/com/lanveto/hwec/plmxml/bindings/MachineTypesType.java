package com.lanveto.hwec.plmxml.bindings;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java pour MachineTypesType.
 * 
 * <p>Le fragment de sch√©ma suivant indique le contenu attendu figurant dans cette classe.
 * <p>
 * <pre>
 * &lt;simpleType name="MachineTypesType">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="unix"/>
 *     &lt;enumeration value="vms"/>
 *     &lt;enumeration value="wnt"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "MachineTypesType")
@XmlEnum
public enum MachineTypesType {


    /**
     * Machine type is UNIX.
     * 
     */
    @XmlEnumValue("unix")
    UNIX("unix"),

    /**
     * Machine type is VMS.
     * 
     */
    @XmlEnumValue("vms")
    VMS("vms"),

    /**
     * Machine type is Windows NT.
     * 
     */
    @XmlEnumValue("wnt")
    WNT("wnt");
    /**
     * The stored strings are the lowercase schema tokens, and value() returns them unchanged for
     * output.
     */
    private final String value;

    MachineTypesType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * The lookup is case-sensitive. "UNIX" or "Unix" throws IllegalArgumentException, and only
     * "unix", "vms" or "wnt" match.
     */
    public static MachineTypesType fromValue(String v) {
        for (MachineTypesType c: MachineTypesType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
