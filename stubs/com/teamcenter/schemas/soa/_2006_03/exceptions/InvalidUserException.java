// Stand-in for the Siemens Teamcenter SOA client (not available): only the members the PDM Connector calls.
package com.teamcenter.schemas.soa._2006_03.exceptions;

public class InvalidUserException extends ServiceException {
    public InvalidUserException(String message) { super(message); }
}
