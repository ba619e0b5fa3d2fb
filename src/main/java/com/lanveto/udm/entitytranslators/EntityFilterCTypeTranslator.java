/*
 * Translates a udm1 entity filter by copying the base item fields, then storing the condition in
 * its toString() form when it is present. The public overload creates the udm2 filter used as the
 * target.
 */
package com.lanveto.udm.entitytranslators;

import com.lanveto.udm.schema.udm1.ItemCType;
import com.lanveto.udm.schema.udm2.EntityFilterCType;

public final class EntityFilterCTypeTranslator extends ItemCtypeTranslator implements IEntityTranslator<ItemCType, com.lanveto.udm.schema.udm2.ItemCType> {

    @Override
    protected com.lanveto.udm.schema.udm2.ItemCType translate(ItemCType source, com.lanveto.udm.schema.udm2.ItemCType target) throws Exception {
        EntityFilterCType  dest= (EntityFilterCType )super.translate(source, target);
        
        com.lanveto.udm.schema.udm1.EntityFilterCType sourceType = (com.lanveto.udm.schema.udm1.EntityFilterCType)source;

        // The udm2 condition is a string, so whatever toString() gives for the source condition
        // becomes the stored value.
        if(sourceType.getCondition() != null)
        	dest.setCondition(sourceType.getCondition().toString());

        return dest;
    }

    @Override
    public com.lanveto.udm.schema.udm2.ItemCType translate(ItemCType source) throws Exception {
    	EntityFilterCType  dest= new EntityFilterCType();
    	
    	RuntimeException runtimeException = new RuntimeException("This item cannot be translate");
    	
    	return translate(source, dest);
    }    
}
