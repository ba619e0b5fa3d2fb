// Stand-in for the InstallShield/InstallAnywhere security service (not available): only the member the custom actions call.
package com.installshield.wizard.service.security;

/** Service looked up with IAProxy.getService(SecurityService.class). */
public interface SecurityService {
    boolean isCurrentUserAdmin() throws Exception;
}
