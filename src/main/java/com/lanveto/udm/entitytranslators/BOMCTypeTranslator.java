/*
 * Builds a udm2 BOMCType from a udm1 item. It hands a new instance to ItemCtypeTranslator, which
 * does all the copying.
 */
package com.lanveto.udm.entitytranslators;

import com.lanveto.udm.schema.udm1.ItemCType;
import com.lanveto.udm.schema.udm2.BOMCType;

public final class BOMCTypeTranslator extends ItemCtypeTranslator
		implements IEntityTranslator<ItemCType, com.lanveto.udm.schema.udm2.ItemCType> {

	@Override
	protected com.lanveto.udm.schema.udm2.ItemCType translate(ItemCType sourceBase,
			com.lanveto.udm.schema.udm2.ItemCType target) throws Exception {
		// The result is cast back on the assumption that the parent returns the BOMCType it
		// received.
		BOMCType targetItemCtype = (BOMCType) super.translate(sourceBase, target);
		return targetItemCtype;
	}

	@Override
	public com.lanveto.udm.schema.udm2.ItemCType translate(ItemCType source) throws Exception {
		return translate(source, new BOMCType());
	}

}
