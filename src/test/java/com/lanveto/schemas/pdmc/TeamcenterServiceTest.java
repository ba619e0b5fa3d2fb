/*
 * Runs the connector's PLM operations over the service's SOAP client against data this class
 * writes. That data is store.xml, which the server code reads afresh through the teamcenter.store
 * system property, and a volume folder served by a local file server started with FscHost. Class
 * setup writes both, registers a system under a unique id and logs in once, waiting for that
 * login's background collection. An after-each step rewrites the store, so uploads, imports and
 * added revisions stay within their test. Services are called directly or through
 * executeConnMethod, and background services are polled with await until their status reads
 * finished or failed.
 */
package com.lanveto.schemas.pdmc;

import com.lanveto.hwec.config.ConfigReader;
import com.lanveto.hwec.common.GenericUtils;
import com.lanveto.schemas.context.HWECBaseContextListener;
import com.lanveto.schemas.pdmc_tc.DatasetInfoCType;
import com.lanveto.schemas.pdmc_tc.FileInfoCType;
import com.lanveto.schemas.threads.TcPollerService;
import com.sun.net.httpserver.HttpServer;
import com.teamcenter.fms.FscHost;
import com.lanveto.udm.schema.udm2.AttributeCType;
import com.lanveto.udm.schema.udm2.ItemCType;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.function.Predicate;

import static com.lanveto.schemas.pdmc.RunningService.await;
import static com.lanveto.schemas.pdmc.RunningService.connMethod;
import static com.lanveto.schemas.pdmc.RunningService.property;
import static com.lanveto.schemas.pdmc.RunningService.read;
import static org.junit.jupiter.api.Assertions.*;

/** The Teamcenter operations over SOAP, against the Teamcenter stand-in reading a store this test writes. */
class TeamcenterServiceTest {
    /**
     * The nanoTime suffix makes the system id, and the cache folder deleted after all tests,
     * differ from any earlier run that used the same user home.
     */
    private static final String SYSTEM = "TcTest" + System.nanoTime();
    /**
     * Fixed data the tests assert literally: user tester (pw1) in groups QA and Design; items A-1
     * (R1a 01, R1b 02), A-2 (R2a), B-7 (R3a), S-1 (R4a, rev A) and C-5 (R5a). R1b has master form
     * F1b and PDF dataset D1, whose file is w.pdf. Occurrences give R1b → R3a → R2a (quantity 2),
     * plus R1b → R5a only under option Duty=Heavy, which matches stored option set SOS; SOS2 sets
     * Light. It also holds transfer modes, revision rule Latest Working, dataset types PDF and
     * Text, and three saved queries.
     */
    private static final String STORE = "<teamcenter serverVersion='11000.2.0'>"
            + "<user id='tester' password='pw1'><member group='QA' role='Engineer'/><member group='Design' role='Designer'/></user>"
            + "<object uid='I1' class='Item' type='Item'><prop name='item_id'>A-1</prop><prop name='object_name'>Widget</prop></object>"
            + "<object uid='R1a' class='ItemRevision' type='ItemRevision'><prop name='items_tag' ref='I1'/><prop name='item_revision_id'>01</prop></object>"
            + "<object uid='R1b' class='ItemRevision' type='ItemRevision'><prop name='items_tag' ref='I1'/><prop name='item_revision_id'>02</prop>"
            + "<prop name='object_desc'>Reworked</prop></object>"
            + "<object uid='I2' class='Item' type='Item'><prop name='item_id'>A-2</prop><prop name='object_name'>Widget Cover</prop></object>"
            + "<object uid='R2a' class='ItemRevision' type='ItemRevision'><prop name='items_tag' ref='I2'/><prop name='item_revision_id'>01</prop></object>"
            + "<object uid='I3' class='Item' type='Item'><prop name='item_id'>B-7</prop><prop name='object_name'>Gear</prop></object>"
            + "<object uid='R3a' class='ItemRevision' type='ItemRevision'><prop name='items_tag' ref='I3'/><prop name='item_revision_id'>01</prop></object>"
            + "<object uid='I4' class='Item' type='Item'><prop name='item_id'>S-1</prop><prop name='object_name'>Spring</prop></object>"
            + "<object uid='R4a' class='ItemRevision' type='ItemRevision'><prop name='items_tag' ref='I4'/><prop name='item_revision_id'>A</prop>"
            + "<prop name='owning_user' ref='user:tester'/><prop name='last_mod_date'>2024-05-02T08:00:00Z</prop></object>"
            + "<object uid='I5' class='Item' type='Item'><prop name='item_id'>C-5</prop><prop name='object_name'>Clamp</prop></object>"
            + "<object uid='R5a' class='ItemRevision' type='ItemRevision'><prop name='items_tag' ref='I5'/><prop name='item_revision_id'>01</prop></object>"
            + "<object uid='F1b' class='Form' type='ItemRevision Master'><prop name='finish' display='Finish'>Anodized</prop></object>"
            + "<relation primary='R1b' secondary='F1b' type='IMAN_master_form_rev'/>"
            + "<object uid='D1' class='Dataset' type='PDF'><prop name='object_name'>Widget drawing</prop><file uid='V1' ref='PDF_Reference' path='w.pdf'/></object>"
            + "<relation primary='R1b' secondary='D1' type='IMAN_specification'/>"
            + "<occurrence parent='R1b' child='R3a' quantity='1'/><occurrence parent='R3a' child='R2a' quantity='2'/>"
            + "<occurrence parent='R1b' child='R5a' quantity='1' option='Duty' value='Heavy'/>"
            + "<object uid='TM' class='TransferMode' type='TransferMode'><prop name='object_name'>Export</prop><prop name='scope'>EXPORT</prop></object>"
            + "<object uid='TI' class='TransferMode' type='TransferMode'><prop name='object_name'>ConfiguredDataImportDefault</prop>"
            + "<prop name='context_string'>ConfiguredDataImportDefault</prop><prop name='scope'>Import</prop></object>"
            + "<object uid='RR' class='RevisionRule' type='RevisionRule'><prop name='object_name'>Latest Working</prop></object>"
            + "<object uid='SOS' class='StoredOptionSet' type='StoredOptionSet'><prop name='object_name'>Heavy</prop><prop name='item_revision' ref='R1b'/>"
            + "<option name='Duty' value='Heavy'/></object><object uid='SOS2' class='StoredOptionSet' type='StoredOptionSet'><prop name='object_name'>Light</prop>"
            + "<prop name='item_revision' ref='R1b'/><option name='Duty' value='Light'/></object>"
            + "<datasetType name='PDF'><tool name='Acrobat' formats='PDF_Reference'/><reference name='PDF_Reference' ext='pdf' format='BINARY'/></datasetType>"
            + "<datasetType name='Text'><tool name='Notepad' formats='Text'/><reference name='Text' ext='txt' format='TEXT'/></datasetType>"
            + "<boType base='ImanRelation' type='IMAN_specification' display='Specifications'/>"
            + "<savedQuery name='Item Revision...' class='ItemRevision'><entry name='Item ID' prop='item_id'/><entry name='Name' prop='object_name'/>"
            + "<entry name='Revision' prop='item_revision_id'/></savedQuery>"
            + "<savedQuery name='Latest Item Revision...' class='ItemRevision' latest='true'><entry name='Item ID' prop='item_id'/>"
            + "<entry name='Name' prop='object_name'/></savedQuery>"
            + "<savedQuery name='General...' class='ModelObject'><entry name='Name' prop='object_name'/><entry name='Type' prop='object_type'/></savedQuery>"
            + "</teamcenter>";

    /**
     * Static, so one folder serves the whole class: the store, the volume, upload sources and
     * downloaded output.
     */
    @TempDir
    static Path dir;
    private static PDMConnector pdmc;
    private static String session;
    private static HttpServer fsc;

    @BeforeAll
    static void storeAndSystem() throws Exception {
        Files.write(dir.resolve("store.xml"), STORE.getBytes(StandardCharsets.UTF_8));
        Files.createDirectories(dir.resolve("volume"));
        Files.write(dir.resolve("volume/w.pdf"), "%PDF widget".getBytes(StandardCharsets.UTF_8));
        // Port 0 picks a free port; the file server serves volume/w.pdf, the file of dataset D1 in
        // the store.
        fsc = FscHost.start(0, dir.resolve("volume").toFile());
        // Set before the first service call that reaches the store.
        System.setProperty("teamcenter.store", dir.resolve("store.xml").toString());
        pdmc = RunningService.client();
        AddPdmConfig add = new AddPdmConfig();
        add.setPdmConfig(new ConfigInfoType());
        add.getPdmConfig().getProperties().add(property("name", SYSTEM));
        add.getPdmConfig().getProperties().add(property("host", "http://localhost:7001/tc"));
        add.getPdmConfig().getProperties().add(property("pdmClassName", "com.lanveto.schemas.tcuni.TeamCenter"));
        // fileServerCache names the local file server by the port it was given.
        add.getPdmConfig().getProperties().add(property("fileServerCache", "http://127.0.0.1:" + fsc.getAddress().getPort()));
        // transferMode and revisionRule name the store's objects TM and RR by their object_name;
        // tcTransferModeList and tcRevisionRuleList answer exactly these.
        add.getPdmConfig().getProperties().add(property("transferMode", "Export"));
        add.getPdmConfig().getProperties().add(property("revisionRule", "Latest Working"));
        pdmc.addPDMSytemConfig(add);
        // Tests that log out, or that change session state before querying, take their own login
        // so this session stays usable.
        session = login("pw1", true).getReturn();
    }

    /** Each test starts from the store as written: what the services of a test changed is read afresh. */
    @AfterEach
    void storeAsWritten() throws Exception {
        Files.write(dir.resolve("store.xml"), STORE.getBytes(StandardCharsets.UTF_8));
    }

    @AfterAll
    static void removeSystem() {
        RemovePdmConfig remove = new RemovePdmConfig();
        remove.setPdmSystemId(SYSTEM);
        pdmc.removePDMSystemConfig(remove);
        fsc.stop(0);
        com.lanveto.hwec.plmxml.PlmxmlToUdm.m_outputallreps = false; // static, set by the exports' translations in this JVM
        // Deletes the per-system folder under config/cache in the user home, whose name carries
        // the unique SYSTEM id.
        GenericUtils.DeleteDirectory(new File(ConfigReader.GetUserHome(), "config/cache/" + SYSTEM));
    }

    /** Logs in as the store's user; a passed login's background collection of site and dataset type information is awaited. */
    private static PdmLoginResponse login(String password, boolean skipALM) throws Exception {
        PdmLoginResponse response = RunningService.login(SYSTEM, "tester", password, skipALM);
        // A refused login returns without waiting.
        if (response.getCode() == 0) {
            TcPollerService.waitToFinishCollectingSiteInfoThread(SYSTEM);
            TcPollerService.waitToFinishCollectDsTypeInfo(SYSTEM);
        }
        return response;
    }

    private static PdmQuery query(String sessionId, boolean latestOnly, String name, String value) {
        PdmQuery query = new PdmQuery();
        query.setPdmSystem(SYSTEM);
        query.setHwecSessionId(sessionId);
        // latestOnly sets cbQuery, which in these tests keeps only the newest revision of each
        // item (see the widget* search).
        query.setCbQuery(latestOnly);
        query.getProperties().add(property(name, value));
        return query;
    }

    /** item id/revision [uid] description of each entity */
    private static List<String> found(PdmQueryResponse response) {
        assertEquals(0, response.getFault().getCode(), response.getFault().getMessage());
        List<String> found = new ArrayList<String>();
        for (ItemCType entity : response.getUDM().getEntityCollection().getEntity()) {
            // Each line starts from the entity id and appends Revision and ItemUId in attribute
            // order, then the display name and description. For example, R1b gives "A-1/02 [R1b]
            // A-1/02;1-Widget Reworked".
            String line = entity.getId();
            for (AttributeCType attr : entity.getAttributes().getAttribute()) {
                if (attr.getName().equals("Revision"))
                    line += "/" + attr.getContent();
                if (attr.getName().equals("ItemUId"))
                    line += " [" + attr.getContent() + "]";
            }
            // An entity without an external description adds nothing, so the line has no trailing
            // space.
            found.add(line + " " + entity.getDisplayName() + (entity.getExternalDescription() == null ? "" : " " + entity.getExternalDescription()));
        }
        return found;
    }

    private static List<String> attributes(ItemCType entity) {
        List<String> attributes = new ArrayList<String>();
        for (AttributeCType attr : entity.getAttributes().getAttribute())
            attributes.add(attr.getName() + "=" + attr.getContent());
        return attributes;
    }

    @Test
    void queryByItemIdAndByNameWithWildcards() {
        // Matching ignores case and ? stands for one character, so "a-?" finds both A-1 revisions
        // and A-2's, but not B-7. With cbQuery, the widget* search keeps R1b and drops R1a. No
        // match gives an empty list, not a fault.
        assertEquals(java.util.Arrays.asList("A-1/01 [R1a] A-1/01;1-Widget", "A-1/02 [R1b] A-1/02;1-Widget Reworked", "A-2/01 [R2a] A-2/01;1-Widget Cover"),
                found(pdmc.query(query(session, false, "tc.query.Item.Id", "a-?"))));
        assertEquals(java.util.Arrays.asList("A-1/02 [R1b] A-1/02;1-Widget Reworked", "A-2/01 [R2a] A-2/01;1-Widget Cover"),
                found(pdmc.query(query(session, true, "tc.query.Item.Name", "widget*"))));
        assertEquals(new ArrayList<String>(), found(pdmc.query(query(session, false, "tc.query.Item.Id", "Z*"))));

        PdmQuery datasets = query(session, false, "tc.query.Item.Type", "PDF");
        // query.Name selects the General... saved query, whose Type entry matches PDF, so the hit
        // is dataset D1 rather than a revision.
        datasets.getProperties().add(property("query.Name", "General..."));
        List<ItemCType> found = pdmc.query(datasets).getUDM().getEntityCollection().getEntity();
        assertEquals(1, found.size());
        assertEquals("Widget drawing", found.get(0).getDisplayName());
        assertTrue(attributes(found.get(0)).containsAll(java.util.Arrays.asList("ItemUId=D1", "IsPartItem=1", "References=w.pdf")),
                attributes(found.get(0)).toString());
    }

    @Test
    void queryWritesUdmFile() throws Exception {
        PdmQuery query = query(session, false, "tc.query.Item.Id", "B-7");
        // With outputToXml the UDM is also written to outputFilePath, which is checked here as raw
        // XML text.
        query.setOutputToXml(true);
        query.setOutputFilePath(dir.resolve("query.xml").toString());
        PdmQueryResponse response = pdmc.query(query);
        assertEquals(0, response.getFault().getCode(), response.getFault().getMessage());
        String udm = new String(Files.readAllBytes(dir.resolve("query.xml")), StandardCharsets.UTF_8);
        assertTrue(udm.contains("id=\"R3a\"") && udm.contains("displayName=\"B-7/01;1-Gear\""), udm);
    }

    @Test
    void queryWithMetaDataHoldsRevisionAndFormProperties() {
        PdmQueryWithMetaData query = new PdmQueryWithMetaData();
        query.setPdmSystem(SYSTEM);
        query.setHwecSessionId(session);
        // ItemUID names the revision. The answer adds master form F1b's properties to the
        // revision's own, with Finish named by its display name and the relation type given as
        // ALTAIR_HWCT_CATEGORY.
        query.getMoreParameters().add(property("ItemUID", "R1b"));
        PdmQueryWithMetaDataResponse response = pdmc.queryWithMetaData(query);
        assertEquals(0, response.getFault().getCode(), response.getFault().getMessage());
        List<String> attributes = attributes(response.getUDM().getEntityCollection().getEntity().get(0));
        assertTrue(attributes.containsAll(java.util.Arrays.asList("item_revision_id=02", "object_desc=Reworked", "object_name=Widget",
                "ALTAIR_HWCT_CATEGORY=IMAN_master_form_rev", "Finish=Anodized")), attributes.toString());
    }

    @Test
    void datasetTypesAndTheirToolsAndReferences() {
        GetDatasetType types = new GetDatasetType();
        types.setPdmSystem(SYSTEM);
        types.setHwecSessionId(session);
        // Types come back in store order.
        assertEquals(java.util.Arrays.asList("PDF", "Text"), pdmc.getDatasetTypes(types).getDsType());

        GetDatasetInfo info = new GetDatasetInfo();
        info.setPdmSystem(SYSTEM);
        info.setHwecSessionId(session);
        // Lowercase "text" still finds type Text; its TEXT reference format gives isText true and
        // extension txt.
        info.setDataTypeName("text");
        List<DatasetInfoCType> infos = pdmc.getDatasetInfo(info).getDsInfo();
        assertEquals(1, infos.size());
        DatasetInfoCType.DsTypeInfo text = infos.get(0).getDsTypeInfo().get(0);
        assertEquals("Notepad", text.getToolInfo().get(0).getDatasetTool());
        assertEquals("Text", text.getToolInfo().get(0).getReferenceType());
        assertEquals("txt", text.getFileInfos().get(0).getExtension());
        assertTrue(text.getFileInfos().get(0).isIsText());
    }

    @Test
    void aFileInfoDocumentOfThePublishedSchemaIsReadAsFileInfo() throws Exception {
        // Reads a standalone fileInfoCType element through the package's JAXB context and checks
        // that it maps to FileInfoCType with all four fields.
        Object read = ((javax.xml.bind.JAXBElement<?>) javax.xml.bind.JAXBContext.newInstance("com.lanveto.schemas.pdmc_tc").createUnmarshaller()
                .unmarshal(new java.io.StringReader("<t:fileInfoCType xmlns:t='http://schemas.lanveto.com/pdmc_tc'><referenceName>PDF_Reference</referenceName>"
                        + "<format>BINARY</format><extension>pdf</extension><allowReplace>true</allowReplace><isText>false</isText></t:fileInfoCType>"))).getValue();
        FileInfoCType info = assertInstanceOf(FileInfoCType.class, read);
        assertEquals("PDF_Reference BINARY pdf true", info.getReferenceName() + " " + info.getFormat() + " " + info.getExtension() + " " + info.isAllowReplace());
    }

    @Test
    void logoutEndsTheSession() throws Exception {
        // A separate login, so logging out leaves the shared session in use.
        String own = login("pw1", true).getReturn();
        PdmLogout logout = new PdmLogout();
        logout.setPdmSystem(SYSTEM);
        logout.setHwecSessionId(own);
        assertTrue(pdmc.pdmLogout(logout).isReturn());
        PdmQueryResponse refused = pdmc.query(query(own, false, "tc.query.Item.Id", "*"));
        // A session ended by logout is answered with 121, unlike the 103 given for an id never
        // known.
        assertEquals(121, refused.getFault().getCode(), refused.getFault().getMessage());
    }

    @Test
    void anUnknownSessionIsAnsweredWithAFault() {
        PdmQueryResponse query = pdmc.query(query("unknown-session", false, "tc.query.Item.Id", "*"));
        assertEquals(103, query.getFault().getCode(), query.getFault().getMessage());
        // exportCAD answers an unknown session with 103, as query does.
        ExportCAD export = export(new ExportCAD(), "R1a");
        export.setHwecSessionId("unknown-session");
        assertEquals(103, pdmc.exportCAD(export).getFault().getCode());
    }

    @Test
    void wrongPasswordAndMissingLicenceAreRefused() throws Exception {
        PdmLoginResponse wrong = login("nope", true);
        assertNull(wrong.getReturn());
        // A wrong password gives a message naming the user id; without skipALM the licence check
        // refuses with 100.
        assertEquals("Invalid user ID or password for user \"tester\".", wrong.getMessage());

        PdmLoginResponse unlicensed = login("pw1", false);
        assertNull(unlicensed.getReturn());
        assertEquals(100, unlicensed.getCode());
        assertTrue(unlicensed.getMessage().contains("No license available"), unlicensed.getMessage());
    }

    /**
     * Fills in the system, the shared session and an item list of bare uids, leaving item id and
     * type unset. It also builds ExpandBOM requests and the upload's item list.
     */
    private static <T extends ExportGenericRequest> T export(T request, String... uids) {
        request.setPdmSystem(SYSTEM);
        request.setHwecSessionId(session);
        request.setItemList(new ItemRevsCType());
        for (String uid : uids) {
            ItemRevCType rev = new ItemRevCType();
            rev.setItemUId(uid);
            request.getItemList().getItemRev().add(rev);
        }
        return request;
    }

    /** The local files the UDM of an answer names. */
    private static List<File> files(com.lanveto.udm.schema.udm2.UDMCType udm) throws Exception {
        List<File> files = new ArrayList<File>();
        for (ItemCType entity : udm.getEntityCollection().getEntity()) {
            // The cast requires every entity of these answers to be a file entity. Paths come
            // either as file: URIs or as plain paths, and both become Files. Only each entity's
            // first file is taken.
            String path = ((com.lanveto.udm.schema.udm2.DataSourceFileCType) entity).getFiles().getFile().get(0).getFilePath();
            files.add(path.startsWith("file:") ? new File(new java.net.URI(path)) : new File(path));
        }
        return files;
    }

    private static ExportCADResponse subscribed(String uid) {
        ExportCAD request = export(new ExportCAD(), uid);
        // With subscribe=true, the answer's moreParameters report, for each requested uid, the
        // latest revision uid with latestRevision nested inside.
        request.getMoreParameters().add(property("subscribe", "true"));
        return pdmc.exportCAD(request);
    }

    @Test
    void exportCadDownloadsTheFilesOfTheLatestRevision() throws Exception {
        ExportCADResponse response = subscribed("R1a");
        assertEquals(0, response.getFault().getCode(), response.getFault().getMessage());
        List<File> files = files(response.getUDM());
        // Exporting R1a delivers the latest revision R1b: first its PLMXML (labelled R1b), then
        // its dataset file from the volume.
        assertEquals(java.util.Arrays.asList("A-1.plmxml", "w.pdf"), java.util.Arrays.asList(files.get(0).getName(), files.get(1).getName()));
        assertTrue(read(files.get(0)).contains("label=\"R1b\""), read(files.get(0)));
        assertEquals("%PDF widget", read(files.get(1)));
        assertEquals("R1a=R1b latestRevision=02", response.getMoreParameters().get(0).getName() + "=" + response.getMoreParameters().get(0).getValue()
                + " " + response.getMoreParameters().get(0).getProperties().get(0).getName() + "=" + response.getMoreParameters().get(0).getProperties().get(0).getValue());

        ExportCADResponse none = pdmc.exportCAD(export(new ExportCAD(), "R2a"));
        assertEquals(0, none.getFault().getCode(), none.getFault().getMessage());
        // R2a has no dataset, so only the PLMXML file comes back.
        assertEquals(1, files(none.getUDM()).size(), "a revision without files exports its PLMXML only");
    }

    @Test
    void subscribeExportsAnswerTheirOwnUidsOnly() {
        // Each answer holds one entry keyed by its own request uid, so an earlier subscription
        // from this class does not reappear in a later answer.
        assertEquals("[R1b=R1b[latestRevision=02]]", text(subscribed("R1b").getMoreParameters()));
        assertEquals("[R1a=R1b[latestRevision=02]]", text(subscribed("R1a").getMoreParameters()));
    }

    @Test
    void exportBomAfterASubscribeExportExportsTheRevisionGiven() throws Exception {
        subscribed("R1a");
        // After a subscribe export, exportBOM of R1a must still export R1a itself; its PLMXML lies
        // beside the UDM file as A-1.plmxml.
        File udm = files(pdmc.exportBOM(export(new ExportBOM(), "R1a")).getUDM()).get(0);
        String plmxml = read(new File(udm.getParentFile(), "A-1.plmxml"));
        assertTrue(plmxml.contains("label=\"R1a\"") && !plmxml.contains("label=\"R1b\""), plmxml);
    }

    @Test
    void exportAndTransformToUdmNamesTheDownloadedFiles() throws Exception {
        ExportAndTransformToUDM request = export(new ExportAndTransformToUDM(), "R1b");
        request.getMoreParameters().add(property("assmbrw", "1"));
        // outputAllReps also ends up in the static PlmxmlToUdm.m_outputallreps, which teardown
        // resets.
        request.getMoreParameters().add(property("outputAllReps", "1"));
        ExportAndTransformToUDMResponse response = pdmc.exportAndTransformToUDM(request);
        assertEquals(0, response.getFault().getCode(), response.getFault().getMessage());
        List<File> files = files(response.getUDM());
        assertEquals("A-1.xml", files.get(0).getName());
        String udm = read(files.get(0));
        // The UDM names w.pdf by a path relative to its folder and includes the child revision
        // Gear; the file itself is downloaded beside it.
        assertTrue(udm.contains("filePath=\"w.pdf\"") && udm.contains("Gear") && new File(files.get(0).getParentFile(), "w.pdf").isFile(), udm);
    }

    @Test
    void exportAndTransformToUdmUsesTheConfiguredTransformer() throws Exception {
        // Rewrites pdmconnconfig.xml so that DelegatingTransformer replaces TransformToUDM.
        // Removing the unknown system with cfgLocation set makes the service reread the file.
        File config = RunningService.configFile("pdmconnconfig.xml");
        String written = read(config);
        RemovePdmConfig reread = new RemovePdmConfig(); // an unknown system: the service reads the config file anew
        reread.setPdmSystemId("NoSuchSystem");
        reread.setCfgLocation(config.getParent());
        Files.write(config.toPath(), written.replace("com.lanveto.schemas.tcuni.TransformToUDM", DelegatingTransformer.class.getName()).getBytes(StandardCharsets.UTF_8));
        try {
            pdmc.removePDMSystemConfig(reread);
            ExportAndTransformToUDM request = export(new ExportAndTransformToUDM(), "R1b");
            request.getMoreParameters().add(property("assmbrw", "1"));
            request.getMoreParameters().add(property("outputAllReps", "1"));
            ExportAndTransformToUDMResponse response = pdmc.exportAndTransformToUDM(request);
            assertEquals(0, response.getFault().getCode(), response.getFault().getMessage());
            // Exactly one call shows the export reached the configured transformer through its
            // seven-argument overload, the only one that does not throw. The counter lives for the
            // whole JVM, so this relies on no earlier use.
            assertEquals(1, DelegatingTransformer.CALLS.get());
            assertTrue(read(files(response.getUDM()).get(0)).contains("Gear"));
        } finally {
            // The finally block restores the original text and forces another reread, so later
            // tests translate with TransformToUDM again even after a failed assertion.
            Files.write(config.toPath(), written.getBytes(StandardCharsets.UTF_8));
            pdmc.removePDMSystemConfig(reread);
        }
    }

    @Test
    void exportBomGivesTheUdmWithoutFiles() throws Exception {
        com.lanveto.schemas.tcuni.TeamCenter.m_externalFileTypeList = null; // as the service starts: no exportCAD has set it
        ExportBOM request = export(new ExportBOM(), "R1b");
        request.getMoreParameters().add(property("outputAllReps", "1"));
        ExportBOMResponse response = pdmc.exportBOM(request);
        assertEquals(0, response.getFault().getCode(), response.getFault().getMessage());
        File udm = files(response.getUDM()).get(0);
        assertEquals("A-1.xml", udm.getName());
        // Widget Cover is R2a, two levels below R1b, so the BOM export covers every level while
        // returning only the UDM file.
        assertTrue(read(udm).contains("Widget Cover"), read(udm));
    }

    @Test
    void expandBomWritesOneLevelOrAllLevels() throws Throwable {
        ExpandBOM request = export(new ExpandBOM(), "R1b");
        // The item id is set alongside the uid; the output is named A-1.xml.
        request.getItemList().getItemRev().get(0).setItemId("A-1");
        PDMConnectorPortImpl port = new PDMConnectorPortImpl(); // called here: expandBOM follows its login while the login's site information is collected
        request.setHwecSessionId(port.pdmLogin(RunningService.loginRequest(SYSTEM, "tester", "pw1", true)).getReturn());
        request.setExpFlag("1");
        File oneLevel = files(port.expandBOM(request).getUDM()).get(0);
        assertEquals("A-1.xml", oneLevel.getName());
        // expFlag 1 lists R3a's occurrence but not R2a below it, and expFlag 0 reaches R2a. The
        // second call goes through pdmc with the port's session.
        assertTrue(read(oneLevel).contains("id=\"R3a_occurr_1\"") && !read(oneLevel).contains("R2a"), read(oneLevel));
        request.setExpFlag("0");
        assertTrue(read(files(pdmc.expandBOM(request).getUDM()).get(0)).contains("id=\"R2a_occurr_1\""));
    }

    @Test
    void uploadCreatesADatasetAndARefusedOneLeavesNone() throws Exception {
        Files.write(dir.resolve("notes.txt"), "notes".getBytes(StandardCharsets.UTF_8));
        UploadFile upload = new UploadFile();
        upload.setPdmSystem(SYSTEM);
        upload.setHwecSessionId(session);
        upload.setItemList(export(new ExportCAD(), "R1a").getItemList());
        upload.getMoreParameters().add(property("fileName", dir.resolve("notes.txt").toString()));
        upload.getMoreParameters().add(property("datasetType", "Text"));
        upload.getMoreParameters().add(property("datasetTool", "Notepad"));
        upload.getMoreParameters().add(property("datasetName", "Cover notes"));
        upload.getMoreParameters().add(property("referenceName", "PDF_Reference"));
        // Reference PDF_Reference does not belong to type Text, so the upload is refused with 100.
        // The General... query by type Text then shows that no dataset was left behind.
        UploadFileResponse refused = pdmc.uploadFile(upload);
        assertEquals(100, refused.getCode());
        assertTrue(refused.getMessage().contains("The reference \"PDF_Reference\" is not valid for the Dataset type \"Text\"."), refused.getMessage());
        PdmQuery texts = query(session, false, "tc.query.Item.Type", "Text");
        texts.getProperties().add(property("query.Name", "General..."));
        assertEquals(0, pdmc.query(texts).getUDM().getEntityCollection().getEntity().size());

        // Index 4 is referenceName, the fifth property added above; setting it to Text makes the
        // same upload pass.
        upload.getMoreParameters().get(4).setValue("Text");
        assertEquals(0, pdmc.uploadFile(upload).getCode());
        List<ItemCType> found = pdmc.query(texts).getUDM().getEntityCollection().getEntity();
        assertEquals("Cover notes", found.get(0).getDisplayName());
        // The same query now finds the new dataset, named after datasetName and referencing the
        // uploaded file's name.
        assertTrue(attributes(found.get(0)).contains("References=notes.txt"), attributes(found.get(0)).toString());
    }

    @Test
    void oneTimerWithASessionOrItsOwnLogin() throws Exception {
        OneTimerGetFromPDM request = new OneTimerGetFromPDM();
        request.setIsLatest(true);
        request.getProperties().add(property("PDMSystem", SYSTEM));
        request.getProperties().add(property("ItemUId", "R1a"));
        // With ConnectionToken the one-timer uses the shared session; index 1 of the files is the
        // dataset's w.pdf, after the PLMXML.
        request.getProperties().add(property("ConnectionToken", session));
        OneTimerGetFromPDMResponse withSession = pdmc.oneTimerGetFromPDM(request);
        assertEquals(0, withSession.getFault().getCode(), withSession.getFault().getMessage());
        assertEquals("%PDF widget", read(files(withSession.getUDM()).get(1)));

        // Replacing the token at index 2 with username, and adding password, makes the one-timer
        // log in itself. Without skipALM that login is refused and answered as fault 103; with
        // skipALM true it succeeds, and its files remain after its own logout.
        request.getProperties().set(2, property("username", "tester"));
        request.getProperties().add(property("password", "pw1"));
        OneTimerGetFromPDMResponse unlicensed = pdmc.oneTimerGetFromPDM(request);
        assertEquals(103, unlicensed.getFault().getCode(), "refused login: no session");
        request.getProperties().add(property("skipALM", "true"));
        OneTimerGetFromPDMResponse ownLogin = pdmc.oneTimerGetFromPDM(request);
        assertEquals(0, ownLogin.getFault().getCode(), ownLogin.getFault().getMessage());
        assertTrue(read(files(ownLogin.getUDM()).get(0)).contains("w.pdf"), "the files stay after the one-timer's logout");
    }

    // ---- services reached by executeConnMethod: moreParameters[0] names class and static method, its properties are the input ----

    private static final String POLLER = "com.lanveto.schemas.threads.TcPollerService";
    private static final String UTILS = "com.lanveto.hwec.common.GenericUtils";
    private static final String SUBSCRIPTION = "com.lanveto.hwec.subscription.CRUDSubscription";

    /**
     * Builds the connMethod request for SYSTEM and the shared session, then sends it through
     * executeConnMethod.
     */
    private static GenericResponse exec(String cls, String method, Property... input) {
        return pdmc.executeConnMethod(connMethod(SYSTEM, session, cls, method, input));
    }

    /** name=value of each answered property, nested ones in brackets */
    private static String answer(GenericResponse response) {
        assertEquals(0, response.getFault().getCode(), response.getFault().getMessage());
        return text(response.getMoreParameters());
    }

    private static String text(List<Property> properties) {
        List<String> list = new ArrayList<String>();
        for (Property p : properties)
            list.add(p.getName() + "=" + p.getValue() + (p.getProperties().isEmpty() ? "" : text(p.getProperties())));
        return list.toString();
    }

    /** The answer of a background service once its status is finished (or failed). */
    private static GenericResponse finished(Callable<GenericResponse> status) throws Exception {
        // (?s) lets . match line breaks, so values that contain newlines cannot hide the status.
        Predicate<GenericResponse> done = response -> text(response.getMoreParameters()).matches("(?s).*status=(finished|failed).*");
        GenericResponse response = await(status, done);
        // If await hands back a response that still fails the check, this assertion reports the
        // service as never finished.
        assertTrue(done.test(response), "the background service did not finish");
        return response;
    }

    @Test
    void subscriptionCycleReportsANewerRevisionOfTheStore() throws Exception {
        // The outer uid property carries the subscription attributes nested inside: pdmName, uid,
        // repository SYSTEM and check interval.
        Property part = property("uid", "R4a", property("pdmName", "Teamcenter"), property("uid", "R4a"), property("repository", SYSTEM),
                property("checkInterval", "10"));
        assertEquals("[uid=R4a]", answer(exec(SUBSCRIPTION, "addUpdateSubscriptionFile", part)));
        String file = read(RunningService.configFile("subscription.xml"));
        // The written file holds the part under its pdmName element, with item id S-1 and the
        // owner taken from the store.
        assertTrue(file.contains("<Teamcenter") && file.contains("uid=\"R4a\"") && file.contains("id=\"S-1\"") && file.contains("owner=\"tester (tester)\""), file);
        GenericResponse subscribed = exec(SUBSCRIPTION, "getSubscribedParts", property("pdmName", "Teamcenter"));
        assertTrue(answer(subscribed).contains("uid=R4a, latestUid=R4a"), answer(subscribed));
        String unchanged = answer(exec(SUBSCRIPTION, "checkParts", property("pdmName", "Teamcenter"), property("uid", "R4a")));
        // Before any change, the latest revision of R4a is R4a itself, revision A.
        assertTrue(unchanged.startsWith("[R4a=R4a[latestRevision=A, errorCode=0"), unchanged);

        // Adding revision B of item S-1 makes checkParts report R4b; the after-each rewrite
        // removes it again.
        Files.write(dir.resolve("store.xml"), STORE.replace("</teamcenter>", "<object uid='R4b' class='ItemRevision' type='ItemRevision'>"
                + "<prop name='items_tag' ref='I4'/><prop name='item_revision_id'>B</prop></object></teamcenter>").getBytes(StandardCharsets.UTF_8));
        String newer = answer(exec(SUBSCRIPTION, "checkParts", property("pdmName", "Teamcenter"), property("uid", "R4a")));
        assertTrue(newer.startsWith("[R4a=R4b[latestRevision=B, errorCode=0"), newer);

        List<Property> known = subscribed.getMoreParameters().get(0).getProperties(); // all attributes: the update writes each
        known.add(property("pdmName", "Teamcenter"));
        for (Property p : known) {
            // Every attribute whose name starts with latest gets the new state: latestUid becomes
            // R4b and any other such attribute (latestRevision) becomes B.
            if (p.getName().startsWith("latest"))
                p.setValue(p.getName().equals("latestUid") ? "R4b" : "B");
        }
        answer(exec(SUBSCRIPTION, "updatePartInSubscriptionFile", known.toArray(new Property[0])));
        assertTrue(read(RunningService.configFile("subscription.xml")).contains("latestRevision=\"B\""));
        // Deleting the part removes every mention of R4a from the file.
        answer(exec(SUBSCRIPTION, "deletePartFromSubscriptionFile", property("pdmName", "Teamcenter"), property("uid", "R4a")));
        assertFalse(read(RunningService.configFile("subscription.xml")).contains("R4a"));
    }

    @Test
    void latestRevisionPollerInTheBackground() throws Exception {
        assertEquals("[status=started]", answer(exec(POLLER, "runGetLatestIRService", property("uid", "R1a"), property("uid", "R2a"))));
        String found = answer(finished(() -> exec(POLLER, "getStatusLatestIRService")));
        // R1a resolves to R1b (revision 02) and R2a to itself (revision 01).
        assertTrue(found.contains("R1a=R1b[latestRevision=02") && found.contains("R2a=R2a[latestRevision=01"), found);
        // Once the run has finished there is nothing left to interrupt, so cancelled is false,
        // while shutdown still reports true.
        assertEquals("[cancelled=false]", answer(exec(POLLER, "interruptGetLatestIRService")), "nothing left to interrupt");
        assertEquals("[cancelled=true]", answer(exec(POLLER, "shutdownGetLatestIRService")));
    }

    @Test
    void downloadOfRepresentationsByTicketAndTheirFileTypes() throws Exception {
        Path out = dir.resolve("representations");
        // namedrefuids carries the dataset uid D1 as a nested property under a null value; the
        // named reference's file is written into outputdir.
        answer(exec(POLLER, "startDownloadRepresentationsService", property("namedrefuids", null, property("uid", "D1")), property("outputdir", out.toString())));
        String done = answer(finished(() -> exec(POLLER, "handleDownloadRepresentationService", property("action", "getresults"))));
        assertTrue(done.contains("downloadedcounter=1"), done);
        assertEquals("%PDF widget", read(out.resolve("w.pdf").toFile()));

        exec(POLLER, "getExtFileTypeService", property("uid", "R1b")); // the first call collects the revision's file types
        // R1b's single dataset file gives extension pdf and quantity 1.
        assertEquals("[R1b=pdf, R1b_file_quantity=1]", answer(exec(POLLER, "getExtFileTypeService", property("uid", "R1b"))));
    }

    @Test
    void plmxmlImportUpdatesAndCreatesObjects() throws Exception {
        Files.write(dir.resolve("clamp.pdf"), "%PDF clamp".getBytes(StandardCharsets.UTF_8));
        // r5a is tied to the existing revision R5a through its application label. r5b has no label
        // and brings a PDF dataset whose file, clamp.pdf, sits next to the import file.
        Files.write(dir.resolve("import.xml"), ("<PLMXML xmlns='http://www.plmxml.org/Schemas/PLMXMLSchema' schemaVersion='6'>"
                + "<Product id='p5' productId='C-5' name='Clamp'><ApplicationRef application='Teamcenter' label='I5'/></Product>"
                + "<ProductRevision id='r5a' name='Clamp, zinc plated' revision='01' masterRef='#p5'><ApplicationRef application='Teamcenter' label='R5a'/></ProductRevision>"
                + "<ProductRevision id='r5b' name='Clamp' revision='02' masterRef='#p5'><AssociatedDataSet id='a1' dataSetRef='#d1' role='IMAN_specification'/></ProductRevision>"
                + "<DataSet id='d1' name='Clamp drawing' type='PDF' memberRefs='#f1'/><ExternalFile id='f1' locationRef='clamp.pdf' format='pdf'/></PLMXML>")
                .getBytes(StandardCharsets.UTF_8));
        answer(exec(POLLER, "startImportPLMXMLService", property("plmxmlFile", dir.resolve("import.xml").toString())));
        String done = answer(finished(() -> exec(POLLER, "handleImportPLMXMLService", property("action", "getresults"))));
        // The log file sits beside the import file and is named after it with _import.log.
        assertTrue(done.contains("logFileName=" + dir.resolve("import_import.log")), done);
        assertTrue(read(dir.resolve("import_import.log").toFile()).contains("Imported clamp.pdf into Clamp drawing"));

        List<String> clamps = found(pdmc.query(query(session, false, "tc.query.Item.Id", "C-5")));
        // R5a takes its name from the import. The second revision is new, so its uid starts with
        // rev: and can only be read from the query line.
        assertEquals("C-5/01 [R5a] C-5/01;1-Clamp, zinc plated", clamps.get(0));
        assertTrue(clamps.get(1).startsWith("C-5/02 [rev:") && clamps.get(1).endsWith("C-5/02;1-Clamp"), clamps.toString());
        // The regex keeps the bracketed uid, so "C-5/02 [rev:x] C-5/02;1-Clamp" becomes "rev:x".
        // Exporting that revision must return the imported file from the volume.
        ExportCADResponse export = pdmc.exportCAD(export(new ExportCAD(), clamps.get(1).replaceAll(".*\\[(.*)\\].*", "$1")));
        assertEquals("%PDF clamp", read(files(export.getUDM()).get(1)), "the imported file is in the volume");
    }

    @Test
    void uploadFilesServiceAddsDatasetsInTheBackground() throws Exception {
        Files.write(dir.resolve("cover.pdf"), "%PDF cover".getBytes(StandardCharsets.UTF_8));
        GenericRequest request = connMethod(SYSTEM, session, POLLER, "runUploadFilesService");
        // Each upload is a uid property with the dataset settings nested inside, the same settings
        // UploadFile takes as moreParameters.
        request.getMoreParameters().add(property("uid", "R2a", property("fileName", dir.resolve("cover.pdf").toString()), property("datasetType", "PDF"),
                property("datasetTool", "Acrobat"), property("datasetName", "Cover drawing"), property("referenceName", "PDF_Reference")));
        assertEquals("[status=started]", answer(pdmc.executeConnMethod(request)));
        String done = answer(finished(() -> exec(POLLER, "getStatusUploadFilesService")));
        // The finished status reports the new dataset uid and file uid under R2a.
        assertTrue(done.matches(".*status=finished, uid=R2a\\[datasetuid=dataset:.+, fileuid=file:.+\\]\\]"), done);
        // tcGetDatasetFileUids answers with the session's last upload; with its outer brackets
        // stripped, that text must appear in the status.
        assertTrue(done.contains(answer(exec(UTILS, "tcGetDatasetFileUids")).replaceAll("^\\[|\\]$", "")), "the session keeps the last upload");
        assertEquals("[cancelled=true]", answer(exec(POLLER, "shutdownUploadFilesService")));
    }

    @Test
    void sessionListsAndGroupSwitch() throws Exception {
        assertEquals("[null=Export]", answer(exec(UTILS, "tcTransferModeList")));
        assertEquals("[null=Latest Working]", answer(exec(UTILS, "tcRevisionRuleList")));
        assertEquals("[Specifications=IMAN_specification]", answer(exec(UTILS, "tcDatasetRelationList")));
        // Both groups come back, followed by the default group QA. Switching to Design is
        // accepted, while Sales, which is not one of the user's groups, is refused with 133.
        assertEquals("[null=QA, null=Design, DefaultGroupName=QA]", answer(exec(UTILS, "tcUserGroupList")));
        assertEquals("[group=Design]", answer(exec(UTILS, "updateUserSessionState", property("group", "Design"))));
        FaultInfo unknown = exec(UTILS, "updateUserSessionState", property("group", "Sales")).getFault();
        assertEquals(133, unknown.getCode());
        assertTrue(unknown.getMessage().endsWith("The given group is unknown."), unknown.getMessage());
        // A valid session is confirmed with an empty answer.
        assertEquals("[]", answer(exec(UTILS, "validatePDMSessionId")));
        assertEquals("[UGMASTER=DirectModel]", answer(exec(UTILS, "getDownloadFileTypesFromCfg", property("pdmType", "Teamcenter"))));
        assertEquals("[serverversion=tcsoa11.2]", answer(exec("com.lanveto.schemas.tcuni.soa.VersionInfo", "getTeamcenterServerVersion",
                property("url", "http://localhost:7001/tc"), property("user", "tester"), property("password", "pw1"))));
    }

    /** The BOM file tcReconfigureBOMWindow writes for R1b configured by the stored option set. */
    private static String configured(String sosUid) throws Exception {
        // expflag 0 expands all levels under the given stored option set. The answer
        // [filename=...] is stripped down to the written file's path.
        GenericResponse window = exec(UTILS, "tcReconfigureBOMWindow", property("uid", "R1b"), property("expflag", "0"), property("sosuid", sosUid),
                property("outputdir", dir.resolve("variant").toString()));
        return read(new File(answer(window).replaceAll("^\\[filename=|\\]$", "")));
    }

    @Test
    void optionSetsReconfigureTheBomWindow() throws Exception {
        // The query's answer is ignored; await repeats tcGetVariantCfgList until it answers
        // without a fault.
        pdmc.query(query(session, false, "tc.query.Item.Id", "A-1")); // collects the revisions' variants in the background
        GenericResponse variants = await(() -> exec(UTILS, "tcGetVariantCfgList", property("uid", "R1b")), v -> v.getFault().getCode() == 0);
        assertEquals("[Heavy=SOS, Light=SOS2]", answer(variants));
        String heavy = configured("SOS"), light = configured("SOS2");
        // Heavy satisfies R5a's option Duty=Heavy, so both R5a and R2a occur; with Light, R5a
        // drops out while R2a stays.
        assertTrue(heavy.contains("id=\"R5a_occurr_1\"") && heavy.contains("id=\"R2a_occurr_1\""), heavy);
        assertTrue(!light.contains("R5a") && light.contains("id=\"R2a_occurr_1\""), light);
    }

    @Test
    void variantsOfAQueryAreKeptWhenTheSessionHasNoConfigurationYet() throws Exception {
        // A separate login, so clearing this session's variant information leaves the shared
        // session untouched.
        String own = login("pw1", true).getReturn();
        HWECBaseContextListener.GetAppSessionManager().HWECSessionLookup(own).setVariantCfgInfo(null); // as a login without pdmconn.tc.soa.version
        pdmc.query(query(own, false, "tc.query.Item.Id", "A-1")); // collects the revisions' variants in the background
        GenericResponse variants = await(() -> pdmc.executeConnMethod(connMethod(SYSTEM, own, UTILS, "tcGetVariantCfgList", property("uid", "R1b"))),
                v -> v.getFault().getCode() == 0);
        assertEquals("[Heavy=SOS, Light=SOS2]", answer(variants));
    }

    @Test
    void parentsChildrenAndTopLevelRevisions() {
        String dm = "com.lanveto.schemas.tcuni.TCDataMgtServiceUtils";
        // R3a sits under R1b, R2a has no children and R1b has no parent. Climbing from R2a through
        // R3a ends at the top-level revision R1b.
        assertEquals("[hasParent=true]", answer(exec(dm, "hasParentItemRevision", property("uid", "R3a"))));
        assertEquals("[hasChildren=false]", answer(exec(dm, "hasChildItemRevision", property("uid", "R2a"))));
        assertEquals("[hasParent=false]", answer(exec(dm, "hasParentItemRevision", property("uid", "R1b"))));
        assertEquals("[uid=R1b]", answer(exec(dm, "getTopLevelIRList", property("uid", "R2a"))));
    }

    @Test
    void unknownMethodAndMissingSessionAreRefused() {
        // An unknown static method is reported as fault 100 naming its class and method; a
        // connMethod with an unknown session gets 103.
        GenericResponse unknown = exec(UTILS, "noSuchService");
        assertEquals(100, unknown.getFault().getCode());
        assertTrue(unknown.getFault().getMessage().startsWith("Failed to execute method com.lanveto.hwec.common.GenericUtils.noSuchService."));
        GenericResponse noSession = pdmc.executeConnMethod(connMethod(SYSTEM, "unknown-session", POLLER, "getLatestIRService", property("uid", "R1a")));
        assertEquals(103, noSession.getFault().getCode());
        assertEquals("Session Id is null.", noSession.getFault().getMessage());
    }
}
