/*
 * Translates a udm1 part subsection into a udm2 PartSubsectionCType. After the superclass copies
 * the common fields, any entity selection is translated into its own item, added to the aggregated
 * item list and referenced from the subsection.
 */
package com.lanveto.udm.entitytranslators;

import com.lanveto.udm.UDMV1ToUDMV12TranslatorCore;
import com.lanveto.udm.schema.udm1.ItemCType;
import com.lanveto.udm.schema.udm2.PartSubsectionCType;

public class PartSubsectionCTypeTranslator extends ItemCtypeTranslator
		implements IEntityTranslator<ItemCType, com.lanveto.udm.schema.udm2.ItemCType> {

	@Override
	protected com.lanveto.udm.schema.udm2.ItemCType translate(ItemCType source, com.lanveto.udm.schema.udm2.ItemCType target) throws Exception {

		PartSubsectionCType localTarget = (PartSubsectionCType) super.translate(source, target);

		// Throws ClassCastException unless the source is a udm1 PartSubsectionCType.
		com.lanveto.udm.schema.udm1.PartSubsectionCType sourceSubsect = (com.lanveto.udm.schema.udm1.PartSubsectionCType) source;
		if (sourceSubsect.getEntitySelection() != null) {
			com.lanveto.udm.schema.udm2.ItemCType translatedEntity = TranslatorUtils.translateEntitySel(sourceSubsect.getEntitySelection());
			// This discards any compositions already on the subsection and leaves just the single
			// entityselection reference.
			TranslatorUtils.AddEntityToCompositionList(localTarget, translatedEntity, "entityselection");
			// add the translated entity to the aggregated item list
			UDMV1ToUDMV12TranslatorCore._aggregatedItemList.add(translatedEntity);
		}

		return localTarget;

	}

	@Override
	public com.lanveto.udm.schema.udm2.ItemCType translate(ItemCType source) throws Exception {
		return translate(source, new PartSubsectionCType());
	}
}
