/*
 * Copies the fields shared by every udm1 base entity onto a caller-supplied udm2 base entity. The
 * protected two-argument translate fills that target in place and returns the same object, so
 * callers further down the chain can cast the result back to the concrete type they created. The
 * public single-argument translate cannot be used on this class directly.
 */
package com.lanveto.udm.entitytranslators;

import com.lanveto.udm.schema.udm1.AttributeCType;
import com.lanveto.udm.schema.udm1.ItemCType;
import com.lanveto.udm.schema.udm2.AbstractBaseEntity;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AbstractCtypeTranslator implements IEntityTranslator<ItemCType, com.lanveto.udm.schema.udm2.ItemCType> {
	final static Logger logger = LoggerFactory.getLogger(AbstractCtypeTranslator.class);

	/**
	 * Attributes are converted one at a time through TranslatorUtils.translateAttrib, in source
	 * order. When the source has no attributes container, the target's attributes are left
	 * untouched. An empty source container still gives the target an empty container.
	 */
	protected AbstractBaseEntity translate(com.lanveto.udm.schema.udm1.AbstractBaseEntity sourceBase,
			AbstractBaseEntity targetBase) throws Exception {

		com.lanveto.udm.schema.udm1.AbstractBaseEntity.Attributes sourceAtribute = sourceBase.getAttributes();

		com.lanveto.udm.schema.udm2.AbstractBaseEntity.Attributes target = new com.lanveto.udm.schema.udm2.AbstractBaseEntity.Attributes();

		List<com.lanveto.udm.schema.udm2.AttributeCType> list = new ArrayList<com.lanveto.udm.schema.udm2.AttributeCType>();
		if (sourceAtribute != null) {
			for (AttributeCType attCType : sourceAtribute.getAttribute()) {
				list.add(TranslatorUtils.translateAttrib(attCType));
			}
			target.getAttribute().addAll(list);
			targetBase.setAttributes(target);
		}

		// The scalar base fields are copied as they are, nulls included, after the attributes.
		targetBase.setDisplayName(sourceBase.getDisplayName());
		targetBase.setExternalDescription(sourceBase.getExternalDescription());
		targetBase.setExternalID(sourceBase.getExternalID());
		targetBase.setExternalRevision(sourceBase.getExternalRevision());
		targetBase.setExternalSystem(sourceBase.getExternalSystem());
		targetBase.setExternalType(sourceBase.getExternalType());
		targetBase.setId(sourceBase.getId());
		targetBase.setModifiedSinceImport(sourceBase.isModifiedSinceImport());

		return targetBase;
	}

	@Override
	public com.lanveto.udm.schema.udm2.ItemCType translate(ItemCType source) throws Exception {
		throw new UnsupportedOperationException("Cannot call base implementation of 'translate'");
	}
}
