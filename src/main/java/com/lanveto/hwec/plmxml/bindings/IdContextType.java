package com.lanveto.hwec.plmxml.bindings;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for IdContextType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "IdContextType")
public class IdContextType
        extends ManagedBase {

}
