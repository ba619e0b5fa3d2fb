/*
 * Base translator for items: it copies the fields shared by every item type, and each subclass
 * reuses it by passing its own udm2 subtype as the target. Subclasses cast the returned object
 * back to that subtype, so the chain must return the target they supplied.
 */
package com.lanveto.udm.entitytranslators;

import com.lanveto.udm.TranslatorCore;
import com.lanveto.udm.UDMV1ToUDMV12TranslatorCore;
import com.lanveto.udm.Utils;
import com.lanveto.udm.schema.udm1.ItemCType;

public class ItemCtypeTranslator extends AbstractCtypeTranslator implements IEntityTranslator<ItemCType, com.lanveto.udm.schema.udm2.ItemCType>{

    protected com.lanveto.udm.schema.udm2.ItemCType translate(ItemCType source, com.lanveto.udm.schema.udm2.ItemCType target) throws Exception {

        com.lanveto.udm.schema.udm2.ItemCType dest = (com.lanveto.udm.schema.udm2.ItemCType)super.translate(source, target);

        // set simple ItemCType fields
        String prototypeId = source.getPrototypeRefId();
        // The prototype reference is copied only when Utils.isEmpty rejects it as empty; otherwise
        // the destination keeps its current value.
        if (!Utils.isEmpty(prototypeId))
        {
            dest.setPrototypeRefId(prototypeId);
        }
        
        String cDefName = source.getContentDefinitionType();
        // The content definition name is always remapped through the singleton translator core,
        // which must be a UDMV1ToUDMV12TranslatorCore for the cast to succeed.
        cDefName = ((UDMV1ToUDMV12TranslatorCore)TranslatorCore.getInstance()).getNewCDefName(cDefName);
        dest.setContentDefinitionType(cDefName);

        return dest;
    }

    /**
     * Used when no subtype applies: it translates into a plain udm2 ItemCType.
     */
    @Override
    public com.lanveto.udm.schema.udm2.ItemCType translate(ItemCType source) throws Exception {
    	com.lanveto.udm.schema.udm2.ItemCType dest = new com.lanveto.udm.schema.udm2.ItemCType();
    	return translate(source, dest);
    }
}
