// Stand-in for a PTC Windchill server with Info*Engine (not available): a small host program that answers the
// Info*Engine tasks the PDM Connector calls, over the task dispatcher (POST <base>/servlet/SimpleTaskDispatcher, used by
// the com.infoengine.connector stand-in) and over REST (GET|POST <base>/.../<Task>[.xml]?params), from one XML data file.
package com.ptc.windchill.host;

import com.sun.net.httpserver.HttpContext;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import net.shibboleth.ecp.EcpServiceProvider;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.stream.XMLOutputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

import org.w3c.dom.Document;
import org.w3c.dom.NodeList;

/**
 * Serves the Windchill tasks from a data file: users with passwords; objects (one element per iteration of a WTPart or
 * EPMDocument) with ufid, master, number, name, version, iteration, state, view, checkout state and further attributes;
 * BOM links; CAD document to part links; content items with their files in the folder of the data file. Every request
 * is authenticated with HTTP Basic against the users; the answer is Info*Engine XML:
 * {@code <wc:COLLECTION><Group STATUS="0|-1"><wc:INSTANCE TYPE="class"><obid>..</obid>..</wc:INSTANCE></Group><wc:MESSAGE/></wc:COLLECTION>}.
 * Start: {@code WindchillHost <port> <data.xml> [sso]}; the base URL is http://localhost:port/Windchill. With sso
 * the host signs users in through a SAML identity provider instead of Basic (see EcpServiceProvider).
 */
public class WindchillHost {

    static final String IE_NS = "http://www.ptc.com/infoengine/1.0";
    private static final String[] ITERATION_ATTRS = {"ufid", "obid", "number", "number", "name", "name", "version",
            "versionInfo.identifier.versionId", "iteration", "iterationInfo.identifier.iterationId", "master",
            "masterReference", "state", "state.state", "view", "view", "checkout", "checkoutInfo.state", "creator", "iterationInfo.creator",
            "modified", "thePersistInfo.modifyStamp"};
    private static final Pattern TERM = Pattern.compile("\\(\\s*([^=!()\\s]+)\\s*(!?=)\\s*(?:'([^']*)'|([^)]*))\\s*\\)");

    // the data as read at the data file's modification time (a changed file is read again: what calls did is then gone)
    private final File dataFile;
    private Document data;
    private long dataRead;
    // content files: the folder of the data file; uploaded files: upload id -> {file name, received file}
    private final File dir;
    private final Map<String, String[]> uploads = new LinkedHashMap<String, String[]>();
    private String contentUrl;

    WindchillHost(File dataFile) throws Exception {
        this.dataFile = dataFile;
        dir = dataFile.getAbsoluteFile().getParentFile();
    }

    private synchronized void readData() throws Exception {
        if (data == null || dataFile.lastModified() != dataRead) {
            dataRead = dataFile.lastModified();
            data = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(dataFile);
        }
    }

    public static void main(String[] args) throws Exception {
        if (args.length < 2) {
            System.err.println("Usage: WindchillHost <port> <data.xml> [sso]");
            System.exit(1);
        }
        HttpServer server = start(Integer.parseInt(args[0]), new File(args[1]), args.length > 2 && args[2].equals("sso"));
        System.out.println("Windchill stand-in on http://localhost:" + server.getAddress().getPort() + "/Windchill");
    }

    /** Starts the host on 127.0.0.1 (port 0 = a free port) and returns the running server. */
    public static HttpServer start(int port, File dataFile) throws Exception {
        return start(port, dataFile, false);
    }

    /** As {@link #start(int, File)}; with sso the requests pass the SAML service provider EcpServiceProvider first. */
    public static HttpServer start(int port, File dataFile, boolean sso) throws Exception {
        WindchillHost host = new WindchillHost(dataFile);
        host.readData();
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        HttpContext context = server.createContext("/", host::handle);
        HttpContext content = server.createContext("/content/", host::content);
        if (sso) {
            EcpServiceProvider provider = new EcpServiceProvider();
            context.getFilters().add(provider);
            content.getFilters().add(provider);
        }
        server.start();
        host.contentUrl = "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + server.getAddress().getPort() + "/content/";
        return server;
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            readData();
            if (authenticatedUser(exchange.getRequestHeaders().getFirst("Authorization")) == null) {
                // what the servlet container in front of Windchill sends
                byte[] page = "<!doctype html><html><head><title>HTTP Status 401 - Unauthorized</title></head><body><h1>Unauthorized</h1></body></html>"
                        .getBytes(StandardCharsets.UTF_8);
                exchange.getResponseHeaders().set("WWW-Authenticate", "Basic realm=\"Windchill\"");
                exchange.getResponseHeaders().set("Content-Type", "text/html");
                exchange.sendResponseHeaders(401, page.length);
                exchange.getResponseBody().write(page);
                return;
            }
            String path = exchange.getRequestURI().getPath();
            Map<String, List<String>> params = new LinkedHashMap<String, List<String>>();
            String task;
            if (path.endsWith("/servlet/SimpleTaskDispatcher")) {
                Document request = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(exchange.getRequestBody());
                task = request.getDocumentElement().getAttribute("action");
                NodeList list = request.getElementsByTagName("param");
                for (int i = 0; i < list.getLength(); i++) {
                    org.w3c.dom.Element param = (org.w3c.dom.Element) list.item(i);
                    NodeList values = param.getElementsByTagName("value");
                    for (int j = 0; j < values.getLength(); j++) {
                        addParam(params, param.getAttribute("name"), values.item(j).getTextContent());
                    }
                }
            } else {
                task = path.substring(path.lastIndexOf('/') + 1).replaceFirst("\\.xml$", "");
                readQuery(exchange.getRequestURI().getRawQuery(), params);
                if ("POST".equals(exchange.getRequestMethod())) {
                    readQuery(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8), params);
                }
            }
            reply(exchange, run(task, params, authenticatedUser(exchange.getRequestHeaders().getFirst("Authorization"))), null);
        } catch (TaskException e) {
            reply(exchange, null, e.getMessage());
        } catch (Exception e) {
            reply(exchange, null, e.toString());
        } finally {
            exchange.close();
        }
    }

    /** The user element of the single sign-on session or else of the Basic credentials, or null if they match no user. */
    private org.w3c.dom.Element authenticatedUser(String authorization) {
        for (org.w3c.dom.Element user : elements("user")) {
            if (user.getAttribute("name").equals(EcpServiceProvider.USER.get())) {
                return user;
            }
        }
        if (authorization == null || !authorization.startsWith("Basic ")) {
            return null;
        }
        String userPw = new String(Base64.getDecoder().decode(authorization.substring(6).trim()), StandardCharsets.UTF_8);
        int colon = userPw.indexOf(':');
        for (org.w3c.dom.Element user : elements("user")) {
            if (colon > 0 && user.getAttribute("name").equals(userPw.substring(0, colon))
                    && user.getAttribute("password").equals(userPw.substring(colon + 1))) {
                return user;
            }
        }
        return null;
    }

    /** Runs a task of com.ptc.windchill.ws; the result is the objects of its output group, each as ordered properties. */
    private List<Obj> run(String task, Map<String, List<String>> params, org.w3c.dom.Element user) throws TaskException {
        List<Obj> result = new ArrayList<Obj>();
        if (task.equals("HWCheckConnection")) {
            Obj obj = new Obj("wt.org.WTUser");
            obj.props.put("obid", "OR:wt.org.WTUser:" + user.getAttribute("name"));
            obj.props.put("name", user.getAttribute("name"));
            obj.props.put("fullName", user.getAttribute("fullName"));
            result.add(obj);
        } else if (task.equals("HWQuery")) {
            List<org.w3c.dom.Element> candidates = latest(objectsOfType(first(params, "typeIdentifier")),
                    "LATEST".equalsIgnoreCase(first(params, "version")), "LATEST".equalsIgnoreCase(first(params, "iteration")));
            String criteria = first(params, "criteria");
            for (org.w3c.dom.Element object : candidates) {
                if (criteria == null || criteria.trim().isEmpty() || matches(criteria, toObj(object, null).props)) {
                    result.add(toObj(object, params.get("propertyNames")));
                }
            }
        } else if (task.equals("HWFetch")) {
            for (String ufid : params.getOrDefault("ufids", new ArrayList<String>())) {
                result.add(toObj(object(ufid), params.get("propertyNames")));
            }
        } else if (task.equals("HWGetWTPartCad")) {
            String partUfid = first(params, "obid");
            object(partUfid);
            for (org.w3c.dom.Element link : elements("cadLink")) {
                if (link.getAttribute("part").equals(partUfid)) {
                    result.add(toObj(object(link.getAttribute("cad")), null));
                }
            }
        } else if (!runStructureOrContentTask(task, params, result)) {
            throw new TaskException("No task found: com/ptc/windchill/ws/" + task);
        }
        return result;
    }

    private List<org.w3c.dom.Element> elements(String tag) {
        List<org.w3c.dom.Element> list = new ArrayList<org.w3c.dom.Element>();
        NodeList nodes = data.getElementsByTagName(tag);
        for (int i = 0; i < nodes.getLength(); i++) {
            list.add((org.w3c.dom.Element) nodes.item(i));
        }
        return list;
    }

    private List<org.w3c.dom.Element> objectsOfType(String type) {
        List<org.w3c.dom.Element> list = new ArrayList<org.w3c.dom.Element>();
        for (org.w3c.dom.Element object : elements("object")) {
            if (object.getAttribute("type").equals(type)) {
                list.add(object);
            }
        }
        return list;
    }

    private org.w3c.dom.Element object(String ufid) throws TaskException {
        return byUfid("object", ufid, "Object ");
    }

    /** The element of the tag with the ufid; that is not persistent if there is none. */
    private org.w3c.dom.Element byUfid(String tag, String ufid, String what) throws TaskException {
        for (org.w3c.dom.Element element : elements(tag)) {
            if (element.getAttribute("ufid").equals(ufid)) {
                return element;
            }
        }
        throw new TaskException(what + ufid + " is not persistent.");
    }

    /** Keeps, per master and view, the latest version (A < B < .. < Z < AA) and/or per version the latest iteration. */
    private static List<org.w3c.dom.Element> latest(List<org.w3c.dom.Element> objects, boolean latestVersion, boolean latestIteration) {
        List<org.w3c.dom.Element> kept = new ArrayList<org.w3c.dom.Element>();
        for (org.w3c.dom.Element object : objects) {
            boolean newest = true;
            for (org.w3c.dom.Element other : objects) {
                if (!other.getAttribute("master").equals(object.getAttribute("master"))
                        || !other.getAttribute("view").equals(object.getAttribute("view"))) {
                    continue;
                }
                int version = compare(other.getAttribute("version"), object.getAttribute("version"));
                int iteration = Integer.parseInt(other.getAttribute("iteration")) - Integer.parseInt(object.getAttribute("iteration"));
                if ((latestVersion && version > 0) || (latestIteration && version == 0 && iteration > 0)) {
                    newest = false;
                }
            }
            if (newest) {
                kept.add(object);
            }
        }
        return kept;
    }

    private static int compare(String version1, String version2) {
        return version1.length() != version2.length() ? version1.length() - version2.length() : version1.compareTo(version2);
    }

    /** The object's properties: the named ones (null or "*" = all), obid always first. */
    private static Obj toObj(org.w3c.dom.Element object, List<String> propertyNames) {
        Map<String, String> all = new LinkedHashMap<String, String>();
        for (int i = 0; i < ITERATION_ATTRS.length; i += 2) {
            if (object.hasAttribute(ITERATION_ATTRS[i])) {
                all.put(ITERATION_ATTRS[i + 1], object.getAttribute(ITERATION_ATTRS[i]));
            }
        }
        NodeList attributes = object.getElementsByTagName("attribute");
        for (int i = 0; i < attributes.getLength(); i++) {
            org.w3c.dom.Element attribute = (org.w3c.dom.Element) attributes.item(i);
            all.put(attribute.getAttribute("name"), attribute.getAttribute("value"));
        }
        if (object.hasAttribute("version")) {
            all.put("iterationInfo.branchId", String.valueOf(rank(object.getAttribute("version"))));
        }
        Obj obj = new Obj(object.getAttribute("type"));
        obj.props.put("obid", all.get("obid"));
        boolean allProps = propertyNames == null || propertyNames.contains("*");
        for (Map.Entry<String, String> prop : all.entrySet()) {
            if (allProps || propertyNames.contains(prop.getKey())) {
                obj.props.put(prop.getKey(), prop.getValue());
            }
        }
        return obj;
    }

    /** Info*Engine criteria: terms "(attr='value')" or "(attr!='value')" ('*' matches any text, case ignored), "&" before "|". */
    static boolean matches(String criteria, Map<String, String> props) throws TaskException {
        for (String alternative : criteria.split("\\|")) {
            boolean all = true;
            for (String term : alternative.split("&")) {
                Matcher m = TERM.matcher(term.trim());
                if (!m.matches()) {
                    throw new TaskException("Invalid criteria: " + criteria);
                }
                String value = m.group(3) != null ? m.group(3) : m.group(4).trim();
                String actual = props.get(m.group(1));
                boolean equal = actual != null && actual.toLowerCase().matches(
                        ("\\Q" + value.toLowerCase() + "\\E").replace("*", "\\E.*\\Q"));
                all &= equal == m.group(2).equals("=");
            }
            if (all) {
                return true;
            }
        }
        return false;
    }

    private static void reply(HttpExchange exchange, List<Obj> objects, String error) throws IOException {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        try {
            XMLStreamWriter out = XMLOutputFactory.newInstance().createXMLStreamWriter(body, "UTF-8");
            out.writeStartDocument("UTF-8", "1.0");
            out.writeStartElement("wc", "COLLECTION", IE_NS);
            out.writeNamespace("wc", IE_NS);
            out.writeStartElement("Group");
            out.writeAttribute("NAME", "output");
            out.writeAttribute("STATUS", error == null ? "0" : "-1");
            for (Obj obj : objects == null ? new ArrayList<Obj>() : objects) {
                out.writeStartElement("wc", "INSTANCE", IE_NS);
                out.writeAttribute("TYPE", obj.type);
                for (Map.Entry<String, String> prop : obj.props.entrySet()) {
                    out.writeStartElement(prop.getKey());
                    out.writeCharacters(prop.getValue() == null ? "" : prop.getValue());
                    out.writeEndElement();
                }
                out.writeEndElement();
            }
            out.writeEndElement();
            if (error != null) {
                out.writeStartElement("wc", "MESSAGE", IE_NS);
                out.writeCharacters(error);
                out.writeEndElement();
            }
            out.writeEndElement();
            out.writeEndDocument();
            out.close();
        } catch (XMLStreamException e) {
            throw new IOException(e);
        }
        exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=UTF-8");
        exchange.sendResponseHeaders(200, body.size());
        OutputStream os = exchange.getResponseBody();
        os.write(body.toByteArray());
    }

    /** The structure and content tasks; false if the task is none of them. */
    private boolean runStructureOrContentTask(String task, Map<String, List<String>> params, List<Obj> result) throws TaskException {
        if (task.equals("HWExpandBOM")) {
            expand(object(first(params, "obid")), params, Integer.parseInt(first(params, "depth")), result);
        } else if (task.equals("HWListContent")) {
            String holder = object(first(params, "holderUfid")).getAttribute("ufid");
            for (org.w3c.dom.Element content : elements("content")) {
                if (content.getAttribute("holder").equals(holder)) {
                    Obj obj = new Obj("wt.content.ApplicationData");
                    for (String name : new String[] {"ufid", "fileName", "role", "format"}) {
                        obj.props.put(name.equals("ufid") ? "obid" : name, content.getAttribute(name));
                    }
                    result.add(obj);
                }
            }
        } else if (task.equals("HWGetDownloadHandles") || task.equals("HWGetUploadHandles")) {
            boolean upload = task.equals("HWGetUploadHandles");
            for (String name : params.getOrDefault(upload ? "filenames" : "ufids", new ArrayList<String>())) {
                Obj handle = new Obj("com.ptc.windchill.ws.ContentHandle");
                String id = upload ? "upload" + (uploads.size() + 1) : name;
                if (upload) {
                    uploads.put(id, new String[] {new File(name).getName(), null});
                }
                handle.props.put("obid", upload ? "" : name);
                handle.props.put("fileName", upload ? new File(name).getName() : content(name).getAttribute("fileName"));
                handle.props.put("url", contentUrl + encode(id));
                result.add(handle);
            }
        } else if (task.equals("HWAddContent")) {
            String holder = object(first(params, "contentHolderUfid")).getAttribute("ufid");
            String url = first(params, "url");
            String[] upload = uploads.get(url.substring(url.lastIndexOf('/') + 1));
            if (upload == null || upload[1] == null) {
                throw new TaskException("No file was uploaded to " + url + ".");
            }
            org.w3c.dom.Element content = data.createElement("content");
            content.setAttribute("holder", holder);
            List<String> ufids = new ArrayList<String>();
            for (org.w3c.dom.Element other : elements("content")) {
                ufids.add(other.getAttribute("ufid"));
            }
            int number = 9000 + ufids.size();
            while (ufids.contains("OR:wt.content.ApplicationData:" + number)) {
                number++;
            }
            content.setAttribute("ufid", "OR:wt.content.ApplicationData:" + number);
            content.setAttribute("role", "SECONDARY");
            content.setAttribute("fileName", upload[0]);
            content.setAttribute("file", upload[1]);
            // The added content exists only in this in-memory document and is never written to the
            // data file, unlike a Windchill server, which stores added content persistently.
            data.getDocumentElement().appendChild(content);
            result.add(done(content.getAttribute("ufid")));
        } else if (task.equals("HWDeleteContent")) {
            String holder = object(first(params, "contentHolderUfid")).getAttribute("ufid");
            for (String ufid : params.getOrDefault("ufids", new ArrayList<String>())) {
                org.w3c.dom.Element content = content(ufid);
                if (content.getAttribute("holder").equals(holder)) {
                    content.getParentNode().removeChild(content);
                }
            }
            result.add(done(holder));
        } else if (task.equals("HWUpdateObject")) {
            org.w3c.dom.Element object = object(first(params, "object_ref"));
            // "name=value" pairs joined by commas; a comma not followed by "name=" belongs to the value
            for (String attribute : first(params, "attributes").split(",(?=[^,=]+=)")) {
                org.w3c.dom.Element element = data.createElement("attribute");
                element.setAttribute("name", attribute.substring(0, attribute.indexOf('=')).trim());
                element.setAttribute("value", attribute.substring(attribute.indexOf('=') + 1).trim());
                NodeList old = object.getElementsByTagName("attribute");
                for (int i = old.getLength() - 1; i >= 0; i--) {
                    if (((org.w3c.dom.Element) old.item(i)).getAttribute("name").equals(element.getAttribute("name"))) {
                        object.removeChild(old.item(i));
                    }
                }
                object.appendChild(element);
            }
            result.add(toObj(object, null));
        } else {
            return false;
        }
        return true;
    }

    /**
     * Adds the object and, after it, the objects related to it by the BOM links of the classes (parameter clsname) in
     * the directions, depth levels: "uses" gives the latest iteration of each child master (working copies aside) with
     * the link's quantity and transform, "usedBy" the parent iterations. Each related object names the place of the
     * object in the result ("parent"), the link class ("relClass") and the direction.
     */
    private void expand(org.w3c.dom.Element object, Map<String, List<String>> params, int depth, List<Obj> result) throws TaskException {
        String parent = String.valueOf(result.size());
        result.add(toObj(object, params.get("attribute")));
        List<String> classes = params.getOrDefault("clsname", new ArrayList<String>());
        for (int i = 0; depth > 0 && i < classes.size(); i++) {
            String direction = params.get("direction").get(i);
            for (org.w3c.dom.Element link : elements("bomLink")) {
                org.w3c.dom.Element related = null;
                if (!link.getAttribute("type").equals(classes.get(i))) {
                    continue;
                } else if (direction.equals("uses") && link.getAttribute("parent").equals(object.getAttribute("ufid"))) {
                    List<org.w3c.dom.Element> iterations = new ArrayList<org.w3c.dom.Element>();
                    for (org.w3c.dom.Element candidate : elements("object")) {
                        if (candidate.getAttribute("master").equals(link.getAttribute("child")) && !candidate.getAttribute("checkout").equals("wrk")) {
                            iterations.add(candidate);
                        }
                    }
                    related = iterations.isEmpty() ? null : latest(iterations, true, true).get(0);
                } else if (direction.equals("usedBy") && link.getAttribute("child").equals(object.getAttribute("master"))) {
                    related = byUfid("object", link.getAttribute("parent"), "Object ");
                }
                if (related != null) {
                    int place = result.size();
                    expand(related, params, depth - 1, result);
                    Map<String, String> child = result.get(place).props;
                    child.put("parent", parent);
                    child.put("relClass", classes.get(i));
                    child.put("direction", direction);
                    child.put("quantity.amount", link.getAttribute("quantity"));
                    child.put("transform", link.getAttribute("transform"));
                }
            }
        }
    }

    private org.w3c.dom.Element content(String ufid) throws TaskException {
        return byUfid("content", ufid, "Content ");
    }

    private static Obj done(String ufid) {
        Obj obj = new Obj("java.lang.Boolean");
        obj.props.put("obid", ufid);
        obj.props.put("value", "true");
        return obj;
    }

    /** The version's rank as Windchill's branch id of its iterations: A = 1, .., Z = 26, AA = 27. */
    private static long rank(String version) {
        long rank = 0;
        for (char c : version.toUpperCase().toCharArray()) {
            rank = rank * 26 + (Character.isLetter(c) ? c - 'A' + 1 : c);
        }
        return rank;
    }

    /** GET /content/<content ufid>: the file of a content item; PUT /content/<upload id>: the file of an upload. */
    private void content(HttpExchange exchange) throws IOException {
        try {
            String id = URLDecoder.decode(exchange.getRequestURI().getRawPath().substring("/content/".length()), "UTF-8");
            if (authenticatedUser(exchange.getRequestHeaders().getFirst("Authorization")) == null) {
                exchange.sendResponseHeaders(401, -1);
            } else if (exchange.getRequestMethod().equals("GET")) {
                String file = content(id).getAttribute("file");
                byte[] bytes = Files.readAllBytes((new File(file).isAbsolute() ? new File(file) : new File(dir, file)).toPath());
                exchange.sendResponseHeaders(200, bytes.length);
                exchange.getResponseBody().write(bytes);
            } else if (uploads.containsKey(id)) {
                File file = File.createTempFile("wcupload", "_" + uploads.get(id)[0]);
                // The uploaded file is a temporary file deleted when the JVM exits, unlike a
                // Windchill server, which keeps uploaded content stored.
                file.deleteOnExit();
                Files.write(file.toPath(), readAll(exchange.getRequestBody()));
                uploads.get(id)[1] = file.getPath();
                exchange.sendResponseHeaders(201, -1);
            } else {
                exchange.sendResponseHeaders(404, -1);
            }
        } catch (TaskException e) {
            exchange.sendResponseHeaders(404, -1);
        } finally {
            exchange.close();
        }
    }

    private static String encode(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void readQuery(String query, Map<String, List<String>> params) throws IOException {
        if (query == null || query.isEmpty()) {
            return;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            // REST lists are comma separated
            for (String item : name.equals("propertyNames") || name.equals("ufids") ? Arrays.asList(value.split(",")) : Arrays.asList(value)) {
                addParam(params, name, item);
            }
        }
    }

    private static void addParam(Map<String, List<String>> params, String name, String value) {
        params.computeIfAbsent(name, k -> new ArrayList<String>()).add(value);
    }

    private static String first(Map<String, List<String>> params, String name) {
        List<String> values = params.get(name);
        return values == null || values.isEmpty() ? null : values.get(0);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    /** One object of a task output. */
    private static final class Obj {
        final String type;
        final Map<String, String> props = new LinkedHashMap<String, String>();

        Obj(String type) {
            this.type = type;
        }
    }

    /** A task failure, answered with STATUS -1 and the message. */
    static final class TaskException extends Exception {
        TaskException(String message) {
            super(message);
        }
    }
}
