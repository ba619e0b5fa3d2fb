package com.lanveto.hwec.plmxml.bindings;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for MessageBase complex type.
 *
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="MessageBase">
 *   &lt;complexContent>
 *     &lt;extension base="{http://www.plmxml.org/Schemas/PLMXMLSchema}StatementBase">
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "MessageBase")
@XmlSeeAlso({
      // @XmlSeeAlso registers these four subtypes, so a JAXB context built from this abstract
      // class can bind any of them. MessageBase adds no fields of its own.
      InformMessageType.class,
      WarnMessageType.class,
      CheckMessageType.class,
      ErrorMessageType.class
})
public abstract class MessageBase
      extends StatementBase {

}
