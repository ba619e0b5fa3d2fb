/*
 * Produces a udm2 AppliedAnalysisItemCType by passing a fresh instance through
 * AnalysisItemCTypeTranslator's chain. No fields are set beyond those the parent translators copy.
 */
package com.lanveto.udm.entitytranslators;

import com.lanveto.udm.schema.udm1.ItemCType;
import com.lanveto.udm.schema.udm2.AppliedAnalysisItemCType;

public final class AppliedAnalysisItemCTypeTranslator extends AnalysisItemCTypeTranslator
		implements IEntityTranslator<ItemCType, com.lanveto.udm.schema.udm2.ItemCType> {

	@Override
	protected com.lanveto.udm.schema.udm2.ItemCType translate(ItemCType sourceBase,
			com.lanveto.udm.schema.udm2.ItemCType target) throws Exception {
		// The cast relies on the parent chain returning the same target object created in the
		// public translate.
		AppliedAnalysisItemCType targetME = (AppliedAnalysisItemCType) super.translate(sourceBase, target);
		return targetME;
	}

	@Override
	public com.lanveto.udm.schema.udm2.ItemCType translate(ItemCType source) throws Exception {
		return translate(source, new AppliedAnalysisItemCType());
	}

}
