// Stand-in for the Siemens Teamcenter SOA client (not available): only the members the PDM Connector calls.
package com.teamcenter.services.strong.query;

import com.teamcenter.services.strong.query._2007_06.SavedQuery.ExecuteSavedQueriesResponse;
import com.teamcenter.services.strong.query._2007_06.SavedQuery.GetSavedQueriesResponse;
import com.teamcenter.services.strong.query._2007_06.SavedQuery.SavedQueryInput;
import com.teamcenter.soa.client.Connection;

public class SavedQueryService {
    private final Connection connection;

    private SavedQueryService(Connection connection) { this.connection = connection; }

    public static SavedQueryService getService(Connection connection) {
        return new SavedQueryService(connection);
    }

    /** All saved queries of the server, for the lookup by name. */
    public GetSavedQueriesResponse getSavedQueries() {
        throw new UnsupportedOperationException("SavedQueryService.getSavedQueries: no Teamcenter server in this stand-in");
    }

    public ExecuteSavedQueriesResponse executeSavedQueries(SavedQueryInput[] inputs) {
        throw new UnsupportedOperationException("SavedQueryService.executeSavedQueries: no Teamcenter server in this stand-in");
    }
}
