// Stand-in for the PTC Info*Engine JCA client (com.infoengine.connector, not available): only the members the PDM Connector calls.
package com.infoengine.connector;

import javax.resource.NotSupportedException;
import javax.resource.ResourceException;
import javax.resource.cci.Connection;
import javax.resource.cci.ConnectionMetaData;
import javax.resource.cci.Interaction;
import javax.resource.cci.LocalTransaction;
import javax.resource.cci.ResultSetInfo;

/**
 * A connection to an Info*Engine task dispatcher.
 */
public class IeConnection implements Connection {

    private final IeConnectionSpec spec;
    private boolean closed = false;

    public IeConnection(IeConnectionSpec spec) {
        this.spec = spec;
    }

    public IeConnectionSpec getConnectionSpec() {
        return spec;
    }

    public boolean isClosed() {
        return closed;
    }

    @Override
    public Interaction createInteraction() throws ResourceException {
        throw new NotSupportedException("IeConnection.createInteraction: not in this stand-in");
    }

    @Override
    public LocalTransaction getLocalTransaction() throws ResourceException {
        throw new NotSupportedException("IeConnection.getLocalTransaction: not in this stand-in");
    }

    @Override
    public ConnectionMetaData getMetaData() throws ResourceException {
        throw new NotSupportedException("IeConnection.getMetaData: not in this stand-in");
    }

    @Override
    public ResultSetInfo getResultSetInfo() throws ResourceException {
        throw new NotSupportedException("IeConnection.getResultSetInfo: not in this stand-in");
    }

    @Override
    public void close() throws ResourceException {
        closed = true;
    }
}
