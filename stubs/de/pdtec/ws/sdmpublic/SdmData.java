// Stand-in for the PDTec SDM server's repository (not available): the model data the SDMPublicWebServiceClient stand-in
// works on. One XML file, <data>/model.xml (users; disciplines -> projects -> folders with attributes and objects;
// objects with versions), and the version files under <data>/files/<objectId>/<version>/<fileName>; the iCE vault
// stand-in (de.pdtec.ice.IceVault) serves those files and keeps uploads in <data>/uploads/<uploadId>.
// The data folder is named by the system property sdm.data.
package de.pdtec.ws.sdmpublic;

import de.pdtec.ws.sdmpublic.structures.ContentVersionInfo;
import de.pdtec.ws.sdmpublic.structures.PortalFolderInfo;
import de.pdtec.ws.sdmpublic.structures.PortalObjectInfo;
import de.pdtec.ws.sdmpublic.structures.ServiceResultException;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Loads <data>/model.xml into a DOM and caches it per absolute data folder in a static map, so
 * callers that name the same folder share one tree. It strips whitespace-only text on load so that
 * save() can rewrite the file with two-space indentation. The rest are lookups over that tree:
 * child and tag lists, search by the id attribute, and new ids that count up from the number of
 * folders plus objects until one is unused. It also builds slash-joined folder paths, fills folder
 * and object info structures (the last version child gives the content version), and matches
 * case-insensitive wildcard patterns.
 */
final class SdmData {

    static final String RECYCLE_BIN_TYPE = "PDTec.SDM.RecycleBin";
    private static final Map<File, SdmData> OPEN = new HashMap<File, SdmData>();

    final File dir;
    final Document doc;

    private SdmData(File dir) throws Exception {
        this.dir = dir;
        this.doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new File(dir, "model.xml"));
        dropBlankText(doc.getDocumentElement());
    }

    /** Whitespace between elements goes, so that save() writes the file freshly indented. */
    private static void dropBlankText(Node parent) {
        for (Node n = parent.getFirstChild(), next; n != null; n = next) {
            next = n.getNextSibling();
            if (n.getNodeType() == Node.TEXT_NODE && n.getNodeValue().trim().isEmpty()) {
                parent.removeChild(n);
            } else {
                dropBlankText(n);
            }
        }
    }

    /** The data named by the system property sdm.data, read once per folder and shared by all clients. */
    static SdmData open() throws ServiceResultException {
        String setting = System.getProperty("sdm.data");
        if (setting == null) {
            throw new ServiceResultException("No SDM data: set the system property sdm.data to the data folder.");
        }
        File dir = new File(setting).getAbsoluteFile();
        synchronized (OPEN) {
            SdmData data = OPEN.get(dir);
            if (data == null) {
                try {
                    data = new SdmData(dir);
                } catch (Exception e) {
                    throw new ServiceResultException("Cannot read SDM data " + dir + "/model.xml: " + e.getMessage());
                }
                OPEN.put(dir, data);
            }
            return data;
        }
    }

    synchronized void save() throws ServiceResultException {
        try {
            Transformer t = TransformerFactory.newInstance().newTransformer();
            t.setOutputProperty(OutputKeys.INDENT, "yes");
            t.setOutputProperty("{http://xml.apache.org/xslt}indent-amount", "2");
            t.transform(new DOMSource(doc), new StreamResult(new File(dir, "model.xml")));
        } catch (Exception e) {
            throw new ServiceResultException("Cannot write SDM data: " + e.getMessage());
        }
    }

    List<Element> children(Element parent, String tag) {
        List<Element> list = new ArrayList<Element>();
        for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element && (tag == null || n.getNodeName().equals(tag))) {
                list.add((Element) n);
            }
        }
        return list;
    }

    List<Element> elements(NodeList nodes) {
        List<Element> list = new ArrayList<Element>();
        for (int i = 0; i < nodes.getLength(); i++) {
            list.add((Element) nodes.item(i));
        }
        return list;
    }

    Element byId(String id, String tag) throws ServiceResultException {
        for (Element e : elements(doc.getElementsByTagName(tag))) {
            if (e.getAttribute("id").equals(id)) {
                return e;
            }
        }
        throw new ServiceResultException("No " + tag + " with id [" + id + "].");
    }

    /** A new id: the prefix and the next number not yet used by any folder or object. */
    String newId(String prefix) {
        int n = doc.getElementsByTagName("folder").getLength() + doc.getElementsByTagName("object").getLength();
        while (true) {
            String id = prefix + (++n);
            try {
                byId(id, "folder");
            } catch (ServiceResultException free) {
                try {
                    byId(id, "object");
                } catch (ServiceResultException stillFree) {
                    return id;
                }
            }
        }
    }

    /** Names of the folders from the top down to this one, joined by "/". */
    String path(Element folder) {
        String path = folder.getAttribute("name");
        for (Node p = folder.getParentNode(); p instanceof Element && p.getNodeName().equals("folder"); p = p.getParentNode()) {
            path = ((Element) p).getAttribute("name") + "/" + path;
        }
        return path;
    }

    PortalFolderInfo folderInfo(Element f) {
        PortalFolderInfo info = new PortalFolderInfo();
        info.id = f.getAttribute("id");
        info.name = f.getAttribute("name");
        info.description = f.getAttribute("description");
        info.folderTypeName = f.getAttribute("type");
        info.folderTypeDisplayName = f.getAttribute("typeDisplayName");
        info.folderPath = path(f);
        return info;
    }

    PortalObjectInfo objectInfo(Element o) {
        PortalObjectInfo info = new PortalObjectInfo();
        info.id = o.getAttribute("id");
        info.name = o.getAttribute("name");
        info.typeName = o.getAttribute("type");
        info.typeDispName = o.getAttribute("typeDisplayName");
        info.description = o.getAttribute("description");
        info.folderId = ((Element) o.getParentNode()).getAttribute("id");
        List<Element> versions = children(o, "version");
        info.isFile = !versions.isEmpty();
        if (info.isFile) {
            Element last = versions.get(versions.size() - 1);
            info.lastContentVersion = new ContentVersionInfo();
            info.lastContentVersion.version = Integer.parseInt(last.getAttribute("number"));
            info.lastContentVersion.fileName = last.getAttribute("file");
        }
        return info;
    }

    /** SDM "Like" match, case-insensitive: * any text, ? one character. */
    static boolean like(String pattern, String value) {
        StringBuilder re = new StringBuilder();
        for (char c : pattern.toCharArray()) {
            re.append(c == '*' ? ".*" : c == '?' ? "." : Pattern.quote(String.valueOf(c)));
        }
        return Pattern.compile(re.toString(), Pattern.CASE_INSENSITIVE | Pattern.DOTALL).matcher(value).matches();
    }
}
