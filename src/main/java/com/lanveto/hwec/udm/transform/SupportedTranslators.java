package com.lanveto.hwec.udm.transform;

import java.util.HashMap;

/**
 * Class to list all the supported translators
 *
 */
public final class SupportedTranslators
{

    // List all the handlers explicitly here
    private static HashMap<String, Integer> s_classes = null;

    /**
     * Private constructor
     */
    private SupportedTranslators() {

        // The static map is filled once, when the holder class creates the single instance.
        s_classes = new HashMap<String, Integer>();

        if( !s_classes.containsKey("com.lanveto.hwec.udm.plmxml.PlmxmlTranslator")) { //$NON-NLS-1$
            s_classes.put( "com.lanveto.hwec.udm.plmxml.PlmxmlTranslator", 1 ); //$NON-NLS-1$
        }
        
        
        if(!s_classes.containsKey("com.lanveto.hwec.udm.fdtrmode.FrdTransferMode")) { //$NON-NLS-1$
            s_classes.put("com.lanveto.hwec.udm.fdtrmode.FrdTransferMode", 2); //$NON-NLS-1$
        }
    }
    
    /**
     * @return The Singleton instance to retrieve the translators class names
     */
    public static SupportedTranslators getInstance() {
        return SupportedTranslatorsWrapper.INSTANCE;
    }

    /**
     * Method that allows retrieval of simple integer value associated with the translator
     * @param name Name of the translator
     * @return Index integer
     */
    public int getValue( String name ) {

        // Names must match the fully qualified class names registered above.
        if( s_classes.containsKey(name)) {
            return s_classes.get(name);
        }
        // 0 means the name is not registered; registered translators return 1 or 2.
        return 0;
    }
    
    /**
     * Static class to hold an instance of the singleton. 
     * This class will be instantiated when, and only when getInstance() is called.
     */
    private static class SupportedTranslatorsWrapper
    {
        /**
         * Class initialization runs once and is thread-safe, so the instance is created lazily on
         * the first getInstance call.
         */
        static SupportedTranslators INSTANCE = new SupportedTranslators();
    }
}
