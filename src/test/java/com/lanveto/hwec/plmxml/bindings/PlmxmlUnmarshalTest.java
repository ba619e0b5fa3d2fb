/*
 * Unmarshals a small PLMXML document with the generated JAXB bindings and indexes the root's
 * children by their id, through the common IdBase type. It then checks that a revision name, a
 * dataset's whitespace-separated memberRefs list, a file location and a sixteen-number transform
 * matrix come through typed.
 */
package com.lanveto.hwec.plmxml.bindings;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.StringReader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;

import org.junit.jupiter.api.Test;

/** The bindings read a PLMXML file, as ValidatePlmxml does before the PLMXML-to-UDM translation. */
public class PlmxmlUnmarshalTest {

    private static final String PLMXML = "<PLMXML xmlns='http://www.plmxml.org/Schemas/PLMXMLSchema' schemaVersion='6'>"
        + "<ProductRevision id='p1' name='Bracket'/>"
        + "<DataSet id='ds1' type='HyperMesh' memberRefs='#ef1 #ef2'/>"
        + "<ExternalFile id='ef1' locationRef='bracket.hm' format='hm'/>"
        + "<ProductView id='pv1'><Transform id='t1'>1 0 0 0 0 1 0 0 0 0 1 0 5 6 7 1</Transform></ProductView>"
        + "</PLMXML>";

    @Test
    public void unmarshalsPlmxml() throws Exception {
        JAXBElement<?> root = (JAXBElement<?>) JAXBContext.newInstance("com.lanveto.hwec.plmxml.bindings")
            .createUnmarshaller().unmarshal(new StringReader(PLMXML));
        Map<String, Object> byId = new HashMap<String, Object>();
        // Every child of the root arrives wrapped in a JAXBElement; each one is unwrapped before
        // it is indexed.
        for (JAXBElement<?> jx : ((PLMXMLType) root.getValue()).getHeaderOrAttribOwnerOrViewControl()) {
            byId.put(((IdBase) jx.getValue()).getId(), jx.getValue());
        }
        assertEquals("Bracket", ((ProductRevisionType) byId.get("p1")).getName());
        // The memberRefs attribute "#ef1 #ef2" splits on whitespace into two list entries.
        assertEquals(Arrays.asList("#ef1", "#ef2"), ((DataSetType) byId.get("ds1")).getMemberRefs());
        assertEquals("bracket.hm", ((ExternalFileType) byId.get("ef1")).getLocationRef());
        TransformType transform = (TransformType) ((ProductViewType) byId.get("pv1"))
            .getOccurrenceOrConfiguredOccurrenceGroupOrTransform().get(0);
        // Index 14 of the sixteen values is the third number of the last row of four, which is 7
        // here.
        assertEquals(16, transform.getValue().size());
        assertEquals(7.0, transform.getValue().get(14), 0.0);
    }
}
