// Stand-in for the PDTec SDM public web-service client (de.pdtec.ws.sdmpublic, not available): only the members the PDM Connector calls.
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
import de.pdtec.ws.sdmpublic.structures.FolderGetChildrenResults;
import de.pdtec.ws.sdmpublic.structures.FolderGetDetailsResults;
import de.pdtec.ws.sdmpublic.structures.InitializationException;
import de.pdtec.ws.sdmpublic.structures.ObjectGetDetailsResults;
import de.pdtec.ws.sdmpublic.structures.RemoteException;
import de.pdtec.ws.sdmpublic.structures.SDMPublicWebServiceClientProps;
import de.pdtec.ws.sdmpublic.structures.SearchConstraint;
import de.pdtec.ws.sdmpublic.structures.SearchResults;
import de.pdtec.ws.sdmpublic.structures.ServiceResultException;
import de.pdtec.ws.sdmpublic.structures.VaultGetCapabilitiesTypeResults;

/**
 * Client of the SDM public web service; one instance per login. Every server call declares the
 * service, transport and initialization exceptions.
 */
public class SDMPublicWebServiceClient {

    private final SDMPublicWebServiceClientProps props;
    private long timeout;
    private String ticket;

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

    /** Logs in; afterwards {@link #getTicket()} is the session ticket, or null if the login failed. */
    public void login(String user, String password, int arg2, int arg3, String arg4)
            throws ServiceResultException, RemoteException, InitializationException {
        throw noServer("login");
    }

    public String getTicket() {
        return ticket;
    }

    public DisciplineGetAllResults disciplineGetAll(String filter)
            throws ServiceResultException, RemoteException, InitializationException {
        throw noServer("disciplineGetAll");
    }

    public DisciplineGetProjectsResults disciplineGetProjects(String disciplineId)
            throws ServiceResultException, RemoteException, InitializationException {
        throw noServer("disciplineGetProjects");
    }

    public FolderGetDetailsResults folderGetDetails(String folderId, boolean arg1, boolean arg2)
            throws ServiceResultException, RemoteException, InitializationException {
        throw noServer("folderGetDetails");
    }

    public FolderGetChildrenResults folderGetChildren(String folderId, boolean arg1, boolean arg2)
            throws ServiceResultException, RemoteException, InitializationException {
        throw noServer("folderGetChildren");
    }

    public SearchResults search(String typeName, boolean arg1, SearchConstraint[] constraints, String folderId,
            boolean inRootFolderOnly, int arg5, int arg6)
            throws ServiceResultException, RemoteException, InitializationException {
        throw noServer("search");
    }

    public ObjectGetDetailsResults objectGetDetails(String objectId, boolean arg1)
            throws ServiceResultException, RemoteException, InitializationException {
        throw noServer("objectGetDetails");
    }

    /** Vault URL (pattern) for mode "readpart" (objectId, version) or "append" (uploadId). */
    public FileGetVaultUrlResults fileGetVaultUrl(String mode, String objectId, int version, String uploadId)
            throws ServiceResultException, RemoteException, InitializationException {
        throw noServer("fileGetVaultUrl");
    }

    public void checkBeforeCreateDocument(String parentFolderId, String name, String description, String fileTitle,
            String typeName) throws ServiceResultException, RemoteException, InitializationException {
        throw noServer("checkBeforeCreateDocument");
    }

    public DocumentCreateResults documentCreate(String parentFolderId, String uploadId, String name, String description,
            String typeName, String arg5, String fileTitle, String arg7)
            throws ServiceResultException, RemoteException, InitializationException {
        throw noServer("documentCreate");
    }

    public void checkBeforeCreateNewVersion(String objectId, boolean majorVersion, String fileTitle)
            throws ServiceResultException, RemoteException, InitializationException {
        throw noServer("checkBeforeCreateNewVersion");
    }

    public DocumentConnectContentResults documentConnectContent(String objectId, boolean majorVersion, String uploadId,
            String fileTitle, String arg4) throws ServiceResultException, RemoteException, InitializationException {
        throw noServer("documentConnectContent");
    }

    public VaultGetCapabilitiesTypeResults vaultGetCapabilitiesType(String parentFolderId, String fileTitle,
            String typeName) throws ServiceResultException, RemoteException, InitializationException {
        throw noServer("vaultGetCapabilitiesType");
    }

    public FileContentGetCreateUrlWithHashResults fileContentGetCreateUrlWithHash(String iceVault, long size,
            String hash) throws ServiceResultException, RemoteException, InitializationException {
        throw noServer("fileContentGetCreateUrlWithHash");
    }

    public CaeModuleIsUpdateOfCoreContentAllowedResults caeModuleIsUpdateOfCoreContentAllowed(String moduleId)
            throws ServiceResultException, RemoteException, InitializationException {
        throw noServer("caeModuleIsUpdateOfCoreContentAllowed");
    }

    public CaeModuleGetNextNameResults caeModuleGetNextName(String moduleId)
            throws ServiceResultException, RemoteException, InitializationException {
        throw noServer("caeModuleGetNextName");
    }

    public CaeModuleDeriveResults caeModuleDerive(String moduleId, String newModuleId, String description,
            String targetFolderId, boolean isFolderNameMandatory, boolean withVariantRules, String[] ignoredIds,
            boolean sdaValidate) throws ServiceResultException, RemoteException, InitializationException {
        throw noServer("caeModuleDerive");
    }

    private UnsupportedOperationException noServer(String method) {
        return new UnsupportedOperationException("SDMPublicWebServiceClient." + method + ": no SDM server in this stand-in (" + props.url + ")");
    }
}
