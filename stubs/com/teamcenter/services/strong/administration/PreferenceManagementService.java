// Stand-in for the Siemens Teamcenter SOA client (not available): only the members the PDM Connector calls.
package com.teamcenter.services.strong.administration;

import com.teamcenter.services.strong.administration._2012_09.PreferenceManagement.GetPreferencesResponse;
import com.teamcenter.services.strong.administration._2012_09.PreferenceManagement.SetPreferences2In;
import com.teamcenter.soa.client.Connection;
import com.teamcenter.soa.client.model.ServiceData;

public class PreferenceManagementService {
    private final Connection connection;

    private PreferenceManagementService(Connection connection) { this.connection = connection; }

    public static PreferenceManagementService getService(Connection connection) {
        return new PreferenceManagementService(connection);
    }

    /**
     * Both methods only throw UnsupportedOperationException in this stub, where Teamcenter reads
     * or writes the named preferences on the server.
     */
    public GetPreferencesResponse getPreferences(String[] names, boolean includeDefinitions) {
        throw new UnsupportedOperationException("PreferenceManagementService.getPreferences: not in this stand-in yet");
    }

    public ServiceData setPreferences2(SetPreferences2In[] inputs) {
        throw new UnsupportedOperationException("PreferenceManagementService.setPreferences2: not in this stand-in yet");
    }
}
