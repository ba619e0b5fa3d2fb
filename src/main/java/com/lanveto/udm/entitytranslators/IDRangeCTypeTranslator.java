/*
 * Translates a udm1 id range item. After the shared base fields, the start, end and type values
 * are copied, each only when the source value is non-null. The public overload supplies a fresh
 * udm2 IDRangeCType, which the protected overload's cast requires.
 */
package com.lanveto.udm.entitytranslators;

import com.lanveto.udm.schema.udm1.ItemCType;
import com.lanveto.udm.schema.udm2.IDRangeCType;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class IDRangeCTypeTranslator  extends ItemCtypeTranslator implements IEntityTranslator<ItemCType, com.lanveto.udm.schema.udm2.ItemCType> 
{
	/**
	 * Declares a static logger.
	 */
	final static Logger logger = LoggerFactory.getLogger(PartCTypeTranslator.class);

    @Override
	protected com.lanveto.udm.schema.udm2.ItemCType translate(ItemCType source, com.lanveto.udm.schema.udm2.ItemCType target) throws Exception {
    	IDRangeCType dest = (IDRangeCType)super.translate(source, target);

        com.lanveto.udm.schema.udm1.IDRangeCType sourceType = (com.lanveto.udm.schema.udm1.IDRangeCType)source;

        if (sourceType.getStart()!= null) {
        	dest.setStart(sourceType.getStart());
        }

        if (sourceType.getEnd() != null) {
        	dest.setEnd(sourceType.getEnd());
        }
        
        if (sourceType.getType() != null) {
        	dest.setType(sourceType.getType());
        }
        
        return dest;
    }

    @Override
    public com.lanveto.udm.schema.udm2.ItemCType translate(ItemCType source) throws Exception {
    	return translate(source, new IDRangeCType());
    }        
}
