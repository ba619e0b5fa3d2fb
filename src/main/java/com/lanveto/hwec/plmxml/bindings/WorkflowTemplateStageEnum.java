/*
 * Binds the three schema strings "obsolete", "developing" and "available" to constants, with
 * value() giving the XML text and fromValue() parsing it back; WorkflowTemplateType returns
 * AVAILABLE when unset.
 */
package com.lanveto.hwec.plmxml.bindings;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "WorkflowTemplateStageEnum")
@XmlEnum
public enum WorkflowTemplateStageEnum {

    @XmlEnumValue("obsolete")
    OBSOLETE("obsolete"),
    @XmlEnumValue("developing")
    DEVELOPING("developing"),
    @XmlEnumValue("available")
    AVAILABLE("available");
    private final String value;

    WorkflowTemplateStageEnum(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    public static WorkflowTemplateStageEnum fromValue(String v) {
        for (WorkflowTemplateStageEnum c: WorkflowTemplateStageEnum.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        // Reached when no constant's text matches exactly, since matching is case-sensitive;
        // "Available", "" or null all end here.
        throw new IllegalArgumentException(v);
    }

}
