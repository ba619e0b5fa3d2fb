/*
 * Sets $ADMIN_USER$ to whether the current user is an administrator, asking the installer's
 * SecurityService during both install and uninstall. UninstallPlugins casts this variable to
 * Boolean, so this action has to run before it.
 */
package com.lanveto;

import com.installshield.wizard.service.security.SecurityService;
import com.zerog.ia.api.pub.CustomCodeAction;
import com.zerog.ia.api.pub.IAProxy;
import com.zerog.ia.api.pub.InstallException;
import com.zerog.ia.api.pub.InstallerProxy;
import com.zerog.ia.api.pub.NonfatalInstallException;
import com.zerog.ia.api.pub.UninstallerProxy;

public class IsCurrentUserAdmin extends CustomCodeAction {

    public void install(InstallerProxy ip)
            throws InstallException {
        IsAdmin(ip);
    }

    public void uninstall(UninstallerProxy up)
            throws InstallException {
        IsAdmin(up);
    }

    /**
     * Both proxy types reach this through IAProxy, so one method serves install and uninstall.
     */
    public void IsAdmin(IAProxy ip)
            throws InstallException {
        // Setting false first means a failed query leaves a defined non-admin value in place
        // before the exception is thrown.
        ip.setVariable("$ADMIN_USER$", false);
        try {
            if (((SecurityService) ip.getService(SecurityService.class)).isCurrentUserAdmin())
                ip.setVariable("$ADMIN_USER$", true);
        } catch (Exception e) {
            // Any lookup failure is rethrown as a NonfatalInstallException that carries the
            // cause's message.
            throw new NonfatalInstallException("Unable to determine if the user is Administrator:  " + e.getMessage());
        }

    }

    public String getInstallStatusMessage() {
        return "My Action";
    }

    public String getUninstallStatusMessage() {
        return "My Action";
    }
}
