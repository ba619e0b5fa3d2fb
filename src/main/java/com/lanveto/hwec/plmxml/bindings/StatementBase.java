/*
 * Abstract JAXB root of the statement types, declaring no fields of its own.
 */
package com.lanveto.hwec.plmxml.bindings;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * XmlSeeAlso pulls the six listed subclasses into the JAXB context, so StatementListType's
 * statement list can hold any of them.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "StatementBase")
@XmlSeeAlso({DerivedType.class, SetType.class, ConditionalStatementType.class, MessageBase.class, SetDefaultType.class,
             FixType.class
})
public abstract class StatementBase {
}
