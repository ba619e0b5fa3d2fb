/*
 * Drives the SDMConnector's operations through the running service's client, against a local
 * IceVault HTTP server serving a data folder this class writes. model.xml holds MODEL's folders,
 * objects and versions, and each version's file sits under files/<object>/<version>/<name>. Class
 * setup writes the data, starts the vault on a free port, registers the SdmTest system with a host
 * on that port and logs in once. The helpers stamp that shared session and system onto every
 * request, and teardown removes the system and stops the vault.
 */
package com.lanveto.schemas.pdmc;

import static com.lanveto.schemas.pdmc.RunningService.connMethod;
import static com.lanveto.schemas.pdmc.RunningService.property;
import static org.junit.jupiter.api.Assertions.*;

import com.lanveto.udm.schema.udm2.ItemCType;
import com.lanveto.udm.schema.udm2.UDMCType;
import com.sun.net.httpserver.HttpServer;

import de.pdtec.ice.IceVault;

import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The PDTec SDM operations through the endpoint, on the test's own SDM data served by the client and iCE vault stand-ins. */
class SdmConnectorTest {
    private static final String SYSTEM = "SdmTest";
    /**
     * Discipline D holds project P, whose variants are A (objects m, r and n, plus module S with
     * object s), U and the locked L; recycle bin RB holds object x. Tests depend on m having
     * versions 1 and 2, on x's name starting with housing, and on the typeDisplayName values used
     * by the export filter and the file-type service.
     */
    private static final String MODEL = "<sdm vault='v'><user name='tester' password='pw1'/>"
            + "<folder id='D' name='Thermal' type='PDTec.SDM.Discipline' typeDisplayName='Discipline'>"
            + "<folder id='P' name='Pump' type='PDTec.SDM.Project' typeDisplayName='Project'>"
            + "<folder id='A' name='Housing' type='PDTec.SDM.CaeAssemblyVariant' typeDisplayName='Variant' description='Pump housing'>"
            + "<attribute name='Fluid' value='Water'/><attribute name='Pressure' value='6 bar'/>"
            + "<object id='m' name='housing mesh' type='T.M' typeDisplayName='Simulation Model'>"
            + "<version number='1' file='old.fem'/><version number='2' file='housing.fem'/></object>"
            + "<object id='r' name='housing result' type='T.R' typeDisplayName='Result File'><version number='1' file='housing.h3d'/></object>"
            + "<object id='n' name='housing note' type='T.N' typeDisplayName='Note'><version number='1' file='note.txt'/></object>"
            + "<folder id='S' name='Seal' type='PDTec.SDM.CaeModule' typeDisplayName='Module'>"
            + "<object id='s' name='seal mesh' type='T.M' typeDisplayName='Simulation Model'><version number='1' file='seal.fem'/></object>"
            + "</folder></folder>"
            + "<folder id='U' name='Impeller_1' type='PDTec.SDM.CaeAssemblyVariant' typeDisplayName='Variant'/>"
            + "<folder id='L' name='Cover_1' type='PDTec.SDM.CaeAssemblyVariant' typeDisplayName='Variant' locked='true'/></folder></folder>"
            + "<folder id='RB' name='Recycle Bin' type='PDTec.SDM.RecycleBin' typeDisplayName='Recycle Bin'>"
            + "<object id='x' name='housing mesh old' type='T.M' typeDisplayName='Simulation Model'/></folder></sdm>";
    /**
     * Just over 2 MiB (2 × 1024 × 1024 + 5 = 2,097,157 bytes), served as version 2 of m and
     * compared byte for byte with what the export downloads.
     */
    private static final byte[] MESH = new byte[2 * 1024 * 1024 + 5];
    private static Path data;
    private static HttpServer vault;
    private static String session;

    @BeforeAll
    static void start() throws Exception {
        data = Files.createTempDirectory("sdm");
        Files.write(data.resolve("model.xml"), MODEL.getBytes(StandardCharsets.UTF_8));
        // A position-dependent pattern, so a block written twice or out of order fails the
        // comparison; for example, i = 7 gives 7 × 31 + 1 = 218, stored as byte -38.
        for (int i = 0; i < MESH.length; i++) {
            MESH[i] = (byte) (i * 31 + i / 7);
        }
        write("m/1/old.fem", "old".getBytes());
        write("m/2/housing.fem", MESH);
        write("r/1/housing.h3d", "result".getBytes());
        write("n/1/note.txt", "note".getBytes());
        write("s/1/seal.fem", "seal".getBytes());
        System.setProperty("sdm.data", data.toString());
        // Port 0 lets the system pick a free port, which is read back below to build the host
        // property.
        vault = IceVault.start(0, data.toFile());
        AddPdmConfig add = new AddPdmConfig();
        add.setPdmConfig(new ConfigInfoType());
        add.getPdmConfig().getProperties().add(property("name", SYSTEM));
        add.getPdmConfig().getProperties().add(property("host", "http://127.0.0.1:" + vault.getAddress().getPort() + "/sdm"));
        add.getPdmConfig().getProperties().add(property("pdmClassName", "com.lanveto.schemas.pdtec.SDMConnector"));
        RunningService.client().addPDMSytemConfig(add);
        // skipALM true skips the licence check, which a plain login fails with code 100; every
        // test shares the returned session.
        session = login("pw1", true).getReturn();
        assertNotNull(session);
    }

    @AfterAll
    static void stop() throws Exception {
        RemovePdmConfig remove = new RemovePdmConfig();
        remove.setPdmSystemId(SYSTEM);
        RunningService.client().removePDMSystemConfig(remove);
        vault.stop(0);
    }

    private static void write(String file, byte[] bytes) throws Exception {
        Path p = data.resolve("files").resolve(file);
        Files.createDirectories(p.getParent());
        Files.write(p, bytes);
    }

    private static PdmLoginResponse login(String password, boolean skipALM) throws Exception {
        return RunningService.login(SYSTEM, "tester", password, skipALM);
    }

    /**
     * Extra arguments are name/value pairs added as moreParameters: for example, (q, "id", "D")
     * adds id=D. An odd count throws ArrayIndexOutOfBoundsException. The method returns the same
     * object with its own type, so calls can be chained.
     */
    private static <T extends GenericRequest> T request(T r, String... more) {
        r.setHwecSessionId(session);
        r.setPdmSystem(SYSTEM);
        for (int i = 0; i < more.length; i += 2) {
            r.getMoreParameters().add(property(more[i], more[i + 1]));
        }
        return r;
    }

    /**
     * Builds a one-entry item list and passes the type string through as given; the tests use "0"
     * with folder ids, "1" with object s and null for uploads.
     */
    private static ItemRevsCType items(String uid, String type) {
        ItemRevsCType list = new ItemRevsCType();
        list.getItemRev().add(new ItemRevCType());
        list.getItemRev().get(0).setItemUId(uid);
        list.getItemRev().get(0).setItemType(type);
        return list;
    }

    private static List<String> names(UDMCType udm) {
        List<String> names = new ArrayList<String>();
        for (ItemCType e : udm.getEntityCollection().getEntity()) {
            names.add(e.getDisplayName());
        }
        return names;
    }

    private static List<String> query(String name, String folder) throws Throwable {
        // A null folder sends no id parameter, so the search covers the whole system; the name
        // pattern goes in sdm.query.Name with any type.
        PdmQuery q = request(new PdmQuery(), folder == null ? new String[0] : new String[] {"id", folder});
        q.getProperties().add(property("sdm.query.Type", "*"));
        q.getProperties().add(property("sdm.query.Name", name));
        PdmQueryResponse res = RunningService.client().query(q);
        assertEquals(0, res.getFault().getCode(), res.getFault().getMessage());
        return names(res.getUDM());
    }

    private static Path file(ItemCType entity) {
        // File paths in these answers are URI strings, which Paths.get(URI) turns into local
        // paths; only the entity's first file is read.
        return Paths.get(URI.create(entity.getFiles().getFile().get(0).getFilePath()));
    }

    private static List<Property> execute(String cls, String method, String... args) throws Throwable {
        // Arguments are name/value pairs, so there are args.length / 2 properties; for example,
        // ("disciplineId", "D") gives one. The answer is the response's moreParameters.
        Property[] arguments = new Property[args.length / 2];
        for (int i = 0; i < args.length; i += 2) {
            arguments[i / 2] = property(args[i], args[i + 1]);
        }
        return RunningService.client().executeConnMethod(connMethod(SYSTEM, session, cls, method, arguments)).getMoreParameters();
    }

    @Test
    void loginRefusalsAndLogout() throws Exception {
        // A wrong password gives code 300 and an unlicensed login gives 100, neither with a
        // session. The logout uses a fresh login so the shared session stays valid.
        PdmLoginResponse wrong = login("nope", true);
        assertEquals(300, wrong.getCode());
        assertEquals("Cannot login to PDTec SDM. Please check log files for errors.", wrong.getMessage());
        assertNull(wrong.getReturn());
        PdmLoginResponse unlicensed = login("pw1", false);
        assertEquals(100, unlicensed.getCode());
        assertNull(unlicensed.getReturn());

        PdmLogout logout = new PdmLogout();
        logout.setHwecSessionId(login("pw1", true).getReturn());
        logout.setPdmSystem(SYSTEM);
        assertTrue(RunningService.client().pdmLogout(logout).isReturn());
    }

    @Test
    void queryNamesHitsWithPathAndDropsRecycleBin() throws Throwable {
        // Display names carry the folder path in brackets. Matching ignores case ("HOUSING *"),
        // and ? stands for one character. The recycle-bin object x is missing even from the
        // whole-system search, while scope P still finds s two folders down.
        List<String> inFolder = Arrays.asList("housing mesh [Thermal/Pump/Housing]", "housing result [Thermal/Pump/Housing]",
                "housing note [Thermal/Pump/Housing]");
        assertEquals(inFolder, query("HOUSING *", "D"));
        assertEquals(inFolder, query("housing*", null));
        assertEquals(Arrays.asList("seal mesh [Thermal/Pump/Housing/Seal]"), query("s??l*", "P"));
    }

    @Test
    void queryWithUnknownSession() throws Throwable {
        PdmQuery q = request(new PdmQuery());
        q.setHwecSessionId("no-session");
        q.getProperties().add(property("sdm.query.Type", "*"));
        q.getProperties().add(property("sdm.query.Name", "housing*"));
        PdmQueryResponse res = RunningService.client().query(q);
        // An unknown session id is answered as fault 103, not as an empty result.
        assertEquals(103, res.getFault().getCode());
        assertEquals("Session Id is null.", res.getFault().getMessage());
    }

    @Test
    void queryWithMetaDataGivesFolderAttributes() throws Throwable {
        // ItemUID A asks for the variant folder, whose attribute elements come back as
        // name/content pairs.
        PdmQueryWithMetaDataResponse res = RunningService.client().queryWithMetaData(request(new PdmQueryWithMetaData(), "ItemUID", "A"));
        List<String> attrs = new ArrayList<String>();
        res.getUDM().getEntityCollection().getEntity().get(0).getAttributes().getAttribute().forEach(a -> attrs.add(a.getName() + "=" + a.getContent()));
        assertTrue(attrs.containsAll(Arrays.asList("Fluid=Water", "Pressure=6 bar")), attrs.toString());
    }

    @Test
    void exportDownloadsFilteredFilesInChunks() throws Throwable {
        ExportAndTransformToUDM export = request(new ExportAndTransformToUDM(), "typeDispName", "Simulation Model");
        export.setItemList(items("A", "0"));
        ExportAndTransformToUDMResponse res = RunningService.client().exportAndTransformToUDM(export);
        assertEquals(0, res.getFault().getCode(), res.getFault().getMessage());
        List<ItemCType> files = res.getUDM().getEntityCollection().getEntity();
        List<String> got = new ArrayList<String>();
        files.forEach(e -> got.add(e.getFiles().getFile().get(0).getBaseFileName()));
        // Expected: version 2 of m (not old.fem), the result file and seal.fem from the nested
        // module, but not the note. The first file's bytes must equal MESH.
        assertEquals(Arrays.asList("housing.fem", "housing.h3d", "seal.fem"), got);
        assertArrayEquals(MESH, Files.readAllBytes(file(files.get(0))));

        ExportAndTransformToUDM one = request(new ExportAndTransformToUDM());
        // Exporting object s directly, without a type filter, downloads its single version.
        one.setItemList(items("s", "1"));
        assertEquals("seal", new String(Files.readAllBytes(file(RunningService.client().exportAndTransformToUDM(one)
                .getUDM().getEntityCollection().getEntity().get(0)))));
    }

    @Test
    void expandBomOneLevelAndRecursive() throws Throwable {
        ExpandBOM expand = request(new ExpandBOM());
        expand.setItemList(items("A", "0"));
        expand.setExpFlag("1");
        Path udm = file(RunningService.client().expandBOM(expand).getUDM().getEntityCollection().getEntity().get(0));
        assertEquals("A.xml", udm.getFileName().toString());
        String oneLevel = new String(Files.readAllBytes(udm), StandardCharsets.UTF_8);
        // expFlag 1 expands one level: module S appears as an occurrence, but its object s does
        // not. expFlag 0 then rewrites the same A.xml with all levels.
        assertTrue(oneLevel.contains("id=\"S_occurr_1\"") && oneLevel.contains("id=\"m_EXTFILE\""), oneLevel);
        assertFalse(oneLevel.contains("id=\"s\""), oneLevel);

        expand.setExpFlag("0");
        RunningService.client().expandBOM(expand);
        assertTrue(new String(Files.readAllBytes(udm), StandardCharsets.UTF_8).contains("id=\"s_EXTFILE\""));
    }

    @Test
    void uploadCreatesDocumentAndRevisesModule() throws Throwable {
        // The upload file lies beside the data folder and is named after it, so its name is unique
        // and a query for that name finds only it.
        Path load = Files.write(data.resolveSibling(data.getFileName() + "-load.txt"), "load".getBytes());
        UploadFile upload = request(new UploadFile(), "filename", load.toString(), "filedescription", "Loads");
        upload.setItemList(items("U", null));
        assertEquals(0, RunningService.client().uploadFile(upload).getCode());
        String name = load.getFileName().toString();
        // Uploading to variant U creates a document named after the file in Impeller_1. With
        // modulerevise, the upload also creates Impeller_2, and scope P lists both.
        assertEquals(Arrays.asList(name + " [Thermal/Pump/Impeller_1]"), query(name, "U"));

        upload.getMoreParameters().add(property("modulerevise", "true"));
        assertEquals(0, RunningService.client().uploadFile(upload).getCode());
        assertEquals(Arrays.asList(name + " [Thermal/Pump/Impeller_1]", name + " [Thermal/Pump/Impeller_2]"), query(name, "P"));

        // moreParameters keep accumulating, so this third upload also carries modulerevise; the
        // unknown owner property is refused with 101.
        upload.getMoreParameters().add(property("owner", "me"));
        UploadFileResponse refused = RunningService.client().uploadFile(upload);
        assertEquals(101, refused.getCode());
        assertEquals("Invalid property : owner", refused.getMessage());
    }

    @Test
    void reviseOfLockedModuleIsRefusedWithoutDerivedModule() throws Throwable {
        Path load = Files.write(data.resolveSibling(data.getFileName() + "-cover.txt"), "cover".getBytes());
        UploadFile upload = request(new UploadFile(), "filename", load.toString(), "modulerevise", "true");
        upload.setItemList(items("L", null));
        UploadFileResponse refused = RunningService.client().uploadFile(upload);
        assertEquals(100, refused.getCode());
        assertEquals("No write access to upload submodel file..", refused.getMessage());
        String utils = "com.lanveto.schemas.pdtec.SDMConnectorUtils";
        execute(utils, "getAllDisciplines");
        List<String> paths = new ArrayList<String>();
        // Property index 4 of each project entry holds its path. Cover_1 is listed and no Cover_2
        // exists, so the refused revise left no derived module behind.
        execute(utils, "getProjectsForDiscipline", "disciplineId", "D").forEach(p -> paths.add(p.getProperties().get(4).getValue()));
        assertTrue(paths.contains("Thermal/Pump/Cover_1") && !paths.contains("Thermal/Pump/Cover_2"), paths.toString());
    }

    @Test
    void connMethodServices() throws Throwable {
        String utils = "com.lanveto.schemas.pdtec.SDMConnectorUtils";
        List<Property> disciplines = execute(utils, "getAllDisciplines");
        assertEquals(1, disciplines.size());
        // Property index 1 of a discipline entry holds its name.
        assertEquals("Thermal", disciplines.get(0).getProperties().get(1).getValue());

        List<String> paths = new ArrayList<String>();
        execute(utils, "getProjectsForDiscipline", "disciplineId", "D").forEach(p -> paths.add(p.getProperties().get(4).getValue()));
        assertTrue(paths.contains("Thermal/Pump/Housing") && paths.contains("Thermal/Pump/Impeller_1"), paths.toString());

        // Two uid parameters, A and S, give a single entry keyed A, which lists the type display
        // names of A's own objects joined by commas.
        List<Property> types = execute("com.lanveto.schemas.threads.SdmPollerService", "getExtFileTypeService", "uid", "A", "uid", "S");
        assertEquals(1, types.size());
        assertEquals("A", types.get(0).getName());
        assertEquals("Simulation Model,Result File,Note", types.get(0).getValue());
        List<String> processed = new ArrayList<String>();
        // A is in the processed list after the getExtFileTypeService call above.
        execute(utils, "getProcessedUid4ExtFiles").forEach(p -> processed.add(p.getName()));
        assertTrue(processed.contains("A"), processed.toString());
    }
}
