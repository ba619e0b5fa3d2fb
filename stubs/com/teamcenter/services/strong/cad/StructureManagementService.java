// Stand-in for the Siemens Teamcenter SOA client (not available): only the members the PDM Connector calls.
package com.teamcenter.services.strong.cad;

import com.teamcenter.schemas.soa._2006_03.exceptions.ServiceException;
import com.teamcenter.services.strong.cad._2007_01.StructureManagement.CreateBOMWindowsInfo;
import com.teamcenter.services.strong.cad._2007_01.StructureManagement.CreateBOMWindowsResponse;
import com.teamcenter.services.strong.cad._2007_01.StructureManagement.GetRevisionRulesResponse;
import com.teamcenter.services.strong.cad._2007_01.StructureManagement.RevisionRuleInfo;
import com.teamcenter.services.strong.cad._2008_06.StructureManagement.ReconfigureBOMWindowsInfo;
import com.teamcenter.services.strong.cad._2008_06.StructureManagement.ReconfigureBOMWindowsResponse;
import com.teamcenter.soa.client.Connection;
import com.teamcenter.soa.client.model.ServiceData;
import com.teamcenter.soa.client.model.strong.BOMWindow;
import com.teamcenter.soa.client.model.strong.RevisionRule;

import java.util.ArrayList;
import java.util.List;

public class StructureManagementService {
    private final Connection connection;

    private StructureManagementService(Connection connection) { this.connection = connection; }

    public static StructureManagementService getService(Connection connection) {
        return new StructureManagementService(connection);
    }

    private static UnsupportedOperationException noServer(String method) {
        return new UnsupportedOperationException("StructureManagementService." + method + ": not in this stand-in yet");
    }

    public GetRevisionRulesResponse getRevisionRules() throws ServiceException {
        List<RevisionRuleInfo> rules = new ArrayList<RevisionRuleInfo>();
        for (RevisionRule rule : connection.getStore().all(RevisionRule.class)) {
            RevisionRuleInfo info = new RevisionRuleInfo();
            info.revRule = rule;
            rules.add(info);
        }
        GetRevisionRulesResponse response = new GetRevisionRulesResponse();
        response.output = rules.toArray(new RevisionRuleInfo[0]);
        response.serviceData = new ServiceData();
        return response;
    }

    public CreateBOMWindowsResponse createBOMWindows(CreateBOMWindowsInfo[] infos) { throw noServer("createBOMWindows"); }

    public ReconfigureBOMWindowsResponse reconfigureBOMWindows(ReconfigureBOMWindowsInfo[] infos) {
        throw noServer("reconfigureBOMWindows");
    }

    public ServiceData closeBOMWindows(BOMWindow[] windows) { throw noServer("closeBOMWindows"); }
}
