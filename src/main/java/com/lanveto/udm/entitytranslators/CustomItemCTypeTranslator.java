/*
 * Translates a udm1 custom item by letting the base item translation copy the shared fields, then
 * converting the optional custom payload with TranslatorUtils.translateAnyDataCType. The public
 * overload supplies a fresh udm2 CustomItemCType as the target, which the protected overload's
 * cast requires.
 */
package com.lanveto.udm.entitytranslators;

import com.lanveto.udm.schema.udm1.ItemCType;
import com.lanveto.udm.schema.udm2.CustomItemCType;

public final class CustomItemCTypeTranslator extends ItemCtypeTranslator implements IEntityTranslator<ItemCType, com.lanveto.udm.schema.udm2.ItemCType> {

    @Override
    protected com.lanveto.udm.schema.udm2.ItemCType translate(ItemCType source, com.lanveto.udm.schema.udm2.ItemCType target) throws Exception 
    {

    	CustomItemCType dest = (CustomItemCType)super.translate(source, target);
		
		com.lanveto.udm.schema.udm1.CustomItemCType sourceType = (com.lanveto.udm.schema.udm1.CustomItemCType)source;
		
		// Without a custom payload the destination's custom field is left untouched.
		if(sourceType.getCustom() != null)
			dest.setCustom(TranslatorUtils.translateAnyDataCType(sourceType.getCustom()));
		
        return dest;
    }

    @Override
    public com.lanveto.udm.schema.udm2.ItemCType translate(ItemCType source) throws Exception {
    	return translate(source, new CustomItemCType());
    }    
}
