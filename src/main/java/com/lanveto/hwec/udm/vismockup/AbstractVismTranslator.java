package com.lanveto.hwec.udm.vismockup;

import com.lanveto.hwec.common.PDMConnErrorHandler;
import com.lanveto.hwec.plmxml.bindings.AttribOwnerBase;
import com.lanveto.hwec.plmxml.bindings.ProductDefType;
import com.lanveto.hwec.plmxml.bindings.ProductViewType;
import com.lanveto.hwec.udm.transform.AbstractTranslator;

/**
 * Abstract translator for the provider
 * This is a class for HWEC <--> PLMXML conversions.
 *
 */
public abstract class AbstractVismTranslator extends AbstractTranslator
{
    /**
     * Retrieves the current PLMXML ProductDefinition information. This information was extracted from
     * UDM data, limited to Part and Binary Files info.
     *
     * @return The {@link ProductDefType} PLMXML data instance associated with the current record.
     */
    public abstract ProductDefType getProductDefInfo();

	/**
     * Retrieves the current PLMXML ProductView information. This information was extracted from
     * UDM data, limited to Part and Binary Files info.
     *
     * @return The {@link ProductViewType} PLMXML data instance associated with the current record.
     */
    public abstract ProductViewType getProductViewInfo();

    /**
     * Adds the generic attributes information onto the input PLMXML Part instance
     * 
     * @param plmxmlInstance - One of the PLMXML ManagedPType instances (Components, Assemblies, ProductRevisionViews)
     * @param iReturn - Object keeping track of potential error
     */
    public abstract <T extends AttribOwnerBase> void addAttributes(T plmxmlInstance,
    		PDMConnErrorHandler iReturn);
	
}
