// Stand-in for the Siemens Teamcenter SOA client (not available): only the members the PDM Connector calls.
package com.teamcenter.schemas.soa._2006_03.exceptions;

public class ConnectionException extends InternalServerException {
    public ConnectionException(String message) { super(message); }
}
