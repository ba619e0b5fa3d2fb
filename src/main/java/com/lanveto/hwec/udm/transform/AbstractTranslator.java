/*
 * Holds state shared by translator strategies, a map manager and a VisMockup output flag, through
 * plain unchecked accessors.
 */
package com.lanveto.hwec.udm.transform;

import com.lanveto.hwec.udm.map.MapManager;

/**
 * Abstract class that will serve as the strategy for transformations
 *
 */
public abstract class AbstractTranslator
{
    
    private MapManager m_mapManager;
    /**
     * False until setVisMockup(true); StaxUDMParser reads it to choose parseVism over parse.
     */
    private boolean b_isVisMockupPlmxml;

    
    public void setVisMockup(boolean b_isVisMockupPlmxml)
    {
        this.b_isVisMockupPlmxml = b_isVisMockupPlmxml;
    }
    
    public boolean isVisMockup()
    {
        return this.b_isVisMockupPlmxml;
    }
    
    public void setMapManager(MapManager m_mapManager)
    {
        this.m_mapManager = m_mapManager;
    }
    
    public MapManager getMapManager()
    {
        return this.m_mapManager;
    }
}
