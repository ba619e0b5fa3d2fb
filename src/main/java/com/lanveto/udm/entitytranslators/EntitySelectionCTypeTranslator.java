/*
 * Translates an entity selection using only the inherited base item fields. It also serves as the
 * parent for the selection-item and connection-link translators, which pass in their own target
 * subtypes.
 */
package com.lanveto.udm.entitytranslators;

import com.lanveto.udm.schema.udm1.ItemCType;
import com.lanveto.udm.schema.udm2.EntitySelectionCType;

public class EntitySelectionCTypeTranslator extends ItemCtypeTranslator implements IEntityTranslator<ItemCType, com.lanveto.udm.schema.udm2.ItemCType> {

    @Override
    protected com.lanveto.udm.schema.udm2.ItemCType translate(ItemCType source, com.lanveto.udm.schema.udm2.ItemCType target) throws Exception {
        return (EntitySelectionCType)super.translate(source, target);
    }

    @Override
    public com.lanveto.udm.schema.udm2.ItemCType translate(ItemCType source) throws Exception {
        return translate(source, new EntitySelectionCType());
    }
    
}
