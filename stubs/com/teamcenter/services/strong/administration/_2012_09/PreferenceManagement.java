// Stand-in for the Siemens Teamcenter SOA client (not available): only the members the PDM Connector calls.
package com.teamcenter.services.strong.administration._2012_09;

import com.teamcenter.soa.client.model.ServiceData;

public interface PreferenceManagement {
    class PreferenceDefinition {
        public String name;
        public String category;
        public String description;
        public String protectionScope;
        public String type;
        public boolean isArray;
        public boolean isDisabled;
        public boolean isEnvEnabled;
        public boolean isOOTBPreference;
    }

    class PreferenceValues {
        public String[] values;
    }

    class CompletePreference {
        public PreferenceDefinition definition;
        public PreferenceValues values;
    }

    class GetPreferencesResponse {
        public CompletePreference[] response = new CompletePreference[0];
        public ServiceData data;
    }

    class SetPreferences2In {
        public String preferenceName;
        public String[] values;
    }
}
