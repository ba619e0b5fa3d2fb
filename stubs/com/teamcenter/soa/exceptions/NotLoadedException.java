// Stand-in for the Siemens Teamcenter SOA client (not available): only the members the PDM Connector calls.
package com.teamcenter.soa.exceptions;

public class NotLoadedException extends Exception {
    public NotLoadedException(String message) { super(message); }
}
