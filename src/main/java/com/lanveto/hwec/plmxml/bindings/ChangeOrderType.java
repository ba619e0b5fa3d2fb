/*
 * Binds a change order as one ordered list that mixes IncrementalChangeAdd and
 * IncrementalChangeDelete elements of the same content type. Each entry is a JAXBElement, and its
 * element name, not its value, tells an add from a delete.
 */
package com.lanveto.hwec.plmxml.bindings;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlElementRefs;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ChangeOrderType", propOrder = {"incrementalChangeAddOrIncrementalChangeDelete"})
public class ChangeOrderType
  extends StructureBase
{

  // Both refs share one list, so the document order of interleaved adds and deletes survives a
  // round trip. A new entry needs a JAXBElement whose QName is one of these two names in the
  // schema namespace.
  @XmlElementRefs({
    @XmlElementRef(name = "IncrementalChangeAdd", namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", type = JAXBElement.class),
    @XmlElementRef(name = "IncrementalChangeDelete", namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", type = JAXBElement.class)
  })
  protected List<JAXBElement<IncrementalChangeType>> incrementalChangeAddOrIncrementalChangeDelete;


  // Returns the live list and creates it if needed; check getName().getLocalPart() on each entry
  // to tell the two kinds apart.
  public List<JAXBElement<IncrementalChangeType>> getIncrementalChangeAddOrIncrementalChangeDelete() {
    if (incrementalChangeAddOrIncrementalChangeDelete == null) {
      incrementalChangeAddOrIncrementalChangeDelete = new ArrayList<JAXBElement<IncrementalChangeType>>();
    }
    return incrementalChangeAddOrIncrementalChangeDelete;
  }

}
