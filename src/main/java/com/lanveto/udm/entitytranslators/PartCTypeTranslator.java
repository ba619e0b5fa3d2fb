/*
 * Translates a udm1 part into a udm2 PartCType on top of the common fields copied by the
 * superclass. Each contained port and each subsection is translated through the shared
 * TranslatorFactory and stored as a standalone item in the core's static aggregated item list. The
 * part refers to each of them only through a composition entry holding the item's id, content
 * definition type and group name. Ports must be handled before subsections, because the port step
 * installs a fresh compositions object while the subsection step appends to the existing one.
 */
package com.lanveto.udm.entitytranslators;

import com.lanveto.udm.TranslatorFactory;
import com.lanveto.udm.UDMV1ToUDMV12TranslatorCore;
import com.lanveto.udm.Utils;
import com.lanveto.udm.schema.udm1.ItemCType;
import com.lanveto.udm.schema.udm1.PartSubsectionCType;
import com.lanveto.udm.schema.udm1.PortCType;
import com.lanveto.udm.schema.udm2.ItemCType.Compositions;
import com.lanveto.udm.schema.udm2.PartCType;
import com.lanveto.udm.schema.udm2.RefIdGrpCDefCType;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class PartCTypeTranslator extends ItemCtypeTranslator implements IEntityTranslator<ItemCType, com.lanveto.udm.schema.udm2.ItemCType> {
	static final Logger logger = LoggerFactory.getLogger(PartCTypeTranslator.class);

	/**
	 * Group names tag each composition reference so that ports and subsections can be told apart
	 * within the part's single compositions list.
	 */
	static final String GROUP_ports = "ports";
	static final String GROUP_partsubsects = "partsubsects";

	@Override
	protected com.lanveto.udm.schema.udm2.ItemCType translate(ItemCType source, com.lanveto.udm.schema.udm2.ItemCType target) throws Exception {

		PartCType localTarget = (PartCType) super.translate(source, target);

		// Throws ClassCastException unless the source really is a udm1 PartCType, even though the
		// parameter type is the general item.
		com.lanveto.udm.schema.udm1.PartCType sourceLocal = (com.lanveto.udm.schema.udm1.PartCType) source;

		// process contained port list...
		if (sourceLocal.getContainedPort() != null) {
			translateContPortList(localTarget, sourceLocal.getContainedPort());
		}

		// process contained sub sections
		if (sourceLocal.getSubsection() != null) {
			translateSubSectionList(localTarget, sourceLocal.getSubsection());
		}

		return localTarget;
	}

	@Override
	public com.lanveto.udm.schema.udm2.ItemCType translate(ItemCType source) throws Exception {
		return translate(source, new PartCType());
	}

	/**
	 * Example: two ports whose translated ids are p1 and p2 yield two compositions tagged "ports"
	 * with refIds p1 and p2, and both port objects go into the aggregated list. If
	 * factory.translate throws partway through, the ports already translated stay in that list,
	 * but the part receives no compositions.
	 */
	private void translateContPortList(PartCType partCTypeIn, List<PortCType> containedPort) throws Exception {
		PortCType port = null;
		List<RefIdGrpCDefCType> compList = new ArrayList<>();
		RefIdGrpCDefCType composition = null;
		com.lanveto.udm.schema.udm2.PortCType newPortInstance=null;
		
		TranslatorFactory factory = TranslatorFactory.getInstance(Utils.UDMV1ToV12TranslatorPackageName);

		
		// create refid entities to fill the compositions list.
		for (PortCType eachPort : containedPort) {
			port=eachPort;
			newPortInstance = (com.lanveto.udm.schema.udm2.PortCType) factory.translate(port);
			
			// reference the translated port from the part's compositions
			composition = new RefIdGrpCDefCType();
			composition.setContentDefinitionType(newPortInstance.getContentDefinitionType());
			composition.setGroupName(GROUP_ports);
			composition.setRefId(newPortInstance.getId());

			// add to composition list...
			compList.add(composition);			
			
			// push instance to the global list
			UDMV1ToUDMV12TranslatorCore._aggregatedItemList.add(newPortInstance);
		}
		
		Compositions partCompositions=null;
		
		// An empty port list leaves the part's compositions untouched. A non-empty one replaces
		// whatever compositions the part already held.
		if (compList.size() > 0) {
			partCompositions=new Compositions();
			partCompositions.getComposition().addAll(compList);
		
			partCTypeIn.setCompositions(partCompositions);
		}

	}
	
	private void translateSubSectionList(PartCType partCTypeIn, List<PartSubsectionCType> subsectionList) throws Exception {
		PartSubsectionCType port = null;
		List<RefIdGrpCDefCType> compList = new ArrayList<>();
		RefIdGrpCDefCType composition = null;
		com.lanveto.udm.schema.udm2.PartSubsectionCType newSubsectInstance=null;
		
		TranslatorFactory factory = TranslatorFactory.getInstance(Utils.UDMV1ToV12TranslatorPackageName);

		
		// create refid entities to fill the compositions list.
		for (PartSubsectionCType subsectType : subsectionList) {
			port=subsectType;
			newSubsectInstance = (com.lanveto.udm.schema.udm2.PartSubsectionCType) factory.translate(port);
			
			// reference the translated subsection from the part's compositions
			composition = new RefIdGrpCDefCType();
			composition.setContentDefinitionType(newSubsectInstance.getContentDefinitionType());
			composition.setGroupName(GROUP_partsubsects);
			composition.setRefId(newSubsectInstance.getId());

			// add to composition list...
			compList.add(composition);			
			
			// push instance to the global list
			UDMV1ToUDMV12TranslatorCore._aggregatedItemList.add(newSubsectInstance);
		}
		
		Compositions partCompositions=null;
		
		// Unlike the port step, this step reuses the existing compositions, so port references
		// stay in front. With two ports and one subsection, the list ends up as ports, ports,
		// partsubsects.
		if (compList.size() > 0) {
			partCompositions=partCTypeIn.getCompositions();
			if (partCompositions == null) {
				partCompositions=new Compositions();
			}
			partCompositions.getComposition().addAll(compList);
		
			partCTypeIn.setCompositions(partCompositions);
		}
		
	}

}
