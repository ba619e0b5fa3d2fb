/*
 * Translates a udm1 entity selection item by running the entity selection chain and then copying
 * the selected id. The public overload supplies the udm2 selection-item target.
 */
package com.lanveto.udm.entitytranslators;

import com.lanveto.udm.schema.udm1.ItemCType;
import com.lanveto.udm.schema.udm2.EntitySelectionItemCType;

public class EntitySelectionItemCTypeTranslator extends EntitySelectionCTypeTranslator implements IEntityTranslator<ItemCType, com.lanveto.udm.schema.udm2.ItemCType> {

    @Override
    protected com.lanveto.udm.schema.udm2.ItemCType translate(ItemCType source, com.lanveto.udm.schema.udm2.ItemCType target) throws Exception {
        EntitySelectionItemCType dest = (EntitySelectionItemCType)super.translate(source, target);
        
        // The selected id is copied even when null, unlike the optional fields in the sibling
        // translators.
        String sourceType = ((com.lanveto.udm.schema.udm1.EntitySelectionItemCType)source).getSelectedID();;

        dest.setSelectedID(sourceType);

        return dest;
    }
    
    @Override
    public com.lanveto.udm.schema.udm2.ItemCType translate(ItemCType source) throws Exception {
    	return translate(source, new EntitySelectionItemCType());
    }    
}
