// Stand-in for the InstallAnywhere custom code API (com.zerog.ia.api.pub, not available): only the members the custom actions and rules call.
package com.zerog.ia.api.pub;

public interface InstallerProxy extends IAProxy {
    String substitute(String text);

    void abortInstallation(int exitCode);
}
