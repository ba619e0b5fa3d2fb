// Stand-in for the Siemens Teamcenter SOA client (not available): only the members the PDM Connector calls.
package com.teamcenter.services.strong.query;

import com.teamcenter.services.strong.query._2007_06.SavedQuery.ExecuteSavedQueriesResponse;
import com.teamcenter.services.strong.query._2007_06.SavedQuery.GetSavedQueriesResponse;
import com.teamcenter.services.strong.query._2007_06.SavedQuery.SavedQueryInput;
import com.teamcenter.services.strong.query._2007_06.SavedQuery.SavedQueryObject;
import com.teamcenter.services.strong.query._2007_06.SavedQuery.SavedQueryResults;
import com.teamcenter.soa.client.Connection;
import com.teamcenter.soa.client.model.ErrorStack;
import com.teamcenter.soa.client.model.ErrorValue;
import com.teamcenter.soa.client.model.ModelObject;
import com.teamcenter.soa.client.model.ServiceData;
import com.teamcenter.soa.client.model.strong.ImanQuery;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SavedQueryService {
    private final Connection connection;

    private SavedQueryService(Connection connection) { this.connection = connection; }

    public static SavedQueryService getService(Connection connection) {
        return new SavedQueryService(connection);
    }

    /** All saved queries of the server, for the lookup by name. */
    public GetSavedQueriesResponse getSavedQueries() {
        List<SavedQueryObject> queries = new ArrayList<SavedQueryObject>();
        // Unlike the Teamcenter client, which asks the server over the connection, this stub lists
        // the saved queries of the in-process model store and always answers an empty ServiceData.
        for (Map.Entry<String, ImanQuery> q : connection.getStore().getSavedQueries().entrySet()) {
            SavedQueryObject query = new SavedQueryObject();
            query.name = q.getKey();
            query.query = q.getValue();
            queries.add(query);
        }
        GetSavedQueriesResponse response = new GetSavedQueriesResponse();
        response.queries = queries.toArray(new SavedQueryObject[0]);
        response.serviceData = new ServiceData();
        return response;
    }

    /** One result per input; an input the query cannot take gives a partial error and no objects. */
    public ExecuteSavedQueriesResponse executeSavedQueries(SavedQueryInput[] inputs) {
        ExecuteSavedQueriesResponse response = new ExecuteSavedQueriesResponse();
        response.arrayOfResults = new SavedQueryResults[inputs.length];
        List<ErrorStack> errors = new ArrayList<ErrorStack>();
        for (int i = 0; i < inputs.length; i++) {
            response.arrayOfResults[i] = new SavedQueryResults();
            try {
                // The query runs here against the model store file rather than on the Teamcenter
                // server, and maxNumToInflate and resultsType are not read.
                List<ModelObject> found = connection.getStore().execute(inputs[i].query, inputs[i].entries, inputs[i].values);
                if (inputs[i].maxNumToReturn > 0 && found.size() > inputs[i].maxNumToReturn)
                    found = found.subList(0, inputs[i].maxNumToReturn);
                response.arrayOfResults[i].objects = found.toArray(new ModelObject[0]);
                response.arrayOfResults[i].numOfObjects = found.size();
            } catch (IllegalArgumentException e) {
                errors.add(new ErrorStack(new ErrorValue[] { new ErrorValue(e.getMessage()) }));
            }
        }
        response.serviceData = new ServiceData(errors.toArray(new ErrorStack[0]), new ModelObject[0], new String[0]);
        return response;
    }
}
