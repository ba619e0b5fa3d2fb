/*
 * Builds a UDM model of an SDM folder tree in the given UDMGenHelper and marshals it to
 * tempDir/<folderUID>.xml. Each folder becomes a prototype part "<id>_Proto" plus an occurrence
 * part "<id>_occurr_<n>", linked to its parent by prototype and occurrence relations. Each object
 * in a folder becomes a representation part with an attached "_EXTFILE" data source file part.
 * expandBOM resets the duplicate-tracking lists and maps, adds the root, expands one level or the
 * whole tree, and then writes the XML. Folders holding file objects have their file type names
 * stored in the SDMFileTypes singleton, which persists across calls.
 */
package com.lanveto.schemas.pdtec;

import com.lanveto.hwec.common.GenericUtils;
import com.lanveto.hwec.common.PDMConnErrorHandler;
import com.lanveto.hwec.common.PDMConstants;
import com.lanveto.hwec.common.UDMGenHelper;
import com.lanveto.hwec.common.UdmToUdmTranslator;
import com.lanveto.udm.schema.udm2.AbstractBaseEntity;
import com.lanveto.udm.schema.udm2.DataSourceFileCType;
import com.lanveto.udm.schema.udm2.EntityCollectionCType;
import com.lanveto.udm.schema.udm2.ItemCType;
import com.lanveto.udm.schema.udm2.PartCType;
import com.lanveto.udm.schema.udm2.RepresentationPartCType;

import de.pdtec.ws.sdmpublic.SDMPublicWebServiceClient;
import de.pdtec.ws.sdmpublic.structures.InitializationException;
import de.pdtec.ws.sdmpublic.structures.PortalFolderInfo;
import de.pdtec.ws.sdmpublic.structures.PortalObjectInfo;
import de.pdtec.ws.sdmpublic.structures.RemoteException;
import de.pdtec.ws.sdmpublic.structures.ServiceResultException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.bind.JAXBException;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class SDMExpandBOM extends SDMConstants
{
	static Logger logger = LogManager.getLogger("com.lanveto.schemas");

	private List<String> udmProtoPartList = null; // stores "Foo_Proto", "Bar_Proto" ...
	private List<String> udmProtoRelList = null; // stores "Foo_Proto-Bar_Proto" ...

	// indexes of occurrence parts >> "Foo_occurr_1", "Bar_occurr_1"
	private Map<String, Integer> udmOccurrPartMap = null;

	// indexes for UDMPartOccurr/UDMPartOccurr relation >> "Foo_occurr_1", "Foo_occurr_2", "Bar_occurr_1"
	private Map<String, Integer> udmOccurrRelMap = null;

	// keeps the file type names of file objects per folder
	private static SDMFileTypes m_fTypesObj =  SDMFileTypes.getInstance();
	/**
	 * Holds the model under construction; every part and relation goes through it, so one instance
	 * is filled during a whole expandBOM call.
	 */
	private UDMGenHelper m_udmHlprInst = null;

	public SDMExpandBOM(UDMGenHelper udmHlprInst, PDMConnErrorHandler errHandlerInst) 
	{
		m_udmHlprInst = udmHlprInst;
	}

	/**
	 * Returns a list holding the canonical path of the written XML file, or an empty list when
	 * GenericUtils.CreateDirectory reports failure for tempDir. Any numLevels other than "0"
	 * expands only folderUID's direct contents. All helpers are synchronized on this instance, so
	 * concurrent calls take turns on the shared lists.
	 */
	public synchronized ArrayList<String> expandBOM(SDMPublicWebServiceClient client, 
													String tempDir, 
													String folderUID, 
													String numLevels)
														throws ServiceResultException,
														       RemoteException,
														       InitializationException,
														       IOException,
														       JAXBException 
	{
		// Must run before any part is added, because entries left over from an earlier call would
		// suppress prototypes and shift occurrence numbers in the new model.
		initializeLists();

		m_udmHlprInst.AddRootToUDMCType(folderUID + "_occurr_");

		// "0" means all levels
		if(numLevels.compareToIgnoreCase("0") == 0)
		{
			expandBomAllLevels(client, folderUID);
		}
		else
		{
			expandBomOneLevel(client, folderUID, null);
		}

		ArrayList<String> udmFileList = new ArrayList<String>();
		String udmMetaOutputFile = tempDir 
								   + File.separator 
								   + folderUID 
								   + ".xml";
		String udmMetaOutputFilePath = new File(udmMetaOutputFile).getCanonicalPath();

		if(GenericUtils.CreateDirectory(new File(tempDir), false))
		{
			long startTime = System.currentTimeMillis();
			FileOutputStream udmMetaOutputFileStream = new FileOutputStream(udmMetaOutputFilePath);
			m_udmHlprInst.MarshalToXml(m_udmHlprInst.getUDMCType(), udmMetaOutputFileStream);
			if(udmMetaOutputFileStream != null)
			{
				udmMetaOutputFileStream.flush();
				udmMetaOutputFileStream.close();
			}
			udmFileList.add(udmMetaOutputFilePath);
			long endTime = System.currentTimeMillis();
			long diff = endTime - startTime;
			logger.debug("Marshalling to xml time was: " + diff + " ms");
		}

		return udmFileList;
	}

	/**
	 * Adds the prototype and occurrence parts of the given folder and of its immediate subfolders,
	 * and a representation for each object in the folder. File type names of the file objects
	 * found in the folder are stored in SDMFileTypes.
	 * 
	 * @param client SDM public web service client.
	 * @param folderUID Unique identifier of the folder which contents is to be expanded.
	 * @param protoId Id of the parent folder, or null for the top folder.
	 * 
	 * @return Array of folders present in the given folder, or null if the folder is empty.
	 * 
	 * @throws ServiceResultException 
	 * @throws RemoteException 
	 * @throws InitializationException
	 */
	private synchronized PortalFolderInfo[] expandBomOneLevel(SDMPublicWebServiceClient client, String folderUID, String protoId) 
																													throws ServiceResultException,
																															 RemoteException,
																															 InitializationException 
	{
		List<String> fileTypes = null;
		PortalFolderInfo pFolderInfo = client.folderGetDetails(folderUID, false, false).folderInfo;

		// Two identical folderGetChildren calls supply the child folders and the objects of the
		// same folder.
		PortalFolderInfo[] pFolders = client.folderGetChildren(folderUID, true, true).folders;
		PortalObjectInfo[] pObjects = client.folderGetChildren(folderUID, true, true).objects;

		// An empty folder adds nothing here and returns null, which ends recursion at that folder.
		// As a child it still keeps the parts its parent's loop created.
		if((pFolders.length  == 0) && (pObjects.length == 0 ))
		{
			logger.debug("No immediate folders or objects were found for Folder [" + pFolderInfo.name + "]");
			return null;
		}

		// For a folder first reached as a child, the prototype already exists and the occurrence
		// id comes out the same, so addPartToUDMCType only updates that entity's
		// protoInstanceRefId from protoId.
		addProtoAndOccurPartsToArray(pFolderInfo, protoId, folderUID);

		for(int fCnt = 0; fCnt < pFolders.length; fCnt++)
		{
			String ident = pFolders[fCnt].getId();
			addProtoAndOccurPartsToArray(pFolders[fCnt], folderUID, pFolders[fCnt].getId());

			if(!udmProtoRelList.contains(folderUID + "_Proto" + "-" + ident + "_Proto"))
			{
				m_udmHlprInst.AddRelationToUDMCType(folderUID + "_Proto", ident + "_Proto", 
												  "UDMPartProto", "UDMPartProto", true);

			} 
			else
			{
				logger.debug("Relation between id_" + folderUID + "_Proto and id_" + ident 
								+ "_Proto already exists. Need to create UDMPartOccurr-" +
								"UDMPartOccurr relation only.");
			}

			// The child's relation index grows by one each time it is linked, while the parent's
			// index is read as stored (1 if it was never linked as a child). For example, folder F
			// with child C linked for the first time gives F_occurr_1 → C_occurr_1; a second link
			// of C in the same run targets C_occurr_2.
			addNextUDMOccurrRelIdx(ident);
			int parOcc = getUDMOccurrRelIndex(folderUID);
			int childOcc = getUDMOccurrRelIndex(ident);

			m_udmHlprInst.AddRelationToUDMCType(folderUID + "_occurr_" + parOcc, 
											 ident + "_occurr_" + childOcc, 
											 "UDMPartProtoOcc", "UDMPartProtoOcc", false);

		}

		// Folder can contain several datasets (obj_names).
		// So, each object has to be added as a Representation to its Prototype
		fileTypes = new ArrayList<String>();
		for(int objCnt = 0; objCnt < pObjects.length; objCnt++)
		{
			addRelatedDatasetInfoToUDM(pObjects[objCnt]);
			if(pObjects[objCnt].isFile)
			{
				// Collect the file type names of file objects only
				String cDispName = pObjects[objCnt].getTypeDispName();
				if(!fileTypes.contains(cDispName))
				{
					fileTypes.add(cDispName);
				}
			}
		}

		// Store file types only for folders that contain file objects
		if(fileTypes.size() > 0)
		{
			m_fTypesObj.setFileTypes(folderUID, fileTypes);
		}

		return pFolders;
	}

	/**
	 * Adds the prototype part for comId once per run, then an occurrence part
	 * "<comId>_occurr_<index>". Given a parentId, the occurrence gets protoInstanceRefId
	 * "<parent>_Proto-<comId>_Proto"; the top folder, whose parentId is null, gets none. The map
	 * is cleared between the two parts so prototype-only keys such as externalID do not reach the
	 * occurrence.
	 */
	private synchronized void addProtoAndOccurPartsToArray(PortalFolderInfo com, 
														   String parentId, 
														   String comId)
	{
		Map<String, String> udmPartUpdKeys = new HashMap<String, String>();

			// Fill the attribute obj to add prototype component
			if(!udmProtoPartList.contains(comId + "_Proto"))
			{
			udmPartUpdKeys.put("itemId", comId + "_Proto");
				udmPartUpdKeys.put("contentDefinitionType", "UDMPartProto");
				udmPartUpdKeys.put("isPrototype", "true");
				udmPartUpdKeys.put("description", com.getDescription());
				udmPartUpdKeys.put("externalID", comId);
				udmPartUpdKeys.put("PLMXML_OCCURRENCE_DISPLAY_NAME",
									com.getName() + " ["  +
									com.folderTypeDisplayName() + "]");
			udmPartUpdKeys.put("PLMXML_UID", comId);
			udmPartUpdKeys.put("PLMXML_ITEM_DISPLAY_ID", comId);

			udmPartUpdKeys.put("PLMXML_IS_PART_ITEM", 
							 Integer.toString(PDMConstants.UDM_ATTR_IS_PART.PART.ordinal()));

			addPartToUDMCType(udmPartUpdKeys, "PartCType"); 
			udmPartUpdKeys.clear();
			// Recording the id is what turns later calls for the same folder into occurrence-only
			// calls.
			udmProtoPartList.add(comId + "_Proto");
			} 
			else
			{
				logger.debug("Prototype Part Id: " + comId 
							+ "_Proto" 
							+ " was already created. Need to create "
						+ "Occurrence part only.");
			}

		// Fill the attribute obj to add prototype occurrence component
		addNextUDMOccurrPartIdx(comId);
			udmPartUpdKeys.put("itemId", comId + "_occurr_" + 
							 getUDMOccurrPartIndex(comId));
			udmPartUpdKeys.put("contentDefinitionType", "UDMPartProtoOcc");
			udmPartUpdKeys.put("isPrototype", "false");
			udmPartUpdKeys.put("prototypeRefId", comId + "_Proto");
			udmPartUpdKeys.put("description", com.getDescription());
			udmPartUpdKeys.put("PLMXML_OCCURRENCE_DISPLAY_NAME",
								com.getName() + " ["  +
								com.folderTypeDisplayName() + "]");
		udmPartUpdKeys.put("PLMXML_UID", comId);
		udmPartUpdKeys.put("PLMXML_ITEM_DISPLAY_ID", comId);
			udmPartUpdKeys.put("PLMXML_IS_PART_ITEM", 
						     Integer.toString(PDMConstants.UDM_ATTR_IS_PART.PART.ordinal()));
		if(parentId != null)
		{
			udmPartUpdKeys.put("protoInstanceRefId", parentId + 
																"_Proto" +
																"-" + 
																comId + 
																"_Proto");
		}
		addPartToUDMCType(udmPartUpdKeys, "PartCType");
	}

	/**
	 * Creates lists or maps and fills them with their initial values.
	 */
	private synchronized void initializeLists()
	{
		if(udmProtoPartList != null)
		{
			udmProtoPartList.clear();
		}
		udmProtoPartList = new ArrayList<String>();

		if(udmProtoRelList != null)
		{
			udmProtoRelList.clear();
		}
		udmProtoRelList = new ArrayList<String>();

		if(udmOccurrPartMap != null)
		{
			udmOccurrPartMap.clear();
		}
		udmOccurrPartMap = new HashMap<String,Integer>();

		if(udmOccurrRelMap != null)
		{
			udmOccurrRelMap.clear();
		}
		udmOccurrRelMap = new HashMap<String,Integer>();
	}

	/**
	 * Stores index 1 for a new id and writes back the current value for a known one, so a folder's
	 * occurrence part id stays "<id>_occurr_1".
	 */
	private synchronized void addNextUDMOccurrPartIdx(String logId)
	{
		if(udmOccurrPartMap.containsKey(logId))
			{
			int idxVal = udmOccurrPartMap.get(logId);
			udmOccurrPartMap.put(logId, idxVal);
			}
		else
		{
			udmOccurrPartMap.put(logId, 1);
		}
	}

	/**
	 * Counts how often a folder has been linked as a child: 1 on the first call, then 2, 3 and so
	 * on.
	 */
	private synchronized void addNextUDMOccurrRelIdx(String logId)
	{
		if(udmOccurrRelMap.containsKey(logId))
		{
			int idxVal = udmOccurrRelMap.get(logId);
			udmOccurrRelMap.put(logId, ++idxVal);
		}
		else
		{
			udmOccurrRelMap.put(logId, 1);
		}
	}

	/**
	 * Defaults to 1 for an unknown id, matching the first index that addNextUDMOccurrPartIdx
	 * stores.
	 */
	private synchronized int getUDMOccurrPartIndex(String logId)
	{
		if(udmOccurrPartMap.containsKey(logId))
		{
			return udmOccurrPartMap.get(logId);
		}
		else
		{
			return 1;
		}
	}

	/**
	 * Defaults to 1 for a folder never linked as a child, which is how the root and each parent's
	 * own occurrence, such as "F_occurr_1", are addressed.
	 */
	private synchronized int getUDMOccurrRelIndex(String logId)
	{
		if(udmOccurrRelMap.containsKey(logId))
		{
			return udmOccurrRelMap.get(logId);
		}
		else
		{
			return 1;
		}
	}

	/**
	 * Adds one object as a dataset: a representation part whose id is the object id, related to
	 * the prototype of the object's folder, then a file part "<id>_EXTFILE" related to it that
	 * carries the object name as its attached reference. Object ids share udmProtoPartList with
	 * prototype ids, so an object met twice in one run is only logged.
	 */
	private synchronized void addRelatedDatasetInfoToUDM(PortalObjectInfo dsObj)
	{
		String comId = dsObj.getFolderId();
		String dsUID = dsObj.getId();
		String desc = dsObj.getDescription();
		String dispObjType = dsObj.getTypeDispName();
		String dsName = dsObj.getName();

		if(!udmProtoPartList.contains(dsUID))
		{
			// Initializing attribute obj for dataset
			Map<String,String> udmPartUpdKeys = new HashMap<String,String>();
			udmPartUpdKeys.put("itemId", dsUID);
			udmPartUpdKeys.put("contentDefinitionType", "UDMRepPartCad");
			udmPartUpdKeys.put("description", desc);
			udmPartUpdKeys.put("externalID", dsUID);
			udmPartUpdKeys.put("PLMXML_OCCURRENCE_REVISION", "N/A");
			udmPartUpdKeys.put("PLMXML_OCCURRENCE_DISPLAY_NAME",
								dsName + " ["  +
								dispObjType + "]");
			udmPartUpdKeys.put("PLMXML_UID", dsUID);
			udmPartUpdKeys.put("PLMXML_ITEM_DISPLAY_ID", dsUID);
			udmPartUpdKeys.put("PLMXML_IS_PART_ITEM", 
							 Integer.toString(PDMConstants.UDM_ATTR_IS_PART.DATASET.ordinal()));
			addPartToUDMCType(udmPartUpdKeys, "RepresentationPartCType");

			// Fill the attribute obj to add Relation
			m_udmHlprInst.AddRelationToUDMCType(comId + "_Proto", dsUID, "UDMPartProto", "UDMRepPartCad", true);

			// The map is reused without clearing, so the file part keeps the dataset's description
			// entry; every other key is overwritten here.
			udmPartUpdKeys.put("itemId", dsUID + "_EXTFILE");
			udmPartUpdKeys.put("contentDefinitionType", "UDMDSFileGeneral");
			udmPartUpdKeys.put("externalID" , dsUID);	                               
			udmPartUpdKeys.put("PLMXML_OCCURRENCE_REVISION", "N/A");
			udmPartUpdKeys.put("PLMXML_OCCURRENCE_DISPLAY_NAME",
								dsName + " ["  +
								dispObjType + "]");
			udmPartUpdKeys.put("PLMXML_UID", dsUID);
			udmPartUpdKeys.put("PLMXML_ITEM_DISPLAY_ID", dsUID);
			udmPartUpdKeys.put("PLMXML_IS_PART_ITEM", 
							 Integer.toString(PDMConstants.UDM_ATTR_IS_PART.EXTERNALFILE.ordinal()));
			addPartToUDMCType(udmPartUpdKeys, "DataSourceFileCType");

			// Fill the attribute obj to add Relation
			m_udmHlprInst.AddRelationToUDMCType(dsUID, dsUID + "_EXTFILE", "UDMRepPartCad", 
											  "UDMDSFileGeneral", true);

			// Fill the attribute obj to add the RepresentationAttachedReference
			m_udmHlprInst.AddReprRelationToUDMCType(dsUID + "_EXTFILE", dsObj.getName());

			logger.debug("Value of \"Dataset UID\": " + dsUID);
			logger.debug("Value of \"Dataset object_string\": " + dispObjType);

			udmProtoPartList.add(dsUID);
			logger.debug("Added representation \"" + dispObjType + "\".");
			} 
			else
			{
			logger.warn("Cannot add representation \"" + dispObjType + "\". It already exists in the list.");
			}
	}

	/**
	 * Builds a PartCType, RepresentationPartCType or DataSourceFileCType entity from the key map
	 * and adds it to the entity collection. It returns false without adding anything for other
	 * types or when itemId or contentDefinitionType is missing. The content definition name is
	 * translated by UdmToUdmTranslator, optional keys fill entity fields, and the four PLMXML keys
	 * become attributes.
	 */
	private synchronized boolean addPartToUDMCType(Map<String,String> annotmap, String type)
	{
		Object elem = null;

		// Creates the model lazily when no earlier step has set it up.
		if(m_udmHlprInst.getUDMCType() == null)
				{
			m_udmHlprInst.initUDMCType();
		}

		UdmToUdmTranslator trnslrInst = UdmToUdmTranslator.getInstance();
		if(trnslrInst == null)
		{
			logger.error("Cannot get UDMv1-UDMv2 translation instance.");
			return false;
		}

		EntityCollectionCType eCType = m_udmHlprInst.getUDMCType().getEntityCollection();
		List<ItemCType> eCol = eCType.getEntity();

		if(type.compareTo("PartCType") == 0)
		{
			elem = new PartCType();
		}
		else if(type.compareTo("RepresentationPartCType") == 0)
		{
			elem = new RepresentationPartCType();
		}
		else if(type.compareTo("DataSourceFileCType") == 0)
		{
			elem = new DataSourceFileCType();
		}
		else
		{
			return false;
		}

		AbstractBaseEntity.Attributes attrList = new AbstractBaseEntity.Attributes();
		if(!annotmap.containsKey("itemId"))
		{
			return false;
		}

		((ItemCType) elem).setId(annotmap.get("itemId"));

		if(!annotmap.containsKey("contentDefinitionType"))
		{
			return false;
		}
		String cDefName = trnslrInst.getNewCDefName(annotmap.get("contentDefinitionType"), null);
		((ItemCType) elem).setContentDefinitionType(cDefName);

		if(annotmap.containsKey("prototypeRefId"))
		{
			((ItemCType) elem).setPrototypeRefId(annotmap.get("prototypeRefId"));
		}

		if(annotmap.containsKey("description"))
		{
			((ItemCType) elem).setExternalDescription(annotmap.get("description"));
		}

		if(annotmap.containsKey("externalID"))
		{
			((ItemCType) elem).setExternalID(annotmap.get("externalID"));
		}
		if(annotmap.containsKey("protoInstanceRefId"))
		{
			((ItemCType) elem).setProtoInstanceRefId(annotmap.get("protoInstanceRefId"));
		}
		if(annotmap.containsKey("PLMXML_OCCURRENCE_DISPLAY_NAME"))
		{
			((ItemCType) elem).setDisplayName(annotmap.get("PLMXML_OCCURRENCE_DISPLAY_NAME"));
		}
		attrList = m_udmHlprInst.updUDMAttributes(annotmap, "PLMXML_OCCURRENCE_DISPLAY_NAME", attrList);
		attrList = m_udmHlprInst.updUDMAttributes(annotmap, "PLMXML_ITEM_DISPLAY_ID", attrList);
		attrList = m_udmHlprInst.updUDMAttributes(annotmap, "PLMXML_UID", attrList);
		attrList = m_udmHlprInst.updUDMAttributes(annotmap, "PLMXML_IS_PART_ITEM", attrList);

		((ItemCType) elem).setAttributes(attrList);

		// Entities are matched by id in a linear scan. On a match, only the new
		// protoInstanceRefId, possibly null, is copied onto the existing entity and the new one is
		// dropped, so the other fields of a repeated id keep their first values.
		boolean addPart = true;
		for(ItemCType itr : eCol)
		{
			if(itr.getId().equals(((ItemCType) elem).getId()))
			{
				itr.setProtoInstanceRefId(((ItemCType) elem).getProtoInstanceRefId());
				addPart = false;
			}
		}

		if(addPart)
		{
			logger.debug("Add part: " + ((ItemCType) elem).getId());
			eCol.add((ItemCType) elem);
		}
		else
		{
			logger.debug("Update part: " + ((ItemCType) elem).getId());
		}

		m_udmHlprInst.getUDMCType().setEntityCollection(eCType);
		return true;
	}

	/**
	 * Expands the whole folder tree below the given folder.
	 * 
	 * @param client SDM public web service client.
	 * @param folderUID Unique identifier of the top folder.
	 *
	 * @throws ServiceResultException 
	 * @throws RemoteException 
	 * @throws InitializationException
	 */
	private synchronized void expandBomAllLevels(SDMPublicWebServiceClient client, 
												String folderUID) 
													throws ServiceResultException,
													       RemoteException,
													       InitializationException 
	{
		// The top folder is wrapped in a one-element array so expandRecursively treats it like any
		// child list, with a null protoId marking it as having no parent.
		PortalFolderInfo[] proxFolderInfo = new PortalFolderInfo[1];
		proxFolderInfo[0] = client.folderGetDetails(folderUID, false, false).folderInfo;
		expandRecursively(client, proxFolderInfo, null);
	}

	/**
	 * Expands all the given folders individually.
	 * 
	 * @param client SDM public web service client.
	 * @param fdrLst Items which contents are to be expanded.
	 * @param protoId Id of the parent folder of the items, or null for the top level.
	 * 
	 * @throws ServiceResultException 
	 * @throws RemoteException 
	 * @throws InitializationException
	 */
	private synchronized void expandRecursively(SDMPublicWebServiceClient client, 
												PortalFolderInfo[] fdrLst, 
												String protoId) 
												throws ServiceResultException, 
												       RemoteException,
												       InitializationException 
	{

		// Depth-first: each folder's subtree is fully expanded before its next sibling, so
		// recursion depth equals the depth of the folder tree.
		for(int fCnt = 0; fCnt < fdrLst.length; fCnt++)
		{
			 PortalFolderInfo[] fList = expandBomOneLevel(client, fdrLst[fCnt].getId(), protoId);
			// A null or empty child array stops the descent below this folder.
			if(fList != null ? (fList.length != 0)  : false)
			{
				expandRecursively(client, fList, fdrLst[fCnt].getId());
			}
		}
	}
}
