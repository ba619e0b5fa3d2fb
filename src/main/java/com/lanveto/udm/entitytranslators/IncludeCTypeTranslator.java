/*
 * Translates a udm1 include item. Only the base item fields are copied; nothing specific to
 * includes is transferred. The public overload creates the udm2 IncludeCType target for the cast.
 */
package com.lanveto.udm.entitytranslators;

import com.lanveto.udm.schema.udm1.ItemCType;
import com.lanveto.udm.schema.udm2.IncludeCType;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class IncludeCTypeTranslator extends ItemCtypeTranslator implements IEntityTranslator<ItemCType, com.lanveto.udm.schema.udm2.ItemCType> 
{
	final static Logger logger = LoggerFactory.getLogger(IncludeCTypeTranslator.class);

    @Override
    protected com.lanveto.udm.schema.udm2.ItemCType translate(ItemCType source, com.lanveto.udm.schema.udm2.ItemCType target) throws Exception {
    	IncludeCType dest = (IncludeCType)super.translate(source, target);

        return dest;
    }

    @Override
    public com.lanveto.udm.schema.udm2.ItemCType translate(ItemCType source) throws Exception {
    	return translate(source, new IncludeCType());
    }        
}
