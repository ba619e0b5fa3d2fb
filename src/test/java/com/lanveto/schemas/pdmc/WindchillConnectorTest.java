/*
 * Drives the two Windchill connector configurations, WcTest and WcRestTest, through the SOAP
 * client of the running service against a local HTTP host that serves an XML data file. startHost
 * writes that file and two content files into a temp directory, starts the host, saves the static
 * PLMXML mapping fields of ConfigReader and registers both systems with the host URL; stopHost
 * stops the host and restores those fields. Most tests are parameterized over both system names,
 * open a session, build requests with the helpers query, request, items, upload and call, and read
 * answers back through names, files and values. writeData rewrites the data file, and its extra
 * objects stay there until the next writeData call.
 */
package com.lanveto.schemas.pdmc;

import com.lanveto.hwec.config.ConfigReader;
import com.lanveto.udm.schema.udm2.AttributeCType;
import com.lanveto.udm.schema.udm2.ItemCType;
import com.lanveto.udm.schema.udm2.UDMCType;
import com.ptc.windchill.host.WindchillHost;
import com.sun.net.httpserver.HttpServer;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import static com.lanveto.schemas.pdmc.RunningService.await;
import static com.lanveto.schemas.pdmc.RunningService.connMethod;
import static com.lanveto.schemas.pdmc.RunningService.property;
import static com.lanveto.schemas.pdmc.RunningService.read;
import static org.junit.jupiter.api.Assertions.*;

/**
 * The Windchill connectors (Info*Engine client: system WcTest; REST: WcRestTest) over SOAP on the running service,
 * against the Windchill stand-in host started on a free port with the data below.
 */
class WindchillConnectorTest {

    /**
     * Ten parts and four CAD documents. Parts with the same master are revisions of one item, e.g.
     * ufids 1 and 2 are versions A and B of TP-100. cadLink ties a CAD document to a part ufid,
     * while bomLink names the child by master, so the parent's use of M3 reaches the screw. The
     * transform has 0.1 in its thirteenth place, which exportCAD expects as 100.0. The last
     * content entry gives CAD document 3 the file name pin.jt, but its bytes come from frame.txt.
     * The closing tag is left off so that writeData can append objects.
     */
    private static final String DATA = "<windchill><user name='tester' password='pw'/>"
            + part("1", "M1", "TP-100", "FRAME", "A", "1", "c/i") + part("2", "M1", "TP-100", "FRAME", "B", "1", "c/i")
            + part("3", "M2", "TP-200", "FRAME_LID", "A", "1", "c/o") + part("4", "M2", "TP-200", "FRAME_LID", "A", "2", "wrk")
            + part("5", "M3", "XP-300", "SCREW", "A", "1", "c/i") + part("6", "M4", "XP-400", "NUT", "A", "1", "c/i")
            + cad("1", "FRAME.PRT", "frame.prt", "c/i") + cad("2", "LID.PRT", "lid.prt", "c/o")
            + "<cadLink cad='OR:wt.epm.EPMDocument:1' part='OR:wt.part.WTPart:2'/>"
            + "<cadLink cad='OR:wt.epm.EPMDocument:2' part='OR:wt.part.WTPart:4'/>"
            + "<bomLink type='wt.part.WTPartUsageLink' parent='OR:wt.part.WTPart:2' child='M3' quantity='2' transform='1 0 0 0 0 1 0 0 0 0 1 0 0.1 0 0 1'/>"
            + "<bomLink type='wt.part.WTPartUsageLink' parent='OR:wt.part.WTPart:5' child='M4' quantity='1'/>"
            + content("1", "PRIMARY", "frame.prt") + content("2", "SECONDARY", "frame.txt")
            // subscriptions (one part per connector) and the structure of the services: ZZ-900 uses ZZ-910, each built by a CAD document
            + part("7", "M7", "SP-700", "SUB_WC", "A", "1", "c/i") + part("8", "M8", "SP-800", "SUB_REST", "A", "1", "c/i")
            + part("9", "M9", "ZZ-900", "HOLDER", "A", "1", "c/i") + part("10", "M10", "ZZ-910", "PIN", "A", "1", "c/i")
            + cad("3", "PIN.ASM", "pin.asm", "c/i") + cad("4", "BOX.ASM", "box.asm", "c/i") + "<cadLink cad='OR:wt.epm.EPMDocument:1' part='OR:wt.part.WTPart:9'/>"
            + "<cadLink cad='OR:wt.epm.EPMDocument:3' part='OR:wt.part.WTPart:10'/>"
            + "<bomLink type='wt.part.WTPartUsageLink' parent='OR:wt.part.WTPart:9' child='M10' quantity='1'/>"
            + "<content holder='OR:wt.epm.EPMDocument:3' ufid='OR:wt.content.ApplicationData:3' role='PRIMARY' fileName='pin.jt' file='frame.txt'/>";

    /**
     * Started in startHost on a port picked by the system and stopped in stopHost.
     */
    private static HttpServer host;
    /**
     * The windchill.xml that writeData overwrites; it has to be set before the first writeData
     * call.
     */
    private static Path dataFile;
    /**
     * The two ConfigReader values as they were before any login here, put back by stopHost.
     */
    private static File mappingFile;
    private static String mappingLoc;

    /**
     * Builds one wt.part.WTPart element with ufid OR:wt.part.WTPart:<id>, always in view Design
     * and created by tester. The modified time ends in "0" followed by the iteration, so iteration
     * "2" gives minute 02; an iteration of more than one digit would give a three-digit minute.
     */
    private static String part(String id, String master, String number, String name, String version, String iteration, String checkout) {
        return "<object type='wt.part.WTPart' ufid='OR:wt.part.WTPart:" + id + "' master='" + master + "' number='" + number + "' name='"
                + name + "' version='" + version + "' iteration='" + iteration + "' view='Design' checkout='" + checkout
                + "' creator='uid=tester,o=ptc' modified='2026-12-01 10:0" + iteration + "'/>";
    }

    /**
     * Builds a CAD document whose master is "C" plus the id and whose revision is always A.1. Its
     * CADName attribute repeats the name, which queryWithMetaData later reads back as "frame.prt".
     */
    private static String cad(String id, String number, String name, String checkout) {
        return "<object type='wt.epm.EPMDocument' ufid='OR:wt.epm.EPMDocument:" + id + "' master='C" + id + "' number='" + number
                + "' name='" + name + "' version='A' iteration='1' checkout='" + checkout + "'>"
                + "<attribute name='CADName' value='" + name + "'/></object>";
    }

    /**
     * Every entry from this helper belongs to CAD document 1. The fileName and the file on disk
     * get the same value, and the file must exist next to the data file, as frame.prt and
     * frame.txt do after startHost.
     */
    private static String content(String id, String role, String file) {
        return "<content holder='OR:wt.epm.EPMDocument:1' ufid='OR:wt.content.ApplicationData:" + id + "' role='" + role + "' fileName='" + file
                + "' file='" + file + "'/>";
    }

    /**
     * Steps run in order: the data file and content files exist before the host starts, the
     * mapping fields are saved before any login changes them, and both systems are registered
     * before any test runs.
     */
    @BeforeAll
    static void startHost() throws Exception {
        // Only the path inside a new temp directory is made here; writeData("") then creates the
        // file with the base data.
        Path data = Files.createTempDirectory("wc").resolve("windchill.xml");
        dataFile = data;
        writeData("");
        Files.write(data.resolveSibling("frame.prt"), "frame geometry".getBytes(StandardCharsets.UTF_8));
        Files.write(data.resolveSibling("frame.txt"), "frame notes".getBytes(StandardCharsets.UTF_8));
        // Port 0 lets the system choose a free port, so the URL is built from the port the server
        // actually got.
        host = WindchillHost.start(0, data.toFile());
        String url = "http://localhost:" + host.getAddress().getPort() + "/Windchill";
        PDMConnector pdmc = RunningService.client();
        // a Windchill login points the static PLMXML mapping config at wc_udm_config.xml; the tests after these get it back
        mappingFile = ConfigReader.m_plmxmlUdmMappingConfigFile;
        mappingLoc = ConfigReader.m_plmxml2udmConfigLoc;
        // Each pair is a system name used as pdmSystem in every request, and the suffix of its
        // connector class, e.g. WcRestTest maps to com.lanveto.schemas.ws.WindchillRest; both
        // point to the same host URL.
        for (String[] system : new String[][] {{"WcTest", "Windchill"}, {"WcRestTest", "WindchillRest"}}) {
            AddPdmConfig add = new AddPdmConfig();
            add.setPdmConfig(new ConfigInfoType());
            add.getPdmConfig().getProperties().addAll(Arrays.asList(property("name", system[0]), property("host", url),
                    property("pdmClassName", "com.lanveto.schemas.ws." + system[1])));
            pdmc.addPDMSytemConfig(add);
        }
    }

    /** Writes the data with the extra objects; the host reads the changed file at its next request. */
    private static void writeData(String extra) throws Exception {
        // The closing tag is added here, so every version of the file must be written through this
        // method.
        Files.write(dataFile, (DATA + extra + "</windchill>").getBytes(StandardCharsets.UTF_8));
        // Adds extra.length() milliseconds to the current time, so rewrites whose extras differ in
        // length get different modification times; the empty extra written by startHost adds
        // nothing.
        dataFile.toFile().setLastModified(System.currentTimeMillis() + extra.length());
    }

    @AfterAll
    static void stopHost() {
        // A delay of 0 stops the server without waiting for open exchanges.
        host.stop(0);
        // Restoring the fields here means the mapping config a Windchill login switched to does
        // not leak into the tests that run after this class.
        ConfigReader.m_plmxmlUdmMappingConfigFile = mappingFile;
        ConfigReader.m_plmxml2udmConfigLoc = mappingLoc;
    }

    /**
     * The user is always tester, whose password in the data is pw. skipALM passes straight
     * through: with false, wrongPasswordAndLicence expects code 100 and "No license available".
     */
    private static PdmLoginResponse login(String system, String password, boolean skipALM) throws Exception {
        return RunningService.login(system, "tester", password, skipALM);
    }

    /**
     * Logs in with the right password and skipALM true, failing the calling test right there if
     * the code is not 0; the returned string is the session id later requests carry.
     */
    private static String session(String system) throws Exception {
        PdmLoginResponse response = login(system, "pw", true);
        assertEquals(0, response.getCode(), response.getMessage());
        return response.getReturn();
    }

    /**
     * cbQuery carries the latest flag. query.Name names the class and a single criterion property
     * follows, e.g. wc.query.Item.Id with the pattern TP-*.
     */
    private static PdmQuery query(String system, String session, String cls, String criterion, String value, boolean latest) {
        PdmQuery query = new PdmQuery();
        query.setPdmSystem(system);
        query.setHwecSessionId(session);
        query.setCbQuery(latest);
        query.getProperties().add(property("query.Name", cls));
        query.getProperties().add(property(criterion, value));
        return query;
    }

    /**
     * Asserts the fault code is 0 before reading, so a failed query stops the test with the fault
     * message. The names keep the order of the entities, which the list comparisons in the tests
     * rely on.
     */
    private static List<String> names(PdmQueryResponse response) {
        assertEquals(0, response.getFault().getCode(), response.getFault().getMessage());
        List<String> names = new ArrayList<String>();
        for (ItemCType item : response.getUDM().getEntityCollection().getEntity()) {
            names.add(item.getDisplayName());
        }
        return names;
    }

    @ParameterizedTest
    @ValueSource(strings = {"WcTest", "WcRestTest"})
    void loginAndLogout(String system) throws Throwable {
        String session = session(system);
        PdmLogout logout = new PdmLogout();
        logout.setPdmSystem(system);
        logout.setHwecSessionId(session);
        assertTrue(RunningService.client().pdmLogout(logout).isReturn());
        assertNotEquals(0, RunningService.client().query(query(system, session, "wt.part.WTPart", "wc.query.Item.Id", "*", false)).getFault().getCode());
    }

    @ParameterizedTest
    @ValueSource(strings = {"WcTest", "WcRestTest"})
    void wrongPasswordAndLicence(String system) throws Exception {
        // A wrong password gives no session. WcTest reports code 200, while the REST connector
        // reports a message containing 401.
        PdmLoginResponse wrong = login(system, "nope", true);
        assertNull(wrong.getReturn());
        assertTrue(system.equals("WcTest") ? wrong.getCode() == 200 : wrong.getMessage().contains("401"), wrong.getMessage());

        // The right password with skipALM false must be refused for licensing, not for
        // credentials.
        PdmLoginResponse unlicensed = login(system, "pw", false);
        assertEquals(100, unlicensed.getCode());
        assertTrue(unlicensed.getMessage().startsWith("No license available"), unlicensed.getMessage());
    }

    @ParameterizedTest
    @ValueSource(strings = {"WcTest", "WcRestTest"})
    void query(String system) throws Throwable {
        PDMConnector pdmc = RunningService.client();
        String session = session(system);
        // the checked out original of TP-200 is dropped, its working copy stays
        assertEquals(Arrays.asList("TP-100, FRAME, A.1 (Design )", "TP-100, FRAME, B.1 (Design )", "TP-200, FRAME_LID, A.2 (Design )"),
                names(pdmc.query(query(system, session, "wt.part.WTPart", "wc.query.Item.Id", "TP-*", false))));
        // With the latest flag, frame* still matches FRAME and FRAME_LID, so the name match
        // ignores case. Only the newest revision of each master is left: B.1 rather than A.1 for
        // TP-100, and A.2 for TP-200.
        assertEquals(Arrays.asList("TP-100, FRAME, B.1 (Design )", "TP-200, FRAME_LID, A.2 (Design )"),
                names(pdmc.query(query(system, session, "wt.part.WTPart", "wc.query.Item.Name", "frame*", true))));
        // The pattern *.prt matches the names frame.prt and lid.prt, but only the checked-in
        // FRAME.PRT is returned; CAD names show as number, name and version.iteration without a
        // view.
        assertEquals(Arrays.asList("FRAME.PRT, frame.prt, A.1"),
                names(pdmc.query(query(system, session, "wt.epm.EPMDocument", "wc.query.Item.Name", "*.prt", false))));

        // only parts with a CAD document that is not checked out
        PdmQuery withCad = query(system, session, "wt.part.WTPart", "wc.query.Item.Id", "*P-*", false);
        // *P-* matches every TP, XP and SP part. Parts 1, 3, 5, 6, 7 and 8 have no cadLink. Part
        // 4's CAD document 2 is c/o. That leaves part 2, linked to the checked-in CAD document 1;
        // part 9 shares that link but ZZ-900 does not match the pattern.
        withCad.getMoreParameters().add(property("withCadDocument", "1"));
        assertEquals(Arrays.asList("TP-100, FRAME, B.1 (Design )"), names(pdmc.query(withCad)));

        // The file goes into a fresh temp directory so no earlier result can satisfy the check.
        File out = new File(Files.createTempDirectory("wcq").toFile(), "parts.xml");
        PdmQuery toXml = query(system, session, "wt.part.WTPart", "wc.query.Item.Id", "XP-*", true);
        toXml.setOutputToXml(true);
        toXml.setOutputFilePath(out.getPath());
        assertEquals(0, pdmc.query(toXml).getFault().getCode());
        // With the latest flag, XP-* finds the screw and the nut, and the written XML holds the
        // screw's display name as an attribute.
        assertTrue(new String(Files.readAllBytes(out.toPath()), StandardCharsets.UTF_8).contains("displayName=\"XP-300, SCREW, A.1 (Design )\""));
    }

    @ParameterizedTest
    @ValueSource(strings = {"WcTest", "WcRestTest"})
    void queryWithUnknownSession(String system) throws Throwable {
        // A session id the service never issued must fail with code 103 and the exact message
        // below.
        PdmQueryResponse response = RunningService.client().query(query(system, "no-session", "wt.part.WTPart", "wc.query.Item.Id", "TP-*", false));
        assertEquals(103, response.getFault().getCode());
        assertEquals("Session Id is null.", response.getFault().getMessage());
    }

    @ParameterizedTest
    @ValueSource(strings = {"WcTest", "WcRestTest"})
    void queryWithMetaData(String system) throws Throwable {
        PdmQueryWithMetaData request = new PdmQueryWithMetaData();
        request.setPdmSystem(system);
        request.setHwecSessionId(session(system));
        // The object is picked by its ufid through ItemUID, not by a query pattern.
        request.getMoreParameters().add(property("ItemUID", "OR:wt.epm.EPMDocument:1"));
        PdmQueryWithMetaDataResponse response = RunningService.client().queryWithMetaData(request);
        assertEquals(0, response.getFault().getCode(), response.getFault().getMessage());

        // The entity id is the CAD document's number, FRAME.PRT, not its name.
        ItemCType item = response.getUDM().getEntityCollection().getEntity().get(0);
        assertEquals("FRAME.PRT", item.getId());
        Map<String, String> attributes = new HashMap<String, String>();
        for (AttributeCType attribute : item.getAttributes().getAttribute()) {
            attributes.put(attribute.getName(), attribute.getContent());
        }
        // Revision joins version and iteration, e.g. A and 1 give A.1. checkoutInfo.state carries
        // the checkout value from the data unchanged, and CADName comes from the attribute
        // element.
        assertEquals("A.1", attributes.get("Revision"));
        assertEquals("frame.prt", attributes.get("CADName"));
        assertEquals("c/i", attributes.get("checkoutInfo.state"));
        // The fetch is also logged to log/wc_fetch.xml under the user home, and that log must name
        // the fetched ufid.
        String fetched = new String(Files.readAllBytes(new File(ConfigReader.GetUserHome(), "log/wc_fetch.xml").toPath()), StandardCharsets.UTF_8);
        assertTrue(fetched.contains("OR:wt.epm.EPMDocument:1"), fetched);
    }

    /**
     * Fills the fields every export-style request shares, with a single item in the list, and
     * returns the same request object so it can be built inline.
     */
    static <T extends ExportGenericRequest> T request(T request, String system, String session, String itemId, String ufid) {
        request.setPdmSystem(system);
        request.setHwecSessionId(session);
        request.setItemList(items(itemId, ufid));
        return request;
    }

    /**
     * Wraps one item id and ufid in an item list; upload passes a null id and relies on the ufid
     * alone.
     */
    private static ItemRevsCType items(String itemId, String ufid) {
        ItemRevCType item = new ItemRevCType();
        item.setItemId(itemId);
        item.setItemUId(ufid);
        ItemRevsCType items = new ItemRevsCType();
        items.getItemRev().add(item);
        return items;
    }

    /** The files of the file results in the UDM of an answer, by name. */
    static Map<String, File> files(FaultInfo fault, UDMCType udm) throws Exception {
        // Asserts the fault first. Only the first file of each entity is taken, and its path must
        // be a file URI, since new URI and new File(URI) reject anything else. Files are keyed by
        // name alone, so a later entity with the same file name replaces an earlier one, and an
        // entity with an empty file list makes get(0) throw.
        assertEquals(0, fault.getCode(), fault.getMessage());
        Map<String, File> files = new HashMap<String, File>();
        for (ItemCType item : udm.getEntityCollection().getEntity()) {
            File file = new File(new URI(item.getFiles().getFile().get(0).getFilePath()));
            files.put(file.getName(), file);
        }
        return files;
    }

    @ParameterizedTest
    @ValueSource(strings = {"WcTest", "WcRestTest"})
    void exportCAD(String system) throws Throwable {
        // TP-100 revision B.1 is part ufid 2, the one linked to CAD document 1 and using the
        // screw.
        ExportCAD request = request(new ExportCAD(), system, session(system), "TP-100", "OR:wt.part.WTPart:2");
        request.getMoreParameters().add(property("subscribe", "true"));
        ExportCADResponse response = RunningService.client().exportCAD(request);

        Map<String, File> files = files(response.getFault(), response.getUDM());
        // Exactly the primary and secondary files of CAD document 1 plus a UDM named after the
        // item id, TP-100.xml.
        assertEquals(new HashSet<String>(Arrays.asList("frame.prt", "frame.txt", "TP-100.xml")), files.keySet());
        assertEquals("frame geometry", read(files.get("frame.prt")));
        // the part, its CAD file and the screw used 0.1 m along x (in mm in the UDM)
        String udm = read(files.get("TP-100.xml"));
        // Inside the UDM the CAD file is referred to by its plain name, not by the URI returned in
        // the response.
        assertTrue(udm.contains("displayName=\"XP-300, SCREW, A.1\"") && udm.contains("<File filePath=\"frame.prt\"")
                && udm.contains("transformationMatrix=\"1.0 0.0 0.0 0.0 0.0 1.0 0.0 0.0 0.0 0.0 1.0 0.0 100.0 0.0 0.0 1.0\""), udm);
        // With subscribe set, the first returned parameter carries the part's revision B.1 as its
        // first child's value.
        assertEquals("B.1", response.getMoreParameters().get(0).getProperties().get(0).getValue());
    }

    @ParameterizedTest
    @ValueSource(strings = {"WcTest", "WcRestTest"})
    void exportAndTransformToUDM(String system) throws Throwable {
        ExportAndTransformToUDM request = request(new ExportAndTransformToUDM(), system, session(system), "FRAME.PRT", "OR:wt.epm.EPMDocument:1");
        // datasetType prt keeps only CAD files ending in prt, so frame.txt appears neither among
        // the files nor inside the UDM.
        request.getMoreParameters().add(property("datasetType", "prt"));
        ExportAndTransformToUDMResponse response = RunningService.client().exportAndTransformToUDM(request);

        Map<String, File> files = files(response.getFault(), response.getUDM());
        assertEquals(new HashSet<String>(Arrays.asList("frame.prt", "FRAME.PRT.xml")), files.keySet());
        assertFalse(read(files.get("FRAME.PRT.xml")).contains("frame.txt"));
    }

    @ParameterizedTest
    @ValueSource(strings = {"WcTest", "WcRestTest"})
    void expandBOM(String system) throws Throwable {
        String session = session(system);
        // The same session runs both flags: "1" expands one level and "0" all levels.
        for (String expFlag : new String[] {"1", "0"}) {
            ExpandBOM request = request(new ExpandBOM(), system, session, "TP-100", "OR:wt.part.WTPart:2");
            request.setExpFlag(expFlag);
            ExpandBOMResponse response = RunningService.client().expandBOM(request);

            File file = files(response.getFault(), response.getUDM()).get("TP-100.xml");
            // The UDM sits one directory below the configured BOM output directory; both sides are
            // made canonical so path forms do not matter.
            assertEquals(new File(ConfigReader.m_pdmBomOutputDir).getCanonicalFile(), file.getParentFile().getParentFile());
            String udm = read(file);
            // one level: the screw; all levels: also the nut the screw uses
            assertTrue(udm.contains("XP-300, SCREW") && !udm.contains("frame.prt"), udm);
            // The nut is reached only through the screw's own bomLink, so it is present exactly
            // when expFlag is "0".
            assertEquals(expFlag.equals("0"), udm.contains("XP-400, NUT"), udm);
        }
    }

    @ParameterizedTest
    @ValueSource(strings = {"WcTest", "WcRestTest"})
    void expandBOMAfterAnotherSessionsQuery(String system) throws Throwable {
        // a ufid naming no class is expanded along the relations of its own session's query class, not those of another session's later query
        writeData("<object type='wt.part.WTPart' ufid='CL1' master='CL' number='CL-500' name='CLASSLESS' version='A' iteration='1' view='Design'"
                + " checkout='c/i' creator='uid=tester,o=ptc' modified='2026-12-01 10:01'/>" + part("77", "M77", "CL-510", "CLIP", "A", "1", "c/i")
                + "<bomLink type='wt.part.WTPartUsageLink' parent='CL1' child='M77'/>");
        PDMConnector pdmc = RunningService.client();
        String session = session(system);
        // The first session's query class is wt.part.WTPart; names is used here only to assert
        // that the query succeeded.
        names(pdmc.query(query(system, session, "wt.part.WTPart", "wc.query.Item.Id", "CL-*", false)));
        // A second, separate login queries CAD documents, so the last query on the service is of
        // another class and another session.
        names(pdmc.query(query(system, session(system), "wt.epm.EPMDocument", "wc.query.Item.Id", "FRAME*", false)));
        // The expansion goes back to the first session, on all levels.
        ExpandBOM request = request(new ExpandBOM(), system, session, "CL-500", "CL1");
        request.setExpFlag("0");
        ExpandBOMResponse response = pdmc.expandBOM(request);
        String udm = read(files(response.getFault(), response.getUDM()).get("CL-500.xml"));
        assertTrue(udm.contains("CL-510, CLIP"), udm);
    }

    @ParameterizedTest
    @ValueSource(strings = {"WcTest", "WcRestTest"})
    void getUDMXMLWithoutCAD(String system) throws Throwable {
        // The same part as in exportCAD, but the files are only listed, not fetched.
        GetUDMXMLWithoutCAD request = request(new GetUDMXMLWithoutCAD(), system, session(system), "TP-100", "OR:wt.part.WTPart:2");
        GetUDMXMLWithoutCADResponse response = RunningService.client().getUDMXMLWithoutCAD(request);
        assertEquals(0, response.getFault().getCode(), response.getFault().getMessage());

        List<String> files = new ArrayList<String>();
        for (NamedRefInfoCType info : response.getFileInfo()) {
            files.add(info.getFileName() + " " + info.getNamedRefUID() + " " + info.isIsDownloadCompleted());
        }
        // The order is primary then secondary, each with its ApplicationData ufid, and neither is
        // downloaded.
        assertEquals(Arrays.asList("frame.prt OR:wt.content.ApplicationData:1 false", "frame.txt OR:wt.content.ApplicationData:2 false"), files);
        List<String> names = new ArrayList<String>();
        for (ItemCType item : response.getUDM().getEntityCollection().getEntity()) {
            names.add(item.getDisplayName());
        }
        // The structure covers all levels (part, screw, nut) plus an entity for the CAD file
        // frame.prt; containsAll ignores order and any further entities.
        assertTrue(names.containsAll(Arrays.asList("TP-100, FRAME, B.1", "XP-300, SCREW, A.1", "XP-400, NUT, A.1", "frame.prt")), names.toString());
    }

    @ParameterizedTest
    @ValueSource(strings = {"WcTest", "WcRestTest"})
    void getUDMXMLWithoutCADAfterFilteredExport(String system) throws Throwable {
        // the file types of an export of the session do not filter the files listed next
        String session = session(system);
        ExportAndTransformToUDM export = request(new ExportAndTransformToUDM(), system, session, "FRAME.PRT", "OR:wt.epm.EPMDocument:1");
        // Only txt files are exported from the same CAD document before the listing runs in the
        // same session.
        export.getMoreParameters().add(property("datasetType", "txt"));
        assertEquals(0, RunningService.client().exportAndTransformToUDM(export).getFault().getCode());
        GetUDMXMLWithoutCADResponse response = RunningService.client().getUDMXMLWithoutCAD(request(new GetUDMXMLWithoutCAD(), system, session, "TP-100",
                "OR:wt.part.WTPart:2"));
        // Both files must be listed, in the order primary then secondary.
        assertEquals(Arrays.asList("frame.prt", "frame.txt"), response.getFileInfo().stream().map(NamedRefInfoCType::getFileName).collect(Collectors.toList()));
    }

    /**
     * The item id stays null and the target is chosen by ufid. The file travels as its full local
     * path in the filename parameter.
     */
    static UploadFileResponse upload(String system, String session, String ufid, File file) throws Exception {
        UploadFile request = new UploadFile();
        request.setPdmSystem(system);
        request.setHwecSessionId(session);
        request.setItemList(items(null, ufid));
        request.getMoreParameters().add(property("filename", file.getPath()));
        return RunningService.client().uploadFile(request);
    }

    @ParameterizedTest
    @ValueSource(strings = {"WcTest", "WcRestTest"})
    void uploadFile(String system) throws Throwable {
        String session = session(system);
        // CAD document 2 is checked out (c/o), so the upload goes to a checked-out document.
        File file = new File(Files.createTempDirectory("wcup").toFile(), "lid.fem");
        // The content names the system, so the second parameterized run's upload of the same file
        // name must replace the first run's bytes for the check below to pass.
        Files.write(file.toPath(), ("mesh from " + system).getBytes(StandardCharsets.UTF_8));
        UploadFileResponse response = upload(system, session, "OR:wt.epm.EPMDocument:2", file);
        assertEquals(0, response.getCode(), response.getMessage());

        // the CAD document now holds the file (an earlier one of that name replaced)
        ExportCAD export = request(new ExportCAD(), system, session, "LID.PRT", "OR:wt.epm.EPMDocument:2");
        ExportCADResponse exported = RunningService.client().exportCAD(export);
        // The uploaded file is found in the export under its own name, lid.fem.
        assertEquals("mesh from " + system, read(files(exported.getFault(), exported.getUDM()).get("lid.fem")));
    }

    @ParameterizedTest
    @ValueSource(strings = {"WcTest", "WcRestTest"})
    void uploadFileToMissingObject(String system) throws Throwable {
        File file = File.createTempFile("wcup", ".fem");
        // CAD document 99 is not in the data.
        UploadFileResponse response = upload(system, session(system), "OR:wt.epm.EPMDocument:99", file);
        // The error code is 119, and the message names the ufid that was not found.
        assertEquals(119, response.getCode());
        assertTrue(response.getMessage().contains("Object OR:wt.epm.EPMDocument:99 is not persistent."), response.getMessage());
    }

    @org.junit.jupiter.api.Test
    void restCallsAfterAnotherSessionsFailedUpload() throws Throwable {
        String session = session("WcRestTest");
        File file = File.createTempFile("wcup", ".fem");
        assertEquals(119, upload("WcRestTest", session("WcRestTest"), "OR:wt.epm.EPMDocument:99", file).getCode());
        assertEquals(Arrays.asList("XP-300, SCREW, A.1 (Design )"),
                names(RunningService.client().query(query("WcRestTest", session, "wt.part.WTPart", "wc.query.Item.Id", "XP-3*", false))));
        // A second failure after a successful query, again on a new session.
        assertEquals(119, upload("WcRestTest", session("WcRestTest"), "OR:wt.epm.EPMDocument:99", file).getCode());
        // The empty temp file goes to the existing CAD document 2 on the original session.
        UploadFileResponse uploaded = upload("WcRestTest", session, "OR:wt.epm.EPMDocument:2", file);
        assertEquals(0, uploaded.getCode(), uploaded.getMessage());
    }

    @org.junit.jupiter.api.Test
    void replacedContentDownloadsItsOwnBytes() throws Throwable {
        // a file replaced on one CAD document after an upload to another one
        String session = session("WcTest");
        Path dir = Files.createTempDirectory("wcrep");
        // Each row is a CAD document id, a file name and its content. rep.fem is rewritten on disk
        // before its second upload, and the upload to document 4 in between must not mix up which
        // bytes document 2 returns.
        for (String[] upload : new String[][] {{"2", "rep.fem", "old"}, {"4", "other.fem", "other"}, {"2", "rep.fem", "new"}}) {
            Files.write(dir.resolve(upload[1]), upload[2].getBytes(StandardCharsets.UTF_8));
            assertEquals(0, upload("WcTest", session, "OR:wt.epm.EPMDocument:" + upload[0], dir.resolve(upload[1]).toFile()).getCode());
        }
        ExportCADResponse exported = RunningService.client().exportCAD(request(new ExportCAD(), "WcTest", session, "LID.PRT", "OR:wt.epm.EPMDocument:2"));
        assertEquals("new", read(files(exported.getFault(), exported.getUDM()).get("rep.fem")));
    }

    /**
     * Class names passed to executeConnMethod for subscriptions, the background services and the
     * structure services.
     */
    private static final String CRUD = "com.lanveto.hwec.subscription.CRUDSubscription";
    private static final String POLLER = "com.lanveto.schemas.threads.WcPollerService";
    private static final String DATA_MGT = "com.lanveto.schemas.ws.WCDataMgtServiceUtils";

    /** executeConnMethod of cls.method, the arguments as children of the first parameter; the answer's fault must be OK. */
    private static List<Property> call(String system, String session, String cls, String method, Property... args) throws IOException {
        // Fails the test on any non-zero fault and returns the answer's parameters.
        GenericResponse response = callWithFault(system, session, cls, method, args);
        assertEquals(0, response.getFault().getCode(), response.getFault().getMessage());
        return response.getMoreParameters();
    }

    private static GenericResponse callWithFault(String system, String session, String cls, String method, Property... args) throws IOException {
        // Leaves the fault unchecked, for callers that expect an error.
        return RunningService.client().executeConnMethod(connMethod(system, session, cls, method, args));
    }

    /** name -> value (and the child latestRevision, if any) of the answer's parameters. */
    private static Map<String, String> values(List<Property> properties) {
        // Later parameters with the same name overwrite earlier ones, and only the first child is
        // read. For example, the name OR:wt.part.WTPart:7 with value OR:wt.part.WTPart:71 and
        // child A.2 gives "OR:wt.part.WTPart:71 A.2".
        Map<String, String> values = new HashMap<String, String>();
        for (Property p : properties) {
            values.put(p.getName(), p.getValue() + (p.getProperties().isEmpty() ? "" : " " + p.getProperties().get(0).getValue()));
        }
        return values;
    }

    @ParameterizedTest
    @ValueSource(strings = {"WcTest", "WcRestTest"})
    void subscriptionCycle(String system) throws Throwable {
        String session = session(system);
        // Part 7 for WcTest and part 8 for WcRestTest, so the two runs never share a subscription
        // entry.
        String id = system.equals("WcTest") ? "7" : "8";
        String ufid = "OR:wt.part.WTPart:" + id;
        Property pdmName = property("pdmName", "Windchill");
        // The first parameter is the uid, and the pdmName, uid, checkInterval and repository
        // properties become its children.
        List<Property> added = call(system, session, CRUD, "addUpdateSubscriptionFile", property("uid", ufid, pdmName, property("uid", ufid),
                property("checkInterval", "10"), property("repository", system)));
        assertEquals(ufid, added.get(0).getValue());
        // The subscription file stores the uid together with the revision and owner read from the
        // host, A.1 and tester.
        String file = read(RunningService.configFile("subscription.xml"));
        assertTrue(file.contains("uid=\"" + ufid + "\"") && file.contains("revision=\"A.1\"") && file.contains("owner=\"tester\""), file);
        assertTrue(values(call(system, session, CRUD, "getSubscribedParts", pdmName)).containsKey("pdmName"));

        // unchanged, then a newer iteration in the host's data
        assertEquals(ufid + " A.1", values(call(system, session, CRUD, "checkParts", pdmName, property("uid", ufid))).get(ufid));
        // Adds iteration 2 of the same master with ufid id plus "1", e.g. 71 for WcTest. This also
        // drops any objects an earlier writeData added, and the REST run's write drops 71 in turn.
        writeData(part(id + "1", "M" + id, "SP-" + id + "00", "SUB", "A", "2", "c/i"));
        assertEquals(ufid + "1 A.2", values(call(system, session, CRUD, "checkParts", pdmName, property("uid", ufid))).get(ufid));
        // the same in the background, read through its status
        call(system, session, POLLER, "runGetLatestIRService", property("uid", ufid));
        // await repeats the status call until the background run has produced an entry for the
        // ufid.
        Map<String, String> status = await(() -> values(call(system, session, POLLER, "getStatusLatestIRService")), s -> s.containsKey(ufid));
        assertEquals(ufid + "1 A.2", status.get(ufid));

        // Records the newer revision in the subscription file, which must then hold latestUid.
        call(system, session, CRUD, "updatePartInSubscriptionFile", pdmName, property("uid", ufid), property("latestUid", ufid + "1"),
                property("id", "SP-" + id + "00"), property("name", "SUB"), property("revision", "A.1"), property("latestRevision", "A.2"),
                property("type", "wt.part.WTPart"), property("repository", system), property("checkInterval", "5"),
                property("modifiedDate", "2026-12-01"), property("owner", "tester"), property("state", "true"));
        assertTrue(read(RunningService.configFile("subscription.xml")).contains("latestUid=\"" + ufid + "1\""));
        // Deleting the part removes every attribute holding its uid.
        call(system, session, CRUD, "deletePartFromSubscriptionFile", pdmName, property("uid", ufid));
        assertFalse(read(RunningService.configFile("subscription.xml")).contains("uid=\"" + ufid + "\""));
    }

    @ParameterizedTest
    @ValueSource(strings = {"WcTest", "WcRestTest"})
    void extFileTypes(String system) throws Throwable {
        // over all levels: the holder's CAD files and those of the pin it uses
        Map<String, String> types = values(call(system, session(system), POLLER, "getExtFileTypeService",
                property("uid", "OR:wt.part.WTPart:9"), property("uid", "OR:wt.part.WTPart:10")));
        // The types come comma-separated in no fixed order, so they are compared as sets.
        assertEquals(new HashSet<String>(Arrays.asList("prt", "txt", "jt")), new HashSet<String>(Arrays.asList(types.get("OR:wt.part.WTPart:9").split(","))));
        assertEquals("jt", types.get("OR:wt.part.WTPart:10"));
    }

    @ParameterizedTest
    @ValueSource(strings = {"WcTest", "WcRestTest"})
    void structureServices(String system) throws Throwable {
        String session = session(system);
        Map<String, String> answers = new HashMap<String, String>();
        for (String method : new String[] {"hasChildItemRevision", "hasParentItemRevision", "getTopLevelIRList"}) {
            for (String id : new String[] {"9", "10"}) {
                // The map key is the method name plus the part id, and the value is the string
                // form of the answer's map, e.g. "{hasChildren=true}".
                answers.put(method + " " + id, values(call(system, session, DATA_MGT, method, property("uid", "OR:wt.part.WTPart:" + id,
                        property("objectClass", "wt.part.WTPart")))).toString());
            }
        }
        assertEquals("{hasChildren=true}", answers.get("hasChildItemRevision 9"));
        assertEquals("{hasChildren=false}", answers.get("hasChildItemRevision 10"));
        assertEquals("{hasParent=false}", answers.get("hasParentItemRevision 9"));
        assertEquals("{hasParent=true}", answers.get("hasParentItemRevision 10"));
        // Part 10's top is 9, its only parent; part 9 has no parent, so it is its own top.
        assertEquals("{uid=OR:wt.part.WTPart:9}", answers.get("getTopLevelIRList 10"));
        assertEquals("{uid=OR:wt.part.WTPart:9}", answers.get("getTopLevelIRList 9"));
    }

    @ParameterizedTest
    @ValueSource(strings = {"WcTest", "WcRestTest"})
    void uploadUDMXML(String system) throws Throwable {
        String session = session(system);
        Path dir = Files.createTempDirectory("wcudm");
        // The mesh content names the system, so the second run's upload must overwrite the first.
        Files.write(dir.resolve("box.fem"), ("box mesh " + system).getBytes(StandardCharsets.UTF_8));
        // the CAD document gets a changed attribute and a new file; the missing object is reported
        String udm = "<UDM xmlns='http://schemas.lanveto.com/AltairUDM' schemaVersion='12.0'><EntityCollection>"
                + "<Entity contentDefinitionType='UDMPartProto' id='P' displayName='BOX.ASM' externalID='OR:wt.epm.EPMDocument:4'><Attributes>"
                + "<Attribute name='CADName' modifiedSinceImport='true'>box, " + system + ".asm</Attribute>"
                + "<Attribute name='name' modifiedSinceImport='false'>ignored</Attribute></Attributes>"
                + "<Children><Child groupName='representations' refId='R'/></Children></Entity>"
                + "<Entity contentDefinitionType='UDMRepPartCad' id='R'><Children><Child groupName='files' refId='F'/></Children></Entity>"
                + "<Entity contentDefinitionType='UDMDSFileGeneral' id='F'><Files><File filePath='box.fem' baseFileName='box.fem'/></Files></Entity>"
                + "<Entity contentDefinitionType='UDMPartProto' id='G' displayName='GONE' externalID='OR:wt.part.WTPart:99'><Attributes>"
                + "<Attribute name='name' modifiedSinceImport='true'>x</Attribute></Attributes></Entity></EntityCollection></UDM>";
        // The log wcUploadLog.txt is expected next to this file.
        Files.write(dir.resolve("box.xml"), udm.getBytes(StandardCharsets.UTF_8));

        // The upload runs in the background; the poll below waits until getresults reports the
        // status finished.
        call(system, session, POLLER, "startUploadService", property("udmxmlFile", dir.resolve("box.xml").toString()));
        Map<String, String> result = await(() -> values(call(system, session, POLLER, "handleUploadUDMXMLService", property("action", "getresults"))),
                r -> "finished".equals(r.get("status")));
        // The missing part 99 turns the run into one that completed with errors and is reported by
        // its display name, GONE.
        assertEquals("Upload to Windchill was completed with errors.", result.get("errormessage"));
        assertEquals("GONE", result.get("partname"));
        String log = read(dir.resolve("wcUploadLog.txt").toFile());
        assertTrue(log.contains("Writing attribute CADName=box, " + system + ".asm") && log.contains("\"GONE\" is not found in Windchill database."), log);

        PdmQueryWithMetaData fetch = new PdmQueryWithMetaData();
        fetch.setPdmSystem(system);
        fetch.setHwecSessionId(session);
        fetch.getMoreParameters().add(property("ItemUID", "OR:wt.epm.EPMDocument:4"));
        // A fresh metadata fetch must show the written CADName, so the change reached the host's
        // data.
        assertTrue(RunningService.client().queryWithMetaData(fetch).getUDM().getEntityCollection().getEntity().get(0).getAttributes().getAttribute()
                .stream().anyMatch(a -> a.getName().equals("CADName") && a.getContent().equals("box, " + system + ".asm")));
        // Exporting BOX.ASM must return the new box.fem with this run's content.
        ExportCADResponse exported = RunningService.client().exportCAD(request(new ExportCAD(), system, session, "BOX.ASM", "OR:wt.epm.EPMDocument:4"));
        assertEquals("box mesh " + system, read(files(exported.getFault(), exported.getUDM()).get("box.fem")));
    }

    @org.junit.jupiter.api.Test
    void servicesWithoutSession() throws Throwable {
        // WcTest only: both background services check the session before starting, giving 103; the
        // message is trimmed, so trailing whitespace is accepted.
        for (String method : new String[] {"startGetLatestIRService", "startUploadService"}) {
            GenericResponse response = callWithFault("WcTest", "no-session", POLLER, method, property("uid", "OR:wt.part.WTPart:7"));
            assertEquals(103, response.getFault().getCode(), method);
            assertEquals("Session Id is null.", response.getFault().getMessage().trim());
        }
    }
}
