/*
 * Produces a udm2 SolverdeckCType from a udm1 item by passing a new SolverdeckCType to the
 * superclass translation. The returned object is then cast back, which throws if it has another
 * type.
 */
package com.lanveto.udm.entitytranslators;

import com.lanveto.udm.schema.udm1.ItemCType;
import com.lanveto.udm.schema.udm2.SolverdeckCType;

public class SolverdeckCTypeTranslator extends ItemCtypeTranslator implements IEntityTranslator<ItemCType, com.lanveto.udm.schema.udm2.ItemCType>{
	
	@Override
	protected com.lanveto.udm.schema.udm2.ItemCType translate(ItemCType source, com.lanveto.udm.schema.udm2.ItemCType target) throws Exception {
		SolverdeckCType localTarget=(SolverdeckCType) super.translate(source, target);
		return localTarget;
	}

	@Override
	public com.lanveto.udm.schema.udm2.ItemCType translate(ItemCType source) throws Exception {
		return translate(source, new SolverdeckCType());
	}
}
