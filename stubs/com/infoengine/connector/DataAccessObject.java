// Stand-in for the PTC Info*Engine JCA client (com.infoengine.connector, not available): only the members the PDM Connector calls.
package com.infoengine.connector;

import com.ptc.windchill.ws.ContentHandle;
import com.ptc.windchill.ws.GenericBusinessObject;
import com.ptc.windchill.ws.Property;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import javax.resource.ResourceException;
import javax.resource.cci.Connection;
import javax.resource.cci.RecordFactory;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.stream.XMLOutputFactory;
import javax.xml.stream.XMLStreamWriter;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Runs the Info*Engine tasks of one task package over a connection: posts the task and its parameters to the task
 * dispatcher of the connection URL ("scheme://user:pw@host/Windchill/servlet/SimpleTaskDispatcher") with the URL's
 * credentials and maps the Info*Engine XML reply.
 */
public class DataAccessObject {

    private final Connection connection;
    private final RecordFactory recordFactory;
    private final String taskPackage;

    protected DataAccessObject(Connection connection, RecordFactory recordFactory, String taskPackage) {
        this.connection = connection;
        this.recordFactory = recordFactory;
        this.taskPackage = taskPackage;
    }

    /**
     * Runs a task; the result is the objects of its output group.
     *
     * @throws Exception the task's failure message, a SAXParseException for a reply that is no XML (e.g. the
     *             server's page for wrong credentials), or the connection's IOException
     */
    protected Object execute(String action, String[] paramNames, Object[] paramValues) throws Exception {
        NodeList instances = post(action, paramNames, paramValues).getElementsByTagNameNS("*", "INSTANCE");
        GenericBusinessObject[] objects = new GenericBusinessObject[instances.getLength()];
        for (int i = 0; i < objects.length; i++) {
            org.w3c.dom.Element instance = (org.w3c.dom.Element) instances.item(i);
            objects[i] = new GenericBusinessObject();
            objects[i].setTypeIdentifier(instance.getAttribute("TYPE"));
            List<Property> properties = new ArrayList<Property>();
            for (Node child = instance.getFirstChild(); child != null; child = child.getNextSibling()) {
                if (child.getNodeType() == Node.ELEMENT_NODE) {
                    Property property = new Property();
                    property.setName(child.getLocalName() != null ? child.getLocalName() : child.getNodeName());
                    property.setValue(child.getTextContent());
                    properties.add(property);
                }
            }
            objects[i].setProperties(properties.toArray(new Property[0]));
            objects[i].setUfid(objects[i].getPropertyValue("obid"));
        }
        // the result type of the task is that of its output objects
        if (objects.length > 0 && objects[0].getTypeIdentifier().equals(Boolean.class.getName())) {
            return Boolean.valueOf(objects[0].getPropertyValue("value"));
        }
        if (objects.length > 0 && objects[0].getTypeIdentifier().equals(ContentHandle.class.getName())) {
            ContentHandle[] handles = new ContentHandle[objects.length];
            for (int i = 0; i < objects.length; i++) {
                handles[i] = new ContentHandle();
                handles[i].setUfid(objects[i].getUfid());
                handles[i].setFileName(objects[i].getPropertyValue("fileName"));
                handles[i].setUrl(objects[i].getPropertyValue("url"));
            }
            return handles;
        }
        return objects;
    }

    /** Runs a task and returns its raw output {@link Group}. */
    protected Object _execute(String action, String[] paramNames, Object[] paramValues) throws Exception {
        // the output objects in order; one related to an earlier one names its place ("parent"), "relClass" and "direction"
        GenericBusinessObject[] objects = (GenericBusinessObject[]) execute(action, paramNames, paramValues);
        Group group = new Group();
        List<Element> elements = new ArrayList<Element>();
        for (GenericBusinessObject object : objects) {
            Element element = new Element();
            for (Property property : object.getProperties()) {
                element.setValue(property.getName(), property.getValue());
            }
            elements.add(element);
            String parent = element.getValue("parent");
            if (parent == null) {
                group.addElement(element);
            } else {
                elements.get(Integer.parseInt(parent)).addRelated(element.getValue("relClass"), element.getValue("direction"), element);
            }
        }
        return group;
    }

    private Document post(String action, String[] paramNames, Object[] paramValues) throws Exception {
        URL url = new URL(((IeConnection) connection).getConnectionSpec().getConnectionURL());
        HttpURLConnection http = (HttpURLConnection) new URL(url.getProtocol(), url.getHost(), url.getPort(), url.getFile()).openConnection();
        if (url.getUserInfo() != null) {
            String credentials = URLDecoder.decode(url.getUserInfo(), "UTF-8");
            http.setRequestProperty("Authorization", "Basic " + Base64.getEncoder().encodeToString(credentials.getBytes(StandardCharsets.UTF_8)));
        }
        http.setRequestMethod("POST");
        http.setDoOutput(true);
        http.setRequestProperty("Content-Type", "text/xml; charset=UTF-8");
        try (OutputStream out = http.getOutputStream()) {
            XMLStreamWriter xml = XMLOutputFactory.newInstance().createXMLStreamWriter(out, "UTF-8");
            xml.writeStartDocument("UTF-8", "1.0");
            xml.writeStartElement("task");
            xml.writeAttribute("package", taskPackage);
            xml.writeAttribute("action", action);
            for (int i = 0; i < paramNames.length; i++) {
                if (paramValues[i] == null) {
                    continue;
                }
                xml.writeStartElement("param");
                xml.writeAttribute("name", paramNames[i]);
                Object[] values = paramValues[i] instanceof String[] ? (Object[]) paramValues[i] : new Object[] {paramValues[i]};
                for (Object value : values) {
                    if (!(value instanceof String || value instanceof Number || value instanceof Boolean)) {
                        throw new UnsupportedOperationException("Parameter " + paramNames[i] + " of " + action + ": not in this stand-in yet");
                    }
                    xml.writeStartElement("value");
                    xml.writeCharacters(String.valueOf(value));
                    xml.writeEndElement();
                }
                xml.writeEndElement();
            }
            xml.writeEndElement();
            xml.writeEndDocument();
            xml.close();
        }
        InputStream in = http.getResponseCode() < 400 ? http.getInputStream() : http.getErrorStream();
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        factory.setNamespaceAware(true);
        Document reply;
        try {
            reply = factory.newDocumentBuilder().parse(in);
        } finally {
            in.close();
            http.disconnect();
        }
        NodeList groups = reply.getElementsByTagName("Group");
        if (groups.getLength() > 0 && !"0".equals(((org.w3c.dom.Element) groups.item(0)).getAttribute("STATUS"))) {
            NodeList messages = reply.getElementsByTagNameNS("*", "MESSAGE");
            throw new Exception(messages.getLength() > 0 ? messages.item(0).getTextContent() : "Task " + action + " failed.");
        }
        return reply;
    }

    public void close() throws ResourceException {
        connection.close();
    }
}
