/**
 * Puts this package's types in the PLMXML namespace with qualified elements.
 */
@javax.xml.bind.annotation.XmlSchema(namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", elementFormDefault = javax.xml.bind.annotation.XmlNsForm.QUALIFIED)
package com.lanveto.hwec.plmxml.bindings;
