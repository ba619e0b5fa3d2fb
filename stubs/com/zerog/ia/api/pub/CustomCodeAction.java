// Stand-in for the InstallAnywhere custom code API (com.zerog.ia.api.pub, not available): only the members the custom actions and rules call.
package com.zerog.ia.api.pub;

public abstract class CustomCodeAction {
    public abstract void install(InstallerProxy ip) throws InstallException;

    public abstract void uninstall(UninstallerProxy up) throws InstallException;

    public abstract String getInstallStatusMessage();

    public abstract String getUninstallStatusMessage();
}
