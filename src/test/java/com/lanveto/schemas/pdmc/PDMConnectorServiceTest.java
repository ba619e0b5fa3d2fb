/*
 * Exercises the running service's configuration and utility operations through its SOAP client.
 * The tests list the configured systems and connector settings, add and remove a system, validate
 * endpoint URLs, call static methods through executeConnMethod and check that logins are refused.
 * Every test gets its client from RunningService, which starts the service once and shares it
 * across the whole run. Any test that changes configuration must therefore put it back. The
 * cfgLocation test does this in a finally block by restoring the served config file and reloading
 * it through the service.
 */
package com.lanveto.schemas.pdmc;

import com.lanveto.hwec.config.ConfigReader;
import org.junit.jupiter.api.Test;

import java.io.File;
import java.lang.management.ManagementFactory;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import static com.lanveto.schemas.pdmc.RunningService.connMethod;
import static com.lanveto.schemas.pdmc.RunningService.property;
import static org.junit.jupiter.api.Assertions.*;

/** The service's configuration operations, called over SOAP on the service its own main published. */
class PDMConnectorServiceTest {

    /**
     * Collects the value of every property named "name" from each configured system. A system
     * without such a property adds nothing, and duplicates are kept. Callers therefore use
     * contains or containsAll rather than comparing sizes.
     */
    private static List<String> systemNames(PDMConnector pdmc) {
        List<String> names = new ArrayList<String>();
        for (ConfigInfoType system : pdmc.getPDMConfigurations(new GetPdmConfig()).getPdmConfigInfo()) {
            for (Property p : system.getProperties()) {
                if (p.getName().equals("name")) {
                    names.add(p.getValue());
                }
            }
        }
        return names;
    }

    /**
     * Builds an executeConnMethod request for a class and its static method. Each string argument
     * becomes a child property with that name and a null value. The request carries no system and
     * no session.
     */
    private static GenericResponse execute(PDMConnector pdmc, String className, String method, String... args) throws Throwable {
        Property[] arguments = new Property[args.length];
        for (int i = 0; i < args.length; i++) {
            arguments[i] = property(args[i], null);
        }
        return pdmc.executeConnMethod(connMethod(null, null, className, method, arguments));
    }

    @Test
    void configurationsFromPdmConnConfig() throws Exception {
        PDMConnector pdmc = RunningService.client();
        List<String> names = systemNames(pdmc);
        // containsAll still passes when other tests sharing the service have added systems of
        // their own.
        assertTrue(names.containsAll(java.util.Arrays.asList("Teamcenter", "Windchill", "WindchillRest", "SDM", "KeyToMetals")), names.toString());

        List<String> settings = new ArrayList<String>();
        // Each setting is flattened to name=value, so a single contains checks both the name and
        // its value.
        for (Property p : pdmc.getConnectorConfiguration(new GetConnectorConfig()).getConnectorConfig().getProperties()) {
            settings.add(p.getName() + "=" + p.getValue());
        }
        assertTrue(settings.contains("mode=standalone"), settings.toString());
        assertTrue(settings.contains("transformToUDMClass=com.lanveto.schemas.tcuni.TransformToUDM"), settings.toString());
    }

    @Test
    void addAndRemoveSystemRewritesConfig() throws Exception {
        PDMConnector pdmc = RunningService.client();
        AddPdmConfig add = new AddPdmConfig();
        add.setPdmConfig(new ConfigInfoType());
        add.getPdmConfig().getProperties().add(property("name", "Extra"));
        add.getPdmConfig().getProperties().add(property("host", "http://localhost:7002/tc"));
        add.getPdmConfig().getProperties().add(property("pdmClassName", "com.lanveto.schemas.tcuni.TeamCenter"));
        // The add answer echoes the new system's name as its id. The file on disk is then read to
        // show that the host was written out, not only held in memory.
        assertEquals("Extra", pdmc.addPDMSytemConfig(add).getPdmSystemId());
        assertTrue(systemNames(pdmc).contains("Extra"));
        String written = new String(Files.readAllBytes(RunningService.configFile("pdmconnconfig.xml").toPath()), StandardCharsets.UTF_8);
        assertTrue(written.contains("http://localhost:7002/tc"), written);

        // The same request object is reused for both removals. After the first, the name must be
        // gone from the listing and from the rewritten file.
        RemovePdmConfig remove = new RemovePdmConfig();
        remove.setPdmSystemId("Extra");
        assertEquals("Extra", pdmc.removePDMSystemConfig(remove).getPdmSystemId());
        assertFalse(systemNames(pdmc).contains("Extra"));
        written = new String(Files.readAllBytes(RunningService.configFile("pdmconnconfig.xml").toPath()), StandardCharsets.UTF_8);
        assertFalse(written.contains("Extra"), written);

        // an unknown system is no error: the configuration stays as it is
        List<String> before = systemNames(pdmc);
        // The unknown id is still echoed back. Because assertEquals on lists compares order as
        // well as content, the listing must come back exactly as it was.
        remove.setPdmSystemId("NoSuchSystem");
        assertEquals("NoSuchSystem", pdmc.removePDMSystemConfig(remove).getPdmSystemId());
        assertEquals(before, systemNames(pdmc));
    }

    @Test
    void addSystemLeavesConfigThatDoesNotParse() throws Throwable {
        PDMConnector pdmc = RunningService.client();
        Path dir = Files.createTempDirectory("pdmcfg");
        // The given file holds only an XML declaration and an empty PDMSystems root. cfgLocation
        // points the add at its folder, and afterwards the file's text must be unchanged,
        // character for character.
        String text = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<PDMSystems/>\n";
        Path given = Files.write(dir.resolve("pdmconnconfig.xml"), text.getBytes(StandardCharsets.UTF_8));
        // ConfigReader.m_pdmConnectorConfigFile is static and shared by every test in this JVM. It
        // is saved here so the finally block can restore it, whatever the add did.
        File served = ConfigReader.m_pdmConnectorConfigFile;
        try {
            AddPdmConfig add = new AddPdmConfig();
            add.setCfgLocation(dir.toString());
            add.setPdmConfig(new ConfigInfoType());
            add.getPdmConfig().getProperties().add(property("name", "Extra"));
            add.getPdmConfig().getProperties().add(property("host", "http://localhost:7002/tc"));
            pdmc.addPDMSytemConfig(add);
            assertEquals(text, RunningService.read(given.toFile()));
        } finally {
            ConfigReader.m_pdmConnectorConfigFile = served;
            // The reload goes through the service, so its in-memory list of systems again matches
            // the restored file for the tests that follow.
            execute(pdmc, "com.lanveto.hwec.common.GenericUtils", "reloadPDMConnConfig");
        }
    }

    @Test
    void validateConnectorUrl() throws Throwable {
        PDMConnector pdmc = RunningService.client();
        ValidatePDMConnector own = new ValidatePDMConnector();
        own.setName("PDM Connector");
        own.getPdmUri().add(RunningService.url() + "/PDMConnector/PDMConnectorPort?wsdl");
        assertTrue(pdmc.validatePDMConnectorURL(own).isValue());

        int closedPort;
        // Binding port 0 and closing the socket at once yields a port that was free a moment ago.
        // A URL on it is expected to fail validation with an error message.
        try (ServerSocket s = new ServerSocket(0)) {
            closedPort = s.getLocalPort();
        }
        ValidatePDMConnector closed = new ValidatePDMConnector();
        closed.setName("Teamcenter");
        closed.getPdmUri().add("http://localhost:" + closedPort + "/tc");
        ValidatePDMConnectorResponse answer = pdmc.validatePDMConnectorURL(closed);
        assertFalse(answer.isValue());
        assertNotNull(answer.getErrorMessage());
    }

    @Test
    void executeConnMethods() throws Throwable {
        PDMConnector pdmc = RunningService.client();
        String utils = "com.lanveto.hwec.common.GenericUtils";
        assertEquals("ok", execute(pdmc, utils, "testPDMConnStarted").getMoreParameters().get(0).getName());
        assertEquals(0, execute(pdmc, utils, "reloadPDMConnConfig").getFault().getCode());

        // The runtime MXBean name has the form pid@host in the usual JVMs. Its first part is
        // compared with getPid, whose answer is carried in the property name.
        String self = ManagementFactory.getRuntimeMXBean().getName().split("@")[0];
        assertEquals(self, execute(pdmc, utils, "getPid").getMoreParameters().get(0).getName());
        // the watch-list keeps this JVM, so the service does not shut down when "1" leaves it
        execute(pdmc, utils, "setPid", self);
        // The watch-list now holds this JVM's pid and "1", so two entries come back. Removing "1"
        // leaves one entry, whose value is this JVM's pid.
        assertEquals(2, execute(pdmc, utils, "setPid", "1").getMoreParameters().size());
        List<Property> left = execute(pdmc, utils, "removePid", "1").getMoreParameters();
        assertEquals(1, left.size());
        assertEquals(self, left.get(0).getValue());

        // the licence manager knows no feature: 0
        GenericResponse feature = execute(pdmc, "com.lanveto.schemas.threads.CommonPollerService", "checkLicenseFeature", "EDATAMANAGER");
        assertEquals("0", feature.getMoreParameters().get(0).getName());
    }

    @Test
    void loginNeedsLicence() throws Throwable {
        PDMConnector pdmc = RunningService.client();
        PdmLogin login = new PdmLogin();
        login.setSystem("Teamcenter");
        login.setUser("engineer");
        login.setPassword("secret");
        PdmLoginResponse refused = pdmc.pdmLogin(login);
        // Without skipALM the login is refused with code 100 and returns no session. An unknown
        // system name gets code 109 and a message about an undefined host.
        assertEquals(100, refused.getCode());
        assertTrue(refused.getMessage().startsWith("No license available"), refused.getMessage());
        assertNull(refused.getReturn());

        login.setSystem("NoSuchSystem");
        PdmLoginResponse unknown = pdmc.pdmLogin(login);
        assertEquals(109, unknown.getCode());
        assertTrue(unknown.getMessage().startsWith("PDM Host is undefined"), unknown.getMessage());
    }
}
