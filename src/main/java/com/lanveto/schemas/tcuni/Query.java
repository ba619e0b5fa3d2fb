/*
 * Runs one Teamcenter saved query, chosen by name, with a list of name/value criteria and returns
 * the raw result sets from SavedQueryService. The query object is looked up through
 * TeamCenterUtils. The criteria from parameters and outputAttrs are merged into two parallel
 * arrays, and one SavedQueryInput is executed. If the query is not found or no criterion is
 * gathered, the method returns null without executing anything.
 */
package com.lanveto.schemas.tcuni;

import com.lanveto.hwec.common.PDMConnErrorHandler;
import com.lanveto.schemas.pdmc.Property;
import com.teamcenter.services.strong.query.SavedQueryService;
import com.teamcenter.services.strong.query._2007_06.SavedQuery;
import com.teamcenter.soa.client.Connection;
import com.teamcenter.soa.client.model.strong.ImanQuery;

import java.util.ArrayList;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class Query
{
    static Logger logger = LogManager.getLogger("com.lanveto.schemas");  

    /**
     * Synchronized on the Query instance, so concurrent calls through one instance run one at a
     * time. Returns null when the named query is not found or when no criterion remains after
     * merging.
     */
    public synchronized SavedQuery.SavedQueryResults[] query(Connection connection, // SOA connection
        String queryName,
        List<Property> parameters, // query parameters
        List<Property> outputAttrs, // additional query parameters
        PDMConnErrorHandler handler) throws Throwable
    {
        SavedQueryService qryService = SavedQueryService.getService(connection);
        ImanQuery qry = TeamCenterUtils.GetImanQueryInstance(qryService, queryName, handler);
        if (qry == null)
        {
            return null;
        }

        // entries and values grow in lockstep, with one add to each per accepted criterion, so
        // index i in both arrays names and values the same criterion.
        ArrayList<String> entries = new ArrayList<String>();
        ArrayList<String> values = new ArrayList<String>();

        String msg = null;

        logger.debug("Input parameters for \"query\" API:");
        logger.debug("...connection token: " + connection);
        logger.debug("...query name: " + queryName);

        if (parameters != null && parameters.size() > 0)
        {
            String debugMsg = null;
            for (Property param : parameters)
            {
                debugMsg = "...parameter name: " + param.getName() + " ...parameter value: " + param.getValue();
                logger.debug(debugMsg);

                entries.add(param.getName());
                values.add(param.getValue());
            }
        }
        if (outputAttrs != null && outputAttrs.size() > 0)
        {
            String debugMsg = null;
            for (Property extra : outputAttrs)
            {
                // Output attributes with an empty name or the name "?" are skipped. For example,
                // names {"Name", "?", ""} add only "Name".
                if ((extra.getName().length() > 0) && (extra.getName().compareTo("?") != 0))
                {
                    debugMsg = "...additional parameter name: " + extra.getName();

                    entries.add(extra.getName());

                    // An empty value matches anything
                    if (extra.getValue().length() == 0)
                    {
                        values.add("*");
                        debugMsg += " ...additional parameter value: *";
                    }
                    else
                    {
                        values.add(extra.getValue());
                        debugMsg += " ...additional parameter value: " + extra.getValue();
                    }

                    logger.debug(debugMsg);
                }
            }
        }

        SavedQuery.SavedQueryInput[] inArgs = new SavedQuery.SavedQueryInput[1];
        inArgs[0] = new SavedQuery.SavedQueryInput();

        // This check runs after both lists are merged, so a call with only output attributes still
        // executes. It fails only when both inputs are null, empty or all filtered out, and then
        // the message goes to handler.SetError.
        if (entries.size() == 0)
        {
            msg = "No query parameters found.";
            logger.error(msg);
            handler.SetError(msg);
            return null;
        }
        String[] entriesArr = new String[entries.size()];
        String[] valuesArr = new String[entries.size()];

        for (int i = 0; i < entries.size(); i++)
        {
            entriesArr[i] = entries.get(i);
            valuesArr[i] = values.get(i);
        }

        inArgs[0].entries = entriesArr;
        inArgs[0].values = valuesArr;
        inArgs[0].query = qry;
        inArgs[0].maxNumToInflate = -1;
        inArgs[0].resultsType = 0;

        inArgs[0].maxNumToReturn = 0;

        return qryService.executeSavedQueries(inArgs).arrayOfResults;
    }

}
