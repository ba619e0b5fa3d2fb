// Stand-in for the Siemens Teamcenter SOA client (not available): only the members the PDM Connector calls.
package com.teamcenter.services.strong.cad;

import com.teamcenter.schemas.soa._2006_03.exceptions.ServiceException;
import com.teamcenter.services.strong.cad._2007_01.StructureManagement.CreateBOMWindowsInfo;
import com.teamcenter.services.strong.cad._2007_01.StructureManagement.CreateBOMWindowsOutput;
import com.teamcenter.services.strong.cad._2007_01.StructureManagement.CreateBOMWindowsResponse;
import com.teamcenter.services.strong.cad._2007_01.StructureManagement.GetRevisionRulesResponse;
import com.teamcenter.services.strong.cad._2007_01.StructureManagement.RevisionRuleInfo;
import com.teamcenter.services.strong.cad._2008_06.StructureManagement.ReconfigureBOMWindowsInfo;
import com.teamcenter.services.strong.cad._2008_06.StructureManagement.ReconfigureBOMWindowsOutput;
import com.teamcenter.services.strong.cad._2008_06.StructureManagement.ReconfigureBOMWindowsResponse;
import com.teamcenter.soa.client.Connection;
import com.teamcenter.soa.client.model.ServiceData;
import com.teamcenter.soa.client.model.strong.BOMWindow;
import com.teamcenter.soa.client.model.strong.RevisionRule;
import com.teamcenter.soa.exceptions.NotLoadedException;

import java.util.ArrayList;
import java.util.List;

public class StructureManagementService {
    private final Connection connection;

    private StructureManagementService(Connection connection) { this.connection = connection; }

    public static StructureManagementService getService(Connection connection) {
        return new StructureManagementService(connection);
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
        // The service data is always empty here, with no partial errors, whereas Teamcenter
        // reports a failed rule query in it.
        response.serviceData = new ServiceData();
        return response;
    }

    /** A window on each input's revision, configured by its revision rule (none: the BOM as stored). */
    public CreateBOMWindowsResponse createBOMWindows(CreateBOMWindowsInfo[] infos) throws NotLoadedException {
        List<CreateBOMWindowsOutput> outputs = new ArrayList<CreateBOMWindowsOutput>();
        for (CreateBOMWindowsInfo info : infos) {
            RevisionRule rule = info.revRuleConfigInfo.revRule;
            CreateBOMWindowsOutput output = new CreateBOMWindowsOutput();
            output.bomWindow = connection.getStore().bomWindow(info.itemRev, rule == null ? null : rule.get_object_string());
            outputs.add(output);
        }
        CreateBOMWindowsResponse response = new CreateBOMWindowsResponse();
        response.output = outputs.toArray(new CreateBOMWindowsOutput[0]);
        // Each input gets a window and the service data stays empty in this stub, where Teamcenter
        // reports a failed input as a partial error.
        response.serviceData = new ServiceData();
        return response;
    }

    /** Each window configured by its stored option set: it keeps the lines whose variant condition the set meets and those without one. */
    public ReconfigureBOMWindowsResponse reconfigureBOMWindows(ReconfigureBOMWindowsInfo[] infos) {
        ReconfigureBOMWindowsResponse response = new ReconfigureBOMWindowsResponse();
        response.output = new ReconfigureBOMWindowsOutput[infos.length];
        for (int i = 0; i < infos.length; i++) {
            response.output[i] = new ReconfigureBOMWindowsOutput();
            response.output[i].bomWindow = connection.getStore().configure(infos[i].bomWindow, infos[i].objectForConfigure);
        }
        response.serviceData = new ServiceData();
        return response;
    }

    /**
     * Does nothing in this stub and answers empty service data, where Teamcenter closes the
     * windows on the server and frees them.
     */
    public ServiceData closeBOMWindows(BOMWindow[] windows) { return new ServiceData(); }
}
