// Stand-in for the Siemens Teamcenter SOA client (not available): only the members the PDM Connector calls.
package com.teamcenter.soa.client.model;

public class ErrorStack {
    private final ErrorValue[] errorValues;

    public ErrorStack(ErrorValue[] errorValues) { this.errorValues = errorValues; }

    public ErrorValue[] getErrorValues() { return errorValues; }

    public String[] getMessages() {
        String[] messages = new String[errorValues.length];
        for (int i = 0; i < errorValues.length; i++)
            messages[i] = errorValues[i].getMessage();
        return messages;
    }
}
