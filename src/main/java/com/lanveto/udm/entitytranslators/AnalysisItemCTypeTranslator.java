/*
 * Translates a udm1 item into a new udm2 AnalysisItemCType and leaves all field copying to
 * ItemCtypeTranslator. The protected method adds nothing of its own, and
 * AppliedAnalysisItemCTypeTranslator overrides it to produce its own subtype.
 */
package com.lanveto.udm.entitytranslators;

import com.lanveto.udm.schema.udm1.ItemCType;
import com.lanveto.udm.schema.udm2.AnalysisItemCType;
import com.lanveto.udm.schema.udm2.RepresentationCType;

public class AnalysisItemCTypeTranslator extends ItemCtypeTranslator
		implements IEntityTranslator<ItemCType, com.lanveto.udm.schema.udm2.ItemCType> {

	@Override
	protected com.lanveto.udm.schema.udm2.ItemCType translate(ItemCType sourceBase,
			com.lanveto.udm.schema.udm2.ItemCType target) throws Exception {
		// The cast holds when the parent returns the AnalysisItemCType instance passed in as
		// target.
		AnalysisItemCType itemTypeTarget = (AnalysisItemCType) super.translate(sourceBase, target);
		return itemTypeTarget;
	}

	@Override
	public com.lanveto.udm.schema.udm2.ItemCType translate(ItemCType source) throws Exception {
		return translate(source, new AnalysisItemCType());
	}

}
