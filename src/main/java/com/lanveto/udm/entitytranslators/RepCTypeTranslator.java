/*
 * Translates a udm1 item into a udm2 RepresentationCType, leaving all field handling to
 * AnalysisItemCTypeTranslator. The representation translators that extend this class reach the
 * superclass through this method, so their targets must pass this RepresentationCType cast as
 * well.
 */
package com.lanveto.udm.entitytranslators;

import com.lanveto.udm.schema.udm1.ItemCType;
import com.lanveto.udm.schema.udm2.RepresentationCType;

public class RepCTypeTranslator extends AnalysisItemCTypeTranslator implements IEntityTranslator<com.lanveto.udm.schema.udm1.ItemCType, com.lanveto.udm.schema.udm2.ItemCType> {

	@Override
	protected com.lanveto.udm.schema.udm2.ItemCType translate(com.lanveto.udm.schema.udm1.ItemCType source,
			com.lanveto.udm.schema.udm2.ItemCType target) throws Exception {
		RepresentationCType localTarget = (RepresentationCType) super.translate(source, target);
		// nothing else!

		return localTarget;
	}

	@Override
	public com.lanveto.udm.schema.udm2.ItemCType translate(com.lanveto.udm.schema.udm1.ItemCType source)
			throws Exception {
		return translate(source, new RepresentationCType());
	}
}
