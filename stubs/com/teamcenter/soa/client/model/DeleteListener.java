// Stand-in for the Siemens Teamcenter SOA client (not available): only the members the PDM Connector calls.
package com.teamcenter.soa.client.model;

public interface DeleteListener {
    void modelObjectDelete(String[] uids);
}
