/*
 * Produces a udm2 MaterialListCType from a udm1 item by handing a freshly created
 * MaterialListCType to the superclass translation. No list-specific fields are copied here. The
 * cast throws ClassCastException if the superclass returns a different type.
 */
package com.lanveto.udm.entitytranslators;

import com.lanveto.udm.schema.udm1.ItemCType;
import com.lanveto.udm.schema.udm2.MaterialListCType;

public final class MaterialListCTypeTranslator extends ItemCtypeTranslator implements IEntityTranslator<com.lanveto.udm.schema.udm1.ItemCType, com.lanveto.udm.schema.udm2.ItemCType>{
	
	@Override
	protected com.lanveto.udm.schema.udm2.ItemCType translate(com.lanveto.udm.schema.udm1.ItemCType source,
			com.lanveto.udm.schema.udm2.ItemCType target) throws Exception {
		MaterialListCType localTarget=(MaterialListCType) super.translate(source, target);		
		return localTarget;
	}

	@Override
	public com.lanveto.udm.schema.udm2.ItemCType translate(com.lanveto.udm.schema.udm1.ItemCType source)
			throws Exception {
		return translate(source, new MaterialListCType());
	}

}
