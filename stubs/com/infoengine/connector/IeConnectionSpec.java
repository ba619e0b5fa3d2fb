// Stand-in for the PTC Info*Engine JCA client (com.infoengine.connector, not available): only the members the PDM Connector calls.
package com.infoengine.connector;

import javax.resource.cci.ConnectionSpec;

/**
 * Where to connect: the task dispatcher URL, e.g. "https://user:pw@host/Windchill/servlet/SimpleTaskDispatcher".
 */
public class IeConnectionSpec implements ConnectionSpec {

    private String connectionURL;

    public String getConnectionURL() {
        return connectionURL;
    }

    public void setConnectionURL(String connectionURL) {
        this.connectionURL = connectionURL;
    }
}
