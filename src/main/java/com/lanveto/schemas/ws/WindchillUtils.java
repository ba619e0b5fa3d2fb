package com.lanveto.schemas.ws;

import com.infoengine.connector.Element;
import com.infoengine.connector.Group;
import com.lanveto.hwec.common.HttpConnection;
import com.lanveto.hwec.common.PDMConnErrorHandler;
import com.lanveto.hwec.common.PDMConnErrorHandler.PDMConnErrorCodes;
import com.lanveto.hwec.common.UDMGenHelper;
import com.lanveto.hwec.common.UdmToUdmTranslator;
import com.lanveto.hwec.config.PDMConnConfigReader;
import com.lanveto.hwec.config.PdmSysConfigReader;
import com.lanveto.hwec.config.WCUDMConfigReader;
import com.lanveto.schemas.context.HWECBaseContextListener;
import com.lanveto.schemas.pdmc.ExportCAD;
import com.lanveto.schemas.pdmc.GetUDMXMLWithoutCAD;
import com.lanveto.schemas.pdmc.ItemRevsCType;
import com.lanveto.schemas.pdmc.PdmFileResultsCType;
import com.lanveto.schemas.pdmc.Property;
import com.lanveto.schemas.pdmc.UploadFile;
import com.lanveto.schemas.session.HWECSession;
import com.lanveto.schemas.session.HWECSessionManager;
import com.lanveto.schemas.ws.dao.AltairDAO;
import com.lanveto.schemas.ws.sso.ShibHttpClient;
import com.ptc.windchill.ws.ContentHandle;
import com.ptc.windchill.ws.GenericBusinessObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLOutputFactory;
import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.util.EntityUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Windchill services of one PDM Connector session, for both transports: with an AltairDAO the
 * Info*Engine tasks are called over JCA, with a null AltairDAO over REST (URL suffixes from
 * pdmsyscfg.xml, credentials from the HWECSession).
 */
public class WindchillUtils
{
	static Logger logger = LogManager.getLogger("com.lanveto.schemas");

	private WCUDMConfigReader m_configInfo = null;
	private String m_queryClassName = null;
	private UDMGenHelper m_udmGenHelper = null;
	private String m_operationMode = null;
	private String m_client = null;
	private CopyOnWriteArrayList<String> m_externalFileTypeList = null;
	private boolean m_downloadTopFlag = true;

	// item revision ufid -> latest iteration of its part master
	private ConcurrentHashMap<String, GenericBusinessObject> m_uidLatestIRMap = new ConcurrentHashMap<String, GenericBusinessObject>();
	// object ufid -> types of the external files referenced by it and by its structure
	private ConcurrentHashMap<String, List<String>> m_extFileTypesMap = new ConcurrentHashMap<String, List<String>>();
	// data holders of the structure expansion: ufid -> expanded part, ufid -> extensions of its own files
	private ConcurrentHashMap<String, WCPartInfo> m_partInfoMap = null;
	private ConcurrentHashMap<String, ArrayList<String>> m_refdFileExtsMap = null;

	public WindchillUtils()
	{
	}

	public void setConfigInfo(WCUDMConfigReader configInfo)
	{
		m_configInfo = configInfo;
	}

	public void setQueryClassName(String className)
	{
		m_queryClassName = className;
	}

	public void setUDMGenHelperInst(UDMGenHelper udmGenHelper)
	{
		m_udmGenHelper = udmGenHelper;
	}

	public void setOperationMode(String operationMode)
	{
		m_operationMode = operationMode;
	}

	public void setClient(String client)
	{
		m_client = client;
	}

	/** File types to download with the CAD export. */
	public void setExternalFileTypeList(CopyOnWriteArrayList<String> fileTypes)
	{
		m_externalFileTypeList = fileTypes;
	}

	/** Whether the top files are downloaded too. */
	public void setDownloadTopFlag(boolean downloadTop)
	{
		m_downloadTopFlag = downloadTop;
	}

	/**
	 * Creates the data holders of the structure expansion, keeping what earlier expansions collected.
	 */
	public void prepareDataHolders()
	{
		if (m_partInfoMap == null)
			m_partInfoMap = new ConcurrentHashMap<String, WCPartInfo>();
		if (m_refdFileExtsMap == null)
			m_refdFileExtsMap = new ConcurrentHashMap<String, ArrayList<String>>();
	}

	///////////////////////////////////////////////////////////////////////////////////////////////////////////
	// Objects

	/**
	 * True if the object has the property with a non-empty value.
	 */
	public boolean validateGBOProperty(GenericBusinessObject gbo, String propName)
	{
		if (gbo == null || propName == null)
			return false;
		String value = gbo.getPropertyValue(propName);
		return value != null && value.length() > 0;
	}

	/**
	 * Logs that a checked out object is left out.
	 */
	public void coLoggerStatement(GenericBusinessObject gbo)
	{
		String number = gbo.getPropertyValue(PdmSysConfigReader.WebjectsMapping.getWCMappedAttribute("number"));
		String name = gbo.getPropertyValue(PdmSysConfigReader.WebjectsMapping.getWCMappedAttribute("name"));
		logger.info("Windchill object " + number + ", " + name + " [" + gbo.getUfid() + "] is checked out and is left out.");
	}

	/**
	 * The property value of the object, or null if it has none.
	 */
	public String getWindchillInstanceAttributeValue(GenericBusinessObject gbo, String attrName)
	{
		if (!validateGBOProperty(gbo, attrName))
			return null;
		return gbo.getPropertyValue(attrName);
	}

	/**
	 * The attribute value of the task output element, or null if it has none.
	 */
	public String getWindchillInstanceAttributeValue(Element element, String attrName)
	{
		if (element == null || attrName == null)
			return null;
		return element.getValue(attrName);
	}

	/**
	 * Writes the objects as XML to the file (for diagnosis).
	 *
	 * @param propertyNames
	 *            properties to write; null writes all
	 */
	public void outputGBOArrayToFile(GenericBusinessObject[] gbos, String[] propertyNames, String fileName)
	{
		if (gbos == null || fileName == null)
			return;

		Set<String> names = null;
		if (propertyNames != null)
		{
			names = new HashSet<String>();
			for (String name : propertyNames)
				names.add(name);
		}

		File parent = new File(fileName).getAbsoluteFile().getParentFile();
		if (parent != null)
			parent.mkdirs();
		try (OutputStream out = new FileOutputStream(fileName))
		{
			XMLStreamWriter writer = XMLOutputFactory.newInstance().createXMLStreamWriter(out, "UTF-8");
			writer.writeStartDocument("UTF-8", "1.0");
			writer.writeStartElement("objects");
			for (GenericBusinessObject gbo : gbos)
			{
				writer.writeStartElement("object");
				writer.writeAttribute("ufid", String.valueOf(gbo.getUfid()));
				writer.writeAttribute("typeIdentifier", String.valueOf(gbo.getTypeIdentifier()));
				for (com.ptc.windchill.ws.Property prop : gbo.getProperties())
				{
					if (names != null && !names.contains(prop.getName()))
						continue;
					writer.writeStartElement("property");
					writer.writeAttribute("name", prop.getName());
					if (prop.getValue() != null)
						writer.writeCharacters(prop.getValue());
					writer.writeEndElement();
				}
				writer.writeEndElement();
			}
			writer.writeEndElement();
			writer.writeEndDocument();
			writer.close();
		}
		catch (IOException | XMLStreamException e)
		{
			logger.warn("Cannot write Windchill objects to " + fileName + ": " + e.getMessage());
		}
	}

	///////////////////////////////////////////////////////////////////////////////////////////////////////////
	// Queries

	/**
	 * Builds the Info*Engine criteria "(attr='value')&(attr='value')" from the query properties
	 * (name = Windchill attribute or its key in the WebjectsMapping of pdmsyscfg.xml, value may hold
	 * wildcards); properties without a value are left out.
	 *
	 * @param forRestUrl
	 *            true if the criteria go into a REST URL: then they are URL-encoded
	 * @return the criteria, or null if no property has a value
	 */
	public String constructQueryCriteria(List<Property> queryProps, boolean forRestUrl)
	{
		StringBuilder criteria = new StringBuilder();
		for (Property prop : queryProps)
		{
			if (prop.getName() == null || prop.getValue() == null || prop.getValue().trim().isEmpty())
				continue;
			if (criteria.length() > 0)
				criteria.append('&');
			criteria.append('(').append(PdmSysConfigReader.WebjectsMapping.getWCMappedAttribute(prop.getName())).append("='").append(prop.getValue()).append("')");
		}

		if (criteria.length() == 0)
			return null;
		return forRestUrl ? encodeUrlParameter(criteria.toString()) : criteria.toString();
	}

	/**
	 * Fetches the object with the given properties ({"*"} = all).
	 *
	 * @return the object (as a one-element array), or null if the REST URL is not configured
	 * @throws Exception
	 *             the server's error, e.g. "... is not persistent" for an object that no longer exists
	 */
	public GenericBusinessObject[] callFetch(AltairDAO altDao, HWECSession hwecSession, String ufid, String[] propertyNames,
			PDMConnErrorHandler errHandler) throws Exception
	{
		if (altDao != null)
			return altDao.HWFetch(new String[] { ufid }, propertyNames);

		String url = getRestUrl(hwecSession, PdmSysConfigReader.getInstance().getFetchURLSuffix(), errHandler);
		if (url == null)
			return null;
		url += "?ufids=" + ufid + "&propertyNames=" + String.join(",", propertyNames);
		return callRestReturnGBOArray(hwecSession, url, errHandler);
	}

	/**
	 * Calls a REST task URL with the session's credentials and returns the objects of the reply.
	 *
	 * @return the objects, or null (error set) if the server answers an HTTP error or a failed task
	 */
	public GenericBusinessObject[] callRestReturnGBOArray(HWECSession hwecSession, String url, PDMConnErrorHandler errHandler) throws Exception
	{
		try (InputStream in = openRestGet(hwecSession, url, errHandler))
		{
			if (in == null)
				return null;

			List<GenericBusinessObject> gbos = new ArrayList<GenericBusinessObject>();
			String[] codeAndMessage = readRestResponse(in, gbos);
			if (codeAndMessage[0].equals("-1"))
			{
				errHandler.ThrowError("Windchill server response: " + (codeAndMessage[1] != null ? codeAndMessage[1] : "the task has failed."));
				return null;
			}
			return gbos.toArray(new GenericBusinessObject[gbos.size()]);
		}
	}

	/**
	 * GETs a REST task URL: in a single sign-on session through the session's ShibHttpClient (the PDM session id that
	 * WindchillRest.pdmLogin registered), else with the session's Basic credentials.
	 *
	 * @return the body of the reply, or null (error set) if the server answers an HTTP error
	 */
	private InputStream openRestGet(HWECSession hwecSession, String url, PDMConnErrorHandler errHandler) throws IOException
	{
		Object pdmSession = ((HWECSessionManager) HWECBaseContextListener.GetAppSessionManager()).GetPDMSessionId(hwecSession);
		if (pdmSession instanceof ShibHttpClient)
		{
			HttpResponse response = ((ShibHttpClient) pdmSession).execute(new HttpGet(url));
			if (response.getStatusLine().getStatusCode() == HttpURLConnection.HTTP_OK)
				return response.getEntity().getContent();
			EntityUtils.consume(response.getEntity());
			errHandler.ThrowError("Windchill server response: " + response.getStatusLine().getStatusCode() + " " + response.getStatusLine().getReasonPhrase());
			return null;
		}

		HttpURLConnection conn = new HttpConnection().getHttpConnection(url);
		conn.setRequestProperty("Authorization", hwecSession.getEncodedUserCredentials());
		conn.setRequestMethod("GET");
		conn.setUseCaches(false);
		if (conn.getResponseCode() == HttpURLConnection.HTTP_OK)
			return conn.getInputStream();
		errHandler.ThrowError("Windchill server response: " + conn.getResponseCode() + " " + conn.getResponseMessage());
		conn.disconnect();
		return null;
	}

	/**
	 * Reads the reply of the REST login: the STATUS attribute ("0" = success) and the MESSAGE element
	 * of the Info*Engine XML.
	 *
	 * @return {code, message}; code "-1" = failure, message null if the reply has none
	 * @throws IOException
	 *             e.g. for an HTTP error status
	 * @throws XMLStreamException
	 *             if the reply is not XML (e.g. the HTML page of a single sign-on)
	 */
	public String[] validateConnectionRestResponse(HttpURLConnection conn) throws IOException, XMLStreamException
	{
		return readRestResponse(conn.getInputStream(), null);
	}

	/**
	 * Reads an Info*Engine XML reply: the STATUS attributes, the MESSAGE element and, into gbos if given,
	 * each INSTANCE as an object of its TYPE whose child elements are its properties (obid = ufid).
	 *
	 * @return {code, message}; code "-1" = failure, message null if the reply has none
	 */
	private String[] readRestResponse(InputStream body, List<GenericBusinessObject> gbos) throws IOException, XMLStreamException
	{
		String[] codeAndMessage = { "0", null };

		try (InputStream in = body)
		{
			XMLStreamReader reader = XMLInputFactory.newInstance().createXMLStreamReader(in);
			while (reader.hasNext())
			{
				if (reader.next() != XMLStreamConstants.START_ELEMENT)
					continue;

				String status = reader.getAttributeValue(null, "STATUS");
				if (status != null && !status.trim().equals("0"))
					codeAndMessage[0] = "-1";

				if (reader.getLocalName().equalsIgnoreCase("MESSAGE"))
				{
					String message = reader.getElementText().trim();
					if (message.length() > 0)
						codeAndMessage[1] = message;
				}
				else if (reader.getLocalName().equals("INSTANCE") && gbos != null)
				{
					GenericBusinessObject gbo = new GenericBusinessObject();
					gbo.setTypeIdentifier(reader.getAttributeValue(null, "TYPE"));
					List<com.ptc.windchill.ws.Property> props = new ArrayList<com.ptc.windchill.ws.Property>();
					while (reader.nextTag() == XMLStreamConstants.START_ELEMENT)
					{
						com.ptc.windchill.ws.Property prop = new com.ptc.windchill.ws.Property();
						prop.setName(reader.getLocalName());
						prop.setValue(reader.getElementText());
						props.add(prop);
					}
					gbo.setProperties(props.toArray(new com.ptc.windchill.ws.Property[props.size()]));
					gbo.setUfid(gbo.getPropertyValue("obid"));
					gbos.add(gbo);
				}
			}
			reader.close();
		}
		return codeAndMessage;
	}

	/**
	 * The Windchill class of an object reference, e.g. "wt.part.WTPart" of "OR:wt.part.WTPart:4711".
	 *
	 * @return the class name, or null if the reference names none
	 */
	public String getClassNameFromOBID(AltairDAO altDao, HWECSession hwecSession, String ufid, PDMConnErrorHandler errHandler)
	{
		if (ufid != null)
		{
			for (String token : ufid.split(":"))
			{
				if (token.indexOf('.') > 0)
					return token;
			}
		}
		errHandler.SetError(PDMConnErrorCodes.WCCONN_ERROR_NO_PART_OBJECT_CLASSNAME, "[" + ufid + "]");
		return null;
	}

	/**
	 * Finds the latest iteration of the object's part master (query by masterReference, LATEST/LATEST,
	 * highest iterationInfo.branchId, checked out ones left out) and keeps it in the map of
	 * {@link #getUidLatestIRMap()}.
	 *
	 * @return the latest iteration, or null if there is none (e.g. it is checked out) or on errors
	 */
	public GenericBusinessObject getLatestRevisionObject(AltairDAO altDao, HWECSession hwecSession, String ufid, PDMConnErrorHandler errHandler)
	{
		try
		{
			GenericBusinessObject[] current = callFetch(altDao, hwecSession, ufid, new String[] { "*" }, errHandler);
			if (current == null || current.length == 0)
				return null;

			String master = current[0].getPropertyValue("masterReference");
			String className = getClassNameFromOBID(altDao, hwecSession, ufid, errHandler);
			if (master == null || className == null)
			{
				errHandler.SetError("Cannot get the part master of Windchill object " + ufid + ".");
				return null;
			}

			String criteria = "(masterReference='" + master + "')";
			GenericBusinessObject[] iterations = null;
			if (altDao != null)
			{
				iterations = altDao.HWQuery(className, criteria, null, new String[] { "*" }, "LATEST", "LATEST");
			}
			else
			{
				String url = getRestUrl(hwecSession, PdmSysConfigReader.getInstance().getQueryURLSuffix(), errHandler);
				if (url == null)
					return null;
				url += "?typeIdentifier=" + className + "&criteria=" + encodeUrlParameter(criteria)
						+ "&version=LATEST&iteration=LATEST&propertyNames=*";
				iterations = callRestReturnGBOArray(hwecSession, url, errHandler);
			}
			if (iterations == null)
				return null;

			String checkoutAttr = PdmSysConfigReader.WebjectsMapping.getWCMappedAttribute("checkoutInfo.state");
			GenericBusinessObject latest = null;
			long latestBranchId = -1;
			for (GenericBusinessObject iteration : iterations)
			{
				if (validateGBOProperty(iteration, checkoutAttr) && iteration.getPropertyValue(checkoutAttr).equals("c/o"))
				{
					coLoggerStatement(iteration);
					continue;
				}
				long branchId = 0;
				if (validateGBOProperty(iteration, "iterationInfo.branchId"))
					branchId = Long.parseLong(iteration.getPropertyValue("iterationInfo.branchId").replaceAll(",", ""));
				if (latest == null || branchId > latestBranchId)
				{
					latest = iteration;
					latestBranchId = branchId;
				}
			}

			if (latest != null)
				m_uidLatestIRMap.put(ufid, latest);
			return latest;
		}
		catch (Exception e)
		{
			errHandler.SetError("Cannot get the latest iteration of Windchill object " + ufid + ": " + e.getMessage());
			logger.error(errHandler.GetErrorMessage());
			return null;
		}
	}

	/**
	 * Item revision ufid -> latest iteration found by {@link #getLatestRevisionObject}.
	 */
	public ConcurrentHashMap<String, GenericBusinessObject> getUidLatestIRMap()
	{
		return m_uidLatestIRMap;
	}

	/**
	 * The subscription result of an item revision: name = its ufid, value = the ufid of the latest
	 * iteration, child property "latestRevision" = version.iteration of the latest iteration.
	 *
	 * @return the property, or null without a latest iteration
	 */
	public Property getSubscriptionProps(GenericBusinessObject latestObj, String ufid, PDMConnErrorHandler errHandler)
	{
		if (latestObj == null)
			return null;

		String revision = latestObj.getPropertyValue(PdmSysConfigReader.WebjectsMapping.getWCMappedAttribute("versionInfo.identifier.versionId"));
		String iterAttr = PdmSysConfigReader.WebjectsMapping.getWCMappedAttribute("iterationInfo.identifier.iterationId");
		if (validateGBOProperty(latestObj, iterAttr))
			revision += "." + latestObj.getPropertyValue(iterAttr);

		Property prop = new Property();
		prop.setName(ufid);
		prop.setValue(latestObj.getUfid());

		Property latestRevision = new Property();
		latestRevision.setName("latestRevision");
		latestRevision.setValue(revision);
		prop.getProperties().add(latestRevision);
		return prop;
	}

	///////////////////////////////////////////////////////////////////////////////////////////////////////////
	// Structure

	/**
	 * Expands the object along the relation classes and directions (HWExpandBOM) to the depth.
	 */
	public Group callExpandWebject(AltairDAO altDao, String ufid, String className, String[] relClasses, String[] directions,
			String[] propertyNames, int depth, PDMConnErrorHandler errHandler)
	{
		throw new UnsupportedOperationException("WindchillUtils.callExpandWebject: the Windchill structure expansion is not implemented yet");
	}

	/**
	 * Expands the object over REST (ExpandBOMURLSuffix), as {@link #callExpandWebject(AltairDAO, String, String, String[], String[], String[], int, PDMConnErrorHandler)}.
	 */
	public Group callExpandWebject(HWECSession hwecSession, String ufid, String className, String[] relClasses, String[] directions,
			String[] propertyNames, int depth, PDMConnErrorHandler errHandler)
	{
		throw new UnsupportedOperationException("WindchillUtils.callExpandWebject: the Windchill structure expansion (REST) is not implemented yet");
	}

	/**
	 * The elements related to the element along the relation classes and directions, one level.
	 */
	public ArrayList<Element> collectImmediateElements(Element element, String[] relClasses, String[] directions)
	{
		throw new UnsupportedOperationException("WindchillUtils.collectImmediateElements: the Windchill structure expansion is not implemented yet");
	}

	/**
	 * Expands the part to the levels and records in the data holders the parts and the extensions of
	 * their files, for {@link #wasExpandedAllLevels} and {@link #getRefdFilesExtsFromMap}.
	 */
	public void expandAnyLevel(HWECSession hwecSession, AltairDAO altDao, String className, String ufid, int levels,
			boolean useCachedExpansion, PDMConnErrorHandler errHandler)
	{
		throw new UnsupportedOperationException("WindchillUtils.expandAnyLevel: the Windchill structure expansion for external file types is not implemented yet");
	}

	/**
	 * True if the part was expanded over all levels before.
	 */
	public boolean wasExpandedAllLevels(String ufid)
	{
		if (m_partInfoMap == null)
			return false;
		WCPartInfo partInfo = m_partInfoMap.get(ufid);
		return partInfo != null && partInfo.isAllLevels();
	}

	/**
	 * Adds to the list the extensions of the files referenced by the expanded part and its children.
	 *
	 * @return false if the part was not expanded
	 */
	public boolean getRefdFilesExtsFromMap(String ufid, ArrayList<String> fileExts)
	{
		if (m_partInfoMap == null || !m_partInfoMap.containsKey(ufid))
			return false;
		collectFileExts(ufid, fileExts, new HashSet<String>());
		return true;
	}

	private void collectFileExts(String ufid, ArrayList<String> fileExts, Set<String> visited)
	{
		if (!visited.add(ufid))
			return;

		ArrayList<String> ownExts = m_refdFileExtsMap == null ? null : m_refdFileExtsMap.get(ufid);
		if (ownExts != null)
		{
			for (String ext : ownExts)
			{
				if (!fileExts.contains(ext))
					fileExts.add(ext);
			}
		}

		WCPartInfo partInfo = m_partInfoMap.get(ufid);
		if (partInfo != null && partInfo.getChildObids() != null)
		{
			for (String childUfid : partInfo.getChildObids())
				collectFileExts(childUfid, fileExts, visited);
		}
	}

	/**
	 * The external file types found for the object, or null if it was not processed.
	 */
	public List<String> getExternalFileTypes(String ufid)
	{
		return m_extFileTypesMap.get(ufid);
	}

	/**
	 * Records the external file types of the object; null records none.
	 */
	public void setExternalFileTypes(String ufid, ArrayList<String> fileTypes)
	{
		m_extFileTypesMap.put(ufid, fileTypes != null ? fileTypes : new ArrayList<String>());
	}

	///////////////////////////////////////////////////////////////////////////////////////////////////////////
	// Operations

	/**
	 * Exports the CAD files of the item revisions of the request (exportCAD).
	 */
	public PdmFileResultsCType previewCADComponent(HWECSession hwecSession, AltairDAO altDao, ExportCAD exportCAD, boolean subscribe,
			String user, String password, PDMConnErrorHandler errHandler)
	{
		throw new UnsupportedOperationException("WindchillUtils.previewCADComponent: the Windchill CAD export is not implemented yet");
	}

	/**
	 * Exports the files of the external file types of the item revisions (exportAndTransformToUDM).
	 */
	public PdmFileResultsCType ExportCAD(HWECSession hwecSession, AltairDAO altDao, ItemRevsCType itemRevs, boolean subscribe,
			List<Property> moreParameters, String user, String password, PDMConnErrorHandler errHandler)
	{
		throw new UnsupportedOperationException("WindchillUtils.ExportCAD: the Windchill file export is not implemented yet");
	}

	/**
	 * Expands the BOM of each item revision into a UDM XML file in the output directory.
	 *
	 * @param expFlag
	 *            "0" = all levels, else one level
	 * @return the file of each item revision, in order ("" where none was written)
	 */
	public ArrayList<String> ExpandBOM(HWECSession hwecSession, AltairDAO altDao, String outputDir, ItemRevsCType itemRevs,
			String expFlag, PDMConnErrorHandler errHandler) throws Exception
	{
		throw new UnsupportedOperationException("WindchillUtils.ExpandBOM: the Windchill BOM expansion to UDM is not implemented yet");
	}

	/**
	 * Builds the UDM XML of the request's item revisions without CAD files (getUDMXMLWithoutCAD).
	 */
	public <T> T callExportBOMWrapper(GetUDMXMLWithoutCAD request, Class<T> responseClass, UDMGenHelper udmGenHelper)
	{
		throw new UnsupportedOperationException("WindchillUtils.callExportBOMWrapper: the Windchill UDM XML export without CAD is not implemented yet");
	}

	/**
	 * Uploads the request's file to its Windchill object.
	 *
	 * @return false on failure (details in the error handler)
	 */
	public boolean UploadFileToWindchill(AltairDAO altDao, HWECSession hwecSession, UploadFile uploadFile, PDMConnErrorHandler errHandler)
	{
		throw new UnsupportedOperationException("WindchillUtils.UploadFileToWindchill: the Windchill file upload is not implemented yet");
	}

	/**
	 * Writes the attributes (joined by the delimiter) to the Windchill object (HWUpdateObject);
	 * failures go to the error handler.
	 */
	public void callUpdateObjectsWebject(HWECSession hwecSession, AltairDAO altDao, String ufid, String[] attributes, String delimiter,
			PDMConnErrorHandler errHandler)
	{
		throw new UnsupportedOperationException("WindchillUtils.callUpdateObjectsWebject: the Windchill attribute update is not implemented yet");
	}

	/**
	 * Download handles of the contents.
	 *
	 * @return the handles, or null on failure (details in the error handler)
	 */
	public ContentHandle[] getDownloadHandles(AltairDAO altDao, HWECSession hwecSession, String[] ufids, PDMConnErrorHandler errHandler)
	{
		throw new UnsupportedOperationException("WindchillUtils.getDownloadHandles: the Windchill file download is not implemented yet");
	}

	/**
	 * Downloads the content to the target file.
	 *
	 * @return the written file, or null on failure (details in the error handler)
	 */
	public String streamAndUpdateOutput(ContentHandle handle, String targetFile, String user, String password,
			PDMConnErrorHandler errHandler) throws IOException
	{
		throw new UnsupportedOperationException("WindchillUtils.streamAndUpdateOutput: the Windchill file download is not implemented yet");
	}

	/**
	 * The UDM content definition for a content definition type of wc_udm_config.xml.
	 *
	 * @return the content definition, "altWcSkip" for files to skip, or null if there is none
	 */
	public String getContentDefinition(UdmToUdmTranslator translator, String cdefType, String defaultCdef, boolean useDefault)
	{
		throw new UnsupportedOperationException("WindchillUtils.getContentDefinition: the Windchill content definition mapping is not implemented yet");
	}

	///////////////////////////////////////////////////////////////////////////////////////////////////////////
	// Helpers

	/**
	 * "<host of the session's repository><value of the REST suffix>", or null (error set) if the
	 * suffix is not defined in pdmsyscfg.xml.
	 */
	private String getRestUrl(HWECSession hwecSession, String suffixName, PDMConnErrorHandler errHandler)
	{
		String suffix = PdmSysConfigReader.getInstance().getRestSuffixValue(suffixName);
		if (suffix == null)
		{
			errHandler.ThrowError("\"" + suffixName + "\" element is not defined in pdmsyscfg.xml.");
			return null;
		}
		return PDMConnConfigReader.getInstance().GetPDMHostURL(hwecSession.getPdmRepositoryName()) + suffix;
	}

	private static String encodeUrlParameter(String value)
	{
		try
		{
			return URLEncoder.encode(value, "UTF-8");
		}
		catch (UnsupportedEncodingException e)
		{
			throw new IllegalStateException(e);
		}
	}
}
