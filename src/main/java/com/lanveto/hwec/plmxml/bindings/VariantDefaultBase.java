package com.lanveto.hwec.plmxml.bindings;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for VariantDefaultBase.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;complexType name="VariantDefaultBase">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.plmxml.org/Schemas/PLMXMLSchema}AttribOwnerBase">
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "VariantDefaultBase")
@XmlSeeAlso({
    // @XmlSeeAlso makes a context built from the base class know both subclasses. A new subclass
    // must be listed here, or it will not be recognised through the base.
    VariantDefaultDerivedType.class,
    VariantDefaultFixedType.class
})
public abstract class VariantDefaultBase
    extends AttribOwnerBase
{


}
