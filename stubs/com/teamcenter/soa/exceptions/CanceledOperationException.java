// Stand-in for the Siemens Teamcenter SOA client (not available): only the members the PDM Connector calls.
package com.teamcenter.soa.exceptions;

public class CanceledOperationException extends Exception {
    public CanceledOperationException(String message) { super(message); }
}
