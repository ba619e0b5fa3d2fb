package com.lanveto.hwec.plmxml.bindings;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java pour MassPropertyUnitType.
 * 
 * <p>Le fragment de schéma suivant indique le contenu attendu figurant dans cette classe.
 * <p>
 * <pre>
 * &lt;simpleType name="MassPropertyUnitType">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="grams,millimetres"/>
 *     &lt;enumeration value="grams,centimetres"/>
 *     &lt;enumeration value="kilograms,metres"/>
 *     &lt;enumeration value="pounds,feet"/>
 *     &lt;enumeration value="pounds,inches"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "MassPropertyUnitType")
@XmlEnum
public enum MassPropertyUnitType {

    /**
     * Each token names the mass unit, then the length unit, joined by a comma with no space. These
     * are the exact strings written to and matched from the attribute.
     */
    @XmlEnumValue("grams,millimetres")
    GRAMS_MILLIMETRES("grams,millimetres"),
    @XmlEnumValue("grams,centimetres")
    GRAMS_CENTIMETRES("grams,centimetres"),
    @XmlEnumValue("kilograms,metres")
    KILOGRAMS_METRES("kilograms,metres"),
    @XmlEnumValue("pounds,feet")
    POUNDS_FEET("pounds,feet"),
    @XmlEnumValue("pounds,inches")
    POUNDS_INCHES("pounds,inches");
    private final String value;

    MassPropertyUnitType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * The match is exact. "kilograms, metres" with a space, a different case, or null throws
     * IllegalArgumentException.
     */
    public static MassPropertyUnitType fromValue(String v) {
        for (MassPropertyUnitType c: MassPropertyUnitType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
