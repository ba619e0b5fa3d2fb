/*
 * Translates a udm1 port into a udm2 PortCType on top of the common item fields from the
 * superclass. An entity selection becomes a separate aggregated item referenced from the port's
 * compositions. Connector entity ids become reference-id entries, and the port name and type are
 * copied directly.
 */
package com.lanveto.udm.entitytranslators;

import com.lanveto.udm.UDMV1ToUDMV12TranslatorCore;
import com.lanveto.udm.schema.udm1.EntityIdCType;
import com.lanveto.udm.schema.udm1.ItemCType;
import com.lanveto.udm.schema.udm2.PortCType;
import com.lanveto.udm.schema.udm2.RefIdCType;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PortCTypeTranslator extends ItemCtypeTranslator implements IEntityTranslator<com.lanveto.udm.schema.udm1.ItemCType, com.lanveto.udm.schema.udm2.ItemCType> {
	static final Logger logger = LoggerFactory.getLogger(PartCTypeTranslator.class);

	@Override
	protected com.lanveto.udm.schema.udm2.ItemCType translate(com.lanveto.udm.schema.udm1.ItemCType source,
			com.lanveto.udm.schema.udm2.ItemCType target) throws Exception {
		PortCType localTarget = (PortCType) super.translate(source, target);

		com.lanveto.udm.schema.udm1.PortCType sourceItemLocal = (com.lanveto.udm.schema.udm1.PortCType) source;

		// process entity references..
		if (sourceItemLocal.getEntitySelection() != null) {
			com.lanveto.udm.schema.udm2.ItemCType convertedObject = TranslatorUtils.translateEntitySel(sourceItemLocal.getEntitySelection());
			// Replaces the port's compositions with one reference in the entityselection group.
			TranslatorUtils.AddEntityToCompositionList(localTarget, convertedObject, "entityselection");
			UDMV1ToUDMV12TranslatorCore._aggregatedItemList.add(convertedObject);
		}

		if (sourceItemLocal.getConnectorId() != null) {
			// Connector references are appended, in source order, to the list returned by
			// getConnectorId.
			localTarget.getConnectorId().addAll(tranlateConIdList(sourceItemLocal.getConnectorId()));
		}

		// do 1:1
		if (sourceItemLocal.getPortName() != null) {
			localTarget.setPortName(sourceItemLocal.getPortName());
		}

		if (sourceItemLocal.getPortType() != null) {
			localTarget.setPortType(sourceItemLocal.getPortType());
		}

		return localTarget;
	}

	@Override
	public com.lanveto.udm.schema.udm2.ItemCType translate(com.lanveto.udm.schema.udm1.ItemCType source)
			throws Exception {
		return translate(source, new PortCType());
	}

	/**
	 * Builds one RefIdCType per source entity, in order, holding only its id. For example, ids c1
	 * and c2 give references c1 and c2, and an empty list gives an empty result.
	 */
	private static List<RefIdCType> tranlateConIdList(List<EntityIdCType> conIdSource) {
		List<RefIdCType> ll = new ArrayList<>();
		RefIdCType dummy = null;
		for (EntityIdCType each : conIdSource) {
			dummy = new RefIdCType();
			dummy.setRefId(each.getId());
			ll.add(dummy);
		}
		return ll;

	}

}
