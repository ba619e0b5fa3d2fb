package com.lanveto.hwec.plmxml.bindings;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for AttributeBase complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="AttributeBase">
 *   &lt;complexContent>
 *     &lt;extension base="{http://www.plmxml.org/Schemas/PLMXMLSchema}DescriptionBase">
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AttributeBase")
@XmlSeeAlso({
    // Registers the concrete attribute kinds, so a context that knows only this abstract base can
    // still bind each of them inside the attribute list of AttribOwnerBase.
    AssociatedFormType.class,
    MarkupType.class,
    UserListDataType.class,
    ValidationResultsType.class,
    AssociatedDataSetType.class,
    UserDataType.class,
    EntityUserDataType.class,
    AssociatedFolderType.class,
    MassPropertiesType.class
})
public abstract class AttributeBase
    extends DescriptionBase
{


}
