/*
 * Keeps the cross-reference tables built up during parsing: prototypes, instances, occurrences,
 * parent-to-children lists, files per representation, representation parts, attribute types,
 * id-to-id links, relative transforms, attributes and file categories. All tables are static
 * ConcurrentHashMaps shared by every instance; the constructor creates any missing table and
 * cleanUp empties them without discarding them. Most setters use putIfAbsent, so the first value
 * per key wins, and most getters return null for an empty table or a missing key. It also maps XML
 * element names to base type names and wraps binding objects in JAXBElements, using the
 * PLMXMLUDMConfigReader singleton.
 */
package com.lanveto.hwec.udm.map;

import com.lanveto.hwec.config.PLMXMLUDMConfigReader;
import com.lanveto.hwec.plmxml.bindings.CompositionInstanceType;
import com.lanveto.hwec.plmxml.bindings.CompoundRepType;
import com.lanveto.hwec.plmxml.bindings.ConnectionBase;
import com.lanveto.hwec.plmxml.bindings.ConnectionInstanceType;
import com.lanveto.hwec.plmxml.bindings.ConnectionRevisionType;
import com.lanveto.hwec.plmxml.bindings.ConnectionRevisionViewType;
import com.lanveto.hwec.plmxml.bindings.DrawingRevisionType;
import com.lanveto.hwec.plmxml.bindings.DrawingRevisionViewType;
import com.lanveto.hwec.plmxml.bindings.DrawingType;
import com.lanveto.hwec.plmxml.bindings.GDEInstanceGroupType;
import com.lanveto.hwec.plmxml.bindings.GDEInstanceType;
import com.lanveto.hwec.plmxml.bindings.InstanceBase;
import com.lanveto.hwec.plmxml.bindings.ManagedBase;
import com.lanveto.hwec.plmxml.bindings.ObjectFactory;
import com.lanveto.hwec.plmxml.bindings.ProductDependencyType;
import com.lanveto.hwec.plmxml.bindings.ProductInstanceType;
import com.lanveto.hwec.plmxml.bindings.ProductRevisionType;
import com.lanveto.hwec.plmxml.bindings.ProductRevisionViewType;
import com.lanveto.hwec.plmxml.bindings.ProductType;
import com.lanveto.hwec.plmxml.bindings.StructureBase;
import com.lanveto.hwec.plmxml.bindings.StructureRevisionBase;
import com.lanveto.hwec.plmxml.bindings.StructureRevisionViewBase;
import com.lanveto.udm.schema.udm2.ItemCType.Children;
import com.lanveto.udm.schema.udm2.ItemCType.Files;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.concurrent.ConcurrentHashMap;

import javax.xml.bind.JAXBElement;

public class MapMgrVisMockup extends MapManager
{
	/**
	 * Base type name to the element names it covers; rebuilt on every construction and untouched
	 * by createMaps and cleanUp.
	 */
	private static ConcurrentHashMap<String, String[]> m_plmDataTypesM;
	private static ConcurrentHashMap<String, ManagedBase> m_partProtoMap;
	private static ConcurrentHashMap<String, Children> m_parentChildMap;
	private static ConcurrentHashMap<String, Files> m_entityFilesMap;
	private static ConcurrentHashMap<String, InstanceBase> m_partInstanceMap;
	private static ConcurrentHashMap<String, ManagedBase> m_partOccurrenceMap;
	private static ConcurrentHashMap<String, CompoundRepType> m_representationPartMap;
	private static ConcurrentHashMap<String, String> m_attribTypes;
	private static ConcurrentHashMap<String, String> m_partInstId2PlmxmlIdMap;
	private static ConcurrentHashMap<String, String> m_occId2PartProtoIdMap;
	private static ConcurrentHashMap<String, String> m_occId2PartInstanceIdMap;
	private static ConcurrentHashMap<String, String> m_prodInstRelativeTransform;
	private static ConcurrentHashMap<String, String> m_attributesMap = null;
	private static ConcurrentHashMap<String, String> m_fileTypeCategoryMap;
	/**
	 * These two are plain static values outside the maps, so cleanUp leaves them as they were.
	 */
	private static String m_UDMTopModelOccurrId = null;
	private static boolean m_rootOccurrenceUsed = false;

	/**
	 * Because tables are only created when missing, a second instance sees the entries stored by
	 * the first, while the type table is replaced with identical contents.
	 */
	public MapMgrVisMockup()
	{
		createMaps();
		populatePlmDataTypes();
	}

	/**
	 * Each table is created only if null, so calling this again never drops stored entries;
	 * cleanUp is what empties them.
	 */
	public void createMaps()
	{
		if (m_partProtoMap == null)
			m_partProtoMap = new ConcurrentHashMap<String, ManagedBase>();
		if (m_partInstanceMap == null)
			m_partInstanceMap = new ConcurrentHashMap<String, InstanceBase>();
		if (m_parentChildMap == null)
			m_parentChildMap = new ConcurrentHashMap<String, Children>();
		if (m_entityFilesMap == null)
			m_entityFilesMap = new ConcurrentHashMap<String, Files>();
		if (m_attribTypes == null)
			m_attribTypes = new ConcurrentHashMap<String, String>();
		if (m_partInstId2PlmxmlIdMap == null)
			m_partInstId2PlmxmlIdMap = new ConcurrentHashMap<String, String>();
		if (m_partOccurrenceMap == null)
			m_partOccurrenceMap = new ConcurrentHashMap<String, ManagedBase>();
		if (m_occId2PartProtoIdMap == null)
			m_occId2PartProtoIdMap = new ConcurrentHashMap<String, String>();
		if (m_occId2PartInstanceIdMap == null)
			m_occId2PartInstanceIdMap = new ConcurrentHashMap<String, String>();
		if (m_representationPartMap == null)
			m_representationPartMap = new ConcurrentHashMap<String, CompoundRepType>();
		if (m_prodInstRelativeTransform == null)
			m_prodInstRelativeTransform = new ConcurrentHashMap<String, String>();
		if (m_attributesMap == null)
			m_attributesMap = new ConcurrentHashMap<String, String>();
		if (m_fileTypeCategoryMap == null)
			m_fileTypeCategoryMap = new ConcurrentHashMap<String, String>();
	}

	/**
	 * Clears the tables but keeps the map objects, so maps already handed out by getProtoPartMap,
	 * getOccurrenceMap or getAttributesMap show the cleared state; the type table, top occurrence
	 * id and root flag are left unchanged.
	 */
	public void cleanUp()
	{
		if (m_partProtoMap != null)
			m_partProtoMap.clear();
		if (m_partInstanceMap != null)
			m_partInstanceMap.clear();
		if (m_parentChildMap != null)
			m_parentChildMap.clear();
		if (m_entityFilesMap != null)
			m_entityFilesMap.clear();
		if (m_attribTypes != null)
			m_attribTypes.clear();
		if (m_partInstId2PlmxmlIdMap != null)
			m_partInstId2PlmxmlIdMap.clear();
		if (m_partOccurrenceMap != null)
			m_partOccurrenceMap.clear();
		if (m_occId2PartProtoIdMap != null)
			m_occId2PartProtoIdMap.clear();
		if (m_occId2PartInstanceIdMap != null)
			m_occId2PartInstanceIdMap.clear();
		if (m_representationPartMap != null)
			m_representationPartMap.clear();
		if (m_prodInstRelativeTransform != null)
			m_prodInstRelativeTransform.clear();
		if (m_attributesMap != null)
			m_attributesMap.clear();
		if (m_fileTypeCategoryMap != null)
			m_fileTypeCategoryMap.clear();
	}

	private void populatePlmDataTypes()
	{
		m_plmDataTypesM = new ConcurrentHashMap<String, String[]>();
		m_plmDataTypesM.put("InstanceBase", new String[]{ "Instance",
			"ConnectionInstance", "GDEInstance", "ProductInstance" });
		// 'Part' is listed under both StructureBase and StructureRevisionBase, so getPlmDataType
		// gives whichever of the two the map iterates first.
		m_plmDataTypesM.put("StructureBase", new String[]{ "StructureRevisionView",
			"ConnectionRevisionView", "DrawingRevisionView", "Part", "ProductRevisionView" });
		m_plmDataTypesM.put("StructureRevisionBase", new String[]{ "StructureRevision",
			"ConnectionRevision", "DrawingRevision", "Part", "ProductRevision" });
	}

	/**
	 * Reverse lookup by scanning every entry for an exact, case-sensitive element name. Example:
	 * 'ConnectionInstance' returns 'InstanceBase', and a name in no list returns null.
	 */
	public String getPlmDataType(String xmlType)
	{
		String plmType = null;
		for(Entry<String, String[]> entry : m_plmDataTypesM.entrySet())
		{
			List<String> xmlPlmTypes = Arrays.asList(entry.getValue());
			if(xmlPlmTypes.contains(xmlType))
			{
				plmType = entry.getKey();
				break;
			}
		}
		return plmType;
	}

	/**Looks up the legacy PLMXML type from the config and returns the matching JAXBElement*/

	public JAXBElement<?> getJAXBPlmxmlInstance(ManagedBase udmElemGeneric)
	{
		// Stays null when no branch matches, and that null is what the caller gets.
		JAXBElement<?> jaxbElem = null;
		// Dispatch uses the runtime class's simple name, so a subclass of a listed binding type
		// does not match its parent's branch.
		String plmxmlElemType = udmElemGeneric.getClass().getSimpleName();
		// A legacy type of 'part' from the config, in any letter case, takes precedence over every
		// name branch below.
		String generalizedPID = PLMXMLUDMConfigReader.getInstance().getPlmxmlElemLegacyType(plmxmlElemType);
		// The Part branch casts to ProductRevisionViewType, so any class the config maps to 'part'
		// must be of that type or a ClassCastException is thrown here; the name comparisons below
		// ignore case.
		if((generalizedPID!=null)&&(generalizedPID.equalsIgnoreCase("part")))
			jaxbElem = new ObjectFactory().createPart((ProductRevisionViewType) udmElemGeneric);
		else if(plmxmlElemType.equalsIgnoreCase("ProductRevisionViewType"))
			jaxbElem = new ObjectFactory().createProductRevisionView((ProductRevisionViewType) udmElemGeneric);
		else if(plmxmlElemType.equalsIgnoreCase("InstanceBase"))
			jaxbElem = new ObjectFactory().createInstance((InstanceBase) udmElemGeneric);
		else if(plmxmlElemType.equalsIgnoreCase("CompositionInstanceType"))
			jaxbElem = new ObjectFactory().createCompositionInstance((CompositionInstanceType) udmElemGeneric);
		else if(plmxmlElemType.equalsIgnoreCase("ConnectionInstanceType"))
			jaxbElem = new ObjectFactory().createConnectionInstance((ConnectionInstanceType) udmElemGeneric);
		else if(plmxmlElemType.equalsIgnoreCase("GDEInstanceType"))
			jaxbElem = new ObjectFactory().createGDEInstance((GDEInstanceType) udmElemGeneric);
		else if(plmxmlElemType.equalsIgnoreCase("ProductInstanceType"))
			jaxbElem = new ObjectFactory().createProductInstance((ProductInstanceType) udmElemGeneric);
		else if(plmxmlElemType.equalsIgnoreCase("GDEInstanceGroupType"))
			jaxbElem = new ObjectFactory().createGDEInstanceGroup((GDEInstanceGroupType) udmElemGeneric);
		else if(plmxmlElemType.equalsIgnoreCase("StructureRevisionViewBase"))
			jaxbElem = new ObjectFactory().createStructureRevisionView((StructureRevisionViewBase) udmElemGeneric);
		else if(plmxmlElemType.equalsIgnoreCase("ConnectionRevisionViewType"))
			jaxbElem = new ObjectFactory().createConnectionRevisionView((ConnectionRevisionViewType) udmElemGeneric);
		else if(plmxmlElemType.equalsIgnoreCase("DrawingRevisionViewType"))
			jaxbElem = new ObjectFactory().createDrawingRevisionView((DrawingRevisionViewType) udmElemGeneric);
		else if(plmxmlElemType.equalsIgnoreCase("StructureBase"))
			jaxbElem = new ObjectFactory().createStructure((StructureBase) udmElemGeneric);
		else if(plmxmlElemType.equalsIgnoreCase("ConnectionBase"))
			jaxbElem = new ObjectFactory().createConnection((ConnectionBase) udmElemGeneric);
		else if(plmxmlElemType.equalsIgnoreCase("ProductDependencyType"))
			jaxbElem = new ObjectFactory().createProductDependency((ProductDependencyType) udmElemGeneric);
		else if(plmxmlElemType.equalsIgnoreCase("DrawingType"))
			jaxbElem = new ObjectFactory().createDrawing((DrawingType) udmElemGeneric);
		else if(plmxmlElemType.equalsIgnoreCase("ProductType"))
			jaxbElem = new ObjectFactory().createProduct((ProductType) udmElemGeneric);
		else if(plmxmlElemType.equalsIgnoreCase("StructureRevisionBase"))
			jaxbElem = new ObjectFactory().createStructureRevision((StructureRevisionBase) udmElemGeneric);
		else if(plmxmlElemType.equalsIgnoreCase("DrawingRevisionType"))
			jaxbElem = new ObjectFactory().createDrawingRevision((DrawingRevisionType) udmElemGeneric);
		else if(plmxmlElemType.equalsIgnoreCase("ConnectionRevisionType"))
			jaxbElem = new ObjectFactory().createConnectionRevision((ConnectionRevisionType) udmElemGeneric);
		else if(plmxmlElemType.equalsIgnoreCase("ProductRevisionType"))
			jaxbElem = new ObjectFactory().createProductRevision((ProductRevisionType) udmElemGeneric);
		// Example: a ProductInstanceType with no 'part' legacy entry returns the
		// createProductInstance result.
		return jaxbElem;
	}

	/**
	 * The first list stored for a dataset id is kept and later ones are ignored; a null id or list
	 * throws NullPointerException, as ConcurrentHashMap rejects nulls.
	 */
	public void setParentChildrenMap(String dsId, Children partInstanceMap)
	{
		m_parentChildMap.putIfAbsent(dsId, partInstanceMap);
	}

	/**
	 * This overload stores nothing; a call whose argument is declared as StructureRevisionBase
	 * resolves here rather than to the ManagedBase version.
	 */
	public void setPartProtoMap(String nodeId, StructureRevisionBase compoundPart)
	{

	}

	/**
	 * Returns null both for an empty table and for an unknown id; a null id on a non-empty table
	 * throws NullPointerException.
	 */
	public Children getChildren(String dsId)
	{
		return m_parentChildMap != null && m_parentChildMap.size() > 0 ? m_parentChildMap
				.get(dsId) : null;
	}

	/**
	 * The first prototype per node id wins; getPLMXMLProto reads it back.
	 */
	public void setPartProtoMap(String id, ManagedBase partProto)
	{
		m_partProtoMap.putIfAbsent(id, partProto);
	}

	public Map<String, ManagedBase> getProtoPartMap()
	{
		// Returns the shared table itself, so a caller's changes affect every instance.
		return m_partProtoMap;
	}

	public ManagedBase getPLMXMLProto(String id)
	{
		return m_partProtoMap != null && m_partProtoMap.size() > 0 ? m_partProtoMap
				.get(id) : null;
	}

	/**
	 * Overrides the base no-op, so callers holding a MapManager reference store instances here;
	 * the first instance per id wins.
	 */
	@Override
	public void setPartInstanceMap(String id, InstanceBase partInstance)
	{
		m_partInstanceMap.putIfAbsent(id, partInstance);
	}

	@Override
	public Map<String, InstanceBase> getPartInstanceMap()
	{
		return m_partInstanceMap;
	}

	public InstanceBase getPLMXMLInstance(String id)
	{
		return m_partInstanceMap != null && m_partInstanceMap.size() > 0 ? m_partInstanceMap
				.get(id) : null;
	}

	/**
	 * Overrides the base no-op; the first type recorded for an attribute reference is kept.
	 */
	@Override
	public void setAttribTypeMap(String attrRefId, String um)
	{
		m_attribTypes.putIfAbsent(attrRefId, um);
	}

	/**
	 * Attributes with no recorded type default to 'string', even on an empty table. Example: after
	 * setAttribTypeMap('a1','int'), 'a1' gives 'int' and 'a2' gives 'string'; a null id throws
	 * NullPointerException.
	 */
	public String getAttribType(String attrRefId)
	{
		return m_attribTypes != null && m_attribTypes.containsKey(attrRefId) ? m_attribTypes
				.get(attrRefId) : "string";
	}

	/**
	 * Links a part instance id to its PLMXML id; getPartInstancePlmxmlId returns null for unknown
	 * ids.
	 */
	public void setPartInstanceId2PlmxmlIdMap(String partInstanceId,
			String refId)
	{
		m_partInstId2PlmxmlIdMap.putIfAbsent(partInstanceId, refId);
	}

	public String getPartInstancePlmxmlId(String partInstanceId)
	{
		return m_partInstId2PlmxmlIdMap != null
				&& m_partInstId2PlmxmlIdMap.size() > 0
				&& m_partInstId2PlmxmlIdMap.containsKey(partInstanceId) ? m_partInstId2PlmxmlIdMap
						.get(partInstanceId) : null;
	}

	/**
	 * A single static value, so the last call overwrites any earlier id for every instance.
	 */
	public void setUDMTopModelOccurrId(String rootOccurrenceId)
	{
		m_UDMTopModelOccurrId = rootOccurrenceId;

	}

	public String getUDMTopModelOccurrId()
	{
		return m_UDMTopModelOccurrId;
	}

	/**
	 * The first usage object per occurrence id is kept; getOccurrence returns null for an empty
	 * table or an unknown id.
	 */
	public void setOccurrenceMap(String occId, ManagedBase psUsage)
	{
		m_partOccurrenceMap.putIfAbsent(occId, psUsage);
	}

	public Map<String, ManagedBase> getOccurrenceMap()
	{
		return m_partOccurrenceMap;
	}

	public ManagedBase getOccurrence(String occId)
	{
		return m_partOccurrenceMap != null && m_partOccurrenceMap.size() > 0 ? m_partOccurrenceMap
				.get(occId) : null;
	}

	/**
	 * This and setOccId2ProtoInstIdMap link one occurrence id to a prototype id and an instance id
	 * respectively, each keeping the first id stored.
	 */
	public void setOccId2ProtoIdMap(String occId, String protoId)
	{
		m_occId2PartProtoIdMap.putIfAbsent(occId, protoId);
	}

	public String getProtoPartIdFromUDMOccurrence(String occId)
	{
		return m_occId2PartProtoIdMap != null
				&& m_occId2PartProtoIdMap.size() > 0
				&& m_occId2PartProtoIdMap.containsKey(occId) ? m_occId2PartProtoIdMap
						.get(occId) : null;
	}

	public void setOccId2ProtoInstIdMap(String occId, String protoInstanceId)
	{
		m_occId2PartInstanceIdMap.putIfAbsent(occId, protoInstanceId);
	}

	public String getProtoInstanceIdFromUDMOccurrence(String occId)
	{
		return m_occId2PartInstanceIdMap != null
				&& m_occId2PartInstanceIdMap.size() > 0
				&& m_occId2PartInstanceIdMap.containsKey(occId) ? m_occId2PartInstanceIdMap
						.get(occId) : null;
	}

	/**
	 * The first files list per representation id is kept and read back by getFiles.
	 */
	public void setReprFilesMap(String reprId, Files entityFiles)
	{
		m_entityFilesMap.putIfAbsent(reprId, entityFiles);
	}

	public Files getFiles(String reprId)
	{
		return m_entityFilesMap != null && m_entityFilesMap.size() > 0 ? m_entityFilesMap
				.get(reprId) : null;
	}

	public CompoundRepType getRepresentationPart(String repRefId)
	{
		return m_representationPartMap != null
				&& m_representationPartMap.size() > 0 ? m_representationPartMap
						.get(repRefId) : null;
	}

	public void setRepresentationPartMap(String partProtoKey,
			CompoundRepType compundRep)
	{
		m_representationPartMap.putIfAbsent(partProtoKey, compundRep);
	}

	/**
	 * Overrides the base no-op; the first relative transform per prototype key is kept.
	 */
	@Override
	public void setProdInstTransformation(String protoKey, String relativeTransform)
	{
		m_prodInstRelativeTransform.putIfAbsent(protoKey, relativeTransform);
	}

	public String getProdInstTransformation(String protoKey)
	{
		// The guard is needed because ConcurrentHashMap.containsKey throws NullPointerException on
		// a null key; here a null key simply yields null.
		if(protoKey == null) return null;
		return m_prodInstRelativeTransform != null
				&& m_prodInstRelativeTransform.size() > 0
				&& m_prodInstRelativeTransform.containsKey(protoKey) ? m_prodInstRelativeTransform
						.get(protoKey) : null;
	}

	/**
	 * Overrides the base no-op; the first value per key is kept, and getAttributesMap exposes the
	 * live table.
	 */
	@Override
	public void setAttributes(String secValue, String attrValue)
	{
		m_attributesMap.putIfAbsent(secValue, attrValue);

	}

	public ConcurrentHashMap<String, String> getAttributesMap()
	{
		return m_attributesMap;

	}

	/**
	 * Returns the third comma-separated field of the config entry only when there are exactly
	 * three. Example: 'x,y,z' gives 'z'; 'x,y,z,w' or no entry gives null; 'x,y,' also gives null
	 * because split drops the trailing empty field.
	 */
	public String getRepresentationFileFormat(String repId)
	{
		if(repId == null) return null;
		String formatType;
		String typeFmtTypeListStr = PLMXMLUDMConfigReader.getInstance()
				.GetPLMXMLFileTypes(repId);
		String[] typeFmtList = null;
		if(typeFmtTypeListStr != null)
		{
			typeFmtList = typeFmtTypeListStr.split(",");

			if(typeFmtList != null && typeFmtList.length == 3)
			{
				formatType = typeFmtList[2];
				return formatType;
			}
		}

		return null;

	}


	/**
	 * Unlike the other setters this uses put, so a later category replaces an earlier one for the
	 * same id; null arguments throw NullPointerException.
	 */
	public synchronized void setFileTypeCategoryMap(String FileRefId, String category)
	{
		m_fileTypeCategoryMap.put(FileRefId, category);
	}


	public synchronized String getFileTypeCategory(String FileRefId)
	{
		// The FileRefId null check avoids the NullPointerException containsKey would throw, so a
		// null or unknown id returns null.
		if(m_fileTypeCategoryMap != null && FileRefId != null
				&& m_fileTypeCategoryMap.containsKey(FileRefId))
			return m_fileTypeCategoryMap.get(FileRefId);
		return null;
	}


	/**
	 * Starts false and changes only through setRootOccurrenceUsed; cleanUp does not reset it.
	 */
	public synchronized boolean isRootOccurrenceUsed()
	{
		return m_rootOccurrenceUsed;
	}


	public synchronized void setRootOccurrenceUsed(boolean m_rootOccurrenceUsed)
	{
		this.m_rootOccurrenceUsed = m_rootOccurrenceUsed;
	}
}
