/*
 * Uploads a local file to the SDM web service as a new document, optionally into a freshly derived
 * CAE module, and can add a second file as a new version of the created document. The entry points
 * upload and uploadUpdate read the file path and description from the UploadFile's extra
 * parameters and the target id from its first item revision, then call create. create checks the
 * request, streams the file into the vault through createFileInVault, and registers a document
 * from the returned upload id. Every method is synchronized on the instance, so one SDMUpload runs
 * one upload at a time, and errors are reported to the handler given at construction.
 */
package com.lanveto.schemas.pdtec;

import com.lanveto.hwec.common.GenericUtils;
import com.lanveto.hwec.common.PDMConnErrorHandler;
import com.lanveto.schemas.pdmc.UploadFile;

import de.pdtec.ws.sdmpublic.SDMPublicWebServiceClient;
import de.pdtec.ws.sdmpublic.structures.FileContentGetCreateUrlWithHashResults;
import de.pdtec.ws.sdmpublic.structures.PortalFolderInfo;
import de.pdtec.ws.sdmpublic.structures.PortalObjectInfo;
import de.pdtec.ws.sdmpublic.structures.VaultGetCapabilitiesTypeResults;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.InputStream;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class SDMUpload {

    /**
     * One logger for all instances, under the same category name that HWECSession uses.
     */
    static Logger logger = LogManager.getLogger("com.lanveto.schemas");
    /**
     * Receives the reports for missing write access, a missing vault URL and an unsupported vault;
     * each caller returns null right after calling ThrowError.
     */
    private PDMConnErrorHandler errHand;

    public SDMUpload(PDMConnErrorHandler errHand) {
        this.errHand = errHand;
    }

    /**
     * Returns true only when a document object comes back. In revise mode the item uid is the
     * module to derive from; otherwise it is the parent folder, and the document is created with
     * no object name and no type name.
     */
    public synchronized boolean upload(SDMPublicWebServiceClient client, UploadFile uploadFile)
            throws Exception {
        boolean result = false;
        // Get the name of the file to upload
        String fileName = GenericUtils.GetValueFromPropertyList(uploadFile.getMoreParameters(),
                SDMConstants.SDMConstantsEnum.SDM_UPLOAD_FILE_NAME.getName());
        // The parameter value is used as a full path; only its last name part becomes the file
        // title in the vault and on the document.
        File file = new File(fileName);

        // Initialize the object description
        String description = GenericUtils.GetValueFromPropertyList(uploadFile.getMoreParameters(),
                SDMConstants.SDMConstantsEnum.SDM_UPLOAD_FILE_DESCRIPTION.getName());

        // Get the item id
        String itemId = uploadFile.getItemList().getItemRev().get(0).getItemUId();
        boolean isRevise = false;

        // Check module revise flag
        String isReviseString = GenericUtils.GetValueFromPropertyList(uploadFile.getMoreParameters(),
                SDMConstants.SDMConstantsEnum.SDM_UPLOAD_MODULE_REVISE.getName());
        // A missing flag means a plain create; parseBoolean yields true only for "true" in any
        // letter case, so "yes" or "1" also give a plain create.
        if (isReviseString != null) {
            isRevise = Boolean.parseBoolean(isReviseString);
        }
        PortalObjectInfo uploadedObjectInfo = null;
        if (isRevise) {
            uploadedObjectInfo = this.reviseAndCreate(client, itemId, file, description);
        } else {
            // Upload an object of the given type with the given file
            uploadedObjectInfo = this.create(client, itemId, null, description, file.getName(), null,
                    file);
        }
        if (uploadedObjectInfo != null) {
            result = true;
        }

        return result;
    }

    /**
     * Write access on the module is checked before anything else. With access, a new module is
     * derived that skips the module's current children, and the document is created in the derived
     * folder with the file name as both object name and title. Without access the error is
     * reported and null is returned.
     */
    private synchronized PortalObjectInfo reviseAndCreate(SDMPublicWebServiceClient client, String itemId,
            File file, String description) throws Exception {
        PortalObjectInfo result = null;

        boolean hasAccess = client.caeModuleIsUpdateOfCoreContentAllowed(itemId).submodelWriteAccess;

        if (hasAccess) {
            // Getting ids which are in the folder; those are ignored on derive.
            String[] derivedIgnoredParentIds = getIgnoredObjects(client, itemId);
            String derivedFolderId = deriveModule(client, itemId, file.getName(), description,
                    derivedIgnoredParentIds);

            // Uploading the file into derived folder...
            result = this.create(client, derivedFolderId, file.getName(), description,
                    file.getName(), null, file);
        } else {
            errHand.ThrowError("No write access to upload submodel file..");
        }
        return result;
    }

    /**
     * Returns the ids of the objects listed under the folder, in the order the service gives them,
     * or null rather than an empty array when the service reports no objects; that null is passed
     * on to caeModuleDerive as it is.
     */
    private synchronized String[] getIgnoredObjects(SDMPublicWebServiceClient client, String folderId)
            throws Exception {
        String[] result = null;
        PortalObjectInfo[] displayedObjectInfos = client.folderGetChildren(folderId, true, true).objects;
        if (displayedObjectInfos != null) {
            result = new String[displayedObjectInfos.length];
            for (int i = 0; i < displayedObjectInfos.length; i++) {
                result[i] = displayedObjectInfos[i].id;
            }
        }
        return result;
    }

    /**
     * Creates a document from the upload parameters, then adds a new major version to it that
     * carries a small generated file titled "Custom_FileName.CATPart". The result is true when
     * either create or update returns an object.
     */
    public synchronized boolean uploadUpdate(SDMPublicWebServiceClient client, UploadFile uploadFile)
            throws Exception {
        boolean result = false;
        // Get the name of the file to upload
        String fileName = GenericUtils.GetValueFromPropertyList(uploadFile.getMoreParameters(),
                SDMConstants.SDMConstantsEnum.SDM_UPLOAD_FILE_NAME.getName());
        File file = new File(fileName);

        // Initialize the object description
        String description = GenericUtils.GetValueFromPropertyList(uploadFile.getMoreParameters(),
                SDMConstants.SDMConstantsEnum.SDM_UPLOAD_FILE_DESCRIPTION.getName());

        // Upload an object of the given type with the given file
        PortalObjectInfo uploadedObjectInfo = this.create(client,
                uploadFile.getItemList().getItemRev().get(0).getItemUId(), null, description, file.getName(),
                null, file);
        if (uploadedObjectInfo != null) {
            result = true;
        }

        // Update the object (connect new file to the existing object) with a dummy file
        if (this.update(client, uploadedObjectInfo, true, "Custom_FileName.CATPart", createDummyFile("b.CATPart")) != null) {
            result = true;
        }

        return result;
    }

    /**
     * Runs checkBeforeCreateDocument, then the vault upload, then documentCreate, so the request
     * is checked before any bytes reach the vault. Returns null when no upload id came back;
     * otherwise it logs the new object's id and name and returns its info.
     */
    private synchronized PortalObjectInfo create(SDMPublicWebServiceClient sdmSystemService,
            final String parentFolderId,
            final String objectName,
            final String objectDesc,
            final String fileTitle,
            final String portalObjectTypeName,
            final File fileToUpload)
            throws Exception {

        sdmSystemService.checkBeforeCreateDocument(parentFolderId, objectName, objectDesc, fileTitle,
                portalObjectTypeName);

        // No object id is given because the document does not exist yet; update passes the same -1
        // start position.
        final String uploadIdToConnect = createFileInVault(
                sdmSystemService,
                null,
                -1,
                fileTitle,
                portalObjectTypeName,
                parentFolderId,
                fileToUpload);

        if (uploadIdToConnect == null) {
            return null;
        }

        PortalObjectInfo resultObjectInfo = null;

        if (uploadIdToConnect != null) {
            resultObjectInfo = sdmSystemService.documentCreate(
                    parentFolderId,
                    uploadIdToConnect,
                    objectName,
                    objectDesc,
                    portalObjectTypeName,
                    null,
                    fileTitle,
                    null).get_object();
            logger.info(
                    "Object [" + resultObjectInfo.id() + ", " + resultObjectInfo.name() + "] created after uploading file [" + fileToUpload + "].");
        }

        return resultObjectInfo;
    }

    /**
     * Adds a version to an existing object: it reads the object's id, folder and type, checks the
     * version request, uploads the file with that object id, and then connects the upload to the
     * object with documentConnectContent. Returns null when the vault upload yields no id.
     */
    private synchronized PortalObjectInfo update(SDMPublicWebServiceClient sdmSystemService,
            final PortalObjectInfo objectToUpdateInfo,
            final boolean createMajorVersion,
            final String newFileTitle,
            final File fileToUpload)
            throws Exception {
        String objectId = objectToUpdateInfo.getId();
        String parentFolderId = objectToUpdateInfo.getFolderId();
        String portalObjectTypeName = objectToUpdateInfo.getTypeName();

        sdmSystemService.checkBeforeCreateNewVersion(objectId, createMajorVersion, newFileTitle);

        String connectFileUploadId = createFileInVault(
                sdmSystemService,
                objectId,
                -1,
                newFileTitle,
                portalObjectTypeName,
                parentFolderId,
                fileToUpload);

        if (connectFileUploadId == null)
            return null;

        PortalObjectInfo resultObjectInfo = null;

        if (connectFileUploadId != null) {
            resultObjectInfo = sdmSystemService.documentConnectContent(
                    objectId,
                    createMajorVersion,
                    connectFileUploadId,
                    newFileTitle,
                    null).get_object();
            logger.info("Object [" + objectToUpdateInfo.id() + ", " + objectToUpdateInfo.name() + "] is updated. File was uploaded.");
        }

        return resultObjectInfo;
    }

    /**
     * Calls the service three times: once for the vault capabilities of the folder, title and
     * type, once for a create URL and upload id sized to the file length, and once for an append
     * URL for that upload id. It then makes the file with createChunk and sends the content with
     * appendChunk. Returns the upload id the caller connects to a document, or null after
     * reporting an error.
     */
    private synchronized String createFileInVault(
            SDMPublicWebServiceClient sdmSystemService,
            String objectIdToAppendFileTo,
            int startPosition,
            String fileTitle,
            String objectTypeName,
            String parentFolderId,
            File fileToUpload)
            throws Exception {
        String vaultUrlPattern = null;
        String resultVaultUrl = null;

        // We first need to get information about the vault in which we can place the data.
        VaultGetCapabilitiesTypeResults vaultInfo = sdmSystemService.vaultGetCapabilitiesType(
                parentFolderId,
                fileTitle,
                objectTypeName);

        if (vaultInfo.isIceVaultSupported) {
            // Obtain the url and uploadID
            FileContentGetCreateUrlWithHashResults results = sdmSystemService.fileContentGetCreateUrlWithHash(
                    vaultInfo.iceVault,
                    fileToUpload.length(),
                    "");
            resultVaultUrl = results.url;
            // A null or empty URL is reported as the folder having no vault assigned.
            if (resultVaultUrl == null || resultVaultUrl.equals("")) {
                errHand.ThrowError("Cannot create file - vault not assigned to folder [" + parentFolderId + "].");
                return null;
            }

            String uploadId = results.uploadId;

            // Get the url used to append the data to the file
            vaultUrlPattern = sdmSystemService.fileGetVaultUrl(
                    "append",
                    objectIdToAppendFileTo,
                    startPosition,
                    uploadId).getUrl();

            // Create a new file
            VaultConnector.createChunk(resultVaultUrl);

            // Append to the file
            int maxReadBytes = 1024 * 1024 * 2;
            InputStream inStream = new FileInputStream(fileToUpload);
            byte[] buffer = new byte[maxReadBytes];
            // Only the first bytesRead bytes of the buffer are sent, since a read may fill it only
            // partly.
            int bytesReadOrig = inStream.read(buffer);
            int bytesRead = bytesReadOrig;
            // The loop ends when read returns -1 at end of stream; for an empty file the first
            // read already returns -1, so only createChunk runs.
            while (bytesRead > 0) {
                // Write the buffer to the vault
                VaultConnector.appendChunk(vaultUrlPattern, buffer, bytesRead);

                // Read the next set of bytes
                bytesRead = inStream.read(buffer);
            }
            inStream.close();
            // The upload id, not a URL, is what documentCreate and documentConnectContent use.
            return uploadId;
        } else {
            errHand.ThrowError("Vault is not supported in folder [" + parentFolderId + "].");
            return null;
        }
    }

    /**
     * Writes one line of text naming the file into the working directory, replacing any file of
     * that name, and returns the File.
     */
    private synchronized File createDummyFile(String fileName) throws Exception {
        File dummyFile = new File(".", fileName);
        BufferedWriter writer = new BufferedWriter(new FileWriter(dummyFile));
        writer.write("Sample content of file [" + dummyFile + "].");
        writer.close();
        logger.info("Dummy file [" + fileName + "] created in current folder.");
        return dummyFile;
    }

    /**
     * Gets the next module name for itemId from the service, then derives a module under that
     * name, with moduleName as its description, no target folder, no variant rules, SDA validation
     * on and the given ids ignored. Returns the derived folder id; the folder details are fetched
     * only for the debug log.
     */
    private synchronized String deriveModule(SDMPublicWebServiceClient client, String itemId, String moduleId,
            String moduleName,
            String[] derivedIgnoredParentIds) throws Exception {
        String result = null;
        boolean withVariantRules = false;

        // obtain suggested module id
        String derivedModuleId = client.caeModuleGetNextName(itemId).nextName;
        // specify module description for derived module
        String derivedModuleDescription = moduleName;

        // no target folder given for the derived module
        String putDerivedInTheFolderId = null;
        boolean isFolderNameMandatory = false;

        boolean isSdaValidateOn = true; // true for SDA validation

        // obtain a module derived from the given module
        result = client.caeModuleDerive(
                itemId,
                derivedModuleId,
                derivedModuleDescription,
                putDerivedInTheFolderId,
                isFolderNameMandatory,
                withVariantRules,
                derivedIgnoredParentIds,
                isSdaValidateOn).derivedFolderId;

        PortalFolderInfo derivedFolderInfo = client.folderGetDetails(result, false, false).folderInfo;
        logger.debug("Derived module folder: [" + derivedFolderInfo.name + ", " + derivedFolderInfo.id
                + "].");

        return result;
    }
}
