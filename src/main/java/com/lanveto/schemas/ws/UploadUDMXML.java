/*
 * Reads a UDMXML document into an in-memory map of per-entity records, then derives from that map
 * what an upload needs: attribute assignments, display names and a list of files to upload.
 * Callers set the error handler, session and XML directory, call prepare to look up the session's
 * utilities object, then call collectRequiredDataFromUdmxml, and afterwards read the results
 * through getUfidToAttributesMap, getUfidToDispNameMap and getUploadFileInfo. Parts,
 * representations and files all sit in one map keyed by their id attribute, and the getters link
 * entities to each other through the refId values collected from Child elements. The remaining
 * accessors only hold objects for the caller, such as an executor, a future and a current-state
 * response.
 */
package com.lanveto.schemas.ws;

import com.lanveto.hwec.common.PDMConnErrorHandler;
import com.lanveto.hwec.common.UDMTOPLMXMLConstants;
import com.lanveto.hwec.config.PdmSysConfigReader;
import com.lanveto.schemas.context.HWECBaseContextListener;
import com.lanveto.schemas.pdmc.GenericResponse;
import com.lanveto.schemas.pdmc.ItemRevCType;
import com.lanveto.schemas.pdmc.ItemRevsCType;
import com.lanveto.schemas.pdmc.Property;
import com.lanveto.schemas.pdmc.UploadFile;
import com.lanveto.schemas.session.HWECSession;
import com.lanveto.schemas.session.HWECSessionManager;
import com.lanveto.schemas.ws.dao.AltairDAO;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.jdom.Document;
import org.jdom.Element;
import org.jdom.JDOMException;
import org.jdom.input.SAXBuilder;
import org.xml.sax.InputSource;

public class UploadUDMXML
{	
	static Logger logger = LogManager.getLogger("com.lanveto.schemas");
	
	
	/**
	 * The map is created here so the getters can iterate it even when no file has been parsed;
	 * they then return empty results.
	 */
	public UploadUDMXML() {
		this.m_udmEntityInfo = new ConcurrentHashMap<String, UDMEntityInfo>();
	}
		
	/**
	 * Must be set before prepare or collectRequiredDataFromUdmxml, because both call this handler
	 * directly on each failure.
	 */
	public void setPDMConnErrorHandler(PDMConnErrorHandler m_errHan) {
		this.m_errHan = m_errHan;
	}
	
	public PDMConnErrorHandler getPDMConnErrorHandler() {
		return this.m_errHan;
	}
	
	public void setHWECSession(HWECSession session) {
		this.m_hwecSession = session;
	}
	
	public HWECSession getHWECSession() {
		return this.m_hwecSession;
	} 
	
	public void setUDMXMLFile(String udmxmlFile) 
	{
		this.m_udmxmlFile = udmxmlFile;
	}
	
	/**
	 * Directory used to resolve relative filePath values while parsing, so it must be set before
	 * collectRequiredDataFromUdmxml when the XML uses relative paths.
	 */
	public void setUDMXMLPath(String udmxmlPath)
	{
		this.m_udmxmlPath = udmxmlPath;
	}
	
	public String getUDMXMLFile() 
	{
		return this.m_udmxmlFile;
	} 

	public void setIPExecutorSvcInstance(ExecutorService m_ipExecutorSvc) 
	{
		this.m_ipExecutorSvc = m_ipExecutorSvc;
	}
	
	public ExecutorService getIPExecutorSvcInstance() 
	{
		return this.m_ipExecutorSvc;
	}
	
	public void setIPFutureObject(Future<?> m_ipFutureObject) 
	{
		this.m_ipFutureObject = m_ipFutureObject;
	}
	
	public Future<?> getIPFutureObject() 
	{
		return this.m_ipFutureObject;
	}
	
	public GenericResponse getCurrentState() 
	{
		return this.m_currentStateObject;
	}
	
	public void setCurrentState(GenericResponse currentState) 
	{
		this.m_currentStateObject = currentState;
	}
	
	// resolves the Windchill utilities instance for the current session
	public boolean prepare() 
	{
		// Returns false at the first failure: no session manager, no session, or no utilities
		// object registered for this session. Each case records its own error code and logs it.
		boolean status = true;
		HWECSessionManager sessionMgr = null;
		
		sessionMgr = HWECBaseContextListener.GetAppSessionManager();
		if (sessionMgr == null) {
			this.m_errHan.SetError(PDMConnErrorHandler.PDMConnErrorCodes.PDMCONN_ERROR_PDM_SESSION_MANAGER_IS_NULL);
			logger.error(this.m_errHan.GetErrorMessage());
			status = false;
		} else {
			if (this.m_hwecSession == null) {
				this.m_errHan.SetError(PDMConnErrorHandler.PDMConnErrorCodes.PDMCONN_ERROR_PDM_SESSION_IS_NULL);
				logger.error(this.m_errHan.GetErrorMessage());
				status = false;
			} else {
				// The session's toString value is the key under which the manager holds the
				// utilities object.
				this.m_wcUtilsInstance = (WindchillUtils) sessionMgr.getPdmConnUtilsInstance(this.m_hwecSession.toString());
			
				if (this.m_wcUtilsInstance == null) {
					this.m_errHan.SetError(PDMConnErrorHandler.PDMConnErrorCodes.PDMCONN_ERROR_CANNOT_GET_WCUTILS_OBJ_INSTANCE);
					logger.error(this.m_errHan.GetErrorMessage());
					status = false;
				}
			}
		}
		
		return status;
	}
	
	// parses the UDMXML file and collects entity info, attributes, children and files
	public boolean collectRequiredDataFromUdmxml(String udmxmlFile)
	{
		// Returns true unless the file cannot be opened, read or parsed. Entity data collected
		// before an exception stays in the map.
		boolean status = true;
				
		Iterator<Object> udmElemIter = null;
		
		FileInputStream udmxmlStream = null;
        InputSource udmSrc = null;
        
        SAXBuilder builder = null;
		Document jdomDoc = null;
		
        try
		{
        	udmxmlStream = new FileInputStream(udmxmlFile);

    		udmSrc = new InputSource(udmxmlStream);
			// The decoding charset is looked up in the system configuration by the JVM's default
			// locale string, for example en_US.
			udmSrc.setEncoding(PdmSysConfigReader.getInstance().getEncodingByLocale(Locale.getDefault().toString(), true));
			builder = new SAXBuilder();
			// do not resolve external entities
			builder.setFeature("http://xml.org/sax/features/external-general-entities", false);
			builder.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
	        jdomDoc = builder.build(udmSrc);

	        // getDescendants walks the whole tree in document order, so Entity elements are found
	        // at any depth. The stream can be closed next because the document is already in
	        // memory.
	        udmElemIter = jdomDoc.getDescendants();
			
			udmxmlStream.close();
			
			while (udmElemIter.hasNext()) 
			{
				Object obj = udmElemIter.next();
				
				if (obj instanceof Element) 
				{
					Element elem = (Element) obj;
				
					if (elem.getName().equals("Entity")) 
					{
						// Every add helper below keys its data by this id, so two Entity elements
						// with the same id merge into one record.
						String entityId = elem.getAttributeValue("id");
						
						if ("UDMPartProto".equalsIgnoreCase(elem.getAttributeValue("contentDefinitionType"))) {
							this.addIsProtoToUDMInfo(entityId, true);
						}
						
						// An entity without externalID is marked new, and one with it stores the
						// id instead. For parsed entities, a new flag and a non-null external id
						// therefore never occur together.
						if (elem.getAttributeValue("externalID") == null) {
							this.addIsNewPartToUDMInfo(entityId, true);
						} 
						else {
							this.addExternalIdToUDMInfo(entityId,elem.getAttributeValue("externalID"));
						}
						
						// This name can be replaced by the reserved display-name attribute, which
						// is read later for the same entity.
						if (elem.getAttributeValue("displayName") != null) {
							this.addDisplayNameToUDMInfo(entityId, elem.getAttributeValue("displayName"));
						}
						
						Iterator<Element> elemIter = elem.getChildren().iterator();
						while (elemIter.hasNext())
						{
							Element e = elemIter.next();
							
							if (e.getName().equals("Attributes")) 
							{
								// Check if the part has Prototype ContentDefinitionType
								if (!"UDMPartProto".equalsIgnoreCase(elem.getAttributeValue("contentDefinitionType"))) {
									logger.debug("Skipping a non-prototype part " + elem.getAttributeValue("displayName"));
									// The continue only leaves this Attributes element. The
									// entity's Children and Files elements are still read, so
									// non-prototype parts still contribute references and file
									// paths.
									continue;
								}
								
								Iterator<Element> attrElemIter = e.getChildren().iterator();
								while (attrElemIter.hasNext())
								{
									Element attrElem = attrElemIter.next();
									
									if (attrElem.getName().equals("Attribute")) 
									{
										// the "Occurrence Display Name" attribute is used as the part display name
										if (attrElem.getAttributeValue("name").equalsIgnoreCase(UDMTOPLMXMLConstants.ReservedAttributeNames.ATTRIBUTE_OCCURRENCE_DISP_NAME.GetAttributePrefix())) {
											this.addDisplayNameToUDMInfo(entityId, attrElem.getValue());
										}
										
										// we need to extract other attributes only if they are modified since import
										String modSinceImport = attrElem.getAttributeValue("modifiedSinceImport");
										if (modSinceImport != null) {
											// Boolean.parseBoolean accepts only "true" in any
											// letter case, so any other value, such as "yes",
											// leaves the attribute out. Each stored entry has the
											// form mappedName=value; for example, a name mapped to
											// description with value Bracket gives
											// "description=Bracket".
											if (Boolean.parseBoolean(modSinceImport)) 
											{
												this.addAttributeToUDMInfo(entityId, WCMappingInfo.getInstance().wcUdmConfMgr.GetWindchillObjectAttrib(attrElem.getAttributeValue("name")) + "="
														  + attrElem.getValue());
											}
										}
									}
								}
							}
							
							if (e.getName().equals("Children")) 
							{
								Iterator<Element> childElemIter = e.getChildren().iterator();
								while (childElemIter.hasNext())
								{
									Element childElem = childElemIter.next();
									
									if (childElem.getName().equals("Child")) 
									{
										// Only Child elements with groupName "representations" or
										// "files" (in any case) are recorded, as refIds under this
										// entity. getUploadFileInfo later follows them from part
										// to representation to file.
										if (childElem.getAttributeValue("groupName") != null) {
											if (childElem.getAttributeValue("groupName").equalsIgnoreCase("representations")) {
												this.addReprChildIdToUDMInfo(entityId, childElem.getAttributeValue("refId"));
											}
											
											if (childElem.getAttributeValue("groupName").equalsIgnoreCase("files")) {
												this.addFileChildIdToUDMInfo(entityId, childElem.getAttributeValue("refId"));
											}
										}
									}
								}
							}
							
							if (e.getName().equals("Files")) 
							{
								Iterator<Element> fileElemIter = e.getChildren().iterator();
								while (fileElemIter.hasNext())
								{
									Element fileElem = fileElemIter.next();
									
									if (fileElem.getName().equals("File")) 
									{
										// If an entity has several File elements, each one that
										// carries these values overwrites the earlier ones, so the
										// last wins.
										if (fileElem.getAttributeValue("fileType") != null) {
											this.addFileTypeToUDMInfo(entityId, fileElem.getAttributeValue("fileType"));
										}
										
										// The path is read only when baseFileName is present, so a
										// File element without it contributes no path and nothing
										// to upload.
										if (fileElem.getAttributeValue("baseFileName") != null) 
										{
											this.addFileNameToUDMInfo(entityId, fileElem.getAttributeValue("baseFileName"));
										
											String filePath = fileElem.getAttributeValue("filePath");
										
											if (filePath != null) 
											{
												if (new File(filePath).isAbsolute()) {
													this.addFilePathToUDMInfo(entityId, filePath);
												} 
												else 
												{
													// A relative path is joined to the XML directory and
													// kept, in canonical form, only if that file exists;
													// a missing file is dropped without an error. For
													// example, directory /data/job and filePath
													// parts/a.step give /data/job/parts/a.step.
													File fpath = new File(this.m_udmxmlPath + File.separator + filePath);
													if (fpath.exists()) {
														this.addFilePathToUDMInfo(entityId, fpath.getCanonicalPath());
													}
												}
											}
										}
									}
								}
							}						
						}
					}
				}
		
			} // end of while
		} 
		catch (FileNotFoundException ffe) 
		{
			// FileNotFoundException is caught before IOException because it is a subclass. Each
			// branch records the file name and cause in the handler and makes the method return
			// false.
			status = false;
			this.m_errHan.SetError("Cannot parse UDMXML file " + udmxmlFile + ". FileNotFoundException: " + ffe.getMessage());
			logger.error(this.m_errHan.GetErrorMessage());
		}
		catch (JDOMException jde) 
		{
			status = false;
			this.m_errHan.SetError("Cannot parse UDMXML file " + udmxmlFile + ". JDOMException: " + jde.getMessage());
			logger.error(this.m_errHan.GetErrorMessage());
		} 
		catch (IOException ioe) 
		{
			status = false;
			this.m_errHan.SetError("Cannot parse UDMXML file " + udmxmlFile + ". IOException: " + ioe.getMessage());
			logger.error(this.m_errHan.GetErrorMessage());
		}

		return status;
	}

	public void setAltairDAO(AltairDAO gws) {
		this.m_gws = gws;
	}
	
	public AltairDAO getAltairDAO() {
		return this.m_gws;
	}
	
	/**
	 * Each add helper fetches or creates the entity's record, changes one field and puts it back.
	 * The put is what inserts a newly created record, because prepareUDMInfo does not store it.
	 */
	private void addDisplayNameToUDMInfo (String ufid, String partDisplayName) 
	{
		UDMEntityInfo ui = this.prepareUDMInfo(ufid);
		ui.setPartDisplayName(partDisplayName);
		m_udmEntityInfo.put(ufid, ui);
	}
	
	/**
	 * The record ignores a string it already holds for the same entity.
	 */
	public void addAttributeToUDMInfo (String ufid, String attribString) 
	{
		UDMEntityInfo ui = this.prepareUDMInfo(ufid);
		ui.addAttributeEntry(attribString);
		m_udmEntityInfo.put(ufid, ui);		
	}
	
	public void addReprChildIdToUDMInfo (String ufid, String refId) 
	{
		UDMEntityInfo ui = this.prepareUDMInfo(ufid);
		ui.addReprChildRefId(refId);
		m_udmEntityInfo.put(ufid, ui);		
	}

	public void addFileChildIdToUDMInfo (String ufid, String refId) 
	{
		UDMEntityInfo ui = this.prepareUDMInfo(ufid);
		ui.addFileChildRefId(refId);
		m_udmEntityInfo.put(ufid, ui);		
	}
	
	private void addIsProtoToUDMInfo (String ufid, boolean bProtoPart) 
	{
		UDMEntityInfo ui = this.prepareUDMInfo(ufid);
		ui.setIsProtoPart(bProtoPart);
		m_udmEntityInfo.put(ufid, ui);
	}
	
	private void addIsNewPartToUDMInfo (String ufid, boolean bNewType) 
	{
		UDMEntityInfo ui = this.prepareUDMInfo(ufid);
		ui.setIsNewEntry(bNewType);
		m_udmEntityInfo.put(ufid, ui);		
	}
	
	private void addExternalIdToUDMInfo (String ufid, String externalId) 
	{
		UDMEntityInfo ui = this.prepareUDMInfo(ufid);
		ui.setExternalId(externalId);
		m_udmEntityInfo.put(ufid, ui);		
	}
	
	private void addFileNameToUDMInfo (String ufid, String fileName) 
	{
		UDMEntityInfo ui = this.prepareUDMInfo(ufid);
		ui.setFileName(fileName);
		m_udmEntityInfo.put(ufid, ui);		
	}

	private void addFileTypeToUDMInfo (String ufid, String fileType) 
	{
		UDMEntityInfo ui = this.prepareUDMInfo(ufid);
		ui.setFileType(fileType);
		m_udmEntityInfo.put(ufid, ui);		
	}
	
	private void addFilePathToUDMInfo (String ufid, String filePath) 
	{
		UDMEntityInfo ui = this.prepareUDMInfo(ufid);
		// Backslashes become forward slashes, so C:\data\a.step is stored as C:/data/a.step.
		ui.setFilePath(filePath.replace("\\", "/"));
		m_udmEntityInfo.put(ufid, ui);		
	}	
	
	/**
	 * Returns the stored record, or a fresh one that is not yet in the map. The null check also
	 * covers a map that was never created.
	 */
	private UDMEntityInfo prepareUDMInfo (String ufid) 
	{
		if (m_udmEntityInfo == null) {
			m_udmEntityInfo = new ConcurrentHashMap<String, UDMEntityInfo>();
		}
		
		UDMEntityInfo ui = m_udmEntityInfo.get(ufid);
		if (ui == null) {
			ui = new UDMEntityInfo();
		}
		
		return ui;
	}
	
	
	/**
	 * Keys each entry by the external id when present, otherwise by the entity id. Entities
	 * without attributes are skipped, because getAttributeEntry returns null for them. For
	 * example, entity e1 with externalID X and entry "a=1" maps X to {"a=1"}; if two entities
	 * share an external id, one overwrites the other in an undefined order.
	 */
	public ConcurrentHashMap<String, String[]> getUfidToAttributesMap () 
	{
		ConcurrentHashMap<String, String[]> udmPartMap = new ConcurrentHashMap<String, String[]>();
		 
	    for (Map.Entry<String, UDMEntityInfo> entry : m_udmEntityInfo.entrySet()) {
	    	UDMEntityInfo ui = entry.getValue();	    	
	    	if (ui.getAttributeEntry() != null) {
	    		udmPartMap.put(ui.getExternalId() != null ? ui.getExternalId() : entry.getKey(), ui.getAttributeEntry());  // attributes to set          
	    	}	        
	    }
	    
	    return udmPartMap;
	} 	
	
	/**
	 * Uses the same keying as the attribute map, and only entities with a display name appear.
	 */
	public ConcurrentHashMap<String, String> getUfidToDispNameMap () 
	{
		ConcurrentHashMap<String, String> udmPartNameMap = new ConcurrentHashMap<String, String>();
		 
	    for (Map.Entry<String, UDMEntityInfo> entry : m_udmEntityInfo.entrySet()) {
	    	UDMEntityInfo ui = entry.getValue();
	    	if (ui.getPartDisplayName() != null) {
	    		udmPartNameMap.put(ui.getExternalId() != null ? ui.getExternalId() : entry.getKey(), ui.getPartDisplayName());   // part display name         
	    	}	        
	    }
	    
	    return udmPartNameMap;
	} 
	
	/**
	 * Builds one UploadFile per distinct new file path reachable from a part that has an external
	 * id. The path runs from part to representation through representation refIds, from
	 * representation to file through file refIds, and from file to path only if that file entity
	 * is new. Trace: part P with externalID X references R, R references F, and F has no
	 * externalID and path /d/a.step; the result is one UploadFile with item uid X and filename
	 * /d/a.step.
	 */
	public CopyOnWriteArrayList<UploadFile> getUploadFileInfo()
	{
		CopyOnWriteArrayList<UploadFile> upfList = new CopyOnWriteArrayList<UploadFile>();
		ConcurrentHashMap<String, CopyOnWriteArrayList<String>> udmPartFile = new ConcurrentHashMap<String, CopyOnWriteArrayList<String>>();
		String fileExternalId = null;
		
		CopyOnWriteArrayList<String> reprRefId = null;
		CopyOnWriteArrayList<String> fileRefId = null;
		CopyOnWriteArrayList<String> filePathArr = null;
		
		for (Map.Entry<String, UDMEntityInfo> entry : m_udmEntityInfo.entrySet())
		{
			UDMEntityInfo ui = entry.getValue();
			
			fileExternalId = ui.getExternalId();
			
			if (fileExternalId != null) 
			{
				reprRefId = ui.getChildReprRefId();

				// Collect paths of new files referenced by the representations
				filePathArr = null;
				for (String rId : reprRefId)
				{
					fileRefId = this.getFileRefIds(rId);
					if (fileRefId != null)
					{
						if (fileRefId.size() > 0)
						{
							for (String frId : fileRefId)
							{
								String filePath = this.getFilePath(frId);
								if (filePath != null)
								{
									if (filePathArr == null) {
										filePathArr = new CopyOnWriteArrayList<String>();
									}
									// addIfAbsent keeps each path once per part, even when several
									// representations reference the same file. Parts with no new
									// file get no entry, because filePathArr stays null for them.
									filePathArr.addIfAbsent(filePath);
								}
							}
						}
					}
				}
				
				if (filePathArr != null) {
					udmPartFile.put(fileExternalId, filePathArr);	
				}
			}
		}
		
		UploadFile upf = null;
		ItemRevsCType irsType = null;
		ItemRevCType irType = null;
		Property property = null;
		
		for (Map.Entry<String, CopyOnWriteArrayList<String>> entry : udmPartFile.entrySet()) 
		{
			for (String fp : entry.getValue()) 
			{
				// Each upload gets its own single-item revision list and one "filename" parameter,
				// so a part with three files yields three UploadFile objects.
				upf = new UploadFile();
				
				irsType = new ItemRevsCType();
				irType = new ItemRevCType();
				irType.setItemUId(entry.getKey());
				irsType.getItemRev().add(irType);
				upf.setItemList(irsType);
				
				property = new Property();
				property.setName("filename");
				property.setValue(fp);
				
				upf.getMoreParameters().add(property);
				upfList.add(upf);
			}
		}
		
		return upfList;
	}

	/**
	 * Returns null both for an unknown id and for an entity with no file children; otherwise it
	 * returns the record's own list, not a copy.
	 */
	private CopyOnWriteArrayList<String> getFileRefIds (String reprRefId) 
	{
		if (m_udmEntityInfo.containsKey(reprRefId))
		{
			UDMEntityInfo ui = m_udmEntityInfo.get(reprRefId);
			if (ui.getChildFileRefId().size() > 0) {
				return ui.getChildFileRefId();
			}
		}
				
		return null;
	}
	
	/**
	 * Returns a path only for entities parsed without externalID. It can still be null when no
	 * path was resolved for that file.
	 */
	private String getFilePath (String fileRefId) 
	{
		if (m_udmEntityInfo.containsKey(fileRefId)) 
		{
			UDMEntityInfo ui = m_udmEntityInfo.get(fileRefId);
			if (ui.isNewEntry() && (ui.getExternalId() == null)) {
				return ui.getFilePath();
			}
		}
				
		return null;
	}

		
	/**
	 * One class serves parts, representations and files, so any one entity fills only some fields.
	 * The three lists are created in the constructor and are never null, and the add methods skip
	 * duplicates.
	 */
	public static class UDMEntityInfo {
		
		private String m_diplayName = null;
		private CopyOnWriteArrayList<String> m_attribs;
		private CopyOnWriteArrayList<String> m_childReprRefIds;
		private CopyOnWriteArrayList<String> m_childFileRefIds;

		private boolean b_newEntry = false;
		private boolean b_proto = false;
		private String m_externalId = null;
		
		private String m_fileName = null;
		private String m_fileType = null;
		private String m_filePath = null;
		

		UDMEntityInfo ()
		{
			m_attribs = new CopyOnWriteArrayList<String>();
			m_childReprRefIds = new CopyOnWriteArrayList<String>();
			m_childFileRefIds = new CopyOnWriteArrayList<String>();
		}
		
		public void setFilePath(String filePath) {
			this.m_filePath = filePath;
		}
		
		public String getFilePath() {
			return this.m_filePath;
		}
		
		public void setFileName(String fileName) {
			this.m_fileName = fileName;
		}
		
		public String getFileName() {
			return this.m_fileName;
		}
		
		public void setFileType(String fileType) {
			this.m_fileType = fileType;
		}
		
		public String getFileType() {
			return this.m_fileType;
		}
		
		public void setExternalId(String externalId) {
			this.m_externalId = externalId;
		}
		
		public String getExternalId() {
			return this.m_externalId;
		}
		
		public void setPartDisplayName(String displayName) {
			this.m_diplayName = displayName;
		}
		
		public String getPartDisplayName() {
			return this.m_diplayName;
		}
		
		public void addAttributeEntry (String attribString) {
			if (!m_attribs.contains(attribString)) {
				m_attribs.add(attribString);
			}
		}

		/**
		 * Returns a new array, or null when there are no entries; this null is how the attribute
		 * map skips an entity.
		 */
		public String[] getAttributeEntry() {
			if (m_attribs != null) {
				if (m_attribs.size() > 0) {
					return m_attribs.toArray(new String[0]);
				} 
			} 
			return null;
		}
		
		public void addReprChildRefId(String refId) {
			if (!m_childReprRefIds.contains(refId)) {
				m_childReprRefIds.add(refId);
			}
		}
		
		/**
		 * Returns the record's own list, so changes made by a caller affect the record.
		 */
		public CopyOnWriteArrayList<String> getChildReprRefId() {
			return m_childReprRefIds;
		}
		
		
		public void addFileChildRefId(String refId) {
			if (!m_childFileRefIds.contains(refId)) {
				m_childFileRefIds.add(refId);
			}
		}
		
		public CopyOnWriteArrayList<String> getChildFileRefId() {
			return m_childFileRefIds;
		}
		
		public void setIsNewEntry(boolean _b_newEntry) {
			this.b_newEntry = _b_newEntry;
		}
		
		public boolean isNewEntry() {
			return this.b_newEntry;
		}
		
		public void setIsProtoPart(boolean _b_protoEntry) {
			this.b_proto = _b_protoEntry;
		}
		
		public boolean isProtoPart() {
			return this.b_proto;
		}
	}
	
	private PDMConnErrorHandler m_errHan = null;
	/**
	 * Set by prepare.
	 */
	private WindchillUtils m_wcUtilsInstance = null;
	private HWECSession m_hwecSession = null;
	private AltairDAO m_gws = null;
	private String m_udmxmlFile = null;
	private String m_udmxmlPath = null;
	private ExecutorService m_ipExecutorSvc = null;
	private Future<?> m_ipFutureObject = null;
	private GenericResponse m_currentStateObject = null;
	/**
	 * Keyed by each Entity element's id attribute. All entity kinds share one map, so refIds taken
	 * from Child elements can be looked up directly.
	 */
	private ConcurrentHashMap<String, UDMEntityInfo> m_udmEntityInfo;
}
