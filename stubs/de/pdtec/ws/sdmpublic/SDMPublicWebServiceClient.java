// Stand-in for the PDTec SDM public web-service client (de.pdtec.ws.sdmpublic, not available): only the members the PDM Connector calls.
// It works in-process on the SDM data named by the system property sdm.data (see SdmData); the vault URLs it hands out
// point at the iCE vault stand-in (de.pdtec.ice.IceVault) under <props.url>/vault, which serves the same data folder.
package de.pdtec.ws.sdmpublic;

import de.pdtec.ws.sdmpublic.structures.CaeModuleDeriveResults;
import de.pdtec.ws.sdmpublic.structures.CaeModuleGetNextNameResults;
import de.pdtec.ws.sdmpublic.structures.CaeModuleIsUpdateOfCoreContentAllowedResults;
import de.pdtec.ws.sdmpublic.structures.DisciplineGetAllResults;
import de.pdtec.ws.sdmpublic.structures.DisciplineGetProjectsResults;
import de.pdtec.ws.sdmpublic.structures.DocumentConnectContentResults;
import de.pdtec.ws.sdmpublic.structures.DocumentCreateResults;
import de.pdtec.ws.sdmpublic.structures.FileContentGetCreateUrlWithHashResults;
import de.pdtec.ws.sdmpublic.structures.FileGetVaultUrlResults;
import de.pdtec.ws.sdmpublic.structures.FindFieldType;
import de.pdtec.ws.sdmpublic.structures.FolderGetChildrenResults;
import de.pdtec.ws.sdmpublic.structures.FolderGetDetailsResults;
import de.pdtec.ws.sdmpublic.structures.InitializationException;
import de.pdtec.ws.sdmpublic.structures.PortalAttrValue;
import de.pdtec.ws.sdmpublic.structures.PortalFolderInfo;
import de.pdtec.ws.sdmpublic.structures.PortalObjectInfo;
import de.pdtec.ws.sdmpublic.structures.ObjectGetDetailsResults;
import de.pdtec.ws.sdmpublic.structures.RemoteException;
import de.pdtec.ws.sdmpublic.structures.SDMPublicWebServiceClientProps;
import de.pdtec.ws.sdmpublic.structures.SearchConstraint;
import de.pdtec.ws.sdmpublic.structures.SearchResultInfo;
import de.pdtec.ws.sdmpublic.structures.SearchResults;
import de.pdtec.ws.sdmpublic.structures.ServiceResultException;
import de.pdtec.ws.sdmpublic.structures.VaultGetCapabilitiesTypeResults;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import org.w3c.dom.Element;

/**
 * Client of the SDM public web service; one instance per login. Every server call declares the
 * service, transport and initialization exceptions.
 */
public class SDMPublicWebServiceClient {

    private final SDMPublicWebServiceClientProps props;
    private long timeout;
    private String ticket;
    private SdmData data;

    public SDMPublicWebServiceClient(SDMPublicWebServiceClientProps props) {
        this.props = props;
    }

    /** Prepares the service stub; the PDM Connector passes null, null. Nothing to prepare in this stand-in. */
    public void createStub(Object arg0, Object arg1) throws InitializationException {
    }

    /** Timeout of the service calls in milliseconds. */
    public void setTimeout(long timeout) {
        this.timeout = timeout;
    }

    /** Logs in; afterwards {@link #getTicket()} is the session ticket, or null if user and password do not match. */
    public void login(String user, String password, int arg2, int arg3, String arg4)
            throws ServiceResultException, RemoteException, InitializationException {
        // Ignores arg2, arg3 and arg4 and compares only the name and password attributes of the
        // user elements in the SDM data.
        SdmData d = SdmData.open();
        synchronized (d) {
            for (Element u : d.children(d.doc.getDocumentElement(), "user")) {
                if (u.getAttribute("name").equals(user) && u.getAttribute("password").equals(password)) {
                    data = d;
                    ticket = UUID.randomUUID().toString();
                }
            }
        }
    }

    public String getTicket() {
        return ticket;
    }

    private SdmData data() throws ServiceResultException {
        if (ticket == null) {
            throw new ServiceResultException("Not logged in to SDM.");
        }
        return data;
    }

    public DisciplineGetAllResults disciplineGetAll(String filter)
            throws ServiceResultException, RemoteException, InitializationException {
        SdmData d = data();
        synchronized (d) {
            List<PortalFolderInfo> found = new ArrayList<PortalFolderInfo>();
            for (Element f : d.children(d.doc.getDocumentElement(), "folder")) {
                if (!f.getAttribute("type").equals(SdmData.RECYCLE_BIN_TYPE)
                        && (filter == null || filter.isEmpty() || SdmData.like(filter, f.getAttribute("name")))) {
                    found.add(d.folderInfo(f));
                }
            }
            DisciplineGetAllResults r = new DisciplineGetAllResults();
            r.disciplines = found.toArray(new PortalFolderInfo[0]);
            return r;
        }
    }

    public DisciplineGetProjectsResults disciplineGetProjects(String disciplineId)
            throws ServiceResultException, RemoteException, InitializationException {
        DisciplineGetProjectsResults r = new DisciplineGetProjectsResults();
        r.projects = folderGetChildren(disciplineId, false, false).folders;
        return r;
    }

    public FolderGetDetailsResults folderGetDetails(String folderId, boolean arg1, boolean arg2)
            throws ServiceResultException, RemoteException, InitializationException {
        SdmData d = data();
        synchronized (d) {
            Element f = d.byId(folderId, "folder");
            FolderGetDetailsResults r = new FolderGetDetailsResults();
            r.folderInfo = d.folderInfo(f);
            List<Element> attrs = d.children(f, "attribute");
            r.attrValues = new PortalAttrValue[attrs.size()];
            for (int i = 0; i < attrs.size(); i++) {
                r.attrValues[i] = new PortalAttrValue();
                r.attrValues[i].attrDefDisplayName = attrs.get(i).getAttribute("name");
                r.attrValues[i].value = attrs.get(i).getAttribute("value");
            }
            return r;
        }
    }

    public FolderGetChildrenResults folderGetChildren(String folderId, boolean arg1, boolean arg2)
            throws ServiceResultException, RemoteException, InitializationException {
        SdmData d = data();
        synchronized (d) {
            Element f = d.byId(folderId, "folder");
            List<Element> folders = d.children(f, "folder");
            List<Element> objects = d.children(f, "object");
            FolderGetChildrenResults r = new FolderGetChildrenResults();
            r.folders = new PortalFolderInfo[folders.size()];
            for (int i = 0; i < folders.size(); i++) {
                r.folders[i] = d.folderInfo(folders.get(i));
            }
            r.objects = new PortalObjectInfo[objects.size()];
            for (int i = 0; i < objects.size(); i++) {
                r.objects[i] = d.objectInfo(objects.get(i));
            }
            return r;
        }
    }

    /** Objects of the type (name or display name, Like) below the folder (or anywhere) meeting all constraints. */
    public SearchResults search(String typeName, boolean arg1, SearchConstraint[] constraints, String folderId,
            boolean inRootFolderOnly, int arg5, int arg6)
            throws ServiceResultException, RemoteException, InitializationException {
        // Ignores arg1, arg5 and arg6. A constraint on any field other than Name is matched
        // against the description attribute, and a constraint with an empty or null value matches
        // every object.
        SdmData d = data();
        synchronized (d) {
            Element scope = folderId == null ? d.doc.getDocumentElement() : d.byId(folderId, "folder");
            List<Element> objects = inRootFolderOnly ? d.children(scope, "object")
                    : d.elements(scope.getElementsByTagName("object"));
            List<SearchResultInfo> hits = new ArrayList<SearchResultInfo>();
            for (Element o : objects) {
                boolean match = SdmData.like(typeName, o.getAttribute("type")) || SdmData.like(typeName, o.getAttribute("typeDisplayName"));
                for (SearchConstraint c : constraints) {
                    String value = o.getAttribute(c.fieldType == FindFieldType.Name ? "name" : "description");
                    match &= c.parameter0Value == null || c.parameter0Value.isEmpty() || SdmData.like(c.parameter0Value, value);
                }
                if (match) {
                    SearchResultInfo hit = new SearchResultInfo();
                    hit.id = o.getAttribute("id");
                    hit.name = o.getAttribute("name");
                    hit.description = o.getAttribute("description");
                    hit.folderId = ((Element) o.getParentNode()).getAttribute("id");
                    hits.add(hit);
                }
            }
            SearchResults r = new SearchResults();
            r.searchAchievement = hits.toArray(new SearchResultInfo[0]);
            return r;
        }
    }

    public ObjectGetDetailsResults objectGetDetails(String objectId, boolean arg1)
            throws ServiceResultException, RemoteException, InitializationException {
        SdmData d = data();
        synchronized (d) {
            ObjectGetDetailsResults r = new ObjectGetDetailsResults();
            r._object = d.objectInfo(d.byId(objectId, "object"));
            return r;
        }
    }

    /** Vault URL (pattern) for mode "readpart" (objectId, version) or "append" (uploadId). */
    public FileGetVaultUrlResults fileGetVaultUrl(String mode, String objectId, int version, String uploadId)
            throws ServiceResultException, RemoteException, InitializationException {
        SdmData d = data();
        FileGetVaultUrlResults r = new FileGetVaultUrlResults();
        if ("readpart".equals(mode)) {
            synchronized (d) {
                for (Element v : d.children(d.byId(objectId, "object"), "version")) {
                    if (v.getAttribute("number").equals(String.valueOf(version))) {
                        r.url = vault("readpart") + "?file=" + encode("files/" + objectId + "/" + version + "/" + v.getAttribute("file"))
                                + "&offset={offset}&size={size}";
                        return r;
                    }
                }
            }
            throw new ServiceResultException("Object [" + objectId + "] has no version " + version + ".");
        } else if ("append".equals(mode)) {
            r.url = vault("append") + "?upload=" + encode(uploadId);
            return r;
        }
        throw new ServiceResultException("Unknown vault URL mode [" + mode + "].");
    }

    public void checkBeforeCreateDocument(String parentFolderId, String name, String description, String fileTitle,
            String typeName) throws ServiceResultException, RemoteException, InitializationException {
        // Only refuses two cases: a parent whose path starts with Recycle Bin, or an object of the
        // same name already in the parent. The description, typeName and the file itself are not
        // checked.
        SdmData d = data();
        synchronized (d) {
            Element parent = d.byId(parentFolderId, "folder");
            if (d.path(parent).startsWith("Recycle Bin")) {
                throw new ServiceResultException("Folder [" + parentFolderId + "] is in the recycle bin.");
            }
            String objectName = name != null ? name : fileTitle;
            for (Element o : d.children(parent, "object")) {
                if (o.getAttribute("name").equals(objectName)) {
                    throw new ServiceResultException("An object named [" + objectName + "] already exists in folder [" + parentFolderId + "].");
                }
            }
        }
    }

    /** Creates an object in the folder whose first version is the uploaded file. */
    public DocumentCreateResults documentCreate(String parentFolderId, String uploadId, String name, String description,
            String typeName, String arg5, String fileTitle, String arg7)
            throws ServiceResultException, RemoteException, InitializationException {
        // Ignores arg5 and arg7. The upload must already exist under uploads in the data folder,
        // and addVersion moves it rather than copying it, so an upload id can be used only once.
        SdmData d = data();
        synchronized (d) {
            Element parent = d.byId(parentFolderId, "folder");
            Element o = d.doc.createElement("object");
            o.setAttribute("id", d.newId("O"));
            o.setAttribute("name", name != null ? name : fileTitle);
            o.setAttribute("type", typeName != null ? typeName : "PDTec.SDM.Document");
            o.setAttribute("typeDisplayName", typeName != null ? typeName.substring(typeName.lastIndexOf('.') + 1) : "Document");
            o.setAttribute("description", description != null ? description : "");
            addVersion(d, o, uploadId, fileTitle);
            parent.appendChild(o);
            d.save();
            DocumentCreateResults r = new DocumentCreateResults();
            r._object = d.objectInfo(o);
            return r;
        }
    }

    public void checkBeforeCreateNewVersion(String objectId, boolean majorVersion, String fileTitle)
            throws ServiceResultException, RemoteException, InitializationException {
        // Only looks the object up; majorVersion and fileTitle are not checked here.
        SdmData d = data();
        synchronized (d) {
            d.byId(objectId, "object");
        }
    }

    /** Adds the uploaded file to the object as its next version. */
    public DocumentConnectContentResults documentConnectContent(String objectId, boolean majorVersion, String uploadId,
            String fileTitle, String arg4) throws ServiceResultException, RemoteException, InitializationException {
        SdmData d = data();
        synchronized (d) {
            Element o = d.byId(objectId, "object");
            // majorVersion and arg4 are ignored. The new content always becomes version count + 1,
            // so an object with versions 1 and 2 gets version 3.
            addVersion(d, o, uploadId, fileTitle);
            d.save();
            DocumentConnectContentResults r = new DocumentConnectContentResults();
            r._object = d.objectInfo(o);
            return r;
        }
    }

    /** Moves the upload from the vault's uploads folder to the object's next version. */
    private static void addVersion(SdmData d, Element o, String uploadId, String fileTitle) throws ServiceResultException {
        File upload = new File(new File(d.dir, "uploads"), new File(uploadId).getName());
        if (!upload.isFile()) {
            throw new ServiceResultException("Unknown upload id [" + uploadId + "].");
        }
        int number = d.children(o, "version").size() + 1;
        String fileName = new File(fileTitle).getName();
        File target = new File(d.dir, "files/" + o.getAttribute("id") + "/" + number + "/" + fileName);
        try {
            Files.createDirectories(target.getParentFile().toPath());
            Files.move(upload.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            throw new ServiceResultException("Cannot store file [" + fileName + "]: " + e.getMessage());
        }
        Element v = d.doc.createElement("version");
        v.setAttribute("number", String.valueOf(number));
        v.setAttribute("file", fileName);
        o.appendChild(v);
    }

    public VaultGetCapabilitiesTypeResults vaultGetCapabilitiesType(String parentFolderId, String fileTitle,
            String typeName) throws ServiceResultException, RemoteException, InitializationException {
        // fileTitle and typeName are ignored. Support depends only on a non-empty vault attribute
        // on the root element of the SDM data.
        SdmData d = data();
        synchronized (d) {
            d.byId(parentFolderId, "folder");
            VaultGetCapabilitiesTypeResults r = new VaultGetCapabilitiesTypeResults();
            r.iceVault = d.doc.getDocumentElement().getAttribute("vault");
            r.isIceVaultSupported = !r.iceVault.isEmpty();
            return r;
        }
    }

    public FileContentGetCreateUrlWithHashResults fileContentGetCreateUrlWithHash(String iceVault, long size,
            String hash) throws ServiceResultException, RemoteException, InitializationException {
        data();
        FileContentGetCreateUrlWithHashResults r = new FileContentGetCreateUrlWithHashResults();
        r.uploadId = UUID.randomUUID().toString();
        r.url = vault("create") + "?upload=" + r.uploadId;
        return r;
    }

    /** Write access to the module's content: denied when the folder is marked locked="true". */
    public CaeModuleIsUpdateOfCoreContentAllowedResults caeModuleIsUpdateOfCoreContentAllowed(String moduleId)
            throws ServiceResultException, RemoteException, InitializationException {
        SdmData d = data();
        synchronized (d) {
            CaeModuleIsUpdateOfCoreContentAllowedResults r = new CaeModuleIsUpdateOfCoreContentAllowedResults();
            r.submodelWriteAccess = !"true".equals(d.byId(moduleId, "folder").getAttribute("locked"));
            return r;
        }
    }

    /** The module's name without a trailing _N, followed by _N+1 for the highest N among it and its siblings. */
    public CaeModuleGetNextNameResults caeModuleGetNextName(String moduleId)
            throws ServiceResultException, RemoteException, InitializationException {
        SdmData d = data();
        synchronized (d) {
            Element m = d.byId(moduleId, "folder");
            String base = m.getAttribute("name").replaceFirst("_\\d+$", "");
            int highest = 1;
            for (Element sibling : d.children((Element) m.getParentNode(), "folder")) {
                String name = sibling.getAttribute("name");
                if (name.matches(Pattern.quote(base) + "_\\d+")) {
                    highest = Math.max(highest, Integer.parseInt(name.substring(base.length() + 1)));
                }
            }
            CaeModuleGetNextNameResults r = new CaeModuleGetNextNameResults();
            r.nextName = base + "_" + (highest + 1);
            return r;
        }
    }

    /**
     * A new module named newModuleId beside the module (or in the target folder), with its type and attributes and
     * copies of its objects except the ignored ones.
     */
    public CaeModuleDeriveResults caeModuleDerive(String moduleId, String newModuleId, String description,
            String targetFolderId, boolean isFolderNameMandatory, boolean withVariantRules, String[] ignoredIds,
            boolean sdaValidate) throws ServiceResultException, RemoteException, InitializationException {
        // isFolderNameMandatory, withVariantRules and sdaValidate are ignored. newModuleId becomes
        // the new folder's name, and each copied object gets a new id and a copy of its files.
        SdmData d = data();
        synchronized (d) {
            Element m = d.byId(moduleId, "folder");
            Element derived = (Element) m.cloneNode(false);
            derived.setAttribute("id", d.newId("F"));
            derived.setAttribute("name", newModuleId);
            derived.removeAttribute("locked");
            if (description != null) {
                derived.setAttribute("description", description);
            }
            for (Element a : d.children(m, "attribute")) {
                derived.appendChild(a.cloneNode(true));
            }
            List<String> ignored = ignoredIds == null ? new ArrayList<String>() : Arrays.asList(ignoredIds);
            for (Element o : d.children(m, "object")) {
                if (!ignored.contains(o.getAttribute("id"))) {
                    Element copy = (Element) o.cloneNode(true);
                    copy.setAttribute("id", d.newId("O"));
                    copyFiles(d, o.getAttribute("id"), copy.getAttribute("id"));
                    derived.appendChild(copy);
                }
            }
            if (targetFolderId != null) {
                d.byId(targetFolderId, "folder").appendChild(derived);
            } else {
                m.getParentNode().insertBefore(derived, m.getNextSibling());
            }
            d.save();
            CaeModuleDeriveResults r = new CaeModuleDeriveResults();
            r.derivedFolderId = derived.getAttribute("id");
            return r;
        }
    }

    private static void copyFiles(SdmData d, String fromId, String toId) throws ServiceResultException {
        Path from = new File(d.dir, "files/" + fromId).toPath();
        Path to = new File(d.dir, "files/" + toId).toPath();
        try (Stream<Path> files = Files.walk(from)) {
            for (Path p : (Iterable<Path>) files::iterator) {
                Files.copy(p, to.resolve(from.relativize(p).toString()));
            }
        } catch (IOException e) {
            throw new ServiceResultException("Cannot copy the files of object [" + fromId + "]: " + e.getMessage());
        }
    }

    private String vault(String operation) {
        return props.url.replaceAll("/+$", "") + "/vault/" + operation;
    }

    private static String encode(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
