// Stand-in for the Siemens Teamcenter SOA client (not available): only the members the PDM Connector calls.
package com.teamcenter.soa.client;

public interface RequestListener {
    /** A service request or response. */
    class Info {
    }

    void serviceRequest(Info info);

    void serviceResponse(Info info);
}
