/*
 * Produces a udm2 connection-link entity selection. Translation runs through the entity selection
 * translator and copies no fields of its own. That parent casts the target to
 * EntitySelectionCType, so the connection-link type must be assignable to it.
 */
package com.lanveto.udm.entitytranslators;

import com.lanveto.udm.schema.udm1.ItemCType;
import com.lanveto.udm.schema.udm2.EntitySelectionConnLinkCType;

public class EntitySelCCTypeTranslator extends EntitySelectionCTypeTranslator implements IEntityTranslator<ItemCType, com.lanveto.udm.schema.udm2.ItemCType> {

    @Override
    protected com.lanveto.udm.schema.udm2.ItemCType translate(ItemCType source, com.lanveto.udm.schema.udm2.ItemCType target) throws Exception {
        EntitySelectionConnLinkCType dest = (EntitySelectionConnLinkCType)super.translate(source, target);

        return dest;
    }

    @Override
    public com.lanveto.udm.schema.udm2.ItemCType translate(ItemCType source) throws Exception {
        return translate(source, new EntitySelectionConnLinkCType());
    }    
}
