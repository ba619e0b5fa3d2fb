// Stand-in for the InstallAnywhere custom code API (com.zerog.ia.api.pub, not available): only the members the custom actions and rules call.
package com.zerog.ia.api.pub;

/** An error after which the installation carries on. */
public class NonfatalInstallException extends InstallException {
    public NonfatalInstallException(String message) {
        super(message);
    }
}
