// Stand-in for the Siemens Teamcenter SOA client (not available): only the members the PDM Connector calls.
package com.teamcenter.soa.client.model;

public class ErrorValue {
    private final String message;

    public ErrorValue(String message) { this.message = message; }

    public String getMessage() { return message; }
}
