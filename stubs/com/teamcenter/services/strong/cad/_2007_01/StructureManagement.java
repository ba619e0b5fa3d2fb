// Stand-in for the Siemens Teamcenter SOA client (not available): only the members the PDM Connector calls.
package com.teamcenter.services.strong.cad._2007_01;

import com.teamcenter.soa.client.model.ServiceData;
import com.teamcenter.soa.client.model.strong.BOMWindow;
import com.teamcenter.soa.client.model.strong.Item;
import com.teamcenter.soa.client.model.strong.ItemRevision;
import com.teamcenter.soa.client.model.strong.PSBOMView;
import com.teamcenter.soa.client.model.strong.RevisionRule;

public interface StructureManagement {
    class RevisionRuleInfo {
        public RevisionRule revRule;
    }

    class GetRevisionRulesResponse {
        public RevisionRuleInfo[] output = new RevisionRuleInfo[0];
        public ServiceData serviceData;
    }

    class CreateBOMWindowsInfo {
        public Item item;
        public ItemRevision itemRev;
        public PSBOMView bomView;
        public RevisionRuleConfigInfo revRuleConfigInfo = new RevisionRuleConfigInfo();
    }

    class RevisionRuleConfigInfo {
        public RevisionRule revRule;
    }

    class CreateBOMWindowsOutput {
        public BOMWindow bomWindow;
    }

    class CreateBOMWindowsResponse {
        public CreateBOMWindowsOutput[] output = new CreateBOMWindowsOutput[0];
        public ServiceData serviceData;
    }
}
