// Stand-in for the Siemens Teamcenter SOA client (not available): only the members the PDM Connector calls.
package com.teamcenter.services.strong.structuremanagement._2013_05;

import com.teamcenter.soa.client.model.ServiceData;
import com.teamcenter.soa.client.model.strong.BOMWindow;

public interface VariantManagement {
    class BOMVariantRuleContents {
    }

    class SetBOMVariantRuleData {
        public BOMWindow window;
        public BOMVariantRuleContents[] rules;
    }

    class SetBOMVariantRulesResponse {
        public ServiceData serviceData;
    }
}
