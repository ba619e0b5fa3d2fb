/*
 * Translates the shipped UDM v1 sample to schema version 12 through TranslatorMain.main, validates
 * the written file, reads it back with JAXB and checks the header, entities, children,
 * compositions, matrices, coordinate systems, files, relations and root entities. The nested Rules
 * class builds small v1 documents from a template and runs UDMV1ToUDMV12TranslatorCore directly.
 * For each failing case it checks the exception and that no output file was left. Both parts read
 * the sample through the relative SAMPLE path, and both write into the per-test temp folder dir.
 */
package com.lanveto.udm;

import static org.junit.jupiter.api.Assertions.*;

import com.lanveto.udm.schema.udm2.*;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Collections;
import java.util.Map;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;

import org.junit.jupiter.api.Nested;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The UDM v1 to v12 translation of the shipped sample, and the rules the translation rests on. */
class TranslatorMainTest {
	/**
	 * The path is relative, so the tests find the sample only when run from the project root.
	 */
	static final String SAMPLE = "altair_home/javaapps/linux64/udmxmltranslator/sample/";

	/**
	 * JUnit gives each test a fresh folder, and the nested Rules tests use the outer instance's
	 * folder through this field.
	 */
	@TempDir
	Path dir;

	@Test
	void translatesSample() throws Exception {
		File out = dir.resolve("bracket_v12.xml").toFile();
		// The arguments are, in order, the runtime configuration, the v1 input and the v12 output.
		TranslatorMain.main(new String[] { SAMPLE + "UDM_Runtime_config.xml", SAMPLE + "bracket_v1.xml", out.getPath() });
		TranslatorCore.getInstance().validateXml(out);

		// unmarshal returns Object; the root comes wrapped in a JAXBElement, hence the unchecked
		// cast and getValue().
		UDMCType udm = ((JAXBElement<UDMCType>) JAXBContext.newInstance(UDMCType.class).createUnmarshaller().unmarshal(out)).getValue();
		assertEquals(12.0, udm.getSchemaVersion());
		assertEquals("jdoe", udm.getHeader().getAttributes().getAttribute().get(0).getContent());
		assertEquals("fixtures_v12.xml", udm.getHeader().getIncludes().getInclude().get(0).getFilePath());
		// Entities are indexed by id; a duplicate id would overwrite an earlier entry and drop the
		// count below the 8 expected.
		Map<String, ItemCType> byId = new HashMap<>();
		for (ItemCType e : udm.getEntityCollection().getEntity()) {
			byId.put(e.getId(), e);
		}
		assertEquals(8, byId.size());

		ItemCType p1 = byId.get("P1");
		assertEquals("1.25", p1.getAttributes().getAttribute().get(0).getContent());
		assertChild(p1, "R1", "partprotoinst", 0);
		// The chain runs P1 to its composition PT1, then PT1 to its composition ES1, whose
		// selection is "node 12".
		assertEquals("PT1", p1.getCompositions().getComposition().get(0).getRefId());
		assertEquals("ES1", byId.get("PT1").getCompositions().getComposition().get(0).getRefId());
		assertEquals("node 12", ((EntitySelectionItemCType) byId.get("ES1")).getSelectedID());

		PartCType inst = (PartCType) byId.get("R1");
		assertEquals("UDMPartProtoInst", inst.getContentDefinitionType());
		// The matrix is a flat list of 16 values, and index 12 is the 13th of them; for '1 0 0 0 0
		// 1 0 0 0 0 1 0 10 0 0 1' as in the Rules test, that is the 10.
		assertEquals(10.0, inst.getTransformationMatrix().getTransformationMatrix().get(12));
		assertChild(inst, "P2", "partprotos", 0);
		assertChild(byId.get("P2"), "D1", "datasources", 0);

		ConnectorCType c1 = (ConnectorCType) byId.get("C1");
		assertChild(c1, "CS1", "coordsystems", 2);
		assertEquals("bolt", c1.getConnectedPorts().get(0).getPortName());
		CoordinateSystemCType cs1 = (CoordinateSystemCType) byId.get("CS1");
		// The parent's content is a mixed list whose first item is a JAXBElement wrapping the slot
		// entity; its id names the part P2.
		assertEquals("P2", ((COSSlotCOSCType.Entity) ((JAXBElement<?>) cs1.getParent().getContent().get(0)).getValue()).getId());
		assertEquals(COSPlaneSType.XY, cs1.getAxisPlane3().getPlane());

		FileCType file = byId.get("D1").getFiles().getFile().get(0);
		assertEquals("bracket.step", file.getBaseFileName());
		assertEquals(2048L, file.getFileSize());
		assertEquals(1588586400000L, file.getLastModifiedTime());

		RelationCType r4 = udm.getRelationCollection().getRelation().get(0);
		// X9 is not one of the 8 entities in this file, so the relation keeps a right id that lies
		// outside it.
		assertEquals("X9", r4.getRightRefId());
		assertEquals(Collections.singletonList("P1"), udm.getRootEntities().getItemId());
	}

	/**
	 * Only the first child is checked, and its three fields are joined into one string so that a
	 * mismatch shows all of them at once.
	 */
	static void assertChild(ItemCType parent, String refId, String group, int flags) {
		ChildCType child = parent.getChildren().getChild().get(0);
		assertEquals(refId + " " + group + " " + flags, child.getRefId() + " " + child.getGroupName() + " " + child.getChildFlags());
	}

	@Nested
	class Rules {
		/**
		 * The first %s takes the entities and the second the relations; RootEntities stays empty
		 * and the input's schemaVersion is 1.0.
		 */
		static final String V1 = "<UDM xmlns='http://schemas.lanveto.com/AltairUDM' xmlns:xsi='http://www.w3.org/2001/XMLSchema-instance'"
				+ " schemaVersion='1.0'><EntityCollection>%s</EntityCollection><RelationCollection>%s</RelationCollection><RootEntities/></UDM>";

		/**
		 * Every case here must fail: any Exception is accepted, then the test checks that no
		 * out.xml was written and returns the exception so the caller can check its class and
		 * message.
		 */
		Exception translate(String entities, String relations) throws Exception {
			File in = Files.write(dir.resolve("in.xml"), String.format(V1, entities, relations).getBytes()).toFile();
			File out = dir.resolve("out.xml").toFile();
			UDMV1ToUDMV12TranslatorCore core = new UDMV1ToUDMV12TranslatorCore();
			// The runtime configuration is set before translate; the child-group lookup in
			// childGroupMissingInParentCDef reports on its content.
			core.setUDMConfigFile(new File(SAMPLE + "UDM_Runtime_config.xml"));
			Exception e = assertThrows(Exception.class, () -> core.translate(in, out));
			assertFalse(out.exists());
			return e;
		}

		@Test
		void childGroupMissingInParentCDef() throws Exception {
			// The relation makes coordinate system CS1 a child of part P1; the sample
			// configuration has no child group for that pair of CDefs, so translation stops with a
			// message naming both.
			Exception e = translate("<Entity xsi:type='PartCType' id='P1' contentDefinitionType='UDMPartProto'/>"
					+ "<Entity xsi:type='CoordinateSystemCType' id='CS1' contentDefinitionType='UDMCoordinateSystem'/>",
					"<Relation id='R1' contentDefinitionType='UDMRelation' leftRefId='P1' leftRefType='UDMPartProto'"
					+ " rightRefId='CS1' rightRefType='UDMCoordinateSystem'/>");
			assertEquals("Could not find child group for parent CDef 'UDMPartProto' and child CDef 'UDMCoordinateSystem'", e.getMessage());
		}

		@Test
		void occurrenceMatrixToOtherFile() throws Exception {
			// The relation's right side X9 is resolved from another file through
			// UnresolvedRightEntityInfo but carries a transformation matrix, which ends in an
			// IllegalStateException; the check uses startsWith because the message continues after
			// the id.
			Exception e = translate("<Entity xsi:type='PartCType' id='O1' contentDefinitionType='UDMPartProtoOcc'/>",
					"<Relation id='R1' contentDefinitionType='UDMRelation' leftRefId='O1' leftRefType='UDMPartProtoOcc'"
					+ " rightRefId='X9' rightRefType='UDMPartProtoOcc' transformationMatrix='1 0 0 0 0 1 0 0 0 0 1 0 10 0 0 1'>"
					+ "<UnresolvedRightEntityInfo resolveRelationFromURL='fixtures_v12.xml'/></Relation>");
			assertEquals(IllegalStateException.class, e.getClass());
			assertTrue(e.getMessage().startsWith("Cannot set transformation matrix on unresolved relation with ID 'R1"));
		}

		@Test
		void entityKindWithoutTranslator() throws Exception {
			// An Entity of xsi:type RelationCType has no translator; the expected message shows
			// that the class name is built from the entitytranslators package, the type name and
			// "Translator", and the missing class ends as a ClassNotFoundException.
			Exception e = translate("<Entity xsi:type='RelationCType' id='R1' contentDefinitionType='UDMRelation'"
					+ " leftRefId='a' leftRefType='A' rightRefId='b' rightRefType='B'/>", "");
			assertEquals(ClassNotFoundException.class, e.getClass());
			assertEquals("com.lanveto.udm.entitytranslators.RelationCTypeTranslator", e.getMessage());
		}
	}
}
