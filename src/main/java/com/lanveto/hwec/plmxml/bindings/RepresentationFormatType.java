package com.lanveto.hwec.plmxml.bindings;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * The representation format types
 * 
 * <p>Java class for RepresentationFormatType.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;simpleType name="RepresentationFormatType">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="XT"/>
 *     &lt;enumeration value="eXT"/>
 *     &lt;enumeration value="PLMXML"/>
 *     &lt;enumeration value="jXT"/>
 *     &lt;enumeration value="JT"/>
 *     &lt;enumeration value="XPK"/>
 *     &lt;enumeration value="XGL"/>
 *     &lt;enumeration value="VRML"/>
 *     &lt;enumeration value="STL"/>
 *     &lt;enumeration value="SAT"/>
 *     &lt;enumeration value="STEP"/>
 *     &lt;enumeration value="IGES"/>
 *     &lt;enumeration value="UGBkm"/>
 *     &lt;enumeration value="UGPrt"/>
 *     &lt;enumeration value="SEPrt"/>
 *     &lt;enumeration value="SEAsm"/>
 *     &lt;enumeration value="IdeasPrt"/>
 *     &lt;enumeration value="IdeasAsm"/>
 *     &lt;enumeration value="IdeasIDI"/>
 *     &lt;enumeration value="Cat4Prt"/>
 *     &lt;enumeration value="Cat5Prt"/>
 *     &lt;enumeration value="Cat5Asm"/>
 *     &lt;enumeration value="SWPrt"/>
 *     &lt;enumeration value="SWAsm"/>
 *     &lt;enumeration value="IDI"/>
 *     &lt;enumeration value="TX"/>
 *     &lt;enumeration value="DWG"/>
 *     &lt;enumeration value="DWF"/>
 *     &lt;enumeration value="DXF"/>
 *     &lt;enumeration value="ProE"/>
 *     &lt;enumeration value="CGM"/>
 *     &lt;enumeration value="CGR"/>
 *     &lt;enumeration value="Unregistered"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */

@XmlType(name = "RepresentationFormatType")
@XmlEnum
public enum RepresentationFormatType {


    XT("XT"),

    @XmlEnumValue("eXT")
    E_XT("eXT"),

    PLMXML("PLMXML"),

    @XmlEnumValue("jXT")
    J_XT("jXT"),

    JT("JT"),

    XPK("XPK"),

    XGL("XGL"),

    VRML("VRML"),

    STL("STL"),

    /**
     * ACIS (SAT file)
     * 
     */
    SAT("SAT"),

    STEP("STEP"),

    IGES("IGES"),

    /**
     * Unigraphics bkm format
     * 
     */
    @XmlEnumValue("UGBkm")
    UG_BKM("UGBkm"),

    /**
     * Unigraphics prt format
     * 
     */
    @XmlEnumValue("UGPrt")
    UG_PRT("UGPrt"),

    /**
     * Solid Edge prt format
     * 
     */
    @XmlEnumValue("SEPrt")
    SE_PRT("SEPrt"),

    /**
     * Solid Edge asm format
     * 
     */
    @XmlEnumValue("SEAsm")
    SE_ASM("SEAsm"),

    /**
     * I-DEAS prt format
     * 
     */
    @XmlEnumValue("IdeasPrt")
    IDEAS_PRT("IdeasPrt"),

    /**
     * I-DEAS asm format
     * 
     */
    @XmlEnumValue("IdeasAsm")
    IDEAS_ASM("IdeasAsm"),

    /**
     * I-DEAS idi format
     * 
     */
    @XmlEnumValue("IdeasIDI")
    IDEAS_IDI("IdeasIDI"),

    /**
     * CATIA cat4 prt
     * 
     */
    @XmlEnumValue("Cat4Prt")
    CAT_4_PRT("Cat4Prt"),

    /**
     * CATIA cat5 prt
     * 
     */
    @XmlEnumValue("Cat5Prt")
    CAT_5_PRT("Cat5Prt"),

    /**
     * CATIA cat5 asm
     * 
     */
    @XmlEnumValue("Cat5Asm")
    CAT_5_ASM("Cat5Asm"),

    /**
     * SOLIDWORKS Part
     * 
     */
    @XmlEnumValue("SWPrt")
    SW_PRT("SWPrt"),

    /**
     * SOLIDWORKS Assembly
     * 
     */
    @XmlEnumValue("SWAsm")
    SW_ASM("SWAsm"),

    IDI("IDI"),

    TX("TX"),

    /**
     * AutoCAD DWG
     * 
     */
    DWG("DWG"),

    DWF("DWF"),

    /**
     * Autodesk DXF
     * 
     */
    DXF("DXF"),

    /**
     * Pro-Engineer format
     * 
     */
    @XmlEnumValue("ProE")
    PRO_E("ProE"),

    /**
     * Computer Graphics Metafile 2d
     * 
     */
    CGM("CGM"),

    CGR("CGR"),

    /**
     * Unregistered format
     * 
     */
    @XmlEnumValue("Unregistered")
    UNREGISTERED("Unregistered");
    private final String value;

    RepresentationFormatType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * This is an exact, case-sensitive match on value, e.g. "JT" gives JT but "jt" fails, and
     * "jXT" gives J_XT, not JT. It scans every constant, so their order does not matter.
     */
    public static RepresentationFormatType fromValue(String v) {
        for (RepresentationFormatType c: RepresentationFormatType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        // Null or unlisted text throws with the input as the message. There is no fallback to
        // UNREGISTERED.
        throw new IllegalArgumentException(v);
    }

}
