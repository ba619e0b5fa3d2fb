package com.lanveto.schemas.pdmc;

import java.io.File;
import java.io.IOException;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.Arrays;
import java.util.concurrent.Callable;
import java.util.function.Predicate;
import java.util.stream.Stream;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;

/**
 * The PDM Connector service, started once per test run by its own main on an ephemeral loopback port with a
 * copy of the shipped config folder, and a JAX-WS client of it.
 */
final class RunningService {
    /**
     * Resolved against the working directory of the test run.
     */
    static final Path ALTAIR_HOME = Paths.get("altair_home").toAbsolutePath();
    private static String url;
    private static Path configDir;

    private RunningService() {
    }

    /**
     * Synchronized and lazy: the first caller starts the service, and every later call returns the
     * same address. url is set only after main returns, so a failed start is tried again with a
     * new work folder.
     */
    static synchronized String url() throws IOException {
        if (url == null) {
            // Set before main so the started service reads them.
            System.setProperty("ALTAIR_HOME", ALTAIR_HOME.toString());
            System.setProperty("PLATFORM", "linux64");
            System.setProperty("pdmconn.tc.soa.version", "tcsoa11.2"); // as the start command: the Teamcenter variant configuration needs it
            // The service writes pdmconnconfig.xml and subscription.xml into its config folder.
            // Copying keeps the shipped folder unchanged.
            Path work = Files.createTempDirectory("pdmc");
            configDir = work.resolve("config");
            Path shipped = ALTAIR_HOME.resolve("javaapps/linux64/pdmconnector_server/config");
            try (Stream<Path> files = Files.walk(shipped)) {
                // The walk gives the root first and each directory before its entries. So copying
                // a directory creates it, empty, before its files arrive, and the root maps onto
                // configDir.
                for (Path p : (Iterable<Path>) files::iterator) {
                    Files.copy(p, configDir.resolve(shipped.relativize(p).toString()), StandardCopyOption.REPLACE_EXISTING);
                }
            }
            int port;
            // Port 0 lets the OS pick a free port. The socket is closed again so the service can
            // bind it.
            try (ServerSocket s = new ServerSocket(0)) {
                port = s.getLocalPort();
            }
            String base = "http://localhost:" + port;
            // Arguments in order: base address, config folder, BOM output folder.
            PDMConnectorPortImpl.main(new String[] {base, configDir.toString(), work.resolve("bomoutput").toString()});
            url = base;
        }
        return url;
    }

    static File configFile(String name) throws IOException {
        // Called for its side effect: configDir is null until the service has started.
        url();
        return configDir.resolve(name).toFile();
    }

    static PDMConnector client() throws IOException {
        // A new Service per call fetches the WSDL from the running service each time.
        Service service = Service.create(new URL(url() + "/PDMConnector/PDMConnectorPort?wsdl"),
                new QName("http://schemas.lanveto.com/pdmc", "PDMConnectorService"));
        return service.getPort(PDMConnector.class);
    }

    static Property property(String name, String value, Property... children) {
        Property p = new Property();
        p.setName(name);
        p.setValue(value);
        // Children keep their order. None gives an empty list.
        p.getProperties().addAll(Arrays.asList(children));
        return p;
    }

    /** The executeConnMethod request for the static method of the class, the arguments as children of its first parameter. */
    static GenericRequest connMethod(String system, String session, String cls, String method, Property... args) {
        GenericRequest request = new GenericRequest();
        request.setPdmSystem(system);
        request.setHwecSessionId(session);
        request.getMoreParameters().add(property(cls, method, args));
        return request;
    }

    /** The answer of a background service, asked again (for up to 10 s) until it is done. */
    static <T> T await(Callable<T> ask, Predicate<T> done) throws Exception {
        // One first ask, then up to 100 more 100 ms apart: about 10 s in all. The last answer is
        // returned even when not done, so the caller must test it.
        T answer = ask.call();
        for (int i = 0; i < 100 && !done.test(answer); i++) {
            Thread.sleep(100);
            answer = ask.call();
        }
        return answer;
    }

    /** Logs in through the service; skipALM=true says the caller already holds a licence. */
    static PdmLoginResponse login(String system, String user, String password, boolean skipALM) throws IOException {
        return client().pdmLogin(loginRequest(system, user, password, skipALM));
    }

    static PdmLogin loginRequest(String system, String user, String password, boolean skipALM) {
        PdmLogin login = new PdmLogin();
        login.setSystem(system);
        login.setUser(user);
        login.setPassword(password);
        // With false the property is left out entirely rather than sent as "false".
        if (skipALM) {
            login.getMoreParameters().add(property("skipALM", "true"));
        }
        return login;
    }

    /** The text of a file the service wrote. */
    static String read(File file) throws IOException {
        // Service files are read as UTF-8, the charset they are written with here.
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }
}
