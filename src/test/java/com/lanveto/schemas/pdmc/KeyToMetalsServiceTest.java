/*
 * Tests the materials connector end to end through the running SOAP service. startHost writes the
 * test data, starts the host on a free port and registers a PDM system config that points at it;
 * stopHost removes that config and stops the host. Each test logs in for itself and sends login,
 * query, expandBOM, queryWithMetaData or export requests through RunningService.client(). The
 * helpers turn the returned entities into compact "id=value" strings for comparison, and query
 * asserts fault code 0 so that a service error fails the test there.
 */
package com.lanveto.schemas.pdmc;

import static com.lanveto.schemas.pdmc.RunningService.property;
import static org.junit.jupiter.api.Assertions.*;

import com.keytometals.host.KeyToMetalsHost;
import com.lanveto.udm.schema.udm2.AttributeCType;
import com.lanveto.udm.schema.udm2.ItemCType;
import com.lanveto.udm.schema.udm2.UDMCType;
import com.sun.net.httpserver.HttpServer;

import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The Key-to-Metals operations over SOAP, against the host stand-in started in-process on a free port with this test's
 * data. The connector keeps the Key-to-Metals session in static fields, so each test logs in for itself.
 */
class KeyToMetalsServiceTest {
	/**
	 * Name under which the config is registered; every request addresses the system by this name.
	 */
	static final String SYSTEM = "KeyToMetalsTest";
	/**
	 * pageSize 2 splits the three materials over two pages. Material 7 holds every group the tests
	 * reach: physical properties at 20 and 300 degrees, subgroup 5 with two conditions, fatigue
	 * type 1 with condition 3, and stress-strain set 4 with a curve at 20; materials 8 and 9 have
	 * names only. A density value of "-" covers a missing value.
	 */
	static final String DATA = "<KeyToMetals pageSize='2'><User name='eng' password='pw'/>"
			+ "<Standard id='1' name='STD-A'/><Standard id='2' name='STD-B'/><Language id='1' name='English'/><Language id='2' name='Deutsch'/>"
			+ "<PropertyType group='Physical' id='1' name='E' element='ModulOfElasticity' forExport='1'/>"
			+ "<PropertyType group='Physical' id='2' name='Density' element='Density' forExport='1'/>"
			+ "<PropertyType group='Physical' id='3' name='Heat' element='SpecificHeat' forExport='0'/>"
			+ "<PropertyType group='Mechanical' id='1' name='Rm' forExport='1'/><PropertyType group='Mechanical' id='2' name='HB' forExport='0'/>"
			+ "<FatigueType id='1' description='Strain-life'/><FatigueType id='2' description='Stress-life'/>"
			+ "<Material id='7' standard='1'><Name language='1'>Steel A</Name><Name language='2'>Stahl A</Name>"
			+ "<Temperature value='20' unit='C'><Property type='1' value='210' unit='GPa'/><Property type='2' value='-' unit='kg/dm3'/><Property type='3' value='460' unit='J'/></Temperature>"
			+ "<Temperature value='300' unit='C'><Property type='1' value='190' unit='GPa'/><Property type='2' value='7.7' unit='kg/dm3'/></Temperature>"
			+ "<Subgroup id='5' name='QT'><Condition name='small'><Property type='1' min='900' max=''/></Condition>"
			+ "<Condition name='large'><Property type='1' min='800' max='950'/><Property type='2' min='' max='240'/></Condition></Subgroup>"
			+ "<Fatigue type='1'><Condition id='3' description='polished'><Parameter name='b' value='-0.08'/><Parameter name='c' value='-0.7'/></Condition></Fatigue>"
			+ "<StressStrain id='4' description='tension'><Curve temperature='20'><Point strain='0' stress='0'/><Point strain='0.01' stress='900'/></Curve></StressStrain></Material>"
			+ "<Material id='8' standard='1'><Name language='1'>Steel B</Name></Material>"
			+ "<Material id='9' standard='2'><Name language='1'>Alu C</Name></Material></KeyToMetals>";
	/**
	 * Started once for the whole class and stopped in stopHost.
	 */
	static HttpServer host;

	@BeforeAll
	static void startHost(@TempDir Path dir) throws Exception {
		// Port 0 lets the system pick a free port, which getAddress() then reports for the
		// config's host property.
		host = new KeyToMetalsHost(Files.write(dir.resolve("ktm.xml"), DATA.getBytes("UTF-8")).toFile()).start(0);
		AddPdmConfig add = new AddPdmConfig();
		add.setPdmConfig(new ConfigInfoType());
		add.getPdmConfig().getProperties().add(property("name", SYSTEM));
		add.getPdmConfig().getProperties().add(property("host", "http://localhost:" + host.getAddress().getPort()));
		add.getPdmConfig().getProperties().add(property("pdmClassName", "com.lanveto.schemas.ktm.KeyToMetals"));
		// The registered name must come back as the system id, since every request uses that name.
		assertEquals(SYSTEM, RunningService.client().addPDMSytemConfig(add).getPdmSystemId());
	}

	@AfterAll
	static void stopHost() throws Exception {
		RemovePdmConfig remove = new RemovePdmConfig();
		remove.setPdmSystemId(SYSTEM);
		RunningService.client().removePDMSystemConfig(remove);
		// stop(0) stops the server without waiting for exchanges still in progress.
		host.stop(0);
	}

	@Test
	void loginChecksPasswordAndLicence() throws Exception {
		// A wrong password is expected to give code 100 and no session; the right password with
		// skipALM false is expected to give a no-license message and still no session.
		PdmLoginResponse wrong = login("wrong", true);
		assertEquals(100, wrong.getCode());
		assertEquals("Invalid user name or password.", wrong.getMessage());
		assertNull(wrong.getReturn());
		PdmLoginResponse unlicensed = login("pw", false);
		assertTrue(unlicensed.getMessage().startsWith("No license available"), unlicensed.getMessage());
		assertNull(unlicensed.getReturn());
	}

	@Test
	void logoutEndsHostSession() throws Throwable {
		// After logout the same session id is expected to return an expiry entity from query and a
		// check_session attribute from queryWithMetaData.
		String session = loginWithLists();
		PdmLogout logout = new PdmLogout();
		logout.setPdmSystem(SYSTEM);
		logout.setHwecSessionId(session);
		assertTrue(RunningService.client().pdmLogout(logout).isReturn());
		assertEquals("[expired=Your session has expired. Please log in again.]", ids(query(session, "Steel", "*", "ktmPage", "1")));
		assertEquals("[Revision=, check_session=Your session has expired. Please log in again.]", metaData(session, "7_p_1"));
	}

	@Test
	void queryPagesByStandardAndLanguage() throws Throwable {
		String session = loginWithLists();
		// Page 1 of "Steel*" holds both steels, and totNumber comes as an extra entity; page 2 of
		// "*" holds only the third material and reports 3 in total.
		assertEquals("[7=Steel A, 8=Steel B, totNumber=2]", ids(query(session, "Steel*", "*", "ktmPage", "1")));
		assertEquals("[9=Alu C, totNumber=3]", ids(query(session, "*", "*", "ktmPage", "2")));
		// With standard "1/STD-A" and language Deutsch, "A" matches the German name "Stahl A"; the
		// standard comes back as the external description.
		List<ItemCType> german = query(session, "A", "*", "ktmPage", "1", "standard", "1/STD-A", "language", "Deutsch");
		assertEquals("[7=Stahl A, totNumber=1]", ids(german));
		assertEquals("1/STD-A", german.get(0).getExternalDescription());
		// No match is expected to yield one No_objects entity, not an empty list.
		assertEquals("[No_objects=No objects found.]", ids(query(session, "Titan", "*", "ktmPage", "1")));
	}

	@Test
	void expandBOMWritesGroupsAndChildren() throws Throwable {
		// Ids add a group letter to the material id, then ids from the data: 7_m_5 is subgroup 5,
		// whose second condition is 7_m_5_2; 7_f_1_3 is fatigue type 1 with condition 3; and
		// 7_s_4_20 is stress-strain 4 with its curve at temperature 20.
		String session = login("pw", true).getReturn();
		assertTrue(expand(session, "7").contains(">Mechanical Properties:<"));
		assertTrue(expand(session, "7_p").contains("Temperature  Value=300  Unit=C "));
		assertTrue(expand(session, "7_m").contains("<Attribute name=\"PLMXML_UID\" type=\"string\">7_m_5</Attribute>"));
		assertTrue(expand(session, "7_m_5").contains("<Attribute name=\"PLMXML_UID\" type=\"string\">7_m_5_2</Attribute>"));
		assertTrue(expand(session, "7_f").contains(">Strain-life<"));
		assertTrue(expand(session, "7_f_1").contains("<Attribute name=\"PLMXML_UID\" type=\"string\">7_f_1_3</Attribute>"));
		assertTrue(expand(session, "7_s").contains("<Attribute name=\"PLMXML_UID\" type=\"string\">7_s_4</Attribute>"));
		assertTrue(expand(session, "7_s_4").contains("<Attribute name=\"PLMXML_UID\" type=\"string\">7_s_4_20</Attribute>"));
	}

	@Test
	void queryWithMetaDataReadsExpandedItems() throws Throwable {
		String session = login("pw", true).getReturn();
		// 7_p_1 is expected to hold the 20-degree values: the "-" density reads Not Available, and
		// Heat, the only physical type with forExport 0, is absent.
		assertEquals("[Revision=, E=210 ( GPa ), Density=Not Available]", metaData(session, "7_p_1"));
		// Reads 950, the max of the type-1 property in the second (large) condition.
		assertEquals("[Revision=, Rm=950 ( MPa )]", metaData(session, "7_m_5_2"));
		assertEquals("[Revision=, b=-0.08, c=-0.7]", metaData(session, "7_f_1_3"));
		// Curve points are numbered from 1 in document order.
		assertEquals("[Revision=, StressStrainPoint1=Strain=0    Stress=0, StressStrainPoint2=Strain=0.01    Stress=900]", metaData(session, "7_s_4_20"));
	}

	@Test
	void exportAndTransformToUDMUnpacksSelection() throws Throwable {
		String session = loginWithLists();
		query(session, "Steel", "*", "ktmPage", "1");
		// Before any selection, material 7 is expected to show 0 ahead of its standard; after the
		// three expProp selections below it shows ok.
		assertEquals("[7=0_1/STD-A]", ids(query(session, "matProperty", "7")));
		// Selects density at 300 degrees (7.7), condition 7_m_5_1 (min Rm 900) and fatigue
		// parameter c, which the export below is expected to contain.
		query(session, "Density", "7_p_2", "expProp", "1");
		query(session, "", "7_m_5_1", "expProp", "1");
		query(session, "c", "7_f_1_3", "expProp", "1");
		assertEquals("[7=ok_1/STD-A]", ids(query(session, "matProperty", "7")));
		ExportAndTransformToUDM export = new ExportAndTransformToUDM();
		export.setPdmSystem(SYSTEM);
		export.setHwecSessionId(session);
		export.setItemList(new ItemRevsCType());
		export.getItemList().getItemRev().add(new ItemRevCType());
		export.getItemList().getItemRev().get(0).setItemId("7");
		List<ItemCType> files = RunningService.client().exportAndTransformToUDM(export).getUDM().getEntityCollection().getEntity();
		assertEquals("material_7.xml", files.get(0).getFiles().getFile().get(0).getBaseFileName());
		// File paths in the UDM are file URIs, so they go through URI.create before they are read.
		String xml = new String(Files.readAllBytes(Paths.get(URI.create(files.get(0).getFiles().getFile().get(0).getFilePath()))), "UTF-8");
		assertTrue(xml.contains("<Fatigue Type=\"1\" Condition=\"polished\"><FatigueProperty Name=\"b\" Value=\"-0.08\"/>"), xml);
		assertTrue(xml.contains("<Mechanical Type=\"1\" Name=\"Rm\" Value=\"900\"/><Physical Type=\"2\" Name=\"Density\" Value=\"7.7\"/></Material>"), xml);
	}

	static PdmLoginResponse login(String password, boolean skipALM) throws Exception {
		// Every login uses user "eng"; the password and skipALM decide the outcome.
		return RunningService.login(SYSTEM, "eng", password, skipALM);
	}

	/** Logs in and reads the standards and languages, as a client does before it searches materials. */
	static String loginWithLists() throws Throwable {
		String session = login("pw", true).getReturn();
		// Standards list "id/name" as both id and display name, while languages use their name for
		// both.
		assertEquals("[1/STD-A=1/STD-A, 2/STD-B=2/STD-B]", ids(query(session, "*", "standard")));
		assertEquals("[English=English, Deutsch=Deutsch]", ids(query(session, "*", "language")));
		return session;
	}

	static List<ItemCType> query(String session, String itemName, String itemId, String... more) throws Throwable {
		PdmQuery query = new PdmQuery();
		query.setPdmSystem(SYSTEM);
		query.setHwecSessionId(session);
		query.getProperties().add(property("itemName", itemName));
		query.getProperties().add(property("itemId", itemId));
		// more must hold an even number of strings, read as name/value pairs.
		for (int i = 0; i < more.length; i += 2) {
			query.getMoreParameters().add(property(more[i], more[i + 1]));
		}
		PdmQueryResponse response = RunningService.client().query(query);
		// A fault fails the test here, so callers only ever see the entities.
		assertEquals(0, response.getFault().getCode());
		return response.getUDM().getEntityCollection().getEntity();
	}

	/** expandBOM of one item: the UDM file written for its material, read back. */
	static String expand(String session, String itemId) throws Throwable {
		ExpandBOM expand = new ExpandBOM();
		expand.setPdmSystem(SYSTEM);
		expand.setHwecSessionId(session);
		expand.setItemList(new ItemRevsCType());
		expand.getItemList().getItemRev().add(new ItemRevCType());
		expand.getItemList().getItemRev().get(0).setItemId(itemId);
		UDMCType udm = RunningService.client().expandBOM(expand).getUDM();
		// Reads the first file of the first entity; every id under material 7 is expected to write
		// 7.xml.
		String path = udm.getEntityCollection().getEntity().get(0).getFiles().getFile().get(0).getFilePath();
		assertTrue(path.endsWith("/7.xml"), path);
		return new String(Files.readAllBytes(Paths.get(URI.create(path))), "UTF-8");
	}

	static String metaData(String session, String itemId) throws Throwable {
		PdmQueryWithMetaData query = new PdmQueryWithMetaData();
		query.setPdmSystem(SYSTEM);
		query.setHwecSessionId(session);
		query.itemId = itemId; // the bean has no setter; the field is package-visible
		List<String> values = new ArrayList<String>();
		// Only the first entity's attributes are read; null content prints as empty, which gives
		// the "Revision=" entry.
		for (AttributeCType a : RunningService.client().queryWithMetaData(query).getUDM().getEntityCollection().getEntity().get(0).getAttributes().getAttribute()) {
			values.add(a.getName() + "=" + (a.getContent() == null ? "" : a.getContent()));
		}
		return values.toString();
	}

	static String ids(List<ItemCType> items) {
		List<String> ids = new ArrayList<String>();
		for (ItemCType item : items) {
			// Each entity prints as id=displayName, in the order the service returned.
			ids.add(item.getId() + "=" + item.getDisplayName());
		}
		return ids.toString();
	}
}
