package com.lanveto.hwec.plmxml.bindings;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p> TaskStateType.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <pre>{@code
 * <simpleType name="TaskStateType">
 *   <restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     <enumeration value="unassigned"/>
 *     <enumeration value="pending"/>
 *     <enumeration value="started"/>
 *     <enumeration value="completed"/>
 *     <enumeration value="skipped"/>
 *     <enumeration value="aborted"/>
 *     <enumeration value="suspended"/>
 *   </restriction>
 * </simpleType>
 * }</pre>
 *
 */
@XmlType(name = "TaskStateType")
@XmlEnum
public enum TaskStateType {

    /**
     * unassigned state.
     */
    @XmlEnumValue("unassigned")
    UNASSIGNED("unassigned"),

    /**
     * pending state.
     */
    @XmlEnumValue("pending")
    PENDING("pending"),

    /**
     * started state.
     */
    @XmlEnumValue("started")
    STARTED("started"),

    /**
     * completed state.
     */
    @XmlEnumValue("completed")
    COMPLETED("completed"),

    /**
     * skipped state.
     */
    @XmlEnumValue("skipped")
    SKIPPED("skipped"),

    /**
     * aborted state.
     */
    @XmlEnumValue("aborted")
    ABORTED("aborted"),

    /**
     * suspended state.
     */
    @XmlEnumValue("suspended")
    SUSPENDED("suspended");
    /**
     * The exact XML text for each constant. Matching is exact and case-sensitive, so "Pending" is
     * rejected.
     */
    private final String value;

    /**
     * constructor for TaskStateType.
     *
     * @param v string
     */
    TaskStateType(final String v) {
        value = v;
    }

    /**
     * getter method for value.
     *
     * @return value
     */
    public String value() {
        return value;
    }

    /**
     * getter method for taskStateType.
     *
     * @param v string
     * @return taskStateType
     */
    public static TaskStateType fromValue(final String v) {
        // Linear scan over the seven constants.
        for (final TaskStateType c : TaskStateType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        // Unknown text ends here. A null input never equals a stored value, so it also throws
        // IllegalArgumentException rather than NullPointerException.
        throw new IllegalArgumentException(v);
    }

}
