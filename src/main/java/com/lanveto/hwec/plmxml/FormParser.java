/*
 * Turns a PLMXML form element into attribute records. parse reads the form's id, name and subType,
 * then walks child events until the end tag configured for this parser, turning each UserValue
 * into one typed AttributeCType and gathering ApplicationRef values. It adds two summary
 * attributes, PLMXML_FORM_<id> and PLMXML_FORM_<id>_attributes, and stores the set in the
 * MapManager under the form id. When a prototype part refers to this form, parse attaches the set
 * to that part and may add a PLMXML_ASSOC_FORM_<attachmentId> attribute. The subType used for
 * attribute-name mapping comes from that part, so it is only found when the part was registered
 * before the form is parsed.
 */
package com.lanveto.hwec.plmxml;

import com.lanveto.hwec.common.MarshalXmlEventToFile;
import com.lanveto.hwec.common.PDMConnErrorHandler;
import com.lanveto.hwec.common.PDMConstants;
import com.lanveto.hwec.common.UDMGenHelper;
import com.lanveto.hwec.config.PLMXMLUDMConfigReader;
import com.lanveto.hwec.config.PdmSysConfigReader;
import com.lanveto.hwec.plmxml.map.MapManager;
import com.lanveto.udm.schema.udm2.AbstractBaseEntity;
import com.lanveto.udm.schema.udm2.AttribSType;
import com.lanveto.udm.schema.udm2.AttributeCType;
import com.lanveto.udm.schema.udm2.PartCType;

import java.util.Iterator;

import javax.xml.stream.XMLEventReader;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.events.Attribute;
import javax.xml.stream.events.EndElement;
import javax.xml.stream.events.StartElement;
import javax.xml.stream.events.XMLEvent;

import org.apache.commons.lang.math.NumberUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class FormParser extends PDMConstants implements ComponentParser
{

	static Logger logger = LogManager.getLogger("com.lanveto.hwec.plmxml");

	/**
	 * Returns false only when the attribute delimiter is missing from the configuration; otherwise
	 * it returns true after consuming events up to the form's closing tag.
	 */
	public synchronized boolean parse(XMLEventReader eventReader, XMLEvent event, StartElement startElement, MapManager map, PLMXMLUDMConfigReader udmMapper, MarshalXmlEventToFile marshall, PDMConnErrorHandler connErrorHandler) throws XMLStreamException
	{
		logger.debug("Entering FormParser");
		// Attribute being built for the current UserValue; it is replaced at each UserValue start
		// tag and completed at the matching end tag.
		AttributeCType attrVal = new AttributeCType();
		AbstractBaseEntity.Attributes attributes = new AbstractBaseEntity.Attributes();

		String formRefId = null;
		String string = null;
		String itemKey = null;
		int attrIndex = 0;
		// Collects the values of Item elements inside a UserValue, each followed by the attribute
		// delimiter, and is reset after each UserValue.
		String formAttribValue = new String();
		// plmxmlFormEssential gathers key='value'; pairs for the form, and plmxmlFormAttributes
		// gathers the ';'-separated names of its UserValue attributes.
		String plmxmlFormEssential = "";
		String plmxmlFormAttributes = "";
		String subType = null;

		// The attribute delimiter is required, unlike the stored-value delimiter below, which
		// falls back to a single quote.
		String attributeDelimiter = PLMXMLUDMConfigReader.GetUdmxmlAttribDelimiter();
		if (attributeDelimiter == null)
		{
			connErrorHandler.ThrowError("Cannot get UDM Attribute delimiter from configuration file.");
			return false;
		}
		logger.debug("UDM Attribute delimiter: " + attributeDelimiter);

		String storedValueDelimiter = PLMXMLUDMConfigReader.GetUdmxmlStoredValueDelimiter();
		if (storedValueDelimiter == null)
			storedValueDelimiter = "'"; // default delimiter character
		logger.debug("UDM stored value delimiter: " + storedValueDelimiter);

		Iterator<?> it = startElement.getAttributes();

		while (it.hasNext())
		{
			Attribute a = (Attribute)it.next();

			if (a.getName().getLocalPart().equals("id"))
			{
				plmxmlFormEssential = plmxmlFormEssential + "id=" + storedValueDelimiter + a.getValue() + storedValueDelimiter + ";";
				formRefId = a.getValue();

				// subType is taken from the owning part, not from the form's own subType
				// attribute, and stays null when no part refers to this form yet.
				PartCType formParentPart = map.getPrototypePartByFormRefId(formRefId);

				PLMXMLPart audiencePart = null;
				if (formParentPart != null && (audiencePart = map.getPLMXMLPart(formParentPart.getId())) != null)
				{
					subType = audiencePart.getSubType();
				}
			}

			if (a.getName().getLocalPart().equals("name"))
				plmxmlFormEssential = plmxmlFormEssential + "name=" + storedValueDelimiter + a.getValue() + storedValueDelimiter + ";";

			if (a.getName().getLocalPart().equals("subType"))
				plmxmlFormEssential = plmxmlFormEssential + "subType=" + storedValueDelimiter + a.getValue() + storedValueDelimiter + ";";
		}
		logger.debug("Parsing ApplicationRefs and UserValue elements");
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

						if (a.getName().toString().equals("application"))
							plmxmlFormEssential = plmxmlFormEssential + "application=" + storedValueDelimiter + a.getValue() + storedValueDelimiter + ";";

						if (a.getName().toString().equals("label"))
							plmxmlFormEssential = plmxmlFormEssential + "label=" + storedValueDelimiter + a.getValue() + storedValueDelimiter + ";";

						if (a.getName().toString().equals("version"))
							plmxmlFormEssential = plmxmlFormEssential + "version=" + storedValueDelimiter + a.getValue() + storedValueDelimiter + ";";
					}
					logger.debug("plmxmlFormEssential: " + plmxmlFormEssential);
				}

				if (event.asStartElement().getName().getLocalPart().equals("UserValue"))
				{
					it = startElement.getAttributes();
					attrVal = new AttributeCType();

					attrVal.setType(AttribSType.STRING);

					while (it.hasNext())
					{
						Attribute a = (Attribute)it.next();
						String tempAttribName;

						if (a.getName().toString().equals("title"))
						{
							// The title is mapped to a UDM attribute name for the part's subType;
							// without a mapping the title itself is used, and either name is
							// appended to the attribute list.
							tempAttribName = PLMXMLUDMConfigReader.getInstance().GetUDMEntityAttrib(a.getValue(), subType);

							if (tempAttribName == null)
							{
								tempAttribName = a.getValue();
							}

							attrVal.setName(tempAttribName);
							plmxmlFormAttributes = plmxmlFormAttributes + tempAttribName + ";";
						}

						if (a.getName().toString().equals("type"))
						{
							// The type is mapped the same way, falling back to the raw PLMXML
							// type.
							String tempAttribType = udmMapper.GetUDMDataType(a.getValue());

							if (tempAttribType == null)
							{
								tempAttribType = a.getValue();
							}

							map.SetUDMAttributeType(attrVal, tempAttribType);
						}

						if (a.getName().toString().equals("value"))
						{
							// The value attribute gives the content directly; setValueutf8
							// additionally carries it when it contains non-ASCII characters.
							attrVal.setContent(a.getValue().trim());
							if (UDMGenHelper.isNonASCIIChar(a.getValue().trim()))
								attrVal.setValueutf8(a.getValue().trim());
						}
					}
				}
				if (event.asStartElement().getName().getLocalPart().equals("Item"))
				{
					it = startElement.getAttributes();
					while (it.hasNext())
					{
						Attribute a = (Attribute)it.next();

						if (a.getName().toString().equals("value"))
						{
							// List-valued UserValues carry their values as Item children; e.g.
							// items a and b with delimiter ',' give "a,b,", whose trailing
							// delimiter is removed at the end tag.
							formAttribValue = formAttribValue + a.getValue() + attributeDelimiter;
						}
					}
				}
			}
			if (event.isEndElement())
			{
				EndElement endElement = event.asEndElement();
				if (endElement.getName().getLocalPart().equals("UserValue"))
				{
					// Item values, when present, replace any content set from the value attribute.
					if (formAttribValue != null && formAttribValue.length() > 0)
					{
						if (formAttribValue.length() > 0 && formAttribValue.endsWith(attributeDelimiter))
						{
							int attribDelimiterLength = attributeDelimiter.length();
							formAttribValue = formAttribValue.substring(0, formAttribValue.length() - attribDelimiterLength);
							logger.debug("Attribute value: " + formAttribValue);
						}

						attrVal.setContent(formAttribValue.trim());
						if (UDMGenHelper.isNonASCIIChar(formAttribValue.trim()))
							attrVal.setValueutf8(formAttribValue.trim());
					}

					// A type configured for the final attribute name overrides the type taken from
					// the type attribute.
					String tempAttribType = PLMXMLUDMConfigReader.getInstance().GetUDMAttribType(attrVal.getName());
					if (tempAttribType != null)
					{
						map.SetUDMAttributeType(attrVal, tempAttribType);
						logger.debug("Set attribute type: " + attrVal.getType() + " to UDM attribute: " + attrVal.getName());
					}

					boolean writeAttrToFile = true;

					// Non-string attributes are kept only when their content parses as a number
					// per commons-lang NumberUtils.isNumber; e.g. an integer attribute with
					// content "abc" or no content is dropped.
					if (!(map.IsUDMAttributeString(attrVal.getType().toString())))
					{
						if (!NumberUtils.isNumber(attrVal.getContent()))
						{
							writeAttrToFile = false;
						}
					}

					if (writeAttrToFile == true)
					{
						attributes.getAttribute().add(attrVal);
					}
					else
					{
						logger.debug("Attribute: " + attrVal.getName() + " was not written to translated UDM XML file. The attribute value is null.");
					}

					// Reset so that the next UserValue starts with no Item values.
					formAttribValue = new String();
					attrIndex = 0;
				}

				// The loop ends at the end tag configured for this parser class; a UserValue end
				// tag is handled above before this check.
				if (PdmSysConfigReader.getInstance().isPlmxmlTag4Parser(this.getClass().getSimpleName(), endElement.getName().getLocalPart()))
					break;
			}
		}

		// Summary attribute named after the form id, e.g. PLMXML_FORM_f1 with content
		// id='f1';name='Form1' once the trailing ';' is removed.
		AttributeCType plmxmlFormName = new AttributeCType();
		plmxmlFormName.setName("PLMXML_FORM_" + formRefId);
		plmxmlFormName.setType(AttribSType.STRING);
		if (plmxmlFormEssential != null)
		{

			if (plmxmlFormEssential.length() > 0 && plmxmlFormEssential.endsWith(";"))
			{
				plmxmlFormEssential = plmxmlFormEssential.substring(0, plmxmlFormEssential.length() - 1);
			}
			plmxmlFormName.setContent(plmxmlFormEssential.trim());
			if (UDMGenHelper.isNonASCIIChar(plmxmlFormEssential.trim()))
				plmxmlFormName.setValueutf8(plmxmlFormEssential.trim());
		}

		attributes.getAttribute().add(plmxmlFormName);

		// The second summary attribute lists the mapped UserValue names, e.g. "PartNo;Weight" for
		// two UserValues.
		AttributeCType plmxmlFormAttributesName = new AttributeCType();
		plmxmlFormAttributesName.setName("PLMXML_FORM_" + formRefId + "_attributes");
		plmxmlFormAttributesName.setType(AttribSType.STRING);
		if (plmxmlFormAttributes != null)
		{
			if (plmxmlFormAttributes.length() > 0 && plmxmlFormAttributes.endsWith(";"))
			{
				plmxmlFormAttributes = plmxmlFormAttributes.substring(0, plmxmlFormAttributes.length() - 1);
			}
			plmxmlFormAttributesName.setContent(plmxmlFormAttributes.trim());
			if (UDMGenHelper.isNonASCIIChar(plmxmlFormAttributes.trim()))
				plmxmlFormAttributesName.setValueutf8(plmxmlFormAttributes.trim());
		}

		attributes.getAttribute().add(plmxmlFormAttributesName);

		// The full set, both summaries included, is stored in the map under the form id.
		map.setFormRefAttr(formRefId, attributes);

		// lookup part by form id
		PartCType formBearerPart = map.getPrototypePartByFormRefId(formRefId);

		// update part's attribute element with the form ref and its
		// attributes

		PLMXMLPart plmxmlPart = null;
		// When the form's prototype part is known, the same attribute set is attached to that
		// part's PLMXMLPart.
		if (formBearerPart != null && (plmxmlPart = map.getPLMXMLPart(formBearerPart.getId())) != null)
		{
			plmxmlPart.setAttributes(attributes);

			// add assoc_form attribute to part...if this form ref is
			// associated with an attachment
			logger.debug("Need to add assoc_ref_form for: " + plmxmlPart.getPart().getId());

			// If the form is linked to an attachment, the part gets a
			// PLMXML_ASSOC_FORM_<attachmentId> attribute holding the id and, when known,
			// attachmentRef and role, each as key='value'. Here the trailing ';' is kept, unlike
			// in the form summaries.
			String attachmentId = map.getAssociatedAttachmentIdFromRefId(formRefId);

			if (attachmentId != null)
			{
				AbstractBaseEntity.Attributes partAttributes = plmxmlPart.getPart().getAttributes();

				String tempString = "id=" + storedValueDelimiter + attachmentId + storedValueDelimiter + ";";
				if (map.getAssociatedAttachmentReference(attachmentId) != null)
				{
					tempString = tempString + "attachmentRef=" + storedValueDelimiter + map.getAssociatedAttachmentReference(attachmentId) + storedValueDelimiter + ";";
				}

				if (map.getAssociatedAttachmentRole(attachmentId) != null)
				{
					tempString = tempString + "role=" + storedValueDelimiter + map.getAssociatedAttachmentRole(attachmentId) + storedValueDelimiter + ";";
				}

				map.AddAttributeToUDMAttributesElement(partAttributes, "PLMXML_ASSOC_FORM_" + attachmentId, subType, tempString, "string");
			}
		}
		logger.debug("Exiting FormParser");
		return true;
	}

	/**
	 * Returns true without reading anything, because parse itself reads up to the form's closing
	 * tag.
	 */
	public synchronized boolean parseEndElement(XMLEventReader eventReader, XMLEvent event, EndElement endElement, MapManager map, PLMXMLUDMConfigReader udmMapper, MarshalXmlEventToFile marshall, PDMConnErrorHandler connErrorHandler) throws XMLStreamException
	{
		return true;
	}
}
