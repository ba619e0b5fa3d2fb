package com.lanveto.hwec.plmxml.ext;

import com.lanveto.hwec.config.PLMXMLUDMConfigReader;
import com.lanveto.hwec.config.PdmSysConfigReader;
import com.lanveto.hwec.plmxml.PLMXMLPart;
import com.lanveto.hwec.plmxml.map.MapManager;
import com.lanveto.udm.schema.udm2.AbstractBaseEntity;
import com.lanveto.udm.schema.udm2.AttributeCType;

import java.util.Arrays;
import java.util.List;
import java.util.ListIterator;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Copies configured Form attributes from one PLMXML part onto another and tags parts with a
 * product id attribute. The static methods are synchronized on the class, so only one copy runs at
 * a time and the shared m_mapManager field is not replaced partway through a copy.
 */
public class FormAttrMgtUtils {

	static Logger	  logger	= LogManager.getLogger("com.lanveto.hwec.plmxml");

	private static MapManager		 				m_mapManager;
	private static FormAttrMgt						m_formAttrMgt = FormAttrMgt.getInstance();
	
	/**
	 * Copy Form attributes from source Parts to Target parts
	 * 
	 * @param mapMgr
	 * @param sourcePart
	 * @param targetPart
	 */
	public static synchronized void copyAttributes(final MapManager mapMgr, final PLMXMLPart sourcePart, final PLMXMLPart targetPart ) {
		
		
		// getFormAttrListByRefId reads this field instead of taking the manager as a parameter.
		// The field keeps the value from the last call.
		m_mapManager = mapMgr;

		
		// Add product id attribute to Parts if needed
		if( m_formAttrMgt.getSourceProductIdAttribute() != null )
			addProductIdAttribute(mapMgr, sourcePart, m_formAttrMgt.getSourceProductIdAttribute());
		// Product id attributes are added before any of the checks below, so they are written even
		// when the Form copy is skipped later.
		if( m_formAttrMgt.getTargetProductIdAttribute() != null )
			addProductIdAttribute(mapMgr, targetPart, m_formAttrMgt.getTargetProductIdAttribute());

		
		// No mapping for Form attributes
		if (m_formAttrMgt.getSrcFormTypeList() == null || m_formAttrMgt.getSrcFormTypeList().size() == 0)
			return;

		
		// There is mapping for Form attributes
		// Just do a sanity check
		if (PdmSysConfigReader.getInstance().getFormAttrMgt() == null)
			return;
		
		// Check whether source part type matches Source Item Rev subType, parsed from pdmsyscfg file
		String srcItemRevType, subType;
		srcItemRevType = FormAttrMgt.getInstance().getSourceItemRevType();
		subType = sourcePart.getSubType();
		// The comparison ignores case. A mismatch logs an error and skips the whole Form copy for
		// this pair of parts.
		if (!subType.equalsIgnoreCase(srcItemRevType))
		{
			logger.error(
				"Item Revision subType \""  + subType + 
				"\" differs from the \""    + srcItemRevType +
				"\", parsed from pdmsyscfg.xml file. " +
				"Cannot copy Form attributes from " + sourcePart.getPart().getDisplayName() +
				" to " +  targetPart.getPart().getDisplayName()
				);
			return;
		}

		// Check whether target part type matches Target Item Rev subtype, parsed from pdmsyscfg file
		String targetItemRevType;
		targetItemRevType = FormAttrMgt.getInstance().getTargetItemRevType();
		subType = targetPart.getSubType();
		if (!subType.equalsIgnoreCase(targetItemRevType))
		{
			logger.error(
				"Item Revision subType \""  + subType + 
				"\" differs from the \""    + targetItemRevType +
				"\", parsed from pdmsyscfg.xml file. " +
				"Cannot copy Form attributes from " + sourcePart.getPart().getDisplayName() +
				" to " +  targetPart.getPart().getDisplayName()
				);
			return;
		}
		
		// Read UDM string delimiter
		String udmxmlStoredValueDelimiter = PLMXMLUDMConfigReader.GetUdmxmlStoredValueDelimiter();
		// Default quote delimiter. See the pattern built in getFormAttrListByRefId.
		if(udmxmlStoredValueDelimiter==null)
			udmxmlStoredValueDelimiter = "'";

		List<String> attrNameList = null;
		
		// Loop Form list on specified source part, copy attributes from source part Form to target part
		for (String formRefId : sourcePart.getFormRefs()) {
	
			// Get UDM attributes from source Part 
			AbstractBaseEntity.Attributes srcAttrListAll = m_mapManager.getAttributeListFromFormRef(formRefId);
			
			// Copy a set of attributes from source to target part, depending on source Form subType
			for (String formSubTypeName : m_formAttrMgt.getSrcFormTypeList()) {
				// Null means this Form is not of this subtype or has no attribute-name list. In
				// either case the error is logged and the next subtype is tried.
				attrNameList = getFormAttrListByRefId(formRefId, formSubTypeName, udmxmlStoredValueDelimiter);
				if (attrNameList == null) {
					logger.error("Cannot find attributes for Form subType " + formSubTypeName + ", parsed from pdmsyscfg.xml file.");
				} else {
					// Create a list of attributes from the source and copy them to the target part.
					AbstractBaseEntity.Attributes updatedAttrList = new AbstractBaseEntity.Attributes();
					// Filters by exact, case-sensitive name. The matching attribute objects
					// themselves are added, not copies, so appended ones end up shared with the
					// source Form.
					for (AttributeCType auxAttrInstt : srcAttrListAll.getAttribute()) {
						if(attrNameList.contains(auxAttrInstt.getName()))
							updatedAttrList.getAttribute().add(auxAttrInstt);
					}
					// Merge attributes 
					AbstractBaseEntity.Attributes mergedAttrList = getCumulativeUDMAttributeList(updatedAttrList, 
						targetPart.getPart().getAttributes(), 
						FormAttrMgt.getInstance().getAttrOverwrite()
					);
					 
					// Write merged attributes on target part 
					targetPart.getPart().setAttributes(mergedAttrList);	
				}
			}
		}
	}

	/*
	 * Merge Form attributes on target part, rewriting values if required
	 */
	private static synchronized AbstractBaseEntity.Attributes getCumulativeUDMAttributeList(
			final AbstractBaseEntity.Attributes srcAttrList,
			final AbstractBaseEntity.Attributes targetAttrList, final boolean overwrite) {

		
		// Edits targetAttrList in place and returns it. Example: target {A=1}, source {a=2, B=3}.
		// With overwrite true the target becomes {A=2, B=3}; with false it becomes {A=1, B=3}.
		ListIterator<AttributeCType> targetAttrIt = targetAttrList.getAttribute().listIterator();

		// Loop existing target attributes
		while(targetAttrIt.hasNext()) {
			// Get target attribute value
			AttributeCType tgtAttr = targetAttrIt.next();
			// Loop new attributes, looking for target attribute
			ListIterator<AttributeCType> srcAttrIt = srcAttrList.getAttribute().listIterator();
			// srcAttrList is consumed here: matched entries are removed, so only unmatched ones
			// are appended below. The caller passes a list it has just built, so the Form's own
			// list is not changed.
			while(srcAttrIt.hasNext()) {
				// Names match ignoring case, unlike the exact filter in copyAttributes.
				AttributeCType srcAttr = srcAttrIt.next();
				// Existing and new attribute match, overwrite value if option specified
				if( srcAttr.getName().toLowerCase().equals(tgtAttr.getName().toLowerCase()) ) {
					if( overwrite==true )
						tgtAttr.setContent(srcAttr.getContent());
					// Remove source attribute from source attribute list
					srcAttrIt.remove();
				}
				
			}
		}

		// Add remaining entries to target list
		targetAttrList.getAttribute().addAll(srcAttrList.getAttribute());

		return targetAttrList;

	}

	/*
	 * Get a set of preconfigured attributes from a Form object
	 */
	private static synchronized List<String> getFormAttrListByRefId(final String formRefId, final String subType, final String delimiter) {
		
		List<String>						attrNameList = null;
		AbstractBaseEntity.Attributes 		attrList;
		boolean		 						formFound;
		String			 					attrValues;
		
		// Get all attributes defined on Form part
		attrList = m_mapManager.getAttributeListFromFormRef(formRefId);
		
		// Build attribute instances for attribute type and attribute names
		String mdmxAttrName      	= "PLMXML_FORM_" + formRefId + "_attributes";
		String mdmxFormAttrName		= "PLMXML_FORM_" + formRefId;
		// Example: formRefId "f1", subType "Spec" and the default delimiter give "subType='Spec'".
		// This is searched for, ignoring case, inside the content of attribute "PLMXML_FORM_f1".
		String formAttrValue		= "subType=" + delimiter + subType + delimiter;
		
		// Check if form matches selected subType, as parsed from pdmsyscfg.xml file
		attrValues = null;
		formFound = false;
		for ( AttributeCType attrInstt : attrList.getAttribute() ) {
			// If several attributes have this name, the content of the last one wins.
			if (attrInstt.getName().equals(mdmxAttrName))
				attrValues = attrInstt.getContent();
			if (attrInstt.getName().equals(mdmxFormAttrName) && attrInstt.getContent().toLowerCase().contains(formAttrValue.toLowerCase()))
				formFound = true;
		}
		// Form matches subtype name, extract csv list of attributes
		if(formFound && attrValues!=null){
			// Names are not trimmed: "Mass; Color" yields "Mass" and " Color", and the second will
			// not match an attribute named "Color". The list from Arrays.asList is fixed-size.
			String pattern = ";";
			attrNameList = Arrays.asList(attrValues.split(pattern));
		}

		// Null unless the Form both matches the subtype and has the names attribute.
		return attrNameList;

	}

	/*
	 * Get an attribute from a Form object
	 */
	@SuppressWarnings("unused")
	private synchronized AttributeCType getFormAttrInsttByRefId(final String formRefId , final String attrName) {
		
		// Get all attributes defined on Form part
		AbstractBaseEntity.Attributes attrLists = m_mapManager.getAttributeListFromFormRef(formRefId);

		// Search for specified attribute
		for (AttributeCType attrInstt : attrLists.getAttribute()) {
			// Exact, case-sensitive match. Returns the first hit, or null below when there is
			// none.
			if (attrInstt.getName().equals(attrName)) {
				return attrInstt;
			}
		}
		return null;

	}
	
	/*
	 * Add attribute that specifies product id 
	 */
	private static synchronized void addProductIdAttribute(
		final MapManager 	mapMgr,
		final PLMXMLPart	part,
		final String 		attrName
	) 
	{
		PLMXMLPart	productPart;
		String		productId;

		// Check if part contains product ref
		if (part.getMasterRef() != null) {
				
			// Find product part
			productPart=mapMgr.getPLMXMLPart(part.getMasterRef()); 
			// An unresolved master ref adds nothing. The attribute is added only when the part
			// lacks it, so repeated calls do not duplicate it. Its value is the product part's
			// external ID.
			if( productPart!=null){
				// Retrieve product id
				productId = productPart.getPart().getExternalID();
				// Check if attribute already exists, if not add it to product attributes
				if( mapMgr.getProtoPartAttributeValue(part.getPart(), attrName) == null )
						mapMgr.updateAttributeToUDMAttributesElement(
							part.getPart().getAttributes(), 
							attrName,
							productPart.getSubType(),
							productId, // Item ID
							"string", // sAttrType
							-1 // order
						);
			}
		} 
	}
}
