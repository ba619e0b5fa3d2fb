/*
 * Converts one external-file element of a PLMXML stream, read with StAX, into a
 * DataSourceFileCType entry registered in the MapManager. parse reads id, name, locationRef and
 * format from the opening tag and resolves the content definition type and file type through the
 * config reader and UdmToUdmTranslator. It then pulls further events up to the configured closing
 * tag, collecting ApplicationRef values, and builds the file record, its child reference and its
 * file list. If a dataset already refers to this file id, parse also updates that dataset's child
 * entry, order index and display name. The fileAttrs field is replaced on each parse call, and
 * every method is synchronized, so calls on one instance run one at a time.
 */
package com.lanveto.hwec.plmxml;

import com.lanveto.hwec.common.GenericUtils;
import com.lanveto.hwec.common.MarshalXmlEventToFile;
import com.lanveto.hwec.common.PDMConnErrorHandler;
import com.lanveto.hwec.common.PDMConstants;
import com.lanveto.hwec.common.UdmToUdmTranslator;
import com.lanveto.hwec.config.PLMXMLUDMConfigReader;
import com.lanveto.hwec.config.PdmSysConfigReader;
import com.lanveto.hwec.plmxml.map.MapManager;
import com.lanveto.udm.schema.udm2.AbstractBaseEntity;
import com.lanveto.udm.schema.udm2.ChildCType;
import com.lanveto.udm.schema.udm2.DataSourceFileCType;
import com.lanveto.udm.schema.udm2.FileCType;
import com.lanveto.udm.schema.udm2.ItemCType;

import java.io.File;
import java.util.Iterator;

import javax.xml.stream.XMLEventReader;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.events.Attribute;
import javax.xml.stream.events.EndElement;
import javax.xml.stream.events.StartElement;
import javax.xml.stream.events.XMLEvent;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ExternalFileParser extends PDMConstants implements ComponentParser
{

	static Logger logger = LogManager.getLogger("com.lanveto.hwec.plmxml");
	/**
	 * Attribute bag for the file being parsed; it is reset at the start of each parse call and
	 * finally attached to the produced DataSourceFileCType.
	 */
	private AbstractBaseEntity.Attributes fileAttrs = null;

	/**
	 * Returns false, after reporting through connErrorHandler, when the configuration or the
	 * translator is unavailable, or in strict mode when the format has no content definition type.
	 * Returns true otherwise, including when a file is skipped. Events are consumed up to the end
	 * tag configured for this parser, so the caller resumes after the element.
	 */
	public synchronized boolean parse(XMLEventReader eventReader, XMLEvent event, StartElement startElement, MapManager map, PLMXMLUDMConfigReader udmMapper, MarshalXmlEventToFile marshall, PDMConnErrorHandler connErrorHandler) throws XMLStreamException
	{
		logger.debug("Entering ExternalFileParser");

		String fileType = null;
		String contentDefType = null;
		Iterator<?> it;
		String fileId = null;
		String fileName = null;
		String fileFormat = null;
		// Accumulates key=value pairs, each value wrapped in the stored-value delimiter and each
		// pair ending in ';', e.g. id='f1';name='a.txt'; with the default quote delimiter.
		String externalFileString = "";
		String pdmSystemVersion = PLMXMLUDMConfigReader.GetPDMSystemVersion();
		if (pdmSystemVersion == null)
		{
			connErrorHandler.ThrowError("Cannot get PDM System version from configuration file.");

			return false;
		}

		fileAttrs = new AbstractBaseEntity.Attributes();

		String attributeDelimiter = PLMXMLUDMConfigReader.GetUdmxmlStoredValueDelimiter();
		if (attributeDelimiter == null)
			attributeDelimiter = "'"; // default delimiter character
		logger.debug("UDM stored value delimiter: " + attributeDelimiter);

		UdmToUdmTranslator tran = UdmToUdmTranslator.getInstance();
		if (tran == null)
		{
			connErrorHandler.ThrowError("Cannot get UDMv1-UDMv2 translation instance.");

			return false;
		}

		// Attributes are matched by local name; any that are absent leave their variable null.
		for (it = startElement.getAttributes(); it.hasNext(); )
		{
			Attribute att = (Attribute)it.next();

			if (att.getName().getLocalPart().equals("id"))
			{
				fileId = att.getValue();

				externalFileString += "id=" + attributeDelimiter + fileId + attributeDelimiter + ";";
			}
			if (att.getName().getLocalPart().equals("name"))
			{
				fileName = att.getValue();

				externalFileString += "name=" + attributeDelimiter + fileName + attributeDelimiter + ";";
			}
			if (att.getName().getLocalPart().equals("locationRef"))
			{
				String temp = att.getValue();
				logger.debug("External file location: " + temp);

				// URL decoding would read a literal '+' as a space, so it is escaped first; e.g.
				// a+b.xml becomes a%2Bb.xml and decodes back to a+b.xml.
				String encodedFileLocation = temp.replace("+", "%2B");
				if (!encodedFileLocation.equalsIgnoreCase(temp))
					logger.info("External file \"location\" value " + temp + " was replaced with " + encodedFileLocation + " to ensure proper decoding.");

				fileType = GenericUtils.DecodeUrl(encodedFileLocation);
			}
			if (att.getName().getLocalPart().equals("format"))
			{
				fileFormat = att.getValue();
				// The format is looked up under the key "ExternalFile,<format>", the same key used
				// below for the element type.
				contentDefType = udmMapper.GetUDMContentDefType("ExternalFile" + "," + fileFormat);
			}
		}

		// The v1 content definition name is translated to its v2 name; a null result means the
		// format has no mapping.
		String udmContentDefType = tran.getNewCDefName(contentDefType, null);
		if (udmContentDefType == null)
		{
		     if (!PlmxmlToUdm.m_outputallreps)   // unknown formats are skipped unless all reps are output
		     {
		     
				if (udmMapper.GetUdmxmlTranslationMode().compareTo(udmMapper.GetStrictMode()) == 0)   // strict mode -> fail on unsupported file format
		        {
					connErrorHandler.ThrowError("Cannot get content definition type for ExternalFile...file format: " + fileFormat);
					return false;
		        }
			 // relaxed mode
		
				if ( MapManager.childLookupByRefIdAndRemoveEntry(fileId, "dataset-externalfile") )
					MapManager.removeChildReference(fileId);
			
				// Returning true lets the caller carry on with the rest of the document while this
				// file produces no output.
				logger.warn("Skipping unknown file format: " + fileFormat);
				return true;
		     }
		     
		  // Need to add REP, so treat as default if necessary
		     udmContentDefType = tran.getNewCDefName("UDMDSFileGeneral", null);
		     logger.debug("All reps will be outputted, switch to default content definition type: " + udmContentDefType);
		}

		// When no element type is configured, all-reps mode falls back to "binary" and otherwise
		// the upper-cased format is used, e.g. format "jt" gives "JT". A configured value is
		// translated to its v2 name instead.
		String udmFileType = udmMapper.GetUDMElementType("ExternalFile" + "," + fileFormat);

		if (udmFileType == null || udmFileType.length() == 0)
		{
		     if (PlmxmlToUdm.m_outputallreps)
		     {
		    	 udmFileType = "binary";
		    	 logger.debug("All reps will be outputted, switch to default file type: " + udmFileType);
		     }
		     else
		    	 udmFileType = fileFormat.toUpperCase();
		     
		}
		else
			udmFileType = tran.getNewFileTypeName(udmFileType);

		// Reads the child events of the external-file element. Only ApplicationRef start tags
		// contribute data, and the loop stops at the first end tag that PdmSysConfigReader maps to
		// this parser class, or when the stream runs out.
		while (eventReader.hasNext())
		{
			event = eventReader.nextEvent();

			if (event.isStartElement())
			{
				startElement = event.asStartElement();

				if (event.asStartElement().getName().getLocalPart().equals("ApplicationRef"))
				{
					it = startElement.getAttributes();

					while (it.hasNext())
					{
						Attribute a = (Attribute)it.next();

						// ApplicationRef attributes are compared by the full QName string rather
						// than the local part, so a namespaced attribute would not match.
						if (a.getName().toString().equals("application"))
							externalFileString += "application=" + attributeDelimiter + a.getValue() + attributeDelimiter + ";";

						if (a.getName().toString().equals("label"))
						{
							externalFileString += "label=" + attributeDelimiter + a.getValue() + attributeDelimiter + ";";

							// label is also stored as PLMXML_UID_MASTER and version as PLMXML_UID;
							// each ApplicationRef element repeats these calls.
							map.AddAttributeToUDMAttributesElement(fileAttrs, "PLMXML_UID_MASTER", null, a.getValue(), "string");
						}

						if (a.getName().toString().equals("version"))
						{
							externalFileString += "version=" + attributeDelimiter + a.getValue() + attributeDelimiter + ";";

							map.AddAttributeToUDMAttributesElement(fileAttrs, "PLMXML_UID", null, a.getValue(), "string");
						}
					}
				}

			}

			if (event.isEndElement())
			{
				EndElement endElement = event.asEndElement();

				if (PdmSysConfigReader.getInstance().isPlmxmlTag4Parser(this.getClass().getSimpleName(), endElement.getName().getLocalPart()))
					break;
			}
		}

		DataSourceFileCType udmFile = new DataSourceFileCType();

		// The PLMXML id serves as both the entity id and the external id, and the PDM system
		// version read at the start names the external system.
		udmFile.setId(fileId);
		udmFile.setContentDefinitionType(udmContentDefType);
		udmFile.setExternalID(fileId);
		udmFile.setExternalSystem(pdmSystemVersion);

		String displayName = getDisplayName(fileType);

		// Debug mode takes precedence over isSm mode; if neither is set, no display name is given.
		if (GenericUtils.isDebug())
			udmFile.setDisplayName(fileId); /* in debug mode the ext file is tagged with its fileId */
		else if (GenericUtils.isSm())
			udmFile.setDisplayName(displayName);

		logger.debug("Repr part id: " + fileId);

		map.AddAttributeToUDMAttributesElement(fileAttrs, "PLMXML_OCCURRENCE_DISPLAY_NAME", null, fileName, "string");
		// The entity kind is stored as the decimal ordinal of the EXTERNALFILE constant, so
		// reordering that enum would change the stored value.
		map.AddAttributeToUDMAttributesElement(fileAttrs, "PLMXML_IS_PART_ITEM", null, Integer.toString(UDM_ATTR_IS_PART.EXTERNALFILE.ordinal()), "string");
		// The trailing ';' of the last pair is dropped, so id='f1';name='a.txt'; is stored as
		// id='f1';name='a.txt'. Nothing is stored if no pair was collected.
		if (externalFileString != null && externalFileString.length() > 0 && externalFileString.endsWith(";"))
		{
			externalFileString = externalFileString.substring(0, externalFileString.length() - 1);
			externalFileString = externalFileString.trim();

			map.AddAttributeToUDMAttributesElement(fileAttrs, "PLMXML_EXTERNALFILE_STRING", null, externalFileString, "string");
		}

		udmFile.setAttributes(fileAttrs);

		ChildCType child = null;
		// Reuses a child already registered for this id, so that holders of it see the new content
		// definition type; otherwise a fresh one with flags 0 is created. Either way it is stored
		// back under fileId.
		if (map.getDataSetExtFileRelMap().containsKey(fileId))
		{
			child = map.getDataSetExtFileRelMap().get(fileId);
		}

		if (child == null)
		{
			child = new ChildCType();

			child.setRefId(fileId);
			child.setChildFlags(0);
		}

		child.setContentDefinitionType(udmContentDefType);
		child.setGroupName("");

		map.setDataSetExtFileRelMap(fileId, child);

		ItemCType.Files udmFiles = new ItemCType.Files();
		FileCType udmFileTmp = new FileCType();
		// The decoded location serves as the file path, and its last path segment as the base
		// name.
		udmFileTmp.setBaseFileName((new File(fileType)).getName());
		udmFileTmp.setFilePath(fileType);
		udmFileTmp.setFileType(udmFileType);

		udmFileTmp.setAbsoluteWorkSpaceFolderPath(GenericUtils.stripLastCharactersFromString("/" + fileId, ":0"));

		udmFiles.getFile().add(udmFileTmp);

		
		if (udmFiles != null && udmFiles.getFile().size() > 0)
			udmFile.setFiles(udmFiles);

		// Registers the file record under its id in the item map.
		map.setItemCTypeMap(udmFile.getId(), udmFile);

		// If a dataset already refers to this file id, the links created for it earlier are
		// updated. The file's child entry gets the content definition type, and the dataset's
		// child in the part-dataset map gets an order index computed from the file type. In isSm
		// mode the representation part also takes this file's display name.
		String repId = map.LookupDataSetByExternalFileId(fileId);
		if (repId != null)
		{
			ChildCType extFileChild = map.childLookupByRefId(fileId, map.getDataSetExtFileRelMap());
			if (extFileChild != null)
				extFileChild.setContentDefinitionType(udmContentDefType);

			ChildCType dataSetChild = map.childLookupByRefId(repId, map.getPartDSetRelMap());
			if (dataSetChild != null)
			{
				dataSetChild.setOrderIndex(MapManager.getFailingOrder(udmFileType, dataSetChild.getRefId()));

			}


			/* update the display name of the repr part */
			if (GenericUtils.isSm())
			{
				ItemCType reprPartFromDataSet = map.getReprPartFromDataSet(repId);
				if (reprPartFromDataSet != null)
				{
					reprPartFromDataSet.setDisplayName(displayName);
				}
			}
		}

		logger.debug("Exiting ExternalFileParser");

		return true;
	}

	/**
	 * Takes the last path segment and, if it contains "_xml" (any case) after the first character,
	 * cuts the name there and keeps the extension after the last dot. E.g. model_xml.jt becomes
	 * model.jt and part_XML becomes part; names without "_xml", or starting with it, come back
	 * unchanged.
	 */
	private synchronized String getDisplayName(String filePath)
	{
		String ret = (new File(filePath)).getName();

		int idx = ret.toLowerCase().lastIndexOf("_xml");
		if (idx > 0)
		{
			int dotIdx = ret.lastIndexOf(".");
			if (dotIdx > 0)
				ret = ret.substring(0, idx) + "." + ret.substring(dotIdx + 1);
			else
				ret = ret.substring(0, idx);
		}

		return ret;
	}

	/**
	 * Returns true without reading anything, because parse itself reads up to the element's
	 * closing tag.
	 */
	public synchronized boolean parseEndElement(XMLEventReader eventReader, XMLEvent event, EndElement endElement, MapManager map, PLMXMLUDMConfigReader udmMapper, MarshalXmlEventToFile marshall, PDMConnErrorHandler connErrorHandler) throws XMLStreamException
	{
		return true;
	}
}
