/*
 * Translates a udm1 item into a new udm2 AssembledModelCType. It relies entirely on
 * SolverdeckCTypeTranslator for the fields that get copied.
 */
package com.lanveto.udm.entitytranslators;

import com.lanveto.udm.schema.udm1.ItemCType;
import com.lanveto.udm.schema.udm2.AssembledModelCType;

public final class AssembledModelCTypeTranslator extends SolverdeckCTypeTranslator
		implements IEntityTranslator<ItemCType, com.lanveto.udm.schema.udm2.ItemCType> {

	@Override
	protected com.lanveto.udm.schema.udm2.ItemCType translate(ItemCType sourceBase,
			com.lanveto.udm.schema.udm2.ItemCType target) throws Exception {
		// The downcast holds as long as the parent returns the AssembledModelCType instance it was
		// handed.
		AssembledModelCType targetME = (AssembledModelCType) super.translate(sourceBase, target);
		return targetME;
	}

	@Override
	public com.lanveto.udm.schema.udm2.ItemCType translate(ItemCType source) throws Exception {
		return translate(source, new AssembledModelCType());
	}

}
