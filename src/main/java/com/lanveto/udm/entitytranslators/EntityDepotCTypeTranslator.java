/*
 * Translates a udm1 entity depot. The base item translation runs first, then the list of entity
 * ids is copied into a new udm2 container. The valid content type is renamed through the
 * translator core's content-definition mapping, and the allow-derived-content flag is copied.
 */
package com.lanveto.udm.entitytranslators;

import com.lanveto.udm.TranslatorCore;
import com.lanveto.udm.UDMV1ToUDMV12TranslatorCore;
import com.lanveto.udm.schema.udm1.ItemCType;
import com.lanveto.udm.schema.udm2.EntityDepotCType;

public final class EntityDepotCTypeTranslator extends ItemCtypeTranslator implements IEntityTranslator<ItemCType, com.lanveto.udm.schema.udm2.ItemCType> {

    @Override
    protected com.lanveto.udm.schema.udm2.ItemCType translate(ItemCType source, com.lanveto.udm.schema.udm2.ItemCType target) throws Exception {

    	EntityDepotCType dest = (EntityDepotCType)super.translate(source, target);
    	
        com.lanveto.udm.schema.udm1.EntityDepotCType sourceType = (com.lanveto.udm.schema.udm1.EntityDepotCType)source;
        
        if(sourceType.getEntities() != null)
        	dest.setEntities(tranlateEntities(sourceType.getEntities()));

        // The translator core singleton must be a UDMV1ToUDMV12TranslatorCore for this cast to
        // succeed; the content type is mapped on every call, with no null check here.
        dest.setValidContentType(((UDMV1ToUDMV12TranslatorCore)TranslatorCore.getInstance()).getNewCDefName(sourceType.getValidContentType()));

        dest.setAllowDerivedContent(sourceType.isAllowDerivedContent());

        return dest;
    }

    @Override
    public com.lanveto.udm.schema.udm2.ItemCType translate(ItemCType source) throws Exception {
    	return translate(source, new EntityDepotCType());
    }    
    
    /**
     * Copies each entity id string in order into a fresh udm2 Entities object; duplicates are
     * kept.
     */
    private static com.lanveto.udm.schema.udm2.EntityDepotCType.Entities tranlateEntities(com.lanveto.udm.schema.udm1.EntityDepotCType.Entities entities)
    {
    	com.lanveto.udm.schema.udm2.EntityDepotCType.Entities destEntities = new com.lanveto.udm.schema.udm2.EntityDepotCType.Entities();
    	
    	for(String entityId : entities.getEntityID())
    		destEntities.getEntityID().add(entityId);
    	
    	return destEntities;
    }
}
