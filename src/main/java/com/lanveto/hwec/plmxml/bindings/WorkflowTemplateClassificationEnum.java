/*
 * Binds the two schema strings "process" and "task" to constants, with value() giving the XML text
 * and fromValue() parsing it back; WorkflowTemplateType returns TASK when unset.
 */
package com.lanveto.hwec.plmxml.bindings;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "WorkflowTemplateClassificationEnum")
@XmlEnum
public enum WorkflowTemplateClassificationEnum {

    @XmlEnumValue("process")
    PROCESS("process"),
    @XmlEnumValue("task")
    TASK("task");
    private final String value;

    WorkflowTemplateClassificationEnum(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    public static WorkflowTemplateClassificationEnum fromValue(String v) {
        for (WorkflowTemplateClassificationEnum c: WorkflowTemplateClassificationEnum.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        // Reached when no constant's text matches exactly, since matching is case-sensitive;
        // "Task", "" or null all end here.
        throw new IllegalArgumentException(v);
    }

}
