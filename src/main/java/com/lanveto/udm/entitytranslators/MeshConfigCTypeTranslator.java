/*
 * Converts a udm1 item into a udm2 MeshConfigCType. The one-argument entry point creates the empty
 * target, and the two-argument overload delegates to the superclass.
 */
package com.lanveto.udm.entitytranslators;

import com.lanveto.udm.schema.udm1.ItemCType;
import com.lanveto.udm.schema.udm2.MeshConfigCType;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

// Only the common item fields are translated, by the superclass; this class
// supplies the MeshConfigCType target instance.

public class MeshConfigCTypeTranslator extends ItemCtypeTranslator implements IEntityTranslator<com.lanveto.udm.schema.udm1.ItemCType, com.lanveto.udm.schema.udm2.ItemCType>{
	static final Logger logger = LoggerFactory.getLogger(PartCTypeTranslator.class);

	@Override
	protected com.lanveto.udm.schema.udm2.ItemCType translate(com.lanveto.udm.schema.udm1.ItemCType source,
			com.lanveto.udm.schema.udm2.ItemCType target) throws Exception {
		// The cast fails with ClassCastException whenever the object returned by the superclass is
		// not a MeshConfigCType.
		MeshConfigCType localTarget=(MeshConfigCType) super.translate(source, target);
		return localTarget;
	}

	@Override
	public com.lanveto.udm.schema.udm2.ItemCType translate(com.lanveto.udm.schema.udm1.ItemCType source)
			throws Exception {
		return translate(source, new MeshConfigCType());
	}

}
