package com.lanveto.schemas.ws;

import com.infoengine.connector.Element;
import com.infoengine.connector.Group;
import com.lanveto.hwec.common.GenericUtils;
import com.lanveto.hwec.common.HttpConnection;
import com.lanveto.hwec.common.PDMConnErrorHandler;
import com.lanveto.hwec.common.PDMConnErrorHandler.PDMConnErrorCodes;
import com.lanveto.hwec.common.PDMConstants;
import com.lanveto.hwec.common.UDMGenHelper;
import com.lanveto.hwec.common.UdmToUdmTranslator;
import com.lanveto.hwec.config.ConfigReader;
import com.lanveto.hwec.config.PDMConnConfigReader;
import com.lanveto.hwec.config.PdmSysConfigReader;
import com.lanveto.hwec.config.WCUDMConfigReader;
import com.lanveto.schemas.context.HWECBaseContextListener;
import com.lanveto.schemas.pdmc.ExportCAD;
import com.lanveto.schemas.pdmc.ExportGenericResponse;
import com.lanveto.schemas.pdmc.FaultInfo;
import com.lanveto.schemas.pdmc.GenericResponse;
import com.lanveto.schemas.pdmc.GetUDMXMLWithoutCAD;
import com.lanveto.schemas.pdmc.GetUDMXMLWithoutCADResponse;
import com.lanveto.schemas.pdmc.ItemRevCType;
import com.lanveto.schemas.pdmc.ItemRevsCType;
import com.lanveto.schemas.pdmc.NamedRefInfoCType;
import com.lanveto.schemas.pdmc.PdmFileResultCType;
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
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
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
import org.apache.http.client.methods.HttpPut;
import org.apache.http.entity.FileEntity;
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

	// expansion depth for all levels; properties of the objects of a structure; content definition of files to skip
	static final int ALL_LEVELS = 9999;
	/**
	 * These are keys; WebjectsMapping turns them into Windchill attributes before they are used.
	 */
	private static final String[] STRUCTURE_PROPS = { "number", "name", "versionInfo.identifier.versionId", "iterationInfo.identifier.iterationId",
			"masterReference", "state.state", "view", "checkoutInfo.state" };
	private static final String SKIP_CDEF = "altWcSkip";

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
	// the structure being turned into UDM: its relations, the prototypes added, the occurrences per prototype
	private String[] m_relClasses = null;
	private String[] m_directions = null;
	private Set<String> m_protoIds = null;
	private Map<String, Integer> m_occurrences = null;
	// where the files of the structure go: downloaded (with the credentials) into the directory and listed in the
	// file results, or listed in the file info
	private String m_downloadDir = null;
	private String m_user = null;
	private String m_password = null;
	private PdmFileResultsCType m_fileResults = null;
	private List<NamedRefInfoCType> m_fileInfo = null;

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
		// Existing holders are kept, so wasExpandedAllLevels and getRefdFilesExtsFromMap still see
		// earlier expansions.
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
		// An empty value counts as missing.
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
			// The writer and the XML declaration use the same encoding.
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
			// Closing the XML writer does not close the underlying stream; the try block closes
			// it.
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
			// Properties with no name or with a missing or blank value are left out. Example:
			// {number="12*", name=""} gives "(number='12*')" when "number" maps to itself.
			if (prop.getName() == null || prop.getValue() == null || prop.getValue().trim().isEmpty())
				continue;
			if (criteria.length() > 0)
				criteria.append('&');
			criteria.append('(').append(PdmSysConfigReader.WebjectsMapping.getWCMappedAttribute(prop.getName())).append("='").append(prop.getValue()).append("')");
		}

		if (criteria.length() == 0)
			return null;
		// The whole criteria string is encoded, so the '&' between terms stays inside the criteria
		// parameter as "%26" instead of splitting the URL query.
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
		// Property names are joined by commas, e.g. {"*"} gives "propertyNames=*".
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

	/** The session's ShibHttpClient in a single sign-on session (the PDM session id that WindchillRest.pdmLogin registered), else null. */
	private static ShibHttpClient ssoClient(HWECSession hwecSession)
	{
		Object pdmSession = HWECBaseContextListener.GetAppSessionManager().GetPDMSessionId(hwecSession);
		// Any other registered PDM session id means the Basic credentials of the session are used.
		return pdmSession instanceof ShibHttpClient ? (ShibHttpClient) pdmSession : null;
	}

	/**
	 * GETs a REST task URL: in a single sign-on session through the session's ShibHttpClient (the PDM session id that
	 * WindchillRest.pdmLogin registered), else with the session's Basic credentials.
	 *
	 * @return the body of the reply, or null (error set) if the server answers an HTTP error
	 */
	private InputStream openRestGet(HWECSession hwecSession, String url, PDMConnErrorHandler errHandler) throws IOException
	{
		ShibHttpClient ssoClient = ssoClient(hwecSession);
		if (ssoClient != null)
		{
			HttpResponse response = ssoClient.execute(new HttpGet(url));
			if (response.getStatusLine().getStatusCode() == HttpURLConnection.HTTP_OK)
				return response.getEntity().getContent();
			// Consuming the entity releases the connection back to the client before the status is
			// reported.
			EntityUtils.consume(response.getEntity());
			errHandler.ThrowError("Windchill server response: " + response.getStatusLine().getStatusCode() + " " + response.getStatusLine().getReasonPhrase());
			return null;
		}

		HttpURLConnection conn = new HttpConnection().getHttpConnection(url);
		conn.setRequestProperty("Authorization", hwecSession.getEncodedUserCredentials());
		conn.setRequestMethod("GET");
		conn.setUseCaches(false);
		// On success the caller owns the stream and has to close it.
		if (conn.getResponseCode() == HttpURLConnection.HTTP_OK)
			return conn.getInputStream();
		errHandler.ThrowError("Windchill server response: " + conn.getResponseCode() + " " + conn.getResponseMessage());
		// The status line is read for the error message before the connection is dropped.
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

		// The body is closed here even when parsing fails. Callers that close it again do no harm,
		// since closing a closed stream has no effect.
		try (InputStream in = body)
		{
			XMLStreamReader reader = XMLInputFactory.newInstance().createXMLStreamReader(in);
			while (reader.hasNext())
			{
				if (reader.next() != XMLStreamConstants.START_ELEMENT)
					continue;

				String status = reader.getAttributeValue(null, "STATUS");
				// Any element whose STATUS is not "0" marks the whole reply as failed. A later "0"
				// never resets the mark.
				if (status != null && !status.trim().equals("0"))
					codeAndMessage[0] = "-1";

				// getElementText moves the reader to the end of MESSAGE. Blank messages are
				// ignored, and the last non-blank one is kept.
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
					// nextTag skips whitespace and stops at the INSTANCE end tag, which ends the
					// loop. Each child element is one property, read up to its own end tag. The
					// reader throws if a property holds nested elements or if text lies between
					// them.
					while (reader.nextTag() == XMLStreamConstants.START_ELEMENT)
					{
						com.ptc.windchill.ws.Property prop = new com.ptc.windchill.ws.Property();
						prop.setName(reader.getLocalName());
						prop.setValue(reader.getElementText());
						props.add(prop);
					}
					gbo.setProperties(props.toArray(new com.ptc.windchill.ws.Property[props.size()]));
					// The "obid" property becomes the ufid; without it the ufid is null.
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
				// The result is the first token with a dot after its first character, e.g.
				// "wt.part.WTPart" from "OR:wt.part.WTPart:4711".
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
				// "c/o" in the mapped checkout attribute marks a checked out iteration. Such an
				// iteration is logged and never chosen.
				if (validateGBOProperty(iteration, checkoutAttr) && iteration.getPropertyValue(checkoutAttr).equals("c/o"))
				{
					coLoggerStatement(iteration);
					continue;
				}
				long branchId = 0;
				if (validateGBOProperty(iteration, "iterationInfo.branchId"))
					branchId = Long.parseLong(iteration.getPropertyValue("iterationInfo.branchId").replaceAll(",", ""));
				// The first iteration that is not checked out is always taken. After that, only a
				// strictly higher branch id replaces it, so ties keep the earlier one.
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

		// Example: version "B" and iteration "3" give "B.3"; without an iteration the result is
		// just "B".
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
	 *
	 * @return the group whose first element is the object, or null (error set) on failure
	 */
	public Group callExpandWebject(AltairDAO altDao, String ufid, String className, String[] relClasses, String[] directions,
			String[] propertyNames, int depth, PDMConnErrorHandler errHandler)
	{
		try
		{
			return altDao.HWExpandBOM(ufid, relClasses, directions, propertyNames, depth);
		}
		catch (Exception e)
		{
			errHandler.SetError("Cannot expand Windchill object " + ufid + ": " + e.getMessage());
			logger.error(errHandler.GetErrorMessage());
			return null;
		}
	}

	/**
	 * Expands the object over REST (ExpandBOMURLSuffix), as {@link #callExpandWebject(AltairDAO, String, String, String[], String[], String[], int, PDMConnErrorHandler)}.
	 */
	public Group callExpandWebject(HWECSession hwecSession, String ufid, String className, String[] relClasses, String[] directions,
			String[] propertyNames, int depth, PDMConnErrorHandler errHandler)
	{
		String url = getRestUrl(hwecSession, PdmSysConfigReader.getInstance().getExpandBOMURLSuffix(), errHandler);
		if (url == null)
			return null;
		// The obid is encoded, and each relation class, direction and property becomes a repeated
		// parameter.
		url += "?obid=" + encodeUrlParameter(ufid) + "&depth=" + depth + listParameter("clsname", relClasses)
				+ listParameter("direction", directions) + listParameter("attribute", propertyNames);
		try
		{
			GenericBusinessObject[] gbos = callRestReturnGBOArray(hwecSession, url, errHandler);
			return gbos == null ? null : toGroup(gbos);
		}
		catch (Exception e)
		{
			errHandler.SetError("Cannot expand Windchill object " + ufid + ": " + e.getMessage());
			logger.error(errHandler.GetErrorMessage());
			return null;
		}
	}

	/**
	 * The group of an expansion reply: the objects in expansion order, each but the first with its place
	 * in the reply ("parent"), the relation class ("relClass") and the direction ("direction") to it.
	 */
	private static Group toGroup(GenericBusinessObject[] gbos)
	{
		Group group = new Group();
		Element[] elements = new Element[gbos.length];
		for (int i = 0; i < gbos.length; i++)
		{
			elements[i] = new Element();
			for (com.ptc.windchill.ws.Property prop : gbos[i].getProperties())
				elements[i].setValue(prop.getName(), prop.getValue());
			// "parent" is the index of the parent object in this reply, so a parent has to come
			// before its children. Objects without it become top-level elements, and the expanded
			// object must be the first of them because callers take element 0.
			if (gbos[i].getPropertyValue("parent") == null)
				group.addElement(elements[i]);
			else
				elements[Integer.parseInt(gbos[i].getPropertyValue("parent"))].addRelated(gbos[i].getPropertyValue("relClass"),
						gbos[i].getPropertyValue("direction"), elements[i]);
		}
		return group;
	}

	/**
	 * The elements related to the element along the relation classes and directions, one level.
	 */
	public ArrayList<Element> collectImmediateElements(Element element, String[] relClasses, String[] directions)
	{
		ArrayList<Element> related = new ArrayList<Element>();
		// Relation classes and directions are paired by index, so there must be a direction for
		// every class.
		for (int i = 0; i < relClasses.length; i++)
			related.addAll(element.getRelated(relClasses[i], directions[i]));
		return related;
	}

	/**
	 * Expands the part to the levels and records in the data holders the parts and the extensions of
	 * their files, for {@link #wasExpandedAllLevels} and {@link #getRefdFilesExtsFromMap}.
	 */
	public void expandAnyLevel(HWECSession hwecSession, AltairDAO altDao, String className, String ufid, int levels,
			boolean useCachedExpansion, PDMConnErrorHandler errHandler)
	{
		prepareDataHolders();
		// With the cache on, an earlier all-level expansion satisfies every request. Any earlier
		// entry, even one from a shallower expansion, satisfies a request with a positive level
		// count.
		if (useCachedExpansion && (wasExpandedAllLevels(ufid) || (levels > 0 && m_partInfoMap.containsKey(ufid))))
			return;

		// A level count of zero or less means all levels.
		Element top = expandStructure(hwecSession, altDao, ufid, levels <= 0 ? ALL_LEVELS : levels, errHandler);
		if (top != null)
			recordExpansion(hwecSession, altDao, top, levels <= 0, errHandler);
	}

	private void recordExpansion(HWECSession hwecSession, AltairDAO altDao, Element element, boolean allLevels, PDMConnErrorHandler errHandler)
	{
		String ufid = element.getValue("obid");
		WCPartInfo partInfo = new WCPartInfo();
		// Every part of this expansion gets the flag, children included. So wasExpandedAllLevels
		// is true for a child that was reached by an all-level expansion of any parent.
		partInfo.setAllLevels(allLevels);
		// Expanding a part again replaces its entry and its list of children.
		m_partInfoMap.put(ufid, partInfo);

		ArrayList<String> exts = new ArrayList<String>();
		for (GenericBusinessObject content : listCadContents(hwecSession, altDao, ufid, errHandler))
		{
			String ext = GenericUtils.getFileExtension(content.getPropertyValue("fileName"));
			if (!exts.contains(ext))
				exts.add(ext);
		}
		m_refdFileExtsMap.put(ufid, exts);

		for (Element child : collectImmediateElements(element, m_relClasses, m_directions))
		{
			partInfo.addChildObid(child.getValue("obid"));
			recordExpansion(hwecSession, altDao, child, allLevels, errHandler);
		}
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
		// The visited set collects a shared child only once and stops a cycle in the recorded
		// children from recursing without end.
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
		// Storing an empty list tells "processed, none found" apart from null, which means "not
		// processed".
		m_extFileTypesMap.put(ufid, fileTypes != null ? fileTypes : new ArrayList<String>());
	}

	///////////////////////////////////////////////////////////////////////////////////////////////////////////
	// Operations

	/**
	 * Exports the CAD files of the item revisions of the request (exportCAD): per item revision its
	 * structure over all levels as a UDM XML file, with the files of the CAD documents downloaded
	 * beside it into the session's folder of the BOM output directory.
	 *
	 * @return the downloaded files and the UDM XML files, or null (error set) if nothing was exported
	 */
	public PdmFileResultsCType previewCADComponent(HWECSession hwecSession, AltairDAO altDao, ExportCAD exportCAD, boolean subscribe,
			String user, String password, PDMConnErrorHandler errHandler)
	{
		// The file type filter and the top flag are cleared, so settings from an earlier call do
		// not carry over: all files of all levels are exported, the top included.
		m_externalFileTypeList = null;
		m_downloadTopFlag = true;
		return ExportCAD(hwecSession, altDao, exportCAD.getItemList(), subscribe, exportCAD.getMoreParameters(), user, password, errHandler);
	}

	/**
	 * Exports the files of the external file types (file extensions; all without a list) of the item
	 * revisions and of their structures (exportAndTransformToUDM), as {@link #previewCADComponent}; the
	 * top item revision's own files only with the download top flag.
	 */
	public PdmFileResultsCType ExportCAD(HWECSession hwecSession, AltairDAO altDao, ItemRevsCType itemRevs, boolean subscribe,
			List<Property> moreParameters, String user, String password, PDMConnErrorHandler errHandler)
	{
		PdmFileResultsCType results = new PdmFileResultsCType();
		// Each PDM session gets its own folder under the BOM output directory.
		String outputDir = ConfigReader.m_pdmBomOutputDir + File.separator
				+ GenericUtils.RetrieveUniqueSessionId(m_udmGenHelper.getHWECSessionManager().GetPDMSessionId(hwecSession));
		m_fileResults = results;
		m_downloadDir = outputDir;
		m_user = user;
		m_password = password;
		try
		{
			for (ItemRevCType itemRev : itemRevs.getItemRev())
			{
				m_udmGenHelper.initUDMCType();
				// The UDM is reset for each item revision, so each UDM file holds the structure of
				// one item revision only.
				if (addItemToUDM(hwecSession, altDao, itemRev.getItemUId(), ALL_LEVELS, true, errHandler) != null)
					addFileResult(results, writeUDM(outputDir, itemRev), errHandler);
				if (subscribe)
					getLatestRevisionObject(altDao, hwecSession, itemRev.getItemUId(), errHandler);
			}
		}
		finally
		{
			// The download fields are cleared even after an exception, so a later call lists or
			// ignores files instead of downloading into this directory. The user name and password
			// stay set.
			m_fileResults = null;
			m_downloadDir = null;
		}
		// Downloaded files and UDM files both count, so null means neither was produced.
		return results.getPdmFileResults().isEmpty() ? null : results;
	}

	/**
	 * Expands the BOM of each item revision into a UDM XML file "<item id>.xml" in the output directory.
	 *
	 * @param expFlag
	 *            "0" = all levels, else one level
	 * @return the file of each item revision, in order ("" where none was written)
	 */
	public ArrayList<String> ExpandBOM(HWECSession hwecSession, AltairDAO altDao, String outputDir, ItemRevsCType itemRevs,
			String expFlag, PDMConnErrorHandler errHandler) throws Exception
	{
		ArrayList<String> files = new ArrayList<String>();
		for (ItemRevCType itemRev : itemRevs.getItemRev())
		{
			m_udmGenHelper.initUDMCType();
			// No files are added here, so the UDM of ExpandBOM holds no representations.
			boolean expanded = addItemToUDM(hwecSession, altDao, itemRev.getItemUId(), expFlag.equals("0") ? ALL_LEVELS : 1, false, errHandler) != null;
			// The empty string keeps the list aligned by index with the item revisions.
			files.add(expanded ? writeUDM(outputDir, itemRev) : "");
		}
		return files;
	}

	/**
	 * Builds the UDM XML of the request's item revisions without CAD files (getUDMXMLWithoutCAD): their
	 * structures over all levels with the representations of the CAD files, which are listed in the
	 * response's file info for a later download and not downloaded.
	 */
	public <T> T callExportBOMWrapper(GetUDMXMLWithoutCAD request, Class<T> responseClass, UDMGenHelper udmGenHelper)
	{
		PDMConnErrorHandler errHandler = new PDMConnErrorHandler();
		T response = null;
		try
		{
			// responseClass needs a public no-argument constructor and must be both an
			// ExportGenericResponse and a GenericResponse, because of the casts below.
			response = responseClass.newInstance();
			HWECSessionManager sessionMgr = HWECBaseContextListener.GetAppSessionManager();
			HWECSession hwecSession = sessionMgr.HWECSessionLookup(request.getHwecSessionId());
			Object pdmSessionId = sessionMgr.GetPDMSessionId(hwecSession);
			Object connection = pdmSessionId == null ? null : sessionMgr.GetPDMConnectionId(pdmSessionId);
			// When the PDM connection is an AltairDAO, the JCA tasks are used; otherwise the DAO
			// is null and REST is used.
			AltairDAO altDao = connection instanceof AltairDAO ? (AltairDAO) connection : null;

			m_udmGenHelper = udmGenHelper;
			// Files are listed only when the response type has file info. Nothing on this path
			// sets the download directory, so files are listed and not downloaded.
			m_fileInfo = response instanceof GetUDMXMLWithoutCADResponse ? ((GetUDMXMLWithoutCADResponse) response).getFileInfo() : null;
			m_externalFileTypeList = null;
			m_downloadTopFlag = true;
			// The handler starts from OK, so the fault reports only errors of this call.
			errHandler.SetError(PDMConnErrorCodes.PDMCONN_OK);
			// There is no UDM reset here: all item revisions go into the single UDM of the given
			// helper. A failed item revision is left out, the loop goes on, and the fault carries
			// the handler's final state.
			for (ItemRevCType itemRev : request.getItemList().getItemRev())
				addItemToUDM(hwecSession, altDao, itemRev.getItemUId(), ALL_LEVELS, true, errHandler);
			((ExportGenericResponse) response).setUDM(udmGenHelper.getUDMCType());
			((GenericResponse) response).setFault(errHandler.PopulateFaultInfo(new FaultInfo()));
			return response;
		}
		catch (Exception e)
		{
			errHandler.ThrowError("Cannot build the UDM XML of the Windchill objects: " + e.getMessage());
			if (response != null)
				((GenericResponse) response).setFault(errHandler.PopulateFaultInfo(new FaultInfo()));
			return response;
		}
		finally
		{
			// The field is cleared even on failure, so a later call cannot add to this response's
			// file info.
			m_fileInfo = null;
		}
	}

	/**
	 * Uploads the request's file (moreParameters "filename") as content of its Windchill object (the
	 * first item revision's ufid); a content of the same file name is replaced.
	 *
	 * @return false on failure (details in the error handler)
	 */
	public boolean UploadFileToWindchill(AltairDAO altDao, HWECSession hwecSession, UploadFile uploadFile, PDMConnErrorHandler errHandler)
	{
		// Only the first item revision of the request is used.
		String ufid = uploadFile.getItemList().getItemRev().get(0).getItemUId();
		File file = new File(String.valueOf(GenericUtils.GetValueFromPropertyList(uploadFile.getMoreParameters(), "filename")));
		try
		{
			if (!file.isFile())
				throw new IOException("File " + file + " does not exist.");

			// Contents with the same file name are deleted first, so the upload replaces them
			// instead of adding a second content. A failure after the deletions leaves the object
			// without the replaced content.
			for (GenericBusinessObject content : listContents(hwecSession, altDao, ufid))
			{
				if (!file.getName().equals(content.getPropertyValue("fileName")))
					continue;
				if (altDao != null)
					altDao.HWDeleteContent(ufid, new String[] { content.getUfid() });
				else
					rest(hwecSession, PdmSysConfigReader.getInstance().getDeleteContentURLSuffix(),
							"contentHolderUfid=" + encodeUrlParameter(ufid) + "&ufids=" + encodeUrlParameter(content.getUfid()));
			}

			// The steps run in order: get the upload handle, PUT the bytes to its URL, then attach
			// the uploaded content to the object. The object gains the new content only at the
			// last step.
			ContentHandle handle = altDao != null ? altDao.HWGetUploadHandles(new String[] { file.getName() })[0]
					: toContentHandles(rest(hwecSession, PdmSysConfigReader.getInstance().getUploadHandlesURLSuffix(),
							"filenames=" + encodeUrlParameter(file.getName())))[0];
			ShibHttpClient ssoClient = ssoClient(hwecSession);
			if (ssoClient != null)
			{
				// a single sign-on session: through its ShibHttpClient, as the REST GETs
				HttpPut put = new HttpPut(handle.getUrl());
				put.setEntity(new FileEntity(file));
				HttpResponse response = ssoClient.execute(put);
				EntityUtils.consume(response.getEntity());
				// Any 2xx status counts as success.
				if (response.getStatusLine().getStatusCode() / 100 != 2)
					throw new IOException("Windchill server response: " + response.getStatusLine().getStatusCode() + " " + response.getStatusLine().getReasonPhrase());
			}
			else
			{
				// Without single sign-on, the PUT uses the session's own user name and password.
				HttpURLConnection conn = openContentConnection(handle.getUrl(), hwecSession.GetUsername(), hwecSession.GetPassword(), errHandler);
				conn.setRequestMethod("PUT");
				conn.setDoOutput(true);
				try (OutputStream out = conn.getOutputStream())
				{
					Files.copy(file.toPath(), out);
				}
				if (conn.getResponseCode() / 100 != 2)
					throw new IOException("Windchill server response: " + conn.getResponseCode() + " " + conn.getResponseMessage());
			}

			if (altDao != null)
				altDao.HWAddContent(ufid, "upload", handle.getUrl());
			else
				rest(hwecSession, PdmSysConfigReader.getInstance().getAddContentURLSuffix(),
						"contentHolderUfid=" + encodeUrlParameter(ufid) + "&method=upload&url=" + encodeUrlParameter(handle.getUrl()));
			logger.info("File " + file + " was added to Windchill object " + ufid + ".");
			return true;
		}
		catch (Exception e)
		{
			errHandler.ThrowError(PDMConnErrorCodes.PDMCONN_ERROR_UPLOAD_FILE, file.getName() + ": " + e.getMessage());
			return false;
		}
	}

	/**
	 * Writes the attributes ("name=value", joined by the delimiter) to the Windchill object
	 * (HWUpdateObject); failures go to the error handler.
	 */
	public void callUpdateObjectsWebject(HWECSession hwecSession, AltairDAO altDao, String ufid, String[] attributes, String delimiter,
			PDMConnErrorHandler errHandler)
	{
		String joined = String.join(delimiter, attributes);
		try
		{
			if (altDao != null)
				altDao.HWUpdateObject(ufid, joined);
			else
				rest(hwecSession, PdmSysConfigReader.getInstance().getUpdateObjectURLSuffix(),
						"object_ref=" + encodeUrlParameter(ufid) + "&attributes=" + encodeUrlParameter(joined));
		}
		catch (Exception e)
		{
			errHandler.SetError("Cannot update Windchill object " + ufid + ": " + e.getMessage());
			logger.error(errHandler.GetErrorMessage());
		}
	}

	/**
	 * Download handles of the contents.
	 *
	 * @return the handles, or null on failure (details in the error handler)
	 */
	public ContentHandle[] getDownloadHandles(AltairDAO altDao, HWECSession hwecSession, String[] ufids, PDMConnErrorHandler errHandler)
	{
		try
		{
			if (altDao != null)
				return altDao.HWGetDownloadHandles(ufids);
			return toContentHandles(rest(hwecSession, PdmSysConfigReader.getInstance().getDownloadHandlesURLSuffix(),
					"ufids=" + encodeUrlParameter(String.join(",", ufids))));
		}
		catch (Exception e)
		{
			errHandler.SetError("Cannot get the download handles of Windchill contents " + String.join(", ", ufids) + ": " + e.getMessage());
			logger.error(errHandler.GetErrorMessage());
			return null;
		}
	}

	/**
	 * Downloads the content to the target file: in a single sign-on session through the session's ShibHttpClient
	 * (as the REST GETs), else with the user's credentials.
	 *
	 * @return the written file, or null on failure (details in the error handler)
	 */
	public String streamAndUpdateOutput(HWECSession hwecSession, ContentHandle handle, String targetFile, String user, String password,
			PDMConnErrorHandler errHandler) throws IOException
	{
		boolean sso = ssoClient(hwecSession) != null;
		// In a single sign-on session no connection is opened here. openRestGet checks the status
		// itself, reports errors and returns null.
		HttpURLConnection conn = sso ? null : openContentConnection(handle.getUrl(), user, password, errHandler);
		try
		{
			if (!sso && conn.getResponseCode() != HttpURLConnection.HTTP_OK)
			{
				errHandler.SetError("Cannot download " + handle.getFileName() + ": Windchill server response: " + conn.getResponseCode() + " "
						+ conn.getResponseMessage());
				return null;
			}
			File target = new File(targetFile);
			GenericUtils.CreateDirectory(target.getAbsoluteFile().getParentFile(), false);
			try (InputStream in = sso ? openRestGet(hwecSession, handle.getUrl(), errHandler) : conn.getInputStream())
			{
				if (in == null)
					return null;
				// A content with the same file name in the same directory overwrites the file
				// written before it.
				Files.copy(in, target.toPath(), StandardCopyOption.REPLACE_EXISTING);
			}
			return target.getCanonicalPath();
		}
		finally
		{
			if (conn != null)
				conn.disconnect();
		}
	}

	/**
	 * The UDM content definition for a content definition type of wc_udm_config.xml.
	 *
	 * @return the content definition, "altWcSkip" for files to skip, the default one for none if
	 *         useDefault, else null
	 */
	public String getContentDefinition(UdmToUdmTranslator translator, String cdefType, String defaultCdef, boolean useDefault)
	{
		// Without a type, the result is the default content definition when useDefault is set, and
		// null otherwise.
		if (cdefType == null || cdefType.isEmpty())
			return useDefault ? translator.getNewCDefName(defaultCdef, null) : null;
		// The skip marker is matched without case and returned in the fixed spelling that callers
		// compare against.
		if (cdefType.equalsIgnoreCase(SKIP_CDEF))
			return SKIP_CDEF;
		return translator.getNewCDefName(cdefType, null);
	}

	///////////////////////////////////////////////////////////////////////////////////////////////////////////
	// UDM of a structure

	/**
	 * Expands the object over the levels, along the relations of its class in pdmsyscfg.xml.
	 *
	 * @return the object with its structure, or null (error set)
	 */
	private Element expandStructure(HWECSession hwecSession, AltairDAO altDao, String ufid, int levels, PDMConnErrorHandler errHandler)
	{
		// the class of the object itself: the class of the last query is not that of every object
		String className = getClassNameFromOBID(altDao, hwecSession, ufid, errHandler);
		// The configured query class is used only when the ufid names no class.
		LinkedList<String[]> relations = PdmSysConfigReader.getInstance().getWCRelClassesAndDirections(className != null ? className : m_queryClassName, true,
				errHandler);
		if (relations == null)
			return null;
		// collectImmediateElements reads these fields in recordExpansion and addNodeToUDM, so they
		// must be set here before either runs. The whole structure follows the relations of the
		// top object's class. Classes and directions are paired by index.
		m_relClasses = relations.get(0);
		m_directions = relations.get(1);

		String[] props = PdmSysConfigReader.WebjectsMapping.getAttributeArr(STRUCTURE_PROPS);
		Group group = altDao != null ? callExpandWebject(altDao, ufid, className, m_relClasses, m_directions, props, levels, errHandler)
				: callExpandWebject(hwecSession, ufid, className, m_relClasses, m_directions, props, levels, errHandler);
		// An empty group counts as a failed expansion. Element 0 is the expanded object.
		return group == null || group.getElementCount() == 0 ? null : group.getElementAt(0);
	}

	/**
	 * Adds the object with its structure to the UDM: a prototype part per object, an occurrence per use
	 * with the transform of its link, and with files the representation of each CAD file (downloaded
	 * into the download directory if one is set).
	 *
	 * @return the UDM id of the object, or null (error set) if it cannot be expanded
	 */
	private String addItemToUDM(HWECSession hwecSession, AltairDAO altDao, String ufid, int levels, boolean withFiles, PDMConnErrorHandler errHandler)
	{
		Element top = expandStructure(hwecSession, altDao, ufid, levels, errHandler);
		if (top == null)
		{
			errHandler.ThrowError("Cannot expand Windchill object " + ufid + ". " + errHandler.GetErrorMessage());
			return null;
		}
		m_protoIds = new HashSet<String>();
		m_occurrences = new HashMap<String, Integer>();
		String id = addNodeToUDM(hwecSession, altDao, top, null, null, withFiles, errHandler);
		m_udmGenHelper.AddRootToUDMCType(id + "_occurr_");
		return id;
	}

	private String addNodeToUDM(HWECSession hwecSession, AltairDAO altDao, Element element, String parentId, String linkSuffix,
			boolean withFiles, PDMConnErrorHandler errHandler)
	{
		String ufid = element.getValue("obid");
		String id = udmId(ufid);
		WCInstanceInfo instance = new WCInstanceInfo(ufid, errHandler);
		instance.setWindchillUtils(this);
		instance.setPartInstanceElement(element);

		Map<String, String> part = new HashMap<String, String>();
		part.put("externalID", ufid);
		part.put("PLMXML_OCCURRENCE_DISPLAY_NAME", instance.getOccurrenceDisplayName());
		part.put("PLMXML_UID", ufid);
		part.put("PLMXML_IS_PART_ITEM", Integer.toString(PDMConstants.UDM_ATTR_IS_PART.PART.ordinal()));
		// Only the first visit of an object adds its prototype, its attributes and its files.
		// Later uses of the same object add only an occurrence.
		if (m_protoIds.add(id))
		{
			Map<String, String> attributes = new LinkedHashMap<String, String>();
			for (String prop : PdmSysConfigReader.WebjectsMapping.getAttributeArr(STRUCTURE_PROPS))
			{
				if (getWindchillInstanceAttributeValue(element, prop) != null)
					attributes.put(m_configInfo != null ? m_configInfo.getUdmXmlAttributeName(prop) : prop, element.getValue(prop));
			}
			part.put("itemId", id + "_Proto");
			part.put("contentDefinitionType", "UDMPartProto");
			part.put("PLMXML_UID_MASTER", String.valueOf(element.getValue("masterReference")));
			m_udmGenHelper.WindchillAddPartToUDMCType(part, attributes, "PartCType", "Windchill prototype");
			if (withFiles)
				addRepresentations(hwecSession, altDao, ufid, id, parentId == null, errHandler);
		}

		// Occurrences are numbered per prototype in the order they are visited. The first use of
		// WTPart_4711 becomes "WTPart_4711_occurr_1" and the second becomes
		// "WTPart_4711_occurr_2".
		int occurrence = m_occurrences.merge(id, 1, Integer::sum);
		// The map is reused for the occurrence, so the entry that belongs only to the prototype
		// has to be removed.
		part.remove("PLMXML_UID_MASTER");
		part.put("itemId", id + "_occurr_" + occurrence);
		part.put("contentDefinitionType", "UDMPartProtoOcc");
		part.put("prototypeRefId", id + "_Proto");
		part.put("wcInstanceDisplayName", instance.getOccurrenceDisplayName());
		if (parentId != null)
		{
			String transform = element.getValue("transform");
			// The link suffix numbers the children of this parent ("_1", "_2", ...). Two uses of
			// the same child under one parent therefore get distinct relation ids, e.g.
			// "WTPart_1_Proto-WTPart_2_Proto_2".
			part.put("protoInstanceRefId", parentId + "_Proto-" + id + "_Proto" + linkSuffix);
			// The transform is passed as its whitespace-separated tokens, or as null when the link
			// has none.
			m_udmGenHelper.AddRelationToUDMCType(parentId + "_Proto", id + "_Proto", linkSuffix, "UDMPartProto", "UDMPartProto",
					transform == null || transform.trim().isEmpty() ? null : transform.trim().split("\\s+"), true);
		}
		m_udmGenHelper.WindchillAddPartToUDMCType(part, null, "PartCType", "Windchill occurrence");
		// The parent's counter still holds the number of the occurrence being visited, because its
		// children are added depth-first right after it. So the child occurrence hangs under
		// exactly that parent occurrence.
		if (parentId != null)
			m_udmGenHelper.AddRelationToUDMCType(parentId + "_occurr_" + m_occurrences.get(parentId), id + "_occurr_" + occurrence,
					"UDMPartProtoOcc", "UDMPartProtoOcc", false);

		int link = 0;
		for (Element child : collectImmediateElements(element, m_relClasses, m_directions))
			addNodeToUDM(hwecSession, altDao, child, id, "_" + (++link), withFiles, errHandler);
		return id;
	}

	/**
	 * Adds a representation with its data source file for each CAD file of the object (of the external
	 * file types if set); downloads the file or lists it in the file info.
	 */
	private void addRepresentations(HWECSession hwecSession, AltairDAO altDao, String ufid, String protoId, boolean top, PDMConnErrorHandler errHandler)
	{
		// With the download top flag off, only the top object's own files are left out; the rest
		// of the structure keeps its files.
		if (top && !m_downloadTopFlag)
			return;

		UdmToUdmTranslator translator = UdmToUdmTranslator.getInstance();
		for (GenericBusinessObject content : listCadContents(hwecSession, altDao, ufid, errHandler))
		{
			String fileName = content.getPropertyValue("fileName");
			String ext = GenericUtils.getFileExtension(fileName);
			// An absent or empty list of external file types lets every file through. Extensions
			// are compared without case.
			if (m_externalFileTypeList != null && !m_externalFileTypeList.isEmpty() && !containsIgnoreCase(m_externalFileTypeList, ext))
				continue;

			// The role and the extension are joined by a comma and lower-cased to form the key
			// looked up in wc_udm_config.xml.
			String key = (content.getPropertyValue("role") + "," + ext).toLowerCase();
			String reprCdef = getContentDefinition(translator, m_configInfo == null ? null : m_configInfo.getUDMReprCDefType(key), "UDMRepPartCad", true);
			String fileCdef = getContentDefinition(translator, m_configInfo == null ? null : m_configInfo.getUDMFileCDefType(key), "UDMDSFileGeneral", true);
			// A file that either content definition skips gets no representation and is not
			// downloaded.
			if (reprCdef.equals(SKIP_CDEF) || fileCdef.equals(SKIP_CDEF))
				continue;

			String filePath = fileName;
			if (m_downloadDir != null)
			{
				// When a download fails, the file is left out of the UDM and the loop goes on. The
				// error stays in the handler.
				filePath = downloadContent(hwecSession, altDao, content, errHandler);
				if (filePath == null)
					continue;
				addFileResult(m_fileResults, filePath, errHandler);
			}
			if (m_fileInfo != null)
			{
				NamedRefInfoCType info = new NamedRefInfoCType();
				info.setNamedRefUID(content.getUfid());
				info.setFileName(fileName);
				info.setNamedRefType(ext);
				info.setDatasetRefType(content.getPropertyValue("role"));
				info.setIsDownloadStarted(false);
				info.setIsDownloadCompleted(false);
				m_fileInfo.add(info);
			}

			String reprId = udmId(content.getUfid());
			Map<String, String> part = new HashMap<String, String>();
			part.put("itemId", reprId);
			part.put("contentDefinitionType", reprCdef);
			part.put("externalID", content.getUfid());
			part.put("PLMXML_OCCURRENCE_DISPLAY_NAME", fileName);
			part.put("PLMXML_UID", content.getUfid());
			part.put("PLMXML_IS_PART_ITEM", Integer.toString(PDMConstants.UDM_ATTR_IS_PART.DATASET.ordinal()));
			m_udmGenHelper.WindchillAddPartToUDMCType(part, null, "RepresentationPartCType", "Windchill representation");
			m_udmGenHelper.AddRelationToUDMCType(protoId + "_Proto", reprId, "UDMPartProto", reprCdef, true);

			// The part map is reused for the data source file with its own id, content definition
			// and part kind. The other entries carry over.
			part.put("itemId", reprId + "_EXTFILE");
			part.put("contentDefinitionType", fileCdef);
			part.put("PLMXML_IS_PART_ITEM", Integer.toString(PDMConstants.UDM_ATTR_IS_PART.EXTERNALFILE.ordinal()));
			m_udmGenHelper.WindchillAddPartToUDMCType(part, null, "DataSourceFileCType", "Windchill data source file");
			m_udmGenHelper.AddRelationToUDMCType(reprId, reprId + "_EXTFILE", reprCdef, fileCdef, true);
			// The data source points to the downloaded file's name when a download directory is
			// set, and to the content's own file name otherwise.
			m_udmGenHelper.AddReprRelationToUDMCType(reprId + "_EXTFILE", new File(filePath).getName());
		}
	}

	/**
	 * The contents of the object's CAD documents: its own for a CAD document, those of the CAD
	 * documents that build it for a part; empty on errors (logged).
	 */
	private List<GenericBusinessObject> listCadContents(HWECSession hwecSession, AltairDAO altDao, String ufid, PDMConnErrorHandler errHandler)
	{
		List<GenericBusinessObject> contents = new ArrayList<GenericBusinessObject>();
		try
		{
			String className = getClassNameFromOBID(altDao, hwecSession, ufid, errHandler);
			List<String> holders = new ArrayList<String>();
			// A part holds no CAD files itself; its contents are those of the CAD documents
			// returned for it. Only this exact class name is treated as a part.
			if ("wt.part.WTPart".equals(className))
			{
				GenericBusinessObject[] cadDocs = altDao != null ? altDao.HWGetWTPartCad(className, ufid)
						: rest(hwecSession, PdmSysConfigReader.getInstance().getWTPartCadURLSuffix(), "typeIdentifier=" + className + "&obid=" + encodeUrlParameter(ufid));
				for (GenericBusinessObject cadDoc : cadDocs)
					holders.add(cadDoc.getUfid());
			}
			else
			{
				holders.add(ufid);
			}
			for (String holder : holders)
				contents.addAll(listContents(hwecSession, altDao, holder));
		}
		catch (Exception e)
		{
			// An error after some holders were read leaves the contents found so far in the list.
			logger.error("Cannot list the CAD files of Windchill object " + ufid + ": " + e.getMessage());
		}
		return contents;
	}

	private List<GenericBusinessObject> listContents(HWECSession hwecSession, AltairDAO altDao, String holderUfid) throws Exception
	{
		String[] props = PdmSysConfigReader.WebjectsMapping.getAttributeArr(new String[] { "fileName", "role" });
		GenericBusinessObject[] contents = altDao != null ? altDao.HWListContent(holderUfid, props, "false")
				: rest(hwecSession, PdmSysConfigReader.getInstance().getListContentURLSuffix(),
						"holderUfid=" + encodeUrlParameter(holderUfid) + "&propertyNames=" + String.join(",", props) + "&isGeneric=false");
		return Arrays.asList(contents);
	}

	/**
	 * Downloads the content into the download directory.
	 *
	 * @return the downloaded file, or null (error set)
	 */
	private String downloadContent(HWECSession hwecSession, AltairDAO altDao, GenericBusinessObject content, PDMConnErrorHandler errHandler)
	{
		ContentHandle[] handles = getDownloadHandles(altDao, hwecSession, new String[] { content.getUfid() }, errHandler);
		if (handles == null || handles.length == 0)
			return null;
		try
		{
			// The target is the download directory plus the content's file name.
			return streamAndUpdateOutput(hwecSession, handles[0], m_downloadDir + File.separator + content.getPropertyValue("fileName"), m_user, m_password,
					errHandler);
		}
		catch (IOException e)
		{
			errHandler.SetError("Cannot download " + content.getPropertyValue("fileName") + ": " + e.getMessage());
			logger.error(errHandler.GetErrorMessage());
			return null;
		}
	}

	/**
	 * Writes the UDM to "<item id>.xml" in the directory.
	 *
	 * @return the written file, or "" (error set) if it cannot be written
	 */
	private String writeUDM(String outputDir, ItemRevCType itemRev)
	{
		// The name is the trimmed item id with path separators replaced, e.g. "A/B" gives
		// "A_B.xml", so the file stays inside the output directory. Without an item id, the UDM id
		// of the ufid is used. An existing file is overwritten.
		String name = (itemRev.getItemId() != null ? itemRev.getItemId().trim() : udmId(itemRev.getItemUId())).replace(File.separatorChar, '_').replace('/', '_');
		try
		{
			GenericUtils.CreateDirectory(new File(outputDir), false);
			File file = new File(outputDir, name + ".xml");
			try (FileOutputStream out = new FileOutputStream(file))
			{
				m_udmGenHelper.MarshalToXml(m_udmGenHelper.getUDMCType(), out);
			}
			return file.getCanonicalPath();
		}
		catch (Exception e)
		{
			logger.error("Cannot write the UDM XML of " + name + " to " + outputDir + ": " + e.getMessage());
			// Failure returns "" instead of throwing, and addFileResult skips "".
			return "";
		}
	}

	private void addFileResult(PdmFileResultsCType results, String filePath, PDMConnErrorHandler errHandler)
	{
		if (filePath.isEmpty())
			return;
		try
		{
			PdmFileResultCType result = new PdmFileResultCType();
			result.setFileName(new File(filePath).getName());
			result.setUrlPath(GenericUtils.GenerateValidURL(filePath, m_operationMode));
			results.getPdmFileResults().add(result);
		}
		catch (Exception e)
		{
			errHandler.SetError("Cannot make a URL of " + filePath + ": " + e.getMessage());
		}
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
		// The suffix is appended as it is, so it must supply any separator that the host URL
		// lacks.
		return PDMConnConfigReader.getInstance().GetPDMHostURL(hwecSession.getPdmRepositoryName()) + suffix;
	}

	/**
	 * Calls the REST task of the suffix with the query parameters.
	 *
	 * @return the objects of the reply
	 * @throws Exception
	 *             the server's error or that of a missing suffix
	 */
	private GenericBusinessObject[] rest(HWECSession hwecSession, String suffixName, String query) throws Exception
	{
		// A handler of its own leaves the caller's handler untouched, and its message becomes the
		// message of the exception.
		PDMConnErrorHandler errHandler = new PDMConnErrorHandler();
		String url = getRestUrl(hwecSession, suffixName, errHandler);
		GenericBusinessObject[] gbos = url == null ? null : callRestReturnGBOArray(hwecSession, url + "?" + query, errHandler);
		if (gbos == null)
			throw new Exception(errHandler.GetErrorMessage());
		return gbos;
	}

	private static ContentHandle[] toContentHandles(GenericBusinessObject[] gbos)
	{
		ContentHandle[] handles = new ContentHandle[gbos.length];
		for (int i = 0; i < gbos.length; i++)
		{
			handles[i] = new ContentHandle();
			handles[i].setUfid(gbos[i].getUfid());
			handles[i].setFileName(gbos[i].getPropertyValue("fileName"));
			handles[i].setUrl(gbos[i].getPropertyValue("url"));
		}
		return handles;
	}

	/** A connection to a content URL of the Windchill host with the user's credentials. */
	private static HttpURLConnection openContentConnection(String url, String user, String password, PDMConnErrorHandler errHandler) throws IOException
	{
		HttpURLConnection conn = new HttpConnection().getHttpConnection(url);
		// The header carries Basic authentication of "user:password".
		conn.setRequestProperty("Authorization", "Basic " + GenericUtils.encodeToString(user + ":" + password, errHandler));
		conn.setUseCaches(false);
		return conn;
	}

	/** UDM id of a Windchill object, e.g. "WTPart_4711" for "OR:wt.part.WTPart:4711". */
	private static String udmId(String ufid)
	{
		// Example: "OR:wt.part.WTPart:4711" first loses the upper-case prefix "OR:", then
		// everything up to the last dot ("wt.part."), and ':' becomes '_', which gives
		// "WTPart_4711". The second step is greedy, so a dot later in the ufid moves the cut to
		// that dot.
		return ufid.replaceFirst("^[A-Z]+:", "").replaceFirst("^.*\\.", "").replaceAll("[^A-Za-z0-9_.-]", "_");
	}

	private static boolean containsIgnoreCase(List<String> values, String value)
	{
		for (String each : values)
		{
			if (each.equalsIgnoreCase(value))
				return true;
		}
		return false;
	}

	/** "&name=value" for each value (URL-encoded). */
	private static String listParameter(String name, String[] values)
	{
		StringBuilder parameter = new StringBuilder();
		// Each value adds one repeated parameter, e.g. {"a","b"} gives "&clsname=a&clsname=b";
		// null gives "".
		for (String value : values == null ? new String[0] : values)
			parameter.append('&').append(name).append('=').append(encodeUrlParameter(value));
		return parameter.toString();
	}

	private static String encodeUrlParameter(String value)
	{
		try
		{
			// Java always supports UTF-8, so the catch is never reached. URLEncoder turns spaces
			// into '+'.
			return URLEncoder.encode(value, "UTF-8");
		}
		catch (UnsupportedEncodingException e)
		{
			throw new IllegalStateException(e);
		}
	}
}
