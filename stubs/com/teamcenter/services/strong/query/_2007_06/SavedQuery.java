// Stand-in for the Siemens Teamcenter SOA client (not available): only the members the PDM Connector calls.
package com.teamcenter.services.strong.query._2007_06;

import com.teamcenter.soa.client.model.ModelObject;
import com.teamcenter.soa.client.model.ServiceData;
import com.teamcenter.soa.client.model.strong.ImanQuery;

public interface SavedQuery {
    class SavedQueryInput {
        public ImanQuery query;
        public String[] entries;
        public String[] values;
        public int maxNumToInflate;
        public int maxNumToReturn;
        public int resultsType;
    }

    class SavedQueryResults {
        public int numOfObjects;
        public ModelObject[] objects = new ModelObject[0];
    }

    class ExecuteSavedQueriesResponse {
        public SavedQueryResults[] arrayOfResults = new SavedQueryResults[0];
        public ServiceData serviceData;
    }

    /** A saved query known to the server, by name. */
    class SavedQueryObject {
        public ImanQuery query;
        public String name;
    }

    class GetSavedQueriesResponse {
        public SavedQueryObject[] queries = new SavedQueryObject[0];
        public ServiceData serviceData;
    }
}
