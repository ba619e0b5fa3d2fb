/*
 * Translates a udm1 item into a new udm2 ConnLinkCType through EntitySelectionCTypeTranslator.
 * This class adds no fields of its own.
 */
package com.lanveto.udm.entitytranslators;

import com.lanveto.udm.schema.udm1.ItemCType;
import com.lanveto.udm.schema.udm2.ConnLinkCType;

public final class ConnLinkCTypeTranslator extends EntitySelectionCTypeTranslator
		implements IEntityTranslator<ItemCType, com.lanveto.udm.schema.udm2.ItemCType> {

	@Override
	protected com.lanveto.udm.schema.udm2.ItemCType translate(ItemCType sourceBase,
			com.lanveto.udm.schema.udm2.ItemCType target) throws Exception {
		// The cast is valid while the parent returns the ConnLinkCType instance it was given as
		// target.
		ConnLinkCType targetEntity = (ConnLinkCType) super.translate(sourceBase, target);
		return targetEntity;
	}

	@Override
	public com.lanveto.udm.schema.udm2.ItemCType translate(ItemCType source) throws Exception {
		return translate(source, new ConnLinkCType());
	}

}
