// Stand-in for the PTC Info*Engine JCA client (com.infoengine.connector, not available): only the members the PDM Connector calls.
package com.infoengine.connector;

import javax.resource.ResourceException;
import javax.resource.cci.Connection;
import javax.resource.cci.RecordFactory;

/**
 * Runs the Info*Engine tasks of one task package over a connection.
 */
public class DataAccessObject {

    private final Connection connection;
    private final RecordFactory recordFactory;
    private final String taskPackage;

    protected DataAccessObject(Connection connection, RecordFactory recordFactory, String taskPackage) {
        this.connection = connection;
        this.recordFactory = recordFactory;
        this.taskPackage = taskPackage;
    }

    /** Runs a task; the result is the task's typed output (objects, handles, a Boolean ...). */
    protected Object execute(String action, String[] paramNames, Object[] paramValues) throws Exception {
        throw new UnsupportedOperationException("DataAccessObject.execute(" + taskPackage + "." + action + "): no Windchill server in this stand-in");
    }

    /** Runs a task and returns its raw output {@link Group}. */
    protected Object _execute(String action, String[] paramNames, Object[] paramValues) throws Exception {
        throw new UnsupportedOperationException("DataAccessObject._execute(" + taskPackage + "." + action + "): no Windchill server in this stand-in");
    }

    public void close() throws ResourceException {
        connection.close();
    }
}
