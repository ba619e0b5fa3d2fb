/*
 * Translates a udm1 id offset item. After the base item fields are copied, the offset, start and
 * type values are each copied only when non-null. The public overload creates the udm2
 * IDOffsetCType target that the cast in the protected overload needs.
 */
package com.lanveto.udm.entitytranslators;

import com.lanveto.udm.schema.udm1.ItemCType;
import com.lanveto.udm.schema.udm2.IDOffsetCType;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class IDOffsetCTypeTranslator extends ItemCtypeTranslator implements IEntityTranslator<ItemCType, com.lanveto.udm.schema.udm2.ItemCType> 
{
	/**
	 * Declares a static logger.
	 */
	final static Logger logger = LoggerFactory.getLogger(PartCTypeTranslator.class);

    @Override
    protected com.lanveto.udm.schema.udm2.ItemCType translate(ItemCType source, com.lanveto.udm.schema.udm2.ItemCType target) throws Exception {
    	IDOffsetCType dest = (IDOffsetCType)super.translate(source, target);

        com.lanveto.udm.schema.udm1.IDOffsetCType sourceType = (com.lanveto.udm.schema.udm1.IDOffsetCType)source;

        // A null source value leaves the destination field at its default.
        if (sourceType.getOffset()!= null) {
        	dest.setOffset(sourceType.getOffset());
        }

        if (sourceType.getStart() != null) {
        	dest.setStart(sourceType.getStart());
        }
        
        if (sourceType.getType() != null) {
        	dest.setType(sourceType.getType());
        }
        
        return dest;
    }

    @Override
    public com.lanveto.udm.schema.udm2.ItemCType translate(ItemCType source) throws Exception {
    	return translate(source, new IDOffsetCType());
    }        
}
