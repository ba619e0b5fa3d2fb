// Stand-in for the InstallAnywhere custom code API (com.zerog.ia.api.pub, not available): only the members the custom actions and rules call.
package com.zerog.ia.api.pub;

/** Service that reads the Windows registry; looked up with IAProxy.getService(SimpleRegistryManager.class). */
public interface SimpleRegistryManager {
    Object getRegistryKeyValue(String key, String valueName);
}
