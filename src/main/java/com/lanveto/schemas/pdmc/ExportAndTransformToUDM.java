package com.lanveto.schemas.pdmc;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for exportAndTransformToUDM complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="exportAndTransformToUDM">
 *   &lt;complexContent>
 *     &lt;extension base="exportGenericRequest">
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "exportAndTransformToUDM")
@XmlSeeAlso({
    // Lets a context built from this class also bind the subclass GetUDMXMLWithoutCAD, which adds
    // no fields.
    GetUDMXMLWithoutCAD.class
})
public class ExportAndTransformToUDM
    extends ExportGenericRequest
{


}
