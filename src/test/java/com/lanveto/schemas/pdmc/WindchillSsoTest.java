/*
 * Runs login, query, logout, content upload and export, and a failed login for a Windchill
 * connection that signs on through an identity provider, all through the running service's client.
 * The start method writes the identity provider's user list and the host's users, objects and
 * content files into a temp folder, and starts both servers on free ports. It then registers the
 * PDM configuration "WcSsoTest" for the host and rewrites pdmsyscfg.xml to switch SSO on with the
 * provider's URL. The tests share these static servers and the rewritten configuration, and stop
 * puts the file and the static mapping fields back.
 */
package com.lanveto.schemas.pdmc;

import com.lanveto.hwec.config.ConfigReader;
import com.lanveto.hwec.config.PdmSysConfigReader;
import com.ptc.windchill.host.WindchillHost;
import com.sun.net.httpserver.HttpServer;
import net.shibboleth.ecp.EcpIdentityProvider;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Base64;
import java.util.Map;

import static com.lanveto.schemas.pdmc.RunningService.property;
import static org.junit.jupiter.api.Assertions.*;

/**
 * WindchillRest with single sign-on (pdmsyscfg.xml {@code <SSO enabled="true">}) over SOAP on the running service:
 * the identity provider and the Windchill host behind its SAML service provider in-process on free ports.
 */
class WindchillSsoTest {

    private static Path dir;
    private static HttpServer idp;
    private static HttpServer host;
    private static Path sysCfg;
    /**
     * Holds the bytes of pdmsyscfg.xml from before start rewrote it; stop writes them back
     * unchanged.
     */
    private static byte[] shippedSysCfg;
    private static File mappingFile;
    private static String mappingLoc;

    @BeforeAll
    static void start() throws Exception {
        dir = Files.createTempDirectory("sso");
        // The provider's password for tester is "sso", while the host's in the next file is "pw";
        // wrongPasswordAtTheIdentityProvider depends on the two differing.
        Files.write(dir.resolve("users.xml"), "<idp><user name='tester' password='sso'/></idp>".getBytes(StandardCharsets.UTF_8));
        // The fixture has one WTPart, SP-100, and one EPMDocument, SHAFT.PRT, whose PRIMARY
        // content record ApplicationData:3 is the file shaft.prt; the query, export and content
        // URL checks all read these values.
        Files.write(dir.resolve("windchill.xml"), ("<windchill><user name='tester' password='pw'/><object type='wt.part.WTPart' ufid='OR:wt.part.WTPart:1'"
                + " master='M1' number='SP-100' name='SHAFT' version='A' iteration='1' view='Design' checkout='c/i'/><object type='wt.epm.EPMDocument'"
                + " ufid='OR:wt.epm.EPMDocument:2' master='C2' number='SHAFT.PRT' name='shaft.prt' version='A' iteration='1' checkout='c/i'/><content"
                + " holder='OR:wt.epm.EPMDocument:2' ufid='OR:wt.content.ApplicationData:3' role='PRIMARY' fileName='shaft.prt' file='shaft.prt'/></windchill>")
                .getBytes(StandardCharsets.UTF_8));
        Files.write(dir.resolve("shaft.prt"), "shaft geometry".getBytes(StandardCharsets.UTF_8));
        // shaft.fem is not in the host's data; it reaches the host only through the upload in
        // contentTransfers.
        Files.write(dir.resolve("shaft.fem"), "shaft mesh".getBytes(StandardCharsets.UTF_8));
        // Port 0 lets the system pick a free port, so later lines read the real port from
        // getAddress().
        idp = EcpIdentityProvider.start(0, dir.resolve("users.xml").toFile());
        host = WindchillHost.start(0, dir.resolve("windchill.xml").toFile(), true);

        AddPdmConfig add = new AddPdmConfig();
        add.setPdmConfig(new ConfigInfoType());
        add.getPdmConfig().getProperties().addAll(Arrays.asList(property("name", "WcSsoTest"),
                property("host", "http://localhost:" + host.getAddress().getPort() + "/Windchill"),
                property("pdmClassName", "com.lanveto.schemas.ws.WindchillRest")));
        // The tests find this configuration by the name "WcSsoTest", so it must be added before
        // any login.
        RunningService.client().addPDMSytemConfig(add);

        sysCfg = RunningService.configFile("pdmsyscfg.xml").toPath();
        shippedSysCfg = Files.readAllBytes(sysCfg);
        Files.write(sysCfg, new String(shippedSysCfg, StandardCharsets.UTF_8).replaceFirst("<SSO enabled=\"false\"><IdpUrl>[^<]*",
                "<SSO enabled=\"true\"><IdpUrl>http://localhost:" + idp.getAddress().getPort() + "/idp/profile/SAML2/SOAP/ECP")
                .getBytes(StandardCharsets.UTF_8));
        // The reader is reparsed so that its singleton sees the SSO setting before the first
        // login.
        assertTrue(PdmSysConfigReader.getInstance().ParseConfigFile());
        // as in WindchillConnectorTest: the login points the static PLMXML mapping config elsewhere
        mappingFile = ConfigReader.m_plmxmlUdmMappingConfigFile;
        mappingLoc = ConfigReader.m_plmxml2udmConfigLoc;
    }

    @AfterAll
    static void stop() throws Exception {
        // The shipped bytes go back first and are then reparsed, so that later tests in the same
        // JVM see the shipped SSO setting; the parse result is not checked here.
        Files.write(sysCfg, shippedSysCfg);
        PdmSysConfigReader.getInstance().ParseConfigFile();
        ConfigReader.m_plmxmlUdmMappingConfigFile = mappingFile;
        ConfigReader.m_plmxml2udmConfigLoc = mappingLoc;
        host.stop(0);
        idp.stop(0);
    }

    @Test
    void loginQueryLogout() throws Throwable {
        // The password is the identity provider's, not Windchill's; a code of 0 means success, and
        // the message becomes the failure text.
        PdmLoginResponse login = RunningService.login("WcSsoTest", "tester", "sso", true);
        assertEquals(0, login.getCode(), login.getMessage());

        PdmQuery query = new PdmQuery();
        query.setPdmSystem("WcSsoTest");
        // The login's return value is the session id that the query and the logout must carry.
        query.setHwecSessionId(login.getReturn());
        query.setCbQuery(true);
        query.getProperties().add(property("query.Name", "wt.part.WTPart"));
        // Only SP-100 matches this number pattern among the fixture objects, so entity 0 is that
        // part.
        query.getProperties().add(property("wc.query.Item.Id", "SP-*"));
        PdmQueryResponse response = RunningService.client().query(query);
        assertEquals(0, response.getFault().getCode(), response.getFault().getMessage());
        // The display name joins the fixture's number, name, version.iteration and view: SP-100,
        // SHAFT, A.1 and Design.
        assertEquals("SP-100, SHAFT, A.1 (Design )", response.getUDM().getEntityCollection().getEntity().get(0).getDisplayName());

        PdmLogout logout = new PdmLogout();
        logout.setPdmSystem("WcSsoTest");
        logout.setHwecSessionId(login.getReturn());
        assertTrue(RunningService.client().pdmLogout(logout).isReturn());
    }

    @Test
    void contentTransfers() throws Throwable {
        String session = RunningService.login("WcSsoTest", "tester", "sso", true).getReturn();
        // The upload must come before the export, which expects to find both shaft.prt and
        // shaft.fem on the EPMDocument.
        UploadFileResponse uploaded = WindchillConnectorTest.upload("WcSsoTest", session, "OR:wt.epm.EPMDocument:2", dir.resolve("shaft.fem").toFile());
        assertEquals(0, uploaded.getCode(), uploaded.getMessage());

        ExportCADResponse response = RunningService.client().exportCAD(
                WindchillConnectorTest.request(new ExportCAD(), "WcSsoTest", session, "SHAFT.PRT", "OR:wt.epm.EPMDocument:2"));
        Map<String, File> files = WindchillConnectorTest.files(response.getFault(), response.getUDM());
        assertEquals("shaft geometry", RunningService.read(files.get("shaft.prt")));
        assertEquals("shaft mesh", RunningService.read(files.get("shaft.fem")));

        // the content URLs are behind the service provider too: Basic credentials get what the other URLs get
        HttpURLConnection basic = (HttpURLConnection) new URL("http://localhost:" + host.getAddress().getPort()
                + "/content/OR%3Awt.content.ApplicationData%3A3").openConnection();
        basic.setRequestProperty("Authorization", "Basic " + Base64.getEncoder().encodeToString("tester:pw".getBytes(StandardCharsets.UTF_8)));
        assertEquals(401, basic.getResponseCode());
    }

    @Test
    void wrongPasswordAtTheIdentityProvider() throws Exception {
        // the Windchill password is not the one of the identity provider
        PdmLoginResponse login = RunningService.login("WcSsoTest", "tester", "pw", true);
        // The login fails at the identity provider: no session id comes back, and the service
        // reports code 200 rather than 0.
        assertNull(login.getReturn());
        assertEquals(200, login.getCode(), login.getMessage());
    }
}
