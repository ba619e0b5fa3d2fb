/*
 * Builds one UDM XML document from the data a MapManager holds and writes it to the given stream.
 * GenerateUDMXML creates the UDMCType root and sets its schema version and header. It then fills
 * the entity collection, the relation collection and the root entities from the map manager, and
 * marshals the result through UDMGenHelper. The MapManager is shared, mutable state across these
 * steps. CreateRootCollection may set m_tcDigitalBuck to true and load vis mockup data, and both
 * the header and CreateEntityCollection read that flag, so the order of the steps changes the
 * output.
 */
package com.lanveto.hwec.plmxml;

import com.lanveto.hwec.common.UDMGenHelper;
import com.lanveto.hwec.plmxml.ext.VisMockup;
import com.lanveto.hwec.plmxml.map.MapManager;
import com.lanveto.udm.schema.udm2.AnalysisCType;
import com.lanveto.udm.schema.udm2.AnalysisItemCType;
import com.lanveto.udm.schema.udm2.AppliedAnalysisItemCType;
import com.lanveto.udm.schema.udm2.AssembledModelCType;
import com.lanveto.udm.schema.udm2.AssemblyDMCType;
import com.lanveto.udm.schema.udm2.BOACType;
import com.lanveto.udm.schema.udm2.BOMCType;
import com.lanveto.udm.schema.udm2.BoundaryConditionCType;
import com.lanveto.udm.schema.udm2.BoundaryConditionCurveCType;
import com.lanveto.udm.schema.udm2.ConnLinkCType;
import com.lanveto.udm.schema.udm2.ConnectorCType;
import com.lanveto.udm.schema.udm2.ConnectorListCType;
import com.lanveto.udm.schema.udm2.CoordinateSystemCType;
import com.lanveto.udm.schema.udm2.CustomItemCType;
import com.lanveto.udm.schema.udm2.DataSourceFileCType;
import com.lanveto.udm.schema.udm2.EntityCollectionCType;
import com.lanveto.udm.schema.udm2.EntityDepotCType;
import com.lanveto.udm.schema.udm2.EntitySelectionCType;
import com.lanveto.udm.schema.udm2.EntitySelectionConnLinkCType;
import com.lanveto.udm.schema.udm2.IDOffsetCType;
import com.lanveto.udm.schema.udm2.IDRangeCType;
import com.lanveto.udm.schema.udm2.IncludeCType;
import com.lanveto.udm.schema.udm2.ItemCType;
import com.lanveto.udm.schema.udm2.MaterialCType;
import com.lanveto.udm.schema.udm2.MaterialListCType;
import com.lanveto.udm.schema.udm2.PartCType;
import com.lanveto.udm.schema.udm2.RelationCollectionCType;
import com.lanveto.udm.schema.udm2.RepresentationCType;
import com.lanveto.udm.schema.udm2.RepresentationConnCType;
import com.lanveto.udm.schema.udm2.RepresentationMaterialCType;
import com.lanveto.udm.schema.udm2.RepresentationPartCType;
import com.lanveto.udm.schema.udm2.RootEntityCollectionCType;
import com.lanveto.udm.schema.udm2.SolverdeckCType;
import com.lanveto.udm.schema.udm2.UDMCType;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.JAXBException;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class MarshallToUDM {
   
	static Logger logger = LogManager.getLogger("com.lanveto.hwec.plmxml");
		
	public MarshallToUDM() {
	}

	/**
	 * Assembles the whole UDM tree in memory before writing any of it. The only stream call here
	 * is the marshal, and the stream is never closed, so closing it stays with the caller.
	 */
	public synchronized void GenerateUDMXML(MapManager map_manager, FileOutputStream out) throws FileNotFoundException {
		
		UDMCType udm_node = new UDMCType();
		udm_node.setSchemaVersion(MapManager.getUDMSchemaVersion());
		
		RootEntityCollectionCType root_entity_collection_node = null;
		
		// Without legacy support, the root collection is built first. Any fallback to vis mockup
		// data then happens before the header and entity collection read m_tcDigitalBuck. For
		// example, with no mapped root items, the flag becomes true, so the header is created with
		// true and the parts come from getAllPartsFromTCVisMockup.
		if (!map_manager.isSupportLegacyData()) {
			root_entity_collection_node = CreateRootCollection(map_manager);
		}

		UDMGenHelper gen_helper = new UDMGenHelper();			
		
		// The header receives the flag as it stands at this point. In the non-legacy path that
		// value may already have been changed by CreateRootCollection.
		udm_node.setHeader(gen_helper.CreateHeader(map_manager.m_tcDigitalBuck));
		udm_node.setEntityCollection(CreateEntityCollection(map_manager));
		
		udm_node.setRelationCollection(createRelationCollection(map_manager));
		
		// With legacy support, the root collection is built only after entities and relations. The
		// header and entity list therefore use the flag as it was on entry, and any vis mockup
		// fallback affects only the root item ids.
		if (map_manager.isSupportLegacyData()) {
			root_entity_collection_node = CreateRootCollection(map_manager);
		}
		
		udm_node.setRootEntities(root_entity_collection_node);
		
		
		// A JAXBException is only printed to standard error and is not rethrown, so the caller
		// cannot tell a failed marshal from a successful one.
		try {
			gen_helper.MarshalToXml(udm_node, out);
		} catch (JAXBException e) {
			e.printStackTrace();
		}
								
	}
	
	/**
	 * Returns a root collection whose item ids are the map manager's root item ids. As a side
	 * effect, it can switch the manager into vis mockup mode and load that data.
	 */
	private synchronized RootEntityCollectionCType CreateRootCollection(MapManager map_manager) {
	
		RootEntityCollectionCType root_entity_collection_node =  new RootEntityCollectionCType();
		// The node is filled by adding to the list returned here; no setter is called, so this
		// list must be the one the node holds.
		List<String> root_entity_item_list = root_entity_collection_node.getItemId();
		
		// Without mapped root items, fall back to the vis mockup data.
		if ((map_manager.m_tcDigitalBuck) || (map_manager.getUDMRootItems().size() == 0)) {
			// The flag is set before prepareData and is never reset here, so later reads of
			// m_tcDigitalBuck on this manager see true. This covers the entity collection in the
			// non-legacy path and any later call on the same manager.
			map_manager.m_tcDigitalBuck = true;
			VisMockup.prepareData(map_manager);			
		}
		
		// Root items are read again after the fallback, so items added by prepareData are
		// included. A null list leaves the collection empty rather than failing.
		List<String> rootItems = map_manager.getUDMRootItems();
		if (rootItems != null){
			root_entity_item_list.addAll(rootItems);
		}
		return root_entity_collection_node;
	}
	
	/**
	 * Copies the map manager's relation items into a new relation collection unchanged and in
	 * their given order. The raw List types put no compile-time check on the element type, and a
	 * null list gives an empty collection.
	 */
	private synchronized RelationCollectionCType createRelationCollection(MapManager map_manager) {
		RelationCollectionCType relationCollectionNode = new RelationCollectionCType();
		List collectionList = relationCollectionNode.getRelation();
		List relationList = map_manager.getUDMRelationItems();
		if (relationList != null){
			collectionList.addAll(relationList);
		}
		return relationCollectionNode;
	}
	
	
	/**
	 * Flattens every entity kind from the map manager into one entity list, in a fixed order.
	 * Parts come first, then the four representation kinds, materials, material lists, and the
	 * remaining kinds in the order written below, ending with items and solver decks. This order
	 * is the order the entities appear in the marshalled XML. Each group is skipped when its list
	 * is null.
	 */
	private synchronized EntityCollectionCType CreateEntityCollection(MapManager map_manager) {
		
		EntityCollectionCType entity_collection_node = new EntityCollectionCType();		
		List udm_entity_list = entity_collection_node.getEntity();
		// The empty list is replaced in both branches. It only keeps all_parts non-null until one
		// of the two getters has run.
		List<PartCType> all_parts = new ArrayList<PartCType>();
		// The flag, possibly changed by CreateRootCollection, picks whether parts come from vis
		// mockup data or from the normal mapping.
		if (map_manager.m_tcDigitalBuck){
			all_parts = map_manager.getAllPartsFromTCVisMockup();
		}
		else{
			all_parts = map_manager.getAllParts();
		}
		if (all_parts != null)
		{
			for (PartCType pCObj : all_parts){			
				udm_entity_list.add(pCObj);
			}
		}		
		
		 
		// The type name string selects which stored group is returned. Each element is cast to the
		// matching class when added, so an element of another class in this group throws
		// ClassCastException and aborts the whole generation.
		List<ItemCType> udmRepresentationList = map_manager.getUDMRepresentations("RepresentationCType");
		if (udmRepresentationList != null){
			for (ItemCType repCObj : udmRepresentationList){			
				udm_entity_list.add((RepresentationCType)repCObj);
			}
		}
		// The same list variable is reused for each representation kind, and each kind is added
		// only after the one before it is finished.
		udmRepresentationList = map_manager.getUDMRepresentations("RepresentationPartCType");
		if (udmRepresentationList != null){
			for (ItemCType repCObj : udmRepresentationList){			
				udm_entity_list.add((RepresentationPartCType)repCObj);
			}
		}
		udmRepresentationList = map_manager.getUDMRepresentations("RepresentationMaterialCType");
		if (udmRepresentationList != null){
			for (ItemCType repCObj : udmRepresentationList){			
				udm_entity_list.add((RepresentationMaterialCType)repCObj);
			}
		}
		udmRepresentationList = map_manager.getUDMRepresentations("RepresentationConnCType");
		if (udmRepresentationList != null){
			for (ItemCType repCObj : udmRepresentationList){			
				udm_entity_list.add((RepresentationConnCType)repCObj);
			}
		}
		
		// Materials and material lists are fetched through the same representation lookup, keyed
		// by their type names, and follow the representation entries.
		udmRepresentationList = map_manager.getUDMRepresentations("MaterialCType");
		if (udmRepresentationList != null){
			for (ItemCType repCObj : udmRepresentationList){			
				udm_entity_list.add((MaterialCType)repCObj);
			}
		}
		
		udmRepresentationList = map_manager.getUDMRepresentations("MaterialListCType");
		if (udmRepresentationList != null){
			for (ItemCType repCObj : udmRepresentationList){			
				udm_entity_list.add((MaterialListCType)repCObj);
			}
		}
		
		// Here the result is assigned straight to a typed list, so the element cast happens in the
		// for-each loop instead of in the add call. A mismatched element still throws
		// ClassCastException at that point.
		List<AnalysisCType> udm_representation_analysis_list = map_manager.getUDMRepresentations("AnalysisCType");
		if (udm_representation_analysis_list != null)
		{
			for (AnalysisCType analysisObj : udm_representation_analysis_list){			
				udm_entity_list.add(analysisObj);
			}			
		}
		
		List<AnalysisItemCType> udm_representation_analysisItem_list = map_manager.getUDMRepresentations("AnalysisItemCType");		
		if (udm_representation_analysisItem_list != null)
		{	
			for (AnalysisItemCType analysisItemObj : udm_representation_analysisItem_list){			
				udm_entity_list.add(analysisItemObj);				
			}			
		}
		
		List<AppliedAnalysisItemCType> udm_representation_appliedAnalysisItem_list = map_manager.getUDMRepresentations("AppliedAnalysisItemCType");
		if (udm_representation_appliedAnalysisItem_list != null){
			for (AppliedAnalysisItemCType appliedAnalysisItemObj : udm_representation_appliedAnalysisItem_list){			
				udm_entity_list.add(appliedAnalysisItemObj);
				
			}			
		}
		
		List<AssembledModelCType> udm_representation_assembledModel_list = map_manager.getUDMRepresentations("AssembledModelCType");
		if (udm_representation_assembledModel_list != null){
			for (AssembledModelCType appliedAssembledModelObj : udm_representation_assembledModel_list){			
				udm_entity_list.add(appliedAssembledModelObj);
				
			}			
		}
		
		List<AssemblyDMCType> udm_representation_assemblyDM_list = map_manager.getUDMRepresentations("AssemblyDMCType");
		if (udm_representation_assemblyDM_list != null){
			for (AssemblyDMCType appliedAssemblyDMObj : udm_representation_assemblyDM_list){			
				udm_entity_list.add(appliedAssemblyDMObj);				
			}			
		}
		
		List<BOACType> udm_representation_boac_list = map_manager.getUDMRepresentations("BOACType");
		if (udm_representation_boac_list != null){
			for (BOACType appliedBOACObj : udm_representation_boac_list){			
				udm_entity_list.add(appliedBOACObj);				
			}			
		}
		
		List<BOMCType> udm_representation_bom_list = map_manager.getUDMRepresentations("BOMCType");
		if (udm_representation_bom_list != null){
			for (BOMCType appliedBOMCObj: udm_representation_bom_list){			
				udm_entity_list.add(appliedBOMCObj);				
			}			
		}
		
		List<BoundaryConditionCType> udm_representation_boundaryCondition_list = map_manager.getUDMRepresentations("BoundaryConditionCType");
		if (udm_representation_boundaryCondition_list != null){
			for (BoundaryConditionCType appliedboundaryConditionObj: udm_representation_boundaryCondition_list){			
				udm_entity_list.add(appliedboundaryConditionObj);			
			}			
		}
		
		List<BoundaryConditionCurveCType> udm_representation_boundaryConditionCurve_list = map_manager.getUDMRepresentations("BoundaryConditionCurveCType");
		if (udm_representation_boundaryConditionCurve_list != null){
			for (BoundaryConditionCurveCType appliedboundaryConditionCurveObj: udm_representation_boundaryConditionCurve_list){			
				udm_entity_list.add(appliedboundaryConditionCurveObj);				
			}			
		}
		
		List<ConnectorCType> udm_representation_connector_list = map_manager.getUDMRepresentations("ConnectorCType");
		if (udm_representation_connector_list != null){
			for (ConnectorCType appliedconnectorObj: udm_representation_connector_list){			
				udm_entity_list.add(appliedconnectorObj);				
			}			
		}
		
		List<ConnectorListCType> udm_representation_connectorList_list = map_manager.getUDMRepresentations("ConnectorListCType");
		if (udm_representation_connectorList_list != null){
			for (ConnectorListCType appliedconnectorListObj: udm_representation_connectorList_list){			
				udm_entity_list.add(appliedconnectorListObj);				
			}			
		}
		
		// The lookup key is the exact class name, including case, so ConnLinkCType and
		// ConnectorCType are kept as separate groups.
		List<ConnLinkCType> udm_representation_connLink_list = map_manager.getUDMRepresentations("ConnLinkCType");
		if (udm_representation_connLink_list != null){
			for (ConnLinkCType appliedconnLinkObj: udm_representation_connLink_list){			
				udm_entity_list.add(appliedconnLinkObj);				
			}			
		}
		
		List<CoordinateSystemCType> udm_representation_coordinateSystem_list = map_manager.getUDMRepresentations("CoordinateSystemCType");
		if (udm_representation_coordinateSystem_list != null){
			for (CoordinateSystemCType appliedcoordinateSystemObj: udm_representation_coordinateSystem_list){			
				udm_entity_list.add(appliedcoordinateSystemObj);				
			}			
		}
		
		List<CustomItemCType> udm_representation_customItem_list = map_manager.getUDMRepresentations("CustomItemCType");
		if (udm_representation_customItem_list != null){
			for (CustomItemCType appliedcustomItemObj: udm_representation_customItem_list){			
				udm_entity_list.add(appliedcustomItemObj);				
			}			
		}
		
		List<DataSourceFileCType> udm_representation_dataSourceFile_list = map_manager.getUDMRepresentations("DataSourceFileCType");
		if (udm_representation_dataSourceFile_list != null){
			for (DataSourceFileCType appliedDataSourceFileObj: udm_representation_dataSourceFile_list){			
				udm_entity_list.add(appliedDataSourceFileObj);				
			}			
		}
		
		List<EntityDepotCType> udm_representation_EntityDepot_list = map_manager.getUDMRepresentations("EntityDepotCType");
		if (udm_representation_EntityDepot_list != null){
			for (EntityDepotCType appliedEntityDepotObj: udm_representation_EntityDepot_list){			
				udm_entity_list.add(appliedEntityDepotObj);				
			}			
		}
		
		List<EntitySelectionCType> udm_representation_entitySelection_list = map_manager.getUDMRepresentations("EntitySelectionCType");
		if (udm_representation_entitySelection_list != null){
			for (EntitySelectionCType appliedEntitySelectionCObj: udm_representation_entitySelection_list){			
				udm_entity_list.add(appliedEntitySelectionCObj);				
			}			
		}
		
		// This group is added after the plain entity selections, so in the output every
		// EntitySelectionCType entry comes before every EntitySelectionConnLinkCType entry.
		List<EntitySelectionConnLinkCType> udm_representation_entitySelectionConnlink_list = map_manager.getUDMRepresentations("EntitySelectionConnLinkCType");
		if (udm_representation_entitySelectionConnlink_list != null){
			for (EntitySelectionConnLinkCType EntitySelectionConnLinkCObj: udm_representation_entitySelectionConnlink_list){			
				udm_entity_list.add(EntitySelectionConnLinkCObj);				
			}			
		}
		
		List<IDOffsetCType> udm_representation_iDOffset_list = map_manager.getUDMRepresentations("IDOffsetCType");
		if (udm_representation_iDOffset_list != null){
			for (IDOffsetCType IDOffsetCObj: udm_representation_iDOffset_list){			
				udm_entity_list.add(IDOffsetCObj);				
			}			
		}
		
		List<IDRangeCType> udm_representation_iDRange_list = map_manager.getUDMRepresentations("IDRangeCType");
		if (udm_representation_iDRange_list != null){
			for (IDRangeCType IDRangeCObj: udm_representation_iDRange_list){			
				udm_entity_list.add(IDRangeCObj);				
			}			
		}
		
		List<IncludeCType> udm_representation_Include_list = map_manager.getUDMRepresentations("IncludeCType");
		if (udm_representation_Include_list != null){
			for (IncludeCType IncludeCObj: udm_representation_Include_list){			
				udm_entity_list.add(IncludeCObj);				
			}			
		}
		
		// The "ItemCType" key fetches only the group stored under that name. The other kinds above
		// are not repeated here, even though the representation loops read them as ItemCType.
		List<ItemCType> udm_representation_Item_list = map_manager.getUDMRepresentations("ItemCType");
		if (udm_representation_Item_list != null) {
			for (ItemCType ItemCObj: udm_representation_Item_list){			
				udm_entity_list.add(ItemCObj);				
			}
		}
		
		// Solver decks are the last group, so they come last in the entity list.
		List<SolverdeckCType> udm_representation_SolverDeck_list = map_manager.getUDMRepresentations("SolverdeckCType");
		if (udm_representation_SolverDeck_list != null) {
			for (SolverdeckCType SolverdeckCObj: udm_representation_SolverDeck_list){			
				udm_entity_list.add(SolverdeckCObj);				
			}
		}
		// The returned node holds all the entities through the list taken from getEntity, since
		// nothing was set on it directly.
		return entity_collection_node;
	}	
}
