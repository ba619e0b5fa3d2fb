/*
 * Creates Teamcenter datasets under an item revision, uploads a local file into the current
 * dataset as a named reference, downloads the files that datasets reference into a local
 * directory, and removes datasets or named references. CreateDataset stores the new dataset in the
 * dataset field, and UploadFile and the write-ticket builder then act on that field, so a dataset
 * must be created or given through SetDataset before an upload. The b_createNewDataset flag, set
 * beforehand, decides whether a failed upload deletes that dataset. Downloads walk each Dataset's
 * ref_list, fetch its ImanFile objects through the file utility and copy them into the target
 * directory after a canonical-path containment check. Server calls go through the
 * DataManagementService and FileManagementUtility chosen at construction, and errors are reported
 * through the caller's PDMConnErrorHandler.
 */
package com.lanveto.schemas.tcuni;

import com.lanveto.hwec.common.GenericUtils;
import com.lanveto.hwec.common.PDMConnErrorHandler;
import com.lanveto.hwec.config.ConfigReader;
import com.lanveto.schemas.pdmc.UploadFile;
import com.lanveto.schemas.tcuni.TeamCenterConstants.TCConstants;
import com.teamcenter.services.loose.core._2006_03.FileManagement;
import com.teamcenter.services.loose.core._2006_03.FileManagement.DatasetFileInfo;
import com.teamcenter.services.loose.core._2006_03.FileManagement.GetDatasetWriteTicketsInputData;
import com.teamcenter.services.strong.core.DataManagementService;
import com.teamcenter.services.strong.core._2006_03.DataManagement.CreateDatasetsResponse;
import com.teamcenter.services.strong.core._2006_03.DataManagement.Relationship;
import com.teamcenter.services.strong.core._2007_06.DataManagement.ExpandGRMRelationsData;
import com.teamcenter.services.strong.core._2007_06.DataManagement.ExpandGRMRelationsOutput;
import com.teamcenter.services.strong.core._2007_06.DataManagement.ExpandGRMRelationsPref;
import com.teamcenter.services.strong.core._2007_06.DataManagement.ExpandGRMRelationsResponse;
import com.teamcenter.services.strong.core._2007_06.DataManagement.RelationAndTypesFilter2;
import com.teamcenter.services.strong.core._2007_09.DataManagement.NamedReferenceInfo;
import com.teamcenter.services.strong.core._2007_09.DataManagement.RemoveNamedReferenceFromDatasetInfo;
import com.teamcenter.services.strong.core._2008_06.DataManagement.DatasetProperties2;
import com.teamcenter.soa.client.Connection;
import com.teamcenter.soa.client.FileManagementUtility;
import com.teamcenter.soa.client.GetFileResponse;
import com.teamcenter.soa.client.model.ModelObject;
import com.teamcenter.soa.client.model.Property;
import com.teamcenter.soa.client.model.ServiceData;
import com.teamcenter.soa.client.model.strong.Dataset;
import com.teamcenter.soa.client.model.strong.ImanFile;
import com.teamcenter.soa.client.model.strong.ItemRevision;
import com.teamcenter.soa.exceptions.NotLoadedException;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class UploadDownloadFile {
	static Logger logger = LogManager.getLogger("com.lanveto.schemas");

	/**
	 * Defaults taken from the current session connection; the second constructor keeps these,
	 * while the first replaces both with the connection of the utilities' session id.
	 */
	private Connection m_connection = Session.getConnection();
	private DataManagementService dmService = DataManagementService.getService(m_connection);
	
	/**
	 * Used for uploads, downloads and transient files; GetFilesFromTeamcenter replaces it with a
	 * new instance on m_connection after a failed export.
	 */
	private FileManagementUtility fileUtility;
	private Dataset dataset;
	/**
	 * Decides both whether the write ticket asks for a new version and whether a failed upload
	 * deletes the dataset.
	 */
	private boolean b_createNewDataset;
	private TeamCenterUtils m_teamCenterUtils;

	public UploadDownloadFile(TeamCenterUtils teamCenterUtils)
	{
		// The connection of the utilities' session, not the one that the last login created
		m_connection = Session.getConnectonToken(teamCenterUtils.getHWECSessionId());
		dmService = DataManagementService.getService(m_connection);
		fileUtility = new FileManagementUtility(m_connection);
		m_teamCenterUtils = teamCenterUtils;
	}

	public UploadDownloadFile(FileManagementUtility _fileUtility,
			TeamCenterUtils teamCenterUtils)
	{
		fileUtility = _fileUtility;
		m_teamCenterUtils = teamCenterUtils;
	}

	public void SetDataset(Dataset _dataset)
	{
		dataset = _dataset;
	}

	public Dataset GetDataset()
	{
		return dataset;
	}

	public void SetCreateNewDataset(boolean _bCreateNewDataset)
	{
		b_createNewDataset = _bCreateNewDataset;
	}

	/**
	 * Ends the given utility, which need not be this object's own fileUtility.
	 */
	public void Terminate(FileManagementUtility _pFileManagementUtil)
	{
		_pFileManagementUtil.term();
	}

	/**
	 * Builds a single dataset request from the upload's extra parameters and stores the created
	 * dataset in the dataset field for a later UploadFile. Type and tool are required (the type
	 * must be non-empty, the tool only non-null), the name falls back to a fixed default when
	 * missing or empty, and the description is set only when present. Returns false, with a
	 * message in error_handler, on missing input, an empty output or a service error.
	 */
	public boolean CreateDataset(ItemRevision _itemRev, UploadFile uploadFile, String relationType, PDMConnErrorHandler error_handler)
	{
		// Create a Dataset Reference Object
		DatasetProperties2[] datasetCreateInp = new DatasetProperties2[1];
		datasetCreateInp[0] = new DatasetProperties2();

		// Set Dataset Properties
		datasetCreateInp[0].clientId = "ALTID123456789";
		datasetCreateInp[0].container = _itemRev;
		
		// Every dataset setting below is looked up in this parameter list by the constant's name.
		List inputPropertyList = uploadFile.getMoreParameters();

        String datasetType = GenericUtils.GetValueFromPropertyList(inputPropertyList, TCConstants.TC_DATASET_TYPE.GetName());
        if(datasetType == null || datasetType.length() <=0)
        {
    		error_handler.SetError("Dataset Type is null.");
    		logger.error(error_handler.GetErrorMessage());
    		return false;
        }
		datasetCreateInp[0].type = datasetType;

        String datasetName = GenericUtils.GetValueFromPropertyList(inputPropertyList, TCConstants.TC_DATASET_NAME.GetName());
        if(datasetName == null || datasetName.length() <=0)
        	datasetName = "ALTDataSet";
		
		datasetCreateInp[0].name = datasetName;
		
        String fileDescription = GenericUtils.GetValueFromPropertyList(inputPropertyList, TCConstants.TC_FILE_DESCRIPTION.GetName());
        if(fileDescription != null)
        	datasetCreateInp[0].description = fileDescription;
		
        String datasetTool = GenericUtils.GetValueFromPropertyList(inputPropertyList, TCConstants.TC_DATASET_TOOL.GetName());
        datasetCreateInp[0].toolUsed = datasetTool;
		
		if(datasetTool == null)
		{
			error_handler.SetError("Dataset Tool is empty.");
			logger.error(error_handler.GetErrorMessage());
			return false;
		}
		
		datasetCreateInp[0].relationType = relationType;
		
		// Create Dataset
		CreateDatasetsResponse response = dmService.createDatasets2(datasetCreateInp);

		// Checked before the service data so an empty output gets its own message; only the first
		// output entry is used.
		if(response.output.length == 0)
		{
			error_handler.SetError("Error occurred while creating DataSet. Please select different dataset type during upload.");
			logger.error(error_handler.GetErrorMessage());
			return false;
		}
			
		if(m_teamCenterUtils.serviceDataError(response.serviceData, error_handler))
			return false;
		
		dataset = response.output[0].dataset;
		return true;

	}

	/**
	 * Uploads the file into the dataset field after an access check, then reloads ref_names to
	 * confirm that a named reference now exists. A failing upload call or service error deletes
	 * the dataset only when b_createNewDataset is set, while an empty ref_names list deletes it in
	 * either case. Returns true only when the file was stored and at least one named reference is
	 * present.
	 */
	public boolean UploadFile(java.io.File file, UploadFile uploadFile, String relationType, PDMConnErrorHandler error_handler) {

		if(!m_teamCenterUtils.checkDatasetUserAccess(dataset, error_handler))
			return false;
		
		// Get the Dataset Write Ticket
		GetDatasetWriteTicketsInputData getDatasetWriteTicketInputData = getGetDatasetWriteTicketInputData(file, uploadFile);

		// Null only when the upload parameters carry no reference name.
		if (getDatasetWriteTicketInputData == null) {

			error_handler.SetError(PDMConnErrorHandler.PDMConnErrorCodes.PDMCONN_ERROR_NO_DSWRITETICKET_INPUTDATA);
			return false;
		}

		ServiceData serviceData = null;

		GetDatasetWriteTicketsInputData[] getDatasetWriteTicketInputDataArray = { getDatasetWriteTicketInputData };

		// Upload the file to Teamcenter
		try
		{
			serviceData = fileUtility.putFiles(getDatasetWriteTicketInputDataArray);
		}
		catch(Exception e)
		{
			error_handler.SetError(e.getLocalizedMessage());
			logger.error("Error uploading the file. Deleting empty dataset. " + e);
			logger.error("Please check with Administrator if you think you have received the error by mistake.");
			if(b_createNewDataset)
			{
				DeleteDataset(dataset, relationType, error_handler);
				logger.debug("Since file upload has failed the newly created dataset has been deleted.");
			}
			return false;
		}
		
		if(m_teamCenterUtils.serviceDataError(serviceData, error_handler))
		{
			logger.error("Please check with Administrator if you think you have received the error by mistake.");
			if(b_createNewDataset)
			{
				DeleteDataset(dataset, relationType, error_handler);
				logger.debug("Since file upload has failed the newly created dataset has been deleted.");
			}
			return false;
		}

		// if successful, check the Dataset's namedRef
		String[] attributes = new String[1];
		attributes[0] = "ref_names";
		
		ModelObject[] obj = {dataset};

		// ref_names must be loaded here, or get_ref_names below throws NotLoadedException.
		dmService.getProperties(obj, attributes);

		try
		{
			if (dataset.get_ref_names().length == 0) {
				error_handler.SetError(PDMConnErrorHandler.PDMConnErrorCodes.PDMCONN_ERROR_NO_NAMEDREFS_CREATED);
				logger.error("No named references were created for a dataset. Deleting empty dataset.");
				logger.error("Please check with Administrator if you think you have received the error by mistake.");
				DeleteDataset(dataset, relationType, error_handler);
				return false;
			}
		} catch (NotLoadedException e)
		{
			error_handler.SetError("Internal error: attribute \"ref_names\" is not loaded.");
			logger.error(error_handler.GetErrorMessage());
			e.printStackTrace();
			return false;
		}

		logger.info("File " + file.getName() + " was successfully saved." );
		return true;
	}

	/**
	 * Describes one file for the write ticket: its absolute path, the reference name from the
	 * parameters, and the text and replace flags, which Boolean.parseBoolean turns to false when
	 * missing or not "true" in any letter case. Reads the dataset field and b_createNewDataset, so
	 * both must be set before it runs. Returns null without a reference name.
	 */
	private GetDatasetWriteTicketsInputData getGetDatasetWriteTicketInputData(File file, UploadFile uploadFile)
	{

		DatasetFileInfo fileInfo = new DatasetFileInfo();
		DatasetFileInfo fileInfos[] = new FileManagement.DatasetFileInfo[1];
		fileInfo.clientId = "ALTFile";
		fileInfo.fileName = file.getAbsolutePath();

		List inputPropertyList = uploadFile.getMoreParameters();

		String refName = GenericUtils.GetValueFromPropertyList(inputPropertyList, TCConstants.TC_REFERENCE_NAME.GetName());
		if(refName == null)
			return null;
		
		fileInfo.namedReferencedName = refName;

		String isText = GenericUtils.GetValueFromPropertyList(inputPropertyList, TCConstants.TC_IS_TEXT.GetName());
		fileInfo.isText = Boolean.parseBoolean(isText);

		String allowReplace = GenericUtils.GetValueFromPropertyList(inputPropertyList, TCConstants.TC_ALLOW_REPLACE.GetName());
		fileInfo.allowReplace = Boolean.parseBoolean(allowReplace);

		fileInfos[0] = fileInfo;

		// Create GetDatasetWriteTicketsInputData
		GetDatasetWriteTicketsInputData getTickets = new GetDatasetWriteTicketsInputData();
		getTickets.dataset = dataset;
		getTickets.createNewVersion = b_createNewDataset;
		getTickets.datasetFileInfos = fileInfos;

		return getTickets;
	}
	
	/**
	 * Returns the local files copied for the given objects, or null when a property was not loaded
	 * or a path could not be resolved; a null list from GetFilesFromTeamcenter is also passed
	 * through.
	 */
	public List<File> DownloadFiles(String directoryName, ModelObject[] objects, ArrayList<String> setOfDownloadedObjects, PDMConnErrorHandler error_handler)
	{
		List<File> fileList = new ArrayList<File>();
		ModelObject[] primaryObjects = objects;
		try {

			fileList = GetFilesFromTeamcenter(directoryName, primaryObjects, setOfDownloadedObjects, error_handler);

		} catch (NotLoadedException e) {

			e.printStackTrace();
			logger.error("NotLoadedException", e);

			return null;
		} catch (IOException e) {
			e.printStackTrace();
			logger.error("NotLoadedException", e);

			return null;
		}   

		return fileList;
	}

	/**
	 * Downloads from the revision's reference, rendering and specification datasets, in that
	 * order, into one directory. The file lists returned and the local error handler stay inside
	 * this method; the result is false only when an exception is thrown.
	 */
	public boolean DownloadFilesForItemRevision(String directoryName, ItemRevision itemRev, ArrayList<String> setOfDownloadedObjects)
	{
		ModelObject[] primaryObjects = {itemRev};

    	String[] properties = {"IMAN_Rendering", "IMAN_reference", "IMAN_specification", "ref_list"};

		PDMConnErrorHandler error_handler = new PDMConnErrorHandler();
    	
		// Loading these first lets the get_IMAN_* getters below return without NotLoadedException.
		dmService.getProperties(primaryObjects, properties);

		try
		{			
			GetFilesFromTeamcenter(directoryName, itemRev.get_IMAN_reference(), setOfDownloadedObjects, error_handler);
			
			GetFilesFromTeamcenter(directoryName, itemRev.get_IMAN_Rendering(), setOfDownloadedObjects, error_handler);
			
			GetFilesFromTeamcenter(directoryName, itemRev.get_IMAN_specification(), setOfDownloadedObjects, error_handler);

		} catch (NotLoadedException e) {

			e.printStackTrace();
			logger.error("NotLoadedException", e);

			return false;
		} catch (IOException e) {
			e.printStackTrace();
			logger.error("NotLoadedException", e);

			return false;
		}   

		return true;
	}
	
	/**
	 * For each Dataset among primaryObjects, pairs the ref_list objects with their displayable
	 * names by index and copies each ImanFile whose UID is not in setOfDownloadedObjects into
	 * directoryName. Non-dataset objects and datasets with an empty ref_list are skipped. Returns
	 * null after reporting through error_handler when the counts differ or an export throws; a
	 * null response only skips that reference.
	 */
	private List<File> GetFilesFromTeamcenter(String directoryName, ModelObject[] primaryObjects, ArrayList<String> setOfDownloadedObjects, PDMConnErrorHandler error_handler) throws NotLoadedException,
	IOException
	{
		List<File> downloadedFileList = new ArrayList<File>();

		for(int i = 0 ; i < primaryObjects.length; ++i)
		{
			if(!(primaryObjects[i] instanceof Dataset))
				continue;

			String[] properties = {"ref_list","object_string"};
			// Loads both properties for the whole array each time a dataset is found.
			dmService.getProperties(primaryObjects, properties);

			Property refProperty = primaryObjects[i].getPropertyObject("ref_list");
			ModelObject[] refModelObjs = refProperty.getModelObjectArrayValue(); // Get the associated files corresponding to the refnames stored into the dataset
			if(refModelObjs.length == 0)
			{
				logger.debug( "No NamedReference objects found in Teamcenter for " + 
						primaryObjects[i].getPropertyDisplayableValue("object_string") + ". " +
				"Skipping to the next dataset...");

				continue;
			}

			List refNames = refProperty.getDisplayableValues(); // Get the refnames stored into the dataset	

			String[] stringArr = new String[refNames.size()]; // Convert the list to a String array
			stringArr = (String[]) refNames.toArray(stringArr);

			// Names come from the displayable values, so the index pairing in the loop below holds
			// only when both arrays have the same length.
			if(refModelObjs.length != stringArr.length)
			{
				error_handler.ThrowError("Number of dataset referenced objects for " +	primaryObjects[i].getPropertyDisplayableValue("object_string") +
				" do not match with the number of assoc files.");
				return null;
			}

			for(int j = 0; j < refModelObjs.length; ++j) // iterate through all referenced objects
			{
				// Matches by UID; the list is read here and not updated.
				if(setOfDownloadedObjects.contains(refModelObjs[j].getUid()))
				{
					logger.info("External file: " + stringArr[j] + " has been already downloaded.");
					continue;
				} 

				if(refModelObjs[j] instanceof ImanFile)
				{
					GetFileResponse fcResponse = null;

					try {
						fcResponse = fileUtility.getFiles(new ModelObject[]{refModelObjs[j]});
					} catch (Exception e) {

						error_handler.ThrowError("Error caught while exporting " + stringArr[j] + " from Teamcenter.");
						// Ends the failed utility and opens a new one on m_connection so later
						// calls on this object still have a utility to use.
						fileUtility.term();
						fileUtility = new FileManagementUtility(m_connection);

						return null;
					}

					if (fcResponse == null)
					{
						error_handler.ThrowError("Error caught while exporting " + stringArr[j] + " from Teamcenter. FCC " +
						"instance is null. Trying with the next selected dataset...");
						continue;
					}

					java.io.File[] responseFiles = fcResponse.getFiles();

					for (int ii = 0; ii < responseFiles.length; ii++) 
					{
						// Copy each exported file into the target directory under its reference name
						java.io.File checkfile = new java.io.File(directoryName + java.io.File.separator + stringArr[j].trim());
						// Rejects reference names that lead outside the directory, such as one
						// holding "../"; canonical paths resolve such segments and links before
						// the comparison.
						if (!isInsideDirectory(new java.io.File(directoryName + java.io.File.separator), checkfile))
						{
							error_handler.ThrowError("Reference name " + stringArr[j] + " does not resolve to a file inside " +
							directoryName + ". Skipping it...");
							continue;
						}
						String localFileName = checkfile.getAbsolutePath();

						// Each exported file is written under the reference name, not under its
						// name in the file cache.
						ConfigReader.CopyFile(responseFiles[ii].getAbsolutePath(), localFileName);

						downloadedFileList.add(checkfile);
					}
				}
			}
		}

		return downloadedFileList;
	}

	/**
	 * Compares canonical paths after appending a separator to the base. With base /data/out, a
	 * file /data/outside/a does not start with /data/out/ and is rejected, while
	 * /data/out/sub/../a resolves to /data/out/a and passes. getCanonicalPath may throw
	 * IOException, which goes up to the caller.
	 */
	private static boolean isInsideDirectory(File directory, File file) throws IOException
	{
		String base = directory.getCanonicalPath();
		if (!base.endsWith(File.separator))
			base += File.separator;
		return file.getCanonicalPath().startsWith(base);
	}
	
	/**
	 * Removes each relation of the given name that links the dataset to primaries of its item
	 * revision's type, then deletes the dataset itself. item_revision and then object_type are
	 * loaded before use, and the result is false only when they cannot be loaded. Errors from
	 * deleting relations or the dataset are written to error_handler while the result stays true.
	 * Synchronized on this object.
	 */
	public synchronized boolean DeleteDataset(Dataset datasetToDelete, String relationName, PDMConnErrorHandler error_handler)
	{	
		ExpandGRMRelationsPref expandGRMRelationsPref = new ExpandGRMRelationsPref();
		RelationAndTypesFilter2 filter = new RelationAndTypesFilter2();		
		
		String attributes[] = new String[1];
		attributes[0] = "item_revision";
		String objectType[] = new String[1];
		objectType[0] = "object_type";
		
		ModelObject[] objectsToFind = {datasetToDelete};
		dmService.getProperties(objectsToFind, attributes);

		ItemRevision itemRev = null;
		String itemRevType = null;
		try
		{
			itemRev = (ItemRevision)datasetToDelete.get_item_revision();
			ModelObject[] itemRevMObj = {itemRev};

			dmService.getProperties(itemRevMObj, objectType); 
			itemRevType = itemRev.get_object_type();			
		}
		catch(NotLoadedException nlE)
		{
			error_handler.SetError("Cannot load Item Revision property.");
			return false;

		}
		
		expandGRMRelationsPref.expItemRev = false; // do not expand item revisions
		// Only primaries of the revision's type and only the named relation are expanded.
		filter.objectTypeNames = new String[]{itemRevType};
		filter.relationName = relationName;
		expandGRMRelationsPref.info = new RelationAndTypesFilter2[]{filter};

		ExpandGRMRelationsResponse response = dmService.expandGRMRelationsForSecondary(new ModelObject[] {datasetToDelete}, expandGRMRelationsPref);

		// With no service data the method returns true before any relation or the dataset is
		// deleted.
		if(response.serviceData == null)
			return true;

		for(ExpandGRMRelationsOutput output : response.output)
		{
			for(int i = 0; i < output.otherSideObjData.length; ++i)
			{
				ExpandGRMRelationsData relation = output.otherSideObjData[i];

				// One Relationship per primary on the other side, each pointing to the dataset as
				// secondary with the relation name the server returned.
				Relationship rels[] = new Relationship[relation.otherSideObjects.length];

				for (int j = 0; j < relation.otherSideObjects.length; ++j) 
				{
					Relationship rel = new Relationship();
					rel.primaryObject = relation.otherSideObjects[j];
					rel.secondaryObject = datasetToDelete;
					rel.relationType = relation.relationName;
					rels[j] = rel;
				}							

				ServiceData servData = dmService.deleteRelations(rels);
				m_teamCenterUtils.serviceDataError(servData, error_handler);
			}

		}
				
		ModelObject[] objDeleteSet = {datasetToDelete};

		// The dataset is deleted only after its relations were handled above.
		ServiceData servData = dmService.deleteObjects(objDeleteSet);
		
		m_teamCenterUtils.serviceDataError(servData, error_handler);
		
		return true;
	}
	
	/**
	 * Fetches one local file per ticket, pairing tickets and names by index, so originalFileNames
	 * must be at least as long as fileTickets or the loop throws ArrayIndexOutOfBoundsException.
	 * An empty ticket array gives an empty result.
	 */
	public File[] getTransientFile(String[] fileTickets, String[] originalFileNames)
	{
		File[] srcFiles = new File[fileTickets.length];
		
		for(int i = 0; i < fileTickets.length; ++i)
		{
			String ticketItem = fileTickets[i];
			String originalFileName = originalFileNames[i];
			srcFiles[i] = fileUtility.getTransientFile(ticketItem , originalFileName);
		}
		
		return srcFiles;
	}
	
	/**
	 * Removes one named reference of the given type from the dataset parameter, not the field, and
	 * with deleteTarget set asks the server to delete the file object as well. Errors go to
	 * error_handler, and each object the server reports as deleted is logged at debug level.
	 * Synchronized on this object.
	 */
	public synchronized void deleteNamedReference(Dataset dataset, ModelObject fileToDelete, String relation, PDMConnErrorHandler error_handler)
	{
		NamedReferenceInfo[] nRefs = new NamedReferenceInfo[1];

		nRefs[0] = new NamedReferenceInfo();
		nRefs[0].clientId = "ALTID123456789";
		nRefs[0].deleteTarget = true;
		nRefs[0].type = relation;
		nRefs[0].targetObject = fileToDelete;
		
		RemoveNamedReferenceFromDatasetInfo[] datasetNamedRefInfo = new RemoveNamedReferenceFromDatasetInfo[1];
		datasetNamedRefInfo[0] = new RemoveNamedReferenceFromDatasetInfo();
		datasetNamedRefInfo[0].clientId = "ALTID123456789";
		datasetNamedRefInfo[0].dataset = dataset;
		datasetNamedRefInfo[0].nrInfo = nRefs;
		
		ServiceData servData = dmService.removeNamedReferenceFromDataset(datasetNamedRefInfo);
		m_teamCenterUtils.serviceDataError(servData, error_handler);
		
		for(int i = 0; i < servData.sizeOfDeletedObjects(); ++i) 
			logger.debug("Named Reference with uid " + servData.getDeletedObject(i) + " was successfully deleted.");
	}

}
