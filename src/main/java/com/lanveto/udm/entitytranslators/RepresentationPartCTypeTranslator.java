/*
 * Translates a udm1 item into a udm2 RepresentationPartCType. The empty target is filled via
 * RepCTypeTranslator and AnalysisItemCTypeTranslator, and this class then re-casts the result to
 * the part representation type without copying any further fields.
 */
package com.lanveto.udm.entitytranslators;

import com.lanveto.udm.schema.udm1.ItemCType;
import com.lanveto.udm.schema.udm2.RepresentationPartCType;

public final class RepresentationPartCTypeTranslator extends RepCTypeTranslator implements IEntityTranslator<com.lanveto.udm.schema.udm1.ItemCType, com.lanveto.udm.schema.udm2.ItemCType>  {
	
	@Override
	protected com.lanveto.udm.schema.udm2.ItemCType translate(com.lanveto.udm.schema.udm1.ItemCType source,
			com.lanveto.udm.schema.udm2.ItemCType target) throws Exception {
		RepresentationPartCType localTarget=(RepresentationPartCType) super.translate(source, target);
		
		// nothing else to translate...
		
		return localTarget;
	}

	@Override
	public com.lanveto.udm.schema.udm2.ItemCType translate(com.lanveto.udm.schema.udm1.ItemCType source)
			throws Exception {
		return translate(source, new RepresentationPartCType());
	}

}
