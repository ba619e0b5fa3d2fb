// Stand-in for the Siemens Teamcenter SOA client (not available): only the members the PDM Connector calls.
package com.teamcenter.services.strong.structuremanagement;

import com.teamcenter.services.strong.structuremanagement._2013_05.VariantManagement.SetBOMVariantRuleData;
import com.teamcenter.services.strong.structuremanagement._2013_05.VariantManagement.SetBOMVariantRulesResponse;
import com.teamcenter.soa.client.Connection;

public class VariantManagementService {
    private final Connection connection;

    private VariantManagementService(Connection connection) { this.connection = connection; }

    public static VariantManagementService getService(Connection connection) {
        return new VariantManagementService(connection);
    }

    public SetBOMVariantRulesResponse setBOMVariantRules(SetBOMVariantRuleData[] data) {
        // This stub always throws, while the real service sets BOM variant rules.
        throw new UnsupportedOperationException("VariantManagementService.setBOMVariantRules: not in this stand-in yet");
    }
}
