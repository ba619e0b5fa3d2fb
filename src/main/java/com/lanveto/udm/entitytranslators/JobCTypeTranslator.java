/*
 * Converts a udm1 item into a udm2 JobCType. The public one-argument translate creates an empty
 * JobCType and passes it to the protected two-argument overload. That overload lets the superclass
 * fill the item and casts the result back, throwing ClassCastException if it is not a JobCType.
 */
package com.lanveto.udm.entitytranslators;

import com.lanveto.udm.schema.udm1.ItemCType;
import com.lanveto.udm.schema.udm2.JobCType;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class JobCTypeTranslator extends ItemCtypeTranslator implements IEntityTranslator<com.lanveto.udm.schema.udm1.ItemCType, com.lanveto.udm.schema.udm2.ItemCType>{
	static final Logger logger = LoggerFactory.getLogger(JobCTypeTranslator.class);

	@Override
	protected com.lanveto.udm.schema.udm2.ItemCType translate(com.lanveto.udm.schema.udm1.ItemCType source,
			com.lanveto.udm.schema.udm2.ItemCType target) throws Exception {
		JobCType localTarget=(JobCType) super.translate(source, target);
		return localTarget;
	}

	@Override
	public com.lanveto.udm.schema.udm2.ItemCType translate(com.lanveto.udm.schema.udm1.ItemCType source)
			throws Exception {
		return translate(source, new JobCType());
	}

}
